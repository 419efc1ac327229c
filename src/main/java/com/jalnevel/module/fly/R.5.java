package com.jalnevel.module.fly;

public final class R {

    public static final class mipmap {
        public static final int aopa_subject_img = 2131689491;

        public static final int appoint_bot_arrow_img = 2131689494;
        public static final int appoint_del_img = 2131689495;

        public static final int appointment_record_img = 2131689497;
        public static final int bg_config_appoint_license = 2131689511;
        public static final int bg_config_appoint_license_check = 2131689512;

        public static final int bg_error_point = 2131689514;

        public static final int bg_free_fly_style1 = 2131689519;
        public static final int bg_free_fly_style2 = 2131689520;
        public static final int bg_free_fly_style3 = 2131689521;

        public static final int bg_no_mission = 2131689529;

        public static final int bg_track_seekbar_tip = 2131689537;


        public static final int check = 2131689564;

        public static final int config_all_img = 2131689616;

        public static final int config_set_img = 2131689620;

        public static final int device_info_img = 2131689646;
        public static final int drone_marker = 2131689650;
        public static final int emergency_down_img = 2131689658;
        public static final int emergency_end_point = 2131689659;

        public static final int emergency_return_img = 2131689660;
        public static final int emergency_start_point = 2131689661;


        public static final int emergency_warn_img = 2131689662;

        public static final int end_exam = 2131689670;
        public static final int end_exam2 = 2131689671;

        public static final int exam_failure = 2131689687;

        public static final int exam_successful = 2131689700;

        public static final int gd_subject_img = 2131689728;

        public static final int ic_drone_monitor = 2131689762;

        public static final int ic_location_uav = 2131689767;
        public static final int ic_location_uav2 = 2131689768;
        public static final int ic_monitor_gps = 2131689770;
        public static final int ic_monitor_gps2 = 2131689771;
        public static final int ic_monitor_gps3 = 2131689772;
        public static final int ic_monitor_hangxiang = 2131689773;
        public static final int ic_monitor_hangxiang3 = 2131689774;
        public static final int ic_monitor_reset = 2131689775;
        public static final int ic_monitor_voltage = 2131689777;
        public static final int ic_monitor_voltage3 = 2131689778;


        public static final int icon_adjust_angle = 2131689784;
        public static final int icon_adjust_angle2 = 2131689785;
        public static final int icon_apply_exam = 2131689789;
        public static final int icon_appoint_config = 2131689792;
        public static final int icon_appointment = 2131689793;
        public static final int icon_appointment2 = 2131689794;

        public static final int icon_battery = 2131689801;
        public static final int icon_block_region = 2131689802;
        public static final int icon_bring_fly = 2131689803;
        public static final int icon_bring_fly_student = 2131689804;
        public static final int icon_caac = 2131689805;
        public static final int icon_choose_no = 2131689811;

        public static final int icon_coach_config_license = 2131689826;

        public static final int icon_config_appoint_license = 2131689834;

        public static final int icon_delete = 2131689852;
        public static final int icon_dianya = 2131689853;

        public static final int icon_disu = 2131689855;
        public static final int icon_dot_point = 2131689856;
        public static final int icon_dot_red_point = 2131689857;
        public static final int icon_dot_submit = 2131689858;

        public static final int icon_draw_fence_down = 2131689860;
        public static final int icon_draw_fence_repeat = 2131689861;
        public static final int icon_edit = 2131689862;
        public static final int icon_edit2 = 2131689863;
        public static final int icon_emergency_shut_down = 2131689864;

        public static final int icon_error_info = 2131689866;
        public static final int icon_error_info_close = 2131689867;

        public static final int icon_feixing = 2131689869;
        public static final int icon_fence_location = 2131689870;
        public static final int icon_fence_modify = 2131689871;
        public static final int icon_field_calibration = 2131689872;
        public static final int icon_field_delete = 2131689873;
        public static final int icon_field_dot_add = 2131689874;
        public static final int icon_field_monitor = 2131689875;
        public static final int icon_firmware_update_done = 2131689878;
        public static final int icon_firmware_update_fail = 2131689879;
        public static final int icon_firmware_updating = 2131689880;
        public static final int icon_fly_duration = 2131689883;
        public static final int icon_fly_field = 2131689884;
        public static final int icon_fly_field_apply = 2131689885;

        public static final int icon_fly_record = 2131689887;
        public static final int icon_fly_record2 = 2131689888;
        public static final int icon_fly_record_course = 2131689889;
        public static final int icon_fly_record_task = 2131689890;
        public static final int icon_gaodu = 2131689892;
        public static final int icon_gaodu2 = 2131689893;
        public static final int icon_gaodupiancha = 2131689894;

        public static final int icon_haiba = 2131689897;
        public static final int icon_hangxiang = 2131689899;
        public static final int icon_hangxiang2 = 2131689900;
        public static final int icon_hangxiangpiancha = 2131689901;
        public static final int icon_has_upload_ucloud = 2131689902;
        public static final int icon_jiaosudu = 2131689906;
        public static final int icon_jiaosudu2 = 2131689907;
        public static final int icon_jueduigaodu = 2131689908;
        public static final int icon_jueduigaodu2 = 2131689909;
        public static final int icon_lamp = 2131689912;

        public static final int icon_left = 2131689914;
        public static final int icon_license_and_standard = 2131689915;

        public static final int icon_locate = 2131689927;
        public static final int icon_locate2 = 2131689928;
        public static final int icon_mark_fence_point = 2131689932;
        public static final int icon_modify_name = 2131689936;
        public static final int icon_modify_uav_type = 2131689937;
        public static final int icon_module_calibration = 2131689938;
        public static final int icon_module_reboot = 2131689939;
        public static final int icon_module_reset_coordinate = 2131689940;
        public static final int icon_monitor = 2131689941;
        public static final int icon_monitor_field = 2131689942;
        public static final int icon_monitor_field_cali = 2131689943;
        public static final int icon_monitor_select = 2131689944;
        public static final int icon_monitor_switch_uav_or_field = 2131689945;
        public static final int icon_monitor_type_exam = 2131689946;
        public static final int icon_monitor_type_practice = 2131689947;
        public static final int icon_monitor_type_task = 2131689948;
        public static final int icon_one_key_circle_fly = 2131689961;
        public static final int icon_online_uav = 2131689962;
        public static final int icon_operate_menu = 2131689963;
        public static final int icon_play_pause = 2131689982;
        public static final int icon_play_start = 2131689983;
        public static final int icon_polygon_field_index = 2131689984;
        public static final int icon_polygon_field_locate = 2131689985;
        public static final int icon_practice_course = 2131689986;
        public static final int icon_practice_exam = 2131689987;
        public static final int icon_practice_exam2 = 2131689988;
        public static final int icon_practice_record = 2131689989;
        public static final int icon_practice_setting = 2131689990;
        public static final int icon_practice_statistics = 2131689991;
        public static final int icon_practice_task = 2131689992;
        public static final int icon_practice_task2 = 2131689993;
        public static final int icon_qiexiansudu = 2131689994;

        public static final int icon_real_time_monitor = 2131689996;
        public static final int icon_reboot = 2131689997;
        public static final int icon_reboot2 = 2131689998;

        public static final int icon_record_exam = 2131690000;
        public static final int icon_record_practice = 2131690001;
        public static final int icon_restart_practice = 2131690004;
        public static final int icon_right = 2131690005;
        public static final int icon_right_arrow_img = 2131690006;
        public static final int icon_rtk_type = 2131690007;
        public static final int icon_scan = 2131690008;

        public static final int icon_select = 2131690019;

        public static final int icon_select_down = 2131690021;

        public static final int icon_shuipinpiancha = 2131690025;

        public static final int icon_standard_point = 2131690027;

        public static final int icon_station_point = 2131690028;
        public static final int icon_station_point2 = 2131690029;
        public static final int icon_statistics1 = 2131690031;
        public static final int icon_statistics2 = 2131690032;
        public static final int icon_statistics3 = 2131690033;
        public static final int icon_statistics4 = 2131690034;
        public static final int icon_student_fly_oneself = 2131690035;
        public static final int icon_sudu = 2131690036;
        public static final int icon_sudu3 = 2131690037;
        public static final int icon_switch = 2131690038;
        public static final int icon_sync_ucloud = 2131690039;

        public static final int icon_tip = 2131690051;

        public static final int icon_to_appointment = 2131690053;
        public static final int icon_to_appointment_record = 2131690054;

        public static final int icon_uav = 2131690057;

        public static final int icon_uav_calibration = 2131690058;
        public static final int icon_uav_common_set = 2131690059;

        public static final int icon_uav_config = 2131690060;
        public static final int icon_uav_device_calibration = 2131690061;
        public static final int icon_uav_dot = 2131690062;
        public static final int icon_uav_exception_waring = 2131690063;
        public static final int icon_uav_fence = 2131690064;
        public static final int icon_uav_fly_record = 2131690068;
        public static final int icon_uav_mode = 2131690069;
        public static final int icon_uav_module = 2131690070;
        public static final int icon_uav_module2 = 2131690071;

        public static final int icon_uav_type = 2131690072;
        public static final int icon_uav_warning_cmd = 2131690077;
        public static final int icon_voltage_warning = 2131690092;
        public static final int icon_weathter = 2131690094;

        public static final int icon_weizhi = 2131690095;

        public static final int icon_xiangduigaodu = 2131690097;
        public static final int icon_xiangduigaodu3 = 2131690098;
        public static final int icon_xinxi = 2131690099;
        public static final int icon_xitong = 2131690100;

        public static final int icon_zizhuan = 2131690104;
        public static final int img = 2131690105;
        public static final int img_appointment = 2131690106;
        public static final int img_appointment_succ = 2131690107;
        public static final int img_bring_fly_student = 2131690111;
        public static final int img_exam_fail = 2131690117;
        public static final int img_exam_pass = 2131690118;
        public static final int img_fail = 2131690120;
        public static final int img_field_calibration = 2131690121;
        public static final int img_field_monitor = 2131690122;

        public static final int img_lamp_info1 = 2131690128;
        public static final int img_lamp_info2 = 2131690129;

        public static final int img_reset_coord = 2131690137;

        public static final int img_unusual_data = 2131690140;

        public static final int jh_subject_img = 2131690145;
        public static final int left_date_arrow_img = 2131690172;
        public static final int member_qr_img = 2131690204;


        public static final int member_search_img = 2131690206;
        public static final int member_search_img2 = 2131690207;
        public static final int polygonal_course_img = 2131690279;

        public static final int practice_failure = 2131690297;
        public static final int practice_failure_empty = 2131690298;
        public static final int practice_successful = 2131690299;
        public static final int practice_successful_empty = 2131690300;
        public static final int radio_check_img1 = 2131690311;
        public static final int radio_check_img1_press = 2131690312;
        public static final int right_date_arrow_img = 2131690373;

        public static final int seekbar_thumb = 2131690398;

        public static final int start = 2131690421;
        public static final int state_init0 = 2131690423;
        public static final int state_init1 = 2131690424;
        public static final int study_check = 2131690435;
        public static final int uav_accel_img1 = 2131690526;
        public static final int uav_accel_img2 = 2131690527;
        public static final int uav_accel_img3 = 2131690528;
        public static final int uav_accel_img4 = 2131690529;
        public static final int uav_accel_img5 = 2131690530;
        public static final int uav_accel_img6 = 2131690531;
        public static final int uav_calib_success_img = 2131690532;

        public static final int uav_check_img = 2131690533;
        public static final int uav_check_img_press = 2131690534;
        public static final int uav_common_arrow_img = 2131690535;
        public static final int uav_compass_cailb_img = 2131690536;

        public static final int uav_cz_img = 2131690537;
        public static final int uav_hint_img = 2131690538;

        public static final int uav_horizontal_cailb_img = 2131690539;

        public static final int uav_jsd_img = 2131690540;
        public static final int uav_rocker_acccel = 2131690542;
        public static final int uav_rocker_cali_1 = 2131690543;
        public static final int uav_rocker_cali_2 = 2131690544;
        public static final int uav_sp_img = 2131690545;
        public static final int uav_vertical_calib_img = 2131690546;
        public static final int uav_zlz_img = 2131690547;

        public static final int white = 2131690558;
        public static final int white_arrow_bot_img = 2131690559;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int student_class_nav = 2131755008;

        private navigation() {
        }
    }

    public static final class string {
        public static final int able_to_update_firmware;
        public static final int add_field;

        public static final int alarm_way = 2131951700;

        public static final int all;
        public static final int all_content = 2131951710;
        public static final int allow_rkt_up = 2131951727;
        public static final int altitude_height;

        public static final int altitude_height2 = 2131951738;

        public static final int antenna = 2131951760;
        public static final int aopa_subject = 2131951761;

        public static final int app_name = 2131951762;
        public static final int apply_examination;
        public static final int appoint_now;
        public static final int appoint_tip = 2131951787;
        public static final int appointment_date_config;
        public static final int appointment_must_know = 2131951791;
        public static final int b = 2131951821;

        public static final int base_on_field = 2131951833;
        public static final int base_on_self = 2131951834;
        public static final int battery = 2131951835;
        public static final int battery2 = 2131951836;
        public static final int battery_alarm = 2131951837;
        public static final int battery_warning_set = 2131951838;
        public static final int bind_coach;
        public static final int bind_device = 2131951851;
        public static final int bind_drone_hint;
        public static final int blank_bg = 2131951860;

        public static final int calendar_time;
        public static final int cancel_bind;
        public static final int change;
        public static final int change_bind = 2131951904;
        public static final int check_all = 2131951927;

        public static final int class_hour;
        public static final int class_student;
        public static final int clear2 = 2131951981;
        public static final int click_button_to_add_fence;

        public static final int click_to_create_fence = 2131951990;
        public static final int click_to_mark_point = 2131951992;
        public static final int collect_points = 2131952002;

        public static final int common_set;
        public static final int communication_board = 2131952036;

        public static final int config_not_set;
        public static final int confirm_action = 2131952073;
        public static final int connect_state = 2131952082;
        public static final int control_safe = 2131952101;

        public static final int control_safe2 = 2131952102;
        public static final int course = 2131952114;
        public static final int coverage_area;
        public static final int coverage_area2 = 2131952122;
        public static final int cross;

        public static final int current_step_not_begin_pls_try_again_later;
        public static final int current_uav_has_new_firmware_update = 2131952134;

        public static final int current_uav_is_update_pls_try_later;
        public static final int current_uav_is_update_pls_try_later1;
        public static final int current_use = 2131952137;

        public static final int current_version;
        public static final int cz_calibration;
        public static final int daily_cycle = 2131952146;
        public static final int date_config_friday;
        public static final int date_config_monday;
        public static final int date_config_saturday;
        public static final int date_config_sunday;
        public static final int date_config_thursday;

        public static final int date_config_tuesday;
        public static final int date_config_wednesday;

        public static final int date_pick = 2131952158;
        public static final int date_week_error;

        public static final int default_standard = 2131952161;
        public static final int diamond;
        public static final int distance_uav = 2131952193;
        public static final int diy_fence;

        public static final int dot_tip;

        public static final int dot_tip2;
        public static final int down_des = 2131952207;
        public static final int downloading_firmware_name;

        public static final int downloading_firmware_name2;
        public static final int draw_fence_again = 2131952215;
        public static final int draw_fence_down = 2131952216;
        public static final int drone_connect_drop = 2131952218;

        public static final int drone_connect_success;
        public static final int drone_connect_success2;

        public static final int eight_character;
        public static final int eight_character_field;

        public static final int electric_warn;
        public static final int emergency_down = 2131952252;
        public static final int emergency_instructions = 2131952253;

        public static final int emergency_warn = 2131952260;

        public static final int end3;
        public static final int estimate_ver = 2131952304;

        public static final int exam_is_pass;
        public static final int exam_is_unpass_and_reason;
        public static final int exercise_card = 2131952369;
        public static final int exercise_hint_content = 2131952371;

        public static final int exercise_standard = 2131952383;
        public static final int fence_type = 2131952467;
        public static final int field_length = 2131952469;
        public static final int field_null;
        public static final int field_width = 2131952472;
        public static final int firmware_is_update_done;

        public static final int firmware_is_update_done_pls_reboot;
        public static final int firmware_is_updating;
        public static final int firmware_version;
        public static final int fixed_wing_field;

        public static final int fk_ver = 2131952507;
        public static final int flicker_frequency = 2131952508;

        public static final int flicker_mode = 2131952509;
        public static final int flow_warn = 2131952510;
        public static final int fly_check_after;

        public static final int fly_check_before;
        public static final int fly_field = 2131952513;
        public static final int fly_record2;
        public static final int fly_record_all;

        public static final int fly_show = 2131952524;
        public static final int fy_num;
        public static final int gd_subject = 2131952549;
        public static final int get_device_info_succ = 2131952555;
        public static final int get_firmware_succ = 2131952556;

        public static final int hardware_version;

        public static final int head_type;
        public static final int head_type2 = 2131952656;
        public static final int heading_dev_tip = 2131952657;

        public static final int height3 = 2131952658;
        public static final int height_limit = 2131952659;
        public static final int height_limit2 = 2131952660;
        public static final int height_limit3 = 2131952661;
        public static final int history_fly_record = 2131952679;
        public static final int horizontal_dev_tip = 2131952682;

        public static final int hot_account = 2131952683;
        public static final int hot_point_pwd = 2131952684;
        public static final int hot_point_ver = 2131952685;
        public static final int iccid;
        public static final int input_battery;
        public static final int input_battery2;
        public static final int input_correct_height;
        public static final int input_correct_length;
        public static final int input_correct_speed;
        public static final int input_correct_width;
        public static final int input_height_limit;

        public static final int input_return_height;
        public static final int input_return_speed;
        public static final int input_value_is_blank;
        public static final int install_fail;
        public static final int inverted_triangle;

        public static final int ipput_error_pls_correct_input;
        public static final int is_fill = 2131952789;
        public static final int is_open = 2131952790;
        public static final int item_my_field_calibration = 2131952793;
        public static final int item_my_field_see = 2131952794;

        public static final int jh_subject = 2131952796;
        public static final int jsd_calibration;
        public static final int lamp_color = 2131952833;
        public static final int latlng_info;
        public static final int limit_fly = 2131952861;
        public static final int loc;
        public static final int loc2 = 2131952877;
        public static final int m3 = 2131952893;
        public static final int m4 = 2131952910;
        public static final int manual_judge = 2131952924;
        public static final int map_bg = 2131952925;
        public static final int map_load_fail_pls_enter_again = 2131952926;

        public static final int mark_point = 2131952951;
        public static final int meadow_bg = 2131952977;
        public static final int more2 = 2131953002;
        public static final int mount_equipment = 2131953008;
        public static final int mount_equipment2 = 2131953009;
        public static final int name2;
        public static final int name3 = 2131953095;
        public static final int net_info = 2131953103;
        public static final int net_operator;
        public static final int net_status = 2131953105;
        public static final int net_status2 = 2131953106;
        public static final int no_hint = 2131953160;
        public static final int no_license_cannot_appoint;
        public static final int not_connect_drone;
        public static final int not_connect_drone2;
        public static final int not_cycle = 2131953186;
        public static final int number_appointments = 2131953199;
        public static final int one_key_circle_fly = 2131953207;
        public static final int one_level_alarm = 2131953213;
        public static final int one_step = 2131953215;
        public static final int one_warn = 2131953221;
        public static final int online_time;
        public static final int online_time2 = 2131953226;
        public static final int open_enable_license = 2131953227;
        public static final int open_error_notice = 2131953228;
        public static final int operation_course = 2131953234;
        public static final int p5 = 2131953299;
        public static final int part_life = 2131953308;
        public static final int please_attention;
        public static final int please_choose_date;
        public static final int please_choose_date2 = 2131953367;
        public static final int please_choose_end_time2;
        public static final int please_keep_the_plane_level_and_rotate_at_a_constant_speed = 2131953418;

        public static final int pls_input_coach_name_to_search = 2131953436;
        public static final int pls_input_student_name_to_search = 2131953446;
        public static final int pls_select_judge_result;
        public static final int pls_select_subject_for_student = 2131953452;

        public static final int police_aviation_field;
        public static final int polygon_field;
        public static final int polygonal_course = 2131953458;
        public static final int practical_operation_complete = 2131953482;
        public static final int ps_mode = 2131953501;
        public static final int ps_mode2 = 2131953502;

        public static final int ready_to_update = 2131953556;
        public static final int ready_to_update2 = 2131953557;
        public static final int real_location = 2131953558;
        public static final int recharge = 2131953565;
        public static final int remaining_packages;
        public static final int repetitive_rule = 2131953654;
        public static final int replan_train_record;
        public static final int replan_train_status;
        public static final int reservation_configuration = 2131953673;
        public static final int return_des = 2131953686;

        public static final int return_height = 2131953689;
        public static final int return_mode = 2131953691;
        public static final int return_speed = 2131953692;
        public static final int return_speed2 = 2131953693;
        public static final int rocker_calibration;
        public static final int safe_cl = 2131953700;
        public static final int save;
        public static final int save_field = 2131953711;

        public static final int save_set = 2131953713;
        public static final int save_success;
        public static final int scan_qr_bind;
        public static final int search = 2131953736;
        public static final int see_history_fly_record = 2131953758;
        public static final int see_version_info = 2131953771;
        public static final int select_uav_type_and_license;
        public static final int sensor_calibration = 2131953804;
        public static final int serial_number;

        public static final int serial_number2 = 2131953807;
        public static final int server_error = 2131953808;
        public static final int set_firmware;
        public static final int set_firmware2;
    }
}
