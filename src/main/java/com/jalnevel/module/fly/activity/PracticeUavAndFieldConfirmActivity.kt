/*
 * Lets the user confirm the drone, field, flight standard and license for a practice flight, then
 * opens PracticeMonitorActivity with a PracticeMonitorEntity built from those choices. Setup data
 * arrives as intent extras. onCreate fetches the drone list, init fetches licenses in FLY_ONESELF
 * mode, and onResume applies the fly mode, requests the standards and refetches fields when the
 * chapter's field code changes. Each request result sets a default selection, which the pickers
 * and the license dialog can then change. The next step runs a fixed chain: validation, a drone
 * use check, creating or reusing a training record, then building the monitor data. Field drawing
 * needs both a selected field and a loaded map, and bus events refresh the online label, the
 * fields and the drone list.
 */
package com.jalnevel.module.fly.activity

import com.jalnevel.module.fly.utils.requestMapMonitorPhonePermission
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.google.gson.GsonBuilder
import com.mapbox.mapboxsdk.geometry.LatLng
import com.jalnevel.drone.protocol.msg.MsgConnectState
import com.jalnevel.module.common.activity.ScanCaptureActivity
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.common.bean.EnumFlyContentSourceType
import com.jalnevel.module.common.bean.EnumStudentFlyMode
import com.jalnevel.module.common.bean.ExamStandardEntity
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.common.bean.TaskTitleBean
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.StackManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.fly.R
import com.jalnevel.module.common.R as CommonR
import com.jalnevel.module.fly.activity.base.BaseMapActivity
import com.jalnevel.module.fly.activity.coach.BringFlySourceSelectActivity
import com.jalnevel.module.fly.activity.field.FieldCalibrationActivity
import com.jalnevel.module.fly.activity.field.FieldDotActivity2
import com.jalnevel.module.fly.activity.student.FlySourceSelectActivity
import com.jalnevel.module.fly.activity.uav.MyUavActivity
import com.jalnevel.module.fly.bean.EnumFieldType
import com.jalnevel.module.fly.bean.FieldInfoEntity
import com.jalnevel.module.fly.bean.PracticeMonitorEntity
import com.jalnevel.module.fly.bean.UavUseStatusEntity
import com.jalnevel.module.fly.databinding.ActivityUavAndFieldConfirmForPracticeBinding
import com.jalnevel.module.fly.map.MapBoxControl
import com.jalnevel.module.fly.view.ChooseFlyCkeckDialog
import com.jalnevel.module.fly.view.LicenseSelectDialog2
import com.jalnevel.module.fly.viewmodel.FieldViewModel
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.MyPicker

/**
 * Needs SUBJECT_CHAPTER_DATA in its intent. onResume, the field and standard requests and the
 * record builders all dereference the subject chapter with !!, so starting without that extra
 * throws on the first resume.
 */
class PracticeUavAndFieldConfirmActivity :
    BaseMapActivity<ActivityUavAndFieldConfirmForPracticeBinding>(titlebar = true) {

    /**
     * The drone the user will fly with. It is set by the drone list request or the picker, and
     * next step, the checklist, new field and calibration all require it. List reloads keep it and
     * only refresh its display.
     */
    internal var mSelectUav: UavEntity? = null
    /**
     * Position of mSelectUav in mUavList, used as the picker's preselected row.
     */
    internal var mSelectUavIndex = 0
    /**
     * The field chosen from mFieldList. It is drawn on the map once both it and the map are ready,
     * and buildPracticeData writes the standard's tolerances onto it.
     */
    private var mSelectField: FieldInfoEntity? = null
    private var mSelectFieldIndex = 0
    /**
     * The flight standard chosen from mStandardList. Its deviation and point range values are
     * copied onto the field, and its id is sent to the monitor screen.
     */
    private var mSelectStandard: ExamStandardEntity? = null
    private var mSelectStandardIndex = 0
    private var mSubjectChapterEntity: SubjectChapterEntity? = null
    /**
     * Read once on first use. In appointment mode it becomes mBusinessId and must be non-null
     * there.
     */
    private val mAppointmentId by lazy {
        intent.getStringExtra(
            APPOINTMENT_ID
        )
    }
    /**
     * -1 when the extra is missing. That value matches none of the branches in handleFlyMode, so
     * no student, license or standard setup happens.
     */
    private val mFlyMode by lazy { intent.getIntExtra(FLY_MODE, -1) }
    /**
     * Each successful request replaces these lists wholesale. Picker rows are built from the same
     * list in the same order, so a picker's returned index points straight into its list.
     */
    private var mFieldList: List<FieldInfoEntity> = mutableListOf()
    internal var mUavList = mutableListOf<UavEntity>()
    private var mStandardList = mutableListOf<ExamStandardEntity>()
    private var mLicenseList: List<LicenseEntity> = mutableListOf()
    /**
     * Created in init, which runs from onCreate, so it exists before any field can be drawn and
     * before onDestroy releases it.
     */
    private lateinit var mMapControl: MapBoxControl
    /**
     * Set by the MAP_LOADED event. Field data may arrive before or after the map, and whichever of
     * getFieldListByCode and that event comes second does the drawing.
     */
    private var mMapLoaded = false
    /**
     * Starts as an empty string, so the first onResume fetches fields for any non-empty field
     * code. Afterwards it holds the last requested code, so fields are refetched only when the
     * chapter's code changes, e.g. after onNewIntent.
     */
    private var mCurrentFieldCode: String? = ""
    /**
     * Row preselected in the license dialog. It is set from the student's license or by the dialog
     * itself.
     */
    private var mLicenseSelectIndex: Int = 0
    /**
     * Null until a license is known. Next step refuses to continue while it is null, and both
     * buildPracticeData and createTrainRecordId dereference it with !!.
     */
    private var mLicenseId: String? = null
    private var mLicenseName: String? = ""
    /**
     * In coach modes mStudentUserId and mStudentId come from the student data. In FLY_ONESELF mode
     * they come from the signed-in account.
     */
    private var mStudentUserId: String? = ""
    private var mStudentId: String? = ""
    /**
     * Assigned only in appointment mode. It is sent as businessId to the monitor screen and stays
     * an empty string otherwise.
     */
    private var mBusinessId: String? = ""
    /**
     * A value here, passed in or created once, is reused for every later start until a new
     * intent replaces it.
     */
    private var mRecentBringRecordId: String? = null
    /**
     * Private and never reassigned in this class, so the monitor entity receives 0 from here.
     */
    private var mFlyContentType: Int = 0
    private var mStudentData: ClassStudentEntity? = null

    /**
     * Created on first access and scoped to this activity through ViewModelProvider, so it
     * survives configuration changes.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(FieldViewModel::class.java) }

    companion object {
        const val APPOINTMENT_ID = "appointmentId"
        const val FLY_MODE = "flyMode"
        const val UAV_DATA = "uavData"
        const val SUBJECT_CHAPTER_DATA = "subjectChapterData"
        const val RECENT_BRING_FLY_ID = "recentBringFlyId"
        const val STUDENT_DATA = "studentData"
        /**
         * Packs all setup data into extras and starts the screen. Of these, the subject chapter is
         * the one the screen cannot run without.
         */
        fun toActivity(
            activity: Context, flyMode: Int, uavEntity: UavEntity?,
            subjectChapterData: SubjectChapterEntity,
            recentFlyRecordId: String?,
            studentEntity: ClassStudentEntity?,
            appointmentId: String?
        ) {
            val intent =
                Intent(activity, PracticeUavAndFieldConfirmActivity::class.java).apply {
                    putExtra(FLY_MODE, flyMode)
                    putExtra(UAV_DATA, uavEntity)
                    putExtra(SUBJECT_CHAPTER_DATA, subjectChapterData)
                    putExtra(RECENT_BRING_FLY_ID, recentFlyRecordId)
                    putExtra(STUDENT_DATA, studentEntity)
                    putExtra(APPOINTMENT_ID, appointmentId)
                }
            activity.startActivity(intent)
        }
    }


    /**
     * Order matters here. init builds the map control and, in FLY_ONESELF mode, asks for licenses
     * before the extras are read. The drone list is then fetched without opening the picker, so
     * that a default drone gets selected.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered so that the title bar's left button and onBackPressed can call
        // popAllActivitys on the stack. onDestroy removes this activity again.
        StackManager.getStackManager().pushActivity(this)
        mTitleBar.setLeftClickListener {
            StackManager.getStackManager().popAllActivitys()
        }
        init(getString(com.jalnevel.module.common.R.string.title_uav_and_field_confirm), true)
        mSubjectChapterEntity = intent.getParcelableExtra(SUBJECT_CHAPTER_DATA)
        mRecentBringRecordId = intent.getStringExtra(RECENT_BRING_FLY_ID)
        mStudentData = intent.getParcelableExtra(STUDENT_DATA)
        // Passing false selects the last-used drone, or else the first one, without showing the
        // picker.
        getMyUavList(false)
    }

    /**
     * Runs after onCreate and again after onNewIntent. Each time it re-applies the fly mode and
     * chapter, and it refetches the standard list on every resume.
     */
    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        handleFlyMode()
        showCourseOrTaskInfo(mSubjectChapterEntity!!)
        // Example: mCurrentFieldCode starts as "", so a chapter with a circle field code differs
        // from it and fields are fetched, after which the code is stored. A later resume with the
        // same code skips the fetch. A new intent whose chapter has a polygon code fetches again.
        if (mCurrentFieldCode != mSubjectChapterEntity!!.content.fieldCode) {
            getFieldListByCode()
            mCurrentFieldCode = mSubjectChapterEntity!!.content.fieldCode
        }
    }

    /**
     * Only the chapter, the student and the recent record are replaced. The fly mode and
     * appointment id are lazy values read from the original intent, which is not replaced here, so
     * they keep their first values. The onResume that follows redraws the chapter and refetches
     * fields if the field code changed.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        mSubjectChapterEntity = intent.getParcelableExtra(SUBJECT_CHAPTER_DATA)
        mStudentData = intent.getParcelableExtra(STUDENT_DATA)
        mRecentBringRecordId = intent.getStringExtra(RECENT_BRING_FLY_ID)
    }


    /**
     * Called from onCreate. Besides the base setup, it creates the map control and enables next
     * step. In FLY_ONESELF mode it also starts the license request, whose result later picks a
     * license and requests the standards.
     */
    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        mMapControl = MapBoxControl()
        mMapControl.init(this, binding.mapView)
        binding.tvNextStep.isEnabled = true
        if (mFlyMode == EnumStudentFlyMode.FLY_ONESELF.code) {
            getLicenseList()
        }
    }

    /**
     * Fills the student and license state for the current fly mode and requests the matching
     * standards. Both coach modes need mStudentData with a selected license, and appointment mode
     * also needs the appointment id. If any of these is missing, the !! throws.
     */
    private fun handleFlyMode() {
        when (mFlyMode) {
            EnumStudentFlyMode.FLY_WITH_COACH_DIRECT.code -> {
                mStudentUserId = mStudentData!!.userId
                mStudentId = mStudentData!!.id
                mLicenseId = mStudentData!!.selectLicense!!.id
                mLicenseName = mStudentData!!.selectLicense!!.name
                binding.tvStudentName.text = mStudentData?.realName
                binding.tvLicenseName.text = mStudentData?.selectLicense?.name
                // Loads the student's avatar into the image view, with default_avatar as the
                // fallback.
                glide(
                    binding.ivStudentAvatar,
                    mContext,
                    CommonR.mipmap.default_avatar,
                    mStudentData?.avatar
                )
                getStandardList(mLicenseId)
            }
            EnumStudentFlyMode.FLY_WITH_COACH_APPOINTMENT.code -> {
                mStudentUserId = mStudentData!!.userId
                mStudentId = mStudentData!!.id
                mLicenseId = mStudentData!!.selectLicense!!.id
                mLicenseName = mStudentData!!.selectLicense!!.name
                binding.tvStudentName.text = mStudentData?.realName
                binding.tvLicenseName.text = mStudentData?.selectLicense?.name
                glide(
                    binding.ivStudentAvatar,
                    mContext,
                    CommonR.mipmap.default_avatar,
                    mStudentData?.avatar
                )
                // The appointment id becomes the business id carried to the monitor screen.
                mBusinessId = mAppointmentId!!
                getStandardList(mLicenseId)
            }
            // Self-flying takes the student from the signed-in account and hides the student row.
            // mLicenseId may still be null here if the license request has not returned. In that
            // case standards are requested with an empty license id, and requested again once a
            // license is chosen.
            EnumStudentFlyMode.FLY_ONESELF.code -> {
                mStudentUserId = AccountUtil.user!!.basicUserBrief!!.id!!
                mStudentId = AccountUtil.user!!.basicUserBrief!!.mobileRole!!.studentId ?: ""
                binding.dotLine.gone()
                binding.titleBringFlyStudent.gone()
                binding.tvStudentName.gone()
                binding.ivStudentAvatar.gone()
                getStandardList(mLicenseId)
            }
        }
    }

    /** 设置无人机信息 */
    internal fun setUavData(uavEntity: UavEntity?) {
        uavEntity?.let {
            binding.tvUavName.text = it.name
            binding.tvSerialNum.text =
                getString(CommonR.string.title_serial_number, it.sn)
            binding.tvUavType.text = getString(R.string.uav_type, it.model)
            // The online state here comes from the list entity. After that, DRONE_CONNECT events
            // update only this label, not the entity.
            binding.tvOnline.text =
                if (it.isOnline) mContext.getString(CommonR.string.online) else mContext.getString(CommonR.string.title_offline)
            binding.tvOnline.setTextColor(
                if (it.isOnline) ContextCompat.getColor(
                    mContext,
                    CommonR.color.color_32DE82
                )
                else ContextCompat.getColor(mContext, CommonR.color.color_707070)
            )
        }
    }

    /**
     * Course content shows the course and chapter names and hides the task views. Task content
     * shows the task name, an empty topic name, a parsed preview, and the flight count with the
     * average score. Any other source type leaves those lines untouched. The subject line is set
     * in every case.
     */
    private fun showCourseOrTaskInfo(subjectEntity: SubjectChapterEntity) {
        if (subjectEntity.flyContentSourceType == EnumFlyContentSourceType.COURSE.code) {
            binding.tvCourseName.text =
                getString(CommonR.string.title_course_name, subjectEntity.courseName)
            binding.tvCourseChapterName.text =
                getString(CommonR.string.title_chapter_name, subjectEntity.courseItemName)
            binding.taskPreviewView.gone()
            binding.tvTaskRequire.gone()
        } else if (subjectEntity.flyContentSourceType == EnumFlyContentSourceType.TASK.code) {
            binding.tvCourseName.text =
                getString(CommonR.string.title_task_name, subjectEntity.taskName)
            binding.tvCourseChapterName.text =
                getString(CommonR.string.title_topic_name, "")
            binding.taskPreviewView.visible()
            // questionName is parsed as JSON into a TaskTitleBean. Malformed JSON makes Gson throw
            // here.
            val bean =
                GsonBuilder().create().fromJson(subjectEntity.questionName, TaskTitleBean::class.java)
            binding.taskPreviewView.setTaskAnswerData(bean, 14.0f, true)
            binding.tvTaskRequire.visible()
            binding.tvTaskRequire.text = getString(
                R.string.title_fly_task_count_and_avgscore,
                subjectEntity.flyCount,
                subjectEntity.avgScore
            )
        }
        binding.tvSubject.text = getString(
            CommonR.string.title_practice_subject3,
            subjectEntity.content.name
        )
    }

    /**
     * Every listed view sends its clicks to onClick below, which tells them apart by comparing
     * view identity.
     */
    override fun initListener() {
        super.initListener()
        binding.run {
            tvNextStep.setOnClickListener(this@PracticeUavAndFieldConfirmActivity)
            tvTodayCheckStatus.setOnClickListener(this@PracticeUavAndFieldConfirmActivity)
            tvNewField.setOnClickListener(this@PracticeUavAndFieldConfirmActivity)
            tvUavName.setOnClickListener(this@PracticeUavAndFieldConfirmActivity)
            tvLocationCalibration.setOnClickListener(this@PracticeUavAndFieldConfirmActivity)
            tvSubject.setOnClickListener(this@PracticeUavAndFieldConfirmActivity)
            tvField.setOnClickListener(this@PracticeUavAndFieldConfirmActivity)
            tvStandardSelect.setOnClickListener(this@PracticeUavAndFieldConfirmActivity)
            tvToSeeFull.setOnClickListener(this@PracticeUavAndFieldConfirmActivity)
            tvSwitchLicense.setOnClickListener(this@PracticeUavAndFieldConfirmActivity)
            tvBindNewUav.setOnClickListener(this@PracticeUavAndFieldConfirmActivity)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.tvSwitchLicense -> { //切换准考证
                showLicenseSelectDialog()
            }
            // The checks run in order: license, drone, field, standard. The first failure stops
            // with a message. When all pass, the flow continues to getUavUseStatus, then
            // createTrainRecordId, then buildPracticeData.
            binding.tvNextStep -> { //下一步
                if (mLicenseId == null) {
                    CommonDialog.show(mContext,
                        getString(R.string.tip_student_no_license_can_not_fly),
                        true
                    ) { }
                    return
                }
                if (mSelectUav == null) {
                    ToastUtil.showToast(getString(R.string.title_pls_select_uav_first))
                    return
                }
                if (mSelectField == null) {
                    ToastUtil.showToast(
                        getString(R.string.title_pls_select_field_first)
                    )
                    return
                }
                // The chapter's secondary field code is copied onto the selected field before the
                // standard check. So the field is changed even when the flow stops at that check.
                mSelectField!!.fieldSecondCode = mSubjectChapterEntity!!.content.fieldSecondCode
                if (mSelectStandard == null) {
                    ToastUtil.showToast(
                        getString(R.string.title_pls_select_fly_standard)
                    )
                    return
                }
                getUavUseStatus()
            }
            binding.tvToSeeFull -> { //去看全部
                // Self-flying opens the general source picker. Coach modes open the coach picker
                // only when student data exists; otherwise the tap has no effect.
                if (mFlyMode == EnumStudentFlyMode.FLY_ONESELF.code) {
                    FlySourceSelectActivity.toActivity(mContext, FlySourceSelectActivity.FROM_FLY_ALONE, null, null)
                } else {
                    mStudentData?.let {
                        BringFlySourceSelectActivity.toActivity(
                            mContext,
                            it,
                            mSelectUav, mFlyMode
                        )
                    }
                }
            }
            binding.tvTodayCheckStatus -> { //无人机检查
                if (mSelectUav == null) {
                    ToastUtil.showToast(getString(R.string.title_pls_select_uav_first))
                    return
                }
                ChooseFlyCkeckDialog.newInstance(
                    "学员UserId", "教员名字",
                    "学员名字", mSelectUav!!.typeId, "无人机编号", false
                )
                    .show(supportFragmentManager, "ChooseFlyCkeckDialog")
            }
            binding.tvNewField -> { //新建围栏
                if (mSelectUav == null) {
                    ToastUtil.showToast(getString(R.string.title_pls_select_uav_first))
                    return
                }
                // Creating a new fence needs a selected drone and goes through the map and phone
                // permission helper. The field type falls back to the circle type when the chapter
                // has no content. The FIELD_CREATE_FINISH event reloads the field list afterwards.
                requestMapMonitorPhonePermission {
                    FieldDotActivity2.toActivity(
                        this,
                        mSelectUav,
                        mSubjectChapterEntity?.content?.fieldCode ?: EnumFieldType.CIRCLE.type,
                        true
                    )
                }
            }
            binding.tvUavName -> { //选择无人机
                getMyUavList(true)
            }
            binding.tvLocationCalibration -> { //位置校准
                // With no field selected the tap is ignored without a message. The drone check
                // applies only once a field exists.
                mSelectField?.let { field ->
                    if (mSelectUav == null) {
                        ToastUtil.showToast(getString(R.string.title_pls_select_uav_first))
                        return
                    }
                    requestMapMonitorPhonePermission {
                        FieldCalibrationActivity.toActivity(
                            mContext as Activity,
                            field,
                            mSelectUav!!.sn
                        )
                    }
                }
            }
            binding.tvSubject -> {
            }
            binding.tvField -> { //围栏
                // Picker rows are the field names in list order, so the returned options1 indexes
                // mFieldList directly. The chosen field is drawn at once.
                if (mFieldList.isNotEmpty()) {
                    MyPicker.showOptions(mContext,
                        mFieldList.map { it.name },
                        mSelectFieldIndex,
                        object : MyPicker.PickerOptionsListener {
                            override fun onSelect(
                                options1: Int,
                                option2: Int,
                                options3: Int,
                                v: View?
                            ) {
                                val fieldEntity = mFieldList[options1]
                                mSelectField = fieldEntity
                                mSelectFieldIndex = options1
                                binding.tvField.text = fieldEntity.name
                                setFieldData(fieldEntity)
                            }
                        }, getString(R.string.title_pls_select_field))
                }
            }
            binding.tvStandardSelect -> { //飞行标准
                // Uses the same index scheme as the field picker. A new standard only changes the
                // selection; its tolerances reach the field later, in buildPracticeData.
                if (mStandardList.isNotEmpty()) {
                    MyPicker.showOptions(
                        mContext,
                        mStandardList.map { it.name },
                        mSelectStandardIndex,
                        object : MyPicker.PickerOptionsListener {
                            override fun onSelect(
                                options1: Int,
                                option2: Int,
                                options3: Int,
                                v: View?
                            ) {
                                val entity = mStandardList[options1]
                                mSelectStandard = entity
                                mSelectStandardIndex = options1
                                binding.tvStandardSelect.text = entity.name
                            }
                        }, getString(R.string.title_pls_select_standard)
                    )
                }
            }
            binding.tvBindNewUav -> {
                // A new drone is added by scanning through toScan. A successful bind is reported
                // by BIND_DRONE_NUMER_SUCCESS, which reloads the drone list.
                toScan()
            }
        }
    }


    /**
     * Builds the PracticeMonitorEntity from everything chosen on this screen and opens the monitor
     * after the permission check. It requires a selected field, a license id and name, and the
     * subject chapter. trainRecord is the id coming from createTrainRecordId.
     */
    private fun buildPracticeData(trainRecord: String) {
        // The standard's tolerances are written onto the field object itself, with 0.0 when no
        // standard is selected. The monitor therefore reads them from fieldEntity.
        mSelectField!!.deviDist = mSelectStandard?.deviDist ?: 0.0
        mSelectField!!.deviDist1 = mSelectStandard?.deviDist1 ?: 0.0
        mSelectField!!.deviDist2 = mSelectStandard?.deviDist2 ?: 0.0
        mSelectField!!.pointRange = mSelectStandard?.pointRange ?: 0.0

        val monitorEntity = PracticeMonitorEntity()
        val entity = ClassStudentEntity().apply {
            userId = mStudentUserId ?: ""
            id = mStudentId
            // In coach modes the name is taken from the on-screen student label, which
            // handleFlyMode filled from the student data.
            realName =
                if (mFlyMode == EnumStudentFlyMode.FLY_ONESELF.code) AccountUtil.user!!.basicUserBrief!!.realName!! //自己飞
                else binding.tvStudentName.text.toString() //学员
        }
        val entity1 = LicenseEntity().apply {
            id = mLicenseId!!
            name = mLicenseName!!
        }
        entity.selectLicense = entity1
        // The student entity and the monitor entity share the same license object.
        monitorEntity.licenseEntity = entity1
        monitorEntity.studentEntity = entity
        monitorEntity.businessType = mFlyMode
        monitorEntity.businessId = mBusinessId
        monitorEntity.flyContentType = mFlyContentType
        monitorEntity.flyContentSourceParentName =
            if (mSubjectChapterEntity!!.flyContentSourceType == EnumFlyContentSourceType.COURSE.code) {
                mSubjectChapterEntity!!.courseName
            } else {
                mSubjectChapterEntity!!.taskName
            }
        // coachId is empty for self-flying and comes from the account's mobile role otherwise.
        // coachName is the signed-in user's name in every mode.
        monitorEntity.coachId =
            if (mFlyMode == EnumStudentFlyMode.FLY_ONESELF.code) "" //自己飞
            else AccountUtil.user!!.basicUserBrief!!.mobileRole?.coachId //学员
        monitorEntity.coachName = AccountUtil.user!!.basicUserBrief!!.realName
        // Only the standard's id is passed, and it is an empty string when nothing is selected.
        monitorEntity.standardEntity = ExamStandardEntity(mSelectStandard?.id ?: "")
        monitorEntity.tenantId = AccountUtil.user!!.basicUserBrief!!.currentTenantId
        monitorEntity.trainRecordId = trainRecord

        monitorEntity.subjectChapterEntity = mSubjectChapterEntity!!
        monitorEntity.subjectEntity = mSubjectChapterEntity!!.content
        monitorEntity.fieldEntity = mSelectField
        monitorEntity.droneEntity = mSelectUav

        requestMapMonitorPhonePermission {
            PracticeMonitorActivity.toActivity(mContext as Activity, monitorEntity)
        }
    }

    /**
     * Handles bus events. init is called with isRegisterEventBus set to true, which is how this
     * activity receives them.
     */
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is EventMsg<*>) {
            when (event.type) {
                EventMsg.DRONE_CONNECT -> { //无人机连接状态
                    // Type 304 carries MsgConnectState, and only ONLINE counts as online.
                    val state = event.data as MsgConnectState
                    val online = state.state == MsgConnectState.StateEnum.ONLINE.name
                    binding.tvOnline.text =
                        if (online) mContext.getString(CommonR.string.online) else mContext.getString(CommonR.string.title_offline)
                    binding.tvOnline.setTextColor(
                        if (online) ContextCompat.getColor(
                            mContext,
                            CommonR.color.color_32DE82
                        )
                        else ContextCompat.getColor(mContext, CommonR.color.color_707070)
                    )
                }
                // Posted after a new fence is saved. The fresh list again selects the
                // last-selected field, or else the first.
                EventMsg.FIELD_CREATE_FINISH -> { //重新获取围栏列表
                    getFieldListByCode()
                }
                EventMsg.BIND_DRONE_NUMER_SUCCESS -> {
                    getMyUavList(false)
                }
                EventMsg.MAP_LOADED -> { //地图加载完成
                    // Draws a field that was chosen before the map was ready. Later field loads
                    // draw immediately because this flag stays true.
                    mMapLoaded = true
                    if (mSelectField != null) {
                        setFieldData(mSelectField!!)
                    }
                }
            }
        }
    }

    /**
     * Dispatches on the field's own code. Codes outside the four enum types draw nothing.
     */
    private fun setFieldData(fieldEntity: FieldInfoEntity) {
        when (fieldEntity.fieldCode) {
            EnumFieldType.CIRCLE.type -> {
                mMapControl.drawCircleField(fieldEntity.pointsForMap)
                if (fieldEntity.l1 != null && fieldEntity.l2 != null) {
                    val points = mutableListOf<LatLng>()
                    points.add(fieldEntity.l1)
                    points.add(fieldEntity.l2)
                    mMapControl.drawLine(points)
                }
                // Circle fields read pointsForMap at positions 7 and 8, so that list must hold at
                // least nine points or this line throws.
                mMapControl.rotation(
                    fieldEntity.pointsForMap[7],
                    fieldEntity.pointsForMap[8]
                )
            }
            EnumFieldType.POLYGON.type -> {
                // deviDist is whatever the field carries at draw time. buildPracticeData later
                // overwrites it with the standard's value.
                mMapControl.drawPolygonField(
                    fieldEntity.pointsForMap,
                    fieldEntity.deviDist, fieldEntity.deviDist
                )
            }
            EnumFieldType.FIX_WING.type -> {
                mMapControl.drawFixWingField(
                    fieldEntity.pointsForMap,
                    fieldEntity.centerPoint, fieldEntity.wideDistance
                )
            }
            EnumFieldType.POLICE.type -> {
                mMapControl.drawPoliceField(fieldEntity.pointsForMap)
            }
        }
    }

    /**
     * Loads fields for the chapter's field code and picks the entry marked isLastSelect, or else
     * the first. E.g. [A, B(last)] selects B at index 1, while [A, B] selects A at index 0. A
     * reload replaces any earlier pick, and an empty result clears the selection and the map.
     */
    private fun getFieldListByCode() {
        viewModel.getFieldListByCode(mSubjectChapterEntity!!.content.fieldCode, null)
            .observe(this) { result ->
                when (result.code) {
                    "0" -> {
                        val list = result.data!!
                        if (list.isNotEmpty()) {
                            mFieldList = list
                            val select = list.find { it.isLastSelect }
                            if (select == null) {
                                mSelectFieldIndex = 0
                                binding.tvField.text = list[mSelectFieldIndex].name
                                mSelectField = list[mSelectFieldIndex]
                            } else {
                                mSelectFieldIndex = list.indexOf(select)
                                binding.tvField.text = select.name
                                mSelectField = select
                            }
                            // Drawing waits for the map. If the map is not loaded yet, the
                            // MAP_LOADED event draws mSelectField later.
                            if (mMapLoaded) {
                                setFieldData(mSelectField!!)
                            }
                        } else {
                            // Builds a "no field" label naming the enum type whose code matches
                            // the chapter. If no type matches, the label keeps its previous text.
                            for (item in EnumFieldType.values().toList()) {
                                if (item.type == mSubjectChapterEntity!!.content.fieldCode) {
                                    binding.tvField.text =
                                        getString(R.string.title_no_field2, getString(item.desc))
                                }
                            }
                            mFieldList = mutableListOf()
                            mSelectField = null
                            mSelectFieldIndex = 0
                            // Removes any field layers drawn earlier from the map.
                            mMapControl.removeAllLayers()
                        }
                    }
                    else -> {
                        ToastUtil.showToast(mContext, result.msg ?: "")
                    }
                }
            }
    }

    /**
     * Fetches the user's drones. On the first load it selects the drone marked lastSelect, or else
     * the first. On later loads the current drone is kept, and only its display is refreshed from
     * the entry with the same serial number. With showPickerView true, a picker then opens over
     * the new list.
     */
    private fun getMyUavList(showPickerView: Boolean) {
        viewModel.getMyUavList().observe(this) { result ->
            when (result.code) {
                "0" -> {
                    val list = result.data!! as MutableList<UavEntity>
                    if (list.isNotEmpty()) {
                        mUavList = list
                        val selected: UavEntity?
                        if (mSelectUav == null) {
                            selected = list.find { it.lastSelect }
                            if (selected == null) {
                                mSelectUavIndex = 0
                                mSelectUav = list[0]
                            } else {
                                mSelectUavIndex = list.indexOf(selected)
                                mSelectUav = list[mSelectUavIndex]
                            }
                            setUavData(mSelectUav)
                        } else {
                            // If no entry has the same serial, setUavData receives null and the
                            // display stays as it was. mSelectUav and mSelectUavIndex are not
                            // changed in this branch.
                            selected = list.find { it.sn == mSelectUav!!.sn }
                            setUavData(selected)
                        }
                        if (showPickerView) {
                            // Each row shows the status text, the name and the serial number. The
                            // picker starts at mSelectUavIndex.
                            MyPicker.showOptions(mContext,
                                mUavList.map {
                                    getString(
                                        R.string.title_uav_choose, getString(
                                            it.statusStrSource
                                        ),
                                        it.name,
                                        it.sn
                                    )
                                },
                                mSelectUavIndex,
                                object : MyPicker.PickerOptionsListener {
                                    override fun onSelect(
                                        options1: Int,
                                        option2: Int,
                                        options3: Int,
                                        v: View?
                                    ) {
                                        mSelectUavIndex = options1
                                        mSelectUav = mUavList[options1]
                                        setUavData(mSelectUav)
                                    }
                                },
                                getString(R.string.title_pls_select_uav), 14
                            )
                        }
                    } else {
                        // With no bound drones, the hint is shown and the user is sent to
                        // MyUavActivity.
                        ToastUtil.showToast(mContext, R.string.bind_drone_hint)
                        MyUavActivity.toActivity(this)
                    }
                }
                else -> {
                    ToastUtil.showToast(mContext, result.msg ?: "")
                }
            }
        }
    }

    /**
     * Asks whether the selected drone is in use. If it is not in use, or in use with type 0, the
     * flow continues to createTrainRecordId. Type 1 shows a dialog built from the mock_examination
     * string and stops. Any other type ends the flow with no message.
     */
    private fun getUavUseStatus() {
        viewModel.getUavUseStatus(mSelectUav!!.sn).observe(this) { result ->
            when (result.code) {
                "0" -> {
                    val bean = result.data as UavUseStatusEntity
                    if (!bean.used) {
                        createTrainRecordId()
                    } else if (bean.type == 0) {
                        createTrainRecordId()
                    } else if (bean.type == 1) {
                        CommonDialog.show(mContext,
                            getString(
                                R.string.title_uav_has_use_to,
                                mContext.getString(CommonR.string.mock_examination)
                            ),
                            true
                        ) { }
                    }
                }
                else -> {
                    ToastUtil.showToast(mContext, result.msg ?: "")
                }
            }
        }
    }

    /**
     * Standards depend on both the license and the chapter content, so this runs again after every
     * license change. A null license is sent as an empty string. If the view model returns null,
     * nothing is observed.
     */
    private fun getStandardList(licenseId: String?) {
        viewModel.getStandardList(licenseId ?: "", mSubjectChapterEntity!!.content.id)
            ?.observe(this) { result ->
                when (result.code) {
                    "0" -> {
                        val list = result.data!! as MutableList<ExamStandardEntity>
                        if (list.isNotEmpty()) {
                            mStandardList = list
                            // The current standard is kept if still listed; otherwise the one
                            // marked isLastSelect is preferred, otherwise the first.
                            val select = mSelectStandard?.let { cur -> list.find { it.id == cur.id } }
                                ?: list.find { it.isLastSelect }
                            // E.g. for the list [A, B(isLastSelect), C]: with C already selected
                            // the result is C at index 2. With nothing selected, or with a
                            // standard missing from the list, it is B at index 1. With no
                            // isLastSelect at all, it is A at index 0.
                            if (select == null) {
                                mSelectStandardIndex = 0
                                mSelectStandard = list[0]
                            } else {
                                mSelectStandardIndex = list.indexOf(select)
                                mSelectStandard = select
                            }
                            binding.tvStandardSelect.text = mSelectStandard!!.name
                        } else {
                            // An empty list clears the selection, so next step stops at the
                            // standard check.
                            mStandardList = mutableListOf()
                            mSelectStandard = null
                            binding.tvStandardSelect.text =
                                getString(R.string.title_no_standard_pls_call_administrator_to_set)
                        }
                    }
                    else -> {
                        ToastUtil.showToast(mContext, result.msg ?: "")
                    }
                }
            }
    }

    /**
     * Used for self-flying only. Loads the user's licenses and shows the switch button only when
     * there are two or more. A recent record id makes the student data's license the choice.
     * Otherwise the first license is taken, and with more than one the selection dialog opens.
     * Standards are then requested for the chosen license.
     */
    private fun getLicenseList() {
        viewModel.getLicenseFeeList().observe(this) { result ->
            when (result.code) {
                "0" -> {
                    val list = result!!.data!!
                    if (list.isNotEmpty()) {
                        mLicenseList = list
                        // With exactly one license there is nothing to switch to, so the button is
                        // hidden.
                        binding.tvSwitchLicense.visibleOrGone(list.size > 1)
                        binding.layoutStudentLicense.visible()
                        if (mRecentBringRecordId != null) {
                            mLicenseId = mStudentData?.selectLicense?.id
                            mLicenseName = mStudentData?.selectLicense?.name
                            binding.tvLicenseName2.text = getString(
                                CommonR.string.title_license_type2,
                                mStudentData?.selectLicense?.name
                            )
                            mLicenseSelectIndex =
                                list.indexOfFirst { it.id == mStudentData?.selectLicense?.id } //默认选中
                        } else {
                            mLicenseId = list[0].id
                            mLicenseName = list[0].name
                            binding.tvLicenseName2.text = getString(
                                CommonR.string.title_license_type2,
                                list[0].name
                            )
                            if (list.size > 1) { //弹框选择准考证
                                showLicenseSelectDialog()
                            }
                        }
                        getStandardList(mLicenseId)
                    } else { //无准考证
                        CommonDialog.show(mContext,
                            getString(R.string.tip_student_no_license_can_not_fly),
                            true
                        ) { }
                        binding.tvSwitchLicense.gone()
                        binding.layoutStudentLicense.visible()
                        binding.tvLicenseName2.text = getString(
                            CommonR.string.title_license_type2,
                            getString(CommonR.string.title_not_available)
                        )
                    }

                }
                else -> {
                    ToastUtil.showToast(mContext, result.msg ?: "")
                }
            }
        }
    }

    /**
     * When mRecentBringRecordId is null, the record fields are posted and the returned id is
     * stored. Later taps on next step then skip the request and go straight to buildPracticeData.
     */
    private fun createTrainRecordId() {
        if (mRecentBringRecordId == null) {
            val map = mutableMapOf<String, Any?>()
            // Coach modes require the account's mobileRole and coachId. Self-flying sends an empty
            // coach id.
            map["coachId"] =
                if (mFlyMode == EnumStudentFlyMode.FLY_ONESELF.code) "" else AccountUtil.user!!.basicUserBrief!!.mobileRole!!.coachId!!
            map["flyType"] = mFlyMode
            map["licenseId"] = mLicenseId!!
            map["studentId"] = mStudentId
            map["studentUserId"] = mStudentUserId
            map["studentType"] = 0
            map["trainType"] = mSubjectChapterEntity!!.flyContentSourceType
            if (mSubjectChapterEntity!!.flyContentSourceType == EnumFlyContentSourceType.COURSE.code) {
                map["courseId"] = mSubjectChapterEntity!!.courseId
                // Course records fall back to the chapter's own id when courseItemId is blank.
                // Task records do the same for answerId just below.
                map["courseItemId"] = if (mSubjectChapterEntity!!.courseItemId.isNullOrBlank()) {
                    mSubjectChapterEntity!!.id
                } else {
                    mSubjectChapterEntity!!.courseItemId
                }
            } else if (mSubjectChapterEntity!!.flyContentSourceType == EnumFlyContentSourceType.TASK.code) {
                map["taskRecordId"] = mSubjectChapterEntity!!.taskRecordId
                map["answerId"] = if (mSubjectChapterEntity!!.answerId.isNullOrBlank()) {
                    mSubjectChapterEntity!!.id
                } else {
                    mSubjectChapterEntity!!.answerId
                }
                map["courseItemId"] = mSubjectChapterEntity!!.courseItemId
                map["courseId"] = mSubjectChapterEntity!!.courseId
            }
            viewModel.createTrainRecordId(map).observe(this) { result ->
                when (result.code) {
                    "0" -> {
                        // A success without data stops without a message. A returned id is stored
                        // and passed straight into buildPracticeData.
                        result.data?.let {
                            mRecentBringRecordId = it
                            buildPracticeData(it)
                        }
                    }
                    else -> {
                        ToastUtil.showToast(mContext, result.msg ?: "")
                    }
                }
            }
        } else {
            buildPracticeData(mRecentBringRecordId!!)
        }
    }

    /**
     * The license list is passed to the dialog as an ArrayList. Choosing a license updates the id,
     * the name, the label and the student data's selectLicense, then reloads the standards. The
     * current standard is kept if the new list still contains it.
     */
    private fun showLicenseSelectDialog() {
        LicenseSelectDialog2.show(
            mContext as FragmentActivity,
            mLicenseList as ArrayList<LicenseEntity>,
            mLicenseSelectIndex, object : LicenseSelectDialog2.Companion.Callback {
                override fun onSelect(index: Int) {
                    mLicenseSelectIndex = index
                    mLicenseId = mLicenseList[index].id
                    mLicenseName = mLicenseList[index].name
                    binding.tvLicenseName2.text =
                        getString(
                            CommonR.string.title_license_type2,
                            mLicenseList[index].name
                        )
                    val entity = LicenseEntity()
                    entity.id = mLicenseList[index].id
                    entity.name = mLicenseList[index].name
                    mStudentData?.selectLicense =
                        entity
                    getStandardList(mLicenseId)
                }
            })
    }

    /**
     * Request 11 reloads fields only with RESULT_OK and non-null data, and the data's contents are
     * not read. Request 101 reloads the drones without the picker, whatever the result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                getFieldListByCode()
            }
        } else if (requestCode == 101) {
            getMyUavList(false)
        }
    }

    /**
     * On Android M and later, the camera permission is requested first through the base helper,
     * with its title and description strings. Older versions grant permissions at install, so the
     * scanner opens directly.
     */
    private fun toScan() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            requestPermissions(arrayOf(Manifest.permission.CAMERA), com.jalnevel.module.lib_base.R.string.get_camera_per_title, com.jalnevel.module.lib_base.R.string.get_camera_per_des) {
                ScanCaptureActivity.toActivityForResult(this)
            }
        else
            ScanCaptureActivity.toActivityForResult(this)
    }

    /**
     * The Mapbox MapView must receive each lifecycle callback. These overrides forward start,
     * pause, stop and state saving, while onResume and onDestroy forward theirs above and below.
     */
    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    /**
     * Both save overloads forward to the map view, so its state is saved whichever one the system
     * calls.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }


    /**
     * Releases the map view and the map control, and removes this activity from StackManager to
     * match the push in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
        mMapControl.onDestroy()
        StackManager.getStackManager().popActivity(this)
    }

    /**
     * After the normal back handling, it calls popAllActivitys, the same call the title bar's left
     * button makes.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        StackManager.getStackManager().popAllActivitys()
    }
}
