package com.gallavia.ksing;

import android.support.a.aq;

/**
 * Holder for int constants only. Every field is static final with a literal value, so it is a
 * compile-time constant and is copied into each class that reads it when that class is compiled.
 * Changing a value here has no effect on already-compiled callers until they are rebuilt.
 */
public final class AppResourceIds {
	
	/** String resource identifiers. */
	public static final class StringIds {
		@aq
		public static final int N_A = 2132082689;
		@aq
		public static final int TrackType_audio = 2132082690;
		@aq
		public static final int TrackType_metadata = 2132082691;
		@aq
		public static final int TrackType_subtitle = 2132082692;
		@aq
		public static final int TrackType_timedtext = 2132082693;
		@aq
		public static final int TrackType_unknown = 2132082694;
		@aq
		public static final int TrackType_video = 2132082695;
		@aq
		public static final int VideoView_ar_16_9_fit_parent = 2132082696;
		@aq
		public static final int VideoView_ar_4_3_fit_parent = 2132082697;
		@aq
		public static final int VideoView_ar_aspect_fill_parent = 2132082698;
		@aq
		public static final int VideoView_ar_aspect_fit_parent = 2132082699;
		@aq
		public static final int VideoView_ar_aspect_wrap_content = 2132082700;
		@aq
		public static final int VideoView_ar_match_parent = 2132082701;
		@aq
		public static final int VideoView_error_button = 2132082702;
		@aq
		public static final int VideoView_error_text_invalid_progressive_playback = 2132082703;
		@aq
		public static final int VideoView_error_text_unknown = 2132082704;
		@aq
		public static final int VideoView_player_AndroidMediaPlayer = 2132082705;
		@aq
		public static final int VideoView_player_IjkExoMediaPlayer = 2132082706;
		@aq
		public static final int VideoView_player_IjkMediaPlayer = 2132082707;
		@aq
		public static final int VideoView_player_none = 2132082708;
		@aq
		public static final int VideoView_render_none = 2132082709;
		@aq
		public static final int VideoView_render_surface_view = 2132082710;
		@aq
		public static final int VideoView_render_texture_view = 2132082711;
		/**
		 * Names beginning with a capital letter sort before lowercase ones, so this first
		 * lowercase name follows the last VideoView_ field. VideoView_render_texture_view is
		 * 2132082711, and this one is 2132082712.
		 */
		@aq
		public static final int a_cache = 2132082712;
		/**
		 * The underscore sorts before any lowercase letter, so a_cache comes before the abc_ group
		 * rather than after it.
		 */
		@aq
		public static final int abc_action_bar_home_description = 2132082713;
		@aq
		public static final int abc_action_bar_home_description_format = 2132082714;
		@aq
		public static final int abc_action_bar_home_subtitle_description_format = 2132082715;
		@aq
		public static final int abc_action_bar_up_description = 2132082716;
		@aq
		public static final int abc_action_menu_overflow_description = 2132082717;
		@aq
		public static final int abc_action_mode_done = 2132082718;
		@aq
		public static final int abc_activity_chooser_view_see_all = 2132082719;
		@aq
		public static final int abc_activitychooserview_choose_application = 2132082720;
		@aq
		public static final int abc_capital_off = 2132082721;
		@aq
		public static final int abc_capital_on = 2132082722;
		@aq
		public static final int abc_font_family_body_1_material = 2132082723;
		@aq
		public static final int abc_font_family_body_2_material = 2132082724;
		@aq
		public static final int abc_font_family_button_material = 2132082725;
		@aq
		public static final int abc_font_family_caption_material = 2132082726;
		@aq
		public static final int abc_font_family_display_1_material = 2132082727;
		@aq
		public static final int abc_font_family_display_2_material = 2132082728;
		@aq
		public static final int abc_font_family_display_3_material = 2132082729;
		@aq
		public static final int abc_font_family_display_4_material = 2132082730;
		@aq
		public static final int abc_font_family_headline_material = 2132082731;
		@aq
		public static final int abc_font_family_menu_material = 2132082732;
		@aq
		public static final int abc_font_family_subhead_material = 2132082733;
		@aq
		public static final int abc_font_family_title_material = 2132082734;
		@aq
		public static final int abc_search_hint = 2132082735;
		@aq
		public static final int abc_searchview_description_clear = 2132082736;
		@aq
		public static final int abc_searchview_description_query = 2132082737;
		@aq
		public static final int abc_searchview_description_search = 2132082738;
		@aq
		public static final int abc_searchview_description_submit = 2132082739;
		@aq
		public static final int abc_searchview_description_voice = 2132082740;
		@aq
		public static final int abc_shareactionprovider_share_with = 2132082741;
		@aq
		public static final int abc_shareactionprovider_share_with_application = 2132082742;
		@aq
		public static final int abc_toolbar_collapse_description = 2132082743;
		@aq
		public static final int about = 2132082744;
		@aq
		public static final int access_history = 2132082745;
		@aq
		public static final int accompany_title = 2132082746;
		@aq
		public static final int account_bounded = 2132082747;
		@aq
		public static final int account_error_toast = 2132082748;
		@aq
		public static final int account_manager = 2132082749;
		@aq
		public static final int account_no_bound = 2132082750;
		@aq
		public static final int account_no_bound_phone_tip = 2132082751;
		@aq
		public static final int account_password_change = 2132082752;
		@aq
		public static final int account_phone_change = 2132082753;
		@aq
		public static final int account_phone_tie_text = 2132082754;
		@aq
		public static final int account_phone_tie_tip_text = 2132082755;
		@aq
		public static final int add_vice = 2132082756;
		@aq
		public static final int agree = 2132082757;
		@aq
		public static final int album = 2132082758;
		@aq
		public static final int alert = 2132082759;
		@aq
		public static final int alert_authorization_btn = 2132082760;
		@aq
		public static final int alert_authorization_qq_title = 2132082761;
		@aq
		public static final int alert_authorization_qq_title2 = 2132082762;
		@aq
		public static final int alert_authorization_qq_weibo_title = 2132082763;
		@aq
		public static final int alert_authorization_sina_title = 2132082764;
		@aq
		public static final int alert_authorization_title = 2132082765;
		@aq
		public static final int alert_logout = 2132082766;
		@aq
		public static final int alert_logout_title = 2132082767;
		@aq
		public static final int alert_longin = 2132082768;
		@aq
		public static final int alert_longin_title = 2132082769;
		@aq
		public static final int alert_record_end = 2132082770;
		@aq
		public static final int alert_remove_pic_title = 2132082771;
		@aq
		public static final int alert_remove_song = 2132082772;
		@aq
		public static final int alert_ubind = 2132082773;
		@aq
		public static final int alert_ubind_title = 2132082774;
		@aq
		public static final int alert_upload_face_pic = 2132082775;
		@aq
		public static final int alert_upload_home_pic = 2132082776;
		@aq
		public static final int alert_upload_pic = 2132082777;
		@aq
		public static final int all_works = 2132082778;
		@aq
		public static final int allow_mic = 2132082779;
		@aq
		public static final int app_name = 2132082780;
		@aq
		public static final int appbar_scrolling_view_behavior = 2132082781;
		@aq
		public static final int audio_connectmic = 2132082782;
		@aq
		public static final int audio_hechang = 2132082783;
		@aq
		public static final int audio_lineup = 2132082784;
		@aq
		public static final int audio_live = 2132082785;
		@aq
		public static final int audio_record = 2132082786;
		@aq
		public static final int auth_info = 2132082787;
		@aq
		public static final int banzou_feedback = 2132082788;
		@aq
		public static final int begin_down = 2132082789;
		@aq
		public static final int begin_upload = 2132082790;
		@aq
		public static final int bit_rate = 2132082791;
		@aq
		public static final int blacked = 2132082792;
		@aq
		public static final int blacked_cancel = 2132082793;
		@aq
		public static final int bottom_sheet_behavior = 2132082794;
		@aq
		public static final int btn_more_text = 2132082795;
		@aq
		public static final int btn_mute_text = 2132082796;
		@aq
		public static final int btn_rerecord_text = 2132082797;
		@aq
		public static final int btn_restore_text = 2132082798;
		@aq
		public static final int buy = 2132082799;
		@aq
		public static final int can_not_play = 2132082800;
		@aq
		public static final int cancel = 2132082801;
		@aq
		public static final int cancel_blcaked = 2132082802;
		@aq
		public static final int change_convert_img = 2132082803;
		@aq
		public static final int change_convert_img2 = 2132082804;
		@aq
		public static final int change_net_status_tip = 2132082805;
		@aq
		public static final int character_counter_pattern = 2132082806;
		@aq
		public static final int choseuser_sendgift = 2132082807;
		@aq
		public static final int clean_up_empty = 2132082808;
		@aq
		public static final int click_share_to = 2132082809;
		@aq
		public static final int clicklogin = 2132082810;
		@aq
		public static final int close = 2132082811;
		@aq
		public static final int close_echo = 2132082812;
		@aq
		public static final int comment = 2132082813;
		@aq
		public static final int comment_type_both = 2132082814;
		@aq
		public static final int comment_type_forward = 2132082815;
		@aq
		public static final int comment_type_reply = 2132082816;
		@aq
		public static final int confirm_btn_start_text = 2132082817;
		@aq
		public static final int confirm_info_birthday_hint = 2132082818;
		@aq
		public static final int confirm_info_error_tip = 2132082819;
		@aq
		public static final int confirm_info_error_tip2 = 2132082820;
		@aq
		public static final int confirm_info_more_tip = 2132082821;
		@aq
		public static final int confirm_info_nick_tip = 2132082822;
		@aq
		public static final int connect_mic = 2132082823;
		/**
		 * Within a name the same code-point rule applies, so copyIsOK (capital I) comes just
		 * before copyWeiBo (capital W). Both come before crash_gallavia, since a capital letter
		 * sorts before a lowercase one.
		 */
		@aq
		public static final int copyIsOK = 2132082824;
		@aq
		public static final int copyWeiBo = 2132082825;
		@aq
		public static final int crash_gallavia = 2132082826;
		@aq
		public static final int default_fanchang_delete = 2132082827;
		@aq
		public static final int default_register = 2132082828;
		@aq
		public static final int default_signature_me = 2132082829;
		@aq
		public static final int default_signature_ta = 2132082830;
		@aq
		public static final int default_weibo_delete = 2132082831;
		@aq
		public static final int defaultcount = 2132082832;
		@aq
		public static final int defaultplaytime = 2132082833;
		@aq
		public static final int del_allow_mic = 2132082834;
		@aq
		public static final int del_vice = 2132082835;
		@aq
		public static final int delete = 2132082836;
		@aq
		public static final int delete_ok_ma = 2132082837;
		@aq
		public static final int delete_weibo_fail = 2132082838;
		@aq
		public static final int delete_weibo_ok = 2132082839;
		@aq
		public static final int delete_weiboing = 2132082840;
		@aq
		public static final int dialog_cancel_black_title = 2132082841;
		@aq
		public static final int dialog_connect_mic = 2132082842;
		@aq
		public static final int dialog_photos = 2132082843;
		@aq
		public static final int dialog_zone_cancel_attention_title = 2132082844;
		@aq
		public static final int dianchang = 2132082845;
		@aq
		public static final int do_follow = 2132082846;
		@aq
		public static final int dongtai = 2132082847;
		@aq
		public static final int downing = 2132082848;
		@aq
		public static final int download = 2132082849;
		@aq
		public static final int download_entry_dui = 2132082850;
		@aq
		public static final int downloadfailed = 2132082851;
		@aq
		public static final int downloading = 2132082852;
		@aq
		public static final int dredge = 2132082853;
		@aq
		public static final int duchang = 2132082854;
		@aq
		public static final int echo_tips_head = 2132082855;
		@aq
		public static final int echo_tips_no_head = 2132082856;
		@aq
		public static final int echo_tips_nosupport = 2132082857;
		@aq
		public static final int editprofile_area = 2132082858;
		@aq
		public static final int editprofile_birthday = 2132082859;
		@aq
		public static final int editprofile_face = 2132082860;
		@aq
		public static final int editprofile_nickname = 2132082861;
		@aq
		public static final int editprofile_nickname_hint = 2132082862;
		@aq
		public static final int editprofile_npassword = 2132082863;
		@aq
		public static final int editprofile_opassword = 2132082864;
		@aq
		public static final int editprofile_setting_title = 2132082865;
		@aq
		public static final int editprofile_sex = 2132082866;
		@aq
		public static final int editprofile_signature = 2132082867;
		@aq
		public static final int editprofile_signature_hint = 2132082868;
		@aq
		public static final int editprofile_start = 2132082869;
		@aq
		public static final int editprofile_user = 2132082870;
		@aq
		public static final int empty_sms = 2132082871;
		@aq
		public static final int exit = 2132082872;
		@aq
		public static final int exit_tip_text = 2132082873;
		@aq
		public static final int fail_edituser = 2132082874;
		@aq
		public static final int fail_upload_home_pic = 2132082875;
		@aq
		public static final int fail_upload_pic = 2132082876;
		@aq
		public static final int farmily = 2132082877;
		@aq
		public static final int farmily_add_text = 2132082878;
		@aq
		public static final int farmily_apply_for = 2132082879;
		@aq
		public static final int farmily_apply_for_ing = 2132082880;
		@aq
		public static final int farmily_apply_for_success = 2132082881;
		@aq
		public static final int farmily_creat = 2132082882;
		@aq
		public static final int farmily_creat_btn = 2132082883;
		@aq
		public static final int farmily_creat_condition = 2132082884;
		@aq
		public static final int farmily_creat_item = 2132082885;
		@aq
		public static final int farmily_creat_tip = 2132082886;
		@aq
		public static final int farmily_delete = 2132082887;
		@aq
		public static final int farmily_delete_item = 2132082888;
		@aq
		public static final int farmily_delete_tip = 2132082889;
		@aq
		public static final int farmily_delete_tip_2 = 2132082890;
		@aq
		public static final int farmily_donot_know = 2132082891;
		@aq
		public static final int farmily_edit_contact_info = 2132082892;
		@aq
		public static final int farmily_edit_contact_info_hint = 2132082893;
		@aq
		public static final int farmily_edit_id = 2132082894;
		@aq
		public static final int farmily_edit_name = 2132082895;
		@aq
		public static final int farmily_edit_notice = 2132082896;
		@aq
		public static final int farmily_exit = 2132082897;
		@aq
		public static final int farmily_exit_success = 2132082898;
		@aq
		public static final int farmily_exit_tip = 2132082899;
		@aq
		public static final int farmily_head_item_title1 = 2132082900;
		@aq
		public static final int farmily_head_item_title2 = 2132082901;
		@aq
		public static final int farmily_in_room = 2132082902;
		@aq
		public static final int farmily_info = 2132082903;
		@aq
		public static final int farmily_inother_know = 2132082904;
		@aq
		public static final int farmily_kick_out = 2132082905;
		@aq
		public static final int farmily_level = 2132082906;
		@aq
		public static final int farmily_manager = 2132082907;
		@aq
		public static final int farmily_member = 2132082908;
		@aq
		public static final int farmily_member_apply_for = 2132082909;
		@aq
		public static final int farmily_name_empty_toast = 2132082910;
		@aq
		public static final int farmily_name_errer_toast = 2132082911;
		@aq
		public static final int farmily_no_add_text = 2132082912;
		@aq
		public static final int farmily_out_room = 2132082913;
		@aq
		public static final int farmily_people_num = 2132082914;
		@aq
		public static final int farmily_rank = 2132082915;
		@aq
		public static final int favorite = 2132082916;
		@aq
		public static final int favorites_cancel = 2132082917;
		@aq
		public static final int favorites_succeed = 2132082918;
		@aq
		public static final int favorites_title = 2132082919;
		@aq
		public static final int find_farmilys = 2132082920;
		@aq
		public static final int find_friends = 2132082921;
		@aq
		public static final int find_invite = 2132082922;
		@aq
		public static final int find_rooms = 2132082923;
		@aq
		public static final int findupdate = 2132082924;
		@aq
		public static final int follow_followed = 2132082925;
		@aq
		public static final int forget_password_btn_text = 2132082926;
		@aq
		public static final int forget_password_hint_text = 2132082927;
		@aq
		public static final int forward = 2132082928;
		@aq
		public static final int fps = 2132082929;
		@aq
		public static final int free_gift_no_show = 2132082930;
		@aq
		public static final int free_gift_show = 2132082931;
		@aq
		public static final int get_song_info_error = 2132082932;
		@aq
		public static final int gift_exp_begin = 2132082933;
		@aq
		public static final int gift_exp_end = 2132082934;
		@aq
		public static final int gift_fly_toast = 2132082935;
		@aq
		public static final int gift_level = 2132082936;
		@aq
		public static final int gift_normal = 2132082937;
		@aq
		public static final int gift_num = 2132082938;
		@aq
		public static final int gift_tail = 2132082939;
		@aq
		public static final int gift_total_price = 2132082940;
		@aq
		public static final int gift_vip = 2132082941;
		@aq
		public static final int giraffe_player_url_empty = 2132082942;
		@aq
		public static final int go_pay = 2132082943;
		/**
		 * A digit in a name is part of the sort key only, not the value. gold_num_100 is
		 * 2132082944, gold_num_200 is 2132082945, and gold_num_300 is 2132082946.
		 */
		@aq
		public static final int gold_num_100 = 2132082944;
		@aq
		public static final int gold_num_200 = 2132082945;
		@aq
		public static final int gold_num_300 = 2132082946;
		@aq
		public static final int guangchang = 2132082947;
		@aq
		public static final int has_added = 2132082948;
		@aq
		public static final int has_agree = 2132082949;
		@aq
		public static final int has_delete = 2132082950;
		@aq
		public static final int has_download = 2132082951;
		@aq
		public static final int has_refuse = 2132082952;
		@aq
		public static final int have_upload = 2132082953;
		@aq
		public static final int head_findbanzou = 2132082954;
		@aq
		public static final int head_findmysong = 2132082955;
		@aq
		public static final int head_findsong = 2132082956;
		@aq
		public static final int head_hot_new = 2132082957;
		@aq
		public static final int head_hot_singer = 2132082958;
		@aq
		public static final int head_hot_song = 2132082959;
		@aq
		public static final int head_tab_friend = 2132082960;
		@aq
		public static final int head_tab_room = 2132082961;
		@aq
		public static final int head_tab_song = 2132082962;
		@aq
		public static final int head_tip_text = 2132082963;
		@aq
		public static final int head_weibo_atme = 2132082964;
		@aq
		public static final int head_weibo_comment = 2132082965;
		@aq
		public static final int head_weibo_friend = 2132082966;
		@aq
		public static final int head_weibo_message = 2132082967;
		@aq
		public static final int hechang = 2132082968;
		@aq
		public static final int hello = 2132082969;
		@aq
		public static final int help = 2132082970;
		@aq
		public static final int help_no_login = 2132082971;
		@aq
		public static final int high_score = 2132082972;
		@aq
		public static final int hot = 2132082973;
		@aq
		public static final int hot_btn_back_text = 2132082974;
		@aq
		public static final int hot_btn_more_text = 2132082975;
		@aq
		public static final int hot_hechang = 2132082976;
		@aq
		public static final int hot_invate = 2132082977;
		@aq
		public static final int hot_singer = 2132082978;
		@aq
		public static final int hot_songs = 2132082979;
		@aq
		public static final int hot_topic = 2132082980;
		@aq
		public static final int hot_tuijian = 2132082981;
		@aq
		public static final int ignore = 2132082982;
		@aq
		public static final int ijk_exit = 2132082983;
		@aq
		public static final int ijkplayer_dummy = 2132082984;
		@aq
		public static final int imgdesctiption = 2132082985;
		@aq
		public static final int immlogin = 2132082986;
		@aq
		public static final int input_signiture_hint_text = 2132082987;
		@aq
		public static final int inputpassword = 2132082988;
		@aq
		public static final int invite_text = 2132082989;
		@aq
		public static final int isfollowed = 2132082990;
		@aq
		public static final int join_hechang = 2132082991;
		@aq
		public static final int kick_out = 2132082992;
		@aq
		public static final int knowed = 2132082993;
		@aq
		public static final int listview_footer_default = 2132082994;
		@aq
		public static final int listview_footer_loading = 2132082995;
		@aq
		public static final int listview_no_more = 2132082996;
		@aq
		public static final int load_cost = 2132082997;
		@aq
		public static final int local_song = 2132082998;
		@aq
		public static final int local_song_empty = 2132082999;
		@aq
		public static final int local_song_title = 2132083000;
		/**
		 * The capital A and P sort ahead of the lowercase b. That places login_AccounthintToast
		 * (2132083001) and the two login_PasswordthintToast names (2132083002, 2132083003) before
		 * login_band_phone_tip (2132083004).
		 */
		@aq
		public static final int login_AccounthintToast = 2132083001;
		@aq
		public static final int login_PasswordthintToast = 2132083002;
		/**
		 * A name that extends another sorts directly after it. This field is therefore one more
		 * than login_PasswordthintToast.
		 */
		@aq
		public static final int login_PasswordthintToast_ForRepass = 2132083003;
		@aq
		public static final int login_band_phone_tip = 2132083004;
		@aq
		public static final int login_by_qq = 2132083005;
		@aq
		public static final int login_by_qq_weibo = 2132083006;
		@aq
		public static final int login_by_sina = 2132083007;
		@aq
		public static final int login_by_weixin = 2132083008;
		@aq
		public static final int login_for_online_people = 2132083009;
		@aq
		public static final int login_for_song = 2132083010;
		@aq
		public static final int login_or = 2132083011;
		@aq
		public static final int login_out = 2132083012;
		@aq
		public static final int login_phone_tip = 2132083013;
		@aq
		public static final int login_qq_btn_text = 2132083014;
		@aq
		public static final int login_qq_weibo_btn_text = 2132083015;
		@aq
		public static final int login_sina_btn_text = 2132083016;
		@aq
		public static final int login_third_title_text = 2132083017;
		@aq
		public static final int login_tip = 2132083018;
		@aq
		public static final int login_tip_text2 = 2132083019;
		@aq
		public static final int look_details = 2132083020;
		@aq
		public static final int look_user_info = 2132083021;
		@aq
		public static final int main_nav_menu = 2132083022;
		@aq
		public static final int main_nav_message = 2132083023;
		@aq
		public static final int main_page = 2132083024;
		@aq
		public static final int media_information = 2132083025;
		@aq
		public static final int message = 2132083026;
		@aq
		public static final int message_atme = 2132083027;
		@aq
		public static final int message_comment = 2132083028;
		@aq
		public static final int message_hint = 2132083029;
		@aq
		public static final int message_resend_title = 2132083030;
		@aq
		public static final int message_send_btn_text = 2132083031;
		/**
		 * This is the last value of the run. From 2132082689 to 2132083032 is a difference of 343,
		 * which gives 344 fields in StringIds. A new field appended here would take 2132083033 to
		 * stay contiguous.
		 */
		@aq
		public static final int message_send_error = 2132083032;
	}
}
