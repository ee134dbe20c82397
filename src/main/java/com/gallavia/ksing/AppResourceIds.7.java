package com.gallavia.ksing;

/**
 * Each nested class holds the IDs of one resource type. Every field is a static final int set from
 * a literal, so it is a compile-time constant and javac copies the number into each class that
 * reads it. Editing a value here does not change classes compiled against the old value until they
 * are rebuilt too. The numbers must equal the IDs in the resource table packaged with the same
 * build.
 */
public final class AppResourceIds {
    /**
     * All IDs in this class share the top two bytes 0x7F06. 0x7F is the package byte Android gives
     * an app's own resources, and 0x06 is the type byte shared by every color here. The low 16
     * bits are the entry index. For example, A = 2131099649 = 0x7F060001, and yellow_search =
     * 2131099992 = 0x7F060158. Entries run from 0x0001 to 0x0158, which is 344 constants with no
     * gaps and no repeats. Because the top byte 0x7F is below 0x80, every value stays positive as
     * a Java int.
     */
    public static final class ColorRes {
        /**
         * The entry index rises by one per field in declaration order, and that order sorts names
         * by character code. Uppercase therefore comes before lowercase: A, B, C and D take
         * entries 1 to 4. Adding, removing or renaming one name moves every later entry, so no
         * single number can be changed on its own and still match its resource.
         */
        @android.support.annotation.ColorRes
        public final static int A = 2131099649;
        /**
         * B = 2131099650 = 0x7F060002, one above A, as the sequence requires.
         */
        @android.support.annotation.ColorRes
        public final static int B = 2131099650;
        @android.support.annotation.ColorRes
        public final static int C = 2131099651;
        @android.support.annotation.ColorRes
        public final static int D = 2131099652;
        /**
         * Grey_100 = 2131099653 = 0x7F060005 follows D (0x7F060004) because 'G' (0x47) sorts after
         * 'D' (0x44).
         */
        @android.support.annotation.ColorRes
        public final static int Grey_100 = 2131099653;
        @android.support.annotation.ColorRes
        public final static int Grey_200 = 2131099654;
        @android.support.annotation.ColorRes
        public final static int Grey_300 = 2131099655;
        @android.support.annotation.ColorRes
        public final static int Grey_400 = 2131099656;
        /**
         * Grey_50 = 2131099657 = 0x7F060009 sits between Grey_400 (0x7F060008) and Grey_500
         * (0x7F06000A). Names compare character by character, not numerically, so "50" follows
         * "400" because '5' is greater than '4'.
         */
        @android.support.annotation.ColorRes
        public final static int Grey_50 = 2131099657;
        @android.support.annotation.ColorRes
        public final static int Grey_500 = 2131099658;
        @android.support.annotation.ColorRes
        public final static int Grey_600 = 2131099659;
        @android.support.annotation.ColorRes
        public final static int Grey_700 = 2131099660;
        @android.support.annotation.ColorRes
        public final static int Grey_800 = 2131099661;
        @android.support.annotation.ColorRes
        public final static int Grey_900 = 2131099662;
        /**
         * S, SS and SSS take 0x7F06000F to 0x7F060011. A shorter name that is a prefix of a longer
         * one sorts first.
         */
        @android.support.annotation.ColorRes
        public final static int S = 2131099663;
        @android.support.annotation.ColorRes
        public final static int SS = 2131099664;
        @android.support.annotation.ColorRes
        public final static int SSS = 2131099665;
        /**
         * 2131099666 = 0x7F060012 is the first lowercase name. Every lowercase name sorts after
         * all the uppercase ones ('a' is 0x61, 'S' is 0x53), so this block follows SSS directly.
         */
        @android.support.annotation.ColorRes
        public final static int abc_background_cache_hint_selector_material_dark = 2131099666;
        @android.support.annotation.ColorRes
        public final static int abc_background_cache_hint_selector_material_light = 2131099667;
        @android.support.annotation.ColorRes
        public final static int abc_btn_colored_borderless_text_material = 2131099668;
        @android.support.annotation.ColorRes
        public final static int abc_btn_colored_text_material = 2131099669;
        @android.support.annotation.ColorRes
        public final static int abc_color_highlight_material = 2131099670;
        @android.support.annotation.ColorRes
        public final static int abc_hint_foreground_material_dark = 2131099671;
        @android.support.annotation.ColorRes
        public final static int abc_hint_foreground_material_light = 2131099672;
        @android.support.annotation.ColorRes
        public final static int abc_input_method_navigation_guard = 2131099673;
        @android.support.annotation.ColorRes
        public final static int abc_primary_text_disable_only_material_dark = 2131099674;
        @android.support.annotation.ColorRes
        public final static int abc_primary_text_disable_only_material_light = 2131099675;
        @android.support.annotation.ColorRes
        public final static int abc_primary_text_material_dark = 2131099676;
        @android.support.annotation.ColorRes
        public final static int abc_primary_text_material_light = 2131099677;
        @android.support.annotation.ColorRes
        public final static int abc_search_url_text = 2131099678;
        @android.support.annotation.ColorRes
        public final static int abc_search_url_text_normal = 2131099679;
        @android.support.annotation.ColorRes
        public final static int abc_search_url_text_pressed = 2131099680;
        @android.support.annotation.ColorRes
        public final static int abc_search_url_text_selected = 2131099681;
        @android.support.annotation.ColorRes
        public final static int abc_secondary_text_material_dark = 2131099682;
        @android.support.annotation.ColorRes
        public final static int abc_secondary_text_material_light = 2131099683;
        @android.support.annotation.ColorRes
        public final static int abc_tint_btn_checkable = 2131099684;
        @android.support.annotation.ColorRes
        public final static int abc_tint_default = 2131099685;
        @android.support.annotation.ColorRes
        public final static int abc_tint_edittext = 2131099686;
        @android.support.annotation.ColorRes
        public final static int abc_tint_seek_thumb = 2131099687;
        @android.support.annotation.ColorRes
        public final static int abc_tint_spinner = 2131099688;
        @android.support.annotation.ColorRes
        public final static int abc_tint_switch_thumb = 2131099689;
        @android.support.annotation.ColorRes
        public final static int abc_tint_switch_track = 2131099690;
        @android.support.annotation.ColorRes
        public final static int accent_material_dark = 2131099691;
        @android.support.annotation.ColorRes
        public final static int accent_material_light = 2131099692;
        @android.support.annotation.ColorRes
        public final static int addressphone = 2131099693;
        @android.support.annotation.ColorRes
        public final static int all_bg_color_f6f2fa = 2131099694;
        @android.support.annotation.ColorRes
        public final static int background = 2131099695;
        @android.support.annotation.ColorRes
        public final static int background_floating_material_dark = 2131099696;
        @android.support.annotation.ColorRes
        public final static int background_floating_material_light = 2131099697;
        @android.support.annotation.ColorRes
        public final static int background_material_dark = 2131099698;
        @android.support.annotation.ColorRes
        public final static int background_material_light = 2131099699;
        @android.support.annotation.ColorRes
        public final static int bg_color = 2131099700;
        @android.support.annotation.ColorRes
        public final static int bg_room_buttom_dialog = 2131099701;
        @android.support.annotation.ColorRes
        public final static int bg_stutio_controller = 2131099702;
        @android.support.annotation.ColorRes
        public final static int bg_stutio_controller_selected = 2131099703;
        @android.support.annotation.ColorRes
        public final static int black = 2131099704;
        @android.support.annotation.ColorRes
        public final static int black_16p = 2131099705;
        @android.support.annotation.ColorRes
        public final static int black_24p = 2131099706;
        @android.support.annotation.ColorRes
        public final static int black_50p = 2131099707;
        @android.support.annotation.ColorRes
        public final static int black_75p = 2131099708;
        @android.support.annotation.ColorRes
        public final static int black_8p = 2131099709;
        @android.support.annotation.ColorRes
        public final static int black_96p = 2131099710;
        @android.support.annotation.ColorRes
        public final static int black_ff = 2131099711;
        @android.support.annotation.ColorRes
        public final static int bright_foreground_disabled_material_dark = 2131099712;
        @android.support.annotation.ColorRes
        public final static int bright_foreground_disabled_material_light = 2131099713;
        @android.support.annotation.ColorRes
        public final static int bright_foreground_inverse_material_dark = 2131099714;
        @android.support.annotation.ColorRes
        public final static int bright_foreground_inverse_material_light = 2131099715;
        @android.support.annotation.ColorRes
        public final static int bright_foreground_material_dark = 2131099716;
        @android.support.annotation.ColorRes
        public final static int bright_foreground_material_light = 2131099717;
        @android.support.annotation.ColorRes
        public final static int btn_select_sex_man = 2131099718;
        @android.support.annotation.ColorRes
        public final static int btn_select_sex_no_selected = 2131099719;
        @android.support.annotation.ColorRes
        public final static int btn_select_sex_woman = 2131099720;
        @android.support.annotation.ColorRes
        public final static int btn_xuchuan_bg_c180bf = 2131099721;
        @android.support.annotation.ColorRes
        public final static int buttonText = 2131099722;
        @android.support.annotation.ColorRes
        public final static int button_material_dark = 2131099723;
        @android.support.annotation.ColorRes
        public final static int button_material_light = 2131099724;
        @android.support.annotation.ColorRes
        public final static int button_text = 2131099725;
        @android.support.annotation.ColorRes
        public final static int card = 2131099726;
        @android.support.annotation.ColorRes
        public final static int center_gift_message_text = 2131099727;
        @android.support.annotation.ColorRes
        public final static int chatl = 2131099728;
        @android.support.annotation.ColorRes
        public final static int chatr = 2131099729;
        @android.support.annotation.ColorRes
        public final static int cluster_type_advance = 2131099730;
        @android.support.annotation.ColorRes
        public final static int colorAccent = 2131099731;
        @android.support.annotation.ColorRes
        public final static int colorPrimary = 2131099732;
        @android.support.annotation.ColorRes
        public final static int colorPrimaryDark = 2131099733;
        /**
         * colorPrimary_50p = 0x7F060056 comes after colorPrimaryDark (0x7F060055), since '_'
         * (0x5F) sorts above 'D' (0x44).
         */
        @android.support.annotation.ColorRes
        public final static int colorPrimary_50p = 2131099734;
        /**
         * color_04acf4 = 0x7F060057 follows colorPrimary_50p. The comparison is decided at the
         * sixth character, where 'P' (0x50) sorts below '_' (0x5F), so every "colorP..." name
         * comes first.
         */
        @android.support.annotation.ColorRes
        public final static int color_04acf4 = 2131099735;
        @android.support.annotation.ColorRes
        public final static int color_141414 = 2131099736;
        @android.support.annotation.ColorRes
        public final static int color_1e1e1e = 2131099737;
        @android.support.annotation.ColorRes
        public final static int color_3c3c3c = 2131099738;
        @android.support.annotation.ColorRes
        public final static int color_3f3f3f = 2131099739;
        /**
         * color_4A4A4A = 2131099740 = 0x7F06005C comes before color_4c4c4c (0x7F06005D). 'A'
         * (0x41) sorts below 'c' (0x63), and case is not folded.
         */
        @android.support.annotation.ColorRes
        public final static int color_4A4A4A = 2131099740;
        @android.support.annotation.ColorRes
        public final static int color_4c4c4c = 2131099741;
        @android.support.annotation.ColorRes
        public final static int color_5FCB0C = 2131099742;
        @android.support.annotation.ColorRes
        public final static int color_676767 = 2131099743;
        @android.support.annotation.ColorRes
        public final static int color_686868 = 2131099744;
        @android.support.annotation.ColorRes
        public final static int color_696969 = 2131099745;
        @android.support.annotation.ColorRes
        public final static int color_6d6f70 = 2131099746;
        @android.support.annotation.ColorRes
        public final static int color_785d7a = 2131099747;
        @android.support.annotation.ColorRes
        public final static int color_7c7a7a = 2131099748;
        @android.support.annotation.ColorRes
        public final static int color_7f7f7f = 2131099749;
        @android.support.annotation.ColorRes
        public final static int color_827f8a = 2131099750;
        @android.support.annotation.ColorRes
        public final static int color_858585 = 2131099751;
        @android.support.annotation.ColorRes
        public final static int color_898989 = 2131099752;
        @android.support.annotation.ColorRes
        public final static int color_949494 = 2131099753;
        @android.support.annotation.ColorRes
        public final static int color_98779a = 2131099754;
        @android.support.annotation.ColorRes
        public final static int color_989898 = 2131099755;
        @android.support.annotation.ColorRes
        public final static int color_99ffffff = 2131099756;
        /**
         * color_D2D0D6 = 2131099757 = 0x7F06006D sorts ahead of color_a0a0a0 (0x7F060074). After
         * the shared prefix "color_", any uppercase letter sorts before any lowercase one.
         */
        @android.support.annotation.ColorRes
        public final static int color_D2D0D6 = 2131099757;
        @android.support.annotation.ColorRes
        public final static int color_D4D3D6 = 2131099758;
        @android.support.annotation.ColorRes
        public final static int color_DADADA = 2131099759;
        @android.support.annotation.ColorRes
        public final static int color_DB4ED6 = 2131099760;
        @android.support.annotation.ColorRes
        public final static int color_EDECEC = 2131099761;
        @android.support.annotation.ColorRes
        public final static int color_F4F4F4 = 2131099762;
        @android.support.annotation.ColorRes
        public final static int color_FF8A00 = 2131099763;
        @android.support.annotation.ColorRes
        public final static int color_a0a0a0 = 2131099764;
        @android.support.annotation.ColorRes
        public final static int color_a5a2a7 = 2131099765;
        @android.support.annotation.ColorRes
        public final static int color_ae3a8e = 2131099766;
        @android.support.annotation.ColorRes
        public final static int color_b2b2b2 = 2131099767;
        @android.support.annotation.ColorRes
        public final static int color_be83bc = 2131099768;
        @android.support.annotation.ColorRes
        public final static int color_bebebe = 2131099769;
        @android.support.annotation.ColorRes
        public final static int color_c1c1c1 = 2131099770;
        @android.support.annotation.ColorRes
        public final static int color_c4c4c4 = 2131099771;
        @android.support.annotation.ColorRes
        public final static int color_c948bc = 2131099772;
        @android.support.annotation.ColorRes
        public final static int color_c9a6c6 = 2131099773;
        @android.support.annotation.ColorRes
        public final static int color_cccccc = 2131099774;
        @android.support.annotation.ColorRes
        public final static int color_d9d9d9 = 2131099775;
        @android.support.annotation.ColorRes
        public final static int color_e140d3 = 2131099776;
        @android.support.annotation.ColorRes
        public final static int color_e141d2 = 2131099777;
        @android.support.annotation.ColorRes
        public final static int color_e34991 = 2131099778;
        @android.support.annotation.ColorRes
        public final static int color_e5e5e5 = 2131099779;
        @android.support.annotation.ColorRes
        public final static int color_ebffe2 = 2131099780;
        @android.support.annotation.ColorRes
        public final static int color_efefef = 2131099781;
        @android.support.annotation.ColorRes
        public final static int color_f7f7f7 = 2131099782;
        @android.support.annotation.ColorRes
        public final static int color_fd466e = 2131099783;
        @android.support.annotation.ColorRes
        public final static int color_ff861e = 2131099784;
        @android.support.annotation.ColorRes
        public final static int color_ffe8e9 = 2131099785;
        @android.support.annotation.ColorRes
        public final static int color_fff7e3 = 2131099786;
        @android.support.annotation.ColorRes
        public final static int color_list_divider = 2131099787;
        @android.support.annotation.ColorRes
        public final static int color_studio_achievement_bg = 2131099788;
        @android.support.annotation.ColorRes
        public final static int color_stutio_controller_text = 2131099789;
        @android.support.annotation.ColorRes
        public final static int color_stutio_controller_text_selected = 2131099790;
        /**
         * coloraaa = 2131099791 = 0x7F06008F is placed after every "color_..." name, because '_'
         * (0x5F) sorts below 'a' (0x61).
         */
        @android.support.annotation.ColorRes
        public final static int coloraaa = 2131099791;
        @android.support.annotation.ColorRes
        public final static int contact_head = 2131099792;
        @android.support.annotation.ColorRes
        public final static int contact_vip_name = 2131099793;
        @android.support.annotation.ColorRes
        public final static int conversationBG0 = 2131099794;
        @android.support.annotation.ColorRes
        public final static int conversationBodyBG0 = 2131099795;
        @android.support.annotation.ColorRes
        public final static int conversationBodyBG1 = 2131099796;
        @android.support.annotation.ColorRes
        public final static int conversationname = 2131099797;
        @android.support.annotation.ColorRes
        public final static int custom_title_bg_dowm = 2131099798;
        @android.support.annotation.ColorRes
        public final static int custom_title_bg_top = 2131099799;
        @android.support.annotation.ColorRes
        public final static int dark_divider = 2131099800;
        @android.support.annotation.ColorRes
        public final static int dark_green = 2131099801;
        @android.support.annotation.ColorRes
        public final static int dark_text_color = 2131099802;
        @android.support.annotation.ColorRes
        public final static int design_bottom_navigation_shadow_color = 2131099803;
        @android.support.annotation.ColorRes
        public final static int design_error = 2131099804;
        @android.support.annotation.ColorRes
        public final static int design_fab_shadow_end_color = 2131099805;
        @android.support.annotation.ColorRes
        public final static int design_fab_shadow_mid_color = 2131099806;
        @android.support.annotation.ColorRes
        public final static int design_fab_shadow_start_color = 2131099807;
        @android.support.annotation.ColorRes
        public final static int design_fab_stroke_end_inner_color = 2131099808;
        @android.support.annotation.ColorRes
        public final static int design_fab_stroke_end_outer_color = 2131099809;
        @android.support.annotation.ColorRes
        public final static int design_fab_stroke_top_inner_color = 2131099810;
        @android.support.annotation.ColorRes
        public final static int design_fab_stroke_top_outer_color = 2131099811;
        @android.support.annotation.ColorRes
        public final static int design_snackbar_background_color = 2131099812;
        @android.support.annotation.ColorRes
        public final static int design_tint_password_toggle = 2131099813;
        @android.support.annotation.ColorRes
        public final static int dialog_button_focused = 2131099814;
        @android.support.annotation.ColorRes
        public final static int dialog_button_normal = 2131099815;
        @android.support.annotation.ColorRes
        public final static int dialog_button_pressed = 2131099816;
        @android.support.annotation.ColorRes
        public final static int dialog_button_separator = 2131099817;
        @android.support.annotation.ColorRes
        public final static int dialog_message_text = 2131099818;
        @android.support.annotation.ColorRes
        public final static int dialog_title_separator = 2131099819;
        @android.support.annotation.ColorRes
        public final static int dialog_title_text = 2131099820;
        @android.support.annotation.ColorRes
        public final static int dim_foreground_disabled_material_dark = 2131099821;
        @android.support.annotation.ColorRes
        public final static int dim_foreground_disabled_material_light = 2131099822;
        @android.support.annotation.ColorRes
        public final static int dim_foreground_material_dark = 2131099823;
        @android.support.annotation.ColorRes
        public final static int dim_foreground_material_light = 2131099824;
        @android.support.annotation.ColorRes
        public final static int disable_text_color = 2131099825;
        @android.support.annotation.ColorRes
        public final static int down_btn_text = 2131099826;
        @android.support.annotation.ColorRes
        public final static int edithint_gray = 2131099827;
        @android.support.annotation.ColorRes
        public final static int error_color_material = 2131099828;
        @android.support.annotation.ColorRes
        public final static int font_color1 = 2131099829;
        @android.support.annotation.ColorRes
        public final static int font_color2 = 2131099830;
        @android.support.annotation.ColorRes
        public final static int font_color3 = 2131099831;
        @android.support.annotation.ColorRes
        public final static int font_color4 = 2131099832;
        @android.support.annotation.ColorRes
        public final static int font_color5 = 2131099833;
        @android.support.annotation.ColorRes
        public final static int font_color6 = 2131099834;
        @android.support.annotation.ColorRes
        public final static int font_color7 = 2131099835;
        @android.support.annotation.ColorRes
        public final static int font_color8 = 2131099836;
        @android.support.annotation.ColorRes
        public final static int foreground_material_dark = 2131099837;
        @android.support.annotation.ColorRes
        public final static int foreground_material_light = 2131099838;
        @android.support.annotation.ColorRes
        public final static int gray = 2131099839;
        @android.support.annotation.ColorRes
        public final static int gray_333333 = 2131099840;
        @android.support.annotation.ColorRes
        public final static int gray_3c3c3c = 2131099841;
        @android.support.annotation.ColorRes
        public final static int gray_444444 = 2131099842;
        @android.support.annotation.ColorRes
        public final static int gray_646464 = 2131099843;
        @android.support.annotation.ColorRes
        public final static int gray_666666 = 2131099844;
        @android.support.annotation.ColorRes
        public final static int gray_777777 = 2131099845;
        @android.support.annotation.ColorRes
        public final static int gray_999999 = 2131099846;
        @android.support.annotation.ColorRes
        public final static int gray_ff3c3c3c = 2131099847;
        @android.support.annotation.ColorRes
        public final static int head_radiobtn_normal = 2131099848;
        @android.support.annotation.ColorRes
        public final static int high_light = 2131099849;
        @android.support.annotation.ColorRes
        public final static int highlighted_text_material_dark = 2131099850;
        @android.support.annotation.ColorRes
        public final static int highlighted_text_material_light = 2131099851;
        @android.support.annotation.ColorRes
        public final static int input_prompt = 2131099852;
        @android.support.annotation.ColorRes
        public final static int left_blue = 2131099853;
        @android.support.annotation.ColorRes
        public final static int left_green = 2131099854;
        @android.support.annotation.ColorRes
        public final static int left_red = 2131099855;
        @android.support.annotation.ColorRes
        public final static int left_yellow = 2131099856;
        @android.support.annotation.ColorRes
        public final static int left_zi = 2131099857;
        @android.support.annotation.ColorRes
        public final static int light_dark_text_color = 2131099858;
        @android.support.annotation.ColorRes
        public final static int line_color = 2131099859;
        @android.support.annotation.ColorRes
        public final static int list_divider = 2131099860;
        @android.support.annotation.ColorRes
        public final static int list_item_background = 2131099861;
        @android.support.annotation.ColorRes
        public final static int list_item_background_selected = 2131099862;
        @android.support.annotation.ColorRes
        public final static int list_kuang = 2131099863;
        @android.support.annotation.ColorRes
        public final static int list_text_color_black = 2131099864;
        @android.support.annotation.ColorRes
        public final static int list_weibo_song_item_background = 2131099865;
        @android.support.annotation.ColorRes
        public final static int login_background = 2131099866;
        @android.support.annotation.ColorRes
        public final static int login_bg = 2131099867;
        @android.support.annotation.ColorRes
        public final static int login_hint = 2131099868;
        @android.support.annotation.ColorRes
        public final static int login_note = 2131099869;
        @android.support.annotation.ColorRes
        public final static int login_passworderror_layoub_background = 2131099870;
        @android.support.annotation.ColorRes
        public final static int login_title_bg_down = 2131099871;
        @android.support.annotation.ColorRes
        public final static int login_title_bg_top = 2131099872;
        @android.support.annotation.ColorRes
        public final static int lyric_hechang_blue = 2131099873;
        @android.support.annotation.ColorRes
        public final static int main_color_all = 2131099874;
        @android.support.annotation.ColorRes
        public final static int main_text_color = 2131099875;
        @android.support.annotation.ColorRes
        public final static int maintab_select = 2131099876;
        @android.support.annotation.ColorRes
        public final static int material_blue_grey_800 = 2131099877;
        @android.support.annotation.ColorRes
        public final static int material_blue_grey_900 = 2131099878;
        @android.support.annotation.ColorRes
        public final static int material_blue_grey_950 = 2131099879;
        @android.support.annotation.ColorRes
        public final static int material_deep_teal_200 = 2131099880;
        @android.support.annotation.ColorRes
        public final static int material_deep_teal_500 = 2131099881;
        @android.support.annotation.ColorRes
        public final static int material_grey_100 = 2131099882;
        @android.support.annotation.ColorRes
        public final static int material_grey_300 = 2131099883;
        @android.support.annotation.ColorRes
        public final static int material_grey_50 = 2131099884;
        @android.support.annotation.ColorRes
        public final static int material_grey_600 = 2131099885;
        @android.support.annotation.ColorRes
        public final static int material_grey_800 = 2131099886;
        @android.support.annotation.ColorRes
        public final static int material_grey_850 = 2131099887;
        @android.support.annotation.ColorRes
        public final static int material_grey_900 = 2131099888;
        @android.support.annotation.ColorRes
        public final static int menu_no = 2131099889;
        @android.support.annotation.ColorRes
        public final static int moodphrase = 2131099890;
        @android.support.annotation.ColorRes
        public final static int msgrecordfriend = 2131099891;
        @android.support.annotation.ColorRes
        public final static int msgrecordname = 2131099892;
        @android.support.annotation.ColorRes
        public final static int newsflash = 2131099893;
        @android.support.annotation.ColorRes
        public final static int notification_action_color_filter = 2131099894;
        @android.support.annotation.ColorRes
        public final static int notification_icon_bg_color = 2131099895;
        @android.support.annotation.ColorRes
        public final static int notification_material_background_media_default_color = 2131099896;
        @android.support.annotation.ColorRes
        public final static int original_select_text_color = 2131099897;
        @android.support.annotation.ColorRes
        public final static int photo_selected = 2131099898;
        @android.support.annotation.ColorRes
        public final static int play_list_item_title_p = 2131099899;
        @android.support.annotation.ColorRes
        public final static int playlist_singer = 2131099900;
        @android.support.annotation.ColorRes
        public final static int primary_dark_material_dark = 2131099901;
        @android.support.annotation.ColorRes
        public final static int primary_dark_material_light = 2131099902;
        @android.support.annotation.ColorRes
        public final static int primary_material_dark = 2131099903;
        @android.support.annotation.ColorRes
        public final static int primary_material_light = 2131099904;
        @android.support.annotation.ColorRes
        public final static int primary_text_default_material_dark = 2131099905;
        @android.support.annotation.ColorRes
        public final static int primary_text_default_material_light = 2131099906;
        @android.support.annotation.ColorRes
        public final static int primary_text_disabled_material_dark = 2131099907;
        @android.support.annotation.ColorRes
        public final static int primary_text_disabled_material_light = 2131099908;
        @android.support.annotation.ColorRes
        public final static int red_ff = 2131099909;
        @android.support.annotation.ColorRes
        public final static int ripple_material_dark = 2131099910;
        @android.support.annotation.ColorRes
        public final static int ripple_material_light = 2131099911;
        @android.support.annotation.ColorRes
        public final static int room_message_list_divider = 2131099912;
        @android.support.annotation.ColorRes
        public final static int round_corner_progress_bar_background_default = 2131099913;
        @android.support.annotation.ColorRes
        public final static int round_corner_progress_bar_progress_default = 2131099914;
        @android.support.annotation.ColorRes
        public final static int round_corner_progress_bar_secondary_progress_default = 2131099915;
        @android.support.annotation.ColorRes
        public final static int score_btn_border_audio = 2131099916;
        @android.support.annotation.ColorRes
        public final static int score_btn_border_video = 2131099917;
        @android.support.annotation.ColorRes
        public final static int search_bg_dowm = 2131099918;
        @android.support.annotation.ColorRes
        public final static int search_bg_top = 2131099919;
        @android.support.annotation.ColorRes
        public final static int secondary_text_default_material_dark = 2131099920;
        @android.support.annotation.ColorRes
        public final static int secondary_text_default_material_light = 2131099921;
        @android.support.annotation.ColorRes
        public final static int secondary_text_disabled_material_dark = 2131099922;
        @android.support.annotation.ColorRes
        public final static int secondary_text_disabled_material_light = 2131099923;
        @android.support.annotation.ColorRes
        public final static int sessionbodyellow = 2131099924;
        @android.support.annotation.ColorRes
        public final static int sessionbodyme = 2131099925;
        @android.support.annotation.ColorRes
        public final static int sessionname = 2131099926;
        @android.support.annotation.ColorRes
        public final static int setting_363636 = 2131099927;
        @android.support.annotation.ColorRes
        public final static int setting_959595 = 2131099928;
        @android.support.annotation.ColorRes
        public final static int skip_header = 2131099929;
        @android.support.annotation.ColorRes
        public final static int skyblue = 2131099930;
        @android.support.annotation.ColorRes
        public final static int sms_disable = 2131099931;
        @android.support.annotation.ColorRes
        public final static int switch_thumb_disabled_material_dark = 2131099932;
        @android.support.annotation.ColorRes
        public final static int switch_thumb_disabled_material_light = 2131099933;
        @android.support.annotation.ColorRes
        public final static int switch_thumb_material_dark = 2131099934;
        @android.support.annotation.ColorRes
        public final static int switch_thumb_material_light = 2131099935;
        @android.support.annotation.ColorRes
        public final static int switch_thumb_normal_material_dark = 2131099936;
        @android.support.annotation.ColorRes
        public final static int switch_thumb_normal_material_light = 2131099937;
        @android.support.annotation.ColorRes
        public final static int sysname = 2131099938;
        @android.support.annotation.ColorRes
        public final static int tab_noFocus = 2131099939;
        @android.support.annotation.ColorRes
        public final static int tab_select_tv = 2131099940;
        @android.support.annotation.ColorRes
        public final static int tabtextfocus_false = 2131099941;
        @android.support.annotation.ColorRes
        public final static int tabtextfocus_true = 2131099942;
        @android.support.annotation.ColorRes
        public final static int tag_invite = 2131099943;
        @android.support.annotation.ColorRes
        public final static int tag_mv = 2131099944;
        @android.support.annotation.ColorRes
        public final static int textBack = 2131099945;
        @android.support.annotation.ColorRes
        public final static int tooltip_background_dark = 2131099946;
        @android.support.annotation.ColorRes
        public final static int tooltip_background_light = 2131099947;
        @android.support.annotation.ColorRes
        public final static int translucent = 2131099948;
        @android.support.annotation.ColorRes
        public final static int translucent_black = 2131099949;
        @android.support.annotation.ColorRes
        public final static int translucent_black_30 = 2131099950;
        @android.support.annotation.ColorRes
        public final static int translucent_black_50 = 2131099951;
        @android.support.annotation.ColorRes
        public final static int translucent_black_80 = 2131099952;
        @android.support.annotation.ColorRes
        public final static int translucent_purple = 2131099953;
        @android.support.annotation.ColorRes
        public final static int translucent_white = 2131099954;
        @android.support.annotation.ColorRes
        public final static int translucent_white_20 = 2131099955;
        @android.support.annotation.ColorRes
        public final static int translucent_white_60 = 2131099956;
        @android.support.annotation.ColorRes
        public final static int translucent_white_70 = 2131099957;
        @android.support.annotation.ColorRes
        public final static int transparent = 2131099958;
        @android.support.annotation.ColorRes
        public final static int transparent_white = 2131099959;
        @android.support.annotation.ColorRes
        public final static int tv_select_filter_name = 2131099960;
        @android.support.annotation.ColorRes
        public final static int tv_select_record_btn = 2131099961;
        @android.support.annotation.ColorRes
        public final static int tv_select_record_btn2 = 2131099962;
        @android.support.annotation.ColorRes
        public final static int uni_bind_service_color = 2131099963;
        @android.support.annotation.ColorRes
        public final static int uni_connect_bg_color = 2131099964;
        @android.support.annotation.ColorRes
        public final static int uni_detail_btn_font_color = 2131099965;
        @android.support.annotation.ColorRes
        public final static int uni_feed_detail_title = 2131099966;
        @android.support.annotation.ColorRes
        public final static int uni_feed_font_color = 2131099967;
        @android.support.annotation.ColorRes
        public final static int uni_feed_source_font_color = 2131099968;
        @android.support.annotation.ColorRes
        public final static int uni_feed_transmit_color = 2131099969;
        @android.support.annotation.ColorRes
        public final static int uni_font_disable_color = 2131099970;
        @android.support.annotation.ColorRes
        public final static int uni_publishbox_bd_color = 2131099971;
        @android.support.annotation.ColorRes
        public final static int uni_tab_yellow_color = 2131099972;
        @android.support.annotation.ColorRes
        public final static int uni_top_toolbar = 2131099973;
        @android.support.annotation.ColorRes
        public final static int userblue = 2131099974;
        @android.support.annotation.ColorRes
        public final static int weibo_first_background = 2131099975;
        @android.support.annotation.ColorRes
        public final static int white = 2131099976;
        @android.support.annotation.ColorRes
        public final static int white_10p = 2131099977;
        @android.support.annotation.ColorRes
        public final static int white_16p = 2131099978;
        @android.support.annotation.ColorRes
        public final static int white_24p = 2131099979;
        @android.support.annotation.ColorRes
        public final static int white_34p = 2131099980;
        @android.support.annotation.ColorRes
        public final static int white_50p = 2131099981;
        @android.support.annotation.ColorRes
        public final static int white_75p = 2131099982;
        @android.support.annotation.ColorRes
        public final static int white_8p = 2131099983;
        @android.support.annotation.ColorRes
        public final static int white_96p = 2131099984;
        @android.support.annotation.ColorRes
        public final static int white_ff = 2131099985;
        @android.support.annotation.ColorRes
        public final static int white_gray = 2131099986;
        @android.support.annotation.ColorRes
        public final static int white_translucent = 2131099987;
        @android.support.annotation.ColorRes
        public final static int white_translucent_70 = 2131099988;
        @android.support.annotation.ColorRes
        public final static int white_translucent_95 = 2131099989;
        @android.support.annotation.ColorRes
        public final static int white_translucent_98 = 2131099990;
        @android.support.annotation.ColorRes
        public final static int wifilogin = 2131099991;
        /**
         * The last color entry is 0x0158: 2131099992 − 2131099648 = 344, which matches the 344
         * fields declared in this class.
         */
        @android.support.annotation.ColorRes
        public final static int yellow_search = 2131099992;
    }

    /**
     * Boolean IDs use type byte 0x05, so all of them start with 0x7F05. abc_action_bar_embed_tabs
     * = 2131034113 = 0x7F050001, and the range ends at 0x7F050005. Every boolean ID here is below
     * every color ID above (0x7F05xxxx is less than 0x7F06xxxx), so the two sets never collide.
     */
    public static final class BoolRes {
        @android.support.annotation.BoolRes
        public final static int abc_action_bar_embed_tabs = 2131034113;
        @android.support.annotation.BoolRes
        public final static int abc_allow_stacked_button_bar = 2131034114;
        @android.support.annotation.BoolRes
        public final static int abc_config_actionMenuItemAllCaps = 2131034115;
        @android.support.annotation.BoolRes
        public final static int abc_config_closeDialogWhenTouchOutside = 2131034116;
        /**
         * abc_config_showMenuShortcutsWhenKeyboardPresent = 2131034117 = 0x7F050005. It is the
         * fifth and last boolean entry, following the same sorted, gap-free numbering as the
         * colors.
         */
        @android.support.annotation.BoolRes
        public final static int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131034117;
    }

}
