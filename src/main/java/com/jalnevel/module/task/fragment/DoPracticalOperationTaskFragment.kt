/*
 * Shows one question of a practical-operation task, taking its TaskBean from the host activity's
 * list by the position stored in the fragment's arguments. newInstance stores that position, init
 * reads it together with the host's enableSingleFly flag and task list, and showTask binds the
 * question to the views. Clicks open an appointment screen, a choice dialog between appointment
 * and solo flight, the flight-record screen or a score-rule popup. An EventMsg of type 42 moves
 * the views into the state with records without reloading the task. Each activity cast requires
 * the host to be DoPracticalOperationTaskActivity.
 */
package com.jalnevel.module.task.fragment

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import com.jalnevel.module.common.bean.EnumAppointmentType
import com.jalnevel.module.common.bean.EnumFlyContentSourceType
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.stringConvertToStaleList
import com.jalnevel.module.common.view.BottomDialog
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.fragment.BaseBindingFileFragment
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.task.R
import com.jalnevel.module.task.activity.DoPracticalOperationTaskActivity
import com.jalnevel.module.task.databinding.DoPracticalOperationTaskFragmentBinding
import com.jalnevel.module.task.databinding.ScoreRuleViewBinding

import org.json.JSONException

/**
 * 做实操任务fragment 每个题目一个fragment
 */
class DoPracticalOperationTaskFragment :
    BaseBindingFileFragment<DoPracticalOperationTaskFragmentBinding>(), View.OnClickListener {

    /**
     * Stays null when the host list has no entry at position; showTask then returns without
     * binding any view.
     */
    private var taskBean: TaskBean? = null
    /**
     * Copied from the host at init; when true, start exercise opens the two-option dialog,
     * otherwise it goes straight to the appointment screen.
     */
    private var enableSingleFly: Boolean = false
    /**
     * Index into the host's allList, also passed to the title editor as topicIndex; it defaults to
     * 0 when the "position" argument is missing.
     */
    private var position = 0

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        position = arguments?.getInt("position") ?: 0
        // A host of any other type makes this cast throw ClassCastException.
        enableSingleFly = (activity as DoPracticalOperationTaskActivity).enableSingleFly
        val allList = (activity as DoPracticalOperationTaskActivity).allList
        // Bounds check: with a list of 3 items and position 3, taskBean stays null and nothing is
        // shown.
        if (allList.size > position) {
            taskBean = allList[position]
        }
        showTask()
    }

    override fun initListener() {
        super.initListener()
        binding.startExerciseTv.setOnClickListener(this)
        binding.operationRecordTv.setOnClickListener(this)
        binding.totalScoreTv.setOnClickListener(this)
    }

    /**
     * The three clickable views set in initListener are told apart by identity against the binding
     * fields.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.startExerciseTv) {
            if (enableSingleFly) {
                showDialog()
            } else {
                subscribeTeacher()
            }
        } else if (v == binding.operationRecordTv) {
            val map = HashMap<String, Any>()
            map["type"] = EnumFlyContentSourceType.TASK.code
            // Falls back to an empty string, because the route map only holds non-null values.
            map["answerId"] = taskBean?.answerId ?: ""
            Routes.startActivity(
                requireContext(),
                "/module_fly/activity/student/FlyRecordForCourseActivity",
                map
            )
        } else if (v == binding.totalScoreTv) {
            // The popup is anchored to the clicked total-score view and shows a freshly inflated
            // ScoreRuleViewBinding.
            val mPopupWindow =
                MyPopupWindowManager(v, ScoreRuleViewBinding.inflate(layoutInflater).root, null)
            mPopupWindow.show()
        }
    }

    @Throws(JSONException::class)
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is EventMsg<*>) {
            // Only the views change here: the no-record hint is hidden, the record link is shown
            // and the button reads continue, while taskBean keeps its old record list.
            if (event.type == 42) {
                binding.noRecordTv.gone()
                binding.operationRecordTv.visible()
                binding.startExerciseTv.text = getString(R.string.continue_exercise)
            }
        }
    }

    private fun showTask() {
        if (taskBean == null) {
            return
        }

        // The title editor gets a list built from both the rich-text title and the plain title.
        binding.topicTitleEditor.loadData(
            stringConvertToStaleList(
                taskBean!!.richTextTitle,
                taskBean!!.title
            ), topicIndex = position
        )

        binding.subjectTv.text = taskBean!!.subjectInfo?.name ?: ""
        binding.flyNumTv.text = String.format(getString(R.string.num2, taskBean!!.flyCount))
        // type 3 tasks have no score section
        if (taskBean?.type == 3) {
            binding.scoreConstraint.gone()
        } else {
            binding.scoreConstraint.visible()
        }
        // The record link here and the no-record hint below use the same isValidate check with
        // opposite results, so exactly one of the two is visible.
        binding.operationRecordTv.visibleOrGone(MyTextUtil.isValidate(taskBean?.uavFlyRecordResponses))
        binding.averageTv.text = String.format(
            getString(com.jalnevel.module.common.R.string.score10, DoubleUtil.scoreFormat(taskBean!!.avgScore))
        )
        binding.remarkTv.text = taskBean!!.remark ?: ""
        binding.noRecordTv.visibleOrGone(!MyTextUtil.isValidate(taskBean?.uavFlyRecordResponses))
        // The label is continue when records or appointments exist, and start only when neither
        // list passes isValidate.
        if (MyTextUtil.isValidate(taskBean?.uavFlyRecordResponses) || MyTextUtil.isValidate(
                taskBean?.appointmentList
            )
        ) {
            binding.startExerciseTv.text = getString(R.string.continue_exercise)
        } else {
            binding.startExerciseTv.text = getString(R.string.start_exercise)
        }
    }

    private fun showDialog() {
        val bottomDialog = BottomDialog(requireContext(), R.layout.sign_in_type_dialog)
        bottomDialog.show()
        bottomDialog.findViewById<LinearLayout>(R.id.linearLayout).setOnClickListener {
            bottomDialog.dismiss()
        }
        // btn1 and btn2 come from a shared dialog layout and are relabelled here: btn1 leads to an
        // appointment and btn2 to a solo flight.
        val btn1 = bottomDialog.findViewById<Button>(R.id.btn1)
        val btn2 = bottomDialog.findViewById<Button>(R.id.btn2)
        btn1.text = getString(R.string.subscribe_lead_fly)
        btn2.text = getString(R.string.go_fly)
        btn1.setOnClickListener {
            bottomDialog.dismiss()
            subscribeTeacher()
        }
        btn2.setOnClickListener {
            bottomDialog.dismiss()

            // Packs this question's task, course and subject data into a SubjectChapterEntity,
            // with avgScore converted to a string, for the solo-flight screen.
            val subjectName = SubjectChapterEntity()
            subjectName.flyContentSourceType = EnumFlyContentSourceType.TASK.code
            subjectName.taskRecordId =
                (activity as DoPracticalOperationTaskActivity).taskRecordId
            subjectName.questionName = taskBean!!.title!!
            subjectName.taskName = (activity as DoPracticalOperationTaskActivity).taskName
            subjectName.answerId = taskBean!!.answerId!!
            subjectName.courseId = taskBean!!.courseId!!
            subjectName.courseItemId = taskBean!!.courseItemId!!
            subjectName.flyCount = taskBean!!.flyCount
            subjectName.avgScore = taskBean!!.avgScore.toString()
            val entity = SubjectContentEntity()
            // Null subject fields become empty strings, except fieldSecondCode, which is copied as
            // it is.
            entity.name = taskBean!!.subjectInfo!!.name ?: ""
            entity.code = taskBean!!.subjectInfo!!.code ?: ""
            entity.fieldCode = taskBean!!.subjectInfo!!.fieldCode ?: ""
            entity.fieldSecondCode = taskBean!!.subjectInfo!!.fieldSecondCode
            entity.id = taskBean!!.subjectInfo!!.id ?: ""
            subjectName.content = entity

            val map = HashMap<String, Any>()
            map["subjectChapter"] = subjectName

            (context as BaseBindingActivity<*>).requestPermissions(
                arrayOf(Manifest.permission.READ_PHONE_STATE),
                com.jalnevel.module.lib_base.R.string.get_phone_state_per_title,
                com.jalnevel.module.lib_base.R.string.get_phone_state_per_des
            ) {
                // Navigation runs inside the callback given to the host's requestPermissions for
                // READ_PHONE_STATE, together with the title and description strings for that
                // request.
                Routes.startActivity(
                    activity,
                    "/module_fly/activity/FlyAloneActivity",
                    map
                )
            }
        }

        val btnCancel = bottomDialog.findViewById<Button>(R.id.back)
        btnCancel.setOnClickListener {
            bottomDialog.dismiss()
        }
    }

    private fun subscribeTeacher() {
        // The appointment screen gets the task and course identifiers plus the subjectName, and
        // needToSelectSubject is set to false.
        val map = HashMap<String, Any>()
        map["appointType"] = EnumAppointmentType.TASK.code
        map["taskRecordId"] =
            (activity as DoPracticalOperationTaskActivity).taskRecordId
        map["answerId"] = taskBean!!.answerId!!
        map["courseId"] = taskBean!!.courseId!!
        map["courseItemId"] = taskBean!!.courseItemId!!
        map["taskName"] = (activity as DoPracticalOperationTaskActivity).taskName
        map["subjectName"] = taskBean!!.subjectName!!
        map["needToSelectSubject"] = false
        Routes.startActivity(
            context,
            "/module_fly/activity/student/AppointmentActivity",
            map
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(pos: Int): DoPracticalOperationTaskFragment {
            val fragment = DoPracticalOperationTaskFragment()
            val bundle = Bundle()
            bundle.putInt("position", pos)
            fragment.arguments = bundle
            return fragment
        }
    }

}
