package com.gallavia.ksing;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * Every field here is a static final int with a constant initializer, so javac copies the value
 * into each class that reads it. Changing a value has no effect on already-compiled callers until
 * they are rebuilt. At runtime only the int reaches the resource system, and it must equal the ID
 * in the packaged resource table. Otherwise findViewById returns null, or Resources.getDrawable
 * throws Resources.NotFoundException.
 */
public final class AppResourceIds {

    /**
     * View IDs. They run from 2131493091 to 2131493296, one apart and in the same alphabetical
     * order as the names, giving 206 entries. Because they are compile-time constants, they can
     * serve as case labels in a switch over View.getId(). Two fields with the same value would
     * make those cases collide and fail to compile.
     */
    public static final class Id {
        @IdRes
        public static final int radio = 2131493091;

        @IdRes
        public static final int record_bg_face = 2131493092;

        @IdRes
        public static final int record_bottom_mid = 2131493093;

        @IdRes
        public static final int record_btn_changeface = 2131493094;

        @IdRes
        public static final int record_btn_duchang = 2131493095;

        @IdRes
        public static final int record_btn_duping = 2131493096;

        @IdRes
        public static final int record_btn_echo = 2131493097;

        @IdRes
        public static final int record_btn_filter = 2131493098;

        @IdRes
        public static final int record_btn_finish = 2131493099;

        @IdRes
        public static final int record_btn_hechang = 2131493100;

        @IdRes
        public static final int record_btn_heping = 2131493101;

        @IdRes
        public static final int record_btn_jiege = 2131493102;

        @IdRes
        public static final int record_btn_mute = 2131493103;

        @IdRes
        public static final int record_btn_original = 2131493104;

        @IdRes
        public static final int record_btn_rerecord = 2131493105;

        @IdRes
        public static final int record_btn_save = 2131493106;

        @IdRes
        public static final int record_btn_stop = 2131493107;

        @IdRes
        public static final int record_btn_tonging = 2131493108;

        @IdRes
        public static final int record_btn_upload = 2131493109;

        @IdRes
        public static final int record_btn_voice_video = 2131493110;

        /**
         * The name is spelled "buttom", not "bottom". Java code refers to it by that spelling, but
         * lookup at runtime goes only by the int. Renaming the field therefore changes callers,
         * not which view is found.
         */
        @IdRes
        public static final int record_buttom_btn_layout = 2131493111;

        @IdRes
        public static final int record_count_down = 2131493112;

        @IdRes
        public static final int record_download_progressbar = 2131493113;

        @IdRes
        public static final int record_echo_notice = 2131493114;

        @IdRes
        public static final int record_effect_horizontal_scrollview = 2131493115;

        @IdRes
        public static final int record_effect_img = 2131493116;

        @IdRes
        public static final int record_effect_text = 2131493117;

        @IdRes
        public static final int record_enjoy_btn_upload = 2131493118;

        @IdRes
        public static final int record_filter_icon = 2131493119;

        @IdRes
        public static final int record_filter_layout = 2131493120;

        @IdRes
        public static final int record_filter_lock = 2131493121;

        @IdRes
        public static final int record_filter_name = 2131493122;

        @IdRes
        public static final int record_headset_notice = 2131493123;

        @IdRes
        public static final int record_horizontal_scrollview = 2131493124;

        @IdRes
        public static final int record_ing_bottom = 2131493125;

        @IdRes
        public static final int record_layout_1 = 2131493126;

        @IdRes
        public static final int record_layout_head = 2131493127;

        @IdRes
        public static final int record_main_layout = 2131493128;

        @IdRes
        public static final int record_player_layout = 2131493129;

        @IdRes
        public static final int record_progressbar = 2131493130;

        @IdRes
        public static final int record_progressbar_linearlayout = 2131493131;

        @IdRes
        public static final int record_report_btn = 2131493132;

        @IdRes
        public static final int record_start_bottom = 2131493133;

        @IdRes
        public static final int record_start_record_type = 2131493134;

        @IdRes
        public static final int record_start_top = 2131493135;

        @IdRes
        public static final int record_start_video_type = 2131493136;

        @IdRes
        public static final int record_status = 2131493137;

        @IdRes
        public static final int record_status_icon = 2131493138;

        @IdRes
        public static final int record_status_layout = 2131493139;

        @IdRes
        public static final int record_time = 2131493140;

        @IdRes
        public static final int record_time_escaped_text = 2131493141;

        @IdRes
        public static final int record_txt_audio = 2131493142;

        @IdRes
        public static final int record_video = 2131493143;

        @IdRes
        public static final int record_video_hechang_line = 2131493144;

        @IdRes
        public static final int record_video_pause_img = 2131493145;

        @IdRes
        public static final int record_video_play = 2131493146;

        /**
         * These two IDs differ by exactly one. A caller that chooses the audio or the video lyric
         * view by name gets a different view, and swapping them shows lyrics in the wrong layout
         * without any error.
         */
        @IdRes
        public static final int recordmusic_lyricsview_lyric = 2131493147;

        @IdRes
        public static final int recordmusic_lyricsview_lyric_video = 2131493148;

        @IdRes
        public static final int right = 2131493149;

        @IdRes
        public static final int right_icon = 2131493150;

        @IdRes
        public static final int right_side = 2131493151;

        @IdRes
        public static final int rl_advanced_setting = 2131493152;

        @IdRes
        public static final int rl_bottom = 2131493153;

        @IdRes
        public static final int rl_cheek = 2131493154;

        @IdRes
        public static final int rl_echo = 2131493155;

        @IdRes
        public static final int rl_filter_top = 2131493156;

        @IdRes
        public static final int rl_hechang_cover = 2131493157;

        @IdRes
        public static final int rl_info = 2131493158;

        @IdRes
        public static final int rl_item = 2131493159;

        @IdRes
        public static final int rl_loading = 2131493160;

        @IdRes
        public static final int rl_parent = 2131493161;

        @IdRes
        public static final int rl_pb = 2131493162;

        @IdRes
        public static final int rl_top = 2131493163;

        @IdRes
        public static final int roundProgressBar = 2131493164;

        /**
         * This entry and the next three sit between the record and search groups only because of
         * alphabetical order. Their values continue the same run, so nothing in the numbers marks
         * them as a separate group.
         */
        @IdRes
        public static final int save_image_matrix = 2131493165;

        @IdRes
        public static final int save_non_transition_alpha = 2131493166;

        @IdRes
        public static final int save_scale_type = 2131493167;

        @IdRes
        public static final int save_statu = 2131493168;

        @IdRes
        public static final int sb_echo = 2131493169;

        @IdRes
        public static final int sc = 2131493170;

        @IdRes
        public static final int scoreview = 2131493171;

        @IdRes
        public static final int screen = 2131493172;

        @IdRes
        public static final int scrollIndicatorDown = 2131493173;

        @IdRes
        public static final int scrollIndicatorUp = 2131493174;

        @IdRes
        public static final int scrollView = 2131493175;

        @IdRes
        public static final int scrollable = 2131493176;

        @IdRes
        public static final int scrollview_content_layout = 2131493177;

        @IdRes
        public static final int search_badge = 2131493178;

        @IdRes
        public static final int search_bar = 2131493179;

        @IdRes
        public static final int search_btn = 2131493180;

        @IdRes
        public static final int search_button = 2131493181;

        @IdRes
        public static final int search_close_btn = 2131493182;

        @IdRes
        public static final int search_edit_frame = 2131493183;

        @IdRes
        public static final int search_edit_text = 2131493184;

        @IdRes
        public static final int search_go_btn = 2131493185;

        @IdRes
        public static final int search_input = 2131493186;

        @IdRes
        public static final int search_mag_icon = 2131493187;

        @IdRes
        public static final int search_plate = 2131493188;

        @IdRes
        public static final int search_src_text = 2131493189;

        @IdRes
        public static final int search_voice_btn = 2131493190;

        @IdRes
        public static final int seekbar_icon = 2131493191;

        @IdRes
        public static final int seekbar_layout = 2131493192;

        @IdRes
        public static final int seekbar_text = 2131493193;

        @IdRes
        public static final int select_dialog_listview = 2131493194;

        @IdRes
        public static final int shortcut = 2131493195;

        @IdRes
        public static final int showCustom = 2131493196;

        @IdRes
        public static final int showHome = 2131493197;

        @IdRes
        public static final int showTitle = 2131493198;

        @IdRes
        public static final int show_net_lyric = 2131493199;

        @IdRes
        public static final int singer_name = 2131493200;

        @IdRes
        public static final int smallLabel = 2131493201;

        @IdRes
        public static final int snackbar_action = 2131493202;

        @IdRes
        public static final int snackbar_text = 2131493203;

        @IdRes
        public static final int song_level_animation = 2131493204;

        @IdRes
        public static final int song_name = 2131493205;

        @IdRes
        public static final int spacer = 2131493206;

        @IdRes
        public static final int split_action_bar = 2131493207;

        @IdRes
        public static final int spread = 2131493208;

        @IdRes
        public static final int spread_inside = 2131493209;

        @IdRes
        public static final int square_layout = 2131493210;

        @IdRes
        public static final int src_atop = 2131493211;

        @IdRes
        public static final int src_in = 2131493212;

        @IdRes
        public static final int src_over = 2131493213;

        @IdRes
        public static final int start = 2131493214;

        @IdRes
        public static final int status_bar_latest_event_content = 2131493215;

        @IdRes
        public static final int submenuarrow = 2131493216;

        @IdRes
        public static final int submit_area = 2131493217;

        @IdRes
        public static final int swipe = 2131493218;

        @IdRes
        public static final int switch_star_content = 2131493219;

        @IdRes
        public static final int tabMode = 2131493220;

        @IdRes
        public static final int tab_line = 2131493221;

        @IdRes
        public static final int tag_transition_group = 2131493222;

        @IdRes
        public static final int text = 2131493223;

        @IdRes
        public static final int text2 = 2131493224;

        @IdRes
        public static final int textSpacerNoButtons = 2131493225;

        @IdRes
        public static final int textSpacerNoTitle = 2131493226;

        @IdRes
        public static final int text_input_password_toggle = 2131493227;

        @IdRes
        public static final int textinput_counter = 2131493228;

        @IdRes
        public static final int textinput_error = 2131493229;

        @IdRes
        public static final int time = 2131493230;

        @IdRes
        public static final int tip_layout = 2131493231;

        @IdRes
        public static final int tip_layout_top = 2131493232;

        @IdRes
        public static final int tip_text = 2131493233;

        @IdRes
        public static final int tip_text_top = 2131493234;

        @IdRes
        public static final int tip_title = 2131493235;

        @IdRes
        public static final int title = 2131493236;

        @IdRes
        public static final int titleDividerNoCustom = 2131493237;

        @IdRes
        public static final int title_template = 2131493238;

        /**
         * Both spellings, "tonging" here and "toning" at the two "toning_" entries further down,
         * are separate fields with separate values. Replacing one spelling with the other in a
         * caller points it at a different resource.
         */
        @IdRes
        public static final int tonging_btn_finish = 2131493239;

        @IdRes
        public static final int tonging_delay_time_tip = 2131493240;

        @IdRes
        public static final int tonging_delay_time_tip_left = 2131493241;

        @IdRes
        public static final int tonging_delay_time_tip_right = 2131493242;

        @IdRes
        public static final int toning_linearlayout = 2131493243;

        @IdRes
        public static final int toning_top_btn = 2131493244;

        @IdRes
        public static final int top = 2131493245;

        @IdRes
        public static final int topPanel = 2131493246;

        @IdRes
        public static final int top_textview = 2131493247;

        @IdRes
        public static final int touch_outside = 2131493248;

        /**
         * The five "transition_" entries are consecutive like the rest. A caller that adds or
         * removes one of them must keep each value unique across this class, or two lookups will
         * resolve to the same resource.
         */
        @IdRes
        public static final int transition_current_scene = 2131493249;

        @IdRes
        public static final int transition_layout_save = 2131493250;

        @IdRes
        public static final int transition_position = 2131493251;

        @IdRes
        public static final int transition_scene_layoutid_cache = 2131493252;

        @IdRes
        public static final int transition_transform = 2131493253;

        @IdRes
        public static final int tv = 2131493254;

        @IdRes
        public static final int tv_achievement = 2131493255;

        @IdRes
        public static final int tv_addvanced_title = 2131493256;

        @IdRes
        public static final int tv_addvideo = 2131493257;

        @IdRes
        public static final int tv_advanced_break = 2131493258;

        @IdRes
        public static final int tv_bottom = 2131493259;

        @IdRes
        public static final int tv_cheek_number = 2131493260;

        @IdRes
        public static final int tv_content = 2131493261;

        @IdRes
        public static final int tv_cover = 2131493262;

        @IdRes
        public static final int tv_def = 2131493263;

        @IdRes
        public static final int tv_echo = 2131493264;

        @IdRes
        public static final int tv_echo_status = 2131493265;

        @IdRes
        public static final int tv_jew_number = 2131493266;

        @IdRes
        public static final int tv_line_score = 2131493267;

        @IdRes
        public static final int tv_no_result = 2131493268;

        @IdRes
        public static final int tv_report = 2131493269;

        @IdRes
        public static final int tv_s = 2131493270;

        @IdRes
        public static final int tv_score = 2131493271;

        @IdRes
        public static final int tv_sing_holonomy = 2131493272;

        @IdRes
        public static final int tv_sing_intercept = 2131493273;

        @IdRes
        public static final int tv_sing_loop = 2131493274;

        @IdRes
        public static final int tv_skipfooter = 2131493275;

        @IdRes
        public static final int tv_skipheader = 2131493276;

        @IdRes
        public static final int tv_tab_effect = 2131493277;

        @IdRes
        public static final int tv_tab_move = 2131493278;

        @IdRes
        public static final int tv_tab_volum = 2131493279;

        @IdRes
        public static final int tv_time = 2131493280;

        @IdRes
        public static final int tv_timeleft = 2131493281;

        @IdRes
        public static final int tv_top = 2131493282;

        @IdRes
        public static final int uniform = 2131493283;

        @IdRes
        public static final int up = 2131493284;

        @IdRes
        public static final int useLogo = 2131493285;

        @IdRes
        public static final int v_curr_sentence = 2131493286;

        @IdRes
        public static final int v_line_top = 2131493287;

        @IdRes
        public static final int v_overlay = 2131493288;

        @IdRes
        public static final int v_score_detail = 2131493289;

        @IdRes
        public static final int video_view = 2131493290;

        @IdRes
        public static final int video_view_container = 2131493291;

        @IdRes
        public static final int view_offset_helper = 2131493292;

        @IdRes
        public static final int visible = 2131493293;

        @IdRes
        public static final int withText = 2131493294;

        @IdRes
        public static final int wrap = 2131493295;

        /**
         * This is the highest value in Id. A new ID appended after it keeps the one-apart pattern
         * only if it takes the next integer, 2131493297, and only while that integer is not used
         * anywhere else.
         */
        @IdRes
        public static final int wrap_content = 2131493296;
    }

    /**
     * Drawable IDs. They run from 2131296257 to 2131296387, one apart and in alphabetical order of
     * the names, giving 131 entries. This range lies wholly below the Id range, so no value here
     * equals a view ID, and the two kinds cannot be confused by value alone.
     */
    public static final class Drawable2 {
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 2131296257;

        @DrawableRes
        public static final int abc_action_bar_item_background_material = 2131296258;

        @DrawableRes
        public static final int abc_btn_borderless_material = 2131296259;

        @DrawableRes
        public static final int abc_btn_check_material = 2131296260;

        /**
         * The "_000" and "_015" pairs here, and in the radio, switch and scrubber entries below,
         * are distinct drawables with adjacent values. Picking the wrong one of a pair compiles
         * and runs, but shows the other image.
         */
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 2131296261;

        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 2131296262;

        @DrawableRes
        public static final int abc_btn_colored_material = 2131296263;

        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 2131296264;

        @DrawableRes
        public static final int abc_btn_radio_material = 2131296265;

        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131296266;

        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131296267;

        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131296268;

        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131296269;

        @DrawableRes
        public static final int abc_cab_background_internal_bg = 2131296270;

        @DrawableRes
        public static final int abc_cab_background_top_material = 2131296271;

        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 2131296272;

        @DrawableRes
        public static final int abc_control_background_material = 2131296273;

        @DrawableRes
        public static final int abc_dialog_material_background = 2131296274;

        @DrawableRes
        public static final int abc_edit_text_material = 2131296275;

        @DrawableRes
        public static final int abc_ic_ab_back_material = 2131296276;

        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131296277;

        @DrawableRes
        public static final int abc_ic_clear_material = 2131296278;

        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131296279;

        @DrawableRes
        public static final int abc_ic_go_search_api_material = 2131296280;

        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131296281;

        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131296282;

        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 2131296283;

        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131296284;

        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131296285;

        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 2131296286;

        @DrawableRes
        public static final int abc_ic_search_api_material = 2131296287;

        @DrawableRes
        public static final int abc_ic_star_black_16dp = 2131296288;

        @DrawableRes
        public static final int abc_ic_star_black_36dp = 2131296289;

        @DrawableRes
        public static final int abc_ic_star_black_48dp = 2131296290;

        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 2131296291;

        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 2131296292;

        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 2131296293;

        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 2131296294;

        @DrawableRes
        public static final int abc_item_background_holo_dark = 2131296295;

        @DrawableRes
        public static final int abc_item_background_holo_light = 2131296296;

        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 2131296297;

        @DrawableRes
        public static final int abc_list_focused_holo = 2131296298;

        @DrawableRes
        public static final int abc_list_longpressed_holo = 2131296299;

        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 2131296300;

        @DrawableRes
        public static final int abc_list_pressed_holo_light = 2131296301;

        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 2131296302;

        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 2131296303;

        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 2131296304;

        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 2131296305;

        @DrawableRes
        public static final int abc_list_selector_holo_dark = 2131296306;

        @DrawableRes
        public static final int abc_list_selector_holo_light = 2131296307;

        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131296308;

        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 2131296309;

        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 2131296310;

        @DrawableRes
        public static final int abc_ratingbar_material = 2131296311;

        @DrawableRes
        public static final int abc_ratingbar_small_material = 2131296312;

        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131296313;

        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131296314;

        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131296315;

        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 2131296316;

        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 2131296317;

        @DrawableRes
        public static final int abc_seekbar_thumb_material = 2131296318;

        @DrawableRes
        public static final int abc_seekbar_tick_mark_material = 2131296319;

        @DrawableRes
        public static final int abc_seekbar_track_material = 2131296320;

        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 2131296321;

        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 2131296322;

        @DrawableRes
        public static final int abc_switch_thumb_material = 2131296323;

        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 2131296324;

        @DrawableRes
        public static final int abc_tab_indicator_material = 2131296325;

        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 2131296326;

        @DrawableRes
        public static final int abc_text_cursor_material = 2131296327;

        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 2131296328;

        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 2131296329;

        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131296330;

        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 2131296331;

        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 2131296332;

        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 2131296333;

        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 2131296334;

        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 2131296335;

        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131296336;

        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 2131296337;

        @DrawableRes
        public static final int abc_textfield_search_material = 2131296338;

        @DrawableRes
        public static final int abc_vector_test = 2131296339;

        /**
         * From here on, the names do not start with "abc_", yet the values carry straight on from
         * the last "abc_" entry. Only the name prefix separates the two sets, not the numbering.
         */
        @DrawableRes
        public static final int audio_he_tip = 2131296340;

        @DrawableRes
        public static final int avd_hide_password = 2131296341;

        @DrawableRes
        public static final int avd_show_password = 2131296342;

        @DrawableRes
        public static final int ball = 2131296343;

        @DrawableRes
        public static final int bg = 2131296344;

        @DrawableRes
        public static final int bg_btn_jiege = 2131296345;

        @DrawableRes
        public static final int bg_circle_normal = 2131296346;

        @DrawableRes
        public static final int bg_circle_selected = 2131296347;

        @DrawableRes
        public static final int bg_color_record_music_bottom_pop_view = 2131296348;

        @DrawableRes
        public static final int bg_dialog_item_bottom = 2131296349;

        @DrawableRes
        public static final int bg_dialog_item_bottom_normal = 2131296350;

        @DrawableRes
        public static final int bg_dialog_item_bottom_press = 2131296351;

        @DrawableRes
        public static final int bg_dialog_item_center = 2131296352;

        @DrawableRes
        public static final int bg_dialog_item_center_normal = 2131296353;

        @DrawableRes
        public static final int bg_dialog_item_center_press = 2131296354;

        @DrawableRes
        public static final int bg_dialog_item_single = 2131296355;

        @DrawableRes
        public static final int bg_dialog_item_single_normal = 2131296356;

        @DrawableRes
        public static final int bg_dialog_item_single_press = 2131296357;

        @DrawableRes
        public static final int bg_dialog_item_top = 2131296358;

        @DrawableRes
        public static final int bg_dialog_item_top_normal = 2131296359;

        @DrawableRes
        public static final int bg_dialog_item_top_press = 2131296360;

        @DrawableRes
        public static final int bg_dialog_style = 2131296361;

        /**
         * bg_effect1 and bg_effect1_select are adjacent values. A selector or a caller that swaps
         * the normal and selected state by choosing between them gets the wrong image with no
         * error.
         */
        @DrawableRes
        public static final int bg_effect1 = 2131296362;

        @DrawableRes
        public static final int bg_effect1_select = 2131296363;

        @DrawableRes
        public static final int bg_filter_lock = 2131296364;

        @DrawableRes
        public static final int bg_hit = 2131296365;

        @DrawableRes
        public static final int bg_line_page_indicator_selected = 2131296366;

        @DrawableRes
        public static final int bg_main_tab = 2131296367;

        @DrawableRes
        public static final int bg_progressbar_download = 2131296368;

        @DrawableRes
        public static final int bg_public_head = 2131296369;

        /**
         * bg_record_one through bg_record_five are sorted alphabetically, so their values do not
         * follow the numeric order of the words: four comes before one, and three before two. Code
         * that computes one of these IDs by adding an offset to bg_record_one would reach the
         * wrong drawable.
         */
        @DrawableRes
        public static final int bg_record_all = 2131296370;

        @DrawableRes
        public static final int bg_record_break_30_bg = 2131296371;

        @DrawableRes
        public static final int bg_record_btn_video = 2131296372;

        @DrawableRes
        public static final int bg_record_btn_video2 = 2131296373;

        @DrawableRes
        public static final int bg_record_btn_video_drawble = 2131296374;

        /**
         * The "_normal" and "_selected" variants sit right after bg_record_btn_video_drawble and
         * share its misspelled stem. Callers must use the stem exactly as written here.
         */
        @DrawableRes
        public static final int bg_record_btn_video_drawble_normal = 2131296375;

        @DrawableRes
        public static final int bg_record_btn_video_drawble_selected = 2131296376;

        @DrawableRes
        public static final int bg_record_dialog = 2131296377;

        @DrawableRes
        public static final int bg_record_five = 2131296378;

        @DrawableRes
        public static final int bg_record_four = 2131296379;

        @DrawableRes
        public static final int bg_record_one = 2131296380;

        @DrawableRes
        public static final int bg_record_save_btn = 2131296381;

        @DrawableRes
        public static final int bg_record_start_btn = 2131296382;

        @DrawableRes
        public static final int bg_record_three = 2131296383;

        @DrawableRes
        public static final int bg_record_tip_headset = 2131296384;

        @DrawableRes
        public static final int bg_record_two = 2131296385;

        @DrawableRes
        public static final int bg_room = 2131296386;

        /**
         * This is the highest value in Drawable2. An appended drawable keeps the one-apart pattern
         * only with 2131296388, and it must stay below the Id range so the two classes never share
         * a value.
         */
        @DrawableRes
        public static final int bg_search_brack_icon = 2131296387;
    }

}
