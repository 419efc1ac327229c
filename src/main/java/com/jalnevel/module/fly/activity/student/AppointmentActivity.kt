/*
 * Shows a student a paged, searchable list of coach time slots and books the slot the student
 * taps. Intent extras are read lazily, and the filter fields plus the page index are read by
 * getAppointmentList on every call. Tapping a time goes through getMyClass, which picks one active
 * class. appointPracticeOrRepairSubject then either opens a confirmation screen or posts the
 * booking at once. A successful post is broadcast on the event bus, and onMessageEvent handles it
 * by reloading page 0 and showing a success dialog.
 */
package com.jalnevel.module.fly.activity.student

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.AppointmentDateEntity
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.bean.EnumAppointmentType
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.bean.PostAppointmentBody
import com.jalnevel.module.common.bean.SelectOptionChildEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.AppointmentSuccessDialog
import com.jalnevel.module.common.view.CommonChooseDialog
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.adapter.AppointmentDateForStudentAdapter
import com.jalnevel.module.fly.databinding.ActivityAppointmentBinding
import com.jalnevel.module.fly.view.LicenseSelectDialog
import com.jalnevel.module.fly.viewmodel.AppointmentViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.network.bean.BaseResponseList
import org.json.JSONException

/**
 * Implements OnRefreshLoadMoreListener so that pull-to-refresh and load-more gestures on
 * refreshLayout call back into this class to drive paging.
 */
class AppointmentActivity: BaseBindingActivity<ActivityAppointmentBinding>(),
    OnRefreshLoadMoreListener {

    companion object {
        const val COACH_NAME = "coachName"
        const val CLASS_NAME = "className"
        const val CLASS_ID = "classId"
        const val TASK_RECORD_ID = "taskRecordId"
        const val TASK_ANSWER_ID = "answerId"
        const val TASK_NAME = "taskName"
        const val SUBJECT_NAME = "subjectName"
        const val COURSE_NAME = "courseName"
        const val COURSE_ID = "courseId"
        const val COURSE_ITEM_ID = "courseItemId"
        const val APPOINT_TYPE = "appointType"
        const val NEED_TO_SELECT_SUBJECT = "needToSelectSubject"

        /**
         * Puts only the class id and a true flag in the intent. No "appointmentSubjectType" extra
         * is set, so mAppointSubjectType falls back to 0, and no class name is set, so init leaves
         * mGradeId null.
         */
        fun toActivity(activity: Context, classId: String) {
            val intent = Intent(activity, AppointmentActivity::class.java)
            intent.putExtra(CLASS_ID, classId)
            intent.putExtra(NEED_TO_SELECT_SUBJECT, true)
            activity.startActivity(intent)
        }
    }

    private val mCoachName by lazy {
        intent.getStringExtra(COACH_NAME)
    }
    private val mClassName by lazy {
        intent.getStringExtra(CLASS_NAME)
    }
    private val mClassId by lazy {
        intent.getStringExtra(CLASS_ID)
    }
    /**
     * Is -1 when the extra is absent. appointCoach compares this value against EnumAppointmentType
     * codes to decide which extra ids go into the booking body.
     */
    private val mAppointType by lazy {
        intent.getIntExtra(APPOINT_TYPE, -1)
    }
    private val mTaskRecordId by lazy {
        intent.getStringExtra(TASK_RECORD_ID)
    }
    private val mTaskAnswerId by lazy {
        intent.getStringExtra(TASK_ANSWER_ID)
    }
    private val mTaskName by lazy {
        intent.getStringExtra(TASK_NAME)
    }
    private val mSubjectName by lazy {
        intent.getStringExtra(SUBJECT_NAME)
    }

    private val mCourseName by lazy {
        intent.getStringExtra(COURSE_NAME)
    }

    private val mCourseId by lazy {
        intent.getStringExtra(COURSE_ID)
    }

    private val mCourseItemId by lazy {
        intent.getStringExtra(COURSE_ITEM_ID)
    }

    private val mNeedToSelectSubject by lazy {
        intent.getBooleanExtra(NEED_TO_SELECT_SUBJECT, true)
    }

    /** 预约的科目类型 */
    private val mAppointSubjectType by lazy {
        // Read with a literal key rather than a companion constant. The default 0 selects the
        // confirmation-screen path in appointPracticeOrRepairSubject; 1 posts a booking directly.
        intent.getIntExtra("appointmentSubjectType", 0)
    }

    /**
     * Passed as the grade filter to getAppointmentList; init fills it from mClassId only when a
     * class name was also supplied.
     */
    private var mGradeId: String? = null
    private var mLabelId: String? = null
    private var mCoachId: String? = null
    private var mArrangeDate: String? = null
    private var mKeywords: String? = null//搜索
    /**
     * Zero-based page index: onRefresh resets it to 0, onLoadMore increments it before the
     * request, and a failed load-more decrements it again.
     */
    private var mPageIndex: Int = 0 //默认从第0页开始
    private val viewModel: AppointmentViewModel by lazy {
        ViewModelProvider(this).get(AppointmentViewModel::class.java)
    }
    private lateinit var mAdapter: AppointmentDateForStudentAdapter
    /**
     * Set before each request and read when the response arrives, to decide whether returned
     * records are appended or replace the list.
     */
    private var isLoadMore: Boolean = false
    private var mListClass = mutableListOf<SelectOptionChildEntity>()
    private var mListLabel = mutableListOf<SelectOptionChildEntity>()
    /**
     * Remembers the last class chosen in the class chooser and is passed back as the preselected
     * index the next time the chooser opens.
     */
    private var mChooseDialogIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes true for event-bus registration, which onMessageEvent needs to receive the
        // booking-success messages.
        init(com.jalnevel.module.common.R.string.title_appointment, true)
        // Loads the first page using whatever filters init has set up.
        getAppointmentList()
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // A coach name from the intent becomes the initial search keyword and fills the search
        // box, with the cursor placed at the end.
        mCoachName?.let {
            mKeywords = it
            binding.search.setText(it)
            binding.search.setSelection(it.length)
        }
        // Throws if a class name was passed without a class id, because of the non-null assertion.
        if(mClassName != null) mGradeId = mClassId!!
        mAdapter = AppointmentDateForStudentAdapter(mContext)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = mAdapter
        // Child click ids must be registered for setOnItemChildClickListener to fire for the phone
        // icon.
        mAdapter.addChildClickViewIds(R.id.iv_mobile_phone)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val entity = mAdapter.data[position]
            when(view.id) {
                R.id.iv_mobile_phone -> {
                    // ACTION_DIAL only opens the dialer with the slot's mobile number filled in;
                    // the user still has to place the call.
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${entity.mobilePhone}")))
                }
            }
        }
        // Tapping a time inside a slot starts the class-resolution flow in getMyClass with that
        // slot's entity.
        mAdapter.setOnAppointmentTimeItemClickListener(object : AppointmentDateForStudentAdapter.OnItemClickListener{
            override fun onAppointmentTimeItemClick(bean: AppointmentDateEntity) {
                getMyClass(bean)
            }
        })
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun initListener() {
        super.initListener()
        binding.appointmentRecordImg.setOnClickListener(this)
        // Every text change resets paging to page 0 and issues a new request, so each edit to the
        // search box triggers its own load.
        binding.search.afterTextChange { keywords ->
            mKeywords = keywords
            isLoadMore = false
            mPageIndex = 0
            getAppointmentList()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.appointmentRecordImg -> {
                // Forwards the current appointment subject type to the record screen through the
                // route parameter map.
                val map = HashMap<String, Any?>()
                map["appointmentSubjectType"] = mAppointSubjectType
                Routes.startActivity(mContext,
                    "/module_fly/activity/student/AppointmentRecordActivity", map)
            }
        }
    }

    /**
     * A refresh always starts over from page 0 and replaces the adapter contents.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        isLoadMore = false
        mPageIndex = 0
        getAppointmentList()
    }

    /**
     * The index is incremented before the request; on failure the response handler rolls it back.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isLoadMore = true
        mPageIndex += 1
        getAppointmentList()
    }

    /**
     * 获取教练的可预约时间列表
     */
    fun getAppointmentList() {
        // Each call makes a new request and observes its result with this activity's lifecycle.
        // The handler reads isLoadMore at the time the result arrives.
        viewModel.getAppointmentList(
            mAppointSubjectType,
            mCoachId,
            mArrangeDate,
            mGradeId,
            mLabelId,
            mKeywords,
            mPageIndex,
            0)
            .observe(this) { result ->
                binding.refreshLayout.finishRefresh()
                // Both finish calls are made because either a refresh or a load-more gesture may
                // have started this request.
                binding.refreshLayout.finishLoadMore()
                if (result.code == "0") {
                    val list = result.data as BaseResponseList<AppointmentDateEntity>
                    // The server's paging info decides whether the load-more footer stays active
                    // for further pages.
                    binding.refreshLayout.setEnableLoadMore(list.loadMoreEnable())
                    // For example, a refresh that returns 10 records replaces the list, while a
                    // load-more returning 10 appends them. An empty load-more page changes
                    // nothing.
                    if(list.records.isNotEmpty()) {
                        if(isLoadMore) {
                            mAdapter.addData(list.records)
                        }else{
                            mAdapter.setNewInstance(list.records)
                        }
                    } else if (!isLoadMore) {
                        // An empty page clears the adapter and shows the empty view, unless this
                        // was a load-more request.
                        mAdapter.setNewInstance(mutableListOf())
                        mAdapter.setEmptyView(ViewUtils.emptyDataView(mContext))
                    }
                } else {
                    ToastUtil.showToast(mContext, result.msg ?: "")
                    // Undoing the increment lets the next load-more ask for the same page again.
                    // For example, if page 2 fails the index returns to 1, and the next gesture
                    // requests 2.
                    if (isLoadMore) mPageIndex -= 1
                    // The retry action in the error view repeats the request with the current
                    // filters and page index.
                    mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext) {
                        getAppointmentList()
                    })
                }
            }
    }

    /**
     * 查询学员的班级列表
     */
    private fun getMyClass(dateEntity: AppointmentDateEntity) {
        // Keeps only classes whose status is 0. None left: a dialog offers to open the class list.
        // Exactly one: it is used without checking it against the slot. Several: only those whose
        // id is among the slot's grade ids remain. One match is used, several open a chooser, and
        // none shows a toast.
        viewModel.getMyClassForStudent().observe(this) { result ->
            if (result.code == "0") {
                // Unchecked cast of the response data to a list of ClassEntity.
                val list = result.data as MutableList<ClassEntity>
                if (list.isNotEmpty()) {
                    val listClass = list.filter { it.status == 0 }
                    if(listClass.isEmpty()) {
                        CommonDialog.show(this, getString(com.jalnevel.module.common.R.string.tip_no_class_pls_join_first), false) {
                            if (it) {
                                Routes.startActivity(this, "/module_class/activity/ClassListAllActivity")
                            }
                        }
                    } else {
                        if(listClass.size == 1) {
                            appointPracticeOrRepairSubject(dateEntity, listClass[0])
                        }else{
                            val listIds = listClass.map { it.id }.toMutableList()
                            val gradeIds = dateEntity.grade.map { it.id }.toMutableList()
                            // For example, active classes A, B, C and slot grades B, C, D
                            // intersect to B and C, so the chooser lists those two names.
                            val listCommonId = listIds.intersect(gradeIds)//取交集
                            val listSelect = listClass.filter { listCommonId.contains(it.id) }
                            if(listSelect.size == 1) {
                                appointPracticeOrRepairSubject(dateEntity, listSelect[0])
                            }else if(listSelect.size > 1) {
                                CommonChooseDialog.show(supportFragmentManager,
                                    getString(com.jalnevel.module.common.R.string.title_pls_select_class5),
                                    ArrayList(listSelect.map { it.name }),
                                    mChooseDialogIndex) { index, _ ->
                                    mChooseDialogIndex = index
                                    //通过选择器
                                    appointPracticeOrRepairSubject(dateEntity, listSelect[index])
                                }
                            }else{
                                ToastUtil.showToast(getString(R.string.title_coach_class_is_exception))//不能预约
                            }
                        }
                    }
                } else {
                    //提示没有班级，请先加入班级
                    CommonDialog.show(this, getString(com.jalnevel.module.common.R.string.tip_no_class_pls_join_first), false) {
                        if (it) {
                            Routes.startActivity(this, "/module_class/activity/ClassListAllActivity")
                        }
                    }
                }
            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
            }
        }
    }

    /**
     * 预约练车或补科
     */
    fun appointPracticeOrRepairSubject(dateEntity: AppointmentDateEntity, classEntity: ClassEntity) {
        // Type 0 hands the slot and class to the confirmation screen. Type 1 posts a booking with
        // consumptionType 2 and subjectType 1. Any other value does nothing.
        if(mAppointSubjectType == 0) {
            val map = HashMap<String, Any?>()
            map["dataAppointment"] = dateEntity
            map["dataClass"] = classEntity
            Routes.startActivity(mContext,
                "/module_fly/activity/student/AppointmentConfirmActivity", map)
        }else if(mAppointSubjectType == 1) {
            val postBody = PostAppointmentBody()
            // The adapter must already hold a selected time on the slot; otherwise these non-null
            // assertions throw.
            postBody.arrangementId = dateEntity.selectAppointmentTimeEntity!!.id
            postBody.beginTime = dateEntity.selectAppointmentTimeEntity!!.beginTime
            postBody.endTime = dateEntity.selectAppointmentTimeEntity!!.endTime
            postBody.consumptionType = 2
            postBody.gradeId = classEntity.id
            postBody.subjectType = 1
            // The loading dialog stays up until the post returns and is dismissed in the observer
            // whatever the result.
            LoadDialog.show(mContext)
            viewModel.appointCoach(postBody).observe(this) {
                LoadDialog.dismiss(mContext)
                // Success is not handled here; it is posted on the event bus and handled in
                // onMessageEvent.
                if (it.code == "0") IEventBus.post(EventMsg<Any>(EventMsg.APPOINTMENT_REPAIR_SUBJECT_SUCCESS))
                else ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     * 获取执照费用列表
     */
    private fun toNextPageOrCheckLicense(dateEntity: AppointmentDateEntity, classEntity: ClassEntity) {
        // Fetches the student's license fee list. A single license is booked directly, several
        // open LicenseSelectDialog with index 0 preselected, and an empty list only shows a toast.
        LoadDialog.show(mContext)
        viewModel.getLicenseFeeList().observe(this) {
            LoadDialog.dismiss(mContext)
            if (it.code == "0") {
                val list = it.data!!
                if(list.isNotEmpty()) { //有可选执照
                    var selectLicense: LicenseEntity? = null
                    if (list.size == 1) {
                        selectLicense = list[0]
                        appointCoach(dateEntity, selectLicense!!, classEntity)
                    } else {//多个执照时提示选择
                        LicenseSelectDialog.show(
                            mContext as FragmentActivity,
                            list as ArrayList<LicenseEntity>, 0,
                            object :
                                LicenseSelectDialog.Companion.Callback {
                                override fun onSelect(index: Int) {
                                    selectLicense = list[index]
                                    appointCoach(dateEntity, selectLicense!!, classEntity)
                                }
                            })
                    }
                }else{
                    ToastUtil.showToast(R.string.tip_student_no_license_can_not_appointment)
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     * 确认预约
     */
    fun appointCoach(dateEntity: AppointmentDateEntity, selectLicense: LicenseEntity, classEntity: ClassEntity) {
        // A license that needs payment routes the slot, license and class to the pay screen.
        // Otherwise the booking is posted directly with the license id.
        if(selectLicense.needPay) {//需要支付
            val map = HashMap<String, Any?>()
            map["dataAppointment"] = dateEntity
            map["dataLicense"] = selectLicense
            map["classId"] = classEntity.id
            map["className"] = classEntity.name
            Routes.startActivity(mContext, "/module_pay/activity/PayPracticeActivity", map)
        }else{ //不需要支付，直接预约
            val postBody = PostAppointmentBody()
            postBody.arrangementId = dateEntity.selectAppointmentTimeEntity!!.id
            postBody.beginTime = dateEntity.selectAppointmentTimeEntity!!.beginTime
            postBody.endTime = dateEntity.selectAppointmentTimeEntity!!.endTime
            postBody.licenseId = selectLicense.id
            postBody.consumptionType = 2
            postBody.gradeId = classEntity.id
            // Course bookings add the course and course item ids. Task bookings also add the task
            // record and answer ids. Each of these extras must be present, or its assertion
            // throws.
            if(mAppointType == EnumAppointmentType.COURSE.code) {
                postBody.courseId = mCourseId!!
                postBody.courseItemId = mCourseItemId!!
            }else if(mAppointType == EnumAppointmentType.TASK.code) {//预约练车页面是从任务过来的，需要传入taskRecordId和answerId给后台
                postBody.taskRecordId = mTaskRecordId!!
                postBody.answerId =  mTaskAnswerId!!
                postBody.courseItemId = mCourseItemId!!
                postBody.courseId = mCourseId!!
            }
            LoadDialog.show(mContext)
            viewModel.appointCoach(postBody).observe(this) {
                LoadDialog.dismiss(mContext)
                // Success is broadcast as APPOINTMENT_PRACTICE_SUCCESS and received by
                // onMessageEvent on this activity.
                if (it.code == "0") IEventBus.post(EventMsg<Any>(EventMsg.APPOINTMENT_PRACTICE_SUCCESS))
                else ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    @Throws(JSONException::class)
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        // Both success types do the same thing: reset to page 0, reload so the list shows the slot
        // just booked, and show the success dialog for the current subject type.
        if (event is EventMsg<*>) {
            val msg = event as EventMsg<*>
            if (msg.type == EventMsg.APPOINTMENT_PRACTICE_SUCCESS) {//后台正常保存预约结果
                isLoadMore = false
                mPageIndex = 0
                getAppointmentList()
                AppointmentSuccessDialog.show(
                    mContext as FragmentActivity,
                    mAppointSubjectType, 0)
            }else if(msg.type == EventMsg.APPOINTMENT_REPAIR_SUBJECT_SUCCESS) {
                isLoadMore = false
                mPageIndex = 0
                getAppointmentList()
                AppointmentSuccessDialog.show(
                    mContext as FragmentActivity,
                    mAppointSubjectType, 0)
            }
        }
    }
}
