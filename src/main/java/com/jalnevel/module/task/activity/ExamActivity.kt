/*
 * Runs a timed theory exam. On creation it reads the exam parameters from the intent, asks
 * ExamViewModel to start the exam, seeds a local cache with the returned questions and reloads
 * them from that cache, then shows one ExamFragment per question in a ViewPager2. Page changes
 * save the page being left and update the counter and collect button. Several actions lead to the
 * same confirmation popups, which count unanswered questions first: the event-bus codes, the
 * submit button, dragging past the last page, and the back key or title-bar back. Submission
 * uploads task data through AddTaskViewModel behind a progress dialog, then posts the answers as
 * JSON. A countdown to endTime updates the title, warns at ten minutes and auto-submits at zero,
 * while anti-cheat counts each onStop and force-submits at the limit.
 */
package com.jalnevel.module.task.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jalnevel.module.common.bean.ChooseChildBean
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.SlateNode
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.databinding.HintPopViewBinding
import com.jalnevel.module.common.databinding.SubmitExamHintPopViewBinding
import com.jalnevel.module.common.impl.DialogCancelListener
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.stringConvertToStaleList
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.BottomDialog
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.common.view.ProgressDialog
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.FileUtil
import com.jalnevel.module.lib_base.utils.MLog
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.TopicMenuAdapter
import com.jalnevel.module.task.bean.ExamAnswerListBean
import com.jalnevel.module.task.bean.SubmitExamBean
import com.jalnevel.module.task.databinding.ActivityExamBinding
import com.jalnevel.module.task.fragment.ExamFragment
import com.jalnevel.module.task.view.AntiCheatDialog
import com.jalnevel.module.task.viewModel.AddTaskViewModel
import com.jalnevel.module.task.viewModel.ExamViewModel
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Holds the exam state for one screen: taskList is the list the pager shows, taskFragmentList
 * holds one fragment per question at the same index, and currentPosition is the selected page.
 */
class ExamActivity : BaseBindingActivity<ActivityExamBinding>() {

    /**
     * Countdown subscription; replaced on every showCountDown call and disposed by disposable().
     */
    private var disposable: Disposable? = null
    /**
     * Remaining-time text from the last countdown tick; it stays empty until the first tick, and
     * the submit popups hide their time row while it is empty.
     */
    private var surplusTimeString = ""
    /**
     * Confirmation popup currently open, if any; onKeyDown dismisses it before doing anything else
     * on back.
     */
    private var popupWindowManager: PopupWindow? = null
    private var adapter: FragmentStateAdapter? = null
    private var currentTaskBean: TaskBean? = null
    private var currentPosition = 0
    /**
     * Unanswered-question count, reset and recomputed by each isNoAnswer() call and read right
     * after it.
     */
    private var noCompleteNum = 0
    /**
     * Time view of the open confirmation popup, so each countdown tick can refresh it; cleared
     * when that popup is dismissed.
     */
    private var popTimeTv: TextView? = null
    var listener: OnPageChangeListener? = null
    /**
     * First cached question without a userAnswer; -1 means none was found, and the pager then
     * stays on page 0.
     */
    private var currentAnswerIndex = -1

    var taskList: List<TaskBean?> = ArrayList()
    val taskFragmentList: MutableList<ExamFragment> = ArrayList()
    /**
     * Questions from the start-exam response, kept so they can be inserted into the local cache
     * when the cache returns nothing.
     */
    private var questionAnswerList: MutableList<TaskBean>? = null

    var examRecordId: String = ""
    var status = 0
    var examStudentId: String = ""
    /**
     * Allowed number of leaves before a forced submission; replaced by the antiCheatTimes extra.
     */
    private var mMaxQuitTime = 3
    private var mAntiCheatDialog: AntiCheatDialog? = null
    /**
     * Number of onStop calls counted while anti-cheat is on.
     */
    private var mQuitTime = 0
    private var mAntiCheat = true

    private val addTaskViewModel by lazy { ViewModelProvider(this)[AddTaskViewModel::class.java] }
    private val viewModel by lazy { ViewModelProvider(this)[ExamViewModel::class.java] }

    /**
     * Item ids known to the pager, which are the fragment hash codes. The list is empty here
     * because no fragments exist at construction, and initViewPager rebuilds it.
     */
    var pageIds: List<Long> = taskFragmentList.map { it.hashCode().toLong() }.toList()
        private set

    companion object {
        const val TAG = "DoTaskActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.test_paper_details)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Missing extras fall back to empty ids, zero times, a leave limit of 3 and anti-cheat on.
        examRecordId = intent?.getStringExtra("examRecordId") ?: ""
        status = intent?.getIntExtra("status", 0) ?: 0
        examStudentId = intent?.getStringExtra("examStudentId") ?: ""
        examDuration = intent?.getLongExtra("examDuration", 0L) ?: 0
        startTime = intent?.getLongExtra("startTime", 0L) ?: 0
        endTime = intent?.getLongExtra("endTime", 0L) ?: 0
        mMaxQuitTime = intent?.getIntExtra("antiCheatTimes", 3) ?: 3
        mAntiCheat = intent?.getBooleanExtra("antiCheat", true) ?: true
        // Shows a total of 0 until the questions load.
        updateTotalPagerNum(0)
        startTheoryExam()
        // Title-bar back first saves the current page's answer to the cache, then runs the same
        // exit confirmation as the back key.
        mTitleBar!!.setLeftClickListener { v: View? ->
            cachePagerData(currentPosition)
            exit()
        }
    }

    override fun initListener() {
        super.initListener()
        binding!!.menuLinear.setOnClickListener(this)
        binding!!.collectTv.setOnClickListener(this)
        binding!!.submitTv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            // The flag and icon change before the request so the button responds at once;
            // collect() reconciles or reverts them when the result arrives.
            binding!!.collectTv -> {
                if (currentTaskBean != null) {
                    currentTaskBean!!.collect = !currentTaskBean!!.collect
                    changeCollectStatus(currentTaskBean!!.collect)
                    collect(currentTaskBean)
                } else ToastUtil.showToast(mContext, com.jalnevel.module.common.R.string.data_error)
            }
            binding!!.submitTv -> submitTask()
            binding!!.menuLinear -> showMenuDialog()
        }
    }

    /**
     * Code 2001 asks to submit. Code 2002 carries a page position and moves to the next page, or
     * starts submission when that page is the last one. Other codes are ignored.
     */
    override fun <T> onMessageEvent(iMessageEvent: T) {
        if (iMessageEvent is IMessageEvent<*>) {
            when((iMessageEvent as? IMessageEvent<*>)?.code) {
                2001 -> {
                    submitTask()
                }

                2002 -> {
                    // With 5 questions, position 4 gives index 5, which equals the size, so
                    // submission starts instead of paging.
                    val position = (iMessageEvent as IMessageEvent<*>).t as Int
                    val index = position + 1
                    if (index == taskFragmentList.size) {
                        submitTask()
                    } else {
                        binding?.viewPager2?.currentItem = index
                    }
                }
            }
        }
    }

    /**
     * On code "0" the server's collected state replaces the local one, and a null data value
     * counts as false.
     */
    private fun collect(taskBean: TaskBean?) {
        viewModel.collectQuestion(taskBean?.id ?: "").observe(this) {
            if (it.code == "0" && taskBean != null) {
                taskBean.collect = it.data ?: false
            } else if (taskBean != null) {
                // A failed request restores the flag that was flipped locally.
                taskBean.collect = !taskBean.collect
                if (taskBean === currentTaskBean) changeCollectStatus(taskBean.collect)
            }
        }

    }

    /**
     * Posts to the view so the icon and label change on the UI thread after any pending layout
     * work.
     */
    private fun changeCollectStatus(collect: Boolean) {
        binding!!.collectTv.post {
            if (collect) {
                binding!!.collectTv.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.collect_press_img, 0, 0, 0
                )
                binding!!.collectTv.text = getString(R.string.have_collect)
            } else {
                binding!!.collectTv.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.collect_img, 0, 0, 0
                )
                binding!!.collectTv.text = getString(R.string.collect)
            }
        }
    }

    /**
     * Opens a bottom sheet half of dialogHeight tall that lists every question. Tapping one closes
     * the sheet and jumps to that page without animation.
     */
    private fun showMenuDialog() {
        val bottomDialog = BottomDialog(
            mContext, R.layout.topic_menu_dialog, (dialogHeight / 2)
        )
        bottomDialog.show()

        bottomDialog.findViewById<LinearLayout>(R.id.linearLayout)
            .setOnClickListener { bottomDialog.dismiss() }
        val indexNumTv = bottomDialog.findViewById<TextView>(R.id.index_num_tv)
        val allNumTv = bottomDialog.findViewById<TextView>(R.id.all_num_tv)
        val recyclerView = bottomDialog.findViewById<RecyclerView>(R.id.recyclerView)
        // Positions are 0-based, so the label adds 1.
        indexNumTv.text = String.format(getString(R.string.d), currentPosition + 1)
        allNumTv.text = String.format(getString(com.jalnevel.module.common.R.string.x2), taskList.size)
        val topicMenuAdapter = TopicMenuAdapter(
            mContext, false
        ) { _: TaskBean, position: Int?, _: View?, _: Int? ->
            bottomDialog.dismiss()
            binding!!.viewPager2.setCurrentItem(position!!, false)
        }
        recyclerView.adapter = topicMenuAdapter
        // The menu gets the same list object the pager uses, so flags set on the beans show up in
        // the menu.
        topicMenuAdapter.setNewInstance(this.taskList as MutableList<TaskBean>?)
        recyclerView.scrollToPosition(currentPosition)
    }

    /**
     * Restarts the countdown from the current time on every resume. With anti-cheat on and at
     * least one leave counted, a warning appears while the count is below the limit. When the
     * count equals the limit, the warning appears and a forced auto-submit runs. With a limit of
     * 3, the first two returns warn and the third submits; counts above the limit do nothing.
     */
    override fun onResume() {
        super.onResume()
        showCountDown(endTime)
        if (mAntiCheat) {
            if (mQuitTime != 0) {
                if (mQuitTime < mMaxQuitTime) {
                    mAntiCheatDialog =
                        AntiCheatDialog.show((mContext as FragmentActivity?)!!, mQuitTime, mMaxQuitTime)
                } else if (mQuitTime == mMaxQuitTime) {
                    mAntiCheatDialog =
                        AntiCheatDialog.show((mContext as FragmentActivity?)!!, mQuitTime, mMaxQuitTime)
                    submit(true, false, true)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Every onStop while anti-cheat is on counts as one leave, whatever hid the screen. It also
     * closes any open warning so onResume can show a fresh one.
     */
    override fun onStop() {
        super.onStop()
        if (mAntiCheat) {
            mQuitTime++
            mAntiCheatDialog?.dismissAllowingStateLoss()
        }
    }

    /**
     * Starts the exam; the second argument is true when status is 4. On code "0" it keeps the
     * record id and questions and goes on to the cache, leaving the loading dialog open until
     * queryData. Any other code shows the message and closes the screen.
     */
    private fun startTheoryExam() {
        LoadDialog.show(mContext)
        viewModel.studentStartExamTheory(examStudentId, status == 4).observe(this) {
            if (it.code == "0") {
                examRecordId = it.data?.examRecordId ?: ""
                questionAnswerList = it.data?.questionList as MutableList<TaskBean>?
                //本地数据加载
                getCacheData()
            } else {
                LoadDialog.dismiss(mContext)
                ToastUtil.showToast(mContext, it.msg ?: "")
                finish()
            }
        }

    }

    private fun loadUI(questionAnswerList: MutableList<TaskBean>?) {
        initViewPager(questionAnswerList)
    }


    /**
     * Only endTime is read after init: it is compared with TimeUtils.getCurrentTime() and its
     * difference divided by 1000 gives whole seconds. examDuration and startTime are only stored.
     */
    private var examDuration: Long = 0
    private var startTime: Long = 0
    private var endTime: Long = 0
    /**
     * Popup shown when every question has an answer. With connectExam 1 the continue button reads
     * exit and closes the screen without submitting; with 0 it only closes the popup. Submit
     * closes the popup and runs submit().
     */
    private fun showHint(connectExam: Int = 0) {
        val binding_ = SubmitExamHintPopViewBinding.inflate(layoutInflater)
        binding_.titleTv.text = getString(R.string.submit_exam2)
        binding_.content.text = getString(R.string.submit_exam_hint)
        binding_.submitExamImg.setBackgroundResource(com.jalnevel.module.common.R.mipmap.submit_exam_img)
        binding_.timeLinear.visibleOrGone(surplusTimeString!!.isNotEmpty())
        binding_.timeTv.text = surplusTimeString
        popTimeTv = binding_.timeTv
        // The shown window is kept so the back key can dismiss it. Its dismiss listener clears
        // popTimeTv so the countdown stops writing to a detached view.
        popupWindowManager =
            MyPopupWindowManager(binding!!.viewPager2, binding_.root, object : PopClickListener {
                override fun result(result: Int, view: View?) {
                }

            }, "", "").show()
        popupWindowManager?.setOnDismissListener {
            popTimeTv = null
        }
        if (connectExam == 1) binding_.continueExamTv.text = getString(R.string.exit)
        binding_.continueExamTv.setOnClickListener {
            popupWindowManager?.dismiss()
            if (connectExam == 1) {
                finish()
            }
        }
        binding_.submitExamTv.setOnClickListener { popupWindowManager?.dismiss()
            submit()
        }
    }

    /**
     * Runs notifyData on every fragment, recounts unanswered questions, and then shows either the
     * warning popup with that count or the plain submit popup. connectExam is 1 only when
     * anti-cheat is off, which lets the user leave without submitting.
     */
    private fun submitTask() {
        notifyDataUpdate()
        isNoAnswer()
        if (noCompleteNum != 0) {
            showConfirmHint(noCompleteNum, if (mAntiCheat) 0 else 1)
        } else {
            showHint(if (mAntiCheat) 0 else 1)
        }
    }

    /**
     * Same flow as showHint, but the title reads exit-exam when leaving is allowed, and the text
     * states how many questions are unanswered.
     */
    private fun showConfirmHint(noAnswerNum: Int, connectExam: Int) {
        val binding_ = SubmitExamHintPopViewBinding.inflate(layoutInflater)
        if (connectExam == 1) binding_.titleTv.text = getString(R.string.exit_exam)
        else binding_.titleTv.text = getString(R.string.submit_exam2)
        val text =
            String.format(getString(R.string.sure_submit_task6), noAnswerNum) // 要设置颜色的文本
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(text)
        // The span starts at offset 3 and covers as many characters as the count has digits, so it
        // lands on the number only where the formatted text puts it there; a count of 12 colors
        // offsets 3 and 4.
        val color = Color.parseColor("#E34D59") // 将颜色值转换为Color对象
        //设置文本颜色
        spannableStringBuilder.setSpan(ForegroundColorSpan(color), 3, 3 + noAnswerNum.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding_.content.setText(spannableStringBuilder)
        binding_.submitExamImg.setBackgroundResource(com.jalnevel.module.common.R.mipmap.exam_no_complete_img)
        binding_.timeLinear.visibleOrGone(surplusTimeString!!.isNotEmpty())
        binding_.timeTv.text = surplusTimeString
        popTimeTv = binding_.timeTv
        if (connectExam == 1) {
            binding_.continueExamTv.text = getString(R.string.exit)
        }
        popupWindowManager =
            MyPopupWindowManager(binding!!.viewPager2, binding_.root, object : PopClickListener {
                override fun result(result: Int, view: View?) {

                }

            }, "", "").show()
        popupWindowManager?.setOnDismissListener {
            popTimeTv = null
        }
        binding_.continueExamTv.setOnClickListener { popupWindowManager?.dismiss()
            if (connectExam == 1) {
                finish()
            }
        }
        binding_.submitExamTv.setOnClickListener {
            popupWindowManager?.dismiss()
            submit()
        }
    }

    /**
     * Uploads task data behind a cancellable progress dialog, and cancelling also stops the
     * upload. Answers go out through studentSubmitTask only after the upload reports 1001,
     * carrying the same flags. autoSubmit suppresses the success handling, autoFinish shows the
     * exam-end sheet on success, and forceSubmit is sent to the server.
     */
    private fun submit(autoSubmit: Boolean = false, autoFinish: Boolean = false, forceSubmit: Boolean = false) {
        ProgressDialog.show(mContext, object : DialogCancelListener {
            override fun cancel() {
                ProgressDialog.dismiss(mContext)
                addTaskViewModel.cancelFileUpload()
            }
        })
        // Code 0 events carry t as an array of [percentage or 1001, total byte count].
        addTaskViewModel.uploadTaskData(false, (taskList as MutableList<TaskBean>)).observe(this) {
            when(it.code) {
                0 -> {
                    val t = it.t as Array<Any?>?
                    var progress = 100
                    // While the upload runs, t[0] is a percentage and the uploaded amount shown is
                    // that share of t[1]. 1001 means done, so the full t[1] shows and progress
                    // stays 100. For example, t = [40, 10485760] shows 4.0 of 10.0 MB at 40%.
                    val uploadSize: Float = if (t?.get(0) as Int != 1001) {
                        val onePictureUploadSize = (t?.get(1) ?: 0) as Long
                        val overallRate = ((t?.get(0) as Int?) ?: 0) * 1.0f / 100
                        progress = t?.get(0) as Int
                        onePictureUploadSize * overallRate
                    } else {
                        ((t?.get(1) ?: 0) as Long) * 1f
                    }
                    MLog.d("上传文件进度 " + t!![0] + " " + t[1] + " " + uploadSize.toInt())
                    val content = mContext.resources.getString(R.string.upload_size)
                    // Dividing by 1024 * 1024 turns the byte counts into MB for the upload_size
                    // format.
                    val uploadSize_ = uploadSize * 1.0f / (1024 * 1024)
                    val totalSize =
                        t[1] as Long * 1.0f / (1024 * 1024)
                    ProgressDialog.setTipMsg(progress, String.format(content, uploadSize_, totalSize))
                    if ((t[0] as Int) == 1001) {
                        MLog.d("上传文件成功")
                        studentSubmitTask(autoFinish = autoFinish, autoSubmit = autoSubmit, forceSubmit = forceSubmit)
                    }
                }

                // On code 1010, t[0] carries the error text and the progress dialog is closed.
                1010 -> {
                    ProgressDialog.dismiss(mContext)
                    ToastUtil.showToast(mContext, (it.t as Array<Any?>?)?.get(0) as String? ?: "")
                }
            }
        }
    }

    /**
     * Checks each question by type: types 0 and 1 by userAnswer, type 2 by its rich-text node
     * list. noCompleteNum grows whenever the current check result is a position. Returns that last
     * result, a 1-based position or -1.
     */
    private fun isNoAnswer(): Int {
        noCompleteNum = 0
        var noAnswerPosition = -1
        taskList.forEachIndexed { index, taskBean ->
            when (taskBean!!.type) {
                0, 1 -> {
                    noAnswerPosition = chooseAnswerNull(taskBean, index)
                }

                2 -> {
                    noAnswerPosition = qaAnswerNull(taskBean, index)
                }
            }
            if (noAnswerPosition != -1) noCompleteNum++
        }
        return noAnswerPosition
    }

    /**
     * Returns i + 1 when the choice answer is empty, so question 0 reports 1; otherwise -1.
     */
    private fun chooseAnswerNull(b: TaskBean, i: Int): Int {
        return if (MyTextUtil.isEmpty(b.userAnswer)) {
            i + 1
        } else {
            -1
        }
    }

    /**
     * Returns i + 1 when the rich-text answer list is null or empty; otherwise -1.
     */
    private fun qaAnswerNull(b: TaskBean, i: Int): Int {
        return if (b.userAnswerSlateBean == null || b.userAnswerSlateBean!!.isEmpty()) {
            i + 1
        } else {
            -1
        }
    }

    /**
     * Builds one answer entry per question in list order. Choice types send userAnswer as text,
     * type 2 sends its node list as JSON, and any other type sends only answerId. On success,
     * event 1013 is posted. With autoSubmit nothing more happens; with autoFinish the exam-end
     * sheet shows. Otherwise a toast appears, the local copy is deleted and the screen closes. On
     * failure, the toast depends on autoFinish.
     */
    private fun studentSubmitTask(autoSubmit: Boolean = false, autoFinish: Boolean, forceSubmit: Boolean = false) {
        val bean = SubmitExamBean()
        bean.answerList = ArrayList()
        taskList.forEach {
            val data = ExamAnswerListBean()
            data.answerId = it!!.answerId
            when (it.type) {
                0, 1 -> {
                    data.answer = it.userAnswer
                }

                2 -> {
                    data.richTextAnswer = it.userAnswerSlateBean?.let {bean ->
                        GsonBuilder().create().toJson(bean)
                    }
                }
            }
            bean.answerList!!.add(data)
        }
        bean.examRecordId = examRecordId
        bean.forceSubmit = forceSubmit
        val body = GsonBuilder().create().toJson(bean)
        MLog.d(TAG, body)
        viewModel.studentExamTheoryHandPaper(body).observe(this) {
            ProgressDialog.dismiss(mContext)
            if (it.code == "0") {
                IEventBus.post(IMessageEvent(1013, ""))
                if (!autoSubmit) {
                    if (autoFinish) {
                        showAutoSubmitHint()
                    } else {
                        ToastUtil.showToast(mContext, R.string.submit_success)
                        delLocData()
                        finish()
                    }
                }
            } else {
                if (autoFinish) ToastUtil.showToast(mContext, getString(R.string.auto_submit_exam_fail))
                else ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     * Deletes this record's folder under the external cache dir on a background thread. It then
     * asks the view model to drop the local data stored under the same user id and record id that
     * getCacheData queries.
     */
    private fun delLocData() {
        Thread {
            FileUtil.deleteDir(File(FileUtil.getExternalCacheDir(this) + packageName + "/press/exam/" + examRecordId + "/"))
        }.start()

        val user = AccountUtil.getUser()
        // token here is the basicUserBrief id, or empty when no user is stored.
        val token = user?.basicUserBrief?.id ?: ""
        viewModel.delLocData(token, examRecordId, true)
    }

    /**
     * Calls notifyData on every page fragment; it runs before answers are counted, saved or
     * submitted.
     */
    private fun notifyDataUpdate() {
        taskFragmentList.forEach {
            it.notifyData()
        }
    }


    /**
     * Prepares each question. A question is marked checked when it already has a plain or
     * rich-text answer. Each option's text becomes a node list, plus its images as image
     * paragraphs when it has no rich text. correct is set to 2, and one fragment is created per
     * index. The pager then opens on the first unanswered question, if one was found.
     */
    private fun initViewPager(questionAnswerList: MutableList<TaskBean>?) {
        questionAnswerList!!.forEachIndexed { index, taskBean ->
            if (MyTextUtil.isValidate(taskBean.userAnswer) || MyTextUtil.isValidate(taskBean.richTextUserAnswer)) {
                taskBean.check = true
            }
            taskBean.options?.forEach { option ->
                val stringConvertToStaleList =
                    stringConvertToStaleList(option.richTextValue, option.value)
                if (!MyTextUtil.isValidate(option.richTextValue)) {
                    option.imgs?.forEach {
                        stringConvertToStaleList.add(
                            SlateNode(
                                "paragraph", children = mutableListOf(
                                    SlateNode(
                                        "image",
                                        url = it
                                    )
                                )
                            )
                        )
                    }
                }
                option.valueSlateBean = stringConvertToStaleList
            }
            taskBean.correct = 2
            taskFragmentList.add(ExamFragment.newInstance(index))
        }
        // Rebuilt after the fragments exist so containsItem recognises every current page id.
        pageIds = taskFragmentList.map { it.hashCode().toLong() }.toList()
        this.taskList = questionAnswerList
        updateTotalPagerNum(questionAnswerList.size)

        // Item ids are fragment hash codes, and containsItem checks them against pageIds so the
        // pager can match existing fragments to current items.
        adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return taskList.size
            }

            override fun createFragment(position: Int): Fragment {
                return taskFragmentList[position]
            }

            override fun getItemId(position: Int): Long {
                return taskFragmentList[position].hashCode().toLong()
            }



            override fun containsItem(itemId: Long): Boolean {
                return pageIds.contains(itemId)
            }
        }
        binding!!.viewPager2.adapter = adapter
        // The callback is registered after the adapter is set, so the first onPageSelected already
        // sees the loaded list.
        binding!!.viewPager2.registerOnPageChangeCallback(callback)
        if (currentAnswerIndex != -1) {
            binding!!.viewPager2.setCurrentItem(currentAnswerIndex, false)
        }
    }

    /**
     * Returns the same list object the pager shows, not a copy.
     */
    fun getAllList(): List<TaskBean?> {
        return taskList
    }

    private fun updateIndex(index: Int) {
        binding!!.indexNumTv.text = String.format(getString(R.string.d), index + 1)
    }

    private fun updateTotalPagerNum(totalSize: Int) {
        binding!!.allNumTv.text = String.format(getString(com.jalnevel.module.common.R.string.x2), totalSize)
    }

    /**
     * Calls notifyData on the page's fragment. Only a bean with a plain or rich-text answer is
     * then marked checked, given topicType 1 and written through updateTaskBean. Positions past
     * the fragment list, as before questions load, are ignored.
     */
    private fun cachePagerData(currentPosition: Int) {
        if (currentPosition < taskFragmentList.size) {
            taskFragmentList[currentPosition].notifyData()
            val taskBean = taskList[currentPosition]
            if (MyTextUtil.isValidate(taskBean!!.userAnswer) || MyTextUtil.isValidate(taskBean.richTextUserAnswer)) {
                taskBean.check = true
                taskBean.topicType = 1
                viewModel.updateTaskBean(taskBean)
            }
        }
    }

    /**
     * Allows one insert-and-retry when the cache query comes back empty, so a second empty result
     * does not start another insert.
     */
    @Volatile
    var queryResult = true
    /**
     * Tags each server question with the user id, record id, doTask and topicType 1, and stores
     * its options as a JSON string so they survive the round trip through the local cache.
     */
    private fun getCacheData() {
        val user = AccountUtil.getUser()
        val token = user?.basicUserBrief?.id ?: ""

        questionAnswerList?.forEach {
            it.token = token
            it.doTask = true
            it.taskId = examRecordId
            it.optionsString = GsonBuilder().create().toJson(it.options)
            it.topicType = 1
        }

        queryData(token)
    }

    /**
     * Reads the cached questions for this user and record, and closes the loading dialog. When
     * rows exist, they replace the server list: choice options are rebuilt from JSON and marked
     * from the stored answer, and the first unanswered question becomes the start page. When none
     * exist, the server list is inserted once and the query runs again.
     */
    private fun queryData(token: String) {
        viewModel.getCacheData(token, examRecordId,true).observe(this) {
            MLog.d(TAG, "room data>>> " + GsonBuilder().create().toJson(it))

            LoadDialog.dismiss(mContext)
            val gson = GsonBuilder().create()
            if (MyTextUtil.isValidate(it)) {
                it.forEachIndexed { index, taskBean ->
                    try {
                        if (taskBean.type == 0 || taskBean.type == 1) {
                            val optionsString = taskBean.optionsString ?: ""
                            taskBean.options =
                                gson.fromJson(optionsString, object : TypeToken<List<ChooseChildBean?>?>() {}.type)
                            markAnswer(taskBean)
                        }
                    } catch (e: Exception) {
                    }

                    // If questions 0 and 1 have answers and 2 does not, the pager opens on index
                    // 2.
                    if (taskBean.userAnswer.isNullOrEmpty() && currentAnswerIndex == -1) currentAnswerIndex = index
                }
                this.taskList = it
                loadUI((it as MutableList<TaskBean>?))
            } else {
                if (queryResult) {
                    queryResult = false
                    viewModel.insetTaskList(this.questionAnswerList ?: mutableListOf()).observe(this) {
                        queryData(token)
                    }
                }
            }


        }
    }

    /**
     * 设置答案选项是否选中
     */
    private fun markAnswer(bean: TaskBean) {
        // userAnswer holds comma-separated labels; "A,C" marks options A and C as clicked. This
        // only sets flags, never clears them.
        val userAnswer = (bean.userAnswer ?: "").split(",")
        bean.options?.forEach {
            userAnswer.forEach { answer ->
                if (it?.label == answer) it?.click = true
            }
        }
    }

    fun setOnPageChangeListener(listener: OnPageChangeListener?) {
        this.listener = listener
    }

    /**
     * True while a drag started on the last page; set in onPageScrollStateChanged.
     */
    private var isDragPage = false

    private val callback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Reports the 1-based page and total to the listener on every scroll frame. A drag on the
        // last page that settles back there with zero offset starts submission. The flag is reset
        // first, so later frames do not repeat it.
        override fun onPageScrolled(
            position: Int, positionOffset: Float, positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            listener?.onPageSelected(position + 1, taskFragmentList.size)
            if (isDragPage) {
                if (position == taskList.size - 1 && positionOffset == 0f && positionOffsetPixels == 0) {
                    isDragPage = false
                    submitTask()
                }
            }
        }

        // currentPosition still points at the page being left here: that page is saved and
        // deselected before the new bean is selected. The collect button and index are then
        // refreshed.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            cachePagerData(currentPosition)
            taskList[currentPosition]!!.select = false
            val taskBean = taskList[position]
            currentTaskBean = taskBean
            if (currentTaskBean != null) {
                currentTaskBean!!.select = true
            }
            currentPosition = position
            changeCollectStatus(currentTaskBean?.collect ?: false)
            updateIndex(currentPosition)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // Only a drag that begins while the last page is selected can trigger the submit in
            // onPageScrolled.
            isDragPage = state == ViewPager2.SCROLL_STATE_DRAGGING && currentPosition == taskList.size - 1
        }
    }

    /**
     * Disposes any running countdown and returns when endTime has passed, so no auto-submit runs.
     * Otherwise it emits totalTime ticks one second apart, starting at once. With 125 s left,
     * ticks 0 to 124 show 125 down to 1, and completion submits. Under one second left gives
     * totalTime 0, which completes immediately.
     */
    private fun showCountDown(endTime: Long) {
        disposable()
        if (endTime < TimeUtils.getCurrentTime()) return
        val totalTime = (endTime - TimeUtils.getCurrentTime()) / 1000
        Observable.intervalRange(0, totalTime, 0, 1, TimeUnit.SECONDS)
            .onErrorReturn { 0L }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(doTime: Long) {
                    val l = totalTime - doTime
                    surplusTimeString = TimeUtils.getTime(l)
                    mTitleBar?.setTitle(String.format(getString(R.string.countDown), surplusTimeString))
                    popTimeTv?.text = surplusTimeString
                    // At exactly 600 seconds left, unanswered questions are counted. A hint popup
                    // shows the count, or the plain hint when every question is answered.
                    if (l == 10 * 60L) {
                        notifyDataUpdate()
                        val i = isNoAnswer()
                        val binding_ = HintPopViewBinding.inflate(layoutInflater)
                        if (noCompleteNum != 0) {
                            val text = String.format(getString(R.string.auto_submit_exam_hint), noCompleteNum) // 要设置颜色的文本
                            val spannableStringBuilder = SpannableStringBuilder()
                            spannableStringBuilder.append(text)
                            // As in showConfirmHint, the span covers the count's digits from
                            // offset 41; a count of 7 colors offset 41 only.
                            val color = Color.parseColor("#E34D59") // 将颜色值转换为Color对象
                            //设置文本颜色
                            spannableStringBuilder.setSpan(ForegroundColorSpan(color), 41, 41 + noCompleteNum.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            binding_.content.setText(spannableStringBuilder)
                        } else {
                            binding_.content.text = getString(R.string.auto_submit_exam_hint2)
                        }
                        binding_.sure.setTextColor(ContextCompat.getColor(mContext, R.color.color_4A6BF0))
                        MyPopupWindowManager(
                            binding!!.viewPager2, binding_.root, object : PopClickListener {
                                override fun result(result: Int, view: View?) {

                                }

                            }, mContext.resources.getString(com.jalnevel.module.common.R.string.hint), "", true).show()
                    }
                }

                // Auto-submits with autoSubmit true, so on success the server response only posts
                // event 1013. The exam-end sheet shown here closes the screen.
                override fun onComplete() {
                    mTitleBar?.setTitle(getString(R.string.exam_end))
                    disposable()
                    submit(true)
                    showAutoSubmitHint()
                }

                override fun onError(e: Throwable) {}
            })
    }

    /**
     * Exam-end sheet with its cancel row hidden; its confirm button dismisses it and closes the
     * activity.
     */
    private fun showAutoSubmitHint() {
        val bottomDialog = BottomDialog(
            mContext, com.jalnevel.module.common.R.layout.hint_pop_view, -1, -1, 0, false
        )
        bottomDialog.show()

        val textView = bottomDialog.findViewById<TextView>(R.id.sure)
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_4A6BF0))
        textView.setOnClickListener {
            bottomDialog.dismiss()
            finish()
        }
        val linearLayout = bottomDialog.findViewById<LinearLayout>(R.id.cancel_linear)
        linearLayout.gone()
        val content = bottomDialog.findViewById<TextView>(R.id.content)
        content?.text = getString(R.string.exam_end_hint)
    }

    /**
     * Runs notifyData on the visible page, detaches the pager callback and stops the countdown.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (currentPosition < taskFragmentList.size) {
            taskFragmentList[currentPosition].notifyData()
        }
        binding!!.viewPager2.unregisterOnPageChangeCallback(callback)
        disposable()
    }

    /**
     * Disposes the countdown only if one exists and is still active.
     */
    private fun disposable() {
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
    }

    /**
     * Receives the 1-based page number and the page count on every scroll frame.
     */
    interface OnPageChangeListener {
        fun onPageSelected(position: Int, totalPager: Int)
    }

    /**
     * 监听返回键
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back closes the open confirmation popup first; otherwise it starts the exit flow. The
        // key is always consumed, so back never closes the activity directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) { //是返回键
            if (popupWindowManager != null && popupWindowManager!!.isShowing) {
                popupWindowManager?.dismiss()
            } else {
                exit()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Closes at once when no questions loaded. Otherwise it shows the same popups as submitTask,
     * so with anti-cheat on the user can only continue or submit.
     */
    private fun exit() {
        notifyDataUpdate()
        if (taskFragmentList.isEmpty()) finish()
        else {
            isNoAnswer()
            if (noCompleteNum != 0) {
                showConfirmHint(noCompleteNum, if (mAntiCheat) 0 else 1)
            } else {
                showHint(if (mAntiCheat) 0 else 1)
            }
        }
    }

    /**
     * An index equal to the question count means past the last question, so submission starts
     * instead of paging.
     */
    fun setCurrentItem(index: Int) {
        if (index == taskFragmentList.size) {
            submitTask()
        } else {
            binding?.viewPager2?.currentItem = index
        }
    }
}
