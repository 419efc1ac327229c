/*
 * Shows the read-only details of one practical-operation task, picked by position from the task
 * list held by the hosting activity. Callers build it with newInstance, which packs every setting
 * into the arguments Bundle. init unpacks that Bundle, picks the host activity's list according to
 * type, stores the matching TaskBean and then calls initView to fill the bound views. Clicks
 * either open the fly-record screen for the task's answer or show a scoring-rule popup.
 */
package com.jalnevel.module.task.fragment

import android.os.Bundle
import android.view.View

import com.jalnevel.module.common.bean.EnumFlyContentSourceType
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.stringConvertToStaleList
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.common.view.SlateEditor
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.task.R
import com.jalnevel.module.task.activity.CheckPracticalOperationTaskDetailsActivity
import com.jalnevel.module.task.activity.CheckedExamDetailsActivity
import com.jalnevel.module.task.databinding.CheckedPracticalOperationTaskDetailsFragmentBinding
import com.jalnevel.module.task.databinding.ScoreRuleViewBinding

import java.util.HashMap
import kotlin.jvm.JvmStatic

class CheckedPracticalOperationTaskDetailsFragment :
    BaseBindingFragment<CheckedPracticalOperationTaskDetailsFragmentBinding>() {
    //1查看试卷 类型
    private var type = 0
    /**
     * Index into the host activity's task list; also passed to the title editor as the topic
     * index.
     */
    private var position = 0
    private var taskBean: TaskBean? = null

    /**
     * Stored from the arguments but not read anywhere in this class.
     */
    private var submitViewAnswer = 0

    private var taskStatus = 0

    private var taskRecordStatus = 0

    //学生任务详情
    private var isStudentTaskDetails = false
    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    /**
     * The host activity must match the type: 0 needs CheckPracticalOperationTaskDetailsActivity
     * and 1 needs CheckedExamDetailsActivity, otherwise the cast throws ClassCastException. Any
     * other type gives an empty list.
     */
    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        type = arguments?.getInt("type", 0) ?: 0
        position = arguments?.getInt("position", 0) ?: 0
        submitViewAnswer = arguments?.getInt("submitViewAnswer", 0) ?: 0
        taskStatus = arguments?.getInt("taskStatus", 0) ?: 0
        taskRecordStatus = arguments?.getInt("taskRecordStatus", 0) ?: 0
        isStudentTaskDetails = arguments?.getBoolean("isStudentTaskDetails", false) ?: false
        val mTaskList = when (type) {
            0 -> {
                (activity as CheckPracticalOperationTaskDetailsActivity).taskList
            }

            1 -> {
                (activity as CheckedExamDetailsActivity).taskList
            }
            else -> arrayListOf<TaskBean>()
        }
        // If position is out of range, taskBean stays null, initView returns at once and the views
        // stay unfilled.
        if (mTaskList.size > position) {
            taskBean = mTaskList[position]
        }
        initView()
    }

    companion object {
        /**
         * @param type
         * 1查看试卷 类型
         * @param pos 位置
         */
        @JvmStatic
        fun newInstance(
            type: Int, pos: Int, submitViewAnswer: Int,
            taskStatus: Int, taskRecordStatus: Int, isStudentTaskDetails: Boolean
        ) = CheckedPracticalOperationTaskDetailsFragment().apply {
            // The keys here must match the ones read back in init; a missing key falls back to 0
            // or false.
            arguments = Bundle().apply {
                putInt("type", type)
                putInt("position", pos)
                putInt("submitViewAnswer", submitViewAnswer)
                putInt("taskStatus", taskStatus)
                putInt("taskRecordStatus", taskRecordStatus)
                putBoolean("isStudentTaskDetails", isStudentTaskDetails)
            }
        }
    }

    private fun initView() {
        if (null == taskBean) return
        taskBean?.apply {
            // Resets both label lists on the task bean to empty lists before the views are filled.
            correctLabelList = mutableListOf()
            errorLabelList = mutableListOf()
        }
        binding.topicTitleEditor.loadData(
            stringConvertToStaleList(taskBean?.richTextTitle, taskBean?.title), topicIndex = position)
        binding.subjectTv.text = taskBean?.subjectInfo?.name ?: ""
        binding.flyNumTv.text =  String.format(getString(R.string.num2,taskBean?.flyCount))
        // Task type 3 hides the whole score block. The average and score texts below are still set
        // on the hidden views.
        if (taskBean?.type == 3) {
            binding.scoreConstraint.gone()
        } else {
            binding.scoreConstraint.visible()
        }
        binding.averageTv.text =  String.format(getString(com.jalnevel.module.common.R.string.score10,DoubleUtil.scoreFormat(taskBean?.avgScore ?: 0f)))
        binding.remarkTv.text = taskBean?.remark ?: ""

        binding.haveFlyNumTv.text = "${taskBean?.currentFlyCount ?: 0}"
        binding.scoreNumTv.text = DoubleUtil.scoreFormat(taskBean?.compositeScore ?: 0f)
        // Net result of these three checks: the bottom bar is hidden only for a student view whose
        // record status is not 2, and is shown otherwise. Example: student view, taskStatus 2,
        // record status 1. The bar is made visible by the second check and then hidden by the
        // third.
        if (isStudentTaskDetails && taskRecordStatus != 2) {
            binding.botLinear.gone()
        }
        if (!isStudentTaskDetails || taskStatus == 2 || taskRecordStatus == 2) {
            binding.botLinear.visible()
        }
        if (isStudentTaskDetails && taskRecordStatus != 2) {
                binding.botLinear.gone()
            }

        binding.commentTv.text = String.format(getString(R.string.py),taskBean?.correctComment?: "")
        // A giveScore of -1 is formatted as 0, and a null score also falls back to 0.
        binding.scoreTv.text = String.format(getString(R.string.title_grade3),DoubleUtil.scoreFormat( if(taskBean?.giveScore == -1f) 0f else taskBean?.giveScore ?: 0f) )



    }

    override fun initListener() {
        super.initListener()
        binding.operationRecordTv.setOnClickListener(this)
        binding.totalScoreTv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.operationRecordTv -> {
                val params = HashMap<String, Any?>()
                params["type"] = EnumFlyContentSourceType.TASK.code
                // Missing answerId or courseItemId are sent as empty strings, not left out of the
                // params.
                params["answerId"] = taskBean?.answerId ?: ""
                params["courseItemId"] = taskBean?.courseItemId ?: ""
                Routes.startActivity(requireContext(), "/module_fly/activity/student/FlyRecordForCourseActivity", params)
            }
            binding.totalScoreTv -> {
                // Builds a new popup view on every click, anchored to the clicked view.
                val binding1 = layoutInflater.let { ScoreRuleViewBinding.inflate(it) }
                MyPopupWindowManager(v, binding1.root, null).show()
            }
        }
    }
}
