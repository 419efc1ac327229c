/*
 * Shows one class to a student. onCreate sets the title, creates three lists in init, may toast a
 * join result when launched from a scan, then getData subscribes to four view-model streams for
 * coaches, members, timetable and unread counts. The class id from the launching intent is passed
 * to every request and to every entry screen that onClick opens. The adapters are created in init
 * and filled by the observers, so init has to run before getData.
 */
package com.jalnevel.module.my_class.activity.student

import android.app.Activity
import android.content.Context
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
import com.jalnevel.module.my_class.adapter.ClassScheduleAdapter
import com.jalnevel.module.my_class.adapter.ClassStudentAdapter
import com.jalnevel.module.my_class.databinding.ActivityClassDetailForStudentBinding
import com.jalnevel.module.my_class.viewmodel.ClassListViewModel

/**
 * A student's class: its coaches, members and timetable, unread marks, and the entries to check-in, notices,
 * exams, tasks, class licences and coach appointments. Opened from the class lists, the class
 * preview after joining, and by route (scan, sign-up form) with fromScan set.
 */
class ClassDetailActivity : BaseBindingActivity<ActivityClassDetailForStudentBinding>() {

    companion object {
        const val CLASS_ID = "classId"
        const val CLASS_NAME = "className"
        const val FROM_SCAN = "fromScan"
        /** 1: the scanned class was joined before; 2: the class has just been joined. */
        const val FROM_SCAN_STATUS = "fromScanStatus"
        const val TRAINING_MODE = "trainingMode"

        fun toActivity(
            context: Context,
            classId: String,
            className: String,
            fromScan: Boolean = false,
            fromScanStatus: Int = 0,
            trainingMode: Int = 0
        ) {
            val intent = Intent(context, ClassDetailActivity::class.java)
                .putExtra(CLASS_ID, classId)
                .putExtra(CLASS_NAME, className)
                .putExtra(FROM_SCAN, fromScan)
                .putExtra(FROM_SCAN_STATUS, fromScanStatus)
                .putExtra(TRAINING_MODE, trainingMode)
            context.startActivity(intent)
        }
    }

    /**
     * Read on first use. A missing id becomes "", which is sent unchanged to every request and
     * entry screen.
     */
    private val mClassId by lazy { intent.getStringExtra(CLASS_ID) ?: "" }
    /**
     * When null, the title falls back to the string resource, and null goes into the task route's
     * map.
     */
    private val mClassName by lazy { intent.getStringExtra(CLASS_NAME) }
    private val viewModel by lazy { ViewModelProvider(this)[ClassListViewModel::class.java] }
    private lateinit var coachAdapter: ClassCoachAdapter3
    private lateinit var studentAdapter: ClassStudentAdapter
    private lateinit var scheduleAdapter: ClassScheduleAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(mClassName ?: getString(R.string.title_class_detail), false)
        // The join toast is shown only for scan launches. Status 1 and 2 each pick their message,
        // while 0 (the default) or any other value shows nothing. This runs in onCreate with the
        // same intent, so the toast shows again if the activity is recreated.
        if (intent.getBooleanExtra(FROM_SCAN, false)) {
            when (intent.getIntExtra(FROM_SCAN_STATUS, 0)) {
                1 -> ToastUtil.showToast(mContext, getString(R.string.title_already_join_class_pls_do_not_scan))
                2 -> ToastUtil.showToast(mContext, getString(R.string.title_join_class_succ_u_can_study))
            }
        }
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
        // The timetable adapter goes into the licence recycler, listed vertically unlike the two
        // horizontal lists above.
        scheduleAdapter = ClassScheduleAdapter(mContext)
        binding.recyclerLicense.layoutManager = LinearLayoutManager(this)
        binding.recyclerLicense.adapter = scheduleAdapter
    }

    override fun initListener() {
        super.initListener()
        with(binding) {
            listOf(layoutCheckIn, layoutNotice, layoutClassMember, layoutExam, layoutTask, layoutLicense,
                imgAddLicense, layoutAppointmentCoach).forEach { it.setOnClickListener(this@ClassDetailActivity) }
        }
    }

    /**
     * Views are matched after the base handling. layoutLicense and imgAddLicense both open the
     * licence screen, and views not registered in initListener do nothing here.
     */
    override fun onClick(view: View?) {
        super.onClick(view)
        val activity: Activity = this
        when (view) {
            binding.layoutCheckIn -> ClassCheckInListActivity.toActivity(activity, mClassId)
            binding.layoutNotice -> NoticeListActivity.toActivity(activity, mClassId)
            binding.layoutClassMember -> ClassStudentListActivity.toActivity(activity, mClassId, 0)
            // Unlike the exam entry on the coach's class screen, this route passes the class id.
            binding.layoutExam -> Routes.startActivity(mContext, "/module_class/activity/ExamListActivity", hashMapOf("classId" to mClassId))
            binding.layoutTask -> Routes.startActivity(mContext, "/module_task/activity/TaskListActivity", hashMapOf("classId" to mClassId, "className" to mClassName))
            binding.layoutLicense, binding.imgAddLicense -> ClassLicenseActivity.toActivity(mContext, mClassId)
            // The appointment route passes a Boolean true alongside the id, so the map holds
            // values of mixed types.
            binding.layoutAppointmentCoach -> Routes.startActivity(mContext, "/module_fly/activity/student/AppointmentActivity",
                hashMapOf("classId" to mClassId, "needToSelectSubject" to true))
        }
    }

    private fun getData() {
        viewModel.getClassCoachList(mClassId).observe(this) {
            // Only code "0" counts as success. Other codes pass the server message, or "" when it
            // is null, to the toast.
            if (it.code == "0") coachAdapter.setNewInstance(it.data.orEmpty().toMutableList())
            else ToastUtil.showToast(mContext, it.msg ?: "")
        }
        viewModel.getClassStudentList(mClassId).observe(this) {
            // A failed member call is ignored silently. On success the count shown is the list
            // size, or 0 for an absent list.
            if (it.code == "0") {
                val list = it.data.orEmpty()
                binding.classTotalNum.text = list.size.toString()
                studentAdapter.setNewInstance(list.toMutableList())
            }
        }
        viewModel.getClassScheduleList(mClassId).observe(this) {
            // Timetable failures are ignored too, leaving the list as it was.
            if (it.code == "0") scheduleAdapter.setNewInstance(it.data.orEmpty().toMutableList())
        }
        viewModel.getUnreadMsgForStudent(mClassId).observe(this) {
            val unread = it.data
            // Students get only three marks. They change only on a successful call with data;
            // otherwise they keep their state.
            if (it.code == "0" && unread != null) {
                showMark(binding.markExam, unread.examNum)
                showMark(binding.markTask, unread.taskNum)
                showMark(binding.markChatRoom, unread.chatNum)
            }
        }
    }

    /**
     * Shows the mark only for a positive count: 2 shows "2", while 0 hides it.
     */
    private fun showMark(mark: TextView, count: Int) {
        mark.text = count.toString()
        mark.visibleOrGone(count > 0)
    }
}
