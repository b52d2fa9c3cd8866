/*
 * Holds only public static final int fields and no behaviour, so nothing here runs or changes at
 * run time and callers just read the fields by name. Every initializer is a literal, which makes
 * each field a compile-time constant that javac copies into any class that uses it, so a changed
 * value reaches those classes only after they are recompiled too. Every value is distinct. The
 * fields are listed in character-code order of their names, and the values rise along with that
 * order.
 */
package app.base;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance would carry no state because every field is static. As
 * constant variables, the fields can also serve as case labels in a switch.
 */
public final class StringRes {
    /**
     * Every value in this table lies between 0x7f110001 and 0x7f11010f, below 0x7fffffff, so each
     * literal fits in a positive int with no sign wrap. From this line through
     * abc_toolbar_collapse_description the values run without a gap, 0x7f110001 to 0x7f110029,
     * which is 41 consecutive numbers on 41 lines.
     */
    public static final int MediaControlView_ad_remaining_time = 0x7f110001;
    public static final int MediaControlView_ad_skip_wait_time = 0x7f110002;
    public static final int MediaControlView_ad_text = 0x7f110003;
    public static final int MediaControlView_audio_track_none_text = 0x7f110004;
    public static final int MediaControlView_audio_track_number_text = 0x7f110005;
    public static final int MediaControlView_audio_track_text = 0x7f110006;
    public static final int MediaControlView_custom_playback_speed_text = 0x7f110007;
    public static final int MediaControlView_playback_speed_normal = 0x7f110008;
    public static final int MediaControlView_playback_speed_text = 0x7f110009;
    public static final int MediaControlView_subtitle_off_text = 0x7f11000a;
    /**
     * subtitle_track_number_and_lang_text sorts ahead of subtitle_track_number_text because, after
     * the shared "subtitle_track_number_", 'a' comes before 't'. Its value is one lower to match.
     */
    public static final int MediaControlView_subtitle_track_number_and_lang_text = 0x7f11000b;
    public static final int MediaControlView_subtitle_track_number_text = 0x7f11000c;
    public static final int MediaControlView_time_placeholder = 0x7f11000d;
    public static final int MediaControlView_video_quality_auto_text = 0x7f11000e;
    /**
     * Names starting with a lowercase letter come after every MediaControlView name because
     * uppercase letters have smaller character codes than lowercase ones. That is why this block
     * starts partway through the values rather than at 0x7f110001.
     */
    public static final int abc_action_bar_home_description = 0x7f11000f;
    public static final int abc_action_bar_up_description = 0x7f110010;
    public static final int abc_action_menu_overflow_description = 0x7f110011;
    public static final int abc_action_mode_done = 0x7f110012;
    public static final int abc_activity_chooser_view_see_all = 0x7f110013;
    /**
     * activitychooserview sorts after activity_chooser_view because '_' (0x5F) is below 'c'
     * (0x63). This makes 0x7f110013 precede 0x7f110014 here.
     */
    public static final int abc_activitychooserview_choose_application = 0x7f110014;
    public static final int abc_capital_off = 0x7f110015;
    public static final int abc_capital_on = 0x7f110016;
    public static final int abc_menu_alt_shortcut_label = 0x7f110017;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f110018;
    public static final int abc_menu_delete_shortcut_label = 0x7f110019;
    public static final int abc_menu_enter_shortcut_label = 0x7f11001a;
    public static final int abc_menu_function_shortcut_label = 0x7f11001b;
    public static final int abc_menu_meta_shortcut_label = 0x7f11001c;
    public static final int abc_menu_shift_shortcut_label = 0x7f11001d;
    public static final int abc_menu_space_shortcut_label = 0x7f11001e;
    public static final int abc_menu_sym_shortcut_label = 0x7f11001f;
    public static final int abc_prepend_shortcut_label = 0x7f110020;
    public static final int abc_search_hint = 0x7f110021;
    public static final int abc_searchview_description_clear = 0x7f110022;
    public static final int abc_searchview_description_query = 0x7f110023;
    public static final int abc_searchview_description_search = 0x7f110024;
    public static final int abc_searchview_description_submit = 0x7f110025;
    public static final int abc_searchview_description_voice = 0x7f110026;
    public static final int abc_shareactionprovider_share_with = 0x7f110027;
    public static final int abc_shareactionprovider_share_with_application = 0x7f110028;
    public static final int abc_toolbar_collapse_description = 0x7f110029;
    /**
     * The values jump from 0x7f110029 to 0x7f11002d, so 0x7f11002a to 0x7f11002c belong to no
     * field of this class.
     */
    public static final int appbar_scrolling_view_behavior = 0x7f11002d;
    /**
     * A larger gap: the twelve numbers 0x7f11002e through 0x7f110039 are not given to any field
     * here.
     */
    public static final int ayp_custom_action_left = 0x7f11003a;
    public static final int ayp_custom_action_right = 0x7f11003b;
    public static final int ayp_full_screen_button = 0x7f11003c;
    public static final int ayp_live = 0x7f11003d;
    public static final int ayp_null_time = 0x7f11003e;
    public static final int ayp_open_video_in_youtube = 0x7f11003f;
    public static final int ayp_play_button = 0x7f110040;
    public static final int badge_btn_close = 0x7f110041;
    public static final int badge_popup_exp_can_win_base = 0x7f110042;
    public static final int badge_popup_exp_won_base = 0x7f110043;
    public static final int badge_subtitle = 0x7f110044;
    public static final int badge_title_badge = 0x7f110045;
    public static final int badge_title_badges = 0x7f110046;
    public static final int badge_title_congrats = 0x7f110047;
    public static final int bottom_sheet_behavior = 0x7f110048;
    public static final int btn_continue_test = 0x7f110049;
    public static final int btn_start_test = 0x7f11004a;
    public static final int character_counter_content_description = 0x7f11004b;
    public static final int character_counter_overflowed_content_description = 0x7f11004c;
    public static final int character_counter_pattern = 0x7f11004d;
    /**
     * 0x7f11004e and 0x7f11004f are skipped just before this entry.
     */
    public static final int chip_text = 0x7f110050;
    /**
     * 0x7f110051 is skipped, and so is 0x7f110053 before the next line.
     */
    public static final int class_btn_start = 0x7f110052;
    public static final int class_credits_intro = 0x7f110054;
    /**
     * The sixteen numbers 0x7f110055 through 0x7f110064 are skipped here, the widest gap in the
     * table.
     */
    public static final int clear_text_end_icon_content_description = 0x7f110065;
    /**
     * 0x7f110066 is skipped. From here through 0x7f11007a the values run without a break.
     */
    public static final int common_google_play_services_enable_button = 0x7f110067;
    public static final int common_google_play_services_enable_text = 0x7f110068;
    public static final int common_google_play_services_enable_title = 0x7f110069;
    public static final int common_google_play_services_install_button = 0x7f11006a;
    public static final int common_google_play_services_install_text = 0x7f11006b;
    public static final int common_google_play_services_install_title = 0x7f11006c;
    public static final int common_google_play_services_notification_channel_name = 0x7f11006d;
    public static final int common_google_play_services_notification_ticker = 0x7f11006e;
    public static final int common_google_play_services_unknown_issue = 0x7f11006f;
    public static final int common_google_play_services_unsupported_text = 0x7f110070;
    public static final int common_google_play_services_update_button = 0x7f110071;
    public static final int common_google_play_services_update_text = 0x7f110072;
    public static final int common_google_play_services_update_title = 0x7f110073;
    public static final int common_google_play_services_updating_text = 0x7f110074;
    public static final int common_google_play_services_wear_update_text = 0x7f110075;
    public static final int common_open_on_phone = 0x7f110076;
    public static final int common_signin_button_text = 0x7f110077;
    public static final int common_signin_button_text_long = 0x7f110078;
    public static final int copy = 0x7f110079;
    public static final int default_notification_channel_name = 0x7f11007a;
    /**
     * 0x7f11007b is skipped.
     */
    public static final int error_icon_content_description = 0x7f11007c;
    public static final int expand_button_title = 0x7f11007d;
    public static final int exposed_dropdown_menu_content_description = 0x7f11007e;
    public static final int fab_transformation_scrim_behavior = 0x7f11007f;
    public static final int fab_transformation_sheet_behavior = 0x7f110080;
    /**
     * The eight numbers 0x7f110081 through 0x7f110088 have no field in this class.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f110089;
    public static final int home_item_classes = 0x7f11008a;
    public static final int home_item_practice = 0x7f11008b;
    public static final int home_item_subjects = 0x7f11008c;
    public static final int home_item_summaries = 0x7f11008d;
    public static final int icon_content_description = 0x7f11008e;
    /**
     * 0x7f11008f and 0x7f110090 are skipped before this entry.
     */
    public static final int main_item_badges = 0x7f110091;
    public static final int main_item_home = 0x7f110092;
    public static final int main_item_night_mode = 0x7f110093;
    public static final int main_item_premium = 0x7f110094;
    /**
     * "mcv2" sorts after "main" because 'c' is above 'a' in the second letter. It sorts before
     * "mtrl" because 'c' is below 't'.
     */
    public static final int mcv2_back_button_desc = 0x7f110095;
    public static final int mcv2_cc_is_off = 0x7f110096;
    public static final int mcv2_cc_is_on = 0x7f110097;
    public static final int mcv2_error_dialog_button = 0x7f110098;
    public static final int mcv2_ffwd_button_desc = 0x7f110099;
    public static final int mcv2_full_screen_button_desc = 0x7f11009a;
    public static final int mcv2_launch_button_desc = 0x7f11009b;
    public static final int mcv2_music_artist_unknown_text = 0x7f11009c;
    public static final int mcv2_music_title_unknown_text = 0x7f11009d;
    public static final int mcv2_next_button_desc = 0x7f11009e;
    public static final int mcv2_non_music_title_unknown_text = 0x7f11009f;
    public static final int mcv2_overflow_left_button_desc = 0x7f1100a0;
    public static final int mcv2_overflow_right_button_desc = 0x7f1100a1;
    public static final int mcv2_pause_button_desc = 0x7f1100a2;
    public static final int mcv2_play_button_desc = 0x7f1100a3;
    public static final int mcv2_playback_error_text = 0x7f1100a4;
    public static final int mcv2_previous_button_desc = 0x7f1100a5;
    public static final int mcv2_replay_button_desc = 0x7f1100a6;
    public static final int mcv2_rewind_button_desc = 0x7f1100a7;
    public static final int mcv2_seek_bar_desc = 0x7f1100a8;
    public static final int mcv2_settings_button_desc = 0x7f1100a9;
    public static final int mcv2_video_quality_button_desc = 0x7f1100aa;
    /**
     * 0x7f1100ab through 0x7f1100ad are skipped before this entry.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f1100ae;
    public static final int mtrl_chip_close_icon_content_description = 0x7f1100af;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1100b0;
    public static final int mtrl_picker_a11y_next_month = 0x7f1100b1;
    public static final int mtrl_picker_a11y_prev_month = 0x7f1100b2;
    public static final int mtrl_picker_announce_current_selection = 0x7f1100b3;
    public static final int mtrl_picker_cancel = 0x7f1100b4;
    public static final int mtrl_picker_confirm = 0x7f1100b5;
    public static final int mtrl_picker_date_header_selected = 0x7f1100b6;
    public static final int mtrl_picker_date_header_title = 0x7f1100b7;
    public static final int mtrl_picker_date_header_unselected = 0x7f1100b8;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f1100b9;
    public static final int mtrl_picker_invalid_format = 0x7f1100ba;
    public static final int mtrl_picker_invalid_format_example = 0x7f1100bb;
    public static final int mtrl_picker_invalid_format_use = 0x7f1100bc;
    public static final int mtrl_picker_invalid_range = 0x7f1100bd;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f1100be;
    public static final int mtrl_picker_out_of_range = 0x7f1100bf;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f1100c0;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f1100c1;
    public static final int mtrl_picker_range_header_selected = 0x7f1100c2;
    public static final int mtrl_picker_range_header_title = 0x7f1100c3;
    public static final int mtrl_picker_range_header_unselected = 0x7f1100c4;
    public static final int mtrl_picker_save = 0x7f1100c5;
    public static final int mtrl_picker_text_input_date_hint = 0x7f1100c6;
    /**
     * "date_range_end" and "date_range_start" follow "date_hint" because 'r' comes after 'h'. So
     * the two range hints take the next two values, 0x7f1100c7 and 0x7f1100c8.
     */
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1100c7;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1100c8;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f1100c9;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f1100ca;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f1100cb;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1100cc;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f1100cd;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1100ce;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f1100cf;
    public static final int not_set = 0x7f1100d0;
    public static final int password_toggle_content_description = 0x7f1100d1;
    /**
     * "pass" sorts before "path" because 's' is below 't'. That places
     * password_toggle_content_description at 0x7f1100d1, just ahead of these four path entries.
     */
    public static final int path_password_eye = 0x7f1100d2;
    public static final int path_password_eye_mask_strike_through = 0x7f1100d3;
    public static final int path_password_eye_mask_visible = 0x7f1100d4;
    public static final int path_password_strike_through = 0x7f1100d5;
    public static final int pause_button_content_description = 0x7f1100d6;
    public static final int play_button_content_description = 0x7f1100d7;
    public static final int play_key = 0x7f1100d8;
    public static final int preference_copied = 0x7f1100d9;
    /**
     * "premium" follows "preference" because, after "pre", 'm' is above 'f'.
     */
    public static final int premium_btn_become_premium = 0x7f1100da;
    public static final int premium_explanation = 0x7f1100db;
    public static final int premium_price = 0x7f1100dc;
    public static final int premium_subtitle = 0x7f1100dd;
    public static final int premium_thanks_subtitle = 0x7f1100de;
    public static final int premium_thanks_title = 0x7f1100df;
    public static final int premium_title = 0x7f1100e0;
    /**
     * 0x7f1100e1 is skipped.
     */
    public static final int question_btn_answer = 0x7f1100e2;
    public static final int question_btn_next = 0x7f1100e3;
    public static final int question_explanation_title = 0x7f1100e4;
    public static final int question_loading = 0x7f1100e5;
    public static final int question_menu_btn_new_test = 0x7f1100e6;
    public static final int question_menu_btn_quit = 0x7f1100e7;
    public static final int question_menu_hits = 0x7f1100e8;
    public static final int question_menu_missees = 0x7f1100e9;
    public static final int question_menu_progress = 0x7f1100ea;
    public static final int question_menu_to_answer = 0x7f1100eb;
    public static final int question_menu_total = 0x7f1100ec;
    public static final int rate_me_btn_no = 0x7f1100ed;
    public static final int rate_me_btn_yes = 0x7f1100ee;
    public static final int rate_me_content_1 = 0x7f1100ef;
    public static final int rate_me_content_2 = 0x7f1100f0;
    public static final int rate_me_title = 0x7f1100f1;
    /**
     * s1 to s7 hold the seven consecutive values 0x7f1100f2 to 0x7f1100f8. Digit suffixes sort by
     * character code, which matches numeric order only while they stay single digits; an s10 would
     * sort between s1 and s2.
     */
    public static final int s1 = 0x7f1100f2;
    public static final int s2 = 0x7f1100f3;
    public static final int s3 = 0x7f1100f4;
    public static final int s4 = 0x7f1100f5;
    public static final int s5 = 0x7f1100f6;
    public static final int s6 = 0x7f1100f7;
    public static final int s7 = 0x7f1100f8;
    /**
     * 0x7f1100f9 through 0x7f1100fb are skipped before this entry.
     */
    public static final int search_menu_title = 0x7f1100fc;
    public static final int skip_to_next_item_button_content_description = 0x7f1100fd;
    public static final int skip_to_previous_item_button_content_description = 0x7f1100fe;
    /**
     * 0x7f1100ff is skipped. "stats" sorts before "status" because the fifth character 's' is
     * below 'u'.
     */
    public static final int stats_subtitle = 0x7f110100;
    public static final int stats_title = 0x7f110101;
    public static final int status_bar_notification_info_overflow = 0x7f110102;
    public static final int subject_btn_view = 0x7f110103;
    public static final int summary_collapsed_preference_list = 0x7f110104;
    /**
     * The six numbers 0x7f110105 through 0x7f11010a are skipped here.
     */
    public static final int topic_title = 0x7f11010b;
    public static final int v7_preference_off = 0x7f11010c;
    public static final int v7_preference_on = 0x7f11010d;
    public static final int welcome_subtitle = 0x7f11010e;
    /**
     * At 0x7f11010f this is the highest value in the table. A new name that sorts after
     * welcome_title would need a larger number to keep the values rising with the name order.
     */
    public static final int welcome_title = 0x7f11010f;
}
