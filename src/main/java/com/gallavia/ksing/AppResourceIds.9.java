package com.gallavia.ksing;

/*
 * Integer resource identifiers.
 */
public final class AppResourceIds {

    /**
     * Attribute IDs all share type byte 0x04. They rise by exactly one in the order listed, from
     * 0x7F040101 here to 0x7F0401DD at windowNoTitle, which is 221 entries. Any field's value
     * therefore follows from its position: listDividerAlertDialog is seven places down, so it is
     * 0x0101 + 6 = 0x0107, or 2130968839.
     */
    public static final class Attr {
        /**
         * Each value packs an Android resource ID as 0xPPTTEEEE: a package byte, a type byte, then
         * a 16-bit entry index. For example, 2130968833 is 0x7F040101, which is package 0x7F, type
         * 0x04 and entry 0x0101. The constant only names an entry already held by the compiled
         * resource table. Changing the number here does not move any resource; lookups would just
         * resolve to a different entry, or to none.
         */
        @android.support.a.f_2
        public static final int layout_optimizationLevel = 2130968833;
        /**
         * The top byte 0x7F keeps every ID here positive, since 0x7F040101 is below
         * Integer.MAX_VALUE (0x7FFFFFFF). It also keeps every ID non-zero, and Android treats 0 as
         * "no resource".
         */
        @android.support.a.f_2
        public static final int layout_scrollFlags = 2130968834;
        @android.support.a.f_2
        public static final int layout_scrollInterpolator = 2130968835;
        @android.support.a.f_2
        public static final int layout_srlBackgroundColor = 2130968836;
        @android.support.a.f_2
        public static final int layout_srlSpinnerStyle = 2130968837;
        @android.support.a.f_2
        public static final int listChoiceBackgroundIndicator = 2130968838;
        @android.support.a.f_2
        public static final int listDividerAlertDialog = 2130968839;
        @android.support.a.f_2
        public static final int listItemLayout = 2130968840;
        @android.support.a.f_2
        public static final int listLayout = 2130968841;
        @android.support.a.f_2
        public static final int listMenuViewStyle = 2130968842;
        @android.support.a.f_2
        public static final int listPopupWindowStyle = 2130968843;
        @android.support.a.f_2
        public static final int listPreferredItemHeight = 2130968844;
        @android.support.a.f_2
        public static final int listPreferredItemHeightLarge = 2130968845;
        @android.support.a.f_2
        public static final int listPreferredItemHeightSmall = 2130968846;
        @android.support.a.f_2
        public static final int listPreferredItemPaddingLeft = 2130968847;
        @android.support.a.f_2
        public static final int listPreferredItemPaddingRight = 2130968848;
        @android.support.a.f_2
        public static final int logo = 2130968849;
        @android.support.a.f_2
        public static final int logoDescription = 2130968850;
        @android.support.a.f_2
        public static final int max = 2130968851;
        @android.support.a.f_2
        public static final int maxActionInlineWidth = 2130968852;
        @android.support.a.f_2
        public static final int maxButtonHeight = 2130968853;
        @android.support.a.f_2
        public static final int measureWithLargestChild = 2130968854;
        @android.support.a.f_2
        public static final int menu = 2130968855;
        @android.support.a.f_2
        public static final int multiChoiceItemLayout = 2130968856;
        @android.support.a.f_2
        public static final int navigationContentDescription = 2130968857;
        @android.support.a.f_2
        public static final int navigationIcon = 2130968858;
        @android.support.a.f_2
        public static final int navigationMode = 2130968859;
        @android.support.a.f_2
        public static final int numericModifiers = 2130968860;
        @android.support.a.f_2
        public static final int overlapAnchor = 2130968861;
        @android.support.a.f_2
        public static final int paddingBottomNoButtons = 2130968862;
        @android.support.a.f_2
        public static final int paddingEnd = 2130968863;
        @android.support.a.f_2
        public static final int paddingStart = 2130968864;
        @android.support.a.f_2
        public static final int paddingTopNoTitle = 2130968865;
        @android.support.a.f_2
        public static final int panelBackground = 2130968866;
        @android.support.a.f_2
        public static final int panelMenuListTheme = 2130968867;
        @android.support.a.f_2
        public static final int panelMenuListWidth = 2130968868;
        @android.support.a.f_2
        public static final int passwordToggleContentDescription = 2130968869;
        @android.support.a.f_2
        public static final int passwordToggleDrawable = 2130968870;
        @android.support.a.f_2
        public static final int passwordToggleEnabled = 2130968871;
        @android.support.a.f_2
        public static final int passwordToggleTint = 2130968872;
        @android.support.a.f_2
        public static final int passwordToggleTintMode = 2130968873;
        @android.support.a.f_2
        public static final int popupMenuStyle = 2130968874;
        @android.support.a.f_2
        public static final int popupTheme = 2130968875;
        @android.support.a.f_2
        public static final int popupWindowStyle = 2130968876;
        @android.support.a.f_2
        public static final int preserveIconSpacing = 2130968877;
        @android.support.a.f_2
        public static final int pressedTranslationZ = 2130968878;
        @android.support.a.f_2
        public static final int progressBarPadding = 2130968879;
        @android.support.a.f_2
        public static final int progressBarStyle = 2130968880;
        @android.support.a.f_2
        public static final int queryBackground = 2130968881;
        @android.support.a.f_2
        public static final int queryHint = 2130968882;
        @android.support.a.f_2
        public static final int radioButtonStyle = 2130968883;
        @android.support.a.f_2
        public static final int ratingBarStyle = 2130968884;
        @android.support.a.f_2
        public static final int ratingBarStyleIndicator = 2130968885;
        @android.support.a.f_2
        public static final int ratingBarStyleSmall = 2130968886;
        @android.support.a.f_2
        public static final int reverseLayout = 2130968887;
        @android.support.a.f_2
        public static final int rippleColor = 2130968888;
        @android.support.a.f_2
        public static final int roundColor = 2130968889;
        @android.support.a.f_2
        public static final int roundProgressColor = 2130968890;
        @android.support.a.f_2
        public static final int roundWidth = 2130968891;
        @android.support.a.f_2
        public static final int scrimAnimationDuration = 2130968892;
        @android.support.a.f_2
        public static final int scrimVisibleHeightTrigger = 2130968893;
        @android.support.a.f_2
        public static final int searchHintIcon = 2130968894;
        @android.support.a.f_2
        public static final int searchIcon = 2130968895;
        @android.support.a.f_2
        public static final int searchViewStyle = 2130968896;
        @android.support.a.f_2
        public static final int seekBarStyle = 2130968897;
        @android.support.a.f_2
        public static final int selectableItemBackground = 2130968898;
        @android.support.a.f_2
        public static final int selectableItemBackgroundBorderless = 2130968899;
        @android.support.a.f_2
        public static final int shadow_bottom = 2130968900;
        @android.support.a.f_2
        public static final int shadow_left = 2130968901;
        @android.support.a.f_2
        public static final int shadow_right = 2130968902;
        @android.support.a.f_2
        public static final int showAsAction = 2130968903;
        @android.support.a.f_2
        public static final int showDividers = 2130968904;
        @android.support.a.f_2
        public static final int showText = 2130968905;
        @android.support.a.f_2
        public static final int showTitle = 2130968906;
        @android.support.a.f_2
        public static final int singleChoiceItemLayout = 2130968907;
        @android.support.a.f_2
        public static final int spanCount = 2130968908;
        @android.support.a.f_2
        public static final int spinBars = 2130968909;
        @android.support.a.f_2
        public static final int spinnerDropDownItemStyle = 2130968910;
        @android.support.a.f_2
        public static final int spinnerStyle = 2130968911;
        @android.support.a.f_2
        public static final int splitTrack = 2130968912;
        @android.support.a.f_2
        public static final int srcCompat = 2130968913;
        @android.support.a.f_2
        public static final int srlAccentColor = 2130968914;
        @android.support.a.f_2
        public static final int srlAnimatingColor = 2130968915;
        @android.support.a.f_2
        public static final int srlClassicsSpinnerStyle = 2130968916;
        @android.support.a.f_2
        public static final int srlDisableContentWhenLoading = 2130968917;
        @android.support.a.f_2
        public static final int srlDisableContentWhenRefresh = 2130968918;
        @android.support.a.f_2
        public static final int srlDragRate = 2130968919;
        @android.support.a.f_2
        public static final int srlDrawableArrow = 2130968920;
        @android.support.a.f_2
        public static final int srlDrawableArrowSize = 2130968921;
        @android.support.a.f_2
        public static final int srlDrawableMarginRight = 2130968922;
        @android.support.a.f_2
        public static final int srlDrawableProgress = 2130968923;
        @android.support.a.f_2
        public static final int srlDrawableProgressSize = 2130968924;
        @android.support.a.f_2
        public static final int srlDrawableSize = 2130968925;
        @android.support.a.f_2
        public static final int srlEnableAutoLoadMore = 2130968926;
        @android.support.a.f_2
        public static final int srlEnableClipFooterWhenFixedBehind = 2130968927;
        @android.support.a.f_2
        public static final int srlEnableClipHeaderWhenFixedBehind = 2130968928;
        @android.support.a.f_2
        public static final int srlEnableFooterFollowWhenLoadFinished = 2130968929;
        @android.support.a.f_2
        public static final int srlEnableFooterTranslationContent = 2130968930;
        @android.support.a.f_2
        public static final int srlEnableHeaderTranslationContent = 2130968931;
        @android.support.a.f_2
        public static final int srlEnableHorizontalDrag = 2130968932;
        @android.support.a.f_2
        public static final int srlEnableLastTime = 2130968933;
        @android.support.a.f_2
        public static final int srlEnableLoadMore = 2130968934;
        @android.support.a.f_2
        public static final int srlEnableLoadMoreWhenContentNotFull = 2130968935;
        @android.support.a.f_2
        public static final int srlEnableNestedScrolling = 2130968936;
        @android.support.a.f_2
        public static final int srlEnableOverScrollBounce = 2130968937;
        @android.support.a.f_2
        public static final int srlEnableOverScrollDrag = 2130968938;
        @android.support.a.f_2
        public static final int srlEnablePreviewInEditMode = 2130968939;
        @android.support.a.f_2
        public static final int srlEnablePureScrollMode = 2130968940;
        @android.support.a.f_2
        public static final int srlEnableRefresh = 2130968941;
        @android.support.a.f_2
        public static final int srlEnableScrollContentWhenLoaded = 2130968942;
        @android.support.a.f_2
        public static final int srlEnableScrollContentWhenRefreshed = 2130968943;
        @android.support.a.f_2
        public static final int srlFinishDuration = 2130968944;
        @android.support.a.f_2
        public static final int srlFixedFooterViewId = 2130968945;
        @android.support.a.f_2
        public static final int srlFixedHeaderViewId = 2130968946;
        @android.support.a.f_2
        public static final int srlFooterHeight = 2130968947;
        @android.support.a.f_2
        public static final int srlFooterInsetStart = 2130968948;
        @android.support.a.f_2
        public static final int srlFooterMaxDragRate = 2130968949;
        @android.support.a.f_2
        public static final int srlFooterTriggerRate = 2130968950;
        @android.support.a.f_2
        public static final int srlHeaderHeight = 2130968951;
        @android.support.a.f_2
        public static final int srlHeaderInsetStart = 2130968952;
        @android.support.a.f_2
        public static final int srlHeaderMaxDragRate = 2130968953;
        @android.support.a.f_2
        public static final int srlHeaderTriggerRate = 2130968954;
        @android.support.a.f_2
        public static final int srlIndicatorColor = 2130968955;
        @android.support.a.f_2
        public static final int srlNormalColor = 2130968956;
        @android.support.a.f_2
        public static final int srlPrimaryColor = 2130968957;
        @android.support.a.f_2
        public static final int srlReboundDuration = 2130968958;
        @android.support.a.f_2
        public static final int srlTextSizeTime = 2130968959;
        @android.support.a.f_2
        public static final int srlTextSizeTitle = 2130968960;
        @android.support.a.f_2
        public static final int srlTextTimeMarginTop = 2130968961;
        @android.support.a.f_2
        public static final int stackFromEnd = 2130968962;
        @android.support.a.f_2
        public static final int state_above_anchor = 2130968963;
        @android.support.a.f_2
        public static final int state_collapsed = 2130968964;
        @android.support.a.f_2
        public static final int state_collapsible = 2130968965;
        @android.support.a.f_2
        public static final int statusBarBackground = 2130968966;
        @android.support.a.f_2
        public static final int statusBarScrim = 2130968967;
        @android.support.a.f_2
        public static final int style = 2130968968;
        /**
         * The listed order is plain case-sensitive name order, and the values follow it.
         * subMenuArrow comes before submitBackground because 'M' (77) sorts below 'm' (109), so in
         * this class sorting by name and sorting by value give the same sequence.
         */
        @android.support.a.f_2
        public static final int subMenuArrow = 2130968969;
        @android.support.a.f_2
        public static final int submitBackground = 2130968970;
        @android.support.a.f_2
        public static final int subtitle = 2130968971;
        @android.support.a.f_2
        public static final int subtitleTextAppearance = 2130968972;
        @android.support.a.f_2
        public static final int subtitleTextColor = 2130968973;
        @android.support.a.f_2
        public static final int subtitleTextStyle = 2130968974;
        @android.support.a.f_2
        public static final int suggestionRowLayout = 2130968975;
        @android.support.a.f_2
        public static final int switchMinWidth = 2130968976;
        @android.support.a.f_2
        public static final int switchPadding = 2130968977;
        @android.support.a.f_2
        public static final int switchStyle = 2130968978;
        @android.support.a.f_2
        public static final int switchTextAppearance = 2130968979;
        @android.support.a.f_2
        public static final int tabBackground = 2130968980;
        @android.support.a.f_2
        public static final int tabContentStart = 2130968981;
        @android.support.a.f_2
        public static final int tabGravity = 2130968982;
        @android.support.a.f_2
        public static final int tabIndicatorColor = 2130968983;
        @android.support.a.f_2
        public static final int tabIndicatorHeight = 2130968984;
        @android.support.a.f_2
        public static final int tabMaxWidth = 2130968985;
        @android.support.a.f_2
        public static final int tabMinWidth = 2130968986;
        @android.support.a.f_2
        public static final int tabMode = 2130968987;
        @android.support.a.f_2
        public static final int tabPadding = 2130968988;
        @android.support.a.f_2
        public static final int tabPaddingBottom = 2130968989;
        @android.support.a.f_2
        public static final int tabPaddingEnd = 2130968990;
        @android.support.a.f_2
        public static final int tabPaddingStart = 2130968991;
        @android.support.a.f_2
        public static final int tabPaddingTop = 2130968992;
        @android.support.a.f_2
        public static final int tabSelectedTextColor = 2130968993;
        @android.support.a.f_2
        public static final int tabTextAppearance = 2130968994;
        @android.support.a.f_2
        public static final int tabTextColor = 2130968995;
        @android.support.a.f_2
        public static final int textAllCaps = 2130968996;
        @android.support.a.f_2
        public static final int textAppearanceLargePopupMenu = 2130968997;
        @android.support.a.f_2
        public static final int textAppearanceListItem = 2130968998;
        @android.support.a.f_2
        public static final int textAppearanceListItemSecondary = 2130968999;
        @android.support.a.f_2
        public static final int textAppearanceListItemSmall = 2130969000;
        @android.support.a.f_2
        public static final int textAppearancePopupMenuHeader = 2130969001;
        @android.support.a.f_2
        public static final int textAppearanceSearchResultSubtitle = 2130969002;
        @android.support.a.f_2
        public static final int textAppearanceSearchResultTitle = 2130969003;
        @android.support.a.f_2
        public static final int textAppearanceSmallPopupMenu = 2130969004;
        @android.support.a.f_2
        public static final int textColor = 2130969005;
        @android.support.a.f_2
        public static final int textColorAlertDialogListItem = 2130969006;
        @android.support.a.f_2
        public static final int textColorError = 2130969007;
        @android.support.a.f_2
        public static final int textColorSearchUrl = 2130969008;
        @android.support.a.f_2
        public static final int textIsDisplayable = 2130969009;
        @android.support.a.f_2
        public static final int textSize = 2130969010;
        @android.support.a.f_2
        public static final int theme = 2130969011;
        @android.support.a.f_2
        public static final int thickness = 2130969012;
        @android.support.a.f_2
        public static final int thumbTextPadding = 2130969013;
        @android.support.a.f_2
        public static final int thumbTint = 2130969014;
        @android.support.a.f_2
        public static final int thumbTintMode = 2130969015;
        @android.support.a.f_2
        public static final int tickMark = 2130969016;
        @android.support.a.f_2
        public static final int tickMarkTint = 2130969017;
        @android.support.a.f_2
        public static final int tickMarkTintMode = 2130969018;
        @android.support.a.f_2
        public static final int tint = 2130969019;
        @android.support.a.f_2
        public static final int tintMode = 2130969020;
        @android.support.a.f_2
        public static final int title = 2130969021;
        @android.support.a.f_2
        public static final int titleEnabled = 2130969022;
        @android.support.a.f_2
        public static final int titleMargin = 2130969023;
        @android.support.a.f_2
        public static final int titleMarginBottom = 2130969024;
        @android.support.a.f_2
        public static final int titleMarginEnd = 2130969025;
        @android.support.a.f_2
        public static final int titleMarginStart = 2130969026;
        @android.support.a.f_2
        public static final int titleMarginTop = 2130969027;
        @android.support.a.f_2
        public static final int titleMargins = 2130969028;
        @android.support.a.f_2
        public static final int titleTextAppearance = 2130969029;
        @android.support.a.f_2
        public static final int titleTextColor = 2130969030;
        @android.support.a.f_2
        public static final int titleTextStyle = 2130969031;
        @android.support.a.f_2
        public static final int toolbarId = 2130969032;
        @android.support.a.f_2
        public static final int toolbarNavigationButtonStyle = 2130969033;
        @android.support.a.f_2
        public static final int toolbarStyle = 2130969034;
        @android.support.a.f_2
        public static final int tooltipForegroundColor = 2130969035;
        @android.support.a.f_2
        public static final int tooltipFrameBackground = 2130969036;
        @android.support.a.f_2
        public static final int tooltipText = 2130969037;
        @android.support.a.f_2
        public static final int track = 2130969038;
        @android.support.a.f_2
        public static final int trackTint = 2130969039;
        @android.support.a.f_2
        public static final int trackTintMode = 2130969040;
        @android.support.a.f_2
        public static final int useCompatPadding = 2130969041;
        @android.support.a.f_2
        public static final int viewInflaterClass = 2130969042;
        @android.support.a.f_2
        public static final int voiceIcon = 2130969043;
        @android.support.a.f_2
        public static final int windowActionBar = 2130969044;
        @android.support.a.f_2
        public static final int windowActionBarOverlay = 2130969045;
        @android.support.a.f_2
        public static final int windowActionModeOverlay = 2130969046;
        @android.support.a.f_2
        public static final int windowFixedHeightMajor = 2130969047;
        @android.support.a.f_2
        public static final int windowFixedHeightMinor = 2130969048;
        @android.support.a.f_2
        public static final int windowFixedWidthMajor = 2130969049;
        @android.support.a.f_2
        public static final int windowFixedWidthMinor = 2130969050;
        @android.support.a.f_2
        public static final int windowMinWidthMajor = 2130969051;
        @android.support.a.f_2
        public static final int windowMinWidthMinor = 2130969052;
        /**
         * This is the highest attribute entry, 0x01DD, which is far below the 0xFFFF the entry
         * field can hold. The type byte therefore stays 0x04 across the whole class.
         */
        @android.support.a.f_2
        public static final int windowNoTitle = 2130969053;
    }


    /**
     * Layout IDs use type byte 0x03 rather than Attr's 0x04, so no layout ID can equal an
     * attribute ID. They also rise by one in the order listed, from entry 0x0001 (2130903041) to
     * 0x0022 (2130903074), which is 34 layouts.
     */
    public static final class LayoutRes {
        /**
         * Every field here is a static final int with a constant initializer, so the compiler
         * copies the value into each class that reads it. If the resource table is rebuilt and the
         * numbers change, every class that uses these fields must be recompiled as well, or it
         * will keep the old number.
         */
        @android.support.a.e_2
        public static final int alert_upload_face_pic_item = 2130903041;
        @android.support.a.e_2
        public static final int alert_upload_pic_item = 2130903042;
        @android.support.a.e_2
        public static final int alert_weixin_share_item = 2130903043;
        @android.support.a.e_2
        public static final int alert_zone_more_item = 2130903044;
        /**
         * alert_zone_more_item2 is a separate entry, 2130903045, one above alert_zone_more_item.
         * The shared prefix links the two by name only; they share no ID or data.
         */
        @android.support.a.e_2
        public static final int alert_zone_more_item2 = 2130903045;
        @android.support.a.e_2
        public static final int attention_item = 2130903046;
        @android.support.a.e_2
        public static final int blacked_list_item = 2130903047;
        @android.support.a.e_2
        public static final int chang_invite_item = 2130903048;
        @android.support.a.e_2
        public static final int chang_item = 2130903049;
        @android.support.a.e_2
        public static final int comment_reply_item = 2130903050;
        /**
         * Name order here is by character code, so the digit in comment_reply_item2 ('2', 50)
         * sorts before the underscore in comment_reply_item_new ('_', 95). That is why item2 gets
         * 2130903051, one below item_new at 2130903052.
         */
        @android.support.a.e_2
        public static final int comment_reply_item2 = 2130903051;
        @android.support.a.e_2
        public static final int comment_reply_item_new = 2130903052;
        @android.support.a.e_2
        public static final int comment_reply_no_me_item = 2130903053;
        @android.support.a.e_2
        public static final int delete_and_reply_item = 2130903054;
        @android.support.a.e_2
        public static final int delete_sms_item = 2130903055;
        @android.support.a.e_2
        public static final int editprofile_sex_item = 2130903056;
        @android.support.a.e_2
        public static final int editprofile_singler_item = 2130903057;
        @android.support.a.e_2
        public static final int feedback_reply_and_delete_item = 2130903058;
        @android.support.a.e_2
        public static final int feedback_reply_item = 2130903059;
        @android.support.a.e_2
        public static final int give_up_record_item = 2130903060;
        @android.support.a.e_2
        public static final int menu_item = 2130903061;
        @android.support.a.e_2
        public static final int message_click_item = 2130903062;
        @android.support.a.e_2
        public static final int message_click_item_1 = 2130903063;
        @android.support.a.e_2
        public static final int my_topic_item = 2130903064;
        @android.support.a.e_2
        public static final int my_zone_room_item = 2130903065;
        @android.support.a.e_2
        public static final int recordfinish_item = 2130903066;
        @android.support.a.e_2
        public static final int reply_and_delete_item = 2130903067;
        @android.support.a.e_2
        public static final int reply_and_delete_item2 = 2130903068;
        @android.support.a.e_2
        public static final int reply_item = 2130903069;
        @android.support.a.e_2
        public static final int rerecord_item = 2130903070;
        @android.support.a.e_2
        public static final int room_down_mic = 2130903071;
        @android.support.a.e_2
        public static final int room_talk_frequency_item = 2130903072;
        @android.support.a.e_2
        public static final int room_talk_grade_item = 2130903073;
        /**
         * This is the last layout entry, 0x7F030022. Like every other value in this class, it must
         * stay distinct from the others, because lookups and comparisons go by the number alone.
         */
        @android.support.a.e_2
        public static final int room_up_mic_type_item = 2130903074;
    }
}
