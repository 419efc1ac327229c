package com.shockwave.pdfium;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int font = 2130969172;
        public static final int fontProviderAuthority = 2130969174;
        public static final int fontProviderCerts = 2130969175;
        public static final int fontProviderFetchStrategy = 2130969176;
        public static final int fontProviderFetchTimeout = 2130969177;
        public static final int fontProviderPackage = 2130969178;
        public static final int fontProviderQuery = 2130969179;
        public static final int fontStyle = 2130969181;
        public static final int fontWeight = 2130969183;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131100981;
        public static final int notification_icon_bg_color = 2131100982;
        public static final int notification_material_background_media_default_color = 2131100983;
        public static final int primary_text_default_material_dark = 2131101009;
        public static final int ripple_material_light = 2131101049;
        public static final int secondary_text_default_material_dark = 2131101050;
        public static final int secondary_text_default_material_light = 2131101051;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165272;
        public static final int compat_button_inset_vertical_material = 2131165273;
        public static final int compat_button_padding_horizontal_material = 2131165274;
        public static final int compat_button_padding_vertical_material = 2131165275;
        public static final int compat_control_corner_material = 2131165276;
        public static final int notification_action_icon_size = 2131166406;
        public static final int notification_action_text_size = 2131166407;
        public static final int notification_big_circle_margin = 2131166408;
        public static final int notification_content_margin_start = 2131166409;
        public static final int notification_large_icon_height = 2131166410;
        public static final int notification_large_icon_width = 2131166411;
        public static final int notification_main_column_padding_top = 2131166412;
        public static final int notification_media_narrow_margin = 2131166413;
        public static final int notification_right_icon_size = 2131166414;
        public static final int notification_right_side_padding_top = 2131166415;
        public static final int notification_small_icon_background_padding = 2131166416;
        public static final int notification_small_icon_size_as_large = 2131166417;
        public static final int notification_subtext_size = 2131166418;
        public static final int notification_top_pad = 2131166419;
        public static final int notification_top_pad_large_text = 2131166420;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231403;
        public static final int notification_bg = 2131231404;
        public static final int notification_bg_low = 2131231405;
        public static final int notification_bg_low_normal = 2131231406;
        public static final int notification_bg_low_pressed = 2131231407;
        public static final int notification_bg_normal = 2131231408;
        public static final int notification_bg_normal_pressed = 2131231409;
        public static final int notification_icon_background = 2131231410;
        public static final int notification_template_icon_bg = 2131231411;
        public static final int notification_template_icon_low_bg = 2131231412;
        public static final int notification_tile_bg = 2131231413;
        public static final int notify_panel_notification_icon_bg = 2131231414;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action0 = 2131296331;
        public static final int action_container = 2131296343;
        public static final int action_divider = 2131296345;
        public static final int action_image = 2131296346;
        public static final int action_text = 2131296352;
        public static final int actions = 2131296353;
        public static final int async = 2131296480;
        public static final int blocking = 2131296544;
        public static final int cancel_action = 2131296599;
        public static final int chronometer = 2131296656;
        public static final int end_padder = 2131297009;
        public static final int forever = 2131297218;
        public static final int icon = 2131297330;
        public static final int icon_group = 2131297331;
        public static final int info = 2131297447;
        public static final int italic = 2131297460;
        public static final int line1 = 2131297957;
        public static final int line3 = 2131297961;
        public static final int media_actions = 2131298111;
        public static final int normal = 2131298274;
        public static final int notification_background = 2131298283;
        public static final int notification_main_column = 2131298284;
        public static final int notification_main_column_container = 2131298285;
        public static final int right_icon = 2131298754;
        public static final int right_side = 2131298756;
        public static final int status_bar_latest_event_content = 2131299035;
        public static final int text = 2131299176;
        public static final int text2 = 2131299177;
        public static final int time = 2131299201;
        public static final int title = 2131299231;

        private id() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131361797;
        public static final int status_bar_notification_info_maxnum = 2131361866;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131493800;
        public static final int notification_action_tombstone = 2131493801;
        public static final int notification_media_action = 2131493802;
        public static final int notification_media_cancel_action = 2131493803;
        public static final int notification_template_big_media = 2131493804;
        public static final int notification_template_big_media_custom = 2131493805;
        public static final int notification_template_big_media_narrow = 2131493806;
        public static final int notification_template_big_media_narrow_custom = 2131493807;
        public static final int notification_template_custom_big = 2131493808;
        public static final int notification_template_icon_group = 2131493809;
        public static final int notification_template_lines_media = 2131493810;
        public static final int notification_template_media = 2131493811;
        public static final int notification_template_media_custom = 2131493812;
        public static final int notification_template_part_chronometer = 2131493813;
        public static final int notification_template_part_time = 2131493814;

        private layout() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131953922;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2132017700;
        public static final int TextAppearance_Compat_Notification_Info = 2132017701;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2132017702;
        public static final int TextAppearance_Compat_Notification_Line2 = 2132017703;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2132017704;
        public static final int TextAppearance_Compat_Notification_Media = 2132017705;
        public static final int TextAppearance_Compat_Notification_Time = 2132017706;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2132017707;
        public static final int TextAppearance_Compat_Notification_Title = 2132017708;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2132017709;
        public static final int Widget_Compat_NotificationActionContainer = 2132018135;
        public static final int Widget_Compat_NotificationActionText = 2132018136;

        private style() {
        }
    }

    public static final class styleable {
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int FontFamily_fontProviderSystemFontFamily = 6;
        public static final int[] FontFamily = {2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969172, 2130969181, 2130969182, 2130969183, 2130970272};

        private styleable() {
        }
    }
}
