package com.gallavia.ksing;
import android.support.a.p;

//资源文件编码从 0x7f 000000 开始
public final class AppResourceIds {

    /**
     * Every drawable id here has the form 0x7FTTEEEE. The high byte 0x7f matches the file's header
     * comment, every entry shares one type byte, and the low 16 bits are the entry index. For
     * example, bg_tail = 2131296388 = 0x7F090084, and yellow = 2131296641 = 0x7F090181. That gives
     * 254 constants with no gaps: 0x181 - 0x84 = 253, plus one. Each value must equal the id that
     * the packaged resource table assigns to the same name. If a number is edited by hand, lookups
     * resolve to a different drawable or throw Resources.NotFoundException at run time, and the
     * compiler will not catch it.
     */
    public static final class Drawable2 {//drawable
        /**
         * These are static final ints with constant initializers, so Java copies the literal value
         * into every class that reads them. If a value here changes, every caller must be
         * recompiled, or it keeps the old id. Because they are constants, they can also be used as
         * switch case labels. Two constants must never hold the same value, or two case labels
         * would collide.
         */
        @p
        public static final int bg_tail = 2131296388;
        @p
        public static final int blue = 2131296389;
        @p
        public static final int btn_back = 2131296390;
        @p
        public static final int btn_circle = 2131296391;
        @p
        public static final int btn_gaiji_normal = 2131296392;
        @p
        public static final int btn_gaiji_selected = 2131296393;
        @p
        public static final int btn_gaoji = 2131296394;
        @p
        public static final int btn_more = 2131296395;
        @p
        public static final int buttom_btn_dayan = 2131296396;
        @p
        public static final int buttom_btn_dayan_normal = 2131296397;
        @p
        public static final int buttom_btn_dayan_selected = 2131296398;
        @p
        public static final int buttom_btn_filter = 2131296399;
        @p
        public static final int buttom_btn_filter_normal = 2131296400;
        @p
        public static final int buttom_btn_filter_selected = 2131296401;
        @p
        public static final int buttom_btn_nenfu = 2131296402;
        @p
        public static final int buttom_btn_nenfu_normal = 2131296403;
        @p
        public static final int buttom_btn_nenfu_selected = 2131296404;
        @p
        public static final int buttom_btn_shoulian = 2131296405;
        @p
        public static final int buttom_btn_shoulian_normal = 2131296406;
        @p
        public static final int buttom_btn_shoulian_selected = 2131296407;
        @p
        public static final int change_face_def_icon = 2131296408;
        @p
        public static final int change_face_download_icon = 2131296409;
        @p
        public static final int change_face_downloading_icon = 2131296410;
        @p
        public static final int change_face_duihao_icon = 2131296411;
        @p
        public static final int change_face_select_star_icon = 2131296412;
        @p
        public static final int close = 2131296413;
        @p
        public static final int design_bottom_navigation_item_background = 2131296414;
        @p
        public static final int design_fab_background = 2131296415;
        @p
        public static final int design_ic_visibility = 2131296416;
        @p
        public static final int design_ic_visibility_off = 2131296417;
        @p
        public static final int design_password_eye = 2131296418;
        @p
        public static final int design_snackbar_background = 2131296419;
        @p
        public static final int echo_select = 2131296420;
        @p
        public static final int echo_tips = 2131296421;
        @p
        public static final int echo_unselect = 2131296422;
        /**
         * The ef_ constants come in _normal and _select pairs, and the two ids in a pair are
         * always consecutive, normal first. Code that computes one from the other by adding or
         * subtracting 1 relies on this declaration order being kept.
         */
        @p
        public static final int ef_bady_normal = 2131296423;
        @p
        public static final int ef_bady_select = 2131296424;
        @p
        public static final int ef_bigroom_normal = 2131296425;
        @p
        public static final int ef_bigroom_select = 2131296426;
        @p
        public static final int ef_dianyin_normal = 2131296427;
        @p
        public static final int ef_dianyin_select = 2131296428;
        @p
        public static final int ef_hesheng_normal = 2131296429;
        @p
        public static final int ef_hesheng_select = 2131296430;
        @p
        public static final int ef_kongling_normal = 2131296431;
        @p
        public static final int ef_kongling_select = 2131296432;
        @p
        public static final int ef_ktv_normal = 2131296433;
        @p
        public static final int ef_ktv_select = 2131296434;
        @p
        public static final int ef_laochangpian_normal = 2131296435;
        @p
        public static final int ef_laochangpian_select = 2131296436;
        @p
        public static final int ef_luyinpeng_normal = 2131296437;
        @p
        public static final int ef_luyinpeng_select = 2131296438;
        @p
        public static final int ef_mingliang_normal = 2131296439;
        @p
        public static final int ef_mingliang_select = 2131296440;
        @p
        public static final int ef_mohuan_normal = 2131296441;
        @p
        public static final int ef_mohuan_select = 2131296442;
        @p
        public static final int ef_moshou_normal = 2131296443;
        @p
        public static final int ef_moshou_select = 2131296444;
        @p
        public static final int ef_qingcui_normal = 2131296445;
        @p
        public static final int ef_qingcui_select = 2131296446;
        @p
        public static final int ef_wennuan_normal = 2131296447;
        @p
        public static final int ef_wennuan_select = 2131296448;
        @p
        public static final int ef_xiaofangjian_normal = 2131296449;
        @p
        public static final int ef_xiaofangjian_select = 2131296450;
        @p
        public static final int ef_xiaolitang_normal = 2131296451;
        @p
        public static final int ef_xiaolitang_select = 2131296452;
        @p
        public static final int ef_yinyueting_normal = 2131296453;
        @p
        public static final int ef_yinyueting_select = 2131296454;
        @p
        public static final int ef_yuansheng_normal = 2131296455;
        @p
        public static final int ef_yuansheng_select = 2131296456;
        /**
         * From here the ids keep increasing by one, but the names are not in alphabetical order.
         * The numeric order follows the declaration order in this file, not the names. Do not
         * re-sort these fields by name without also moving their values.
         */
        @p
        public static final int drawable_10000_4 = 2131296457;
        @p
        public static final int drawable_10001_4 = 2131296458;
        @p
        public static final int drawable_10002_4 = 2131296459;
        @p
        public static final int drawable_10003_4 = 2131296460;
        @p
        public static final int drawable_10004_4 = 2131296461;
        @p
        public static final int drawable_10005_4 = 2131296462;
        @p
        public static final int drawable_10014_3 = 2131296463;
        @p
        public static final int drawable_10015_4 = 2131296464;
        @p
        public static final int drawable_10016_4 = 2131296465;
        @p
        public static final int drawable_10020_4 = 2131296466;
        @p
        public static final int drawable_10021_4 = 2131296467;
        @p
        public static final int drawable_10022_2 = 2131296468;
        @p
        public static final int drawable_10023_5 = 2131296469;
        @p
        public static final int drawable_10024_3 = 2131296470;
        @p
        public static final int drawable_10026_2 = 2131296471;
        @p
        public static final int filter_selected_bg = 2131296472;
        @p
        public static final int filter_video_water = 2131296473;
        @p
        public static final int float_ijkplayer_close = 2131296474;
        @p
        public static final int float_ijkplayer_pause = 2131296475;
        @p
        public static final int float_ijkplayer_play = 2131296476;
        @p
        public static final int good = 2131296477;
        @p
        public static final int great = 2131296478;
        @p
        public static final int green = 2131296479;
        @p
        public static final int ic_default = 2131296480;
        @p
        public static final int ic_launcher = 2131296481;
        @p
        public static final int ic_loading80 = 2131296482;
        @p
        public static final int ic_play_arrow_white_24dp = 2131296483;
        @p
        public static final int ic_recording_shape = 2131296484;
        @p
        public static final int ic_toast_bg = 2131296485;
        @p
        public static final int icon_achievement_a = 2131296486;
        @p
        public static final int icon_achievement_b = 2131296487;
        @p
        public static final int icon_achievement_bg = 2131296488;
        @p
        public static final int icon_achievement_c = 2131296489;
        @p
        public static final int icon_achievement_close = 2131296490;
        @p
        public static final int icon_achievement_d = 2131296491;
        @p
        public static final int icon_achievement_light = 2131296492;
        @p
        public static final int icon_achievement_null = 2131296493;
        @p
        public static final int icon_achievement_s = 2131296494;
        @p
        public static final int icon_achievement_ss = 2131296495;
        @p
        public static final int icon_achievement_sss = 2131296496;
        @p
        public static final int icon_record_status_stop = 2131296497;
        @p
        public static final int icon_recording_status = 2131296498;
        @p
        public static final int icon_tip = 2131296499;
        @p
        public static final int image_dialog_bg = 2131296500;
        @p
        public static final int img_loading1 = 2131296501;
        @p
        public static final int intercept_close = 2131296502;
        @p
        public static final int intercept_start_bg_icon = 2131296503;
        @p
        public static final int ksing_record_audio_player_add_video_bg = 2131296504;
        @p
        public static final int ksing_record_audio_player_bottom_bg = 2131296505;
        @p
        public static final int layer_progress = 2131296506;
        @p
        public static final int login_yanzheng = 2131296507;
        @p
        public static final int lrc_play = 2131296508;
        @p
        public static final int luzhi_change_face_icon = 2131296509;
        @p
        public static final int mark_bg = 2131296510;
        @p
        public static final int mark_icon = 2131296511;
        @p
        public static final int meiyan_cheek_icon = 2131296512;
        @p
        public static final int meiyan_jaw_icon = 2131296513;
        @p
        public static final int navigation_empty_icon = 2131296514;
        @p
        public static final int notification_action_background = 2131296515;
        @p
        public static final int notification_bg = 2131296516;
        @p
        public static final int notification_bg_low = 2131296517;
        @p
        public static final int notification_bg_low_normal = 2131296518;
        @p
        public static final int notification_bg_low_pressed = 2131296519;
        @p
        public static final int notification_bg_normal = 2131296520;
        @p
        public static final int notification_bg_normal_pressed = 2131296521;
        @p
        public static final int notification_icon_background = 2131296522;
        @p
        public static final int notification_template_icon_bg = 2131296523;
        @p
        public static final int notification_template_icon_low_bg = 2131296524;
        @p
        public static final int notification_tile_bg = 2131296525;
        @p
        public static final int notify_panel_notification_icon_bg = 2131296526;
        /**
         * num0 through num9 take ten consecutive ids, 2131296527 to 2131296536, in digit order,
         * and numx comes next. An index such as num0 + d, for d from 0 to 9, resolves to the
         * drawable for that digit only while this order and this spacing are kept. With d = 10,
         * the result is numx.
         */
        @p
        public static final int num0 = 2131296527;
        @p
        public static final int num1 = 2131296528;
        @p
        public static final int num2 = 2131296529;
        @p
        public static final int num3 = 2131296530;
        @p
        public static final int num4 = 2131296531;
        @p
        public static final int num5 = 2131296532;
        @p
        public static final int num6 = 2131296533;
        @p
        public static final int num7 = 2131296534;
        @p
        public static final int num8 = 2131296535;
        @p
        public static final int num9 = 2131296536;
        @p
        public static final int numx = 2131296537;
        @p
        public static final int perfect = 2131296538;
        @p
        public static final int player_buttom_bg = 2131296539;
        @p
        public static final int player_progress_thumb = 2131296540;
        @p
        public static final int player_progress_thumb_v6 = 2131296541;
        @p
        public static final int player_video_pause_v3 = 2131296542;
        @p
        public static final int player_video_playing_v3 = 2131296543;
        @p
        public static final int progress_bg = 2131296544;
        @p
        public static final int progress_change_face = 2131296545;
        @p
        public static final int progress_my_loading = 2131296546;
        @p
        public static final int pull_loading_img = 2131296547;
        @p
        public static final int record_btn_filter = 2131296548;
        @p
        public static final int record_btn_finish = 2131296549;
        @p
        public static final int record_btn_make_add_video = 2131296550;
        @p
        public static final int record_btn_make_rerecord = 2131296551;
        @p
        public static final int record_btn_make_save = 2131296552;
        @p
        public static final int record_btn_make_upload = 2131296553;
        @p
        public static final int record_btn_original = 2131296554;
        @p
        public static final int record_btn_original_disable = 2131296555;
        @p
        public static final int record_btn_original_normal = 2131296556;
        @p
        public static final int record_btn_original_open = 2131296557;
        @p
        public static final int record_btn_rerecord = 2131296558;
        @p
        public static final int record_btn_start = 2131296559;
        @p
        public static final int record_btn_stop = 2131296560;
        @p
        public static final int record_btn_tonging = 2131296561;
        @p
        public static final int record_camera_switch = 2131296562;
        @p
        public static final int record_download_progressbar = 2131296563;
        @p
        public static final int record_img_stop = 2131296564;
        @p
        public static final int record_load_pic_btn = 2131296565;
        @p
        public static final int record_save = 2131296566;
        @p
        public static final int record_setting_line = 2131296567;
        @p
        public static final int record_sing_duchang = 2131296568;
        @p
        public static final int record_sing_duchang_noral = 2131296569;
        @p
        public static final int record_sing_duchang_selected = 2131296570;
        @p
        public static final int record_sing_duping = 2131296571;
        @p
        public static final int record_sing_hechang = 2131296572;
        @p
        public static final int record_sing_hechang_noral = 2131296573;
        @p
        public static final int record_sing_hechang_selected = 2131296574;
        @p
        public static final int record_sing_heping = 2131296575;
        /**
         * The one/two video entries and the _normal/_selected record_sing entries are also
         * consecutive pairs. The rule that the normal state comes before the selected state in
         * numbering applies here too.
         */
        @p
        public static final int record_video_one_normal = 2131296576;
        @p
        public static final int record_video_one_select = 2131296577;
        @p
        public static final int record_video_two_normal = 2131296578;
        @p
        public static final int record_video_two_select = 2131296579;
        @p
        public static final int red = 2131296580;
        @p
        public static final int region_arrow = 2131296581;
        @p
        public static final int savesong_fail = 2131296582;
        @p
        public static final int savesong_success = 2131296583;
        @p
        public static final int search_white_cancel_icon = 2131296584;
        @p
        public static final int search_white_icon = 2131296585;
        @p
        public static final int seekbar_style = 2131296586;
        @p
        public static final int seekbar_style_tonging_delay = 2131296587;
        @p
        public static final int seekbar_style_tonging_delay_progress_left = 2131296588;
        @p
        public static final int seekbar_style_tonging_delay_progress_right = 2131296589;
        @p
        public static final int select_record_start_btn_bg = 2131296590;
        @p
        public static final int selector_bigroom = 2131296591;
        @p
        public static final int selector_dianyin = 2131296592;
        @p
        public static final int selector_effect1 = 2131296593;
        @p
        public static final int selector_hesheng = 2131296594;
        @p
        public static final int selector_kongling = 2131296595;
        @p
        public static final int selector_ktv = 2131296596;
        @p
        public static final int selector_laochangpian = 2131296597;
        @p
        public static final int selector_luyinpeng = 2131296598;
        @p
        public static final int selector_mingliang = 2131296599;
        @p
        public static final int selector_mohuan = 2131296600;
        @p
        public static final int selector_moshou = 2131296601;
        @p
        public static final int selector_qingcui = 2131296602;
        @p
        public static final int selector_score_button_audio = 2131296603;
        @p
        public static final int selector_score_button_video = 2131296604;
        @p
        public static final int selector_wennuan = 2131296605;
        @p
        public static final int selector_xiaofangjian = 2131296606;
        @p
        public static final int selector_xiaolitang = 2131296607;
        @p
        public static final int selector_yinyueting = 2131296608;
        @p
        public static final int selector_yuansheng = 2131296609;
        @p
        public static final int shadow_bottom = 2131296610;
        @p
        public static final int shadow_left = 2131296611;
        @p
        public static final int shadow_right = 2131296612;
        @p
        public static final int shape_achievement_bg = 2131296613;
        @p
        public static final int shape_achievement_overlay = 2131296614;
        @p
        public static final int shape_border_2dp_no_corner = 2131296615;
        @p
        public static final int shape_private_upload = 2131296616;
        @p
        public static final int shape_progress = 2131296617;
        @p
        public static final int shape_skip = 2131296618;
        @p
        public static final int share_moment = 2131296619;
        @p
        public static final int share_qq = 2131296620;
        @p
        public static final int share_qzone = 2131296621;
        @p
        public static final int share_wechat = 2131296622;
        @p
        public static final int share_weibo = 2131296623;
        /**
         * The hex digits in solid_282828 are part of the resource name as it stands. The constant
         * holds only an id, not a colour value.
         */
        @p
        public static final int solid_282828 = 2131296624;
        @p
        public static final int solid_black = 2131296625;
        @p
        public static final int solid_blue = 2131296626;
        @p
        public static final int solid_green = 2131296627;
        @p
        public static final int solid_red = 2131296628;
        @p
        public static final int solid_white = 2131296629;
        @p
        public static final int solid_yellow = 2131296630;
        @p
        public static final int switch_off = 2131296631;
        @p
        public static final int switch_on = 2131296632;
        @p
        public static final int tab_head_line = 2131296633;
        @p
        public static final int tonging_btn_add = 2131296634;
        @p
        public static final int tonging_btn_reduce = 2131296635;
        @p
        public static final int tooltip_frame_dark = 2131296636;
        @p
        public static final int tooltip_frame_light = 2131296637;
        @p
        public static final int upload = 2131296638;
        @p
        public static final int weiboliu_audio_pause_icon = 2131296639;
        @p
        public static final int weiboliu_audio_play_icon = 2131296640;
        /**
         * This is the last id in the block, 0x7F090181. A drawable added to the resources after it
         * would normally get the next entry index, 2131296642, but only once the resource table is
         * rebuilt. Do not invent ids here by extending the sequence by hand.
         */
        @p
        public static final int yellow = 2131296641;
    }

}
