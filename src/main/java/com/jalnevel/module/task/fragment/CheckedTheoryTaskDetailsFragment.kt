/*
 * Shows one graded question from a list held by the host activity, with the learner's answer, the
 * correct answer, the analysis, the teacher comment and the score. newInstance packs the display
 * flags into arguments. init reads them back, takes the TaskBean at the given position from the
 * activity's taskList, and initView then decides which panels are visible. For type 0 and type 1
 * questions, the marking helpers fill the bean's label lists and option flags before the answer
 * text is coloured, so they must run first. A button streams an AI analysis over a Retrofit call
 * and renders each partial Markdown result as it arrives.
 */
package com.jalnevel.module.task.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.jalnevel.module.common.bean.ChooseChildBean
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.MarkdownManager
import com.jalnevel.module.common.utils.SseParse
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.stringConvertToStaleList
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil.isValidate
import com.jalnevel.module.task.R
import com.jalnevel.module.task.activity.CheckedExamDetailsActivity
import com.jalnevel.module.task.activity.CheckedTheoryTaskDetailsActivity
import com.jalnevel.module.task.activity.TestQuestionExerciseRecordDetailsActivity
import com.jalnevel.module.task.bean.UserAnswerBean
import com.jalnevel.module.task.databinding.CheckedTaskDetailsFragmentBinding
import com.jalnevel.module.task.viewModel.DoTopicViewModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.jvm.JvmStatic

class CheckedTheoryTaskDetailsFragment : BaseBindingFragment<CheckedTaskDetailsFragmentBinding>(){

    /**
     * Picks which host activity supplies the task list in init: 0, 1 and 4 each cast the activity
     * to a different class, and any other value yields an empty list, so nothing is shown.
     */
    private var type = 0
    /**
     * Index into the host's taskList; a value past the end leaves taskBean null and initView
     * returns early.
     */
    private var position = 0
    /**
     * When this is 0, a student view still reveals correct answers, analysis and right/wrong
     * colours, even when neither status is 2.
     */
    private var submitViewAnswer = 0
    private var taskStatus = 0
    private var taskRecordStatus = 0
    private var isStudentTaskDetails = false
    /**
     * Shared across calls for the coloured multiple-choice answer; setSubmitAnswerBuilder clears
     * it before each fill.
     */
    private val builder by lazy { SpannableStringBuilder() }
    /**
     * Set from the host list in init; initView does nothing while it is null.
     */
    var taskBean: TaskBean? = null
    private val viewModel :DoTopicViewModel by viewModels()
    /**
     * The AI analysis request in flight; it is cancelled before a new one starts and in onDestroy.
     */
    private var mCall: Call<ResponseBody>?=null
    /**
     * Accumulates streamed AI text across SSE events; cleared at each new request so earlier
     * output is not appended to.
     */
    private val aiBuilder = StringBuilder()
    private val loginEntity by lazy { AccountUtil.getUser() }

    /**
     * Delegates to init, which reads the arguments and builds the view.
     */
    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    @SuppressLint("SetTextI18n")
    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        // Keys must match those written by newInstance; missing keys fall back to 0 or false.
        arguments?.let {
            type = it.getInt("type", 0)
            position = it.getInt("position", 0)
            submitViewAnswer = it.getInt("submitViewAnswer", 0)
            taskStatus = it.getInt("taskStatus", 0)
            taskRecordStatus = it.getInt("taskRecordStatus", 0)
            isStudentTaskDetails = it.getBoolean("isStudentTaskDetails", false)
        }
        // Each cast assumes the host matches type; a mismatched host throws ClassCastException.
        val taskList = when (type) {
            0 -> {//作业
                (activity as CheckedTheoryTaskDetailsActivity).taskList
            }
            1 -> {//试卷、考试
                (activity as CheckedExamDetailsActivity).taskList
            }
            4 -> {
                //试题练习记录
                (activity as TestQuestionExerciseRecordDetailsActivity).taskList
            }
            else -> {
                ArrayList<TaskBean>()
            }
        }
        // Guards against a short list, e.g. position 3 with a 3-item list leaves taskBean null.
        if (taskList.size > position) {
            taskBean = taskList[position]
        }
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        if (taskBean == null) return
        // Fresh lists each time, so the marking helpers below do not append to labels recorded by
        // an earlier call.
        taskBean!!.correctLabelList = ArrayList()
        taskBean!!.errorLabelList = ArrayList()
        binding.topicTitleEditor.loadData(stringConvertToStaleList(taskBean!!.richTextTitle, taskBean!!.title), -1,taskBean!!.type,position,taskBean!!.score, null)
        val aiAnalysis = taskBean?.aiAnalysis
        // Shows an analysis already stored on the bean, such as one streamed earlier by onClick,
        // which writes each update back to taskBean.aiAnalysis.
        if (aiAnalysis != null){
            binding.aiAnalysisContentTv.visible()
            MarkdownManager.setMarkdown(requireContext(),binding.aiAnalysisContentTv,aiAnalysis)
        }
        binding.topicSelectItemView.setTaskData(taskBean!!)
        // Puts the option list in a read-only result mode; the option flags set by the marking
        // helpers decide how each option is drawn, and notifyDataSetChanged at the end of this
        // branch redraws them.
        binding.topicSelectItemView.setIsDo(isDo = false, isNotifyAdapter = true)
        binding.topicSelectItemView.setIsCheckResult(isCheckResult = true, isNotifyAdapter = true)
        //学生查看且未提交时隐藏底部内容
        if (isStudentTaskDetails && taskRecordStatus != 2) {
            binding.botLinear.gone()
        }
        // Types 0 and 1 are the option-based questions handled by markSingleAnswer and
        // markMultipleAnswer; every other type goes to the free-text branch, which shows the
        // user's rich answer and the comment.
        if (taskBean!!.type == 0 || taskBean!!.type == 1)  {
            binding.answerConstraintLayout.visible()
            binding.studentAnswerTitleTv.gone()
            binding.answerPreViewLinear.gone()
            if (!isStudentTaskDetails) {//编辑查看
                binding.yourAnswerLinear.visible()
                binding.correctAnswerLinear.visible()
                binding.botLinear.visible()
                binding.answerAnalysisLinear.visible()
                showAnswerAndAnalysis(taskBean!!)
            } else {
                binding.yourAnswerLinear.visible()
                // A student sees the answer, analysis and bottom area when either status is 2;
                // with submitViewAnswer 0 they see answer and analysis without the bottom area;
                // otherwise the correct answer stays hidden.
                if (taskStatus == 2 || taskRecordStatus == 2) {
                    binding.botLinear.visible()
                    binding.correctAnswerLinear.visible()
                    binding.answerAnalysisLinear.visible()
                    showAnswerAndAnalysis(taskBean!!)
                } else if (submitViewAnswer == 0) {
                    binding.answerConstraintLayout.visible()
                    binding.correctAnswerLinear.visible()
                    binding.botLinear.gone()
                    binding.answerAnalysisLinear.visible()
                    showAnswerAndAnalysis(taskBean!!)
                } else {
                    binding.correctAnswerLinear.gone()
                }
            }
            binding.commentTv.gone()
            // Comma-separated keys are shown with 、 separators, e.g. A,C becomes A、C.
            binding.correctAnswerTv.text = (taskBean?.answer ?: "").replace(",","、")
            if (taskBean!!.type == 0) {
                // Marking runs first so the option flags and label lists are set before the
                // adapter is refreshed at the end of the branch.
                markSingleAnswer(taskBean?.userAnswer ?: "")
                binding.yourAnswerTv.text = if (isValidate(taskBean?.userAnswer)) taskBean?.userAnswer else "-"
                // Colours only when the result may be revealed, the same condition the marking
                // helpers use: green when the whole answer string equals the key, red otherwise.
                if (submitViewAnswer == 0 || !isStudentTaskDetails || taskStatus == 2 || taskRecordStatus == 2) {
                    if (taskBean?.answer == taskBean?.userAnswer) {
                        binding.yourAnswerTv.setTextColor(ContextCompat.getColor(requireContext(),R.color.color_32DE82))
                    } else {
                        binding.yourAnswerTv.setTextColor(ContextCompat.getColor(requireContext(),R.color.red_E65C5C))
                    }
                }
            } else if (taskBean!!.type == 1) {
                // Must run before setSubmitAnswerBuilder, which reads the correctLabelList filled
                // here.
                markMultipleAnswer(taskBean?.userAnswer ?: "")
                // While results are hidden the plain answer is shown without colour; otherwise
                // each label is coloured by the builder.
                if (submitViewAnswer != 0 && isStudentTaskDetails && taskStatus != 2 && taskRecordStatus !=2) {
                    val answer = (taskBean?.userAnswer ?: "").replace(",", "、")
                    binding.yourAnswerTv.text = if (isValidate(answer)) answer else "-"
                } else {
                    setSubmitAnswerBuilder(taskBean!!)
                    if (isValidate(builder.toString())) {
                        binding.yourAnswerTv.text = builder
                    } else {
                        binding.yourAnswerTv.text = "-"
                    }
                }
            }
            // Redraws the options after the marking helpers changed their flags.
            binding.topicSelectItemView.notifyDataSetChanged()
        } else {
            // Free-text questions: students see the analysis only when submitViewAnswer is 0, and
            // the bottom area with the comment only when taskRecordStatus is above 1.
            if (isStudentTaskDetails) {
                if (submitViewAnswer == 0) {
                    binding.answerAnalysisLinear.visible()
                    showAnswerAndAnalysis(taskBean!!)
                }
                if (taskRecordStatus > 1) {
                    binding.botLinear.visible()
                    binding.commentTv.visible()
                } else {
                    binding.botLinear.gone()
                }
            } else {
                binding.answerAnalysisLinear.visible()
                showAnswerAndAnalysis(taskBean!!)
                if (taskStatus == 2 || taskRecordStatus == 2) {
                    binding.botLinear.visible()
                    binding.commentTv.visible()
                    showAnswerAndAnalysis(taskBean!!)
                } else {
                    binding.botLinear.gone()
                }
            }
            binding.yourAnswerLinear.gone()
            binding.correctAnswerLinear.gone()
            // Rich answer with a fallback to the plain answer; an empty result shows the no-answer
            // text instead of the editor.
            val richTextUserAnswer = stringConvertToStaleList(taskBean?.richTextUserAnswer, taskBean?.userAnswer)
            if (richTextUserAnswer.isEmpty()){
                binding.noAnswerTv.visible()
                binding.userAnswerEditor.gone()
            }else{
                binding.userAnswerEditor.visible()
                binding.userAnswerEditor.loadData(richTextUserAnswer)
            }
            // This call overrides the commentTv visibility set in the branches above.
            binding.commentTv.visibleOrGone((!isStudentTaskDetails || taskStatus == 2 || taskRecordStatus ==2))
           // A missing comment is shown as - inside the py format string.
           binding.commentTv.text = String.format(getString(R.string.py),if (isValidate(taskBean?.correctComment)) taskBean?.correctComment else "-")
        }
        // A giveScore of -1 or null is shown as 0.0; any other value prints as-is, e.g. 4.5.
        binding.scoreTv.text = "${if ((taskBean?.giveScore ?: 0F) == -1F) 0F else (taskBean?.giveScore ?: 0F)}"
    }

    override fun initListener() {
        super.initListener()
        // Routes the AI analysis button to onClick.
        binding.aiAnalysisTv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v){
            binding.aiAnalysisTv->{
                // Request payload: options whose rich text falls back to the plain value, the
                // title with the same fallback, and the question type.
                val child = HashMap<String, Any?>()
                val chooseChildBeans = ArrayList<ChooseChildBean>()
                taskBean?.options?.forEach {
                    val childBean = ChooseChildBean()
                    childBean.label = it.label
                    childBean.richTextValue = if (it.richTextValue?.isNotEmpty() == true) it.richTextValue else it.value
                    if (it.imgs?.isNotEmpty() == true) childBean.imgs = it.imgs
                    chooseChildBeans.add(childBean)
                }
                child["options"] = chooseChildBeans
                val richTextTitle = taskBean?.richTextTitle
                child["richTextTitle"] = if (richTextTitle!=null && richTextTitle.isNotEmpty()) taskBean?.richTextTitle else taskBean?.title
                child["type"] = taskBean?.type
                // Clearing the buffer and cancelling the old call keep two streams from mixing
                // into one analysis.
                aiBuilder.clear()
                mCall?.cancel()
                binding.loadLayout.loadItem.visible()
                // Stays disabled until the stream finishes or fails, so repeated taps do not
                // restart the request.
                binding.aiAnalysisTv.isEnabled = false
                mCall = viewModel.getAiAnalysis(loginEntity?.accessToken ?: "",child)
                mCall?.enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        if (response.isSuccessful) {
                            val responseBody = response.body()
                            // SseParse fills aiBuilder from the body; the first lambda receives
                            // each text update and the second re-enables the button.
                            SseParse.parse(aiBuilder,responseBody,{
                                // The fragment may be detached while the stream is still running,
                                // and requireContext would then throw.
                                if (!isAdded) return@parse
                                if (binding.aiAnalysisContentTv.visibility == View.GONE){
                                    binding.aiAnalysisContentTv.visible()
                                }
                                if (binding.loadLayout.loadItem.visibility == View.VISIBLE){
                                    binding.loadLayout.loadItem.gone()
                                }
                                taskBean?.aiAnalysis = it
                                MarkdownManager.setMarkdown(requireContext(),binding.aiAnalysisContentTv,it)
                                // Keeps the newest streamed text in view.
                                binding.scrollView.fullScroll(View.FOCUS_DOWN)
                            },{
                                binding.aiAnalysisTv.isEnabled = true
                            })
                        } else {
                            // An HTTP error hides the spinner, re-enables the button and shows the
                            // response message.
                            requireActivity().runOnUiThread {
                                binding.aiAnalysisTv.isEnabled = true
                                binding.loadLayout.loadItem.gone()
                                ToastUtil.showToast(response.message())
                            }
                        }
                    }
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        // activity may be null once the fragment is gone, in which case nothing
                        // runs; isAdded is checked again on the UI thread.
                        activity?.runOnUiThread {
                            if (!isAdded) return@runOnUiThread
                            binding.aiAnalysisTv.isEnabled = true
                            binding.loadLayout.loadItem.gone()
                            ToastUtil.showToast(t.message)
                        }
                    }
                })
            }
        }
    }

    //显示答案和解析
    private fun showAnswerAndAnalysis(taskBean: TaskBean) {
        // Counts as empty when neither the rich nor the plain analysis is valid; the literal text
        // null also counts as empty.
        if (!isValidate(taskBean.richTextAnalysis) && (!isValidate(taskBean.analysis) || taskBean.analysis == "null")) {//解析为空
            binding.emptyLinear.visible()
            binding.analysisEditor.gone()
        } else {
            binding.analysisEditor.visible()
            // Any exception while converting or loading falls back to the empty placeholder.
            try {
                val richTextAnalysis = stringConvertToStaleList(taskBean.richTextAnalysis,taskBean.analysis)
                binding.analysisEditor.loadData(richTextAnalysis)
                // Conversion can still yield nothing, in which case the editor is hidden.
                if (richTextAnalysis.isEmpty()) {
                    binding.analysisEditor.gone()
                }
            } catch (e: Exception) {
                binding.emptyLinear.visible()
            }
        }
    }

    //学生作业详情提交答案时候，显示内容
    private fun setSubmitAnswerBuilder(data: TaskBean) {
        // Cleared first because the builder field is shared between calls.
        builder.clear()
        val userAnswer = (data.userAnswer ?: "").replace(",", "、")
        builder.append(userAnswer)
        // The index of each piece becomes its p, which places its colour span.
        val split = userAnswer.split("、")
        val options = ArrayList<UserAnswerBean>()
        for (i in split.indices) {
            val userAnswerBean = UserAnswerBean()
            userAnswerBean.answer = split[i]
            val correctLabelList = data.correctLabelList
            // correctLabelList comes from markMultipleAnswer, which must have run on this bean
            // first.
            userAnswerBean.isCorrect = correctLabelList != null && correctLabelList.contains(split[i])
            userAnswerBean.p = i
            options.add(userAnswerBean)
        }
        if (isValidate(userAnswer)) {
            //每个选项占两个字符（选项 + 顿号），最后一个选项只占一个
            for (option in options) {
                if (option.isCorrect) {
                    // For example, with A、C (length 3), p=0 colours 0..2, covering A and 、. For
                    // p=1, 3 < 3 is false, so it colours 2..3, covering C. These offsets assume
                    // one-character labels.
                    builder.setSpan(ForegroundColorSpan(Color.parseColor("#32DE82")), option.p * 2, if (option.p * 2 + 1 < userAnswer.length) option.p * 2 + 2 else option.p * 2 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    // #FF5967 marks labels that are not in the correct list.
                    builder.setSpan(ForegroundColorSpan(Color.parseColor("#FF5967")), option.p * 2, if (option.p * 2 + 1 < userAnswer.length) option.p * 2 + 2 else option.p * 2 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }

    //标记单选答案
    @SuppressLint("SetTextI18n")
    private fun markSingleAnswer(userAnswer: String) {
        // Compares the whole answer string with userAnswer. Only the option whose label equals
        // userAnswer gets isCorrect or isError, and isClick replaces either of them while results
        // are hidden.
        taskBean?.options?.forEach {
            if (taskBean?.answer == userAnswer) {
                if (it.label == userAnswer) {
                    if (submitViewAnswer == 0 || !isStudentTaskDetails || taskStatus == 2 || taskRecordStatus == 2) {
                        it.isCorrect = true//答案正确
                    } else {
                        it.isClick = true//不知道答案是正确还是错误
                    }
                    taskBean?.correctLabelList?.add(it.label ?: "")//答案正确集合
                }
            } else {
                if (it.label == userAnswer) {
                    if (submitViewAnswer == 0 || !isStudentTaskDetails || taskStatus == 2 || taskRecordStatus == 2) {
                        it.isError = true//答案错误
                    } else {
                        it.isClick = true//不知道答案是正确还是错误
                    }
                }
                taskBean?.errorLabelList?.add(it.label ?: "")//答案错误集合
                if (taskRecordStatus > 1 || submitViewAnswer == 0 || !isStudentTaskDetails) {//展示答案的时候，不展示正确答案，除了自己答题知道答题状态展示，其他时候都不展示
                    if (it.label == taskBean?.answer) {
                        it.isClick = true
                    }
                }
            }
        }
    }

    //标记多选答案
    @SuppressLint("SetTextI18n")
    private fun markMultipleAnswer(userAnswer: String) {
        // Splits the user's comma list, and a label counts as correct when the answer string
        // contains it; e.g. key A,C with user A,B makes A correct and B an error.
        val split = userAnswer.split(",")
        val correctLabels: MutableList<String?> = ArrayList()
        val errorLabels: MutableList<String?> = ArrayList()
        for (label in split) {
            // Without a valid answer key no label is classified, and both local lists stay empty.
            if (isValidate(taskBean?.answer)) {
                if (taskBean?.answer!!.contains(label)) {  //多选，正确答案，已点击
                    correctLabels.add(label)
                    taskBean?.correctLabelList!!.add(label)
                } else {
                    errorLabels.add(label)
                    taskBean?.errorLabelList!!.add(label)
                }
            }
        }
        // Flags each option: correct or error when results may be shown, otherwise isClick.
        for (option in taskBean?.options!!) {
            if (correctLabels.contains(option.label)) {  //多选，正确答案，已点击
                if (submitViewAnswer == 0 || !isStudentTaskDetails || taskStatus == 2 || taskRecordStatus == 2) {
                    option.isCorrect = true//答案正确
                } else {
                    option.isClick = true
                }
            }
            if (errorLabels.contains(option.label)) { //多选，答案错误，已点击
                if (submitViewAnswer == 0 || !isStudentTaskDetails || taskStatus == 2 || taskRecordStatus == 2) {
                    option.isError = true //答案错误
                } else {
                    option.isClick = true
                }
            }
            // When the key may be revealed, options whose label appears in the answer string are
            // also marked isClick; this is a substring match.
            if (taskRecordStatus > 1 || submitViewAnswer == 0 || !isStudentTaskDetails) {//展示答案的时候，不展示正确答案，除了自己答题知道答题状态展示，其他时候都不展示
                if ((taskBean?.answer
                        ?: "").contains(option.label ?: "")
                ) {    //多选，不知道是否正确，，已点击
                    option.isClick = true
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any AI stream still in flight when the fragment is destroyed.
        mCall?.cancel()
    }

    companion object {
        @JvmStatic
        fun newInstance(type: Int, pos: Int, submitViewAnswer: Int, taskStatus: Int, taskRecordStatus: Int, isStudentTaskDetails: Boolean): CheckedTheoryTaskDetailsFragment {
            val fragment = CheckedTheoryTaskDetailsFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putInt("position", pos)
            bundle.putInt("submitViewAnswer", submitViewAnswer)
            bundle.putInt("taskStatus", taskStatus)
            bundle.putInt("taskRecordStatus", taskRecordStatus)
            bundle.putBoolean("isStudentTaskDetails", isStudentTaskDetails)
            fragment.arguments = bundle
            return fragment
        }

    }

}
