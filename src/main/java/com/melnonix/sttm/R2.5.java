package com.melnonix.sttm;

/**
 * Holds only int constants, grouped by kind in nested classes. Each is static final with a literal
 * initializer, so it is a compile-time constant: the Java compiler copies the number into every
 * class that reads it. If a value here changes, every class that reads it must be recompiled, or
 * those classes keep the old number. Being constants, these fields can also serve as switch case
 * labels and annotation element values.
 */
public final class R2 {
    /**
     * Values run 3107 to 3133, one per entry, in name order. The next number, 3134, is already the
     * first entry of layout. Adding an entry here without renumbering would therefore put two
     * names on one value. Across the classes shown, no two constants share a number.
     */
    public static final class integer {
        /**
         * None of these numbers is the quantity its name suggests. Durations, alphas, line counts
         * and versions in this class are each just the entry's position in the 3107 sequence. For
         * example, design_snackbar_text_max_lines is 3113 because it is the seventh name, not
         * because of any line count.
         */
        public static final int abc_config_activityDefaultDur = 3107;

        public static final int abc_config_activityShortDur = 3108;

        public static final int app_bar_elevation_anim_duration = 3109;

        public static final int bottom_sheet_slide_duration = 3110;

        public static final int cancel_button_image_alpha = 3111;

        public static final int config_tooltipAnimTime = 3112;

        public static final int design_snackbar_text_max_lines = 3113;

        public static final int design_tab_indicator_anim_duration_ms = 3114;

        /**
         * 3115 is this entry's place in the sequence between 3114 and 3116. It is not a version
         * number to compare against.
         */
        public static final int google_play_services_version = 3115;

        public static final int hide_password_duration = 3116;

        public static final int mr_cast_volume_slider_layout_animation_duration_ms = 3117;

        public static final int mr_controller_volume_group_list_animation_duration_ms = 3118;

        public static final int mr_controller_volume_group_list_fade_in_duration_ms = 3119;

        public static final int mr_controller_volume_group_list_fade_out_duration_ms = 3120;

        public static final int mr_update_routes_delay_ms = 3121;

        public static final int mtrl_badge_max_character_count = 3122;

        public static final int mtrl_btn_anim_delay_ms = 3123;

        public static final int mtrl_btn_anim_duration_ms = 3124;

        public static final int mtrl_calendar_header_orientation = 3125;

        public static final int mtrl_calendar_selection_text_lines = 3126;

        public static final int mtrl_calendar_year_selector_span = 3127;

        public static final int mtrl_card_anim_delay_ms = 3128;

        public static final int mtrl_card_anim_duration_ms = 3129;

        public static final int mtrl_chip_anim_duration = 3130;

        public static final int mtrl_tab_indicator_anim_duration_ms = 3131;

        public static final int show_password_duration = 3132;

        public static final int status_bar_notification_info_maxnum = 3133;
    }

    /**
     * Continues directly after integer: 3133 + 1 = 3134 for the first name, ending at 3404 for the
     * 271st. Names are in ascending text order and each takes the next number. Inserting a name in
     * the middle shifts every later value by one.
     */
    public static final class layout {
        public static final int abc_action_bar_title_item = 3134;

        public static final int abc_action_bar_up_container = 3135;

        public static final int abc_action_menu_item_layout = 3136;

        public static final int abc_action_menu_layout = 3137;

        public static final int abc_action_mode_bar = 3138;

        public static final int abc_action_mode_close_item_material = 3139;

        public static final int abc_activity_chooser_view = 3140;

        public static final int abc_activity_chooser_view_list_item = 3141;

        public static final int abc_alert_dialog_button_bar_material = 3142;

        public static final int abc_alert_dialog_material = 3143;

        public static final int abc_alert_dialog_title_material = 3144;

        public static final int abc_cascading_menu_item_layout = 3145;

        public static final int abc_dialog_title_material = 3146;

        public static final int abc_expanded_menu_layout = 3147;

        public static final int abc_list_menu_item_checkbox = 3148;

        public static final int abc_list_menu_item_icon = 3149;

        public static final int abc_list_menu_item_layout = 3150;

        public static final int abc_list_menu_item_radio = 3151;

        public static final int abc_popup_menu_header_item_layout = 3152;

        public static final int abc_popup_menu_item_layout = 3153;

        public static final int abc_screen_content_include = 3154;

        public static final int abc_screen_simple = 3155;

        public static final int abc_screen_simple_overlay_action_mode = 3156;

        public static final int abc_screen_toolbar = 3157;

        public static final int abc_search_dropdown_item_icons_2line = 3158;

        public static final int abc_search_view = 3159;

        public static final int abc_select_dialog_material = 3160;

        public static final int abc_tooltip = 3161;

        public static final int activity_about = 3162;

        public static final int activity_add_favourite = 3163;

        public static final int activity_base_back = 3164;

        public static final int activity_base_material_navigation = 3165;

        public static final int activity_base_menu_refactor = 3166;

        public static final int activity_base_navigation = 3167;

        public static final int activity_book_page_view = 3168;

        public static final int activity_bookmarks = 3169;

        public static final int activity_cast = 3170;

        public static final int activity_change_password = 3171;

        public static final int activity_forgot_password = 3172;

        public static final int activity_history = 3173;

        public static final int activity_home_menu_new = 3174;

        public static final int activity_indexes = 3175;

        public static final int activity_indexes_raag = 3176;

        public static final int activity_inspiring = 3177;

        public static final int activity_inspiring_details = 3178;

        public static final int activity_main = 3179;

        public static final int activity_main_auth = 3180;

        public static final int activity_material_dictionaries = 3181;

        public static final int activity_material_favourites = 3182;

        public static final int activity_material_history = 3183;

        public static final int activity_material_media = 3184;

        public static final int activity_material_search_advanced = 3185;

        public static final int activity_material_shabad_verses = 3186;

        public static final int activity_material_shabads_swipe = 3187;

        public static final int activity_notes = 3188;

        public static final int activity_reading = 3189;

        public static final int activity_reading_raag = 3190;

        public static final int activity_recycler = 3191;

        public static final int activity_search = 3192;

        public static final int activity_search_connect = 3193;

        public static final int activity_search_details = 3194;

        public static final int activity_settings = 3195;

        public static final int activity_shabad_copy = 3196;

        public static final int activity_shabad_verses_pager = 3197;

        public static final int activity_sign_up = 3198;

        public static final int activity_splash = 3199;

        public static final int activity_start_empty = 3200;

        public static final int activity_user_profile = 3201;

        public static final int activity_youtube_media = 3202;

        public static final int base_back_toolbar = 3203;

        public static final int bat_add_view = 3204;

        /**
         * The name bat_edit_text also exists in id, with value 2338. The enclosing class alone
         * decides which of the two is meant. Both are plain int, so passing
         * R2.layout.bat_edit_text where an id is expected still compiles.
         */
        public static final int bat_edit_text = 3205;

        public static final int bat_header_view = 3206;

        public static final int bat_recycler_view = 3207;

        public static final int browser_actions_context_menu_page = 3208;

        public static final int browser_actions_context_menu_row = 3209;

        public static final int cast_fragment = 3210;

        public static final int cast_fragment_content = 3211;

        public static final int color_picker_dialog = 3212;

        public static final int com_facebook_activity_layout = 3213;

        public static final int com_facebook_device_auth_dialog_fragment = 3214;

        public static final int com_facebook_login_fragment = 3215;

        public static final int com_facebook_smart_device_dialog_fragment = 3216;

        public static final int com_facebook_tooltip_bubble = 3217;

        public static final int connection_popup = 3218;

        public static final int content_color_picker = 3219;

        public static final int custom_dialog = 3220;

        public static final int design_bottom_navigation_item = 3221;

        public static final int design_bottom_sheet_dialog = 3222;

        public static final int design_layout_snackbar = 3223;

        public static final int design_layout_snackbar_include = 3224;

        public static final int design_layout_tab_icon = 3225;

        public static final int design_layout_tab_text = 3226;

        public static final int design_menu_item_action_area = 3227;

        public static final int design_navigation_item = 3228;

        public static final int design_navigation_item_header = 3229;

        public static final int design_navigation_item_separator = 3230;

        public static final int design_navigation_item_subheader = 3231;

        public static final int design_navigation_menu = 3232;

        public static final int design_navigation_menu_item = 3233;

        public static final int design_text_input_end_icon = 3234;

        public static final int design_text_input_start_icon = 3235;

        public static final int dialog_approve_resource = 3236;

        public static final int dialog_dictionary = 3237;

        public static final int dialog_donate = 3238;

        public static final int dialog_double_choice = 3239;

        public static final int dialog_filter_types = 3240;

        public static final int dialog_input = 3241;

        public static final int dialog_lang_filter = 3242;

        public static final int dialog_log_in = 3243;

        public static final int dialog_progress_flower = 3244;

        public static final int dialog_text_settings = 3245;

        public static final int fragment_book_page = 3246;

        public static final int fragment_desktop_cast = 3247;

        public static final int fragment_drawer_text_settings = 3248;

        public static final int fragment_reading_shabad = 3249;

        public static final int fragment_recycler = 3250;

        public static final int fragment_resource_view = 3251;

        public static final int fragment_settings = 3252;

        public static final int fragment_side_menu = 3253;

        public static final int header = 3254;

        public static final int item_activity = 3255;

        public static final int item_add_favourite_body = 3256;

        public static final int item_book = 3257;

        public static final int item_bookmark = 3258;

        public static final int item_cast_verse = 3259;

        public static final int item_copy_shabad_body = 3260;

        public static final int item_dictionari_search_result = 3261;

        public static final int item_dictionary_popup = 3262;

        public static final int item_dispaly_options_tv = 3263;

        public static final int item_favourite_body = 3264;

        public static final int item_favourite_footer = 3265;

        public static final int item_favourites_header = 3266;

        public static final int item_history = 3267;

        public static final int item_history_header = 3268;

        public static final int item_index_details = 3269;

        public static final int item_indexes_index = 3270;

        public static final int item_indexes_raag = 3271;

        public static final int item_indexes_shabad = 3272;

        public static final int item_inspiring_vh = 3273;

        public static final int item_media_vh = 3274;

        public static final int item_notes = 3275;

        public static final int item_radial_menu = 3276;

        public static final int item_remote = 3277;

        public static final int item_reset_statistic = 3278;

        public static final int item_resource = 3279;

        public static final int item_search_advanced = 3280;

        public static final int item_search_connect = 3281;

        public static final int item_search_history = 3282;

        public static final int item_search_result = 3283;

        public static final int item_shabad_verses = 3284;

        public static final int item_side_menu_header = 3285;

        public static final int item_side_menu_section = 3286;

        public static final int item_side_menu_switch = 3287;

        public static final int item_statistic = 3288;

        public static final int item_user_resource_request_propose_new_vh = 3289;

        public static final int item_user_resource_request_proposed_vh = 3290;

        public static final int key_button = 3291;

        public static final int layout_dictionary = 3292;

        public static final int layout_keyaboard_container = 3293;

        public static final int layout_learn_more = 3294;

        public static final int layout_material_app_bar = 3295;

        public static final int layout_material_app_bar_fixed = 3296;

        public static final int layout_material_drawer = 3297;

        public static final int layout_menu = 3298;

        public static final int learn_more_button = 3299;

        public static final int list_item = 3300;

        public static final int menu_add_comment = 3301;

        public static final int menu_color_picker = 3302;

        public static final int menu_items_shabad_indexes = 3303;

        public static final int menu_items_shabad_verse = 3304;

        public static final int menu_view_comment = 3305;

        public static final int mr_cast_dialog = 3306;

        public static final int mr_cast_group_item = 3307;

        public static final int mr_cast_group_volume_item = 3308;

        public static final int mr_cast_header_item = 3309;

        public static final int mr_cast_media_metadata = 3310;

        public static final int mr_cast_route_item = 3311;

        public static final int mr_chooser_dialog = 3312;

        public static final int mr_chooser_list_item = 3313;

        public static final int mr_controller_material_dialog_b = 3314;

        public static final int mr_controller_volume_item = 3315;

        public static final int mr_picker_dialog = 3316;

        public static final int mr_picker_header_item = 3317;

        public static final int mr_picker_route_item = 3318;

        public static final int mr_playback_control = 3319;

        public static final int mr_volume_control = 3320;

        public static final int mtrl_alert_dialog = 3321;

        public static final int mtrl_alert_dialog_actions = 3322;

        public static final int mtrl_alert_dialog_title = 3323;

        public static final int mtrl_alert_select_dialog_item = 3324;

        public static final int mtrl_alert_select_dialog_multichoice = 3325;

        public static final int mtrl_alert_select_dialog_singlechoice = 3326;

        public static final int mtrl_calendar_day = 3327;

        public static final int mtrl_calendar_day_of_week = 3328;

        public static final int mtrl_calendar_days_of_week = 3329;

        public static final int mtrl_calendar_horizontal = 3330;

        public static final int mtrl_calendar_month = 3331;

        public static final int mtrl_calendar_month_labeled = 3332;

        public static final int mtrl_calendar_month_navigation = 3333;

        public static final int mtrl_calendar_months = 3334;

        public static final int mtrl_calendar_vertical = 3335;

        public static final int mtrl_calendar_year = 3336;

        public static final int mtrl_layout_snackbar = 3337;

        public static final int mtrl_layout_snackbar_include = 3338;

        public static final int mtrl_picker_actions = 3339;

        public static final int mtrl_picker_dialog = 3340;

        public static final int mtrl_picker_fullscreen = 3341;

        public static final int mtrl_picker_header_dialog = 3342;

        public static final int mtrl_picker_header_fullscreen = 3343;

        public static final int mtrl_picker_header_selection_text = 3344;

        public static final int mtrl_picker_header_title_text = 3345;

        public static final int mtrl_picker_header_toggle = 3346;

        public static final int mtrl_picker_text_input_date = 3347;

        public static final int mtrl_picker_text_input_date_range = 3348;

        public static final int notification_action = 3349;

        public static final int notification_action_tombstone = 3350;

        public static final int notification_media_action = 3351;

        public static final int notification_media_cancel_action = 3352;

        public static final int notification_template_big_media = 3353;

        public static final int notification_template_big_media_custom = 3354;

        public static final int notification_template_big_media_narrow = 3355;

        public static final int notification_template_big_media_narrow_custom = 3356;

        public static final int notification_template_custom_big = 3357;

        public static final int notification_template_icon_group = 3358;

        public static final int notification_template_lines_media = 3359;

        public static final int notification_template_media = 3360;

        public static final int notification_template_media_custom = 3361;

        public static final int notification_template_part_chronometer = 3362;

        public static final int notification_template_part_time = 3363;

        public static final int playback_controls = 3364;

        public static final int playback_notification = 3365;

        public static final int popup_dictionary = 3366;

        public static final int popup_full_text = 3367;

        public static final int popup_menu_container = 3368;

        public static final int remote_display = 3369;

        public static final int remote_mirror_display = 3370;

        public static final int resources_dialog_container = 3371;

        public static final int search_empty_state = 3372;

        public static final int seekbar_compat = 3373;

        public static final int select_dialog_item_material = 3374;

        public static final int select_dialog_multichoice_material = 3375;

        public static final int select_dialog_singlechoice_material = 3376;

        public static final int shabad_title = 3377;

        public static final int simple_spinner_dropdown_item = 3378;

        public static final int simple_spinner_item_night = 3379;

        public static final int simple_spinner_item_sepia = 3380;

        public static final int simple_spinner_item_white = 3381;

        public static final int statistic_view_holder = 3382;

        public static final int support_simple_spinner_dropdown_item = 3383;

        /**
         * The test_ entries sit where text order puts them. They take 3384 to 3391 between
         * shabad_title-era neighbours and text_logo at 3392.
         */
        public static final int test = 3384;

        public static final int test_action_chip = 3385;

        public static final int test_design_checkbox = 3386;

        public static final int test_reflow_chipgroup = 3387;

        public static final int test_toolbar = 3388;

        public static final int test_toolbar_custom_background = 3389;

        public static final int test_toolbar_elevation = 3390;

        public static final int test_toolbar_surface = 3391;

        public static final int text_logo = 3392;

        public static final int text_view_with_line_height_from_appearance = 3393;

        public static final int text_view_with_line_height_from_layout = 3394;

        public static final int text_view_with_line_height_from_style = 3395;

        public static final int text_view_with_theme_line_height = 3396;

        public static final int text_view_without_line_height = 3397;

        public static final int toolbar = 3398;

        public static final int verse_view = 3399;

        public static final int view_app_main_icon = 3400;

        public static final int view_main_menu_item = 3401;

        public static final int view_main_menu_item_global = 3402;

        public static final int view_main_menu_sub_item = 3403;

        public static final int view_statistic_item = 3404;
    }

    /**
     * Starts at 2245, below both other classes, and reaches 2400 at chronometer. Ordering is by
     * character code, so upper-case names sort before lower-case ones. ALT through TOP_START take
     * 2245 to 2254, and about_iv follows at 2255.
     */
    public static final class id {
        public static final int ALT = 2245;

        public static final int BOTTOM_END = 2246;

        public static final int BOTTOM_START = 2247;

        public static final int CTRL = 2248;

        public static final int FUNCTION = 2249;

        public static final int META = 2250;

        public static final int SHIFT = 2251;

        public static final int SYM = 2252;

        public static final int TOP_END = 2253;

        public static final int TOP_START = 2254;

        public static final int about_iv = 2255;

        public static final int accessibility_action_clickable_span = 2256;

        /**
         * Numeric suffixes sort as text, not as numbers. _0 is 2257, _1 is 2258, then _10 through
         * _19 take 2259 to 2268, and _2 only comes at 2269. An action's constant is therefore not
         * _0 plus its index: _2 is 2269, not 2259, and _31 is 2282. Look each one up by name.
         */
        public static final int accessibility_custom_action_0 = 2257;

        public static final int accessibility_custom_action_1 = 2258;

        public static final int accessibility_custom_action_10 = 2259;

        public static final int accessibility_custom_action_11 = 2260;

        public static final int accessibility_custom_action_12 = 2261;

        public static final int accessibility_custom_action_13 = 2262;

        public static final int accessibility_custom_action_14 = 2263;

        public static final int accessibility_custom_action_15 = 2264;

        public static final int accessibility_custom_action_16 = 2265;

        public static final int accessibility_custom_action_17 = 2266;

        public static final int accessibility_custom_action_18 = 2267;

        public static final int accessibility_custom_action_19 = 2268;

        public static final int accessibility_custom_action_2 = 2269;

        public static final int accessibility_custom_action_20 = 2270;

        public static final int accessibility_custom_action_21 = 2271;

        public static final int accessibility_custom_action_22 = 2272;

        public static final int accessibility_custom_action_23 = 2273;

        public static final int accessibility_custom_action_24 = 2274;

        public static final int accessibility_custom_action_25 = 2275;

        public static final int accessibility_custom_action_26 = 2276;

        public static final int accessibility_custom_action_27 = 2277;

        public static final int accessibility_custom_action_28 = 2278;

        public static final int accessibility_custom_action_29 = 2279;

        public static final int accessibility_custom_action_3 = 2280;

        public static final int accessibility_custom_action_30 = 2281;

        public static final int accessibility_custom_action_31 = 2282;

        public static final int accessibility_custom_action_4 = 2283;

        public static final int accessibility_custom_action_5 = 2284;

        public static final int accessibility_custom_action_6 = 2285;

        public static final int accessibility_custom_action_7 = 2286;

        public static final int accessibility_custom_action_8 = 2287;

        public static final int accessibility_custom_action_9 = 2288;

        /**
         * action0 sorts before action_bar because '0' has a lower character code than '_'. That
         * puts it at 2289, ahead of the whole action_ group.
         */
        public static final int action0 = 2289;

        public static final int action_bar = 2290;

        public static final int action_bar_activity_content = 2291;

        public static final int action_bar_container = 2292;

        public static final int action_bar_root = 2293;

        public static final int action_bar_spinner = 2294;

        public static final int action_bar_subtitle = 2295;

        public static final int action_bar_title = 2296;

        public static final int action_container = 2297;

        public static final int action_context_bar = 2298;

        public static final int action_divider = 2299;

        public static final int action_image = 2300;

        public static final int action_menu_divider = 2301;

        public static final int action_menu_presenter = 2302;

        public static final int action_mode_bar = 2303;

        public static final int action_mode_bar_stub = 2304;

        public static final int action_mode_close_button = 2305;

        public static final int action_text = 2306;

        public static final int action_text_view = 2307;

        public static final int action_title_text_view = 2308;

        public static final int actions = 2309;

        public static final int activity_chooser_view_content = 2310;

        public static final int activity_content_fl = 2311;

        public static final int activity_menu_fl = 2312;

        public static final int activity_menu_ll = 2313;

        /**
         * Short names such as add, all, always, auto and async are ordinary entries in the same
         * sequence. Their values (2314, 2321, 2323, 2328, 2327) follow text order, where "async"
         * precedes "auto".
         */
        public static final int add = 2314;

        public static final int add_comment_et = 2315;

        public static final int add_comment_iv = 2316;

        public static final int add_view = 2317;

        public static final int adjust_height = 2318;

        public static final int adjust_width = 2319;

        public static final int alertTitle = 2320;

        public static final int all = 2321;

        public static final int all_history_text_view = 2322;

        public static final int always = 2323;

        public static final int ang_edit_text = 2324;

        public static final int app_bar_layout = 2325;

        public static final int apply_changes_iv = 2326;

        public static final int async = 2327;

        public static final int auto = 2328;

        public static final int auto_play_image_view = 2329;

        public static final int automatic = 2330;

        public static final int available_connections_tv = 2331;

        public static final int available_connections_v = 2332;

        public static final int back_btn = 2333;

        public static final int back_iv = 2334;

        public static final int background_view = 2335;

        public static final int backspace_key = 2336;

        public static final int barrier = 2337;

        /**
         * Same name as R2.layout.bat_edit_text (3205) but a separate constant with value 2338.
         * Code that looks up a view by id must use this one. Code that inflates the layout must
         * use the other.
         */
        public static final int bat_edit_text = 2338;

        public static final int beginning = 2339;

        public static final int bisraam_color_item = 2340;

        public static final int bisraam_color_text_view = 2341;

        public static final int bisraam_color_view = 2342;

        public static final int blocking = 2343;

        public static final int body_item_favourite_rl = 2344;

        public static final int bookmarks_image_view = 2345;

        public static final int bookmarks_text_view = 2346;

        /**
         * bottom (2347) and bottom_bar (2348) are adjacent because a name sorts right before any
         * longer name it begins. The same holds for other prefix pairs, such as cast (2386) and
         * cast_frame (2387).
         */
        public static final int bottom = 2347;

        public static final int bottom_bar = 2348;

        public static final int box_count = 2349;

        public static final int brightness_container = 2350;

        public static final int brightness_iv = 2351;

        public static final int brightness_slider = 2352;

        public static final int browser_actions_header_text = 2353;

        public static final int browser_actions_menu_item_icon = 2354;

        public static final int browser_actions_menu_item_text = 2355;

        public static final int browser_actions_menu_items = 2356;

        public static final int browser_actions_menu_view = 2357;

        public static final int btn_add_bookmark = 2358;

        public static final int btn_add_resource = 2359;

        public static final int btn_approve = 2360;

        public static final int btn_cancel = 2361;

        public static final int btn_decline = 2362;

        public static final int btn_first_tv = 2363;

        public static final int btn_header_arrow_iv = 2364;

        public static final int btn_help = 2365;

        public static final int btn_home_iv = 2366;

        public static final int btn_media_route = 2367;

        public static final int btn_minus_tv = 2368;

        public static final int btn_plus_iv = 2369;

        public static final int btn_plus_tv = 2370;

        public static final int btn_profile = 2371;

        public static final int btn_refresh_tv = 2372;

        public static final int btn_second_tv = 2373;

        public static final int btn_settings = 2374;

        public static final int btn_settings_more = 2375;

        public static final int btn_share_iv = 2376;

        public static final int btn_sort_iv = 2377;

        public static final int button = 2378;

        public static final int buttonPanel = 2379;

        public static final int button_add = 2380;

        public static final int buttons_layout = 2381;

        public static final int cancel_action = 2382;

        public static final int cancel_btn = 2383;

        public static final int cancel_button = 2384;

        public static final int card = 2385;

        public static final int cast = 2386;

        public static final int cast_frame = 2387;

        public static final int cast_notification_id = 2388;

        public static final int center = 2389;

        public static final int center_horizontal = 2390;

        public static final int center_vertical = 2391;

        public static final int chains = 2392;

        public static final int change_pass_title = 2393;

        public static final int change_password_btn = 2394;

        public static final int checkbox = 2395;

        public static final int checkbox_brightness = 2396;

        public static final int checked = 2397;

        public static final int chip = 2398;

        public static final int chip_group = 2399;

        public static final int chronometer = 2400;
    }
}
