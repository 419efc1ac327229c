package com.jalnevel.module.pay;

public final class R {
  private R() {}

  public static final class array {
    public static final int cancel_reason = 2130903042;

    public static final int express_company = 2130903049;

    public static final int refund_reason = 2130903060;

    public static final int refund_reason2 = 2130903061;

    private array() {}
  }

  public static final class color {
    public static final int color_294A6BF0 = 2131099761;

    public static final int color_BFCBFB = 2131099948;

    public static final int color_FF1000 = 2131100115;

    public static final int color_fbc547 = 2131100194;

    public static final int color_ff3b30 = 2131100196;

    public static final int color_fffbef = 2131100200;

    private color() {}
  }

  public static final class drawable {
    public static final int gray_fill_shape16_f5 = 2131231099;

    public static final int shape_rectangle_white_radius8_lr = 2131231680;

    public static final int shape_rectangle_white_radius8_lr_2 = 2131231681;

    public static final int white_bg_shape10_2 = 2131231746;

    private drawable() {}
  }

  public static final class id {
    public static final int addNew = 2131296366;

    public static final int addressDetail = 2131296381;

    public static final int addressProvince = 2131296384;

    public static final int addressTitle = 2131296385;

    public static final int addressUserName = 2131296388;

    public static final int appBarLayout = 2131296459;

    public static final int applyInvoice = 2131296462;

    public static final int appointment_amount = 2131296464;

    public static final int appointment_amount_title = 2131296465;

    public static final int appointment_coach_name = 2131296466;

    public static final int appointment_date = 2131296467;

    public static final int appointment_type = 2131296471;

    public static final int bottom_linear = 2131296558;

    public static final int btCopySrc = 2131296568;

    public static final int calendarView2 = 2131296590;

    public static final int card_type_tv = 2131296609;

    public static final int checkAll = 2131296635;

    public static final int checkbox = 2131296642;

    public static final int class_linear = 2131296669;

    public static final int class_linear2 = 2131296670;

    public static final int class_tv = 2131296675;

    public static final int clear_text = 2131296676;

    public static final int close_img = 2131296684;

    public static final int collapsing_toolbar = 2131296689;

    public static final int commission_linear = 2131296706;

    public static final int confirm_btn = 2131296742;

    public static final int constraint = 2131296753;

    public static final int coordinatorLayout = 2131296789;

    public static final int date_tv = 2131296845;

    public static final int divider = 2131296923;

    public static final int dotLine1 = 2131296930;

    public static final int dotLine2 = 2131296931;

    public static final int emptyView = 2131296998;

    public static final int empty_view = 2131297003;

    public static final int end_time_tv = 2131297011;

    public static final int etAddress = 2131297033;

    public static final int etBankAccount = 2131297034;

    public static final int etBankName = 2131297035;

    public static final int etCompanyName = 2131297037;

    public static final int etExpressNum = 2131297038;

    public static final int etInvoiceCount = 2131297042;

    public static final int etInvoiceTitle = 2131297043;

    public static final int etMail = 2131297045;

    public static final int etOtherContent = 2131297047;

    public static final int etPhone = 2131297048;

    public static final int etReason = 2131297050;

    public static final int etRemark = 2131297051;

    public static final int etSearch = 2131297052;

    public static final int etTaxNum = 2131297054;

    public static final int fly_time_tv = 2131297214;

    public static final int frameLayout = 2131297223;

    public static final int group = 2131297254;

    public static final int head_img = 2131297272;

    public static final int image1 = 2131297341;

    public static final int image2 = 2131297342;

    public static final int img = 2131297352;

    public static final int imgAlreadyWriteOff = 2131297358;

    public static final int img_back = 2131297393;

    public static final int img_back2 = 2131297394;

    public static final int img_head = 2131297401;

    public static final int img_package = 2131297406;

    public static final int img_practice = 2131297407;

    public static final int img_qr_code = 2131297408;

    public static final int img_qr_code_cover = 2131297409;

    public static final int includeRemark = 2131297429;

    public static final int itemDate = 2131297463;

    public static final int itemStatus = 2131297470;

    public static final int item_name = 2131297510;

    public static final int item_num = 2131297512;

    public static final int item_pay_record_order_id = 2131297517;

    public static final int item_price = 2131297527;

    public static final int item_type_name = 2131297543;

    public static final int ivClose = 2131297555;

    public static final int ivDot = 2131297560;

    public static final int ivHideData = 2131297573;

    public static final int ivIcon = 2131297574;

    public static final int ivLine = 2131297579;

    public static final int ivRight = 2131297588;

    public static final int iv_pay_result = 2131297622;

    public static final int layoutAddress = 2131297684;

    public static final int layoutApplying = 2131297686;

    public static final int layoutBottom = 2131297690;

    public static final int layoutCenter = 2131297699;

    public static final int layoutExpressInfo = 2131297728;

    public static final int layoutMoney = 2131297752;

    public static final int layoutPicture = 2131297762;

    public static final int layoutQrCode = 2131297769;

    public static final int layoutReason = 2131297775;

    public static final int layoutRefund = 2131297779;

    public static final int layoutRefund1 = 2131297780;

    public static final int layoutRefund2 = 2131297781;

    public static final int layoutRefundAmount = 2131297782;

    public static final int layoutRefundExpress = 2131297783;

    public static final int layoutRefundProgress = 2131297784;

    public static final int layoutRemark = 2131297785;

    public static final int layoutReturnInfo = 2131297787;

    public static final int layoutTop = 2131297808;

    public static final int layoutUnnecessaryContent = 2131297832;

    public static final int layoutUserInfo = 2131297836;

    public static final int layout_appointment = 2131297847;

    public static final int layout_channal = 2131297855;

    public static final int layout_channel = 2131297856;

    public static final int layout_course = 2131297869;

    public static final int layout_package = 2131297899;

    public static final int layout_pay_course = 2131297900;

    public static final int layout_product = 2131297908;

    public static final int layout_product2 = 2131297909;

    public static final int layout_product3 = 2131297910;

    public static final int layout_product4 = 2131297911;

    public static final int layout_sale_channel = 2131297917;

    public static final int layout_time = 2131297925;

    public static final int linear = 2131297977;

    public static final int linearLayout = 2131297982;

    public static final int ly_tv = 2131298021;

    public static final int menu_linear = 2131298114;

    public static final int moreExpress = 2131298167;

    public static final int name_linear = 2131298234;

    public static final int name_tv = 2131298236;

    public static final int no_cargo = 2131298266;

    public static final int pay_way = 2131298425;

    public static final int pdfView = 2131298426;

    public static final int pieChart = 2131298445;

    public static final int price_tv = 2131298500;

    public static final int rbType1_a = 2131298576;

    public static final int rbType1_b = 2131298577;

    public static final int rbType2_a = 2131298578;

    public static final int rbType2_b = 2131298579;

    public static final int rb_0 = 2131298580;

    public static final int rb_1 = 2131298581;

    public static final int real_commission_num_tv = 2131298601;

    public static final int reason_tv = 2131298603;

    public static final int record_type_tv = 2131298613;

    public static final int recycler = 2131298620;

    public static final int recyclerClassRecycler = 2131298624;

    public static final int recyclerName = 2131298627;

    public static final int recyclerOrderType = 2131298628;

    public static final int recyclerSelectType = 2131298631;

    public static final int recyclerView = 2131298633;

    public static final int recyclerView2 = 2131298635;

    public static final int redNumTv = 2131298657;

    public static final int refreshLayout = 2131298660;

    public static final int result_linear = 2131298721;

    public static final int result_tv = 2131298722;

    public static final int rgType1 = 2131298746;

    public static final int rgType2 = 2131298747;

    public static final int right = 2131298748;

    public static final int sale_order_commission_tv = 2131298795;

    public static final int scrollContent = 2131298844;

    public static final int select = 2131298877;

    public static final int slot_set_linear = 2131298951;

    public static final int start_time_tv = 2131299015;

    public static final int statusTv = 2131299030;

    public static final int status_view = 2131299044;

    public static final int status_view2 = 2131299045;

    public static final int status_view3 = 2131299046;

    public static final int tabLayout = 2131299118;

    public static final int tabNameTv = 2131299120;

    public static final int time_tv = 2131299223;

    public static final int tip = 2131299226;

    public static final int tips = 2131299229;

    public static final int title = 2131299231;

    public static final int title1 = 2131299232;

    public static final int title2 = 2131299233;

    public static final int title3 = 2131299234;

    public static final int title4 = 2131299235;

    public static final int titleAccept = 2131299237;

    public static final int titleAccount = 2131299238;

    public static final int titleAddress = 2131299239;

    public static final int titleAlreadyWriteOff = 2131299240;

    public static final int titleAmount = 2131299241;

    public static final int titleApplyRefundTime = 2131299243;

    public static final int titleBankAccount = 2131299246;

    public static final int titleBankName = 2131299247;

    public static final int titleCancelReason = 2131299253;

    public static final int titleClass = 2131299254;

    public static final int titleCompanyName = 2131299257;

    public static final int titleCompanyTrackNum = 2131299259;

    public static final int titleDate = 2131299264;

    public static final int titleDetail = 2131299266;

    public static final int titleExpressProgress = 2131299272;

    public static final int titleHaveWithdraw = 2131299279;

    public static final int titleInvoiceContent = 2131299283;

    public static final int titleInvoiceCount = 2131299284;

    public static final int titleInvoiceTitle = 2131299285;

    public static final int titleMail = 2131299294;

    public static final int titleMark = 2131299295;

    public static final int titleMyBalance = 2131299298;

    public static final int titleOtherContent = 2131299301;

    public static final int titlePhone = 2131299303;

    public static final int titlePicture = 2131299304;

    public static final int titleReal = 2131299310;

    public static final int titleRealMoney = 2131299311;

    public static final int titleRealWithdraw = 2131299312;

    public static final int titleReason = 2131299313;

    public static final int titleRefundExpressInfo = 2131299315;

    public static final int titleRefundInfo = 2131299316;

    public static final int titleRefundProgress = 2131299317;

    public static final int titleRemark = 2131299320;

    public static final int titleSearch = 2131299323;

    public static final int titleSelectType = 2131299325;

    public static final int titleShowYourCode = 2131299326;

    public static final int titleSoftwareFee = 2131299329;

    public static final int titleStatus = 2131299330;

    public static final int titleTaxNum = 2131299334;

    public static final int titleTime = 2131299338;

    public static final int titleTotal = 2131299339;

    public static final int titleTotalMoney = 2131299340;

    public static final int titleType = 2131299344;

    public static final int titleType1 = 2131299345;

    public static final int titleType2 = 2131299346;

    public static final int titleUserInfo = 2131299349;

    public static final int titleUserName = 2131299350;

    public static final int titleUserPhone = 2131299351;

    public static final int titleWithdrawMoney = 2131299353;

    public static final int title_bill_water_num = 2131299360;

    public static final int title_book_time = 2131299361;

    public static final int title_discount_amout = 2131299369;

    public static final int title_mock_exam = 2131299385;

    public static final int title_order_num = 2131299393;

    public static final int title_order_status = 2131299394;

    public static final int title_pay_info = 2131299396;

    public static final int title_pay_time = 2131299397;

    public static final int title_pay_way = 2131299398;

    public static final int title_total_amout = 2131299418;

    public static final int toAddAddress = 2131299430;

    public static final int toInvoiceTitle = 2131299431;

    public static final int toRefundNoCargo = 2131299433;

    public static final int toRefundWithCargo = 2131299434;

    public static final int toWithdraw = 2131299435;

    public static final int toolbar = 2131299444;

    public static final int top_bg_img = 2131299451;

    public static final int total_commission_num_tv = 2131299478;

    public static final int tv1 = 2131299510;

    public static final int tv2 = 2131299511;

    public static final int tv3 = 2131299512;

    public static final int tv4 = 2131299513;

    public static final int tvAcceptAddress = 2131299518;

    public static final int tvAcceptAddress2 = 2131299519;

    public static final int tvAccount = 2131299520;

    public static final int tvAccountName = 2131299521;

    public static final int tvAmount = 2131299527;

    public static final int tvApplyRefund = 2131299529;

    public static final int tvApplyRefundForCode = 2131299530;

    public static final int tvApplyRefundTime = 2131299531;

    public static final int tvAuth = 2131299534;

    public static final int tvBack = 2131299537;

    public static final int tvBringFlyCommission = 2131299543;

    public static final int tvCancelOrder = 2131299555;

    public static final int tvCancelReason = 2131299556;

    public static final int tvChartTotal = 2131299560;

    public static final int tvClassName = 2131299567;

    public static final int tvComfirm = 2131299574;

    public static final int tvCommit = 2131299575;

    public static final int tvCompanyName = 2131299576;

    public static final int tvCompanyTrackNum = 2131299577;

    public static final int tvConfirm = 2131299578;

    public static final int tvConfirmAccept = 2131299579;

    public static final int tvConfirmServerDone = 2131299580;

    public static final int tvCount = 2131299590;

    public static final int tvDate = 2131299599;

    public static final int tvDelete = 2131299604;

    public static final int tvEmpireDate = 2131299622;

    public static final int tvExpressCompany = 2131299641;

    public static final int tvExpressDetail = 2131299642;

    public static final int tvExpressName = 2131299643;

    public static final int tvExpressNum = 2131299644;

    public static final int tvExpressProgress = 2131299645;

    public static final int tvExpressStatus = 2131299646;

    public static final int tvFilter = 2131299656;

    public static final int tvGetInvoice = 2131299678;

    public static final int tvHaveWithdraw = 2131299682;

    public static final int tvMoneyNum = 2131299712;

    public static final int tvMoreProgress = 2131299714;

    public static final int tvMyBalance = 2131299717;

    public static final int tvName = 2131299718;

    public static final int tvOrderStatus = 2131299733;

    public static final int tvOrgName = 2131299735;

    public static final int tvPicture = 2131299744;

    public static final int tvPlsWait = 2131299745;

    public static final int tvRealMoney = 2131299759;

    public static final int tvRealWithdraw = 2131299760;

    public static final int tvReason = 2131299761;

    public static final int tvReasonList = 2131299762;

    public static final int tvRefundAmount = 2131299768;

    public static final int tvRefundAmountTitle = 2131299769;

    public static final int tvRefundReject = 2131299770;

    public static final int tvRefundStatus = 2131299771;

    public static final int tvRefundTimeTitle = 2131299772;

    public static final int tvRefundTimeTitleTitle = 2131299773;

    public static final int tvRefundTip = 2131299774;

    public static final int tvRefundTitle = 2131299775;

    public static final int tvRemark = 2131299782;

    public static final int tvReset = 2131299785;

    public static final int tvReturnCargo = 2131299788;

    public static final int tvSaleCommission = 2131299794;

    public static final int tvSeeInvoice = 2131299804;

    public static final int tvSeeProduct = 2131299805;

    public static final int tvSeeRefund = 2131299806;

    public static final int tvSimulatorDownloadSrc = 2131299812;

    public static final int tvStatus = 2131299820;

    public static final int tvTime = 2131299845;

    public static final int tvTip = 2131299846;

    public static final int tvToBind = 2131299848;

    public static final int tvToLocation = 2131299850;

    public static final int tvTotalCommission = 2131299859;

    public static final int tvTotalMoney = 2131299860;

    public static final int tvTransferStr = 2131299865;

    public static final int tvType = 2131299866;

    public static final int tvUserName = 2131299895;

    public static final int tvUserPhone = 2131299896;

    public static final int tvWithdrawMoney = 2131299906;

    public static final int tvWithdrawRecord = 2131299907;

    public static final int tv_amount = 2131299914;

    public static final int tv_amount_bottom = 2131299915;

    public static final int tv_appointment_amount = 2131299918;

    public static final int tv_appointment_date = 2131299919;

    public static final int tv_bill_water_num = 2131299928;

    public static final int tv_book_time = 2131299930;

    public static final int tv_class = 2131299946;

    public static final int tv_coach_name = 2131299952;

    public static final int tv_combo_type = 2131299954;

    public static final int tv_confirm = 2131299955;

    public static final int tv_count_down_time = 2131299957;

    public static final int tv_course_name = 2131299961;

    public static final int tv_discount_amout = 2131299970;

    public static final int tv_fly_time = 2131299991;

    public static final int tv_license_name = 2131300015;

    public static final int tv_major_or_license = 2131300024;

    public static final int tv_mock_exam_count = 2131300029;

    public static final int tv_name = 2131300038;

    public static final int tv_order_num = 2131300052;

    public static final int tv_order_status = 2131300053;

    public static final int tv_package_amount = 2131300056;

    public static final int tv_package_name = 2131300057;

    public static final int tv_pay_continue = 2131300060;

    public static final int tv_pay_result = 2131300061;

    public static final int tv_pay_time = 2131300062;

    public static final int tv_pay_way = 2131300063;

    public static final int tv_price = 2131300072;

    public static final int tv_reset_count = 2131300080;

    public static final int tv_subject_name = 2131300105;

    public static final int tv_time = 2131300114;

    public static final int tv_to_detail = 2131300122;

    public static final int tv_total_amout = 2131300132;

    public static final int tv_type = 2131300141;

    public static final int tv_type_name = 2131300143;

    public static final int viewGroup = 2131300260;

    public static final int viewPager = 2131300262;

    public static final int wantRefund = 2131300284;

    public static final int wantRefund2 = 2131300285;

    private id() {}
  }

  public static final class layout {
    public static final int activity_ali_pay_auth = 2131492907;

    public static final int activity_apply_refund = 2131492914;

    public static final int activity_apply_refund_result = 2131492915;

    public static final int activity_choose_after_sale_type = 2131492932;

    public static final int activity_commission = 2131492953;

    public static final int activity_commission2 = 2131492954;

    public static final int activity_commission3 = 2131492955;

    public static final int activity_commission4 = 2131492956;

    public static final int activity_commission_details_list = 2131492957;

    public static final int activity_commission_filter = 2131492958;

    public static final int activity_express_detail = 2131492995;

    public static final int activity_input_express_number = 2131493027;

    public static final int activity_invoice_center = 2131493029;

    public static final int activity_invoice_commit_result = 2131493030;

    public static final int activity_invoice_info = 2131493031;

    public static final int activity_invoice_record = 2131493032;

    public static final int activity_invoice_record_detail = 2131493033;

    public static final int activity_invoice_title_edit = 2131493034;

    public static final int activity_invoice_title_list = 2131493035;

    public static final int activity_order_detail = 2131493082;

    public static final int activity_order_write_off = 2131493083;

    public static final int activity_pay_course = 2131493091;

    public static final int activity_pay_exam = 2131493092;

    public static final int activity_pay_mock_exam = 2131493093;

    public static final int activity_pay_package = 2131493094;

    public static final int activity_pay_practice = 2131493095;

    public static final int activity_pay_record = 2131493096;

    public static final int activity_pay_result = 2131493097;

    public static final int activity_refund_order_detail = 2131493116;

    public static final int activity_refund_progress = 2131493117;

    public static final int activity_test = 2131493170;

    public static final int activity_withdraw_home = 2131493192;

    public static final int activity_withdraw_record = 2131493193;

    public static final int activity_withdraw_record_detail = 2131493194;

    public static final int activity_withdraw_result = 2131493195;

    public static final int activity_withdraw_select = 2131493196;

    public static final int coach_led_fly_fragment = 2131493265;

    public static final int commission_details_list_item = 2131493275;

    public static final int commission_filter_item = 2131493276;

    public static final int date_config_dialog_fragment = 2131493297;

    public static final int fragment_commission = 2131493392;

    public static final int fragment_invoice_order = 2131493416;

    public static final int fragment_my_order = 2131493426;

    public static final int include_pay_remark = 2131493492;

    public static final int item_commission = 2131493539;

    public static final int item_commission_type = 2131493540;

    public static final int item_commission_type2 = 2131493541;

    public static final int item_common_invoice_title = 2131493542;

    public static final int item_common_invoice_title2 = 2131493543;

    public static final int item_express = 2131493567;

    public static final int item_filter_name = 2131493570;

    public static final int item_invoice_order = 2131493588;

    public static final int item_invoice_record = 2131493589;

    public static final int item_my_order = 2131493601;

    public static final int item_refund_order = 2131493625;

    public static final int item_refund_picture = 2131493626;

    public static final int item_use_combo_pay = 2131493653;

    public static final int item_withdraw_record = 2131493657;

    public static final int item_withdraw_select = 2131493658;

    public static final int order_remark_window = 2131493818;

    public static final int order_tab = 2131493819;

    public static final int pop_window_common_use_invoice_title = 2131493834;

    public static final int pop_window_invoice_confirm = 2131493835;

    public static final int refund_picture_pop_window = 2131493866;

    public static final int sale_order_fragment = 2131493892;

    private layout() {}
  }

  public static final class mipmap {
    public static final int bg_already_write_off = 2131689506;

    public static final int commission_img = 2131689614;

    public static final int filter_close_img = 2131689722;

    public static final int icon_accept_cargo = 2131689780;

    public static final int icon_hide_data = 2131689903;

    public static final int icon_invoice_record = 2131689905;

    public static final int icon_mock_exam_count = 2131689935;

    public static final int icon_more_invoice_title = 2131689949;

    public static final int icon_order_status = 2131689965;

    public static final int icon_select_date = 2131690020;

    public static final int icon_show_data = 2131690024;

    public static final int icon_transport = 2131690056;

    public static final int icon_want_refund = 2131690093;

    public static final int icon_withdraw_record = 2131690096;

    public static final int icon_zhifubao = 2131690101;

    public static final int icon_zhifubao_big = 2131690102;

    public static final int icon_zhifubao_white = 2131690103;

    public static final int img_input_express = 2131690127;

    public static final int no_commission_img = 2131690249;

    private mipmap() {}
  }

  public static final class string {
    public static final int able_to_get_invoice = 2131951644;

    public static final int accept_way = 2131951651;

    public static final int account_auth = 2131951652;

    public static final int add_new_common_use_invoice_title = 2131951677;

    public static final int add_new_common_use_invoice_title2 = 2131951678;

    public static final int address_server = 2131951689;

    public static final int all = 2131951702;

    public static final int already_confirm_write_off = 2131951730;

    public static final int already_create_invoice = 2131951732;

    public static final int already_get_invoice = 2131951733;

    public static final int already_to_check_order = 2131951736;

    public static final int apply_refund = 2131951775;

    public static final int apply_time = 2131951777;

    public static final int apply_time2 = 2131951778;

    public static final int apply_to_invoice = 2131951779;

    public static final int apply_type = 2131951780;

    public static final int appointment_flight = 2131951790;

    public static final int bank_account = 2131951828;

    public static final int being_refunded = 2131951843;

    public static final int bind_succ = 2131951859;

    public static final int cancel_order = 2131951892;

    public static final int cancel_reason = 2131951893;

    public static final int cargo_check_succ = 2131951901;

    public static final int check_evidence_picture = 2131951931;

    public static final int choose_after_sale_type = 2131951948;

    public static final int choose_refund_reason = 2131951962;

    public static final int commission_details = 2131952012;

    public static final int commit_apply = 2131952013;

    public static final int commit_withdraw_apply = 2131952014;

    public static final int common_use_invoice_title = 2131952035;

    public static final int confirm_accept = 2131952072;

    public static final int confirm_service_done = 2131952077;

    public static final int confirm_write_off = 2131952079;

    public static final int connect_other_tenant_to_get_invoice = 2131952081;

    public static final int course_order = 2131952119;

    public static final int download_invoice = 2131952211;

    public static final int expand_not_must_input_options = 2131952435;

    public static final int express_cargo = 2131952438;

    public static final int express_company = 2131952439;

    public static final int express_detail = 2131952440;

    public static final int express_info = 2131952441;

    public static final int express_name = 2131952442;

    public static final int express_num = 2131952443;

    public static final int express_progress = 2131952444;

    public static final int express_track_num = 2131952445;

    public static final int express_transport = 2131952446;

    public static final int fail_create_invoice = 2131952449;

    public static final int get_invoice = 2131952557;

    public static final int have_commission = 2131952630;

    public static final int have_commission_reason = 2131952631;

    public static final int invoice_center = 2131952765;

    public static final int invoice_content = 2131952766;

    public static final int invoice_detail = 2131952767;

    public static final int invoice_detail_info = 2131952768;

    public static final int invoice_enterprise = 2131952769;

    public static final int invoice_info = 2131952770;

    public static final int invoice_info_confirm = 2131952771;

    public static final int invoice_is_already_download = 2131952772;

    public static final int invoice_money_count = 2131952773;

    public static final int invoice_personal = 2131952774;

    public static final int invoice_record = 2131952775;

    public static final int invoice_remark = 2131952776;

    public static final int invoice_title = 2131952777;

    public static final int invoice_title_name = 2131952778;

    public static final int invoice_type = 2131952779;

    public static final int invoice_type2 = 2131952780;

    public static final int is_exit_same_order = 2131952787;

    public static final int mail_account = 2131952911;

    public static final int more_content = 2131953003;

    public static final int my_balance = 2131953077;

    public static final int no_commission = 2131953132;

    public static final int no_commission_reason = 2131953133;

    public static final int no_evidence_picture = 2131953147;

    public static final int no_express_info = 2131953151;

    public static final int normal_invoice = 2131953182;

    public static final int not_get_cargo = 2131953187;

    public static final int order_empire_date = 2131953240;

    public static final int order_exception_to_create_invoice_fail = 2131953241;

    public static final int order_remark = 2131953242;

    public static final int order_remark2 = 2131953243;

    public static final int other = 2131953291;

    public static final int other_order = 2131953292;

    public static final int pls_add_return_picture = 2131953428;

    public static final int pls_check_express_later = 2131953429;

    public static final int pls_connect_client_before_return_cargo = 2131953430;

    public static final int pls_edit_return_reason = 2131953431;

    public static final int pls_input_address = 2131953432;

    public static final int pls_input_bank_account = 2131953434;

    public static final int pls_input_bank_name = 2131953435;

    public static final int pls_input_correct_track_num = 2131953437;

    public static final int pls_input_email_account = 2131953439;

    public static final int pls_input_express_num = 2131953440;

    public static final int pls_input_invoice_remark = 2131953441;

    public static final int pls_input_invoice_title = 2131953442;

    public static final int pls_input_register_address = 2131953443;

    public static final int pls_input_register_phone = 2131953444;

    public static final int pls_input_return_reason = 2131953445;

    public static final int pls_input_tax_num = 2131953447;

    public static final int pls_select_express_company = 2131953449;

    public static final int pls_to_place_to_show_qr_code = 2131953453;

    public static final int pls_wait_second = 2131953454;

    public static final int profession_invoice = 2131953500;

    public static final int re_apply_refund = 2131953542;

    public static final int real_to_your_account_money = 2131953561;

    public static final int real_to_your_account_money2 = 2131953562;

    public static final int receive_cargo_address = 2131953564;

    public static final int refund_apply_reject_to_detail = 2131953574;

    public static final int refund_detail = 2131953575;

    public static final int refund_failure = 2131953576;

    public static final int refund_info = 2131953577;

    public static final int refund_msg_0 = 2131953578;

    public static final int refund_msg_1 = 2131953579;

    public static final int refund_msg_2 = 2131953580;

    public static final int refund_msg_3 = 2131953581;

    public static final int refund_msg_4 = 2131953582;

    public static final int refund_msg_5 = 2131953583;

    public static final int refund_msg_6 = 2131953584;

    public static final int refund_msg_7 = 2131953585;

    public static final int refund_msg_8 = 2131953586;

    public static final int refund_picture = 2131953587;

    public static final int refund_picture2 = 2131953588;

    public static final int refund_progress = 2131953589;

    public static final int refund_progress2 = 2131953590;

    public static final int refund_reason = 2131953591;

    public static final int refund_reason2 = 2131953592;

    public static final int refund_rejected = 2131953593;

    public static final int refund_successful = 2131953594;

    public static final int register_phone = 2131953600;

    public static final int return_cargo = 2131953683;

    public static final int return_cargo_now = 2131953684;

    public static final int return_cash_ing = 2131953685;

    public static final int return_express_info = 2131953687;

    public static final int return_info = 2131953690;

    public static final int sale_order_commission2 = 2131953704;

    public static final int saler_has_agree_pls_return = 2131953705;

    public static final int see_invoice = 2131953759;

    public static final int see_invoice_progress = 2131953760;

    public static final int see_refund_detail = 2131953767;

    public static final int select_order_num = 2131953778;

    public static final int shrink_unnecesary_content = 2131953834;

    public static final int simulator_download_src = 2131953858;

    public static final int software_fee = 2131953874;

    public static final int sure_to_apply_invoice = 2131954018;

    public static final int sure_to_delete_this = 2131954019;

    public static final int sure_to_input_all_need_info = 2131954022;

    public static final int tax_num = 2131954062;

    public static final int the_business_address = 2131954108;

    public static final int the_invoice_amount = 2131954109;

    public static final int the_real_withdraw_money = 2131954111;

    public static final int tip_express_company = 2131954152;

    public static final int title_amount = 2131954235;

    public static final int title_bank_name = 2131954299;

    public static final int title_bill_water_num = 2131954304;

    public static final int title_book_time = 2131954307;

    public static final int title_bring_fly_student_name = 2131954324;

    public static final int title_card_type = 2131954341;

    public static final int title_checking_pay_result = 2131954361;

    public static final int title_clear_all = 2131954380;

    public static final int title_coach_commission = 2131954396;

    public static final int title_commission_class = 2131954407;

    public static final int title_commission_date = 2131954408;

    public static final int title_commission_date1 = 2131954409;

    public static final int title_commission_fly_time = 2131954410;

    public static final int title_commission_from = 2131954411;

    public static final int title_commission_radio = 2131954412;

    public static final int title_commission_type = 2131954413;

    public static final int title_commission_type1 = 2131954414;

    public static final int title_commission_type2 = 2131954415;

    public static final int title_dealing_pls_wait = 2131954476;

    public static final int title_discount_amout = 2131954486;

    public static final int title_exam_time = 2131954533;

    public static final int title_exam_time2 = 2131954534;

    public static final int title_give_offline = 2131954626;

    public static final int title_into_exam = 2131954668;

    public static final int title_mock_exam_count = 2131954721;

    public static final int title_more = 2131954728;

    public static final int title_no_remark = 2131954782;

    public static final int title_order_close = 2131954826;

    public static final int title_order_detail = 2131954827;

    public static final int title_order_finish = 2131954828;

    public static final int title_order_info = 2131954829;

    public static final int title_order_num = 2131954830;

    public static final int title_order_num2 = 2131954831;

    public static final int title_order_pay = 2131954832;

    public static final int title_order_refund = 2131954833;

    public static final int title_order_status = 2131954834;

    public static final int title_order_type = 2131954835;

    public static final int title_order_wait_accept = 2131954836;

    public static final int title_order_wait_accept2 = 2131954837;

    public static final int title_order_wait_pay = 2131954838;

    public static final int title_package_type_group = 2131954855;

    public static final int title_package_type_personal = 2131954856;

    public static final int title_pay_info = 2131954863;

    public static final int title_pay_info2 = 2131954864;

    public static final int title_pay_situation = 2131954867;

    public static final int title_pay_time = 2131954870;

    public static final int title_pay_time2 = 2131954871;

    public static final int title_pay_way = 2131954872;

    public static final int title_pls_select_combo_item = 2131954920;

    public static final int title_price_is = 2131954971;

    public static final int title_public_transfer = 2131954973;

    public static final int title_real_commission = 2131954984;

    public static final int title_rebind = 2131954988;

    public static final int title_refund = 2131955002;

    public static final int title_refund_amount = 2131955003;

    public static final int title_refund_amount2 = 2131955004;

    public static final int title_refund_time = 2131955005;

    public static final int title_remain_package_count = 2131955015;

    public static final int title_reset_count_down = 2131955029;

    public static final int title_saleman_commission = 2131955043;

    public static final int title_see_appointment_record = 2131955058;

    public static final int title_see_course = 2131955060;

    public static final int title_see_package = 2131955067;

    public static final int title_to_add = 2131955210;

    public static final int title_total_amout = 2131955242;

    public static final int title_total_commission2 = 2131955244;

    public static final int title_uhbind = 2131955295;

    public static final int to_account_name = 2131955316;

    public static final int to_be_reviewed = 2131955317;

    public static final int to_withdraw = 2131955322;

    public static final int total_count_money = 2131955351;

    public static final int trade_close = 2131955375;

    public static final int unbind_account_tip = 2131955438;

    public static final int under_create_invoice = 2131955439;

    public static final int under_create_invoice2 = 2131955440;

    public static final int upload_picture_will_help = 2131955462;

    public static final int user_apply_refund_wait_for_seller_accept = 2131955481;

    public static final int user_cancel_pay = 2131955482;

    public static final int wait_call_connect = 2131955513;

    public static final int wait_for_beifangtiantu_create_invoice = 2131955517;

    public static final int wait_for_check_cargo = 2131955518;

    public static final int wait_return_cash = 2131955521;

    public static final int wait_seller_check = 2131955522;

    public static final int wait_send_cargo = 2131955523;

    public static final int wait_to_check = 2131955525;

    public static final int wait_to_check_to_confirm = 2131955526;

    public static final int wait_user_send_cargo = 2131955527;

    public static final int wallet_total_money = 2131955528;

    public static final int wallet_withdraw = 2131955529;

    public static final int want_refund_no_cargo = 2131955530;

    public static final int want_refund_with_cargo = 2131955531;

    public static final int wechat_version_need_update = 2131955546;

    public static final int withdraw_apply_succ = 2131955551;

    public static final int withdraw_by_zhifubao = 2131955552;

    public static final int withdraw_detail = 2131955553;

    public static final int withdraw_record = 2131955559;

    public static final int withdraw_select = 2131955560;

    public static final int withdraw_tip = 2131955562;

    public static final int you_have_apply_pls_wait_check = 2131955583;

    public static final int you_have_not_bind_ali_account = 2131955584;

    private string() {}
  }

  public static final class style {
    public static final int Theme_VedApp = 2132017880;

    private style() {}
  }
}
