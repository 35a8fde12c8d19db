package com.melnonix.sttm;

/**
 * Holds only compile-time int constants. Each field is a constant variable, so javac copies its
 * value into every class that reads it. A changed value takes effect there only after those
 * classes are recompiled. Because the values are constant expressions, they can appear in switch
 * case labels and annotation element values. Dropping final or using a non-constant initializer
 * would make those uses fail to compile.
 */
public final class R2 {

    /**
     * The shown values run from 4574 to 4915. No two names share a value. Names follow the pattern
     * Group_attribute and are kept as written, including their mixed casing.
     */
    public static final class styleable {

        /**
         * This name sorts first, but its value 4603 falls after the whole ActionBar block (4574 to
         * 4602). Declaration order is not value order, so do not renumber entries by their
         * position in the file.
         */
        public static final int ActionBarLayout_android_layout_gravity = 4603;
        /**
         * The ActionBar block uses consecutive values. For example, 4602 minus 4574 is 28, which
         * gives 29 entries. One more entry here would need a value that collides with 4603, which
         * ActionBarLayout_android_layout_gravity already uses.
         */
        public static final int ActionBar_background = 4574;
        public static final int ActionBar_backgroundSplit = 4575;
        public static final int ActionBar_backgroundStacked = 4576;
        public static final int ActionBar_contentInsetEnd = 4577;
        public static final int ActionBar_contentInsetEndWithActions = 4578;
        public static final int ActionBar_contentInsetLeft = 4579;
        public static final int ActionBar_contentInsetRight = 4580;
        public static final int ActionBar_contentInsetStart = 4581;
        public static final int ActionBar_contentInsetStartWithNavigation = 4582;
        public static final int ActionBar_customNavigationLayout = 4583;
        public static final int ActionBar_displayOptions = 4584;
        public static final int ActionBar_divider = 4585;
        public static final int ActionBar_elevation = 4586;
        public static final int ActionBar_height = 4587;
        public static final int ActionBar_hideOnContentScroll = 4588;
        public static final int ActionBar_homeAsUpIndicator = 4589;
        public static final int ActionBar_homeLayout = 4590;
        public static final int ActionBar_icon = 4591;
        public static final int ActionBar_indeterminateProgressStyle = 4592;
        public static final int ActionBar_itemPadding = 4593;
        public static final int ActionBar_logo = 4594;
        public static final int ActionBar_navigationMode = 4595;
        public static final int ActionBar_popupTheme = 4596;
        public static final int ActionBar_progressBarPadding = 4597;
        public static final int ActionBar_progressBarStyle = 4598;
        public static final int ActionBar_subtitle = 4599;
        public static final int ActionBar_subtitleTextStyle = 4600;
        public static final int ActionBar_title = 4601;
        public static final int ActionBar_titleTextStyle = 4602;
        /**
         * Numbering picks up at 4604, right after the 4603 given to the entry declared above the
         * ActionBar block.
         */
        public static final int ActionMenuItemView_android_minWidth = 4604;
        public static final int ActionMode_background = 4605;
        public static final int ActionMode_backgroundSplit = 4606;
        public static final int ActionMode_closeItemLayout = 4607;
        public static final int ActionMode_height = 4608;
        public static final int ActionMode_subtitleTextStyle = 4609;
        public static final int ActionMode_titleTextStyle = 4610;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 4611;
        public static final int ActivityChooserView_initialActivityCount = 4612;
        public static final int AlertDialog_android_layout = 4613;
        public static final int AlertDialog_buttonIconDimen = 4614;
        public static final int AlertDialog_buttonPanelSideLayout = 4615;
        public static final int AlertDialog_listItemLayout = 4616;
        public static final int AlertDialog_listLayout = 4617;
        public static final int AlertDialog_multiChoiceItemLayout = 4618;
        public static final int AlertDialog_showTitle = 4619;
        public static final int AlertDialog_singleChoiceItemLayout = 4620;
        /**
         * Within a group, the android_ prefixed attributes come first and are not in alphabetical
         * order. Here dither, visible, variablePadding, constantSize, enterFadeDuration and
         * exitFadeDuration run 4621 to 4626. Do not re-sort them alphabetically.
         */
        public static final int AnimatedStateListDrawableCompat_android_dither = 4621;
        public static final int AnimatedStateListDrawableCompat_android_visible = 4622;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 4623;
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 4624;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 4625;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 4626;
        /**
         * AnimatedStateListDrawableCompat, AnimatedStateListDrawableItem and
         * AnimatedStateListDrawableTransition are separate groups that share a stem. Their values
         * still run on without a break, from 4621 to 4632.
         */
        public static final int AnimatedStateListDrawableItem_android_id = 4627;
        public static final int AnimatedStateListDrawableItem_android_drawable = 4628;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 4629;
        public static final int AnimatedStateListDrawableTransition_android_toId = 4630;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 4631;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 4632;
        /**
         * AppBarLayout, AppBarLayoutStates and AppBarLayout_Layout are three distinct prefixes.
         * They are numbered in one run from 4633 to 4646, and the android_ attributes of
         * AppBarLayout again come first.
         */
        public static final int AppBarLayout_android_background = 4633;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 4634;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 4635;
        public static final int AppBarLayout_elevation = 4636;
        public static final int AppBarLayout_expanded = 4637;
        public static final int AppBarLayout_liftOnScroll = 4638;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 4639;
        public static final int AppBarLayout_statusBarForeground = 4640;
        /**
         * The state_ attributes form their own group, AppBarLayoutStates, with four values from
         * 4641 to 4644.
         */
        public static final int AppBarLayoutStates_state_collapsed = 4641;
        public static final int AppBarLayoutStates_state_collapsible = 4642;
        public static final int AppBarLayoutStates_state_liftable = 4643;
        public static final int AppBarLayoutStates_state_lifted = 4644;
        /**
         * The group name here is AppBarLayout_Layout, so the attribute part starts after the
         * second underscore. It is not AppBarLayout with an attribute named
         * Layout_layout_scrollFlags.
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags = 4645;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 4646;
        public static final int AppCompatImageView_android_src = 4647;
        public static final int AppCompatImageView_srcCompat = 4648;
        public static final int AppCompatImageView_tint = 4649;
        public static final int AppCompatImageView_tintMode = 4650;
        public static final int AppCompatSeekBar_android_thumb = 4651;
        public static final int AppCompatSeekBar_tickMark = 4652;
        public static final int AppCompatSeekBar_tickMarkTint = 4653;
        public static final int AppCompatSeekBar_tickMarkTintMode = 4654;
        /**
         * AppCompatTextHelper and AppCompatTextView both have an android_textAppearance entry,
         * with values 4655 and 4662. Same-named attributes in different groups get different
         * values, so they are not interchangeable.
         */
        public static final int AppCompatTextHelper_android_textAppearance = 4655;
        public static final int AppCompatTextHelper_android_drawableTop = 4656;
        public static final int AppCompatTextHelper_android_drawableBottom = 4657;
        public static final int AppCompatTextHelper_android_drawableLeft = 4658;
        public static final int AppCompatTextHelper_android_drawableRight = 4659;
        public static final int AppCompatTextHelper_android_drawableStart = 4660;
        public static final int AppCompatTextHelper_android_drawableEnd = 4661;
        public static final int AppCompatTextView_android_textAppearance = 4662;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 4663;
        public static final int AppCompatTextView_autoSizeMinTextSize = 4664;
        public static final int AppCompatTextView_autoSizePresetSizes = 4665;
        public static final int AppCompatTextView_autoSizeStepGranularity = 4666;
        public static final int AppCompatTextView_autoSizeTextType = 4667;
        public static final int AppCompatTextView_drawableBottomCompat = 4668;
        public static final int AppCompatTextView_drawableEndCompat = 4669;
        public static final int AppCompatTextView_drawableLeftCompat = 4670;
        public static final int AppCompatTextView_drawableRightCompat = 4671;
        public static final int AppCompatTextView_drawableStartCompat = 4672;
        public static final int AppCompatTextView_drawableTint = 4673;
        public static final int AppCompatTextView_drawableTintMode = 4674;
        public static final int AppCompatTextView_drawableTopCompat = 4675;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 4676;
        public static final int AppCompatTextView_fontFamily = 4677;
        public static final int AppCompatTextView_fontVariationSettings = 4678;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 4679;
        public static final int AppCompatTextView_lineHeight = 4680;
        public static final int AppCompatTextView_textAllCaps = 4681;
        public static final int AppCompatTextView_textLocale = 4682;
        /**
         * AppCompatTheme is the largest block here, running from 4683 to 4807, which is 125
         * values. The two android_ attributes take the first two values and the rest follow in
         * alphabetical order.
         */
        public static final int AppCompatTheme_android_windowIsFloating = 4683;
        public static final int AppCompatTheme_android_windowAnimationStyle = 4684;
        public static final int AppCompatTheme_actionBarDivider = 4685;
        public static final int AppCompatTheme_actionBarItemBackground = 4686;
        public static final int AppCompatTheme_actionBarPopupTheme = 4687;
        public static final int AppCompatTheme_actionBarSize = 4688;
        public static final int AppCompatTheme_actionBarSplitStyle = 4689;
        public static final int AppCompatTheme_actionBarStyle = 4690;
        public static final int AppCompatTheme_actionBarTabBarStyle = 4691;
        public static final int AppCompatTheme_actionBarTabStyle = 4692;
        public static final int AppCompatTheme_actionBarTabTextStyle = 4693;
        public static final int AppCompatTheme_actionBarTheme = 4694;
        public static final int AppCompatTheme_actionBarWidgetTheme = 4695;
        public static final int AppCompatTheme_actionButtonStyle = 4696;
        public static final int AppCompatTheme_actionDropDownStyle = 4697;
        public static final int AppCompatTheme_actionMenuTextAppearance = 4698;
        public static final int AppCompatTheme_actionMenuTextColor = 4699;
        public static final int AppCompatTheme_actionModeBackground = 4700;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 4701;
        public static final int AppCompatTheme_actionModeCloseDrawable = 4702;
        public static final int AppCompatTheme_actionModeCopyDrawable = 4703;
        public static final int AppCompatTheme_actionModeCutDrawable = 4704;
        public static final int AppCompatTheme_actionModeFindDrawable = 4705;
        public static final int AppCompatTheme_actionModePasteDrawable = 4706;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 4707;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 4708;
        public static final int AppCompatTheme_actionModeShareDrawable = 4709;
        public static final int AppCompatTheme_actionModeSplitBackground = 4710;
        public static final int AppCompatTheme_actionModeStyle = 4711;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 4712;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 4713;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 4714;
        public static final int AppCompatTheme_activityChooserViewStyle = 4715;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 4716;
        public static final int AppCompatTheme_alertDialogCenterButtons = 4717;
        public static final int AppCompatTheme_alertDialogStyle = 4718;
        public static final int AppCompatTheme_alertDialogTheme = 4719;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 4720;
        public static final int AppCompatTheme_borderlessButtonStyle = 4721;
        public static final int AppCompatTheme_buttonBarButtonStyle = 4722;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 4723;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 4724;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 4725;
        public static final int AppCompatTheme_buttonBarStyle = 4726;
        public static final int AppCompatTheme_buttonStyle = 4727;
        public static final int AppCompatTheme_buttonStyleSmall = 4728;
        public static final int AppCompatTheme_checkboxStyle = 4729;
        public static final int AppCompatTheme_checkedTextViewStyle = 4730;
        public static final int AppCompatTheme_colorAccent = 4731;
        public static final int AppCompatTheme_colorBackgroundFloating = 4732;
        public static final int AppCompatTheme_colorButtonNormal = 4733;
        public static final int AppCompatTheme_colorControlActivated = 4734;
        public static final int AppCompatTheme_colorControlHighlight = 4735;
        public static final int AppCompatTheme_colorControlNormal = 4736;
        public static final int AppCompatTheme_colorError = 4737;
        public static final int AppCompatTheme_colorPrimary = 4738;
        public static final int AppCompatTheme_colorPrimaryDark = 4739;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 4740;
        public static final int AppCompatTheme_controlBackground = 4741;
        public static final int AppCompatTheme_dialogCornerRadius = 4742;
        public static final int AppCompatTheme_dialogPreferredPadding = 4743;
        public static final int AppCompatTheme_dialogTheme = 4744;
        public static final int AppCompatTheme_dividerHorizontal = 4745;
        public static final int AppCompatTheme_dividerVertical = 4746;
        public static final int AppCompatTheme_dropDownListViewStyle = 4747;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 4748;
        public static final int AppCompatTheme_editTextBackground = 4749;
        public static final int AppCompatTheme_editTextColor = 4750;
        public static final int AppCompatTheme_editTextStyle = 4751;
        /**
         * AppCompatTheme_homeAsUpIndicator (4752) is a different constant from
         * ActionBar_homeAsUpIndicator (4589), despite the shared attribute name.
         */
        public static final int AppCompatTheme_homeAsUpIndicator = 4752;
        public static final int AppCompatTheme_imageButtonStyle = 4753;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 4754;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 4755;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 4756;
        public static final int AppCompatTheme_listDividerAlertDialog = 4757;
        public static final int AppCompatTheme_listMenuViewStyle = 4758;
        public static final int AppCompatTheme_listPopupWindowStyle = 4759;
        public static final int AppCompatTheme_listPreferredItemHeight = 4760;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 4761;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 4762;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 4763;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 4764;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 4765;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 4766;
        public static final int AppCompatTheme_panelBackground = 4767;
        public static final int AppCompatTheme_panelMenuListTheme = 4768;
        public static final int AppCompatTheme_panelMenuListWidth = 4769;
        public static final int AppCompatTheme_popupMenuStyle = 4770;
        public static final int AppCompatTheme_popupWindowStyle = 4771;
        public static final int AppCompatTheme_radioButtonStyle = 4772;
        public static final int AppCompatTheme_ratingBarStyle = 4773;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 4774;
        public static final int AppCompatTheme_ratingBarStyleSmall = 4775;
        public static final int AppCompatTheme_searchViewStyle = 4776;
        public static final int AppCompatTheme_seekBarStyle = 4777;
        public static final int AppCompatTheme_selectableItemBackground = 4778;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 4779;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 4780;
        public static final int AppCompatTheme_spinnerStyle = 4781;
        public static final int AppCompatTheme_switchStyle = 4782;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 4783;
        public static final int AppCompatTheme_textAppearanceListItem = 4784;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 4785;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 4786;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 4787;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 4788;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 4789;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 4790;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 4791;
        public static final int AppCompatTheme_textColorSearchUrl = 4792;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 4793;
        public static final int AppCompatTheme_toolbarStyle = 4794;
        public static final int AppCompatTheme_tooltipForegroundColor = 4795;
        public static final int AppCompatTheme_tooltipFrameBackground = 4796;
        public static final int AppCompatTheme_viewInflaterClass = 4797;
        public static final int AppCompatTheme_windowActionBar = 4798;
        public static final int AppCompatTheme_windowActionBarOverlay = 4799;
        public static final int AppCompatTheme_windowActionModeOverlay = 4800;
        public static final int AppCompatTheme_windowFixedHeightMajor = 4801;
        public static final int AppCompatTheme_windowFixedHeightMinor = 4802;
        public static final int AppCompatTheme_windowFixedWidthMajor = 4803;
        public static final int AppCompatTheme_windowFixedWidthMinor = 4804;
        public static final int AppCompatTheme_windowMinWidthMajor = 4805;
        public static final int AppCompatTheme_windowMinWidthMinor = 4806;
        public static final int AppCompatTheme_windowNoTitle = 4807;
        /**
         * BGColored has a single attribute, so its group is just this one value, 4808.
         */
        public static final int BGColored_bgColorName = 4808;
        public static final int Badge_backgroundColor = 4809;
        public static final int Badge_badgeGravity = 4810;
        public static final int Badge_badgeTextColor = 4811;
        public static final int Badge_maxCharacterCount = 4812;
        public static final int Badge_number = 4813;
        /**
         * The attribute names in this group use underscores inside the attribute part, as in
         * add_button_color. The group prefix ends at the first underscore, so the attribute here
         * is add_button_color. The values run 4814 to 4824.
         */
        public static final int BatRecyclerView_add_button_color = 4814;
        public static final int BatRecyclerView_cursor_color = 4815;
        public static final int BatRecyclerView_cursor_drawable = 4816;
        public static final int BatRecyclerView_divider_color = 4817;
        public static final int BatRecyclerView_hint = 4818;
        public static final int BatRecyclerView_hint_color = 4819;
        public static final int BatRecyclerView_list_background = 4820;
        public static final int BatRecyclerView_plus_color = 4821;
        public static final int BatRecyclerView_radio_button_color = 4822;
        public static final int BatRecyclerView_radio_button_res = 4823;
        public static final int BatRecyclerView_show_divider = 4824;
        /**
         * BottomAppBar_elevation (4826), BottomNavigationView_elevation (4834) and
         * AppBarLayout_elevation (4636) are separate values for the same attribute name in
         * different groups.
         */
        public static final int BottomAppBar_backgroundTint = 4825;
        public static final int BottomAppBar_elevation = 4826;
        public static final int BottomAppBar_fabAlignmentMode = 4827;
        public static final int BottomAppBar_fabAnimationMode = 4828;
        public static final int BottomAppBar_fabCradleMargin = 4829;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 4830;
        public static final int BottomAppBar_fabCradleVerticalOffset = 4831;
        public static final int BottomAppBar_hideOnScroll = 4832;
        public static final int BottomNavigationView_backgroundTint = 4833;
        public static final int BottomNavigationView_elevation = 4834;
        public static final int BottomNavigationView_itemBackground = 4835;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 4836;
        public static final int BottomNavigationView_itemIconSize = 4837;
        public static final int BottomNavigationView_itemIconTint = 4838;
        public static final int BottomNavigationView_itemRippleColor = 4839;
        public static final int BottomNavigationView_itemTextAppearanceActive = 4840;
        public static final int BottomNavigationView_itemTextAppearanceInactive = 4841;
        public static final int BottomNavigationView_itemTextColor = 4842;
        public static final int BottomNavigationView_labelVisibilityMode = 4843;
        public static final int BottomNavigationView_menu = 4844;
        /**
         * The group prefix is BottomSheetBehavior_Layout. As in the other groups, its android_
         * attribute takes the first value, 4845.
         */
        public static final int BottomSheetBehavior_Layout_android_elevation = 4845;
        public static final int BottomSheetBehavior_Layout_backgroundTint = 4846;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 4847;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 4848;
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 4849;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 4850;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 4851;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 4852;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 4853;
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 4854;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 4855;
        public static final int ButtonBarLayout_allowStacking = 4856;
        /**
         * CardView starts with its two android_ attributes at 4857 and 4858, followed by the card
         * and contentPadding entries up to 4869.
         */
        public static final int CardView_android_minWidth = 4857;
        public static final int CardView_android_minHeight = 4858;
        public static final int CardView_cardBackgroundColor = 4859;
        public static final int CardView_cardCornerRadius = 4860;
        public static final int CardView_cardElevation = 4861;
        public static final int CardView_cardMaxElevation = 4862;
        public static final int CardView_cardPreventCornerOverlap = 4863;
        public static final int CardView_cardUseCompatPadding = 4864;
        public static final int CardView_contentPadding = 4865;
        public static final int CardView_contentPaddingBottom = 4866;
        public static final int CardView_contentPaddingLeft = 4867;
        public static final int CardView_contentPaddingRight = 4868;
        public static final int CardView_contentPaddingTop = 4869;
        /**
         * The six android_ attributes of Chip come first, from 4870 to 4875, in a fixed
         * non-alphabetical order.
         */
        public static final int Chip_android_textAppearance = 4870;
        public static final int Chip_android_textColor = 4871;
        public static final int Chip_android_ellipsize = 4872;
        public static final int Chip_android_maxWidth = 4873;
        public static final int Chip_android_text = 4874;
        public static final int Chip_android_checkable = 4875;
        public static final int Chip_checkedIcon = 4876;
        public static final int Chip_checkedIconEnabled = 4877;
        public static final int Chip_checkedIconVisible = 4878;
        public static final int Chip_chipBackgroundColor = 4879;
        public static final int Chip_chipCornerRadius = 4880;
        public static final int Chip_chipEndPadding = 4881;
        public static final int Chip_chipIcon = 4882;
        public static final int Chip_chipIconEnabled = 4883;
        public static final int Chip_chipIconSize = 4884;
        public static final int Chip_chipIconTint = 4885;
        public static final int Chip_chipIconVisible = 4886;
        public static final int Chip_chipMinHeight = 4887;
        public static final int Chip_chipMinTouchTargetSize = 4888;
        public static final int Chip_chipStartPadding = 4889;
        public static final int Chip_chipStrokeColor = 4890;
        public static final int Chip_chipStrokeWidth = 4891;
        /**
         * This is the last Chip value shown. ChipGroup starts at 4910, so 4893 through 4909 have
         * no constant in this class. A value cannot be derived as the previous one plus one across
         * this boundary.
         */
        public static final int Chip_chipSurfaceColor = 4892;
        /**
         * ChipGroup holds six consecutive values, 4910 to 4915. It is a separate group from Chip
         * even though checkedChip and chipSpacing sound like Chip attributes.
         */
        public static final int ChipGroup_checkedChip = 4910;
        public static final int ChipGroup_chipSpacing = 4911;
        public static final int ChipGroup_chipSpacingHorizontal = 4912;
        public static final int ChipGroup_chipSpacingVertical = 4913;
        public static final int ChipGroup_singleLine = 4914;
        public static final int ChipGroup_singleSelection = 4915;
    }
}
