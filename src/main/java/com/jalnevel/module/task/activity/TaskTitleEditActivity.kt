/*
 * Runs the screen where a teacher sets a task's title, mode, scoring rule, deadline, answer
 * visibility and target classes before moving on to the subtasks or publishing. The intent extras
 * decide the flow: with a TaskParentBean the task is published straight to the server through the
 * view model, and without one the header is inserted into or updated in local storage, after which
 * AddTaskActivity is opened with the chosen values. Form state lives in activity fields and is
 * filled either from the bean or from a local record looked up by mId. The activity closes itself
 * when the event bus delivers codes 1003, 1019 or 1021, or after a successful publish.
 */
package com.jalnevel.module.task.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jalnevel.module.common.bean.CoachGradeBean
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.TaskParentBean
import com.jalnevel.module.common.ktx.listToString
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.toJsonV2
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.bean.BasicUserBrief
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.KeyboardUtils
import com.jalnevel.module.lib_base.utils.MyPicker
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.HaveSelectClassListAdapter
import com.jalnevel.module.task.databinding.TaskTitleEditActivityBinding
import com.jalnevel.module.task.viewModel.TaskTitleEditViewModel
import java.util.Calendar
import java.util.Date

/**
 * Acts as its own click, checkbox and text-change listener, so every control registered in
 * initListener routes back into the callbacks below.
 */
class TaskTitleEditActivity :
    BaseBindingActivity<TaskTitleEditActivityBinding>(),
    View.OnClickListener,
    CompoundButton.OnCheckedChangeListener,
    TextWatcher {
    private lateinit var launcher: ActivityResultLauncher<Intent>
    private lateinit var mAdapter: HaveSelectClassListAdapter
    /**
     * Read lazily, so the logged-in user is looked up on first use; with no user, every teacher id
     * and name passed to the view model falls back to an empty string.
     */
    private val userBean: BasicUserBrief? by lazy {
        AccountUtil.user?.basicUserBrief
    }
    private val viewModel: TaskTitleEditViewModel by lazy {
        ViewModelProvider(this)[TaskTitleEditViewModel::class.java]
    }
    /**
     * Defaults to one hour after the screen opens (3600000 ms), which passes the future-deadline
     * check on confirm until it is overwritten by stored or bean data.
     */
    private var mEndDate = Date(System.currentTimeMillis() + 3600000) //设置截止日期
    private var isOperation = false
    /**
     * Index into this list is the task type: 0 is the first string, 1 the second, matching
     * taskParentType.
     */
    private lateinit var taskTypeList: List<String> // 试卷模式
    /**
     * Index order is the reverse of scoreType: index 0 holds the hundred-mark entry (scoreType 1)
     * and index 1 holds custom (scoreType 0), hence the "if (scoreType == 0) 1 else 0" conversions
     * throughout.
     */
    private lateinit var scoringMechanismList: List<String> // 评分规则


    private var submitViewAnswer = 1 // 是否查看答案 1:不允许查看, 0:允许查看

    private var mId = -1L // 大标题id
    private var id: String? = null // 任务id

    private var taskParentType = 0 // 任务类型 0:试卷模式, 1:实操模式

    private var taskParentBean: TaskParentBean? = null

    private var scoreType = 1 // 裁判模式 0:自定义, 1:百分制

    private var taskId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra leaves -1, the value later checks treat as "no local header".
        mId = intent?.getLongExtra("mId", -1) ?: -1
        id = intent?.getStringExtra("id")
        taskId = intent?.getStringExtra("taskId")
        taskParentBean = intent?.getParcelableExtra("TaskParentBean") // 领取任务
        isOperation = intent?.getBooleanExtra("isOperation", false) ?: false // 是否是实训操作（需求：实操题任务发布操作）
        // The operation entry point preselects type 1, so the type picker and the scoring section
        // start in practical mode.
        if (isOperation) {
            taskParentType = 1
        }
        // Title choice: both mId and id present means an existing task, shown as release when a
        // bean came with it and as edit otherwise; any other combination is a new task.
        init(
            if (mId != -1L && !MyTextUtil.isEmpty(id)) {
                if (taskParentBean != null) {
                    R.string.realse_task
                } else {
                    R.string.task_edit
                }
            } else {
                R.string.task_add
            }
        )
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        initView()
    }

    private fun initView() {
        taskTypeList = mutableListOf(
            getString(R.string.theory_operation), getString(R.string.practical_operation)
        )
        scoringMechanismList = mutableListOf(
            getString(R.string.hundred_mark_system), getString(R.string.custom)
        )
        // Starts the length counter at 0 of 20; onTextChanged keeps it current.
        binding.nameNumTv.text = String.format(getString(com.jalnevel.module.common.R.string.x1), 0, 20)
        initRecycler()
        // With a bean the task type and scoring rule come from the server and are locked: both
        // pickers are disabled, greyed and lose their arrows.
        taskParentBean?.let {
            binding.taskTypeTv.text = taskTypeList[it.type]
            // Bean scoreType 0 maps to list index 1 (custom); anything else shows index 0.
            binding.scoringMechanismTv.text = scoringMechanismList[if (it.scoreType == 0) 1 else 0]
            binding.confirmBtn.text = mContext.getString(R.string.release) // "发布"
            // Type 0 shows the total and pass score inputs that the publish path later reads; type
            // 1 hides the scoring rule and answer checkbox instead.
            if (it.type == 0) {
                binding.totalScore.visible()
                binding.totalScoreTv.visible()
                binding.passScore.visible()
                binding.passScoreEt.visible()
                binding.starTv6.visible()
            } else if (it.type == 1) {
                binding.starTv3.gone()
                binding.scoringMechanism.gone()
                binding.scoringMechanismTv.gone()
                binding.showAnswerCheckBox.gone()
            }
            binding.taskTypeTv.isEnabled = false
            binding.scoringMechanismTv.isEnabled = false
            binding.arrowImg1.gone()

            binding.rightArrowImg.gone()
            binding.nameEt.setText(it.name ?: "")
            binding.totalScoreTv.text =
                String.format(getString(com.jalnevel.module.common.R.string.score10), DoubleUtil.scoreFormat(it.taskScore))
            binding.endTimeTv.text = timestampToString(it.endTime)
            mEndDate = Date(it.endTime)
            // 注意!!!!查看答案, isCheck true: 0, false: 1
            submitViewAnswer = it.submitViewAnswer
            binding.showAnswerCheckBox.isChecked = it.submitViewAnswer == 0

            binding.taskTypeTv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_999999))
            binding.scoringMechanismTv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_999999))
            // The stored class list is JSON; it is parsed and handed to the adapter, whose data
            // later drives the class count check and the JSON saved on confirm.
            if (MyTextUtil.isValidate(it.gradeJson)) {
                val gson = GsonBuilder().create()
                val gradeList =
                    gson.fromJson(
                        it.gradeJson, object : TypeToken<List<CoachGradeBean?>?>() {}.type
                    ) as MutableList<CoachGradeBean>?
                mAdapter.setNewInstance(gradeList)
            }
        } ?: kotlin.run {
            // Without a bean the defaults (type from isOperation, scoreType 1) are shown and the
            // scoring section is toggled to match.
            binding.taskTypeTv.text = taskTypeList[taskParentType]
            binding.scoringMechanismTv.text = scoringMechanismList[if (scoreType == 0) 1 else 0]
            isShowScoringMechanism(taskParentType)
        }
        // This passes the bean's type and scoreType when a bean is present, otherwise the
        // activity's fields. Without a bean, endTime 0 sets mEndDate to the epoch, and confirm then
        // rejects it as an empty end time.
        if (MyTextUtil.isValidate(taskId)) { // 领取任务、编辑任务
            // Each missing bean value falls back to the activity's own field, so the form shows
            // its defaults instead of failing.
            showData(taskParentBean?.name ?: "", taskParentBean?.type ?: taskParentType, taskParentBean?.scoreType ?: scoreType, taskParentBean?.endTime ?: 0L, taskParentBean?.gradeJson ?: "", submitViewAnswer)
        } else { // 编辑暂存
            // Without a taskId the form is refilled from the local record matching mId.
            loadLocationData()
        }
    }

    private fun initRecycler() {
        // Created before the bean branch runs, because that branch and showData both call
        // setNewInstance on mAdapter.
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mAdapter = HaveSelectClassListAdapter()
        binding.recyclerView.adapter = mAdapter
    }

    override fun initListener() {
        binding.nameEt.addTextChangedListener(this)
        binding.confirmBtn.setOnClickListener(this)
        binding.taskTypeTv.setOnClickListener(this)
        binding.scoringMechanismTv.setOnClickListener(this)
        binding.endTimeTv.setOnClickListener(this)
        binding.addClassTv.setOnClickListener(this)
        binding.showAnswerCheckBox.setOnCheckedChangeListener(this)
        // The result callback replaces the whole class list with the one ChooseClassListActivity
        // returns; a cancel or missing data leaves the current list untouched.
        launcher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult ->
                if (result.data != null && result.resultCode == Activity.RESULT_OK) {
                    val data = result.data!!
                    val gradeList = data.getParcelableArrayListExtra<CoachGradeBean>("gradeList")
                    mAdapter.setNewInstance(gradeList)
                }
            }
        // When the screen was opened for publishing, leaving it goes to the draft list before
        // closing; otherwise it just closes.
        mTitleBar.setLeftClickListener {
            if (taskParentBean != null) { // taskParentBean != null 为发布任务跳转过来
                Routes.startActivity(mContext, "/module_task/activity/TaskDraftActivity")
                finish()
            } else {
                finish()
            }
        }
    }

    override fun onClick(v: View?) {
        // Hides the keyboard before any picker or navigation so it does not cover the dialog.
        KeyboardUtils.hideSoftInput(this)
        if (v == binding.taskTypeTv) { // 任务类型
            MyPicker.showOptions(
                mContext,
                taskTypeList,
                taskParentType,
                object : MyPicker.PickerOptionsListener {
                    override fun onSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                        binding.taskTypeTv.text = taskTypeList[options1]
                        taskParentType = options1
                        isShowScoringMechanism(taskParentType)
                    }
                })
        } else if (v == binding.scoringMechanismTv) { // 评分规则
            MyPicker.showOptions(
                mContext,
                scoringMechanismList,
                if (scoreType == 0) 1 else 0,
                object : MyPicker.PickerOptionsListener {
                    override fun onSelect(
                        options1: Int,
                        option2: Int,
                        options3: Int,
                        v: View?,
                    ) {
                        binding.scoringMechanismTv.text = scoringMechanismList[options1]
                        scoreType = if (options1 == 0) 1 else 0
                    }
                })
        } else if (v == binding.endTimeTv) { // 结束时间
            val calendar = Calendar.getInstance()
            // The picker opens on the current deadline, whether that is the default hour ahead, a
            // stored time or the epoch.
            calendar.time = mEndDate
            MyPicker.showTime(
                mContext, calendar,
                object : MyPicker.PickerTimeListener {
                    override fun onSelect(date: Date, v: View?) {
                        mEndDate = date
                        binding.endTimeTv.text = TimeUtils.dateToStr(date)
                    }
                })
        } else if (v == binding.addClassTv) { // 添加班级
            val intent = Intent(mContext, ChooseClassListActivity::class.java)
            // The current selection is sent so the chooser can show it; the result handler in
            // initListener takes its answer.
            intent.putParcelableArrayListExtra(
                "gradeList", mAdapter.data as java.util.ArrayList<CoachGradeBean>
            )
            launcher.launch(intent)
        } else if (v == binding.confirmBtn) { // 确定
            // Trims every character up to and including the space character, so control characters
            // at either end are removed as well.
            val title = binding.nameEt.text.toString().trim { it <= ' ' }
            val currentTimeMillis = System.currentTimeMillis()
            // Serialized before validation so every save branch below uses the same snapshot of
            // the selected classes.
            val gradeJson = GsonBuilder().create().toJson(mAdapter.data)
            if (MyTextUtil.isEmpty(title)) {
                ToastUtil.showToast(mContext, R.string.task_title_null)
                return
            }
            // Order of checks: title, deadline set, at least one class, deadline in the future;
            // the first failure shows its toast and stops.
            if (mEndDate.time == 0L) {
                ToastUtil.showToast(mContext, R.string.end_time_null)
                return
            }
            if (mAdapter.data.size == 0) {
                ToastUtil.showToast(mContext, R.string.select_class_null)
                return
            }
            // A deadline equal to the current millisecond also fails, since it must be strictly
            // later.
            if (mEndDate.time <= currentTimeMillis) {
                ToastUtil.showToast(mContext, R.string.end_time_error)
                return
            }
            // Publish branch: requires a pass score above zero, then copies title, deadline, class
            // ids and answer flag into the bean before sending it.
            if (taskParentBean != null) { // 领取任务跳转过来, 直接提交服务器
                val passScore = binding.passScoreEt.text.toString().trim { it <= ' ' }
                if (MyTextUtil.isEmpty(passScore)) {
                    ToastUtil.showToast(mContext, R.string.please_add_pass_score)
                    return
                }
                // Text that is not a number becomes 0f here and is rejected, so submitTask only
                // receives parsable positive values from this path.
                if ((passScore.toFloatOrNull() ?: 0f) <= 0) {
                    ToastUtil.showToast(mContext, R.string.pass_score_error)
                    return
                }
                taskParentBean?.name = title
                taskParentBean?.endTime = mEndDate.time
                var grandIdList = ""
                // The adapter data is serialized above and parsed back here to collect class ids,
                // where a class without an id contributes an empty string.
                if (MyTextUtil.isValidate(gradeJson)) {
                    val gson = GsonBuilder().create()
                    val gradeList =
                        gson.fromJson<List<CoachGradeBean>>(
                            gradeJson,
                            object : TypeToken<List<CoachGradeBean?>?>() {}.type
                        )
                    val list = ArrayList<String?>()
                    gradeList?.forEach {
                        list.add(it.id ?: "")
                    }
                    grandIdList = listToString(list)
                }
                // The ids are joined by listToString and then split on commas to form the list the
                // bean carries.
                taskParentBean?.gradeIdList = grandIdList.split(",")
                taskParentBean?.submitViewAnswer = submitViewAnswer
                submitTask(passScore)
            } else if ((MyTextUtil.isEmpty(id) && mId == -1L)) { // 右上角加号跳转过来 插入数据库
                addTaskFromDb(title, gradeJson)
            } else if (MyTextUtil.isValidate(id)) { // "编辑试卷, 更新数据库
                this.queryTaskDataById(title, id!!, gradeJson)
            } else { // 其它跳转过来, 更新数据库
                this.queryTaskDataBymId(title, mId, gradeJson)
            }
        }
    }

    private fun isShowScoringMechanism(type: Int) {
        binding.starTv3.visibleOrGone(type == 0)
        binding.scoringMechanism.visibleOrGone(type == 0)
        binding.scoringMechanismTv.visibleOrGone(type == 0)
        // The arrow stays hidden whenever a bean is present, because in that mode the scoring rule
        // cannot be changed.
        binding.rightArrowImg.visibleOrGone(type == 0 && taskParentBean == null)
        binding.showAnswerCheckBox.visibleOrGone(type == 0)
    }

    private fun queryTaskDataById(taskTitle: String, id: String, gradeJson: String) {
        val teacherId = userBean?.id ?: ""
        // The LiveData observer may fire more than once while the activity is alive; each emission
        // with data triggers an update and navigation.
        viewModel.queryTaskDataById(teacherId, id).observe(this) {
            if (MyTextUtil.isValidate(it)) {
                updateTaskData(it[0], taskTitle, gradeJson)
            } else {
                addTaskFromDb(taskTitle, gradeJson)
            }
        }
    }

    private fun queryTaskDataBymId(taskTitle: String, mId: Long, gradeJson: String) {
        val teacherId = userBean?.id ?: ""
        viewModel.queryTaskDataBymId(teacherId, mId).observe(this) {
            if (MyTextUtil.isValidate(it)) {
                updateTaskData(it[0], taskTitle, gradeJson)
            }
        }
    }

    /**
     * Saves the current form fields over record b, then opens the subtask editor with b's own mId.
     */
    private fun updateTaskData(b: TaskParentBean, taskTitle: String, gradeJson: String) {
        viewModel.updateTaskData(
            b,
            userBean?.id ?: "",
            userBean?.realName ?: "",
            taskTitle,
            taskParentType,
            scoreType,
            mEndDate.time,
            GsonBuilder().create().toJson(mAdapter.data),
            submitViewAnswer,
            id ?: ""
        ).observe(this) {
            // The gradeJson passed on is the snapshot taken at confirm time, while the saved
            // record uses a fresh serialization of the adapter data.
            goAddTaskPager(taskTitle,b.mId,gradeJson)
        }
    }

    private fun addTaskFromDb(taskTitle: String, gradeJson: String) {
        viewModel.addTaskTitleFromDb(
            userBean?.id ?: "",
            userBean?.realName ?: "",
            taskTitle,
            taskParentType,
            scoreType,
            mEndDate.time,
            GsonBuilder().create().toJson(mAdapter.data),
            submitViewAnswer,
            id ?: ""
        ).observe(this) {
            // The emitted value is used as the header's mId for the subtask editor.
            goAddTaskPager(taskTitle,it,gradeJson)
        }
    }

    /**
     * 提交成功，去编辑小标题
     */
    private fun goAddTaskPager(taskTitle:String, mId:Long,gradeJson:String){
        // Everything the subtask editor needs travels as route parameters; this activity stays
        // open until one of the events in onMessageEvent closes it.
        val paramsMap: MutableMap<String, Any> = HashMap()
        paramsMap["taskTitle"] = taskTitle
        paramsMap["mId"] = mId
        paramsMap["taskParentType"] = taskParentType
        paramsMap["scoreType"] = scoreType
        paramsMap["endTime"] = mEndDate.time
        paramsMap["gradeJson"] = gradeJson
        paramsMap["submitViewAnswer"] = submitViewAnswer
        Routes.startActivity(mContext, "/module_task/activity/AddTaskActivity", paramsMap)
    }

    /**
     * Codes 1003 and 1019 (edit finished) and 1021 (published) all close this screen; others are
     * ignored.
     */
    override fun <T> onMessageEvent(event: T) {
        if (event is IMessageEvent<*>) {
            when (event.code) {
                1003 -> {
                    // 编辑成功,关闭当前名称编辑页面
                    finish()
                }
                1019 -> {
                    // 编辑成功,关闭当前名称编辑页面
                    finish()
                }
                1021 -> { // 发布成功
                    finish()
                }
                else -> {}
            }
        }
    }

    private fun loadLocationData() {
        val teacherId = userBean?.id ?: ""
        // Reads the same local record as queryTaskDataBymId, but only to fill the form.
        viewModel.queryTaskDataBymId(teacherId, mId).observe(this) {
            if (MyTextUtil.isValidate(it)) {
                // showData's scoreType parameter shadows the field and showData never writes
                // taskParentType, so both fields are set here first so later pickers and saves
                // start from the stored values.
                taskParentType = it[0].type
                scoreType = it[0].scoreType
                showData(
                    it[0].name,
                    it[0].type,
                    it[0].scoreType,
                    it[0].endTime,
                    it[0].gradeJson,
                    it[0].submitViewAnswer
                )
            }
        }
    }

    private fun showData(
        name: String?,
        type: Int,
        scoreType: Int,
        endTime: Long,
        gradeJson: String?,
        submitViewAnswerV2: Int
    ) {
        binding.nameEt.setText(name ?: "")
        // type and scoreType must be 0 or 1, or the list lookups throw an index error.
        binding.taskTypeTv.text = taskTypeList[type]
        val i = if (scoreType == 0) 1 else 0
        binding.scoringMechanismTv.text = scoringMechanismList[i]
        // An endTime of 0 shows the epoch and is later rejected on confirm as an empty deadline.
        mEndDate = Date(endTime)
        binding.endTimeTv.text = timestampToString(endTime)
        if (MyTextUtil.isValidate(gradeJson)) {
            val gson = GsonBuilder().create()
            val gradeList =
                gson.fromJson<List<CoachGradeBean>>(gradeJson, object : TypeToken<List<CoachGradeBean>?>() {}.type)
            mAdapter.setNewInstance((gradeList as MutableList<CoachGradeBean>?))
        }
        // !!!!!!!!!!!!!!!! submitViewAnswer = 0 ==> 允许查看 == isChecked:true,  submitViewAnswer = 1 ==> 不允许查看 == isChecked:fale
        submitViewAnswer = submitViewAnswerV2 // 是否允许查看答案 false==1 true==0
        binding.showAnswerCheckBox.isChecked = submitViewAnswerV2 == 0
        // !!!!!!!!!!!!!!!!

        isShowScoringMechanism(type)
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (buttonView == binding.showAnswerCheckBox) { // 是否允许查看答案
            // Only a real tap changes submitViewAnswer; programmatic isChecked changes in initView
            // and showData would otherwise also trigger this callback.
            if (buttonView.isPressed) { //!!!!!!!!!!
                // 注意!!!!查看答案, isChecked true: 0, false: 1
                submitViewAnswer = if (isChecked) 0 else 1 // 是否允许查看答案 false==1 true==0
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Shows the live length against 20, e.g. typing "abc" displays 3 and 20 through the x1
        // format.
        val title = s?.toString() ?: ""
        binding.nameNumTv.text = String.format(getString(com.jalnevel.module.common.R.string.x1), (title).length, 20)
    }


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {}


    /**
     * 提交任务
     */
    private fun submitTask(passScore: String) {
        try {
            // Stores the pass score as a float on the bean, using 0f if the text does not parse.
            taskParentBean?.passScore = passScore.toFloat()
        } catch (e: NumberFormatException) {
            taskParentBean?.passScore = 0f
        }
        taskParentBean?.saveType = 1 // 发布类型0:暂存，1：非暂存
        // The bean is serialized once after all fields are set, so later changes do not affect
        // this request.
        val param = taskParentBean.toJsonV2()
        LoadDialog.show(mContext)
        // A bean that already has a server id goes through the edit call, and one without an id is
        // created through submit; both handle responses identically.
        if (MyTextUtil.isValidate(taskParentBean?.id)) {   // 暂存任务 使用修改接口修改保存
            viewModel.editTask(param).observe(this) {
                LoadDialog.dismiss(mContext)
                // Code "0" toasts success, posts event 1020 and closes; "-20" shows the generic
                // server error; any other code shows the server's message, or an empty toast if it
                // has none.
                when (it.code) {
                    "0" -> {
                        ToastUtil.showToast(mContext, R.string.release_success) // 发布成功
                        IEventBus.post(IMessageEvent(1020, ""))
                        finish()
                    }
                    "-20" -> ToastUtil.showToast(
                        mContext,
                        resources.getString(R.string.server_error)
                    ) // Service 运行出错
                    else -> ToastUtil.showToast(mContext, it.msg ?: "")
                }
            }
        } else {
            viewModel.submitTask(param).observe(this) {
                LoadDialog.dismiss(mContext)
                when (it.code) {
                    "0" -> {
                        ToastUtil.showToast(mContext, R.string.release_success) // 发布成功
                        IEventBus.post(IMessageEvent(1020, ""))
                        finish()
                    }
                    "-20" -> ToastUtil.showToast(
                        mContext,
                        resources.getString(R.string.server_error)
                    ) // Service 运行出错
                    else -> ToastUtil.showToast(mContext, it.msg ?: "")
                }
            }
        }
    }

    /**
     * 删除本地任务
     */
    private fun delLocTaskData() {
        // Passes the teacher id, mId and taskId (empty when absent) with a false flag to the view
        // model's local delete.
        viewModel.delLocTaskData(
            AccountUtil.user?.basicUserBrief?.id ?: "", mId, taskId ?: "", false
        )
    }
}
