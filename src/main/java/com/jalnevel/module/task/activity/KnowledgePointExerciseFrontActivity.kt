/*
 * Shows a knowledge point's practice progress and routes the user to practice or memorization
 * screens. init reads the counts and record id from the launching intent, then showDoState draws
 * progress and mode from those fields. Clicks and event-bus messages share the same fields:
 * messages 1016 and 1018 overwrite them and redraw through showDoState, while clicks read them to
 * build route parameters. Whether brushQuestionRecordId passes MyTextUtil.isValidate decides
 * whether the mode and continue views show and whether a mode button asks for confirmation before
 * starting.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import android.view.View
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.databinding.HintPopViewBinding
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.showPop
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.task.R
import com.jalnevel.module.task.databinding.ActivityKnowledgePointExerciseFrontBinding

class KnowledgePointExerciseFrontActivity : BaseBindingActivity<ActivityKnowledgePointExerciseFrontBinding>() {
    private var knowledgePointId = ""
    private var knowledgePointName = ""
    /**
     * Stays empty when the intent carries no record id, and 1016 can replace it later, which
     * changes how the sequence and random buttons behave.
     */
    private var brushQuestionRecordId = ""
    private var correctCount = 0
    private var answerCount = 0
    private var itemCount = 0
    /**
     * Expected to hold SEQUENCE or RANDOM; any other value shows "-" as the mode.
     */
    private var questionSortType = 0
    private var isEnterprise = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The name is read here rather than in init because it is passed to init as the page
        // title.
        knowledgePointName = intent?.getStringExtra("knowledgePointName") ?: ""
        init(knowledgePointName)
    }

    /**
     * The remaining extras are read after super.init, and the counts must be set before
     * showDoState uses them.
     */
    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        knowledgePointId = intent?.getStringExtra("knowledgePointId") ?: ""
        brushQuestionRecordId = intent?.getStringExtra("brushQuestionRecordId") ?: ""
        correctCount = intent?.getIntExtra("correctCount", 0) ?: 0
        answerCount = intent?.getIntExtra("answerCount", 0) ?: 0
        itemCount = intent?.getIntExtra("itemCount", 0) ?: 0
        questionSortType = intent?.getIntExtra("questionSortType", 0) ?: 0
        isEnterprise = intent.getBooleanExtra("isEnterprise", false)
        showDoState()
        // This check runs after showDoState so that, with no record, it hides the mode and
        // continue views that showDoState just made visible.
        if (!MyTextUtil.isValidate(brushQuestionRecordId)) {
            binding.apply {
                // Passing 0 removes the background from the progress area.
                progressLinear.setBackgroundResource(0)
                studyProgressTv.text = getString(R.string.study_progress2)
                doQuestionModeTv.gone()
                continueDoQuestionTv.gone()
            }
        }
    }

    private fun showDoState() {
        binding.apply {
            // The percentage is computed in floating point before truncating, e.g. 3 answered of
            // 10 gives 0.3 × 100 = 30.
            progressBar.progress = (answerCount * 1f / itemCount * 100).toInt()
            doQuestionProgressTv.text = getString(R.string.do_question_progress, answerCount, itemCount)
            doQuestionModeTv.visible()
            // The continue action is visible only while some questions remain; once answerCount
            // equals itemCount it is made invisible instead.
            if(answerCount != itemCount){
                continueDoQuestionTv.visible()
            }else{
                continueDoQuestionTv.invisible()
            }
            studyProgressTv.text = getString(R.string.study_progress, correctCount, answerCount)
            // The label resource takes the mode name as its argument.
            when (questionSortType) {
                SEQUENCE -> {
                    doQuestionModeTv.text = getString(
                        R.string.do_question_mode,
                        getString(com.jalnevel.module.common.R.string.sequence_do_question)
                    )
                }
                RANDOM -> {
                    doQuestionModeTv.text = getString(
                        R.string.do_question_mode,
                        getString(com.jalnevel.module.common.R.string.random_do_question)
                    )
                }
                else -> {
                    doQuestionModeTv.text = getString(
                        R.string.do_question_mode,
                        "-"
                    )
                }

            }
        }
    }

    /**
     * All four views route to the same onClick, which tells them apart by reference.
     */
    override fun initListener() {
        super.initListener()
        binding.sequenceBtn.setOnClickListener(this)
        binding.randomBtn.setOnClickListener(this)
        binding.rememberBtn.setOnClickListener(this)
        binding.continueDoQuestionTv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            // This path forwards the current record id and questionSortType with questionShuffle
            // false, unlike startExercise, which sends no record id.
            binding.continueDoQuestionTv -> {
                val params = hashMapOf<String, Any>()
                params["knowledgePointId"] = knowledgePointId
                params["brushQuestionRecordId"] = brushQuestionRecordId
                params["questionSortType"] = questionSortType
                params["questionShuffle"] = false
                params["isEnterprise"] = isEnterprise
                Routes.startActivity(mContext, "/module_task/activity/ExerciseActivity", params)
            }

            // When a record exists, the user confirms in a popup before starting over; otherwise
            // the exercise starts at once.
            binding.sequenceBtn -> {
                if (MyTextUtil.isValidate(brushQuestionRecordId)) {
                    showRestartHint(v, SEQUENCE)
                } else {
                    startExercise(SEQUENCE)
                }
            }
            binding.randomBtn -> {
                if (MyTextUtil.isValidate(brushQuestionRecordId)) {
                    showRestartHint(v, RANDOM)
                } else {
                    startExercise(RANDOM)
                }
            }
            // The memorization screen receives the knowledge point name but no record id or sort
            // type.
            binding.rememberBtn -> {
                val params = hashMapOf<String, Any>()
                params["knowledgePointId"] = knowledgePointId
                params["knowledgePointName"] = knowledgePointName
                params["isEnterprise"] = isEnterprise
                Routes.startActivity(mContext, "/module_task/activity/RememberTopicActivity", params)
            }
        }
    }

    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>) {
            when (event.code) {
                // A new record was started: take over its ids and reset the counts
                1016 -> {
                    // The payload is an array of knowledge point id, record id and sort type;
                    // itemCount is left as it was.
                    val data = event.t
                    val list = data as Array<*>
                    knowledgePointId = list[0] as String
                    brushQuestionRecordId = list[1] as String
                    questionSortType = list[2] as Int
                    answerCount = 0
                    correctCount = 0
                    showDoState()
                }
                // Answer progress changed: [_, correctCount, answerCount, questionSortType]
                1018 -> {
                    val data = event.t
                    val list = data as Array<*>
                    // The value at index 2 is also the new answerCount, so updates apply only once
                    // at least one answer has been counted.
                    val status = list[2] as Int
                    if (status > 0) {
                        correctCount = list[1] as Int
                        answerCount = list[2] as Int
                        questionSortType = list[3] as Int
                        binding.progressBar.progress = (answerCount * 1f / itemCount * 100).toInt()
                        binding.doQuestionProgressTv.text =
                            getString(R.string.do_question_progress, answerCount, itemCount)
                        showDoState()
                    }
                }
            }
        }
    }

    private fun showRestartHint(v: View?, sortType: Int) {
        // This local binding belongs to the popup and hides the activity's binding inside this
        // method.
        val binding = HintPopViewBinding.inflate(mInflater)
        val name = when (sortType) {
            SEQUENCE -> {
                getString(com.jalnevel.module.common.R.string.sequence_do_question)
            }
            RANDOM -> {
                getString(com.jalnevel.module.common.R.string.random_do_question)
            }
            else -> {
                ""
            }
        }
        binding.titleTv.text = name
        binding.content.text = getString(com.jalnevel.module.common.R.string.restart_do_question_hint, name)
        // v is asserted non-null; onClick only calls this method with a matched button. A result
        // of 0 starts the exercise with questionShuffle set to true, and other results do nothing.
        binding.root.showPop(v!!, object : PopClickListener {
            override fun result(result: Int, view: View?) {
                if(result == 0){
                    startExercise(sortType, true)
                }
            }
        })
    }

    /**
     * The routed parameters contain no brushQuestionRecordId, so the exercise screen gets only the
     * knowledge point, the sort type and the enterprise flag.
     */
    private fun startExercise(questionSortType: Int, questionShuffle: Boolean = false) {
        val params = hashMapOf<String, Any>()
        params["knowledgePointId"] = knowledgePointId
        params["questionSortType"] = questionSortType
        params["isEnterprise"] = isEnterprise
        Routes.startActivity(mContext, "/module_task/activity/ExerciseActivity", params)
    }

    /**
     * These values are compared against questionSortType from the intent and from event payloads.
     */
    companion object{
        const val SEQUENCE = 0
        const val RANDOM = 1
    }
}
