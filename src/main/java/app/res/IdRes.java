/*
 * Maps names to int constants in a final class that has no methods and no mutable state. Every
 * value is a compile-time constant that javac inlines into the classes that read it, so a changed
 * number reaches them only after they are recompiled. Values increase strictly from 2131361894 to
 * 2131367046 in declaration order, so each is unique within the class, and that range lies apart
 * from the ranges in ColorRes and StringRes.
 */
package app.res;

public final class IdRes {
    /**
     * Smallest value here. The next field, 2131361933, is 39 higher, so consecutive fields need
     * not hold consecutive numbers.
     */
    public static final int action0 = 2131361894;

    public static final int action_bar = 2131361933;

    /**
     * Starts a run of six consecutive values, 2131361934 to 2131361939, that ends at
     * action_bar_title.
     */
    public static final int action_bar_activity_content = 2131361934;

    public static final int action_bar_container = 2131361935;

    public static final int action_bar_root = 2131361936;

    public static final int action_bar_spinner = 2131361937;

    public static final int action_bar_subtitle = 2131361938;

    public static final int action_bar_title = 2131361939;

    public static final int action_context_bar = 2131361947;

    public static final int action_divider = 2131361951;

    public static final int action_menu_divider = 2131361983;

    public static final int action_menu_presenter = 2131361984;

    public static final int action_mode_bar = 2131361986;

    public static final int action_mode_bar_stub = 2131361987;

    public static final int action_mode_close_button = 2131361988;

    public static final int activity_chooser_view_content = 2131362023;

    public static final int add = 2131362037;

    public static final int alertTitle = 2131362081;

    public static final int all = 2131362088;

    public static final int always = 2131362094;

    public static final int beginning = 2131362224;

    public static final int bottom = 2131362265;

    /**
     * Rises 348 above the previous field (2131362265 to 2131362613), and no field in this class
     * holds any number in that gap.
     */
    public static final int buttonPanel = 2131362613;

    public static final int cancel_action = 2131362641;

    public static final int checkbox = 2131362732;

    public static final int chronometer = 2131362831;

    public static final int collapseActionView = 2131362880;

    public static final int container = 2131362959;

    public static final int container_txt = 2131362963;

    public static final int contentPanel = 2131362966;

    public static final int continueButton = 2131362975;

    public static final int custom = 2131363057;

    public static final int customPanel = 2131363058;

    public static final int decor_content_parent = 2131363118;

    public static final int default_activity_button = 2131363120;

    public static final int disableHome = 2131363171;

    public static final int divider = 2131363185;

    public static final int done = 2131363201;

    public static final int dots = 2131363205;

    public static final int edit_query = 2131363258;

    public static final int end = 2131363374;

    public static final int end_padder = 2131363385;

    public static final int expand_activities_button = 2131363474;

    public static final int expanded_menu = 2131363476;

    public static final int home = 2131363725;

    public static final int homeAsUp = 2131363726;

    public static final int icon = 2131363742;

    public static final int ifRoom = 2131363802;

    public static final int image = 2131363807;

    public static final int info = 2131363985;

    public static final int line1 = 2131364173;

    /**
     * Four above line1 (2131364173 to 2131364177), and no field here takes the three numbers
     * between them.
     */
    public static final int line3 = 2131364177;

    public static final int listMode = 2131364217;

    public static final int list_item = 2131364233;

    public static final int media_actions = 2131364399;

    public static final int middle = 2131364482;

    public static final int multiply = 2131364607;

    public static final int navigation = 2131364665;

    public static final int never = 2131364675;

    public static final int none = 2131364729;

    public static final int normal = 2131364730;

    public static final int optional = 2131364906;

    public static final int parentPanel = 2131365267;

    public static final int progress_circular = 2131365558;

    public static final int progress_horizontal = 2131365559;

    public static final int radio = 2131365572;

    public static final int screen = 2131365742;

    /**
     * Being constant and distinct, any of these fields can appear together in one switch without a
     * duplicate-label error.
     */
    public static final int scrollIndicatorDown = 2131365746;

    public static final int scrollIndicatorUp = 2131365747;

    public static final int scrollView = 2131365748;

    public static final int search_badge = 2131365765;

    public static final int search_bar = 2131365766;

    public static final int search_button = 2131365767;

    public static final int search_close_btn = 2131365768;

    public static final int search_edit_frame = 2131365771;

    public static final int search_go_btn = 2131365773;

    public static final int search_mag_icon = 2131365783;

    public static final int search_plate = 2131365784;

    public static final int search_src_text = 2131365785;

    public static final int search_voice_btn = 2131365788;

    public static final int select_dialog_listview = 2131365806;

    public static final int shortcut = 2131365898;

    public static final int showCustom = 2131365899;

    public static final int showHome = 2131365902;

    public static final int showTitle = 2131365914;

    public static final int spacer = 2131365965;

    public static final int split_action_bar = 2131365976;

    /**
     * src_atop, src_in and src_over hold three consecutive values, 2131365984 to 2131365986.
     */
    public static final int src_atop = 2131365984;

    public static final int src_in = 2131365985;

    public static final int src_over = 2131365986;

    public static final int status_bar_latest_event_content = 2131366009;

    /**
     * Opens a run of eleven consecutive values, from step at 2131366015 through stepTabs at
     * 2131366025. steps then takes 2131366027, skipping 2131366026.
     */
    public static final int step = 2131366015;

    public static final int stepCounter = 2131366016;

    public static final int stepEnd = 2131366017;

    public static final int stepError = 2131366018;

    public static final int stepNavigation = 2131366019;

    public static final int stepNext = 2131366020;

    public static final int stepPager = 2131366021;

    public static final int stepPrev = 2131366022;

    public static final int stepProgress = 2131366023;

    public static final int stepSwitcher = 2131366024;

    public static final int stepTabs = 2131366025;

    public static final int steps = 2131366027;

    public static final int submenuarrow = 2131366040;

    public static final int submit_area = 2131366042;

    public static final int tabMode = 2131366074;

    public static final int text = 2131366134;

    public static final int text2 = 2131366135;

    public static final int textSpacerNoButtons = 2131366140;

    public static final int time = 2131366203;

    public static final int title = 2131366221;

    public static final int title_template = 2131366233;

    public static final int toolbar = 2131366245;

    public static final int top = 2131366254;

    public static final int topPanel = 2131366255;

    public static final int up = 2131366820;

    public static final int useLogo = 2131366838;

    /**
     * Follows a jump of 203 from useLogo (2131366838 to 2131367041).
     */
    public static final int withText = 2131367041;

    /**
     * Highest value in the class, 2131367046, which is 16116601 below Integer.MAX_VALUE, so no
     * field here overflows an int.
     */
    public static final int wrap_content = 2131367046;
}
