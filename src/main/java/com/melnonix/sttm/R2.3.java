package com.melnonix.sttm;

/**
 * Holds only static final ints with literal initializers, so each one is a compile-time constant
 * that Java accepts where a constant expression is required, such as annotation arguments and
 * switch labels. Callers get these numbers inlined when they are compiled, so a changed value
 * reaches them only after they are recompiled as well.
 */
public final class R2 {

    // =========================================================================
    // style
    // =========================================================================
    public static final class style {
        /**
         * Every value in this class is distinct. Two constants sharing a number would make a
         * switch over them fail to compile with duplicate case labels, so keep values unique when
         * adding an entry.
         */
        public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 4312;
        public static final int Theme_MaterialComponents_Light = 4314;
        public static final int Theme_MaterialComponents_Light_BarSize = 4315;
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 4316;
        public static final int Theme_MaterialComponents_Light_Bridge = 4317;
        public static final int Theme_MaterialComponents_Light_DarkActionBar = 4318;
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 4319;
        public static final int Theme_MaterialComponents_Light_Dialog = 4320;
        /**
         * Declaration order and numeric order differ here. The numbers run as though an underscore
         * sorted before any letter: the Light_Dialog_ names take 4320 to 4327, and DialogWhenLarge
         * follows at 4328 even though it is declared above them. Don't infer a value from a
         * neighbouring line.
         */
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 4328;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 4321;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 4322;
        public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 4323;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 4324;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 4325;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 4326;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 4327;
        public static final int Theme_MaterialComponents_Light_LargeTouch = 4329;
        public static final int Theme_MaterialComponents_Light_NoActionBar = 4330;
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 4331;
        public static final int Theme_MaterialComponents_NoActionBar = 4332;
        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 4333;
        public static final int Theme_MediaRouter = 4334;
        public static final int Theme_MediaRouter_Light = 4335;
        public static final int Theme_MediaRouter_Light_DarkControlPanel = 4336;
        public static final int Theme_MediaRouter_LightControlPanel = 4337;
        /**
         * ToolbarImage is 4386 while the entry before it is 4337. No constant in this class uses
         * 4338 to 4385, and 4313 is skipped near the top. Code should not walk a numeric range
         * expecting every step to match a constant here.
         */
        public static final int ToolbarImage = 4386;
        public static final int Widget_AppCompat_ActionBar = 4387;
        public static final int Widget_AppCompat_ActionBar_Solid = 4388;
        public static final int Widget_AppCompat_ActionBar_TabBar = 4389;
        public static final int Widget_AppCompat_ActionBar_TabText = 4390;
        public static final int Widget_AppCompat_ActionBar_TabView = 4391;
        public static final int Widget_AppCompat_ActionButton = 4392;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 4393;
        public static final int Widget_AppCompat_ActionButton_Overflow = 4394;
        public static final int Widget_AppCompat_ActionMode = 4395;
        public static final int Widget_AppCompat_ActivityChooserView = 4396;
        public static final int Widget_AppCompat_AutoCompleteTextView = 4397;
        public static final int Widget_AppCompat_Button = 4398;
        /**
         * This is the same underscore-first numbering. ButtonBar is declared before
         * Button_Borderless but gets 4404, after Button_Small at 4403, and ButtonBar_AlertDialog
         * continues at 4405.
         */
        public static final int Widget_AppCompat_ButtonBar = 4404;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 4405;
        public static final int Widget_AppCompat_Button_Borderless = 4399;
        public static final int Widget_AppCompat_Button_Borderless_Colored = 4400;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 4401;
        public static final int Widget_AppCompat_Button_Colored = 4402;
        public static final int Widget_AppCompat_Button_Small = 4403;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 4406;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 4407;
        public static final int Widget_AppCompat_CompoundButton_Switch = 4408;
        public static final int Widget_AppCompat_DrawerArrowToggle = 4409;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 4410;
        public static final int Widget_AppCompat_EditText = 4411;
        public static final int Widget_AppCompat_ImageButton = 4412;
        public static final int Widget_AppCompat_Light_ActionBar = 4413;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 4414;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 4415;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 4416;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 4417;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 4418;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 4419;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 4420;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 4421;
        public static final int Widget_AppCompat_Light_ActionButton = 4422;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 4423;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 4424;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 4425;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 4426;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 4427;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 4428;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 4429;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 4430;
        public static final int Widget_AppCompat_Light_PopupMenu = 4431;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 4432;
        public static final int Widget_AppCompat_Light_SearchView = 4433;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 4434;
        public static final int Widget_AppCompat_ListMenuView = 4435;
        public static final int Widget_AppCompat_ListPopupWindow = 4436;
        public static final int Widget_AppCompat_ListView = 4437;
        public static final int Widget_AppCompat_ListView_DropDown = 4438;
        public static final int Widget_AppCompat_ListView_Menu = 4439;
        public static final int Widget_AppCompat_PopupMenu = 4440;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 4441;
        public static final int Widget_AppCompat_PopupWindow = 4442;
        public static final int Widget_AppCompat_ProgressBar = 4443;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 4444;
        public static final int Widget_AppCompat_RatingBar = 4445;
        public static final int Widget_AppCompat_RatingBar_Indicator = 4446;
        public static final int Widget_AppCompat_RatingBar_Small = 4447;
        public static final int Widget_AppCompat_SearchView = 4448;
        public static final int Widget_AppCompat_SearchView_ActionBar = 4449;
        public static final int Widget_AppCompat_SeekBar = 4450;
        public static final int Widget_AppCompat_SeekBar_Discrete = 4451;
        public static final int Widget_AppCompat_Spinner = 4452;
        public static final int Widget_AppCompat_Spinner_DropDown = 4453;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 4454;
        public static final int Widget_AppCompat_Spinner_Underlined = 4455;
        public static final int Widget_AppCompat_TextView = 4456;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 4457;
        public static final int Widget_AppCompat_Toolbar = 4458;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 4459;
        public static final int Widget_Compat_NotificationActionContainer = 4460;
        public static final int Widget_Compat_NotificationActionText = 4461;
        public static final int Widget_Design_AppBarLayout = 4462;
        public static final int Widget_Design_BottomNavigationView = 4463;
        public static final int Widget_Design_BottomSheet_Modal = 4464;
        public static final int Widget_Design_CollapsingToolbar = 4465;
        public static final int Widget_Design_FloatingActionButton = 4466;
        public static final int Widget_Design_NavigationView = 4467;
        public static final int Widget_Design_ScrimInsetsFrameLayout = 4468;
        public static final int Widget_Design_Snackbar = 4469;
        public static final int Widget_Design_TabLayout = 4470;
        public static final int Widget_Design_TextInputLayout = 4471;
        public static final int Widget_MaterialComponents_ActionBar_Primary = 4472;
        public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 4473;
        public static final int Widget_MaterialComponents_ActionBar_Solid = 4474;
        public static final int Widget_MaterialComponents_ActionBar_Surface = 4475;
        public static final int Widget_MaterialComponents_AppBarLayout_Primary = 4476;
        public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 4477;
        public static final int Widget_MaterialComponents_AppBarLayout_Surface = 4478;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 4479;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 4480;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 4481;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 4482;
        public static final int Widget_MaterialComponents_Badge = 4483;
        public static final int Widget_MaterialComponents_BottomAppBar = 4484;
        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 4485;
        public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 4486;
        public static final int Widget_MaterialComponents_BottomNavigationView = 4487;
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 4488;
        public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 4489;
        public static final int Widget_MaterialComponents_BottomSheet = 4490;
        public static final int Widget_MaterialComponents_BottomSheet_Modal = 4491;
        public static final int Widget_MaterialComponents_Button = 4492;
        public static final int Widget_MaterialComponents_Button_Icon = 4493;
        public static final int Widget_MaterialComponents_Button_OutlinedButton = 4494;
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 4495;
        public static final int Widget_MaterialComponents_Button_TextButton = 4496;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 4497;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 4498;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 4499;
        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 4500;
        public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 4501;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 4502;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 4503;
        public static final int Widget_MaterialComponents_CardView = 4504;
        public static final int Widget_MaterialComponents_CheckedTextView = 4505;
        public static final int Widget_MaterialComponents_Chip_Action = 4506;
        public static final int Widget_MaterialComponents_Chip_Choice = 4507;
        public static final int Widget_MaterialComponents_Chip_Entry = 4508;
        public static final int Widget_MaterialComponents_Chip_Filter = 4509;
        /**
         * ChipGroup is 4510, one past Chip_Filter at 4509, following the same numbering in which
         * Chip_ names come first.
         */
        public static final int Widget_MaterialComponents_ChipGroup = 4510;
        public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 4511;
        public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 4512;
        public static final int Widget_MaterialComponents_CompoundButton_Switch = 4513;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 4514;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 4515;
        public static final int Widget_MaterialComponents_FloatingActionButton = 4516;
        public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 4517;
        public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 4518;
        public static final int Widget_MaterialComponents_MaterialCalendar = 4519;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day = 4520;
        /**
         * DayTextView is 4524, above Day_Invalid, Day_Selected and Day_Today at 4521 to 4523,
         * because the names with an underscore after Day are numbered first.
         */
        public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 4524;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 4521;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 4522;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 4523;
        public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 4525;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 4526;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 4527;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 4528;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 4529;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 4530;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 4531;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 4532;
        public static final int Widget_MaterialComponents_MaterialCalendar_Item = 4533;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year = 4534;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 4535;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 4536;
        public static final int Widget_MaterialComponents_NavigationView = 4537;
        public static final int Widget_MaterialComponents_PopupMenu = 4538;
        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 4539;
        public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 4540;
        public static final int Widget_MaterialComponents_PopupMenu_Overflow = 4541;
        public static final int Widget_MaterialComponents_Snackbar = 4542;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 4543;
        public static final int Widget_MaterialComponents_TabLayout = 4544;
        public static final int Widget_MaterialComponents_TabLayout_Colored = 4545;
        public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 4546;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 4547;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 4548;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 4549;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 4550;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 4551;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 4552;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 4553;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 4554;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 4555;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 4556;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 4557;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 4558;
        public static final int Widget_MaterialComponents_TextView = 4559;
        public static final int Widget_MaterialComponents_Toolbar = 4560;
        public static final int Widget_MaterialComponents_Toolbar_Primary = 4561;
        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 4562;
        public static final int Widget_MaterialComponents_Toolbar_Surface = 4563;
        public static final int Widget_MediaRouter_Light_MediaRouteButton = 4564;
        public static final int Widget_MediaRouter_MediaRouteButton = 4565;
        public static final int Widget_Support_CoordinatorLayout = 4566;
        /**
         * The lowercase names are declared last and carry the highest values in this class,
         * running without a break from 4567 to 4573.
         */
        public static final int com_facebook_activity_theme = 4567;
        public static final int com_facebook_auth_dialog = 4568;
        public static final int com_facebook_auth_dialog_instructions_textview = 4569;
        public static final int com_facebook_button = 4570;
        public static final int com_facebook_button_like = 4571;
        public static final int com_facebook_loginview_default_style = 4572;
        public static final int tooltip_bubble_text = 4573;
    }
}
