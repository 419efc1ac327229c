/*
 * Lets a student pick one chapter of a course or one topic of a task for flight practice and, when
 * opened from the appointment flow, books it. Intent extras are read lazily, and onCreate uses
 * mType to choose which adapter and loader to set up. Item clicks keep a single checked row. The
 * confirm button copies the ids and type onto that row, then fetches the license fee tiers. The
 * chosen tier decides whether appointCoach sends the student to the pay screen or posts the
 * appointment directly.
 */
package com.jalnevel.module.fly.activity.student

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.R.string.title_confirm
import com.jalnevel.module.common.R.string.title_pls_finish_previous_stage
import com.jalnevel.module.common.bean.AppointmentDateEntity
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.bean.EnumAppointmentType
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.bean.PostAppointmentBody
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.StackManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.utils.stringConvertToStaleList
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.R.string.title_confirm_appointment
import com.jalnevel.module.fly.R.string.title_no_course_about_bring_fly
import com.jalnevel.module.fly.R.string.title_no_task_about_bring_fly
import com.jalnevel.module.fly.R.string.title_pls_select_subject_chapter
import com.jalnevel.module.fly.R.string.title_pls_select_subject_topic
import com.jalnevel.module.fly.adapter.FlyCourseChapterAdapter
import com.jalnevel.module.fly.adapter.FlyTaskTopicAdapter
import com.jalnevel.module.fly.databinding.ActivityFlySourceChapterSelectBinding
import com.jalnevel.module.fly.view.LicenseSelectDialog
import com.jalnevel.module.fly.viewmodel.AppointmentViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog

class FlySourceChapterSelectActivity :
    BaseBindingActivity<ActivityFlySourceChapterSelectBinding>() {

    /**
     * These extra keys are shared by toActivity and the lazy readers below; the FROM_* codes pick
     * the confirm label and whether confirm goes on to booking.
     */
    companion object {

        const val TYPE = "type"

        const val FROM = "from"

        const val UAV_DATA = "uavData"

        const val APPOINT_DATA = "appointData"

        const val COURSE_OR_TASK_ID = "courseOrTaskId"

        const val CLASS_DATA = "classData"

        const val FROM_APPOINTMENT = 0

        const val FROM_UAV = 1

        const val FROM_FLY_ALONE = 2

        /**
         * Puts every argument into the Intent under the keys above, so null entities come back as
         * null from the lazy getters.
         */
        fun toActivity(
            activity: Context,
            type: Int,
            from: Int,
            courseOrTaskId: String,
            uavEntity: UavEntity?,
            appointmentEntity: AppointmentDateEntity?,
            classEntity: ClassEntity?
        ) {
            val intent = Intent(activity, FlySourceChapterSelectActivity::class.java)
            intent.putExtra(TYPE, type)
            intent.putExtra(FROM, from)
            intent.putExtra(UAV_DATA, uavEntity)
            intent.putExtra(APPOINT_DATA, appointmentEntity)
            intent.putExtra(COURSE_OR_TASK_ID, courseOrTaskId)
            intent.putExtra(CLASS_DATA, classEntity)
            activity.startActivity(intent)
        }
    }

    private val mUavEntity by lazy {
        intent.getParcelableExtra(UAV_DATA) as UavEntity?
    }
    /**
     * Defaults to the COURSE code when the extra is absent; only the COURSE and TASK codes set up
     * a list in onCreate.
     */
    private val mType by lazy {
        intent.getIntExtra(TYPE, EnumAppointmentType.COURSE.code)
    }
    /**
     * Holds the course id in COURSE mode and the task record id in TASK mode; the !! uses below
     * need the extra to have been supplied.
     */
    private val mCourseIdOrTaskRecordId by lazy {
        intent.getStringExtra(COURSE_OR_TASK_ID)
    }
    private val mFrom by lazy {
        intent.getIntExtra(FROM, FROM_APPOINTMENT)
    }
    private val mAppointEntity by lazy {
        intent.getParcelableExtra(APPOINT_DATA) as AppointmentDateEntity?
    }
    private val mClassEntity by lazy {
        intent.getParcelableExtra(CLASS_DATA) as ClassEntity?
    }

    /**
     * Only the adapter matching mType is assigned, so touching the other one throws because it is
     * lateinit.
     */
    private lateinit var mAdapterChapter: FlyCourseChapterAdapter
    private lateinit var mAdapterTopic: FlyTaskTopicAdapter

    /**
     * Filled in on confirm from the checked row; appointCoach dereferences it with !!, so it must
     * be set before a license is chosen.
     */
    private var selectSubject: SubjectChapterEntity? = null
    /**
     * Passed into LicenseSelectDialog as the current choice each time it opens; it stays -1 until
     * the user picks a tier.
     */
    var mLicenseSelectIndex = -1

    private val viewModel by lazy {
        ViewModelProvider(this)[AppointmentViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StackManager.getStackManager().pushActivity(this)
        binding.recyclerChapter.run {
            layoutManager = LinearLayoutManager(this@FlySourceChapterSelectActivity)
        }
        if (mType == EnumAppointmentType.COURSE.code) {
            init(R.string.title_chapter_select, false)
            mAdapterChapter = FlyCourseChapterAdapter(mContext)
            binding.recyclerChapter.adapter = mAdapterChapter
            // Chapters gate selection on enabled: clicking position 2 of four enabled rows leaves
            // check as [false, false, true, false], while a disabled row only shows the
            // finish-previous-stage toast and keeps the old selection.
            mAdapterChapter.setOnItemClickListener { adapter, view, position ->
                val data = adapter.data as List<SubjectChapterEntity>
                if(data[position].enabled){
                    data.forEachIndexed { index, subjectChapterEntity ->
                        subjectChapterEntity.check = position == index
                    }
                    // A full refresh is used because up to two rows change their check state.
                    adapter.notifyDataSetChanged()
                }else{
                    ToastUtil.showToast(this, getString(title_pls_finish_previous_stage))
                }

            }
            binding.tvConfirm.isEnabled = true
            getChapterHasSubject()
        } else if (mType == EnumAppointmentType.TASK.code) {
            init(R.string.title_topic_select, false)
            mAdapterTopic = FlyTaskTopicAdapter(mContext)
            binding.recyclerChapter.adapter = mAdapterTopic
            // Topics have no enabled flag, so any row can become the single checked one.
            mAdapterTopic.setOnItemClickListener { adapter, view, position ->
                val data = adapter.data as List<SubjectChapterEntity>
                data.forEachIndexed { index, subjectChapterEntity ->
                    subjectChapterEntity.check = position == index
                }
                adapter.notifyDataSetChanged()
            }
            binding.tvConfirm.isEnabled = true
            getTaskTopicHasSubject()
        }
        // Any other origin value keeps whatever label the layout gives the button.
        if (mFrom == FROM_APPOINTMENT) {
            binding.tvConfirm.text = getString(title_confirm_appointment)
        } else if (mFrom == FROM_UAV || mFrom == FROM_FLY_ALONE) {
            binding.tvConfirm.text = getString(title_confirm)
        }
    }

    override fun initListener() {
        super.initListener()
        binding.tvConfirm.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.tvConfirm) {
            if (mType == EnumAppointmentType.COURSE.code) {
                // find returns the first checked row; the click listeners keep at most one row
                // checked, and an empty or unchecked list gives null and shows the toast.
                selectSubject = mAdapterChapter.data.find { it.check }
                if (selectSubject == null) {
                    ToastUtil.showToast(getString(title_pls_select_subject_chapter))
                    return
                }
                // The course id is stored on the entity itself, so both the pay screen and the
                // direct booking read it from the selection.
                selectSubject!!.courseId = mCourseIdOrTaskRecordId!!
            } else if (mType == EnumAppointmentType.TASK.code) {
                selectSubject = mAdapterTopic.data.find { it.check }
                if (selectSubject == null) {
                    ToastUtil.showToast(getString(title_pls_select_subject_topic))
                    return
                }
                selectSubject!!.taskRecordId = mCourseIdOrTaskRecordId!!
            }
            selectSubject!!.flyContentSourceType = mType
            // Only the appointment origin moves on to the fee lookup from here.
            if (mFrom == FROM_APPOINTMENT) {
                getLicenseFeeList()
            } else if (mFrom == FROM_UAV) {

            } else if (mFrom == FROM_FLY_ALONE) {

            }
        }
    }

    private fun getChapterHasSubject() {
        // The student id comes from the logged-in account, and a response code of "0" counts as
        // success.
        viewModel.getChapterHasSubject(
            mCourseIdOrTaskRecordId!!,
            AccountUtil.getUser()!!.basicUserBrief!!.id
        ).observe(this) {
            if (it.code == "0") {
                val list = it.data!!
                if (list.isNotEmpty()) {
                    // The first chapter is preselected only when it is enabled; otherwise nothing
                    // is checked until the user taps, and confirm shows the select-chapter toast.
                    if (list[0].enabled){
                        list[0].check = true
                    }
                    mAdapterChapter.setList(list)
                } else {
                    mAdapterChapter.setEmptyView(
                        ViewUtils.emptyDataView(
                            title_no_course_about_bring_fly,
                            mContext
                        )
                    )
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
                // The error view's retry calls this method again, which sends a new request and
                // observes its result.
                mAdapterChapter.setEmptyView(
                    ViewUtils.serverErrorView(mContext) {
                        getChapterHasSubject()
                    })
            }
        }
    }

    private fun getTaskTopicHasSubject() {
        viewModel.getTaskTopicHasSubject(mCourseIdOrTaskRecordId!!).observe(this) {
            if (it.code == "0") {
                val list = it.data!!
                if (list.isNotEmpty()) {
                    list.forEach {
                        // Each topic's rich-text question name is converted together with its
                        // plain questionName into questionSlateBean before the adapter receives
                        // the list.
                        it.questionSlateBean = it.richTextQuestionName.stringConvertToStaleList(
                            it.questionName
                        )
                    }
                    // Unlike chapters, the first topic is always preselected, so confirm works
                    // without a tap.
                    list[0].check = true
                    mAdapterTopic.setList(list)
                } else {
                    mAdapterTopic.setEmptyView(
                        ViewUtils.emptyDataView(
                            title_no_task_about_bring_fly,
                            mContext
                        )
                    )
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
                mAdapterTopic.setEmptyView(
                    ViewUtils.serverErrorView(mContext) {
                        getTaskTopicHasSubject()
                    })
            }
        }
    }

    /**
     * 预约教练
     */
    private fun appointCoach(licenseSelect: LicenseEntity) {

        // Paid tiers hand the selection, the appointment, the license and the class id and name to
        // the pay screen through a map; the class fields become empty strings when no class was
        // passed.
        if (licenseSelect.needPay) {
            selectSubject!!.flyContentSourceType = mType
            val data = HashMap<String, Any>()
            data["dataSubject"] = selectSubject!!
            data["dataAppointment"] = mAppointEntity!!
            data["dataLicense"] = licenseSelect
            data["classId"] = mClassEntity?.id ?: ""
            data["className"] = mClassEntity?.name ?: ""
            Routes.startActivity(
                mContext,
                "/module_pay/activity/PayPracticeActivity",
                data
            )
        } else {
            // The free path builds the request from the time slot chosen in mAppointEntity; the !!
            // calls need both the appointment and its selected slot.
            val params = PostAppointmentBody()
            params.arrangementId = mAppointEntity!!.selectAppointmentTimeEntity!!.id
            params.beginTime = mAppointEntity!!.selectAppointmentTimeEntity!!.beginTime
            params.endTime = mAppointEntity!!.selectAppointmentTimeEntity!!.endTime
            params.licenseId = licenseSelect.id
            params.consumptionType = 2
            params.gradeId = mClassEntity?.id ?: ""
            // In COURSE mode the selected row's id is the course item. In TASK mode it becomes
            // answerId, and the course and item ids come from the topic entity.
            if (mType == EnumAppointmentType.COURSE.code) {
                params.courseId = selectSubject!!.courseId
                params.courseItemId = selectSubject!!.id
            } else if (mType == EnumAppointmentType.TASK.code) {
                params.taskRecordId = selectSubject!!.taskRecordId
                params.answerId = selectSubject!!.id
                params.courseId = selectSubject!!.courseId
                params.courseItemId = selectSubject!!.courseItemId
            }
            // The loading dialog is dismissed as the first step of the observer, whatever the
            // result code.
            LoadDialog.show(mContext)
            viewModel.appointCoach(params).observe(this) {
                LoadDialog.dismiss(mContext)
                if (it.code == "0") {
                    // The success event is posted before AppointmentActivity opens, so screens
                    // that subscribe to it can react to the new booking.
                    IEventBus.post(EventMsg<Any>(EventMsg.APPOINTMENT_PRACTICE_SUCCESS))
                    AppointmentActivity.toActivity(mContext, "")
                } else {
                    ToastUtil.showToast(it.msg ?: "")
                }
            }
        }
    }

    /**
     * 获取训练费等级列表
     */
    private fun getLicenseFeeList() {
        LoadDialog.show(mContext)
        // Like the other requests, a code of "0" is success; any other code shows the server
        // message, or an empty string when msg is null.
        viewModel.getLicenseFeeList().observe(this) {
            LoadDialog.dismiss(mContext)
            if (it.code == "0") {
                val list = it.data!!
                if (list.isNotEmpty()) {
                    var selectLicense: LicenseEntity? = null
                    // Exactly one tier books straight away without a dialog. Two or more open
                    // LicenseSelectDialog, and an empty list shows the no-license toast.
                    if (list.size == 1) {
                        selectLicense = list[0]
                        appointCoach(selectLicense!!)
                    } else {
                        LicenseSelectDialog.show(
                            mContext as FragmentActivity,
                            list as ArrayList,
                            mLicenseSelectIndex,
                            object : LicenseSelectDialog.Companion.Callback {
                                override fun onSelect(index: Int) {
                                    // The index is saved before booking so that reopening the
                                    // dialog shows this tier as selected.
                                    mLicenseSelectIndex = index
                                    selectLicense = list[index]
                                    appointCoach(selectLicense!!)
                                }

                            })
                    }
                } else {
                    ToastUtil.showToast(R.string.tip_student_no_license_can_not_appointment)
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }
}
