/*
 * Shows one exercise question inside a pager hosted by an exercise activity, lets the user answer
 * it, and then marks the options, reveals the correct answer and analysis, and reports the answer
 * to the server. The question comes from the host activity's list at the index passed in the
 * arguments, and init resets its label lists before showTask draws it. A single-choice answer is
 * settled as soon as an option is tapped, while multiple choice waits for the confirm button; both
 * paths mark options, update the host's counters, call showAnalysis and then
 * knowledgePointExerciseSubmit. A separate request streams an AI analysis into a markdown view and
 * stores the rendered text on the question. The host switches display mode through
 * notifyExerciseType, which sets model and, for the current page, calls changeExerciseType;
 * onResume calls it for every other page.
 */
package com.jalnevel.module.task.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.ChooseChildBean
import com.jalnevel.module.common.bean.CommonModuleConfig
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.toJsonV2
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.MarkdownManager
import com.jalnevel.module.common.utils.SseParse
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.stringConvertToStaleList
import com.jalnevel.module.common.view.DoChooseView
import com.jalnevel.module.lib_base.fragment.BaseBindingFileFragment
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.MLog
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.task.activity.ExerciseActivity
import com.jalnevel.module.task.activity.RememberTopicActivity
import com.jalnevel.module.task.bean.UserAnswerBean
import com.jalnevel.module.task.databinding.DoTopicChildFragmentBinding
import com.jalnevel.module.task.viewModel.DoTopicViewModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DoTopicChildFragment : BaseBindingFileFragment<DoTopicChildFragmentBinding>() {
    /**
     * Index of this question in the host's list; it is also the page that auto-advance moves from
     * and a value sent with the submission.
     */
    private var position = 0
    /**
     * Display mode set by the host; 1 always shows the answer panel, and any other value hides it
     * for questions that have not been answered yet.
     */
    private var model = 0
    internal var taskBean: TaskBean? = null
    /**
     * Copied from the host when showType is 0; a value of 2 sends the answer through
     * submitQuestion instead of the other submit calls.
     */
    private var type = 0
    private var isErrorBank = false
    /**
     * Reused by getSubmitAnswerBuilder, which clears it on each call, so the returned text is
     * overwritten by the next call.
     */
    private val builder by lazy { SpannableStringBuilder() }
    /**
     * 0 means the host is an ExerciseActivity, and any other value means a RememberTopicActivity;
     * init casts the activity to match.
     */
    private var showType = 0
    private val viewModel by lazy { ViewModelProvider(this).get(DoTopicViewModel::class.java) }
    private var isEnterprise = false
    /**
     * Collects the streamed AI text across chunks; it is cleared before each new request.
     */
    private val aiBuilder = StringBuilder()
    /**
     * The in-flight AI request, kept so that a repeated tap or onDestroy can cancel it.
     */
    private var mCall: Call<ResponseBody>? = null
    private val loginEntity by lazy { AccountUtil.getUser() }

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        // These keys match the ones written by newInstance, and each falls back to a default when
        // there are no arguments.
        position = arguments?.getInt("position", 0) ?: 0
        showType = arguments?.getInt("showType", 0) ?: 0
        isEnterprise = arguments?.getBoolean("isEnterprise", false) ?: false
        if (showType == 0) {
            val allList = (activity as ExerciseActivity).getAllList()
            isErrorBank = (activity as ExerciseActivity).isErrorBank
            type = (activity as ExerciseActivity).type
            // An index past the end of the list leaves taskBean null, and showTask then only
            // installs the tap listener.
            if (allList.size > position) {
                taskBean = allList[position]
            }
        } else {
            //显示再次做试题界面
            val allList = (activity as RememberTopicActivity).getAllList()
            if (allList.size > position) {
                taskBean = allList[position]
            }
        }
        // The marking methods append to these lists, so they are replaced with empty ones before
        // showTask marks a restored answer.
        taskBean?.correctLabelList = ArrayList()
        taskBean?.errorLabelList = ArrayList()
        showTask()
        //每次显示都默认指向第一个
        binding.scrollView.post { binding.scrollView.scrollTo(0, 0) }
    }

    override fun initListener() {
        super.initListener()
        binding.errorTopicFeedbackTv.setOnClickListener(this)
        binding.aiAnalysisTv.setOnClickListener(this)
        binding.confirmAnswerBtn.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.errorTopicFeedbackTv -> {
                // Opens the feedback screen with this question's id, or an empty id when there is
                // no question.
                val map = HashMap<String, Any>(2)
                map["questionId"] = taskBean?.id ?: ""
                Routes.startActivity(requireContext(), "/module_exam/activity/ErrorTopicFeedbackActivity", map)
            }
            binding.aiAnalysisTv -> {
                val map = HashMap<String, Any?>()
                val optionList = arrayListOf<ChooseChildBean>()
                taskBean?.options?.forEach {
                    val chooseChildBean = ChooseChildBean()
                    chooseChildBean.label = it.label
                    // Rich text is sent when present, with the plain value as the fallback; the
                    // title below uses the same fallback.
                    chooseChildBean.richTextValue = if (it.richTextValue.isNullOrEmpty()) it.value else it.richTextValue
                    if (!it.imgs.isNullOrEmpty()) {
                        chooseChildBean.imgs = it.imgs
                    }
                    optionList.add(chooseChildBean)
                }
                map["options"] = optionList
                map["richTextTitle"] = if (taskBean?.richTextTitle.isNullOrEmpty()) {
                    taskBean?.title
                } else {
                    taskBean?.richTextTitle
                }
                map["type"] = taskBean?.type
                MLog.d("ai解析请求的内容  " + map.toJsonV2())
                aiBuilder.clear()
                // Cancels any earlier request so only one stream writes into aiBuilder; onFailure
                // ignores the cancelled call, so this shows no toast.
                mCall?.cancel()
                binding.loadLayout.loadItem.visible()
                // The button stays disabled until the stream's completion callback or an error
                // turns it back on, which prevents parallel requests.
                binding.aiAnalysisTv.isEnabled = false
                mCall = viewModel.getAiAnalysis(loginEntity?.accessToken ?: "", map)
                mCall?.enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        if (response.isSuccessful) {
                            // The first lambda receives the accumulated text for each chunk, and
                            // the second runs when the stream ends.
                            SseParse.parse(aiBuilder, response.body(), { s ->
                                if (binding.aiAnalysisContentTv.visibility == View.GONE) {
                                    binding.aiAnalysisContentTv.visible()
                                }
                                if (binding.loadLayout.loadItem.visibility == View.VISIBLE) {
                                    binding.loadLayout.loadItem.gone()
                                }
                                // This stores the text shown after this chunk is rendered, so the
                                // saved aiAnalysis matches what is on screen.
                                MarkdownManager.setMarkdown(requireContext(), binding.aiAnalysisContentTv, s)
                                taskBean?.aiAnalysis = binding.aiAnalysisContentTv.text.toString()
                                // Scrolls to the bottom so the newest streamed text stays in view.
                                binding.scrollView.fullScroll(View.FOCUS_DOWN)
                            }, {
                                binding.aiAnalysisTv.isEnabled = true
                            })
                        } else {
                            // The error path switches to the UI thread before touching views and
                            // turns the button back on.
                            requireActivity().runOnUiThread {
                                binding.aiAnalysisTv.isEnabled = true
                                binding.loadLayout.loadItem.gone()
                                ToastUtil.showToast(response.message())
                            }
                        }
                    }
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        // Calls cancelled by a repeated tap or by onDestroy end here quietly, with
                        // no toast and no change to the views.
                        if (call.isCanceled) return
                        requireActivity().runOnUiThread {
                            binding.aiAnalysisTv.isEnabled = true
                            binding.loadLayout.loadItem.gone()
                            ToastUtil.showToast(t.message)
                        }
                    }
                })
            }
            binding.confirmAnswerBtn -> {
                val answer = binding.topicSelectItemView.getAnswer()
                // Marks the options before the answer is saved; the view is then locked into
                // result mode so no further choices can be made.
                markMultipleAnswer(answer)
                taskBean?.userAnswer = answer
                binding.topicSelectItemView.setIsCheckResult(true)
                binding.topicSelectItemView.setIsDo(false)
                binding.topicSelectItemView.notifyDataSetChanged()
                binding.confirmAnswerBtn.gone()
                val result = multipleResult(answer)
                // Records that the question is answered, so changeExerciseType keeps the results
                // shown when it runs again later.
                isHaveAnswer = true
                if (result) {
                    taskBean?.correct = 1
                    taskBean?.status = 0
                    (activity as ExerciseActivity).addCorrectNum()
                    // Only a correct answer moves the pager to the next question, after the shared
                    // delay; the safe cast skips this if the host has changed by then.
                    binding.topicSelectItemView.postDelayed({
                        (activity as? ExerciseActivity)?.setCurrentItem(position + 1)
                    }, CommonModuleConfig.VIEWPAGER_DELAYED_TURN_PAGE_TIME)
                } else {
                    taskBean?.correct = 0
                    taskBean?.status = 0
                    (activity as ExerciseActivity).addErrorNum()
                }
                showAnalysis(answer)
                knowledgePointExerciseSubmit(answer)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        MLog.d("DoTopicChildFragment", "onResume")
        changeExerciseType()
    }

    /**
     * Draws the stored question and restores any earlier state: the saved AI text, a previous
     * answer with its marks and analysis, and an analysis placeholder when there is no analysis.
     */
    private fun showTask() {
        if (null != taskBean) {
            MLog.d("解析标题", position.toString())
            binding.topicTitleEditor.loadData(
                stringConvertToStaleList(taskBean!!.richTextTitle, taskBean!!.title)
                , -1, taskBean!!.type, position
            )
            binding.topicSelectItemView.setTaskData(taskBean)
            MLog.d("解析标题11", taskBean?.aiAnalysis.toString())
            taskBean?.aiAnalysis?.let {
                binding.aiAnalysisContentTv.visible()
                MarkdownManager.setMarkdown(requireContext(), binding.aiAnalysisContentTv, it)
            }
            // A saved answer means the question was answered before, so it is marked and locked
            // with the same steps as a fresh answer but does not count again or submit again.
            if (MyTextUtil.isValidate(taskBean?.userAnswer)) {
                val userAnswer = if (taskBean?.userAnswer != null) {
                    taskBean?.userAnswer!!
                } else {
                    ""
                }
                //已经完成的
                if (taskBean?.type == 0) {
                    markSingleAnswer(userAnswer)
                } else {
                    markMultipleAnswer(userAnswer)
                }
                binding.topicSelectItemView.setIsCheckResult(true, true)
                binding.topicSelectItemView.setIsDo(false, true)
                binding.topicSelectItemView.notifyDataSetChanged()
                isHaveAnswer = true
                showAnalysis(if (taskBean?.userAnswer != null) taskBean?.userAnswer!! else "")
            }
            // Only multiple-choice questions (type 1) have a confirm button, because single choice
            // settles on the first tap.
            binding.confirmAnswerBtn.visibleOrGone(taskBean?.type == 1)
            if (MyTextUtil.isValidate(taskBean?.analysis) || MyTextUtil.isValidate(taskBean?.richTextAnalysis)) {
                try {
                    val list =
                        stringConvertToStaleList(taskBean!!.richTextAnalysis, taskBean!!.analysis ?: "")
                    binding.analysisEditor.loadData(list)
                    // Rich or plain analysis text that converts to an empty list shows the same
                    // "no analysis" placeholder as missing analysis.
                    if (list.isEmpty()) {
                        binding.analysisEditor.gone()
                        binding.emptyLinear.visible()
                        val findViewById = binding.emptyLinear.findViewById<TextView>(R.id.empty_tv)
                        findViewById.text = getString(com.jalnevel.module.task.R.string.no_analysis)
                    }
                } catch (e: Exception) {
                    // If the conversion throws, the placeholder is hidden and no message is shown.
                    binding.emptyLinear.gone()
                }
            } else {
                binding.analysisEditor.gone()
                binding.emptyLinear.visible()
                val findViewById = binding.emptyLinear.findViewById<TextView>(R.id.empty_tv)
                findViewById.text = getString(com.jalnevel.module.task.R.string.no_analysis)
            }
            binding.answerContentTv.text = if (null != taskBean?.answer) {
                taskBean?.answer
            } else {
                ""
            }
        }
        //单选点击事件回调
        binding.topicSelectItemView.setOnResultListener(object : DoChooseView.OnResultListener {
            override fun onItemResult(answer: String) {
                // Taps count as answers only for single-choice questions and only when the answer
                // is not empty; type 1 answers go through the confirm button.
                if (taskBean?.type == 0 && MyTextUtil.isValidate(answer)) {
                    markSingleAnswer(answer)
                    taskBean?.userAnswer = answer
                    binding.topicSelectItemView.setIsCheckResult(true)
                    binding.topicSelectItemView.setIsDo(false)
                    binding.topicSelectItemView.notifyDataSetChanged()
                    isHaveAnswer = true
                    // Correctness is a plain string match against the stored answer, for example
                    // tapping "B" when the answer is "B".
                    if (taskBean?.answer == answer) {
                        taskBean?.correct = 1
                        taskBean?.status = 0
                        binding.topicSelectItemView.postDelayed({
                            (activity as? ExerciseActivity)?.setCurrentItem(position + 1)
                        }, CommonModuleConfig.VIEWPAGER_DELAYED_TURN_PAGE_TIME)
                        (activity as ExerciseActivity).addCorrectNum()
                    } else {
                        taskBean?.correct = 0
                        taskBean?.status = 0
                        (activity as ExerciseActivity).addErrorNum()
                    }
                    //显示答案解析内容
                    showAnalysis(answer)
                    knowledgePointExerciseSubmit(answer)
                }
            }
        })
    }

    //判断多选是否正确
    private fun multipleResult(answer: String): Boolean {
        // Treats both strings as comma-separated label lists and ignores their order. For example,
        // "C,A" against the answer "A,C" has size 2 on both sides and each label is found, so it
        // is true. If the stored answer is null, the check is skipped and the result is true.
        val options = answer.split(",")
        val split = (taskBean?.answer)?.split(",")
        split?.let {
            if (split.size != options.size) return false
            split.forEach {
                if (!options.contains(it)) {
                    return false
                }
            }
        }
        return true
    }

    private var isHaveAnswer = false
    /**
     * 显示答案和解析
     */
    private fun showAnalysis(answer: String) {
        // Shows the answer panel and forces the option view into its locked, result-showing state;
        // the trailing true passed to these setters is also used in showTask and
        // changeExerciseType.
        binding.constraintLayout.visible()
        binding.topicSelectItemView.setIsDo(false, true)
        binding.topicSelectItemView.setIsCheckResult(true, true)
        when (taskBean?.type) {
            0 -> {
                binding.chooseContentTv.text = answer
                if (taskBean?.answer == answer) {
                    binding.chooseContentTv.setTextColor(
                        ContextCompat.getColor(requireContext(), com.jalnevel.module.task.R.color.color_32DE82)
                    )
                } else {
                    binding.chooseContentTv.setTextColor(
                        ContextCompat.getColor(requireContext(), com.jalnevel.module.task.R.color.red_E65C5C)
                    )
                }
                // Marking the stored answer against itself flags the correct option as correct, so
                // it is highlighted whatever the user chose.
                markSingleAnswer(taskBean?.answer ?: "")
            }
            1 -> {
                binding.chooseContentTv.text = getSubmitAnswerBuilder(answer)
                markMultipleAnswer(taskBean?.answer ?: "")
            }
        }
        binding.topicSelectItemView.notifyDataSetChanged()
    }

    private fun getSubmitAnswerBuilder(answer: String): SpannableStringBuilder {
        builder.clear()
        //判断每个答案是否正确
        val finalAnswer = answer.replace(",", "、")
        builder.append(finalAnswer)
        //判断用户答案是否正确
        val split = finalAnswer.split("、")
        val userAnswerBeanList = arrayListOf<UserAnswerBean>()
        split.indices.forEach {
            val userAnswerBean = UserAnswerBean()
            userAnswerBean.answer = split[it]
            // A label is green only if markMultipleAnswer has already put it in correctLabelList;
            // otherwise it is red.
            userAnswerBean.isCorrect = taskBean?.correctLabelList?.contains(split[it]) == true
            userAnswerBean.p = it
            userAnswerBeanList.add(userAnswerBean)
        }
        if (MyTextUtil.isValidate(finalAnswer)) {
            userAnswerBeanList.forEach {
                builder.setSpan(
                    if (it.isCorrect) {
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                requireContext(),
                                com.jalnevel.module.task.R.color.color_32DE82
                            )
                        )
                    } else {
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.color_FF5967
                            )
                        )
                    },
                    it.p * 2,
                    if (it.p * 2 + 1 < finalAnswer.length) {
                        it.p * 2 + 2
                    } else {
                        it.p * 2 + 1
                    },
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return builder
    }

    private fun knowledgePointExerciseSubmit(answer: String) {
        // Chooses one submission endpoint: type 2 submits by question id, the error bank submits
        // by answer id, and otherwise the enterprise flag picks which exercise endpoint receives
        // the record id, answer id, answer and position.
        if (type == 2) {
            viewModel.submitQuestion(taskBean?.id ?: "", answer).observe(this) {}
        } else if (isErrorBank) {
            viewModel.submitErrorQuestion(taskBean?.answerId ?: "", answer)
                .observe(this) {}
        } else {
            val result = if (isEnterprise) {
                viewModel.enterpriseKnowledgePointExerciseSubmit(
                    (activity as ExerciseActivity).brushQuestionRecordId
                    , taskBean?.answerId ?: ""
                    , answer,
                    position
                )
            } else {
                viewModel.knowledgePointExerciseSubmit(
                    (activity as ExerciseActivity).brushQuestionRecordId
                    , taskBean?.answerId ?: ""
                    , answer,
                    position
                )
            }
            // The result is observed with an empty observer tied to this fragment, so the response
            // is not used here.
            result.observe(this) { }
        }
    }

    //标记单选答案
    private fun markSingleAnswer(answer: String) {
        // When the answer is right, only the chosen option is flagged correct. When it is wrong,
        // the chosen option is flagged as an error and the correct option gets click set. For
        // example, choosing "A" when the answer is "C" sets error on A and click on C.
        taskBean?.options?.forEach {
            if (taskBean?.answer == answer) {
                if (it.label == answer) {
                    it.correct = true
                    taskBean?.correctLabelList?.add(it.label ?: "")
                }
            } else {
                if (it.label == answer) {
                    it.error = true
                    taskBean?.errorLabelList?.add(it.label ?: "")
                }
                if (it.label == taskBean?.answer) {
                    it.click = true
                }
            }
        }
    }

    //标记多选
    private fun markMultipleAnswer(answer: String) {
        val answerOption = answer.split(",")
        val correctAnswerList = arrayListOf<String?>()
        val errorAnswerList = arrayListOf<String?>()
        answerOption.forEach {
            if (MyTextUtil.isValidate(taskBean?.answer)) {
                // This is a substring test on the stored answer string, so "A" counts as correct
                // when the answer is "A,C".
                if (taskBean?.answer!!.contains(it)) {
                    correctAnswerList.add(it)
                    taskBean?.correctLabelList!!.add(it)
                } else {
                    errorAnswerList.add(it)
                    taskBean?.errorLabelList!!.add(it)
                }
            }
        }
        // The option flags come from the two lists above, and click is set on every option whose
        // label appears in the stored answer, so the correct set is highlighted.
        taskBean?.options!!.forEach {
            if (correctAnswerList.contains(it.label)) {
                it.correct = true
            }
            if (errorAnswerList.contains(it.label)) {
                it.error = true
            }
            if ((taskBean?.answer ?: "")
                    .contains(it.label ?: "")
            ) {
                it.click = true
            }
        }
    }

    /**
     * Called by the host to copy the view's current selection into userAnswer, only for types 0
     * and 1.
     */
    fun notifyData() {
        if (taskBean?.type == 0 || taskBean?.type == 1) {
            taskBean?.userAnswer = binding.topicSelectItemView.getAnswer()
        }
    }

    /**
     * The model is stored on every page, but only the page at position p is refreshed, and only
     * while it is attached. Other pages pick up the model in onResume.
     */
    fun notifyExerciseType(p: Int, model: Int) {
        this.model = model
        if (this.position == p) {
            if (isAdded) {
                changeExerciseType()
            }
        }
    }

    private fun changeExerciseType() {
        // In mode 1 the answer panel always appears, and the user's choice row is shown only when
        // a non-empty answer exists.
        if (model == 1) {
            showAnalysis(taskBean?.userAnswer ?: "")
            if (MyTextUtil.isValidate(taskBean?.userAnswer ?: "")) {
                binding.chooseTv.visible()
                binding.chooseContentTv.visible()
            } else {
                binding.chooseTv.gone()
                binding.chooseContentTv.gone()
            }
            binding.confirmAnswerBtn.gone()
        } else {
            // An unanswered question gets its answer panel hidden, its options made selectable
            // again and its click highlights cleared. An answered question keeps its results.
            if (!isHaveAnswer) {
                binding.constraintLayout.gone()
                binding.topicSelectItemView.setIsDo(true, true)
                binding.topicSelectItemView.setIsCheckResult(false, true)
                binding.refreshLayout.setEnableLoadMore(false)
                //重新置空
                taskBean?.options?.forEach {
                    it.click = false
                }
                binding.topicSelectItemView.notifyDataSetChanged()
            }
            binding.chooseTv.visible()
            binding.chooseContentTv.visible()
            binding.confirmAnswerBtn.visibleOrGone(taskBean?.type == 1)
        }
    }

    /**
     * Cancels the AI stream so its callbacks do not touch views after the fragment is destroyed;
     * onFailure skips the cancelled call.
     */
    override fun onDestroy() {
        super.onDestroy()
        mCall?.cancel()
    }

    companion object {
        @JvmStatic
        fun newInstance(
            position: Int,
            showType: Int = 0,
            isEnterprise: Boolean = false
        ) = DoTopicChildFragment().apply {
            // These keys and defaults must stay in step with the reads in init.
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putInt("showType", showType)
            bundle.putBoolean("isEnterprise", isEnterprise)
            arguments = bundle
        }
    }
}
