package org.cocos2dx.randing.sdk;

public final class R {
    public static final class anim {
        public static final int activity_close_scale = 2130968576;
        public static final int activity_close_translate = 2130968577;
        public static final int activity_close_translate_y = 2130968578;
        public static final int activity_open_scale = 2130968579;
        public static final int activity_open_translate = 2130968580;
        public static final int activity_open_translate_y = 2130968581;
        public static final int anim_appear = 2130968582;
        public static final int anim_decrease = 2130968583;
        public static final int anim_disappear = 2130968584;
        public static final int anim_fragment_close_in = 2130968585;
        public static final int anim_fragment_close_out = 2130968586;
        public static final int anim_fragment_in = 2130968587;
        public static final int anim_fragment_out = 2130968588;
        public static final int anim_in = 2130968589;
        public static final int anim_increase = 2130968590;
        public static final int anim_interpolator = 2130968591;
        public static final int anim_left_to_right = 2130968592;
        public static final int anim_out = 2130968593;
        public static final int anim_pimageview_fade_in = 2130968594;
        public static final int anim_right_to_left = 2130968595;
        public static final int anim_shake = 2130968596;
        public static final int anim_slide_in_bottom = 2130968597;
        public static final int anim_slide_in_bottom_linear = 2130968598;
        public static final int anim_slide_in_top = 2130968599;
        public static final int anim_slide_out_bottom = 2130968600;
        public static final int anim_slide_out_top = 2130968601;
        public static final int anim_view_in = 2130968602;
        public static final int anim_view_out = 2130968603;
        public static final int anim_view_scale_in = 2130968604;
        public static final int anim_window_close_in = 2130968605;
        public static final int anim_window_close_in_solid = 2130968606;
        public static final int anim_window_close_out = 2130968607;
        public static final int anim_window_in = 2130968608;
        public static final int anim_window_out = 2130968609;
        public static final int anim_window_out_solid = 2130968610;
        public static final int bottom_slide_in = 2130968611;
        public static final int bottom_slide_out = 2130968612;
        public static final int cycle_3 = 2130968613;
        public static final int drop_in_from_bottom = 2130968614;
        public static final int drop_in_from_left = 2130968615;
        public static final int drop_in_from_right = 2130968616;
        public static final int drop_in_from_top = 2130968617;
        public static final int drop_out_to_bottom = 2130968618;
        public static final int drop_out_to_left = 2130968619;
        public static final int drop_out_to_right = 2130968620;
        public static final int drop_out_to_top = 2130968621;
        public static final int fade_in = 2130968622;
        public static final int fade_out = 2130968623;
        public static final int fly_in_from_bottom = 2130968624;
        public static final int fly_in_from_left = 2130968625;
        public static final int fly_in_from_right = 2130968626;
        public static final int fly_in_from_top = 2130968627;
        public static final int fly_out_to_bottom = 2130968628;
        public static final int fly_out_to_left = 2130968629;
        public static final int fly_out_to_right = 2130968630;
        public static final int fly_out_to_top = 2130968631;
        public static final int footer_appear = 2130968632;
        public static final int footer_disappear = 2130968633;
        public static final int hold = 2130968634;
        public static final int in = 2130968635;
        public static final int left_slide_in = 2130968674;
        public static final int left_slide_out = 2130968675;
        public static final int out = 2130968676;
        public static final int push_bottom_in = 2130968677;
        public static final int push_bottom_in2 = 2130968678;
        public static final int push_bottom_out = 2130968679;
        public static final int push_left_in = 2130968680;
        public static final int push_left_out = 2130968681;
        public static final int push_up_in = 2130968682;
        public static final int push_up_out = 2130968683;
        public static final int refresh = 2130968684;
        public static final int right_slide_in = 2130968685;
        public static final int right_slide_out = 2130968686;
        public static final int slide_down = 2130968687;
        public static final int spin_in_from_top_pivot_top_left = 2130968688;
        public static final int spin_out_to_bottom_pivot_bottom_right = 2130968689;
        public static final int top_slide_in = 2130968690;
        public static final int top_slide_out = 2130968691;
        public static final int welcome_fade_in = 2130968692;
        public static final int welcome_fade_in_scale = 2130968693;
        public static final int zoom_in_big = 2130968694;
        public static final int zoom_in_small = 2130968695;
        public static final int zoom_out_big = 2130968696;
        public static final int zoom_out_enter = 2130968697;
        public static final int zoom_out_exit = 2130968698;
        public static final int zoom_out_small = 2130968699;
    }

    public static final class array {
        public static final int drawer_list_header_indexes = 2131296256;
    }

    public static final class attr {
        public static final int border_color = 2130771969;
        public static final int border_width = 2130771968;
        public static final int colors = 2130771984;
        public static final int cornerRadius = 2130771983;
        public static final int corner_radius = 2130771972;
        public static final int direction = 2130771986;
        public static final int gaps = 2130771987;
        public static final int horizonGap = 2130771988;
        public static final int loadingText = 2130771990;
        public static final int loadingTextAppearance = 2130771991;
        public static final int matProg_barColor = 2130771974;
        public static final int matProg_barSpinCycleTime = 2130771978;
        public static final int matProg_barWidth = 2130771981;
        public static final int matProg_circleRadius = 2130771979;
        public static final int matProg_fillRadius = 2130771980;
        public static final int matProg_linearProgress = 2130771982;
        public static final int matProg_progressIndeterminate = 2130771973;
        public static final int matProg_rimColor = 2130771975;
        public static final int matProg_rimWidth = 2130771976;
        public static final int matProg_spinSpeed = 2130771977;
        public static final int shape = 2130771970;
        public static final int svg_raw_resource = 2130771971;
        public static final int texts = 2130771985;
        public static final int verticalGap = 2130771989;
    }

    public static final class color {
        public static final int circle = 2131165190;
        public static final int color_accent = 2131165185;
        public static final int color_dialog = 2131165188;
        public static final int color_error = 2131165187;
        public static final int color_success = 2131165186;
        public static final int dialog_bg = 2131165194;
        public static final int holo_blue = 2131165184;
        public static final int rect = 2131165191;
        public static final int shadow = 2131165193;
        public static final int triangle = 2131165189;
        public static final int view_bg = 2131165192;
    }

    public static final class drawable {
        public static final int aa_dialog_bg = 2130837504;
        public static final int btn_back = 2130837508;
        public static final int btn_praise = 2130837509;
        public static final int btn_product_add_light = 2130837510;
        public static final int btn_save = 2130837511;
        public static final int btn_tag_close = 2130837512;
        public static final int d_bg = 2130837514;
        public static final int default_bg = 2130837515;
        public static final int default_circle_bg = 2130837516;
        public static final int drop_shadow = 2130837517;
        public static final int grid_photo_overlay = 2130837518;
        public static final int grid_selector = 2130837519;
        public static final int grid_selector2 = 2130837520;
        public static final int grid_selector_3 = 2130837521;
        public static final int header = 2130837522;
        public static final int ic_arrow_white_down = 2130837524;
        public static final int ic_cancel_light = 2130837525;
        public static final int ic_checkmark_light = 2130837526;
        public static final int ic_entry = 2130837528;
        public static final int ic_error = 2130837529;
        public static final int ic_navigation_check = 2130837533;
        public static final int ic_time_grey_12 = 2130837537;
        public static final int ic_title_game = 2130837538;
        public static final int image_drop_shadow = 2130837540;
        public static final int listview_close_selector = 2130837903;
        public static final int listview_selector = 2130837904;
        public static final int myrect = 2130837905;
        public static final int myshadow = 2130837906;
        public static final int qs_inline_shadow = 2130837907;
        public static final int shadow = 2130837915;
        public static final int tag_close = 2130837917;
        public static final int tag_close_pressed = 2130837918;
        public static final int title_bar_with_tabs_shadow = 2130837919;
        public static final int titlebar_backward_normal = 2130837920;
        public static final int titlebar_backward_pressed = 2130837921;
        public static final int titlebar_bookmark = 2130837922;
        public static final int titlebar_unbookmark = 2130837923;
        public static final int white_arrow = 2130837924;
        public static final int white_edit = 2130837925;
        public static final int wl_login_panel_shadow = 2130837926;
    }

    public static final class id {
        public static final int circle = 2131558479;
        public static final int closeBtn = 2131559142;
        public static final int container = 2131558493;
        public static final int content = 2131559150;
        public static final int contentview = 2131559149;
        public static final int horizon = 2131558482;
        public static final int indication = 2131559146;
        public static final int loadView = 2131559132;
        public static final int promptTV = 2131559147;
        public static final int recommendIv = 2131559151;
        public static final int rectangle = 2131558480;
        public static final int shapeLoadingView = 2131559148;
        public static final int svg = 2131558481;
        public static final int vertical = 2131558483;
    }

    public static final class integer {
        public static final int abs__max_action_buttons = 2131230726;
        public static final int anim_speed = 2131230733;
        public static final int anim_speed_fast = 2131230735;
        public static final int anim_speed_slow = 2131230734;
        public static final int card_flip_time_full = 2131230721;
        public static final int card_flip_time_half = 2131230722;
        public static final int category_grid_cols = 2131230727;
        public static final int closeup_board_cols = 2131230730;
        public static final int emotions_columns = 2131230725;
        public static final int frame_duration = 2131230741;
        public static final int grid_column_count = 2131230720;
        public static final int keyboard_hidden_offset = 2131230723;
        public static final int people_grid_cols = 2131230732;
        public static final int pin_grid_cols = 2131230728;
        public static final int pin_grid_cols_closeup = 2131230729;
        public static final int pin_grid_desc_max_lines = 2131230731;
        public static final int pin_max_desc_length = 2131230740;
        public static final int undobar_hide_delay = 2131230724;
        public static final int width_weight_login = 2131230739;
        public static final int width_weight_sum = 2131230736;
        public static final int width_weight_sum_base10 = 2131230738;
        public static final int width_weight_sum_search = 2131230737;
    }

    public static final class layout {
        public static final int content_single_frame = 2130903040;
        public static final int layout_dialog = 2130903259;
        public static final int load_view = 2130903264;
        public static final int recommend_dialog_view = 2130903265;
    }

    public static final class string {
        public static final int app_title = 2131361792;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131427347;
        public static final int DialogDrop = 2131427330;
        public static final int DialogFade = 2131427336;
        public static final int DialogFly = 2131427332;
        public static final int DialogFooter = 2131427337;
        public static final int DialogPush = 2131427335;
        public static final int DialogScale = 2131427333;
        public static final int DialogSlide = 2131427331;
        public static final int DialogZoom = 2131427334;
        public static final int Window_Animation_Dialog = 2131427346;
        public static final int Window_Animation_Drop = 2131427341;
        public static final int Window_Animation_Fade = 2131427344;
        public static final int Window_Animation_Fly = 2131427343;
        public static final int Window_Animation_Footer = 2131427345;
        public static final int Window_Animation_Push = 2131427339;
        public static final int Window_Animation_Scale = 2131427340;
        public static final int Window_Animation_Slide = 2131427338;
        public static final int Window_Animation_Zoom = 2131427342;
        public static final int activityAnimation = 2131427348;
        public static final int custom_dialog = 2131427328;
        public static final int mystyle3 = 2131427329;
    }

    public static final class styleable {
        public static final int[] CircleImageView = {2130771968, 2130771969};
        public static final int CircleImageView_border_color = 1;
        public static final int CircleImageView_border_width = 0;
        public static final int[] CustomShapeImageView = {2130771970, 2130771971};
        public static final int CustomShapeImageView_shape = 0;
        public static final int CustomShapeImageView_svg_raw_resource = 1;
        public static final int[] LoadingView = {2130771990, 2130771991};
        public static final int LoadingView_loadingText = 0;
        public static final int LoadingView_loadingTextAppearance = 1;
        public static final int[] ProgressWheel = {2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982};
        public static final int ProgressWheel_matProg_barColor = 1;
        public static final int ProgressWheel_matProg_barSpinCycleTime = 5;
        public static final int ProgressWheel_matProg_barWidth = 8;
        public static final int ProgressWheel_matProg_circleRadius = 6;
        public static final int ProgressWheel_matProg_fillRadius = 7;
        public static final int ProgressWheel_matProg_linearProgress = 9;
        public static final int ProgressWheel_matProg_progressIndeterminate = 0;
        public static final int ProgressWheel_matProg_rimColor = 2;
        public static final int ProgressWheel_matProg_rimWidth = 3;
        public static final int ProgressWheel_matProg_spinSpeed = 4;
        public static final int[] RoundedCornerImageView = {2130771972};
        public static final int RoundedCornerImageView_corner_radius = 0;
        public static final int[] SegmentControl = {16842901, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989};
        public static final int SegmentControl_android_textSize = 0;
        public static final int SegmentControl_colors = 2;
        public static final int SegmentControl_cornerRadius = 1;
        public static final int SegmentControl_direction = 4;
        public static final int SegmentControl_gaps = 5;
        public static final int SegmentControl_horizonGap = 6;
        public static final int SegmentControl_texts = 3;
        public static final int SegmentControl_verticalGap = 7;
    }
}
