/*
 * Maps dimension-style names to int ids, so callers can write a name such as abc_switch_padding
 * instead of the literal 0x7f070040. The class holds only public static final int fields and has
 * no methods. Most fields get their value in the declaration, which makes them compile-time
 * constants. A smaller group of 37 is declared blank and assigned once in the static block at the
 * end, so those are set only when Dimens is initialized. Read in declaration order the ids climb,
 * and the static-block values fit into that order: annotate_dialog_min_width gets 0x7f070058,
 * between 0x7f070057 and 0x7f070059.
 */
package app.drawable;

/**
 * Declared final, so it cannot be subclassed. Since no constructor is written, Java still supplies
 * a public no-argument one, but an instance would carry no state because every field is static.
 * Callers reach the fields through the class name, for example Dimens.zm_margin_normal. Every
 * field is final, so no value changes after initialization.
 */
public final class Dimens {
    /**
     * A field with a constant initializer, like this one, is a constant variable. Code that reads
     * Dimens.abc_action_bar_content_inset_material gets 0x7f070002 copied in when that code is
     * compiled. It may use the field as a switch case label or an annotation element value, and
     * reading it does not cause Dimens to be initialized. The other side of this is that editing
     * the value here does not reach callers that were already compiled until they are rebuilt.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f070002;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f070003;
    public static final int abc_action_bar_default_height_material = 0x7f070004;
    public static final int abc_action_bar_default_padding_end_material = 0x7f070005;
    public static final int abc_action_bar_default_padding_start_material = 0x7f070006;
    public static final int abc_action_bar_elevation_material = 0x7f070007;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070008;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f070009;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f07000a;
    public static final int abc_action_bar_stacked_max_height = 0x7f07000b;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f07000c;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07000d;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f07000e;
    public static final int abc_action_button_min_height_material = 0x7f07000f;
    public static final int abc_action_button_min_width_material = 0x7f070010;
    public static final int abc_action_button_min_width_overflow_material = 0x7f070011;
    public static final int abc_alert_dialog_button_bar_height = 0x7f070012;
    public static final int abc_alert_dialog_button_dimen = 0x7f070013;
    public static final int abc_button_inset_horizontal_material = 0x7f070014;
    public static final int abc_button_inset_vertical_material = 0x7f070015;
    public static final int abc_button_padding_horizontal_material = 0x7f070016;
    public static final int abc_button_padding_vertical_material = 0x7f070017;
    public static final int abc_cascading_menus_min_smallest_width = 0x7f070018;
    public static final int abc_config_prefDialogWidth = 0x7f070019;
    public static final int abc_control_corner_material = 0x7f07001a;
    public static final int abc_control_inset_material = 0x7f07001b;
    public static final int abc_control_padding_material = 0x7f07001c;
    public static final int abc_dialog_corner_radius_material = 0x7f07001d;
    public static final int abc_dialog_fixed_height_major = 0x7f07001e;
    public static final int abc_dialog_fixed_height_minor = 0x7f07001f;
    public static final int abc_dialog_fixed_width_major = 0x7f070020;
    public static final int abc_dialog_fixed_width_minor = 0x7f070021;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070022;
    public static final int abc_dialog_list_padding_top_no_title = 0x7f070023;
    public static final int abc_dialog_min_width_major = 0x7f070024;
    public static final int abc_dialog_min_width_minor = 0x7f070025;
    public static final int abc_dialog_padding_material = 0x7f070026;
    public static final int abc_dialog_padding_top_material = 0x7f070027;
    public static final int abc_dialog_title_divider_material = 0x7f070028;
    public static final int abc_disabled_alpha_material_dark = 0x7f070029;
    public static final int abc_disabled_alpha_material_light = 0x7f07002a;
    public static final int abc_dropdownitem_icon_width = 0x7f07002b;
    public static final int abc_dropdownitem_text_padding_left = 0x7f07002c;
    public static final int abc_dropdownitem_text_padding_right = 0x7f07002d;
    public static final int abc_edit_text_inset_bottom_material = 0x7f07002e;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f07002f;
    public static final int abc_edit_text_inset_top_material = 0x7f070030;
    public static final int abc_floating_window_z = 0x7f070031;
    public static final int abc_list_item_height_large_material = 0x7f070032;
    public static final int abc_list_item_height_material = 0x7f070033;
    public static final int abc_list_item_height_small_material = 0x7f070034;
    public static final int abc_list_item_padding_horizontal_material = 0x7f070035;
    public static final int abc_panel_menu_list_width = 0x7f070036;
    public static final int abc_progress_bar_height_material = 0x7f070037;
    public static final int abc_search_view_preferred_height = 0x7f070038;
    public static final int abc_search_view_preferred_width = 0x7f070039;
    public static final int abc_seekbar_track_background_height_material = 0x7f07003a;
    public static final int abc_seekbar_track_progress_height_material = 0x7f07003b;
    public static final int abc_select_dialog_padding_start_material = 0x7f07003c;
    /**
     * The line above ends on 0x7f07003c and this one takes 0x7f070040, so 0x7f07003d to 0x7f07003f
     * belong to no field in this class. Nothing here walks the ids or indexes an array by them, so
     * such gaps have no effect inside Dimens.
     */
    public static final int abc_switch_padding = 0x7f070040;
    public static final int abc_text_size_body_1_material = 0x7f070041;
    public static final int abc_text_size_body_2_material = 0x7f070042;
    public static final int abc_text_size_button_material = 0x7f070043;
    public static final int abc_text_size_caption_material = 0x7f070044;
    public static final int abc_text_size_display_1_material = 0x7f070045;
    public static final int abc_text_size_display_2_material = 0x7f070046;
    public static final int abc_text_size_display_3_material = 0x7f070047;
    public static final int abc_text_size_display_4_material = 0x7f070048;
    public static final int abc_text_size_headline_material = 0x7f070049;
    public static final int abc_text_size_large_material = 0x7f07004a;
    public static final int abc_text_size_medium_material = 0x7f07004b;
    public static final int abc_text_size_menu_header_material = 0x7f07004c;
    public static final int abc_text_size_menu_material = 0x7f07004d;
    public static final int abc_text_size_small_material = 0x7f07004e;
    public static final int abc_text_size_subhead_material = 0x7f07004f;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f070050;
    public static final int abc_text_size_title_material = 0x7f070051;
    public static final int abc_text_size_title_material_toolbar = 0x7f070052;
    public static final int action_bar_size = 0x7f070053;
    /**
     * The step from action_bar_size (0x7f070053) to 0x7f070057 leaves 0x7f070054 to 0x7f070056
     * unused. The next value, 0x7f070058, is not written on the following declaration but is set
     * in the static block.
     */
    public static final int annotate_bar_height = 0x7f070057;
    /**
     * Declared without an initializer, so this is a blank final. The static block must assign it
     * exactly once: leaving it out, or assigning it twice, fails to compile. It receives
     * 0x7f070058 there. Because it is not a constant variable, reading it first runs Dimens'
     * static initializer if the class is not yet initialized. It also cannot serve as a switch
     * case label or an annotation element value. It is the only blank final outside the zm_ names.
     */
    public static final int annotate_dialog_min_width;
    public static final int annotate_icon_width = 0x7f070059;
    public static final int appcompat_dialog_background_inset = 0x7f07005d;
    public static final int cardview_compat_inset_shadow = 0x7f070067;
    public static final int cardview_default_elevation = 0x7f070068;
    public static final int cardview_default_radius = 0x7f070069;
    /**
     * The ids jump from 0x7f070069 on cardview_default_radius to 0x7f0700a3 here. The difference
     * is 0x3a (58), so the 57 values 0x7f07006a through 0x7f0700a2 have no field in this class.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f0700a3;
    public static final int compat_button_inset_vertical_material = 0x7f0700a4;
    public static final int compat_button_padding_horizontal_material = 0x7f0700a5;
    public static final int compat_button_padding_vertical_material = 0x7f0700a6;
    public static final int compat_control_corner_material = 0x7f0700a7;
    public static final int compat_notification_large_icon_max_height = 0x7f0700a8;
    public static final int compat_notification_large_icon_max_width = 0x7f0700a9;
    public static final int default_dimension = 0x7f0700b3;
    public static final int design_appbar_elevation = 0x7f0700b8;
    public static final int design_bottom_navigation_active_item_max_width = 0x7f0700b9;
    public static final int design_bottom_navigation_active_item_min_width = 0x7f0700ba;
    public static final int design_bottom_navigation_active_text_size = 0x7f0700bb;
    public static final int design_bottom_navigation_elevation = 0x7f0700bc;
    public static final int design_bottom_navigation_height = 0x7f0700bd;
    public static final int design_bottom_navigation_icon_size = 0x7f0700be;
    public static final int design_bottom_navigation_item_max_width = 0x7f0700bf;
    public static final int design_bottom_navigation_item_min_width = 0x7f0700c0;
    public static final int design_bottom_navigation_margin = 0x7f0700c2;
    public static final int design_bottom_navigation_shadow_height = 0x7f0700c3;
    public static final int design_bottom_navigation_text_size = 0x7f0700c4;
    public static final int design_bottom_sheet_elevation = 0x7f0700c5;
    public static final int design_bottom_sheet_modal_elevation = 0x7f0700c6;
    public static final int design_bottom_sheet_peek_height_min = 0x7f0700c7;
    public static final int design_fab_border_width = 0x7f0700c8;
    public static final int design_fab_elevation = 0x7f0700c9;
    public static final int design_fab_image_size = 0x7f0700ca;
    public static final int design_fab_size_mini = 0x7f0700cb;
    public static final int design_fab_size_normal = 0x7f0700cc;
    public static final int design_fab_translation_z_hovered_focused = 0x7f0700cd;
    public static final int design_fab_translation_z_pressed = 0x7f0700ce;
    public static final int design_navigation_elevation = 0x7f0700cf;
    public static final int design_navigation_icon_padding = 0x7f0700d0;
    public static final int design_navigation_icon_size = 0x7f0700d1;
    public static final int design_navigation_item_horizontal_padding = 0x7f0700d2;
    public static final int design_navigation_item_icon_padding = 0x7f0700d3;
    public static final int design_navigation_max_width = 0x7f0700d4;
    public static final int design_navigation_padding_bottom = 0x7f0700d5;
    public static final int design_navigation_separator_vertical_padding = 0x7f0700d6;
    public static final int design_snackbar_action_inline_max_width = 0x7f0700d7;
    public static final int design_snackbar_action_text_color_alpha = 0x7f0700d8;
    public static final int design_snackbar_background_corner_radius = 0x7f0700d9;
    public static final int design_snackbar_elevation = 0x7f0700da;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f0700db;
    public static final int design_snackbar_max_width = 0x7f0700dc;
    public static final int design_snackbar_min_width = 0x7f0700dd;
    public static final int design_snackbar_padding_horizontal = 0x7f0700de;
    public static final int design_snackbar_padding_vertical = 0x7f0700df;
    public static final int design_snackbar_padding_vertical_2lines = 0x7f0700e0;
    public static final int design_snackbar_text_size = 0x7f0700e1;
    public static final int design_tab_max_width = 0x7f0700e2;
    public static final int design_tab_scrollable_min_width = 0x7f0700e3;
    public static final int design_tab_text_size = 0x7f0700e4;
    public static final int design_tab_text_size_2line = 0x7f0700e5;
    public static final int design_textinput_caption_translate_y = 0x7f0700e6;
    public static final int disabled_alpha_material_dark = 0x7f0700e8;
    public static final int disabled_alpha_material_light = 0x7f0700e9;
    public static final int fastscroll_default_thickness = 0x7f0700ef;
    public static final int fastscroll_margin = 0x7f0700f0;
    public static final int fastscroll_minimum_range = 0x7f0700f1;
    public static final int highlight_alpha_material_colored = 0x7f070100;
    public static final int highlight_alpha_material_dark = 0x7f070101;
    public static final int highlight_alpha_material_light = 0x7f070102;
    public static final int hint_alpha_material_dark = 0x7f070103;
    public static final int hint_alpha_material_light = 0x7f070104;
    public static final int hint_pressed_alpha_material_dark = 0x7f070105;
    public static final int hint_pressed_alpha_material_light = 0x7f070106;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070107;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f070108;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f070109;
    public static final int material_emphasis_disabled = 0x7f07011d;
    public static final int material_emphasis_high_type = 0x7f07011e;
    public static final int material_emphasis_medium = 0x7f07011f;
    public static final int material_text_view_test_line_height = 0x7f070130;
    public static final int material_text_view_test_line_height_override = 0x7f070131;
    /**
     * Another jump: material_text_view_test_line_height_override ends on 0x7f070131 and this group
     * starts at 0x7f07019f. That is a difference of 0x6e (110), so 109 ids are left unnamed here.
     * As with the other gaps, nothing in the class depends on the ids being contiguous.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f07019f;
    public static final int mtrl_alert_dialog_background_inset_end = 0x7f0701a0;
    public static final int mtrl_alert_dialog_background_inset_start = 0x7f0701a1;
    public static final int mtrl_alert_dialog_background_inset_top = 0x7f0701a2;
    public static final int mtrl_alert_dialog_picker_background_inset = 0x7f0701a3;
    public static final int mtrl_badge_horizontal_edge_offset = 0x7f0701a4;
    public static final int mtrl_badge_long_text_horizontal_padding = 0x7f0701a5;
    public static final int mtrl_badge_radius = 0x7f0701a6;
    public static final int mtrl_badge_text_horizontal_edge_offset = 0x7f0701a7;
    public static final int mtrl_badge_text_size = 0x7f0701a8;
    /**
     * 0x7f0701a8 on the line above is followed by 0x7f0701ab, so 0x7f0701a9 and 0x7f0701aa are
     * skipped inside the mtrl_badge_ names.
     */
    public static final int mtrl_badge_with_text_radius = 0x7f0701ab;
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f0701ac;
    public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7f0701ad;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f0701ae;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0701af;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0701b0;
    public static final int mtrl_bottomappbar_height = 0x7f0701b1;
    public static final int mtrl_btn_corner_radius = 0x7f0701b2;
    public static final int mtrl_btn_dialog_btn_min_width = 0x7f0701b3;
    public static final int mtrl_btn_disabled_elevation = 0x7f0701b4;
    public static final int mtrl_btn_disabled_z = 0x7f0701b5;
    public static final int mtrl_btn_elevation = 0x7f0701b6;
    public static final int mtrl_btn_focused_z = 0x7f0701b7;
    public static final int mtrl_btn_hovered_z = 0x7f0701b8;
    public static final int mtrl_btn_icon_btn_padding_left = 0x7f0701b9;
    public static final int mtrl_btn_icon_padding = 0x7f0701ba;
    public static final int mtrl_btn_inset = 0x7f0701bb;
    public static final int mtrl_btn_letter_spacing = 0x7f0701bc;
    /**
     * mtrl_btn_letter_spacing holds 0x7f0701bc and this field 0x7f0701be, so 0x7f0701bd has no
     * field. Within the mtrl_btn_ names, 0x7f0701c3 is skipped in the same way, between
     * mtrl_btn_pressed_z and mtrl_btn_stroke_size.
     */
    public static final int mtrl_btn_padding_bottom = 0x7f0701be;
    public static final int mtrl_btn_padding_left = 0x7f0701bf;
    public static final int mtrl_btn_padding_right = 0x7f0701c0;
    public static final int mtrl_btn_padding_top = 0x7f0701c1;
    public static final int mtrl_btn_pressed_z = 0x7f0701c2;
    public static final int mtrl_btn_stroke_size = 0x7f0701c4;
    public static final int mtrl_btn_text_btn_icon_padding = 0x7f0701c5;
    public static final int mtrl_btn_text_btn_padding_left = 0x7f0701c6;
    public static final int mtrl_btn_text_btn_padding_right = 0x7f0701c7;
    public static final int mtrl_btn_text_size = 0x7f0701c8;
    public static final int mtrl_btn_z = 0x7f0701c9;
    public static final int mtrl_calendar_action_height = 0x7f0701cb;
    public static final int mtrl_calendar_action_padding = 0x7f0701cc;
    public static final int mtrl_calendar_bottom_padding = 0x7f0701cd;
    public static final int mtrl_calendar_content_padding = 0x7f0701ce;
    public static final int mtrl_calendar_day_corner = 0x7f0701cf;
    public static final int mtrl_calendar_day_height = 0x7f0701d0;
    public static final int mtrl_calendar_day_horizontal_padding = 0x7f0701d1;
    public static final int mtrl_calendar_day_today_stroke = 0x7f0701d2;
    public static final int mtrl_calendar_day_vertical_padding = 0x7f0701d3;
    public static final int mtrl_calendar_day_width = 0x7f0701d4;
    public static final int mtrl_calendar_days_of_week_height = 0x7f0701d5;
    public static final int mtrl_calendar_dialog_background_inset = 0x7f0701d6;
    public static final int mtrl_calendar_header_content_padding = 0x7f0701d7;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7f0701d8;
    public static final int mtrl_calendar_header_divider_thickness = 0x7f0701d9;
    public static final int mtrl_calendar_header_height = 0x7f0701da;
    public static final int mtrl_calendar_header_height_fullscreen = 0x7f0701db;
    public static final int mtrl_calendar_header_selection_line_height = 0x7f0701dc;
    public static final int mtrl_calendar_header_text_padding = 0x7f0701dd;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7f0701de;
    public static final int mtrl_calendar_header_toggle_margin_top = 0x7f0701df;
    public static final int mtrl_calendar_landscape_header_width = 0x7f0701e0;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f0701e1;
    public static final int mtrl_calendar_month_horizontal_padding = 0x7f0701e2;
    public static final int mtrl_calendar_month_vertical_padding = 0x7f0701e3;
    public static final int mtrl_calendar_navigation_bottom_padding = 0x7f0701e4;
    public static final int mtrl_calendar_navigation_height = 0x7f0701e5;
    public static final int mtrl_calendar_navigation_top_padding = 0x7f0701e6;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7f0701e7;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f0701e8;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f0701e9;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f0701ea;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7f0701eb;
    public static final int mtrl_calendar_text_input_padding_top = 0x7f0701ec;
    public static final int mtrl_calendar_title_baseline_to_top = 0x7f0701ed;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f0701ee;
    public static final int mtrl_calendar_year_corner = 0x7f0701ef;
    public static final int mtrl_calendar_year_height = 0x7f0701f0;
    public static final int mtrl_calendar_year_horizontal_padding = 0x7f0701f1;
    public static final int mtrl_calendar_year_vertical_padding = 0x7f0701f2;
    public static final int mtrl_calendar_year_width = 0x7f0701f3;
    public static final int mtrl_card_checked_icon_margin = 0x7f0701f4;
    public static final int mtrl_card_checked_icon_size = 0x7f0701f5;
    public static final int mtrl_card_corner_radius = 0x7f0701f6;
    public static final int mtrl_card_dragged_z = 0x7f0701f7;
    public static final int mtrl_card_elevation = 0x7f0701f8;
    public static final int mtrl_card_spacing = 0x7f0701f9;
    public static final int mtrl_chip_pressed_translation_z = 0x7f0701fa;
    public static final int mtrl_chip_text_size = 0x7f0701fb;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f0701fd;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f0701fe;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f0701ff;
    public static final int mtrl_extended_fab_bottom_padding = 0x7f070200;
    public static final int mtrl_extended_fab_corner_radius = 0x7f070201;
    public static final int mtrl_extended_fab_disabled_elevation = 0x7f070202;
    public static final int mtrl_extended_fab_disabled_translation_z = 0x7f070203;
    public static final int mtrl_extended_fab_elevation = 0x7f070204;
    public static final int mtrl_extended_fab_end_padding = 0x7f070205;
    public static final int mtrl_extended_fab_end_padding_icon = 0x7f070206;
    public static final int mtrl_extended_fab_icon_size = 0x7f070207;
    public static final int mtrl_extended_fab_icon_text_spacing = 0x7f070208;
    public static final int mtrl_extended_fab_min_height = 0x7f070209;
    public static final int mtrl_extended_fab_min_width = 0x7f07020a;
    public static final int mtrl_extended_fab_start_padding = 0x7f07020b;
    public static final int mtrl_extended_fab_start_padding_icon = 0x7f07020c;
    public static final int mtrl_extended_fab_top_padding = 0x7f07020d;
    public static final int mtrl_extended_fab_translation_z_base = 0x7f07020e;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7f07020f;
    public static final int mtrl_extended_fab_translation_z_pressed = 0x7f070210;
    public static final int mtrl_fab_elevation = 0x7f070211;
    public static final int mtrl_fab_min_touch_target = 0x7f070212;
    public static final int mtrl_fab_translation_z_hovered_focused = 0x7f070213;
    public static final int mtrl_fab_translation_z_pressed = 0x7f070214;
    public static final int mtrl_high_ripple_default_alpha = 0x7f070215;
    public static final int mtrl_high_ripple_focused_alpha = 0x7f070216;
    public static final int mtrl_high_ripple_hovered_alpha = 0x7f070217;
    public static final int mtrl_high_ripple_pressed_alpha = 0x7f070218;
    public static final int mtrl_large_touch_target = 0x7f070219;
    public static final int mtrl_low_ripple_default_alpha = 0x7f07021a;
    public static final int mtrl_low_ripple_focused_alpha = 0x7f07021b;
    public static final int mtrl_low_ripple_hovered_alpha = 0x7f07021c;
    public static final int mtrl_low_ripple_pressed_alpha = 0x7f07021d;
    public static final int mtrl_min_touch_target_size = 0x7f07021e;
    public static final int mtrl_navigation_elevation = 0x7f070221;
    public static final int mtrl_navigation_item_horizontal_padding = 0x7f070222;
    public static final int mtrl_navigation_item_icon_padding = 0x7f070223;
    public static final int mtrl_navigation_item_icon_size = 0x7f070224;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7f070225;
    public static final int mtrl_navigation_item_shape_vertical_margin = 0x7f070226;
    public static final int mtrl_shape_corner_size_large_component = 0x7f07023e;
    public static final int mtrl_shape_corner_size_medium_component = 0x7f07023f;
    public static final int mtrl_shape_corner_size_small_component = 0x7f070240;
    public static final int mtrl_slider_halo_radius = 0x7f070241;
    public static final int mtrl_slider_label_padding = 0x7f070242;
    public static final int mtrl_slider_label_radius = 0x7f070243;
    public static final int mtrl_slider_label_square_side = 0x7f070244;
    public static final int mtrl_slider_thumb_elevation = 0x7f070245;
    public static final int mtrl_slider_thumb_radius = 0x7f070246;
    /**
     * mtrl_slider_thumb_radius ends on 0x7f070246 and this field takes 0x7f070248, leaving
     * 0x7f070247 unnamed.
     */
    public static final int mtrl_slider_track_side_padding = 0x7f070248;
    public static final int mtrl_slider_track_top = 0x7f070249;
    public static final int mtrl_slider_widget_height = 0x7f07024a;
    public static final int mtrl_snackbar_action_text_color_alpha = 0x7f07024b;
    public static final int mtrl_snackbar_background_corner_radius = 0x7f07024c;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f07024d;
    public static final int mtrl_snackbar_margin = 0x7f07024e;
    public static final int mtrl_switch_thumb_elevation = 0x7f070251;
    public static final int mtrl_textinput_box_corner_radius_medium = 0x7f070252;
    public static final int mtrl_textinput_box_corner_radius_small = 0x7f070253;
    public static final int mtrl_textinput_box_label_cutout_padding = 0x7f070254;
    public static final int mtrl_textinput_box_stroke_width_default = 0x7f070255;
    public static final int mtrl_textinput_box_stroke_width_focused = 0x7f070256;
    public static final int mtrl_textinput_end_icon_margin_start = 0x7f070258;
    public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f070259;
    public static final int mtrl_textinput_start_icon_margin_end = 0x7f07025a;
    public static final int mtrl_toolbar_default_height = 0x7f07025b;
    public static final int notification_action_icon_size = 0x7f070264;
    public static final int notification_action_text_size = 0x7f070265;
    public static final int notification_big_circle_margin = 0x7f070266;
    public static final int notification_content_margin_start = 0x7f070267;
    public static final int notification_large_icon_height = 0x7f070268;
    public static final int notification_large_icon_width = 0x7f070269;
    public static final int notification_main_column_padding_top = 0x7f07026a;
    public static final int notification_media_narrow_margin = 0x7f07026b;
    public static final int notification_right_icon_size = 0x7f07026c;
    public static final int notification_right_side_padding_top = 0x7f07026d;
    public static final int notification_small_icon_background_padding = 0x7f07026e;
    public static final int notification_small_icon_size_as_large = 0x7f07026f;
    public static final int notification_subtext_size = 0x7f070270;
    public static final int notification_top_pad = 0x7f070271;
    public static final int notification_top_pad_large_text = 0x7f070272;
    public static final int test_mtrl_calendar_day_cornerSize = 0x7f070292;
    public static final int tooltip_corner_radius = 0x7f0702a0;
    public static final int tooltip_horizontal_padding = 0x7f0702a1;
    public static final int tooltip_margin = 0x7f0702a2;
    public static final int tooltip_precise_anchor_extra_offset = 0x7f0702a3;
    public static final int tooltip_precise_anchor_threshold = 0x7f0702a4;
    public static final int tooltip_vertical_padding = 0x7f0702a5;
    public static final int tooltip_y_offset_non_touch = 0x7f0702a6;
    public static final int tooltip_y_offset_touch = 0x7f0702a7;
    /**
     * The zm_ names start here at 0x7f0702c3 and run to the end of the field list. Unlike the
     * ranges above, this run has no gaps once the static-block values are counted in. 36 of its
     * fields are blank finals, and only the block at the end gives them their ids.
     */
    public static final int zm_addrbook_item_details_action_item_height = 0x7f0702c3;
    public static final int zm_addrbook_item_details_item_label_width = 0x7f0702c4;
    public static final int zm_addrbook_item_details_item_margin_size = 0x7f0702c5;
    public static final int zm_addrbook_item_details_item_spacing_size = 0x7f0702c6;
    public static final int zm_annotation_popup_min_width = 0x7f0702c7;
    public static final int zm_annotation_popup_text_max_width = 0x7f0702c8;
    public static final int zm_bottom_sheet_corner_radius = 0x7f0702c9;
    public static final int zm_bottom_sheet_gap_width = 0x7f0702ca;
    public static final int zm_btn_height_24dp = 0x7f0702cb;
    public static final int zm_btn_height_32dp = 0x7f0702cc;
    public static final int zm_btn_normal_height = 0x7f0702cd;
    public static final int zm_btn_width_160dp = 0x7f0702ce;
    public static final int zm_btn_width_48dp = 0x7f0702cf;
    public static final int zm_btn_width_60dp = 0x7f0702d0;
    public static final int zm_bubble_dot_size = 0x7f0702d1;
    public static final int zm_dialog_margin_12dp = 0x7f0702d2;
    public static final int zm_dialog_margin_16dp = 0x7f0702d3;
    public static final int zm_dialog_margin_21dp = 0x7f0702d4;
    public static final int zm_dialog_margin_24dp = 0x7f0702d5;
    public static final int zm_dialog_margin_7dp = 0x7f0702d6;
    public static final int zm_dialog_radius_big = 0x7f0702d7;
    /**
     * The first of three blank finals in a row. The static block gives them 0x7f0702d8, 0x7f0702d9
     * and 0x7f0702da, which fill the space between zm_dialog_radius_big (0x7f0702d7) and
     * zm_dimen_smallest (0x7f0702db).
     */
    public static final int zm_dialog_radius_normal;
    public static final int zm_dialog_sso_content_h;
    public static final int zm_dialog_sso_content_large_h;
    public static final int zm_dimen_smallest = 0x7f0702db;
    public static final int zm_font_size_medium = 0x7f0702dc;
    public static final int zm_font_size_normal = 0x7f0702dd;
    public static final int zm_gradual_step = 0x7f0702de;
    public static final int zm_height_36dp = 0x7f0702df;
    /**
     * Unlike its neighbours zm_height_36dp (0x7f0702df) and zm_height_84dp (0x7f0702e1), this
     * field is set in the static block, to 0x7f0702e0. A caller that reads only the neighbours
     * never initializes Dimens. A caller that reads this field does, the first time.
     */
    public static final int zm_height_64dp;
    public static final int zm_height_84dp = 0x7f0702e1;
    public static final int zm_home_page_bottom_tab_bar_height;
    public static final int zm_item_height_normal = 0x7f0702e3;
    public static final int zm_login_panel_height = 0x7f0702e4;
    public static final int zm_margin_32dp = 0x7f0702e5;
    public static final int zm_margin_large = 0x7f0702e6;
    /**
     * Set to 0x7f0702e7 in the static block. zm_margin_medium, two lines down, gets 0x7f0702e9 the
     * same way. zm_margin_login_btn between them (0x7f0702e8) is a constant variable, so a switch
     * may use the login-button id as a case label but not these two.
     */
    public static final int zm_margin_largest;
    public static final int zm_margin_login_btn = 0x7f0702e8;
    public static final int zm_margin_medium;
    public static final int zm_margin_normal = 0x7f0702ea;
    public static final int zm_margin_small = 0x7f0702eb;
    public static final int zm_margin_small_6dp = 0x7f0702ec;
    public static final int zm_margin_smallest = 0x7f0702ed;
    public static final int zm_meeting_number_max_width = 0x7f0702ee;
    public static final int zm_mm_bubble_file_width = 0x7f0702ef;
    public static final int zm_mm_bubble_width;
    public static final int zm_msg_addon_width = 0x7f0702f1;
    public static final int zm_msg_template_screen_name_max_width = 0x7f0702f2;
    public static final int zm_msg_template_width = 0x7f0702f3;
    public static final int zm_padding_btn = 0x7f0702f4;
    public static final int zm_padding_large = 0x7f0702f5;
    public static final int zm_padding_largest;
    public static final int zm_padding_medium = 0x7f0702f7;
    public static final int zm_padding_normal = 0x7f0702f8;
    public static final int zm_padding_small = 0x7f0702f9;
    public static final int zm_padding_smallest = 0x7f0702fa;
    /**
     * This pair is assigned 0x7f0702fb and 0x7f0702fc in the static block. Those values sit just
     * after zm_padding_smallest (0x7f0702fa) and before zm_picker_bottom_bar_height (0x7f0702fd).
     */
    public static final int zm_pbx_message_session_item_title_margin_top_empty_session;
    public static final int zm_pbx_message_session_item_title_margin_top_normal;
    public static final int zm_picker_bottom_bar_height = 0x7f0702fd;
    public static final int zm_picker_bottom_photo_bar_height = 0x7f0702fe;
    /**
     * Within the zm_picker_ names, this field and zm_picker_item_directory_height and
     * zm_picker_text_size_normal are blank finals, set to 0x7f0702ff, 0x7f070301 and 0x7f070304.
     * They interleave with the constant ones 0x7f070300, 0x7f070302, 0x7f070303 and 0x7f070305.
     */
    public static final int zm_picker_bottom_photo_size;
    public static final int zm_picker_item_camera_size = 0x7f070300;
    public static final int zm_picker_item_directory_height;
    public static final int zm_picker_item_photo_size = 0x7f070302;
    public static final int zm_picker_text_size_big = 0x7f070303;
    public static final int zm_picker_text_size_normal;
    public static final int zm_picker_text_size_small = 0x7f070305;
    public static final int zm_picker_titlebar_height = 0x7f070306;
    public static final int zm_preview_width_margin;
    public static final int zm_pt_titlebar_height;
    public static final int zm_qa_btn_max_width = 0x7f070309;
    public static final int zm_qa_tab_width = 0x7f07030a;
    public static final int zm_right_arrow_margin = 0x7f07030b;
    public static final int zm_schedule_item_layout_weight = 0x7f07030c;
    public static final int zm_schedule_select_textview_weight = 0x7f07030d;
    public static final int zm_schedule_select_title_weight = 0x7f07030e;
    public static final int zm_setting_item_divider_height = 0x7f07030f;
    public static final int zm_setting_item_group_spacing;
    public static final int zm_setting_item_min_height = 0x7f070311;
    public static final int zm_setting_item_padding_bottom = 0x7f070312;
    public static final int zm_setting_item_padding_left = 0x7f070313;
    public static final int zm_setting_item_padding_right = 0x7f070314;
    public static final int zm_setting_item_padding_top = 0x7f070315;
    /**
     * Three blank finals in a row: zm_share_toolbar_margin, zm_share_toolbar_unit_maxWidth and
     * zm_simple_anim_close_open_width receive 0x7f070316, 0x7f070317 and 0x7f070318.
     * zm_simple_anim_close_radius then continues with 0x7f070319 as a constant variable.
     */
    public static final int zm_share_toolbar_margin;
    public static final int zm_share_toolbar_unit_maxWidth;
    public static final int zm_simple_anim_close_open_width;
    public static final int zm_simple_anim_close_radius = 0x7f070319;
    public static final int zm_simple_anim_close_size;
    public static final int zm_sip_audio_progress_size_small = 0x7f07031b;
    public static final int zm_sip_bottom_btn_margin_bottom = 0x7f07031c;
    public static final int zm_sip_call_state_margin = 0x7f07031d;
    public static final int zm_sip_dialpad_content_margin_left = 0x7f07031e;
    public static final int zm_sip_dialpad_content_margin_left_land = 0x7f07031f;
    public static final int zm_sip_dialpad_key_width;
    public static final int zm_sip_dialpad_num_text_size = 0x7f070321;
    public static final int zm_sip_dialpad_row_space = 0x7f070322;
    /**
     * Together with the next two declarations, this is a run of three blank finals assigned
     * 0x7f070323, 0x7f070324 and 0x7f070325. zm_sip_emergency_top_rect_pop_height, right after
     * them, has its 0x7f070326 inline.
     */
    public static final int zm_sip_emergency_top_arc_height;
    public static final int zm_sip_emergency_top_arc_space_height;
    public static final int zm_sip_emergency_top_rect_height;
    public static final int zm_sip_emergency_top_rect_pop_height = 0x7f070326;
    public static final int zm_sip_float_window_width;
    public static final int zm_sip_income_avatar_bg1_size = 0x7f070328;
    public static final int zm_sip_income_avatar_bg2_size = 0x7f070329;
    public static final int zm_sip_income_avatar_content_size;
    public static final int zm_sip_income_avatar_padding;
    public static final int zm_sip_panel_incall_botton_content_row_space = 0x7f07032c;
    /**
     * zm_sip_phone_call_expand_item_height (0x7f07032d) and
     * zm_sip_phone_call_normal_expand_item_height (0x7f07032f) are set in the static block.
     * zm_sip_phone_call_item_height between them keeps its 0x7f07032e inline, so only the middle
     * one is copied into callers when they are compiled.
     */
    public static final int zm_sip_phone_call_expand_item_height;
    public static final int zm_sip_phone_call_item_height = 0x7f07032e;
    public static final int zm_sip_phone_call_normal_expand_item_height;
    public static final int zm_sip_pop_width;
    public static final int zm_sip_pop_width_big = 0x7f070331;
    public static final int zm_sip_presence_state_margin = 0x7f070332;
    public static final int zm_sip_register_num_text_size = 0x7f070333;
    public static final int zm_titlebar_height = 0x7f070334;
    public static final int zm_toolbar_big_radius = 0x7f070335;
    /**
     * zm_toolbar_big_size and zm_toolbar_size are blank finals (0x7f070336 and 0x7f070338), and
     * they alternate with the inline radius fields 0x7f070337 and 0x7f070339. A value changed here
     * for one of these two reaches callers without recompiling them, but a changed radius does
     * not.
     */
    public static final int zm_toolbar_big_size;
    public static final int zm_toolbar_radius = 0x7f070337;
    public static final int zm_toolbar_size;
    public static final int zm_toolbar_text_size = 0x7f070339;
    public static final int zm_ui_kit_big_radius = 0x7f07033a;
    public static final int zm_ui_kit_button_corners = 0x7f07033b;
    public static final int zm_ui_kit_large_button_height = 0x7f07033c;
    public static final int zm_ui_kit_normal_radius = 0x7f07033d;
    public static final int zm_ui_kit_page_left_padding = 0x7f07033e;
    public static final int zm_ui_kit_search_bar_height = 0x7f07033f;
    public static final int zm_ui_kit_sip_page_left_padding_large = 0x7f070340;
    public static final int zm_ui_kit_text_size_11sp = 0x7f070341;
    public static final int zm_ui_kit_text_size_12sp = 0x7f070342;
    public static final int zm_ui_kit_text_size_13sp = 0x7f070343;
    public static final int zm_ui_kit_text_size_14sp = 0x7f070344;
    public static final int zm_ui_kit_text_size_15sp = 0x7f070345;
    /**
     * A switch over these ids may use case Dimens.zm_ui_kit_text_size_15sp or case
     * Dimens.zm_ui_kit_text_size_17sp. It may not use case Dimens.zm_ui_kit_text_size_16sp,
     * because this field gets 0x7f070346 in the static block and so is not a constant expression.
     */
    public static final int zm_ui_kit_text_size_16sp;
    public static final int zm_ui_kit_text_size_17sp = 0x7f070347;
    public static final int zm_ui_kit_text_size_20sp = 0x7f070348;
    public static final int zm_ui_kit_text_size_22sp = 0x7f070349;
    /**
     * The 24sp and 28sp fields are blank finals too (0x7f07034a and 0x7f07034b), so the same
     * switch and annotation limits apply to them as to the 16sp field. The 20sp and 22sp fields
     * above are constant variables.
     */
    public static final int zm_ui_kit_text_size_24sp;
    public static final int zm_ui_kit_text_size_28sp;
    public static final int zm_view_height_40dp = 0x7f07034c;
    public static final int zm_width_50dp = 0x7f07034d;
    public static final int zm_width_72dp = 0x7f07034e;
    /**
     * Worked check of the zm_ run: 0x34f minus 0x2c3 is 0x8c (140), and adding one gives 141 ids.
     * There are also 141 zm_ fields, from zm_addrbook_item_details_action_item_height down to this
     * one, and their ids increase with each field. So every value from 0x7f0702c3 to 0x7f07034f
     * belongs to exactly one of them.
     */
    public static final int zm_wlc_join_btn_width = 0x7f07034f;

    static {
        // Runs once, when Dimens is first initialized, for example on the first read of
        // zm_margin_medium. It only stores literals into the 37 blank finals declared above, so it
        // cannot throw, and its lines need no particular order among themselves. During a
        // class-initialization cycle, a read of one of these fields would see the default 0 until
        // the block finishes. Nothing here refers to another class, so Dimens itself starts no
        // such cycle.
        annotate_dialog_min_width = 0x7f070058;
        zm_dialog_radius_normal = 0x7f0702d8;
        zm_dialog_sso_content_h = 0x7f0702d9;
        zm_dialog_sso_content_large_h = 0x7f0702da;
        // 0x7f0702e0 fills the slot between zm_height_36dp (0x7f0702df) and zm_height_84dp
        // (0x7f0702e1), keeping the zm_ run free of gaps.
        zm_height_64dp = 0x7f0702e0;
        zm_home_page_bottom_tab_bar_height = 0x7f0702e2;
        zm_margin_largest = 0x7f0702e7;
        zm_margin_medium = 0x7f0702e9;
        zm_mm_bubble_width = 0x7f0702f0;
        zm_padding_largest = 0x7f0702f6;
        // These two lines give the pair of pbx title-margin fields consecutive ids, 0x7f0702fb and
        // 0x7f0702fc, in the same order as their declarations.
        zm_pbx_message_session_item_title_margin_top_empty_session = 0x7f0702fb;
        zm_pbx_message_session_item_title_margin_top_normal = 0x7f0702fc;
        zm_picker_bottom_photo_size = 0x7f0702ff;
        zm_picker_item_directory_height = 0x7f070301;
        zm_picker_text_size_normal = 0x7f070304;
        zm_preview_width_margin = 0x7f070307;
        zm_pt_titlebar_height = 0x7f070308;
        zm_setting_item_group_spacing = 0x7f070310;
        zm_share_toolbar_margin = 0x7f070316;
        zm_share_toolbar_unit_maxWidth = 0x7f070317;
        zm_simple_anim_close_open_width = 0x7f070318;
        zm_simple_anim_close_size = 0x7f07031a;
        // 0x7f070320 lands between zm_sip_dialpad_content_margin_left_land (0x7f07031f) and
        // zm_sip_dialpad_num_text_size (0x7f070321), both of which are inline constants.
        zm_sip_dialpad_key_width = 0x7f070320;
        zm_sip_emergency_top_arc_height = 0x7f070323;
        zm_sip_emergency_top_arc_space_height = 0x7f070324;
        zm_sip_emergency_top_rect_height = 0x7f070325;
        zm_sip_float_window_width = 0x7f070327;
        zm_sip_income_avatar_content_size = 0x7f07032a;
        zm_sip_income_avatar_padding = 0x7f07032b;
        zm_sip_phone_call_expand_item_height = 0x7f07032d;
        zm_sip_phone_call_normal_expand_item_height = 0x7f07032f;
        // zm_sip_pop_width gets 0x7f070330, one below zm_sip_pop_width_big, whose 0x7f070331 is
        // written in its declaration.
        zm_sip_pop_width = 0x7f070330;
        zm_toolbar_big_size = 0x7f070336;
        zm_toolbar_size = 0x7f070338;
        // The last three assignments cover the ui_kit text sizes: 16sp, 24sp and 28sp get
        // 0x7f070346, 0x7f07034a and 0x7f07034b. Those values sit between the inline 15sp
        // (0x7f070345), 17sp (0x7f070347) and zm_view_height_40dp (0x7f07034c).
        zm_ui_kit_text_size_16sp = 0x7f070346;
        zm_ui_kit_text_size_24sp = 0x7f07034a;
        zm_ui_kit_text_size_28sp = 0x7f07034b;
    }
}
