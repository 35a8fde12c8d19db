/*
 * Gives fixed int values symbolic names, sorted by kind into ten nested classes: styleable, style,
 * string, plurals, menu, integer, layout, id, color and dimen. Other code refers to a value by
 * qualified name, such as R2.layout.activity_main, instead of by a bare number. There are no
 * methods, no mutable state and no initialisation order to respect, because every field is a
 * public static final int set from a literal and is therefore a compile-time constant. Each group
 * shown has its own number range, from color's 822–1179 up to styleable's 4574–4915, so a number
 * seen in a log can be traced to its group by range alone.
 */
package com.melnonix.sttm;

/**
 * R2 holds only nested classes and no fields or methods of its own. Callers therefore never need
 * an instance; every use is a static name such as R2.color.white. To add a new kind, add another
 * nested class; to add a name, add a field inside the right group. Nothing here maps a number back
 * to its name, so a run-time reverse lookup has to reflect over a nested class's declared fields
 * and compare each int. Because each field is a constant variable, the compiler copies its value
 * into every class that uses it. A changed number reaches users only after they are recompiled.
 */
public final class R2 {

    /**
     * Each styleable name joins an owner prefix to an attribute part, such as ActionBar_ plus
     * background. The 325 names shown carry values from 4574 to 4915. The same attribute part
     * under different owners has different numbers: elevation is 4586 under ActionBar_, 4636 under
     * AppBarLayout_, 4826 under BottomAppBar_ and 4834 under BottomNavigationView_. A value
     * therefore picks one owner-and-attribute pair. If code writes another owner's constant with
     * the same suffix, it still compiles, but it selects a different entry.
     */
    public static final class styleable {

        /**
         * This is the first line of the class, yet its 4603 comes after the whole ActionBar_ run,
         * which ends at ActionBar_titleTextStyle (4602), and before
         * ActionMenuItemView_android_minWidth (4604). Declaration order and number order disagree
         * here. A loop over the declared fields in source order is therefore not a loop in
         * ascending value, and anything that needs ascending values must sort on the int itself.
         */
        public static final int ActionBarLayout_android_layout_gravity = 4603;
        /**
         * ActionBar_background is the smallest styleable value shown. The ActionBar_ run fills
         * 4574 to 4602, one step per line, 29 names in all. Arithmetic inside the run holds today:
         * ActionBar_background + 27 gives 4601, which is ActionBar_title. It holds only while
         * these literals stay consecutive, because each number is an independent literal and the
         * language keeps no link between neighbours. Naming the constant directly is the only form
         * that survives a renumbering.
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
         * Numbering resumes here at 4604. The 4603 before it was not skipped; it belongs to
         * ActionBarLayout_android_layout_gravity, declared thirty lines above. Reading top to
         * bottom, the values step from 4602 to 4604, and this is the first place in the class
         * where a line's number is not one above the line before it.
         */
        public static final int ActionMenuItemView_android_minWidth = 4604;
        /**
         * ActionMode_ reuses attribute parts that also appear under ActionBar_: background,
         * backgroundSplit, height, subtitleTextStyle and titleTextStyle. Here they have their own
         * numbers, 4605 to 4610. ActionMode_background is 4605 while ActionBar_background is 4574,
         * so swapping the prefix in a call changes which entry is read, even though the attribute
         * part matches.
         */
        public static final int ActionMode_background = 4605;
        public static final int ActionMode_backgroundSplit = 4606;
        public static final int ActionMode_closeItemLayout = 4607;
        public static final int ActionMode_height = 4608;
        public static final int ActionMode_subtitleTextStyle = 4609;
        public static final int ActionMode_titleTextStyle = 4610;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 4611;
        public static final int ActivityChooserView_initialActivityCount = 4612;
        /**
         * AlertDialog_ occupies 4613 to 4620 and starts with its one android_ name. In every owner
         * shown here that has android_ entries, those entries come before the owner's other
         * attribute parts, as AppCompatTheme_android_windowIsFloating (4683) shows at the top of
         * its run. The order inside an owner is therefore not plain spelling order, which matters
         * to anyone placing a new line by eye.
         */
        public static final int AlertDialog_android_layout = 4613;
        public static final int AlertDialog_buttonIconDimen = 4614;
        public static final int AlertDialog_buttonPanelSideLayout = 4615;
        public static final int AlertDialog_listItemLayout = 4616;
        public static final int AlertDialog_listLayout = 4617;
        public static final int AlertDialog_multiChoiceItemLayout = 4618;
        public static final int AlertDialog_showTitle = 4619;
        public static final int AlertDialog_singleChoiceItemLayout = 4620;
        /**
         * The six AnimatedStateListDrawableCompat_ names run from 4621 to 4626 in declaration
         * order, which is not alphabetical: android_visible (4622) comes before
         * android_variablePadding (4623), and android_dither (4621) comes first of all. A new
         * name's number cannot be inferred from its spelling; it has to be read off the line where
         * it sits.
         */
        public static final int AnimatedStateListDrawableCompat_android_dither = 4621;
        public static final int AnimatedStateListDrawableCompat_android_visible = 4622;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 4623;
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 4624;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 4625;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 4626;
        public static final int AnimatedStateListDrawableItem_android_id = 4627;
        public static final int AnimatedStateListDrawableItem_android_drawable = 4628;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 4629;
        /**
         * Within AnimatedStateListDrawableTransition_, toId is 4630 and fromId is 4631, so the to
         * side gets the smaller number. Code that handles the pair must name each constant, not
         * assume that fromId comes first or that it equals toId minus one. The run's four names,
         * drawable, toId, fromId and reversible, fill 4629 to 4632.
         */
        public static final int AnimatedStateListDrawableTransition_android_toId = 4630;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 4631;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 4632;
        /**
         * AppBarLayout_ names cover 4633 to 4640. AppBarLayoutStates_ then takes 4641 to 4644, and
         * AppBarLayout_Layout_ takes 4645 and 4646. Any test that recognises every name beginning
         * with AppBarLayout by value must span 4633 to 4646 and must not stop at 4640, because the
         * States entries sit between the two parts of the AppBarLayout_ prefix.
         */
        public static final int AppBarLayout_android_background = 4633;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 4634;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 4635;
        public static final int AppBarLayout_elevation = 4636;
        public static final int AppBarLayout_expanded = 4637;
        public static final int AppBarLayout_liftOnScroll = 4638;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 4639;
        public static final int AppBarLayout_statusBarForeground = 4640;
        public static final int AppBarLayoutStates_state_collapsed = 4641;
        public static final int AppBarLayoutStates_state_collapsible = 4642;
        public static final int AppBarLayoutStates_state_liftable = 4643;
        public static final int AppBarLayoutStates_state_lifted = 4644;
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
         * AppCompatTextHelper_ lists android_drawableTop, Bottom, Left, Right, Start and End at
         * 4656 to 4661, in that order. Start (4660) and End (4661) therefore follow Left and Right
         * rather than sitting beside Top and Bottom. Code that picks one of these by direction
         * should name each constant, not add an index to android_drawableTop; for example, Top + 2
         * is 4658, which is Left, not Start.
         */
        public static final int AppCompatTextHelper_android_textAppearance = 4655;
        public static final int AppCompatTextHelper_android_drawableTop = 4656;
        public static final int AppCompatTextHelper_android_drawableBottom = 4657;
        public static final int AppCompatTextHelper_android_drawableLeft = 4658;
        public static final int AppCompatTextHelper_android_drawableRight = 4659;
        public static final int AppCompatTextHelper_android_drawableStart = 4660;
        public static final int AppCompatTextHelper_android_drawableEnd = 4661;
        /**
         * AppCompatTextView_ spans 4662 to 4682. Its drawable names end in Compat;
         * drawableStartCompat, for example, is 4672. That is a different number from
         * AppCompatTextHelper_android_drawableStart (4660) under the neighbouring owner, so
         * replacing one constant with the other in a call reads a different entry. The two owners
         * also differ in size: 21 names here against seven in AppCompatTextHelper_.
         */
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
         * AppCompatTheme_ is the largest styleable run shown: 125 names from 4683 to 4807, with
         * its two android_ names first. Its size makes offset arithmetic especially fragile.
         * colorPrimary is 4738 and colorPrimaryDark is 4739, one apart, but colorAccent is 4731,
         * seven below colorPrimary, because colorBackgroundFloating through colorError sit between
         * them. Any mapping among these entries should name them, not count lines.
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
         * This name shares its attribute part with ActionBar_homeAsUpIndicator, which is 4589, 163
         * below this 4752. The two come from different owners, and the suffix alone never
         * identifies an entry. A search-and-replace that rewrites one owner's prefix to the other
         * compiles cleanly but changes the number by 163.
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
        /**
         * AppCompatTheme_windowNoTitle, at 4807, closes the AppCompatTheme_ run. The next value,
         * 4808, belongs to a different owner, so a range check for AppCompatTheme_ membership is
         * exactly 4683 to 4807 inclusive. Adding a name to this owner without renumbering the
         * lines below would collide with BGColored_bgColorName.
         */
        public static final int AppCompatTheme_windowNoTitle = 4807;
        /**
         * BGColored_ has a single entry, 4808, between the last AppCompatTheme_ value (4807) and
         * Badge_backgroundColor (4809). Its second letter is an uppercase G (code 71), which comes
         * before the lowercase a (code 97) in Badge. That places it ahead of Badge_ in character
         * order, and both its line position and its number agree with that.
         */
        public static final int BGColored_bgColorName = 4808;
        public static final int Badge_backgroundColor = 4809;
        public static final int Badge_badgeGravity = 4810;
        public static final int Badge_badgeTextColor = 4811;
        public static final int Badge_maxCharacterCount = 4812;
        public static final int Badge_number = 4813;
        /**
         * The eleven BatRecyclerView_ names take 4814 to 4824. Their attribute parts are lowercase
         * words joined by underscores, unlike the camelCase parts of their neighbours. The
         * underscores belong to the attribute name itself, so BatRecyclerView_hint_color (4819) is
         * one entry of its own, not hint (4818) with a color qualifier added.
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
         * BottomAppBar_ (4825–4832) and BottomNavigationView_ (4833–4844) both start with
         * backgroundTint and then elevation, at 4825/4826 and 4833/4834. Matching parts in
         * matching positions are still separate entries.
         * BottomSheetBehavior_Layout_backgroundTint, at 4846, is a third one, and none of the
         * three can stand in for another.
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
         * In BottomSheetBehavior_Layout_ (4845 to 4855), Layout is part of the owner prefix, and
         * the attribute part begins after Layout_, as in behavior_peekHeight at 4851. Its
         * android_elevation (4845) is its own entry, distinct from the plain elevation names of
         * other owners, such as BottomNavigationView_elevation (4834).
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
         * CardView_ runs from 4857 to 4869, with android_minWidth and android_minHeight first.
         * contentPadding (4865) and its four side-specific forms (4866 to 4869) are five separate
         * entries with five numbers. Code that handles padding per side must name each of the
         * four, since no side constant is derived from contentPadding.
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
         * Chip_ holds 23 names, from 4870 to 4892, with its six android_ names first. The icon
         * names come in pairs ending in Enabled and Visible, such as chipIconEnabled at 4883 and
         * chipIconVisible at 4886, or checkedIconEnabled at 4877 and checkedIconVisible at 4878.
         * Each pair is two values, three apart in one case and one apart in the other, so no fixed
         * offset leads from one form to the other.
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
        public static final int Chip_chipSurfaceColor = 4892;
        /**
         * ChipGroup_checkedChip does not continue from Chip_chipSurfaceColor's 4892; it is 4910.
         * Arithmetic from one owner's constant to another's is therefore not valid. Chip_ + 23
         * gives 4893, not this entry. The shared Chip spelling does not make the two owners one
         * run either.
         */
        public static final int ChipGroup_checkedChip = 4910;
        public static final int ChipGroup_chipSpacing = 4911;
        public static final int ChipGroup_chipSpacingHorizontal = 4912;
        public static final int ChipGroup_chipSpacingVertical = 4913;
        public static final int ChipGroup_singleLine = 4914;
        /**
         * At 4915, ChipGroup_singleSelection is the largest value in all of R2 as shown. The six
         * ChipGroup_ names fill 4910 to 4915. Any table sized by the largest value in R2 must hold
         * index 4915.
         */
        public static final int ChipGroup_singleSelection = 4915;
    }


    /**
     * The style group holds 486 names spanning 4088 to 4573, ending one below styleable's first
     * value, 4574. Values mostly rise by one per line, but the group is split partway down by a
     * banner comment and carries several out-of-order runs. The banner does not close the class:
     * every field between this brace and the closing one belongs to R2.style, whichever side of
     * the banner it sits on.
     */
    public static final class style {
        /**
         * At 4088 this is the lowest style value shown. Its _CenterStacked form on the next line
         * is a separate constant, 4089. The pair is followed by three short names beginning with
         * Menu (4090 to 4092), which come before Platform_ because e sorts before l.
         */
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 4088;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 4089;
        public static final int MenuCheckBox = 4090;
        public static final int MenuFilterSpinner = 4091;
        public static final int MenuSelectedTextIcon = 4092;
        /**
         * Platform_ names take 4093 to 4106. The V21 and V25 forms (4102 to 4105) are constants
         * distinct from the unversioned Platform_AppCompat (4093) and Platform_AppCompat_Light
         * (4094). Nothing in R2 chooses among them; a caller that wants the versioned form must
         * name it.
         */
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
        /**
         * PopUpMenuItem, at 4107, and its three underscore-extended names at 4108 to 4110 are four
         * independent int constants. The shared prefix gives PopUpMenuItem_Text no Java
         * relationship to PopUpMenuItem; they are siblings in R2.style and nothing more.
         */
        public static final int PopUpMenuItem = 4107;
        public static final int PopUpMenuItem_Container = 4108;
        public static final int PopUpMenuItem_Icon = 4109;
        public static final int PopUpMenuItem_Text = 4110;
        public static final int RoundBlueButtonStyle = 4111;
        /**
         * RtlOverlay_ names fill 4112 to 4126 and RtlUnderlay_ fills 4127 and 4128, but
         * RtlOverlay_ is not in ascending order line by line. Checking membership by range, 4112
         * to 4126, is sound. Assuming each line is one above the last is not, as the
         * SearchView_MagIcon line shows.
         */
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
         * Declared before the Search_DropDown names, yet numbered 4126, after all five of them
         * (4121 to 4125). In character order SearchView sorts ahead of Search_, since V (86) is
         * below _ (95), which matches the line order. The numbers follow the opposite order, so
         * here the line order and the number order disagree.
         */
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 4126;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 4121;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 4122;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 4123;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 4124;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 4125;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 4127;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 4128;
        /**
         * STTMTextEditText (4129) and STTMTextInputLayout (4130) come after RtlUnderlay_ and
         * before ShapeAppearance_. The second letter decides the order: T (84) in STTM is below h
         * (104) in Shape, so the all-capital prefix comes first both in line position and in
         * number.
         */
        public static final int STTMTextEditText = 4129;
        public static final int STTMTextInputLayout = 4130;
        public static final int ShapeAppearance_MaterialComponents = 4131;
        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 4132;
        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 4133;
        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 4134;
        public static final int ShapeAppearance_MaterialComponents_Test = 4135;
        /**
         * ShapeAppearanceOverlay starts at 4136, right after
         * ShapeAppearance_MaterialComponents_Test (4135), and 15 names continue through 4150. The
         * bare ShapeAppearanceOverlay (4136) and ShapeAppearanceOverlay_Cut (4139) are unrelated
         * ints. Code that must accept every overlay name needs to range-check 4136 to 4150 or list
         * them all.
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
        /**
         * The Test_ names (4151 to 4155) and the six TestStyle and TestTheme names after them
         * (4156 to 4161) sit in the same style group as every other entry and are reached the same
         * way. Nothing in R2 sets them apart, so they count toward the style range like any other
         * name.
         */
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
        /**
         * TextAppearance_ splits by its second segment into AppCompat (4162–4209),
         * Compat_Notification (4210–4219), Design (4220–4227), MaterialComponents (4228–4242),
         * MediaRouter (4243–4251) and Widget (4252–4254). The sub-runs are contiguous, so 4162 to
         * 4254 covers every TextAppearance_ name shown, and that is the range to test when a value
         * must be recognised as one of them.
         */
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
        /**
         * Each _Inverse name here sits one above its base: Large is 4173 and Large_Inverse 4174,
         * Medium 4179 and Medium_Inverse 4180, Title 4188 and Title_Inverse 4189. The spacing
         * between bases is uneven, though. Large to Medium is six because four Light_ names sit in
         * between, so only the base-to-Inverse step of one can be relied on, and only while these
         * literals stay unchanged.
         */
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
        /**
         * The Notification names pair a base with a _Media form one above it: Info 4211 with
         * Info_Media 4212, Line2 4213 with Line2_Media 4214, and Time 4216 with Time_Media 4217.
         * The bare Notification (4210) and Notification_Media (4215) are five apart, because the
         * Info and Line2 pairs sort between them. The one-step rule therefore does not hold for
         * every pair in the run.
         */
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
        /**
         * Headline1 to Headline6 take 4234 to 4239 in digit order, so Headline n equals 4233 + n
         * for n from 1 to 6. That works only because the digits are single and consecutive. The
         * two-digit names in the id group further down break the same pattern, because there 10
         * sorts before 2.
         */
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
        /**
         * TextLine (4255), TextLine_Gurbani (4256) and TextSettingsTextView (4257) are three
         * separate style constants. The shared TextLine prefix gives the second no link to the
         * first inside R2. Each is reached by its own name and differs from the others only in its
         * number.
         */
        public static final int TextLine = 4255;
        public static final int TextLine_Gurbani = 4256;
        public static final int TextSettingsTextView = 4257;
        /**
         * Theme_AppCompat_ runs from 4258 to 4278, with DayNight forms (4260–4266) and Light forms
         * (4271–4277) in separate blocks. Theme_AppCompat_Dialog (4267) and
         * Theme_AppCompat_Light_Dialog (4273) are six apart, and Theme_AppCompat_DayNight_Dialog
         * (4262) is lower than both. A variant's value therefore cannot be computed from its base.
         */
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
        /**
         * Theme_MaterialComponents_ names above the banner run from 4285 to 4311 and then jump to
         * 4313 on the DialogWhenLarge line. The rest of this prefix, 4312 and 4314 to 4333, is
         * declared below the banner. Collecting every Theme_MaterialComponents_ value means
         * reading both sides of it.
         */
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
        /**
         * The next number, 4312, is not on the following line. It belongs to
         * Theme_MaterialComponents_Dialog_MinWidth_Bridge, declared below the banner after
         * ThemeSwitch. Theme_MaterialComponents_DialogWhenLarge on the next line is 4313. The step
         * from 4311 to 4313 is not a gap in the class, only a split between two places in the
         * file.
         */
        public static final int Theme_MaterialComponents_Dialog_MinWidth = 4311;
        public static final int Theme_MaterialComponents_DialogWhenLarge = 4313;
        /**
         * ThemeOverlay_ values start at 4338, not 4314. Read on its own, this block appears to
         * jump by 25 from the 4313 above. The 24 values from 4314 to 4337 all belong to
         * Theme_MaterialComponents_Light_ and Theme_MediaRouter_ names declared after the banner,
         * and together with 4312 they fill that space completely.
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
        /**
         * The seven ThemeOverlay_MaterialComponents_MaterialAlertDialog names (4367 to 4373)
         * include five Picker_Date forms, each a separate constant. The deepest name,
         * Picker_Date_Header_Text_Day (4372), has no arithmetic tie to Picker_Date (4369) beyond
         * both sitting inside this run.
         */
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
         * ThemeSwitch, at 4385, is the last line before the banner. The line just after the banner
         * drops back to 4312. The largest style value declared so far is therefore 4385, but the
         * class continues downward and then up to 4573, so the last line before the banner is not
         * the group's maximum.
         */
        public static final int ThemeSwitch = 4385;

        // =========================================================================
        // style
        // =========================================================================
        public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 4312;
        /**
         * Theme_MaterialComponents_Light_ takes 4314 to 4333, exactly the block that the
         * ThemeOverlay_ run skipped. Together with Theme_MediaRouter_ (4334 to 4337), these lines
         * account for every number between the DialogWhenLarge value 4313 and
         * ThemeOverlay_AppCompat's 4338.
         */
        public static final int Theme_MaterialComponents_Light = 4314;
        public static final int Theme_MaterialComponents_Light_BarSize = 4315;
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 4316;
        public static final int Theme_MaterialComponents_Light_Bridge = 4317;
        public static final int Theme_MaterialComponents_Light_DarkActionBar = 4318;
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 4319;
        public static final int Theme_MaterialComponents_Light_Dialog = 4320;
        /**
         * Declared before the Dialog_Alert line, yet numbered 4328, after Dialog_Alert (4321)
         * through Dialog_MinWidth_Bridge (4327). Only after those seven does the sequence reach
         * this value, and it then resumes with LargeTouch at 4329. Position in the file is no
         * guide to the number here.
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
        /**
         * The four Theme_MediaRouter_ names, 4334 to 4337, close the block of style values that
         * lie below the ThemeOverlay_ start. Light_DarkControlPanel (4336) comes before
         * LightControlPanel (4337), so the underscore form takes the smaller number of the two.
         */
        public static final int Theme_MediaRouter = 4334;
        public static final int Theme_MediaRouter_Light = 4335;
        public static final int Theme_MediaRouter_Light_DarkControlPanel = 4336;
        public static final int Theme_MediaRouter_LightControlPanel = 4337;
        /**
         * ToolbarImage, at 4386, continues from ThemeSwitch's 4385 across the whole displaced
         * block. From here to the end of the class, values rise by one per line apart from two
         * local reorderings, up to 4573.
         */
        public static final int ToolbarImage = 4386;
        /**
         * Widget_AppCompat_ runs from 4387 to 4459 and includes a Light_ block.
         * Widget_AppCompat_Button (4398) and Widget_AppCompat_ButtonBar (4404) bracket five
         * Button_ variants, but on the page the ButtonBar lines come first. The Button family
         * therefore occupies 4398 to 4405 without being laid out in that order.
         */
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
         * Declared right after Widget_AppCompat_Button, yet numbered 4404. The Button_ variants
         * that follow take 4399 to 4403, and ButtonBar_AlertDialog takes 4405. Reading the lines
         * in order, the values go 4398, 4404, 4405, 4399, and only then rise again, reaching
         * CompoundButton at 4406.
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
        /**
         * The Light_ variants form one block, from 4413 to 4434. Widget_AppCompat_ActionBar (4387)
         * and Widget_AppCompat_Light_ActionBar (4413) are 26 apart, while
         * Widget_AppCompat_PopupMenu (4440) and Widget_AppCompat_Light_PopupMenu (4431) are 9
         * apart in the other direction. No fixed offset turns a base into its Light_ form.
         */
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
        /**
         * Widget_Compat_ has two names (4460 and 4461), and Widget_Design_ follows with ten (4462
         * to 4471). In character order Compat sorts ahead of Design, and both the lines and the
         * numbers keep that order here, so both prefixes sit between Widget_AppCompat_ and
         * Widget_MaterialComponents_.
         */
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
        /**
         * Widget_MaterialComponents_ is the largest style prefix, running from 4472 to 4563.
         * Within it, the Chip_ styles (4506 to 4509) are unrelated to the styleable Chip_ names
         * (4870 to 4892). The two nested classes use ranges that do not overlap, so the same
         * spelling in R2.style and R2.styleable always gives different numbers.
         */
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
         * Declared before Day_Invalid, yet numbered 4524, after Day_Invalid (4521), Day_Selected
         * (4522) and Day_Today (4523). The MaterialCalendar_Day family therefore holds 4520 to
         * 4524 in a line order that does not match. MaterialCalendar_Fullscreen then resumes at
         * 4525.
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
        /**
         * In both box kinds, the Dense_ExposedDropdownMenu form is numbered before the plain
         * ExposedDropdownMenu form: 4553 before 4554 for FilledBox, and 4557 before 4558 for
         * OutlinedBox. Within each box, the four forms run base, Dense, Dense_ExposedDropdownMenu,
         * ExposedDropdownMenu. Code selecting among them should name each one, not step by a fixed
         * amount.
         */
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
        /**
         * Widget_MediaRouter_ (4564 and 4565) and Widget_Support_CoordinatorLayout (4566) close
         * the capitalised style names. After 4566, only names starting with a lowercase letter
         * remain, because lowercase letters have higher character codes than uppercase ones.
         */
        public static final int Widget_MediaRouter_Light_MediaRouteButton = 4564;
        public static final int Widget_MediaRouter_MediaRouteButton = 4565;
        public static final int Widget_Support_CoordinatorLayout = 4566;
        /**
         * The last seven style names start with a lowercase letter and take 4567 to 4573, after
         * every capitalised name. Both the line order and the numbers put lowercase last, so a
         * range check on 4567 to 4573 picks out exactly these seven.
         */
        public static final int com_facebook_activity_theme = 4567;
        public static final int com_facebook_auth_dialog = 4568;
        public static final int com_facebook_auth_dialog_instructions_textview = 4569;
        public static final int com_facebook_button = 4570;
        public static final int com_facebook_button_like = 4571;
        public static final int com_facebook_loginview_default_style = 4572;
        /**
         * tooltip_bubble_text, at 4573, is the highest style value. The very next number, 4574, is
         * styleable's ActionBar_background, so the style and styleable ranges meet end to end. A
         * value of 4574 or more belongs to styleable, and 4088 to 4573 to style.
         */
        public static final int tooltip_bubble_text = 4573;
    }


    /**
     * String values run from 3407 (aa) to 3838 (zero), rising by one per name: 432 names in one
     * list. Each constant is an int, not the text its name suggests. R2.string.ok is 3718, so
     * concatenating it into a message gives the digits 3718, not a word. Getting the text requires
     * a lookup that this class does not perform.
     */
    public static final class string {
        /**
         * All entries from aa to zero share one declaration, so the public static final int
         * written once here applies to every name in the list. Each entry ends with a comma except
         * zero = 3838, which carries the semicolon. To append a name after zero, change that
         * semicolon to a comma; a trailing comma before the semicolon is a syntax error in a field
         * declaration.
         */
        public static final int
                aa = 3407,
                abc_action_bar_home_description = 3408,
                abc_action_bar_up_description = 3409,
                abc_action_menu_overflow_description = 3410,
                abc_action_mode_done = 3411,
                abc_activity_chooser_view_see_all = 3412,
                abc_activitychooserview_choose_application = 3413,
                abc_capital_off = 3414,
                abc_capital_on = 3415,
                abc_menu_alt_shortcut_label = 3416,
                abc_menu_ctrl_shortcut_label = 3417,
                abc_menu_delete_shortcut_label = 3418,
                abc_menu_enter_shortcut_label = 3419,
                abc_menu_function_shortcut_label = 3420,
                abc_menu_meta_shortcut_label = 3421,
                abc_menu_shift_shortcut_label = 3422,
                abc_menu_space_shortcut_label = 3423,
                abc_menu_sym_shortcut_label = 3424,
                abc_prepend_shortcut_label = 3425,
                abc_search_hint = 3426,
                abc_searchview_description_clear = 3427,
                abc_searchview_description_query = 3428,
                abc_searchview_description_search = 3429,
                abc_searchview_description_submit = 3430,
                abc_searchview_description_voice = 3431,
                abc_shareactionprovider_share_with = 3432,
                abc_shareactionprovider_share_with_application = 3433,
                abc_toolbar_collapse_description = 3434,
                add_bookmark = 3435,
                add_bookmark_here = 3436,
                add_note = 3437,
                add_resource = 3438,
                add_resources = 3439,
                add_to_group = 3440,
                all_history = 3441,
                already_in_your_favourite = 3442,
                ang_search = 3443,
                ap_address_dd = 3444,
                app_label = 3445,
                app_name = 3446,
                appbar_scrolling_view_behavior = 3447,
                append_line = 3448,
                approve_warning = 3449,
                are_you_sure_want_to_add_to_the_group = 3450,
                are_you_sure_want_to_delete_shabad = 3451,
                are_you_sure_want_to_delete_this_group = 3452,
                are_you_sure_you_want_delete_this_resource = 3453,
                are_you_sure_you_want_to_delete_bookmark = 3454,
                are_you_sure_you_want_to_delete_favourite = 3455,
                are_you_sure_you_want_to_delete_history = 3456,
                are_you_sure_you_want_to_delete_note = 3457,
                assist = 3458,
                authentication_failed = 3459,
                auto_play_on_message = 3460,
                auto_search = 3461,
                b_manmohan_singh = 3462,
                background_and_text = 3463,
                begins_with = 3464,
                bisraam_color = 3465,
                bisraam_soft_text = 3466,
                bisraams = 3467,
                bookmarks = 3468,
                bottom_sheet_behavior = 3469,
                cancel = 3470,
                cast = 3471,
                castDesktop = 3472,
                cast_dynamic_group_name_format = 3473,
                cast_notification_connected_message = 3474,
                cast_notification_connecting_message = 3475,
                cast_notification_default_channel_name = 3476,
                cast_notification_disconnect = 3477,
                change_password = 3478,
                character_counter_content_description = 3479,
                character_counter_overflowed_content_description = 3480,
                character_counter_pattern = 3481,
                chip_text = 3482,
                clear_history = 3483,
                clear_history_prompt = 3484,
                clear_text_end_icon_content_description = 3485,
                color_settings_reference = 3486,
                color_theme = 3487,
                com_crashlytics_android_build_id = 3488,
                com_facebook_device_auth_instructions = 3489,
                com_facebook_image_download_unknown_error = 3490,
                com_facebook_internet_permission_error_message = 3491,
                com_facebook_internet_permission_error_title = 3492,
                com_facebook_like_button_liked = 3493,
                com_facebook_like_button_not_liked = 3494,
                com_facebook_loading = 3495,
                com_facebook_loginview_cancel_action = 3496,
                com_facebook_loginview_log_in_button = 3497,
                com_facebook_loginview_log_in_button_continue = 3498,
                com_facebook_loginview_log_in_button_long = 3499,
                com_facebook_loginview_log_out_action = 3500,
                com_facebook_loginview_log_out_button = 3501,
                com_facebook_loginview_logged_in_as = 3502,
                com_facebook_loginview_logged_in_using_facebook = 3503,
                com_facebook_send_button_text = 3504,
                com_facebook_share_button_text = 3505,
                com_facebook_smart_device_instructions = 3506,
                com_facebook_smart_device_instructions_or = 3507,
                com_facebook_smart_login_confirmation_cancel = 3508,
                com_facebook_smart_login_confirmation_continue_as = 3509,
                com_facebook_smart_login_confirmation_title = 3510,
                com_facebook_tooltip_default = 3511,
                comment = 3512,
                common_google_play_services_enable_button = 3513,
                common_google_play_services_enable_text = 3514,
                common_google_play_services_enable_title = 3515,
                common_google_play_services_install_button = 3516,
                common_google_play_services_install_text = 3517,
                common_google_play_services_install_title = 3518,
                common_google_play_services_notification_channel_name = 3519,
                common_google_play_services_notification_ticker = 3520,
                common_google_play_services_unknown_issue = 3521,
                common_google_play_services_unsupported_text = 3522,
                common_google_play_services_update_button = 3523,
                common_google_play_services_update_text = 3524,
                common_google_play_services_update_title = 3525,
                common_google_play_services_updating_text = 3526,
                common_google_play_services_wear_update_text = 3527,
                common_open_on_phone = 3528,
                common_signin_button_text = 3529,
                common_signin_button_text_long = 3530,
                connect = 3531,
                connect_request_formatter = 3532,
                connected_formatter = 3533,
                connecting = 3534,
                contact_support = 3535,
                continue_reading = 3536,
                continuous_scroll_text = 3537,
                copy_line = 3538,
                copy_shabad = 3539,
                copy_toast_msg = 3540,
                create_an_account = 3541,
                create_bookmark = 3542,
                create_group = 3543,
                current_ang = 3544,
                current_password = 3545,
                daily_average = 3546,
                default_display_aspect = 3547,
                default_web_client_id = 3548,
                delet_group = 3549,
                delete = 3550,
                delete_bookmark = 3551,
                delete_note = 3552,
                delete_shabad = 3553,
                device_name_dd = 3554,
                device_not_found = 3555,
                dictionaries = 3556,
                dictionary = 3557,
                disconnect = 3558,
                dismiss = 3559,
                display_options = 3560,
                donate_text = 3561,
                email = 3562,
                english = 3563,
                enter_ang_number = 3564,
                enter_pin = 3565,
                enter_unique_sync_code = 3566,
                enter_your_old_password_then_your_new_password_and_confirm_it = 3567,
                epmty_fields = 3568,
                error_email = 3569,
                error_icon_content_description = 3570,
                error_loading_image = 3571,
                error_mandatory = 3572,
                error_no_query_passed = 3573,
                error_pass = 3574,
                error_phone = 3575,
                error_remote_display_connection = 3576,
                expected_completion = 3577,
                exposed_dropdown_menu_content_description = 3578,
                fab_transformation_scrim_behavior = 3579,
                fab_transformation_sheet_behavior = 3580,
                facebook_app_id = 3581,
                fallback_menu_item_copy_link = 3582,
                fallback_menu_item_open_in_browser = 3583,
                fallback_menu_item_share_link = 3584,
                fareedkot_teeka = 3585,
                favorites = 3586,
                favourites = 3587,
                fb_login_protocol_scheme = 3588,
                fill_conversation_name = 3589,
                filter = 3590,
                filter_by = 3591,
                filter_by_raag = 3592,
                filter_by_source = 3593,
                filter_by_writer = 3594,
                find_exact_phrase = 3595,
                firebase_database_url = 3596,
                first_letter_anywhere = 3597,
                first_letter_from_start = 3598,
                first_letters = 3599,
                forgot_password = 3600,
                format_expected_completion_s = 3601,
                format_expected_completion_s_d = 3602,
                format_read_d = 3603,
                format_search_s = 3604,
                format_shabad_page_d = 3605,
                format_shabad_page_s = 3606,
                gcm_defaultSenderId = 3607,
                give_this_ip_address = 3608,
                google_api = 3609,
                google_api_key = 3610,
                google_app_id = 3611,
                google_crash_reporting_api_key = 3612,
                google_storage_bucket = 3613,
                gurbani_headers = 3614,
                gurbani_view = 3615,
                gurmukhi = 3616,
                hide_bottom_view_on_scroll_behavior = 3617,
                highlight = 3618,
                history_cleared = 3619,
                icon_content_description = 3620,
                illegal_grooup_name_error_message = 3621,
                image = 3622,
                indexes = 3623,
                item_tag = 3624,
                just_now = 3625,
                katha = 3626,
                keep_screen_awake = 3627,
                keertan = 3628,
                language = 3629,
                larivaar = 3630,
                larivaar_assist = 3631,
                larivaar_color = 3632,
                learn_more = 3633,
                left_align_all_text = 3634,
                links = 3635,
                listen = 3636,
                loading_data = 3637,
                loading_please_wait = 3638,
                login = 3639,
                logout = 3640,
                main_letters = 3641,
                match_all_words = 3642,
                media = 3643,
                message_import_local_settings = 3644,
                message_import_local_settings_confirmation = 3645,
                more_filters = 3646,
                mr_button_content_description = 3647,
                mr_cast_button_connected = 3648,
                mr_cast_button_connecting = 3649,
                mr_cast_button_disconnected = 3650,
                mr_cast_dialog_title_view_placeholder = 3651,
                mr_chooser_searching = 3652,
                mr_chooser_title = 3653,
                mr_controller_album_art = 3654,
                mr_controller_casting_screen = 3655,
                mr_controller_close_description = 3656,
                mr_controller_collapse_group = 3657,
                mr_controller_disconnect = 3658,
                mr_controller_expand_group = 3659,
                mr_controller_no_info_available = 3660,
                mr_controller_no_media_selected = 3661,
                mr_controller_pause = 3662,
                mr_controller_play = 3663,
                mr_controller_stop = 3664,
                mr_controller_stop_casting = 3665,
                mr_controller_volume_slider = 3666,
                mr_dialog_default_group_name = 3667,
                mr_dialog_groupable_header = 3668,
                mr_dialog_transferable_header = 3669,
                mr_system_route_name = 3670,
                mr_user_route_category_name = 3671,
                mtrl_badge_numberless_content_description = 3672,
                mtrl_chip_close_icon_content_description = 3673,
                mtrl_exceed_max_badge_number_suffix = 3674,
                mtrl_picker_a11y_next_month = 3675,
                mtrl_picker_a11y_prev_month = 3676,
                mtrl_picker_announce_current_selection = 3677,
                mtrl_picker_cancel = 3678,
                mtrl_picker_confirm = 3679,
                mtrl_picker_date_header_selected = 3680,
                mtrl_picker_date_header_title = 3681,
                mtrl_picker_date_header_unselected = 3682,
                mtrl_picker_day_of_week_column_header = 3683,
                mtrl_picker_invalid_format = 3684,
                mtrl_picker_invalid_format_example = 3685,
                mtrl_picker_invalid_format_use = 3686,
                mtrl_picker_invalid_range = 3687,
                mtrl_picker_navigate_to_year_description = 3688,
                mtrl_picker_out_of_range = 3689,
                mtrl_picker_range_header_only_end_selected = 3690,
                mtrl_picker_range_header_only_start_selected = 3691,
                mtrl_picker_range_header_selected = 3692,
                mtrl_picker_range_header_title = 3693,
                mtrl_picker_range_header_unselected = 3694,
                mtrl_picker_save = 3695,
                mtrl_picker_text_input_date_hint = 3696,
                mtrl_picker_text_input_date_range_end_hint = 3697,
                mtrl_picker_text_input_date_range_start_hint = 3698,
                mtrl_picker_text_input_day_abbr = 3699,
                mtrl_picker_text_input_month_abbr = 3700,
                mtrl_picker_text_input_year_abbr = 3701,
                mtrl_picker_toggle_to_calendar_input_mode = 3702,
                mtrl_picker_toggle_to_day_selection = 3703,
                mtrl_picker_toggle_to_text_input_mode = 3704,
                mtrl_picker_toggle_to_year_selection = 3705,
                my_bookmarks = 3706,
                my_favourites = 3707,
                my_groups = 3708,
                my_history = 3709,
                my_notes = 3710,
                name = 3711,
                name_taken = 3712,
                new_password = 3713,
                night = 3714,
                no = 3715,
                no_devices_available = 3716,
                notes = 3717,
                ok = 3718,
                open = 3719,
                open_app_on_search_screen = 3720,
                open_url = 3721,
                or_connect_with = 3722,
                padh_arath = 3723,
                pass_format = 3724,
                password = 3725,
                password_dd = 3726,
                password_sent = 3727,
                password_toggle_content_description = 3728,
                path_password_eye = 3729,
                path_password_eye_mask_strike_through = 3730,
                path_password_eye_mask_visible = 3731,
                path_password_strike_through = 3732,
                pending_requests = 3733,
                percentage_complete = 3734,
                permission_camera_request = 3735,
                permission_gps_request = 3736,
                permission_storage_request = 3737,
                pick_image = 3738,
                please_input_correct_url_adress = 3739,
                please_log_in = 3740,
                present = 3741,
                project_id = 3742,
                punjabi = 3743,
                punjabi_ft = 3744,
                punjabi_ms = 3745,
                punjabi_ta = 3746,
                raag = 3747,
                raag_and_writer = 3748,
                random_shabad = 3749,
                read = 3750,
                reading = 3751,
                recent_history = 3752,
                refresh = 3753,
                remove_resource = 3754,
                reset = 3755,
                reset_password = 3756,
                reset_sehaj_paat = 3757,
                reset_sehaj_paat_dialog_title = 3758,
                reset_settings = 3759,
                resources = 3760,
                rta_dialog_cancel = 3761,
                rta_dialog_message = 3762,
                rta_dialog_no = 3763,
                rta_dialog_ok = 3764,
                rta_dialog_title = 3765,
                save = 3766,
                saved = 3767,
                scaleFactorBig = 3768,
                scaleFactorDefault = 3769,
                scaleFactorLarge = 3770,
                search = 3771,
                search_btn = 3772,
                search_menu_title = 3773,
                search_results_will_appear_here = 3774,
                search_words = 3775,
                sehaj_paat = 3776,
                select = 3777,
                select_cast_mode = 3778,
                selected_tag = 3779,
                sepia = 3780,
                settings = 3781,
                settings_type_cast = 3782,
                settings_type_read = 3783,
                settings_type_search = 3784,
                settings_type_view = 3785,
                shabad = 3786,
                show_all = 3787,
                show_gradient = 3788,
                show_less = 3789,
                show_palette = 3790,
                sign_up = 3791,
                sikhitothemax_player = 3792,
                sorry_did_not_find_any_videos = 3793,
                sorry_no_history_yet = 3794,
                spanish = 3795,
                start = 3796,
                start_now = 3797,
                start_presenting = 3798,
                start_sehaj_paat = 3799,
                statistic_description = 3800,
                status_bar_notification_info_overflow = 3801,
                stop_current_session = 3802,
                str_add = 3803,
                str_add_goal = 3804,
                sub_item_tag = 3805,
                synced = 3806,
                text_appended = 3807,
                text_colors = 3808,
                text_copied = 3809,
                text_size = 3810,
                the_dictionary_is_empty_for_this_shabad = 3811,
                to_connect_enter = 3812,
                to_reset_your_password_please_enter_your_email_address = 3813,
                translation = 3814,
                translation_id = 3815,
                translations = 3816,
                transliteration = 3817,
                unselected = 3818,
                use_defaults = 3819,
                use_system_brightness = 3820,
                view = 3821,
                waiting_for_data = 3822,
                waiting_for_shabad = 3823,
                watch = 3824,
                web_address_dd = 3825,
                white = 3826,
                wrap_gurbani = 3827,
                wrap_gurbani_gutka_mode = 3828,
                wrong_pass = 3829,
                yes = 3830,
                you_do_not_have_any_bookmarks_yet = 3831,
                you_do_not_have_any_groups_yet = 3832,
                you_do_not_have_any_notes_yet = 3833,
                you_need_to_sign_in = 3834,
                your_activity = 3835,
                your_start_ang = 3836,
                your_start_date = 3837,
                zero = 3838;
    }


    /**
     * The one plurals name holds 3406, directly below string's first value, 3407. A string named
     * mtrl_badge_numberless_content_description exists too, at 3672. The shared spelling does not
     * make the two the same entry, because they sit in different nested classes with different
     * numbers.
     */
    public static final class plurals {
        public static final int
                mtrl_badge_content_description = 3406;
    }


    /**
     * cast_debug, at 3405, is the only name in R2.menu. This group and plurals (3406) sit between
     * layout's last value, 3404, and string's first, 3407. Together, integer, layout, menu,
     * plurals and string form one unbroken run from 3107 to 3838, and the group of any value in
     * that span follows from its range.
     */
    public static final class menu {
        public static final int
                cast_debug = 3405;
    }


    /**
     * Integer values run from 3107 to 3133, one per declaration. The blank line between
     * declarations means nothing to Java. Names ending in _ms or _duration still hold these
     * sequence numbers; mtrl_btn_anim_duration_ms, for example, is 3124. Passing the constant
     * itself where a time is expected would therefore use 3124 as the time.
     */
    public static final class integer {
        /**
         * Values rise by exactly one per line through this class. abc_config_activityDefaultDur
         * (3107) plus 26 gives 3133, which is status_bar_notification_info_maxnum, the last entry.
         * That makes 27 names, the size any table indexed by value minus 3107 would need to cover
         * the whole group.
         */
        public static final int abc_config_activityDefaultDur = 3107;

        public static final int abc_config_activityShortDur = 3108;

        public static final int app_bar_elevation_anim_duration = 3109;

        public static final int bottom_sheet_slide_duration = 3110;

        public static final int cancel_button_image_alpha = 3111;

        public static final int config_tooltipAnimTime = 3112;

        public static final int design_snackbar_text_max_lines = 3113;

        public static final int design_tab_indicator_anim_duration_ms = 3114;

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

        /**
         * At 3133 this is the highest integer value. The next number, 3134, is layout's
         * abc_action_bar_title_item, so a value is an integer constant only if it lies in 3107 to
         * 3133. Adding a name here without renumbering would overlap layout's first value.
         */
        public static final int status_bar_notification_info_maxnum = 3133;
    }

    /**
     * Layout values run from 3134 to 3404, one per declaration: 271 names in declared order. As in
     * integer, the blank lines between fields carry no meaning. Names starting with abc_ occupy
     * the bottom of the range, 3134 to 3161, ahead of the activity_ names.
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

        /**
         * The activity_ names take 3162 to 3202. Material-prefixed forms such as
         * activity_material_history (3183) are separate constants from their plain counterparts,
         * such as activity_history (3173). Choosing one over the other changes the number handed
         * to whatever consumes it.
         */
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

        /**
         * base_back_toolbar, at 3203, is the first name after the activity_ run. The four bat_
         * names follow at 3204 to 3207. In character order, s in base sorts ahead of t in bat, and
         * both the lines and the numbers keep that order.
         */
        public static final int base_back_toolbar = 3203;

        public static final int bat_add_view = 3204;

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
         * The test layouts take 3384 to 3391. test itself is 3384 and test_action_chip 3385, so
         * the bare name comes before its underscore-extended forms here. They are still ordinary
         * constants in the layout range and are reached the same way as the rest.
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

        /**
         * view_statistic_item, at 3404, is the highest layout value. The next value, 3405, is
         * menu's cast_debug, so layout's range is 3134 to 3404 inclusive, and anything above it in
         * the unbroken run belongs to menu, plurals or string.
         */
        public static final int view_statistic_item = 3404;
    }

    /**
     * Id values run from 2245 to 2400, one per declaration: 156 names. Because every field is a
     * constant variable, these can serve as case labels in a switch on an int. Two labels with the
     * same value in one switch are a compile error. No number is repeated anywhere in R2 as shown,
     * so labels taken from different groups never collide.
     */
    public static final class id {
        /**
         * The ten all-uppercase names (ALT to TOP_START) take the lowest id values, 2245 to 2254.
         * Uppercase letters have lower character codes than lowercase ones, so they come ahead of
         * about_iv (2255) in both line order and number.
         */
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
         * The accessibility_custom_action_ names are numbered in spelling order, not by their
         * trailing digits. After _0 (2257) and _1 (2258) comes _10 (2259), then _11 through _19,
         * and only then _2 (2269). Writing 2257 + n for action n is correct only for n of 0 and 1.
         */
        public static final int accessibility_custom_action_0 = 2257;

        public static final int accessibility_custom_action_1 = 2258;

        /**
         * _10 is 2259, directly after _1, because the string 10 sorts before 2. Code that counts
         * up from _0 expecting _2 at 2259 would get this name instead. Each of the 32 actions, _0
         * to _31, must be looked up by its constant.
         */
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

        /**
         * _2 is 2269, ten above _1's 2258, because _10 to _19 sit between them. Likewise _3 is
         * 2280 and _4 is 2283. Only the run _4 to _9 (2283 to 2288) happens to follow digit order,
         * since no two-digit name begins with 4 to 9.
         */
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
         * action0, at 2289, comes right after accessibility_custom_action_9 (2288). Despite the
         * similar start, it is a separate name with no tie to that family. The id group continues
         * in declared order from here to chronometer.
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

        public static final int bat_edit_text = 2338;

        public static final int beginning = 2339;

        public static final int bisraam_color_item = 2340;

        public static final int bisraam_color_text_view = 2341;

        public static final int bisraam_color_view = 2342;

        public static final int blocking = 2343;

        public static final int body_item_favourite_rl = 2344;

        public static final int bookmarks_image_view = 2345;

        public static final int bookmarks_text_view = 2346;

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

        /**
         * chronometer, at 2400, is the highest id value. The id range, 2245 to 2400, sits between
         * dimen's 1556–1619 and integer's 3107–3133, with no overlap on either side.
         */
        public static final int chronometer = 2400;
    }


    /**
     * Color values run from 822 to 1179, one per declaration: 358 names. At 822,
     * abc_background_cache_hint_selector_material_dark is the lowest number anywhere in R2. No
     * value shown is 0, so an int still holding Java's default 0 can always be told apart from a
     * real constant.
     */
    public static final class color {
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
         * The camelCase color names start here at 881 and run to colorWhite_tra50 at 899. A
         * suffixed form sits one above its base: colorBlack is 882 and colorBlack_tra50 is 883,
         * colorWhite is 898 and colorWhite_tra50 is 899. That step holds only for these pairs, and
         * each suffixed form is its own constant.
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
        /**
         * The material_blue_grey_ names follow spelling order: 800 (999), 900 (1000), then 950
         * (1001). Their numbers happen to rise with the digits because all three suffixes have
         * three digits. The material_grey_ names below break that pattern.
         */
        public static final int material_blue_grey_800 = 999;
        public static final int material_blue_grey_900 = 1000;
        public static final int material_blue_grey_950 = 1001;
        public static final int material_deep_teal_200 = 1002;
        public static final int material_deep_teal_500 = 1003;
        /**
         * The material_grey_ names are numbered in spelling order: 100 is 1004, 300 is 1005, 50 is
         * 1006 and 600 is 1007. So grey_50 holds a larger number than grey_300. Comparing two of
         * these ints orders them by name, not by the figure in the name.
         */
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
         * menu_color_0 to menu_color_5 take 1020 to 1025 with no break, so menu_color_0 + n is
         * menu_color_n for n from 0 to 5; for example, 1020 + 3 = 1023 = menu_color_3. The sum is
         * wrong for n of 6 or more: 1026 is mr_cast_meta_black_scrim. Any index must be held
         * within 0 to 5.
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
        /**
         * The night_ names take 1096 to 1104, the sepia_ names 1143 to 1151 and the
         * white_text_theme_ names 1174 to 1179. The sets sit at uneven distances:
         * night_text_theme_highlight is 1098, sepia_text_theme_highlight 1145 and
         * white_text_theme_highlight 1176, gaps of 47 and 31. One theme's color cannot be reached
         * from another's by a fixed offset.
         */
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
         * sb_theme_0 to sb_theme_6 take 1129 to 1135 with no break, so sb_theme_0 + n is
         * sb_theme_n for n from 0 to 6; for example, 1129 + 4 = 1133. One step further, 1136, is
         * secondary_text_default_material_dark, so an index above 6 reaches an unrelated name. The
         * blank line above this one has no effect on the values.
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
         * white_text_theme_punjabi_ta, at 1179, is the highest color value. Color therefore spans
         * 822 to 1179 and ends well below dimen's first value, 1556. A number between 1180 and
         * 1555 falls in no group shown here.
         */
        public static final int white_text_theme_punjabi_ta = 1179;
    }

    /**
     * Dimen values run from 1556 to 1619, one per declaration: 64 names. The number in a dimen
     * name is part of the name, not its value. padding_x2 is 1573 and text_size_big2 is 1603, and
     * neither int relates arithmetically to the 2 in its name.
     */
    public static final class dimen {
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
         * padding (1566) is followed by padding_2x (1567) and then the padding_x forms, from
         * x0_125 (1568) to x3 (1574). Ordering these by their int values orders them by spelling,
         * which puts 2x before x0_125.
         */
        public static final int padding = 1566;
        /**
         * padding_2x (1567) and padding_x2 (1573) are two distinct constants that are six apart
         * despite their similar spelling. Writing one where the other was meant compiles without
         * complaint, because both are plain ints in the same class.
         */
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
        /**
         * popup_height_big (1577), popup_height_small (1578) and popup_height_very_big (1579) are
         * numbered by spelling. small sits between big and very_big, so sorting these constants by
         * value does not sort anything by height.
         */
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
        public static final int test_mtrl_calendar_day_cornerSize = 1600;
        /**
         * The text_size names are numbered by spelling: text_size_large is 1605, text_size_small
         * 1607 and text_size_tiny 1608. tiny therefore holds a larger number than large. Comparing
         * two of these ints orders their names alphabetically and says nothing about which size is
         * bigger.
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
        /**
         * The tooltip_ names take 1612 to 1619. Near the end, the y_offset_non_touch (1618) and
         * y_offset_touch (1619) forms are separate constants; non_touch sorts first because n
         * comes before t.
         */
        public static final int tooltip_corner_radius = 1612;
        public static final int tooltip_horizontal_padding = 1613;
        public static final int tooltip_margin = 1614;
        public static final int tooltip_precise_anchor_extra_offset = 1615;
        public static final int tooltip_precise_anchor_threshold = 1616;
        public static final int tooltip_vertical_padding = 1617;
        public static final int tooltip_y_offset_non_touch = 1618;
        /**
         * tooltip_y_offset_touch, at 1619, is the highest dimen value. Dimen's range, 1556 to
         * 1619, lies between color's 822–1179 and id's 2245–2400, overlapping neither.
         */
        public static final int tooltip_y_offset_touch = 1619;
    }
}
