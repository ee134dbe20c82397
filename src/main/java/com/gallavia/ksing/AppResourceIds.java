/*
 * Maps resource names to the fixed int IDs that the Android resource system uses. The IDs are
 * grouped into one nested final class per resource type: strings, integers, view IDs, drawables,
 * dimensions, colors, booleans, attributes and layouts. Nothing here runs or holds state; other
 * code reads the constants and passes them to resource lookups. Each value packs the package byte
 * 0x7F, a type byte that is shared by one nested class, and a 16-bit entry index. Because of that
 * layout, constants in different nested classes hold different values even where their simple
 * names match.
 */
package com.gallavia.ksing;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;


/**
 * Holds no fields or methods of its own; it only hosts the nested constant classes. Every member
 * is a public static final int with a literal initializer, so javac treats each one as a
 * compile-time constant. Each reading class gets its own copy of the number, which means a changed
 * value reaches a caller only after that caller is recompiled. The same property lets the
 * constants appear as case labels in a switch statement.
 */
public final class AppResourceIds {

	/** String resource identifiers. */
	public static final class StringIds {
		@StringRes
		public static final int N_A = 2132082689;
		/**
		 * Entry 2, or 0x7F150002. N_A comes first because 'N' (0x4E) is below 'T' (0x54). Names
		 * led by capitals in this class come before every name that starts with a lowercase
		 * letter.
		 */
		@StringRes
		public static final int TrackType_audio = 2132082690;
		/**
		 * Entry 3, one above TrackType_audio. The TrackType_ names run in plain text order: audio,
		 * metadata, subtitle, timedtext, unknown, video.
		 */
		@StringRes
		public static final int TrackType_metadata = 2132082691;
		/**
		 * Entry 4, or 0x7F150004. The number is a literal, so moving this line would leave the
		 * value unchanged.
		 */
		@StringRes
		public static final int TrackType_subtitle = 2132082692;
		/**
		 * Entry 5. "subtitle" sorts before "timedtext" because 's' is below 't'.
		 */
		@StringRes
		public static final int TrackType_timedtext = 2132082693;
		/**
		 * Entry 6, or 0x7F150006. It must still equal the ID in the app's compiled resource table,
		 * or the wrong string is fetched.
		 */
		@StringRes
		public static final int TrackType_unknown = 2132082694;
		/**
		 * Entry 7, the last of the TrackType_ group. VideoView_ follows because 'T' is below 'V'.
		 */
		@StringRes
		public static final int TrackType_video = 2132082695;
		/**
		 * Entry 8, or 0x7F150008. "ar_16_9" sorts before "ar_4_3" because the digit '1' is below
		 * '4'. The names are compared as text, not as numbers.
		 */
		@StringRes
		public static final int VideoView_ar_16_9_fit_parent = 2132082696;
		/**
		 * Entry 9. Digit-led suffixes like "4_3" come before the "aspect_" names, since every
		 * digit sits below every letter.
		 */
		@StringRes
		public static final int VideoView_ar_4_3_fit_parent = 2132082697;
		/**
		 * Entry 10, which is 0xA in the low half: 0x7F15000A. "aspect_fill" precedes "aspect_fit"
		 * because their third letters are 'l' and 't'.
		 */
		@StringRes
		public static final int VideoView_ar_aspect_fill_parent = 2132082698;
		/**
		 * Entry 11, or 0x7F15000B. It is one above aspect_fill_parent.
		 */
		@StringRes
		public static final int VideoView_ar_aspect_fit_parent = 2132082699;
		/**
		 * Entry 12. "aspect_wrap" follows "aspect_fit" because 'w' is above 'f'.
		 */
		@StringRes
		public static final int VideoView_ar_aspect_wrap_content = 2132082700;
		/**
		 * Entry 13, or 0x7F15000D. "match" sorts after "aspect" in this group because 'm' is above
		 * 'a'.
		 */
		@StringRes
		public static final int VideoView_ar_match_parent = 2132082701;
		/**
		 * Entry 14. The error_ names begin here, after "ar_", because 'e' is above 'a'.
		 */
		@StringRes
		public static final int VideoView_error_button = 2132082702;
		/**
		 * Entry 15, or 0x7F15000F, the last entry that fits in one hex digit.
		 */
		@StringRes
		public static final int VideoView_error_text_invalid_progressive_playback = 2132082703;
		/**
		 * Entry 16, or 0x7F150010, where the low index first needs two hex digits.
		 */
		@StringRes
		public static final int VideoView_error_text_unknown = 2132082704;
		/**
		 * Entry 17. Within the player_ names a capital after the underscore sorts before a
		 * lowercase one, so the capitalised names come before player_none.
		 */
		@StringRes
		public static final int VideoView_player_AndroidMediaPlayer = 2132082705;
		/**
		 * Entry 18, or 0x7F150012. The value is one above the previous constant.
		 */
		@StringRes
		public static final int VideoView_player_IjkExoMediaPlayer = 2132082706;
		/**
		 * Entry 19. The two capitalised player_ names sit next to each other by plain text order.
		 */
		@StringRes
		public static final int VideoView_player_IjkMediaPlayer = 2132082707;
		/**
		 * Entry 20, or 0x7F150014. "none" comes after the capitalised player_ names because 'n'
		 * (0x6E) is above every capital letter.
		 */
		@StringRes
		public static final int VideoView_player_none = 2132082708;
		/**
		 * Entry 21. render_none leads its group, since "n" sorts before "s" and "t".
		 */
		@StringRes
		public static final int VideoView_render_none = 2132082709;
		/**
		 * Entry 22, or 0x7F150016.
		 */
		@StringRes
		public static final int VideoView_render_surface_view = 2132082710;
		/**
		 * Entry 23, the last VideoView_ constant. The next value starts the lowercase names.
		 */
		@StringRes
		public static final int VideoView_render_texture_view = 2132082711;
		/**
		 * Entry 24, or 0x7F150018. This is the first name led by a lowercase letter. "a_" sorts
		 * before "abc_" because '_' (0x5F) is below 'b' (0x62).
		 */
		@StringRes
		public static final int a_cache = 2132082712;
		/**
		 * Entry 25. The abc_ names follow, in plain text order on the full name.
		 */
		@StringRes
		public static final int abc_action_bar_home_description = 2132082713;
		/**
		 * Entry 26, or 0x7F15001A. It comes right after abc_action_bar_home_description, because a
		 * name that is a prefix of another sorts first.
		 */
		@StringRes
		public static final int abc_action_bar_home_description_format = 2132082714;
		/**
		 * Entry 27. "home_subtitle" sorts after "home_description" because 's' is above 'd'.
		 */
		@StringRes
		public static final int abc_action_bar_home_subtitle_description_format = 2132082715;
		/**
		 * Entry 28, or 0x7F15001C. "up" sorts after "home" at the fifth word.
		 */
		@StringRes
		public static final int abc_action_bar_up_description = 2132082716;
		/**
		 * Entry 29. "action_menu" follows "action_bar" because 'm' is above 'b'.
		 */
		@StringRes
		public static final int abc_action_menu_overflow_description = 2132082717;
		/**
		 * Entry 30, or 0x7F15001E.
		 */
		@StringRes
		public static final int abc_action_mode_done = 2132082718;
		/**
		 * Entry 31. "action" sorts before "activity" because at the fifth letter 'o' is below 'v'.
		 */
		@StringRes
		public static final int abc_activity_chooser_view_see_all = 2132082719;
		/**
		 * Entry 32, or 0x7F150020. "activity_" precedes "activitychooser" because '_' (0x5F) is
		 * below 'c' (0x63).
		 */
		@StringRes
		public static final int abc_activitychooserview_choose_application = 2132082720;
		/**
		 * Entry 33. The capital_ pair comes next because 'c' is above 'a'.
		 */
		@StringRes
		public static final int abc_capital_off = 2132082721;
		/**
		 * Entry 34, or 0x7F150022. "off" sorts before "on" because 'f' is below 'n'.
		 */
		@StringRes
		public static final int abc_capital_on = 2132082722;
		/**
		 * Entry 35. The font_family constants start here and run through entry 46.
		 */
		@StringRes
		public static final int abc_font_family_body_1_material = 2132082723;
		/**
		 * Entry 36, or 0x7F150024. "body_1" and "body_2" take adjacent entries.
		 */
		@StringRes
		public static final int abc_font_family_body_2_material = 2132082724;
		/**
		 * Entry 37. "button" follows "body" because 'u' is above 'o'.
		 */
		@StringRes
		public static final int abc_font_family_button_material = 2132082725;
		/**
		 * Entry 38, or 0x7F150026.
		 */
		@StringRes
		public static final int abc_font_family_caption_material = 2132082726;
		/**
		 * Entry 39. The display_1 to display_4 run takes four adjacent entries, 39 to 42.
		 */
		@StringRes
		public static final int abc_font_family_display_1_material = 2132082727;
		/**
		 * Entry 40, or 0x7F150028.
		 */
		@StringRes
		public static final int abc_font_family_display_2_material = 2132082728;
		/**
		 * Entry 41.
		 */
		@StringRes
		public static final int abc_font_family_display_3_material = 2132082729;
		/**
		 * Entry 42, or 0x7F15002A. It closes the display_ run.
		 */
		@StringRes
		public static final int abc_font_family_display_4_material = 2132082730;
		/**
		 * Entry 43. "headline" sorts after "display" by its first letter.
		 */
		@StringRes
		public static final int abc_font_family_headline_material = 2132082731;
		/**
		 * Entry 44, or 0x7F15002C.
		 */
		@StringRes
		public static final int abc_font_family_menu_material = 2132082732;
		/**
		 * Entry 45.
		 */
		@StringRes
		public static final int abc_font_family_subhead_material = 2132082733;
		/**
		 * Entry 46, or 0x7F15002E. This is the last of the font_family group.
		 */
		@StringRes
		public static final int abc_font_family_title_material = 2132082734;
		/**
		 * Entry 47. abc_search_hint precedes the searchview names because '_' is below 'v'.
		 */
		@StringRes
		public static final int abc_search_hint = 2132082735;
		/**
		 * Entry 48, or 0x7F150030. The five searchview_description entries run from 48 to 52.
		 */
		@StringRes
		public static final int abc_searchview_description_clear = 2132082736;
		/**
		 * Entry 49.
		 */
		@StringRes
		public static final int abc_searchview_description_query = 2132082737;
		/**
		 * Entry 50, or 0x7F150032.
		 */
		@StringRes
		public static final int abc_searchview_description_search = 2132082738;
		/**
		 * Entry 51.
		 */
		@StringRes
		public static final int abc_searchview_description_submit = 2132082739;
		/**
		 * Entry 52, or 0x7F150034. It ends the searchview group.
		 */
		@StringRes
		public static final int abc_searchview_description_voice = 2132082740;
		/**
		 * Entry 53. The shareactionprovider pair follows, then the toolbar entry.
		 */
		@StringRes
		public static final int abc_shareactionprovider_share_with = 2132082741;
		/**
		 * Entry 54, or 0x7F150036. A longer name that extends a shorter one sorts after it.
		 */
		@StringRes
		public static final int abc_shareactionprovider_share_with_application = 2132082742;
		/**
		 * Entry 55. This is the last abc_ constant in this class.
		 */
		@StringRes
		public static final int abc_toolbar_collapse_description = 2132082743;
		/**
		 * Entry 56, or 0x7F150038. "about" follows every "abc_" name because 'o' is above 'c'.
		 */
		@StringRes
		public static final int about = 2132082744;
		/**
		 * Entry 57.
		 */
		@StringRes
		public static final int access_history = 2132082745;
		/**
		 * Entry 58, or 0x7F15003A.
		 */
		@StringRes
		public static final int accompany_title = 2132082746;
		/**
		 * Entry 59. The account_ names start here and run through entry 66.
		 */
		@StringRes
		public static final int account_bounded = 2132082747;
		/**
		 * Entry 60, or 0x7F15003C.
		 */
		@StringRes
		public static final int account_error_toast = 2132082748;
		/**
		 * Entry 61.
		 */
		@StringRes
		public static final int account_manager = 2132082749;
		/**
		 * Entry 62, or 0x7F15003E. account_no_bound_phone_tip follows at entry 63, since a prefix
		 * sorts first.
		 */
		@StringRes
		public static final int account_no_bound = 2132082750;
		/**
		 * Entry 63, or 0x7F15003F.
		 */
		@StringRes
		public static final int account_no_bound_phone_tip = 2132082751;
		/**
		 * Entry 64, or 0x7F150040.
		 */
		@StringRes
		public static final int account_password_change = 2132082752;
		/**
		 * Entry 65. "phone" follows "password" because 'h' is above 'a'.
		 */
		@StringRes
		public static final int account_phone_change = 2132082753;
		/**
		 * Entry 66, or 0x7F150042.
		 */
		@StringRes
		public static final int account_phone_tie_text = 2132082754;
		/**
		 * Entry 67. It extends account_phone_tie_text, so it sorts after it.
		 */
		@StringRes
		public static final int account_phone_tie_tip_text = 2132082755;
		/**
		 * Entry 68, or 0x7F150044.
		 */
		@StringRes
		public static final int add_vice = 2132082756;
		/**
		 * Entry 69.
		 */
		@StringRes
		public static final int agree = 2132082757;
		/**
		 * Entry 70, or 0x7F150046.
		 */
		@StringRes
		public static final int album = 2132082758;
		/**
		 * Entry 71. This is the bare "alert" name; the alert_ names after it all extend it.
		 */
		@StringRes
		public static final int alert = 2132082759;
		/**
		 * Entry 72, or 0x7F150048. The alert_authorization_ names run from 72 to 77.
		 */
		@StringRes
		public static final int alert_authorization_btn = 2132082760;
		@StringRes
		public static final int alert_authorization_qq_title = 2132082761;
		@StringRes
		public static final int alert_authorization_qq_title2 = 2132082762;
		@StringRes
		public static final int alert_authorization_qq_weibo_title = 2132082763;
		@StringRes
		public static final int alert_authorization_sina_title = 2132082764;
		/**
		 * Entry 77. The bare "title" form sorts after the suffixed forms before it because 't' is
		 * above the letters they differ by.
		 */
		@StringRes
		public static final int alert_authorization_title = 2132082765;
		/**
		 * Entry 78, or 0x7F15004E.
		 */
		@StringRes
		public static final int alert_logout = 2132082766;
		/**
		 * Entry 79.
		 */
		@StringRes
		public static final int alert_logout_title = 2132082767;
		/**
		 * Entry 80, or 0x7F150050. "longin" follows "logout" because the third letters are 'n' and
		 * 'g'.
		 */
		@StringRes
		public static final int alert_longin = 2132082768;
		/**
		 * Entry 81.
		 */
		@StringRes
		public static final int alert_longin_title = 2132082769;
		/**
		 * Entry 82, or 0x7F150052.
		 */
		@StringRes
		public static final int alert_record_end = 2132082770;
		/**
		 * Entry 83.
		 */
		@StringRes
		public static final int alert_remove_pic_title = 2132082771;
		/**
		 * Entry 84, or 0x7F150054.
		 */
		@StringRes
		public static final int alert_remove_song = 2132082772;
		/**
		 * Entry 85.
		 */
		@StringRes
		public static final int alert_ubind = 2132082773;
		/**
		 * Entry 86, or 0x7F150056.
		 */
		@StringRes
		public static final int alert_ubind_title = 2132082774;
		/**
		 * Entry 87.
		 */
		@StringRes
		public static final int alert_upload_face_pic = 2132082775;
		/**
		 * Entry 88, or 0x7F150058.
		 */
		@StringRes
		public static final int alert_upload_home_pic = 2132082776;
		/**
		 * Entry 89. This is the last alert_ constant.
		 */
		@StringRes
		public static final int alert_upload_pic = 2132082777;
		/**
		 * Entry 90, or 0x7F15005A. "all" follows "alert" because 'l' is above 'e'.
		 */
		@StringRes
		public static final int all_works = 2132082778;
		/**
		 * Entry 91.
		 */
		@StringRes
		public static final int allow_mic = 2132082779;
		/**
		 * Entry 92, or 0x7F15005C.
		 */
		@StringRes
		public static final int app_name = 2132082780;
		/**
		 * Entry 93. "app_" precedes "appbar" because '_' is below 'b'.
		 */
		@StringRes
		public static final int appbar_scrolling_view_behavior = 2132082781;
		/**
		 * Entry 94, or 0x7F15005E. The audio_ names run from 94 to 98.
		 */
		@StringRes
		public static final int audio_connectmic = 2132082782;
		/**
		 * Entry 95.
		 */
		@StringRes
		public static final int audio_hechang = 2132082783;
		/**
		 * Entry 96, or 0x7F150060.
		 */
		@StringRes
		public static final int audio_lineup = 2132082784;
		/**
		 * Entry 97.
		 */
		@StringRes
		public static final int audio_live = 2132082785;
		/**
		 * Entry 98, or 0x7F150062.
		 */
		@StringRes
		public static final int audio_record = 2132082786;
		/**
		 * Entry 99, or 0x7F150063. "audio" sorts before "auth" because 'd' is below 't'.
		 */
		@StringRes
		public static final int auth_info = 2132082787;
		/**
		 * Entry 100, or 0x7F150064.
		 */
		@StringRes
		public static final int banzou_feedback = 2132082788;
		/**
		 * Entry 101.
		 */
		@StringRes
		public static final int begin_down = 2132082789;
		/**
		 * Entry 102, or 0x7F150066.
		 */
		@StringRes
		public static final int begin_upload = 2132082790;
		/**
		 * Entry 103.
		 */
		@StringRes
		public static final int bit_rate = 2132082791;
		/**
		 * Entry 104, or 0x7F150068. It is followed by blacked_cancel at 105.
		 */
		@StringRes
		public static final int blacked = 2132082792;
		/**
		 * Entry 105.
		 */
		@StringRes
		public static final int blacked_cancel = 2132082793;
		/**
		 * Entry 106, or 0x7F15006A.
		 */
		@StringRes
		public static final int bottom_sheet_behavior = 2132082794;
		/**
		 * Entry 107. The btn_ names run from 107 to 110.
		 */
		@StringRes
		public static final int btn_more_text = 2132082795;
		/**
		 * Entry 108, or 0x7F15006C.
		 */
		@StringRes
		public static final int btn_mute_text = 2132082796;
		/**
		 * Entry 109.
		 */
		@StringRes
		public static final int btn_rerecord_text = 2132082797;
		/**
		 * Entry 110, or 0x7F15006E.
		 */
		@StringRes
		public static final int btn_restore_text = 2132082798;
		/**
		 * Entry 111.
		 */
		@StringRes
		public static final int buy = 2132082799;
		/**
		 * Entry 112, or 0x7F150070. "can_" precedes "cancel" because '_' is below 'c'.
		 */
		@StringRes
		public static final int can_not_play = 2132082800;
		/**
		 * Entry 113. This int is a different value from cancel_blcaked at 114.
		 */
		@StringRes
		public static final int cancel = 2132082801;
		/**
		 * Entry 114, or 0x7F150072.
		 */
		@StringRes
		public static final int cancel_blcaked = 2132082802;
		/**
		 * Entry 115.
		 */
		@StringRes
		public static final int change_convert_img = 2132082803;
		/**
		 * Entry 116, or 0x7F150074. A name with a trailing digit sorts right after its base name.
		 */
		@StringRes
		public static final int change_convert_img2 = 2132082804;
		/**
		 * Entry 117.
		 */
		@StringRes
		public static final int change_net_status_tip = 2132082805;
		/**
		 * Entry 118, or 0x7F150076.
		 */
		@StringRes
		public static final int character_counter_pattern = 2132082806;
		/**
		 * Entry 119.
		 */
		@StringRes
		public static final int choseuser_sendgift = 2132082807;
		/**
		 * Entry 120, or 0x7F150078.
		 */
		@StringRes
		public static final int clean_up_empty = 2132082808;
		/**
		 * Entry 121.
		 */
		@StringRes
		public static final int click_share_to = 2132082809;
		/**
		 * Entry 122, or 0x7F15007A.
		 */
		@StringRes
		public static final int clicklogin = 2132082810;
		/**
		 * Entry 123. Drawable2 has a constant with the same simple name, close, whose value is
		 * 2131296413. A static import of both classes would make the bare name ambiguous, so
		 * qualify it with the class name.
		 */
		@StringRes
		public static final int close = 2132082811;
		/**
		 * Entry 124, or 0x7F15007C.
		 */
		@StringRes
		public static final int close_echo = 2132082812;
		/**
		 * Entry 125. The comment_type_ names extend it and follow at 126 to 128.
		 */
		@StringRes
		public static final int comment = 2132082813;
		/**
		 * Entry 126, or 0x7F15007E.
		 */
		@StringRes
		public static final int comment_type_both = 2132082814;
		/**
		 * Entry 127, or 0x7F15007F.
		 */
		@StringRes
		public static final int comment_type_forward = 2132082815;
		/**
		 * Entry 128, or 0x7F150080.
		 */
		@StringRes
		public static final int comment_type_reply = 2132082816;
		/**
		 * Entry 129. The confirm_ names run from 129 to 134.
		 */
		@StringRes
		public static final int confirm_btn_start_text = 2132082817;
		/**
		 * Entry 130, or 0x7F150082.
		 */
		@StringRes
		public static final int confirm_info_birthday_hint = 2132082818;
		/**
		 * Entry 131.
		 */
		@StringRes
		public static final int confirm_info_error_tip = 2132082819;
		/**
		 * Entry 132, or 0x7F150084.
		 */
		@StringRes
		public static final int confirm_info_error_tip2 = 2132082820;
		/**
		 * Entry 133.
		 */
		@StringRes
		public static final int confirm_info_more_tip = 2132082821;
		/**
		 * Entry 134, or 0x7F150086.
		 */
		@StringRes
		public static final int confirm_info_nick_tip = 2132082822;
		/**
		 * Entry 135, or 0x7F150087.
		 */
		@StringRes
		public static final int connect_mic = 2132082823;
		/**
		 * Within a name the same code-point rule applies, so copyIsOK (capital I) comes just
		 * before copyWeiBo (capital W). Both come before crash_gallavia, since a capital letter
		 * sorts before a lowercase one.
		 */
		@StringRes
		public static final int copyIsOK = 2132082824;
		@StringRes
		public static final int copyWeiBo = 2132082825;
		@StringRes
		public static final int crash_gallavia = 2132082826;
		/**
		 * Entry 139, or 0x7F15008B. The default_ names come first, then the defaultcount form,
		 * because '_' sorts below 'c'.
		 */
		@StringRes
		public static final int default_fanchang_delete = 2132082827;
		/**
		 * Entry 140.
		 */
		@StringRes
		public static final int default_register = 2132082828;
		/**
		 * Entry 141, or 0x7F15008D.
		 */
		@StringRes
		public static final int default_signature_me = 2132082829;
		/**
		 * Entry 142.
		 */
		@StringRes
		public static final int default_signature_ta = 2132082830;
		/**
		 * Entry 143, or 0x7F15008F.
		 */
		@StringRes
		public static final int default_weibo_delete = 2132082831;
		/**
		 * Entry 144, or 0x7F150090. It comes after every default_ name, since '_' (0x5F) is below
		 * 'c' (0x63).
		 */
		@StringRes
		public static final int defaultcount = 2132082832;
		/**
		 * Entry 145.
		 */
		@StringRes
		public static final int defaultplaytime = 2132082833;
		/**
		 * Entry 146, or 0x7F150092. "del_" precedes "delete" because '_' is below 'e'.
		 */
		@StringRes
		public static final int del_allow_mic = 2132082834;
		/**
		 * Entry 147.
		 */
		@StringRes
		public static final int del_vice = 2132082835;
		/**
		 * Entry 148, or 0x7F150094.
		 */
		@StringRes
		public static final int delete = 2132082836;
		/**
		 * Entry 149.
		 */
		@StringRes
		public static final int delete_ok_ma = 2132082837;
		/**
		 * Entry 150, or 0x7F150096.
		 */
		@StringRes
		public static final int delete_weibo_fail = 2132082838;
		/**
		 * Entry 151.
		 */
		@StringRes
		public static final int delete_weibo_ok = 2132082839;
		/**
		 * Entry 152, or 0x7F150098.
		 */
		@StringRes
		public static final int delete_weiboing = 2132082840;
		/**
		 * Entry 153.
		 */
		@StringRes
		public static final int dialog_cancel_black_title = 2132082841;
		/**
		 * Entry 154, or 0x7F15009A.
		 */
		@StringRes
		public static final int dialog_connect_mic = 2132082842;
		/**
		 * Entry 155.
		 */
		@StringRes
		public static final int dialog_photos = 2132082843;
		/**
		 * Entry 156, or 0x7F15009C.
		 */
		@StringRes
		public static final int dialog_zone_cancel_attention_title = 2132082844;
		/**
		 * Entry 157.
		 */
		@StringRes
		public static final int dianchang = 2132082845;
		/**
		 * Entry 158, or 0x7F15009E.
		 */
		@StringRes
		public static final int do_follow = 2132082846;
		/**
		 * Entry 159.
		 */
		@StringRes
		public static final int dongtai = 2132082847;
		/**
		 * Entry 160, or 0x7F1500A0. "downing" precedes "download" because 'i' is below 'l'.
		 */
		@StringRes
		public static final int downing = 2132082848;
		/**
		 * Entry 161.
		 */
		@StringRes
		public static final int download = 2132082849;
		/**
		 * Entry 162, or 0x7F1500A2.
		 */
		@StringRes
		public static final int download_entry_dui = 2132082850;
		/**
		 * Entry 163. "downloadf" precedes "downloadi" because 'f' is below 'i'.
		 */
		@StringRes
		public static final int downloadfailed = 2132082851;
		/**
		 * Entry 164, or 0x7F1500A4.
		 */
		@StringRes
		public static final int downloading = 2132082852;
		/**
		 * Entry 165.
		 */
		@StringRes
		public static final int dredge = 2132082853;
		/**
		 * Entry 166, or 0x7F1500A6.
		 */
		@StringRes
		public static final int duchang = 2132082854;
		/**
		 * Entry 167. The three echo_tips_ entries take 167 to 169.
		 */
		@StringRes
		public static final int echo_tips_head = 2132082855;
		/**
		 * Entry 168, or 0x7F1500A8.
		 */
		@StringRes
		public static final int echo_tips_no_head = 2132082856;
		/**
		 * Entry 169.
		 */
		@StringRes
		public static final int echo_tips_nosupport = 2132082857;
		/**
		 * Entry 170, or 0x7F1500AA. The editprofile_ names run from 170 to 182.
		 */
		@StringRes
		public static final int editprofile_area = 2132082858;
		/**
		 * Entry 171.
		 */
		@StringRes
		public static final int editprofile_birthday = 2132082859;
		/**
		 * Entry 172, or 0x7F1500AC.
		 */
		@StringRes
		public static final int editprofile_face = 2132082860;
		/**
		 * Entry 173.
		 */
		@StringRes
		public static final int editprofile_nickname = 2132082861;
		/**
		 * Entry 174, or 0x7F1500AE.
		 */
		@StringRes
		public static final int editprofile_nickname_hint = 2132082862;
		/**
		 * Entry 175.
		 */
		@StringRes
		public static final int editprofile_npassword = 2132082863;
		/**
		 * Entry 176, or 0x7F1500B0.
		 */
		@StringRes
		public static final int editprofile_opassword = 2132082864;
		/**
		 * Entry 177.
		 */
		@StringRes
		public static final int editprofile_setting_title = 2132082865;
		/**
		 * Entry 178, or 0x7F1500B2.
		 */
		@StringRes
		public static final int editprofile_sex = 2132082866;
		/**
		 * Entry 179.
		 */
		@StringRes
		public static final int editprofile_signature = 2132082867;
		/**
		 * Entry 180, or 0x7F1500B4.
		 */
		@StringRes
		public static final int editprofile_signature_hint = 2132082868;
		/**
		 * Entry 181.
		 */
		@StringRes
		public static final int editprofile_start = 2132082869;
		/**
		 * Entry 182, or 0x7F1500B6.
		 */
		@StringRes
		public static final int editprofile_user = 2132082870;
		/**
		 * Entry 183.
		 */
		@StringRes
		public static final int empty_sms = 2132082871;
		/**
		 * Entry 184, or 0x7F1500B8. "exit" and exit_tip_text take adjacent entries.
		 */
		@StringRes
		public static final int exit = 2132082872;
		/**
		 * Entry 185.
		 */
		@StringRes
		public static final int exit_tip_text = 2132082873;
		/**
		 * Entry 186, or 0x7F1500BA.
		 */
		@StringRes
		public static final int fail_edituser = 2132082874;
		/**
		 * Entry 187.
		 */
		@StringRes
		public static final int fail_upload_home_pic = 2132082875;
		/**
		 * Entry 188, or 0x7F1500BC.
		 */
		@StringRes
		public static final int fail_upload_pic = 2132082876;
		/**
		 * Entry 189. The farmily names run from here to entry 227; each is spelled exactly as
		 * written and must be referred to that way.
		 */
		@StringRes
		public static final int farmily = 2132082877;
		/**
		 * Entry 190, or 0x7F1500BE.
		 */
		@StringRes
		public static final int farmily_add_text = 2132082878;
		/**
		 * Entry 191.
		 */
		@StringRes
		public static final int farmily_apply_for = 2132082879;
		/**
		 * Entry 192, or 0x7F1500C0.
		 */
		@StringRes
		public static final int farmily_apply_for_ing = 2132082880;
		/**
		 * Entry 193.
		 */
		@StringRes
		public static final int farmily_apply_for_success = 2132082881;
		/**
		 * Entry 194, or 0x7F1500C2.
		 */
		@StringRes
		public static final int farmily_creat = 2132082882;
		/**
		 * Entry 195.
		 */
		@StringRes
		public static final int farmily_creat_btn = 2132082883;
		/**
		 * Entry 196, or 0x7F1500C4.
		 */
		@StringRes
		public static final int farmily_creat_condition = 2132082884;
		/**
		 * Entry 197.
		 */
		@StringRes
		public static final int farmily_creat_item = 2132082885;
		/**
		 * Entry 198, or 0x7F1500C6.
		 */
		@StringRes
		public static final int farmily_creat_tip = 2132082886;
		/**
		 * Entry 199.
		 */
		@StringRes
		public static final int farmily_delete = 2132082887;
		/**
		 * Entry 200, or 0x7F1500C8.
		 */
		@StringRes
		public static final int farmily_delete_item = 2132082888;
		/**
		 * Entry 201.
		 */
		@StringRes
		public static final int farmily_delete_tip = 2132082889;
		/**
		 * Entry 202, or 0x7F1500CA.
		 */
		@StringRes
		public static final int farmily_delete_tip_2 = 2132082890;
		/**
		 * Entry 203.
		 */
		@StringRes
		public static final int farmily_donot_know = 2132082891;
		/**
		 * Entry 204, or 0x7F1500CC.
		 */
		@StringRes
		public static final int farmily_edit_contact_info = 2132082892;
		/**
		 * Entry 205.
		 */
		@StringRes
		public static final int farmily_edit_contact_info_hint = 2132082893;
		/**
		 * Entry 206, or 0x7F1500CE.
		 */
		@StringRes
		public static final int farmily_edit_id = 2132082894;
		/**
		 * Entry 207.
		 */
		@StringRes
		public static final int farmily_edit_name = 2132082895;
		/**
		 * Entry 208, or 0x7F1500D0.
		 */
		@StringRes
		public static final int farmily_edit_notice = 2132082896;
		/**
		 * Entry 209.
		 */
		@StringRes
		public static final int farmily_exit = 2132082897;
		/**
		 * Entry 210, or 0x7F1500D2.
		 */
		@StringRes
		public static final int farmily_exit_success = 2132082898;
		/**
		 * Entry 211.
		 */
		@StringRes
		public static final int farmily_exit_tip = 2132082899;
		/**
		 * Entry 212, or 0x7F1500D4. The title1 and title2 pair take adjacent entries.
		 */
		@StringRes
		public static final int farmily_head_item_title1 = 2132082900;
		/**
		 * Entry 213.
		 */
		@StringRes
		public static final int farmily_head_item_title2 = 2132082901;
		/**
		 * Entry 214, or 0x7F1500D6.
		 */
		@StringRes
		public static final int farmily_in_room = 2132082902;
		/**
		 * Entry 215.
		 */
		@StringRes
		public static final int farmily_info = 2132082903;
		/**
		 * Entry 216, or 0x7F1500D8.
		 */
		@StringRes
		public static final int farmily_inother_know = 2132082904;
		/**
		 * Entry 217.
		 */
		@StringRes
		public static final int farmily_kick_out = 2132082905;
		/**
		 * Entry 218, or 0x7F1500DA.
		 */
		@StringRes
		public static final int farmily_level = 2132082906;
		/**
		 * Entry 219.
		 */
		@StringRes
		public static final int farmily_manager = 2132082907;
		/**
		 * Entry 220, or 0x7F1500DC.
		 */
		@StringRes
		public static final int farmily_member = 2132082908;
		/**
		 * Entry 221.
		 */
		@StringRes
		public static final int farmily_member_apply_for = 2132082909;
		/**
		 * Entry 222, or 0x7F1500DE.
		 */
		@StringRes
		public static final int farmily_name_empty_toast = 2132082910;
		/**
		 * Entry 223.
		 */
		@StringRes
		public static final int farmily_name_errer_toast = 2132082911;
		/**
		 * Entry 224, or 0x7F1500E0.
		 */
		@StringRes
		public static final int farmily_no_add_text = 2132082912;
		/**
		 * Entry 225.
		 */
		@StringRes
		public static final int farmily_out_room = 2132082913;
		/**
		 * Entry 226, or 0x7F1500E2.
		 */
		@StringRes
		public static final int farmily_people_num = 2132082914;
		/**
		 * Entry 227. This is the last farmily constant.
		 */
		@StringRes
		public static final int farmily_rank = 2132082915;
		/**
		 * Entry 228, or 0x7F1500E4. "favorite" follows "farmily" because the third letters are 'v'
		 * and 'r'.
		 */
		@StringRes
		public static final int favorite = 2132082916;
		/**
		 * Entry 229.
		 */
		@StringRes
		public static final int favorites_cancel = 2132082917;
		/**
		 * Entry 230, or 0x7F1500E6.
		 */
		@StringRes
		public static final int favorites_succeed = 2132082918;
		/**
		 * Entry 231.
		 */
		@StringRes
		public static final int favorites_title = 2132082919;
		/**
		 * Entry 232, or 0x7F1500E8.
		 */
		@StringRes
		public static final int find_farmilys = 2132082920;
		/**
		 * Entry 233.
		 */
		@StringRes
		public static final int find_friends = 2132082921;
		/**
		 * Entry 234, or 0x7F1500EA.
		 */
		@StringRes
		public static final int find_invite = 2132082922;
		/**
		 * Entry 235.
		 */
		@StringRes
		public static final int find_rooms = 2132082923;
		/**
		 * Entry 236, or 0x7F1500EC. "find_" precedes "findupdate" because '_' is below 'u'.
		 */
		@StringRes
		public static final int findupdate = 2132082924;
		/**
		 * Entry 237.
		 */
		@StringRes
		public static final int follow_followed = 2132082925;
		/**
		 * Entry 238, or 0x7F1500EE.
		 */
		@StringRes
		public static final int forget_password_btn_text = 2132082926;
		/**
		 * Entry 239.
		 */
		@StringRes
		public static final int forget_password_hint_text = 2132082927;
		/**
		 * Entry 240, or 0x7F1500F0.
		 */
		@StringRes
		public static final int forward = 2132082928;
		/**
		 * Entry 241.
		 */
		@StringRes
		public static final int fps = 2132082929;
		/**
		 * Entry 242, or 0x7F1500F2.
		 */
		@StringRes
		public static final int free_gift_no_show = 2132082930;
		/**
		 * Entry 243.
		 */
		@StringRes
		public static final int free_gift_show = 2132082931;
		/**
		 * Entry 244, or 0x7F1500F4.
		 */
		@StringRes
		public static final int get_song_info_error = 2132082932;
		/**
		 * Entry 245. The gift_ names run from 245 to 253.
		 */
		@StringRes
		public static final int gift_exp_begin = 2132082933;
		/**
		 * Entry 246, or 0x7F1500F6.
		 */
		@StringRes
		public static final int gift_exp_end = 2132082934;
		/**
		 * Entry 247.
		 */
		@StringRes
		public static final int gift_fly_toast = 2132082935;
		/**
		 * Entry 248, or 0x7F1500F8.
		 */
		@StringRes
		public static final int gift_level = 2132082936;
		/**
		 * Entry 249.
		 */
		@StringRes
		public static final int gift_normal = 2132082937;
		/**
		 * Entry 250, or 0x7F1500FA.
		 */
		@StringRes
		public static final int gift_num = 2132082938;
		/**
		 * Entry 251.
		 */
		@StringRes
		public static final int gift_tail = 2132082939;
		/**
		 * Entry 252, or 0x7F1500FC.
		 */
		@StringRes
		public static final int gift_total_price = 2132082940;
		/**
		 * Entry 253.
		 */
		@StringRes
		public static final int gift_vip = 2132082941;
		/**
		 * Entry 254, or 0x7F1500FE.
		 */
		@StringRes
		public static final int giraffe_player_url_empty = 2132082942;
		/**
		 * Entry 255, or 0x7F1500FF, the last index that fits in one byte.
		 */
		@StringRes
		public static final int go_pay = 2132082943;
		/**
		 * Entry 256, or 0x7F150100. The index has carried into the third hex digit of the low
		 * half, but the type byte stays 0x15 because the entry field is 16 bits wide.
		 */
		@StringRes
		public static final int gold_num_100 = 2132082944;
		/**
		 * Entry 257, or 0x7F150101.
		 */
		@StringRes
		public static final int gold_num_200 = 2132082945;
		/**
		 * Entry 258.
		 */
		@StringRes
		public static final int gold_num_300 = 2132082946;
		/**
		 * Entry 259, or 0x7F150103.
		 */
		@StringRes
		public static final int guangchang = 2132082947;
		/**
		 * Entry 260.
		 */
		@StringRes
		public static final int has_added = 2132082948;
		/**
		 * Entry 261, or 0x7F150105.
		 */
		@StringRes
		public static final int has_agree = 2132082949;
		/**
		 * Entry 262.
		 */
		@StringRes
		public static final int has_delete = 2132082950;
		/**
		 * Entry 263, or 0x7F150107.
		 */
		@StringRes
		public static final int has_download = 2132082951;
		/**
		 * Entry 264.
		 */
		@StringRes
		public static final int has_refuse = 2132082952;
		/**
		 * Entry 265, or 0x7F150109. "has_" precedes "have" because '_' is below 'v'.
		 */
		@StringRes
		public static final int have_upload = 2132082953;
		/**
		 * Entry 266. The head_ names run from 266 to 279.
		 */
		@StringRes
		public static final int head_findbanzou = 2132082954;
		/**
		 * Entry 267, or 0x7F15010B.
		 */
		@StringRes
		public static final int head_findmysong = 2132082955;
		/**
		 * Entry 268.
		 */
		@StringRes
		public static final int head_findsong = 2132082956;
		/**
		 * Entry 269, or 0x7F15010D.
		 */
		@StringRes
		public static final int head_hot_new = 2132082957;
		/**
		 * Entry 270.
		 */
		@StringRes
		public static final int head_hot_singer = 2132082958;
		/**
		 * Entry 271, or 0x7F15010F.
		 */
		@StringRes
		public static final int head_hot_song = 2132082959;
		/**
		 * Entry 272.
		 */
		@StringRes
		public static final int head_tab_friend = 2132082960;
		/**
		 * Entry 273, or 0x7F150111.
		 */
		@StringRes
		public static final int head_tab_room = 2132082961;
		/**
		 * Entry 274.
		 */
		@StringRes
		public static final int head_tab_song = 2132082962;
		/**
		 * Entry 275, or 0x7F150113.
		 */
		@StringRes
		public static final int head_tip_text = 2132082963;
		/**
		 * Entry 276.
		 */
		@StringRes
		public static final int head_weibo_atme = 2132082964;
		/**
		 * Entry 277, or 0x7F150115.
		 */
		@StringRes
		public static final int head_weibo_comment = 2132082965;
		/**
		 * Entry 278.
		 */
		@StringRes
		public static final int head_weibo_friend = 2132082966;
		/**
		 * Entry 279, or 0x7F150117.
		 */
		@StringRes
		public static final int head_weibo_message = 2132082967;
		/**
		 * Entry 280, or 0x7F150118.
		 */
		@StringRes
		public static final int hechang = 2132082968;
		/**
		 * Entry 281.
		 */
		@StringRes
		public static final int hello = 2132082969;
		/**
		 * Entry 282, or 0x7F15011A. help_no_login extends it and follows at 283.
		 */
		@StringRes
		public static final int help = 2132082970;
		/**
		 * Entry 283.
		 */
		@StringRes
		public static final int help_no_login = 2132082971;
		/**
		 * Entry 284, or 0x7F15011C.
		 */
		@StringRes
		public static final int high_score = 2132082972;
		/**
		 * Entry 285. The hot_ names after it run to entry 293.
		 */
		@StringRes
		public static final int hot = 2132082973;
		/**
		 * Entry 286, or 0x7F15011E.
		 */
		@StringRes
		public static final int hot_btn_back_text = 2132082974;
		/**
		 * Entry 287.
		 */
		@StringRes
		public static final int hot_btn_more_text = 2132082975;
		/**
		 * Entry 288, or 0x7F150120.
		 */
		@StringRes
		public static final int hot_hechang = 2132082976;
		/**
		 * Entry 289.
		 */
		@StringRes
		public static final int hot_invate = 2132082977;
		/**
		 * Entry 290, or 0x7F150122.
		 */
		@StringRes
		public static final int hot_singer = 2132082978;
		/**
		 * Entry 291. "singer" precedes "songs" because 'i' is below 'o'.
		 */
		@StringRes
		public static final int hot_songs = 2132082979;
		/**
		 * Entry 292, or 0x7F150124.
		 */
		@StringRes
		public static final int hot_topic = 2132082980;
		/**
		 * Entry 293.
		 */
		@StringRes
		public static final int hot_tuijian = 2132082981;
		/**
		 * Entry 294, or 0x7F150126.
		 */
		@StringRes
		public static final int ignore = 2132082982;
		/**
		 * Entry 295.
		 */
		@StringRes
		public static final int ijk_exit = 2132082983;
		/**
		 * Entry 296, or 0x7F150128.
		 */
		@StringRes
		public static final int ijkplayer_dummy = 2132082984;
		/**
		 * Entry 297. The name is spelled exactly as shown and must be used that way.
		 */
		@StringRes
		public static final int imgdesctiption = 2132082985;
		/**
		 * Entry 298, or 0x7F15012A.
		 */
		@StringRes
		public static final int immlogin = 2132082986;
		/**
		 * Entry 299.
		 */
		@StringRes
		public static final int input_signiture_hint_text = 2132082987;
		/**
		 * Entry 300, or 0x7F15012C.
		 */
		@StringRes
		public static final int inputpassword = 2132082988;
		/**
		 * Entry 301.
		 */
		@StringRes
		public static final int invite_text = 2132082989;
		/**
		 * Entry 302, or 0x7F15012E.
		 */
		@StringRes
		public static final int isfollowed = 2132082990;
		/**
		 * Entry 303.
		 */
		@StringRes
		public static final int join_hechang = 2132082991;
		/**
		 * Entry 304, or 0x7F150130.
		 */
		@StringRes
		public static final int kick_out = 2132082992;
		/**
		 * Entry 305.
		 */
		@StringRes
		public static final int knowed = 2132082993;
		/**
		 * Entry 306, or 0x7F150132. The three listview_ entries take 306 to 308.
		 */
		@StringRes
		public static final int listview_footer_default = 2132082994;
		/**
		 * Entry 307.
		 */
		@StringRes
		public static final int listview_footer_loading = 2132082995;
		/**
		 * Entry 308, or 0x7F150134.
		 */
		@StringRes
		public static final int listview_no_more = 2132082996;
		/**
		 * Entry 309.
		 */
		@StringRes
		public static final int load_cost = 2132082997;
		/**
		 * Entry 310, or 0x7F150136. local_song_empty and local_song_title extend it and follow.
		 */
		@StringRes
		public static final int local_song = 2132082998;
		/**
		 * Entry 311.
		 */
		@StringRes
		public static final int local_song_empty = 2132082999;
		/**
		 * Entry 312, or 0x7F150138.
		 */
		@StringRes
		public static final int local_song_title = 2132083000;
		/**
		 * Entry 313. The capital 'A' puts this name ahead of every login_ name that continues in
		 * lowercase.
		 */
		@StringRes
		public static final int login_AccounthintToast = 2132083001;
		/**
		 * Entry 314, or 0x7F15013A.
		 */
		@StringRes
		public static final int login_PasswordthintToast = 2132083002;
		/**
		 * Entry 315. It extends the previous name, so it sorts right after it.
		 */
		@StringRes
		public static final int login_PasswordthintToast_ForRepass = 2132083003;
		/**
		 * Entry 316, or 0x7F15013C.
		 */
		@StringRes
		public static final int login_band_phone_tip = 2132083004;
		@StringRes
		public static final int login_by_qq = 2132083005;
		@StringRes
		public static final int login_by_qq_weibo = 2132083006;
		@StringRes
		public static final int login_by_sina = 2132083007;
		@StringRes
		public static final int login_by_weixin = 2132083008;
		/**
		 * Entry 321, or 0x7F150141.
		 */
		@StringRes
		public static final int login_for_online_people = 2132083009;
		/**
		 * Entry 322.
		 */
		@StringRes
		public static final int login_for_song = 2132083010;
		/**
		 * Entry 323, or 0x7F150143.
		 */
		@StringRes
		public static final int login_or = 2132083011;
		/**
		 * Entry 324. "login_or" precedes "login_out" because a prefix sorts first.
		 */
		@StringRes
		public static final int login_out = 2132083012;
		/**
		 * Entry 325, or 0x7F150145.
		 */
		@StringRes
		public static final int login_phone_tip = 2132083013;
		@StringRes
		public static final int login_qq_btn_text = 2132083014;
		@StringRes
		public static final int login_qq_weibo_btn_text = 2132083015;
		@StringRes
		public static final int login_sina_btn_text = 2132083016;
		/**
		 * Entry 329, or 0x7F150149.
		 */
		@StringRes
		public static final int login_third_title_text = 2132083017;
		/**
		 * Entry 330.
		 */
		@StringRes
		public static final int login_tip = 2132083018;
		/**
		 * Entry 331, or 0x7F15014B.
		 */
		@StringRes
		public static final int login_tip_text2 = 2132083019;
		/**
		 * Entry 332.
		 */
		@StringRes
		public static final int look_details = 2132083020;
		/**
		 * Entry 333, or 0x7F15014D.
		 */
		@StringRes
		public static final int look_user_info = 2132083021;
		/**
		 * Entry 334.
		 */
		@StringRes
		public static final int main_nav_menu = 2132083022;
		/**
		 * Entry 335, or 0x7F15014F.
		 */
		@StringRes
		public static final int main_nav_message = 2132083023;
		/**
		 * Entry 336, or 0x7F150150.
		 */
		@StringRes
		public static final int main_page = 2132083024;
		/**
		 * Entry 337.
		 */
		@StringRes
		public static final int media_information = 2132083025;
		/**
		 * Entry 338, or 0x7F150152. Id also has a constant named message, with the value
		 * 2131493052. The two ints differ, so passing the view ID to a string lookup fails; the
		 * differing annotations let lint catch the mix-up.
		 */
		@StringRes
		public static final int message = 2132083026;
		/**
		 * Entry 339.
		 */
		@StringRes
		public static final int message_atme = 2132083027;
		/**
		 * Entry 340, or 0x7F150154.
		 */
		@StringRes
		public static final int message_comment = 2132083028;
		/**
		 * Entry 341.
		 */
		@StringRes
		public static final int message_hint = 2132083029;
		/**
		 * Entry 342, or 0x7F150156.
		 */
		@StringRes
		public static final int message_resend_title = 2132083030;
		/**
		 * Entry 343.
		 */
		@StringRes
		public static final int message_send_btn_text = 2132083031;
		/**
		 * Entry 344, or 0x7F150158.
		 */
		@StringRes
		public static final int message_send_error = 2132083032;
        
        /**
         * Entry 345. "message_send_" precedes "message_sending" because '_' is below 'i'.
         */
        @StringRes
		public static final int message_sending = 2132083033;
        
        /**
         * Entry 346, or 0x7F15015A.
         */
        @StringRes
		public static final int message_stranger = 2132083034;
        
        /**
         * Entry 347.
         */
        @StringRes
		public static final int message_stranger_talk = 2132083035;
        
        /**
         * Entry 348, or 0x7F15015C. The double underscore puts the three mi__ names ahead of the
         * mi_ names, since '_' is below every lowercase letter.
         */
        @StringRes
		public static final int mi__selected_audio_track = 2132083036;
        
        /**
         * Entry 349.
         */
        @StringRes
		public static final int mi__selected_subtitle_track = 2132083037;
        
        /**
         * Entry 350, or 0x7F15015E.
         */
        @StringRes
		public static final int mi__selected_video_track = 2132083038;
        
        /**
         * Entry 351. This is the first single-underscore mi_ name.
         */
        @StringRes
		public static final int mi_bit_rate = 2132083039;
        
        /**
         * Entry 352, or 0x7F150160.
         */
        @StringRes
		public static final int mi_channels = 2132083040;
        
        /**
         * Entry 353.
         */
        @StringRes
		public static final int mi_codec = 2132083041;
        
        /**
         * Entry 354, or 0x7F150162.
         */
        @StringRes
		public static final int mi_frame_rate = 2132083042;
        
        /**
         * Entry 355.
         */
        @StringRes
		public static final int mi_language = 2132083043;
        
        /**
         * Entry 356, or 0x7F150164.
         */
        @StringRes
		public static final int mi_length = 2132083044;
        
        /**
         * Entry 357.
         */
        @StringRes
		public static final int mi_media = 2132083045;
        
        /**
         * Entry 358, or 0x7F150166.
         */
        @StringRes
		public static final int mi_pixel_format = 2132083046;
        
        /**
         * Entry 359.
         */
        @StringRes
		public static final int mi_player = 2132083047;
        
        /**
         * Entry 360, or 0x7F150168.
         */
        @StringRes
		public static final int mi_profile_level = 2132083048;
        
        /**
         * Entry 361.
         */
        @StringRes
		public static final int mi_resolution = 2132083049;
        
        /**
         * Entry 362, or 0x7F15016A.
         */
        @StringRes
		public static final int mi_sample_rate = 2132083050;
        
        /**
         * Entry 363.
         */
        @StringRes
		public static final int mi_stream_fmt1 = 2132083051;
        
        /**
         * Entry 364, or 0x7F15016C. This is the last mi_ constant.
         */
        @StringRes
		public static final int mi_type = 2132083052;
        
        /**
         * Entry 365.
         */
        @StringRes
		public static final int more_tuijian = 2132083053;
        
        /**
         * Entry 366, or 0x7F15016E.
         */
        @StringRes
		public static final int my_circle = 2132083054;
        
        /**
         * Entry 367. A digit after "net_" sorts before letters.
         */
        @StringRes
		public static final int net_3g_status_tip = 2132083055;
        
        /**
         * Entry 368, or 0x7F150170.
         */
        @StringRes
		public static final int net_3g_status_tip_and_setting = 2132083056;
        
        /**
         * Entry 369. "net_" precedes "neterror" because '_' is below 'e'.
         */
        @StringRes
		public static final int neterror = 2132083057;
        
        /**
         * Entry 370, or 0x7F150172.
         */
        @StringRes
		public static final int neterror_tip_retry = 2132083058;
        
        /**
         * Entry 371.
         */
        @StringRes
		public static final int new_songs = 2132083059;
        
        /**
         * Entry 372, or 0x7F150174.
         */
        @StringRes
		public static final int next = 2132083060;
        
        /**
         * Entry 373.
         */
        @StringRes
		public static final int nickname_empty_toast = 2132083061;
        
        /**
         * Entry 374, or 0x7F150176.
         */
        @StringRes
		public static final int nickname_error_toast = 2132083062;
        
        /**
         * Entry 375. The many no_ names after it all extend this one.
         */
        @StringRes
		public static final int no = 2132083063;
        
        /**
         * Entry 376, or 0x7F150178.
         */
        @StringRes
		public static final int no_atme = 2132083064;
        
        /**
         * Entry 377.
         */
        @StringRes
		public static final int no_friend_message = 2132083065;
        
        /**
         * Entry 378, or 0x7F15017A.
         */
        @StringRes
		public static final int no_gift = 2132083066;
        
        /**
         * Entry 379.
         */
        @StringRes
		public static final int no_headset_notice = 2132083067;
        
        /**
         * Entry 380, or 0x7F15017C.
         */
        @StringRes
		public static final int no_high_score = 2132083068;
        
        /**
         * Entry 381.
         */
        @StringRes
		public static final int no_lyric = 2132083069;
        
        /**
         * Entry 382, or 0x7F15017E.
         */
        @StringRes
		public static final int no_net_tip_text = 2132083070;
        
        /**
         * Entry 383.
         */
        @StringRes
		public static final int no_reply = 2132083071;
        
        /**
         * Entry 384, or 0x7F150180.
         */
        @StringRes
		public static final int no_room_rank = 2132083072;
        
        /**
         * Entry 385.
         */
        @StringRes
		public static final int no_song_for_singer = 2132083073;
        
        /**
         * Entry 386, or 0x7F150182.
         */
        @StringRes
		public static final int no_stranger_message = 2132083074;
        
        /**
         * Entry 387.
         */
        @StringRes
		public static final int no_visit = 2132083075;
        
        /**
         * Entry 388, or 0x7F150184. "not_" sorts after every "no_" name because 't' is above '_'.
         */
        @StringRes
		public static final int not_allow_private_for_show = 2132083076;
        
        /**
         * Entry 389.
         */
        @StringRes
		public static final int not_allow_private_for_video = 2132083077;
        
        /**
         * Entry 390, or 0x7F150186.
         */
        @StringRes
		public static final int not_network = 2132083078;
        
        /**
         * Entry 391.
         */
        @StringRes
		public static final int not_suport_type = 2132083079;
        
        /**
         * Entry 392, or 0x7F150188.
         */
        @StringRes
		public static final int not_support = 2132083080;
        
        /**
         * Entry 393. "not_" precedes "notallowmic" because '_' is below 'a'.
         */
        @StringRes
		public static final int notallowmic = 2132083081;
        
        /**
         * Entry 394, or 0x7F15018A.
         */
        @StringRes
		public static final int ok = 2132083082;
        
        /**
         * Entry 395.
         */
        @StringRes
		public static final int open_echo = 2132083083;
        
        /**
         * Entry 396, or 0x7F15018C.
         */
        @StringRes
		public static final int paihang = 2132083084;
        
        /**
         * Entry 397. The password_ names run from 397 to 411.
         */
        @StringRes
		public static final int password_edit_again_hint = 2132083085;
        
        /**
         * Entry 398, or 0x7F15018E.
         */
        @StringRes
		public static final int password_edit_hint = 2132083086;
        
        /**
         * Entry 399.
         */
        @StringRes
		public static final int password_error_tip = 2132083087;
        
        /**
         * Entry 400, or 0x7F150190.
         */
        @StringRes
		public static final int password_new_edit_again_hint = 2132083088;
        
        /**
         * Entry 401.
         */
        @StringRes
		public static final int password_new_edit_hint = 2132083089;
        
        /**
         * Entry 402, or 0x7F150192.
         */
        @StringRes
		public static final int password_new_title = 2132083090;
        
        /**
         * Entry 403.
         */
        @StringRes
		public static final int password_no_allow_tip = 2132083091;
        
        /**
         * Entry 404, or 0x7F150194.
         */
        @StringRes
		public static final int password_old_edit_hint = 2132083092;
        
        /**
         * Entry 405.
         */
        @StringRes
		public static final int password_old_title = 2132083093;
        
        /**
         * Entry 406, or 0x7F150196.
         */
        @StringRes
		public static final int password_re_setting_btn_text = 2132083094;
        
        /**
         * Entry 407.
         */
        @StringRes
		public static final int password_re_setting_help = 2132083095;
        
        /**
         * Entry 408, or 0x7F150198.
         */
        @StringRes
		public static final int password_setting_edit_hint = 2132083096;
        
        /**
         * Entry 409.
         */
        @StringRes
		public static final int password_setting_title = 2132083097;
        
        /**
         * Entry 410, or 0x7F15019A.
         */
        @StringRes
		public static final int password_show_tip = 2132083098;
        
        /**
         * Entry 411. This is the last password_ constant.
         */
        @StringRes
		public static final int password_toggle_content_description = 2132083099;
        
        /**
         * Entry 412, or 0x7F15019C. "path" follows "password" because 't' is above 's'.
         */
        @StringRes
		public static final int path_password_eye = 2132083100;
        
        /**
         * Entry 413.
         */
        @StringRes
		public static final int path_password_eye_mask_strike_through = 2132083101;
        
        /**
         * Entry 414, or 0x7F15019E.
         */
        @StringRes
		public static final int path_password_eye_mask_visible = 2132083102;
        
        /**
         * Entry 415.
         */
        @StringRes
		public static final int path_password_strike_through = 2132083103;
        
        /**
         * Entry 416, or 0x7F1501A0.
         */
        @StringRes
		public static final int pause_down = 2132083104;
        
        /**
         * Entry 417.
         */
        @StringRes
		public static final int pause_upload = 2132083105;
        
        /**
         * Entry 418, or 0x7F1501A2. The pay_ names after it run to 434.
         */
        @StringRes
		public static final int pay = 2132083106;
        
        /**
         * Entry 419.
         */
        @StringRes
		public static final int pay_check_sign_failed = 2132083107;
        
        /**
         * Entry 420, or 0x7F1501A4.
         */
        @StringRes
		public static final int pay_confirm_install = 2132083108;
        
        /**
         * Entry 421.
         */
        @StringRes
		public static final int pay_confirm_install_hint = 2132083109;
        
        /**
         * Entry 422, or 0x7F1501A6.
         */
        @StringRes
		public static final int pay_consume_list = 2132083110;
        
        /**
         * Entry 423.
         */
        @StringRes
		public static final int pay_orders_list = 2132083111;
        
        /**
         * Entry 424, or 0x7F1501A8.
         */
        @StringRes
		public static final int pay_orders_title = 2132083112;
        
        /**
         * Entry 425.
         */
        @StringRes
		public static final int pay_price_list_title = 2132083113;
        
        /**
         * Entry 426, or 0x7F1501AA.
         */
        @StringRes
		public static final int pay_statu_exception = 2132083114;
        
        /**
         * Entry 427.
         */
        @StringRes
		public static final int pay_statu_fail = 2132083115;
        
        /**
         * Entry 428, or 0x7F1501AC.
         */
        @StringRes
		public static final int pay_statu_no_pay = 2132083116;
        
        /**
         * Entry 429.
         */
        @StringRes
		public static final int pay_statu_paying = 2132083117;
        
        /**
         * Entry 430, or 0x7F1501AE.
         */
        @StringRes
		public static final int pay_statu_succuss = 2132083118;
        
        @StringRes
		public static final int pay_type_alipay = 2132083119;
        
        @StringRes
		public static final int pay_type_alipay_web = 2132083120;
        
        @StringRes
		public static final int pay_type_phone_card = 2132083121;
        
        @StringRes
		public static final int pay_type_weixin = 2132083122;
        
        /**
         * Entry 435, or 0x7F1501B3.
         */
        @StringRes
		public static final int phone_edit_hint = 2132083123;
        
        /**
         * Entry 436.
         */
        @StringRes
		public static final int phone_error = 2132083124;
        
        /**
         * Entry 437, or 0x7F1501B5. The photo_ names run from 437 to 444.
         */
        @StringRes
		public static final int photo_bind_title = 2132083125;
        
        /**
         * Entry 438.
         */
        @StringRes
		public static final int photo_code_edit_hint = 2132083126;
        
        /**
         * Entry 439, or 0x7F1501B7.
         */
        @StringRes
		public static final int photo_code_exchage_text = 2132083127;
        
        /**
         * Entry 440.
         */
        @StringRes
		public static final int photo_deal_btn_left_text = 2132083128;
        
        /**
         * Entry 441, or 0x7F1501B9.
         */
        @StringRes
		public static final int photo_delete = 2132083129;
        
        /**
         * Entry 442.
         */
        @StringRes
		public static final int photo_find_password_title = 2132083130;
        
        /**
         * Entry 443, or 0x7F1501BB.
         */
        @StringRes
		public static final int photo_register_title = 2132083131;
        
        /**
         * Entry 444.
         */
        @StringRes
		public static final int photo_save_to_phone = 2132083132;
        
        /**
         * Entry 445, or 0x7F1501BD.
         */
        @StringRes
		public static final int play_photo_decode_error = 2132083133;
        
        /**
         * Entry 446.
         */
        @StringRes
		public static final int play_photo_no_pictures = 2132083134;
        
        /**
         * Entry 447, or 0x7F1501BF.
         */
        @StringRes
		public static final int play_photo_preparing = 2132083135;
        
        /**
         * Entry 448, or 0x7F1501C0. "play_" names come before "playback" because '_' is below 'b'.
         */
        @StringRes
		public static final int playback = 2132083136;
        
        /**
         * Entry 449.
         */
        @StringRes
		public static final int player_all_fans_gift_btn = 2132083137;
        
        /**
         * Entry 450, or 0x7F1501C2.
         */
        @StringRes
		public static final int player_fans_title = 2132083138;
        
        /**
         * Entry 451.
         */
        @StringRes
		public static final int player_gift_list = 2132083139;
        
        /**
         * Entry 452, or 0x7F1501C4.
         */
        @StringRes
		public static final int player_gift_recent = 2132083140;
        
        /**
         * Entry 453.
         */
        @StringRes
		public static final int player_no_fans_gift_btn = 2132083141;
        
        /**
         * Entry 454, or 0x7F1501C6.
         */
        @StringRes
		public static final int player_pinglun_title = 2132083142;
        
        /**
         * Entry 455.
         */
        @StringRes
		public static final int playlist_download = 2132083143;
        
        /**
         * Entry 456, or 0x7F1501C8.
         */
        @StringRes
		public static final int playlist_online = 2132083144;
        
        /**
         * Entry 457.
         */
        @StringRes
		public static final int playlist_title = 2132083145;
        
        /**
         * Entry 458, or 0x7F1501CA.
         */
        @StringRes
		public static final int playmusic_download = 2132083146;
        
        /**
         * Entry 459.
         */
        @StringRes
		public static final int playmusic_hechang = 2132083147;
        
        /**
         * Entry 460, or 0x7F1501CC.
         */
        @StringRes
		public static final int playmusic_hechang_num1 = 2132083148;
        
        /**
         * Entry 461.
         */
        @StringRes
		public static final int playmusic_hechang_num2 = 2132083149;
        
        /**
         * Entry 462, or 0x7F1501CE. "num_end" precedes "num_string" because 'e' is below 's'.
         */
        @StringRes
		public static final int playmusic_hechang_num_end_string = 2132083150;
        
        /**
         * Entry 463.
         */
        @StringRes
		public static final int playmusic_hechang_num_string = 2132083151;
        
        /**
         * Entry 464, or 0x7F1501D0.
         */
        @StringRes
		public static final int playmusic_sing = 2132083152;
        
        /**
         * Entry 465.
         */
        @StringRes
		public static final int playmusic_wanthechang = 2132083153;
        
        /**
         * Entry 466, or 0x7F1501D2.
         */
        @StringRes
		public static final int playmusic_wantsing = 2132083154;
        
        /**
         * Entry 467.
         */
        @StringRes
		public static final int please_select = 2132083155;
        
        /**
         * Entry 468, or 0x7F1501D4.
         */
        @StringRes
		public static final int privary = 2132083156;
        
        /**
         * Entry 469. The process_ names run from 469 to 473.
         */
        @StringRes
		public static final int process_datang = 2132083157;
        
        /**
         * Entry 470, or 0x7F1501D6.
         */
        @StringRes
		public static final int process_dating = 2132083158;
        
        /**
         * Entry 471.
         */
        @StringRes
		public static final int process_woshi = 2132083159;
        
        /**
         * Entry 472, or 0x7F1501D8.
         */
        @StringRes
		public static final int process_xiaoting = 2132083160;
        
        /**
         * Entry 473.
         */
        @StringRes
		public static final int process_yuansheng = 2132083161;
        
        /**
         * Entry 474, or 0x7F1501DA. The public_ names run from 474 to 491.
         */
        @StringRes
		public static final int public_back = 2132083162;
        
        /**
         * Entry 475.
         */
        @StringRes
		public static final int public_camera = 2132083163;
        
        /**
         * Entry 476, or 0x7F1501DC.
         */
        @StringRes
		public static final int public_error_anonymity = 2132083164;
        
        /**
         * Entry 477.
         */
        @StringRes
		public static final int public_error_io = 2132083165;
        
        /**
         * Entry 478, or 0x7F1501DE.
         */
        @StringRes
		public static final int public_error_oom = 2132083166;
        
        /**
         * Entry 479.
         */
        @StringRes
		public static final int public_error_unkonw = 2132083167;
        
        /**
         * Entry 480, or 0x7F1501E0.
         */
        @StringRes
		public static final int public_exit = 2132083168;
        
        /**
         * Entry 481.
         */
        @StringRes
		public static final int public_hint_max = 2132083169;
        
        /**
         * Entry 482, or 0x7F1501E2.
         */
        @StringRes
		public static final int public_local_img = 2132083170;
        
        /**
         * Entry 483.
         */
        @StringRes
		public static final int public_man = 2132083171;
        
        /**
         * Entry 484, or 0x7F1501E4.
         */
        @StringRes
		public static final int public_send = 2132083172;
        
        /**
         * Entry 485. "public_send" precedes "public_sendcomment" because a prefix sorts first.
         */
        @StringRes
		public static final int public_sendcomment = 2132083173;
        
        /**
         * Entry 486, or 0x7F1501E6.
         */
        @StringRes
		public static final int public_share = 2132083174;
        
        @StringRes
		public static final int public_sina = 2132083175;
        
        @StringRes
		public static final int public_tencent = 2132083176;
        
        /**
         * Entry 489, or 0x7F1501E9.
         */
        @StringRes
		public static final int public_text_maxnum = 2132083177;
        
        /**
         * Entry 490.
         */
        @StringRes
		public static final int public_unknow = 2132083178;
        
        /**
         * Entry 491, or 0x7F1501EB.
         */
        @StringRes
		public static final int public_woman = 2132083179;
        
        /**
         * Entry 492.
         */
        @StringRes
		public static final int rank = 2132083180;
        
        /**
         * Entry 493, or 0x7F1501ED.
         */
        @StringRes
		public static final int receive_gift = 2132083181;
        
        /**
         * Entry 494.
         */
        @StringRes
		public static final int recent = 2132083182;
        
        /**
         * Entry 495, or 0x7F1501EF.
         */
        @StringRes
		public static final int recent_visit = 2132083183;
        
        /**
         * Entry 496.
         */
        @StringRes
		public static final int recommend_friend_room = 2132083184;
        
        /**
         * Entry 497, or 0x7F1501F1. The record_ names run from 497 to 519.
         */
        @StringRes
		public static final int record_camera_not_allow_alert_info = 2132083185;
        
        /**
         * Entry 498.
         */
        @StringRes
		public static final int record_exception_error_init = 2132083186;
        
        /**
         * Entry 499, or 0x7F1501F3.
         */
        @StringRes
		public static final int record_exception_exit_alert_info = 2132083187;
        
        /**
         * Entry 500.
         */
        @StringRes
		public static final int record_exit_alert_info = 2132083188;
        
        /**
         * Entry 501, or 0x7F1501F5.
         */
        @StringRes
		public static final int record_invite = 2132083189;
        
        /**
         * Entry 502.
         */
        @StringRes
		public static final int record_load_pic_text = 2132083190;
        
        /**
         * Entry 503, or 0x7F1501F7. The type1 to type4 run takes 503 to 506.
         */
        @StringRes
		public static final int record_music_type1 = 2132083191;
        
        /**
         * Entry 504.
         */
        @StringRes
		public static final int record_music_type2 = 2132083192;
        
        /**
         * Entry 505, or 0x7F1501F9.
         */
        @StringRes
		public static final int record_music_type3 = 2132083193;
        
        /**
         * Entry 506.
         */
        @StringRes
		public static final int record_music_type4 = 2132083194;
        
        /**
         * Entry 507, or 0x7F1501FB.
         */
        @StringRes
		public static final int record_not_allow_alert_info = 2132083195;
        
        /**
         * Entry 508.
         */
        @StringRes
		public static final int record_playing = 2132083196;
        
        /**
         * Entry 509, or 0x7F1501FD.
         */
        @StringRes
		public static final int record_recording = 2132083197;
        
        /**
         * Entry 510.
         */
        @StringRes
		public static final int record_save_alert_info = 2132083198;
        
        /**
         * Entry 511, or 0x7F1501FF.
         */
        @StringRes
		public static final int record_save_alert_title = 2132083199;
        
        /**
         * Entry 512, or 0x7F150200, where the third hex digit of the index turns from 1 to 2.
         */
        @StringRes
		public static final int record_score = 2132083200;
        
        /**
         * Entry 513. Its toast1 and toast2 variants follow at 514 and 515.
         */
        @StringRes
		public static final int record_song_type_toast = 2132083201;
        
        /**
         * Entry 514, or 0x7F150202.
         */
        @StringRes
		public static final int record_song_type_toast1 = 2132083202;
        
        /**
         * Entry 515.
         */
        @StringRes
		public static final int record_song_type_toast2 = 2132083203;
        
        /**
         * Entry 516, or 0x7F150204.
         */
        @StringRes
		public static final int record_stoped = 2132083204;
        
        /**
         * Entry 517.
         */
        @StringRes
		public static final int record_tip_text = 2132083205;
        
        /**
         * Entry 518, or 0x7F150206.
         */
        @StringRes
		public static final int record_tip_text2 = 2132083206;
        
        /**
         * Entry 519.
         */
        @StringRes
		public static final int record_tip_text3 = 2132083207;
        
        /**
         * Entry 520, or 0x7F150208. "record_" names all come before "recording" because '_' is
         * below 'i'.
         */
        @StringRes
		public static final int recording_send_error = 2132083208;
        
        /**
         * Entry 521.
         */
        @StringRes
		public static final int redo_download = 2132083209;
        
        /**
         * Entry 522, or 0x7F15020A. redo_download and redownload are separate entries 521 and 522,
         * so neither can stand in for the other.
         */
        @StringRes
		public static final int redownload = 2132083210;
        
        /**
         * Entry 523.
         */
        @StringRes
		public static final int refresh = 2132083211;
        
        /**
         * Entry 524, or 0x7F15020C. The register_ names run from 524 to 538.
         */
        @StringRes
		public static final int register_btn_hint = 2132083212;
        
        /**
         * Entry 525.
         */
        @StringRes
		public static final int register_btn_text1 = 2132083213;
        
        /**
         * Entry 526, or 0x7F15020E.
         */
        @StringRes
		public static final int register_btn_text2 = 2132083214;
        
        /**
         * Entry 527.
         */
        @StringRes
		public static final int register_info_single = 2132083215;
        
        /**
         * Entry 528, or 0x7F150210.
         */
        @StringRes
		public static final int register_public_email = 2132083216;
        
        /**
         * Entry 529.
         */
        @StringRes
		public static final int register_public_hint = 2132083217;
        
        /**
         * Entry 530, or 0x7F150212.
         */
        @StringRes
		public static final int register_public_hint_change = 2132083218;
        
        /**
         * Entry 531.
         */
        @StringRes
		public static final int register_public_hint_nickname = 2132083219;
        
        /**
         * Entry 532, or 0x7F150214.
         */
        @StringRes
		public static final int register_public_hint_username = 2132083220;
        
        /**
         * Entry 533.
         */
        @StringRes
		public static final int register_public_nickname = 2132083221;
        
        /**
         * Entry 534, or 0x7F150216.
         */
        @StringRes
		public static final int register_public_password = 2132083222;
        
        /**
         * Entry 535.
         */
        @StringRes
		public static final int register_public_repassword = 2132083223;
        
        /**
         * Entry 536, or 0x7F150218.
         */
        @StringRes
		public static final int register_public_username = 2132083224;
        
        /**
         * Entry 537.
         */
        @StringRes
		public static final int register_tip_text = 2132083225;
        
        /**
         * Entry 538, or 0x7F15021A.
         */
        @StringRes
		public static final int register_tip_text2 = 2132083226;
        
        /**
         * Entry 539.
         */
        @StringRes
		public static final int relogin = 2132083227;
        
        /**
         * Entry 540, or 0x7F15021C.
         */
        @StringRes
		public static final int reply = 2132083228;
        
        /**
         * Entry 541.
         */
        @StringRes
		public static final int reply_reply = 2132083229;
        
        /**
         * Entry 542, or 0x7F15021E.
         */
        @StringRes
		public static final int report = 2132083230;
        
        /**
         * Entry 543.
         */
        @StringRes
		public static final int rerecord = 2132083231;
        
        /**
         * Entry 544, or 0x7F150220.
         */
        @StringRes
		public static final int rerecord_alert_info = 2132083232;
        
        /**
         * Entry 545.
         */
        @StringRes
		public static final int rerecord_alert_info_addvideo = 2132083233;
        
        /**
         * Entry 546, or 0x7F150222. LayoutRes also has a rerecord_item, valued 2130903070. The
         * simple names match, but the class prefix picks which resource type is meant.
         */
        @StringRes
		public static final int rerecord_item = 2132083234;
        
        /**
         * Entry 547.
         */
        @StringRes
		public static final int reset_password_btn_text = 2132083235;
        
        /**
         * Entry 548, or 0x7F150224.
         */
        @StringRes
		public static final int reupload = 2132083236;
        
        /**
         * Entry 549. The room_ names start here and run through entry 632.
         */
        @StringRes
		public static final int room_allow_a_little_mic = 2132083237;
        
        /**
         * Entry 550, or 0x7F150226.
         */
        @StringRes
		public static final int room_allow_all_mic = 2132083238;
        
        /**
         * Entry 551.
         */
        @StringRes
		public static final int room_allow_mode = 2132083239;
        
        /**
         * Entry 552, or 0x7F150228.
         */
        @StringRes
		public static final int room_allow_myfriends_mic = 2132083240;
        
        /**
         * Entry 553.
         */
        @StringRes
		public static final int room_allow_no_all_mic = 2132083241;
        
        /**
         * Entry 554, or 0x7F15022A.
         */
        @StringRes
		public static final int room_charge = 2132083242;
        
        /**
         * Entry 555.
         */
        @StringRes
		public static final int room_chat_to_he = 2132083243;
        
        /**
         * Entry 556, or 0x7F15022C.
         */
        @StringRes
		public static final int room_chat_to_she = 2132083244;
        
        /**
         * Entry 557.
         */
        @StringRes
		public static final int room_connect_mic_tip = 2132083245;
        
        /**
         * Entry 558, or 0x7F15022E. LayoutRes has room_down_mic as 2130903071. The layout and
         * string IDs differ, so they cannot be swapped.
         */
        @StringRes
		public static final int room_down_mic = 2132083246;
        
        /**
         * Entry 559.
         */
        @StringRes
		public static final int room_down_mic_dialog_tip = 2132083247;
        
        /**
         * Entry 560, or 0x7F150230.
         */
        @StringRes
		public static final int room_edit = 2132083248;
        
        /**
         * Entry 561.
         */
        @StringRes
		public static final int room_edit_dialog_tip = 2132083249;
        
        /**
         * Entry 562, or 0x7F150232.
         */
        @StringRes
		public static final int room_family_name_hint = 2132083250;
        
        /**
         * Entry 563.
         */
        @StringRes
		public static final int room_family_welcome_hint = 2132083251;
        
        /**
         * Entry 564, or 0x7F150234.
         */
        @StringRes
		public static final int room_getmic = 2132083252;
        
        /**
         * Entry 565.
         */
        @StringRes
		public static final int room_getmic_list = 2132083253;
        
        /**
         * Entry 566, or 0x7F150236.
         */
        @StringRes
		public static final int room_getsong = 2132083254;
        
        /**
         * Entry 567.
         */
        @StringRes
		public static final int room_gift = 2132083255;
        
        /**
         * Entry 568, or 0x7F150238.
         */
        @StringRes
		public static final int room_gift_consumer_list = 2132083256;
        
        /**
         * Entry 569.
         */
        @StringRes
		public static final int room_gift_list = 2132083257;
        
        /**
         * Entry 570, or 0x7F15023A.
         */
        @StringRes
		public static final int room_gift_recent = 2132083258;
        
        /**
         * Entry 571.
         */
        @StringRes
		public static final int room_id = 2132083259;
        
        /**
         * Entry 572, or 0x7F15023C.
         */
        @StringRes
		public static final int room_info = 2132083260;
        
        /**
         * Entry 573.
         */
        @StringRes
		public static final int room_kick_out = 2132083261;
        
        /**
         * Entry 574, or 0x7F15023E.
         */
        @StringRes
		public static final int room_leave_dialog_tip = 2132083262;
        
        /**
         * Entry 575.
         */
        @StringRes
		public static final int room_livehall = 2132083263;
        
        /**
         * Entry 576, or 0x7F150240.
         */
        @StringRes
		public static final int room_marquee_hint = 2132083264;
        
        /**
         * Entry 577.
         */
        @StringRes
		public static final int room_marquee_mode = 2132083265;
        
        /**
         * Entry 578, or 0x7F150242.
         */
        @StringRes
		public static final int room_marquee_mode_tip = 2132083266;
        
        /**
         * Entry 579.
         */
        @StringRes
		public static final int room_me = 2132083267;
        
        /**
         * Entry 580, or 0x7F150244.
         */
        @StringRes
		public static final int room_message_nickname_end = 2132083268;
        
        /**
         * Entry 581.
         */
        @StringRes
		public static final int room_message_nickname_end_sec = 2132083269;
        
        /**
         * Entry 582, or 0x7F150246.
         */
        @StringRes
		public static final int room_message_nickname_mid = 2132083270;
        
        /**
         * Entry 583.
         */
        @StringRes
		public static final int room_message_to_all = 2132083271;
        
        /**
         * Entry 584, or 0x7F150248.
         */
        @StringRes
		public static final int room_mics_title = 2132083272;
        
        /**
         * Entry 585.
         */
        @StringRes
		public static final int room_modify_pic = 2132083273;
        
        /**
         * Entry 586, or 0x7F15024A.
         */
        @StringRes
		public static final int room_more = 2132083274;
        
        /**
         * Entry 587.
         */
        @StringRes
		public static final int room_multi_getmic = 2132083275;
        
        /**
         * Entry 588, or 0x7F15024C.
         */
        @StringRes
		public static final int room_multi_up_mic_audio = 2132083276;
        
        /**
         * Entry 589.
         */
        @StringRes
		public static final int room_multi_up_mic_cancel = 2132083277;
        
        /**
         * Entry 590, or 0x7F15024E.
         */
        @StringRes
		public static final int room_multi_up_mic_count_down = 2132083278;
        
        /**
         * Entry 591.
         */
        @StringRes
		public static final int room_multi_up_mic_video = 2132083279;
        
        /**
         * Entry 592, or 0x7F150250.
         */
        @StringRes
		public static final int room_mylive = 2132083280;
        
        /**
         * Entry 593.
         */
        @StringRes
		public static final int room_name = 2132083281;
        
        /**
         * Entry 594, or 0x7F150252.
         */
        @StringRes
		public static final int room_name_hint = 2132083282;
        
        /**
         * Entry 595.
         */
        @StringRes
		public static final int room_no_online_tip = 2132083283;
        
        /**
         * Entry 596, or 0x7F150254.
         */
        @StringRes
		public static final int room_no_user_onmic = 2132083284;
        
        /**
         * Entry 597.
         */
        @StringRes
		public static final int room_notice = 2132083285;
        
        /**
         * Entry 598, or 0x7F150256.
         */
        @StringRes
		public static final int room_passward = 2132083286;
        
        /**
         * Entry 599.
         */
        @StringRes
		public static final int room_passward_hint = 2132083287;
        
        /**
         * Entry 600, or 0x7F150258.
         */
        @StringRes
		public static final int room_pic = 2132083288;
        
        /**
         * Entry 601.
         */
        @StringRes
		public static final int room_private_chat = 2132083289;
        
        /**
         * Entry 602, or 0x7F15025A.
         */
        @StringRes
		public static final int room_public_chat = 2132083290;
        
        /**
         * Entry 603, or 0x7F15025B. The "50" in the name is text; only the literal on this line
         * decides the ID.
         */
        @StringRes
		public static final int room_rank_50 = 2132083291;
        
        /**
         * Entry 604.
         */
        @StringRes
		public static final int room_save_setting = 2132083292;
        
        /**
         * Entry 605, or 0x7F15025D.
         */
        @StringRes
		public static final int room_send_flower_frequency = 2132083293;
        
        /**
         * Entry 606.
         */
        @StringRes
		public static final int room_send_flower_frequency_title = 2132083294;
        
        /**
         * Entry 607, or 0x7F15025F.
         */
        @StringRes
		public static final int room_send_gift = 2132083295;
        
        /**
         * Entry 608.
         */
        @StringRes
		public static final int room_send_message_hanhua = 2132083296;
        
        /**
         * Entry 609, or 0x7F150261.
         */
        @StringRes
		public static final int room_sendmessage = 2132083297;
        
        /**
         * Entry 610.
         */
        @StringRes
		public static final int room_share = 2132083298;
        
        /**
         * Entry 611, or 0x7F150263.
         */
        @StringRes
		public static final int room_shield = 2132083299;
        
        /**
         * Entry 612.
         */
        @StringRes
		public static final int room_shield_cancel = 2132083300;
        
        /**
         * Entry 613, or 0x7F150265.
         */
        @StringRes
		public static final int room_spend_top = 2132083301;
        
        /**
         * Entry 614.
         */
        @StringRes
		public static final int room_sys_message_nick = 2132083302;
        
        /**
         * Entry 615, or 0x7F150267.
         */
        @StringRes
		public static final int room_talk_frequency = 2132083303;
        
        /**
         * Entry 616.
         */
        @StringRes
		public static final int room_talk_frequency_no_limit = 2132083304;
        
        /**
         * Entry 617, or 0x7F150269.
         */
        @StringRes
		public static final int room_talk_frequency_title = 2132083305;
        
        /**
         * Entry 618.
         */
        @StringRes
		public static final int room_talk_grade = 2132083306;
        
        /**
         * Entry 619, or 0x7F15026B.
         */
        @StringRes
		public static final int room_talk_grade_title = 2132083307;
        
        /**
         * Entry 620.
         */
        @StringRes
		public static final int room_up_mic = 2132083308;
        
        /**
         * Entry 621, or 0x7F15026D.
         */
        @StringRes
		public static final int room_up_mic_cancel = 2132083309;
        
        /**
         * Entry 622.
         */
        @StringRes
		public static final int room_up_mic_count_down = 2132083310;
        
        /**
         * Entry 623, or 0x7F15026F.
         */
        @StringRes
		public static final int room_up_mic_tip = 2132083311;
        
        /**
         * Entry 624.
         */
        @StringRes
		public static final int room_user_muted = 2132083312;
        
        /**
         * Entry 625, or 0x7F150271.
         */
        @StringRes
		public static final int room_users_title = 2132083313;
        
        /**
         * Entry 626.
         */
        @StringRes
		public static final int room_vedio_play_mode = 2132083314;
        
        /**
         * Entry 627, or 0x7F150273.
         */
        @StringRes
		public static final int room_video_apply_for = 2132083315;
        
        /**
         * Entry 628.
         */
        @StringRes
		public static final int room_video_not_support = 2132083316;
        
        /**
         * Entry 629, or 0x7F150275.
         */
        @StringRes
		public static final int room_viewers = 2132083317;
        
        /**
         * Entry 630.
         */
        @StringRes
		public static final int room_viewers_list = 2132083318;
        
        /**
         * Entry 631, or 0x7F150277.
         */
        @StringRes
		public static final int room_welcome_hint = 2132083319;
        
        /**
         * Entry 632. This is the last room_ constant.
         */
        @StringRes
		public static final int room_white_list_title = 2132083320;
        
        /**
         * Entry 633, or 0x7F150279. "roomshow" follows every "room_" name because 's' is above
         * '_'.
         */
        @StringRes
		public static final int roomshow_up_mic_tip = 2132083321;
        
        /**
         * Entry 634.
         */
        @StringRes
		public static final int sample = 2132083322;
        
        /**
         * Entry 635, or 0x7F15027B.
         */
        @StringRes
		public static final int samsung_low_lacenty = 2132083323;
        
        /**
         * Entry 636.
         */
        @StringRes
		public static final int save = 2132083324;
        
        /**
         * Entry 637, or 0x7F15027D.
         */
        @StringRes
		public static final int screenshot_to_share = 2132083325;
        
        /**
         * Entry 638.
         */
        @StringRes
		public static final int sdcard_record_unmounted_dialog_tip = 2132083326;
        
        /**
         * Entry 639, or 0x7F15027F.
         */
        @StringRes
		public static final int sdcard_required = 2132083327;
        
        /**
         * Entry 640.
         */
        @StringRes
		public static final int sdcard_unmounted_dialog_tip = 2132083328;
        
        /**
         * Entry 641, or 0x7F150281. The search_ names after it run to 651.
         */
        @StringRes
		public static final int search = 2132083329;
        
        /**
         * Entry 642.
         */
        @StringRes
		public static final int search_empty = 2132083330;
        
        /**
         * Entry 643, or 0x7F150283.
         */
        @StringRes
		public static final int search_enter_hint = 2132083331;
        
        /**
         * Entry 644.
         */
        @StringRes
		public static final int search_farmily_hint = 2132083332;
        
        /**
         * Entry 645, or 0x7F150285. search_hint2 follows at 646 as a separate resource.
         */
        @StringRes
		public static final int search_hint = 2132083333;
        
        /**
         * Entry 646.
         */
        @StringRes
		public static final int search_hint2 = 2132083334;
        
        /**
         * Entry 647, or 0x7F150287.
         */
        @StringRes
		public static final int search_menu_title = 2132083335;
        
        /**
         * Entry 648.
         */
        @StringRes
		public static final int search_people = 2132083336;
        
        /**
         * Entry 649, or 0x7F150289.
         */
        @StringRes
		public static final int search_people_hint = 2132083337;
        
        /**
         * Entry 650.
         */
        @StringRes
		public static final int search_program_hint = 2132083338;
        
        /**
         * Entry 651, or 0x7F15028B.
         */
        @StringRes
		public static final int search_room_hint = 2132083339;
        
        /**
         * Entry 652.
         */
        @StringRes
		public static final int seek_cost = 2132083340;
        
        /**
         * Entry 653, or 0x7F15028D.
         */
        @StringRes
		public static final int seek_load_cost = 2132083341;
        
        /**
         * Entry 654.
         */
        @StringRes
		public static final int send = 2132083342;
        
        /**
         * Entry 655, or 0x7F15028F.
         */
        @StringRes
		public static final int send_reply = 2132083343;
        
        /**
         * Entry 656.
         */
        @StringRes
		public static final int send_song = 2132083344;
        
        /**
         * Entry 657, or 0x7F150291.
         */
        @StringRes
		public static final int send_song_cancel = 2132083345;
        
        /**
         * Entry 658.
         */
        @StringRes
		public static final int send_song_faile = 2132083346;
        
        /**
         * Entry 659, or 0x7F150293.
         */
        @StringRes
		public static final int set_cover = 2132083347;
        
        /**
         * Entry 660, or 0x7F150294. "settings" is a separate entry 25 places later, at 685.
         */
        @StringRes
		public static final int setting = 2132083348;
        
        /**
         * Entry 661.
         */
        @StringRes
		public static final int setting_about_html_path = 2132083349;
        
        /**
         * Entry 662, or 0x7F150296.
         */
        @StringRes
		public static final int setting_account_add = 2132083350;
        
        /**
         * Entry 663. The capital 'R' sorts below every lowercase letter, so this comes before
         * setting_default_.
         */
        @StringRes
		public static final int setting_checkRegister = 2132083351;
        
        /**
         * Entry 664, or 0x7F150298.
         */
        @StringRes
		public static final int setting_default_about = 2132083352;
        
        /**
         * Entry 665.
         */
        @StringRes
		public static final int setting_default_clearcache = 2132083353;
        
        /**
         * Entry 666, or 0x7F15029A.
         */
        @StringRes
		public static final int setting_default_echo = 2132083354;
        
        /**
         * Entry 667.
         */
        @StringRes
		public static final int setting_default_grade = 2132083355;
        
        /**
         * Entry 668, or 0x7F15029C.
         */
        @StringRes
		public static final int setting_default_loginorlogout = 2132083356;
        
        /**
         * Entry 669.
         */
        @StringRes
		public static final int setting_default_low_latency = 2132083357;
        
        /**
         * Entry 670, or 0x7F15029E.
         */
        @StringRes
		public static final int setting_default_net_check = 2132083358;
        
        /**
         * Entry 671.
         */
        @StringRes
		public static final int setting_default_newversion = 2132083359;
        
        /**
         * Entry 672, or 0x7F1502A0.
         */
        @StringRes
		public static final int setting_default_privacy = 2132083360;
        
        /**
         * Entry 673.
         */
        @StringRes
		public static final int setting_default_recommend = 2132083361;
        
        /**
         * Entry 674, or 0x7F1502A2.
         */
        @StringRes
		public static final int setting_default_register = 2132083362;
        
        /**
         * Entry 675.
         */
        @StringRes
		public static final int setting_default_suggest = 2132083363;
        
        /**
         * Entry 676, or 0x7F1502A4.
         */
        @StringRes
		public static final int setting_help = 2132083364;
        
        /**
         * Entry 677.
         */
        @StringRes
		public static final int setting_login = 2132083365;
        
        /**
         * Entry 678, or 0x7F1502A6.
         */
        @StringRes
		public static final int setting_logout = 2132083366;
        
        /**
         * Entry 679.
         */
        @StringRes
		public static final int setting_tourist = 2132083367;
        
        /**
         * Entry 680, or 0x7F1502A8.
         */
        @StringRes
		public static final int setting_tuisong = 2132083368;
        
        /**
         * Entry 681.
         */
        @StringRes
		public static final int setting_vedio = 2132083369;
        
        /**
         * Entry 682, or 0x7F1502AA.
         */
        @StringRes
		public static final int setting_vedio_play_always = 2132083370;
        
        /**
         * Entry 683.
         */
        @StringRes
		public static final int setting_vedio_play_no = 2132083371;
        
        /**
         * Entry 684, or 0x7F1502AC.
         */
        @StringRes
		public static final int setting_vedio_play_only_wifi = 2132083372;
        
        /**
         * Entry 685, or 0x7F1502AD. "setting_" precedes "settings" because '_' is below 's'.
         */
        @StringRes
		public static final int settings = 2132083373;
        
        /**
         * Entry 686.
         */
        @StringRes
		public static final int share = 2132083374;
        
        /**
         * Entry 687, or 0x7F1502AF.
         */
        @StringRes
		public static final int share_fail = 2132083375;
        
        @StringRes
		public static final int share_qq = 2132083376;
        
        @StringRes
		public static final int share_qq_weibo = 2132083377;
        
        @StringRes
		public static final int share_qzone = 2132083378;
        
        @StringRes
		public static final int share_sina = 2132083379;
        
        @StringRes
		public static final int share_wechat = 2132083380;
        
        @StringRes
		public static final int share_wechat_moments = 2132083381;
        
        /**
         * Entry 694, or 0x7F1502B6.
         */
        @StringRes
		public static final int shielding = 2132083382;
        /**
         * Entry 695.
         */
        @StringRes
        public static final int shielding_cancel = 2132083383;
        /**
         * Entry 696, or 0x7F1502B8.
         */
        @StringRes
        public static final int shou = 2132083384;
        /**
         * Entry 697.
         */
        @StringRes
        public static final int show_info = 2132083385;
        /**
         * Entry 698, or 0x7F1502BA. Id also has show_net_lyric, valued 2131493199. The simple
         * names match, but the IDs belong to different resource types.
         */
        @StringRes
        public static final int show_net_lyric = 2132083386;
        @StringRes
        public static final int sinaweibo = 2132083387;
        /**
         * Entry 700, or 0x7F1502BC.
         */
        @StringRes
        public static final int sing_song_name = 2132083388;
        /**
         * Entry 701.
         */
        @StringRes
        public static final int singing = 2132083389;
        /**
         * Entry 702, or 0x7F1502BE.
         */
        @StringRes
        public static final int skip_footer = 2132083390;
        /**
         * Entry 703. ColorRes also has a skip_header, valued 2131099929.
         */
        @StringRes
        public static final int skip_header = 2132083391;
        /**
         * Entry 704, or 0x7F1502C0.
         */
        @StringRes
        public static final int skip_timeleft = 2132083392;
        /**
         * Entry 705.
         */
        @StringRes
        public static final int small_network_problem = 2132083393;
        /**
         * Entry 706, or 0x7F1502C2.
         */
        @StringRes
        public static final int small_problem = 2132083394;
        /**
         * Entry 707.
         */
        @StringRes
        public static final int sms_code_edit_hint = 2132083395;
        /**
         * Entry 708, or 0x7F1502C4.
         */
        @StringRes
        public static final int sms_code_edit_title = 2132083396;
        /**
         * Entry 709.
         */
        @StringRes
        public static final int sms_code_re_get_text = 2132083397;
        /**
         * Entry 710, or 0x7F1502C6.
         */
        @StringRes
        public static final int sms_login_btn_text = 2132083398;
        /**
         * Entry 711.
         */
        @StringRes
        public static final int song_delete_for_error = 2132083399;
        /**
         * Entry 712, or 0x7F1502C8.
         */
        @StringRes
        public static final int song_delete_for_error_local = 2132083400;
        /**
         * Entry 713.
         */
        @StringRes
        public static final int song_forward = 2132083401;
        /**
         * Entry 714, or 0x7F1502CA.
         */
        @StringRes
        public static final int song_have_delete = 2132083402;
        /**
         * Entry 715.
         */
        @StringRes
        public static final int song_upload_default = 2132083403;
        /**
         * Entry 716, or 0x7F1502CC.
         */
        @StringRes
        public static final int song_upload_hechang_default = 2132083404;
        /**
         * Entry 717.
         */
        @StringRes
        public static final int song_upload_invite_default = 2132083405;
        /**
         * Entry 718, or 0x7F1502CE.
         */
        @StringRes
        public static final int songstudio = 2132083406;
        /**
         * Entry 719.
         */
        @StringRes
        public static final int songstudio_share_img_btn = 2132083407;
        /**
         * Entry 720, or 0x7F1502D0.
         */
        @StringRes
        public static final int songstudio_share_song_btn = 2132083408;
        /**
         * Entry 721.
         */
        @StringRes
        public static final int sound_effect = 2132083409;
        /**
         * Entry 722, or 0x7F1502D2.
         */
        @StringRes
        public static final int square_current_look = 2132083410;
        /**
         * Entry 723.
         */
        @StringRes
        public static final int square_current_play = 2132083411;
        @StringRes
        public static final int srl_component_falsify = 2132083412;
        /**
         * Entry 725.
         */
        @StringRes
        public static final int srl_content_empty = 2132083413;
        /**
         * Entry 726, or 0x7F1502D6.
         */
        @StringRes
        public static final int status_bar_notification_info_overflow = 2132083414;
        /**
         * Entry 727.
         */
        @StringRes
        public static final int stop = 2132083415;
        /**
         * Entry 728, or 0x7F1502D8. The success_ names after it extend it.
         */
        @StringRes
        public static final int success = 2132083416;
        /**
         * Entry 729.
         */
        @StringRes
        public static final int success_editinfo = 2132083417;
        /**
         * Entry 730, or 0x7F1502DA.
         */
        @StringRes
        public static final int success_editpassword = 2132083418;
        /**
         * Entry 731.
         */
        @StringRes
        public static final int success_edituser = 2132083419;
        /**
         * Entry 732, or 0x7F1502DC.
         */
        @StringRes
        public static final int success_upload_home_pic = 2132083420;
        /**
         * Entry 733.
         */
        @StringRes
        public static final int success_upload_pic = 2132083421;
        /**
         * Entry 734, or 0x7F1502DE.
         */
        @StringRes
        public static final int symbol_and = 2132083422;
        /**
         * Entry 735.
         */
        @StringRes
        public static final int tab_forward_dynamic = 2132083423;
        /**
         * Entry 736, or 0x7F1502E0.
         */
        @StringRes
        public static final int tab_room_dynamic = 2132083424;
        /**
         * Entry 737.
         */
        @StringRes
        public static final int tab_room_users = 2132083425;
        /**
         * Entry 738, or 0x7F1502E2.
         */
        @StringRes
        public static final int tab_room_users_friends = 2132083426;
        /**
         * Entry 739.
         */
        @StringRes
        public static final int tab_room_users_vip = 2132083427;
        /**
         * Entry 740, or 0x7F1502E4.
         */
        @StringRes
        public static final int tab_song_dynamic = 2132083428;
        /**
         * Entry 741.
         */
        @StringRes
        public static final int tcp_speed = 2132083429;
        @StringRes
        public static final int tencent = 2132083430;
        @StringRes
        public static final int tenxun_qq = 2132083431;
        /**
         * Entry 744, or 0x7F1502E8.
         */
        @StringRes
        public static final int text_vip_pay_btn = 2132083432;
        /**
         * Entry 745.
         */
        @StringRes
        public static final int the_same_time_review = 2132083433;
        /**
         * Entry 746, or 0x7F1502EA.
         */
        @StringRes
        public static final int tiaoguo = 2132083434;
        /**
         * Entry 747.
         */
        @StringRes
        public static final int tip = 2132083435;
        /**
         * Entry 748, or 0x7F1502EC.
         */
        @StringRes
        public static final int tip_face_use = 2132083436;
        /**
         * Entry 749.
         */
        @StringRes
        public static final int tip_no_friend_postsong = 2132083437;
        /**
         * Entry 750, or 0x7F1502EE.
         */
        @StringRes
        public static final int tip_post_song = 2132083438;
        /**
         * Entry 751.
         */
        @StringRes
        public static final int title_atme = 2132083439;
        /**
         * Entry 752, or 0x7F1502F0.
         */
        @StringRes
        public static final int title_singerinfo = 2132083440;
        /**
         * Entry 753.
         */
        @StringRes
        public static final int toast_first_no_video_tip = 2132083441;
        /**
         * Entry 754, or 0x7F1502F2.
         */
        @StringRes
        public static final int toast_not_inmic = 2132083442;
        /**
         * Entry 755.
         */
        @StringRes
        public static final int toggle_player = 2132083443;
        /**
         * Entry 756, or 0x7F1502F4.
         */
        @StringRes
        public static final int toggle_ratio = 2132083444;
        /**
         * Entry 757.
         */
        @StringRes
        public static final int toggle_render = 2132083445;
        /**
         * Entry 758, or 0x7F1502F6.
         */
        @StringRes
        public static final int tonging = 2132083446;
        /**
         * Entry 759.
         */
        @StringRes
        public static final int top_list = 2132083447;
        /**
         * Entry 760, or 0x7F1502F8.
         */
        @StringRes
        public static final int total_sore = 2132083448;
        /**
         * Entry 761.
         */
        @StringRes
        public static final int tracks = 2132083449;
        /**
         * Entry 762, or 0x7F1502FA. Drawable2.upload is 2131296638; the drawable and string types
         * each have their own slot.
         */
        @StringRes
        public static final int upload = 2132083450;
        /**
         * Entry 763.
         */
        @StringRes
        public static final int upload_no_login_tip = 2132083451;
        /**
         * Entry 764, or 0x7F1502FC.
         */
        @StringRes
        public static final int upload_ok = 2132083452;
        /**
         * Entry 765.
         */
        @StringRes
        public static final int uploading = 2132083453;
        /**
         * Entry 766, or 0x7F1502FE.
         */
        @StringRes
        public static final int uploading_song = 2132083454;
        /**
         * Entry 767, or 0x7F1502FF.
         */
        @StringRes
        public static final int user_balance_tip = 2132083455;
        /**
         * Entry 768, or 0x7F150300, where the index reaches 0x300.
         */
        @StringRes
        public static final int user_local_song_error = 2132083456;
        /**
         * Entry 769. "v_" precedes "vdec" because '_' is below 'd'.
         */
        @StringRes
        public static final int v_cache = 2132083457;
        /**
         * Entry 770, or 0x7F150302.
         */
        @StringRes
        public static final int vdec = 2132083458;
        /**
         * Entry 771.
         */
        @StringRes
        public static final int vedio_no_support_tip = 2132083459;
        /**
         * Entry 772, or 0x7F150304.
         */
        @StringRes
        public static final int verfication_code_exit_tip = 2132083460;
        /**
         * Entry 773.
         */
        @StringRes
        public static final int verfication_code_refresh = 2132083461;
        /**
         * Entry 774, or 0x7F150306.
         */
        @StringRes
        public static final int verfication_code_tip = 2132083462;
        /**
         * Entry 775. The video_ names run from 775 to 779.
         */
        @StringRes
        public static final int video_connectmic = 2132083463;
        /**
         * Entry 776.
         */
        @StringRes
        public static final int video_hechang = 2132083464;
        /**
         * Entry 777, or 0x7F150309.
         */
        @StringRes
        public static final int video_lineup = 2132083465;
        /**
         * Entry 778.
         */
        @StringRes
        public static final int video_live = 2132083466;
        /**
         * Entry 779, or 0x7F15030B.
         */
        @StringRes
        public static final int video_record = 2132083467;
        /**
         * Entry 780.
         */
        @StringRes
        public static final int vip_buy_title = 2132083468;
        /**
         * Entry 781, or 0x7F15030D. vip_privilege_text extends it and follows.
         */
        @StringRes
        public static final int vip_privilege = 2132083469;
        /**
         * Entry 782.
         */
        @StringRes
        public static final int vip_privilege_text = 2132083470;
        /**
         * Entry 783, or 0x7F15030F.
         */
        @StringRes
        public static final int voice_gift_no_show = 2132083471;
        /**
         * Entry 784.
         */
        @StringRes
        public static final int voice_gift_show = 2132083472;
        /**
         * Entry 785, or 0x7F150311.
         */
        @StringRes
        public static final int wanchang = 2132083473;
        /**
         * Entry 786.
         */
        @StringRes
        public static final int weibo_cancel_favorites = 2132083474;
        @StringRes
        public static final int weixin = 2132083475;
        /**
         * Entry 788.
         */
        @StringRes
        public static final int write_sms = 2132083476;
        /**
         * Entry 789, or 0x7F150315.
         */
        @StringRes
        public static final int xinshang = 2132083477;
        /**
         * Entry 790.
         */
        @StringRes
        public static final int yes = 2132083478;
        /**
         * Entry 791, or 0x7F150317. The zone_ names extending it close the class.
         */
        @StringRes
        public static final int zone = 2132083479;
        /**
         * Entry 792. "add" precedes "album" at the first differing letter, 'd' against 'l'.
         */
        @StringRes
        public static final int zone_addAttention = 2132083480;
        /**
         * Entry 793, or 0x7F150319.
         */
        @StringRes
        public static final int zone_album = 2132083481;
        /**
         * Entry 794.
         */
        @StringRes
        public static final int zone_anonymous = 2132083482;
        /**
         * Entry 795, or 0x7F15031B.
         */
        @StringRes
        public static final int zone_attention = 2132083483;
        /**
         * Entry 796.
         */
        @StringRes
        public static final int zone_attention_for_each = 2132083484;
        /**
         * Entry 797, or 0x7F15031D.
         */
        @StringRes
        public static final int zone_confirmAttention = 2132083485;
        /**
         * Entry 798.
         */
        @StringRes
        public static final int zone_default_count = 2132083486;
        /**
         * Entry 799, or 0x7F15031F.
         */
        @StringRes
        public static final int zone_editself = 2132083487;
        /**
         * Entry 800.
         */
        @StringRes
        public static final int zone_fans = 2132083488;
        /**
         * Entry 801, or 0x7F150321.
         */
        @StringRes
        public static final int zone_favorite = 2132083489;
        /**
         * Entry 802.
         */
        @StringRes
        public static final int zone_follows = 2132083490;
        /**
         * Entry 803, or 0x7F150323.
         */
        @StringRes
        public static final int zone_has_attention = 2132083491;
        /**
         * Entry 804.
         */
        @StringRes
        public static final int zone_head_my_gold = 2132083492;
        /**
         * Entry 805, or 0x7F150325.
         */
        @StringRes
        public static final int zone_hechang = 2132083493;
        /**
         * Entry 806.
         */
        @StringRes
        public static final int zone_her = 2132083494;
        /**
         * Entry 807, or 0x7F150327.
         */
        @StringRes
        public static final int zone_herecords = 2132083495;
        /**
         * Entry 808.
         */
        @StringRes
        public static final int zone_info_level = 2132083496;
        /**
         * Entry 809, or 0x7F150329.
         */
        @StringRes
        public static final int zone_loading_pic = 2132083497;
        /**
         * Entry 810.
         */
        @StringRes
        public static final int zone_my = 2132083498;
        /**
         * Entry 811, or 0x7F15032B.
         */
        @StringRes
        public static final int zone_my_grade = 2132083499;
        /**
         * Entry 812.
         */
        @StringRes
        public static final int zone_my_room = 2132083500;
        /**
         * Entry 813, or 0x7F15032D.
         */
        @StringRes
        public static final int zone_my_vip = 2132083501;
        /**
         * Entry 814.
         */
        @StringRes
        public static final int zone_myrecords = 2132083502;
        /**
         * Entry 815, or 0x7F15032F.
         */
        @StringRes
        public static final int zone_no_join_farmily = 2132083503;
        /**
         * Entry 816.
         */
        @StringRes
        public static final int zone_pics = 2132083504;
        /**
         * Entry 817, or 0x7F150331.
         */
        @StringRes
        public static final int zone_room = 2132083505;
        /**
         * Entry 818.
         */
        @StringRes
        public static final int zone_room_my = 2132083506;
        /**
         * Entry 819, or 0x7F150333.
         */
        @StringRes
        public static final int zone_room_noopen = 2132083507;
        /**
         * Entry 820.
         */
        @StringRes
        public static final int zone_room_noopen_my = 2132083508;
        /**
         * Entry 821, or 0x7F150335.
         */
        @StringRes
        public static final int zone_setting = 2132083509;
        /**
         * Entry 822.
         */
        @StringRes
        public static final int zone_sherecords = 2132083510;
        /**
         * Entry 823, or 0x7F150337.
         */
        @StringRes
        public static final int zone_unblack = 2132083511;
        /**
         * Entry 824, or 0x7F150338, the highest string ID here: 2132083512 minus the type base
         * 2132082688 (0x7F150000) gives 824.
         */
        @StringRes
        public static final int zone_works = 2132083512;
	}

    /*
        应用的资源 ID 常量
     */
    /** 整数资源 ID
     */
    public static final class DimenRes {
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 2131558401;
        /**
         * Entry 2, or 0x7F0D0002. "Default" sorts before "Short" because 'D' is below 'S'.
         */
        @IntegerRes
        public static final int abc_config_activityShortDur = 2131558402;
        @IntegerRes
        public static final int app_bar_elevation_anim_duration = 2131558403;
        /**
         * Entry 4, or 0x7F0D0004.
         */
        @IntegerRes
        public static final int bottom_sheet_slide_duration = 2131558404;
        /**
         * Entry 5, or 0x7F0D0005.
         */
        @IntegerRes
        public static final int cancel_button_image_alpha = 2131558405;
        /**
         * Entry 6, or 0x7F0D0006.
         */
        @IntegerRes
        public static final int config_tooltipAnimTime = 2131558406;
        /**
         * Entry 7, or 0x7F0D0007.
         */
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 2131558407;
        /**
         * Entry 8, or 0x7F0D0008.
         */
        @IntegerRes
        public static final int global_anim_duration = 2131558408;
        /**
         * Entry 9, or 0x7F0D0009. "hide" precedes "show" in the two password duration entries.
         */
        @IntegerRes
        public static final int hide_password_duration = 2131558409;
        /**
         * Entry 10, or 0x7F0D000A.
         */
        @IntegerRes
        public static final int show_password_duration = 2131558410;
        /**
         * Entry 11, or 0x7F0D000B, the last integer ID: 2131558411 minus the base 2131558400
         * (0x7F0D0000) gives 11.
         */
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131558411;
    }

    /** 视图 ID
     */
    public static final class Id {
        /**
         * View IDs sit in type slot 0x0C. FILL is 2131492865, which is 0x7F0C0001, entry 1. Id
         * also has a lowercase fill at entry 105 (2131492969); Java names are case-sensitive, so
         * these are two unrelated constants.
         */
        @IdRes
        public static final int FILL = 2131492865;
        /**
         * Entry 2, or 0x7F0C0002. "FILL" precedes "FixedBehind" because 'I' (0x49) is below 'i'
         * (0x69).
         */
        @IdRes
        public static final int FixedBehind = 2131492866;
        /**
         * Entry 3.
         */
        @IdRes
        public static final int FixedFront = 2131492867;
        /**
         * Entry 4, or 0x7F0C0004.
         */
        @IdRes
        public static final int MatchLayout = 2131492868;
        /**
         * Entry 5. The uppercase STROKE sorts before Scale because 'T' is below 'c'.
         */
        @IdRes
        public static final int STROKE = 2131492869;
        /**
         * Entry 6, or 0x7F0C0006.
         */
        @IdRes
        public static final int Scale = 2131492870;
        /**
         * Entry 7. This is the last name led by a capital.
         */
        @IdRes
        public static final int Translate = 2131492871;
        /**
         * Entry 8, or 0x7F0C0008. "action0" precedes "action_bar" because the digit '0' (0x30) is
         * below '_' (0x5F).
         */
        @IdRes
        public static final int action0 = 2131492872;
        /**
         * Entry 9.
         */
        @IdRes
        public static final int action_bar = 2131492873;
        /**
         * Entry 10, or 0x7F0C000A.
         */
        @IdRes
        public static final int action_bar_activity_content = 2131492874;
        /**
         * Entry 11.
         */
        @IdRes
        public static final int action_bar_container = 2131492875;
        /**
         * Entry 12, or 0x7F0C000C.
         */
        @IdRes
        public static final int action_bar_root = 2131492876;
        /**
         * Entry 13.
         */
        @IdRes
        public static final int action_bar_spinner = 2131492877;
        /**
         * Entry 14, or 0x7F0C000E.
         */
        @IdRes
        public static final int action_bar_subtitle = 2131492878;
        /**
         * Entry 15.
         */
        @IdRes
        public static final int action_bar_title = 2131492879;
        /**
         * Entry 16, or 0x7F0C0010.
         */
        @IdRes
        public static final int action_container = 2131492880;
        /**
         * Entry 17.
         */
        @IdRes
        public static final int action_context_bar = 2131492881;
        /**
         * Entry 18, or 0x7F0C0012.
         */
        @IdRes
        public static final int action_divider = 2131492882;
        /**
         * Entry 19.
         */
        @IdRes
        public static final int action_image = 2131492883;
        /**
         * Entry 20, or 0x7F0C0014.
         */
        @IdRes
        public static final int action_menu_divider = 2131492884;
        /**
         * Entry 21.
         */
        @IdRes
        public static final int action_menu_presenter = 2131492885;
        /**
         * Entry 22, or 0x7F0C0016.
         */
        @IdRes
        public static final int action_mode_bar = 2131492886;
        /**
         * Entry 23.
         */
        @IdRes
        public static final int action_mode_bar_stub = 2131492887;
        /**
         * Entry 24, or 0x7F0C0018.
         */
        @IdRes
        public static final int action_mode_close_button = 2131492888;
        /**
         * Entry 25.
         */
        @IdRes
        public static final int action_text = 2131492889;
        /**
         * Entry 26, or 0x7F0C001A. "actions" follows every "action_" name because 's' is above
         * '_'.
         */
        @IdRes
        public static final int actions = 2131492890;
        /**
         * Entry 27.
         */
        @IdRes
        public static final int activity_chooser_view_content = 2131492891;
        /**
         * Entry 28, or 0x7F0C001C.
         */
        @IdRes
        public static final int add = 2131492892;
        /**
         * Entry 29. The capital 'T' inside the name has no effect on its position here; "ale"
         * already sorts after "add".
         */
        @IdRes
        public static final int alertTitle = 2131492893;
        /**
         * Entry 30, or 0x7F0C001E.
         */
        @IdRes
        public static final int all = 2131492894;
        /**
         * Entry 31.
         */
        @IdRes
        public static final int always = 2131492895;
        /**
         * Entry 32, or 0x7F0C0020. The app_video_ names run from 32 to 39.
         */
        @IdRes
        public static final int app_video_bottom_box = 2131492896;
        /**
         * Entry 33.
         */
        @IdRes
        public static final int app_video_box = 2131492897;
        /**
         * Entry 34, or 0x7F0C0022.
         */
        @IdRes
        public static final int app_video_currentTime = 2131492898;
        /**
         * Entry 35.
         */
        @IdRes
        public static final int app_video_endTime = 2131492899;
        /**
         * Entry 36, or 0x7F0C0024.
         */
        @IdRes
        public static final int app_video_loading = 2131492900;
        /**
         * Entry 37.
         */
        @IdRes
        public static final int app_video_play = 2131492901;
        /**
         * Entry 38, or 0x7F0C0026.
         */
        @IdRes
        public static final int app_video_seekBar = 2131492902;
        /**
         * Entry 39.
         */
        @IdRes
        public static final int app_video_status_text = 2131492903;
        /**
         * Entry 40, or 0x7F0C0028.
         */
        @IdRes
        public static final int async = 2131492904;
        /**
         * Entry 41. The audio_process_ names run from 41 to 47.
         */
        @IdRes
        public static final int audio_process_key = 2131492905;
        /**
         * Entry 42, or 0x7F0C002A.
         */
        @IdRes
        public static final int audio_process_key_layout = 2131492906;
        /**
         * Entry 43.
         */
        @IdRes
        public static final int audio_process_key_num = 2131492907;
        /**
         * Entry 44, or 0x7F0C002C.
         */
        @IdRes
        public static final int audio_process_music = 2131492908;
        /**
         * Entry 45.
         */
        @IdRes
        public static final int audio_process_music_num = 2131492909;
        /**
         * Entry 46, or 0x7F0C002E.
         */
        @IdRes
        public static final int audio_process_rensheng = 2131492910;
        /**
         * Entry 47.
         */
        @IdRes
        public static final int audio_process_rensheng_num = 2131492911;
        /**
         * Entry 48, or 0x7F0C0030.
         */
        @IdRes
        public static final int auto = 2131492912;
        /**
         * Entry 49.
         */
        @IdRes
        public static final int basic = 2131492913;
        /**
         * Entry 50, or 0x7F0C0032.
         */
        @IdRes
        public static final int beginning = 2131492914;
        /**
         * Entry 51.
         */
        @IdRes
        public static final int blocking = 2131492915;
        /**
         * Entry 52, or 0x7F0C0034.
         */
        @IdRes
        public static final int bottom = 2131492916;
        /**
         * Entry 53.
         */
        @IdRes
        public static final int btn_camera_switch = 2131492917;
        /**
         * Entry 54, or 0x7F0C0036.
         */
        @IdRes
        public static final int btn_diao_add = 2131492918;
        /**
         * Entry 55.
         */
        @IdRes
        public static final int btn_diao_reduce = 2131492919;
        /**
         * Entry 56, or 0x7F0C0038.
         */
        @IdRes
        public static final int btn_seekbar_cheek = 2131492920;
        /**
         * Entry 57.
         */
        @IdRes
        public static final int btn_seekbar_jew = 2131492921;
        /**
         * Entry 58, or 0x7F0C003A.
         */
        @IdRes
        public static final int btn_tonging_add = 2131492922;
        /**
         * Entry 59.
         */
        @IdRes
        public static final int btn_tonging_delay_layout = 2131492923;
        /**
         * Entry 60, or 0x7F0C003C.
         */
        @IdRes
        public static final int btn_tonging_delay_seekbar = 2131492924;
        /**
         * Entry 61.
         */
        @IdRes
        public static final int btn_tonging_reduce = 2131492925;
        /**
         * Entry 62, or 0x7F0C003E. Drawable2 has a buttom_btn_dayan valued 2131296396. The view ID
         * and the drawable ID share a name but not a value.
         */
        @IdRes
        public static final int buttom_btn_dayan = 2131492926;
        /**
         * Entry 63.
         */
        @IdRes
        public static final int buttom_btn_filter = 2131492927;
        /**
         * Entry 64, or 0x7F0C0040.
         */
        @IdRes
        public static final int buttom_btn_nenfu = 2131492928;
        /**
         * Entry 65.
         */
        @IdRes
        public static final int buttom_btn_shoulian = 2131492929;
        /**
         * Entry 66, or 0x7F0C0042.
         */
        @IdRes
        public static final int buttom_btn_title = 2131492930;
        /**
         * Entry 67. "buttonPanel" follows "buttom_" because 'n' is above 'm'.
         */
        @IdRes
        public static final int buttonPanel = 2131492931;
        /**
         * Entry 68, or 0x7F0C0044.
         */
        @IdRes
        public static final int cancel_action = 2131492932;
        /**
         * Entry 69.
         */
        @IdRes
        public static final int center = 2131492933;
        /**
         * Entry 70, or 0x7F0C0046.
         */
        @IdRes
        public static final int chains = 2131492934;
        /**
         * Entry 71.
         */
        @IdRes
        public static final int change_face_pager = 2131492935;
        /**
         * Entry 72, or 0x7F0C0048.
         */
        @IdRes
        public static final int change_face_parent = 2131492936;
        /**
         * Entry 73.
         */
        @IdRes
        public static final int checkbox = 2131492937;
        /**
         * Entry 74, or 0x7F0C004A.
         */
        @IdRes
        public static final int chronometer = 2131492938;
        /**
         * Entry 75.
         */
        @IdRes
        public static final int collapseActionView = 2131492939;
        /**
         * Entry 76, or 0x7F0C004C. "container" precedes "content" because 'a' is below 'e'.
         */
        @IdRes
        public static final int container = 2131492940;
        /**
         * Entry 77.
         */
        @IdRes
        public static final int content = 2131492941;
        /**
         * Entry 78, or 0x7F0C004E.
         */
        @IdRes
        public static final int contentPanel = 2131492942;
        /**
         * Entry 79.
         */
        @IdRes
        public static final int coordinator = 2131492943;
        /**
         * Entry 80, or 0x7F0C0050.
         */
        @IdRes
        public static final int custom = 2131492944;
        /**
         * Entry 81.
         */
        @IdRes
        public static final int customPanel = 2131492945;
        /**
         * Entry 82, or 0x7F0C0052.
         */
        @IdRes
        public static final int decor_content_parent = 2131492946;
        /**
         * Entry 83.
         */
        @IdRes
        public static final int default_activity_button = 2131492947;
        /**
         * Entry 84, or 0x7F0C0054.
         */
        @IdRes
        public static final int design_bottom_sheet = 2131492948;
        /**
         * Entry 85.
         */
        @IdRes
        public static final int design_menu_item_action_area = 2131492949;
        /**
         * Entry 86, or 0x7F0C0056.
         */
        @IdRes
        public static final int design_menu_item_action_area_stub = 2131492950;
        /**
         * Entry 87.
         */
        @IdRes
        public static final int design_menu_item_text = 2131492951;
        /**
         * Entry 88, or 0x7F0C0058.
         */
        @IdRes
        public static final int design_navigation_view = 2131492952;
        /**
         * Entry 89. The dialog_ names run from 89 to 96.
         */
        @IdRes
        public static final int dialog_edittext = 2131492953;
        /**
         * Entry 90, or 0x7F0C005A.
         */
        @IdRes
        public static final int dialog_progress = 2131492954;
        /**
         * Entry 91.
         */
        @IdRes
        public static final int dialog_progress_linearLayout = 2131492955;
        /**
         * Entry 92, or 0x7F0C005C.
         */
        @IdRes
        public static final int dialog_share_moment = 2131492956;
        @IdRes
        public static final int dialog_share_qq = 2131492957;
        @IdRes
        public static final int dialog_share_qzone = 2131492958;
        @IdRes
        public static final int dialog_share_wechat = 2131492959;
        @IdRes
        public static final int dialog_share_weibo = 2131492960;
        /**
         * Entry 97, or 0x7F0C0061.
         */
        @IdRes
        public static final int disableHome = 2131492961;
        /**
         * Entry 98.
         */
        @IdRes
        public static final int download_button = 2131492962;
        /**
         * Entry 99, or 0x7F0C0063.
         */
        @IdRes
        public static final int edit_query = 2131492963;
        /**
         * Entry 100.
         */
        @IdRes
        public static final int effect_content_layout = 2131492964;
        /**
         * Entry 101, or 0x7F0C0065.
         */
        @IdRes
        public static final int end = 2131492965;
        /**
         * Entry 102.
         */
        @IdRes
        public static final int end_padder = 2131492966;
        /**
         * Entry 103, or 0x7F0C0067.
         */
        @IdRes
        public static final int expand_activities_button = 2131492967;
        /**
         * Entry 104.
         */
        @IdRes
        public static final int expanded_menu = 2131492968;
        /**
         * Entry 105, or 0x7F0C0069. The uppercase FILL at entry 1 is a separate constant.
         */
        @IdRes
        public static final int fill = 2131492969;
        /**
         * Entry 106.
         */
        @IdRes
        public static final int fixed = 2131492970;
        /**
         * Entry 107, or 0x7F0C006B.
         */
        @IdRes
        public static final int forever = 2131492971;
        /**
         * Entry 108.
         */
        @IdRes
        public static final int full_lyric_view = 2131492972;
        /**
         * Entry 109, or 0x7F0C006D.
         */
        @IdRes
        public static final int gaoji = 2131492973;
        /**
         * Entry 110.
         */
        @IdRes
        public static final int ghost_view = 2131492974;
        /**
         * Entry 111, or 0x7F0C006F.
         */
        @IdRes
        public static final int gv_search_star = 2131492975;
        /**
         * Entry 112.
         */
        @IdRes
        public static final int gv_star = 2131492976;
        /**
         * Entry 113, or 0x7F0C0071.
         */
        @IdRes
        public static final int head_back = 2131492977;
        /**
         * Entry 114.
         */
        @IdRes
        public static final int head_layout = 2131492978;
        /**
         * Entry 115, or 0x7F0C0073.
         */
        @IdRes
        public static final int head_title = 2131492979;
        /**
         * Entry 116.
         */
        @IdRes
        public static final int head_title_linearLayout = 2131492980;
        /**
         * Entry 117, or 0x7F0C0075.
         */
        @IdRes
        public static final int header_layout = 2131492981;
        /**
         * Entry 118.
         */
        @IdRes
        public static final int home = 2131492982;
        /**
         * Entry 119, or 0x7F0C0077.
         */
        @IdRes
        public static final int homeAsUp = 2131492983;
        /**
         * Entry 120.
         */
        @IdRes
        public static final int hot_frag = 2131492984;
        /**
         * Entry 121, or 0x7F0C0079.
         */
        @IdRes
        public static final int hsc_change_face_buttons = 2131492985;
        /**
         * Entry 122. Attr.icon is 0x7f0400be; this is a view ID, not an attribute.
         */
        @IdRes
        public static final int icon = 2131492986;
        /**
         * Entry 123, or 0x7F0C007B.
         */
        @IdRes
        public static final int icon_group = 2131492987;
        /**
         * Entry 124.
         */
        @IdRes
        public static final int ifRoom = 2131492988;
        @IdRes
        public static final int ijkVideoView = 2131492989;
        /**
         * Entry 126.
         */
        @IdRes
        public static final int image = 2131492990;
        /**
         * Entry 127, or 0x7F0C007F.
         */
        @IdRes
        public static final int indicator = 2131492991;
        /**
         * Entry 128, or 0x7F0C0080.
         */
        @IdRes
        public static final int info = 2131492992;
        /**
         * Entry 129.
         */
        @IdRes
        public static final int italic = 2131492993;
        /**
         * Entry 130, or 0x7F0C0082.
         */
        @IdRes
        public static final int item_touch_helper_previous_elevation = 2131492994;
        @IdRes
        public static final int iv_1 = 2131492995;
        /**
         * Entry 132, or 0x7F0C0084.
         */
        @IdRes
        public static final int iv_achievement = 2131492996;
        /**
         * Entry 133.
         */
        @IdRes
        public static final int iv_arrow = 2131492997;
        /**
         * Entry 134, or 0x7F0C0086.
         */
        @IdRes
        public static final int iv_audio_play_status = 2131492998;
        /**
         * Entry 135.
         */
        @IdRes
        public static final int iv_cheek_icon = 2131492999;
        /**
         * Entry 136, or 0x7F0C0088.
         */
        @IdRes
        public static final int iv_close = 2131493000;
        /**
         * Entry 137.
         */
        @IdRes
        public static final int iv_cover = 2131493001;
        /**
         * Entry 138, or 0x7F0C008A.
         */
        @IdRes
        public static final int iv_down_icon = 2131493002;
        /**
         * Entry 139.
         */
        @IdRes
        public static final int iv_duihao = 2131493003;
        /**
         * Entry 140, or 0x7F0C008C.
         */
        @IdRes
        public static final int iv_face = 2131493004;
        /**
         * Entry 141.
         */
        @IdRes
        public static final int iv_icon = 2131493005;
        /**
         * Entry 142, or 0x7F0C008E.
         */
        @IdRes
        public static final int iv_intercept_close = 2131493006;
        /**
         * Entry 143.
         */
        @IdRes
        public static final int iv_jaw_icon = 2131493007;
        /**
         * Entry 144, or 0x7F0C0090.
         */
        @IdRes
        public static final int iv_light = 2131493008;
        /**
         * Entry 145.
         */
        @IdRes
        public static final int iv_search_cancel = 2131493009;
        /**
         * Entry 146, or 0x7F0C0092.
         */
        @IdRes
        public static final int iv_search_icon = 2131493010;
        /**
         * Entry 147.
         */
        @IdRes
        public static final int iv_select_star = 2131493011;
        /**
         * Entry 148, or 0x7F0C0094.
         */
        @IdRes
        public static final int iv_skipfooter = 2131493012;
        /**
         * Entry 149.
         */
        @IdRes
        public static final int iv_skipheader = 2131493013;
        /**
         * Entry 150, or 0x7F0C0096.
         */
        @IdRes
        public static final int iv_test = 2131493014;
        /**
         * Entry 151.
         */
        @IdRes
        public static final int largeLabel = 2131493015;
        /**
         * Entry 152, or 0x7F0C0098. Attr.layout is 0x7f0400cd, a different type and value.
         */
        @IdRes
        public static final int layout = 2131493016;
        /**
         * Entry 153.
         */
        @IdRes
        public static final int layout_filter = 2131493017;
        /**
         * Entry 154, or 0x7F0C009A.
         */
        @IdRes
        public static final int left = 2131493018;
        /**
         * Entry 155. line1 and line3 take adjacent entries 155 and 156; no line2 constant sits
         * between them.
         */
        @IdRes
        public static final int line1 = 2131493019;
        /**
         * Entry 156, or 0x7F0C009C.
         */
        @IdRes
        public static final int line3 = 2131493020;
        /**
         * Entry 157. "listMode" precedes "list_item" because 'M' (0x4D) is below '_' (0x5F).
         */
        @IdRes
        public static final int listMode = 2131493021;
        /**
         * Entry 158, or 0x7F0C009E.
         */
        @IdRes
        public static final int list_item = 2131493022;
        /**
         * Entry 159. The ll_ names run from 159 to 173.
         */
        @IdRes
        public static final int ll_btn_camera_switch = 2131493023;
        /**
         * Entry 160, or 0x7F0C00A0.
         */
        @IdRes
        public static final int ll_change_face_buttons = 2131493024;
        /**
         * Entry 161.
         */
        @IdRes
        public static final int ll_content = 2131493025;
        /**
         * Entry 162, or 0x7F0C00A2.
         */
        @IdRes
        public static final int ll_cover = 2131493026;
        /**
         * Entry 163.
         */
        @IdRes
        public static final int ll_edit = 2131493027;
        /**
         * Entry 164, or 0x7F0C00A4.
         */
        @IdRes
        public static final int ll_intercept_song = 2131493028;
        /**
         * Entry 165.
         */
        @IdRes
        public static final int ll_mian = 2131493029;
        /**
         * Entry 166, or 0x7F0C00A6.
         */
        @IdRes
        public static final int ll_record_btn_changeface = 2131493030;
        /**
         * Entry 167.
         */
        @IdRes
        public static final int ll_record_btn_filter = 2131493031;
        @IdRes
        public static final int ll_s = 2131493032;
        /**
         * Entry 169.
         */
        @IdRes
        public static final int ll_setting = 2131493033;
        /**
         * Entry 170, or 0x7F0C00AA.
         */
        @IdRes
        public static final int ll_skipfooter = 2131493034;
        /**
         * Entry 171.
         */
        @IdRes
        public static final int ll_skipheader = 2131493035;
        /**
         * Entry 172, or 0x7F0C00AC.
         */
        @IdRes
        public static final int ll_video_setting = 2131493036;
        /**
         * Entry 173.
         */
        @IdRes
        public static final int ll_voice_move = 2131493037;
        @IdRes
        public static final int lsv = 2131493038;
        /**
         * Entry 175.
         */
        @IdRes
        public static final int lyric_for_net_layout = 2131493039;
        /**
         * Entry 176, or 0x7F0C00B0.
         */
        @IdRes
        public static final int lyric_for_net_scroll = 2131493040;
        /**
         * Entry 177.
         */
        @IdRes
        public static final int lyric_net_textview = 2131493041;
        /**
         * Entry 178, or 0x7F0C00B2.
         */
        @IdRes
        public static final int lyrics_pageview = 2131493042;
        /**
         * Entry 179.
         */
        @IdRes
        public static final int masked = 2131493043;
        /**
         * Entry 180, or 0x7F0C00B4.
         */
        @IdRes
        public static final int media_actions = 2131493044;
        /**
         * Entry 181. The menu_ names run from 181 to 187.
         */
        @IdRes
        public static final int menu_close_score = 2131493045;
        /**
         * Entry 182, or 0x7F0C00B6.
         */
        @IdRes
        public static final int menu_feedback = 2131493046;
        /**
         * Entry 183.
         */
        @IdRes
        public static final int menu_feedback_lyric_error = 2131493047;
        /**
         * Entry 184, or 0x7F0C00B8.
         */
        @IdRes
        public static final int menu_feedback_lyric_error_beat = 2131493048;
        /**
         * Entry 185.
         */
        @IdRes
        public static final int menu_feedback_lyric_error_other = 2131493049;
        /**
         * Entry 186, or 0x7F0C00BA.
         */
        @IdRes
        public static final int menu_feedback_lyric_low = 2131493050;
        /**
         * Entry 187.
         */
        @IdRes
        public static final int menu_feedback_lyric_not_in_order = 2131493051;
        /**
         * Entry 188, or 0x7F0C00BC. StringIds.message is 2132083026. A findViewById-style call
         * needs this value, not the string one.
         */
        @IdRes
        public static final int message = 2131493052;
        /**
         * Entry 189.
         */
        @IdRes
        public static final int middle = 2131493053;
        /**
         * Entry 190, or 0x7F0C00BE.
         */
        @IdRes
        public static final int mini = 2131493054;
        /**
         * Entry 191.
         */
        @IdRes
        public static final int multiply = 2131493055;
        /**
         * Entry 192, or 0x7F0C00C0.
         */
        @IdRes
        public static final int navigation_header_container = 2131493056;
        /**
         * Entry 193.
         */
        @IdRes
        public static final int never = 2131493057;
        /**
         * Entry 194, or 0x7F0C00C2. newfu0 to newfu5 take the consecutive entries 194 to 199.
         */
        @IdRes
        public static final int newfu0 = 2131493058;
        /**
         * Entry 195.
         */
        @IdRes
        public static final int newfu1 = 2131493059;
        /**
         * Entry 196, or 0x7F0C00C4.
         */
        @IdRes
        public static final int newfu2 = 2131493060;
        /**
         * Entry 197.
         */
        @IdRes
        public static final int newfu3 = 2131493061;
        /**
         * Entry 198, or 0x7F0C00C6.
         */
        @IdRes
        public static final int newfu4 = 2131493062;
        /**
         * Entry 199.
         */
        @IdRes
        public static final int newfu5 = 2131493063;
        /**
         * Entry 200, or 0x7F0C00C8. The digit-suffixed names come before "newfu_" because digits
         * sort below '_'.
         */
        @IdRes
        public static final int newfu_layout = 2131493064;
        /**
         * Entry 201.
         */
        @IdRes
        public static final int newfu_scrollview = 2131493065;
        /**
         * Entry 202, or 0x7F0C00CA.
         */
        @IdRes
        public static final int none = 2131493066;
        /**
         * Entry 203.
         */
        @IdRes
        public static final int normal = 2131493067;
        /**
         * Entry 204, or 0x7F0C00CC.
         */
        @IdRes
        public static final int notification_background = 2131493068;
        /**
         * Entry 205.
         */
        @IdRes
        public static final int notification_main_column = 2131493069;
        /**
         * Entry 206, or 0x7F0C00CE.
         */
        @IdRes
        public static final int notification_main_column_container = 2131493070;
        /**
         * Entry 207.
         */
        @IdRes
        public static final int packed = 2131493071;
        /**
         * Entry 208, or 0x7F0C00D0.
         */
        @IdRes
        public static final int pager = 2131493072;
        /**
         * Entry 209.
         */
        @IdRes
        public static final int parallax = 2131493073;
        /**
         * Entry 210, or 0x7F0C00D2.
         */
        @IdRes
        public static final int parent = 2131493074;
        /**
         * Entry 211.
         */
        @IdRes
        public static final int parentPanel = 2131493075;
        /**
         * Entry 212, or 0x7F0C00D4.
         */
        @IdRes
        public static final int parent_matrix = 2131493076;
        @IdRes
        public static final int pb = 2131493077;
        /**
         * Entry 214, or 0x7F0C00D6.
         */
        @IdRes
        public static final int pin = 2131493078;
        /**
         * Entry 215.
         */
        @IdRes
        public static final int play_button = 2131493079;
        /**
         * Entry 216, or 0x7F0C00D8.
         */
        @IdRes
        public static final int play_close = 2131493080;
        /**
         * Entry 217.
         */
        @IdRes
        public static final int player_image_play = 2131493081;
        /**
         * Entry 218, or 0x7F0C00DA.
         */
        @IdRes
        public static final int player_tv_time_line = 2131493082;
        /**
         * Entry 219.
         */
        @IdRes
        public static final int playmusic_imgbtn_pauseorplay = 2131493083;
        /**
         * Entry 220, or 0x7F0C00DC.
         */
        @IdRes
        public static final int playmusic_imgbtn_pauseorplay_layout = 2131493084;
        /**
         * Entry 221.
         */
        @IdRes
        public static final int playmusic_lyricsview_lyric = 2131493085;
        /**
         * Entry 222, or 0x7F0C00DE.
         */
        @IdRes
        public static final int progressBar = 2131493086;
        /**
         * Entry 223.
         */
        @IdRes
        public static final int progress_circular = 2131493087;
        /**
         * Entry 224, or 0x7F0C00E0.
         */
        @IdRes
        public static final int progress_horizontal = 2131493088;
        /**
         * Entry 225.
         */
        @IdRes
        public static final int progressbar_icon = 2131493089;
        /**
         * Entry 226, or 0x7F0C00E2.
         */
        @IdRes
        public static final int pull_to_loading_progress = 2131493090;
        /**
         * Entry 227.
         */
        @IdRes
        public static final int radio = 2131493091;

        /**
         * Entry 228, or 0x7F0C00E4. The record_ view IDs run from 228 to 282.
         */
        @IdRes
        public static final int record_bg_face = 2131493092;

        /**
         * Entry 229.
         */
        @IdRes
        public static final int record_bottom_mid = 2131493093;

        /**
         * Entry 230, or 0x7F0C00E6.
         */
        @IdRes
        public static final int record_btn_changeface = 2131493094;

        /**
         * Entry 231.
         */
        @IdRes
        public static final int record_btn_duchang = 2131493095;

        /**
         * Entry 232, or 0x7F0C00E8.
         */
        @IdRes
        public static final int record_btn_duping = 2131493096;

        /**
         * Entry 233.
         */
        @IdRes
        public static final int record_btn_echo = 2131493097;

        /**
         * Entry 234, or 0x7F0C00EA. Drawable2.record_btn_filter is 2131296548; the view and its
         * drawable share a name but not a value.
         */
        @IdRes
        public static final int record_btn_filter = 2131493098;

        /**
         * Entry 235. Drawable2.record_btn_finish is 2131296549.
         */
        @IdRes
        public static final int record_btn_finish = 2131493099;

        /**
         * Entry 236, or 0x7F0C00EC.
         */
        @IdRes
        public static final int record_btn_hechang = 2131493100;

        /**
         * Entry 237.
         */
        @IdRes
        public static final int record_btn_heping = 2131493101;

        /**
         * Entry 238, or 0x7F0C00EE.
         */
        @IdRes
        public static final int record_btn_jiege = 2131493102;

        /**
         * Entry 239.
         */
        @IdRes
        public static final int record_btn_mute = 2131493103;

        /**
         * Entry 240, or 0x7F0C00F0.
         */
        @IdRes
        public static final int record_btn_original = 2131493104;

        /**
         * Entry 241.
         */
        @IdRes
        public static final int record_btn_rerecord = 2131493105;

        /**
         * Entry 242, or 0x7F0C00F2.
         */
        @IdRes
        public static final int record_btn_save = 2131493106;

        /**
         * Entry 243.
         */
        @IdRes
        public static final int record_btn_stop = 2131493107;

        /**
         * Entry 244, or 0x7F0C00F4.
         */
        @IdRes
        public static final int record_btn_tonging = 2131493108;

        /**
         * Entry 245.
         */
        @IdRes
        public static final int record_btn_upload = 2131493109;

        /**
         * Entry 246, or 0x7F0C00F6.
         */
        @IdRes
        public static final int record_btn_voice_video = 2131493110;

        /**
         * Entry 247.
         */
        @IdRes
        public static final int record_buttom_btn_layout = 2131493111;

        /**
         * Entry 248, or 0x7F0C00F8.
         */
        @IdRes
        public static final int record_count_down = 2131493112;

        /**
         * Entry 249.
         */
        @IdRes
        public static final int record_download_progressbar = 2131493113;

        /**
         * Entry 250, or 0x7F0C00FA.
         */
        @IdRes
        public static final int record_echo_notice = 2131493114;

        /**
         * Entry 251.
         */
        @IdRes
        public static final int record_effect_horizontal_scrollview = 2131493115;

        /**
         * Entry 252, or 0x7F0C00FC.
         */
        @IdRes
        public static final int record_effect_img = 2131493116;

        /**
         * Entry 253.
         */
        @IdRes
        public static final int record_effect_text = 2131493117;

        /**
         * Entry 254, or 0x7F0C00FE.
         */
        @IdRes
        public static final int record_enjoy_btn_upload = 2131493118;

        /**
         * Entry 255, or 0x7F0C00FF, the last one-byte index in this class.
         */
        @IdRes
        public static final int record_filter_icon = 2131493119;

        /**
         * Entry 256, or 0x7F0C0100. The index carries into the third hex digit while the type byte
         * stays 0x0C.
         */
        @IdRes
        public static final int record_filter_layout = 2131493120;

        /**
         * Entry 257.
         */
        @IdRes
        public static final int record_filter_lock = 2131493121;

        /**
         * Entry 258, or 0x7F0C0102.
         */
        @IdRes
        public static final int record_filter_name = 2131493122;

        /**
         * Entry 259.
         */
        @IdRes
        public static final int record_headset_notice = 2131493123;

        /**
         * Entry 260, or 0x7F0C0104.
         */
        @IdRes
        public static final int record_horizontal_scrollview = 2131493124;

        /**
         * Entry 261.
         */
        @IdRes
        public static final int record_ing_bottom = 2131493125;

        /**
         * Entry 262, or 0x7F0C0106.
         */
        @IdRes
        public static final int record_layout_1 = 2131493126;

        /**
         * Entry 263.
         */
        @IdRes
        public static final int record_layout_head = 2131493127;

        /**
         * Entry 264, or 0x7F0C0108.
         */
        @IdRes
        public static final int record_main_layout = 2131493128;

        /**
         * Entry 265.
         */
        @IdRes
        public static final int record_player_layout = 2131493129;

        /**
         * Entry 266, or 0x7F0C010A.
         */
        @IdRes
        public static final int record_progressbar = 2131493130;

        /**
         * Entry 267.
         */
        @IdRes
        public static final int record_progressbar_linearlayout = 2131493131;

        /**
         * Entry 268, or 0x7F0C010C.
         */
        @IdRes
        public static final int record_report_btn = 2131493132;

        /**
         * Entry 269.
         */
        @IdRes
        public static final int record_start_bottom = 2131493133;

        /**
         * Entry 270, or 0x7F0C010E.
         */
        @IdRes
        public static final int record_start_record_type = 2131493134;

        /**
         * Entry 271.
         */
        @IdRes
        public static final int record_start_top = 2131493135;

        /**
         * Entry 272, or 0x7F0C0110.
         */
        @IdRes
        public static final int record_start_video_type = 2131493136;

        /**
         * Entry 273.
         */
        @IdRes
        public static final int record_status = 2131493137;

        /**
         * Entry 274, or 0x7F0C0112.
         */
        @IdRes
        public static final int record_status_icon = 2131493138;

        /**
         * Entry 275.
         */
        @IdRes
        public static final int record_status_layout = 2131493139;

        /**
         * Entry 276, or 0x7F0C0114.
         */
        @IdRes
        public static final int record_time = 2131493140;

        /**
         * Entry 277.
         */
        @IdRes
        public static final int record_time_escaped_text = 2131493141;

        /**
         * Entry 278, or 0x7F0C0116.
         */
        @IdRes
        public static final int record_txt_audio = 2131493142;

        /**
         * Entry 279.
         */
        @IdRes
        public static final int record_video = 2131493143;

        /**
         * Entry 280, or 0x7F0C0118.
         */
        @IdRes
        public static final int record_video_hechang_line = 2131493144;

        /**
         * Entry 281.
         */
        @IdRes
        public static final int record_video_pause_img = 2131493145;

        /**
         * Entry 282, or 0x7F0C011A.
         */
        @IdRes
        public static final int record_video_play = 2131493146;

        /**
         * Entry 283. "recordmusic" follows every "record_" name because 'm' is above '_'.
         */
        @IdRes
        public static final int recordmusic_lyricsview_lyric = 2131493147;

        /**
         * Entry 284, or 0x7F0C011C.
         */
        @IdRes
        public static final int recordmusic_lyricsview_lyric_video = 2131493148;

        /**
         * Entry 285.
         */
        @IdRes
        public static final int right = 2131493149;

        /**
         * Entry 286, or 0x7F0C011E.
         */
        @IdRes
        public static final int right_icon = 2131493150;

        /**
         * Entry 287.
         */
        @IdRes
        public static final int right_side = 2131493151;

        /**
         * Entry 288, or 0x7F0C0120. The rl_ names run from 288 to 299.
         */
        @IdRes
        public static final int rl_advanced_setting = 2131493152;

        /**
         * Entry 289.
         */
        @IdRes
        public static final int rl_bottom = 2131493153;

        /**
         * Entry 290, or 0x7F0C0122.
         */
        @IdRes
        public static final int rl_cheek = 2131493154;

        /**
         * Entry 291.
         */
        @IdRes
        public static final int rl_echo = 2131493155;

        /**
         * Entry 292, or 0x7F0C0124.
         */
        @IdRes
        public static final int rl_filter_top = 2131493156;

        /**
         * Entry 293.
         */
        @IdRes
        public static final int rl_hechang_cover = 2131493157;

        /**
         * Entry 294, or 0x7F0C0126.
         */
        @IdRes
        public static final int rl_info = 2131493158;

        /**
         * Entry 295.
         */
        @IdRes
        public static final int rl_item = 2131493159;

        /**
         * Entry 296, or 0x7F0C0128.
         */
        @IdRes
        public static final int rl_loading = 2131493160;

        /**
         * Entry 297.
         */
        @IdRes
        public static final int rl_parent = 2131493161;

        /**
         * Entry 298, or 0x7F0C012A.
         */
        @IdRes
        public static final int rl_pb = 2131493162;

        /**
         * Entry 299.
         */
        @IdRes
        public static final int rl_top = 2131493163;

        /**
         * Entry 300, or 0x7F0C012C.
         */
        @IdRes
        public static final int roundProgressBar = 2131493164;

        /**
         * Entry 301.
         */
        @IdRes
        public static final int save_image_matrix = 2131493165;

        /**
         * Entry 302, or 0x7F0C012E.
         */
        @IdRes
        public static final int save_non_transition_alpha = 2131493166;

        /**
         * Entry 303.
         */
        @IdRes
        public static final int save_scale_type = 2131493167;

        /**
         * Entry 304, or 0x7F0C0130.
         */
        @IdRes
        public static final int save_statu = 2131493168;

        /**
         * Entry 305.
         */
        @IdRes
        public static final int sb_echo = 2131493169;

        @IdRes
        public static final int sc = 2131493170;

        /**
         * Entry 307.
         */
        @IdRes
        public static final int scoreview = 2131493171;

        /**
         * Entry 308, or 0x7F0C0134.
         */
        @IdRes
        public static final int screen = 2131493172;

        /**
         * Entry 309. Capitals after "scroll" put the Indicator names and scrollView ahead of
         * scrollable.
         */
        @IdRes
        public static final int scrollIndicatorDown = 2131493173;

        /**
         * Entry 310, or 0x7F0C0136.
         */
        @IdRes
        public static final int scrollIndicatorUp = 2131493174;

        /**
         * Entry 311.
         */
        @IdRes
        public static final int scrollView = 2131493175;

        /**
         * Entry 312, or 0x7F0C0138. 'a' (0x61) is above 'V' (0x56), so this follows scrollView.
         */
        @IdRes
        public static final int scrollable = 2131493176;

        /**
         * Entry 313.
         */
        @IdRes
        public static final int scrollview_content_layout = 2131493177;

        /**
         * Entry 314, or 0x7F0C013A. The search_ view IDs run from 314 to 326.
         */
        @IdRes
        public static final int search_badge = 2131493178;

        /**
         * Entry 315.
         */
        @IdRes
        public static final int search_bar = 2131493179;

        /**
         * Entry 316, or 0x7F0C013C.
         */
        @IdRes
        public static final int search_btn = 2131493180;

        /**
         * Entry 317.
         */
        @IdRes
        public static final int search_button = 2131493181;

        /**
         * Entry 318, or 0x7F0C013E.
         */
        @IdRes
        public static final int search_close_btn = 2131493182;

        /**
         * Entry 319.
         */
        @IdRes
        public static final int search_edit_frame = 2131493183;

        /**
         * Entry 320, or 0x7F0C0140.
         */
        @IdRes
        public static final int search_edit_text = 2131493184;

        /**
         * Entry 321.
         */
        @IdRes
        public static final int search_go_btn = 2131493185;

        /**
         * Entry 322, or 0x7F0C0142.
         */
        @IdRes
        public static final int search_input = 2131493186;

        /**
         * Entry 323.
         */
        @IdRes
        public static final int search_mag_icon = 2131493187;

        /**
         * Entry 324, or 0x7F0C0144.
         */
        @IdRes
        public static final int search_plate = 2131493188;

        /**
         * Entry 325.
         */
        @IdRes
        public static final int search_src_text = 2131493189;

        /**
         * Entry 326, or 0x7F0C0146.
         */
        @IdRes
        public static final int search_voice_btn = 2131493190;

        /**
         * Entry 327.
         */
        @IdRes
        public static final int seekbar_icon = 2131493191;

        /**
         * Entry 328, or 0x7F0C0148.
         */
        @IdRes
        public static final int seekbar_layout = 2131493192;

        /**
         * Entry 329.
         */
        @IdRes
        public static final int seekbar_text = 2131493193;

        /**
         * Entry 330, or 0x7F0C014A.
         */
        @IdRes
        public static final int select_dialog_listview = 2131493194;

        /**
         * Entry 331.
         */
        @IdRes
        public static final int shortcut = 2131493195;

        /**
         * Entry 332, or 0x7F0C014C. The capitalised show names come before show_net_lyric because
         * capitals sort below '_'.
         */
        @IdRes
        public static final int showCustom = 2131493196;

        /**
         * Entry 333.
         */
        @IdRes
        public static final int showHome = 2131493197;

        /**
         * Entry 334, or 0x7F0C014E. Attr.showTitle is 2130968906.
         */
        @IdRes
        public static final int showTitle = 2131493198;

        /**
         * Entry 335. StringIds.show_net_lyric is 2132083386.
         */
        @IdRes
        public static final int show_net_lyric = 2131493199;

        /**
         * Entry 336, or 0x7F0C0150.
         */
        @IdRes
        public static final int singer_name = 2131493200;

        /**
         * Entry 337.
         */
        @IdRes
        public static final int smallLabel = 2131493201;

        /**
         * Entry 338, or 0x7F0C0152.
         */
        @IdRes
        public static final int snackbar_action = 2131493202;

        /**
         * Entry 339.
         */
        @IdRes
        public static final int snackbar_text = 2131493203;

        /**
         * Entry 340, or 0x7F0C0154.
         */
        @IdRes
        public static final int song_level_animation = 2131493204;

        /**
         * Entry 341.
         */
        @IdRes
        public static final int song_name = 2131493205;

        /**
         * Entry 342, or 0x7F0C0156.
         */
        @IdRes
        public static final int spacer = 2131493206;

        /**
         * Entry 343.
         */
        @IdRes
        public static final int split_action_bar = 2131493207;

        /**
         * Entry 344, or 0x7F0C0158.
         */
        @IdRes
        public static final int spread = 2131493208;

        /**
         * Entry 345.
         */
        @IdRes
        public static final int spread_inside = 2131493209;

        /**
         * Entry 346, or 0x7F0C015A.
         */
        @IdRes
        public static final int square_layout = 2131493210;

        /**
         * Entry 347.
         */
        @IdRes
        public static final int src_atop = 2131493211;

        /**
         * Entry 348, or 0x7F0C015C.
         */
        @IdRes
        public static final int src_in = 2131493212;

        /**
         * Entry 349.
         */
        @IdRes
        public static final int src_over = 2131493213;

        /**
         * Entry 350, or 0x7F0C015E.
         */
        @IdRes
        public static final int start = 2131493214;

        /**
         * Entry 351.
         */
        @IdRes
        public static final int status_bar_latest_event_content = 2131493215;

        /**
         * Entry 352, or 0x7F0C0160.
         */
        @IdRes
        public static final int submenuarrow = 2131493216;

        /**
         * Entry 353.
         */
        @IdRes
        public static final int submit_area = 2131493217;

        /**
         * Entry 354, or 0x7F0C0162.
         */
        @IdRes
        public static final int swipe = 2131493218;

        /**
         * Entry 355.
         */
        @IdRes
        public static final int switch_star_content = 2131493219;

        /**
         * Entry 356, or 0x7F0C0164. Attr.tabMode is 2130968987, so the two cannot be swapped.
         */
        @IdRes
        public static final int tabMode = 2131493220;

        /**
         * Entry 357.
         */
        @IdRes
        public static final int tab_line = 2131493221;

        /**
         * Entry 358, or 0x7F0C0166.
         */
        @IdRes
        public static final int tag_transition_group = 2131493222;

        /**
         * Entry 359.
         */
        @IdRes
        public static final int text = 2131493223;

        /**
         * Entry 360, or 0x7F0C0168.
         */
        @IdRes
        public static final int text2 = 2131493224;

        /**
         * Entry 361. "text2" precedes "textS" because '2' is below 'S'.
         */
        @IdRes
        public static final int textSpacerNoButtons = 2131493225;

        /**
         * Entry 362, or 0x7F0C016A.
         */
        @IdRes
        public static final int textSpacerNoTitle = 2131493226;

        /**
         * Entry 363. "textS" precedes "text_" because 'S' is below '_'.
         */
        @IdRes
        public static final int text_input_password_toggle = 2131493227;

        /**
         * Entry 364, or 0x7F0C016C. "text_" precedes "textinput" because '_' is below 'i'.
         */
        @IdRes
        public static final int textinput_counter = 2131493228;

        /**
         * Entry 365.
         */
        @IdRes
        public static final int textinput_error = 2131493229;

        /**
         * Entry 366, or 0x7F0C016E.
         */
        @IdRes
        public static final int time = 2131493230;

        /**
         * Entry 367.
         */
        @IdRes
        public static final int tip_layout = 2131493231;

        /**
         * Entry 368, or 0x7F0C0170.
         */
        @IdRes
        public static final int tip_layout_top = 2131493232;

        /**
         * Entry 369.
         */
        @IdRes
        public static final int tip_text = 2131493233;

        /**
         * Entry 370, or 0x7F0C0172.
         */
        @IdRes
        public static final int tip_text_top = 2131493234;

        /**
         * Entry 371.
         */
        @IdRes
        public static final int tip_title = 2131493235;

        /**
         * Entry 372, or 0x7F0C0174. Attr.title is 2130969021, a different resource type.
         */
        @IdRes
        public static final int title = 2131493236;

        /**
         * Entry 373.
         */
        @IdRes
        public static final int titleDividerNoCustom = 2131493237;

        /**
         * Entry 374, or 0x7F0C0176.
         */
        @IdRes
        public static final int title_template = 2131493238;

        /**
         * Entry 375.
         */
        @IdRes
        public static final int tonging_btn_finish = 2131493239;

        /**
         * Entry 376, or 0x7F0C0178.
         */
        @IdRes
        public static final int tonging_delay_time_tip = 2131493240;

        /**
         * Entry 377.
         */
        @IdRes
        public static final int tonging_delay_time_tip_left = 2131493241;

        /**
         * Entry 378, or 0x7F0C017A.
         */
        @IdRes
        public static final int tonging_delay_time_tip_right = 2131493242;

        /**
         * Entry 379.
         */
        @IdRes
        public static final int toning_linearlayout = 2131493243;

        /**
         * Entry 380, or 0x7F0C017C.
         */
        @IdRes
        public static final int toning_top_btn = 2131493244;

        /**
         * Entry 381.
         */
        @IdRes
        public static final int top = 2131493245;

        /**
         * Entry 382, or 0x7F0C017E.
         */
        @IdRes
        public static final int topPanel = 2131493246;

        /**
         * Entry 383.
         */
        @IdRes
        public static final int top_textview = 2131493247;

        /**
         * Entry 384, or 0x7F0C0180.
         */
        @IdRes
        public static final int touch_outside = 2131493248;

        /**
         * Entry 385.
         */
        @IdRes
        public static final int transition_current_scene = 2131493249;

        /**
         * Entry 386, or 0x7F0C0182.
         */
        @IdRes
        public static final int transition_layout_save = 2131493250;

        /**
         * Entry 387.
         */
        @IdRes
        public static final int transition_position = 2131493251;

        /**
         * Entry 388, or 0x7F0C0184.
         */
        @IdRes
        public static final int transition_scene_layoutid_cache = 2131493252;

        /**
         * Entry 389.
         */
        @IdRes
        public static final int transition_transform = 2131493253;

        @IdRes
        public static final int tv = 2131493254;

        /**
         * Entry 391.
         */
        @IdRes
        public static final int tv_achievement = 2131493255;

        /**
         * Entry 392, or 0x7F0C0188.
         */
        @IdRes
        public static final int tv_addvanced_title = 2131493256;

        /**
         * Entry 393.
         */
        @IdRes
        public static final int tv_addvideo = 2131493257;

        /**
         * Entry 394, or 0x7F0C018A.
         */
        @IdRes
        public static final int tv_advanced_break = 2131493258;

        /**
         * Entry 395.
         */
        @IdRes
        public static final int tv_bottom = 2131493259;

        /**
         * Entry 396, or 0x7F0C018C.
         */
        @IdRes
        public static final int tv_cheek_number = 2131493260;

        /**
         * Entry 397.
         */
        @IdRes
        public static final int tv_content = 2131493261;

        /**
         * Entry 398, or 0x7F0C018E.
         */
        @IdRes
        public static final int tv_cover = 2131493262;

        /**
         * Entry 399.
         */
        @IdRes
        public static final int tv_def = 2131493263;

        /**
         * Entry 400, or 0x7F0C0190.
         */
        @IdRes
        public static final int tv_echo = 2131493264;

        /**
         * Entry 401.
         */
        @IdRes
        public static final int tv_echo_status = 2131493265;

        /**
         * Entry 402, or 0x7F0C0192.
         */
        @IdRes
        public static final int tv_jew_number = 2131493266;

        /**
         * Entry 403.
         */
        @IdRes
        public static final int tv_line_score = 2131493267;

        /**
         * Entry 404, or 0x7F0C0194.
         */
        @IdRes
        public static final int tv_no_result = 2131493268;

        /**
         * Entry 405.
         */
        @IdRes
        public static final int tv_report = 2131493269;

        @IdRes
        public static final int tv_s = 2131493270;

        /**
         * Entry 407.
         */
        @IdRes
        public static final int tv_score = 2131493271;

        /**
         * Entry 408, or 0x7F0C0198.
         */
        @IdRes
        public static final int tv_sing_holonomy = 2131493272;

        /**
         * Entry 409.
         */
        @IdRes
        public static final int tv_sing_intercept = 2131493273;

        /**
         * Entry 410, or 0x7F0C019A.
         */
        @IdRes
        public static final int tv_sing_loop = 2131493274;

        /**
         * Entry 411.
         */
        @IdRes
        public static final int tv_skipfooter = 2131493275;

        /**
         * Entry 412, or 0x7F0C019C.
         */
        @IdRes
        public static final int tv_skipheader = 2131493276;

        /**
         * Entry 413.
         */
        @IdRes
        public static final int tv_tab_effect = 2131493277;

        /**
         * Entry 414, or 0x7F0C019E.
         */
        @IdRes
        public static final int tv_tab_move = 2131493278;

        /**
         * Entry 415.
         */
        @IdRes
        public static final int tv_tab_volum = 2131493279;

        /**
         * Entry 416, or 0x7F0C01A0.
         */
        @IdRes
        public static final int tv_time = 2131493280;

        /**
         * Entry 417.
         */
        @IdRes
        public static final int tv_timeleft = 2131493281;

        /**
         * Entry 418, or 0x7F0C01A2.
         */
        @IdRes
        public static final int tv_top = 2131493282;

        /**
         * Entry 419.
         */
        @IdRes
        public static final int uniform = 2131493283;

        @IdRes
        public static final int up = 2131493284;

        /**
         * Entry 421.
         */
        @IdRes
        public static final int useLogo = 2131493285;

        /**
         * Entry 422, or 0x7F0C01A6.
         */
        @IdRes
        public static final int v_curr_sentence = 2131493286;

        /**
         * Entry 423.
         */
        @IdRes
        public static final int v_line_top = 2131493287;

        /**
         * Entry 424, or 0x7F0C01A8.
         */
        @IdRes
        public static final int v_overlay = 2131493288;

        /**
         * Entry 425.
         */
        @IdRes
        public static final int v_score_detail = 2131493289;

        /**
         * Entry 426, or 0x7F0C01AA. video_view_container extends it and follows at 427.
         */
        @IdRes
        public static final int video_view = 2131493290;

        /**
         * Entry 427.
         */
        @IdRes
        public static final int video_view_container = 2131493291;

        /**
         * Entry 428, or 0x7F0C01AC.
         */
        @IdRes
        public static final int view_offset_helper = 2131493292;

        /**
         * Entry 429.
         */
        @IdRes
        public static final int visible = 2131493293;

        /**
         * Entry 430, or 0x7F0C01AE.
         */
        @IdRes
        public static final int withText = 2131493294;

        /**
         * Entry 431.
         */
        @IdRes
        public static final int wrap = 2131493295;

        /**
         * Entry 432, or 0x7F0C01B0, the last view ID: 2131493296 minus the base 2131492864
         * (0x7F0C0000) gives 432.
         */
        @IdRes
        public static final int wrap_content = 2131493296;
    }

    public static final class Drawable2 {
        /**
         * 2131296257 is 0x7F090001, entry 1.
         */
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 2131296257;

        /**
         * Entry 2.
         */
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 2131296258;

        /**
         * Entry 3, or 0x7F090003.
         */
        @DrawableRes
        public static final int abc_btn_borderless_material = 2131296259;

        /**
         * Entry 4.
         */
        @DrawableRes
        public static final int abc_btn_check_material = 2131296260;

        /**
         * Entry 5, or 0x7F090005. The suffixes 000 and 015 sort as text, so 000 comes first.
         */
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 2131296261;

        /**
         * Entry 6.
         */
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 2131296262;

        /**
         * Entry 7, or 0x7F090007.
         */
        @DrawableRes
        public static final int abc_btn_colored_material = 2131296263;

        /**
         * Entry 8.
         */
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 2131296264;

        /**
         * Entry 9, or 0x7F090009.
         */
        @DrawableRes
        public static final int abc_btn_radio_material = 2131296265;

        /**
         * Entry 10.
         */
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131296266;

        /**
         * Entry 11, or 0x7F09000B.
         */
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131296267;

        /**
         * Entry 12. Leading zeros in the name are text, so 00001 sorts before 00012 by comparing
         * characters.
         */
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131296268;

        /**
         * Entry 13, or 0x7F09000D.
         */
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131296269;

        /**
         * Entry 14.
         */
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 2131296270;

        /**
         * Entry 15, or 0x7F09000F.
         */
        @DrawableRes
        public static final int abc_cab_background_top_material = 2131296271;

        /**
         * Entry 16, or 0x7F090010.
         */
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 2131296272;

        /**
         * Entry 17.
         */
        @DrawableRes
        public static final int abc_control_background_material = 2131296273;

        /**
         * Entry 18, or 0x7F090012.
         */
        @DrawableRes
        public static final int abc_dialog_material_background = 2131296274;

        /**
         * Entry 19.
         */
        @DrawableRes
        public static final int abc_edit_text_material = 2131296275;

        /**
         * Entry 20, or 0x7F090014.
         */
        @DrawableRes
        public static final int abc_ic_ab_back_material = 2131296276;

        /**
         * Entry 21.
         */
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131296277;

        /**
         * Entry 22, or 0x7F090016.
         */
        @DrawableRes
        public static final int abc_ic_clear_material = 2131296278;

        /**
         * Entry 23.
         */
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131296279;

        /**
         * Entry 24, or 0x7F090018.
         */
        @DrawableRes
        public static final int abc_ic_go_search_api_material = 2131296280;

        /**
         * Entry 25.
         */
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131296281;

        /**
         * Entry 26, or 0x7F09001A.
         */
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131296282;

        /**
         * Entry 27.
         */
        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 2131296283;

        /**
         * Entry 28, or 0x7F09001C.
         */
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131296284;

        /**
         * Entry 29.
         */
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131296285;

        /**
         * Entry 30, or 0x7F09001E.
         */
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 2131296286;

        /**
         * Entry 31.
         */
        @DrawableRes
        public static final int abc_ic_search_api_material = 2131296287;

        /**
         * Entry 32, or 0x7F090020. The 16dp, 36dp and 48dp sizes run in text order.
         */
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 2131296288;

        /**
         * Entry 33.
         */
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 2131296289;

        /**
         * Entry 34, or 0x7F090022.
         */
        @DrawableRes
        public static final int abc_ic_star_black_48dp = 2131296290;

        /**
         * Entry 35. "star_half" follows "star_black" because 'h' is above 'b'.
         */
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 2131296291;

        /**
         * Entry 36, or 0x7F090024.
         */
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 2131296292;

        /**
         * Entry 37.
         */
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 2131296293;

        /**
         * Entry 38, or 0x7F090026.
         */
        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 2131296294;

        /**
         * Entry 39.
         */
        @DrawableRes
        public static final int abc_item_background_holo_dark = 2131296295;

        /**
         * Entry 40, or 0x7F090028.
         */
        @DrawableRes
        public static final int abc_item_background_holo_light = 2131296296;

        /**
         * Entry 41.
         */
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 2131296297;

        /**
         * Entry 42, or 0x7F09002A.
         */
        @DrawableRes
        public static final int abc_list_focused_holo = 2131296298;

        /**
         * Entry 43.
         */
        @DrawableRes
        public static final int abc_list_longpressed_holo = 2131296299;

        /**
         * Entry 44, or 0x7F09002C.
         */
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 2131296300;

        /**
         * Entry 45.
         */
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 2131296301;

        /**
         * Entry 46, or 0x7F09002E.
         */
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 2131296302;

        /**
         * Entry 47.
         */
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 2131296303;

        /**
         * Entry 48, or 0x7F090030.
         */
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 2131296304;

        /**
         * Entry 49.
         */
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 2131296305;

        /**
         * Entry 50, or 0x7F090032.
         */
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 2131296306;

        /**
         * Entry 51.
         */
        @DrawableRes
        public static final int abc_list_selector_holo_light = 2131296307;

        /**
         * Entry 52, or 0x7F090034.
         */
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131296308;

        /**
         * Entry 53.
         */
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 2131296309;

        /**
         * Entry 54, or 0x7F090036.
         */
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 2131296310;

        /**
         * Entry 55.
         */
        @DrawableRes
        public static final int abc_ratingbar_material = 2131296311;

        /**
         * Entry 56, or 0x7F090038.
         */
        @DrawableRes
        public static final int abc_ratingbar_small_material = 2131296312;

        /**
         * Entry 57.
         */
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131296313;

        /**
         * Entry 58, or 0x7F09003A.
         */
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131296314;

        /**
         * Entry 59.
         */
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131296315;

        /**
         * Entry 60, or 0x7F09003C.
         */
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 2131296316;

        /**
         * Entry 61.
         */
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 2131296317;

        /**
         * Entry 62, or 0x7F09003E.
         */
        @DrawableRes
        public static final int abc_seekbar_thumb_material = 2131296318;

        /**
         * Entry 63.
         */
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material = 2131296319;

        /**
         * Entry 64, or 0x7F090040.
         */
        @DrawableRes
        public static final int abc_seekbar_track_material = 2131296320;

        /**
         * Entry 65.
         */
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 2131296321;

        /**
         * Entry 66, or 0x7F090042.
         */
        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 2131296322;

        /**
         * Entry 67.
         */
        @DrawableRes
        public static final int abc_switch_thumb_material = 2131296323;

        /**
         * Entry 68, or 0x7F090044.
         */
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 2131296324;

        /**
         * Entry 69.
         */
        @DrawableRes
        public static final int abc_tab_indicator_material = 2131296325;

        /**
         * Entry 70, or 0x7F090046.
         */
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 2131296326;

        /**
         * Entry 71.
         */
        @DrawableRes
        public static final int abc_text_cursor_material = 2131296327;

        /**
         * Entry 72, or 0x7F090048.
         */
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 2131296328;

        /**
         * Entry 73.
         */
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 2131296329;

        /**
         * Entry 74, or 0x7F09004A.
         */
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131296330;

        /**
         * Entry 75.
         */
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 2131296331;

        /**
         * Entry 76, or 0x7F09004C.
         */
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 2131296332;

        /**
         * Entry 77.
         */
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 2131296333;

        /**
         * Entry 78, or 0x7F09004E.
         */
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 2131296334;

        /**
         * Entry 79.
         */
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 2131296335;

        /**
         * Entry 80, or 0x7F090050.
         */
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131296336;

        /**
         * Entry 81.
         */
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 2131296337;

        /**
         * Entry 82, or 0x7F090052.
         */
        @DrawableRes
        public static final int abc_textfield_search_material = 2131296338;

        /**
         * Entry 83, the last abc_ drawable.
         */
        @DrawableRes
        public static final int abc_vector_test = 2131296339;

        /**
         * Entry 84, or 0x7F090054.
         */
        @DrawableRes
        public static final int audio_he_tip = 2131296340;

        /**
         * Entry 85.
         */
        @DrawableRes
        public static final int avd_hide_password = 2131296341;

        /**
         * Entry 86, or 0x7F090056.
         */
        @DrawableRes
        public static final int avd_show_password = 2131296342;

        /**
         * Entry 87.
         */
        @DrawableRes
        public static final int ball = 2131296343;

        @DrawableRes
        public static final int bg = 2131296344;

        /**
         * Entry 89, or 0x7F090059.
         */
        @DrawableRes
        public static final int bg_btn_jiege = 2131296345;

        /**
         * Entry 90.
         */
        @DrawableRes
        public static final int bg_circle_normal = 2131296346;

        /**
         * Entry 91, or 0x7F09005B.
         */
        @DrawableRes
        public static final int bg_circle_selected = 2131296347;

        /**
         * Entry 92.
         */
        @DrawableRes
        public static final int bg_color_record_music_bottom_pop_view = 2131296348;

        /**
         * Entry 93, or 0x7F09005D. The bg_dialog_item_ names each come as a base name followed by
         * its _normal and _press forms.
         */
        @DrawableRes
        public static final int bg_dialog_item_bottom = 2131296349;

        /**
         * Entry 94.
         */
        @DrawableRes
        public static final int bg_dialog_item_bottom_normal = 2131296350;

        /**
         * Entry 95, or 0x7F09005F.
         */
        @DrawableRes
        public static final int bg_dialog_item_bottom_press = 2131296351;

        /**
         * Entry 96.
         */
        @DrawableRes
        public static final int bg_dialog_item_center = 2131296352;

        /**
         * Entry 97, or 0x7F090061.
         */
        @DrawableRes
        public static final int bg_dialog_item_center_normal = 2131296353;

        /**
         * Entry 98.
         */
        @DrawableRes
        public static final int bg_dialog_item_center_press = 2131296354;

        /**
         * Entry 99, or 0x7F090063.
         */
        @DrawableRes
        public static final int bg_dialog_item_single = 2131296355;

        /**
         * Entry 100.
         */
        @DrawableRes
        public static final int bg_dialog_item_single_normal = 2131296356;

        /**
         * Entry 101, or 0x7F090065.
         */
        @DrawableRes
        public static final int bg_dialog_item_single_press = 2131296357;

        /**
         * Entry 102.
         */
        @DrawableRes
        public static final int bg_dialog_item_top = 2131296358;

        /**
         * Entry 103, or 0x7F090067.
         */
        @DrawableRes
        public static final int bg_dialog_item_top_normal = 2131296359;

        /**
         * Entry 104.
         */
        @DrawableRes
        public static final int bg_dialog_item_top_press = 2131296360;

        /**
         * Entry 105, or 0x7F090069.
         */
        @DrawableRes
        public static final int bg_dialog_style = 2131296361;

        /**
         * Entry 106.
         */
        @DrawableRes
        public static final int bg_effect1 = 2131296362;

        /**
         * Entry 107, or 0x7F09006B.
         */
        @DrawableRes
        public static final int bg_effect1_select = 2131296363;

        /**
         * Entry 108.
         */
        @DrawableRes
        public static final int bg_filter_lock = 2131296364;

        /**
         * Entry 109, or 0x7F09006D.
         */
        @DrawableRes
        public static final int bg_hit = 2131296365;

        /**
         * Entry 110.
         */
        @DrawableRes
        public static final int bg_line_page_indicator_selected = 2131296366;

        /**
         * Entry 111, or 0x7F09006F.
         */
        @DrawableRes
        public static final int bg_main_tab = 2131296367;

        /**
         * Entry 112.
         */
        @DrawableRes
        public static final int bg_progressbar_download = 2131296368;

        /**
         * Entry 113, or 0x7F090071.
         */
        @DrawableRes
        public static final int bg_public_head = 2131296369;

        /**
         * Entry 114.
         */
        @DrawableRes
        public static final int bg_record_all = 2131296370;

        /**
         * Entry 115, or 0x7F090073.
         */
        @DrawableRes
        public static final int bg_record_break_30_bg = 2131296371;

        /**
         * Entry 116.
         */
        @DrawableRes
        public static final int bg_record_btn_video = 2131296372;

        /**
         * Entry 117, or 0x7F090075.
         */
        @DrawableRes
        public static final int bg_record_btn_video2 = 2131296373;

        /**
         * Entry 118.
         */
        @DrawableRes
        public static final int bg_record_btn_video_drawble = 2131296374;

        /**
         * Entry 119, or 0x7F090077.
         */
        @DrawableRes
        public static final int bg_record_btn_video_drawble_normal = 2131296375;

        /**
         * Entry 120.
         */
        @DrawableRes
        public static final int bg_record_btn_video_drawble_selected = 2131296376;

        /**
         * Entry 121, or 0x7F090079.
         */
        @DrawableRes
        public static final int bg_record_dialog = 2131296377;

        /**
         * Entry 122. The word-numbered bg_record_ names sort by their spelling, not their meaning:
         * five, four, one, three, two.
         */
        @DrawableRes
        public static final int bg_record_five = 2131296378;

        /**
         * Entry 123, or 0x7F09007B.
         */
        @DrawableRes
        public static final int bg_record_four = 2131296379;

        /**
         * Entry 124.
         */
        @DrawableRes
        public static final int bg_record_one = 2131296380;

        /**
         * Entry 125, or 0x7F09007D.
         */
        @DrawableRes
        public static final int bg_record_save_btn = 2131296381;

        /**
         * Entry 126.
         */
        @DrawableRes
        public static final int bg_record_start_btn = 2131296382;

        /**
         * Entry 127, or 0x7F09007F.
         */
        @DrawableRes
        public static final int bg_record_three = 2131296383;

        /**
         * Entry 128, or 0x7F090080.
         */
        @DrawableRes
        public static final int bg_record_tip_headset = 2131296384;

        /**
         * Entry 129.
         */
        @DrawableRes
        public static final int bg_record_two = 2131296385;

        /**
         * Entry 130, or 0x7F090082.
         */
        @DrawableRes
        public static final int bg_room = 2131296386;

        /**
         * Entry 131.
         */
        @DrawableRes
        public static final int bg_search_brack_icon = 2131296387;
    //资源文件编码从 0x7f 000000 开始
        @DrawableRes
        public static final int bg_tail = 2131296388;
        /**
         * Entry 133, or 0x7F090085. The unnumbered bg_tail line takes entry 132.
         */
        @DrawableRes
        public static final int blue = 2131296389;
        /**
         * Entry 134.
         */
        @DrawableRes
        public static final int btn_back = 2131296390;
        /**
         * Entry 135, or 0x7F090087.
         */
        @DrawableRes
        public static final int btn_circle = 2131296391;
        /**
         * Entry 136.
         */
        @DrawableRes
        public static final int btn_gaiji_normal = 2131296392;
        /**
         * Entry 137, or 0x7F090089.
         */
        @DrawableRes
        public static final int btn_gaiji_selected = 2131296393;
        /**
         * Entry 138.
         */
        @DrawableRes
        public static final int btn_gaoji = 2131296394;
        /**
         * Entry 139, or 0x7F09008B.
         */
        @DrawableRes
        public static final int btn_more = 2131296395;
        /**
         * Entry 140. Id.buttom_btn_dayan is 2131492926. Each buttom_btn_ drawable here is followed
         * by its _normal and _selected forms.
         */
        @DrawableRes
        public static final int buttom_btn_dayan = 2131296396;
        /**
         * Entry 141, or 0x7F09008D.
         */
        @DrawableRes
        public static final int buttom_btn_dayan_normal = 2131296397;
        /**
         * Entry 142.
         */
        @DrawableRes
        public static final int buttom_btn_dayan_selected = 2131296398;
        /**
         * Entry 143, or 0x7F09008F.
         */
        @DrawableRes
        public static final int buttom_btn_filter = 2131296399;
        /**
         * Entry 144.
         */
        @DrawableRes
        public static final int buttom_btn_filter_normal = 2131296400;
        /**
         * Entry 145, or 0x7F090091.
         */
        @DrawableRes
        public static final int buttom_btn_filter_selected = 2131296401;
        /**
         * Entry 146.
         */
        @DrawableRes
        public static final int buttom_btn_nenfu = 2131296402;
        /**
         * Entry 147, or 0x7F090093.
         */
        @DrawableRes
        public static final int buttom_btn_nenfu_normal = 2131296403;
        /**
         * Entry 148.
         */
        @DrawableRes
        public static final int buttom_btn_nenfu_selected = 2131296404;
        /**
         * Entry 149, or 0x7F090095.
         */
        @DrawableRes
        public static final int buttom_btn_shoulian = 2131296405;
        /**
         * Entry 150.
         */
        @DrawableRes
        public static final int buttom_btn_shoulian_normal = 2131296406;
        /**
         * Entry 151, or 0x7F090097.
         */
        @DrawableRes
        public static final int buttom_btn_shoulian_selected = 2131296407;
        /**
         * Entry 152.
         */
        @DrawableRes
        public static final int change_face_def_icon = 2131296408;
        /**
         * Entry 153, or 0x7F090099.
         */
        @DrawableRes
        public static final int change_face_download_icon = 2131296409;
        /**
         * Entry 154.
         */
        @DrawableRes
        public static final int change_face_downloading_icon = 2131296410;
        /**
         * Entry 155, or 0x7F09009B.
         */
        @DrawableRes
        public static final int change_face_duihao_icon = 2131296411;
        /**
         * Entry 156.
         */
        @DrawableRes
        public static final int change_face_select_star_icon = 2131296412;
        /**
         * Entry 157, or 0x7F09009D. StringIds.close is 2132082811.
         */
        @DrawableRes
        public static final int close = 2131296413;
        /**
         * Entry 158.
         */
        @DrawableRes
        public static final int design_bottom_navigation_item_background = 2131296414;
        /**
         * Entry 159, or 0x7F09009F.
         */
        @DrawableRes
        public static final int design_fab_background = 2131296415;
        /**
         * Entry 160.
         */
        @DrawableRes
        public static final int design_ic_visibility = 2131296416;
        /**
         * Entry 161, or 0x7F0900A1.
         */
        @DrawableRes
        public static final int design_ic_visibility_off = 2131296417;
        /**
         * Entry 162.
         */
        @DrawableRes
        public static final int design_password_eye = 2131296418;
        /**
         * Entry 163, or 0x7F0900A3.
         */
        @DrawableRes
        public static final int design_snackbar_background = 2131296419;
        /**
         * Entry 164.
         */
        @DrawableRes
        public static final int echo_select = 2131296420;
        /**
         * Entry 165, or 0x7F0900A5.
         */
        @DrawableRes
        public static final int echo_tips = 2131296421;
        /**
         * Entry 166.
         */
        @DrawableRes
        public static final int echo_unselect = 2131296422;
        /**
         * Entry 167, or 0x7F0900A7. The ef_ drawables come in _normal and _select pairs through
         * entry 200.
         */
        @DrawableRes
        public static final int ef_bady_normal = 2131296423;
        /**
         * Entry 168.
         */
        @DrawableRes
        public static final int ef_bady_select = 2131296424;
        /**
         * Entry 169, or 0x7F0900A9.
         */
        @DrawableRes
        public static final int ef_bigroom_normal = 2131296425;
        /**
         * Entry 170.
         */
        @DrawableRes
        public static final int ef_bigroom_select = 2131296426;
        /**
         * Entry 171, or 0x7F0900AB.
         */
        @DrawableRes
        public static final int ef_dianyin_normal = 2131296427;
        /**
         * Entry 172.
         */
        @DrawableRes
        public static final int ef_dianyin_select = 2131296428;
        /**
         * Entry 173, or 0x7F0900AD.
         */
        @DrawableRes
        public static final int ef_hesheng_normal = 2131296429;
        /**
         * Entry 174.
         */
        @DrawableRes
        public static final int ef_hesheng_select = 2131296430;
        /**
         * Entry 175, or 0x7F0900AF.
         */
        @DrawableRes
        public static final int ef_kongling_normal = 2131296431;
        /**
         * Entry 176.
         */
        @DrawableRes
        public static final int ef_kongling_select = 2131296432;
        /**
         * Entry 177, or 0x7F0900B1.
         */
        @DrawableRes
        public static final int ef_ktv_normal = 2131296433;
        /**
         * Entry 178.
         */
        @DrawableRes
        public static final int ef_ktv_select = 2131296434;
        /**
         * Entry 179, or 0x7F0900B3.
         */
        @DrawableRes
        public static final int ef_laochangpian_normal = 2131296435;
        /**
         * Entry 180.
         */
        @DrawableRes
        public static final int ef_laochangpian_select = 2131296436;
        /**
         * Entry 181, or 0x7F0900B5.
         */
        @DrawableRes
        public static final int ef_luyinpeng_normal = 2131296437;
        /**
         * Entry 182.
         */
        @DrawableRes
        public static final int ef_luyinpeng_select = 2131296438;
        /**
         * Entry 183, or 0x7F0900B7.
         */
        @DrawableRes
        public static final int ef_mingliang_normal = 2131296439;
        /**
         * Entry 184.
         */
        @DrawableRes
        public static final int ef_mingliang_select = 2131296440;
        /**
         * Entry 185, or 0x7F0900B9.
         */
        @DrawableRes
        public static final int ef_mohuan_normal = 2131296441;
        /**
         * Entry 186.
         */
        @DrawableRes
        public static final int ef_mohuan_select = 2131296442;
        /**
         * Entry 187, or 0x7F0900BB.
         */
        @DrawableRes
        public static final int ef_moshou_normal = 2131296443;
        /**
         * Entry 188.
         */
        @DrawableRes
        public static final int ef_moshou_select = 2131296444;
        /**
         * Entry 189, or 0x7F0900BD.
         */
        @DrawableRes
        public static final int ef_qingcui_normal = 2131296445;
        /**
         * Entry 190.
         */
        @DrawableRes
        public static final int ef_qingcui_select = 2131296446;
        /**
         * Entry 191, or 0x7F0900BF.
         */
        @DrawableRes
        public static final int ef_wennuan_normal = 2131296447;
        /**
         * Entry 192.
         */
        @DrawableRes
        public static final int ef_wennuan_select = 2131296448;
        /**
         * Entry 193, or 0x7F0900C1.
         */
        @DrawableRes
        public static final int ef_xiaofangjian_normal = 2131296449;
        /**
         * Entry 194.
         */
        @DrawableRes
        public static final int ef_xiaofangjian_select = 2131296450;
        /**
         * Entry 195, or 0x7F0900C3.
         */
        @DrawableRes
        public static final int ef_xiaolitang_normal = 2131296451;
        /**
         * Entry 196.
         */
        @DrawableRes
        public static final int ef_xiaolitang_select = 2131296452;
        /**
         * Entry 197, or 0x7F0900C5.
         */
        @DrawableRes
        public static final int ef_yinyueting_normal = 2131296453;
        /**
         * Entry 198.
         */
        @DrawableRes
        public static final int ef_yinyueting_select = 2131296454;
        /**
         * Entry 199, or 0x7F0900C7.
         */
        @DrawableRes
        public static final int ef_yuansheng_normal = 2131296455;
        /**
         * Entry 200.
         */
        @DrawableRes
        public static final int ef_yuansheng_select = 2131296456;
        /**
         * Entry 201, or 0x7F0900C9. The digits in the drawable_ names are part of the identifier
         * only; the ID is the literal.
         */
        @DrawableRes
        public static final int drawable_10000_4 = 2131296457;
        /**
         * Entry 202.
         */
        @DrawableRes
        public static final int drawable_10001_4 = 2131296458;
        /**
         * Entry 203, or 0x7F0900CB.
         */
        @DrawableRes
        public static final int drawable_10002_4 = 2131296459;
        /**
         * Entry 204.
         */
        @DrawableRes
        public static final int drawable_10003_4 = 2131296460;
        /**
         * Entry 205, or 0x7F0900CD.
         */
        @DrawableRes
        public static final int drawable_10004_4 = 2131296461;
        /**
         * Entry 206.
         */
        @DrawableRes
        public static final int drawable_10005_4 = 2131296462;
        /**
         * Entry 207, or 0x7F0900CF.
         */
        @DrawableRes
        public static final int drawable_10014_3 = 2131296463;
        /**
         * Entry 208.
         */
        @DrawableRes
        public static final int drawable_10015_4 = 2131296464;
        /**
         * Entry 209, or 0x7F0900D1.
         */
        @DrawableRes
        public static final int drawable_10016_4 = 2131296465;
        /**
         * Entry 210.
         */
        @DrawableRes
        public static final int drawable_10020_4 = 2131296466;
        /**
         * Entry 211, or 0x7F0900D3.
         */
        @DrawableRes
        public static final int drawable_10021_4 = 2131296467;
        /**
         * Entry 212.
         */
        @DrawableRes
        public static final int drawable_10022_2 = 2131296468;
        /**
         * Entry 213, or 0x7F0900D5.
         */
        @DrawableRes
        public static final int drawable_10023_5 = 2131296469;
        /**
         * Entry 214.
         */
        @DrawableRes
        public static final int drawable_10024_3 = 2131296470;
        /**
         * Entry 215, or 0x7F0900D7.
         */
        @DrawableRes
        public static final int drawable_10026_2 = 2131296471;
        /**
         * Entry 216.
         */
        @DrawableRes
        public static final int filter_selected_bg = 2131296472;
        /**
         * Entry 217, or 0x7F0900D9.
         */
        @DrawableRes
        public static final int filter_video_water = 2131296473;
        /**
         * Entry 218.
         */
        @DrawableRes
        public static final int float_ijkplayer_close = 2131296474;
        /**
         * Entry 219, or 0x7F0900DB.
         */
        @DrawableRes
        public static final int float_ijkplayer_pause = 2131296475;
        /**
         * Entry 220.
         */
        @DrawableRes
        public static final int float_ijkplayer_play = 2131296476;
        /**
         * Entry 221, or 0x7F0900DD.
         */
        @DrawableRes
        public static final int good = 2131296477;
        /**
         * Entry 222.
         */
        @DrawableRes
        public static final int great = 2131296478;
        /**
         * Entry 223, or 0x7F0900DF.
         */
        @DrawableRes
        public static final int green = 2131296479;
        /**
         * Entry 224, or 0x7F0900E0.
         */
        @DrawableRes
        public static final int ic_default = 2131296480;
        /**
         * Entry 225.
         */
        @DrawableRes
        public static final int ic_launcher = 2131296481;
        /**
         * Entry 226, or 0x7F0900E2.
         */
        @DrawableRes
        public static final int ic_loading80 = 2131296482;
        /**
         * Entry 227.
         */
        @DrawableRes
        public static final int ic_play_arrow_white_24dp = 2131296483;
        /**
         * Entry 228, or 0x7F0900E4.
         */
        @DrawableRes
        public static final int ic_recording_shape = 2131296484;
        /**
         * Entry 229.
         */
        @DrawableRes
        public static final int ic_toast_bg = 2131296485;
        /**
         * Entry 230, or 0x7F0900E6. The icon_achievement_ names run from 230 to 240 in text order,
         * so "bg" and "close" sit between the single letters.
         */
        @DrawableRes
        public static final int icon_achievement_a = 2131296486;
        /**
         * Entry 231.
         */
        @DrawableRes
        public static final int icon_achievement_b = 2131296487;
        /**
         * Entry 232, or 0x7F0900E8.
         */
        @DrawableRes
        public static final int icon_achievement_bg = 2131296488;
        /**
         * Entry 233.
         */
        @DrawableRes
        public static final int icon_achievement_c = 2131296489;
        /**
         * Entry 234, or 0x7F0900EA.
         */
        @DrawableRes
        public static final int icon_achievement_close = 2131296490;
        /**
         * Entry 235.
         */
        @DrawableRes
        public static final int icon_achievement_d = 2131296491;
        /**
         * Entry 236, or 0x7F0900EC.
         */
        @DrawableRes
        public static final int icon_achievement_light = 2131296492;
        /**
         * Entry 237.
         */
        @DrawableRes
        public static final int icon_achievement_null = 2131296493;
        /**
         * Entry 238, or 0x7F0900EE.
         */
        @DrawableRes
        public static final int icon_achievement_s = 2131296494;
        /**
         * Entry 239.
         */
        @DrawableRes
        public static final int icon_achievement_ss = 2131296495;
        /**
         * Entry 240, or 0x7F0900F0.
         */
        @DrawableRes
        public static final int icon_achievement_sss = 2131296496;
        /**
         * Entry 241.
         */
        @DrawableRes
        public static final int icon_record_status_stop = 2131296497;
        /**
         * Entry 242, or 0x7F0900F2.
         */
        @DrawableRes
        public static final int icon_recording_status = 2131296498;
        /**
         * Entry 243.
         */
        @DrawableRes
        public static final int icon_tip = 2131296499;
        /**
         * Entry 244, or 0x7F0900F4.
         */
        @DrawableRes
        public static final int image_dialog_bg = 2131296500;
        /**
         * Entry 245.
         */
        @DrawableRes
        public static final int img_loading1 = 2131296501;
        /**
         * Entry 246, or 0x7F0900F6.
         */
        @DrawableRes
        public static final int intercept_close = 2131296502;
        /**
         * Entry 247.
         */
        @DrawableRes
        public static final int intercept_start_bg_icon = 2131296503;
        @DrawableRes
        public static final int ksing_record_audio_player_add_video_bg = 2131296504;
        @DrawableRes
        public static final int ksing_record_audio_player_bottom_bg = 2131296505;
        /**
         * Entry 250, or 0x7F0900FA.
         */
        @DrawableRes
        public static final int layer_progress = 2131296506;
        /**
         * Entry 251.
         */
        @DrawableRes
        public static final int login_yanzheng = 2131296507;
        /**
         * Entry 252, or 0x7F0900FC.
         */
        @DrawableRes
        public static final int lrc_play = 2131296508;
        /**
         * Entry 253.
         */
        @DrawableRes
        public static final int luzhi_change_face_icon = 2131296509;
        /**
         * Entry 254, or 0x7F0900FE.
         */
        @DrawableRes
        public static final int mark_bg = 2131296510;
        /**
         * Entry 255, or 0x7F0900FF.
         */
        @DrawableRes
        public static final int mark_icon = 2131296511;
        /**
         * Entry 256, or 0x7F090100, where the drawable index passes one byte while the type byte
         * stays 0x09.
         */
        @DrawableRes
        public static final int meiyan_cheek_icon = 2131296512;
        /**
         * Entry 257.
         */
        @DrawableRes
        public static final int meiyan_jaw_icon = 2131296513;
        /**
         * Entry 258, or 0x7F090102.
         */
        @DrawableRes
        public static final int navigation_empty_icon = 2131296514;
        /**
         * Entry 259.
         */
        @DrawableRes
        public static final int notification_action_background = 2131296515;
        /**
         * Entry 260, or 0x7F090104.
         */
        @DrawableRes
        public static final int notification_bg = 2131296516;
        /**
         * Entry 261.
         */
        @DrawableRes
        public static final int notification_bg_low = 2131296517;
        /**
         * Entry 262, or 0x7F090106.
         */
        @DrawableRes
        public static final int notification_bg_low_normal = 2131296518;
        /**
         * Entry 263.
         */
        @DrawableRes
        public static final int notification_bg_low_pressed = 2131296519;
        /**
         * Entry 264, or 0x7F090108.
         */
        @DrawableRes
        public static final int notification_bg_normal = 2131296520;
        /**
         * Entry 265.
         */
        @DrawableRes
        public static final int notification_bg_normal_pressed = 2131296521;
        /**
         * Entry 266, or 0x7F09010A.
         */
        @DrawableRes
        public static final int notification_icon_background = 2131296522;
        /**
         * Entry 267.
         */
        @DrawableRes
        public static final int notification_template_icon_bg = 2131296523;
        /**
         * Entry 268, or 0x7F09010C.
         */
        @DrawableRes
        public static final int notification_template_icon_low_bg = 2131296524;
        /**
         * Entry 269.
         */
        @DrawableRes
        public static final int notification_tile_bg = 2131296525;
        /**
         * Entry 270, or 0x7F09010E.
         */
        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 2131296526;
        /**
         * Entry 271. num0 to num9 take consecutive entries 271 to 280, so a digit d maps to
         * 2131296527 + d. That relation holds only while these ten literals stay consecutive.
         */
        @DrawableRes
        public static final int num0 = 2131296527;
        /**
         * Entry 272, or 0x7F090110.
         */
        @DrawableRes
        public static final int num1 = 2131296528;
        /**
         * Entry 273.
         */
        @DrawableRes
        public static final int num2 = 2131296529;
        /**
         * Entry 274, or 0x7F090112.
         */
        @DrawableRes
        public static final int num3 = 2131296530;
        /**
         * Entry 275.
         */
        @DrawableRes
        public static final int num4 = 2131296531;
        /**
         * Entry 276, or 0x7F090114.
         */
        @DrawableRes
        public static final int num5 = 2131296532;
        /**
         * Entry 277.
         */
        @DrawableRes
        public static final int num6 = 2131296533;
        /**
         * Entry 278, or 0x7F090116.
         */
        @DrawableRes
        public static final int num7 = 2131296534;
        /**
         * Entry 279.
         */
        @DrawableRes
        public static final int num8 = 2131296535;
        /**
         * Entry 280, or 0x7F090118.
         */
        @DrawableRes
        public static final int num9 = 2131296536;
        /**
         * Entry 281, one past num9, since 'x' sorts after every digit.
         */
        @DrawableRes
        public static final int numx = 2131296537;
        /**
         * Entry 282, or 0x7F09011A.
         */
        @DrawableRes
        public static final int perfect = 2131296538;
        /**
         * Entry 283.
         */
        @DrawableRes
        public static final int player_buttom_bg = 2131296539;
        /**
         * Entry 284, or 0x7F09011C.
         */
        @DrawableRes
        public static final int player_progress_thumb = 2131296540;
        /**
         * Entry 285.
         */
        @DrawableRes
        public static final int player_progress_thumb_v6 = 2131296541;
        /**
         * Entry 286, or 0x7F09011E.
         */
        @DrawableRes
        public static final int player_video_pause_v3 = 2131296542;
        /**
         * Entry 287.
         */
        @DrawableRes
        public static final int player_video_playing_v3 = 2131296543;
        /**
         * Entry 288, or 0x7F090120.
         */
        @DrawableRes
        public static final int progress_bg = 2131296544;
        /**
         * Entry 289.
         */
        @DrawableRes
        public static final int progress_change_face = 2131296545;
        /**
         * Entry 290, or 0x7F090122.
         */
        @DrawableRes
        public static final int progress_my_loading = 2131296546;
        /**
         * Entry 291.
         */
        @DrawableRes
        public static final int pull_loading_img = 2131296547;
        /**
         * Entry 292, or 0x7F090124. Id.record_btn_filter is 2131493098.
         */
        @DrawableRes
        public static final int record_btn_filter = 2131296548;
        /**
         * Entry 293. Id.record_btn_finish is 2131493099.
         */
        @DrawableRes
        public static final int record_btn_finish = 2131296549;
        /**
         * Entry 294, or 0x7F090126.
         */
        @DrawableRes
        public static final int record_btn_make_add_video = 2131296550;
        /**
         * Entry 295.
         */
        @DrawableRes
        public static final int record_btn_make_rerecord = 2131296551;
        /**
         * Entry 296, or 0x7F090128.
         */
        @DrawableRes
        public static final int record_btn_make_save = 2131296552;
        /**
         * Entry 297.
         */
        @DrawableRes
        public static final int record_btn_make_upload = 2131296553;
        /**
         * Entry 298, or 0x7F09012A.
         */
        @DrawableRes
        public static final int record_btn_original = 2131296554;
        /**
         * Entry 299.
         */
        @DrawableRes
        public static final int record_btn_original_disable = 2131296555;
        /**
         * Entry 300, or 0x7F09012C.
         */
        @DrawableRes
        public static final int record_btn_original_normal = 2131296556;
        /**
         * Entry 301.
         */
        @DrawableRes
        public static final int record_btn_original_open = 2131296557;
        /**
         * Entry 302, or 0x7F09012E.
         */
        @DrawableRes
        public static final int record_btn_rerecord = 2131296558;
        /**
         * Entry 303.
         */
        @DrawableRes
        public static final int record_btn_start = 2131296559;
        /**
         * Entry 304, or 0x7F090130.
         */
        @DrawableRes
        public static final int record_btn_stop = 2131296560;
        /**
         * Entry 305.
         */
        @DrawableRes
        public static final int record_btn_tonging = 2131296561;
        /**
         * Entry 306, or 0x7F090132.
         */
        @DrawableRes
        public static final int record_camera_switch = 2131296562;
        /**
         * Entry 307.
         */
        @DrawableRes
        public static final int record_download_progressbar = 2131296563;
        /**
         * Entry 308, or 0x7F090134.
         */
        @DrawableRes
        public static final int record_img_stop = 2131296564;
        /**
         * Entry 309.
         */
        @DrawableRes
        public static final int record_load_pic_btn = 2131296565;
        /**
         * Entry 310, or 0x7F090136.
         */
        @DrawableRes
        public static final int record_save = 2131296566;
        /**
         * Entry 311.
         */
        @DrawableRes
        public static final int record_setting_line = 2131296567;
        /**
         * Entry 312, or 0x7F090138.
         */
        @DrawableRes
        public static final int record_sing_duchang = 2131296568;
        /**
         * Entry 313.
         */
        @DrawableRes
        public static final int record_sing_duchang_noral = 2131296569;
        /**
         * Entry 314, or 0x7F09013A.
         */
        @DrawableRes
        public static final int record_sing_duchang_selected = 2131296570;
        /**
         * Entry 315.
         */
        @DrawableRes
        public static final int record_sing_duping = 2131296571;
        /**
         * Entry 316, or 0x7F09013C.
         */
        @DrawableRes
        public static final int record_sing_hechang = 2131296572;
        /**
         * Entry 317.
         */
        @DrawableRes
        public static final int record_sing_hechang_noral = 2131296573;
        /**
         * Entry 318, or 0x7F09013E.
         */
        @DrawableRes
        public static final int record_sing_hechang_selected = 2131296574;
        /**
         * Entry 319.
         */
        @DrawableRes
        public static final int record_sing_heping = 2131296575;
        /**
         * Entry 320, or 0x7F090140.
         */
        @DrawableRes
        public static final int record_video_one_normal = 2131296576;
        /**
         * Entry 321.
         */
        @DrawableRes
        public static final int record_video_one_select = 2131296577;
        /**
         * Entry 322, or 0x7F090142.
         */
        @DrawableRes
        public static final int record_video_two_normal = 2131296578;
        /**
         * Entry 323.
         */
        @DrawableRes
        public static final int record_video_two_select = 2131296579;
        /**
         * Entry 324, or 0x7F090144.
         */
        @DrawableRes
        public static final int red = 2131296580;
        /**
         * Entry 325.
         */
        @DrawableRes
        public static final int region_arrow = 2131296581;
        /**
         * Entry 326, or 0x7F090146.
         */
        @DrawableRes
        public static final int savesong_fail = 2131296582;
        /**
         * Entry 327.
         */
        @DrawableRes
        public static final int savesong_success = 2131296583;
        /**
         * Entry 328, or 0x7F090148.
         */
        @DrawableRes
        public static final int search_white_cancel_icon = 2131296584;
        /**
         * Entry 329.
         */
        @DrawableRes
        public static final int search_white_icon = 2131296585;
        /**
         * Entry 330, or 0x7F09014A.
         */
        @DrawableRes
        public static final int seekbar_style = 2131296586;
        /**
         * Entry 331.
         */
        @DrawableRes
        public static final int seekbar_style_tonging_delay = 2131296587;
        /**
         * Entry 332, or 0x7F09014C.
         */
        @DrawableRes
        public static final int seekbar_style_tonging_delay_progress_left = 2131296588;
        /**
         * Entry 333.
         */
        @DrawableRes
        public static final int seekbar_style_tonging_delay_progress_right = 2131296589;
        /**
         * Entry 334, or 0x7F09014E.
         */
        @DrawableRes
        public static final int select_record_start_btn_bg = 2131296590;
        /**
         * Entry 335. The selector_ names run from 335 to 353.
         */
        @DrawableRes
        public static final int selector_bigroom = 2131296591;
        /**
         * Entry 336, or 0x7F090150.
         */
        @DrawableRes
        public static final int selector_dianyin = 2131296592;
        /**
         * Entry 337.
         */
        @DrawableRes
        public static final int selector_effect1 = 2131296593;
        /**
         * Entry 338, or 0x7F090152.
         */
        @DrawableRes
        public static final int selector_hesheng = 2131296594;
        /**
         * Entry 339.
         */
        @DrawableRes
        public static final int selector_kongling = 2131296595;
        /**
         * Entry 340, or 0x7F090154.
         */
        @DrawableRes
        public static final int selector_ktv = 2131296596;
        /**
         * Entry 341.
         */
        @DrawableRes
        public static final int selector_laochangpian = 2131296597;
        /**
         * Entry 342, or 0x7F090156.
         */
        @DrawableRes
        public static final int selector_luyinpeng = 2131296598;
        /**
         * Entry 343.
         */
        @DrawableRes
        public static final int selector_mingliang = 2131296599;
        /**
         * Entry 344, or 0x7F090158.
         */
        @DrawableRes
        public static final int selector_mohuan = 2131296600;
        /**
         * Entry 345.
         */
        @DrawableRes
        public static final int selector_moshou = 2131296601;
        /**
         * Entry 346, or 0x7F09015A.
         */
        @DrawableRes
        public static final int selector_qingcui = 2131296602;
        /**
         * Entry 347.
         */
        @DrawableRes
        public static final int selector_score_button_audio = 2131296603;
        /**
         * Entry 348, or 0x7F09015C.
         */
        @DrawableRes
        public static final int selector_score_button_video = 2131296604;
        /**
         * Entry 349.
         */
        @DrawableRes
        public static final int selector_wennuan = 2131296605;
        /**
         * Entry 350, or 0x7F09015E.
         */
        @DrawableRes
        public static final int selector_xiaofangjian = 2131296606;
        /**
         * Entry 351.
         */
        @DrawableRes
        public static final int selector_xiaolitang = 2131296607;
        /**
         * Entry 352, or 0x7F090160.
         */
        @DrawableRes
        public static final int selector_yinyueting = 2131296608;
        /**
         * Entry 353.
         */
        @DrawableRes
        public static final int selector_yuansheng = 2131296609;
        /**
         * Entry 354, or 0x7F090162. Attr.shadow_bottom is 2130968900; the drawable and the
         * attribute are separate resources.
         */
        @DrawableRes
        public static final int shadow_bottom = 2131296610;
        /**
         * Entry 355.
         */
        @DrawableRes
        public static final int shadow_left = 2131296611;
        /**
         * Entry 356, or 0x7F090164.
         */
        @DrawableRes
        public static final int shadow_right = 2131296612;
        /**
         * Entry 357.
         */
        @DrawableRes
        public static final int shape_achievement_bg = 2131296613;
        /**
         * Entry 358, or 0x7F090166.
         */
        @DrawableRes
        public static final int shape_achievement_overlay = 2131296614;
        /**
         * Entry 359.
         */
        @DrawableRes
        public static final int shape_border_2dp_no_corner = 2131296615;
        /**
         * Entry 360, or 0x7F090168.
         */
        @DrawableRes
        public static final int shape_private_upload = 2131296616;
        /**
         * Entry 361.
         */
        @DrawableRes
        public static final int shape_progress = 2131296617;
        /**
         * Entry 362, or 0x7F09016A.
         */
        @DrawableRes
        public static final int shape_skip = 2131296618;
        /**
         * Entry 363.
         */
        @DrawableRes
        public static final int share_moment = 2131296619;
        /**
         * Entry 364, or 0x7F09016C.
         */
        @DrawableRes
        public static final int share_qq = 2131296620;
        /**
         * Entry 365.
         */
        @DrawableRes
        public static final int share_qzone = 2131296621;
        /**
         * Entry 366, or 0x7F09016E.
         */
        @DrawableRes
        public static final int share_wechat = 2131296622;
        /**
         * Entry 367.
         */
        @DrawableRes
        public static final int share_weibo = 2131296623;
        /**
         * Entry 368, or 0x7F090170. A digit after "solid_" sorts before every letter, so this
         * leads the solid_ group.
         */
        @DrawableRes
        public static final int solid_282828 = 2131296624;
        /**
         * Entry 369.
         */
        @DrawableRes
        public static final int solid_black = 2131296625;
        /**
         * Entry 370, or 0x7F090172.
         */
        @DrawableRes
        public static final int solid_blue = 2131296626;
        /**
         * Entry 371.
         */
        @DrawableRes
        public static final int solid_green = 2131296627;
        /**
         * Entry 372, or 0x7F090174.
         */
        @DrawableRes
        public static final int solid_red = 2131296628;
        /**
         * Entry 373.
         */
        @DrawableRes
        public static final int solid_white = 2131296629;
        /**
         * Entry 374, or 0x7F090176.
         */
        @DrawableRes
        public static final int solid_yellow = 2131296630;
        /**
         * Entry 375.
         */
        @DrawableRes
        public static final int switch_off = 2131296631;
        /**
         * Entry 376, or 0x7F090178.
         */
        @DrawableRes
        public static final int switch_on = 2131296632;
        /**
         * Entry 377.
         */
        @DrawableRes
        public static final int tab_head_line = 2131296633;
        /**
         * Entry 378, or 0x7F09017A.
         */
        @DrawableRes
        public static final int tonging_btn_add = 2131296634;
        /**
         * Entry 379.
         */
        @DrawableRes
        public static final int tonging_btn_reduce = 2131296635;
        /**
         * Entry 380, or 0x7F09017C.
         */
        @DrawableRes
        public static final int tooltip_frame_dark = 2131296636;
        /**
         * Entry 381.
         */
        @DrawableRes
        public static final int tooltip_frame_light = 2131296637;
        /**
         * Entry 382, or 0x7F09017E. StringIds.upload is 2132083450.
         */
        @DrawableRes
        public static final int upload = 2131296638;
        /**
         * Entry 383.
         */
        @DrawableRes
        public static final int weiboliu_audio_pause_icon = 2131296639;
        /**
         * Entry 384, or 0x7F090180.
         */
        @DrawableRes
        public static final int weiboliu_audio_play_icon = 2131296640;
        /**
         * Entry 385, or 0x7F090181, the last drawable: 2131296641 minus 2131296256 gives 385.
         */
        @DrawableRes
        public static final int yellow = 2131296641;
    }

	/** Dimension resource IDs. */
	public static final class DimenIds {
		/**
		 * Dimension IDs, in type slot 0x08. LargeTextSize is 2131230721, which is 0x7F080001,
		 * entry 1. The annotation is written out as android.support.annotation.DimenRes because
		 * the sibling class AppResourceIds.DimenRes shadows that simple name inside this file.
		 */
		@android.support.annotation.DimenRes
		public static final int LargeTextSize = 2131230721;

		/**
		 * Entry 2, or 0x7F080002. Both capitalised names come before the lowercase ones.
		 */
		@android.support.annotation.DimenRes
		public static final int TitleTextSize = 2131230722;

		/**
		 * Entry 3.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_action_bar_content_inset_material = 2131230723;

		/**
		 * Entry 4, or 0x7F080004.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_action_bar_content_inset_with_nav = 2131230724;

		/**
		 * Entry 5.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_action_bar_default_height_material = 2131230725;

		/**
		 * Entry 6, or 0x7F080006.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_action_bar_default_padding_end_material = 2131230726;

		/**
		 * Entry 7.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_action_bar_default_padding_start_material = 2131230727;

		/**
		 * Entry 8, or 0x7F080008.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_action_bar_elevation_material = 2131230728;

		/**
		 * Entry 9.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_action_bar_icon_vertical_padding_material = 2131230729;

		/**
		 * Entry 10, or 0x7F08000A.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_action_bar_overflow_padding_end_material = 2131230730;

		/**
		 * Entry 11.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_action_bar_overflow_padding_start_material = 2131230731;

		/**
		 * Entry 12, or 0x7F08000C.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_action_bar_progress_bar_size = 2131230732;

		/**
		 * Entry 13.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_action_bar_stacked_max_height = 2131230733;

		/**
		 * Entry 14, or 0x7F08000E.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_action_bar_stacked_tab_max_width = 2131230734;

		/**
		 * Entry 15.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_action_bar_subtitle_bottom_margin_material = 2131230735;

		/**
		 * Entry 16, or 0x7F080010.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_action_bar_subtitle_top_margin_material = 2131230736;

		/**
		 * Entry 17.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_action_button_min_height_material = 2131230737;

		/**
		 * Entry 18, or 0x7F080012.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_action_button_min_width_material = 2131230738;

		/**
		 * Entry 19.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_action_button_min_width_overflow_material = 2131230739;

		/**
		 * Entry 20, or 0x7F080014.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_alert_dialog_button_bar_height = 2131230740;

		/**
		 * Entry 21.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_alert_dialog_button_dimen = 2131230741;

		/**
		 * Entry 22, or 0x7F080016.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_button_inset_horizontal_material = 2131230742;

		/**
		 * Entry 23.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_button_inset_vertical_material = 2131230743;

		/**
		 * Entry 24, or 0x7F080018.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_button_padding_horizontal_material = 2131230744;

		/**
		 * Entry 25.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_button_padding_vertical_material = 2131230745;

		/**
		 * Entry 26, or 0x7F08001A.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_cascading_menus_min_smallest_width = 2131230746;

		/**
		 * Entry 27.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_config_prefDialogWidth = 2131230747;

		/**
		 * Entry 28, or 0x7F08001C.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_control_corner_material = 2131230748;

		/**
		 * Entry 29.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_control_inset_material = 2131230749;

		/**
		 * Entry 30, or 0x7F08001E.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_control_padding_material = 2131230750;

		/**
		 * Entry 31.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_dialog_fixed_height_major = 2131230751;

		/**
		 * Entry 32, or 0x7F080020.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_dialog_fixed_height_minor = 2131230752;

		/**
		 * Entry 33.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_dialog_fixed_width_major = 2131230753;

		/**
		 * Entry 34, or 0x7F080022.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_dialog_fixed_width_minor = 2131230754;

		/**
		 * Entry 35.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_dialog_list_padding_bottom_no_buttons = 2131230755;

		/**
		 * Entry 36, or 0x7F080024.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_dialog_list_padding_top_no_title = 2131230756;

		/**
		 * Entry 37.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_dialog_min_width_major = 2131230757;

		/**
		 * Entry 38, or 0x7F080026.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_dialog_min_width_minor = 2131230758;

		/**
		 * Entry 39.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_dialog_padding_material = 2131230759;

		/**
		 * Entry 40, or 0x7F080028.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_dialog_padding_top_material = 2131230760;

		/**
		 * Entry 41.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_dialog_title_divider_material = 2131230761;

		/**
		 * Entry 42, or 0x7F08002A. disabled_alpha_material_dark at entry 127 is a separate
		 * dimension without the abc_ prefix.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_disabled_alpha_material_dark = 2131230762;

		/**
		 * Entry 43.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_disabled_alpha_material_light = 2131230763;

		/**
		 * Entry 44, or 0x7F08002C.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_dropdownitem_icon_width = 2131230764;

		/**
		 * Entry 45.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_dropdownitem_text_padding_left = 2131230765;

		/**
		 * Entry 46, or 0x7F08002E.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_dropdownitem_text_padding_right = 2131230766;

		/**
		 * Entry 47.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_edit_text_inset_bottom_material = 2131230767;

		/**
		 * Entry 48, or 0x7F080030.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_edit_text_inset_horizontal_material = 2131230768;

		/**
		 * Entry 49.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_edit_text_inset_top_material = 2131230769;

		/**
		 * Entry 50, or 0x7F080032.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_floating_window_z = 2131230770;

		/**
		 * Entry 51.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_list_item_padding_horizontal_material = 2131230771;

		/**
		 * Entry 52, or 0x7F080034.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_panel_menu_list_width = 2131230772;

		/**
		 * Entry 53.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_progress_bar_height_material = 2131230773;

		/**
		 * Entry 54, or 0x7F080036.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_search_view_preferred_height = 2131230774;

		/**
		 * Entry 55.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_search_view_preferred_width = 2131230775;

		/**
		 * Entry 56, or 0x7F080038.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_seekbar_track_background_height_material = 2131230776;

		/**
		 * Entry 57.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_seekbar_track_progress_height_material = 2131230777;

		/**
		 * Entry 58, or 0x7F08003A.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_select_dialog_padding_start_material = 2131230778;

		/**
		 * Entry 59.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_switch_padding = 2131230779;

		/**
		 * Entry 60, or 0x7F08003C. The abc_text_size_ names run from 60 to 77.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_text_size_body_1_material = 2131230780;

		/**
		 * Entry 61.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_text_size_body_2_material = 2131230781;

		/**
		 * Entry 62, or 0x7F08003E.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_text_size_button_material = 2131230782;

		/**
		 * Entry 63.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_text_size_caption_material = 2131230783;

		/**
		 * Entry 64, or 0x7F080040.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_text_size_display_1_material = 2131230784;

		/**
		 * Entry 65.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_text_size_display_2_material = 2131230785;

		/**
		 * Entry 66, or 0x7F080042.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_text_size_display_3_material = 2131230786;

		/**
		 * Entry 67.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_text_size_display_4_material = 2131230787;

		/**
		 * Entry 68, or 0x7F080044.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_text_size_headline_material = 2131230788;

		/**
		 * Entry 69.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_text_size_large_material = 2131230789;

		/**
		 * Entry 70, or 0x7F080046.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_text_size_medium_material = 2131230790;

		/**
		 * Entry 71.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_text_size_menu_header_material = 2131230791;

		/**
		 * Entry 72, or 0x7F080048.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_text_size_menu_material = 2131230792;

		/**
		 * Entry 73.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_text_size_small_material = 2131230793;

		/**
		 * Entry 74, or 0x7F08004A.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_text_size_subhead_material = 2131230794;

		/**
		 * Entry 75.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_text_size_subtitle_material_toolbar = 2131230795;

		/**
		 * Entry 76, or 0x7F08004C.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_text_size_title_material = 2131230796;

		/**
		 * Entry 77.
		 */
		@android.support.annotation.DimenRes
		public static final int abc_text_size_title_material_toolbar = 2131230797;

		/**
		 * Entry 78, or 0x7F08004E.
		 */
		@android.support.annotation.DimenRes
		public static final int activity_margin = 2131230798;

		/**
		 * Entry 79.
		 */
		@android.support.annotation.DimenRes
		public static final int big_text_size = 2131230799;

		/**
		 * Entry 80, or 0x7F080050.
		 */
		@android.support.annotation.DimenRes
		public static final int btn_back_width = 2131230800;

		/**
		 * Entry 81.
		 */
		@android.support.annotation.DimenRes
		public static final int compat_button_inset_horizontal_material = 2131230801;

		/**
		 * Entry 82, or 0x7F080052.
		 */
		@android.support.annotation.DimenRes
		public static final int compat_button_inset_vertical_material = 2131230802;

		/**
		 * Entry 83.
		 */
		@android.support.annotation.DimenRes
		public static final int compat_button_padding_horizontal_material = 2131230803;

		/**
		 * Entry 84, or 0x7F080054.
		 */
		@android.support.annotation.DimenRes
		public static final int compat_button_padding_vertical_material = 2131230804;

		/**
		 * Entry 85.
		 */
		@android.support.annotation.DimenRes
		public static final int compat_control_corner_material = 2131230805;

		/**
		 * Entry 86, or 0x7F080056.
		 */
		@android.support.annotation.DimenRes
		public static final int design_appbar_elevation = 2131230806;

		/**
		 * Entry 87.
		 */
		@android.support.annotation.DimenRes
		public static final int design_bottom_navigation_active_item_max_width = 2131230807;

		/**
		 * Entry 88, or 0x7F080058.
		 */
		@android.support.annotation.DimenRes
		public static final int design_bottom_navigation_active_text_size = 2131230808;

		/**
		 * Entry 89.
		 */
		@android.support.annotation.DimenRes
		public static final int design_bottom_navigation_elevation = 2131230809;

		/**
		 * Entry 90, or 0x7F08005A.
		 */
		@android.support.annotation.DimenRes
		public static final int design_bottom_navigation_height = 2131230810;

		/**
		 * Entry 91.
		 */
		@android.support.annotation.DimenRes
		public static final int design_bottom_navigation_item_max_width = 2131230811;

		/**
		 * Entry 92, or 0x7F08005C.
		 */
		@android.support.annotation.DimenRes
		public static final int design_bottom_navigation_item_min_width = 2131230812;

		/**
		 * Entry 93.
		 */
		@android.support.annotation.DimenRes
		public static final int design_bottom_navigation_margin = 2131230813;

		/**
		 * Entry 94, or 0x7F08005E.
		 */
		@android.support.annotation.DimenRes
		public static final int design_bottom_navigation_shadow_height = 2131230814;

		/**
		 * Entry 95.
		 */
		@android.support.annotation.DimenRes
		public static final int design_bottom_navigation_text_size = 2131230815;

		/**
		 * Entry 96, or 0x7F080060.
		 */
		@android.support.annotation.DimenRes
		public static final int design_bottom_sheet_modal_elevation = 2131230816;

		/**
		 * Entry 97.
		 */
		@android.support.annotation.DimenRes
		public static final int design_bottom_sheet_peek_height_min = 2131230817;

		/**
		 * Entry 98, or 0x7F080062.
		 */
		@android.support.annotation.DimenRes
		public static final int design_fab_border_width = 2131230818;

		/**
		 * Entry 99.
		 */
		@android.support.annotation.DimenRes
		public static final int design_fab_elevation = 2131230819;

		/**
		 * Entry 100, or 0x7F080064.
		 */
		@android.support.annotation.DimenRes
		public static final int design_fab_image_size = 2131230820;

		/**
		 * Entry 101.
		 */
		@android.support.annotation.DimenRes
		public static final int design_fab_size_mini = 2131230821;

		/**
		 * Entry 102, or 0x7F080066.
		 */
		@android.support.annotation.DimenRes
		public static final int design_fab_size_normal = 2131230822;

		/**
		 * Entry 103.
		 */
		@android.support.annotation.DimenRes
		public static final int design_fab_translation_z_pressed = 2131230823;

		/**
		 * Entry 104, or 0x7F080068.
		 */
		@android.support.annotation.DimenRes
		public static final int design_navigation_elevation = 2131230824;

		/**
		 * Entry 105.
		 */
		@android.support.annotation.DimenRes
		public static final int design_navigation_icon_padding = 2131230825;

		/**
		 * Entry 106, or 0x7F08006A.
		 */
		@android.support.annotation.DimenRes
		public static final int design_navigation_icon_size = 2131230826;

		/**
		 * Entry 107.
		 */
		@android.support.annotation.DimenRes
		public static final int design_navigation_max_width = 2131230827;

		/**
		 * Entry 108, or 0x7F08006C.
		 */
		@android.support.annotation.DimenRes
		public static final int design_navigation_padding_bottom = 2131230828;

		/**
		 * Entry 109.
		 */
		@android.support.annotation.DimenRes
		public static final int design_navigation_separator_vertical_padding = 2131230829;

		/**
		 * Entry 110, or 0x7F08006E.
		 */
		@android.support.annotation.DimenRes
		public static final int design_snackbar_action_inline_max_width = 2131230830;

		/**
		 * Entry 111.
		 */
		@android.support.annotation.DimenRes
		public static final int design_snackbar_background_corner_radius = 2131230831;

		/**
		 * Entry 112, or 0x7F080070.
		 */
		@android.support.annotation.DimenRes
		public static final int design_snackbar_elevation = 2131230832;

		/**
		 * Entry 113.
		 */
		@android.support.annotation.DimenRes
		public static final int design_snackbar_extra_spacing_horizontal = 2131230833;

		/**
		 * Entry 114, or 0x7F080072.
		 */
		@android.support.annotation.DimenRes
		public static final int design_snackbar_max_width = 2131230834;

		/**
		 * Entry 115.
		 */
		@android.support.annotation.DimenRes
		public static final int design_snackbar_min_width = 2131230835;

		/**
		 * Entry 116, or 0x7F080074.
		 */
		@android.support.annotation.DimenRes
		public static final int design_snackbar_padding_horizontal = 2131230836;

		/**
		 * Entry 117.
		 */
		@android.support.annotation.DimenRes
		public static final int design_snackbar_padding_vertical = 2131230837;

		/**
		 * Entry 118, or 0x7F080076.
		 */
		@android.support.annotation.DimenRes
		public static final int design_snackbar_padding_vertical_2lines = 2131230838;

		/**
		 * Entry 119.
		 */
		@android.support.annotation.DimenRes
		public static final int design_snackbar_text_size = 2131230839;

		/**
		 * Entry 120, or 0x7F080078.
		 */
		@android.support.annotation.DimenRes
		public static final int design_tab_max_width = 2131230840;

		/**
		 * Entry 121.
		 */
		@android.support.annotation.DimenRes
		public static final int design_tab_scrollable_min_width = 2131230841;

		/**
		 * Entry 122, or 0x7F08007A.
		 */
		@android.support.annotation.DimenRes
		public static final int design_tab_text_size = 2131230842;

		/**
		 * Entry 123.
		 */
		@android.support.annotation.DimenRes
		public static final int design_tab_text_size_2line = 2131230843;

		/**
		 * Entry 124, or 0x7F08007C.
		 */
		@android.support.annotation.DimenRes
		public static final int dialog_list_item_distance = 2131230844;

		/**
		 * Entry 125.
		 */
		@android.support.annotation.DimenRes
		public static final int dialog_zone_btn_padding = 2131230845;

		/**
		 * Entry 126, or 0x7F08007E.
		 */
		@android.support.annotation.DimenRes
		public static final int dis_text_to_left_side = 2131230846;

		/**
		 * Entry 127, or 0x7F08007F. This is not the abc_-prefixed dimension at entry 42.
		 */
		@android.support.annotation.DimenRes
		public static final int disabled_alpha_material_dark = 2131230847;

		/**
		 * Entry 128, or 0x7F080080.
		 */
		@android.support.annotation.DimenRes
		public static final int disabled_alpha_material_light = 2131230848;

		/**
		 * Entry 129.
		 */
		@android.support.annotation.DimenRes
		public static final int divider_height = 2131230849;

		/**
		 * Entry 130, or 0x7F080082.
		 */
		@android.support.annotation.DimenRes
		public static final int edit_margin_left = 2131230850;

		/**
		 * Entry 131.
		 */
		@android.support.annotation.DimenRes
		public static final int edit_room_select_layout = 2131230851;

		/**
		 * Entry 132, or 0x7F080084.
		 */
		@android.support.annotation.DimenRes
		public static final int fastscroll_default_thickness = 2131230852;

		/**
		 * Entry 133.
		 */
		@android.support.annotation.DimenRes
		public static final int fastscroll_margin = 2131230853;

		/**
		 * Entry 134, or 0x7F080086.
		 */
		@android.support.annotation.DimenRes
		public static final int fastscroll_minimum_range = 2131230854;

		/**
		 * Entry 135.
		 */
		@android.support.annotation.DimenRes
		public static final int fitler_padding_bg = 2131230855;

		/**
		 * Entry 136, or 0x7F080088. font_size1 to font_size6 take consecutive entries 136 to 141.
		 */
		@android.support.annotation.DimenRes
		public static final int font_size1 = 2131230856;

		/**
		 * Entry 137.
		 */
		@android.support.annotation.DimenRes
		public static final int font_size2 = 2131230857;

		/**
		 * Entry 138, or 0x7F08008A.
		 */
		@android.support.annotation.DimenRes
		public static final int font_size3 = 2131230858;

		/**
		 * Entry 139.
		 */
		@android.support.annotation.DimenRes
		public static final int font_size4 = 2131230859;

		/**
		 * Entry 140, or 0x7F08008C.
		 */
		@android.support.annotation.DimenRes
		public static final int font_size5 = 2131230860;

		/**
		 * Entry 141.
		 */
		@android.support.annotation.DimenRes
		public static final int font_size6 = 2131230861;

		/**
		 * Entry 142, or 0x7F08008E.
		 */
		@android.support.annotation.DimenRes
		public static final int head_button_height = 2131230862;

		/**
		 * Entry 143.
		 */
		@android.support.annotation.DimenRes
		public static final int head_button_width = 2131230863;

		/**
		 * Entry 144, or 0x7F080090.
		 */
		@android.support.annotation.DimenRes
		public static final int head_color_width = 2131230864;

		/**
		 * Entry 145.
		 */
		@android.support.annotation.DimenRes
		public static final int head_mid_button_height = 2131230865;

		/**
		 * Entry 146, or 0x7F080092.
		 */
		@android.support.annotation.DimenRes
		public static final int head_mid_button_height_min = 2131230866;

		/**
		 * Entry 147.
		 */
		@android.support.annotation.DimenRes
		public static final int header_footer_left_right_padding = 2131230867;

		/**
		 * Entry 148, or 0x7F080094.
		 */
		@android.support.annotation.DimenRes
		public static final int header_footer_top_bottom_padding = 2131230868;

		/**
		 * Entry 149.
		 */
		@android.support.annotation.DimenRes
		public static final int highlight_alpha_material_colored = 2131230869;

		/**
		 * Entry 150, or 0x7F080096.
		 */
		@android.support.annotation.DimenRes
		public static final int highlight_alpha_material_dark = 2131230870;

		/**
		 * Entry 151.
		 */
		@android.support.annotation.DimenRes
		public static final int highlight_alpha_material_light = 2131230871;

		/**
		 * Entry 152, or 0x7F080098.
		 */
		@android.support.annotation.DimenRes
		public static final int hint_alpha_material_dark = 2131230872;

		/**
		 * Entry 153.
		 */
		@android.support.annotation.DimenRes
		public static final int hint_alpha_material_light = 2131230873;

		/**
		 * Entry 154, or 0x7F08009A.
		 */
		@android.support.annotation.DimenRes
		public static final int hint_pressed_alpha_material_dark = 2131230874;

		/**
		 * Entry 155.
		 */
		@android.support.annotation.DimenRes
		public static final int hint_pressed_alpha_material_light = 2131230875;

		/**
		 * Entry 156, or 0x7F08009C.
		 */
		@android.support.annotation.DimenRes
		public static final int hot_adv_height_image = 2131230876;

		/**
		 * Entry 157.
		 */
		@android.support.annotation.DimenRes
		public static final int hot_adv_num_height_image = 2131230877;

		/**
		 * Entry 158, or 0x7F08009E.
		 */
		@android.support.annotation.DimenRes
		public static final int hot_adv_num_width_image = 2131230878;

		/**
		 * Entry 159.
		 */
		@android.support.annotation.DimenRes
		public static final int hot_adv_width_image = 2131230879;

		/**
		 * Entry 160, or 0x7F0800A0.
		 */
		@android.support.annotation.DimenRes
		public static final int hot_item_height_image = 2131230880;

		/**
		 * Entry 161.
		 */
		@android.support.annotation.DimenRes
		public static final int hot_item_text_length = 2131230881;

		/**
		 * Entry 162, or 0x7F0800A2.
		 */
		@android.support.annotation.DimenRes
		public static final int hot_item_width_image = 2131230882;

		/**
		 * Entry 163.
		 */
		@android.support.annotation.DimenRes
		public static final int hot_more_buttom = 2131230883;

		/**
		 * Entry 164, or 0x7F0800A4.
		 */
		@android.support.annotation.DimenRes
		public static final int hot_more_right = 2131230884;

		/**
		 * Entry 165.
		 */
		@android.support.annotation.DimenRes
		public static final int hottest_live_name_bottom = 2131230885;

		/**
		 * Entry 166, or 0x7F0800A6.
		 */
		@android.support.annotation.DimenRes
		public static final int hottest_live_name_bottom2 = 2131230886;

		/**
		 * Entry 167.
		 */
		@android.support.annotation.DimenRes
		public static final int hottest_live_name_bottom_small = 2131230887;

		/**
		 * Entry 168, or 0x7F0800A8.
		 */
		@android.support.annotation.DimenRes
		public static final int hottest_live_name_left = 2131230888;

		/**
		 * Entry 169.
		 */
		@android.support.annotation.DimenRes
		public static final int hottest_live_text_bg_height = 2131230889;

		/**
		 * Entry 170, or 0x7F0800AA.
		 */
		@android.support.annotation.DimenRes
		public static final int imagedetail_pager_margin = 2131230890;

		/**
		 * Entry 171.
		 */
		@android.support.annotation.DimenRes
		public static final int indicator_corner_radius = 2131230891;

		/**
		 * Entry 172, or 0x7F0800AC.
		 */
		@android.support.annotation.DimenRes
		public static final int indicator_internal_padding = 2131230892;

		/**
		 * Entry 173.
		 */
		@android.support.annotation.DimenRes
		public static final int indicator_right_padding = 2131230893;

		/**
		 * Entry 174, or 0x7F0800AE.
		 */
		@android.support.annotation.DimenRes
		public static final int item_title_text_size = 2131230894;

		/**
		 * Entry 175.
		 */
		@android.support.annotation.DimenRes
		public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230895;

		/**
		 * Entry 176, or 0x7F0800B0.
		 */
		@android.support.annotation.DimenRes
		public static final int item_touch_helper_swipe_escape_max_velocity = 2131230896;

		/**
		 * Entry 177.
		 */
		@android.support.annotation.DimenRes
		public static final int item_touch_helper_swipe_escape_velocity = 2131230897;

		/**
		 * Entry 178, or 0x7F0800B2.
		 */
		@android.support.annotation.DimenRes
		public static final int item_weibo_combined_head = 2131230898;

		/**
		 * Entry 179.
		 */
		@android.support.annotation.DimenRes
		public static final int item_weibo_layout_margin = 2131230899;

		/**
		 * Entry 180, or 0x7F0800B4.
		 */
		@android.support.annotation.DimenRes
		public static final int item_weibo_replyto_head = 2131230900;

		/**
		 * Entry 181.
		 */
		@android.support.annotation.DimenRes
		public static final int item_weibo_song_poster = 2131230901;

		/**
		 * Entry 182, or 0x7F0800B6.
		 */
		@android.support.annotation.DimenRes
		public static final int item_weibo_user_head = 2131230902;

		/**
		 * Entry 183.
		 */
		@android.support.annotation.DimenRes
		public static final int login_edit_margin_left = 2131230903;

		/**
		 * Entry 184, or 0x7F0800B8.
		 */
		@android.support.annotation.DimenRes
		public static final int login_third_btn_item_height = 2131230904;

		/**
		 * Entry 185.
		 */
		@android.support.annotation.DimenRes
		public static final int login_third_icon_width = 2131230905;

		/**
		 * Entry 186, or 0x7F0800BA.
		 */
		@android.support.annotation.DimenRes
		public static final int lyric_max_size = 2131230906;

		/**
		 * Entry 187. "lyric_max" precedes "lyric_size" because 'm' is below 's'.
		 */
		@android.support.annotation.DimenRes
		public static final int lyric_size = 2131230907;

		/**
		 * Entry 188, or 0x7F0800BC.
		 */
		@android.support.annotation.DimenRes
		public static final int middle_text_size = 2131230908;

		/**
		 * Entry 189.
		 */
		@android.support.annotation.DimenRes
		public static final int notification_action_icon_size = 2131230909;

		/**
		 * Entry 190, or 0x7F0800BE.
		 */
		@android.support.annotation.DimenRes
		public static final int notification_action_text_size = 2131230910;

		/**
		 * Entry 191.
		 */
		@android.support.annotation.DimenRes
		public static final int notification_big_circle_margin = 2131230911;

		/**
		 * Entry 192, or 0x7F0800C0.
		 */
		@android.support.annotation.DimenRes
		public static final int notification_content_margin_start = 2131230912;

		/**
		 * Entry 193.
		 */
		@android.support.annotation.DimenRes
		public static final int notification_large_icon_height = 2131230913;

		/**
		 * Entry 194, or 0x7F0800C2.
		 */
		@android.support.annotation.DimenRes
		public static final int notification_large_icon_width = 2131230914;

		/**
		 * Entry 195.
		 */
		@android.support.annotation.DimenRes
		public static final int notification_main_column_padding_top = 2131230915;

		/**
		 * Entry 196, or 0x7F0800C4.
		 */
		@android.support.annotation.DimenRes
		public static final int notification_media_narrow_margin = 2131230916;

		/**
		 * Entry 197.
		 */
		@android.support.annotation.DimenRes
		public static final int notification_right_icon_size = 2131230917;

		/**
		 * Entry 198, or 0x7F0800C6.
		 */
		@android.support.annotation.DimenRes
		public static final int notification_right_side_padding_top = 2131230918;

		/**
		 * Entry 199.
		 */
		@android.support.annotation.DimenRes
		public static final int notification_small_icon_background_padding = 2131230919;

		/**
		 * Entry 200, or 0x7F0800C8.
		 */
		@android.support.annotation.DimenRes
		public static final int notification_small_icon_size_as_large = 2131230920;

		/**
		 * Entry 201.
		 */
		@android.support.annotation.DimenRes
		public static final int notification_subtext_size = 2131230921;

		/**
		 * Entry 202, or 0x7F0800CA.
		 */
		@android.support.annotation.DimenRes
		public static final int notification_top_pad = 2131230922;

		/**
		 * Entry 203.
		 */
		@android.support.annotation.DimenRes
		public static final int notification_top_pad_large_text = 2131230923;

		/**
		 * Entry 204, or 0x7F0800CC.
		 */
		@android.support.annotation.DimenRes
		public static final int play_list_dialog_height = 2131230924;

		/**
		 * Entry 205.
		 */
		@android.support.annotation.DimenRes
		public static final int play_progress_height = 2131230925;

		/**
		 * Entry 206, or 0x7F0800CE.
		 */
		@android.support.annotation.DimenRes
		public static final int player_margin_left_right = 2131230926;

		/**
		 * Entry 207.
		 */
		@android.support.annotation.DimenRes
		public static final int playmusic_singer_height_image = 2131230927;

		/**
		 * Entry 208, or 0x7F0800D0.
		 */
		@android.support.annotation.DimenRes
		public static final int playmusic_singer_width_image = 2131230928;

		/**
		 * Entry 209.
		 */
		@android.support.annotation.DimenRes
		public static final int radio_button_height = 2131230929;

		/**
		 * Entry 210, or 0x7F0800D2.
		 */
		@android.support.annotation.DimenRes
		public static final int record_btn_drawable_padding = 2131230930;

		/**
		 * Entry 211.
		 */
		@android.support.annotation.DimenRes
		public static final int room_needpwd_width = 2131230931;

		/**
		 * Entry 212, or 0x7F0800D4.
		 */
		@android.support.annotation.DimenRes
		public static final int room_viewer_list_name = 2131230932;

		/**
		 * Entry 213.
		 */
		@android.support.annotation.DimenRes
		public static final int scoreview_height = 2131230933;

		/**
		 * Entry 214, or 0x7F0800D6.
		 */
		@android.support.annotation.DimenRes
		public static final int scoreview_progress_height = 2131230934;

		/**
		 * Entry 215.
		 */
		@android.support.annotation.DimenRes
		public static final int scoreview_progress_s_height = 2131230935;

		/**
		 * Entry 216, or 0x7F0800D8.
		 */
		@android.support.annotation.DimenRes
		public static final int scoreview_progress_s_line_height = 2131230936;

		/**
		 * Entry 217.
		 */
		@android.support.annotation.DimenRes
		public static final int scoreview_progress_s_line_marginright = 2131230937;

		/**
		 * Entry 218, or 0x7F0800DA.
		 */
		@android.support.annotation.DimenRes
		public static final int scoreview_progress_s_line_margintop = 2131230938;

		/**
		 * Entry 219.
		 */
		@android.support.annotation.DimenRes
		public static final int scoreview_title_height = 2131230939;

		/**
		 * Entry 220, or 0x7F0800DC.
		 */
		@android.support.annotation.DimenRes
		public static final int search_singer_height_image = 2131230940;

		/**
		 * Entry 221.
		 */
		@android.support.annotation.DimenRes
		public static final int search_singer_width_image = 2131230941;

		/**
		 * Entry 222, or 0x7F0800DE.
		 */
		@android.support.annotation.DimenRes
		public static final int second_tab_height = 2131230942;

		/**
		 * Entry 223.
		 */
		@android.support.annotation.DimenRes
		public static final int smail_text_size = 2131230943;

		/**
		 * Entry 224, or 0x7F0800E0.
		 */
		@android.support.annotation.DimenRes
		public static final int songlist_item_height = 2131230944;

		/**
		 * Entry 225.
		 */
		@android.support.annotation.DimenRes
		public static final int status_bar_height = 2131230945;

		/**
		 * Entry 226, or 0x7F0800E2.
		 */
		@android.support.annotation.DimenRes
		public static final int text_margin = 2131230946;

		/**
		 * Entry 227.
		 */
		@android.support.annotation.DimenRes
		public static final int tiny_text_size = 2131230947;

		/**
		 * Entry 228, or 0x7F0800E4.
		 */
		@android.support.annotation.DimenRes
		public static final int title_layout_height = 2131230948;

		/**
		 * Entry 229.
		 */
		@android.support.annotation.DimenRes
		public static final int title_layout_height_text = 2131230949;

		/**
		 * Entry 230, or 0x7F0800E6.
		 */
		@android.support.annotation.DimenRes
		public static final int title_margin_top = 2131230950;

		/**
		 * Entry 231.
		 */
		@android.support.annotation.DimenRes
		public static final int tonging_btn_size = 2131230951;

		/**
		 * Entry 232, or 0x7F0800E8.
		 */
		@android.support.annotation.DimenRes
		public static final int tonging_view_margin = 2131230952;

		/**
		 * Entry 233.
		 */
		@android.support.annotation.DimenRes
		public static final int tooltip_corner_radius = 2131230953;

		/**
		 * Entry 234, or 0x7F0800EA.
		 */
		@android.support.annotation.DimenRes
		public static final int tooltip_horizontal_padding = 2131230954;

		/**
		 * Entry 235.
		 */
		@android.support.annotation.DimenRes
		public static final int tooltip_margin = 2131230955;

		/**
		 * Entry 236, or 0x7F0800EC.
		 */
		@android.support.annotation.DimenRes
		public static final int tooltip_precise_anchor_extra_offset = 2131230956;

		/**
		 * Entry 237.
		 */
		@android.support.annotation.DimenRes
		public static final int tooltip_precise_anchor_threshold = 2131230957;

		/**
		 * Entry 238, or 0x7F0800EE.
		 */
		@android.support.annotation.DimenRes
		public static final int tooltip_vertical_padding = 2131230958;

		/**
		 * Entry 239.
		 */
		@android.support.annotation.DimenRes
		public static final int tooltip_y_offset_non_touch = 2131230959;

		/**
		 * Entry 240, or 0x7F0800F0.
		 */
		@android.support.annotation.DimenRes
		public static final int tooltip_y_offset_touch = 2131230960;

		/**
		 * Entry 241.
		 */
		@android.support.annotation.DimenRes
		public static final int zone_user_height_image = 2131230961;

		/**
		 * Entry 242, or 0x7F0800F2, the last dimension: 2131230962 minus 2131230720 gives 242. The
		 * index never passes one byte in this class.
		 */
		@android.support.annotation.DimenRes
		public static final int zone_user_width_image = 2131230962;

	}

    /**
     * Color IDs in type slot 0x06, base 2131099648 (0x7F060000). The nested class is named
     * ColorRes, so inside it the simple name ColorRes means this class; each annotation is
     * therefore written out in full as android.support.annotation.ColorRes.
     */
    public static final class ColorRes {
        @android.support.annotation.ColorRes
        public final static int A = 2131099649;
        @android.support.annotation.ColorRes
        public final static int B = 2131099650;
        @android.support.annotation.ColorRes
        public final static int C = 2131099651;
        @android.support.annotation.ColorRes
        public final static int D = 2131099652;
        /**
         * Entry 5, or 0x7F060005. The Grey_ names are compared as text, so Grey_50 lands between
         * Grey_400 and Grey_500.
         */
        @android.support.annotation.ColorRes
        public final static int Grey_100 = 2131099653;
        /**
         * Entry 6.
         */
        @android.support.annotation.ColorRes
        public final static int Grey_200 = 2131099654;
        /**
         * Entry 7, or 0x7F060007.
         */
        @android.support.annotation.ColorRes
        public final static int Grey_300 = 2131099655;
        /**
         * Entry 8.
         */
        @android.support.annotation.ColorRes
        public final static int Grey_400 = 2131099656;
        /**
         * Entry 9, or 0x7F060009. "50" follows "400" because '5' is above '4' at the first digit.
         */
        @android.support.annotation.ColorRes
        public final static int Grey_50 = 2131099657;
        /**
         * Entry 10.
         */
        @android.support.annotation.ColorRes
        public final static int Grey_500 = 2131099658;
        /**
         * Entry 11, or 0x7F06000B.
         */
        @android.support.annotation.ColorRes
        public final static int Grey_600 = 2131099659;
        /**
         * Entry 12.
         */
        @android.support.annotation.ColorRes
        public final static int Grey_700 = 2131099660;
        /**
         * Entry 13, or 0x7F06000D.
         */
        @android.support.annotation.ColorRes
        public final static int Grey_800 = 2131099661;
        /**
         * Entry 14.
         */
        @android.support.annotation.ColorRes
        public final static int Grey_900 = 2131099662;
        @android.support.annotation.ColorRes
        public final static int S = 2131099663;
        @android.support.annotation.ColorRes
        public final static int SS = 2131099664;
        @android.support.annotation.ColorRes
        public final static int SSS = 2131099665;
        /**
         * Entry 18, or 0x7F060012. This is the first color name led by a lowercase letter.
         */
        @android.support.annotation.ColorRes
        public final static int abc_background_cache_hint_selector_material_dark = 2131099666;
        /**
         * Entry 19.
         */
        @android.support.annotation.ColorRes
        public final static int abc_background_cache_hint_selector_material_light = 2131099667;
        /**
         * Entry 20, or 0x7F060014.
         */
        @android.support.annotation.ColorRes
        public final static int abc_btn_colored_borderless_text_material = 2131099668;
        /**
         * Entry 21.
         */
        @android.support.annotation.ColorRes
        public final static int abc_btn_colored_text_material = 2131099669;
        /**
         * Entry 22, or 0x7F060016.
         */
        @android.support.annotation.ColorRes
        public final static int abc_color_highlight_material = 2131099670;
        /**
         * Entry 23.
         */
        @android.support.annotation.ColorRes
        public final static int abc_hint_foreground_material_dark = 2131099671;
        /**
         * Entry 24, or 0x7F060018.
         */
        @android.support.annotation.ColorRes
        public final static int abc_hint_foreground_material_light = 2131099672;
        /**
         * Entry 25.
         */
        @android.support.annotation.ColorRes
        public final static int abc_input_method_navigation_guard = 2131099673;
        /**
         * Entry 26, or 0x7F06001A.
         */
        @android.support.annotation.ColorRes
        public final static int abc_primary_text_disable_only_material_dark = 2131099674;
        /**
         * Entry 27.
         */
        @android.support.annotation.ColorRes
        public final static int abc_primary_text_disable_only_material_light = 2131099675;
        /**
         * Entry 28, or 0x7F06001C.
         */
        @android.support.annotation.ColorRes
        public final static int abc_primary_text_material_dark = 2131099676;
        /**
         * Entry 29.
         */
        @android.support.annotation.ColorRes
        public final static int abc_primary_text_material_light = 2131099677;
        /**
         * Entry 30, or 0x7F06001E.
         */
        @android.support.annotation.ColorRes
        public final static int abc_search_url_text = 2131099678;
        /**
         * Entry 31.
         */
        @android.support.annotation.ColorRes
        public final static int abc_search_url_text_normal = 2131099679;
        /**
         * Entry 32, or 0x7F060020.
         */
        @android.support.annotation.ColorRes
        public final static int abc_search_url_text_pressed = 2131099680;
        /**
         * Entry 33.
         */
        @android.support.annotation.ColorRes
        public final static int abc_search_url_text_selected = 2131099681;
        /**
         * Entry 34, or 0x7F060022.
         */
        @android.support.annotation.ColorRes
        public final static int abc_secondary_text_material_dark = 2131099682;
        /**
         * Entry 35.
         */
        @android.support.annotation.ColorRes
        public final static int abc_secondary_text_material_light = 2131099683;
        /**
         * Entry 36, or 0x7F060024.
         */
        @android.support.annotation.ColorRes
        public final static int abc_tint_btn_checkable = 2131099684;
        /**
         * Entry 37.
         */
        @android.support.annotation.ColorRes
        public final static int abc_tint_default = 2131099685;
        /**
         * Entry 38, or 0x7F060026.
         */
        @android.support.annotation.ColorRes
        public final static int abc_tint_edittext = 2131099686;
        /**
         * Entry 39.
         */
        @android.support.annotation.ColorRes
        public final static int abc_tint_seek_thumb = 2131099687;
        /**
         * Entry 40, or 0x7F060028.
         */
        @android.support.annotation.ColorRes
        public final static int abc_tint_spinner = 2131099688;
        /**
         * Entry 41.
         */
        @android.support.annotation.ColorRes
        public final static int abc_tint_switch_thumb = 2131099689;
        /**
         * Entry 42, or 0x7F06002A.
         */
        @android.support.annotation.ColorRes
        public final static int abc_tint_switch_track = 2131099690;
        /**
         * Entry 43.
         */
        @android.support.annotation.ColorRes
        public final static int accent_material_dark = 2131099691;
        /**
         * Entry 44, or 0x7F06002C.
         */
        @android.support.annotation.ColorRes
        public final static int accent_material_light = 2131099692;
        /**
         * Entry 45.
         */
        @android.support.annotation.ColorRes
        public final static int addressphone = 2131099693;
        /**
         * Entry 46, or 0x7F06002E.
         */
        @android.support.annotation.ColorRes
        public final static int all_bg_color_f6f2fa = 2131099694;
        /**
         * Entry 47. Attr.background is 0x7f040033. Passing the attribute to a color lookup gives
         * the wrong resource, which the distinct annotations let lint catch.
         */
        @android.support.annotation.ColorRes
        public final static int background = 2131099695;
        /**
         * Entry 48, or 0x7F060030.
         */
        @android.support.annotation.ColorRes
        public final static int background_floating_material_dark = 2131099696;
        /**
         * Entry 49.
         */
        @android.support.annotation.ColorRes
        public final static int background_floating_material_light = 2131099697;
        /**
         * Entry 50, or 0x7F060032.
         */
        @android.support.annotation.ColorRes
        public final static int background_material_dark = 2131099698;
        /**
         * Entry 51.
         */
        @android.support.annotation.ColorRes
        public final static int background_material_light = 2131099699;
        /**
         * Entry 52, or 0x7F060034.
         */
        @android.support.annotation.ColorRes
        public final static int bg_color = 2131099700;
        /**
         * Entry 53.
         */
        @android.support.annotation.ColorRes
        public final static int bg_room_buttom_dialog = 2131099701;
        /**
         * Entry 54, or 0x7F060036.
         */
        @android.support.annotation.ColorRes
        public final static int bg_stutio_controller = 2131099702;
        /**
         * Entry 55.
         */
        @android.support.annotation.ColorRes
        public final static int bg_stutio_controller_selected = 2131099703;
        /**
         * Entry 56, or 0x7F060038.
         */
        @android.support.annotation.ColorRes
        public final static int black = 2131099704;
        /**
         * Entry 57. The black_ percent names compare as text: 16p, 24p, 50p, 75p, then 8p, then
         * 96p.
         */
        @android.support.annotation.ColorRes
        public final static int black_16p = 2131099705;
        /**
         * Entry 58, or 0x7F06003A.
         */
        @android.support.annotation.ColorRes
        public final static int black_24p = 2131099706;
        /**
         * Entry 59.
         */
        @android.support.annotation.ColorRes
        public final static int black_50p = 2131099707;
        /**
         * Entry 60, or 0x7F06003C.
         */
        @android.support.annotation.ColorRes
        public final static int black_75p = 2131099708;
        /**
         * Entry 61. "8p" follows "75p" because '8' is above '7'.
         */
        @android.support.annotation.ColorRes
        public final static int black_8p = 2131099709;
        /**
         * Entry 62, or 0x7F06003E.
         */
        @android.support.annotation.ColorRes
        public final static int black_96p = 2131099710;
        /**
         * Entry 63, or 0x7F06003F. Letters sort after digits, so "ff" ends the black_ group.
         */
        @android.support.annotation.ColorRes
        public final static int black_ff = 2131099711;
        /**
         * Entry 64, or 0x7F060040.
         */
        @android.support.annotation.ColorRes
        public final static int bright_foreground_disabled_material_dark = 2131099712;
        /**
         * Entry 65.
         */
        @android.support.annotation.ColorRes
        public final static int bright_foreground_disabled_material_light = 2131099713;
        /**
         * Entry 66, or 0x7F060042.
         */
        @android.support.annotation.ColorRes
        public final static int bright_foreground_inverse_material_dark = 2131099714;
        /**
         * Entry 67.
         */
        @android.support.annotation.ColorRes
        public final static int bright_foreground_inverse_material_light = 2131099715;
        /**
         * Entry 68, or 0x7F060044.
         */
        @android.support.annotation.ColorRes
        public final static int bright_foreground_material_dark = 2131099716;
        /**
         * Entry 69.
         */
        @android.support.annotation.ColorRes
        public final static int bright_foreground_material_light = 2131099717;
        /**
         * Entry 70, or 0x7F060046.
         */
        @android.support.annotation.ColorRes
        public final static int btn_select_sex_man = 2131099718;
        /**
         * Entry 71.
         */
        @android.support.annotation.ColorRes
        public final static int btn_select_sex_no_selected = 2131099719;
        /**
         * Entry 72, or 0x7F060048.
         */
        @android.support.annotation.ColorRes
        public final static int btn_select_sex_woman = 2131099720;
        /**
         * Entry 73.
         */
        @android.support.annotation.ColorRes
        public final static int btn_xuchuan_bg_c180bf = 2131099721;
        /**
         * Entry 74, or 0x7F06004A. The capital 'T' in buttonText puts it before
         * button_material_dark, since 'T' is below '_'.
         */
        @android.support.annotation.ColorRes
        public final static int buttonText = 2131099722;
        /**
         * Entry 75.
         */
        @android.support.annotation.ColorRes
        public final static int button_material_dark = 2131099723;
        /**
         * Entry 76, or 0x7F06004C.
         */
        @android.support.annotation.ColorRes
        public final static int button_material_light = 2131099724;
        /**
         * Entry 77.
         */
        @android.support.annotation.ColorRes
        public final static int button_text = 2131099725;
        /**
         * Entry 78, or 0x7F06004E.
         */
        @android.support.annotation.ColorRes
        public final static int card = 2131099726;
        /**
         * Entry 79.
         */
        @android.support.annotation.ColorRes
        public final static int center_gift_message_text = 2131099727;
        /**
         * Entry 80, or 0x7F060050.
         */
        @android.support.annotation.ColorRes
        public final static int chatl = 2131099728;
        /**
         * Entry 81.
         */
        @android.support.annotation.ColorRes
        public final static int chatr = 2131099729;
        /**
         * Entry 82, or 0x7F060052.
         */
        @android.support.annotation.ColorRes
        public final static int cluster_type_advance = 2131099730;
        /**
         * Entry 83. Attr.colorAccent is 0x7f040057; the two share a name but sit in different type
         * slots.
         */
        @android.support.annotation.ColorRes
        public final static int colorAccent = 2131099731;
        /**
         * Entry 84, or 0x7F060054. Attr.colorPrimary is 0x7f04005e.
         */
        @android.support.annotation.ColorRes
        public final static int colorPrimary = 2131099732;
        /**
         * Entry 85.
         */
        @android.support.annotation.ColorRes
        public final static int colorPrimaryDark = 2131099733;
        /**
         * Entry 86, or 0x7F060056.
         */
        @android.support.annotation.ColorRes
        public final static int colorPrimary_50p = 2131099734;
        /**
         * Entry 87. "colorP" precedes "color_" because 'P' (0x50) is below '_' (0x5F).
         */
        @android.support.annotation.ColorRes
        public final static int color_04acf4 = 2131099735;
        /**
         * Entry 88, or 0x7F060058.
         */
        @android.support.annotation.ColorRes
        public final static int color_141414 = 2131099736;
        /**
         * Entry 89.
         */
        @android.support.annotation.ColorRes
        public final static int color_1e1e1e = 2131099737;
        /**
         * Entry 90, or 0x7F06005A.
         */
        @android.support.annotation.ColorRes
        public final static int color_3c3c3c = 2131099738;
        /**
         * Entry 91.
         */
        @android.support.annotation.ColorRes
        public final static int color_3f3f3f = 2131099739;
        /**
         * Entry 92, or 0x7F06005C. The case in this name is part of the identifier; a lowercase
         * spelling would not compile.
         */
        @android.support.annotation.ColorRes
        public final static int color_4A4A4A = 2131099740;
        /**
         * Entry 93.
         */
        @android.support.annotation.ColorRes
        public final static int color_4c4c4c = 2131099741;
        /**
         * Entry 94, or 0x7F06005E.
         */
        @android.support.annotation.ColorRes
        public final static int color_5FCB0C = 2131099742;
        /**
         * Entry 95.
         */
        @android.support.annotation.ColorRes
        public final static int color_676767 = 2131099743;
        /**
         * Entry 96, or 0x7F060060.
         */
        @android.support.annotation.ColorRes
        public final static int color_686868 = 2131099744;
        /**
         * Entry 97.
         */
        @android.support.annotation.ColorRes
        public final static int color_696969 = 2131099745;
        /**
         * Entry 98, or 0x7F060062.
         */
        @android.support.annotation.ColorRes
        public final static int color_6d6f70 = 2131099746;
        /**
         * Entry 99.
         */
        @android.support.annotation.ColorRes
        public final static int color_785d7a = 2131099747;
        /**
         * Entry 100, or 0x7F060064.
         */
        @android.support.annotation.ColorRes
        public final static int color_7c7a7a = 2131099748;
        /**
         * Entry 101.
         */
        @android.support.annotation.ColorRes
        public final static int color_7f7f7f = 2131099749;
        /**
         * Entry 102, or 0x7F060066.
         */
        @android.support.annotation.ColorRes
        public final static int color_827f8a = 2131099750;
        /**
         * Entry 103.
         */
        @android.support.annotation.ColorRes
        public final static int color_858585 = 2131099751;
        /**
         * Entry 104, or 0x7F060068.
         */
        @android.support.annotation.ColorRes
        public final static int color_898989 = 2131099752;
        /**
         * Entry 105.
         */
        @android.support.annotation.ColorRes
        public final static int color_949494 = 2131099753;
        /**
         * Entry 106, or 0x7F06006A.
         */
        @android.support.annotation.ColorRes
        public final static int color_98779a = 2131099754;
        /**
         * Entry 107.
         */
        @android.support.annotation.ColorRes
        public final static int color_989898 = 2131099755;
        /**
         * Entry 108, or 0x7F06006C.
         */
        @android.support.annotation.ColorRes
        public final static int color_99ffffff = 2131099756;
        /**
         * Entry 109. Uppercase suffixes sort after digit suffixes and before lowercase ones, so
         * color_D2D0D6 follows the digit-led names.
         */
        @android.support.annotation.ColorRes
        public final static int color_D2D0D6 = 2131099757;
        /**
         * Entry 110, or 0x7F06006E.
         */
        @android.support.annotation.ColorRes
        public final static int color_D4D3D6 = 2131099758;
        /**
         * Entry 111.
         */
        @android.support.annotation.ColorRes
        public final static int color_DADADA = 2131099759;
        /**
         * Entry 112, or 0x7F060070.
         */
        @android.support.annotation.ColorRes
        public final static int color_DB4ED6 = 2131099760;
        /**
         * Entry 113.
         */
        @android.support.annotation.ColorRes
        public final static int color_EDECEC = 2131099761;
        /**
         * Entry 114, or 0x7F060072.
         */
        @android.support.annotation.ColorRes
        public final static int color_F4F4F4 = 2131099762;
        /**
         * Entry 115.
         */
        @android.support.annotation.ColorRes
        public final static int color_FF8A00 = 2131099763;
        /**
         * Entry 116, or 0x7F060074. This is the first color_ name with a lowercase suffix.
         */
        @android.support.annotation.ColorRes
        public final static int color_a0a0a0 = 2131099764;
        /**
         * Entry 117.
         */
        @android.support.annotation.ColorRes
        public final static int color_a5a2a7 = 2131099765;
        /**
         * Entry 118, or 0x7F060076.
         */
        @android.support.annotation.ColorRes
        public final static int color_ae3a8e = 2131099766;
        /**
         * Entry 119.
         */
        @android.support.annotation.ColorRes
        public final static int color_b2b2b2 = 2131099767;
        /**
         * Entry 120, or 0x7F060078.
         */
        @android.support.annotation.ColorRes
        public final static int color_be83bc = 2131099768;
        /**
         * Entry 121.
         */
        @android.support.annotation.ColorRes
        public final static int color_bebebe = 2131099769;
        /**
         * Entry 122, or 0x7F06007A.
         */
        @android.support.annotation.ColorRes
        public final static int color_c1c1c1 = 2131099770;
        /**
         * Entry 123.
         */
        @android.support.annotation.ColorRes
        public final static int color_c4c4c4 = 2131099771;
        /**
         * Entry 124, or 0x7F06007C.
         */
        @android.support.annotation.ColorRes
        public final static int color_c948bc = 2131099772;
        /**
         * Entry 125.
         */
        @android.support.annotation.ColorRes
        public final static int color_c9a6c6 = 2131099773;
        /**
         * Entry 126, or 0x7F06007E.
         */
        @android.support.annotation.ColorRes
        public final static int color_cccccc = 2131099774;
        /**
         * Entry 127.
         */
        @android.support.annotation.ColorRes
        public final static int color_d9d9d9 = 2131099775;
        /**
         * Entry 128, or 0x7F060080.
         */
        @android.support.annotation.ColorRes
        public final static int color_e140d3 = 2131099776;
        /**
         * Entry 129.
         */
        @android.support.annotation.ColorRes
        public final static int color_e141d2 = 2131099777;
        /**
         * Entry 130, or 0x7F060082.
         */
        @android.support.annotation.ColorRes
        public final static int color_e34991 = 2131099778;
        /**
         * Entry 131.
         */
        @android.support.annotation.ColorRes
        public final static int color_e5e5e5 = 2131099779;
        /**
         * Entry 132, or 0x7F060084.
         */
        @android.support.annotation.ColorRes
        public final static int color_ebffe2 = 2131099780;
        /**
         * Entry 133.
         */
        @android.support.annotation.ColorRes
        public final static int color_efefef = 2131099781;
        /**
         * Entry 134, or 0x7F060086.
         */
        @android.support.annotation.ColorRes
        public final static int color_f7f7f7 = 2131099782;
        /**
         * Entry 135.
         */
        @android.support.annotation.ColorRes
        public final static int color_fd466e = 2131099783;
        /**
         * Entry 136, or 0x7F060088.
         */
        @android.support.annotation.ColorRes
        public final static int color_ff861e = 2131099784;
        /**
         * Entry 137.
         */
        @android.support.annotation.ColorRes
        public final static int color_ffe8e9 = 2131099785;
        /**
         * Entry 138, or 0x7F06008A.
         */
        @android.support.annotation.ColorRes
        public final static int color_fff7e3 = 2131099786;
        /**
         * Entry 139.
         */
        @android.support.annotation.ColorRes
        public final static int color_list_divider = 2131099787;
        /**
         * Entry 140, or 0x7F06008C.
         */
        @android.support.annotation.ColorRes
        public final static int color_studio_achievement_bg = 2131099788;
        /**
         * Entry 141.
         */
        @android.support.annotation.ColorRes
        public final static int color_stutio_controller_text = 2131099789;
        /**
         * Entry 142, or 0x7F06008E.
         */
        @android.support.annotation.ColorRes
        public final static int color_stutio_controller_text_selected = 2131099790;
        /**
         * Entry 143. "coloraaa" follows every "color_" name because 'a' is above '_'.
         */
        @android.support.annotation.ColorRes
        public final static int coloraaa = 2131099791;
        /**
         * Entry 144, or 0x7F060090.
         */
        @android.support.annotation.ColorRes
        public final static int contact_head = 2131099792;
        /**
         * Entry 145.
         */
        @android.support.annotation.ColorRes
        public final static int contact_vip_name = 2131099793;
        /**
         * Entry 146, or 0x7F060092.
         */
        @android.support.annotation.ColorRes
        public final static int conversationBG0 = 2131099794;
        /**
         * Entry 147.
         */
        @android.support.annotation.ColorRes
        public final static int conversationBodyBG0 = 2131099795;
        /**
         * Entry 148, or 0x7F060094.
         */
        @android.support.annotation.ColorRes
        public final static int conversationBodyBG1 = 2131099796;
        /**
         * Entry 149.
         */
        @android.support.annotation.ColorRes
        public final static int conversationname = 2131099797;
        /**
         * Entry 150, or 0x7F060096.
         */
        @android.support.annotation.ColorRes
        public final static int custom_title_bg_dowm = 2131099798;
        /**
         * Entry 151.
         */
        @android.support.annotation.ColorRes
        public final static int custom_title_bg_top = 2131099799;
        /**
         * Entry 152, or 0x7F060098.
         */
        @android.support.annotation.ColorRes
        public final static int dark_divider = 2131099800;
        /**
         * Entry 153.
         */
        @android.support.annotation.ColorRes
        public final static int dark_green = 2131099801;
        /**
         * Entry 154, or 0x7F06009A.
         */
        @android.support.annotation.ColorRes
        public final static int dark_text_color = 2131099802;
        /**
         * Entry 155.
         */
        @android.support.annotation.ColorRes
        public final static int design_bottom_navigation_shadow_color = 2131099803;
        /**
         * Entry 156, or 0x7F06009C.
         */
        @android.support.annotation.ColorRes
        public final static int design_error = 2131099804;
        /**
         * Entry 157.
         */
        @android.support.annotation.ColorRes
        public final static int design_fab_shadow_end_color = 2131099805;
        /**
         * Entry 158, or 0x7F06009E.
         */
        @android.support.annotation.ColorRes
        public final static int design_fab_shadow_mid_color = 2131099806;
        /**
         * Entry 159.
         */
        @android.support.annotation.ColorRes
        public final static int design_fab_shadow_start_color = 2131099807;
        /**
         * Entry 160, or 0x7F0600A0.
         */
        @android.support.annotation.ColorRes
        public final static int design_fab_stroke_end_inner_color = 2131099808;
        /**
         * Entry 161.
         */
        @android.support.annotation.ColorRes
        public final static int design_fab_stroke_end_outer_color = 2131099809;
        /**
         * Entry 162, or 0x7F0600A2.
         */
        @android.support.annotation.ColorRes
        public final static int design_fab_stroke_top_inner_color = 2131099810;
        /**
         * Entry 163.
         */
        @android.support.annotation.ColorRes
        public final static int design_fab_stroke_top_outer_color = 2131099811;
        /**
         * Entry 164, or 0x7F0600A4.
         */
        @android.support.annotation.ColorRes
        public final static int design_snackbar_background_color = 2131099812;
        /**
         * Entry 165.
         */
        @android.support.annotation.ColorRes
        public final static int design_tint_password_toggle = 2131099813;
        /**
         * Entry 166, or 0x7F0600A6.
         */
        @android.support.annotation.ColorRes
        public final static int dialog_button_focused = 2131099814;
        /**
         * Entry 167.
         */
        @android.support.annotation.ColorRes
        public final static int dialog_button_normal = 2131099815;
        /**
         * Entry 168, or 0x7F0600A8.
         */
        @android.support.annotation.ColorRes
        public final static int dialog_button_pressed = 2131099816;
        /**
         * Entry 169.
         */
        @android.support.annotation.ColorRes
        public final static int dialog_button_separator = 2131099817;
        /**
         * Entry 170, or 0x7F0600AA.
         */
        @android.support.annotation.ColorRes
        public final static int dialog_message_text = 2131099818;
        /**
         * Entry 171.
         */
        @android.support.annotation.ColorRes
        public final static int dialog_title_separator = 2131099819;
        /**
         * Entry 172, or 0x7F0600AC.
         */
        @android.support.annotation.ColorRes
        public final static int dialog_title_text = 2131099820;
        /**
         * Entry 173.
         */
        @android.support.annotation.ColorRes
        public final static int dim_foreground_disabled_material_dark = 2131099821;
        /**
         * Entry 174, or 0x7F0600AE.
         */
        @android.support.annotation.ColorRes
        public final static int dim_foreground_disabled_material_light = 2131099822;
        /**
         * Entry 175.
         */
        @android.support.annotation.ColorRes
        public final static int dim_foreground_material_dark = 2131099823;
        /**
         * Entry 176, or 0x7F0600B0.
         */
        @android.support.annotation.ColorRes
        public final static int dim_foreground_material_light = 2131099824;
        /**
         * Entry 177.
         */
        @android.support.annotation.ColorRes
        public final static int disable_text_color = 2131099825;
        /**
         * Entry 178, or 0x7F0600B2.
         */
        @android.support.annotation.ColorRes
        public final static int down_btn_text = 2131099826;
        /**
         * Entry 179.
         */
        @android.support.annotation.ColorRes
        public final static int edithint_gray = 2131099827;
        /**
         * Entry 180, or 0x7F0600B4.
         */
        @android.support.annotation.ColorRes
        public final static int error_color_material = 2131099828;
        /**
         * Entry 181. font_color1 to font_color8 take consecutive entries 181 to 188.
         */
        @android.support.annotation.ColorRes
        public final static int font_color1 = 2131099829;
        /**
         * Entry 182, or 0x7F0600B6.
         */
        @android.support.annotation.ColorRes
        public final static int font_color2 = 2131099830;
        /**
         * Entry 183.
         */
        @android.support.annotation.ColorRes
        public final static int font_color3 = 2131099831;
        /**
         * Entry 184, or 0x7F0600B8.
         */
        @android.support.annotation.ColorRes
        public final static int font_color4 = 2131099832;
        /**
         * Entry 185.
         */
        @android.support.annotation.ColorRes
        public final static int font_color5 = 2131099833;
        /**
         * Entry 186, or 0x7F0600BA.
         */
        @android.support.annotation.ColorRes
        public final static int font_color6 = 2131099834;
        /**
         * Entry 187.
         */
        @android.support.annotation.ColorRes
        public final static int font_color7 = 2131099835;
        /**
         * Entry 188, or 0x7F0600BC.
         */
        @android.support.annotation.ColorRes
        public final static int font_color8 = 2131099836;
        /**
         * Entry 189.
         */
        @android.support.annotation.ColorRes
        public final static int foreground_material_dark = 2131099837;
        /**
         * Entry 190, or 0x7F0600BE.
         */
        @android.support.annotation.ColorRes
        public final static int foreground_material_light = 2131099838;
        /**
         * Entry 191. The gray_ names that extend it follow at 192 to 199.
         */
        @android.support.annotation.ColorRes
        public final static int gray = 2131099839;
        /**
         * Entry 192, or 0x7F0600C0.
         */
        @android.support.annotation.ColorRes
        public final static int gray_333333 = 2131099840;
        /**
         * Entry 193.
         */
        @android.support.annotation.ColorRes
        public final static int gray_3c3c3c = 2131099841;
        /**
         * Entry 194, or 0x7F0600C2.
         */
        @android.support.annotation.ColorRes
        public final static int gray_444444 = 2131099842;
        /**
         * Entry 195.
         */
        @android.support.annotation.ColorRes
        public final static int gray_646464 = 2131099843;
        /**
         * Entry 196, or 0x7F0600C4.
         */
        @android.support.annotation.ColorRes
        public final static int gray_666666 = 2131099844;
        /**
         * Entry 197.
         */
        @android.support.annotation.ColorRes
        public final static int gray_777777 = 2131099845;
        /**
         * Entry 198, or 0x7F0600C6.
         */
        @android.support.annotation.ColorRes
        public final static int gray_999999 = 2131099846;
        /**
         * Entry 199. Its letter-led suffix sorts after the digit-led gray_ names.
         */
        @android.support.annotation.ColorRes
        public final static int gray_ff3c3c3c = 2131099847;
        /**
         * Entry 200, or 0x7F0600C8.
         */
        @android.support.annotation.ColorRes
        public final static int head_radiobtn_normal = 2131099848;
        /**
         * Entry 201.
         */
        @android.support.annotation.ColorRes
        public final static int high_light = 2131099849;
        /**
         * Entry 202, or 0x7F0600CA.
         */
        @android.support.annotation.ColorRes
        public final static int highlighted_text_material_dark = 2131099850;
        /**
         * Entry 203.
         */
        @android.support.annotation.ColorRes
        public final static int highlighted_text_material_light = 2131099851;
        /**
         * Entry 204, or 0x7F0600CC.
         */
        @android.support.annotation.ColorRes
        public final static int input_prompt = 2131099852;
        /**
         * Entry 205.
         */
        @android.support.annotation.ColorRes
        public final static int left_blue = 2131099853;
        /**
         * Entry 206, or 0x7F0600CE.
         */
        @android.support.annotation.ColorRes
        public final static int left_green = 2131099854;
        /**
         * Entry 207.
         */
        @android.support.annotation.ColorRes
        public final static int left_red = 2131099855;
        /**
         * Entry 208, or 0x7F0600D0.
         */
        @android.support.annotation.ColorRes
        public final static int left_yellow = 2131099856;
        /**
         * Entry 209.
         */
        @android.support.annotation.ColorRes
        public final static int left_zi = 2131099857;
        /**
         * Entry 210, or 0x7F0600D2.
         */
        @android.support.annotation.ColorRes
        public final static int light_dark_text_color = 2131099858;
        /**
         * Entry 211.
         */
        @android.support.annotation.ColorRes
        public final static int line_color = 2131099859;
        /**
         * Entry 212, or 0x7F0600D4.
         */
        @android.support.annotation.ColorRes
        public final static int list_divider = 2131099860;
        /**
         * Entry 213.
         */
        @android.support.annotation.ColorRes
        public final static int list_item_background = 2131099861;
        /**
         * Entry 214, or 0x7F0600D6.
         */
        @android.support.annotation.ColorRes
        public final static int list_item_background_selected = 2131099862;
        /**
         * Entry 215.
         */
        @android.support.annotation.ColorRes
        public final static int list_kuang = 2131099863;
        /**
         * Entry 216, or 0x7F0600D8.
         */
        @android.support.annotation.ColorRes
        public final static int list_text_color_black = 2131099864;
        /**
         * Entry 217.
         */
        @android.support.annotation.ColorRes
        public final static int list_weibo_song_item_background = 2131099865;
        /**
         * Entry 218, or 0x7F0600DA.
         */
        @android.support.annotation.ColorRes
        public final static int login_background = 2131099866;
        /**
         * Entry 219.
         */
        @android.support.annotation.ColorRes
        public final static int login_bg = 2131099867;
        /**
         * Entry 220, or 0x7F0600DC.
         */
        @android.support.annotation.ColorRes
        public final static int login_hint = 2131099868;
        /**
         * Entry 221.
         */
        @android.support.annotation.ColorRes
        public final static int login_note = 2131099869;
        /**
         * Entry 222, or 0x7F0600DE.
         */
        @android.support.annotation.ColorRes
        public final static int login_passworderror_layoub_background = 2131099870;
        /**
         * Entry 223.
         */
        @android.support.annotation.ColorRes
        public final static int login_title_bg_down = 2131099871;
        /**
         * Entry 224, or 0x7F0600E0.
         */
        @android.support.annotation.ColorRes
        public final static int login_title_bg_top = 2131099872;
        /**
         * Entry 225.
         */
        @android.support.annotation.ColorRes
        public final static int lyric_hechang_blue = 2131099873;
        /**
         * Entry 226, or 0x7F0600E2.
         */
        @android.support.annotation.ColorRes
        public final static int main_color_all = 2131099874;
        /**
         * Entry 227.
         */
        @android.support.annotation.ColorRes
        public final static int main_text_color = 2131099875;
        /**
         * Entry 228, or 0x7F0600E4.
         */
        @android.support.annotation.ColorRes
        public final static int maintab_select = 2131099876;
        /**
         * Entry 229.
         */
        @android.support.annotation.ColorRes
        public final static int material_blue_grey_800 = 2131099877;
        /**
         * Entry 230, or 0x7F0600E6.
         */
        @android.support.annotation.ColorRes
        public final static int material_blue_grey_900 = 2131099878;
        /**
         * Entry 231.
         */
        @android.support.annotation.ColorRes
        public final static int material_blue_grey_950 = 2131099879;
        /**
         * Entry 232, or 0x7F0600E8.
         */
        @android.support.annotation.ColorRes
        public final static int material_deep_teal_200 = 2131099880;
        /**
         * Entry 233.
         */
        @android.support.annotation.ColorRes
        public final static int material_deep_teal_500 = 2131099881;
        /**
         * Entry 234, or 0x7F0600EA.
         */
        @android.support.annotation.ColorRes
        public final static int material_grey_100 = 2131099882;
        /**
         * Entry 235.
         */
        @android.support.annotation.ColorRes
        public final static int material_grey_300 = 2131099883;
        /**
         * Entry 236, or 0x7F0600EC. "50" follows "300" because '5' is above '3' at the first
         * digit.
         */
        @android.support.annotation.ColorRes
        public final static int material_grey_50 = 2131099884;
        /**
         * Entry 237.
         */
        @android.support.annotation.ColorRes
        public final static int material_grey_600 = 2131099885;
        /**
         * Entry 238, or 0x7F0600EE.
         */
        @android.support.annotation.ColorRes
        public final static int material_grey_800 = 2131099886;
        /**
         * Entry 239.
         */
        @android.support.annotation.ColorRes
        public final static int material_grey_850 = 2131099887;
        /**
         * Entry 240, or 0x7F0600F0.
         */
        @android.support.annotation.ColorRes
        public final static int material_grey_900 = 2131099888;
        /**
         * Entry 241.
         */
        @android.support.annotation.ColorRes
        public final static int menu_no = 2131099889;
        /**
         * Entry 242, or 0x7F0600F2.
         */
        @android.support.annotation.ColorRes
        public final static int moodphrase = 2131099890;
        /**
         * Entry 243.
         */
        @android.support.annotation.ColorRes
        public final static int msgrecordfriend = 2131099891;
        /**
         * Entry 244, or 0x7F0600F4.
         */
        @android.support.annotation.ColorRes
        public final static int msgrecordname = 2131099892;
        /**
         * Entry 245.
         */
        @android.support.annotation.ColorRes
        public final static int newsflash = 2131099893;
        /**
         * Entry 246, or 0x7F0600F6.
         */
        @android.support.annotation.ColorRes
        public final static int notification_action_color_filter = 2131099894;
        /**
         * Entry 247.
         */
        @android.support.annotation.ColorRes
        public final static int notification_icon_bg_color = 2131099895;
        /**
         * Entry 248, or 0x7F0600F8.
         */
        @android.support.annotation.ColorRes
        public final static int notification_material_background_media_default_color = 2131099896;
        /**
         * Entry 249.
         */
        @android.support.annotation.ColorRes
        public final static int original_select_text_color = 2131099897;
        /**
         * Entry 250, or 0x7F0600FA.
         */
        @android.support.annotation.ColorRes
        public final static int photo_selected = 2131099898;
        /**
         * Entry 251.
         */
        @android.support.annotation.ColorRes
        public final static int play_list_item_title_p = 2131099899;
        /**
         * Entry 252, or 0x7F0600FC.
         */
        @android.support.annotation.ColorRes
        public final static int playlist_singer = 2131099900;
        /**
         * Entry 253.
         */
        @android.support.annotation.ColorRes
        public final static int primary_dark_material_dark = 2131099901;
        /**
         * Entry 254, or 0x7F0600FE.
         */
        @android.support.annotation.ColorRes
        public final static int primary_dark_material_light = 2131099902;
        /**
         * Entry 255, or 0x7F0600FF.
         */
        @android.support.annotation.ColorRes
        public final static int primary_material_dark = 2131099903;
        /**
         * Entry 256, or 0x7F060100, where the color index needs a third hex digit.
         */
        @android.support.annotation.ColorRes
        public final static int primary_material_light = 2131099904;
        /**
         * Entry 257.
         */
        @android.support.annotation.ColorRes
        public final static int primary_text_default_material_dark = 2131099905;
        /**
         * Entry 258, or 0x7F060102.
         */
        @android.support.annotation.ColorRes
        public final static int primary_text_default_material_light = 2131099906;
        /**
         * Entry 259.
         */
        @android.support.annotation.ColorRes
        public final static int primary_text_disabled_material_dark = 2131099907;
        /**
         * Entry 260, or 0x7F060104.
         */
        @android.support.annotation.ColorRes
        public final static int primary_text_disabled_material_light = 2131099908;
        /**
         * Entry 261.
         */
        @android.support.annotation.ColorRes
        public final static int red_ff = 2131099909;
        /**
         * Entry 262, or 0x7F060106.
         */
        @android.support.annotation.ColorRes
        public final static int ripple_material_dark = 2131099910;
        /**
         * Entry 263.
         */
        @android.support.annotation.ColorRes
        public final static int ripple_material_light = 2131099911;
        /**
         * Entry 264, or 0x7F060108.
         */
        @android.support.annotation.ColorRes
        public final static int room_message_list_divider = 2131099912;
        /**
         * Entry 265.
         */
        @android.support.annotation.ColorRes
        public final static int round_corner_progress_bar_background_default = 2131099913;
        /**
         * Entry 266, or 0x7F06010A.
         */
        @android.support.annotation.ColorRes
        public final static int round_corner_progress_bar_progress_default = 2131099914;
        /**
         * Entry 267.
         */
        @android.support.annotation.ColorRes
        public final static int round_corner_progress_bar_secondary_progress_default = 2131099915;
        /**
         * Entry 268, or 0x7F06010C.
         */
        @android.support.annotation.ColorRes
        public final static int score_btn_border_audio = 2131099916;
        /**
         * Entry 269.
         */
        @android.support.annotation.ColorRes
        public final static int score_btn_border_video = 2131099917;
        /**
         * Entry 270, or 0x7F06010E.
         */
        @android.support.annotation.ColorRes
        public final static int search_bg_dowm = 2131099918;
        /**
         * Entry 271.
         */
        @android.support.annotation.ColorRes
        public final static int search_bg_top = 2131099919;
        /**
         * Entry 272, or 0x7F060110.
         */
        @android.support.annotation.ColorRes
        public final static int secondary_text_default_material_dark = 2131099920;
        /**
         * Entry 273.
         */
        @android.support.annotation.ColorRes
        public final static int secondary_text_default_material_light = 2131099921;
        /**
         * Entry 274, or 0x7F060112.
         */
        @android.support.annotation.ColorRes
        public final static int secondary_text_disabled_material_dark = 2131099922;
        /**
         * Entry 275.
         */
        @android.support.annotation.ColorRes
        public final static int secondary_text_disabled_material_light = 2131099923;
        /**
         * Entry 276, or 0x7F060114.
         */
        @android.support.annotation.ColorRes
        public final static int sessionbodyellow = 2131099924;
        /**
         * Entry 277.
         */
        @android.support.annotation.ColorRes
        public final static int sessionbodyme = 2131099925;
        /**
         * Entry 278, or 0x7F060116.
         */
        @android.support.annotation.ColorRes
        public final static int sessionname = 2131099926;
        /**
         * Entry 279.
         */
        @android.support.annotation.ColorRes
        public final static int setting_363636 = 2131099927;
        /**
         * Entry 280, or 0x7F060118.
         */
        @android.support.annotation.ColorRes
        public final static int setting_959595 = 2131099928;
        /**
         * Entry 281. StringIds.skip_header is 2132083391, so the right one depends on which lookup
         * receives it.
         */
        @android.support.annotation.ColorRes
        public final static int skip_header = 2131099929;
        /**
         * Entry 282, or 0x7F06011A.
         */
        @android.support.annotation.ColorRes
        public final static int skyblue = 2131099930;
        /**
         * Entry 283.
         */
        @android.support.annotation.ColorRes
        public final static int sms_disable = 2131099931;
        /**
         * Entry 284, or 0x7F06011C.
         */
        @android.support.annotation.ColorRes
        public final static int switch_thumb_disabled_material_dark = 2131099932;
        /**
         * Entry 285.
         */
        @android.support.annotation.ColorRes
        public final static int switch_thumb_disabled_material_light = 2131099933;
        /**
         * Entry 286, or 0x7F06011E.
         */
        @android.support.annotation.ColorRes
        public final static int switch_thumb_material_dark = 2131099934;
        /**
         * Entry 287.
         */
        @android.support.annotation.ColorRes
        public final static int switch_thumb_material_light = 2131099935;
        /**
         * Entry 288, or 0x7F060120.
         */
        @android.support.annotation.ColorRes
        public final static int switch_thumb_normal_material_dark = 2131099936;
        /**
         * Entry 289.
         */
        @android.support.annotation.ColorRes
        public final static int switch_thumb_normal_material_light = 2131099937;
        /**
         * Entry 290, or 0x7F060122.
         */
        @android.support.annotation.ColorRes
        public final static int sysname = 2131099938;
        /**
         * Entry 291.
         */
        @android.support.annotation.ColorRes
        public final static int tab_noFocus = 2131099939;
        /**
         * Entry 292, or 0x7F060124.
         */
        @android.support.annotation.ColorRes
        public final static int tab_select_tv = 2131099940;
        /**
         * Entry 293. "tab_" names precede "tabtext" because '_' is below 't'.
         */
        @android.support.annotation.ColorRes
        public final static int tabtextfocus_false = 2131099941;
        /**
         * Entry 294, or 0x7F060126.
         */
        @android.support.annotation.ColorRes
        public final static int tabtextfocus_true = 2131099942;
        /**
         * Entry 295.
         */
        @android.support.annotation.ColorRes
        public final static int tag_invite = 2131099943;
        /**
         * Entry 296, or 0x7F060128.
         */
        @android.support.annotation.ColorRes
        public final static int tag_mv = 2131099944;
        /**
         * Entry 297.
         */
        @android.support.annotation.ColorRes
        public final static int textBack = 2131099945;
        /**
         * Entry 298, or 0x7F06012A.
         */
        @android.support.annotation.ColorRes
        public final static int tooltip_background_dark = 2131099946;
        /**
         * Entry 299.
         */
        @android.support.annotation.ColorRes
        public final static int tooltip_background_light = 2131099947;
        /**
         * Entry 300, or 0x7F06012C. The translucent_ names that extend it follow at 301 to 309.
         */
        @android.support.annotation.ColorRes
        public final static int translucent = 2131099948;
        /**
         * Entry 301.
         */
        @android.support.annotation.ColorRes
        public final static int translucent_black = 2131099949;
        /**
         * Entry 302, or 0x7F06012E.
         */
        @android.support.annotation.ColorRes
        public final static int translucent_black_30 = 2131099950;
        /**
         * Entry 303.
         */
        @android.support.annotation.ColorRes
        public final static int translucent_black_50 = 2131099951;
        /**
         * Entry 304, or 0x7F060130.
         */
        @android.support.annotation.ColorRes
        public final static int translucent_black_80 = 2131099952;
        /**
         * Entry 305.
         */
        @android.support.annotation.ColorRes
        public final static int translucent_purple = 2131099953;
        /**
         * Entry 306, or 0x7F060132.
         */
        @android.support.annotation.ColorRes
        public final static int translucent_white = 2131099954;
        /**
         * Entry 307.
         */
        @android.support.annotation.ColorRes
        public final static int translucent_white_20 = 2131099955;
        /**
         * Entry 308, or 0x7F060134.
         */
        @android.support.annotation.ColorRes
        public final static int translucent_white_60 = 2131099956;
        /**
         * Entry 309.
         */
        @android.support.annotation.ColorRes
        public final static int translucent_white_70 = 2131099957;
        /**
         * Entry 310, or 0x7F060136.
         */
        @android.support.annotation.ColorRes
        public final static int transparent = 2131099958;
        /**
         * Entry 311.
         */
        @android.support.annotation.ColorRes
        public final static int transparent_white = 2131099959;
        /**
         * Entry 312, or 0x7F060138.
         */
        @android.support.annotation.ColorRes
        public final static int tv_select_filter_name = 2131099960;
        /**
         * Entry 313.
         */
        @android.support.annotation.ColorRes
        public final static int tv_select_record_btn = 2131099961;
        /**
         * Entry 314, or 0x7F06013A.
         */
        @android.support.annotation.ColorRes
        public final static int tv_select_record_btn2 = 2131099962;
        /**
         * Entry 315.
         */
        @android.support.annotation.ColorRes
        public final static int uni_bind_service_color = 2131099963;
        /**
         * Entry 316, or 0x7F06013C.
         */
        @android.support.annotation.ColorRes
        public final static int uni_connect_bg_color = 2131099964;
        /**
         * Entry 317.
         */
        @android.support.annotation.ColorRes
        public final static int uni_detail_btn_font_color = 2131099965;
        /**
         * Entry 318, or 0x7F06013E.
         */
        @android.support.annotation.ColorRes
        public final static int uni_feed_detail_title = 2131099966;
        /**
         * Entry 319.
         */
        @android.support.annotation.ColorRes
        public final static int uni_feed_font_color = 2131099967;
        /**
         * Entry 320, or 0x7F060140.
         */
        @android.support.annotation.ColorRes
        public final static int uni_feed_source_font_color = 2131099968;
        /**
         * Entry 321.
         */
        @android.support.annotation.ColorRes
        public final static int uni_feed_transmit_color = 2131099969;
        /**
         * Entry 322, or 0x7F060142.
         */
        @android.support.annotation.ColorRes
        public final static int uni_font_disable_color = 2131099970;
        /**
         * Entry 323.
         */
        @android.support.annotation.ColorRes
        public final static int uni_publishbox_bd_color = 2131099971;
        /**
         * Entry 324, or 0x7F060144.
         */
        @android.support.annotation.ColorRes
        public final static int uni_tab_yellow_color = 2131099972;
        /**
         * Entry 325.
         */
        @android.support.annotation.ColorRes
        public final static int uni_top_toolbar = 2131099973;
        /**
         * Entry 326, or 0x7F060146.
         */
        @android.support.annotation.ColorRes
        public final static int userblue = 2131099974;
        /**
         * Entry 327.
         */
        @android.support.annotation.ColorRes
        public final static int weibo_first_background = 2131099975;
        /**
         * Entry 328, or 0x7F060148.
         */
        @android.support.annotation.ColorRes
        public final static int white = 2131099976;
        /**
         * Entry 329. The white_ percent names sort as text, as the black_ ones do.
         */
        @android.support.annotation.ColorRes
        public final static int white_10p = 2131099977;
        /**
         * Entry 330, or 0x7F06014A.
         */
        @android.support.annotation.ColorRes
        public final static int white_16p = 2131099978;
        /**
         * Entry 331.
         */
        @android.support.annotation.ColorRes
        public final static int white_24p = 2131099979;
        /**
         * Entry 332, or 0x7F06014C.
         */
        @android.support.annotation.ColorRes
        public final static int white_34p = 2131099980;
        /**
         * Entry 333.
         */
        @android.support.annotation.ColorRes
        public final static int white_50p = 2131099981;
        /**
         * Entry 334, or 0x7F06014E.
         */
        @android.support.annotation.ColorRes
        public final static int white_75p = 2131099982;
        /**
         * Entry 335.
         */
        @android.support.annotation.ColorRes
        public final static int white_8p = 2131099983;
        /**
         * Entry 336, or 0x7F060150.
         */
        @android.support.annotation.ColorRes
        public final static int white_96p = 2131099984;
        /**
         * Entry 337.
         */
        @android.support.annotation.ColorRes
        public final static int white_ff = 2131099985;
        /**
         * Entry 338, or 0x7F060152.
         */
        @android.support.annotation.ColorRes
        public final static int white_gray = 2131099986;
        /**
         * Entry 339.
         */
        @android.support.annotation.ColorRes
        public final static int white_translucent = 2131099987;
        /**
         * Entry 340, or 0x7F060154.
         */
        @android.support.annotation.ColorRes
        public final static int white_translucent_70 = 2131099988;
        /**
         * Entry 341.
         */
        @android.support.annotation.ColorRes
        public final static int white_translucent_95 = 2131099989;
        /**
         * Entry 342, or 0x7F060156.
         */
        @android.support.annotation.ColorRes
        public final static int white_translucent_98 = 2131099990;
        /**
         * Entry 343.
         */
        @android.support.annotation.ColorRes
        public final static int wifilogin = 2131099991;
        /**
         * Entry 344, or 0x7F060158, the last color: 2131099992 minus 2131099648 gives 344.
         */
        @android.support.annotation.ColorRes
        public final static int yellow_search = 2131099992;
    }

    /**
     * Boolean IDs in type slot 0x05, base 2131034112 (0x7F050000). The class name matches
     * android.support.annotation.BoolRes, so each annotation is written out in full.
     */
    public static final class BoolRes {
        /**
         * Entry 1, or 0x7F050001.
         */
        @android.support.annotation.BoolRes
        public final static int abc_action_bar_embed_tabs = 2131034113;
        /**
         * Entry 2, or 0x7F050002.
         */
        @android.support.annotation.BoolRes
        public final static int abc_allow_stacked_button_bar = 2131034114;
        /**
         * Entry 3, or 0x7F050003. The capital 'M' in actionMenuItem puts it before closeDialog,
         * since 'a' is below 'c'.
         */
        @android.support.annotation.BoolRes
        public final static int abc_config_actionMenuItemAllCaps = 2131034115;
        /**
         * Entry 4, or 0x7F050004.
         */
        @android.support.annotation.BoolRes
        public final static int abc_config_closeDialogWhenTouchOutside = 2131034116;
        /**
         * Entry 5, or 0x7F050005, the last boolean ID.
         */
        @android.support.annotation.BoolRes
        public final static int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131034117;
    }

    /**
     * Attribute IDs in type slot 0x04, base 0x7F040000. The first part of the list is written as
     * hex literals, the rest as decimal. Both forms produce the same int, so 0x7f040101 and
     * 2130968833 are one value.
     */
    public static final class Attr {

        /**
         * 0x7f040001 is entry 1. As a hex literal it shows the package, type and entry parts
         * directly.
         */
        @android.support.annotation.AttrRes
        public static final int SwipeBackLayoutStyle = 0x7f040001;

        /**
         * Entry 2. The actionBar names run from 2 to 12 in text order.
         */
        @android.support.annotation.AttrRes
        public static final int actionBarDivider = 0x7f040002;

        /**
         * Entry 3, 0x7f040003.
         */
        @android.support.annotation.AttrRes
        public static final int actionBarItemBackground = 0x7f040003;

        /**
         * Entry 4.
         */
        @android.support.annotation.AttrRes
        public static final int actionBarPopupTheme = 0x7f040004;

        /**
         * Entry 5, 0x7f040005.
         */
        @android.support.annotation.AttrRes
        public static final int actionBarSize = 0x7f040005;

        /**
         * Entry 6.
         */
        @android.support.annotation.AttrRes
        public static final int actionBarSplitStyle = 0x7f040006;

        /**
         * Entry 7, 0x7f040007.
         */
        @android.support.annotation.AttrRes
        public static final int actionBarStyle = 0x7f040007;

        /**
         * Entry 8. "TabBar" precedes "TabStyle" because 'B' is below 'S'.
         */
        @android.support.annotation.AttrRes
        public static final int actionBarTabBarStyle = 0x7f040008;

        /**
         * Entry 9, 0x7f040009.
         */
        @android.support.annotation.AttrRes
        public static final int actionBarTabStyle = 0x7f040009;

        /**
         * Entry 10. Written as 0x7f04000a, the first hex literal here whose last digit is a
         * letter.
         */
        @android.support.annotation.AttrRes
        public static final int actionBarTabTextStyle = 0x7f04000a;

        /**
         * Entry 11, 0x7f04000b.
         */
        @android.support.annotation.AttrRes
        public static final int actionBarTheme = 0x7f04000b;

        /**
         * Entry 12.
         */
        @android.support.annotation.AttrRes
        public static final int actionBarWidgetTheme = 0x7f04000c;

        /**
         * Entry 13, 0x7f04000d.
         */
        @android.support.annotation.AttrRes
        public static final int actionButtonStyle = 0x7f04000d;

        /**
         * Entry 14.
         */
        @android.support.annotation.AttrRes
        public static final int actionDropDownStyle = 0x7f04000e;

        /**
         * Entry 15, 0x7f04000f.
         */
        @android.support.annotation.AttrRes
        public static final int actionLayout = 0x7f04000f;

        /**
         * Entry 16, 0x7f040010.
         */
        @android.support.annotation.AttrRes
        public static final int actionMenuTextAppearance = 0x7f040010;

        /**
         * Entry 17.
         */
        @android.support.annotation.AttrRes
        public static final int actionMenuTextColor = 0x7f040011;

        /**
         * Entry 18, 0x7f040012. The actionMode names run from 18 to 30.
         */
        @android.support.annotation.AttrRes
        public static final int actionModeBackground = 0x7f040012;

        /**
         * Entry 19.
         */
        @android.support.annotation.AttrRes
        public static final int actionModeCloseButtonStyle = 0x7f040013;

        /**
         * Entry 20, 0x7f040014.
         */
        @android.support.annotation.AttrRes
        public static final int actionModeCloseDrawable = 0x7f040014;

        /**
         * Entry 21.
         */
        @android.support.annotation.AttrRes
        public static final int actionModeCopyDrawable = 0x7f040015;

        /**
         * Entry 22, 0x7f040016.
         */
        @android.support.annotation.AttrRes
        public static final int actionModeCutDrawable = 0x7f040016;

        /**
         * Entry 23.
         */
        @android.support.annotation.AttrRes
        public static final int actionModeFindDrawable = 0x7f040017;

        /**
         * Entry 24, 0x7f040018.
         */
        @android.support.annotation.AttrRes
        public static final int actionModePasteDrawable = 0x7f040018;

        /**
         * Entry 25.
         */
        @android.support.annotation.AttrRes
        public static final int actionModePopupWindowStyle = 0x7f040019;

        /**
         * Entry 26, 0x7f04001a.
         */
        @android.support.annotation.AttrRes
        public static final int actionModeSelectAllDrawable = 0x7f04001a;

        /**
         * Entry 27.
         */
        @android.support.annotation.AttrRes
        public static final int actionModeShareDrawable = 0x7f04001b;

        /**
         * Entry 28, 0x7f04001c.
         */
        @android.support.annotation.AttrRes
        public static final int actionModeSplitBackground = 0x7f04001c;

        /**
         * Entry 29.
         */
        @android.support.annotation.AttrRes
        public static final int actionModeStyle = 0x7f04001d;

        /**
         * Entry 30, 0x7f04001e.
         */
        @android.support.annotation.AttrRes
        public static final int actionModeWebSearchDrawable = 0x7f04001e;

        /**
         * Entry 31.
         */
        @android.support.annotation.AttrRes
        public static final int actionOverflowButtonStyle = 0x7f04001f;

        /**
         * Entry 32, 0x7f040020.
         */
        @android.support.annotation.AttrRes
        public static final int actionOverflowMenuStyle = 0x7f040020;

        /**
         * Entry 33.
         */
        @android.support.annotation.AttrRes
        public static final int actionProviderClass = 0x7f040021;

        /**
         * Entry 34, 0x7f040022.
         */
        @android.support.annotation.AttrRes
        public static final int actionViewClass = 0x7f040022;

        /**
         * Entry 35.
         */
        @android.support.annotation.AttrRes
        public static final int activityChooserViewStyle = 0x7f040023;

        /**
         * Entry 36, 0x7f040024.
         */
        @android.support.annotation.AttrRes
        public static final int alertDialogButtonGroupStyle = 0x7f040024;

        /**
         * Entry 37.
         */
        @android.support.annotation.AttrRes
        public static final int alertDialogCenterButtons = 0x7f040025;

        /**
         * Entry 38, 0x7f040026.
         */
        @android.support.annotation.AttrRes
        public static final int alertDialogStyle = 0x7f040026;

        /**
         * Entry 39.
         */
        @android.support.annotation.AttrRes
        public static final int alertDialogTheme = 0x7f040027;

        /**
         * Entry 40, 0x7f040028.
         */
        @android.support.annotation.AttrRes
        public static final int allowStacking = 0x7f040028;

        /**
         * Entry 41.
         */
        @android.support.annotation.AttrRes
        public static final int alpha = 0x7f040029;

        /**
         * Entry 42, 0x7f04002a.
         */
        @android.support.annotation.AttrRes
        public static final int alphabeticModifiers = 0x7f04002a;

        /**
         * Entry 43.
         */
        @android.support.annotation.AttrRes
        public static final int arrowHeadLength = 0x7f04002b;

        /**
         * Entry 44, 0x7f04002c.
         */
        @android.support.annotation.AttrRes
        public static final int arrowShaftLength = 0x7f04002c;

        /**
         * Entry 45.
         */
        @android.support.annotation.AttrRes
        public static final int autoCompleteTextViewStyle = 0x7f04002d;

        /**
         * Entry 46, 0x7f04002e.
         */
        @android.support.annotation.AttrRes
        public static final int autoSizeMaxTextSize = 0x7f04002e;

        /**
         * Entry 47. "Max" precedes "Min" because 'a' is below 'i'.
         */
        @android.support.annotation.AttrRes
        public static final int autoSizeMinTextSize = 0x7f04002f;

        /**
         * Entry 48, 0x7f040030.
         */
        @android.support.annotation.AttrRes
        public static final int autoSizePresetSizes = 0x7f040030;

        /**
         * Entry 49.
         */
        @android.support.annotation.AttrRes
        public static final int autoSizeStepGranularity = 0x7f040031;

        /**
         * Entry 50, 0x7f040032.
         */
        @android.support.annotation.AttrRes
        public static final int autoSizeTextType = 0x7f040032;

        /**
         * Entry 51. ColorRes.background is 2131099695, a color and not an attribute.
         */
        @android.support.annotation.AttrRes
        public static final int background = 0x7f040033;

        /**
         * Entry 52, 0x7f040034.
         */
        @android.support.annotation.AttrRes
        public static final int backgroundSplit = 0x7f040034;

        /**
         * Entry 53.
         */
        @android.support.annotation.AttrRes
        public static final int backgroundStacked = 0x7f040035;

        /**
         * Entry 54, 0x7f040036.
         */
        @android.support.annotation.AttrRes
        public static final int backgroundTint = 0x7f040036;

        /**
         * Entry 55.
         */
        @android.support.annotation.AttrRes
        public static final int backgroundTintMode = 0x7f040037;

        /**
         * Entry 56, 0x7f040038.
         */
        @android.support.annotation.AttrRes
        public static final int barLength = 0x7f040038;

        /**
         * Entry 57.
         */
        @android.support.annotation.AttrRes
        public static final int behavior_autoHide = 0x7f040039;

        /**
         * Entry 58, 0x7f04003a.
         */
        @android.support.annotation.AttrRes
        public static final int behavior_hideable = 0x7f04003a;

        /**
         * Entry 59.
         */
        @android.support.annotation.AttrRes
        public static final int behavior_overlapTop = 0x7f04003b;

        /**
         * Entry 60, 0x7f04003c.
         */
        @android.support.annotation.AttrRes
        public static final int behavior_peekHeight = 0x7f04003c;

        /**
         * Entry 61.
         */
        @android.support.annotation.AttrRes
        public static final int behavior_skipCollapsed = 0x7f04003d;

        /**
         * Entry 62, 0x7f04003e.
         */
        @android.support.annotation.AttrRes
        public static final int borderWidth = 0x7f04003e;

        /**
         * Entry 63.
         */
        @android.support.annotation.AttrRes
        public static final int borderlessButtonStyle = 0x7f04003f;

        /**
         * Entry 64, 0x7f040040.
         */
        @android.support.annotation.AttrRes
        public static final int bottomSheetDialogTheme = 0x7f040040;

        /**
         * Entry 65.
         */
        @android.support.annotation.AttrRes
        public static final int bottomSheetStyle = 0x7f040041;

        /**
         * Entry 66, 0x7f040042.
         */
        @android.support.annotation.AttrRes
        public static final int buttonBarButtonStyle = 0x7f040042;

        /**
         * Entry 67.
         */
        @android.support.annotation.AttrRes
        public static final int buttonBarNegativeButtonStyle = 0x7f040043;

        /**
         * Entry 68, 0x7f040044.
         */
        @android.support.annotation.AttrRes
        public static final int buttonBarNeutralButtonStyle = 0x7f040044;

        /**
         * Entry 69.
         */
        @android.support.annotation.AttrRes
        public static final int buttonBarPositiveButtonStyle = 0x7f040045;

        /**
         * Entry 70, 0x7f040046.
         */
        @android.support.annotation.AttrRes
        public static final int buttonBarStyle = 0x7f040046;

        /**
         * Entry 71.
         */
        @android.support.annotation.AttrRes
        public static final int buttonGravity = 0x7f040047;

        /**
         * Entry 72, 0x7f040048.
         */
        @android.support.annotation.AttrRes
        public static final int buttonIconDimen = 0x7f040048;

        /**
         * Entry 73.
         */
        @android.support.annotation.AttrRes
        public static final int buttonPanelSideLayout = 0x7f040049;

        /**
         * Entry 74, 0x7f04004a.
         */
        @android.support.annotation.AttrRes
        public static final int buttonStyle = 0x7f04004a;

        /**
         * Entry 75. It extends buttonStyle, so it follows it.
         */
        @android.support.annotation.AttrRes
        public static final int buttonStyleSmall = 0x7f04004b;

        /**
         * Entry 76, 0x7f04004c.
         */
        @android.support.annotation.AttrRes
        public static final int buttonTint = 0x7f04004c;

        /**
         * Entry 77.
         */
        @android.support.annotation.AttrRes
        public static final int buttonTintMode = 0x7f04004d;

        /**
         * Entry 78, 0x7f04004e.
         */
        @android.support.annotation.AttrRes
        public static final int checkboxStyle = 0x7f04004e;

        /**
         * Entry 79.
         */
        @android.support.annotation.AttrRes
        public static final int checkedTextViewStyle = 0x7f04004f;

        /**
         * Entry 80, 0x7f040050.
         */
        @android.support.annotation.AttrRes
        public static final int closeIcon = 0x7f040050;

        /**
         * Entry 81.
         */
        @android.support.annotation.AttrRes
        public static final int closeItemLayout = 0x7f040051;

        /**
         * Entry 82, 0x7f040052.
         */
        @android.support.annotation.AttrRes
        public static final int collapseContentDescription = 0x7f040052;

        /**
         * Entry 83.
         */
        @android.support.annotation.AttrRes
        public static final int collapseIcon = 0x7f040053;

        /**
         * Entry 84, 0x7f040054.
         */
        @android.support.annotation.AttrRes
        public static final int collapsedTitleGravity = 0x7f040054;

        /**
         * Entry 85.
         */
        @android.support.annotation.AttrRes
        public static final int collapsedTitleTextAppearance = 0x7f040055;

        /**
         * Entry 86, 0x7f040056. The color names that extend it follow at 87 to 96.
         */
        @android.support.annotation.AttrRes
        public static final int color = 0x7f040056;

        /**
         * Entry 87. ColorRes.colorAccent is 2131099731.
         */
        @android.support.annotation.AttrRes
        public static final int colorAccent = 0x7f040057;

        /**
         * Entry 88, 0x7f040058.
         */
        @android.support.annotation.AttrRes
        public static final int colorBackgroundFloating = 0x7f040058;

        /**
         * Entry 89.
         */
        @android.support.annotation.AttrRes
        public static final int colorButtonNormal = 0x7f040059;

        /**
         * Entry 90, 0x7f04005a.
         */
        @android.support.annotation.AttrRes
        public static final int colorControlActivated = 0x7f04005a;

        /**
         * Entry 91.
         */
        @android.support.annotation.AttrRes
        public static final int colorControlHighlight = 0x7f04005b;

        /**
         * Entry 92, 0x7f04005c.
         */
        @android.support.annotation.AttrRes
        public static final int colorControlNormal = 0x7f04005c;

        /**
         * Entry 93.
         */
        @android.support.annotation.AttrRes
        public static final int colorError = 0x7f04005d;

        /**
         * Entry 94, 0x7f04005e. ColorRes.colorPrimary is 2131099732.
         */
        @android.support.annotation.AttrRes
        public static final int colorPrimary = 0x7f04005e;

        /**
         * Entry 95.
         */
        @android.support.annotation.AttrRes
        public static final int colorPrimaryDark = 0x7f04005f;

        /**
         * Entry 96, 0x7f040060.
         */
        @android.support.annotation.AttrRes
        public static final int colorSwitchThumbNormal = 0x7f040060;

        /**
         * Entry 97.
         */
        @android.support.annotation.AttrRes
        public static final int commitIcon = 0x7f040061;

        /**
         * Entry 98, 0x7f040062.
         */
        @android.support.annotation.AttrRes
        public static final int constraintSet = 0x7f040062;

        /**
         * Entry 99.
         */
        @android.support.annotation.AttrRes
        public static final int contentDescription = 0x7f040063;

        /**
         * Entry 100, 0x7f040064.
         */
        @android.support.annotation.AttrRes
        public static final int contentInsetEnd = 0x7f040064;

        /**
         * Entry 101.
         */
        @android.support.annotation.AttrRes
        public static final int contentInsetEndWithActions = 0x7f040065;

        /**
         * Entry 102, 0x7f040066.
         */
        @android.support.annotation.AttrRes
        public static final int contentInsetLeft = 0x7f040066;

        /**
         * Entry 103.
         */
        @android.support.annotation.AttrRes
        public static final int contentInsetRight = 0x7f040067;

        /**
         * Entry 104, 0x7f040068.
         */
        @android.support.annotation.AttrRes
        public static final int contentInsetStart = 0x7f040068;

        /**
         * Entry 105.
         */
        @android.support.annotation.AttrRes
        public static final int contentInsetStartWithNavigation = 0x7f040069;

        /**
         * Entry 106, 0x7f04006a.
         */
        @android.support.annotation.AttrRes
        public static final int contentScrim = 0x7f04006a;

        /**
         * Entry 107.
         */
        @android.support.annotation.AttrRes
        public static final int controlBackground = 0x7f04006b;

        /**
         * Entry 108, 0x7f04006c.
         */
        @android.support.annotation.AttrRes
        public static final int coordinatorLayoutStyle = 0x7f04006c;

        /**
         * Entry 109.
         */
        @android.support.annotation.AttrRes
        public static final int counterEnabled = 0x7f04006d;

        /**
         * Entry 110, 0x7f04006e.
         */
        @android.support.annotation.AttrRes
        public static final int counterMaxLength = 0x7f04006e;

        /**
         * Entry 111.
         */
        @android.support.annotation.AttrRes
        public static final int counterOverflowTextAppearance = 0x7f04006f;

        /**
         * Entry 112, 0x7f040070.
         */
        @android.support.annotation.AttrRes
        public static final int counterTextAppearance = 0x7f040070;

        /**
         * Entry 113.
         */
        @android.support.annotation.AttrRes
        public static final int customNavigationLayout = 0x7f040071;

        /**
         * Entry 114, 0x7f040072.
         */
        @android.support.annotation.AttrRes
        public static final int defaultQueryHint = 0x7f040072;

        /**
         * Entry 115.
         */
        @android.support.annotation.AttrRes
        public static final int dialogPreferredPadding = 0x7f040073;

        /**
         * Entry 116, 0x7f040074.
         */
        @android.support.annotation.AttrRes
        public static final int dialogTheme = 0x7f040074;

        /**
         * Entry 117.
         */
        @android.support.annotation.AttrRes
        public static final int displayOptions = 0x7f040075;

        /**
         * Entry 118, 0x7f040076.
         */
        @android.support.annotation.AttrRes
        public static final int divider = 0x7f040076;

        /**
         * Entry 119.
         */
        @android.support.annotation.AttrRes
        public static final int dividerHorizontal = 0x7f040077;

        /**
         * Entry 120, 0x7f040078.
         */
        @android.support.annotation.AttrRes
        public static final int dividerPadding = 0x7f040078;

        /**
         * Entry 121.
         */
        @android.support.annotation.AttrRes
        public static final int dividerVertical = 0x7f040079;

        /**
         * Entry 122, 0x7f04007a. The donut_ names run from 122 to 140.
         */
        @android.support.annotation.AttrRes
        public static final int donut_background_color = 0x7f04007a;

        /**
         * Entry 123.
         */
        @android.support.annotation.AttrRes
        public static final int donut_circle_starting_degree = 0x7f04007b;

        /**
         * Entry 124, 0x7f04007c.
         */
        @android.support.annotation.AttrRes
        public static final int donut_finished_color = 0x7f04007c;

        /**
         * Entry 125.
         */
        @android.support.annotation.AttrRes
        public static final int donut_finished_stroke_width = 0x7f04007d;

        /**
         * Entry 126, 0x7f04007e.
         */
        @android.support.annotation.AttrRes
        public static final int donut_inner_bottom_text = 0x7f04007e;

        /**
         * Entry 127, 0x7f04007f.
         */
        @android.support.annotation.AttrRes
        public static final int donut_inner_bottom_text_color = 0x7f04007f;

        /**
         * Entry 128, 0x7f040080.
         */
        @android.support.annotation.AttrRes
        public static final int donut_inner_bottom_text_size = 0x7f040080;

        /**
         * Entry 129.
         */
        @android.support.annotation.AttrRes
        public static final int donut_inner_drawable = 0x7f040081;

        /**
         * Entry 130, 0x7f040082.
         */
        @android.support.annotation.AttrRes
        public static final int donut_max = 0x7f040082;

        /**
         * Entry 131.
         */
        @android.support.annotation.AttrRes
        public static final int donut_prefix_text = 0x7f040083;

        /**
         * Entry 132, 0x7f040084.
         */
        @android.support.annotation.AttrRes
        public static final int donut_progress = 0x7f040084;

        /**
         * Entry 133.
         */
        @android.support.annotation.AttrRes
        public static final int donut_show_frame = 0x7f040085;

        /**
         * Entry 134, 0x7f040086.
         */
        @android.support.annotation.AttrRes
        public static final int donut_show_text = 0x7f040086;

        /**
         * Entry 135.
         */
        @android.support.annotation.AttrRes
        public static final int donut_suffix_text = 0x7f040087;

        /**
         * Entry 136, 0x7f040088.
         */
        @android.support.annotation.AttrRes
        public static final int donut_text = 0x7f040088;

        /**
         * Entry 137.
         */
        @android.support.annotation.AttrRes
        public static final int donut_text_color = 0x7f040089;

        /**
         * Entry 138, 0x7f04008a.
         */
        @android.support.annotation.AttrRes
        public static final int donut_text_size = 0x7f04008a;

        /**
         * Entry 139.
         */
        @android.support.annotation.AttrRes
        public static final int donut_unfinished_color = 0x7f04008b;

        /**
         * Entry 140, 0x7f04008c.
         */
        @android.support.annotation.AttrRes
        public static final int donut_unfinished_stroke_width = 0x7f04008c;

        /**
         * Entry 141.
         */
        @android.support.annotation.AttrRes
        public static final int drawableSize = 0x7f04008d;

        /**
         * Entry 142, 0x7f04008e.
         */
        @android.support.annotation.AttrRes
        public static final int drawerArrowStyle = 0x7f04008e;

        /**
         * Entry 143.
         */
        @android.support.annotation.AttrRes
        public static final int dropDownListViewStyle = 0x7f04008f;

        /**
         * Entry 144, 0x7f040090.
         */
        @android.support.annotation.AttrRes
        public static final int dropdownListPreferredItemHeight = 0x7f040090;

        /**
         * Entry 145.
         */
        @android.support.annotation.AttrRes
        public static final int edge_flag = 0x7f040091;

        /**
         * Entry 146, 0x7f040092.
         */
        @android.support.annotation.AttrRes
        public static final int edge_size = 0x7f040092;

        /**
         * Entry 147.
         */
        @android.support.annotation.AttrRes
        public static final int editTextBackground = 0x7f040093;

        /**
         * Entry 148, 0x7f040094.
         */
        @android.support.annotation.AttrRes
        public static final int editTextColor = 0x7f040094;

        /**
         * Entry 149.
         */
        @android.support.annotation.AttrRes
        public static final int editTextStyle = 0x7f040095;

        /**
         * Entry 150, 0x7f040096.
         */
        @android.support.annotation.AttrRes
        public static final int elevation = 0x7f040096;

        /**
         * Entry 151.
         */
        @android.support.annotation.AttrRes
        public static final int errorEnabled = 0x7f040097;

        /**
         * Entry 152, 0x7f040098.
         */
        @android.support.annotation.AttrRes
        public static final int errorTextAppearance = 0x7f040098;

        /**
         * Entry 153.
         */
        @android.support.annotation.AttrRes
        public static final int expandActivityOverflowButtonDrawable = 0x7f040099;

        /**
         * Entry 154, 0x7f04009a.
         */
        @android.support.annotation.AttrRes
        public static final int expanded = 0x7f04009a;

        /**
         * Entry 155.
         */
        @android.support.annotation.AttrRes
        public static final int expandedTitleGravity = 0x7f04009b;

        /**
         * Entry 156, 0x7f04009c. The expandedTitleMargin names that extend it follow at 157 to
         * 160.
         */
        @android.support.annotation.AttrRes
        public static final int expandedTitleMargin = 0x7f04009c;

        /**
         * Entry 157.
         */
        @android.support.annotation.AttrRes
        public static final int expandedTitleMarginBottom = 0x7f04009d;

        /**
         * Entry 158, 0x7f04009e.
         */
        @android.support.annotation.AttrRes
        public static final int expandedTitleMarginEnd = 0x7f04009e;

        /**
         * Entry 159.
         */
        @android.support.annotation.AttrRes
        public static final int expandedTitleMarginStart = 0x7f04009f;

        /**
         * Entry 160, 0x7f0400a0.
         */
        @android.support.annotation.AttrRes
        public static final int expandedTitleMarginTop = 0x7f0400a0;

        /**
         * Entry 161.
         */
        @android.support.annotation.AttrRes
        public static final int expandedTitleTextAppearance = 0x7f0400a1;

        /**
         * Entry 162, 0x7f0400a2.
         */
        @android.support.annotation.AttrRes
        public static final int fabCustomSize = 0x7f0400a2;

        /**
         * Entry 163.
         */
        @android.support.annotation.AttrRes
        public static final int fabSize = 0x7f0400a3;

        /**
         * Entry 164, 0x7f0400a4.
         */
        @android.support.annotation.AttrRes
        public static final int fastScrollEnabled = 0x7f0400a4;

        /**
         * Entry 165.
         */
        @android.support.annotation.AttrRes
        public static final int fastScrollHorizontalThumbDrawable = 0x7f0400a5;

        /**
         * Entry 166, 0x7f0400a6.
         */
        @android.support.annotation.AttrRes
        public static final int fastScrollHorizontalTrackDrawable = 0x7f0400a6;

        /**
         * Entry 167.
         */
        @android.support.annotation.AttrRes
        public static final int fastScrollVerticalThumbDrawable = 0x7f0400a7;

        /**
         * Entry 168, 0x7f0400a8.
         */
        @android.support.annotation.AttrRes
        public static final int fastScrollVerticalTrackDrawable = 0x7f0400a8;

        /**
         * Entry 169.
         */
        @android.support.annotation.AttrRes
        public static final int font = 0x7f0400a9;

        /**
         * Entry 170, 0x7f0400aa.
         */
        @android.support.annotation.AttrRes
        public static final int fontFamily = 0x7f0400aa;

        /**
         * Entry 171.
         */
        @android.support.annotation.AttrRes
        public static final int fontProviderAuthority = 0x7f0400ab;

        /**
         * Entry 172, 0x7f0400ac.
         */
        @android.support.annotation.AttrRes
        public static final int fontProviderCerts = 0x7f0400ac;

        /**
         * Entry 173.
         */
        @android.support.annotation.AttrRes
        public static final int fontProviderFetchStrategy = 0x7f0400ad;

        /**
         * Entry 174, 0x7f0400ae.
         */
        @android.support.annotation.AttrRes
        public static final int fontProviderFetchTimeout = 0x7f0400ae;

        /**
         * Entry 175.
         */
        @android.support.annotation.AttrRes
        public static final int fontProviderPackage = 0x7f0400af;

        /**
         * Entry 176, 0x7f0400b0.
         */
        @android.support.annotation.AttrRes
        public static final int fontProviderQuery = 0x7f0400b0;

        /**
         * Entry 177.
         */
        @android.support.annotation.AttrRes
        public static final int fontStyle = 0x7f0400b1;

        /**
         * Entry 178, 0x7f0400b2.
         */
        @android.support.annotation.AttrRes
        public static final int fontWeight = 0x7f0400b2;

        /**
         * Entry 179.
         */
        @android.support.annotation.AttrRes
        public static final int foregroundInsidePadding = 0x7f0400b3;

        /**
         * Entry 180, 0x7f0400b4.
         */
        @android.support.annotation.AttrRes
        public static final int gapBetweenBars = 0x7f0400b4;

        /**
         * Entry 181.
         */
        @android.support.annotation.AttrRes
        public static final int goIcon = 0x7f0400b5;

        /**
         * Entry 182, 0x7f0400b6.
         */
        @android.support.annotation.AttrRes
        public static final int headerLayout = 0x7f0400b6;

        /**
         * Entry 183.
         */
        @android.support.annotation.AttrRes
        public static final int height = 0x7f0400b7;

        /**
         * Entry 184, 0x7f0400b8.
         */
        @android.support.annotation.AttrRes
        public static final int hideOnContentScroll = 0x7f0400b8;

        /**
         * Entry 185.
         */
        @android.support.annotation.AttrRes
        public static final int hintAnimationEnabled = 0x7f0400b9;

        /**
         * Entry 186, 0x7f0400ba.
         */
        @android.support.annotation.AttrRes
        public static final int hintEnabled = 0x7f0400ba;

        /**
         * Entry 187.
         */
        @android.support.annotation.AttrRes
        public static final int hintTextAppearance = 0x7f0400bb;

        @android.support.annotation.AttrRes
        public static final int homeAsUpIndicator = 0x7f0400bc;

        @android.support.annotation.AttrRes
        public static final int homeLayout = 0x7f0400bd;

        @android.support.annotation.AttrRes
        public static final int icon = 0x7f0400be;

        @android.support.annotation.AttrRes
        public static final int iconTint = 0x7f0400bf;

        @android.support.annotation.AttrRes
        public static final int iconTintMode = 0x7f0400c0;

        @android.support.annotation.AttrRes
        public static final int iconifiedByDefault = 0x7f0400c1;

        @android.support.annotation.AttrRes
        public static final int imageButtonStyle = 0x7f0400c2;

        @android.support.annotation.AttrRes
        public static final int indeterminateProgressStyle = 0x7f0400c3;

        @android.support.annotation.AttrRes
        public static final int initialActivityCount = 0x7f0400c4;

        @android.support.annotation.AttrRes
        public static final int insetForeground = 0x7f0400c5;

        @android.support.annotation.AttrRes
        public static final int isLightTheme = 0x7f0400c6;

        @android.support.annotation.AttrRes
        public static final int itemBackground = 0x7f0400c7;

        @android.support.annotation.AttrRes
        public static final int itemIconTint = 0x7f0400c8;

        @android.support.annotation.AttrRes
        public static final int itemPadding = 0x7f0400c9;

        @android.support.annotation.AttrRes
        public static final int itemTextAppearance = 0x7f0400ca;

        @android.support.annotation.AttrRes
        public static final int itemTextColor = 0x7f0400cb;

        @android.support.annotation.AttrRes
        public static final int keylines = 0x7f0400cc;

        @android.support.annotation.AttrRes
        public static final int layout = 0x7f0400cd;

        @android.support.annotation.AttrRes
        public static final int layoutManager = 0x7f0400ce;

        @android.support.annotation.AttrRes
        public static final int layout_anchor = 0x7f0400cf;

        @android.support.annotation.AttrRes
        public static final int layout_anchorGravity = 0x7f0400d0;

        @android.support.annotation.AttrRes
        public static final int layout_behavior = 0x7f0400d1;

        @android.support.annotation.AttrRes
        public static final int layout_collapseMode = 0x7f0400d2;

        @android.support.annotation.AttrRes
        public static final int layout_collapseParallaxMultiplier = 0x7f0400d3;

        @android.support.annotation.AttrRes
        public static final int layout_constraintBaseline_creator = 0x7f0400d4;

        @android.support.annotation.AttrRes
        public static final int layout_constraintBaseline_toBaselineOf = 0x7f0400d5;

        @android.support.annotation.AttrRes
        public static final int layout_constraintBottom_creator = 0x7f0400d6;

        @android.support.annotation.AttrRes
        public static final int layout_constraintBottom_toBottomOf = 0x7f0400d7;

        @android.support.annotation.AttrRes
        public static final int layout_constraintBottom_toTopOf = 0x7f0400d8;

        @android.support.annotation.AttrRes
        public static final int layout_constraintDimensionRatio = 0x7f0400d9;

        @android.support.annotation.AttrRes
        public static final int layout_constraintEnd_toEndOf = 0x7f0400da;

        @android.support.annotation.AttrRes
        public static final int layout_constraintEnd_toStartOf = 0x7f0400db;

        @android.support.annotation.AttrRes
        public static final int layout_constraintGuide_begin = 0x7f0400dc;

        @android.support.annotation.AttrRes
        public static final int layout_constraintGuide_end = 0x7f0400dd;

        @android.support.annotation.AttrRes
        public static final int layout_constraintGuide_percent = 0x7f0400de;

        @android.support.annotation.AttrRes
        public static final int layout_constraintHeight_default = 0x7f0400df;

        @android.support.annotation.AttrRes
        public static final int layout_constraintHeight_max = 0x7f0400e0;

        @android.support.annotation.AttrRes
        public static final int layout_constraintHeight_min = 0x7f0400e1;

        @android.support.annotation.AttrRes
        public static final int layout_constraintHorizontal_bias = 0x7f0400e2;

        @android.support.annotation.AttrRes
        public static final int layout_constraintHorizontal_chainStyle = 0x7f0400e3;

        @android.support.annotation.AttrRes
        public static final int layout_constraintHorizontal_weight = 0x7f0400e4;

        @android.support.annotation.AttrRes
        public static final int layout_constraintLeft_creator = 0x7f0400e5;

        @android.support.annotation.AttrRes
        public static final int layout_constraintLeft_toLeftOf = 0x7f0400e6;

        @android.support.annotation.AttrRes
        public static final int layout_constraintLeft_toRightOf = 0x7f0400e7;

        @android.support.annotation.AttrRes
        public static final int layout_constraintRight_creator = 0x7f0400e8;

        @android.support.annotation.AttrRes
        public static final int layout_constraintRight_toLeftOf = 0x7f0400e9;

        @android.support.annotation.AttrRes
        public static final int layout_constraintRight_toRightOf = 0x7f0400ea;

        @android.support.annotation.AttrRes
        public static final int layout_constraintStart_toEndOf = 0x7f0400eb;

        @android.support.annotation.AttrRes
        public static final int layout_constraintStart_toStartOf = 0x7f0400ec;

        @android.support.annotation.AttrRes
        public static final int layout_constraintTop_creator = 0x7f0400ed;

        @android.support.annotation.AttrRes
        public static final int layout_constraintTop_toBottomOf = 0x7f0400ee;

        @android.support.annotation.AttrRes
        public static final int layout_constraintTop_toTopOf = 0x7f0400ef;

        @android.support.annotation.AttrRes
        public static final int layout_constraintVertical_bias = 0x7f0400f0;

        @android.support.annotation.AttrRes
        public static final int layout_constraintVertical_chainStyle = 0x7f0400f1;

        @android.support.annotation.AttrRes
        public static final int layout_constraintVertical_weight = 0x7f0400f2;

        @android.support.annotation.AttrRes
        public static final int layout_constraintWidth_default = 0x7f0400f3;

        @android.support.annotation.AttrRes
        public static final int layout_constraintWidth_max = 0x7f0400f4;

        @android.support.annotation.AttrRes
        public static final int layout_constraintWidth_min = 0x7f0400f5;

        @android.support.annotation.AttrRes
        public static final int layout_dodgeInsetEdges = 0x7f0400f6;

        @android.support.annotation.AttrRes
        public static final int layout_editor_absoluteX = 0x7f0400f7;

        @android.support.annotation.AttrRes
        public static final int layout_editor_absoluteY = 0x7f0400f8;

        @android.support.annotation.AttrRes
        public static final int layout_goneMarginBottom = 0x7f0400f9;

        @android.support.annotation.AttrRes
        public static final int layout_goneMarginEnd = 0x7f0400fa;

        @android.support.annotation.AttrRes
        public static final int layout_goneMarginLeft = 0x7f0400fb;

        @android.support.annotation.AttrRes
        public static final int layout_goneMarginRight = 0x7f0400fc;

        @android.support.annotation.AttrRes
        public static final int layout_goneMarginStart = 0x7f0400fd;

        @android.support.annotation.AttrRes
        public static final int layout_goneMarginTop = 0x7f0400fe;

        @android.support.annotation.AttrRes
        public static final int layout_insetEdge = 0x7f0400ff;

        @android.support.annotation.AttrRes
        public static final int layout_keyline = 0x7f040100;

    /*
     * Integer resource identifiers.
     */
        @android.support.annotation.AttrRes
        public static final int layout_optimizationLevel = 2130968833;
        @android.support.annotation.AttrRes
        public static final int layout_scrollFlags = 2130968834;
        @android.support.annotation.AttrRes
        public static final int layout_scrollInterpolator = 2130968835;
        @android.support.annotation.AttrRes
        public static final int layout_srlBackgroundColor = 2130968836;
        @android.support.annotation.AttrRes
        public static final int layout_srlSpinnerStyle = 2130968837;
        @android.support.annotation.AttrRes
        public static final int listChoiceBackgroundIndicator = 2130968838;
        @android.support.annotation.AttrRes
        public static final int listDividerAlertDialog = 2130968839;
        @android.support.annotation.AttrRes
        public static final int listItemLayout = 2130968840;
        @android.support.annotation.AttrRes
        public static final int listLayout = 2130968841;
        @android.support.annotation.AttrRes
        public static final int listMenuViewStyle = 2130968842;
        @android.support.annotation.AttrRes
        public static final int listPopupWindowStyle = 2130968843;
        @android.support.annotation.AttrRes
        public static final int listPreferredItemHeight = 2130968844;
        @android.support.annotation.AttrRes
        public static final int listPreferredItemHeightLarge = 2130968845;
        @android.support.annotation.AttrRes
        public static final int listPreferredItemHeightSmall = 2130968846;
        @android.support.annotation.AttrRes
        public static final int listPreferredItemPaddingLeft = 2130968847;
        @android.support.annotation.AttrRes
        public static final int listPreferredItemPaddingRight = 2130968848;
        @android.support.annotation.AttrRes
        public static final int logo = 2130968849;
        @android.support.annotation.AttrRes
        public static final int logoDescription = 2130968850;
        @android.support.annotation.AttrRes
        public static final int max = 2130968851;
        @android.support.annotation.AttrRes
        public static final int maxActionInlineWidth = 2130968852;
        @android.support.annotation.AttrRes
        public static final int maxButtonHeight = 2130968853;
        @android.support.annotation.AttrRes
        public static final int measureWithLargestChild = 2130968854;
        @android.support.annotation.AttrRes
        public static final int menu = 2130968855;
        @android.support.annotation.AttrRes
        public static final int multiChoiceItemLayout = 2130968856;
        @android.support.annotation.AttrRes
        public static final int navigationContentDescription = 2130968857;
        @android.support.annotation.AttrRes
        public static final int navigationIcon = 2130968858;
        @android.support.annotation.AttrRes
        public static final int navigationMode = 2130968859;
        @android.support.annotation.AttrRes
        public static final int numericModifiers = 2130968860;
        @android.support.annotation.AttrRes
        public static final int overlapAnchor = 2130968861;
        @android.support.annotation.AttrRes
        public static final int paddingBottomNoButtons = 2130968862;
        @android.support.annotation.AttrRes
        public static final int paddingEnd = 2130968863;
        @android.support.annotation.AttrRes
        public static final int paddingStart = 2130968864;
        @android.support.annotation.AttrRes
        public static final int paddingTopNoTitle = 2130968865;
        @android.support.annotation.AttrRes
        public static final int panelBackground = 2130968866;
        @android.support.annotation.AttrRes
        public static final int panelMenuListTheme = 2130968867;
        @android.support.annotation.AttrRes
        public static final int panelMenuListWidth = 2130968868;
        @android.support.annotation.AttrRes
        public static final int passwordToggleContentDescription = 2130968869;
        @android.support.annotation.AttrRes
        public static final int passwordToggleDrawable = 2130968870;
        @android.support.annotation.AttrRes
        public static final int passwordToggleEnabled = 2130968871;
        @android.support.annotation.AttrRes
        public static final int passwordToggleTint = 2130968872;
        @android.support.annotation.AttrRes
        public static final int passwordToggleTintMode = 2130968873;
        @android.support.annotation.AttrRes
        public static final int popupMenuStyle = 2130968874;
        @android.support.annotation.AttrRes
        public static final int popupTheme = 2130968875;
        @android.support.annotation.AttrRes
        public static final int popupWindowStyle = 2130968876;
        @android.support.annotation.AttrRes
        public static final int preserveIconSpacing = 2130968877;
        @android.support.annotation.AttrRes
        public static final int pressedTranslationZ = 2130968878;
        @android.support.annotation.AttrRes
        public static final int progressBarPadding = 2130968879;
        @android.support.annotation.AttrRes
        public static final int progressBarStyle = 2130968880;
        @android.support.annotation.AttrRes
        public static final int queryBackground = 2130968881;
        @android.support.annotation.AttrRes
        public static final int queryHint = 2130968882;
        @android.support.annotation.AttrRes
        public static final int radioButtonStyle = 2130968883;
        @android.support.annotation.AttrRes
        public static final int ratingBarStyle = 2130968884;
        @android.support.annotation.AttrRes
        public static final int ratingBarStyleIndicator = 2130968885;
        @android.support.annotation.AttrRes
        public static final int ratingBarStyleSmall = 2130968886;
        @android.support.annotation.AttrRes
        public static final int reverseLayout = 2130968887;
        @android.support.annotation.AttrRes
        public static final int rippleColor = 2130968888;
        @android.support.annotation.AttrRes
        public static final int roundColor = 2130968889;
        @android.support.annotation.AttrRes
        public static final int roundProgressColor = 2130968890;
        @android.support.annotation.AttrRes
        public static final int roundWidth = 2130968891;
        @android.support.annotation.AttrRes
        public static final int scrimAnimationDuration = 2130968892;
        @android.support.annotation.AttrRes
        public static final int scrimVisibleHeightTrigger = 2130968893;
        @android.support.annotation.AttrRes
        public static final int searchHintIcon = 2130968894;
        @android.support.annotation.AttrRes
        public static final int searchIcon = 2130968895;
        @android.support.annotation.AttrRes
        public static final int searchViewStyle = 2130968896;
        @android.support.annotation.AttrRes
        public static final int seekBarStyle = 2130968897;
        @android.support.annotation.AttrRes
        public static final int selectableItemBackground = 2130968898;
        @android.support.annotation.AttrRes
        public static final int selectableItemBackgroundBorderless = 2130968899;
        @android.support.annotation.AttrRes
        public static final int shadow_bottom = 2130968900;
        @android.support.annotation.AttrRes
        public static final int shadow_left = 2130968901;
        @android.support.annotation.AttrRes
        public static final int shadow_right = 2130968902;
        @android.support.annotation.AttrRes
        public static final int showAsAction = 2130968903;
        @android.support.annotation.AttrRes
        public static final int showDividers = 2130968904;
        @android.support.annotation.AttrRes
        public static final int showText = 2130968905;
        @android.support.annotation.AttrRes
        public static final int showTitle = 2130968906;
        @android.support.annotation.AttrRes
        public static final int singleChoiceItemLayout = 2130968907;
        @android.support.annotation.AttrRes
        public static final int spanCount = 2130968908;
        @android.support.annotation.AttrRes
        public static final int spinBars = 2130968909;
        @android.support.annotation.AttrRes
        public static final int spinnerDropDownItemStyle = 2130968910;
        @android.support.annotation.AttrRes
        public static final int spinnerStyle = 2130968911;
        @android.support.annotation.AttrRes
        public static final int splitTrack = 2130968912;
        @android.support.annotation.AttrRes
        public static final int srcCompat = 2130968913;
        @android.support.annotation.AttrRes
        public static final int srlAccentColor = 2130968914;
        @android.support.annotation.AttrRes
        public static final int srlAnimatingColor = 2130968915;
        @android.support.annotation.AttrRes
        public static final int srlClassicsSpinnerStyle = 2130968916;
        @android.support.annotation.AttrRes
        public static final int srlDisableContentWhenLoading = 2130968917;
        @android.support.annotation.AttrRes
        public static final int srlDisableContentWhenRefresh = 2130968918;
        @android.support.annotation.AttrRes
        public static final int srlDragRate = 2130968919;
        @android.support.annotation.AttrRes
        public static final int srlDrawableArrow = 2130968920;
        @android.support.annotation.AttrRes
        public static final int srlDrawableArrowSize = 2130968921;
        @android.support.annotation.AttrRes
        public static final int srlDrawableMarginRight = 2130968922;
        @android.support.annotation.AttrRes
        public static final int srlDrawableProgress = 2130968923;
        @android.support.annotation.AttrRes
        public static final int srlDrawableProgressSize = 2130968924;
        @android.support.annotation.AttrRes
        public static final int srlDrawableSize = 2130968925;
        @android.support.annotation.AttrRes
        public static final int srlEnableAutoLoadMore = 2130968926;
        @android.support.annotation.AttrRes
        public static final int srlEnableClipFooterWhenFixedBehind = 2130968927;
        @android.support.annotation.AttrRes
        public static final int srlEnableClipHeaderWhenFixedBehind = 2130968928;
        @android.support.annotation.AttrRes
        public static final int srlEnableFooterFollowWhenLoadFinished = 2130968929;
        @android.support.annotation.AttrRes
        public static final int srlEnableFooterTranslationContent = 2130968930;
        @android.support.annotation.AttrRes
        public static final int srlEnableHeaderTranslationContent = 2130968931;
        @android.support.annotation.AttrRes
        public static final int srlEnableHorizontalDrag = 2130968932;
        @android.support.annotation.AttrRes
        public static final int srlEnableLastTime = 2130968933;
        @android.support.annotation.AttrRes
        public static final int srlEnableLoadMore = 2130968934;
        @android.support.annotation.AttrRes
        public static final int srlEnableLoadMoreWhenContentNotFull = 2130968935;
        @android.support.annotation.AttrRes
        public static final int srlEnableNestedScrolling = 2130968936;
        @android.support.annotation.AttrRes
        public static final int srlEnableOverScrollBounce = 2130968937;
        @android.support.annotation.AttrRes
        public static final int srlEnableOverScrollDrag = 2130968938;
        @android.support.annotation.AttrRes
        public static final int srlEnablePreviewInEditMode = 2130968939;
        @android.support.annotation.AttrRes
        public static final int srlEnablePureScrollMode = 2130968940;
        @android.support.annotation.AttrRes
        public static final int srlEnableRefresh = 2130968941;
        @android.support.annotation.AttrRes
        public static final int srlEnableScrollContentWhenLoaded = 2130968942;
        @android.support.annotation.AttrRes
        public static final int srlEnableScrollContentWhenRefreshed = 2130968943;
        @android.support.annotation.AttrRes
        public static final int srlFinishDuration = 2130968944;
        @android.support.annotation.AttrRes
        public static final int srlFixedFooterViewId = 2130968945;
        @android.support.annotation.AttrRes
        public static final int srlFixedHeaderViewId = 2130968946;
        @android.support.annotation.AttrRes
        public static final int srlFooterHeight = 2130968947;
        @android.support.annotation.AttrRes
        public static final int srlFooterInsetStart = 2130968948;
        @android.support.annotation.AttrRes
        public static final int srlFooterMaxDragRate = 2130968949;
        @android.support.annotation.AttrRes
        public static final int srlFooterTriggerRate = 2130968950;
        @android.support.annotation.AttrRes
        public static final int srlHeaderHeight = 2130968951;
        @android.support.annotation.AttrRes
        public static final int srlHeaderInsetStart = 2130968952;
        @android.support.annotation.AttrRes
        public static final int srlHeaderMaxDragRate = 2130968953;
        @android.support.annotation.AttrRes
        public static final int srlHeaderTriggerRate = 2130968954;
        @android.support.annotation.AttrRes
        public static final int srlIndicatorColor = 2130968955;
        @android.support.annotation.AttrRes
        public static final int srlNormalColor = 2130968956;
        @android.support.annotation.AttrRes
        public static final int srlPrimaryColor = 2130968957;
        @android.support.annotation.AttrRes
        public static final int srlReboundDuration = 2130968958;
        @android.support.annotation.AttrRes
        public static final int srlTextSizeTime = 2130968959;
        @android.support.annotation.AttrRes
        public static final int srlTextSizeTitle = 2130968960;
        @android.support.annotation.AttrRes
        public static final int srlTextTimeMarginTop = 2130968961;
        @android.support.annotation.AttrRes
        public static final int stackFromEnd = 2130968962;
        @android.support.annotation.AttrRes
        public static final int state_above_anchor = 2130968963;
        @android.support.annotation.AttrRes
        public static final int state_collapsed = 2130968964;
        @android.support.annotation.AttrRes
        public static final int state_collapsible = 2130968965;
        @android.support.annotation.AttrRes
        public static final int statusBarBackground = 2130968966;
        @android.support.annotation.AttrRes
        public static final int statusBarScrim = 2130968967;
        @android.support.annotation.AttrRes
        public static final int style = 2130968968;
        @android.support.annotation.AttrRes
        public static final int subMenuArrow = 2130968969;
        @android.support.annotation.AttrRes
        public static final int submitBackground = 2130968970;
        @android.support.annotation.AttrRes
        public static final int subtitle = 2130968971;
        @android.support.annotation.AttrRes
        public static final int subtitleTextAppearance = 2130968972;
        @android.support.annotation.AttrRes
        public static final int subtitleTextColor = 2130968973;
        @android.support.annotation.AttrRes
        public static final int subtitleTextStyle = 2130968974;
        @android.support.annotation.AttrRes
        public static final int suggestionRowLayout = 2130968975;
        @android.support.annotation.AttrRes
        public static final int switchMinWidth = 2130968976;
        @android.support.annotation.AttrRes
        public static final int switchPadding = 2130968977;
        @android.support.annotation.AttrRes
        public static final int switchStyle = 2130968978;
        @android.support.annotation.AttrRes
        public static final int switchTextAppearance = 2130968979;
        @android.support.annotation.AttrRes
        public static final int tabBackground = 2130968980;
        @android.support.annotation.AttrRes
        public static final int tabContentStart = 2130968981;
        @android.support.annotation.AttrRes
        public static final int tabGravity = 2130968982;
        @android.support.annotation.AttrRes
        public static final int tabIndicatorColor = 2130968983;
        @android.support.annotation.AttrRes
        public static final int tabIndicatorHeight = 2130968984;
        @android.support.annotation.AttrRes
        public static final int tabMaxWidth = 2130968985;
        @android.support.annotation.AttrRes
        public static final int tabMinWidth = 2130968986;
        @android.support.annotation.AttrRes
        public static final int tabMode = 2130968987;
        @android.support.annotation.AttrRes
        public static final int tabPadding = 2130968988;
        @android.support.annotation.AttrRes
        public static final int tabPaddingBottom = 2130968989;
        @android.support.annotation.AttrRes
        public static final int tabPaddingEnd = 2130968990;
        @android.support.annotation.AttrRes
        public static final int tabPaddingStart = 2130968991;
        @android.support.annotation.AttrRes
        public static final int tabPaddingTop = 2130968992;
        @android.support.annotation.AttrRes
        public static final int tabSelectedTextColor = 2130968993;
        @android.support.annotation.AttrRes
        public static final int tabTextAppearance = 2130968994;
        @android.support.annotation.AttrRes
        public static final int tabTextColor = 2130968995;
        @android.support.annotation.AttrRes
        public static final int textAllCaps = 2130968996;
        @android.support.annotation.AttrRes
        public static final int textAppearanceLargePopupMenu = 2130968997;
        @android.support.annotation.AttrRes
        public static final int textAppearanceListItem = 2130968998;
        @android.support.annotation.AttrRes
        public static final int textAppearanceListItemSecondary = 2130968999;
        @android.support.annotation.AttrRes
        public static final int textAppearanceListItemSmall = 2130969000;
        @android.support.annotation.AttrRes
        public static final int textAppearancePopupMenuHeader = 2130969001;
        @android.support.annotation.AttrRes
        public static final int textAppearanceSearchResultSubtitle = 2130969002;
        @android.support.annotation.AttrRes
        public static final int textAppearanceSearchResultTitle = 2130969003;
        @android.support.annotation.AttrRes
        public static final int textAppearanceSmallPopupMenu = 2130969004;
        @android.support.annotation.AttrRes
        public static final int textColor = 2130969005;
        @android.support.annotation.AttrRes
        public static final int textColorAlertDialogListItem = 2130969006;
        @android.support.annotation.AttrRes
        public static final int textColorError = 2130969007;
        @android.support.annotation.AttrRes
        public static final int textColorSearchUrl = 2130969008;
        @android.support.annotation.AttrRes
        public static final int textIsDisplayable = 2130969009;
        @android.support.annotation.AttrRes
        public static final int textSize = 2130969010;
        @android.support.annotation.AttrRes
        public static final int theme = 2130969011;
        @android.support.annotation.AttrRes
        public static final int thickness = 2130969012;
        @android.support.annotation.AttrRes
        public static final int thumbTextPadding = 2130969013;
        @android.support.annotation.AttrRes
        public static final int thumbTint = 2130969014;
        @android.support.annotation.AttrRes
        public static final int thumbTintMode = 2130969015;
        @android.support.annotation.AttrRes
        public static final int tickMark = 2130969016;
        @android.support.annotation.AttrRes
        public static final int tickMarkTint = 2130969017;
        @android.support.annotation.AttrRes
        public static final int tickMarkTintMode = 2130969018;
        @android.support.annotation.AttrRes
        public static final int tint = 2130969019;
        @android.support.annotation.AttrRes
        public static final int tintMode = 2130969020;
        @android.support.annotation.AttrRes
        public static final int title = 2130969021;
        @android.support.annotation.AttrRes
        public static final int titleEnabled = 2130969022;
        @android.support.annotation.AttrRes
        public static final int titleMargin = 2130969023;
        @android.support.annotation.AttrRes
        public static final int titleMarginBottom = 2130969024;
        @android.support.annotation.AttrRes
        public static final int titleMarginEnd = 2130969025;
        @android.support.annotation.AttrRes
        public static final int titleMarginStart = 2130969026;
        @android.support.annotation.AttrRes
        public static final int titleMarginTop = 2130969027;
        @android.support.annotation.AttrRes
        public static final int titleMargins = 2130969028;
        @android.support.annotation.AttrRes
        public static final int titleTextAppearance = 2130969029;
        @android.support.annotation.AttrRes
        public static final int titleTextColor = 2130969030;
        @android.support.annotation.AttrRes
        public static final int titleTextStyle = 2130969031;
        @android.support.annotation.AttrRes
        public static final int toolbarId = 2130969032;
        @android.support.annotation.AttrRes
        public static final int toolbarNavigationButtonStyle = 2130969033;
        @android.support.annotation.AttrRes
        public static final int toolbarStyle = 2130969034;
        @android.support.annotation.AttrRes
        public static final int tooltipForegroundColor = 2130969035;
        @android.support.annotation.AttrRes
        public static final int tooltipFrameBackground = 2130969036;
        @android.support.annotation.AttrRes
        public static final int tooltipText = 2130969037;
        @android.support.annotation.AttrRes
        public static final int track = 2130969038;
        @android.support.annotation.AttrRes
        public static final int trackTint = 2130969039;
        @android.support.annotation.AttrRes
        public static final int trackTintMode = 2130969040;
        @android.support.annotation.AttrRes
        public static final int useCompatPadding = 2130969041;
        @android.support.annotation.AttrRes
        public static final int viewInflaterClass = 2130969042;
        @android.support.annotation.AttrRes
        public static final int voiceIcon = 2130969043;
        @android.support.annotation.AttrRes
        public static final int windowActionBar = 2130969044;
        @android.support.annotation.AttrRes
        public static final int windowActionBarOverlay = 2130969045;
        @android.support.annotation.AttrRes
        public static final int windowActionModeOverlay = 2130969046;
        @android.support.annotation.AttrRes
        public static final int windowFixedHeightMajor = 2130969047;
        @android.support.annotation.AttrRes
        public static final int windowFixedHeightMinor = 2130969048;
        @android.support.annotation.AttrRes
        public static final int windowFixedWidthMajor = 2130969049;
        @android.support.annotation.AttrRes
        public static final int windowFixedWidthMinor = 2130969050;
        @android.support.annotation.AttrRes
        public static final int windowMinWidthMajor = 2130969051;
        @android.support.annotation.AttrRes
        public static final int windowMinWidthMinor = 2130969052;
        @android.support.annotation.AttrRes
        public static final int windowNoTitle = 2130969053;
    }

    public static final class LayoutRes {
        @android.support.annotation.LayoutRes
        public static final int alert_upload_face_pic_item = 2130903041;
        @android.support.annotation.LayoutRes
        public static final int alert_upload_pic_item = 2130903042;
        @android.support.annotation.LayoutRes
        public static final int alert_weixin_share_item = 2130903043;
        @android.support.annotation.LayoutRes
        public static final int alert_zone_more_item = 2130903044;
        @android.support.annotation.LayoutRes
        public static final int alert_zone_more_item2 = 2130903045;
        @android.support.annotation.LayoutRes
        public static final int attention_item = 2130903046;
        @android.support.annotation.LayoutRes
        public static final int blacked_list_item = 2130903047;
        @android.support.annotation.LayoutRes
        public static final int chang_invite_item = 2130903048;
        @android.support.annotation.LayoutRes
        public static final int chang_item = 2130903049;
        @android.support.annotation.LayoutRes
        public static final int comment_reply_item = 2130903050;
        @android.support.annotation.LayoutRes
        public static final int comment_reply_item2 = 2130903051;
        @android.support.annotation.LayoutRes
        public static final int comment_reply_item_new = 2130903052;
        @android.support.annotation.LayoutRes
        public static final int comment_reply_no_me_item = 2130903053;
        @android.support.annotation.LayoutRes
        public static final int delete_and_reply_item = 2130903054;
        @android.support.annotation.LayoutRes
        public static final int delete_sms_item = 2130903055;
        @android.support.annotation.LayoutRes
        public static final int editprofile_sex_item = 2130903056;
        @android.support.annotation.LayoutRes
        public static final int editprofile_singler_item = 2130903057;
        @android.support.annotation.LayoutRes
        public static final int feedback_reply_and_delete_item = 2130903058;
        @android.support.annotation.LayoutRes
        public static final int feedback_reply_item = 2130903059;
        @android.support.annotation.LayoutRes
        public static final int give_up_record_item = 2130903060;
        @android.support.annotation.LayoutRes
        public static final int menu_item = 2130903061;
        @android.support.annotation.LayoutRes
        public static final int message_click_item = 2130903062;
        @android.support.annotation.LayoutRes
        public static final int message_click_item_1 = 2130903063;
        @android.support.annotation.LayoutRes
        public static final int my_topic_item = 2130903064;
        @android.support.annotation.LayoutRes
        public static final int my_zone_room_item = 2130903065;
        @android.support.annotation.LayoutRes
        public static final int recordfinish_item = 2130903066;
        @android.support.annotation.LayoutRes
        public static final int reply_and_delete_item = 2130903067;
        @android.support.annotation.LayoutRes
        public static final int reply_and_delete_item2 = 2130903068;
        @android.support.annotation.LayoutRes
        public static final int reply_item = 2130903069;
        @android.support.annotation.LayoutRes
        public static final int rerecord_item = 2130903070;
        @android.support.annotation.LayoutRes
        public static final int room_down_mic = 2130903071;
        @android.support.annotation.LayoutRes
        public static final int room_talk_frequency_item = 2130903072;
        @android.support.annotation.LayoutRes
        public static final int room_talk_grade_item = 2130903073;
        @android.support.annotation.LayoutRes
        public static final int room_up_mic_type_item = 2130903074;
    }
}
