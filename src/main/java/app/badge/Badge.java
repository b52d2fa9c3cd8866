/*
 * Models one achievement: a fixed name, threshold value, two animation resource ids and an
 * explanation string id, plus a mutable earned flag and the time it was earned. The nested factory
 * maps each known name to its fixed resources and threshold. Only name, timeInMillis and earned go
 * to JSON, and fromJson rebuilds the rest from the name before it overlays the stored flag and
 * time.
 */
package app.badge;

import app.base.RawResources;
import app.base.StringResources;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public final class Badge {
  /**
   * The earned flag and its timestamp are the only state that changes after construction and the
   * only values, besides the name, that toJson persists.
   */
  private boolean earned;
  private long timeInMillis;

  private String name;
  private int value;
  private int animRes;
  private int animPbRes;
  private int explanationText;

  public Badge(String name, int value, int animRes, int animPbRes, int explanationText) {
    this.name = name;
    this.value = value;
    this.animRes = animRes;
    this.animPbRes = animPbRes;
    this.explanationText = explanationText;
  }
  
  /**
   * Reads the current wall-clock time in milliseconds from a fresh Calendar.
   */
  private void updateTimestamp() {
    Calendar currentDate = Calendar.getInstance();
    timeInMillis = currentDate.getTimeInMillis();
  }
  
  /**
   * Stamps the current time before setting the flag, so an earned badge carries the moment it was
   * unlocked.
   */
  public void earn(int value) {
    updateTimestamp();
    this.earned = true;
  }

  /**
   * Lets fromJson restore a stored time without reading the clock.
   */
  public void setTimeInMillis(long timeInMillis) {
    this.timeInMillis = timeInMillis;
  }

  public void setEarned(boolean earned) {
    this.earned = earned;
  }

  public boolean isEarned() {
    return this.earned;
  }

  public int getAnimRes() {
    return this.animRes;
  }

  public int getAnimPbRes() {
    return this.animPbRes;
  }

  public String getName() {
    return this.name;
  }

  public int getValue() {
    return this.value;
  }

  public int getExplanationText() {
    return explanationText;
  }

  public static final class Companion {
    private Companion() {
    }

    /**
     * Matches the exact, case-sensitive name, so "Videos15" yields threshold 15 with the medal_2
     * animations and the watched-videos text. Some animations are shared, such as medal_1 for both
     * Videos5 and Summaries10. With earned true the badge is stamped with the current time. A name
     * outside the switch leaves badge null, which ends in a NullPointerException, and a null name
     * already throws at the switch.
     */
    private Badge create(String name, boolean earned) {
      Badge badge = null;

      switch (name) {
        case "Test1":
          badge = new Badge(name, 1, RawResources.lottie_trophy, RawResources.lottie_trophy_pb, StringResources.badge_popup_exp_finished_tests);
          break;

        case "Videos1":
          badge = new Badge(name, 1, RawResources.lottie_flag, RawResources.lottie_flag_pb, StringResources.badge_popup_exp_watched_videos);
          break;
        case "Videos5":
          badge = new Badge(name, 5, RawResources.lottie_medal_1, RawResources.lottie_medal_1_pb, StringResources.badge_popup_exp_watched_videos);
          break;
        case "Videos15":
          badge = new Badge(name, 15, RawResources.lottie_medal_2, RawResources.lottie_medal_2_pb, StringResources.badge_popup_exp_watched_videos);
          break;
        case "Videos30":
          badge = new Badge(name, 30, RawResources.lottie_star, RawResources.lottie_star_pb, StringResources.badge_popup_exp_watched_videos);
          break;

        case "Questions1":
          badge = new Badge(name, 1, RawResources.lottie_ribbon_1_1, RawResources.lottie_ribbon_1_1_pb, StringResources.badge_popup_exp_answered_questions);
          break;
        case "Questions10":
          badge = new Badge(name, 10, RawResources.lottie_ribbon_1_2, RawResources.lottie_ribbon_1_2_pb, StringResources.badge_popup_exp_answered_questions);
          break;
        case "Questions50":
          badge = new Badge(name, 50, RawResources.lottie_ribbon_2_1, RawResources.lottie_ribbon_2_1_pb, StringResources.badge_popup_exp_answered_questions);
          break;
        case "Questions100":
          badge = new Badge(name, 100, RawResources.lottie_ribbon_2_2, RawResources.lottie_ribbon_2_2_pb, StringResources.badge_popup_exp_answered_questions);
          break;

        case "Summaries10":
          badge = new Badge(name, 10, RawResources.lottie_medal_1, RawResources.lottie_medal_1_pb, StringResources.badge_popup_exp_read_summaries);
          break;
        case "Summaries20":
          badge = new Badge(name, 20, RawResources.lottie_medal_2, RawResources.lottie_medal_2_pb, StringResources.badge_popup_exp_read_summaries);
          break;
        case "Summaries30":
          badge = new Badge(name, 30, RawResources.lottie_star, RawResources.lottie_star_pb, StringResources.badge_popup_exp_read_summaries);
          break;
      }

      if (earned && badge != null) {
        badge.updateTimestamp();
        badge.setEarned(true);
      }

      // Unknown badge names are not allowed
      if (badge == null) {
        Intrinsics.throwNpe();
      }

      return badge;
    }

    /**
     * The getters throw JSONException when a key is missing or has the wrong type. The badge is
     * created unearned so no clock time is taken, and the stored time and flag then overwrite the
     * defaults.
     */
    public Badge fromJson(JSONObject json) throws JSONException {
      String name = json.getString("name");

      Badge badge = this.create(name, false);
      badge.setTimeInMillis(json.getLong("timeInMillis"));
      badge.setEarned(json.getBoolean("earned"));

      return badge;
    }

    /**
     * Returns a fresh unearned badge whose timeInMillis is still the default 0.
     */
    public Badge forName(String name) {
      return this.create(name, false);
    }
  }

  /**
   * These keys must match the literals read back in fromJson.
   */
  private static final String JSON_KEY_NAME = "name";
  private static final String JSON_KEY_TIME_IN_MILLIS = "timeInMillis";
  private static final String JSON_KEY_EARNED = "earned";
  public static final Badge.Companion factory = new Companion();

  /**
   * JSONObject.put returns the same object, so the chain builds a single three-key object.
   */
  public JSONObject toJson() throws JSONException {
    return new JSONObject().put(JSON_KEY_NAME, this.name)
            .put(JSON_KEY_TIME_IN_MILLIS, this.timeInMillis)
            .put(JSON_KEY_EARNED, this.earned);
  }
}
