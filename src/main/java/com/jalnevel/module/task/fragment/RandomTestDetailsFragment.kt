/*
 * Shows one question from a random test's results and lets the user ask for an AI analysis of it.
 * On init, the fragment reads its position from the arguments and takes the matching TaskBean from
 * the host RandomTestDetailsActivity. It then flags the options as correct, wrong or the right
 * answer, and renders the title, the options, the written analysis and the colour-coded user
 * answer. The marking step fills correctLabelList and errorLabelList, which getSubmitAnswerBuilder
 * later reads, so marking must run before showAnalysis. The AI request sends the question to the
 * view model and renders the returned markdown, keeping one call in mCall so a new request or
 * onDestroy can cancel it.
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
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.toJsonV2
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.MarkdownManager
import com.jalnevel.module.common.utils.SseParse
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.stringConvertToStaleList
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.MLog
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.task.activity.RandomTestDetailsActivity
import com.jalnevel.module.task.bean.UserAnswerBean
import com.jalnevel.module.task.databinding.RandomTestDetailsFragmentBinding
import com.jalnevel.module.task.viewModel.DoTopicViewModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

//测试次数详情子页面
class RandomTestDetailsFragment : BaseBindingFragment<RandomTestDetailsFragmentBinding>() {
    /**
     * Shared span buffer for the multiple-choice answer; it is cleared and refilled on each call,
     * so the TextView always holds this same instance.
     */
    private val builder: SpannableStringBuilder by lazy {
        SpannableStringBuilder()
    }
    /**
     * The question shown here. It stays null when position is past the end of the activity's list,
     * and then showTask draws nothing.
     */
    var taskBean: TaskBean?=null
    private var position=0
    /**
     * Scoped to this fragment, so each page gets its own DoTopicViewModel.
     */
    private val viewModel: DoTopicViewModel by lazy {
        ViewModelProvider(this).get(DoTopicViewModel::class.java)
    }
    /**
     * Buffer handed to SseParse for the response text; it is cleared before every new AI request.
     */
    private val aiBuilder by lazy {
        StringBuilder()
    }
    /**
     * The in-flight AI call, kept so a repeat click or onDestroy can cancel it.
     */
    private var mCall: Call<ResponseBody>?=null
    /**
     * Read once, on the first AI request, and reused after that.
     */
    private val loginEntity by lazy {
        AccountUtil.getUser()
    }

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        // Matches the key written by newInstance; it falls back to 0 when there are no arguments.
        position=arguments?.getInt("position",0)?:0

        val activity=this.activity as RandomTestDetailsActivity
        if(activity.getAllList().size>position){
            taskBean=activity.getAllList()[position]
        }
        // Both lists are reset because the marking methods only append to them, so running init
        // again would otherwise duplicate labels.
        taskBean?.correctLabelList= arrayListOf()
        taskBean?.errorLabelList= arrayListOf()

        showTask()
    }

    override fun initListener() {
        super.initListener()
        binding.errorTopicFeedbackTv.setOnClickListener(this)
        binding.aiAnalysisTv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if(v==binding.errorTopicFeedbackTv){
            // The feedback screen gets only the question id, or an empty string when there is no
            // task.
            val map= HashMap<String, Any?>(2)
            map["questionId"]=taskBean?.id?:""
            Routes.startActivity(requireContext(), "/module_exam/activity/ErrorTopicFeedbackActivity",map)
        }else if(v==binding.aiAnalysisTv){
            val map=HashMap<String, Any?>()
            val list=ArrayList<ChooseChildBean>()
            // Each option sends its rich text when it has some and its plain value otherwise, and
            // adds images only when the option has them.
            taskBean?.options?.forEach {
                val bean=ChooseChildBean()
                bean.label=it.label
                bean.richTextValue= if(it.richTextValue.isNullOrEmpty()) it.value else it.richTextValue
                if(!it.imgs.isNullOrEmpty())  bean.imgs=it.imgs
                list.add(bean)
            }

            map["options"]=list
            map["richTextTitle"]=if(taskBean?.richTextTitle.isNullOrEmpty()) taskBean?.title else taskBean?.richTextTitle
            map["type"]=taskBean?.type
            MLog.d("ai解析请求的内容  ${map.toJsonV2()}")
            // Any earlier call is cancelled first, so only one response writes into aiBuilder and
            // the content view at a time. Its onFailure returns early because the call is
            // cancelled.
            aiBuilder.clear()
            mCall?.cancel()
            binding.loadLayout.loadItem.visible()
            // The button stays disabled until the parse finishes or the request fails, which
            // blocks parallel requests.
            binding.aiAnalysisTv.isEnabled=false

            mCall= viewModel.getAiAnalysis(loginEntity?.accessToken?:"",map)
            mCall?.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    if(response.isSuccessful){
                        // The first lambda shows the content view and hides the loader the first
                        // time it runs. It then renders the text and scrolls to the bottom. The
                        // second lambda re-enables the button.
                        SseParse.parse(aiBuilder,response.body(),{
                            if (binding.aiAnalysisContentTv.visibility == View.GONE) {
                                binding.aiAnalysisContentTv.visible()
                            }
                            if(binding.loadLayout.loadItem.visibility == View.VISIBLE){
                                binding.loadLayout.loadItem.gone()
                            }
                            // The streamed markdown is kept on taskBean so showTask can render it
                            // again when this page is rebuilt.
                            taskBean?.aiAnalysis = it
                            MarkdownManager.setMarkdown(
                                requireContext(),
                                binding.aiAnalysisContentTv,
                                it
                            )

                            binding.scrollView.fullScroll(android.view.View.FOCUS_DOWN)
                        },{
                            binding.aiAnalysisTv.isEnabled=true
                        })
                    }else {
                        // An HTTP error re-enables the button, hides the loader and shows the
                        // response message on the UI thread.
                        this@RandomTestDetailsFragment.requireActivity().runOnUiThread {
                            binding.aiAnalysisTv.isEnabled=true
                            binding.loadLayout.loadItem.gone()
                            ToastUtil.showToast(response.message())
                        }
                    }
                }
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // A call cancelled by a new request or by onDestroy, or one that ends after
                    // the fragment is detached, must not touch the views or show a toast.
                    if (call.isCanceled || !isAdded) return
                    this@RandomTestDetailsFragment.activity?.runOnUiThread {
                        binding.aiAnalysisTv.isEnabled=true
                        binding.loadLayout.loadItem.gone()
                        ToastUtil.showToast(t.message)
                    }
                }
            })

        }
    }

    /**
     * 显示题目内容
     */
    private fun showTask(){
        val data=taskBean?:return
        binding.topicTitleEditor.loadData(stringConvertToStaleList(data.richTextTitle,data.title),-1,data.type,position)
        binding.topicSelectItemView.setTaskData(data)

        // Type 0 is single choice. Every other type goes through the multiple-choice marking.
        if(data.type==0){
            markSingleAnswer(data.userAnswer?:"")
        }else{
            markMultipleAnswer(data.userAnswer?:"")
        }
        // Shows an AI analysis kept from an earlier request without asking the server again.
        data.aiAnalysis?.let {
            binding.aiAnalysisContentTv.visible()
            MarkdownManager.setMarkdown(
                requireContext(),
                binding.aiAnalysisContentTv,
                it
            )
        }

        // The option flags were set after setTaskData, so notifyDataSetChanged follows to redraw
        // the list with them.
        binding.topicSelectItemView.setIsCheckResult(true,true)
        binding.topicSelectItemView.setIsDo(false,true)
        binding.topicSelectItemView.notifyDataSetChanged()

        // run gives return@run a target, so the empty-analysis branch can skip the loading below
        // and still reach the answer display.
        kotlin.run {
            if (!MyTextUtil.isValidate(data.analysis) && !MyTextUtil.isValidate(data.richTextAnalysis)) {
                binding.analysisEditor.gone()
                binding.emptyLinear.visible()
                (binding.emptyLinear.findViewById<View>(R.id.empty_tv) as TextView).text =
                    getString(com.jalnevel.module.task.R.string.no_analysis)
                return@run
            }
            try {
                val list = stringConvertToStaleList(data.richTextAnalysis, data.analysis)
                binding.analysisEditor.loadData(list)
                // The analysis text can be present but still convert to no items; that case shows
                // the same empty message.
                if (list.isEmpty()) {
                    binding.analysisEditor.gone()
                    binding.emptyLinear.visible()
                    (binding.emptyLinear.findViewById<View>(R.id.empty_tv) as TextView).text =
                        getString(com.jalnevel.module.task.R.string.no_analysis)
                }
            } catch (e: java.lang.Exception) {
                // If loading throws, only the empty placeholder is hidden, and the editor is left
                // as it was.
                binding.emptyLinear.gone()
            }
        }

        binding.answerContentTv.text=data.answer?:""
        // This must run after marking, because the multiple-choice colouring reads
        // correctLabelList.
        showAnalysis(data.userAnswer?:"")
    }

    /*
     解析内容展示
     */
    private fun showAnalysis(userAnswer:String){
        binding.constraintLayout.visible()
        if (taskBean?.type==0){
            //单选题
            binding.chooseContentTv.text=userAnswer
            // A single answer is green when it equals taskBean.answer exactly and red otherwise.
            binding.chooseContentTv.setTextColor(
                if (taskBean?.answer==userAnswer) ContextCompat.getColor(requireContext(),com.jalnevel.module.task.R.color.color_32DE82)
                else ContextCompat.getColor(requireContext(),com.jalnevel.module.task.R.color.red_E65C5C))

        }else if (taskBean?.type==1){
            //多选
            binding.chooseContentTv.text=getSubmitAnswerBuilder(userAnswer)
        }
    }

    /**
     *  多选题样式处理
     */
    private fun getSubmitAnswerBuilder(userAnswerStr:String): SpannableStringBuilder {
        // The offsets below assume each label is one character followed by one 、 separator, so
        // item p starts at p*2.
        builder.clear()

        //处理多选题涂卡顿号样式转字符串处理

        //用户答案
        val userAnswer=userAnswerStr.replace(",","、")

        builder.append(userAnswer)
        val list1=userAnswer.split("、")

        //用户选择的答案
        val selectedList= arrayListOf<UserAnswerBean>()

        for (index in list1.indices) {
            val userAnswerBean= UserAnswerBean()
            userAnswerBean.answer=list1[index]
            // Correctness comes from correctLabelList, which markMultipleAnswer filled earlier in
            // showTask.
            userAnswerBean.isCorrect=taskBean?.correctLabelList?.contains(list1[index])==true
            userAnswerBean.p=index
            selectedList.add(userAnswerBean)
        }

        // Spans are set only when MyTextUtil.isValidate accepts the joined answer.
        if(MyTextUtil.isValidate(userAnswer)){
            selectedList.forEach { userAnswerBean ->
                if (userAnswerBean.isCorrect){
                    //表示是正确的
                builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(),com.jalnevel.module.task.R.color.color_32DE82)),userAnswerBean.p*2,if (userAnswerBean.p*2+1<userAnswer.length) userAnswerBean.p*2+2 else userAnswerBean.p*2+1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }else{
                    //表示是错误的
                    builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(),R.color.color_FF5967)),userAnswerBean.p*2,if (userAnswerBean.p*2+1<userAnswer.length) userAnswerBean.p*2+2 else userAnswerBean.p*2+1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        return builder
    }

    //将答案标记上颜色标识  单选
    private fun markSingleAnswer(userAnswer:String){
        // Example: the answer is "B" and the user chose "A". Option A gets error=true and goes
        // into errorLabelList, and option B gets click=true. If the user chose "B", only B gets
        // correct=true.
        taskBean?.options?.forEach { option ->
            if (taskBean?.answer==userAnswer){
                //说明是正确的
                if (option.label==userAnswer){
                    option.correct=true
                    taskBean?.correctLabelList?.add(option.label?:"")
                }
            }else{
                //说明选错了
                if (option.label==userAnswer){
                    option.error=true
                    taskBean?.errorLabelList?.add(option.label?:"")
                }

                if (option.label==taskBean?.answer){
                    option.click=true
                }
            }
        }
    }

    //将所有答案标记上颜色标识  多选
    private fun markMultipleAnswer(userAnswer:String){
        // Each chosen label is checked with a substring test against the answer string. For answer
        // "A,C" and user "A,B", A is correct and B is wrong.
        val answers=userAnswer.split(",")

        val correct= arrayListOf<String>()
        val error= arrayListOf<String>()

        answers.forEach {
            // When taskBean.answer fails validation, no label is sorted, and both lists stay
            // empty.
            if(MyTextUtil.isValidate(taskBean?.answer)){
                //如果选中的证明存在于正确答案中
                if(taskBean?.answer!!.contains(it)){
                    correct.add(it)
                    taskBean?.correctLabelList!!.add(it)
                }else{
                    error.add(it)
                    taskBean?.errorLabelList!!.add(it)
                }
            }
        }

        //标记所有选项
        taskBean?.options?.forEach {
            if(correct.contains(it.label)){

                //判断选中的答案是否包含正确答案

                it.correct=true
            }

            if(error.contains(it.label)){
                it.error=true
            }

            //标记正确答案中的选项
            if ((taskBean?.answer?:"").contains(it.label?:"")){
                it.click=true
            }
        }
    }

    fun notifyData(){
        // Copies the selection now shown in the option view back onto taskBean, for choice types
        // only.
        if (taskBean?.type==0 || taskBean?.type==1){
            taskBean?.userAnswer = binding.topicSelectItemView.getAnswer()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here makes onFailure return early, so no UI work runs after the fragment is
        // destroyed.
        mCall?.cancel()
    }

    companion object {
        @JvmStatic
        fun newInstance(position:Int): RandomTestDetailsFragment {
            // The position is stored in the arguments so that init reads it back.
            val args = Bundle()
            args.putInt("position",position)
            val fragment = RandomTestDetailsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
