package com.gallavia.ksing;

import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/*
    应用的资源 ID 常量
 */
public final class AppResourceIds {

    /** 整数资源 ID
     */
    public static final class DimenRes {
        /**
         * These are compile-time constants, so javac copies each value into every class that reads
         * it. Changing a number here does nothing for callers that are not recompiled. Each value
         * must match the resource table built into the same APK. If it does not,
         * Resources.getInteger returns some other entry or throws Resources.NotFoundException.
         */
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 2131558401;
        @IntegerRes
        public static final int abc_config_activityShortDur = 2131558402;
        @IntegerRes
        public static final int app_bar_elevation_anim_duration = 2131558403;
        @IntegerRes
        public static final int bottom_sheet_slide_duration = 2131558404;
        @IntegerRes
        public static final int cancel_button_image_alpha = 2131558405;
        @IntegerRes
        public static final int config_tooltipAnimTime = 2131558406;
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 2131558407;
        @IntegerRes
        public static final int global_anim_duration = 2131558408;
        @IntegerRes
        public static final int hide_password_duration = 2131558409;
        @IntegerRes
        public static final int show_password_duration = 2131558410;
        /**
         * This shares a name prefix with status_bar_notification_info_overflow in StringIds, but
         * the two are separate resources of different types with unrelated values. Swapping them
         * would compile, since both are plain int.
         */
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131558411;
    }

    /** 视图 ID
     */
    public static final class Id {
        /**
         * These are view IDs for findViewById and for android:id in layouts. findViewById returns
         * null when no view in the searched hierarchy carries the ID, so a matching constant does
         * not mean the view exists on a given screen.
         */
        @IdRes
        public static final int FILL = 2131492865;
        /**
         * Because these are constant ints, they can serve as case labels in a switch on
         * View.getId(). Two fields with the same value would make such a switch fail to compile,
         * so every value in this class stays distinct.
         */
        @IdRes
        public static final int FixedBehind = 2131492866;
        @IdRes
        public static final int FixedFront = 2131492867;
        @IdRes
        public static final int MatchLayout = 2131492868;
        @IdRes
        public static final int STROKE = 2131492869;
        @IdRes
        public static final int Scale = 2131492870;
        @IdRes
        public static final int Translate = 2131492871;
        @IdRes
        public static final int action0 = 2131492872;
        @IdRes
        public static final int action_bar = 2131492873;
        @IdRes
        public static final int action_bar_activity_content = 2131492874;
        @IdRes
        public static final int action_bar_container = 2131492875;
        @IdRes
        public static final int action_bar_root = 2131492876;
        @IdRes
        public static final int action_bar_spinner = 2131492877;
        @IdRes
        public static final int action_bar_subtitle = 2131492878;
        @IdRes
        public static final int action_bar_title = 2131492879;
        @IdRes
        public static final int action_container = 2131492880;
        @IdRes
        public static final int action_context_bar = 2131492881;
        @IdRes
        public static final int action_divider = 2131492882;
        @IdRes
        public static final int action_image = 2131492883;
        @IdRes
        public static final int action_menu_divider = 2131492884;
        @IdRes
        public static final int action_menu_presenter = 2131492885;
        @IdRes
        public static final int action_mode_bar = 2131492886;
        @IdRes
        public static final int action_mode_bar_stub = 2131492887;
        @IdRes
        public static final int action_mode_close_button = 2131492888;
        @IdRes
        public static final int action_text = 2131492889;
        @IdRes
        public static final int actions = 2131492890;
        @IdRes
        public static final int activity_chooser_view_content = 2131492891;
        @IdRes
        public static final int add = 2131492892;
        @IdRes
        public static final int alertTitle = 2131492893;
        @IdRes
        public static final int all = 2131492894;
        @IdRes
        public static final int always = 2131492895;
        @IdRes
        public static final int app_video_bottom_box = 2131492896;
        @IdRes
        public static final int app_video_box = 2131492897;
        @IdRes
        public static final int app_video_currentTime = 2131492898;
        @IdRes
        public static final int app_video_endTime = 2131492899;
        @IdRes
        public static final int app_video_loading = 2131492900;
        @IdRes
        public static final int app_video_play = 2131492901;
        @IdRes
        public static final int app_video_seekBar = 2131492902;
        @IdRes
        public static final int app_video_status_text = 2131492903;
        @IdRes
        public static final int async = 2131492904;
        @IdRes
        public static final int audio_process_key = 2131492905;
        @IdRes
        public static final int audio_process_key_layout = 2131492906;
        @IdRes
        public static final int audio_process_key_num = 2131492907;
        @IdRes
        public static final int audio_process_music = 2131492908;
        @IdRes
        public static final int audio_process_music_num = 2131492909;
        @IdRes
        public static final int audio_process_rensheng = 2131492910;
        @IdRes
        public static final int audio_process_rensheng_num = 2131492911;
        @IdRes
        public static final int auto = 2131492912;
        @IdRes
        public static final int basic = 2131492913;
        @IdRes
        public static final int beginning = 2131492914;
        @IdRes
        public static final int blocking = 2131492915;
        @IdRes
        public static final int bottom = 2131492916;
        @IdRes
        public static final int btn_camera_switch = 2131492917;
        @IdRes
        public static final int btn_diao_add = 2131492918;
        @IdRes
        public static final int btn_diao_reduce = 2131492919;
        @IdRes
        public static final int btn_seekbar_cheek = 2131492920;
        @IdRes
        public static final int btn_seekbar_jew = 2131492921;
        @IdRes
        public static final int btn_tonging_add = 2131492922;
        @IdRes
        public static final int btn_tonging_delay_layout = 2131492923;
        @IdRes
        public static final int btn_tonging_delay_seekbar = 2131492924;
        @IdRes
        public static final int btn_tonging_reduce = 2131492925;
        @IdRes
        public static final int buttom_btn_dayan = 2131492926;
        @IdRes
        public static final int buttom_btn_filter = 2131492927;
        @IdRes
        public static final int buttom_btn_nenfu = 2131492928;
        @IdRes
        public static final int buttom_btn_shoulian = 2131492929;
        @IdRes
        public static final int buttom_btn_title = 2131492930;
        @IdRes
        public static final int buttonPanel = 2131492931;
        @IdRes
        public static final int cancel_action = 2131492932;
        @IdRes
        public static final int center = 2131492933;
        @IdRes
        public static final int chains = 2131492934;
        @IdRes
        public static final int change_face_pager = 2131492935;
        @IdRes
        public static final int change_face_parent = 2131492936;
        @IdRes
        public static final int checkbox = 2131492937;
        @IdRes
        public static final int chronometer = 2131492938;
        @IdRes
        public static final int collapseActionView = 2131492939;
        @IdRes
        public static final int container = 2131492940;
        @IdRes
        public static final int content = 2131492941;
        @IdRes
        public static final int contentPanel = 2131492942;
        @IdRes
        public static final int coordinator = 2131492943;
        @IdRes
        public static final int custom = 2131492944;
        @IdRes
        public static final int customPanel = 2131492945;
        @IdRes
        public static final int decor_content_parent = 2131492946;
        @IdRes
        public static final int default_activity_button = 2131492947;
        @IdRes
        public static final int design_bottom_sheet = 2131492948;
        @IdRes
        public static final int design_menu_item_action_area = 2131492949;
        @IdRes
        public static final int design_menu_item_action_area_stub = 2131492950;
        @IdRes
        public static final int design_menu_item_text = 2131492951;
        @IdRes
        public static final int design_navigation_view = 2131492952;
        @IdRes
        public static final int dialog_edittext = 2131492953;
        @IdRes
        public static final int dialog_progress = 2131492954;
        @IdRes
        public static final int dialog_progress_linearLayout = 2131492955;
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
        @IdRes
        public static final int disableHome = 2131492961;
        @IdRes
        public static final int download_button = 2131492962;
        @IdRes
        public static final int edit_query = 2131492963;
        @IdRes
        public static final int effect_content_layout = 2131492964;
        @IdRes
        public static final int end = 2131492965;
        @IdRes
        public static final int end_padder = 2131492966;
        @IdRes
        public static final int expand_activities_button = 2131492967;
        @IdRes
        public static final int expanded_menu = 2131492968;
        /**
         * fill is a separate field from FILL, with its own value 2131492969 against 2131492865.
         * Java names are case sensitive, so both can exist side by side. Code that means one of
         * them must name it with the exact case.
         */
        @IdRes
        public static final int fill = 2131492969;
        @IdRes
        public static final int fixed = 2131492970;
        @IdRes
        public static final int forever = 2131492971;
        @IdRes
        public static final int full_lyric_view = 2131492972;
        @IdRes
        public static final int gaoji = 2131492973;
        @IdRes
        public static final int ghost_view = 2131492974;
        @IdRes
        public static final int gv_search_star = 2131492975;
        @IdRes
        public static final int gv_star = 2131492976;
        @IdRes
        public static final int head_back = 2131492977;
        @IdRes
        public static final int head_layout = 2131492978;
        @IdRes
        public static final int head_title = 2131492979;
        @IdRes
        public static final int head_title_linearLayout = 2131492980;
        @IdRes
        public static final int header_layout = 2131492981;
        @IdRes
        public static final int home = 2131492982;
        @IdRes
        public static final int homeAsUp = 2131492983;
        @IdRes
        public static final int hot_frag = 2131492984;
        @IdRes
        public static final int hsc_change_face_buttons = 2131492985;
        @IdRes
        public static final int icon = 2131492986;
        @IdRes
        public static final int icon_group = 2131492987;
        @IdRes
        public static final int ifRoom = 2131492988;
        @IdRes
        public static final int ijkVideoView = 2131492989;
        @IdRes
        public static final int image = 2131492990;
        @IdRes
        public static final int indicator = 2131492991;
        @IdRes
        public static final int info = 2131492992;
        @IdRes
        public static final int italic = 2131492993;
        @IdRes
        public static final int item_touch_helper_previous_elevation = 2131492994;
        /**
         * Short names such as iv_1, ll_s, lsv and pb are used as they stand. Only the value ties a
         * name to a layout, and renaming the field changes no resource.
         */
        @IdRes
        public static final int iv_1 = 2131492995;
        @IdRes
        public static final int iv_achievement = 2131492996;
        @IdRes
        public static final int iv_arrow = 2131492997;
        @IdRes
        public static final int iv_audio_play_status = 2131492998;
        @IdRes
        public static final int iv_cheek_icon = 2131492999;
        @IdRes
        public static final int iv_close = 2131493000;
        @IdRes
        public static final int iv_cover = 2131493001;
        @IdRes
        public static final int iv_down_icon = 2131493002;
        @IdRes
        public static final int iv_duihao = 2131493003;
        @IdRes
        public static final int iv_face = 2131493004;
        @IdRes
        public static final int iv_icon = 2131493005;
        @IdRes
        public static final int iv_intercept_close = 2131493006;
        @IdRes
        public static final int iv_jaw_icon = 2131493007;
        @IdRes
        public static final int iv_light = 2131493008;
        @IdRes
        public static final int iv_search_cancel = 2131493009;
        @IdRes
        public static final int iv_search_icon = 2131493010;
        @IdRes
        public static final int iv_select_star = 2131493011;
        @IdRes
        public static final int iv_skipfooter = 2131493012;
        @IdRes
        public static final int iv_skipheader = 2131493013;
        @IdRes
        public static final int iv_test = 2131493014;
        @IdRes
        public static final int largeLabel = 2131493015;
        @IdRes
        public static final int layout = 2131493016;
        @IdRes
        public static final int layout_filter = 2131493017;
        @IdRes
        public static final int left = 2131493018;
        @IdRes
        public static final int line1 = 2131493019;
        @IdRes
        public static final int line3 = 2131493020;
        @IdRes
        public static final int listMode = 2131493021;
        @IdRes
        public static final int list_item = 2131493022;
        @IdRes
        public static final int ll_btn_camera_switch = 2131493023;
        @IdRes
        public static final int ll_change_face_buttons = 2131493024;
        @IdRes
        public static final int ll_content = 2131493025;
        @IdRes
        public static final int ll_cover = 2131493026;
        @IdRes
        public static final int ll_edit = 2131493027;
        @IdRes
        public static final int ll_intercept_song = 2131493028;
        @IdRes
        public static final int ll_mian = 2131493029;
        @IdRes
        public static final int ll_record_btn_changeface = 2131493030;
        @IdRes
        public static final int ll_record_btn_filter = 2131493031;
        @IdRes
        public static final int ll_s = 2131493032;
        @IdRes
        public static final int ll_setting = 2131493033;
        @IdRes
        public static final int ll_skipfooter = 2131493034;
        @IdRes
        public static final int ll_skipheader = 2131493035;
        @IdRes
        public static final int ll_video_setting = 2131493036;
        @IdRes
        public static final int ll_voice_move = 2131493037;
        @IdRes
        public static final int lsv = 2131493038;
        @IdRes
        public static final int lyric_for_net_layout = 2131493039;
        @IdRes
        public static final int lyric_for_net_scroll = 2131493040;
        @IdRes
        public static final int lyric_net_textview = 2131493041;
        @IdRes
        public static final int lyrics_pageview = 2131493042;
        @IdRes
        public static final int masked = 2131493043;
        @IdRes
        public static final int media_actions = 2131493044;
        /**
         * The menu_ entries sit in the same ID space as the view IDs above. A menu item and a view
         * that share an ID would match the same case in a shared switch, so the values stay
         * distinct here too.
         */
        @IdRes
        public static final int menu_close_score = 2131493045;
        @IdRes
        public static final int menu_feedback = 2131493046;
        @IdRes
        public static final int menu_feedback_lyric_error = 2131493047;
        @IdRes
        public static final int menu_feedback_lyric_error_beat = 2131493048;
        @IdRes
        public static final int menu_feedback_lyric_error_other = 2131493049;
        @IdRes
        public static final int menu_feedback_lyric_low = 2131493050;
        @IdRes
        public static final int menu_feedback_lyric_not_in_order = 2131493051;
        @IdRes
        public static final int message = 2131493052;
        @IdRes
        public static final int middle = 2131493053;
        @IdRes
        public static final int mini = 2131493054;
        @IdRes
        public static final int multiply = 2131493055;
        @IdRes
        public static final int navigation_header_container = 2131493056;
        @IdRes
        public static final int never = 2131493057;
        @IdRes
        public static final int newfu0 = 2131493058;
        @IdRes
        public static final int newfu1 = 2131493059;
        @IdRes
        public static final int newfu2 = 2131493060;
        @IdRes
        public static final int newfu3 = 2131493061;
        @IdRes
        public static final int newfu4 = 2131493062;
        @IdRes
        public static final int newfu5 = 2131493063;
        @IdRes
        public static final int newfu_layout = 2131493064;
        @IdRes
        public static final int newfu_scrollview = 2131493065;
        @IdRes
        public static final int none = 2131493066;
        @IdRes
        public static final int normal = 2131493067;
        @IdRes
        public static final int notification_background = 2131493068;
        @IdRes
        public static final int notification_main_column = 2131493069;
        @IdRes
        public static final int notification_main_column_container = 2131493070;
        @IdRes
        public static final int packed = 2131493071;
        @IdRes
        public static final int pager = 2131493072;
        @IdRes
        public static final int parallax = 2131493073;
        @IdRes
        public static final int parent = 2131493074;
        @IdRes
        public static final int parentPanel = 2131493075;
        @IdRes
        public static final int parent_matrix = 2131493076;
        @IdRes
        public static final int pb = 2131493077;
        @IdRes
        public static final int pin = 2131493078;
        @IdRes
        public static final int play_button = 2131493079;
        @IdRes
        public static final int play_close = 2131493080;
        @IdRes
        public static final int player_image_play = 2131493081;
        @IdRes
        public static final int player_tv_time_line = 2131493082;
        @IdRes
        public static final int playmusic_imgbtn_pauseorplay = 2131493083;
        @IdRes
        public static final int playmusic_imgbtn_pauseorplay_layout = 2131493084;
        @IdRes
        public static final int playmusic_lyricsview_lyric = 2131493085;
        @IdRes
        public static final int progressBar = 2131493086;
        @IdRes
        public static final int progress_circular = 2131493087;
        @IdRes
        public static final int progress_horizontal = 2131493088;
        @IdRes
        public static final int progressbar_icon = 2131493089;
        @IdRes
        public static final int pull_to_loading_progress = 2131493090;
    }

    /**
     * These are string resource IDs for getString, getText and setText(int). Passing one to a
     * plain setText that takes a CharSequence, after turning it to text with String.valueOf, would
     * show the number instead of the string.
     */
    public static final class StringIds{
        @StringRes
        public static final int shielding_cancel = 2132083383;
        @StringRes
        public static final int shou = 2132083384;
        @StringRes
        public static final int show_info = 2132083385;
        @StringRes
        public static final int show_net_lyric = 2132083386;
        @StringRes
        public static final int sinaweibo = 2132083387;
        @StringRes
        public static final int sing_song_name = 2132083388;
        @StringRes
        public static final int singing = 2132083389;
        @StringRes
        public static final int skip_footer = 2132083390;
        @StringRes
        public static final int skip_header = 2132083391;
        @StringRes
        public static final int skip_timeleft = 2132083392;
        @StringRes
        public static final int small_network_problem = 2132083393;
        @StringRes
        public static final int small_problem = 2132083394;
        @StringRes
        public static final int sms_code_edit_hint = 2132083395;
        @StringRes
        public static final int sms_code_edit_title = 2132083396;
        @StringRes
        public static final int sms_code_re_get_text = 2132083397;
        @StringRes
        public static final int sms_login_btn_text = 2132083398;
        @StringRes
        public static final int song_delete_for_error = 2132083399;
        @StringRes
        public static final int song_delete_for_error_local = 2132083400;
        @StringRes
        public static final int song_forward = 2132083401;
        @StringRes
        public static final int song_have_delete = 2132083402;
        @StringRes
        public static final int song_upload_default = 2132083403;
        @StringRes
        public static final int song_upload_hechang_default = 2132083404;
        @StringRes
        public static final int song_upload_invite_default = 2132083405;
        @StringRes
        public static final int songstudio = 2132083406;
        @StringRes
        public static final int songstudio_share_img_btn = 2132083407;
        @StringRes
        public static final int songstudio_share_song_btn = 2132083408;
        @StringRes
        public static final int sound_effect = 2132083409;
        @StringRes
        public static final int square_current_look = 2132083410;
        @StringRes
        public static final int square_current_play = 2132083411;
        @StringRes
        public static final int srl_component_falsify = 2132083412;
        @StringRes
        public static final int srl_content_empty = 2132083413;
        /**
         * Unlike the name in DimenRes, this one is a string and must go through getString, not
         * getInteger. Calling getInteger on it would fail, because the entry is not an integer
         * resource.
         */
        @StringRes
        public static final int status_bar_notification_info_overflow = 2132083414;
        @StringRes
        public static final int stop = 2132083415;
        @StringRes
        public static final int success = 2132083416;
        @StringRes
        public static final int success_editinfo = 2132083417;
        @StringRes
        public static final int success_editpassword = 2132083418;
        @StringRes
        public static final int success_edituser = 2132083419;
        @StringRes
        public static final int success_upload_home_pic = 2132083420;
        @StringRes
        public static final int success_upload_pic = 2132083421;
        @StringRes
        public static final int symbol_and = 2132083422;
        @StringRes
        public static final int tab_forward_dynamic = 2132083423;
        @StringRes
        public static final int tab_room_dynamic = 2132083424;
        @StringRes
        public static final int tab_room_users = 2132083425;
        @StringRes
        public static final int tab_room_users_friends = 2132083426;
        @StringRes
        public static final int tab_room_users_vip = 2132083427;
        @StringRes
        public static final int tab_song_dynamic = 2132083428;
        /**
         * This name and v_cache and vdec below are used as they stand. The constant gives only the
         * ID, and what the string says comes from the resource table.
         */
        @StringRes
        public static final int tcp_speed = 2132083429;
        @StringRes
        public static final int tencent = 2132083430;
        @StringRes
        public static final int tenxun_qq = 2132083431;
        @StringRes
        public static final int text_vip_pay_btn = 2132083432;
        @StringRes
        public static final int the_same_time_review = 2132083433;
        @StringRes
        public static final int tiaoguo = 2132083434;
        @StringRes
        public static final int tip = 2132083435;
        @StringRes
        public static final int tip_face_use = 2132083436;
        @StringRes
        public static final int tip_no_friend_postsong = 2132083437;
        @StringRes
        public static final int tip_post_song = 2132083438;
        @StringRes
        public static final int title_atme = 2132083439;
        @StringRes
        public static final int title_singerinfo = 2132083440;
        @StringRes
        public static final int toast_first_no_video_tip = 2132083441;
        @StringRes
        public static final int toast_not_inmic = 2132083442;
        @StringRes
        public static final int toggle_player = 2132083443;
        @StringRes
        public static final int toggle_ratio = 2132083444;
        @StringRes
        public static final int toggle_render = 2132083445;
        @StringRes
        public static final int tonging = 2132083446;
        @StringRes
        public static final int top_list = 2132083447;
        @StringRes
        public static final int total_sore = 2132083448;
        @StringRes
        public static final int tracks = 2132083449;
        @StringRes
        public static final int upload = 2132083450;
        @StringRes
        public static final int upload_no_login_tip = 2132083451;
        @StringRes
        public static final int upload_ok = 2132083452;
        @StringRes
        public static final int uploading = 2132083453;
        @StringRes
        public static final int uploading_song = 2132083454;
        @StringRes
        public static final int user_balance_tip = 2132083455;
        @StringRes
        public static final int user_local_song_error = 2132083456;
        @StringRes
        public static final int v_cache = 2132083457;
        @StringRes
        public static final int vdec = 2132083458;
        @StringRes
        public static final int vedio_no_support_tip = 2132083459;
        @StringRes
        public static final int verfication_code_exit_tip = 2132083460;
        @StringRes
        public static final int verfication_code_refresh = 2132083461;
        @StringRes
        public static final int verfication_code_tip = 2132083462;
        @StringRes
        public static final int video_connectmic = 2132083463;
        @StringRes
        public static final int video_hechang = 2132083464;
        @StringRes
        public static final int video_lineup = 2132083465;
        @StringRes
        public static final int video_live = 2132083466;
        @StringRes
        public static final int video_record = 2132083467;
        @StringRes
        public static final int vip_buy_title = 2132083468;
        @StringRes
        public static final int vip_privilege = 2132083469;
        @StringRes
        public static final int vip_privilege_text = 2132083470;
        @StringRes
        public static final int voice_gift_no_show = 2132083471;
        @StringRes
        public static final int voice_gift_show = 2132083472;
        @StringRes
        public static final int wanchang = 2132083473;
        @StringRes
        public static final int weibo_cancel_favorites = 2132083474;
        @StringRes
        public static final int weixin = 2132083475;
        @StringRes
        public static final int write_sms = 2132083476;
        @StringRes
        public static final int xinshang = 2132083477;
        @StringRes
        public static final int yes = 2132083478;
        @StringRes
        public static final int zone = 2132083479;
        @StringRes
        public static final int zone_addAttention = 2132083480;
        @StringRes
        public static final int zone_album = 2132083481;
        @StringRes
        public static final int zone_anonymous = 2132083482;
        @StringRes
        public static final int zone_attention = 2132083483;
        @StringRes
        public static final int zone_attention_for_each = 2132083484;
        @StringRes
        public static final int zone_confirmAttention = 2132083485;
        /**
         * This is the ID of a string, not a count. A caller that wants a number must read the text
         * with getString and parse it. Using the constant as a number would give 2132083486.
         */
        @StringRes
        public static final int zone_default_count = 2132083486;
        @StringRes
        public static final int zone_editself = 2132083487;
        @StringRes
        public static final int zone_fans = 2132083488;
        @StringRes
        public static final int zone_favorite = 2132083489;
        @StringRes
        public static final int zone_follows = 2132083490;
        @StringRes
        public static final int zone_has_attention = 2132083491;
        @StringRes
        public static final int zone_head_my_gold = 2132083492;
        @StringRes
        public static final int zone_hechang = 2132083493;
        @StringRes
        public static final int zone_her = 2132083494;
        @StringRes
        public static final int zone_herecords = 2132083495;
        @StringRes
        public static final int zone_info_level = 2132083496;
        @StringRes
        public static final int zone_loading_pic = 2132083497;
        @StringRes
        public static final int zone_my = 2132083498;
        @StringRes
        public static final int zone_my_grade = 2132083499;
        @StringRes
        public static final int zone_my_room = 2132083500;
        @StringRes
        public static final int zone_my_vip = 2132083501;
        @StringRes
        public static final int zone_myrecords = 2132083502;
        @StringRes
        public static final int zone_no_join_farmily = 2132083503;
        @StringRes
        public static final int zone_pics = 2132083504;
        @StringRes
        public static final int zone_room = 2132083505;
        @StringRes
        public static final int zone_room_my = 2132083506;
        @StringRes
        public static final int zone_room_noopen = 2132083507;
        @StringRes
        public static final int zone_room_noopen_my = 2132083508;
        @StringRes
        public static final int zone_setting = 2132083509;
        @StringRes
        public static final int zone_sherecords = 2132083510;
        @StringRes
        public static final int zone_unblack = 2132083511;
        /**
         * This is the last and highest string value, at 2132083512. All values in this class are
         * below Integer.MAX_VALUE (2147483647), so they stay positive as a Java int.
         */
        @StringRes
        public static final int zone_works = 2132083512;
    }
}
