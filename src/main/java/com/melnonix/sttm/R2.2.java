package com.melnonix.sttm;

/**
 * Holds int constants only. Every field is public static final with a literal value, so each is a
 * compile-time constant. The compiler copies the number into any class that reads it, not a
 * reference to this field. If a value here changes, every class that uses it must be recompiled,
 * or it keeps the old number.
 */
public final class R2 {

    /**
     * One int per style name. Being constant expressions, these can be used where Java requires a
     * constant, such as annotation arguments and switch case labels. Do not rely on the order of
     * declaration: the numbers only mostly follow the listing, and a few names are declared out of
     * numeric order.
     */
    public static final class style {
        /**
         * The block starts at 4088 and mostly counts up by one per name. Each value must stay
         * unique within this class. A duplicate would make two switch case labels equal, which
         * javac rejects as a compile error. It would also make two styles indistinguishable to any
         * code that compares these ints.
         */
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 4088;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 4089;
        public static final int MenuCheckBox = 4090;
        public static final int MenuFilterSpinner = 4091;
        public static final int MenuSelectedTextIcon = 4092;
        public static final int Platform_AppCompat = 4093;
        public static final int Platform_AppCompat_Light = 4094;
        public static final int Platform_MaterialComponents = 4095;
        public static final int Platform_MaterialComponents_Dialog = 4096;
        public static final int Platform_MaterialComponents_Light = 4097;
        public static final int Platform_MaterialComponents_Light_Dialog = 4098;
        public static final int Platform_ThemeOverlay_AppCompat = 4099;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 4100;
        public static final int Platform_ThemeOverlay_AppCompat_Light = 4101;
        public static final int Platform_V21_AppCompat = 4102;
        public static final int Platform_V21_AppCompat_Light = 4103;
        public static final int Platform_V25_AppCompat = 4104;
        public static final int Platform_V25_AppCompat_Light = 4105;
        public static final int Platform_Widget_AppCompat_Spinner = 4106;
        public static final int PopUpMenuItem = 4107;
        public static final int PopUpMenuItem_Container = 4108;
        public static final int PopUpMenuItem_Icon = 4109;
        public static final int PopUpMenuItem_Text = 4110;
        public static final int RoundBlueButtonStyle = 4111;
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 4112;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 4113;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 4114;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 4115;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 4116;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 4117;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 4118;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 4119;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 4120;
        /**
         * Declared before the Search_DropDown entries but numbered after them. This entry is 4126,
         * while Search_DropDown through Search_DropDown_Text take 4121 to 4125. Code that walks
         * these ids by adding one to a neighbour would land on a different style. Look each one up
         * by its name.
         */
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 4126;
        /**
         * Starts the run 4121 to 4125, which continues without gaps through Search_DropDown_Text.
         * The next name in the listing takes 4127, so the numbering skips only the value used
         * above.
         */
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 4121;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 4122;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 4123;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 4124;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 4125;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 4127;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 4128;
        /**
         * Application-specific names such as this one and STTMTextInputLayout sit in the same
         * sequence as the library-style names around them. Sorting, not grouping, decides where
         * they appear. Their values follow the same numbering and need the same uniqueness.
         */
        public static final int STTMTextEditText = 4129;
        public static final int STTMTextInputLayout = 4130;
        public static final int ShapeAppearance_MaterialComponents = 4131;
        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 4132;
        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 4133;
        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 4134;
        public static final int ShapeAppearance_MaterialComponents_Test = 4135;
        /**
         * ShapeAppearance_ names (4131 to 4135) come before ShapeAppearanceOverlay names (4136
         * onward). The values follow that listing order, so the earlier numeric order does not
         * match a plain character sort of the names.
         */
        public static final int ShapeAppearanceOverlay = 4136;
        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 4137;
        public static final int ShapeAppearanceOverlay_BottomRightCut = 4138;
        public static final int ShapeAppearanceOverlay_Cut = 4139;
        public static final int ShapeAppearanceOverlay_DifferentCornerSize = 4140;
        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 4141;
        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 4142;
        public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 4143;
        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 4144;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 4145;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 4146;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 4147;
        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 4148;
        public static final int ShapeAppearanceOverlay_TopLeftCut = 4149;
        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 4150;
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 4151;
        public static final int Test_Theme_MaterialComponents_MaterialCalendar = 4152;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar = 4153;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 4154;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 4155;
        public static final int TestStyleWithLineHeight = 4156;
        public static final int TestStyleWithLineHeightAppearance = 4157;
        public static final int TestStyleWithThemeLineHeightAttribute = 4158;
        public static final int TestStyleWithoutLineHeight = 4159;
        public static final int TestThemeWithLineHeight = 4160;
        public static final int TestThemeWithLineHeightDisabled = 4161;
        public static final int TextAppearance_AppCompat = 4162;
        public static final int TextAppearance_AppCompat_Body1 = 4163;
        public static final int TextAppearance_AppCompat_Body2 = 4164;
        public static final int TextAppearance_AppCompat_Button = 4165;
        public static final int TextAppearance_AppCompat_Caption = 4166;
        public static final int TextAppearance_AppCompat_Display1 = 4167;
        public static final int TextAppearance_AppCompat_Display2 = 4168;
        public static final int TextAppearance_AppCompat_Display3 = 4169;
        public static final int TextAppearance_AppCompat_Display4 = 4170;
        public static final int TextAppearance_AppCompat_Headline = 4171;
        public static final int TextAppearance_AppCompat_Inverse = 4172;
        public static final int TextAppearance_AppCompat_Large = 4173;
        public static final int TextAppearance_AppCompat_Large_Inverse = 4174;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 4175;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 4176;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 4177;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 4178;
        public static final int TextAppearance_AppCompat_Medium = 4179;
        public static final int TextAppearance_AppCompat_Medium_Inverse = 4180;
        public static final int TextAppearance_AppCompat_Menu = 4181;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 4182;
        public static final int TextAppearance_AppCompat_SearchResult_Title = 4183;
        public static final int TextAppearance_AppCompat_Small = 4184;
        public static final int TextAppearance_AppCompat_Small_Inverse = 4185;
        public static final int TextAppearance_AppCompat_Subhead = 4186;
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 4187;
        public static final int TextAppearance_AppCompat_Title = 4188;
        public static final int TextAppearance_AppCompat_Title_Inverse = 4189;
        public static final int TextAppearance_AppCompat_Tooltip = 4190;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 4191;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 4192;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 4193;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 4194;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 4195;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 4196;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 4197;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 4198;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 4199;
        public static final int TextAppearance_AppCompat_Widget_Button = 4200;
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 4201;
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 4202;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 4203;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 4204;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 4205;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 4206;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 4207;
        public static final int TextAppearance_AppCompat_Widget_Switch = 4208;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 4209;
        public static final int TextAppearance_Compat_Notification = 4210;
        public static final int TextAppearance_Compat_Notification_Info = 4211;
        public static final int TextAppearance_Compat_Notification_Info_Media = 4212;
        public static final int TextAppearance_Compat_Notification_Line2 = 4213;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 4214;
        public static final int TextAppearance_Compat_Notification_Media = 4215;
        public static final int TextAppearance_Compat_Notification_Time = 4216;
        public static final int TextAppearance_Compat_Notification_Time_Media = 4217;
        public static final int TextAppearance_Compat_Notification_Title = 4218;
        public static final int TextAppearance_Compat_Notification_Title_Media = 4219;
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 4220;
        public static final int TextAppearance_Design_Counter = 4221;
        public static final int TextAppearance_Design_Counter_Overflow = 4222;
        public static final int TextAppearance_Design_Error = 4223;
        public static final int TextAppearance_Design_HelperText = 4224;
        public static final int TextAppearance_Design_Hint = 4225;
        public static final int TextAppearance_Design_Snackbar_Message = 4226;
        public static final int TextAppearance_Design_Tab = 4227;
        public static final int TextAppearance_MaterialComponents_Badge = 4228;
        public static final int TextAppearance_MaterialComponents_Body1 = 4229;
        public static final int TextAppearance_MaterialComponents_Body2 = 4230;
        public static final int TextAppearance_MaterialComponents_Button = 4231;
        public static final int TextAppearance_MaterialComponents_Caption = 4232;
        public static final int TextAppearance_MaterialComponents_Chip = 4233;
        public static final int TextAppearance_MaterialComponents_Headline1 = 4234;
        public static final int TextAppearance_MaterialComponents_Headline2 = 4235;
        public static final int TextAppearance_MaterialComponents_Headline3 = 4236;
        public static final int TextAppearance_MaterialComponents_Headline4 = 4237;
        public static final int TextAppearance_MaterialComponents_Headline5 = 4238;
        public static final int TextAppearance_MaterialComponents_Headline6 = 4239;
        public static final int TextAppearance_MaterialComponents_Overline = 4240;
        public static final int TextAppearance_MaterialComponents_Subtitle1 = 4241;
        public static final int TextAppearance_MaterialComponents_Subtitle2 = 4242;
        public static final int TextAppearance_MediaRouter_Dynamic_Body = 4243;
        public static final int TextAppearance_MediaRouter_Dynamic_Body_Light = 4244;
        public static final int TextAppearance_MediaRouter_Dynamic_Header = 4245;
        public static final int TextAppearance_MediaRouter_Dynamic_Header_Light = 4246;
        public static final int TextAppearance_MediaRouter_Dynamic_Metadata_PrimaryText = 4247;
        public static final int TextAppearance_MediaRouter_Dynamic_Metadata_SecondaryText = 4248;
        public static final int TextAppearance_MediaRouter_PrimaryText = 4249;
        public static final int TextAppearance_MediaRouter_SecondaryText = 4250;
        public static final int TextAppearance_MediaRouter_Title = 4251;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 4252;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 4253;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 4254;
        public static final int TextLine = 4255;
        public static final int TextLine_Gurbani = 4256;
        public static final int TextSettingsTextView = 4257;
        public static final int Theme_AppCompat = 4258;
        public static final int Theme_AppCompat_CompactMenu = 4259;
        public static final int Theme_AppCompat_DayNight = 4260;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 4261;
        public static final int Theme_AppCompat_DayNight_Dialog = 4262;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 4263;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 4264;
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 4265;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 4266;
        public static final int Theme_AppCompat_Dialog = 4267;
        public static final int Theme_AppCompat_Dialog_Alert = 4268;
        public static final int Theme_AppCompat_Dialog_MinWidth = 4269;
        public static final int Theme_AppCompat_DialogWhenLarge = 4270;
        public static final int Theme_AppCompat_Light = 4271;
        public static final int Theme_AppCompat_Light_DarkActionBar = 4272;
        public static final int Theme_AppCompat_Light_Dialog = 4273;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 4274;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 4275;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 4276;
        public static final int Theme_AppCompat_Light_NoActionBar = 4277;
        public static final int Theme_AppCompat_NoActionBar = 4278;
        public static final int Theme_Design = 4279;
        public static final int Theme_Design_BottomSheetDialog = 4280;
        public static final int Theme_Design_Light = 4281;
        public static final int Theme_Design_Light_BottomSheetDialog = 4282;
        public static final int Theme_Design_Light_NoActionBar = 4283;
        public static final int Theme_Design_NoActionBar = 4284;
        public static final int Theme_MaterialComponents = 4285;
        public static final int Theme_MaterialComponents_BottomSheetDialog = 4286;
        public static final int Theme_MaterialComponents_Bridge = 4287;
        public static final int Theme_MaterialComponents_CompactMenu = 4288;
        public static final int Theme_MaterialComponents_DayNight = 4289;
        public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 4290;
        public static final int Theme_MaterialComponents_DayNight_Bridge = 4291;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 4292;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 4293;
        public static final int Theme_MaterialComponents_DayNight_Dialog = 4294;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 4295;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 4296;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 4297;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 4298;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 4299;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 4300;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 4301;
        public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 4302;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar = 4303;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 4304;
        public static final int Theme_MaterialComponents_Dialog = 4305;
        public static final int Theme_MaterialComponents_Dialog_Alert = 4306;
        public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 4307;
        public static final int Theme_MaterialComponents_Dialog_Bridge = 4308;
        public static final int Theme_MaterialComponents_Dialog_FixedSize = 4309;
        public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 4310;
        public static final int Theme_MaterialComponents_Dialog_MinWidth = 4311;
        /**
         * Numbering is not contiguous here. Dialog_MinWidth is 4311 and this entry is 4313, so
         * 4312 is unused in this class. Nothing here assigns 4312, and no constant in this class
         * should be derived by offset from Dialog_MinWidth.
         */
        public static final int Theme_MaterialComponents_DialogWhenLarge = 4313;
        /**
         * The sequence resumes at 4338 after 4313, so 4314 to 4337 are unused in this class. Any
         * range check over these ids, such as treating every value from 4088 to 4385 as a style,
         * would accept numbers that no field here names.
         */
        public static final int ThemeOverlay_AppCompat = 4338;
        public static final int ThemeOverlay_AppCompat_ActionBar = 4339;
        public static final int ThemeOverlay_AppCompat_Dark = 4340;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 4341;
        public static final int ThemeOverlay_AppCompat_DayNight = 4342;
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 4343;
        public static final int ThemeOverlay_AppCompat_Dialog = 4344;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 4345;
        public static final int ThemeOverlay_AppCompat_Light = 4346;
        public static final int ThemeOverlay_Design_TextInputEditText = 4347;
        public static final int ThemeOverlay_MaterialComponents = 4348;
        public static final int ThemeOverlay_MaterialComponents_ActionBar = 4349;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 4350;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 4351;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 4352;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 4353;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 4354;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 4355;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 4356;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 4357;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 4358;
        public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 4359;
        public static final int ThemeOverlay_MaterialComponents_Dark = 4360;
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 4361;
        public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 4362;
        public static final int ThemeOverlay_MaterialComponents_Dialog = 4363;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 4364;
        public static final int ThemeOverlay_MaterialComponents_Light = 4365;
        public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog = 4366;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 4367;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 4368;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 4369;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 4370;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 4371;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 4372;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 4373;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 4374;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 4375;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 4376;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 4377;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 4378;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 4379;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 4380;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 4381;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 4382;
        public static final int ThemeOverlay_MediaRouter_Dark = 4383;
        public static final int ThemeOverlay_MediaRouter_Light = 4384;
        /**
         * The last and highest value in this class. The full span is 4088 to 4385, which is 298
         * numbers. Not every number in that span is assigned, because of the skips noted above.
         */
        public static final int ThemeSwitch = 4385;
    }
}
