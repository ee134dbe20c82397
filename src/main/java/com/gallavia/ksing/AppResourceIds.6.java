package com.gallavia.ksing;

import android.support.a.n;

/**
 * Every field under this class is a compile-time int constant, so Java copies the number into each
 * class that reads it when that class is compiled. A changed value here reaches a caller only
 * after the caller is recompiled; code built against the old number keeps using the old number.
 */
public final class AppResourceIds {

	/** Dimension resource IDs. */
	public static final class DimenIds {
		/**
		 * The values have no gaps: 2131230721 here up to 2131230962 on the last field, rising by
		 * one per field in declaration order. That gives 2131230962 - 2131230721 + 1 = 242 fields
		 * with 242 distinct values, and no two fields in this class share a number.
		 */
		@n
		public static final int LargeTextSize = 2131230721;

		/**
		 * In character-code order, uppercase letters come before lowercase ones. That is why
		 * LargeTextSize and TitleTextSize come first, ahead of every lowercase name starting with
		 * abc_.
		 */
		@n
		public static final int TitleTextSize = 2131230722;

		/**
		 * This begins the lowercase names, which continue in the same order through the rest of
		 * the class. The first value after the two capitalized fields is 2131230723.
		 */
		@n
		public static final int abc_action_bar_content_inset_material = 2131230723;

		@n
		public static final int abc_action_bar_content_inset_with_nav = 2131230724;

		@n
		public static final int abc_action_bar_default_height_material = 2131230725;

		@n
		public static final int abc_action_bar_default_padding_end_material = 2131230726;

		@n
		public static final int abc_action_bar_default_padding_start_material = 2131230727;

		@n
		public static final int abc_action_bar_elevation_material = 2131230728;

		@n
		public static final int abc_action_bar_icon_vertical_padding_material = 2131230729;

		@n
		public static final int abc_action_bar_overflow_padding_end_material = 2131230730;

		@n
		public static final int abc_action_bar_overflow_padding_start_material = 2131230731;

		@n
		public static final int abc_action_bar_progress_bar_size = 2131230732;

		@n
		public static final int abc_action_bar_stacked_max_height = 2131230733;

		@n
		public static final int abc_action_bar_stacked_tab_max_width = 2131230734;

		@n
		public static final int abc_action_bar_subtitle_bottom_margin_material = 2131230735;

		@n
		public static final int abc_action_bar_subtitle_top_margin_material = 2131230736;

		@n
		public static final int abc_action_button_min_height_material = 2131230737;

		@n
		public static final int abc_action_button_min_width_material = 2131230738;

		@n
		public static final int abc_action_button_min_width_overflow_material = 2131230739;

		@n
		public static final int abc_alert_dialog_button_bar_height = 2131230740;

		@n
		public static final int abc_alert_dialog_button_dimen = 2131230741;

		@n
		public static final int abc_button_inset_horizontal_material = 2131230742;

		@n
		public static final int abc_button_inset_vertical_material = 2131230743;

		@n
		public static final int abc_button_padding_horizontal_material = 2131230744;

		@n
		public static final int abc_button_padding_vertical_material = 2131230745;

		@n
		public static final int abc_cascading_menus_min_smallest_width = 2131230746;

		@n
		public static final int abc_config_prefDialogWidth = 2131230747;

		@n
		public static final int abc_control_corner_material = 2131230748;

		@n
		public static final int abc_control_inset_material = 2131230749;

		@n
		public static final int abc_control_padding_material = 2131230750;

		@n
		public static final int abc_dialog_fixed_height_major = 2131230751;

		@n
		public static final int abc_dialog_fixed_height_minor = 2131230752;

		@n
		public static final int abc_dialog_fixed_width_major = 2131230753;

		@n
		public static final int abc_dialog_fixed_width_minor = 2131230754;

		@n
		public static final int abc_dialog_list_padding_bottom_no_buttons = 2131230755;

		@n
		public static final int abc_dialog_list_padding_top_no_title = 2131230756;

		@n
		public static final int abc_dialog_min_width_major = 2131230757;

		@n
		public static final int abc_dialog_min_width_minor = 2131230758;

		@n
		public static final int abc_dialog_padding_material = 2131230759;

		@n
		public static final int abc_dialog_padding_top_material = 2131230760;

		@n
		public static final int abc_dialog_title_divider_material = 2131230761;

		@n
		public static final int abc_disabled_alpha_material_dark = 2131230762;

		@n
		public static final int abc_disabled_alpha_material_light = 2131230763;

		@n
		public static final int abc_dropdownitem_icon_width = 2131230764;

		@n
		public static final int abc_dropdownitem_text_padding_left = 2131230765;

		@n
		public static final int abc_dropdownitem_text_padding_right = 2131230766;

		@n
		public static final int abc_edit_text_inset_bottom_material = 2131230767;

		@n
		public static final int abc_edit_text_inset_horizontal_material = 2131230768;

		@n
		public static final int abc_edit_text_inset_top_material = 2131230769;

		@n
		public static final int abc_floating_window_z = 2131230770;

		@n
		public static final int abc_list_item_padding_horizontal_material = 2131230771;

		@n
		public static final int abc_panel_menu_list_width = 2131230772;

		@n
		public static final int abc_progress_bar_height_material = 2131230773;

		@n
		public static final int abc_search_view_preferred_height = 2131230774;

		@n
		public static final int abc_search_view_preferred_width = 2131230775;

		@n
		public static final int abc_seekbar_track_background_height_material = 2131230776;

		@n
		public static final int abc_seekbar_track_progress_height_material = 2131230777;

		@n
		public static final int abc_select_dialog_padding_start_material = 2131230778;

		@n
		public static final int abc_switch_padding = 2131230779;

		@n
		public static final int abc_text_size_body_1_material = 2131230780;

		@n
		public static final int abc_text_size_body_2_material = 2131230781;

		@n
		public static final int abc_text_size_button_material = 2131230782;

		@n
		public static final int abc_text_size_caption_material = 2131230783;

		@n
		public static final int abc_text_size_display_1_material = 2131230784;

		@n
		public static final int abc_text_size_display_2_material = 2131230785;

		@n
		public static final int abc_text_size_display_3_material = 2131230786;

		@n
		public static final int abc_text_size_display_4_material = 2131230787;

		@n
		public static final int abc_text_size_headline_material = 2131230788;

		@n
		public static final int abc_text_size_large_material = 2131230789;

		@n
		public static final int abc_text_size_medium_material = 2131230790;

		@n
		public static final int abc_text_size_menu_header_material = 2131230791;

		@n
		public static final int abc_text_size_menu_material = 2131230792;

		@n
		public static final int abc_text_size_small_material = 2131230793;

		@n
		public static final int abc_text_size_subhead_material = 2131230794;

		@n
		public static final int abc_text_size_subtitle_material_toolbar = 2131230795;

		@n
		public static final int abc_text_size_title_material = 2131230796;

		@n
		public static final int abc_text_size_title_material_toolbar = 2131230797;

		/**
		 * activity_margin follows the last abc_ field because "abc" sorts before "act". Its value,
		 * 2131230798, continues the run with no gap after 2131230797.
		 */
		@n
		public static final int activity_margin = 2131230798;

		@n
		public static final int big_text_size = 2131230799;

		@n
		public static final int btn_back_width = 2131230800;

		@n
		public static final int compat_button_inset_horizontal_material = 2131230801;

		@n
		public static final int compat_button_inset_vertical_material = 2131230802;

		@n
		public static final int compat_button_padding_horizontal_material = 2131230803;

		@n
		public static final int compat_button_padding_vertical_material = 2131230804;

		@n
		public static final int compat_control_corner_material = 2131230805;

		@n
		public static final int design_appbar_elevation = 2131230806;

		@n
		public static final int design_bottom_navigation_active_item_max_width = 2131230807;

		@n
		public static final int design_bottom_navigation_active_text_size = 2131230808;

		@n
		public static final int design_bottom_navigation_elevation = 2131230809;

		@n
		public static final int design_bottom_navigation_height = 2131230810;

		@n
		public static final int design_bottom_navigation_item_max_width = 2131230811;

		@n
		public static final int design_bottom_navigation_item_min_width = 2131230812;

		@n
		public static final int design_bottom_navigation_margin = 2131230813;

		@n
		public static final int design_bottom_navigation_shadow_height = 2131230814;

		@n
		public static final int design_bottom_navigation_text_size = 2131230815;

		@n
		public static final int design_bottom_sheet_modal_elevation = 2131230816;

		@n
		public static final int design_bottom_sheet_peek_height_min = 2131230817;

		@n
		public static final int design_fab_border_width = 2131230818;

		@n
		public static final int design_fab_elevation = 2131230819;

		@n
		public static final int design_fab_image_size = 2131230820;

		@n
		public static final int design_fab_size_mini = 2131230821;

		@n
		public static final int design_fab_size_normal = 2131230822;

		@n
		public static final int design_fab_translation_z_pressed = 2131230823;

		@n
		public static final int design_navigation_elevation = 2131230824;

		@n
		public static final int design_navigation_icon_padding = 2131230825;

		@n
		public static final int design_navigation_icon_size = 2131230826;

		@n
		public static final int design_navigation_max_width = 2131230827;

		@n
		public static final int design_navigation_padding_bottom = 2131230828;

		@n
		public static final int design_navigation_separator_vertical_padding = 2131230829;

		@n
		public static final int design_snackbar_action_inline_max_width = 2131230830;

		@n
		public static final int design_snackbar_background_corner_radius = 2131230831;

		@n
		public static final int design_snackbar_elevation = 2131230832;

		@n
		public static final int design_snackbar_extra_spacing_horizontal = 2131230833;

		@n
		public static final int design_snackbar_max_width = 2131230834;

		@n
		public static final int design_snackbar_min_width = 2131230835;

		@n
		public static final int design_snackbar_padding_horizontal = 2131230836;

		@n
		public static final int design_snackbar_padding_vertical = 2131230837;

		@n
		public static final int design_snackbar_padding_vertical_2lines = 2131230838;

		@n
		public static final int design_snackbar_text_size = 2131230839;

		@n
		public static final int design_tab_max_width = 2131230840;

		@n
		public static final int design_tab_scrollable_min_width = 2131230841;

		@n
		public static final int design_tab_text_size = 2131230842;

		@n
		public static final int design_tab_text_size_2line = 2131230843;

		@n
		public static final int dialog_list_item_distance = 2131230844;

		@n
		public static final int dialog_zone_btn_padding = 2131230845;

		/**
		 * dis_text_to_left_side sorts before disabled_alpha_material_dark because the underscore
		 * sorts before the letter a in character-code order. The same rule puts
		 * head_mid_button_height_min before header_footer_left_right_padding.
		 */
		@n
		public static final int dis_text_to_left_side = 2131230846;

		@n
		public static final int disabled_alpha_material_dark = 2131230847;

		@n
		public static final int disabled_alpha_material_light = 2131230848;

		@n
		public static final int divider_height = 2131230849;

		@n
		public static final int edit_margin_left = 2131230850;

		@n
		public static final int edit_room_select_layout = 2131230851;

		@n
		public static final int fastscroll_default_thickness = 2131230852;

		@n
		public static final int fastscroll_margin = 2131230853;

		@n
		public static final int fastscroll_minimum_range = 2131230854;

		@n
		public static final int fitler_padding_bg = 2131230855;

		@n
		public static final int font_size1 = 2131230856;

		@n
		public static final int font_size2 = 2131230857;

		@n
		public static final int font_size3 = 2131230858;

		@n
		public static final int font_size4 = 2131230859;

		@n
		public static final int font_size5 = 2131230860;

		@n
		public static final int font_size6 = 2131230861;

		@n
		public static final int head_button_height = 2131230862;

		@n
		public static final int head_button_width = 2131230863;

		@n
		public static final int head_color_width = 2131230864;

		@n
		public static final int head_mid_button_height = 2131230865;

		@n
		public static final int head_mid_button_height_min = 2131230866;

		@n
		public static final int header_footer_left_right_padding = 2131230867;

		@n
		public static final int header_footer_top_bottom_padding = 2131230868;

		@n
		public static final int highlight_alpha_material_colored = 2131230869;

		@n
		public static final int highlight_alpha_material_dark = 2131230870;

		@n
		public static final int highlight_alpha_material_light = 2131230871;

		@n
		public static final int hint_alpha_material_dark = 2131230872;

		@n
		public static final int hint_alpha_material_light = 2131230873;

		@n
		public static final int hint_pressed_alpha_material_dark = 2131230874;

		@n
		public static final int hint_pressed_alpha_material_light = 2131230875;

		@n
		public static final int hot_adv_height_image = 2131230876;

		@n
		public static final int hot_adv_num_height_image = 2131230877;

		@n
		public static final int hot_adv_num_width_image = 2131230878;

		@n
		public static final int hot_adv_width_image = 2131230879;

		@n
		public static final int hot_item_height_image = 2131230880;

		@n
		public static final int hot_item_text_length = 2131230881;

		@n
		public static final int hot_item_width_image = 2131230882;

		@n
		public static final int hot_more_buttom = 2131230883;

		@n
		public static final int hot_more_right = 2131230884;

		@n
		public static final int hottest_live_name_bottom = 2131230885;

		/**
		 * hottest_live_name_bottom2 sorts before hottest_live_name_bottom_small because the digit
		 * 2 sorts before the underscore.
		 */
		@n
		public static final int hottest_live_name_bottom2 = 2131230886;

		@n
		public static final int hottest_live_name_bottom_small = 2131230887;

		@n
		public static final int hottest_live_name_left = 2131230888;

		@n
		public static final int hottest_live_text_bg_height = 2131230889;

		@n
		public static final int imagedetail_pager_margin = 2131230890;

		@n
		public static final int indicator_corner_radius = 2131230891;

		@n
		public static final int indicator_internal_padding = 2131230892;

		@n
		public static final int indicator_right_padding = 2131230893;

		@n
		public static final int item_title_text_size = 2131230894;

		@n
		public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230895;

		@n
		public static final int item_touch_helper_swipe_escape_max_velocity = 2131230896;

		@n
		public static final int item_touch_helper_swipe_escape_velocity = 2131230897;

		@n
		public static final int item_weibo_combined_head = 2131230898;

		@n
		public static final int item_weibo_layout_margin = 2131230899;

		@n
		public static final int item_weibo_replyto_head = 2131230900;

		@n
		public static final int item_weibo_song_poster = 2131230901;

		@n
		public static final int item_weibo_user_head = 2131230902;

		@n
		public static final int login_edit_margin_left = 2131230903;

		@n
		public static final int login_third_btn_item_height = 2131230904;

		@n
		public static final int login_third_icon_width = 2131230905;

		@n
		public static final int lyric_max_size = 2131230906;

		@n
		public static final int lyric_size = 2131230907;

		@n
		public static final int middle_text_size = 2131230908;

		@n
		public static final int notification_action_icon_size = 2131230909;

		@n
		public static final int notification_action_text_size = 2131230910;

		@n
		public static final int notification_big_circle_margin = 2131230911;

		@n
		public static final int notification_content_margin_start = 2131230912;

		@n
		public static final int notification_large_icon_height = 2131230913;

		@n
		public static final int notification_large_icon_width = 2131230914;

		@n
		public static final int notification_main_column_padding_top = 2131230915;

		@n
		public static final int notification_media_narrow_margin = 2131230916;

		@n
		public static final int notification_right_icon_size = 2131230917;

		@n
		public static final int notification_right_side_padding_top = 2131230918;

		@n
		public static final int notification_small_icon_background_padding = 2131230919;

		@n
		public static final int notification_small_icon_size_as_large = 2131230920;

		@n
		public static final int notification_subtext_size = 2131230921;

		@n
		public static final int notification_top_pad = 2131230922;

		@n
		public static final int notification_top_pad_large_text = 2131230923;

		@n
		public static final int play_list_dialog_height = 2131230924;

		@n
		public static final int play_progress_height = 2131230925;

		@n
		public static final int player_margin_left_right = 2131230926;

		@n
		public static final int playmusic_singer_height_image = 2131230927;

		@n
		public static final int playmusic_singer_width_image = 2131230928;

		@n
		public static final int radio_button_height = 2131230929;

		@n
		public static final int record_btn_drawable_padding = 2131230930;

		@n
		public static final int room_needpwd_width = 2131230931;

		@n
		public static final int room_viewer_list_name = 2131230932;

		@n
		public static final int scoreview_height = 2131230933;

		@n
		public static final int scoreview_progress_height = 2131230934;

		@n
		public static final int scoreview_progress_s_height = 2131230935;

		@n
		public static final int scoreview_progress_s_line_height = 2131230936;

		@n
		public static final int scoreview_progress_s_line_marginright = 2131230937;

		@n
		public static final int scoreview_progress_s_line_margintop = 2131230938;

		@n
		public static final int scoreview_title_height = 2131230939;

		@n
		public static final int search_singer_height_image = 2131230940;

		@n
		public static final int search_singer_width_image = 2131230941;

		@n
		public static final int second_tab_height = 2131230942;

		@n
		public static final int smail_text_size = 2131230943;

		@n
		public static final int songlist_item_height = 2131230944;

		@n
		public static final int status_bar_height = 2131230945;

		@n
		public static final int text_margin = 2131230946;

		@n
		public static final int tiny_text_size = 2131230947;

		@n
		public static final int title_layout_height = 2131230948;

		@n
		public static final int title_layout_height_text = 2131230949;

		@n
		public static final int title_margin_top = 2131230950;

		@n
		public static final int tonging_btn_size = 2131230951;

		@n
		public static final int tonging_view_margin = 2131230952;

		@n
		public static final int tooltip_corner_radius = 2131230953;

		@n
		public static final int tooltip_horizontal_padding = 2131230954;

		@n
		public static final int tooltip_margin = 2131230955;

		@n
		public static final int tooltip_precise_anchor_extra_offset = 2131230956;

		@n
		public static final int tooltip_precise_anchor_threshold = 2131230957;

		@n
		public static final int tooltip_vertical_padding = 2131230958;

		@n
		public static final int tooltip_y_offset_non_touch = 2131230959;

		@n
		public static final int tooltip_y_offset_touch = 2131230960;

		@n
		public static final int zone_user_height_image = 2131230961;

		/**
		 * This is the last and highest value, 2131230962. A field appended after it would take
		 * 2131230963 and keep the run free of gaps.
		 */
		@n
		public static final int zone_user_width_image = 2131230962;

	}

}
