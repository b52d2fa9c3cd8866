/*
 * Gives names to int values as static constants. Most are fixed at their declarations, while
 * anim_duration_long and anim_duration_short are blank finals assigned in the static block at the
 * end, so only those two are read at run time rather than copied into referring classes at compile
 * time.
 */
package app.base;

public final class IntegerResources {
    public static final int abc_config_activityDefaultDur = 2131427328;
    public static final int abc_config_activityShortDur = 2131427329;
    /**
     * The field's own value is 2131427330, set in the static block below; anim_duration_medium
     * between the two blank finals is 2131427331 and fixed here.
     */
    public static final int anim_duration_long;
    public static final int anim_duration_medium = 2131427331;
    public static final int anim_duration_short;
    public static final int app_bar_elevation_anim_duration = 2131427333;
    public static final int bottom_sheet_slide_duration = 2131427334;
    public static final int cancel_button_image_alpha = 2131427335;
    public static final int config_tooltipAnimTime = 2131427336;
    public static final int design_snackbar_text_max_lines = 2131427337;
    public static final int design_tab_indicator_anim_duration_ms = 2131427338;
    public static final int google_play_services_version = 2131427339;
    public static final int hide_password_duration = 2131427340;
    public static final int mtrl_badge_max_character_count = 2131427341;
    public static final int mtrl_btn_anim_delay_ms = 2131427342;
    public static final int mtrl_btn_anim_duration_ms = 2131427343;
    public static final int mtrl_calendar_header_orientation = 2131427344;
    public static final int mtrl_calendar_selection_text_lines = 2131427345;
    public static final int mtrl_calendar_year_selector_span = 2131427346;
    public static final int mtrl_card_anim_delay_ms = 2131427347;
    public static final int mtrl_card_anim_duration_ms = 2131427348;
    public static final int mtrl_chip_anim_duration = 2131427349;
    public static final int mtrl_tab_indicator_anim_duration_ms = 2131427350;
    public static final int show_password_duration = 2131427351;
    public static final int status_bar_notification_info_maxnum = 2131427352;

    static {
        // Assigns the two blank finals; dropping either line leaves a final field unassigned and
        // the class no longer compiles.
        anim_duration_long = 2131427330;
        anim_duration_short = 2131427332;
    }
}
