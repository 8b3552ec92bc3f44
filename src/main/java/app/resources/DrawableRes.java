/*
 * Maps drawable names to integer resource identifiers as static final fields on a class that
 * cannot be instantiated. Most fields are compile-time constants initialized inline. ic_error and
 * ic_success are declared without initializers and get their values in the static block, which
 * runs once when the class is first initialized.
 */
package app.resources;

public final class DrawableRes {
    /**
     * Values are listed in ascending order with gaps, e.g. abc_vector_test is 2131230850 and the
     * next one, avd_hide_password, is 2131230859, so identifiers are not contiguous and none can
     * be derived from a neighbor by adding an offset. Because these initializers are constant
     * expressions, classes that read them compile the numbers into their own code, so changing a
     * value here requires recompiling every such class.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230772, abc_action_bar_item_background_material = 2131230773, abc_btn_borderless_material =
            2131230774, abc_btn_check_material = 2131230775, abc_btn_check_material_anim = 2131230776, abc_btn_check_to_on_mtrl_000 = 2131230777, abc_btn_check_to_on_mtrl_015 = 2131230778,
            abc_btn_colored_material = 2131230779, abc_btn_default_mtrl_shape = 2131230780, abc_btn_radio_material = 2131230781, abc_btn_radio_material_anim = 2131230782, abc_btn_radio_to_on_mtrl_000 =
            2131230783, abc_btn_radio_to_on_mtrl_015 = 2131230784, abc_btn_switch_to_on_mtrl_00001 = 2131230785,
            abc_btn_switch_to_on_mtrl_00012 = 2131230786, abc_cab_background_internal_bg = 2131230787, abc_cab_background_top_material = 2131230788, abc_cab_background_top_mtrl_alpha = 2131230789,
            abc_control_background_material = 2131230790, abc_dialog_material_background = 2131230791, abc_edit_text_material = 2131230792, abc_ic_ab_back_material = 2131230793, abc_ic_arrow_drop_right_black_24dp =
            2131230794, abc_ic_clear_material = 2131230795, abc_ic_commit_search_api_mtrl_alpha = 2131230796, abc_ic_go_search_api_material = 2131230797, abc_ic_menu_copy_mtrl_am_alpha =
            2131230798, abc_ic_menu_cut_mtrl_alpha = 2131230799, abc_ic_menu_overflow_material = 2131230800,
            abc_ic_menu_paste_mtrl_am_alpha = 2131230801, abc_ic_menu_selectall_mtrl_alpha = 2131230802, abc_ic_menu_share_mtrl_alpha =
            2131230803, abc_ic_search_api_material = 2131230804, abc_ic_voice_search_api_material = 2131230805, abc_item_background_holo_dark = 2131230806,
            abc_item_background_holo_light = 2131230807, abc_list_divider_material = 2131230808, abc_list_divider_mtrl_alpha = 2131230809, abc_list_focused_holo = 2131230810,
            abc_list_longpressed_holo =
            2131230811, abc_list_pressed_holo_dark = 2131230812, abc_list_pressed_holo_light = 2131230813, abc_list_selector_background_transition_holo_dark = 2131230814,
            abc_list_selector_background_transition_holo_light = 2131230815, abc_list_selector_disabled_holo_dark = 2131230816, abc_list_selector_disabled_holo_light = 2131230817, abc_list_selector_holo_dark = 2131230818,
            abc_list_selector_holo_light = 2131230819, abc_menu_hardkey_panel_mtrl_mult = 2131230820, abc_popup_background_mtrl_mult = 2131230821, abc_ratingbar_indicator_material = 2131230822, abc_ratingbar_material
            = 2131230823, abc_ratingbar_small_material = 2131230824, abc_scrubber_control_off_mtrl_alpha = 2131230825, abc_scrubber_control_to_pressed_mtrl_000 = 2131230826,
            abc_scrubber_control_to_pressed_mtrl_005 = 2131230827, abc_scrubber_primary_mtrl_alpha = 2131230828, abc_scrubber_track_mtrl_alpha = 2131230829, abc_seekbar_thumb_material = 2131230830,
            abc_seekbar_tick_mark_material = 2131230831, abc_seekbar_track_material = 2131230832, abc_spinner_mtrl_am_alpha = 2131230833, abc_spinner_textfield_background_material =
            2131230834, abc_star_black_48dp = 2131230835, abc_star_half_black_48dp = 2131230836, abc_switch_thumb_material = 2131230837,
            abc_switch_track_mtrl_alpha = 2131230838, abc_tab_indicator_material = 2131230839, abc_tab_indicator_mtrl_alpha = 2131230840, abc_text_cursor_material = 2131230841, abc_text_select_handle_left_mtrl =
            2131230842, abc_text_select_handle_middle_mtrl = 2131230843, abc_text_select_handle_right_mtrl = 2131230844, abc_textfield_activated_mtrl_alpha = 2131230845,
            abc_textfield_default_mtrl_alpha = 2131230846, abc_textfield_search_activated_mtrl_alpha = 2131230847,
            abc_textfield_search_default_mtrl_alpha = 2131230848, abc_textfield_search_material = 2131230849, abc_vector_test = 2131230850,
            avd_hide_password = 2131230859, avd_show_password = 2131230860, btn_checkbox_checked_mtrl = 2131230914,
            btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230915, btn_checkbox_unchecked_mtrl = 2131230916,
            btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230917, btn_radio_off_mtrl = 2131230947,
            btn_radio_off_to_on_mtrl_animation = 2131230948, btn_radio_on_mtrl = 2131230949, btn_radio_on_to_off_mtrl_animation = 2131230950, design_fab_background =
            2131231016, design_ic_visibility = 2131231017, design_ic_visibility_off = 2131231018, design_password_eye = 2131231019,
            design_snackbar_background = 2131231020, ic_clock_black_24dp = 2131231200, ic_error, ic_keyboard_black_24dp = 2131231514, ic_m3_chip_check = 2131231528, ic_m3_chip_checked_circle = 2131231529,
            ic_m3_chip_close = 2131231530, ic_mtrl_checked_circle = 2131231556, ic_mtrl_chip_checked_black = 2131231557, ic_mtrl_chip_checked_circle = 2131231558, ic_mtrl_chip_close_circle = 2131231559, ic_success, m3_appbar_background
            = 2131231886, m3_popupmenu_background_overlay = 2131231890, m3_radiobutton_ripple = 2131231891, m3_selection_control_ripple = 2131231892, m3_tabs_background = 2131231893,
            m3_tabs_line_indicator = 2131231894, m3_tabs_rounded_line_indicator = 2131231895, m3_tabs_transparent_background = 2131231896, material_cursor_drawable = 2131231897, material_ic_calendar_black_24dp
            = 2131231898, material_ic_clear_black_24dp = 2131231899, material_ic_edit_black_24dp = 2131231900, material_ic_keyboard_arrow_left_black_24dp = 2131231901, material_ic_keyboard_arrow_next_black_24dp = 2131231902
            , material_ic_keyboard_arrow_previous_black_24dp = 2131231903, material_ic_keyboard_arrow_right_black_24dp = 2131231904, material_ic_menu_arrow_down_black_24dp = 2131231905, material_ic_menu_arrow_up_black_24dp = 2131231906,
            mtrl_dialog_background = 2131231929, mtrl_dropdown_arrow = 2131231930, mtrl_ic_arrow_drop_down = 2131231931, mtrl_ic_arrow_drop_up = 2131231932, mtrl_ic_cancel = 2131231933,
            mtrl_ic_error = 2131231937, mtrl_navigation_bar_item_background = 2131231939, mtrl_popupmenu_background = 2131231940, mtrl_popupmenu_background_overlay = 2131231941, mtrl_tabs_default_indicator = 2131231954, navigation_empty_icon
            = 2131231955, notification_action_background = 2131231956, notification_bg = 2131231957, notification_bg_low = 2131231958, notification_bg_low_normal = 2131231959,
            notification_bg_low_pressed = 2131231960, notification_bg_normal = 2131231961, notification_bg_normal_pressed = 2131231962, notification_icon_background = 2131231963, notification_template_icon_bg
            = 2131231964, notification_template_icon_low_bg = 2131231965, notification_tile_bg = 2131231966, notify_panel_notification_icon_bg = 2131231967, test_level_drawable = 2131232025, tooltip_frame_dark
            = 2131232036, tooltip_frame_light = 2131232037;

    // Assigned at class initialization, so these two are not compile-time constants.
    static {
        // As a blank final, ic_error must be assigned exactly once here or compilation fails. Its
        // value 2131231225 falls between ic_clock_black_24dp (2131231200) and
        // ic_keyboard_black_24dp (2131231514), keeping the list's ascending order.
        ic_error = 2131231225;
        // Likewise ic_success, 2131231757, falls between ic_mtrl_chip_close_circle (2131231559)
        // and m3_appbar_background (2131231886). Since it is not a constant variable, it cannot
        // serve as a switch case label or an annotation value, and it is read from this class at
        // run time instead of being inlined.
        ic_success = 2131231757;
    }

    /**
     * The private constructor blocks instantiation, since the class only groups static
     * identifiers.
     */
    private DrawableRes() {
    }
}
