package com.jalnevel.module.course;

public final class R {
  private R() {}

  public static final class color {
    public static final int color_949494 = 0x7f0600fb;

    public static final int color_F8F8F8 = 0x7f0601ba;

    private color() {}
  }

  public static final class drawable {
    public static final int progress_yellow = 0x7f0802c5;

    public static final int radio_button_text_color = 0x7f0802c6;

    public static final int rectangle_gray_conner8_right_top_bottom = 0x7f0802d2;

    private drawable() {}
  }

  public static final class id {
    public static final int allAppraiseNumTv = 0x7f090093;

    public static final int allAppraiseTitleTv = 0x7f090094;

    public static final int appBarLayout = 0x7f0900cb;

    public static final int appraise_detail = 0x7f0900d8;

    public static final int avatar = 0x7f0900e9;

    public static final int aveScore = 0x7f0900ea;

    public static final int avgStarsTv = 0x7f0900f0;

    public static final int back = 0x7f0900f3;

    public static final int backLayout = 0x7f0900f5;

    public static final int botLayout = 0x7f090123;

    public static final int btn1 = 0x7f09013f;

    public static final int btn2 = 0x7f090140;

    public static final int card_img = 0x7f09015f;

    public static final int checkbox = 0x7f090182;

    public static final int collapsing_toolbar = 0x7f0901b1;

    public static final int commentLayout = 0x7f0901b7;

    public static final int commentLinear = 0x7f0901b8;

    public static final int constraintLayout = 0x7f0901f4;

    public static final int constraintLayout2 = 0x7f0901f7;

    public static final int constraintLayout4 = 0x7f0901f9;

    public static final int coordinatorLayout = 0x7f090215;

    public static final int course_collect_status = 0x7f09022d;

    public static final int course_item_name = 0x7f090230;

    public static final int course_name = 0x7f090232;

    public static final int course_pay_status = 0x7f090234;

    public static final int course_price = 0x7f090235;

    public static final int dTv = 0x7f090248;

    public static final int date = 0x7f09024b;

    public static final int des_tv = 0x7f09026f;

    public static final int device_error_info = 0x7f09027f;

    public static final int divider = 0x7f09029b;

    public static final int error_info_tv = 0x7f0902fe;

    public static final int et = 0x7f090308;

    public static final int etGiveScore = 0x7f090310;

    public static final int et_suggestion = 0x7f090329;

    public static final int give_score_teacher_tv = 0x7f0903d7;

    public static final int give_score_time_tv = 0x7f0903d8;

    public static final int head_img = 0x7f0903f8;

    public static final int hint_tv = 0x7f090410;

    public static final int imageView = 0x7f09043f;

    public static final int img = 0x7f090448;

    public static final int img_back = 0x7f090471;

    public static final int img_head = 0x7f090479;

    public static final int img_status = 0x7f09048a;

    public static final int img_type = 0x7f09048d;

    public static final int includeSearchLayout = 0x7f090496;

    public static final int item_course_chapter_count = 0x7f0904d3;

    public static final int item_course_name = 0x7f0904d4;

    public static final int item_course_price = 0x7f0904d5;

    public static final int item_course_type = 0x7f0904d6;

    public static final int item_rating = 0x7f0904f9;

    public static final int item_remain = 0x7f0904fa;

    public static final int item_sign = 0x7f0904fd;

    public static final int iv = 0x7f090508;

    public static final int ivExpand = 0x7f09051d;

    public static final int ivLock = 0x7f09052d;

    public static final int layout = 0x7f09058f;

    public static final int layout_class = 0x7f090644;

    public static final int layout_classify = 0x7f090647;

    public static final int layout_collect = 0x7f090648;

    public static final int layout_directory = 0x7f090650;

    public static final int layout_linear_recycler_option = 0x7f090665;

    public static final int layout_major_or_license = 0x7f090666;

    public static final int layout_option = 0x7f09066a;

    public static final int layout_rating = 0x7f090679;

    public static final int layout_top = 0x7f090689;

    public static final int line = 0x7f0906a3;

    public static final int line2 = 0x7f0906a8;

    public static final int line3 = 0x7f0906a9;

    public static final int linear = 0x7f0906b9;

    public static final int linearLayout = 0x7f0906be;

    public static final int mJzVideo = 0x7f0906e7;

    public static final int main = 0x7f0906f5;

    public static final int maxScore = 0x7f09072c;

    public static final int name = 0x7f0907b5;

    public static final int name_tv = 0x7f0907bc;

    public static final int pay_way = 0x7f090879;

    public static final int pdfView = 0x7f09087a;

    public static final int playNumTv = 0x7f090890;

    public static final int point = 0x7f090891;

    public static final int progress = 0x7f0908c8;

    public static final int progressBar1 = 0x7f0908cd;

    public static final int progressBar2 = 0x7f0908ce;

    public static final int progressBar3 = 0x7f0908cf;

    public static final int progressBar4 = 0x7f0908d0;

    public static final int progressBar5 = 0x7f0908d1;

    public static final int ratingbar = 0x7f090905;

    public static final int ratingbar1 = 0x7f090906;

    public static final int ratingbar2 = 0x7f090907;

    public static final int ratingbar3 = 0x7f090908;

    public static final int ratingbar4 = 0x7f090909;

    public static final int ratingbar5 = 0x7f09090a;

    public static final int rb_a = 0x7f090916;

    public static final int rb_b = 0x7f090917;

    public static final int rb_license = 0x7f09091a;

    public static final int rb_major = 0x7f09091c;

    public static final int recyView = 0x7f09093a;

    public static final int recyViewSpeed = 0x7f09093b;

    public static final int recycler = 0x7f09093c;

    public static final int recyclerView = 0x7f090949;

    public static final int recycler_chapter = 0x7f090951;

    public static final int recycler_option = 0x7f09095a;

    public static final int recycler_option2 = 0x7f09095b;

    public static final int refreshLayout = 0x7f090964;

    public static final int rg = 0x7f0909b8;

    public static final int rightLayout = 0x7f0909bf;

    public static final int root = 0x7f0909ce;

    public static final int search = 0x7f090a22;

    public static final int state_img = 0x7f090acb;

    public static final int statusView = 0x7f090ad9;

    public static final int student_name_tv = 0x7f090aef;

    public static final int study_status_img = 0x7f090afa;

    public static final int study_status_tv = 0x7f090afb;

    public static final int tabLayout = 0x7f090b2e;

    public static final int teacher_name_tv = 0x7f090b5d;

    public static final int time_tv = 0x7f090b97;

    public static final int title = 0x7f090b9f;

    public static final int title3 = 0x7f090ba2;

    public static final int titleGiveScore = 0x7f090bce;

    public static final int title_introduce = 0x7f090c30;

    public static final int title_practice_suggestion = 0x7f090c48;

    public static final int title_tv = 0x7f090c60;

    public static final int top_img = 0x7f090c7c;

    public static final int topicTitleEditor = 0x7f090c8b;

    public static final int training_record_num_tv = 0x7f090ca6;

    public static final int tv = 0x7f090cb5;

    public static final int tvCourseRating = 0x7f090d0a;

    public static final int tvCourseRatingNum = 0x7f090d0b;

    public static final int tvGet = 0x7f090d5d;

    public static final int tvRecentLearn = 0x7f090db4;

    public static final int tvRemark = 0x7f090dc6;

    public static final int tvScore = 0x7f090dd7;

    public static final int tvStudyTotalTime = 0x7f090df4;

    public static final int tvSuggestion = 0x7f090dfa;

    public static final int tvTip = 0x7f090e06;

    public static final int tv_audition_chapter = 0x7f090e52;

    public static final int tv_avg = 0x7f090e56;

    public static final int tv_class = 0x7f090e6a;

    public static final int tv_class_name = 0x7f090e6b;

    public static final int tv_classify = 0x7f090e6c;

    public static final int tv_confirm = 0x7f090e73;

    public static final int tv_course_chapter_num = 0x7f090e78;

    public static final int tv_course_name = 0x7f090e79;

    public static final int tv_introduce = 0x7f090ea7;

    public static final int tv_join_status = 0x7f090ea9;

    public static final int tv_major_or_license = 0x7f090eb8;

    public static final int tv_max = 0x7f090eb9;

    public static final int tv_min = 0x7f090ebb;

    public static final int tv_name = 0x7f090ec6;

    public static final int tv_node = 0x7f090ecd;

    public static final int tv_num = 0x7f090ecf;

    public static final int tv_num_count = 0x7f090ed0;

    public static final int tv_pay = 0x7f090edb;

    public static final int tv_publish = 0x7f090eeb;

    public static final int tv_rating = 0x7f090eed;

    public static final int tv_record = 0x7f090eee;

    public static final int tv_score = 0x7f090ef4;

    public static final int tv_select_pay_way = 0x7f090ef8;

    public static final int tv_status = 0x7f090f04;

    public static final int tv_submit = 0x7f090f0a;

    public static final int tv_title = 0x7f090f17;

    public static final int tv_to_appointment = 0x7f090f19;

    public static final int tv_to_receive = 0x7f090f1e;

    public static final int tv_type = 0x7f090f2d;

    public static final int typeLayout1 = 0x7f090f3b;

    public static final int typeLayout2 = 0x7f090f3c;

    public static final int typeRecycler1 = 0x7f090f40;

    public static final int typeRecycler2 = 0x7f090f41;

    public static final int video = 0x7f090f90;

    public static final int videoLayout = 0x7f090f93;

    public static final int videoTitleTv = 0x7f090f97;

    public static final int view = 0x7f090f9e;

    public static final int viewPager = 0x7f090fa6;

    public static final int view_transparent = 0x7f090fac;

    private id() {}
  }

  public static final class layout {
    public static final int activity_course_custom_subject_detail = 0x7f0c0065;

    public static final int activity_course_home = 0x7f0c0066;

    public static final int activity_course_list = 0x7f0c0067;

    public static final int activity_course_list_for_license = 0x7f0c0068;

    public static final int activity_course_subject_detail = 0x7f0c0069;

    public static final int activity_custom_subject_remark = 0x7f0c006d;

    public static final int activity_custom_subject_training_record = 0x7f0c006e;

    public static final int activity_file_view = 0x7f0c008a;

    public static final int activity_image_view = 0x7f0c00a2;

    public static final int activity_micro_video_details = 0x7f0c00c4;

    public static final int activity_micro_video_list = 0x7f0c00c5;

    public static final int activity_pdf_file_view = 0x7f0c00ea;

    public static final int activity_repair_subject_list = 0x7f0c010e;

    public static final int activity_simulation_record = 0x7f0c011e;

    public static final int activity_video_view = 0x7f0c0145;

    public static final int dialog_appraise_course = 0x7f0c01ca;

    public static final int dialog_course_directory = 0x7f0c01ce;

    public static final int dialog_pay_course = 0x7f0c01da;

    public static final int dialog_select_fly_type_for_chapter = 0x7f0c01dc;

    public static final int fragment_course_appraise = 0x7f0c0211;

    public static final int fragment_course_directory = 0x7f0c0212;

    public static final int fragment_course_introduce = 0x7f0c0213;

    public static final int fragment_course_license = 0x7f0c0214;

    public static final int header_socre_record = 0x7f0c025c;

    public static final int item_course = 0x7f0c02ad;

    public static final int item_course_appraise = 0x7f0c02ae;

    public static final int item_course_first_node = 0x7f0c02af;

    public static final int item_course_first_node_for_home = 0x7f0c02b0;

    public static final int item_course_license = 0x7f0c02b1;

    public static final int item_course_second_node = 0x7f0c02b2;

    public static final int item_course_second_node_for_home = 0x7f0c02b3;

    public static final int item_custom_subject_train_record = 0x7f0c02b4;

    public static final int item_fly_record_for_simulation = 0x7f0c02cb;

    public static final int item_free_course = 0x7f0c02d0;

    public static final int item_repair_subject = 0x7f0c02fb;

    public static final int item_video_chapter = 0x7f0c0316;

    public static final int item_video_speed = 0x7f0c0317;

    public static final int layout_course_filter = 0x7f0c032c;

    public static final int layout_video_speed = 0x7f0c033b;

    public static final int popwindow_video_speed_toast = 0x7f0c03ce;

    private layout() {}
  }

  public static final class mipmap {
    public static final int icon_chapter_learned = 0x7f0f014f;

    public static final int icon_chapter_tip = 0x7f0f0150;

    public static final int icon_collect_no = 0x7f0f0167;

    public static final int icon_collect_yes = 0x7f0f0168;

    public static final int icon_course = 0x7f0f0171;

    public static final int icon_course_type_doc = 0x7f0f0173;

    public static final int icon_course_type_paper = 0x7f0f0174;

    public static final int icon_course_type_subject = 0x7f0f0175;

    public static final int icon_course_type_video = 0x7f0f0176;

    public static final int icon_directory = 0x7f0f017e;

    public static final int icon_task = 0x7f0f0238;

    public static final int icon_task_practice = 0x7f0f0239;

    public static final int icon_task_theory = 0x7f0f023a;

    public static final int icon_video_playing = 0x7f0f026a;

    private mipmap() {}
  }

  public static final class string {
    public static final int all = 0x7f130056;

    public static final int app_name = 0x7f130092;

    public static final int chapter_details = 0x7f13012a;

    public static final int comment = 0x7f130186;

    public static final int comment_hint = 0x7f130188;

    public static final int comment_hint2 = 0x7f130189;

    public static final int directory = 0x7f13023b;

    public static final int give_score_success = 0x7f1303c8;

    public static final int give_score_teacher = 0x7f1303c9;

    public static final int give_score_time = 0x7f1303ca;

    public static final int give_student_score = 0x7f1303cb;

    public static final int give_student_score2 = 0x7f1303cc;

    public static final int input_micro_video_name = 0x7f13045c;

    public static final int join_study = 0x7f1304b1;

    public static final int loading = 0x7f1304e9;

    public static final int micro_video = 0x7f130558;

    public static final int publish = 0x7f130761;

    public static final int subscribe_lead_fly = 0x7f13093e;

    public static final int switch_to_speed_video = 0x7f13096c;

    public static final int tip_class_is_training_model_need_learn_in_order = 0x7f1309de;

    public static final int tip_course_appraise = 0x7f1309e1;

    public static final int tip_package_remain_count2 = 0x7f1309f8;

    public static final int title_all_appraise = 0x7f130a28;

    public static final int title_already_buy = 0x7f130a34;

    public static final int title_already_join_in_study = 0x7f130a37;

    public static final int title_audition_chapter = 0x7f130a6e;

    public static final int title_audition_chapter_ing = 0x7f130a6f;

    public static final int title_be_about_to_study = 0x7f130a7f;

    public static final int title_cash_pay = 0x7f130aa6;

    public static final int title_chapter_node = 0x7f130aac;

    public static final int title_chapter_node_and_name = 0x7f130aad;

    public static final int title_chapter_pass_tip = 0x7f130aae;

    public static final int title_chapter_pass_tip_file = 0x7f130aaf;

    public static final int title_chapter_pass_tip_practice_subject = 0x7f130ab0;

    public static final int title_chapter_pass_tip_practice_subject2 = 0x7f130ab1;

    public static final int title_chapter_pass_tip_video = 0x7f130ab2;

    public static final int title_collect_course = 0x7f130ae5;

    public static final int title_collected = 0x7f130ae6;

    public static final int title_continue_study = 0x7f130b00;

    public static final int title_course_appraise = 0x7f130b06;

    public static final int title_course_appraise_num = 0x7f130b07;

    public static final int title_course_classify = 0x7f130b09;

    public static final int title_course_coach = 0x7f130b0a;

    public static final int title_course_detail = 0x7f130b0b;

    public static final int title_course_home = 0x7f130b0c;

    public static final int title_course_intro = 0x7f130b0d;

    public static final int title_course_introduce = 0x7f130b0e;

    public static final int title_course_is_done = 0x7f130b0f;

    public static final int title_course_license = 0x7f130b11;

    public static final int title_course_outline = 0x7f130b13;

    public static final int title_course_overview = 0x7f130b14;

    public static final int title_course_rating = 0x7f130b15;

    public static final int title_course_total_study_chapter = 0x7f130b18;

    public static final int title_course_total_study_chapter_and_item = 0x7f130b19;

    public static final int title_course_total_study_item = 0x7f130b1a;

    public static final int title_discount_buy = 0x7f130b37;

    public static final int title_fly_subject_may_be_delete = 0x7f130bb1;

    public static final int title_free_to_study = 0x7f130bbd;

    public static final int title_go_to_study = 0x7f130bc6;

    public static final int title_in_oder_to_study = 0x7f130be6;

    public static final int title_invalid_file_url = 0x7f130bee;

    public static final int title_invalid_play_url = 0x7f130bef;

    public static final int title_license_and_major = 0x7f130c08;

    public static final int title_non_collect = 0x7f130c66;

    public static final int title_package_payment = 0x7f130ca3;

    public static final int title_permission_error_can_not_check_doc = 0x7f130cbc;

    public static final int title_permission_storage = 0x7f130cc0;

    public static final int title_pls_buy_course_first = 0x7f130cc8;

    public static final int title_pls_click_to_buy_course = 0x7f130ccb;

    public static final int title_pls_click_to_join_study = 0x7f130ccc;

    public static final int title_pls_input_remark = 0x7f130cd9;

    public static final int title_pls_input_score = 0x7f130cda;

    public static final int title_pls_input_score2 = 0x7f130cdb;

    public static final int title_receive_course = 0x7f130d30;

    public static final int title_recently_study = 0x7f130d33;

    public static final int title_reset_category = 0x7f130d51;

    public static final int title_score_record = 0x7f130d6b;

    public static final int title_select_course = 0x7f130d84;

    public static final int title_subject_info_exception = 0x7f130dc8;

    public static final int title_subject_select = 0x7f130dcb;

    public static final int title_to_practice = 0x7f130e1b;

    public static final int title_video_playing = 0x7f130e6a;

    public static final int title_watching = 0x7f130e6e;

    private string() {}
  }

  public static final class style {
    public static final int CommonDialog = 0x7f14012f;

    public static final int Theme_VedApp = 0x7f1402d8;

    public static final int courseRatingProgress = 0x7f14050f;

    private style() {}
  }
}
