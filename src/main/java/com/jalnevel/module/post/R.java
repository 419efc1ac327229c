package com.jalnevel.module.post;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int decimalEndNumber = 0x7f0401bc;

    public static final int decimalStarNumber = 0x7f0401bd;

    public static final int isCheck = 0x7f0402af;

    public static final int isCheckResult = 0x7f0402b0;

    public static final int isDelete = 0x7f0402b1;

    public static final int isDo = 0x7f0402b3;

    public static final int isSingle = 0x7f0402bc;

    public static final int progress_reached_bar_height = 0x7f0404b9;

    public static final int progress_reached_color = 0x7f0404ba;

    public static final int progress_text_color = 0x7f0404bb;

    public static final int progress_text_offset = 0x7f0404bc;

    public static final int progress_text_size = 0x7f0404bd;

    public static final int progress_text_visibility = 0x7f0404be;

    public static final int progress_unreached_bar_height = 0x7f0404bf;

    public static final int progress_unreached_color = 0x7f0404c0;

    public static final int radius = 0x7f0404ca;

    public static final int rt_editor_image_bottom = 0x7f0404ed;

    public static final int rt_editor_image_height = 0x7f0404ee;

    public static final int rt_editor_text_color = 0x7f0404f0;

    public static final int rt_editor_text_init_hint = 0x7f0404f1;

    public static final int rt_editor_text_line_space = 0x7f0404f3;

    public static final int rt_editor_text_size = 0x7f0404f7;
  }

  public static final class color {
    private color() {}

    public static final int color_ECECF0 = 0x7f06017c;

    public static final int color_F2F5F7 = 0x7f060198;

    public static final int color_F7F6FB = 0x7f0601b6;

    public static final int colorAccent = 0x7f060040;

    public static final int colorPrimary = 0x7f060041;

    public static final int colorPrimaryDark = 0x7f060042;

    public static final int gray_AAAAAA = 0x7f060297;

    public static final int gray_ECECF0 = 0x7f0602a1;

    public static final int gray_F7F6FB = 0x7f0602a8;

    public static final int gray_f0f0f0 = 0x7f0602ae;

    public static final int red_C74846 = 0x7f060568;
  }

  public static final class dimen {
    private dimen() {}

    public static final int dp_0 = 0x7f070095;

    public static final int dp_0_8 = 0x7f070097;

    public static final int dp_1 = 0x7f070098;

    public static final int dp_10 = 0x7f07009a;

    public static final int dp_12 = 0x7f0700b0;

    public static final int dp_15 = 0x7f0700d1;

    public static final int dp_16 = 0x7f0700dc;

    public static final int dp_18 = 0x7f0700f2;

    public static final int dp_2 = 0x7f070108;

    public static final int dp_200 = 0x7f07010a;

    public static final int dp_24 = 0x7f070136;

    public static final int dp_25 = 0x7f070141;

    public static final int dp_30 = 0x7f070179;

    public static final int dp_35 = 0x7f0701b1;

    public static final int dp_4 = 0x7f0701c9;

    public static final int dp_40 = 0x7f0701cb;

    public static final int dp_45 = 0x7f0701d4;

    public static final int dp_5 = 0x7f0701db;

    public static final int dp_6 = 0x7f0701e7;

    public static final int dp_7_5 = 0x7f0701f5;

    public static final int dp_8 = 0x7f070201;

    public static final int dp_9 = 0x7f07020c;

    public static final int text_sp_12 = 0x7f07050a;

    public static final int text_sp_14 = 0x7f07050c;

    public static final int text_sp_16 = 0x7f07050e;
  }

  public static final class drawable {
    private drawable() {}

    public static final int comment_shape = 0x7f080112;

    public static final int del_shape = 0x7f08012f;

    public static final int gray_shape = 0x7f08019c;

    public static final int gray_shape2 = 0x7f08019d;

    public static final int shape_rectangle_gray_radius10_2 = 0x7f08034e;
  }

  public static final class id {
    private id() {}

    public static final int addImg = 0x7f090067;

    public static final int addTopic = 0x7f090070;

    public static final int addVideo = 0x7f090071;

    public static final int add_comment_tv = 0x7f090073;

    public static final int appBarLayout = 0x7f0900cb;

    public static final int bg_view = 0x7f09011c;

    public static final int botLayout = 0x7f090123;

    public static final int bot_linear = 0x7f090126;

    public static final int closeImg = 0x7f0901ab;

    public static final int collapsing_toolbar = 0x7f0901b1;

    public static final int collect_num_tv = 0x7f0901b4;

    public static final int collect_tv = 0x7f0901b5;

    public static final int commentLinear = 0x7f0901b8;

    public static final int commentNumTv = 0x7f0901ba;

    public static final int commentNumTv2 = 0x7f0901bb;

    public static final int comment_num_tv = 0x7f0901bf;

    public static final int comment_tv = 0x7f0901c1;

    public static final int constraintLayout = 0x7f0901f4;

    public static final int container = 0x7f0901fa;

    public static final int contentSlateEditor = 0x7f090201;

    public static final int contentTv = 0x7f090202;

    public static final int content_img = 0x7f090206;

    public static final int content_tv = 0x7f090209;

    public static final int coordinatorLayout = 0x7f090215;

    public static final int courseAndMicroImg = 0x7f090225;

    public static final int courseAndMicroLayout = 0x7f090226;

    public static final int courseAndMicroNameTv = 0x7f090227;

    public static final int courseAndMicroStudyNumTv = 0x7f090228;

    public static final int del_tv = 0x7f090263;

    public static final int dz_num_tv = 0x7f0902c0;

    public static final int dz_tv = 0x7f0902c1;

    public static final int edit_tv = 0x7f0902cf;

    public static final int frameLayout = 0x7f0903c7;

    public static final int go_post_tv = 0x7f0903e0;

    public static final int group_linear = 0x7f0903e8;

    public static final int head = 0x7f0903f4;

    public static final int headImg = 0x7f0903f5;

    public static final int headLayout = 0x7f0903f7;

    public static final int head_img = 0x7f0903f8;

    public static final int hotCommentImg = 0x7f090426;

    public static final int hotCommentLayout = 0x7f090427;

    public static final int hotCommentTv = 0x7f090428;

    public static final int hotTopicTitleTv = 0x7f09042b;

    public static final int image_type = 0x7f090441;

    public static final int imgBack = 0x7f090450;

    public static final int imgRecycler = 0x7f09045c;

    public static final int imgRecyclerLayout = 0x7f09045d;

    public static final int img_back = 0x7f090471;

    public static final int img_back2 = 0x7f090472;

    public static final int itemLayout = 0x7f0904b9;

    public static final int joinNumTv = 0x7f09056a;

    public static final int joinTopicImg = 0x7f090570;

    public static final int layout_title = 0x7f090686;

    public static final int layout_tv_right = 0x7f09068a;

    public static final int line = 0x7f0906a3;

    public static final int line1 = 0x7f0906a5;

    public static final int line2 = 0x7f0906a8;

    public static final int linear = 0x7f0906b9;

    public static final int main = 0x7f0906f5;

    public static final int maskView = 0x7f090711;

    public static final int me_comment_tv = 0x7f09073d;

    public static final int moreCommentTv = 0x7f090775;

    public static final int more_img = 0x7f09077e;

    public static final int my_collect = 0x7f0907ab;

    public static final int my_comment = 0x7f0907ad;

    public static final int my_dz = 0x7f0907b1;

    public static final int my_release_post = 0x7f0907b4;

    public static final int nameTv = 0x7f0907b8;

    public static final int name_tv = 0x7f0907bc;

    public static final int nestedScrollView = 0x7f0907c8;

    public static final int pageViewsNumTv = 0x7f09085c;

    public static final int pageViewsTv = 0x7f09085d;

    public static final int postContentTv = 0x7f09089e;

    public static final int postNumTv = 0x7f0908a7;

    public static final int post_content_tv = 0x7f0908aa;

    public static final int post_et = 0x7f0908ab;

    public static final int post_img = 0x7f0908ad;

    public static final int post_list = 0x7f0908ae;

    public static final int post_name_tv = 0x7f0908af;

    public static final int recyclerView = 0x7f090949;

    public static final int recycler_view = 0x7f090960;

    public static final int refreshLayout = 0x7f090964;

    public static final int refresh_layout = 0x7f090966;

    public static final int release_post = 0x7f090972;

    public static final int replyTv = 0x7f09098e;

    public static final int reply_me_tv = 0x7f09098f;

    public static final int reply_tv = 0x7f090990;

    public static final int schoolAndCoachImg = 0x7f0909f8;

    public static final int schoolAndCoachLayout = 0x7f0909f9;

    public static final int schoolAndCoachNameTv = 0x7f0909fa;

    public static final int schoolAndCoachStudyNumTv = 0x7f0909fb;

    public static final int searchLayout = 0x7f090a23;

    public static final int single_constraint = 0x7f090a74;

    public static final int single_img = 0x7f090a75;

    public static final int statusView = 0x7f090ad9;

    public static final int status_view = 0x7f090ae4;

    public static final int status_view2 = 0x7f090ae5;

    public static final int status_view3 = 0x7f090ae6;

    public static final int swipeLayout = 0x7f090b22;

    public static final int swipe_layout = 0x7f090b24;

    public static final int swipe_refresh_layout = 0x7f090b25;

    public static final int tabLayout = 0x7f090b2e;

    public static final int timeTv = 0x7f090b90;

    public static final int time_tv = 0x7f090b97;

    public static final int titleTv = 0x7f090c0f;

    public static final int toolbar = 0x7f090c74;

    public static final int top_bg_img = 0x7f090c7b;

    public static final int topicDesTv = 0x7f090c80;

    public static final int topicDetailsTitle = 0x7f090c81;

    public static final int topicLayout = 0x7f090c82;

    public static final int topicLinear = 0x7f090c83;

    public static final int topicTitleTv = 0x7f090c8c;

    public static final int tv_right = 0x7f090ef2;

    public static final int tv_title = 0x7f090f17;

    public static final int video_img = 0x7f090f9a;

    public static final int viewNumTv = 0x7f090fa5;

    public static final int viewPager2 = 0x7f090fa7;

    public static final int visible = 0x7f090fb3;

    public static final int invisible = 0x7f0904b1;
  }

  public static final class layout {
    private layout() {}

    public static final int accept_praise_list_item = 0x7f0c001d;

    public static final int activity_accept_praise = 0x7f0c0020;

    public static final int activity_my_comment = 0x7f0c00cf;

    public static final int activity_topic_details = 0x7f0c0135;

    public static final int activity_topic_list = 0x7f0c0136;

    public static final int comment_child_list_item = 0x7f0c0193;

    public static final int comment_details_activity = 0x7f0c0194;

    public static final int comment_details_head_view = 0x7f0c0195;

    public static final int comment_details_list_item = 0x7f0c0196;

    public static final int comment_list_item = 0x7f0c0198;

    public static final int del_pop_view = 0x7f0c01b4;

    public static final int edittext = 0x7f0c01e8;

    public static final int layout_topic_details_title = 0x7f0c0339;

    public static final int like_list_activity = 0x7f0c0341;

    public static final int like_list_item = 0x7f0c0342;

    public static final int main_activity = 0x7f0c034f;

    public static final int my_collect_activity = 0x7f0c0397;

    public static final int my_comment_activity = 0x7f0c0398;

    public static final int my_comment_fragment = 0x7f0c0399;

    public static final int my_release_activity = 0x7f0c039e;

    public static final int my_release_list_item = 0x7f0c039f;

    public static final int post_details_activity = 0x7f0c03cf;

    public static final int post_details_item = 0x7f0c03d0;

    public static final int post_details_txt_item = 0x7f0c03d1;

    public static final int post_img_item = 0x7f0c03d2;

    public static final int post_list_activity = 0x7f0c03d4;

    public static final int release_post_activity = 0x7f0c03eb;

    public static final int reply_me_fragment = 0x7f0c03fe;

    public static final int topic_list_item = 0x7f0c0444;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int add_post_img = 0x7f0f000a;

    public static final int arrow_bot_img = 0x7f0f001a;

    public static final int choose_topic_close_img = 0x7f0f0071;

    public static final int del_img = 0x7f0f00a8;

    public static final int edit_img = 0x7f0f00b5;

    public static final int post_comment_img2 = 0x7f0f0328;

    public static final int post_img_type_img = 0x7f0f032b;

    public static final int post_more_img = 0x7f0f032d;

    public static final int post_topic_type_img = 0x7f0f0333;

    public static final int post_video_type_img = 0x7f0f0334;

    public static final int topic_details_bg_img = 0x7f0f040d;

    public static final int topic_details_img = 0x7f0f040e;
  }

  public static final class string {
    private string() {}

    public static final int all_comment = 0x7f13005d;

    public static final int app_name = 0x7f130092;

    public static final int best_hot = 0x7f1300e7;

    public static final int best_new_release = 0x7f1300e8;

    public static final int comment = 0x7f130186;

    public static final int comment_success = 0x7f13018b;

    public static final int del = 0x7f130226;

    public static final int edit = 0x7f13026f;

    public static final int hello_blank_fragment = 0x7f130418;

    public static final int hint = 0x7f13041b;

    public static final int input_hint = 0x7f130459;

    public static final int like_comment = 0x7f1304da;

    public static final int like_reply = 0x7f1304db;

    public static final int like_study_circle = 0x7f1304dc;

    public static final int me_comment = 0x7f130550;

    public static final int my_release = 0x7f1305c0;

    public static final int my_study_circel = 0x7f1305c1;

    public static final int no_data = 0x7f1305f4;

    public static final int no_topic = 0x7f130618;

    public static final int num_join = 0x7f13062c;

    public static final int num_post = 0x7f13062d;

    public static final int num_view = 0x7f13062e;

    public static final int post_content_is_empty = 0x7f130738;

    public static final int post_content_null = 0x7f130739;

    public static final int post_details = 0x7f13073b;

    public static final int release_post_hint = 0x7f1307ce;

    public static final int release_success = 0x7f1307d0;

    public static final int reply = 0x7f1307fa;

    public static final int reply2 = 0x7f1307fb;

    public static final int reply3 = 0x7f1307fc;

    public static final int reply4 = 0x7f1307fd;

    public static final int reply5 = 0x7f1307fe;

    public static final int reply_me = 0x7f1307ff;

    public static final int reply_num = 0x7f130800;

    public static final int reply_success = 0x7f130802;

    public static final int search_topic_hint = 0x7f130852;

    public static final int see_all_comment = 0x7f130859;

    public static final int share_default_content = 0x7f1308a0;

    public static final int share_success = 0x7f1308a3;

    public static final int see_post = 0x7f130865;

    public static final int sure_del_post = 0x7f130946;

    public static final int sure_share_content = 0x7f130951;

    public static final int sure_submit_post = 0x7f130958;

    public static final int title_d = 0x7f130b21;

    public static final int title_topic2 = 0x7f130e26;

    public static final int topic_limit_tips = 0x7f130e90;

    public static final int topic_list = 0x7f130e91;

    public static final int update_success = 0x7f130eff;

    public static final int upload_size = 0x7f130f0b;

    public static final int write_comment = 0x7f130f70;

    public static final int accept_praise = 0x7f130022;

    public static final int zero = 0x7f130f87;
  }

  public static final class style {
    private style() {}

    public static final int AnimationActivityRight = 0x7f14000c;

    public static final int AppTheme = 0x7f14000d;

    public static final int FullScreenTheme = 0x7f14014e;

    public static final int TranslucentFullScreenTheme = 0x7f14034d;

    public static final int dialog_loading_style = 0x7f140514;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] ChooseType = { 0x7f0402bc };

    public static final int ChooseType_isSingle = 0;

    public static final int[] DecimalEditText = { 0x7f0401bc, 0x7f0401bd };

    public static final int DecimalEditText_decimalEndNumber = 0;

    public static final int DecimalEditText_decimalStarNumber = 1;

    public static final int[] HorizontalProgressBarWithNumber = { 0x7f0404b9, 0x7f0404ba, 0x7f0404bb, 0x7f0404bc, 0x7f0404bd, 0x7f0404be, 0x7f0404bf, 0x7f0404c0 };

    public static final int HorizontalProgressBarWithNumber_progress_reached_bar_height = 0;

    public static final int HorizontalProgressBarWithNumber_progress_reached_color = 1;

    public static final int HorizontalProgressBarWithNumber_progress_text_color = 2;

    public static final int HorizontalProgressBarWithNumber_progress_text_offset = 3;

    public static final int HorizontalProgressBarWithNumber_progress_text_size = 4;

    public static final int HorizontalProgressBarWithNumber_progress_text_visibility = 5;

    public static final int HorizontalProgressBarWithNumber_progress_unreached_bar_height = 6;

    public static final int HorizontalProgressBarWithNumber_progress_unreached_color = 7;

    public static final int[] ImageViewControl = { 0x7f0402b1 };

    public static final int ImageViewControl_isDelete = 0;

    public static final int[] RichTextEditor = { 0x7f0404ed, 0x7f0404ee, 0x7f0404f0, 0x7f0404f1, 0x7f0404f3, 0x7f0404f4, 0x7f0404f7 };

    public static final int RichTextEditor_rt_editor_image_bottom = 0;

    public static final int RichTextEditor_rt_editor_image_height = 1;

    public static final int RichTextEditor_rt_editor_text_color = 2;

    public static final int RichTextEditor_rt_editor_text_init_hint = 3;

    public static final int RichTextEditor_rt_editor_text_line_space = 4;

    public static final int RichTextEditor_rt_editor_text_lines = 5;

    public static final int RichTextEditor_rt_editor_text_size = 6;

    public static final int[] RoundProgressBarWidthNumber = { 0x7f0404ca };

    public static final int RoundProgressBarWidthNumber_radius = 0;

    public static final int[] TaskPreviewView = { 0x7f0402af, 0x7f0402b0, 0x7f0402b3, 0x7f0402b9 };

    public static final int TaskPreviewView_isCheck = 0;

    public static final int TaskPreviewView_isCheckResult = 1;

    public static final int TaskPreviewView_isDo = 2;

    public static final int TaskPreviewView_isNoMargin = 3;
  }
}
