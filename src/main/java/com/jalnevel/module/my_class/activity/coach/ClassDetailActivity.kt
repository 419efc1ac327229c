/*
 * Shows one class to its coach. onCreate sets the title, builds two horizontal lists in init, then
 * getData subscribes to three view-model streams for coaches, members and unread counts, each
 * filling its part of the screen as results arrive. The class id from the launching intent feeds
 * every request and every entry screen that onClick opens. The adapters are created in init and
 * only written by the observers, so init must run before getData.
 */
package com.jalnevel.module.my_class.activity.coach

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.my_class.R
import com.jalnevel.module.my_class.activity.ClassCheckInListActivity
import com.jalnevel.module.my_class.activity.ClassStudentListActivity
import com.jalnevel.module.my_class.activity.NoticeListActivity
import com.jalnevel.module.my_class.adapter.ClassCoachAdapter3
import com.jalnevel.module.my_class.adapter.ClassStudentAdapter
import com.jalnevel.module.my_class.databinding.ActivityClassDetailForCoachBinding
import com.jalnevel.module.my_class.viewmodel.ClassListViewModel

/**
 * A coach's class: its coaches and members, unread marks, and the entries to check-in, notices,
 * student audits, the class QR code, repair-course marks, exams and tasks. Opened from the coach's
 * class list.
 */
class ClassDetailActivity : BaseBindingActivity<ActivityClassDetailForCoachBinding>() {

    companion object {
        const val CLASS_ID = "classId"
        const val CLASS_NAME = "className"
        const val STATUS = "status"

        /**
         * Builds the launch intent with the three extras under the keys above and starts it; the
         * lazy properties below read the id and name back by the same keys.
         */
        fun toActivity(activity: Activity, classId: String, className: String, status: Int) {
            val intent = Intent(activity, ClassDetailActivity::class.java)
                .putExtra(CLASS_ID, classId)
                .putExtra(CLASS_NAME, className)
                .putExtra(STATUS, status)
            activity.startActivity(intent)
        }
    }

    /**
     * Read once, on first use. An intent without the id yields "", which is then sent as is to
     * every request and entry screen.
     */
    private val mClassId by lazy { intent.getStringExtra(CLASS_ID) ?: "" }
    /**
     * May be null. The title then falls back to the string resource, the QR screen gets "", and
     * the task route gets null in its map.
     */
    private val mClassName by lazy { intent.getStringExtra(CLASS_NAME) }
    private val viewModel by lazy { ViewModelProvider(this)[ClassListViewModel::class.java] }
    private lateinit var coachAdapter: ClassCoachAdapter3
    private lateinit var studentAdapter: ClassStudentAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The second argument is the event-bus flag. init must come before getData because the
        // observers fill adapters created there.
        init(mClassName ?: getString(R.string.title_class_detail), false)
        getData()
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        coachAdapter = ClassCoachAdapter3(mContext)
        binding.recyclerClassCoach.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerClassCoach.adapter = coachAdapter
        studentAdapter = ClassStudentAdapter(mContext)
        binding.recyclerClassMemberList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerClassMemberList.adapter = studentAdapter
    }

    override fun initListener() {
        super.initListener()
        with(binding) {
            listOf(layoutCheckIn, layoutNotice, layoutClassMember, layoutExam, layoutTask, layoutAuditStudent,
                layoutQrCode, layoutHandleMark).forEach { it.setOnClickListener(this@ClassDetailActivity) }
        }
    }

    /**
     * Views are matched against the bindings registered in initListener after the base handling
     * runs. Any other view falls through and does nothing here.
     */
    override fun onClick(view: View?) {
        super.onClick(view)
        val activity: Activity = this
        when (view) {
            binding.layoutCheckIn -> ClassCheckInListActivity.toActivity(activity, mClassId)
            binding.layoutNotice -> NoticeListActivity.toActivity(activity, mClassId)
            binding.layoutClassMember -> ClassStudentListActivity.toActivity(activity, mClassId, 1)
            binding.layoutExam -> Routes.startActivity(mContext, "/module_class/activity/ExamListActivityV2")
            binding.layoutTask -> Routes.startActivity(mContext, "/module_task/activity/TaskListActivity", hashMapOf("classId" to mClassId, "className" to mClassName))
            binding.layoutAuditStudent -> AuditStudentListActivity.toActivity(activity, mClassId)
            binding.layoutQrCode -> ClassQrCodeActivity.toActivity(activity, mClassId, mClassName ?: "")
            binding.layoutHandleMark -> RepairCourseMarkActivity.toActivity(activity, mClassId)
        }
    }

    private fun getData() {
        viewModel.getClassCoachList(mClassId).observe(this) {
            // Only code "0" counts as success. Any other code passes the server message, or ""
            // when it is null, to the toast.
            if (it.code == "0") coachAdapter.setNewInstance(it.data.orEmpty().toMutableList())
            else ToastUtil.showToast(mContext, it.msg ?: "")
        }
        viewModel.getClassStudentList(mClassId).observe(this) {
            // A failed member request is ignored silently, leaving the count and list as they
            // were. On success the count shown is the list size, so an absent list shows 0.
            if (it.code == "0") {
                val list = it.data.orEmpty()
                binding.classTotalNum.text = list.size.toString()
                studentAdapter.setNewInstance(list.toMutableList())
            }
        }
        viewModel.getUnreadMsgForCoach(mClassId).observe(this) {
            val unread = it.data
            // Marks change only when the call succeeds and carries data; otherwise all five keep
            // their previous state.
            if (it.code == "0" && unread != null) {
                showMark(binding.markExam, unread.examNum)
                showMark(binding.markTask, unread.taskNum)
                showMark(binding.markChatRoom, unread.chatNum)
                showMark(binding.markAuditStudent, unread.approvalNum)
                showMark(binding.markStatisticAnalysis, unread.analysisNum)
            }
        }
    }

    /**
     * Writes the count and shows the mark only when it is positive: 3 shows "3", while 0 or a
     * negative count hides it.
     */
    private fun showMark(mark: TextView, count: Int) {
        mark.text = count.toString()
        mark.visibleOrGone(count > 0)
    }
}
