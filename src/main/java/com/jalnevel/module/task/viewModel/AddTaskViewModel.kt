/*
 * Validates a list of TaskBean questions, uploads the local media they reference through
 * QiNiuUploadManager, and reports validation errors and overall upload progress through one
 * MutableLiveData of IMessageEvent. uploadTaskData first calls reset and then checks each question
 * in order, stopping at the first failure. Next it tallies local files into fileTotalNum,
 * fileTotalSize and the per-uuid progress map, and only then starts uploads; their listener
 * callbacks decrement currentFileNum and recompute the percentage from map. cancelFileUpload sets
 * a flag the loops check and cancels every manager kept in managerList. The remaining methods wrap
 * service calls that return LiveData, and run TaskBean database work on the io scheduler,
 * delivering results on the main thread.
 */
package com.jalnevel.module.task.viewModel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.ChooseChildBean
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.SlateNode
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.bean.TaskDetailsBean
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.common.http.QiNiuUploadManager
import com.jalnevel.module.common.impl.QiNiuUploadListener
import com.jalnevel.module.lib_base.utils.MLog
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.bean.CourseBean
import com.jalnevel.module.task.bean.PaperPageBean
import com.jalnevel.module.task.bean.PaperPageDetailsBean
import com.jalnevel.module.task.db.DbManager
import com.jalnevel.module.task.http.Api
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.UUID
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Upload state lives in fields (map, managerList and the three counters), so one instance tracks
 * one upload run at a time; a new uploadTaskData call resets them and cancels any managers from
 * the previous run.
 */
class AddTaskViewModel(application: Application) : BaseViewModel(application) {
    companion object {
        /**
         * These codes are written to result.code. Each validation code is paired with t = [1-based
         * question index, 0], while QINIU_UP_ERROR carries t = [message].
         */
        const val ANSWER_NULL = 1002//选择题没选择答案
        const val CHOOSE_CONTENT_NULL = 1003//选择题选项内容为空
        const val MULTIPLE_ANSWER_ERROR = 1004//多选题答案小于2个
        const val QA_TITLE_NULL = 1005//题目为空
        const val SUBJECT_ID_NULL = 1006//问答题科目id为空
        const val AVG_SCORE_NULL = 1007//问答题avgScore等于0
        const val FLY_COUNT_NULL = 1008//问答题flyCount等于0
        const val SCORE_NULL = 1009//分值小于等于0
        const val QINIU_UP_ERROR = 1010 //七牛上传文件错误
    }
    /**
     * Set by cancelFileUpload and cleared only by reset. The upload loops check it before each
     * task, slate node and child, so no new upload starts after cancellation.
     */
    private var isCancelUpload =false
    /**
     * Every QiNiuUploadManager started in upFiles is kept here so that reset and cancelFileUpload
     * can cancel it.
     */
    private val managerList = mutableListOf<QiNiuUploadManager>()

    /**
     * isAddTask selects the rules. When true, it validates a question being authored (title,
     * options, score and so on) and uploads titleSlateBean plus option content. When false, it
     * only requires an answer for choice questions, uploads userAnswerSlateBean instead of the
     * title, and skips options. The returned LiveData receives one error event, a completion
     * event, or a series of progress events.
     */
    fun uploadTaskData(
        isAddTask: Boolean,
        taskList: MutableList<TaskBean>
    ): MutableLiveData<IMessageEvent<Array<Any>>> {
        val data = MutableLiveData<IMessageEvent<Array<Any>>>()
        // Starts as code 0 with [1001, 0L]. This single instance is mutated and reposted for every
        // event, so observers always receive the same object holding the latest state.
        val result = IMessageEvent<Array<Any>>(0, arrayOf(1001, 0L))

        // Clears state from any previous run before counting; otherwise file totals and map
        // entries would accumulate across calls.
        reset()

        // Validation and counting share one pass, so a failure at question i returns before any
        // later question is counted.
        for (i in taskList.indices) {
            val b = taskList[i]
            //校验数据
            when (b.type) {
                // Single choice: when authoring, the title, options and score are checked before
                // the answer. The first failing helper has already posted its error, so the method
                // only has to return.
                0 -> {//选择题
                    if (isAddTask) {
                        if (qaTitleNull(b, result, i, data)) return data
                        if (chooseLabelNull(b, result, i, data)) return data
                        if (scoreNull(b, result, i, data)) return data
                    }
                    if (chooseAnswerNull(b, result, i, data)) return data
                }
                // Multiple choice: the answer must be non-empty before multipleAnswerError splits
                // it. For example, answer "A" splits into one part and fails, while "A,C" passes.
                1 -> {//多选题
                    if (isAddTask) {
                        if (qaTitleNull(b, result, i, data)) return data
                        if (chooseLabelNull(b, result, i, data)) return data
                    }
                    if (chooseAnswerNull(b, result, i, data)) return data
                    if (isAddTask) {
                        if (multipleAnswerError(b, result, i, data)) return data
                        if (scoreNull(b, result, i, data)) return data
                    }
                }
                // True/false has no answer check here; only the title and score are checked, and
                // only when authoring.
                2 -> {//判断题
                    if (isAddTask) {
                        if (qaTitleNull(b, result, i, data)) return data
                        if (scoreNull(b, result, i, data)) return data
                    }
                }
                3 -> {//填空题
                    if (isAddTask) {
                        if (qaTitleNull(b, result, i, data)) return data
                    }
                }
                // Open questions also need a subject id, a nonzero avgScore and a nonzero
                // flyCount, each checked only when authoring.
                4 -> {//问答题
                    if (isAddTask) {
                        if (qaTitleNull(b, result, i, data)) return data
                        if (qaSubjectIdNull(b, result, i, data)) return data
                        if (qaAvgScoreNull(b, result, i, data)) return data
                        if (qaFlyCountNull(b, result, i, data)) return data
                    }
                }
            }

            //获取需要上传的文件数
            val titleBean = if (isAddTask) b.titleSlateBean else b.userAnswerSlateBean
            // getTotalFileNum returns [count, bytes] of local media. As a side effect, it gives
            // every media node a fresh uuid and a map entry at progress 0.
            titleBean?.let {
                val tempArr = getTotalFileNum(it)
                fileTotalNum += tempArr[0] as Int
                fileTotalSize += tempArr[1] as Long
            }
            // Option content is counted only for choice types while authoring, which matches the
            // upload pass below.
            if (b.options != null && isAddTask) {
                if (b.type == 0 || b.type == 1) {
                    b.options?.forEach {
                        it.valueSlateBean?.let { v ->
                            val tempArr = getTotalFileNum(v)
                            fileTotalNum += tempArr[0] as Int
                            fileTotalSize += tempArr[1] as Long
                        }
                    }
                }
            }
            // Answer and analysis content are counted in both modes.
            if (b.answerSlateBean != null) {
                val tempArr = getTotalFileNum(b.answerSlateBean!!)
                fileTotalNum += tempArr[0] as Int
                fileTotalSize += tempArr[1] as Long
            }
            if (b.analysisSlateBean != null) {
                val tempArr = getTotalFileNum(b.analysisSlateBean!!)
                fileTotalNum += tempArr[0] as Int
                fileTotalSize += tempArr[1] as Long
            }
        }
        // currentFileNum counts down as uploads finish, while fileTotalNum stays fixed as the
        // divisor for the percentage.
        currentFileNum = fileTotalNum
        // With nothing local to upload, this posts the same [1001, size] pair that
        // getCurrentProgress posts once currentFileNum reaches zero, and skips the upload pass.
        if (fileTotalNum == 0) {//没有需要上传的文件
            result.code = 0
            result.t = arrayOf(1001, fileTotalSize)
            data.value = result
            return data
        }

        //文件上传
        for (i in taskList.indices) {
            val b = taskList[i]
            // Cancellation is checked once per task here; upFiles checks it again per node and per
            // child.
            if (isCancelUpload) return data
            // These are the same beans the counting pass visited, so every node uploaded here
            // already has the uuid and map entry assigned there and is included in fileTotalNum.
            val titleBean = if (isAddTask) b.titleSlateBean else b.userAnswerSlateBean
            titleBean?.let {
                upFiles(it, result, data)

            }
            if (b.options != null && isAddTask) {
                if (b.type == 0 || b.type == 1) {
                    b.options?.forEach {
                        it.valueSlateBean?.let { v ->
                            upFiles(v, result, data)
                        }
                    }
                }
            }
            if (b.answerSlateBean != null) {
                upFiles(b.answerSlateBean!!, result, data)
            }

            if (b.analysisSlateBean != null) {
                upFiles(b.analysisSlateBean!!, result, data)
            }

        }
        // Returned once every upload has been started; further progress, completion and error
        // events come through the listener callbacks in upFiles.
        return data
    }

    /**
     * Uploads each local media child of the given slate nodes and, when an upload reaches 100,
     * rewrites that child's url to the returned address.
     */
    private fun upFiles(
        titleBean: List<SlateNode>,
        result: IMessageEvent<Array<Any>>,
        data: MutableLiveData<IMessageEvent<Array<Any>>>
    ) {
        if (!titleBean.isNullOrEmpty()) {
            titleBean.forEach {
                // A plain return inside the inline forEach leaves upFiles entirely, so
                // cancellation abandons the rest of this slate list.
                if (isCancelUpload) return
                val nodes = it.children?.filter {
                    it.type in listOf("image", "file", "audio", "video")
                }

                // This labelled return targets the outer forEach and only skips a node that has no
                // media children.
                if (nodes.isNullOrEmpty()) return@forEach
                nodes.forEach { f ->
                    if (isCancelUpload) return@forEach
                    MLog.d("上传文件的路径>>>>${f.url}")
                    val uuid = f.uuid ?: ""
                    // Re-zeroes the entry created by getTotalFileNum. A node without a uuid is
                    // tracked under the empty key.
                    map[uuid] = 0
                    // Empty urls and urls already containing http are not uploaded.
                    // getTotalFileNum did not count them either, so currentFileNum matches the
                    // number of files actually sent.
                    if (!MyTextUtil.isValidate(f.url) || (f.url ?: "").contains("http")) {
                        return@forEach
                    }

                    // Each file gets its own manager, which is registered in managerList before
                    // uploadFile so that a cancel can reach it.
                    val uploadManager = QiNiuUploadManager()
                    managerList.add(uploadManager)
                    uploadManager.uploadFile(
                        uuid, f.url ?: "",
                        object : QiNiuUploadListener {
                            override fun progress(
                                type: Int,
                                progress: Int,
                                url: String?,
                                mapKey: String, path: String
                            ) {
                                // At 100, the node's local path is replaced by the returned url
                                // and its uuid is cleared. The remaining count is decremented
                                // before progress is posted, so the callback of the last file to
                                // finish takes the completion branch of getCurrentProgress.
                                if (progress == 100) {
                                    f.url = url ?: ""
                                    f.uuid = null
                                    MLog.d("上传文件的路径结果 $url")
                                    fileNumSubtract()
                                }
                                getCurrentProgress(mapKey, progress, result, data)
                            }

                            // Any single file's failure posts QINIU_UP_ERROR with its message; the
                            // other uploads are not cancelled here.
                            override fun errorMsg(msg: String?) {
                                result.code = QINIU_UP_ERROR
                                result.t = arrayOf(msg ?: "")
                                data.value = result
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Number of files still uploading. It is set to fileTotalNum after counting and decremented
     * once for each file that reaches 100.
     */
    @Volatile
    var currentFileNum = 0

    /**
     * Synchronized so that concurrent completion callbacks cannot lose a decrement.
     */
    @Synchronized
    fun fileNumSubtract(){
        currentFileNum--
        System.out.println("当前currentFileNum $currentFileNum")

    }

    /**
     * Splits the answer on commas, and fewer than two parts fails with MULTIPLE_ANSWER_ERROR. It
     * dereferences answer with !!, so it runs after chooseAnswerNull, as it does for type 1.
     */
    private fun multipleAnswerError(
        b: TaskBean,
        result: IMessageEvent<Array<Any>>,
        i: Int,
        data: MutableLiveData<IMessageEvent<Array<Any>>>
    ): Boolean {
        val split = b.answer!!.split(",")
        if (split.size < 2) {
            result.code = MULTIPLE_ANSWER_ERROR
            result.t = arrayOf(i + 1, 0)
            data.value = result
            return true
        }
        return false
    }

    /**
     * Used in both modes for types 0 and 1. It reports ANSWER_NULL at the question's 1-based
     * position; for example, the third question posts [3, 0].
     */
    private fun chooseAnswerNull(
        b: TaskBean,
        result: IMessageEvent<Array<Any>>,
        i: Int,
        data: MutableLiveData<IMessageEvent<Array<Any>>>
    ): Boolean {
        if (MyTextUtil.isEmpty(b.answer)) {
            result.code = ANSWER_NULL
            result.t = arrayOf(i + 1, 0)
            data.value = result
            return true
        }
        return false
    }

    /**
     * Rejects a score of zero or less; for example, score 0 at index 0 posts SCORE_NULL with [1,
     * 0].
     */
    private fun scoreNull(
        b: TaskBean,
        result: IMessageEvent<Array<Any>>,
        i: Int,
        data: MutableLiveData<IMessageEvent<Array<Any>>>
    ): Boolean {
        if (b.score <= 0) {
            result.code = SCORE_NULL
            result.t = arrayOf(i + 1, 0)
            data.value = result
            return true
        }
        return false
    }

    /**
     * Fails when options is null or empty, or when any one option has no content according to
     * isContentNull.
     */
    private fun chooseLabelNull(
        b: TaskBean,
        result: IMessageEvent<Array<Any>>,
        i: Int,
        data: MutableLiveData<IMessageEvent<Array<Any>>>
    ): Boolean {
        if (b.options.isNullOrEmpty() || isContentNull(b.options!!.toMutableList())) {
            result.code = CHOOSE_CONTENT_NULL
            result.t = arrayOf(i + 1, 0)
            data.value = result
            return true
        }
        return false
    }

    /**
     * Only checks that titleSlateBean is non-null, so an empty slate list passes.
     */
    private fun qaTitleNull(
        b: TaskBean,
        result: IMessageEvent<Array<Any>>,
        i: Int,
        data: MutableLiveData<IMessageEvent<Array<Any>>>
    ): Boolean {
        if (b.titleSlateBean == null) {
            result.code = QA_TITLE_NULL
            result.t = arrayOf(i + 1, 0)
            data.value = result
            return true
        }
        return false
    }

    private fun qaSubjectIdNull(
        b: TaskBean,
        result: IMessageEvent<Array<Any>>,
        i: Int,
        data: MutableLiveData<IMessageEvent<Array<Any>>>
    ): Boolean {
        if (MyTextUtil.isEmpty(b.subjectId)) {
            result.code = SUBJECT_ID_NULL
            result.t = arrayOf(i + 1, 0)
            data.value = result
            return true
        }
        return false
    }

    /**
     * Only exactly 0f fails; a negative avgScore passes this check.
     */
    private fun qaAvgScoreNull(
        b: TaskBean,
        result: IMessageEvent<Array<Any>>,
        i: Int,
        data: MutableLiveData<IMessageEvent<Array<Any>>>
    ): Boolean {
        if (b.avgScore == 0f) {
            result.code = AVG_SCORE_NULL
            result.t = arrayOf(i + 1, 0)
            data.value = result
            return true
        }
        return false
    }

    /**
     * Only zero fails; a negative flyCount passes this check.
     */
    private fun qaFlyCountNull(
        b: TaskBean,
        result: IMessageEvent<Array<Any>>,
        i: Int,
        data: MutableLiveData<IMessageEvent<Array<Any>>>
    ): Boolean {
        if (b.flyCount == 0) {
            result.code = FLY_COUNT_NULL
            result.t = arrayOf(i + 1, 0)
            data.value = result
            return true
        }
        return false
    }

    /**
     * An option counts as empty when its plain value is null or "" and it has neither
     * richTextValue nor valueSlateBean. A single such option makes the whole list fail.
     */
    private fun isContentNull(optionBeans: MutableList<ChooseChildBean>): Boolean {
        return optionBeans.find {
            ((it.value == null || it.value == "")
                    && it.richTextValue == null
                    && it.valueSlateBean == null
                    )
        } != null
    }

    /**
     * While files remain, this stores the key's progress and posts [percent, fileTotalSize]. Once
     * currentFileNum is 0, it posts [1001, fileTotalSize] instead, the same pair used when nothing
     * needed uploading.
     */
    fun getCurrentProgress(
        mapKey: String, progress: Int, result: IMessageEvent<Array<Any>>,
        data: MutableLiveData<IMessageEvent<Array<Any>>>
    ) {
        if (currentFileNum > 0) {
            map[mapKey] = progress
            val totalProgress = getTotalProgress()
            MLog.d("上传文件的路径${mapKey} $progress")
            result.code = 0
            result.t = arrayOf(totalProgress, fileTotalSize)
            data.value = result
        } else {
            result.code = 0
            result.t = arrayOf(1001, fileTotalSize)
            data.value = result
        }
    }

    /**
     * Sums all map values and scales the sum by fileTotalNum * 100. For example, two files at 100
     * and 50 give 150 / 200 * 100 = 75. Entries for remote media stay at 0 and add nothing. This
     * is only reached while currentFileNum is positive, so fileTotalNum is nonzero.
     */
    @Synchronized
    private fun getTotalProgress(): Int {
        var total = 0
        map.entries.forEach {
            total += it.value
        }
        MLog.d("当前总进度${total} $fileTotalNum  $map")

        return ((total.toFloat() / (fileTotalNum * 100).toFloat()) * 100).toInt()
    }

    /**
     * Cancels and drops managers from an earlier run, clears map, and zeroes every counter and the
     * cancel flag.
     */
    private fun reset() {
        map.clear()
        managerList.forEach { it.cancelUpload() }
        managerList.clear()
        isCancelUpload = false
        fileTotalNum = 0
        fileTotalSize = 0L
        currentFileNum = 0
    }

    /**
     * Number of local files found by the counting pass. It stays fixed for the run and serves as
     * the progress divisor.
     */
    @Volatile
    var fileTotalNum = 0
    /**
     * Total size in bytes of those files, taken from File.length, and reported alongside each
     * progress value.
     */
    @Volatile
    var fileTotalSize = 0L
    /**
     * Maps each media node's uuid to its last reported upload progress.
     */
    private val map = mutableMapOf<String, Int>()

    /**
     * Collects the image, file, audio and video children of every node. Only those with a valid
     * url that lacks http are counted and sized, but every media child gets a new uuid and map
     * entry. For example, one local image plus one http video returns [1, size of image] and adds
     * two entries.
     */
    private fun getTotalFileNum(titleBeans: List<SlateNode>?): Array<Any> {
        var fileNumTemp = 0
        var filSizeTemp = 0L
        if (titleBeans.isNullOrEmpty()) return arrayOf(fileNumTemp, filSizeTemp)
        val nodes = mutableListOf<SlateNode>()
        titleBeans.forEach {
            val res = it.children?.filter {
                it.type in listOf("image", "file", "audio", "video")
            }
            res?.let { it1->
                if (it1.isNotEmpty()) {
                    nodes.addAll(it1)
                }
            }

        }
        if (nodes.isNullOrEmpty()) return arrayOf(fileNumTemp, filSizeTemp)
        nodes.forEach {
            if (MyTextUtil.isValidate(it.url) && !it.url!!.contains("http")) {
                fileNumTemp++
                filSizeTemp += File(it.url!!).length()
            }
            it.uuid = UUID.randomUUID().toString()
            map[it.uuid!!] = 0
        }
        return arrayOf(fileNumTemp, filSizeTemp)
    }
    /**
     * Counts the imgsV2 paths of options in the same way, assigning a new uuid and a map entry to
     * every image.
     */
    private fun getTotalFileNum2(optionBeans: MutableList<ChooseChildBean>?): Array<Any> {
        var fileNumTemp = 0
        var filSizeTemp = 0L
        if (!optionBeans.isNullOrEmpty()) {
            optionBeans.forEach { o ->
                if (o.imgsV2 != null && o.imgsV2!!.size > 0) {
                    o.imgsV2!!.forEach b@{ b ->
                        if (MyTextUtil.isValidate(b.path) && !b.path!!.contains("http")) {
                            fileNumTemp++
                            filSizeTemp += File(b.path ?: "").length()
                        }
                        b.uuid = UUID.randomUUID().toString()
                        map[b.uuid!!] = 0
                    }
                }
            }
        }
        return arrayOf(fileNumTemp, filSizeTemp)
    }

    /**
     * The flag stops the loops from starting more uploads. The managers are cancelled, but the
     * list is kept until the next reset clears it.
     */
    fun cancelFileUpload() {
        isCancelUpload = true
        managerList.forEach { it.cancelUpload() }
    }


    /**
     * This and the request wrappers below get a service from HttpManager and return its LiveData
     * directly, without touching any upload state of this view model.
     */
    fun tasksDetails(taskId: String): LiveData<HttpResult<TaskDetailsBean>> {
        return HttpManager.getService(CommonApi::class.java).tasksDetails(taskId)
    }

    fun allCoursePage(
        page: Int,
        size: Int
    ): LiveData<HttpResult<BaseResponseList<CourseBean>>> {
        return HttpManager.getService(Api::class.java).allCourse(page, size, 1, "0")
    }

    /**
     * 获取所有课程
     */
    fun getRepairSubjectCourseList(type: Int): LiveData<HttpResult<List<CourseEntity>>> {
        return HttpManager.getService(CommonApi::class.java)
            .getSubjectCourseList(null, type = type)
    }

    /**
     * 题目列表
     */
    fun subjectOptionsPage2(courseId: String): LiveData<HttpResult<MutableList<SubjectContentEntity>>> {
        return HttpManager.getService(Api::class.java).subjectOptionsPage2(courseId, "0")
    }

    /**
     * Runs the DAO query on the io scheduler and posts the list on the main thread into the shared
     * cacheDataLiveData. queryDataByTaskId and getCacheData fill the same LiveData, so observers
     * see whichever query finished last.
     */
    fun queryDataByMid(
        accessToken: String,
        mId: Long,
        isDoTask: Boolean
    ): MutableLiveData<MutableList<TaskBean>> {
        val disposable = Observable.create<MutableList<TaskBean>> {
            it.onNext(
                DbManager.getInstance(
                    getApplication<Application>()
                )!!.taskBeanDao.query(
                    accessToken,
                    mId,
                    isDoTask
                )
            )
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe { taskBeans ->
                cacheDataLiveData.value = taskBeans
            }
        disposableList.add(disposable)

        return cacheDataLiveData

    }
    /**
     * Same as queryDataByMid but keyed by taskId, with a fixed 0 passed as the fourth query
     * argument.
     */
    fun queryDataByTaskId(
        accessToken: String,
        taskId: String,
        isDoTask: Boolean
    ): MutableLiveData<MutableList<TaskBean>> {
        val disposable = Observable.create<MutableList<TaskBean>> {
            it.onNext(
                DbManager.getInstance(
                    getApplication<Application>()
                )!!.taskBeanDao.query(
                    accessToken,
                    taskId,
                    isDoTask,0
                )
            )
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe { taskBeans ->
                cacheDataLiveData.value = taskBeans
            }
        disposableList.add(disposable)

        return cacheDataLiveData

    }
    /**
     * Creates a fresh LiveData on each call and emits the Long returned by the DAO insert.
     */
    fun insetTaskBean(
        bean: TaskBean
    ): MutableLiveData<Long> {
        val code: MutableLiveData<Long> = MutableLiveData()
        val disposable = Observable.create<Long> {
            it.onNext(
                DbManager.getInstance(
                    getApplication<Application>()
                )!!.taskBeanDao.insert(bean)
            )
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe { taskBeans ->
                code.value = taskBeans
            }
        disposableList.add(disposable)
        return code
    }
    /**
     * Emits 0 once the list insert has returned; the LiveData carries no row data.
     */
    fun insetTaskList(
        l: MutableList<TaskBean>
    ): MutableLiveData<Int> {
        val code: MutableLiveData<Int> = MutableLiveData()
        val disposable = Observable.create<Int> {
             DbManager.getInstance(
                getApplication<Application>()
            )!!.taskBeanDao.insert(l)
            it.onNext(0)
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe { taskBeans ->
                code.value = 0
            }
        disposableList.add(disposable)
        return code
    }


    /**
     * Created on first use and shared by all three query methods.
     */
    private val cacheDataLiveData: MutableLiveData<MutableList<TaskBean>> by lazy {
        MutableLiveData<MutableList<TaskBean>>()
    }
    /**
     * Same query as queryDataByTaskId, but it also logs the result as JSON before posting it.
     */
    fun getCacheData(
        accessToken: String,
        taskId: String,
        isDoTask: Boolean
    ): LiveData<MutableList<TaskBean>> {

        val disposable = Observable.create<MutableList<TaskBean>> {
            it.onNext(
                DbManager.getInstance(
                    getApplication<Application>()
                )!!.taskBeanDao.query(
                    accessToken,
                    taskId,
                    isDoTask, 0
                )
            )
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe { taskBeans ->
                val json = GsonBuilder().create().toJson(taskBeans)
                MLog.d("DoTaskViewModel", "room data11>>> $json")
                cacheDataLiveData.value = taskBeans
            }
        disposableList.add(disposable)

        return cacheDataLiveData
    }

    /**
     * Serializes options into optionsString with Gson on the io thread before the update, so the
     * stored string reflects the current options. When options is null, optionsString keeps
     * whatever value it had.
     */
    fun updateTaskBean(b: TaskBean): Unit {
        val disposable = Observable.create<Int> {
            //将List<ChooseChildBean>转string
            if (b.options != null) {
                val json = GsonBuilder().create().toJson(b.options)
                b.optionsString = json
            }

            DbManager.getInstance(
                getApplication<Application>()
            )!!.taskBeanDao.update(b)
            it.onNext(0)
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe()

        disposableList.add(disposable)
    }

    /**
     * Deletes a single bean off the main thread and reports nothing back.
     */
    fun delSingleTaskData(taskBean: TaskBean) {
        val disposable = Observable.create<Int> {
            DbManager.getInstance(
                getApplication<Application>()
            )!!.taskBeanDao.del(taskBean)
            it.onNext(0)
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe {  }

        disposableList.add(disposable)
    }
    /**
     * A nonzero mId deletes both the task beans and the parent record for that mId; otherwise,
     * task beans are deleted by taskId with a fixed 0 argument.
     */
    fun delLocTaskData(userId: String, mId: Long, taskId: String, isDoTask: Boolean) {
        val disposable = Observable.create<Int> {
            if (mId != 0L) {
                DbManager.getInstance(
                    getApplication<Application>()
                )!!.taskBeanDao.del(userId, mId, isDoTask)
                DbManager.getInstance(
                    getApplication<Application>()
                )!!.taskParentBeanDao.del(userId, mId)
            } else {
                DbManager.getInstance(
                    getApplication<Application>()
                )!!.taskBeanDao.del(userId, taskId, isDoTask,0)
            }
            it.onNext(0)
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

            .subscribe { }
        disposableList.add(disposable)
    }

    /**
     * 提交任务
     */
    fun submitTask(content: String): LiveData<HttpResult<String>> {
        val body =
            RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), content)
        return HttpManager.getService(Api::class.java).uploadTask(body)
    }
    /**
     * Builds the same kind of JSON body as submitTask but sends it to the edit endpoint.
     */
    fun editTask(content: String): LiveData<HttpResult<String>> {
        val body =
            RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), content)
        return HttpManager.getService(Api::class.java).editTask(body)
    }

    /**
     * 分页查询题目
     */
    fun questionPage(
        keywords: String?,
        type: String?,
        page: Int,
        size: Int
    ): LiveData<HttpResult<BaseResponseList<TaskBean>>> {
        return HttpManager.getService(Api::class.java)
            .questionPage(keywords, type, page, size)
    }


    /**
     * 分页查询试卷
     */
    fun getPaperPageData(
        keywords: String?,
        type: String?,
        page: Int,
        size: Int
    ): LiveData<HttpResult<BaseResponseList<PaperPageBean>>> {
        return HttpManager.getService(Api::class.java)
            .getPaperPageData(keywords, type, page, size)
    }

    /**
     * 获取试卷
     */
    fun getPaperDetails(id: String): LiveData<HttpResult<PaperPageDetailsBean>> {
        return HttpManager.getService(Api::class.java).getPaper(id)
    }
}
