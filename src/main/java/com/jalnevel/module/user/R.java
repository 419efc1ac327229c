package com.jalnevel.module.user;

public final class R {
    private R() {
        // Suppresses default constructor, ensuring non-instantiability.
    }

    public static final class color {
        private color() {}

        public static final int black = 2131099686;
        public static final int color_4A6BF0 = 2131099821;
        public static final int color_9D9D9D = 2131099912;
        public static final int color_ABB0B5 = 2131099928;
        public static final int color_BFBFBF = 2131099947;
        public static final int color_EDEDED = 2131100033;
        public static final int color_EFEFEF = 2131100045;
        public static final int purple_200 = 2131101014;
        public static final int purple_500 = 2131101015;
        public static final int purple_700 = 2131101016;
        public static final int teal_200 = 2131101072;
        public static final int teal_700 = 2131101073;
        public static final int white = 2131101125;
    }

    public static final class dimen {
        private dimen() {}

        public static final int dp_0 = 2131165333;
        public static final int dp_1 = 2131165336;
        public static final int dp_10 = 2131165338;
        public static final int dp_12 = 2131165360;
        public static final int dp_14 = 2131165382;
        public static final int dp_15 = 2131165393;
        public static final int dp_30 = 2131165561;
        public static final int dp_47 = 2131165654;
        public static final int dp_4_5 = 2131165642;
        public static final int dp_75 = 2131165692;
        public static final int dp_8 = 2131165697;
        public static final int dp_9 = 2131165708;
        public static final int text_sp_12 = 2131166474;
        public static final int text_sp_14 = 2131166476;
        public static final int text_sp_16 = 2131166478;
    }

    public static final class drawable {
        private drawable() {}

        public static final int login_checkbox_style = 2131231302;
    }

    public static final class id {
        private id() {}

        public static final int agreeLayout = 2131296395;
        public static final int bind_hint_tv = 2131296542;
        public static final int check_box = 2131296639;
        public static final int et_code = 2131297056;
        public static final int et_phone = 2131297060;
        public static final int et_pwd = 2131297062;
        public static final int et_pwd2 = 2131297063;
        public static final int forget_pwd_tv = 2131297219;
        public static final int img_back = 2131297393;
        public static final int layoutPrivacy = 2131297765;
        public static final int line1 = 2131297957;
        public static final int line2 = 2131297960;
        public static final int line3 = 2131297961;
        public static final int line4 = 2131297962;
        public static final int line5 = 2131297963;
        public static final int privacy_agree_tv = 2131298501;
        public static final int register_hint_tv = 2131298667;
        public static final int show_img1 = 2131298914;
        public static final int show_img2 = 2131298915;
        public static final int tv = 2131299509;
        public static final int tvBind = 2131299539;
        public static final int tv_86 = 2131299908;
        public static final int tv_getCode = 2131299993;
        public static final int tv_login = 2131300021;
        public static final int tv_login_type = 2131300022;
        public static final int user_agree_tv = 2131300233;
        public static final int wxLoginImg = 2131300313;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_forget_pwd = 2131493013;
        public static final int activity_login = 2131493054;
        public static final int activity_phone_bind = 2131493100;
        public static final int activity_pwd_login = 2131493109;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int login_icon_choose_yes = 2131690194;
        public static final int login_icon_not_check = 2131690195;
        public static final int wx_login_img = 2131690566;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131951762;
        public static final int bind_hint = 2131951858;
        public static final int check_agree_hint = 2131951926;
        public static final int code_login = 2131951999;
        public static final int complete_bind = 2131952065;
        public static final int confirm = 2131952071;
        public static final int forget_pwd = 2131952531;
        public static final int forget_pwd_hint = 2131952532;
        public static final int have_read_agree = 2131952646;
        public static final int login = 2131952882;
        public static final int phone_bind = 2131953337;
        public static final int phone_hint = 2131953339;
        public static final int phone_login = 2131953341;
        public static final int pwd_login = 2131953508;
        public static final int register_hint = 2131953598;
        public static final int register_hint2 = 2131953599;
        public static final int string_86 = 2131953927;
        public static final int title_input_pwd = 2131954667;
        public static final int verify_code_hint = 2131955488;

        public static final int get_auth_code = 2131952551;
        public static final int input_phone = 2131952738;
        public static final int input_pwd = 2131952739;
        public static final int input_pwd2 = 2131952740;
        public static final int input_ver_code = 2131952755;
        public static final int login_success = 2131952883;
        public static final int reset_pwd_success = 2131953677;
        public static final int second = 2131953750;
    }

    public static final class style {
        private style() {}

        public static final int Theme_BaseApp = 2132017799;
    }
}
