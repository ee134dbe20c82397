package com.gallavia.ksing;

/**
 * AppResourceIds groups resource identifiers as public static final int fields set from literals.
 * Java treats each one as a compile-time constant, so javac copies the number into every class
 * that reads it instead of loading it from here at run time. Changing a value has no effect on
 * code compiled against the old one until that code is rebuilt too. The same property lets these
 * names appear as case labels in a switch or as annotation arguments.
 */
public final class AppResourceIds {

    /**
     * Attr holds attribute identifiers in the Android resource ID layout 0xPPTTEEEE: the top byte
     * is the package, the next byte the resource type, and the low 16 bits the entry index. Every
     * value here shares the prefix 0x7f04 (package 0x7f, type 0x04), so only the entry index
     * differs between fields. A value must match the entry the compiled resource table holds for
     * that attribute. If the two drift apart, a lookup by this ID resolves to a different
     * attribute or to none.
     */
    public static final class Attr {

        /**
         * Entries run in ascending ID order, and the names are sorted by character code at the
         * same time. That is why SwipeBackLayoutStyle comes first: 'S' is 0x53 and sorts before
         * every lowercase letter, which start at 0x61. When adding a field, keep both orders in
         * step, or the sequence of entry indices stops matching the listing by name. Worked
         * number: 0x7f040001 is 2130706432 + 262144 + 1 = 2130968577, a positive int because the
         * top bit is clear.
         */
        @android.support.a.f_2
        public static final int SwipeBackLayoutStyle = 0x7f040001;

        @android.support.a.f_2
        public static final int actionBarDivider = 0x7f040002;

        @android.support.a.f_2
        public static final int actionBarItemBackground = 0x7f040003;

        @android.support.a.f_2
        public static final int actionBarPopupTheme = 0x7f040004;

        @android.support.a.f_2
        public static final int actionBarSize = 0x7f040005;

        @android.support.a.f_2
        public static final int actionBarSplitStyle = 0x7f040006;

        @android.support.a.f_2
        public static final int actionBarStyle = 0x7f040007;

        @android.support.a.f_2
        public static final int actionBarTabBarStyle = 0x7f040008;

        @android.support.a.f_2
        public static final int actionBarTabStyle = 0x7f040009;

        @android.support.a.f_2
        public static final int actionBarTabTextStyle = 0x7f04000a;

        @android.support.a.f_2
        public static final int actionBarTheme = 0x7f04000b;

        @android.support.a.f_2
        public static final int actionBarWidgetTheme = 0x7f04000c;

        @android.support.a.f_2
        public static final int actionButtonStyle = 0x7f04000d;

        @android.support.a.f_2
        public static final int actionDropDownStyle = 0x7f04000e;

        @android.support.a.f_2
        public static final int actionLayout = 0x7f04000f;

        @android.support.a.f_2
        public static final int actionMenuTextAppearance = 0x7f040010;

        @android.support.a.f_2
        public static final int actionMenuTextColor = 0x7f040011;

        @android.support.a.f_2
        public static final int actionModeBackground = 0x7f040012;

        @android.support.a.f_2
        public static final int actionModeCloseButtonStyle = 0x7f040013;

        @android.support.a.f_2
        public static final int actionModeCloseDrawable = 0x7f040014;

        @android.support.a.f_2
        public static final int actionModeCopyDrawable = 0x7f040015;

        @android.support.a.f_2
        public static final int actionModeCutDrawable = 0x7f040016;

        @android.support.a.f_2
        public static final int actionModeFindDrawable = 0x7f040017;

        @android.support.a.f_2
        public static final int actionModePasteDrawable = 0x7f040018;

        @android.support.a.f_2
        public static final int actionModePopupWindowStyle = 0x7f040019;

        @android.support.a.f_2
        public static final int actionModeSelectAllDrawable = 0x7f04001a;

        @android.support.a.f_2
        public static final int actionModeShareDrawable = 0x7f04001b;

        @android.support.a.f_2
        public static final int actionModeSplitBackground = 0x7f04001c;

        @android.support.a.f_2
        public static final int actionModeStyle = 0x7f04001d;

        @android.support.a.f_2
        public static final int actionModeWebSearchDrawable = 0x7f04001e;

        @android.support.a.f_2
        public static final int actionOverflowButtonStyle = 0x7f04001f;

        @android.support.a.f_2
        public static final int actionOverflowMenuStyle = 0x7f040020;

        @android.support.a.f_2
        public static final int actionProviderClass = 0x7f040021;

        @android.support.a.f_2
        public static final int actionViewClass = 0x7f040022;

        @android.support.a.f_2
        public static final int activityChooserViewStyle = 0x7f040023;

        @android.support.a.f_2
        public static final int alertDialogButtonGroupStyle = 0x7f040024;

        @android.support.a.f_2
        public static final int alertDialogCenterButtons = 0x7f040025;

        @android.support.a.f_2
        public static final int alertDialogStyle = 0x7f040026;

        @android.support.a.f_2
        public static final int alertDialogTheme = 0x7f040027;

        @android.support.a.f_2
        public static final int allowStacking = 0x7f040028;

        /**
         * alpha comes before alphabeticModifiers because a name that is a prefix of another sorts
         * first. The same rule puts color before colorAccent, font before fontFamily and icon
         * before iconTint.
         */
        @android.support.a.f_2
        public static final int alpha = 0x7f040029;

        @android.support.a.f_2
        public static final int alphabeticModifiers = 0x7f04002a;

        @android.support.a.f_2
        public static final int arrowHeadLength = 0x7f04002b;

        @android.support.a.f_2
        public static final int arrowShaftLength = 0x7f04002c;

        @android.support.a.f_2
        public static final int autoCompleteTextViewStyle = 0x7f04002d;

        @android.support.a.f_2
        public static final int autoSizeMaxTextSize = 0x7f04002e;

        @android.support.a.f_2
        public static final int autoSizeMinTextSize = 0x7f04002f;

        @android.support.a.f_2
        public static final int autoSizePresetSizes = 0x7f040030;

        @android.support.a.f_2
        public static final int autoSizeStepGranularity = 0x7f040031;

        @android.support.a.f_2
        public static final int autoSizeTextType = 0x7f040032;

        @android.support.a.f_2
        public static final int background = 0x7f040033;

        @android.support.a.f_2
        public static final int backgroundSplit = 0x7f040034;

        @android.support.a.f_2
        public static final int backgroundStacked = 0x7f040035;

        @android.support.a.f_2
        public static final int backgroundTint = 0x7f040036;

        @android.support.a.f_2
        public static final int backgroundTintMode = 0x7f040037;

        @android.support.a.f_2
        public static final int barLength = 0x7f040038;

        @android.support.a.f_2
        public static final int behavior_autoHide = 0x7f040039;

        @android.support.a.f_2
        public static final int behavior_hideable = 0x7f04003a;

        @android.support.a.f_2
        public static final int behavior_overlapTop = 0x7f04003b;

        @android.support.a.f_2
        public static final int behavior_peekHeight = 0x7f04003c;

        @android.support.a.f_2
        public static final int behavior_skipCollapsed = 0x7f04003d;

        @android.support.a.f_2
        public static final int borderWidth = 0x7f04003e;

        @android.support.a.f_2
        public static final int borderlessButtonStyle = 0x7f04003f;

        @android.support.a.f_2
        public static final int bottomSheetDialogTheme = 0x7f040040;

        @android.support.a.f_2
        public static final int bottomSheetStyle = 0x7f040041;

        @android.support.a.f_2
        public static final int buttonBarButtonStyle = 0x7f040042;

        @android.support.a.f_2
        public static final int buttonBarNegativeButtonStyle = 0x7f040043;

        @android.support.a.f_2
        public static final int buttonBarNeutralButtonStyle = 0x7f040044;

        @android.support.a.f_2
        public static final int buttonBarPositiveButtonStyle = 0x7f040045;

        @android.support.a.f_2
        public static final int buttonBarStyle = 0x7f040046;

        @android.support.a.f_2
        public static final int buttonGravity = 0x7f040047;

        @android.support.a.f_2
        public static final int buttonIconDimen = 0x7f040048;

        @android.support.a.f_2
        public static final int buttonPanelSideLayout = 0x7f040049;

        @android.support.a.f_2
        public static final int buttonStyle = 0x7f04004a;

        @android.support.a.f_2
        public static final int buttonStyleSmall = 0x7f04004b;

        @android.support.a.f_2
        public static final int buttonTint = 0x7f04004c;

        @android.support.a.f_2
        public static final int buttonTintMode = 0x7f04004d;

        @android.support.a.f_2
        public static final int checkboxStyle = 0x7f04004e;

        @android.support.a.f_2
        public static final int checkedTextViewStyle = 0x7f04004f;

        @android.support.a.f_2
        public static final int closeIcon = 0x7f040050;

        @android.support.a.f_2
        public static final int closeItemLayout = 0x7f040051;

        @android.support.a.f_2
        public static final int collapseContentDescription = 0x7f040052;

        @android.support.a.f_2
        public static final int collapseIcon = 0x7f040053;

        @android.support.a.f_2
        public static final int collapsedTitleGravity = 0x7f040054;

        @android.support.a.f_2
        public static final int collapsedTitleTextAppearance = 0x7f040055;

        @android.support.a.f_2
        public static final int color = 0x7f040056;

        @android.support.a.f_2
        public static final int colorAccent = 0x7f040057;

        @android.support.a.f_2
        public static final int colorBackgroundFloating = 0x7f040058;

        @android.support.a.f_2
        public static final int colorButtonNormal = 0x7f040059;

        @android.support.a.f_2
        public static final int colorControlActivated = 0x7f04005a;

        @android.support.a.f_2
        public static final int colorControlHighlight = 0x7f04005b;

        @android.support.a.f_2
        public static final int colorControlNormal = 0x7f04005c;

        @android.support.a.f_2
        public static final int colorError = 0x7f04005d;

        @android.support.a.f_2
        public static final int colorPrimary = 0x7f04005e;

        @android.support.a.f_2
        public static final int colorPrimaryDark = 0x7f04005f;

        @android.support.a.f_2
        public static final int colorSwitchThumbNormal = 0x7f040060;

        @android.support.a.f_2
        public static final int commitIcon = 0x7f040061;

        @android.support.a.f_2
        public static final int constraintSet = 0x7f040062;

        @android.support.a.f_2
        public static final int contentDescription = 0x7f040063;

        @android.support.a.f_2
        public static final int contentInsetEnd = 0x7f040064;

        @android.support.a.f_2
        public static final int contentInsetEndWithActions = 0x7f040065;

        @android.support.a.f_2
        public static final int contentInsetLeft = 0x7f040066;

        @android.support.a.f_2
        public static final int contentInsetRight = 0x7f040067;

        @android.support.a.f_2
        public static final int contentInsetStart = 0x7f040068;

        @android.support.a.f_2
        public static final int contentInsetStartWithNavigation = 0x7f040069;

        @android.support.a.f_2
        public static final int contentScrim = 0x7f04006a;

        @android.support.a.f_2
        public static final int controlBackground = 0x7f04006b;

        @android.support.a.f_2
        public static final int coordinatorLayoutStyle = 0x7f04006c;

        @android.support.a.f_2
        public static final int counterEnabled = 0x7f04006d;

        @android.support.a.f_2
        public static final int counterMaxLength = 0x7f04006e;

        @android.support.a.f_2
        public static final int counterOverflowTextAppearance = 0x7f04006f;

        @android.support.a.f_2
        public static final int counterTextAppearance = 0x7f040070;

        @android.support.a.f_2
        public static final int customNavigationLayout = 0x7f040071;

        @android.support.a.f_2
        public static final int defaultQueryHint = 0x7f040072;

        @android.support.a.f_2
        public static final int dialogPreferredPadding = 0x7f040073;

        @android.support.a.f_2
        public static final int dialogTheme = 0x7f040074;

        @android.support.a.f_2
        public static final int displayOptions = 0x7f040075;

        @android.support.a.f_2
        public static final int divider = 0x7f040076;

        @android.support.a.f_2
        public static final int dividerHorizontal = 0x7f040077;

        @android.support.a.f_2
        public static final int dividerPadding = 0x7f040078;

        @android.support.a.f_2
        public static final int dividerVertical = 0x7f040079;

        /**
         * The donut_ fields share a prefix, so the character-code sort keeps them together as 19
         * entries from index 0x7a to 0x8c. Under the ordering rule above, a new donut_ attribute
         * would belong inside this block by name, and keeping the indices ascending would then
         * mean renumbering every entry after it.
         */
        @android.support.a.f_2
        public static final int donut_background_color = 0x7f04007a;

        @android.support.a.f_2
        public static final int donut_circle_starting_degree = 0x7f04007b;

        @android.support.a.f_2
        public static final int donut_finished_color = 0x7f04007c;

        @android.support.a.f_2
        public static final int donut_finished_stroke_width = 0x7f04007d;

        @android.support.a.f_2
        public static final int donut_inner_bottom_text = 0x7f04007e;

        @android.support.a.f_2
        public static final int donut_inner_bottom_text_color = 0x7f04007f;

        @android.support.a.f_2
        public static final int donut_inner_bottom_text_size = 0x7f040080;

        @android.support.a.f_2
        public static final int donut_inner_drawable = 0x7f040081;

        @android.support.a.f_2
        public static final int donut_max = 0x7f040082;

        @android.support.a.f_2
        public static final int donut_prefix_text = 0x7f040083;

        @android.support.a.f_2
        public static final int donut_progress = 0x7f040084;

        @android.support.a.f_2
        public static final int donut_show_frame = 0x7f040085;

        @android.support.a.f_2
        public static final int donut_show_text = 0x7f040086;

        @android.support.a.f_2
        public static final int donut_suffix_text = 0x7f040087;

        @android.support.a.f_2
        public static final int donut_text = 0x7f040088;

        @android.support.a.f_2
        public static final int donut_text_color = 0x7f040089;

        @android.support.a.f_2
        public static final int donut_text_size = 0x7f04008a;

        @android.support.a.f_2
        public static final int donut_unfinished_color = 0x7f04008b;

        @android.support.a.f_2
        public static final int donut_unfinished_stroke_width = 0x7f04008c;

        @android.support.a.f_2
        public static final int drawableSize = 0x7f04008d;

        @android.support.a.f_2
        public static final int drawerArrowStyle = 0x7f04008e;

        @android.support.a.f_2
        public static final int dropDownListViewStyle = 0x7f04008f;

        @android.support.a.f_2
        public static final int dropdownListPreferredItemHeight = 0x7f040090;

        @android.support.a.f_2
        public static final int edge_flag = 0x7f040091;

        @android.support.a.f_2
        public static final int edge_size = 0x7f040092;

        @android.support.a.f_2
        public static final int editTextBackground = 0x7f040093;

        @android.support.a.f_2
        public static final int editTextColor = 0x7f040094;

        @android.support.a.f_2
        public static final int editTextStyle = 0x7f040095;

        @android.support.a.f_2
        public static final int elevation = 0x7f040096;

        @android.support.a.f_2
        public static final int errorEnabled = 0x7f040097;

        @android.support.a.f_2
        public static final int errorTextAppearance = 0x7f040098;

        @android.support.a.f_2
        public static final int expandActivityOverflowButtonDrawable = 0x7f040099;

        @android.support.a.f_2
        public static final int expanded = 0x7f04009a;

        @android.support.a.f_2
        public static final int expandedTitleGravity = 0x7f04009b;

        @android.support.a.f_2
        public static final int expandedTitleMargin = 0x7f04009c;

        @android.support.a.f_2
        public static final int expandedTitleMarginBottom = 0x7f04009d;

        @android.support.a.f_2
        public static final int expandedTitleMarginEnd = 0x7f04009e;

        @android.support.a.f_2
        public static final int expandedTitleMarginStart = 0x7f04009f;

        @android.support.a.f_2
        public static final int expandedTitleMarginTop = 0x7f0400a0;

        @android.support.a.f_2
        public static final int expandedTitleTextAppearance = 0x7f0400a1;

        @android.support.a.f_2
        public static final int fabCustomSize = 0x7f0400a2;

        @android.support.a.f_2
        public static final int fabSize = 0x7f0400a3;

        @android.support.a.f_2
        public static final int fastScrollEnabled = 0x7f0400a4;

        @android.support.a.f_2
        public static final int fastScrollHorizontalThumbDrawable = 0x7f0400a5;

        @android.support.a.f_2
        public static final int fastScrollHorizontalTrackDrawable = 0x7f0400a6;

        @android.support.a.f_2
        public static final int fastScrollVerticalThumbDrawable = 0x7f0400a7;

        @android.support.a.f_2
        public static final int fastScrollVerticalTrackDrawable = 0x7f0400a8;

        @android.support.a.f_2
        public static final int font = 0x7f0400a9;

        @android.support.a.f_2
        public static final int fontFamily = 0x7f0400aa;

        @android.support.a.f_2
        public static final int fontProviderAuthority = 0x7f0400ab;

        @android.support.a.f_2
        public static final int fontProviderCerts = 0x7f0400ac;

        @android.support.a.f_2
        public static final int fontProviderFetchStrategy = 0x7f0400ad;

        @android.support.a.f_2
        public static final int fontProviderFetchTimeout = 0x7f0400ae;

        @android.support.a.f_2
        public static final int fontProviderPackage = 0x7f0400af;

        @android.support.a.f_2
        public static final int fontProviderQuery = 0x7f0400b0;

        @android.support.a.f_2
        public static final int fontStyle = 0x7f0400b1;

        @android.support.a.f_2
        public static final int fontWeight = 0x7f0400b2;

        @android.support.a.f_2
        public static final int foregroundInsidePadding = 0x7f0400b3;

        @android.support.a.f_2
        public static final int gapBetweenBars = 0x7f0400b4;

        @android.support.a.f_2
        public static final int goIcon = 0x7f0400b5;

        @android.support.a.f_2
        public static final int headerLayout = 0x7f0400b6;

        @android.support.a.f_2
        public static final int height = 0x7f0400b7;

        @android.support.a.f_2
        public static final int hideOnContentScroll = 0x7f0400b8;

        @android.support.a.f_2
        public static final int hintAnimationEnabled = 0x7f0400b9;

        @android.support.a.f_2
        public static final int hintEnabled = 0x7f0400ba;

        @android.support.a.f_2
        public static final int hintTextAppearance = 0x7f0400bb;

        @android.support.a.f_2
        public static final int homeAsUpIndicator = 0x7f0400bc;

        @android.support.a.f_2
        public static final int homeLayout = 0x7f0400bd;

        @android.support.a.f_2
        public static final int icon = 0x7f0400be;

        @android.support.a.f_2
        public static final int iconTint = 0x7f0400bf;

        @android.support.a.f_2
        public static final int iconTintMode = 0x7f0400c0;

        /**
         * iconTintMode sorts ahead of iconifiedByDefault because 'T' (0x54) is below 'i' (0x69).
         * The same comparison puts borderWidth before borderlessButtonStyle and
         * expandActivityOverflowButtonDrawable before expanded. Uppercase always loses to
         * lowercase at the first differing character.
         */
        @android.support.a.f_2
        public static final int iconifiedByDefault = 0x7f0400c1;

        @android.support.a.f_2
        public static final int imageButtonStyle = 0x7f0400c2;

        @android.support.a.f_2
        public static final int indeterminateProgressStyle = 0x7f0400c3;

        @android.support.a.f_2
        public static final int initialActivityCount = 0x7f0400c4;

        @android.support.a.f_2
        public static final int insetForeground = 0x7f0400c5;

        @android.support.a.f_2
        public static final int isLightTheme = 0x7f0400c6;

        @android.support.a.f_2
        public static final int itemBackground = 0x7f0400c7;

        @android.support.a.f_2
        public static final int itemIconTint = 0x7f0400c8;

        @android.support.a.f_2
        public static final int itemPadding = 0x7f0400c9;

        @android.support.a.f_2
        public static final int itemTextAppearance = 0x7f0400ca;

        @android.support.a.f_2
        public static final int itemTextColor = 0x7f0400cb;

        @android.support.a.f_2
        public static final int keylines = 0x7f0400cc;

        @android.support.a.f_2
        public static final int layout = 0x7f0400cd;

        /**
         * layoutManager sorts ahead of layout_anchor because 'M' (0x4D) is below '_' (0x5F). An
         * underscore-separated name therefore follows a camel-case one with the same stem but
         * precedes any name that continues in lowercase.
         */
        @android.support.a.f_2
        public static final int layoutManager = 0x7f0400ce;

        @android.support.a.f_2
        public static final int layout_anchor = 0x7f0400cf;

        @android.support.a.f_2
        public static final int layout_anchorGravity = 0x7f0400d0;

        @android.support.a.f_2
        public static final int layout_behavior = 0x7f0400d1;

        @android.support.a.f_2
        public static final int layout_collapseMode = 0x7f0400d2;

        @android.support.a.f_2
        public static final int layout_collapseParallaxMultiplier = 0x7f0400d3;

        @android.support.a.f_2
        public static final int layout_constraintBaseline_creator = 0x7f0400d4;

        @android.support.a.f_2
        public static final int layout_constraintBaseline_toBaselineOf = 0x7f0400d5;

        @android.support.a.f_2
        public static final int layout_constraintBottom_creator = 0x7f0400d6;

        @android.support.a.f_2
        public static final int layout_constraintBottom_toBottomOf = 0x7f0400d7;

        @android.support.a.f_2
        public static final int layout_constraintBottom_toTopOf = 0x7f0400d8;

        @android.support.a.f_2
        public static final int layout_constraintDimensionRatio = 0x7f0400d9;

        @android.support.a.f_2
        public static final int layout_constraintEnd_toEndOf = 0x7f0400da;

        @android.support.a.f_2
        public static final int layout_constraintEnd_toStartOf = 0x7f0400db;

        @android.support.a.f_2
        public static final int layout_constraintGuide_begin = 0x7f0400dc;

        @android.support.a.f_2
        public static final int layout_constraintGuide_end = 0x7f0400dd;

        @android.support.a.f_2
        public static final int layout_constraintGuide_percent = 0x7f0400de;

        @android.support.a.f_2
        public static final int layout_constraintHeight_default = 0x7f0400df;

        @android.support.a.f_2
        public static final int layout_constraintHeight_max = 0x7f0400e0;

        @android.support.a.f_2
        public static final int layout_constraintHeight_min = 0x7f0400e1;

        @android.support.a.f_2
        public static final int layout_constraintHorizontal_bias = 0x7f0400e2;

        @android.support.a.f_2
        public static final int layout_constraintHorizontal_chainStyle = 0x7f0400e3;

        @android.support.a.f_2
        public static final int layout_constraintHorizontal_weight = 0x7f0400e4;

        @android.support.a.f_2
        public static final int layout_constraintLeft_creator = 0x7f0400e5;

        @android.support.a.f_2
        public static final int layout_constraintLeft_toLeftOf = 0x7f0400e6;

        @android.support.a.f_2
        public static final int layout_constraintLeft_toRightOf = 0x7f0400e7;

        @android.support.a.f_2
        public static final int layout_constraintRight_creator = 0x7f0400e8;

        @android.support.a.f_2
        public static final int layout_constraintRight_toLeftOf = 0x7f0400e9;

        @android.support.a.f_2
        public static final int layout_constraintRight_toRightOf = 0x7f0400ea;

        @android.support.a.f_2
        public static final int layout_constraintStart_toEndOf = 0x7f0400eb;

        @android.support.a.f_2
        public static final int layout_constraintStart_toStartOf = 0x7f0400ec;

        @android.support.a.f_2
        public static final int layout_constraintTop_creator = 0x7f0400ed;

        @android.support.a.f_2
        public static final int layout_constraintTop_toBottomOf = 0x7f0400ee;

        @android.support.a.f_2
        public static final int layout_constraintTop_toTopOf = 0x7f0400ef;

        @android.support.a.f_2
        public static final int layout_constraintVertical_bias = 0x7f0400f0;

        @android.support.a.f_2
        public static final int layout_constraintVertical_chainStyle = 0x7f0400f1;

        @android.support.a.f_2
        public static final int layout_constraintVertical_weight = 0x7f0400f2;

        @android.support.a.f_2
        public static final int layout_constraintWidth_default = 0x7f0400f3;

        @android.support.a.f_2
        public static final int layout_constraintWidth_max = 0x7f0400f4;

        @android.support.a.f_2
        public static final int layout_constraintWidth_min = 0x7f0400f5;

        @android.support.a.f_2
        public static final int layout_dodgeInsetEdges = 0x7f0400f6;

        @android.support.a.f_2
        public static final int layout_editor_absoluteX = 0x7f0400f7;

        @android.support.a.f_2
        public static final int layout_editor_absoluteY = 0x7f0400f8;

        @android.support.a.f_2
        public static final int layout_goneMarginBottom = 0x7f0400f9;

        @android.support.a.f_2
        public static final int layout_goneMarginEnd = 0x7f0400fa;

        @android.support.a.f_2
        public static final int layout_goneMarginLeft = 0x7f0400fb;

        @android.support.a.f_2
        public static final int layout_goneMarginRight = 0x7f0400fc;

        @android.support.a.f_2
        public static final int layout_goneMarginStart = 0x7f0400fd;

        @android.support.a.f_2
        public static final int layout_goneMarginTop = 0x7f0400fe;

        @android.support.a.f_2
        public static final int layout_insetEdge = 0x7f0400ff;

        /**
         * layout_keyline closes the list at 0x7f040100. Its entry index 0x0100 is 256, and the
         * class holds exactly 256 fields numbered from 0x0001, so the indices have no gaps and no
         * repeats. Full value: 2130706432 + 262144 + 256 = 2130968832. A new attribute whose name
         * sorts after this one takes 0x7f040101. One that sorts earlier requires shifting every
         * later index up by one to keep the sequence dense and ordered.
         */
        @android.support.a.f_2
        public static final int layout_keyline = 0x7f040100;

    }

}
