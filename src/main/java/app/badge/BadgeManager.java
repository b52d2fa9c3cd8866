/*
 * Counts user progress, awards badges and keeps that state as one JSON document in shared
 * preferences. The event methods raise a counter, set the dirty flag, unlock a badge when a count
 * lands exactly on a threshold (showing a popup and logging an analytics event) and then save. The
 * badges live in the shared named-config map in AppConfig, and the per-area counts live in its
 * index map. load is meant to run first so that stored badges and counters replace the defaults,
 * and the dirty flag decides whether save writes anything.
 */
package app.badge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.billing.AppConfig;
import app.billing.PrefsHelper;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.belrora.common.activities.BadgeActivity;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BadgeManager {
  public static final BadgeManager instance = new BadgeManager();
  /**
   * Set by every change. save writes only while this is true and clears it after building and
   * storing the JSON.
   */
  private static boolean dirty;
  /**
   * Holds only the keys "summaries" and "classes", both starting at 0. load overwrites just these
   * existing keys, so any other key in stored JSON is ignored.
   */
  private static final Map<String, Integer> counts;

  private BadgeManager() {
  }

  /**
   * The key must be present in the named-config map. This marks the badge earned and flags the
   * change but does not save; every caller saves right afterwards.
   */
  private void unlockBadge(Context context, String badgeKey, int value) {
    Badge badge = AppConfig.StateHolder.getBadgesConfig().getNamedConfigs().get(badgeKey);

    badge.earn(value);
    dirty = true;

    badge = AppConfig.StateHolder.getBadgesConfig().getNamedConfigs().get(badgeKey);
    this.showBadgePopup(context, badge);

    badge = AppConfig.StateHolder.getBadgesConfig().getNamedConfigs().get(badgeKey);
    this.logUnlockEvent(context, badge);
  }

  /**
   * Sends a Firebase "select_content" event carrying the badge name and threshold value.
   */
  private void logUnlockEvent(Context context, Badge badge) {
    Bundle bundle = new Bundle();
    bundle.putString("badge_name", badge.getName());
    bundle.putInt("badge_value", badge.getValue());

    FirebaseAnalytics.getInstance(context).logEvent("select_content", bundle);
  }

  /**
   * Opens the badge screen as a fresh win: justWon and hasWon are true and infoOnly is false.
   */
  private void showBadgePopup(Context context, Badge badge) {
    Intent intent = new Intent(context, BadgeActivity.class);
    intent.putExtra("justWon", true);
    intent.putExtra("hasWon", true);
    intent.putExtra("infoOnly", false);
    intent.putExtra("animRes", badge.getAnimRes());
    intent.putExtra("explanationText", badge.getExplanationText());
    intent.putExtra("value", badge.getValue());

    context.startActivity(intent);
  }

  /**
   * When nothing is stored, it calls save, which writes only if dirty is already set. Otherwise
   * each stored badge replaces the map entry under its name, and the counts and dirty flag are
   * restored. Each existing index-map key and counts key needs a matching stored key, or getInt
   * throws a JSONException that is rethrown unchecked.
   */
  public void load(Context context) {
    try {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");

      JSONObject json = PrefsHelper.Storage.getJson(context, "app.stape.app.badge", "badges");

      if (json == null) {
        this.save(context);
      }

      if (json != null) {
        JSONArray jsonArray = json.getJSONArray("list");

        if (jsonArray != null) {
          int count = jsonArray.length();
          for (int i = 0; i < count; i++) {
            JSONObject jsonBadge = jsonArray.getJSONObject(i);

            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(jsonBadge, "jsonBadge");
            Badge badge = Badge.factory.fromJson(jsonBadge);

            AppConfig.StateHolder.getBadgesConfig().getNamedConfigs().put(badge.getName(), badge);
          }
        }

        JSONObject areaCounts = json.getJSONObject("areasCounts");
        // Only existing keys are read and their values replaced, so storage never adds keys. For
        // example, area key 3 is read from areasCounts["3"].
        for (Map.Entry<Integer, Integer> area : AppConfig.StateHolder.getBadgesConfig().getIndexMap().entrySet()) {
          AppConfig.StateHolder.getBadgesConfig().getIndexMap().put(area.getKey(), areaCounts.getInt(String.valueOf(area.getKey())));
        }

        JSONObject countsObj = json.getJSONObject("counts");

        for (Map.Entry<String, Integer> count : counts.entrySet()) {
          counts.put(count.getKey(), countsObj.getInt(count.getKey()));
        }

        dirty = json.getBoolean("hasUpdate");
      }
    } catch (JSONException e) {
      throw rethrow(e);
    }
  }

  /**
   * Snapshots every badge, every area count and both counters into one object stored under the key
   * "badges".
   */
  private void save(Context context) {
    try {
      if (!dirty) {
        return;
      }

      JSONObject json = new JSONObject();
      JSONArray badges = new JSONArray();

      for (Map.Entry<String, Badge> entry : AppConfig.StateHolder.getBadgesConfig().getNamedConfigs().entrySet()) {
        badges.put(entry.getValue().toJson());
      }
      json.put("list", badges);

      JSONObject areaCounts = new JSONObject();
      for (Map.Entry<Integer, Integer> area : AppConfig.StateHolder.getBadgesConfig().getIndexMap().entrySet()) {
        // JSON object keys are strings, so integer area ids are written as decimal text, the same
        // form load builds with String.valueOf.
        areaCounts.put(String.valueOf(area.getKey()), area.getValue());
      }
      json.put("areasCounts", areaCounts);

      JSONObject counts = new JSONObject();

      for (Map.Entry<String, Integer> count : BadgeManager.counts.entrySet()) {
        counts.put(count.getKey(), count.getValue());
      }

      json.put("counts", counts);

      // This is always true here because save returns early when dirty is false, so load restores
      // dirty as true.
      json.put("hasUpdate", dirty);

      PrefsHelper.Storage.putJson(context, "app.stape.app.badge", "badges", json);

      // Reached only when the JSON was built without an exception, so a failed build leaves the
      // change marked as pending.
      dirty = false;
    } catch (JSONException e) {
      throw rethrow(e);
    }
  }

  /**
   * Acts only the first time. Unlike unlockBadge, it sets the flag directly, so timeInMillis is
   * left as it was. It then shows the popup, logs the event and saves.
   */
  public void awardTestBadge(Context context) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");

    Badge badge = AppConfig.StateHolder.getBadgesConfig().getNamedConfigs().get("Test1");
    if (!badge.isEarned()) {
      badge = AppConfig.StateHolder.getBadgesConfig().getNamedConfigs().get("Test1");
      badge.setEarned(true);
      dirty = true;

      badge = AppConfig.StateHolder.getBadgesConfig().getNamedConfigs().get("Test1");
      this.showBadgePopup(context, badge);

      badge = AppConfig.StateHolder.getBadgesConfig().getNamedConfigs().get("Test1");
      this.logUnlockEvent(context, badge);

      this.save(context);
    }
  }

  /**
   * Raises the count for areaId and the overall total kept under key 0. Both keys must already be
   * in the index map, because unboxing a missing value throws.
   */
  public void onQuestionAnswered(Context context, int areaId) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
    Map<Integer, Integer> areaCounts = AppConfig.StateHolder.getBadgesConfig().getIndexMap();

    Integer value = areaCounts.get(areaId);
    areaCounts.put(areaId, value + 1);

    areaCounts = AppConfig.StateHolder.getBadgesConfig().getIndexMap();

    value = areaCounts.get(0);
    value++;

    AppConfig.StateHolder.getBadgesConfig().getIndexMap().put(0, value);
    dirty = true;

    String name = "";

    // Thresholds match exactly, so each badge fires once as the total passes it. For example, a
    // total going from 9 to 10 unlocks Questions10, and 11 unlocks nothing.
    if (value == 1) {
      name = "Questions1";
    } else if (value == 10) {
      name = "Questions10";
    } else if (value == 50) {
      name = "Questions50";
    } else if (value == 100) {
      name = "Questions100";
    }

    if (!name.equals("")) {
      this.unlockBadge(context, name, value);
    }

    // Runs even when nothing is unlocked, because the counter change has already set dirty.
    this.save(context);
  }

  /**
   * Opens the same screen for viewing only. hasWon reflects the stored flag, and no state changes.
   */
  public void showBadge(Context context, Badge badge) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(badge, "badge");

    Intent intent = new Intent(context, BadgeActivity.class);
    intent.putExtra("justWon", false);
    intent.putExtra("hasWon", badge.isEarned());
    intent.putExtra("infoOnly", true);
    intent.putExtra("animRes", badge.getAnimRes());
    intent.putExtra("explanationText", badge.getExplanationText());
    intent.putExtra("value", badge.getValue());

    context.startActivity(intent);
  }

  /**
   * Summary badges start at 10, so early reads only raise the count. A count going from 19 to 20
   * unlocks Summaries20.
   */
  public void onSummaryRead(Context context) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");

    Integer value = counts.get("summaries");
    value++;

    counts.put("summaries", value);
    dirty = true;

    String name = "";
    if (value == 10) {
      name = "Summaries10";
    } else if (value == 20) {
      name = "Summaries20";
    } else if (value == 30) {
      name = "Summaries30";
    }

    if (!name.equals("")) {
      this.unlockBadge(context, name, value);
    }

    this.save(context);

  }

  /**
   * Videos are counted under the "classes" key, with thresholds 1, 5, 15 and 30. The first video
   * unlocks Videos1.
   */
  public void onVideoWatched(Context context) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");

    Integer value = counts.get("classes");
    value++;

    counts.put("classes", value);
    dirty = true;

    String name = "";
    if (value == 1) {
      name = "Videos1";
    } else if (value == 5) {
      name = "Videos5";
    } else if (value == 15) {
      name = "Videos15";
    } else if (value == 30) {
      name = "Videos30";
    }

    if (!name.equals("")) {
      this.unlockBadge(context, name, value);
    }

    this.save(context);
  }

  // Rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so no check happens and the original exception
    // propagates unwrapped. The RuntimeException return type lets callers write throw rethrow(e)
    // and still satisfy Java's rules for ending a method.
    throw (T) thrown;
  }

  static {
    // Seeds both counters at zero before load can overwrite them.
    counts = MapsKt.mutableMapOf(TuplesKt.to("summaries", 0), TuplesKt.to("classes", 0));
  }

}
