package com.melnonix.sttm;

/**
 * Holds only compile-time int constants grouped by nested class. Each field is static final and
 * set from a literal, so the compiler copies its value into every class that reads it. Editing a
 * number here changes nothing in already compiled callers until they are rebuilt too. The same
 * property lets these fields serve as switch case labels and annotation arguments.
 */
public final class R2 {

    /**
     * 358 constants with no gaps, 822 through 1179 inclusive (1179 - 822 + 1 = 358). Every value
     * is distinct, so any two of them can share one switch without a duplicate case label. Adding
     * a name between two neighbours would mean renumbering everything after it to keep the run
     * gap-free and ascending.
     */
    public static final class color {
        /**
         * Values rise by exactly one per field in the order the names sort by character code.
         * Uppercase letters sort before the underscore and the underscore before lowercase
         * letters. For example, lightGrey (990) comes before lightGrey_tra50 (991), which comes
         * before light_steel_blue (992), because 'G' sorts before '_'.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 822;
        public static final int abc_background_cache_hint_selector_material_light = 823;
        public static final int abc_btn_colored_borderless_text_material = 824;
        public static final int abc_btn_colored_text_material = 825;
        public static final int abc_color_highlight_material = 826;
        public static final int abc_hint_foreground_material_dark = 827;
        public static final int abc_hint_foreground_material_light = 828;
        public static final int abc_input_method_navigation_guard = 829;
        public static final int abc_primary_text_disable_only_material_dark = 830;
        public static final int abc_primary_text_disable_only_material_light = 831;
        public static final int abc_primary_text_material_dark = 832;
        public static final int abc_primary_text_material_light = 833;
        public static final int abc_search_url_text = 834;
        public static final int abc_search_url_text_normal = 835;
        public static final int abc_search_url_text_pressed = 836;
        public static final int abc_search_url_text_selected = 837;
        public static final int abc_secondary_text_material_dark = 838;
        public static final int abc_secondary_text_material_light = 839;
        public static final int abc_tint_btn_checkable = 840;
        public static final int abc_tint_default = 841;
        public static final int abc_tint_edittext = 842;
        public static final int abc_tint_seek_thumb = 843;
        public static final int abc_tint_spinner = 844;
        public static final int abc_tint_switch_track = 845;
        public static final int accent_material_dark = 846;
        public static final int accent_material_light = 847;
        public static final int androidx_core_ripple_material_light = 848;
        public static final int androidx_core_secondary_text_default_material_light = 849;
        public static final int apricot = 850;
        public static final int apricot_alt = 851;
        public static final int background_floating_material_dark = 852;
        public static final int background_floating_material_light = 853;
        public static final int background_material_dark = 854;
        public static final int background_material_light = 855;
        public static final int beige = 856;
        public static final int black = 857;
        public static final int blizzardblue = 858;
        public static final int blizzardblue_alt = 859;
        public static final int bookmark_background = 860;
        public static final int bright_foreground_disabled_material_dark = 861;
        public static final int bright_foreground_disabled_material_light = 862;
        public static final int bright_foreground_inverse_material_dark = 863;
        public static final int bright_foreground_inverse_material_light = 864;
        public static final int bright_foreground_material_dark = 865;
        public static final int bright_foreground_material_light = 866;
        public static final int browser_actions_bg_grey = 867;
        public static final int browser_actions_divider_color = 868;
        public static final int browser_actions_text_color = 869;
        public static final int browser_actions_title_color = 870;
        public static final int btn_disabled = 871;
        public static final int btn_disabled_tra = 872;
        public static final int button_material_dark = 873;
        public static final int button_material_light = 874;
        public static final int cafe_noir = 875;
        public static final int cardview_dark_background = 876;
        public static final int cardview_light_background = 877;
        public static final int cardview_shadow_end_color = 878;
        public static final int cardview_shadow_start_color = 879;
        public static final int checkbox_themeable_attribute_color = 880;
        /**
         * Mixed-case names sit in the same single sequence as the lowercase ones; they do not form
         * a block of their own. colorAccent (881) follows checkbox_themeable_attribute_color (880)
         * because "co" sorts after "ch". com_facebook_blue (900) follows colorWhite_tra50 (899)
         * because 'l' sorts before 'm'.
         */
        public static final int colorAccent = 881;
        public static final int colorBlack = 882;
        public static final int colorBlack_tra50 = 883;
        public static final int colorBlue = 884;
        public static final int colorBlueLight = 885;
        public static final int colorBlueLightBackground = 886;
        public static final int colorButtonDisabled = 887;
        public static final int colorButtonEnabled = 888;
        public static final int colorDivider = 889;
        public static final int colorFacebook = 890;
        public static final int colorGoogle = 891;
        public static final int colorGrey = 892;
        public static final int colorOrange = 893;
        public static final int colorPrimary = 894;
        public static final int colorPrimaryDark = 895;
        public static final int colorTexts = 896;
        public static final int colorTransparent = 897;
        public static final int colorWhite = 898;
        public static final int colorWhite_tra50 = 899;
        public static final int com_facebook_blue = 900;
        public static final int com_facebook_button_background_color = 901;
        public static final int com_facebook_button_background_color_disabled = 902;
        public static final int com_facebook_button_background_color_pressed = 903;
        public static final int com_facebook_button_text_color = 904;
        public static final int com_facebook_device_auth_text = 905;
        public static final int com_facebook_likeboxcountview_border_color = 906;
        public static final int com_facebook_likeboxcountview_text_color = 907;
        public static final int com_facebook_likeview_text_color = 908;
        public static final int com_facebook_primary_button_disabled_text_color = 909;
        public static final int com_facebook_primary_button_pressed_text_color = 910;
        public static final int com_facebook_primary_button_text_color = 911;
        public static final int com_smart_login_code = 912;
        public static final int common_google_signin_btn_text_dark = 913;
        public static final int common_google_signin_btn_text_dark_default = 914;
        public static final int common_google_signin_btn_text_dark_disabled = 915;
        public static final int common_google_signin_btn_text_dark_focused = 916;
        public static final int common_google_signin_btn_text_dark_pressed = 917;
        public static final int common_google_signin_btn_text_light = 918;
        public static final int common_google_signin_btn_text_light_default = 919;
        public static final int common_google_signin_btn_text_light_disabled = 920;
        public static final int common_google_signin_btn_text_light_focused = 921;
        public static final int common_google_signin_btn_text_light_pressed = 922;
        public static final int common_google_signin_btn_tint = 923;
        public static final int current_ang_tint = 924;
        public static final int current_ang_title_tint = 925;
        public static final int daily_average_tint = 926;
        public static final int dark_cyan = 927;
        public static final int davyGrey = 928;
        public static final int design_bottom_navigation_shadow_color = 929;
        public static final int design_box_stroke_color = 930;
        public static final int design_dark_default_color_background = 931;
        public static final int design_dark_default_color_error = 932;
        public static final int design_dark_default_color_on_background = 933;
        public static final int design_dark_default_color_on_error = 934;
        public static final int design_dark_default_color_on_primary = 935;
        public static final int design_dark_default_color_on_secondary = 936;
        public static final int design_dark_default_color_on_surface = 937;
        public static final int design_dark_default_color_primary = 938;
        public static final int design_dark_default_color_primary_dark = 939;
        public static final int design_dark_default_color_primary_variant = 940;
        public static final int design_dark_default_color_secondary = 941;
        public static final int design_dark_default_color_secondary_variant = 942;
        public static final int design_dark_default_color_surface = 943;
        public static final int design_default_color_background = 944;
        public static final int design_default_color_error = 945;
        public static final int design_default_color_on_background = 946;
        public static final int design_default_color_on_error = 947;
        public static final int design_default_color_on_primary = 948;
        public static final int design_default_color_on_secondary = 949;
        public static final int design_default_color_on_surface = 950;
        public static final int design_default_color_primary = 951;
        public static final int design_default_color_primary_dark = 952;
        public static final int design_default_color_primary_variant = 953;
        public static final int design_default_color_secondary = 954;
        public static final int design_default_color_secondary_variant = 955;
        public static final int design_default_color_surface = 956;
        public static final int design_error = 957;
        public static final int design_fab_shadow_end_color = 958;
        public static final int design_fab_shadow_mid_color = 959;
        public static final int design_fab_shadow_start_color = 960;
        public static final int design_fab_stroke_end_inner_color = 961;
        public static final int design_fab_stroke_end_outer_color = 962;
        public static final int design_fab_stroke_top_inner_color = 963;
        public static final int design_fab_stroke_top_outer_color = 964;
        public static final int design_icon_tint = 965;
        public static final int design_snackbar_background_color = 966;
        public static final int dim_foreground_disabled_material_dark = 967;
        public static final int dim_foreground_disabled_material_light = 968;
        public static final int dim_foreground_material_dark = 969;
        public static final int dim_foreground_material_light = 970;
        public static final int error_color_material_dark = 971;
        public static final int error_color_material_light = 972;
        public static final int expected_completion_tint = 973;
        public static final int foreground_material_dark = 974;
        public static final int foreground_material_light = 975;
        public static final int gray_background = 976;
        public static final int gray_icon_tint = 977;
        public static final int gray_text = 978;
        public static final int gray_text_tint = 979;
        public static final int highlighted_text_material_dark = 980;
        public static final int highlighted_text_material_light = 981;
        public static final int key_dark = 982;
        public static final int key_disabled_tint = 983;
        public static final int key_light = 984;
        public static final int key_pressed = 985;
        public static final int key_text = 986;
        public static final int key_tint = 987;
        public static final int keyboard_key_tint = 988;
        public static final int learn_more_background = 989;
        public static final int lightGrey = 990;
        public static final int lightGrey_tra50 = 991;
        public static final int light_steel_blue = 992;
        public static final int light_theme_bookmark_page_light = 993;
        public static final int light_theme_bookmark_page_night = 994;
        public static final int light_theme_bookmark_page_sepia = 995;
        public static final int light_theme_text_back = 996;
        public static final int light_theme_text_back_lighter = 997;
        public static final int light_theme_text_color = 998;
        public static final int material_blue_grey_800 = 999;
        public static final int material_blue_grey_900 = 1000;
        public static final int material_blue_grey_950 = 1001;
        public static final int material_deep_teal_200 = 1002;
        public static final int material_deep_teal_500 = 1003;
        public static final int material_grey_100 = 1004;
        public static final int material_grey_300 = 1005;
        public static final int material_grey_50 = 1006;
        public static final int material_grey_600 = 1007;
        public static final int material_grey_800 = 1008;
        public static final int material_grey_850 = 1009;
        public static final int material_grey_900 = 1010;
        public static final int material_on_background_disabled = 1011;
        public static final int material_on_background_emphasis_high_type = 1012;
        public static final int material_on_background_emphasis_medium = 1013;
        public static final int material_on_primary_disabled = 1014;
        public static final int material_on_primary_emphasis_high_type = 1015;
        public static final int material_on_primary_emphasis_medium = 1016;
        public static final int material_on_surface_disabled = 1017;
        public static final int material_on_surface_emphasis_high_type = 1018;
        public static final int material_on_surface_emphasis_medium = 1019;
        /**
         * The six menu colours are contiguous, so menu_color_k equals 1020 + k for k from 0 to 5.
         * For example, menu_color_3 is 1023. Arithmetic of that kind holds only while nothing is
         * inserted between these names and no name in the run is dropped.
         */
        public static final int menu_color_0 = 1020;
        public static final int menu_color_1 = 1021;
        public static final int menu_color_2 = 1022;
        public static final int menu_color_3 = 1023;
        public static final int menu_color_4 = 1024;
        public static final int menu_color_5 = 1025;
        public static final int mr_cast_meta_black_scrim = 1026;
        public static final int mr_cast_meta_default_background = 1027;
        public static final int mr_cast_meta_default_text_color = 1028;
        public static final int mr_cast_progressbar_background_dark = 1029;
        public static final int mr_cast_progressbar_background_light = 1030;
        public static final int mr_cast_progressbar_progress_and_thumb_dark = 1031;
        public static final int mr_cast_progressbar_progress_and_thumb_light = 1032;
        public static final int mr_cast_route_divider_dark = 1033;
        public static final int mr_cast_route_divider_light = 1034;
        public static final int mr_dynamic_dialog_background_dark = 1035;
        public static final int mr_dynamic_dialog_background_light = 1036;
        public static final int mr_dynamic_dialog_header_text_color_dark = 1037;
        public static final int mr_dynamic_dialog_header_text_color_light = 1038;
        public static final int mr_dynamic_dialog_icon_dark = 1039;
        public static final int mr_dynamic_dialog_icon_light = 1040;
        public static final int mr_dynamic_dialog_route_text_color_dark = 1041;
        public static final int mr_dynamic_dialog_route_text_color_light = 1042;
        public static final int mtrl_bottom_nav_colored_item_tint = 1043;
        public static final int mtrl_bottom_nav_colored_ripple_color = 1044;
        public static final int mtrl_bottom_nav_item_tint = 1045;
        public static final int mtrl_bottom_nav_ripple_color = 1046;
        public static final int mtrl_btn_bg_color_selector = 1047;
        public static final int mtrl_btn_ripple_color = 1048;
        public static final int mtrl_btn_stroke_color_selector = 1049;
        public static final int mtrl_btn_text_btn_bg_color_selector = 1050;
        public static final int mtrl_btn_text_btn_ripple_color = 1051;
        public static final int mtrl_btn_text_color_disabled = 1052;
        public static final int mtrl_btn_text_color_selector = 1053;
        public static final int mtrl_btn_transparent_bg_color = 1054;
        public static final int mtrl_calendar_item_stroke_color = 1055;
        public static final int mtrl_calendar_selected_range = 1056;
        public static final int mtrl_card_view_foreground = 1057;
        public static final int mtrl_card_view_ripple = 1058;
        public static final int mtrl_chip_background_color = 1059;
        public static final int mtrl_chip_close_icon_tint = 1060;
        public static final int mtrl_chip_ripple_color = 1061;
        public static final int mtrl_chip_surface_color = 1062;
        public static final int mtrl_chip_text_color = 1063;
        public static final int mtrl_choice_chip_background_color = 1064;
        public static final int mtrl_choice_chip_ripple_color = 1065;
        public static final int mtrl_choice_chip_text_color = 1066;
        public static final int mtrl_error = 1067;
        public static final int mtrl_extended_fab_bg_color_selector = 1068;
        public static final int mtrl_extended_fab_ripple_color = 1069;
        public static final int mtrl_extended_fab_text_color_selector = 1070;
        public static final int mtrl_fab_ripple_color = 1071;
        public static final int mtrl_filled_background_color = 1072;
        public static final int mtrl_filled_icon_tint = 1073;
        public static final int mtrl_filled_stroke_color = 1074;
        public static final int mtrl_indicator_text_color = 1075;
        public static final int mtrl_navigation_item_background_color = 1076;
        public static final int mtrl_navigation_item_icon_tint = 1077;
        public static final int mtrl_navigation_item_text_color = 1078;
        public static final int mtrl_on_primary_text_btn_text_color_selector = 1079;
        public static final int mtrl_outlined_icon_tint = 1080;
        public static final int mtrl_outlined_stroke_color = 1081;
        public static final int mtrl_popupmenu_overlay_color = 1082;
        public static final int mtrl_scrim_color = 1083;
        public static final int mtrl_tabs_colored_ripple_color = 1084;
        public static final int mtrl_tabs_icon_color_selector = 1085;
        public static final int mtrl_tabs_icon_color_selector_colored = 1086;
        public static final int mtrl_tabs_legacy_text_color_selector = 1087;
        public static final int mtrl_tabs_ripple_color = 1088;
        public static final int mtrl_text_btn_text_color_selector = 1089;
        public static final int mtrl_textinput_default_box_stroke_color = 1090;
        public static final int mtrl_textinput_disabled_color = 1091;
        public static final int mtrl_textinput_filled_box_default_background_color = 1092;
        public static final int mtrl_textinput_focused_box_stroke_color = 1093;
        public static final int mtrl_textinput_hovered_box_stroke_color = 1094;
        public static final int munsell = 1095;
        public static final int night_text_theme_gurbani_bisram = 1096;
        public static final int night_text_theme_gurbani_bisram_soft = 1097;
        public static final int night_text_theme_highlight = 1098;
        public static final int night_text_theme_punjabi_ft = 1099;
        public static final int night_text_theme_punjabi_ms = 1100;
        public static final int night_text_theme_punjabi_ta = 1101;
        public static final int night_theme_text_back = 1102;
        public static final int night_theme_text_back_lighter = 1103;
        public static final int night_theme_text_color = 1104;
        public static final int notification_action_color_filter = 1105;
        public static final int notification_icon_bg_color = 1106;
        public static final int notification_material_background_media_default_color = 1107;
        public static final int onyx = 1108;
        public static final int orange = 1109;
        public static final int payne_grey = 1110;
        public static final int peach = 1111;
        public static final int peach_alt = 1112;
        public static final int percentage_complete_tint = 1113;
        public static final int popup_bg = 1114;
        public static final int popup_dark = 1115;
        public static final int powderblue = 1116;
        public static final int powderblue_alt = 1117;
        public static final int primary_dark_material_dark = 1118;
        public static final int primary_dark_material_light = 1119;
        public static final int primary_material_dark = 1120;
        public static final int primary_material_light = 1121;
        public static final int primary_text_default_material_dark = 1122;
        public static final int primary_text_default_material_light = 1123;
        public static final int primary_text_disabled_material_dark = 1124;
        public static final int primary_text_disabled_material_light = 1125;
        public static final int resource_item_background = 1126;
        public static final int ripple_material_dark = 1127;
        public static final int ripple_material_light = 1128;

        /**
         * The blank line above does not break the numbering: ripple_material_light is 1128 and
         * this is 1129. The seven entries here follow sb_theme_k = 1129 + k for k from 0 to 6, so
         * sb_theme_6 is 1135. The same caveat as for the menu colours applies: any insertion
         * inside the run breaks the formula.
         */
        public static final int sb_theme_0 = 1129;
        public static final int sb_theme_1 = 1130;
        public static final int sb_theme_2 = 1131;
        public static final int sb_theme_3 = 1132;
        public static final int sb_theme_4 = 1133;
        public static final int sb_theme_5 = 1134;
        public static final int sb_theme_6 = 1135;
        public static final int secondary_text_default_material_dark = 1136;
        public static final int secondary_text_default_material_light = 1137;
        public static final int secondary_text_disabled_material_dark = 1138;
        public static final int secondary_text_disabled_material_light = 1139;
        public static final int seek_bar_background = 1140;
        public static final int seek_bar_progress = 1141;
        public static final int seek_bar_secondary_progress = 1142;
        public static final int sepia_text_theme_gurbani_bisram = 1143;
        public static final int sepia_text_theme_gurbani_bisram_soft = 1144;
        public static final int sepia_text_theme_highlight = 1145;
        public static final int sepia_text_theme_punjabi_ft = 1146;
        public static final int sepia_text_theme_punjabi_ms = 1147;
        public static final int sepia_text_theme_punjabi_ta = 1148;
        public static final int sepia_theme_text_back = 1149;
        public static final int sepia_theme_text_back_lighter = 1150;
        public static final int sepia_theme_text_color = 1151;
        public static final int side_menu_background = 1152;
        public static final int side_menu_switch_active = 1153;
        public static final int side_menu_switch_active_thumb = 1154;
        public static final int side_menu_switch_inactive_thumb = 1155;
        public static final int spiro_disco = 1156;
        public static final int start_ang_tint = 1157;
        public static final int start_date_tint = 1158;
        public static final int statistic_action_tint = 1159;
        public static final int switch_thumb_disabled_material_dark = 1160;
        public static final int switch_thumb_disabled_material_light = 1161;
        public static final int switch_thumb_material_dark = 1162;
        public static final int switch_thumb_material_light = 1163;
        public static final int switch_thumb_normal_material_dark = 1164;
        public static final int switch_thumb_normal_material_light = 1165;
        public static final int test_mtrl_calendar_day = 1166;
        public static final int test_mtrl_calendar_day_selected = 1167;
        public static final int thistle = 1168;
        public static final int thistle_alt = 1169;
        public static final int tooltip_background_dark = 1170;
        public static final int tooltip_background_light = 1171;
        public static final int transp_bg = 1172;
        public static final int white = 1173;
        public static final int white_text_theme_gurbani_bisram = 1174;
        public static final int white_text_theme_gurbani_bisram_soft = 1175;
        public static final int white_text_theme_highlight = 1176;
        public static final int white_text_theme_punjabi_ft = 1177;
        public static final int white_text_theme_punjabi_ms = 1178;
        /**
         * 1179 is the highest color value. The lowest dimen value is 1556, so the two ranges never
         * overlap. Within what is shown, a number therefore belongs to only one nested class.
         * Growing color past 1555 would end that separation.
         */
        public static final int white_text_theme_punjabi_ta = 1179;
    }

    /**
     * 64 constants with no gaps, 1556 through 1619 inclusive (1619 - 1556 + 1 = 64). They follow
     * the same one-step, name-ordered numbering as color. Values are distinct within the class and
     * also distinct from every color value.
     */
    public static final class dimen {
        /**
         * Numbering here starts at 1556, not one past the last color value (1179). Code should not
         * assume the nested classes' ranges are adjacent. The only rule the shown values keep is
         * that ranges do not overlap.
         */
        public static final int notification_main_column_padding_top = 1556;
        public static final int notification_media_narrow_margin = 1557;
        public static final int notification_right_icon_size = 1558;
        public static final int notification_right_side_padding_top = 1559;
        public static final int notification_small_icon_background_padding = 1560;
        public static final int notification_small_icon_size_as_large = 1561;
        public static final int notification_subtext_size = 1562;
        public static final int notification_top_pad = 1563;
        public static final int notification_top_pad_large_text = 1564;
        public static final int one_dp = 1565;
        /**
         * The padding names follow character-code order, not numeric reading order. padding (1566)
         * comes first, then padding_2x (1567), because '2' sorts before 'x'. padding_x0_125 (1568)
         * precedes padding_x0_25 (1569) because '1' sorts before '2'. padding_x1_5 (1572) precedes
         * padding_x2 (1573) for the same reason.
         */
        public static final int padding = 1566;
        public static final int padding_2x = 1567;
        public static final int padding_x0_125 = 1568;
        public static final int padding_x0_25 = 1569;
        public static final int padding_x0_5 = 1570;
        public static final int padding_x0_75 = 1571;
        public static final int padding_x1_5 = 1572;
        public static final int padding_x2 = 1573;
        public static final int padding_x3 = 1574;
        public static final int page_number_decoration_half_height = 1575;
        public static final int page_number_decoration_height = 1576;
        public static final int popup_height_big = 1577;
        public static final int popup_height_small = 1578;
        public static final int popup_height_very_big = 1579;
        public static final int popup_item_width_small = 1580;
        public static final int popup_width = 1581;
        public static final int radius_2 = 1582;
        public static final int recycler_view_margin_top = 1583;
        public static final int recycler_view_width = 1584;
        public static final int resource_preview_ic_size = 1585;
        public static final int search_input_button_corners = 1586;
        public static final int search_input_button_margin = 1587;
        public static final int search_input_button_size = 1588;
        public static final int search_input_button_size_with_margin = 1589;
        public static final int search_input_corners = 1590;
        public static final int search_input_height = 1591;
        public static final int secondary_seek_bar_thickness = 1592;
        public static final int seek_bar_thickness = 1593;
        public static final int seek_bar_thumb_size = 1594;
        public static final int shabad_color_popup_height = 1595;
        public static final int small_card_width = 1596;
        public static final int source_icon_size = 1597;
        public static final int stroke_1 = 1598;
        public static final int stroke_2 = 1599;
        /**
         * test_mtrl_calendar_day_cornerSize (1600) sits before the text_size entries because "tes"
         * sorts before "tex". Its uppercase 'S' does not move it out of that place.
         */
        public static final int test_mtrl_calendar_day_cornerSize = 1600;
        /**
         * The text_size run is ordered by its suffix text, not by any size it names.
         * text_size_label_large (1604) precedes text_size_large (1605) because "lab" sorts before
         * "lar". text_size_x_large (1611) ends the run.
         */
        public static final int text_size = 1601;
        public static final int text_size_big = 1602;
        public static final int text_size_big2 = 1603;
        public static final int text_size_label_large = 1604;
        public static final int text_size_large = 1605;
        public static final int text_size_normal = 1606;
        public static final int text_size_small = 1607;
        public static final int text_size_tiny = 1608;
        public static final int text_size_very_big = 1609;
        public static final int text_size_very_small = 1610;
        public static final int text_size_x_large = 1611;
        public static final int tooltip_corner_radius = 1612;
        public static final int tooltip_horizontal_padding = 1613;
        public static final int tooltip_margin = 1614;
        public static final int tooltip_precise_anchor_extra_offset = 1615;
        public static final int tooltip_precise_anchor_threshold = 1616;
        public static final int tooltip_vertical_padding = 1617;
        public static final int tooltip_y_offset_non_touch = 1618;
        /**
         * 1619 is the last dimen value, so this class spans 1556 to 1619. Any new dimen name that
         * sorts after this one would take 1620, provided no other nested class already uses that
         * number.
         */
        public static final int tooltip_y_offset_touch = 1619;
    }
}
