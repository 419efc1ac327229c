/*
 * Shows one question from the host activity's task list so a reviewer can see the student's answer
 * and grade it. The "type" argument picks the host (0 for CheckTheoryTaskActivity, 1 for
 * CheckExamActivity), and init reads that argument and "position" before initView renders the
 * task. Question types 0 and 1 show the submitted and correct answers with a fixed score. Other
 * types show the student's rich-text answer and enable score and comment entry, which notifyData
 * later writes back into taskBean. The AI button streams an analysis through SseParse into
 * Markdown, and the next and submit buttons post bus events carrying position.
 */
package com.jalnevel.module.task.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.bean.ChooseChildBean
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.MarkdownManager
import com.jalnevel.module.common.utils.SseParse
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.stringConvertToStaleList
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.task.R
import com.jalnevel.module.task.activity.CheckExamActivity
import com.jalnevel.module.task.activity.CheckTheoryTaskActivity
import com.jalnevel.module.task.bean.UserAnswerBean
import com.jalnevel.module.task.databinding.CheckTheoryTaskFragmentBinding
import com.jalnevel.module.task.utils.EditUtils
import com.jalnevel.module.task.viewModel.DoTopicViewModel
import kotlin.jvm.JvmStatic
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckTheoryTaskFragment :
    BaseBindingFragment<CheckTheoryTaskFragmentBinding>(){
    /**
     * Index into the host's task list; it is also the topic index shown in the title editor and
     * the payload of both bus events.
     */
    private var position = 0
    /**
     * Selects which activity type the host is cast to; any value other than 0 or 1 yields an empty
     * list and so no task.
     */
    private var type = 0
    /**
     * Reused for the coloured multi-answer text; setSubmitAnswerBuilder clears it before each
     * rebuild.
     */
    private val builder by lazy {
        SpannableStringBuilder()
    }
    /**
     * Stays null when position is past the end of the list or type is unknown; initView and the
     * score watcher setup then do nothing.
     */
    var taskBean:TaskBean? =null
    private val viewModel by lazy {
        ViewModelProvider(this)[DoTopicViewModel::class.java]
    }
    /**
     * Collects streamed AI text; it is cleared before each new request so two responses never mix.
     */
    private val aiBuilder = StringBuilder()
    /**
     * The in-flight AI request; it is cancelled before a new one starts and again in onDestroy.
     */
    private var mCall: Call<ResponseBody>? = null
    private val loginEntity by lazy {
        AccountUtil.user
    }
 override fun onStateCreate() {
     super.onStateCreate()
     init()
 }
    override fun init(isRegister: Boolean) {
        // Missing arguments fall back to 0, which means the theory host and the first question.
        type = arguments?.getInt("type")?:0
        position = arguments?.getInt("position")?:0
        val list = when (type) {
            0 -> {
                // Casting fails with ClassCastException if the fragment is attached to any other
                // activity with type 0.
                val bean=activity as CheckTheoryTaskActivity
                bean.taskList
            }
            1 -> {
                val bean=activity as CheckExamActivity
                bean.taskList
            }

            else -> {
                mutableListOf<TaskBean>()
            }
        }
        // Bounds check: with three tasks, position 3 leaves taskBean null instead of throwing.
        if (list.size>position){
            taskBean=list[position]
        }
        super.init(isRegister)
        // taskBean must be resolved before this call, because initView reads only that field.
        initView()
    }

    private fun initView() {

        taskBean?.let {
            binding.scoreEt.hint =
                String.format(getString(R.string.score_zero), DoubleUtil.scoreFormat(it.score))
            // Passes 0 and the question score as the region for the score field.
            EditUtils.setRegion(0f, it.score, binding.scoreEt)
            val list= it.richTextTitle.stringConvertToStaleList(it.title)
            binding.topicTitleEditor.loadData(list, topicType = it.type, topicIndex = position, score = it.score)
            val aiAnalysis=it.aiAnalysis
            aiAnalysis?.let {aiText->
                visible(binding.aiAnalysisContentTv)
                MarkdownManager.setMarkdown(requireContext(),binding.aiAnalysisContentTv,aiText)
            }
            binding.topicSelectItemView.setTaskData(it)
            when (type) {
                0 -> {
                    binding.titleTv2.text=getString(R.string.task_details)
                }
                1 -> {
                    binding.titleTv2.text=getString(R.string.exam_details)
                }else->{
                binding.titleTv2.text=getString(R.string.task_details)
            }
            }
            // Types 0 and 1 are graded from the stored correct flag, so the score field is
            // read-only. A correct task worth 5.0 shows "5.0"; any other task shows the zero
            // string.
            if (it.type==0||it.type==1){
                gone(binding.userAnswerEditor)
                gone(binding.answerTv)
                visible(binding.yourAnswerLinear)
                visible(binding.correctAnswerLinear)
                gone(binding.commentEt)
                binding.scoreEt.isEnabled=false
                if (it.correct==1){
                    binding.scoreEt.setText(it.score.toString())
                }else{
                    binding.scoreEt.setText(getString(com.jalnevel.module.common.R.string.zero))
                }
                if(it.type==0){
                    // Commas become "、" only for display; the comparison below uses the raw
                    // strings, so "A,B" must equal the stored answer exactly to turn green.
                    val userAnswer=(it.userAnswer?:"").replace(",","、")
                    binding.submitAnswerTv.text=if(MyTextUtil.isValidate(userAnswer)){userAnswer}else{
                        "-"
                    }
                    if(it.answer==it.userAnswer){
                        binding.submitAnswerTv.setTextColor(ContextCompat.getColor(
                            requireContext()
                            ,R.color.color_32DE82))
                    }else{
                        binding.submitAnswerTv.setTextColor( ContextCompat.getColor(
                            requireContext()
                            ,R.color.red_E65C5C))
                    }
                }else{
                    // Type 1 colours each chosen label on its own instead of colouring the whole
                    // answer.
                    setSubmitAnswerBuilder(it)
                    if (MyTextUtil.isValidate(builder.toString())) {
                        binding.submitAnswerTv.text = builder
                    } else {
                        binding.submitAnswerTv.text = "-"
                    }
                }

                binding.correctAnswerTv.text=it.answer
                showAnswerAndAnalysis(it)
               // The quick zero and full-score buttons are hidden because these scores cannot be
               // edited.
               gone(binding.zeroScoreTv)
                gone(binding.fillScoreTv)
            }else{
                visible(binding.userAnswerEditor)
                visible(binding.answerTv)
                gone(binding.yourAnswerLinear)
                gone(binding.correctAnswerLinear)
                visible(binding.commentEt)
                binding.scoreEt.isEnabled=true
                val userAnswerList=it.richTextUserAnswer.stringConvertToStaleList(it.userAnswer)
                // An answer that converts to an empty list shows the "no answer" view instead of
                // an empty editor.
                if(userAnswerList.isEmpty()){
                    visible(binding.noAnswerTv)
                    gone(binding.userAnswerEditor)
                }else{
                    visible(binding.userAnswerEditor)
                    binding.userAnswerEditor.loadData(userAnswerList)
                }
                showAnswerAndAnalysis(it)
            }
        }

    }

    private fun showAnswerAndAnalysis(it: TaskBean) {
        // Analysis counts as present when rich text exists, or when plain analysis is non-empty
        // and not the literal text "null".
        if (MyTextUtil.isValidate(it.richTextAnalysis)||(MyTextUtil.isValidate(it.analysis)&&it.analysis!="null")){
            visible(binding.analysisEditor)
            // If conversion or loading throws, the empty placeholder is shown.
            try {
            val analysisList=it.richTextAnalysis.stringConvertToStaleList(it.analysis)
            binding.analysisEditor.loadData(analysisList)
            if (analysisList.isEmpty()){
              gone(binding.analysisEditor)
            }
            }catch (e:Exception){
                visible(binding.emptyLinear)
            }

        }else{
            visible(binding.emptyLinear)
            gone(binding.analysisEditor)

        }
        // The divider is hidden on every path.
        gone(binding.line3)
    }

    override fun initListener() {
        super.initListener()
        binding.nextBtn.setOnClickListener(this)
        binding.submitBtn.setOnClickListener(this)
        binding.zeroScoreTv.setOnClickListener(this)
        binding.fillScoreTv.setOnClickListener(this)
        binding.aiAnalysisTv.setOnClickListener(this)
        // For each host, the next button is hidden when the reported current page equals
        // totalPager and shown otherwise.
        when (type) {
            0 -> {
                val activity=activity as CheckTheoryTaskActivity
                activity.setOnPageChangeListener(object :CheckTheoryTaskActivity.OnPageChangeListener{
                    override fun onPageSelected(current: Int,totalPager:Int) {
                        if (current==totalPager){
                            binding.nextBtn.visibility=View.GONE
                        }else{
                            binding.nextBtn.visibility=View.VISIBLE
                        }
                    }
                })
            }
            1 -> {
                val activity=activity as CheckExamActivity
                activity.setOnPageChangeListener(object :CheckExamActivity.OnPageChangeListener{
                    override fun onPageSelected(current: Int,totalPager:Int) {
                        if (current==totalPager){
                            binding.nextBtn.visibility=View.GONE
                        }else{
                            binding.nextBtn.visibility=View.VISIBLE
                        }
                    }
                })
            }
        }
        taskBean?.let {
            // Only type 2 tracks edits. Any non-blank text sets check to true, and clearing the
            // field afterwards does not reset it.
            if (it.type==2){
                binding.scoreEt.addTextChangedListener(object :TextWatcher{
                    override fun beforeTextChanged(
                        p0: CharSequence?,
                        p1: Int,
                        p2: Int,
                        p3: Int
                    ) {

                    }

                    override fun onTextChanged(
                        p0: CharSequence?,
                        p1: Int,
                        p2: Int,
                        p3: Int
                    ) {

                        if (MyTextUtil.isValidate(p0.toString().trim())){
                            taskBean?.check=true
                        }
                    }

                    override fun afterTextChanged(p0: Editable?) {

                    }

                })
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v==binding.nextBtn){
            // Both events carry this fragment's position so the host knows which page sent them.
            IEventBus.post(IMessageEvent(1008, position))
        }else if (v==binding.submitBtn){
            IEventBus.post(IMessageEvent(1007, position))
        }else if (v==binding.zeroScoreTv){
          binding.zeroScoreTv.setTextColor(ContextCompat.getColor(
              requireContext()
              ,R.color.color_FFFFFF))
            binding.zeroScoreTv.setBackgroundResource(R.drawable.red_fill_shape3)
            binding.fillScoreTv.setTextColor(ContextCompat.getColor(
                requireContext()
                ,R.color.color_929292))
            binding.fillScoreTv.setBackgroundResource(R.drawable.gray_fill_shape3)
            // Setting "0" here also fires the type 2 watcher, so a quick zero marks the task as
            // checked.
            binding.scoreEt.setText("0")
        }else if (v==binding.fillScoreTv){
            binding.zeroScoreTv.setTextColor(ContextCompat.getColor(
                requireContext()
                ,R.color.color_929292))
            binding.zeroScoreTv.setBackgroundResource(R.drawable.gray_fill_shape3)
            binding.fillScoreTv.setTextColor(ContextCompat.getColor(
                requireContext()
                ,R.color.color_FFFFFF))
            binding.fillScoreTv.setBackgroundResource(R.drawable.green_fill_shape_3)
            // Fills the full score via Float.toString, so a 5-point task shows "5.0"; with a null
            // task it shows "0.0".
            binding.scoreEt.setText(((taskBean?.score)?:0f).toString())
        }else if (v==binding.aiAnalysisTv){
            // Request body holds the options, the title (rich text preferred) and the question
            // type.
            val map= hashMapOf<String, Any?>()
            val list = ArrayList<ChooseChildBean>()
            taskBean?.options?.forEach {
                val chooseChildBean = ChooseChildBean()
                chooseChildBean.label = it.label
                // Each option sends its rich-text value when present, otherwise its plain value.
                chooseChildBean.richTextValue = if (!it.richTextValue.isNullOrEmpty()) {
                    it.richTextValue
                } else {
                    it.value
                }
                if (!it.imgs.isNullOrEmpty()) {
                    chooseChildBean.imgs = it.imgs
                }
                list.add(chooseChildBean)
            }
            map["options"] = list
            val richTextTitle = if (taskBean != null && !taskBean!!.richTextTitle.isNullOrEmpty()) {
                taskBean!!.richTextTitle
            } else {
                taskBean?.title
            }
            map["richTextTitle"] = richTextTitle
            map["type"] = taskBean?.type
            // Clearing the buffer and cancelling the old call keeps chunks from an earlier stream
            // out of the new analysis.
            aiBuilder.clear()
            mCall?.cancel()
            visible(binding.loadLayout.loadItem)
            // The button stays disabled until the stream finishes or the request fails, which
            // blocks duplicate requests.
            binding.aiAnalysisTv.isEnabled = false
            mCall = viewModel.getAiAnalysis(loginEntity?.accessToken.orEmpty(), map)
            mCall?.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    if (response.isSuccessful) {
                        val body = response.body()
                        // The first callback receives the analysis text, stores it on the task and
                        // renders it, revealing the content and hiding the loader on first use.
                        // The second callback re-enables the button.
                        SseParse.parse(aiBuilder, body, {
                            // Skipping updates once detached avoids requireContext throwing after
                            // the fragment has left its activity.
                            if (!isAdded) return@parse
                            if (binding.aiAnalysisContentTv.visibility == View.GONE) {
                                visible(binding.aiAnalysisContentTv)
                            }
                            if (binding.loadLayout.loadItem.visibility == View.VISIBLE) {
                                gone(binding.loadLayout.loadItem)
                            }
                            taskBean?.aiAnalysis = it
                            MarkdownManager.setMarkdown(requireContext(), binding.aiAnalysisContentTv, it)
                            binding.scrollView.fullScroll(View.FOCUS_DOWN)
                        }, {
                            binding.aiAnalysisTv.isEnabled = true
                        })
                    } else {
                        // An HTTP error restores the button, hides the loader and shows the
                        // response message.
                        requireActivity().runOnUiThread {
                            binding.aiAnalysisTv.isEnabled = true
                            gone(binding.loadLayout.loadItem)
                            ToastUtil.showToast(response.message())
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    if (!isAdded) {
                        return
                    }
                    // A network failure or cancellation restores the UI the same way and shows the
                    // throwable's message.
                    requireActivity().runOnUiThread {
                        binding.aiAnalysisTv.isEnabled = true
                        gone(binding.loadLayout.loadItem)
                        ToastUtil.showToast(t.message)
                    }
                }
            })
        }
    }
    /**
     * Copies the grader's input into taskBean; it does nothing if the fragment is not attached.
     */
    fun notifyData(){
        if(!isAdded){
            return
        }
        taskBean?.let {
            if (it.type==2){
                val givenScore: String = binding.scoreEt.text.toString().trim()
                // A blank score is stored as -1f, and "3.5" becomes 3.5f.
                taskBean?.giveScore =if(MyTextUtil.isValidate(givenScore)){
                    givenScore.toFloat()
                }else{
                    -1f
                }

            }
            // The trimmed comment is stored for every question type, including auto-graded ones.
            taskBean?.correctComment = binding.commentEt.text.toString().trim()

        }
    }
    /**
     * Builds the answer text with one span per label at offset p*2, which relies on one-character
     * labels joined by single separators. For "A,C" the text is "A、C" (length 3): label 0 spans
     * 0..2 and label 1 spans 2..3. A label is correct when correctLabelList contains it, and a
     * null list marks every label wrong.
     */
    private fun setSubmitAnswerBuilder(data:TaskBean){
        builder.clear()
        val answer = (data.userAnswer?:"").replace(",", "、")
        builder.append(answer)
        val list: List<String> = answer.split("、")
        val checkList = ArrayList<UserAnswerBean>()
        list.forEachIndexed { index, s ->
            val bean = UserAnswerBean()
            bean.answer = s
            bean.isCorrect = data.correctLabelList?.contains(s) == true
            bean.p = index
            checkList.add(bean)
        }
        if (MyTextUtil.isValidate(answer)) {
            // Colour each label (plus its trailing separator) green when correct, red otherwise
            checkList.forEach {
                if (it.isCorrect) {
                    builder.setSpan(ForegroundColorSpan(Color.parseColor("#32DE82")), it.p * 2, if ((it.p * 2 + 1) < answer.length) it.p * 2 + 2 else it.p * 2 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    builder.setSpan(ForegroundColorSpan(Color.parseColor("#FF5967")), it.p * 2, if ((it.p * 2 + 1) < answer.length) it.p * 2 + 2 else it.p * 2 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }
    /**
     * Cancels any pending AI request so its callbacks do not run after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        mCall?.cancel()
    }
    companion object {
        @JvmStatic
        fun newInstance(type:Int,pos: Int): CheckTheoryTaskFragment {
            val fragment = CheckTheoryTaskFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putInt("position", pos)
            fragment.arguments = bundle
            return fragment
        }
    }
}
