/*
 * Defines a fixed table of 485 named int constants and nothing else: there are no methods, no
 * mutable state and no required call order. The values form one gap-free ascending run from
 * 2131361792 to 2131362276. Numbers are handed out in the sorted string order of the names, so a
 * name's position in the list fixes its number, not its meaning. Every value is distinct, which
 * lets any two of them be compared with plain int equality without clashing.
 */
package com.jaldedex.enemgratuito;

/**
 * Every field is static final with a literal initializer, which makes it a constant variable.
 * javac therefore copies the number into any class that reads it. Editing a value here changes
 * nothing in those classes until they are recompiled as well. It also means any of these names can
 * serve as a case label in a switch.
 */
public final class ViewIds {
    /**
     * ALT opens the run at 2131361792, and each later constant equals that base plus its
     * zero-based position in the list. Every value is positive, so a 0 or negative int never
     * matches any constant here.
     */
    public static final int ALT = 2131361792;
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    public static final int CTRL = 2131361795;
    public static final int FUNCTION = 2131361796;
    /**
     * LEADERBOARD is the sixth declaration, so its value is 2131361792 + 5 = 2131361797. The same
     * position rule holds for every other name in the table.
     */
    public static final int LEADERBOARD = 2131361797;
    public static final int MEDIUM = 2131361798;
    public static final int META = 2131361799;
    public static final int SHIFT = 2131361800;
    /**
     * STANDARD (2131361801) and the lower-case standard (2131362187) are separate fields because
     * Java identifiers are case-sensitive. Writing one in place of the other compiles without
     * complaint but yields a different number.
     */
    public static final int STANDARD = 2131361801;
    public static final int SYM = 2131361802;
    public static final int TOP_END = 2131361803;
    /**
     * TOP_START closes the upper-case block at 2131361804. Upper-case letters sort before
     * lower-case ones, so all thirteen upper-case names take the lowest values, and the lower-case
     * names begin right after at 2131361805.
     */
    public static final int TOP_START = 2131361804;
    public static final int accessibility_action_clickable_span = 2131361805;
    /**
     * The thirty-two suffixed names are ordered as strings, not as numbers. The suffix _0 is
     * 2131361806 and _1 is 2131361807, but _10 through _19 come next, so _2 only lands at
     * 2131361818. The value for suffix n therefore cannot be computed by adding n to the value of
     * _0; each must be named directly.
     */
    public static final int accessibility_custom_action_0 = 2131361806;
    public static final int accessibility_custom_action_1 = 2131361807;
    public static final int accessibility_custom_action_10 = 2131361808;
    public static final int accessibility_custom_action_11 = 2131361809;
    public static final int accessibility_custom_action_12 = 2131361810;
    public static final int accessibility_custom_action_13 = 2131361811;
    public static final int accessibility_custom_action_14 = 2131361812;
    public static final int accessibility_custom_action_15 = 2131361813;
    public static final int accessibility_custom_action_16 = 2131361814;
    public static final int accessibility_custom_action_17 = 2131361815;
    public static final int accessibility_custom_action_18 = 2131361816;
    public static final int accessibility_custom_action_19 = 2131361817;
    public static final int accessibility_custom_action_2 = 2131361818;
    public static final int accessibility_custom_action_20 = 2131361819;
    public static final int accessibility_custom_action_21 = 2131361820;
    public static final int accessibility_custom_action_22 = 2131361821;
    public static final int accessibility_custom_action_23 = 2131361822;
    public static final int accessibility_custom_action_24 = 2131361823;
    public static final int accessibility_custom_action_25 = 2131361824;
    public static final int accessibility_custom_action_26 = 2131361825;
    public static final int accessibility_custom_action_27 = 2131361826;
    public static final int accessibility_custom_action_28 = 2131361827;
    public static final int accessibility_custom_action_29 = 2131361828;
    /**
     * This _3 entry follows _29 (2131361828) and precedes _30 and _31, so _4 does not appear until
     * 2131361832. It is another case where string order, not the numeric suffix, sets the value.
     */
    public static final int accessibility_custom_action_3 = 2131361829;
    public static final int accessibility_custom_action_30 = 2131361830;
    public static final int accessibility_custom_action_31 = 2131361831;
    public static final int accessibility_custom_action_4 = 2131361832;
    public static final int accessibility_custom_action_5 = 2131361833;
    public static final int accessibility_custom_action_6 = 2131361834;
    public static final int accessibility_custom_action_7 = 2131361835;
    public static final int accessibility_custom_action_8 = 2131361836;
    public static final int accessibility_custom_action_9 = 2131361837;
    /**
     * action0 sorts ahead of action_bar because the digit 0 precedes the underscore in character
     * order. It therefore takes 2131361838, and action_bar follows at 2131361839.
     */
    public static final int action0 = 2131361838;
    public static final int action_bar = 2131361839;
    public static final int action_bar_activity_content = 2131361840;
    public static final int action_bar_container = 2131361841;
    public static final int action_bar_root = 2131361842;
    public static final int action_bar_spinner = 2131361843;
    public static final int action_bar_subtitle = 2131361844;
    public static final int action_bar_title = 2131361845;
    public static final int action_container = 2131361846;
    public static final int action_context_bar = 2131361847;
    public static final int action_divider = 2131361848;
    public static final int action_image = 2131361849;
    public static final int action_menu_divider = 2131361850;
    public static final int action_menu_presenter = 2131361851;
    public static final int action_mode_bar = 2131361852;
    public static final int action_mode_bar_stub = 2131361853;
    public static final int action_mode_close_button = 2131361854;
    public static final int action_text = 2131361855;
    public static final int actions = 2131361856;
    public static final int activity_chooser_view_content = 2131361857;
    public static final int ad_external_link = 2131361858;
    public static final int ad_launch = 2131361859;
    public static final int ad_remaining = 2131361860;
    public static final int ad_skip_time = 2131361861;
    public static final int ad_text = 2131361862;
    /**
     * add comes after the ad_ names because the underscore sorts before the letter d. Adding a new
     * name at its sorted place while keeping the run gap-free would raise every later value by
     * one. For example, a name placed between add and adjust_height would take 2131361864 and push
     * adjust_height to 2131361865, so every user would then need recompiling to pick up the copied
     * numbers.
     */
    public static final int add = 2131361863;
    public static final int adjust_height = 2131361864;
    public static final int adjust_width = 2131361865;
    public static final int album = 2131361866;
    public static final int alertTitle = 2131361867;
    public static final int all = 2131361868;
    public static final int always = 2131361869;
    public static final int animation_view = 2131361870;
    public static final int appBarLayout = 2131361871;
    public static final int appCompatImageView = 2131361872;
    public static final int appCompatTextView = 2131361873;
    public static final int app_compat_image_view_2 = 2131361874;
    public static final int artist = 2131361875;
    public static final int async = 2131361876;
    public static final int auto = 2131361877;
    public static final int automatic = 2131361878;
    public static final int badges_recycler_view = 2131361879;
    public static final int bar_not_answered_total_holder = 2131361880;
    public static final int bar_right = 2131361881;
    public static final int bar_right_total_holder = 2131361882;
    public static final int bar_wrong = 2131361883;
    public static final int bar_wrong_total_holder = 2131361884;
    public static final int barrier = 2131361885;
    public static final int bars_holder_right = 2131361886;
    public static final int bars_holder_wrong = 2131361887;
    public static final int basic_controls = 2131361888;
    public static final int beginning = 2131361889;
    public static final int blocking = 2131361890;
    public static final int bottom = 2131361891;
    public static final int bottom_bar_background = 2131361892;
    public static final int bottom_bar_left = 2131361893;
    public static final int browser_actions_header_text = 2131361894;
    public static final int browser_actions_menu_item_icon = 2131361895;
    public static final int browser_actions_menu_item_text = 2131361896;
    public static final int browser_actions_menu_items = 2131361897;
    public static final int browser_actions_menu_view = 2131361898;
    /**
     * The btn_ constants occupy 2131361899 through 2131361908 only because they share a prefix and
     * sort together. Nothing in the class groups them beyond that adjacency.
     */
    public static final int btn_answer = 2131361899;
    public static final int btn_back = 2131361900;
    public static final int btn_continue = 2131361901;
    public static final int btn_menu = 2131361902;
    public static final int btn_new_test = 2131361903;
    public static final int btn_no = 2131361904;
    public static final int btn_no_ads = 2131361905;
    public static final int btn_start = 2131361906;
    public static final int btn_start_test = 2131361907;
    public static final int btn_yes = 2131361908;
    public static final int buttonPanel = 2131361909;
    public static final int cancel_action = 2131361910;
    public static final int cancel_button = 2131361911;
    public static final int card_answer = 2131361912;
    public static final int center = 2131361913;
    public static final int center_horizontal = 2131361914;
    public static final int center_vertical = 2131361915;
    public static final int center_view = 2131361916;
    public static final int center_view_background = 2131361917;
    public static final int chains = 2131361918;
    public static final int check = 2131361919;
    public static final int checkbox = 2131361920;
    public static final int checked = 2131361921;
    public static final int chip = 2131361922;
    public static final int chip_group = 2131361923;
    public static final int chronometer = 2131361924;
    public static final int clear_text = 2131361925;
    public static final int clip_horizontal = 2131361926;
    public static final int clip_vertical = 2131361927;
    public static final int collapseActionView = 2131361928;
    public static final int confirm_button = 2131361929;
    public static final int congrats_title = 2131361930;
    public static final int container = 2131361931;
    public static final int content = 2131361932;
    public static final int contentPanel = 2131361933;
    public static final int content_holder = 2131361934;
    public static final int content_list = 2131361935;
    public static final int content_placeholder = 2131361936;
    public static final int controls_container = 2131361937;
    public static final int coordinator = 2131361938;
    public static final int custom = 2131361939;
    public static final int customPanel = 2131361940;
    public static final int custom_action_left_button = 2131361941;
    public static final int custom_action_right_button = 2131361942;
    public static final int custom_title = 2131361943;
    public static final int cut = 2131361944;
    public static final int dark = 2131361945;
    public static final int date_picker_actions = 2131361946;
    public static final int decor_content_parent = 2131361947;
    public static final int default_activity_button = 2131361948;
    public static final int design_bottom_sheet = 2131361949;
    public static final int design_menu_item_action_area = 2131361950;
    public static final int design_menu_item_action_area_stub = 2131361951;
    public static final int design_menu_item_text = 2131361952;
    public static final int design_navigation_view = 2131361953;
    public static final int dialog_button = 2131361954;
    public static final int dimensions = 2131361955;
    public static final int direct = 2131361956;
    public static final int disableHome = 2131361957;
    public static final int drawer = 2131361958;
    public static final int drop_shadow_bottom = 2131361959;
    public static final int drop_shadow_top = 2131361960;
    public static final int dropdown_menu = 2131361961;
    public static final int edit_query = 2131361962;
    public static final int embedded_transport_controls = 2131361963;
    public static final int emiter_top_center = 2131361964;
    public static final int emiter_top_left = 2131361965;
    public static final int emiter_top_right = 2131361966;
    /**
     * end is a prefix of end_padder, so it sorts first at 2131361967 and end_padder follows at
     * 2131361968. enterAlways comes next at 2131361969 because the third characters compare d
     * before t.
     */
    public static final int end = 2131361967;
    public static final int end_padder = 2131361968;
    public static final int enterAlways = 2131361969;
    public static final int enterAlwaysCollapsed = 2131361970;
    public static final int exitUntilCollapsed = 2131361971;
    public static final int expand_activities_button = 2131361972;
    public static final int expanded_menu = 2131361973;
    public static final int explanation_text = 2131361974;
    public static final int extra_controls = 2131361975;
    public static final int extra_views_container = 2131361976;
    public static final int fade = 2131361977;
    public static final int ffwd = 2131361978;
    public static final int fill = 2131361979;
    public static final int fill_horizontal = 2131361980;
    public static final int fill_vertical = 2131361981;
    public static final int filled = 2131361982;
    public static final int filter_chip = 2131361983;
    public static final int fitToContents = 2131361984;
    public static final int fixed = 2131361985;
    public static final int forever = 2131361986;
    public static final int fragment_container_view_tag = 2131361987;
    public static final int full_transport_controls = 2131361988;
    public static final int fullscreen = 2131361989;
    public static final int fullscreen_button = 2131361990;
    public static final int ghost_view = 2131361991;
    public static final int ghost_view_holder = 2131361992;
    public static final int gone = 2131361993;
    /**
     * The gridview_ pair sits at 2131361994 and 2131361995 purely through alphabetical placement.
     * Their matching title_ constants, title_anos and title_areas_conhecimento, are far away at
     * 2131362231 and 2131362233.
     */
    public static final int gridview_anos = 2131361994;
    public static final int gridview_areas_conhecimento = 2131361995;
    public static final int group_divider = 2131361996;
    public static final int groups = 2131361997;
    public static final int guideline = 2131361998;
    public static final int hardware = 2131361999;
    /**
     * The four height_ names are ordered as strings. height_250 is 2131362000, height_280 is
     * 2131362001, height_50 is 2131362002 and height_90 is 2131362003. Comparing these values
     * numerically says nothing about the number written in each name.
     */
    public static final int height_250 = 2131362000;
    public static final int height_280 = 2131362001;
    public static final int height_50 = 2131362002;
    public static final int height_90 = 2131362003;
    public static final int hideable = 2131362004;
    public static final int home = 2131362005;
    public static final int homeAsUp = 2131362006;
    public static final int icon = 2131362007;
    public static final int icon_frame = 2131362008;
    public static final int icon_group = 2131362009;
    public static final int icon_only = 2131362010;
    public static final int ifRoom = 2131362011;
    public static final int image = 2131362012;
    public static final int image_view_2 = 2131362013;
    public static final int img_icon = 2131362014;
    public static final int img_sponsor = 2131362015;
    public static final int info = 2131362016;
    public static final int inner_content_holder = 2131362017;
    public static final int inner_inner_tabs = 2131362018;
    public static final int inner_tabs = 2131362019;
    public static final int invisible = 2131362020;
    public static final int italic = 2131362021;
    public static final int item_touch_helper_previous_elevation = 2131362022;
    public static final int labeled = 2131362023;
    public static final int largeLabel = 2131362024;
    public static final int left = 2131362025;
    public static final int light = 2131362026;
    public static final int lights_fx = 2131362027;
    public static final int line1 = 2131362028;
    public static final int line3 = 2131362029;
    public static final int link_sponsor = 2131362030;
    public static final int listMode = 2131362031;
    public static final int list_item = 2131362032;
    public static final int live_video_indicator = 2131362033;
    public static final int lottie_layer_name = 2131362034;
    public static final int main_animation = 2131362035;
    public static final int main_content = 2131362036;
    public static final int main_text = 2131362037;
    public static final int main_view = 2131362038;
    public static final int masked = 2131362039;
    public static final int match_view = 2131362040;
    public static final int media_actions = 2131362041;
    public static final int menu = 2131362042;
    public static final int menu_button = 2131362043;
    public static final int menu_root = 2131362044;
    public static final int message = 2131362045;
    public static final int middle = 2131362046;
    public static final int mini = 2131362047;
    public static final int minimal_fullscreen = 2131362048;
    public static final int minimal_fullscreen_view = 2131362049;
    public static final int minimal_transport_controls = 2131362050;
    public static final int month_grid = 2131362051;
    public static final int month_navigation_bar = 2131362052;
    public static final int month_navigation_fragment_toggle = 2131362053;
    public static final int month_navigation_next = 2131362054;
    public static final int month_navigation_previous = 2131362055;
    public static final int month_title = 2131362056;
    /**
     * The mtrl_ constants form one contiguous stretch from 2131362057 to 2131362076 only because
     * they share that prefix. Inserting any name that sorts inside the stretch would shift all of
     * them.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131362057;
    public static final int mtrl_calendar_days_of_week = 2131362058;
    public static final int mtrl_calendar_frame = 2131362059;
    public static final int mtrl_calendar_main_pane = 2131362060;
    public static final int mtrl_calendar_months = 2131362061;
    public static final int mtrl_calendar_selection_frame = 2131362062;
    public static final int mtrl_calendar_text_input_frame = 2131362063;
    public static final int mtrl_calendar_year_selector_frame = 2131362064;
    public static final int mtrl_card_checked_layer_id = 2131362065;
    public static final int mtrl_child_content_container = 2131362066;
    public static final int mtrl_internal_children_alpha_tag = 2131362067;
    public static final int mtrl_picker_fullscreen = 2131362068;
    public static final int mtrl_picker_header = 2131362069;
    public static final int mtrl_picker_header_selection_text = 2131362070;
    public static final int mtrl_picker_header_title_and_selection = 2131362071;
    public static final int mtrl_picker_header_toggle = 2131362072;
    public static final int mtrl_picker_text_input_date = 2131362073;
    public static final int mtrl_picker_text_input_range_end = 2131362074;
    public static final int mtrl_picker_text_input_range_start = 2131362075;
    public static final int mtrl_picker_title_text = 2131362076;
    public static final int multiply = 2131362077;
    public static final int nav_menu = 2131362078;
    public static final int navigation_header_container = 2131362079;
    public static final int never = 2131362080;
    public static final int next = 2131362081;
    public static final int noScroll = 2131362082;
    /**
     * none holds an ordinary positive value, 2131362083, like every other entry. A check against
     * it is plain int equality and does not treat 0 or any other absent value specially.
     */
    public static final int none = 2131362083;
    public static final int normal = 2131362084;
    public static final int not_premium_frame = 2131362085;
    public static final int notification_background = 2131362086;
    public static final int notification_main_column = 2131362087;
    public static final int notification_main_column_container = 2131362088;
    /**
     * off (2131362089) and on (2131362090) are adjacent only because off sorts before on, since f
     * precedes n. Adjacency in this table carries no relation between names beyond sort order.
     */
    public static final int off = 2131362089;
    public static final int on = 2131362090;
    public static final int outline = 2131362091;
    public static final int overflow_hide = 2131362092;
    public static final int overflow_show = 2131362093;
    public static final int packed = 2131362094;
    public static final int pager = 2131362095;
    public static final int panel = 2131362096;
    public static final int parallax = 2131362097;
    public static final int parent = 2131362098;
    public static final int parentPanel = 2131362099;
    public static final int parent_matrix = 2131362100;
    public static final int password_toggle = 2131362101;
    public static final int pause = 2131362102;
    public static final int pb_loading = 2131362103;
    public static final int peekHeight = 2131362104;
    public static final int percent = 2131362105;
    public static final int pin = 2131362106;
    public static final int play_pause_button = 2131362107;
    public static final int premium_frame = 2131362108;
    public static final int prev = 2131362109;
    public static final int progress = 2131362110;
    public static final int progress_bar = 2131362111;
    public static final int progress_circular = 2131362112;
    public static final int progress_horizontal = 2131362113;
    /**
     * The question_ names fall into consecutive bands. The images question_image0 to
     * question_image3 take 2131362114 through 2131362117. The options question_option1 to
     * question_option5 take 2131362118 through 2131362122. The holders question_option_holder1 to
     * question_option_holder5 take 2131362123 through 2131362127. The texts question_text1 to
     * question_text4 take 2131362128 through 2131362131.
     */
    public static final int question_image0 = 2131362114;
    public static final int question_image1 = 2131362115;
    public static final int question_image2 = 2131362116;
    public static final int question_image3 = 2131362117;
    public static final int question_option1 = 2131362118;
    public static final int question_option2 = 2131362119;
    public static final int question_option3 = 2131362120;
    public static final int question_option4 = 2131362121;
    public static final int question_option5 = 2131362122;
    /**
     * question_option5 sorts before question_option_holder1 because the digit 5 precedes the
     * underscore. As a result, holder n sits exactly five above option n; for example, 2131362118
     * + 5 = 2131362123. This only holds while no name is inserted between the two bands.
     */
    public static final int question_option_holder1 = 2131362123;
    public static final int question_option_holder2 = 2131362124;
    public static final int question_option_holder3 = 2131362125;
    public static final int question_option_holder4 = 2131362126;
    public static final int question_option_holder5 = 2131362127;
    public static final int question_text1 = 2131362128;
    public static final int question_text2 = 2131362129;
    public static final int question_text3 = 2131362130;
    public static final int question_text4 = 2131362131;
    public static final int radio = 2131362132;
    public static final int recycler_view = 2131362133;
    public static final int restart = 2131362134;
    public static final int reverse = 2131362135;
    public static final int rew = 2131362136;
    public static final int right = 2131362137;
    public static final int right_icon = 2131362138;
    public static final int right_side = 2131362139;
    public static final int rounded = 2131362140;
    public static final int save_non_transition_alpha = 2131362141;
    public static final int save_overlay_view = 2131362142;
    public static final int scale = 2131362143;
    public static final int screen = 2131362144;
    public static final int scroll = 2131362145;
    /**
     * The scroll names show how case affects order. scrollIndicatorDown is 2131362146 and
     * scrollIndicatorUp is 2131362147. They are followed by scrollView at 2131362148, scrollable
     * at 2131362149 and scrollview at 2131362150. scrollView and scrollview differ only in case,
     * yet they are two distinct values two apart.
     */
    public static final int scrollIndicatorDown = 2131362146;
    public static final int scrollIndicatorUp = 2131362147;
    public static final int scrollView = 2131362148;
    public static final int scrollable = 2131362149;
    public static final int scrollview = 2131362150;
    public static final int scrollview_options = 2131362151;
    public static final int search_badge = 2131362152;
    public static final int search_bar = 2131362153;
    public static final int search_button = 2131362154;
    public static final int search_close_btn = 2131362155;
    public static final int search_edit_frame = 2131362156;
    public static final int search_go_btn = 2131362157;
    public static final int search_mag_icon = 2131362158;
    public static final int search_plate = 2131362159;
    public static final int search_src_text = 2131362160;
    public static final int search_voice_btn = 2131362161;
    public static final int seekbar = 2131362162;
    public static final int seekbar_value = 2131362163;
    public static final int select_dialog_listview = 2131362164;
    public static final int selected = 2131362165;
    public static final int settings = 2131362166;
    public static final int shortcut = 2131362167;
    public static final int showCustom = 2131362168;
    public static final int showHome = 2131362169;
    public static final int showTitle = 2131362170;
    public static final int skipCollapsed = 2131362171;
    public static final int slide = 2131362172;
    public static final int smallLabel = 2131362173;
    public static final int snackbar_action = 2131362174;
    public static final int snackbar_text = 2131362175;
    public static final int snap = 2131362176;
    public static final int snapMargins = 2131362177;
    public static final int software = 2131362178;
    public static final int spacer = 2131362179;
    public static final int spinner = 2131362180;
    public static final int split_action_bar = 2131362181;
    public static final int spread = 2131362182;
    public static final int spread_inside = 2131362183;
    public static final int src_atop = 2131362184;
    public static final int src_in = 2131362185;
    public static final int src_over = 2131362186;
    /**
     * This lower-case standard is a different constant from STANDARD in the upper-case block. Each
     * resolves independently by exact, case-sensitive name.
     */
    public static final int standard = 2131362187;
    public static final int start = 2131362188;
    public static final int status_bar_latest_event_content = 2131362189;
    public static final int stretch = 2131362190;
    public static final int sub_text = 2131362191;
    public static final int submenuarrow = 2131362192;
    public static final int submit_area = 2131362193;
    public static final int subtitle = 2131362194;
    public static final int surfaceView = 2131362195;
    public static final int switchWidget = 2131362196;
    public static final int switch_night_mode = 2131362197;
    public static final int tabMode = 2131362198;
    public static final int tabs = 2131362199;
    /**
     * The tag_ entries fill 2131362200 through 2131362207 as a contiguous block, ordered
     * alphabetically by the word after the prefix.
     */
    public static final int tag_accessibility_actions = 2131362200;
    public static final int tag_accessibility_clickable_spans = 2131362201;
    public static final int tag_accessibility_heading = 2131362202;
    public static final int tag_accessibility_pane_title = 2131362203;
    public static final int tag_screen_reader_focusable = 2131362204;
    public static final int tag_transition_group = 2131362205;
    public static final int tag_unhandled_key_event_manager = 2131362206;
    public static final int tag_unhandled_key_listeners = 2131362207;
    public static final int test_checkbox_android_button_tint = 2131362208;
    public static final int test_checkbox_app_button_tint = 2131362209;
    public static final int text = 2131362210;
    public static final int text2 = 2131362211;
    public static final int textEnd = 2131362212;
    public static final int textSpacerNoButtons = 2131362213;
    public static final int textSpacerNoTitle = 2131362214;
    public static final int textStart = 2131362215;
    public static final int text_input_end_icon = 2131362216;
    public static final int text_input_start_icon = 2131362217;
    public static final int text_subtitle_view = 2131362218;
    public static final int text_tag = 2131362219;
    public static final int text_view = 2131362220;
    public static final int textinput_counter = 2131362221;
    public static final int textinput_error = 2131362222;
    public static final int textinput_helper_text = 2131362223;
    public static final int textureView = 2131362224;
    public static final int time = 2131362225;
    public static final int time_current = 2131362226;
    public static final int time_end = 2131362227;
    public static final int time_interpunct = 2131362228;
    /**
     * title is 2131362229, and titleDividerNoCustom follows at 2131362230 before title_anos at
     * 2131362231. Upper-case D sorts ahead of the underscore, while lower-case letters such as a
     * sort after it.
     */
    public static final int title = 2131362229;
    public static final int titleDividerNoCustom = 2131362230;
    public static final int title_anos = 2131362231;
    public static final int title_answer = 2131362232;
    public static final int title_areas_conhecimento = 2131362233;
    public static final int title_bar = 2131362234;
    public static final int title_bar_left = 2131362235;
    public static final int title_bar_right = 2131362236;
    public static final int title_template = 2131362237;
    public static final int title_text = 2131362238;
    public static final int toolbar = 2131362239;
    public static final int toolbar_layout = 2131362240;
    public static final int top = 2131362241;
    public static final int topPanel = 2131362242;
    public static final int touch_outside = 2131362243;
    public static final int transition_current_scene = 2131362244;
    public static final int transition_layout_save = 2131362245;
    public static final int transition_position = 2131362246;
    public static final int transition_scene_layoutid_cache = 2131362247;
    public static final int transition_transform = 2131362248;
    /**
     * Within the txt_ group, txt_right (2131362254) precedes txt_right_total (2131362255) because
     * a prefix sorts first. txt_title (2131362256) follows since r precedes t, and txt_wrong and
     * txt_wrong_total close the group at 2131362257 and 2131362258.
     */
    public static final int txt_answer = 2131362249;
    public static final int txt_credit = 2131362250;
    public static final int txt_label = 2131362251;
    public static final int txt_not_answered_total = 2131362252;
    public static final int txt_perola = 2131362253;
    public static final int txt_right = 2131362254;
    public static final int txt_right_total = 2131362255;
    public static final int txt_title = 2131362256;
    public static final int txt_wrong = 2131362257;
    public static final int txt_wrong_total = 2131362258;
    public static final int unchecked = 2131362259;
    public static final int uniform = 2131362260;
    public static final int unlabeled = 2131362261;
    public static final int up = 2131362262;
    public static final int useLogo = 2131362263;
    public static final int video_title = 2131362264;
    public static final int view_offset_helper = 2131362265;
    public static final int visible = 2131362266;
    public static final int visible_removing_fragment_view_tag = 2131362267;
    public static final int web_view = 2131362268;
    public static final int wide = 2131362269;
    public static final int window_holder = 2131362270;
    public static final int withText = 2131362271;
    public static final int wrap = 2131362272;
    /**
     * wrap (2131362272) sorts before wrap_content (2131362273) because it is a prefix of it. This
     * follows the same rule seen with end and end_padder.
     */
    public static final int wrap_content = 2131362273;
    public static final int youtube_button = 2131362274;
    public static final int youtube_player_seekbar = 2131362275;
    /**
     * youtube_player_view ends the run at 2131362276, which is 2131361792 + 484, giving 485
     * constants in all. The int maximum of 2147483647 leaves 16121371 of headroom above this
     * value, so continuing the sequence by one cannot overflow.
     */
    public static final int youtube_player_view = 2131362276;
}
