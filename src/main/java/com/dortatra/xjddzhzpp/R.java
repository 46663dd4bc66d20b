package com.dortatra.xjddzhzpp;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int colors = 2130903309;
        public static int deses = 2130903381;
        public static int goImg = 2130903531;
        public static int huanImg = 2130903555;
        public static int icons = 2130903565;
        public static int mainImg = 2130903723;
        public static int minTimes = 2130903790;
        public static int textColor = 2130904112;
        public static int textSize = 2130904130;
        public static int type = 2130904209;
        public static int typenum = 2130904210;
        public static int vartime = 2130904216;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 2131034145;
        public static int colorAccent = 2131034158;
        public static int colorPrimary = 2131034159;
        public static int colorPrimaryDark = 2131034160;
        public static int text_tab_home = 2131034751;
        public static int theme = 2131034752;
        public static int transparent = 2131034755;
        public static int white = 2131034756;

        private color() {
        }
    }

    public static final class dimen {
        public static int fragment_horizontal_margin = 2131099795;
        public static int fragment_vertical_margin = 2131099796;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int bg_btn_copy = 2131165306;
        public static int bg_create_box = 2131165307;
        public static int bg_theme_radius_8 = 2131165308;
        public static int bg_white_radius_8 = 2131165309;
        public static int bg_word_num = 2131165310;
        public static int bg_word_num_normal = 2131165311;
        public static int circle_animation = 2131165320;
        public static int edit_text_red_border_overlay = 2131165326;
        public static int ic_launcher_background = 2131165331;
        public static int ic_launcher_foreground = 2131165332;
        public static int ic_tab_finger = 2131165341;
        public static int ic_tab_me = 2131165342;
        public static int ic_tab_num = 2131165343;
        public static int ic_tab_zp = 2131165344;
        public static int recycler_view_border = 2131165416;
        public static int recycler_view_border_1 = 2131165417;
        public static int rounded_edittext = 2131165418;

        private drawable() {
        }
    }

    public static final class id {
        public static int accept_btn = 2131230735;
        public static int back_iv = 2131230808;
        public static int commit_btn = 2131230843;
        public static int connect_et = 2131230846;
        public static int contact_btn = 2131230848;
        public static int container = 2131230849;
        public static int content_et = 2131230852;
        public static int content_tv = 2131230853;
        public static int default_show_tv = 2131230869;
        public static int feedback_btn = 2131230909;
        public static int img_iv = 2131230946;
        public static int itemButton = 2131230954;
        public static int itemImageView = 2131230955;
        public static int itemTextView = 2131230956;
        public static int log_tv = 2131230970;
        public static int log_tv_cancel = 2131230971;
        public static int log_tv_save = 2131230972;
        public static int login_btn = 2131230973;
        public static int max_et = 2131231000;
        public static int max_tx = 2131231001;
        public static int min_et = 2131231004;
        public static int min_tx = 2131231005;
        public static int myTabLayout = 2131231038;
        public static int myViewPager = 2131231039;
        public static int navigation_home = 2131231047;
        public static int navigation_my = 2131231048;
        public static int navigation_num = 2131231049;
        public static int navigator_tl = 2131231050;
        public static int num_edit_bt = 2131231062;
        public static int num_show_tv = 2131231063;
        public static int pager_vp = 2131231071;
        public static int password_et = 2131231077;
        public static int phone_et = 2131231083;
        public static int privacy_btn = 2131231088;
        public static int recyclerView_zp = 2131231094;
        public static int refuse_btn = 2131231095;
        public static int register_tv = 2131231096;
        public static int result_tv = 2131231097;
        public static int scrollingNumberTextView = 2131231115;
        public static int startButton = 2131231171;
        public static int tick_cb = 2131231212;
        public static int title_tv = 2131231217;
        public static int wheelSurfView = 2131231245;
        public static int zpSetting_iv = 2131231254;
        public static int zpSubjectName_tv = 2131231255;
        public static int zp_edit_add_iv = 2131231256;
        public static int zp_edit_back_iv = 2131231257;
        public static int zp_edit_inputContainer = 2131231258;
        public static int zp_edit_main_add_iv = 2131231259;
        public static int zp_edit_save_iv = 2131231260;
        public static int zp_edit_subject_et = 2131231261;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_feedback = 2131427356;
        public static int activity_launcher = 2131427357;
        public static int activity_login = 2131427358;
        public static int activity_main = 2131427359;
        public static int activity_my = 2131427360;
        public static int activity_protocol = 2131427361;
        public static int activity_zp = 2131427362;
        public static int activity_zp_edit = 2131427363;
        public static int activity_zp_setting = 2131427364;
        public static int dialog_protocol = 2131427381;
        public static int finger_fragment = 2131427382;
        public static int item_layout_setting = 2131427383;
        public static int my_fragment = 2131427435;
        public static int num_fragment = 2131427442;
        public static int tab_item_home = 2131427447;
        public static int zp_fragment = 2131427448;

        private layout() {
        }
    }

    public static final class menu {
        public static int bottom_nav_menu = 2131558400;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int all = 2131623936;
        public static int back = 2131623937;
        public static int ic_add = 2131623938;
        public static int ic_add_blue = 2131623939;
        public static int ic_back = 2131623940;
        public static int ic_back_blue = 2131623941;
        public static int ic_contact = 2131623942;
        public static int ic_edit = 2131623943;
        public static int ic_feedback = 2131623944;
        public static int ic_five = 2131623945;
        public static int ic_forward = 2131623946;
        public static int ic_four = 2131623947;
        public static int ic_home_normal = 2131623948;
        public static int ic_home_selected = 2131623949;
        public static int ic_launcher = 2131623950;
        public static int ic_launcher_round = 2131623951;
        public static int ic_list_add = 2131623952;
        public static int ic_me_normal = 2131623953;
        public static int ic_me_selected = 2131623954;
        public static int ic_my_normal = 2131623955;
        public static int ic_my_selected = 2131623956;
        public static int ic_num_edit = 2131623957;
        public static int ic_num_normal = 2131623958;
        public static int ic_num_selected = 2131623959;
        public static int ic_one = 2131623960;
        public static int ic_privacy = 2131623961;
        public static int ic_remove = 2131623962;
        public static int ic_save = 2131623963;
        public static int ic_save_blue = 2131623964;
        public static int ic_setting = 2131623965;
        public static int ic_seven = 2131623966;
        public static int ic_six = 2131623967;
        public static int ic_three = 2131623968;
        public static int ic_two = 2131623969;
        public static int ic_usricon = 2131623970;
        public static int ic_write_normal = 2131623971;
        public static int ic_write_selected = 2131623972;
        public static int ic_zp_normal = 2131623973;
        public static int ic_zp_selected = 2131623974;
        public static int img = 2131623975;
        public static int img_1 = 2131623976;
        public static int iphone = 2131623977;
        public static int liwu = 2131623978;
        public static int meizu = 2131623979;
        public static int node = 2131623980;
        public static int yuanhuan = 2131623981;

        private mipmap() {
        }
    }

    public static final class string {
        public static int action_sign_in = 2131755035;
        public static int action_sign_in_short = 2131755036;
        public static int app_name = 2131755038;
        public static int invalid_password = 2131755057;
        public static int invalid_username = 2131755058;
        public static int login_failed = 2131755060;
        public static int prompt_email = 2131755161;
        public static int prompt_password = 2131755162;
        public static int welcome = 2131755170;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131820553;
        public static int Base_Theme_Xjddzhzp = 2131820659;
        public static int Divider = 2131820830;
        public static int LaunchTheme = 2131820831;
        public static int Theme_Xjddzhzp = 2131821158;

        private style() {
        }
    }

    public static final class styleable {
        public static int wheelSurfView_colors = 0;
        public static int wheelSurfView_deses = 1;
        public static int wheelSurfView_goImg = 2;
        public static int wheelSurfView_huanImg = 3;
        public static int wheelSurfView_icons = 4;
        public static int wheelSurfView_mainImg = 5;
        public static int wheelSurfView_minTimes = 6;
        public static int wheelSurfView_textColor = 7;
        public static int wheelSurfView_textSize = 8;
        public static int wheelSurfView_type = 9;
        public static int wheelSurfView_typenum = 10;
        public static int wheelSurfView_vartime = 11;
        public static int[] wheelSurfView = {2130903309, 2130903381, 2130903531, 2130903555, 2130903565, 2130903723, 2130903790, 2130904112, 2130904130, 2130904209, 2130904210, 2130904216};

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;

        private xml() {
        }
    }
}
