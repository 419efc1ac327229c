/*
 * Declares the Retrofit service that maps each backend endpoint of this module to a Kotlin method,
 * covering detection training and exams, theory exams, mock exams, random tests, knowledge-point
 * exercises, tasks, paper records, courses, comments, sharing and drone device commands. Retrofit
 * reads the annotations at runtime and builds a proxy, so the paths, headers and parameter
 * annotations are the whole implementation. Paths without a leading slash resolve against the base
 * URL, and those starting with "/" replace the base URL's path. Callers supply query values, form
 * maps or ready-made JSON request bodies, and results come back wrapped in HttpResult through
 * LiveData, an RxJava Observable or, for the AI stream, a raw Call. The interface keeps no state
 * and enforces no order between calls.
 */
package com.jalnevel.module.task.http

import com.jalnevel.module.common.bean.MicroCourse
import androidx.lifecycle.LiveData

import com.jalnevel.module.common.bean.CandidateBean
import com.jalnevel.module.common.bean.ClassCoachEntity
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.bean.CoachGradeBean
import com.jalnevel.module.common.bean.DoTaskListChildBean
import com.jalnevel.module.common.bean.ExamRecordVosV2
import com.jalnevel.module.common.bean.ExamStatusBean
import com.jalnevel.module.common.bean.KnowledgePointCountDownBean
import com.jalnevel.module.common.bean.KnowledgePointExerciseListBean
import com.jalnevel.module.common.bean.KnowledgePointExtendBean
import com.jalnevel.module.common.bean.MockExamInfoBean
import com.jalnevel.module.common.bean.PointCategoryBean
import com.jalnevel.module.common.bean.RandomPreTestInfoBean
import com.jalnevel.module.common.bean.RepairTaskBean
import com.jalnevel.module.common.bean.StationTrainingListBean
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.bean.TaskDetailsBean
import com.jalnevel.module.network.bean.BaseChildResponseList
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.EmptyBean
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.bean.AddExerciseStudentBean
import com.jalnevel.module.task.bean.AllRepairTaskBean
import com.jalnevel.module.task.bean.ApproveResponseEntity
import com.jalnevel.module.task.bean.ClassBean
import com.jalnevel.module.task.bean.CoachExamDetailsBean
import com.jalnevel.module.task.bean.CommentEnity
import com.jalnevel.module.task.bean.CorrectExamDetailsBean
import com.jalnevel.module.task.bean.CorrectTaskDetailsBean
import com.jalnevel.module.task.bean.CourseBean
import com.jalnevel.module.task.bean.DataReportStatisticBean
import com.jalnevel.module.task.bean.DataReportTrendBean
import com.jalnevel.module.task.bean.ExamBean
import com.jalnevel.module.task.bean.ExamFrontInfoBean
import com.jalnevel.module.task.bean.ExerciseBean
import com.jalnevel.module.task.bean.MockExamPaperListBean
import com.jalnevel.module.task.bean.MockExamRecordBean
import com.jalnevel.module.task.bean.ModuleEntity
import com.jalnevel.module.task.bean.PaperPageBean
import com.jalnevel.module.task.bean.PaperPageDetailsBean
import com.jalnevel.module.task.bean.PaperRecordDetailsBean
import com.jalnevel.module.task.bean.PaperRecordStaticsBean
import com.jalnevel.module.task.bean.PaperRecordStaticsExtData
import com.jalnevel.module.task.bean.RandomTestInfoBean
import com.jalnevel.module.task.bean.RandomTestPageBean
import com.jalnevel.module.task.bean.RepairClassBean
import com.jalnevel.module.task.bean.RepairExamBean
import com.jalnevel.module.task.bean.RepairExamResultDetailsBean
import com.jalnevel.module.task.bean.RepairExamTopicBean
import com.jalnevel.module.task.bean.RepairExamUserInfo
import com.jalnevel.module.task.bean.RepairExerciseResultDetailsBean
import com.jalnevel.module.task.bean.RepairStudentBean
import com.jalnevel.module.task.bean.RepairTaskDetailsListBean
import com.jalnevel.module.task.bean.StationExamContentDetailsBean
import com.jalnevel.module.task.bean.StationExamDetailsBean
import com.jalnevel.module.task.bean.StationTopicBean
import com.jalnevel.module.task.bean.StudentTaskDetailsBean
import com.jalnevel.module.task.bean.StudentTaskInfoBean
import com.jalnevel.module.task.bean.TaskShareDetailEntity
import com.jalnevel.module.task.bean.TenantGradeBean
import com.jalnevel.module.task.bean.TrainingRecordBean
import com.jalnevel.module.task.bean.TrainingRecordExtData
import com.jalnevel.module.task.bean.UserMockExamInfoBean

import io.reactivex.Observable

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

interface Api {

    /**
     * 练习页面
     */
    @GET("aopa-server/mobile/field-type/detection/option")
    fun getModuleNames(): LiveData<HttpResult<List<ModuleEntity>>>

    /**
     * 某一学生的训练任务列表
     */
    @GET("drone-manage-record/mobile/detection/record/list")
    fun repairTodayTask(
        @Query("keywords") keywords: String?,
        @Query("status") status: String?,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 20
    ): LiveData<HttpResult<BaseResponseList<RepairTaskBean>>>

    /**
     * 查询所有的教员基础实操科目/完成状态
     */
    @GET("aopa-server/mobile/subject/operation-list")
    fun getRepairExerciseOperationList(
        @Query("subjectType") subjectType: String?
    ): LiveData<HttpResult<List<AllRepairTaskBean>>>

    /**
     * 学生为一科基础实操科目完成的训练任务列表
     */
    @GET("drone-manage-record/mobile/detection/record/training/subject")
    fun getRepairExerciseTaskList(
        @Query("snId") snId: String?,
        @Query("studentId") id: String?,
        @Query("detectionId") detectionId: String?,
        @Query("status") status: String?,
        @Query("subjectType") subjectType: String?
    ): LiveData<HttpResult<List<AllRepairTaskBean>>>

    /**
     * 注册并加入训练或者加入训练
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("drone-manage-record/mobile/detection/record")
    fun addExerciseStudent(
        @Body body: RequestBody
    ): LiveData<HttpResult<AddExerciseStudentBean>>

    /**
     * 强制结束训练
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Training force-end posts to the drone-manage-record service, while the exam force-end below
     * posts to study-task-server; the two share a path suffix but reach different services, so
     * swapping them targets the wrong record type.
     */
    @POST("drone-manage-record/mobile/detection/record/force-end")
    fun forceEndExercise(
        @Body body: RequestBody
    ): LiveData<HttpResult<EmptyBean>>

    /**
     * 校验用户信息（训练
     */
    @GET("drone-manage-record/mobile/detection/record/detection-message")
    fun getExerciseUserInfo(
        @Query("detectionId") detectionId: String?,
        @Query("studentId") studentId: String?,
        @Query("snId") snId: String?
    ): LiveData<HttpResult<RepairExamUserInfo>>

    /**
     * 开始训练
     */
    @FormUrlEncoded
    @POST("drone-manage-record/mobile/detection/record/student/start")
    fun studentStartExercise(
        @FieldMap map: Map<String, String>
    ): LiveData<HttpResult<RepairExamUserInfo>>

    /**
     * 暂停训练
     */
    @FormUrlEncoded
    @POST("drone-manage-record/mobile/detection/record/send-train")
    fun sendTrain(
        @FieldMap map: Map<String, String>
    ): LiveData<HttpResult<EmptyBean>>

    /**
     *清除故障（训练）
     */
    @GET("drone-manage-record/mobile/detection/record/stop-training")
    fun clearFault(
        @Query("snId") snId: String?,
        @Query("detectionId") detectionId: String?,
        @Query("studentId") studentId: String?
    ): LiveData<HttpResult<EmptyBean>>

    /**
     * 获取结果详情
     */
    @GET("drone-manage-record/mobile/detection/record/task-answer")
    fun getRepairResultDetails(
        @Query("taskId") taskId: String?
    ): LiveData<HttpResult<RepairExerciseResultDetailsBean>>

    /**
     * 获取选择班级列表
     */
    @GET("drone-manage-record/mobile/detection/record/grade-options")
    fun getRepairClass(
        @Query("coachId") coachId: String?
    ): LiveData<HttpResult<List<RepairClassBean>>>

    /**
     * 获取班级下面的学生列表
     */
    @GET("drone-manage-record/mobile/detection/record/student-options")
    fun getRepairStudentList(
        @Query("gradeId") gradeId: String?
    ): LiveData<HttpResult<List<RepairStudentBean>>>

    /**
     * 获取学生当前班级任务列表
     */
    @GET("drone-manage-record/mobile/detection/record/all-list")
    fun repairAllTask(
        @Query("id") id: String?,
        @Query("coachId") coachId: String?,
        @Query("studentId") studentId: String?,
        @Query("keywords") keywords: String?,
        @Query("status") status: String?,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 20
    ): LiveData<HttpResult<BaseResponseList<RepairTaskBean>>>

    /**
     * 学生独练开始考试
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * The result type RepairExamUserInfo is also returned by getExamUserInfo, getExerciseUserInfo
     * and studentStartExercise. Code that reads the start response can therefore read the check
     * responses the same way.
     */
    @POST("study-task-server/mobile/detection-maintenance/student-start-exam")
    fun studentStartExam(
        @Body body: RequestBody
    ): LiveData<HttpResult<RepairExamUserInfo>>

    /**
     * 获取考试用户信息
     */
    @GET("study-task-server/mobile/detection-maintenance/detection-message")
    fun getExamUserInfo(
        @Query("examRecordId") examRecordId: String?,
        @Query("studentId") studentId: String?,
        @Query("snId") snId: String?
    ): LiveData<HttpResult<RepairExamUserInfo>>

    /**
     * 某一学生某一类科目的考试列表
     */
    @GET("study-task-server/mobile/detection-maintenance/exam/subjects")
    fun examSubjects(
        @Query("examRecordId") examRecordId: String?,
        @Query("subjectType") subjectType: String?
    ): LiveData<HttpResult<List<AllRepairTaskBean>>>

    /**
     * 保存训练结果
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("drone-manage-record/mobile/detection/record/save-train-answer")
    fun saveTrainAnswer(
        @Body body: RequestBody
    ): LiveData<HttpResult<EmptyBean>>

    /**
     * 考试列表
     */
    @GET("study-task-server/mobile/detection-maintenance/coach/page")
    fun repairExamList(
        @Query("keywords") keywords: String?,
        @Query("status") status: String?,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 20
    ): LiveData<HttpResult<BaseResponseList<RepairExamBean>>>

    /**
     * 教员开始考试
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Posts to detection-maintenance/start-exam and parses only EmptyBean, whereas startRepairExam
     * posts to detection-maintenance/start and returns RepairExamTopicBean. A caller that needs
     * the exam topics must use the latter.
     */
    @POST("study-task-server/mobile/detection-maintenance/start-exam")
    fun sendExamFault(
        @Body body: RequestBody
    ): LiveData<HttpResult<EmptyBean>>

    /**
     *清除故障（考试
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * The exam variant of clearing a fault sends a JSON body by POST, while the training
     * clearFault above uses GET with snId, detectionId and studentId as query parameters. The two
     * take different inputs and are not interchangeable.
     */
    @POST("study-task-server/mobile/detection-maintenance/stop-training")
    fun clearExamFault(
        @Body body: RequestBody
    ): LiveData<HttpResult<EmptyBean>>

    /**
     * 学生考试列表
     */
    @GET("study-task-server/mobile/detection-maintenance/student/page")
    fun studentRepairExamList(
        @Query("gradeId") gradeId: String?,
        @Query("keywords") keywords: String?,
        @Query("status") status: String?,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 20
    ): LiveData<HttpResult<BaseResponseList<RepairExamBean>>>

    /**
     * 开始考试
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * This is the only detection-maintenance start call here that parses a RepairExamTopicBean, so
     * the response carries more than a status wrapper.
     */
    @POST("study-task-server/mobile/detection-maintenance/start")
    fun startRepairExam(
        @Body body: RequestBody
    ): LiveData<HttpResult<RepairExamTopicBean>>

    /**
     * 停止考试
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Sends the JSON body to the suspend path. The EmptyBean payload means callers get only the
     * HttpResult wrapper back.
     */
    @POST("study-task-server/mobile/detection-maintenance/suspend")
    fun pauseExam(
        @Body body: RequestBody
    ): LiveData<HttpResult<EmptyBean>>

    /**
     * 结束考试（成绩）
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Submits the score for a detection exam under the submit/score path with a caller-built JSON
     * body.
     */
    @POST("study-task-server/mobile/detection-maintenance/submit/score")
    fun submitExamScore(
        @Body body: RequestBody
    ): LiveData<HttpResult<EmptyBean>>

    /**
     * 强制结束考试
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Exam force-end on study-task-server; see forceEndExercise for the training counterpart on
     * drone-manage-record.
     */
    @POST("study-task-server/mobile/detection-maintenance/force-end")
    fun forceEndExam(
        @Body body: RequestBody
    ): LiveData<HttpResult<EmptyBean>>

    /**
     * 学生考试详情
     */
    @GET("study-task-server/mobile/detection-maintenance/student/detail")
    fun getStudentRepairExamDetails(
        @Query("id") id: String?
    ): LiveData<HttpResult<ExamStatusBean>>

    /**
     * 训练任务列表
     */
    @GET("drone-manage-record/mobile/detection/record/task-list")
    fun repairTaskDetailsList(
        @Query("detectionId") detectionId: String?,
        @Query("studentId") studentId: String?,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 20
    ): LiveData<HttpResult<BaseResponseList<RepairTaskDetailsListBean>>>

    /**
     * 学生结果详情
     */
    @GET("study-task-server/mobile/detection-maintenance/student/record")
    fun getStudentRepairExamResultDetails(
        @Query("examRecordId") examRecordId: String?
    ): LiveData<HttpResult<RepairExamResultDetailsBean>>

    /**
     * 教员批改理论考试
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Unlike the other correction and submit calls, the payload type is Int, so the converter
     * reads the response data as a number. A non-numeric payload fails conversion instead of
     * yielding a value.
     */
    @POST("study-task-server/mobile/exam/coachCorrectExamTheory")
    fun coachCorrectExamTheory(
        @Body body: RequestBody
    ): LiveData<HttpResult<Int>>

    /**
     * 提交试卷
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Hands in a theory paper as a caller-built JSON body. The response is parsed as EmptyBean.
     */
    @POST("study-task-server/mobile/exam/studentExamTheoryHandPaper")
    fun studentExamTheoryHandPaper(
        @Body body: RequestBody
    ): LiveData<HttpResult<EmptyBean>>

    /**
     * 学生理论考试答题结果
     */
    @GET("study-task-server/mobile/exam/studentExamTheoryAnswer")
    fun studentExamTheoryAnswer(
        @Query("examRecordId") examRecordId: String?
    ): LiveData<HttpResult<CorrectExamDetailsBean>>

    /**
     * 学生考试信息
     */
    @GET("study-task-server/mobile/exam/studentExamDetails")
    fun getStudentExamDetails(
        @Query("examStudentId") examStudentId: String?
    ): LiveData<HttpResult<ExamStatusBean>>

    /**
     * 学生开始考试
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Starting a theory exam returns an ExamBean, unlike the detection exam starts, which return
     * RepairExamUserInfo or RepairExamTopicBean.
     */
    @POST("study-task-server/mobile/exam/studentStartExamTheory")
    fun studentStartExamTheory(
        @Body body: RequestBody
    ): LiveData<HttpResult<ExamBean>>

    /**
     * 教员评分详情列表
     */
    @GET("study-task-server/mobile/exam/coachExamGradeList")
    fun coachExamGradeList(
        @Query("examId") examId: String?
    ): LiveData<HttpResult<List<CoachGradeBean?>?>>

    /**
     * 教员考试详情
     */
    @GET("study-task-server/mobile/exam/coachExamDetails")
    fun coachExamDetails(
        @Query("examId") examId: String?
    ): LiveData<HttpResult<CoachExamDetailsBean>>

    /**
     * 模拟考试详情
     */
    @GET("study-task-server/mobile/mock-exam/mockExamDetail")
    fun mockExamDetail(
        @Query("brushQuestionRecordId") brushQuestionRecordId: String?
    ): LiveData<HttpResult<ExerciseBean>>

    /**
     * 随机测试详情
     */
    @GET("study-task-server/mobile/random-test/randomTestDetail")
    fun randomTestDetail(
        @Query("brushQuestionRecordId") brushQuestionRecordId: String?
    ): LiveData<HttpResult<ExerciseBean>>

    /**
     * 整卷模拟知识点前置信息
     */
    @GET("study-task-server/mobile/mock-exam/mockExamFrontInfo")
    fun mockExamFrontInfo(
        @Query("mockPaperId") mockPaperId: String?
    ): LiveData<HttpResult<ExamFrontInfoBean?>>

    /**
     * 获取用户考试信息
     */
    @GET("study-task-server/mobile/exam/getExamInfo")
    fun getExamInfo(
        @Query("examId") examId: String?
    ): LiveData<HttpResult<TaskDetailsBean>>

    /**
     * 理论考试详情
     */
    @GET("study-task-server/mobile/exam/theory/detail")
    fun getTheoryDetail(
        @Query("examId") examId: String?
    ): LiveData<HttpResult<TaskDetailsBean>>

    /**
     * 教员任务详情
     */
    @GET("study-task-server/mobile/task/coachTaskDetails")
    fun coachTaskDetails(
        @Query("taskId") taskId: String?
    ): LiveData<HttpResult<TaskDetailsBean>>

    /**
     * 获取试卷题目信息
     */
    @GET("study-task-server/mobile/exam/theory/question/page")
    fun getExamInfoV2(
        @Query("examId") examId: String?,
        @Query("page") page: Int?,
        @Query("size") size: Int?
    ): LiveData<HttpResult<BaseResponseList<TaskBean>>>

    /**
     * 获取练习科目
     */
    @GET("aopa-server/mobile/subject/page")
    fun getStationTopicList(
        @Query("subjectType") subjectType: String?,
        @Query("type") type: String?,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 20
    ): LiveData<HttpResult<BaseResponseList<StationTopicBean>>>

    /**
     * 获取某科目地面站训练列表
     */
    @GET("drone-manage-record/mobile/ground-station/grade/training/list")
    fun getTrainingList(
        @Query("gradeId") gradeId: String? = null
    ): LiveData<HttpResult<List<StationTrainingListBean>>>

    /**
     * isValid is a non-null Boolean, so it is always sent and Retrofit writes it through toString
     * as "true" or "false". No paging parameters are sent.
     */
    @GET("college-server/mobile/coach/grade")
    fun coachGrade(@Query("isValid") isValid: Boolean): LiveData<HttpResult<List<CoachGradeBean>>>

    /**
     * 获取练习科目步骤
     */
    @POST("aopa-server/mobile/subject/options/page")
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    fun subjectOptionsPage(
        @Body body: RequestBody
    ): LiveData<HttpResult<BaseResponseList<SubjectContentEntity?>>>

    /**
     * 获取收藏题目列表
     */
    @GET("comment-server/mobile/collection/getQuestionCollectList")
    fun getCollectQuestionList(
        @Query("categoryId") categoryId: String?,
        @Query("tenantId") tenantId: String?
    ): LiveData<HttpResult<List<TaskBean>>>

    /**
     * 获取错题列表
     */
    @GET("study-task-server/mobile/error-question/getErrorQuestionList")
    fun getErrorQuestionList(
        @Query("tenantId") tenantId: String?,
        @Query("categoryId") categoryId: String?,
        @Query("todayErrorQuestion") todayErrorQuestion: Boolean?
    ): LiveData<HttpResult<List<TaskBean>>>

    /**
     * 提交错题
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Posts wrong-answer data as JSON. It pairs with getErrorQuestionList, which reads questions
     * back by tenantId and categoryId.
     */
    @POST("study-task-server/mobile/error-question/submitErrorQuestion")
    fun submitErrorQuestion(
        @Body body: RequestBody
    ): LiveData<HttpResult<EmptyBean>>

    /**
     * 模拟考试记录
     */
    @GET("study-task-server/mobile/mock-exam/getMockExamPage")
    fun getMockExamPage(
        @Query("page") page: Int?,
        @Query("size") size: Int?
    ): LiveData<HttpResult<BaseResponseList<MockExamRecordBean>>>

    /**
     * 模拟考试试卷列表
     */
    @GET("study-task-server/mobile/mock-exam/mockExamPaperList")
    fun mockExamPaperList(
        @Query("knowledgePointCategoryId") knowledgePointCategoryId: String?
    ): LiveData<HttpResult<List<MockExamPaperListBean>>>

    /**
     * 继续模拟考试
     */
    @FormUrlEncoded
    @POST("study-task-server/mobile/mock-exam/continueMockExam")
    fun continueMockExam(
        @FieldMap
        map: Map<String, String>
    ): LiveData<HttpResult<ExerciseBean>>

    /**
     * 历史模拟考试信息
     */
    @GET("study-task-server/mobile/mock-exam/mockExamInfo")
    fun mockExamInfo(
        @Query("brushQuestionRecordId") brushQuestionRecordId: String?
    ): LiveData<HttpResult<MockExamInfoBean>>

    /**
     * 最后一次模拟考试信息
     */
    @GET("study-task-server/mobile/mock-exam/getLastRandomTest")
    fun getLastMockExam(
        @Query("categoryId") categoryId: String?
    ): LiveData<HttpResult<MockExamInfoBean>>

    /**
     * 获取模拟考试前置信息
     */
    @GET("study-task-server/mobile/mock-exam/userMockExamInfo")
    fun userMockExamInfo(): LiveData<HttpResult<UserMockExamInfoBean?>>

    /**
     * 开启模拟考试
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Starting takes a JSON body, but continueMockExam sends form fields, so callers build the two
     * requests differently even though both return an ExerciseBean.
     */
    @POST("study-task-server/mobile/mock-exam/startMockExam")
    fun startMockExam(
        @Body body: RequestBody
    ): LiveData<HttpResult<ExerciseBean>>

    /**
     * 整卷模拟提交试卷
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Submitting a mock exam returns a String payload rather than EmptyBean, so callers can read a
     * value from the response.
     */
    @POST("study-task-server/mobile/mock-exam/submitMockExam")
    fun submitMockExam(
        @Body body: RequestBody
    ): LiveData<HttpResult<String>>

    /**
     * 测试列表
     */
    @GET("study-task-server/mobile/question/questionPage")
    fun questionPage(
        @Query("title") title: String?, //题库名字
        @Query("type") type: String?, //题单类型 试卷PAPER |题单QUESTION
        @Query("page") page: Int?,
        @Query("size") size: Int?
    ): LiveData<HttpResult<BaseResponseList<TaskBean>>>

    /**
     * 获取模拟考试试卷结果列表
     */
    @GET("study-task-server/mobile/mock-exam/mockExamPaperRecordPage")
    fun mockExamPaperRecordPage(
        @Query("paperId") paperId: String?,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 20
    ): LiveData<HttpResult<BaseChildResponseList<PaperRecordStaticsBean, PaperRecordStaticsExtData>>>

    /**
     * 知识点分类（树形
     */
    @GET("study-task-server/mobile/category/tree")
    fun getKnowledgePointCategoryTree(
        @Query("type") type: String?
    ): LiveData<HttpResult<List<PointCategoryBean>>>

    /**
     * 知识点分类（树形
     */
    @GET("study-task-server/mobile/category/tree")
    fun getKnowledgePointCategoryTree2(
        @Query("type") type: String?
    ): Observable<HttpResult<List<PointCategoryBean>?>>

    /**
     * 获取知识点分类下题目数量
     */
    @GET("study-task-server/mobile/knowledge-point-category/getQuestionCount")
    fun getQuestionCount(
        @Query("id") id: String?
    ): LiveData<HttpResult<Int>>

    @FormUrlEncoded
    @POST("study-task-server/mobile/task/redoTask")
    fun redoTask(
        @FieldMap
        map: Map<String, String>
    ): LiveData<HttpResult<EmptyBean>>

    /**
     * 教员发布任务
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Creating a task returns a String payload. The edit call below has the same body and result
     * types but uses PUT on a different path.
     */
    @POST("study-task-server/mobile/task/coachAddTask")
    fun uploadTask(
        @Body body: RequestBody
    ): LiveData<HttpResult<String>>

    /**
     * The same JSON headers apply to the PUT below, so the body's media type is set here, not by
     * the caller.
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Edits go through PUT to coachEditTask, while creation uses POST to coachAddTask. The two are
     * told apart by verb and path, not by the body type.
     */
    @PUT("study-task-server/mobile/task/coachEditTask")
    fun editTask(
        @Body body: RequestBody
    ): LiveData<HttpResult<String>>

    /**
     * The Kotlin parameter id is sent under the query key ids. It is a single String, so several
     * ids would have to be combined into it by the caller; the separator is not set here. A null
     * id leaves the parameter out entirely.
     */
    @DELETE("study-task-server/mobile/task")
    fun delTask(
        @Query("ids") id: String?
    ): LiveData<HttpResult<EmptyBean>>

    /**
     * Both this call and getStudentTaskDetailV2 parse a CorrectTaskDetailsBean but hit different
     * paths. Meanwhile getStudentTaskDetail hits the same path as getStudentTaskDetailV2 and
     * parses it as StudentTaskDetailsBean instead, so which method is called decides the result
     * type for the same response.
     */
    @GET("study-task-server/mobile/task/correctTaskDetail")
    fun correctTaskDetail(
        @Query("taskRecordId") taskRecordId: String?
    ): LiveData<HttpResult<CorrectTaskDetailsBean>>

    /**
     * 教员任务详情
     */
    @GET("study-task-server/mobile/task/getStudentTaskDetail")
    fun getStudentTaskDetailV2(
        @Query("taskRecordId") taskRecordId: String?
    ): LiveData<HttpResult<CorrectTaskDetailsBean>>

    /**
     * LiveData form of the grade list. correctTaskGradeList2 below calls the same GET for RxJava
     * chains.
     */
    @GET("study-task-server/mobile/task/correctTaskGradeList")
    fun correctTaskGradeList(
        @Query("taskId") taskId: String?
    ): LiveData<HttpResult<List<CoachGradeBean>>>

    /**
     * Same endpoint as correctTaskGradeList, returned as an Observable with a nullable list.
     * Retrofit's RxJava adapter makes it cold: nothing is sent until subscription, and each new
     * subscription sends the request again.
     */
    @GET("study-task-server/mobile/task/correctTaskGradeList")
    fun correctTaskGradeList2(
        @Query("taskId") taskId: String?
    ): Observable<HttpResult<List<CoachGradeBean>?>>

    /**
     * JSON headers for the correction post below; the body must already be serialized.
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Sends a coach's correction of a task. It pairs with correctTaskDetail and
     * correctTaskGradeList, which read the data that is corrected.
     */
    @POST("study-task-server/mobile/task/correctTask")
    fun correctTask(
        @Body body: RequestBody
    ): LiveData<HttpResult<EmptyBean>>

    /**
     * 学生提交任务
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * The nullable EmptyBean type argument lets the converter leave the payload null without a
     * Kotlin null-check failing on the type itself.
     */
    @POST("study-task-server/mobile/task/submitTask")
    fun studentSubmitTask(
        @Body body: RequestBody
    ): LiveData<HttpResult<EmptyBean?>>

    /**
     * 随机练习前置信息
     */
    @GET("study-task-server/mobile/random-test/random-pre-test-info")
    fun getRandomPreTestInfo(
        @Query("categoryId") id: String?
    ): LiveData<HttpResult<RandomPreTestInfoBean>>

    /**
     * 答题详情
     */
    @GET("study-task-server/mobile/random-test/randomTestInfo")
    fun randomTestInfo(
        @Query("brushQuestionRecordId") brushQuestionRecordId: String?
    ): LiveData<HttpResult<RandomTestInfoBean>>

    /**
     * 扇形图
     */
    @GET("study-task-server/mobile/brush-question/statistic")
    fun getDataReportStatistic(
        @Query("categoryId") categoryId: String?,
        @Query("type") type: Int
    ): LiveData<HttpResult<DataReportStatisticBean>>

    /**
     * 每日刷题趋势
     */
    @GET("study-task-server/mobile/brush-question/daily")
    fun getDataReportTrend(
        @Query("categoryId") categoryId: String?,
        @Query("queryType") queryType: Int,
        @Query("type") type: Int
    ): LiveData<HttpResult<List<DataReportTrendBean>?>>

    /**
     * 创建随机测试
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Creating a random test returns an ExerciseBean, as do continueRandomTest and
     * randomTestDetail, so one parsing path serves all three.
     */
    @POST("study-task-server/mobile/random-test/startRandomTest")
    fun startRandomTest(
        @Body body: RequestBody
    ): LiveData<HttpResult<ExerciseBean>>

    /**
     * 继续随机测试
     */
    @FormUrlEncoded
    @POST("study-task-server/mobile/random-test/continueRandomTest")
    fun continueRandomTest(
        @FieldMap
        map: Map<String, String>
    ): LiveData<HttpResult<ExerciseBean>>

    /**
     * 提交随机测试结果
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Submitting a random test parses only EmptyBean, unlike submitMockExam, which returns a
     * String.
     */
    @POST("study-task-server/mobile/random-test/submitRandomTest")
    fun submitRandomTest(
        @Body body: RequestBody
    ): LiveData<HttpResult<EmptyBean>>

    /**
     * 随机测试列表
     */
    @GET("study-task-server/mobile/random-test/getRandomTestPage")
    fun getRandomTestPage(
        @Query("page") page: Int?,
        @Query("size") size: Int?
    ): LiveData<HttpResult<BaseResponseList<RandomTestPageBean>>>

    /**
     * 获取最后一次的随机测试结果
     */
    @GET("study-task-server/mobile/random-test/getLastRandomTest")
    fun getLastRandomTest(
        @Query("categoryId") categoryId: String?
    ): LiveData<HttpResult<MockExamInfoBean>>

    /**
     * 套卷列表
     */
    @GET("study-task-server/mobile/tenant/mock-exam/list")
    fun getEnterpriseMockExamPaperList(
        @Query("categoryId") knowledgePointCategoryId: String?
    ): LiveData<HttpResult<List<MockExamPaperListBean>>>

    /**
     * 考试签到
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Sign-in and sign-up both post JSON to the exam service and return a String payload.
     */
    @POST("study-task-server/mobile/exam/studentExamSignIn")
    fun studentExamSignIn(
        @Body body: RequestBody
    ): LiveData<HttpResult<String>>

    /**
     * 结果详情
     */
    @GET("study-task-server/mobile/exam-student/exam-record/list")
    fun getExamRecordList(
        @Query("examStudentId") examStudentId: String?
    ): LiveData<HttpResult<List<ExamRecordVosV2>>>

    /**
     * 考试报名
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Sign-up shares the JSON body style and String result of studentExamSignIn above; only the
     * path differs.
     */
    @POST("study-task-server/mobile/exam/studentExamSignUp")
    fun studentExamSignUp(
        @Body body: RequestBody
    ): LiveData<HttpResult<String>>

    /**
     * 学生任务信息
     */
    @GET("study-task-server/mobile/task/getStudentTaskInfo")
    fun getStudentTaskInfo(
        @Query("taskStudentId") taskStudentId: String?
    ): LiveData<HttpResult<StudentTaskInfoBean>>

    /**
     * 学生任务详情
     */
    @GET("study-task-server/mobile/task/getStudentTaskDetail")
    fun getStudentTaskDetail(
        @Query("taskRecordId") taskRecordId: String?
    ): LiveData<HttpResult<StudentTaskDetailsBean>>

    /**
     * 企业模拟考试记录
     */
    @GET("study-task-server/mobile/tenant/mock-exam/getMockExamPage")
    fun getEnterpriseMockExamPage(
        @Query("page") page: Int?,
        @Query("size") size: Int?
    ): LiveData<HttpResult<BaseResponseList<MockExamRecordBean>>>

    /**
     * 企业模拟考试前置信息
     */
    @GET("study-task-server/mobile/tenant/mock-exam/userMockExamInfo")
    fun getEnterpriseUserMockExamInfo(): LiveData<HttpResult<UserMockExamInfoBean>>

    /**
     * 企业最后一次模拟考试信息
     */
    @GET("study-task-server/mobile/tenant/mock-exam/getLastRandomTest")
    fun getEnterpriseLastMockExam(
        @Query("categoryId") categoryId: String?
    ): LiveData<HttpResult<MockExamInfoBean>>

    /**
     * 企业整卷模拟前置信息
     */
    @GET("study-task-server/mobile/tenant/mock-exam/mockExamFrontInfo")
    fun getEnterpriseMockExamFrontInfo(
        @Query("mockPaperId") mockPaperId: String?
    ): LiveData<HttpResult<ExamFrontInfoBean?>>

    /**
     * 开启企业模拟考试
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Same body and result types as startMockExam; only the tenant path prefix differs, so the
     * choice between the personal and tenant flows rests on which method is called.
     */
    @POST("study-task-server/mobile/tenant/mock-exam/startMockExam")
    fun startEnterpriseMockExam(
        @Body body: RequestBody
    ): LiveData<HttpResult<ExerciseBean>>

    /**
     * 继续企业模拟考试
     */
    @FormUrlEncoded
    @POST("study-task-server/mobile/tenant/mock-exam/continueMockExam")
    fun continueEnterpriseMockExam(
        @FieldMap
        map: Map<String, String>
    ): LiveData<HttpResult<ExerciseBean>>

    /**
     * 提交企业模拟考试
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Tenant counterpart of submitMockExam, with the same String result type.
     */
    @POST("study-task-server/mobile/tenant/mock-exam/submitMockExam")
    fun submitEnterpriseMockExam(
        @Body body: RequestBody
    ): LiveData<HttpResult<String>>

    /**
     * 企业独练结果
     */
    @GET("study-task-server/mobile/tenant/brush-question/statistic")
    fun getEnterpriseDataReportStatistic(
        @Query("categoryId") categoryId: String?,
        @Query("type") type: Int
    ): LiveData<HttpResult<DataReportStatisticBean>>

    /**
     * 企业每日刷题趋势
     */
    @GET("study-task-server/mobile/tenant/brush-question/daily")
    fun getEnterpriseDataReportTrend(
        @Query("categoryId") categoryId: String?,
        @Query("queryType") queryType: Int,
        @Query("type") type: Int
    ): LiveData<HttpResult<List<DataReportTrendBean>?>>

    /**
     * 企业能力习题分类
     */
    @GET("study-task-server/mobile/tenant/KnowledgePoint/category")
    fun getEnterpriseKnowledgePointCategory(): LiveData<HttpResult<List<PointCategoryBean>>>

    /**
     * 企业能力习题列表
     */
    @GET("study-task-server/mobile/tenant/KnowledgePoint/page")
    fun getEnterpriseKnowledgePointExercisePage(
        @Query("knowledgePointCategoryId") knowledgePointCategoryId: String?,
        @Query("page") page: Int?,
        @Query("size") size: Int?
    ): LiveData<HttpResult<BaseChildResponseList<KnowledgePointExerciseListBean, KnowledgePointExtendBean>>>

    /**
     * 开始企业能力习题
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * For tenant knowledge points, starting, continuing and submitting all take JSON bodies,
     * whereas the tenant mock and random continue calls send form fields.
     */
    @POST("study-task-server/mobile/tenant/KnowledgePoint/knowledgePointToExercise")
    fun enterpriseKnowledgePointToExercise(
        @Body body: RequestBody
    ): LiveData<HttpResult<ExerciseBean>>

    /**
     * 继续企业能力习题
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("study-task-server/mobile/tenant/KnowledgePoint/continue")
    fun enterpriseKnowledgePointContinueExercise(
        @Body body: RequestBody
    ): LiveData<HttpResult<ExerciseBean>>

    /**
     * 提交企业能力习题
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Tenant knowledge-point submit, returning EmptyBean like its non-tenant counterpart.
     */
    @POST("study-task-server/mobile/tenant/KnowledgePoint/submit")
    fun enterpriseKnowledgePointExerciseSubmit(
        @Body body: RequestBody
    ): LiveData<HttpResult<EmptyBean>>

    /**
     * 企业练习模拟考试列表
     */
    @GET("study-task-server/mobile/tenant/mock-exam/mockExamPaperRecordPage")
    fun getEnterpriseMockExamPaperRecordPage(
        @Query("paperId") paperId: String?,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 20
    ): LiveData<HttpResult<BaseChildResponseList<PaperRecordStaticsBean, PaperRecordStaticsExtData>>>

    /**
     * 企业练习模拟考试详情
     */
    @GET("study-task-server/mobile/tenant/mock-exam/mockExamDetail")
    fun enterpriseMockExamDetail(
        @Query("brushQuestionRecordId") brushQuestionRecordId: String?
    ): LiveData<HttpResult<ExerciseBean>>

    /**
     * 企业随机练习前置信息
     */
    @GET("study-task-server/mobile/tenant/random-test/random-pre-test-info")
    fun getEnterpriseRandomPreTestInfo(
        @Query("categoryId") id: String?
    ): LiveData<HttpResult<RandomPreTestInfoBean>>

    /**
     * 创建企业随机测试
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Tenant random test start. It mirrors startRandomTest, with the tenant path prefix.
     */
    @POST("study-task-server/mobile/tenant/random-test/startRandomTest")
    fun startEnterpriseRandomTest(
        @Body body: RequestBody
    ): LiveData<HttpResult<ExerciseBean>>

    /**
     * 继续企业随机测试
     */
    @FormUrlEncoded
    @POST("study-task-server/mobile/tenant/random-test/continueRandomTest")
    fun continueEnterpriseRandomTest(
        @FieldMap
        map: Map<String, String>
    ): LiveData<HttpResult<ExerciseBean>>

    /**
     * 提交企业随机测试结果
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Tenant counterpart of submitRandomTest, with an EmptyBean result.
     */
    @POST("study-task-server/mobile/tenant/random-test/submitRandomTest")
    fun submitEnterpriseRandomTest(
        @Body body: RequestBody
    ): LiveData<HttpResult<EmptyBean>>

    /**
     * 企业随机测试列表
     */
    @GET("study-task-server/mobile/tenant/random-test/getRandomTestPage")
    fun getEnterpriseRandomTestPage(
        @Query("page") page: Int?,
        @Query("size") size: Int?
    ): LiveData<HttpResult<BaseResponseList<RandomTestPageBean>>>

    /**
     * 企业最后一次随机测试结果
     */
    @GET("study-task-server/mobile/tenant/random-test/getLastRandomTest")
    fun getEnterpriseLastRandomTest(
        @Query("categoryId") categoryId: String?
    ): LiveData<HttpResult<MockExamInfoBean>>

    /**
     * 企业练习随机测试详情
     */
    @GET("study-task-server/mobile/tenant/random-test/randomTestDetail")
    fun enterpriseRandomTestDetail(
        @Query("brushQuestionRecordId") brushQuestionRecordId: String?
    ): LiveData<HttpResult<ExerciseBean>>

    /**
     * 重启知识点
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Non-tenant knowledge-point start on the knowledge-point-exercise path. The result type is
     * the shared ExerciseBean.
     */
    @POST("study-task-server/mobile/knowledge-point-exercise/knowledgePointToExercise")
    fun knowledgePointToExercise(
        @Body body: RequestBody
    ): LiveData<HttpResult<ExerciseBean>>

    /**
     * 继续知识点练习
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Continuing a knowledge-point exercise takes a JSON body and returns a fresh ExerciseBean.
     */
    @POST("study-task-server/mobile/knowledge-point-exercise/knowledgePointContinueExercise")
    fun knowledgePointContinueExercise(
        @Body body: RequestBody
    ): LiveData<HttpResult<ExerciseBean>>

    /**
     * 知识点列表
     */
    @GET("study-task-server/mobile/knowledge-point-exercise/knowledgePointExercisePage")
    fun knowledgePointExercisePage(
        @Query("knowledgePointCategoryId") knowledgePointCategoryId: String?,
        @Query("page") page: Int?,
        @Query("size") size: Int?
    ): LiveData<HttpResult<BaseChildResponseList<KnowledgePointExerciseListBean, KnowledgePointExtendBean>>>

    /**
     * 知识点分类
     */
    @GET("study-task-server/mobile/knowledge-point-category")
    fun getKnowledgePointCategory(): LiveData<HttpResult<List<PointCategoryBean>>>

    /**
     * 提交知识点
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Knowledge-point submit, which the tenant flow mirrors under tenant/KnowledgePoint/submit.
     */
    @POST("study-task-server/mobile/knowledge-point-exercise/knowledgePointExerciseSubmit")
    fun knowledgePointExerciseSubmit(
        @Body body: RequestBody
    ): LiveData<HttpResult<EmptyBean>>

    /**
     * The switch call below uses the same JSON headers as the submit above it.
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * The nullable EmptyBean type argument tolerates a null payload in the response.
     */
    @POST("study-task-server/mobile/knowledge-point-exercise/knowledgePointSwitchedExercise")
    fun knowledgePointSwitchedExercise(
        @Body body: RequestBody
    ): LiveData<HttpResult<EmptyBean?>>

    /**
     * 任务分享评论列表
     */
    @GET("/zuul/eduapi/comments")
    fun getShareTaskDetailComments(
        @Query("topicId") topicId: String?,
        @Query("page") page: Int?,
        @Query("size") size: Int?,
        @Query("topicType") type: Int = 3,
        @Query("parentId") parentId: String? = "0"
    ): LiveData<HttpResult<CommentEnity?>>

    @POST("/zuul/eduapi/comments")
    fun postShareTaskDetailComments(
        @Body body: RequestBody
    ): LiveData<HttpResult<CommentEnity?>>

    /**
     * 点赞任务
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Liking posts a JSON body to approves and returns an ApproveResponseEntity, the same type the
     * unlike call returns.
     */
    @POST("/zuul/eduapi/approves")
    fun postApprove(
        @Body body: RequestBody
    ): LiveData<HttpResult<ApproveResponseEntity>>

    /**
     * 取消点赞任务
     */
    @HTTP(method = "DELETE", path = "/zuul/eduapi/approves", hasBody = true)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    fun deleteApprove(
        @Body body: RequestBody
    ): LiveData<HttpResult<ApproveResponseEntity>>

    /**
     * 答题分享
     */
    @GET("/zuul/eduapi/taskShares/{id}")
    fun getShareTaskDetail(
        @Path("id") id: String?
    ): LiveData<HttpResult<TaskShareDetailEntity?>>

    /**
     * 开始答题任务
     */
    @POST("/zuul/eduapi/studentTasks/startAnserTask/{taskRecordId}")
    fun startAnswerTask(
        @Path("taskRecordId") taskRecordId: String?
    ): Observable<HttpResult<EmptyBean?>>

    /**
     * 分享
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Sharing posts JSON to an absolute path under /zuul/eduapi, like the comment and approve
     * calls, so it ignores the base URL's path.
     */
    @POST("/zuul/eduapi/taskShares/shareTask")
    fun shareTask(
        @Body body: RequestBody
    ): LiveData<HttpResult<EmptyBean?>>

    /**
     * 创建地面站考试包
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * First of three ground-station exam saves, covering base info, then settings and content
     * below. The String? payload type lets the returned value be null.
     */
    @POST("study-task-server/mobile/gs-exam")
    fun saveExamBaseInfo(
        @Body body: RequestBody
    ): LiveData<HttpResult<String?>>

    /**
     * JSON headers for the settings save.
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Saves exam settings to gs-exam/setting with the same String? result as the base-info save.
     */
    @POST("study-task-server/mobile/gs-exam/setting")
    fun saveExamSet(
        @Body body: RequestBody
    ): LiveData<HttpResult<String?>>

    /**
     * JSON headers for the content save.
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Unlike the two saves above, the type argument here is a non-null String.
     */
    @POST("study-task-server/mobile/gs-exam/content")
    fun saveExamInfo(
        @Body body: RequestBody
    ): LiveData<HttpResult<String>>

    /**
     * 地面站考试详情
     */
    @GET("study-task-server/mobile/gs-exam/edit/info")
    fun getStationExamDetail(
        @Query("examId") examId: String?
    ): LiveData<HttpResult<StationExamDetailsBean>>

    /**
     * 地面站考核内容详情
     */
    @GET("study-task-server/mobile/gs-exam/content/detail")
    fun getStationExamContentDetail(
        @Query("examId") examId: String?
    ): LiveData<HttpResult<StationExamContentDetailsBean>>

    /**
     * 删除地面站考试草稿
     */
    @DELETE("study-task-server/mobile/exam/{id}")
    fun delStationDraft(
        @Path("id") id: String?
    ): LiveData<HttpResult<EmptyBean>>

    /**
     * 保存阅卷结果
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Saves marking results as JSON under the question service path.
     */
    @POST("study-task-server/mobile/question/submitQuestion")
    fun submitQuestion(
        @Body body: RequestBody
    ): LiveData<HttpResult<EmptyBean>>

    /**
     * 删除考生
     */
    @DELETE("study-task-server/mobile/exam-student")
    fun delExamStudent(
        @Query("id") id: String?
    ): LiveData<HttpResult<EmptyBean>>

    /**
     * 题目报错反馈
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Sends a question error report as a JSON body.
     */
    @POST("study-task-server/mobile/wrong-question-feedback")
    fun wrongQuestionFeedback(
        @Body body: RequestBody
    ): LiveData<HttpResult<EmptyBean>>

    /**
     * 获取後臺配置的试卷答题信息
     */
    @GET("study-task-server/mobile/paper/front/info")
    fun licensePaperExamFrontPaperInfo(
        @Query("paperId") paperId: String?
    ): Observable<HttpResult<ExamFrontInfoBean?>>

    /**
     * 最后一次练习分数
     */
    @GET("study-task-server/mobile/paper/score/rank")
    fun licensePaperExamFrontRankInfo(
        @Query("paperId") paperId: String? = "",
        @Query("businessType") businessType: String?
    ): Observable<HttpResult<ExamFrontInfoBean?>>

    /**
     * JSON headers for starting a license paper exam.
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Returns PaperPageDetailsBean, the same type as startCoursePaperExam and getPaper, so the
     * license, course and plain paper loads parse into one model.
     */
    @POST("study-task-server/mobile/paper/start/exam")
    fun startLicenseExam(
        @Body body: RequestBody
    ): LiveData<HttpResult<PaperPageDetailsBean>>

    /**
     * 开始课程试卷练习
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Course paper start on the paper-record path, with the same result type as startLicenseExam.
     */
    @POST("study-task-server/mobile/paper-record/startCoursePaperExam")
    fun startCoursePaperExam(
        @Body body: RequestBody
    ): LiveData<HttpResult<PaperPageDetailsBean>>

    /**
     * 课程下试卷练习结果统计页面前置信息
     */
    @GET("study-task-server/mobile/paper-record/coursePaperExamFrontInfo")
    fun coursePaperExamFrontInfo(
        @Query("paperId") paperId: String?
    ): LiveData<HttpResult<ExamFrontInfoBean>>

    /**
     * 课程下试卷练习分数排名
     */
    @GET("study-task-server/mobile/paper-record/coursePaperExamFrontRankInfo")
    fun coursePaperExamFrontRankInfo(
        @Query("businessId") businessId: String? = "",
        @Query("businessType") businessType: String?,
        @Query("courseItemId") courseItemId: String?
    ): Observable<HttpResult<ExamFrontInfoBean?>>

    /**
     * 获取課程配置的试卷答题信息
     */
    @GET("study-task-server/mobile/paper-record/coursePaperExamFrontPaperInfo")
    fun coursePaperExamFrontPaperInfo(
        @Query("paperId") paperId: String?
    ): Observable<HttpResult<ExamFrontInfoBean?>>

    /**
     * 最后一次练习分数
     */
    @GET("study-task-server/mobile/paper-record/coursePaperExamFrontRankInfo")
    fun coursePaperExamFrontRankInfo2(
        @Query("businessId") businessId: String? = "",
        @Query("businessType") businessType: String?,
        @Query("courseItemId") courseItemId: String?
    ): LiveData<HttpResult<ExamFrontInfoBean?>>

    /**
     * 商业执照练习记录
     */
    @GET("study-task-server/mobile/paper-record/license")
    fun licenseRecordStatics(
        @Query("paperId") paperId: String?,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 20
    ): LiveData<HttpResult<BaseChildResponseList<PaperRecordStaticsBean, PaperRecordStaticsExtData>>>

    /**
     * Fetches one paper by id. A null id leaves the query parameter out.
     */
    @GET("study-task-server/mobile/paper/getPaper")
    fun getPaper(
        @Query("id") id: String?
    ): LiveData<HttpResult<PaperPageDetailsBean>>

    /**
     * The Kotlin parameter title is sent under the query key name, while questionPage sends its
     * title under title. page and size are nullable and are omitted when null, leaving paging
     * unspecified.
     */
    @GET("study-task-server/mobile/paper/paperPage")
    fun getPaperPageData(
        @Query("name") title: String?, //题库名字字
        @Query("type") type: String?, //业务类型 知识点测试 p，整卷模考 e ，电子飞行包  ch
        @Query("page") page: Int?,
        @Query("size") size: Int?
    ): LiveData<HttpResult<BaseResponseList<PaperPageBean>>>

    /**
     * 课程列表
     */
    @GET("course-server/mobile/course/all-course")
    fun allCourse(
        @Query("page") page: Int?,
        @Query("size") size: Int?,
        @Query("hasSubject") hasSubject: Int?,
        @Query("type") type: String?
    ): LiveData<HttpResult<BaseResponseList<CourseBean>>>

    /**
     * 课程章节详情
     */
    /**
     * 微课详情
     */
    @GET("course-server/mobile/public/course/micro-course/detail")
    fun getMicroCourseDetail(
        @Query("id") id: String?
    ): LiveData<HttpResult<MicroCourse?>>

    /**
     * Loads one course item by id and parses it as a SubjectChapterEntity.
     */
    @GET("course-server/mobile/course-item/detail")
    fun courseItemDetail(
        @Query("id") id: String?
    ): LiveData<HttpResult<SubjectChapterEntity>>

    /**
     * 保存题目收藏
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Saving a collection returns a Boolean payload rather than EmptyBean.
     */
    @POST("comment-server/mobile/collection")
    fun collectQuestion(
        @Body body: RequestBody
    ): LiveData<HttpResult<Boolean>>

    /**
     * 课程下试卷练习记录
     */
    @GET("study-task-server/mobile/paper-record/paperRecordPage")
    fun paperRecordStatics(
        @Query("paperId") paperId: String?,
        @Query("courseItemId") courseItemId: String?,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 20
    ): LiveData<HttpResult<BaseChildResponseList<PaperRecordStaticsBean, PaperRecordStaticsExtData>>>

    /**
     * 练习记录信息
     */
    @GET("study-task-server/mobile/paper-record/paperRecordInfo")
    fun paperRecordInfo(
        @Query("id") id: String?
    ): LiveData<HttpResult<MockExamInfoBean>>

    /**
     * 提交当前用戶商业执照练习
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Submitting a paper record returns a String payload.
     */
    @POST("study-task-server/mobile/paper-record/paperRecordSubmit")
    fun paperRecordSubmit(
        @Body body: RequestBody
    ): LiveData<HttpResult<String>>

    /**
     * 练习记录详情
     */
    @GET("study-task-server/mobile/paper-record/paperRecordDetails")
    fun paperRecordDetails(
        @Query("id") id: String?
    ): LiveData<HttpResult<PaperRecordDetailsBean>>


    /**
     * 学生任务列表
     */
    @GET("study-task-server/mobile/task/getStudentTaskPage")
    fun getStudentTaskPage(
        @Query("coachId") coachId: String?, // not_enroll 报名状态，
        @Query("gradeId") gradeId: String?, // student学生，gradeAll  学生端班级
        @Query("keywords") keywords: String?,  //任务名称
        @Query("taskRecordStatus") taskRecordStatus: String?, //任务状态 //exam_comment考试和评论 也会查看评论
        @Query("type") type: String?, //student、gradeAll
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 20
    ): LiveData<HttpResult<BaseResponseList<DoTaskListChildBean>>>

    /**
     * 是否开放商业执照，和当前用户拥有的权限
     */
    @GET("college-server/mobile/tenant/myTenantGrade")
    fun myTenantGrade(): LiveData<HttpResult<TenantGradeBean?>>

    /**
     * 是否开放商业执照，和当前用户拥有的权限
     */
    @GET("college-server/mobile/tenant/myTenantGrade")
    fun myTenantGrade2(): Observable<HttpResult<TenantGradeBean?>>

    /**
     * 教员列表
     */
    @GET("college-server/mobile/coach/page")
    fun getTenantCoachList(
        @Query("recommendStatus") recommendStatus: Int? = null,
        @Query("keywords") keywords: String? = null,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = Int.MAX_VALUE
    ): LiveData<HttpResult<BaseResponseList<ClassCoachEntity>>>

    /**
     * 无人机设备点亮
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Device LED command sent as JSON to the drone-manage-device service, the only service this
     * command and the screen lock below use.
     */
    @POST("drone-manage-device/mobile/uav/led/status")
    fun setLedStatus(
        @Body body: RequestBody
    ): LiveData<HttpResult<EmptyBean>>

    /**
     * 无人机屏幕锁定
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Posts to lock/screen on the device service with a caller-built JSON body; the body decides
     * what the server does.
     */
    @POST("drone-manage-device/mobile/uav/lock/screen")
    fun cancelLockScreen(
        @Body body: RequestBody
    ): LiveData<HttpResult<EmptyBean>>

    /**
     * 查看报考班级
     */
    @GET("college-server/mobile/grade/exam-options")
    fun gradeExamOptions(
        @Query("examId") examId: String?
    ): LiveData<HttpResult<List<ClassBean>>>

    /**
     * 地面站班级
     */
    @GET("drone-manage-record/mobile/ground-station/coach/grade/list")
    fun getTrainStationClassList(): LiveData<HttpResult<List<ClassEntity>>>

    /**
     * 获取学生报考班级列表
     */
    @GET("college-server/mobile/student/exam-grade/list")
    fun getStudentExamGradeList(
        @Query("examId") examId: String?,
        @Query("gradeId") gradeId: String?
    ): LiveData<HttpResult<List<CandidateBean>>>

    @FormUrlEncoded
    @POST("study-task-server/mobile/brush-question/countdown")
    fun addCountDown(
        @FieldMap
        map: Map<String, @JvmSuppressWildcards Any>
    ): LiveData<HttpResult<KnowledgePointCountDownBean>>

    /**
     * The response pairs a list of TrainingRecordBean rows with a TrainingRecordExtData extension
     * in one BaseChildResponseList. Null page or size is omitted from the query.
     */
    @GET("course-server/mobile/course-item-record/score/dashboard")
    fun courseItemRecordScoreDashboard(
        @Query("courseItemId") courseItemId: String?,
        @Query("page") page: Int?,
        @Query("size") size: Int?
    ):LiveData<HttpResult<BaseChildResponseList<TrainingRecordBean, TrainingRecordExtData>>>

    /**
     * JSON headers for posting a course item score.
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Posting a score returns a Boolean payload.
     */
    @POST("course-server/mobile/course-item-record/score")
    fun courseItemRecordScore(
        @Body body: RequestBody
    ): LiveData<HttpResult<Boolean>>

    /**
     * 添加今日进度
     */
    @FormUrlEncoded
    @POST("study-task-server/mobile/tenant/brush-question/countdown")
    fun addEnterpriseCountDown(
        @FieldMap
        map: Map<String, @JvmSuppressWildcards Any>
    ): LiveData<HttpResult<KnowledgePointCountDownBean>>

    /**
     * Unlike subjectOptionsPage, this is a GET on course-server with query parameters and no
     * paging, and it returns a MutableList of non-null entries.
     */
    @GET("course-server/mobile/course-item/subjects")
    fun subjectOptionsPage2(
        @Query("courseId") courseId: String?,
        @Query("queryType") queryType: String?
    ): LiveData<HttpResult<MutableList<SubjectContentEntity>>>

    /**
     * AI 解析题目，以事件流返回
     */
    @POST("study-task-server/mobile/question/ai/parse")
    @Headers(
        "Content-Type: application/json",
        "Accept: text/event-stream"
    )
    @Streaming
    fun getAiAnalysis(
        @Header("accessToken") token: String?,
        @Body body: RequestBody
    ): Call<ResponseBody>

    /**
     * Holds service path prefixes as private constants, so only code inside Api can read them.
     */
    companion object {
        // Same prefix as the study-task-server endpoints declared above.
        private const val GATEWAY = "study-task-server/mobile/"

        // Same prefix as the aopa-server endpoints such as getModuleNames.
        private const val GATEWAY2 = "aopa-server/mobile/"

        // Same prefix as the course-server endpoints such as allCourse.
        private const val GATEWAY3 = "course-server/mobile/"

        // Same prefix as the comment-server endpoints such as collectQuestion.
        private const val GATEWAY4 = "comment-server/mobile/"

        private const val GATEWAY5 = ""
    }
}
