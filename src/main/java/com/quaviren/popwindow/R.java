package com.quaviren.popwindow;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int fade_in = 2130772007;
        public static final int fade_out = 2130772008;
        public static final int pop_action_sheet_enter = 2130772039;
        public static final int pop_action_sheet_exit = 2130772040;
        public static final int pop_alert_enter = 2130772041;
        public static final int pop_alert_exit = 2130772042;
        public static final int pop_alpha_enter = 2130772043;
        public static final int pop_alpha_exit = 2130772044;

        private anim() {
        }
    }

    public static final class color {
        public static final int colorAccent = 2131099712;
        public static final int colorPrimary = 2131099713;
        public static final int colorPrimaryDark = 2131099714;
        public static final int pop_action_sheet_message = 2131100997;
        public static final int pop_action_sheet_title = 2131100998;
        public static final int pop_bg_content = 2131100999;
        public static final int pop_bg_translucent = 2131101000;
        public static final int pop_bg_translucent_half = 2131101001;
        public static final int pop_item_bg_pressed = 2131101002;
        public static final int pop_item_text_normal_color = 2131101003;
        public static final int pop_item_text_warning_color = 2131101004;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165265;
        public static final int activity_vertical_margin = 2131165266;
        public static final int pop_action_sheet_text_size_message = 2131166426;
        public static final int pop_action_sheet_text_size_title = 2131166427;
        public static final int pop_item_padding = 2131166428;
        public static final int pop_item_text_size = 2131166429;
        public static final int pop_line_height = 2131166430;
        public static final int pop_radius = 2131166431;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int pop_selector_bottom = 2131231419;
        public static final int pop_selector_cancel = 2131231420;
        public static final int pop_selector_cancel_square = 2131231421;
        public static final int pop_selector_center = 2131231422;
        public static final int pop_selector_top = 2131231423;
        public static final int pop_shape_bg = 2131231424;

        private drawable() {
        }
    }

    public static final class id {
        public static final int layout_bottom = 2131297852;
        public static final int layout_center = 2131297853;
        public static final int layout_contain = 2131297867;
        public static final int layout_root = 2131297914;
        public static final int layout_top = 2131297929;
        public static final int popAlertView = 2131298458;
        public static final int popDownView = 2131298459;
        public static final int popUpView = 2131298460;

        private id() {
        }
    }

    public static final class integer {
        public static final int pop_animation_duration = 2131361864;

        private integer() {
        }
    }

    public static final class layout {
        public static final int pop_alert_dialog = 2131493828;
        public static final int pop_down_window = 2131493829;
        public static final int pop_up_window = 2131493830;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131951762;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2132017165;
        public static final int PopDownWindow = 2132017554;
        public static final int PopWindowAnimation = 2132017555;
        public static final int PopWindowStyle = 2132017556;

        private style() {
        }
    }
}
