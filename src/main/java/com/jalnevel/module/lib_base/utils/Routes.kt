/*
 * Provides the app's ARouter navigation: route path strings, a table of activity names, helpers
 * that launch a route with arguments, and a login interceptor. Every launch helper builds a
 * Postcard from a path and runs the caller's key/value map through withData, which picks the extra
 * type by each value's runtime class. startActivity and startActivityFlag go through
 * Postcard.navigation, so LoginInterceptorImpl can stop them; the startActivityForResult overloads
 * resolve the route with LogisticsCenter.completion and fire a plain Intent, so no interceptor
 * runs for them. When the interceptor stops a startActivity call, its callback opens the password
 * login page, which the interceptor always lets through.
 */
package com.jalnevel.module.lib_base.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.widget.Toast
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter
import com.jalnevel.module.lib_base.R
import com.jalnevel.module.lib_base.bean.LoginEntity

/**
 * A Kotlin object, so there is one instance per process. Its only mutable state is activityMap;
 * everything else is constants or functions that keep nothing between calls.
 */
object Routes {

    /**
     * Log tag for the MLog.d lines in the NavigationCallback objects below. The interceptor's init
     * calls the one-argument MLog.d and does not use this tag.
     */
    const val TAG = "ARouterManager"


  /**
   * Maps an activity class name to a string value. Most values are empty, and two keys carry
   * non-empty values. mutableMapOf builds an insertion-ordered map, so a key listed twice (for
   * example AppointmentRecordActivity or ClassDetailActivity) keeps its first position and takes
   * the later value. The map therefore holds fewer entries than the listed pairs. None of the
   * navigation functions here read it; it is reachable only through getActivityMap.
   */
  private   val activityMap=mutableMapOf<String,String> (
"AboutActivity" to ""
,"AccelerationCalibrationActivity" to ""
,"AcceptPraiseActivity" to ""
,"AccountLogoutActivity" to ""
,"AddAddressActivity" to ""
,"AddCandidateActivity" to ""
,"AddCandidateLandscapeActivity" to ""
,"AddMaintainRecordActivity" to ""
,"AddressListActivity" to ""
,"AddTaskActivity" to ""
,"AddTaskListActivity" to ""
,"AliPayAuthActivity" to ""
,"AllCoachActivity" to ""
,"AllNoticeListActivity" to ""
,"AllStudentActivity" to ""
,"ApplyExamHomeActivity" to ""
,"ApplyRefundActivity" to ""
,"ApplyRefundResultActivity" to ""
,"AppointmentActivity" to ""
,"AppointmentConfirmActivity" to ""
,"AppointmentDateBatchConfigActivity" to ""
,"AppointmentDateConfigActivity" to ""
,"AppointmentDateConfigHomeActivity" to ""
,"AppointmentRecordActivity" to ""
,"AppointmentRecordActivity" to ""
,"AuditStudentDetailActivity" to ""
,"AuditStudentListActivity" to ""
,"BringFlyRecordActivity" to ""
,"BringFlyRecordActivityV2" to ""
,"ChangePwdActivity" to ""
,"ChatFileActivity" to ""
,"ChatVideoActivity" to ""
,"CheckedExamDetailsActivity" to ""
,"CheckedTheoryTaskDetailsActivity" to ""
,"CheckExamActivity" to ""
,"CheckPracticalOperationTaskActivity" to ""
,"CheckPracticalOperationTaskDetailsActivity" to ""
,"CheckTaskClassListActivity" to ""
,"CheckTaskStudentListActivity" to ""
,"CheckTheoryTaskActivity" to ""
,"ChooseAfterSaleTypeActivity" to ""
,"ChooseClassListActivity" to ""
,"ClassCheckInDetailActivity" to ""
,"ClassCheckInListActivity" to ""
,"ClassDetailActivity" to ""
,"ClassDetailActivity" to ""
,"ClassLicenseActivity" to ""
,"ClassListAllActivity" to ""
,"ClassListMineActivity" to ""
,"ClassPreviewActivity" to ""
,"ClassQrCodeActivity" to ""
,"ClassStudentListActivity" to ""
,"CoachDetailActivity" to ""
,"CoachDetailActivity" to ""
,"CoachFilesActivity" to ""
,"CoachRankActivity" to ""
,"CollectionActivity" to ""
,"CollectTopicActivity" to ""
,"CommentActivity" to ""
,"CommentDetailsActivity" to ""
,"CommentDetailsActivity" to ""
,"CommissionActivityV3" to ""
,"CommissionActivityV4" to ""
,"CommissionDetailsListActivity" to ""
,"CommissionFilterActivity" to ""
,"CommonSetActivity" to ""
,"CompanyDetailActivity" to ""
,"CompanyDetailsActivityV2" to ""
,"CompanyPhotoAlbumActivity" to ""
,"CompassCalibrationActivity" to ""
,"CourseCustomSubjectDetailActivity" to ""
,"CourseHomeActivity" to ""
,"CourseListActivity" to ""
,"CourseListForLicenseActivity" to ""
,"CourseListForRepairSubjectActivity" to ""
,"CourseSubjectDetailActivity" to ""
,"CourseTabActivity" to ""
,"CustomSubjectRemarkActivity" to ""
,"CustomSubjectTrainingRecordActivity" to ""
,"DataReportActivity" to ""
,"DoPracticalOperationTaskActivity" to ""
,"DoTheoryTaskActivity" to ""
,"DotRightContainerActivity" to ""
,"EditInfoActivity" to ""
,"EnrollmentLeadActivity" to ""
,"EnterpriseAuthActivity" to ""
,"ErrorBankActivity" to ""
,"ErrorTopicFeedbackActivity" to ""
,"ExamActivity" to ""
,"ExamListActivity" to ""
,"ExamListActivityV2" to ""
,"ExamMemberListActivity" to ""
,"ExamRecordListActivity" to ""
,"ExamStatusActivity" to ""
,"ExchangeClassActivity" to ""
,"ExerciseActivity" to ""
,"ExerciseModeActivity" to ""
,"ExercisesHomeActivity" to ""
,"ExercisesHomeActivityV2" to ""
,"ExerciseTypeListActivity" to ""
,"ExpressDetailActivity" to ""
,"FilePreviewActivity" to ""
,"FileViewActivity" to ""
,"FillInSignInfoActivity" to ""
,"FindOrgActivity" to ""
,"FirmwareUpdateActivity" to ""
,"FlyCheckActivity" to ""
,"FlyPracticeHomeActivity" to ""
,"FlyRecordActivity" to ""
,"FlyRecordAllActivity" to ""
,"FlyRecordForAppointmentActivity" to ""
,"FlyRecordForCourseActivity" to ""
,"FlySourceChapterSelectActivity" to ""
,"FlySourceSelectActivity" to ""
,"FlyTeachHomeActivity" to ""
,"ForgetPwdActivity" to ""
,"FunctionIntroduceActivity" to ""
,"FunctionIntroduceDetailsActivity" to ""
,"GoodsDetailActivity" to ""
,"GuideActivity" to ""
,"HireCompanySettledActivity" to ""
,"HireCompanySettledCheckRecordActivity" to ""
,"HireInfoDetailsActivity" to ""
,"HireSettledCompanyListActivity" to ""
,"HireSettleProgressActivity" to ""
,"HistoryInvigilateListActivity" to ""
,"HorizontalCalibrationActivity" to ""
,"ImageViewActivity" to ""
,"InputExpressNumberActivity" to ""
,"InvigilateListActivity" to ""
,"InvoiceCenterActivity" to ""
,"InvoiceCommitResultActivity" to ""
,"InvoiceInfoActivity" to ""
,"InvoiceRecordActivity" to ""
,"InvoiceRecordDetailActivity" to ""
,"InvoiceTitleEditActivity" to ""
,"InvoiceTitleListActivity" to ""
,"JoinOrgActivity" to ""
,"JoinOrgAddressSelectActivity" to ""
,"JoinOrgGeneralPrepareActivity" to ""
,"JoinOrgListActivity" to ""
,"JoinOrgManagerPrepareActivity" to ""
,"JoinOrgProgressActivity" to ""
,"JoinOrgRecordListActivity" to ""
,"KnowledgePointExerciseActivity" to ""
,"KnowledgePointExerciseFrontActivity" to ""
,"KnowledgePointExerciseListActivity" to ""
,"LicenseAllActivity" to ""
,"LicenseCourseListActivity" to ""
,"LicenseDetailsActivity" to ""
,"LicenseDetailsActivityV2" to ""
,"LicenseMineActivity" to ""
,"LicensePaperDetailsActivity" to ""
,"LicensePracticalExamActivity" to ""
,"LicenseTheoryExamListActivity" to ""
,"LicenseTrainActivity" to ""
,"LicenseTrainTypeActivity" to ""
,"LikeListActivity" to ""
,"LoginActivity" to ""
,"MainActivity" to ""
,"MajorAllActivity" to ""
,"MajorDetailsActivity" to ""
,"MajorMineActivity" to ""
,"MaxImgActivity" to ""
,"MessageCenterActivity" to ""
,"MicroVideoDetailsActivity" to ""
,"MicroVideoListActivity" to ""
,"MockExamActivity" to ""
,"MockExamBuyActivity" to ""
,"MockExamDetailsActivity" to ""
,"MockExamRecordActivity" to ""
,"MockExamResultActivity" to ""
,"MockExamResultActivityV2" to ""
,"MockExamTypeSetActivity" to ""
,"MonitorRightContainerActivity" to ""
,"MyCollectActivity" to ""
,"MyCommentActivity" to ""
,"MyFieldListActivity" to ""
,"MyOrderActivity" to ""
,"MyOrgDetailsActivity" to ""
,"MyOrgListActivity" to ""
,"MyReleaseActivity" to ""
,"MyUavActivity" to ""
,"NearbyOrgActivity" to ""
,"NoticeListActivity" to ""
,"ObtainLicenseDetailsActivity" to ""
,"OrderDetailActivity" to ""
,"OrderWriteOffActivity" to ""
,"OrgDetailActivity" to ""
,"OrgRankActivity" to ""
,"OrgRankActivityV2" to ""
,"PackageAllActivity" to ""
,"PackageDetailActivityV2" to ""
,"PackageMineActivity" to ""
,"PackageUserActivity" to ""
,"PayCourseActivity" to ""
,"PayExamActivity" to ""
,"PayMockExamActivity" to ""
,"PayPackageActivity" to ""
,"PayPracticeActivity" to ""
,"PayResultActivity" to ""
,"PdfFileViewActivity" to ""
,"PersonalAuthActivity" to ""
,"PersonalFileActivity" to ""
,"PhoneBindActivity" to ""
,"PostDetailsActivity" to "700002001"
,"PostListActivity" to ""
,"PracticalOperationTaskConfirmActivity" to ""
,"PracticeRecordActivity" to ""
,"PracticeStatisticsActivity" to ""
,"PracticeStatisticsActivity" to ""
,"PwdLoginActivity" to ""
,"RandomTestActivity" to ""
,"RandomTestDetailsActivity" to ""
,"RandomTestRecordListActivity" to ""
,"RandomTestResultActivity" to ""
,"RandomTestTypeSetActivity" to ""
,"RandomTestTypeSetActivityV2" to ""
,"RechargeRecordActivity" to ""
,"RefundOrderDetailActivity" to ""
,"RefundProgressActivity" to ""
,"ReleaseHirePostActivity" to ""
,"ReleasePostActivity" to "700005001"
,"ReleasePostProgressActivity" to ""
,"RememberTopicActivity" to ""
,"RepairActivity" to ""
,"RepairActivityV2" to ""
,"RepairCourseMarkActivity" to ""
,"RepairExamActivity" to ""
,"RepairExamFrontActivity" to ""
,"RepairExamListActivity" to ""
,"RepairExamMemberListActivity" to ""
,"RepairExamRecordListActivity" to ""
,"RepairExamRecordStudentListActivity" to ""
,"RepairExamRecordUserDetailsActivity" to ""
,"RepairExerciseListActivity" to ""
,"RepairExerciseRecordDetailsActivity" to ""
,"RepairExerciseRecordUserDetailsActivity" to ""
,"RepairSolutionExplorerActivity" to ""
,"RepairSubjectListActivity" to ""
,"RepairTypeActivity" to ""
,"ReportActivity" to ""
,"ReportDetailActivity" to ""
,"ReportRecordActivity" to ""
,"RockerCalibrationActivity" to ""
,"ScanCaptureActivity" to ""
,"ScoreStatisticsActivity" to ""
,"SeeBringFlyAppraiseActivity" to ""
,"SeeFlyGuideActivity" to ""
,"SetActivity" to ""
,"SignUpActivity" to ""
,"SimulationRecordActivity" to ""
,"StudentRepairActivity" to ""
,"StudentRepairExamListActivity" to ""
,"StudentRepairExerciseListActivity" to ""
,"StudentRepairExerciseRecordListActivity" to ""
,"StudentTaskDetailsActivity" to ""
,"TaskDraftActivity" to ""
,"TaskFlyRecordActivity" to ""
,"TaskInfoActivity" to ""
,"TaskListActivity" to ""
,"TaskMemberListActivity" to ""
,"TaskTitleEditActivity" to ""
,"TeacherExamClassListActivity" to ""
,"TeacherPracticalOperationTaskDetailsActivity" to ""
,"TeacherRepairExamDetailsActivity" to ""
,"TeacherTheoryTaskDetailsActivity" to ""
,"Test2Activity" to ""
,"TestActivity" to ""
,"TestPaperDetailsActivity" to ""
,"TestQuestionExerciseActivity" to ""
,"TestQuestionExerciseRecordDetailsActivity" to ""
,"TopicDetailsActivity" to ""
,"TopicListActivity" to ""
,"TopicTypeActivity" to ""
,"TrainingRecordActivity" to ""
,"TypeChooseActivity" to ""
,"UavCalibrationSelectActivity" to ""
,"UavDetailsActivity" to ""
,"UavExceptionListActivity" to ""
,"UavFlyRecordListActivity" to ""
,"UCloudFlyRecordActivity" to ""
,"UCloudInfoConfirmActivity" to ""
,"UCloudSyncActivity" to ""
,"UserAppointmentRecordActivity" to ""
,"VerticalCalibrationActivity" to ""
,"VideoViewActivity" to ""
,"WebActivity" to ""
,"WebActivityV2" to ""
,"WithdrawActivity" to ""
,"WithdrawRecordActivity" to ""
,"WithdrawRecordDetailActivity" to ""
,"WithdrawResultActivity" to ""
,"WithdrawSelectActivity" to ""
,"WriteBringFlyAppraiseActivity" to ""
,"WriteFlyGuideActivity" to ""
)


    /**
     * Route strings use ARouter's /group/.../Name form. ARouter needs at least two segments and by
     * default takes the first one (here module_app) as the group. Navigation matches the whole
     * string exactly, so the text must equal the route the target page is registered under.
     */
    const val LOAD_ACTIVITY_PATH = "/module_app/activity/LoadActivity"
    /**
     * One of the literals in LoginInterceptorImpl's whitelist, so a user with no valid token can
     * still reach it. The whitelist repeats the string instead of using this constant, so changing
     * one means changing the other.
     */
    const val MAIN_ACTIVITY_PATH = "/module_home/activity/MainActivity"
    /**
     * Whitelisted in LoginInterceptorImpl, like the other course-viewing routes COURSE_HOME,
     * COURSE_LIST, MICRO_VIDEO_LIST and MICRO_VIDEO_DETAILS.
     */
    const val PDF_FILE_VIEW_ACTIVITY_PATH = "/module_course/activity/PdfFileViewActivity"
    const val FILE_VIEW_ACTIVITY_PATH = "/module_course/activity/FileViewActivity"
    const val MICRO_VIDEO_DETAILS_ACTIVITY_PATH = "/module_course/activity/MicroVideoDetailsActivity"
    const val MICRO_VIDEO_LIST_ACTIVITY_PATH = "/module_course/activity/MicroVideoListActivity"
    const val COURSE_CUSTOM_SUBJECT_DETAIL_ACTIVITY_PATH = "/module_course/activity/CourseCustomSubjectDetailActivity"
    const val COURSE_LIST_FOR_LICENSE_ACTIVITY_PATH = "/module_course/activity/CourseListForLicenseActivity"
    const val COURSE_LIST_FOR_REPAIR_SUBJECT_ACTIVITY_PATH = "/module_course/activity/CourseListForRepairSubjectActivity"
    const val COURSE_SUBJECT_DETAIL_ACTIVITY_PATH = "/module_course/activity/CourseSubjectDetailActivity"
    /**
     * Whitelisted, so startActivity to this route proceeds without a token.
     */
    const val COURSE_HOME_ACTIVITY_PATH = "/module_course/activity/CourseHomeActivity"
    const val COURSE_LIST_ACTIVITY_PATH = "/module_course/activity/CourseListActivity"
    const val VIDEO_VIEW_ACTIVITY_PATH = "/module_course/activity/VideoViewActivity"
    const val IMAGE_VIEW_ACTIVITY_PATH = "/module_course/activity/ImageViewActivity"

    //chat
    const val CHAT_FILE_ACTIVITY_PATH = "/module_common/activity/ChatFileActivity"

    //评论
    const val COMMENT_DETAILS_ACTIVITY_PATH = "/module_common/activity/CommentDetailsActivity"
    const val COMMENT_ACTIVITY_PATH = "/module_common/activity/CommentActivity"

    //common
    const val RICH_TEXT_ACTIVITY_PATH = "/module_common/activity/RichTextActivity"
    /**
     * Both web pages (this path and the V2 path below) are in the interceptor's whitelist as
     * separate literals. A third web route would need its own entry to be reachable while logged
     * out.
     */
    const val WEB_ACTIVITY_PATH = "/module_common/activity/WebActivity"
    const val WEB_ACTIVITY_V2_PATH = "/module_common/activity/WebActivityV2"
    /**
     * Whitelisted for logged-out users.
     */
    const val FILE_PREVIEW_ACTIVITY_PATH = "/module_common/activity/FilePreviewActivity"
    const val MAX_IMG_ACTIVITY_PATH = "/module_common/activity/MaxImgActivity"
    /**
     * ARouter matches this string, which ends in CaptureActivity. The constant's name and the
     * ScanCaptureActivity key in activityMap play no part in the lookup.
     */
    const val SCAN_CAPTURE_ACTIVITY_PATH = "/module_common/activity/CaptureActivity"

    //pay
    const val PAY_PRACTICE_ACTIVITY_PATH = "/module_pay/activity/PayPracticeActivity"
    /**
     * Not on the whitelist. With no valid token, startActivity to this route is interrupted and
     * sends the user to the password login page.
     */
    const val PAY_COURSE_ACTIVITY_PATH = "/module_pay/activity/PayCourseActivity"
    const val PAY_EXAM_ACTIVITY_PATH = "/module_pay/activity/PayExamActivity"
    const val PAY_MOCK_EXAM_ACTIVITY_PATH = "/module_pay/activity/PayMockExamActivity"
    const val DO_THEORY_TASK_ACTIVITY_PATH = "/module_task/activity/DoTheoryTaskActivity"

    //user
    const val LOGIN_ACTIVITY_PATH = "/module_user/activity/LoginActivity"
    /**
     * Target of the redirect in startActivity's onInterrupt. This route is on the interceptor's
     * whitelist, so the redirect passes on the first try instead of being interrupted and
     * redirected again.
     */
    const val PWD_LOGIN_ACTIVITY_PATH = "/module_user/activity/PwdLoginActivity"
    /**
     * Whitelisted, as are FORGET_PWD below and the login pages, so the account-entry pages all
     * open without a token.
     */
    const val PHONE_BIND_ACTIVITY_PATH = "/module_user/activity/PhoneBindActivity"
    const val FORGET_PWD_ACTIVITY_PATH = "/module_user/activity/ForgetPwdActivity"


    //comment
    const val POST_DETAILS_ACTIVITY_PATH = "/module_post/activity/PostDetailsActivity"
    /**
     * Whitelisted together with the post-details literal, so viewing a topic or a post works while
     * logged out. Listing topics (TOPIC_LIST below) still needs a token.
     */
    const val TOPIC_DETAILS_ACTIVITY_PATH = "/module_post/activity/TopicDetailsActivity"
    const val TOPIC_LIST_ACTIVITY_PATH = "/module_post/activity/TopicListActivity"
    const val MY_COMMENT_ACTIVITY_PATH = "/module_post/activity/MyCommentActivity"
    const val MY_RELEASE_ACTIVITY_PATH = "/module_post/activity/MyReleaseActivity"
    const val RELEASE_POST_ACTIVITY_PATH = "/module_post/activity/ReleasePostActivity"
    const val ACCEPT_PRAISE_ACTIVITY_PATH = "/module_post/activity/AcceptPraiseActivity"

    //class
    const val CLASS_LIST_ALL_ACTIVITY_PATH = "/module_class/activity/ClassListAllActivity"
    const val CLASS_LIST_MINE_ACTIVITY_PATH = "/module_class/activity/ClassListMineActivity"
    const val CLASS_PREVIEW_ACTIVITY_PATH = "/module_class/activity/CLassPreviewActivity"
    const val EXAM_LIST_ACTIVITY_PATH = "/module_class/activity/ExamListActivity"
    const val EXAM_LIST_ACTIVITY_V2_PATH = "/module_class/activity/ExamListActivityV2"

    //task
    const val ERROR_BANK_ACTIVITY_PATH = "/module_task/activity/ErrorBankActivity"
    /**
     * Same final name as ERROR_BANK_ACTIVITY_PATH but under the module_home group, so the two
     * constants are two separate routes.
     */
    const val ERROR_BANK_ACTIVITY_V2_PATH = "/module_home/activity/ErrorBankActivity"
    const val ERROR_TOPIC_FEEDBACK_ACTIVITY_PATH = "/module_exam/activity/ErrorTopicFeedbackActivity"
    const val MOCK_EXAM_ACTIVITY_PATH = "/module_task/activity/MockExamActivity"
    const val MOCK_EXAM_DETAILS_ACTIVITY_PATH = "/module_task/activity/MockExamDetailsActivity"
    const val MOCK_EXAM_RESULT_ACTIVITY_PATH = "/module_task/activity/MockExamResultActivity"
    const val MOCK_EXAM_RESULT_ACTIVITY_V2_PATH = "/module_task/activity/MockExamResultActivityV2"
    const val MOCK_EXAM_RECORD_ACTIVITY_PATH = "/module_task/activity/MockExamRecordActivity"
    /**
     * Whitelisted, so a logged-out user can reach mock exam type setup. MOCK_EXAM_ACTIVITY_PATH
     * and the other mock exam routes are not listed and are interrupted.
     */
    const val MOCK_EXAM_TYPE_SET_ACTIVITY_PATH = "/module_task/activity/MockExamTypeSetActivity"
    const val RANDOM_TEST_ACTIVITY_PATH = "/module_task/activity/RandomTestActivity"
    const val RANDOM_TEST_DETAILS_ACTIVITY_PATH = "/module_task/activity/RandomTestDetailsActivity"
    const val RANDOM_TEST_RESULT_ACTIVITY_PATH = "/module_task/activity/RandomTestResultActivity"
    const val RANDOM_TEST_RECORD_LIST_ACTIVITY_PATH = "/module_task/activity/RandomTestRecordListActivity"
    /**
     * Only this non-V2 path is whitelisted. With no valid token,
     * RANDOM_TEST_TYPE_SET_ACTIVITY_V2_PATH below is interrupted while this one continues.
     */
    const val RANDOM_TEST_TYPE_SET_ACTIVITY_PATH = "/module_task/activity/RandomTestTypeSetActivity"
    const val RANDOM_TEST_TYPE_SET_ACTIVITY_V2_PATH = "/module_task/activity/RandomTestTypeSetActivityV2"
    const val EXERCISES_HOME_ACTIVITY_PATH = "/module_task/activity/ExercisesHomeActivity"
    const val EXERCISES_HOME_ACTIVITY_PATH_V2 = "/module_task/activity/ExercisesHomeActivityV2"
    /**
     * Whitelisted; EXERCISE_ACTIVITY_PATH, which follows, is not.
     */
    const val EXERCISE_TYPE_LIST_ACTIVITY_PATH = "/module_task/activity/ExerciseTypeListActivity"
    const val EXERCISE_ACTIVITY_PATH = "/module_task/activity/ExerciseActivity"
    const val REMEMBER_TOPIC_ACTIVITY_PATH = "/module_task/activity/RememberTopicActivity"
    const val COLLECT_TOPIC_ACTIVITY_PATH = "/module_home/activity/CollectTopicActivity"
    const val COMMISSION_DETAILS_LIST_ACTIVITY_PATH = "/module_pay/activity/CommissionDetailsListActivity"
    const val MOCK_EXAM_BUY_ACTIVITY_PATH = "/module_home/activity/MockExamBuyActivity"
    const val CHECK_THEORY_TASK_ACTIVITY_PATH = "/module_task/activity/CheckTheoryTaskActivity"
    const val TEST_PAPER_DETAILS_ACTIVITY_PATH = "/module_task/activity/TestPaperDetailsActivity"
    const val CHECKED_THEORY_TASK_DETAILS_ACTIVITY_PATH = "/module_task/activity/CheckedTheoryTaskDetailsActivity"
    const val TEACHER_THEORY_TASK_DETAILS_ACTIVITY_PATH = "/module_task/activity/TeacherTheoryTaskDetailsActivity"
    const val EXAM_RECORD_LIST_ACTIVITY_PATH = "/module_task/activity/ExamRecordListActivity"
    const val SCORE_STATISTICS_ACTIVITY_PATH = "/module_task/activity/ScoreStatisticsActivity"
    const val STUDENT_TASK_DETAILS_ACTIVITY_PATH = "/module_task/activity/StudentTaskDetailsActivity"
    const val TRAINING_RECORD_ACTIVITY_PATH = "/module_task/activity/TrainingRecordActivity"
    const val UCLOUD_INFO_CONFIRM_ACTIVITY_PATH = "/module_home/activity/UCloudInfoConfirmActivity"
    const val UCLOUD_SYNC_ACTIVITY_PATH = "/module_home/activity/UCloudSyncActivity"
    /**
     * Whitelisted even though it sits under module_home in the task section; grouping in this file
     * does not affect routing.
     */
    const val LICENSE_TRAIN_ACTIVITY_PATH = "/module_home/activity/LicenseTrainActivity"
    const val LICENSE_PAPER_DETAILS_ACTIVITY_PATH = "/module_task/activity/LicensePaperDetailsActivity"
    const val FILL_IN_SIGN_INFO_ACTIVITY = "/module_home/activity/FillInSignInfoActivity"
    const val TEACHER_REPAIR_EXAM_DETAILS_ACTIVITY_PATH = "/module_task/activity/TeacherRepairExamDetailsActivity"
    const val REPAIR_ACTIVITY_PATH = "/module_task/activity/RepairActivity"
    const val REPAIR_ACTIVITY_V2_PATH = "/module_task/activity/RepairActivityV2"
    const val STUDENT_REPAIR_ACTIVITY_PATH = "/module_task/activity/StudentRepairActivity"
    const val REPAIR_SOLUTION_EXPLORER_ACTIVITY_PATH = "/module_task/activity/RepairSolutionExplorerActivity"
    const val REPAIR_TYPE_ACTIVITY_PATH = "/module_task/activity/RepairTypeActivity"
    /**
     * The list page is whitelisted, but KNOWLEDGE_POINT_EXERCISE_ACTIVITY_PATH and the FRONT
     * variant are not, so starting an exercise from the list still needs a token.
     */
    const val KNOWLEDGE_POINT_EXERCISE_LIST_ACTIVITY_PATH = "/module_task/activity/KnowledgePointExerciseListActivity"
    const val KNOWLEDGE_POINT_EXERCISE_ACTIVITY_PATH = "/module_task/activity/KnowledgePointExerciseActivity"
    const val KNOWLEDGE_POINT_EXERCISE_FRONT_ACTIVITY_PATH = "/module_task/activity/KnowledgePointExerciseFrontActivity"
    const val REPAIR_EXAM_MEMBER_LIST_ACTIVITY_PATH = "/module_task/activity/RepairExamMemberListActivity"
    const val REPAIR_EXAM_ACTIVITY_PATH = "/module_task/activity/RepairExamActivity"
    const val REPAIR_EXAM_FRONT_ACTIVITY_PATH = "/module_task/activity/RepairExamFrontActivity"
    const val REPAIR_EXAM_RECORD_USER_DETAILS_ACTIVITY_PATH = "/module_task/activity/RepairExamRecordUserDetailsActivity"
    const val TEST_QUESTION_EXERCISE_RECORD_DETAILS_ACTIVITY_PATH = "/module_task/activity/TestQuestionExerciseRecordDetailsActivity"
    const val TEST_QUESTION_EXERCISE_ACTIVITY_PATH = "/module_task/activity/TestQuestionExerciseActivity"
    const val REPAIR_EXAM_RECORD_LIST_ACTIVITY_PATH = "/module_task/activity/RepairExamRecordListActivity"
    const val REPAIR_EXAM_LIST_ACTIVITY_PATH = "/module_task/activity/RepairExamListActivity"
    const val REPAIR_EXERCISE_RECORD_USER_DETAILS_ACTIVITY_PATH = "/module_task/activity/RepairExerciseRecordUserDetailsActivity"
    const val STUDENT_GROUND_STATION_ACTIVITY_PATH = "/module_task/activity/StudentGroundStationActivity"
    const val REPAIR_EXERCISE_RECORD_DETAILS_ACTIVITY_PATH = "/module_task/activity/RepairExerciseRecordDetailsActivity"
    const val REPAIR_EXERCISE_LIST_ACTIVITY_PATH = "/module_task/activity/RepairExerciseListActivity"
    const val CHECK_TASK_DETAILS_ACTIVITY_PATH = "/module_task/activity/CheckedTaskDetailsActivity"
    const val ADD_TASK_LIST_ACTIVITY_PATH = "/module_task/activity/AddTaskListActivity"
    const val TASK_FLY_RECORD_ACTIVITY_PATH = "/module_task/activity/TaskFlyRecordActivity"
    const val TASK_MEMBER_LIST_ACTIVITY_PATH = "/module_task/activity/TaskMemberListActivity"
    const val CREATE_GROUND_STATION_ACTIVITY_PATH = "/module_task/activity/CreateGroundStationActivity"
    const val TASK_TITLE_EDIT_ACTIVITY_PATH = "/module_task/activity/TaskTitleEditActivity"
    const val ADD_CANDIDATE_ACTIVITY_PATH = "/module_task/activity/AddCandidateActivity"
    const val CHOOSE_STATION_TOPIC_ACTIVITY_PATH = "/module_task/activity/ChooseStationTopicActivity"
    const val STATION_TOPIC_DETAILS_ACTIVITY_PATH = "/module_task/activity/StationTopicDetailsActivity"
    const val TASK_INFO_ACTIVITY_PATH = "/module_task/activity/TaskInfoActivity"
    const val TASK_DRAFT_ACTIVITY_PATH = "/module_task/activity/TaskDraftActivity"
    const val ADD_TASK_ACTIVITY = "/module_task/activity/AddTaskActivity"
    const val TASK_LIST_ACTIVITY_PATH = "/module_task/activity/TaskListActivity"
    const val STUDENT_REPAIR_EXAM_LIST_ACTIVITY_PATH = "/module_task/activity/StudentRepairExamListActivity"
    const val STUDENT_REPAIR_EXERCISE_RECORD_LIST_ACTIVITY_PATH = "/module_task/activity/StudentRepairExerciseRecordListActivity"
    const val STUDENT_REPAIR_EXERCISE_LIST_ACTIVITY_PATH = "/module_task/activity/StudentRepairExerciseListActivity"
    const val CHECK_PRACTICAL_OPERATION_TASK_DETAILS_ACTIVITY_PATH = "/module_task/activity/CheckPracticalOperationTaskDetailsActivity"
    const val DO_PRACTICAL_OPERATION_TASK_ACTIVITY_PATH = "/module_task/activity/DoPracticalOperationTaskActivity"
    const val PRACTICAL_OPERATION_TASK_CONFIRM_ACTIVITY_PATH = "/module_task/activity/PracticalOperationTaskConfirmActivity"
    const val TEACHER_PRACTICAL_OPERATION_TASK_DETAILS_ACTIVITY_PATH = "/module_task/activity/TeacherPracticalOperationTaskDetailsActivity"
    const val CHECK_PRACTICAL_OPERATION_TASK_ACTIVITY_PATH = "/module_task/activity/CheckPracticalOperationTaskActivity"
    const val CHECK_EXAM_ACTIVITY_PATH = "/module_task/activity/CheckExamActivity"
    const val CHECKED_EXAM_DETAILS_ACTIVITY_PATH = "/module_task/activity/CheckedExamDetailsActivity"

    const val TEACHER_EXAM_CLASS_LIST_ACTIVITY_PATH = "/module_task/activity/TeacherExamClassListActivity"
    const val CHECK_TASK_STUDENT_LIST_ACTIVITY_PATH = "/module_task/activity/CheckTaskStudentListActivity"
    const val EXAM_STATUS_ACTIVITY_PATH = "/module_task/activity/ExamStatusActivity"
    const val EXAM_ACTIVITY_PATH = "/module_task/activity/ExamActivity"
    const val EXAM_MEMBER_LIST_ACTIVITY_PATH = "/module_task/activity/ExamMemberListActivity"
    const val EXAM_MEMBER_LIST_ACTIVITY_V2_PATH = "/module_task/activity/ExamMemberListActivityV2"
    const val ADD_EXAM_DRAFT_LIST_ACTIVITY_PATH = "/module_task/activity/AddExamDraftListActivity"
    const val CHOOSE_AFTER_SALE_TYPE_ACTIVITY_PATH = "/module_pay/activity/ChooseAfterSaleTypeActivity"
    const val CHECK_TASK_CLASS_LIST_ACTIVITY_PATH = "/module_task/activity/CheckTaskClassListActivity"
    const val ADD_CANDIDATE_LANDSCAPE_ACTIVITY_PATH = "/module_task/activity/AddCandidateLandscapeActivity"
    const val ADD_EXAM_LIST_ACTIVITY_PATH = "/module_task/activity/AddExamListActivity"
    const val ADD_EXAM_SELECT_COACH_ACTIVITY_PATH = "/module_task/activity/AddExamSelectCoachActivity"
    const val ADD_MAINTAIN_RECORD_ACTIVITY = "/module_task/activity/AddMaintainRecordActivity"
    const val DATA_REPORT_ACTIVITY_PATH = "/module_task/activity/DataReportActivity"
    const val GROUND_STATION_ACTIVITY_PATH = "/module_task/activity/GroundStationActivity"
    /**
     * Same final name as TRAINING_RECORD_ACTIVITY_PATH but in the module_course group, so it is a
     * different route from that module_task one.
     */
    const val CUSTOM_SUBJECT_TRAINING_RECORD_ACTIVITY_PATH = "/module_course/activity/TrainingRecordActivity"
    const val CUSTOM_SUBJECT_REMARK_ACTIVITY_PATH = "/module_course/activity/CustomSubjectRemarkActivity"

    //login home
    const val ACCOUNT_LOGOUT_ACTIVITY_PATH = "/module_home/activity/AccountLogoutActivity"
    const val COURSE_TAB_ACTIVITY_PATH = "/module_home/activity/CourseTabActivity"
    const val HIRE_SETTLED_COMPANY_LIST_ACTIVITY_PATH = "/module_home/activity/HireSettledCompanyListActivity"
    const val HIRE_SETTLE_PROGRESS_ACTIVITY_PATH = "/module_home/activity/HireSettleProgressActivity"
    const val HIRE_COMPANY_SETTLED_CHECK_RECORD_ACTIVITY_PATH = "/module_home/activity/HireCompanySettledCheckRecordActivity"
    const val HIRE_COMPANY_SETTLED_ACTIVITY_PATH = "/module_home/activity/HireCompanySettledActivity"
    const val PERSONAL_FILE_ACTIVITY_PATH = "/module_home/activity/PersonalFileActivity"
    const val RELEASE_HIRE_POST_ACTIVITY_PATH = "/module_home/activity/ReleaseHirePostActivity"
    const val RELEASE_POST_PROGRESS_ACTIVITY_PATH = "/module_home/activity/ReleasePostProgressActivity"
    /**
     * Whitelisted for logged-out users.
     */
    const val HIRE_INFO_DETAILS_ACTIVITY_PATH = "/module_home/activity/HireInfoDetailsActivity"
    /**
     * Whitelisted; COMPANY_DETAILS_V2_ACTIVITY_PATH just below is not.
     */
    const val ORG_DETAIL_ACTIVITY_PATH = "/module_home/activity/OrgDetailActivity"
    const val COMPANY_DETAILS_V2_ACTIVITY_PATH = "/module_home/activity/CompanyDetailsActivityV2"
    /**
     * The only coach-detail route here, and it is in the interceptor's whitelist as this exact
     * module_home string.
     */
    const val COACH_DETAIL_ACTIVITY_PATH2 = "/module_home/activity/CoachDetailActivity"
    const val EDIT_INFO_ACTIVITY_PATH = "/module_home/activity/EditInfoActivity"
    const val INVIGILATE_LIST_ACTIVITY_PATH = "/module_home/activity/InvigilateListActivity"
    const val HISTORY_INVIGILATE_LIST_ACTIVITY_PATH = "/module_home/activity/HistoryInvigilateListActivity"
    const val COACH_FILES_ACTIVITY_PATH = "/module_home/activity/CoachFilesActivity"
    const val ABOUT_ACTIVITY_PATH = "/module_home/activity/AboutActivity"
    const val JOIN_ORG_ACTIVITY_FLAG = "/module_home/activity/JoinOrgActivity"
    const val JOIN_ORG_LIST_ACTIVITY_PATH = "/module_home/activity/JoinOrgListActivity"
    const val JOIN_ORG_PROGRESS_ACTIVITY_PATH = "/module_home/activity/JoinOrgProgressActivity"
    const val FIND_ORG_ACTIVITY_PATH = "/module_home/activity/FindOrgActivity"
    const val JOIN_ORG_ADDRESS_SELECT_ACTIVITY_PATH = "/module_home/activity/JoinOrgAddressSelectActivity"
    const val JOIN_ORG_GENERAL_PREPARE_ACTIVITY_PATH = "/module_home/activity/JoinOrgGeneralPrepareActivity"
    const val JOIN_ORG_MANAGER_PREPARE_ACTIVITY_PATH = "/module_home/activity/JoinOrgManagerPrepareActivity"
    const val JOIN_ORG_RECORD_LIST_ACTIVITY_PATH = "/module_home/activity/JoinOrgRecordListActivity"
    const val MESSAGE_CENTER_ACTIVITY_PATH = "/module_home/activity/MessageCenterActivity"
    /**
     * Whitelisted.
     */
    const val NEARBY_ORG_ACTIVITY_PATH = "/module_home/activity/NearbyOrgActivity"
    const val LICENSE_ALL_ACTIVITY_PATH = "/module_home/activity/LicenseAllActivity"
    const val LICENSE_DETAILS_ACTIVITY_PATH = "/module_home/activity/LicenseDetailsActivity"
    const val LICENSE_DETAILS_ACTIVITY_V2_PATH = "/module_home/activity/LicenseDetailsActivityV2"
    const val PACKAGE_USER_ACTIVITY_PATH = "/module_home/activity/PackageUserActivity"
    const val LICENSE_COURSE_LIST_ACTIVITY_PATH = "/module_home/activity/LicenseCourseListActivity"
    const val LICENSE_PRACTICAL_EXAM_ACTIVITY_PATH = "/module_home/activity/LicensePracticalExamActivity"
    const val LICENSE_THEORY_EXAM_LIST_ACTIVITY_PATH = "/module_home/activity/LicenseTheoryExamListActivity"
    const val MAJOR_DETAILS_ACTIVITY_PATH = "/module_home/activity/MajorDetailsActivity"
    const val ALL_MAJOR_ACTIVITY_PATH = "/module_home/activity/AllMajorActivity"
    const val LICENSE_TRAIN_TYPE_ACTIVITY_PATH = "/module_home/activity/LicenseTrainTypeActivity"
    const val MY_LICENSE_ACTIVITY_PATH = "/module_home/activity/LicenseMineActivity"
    const val MY_ORG_DETAILS_ACTIVITY_PATH = "/module_home/activity/MyOrgDetailsActivity"
    /**
     * Whitelisted for logged-out users.
     */
    const val ALL_NOTICE_LIST_ACTIVITY_PATH = "/module_home/activity/AllNoticeListActivity"
    const val MY_ORG_LIST_ACTIVITY_PATH = "/module_home/activity/MyOrgListActivity"
    /**
     * Whitelisted as this exact string. Worked example: with no token, a route to
     * "/module_home/activity/OrgRankActivity" continues, but ORG_RANK_V2_ACTIVITY_PATH
     * ("/module_home/activity/OrgRankV2Activity") matches no literal and is interrupted.
     */
    const val ORG_RANK_ACTIVITY_PATH = "/module_home/activity/OrgRankActivity"
    const val ORG_RANK_V2_ACTIVITY_PATH = "/module_home/activity/OrgRankV2Activity"
    /**
     * Whitelisted, like the organisation ranking above.
     */
    const val COACH_RANK_ACTIVITY_PATH = "/module_home/activity/CoachRankActivity"
    const val MY_MAJOR_ACTIVITY_PATH = "/module_home/activity/MyMajorAdapter"
    const val PACKAGE_MINE_ACTIVITY_PATH = "/module_home/activity/PackageMineActivity"
    const val MY_COLLECT_ACTIVITY_PATH = "/module_home/activity/MyCollectActivity"
    const val SIGN_UP_ACTIVITY_PATH = "/module_home/activity/SignUpActivity"
    const val ENROLLMENT_LEAD_ACTIVITY_PATH = "/module_home/activity/EnrollmentLeadActivity"
    const val ADD_ADDRESS_ACTIVITY_PATH = "/module_home/activity/AddAddressActivity"
    const val ADDRESS_LIST_ACTIVITY_PATH = "/module_home/activity/AddressListActivity"
    const val CHANGE_PWD_ACTIVITY_PATH = "/module_home/activity/ChangePwdActivity"
    const val SET_ACTIVITY_PATH = "/module_home/activity/SetActivity"
    const val TOPIC_TYPE_ACTIVITY_PATH = "/module_home/activity/TopicTypeActivity"
    const val FUNCTION_INTRODUCE_ACTIVITY_PATH = "/module_home/activity/FunctionIntroduceActivity"
    const val FUNCTION_INTRODUCE_DETAILS_ACTIVITY_PATH = "/module_home/activity/FunctionIntroduceDetailsActivity"

    ////飞行
    const val FLY_TEACH_HOME_ACTIVITY_PATH = "/module_fly/activity/FlyTeachHomeActivity"
    const val FLY_PRACTICE_HOME_ACTIVITY_PATH = "/module_fly/activity/FlyPracticeActivity"

    const val ALL_COACH_ACTIVITY_PATH = "/module_fly/activity/AllCoachActivity"
    const val MY_FIELD_LIST_ACTIVITY_PATH = "/module_fly/activity/MyFieldListActivity"
    const val FIELD_EDIT_ACTIVITY_PATH = "/module_fly/activity/FieldEditActivity"
    const val FLY_RECORD_ALL_ACTIVITY_PATH = "/module_fly/activity/FlyRecordAllActivity"
    /**
     * Paths may have more than two segments. The /coach/ or /student/ segment is part of the exact
     * string ARouter compares.
     */
    const val FLY_RECORD_ACTIVITY_PATH = "/module_fly/activity/coach/FlyRecordActivity"
    const val BRING_FLY_MONITOR_ACTIVITY_PATH = "/module_fly/activity/BringFlyMonitorActivity"
    const val COACH_BRING_FLY_RECORD_ACTIVITY_PATH = "/module_fly/activity/coach/BringFlyRecordActivity"
    /**
     * Differs from STUDENT_APPOINTMENT_RECORD_ACTIVITY_PATH only in the /coach/ versus /student/
     * segment, so the two are separate routes despite the shared final name.
     */
    const val COACH_APPOINTMENT_RECORD_ACTIVITY_PATH = "/module_fly/activity/coach/AppointmentRecordActivity"
    const val USER_APPOINTMENT_RECORD_ACTIVITY_PATH = "/module_fly/activity/UserAppointmentRecordActivity"
    const val STUDENT_APPOINTMENT_RECORD_ACTIVITY_PATH = "/module_fly/activity/student/AppointmentRecordActivity"
    const val STUDENT_CLASS_DETAIL_ACTIVITY_PATH = "/module_class/activity/student/ClassDetailActivity"
    const val COACH_BRING_FLY_RECORD_ACTIVITY_PATH2 = "/module_fly/activity/coach/BringFlyRecordActivity2"
    const val UAV_DETAILS_ACTIVITY_PATH = "/module_fly/activity/UavDetailsActivity"
    const val MY_UAV_ACTIVITY_PATH = "/module_fly/activity/MyUavActivity"
    const val APPOINTMENT_ACTIVITY_PATH = "/module_fly/activity/student/AppointmentActivity"
    const val APPOINTMENT_CONFIG_HOME_ACTIVITY_PATH = "/module_fly/activity/AppointmentDateConfigHomeActivity"
    const val APPOINTMENT_DATE_CONFIG_ACTIVITY_PATH = "/module_fly/activity/AppointmentDateConfigActivity"
    const val ADD_APPOINTMENT_DATE_CONFIG_ACTIVITY_PATH = "/module_fly/activity/AddAppointmentDateConfigActivity"
    const val SUBJECT_FLY_RECORD_ACTIVITY_PATH = "/module_fly/activity/student/FlyRecordForCourseActivity"
    const val PREPLAN_TRAIN_RECORD_ACTIVITY_PATH = "/module_fly/activity/PreplannedTrainRecordActivity"
    const val REPLAN_TRAIN_RECORD_ACTIVITY_PATH = "/module_fly/activity/ReplanTrainRecordActivity"
    const val REPLAN_TRAIN_STATUS_ACTIVITY_PATH = "/module_fly/activity/ReplanTrainStatusActivity"
    const val EXAM_MONITOR_ACTIVITY_PATH = "/module_fly/activity/ExamMonitorActivity"
    const val EXAM_UAV_AND_FIELD_CONFIRM_ACTIVITY_PATH = "/module_fly/activity/coach/ExamUavAndFieldConfirmActivity"
    const val PRACTICE_UAV_AND_FIELD_CONFIRM_ACTIVITY_PATH = "/module_fly/activity/PracticeUavAndFieldConfirmActivity"
    const val EXAM_MONITOR_ACTIVITY_PATH2 = "/module_fly/activity/ExamMonitorActivity2"
    const val FLY_ALONE_ACTIVITY_PATH = "/module_fly/activity/FlyAloneActivity"
    const val FREE_FLY_ACTIVITY_PATH = "/module_fly/activity/FreeFlyActivity"
    const val CLASS_LOCATION_ACTIVITY_PATH = "/module_fly/activity/ClassLocationActivity"
    const val MONITOR_RIGHT_CONTAINER_ACTIVITY_PATH = "/module_fly/activity/MonitorRightContainerActivity"
    const val DOT_RIGHT_CONTAINER_ACTIVITY_PATH = "/module_fly/activity/DotRightContainerActivity"
    const val REAL_TIME_MONITOR_ACTIVITY_PATH = "/module_fly/activity/FieldMonitorActivity"
    const val EXAM_TRACKS_ACTIVITY_PATH = "/module_fly/activity/ExamTracksActivity"
    const val PRACTICE_TRACKS_ACTIVITY_PATH = "/module_fly/activity/PracticeTracksActivity"
    const val STATION_PRACTICE_MONITOR_ACTIVITY_PATH = "/module_fly/activity/StationPracticeMonitorActivity"
    const val STATION_PRACTICE_TRACKS_ACTIVITY_PATH = "/module_fly/activity/StationPracticeTracksActivity"
    const val STATION_EXAM_MONITOR_ACTIVITY_PATH = "/module_fly/activity/StationExamMonitorActivity"
    const val STATION_EXAM_MEMBER_LIST_ACTIVITY_PATH = "/module_task/activity/StationExamMemberListActivity"
    const val EMERGENCY_RETURN_TRAIN_RECORD_ACTIVITY_PATH = "/module_fly/activity/EmergencyReturnTrainRecordActivity"
    const val STATION_EXAM_TRACKS_ACTIVITY_PATH = "/module_fly/activity/StationExamTracksActivity"

    //////////////行业赛事
    const val MY_MATCH_ACTIVITY_PATH = "/module_match/activity/MyMatchActivity"
    const val GIVE_SCORE_MATCH_LIST_ACTIVITY_PATH = "/module_match/activity/GiveScoreMatchListActivity"
    const val WINNER_LIST_ACTIVITY_PATH = "/module_match/activity/WinnerListActivity"
    const val MATCH_DETAILS_LIST_ACTIVITY_PATH = "/module_match/activity/MatchDetailsListActivity"
    const val MATCH_SIGNUP_ACTIVITY_PATH = "/module_match/activity/MatchSignUpActivity"
    const val DO_CUSTOM_MATCH_ACTIVITY_PATH = "/module_match/activity/DoCustomMatchActivity"
    const val GIVE_SCORE_MEMBER_LIST_ACTIVITY_PATH = "/module_match/activity/GiveScoreMemberListActivity"
    const val CUSTOM_MATCH_LIST_ACTIVITY_PATH = "/module_match/activity/CustomMatchListActivity"
    const val MATCH_INFO_ACTIVITY_PATH = "/module_match/activity/MatchInfoActivity"
    const val MATCH_STATUS_ACTIVITY_PATH = "/module_match/activity/MatchStatusActivity"
    const val MATCH_INTRODUCE_ACTIVITY_PATH = "/module_match/activity/MatchIntroduceActivity"
    const val MATCH_PLAYER_ACTIVITY_PATH = "/module_match/activity/MatchPlayerActivity"
    const val CUSTOM_MATCH_SUBMIT_COMPLETE_ACTIVITY_PATH = "/module_match/activity/CustomMatchSubmitCompleteActivity"

    //////////////个人中心
    const val MY_ORDER_ACTIVITY_PATH = "/module_pay/activity/MyOrderActivity"
    /**
     * Not whitelisted. Like every pay route, it needs a valid token when opened through
     * startActivity or startActivityFlag.
     */
    const val PAY_PACKAGE_ACTIVITY_PATH = "/module_pay/activity/PayPackageActivity"
    const val MY_COMMISSION_ACTIVITY_PATH = "/module_pay/activity/CommissionActivity"
    const val MY_COMMISSION_ACTIVITY3_PATH = "/module_pay/activity/CommissionActivity3"
    const val MY_COMMISSION_ACTIVITY4_PATH = "/module_pay/activity/CommissionActivity4"
    const val WITHDRAW_SELECT_ACTIVITY_PATH = "/module_pay/activity/WithdrawSelectActivity"
    const val ALI_AUTH_ACTIVITY_PATH = "/module_pay/activity/AliPayAuthActivity"
    const val WITHDRAW_ACTIVITY_PATH = "/module_pay/activity/WithdrawActivity"
    const val APPLY_REFUND_ACTIVITY_PATH = "/module_pay/activity/ApplyRefundActivity"
    const val ORDER_WRITE_OFF_ACTIVITY_PATH = "/module_pay/activity/OrderWriteOffActivity"
    const val REFUND_PROGRESS_ACTIVITY_PATH = "/module_pay/activity/RefundProgressActivity"
    const val REFUND_ORDER_DETAIL_ACTIVITY_PATH = "/module_pay/activity/RefundOrderDetailActivity"
    const val EXPRESS_DETAIL_ACTIVITY_PATH = "/module_pay/activity/ExpressDetailActivity"
    const val ORDER_DETAIL_ACTIVITY_PATH = "/module_pay/activity/OrderDetailActivity"

    //练习跳转
    const val APPLY_EXAM_HOME_ACTIVITY_PATH = "/module_fly/activity/ApplyExamHomeActivity" //申请考核主页
    /**
     * Student-side route with the extra /student/ segment. It needs a valid token, because the
     * interceptor's whitelist holds only exact full paths.
     */
    const val APPOINTMENT_CONFIRM_ACTIVITY_PATH = "/module_fly/activity/student/AppointmentConfirmActivity"


    /**
     * Starts the route with FLAG_ACTIVITY_NEW_TASK always set, plus any flags the caller passes.
     * Because flags is a vararg after the defaulted map, callers give it positionally after a map
     * (or null) or by name. There is no request code, options or transition control. Its
     * onInterrupt only logs, so a logged-out user stopped by LoginInterceptorImpl gets no login
     * redirect and no toast, unlike with startActivity.
     */
    fun startActivityFlag(activity: Context?, path: String?, map: Map<String, Any?>? = null, vararg flags: Int) {
        val postcard = ARouter.getInstance().build(path)
        //FLAG_ACTIVITY_NEW_TASK，目标Activity不应和发送用户一起在同一个任务中。
        // 实际上这是一个有些复杂的启动模式，我们不应使用这个标志，除非你真的知道你在干什么。
        postcard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Each extra flag is added on top of NEW_TASK. Passing NEW_TASK again changes nothing,
        // since the flags are combined bit by bit.
        for (item in flags) {
            postcard.addFlags(item)
        }
        withData(map, postcard)
        // ARouter reports the result through this callback: onLost when no route matches the path,
        // onFound when one does, onInterrupt when an interceptor stops the navigation, and
        // onArrival after the launch. Here every case only writes a debug log.
        postcard.navigation(activity, object : NavigationCallback {
            override fun onFound(postcard: Postcard) {
                MLog.d(TAG, "onFound$postcard")
            }

            override fun onLost(postcard: Postcard) {
                MLog.d(TAG, "onLost$postcard")
            }

            override fun onArrival(postcard: Postcard) {
                MLog.d(TAG, "onArrival$postcard")
            }

            override fun onInterrupt(postcard: Postcard) {
                MLog.d(TAG, "onInterrupt$postcard")
            }
        })
    }

    /**
     * Main launcher. It copies the map into extras, applies optional ActivityOptionsCompat, and
     * can turn off the transition animation. A non-zero requestCode asks for a result when the
     * context is an Activity. Worked example: startActivity(ctx, ORDER_DETAIL_ACTIVITY_PATH,
     * mapOf("id" to 12L)) puts a Long "id" of 12. If the token is invalid, the interceptor
     * interrupts because the path is not whitelisted. The callback then opens the password login
     * page and shows the please_login toast.
     */
    fun startActivity(activity: Context?, path: String?, map: Map<String, Any?>? = null, requestCode: Int = 0, compat: ActivityOptionsCompat? = null, transitionAnim: Boolean = true) {
        val postcard = ARouter.getInstance().build(path)
        withData(map, postcard)
        // Options are attached only when a compat object is given; null keeps ARouter's default
        // launch options.
        compat?.let { postcard.withOptionsCompat(compat) }
        if (!transitionAnim) {
            // Zero for both animation resources means no enter and no exit animation. This is set
            // only when transitionAnim is false, and the default true leaves the usual animation.
            postcard.withTransition(0, 0)
        }
        // One callback object serves both navigation branches below, so the login redirect happens
        // whether or not a request code is used.
        val callback = object : NavigationCallback {
            override fun onFound(postcard: Postcard) {
                MLog.d(TAG, "onFound$postcard")
            }

            override fun onLost(postcard: Postcard) {
                MLog.d(TAG, "onLost$postcard")
            }

            override fun onArrival(postcard: Postcard) {
                MLog.d(TAG, "onArrival$postcard")
            }

            override fun onInterrupt(postcard: Postcard) {
                MLog.d(TAG, "onInterrupt$postcard")
                // Recursive call with all defaults: no map, requestCode 0 and no options, so it
                // takes the plain navigation branch. It is not interrupted again because this path
                // is whitelisted.
                startActivity(activity, PWD_LOGIN_ACTIVITY_PATH)
                // The toast is posted to the main looper, so it is shown on the UI thread
                // whichever thread calls onInterrupt. It uses the caller's original context.
                Handler(Looper.getMainLooper()).post {
                    // 这里的代码是在主线程中执行的
                    Toast.makeText(activity, R.string.please_login, Toast.LENGTH_SHORT).show()
                }
            }
        }
        // A request code only applies to an Activity context. Any other Context, or requestCode 0,
        // takes the plain navigation. For example, an application context with requestCode 5 still
        // opens the page but returns no result.
        if (activity is Activity && requestCode != 0) {
            postcard.navigation(activity, requestCode, callback)
        } else {
            postcard.navigation(activity, callback)
        }
    }

    /**
     * startActivity
     */
    fun startActivityForResult(fragment: Fragment, path: String?, map: Map<String, Any?>? = null, requestCode: Int = 0) {
        // Unlike startActivity, this never calls navigation(). So LoginInterceptorImpl does not
        // run, no NavigationCallback fires, and a logged-out user reaches the page directly.
        val postcard = ARouter.getInstance().build(path)
        withData(map, postcard)
        // Resolves the path against ARouter's route table and fills in postcard.destination, the
        // target class. It must run before the Intent is built, because a freshly built postcard
        // has no destination.
        LogisticsCenter.completion(postcard)
        // Explicit Intent built from the Fragment's host activity and the resolved class.
        val intent = Intent(fragment.activity, postcard.destination)
        // Only the extras are carried over. Flags, options and transition settings on a postcard
        // would not reach this Intent, though withData sets none of them.
        intent.putExtras(postcard.extras)
        // Started from the Fragment so the result comes back to that Fragment's onActivityResult.
        // Android delivers a result for any non-negative request code, so the default 0 still gets
        // one.
        fragment.startActivityForResult(intent, requestCode)
    }

    /**
     * Same route resolution as the Fragment overload, but the result goes to this Activity's
     * onActivityResult. No interceptor or callback runs here either.
     */
    fun startActivityForResult(activity: Activity, path: String?, map: Map<String, Any?>? = null, requestCode: Int = 0) {
        val postcard = ARouter.getInstance().build(path)
        withData(map, postcard)
        // Must come before the Intent is built, for the same reason as in the Fragment overload:
        // it fills postcard.destination.
        LogisticsCenter.completion(postcard)
        val intent = Intent(activity, postcard.destination)
        intent.putExtras(postcard.extras)
        // Only the Postcard's extras are carried into this Intent, for the same reason as in the
        // Fragment overload.
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * Copies each map entry into the postcard's extras, choosing the typed setter by the value's
     * runtime class.
     */
    private fun withData(map: Map<String, Any?>?, postcard: Postcard) {
        // A null map leaves the postcard untouched, so callers may pass the default null.
        map?.apply {
            for ((key, value) in map) {
                // Branches are tried top to bottom and the first match wins. A value matching no
                // branch is skipped without error: null, Short, Char, a Serializable that is not
                // Parcelable, or a List that is not java.util.ArrayList. Example: mapOf("id" to 5,
                // "name" to "a", "x" to null) gives withInt("id", 5) and withString("name", "a"),
                // and "x" is dropped. An ArrayList is stored as a Parcelable list through an
                // unchecked cast, so its element type is not checked at this point.
                when (value) {
                    is String -> postcard.withString(key, value)
                    is Boolean -> postcard.withBoolean(key, value)
                    is Int -> postcard.withInt(key, value)
                    is Long -> postcard.withLong(key, value)
                    is Float -> postcard.withFloat(key, value)
                    is Double -> postcard.withDouble(key, value)
                    is FloatArray -> postcard.withFloatArray(key, value)
                    is IntArray -> postcard.extras.putIntArray(key, value)
                    is Parcelable -> postcard.withParcelable(key, value)
                    is java.util.ArrayList<*> -> @Suppress("UNCHECKED_CAST") postcard.withParcelableArrayList(key, value as java.util.ArrayList<Parcelable>)
                }
            }
        }
    }

    /**
     * Returns the live activityMap, not a copy, so any change a caller makes is seen by every
     * later caller in the process.
     */
    fun getActivityMap(): MutableMap<String, String> {
        return activityMap
    }

  /**
   * ARouter interceptor that lets navigation continue when the stored user has a valid access
   * token. Without one, it still lets a fixed set of route paths through and interrupts everything
   * else. It affects only navigation that goes through Postcard.navigation, as startActivity and
   * startActivityFlag do.
   */
  class LoginInterceptorImpl : IInterceptor {
        /**
         * Each call ends in exactly one of onContinue or onInterrupt. ARouter waits for one of
         * these before it goes on, so every branch must call one of them.
         */
        override fun process(postcard: Postcard, callback: InterceptorCallback) {
            // AccountUtil.getUser may return null. The safe call then passes a null token to the
            // check below.
            val user: LoginEntity? = AccountUtil.getUser()
            // Login state is decided only by whether MyTextUtil.isValidate accepts the access
            // token. No other user field is checked.
            if (MyTextUtil.isValidate(user?.accessToken)) {
                //放行
                callback.onContinue(postcard)
            } else {
                // The whitelist compares the full path string for exact equality. A route is
                // reachable while logged out only if its exact string appears in the list, so a V2
                // variant or a different group segment needs its own entry.
                val path = postcard.path
               // Pages reachable without login
               if((path != "/module_home/activity/CoachDetailActivity")
                    &&  (path != "/module_task/activity/RandomTestTypeSetActivity")
                    &&  (path != "/module_common/activity/FilePreviewActivity")
                    &&  (path != "/module_post/activity/PostDetailsActivity")
                    &&  (path != "/module_post/activity/TopicDetailsActivity")
                    &&  (path != "/module_task/activity/MockExamTypeSetActivity")
                    &&  (path != "/module_user/activity/PhoneBindActivity")
                    &&  (path != "/module_home/activity/CoachRankActivity")
                    &&  (path != "/module_common/activity/CommentDetailsActivity")
                    &&  (path != "/module_home/activity/MainActivity")
                    &&  (path != "/module_user/activity/LoginActivity")
                    &&  (path != "/module_course/activity/CourseHomeActivity")
                    &&  (path != "/module_common/activity/WebActivityV2")
                    &&  (path != "/module_home/activity/OrgDetailActivity")
                    &&  (path != "/module_course/activity/CourseListActivity")
                    &&  (path != "/module_course/activity/PdfFileViewActivity")
                    && (path != "/module_course/activity/MicroVideoDetailsActivity")
                    && (path != "/module_home/activity/HireInfoDetailsActivity")
                    && (path != "/module_user/activity/ForgetPwdActivity")
                    &&  (path != "/module_common/activity/WebActivity")
                    &&  (path != "/module_home/activity/NearbyOrgActivity")
                    &&  (path != "/module_user/activity/PwdLoginActivity")
                    &&  (path != "/module_home/activity/AllNoticeListActivity")
                    &&  (path != "/module_task/activity/ExerciseTypeListActivity")
                    &&  (path != "/module_home/activity/LicenseTrainActivity")
                    &&  (path != "/module_home/activity/OrgRankActivity")
                    &&  (path != "/module_task/activity/KnowledgePointExerciseListActivity")
                    &&  (path != "/module_course/activity/MicroVideoListActivity"))
               {
                   // Stops navigation with a null exception. ARouter then calls the
                   // NavigationCallback's onInterrupt, which in startActivity opens the password
                   // login page and shows the please_login toast.
                   callback.onInterrupt(null)
               }else{
                   // A whitelisted path continues unchanged even with no token.
                   callback.onContinue(postcard)
               }
            }
        }
        /**
         * ARouter calls init once when it sets up the interceptor, before the first process call.
         * Here it only logs that setup finished.
         */
        override fun init(context: Context) {
            // Calls the one-argument MLog.d overload, without the TAG used by the navigation
            // callbacks.
            MLog.d("路由登录拦截器初始化成功")
        }
    }
}
