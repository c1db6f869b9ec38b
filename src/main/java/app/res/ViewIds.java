/*
 * Holds int identifiers as named constants whose values rise by one in declaration order, from
 * 2131230720 for ALT to 2131231033 for wrap_content, 314 values in all. Most are compile-time
 * constants with an initializer on their declaration. The rest are blank finals assigned once in
 * the static initializer, and their values fill the gaps between the initialized ones. Only the
 * initialized ones count as constant expressions, so only they can be case labels in a switch or
 * be inlined into other compiled classes. The blank finals are read from this class when the code
 * runs.
 */
package app.res;

// automatically generated
public final class ViewIds {
    /**
     * The sequence starts here; each later declaration is one above the one before it, so CTRL is
     * 2131230721 and SHIFT is 2131230724.
     */
    static public final int ALT = 2131230720;
    static public final int CTRL = 2131230721;
    static public final int FUNCTION = 2131230722;
    static public final int META = 2131230723;
    static public final int SHIFT = 2131230724;
    static public final int SYM = 2131230725;
    static public final int action0 = 2131230726;
    static public final int action_bar = 2131230727;
    static public final int action_bar_activity_content = 2131230728;
    static public final int action_bar_container = 2131230729;
    static public final int action_bar_root = 2131230730;
    static public final int action_bar_spinner = 2131230731;
    static public final int action_bar_subtitle = 2131230732;
    static public final int action_bar_title = 2131230733;
    static public final int action_container = 2131230734;
    static public final int action_context_bar = 2131230735;
    static public final int action_divider = 2131230736;
    static public final int action_image = 2131230737;
    static public final int action_menu_divider = 2131230738;
    static public final int action_menu_presenter = 2131230739;
    static public final int action_mode_bar = 2131230740;
    static public final int action_mode_bar_stub = 2131230741;
    static public final int action_mode_close_button = 2131230742;
    static public final int action_text = 2131230743;
    static public final int actions = 2131230744;
    static public final int activity_chooser_view_content = 2131230745;
    static public final int add = 2131230746;
    static public final int adjust_height = 2131230747;
    static public final int adjust_width = 2131230748;
    /**
     * These three have no initializer. The static block gives them 2131230749 through 2131230751,
     * the values between adjust_width at 2131230748 and alertTitle at 2131230752. Because they are
     * not constant expressions, a switch that needs them as case labels will not compile.
     */
    static public final int adview_banner_about;
    static public final int adview_banner_navigation_view;
    static public final int adview_banner_settings;
    static public final int alertTitle = 2131230752;
    static public final int all = 2131230753;
    static public final int always = 2131230754;
    /**
     * The static block assigns 2131230755 through 2131230758 to these four, between always at
     * 2131230754 and async at 2131230759.
     */
    static public final int app_bar;
    static public final int app_bar_about;
    static public final int app_bar_alternative;
    static public final int app_bar_settings;
    static public final int async = 2131230759;
    static public final int auto = 2131230760;
    static public final int barrier = 2131230761;
    static public final int beginning = 2131230762;
    static public final int blocking = 2131230763;
    static public final int bottom = 2131230764;
    /**
     * Assigned 2131230765 and 2131230766 in the static block, between bottom at 2131230764 and
     * buttonPanel at 2131230767.
     */
    public static final int buttonHalf;
    public static final int buttonHideToolbar;
    static public final int buttonPanel = 2131230767;
    static public final int cancel_action = 2131230768;
    static public final int center = 2131230769;
    static public final int center_horizontal = 2131230770;
    static public final int center_vertical = 2131230771;
    static public final int chains = 2131230772;
    static public final int checkbox = 2131230773;
    static public final int chronometer = 2131230774;
    static public final int clip_horizontal = 2131230775;
    static public final int clip_vertical = 2131230776;
    static public final int collapseActionView = 2131230777;
    static public final int collapsin_toolbar_alternative = 2131230778;
    static public final int collapsing_toolbar_about = 2131230779;
    static public final int collapsing_toolbar_settings = 2131230780;
    static public final int container = 2131230781;
    static public final int content = 2131230782;
    static public final int contentPanel = 2131230783;
    static public final int coordinator = 2131230784;
    static public final int custom = 2131230785;
    static public final int customPanel = 2131230786;
    static public final int customViewContainer = 2131230787;
    static public final int dark = 2131230788;
    static public final int decor_content_parent = 2131230789;
    static public final int default_activity_button = 2131230790;
    static public final int design_bottom_sheet = 2131230791;
    static public final int design_menu_item_action_area = 2131230792;
    static public final int design_menu_item_action_area_stub = 2131230793;
    static public final int design_menu_item_text = 2131230794;
    static public final int design_navigation_view = 2131230795;
    /**
     * Assigned 2131230796 in the static block, the one value between design_navigation_view and
     * dimensions.
     */
    public static final int dialog_title;
    static public final int dimensions = 2131230797;
    static public final int direct = 2131230798;
    static public final int disableHome = 2131230799;
    /**
     * Assigned 2131230800, between disableHome at 2131230799 and edit_query at 2131230801.
     */
    public static final int drawer_layout;
    static public final int edit_query = 2131230801;
    static public final int end = 2131230802;
    static public final int end_padder = 2131230803;
    static public final int enterAlways = 2131230804;
    static public final int enterAlwaysCollapsed = 2131230805;
    static public final int exitUntilCollapsed = 2131230806;
    static public final int expand_activities_button = 2131230807;
    static public final int expanded_menu = 2131230808;
    /**
     * Assigned 2131230809, between expanded_menu and fill.
     */
    public static final int fab;
    static public final int fill = 2131230810;
    static public final int fill_horizontal = 2131230811;
    static public final int fill_vertical = 2131230812;
    static public final int filled = 2131230813;
    static public final int fixed = 2131230814;
    static public final int forever = 2131230815;
    /**
     * Assigned 2131230816, between forever at 2131230815 and ghost_view at 2131230817.
     */
    public static final int framelayout_main;
    static public final int ghost_view = 2131230817;
    static public final int gone = 2131230818;
    static public final int group_divider = 2131230819;
    static public final int group_main_close_all = 2131230820;
    static public final int group_main_expand_contract = 2131230821;
    static public final int group_main_other = 2131230822;
    static public final int group_social_media = 2131230823;
    static public final int group_social_media_other = 2131230824;
    static public final int group_social_media_test = 2131230825;
    static public final int groups = 2131230826;
    static public final int home = 2131230827;
    static public final int homeAsUp = 2131230828;
    static public final int icon = 2131230829;
    static public final int icon_group = 2131230830;
    static public final int icon_only = 2131230831;
    static public final int ifRoom = 2131230832;
    static public final int image = 2131230833;
    /**
     * These four take 2131230834 through 2131230837 in the static block, in the order they are
     * declared here.
     */
    public static final int imagebutton_nav_display_mode;
    public static final int imagebutton_nav_search;
    public static final int imagebutton_nav_search_close;
    public static final int imagebutton_nav_sort_by;
    static public final int imagebutton_social_media_close = 2131230838;
    static public final int imageview_about_app_icon = 2131230839;
    /**
     * Assigned 2131230840, between the two initialized image view identifiers on either side.
     */
    public static final int imageview_placeholder_image;
    static public final int imageview_social_media_image = 2131230841;
    static public final int info = 2131230842;
    static public final int invisible = 2131230843;
    static public final int italic = 2131230844;
    static public final int item_touch_helper_previous_elevation = 2131230845;
    static public final int labeled = 2131230846;
    static public final int largeLabel = 2131230847;
    /**
     * These three take 2131230848 through 2131230850. layoutParent and layout_parent are separate
     * fields with separate values, 2131230848 and 2131230855.
     */
    public static final int layoutParent;
    public static final int layout_content_parent;
    public static final int layout_main_placeholder;
    static public final int layout_nav_below_toolbar = 2131230851;
    /**
     * These four take 2131230852 through 2131230855, after layout_nav_below_toolbar at 2131230851.
     */
    public static final int layout_nav_buttons;
    public static final int layout_nav_search;
    public static final int layout_nav_view_placeholder;
    public static final int layout_parent;
    static public final int layout_placeholder = 2131230856;
    /**
     * Assigned 2131230857 and 2131230858 along with layout_settings below, between
     * layout_placeholder and layout_social_media_container.
     */
    public static final int layout_placeholder_views;
    static public final int layout_settings;
    static public final int layout_social_media_container = 2131230859;
    static public final int layout_social_media_parent = 2131230860;
    static public final int left = 2131230861;
    static public final int light = 2131230862;
    static public final int line1 = 2131230863;
    static public final int line3 = 2131230864;
    static public final int listMode = 2131230865;
    static public final int list_item = 2131230866;
    static public final int masked = 2131230867;
    static public final int media_actions = 2131230868;
    static public final int menu_item_close_all = 2131230869;
    static public final int menu_main_about = 2131230870;
    static public final int menu_main_contract = 2131230871;
    static public final int menu_main_expand = 2131230872;
    static public final int menu_main_settings = 2131230873;
    static public final int menu_social_media_about = 2131230874;
    static public final int menu_social_media_close_social_media = 2131230875;
    static public final int menu_social_media_settings = 2131230876;
    static public final int menu_social_media_test_browser = 2131230877;
    static public final int menu_social_media_test_webview = 2131230878;
    static public final int message = 2131230879;
    static public final int middle = 2131230880;
    static public final int mini = 2131230881;
    static public final int mtrl_child_content_container = 2131230882;
    static public final int mtrl_internal_children_alpha_tag = 2131230883;
    static public final int multiply = 2131230884;
    static public final int myRefreshLayout = 2131230885;
    static public final int myWebView = 2131230886;
    /**
     * Assigned 2131230887, between myWebView at 2131230886 and navigation_header_container at
     * 2131230888.
     */
    public static final int nav_view;
    static public final int navigation_header_container = 2131230888;
    /**
     * These two take 2131230889 and 2131230890 in the static block.
     */
    public static final int nested_scrollview_about;
    public static final int nested_scrollview_settings;
    static public final int never = 2131230891;
    static public final int none = 2131230892;
    static public final int normal = 2131230893;
    static public final int notification_background = 2131230894;
    static public final int notification_main_column = 2131230895;
    static public final int notification_main_column_container = 2131230896;
    static public final int outline = 2131230897;
    static public final int packed = 2131230898;
    static public final int parallax = 2131230899;
    static public final int parent = 2131230900;
    static public final int parentPanel = 2131230901;
    static public final int parent_matrix = 2131230902;
    static public final int percent = 2131230903;
    static public final int pin = 2131230904;
    static public final int progress_circular = 2131230905;
    static public final int progress_horizontal = 2131230906;
    static public final int progress_indicator = 2131230907;
    /**
     * Assigned 2131230908, between progress_indicator and radio.
     */
    public static final int progressbar;
    static public final int radio = 2131230909;
    /**
     * These seven take 2131230910 through 2131230916 in declaration order. The theme radio buttons
     * that follow are initialized here and continue at 2131230917.
     */
    public static final int radiobutton_display_mode_grid;
    public static final int radiobutton_display_mode_list;
    public static final int radiobutton_display_mode_mutable;
    public static final int radiobutton_sort_by_a_to_z;
    public static final int radiobutton_sort_by_default;
    public static final int radiobutton_sort_by_most_used;
    public static final int radiobutton_sort_by_recent_used;
    static public final int radiobutton_theme_dark = 2131230917;
    static public final int radiobutton_theme_light = 2131230918;
    /**
     * These two take 2131230919 and 2131230920. radiogroup_theme after them is initialized inline
     * with 2131230921.
     */
    public static final int radiogroup_display_mode;
    public static final int radiogroup_sort_by;
    static public final int radiogroup_theme = 2131230921;
    /**
     * Assigned 2131230922, between radiogroup_theme and right.
     */
    public static final int recyclerview_social_media;
    static public final int right = 2131230923;
    static public final int right_icon = 2131230924;
    static public final int right_side = 2131230925;
    static public final int save_image_matrix = 2131230926;
    static public final int save_non_transition_alpha = 2131230927;
    static public final int save_scale_type = 2131230928;
    static public final int screen = 2131230929;
    static public final int scroll = 2131230930;
    static public final int scrollIndicatorDown = 2131230931;
    static public final int scrollIndicatorUp = 2131230932;
    static public final int scrollView = 2131230933;
    static public final int scrollable = 2131230934;
    static public final int search_badge = 2131230935;
    static public final int search_bar = 2131230936;
    static public final int search_button = 2131230937;
    static public final int search_close_btn = 2131230938;
    static public final int search_edit_frame = 2131230939;
    static public final int search_go_btn = 2131230940;
    static public final int search_mag_icon = 2131230941;
    static public final int search_plate = 2131230942;
    static public final int search_src_text = 2131230943;
    static public final int search_voice_btn = 2131230944;
    /**
     * Assigned 2131230945, between search_voice_btn at 2131230944 and select_dialog_listview at
     * 2131230946.
     */
    public static final int searchedittext_nav_social_media;
    static public final int select_dialog_listview = 2131230946;
    static public final int selected = 2131230947;
    static public final int shortcut = 2131230948;
    static public final int showCustom = 2131230949;
    static public final int showHome = 2131230950;
    static public final int showTitle = 2131230951;
    static public final int smallLabel = 2131230952;
    static public final int snackbar_action = 2131230953;
    static public final int snackbar_text = 2131230954;
    static public final int snap = 2131230955;
    static public final int snapMargins = 2131230956;
    static public final int spacer = 2131230957;
    static public final int split_action_bar = 2131230958;
    static public final int spread = 2131230959;
    static public final int spread_inside = 2131230960;
    static public final int src_atop = 2131230961;
    static public final int src_in = 2131230962;
    static public final int src_over = 2131230963;
    static public final int standard = 2131230964;
    static public final int start = 2131230965;
    static public final int status_bar_latest_event_content = 2131230966;
    static public final int stretch = 2131230967;
    static public final int submenuarrow = 2131230968;
    static public final int submit_area = 2131230969;
    static public final int swiperefresh_alternative_webview = 2131230970;
    /**
     * This field and the five switch identifiers after it take 2131230971 through 2131230976 in
     * the static block.
     */
    public static final int swiperefresh_placeholder;
    static public final int switch_settings_load_social_medias;
    static public final int switch_settings_open_after_closing;
    static public final int switch_settings_open_current_social_media;
    static public final int switch_settings_show_close_confirmation;
    static public final int switch_settings_use_main_collapsing_toolbar;
    static public final int tabMode = 2131230977;
    static public final int tag_transition_group = 2131230978;
    static public final int tag_unhandled_key_event_manager = 2131230979;
    static public final int tag_unhandled_key_listeners = 2131230980;
    static public final int text = 2131230981;
    static public final int text2 = 2131230982;
    static public final int textSpacerNoButtons = 2131230983;
    static public final int textSpacerNoTitle = 2131230984;
    static public final int textStart = 2131230985;
    static public final int text_input_password_toggle = 2131230986;
    static public final int textinput_counter = 2131230987;
    static public final int textinput_error = 2131230988;
    static public final int textinput_helper_text = 2131230989;
    /**
     * Unlike the textview_about fields after it, this one has an initializer, so it is a
     * compile-time constant while its neighbours are not.
     */
    public static final int textview_about_app_name = 2131230990;
    /**
     * These ten take 2131230991 through 2131231000 in declaration order, ending just before
     * textview_social_media_description at 2131231001.
     */
    public static final int textview_about_app_version;
    public static final int textview_about_privacy_policy;
    public static final int textview_about_rate;
    public static final int textview_about_share;
    public static final int textview_item_section;
    public static final int textview_placeholder_description;
    public static final int textview_placeholder_title;
    public static final int textview_settings_clear_history;
    public static final int textview_settings_delete_statistics;
    public static final int textview_settings_restore_default;
    static public final int textview_social_media_description = 2131231001;
    static public final int textview_social_media_info = 2131231002;
    static public final int time = 2131231003;
    static public final int title = 2131231004;
    static public final int titleDividerNoCustom = 2131231005;
    static public final int title_template = 2131231006;
    /**
     * These two take 2131231007 and 2131231008, between title_template and top.
     */
    public static final int toolbar;
    public static final int toolbar_alternative;
    static public final int top = 2131231009;
    static public final int topPanel = 2131231010;
    static public final int touch_outside = 2131231011;
    static public final int transition_current_scene = 2131231012;
    static public final int transition_layout_save = 2131231013;
    static public final int transition_position = 2131231014;
    static public final int transition_scene_layoutid_cache = 2131231015;
    static public final int transition_transform = 2131231016;
    static public final int uniform = 2131231017;
    static public final int unlabeled = 2131231018;
    static public final int up = 2131231019;
    static public final int useLogo = 2131231020;
    static public final int view_offset_helper = 2131231021;
    /**
     * These two take 2131231022 and 2131231023, between view_offset_helper and visible.
     */
    static public final int view_settings_open_current_social_media;
    static public final int view_toolbar_line;
    static public final int visible = 2131231024;
    /**
     * webView and webview are separate fields that differ only in letter case. They hold
     * 2131231025 and 2131231026, so mixing them up selects a different identifier.
     */
    static public final int webView;
    static public final int webview;
    static public final int webview_alternative = 2131231027;
    static public final int webview_frame = 2131231028;
    /**
     * Assigned 2131231029, between webview_frame at 2131231028 and wide at 2131231030.
     */
    static public final int webview_test;
    static public final int wide = 2131231030;
    static public final int withText = 2131231031;
    static public final int wrap = 2131231032;
    /**
     * The last value in the sequence; a new identifier appended after this would take 2131231034
     * to keep values unique.
     */
    static public final int wrap_content = 2131231033;

    static {
        // Each blank final declared above must be assigned exactly once in this block. Leaving one
        // out or assigning it twice is a compile error. The assignments follow the same ascending
        // order as the declarations.
        adview_banner_about = 2131230749;
        adview_banner_navigation_view = 2131230750;
        adview_banner_settings = 2131230751;
        app_bar = 2131230755;
        app_bar_about = 2131230756;
        app_bar_alternative = 2131230757;
        app_bar_settings = 2131230758;
        buttonHalf = 2131230765;
        buttonHideToolbar = 2131230766;
        dialog_title = 2131230796;
        drawer_layout = 2131230800;
        fab = 2131230809;
        framelayout_main = 2131230816;
        imagebutton_nav_display_mode = 2131230834;
        imagebutton_nav_search = 2131230835;
        imagebutton_nav_search_close = 2131230836;
        imagebutton_nav_sort_by = 2131230837;
        imageview_placeholder_image = 2131230840;
        layoutParent = 2131230848;
        layout_content_parent = 2131230849;
        layout_main_placeholder = 2131230850;
        layout_nav_buttons = 2131230852;
        layout_nav_search = 2131230853;
        layout_nav_view_placeholder = 2131230854;
        layout_parent = 2131230855;
        layout_placeholder_views = 2131230857;
        layout_settings = 2131230858;
        nav_view = 2131230887;
        nested_scrollview_about = 2131230889;
        nested_scrollview_settings = 2131230890;
        progressbar = 2131230908;
        radiobutton_display_mode_grid = 2131230910;
        radiobutton_display_mode_list = 2131230911;
        radiobutton_display_mode_mutable = 2131230912;
        radiobutton_sort_by_a_to_z = 2131230913;
        radiobutton_sort_by_default = 2131230914;
        radiobutton_sort_by_most_used = 2131230915;
        radiobutton_sort_by_recent_used = 2131230916;
        radiogroup_display_mode = 2131230919;
        radiogroup_sort_by = 2131230920;
        recyclerview_social_media = 2131230922;
        searchedittext_nav_social_media = 2131230945;
        swiperefresh_placeholder = 2131230971;
        switch_settings_load_social_medias = 2131230972;
        switch_settings_open_after_closing = 2131230973;
        switch_settings_open_current_social_media = 2131230974;
        switch_settings_show_close_confirmation = 2131230975;
        switch_settings_use_main_collapsing_toolbar = 2131230976;
        textview_about_app_version = 2131230991;
        textview_about_privacy_policy = 2131230992;
        textview_about_rate = 2131230993;
        textview_about_share = 2131230994;
        textview_item_section = 2131230995;
        textview_placeholder_description = 2131230996;
        textview_placeholder_title = 2131230997;
        textview_settings_clear_history = 2131230998;
        textview_settings_delete_statistics = 2131230999;
        textview_settings_restore_default = 2131231000;
        toolbar = 2131231007;
        toolbar_alternative = 2131231008;
        view_settings_open_current_social_media = 2131231022;
        view_toolbar_line = 2131231023;
        webView = 2131231025;
        webview = 2131231026;
        // The final assignment, matching the last gap in the sequence; every other gap is filled
        // by an assignment earlier in this block.
        webview_test = 2131231029;
    }
}
