package com.gallavia.ksing;

import android.support.annotation.StringRes;

/**
 * Holder for Android resource ids stored as plain int constants. Each value has to name an
 * existing resource in the packaged app. If the resource table is rebuilt and assigns different
 * ids, these numbers then resolve to another string or to none, and the constants do not change
 * with it.
 */
public final class AppResourceIds {

    /**
     * Every field here is a string resource id. The values run without gaps from 2132083033 to
     * 2132083382, one per field, 350 in all, and ascend with the field names in alphabetical
     * order. No two fields share a value. A new entry needs a value that is not already in this
     * run.
     */
    public static final class StringIds {
        
        @StringRes
		public static final int message_sending = 2132083033;
        
        @StringRes
		public static final int message_stranger = 2132083034;
        
        @StringRes
		public static final int message_stranger_talk = 2132083035;
        
        /**
         * The mi_ names below stay as they are, double underscore included. Callers refer to the
         * exact field name, so renaming one breaks every use.
         */
        @StringRes
		public static final int mi__selected_audio_track = 2132083036;
        
        @StringRes
		public static final int mi__selected_subtitle_track = 2132083037;
        
        @StringRes
		public static final int mi__selected_video_track = 2132083038;
        
        @StringRes
		public static final int mi_bit_rate = 2132083039;
        
        @StringRes
		public static final int mi_channels = 2132083040;
        
        @StringRes
		public static final int mi_codec = 2132083041;
        
        @StringRes
		public static final int mi_frame_rate = 2132083042;
        
        @StringRes
		public static final int mi_language = 2132083043;
        
        @StringRes
		public static final int mi_length = 2132083044;
        
        @StringRes
		public static final int mi_media = 2132083045;
        
        @StringRes
		public static final int mi_pixel_format = 2132083046;
        
        @StringRes
		public static final int mi_player = 2132083047;
        
        @StringRes
		public static final int mi_profile_level = 2132083048;
        
        @StringRes
		public static final int mi_resolution = 2132083049;
        
        @StringRes
		public static final int mi_sample_rate = 2132083050;
        
        /**
         * mi_stream_fmt1 is an ordinary string id like its neighbours. Nothing in this class ties
         * it to a format argument count, so callers must supply whatever arguments the packaged
         * text expects.
         */
        @StringRes
		public static final int mi_stream_fmt1 = 2132083051;
        
        @StringRes
		public static final int mi_type = 2132083052;
        
        @StringRes
		public static final int more_tuijian = 2132083053;
        
        @StringRes
		public static final int my_circle = 2132083054;
        
        @StringRes
		public static final int net_3g_status_tip = 2132083055;
        
        @StringRes
		public static final int net_3g_status_tip_and_setting = 2132083056;
        
        @StringRes
		public static final int neterror = 2132083057;
        
        @StringRes
		public static final int neterror_tip_retry = 2132083058;
        
        @StringRes
		public static final int new_songs = 2132083059;
        
        @StringRes
		public static final int next = 2132083060;
        
        @StringRes
		public static final int nickname_empty_toast = 2132083061;
        
        @StringRes
		public static final int nickname_error_toast = 2132083062;
        
        @StringRes
		public static final int no = 2132083063;
        
        @StringRes
		public static final int no_atme = 2132083064;
        
        @StringRes
		public static final int no_friend_message = 2132083065;
        
        @StringRes
		public static final int no_gift = 2132083066;
        
        @StringRes
		public static final int no_headset_notice = 2132083067;
        
        @StringRes
		public static final int no_high_score = 2132083068;
        
        @StringRes
		public static final int no_lyric = 2132083069;
        
        @StringRes
		public static final int no_net_tip_text = 2132083070;
        
        @StringRes
		public static final int no_reply = 2132083071;
        
        @StringRes
		public static final int no_room_rank = 2132083072;
        
        @StringRes
		public static final int no_song_for_singer = 2132083073;
        
        @StringRes
		public static final int no_stranger_message = 2132083074;
        
        @StringRes
		public static final int no_visit = 2132083075;
        
        @StringRes
		public static final int not_allow_private_for_show = 2132083076;
        
        @StringRes
		public static final int not_allow_private_for_video = 2132083077;
        
        @StringRes
		public static final int not_network = 2132083078;
        
        @StringRes
		public static final int not_suport_type = 2132083079;
        
        @StringRes
		public static final int not_support = 2132083080;
        
        @StringRes
		public static final int notallowmic = 2132083081;
        
        @StringRes
		public static final int ok = 2132083082;
        
        @StringRes
		public static final int open_echo = 2132083083;
        
        @StringRes
		public static final int paihang = 2132083084;
        
        @StringRes
		public static final int password_edit_again_hint = 2132083085;
        
        @StringRes
		public static final int password_edit_hint = 2132083086;
        
        @StringRes
		public static final int password_error_tip = 2132083087;
        
        @StringRes
		public static final int password_new_edit_again_hint = 2132083088;
        
        @StringRes
		public static final int password_new_edit_hint = 2132083089;
        
        @StringRes
		public static final int password_new_title = 2132083090;
        
        @StringRes
		public static final int password_no_allow_tip = 2132083091;
        
        @StringRes
		public static final int password_old_edit_hint = 2132083092;
        
        @StringRes
		public static final int password_old_title = 2132083093;
        
        @StringRes
		public static final int password_re_setting_btn_text = 2132083094;
        
        @StringRes
		public static final int password_re_setting_help = 2132083095;
        
        @StringRes
		public static final int password_setting_edit_hint = 2132083096;
        
        @StringRes
		public static final int password_setting_title = 2132083097;
        
        @StringRes
		public static final int password_show_tip = 2132083098;
        
        @StringRes
		public static final int password_toggle_content_description = 2132083099;
        
        /**
         * These path_ entries are still typed as string ids. Reading them through the string APIs
         * returns their packaged text unchanged.
         */
        @StringRes
		public static final int path_password_eye = 2132083100;
        
        @StringRes
		public static final int path_password_eye_mask_strike_through = 2132083101;
        
        @StringRes
		public static final int path_password_eye_mask_visible = 2132083102;
        
        @StringRes
		public static final int path_password_strike_through = 2132083103;
        
        @StringRes
		public static final int pause_down = 2132083104;
        
        @StringRes
		public static final int pause_upload = 2132083105;
        
        @StringRes
		public static final int pay = 2132083106;
        
        @StringRes
		public static final int pay_check_sign_failed = 2132083107;
        
        @StringRes
		public static final int pay_confirm_install = 2132083108;
        
        @StringRes
		public static final int pay_confirm_install_hint = 2132083109;
        
        @StringRes
		public static final int pay_consume_list = 2132083110;
        
        @StringRes
		public static final int pay_orders_list = 2132083111;
        
        @StringRes
		public static final int pay_orders_title = 2132083112;
        
        @StringRes
		public static final int pay_price_list_title = 2132083113;
        
        @StringRes
		public static final int pay_statu_exception = 2132083114;
        
        @StringRes
		public static final int pay_statu_fail = 2132083115;
        
        @StringRes
		public static final int pay_statu_no_pay = 2132083116;
        
        @StringRes
		public static final int pay_statu_paying = 2132083117;
        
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
        
        @StringRes
		public static final int phone_edit_hint = 2132083123;
        
        @StringRes
		public static final int phone_error = 2132083124;
        
        @StringRes
		public static final int photo_bind_title = 2132083125;
        
        @StringRes
		public static final int photo_code_edit_hint = 2132083126;
        
        @StringRes
		public static final int photo_code_exchage_text = 2132083127;
        
        @StringRes
		public static final int photo_deal_btn_left_text = 2132083128;
        
        @StringRes
		public static final int photo_delete = 2132083129;
        
        @StringRes
		public static final int photo_find_password_title = 2132083130;
        
        @StringRes
		public static final int photo_register_title = 2132083131;
        
        @StringRes
		public static final int photo_save_to_phone = 2132083132;
        
        @StringRes
		public static final int play_photo_decode_error = 2132083133;
        
        @StringRes
		public static final int play_photo_no_pictures = 2132083134;
        
        @StringRes
		public static final int play_photo_preparing = 2132083135;
        
        @StringRes
		public static final int playback = 2132083136;
        
        @StringRes
		public static final int player_all_fans_gift_btn = 2132083137;
        
        @StringRes
		public static final int player_fans_title = 2132083138;
        
        @StringRes
		public static final int player_gift_list = 2132083139;
        
        @StringRes
		public static final int player_gift_recent = 2132083140;
        
        @StringRes
		public static final int player_no_fans_gift_btn = 2132083141;
        
        @StringRes
		public static final int player_pinglun_title = 2132083142;
        
        @StringRes
		public static final int playlist_download = 2132083143;
        
        @StringRes
		public static final int playlist_online = 2132083144;
        
        @StringRes
		public static final int playlist_title = 2132083145;
        
        @StringRes
		public static final int playmusic_download = 2132083146;
        
        @StringRes
		public static final int playmusic_hechang = 2132083147;
        
        /**
         * playmusic_hechang_num1 and num2 are separate ids with consecutive values. Code that
         * picks between them must name each field, not add an offset to the first. The same
         * applies to every numbered name in this class.
         */
        @StringRes
		public static final int playmusic_hechang_num1 = 2132083148;
        
        @StringRes
		public static final int playmusic_hechang_num2 = 2132083149;
        
        @StringRes
		public static final int playmusic_hechang_num_end_string = 2132083150;
        
        @StringRes
		public static final int playmusic_hechang_num_string = 2132083151;
        
        @StringRes
		public static final int playmusic_sing = 2132083152;
        
        @StringRes
		public static final int playmusic_wanthechang = 2132083153;
        
        @StringRes
		public static final int playmusic_wantsing = 2132083154;
        
        @StringRes
		public static final int please_select = 2132083155;
        
        @StringRes
		public static final int privary = 2132083156;
        
        @StringRes
		public static final int process_datang = 2132083157;
        
        @StringRes
		public static final int process_dating = 2132083158;
        
        @StringRes
		public static final int process_woshi = 2132083159;
        
        @StringRes
		public static final int process_xiaoting = 2132083160;
        
        @StringRes
		public static final int process_yuansheng = 2132083161;
        
        @StringRes
		public static final int public_back = 2132083162;
        
        @StringRes
		public static final int public_camera = 2132083163;
        
        @StringRes
		public static final int public_error_anonymity = 2132083164;
        
        @StringRes
		public static final int public_error_io = 2132083165;
        
        @StringRes
		public static final int public_error_oom = 2132083166;
        
        @StringRes
		public static final int public_error_unkonw = 2132083167;
        
        @StringRes
		public static final int public_exit = 2132083168;
        
        @StringRes
		public static final int public_hint_max = 2132083169;
        
        @StringRes
		public static final int public_local_img = 2132083170;
        
        @StringRes
		public static final int public_man = 2132083171;
        
        @StringRes
		public static final int public_send = 2132083172;
        
        @StringRes
		public static final int public_sendcomment = 2132083173;
        
        @StringRes
		public static final int public_share = 2132083174;
        
        @StringRes
		public static final int public_sina = 2132083175;
        
        @StringRes
		public static final int public_tencent = 2132083176;
        
        @StringRes
		public static final int public_text_maxnum = 2132083177;
        
        @StringRes
		public static final int public_unknow = 2132083178;
        
        @StringRes
		public static final int public_woman = 2132083179;
        
        @StringRes
		public static final int rank = 2132083180;
        
        @StringRes
		public static final int receive_gift = 2132083181;
        
        @StringRes
		public static final int recent = 2132083182;
        
        @StringRes
		public static final int recent_visit = 2132083183;
        
        @StringRes
		public static final int recommend_friend_room = 2132083184;
        
        @StringRes
		public static final int record_camera_not_allow_alert_info = 2132083185;
        
        @StringRes
		public static final int record_exception_error_init = 2132083186;
        
        @StringRes
		public static final int record_exception_exit_alert_info = 2132083187;
        
        @StringRes
		public static final int record_exit_alert_info = 2132083188;
        
        @StringRes
		public static final int record_invite = 2132083189;
        
        @StringRes
		public static final int record_load_pic_text = 2132083190;
        
        @StringRes
		public static final int record_music_type1 = 2132083191;
        
        @StringRes
		public static final int record_music_type2 = 2132083192;
        
        @StringRes
		public static final int record_music_type3 = 2132083193;
        
        @StringRes
		public static final int record_music_type4 = 2132083194;
        
        @StringRes
		public static final int record_not_allow_alert_info = 2132083195;
        
        @StringRes
		public static final int record_playing = 2132083196;
        
        @StringRes
		public static final int record_recording = 2132083197;
        
        @StringRes
		public static final int record_save_alert_info = 2132083198;
        
        @StringRes
		public static final int record_save_alert_title = 2132083199;
        
        @StringRes
		public static final int record_score = 2132083200;
        
        @StringRes
		public static final int record_song_type_toast = 2132083201;
        
        /**
         * record_song_type_toast, toast1 and toast2 share a prefix but are three independent ids.
         * Reordering or removing one leaves the others' values as they are.
         */
        @StringRes
		public static final int record_song_type_toast1 = 2132083202;
        
        @StringRes
		public static final int record_song_type_toast2 = 2132083203;
        
        @StringRes
		public static final int record_stoped = 2132083204;
        
        @StringRes
		public static final int record_tip_text = 2132083205;
        
        @StringRes
		public static final int record_tip_text2 = 2132083206;
        
        @StringRes
		public static final int record_tip_text3 = 2132083207;
        
        @StringRes
		public static final int recording_send_error = 2132083208;
        
        @StringRes
		public static final int redo_download = 2132083209;
        
        @StringRes
		public static final int redownload = 2132083210;
        
        @StringRes
		public static final int refresh = 2132083211;
        
        @StringRes
		public static final int register_btn_hint = 2132083212;
        
        @StringRes
		public static final int register_btn_text1 = 2132083213;
        
        @StringRes
		public static final int register_btn_text2 = 2132083214;
        
        @StringRes
		public static final int register_info_single = 2132083215;
        
        @StringRes
		public static final int register_public_email = 2132083216;
        
        @StringRes
		public static final int register_public_hint = 2132083217;
        
        @StringRes
		public static final int register_public_hint_change = 2132083218;
        
        @StringRes
		public static final int register_public_hint_nickname = 2132083219;
        
        @StringRes
		public static final int register_public_hint_username = 2132083220;
        
        @StringRes
		public static final int register_public_nickname = 2132083221;
        
        @StringRes
		public static final int register_public_password = 2132083222;
        
        @StringRes
		public static final int register_public_repassword = 2132083223;
        
        @StringRes
		public static final int register_public_username = 2132083224;
        
        @StringRes
		public static final int register_tip_text = 2132083225;
        
        @StringRes
		public static final int register_tip_text2 = 2132083226;
        
        @StringRes
		public static final int relogin = 2132083227;
        
        @StringRes
		public static final int reply = 2132083228;
        
        @StringRes
		public static final int reply_reply = 2132083229;
        
        @StringRes
		public static final int report = 2132083230;
        
        @StringRes
		public static final int rerecord = 2132083231;
        
        @StringRes
		public static final int rerecord_alert_info = 2132083232;
        
        @StringRes
		public static final int rerecord_alert_info_addvideo = 2132083233;
        
        @StringRes
		public static final int rerecord_item = 2132083234;
        
        @StringRes
		public static final int reset_password_btn_text = 2132083235;
        
        @StringRes
		public static final int reupload = 2132083236;
        
        @StringRes
		public static final int room_allow_a_little_mic = 2132083237;
        
        @StringRes
		public static final int room_allow_all_mic = 2132083238;
        
        @StringRes
		public static final int room_allow_mode = 2132083239;
        
        @StringRes
		public static final int room_allow_myfriends_mic = 2132083240;
        
        @StringRes
		public static final int room_allow_no_all_mic = 2132083241;
        
        @StringRes
		public static final int room_charge = 2132083242;
        
        @StringRes
		public static final int room_chat_to_he = 2132083243;
        
        @StringRes
		public static final int room_chat_to_she = 2132083244;
        
        @StringRes
		public static final int room_connect_mic_tip = 2132083245;
        
        @StringRes
		public static final int room_down_mic = 2132083246;
        
        @StringRes
		public static final int room_down_mic_dialog_tip = 2132083247;
        
        @StringRes
		public static final int room_edit = 2132083248;
        
        @StringRes
		public static final int room_edit_dialog_tip = 2132083249;
        
        @StringRes
		public static final int room_family_name_hint = 2132083250;
        
        @StringRes
		public static final int room_family_welcome_hint = 2132083251;
        
        @StringRes
		public static final int room_getmic = 2132083252;
        
        @StringRes
		public static final int room_getmic_list = 2132083253;
        
        @StringRes
		public static final int room_getsong = 2132083254;
        
        @StringRes
		public static final int room_gift = 2132083255;
        
        @StringRes
		public static final int room_gift_consumer_list = 2132083256;
        
        @StringRes
		public static final int room_gift_list = 2132083257;
        
        @StringRes
		public static final int room_gift_recent = 2132083258;
        
        @StringRes
		public static final int room_id = 2132083259;
        
        @StringRes
		public static final int room_info = 2132083260;
        
        @StringRes
		public static final int room_kick_out = 2132083261;
        
        @StringRes
		public static final int room_leave_dialog_tip = 2132083262;
        
        @StringRes
		public static final int room_livehall = 2132083263;
        
        @StringRes
		public static final int room_marquee_hint = 2132083264;
        
        @StringRes
		public static final int room_marquee_mode = 2132083265;
        
        @StringRes
		public static final int room_marquee_mode_tip = 2132083266;
        
        @StringRes
		public static final int room_me = 2132083267;
        
        /**
         * The room_message_nickname_* ids are distinct constants. Nothing here fixes the order in
         * which callers join the texts they resolve to.
         */
        @StringRes
		public static final int room_message_nickname_end = 2132083268;
        
        @StringRes
		public static final int room_message_nickname_end_sec = 2132083269;
        
        @StringRes
		public static final int room_message_nickname_mid = 2132083270;
        
        @StringRes
		public static final int room_message_to_all = 2132083271;
        
        @StringRes
		public static final int room_mics_title = 2132083272;
        
        @StringRes
		public static final int room_modify_pic = 2132083273;
        
        @StringRes
		public static final int room_more = 2132083274;
        
        @StringRes
		public static final int room_multi_getmic = 2132083275;
        
        @StringRes
		public static final int room_multi_up_mic_audio = 2132083276;
        
        @StringRes
		public static final int room_multi_up_mic_cancel = 2132083277;
        
        @StringRes
		public static final int room_multi_up_mic_count_down = 2132083278;
        
        @StringRes
		public static final int room_multi_up_mic_video = 2132083279;
        
        @StringRes
		public static final int room_mylive = 2132083280;
        
        @StringRes
		public static final int room_name = 2132083281;
        
        @StringRes
		public static final int room_name_hint = 2132083282;
        
        @StringRes
		public static final int room_no_online_tip = 2132083283;
        
        @StringRes
		public static final int room_no_user_onmic = 2132083284;
        
        @StringRes
		public static final int room_notice = 2132083285;
        
        @StringRes
		public static final int room_passward = 2132083286;
        
        @StringRes
		public static final int room_passward_hint = 2132083287;
        
        @StringRes
		public static final int room_pic = 2132083288;
        
        @StringRes
		public static final int room_private_chat = 2132083289;
        
        @StringRes
		public static final int room_public_chat = 2132083290;
        
        /**
         * room_rank_50 is just a field name. The 50 sets no limit on any list in this class.
         */
        @StringRes
		public static final int room_rank_50 = 2132083291;
        
        @StringRes
		public static final int room_save_setting = 2132083292;
        
        @StringRes
		public static final int room_send_flower_frequency = 2132083293;
        
        @StringRes
		public static final int room_send_flower_frequency_title = 2132083294;
        
        @StringRes
		public static final int room_send_gift = 2132083295;
        
        @StringRes
		public static final int room_send_message_hanhua = 2132083296;
        
        @StringRes
		public static final int room_sendmessage = 2132083297;
        
        @StringRes
		public static final int room_share = 2132083298;
        
        @StringRes
		public static final int room_shield = 2132083299;
        
        @StringRes
		public static final int room_shield_cancel = 2132083300;
        
        @StringRes
		public static final int room_spend_top = 2132083301;
        
        @StringRes
		public static final int room_sys_message_nick = 2132083302;
        
        @StringRes
		public static final int room_talk_frequency = 2132083303;
        
        @StringRes
		public static final int room_talk_frequency_no_limit = 2132083304;
        
        @StringRes
		public static final int room_talk_frequency_title = 2132083305;
        
        @StringRes
		public static final int room_talk_grade = 2132083306;
        
        @StringRes
		public static final int room_talk_grade_title = 2132083307;
        
        @StringRes
		public static final int room_up_mic = 2132083308;
        
        @StringRes
		public static final int room_up_mic_cancel = 2132083309;
        
        @StringRes
		public static final int room_up_mic_count_down = 2132083310;
        
        @StringRes
		public static final int room_up_mic_tip = 2132083311;
        
        @StringRes
		public static final int room_user_muted = 2132083312;
        
        @StringRes
		public static final int room_users_title = 2132083313;
        
        @StringRes
		public static final int room_vedio_play_mode = 2132083314;
        
        @StringRes
		public static final int room_video_apply_for = 2132083315;
        
        @StringRes
		public static final int room_video_not_support = 2132083316;
        
        @StringRes
		public static final int room_viewers = 2132083317;
        
        @StringRes
		public static final int room_viewers_list = 2132083318;
        
        @StringRes
		public static final int room_welcome_hint = 2132083319;
        
        @StringRes
		public static final int room_white_list_title = 2132083320;
        
        @StringRes
		public static final int roomshow_up_mic_tip = 2132083321;
        
        @StringRes
		public static final int sample = 2132083322;
        
        @StringRes
		public static final int samsung_low_lacenty = 2132083323;
        
        @StringRes
		public static final int save = 2132083324;
        
        @StringRes
		public static final int screenshot_to_share = 2132083325;
        
        @StringRes
		public static final int sdcard_record_unmounted_dialog_tip = 2132083326;
        
        @StringRes
		public static final int sdcard_required = 2132083327;
        
        @StringRes
		public static final int sdcard_unmounted_dialog_tip = 2132083328;
        
        @StringRes
		public static final int search = 2132083329;
        
        @StringRes
		public static final int search_empty = 2132083330;
        
        @StringRes
		public static final int search_enter_hint = 2132083331;
        
        @StringRes
		public static final int search_farmily_hint = 2132083332;
        
        @StringRes
		public static final int search_hint = 2132083333;
        
        @StringRes
		public static final int search_hint2 = 2132083334;
        
        @StringRes
		public static final int search_menu_title = 2132083335;
        
        @StringRes
		public static final int search_people = 2132083336;
        
        @StringRes
		public static final int search_people_hint = 2132083337;
        
        @StringRes
		public static final int search_program_hint = 2132083338;
        
        @StringRes
		public static final int search_room_hint = 2132083339;
        
        @StringRes
		public static final int seek_cost = 2132083340;
        
        @StringRes
		public static final int seek_load_cost = 2132083341;
        
        @StringRes
		public static final int send = 2132083342;
        
        @StringRes
		public static final int send_reply = 2132083343;
        
        @StringRes
		public static final int send_song = 2132083344;
        
        @StringRes
		public static final int send_song_cancel = 2132083345;
        
        @StringRes
		public static final int send_song_faile = 2132083346;
        
        @StringRes
		public static final int set_cover = 2132083347;
        
        @StringRes
		public static final int setting = 2132083348;
        
        /**
         * This id resolves to whatever text is packaged under that name. This class applies no
         * check that the text is a usable path.
         */
        @StringRes
		public static final int setting_about_html_path = 2132083349;
        
        @StringRes
		public static final int setting_account_add = 2132083350;
        
        @StringRes
		public static final int setting_checkRegister = 2132083351;
        
        @StringRes
		public static final int setting_default_about = 2132083352;
        
        @StringRes
		public static final int setting_default_clearcache = 2132083353;
        
        @StringRes
		public static final int setting_default_echo = 2132083354;
        
        @StringRes
		public static final int setting_default_grade = 2132083355;
        
        @StringRes
		public static final int setting_default_loginorlogout = 2132083356;
        
        @StringRes
		public static final int setting_default_low_latency = 2132083357;
        
        @StringRes
		public static final int setting_default_net_check = 2132083358;
        
        @StringRes
		public static final int setting_default_newversion = 2132083359;
        
        @StringRes
		public static final int setting_default_privacy = 2132083360;
        
        @StringRes
		public static final int setting_default_recommend = 2132083361;
        
        @StringRes
		public static final int setting_default_register = 2132083362;
        
        @StringRes
		public static final int setting_default_suggest = 2132083363;
        
        @StringRes
		public static final int setting_help = 2132083364;
        
        @StringRes
		public static final int setting_login = 2132083365;
        
        @StringRes
		public static final int setting_logout = 2132083366;
        
        @StringRes
		public static final int setting_tourist = 2132083367;
        
        @StringRes
		public static final int setting_tuisong = 2132083368;
        
        @StringRes
		public static final int setting_vedio = 2132083369;
        
        /**
         * The three setting_vedio_play_* ids are consecutive but independent. Code that stores a
         * user's choice should keep its own value rather than persisting these ids, because the
         * ids only hold while the packaged resources keep their numbering.
         */
        @StringRes
		public static final int setting_vedio_play_always = 2132083370;
        
        @StringRes
		public static final int setting_vedio_play_no = 2132083371;
        
        @StringRes
		public static final int setting_vedio_play_only_wifi = 2132083372;
        
        @StringRes
		public static final int settings = 2132083373;
        
        @StringRes
		public static final int share = 2132083374;
        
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
         * Last entry of the run. Any string added after it needs a value that does not collide
         * with the ids above.
         */
        @StringRes
		public static final int shielding = 2132083382;
    }
}
