package com.midelio.puppy.dog.wallpaper.theme;

public final class R {

    private R() {
    }

    public static final class color {
        public static int bg2 = 2131034145;
        public static int black = 2131034146;
        public static int categoryBar = 2131034165;
        public static int gray = 2131034185;
        public static int purple_200 = 2131034210;
        public static int purple_500 = 2131034211;
        public static int purple_700 = 2131034212;
        public static int teal_200 = 2131034225;
        public static int teal_700 = 2131034226;
        public static int white = 2131034229;

        private color() {
        }
    }

    public static final class drawable {
        public static int a1 = 2131165185;
        public static int a2 = 2131165186;
        public static int a3 = 2131165187;
        public static int a4 = 2131165188;
        public static int a5 = 2131165189;
        public static int back = 2131165272;
        public static int brid_1 = 2131165273;
        public static int brid_15 = 2131165274;
        public static int brid_26 = 2131165275;
        public static int brid_6 = 2131165276;
        public static int brid_7 = 2131165277;
        public static int button_set_wallpaper = 2131165286;
        public static int button_share_app = 2131165287;
        public static int error = 2131165307;
        public static int favorite_button = 2131165308;
        public static int feet_16 = 2131165309;
        public static int feet_28 = 2131165310;
        public static int feet_30 = 2131165311;
        public static int feet_8 = 2131165312;
        public static int feet_9 = 2131165313;
        public static int fill = 2131165314;
        public static int fill_not = 2131165315;
        public static int folder = 2131165316;
        public static int footer_ = 2131165317;
        public static int ic_back = 2131165320;
        public static int ic_category = 2131165327;
        public static int ic_doneall = 2131165328;
        public static int ic_favorite = 2131165329;
        public static int ic_favorite_red = 2131165330;
        public static int ic_home = 2131165331;
        public static int ic_launcher_background = 2131165332;
        public static int ic_launcher_foreground = 2131165333;
        public static int ic_like = 2131165334;
        public static int ic_profile = 2131165335;
        public static int lg_next_btn = 2131165336;
        public static int lg_next_btn_ad = 2131165337;
        public static int loading_circle = 2131165338;
        public static int p1 = 2131165354;
        public static int p2 = 2131165355;
        public static int p3 = 2131165356;
        public static int p4 = 2131165357;
        public static int p5 = 2131165358;
        public static int privacy_policy = 2131165359;
        public static int rounded_rect_shadow = 2131165360;
        public static int set_button = 2131165361;
        public static int share = 2131165362;
        public static int share_button = 2131165363;
        public static int start_button = 2131165364;
        public static int tab_indicator = 2131165365;

        private drawable() {
        }
    }

    public static final class font {
        public static int poppins = 2131230720;
        public static int poppins_italic = 2131230721;

        private font() {
        }
    }

    public static final class id {
        public static int adLayout = 2131296314;
        public static int ad_view_container = 2131296315;
        public static int bottomView = 2131296326;
        public static int bottomView2 = 2131296327;
        public static int btnCategoryMenu = 2131296333;
        public static int btnFavouriteMenu = 2131296334;
        public static int btnHomeMenu = 2131296335;
        public static int btnMenu = 2131296336;
        public static int button_next = 2131296338;
        public static int cardView = 2131296339;
        public static int favouriteBtn = 2131296360;
        public static int favouriteImage = 2131296361;
        public static int favt = 2131296362;
        public static int image0 = 2131296375;
        public static int image1 = 2131296376;
        public static int image2 = 2131296377;
        public static int image3 = 2131296378;
        public static int image4 = 2131296379;
        public static int imageView = 2131296380;
        public static int image_item1 = 2131296381;
        public static int indicatorLayout = 2131296382;
        public static int layoutTitleCategory = 2131296388;
        public static int layoutTitleFavourite = 2131296389;
        public static int layoutTitleHome = 2131296390;
        public static int loadingGif = 2131296396;
        public static int logo = 2131296397;
        public static int mainImageView = 2131296398;
        public static int nav_bottom = 2131296403;
        public static int nextButton = 2131296405;
        public static int number_of_images = 2131296411;
        public static int ppBtn = 2131296419;
        public static int recyclerView = 2131296423;
        public static int round_image = 2131296428;
        public static int setWallpaper = 2131296444;
        public static int shareApp = 2131296445;
        public static int shareBtn = 2131296446;
        public static int startBtn = 2131296458;
        public static int startButton = 2131296459;
        public static int tab_button_1 = 2131296463;
        public static int tab_button_2 = 2131296464;
        public static int tab_button_3 = 2131296465;
        public static int textview = 2131296483;
        public static int title = 2131296485;
        public static int tvCategoryTitle = 2131296490;
        public static int tvDate = 2131296491;
        public static int tvTime = 2131296492;
        public static int view = 2131296497;
        public static int viewPager = 2131296498;
        public static int viewpager = 2131296503;
        public static int viewpager2 = 2131296504;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131492892;
        public static int favourite_activity_share_mehndi = 2131492897;
        public static int item_image = 2131492900;
        public static int puppy_activity_category = 2131492908;
        public static int puppy_activity_favourite = 2131492909;
        public static int puppy_activity_home = 2131492910;
        public static int puppy_activity_menu = 2131492911;
        public static int puppy_activity_share_mehndi = 2131492912;
        public static int puppy_activity_splash = 2131492913;
        public static int puppy_category_adapter_item = 2131492914;
        public static int puppy_content_main = 2131492915;
        public static int puppy_home_adapter_item = 2131492916;
        public static int puppy_share_mehndi_adapter = 2131492917;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;
        public static int icon_puppy = 2131558402;
        public static int icon_puppy_round = 2131558403;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131623964;
        public static int no_wallpaper_found_yet = 2131624007;

        private string() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131820544;
        public static int data_extraction_rules = 2131820545;
        public static int puppy_file_paths = 2131820547;

        private xml() {
        }
    }
}
