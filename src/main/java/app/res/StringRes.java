/*
 * Holds int constants keyed by name in a final class, which other code reads wherever it needs one
 * of these numbers. Values climb strictly from 2131951618 to 2131953023, so none repeat, and javac
 * inlines each one into the classes that reference it.
 */
package app.res;

public final class StringRes {
    public static final int abc_action_bar_home_description = 2131951618;

    public static final int abc_action_bar_up_description = 2131951619;

    public static final int abc_action_menu_overflow_description = 2131951620;

    public static final int abc_action_mode_done = 2131951621;

    public static final int abc_activity_chooser_view_see_all = 2131951622;

    public static final int abc_activitychooserview_choose_application = 2131951623;

    public static final int abc_capital_off = 2131951624;

    public static final int abc_capital_on = 2131951625;

    /**
     * Eleven above the previous value (2131951625 to 2131951636), which leaves ten numbers that
     * this class does not use.
     */
    public static final int abc_search_hint = 2131951636;

    public static final int abc_searchview_description_clear = 2131951637;

    public static final int abc_searchview_description_query = 2131951638;

    public static final int abc_searchview_description_search = 2131951639;

    public static final int abc_searchview_description_submit = 2131951640;

    public static final int abc_searchview_description_voice = 2131951641;

    public static final int abc_shareactionprovider_share_with = 2131951642;

    public static final int abc_shareactionprovider_share_with_application = 2131951643;

    public static final int abc_toolbar_collapse_description = 2131951644;

    public static final int app_name = 2131951695;

    /**
     * Starts a run of six consecutive values, 2131952743 to 2131952748, through ms_text_step.
     */
    public static final int ms_continue = 2131952743;

    public static final int ms_end = 2131952744;

    public static final int ms_next = 2131952745;

    public static final int ms_optional = 2131952746;

    public static final int ms_prev = 2131952747;

    public static final int ms_text_step = 2131952748;

    public static final int status_bar_notification_info_overflow = 2131953023;
}
