/*
 * Gathers named int constants in one final class so other code can write a name instead of a raw
 * number. Each value is a compile-time constant, so javac copies it into every class that reads
 * it, and a changed value reaches those classes only after they are recompiled. Values rise
 * strictly in declaration order, which makes each one distinct. All lie from 2131099648 to
 * 2131100098, a range that no value in IdRes or StringRes enters.
 */
package app.res;

/**
 * Final, with only static fields, so there is no instance state to share or subclass behaviour to
 * override.
 */
public final class ColorRes {
    /**
     * Lowest value in the class. The highest, 2131100098, sits 16383549 below Integer.MAX_VALUE
     * (2147483647), so every value fits in an int without overflow.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099648;

    public static final int abc_background_cache_hint_selector_material_light = 2131099649;

    public static final int abc_btn_colored_borderless_text_material = 2131099650;

    /**
     * Skips one number: the previous field holds 2131099650 and this one 2131099652, so no field
     * here holds 2131099651, and code must not assume that neighbouring fields hold consecutive
     * values.
     */
    public static final int abc_color_highlight_material = 2131099652;

    public static final int abc_primary_text_disable_only_material_dark = 2131099657;

    public static final int abc_primary_text_disable_only_material_light = 2131099658;

    public static final int abc_primary_text_material_dark = 2131099659;

    public static final int abc_primary_text_material_light = 2131099660;

    public static final int abc_search_url_text = 2131099661;

    public static final int abc_search_url_text_normal = 2131099662;

    public static final int abc_search_url_text_pressed = 2131099663;

    public static final int abc_search_url_text_selected = 2131099664;

    public static final int abc_secondary_text_material_dark = 2131099665;

    public static final int abc_secondary_text_material_light = 2131099666;

    public static final int abc_tint_btn_checkable = 2131099667;

    public static final int abc_tint_default = 2131099668;

    public static final int abc_tint_edittext = 2131099669;

    public static final int abc_tint_seek_thumb = 2131099670;

    public static final int abc_tint_spinner = 2131099671;

    public static final int abc_tint_switch_track = 2131099672;

    /**
     * Fields ending in _dark and _light come in adjacent pairs whose values differ by one, as with
     * 2131099673 here and 2131099674 next. Nothing in the values links the two, so code must name
     * each field of a pair on its own.
     */
    public static final int accent_material_dark = 2131099673;

    public static final int accent_material_light = 2131099674;

    public static final int background_floating_material_dark = 2131099684;

    public static final int background_floating_material_light = 2131099685;

    public static final int background_material_dark = 2131099686;

    public static final int background_material_light = 2131099687;

    public static final int bright_foreground_disabled_material_dark = 2131099698;

    public static final int bright_foreground_disabled_material_light = 2131099699;

    public static final int bright_foreground_inverse_material_dark = 2131099700;

    public static final int bright_foreground_inverse_material_light = 2131099701;

    public static final int bright_foreground_material_dark = 2131099702;

    public static final int bright_foreground_material_light = 2131099703;

    public static final int button_material_dark = 2131099708;

    public static final int button_material_light = 2131099709;

    public static final int cardview_dark_background = 2131099710;

    public static final int cardview_light_background = 2131099711;

    public static final int cardview_shadow_end_color = 2131099712;

    public static final int cardview_shadow_start_color = 2131099713;

    /**
     * Jumps from 2131099713 on the previous field to 2131099817 here, a gap of 104 numbers that no
     * field in this class uses.
     */
    public static final int dim_foreground_disabled_material_dark = 2131099817;

    public static final int dim_foreground_disabled_material_light = 2131099818;

    public static final int dim_foreground_material_dark = 2131099819;

    public static final int dim_foreground_material_light = 2131099820;

    public static final int foreground_material_dark = 2131099826;

    public static final int foreground_material_light = 2131099827;

    public static final int highlighted_text_material_dark = 2131099831;

    public static final int highlighted_text_material_light = 2131099832;

    public static final int material_blue_grey_800 = 2131099840;

    public static final int material_blue_grey_900 = 2131099841;

    public static final int material_blue_grey_950 = 2131099842;

    public static final int material_deep_teal_200 = 2131099844;

    public static final int material_deep_teal_500 = 2131099845;

    public static final int material_grey_100 = 2131099846;

    public static final int material_grey_300 = 2131099847;

    public static final int material_grey_50 = 2131099848;

    public static final int material_grey_600 = 2131099849;

    public static final int material_grey_800 = 2131099850;

    public static final int material_grey_850 = 2131099851;

    public static final int material_grey_900 = 2131099852;

    /**
     * Begins a run of fifteen material_stepper_ fields with consecutive values, 2131099869 through
     * 2131099883.
     */
    public static final int material_stepper_active_text = 2131099869;

    public static final int material_stepper_background = 2131099870;

    public static final int material_stepper_bottom_bar = 2131099871;

    public static final int material_stepper_bottom_bar_button_pressed = 2131099872;

    public static final int material_stepper_bottom_bar_text = 2131099873;

    public static final int material_stepper_circle = 2131099874;

    public static final int material_stepper_connector = 2131099875;

    public static final int material_stepper_error = 2131099876;

    public static final int material_stepper_global = 2131099877;

    public static final int material_stepper_global_dark = 2131099878;

    public static final int material_stepper_inactive_circle_text = 2131099879;

    public static final int material_stepper_inactive_text = 2131099880;

    public static final int material_stepper_optional = 2131099881;

    public static final int material_stepper_top_bar = 2131099882;

    public static final int material_stepper_top_bar_text = 2131099883;

    /**
     * Largest jump between neighbouring fields in the class: from 2131099883 to 2131100068, a
     * difference of 185.
     */
    public static final int primary_dark_material_dark = 2131100068;

    public static final int primary_dark_material_light = 2131100069;

    public static final int primary_material_dark = 2131100070;

    public static final int primary_material_light = 2131100071;

    public static final int primary_text_default_material_dark = 2131100072;

    public static final int primary_text_default_material_light = 2131100073;

    public static final int primary_text_disabled_material_dark = 2131100074;

    public static final int primary_text_disabled_material_light = 2131100075;

    /**
     * As static final int fields with constant initialisers, these can serve as case labels in a
     * switch, and strictly ascending values guarantee that no two labels collide.
     */
    public static final int ripple_material_dark = 2131100079;

    public static final int ripple_material_light = 2131100080;

    public static final int secondary_text_default_material_dark = 2131100087;

    public static final int secondary_text_default_material_light = 2131100088;

    public static final int secondary_text_disabled_material_dark = 2131100089;

    public static final int secondary_text_disabled_material_light = 2131100090;

    public static final int switch_thumb_disabled_material_dark = 2131100093;

    public static final int switch_thumb_disabled_material_light = 2131100094;

    public static final int switch_thumb_material_dark = 2131100095;

    public static final int switch_thumb_material_light = 2131100096;

    public static final int switch_thumb_normal_material_dark = 2131100097;

    /**
     * Highest value, 2131100098. An added field that reused an existing number would make any
     * switch listing both names fail to compile with a duplicate case label.
     */
    public static final int switch_thumb_normal_material_light = 2131100098;
}
