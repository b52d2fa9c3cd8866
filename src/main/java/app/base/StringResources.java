/*
 * Names five int constants; the four badge_popup_exp_ fields get 2131689472 to 2131689475 in the
 * static block, while mtrl_badge_content_description is fixed at 2131689476.
 */
package app.base;

public final class StringResources {

    public static final int badge_popup_exp_answered_questions;
    public static final int badge_popup_exp_finished_tests;
    public static final int badge_popup_exp_read_summaries;
    public static final int badge_popup_exp_watched_videos;
    public static final int mtrl_badge_content_description = 2131689476;

    static {
        badge_popup_exp_answered_questions = 2131689472;
        badge_popup_exp_finished_tests = 2131689473;
        badge_popup_exp_read_summaries = 2131689474;
        badge_popup_exp_watched_videos = 2131689475;
    }
}
