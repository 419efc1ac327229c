/*
 * Shows one practical-operation task from the hosting activity's task list and lets the checker
 * enter a score and a comment for it. The "position" argument picks the TaskBean from
 * CheckPracticalOperationTaskActivity.taskList, so the fragment must be hosted by that activity
 * before init runs. initView fills the title editor, counts, average and composite score from that
 * bean. The next and submit buttons post event codes 1008 and 1007 through IEventBus. notifyData
 * copies the typed score and comment back into the shared bean.
 */
package com.jalnevel.module.task.fragment

import android.os.Bundle
import android.view.View
import com.jalnevel.module.common.bean.EnumFlyContentSourceType
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.stringConvertToStaleList
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.task.R
import com.jalnevel.module.task.activity.CheckPracticalOperationTaskActivity
import com.jalnevel.module.task.databinding.CheckPracticalOperationTaskFragmentBinding
import com.jalnevel.module.task.databinding.ScoreRuleViewBinding
import com.jalnevel.module.task.utils.EditUtils

class CheckPracticalOperationTaskFragment :
    BaseBindingFragment<CheckPracticalOperationTaskFragmentBinding>() {

    /**
     * Index into the activity's taskList. It stays 0 when there are no arguments or the key is
     * missing.
     */
    private var position = 0
    /**
     * Stays null when position is out of range. Then initView fills nothing and notifyData changes
     * nothing.
     */
    private var taskBean: TaskBean? = null

    companion object {
        @JvmStatic
        fun newInstance(pos: Int) = CheckPracticalOperationTaskFragment().apply {
            arguments = Bundle().apply {
                putInt("position", pos)
            }
        }
    }

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    override fun init(isRegister: Boolean) {
        position = if (arguments != null) requireArguments().getInt("position", 0) else 0
        // The cast throws ClassCastException if any other activity hosts this fragment.
        val taskList = (activity as CheckPracticalOperationTaskActivity).taskList
        // Guards the index. For example, with 3 tasks a position of 3 leaves taskBean null instead
        // of throwing.
        if (taskList.size > position) {
            taskBean = taskList[position]
        }
        super.init(isRegister)
        initView()
    }

    private fun initView() {
        taskBean?.let { taskBean ->
            binding.topicTitleEditor.loadData(
                taskBean.richTextTitle.stringConvertToStaleList(taskBean.title),
                topicIndex = position
            )

            binding.subjectTv.text = taskBean.subjectName
            binding.flyNumTv.text = String.format(getString(R.string.num2), taskBean.flyCount)
            binding.averageTv.text =
                String.format(
                    getString(com.jalnevel.module.common.R.string.score10),
                    DoubleUtil.scoreFormat(taskBean.avgScore)
                )
            binding.remarkTv.text = taskBean.remark

            binding.scoreEt.hint =
                String.format(getString(R.string.score_zero), DoubleUtil.scoreFormat(100f))
            // The score field starts with the composite score, the same value shown in scoreNumTv.
            binding.scoreEt.setText(DoubleUtil.scoreFormat(taskBean.compositeScore))
            binding.haveFlyNumTv.text = taskBean.currentFlyCount.toString()
            binding.scoreNumTv.text = DoubleUtil.scoreFormat(taskBean.compositeScore)

            // These bounds, 0 and 100, match the 100 used in the hint above.
            EditUtils.setRegion(0f, 100f, binding.scoreEt)
            // Type 3 tasks have no scoring section
            if (taskBean.type == 3) {
                binding.line.gone()
                binding.scoreConstraint.gone()
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.subjectTv.setOnClickListener(this)
        binding.operationRecordTv.setOnClickListener(this)
        binding.totalScoreTv.setOnClickListener(this)
        binding.nextBtn.setOnClickListener(this)
        binding.submitBtn.setOnClickListener(this)
        (activity as CheckPracticalOperationTaskActivity).setOnPageChangeListener(object :
            CheckPracticalOperationTaskActivity.OnPageChangeListener {
            override fun onPageSelected(current: Int, totalPager: Int) {
                // The next button is hidden only when current equals totalPager and shown on every
                // other page.
                if (current == totalPager) {
                    binding.nextBtn.visibility = View.GONE
                } else {
                    binding.nextBtn.visibility = View.VISIBLE
                }
            }
        })
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.subjectTv -> {
                ToastUtil.showToast(requireContext(), binding.subjectTv.text.toString())
            }
            binding.operationRecordTv -> {
                val param = hashMapOf<String, Any>()
                param["type"] = EnumFlyContentSourceType.TASK.code
                // Falls back to an empty string when no task was found for this position.
                param["answerId"] = taskBean?.answerId ?: ""
                Routes.startActivity(
                    requireContext(),
                    "/module_fly/activity/student/FlyRecordForCourseActivity",
                    param
                )
            }
            binding.totalScoreTv -> {
                // A new view is inflated on every tap, so each popup gets its own copy of the rule
                // view.
                val scoreBinding = ScoreRuleViewBinding.inflate(layoutInflater)
                MyPopupWindowManager(v, scoreBinding.root, null).show()
            }
            binding.nextBtn -> {
                // Sends this fragment's position as the event payload, while submit sends an empty
                // string.
                IEventBus.post(IMessageEvent(1008, position))

            }
            binding.submitBtn -> {
                IEventBus.post(IMessageEvent(1007, ""))
            }
        }
    }

    fun notifyData() {
        // Skips all binding access when the fragment is not attached, for example on a page whose
        // view was never created.
        if (isAdded){
            val s = binding.scoreEt.text.toString().trim()
            // A score of "85.5" is stored as 85.5f. Text that MyTextUtil.isValidate rejects, such
            // as empty input, stores -1f.
            taskBean?.giveScore = if (MyTextUtil.isValidate(s)) s.toFloat() else -1f
            taskBean?.correctComment = binding.commentEt.text.toString().trim()
        }
    }
}
