/*
 * Runs a coach's live drone-practice monitor. One PracticeMonitorEntity holds the chosen student,
 * license, subject, chapter, field, drone and standard. It is filled from the launching intent,
 * from server lists fetched through MonitorViewModel, and from EventMsg events handled in
 * onMessageEvent. Map drawing goes through MapBoxControl, and drone telemetry and practice
 * messages arrive as events once NettyClient is connected; MobileClient sends the start, next,
 * stop and force-end commands. Starting runs the selection checks, a drone-use check, creation of
 * a train record id and then the start command. Results arrive as drone messages that open a
 * finish window, whose countdown starts the next run.
 */
package com.jalnevel.module.fly.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.PopupWindow
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.bean.EnumFlyContentSourceType
import com.jalnevel.module.common.bean.EnumStudentFlyMode
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.common.bean.TrainRecordDetailEntity
import com.jalnevel.module.common.ktx.glidePortrait
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.StackManager
import com.jalnevel.module.fly.activity.base.BaseMonitorActivity
import com.jalnevel.module.fly.bean.PracticeMonitorEntity
import com.jalnevel.module.fly.bean.UavEvaluateInfo
import com.jalnevel.module.fly.databinding.ActivityPracticeMonitor2Binding
import com.jalnevel.module.fly.map.MapBoxControl
import com.jalnevel.module.fly.viewmodel.MonitorViewModel
import com.jalnevel.module.lib_base.utils.MMKVUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import com.jalnevel.module.fly.netty.NettyClient
import com.jalnevel.module.fly.utils.toFieldInfoEntity
import com.jalnevel.module.lib_base.bean.BaseConfigs
import android.view.View
import com.mapbox.mapboxsdk.geometry.LatLng
import com.jalnevel.module.common.bean.EnumCourseLisType
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.coach.BringFlyRecordActivity
import com.jalnevel.module.fly.databinding.DeviceInfoViewBinding
import com.jalnevel.module.fly.databinding.ExerciseHintPopViewBinding
import com.jalnevel.module.fly.databinding.WindowMonitorFunctionMenuBinding
import com.jalnevel.module.fly.netty.MobileClient
import com.jalnevel.module.lib_base.utils.Routes
import android.graphics.Color
import com.jalnevel.drone.protocol.msg.MsgCommonNotice
import com.jalnevel.drone.protocol.msg.MsgConnectState
import com.jalnevel.drone.protocol.msg.MsgUavOnlineList
import com.jalnevel.drone.protocol.msg.MsgUavState
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.common.bean.ExamStandardEntity
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.visibleOrInvisible
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.fly.bean.EnumFieldType
import com.jalnevel.module.fly.bean.FieldInfoEntity
import com.jalnevel.module.fly.bean.UavFenceEntity
import com.jalnevel.module.fly.map.ExamUtils
import com.jalnevel.module.fly.utils.toMapBoxLatLng
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import android.util.Log
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.fly.bean.OperatingDroneMsg
import com.jalnevel.module.lib_base.utils.MLog
import com.jalnevel.module.fly.bean.EnumFieldSecondType
import com.jalnevel.module.lib_base.app.BaseApplication
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.fly.activity.field.FieldDotActivity2
import com.jalnevel.module.fly.activity.uav.MyUavActivity
import com.jalnevel.module.fly.bean.MonitorFieldEntity
import com.jalnevel.module.network.bean.HttpResult
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jalnevel.module.lib_base.view.LoadDialog
import android.widget.LinearLayout
import com.jalnevel.module.fly.databinding.PracticalOperationCompleteView2Binding
import com.jalnevel.module.fly.databinding.PracticalOperationCompleteViewBinding
import com.jalnevel.module.lib_base.utils.DensityUtil
import io.reactivex.Observer
import androidx.constraintlayout.widget.ConstraintLayout
import com.gyf.immersionbar.ImmersionBar
import com.jalnevel.module.fly.activity.field.FieldCalibrationActivity
import kotlin.jvm.internal.Ref

/**
 * Members such as mMapControl, mMsgUavState, mMapLoaded, mReceiveUavState, mPracticeFinishWindow,
 * mNextStepDisposable and mCompositeDisposable are not declared here, so they come from
 * BaseMonitorActivity. They are shared by the event handlers, the popups and the lifecycle methods
 * below.
 */
class PracticeMonitorActivity2 : BaseMonitorActivity<ActivityPracticeMonitor2Binding>() {

    companion object {
        /**
         * Intent extra key under which toActivity stores the optional TrainRecordDetailEntity;
         * initData reads it back with getParcelableExtra.
         */
        const val DATA = "data"
        /**
         * Request code for startActivityForResult; onActivityResult here only forwards to super.
         */
        private const val REQUEST_CODE = 101

        /**
         * A null entity is still put under DATA. initData then reads null and moves on to the
         * subjectChapter extra check.
         */
        fun toActivity(activity: Activity, entity: TrainRecordDetailEntity? = null) {
            val intent = Intent(activity, PracticeMonitorActivity2::class.java)
            intent.putExtra(DATA, entity)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }

        /**
         * The only action value handleStandardList acts on. Every getStandardList call in this
         * class passes 0, and any other value would leave the fetched list unused.
         */
        private const val SWITCH: Int = 0

        /**
         * Kept in the companion, so it reaches the activity's private members through the activity
         * parameter. On success with data, it selects and draws a field and requests its fence. On
         * success with an empty list, it clears the field and sends the user to add one. On any
         * other code it only shows the server message.
         */
        private fun handleFieldListByCode(
            activity: PracticeMonitorActivity2,
            autoNext: Boolean,
            result: HttpResult<List<FieldInfoEntity>>,
        ) {
            // The server marks success with the string code "0"; any other code is treated as an
            // error.
            if (result.code == "0") {
                // Success is assumed to carry a non-null list; a null data would throw here.
                val dataList = result.data!!
                if (dataList.isNotEmpty()) {
                    //尝试取出上次选择的地块，不行就随便取一个
                    val fieldInfo =
                        dataList.find { it.isLastSelect }
                            ?: dataList[0]
                    activity.binding.tvStartPractice.visible()
                    activity.showFieldAction(true)
                    activity.binding.tvField.text = fieldInfo.name
                    // The field's second code is overwritten with the current subject's. setField
                    // switches police drawing on this value, so the sub-shape follows the subject
                    // rather than the stored field.
                    fieldInfo.fieldSecondCode =
                        activity.mEntity.subjectEntity.fieldSecondCode
                    activity.mEntity.fieldEntity = fieldInfo
                    // setField draws nothing until the map has loaded; the MAP_LOADED handler
                    // calls it again with mEntity.fieldEntity, so the field is stored first.
                    activity.setField(fieldInfo)
                    //满足自动进行下一操作
                    if (autoNext && activity.checkStandardTip(1)) {
                        activity.startNextPractice()
                    }
                    //请求围栏
                    activity.getFenceInfo()
                } else {

                    // No fields exist for this subject's field code, so the current field
                    // selection is cleared.
                    activity.mEntity.fieldEntity = null
                    val fieldTypeList = EnumFieldType.values().toList()

                    // Shows a toast for every enum entry whose type equals the subject's field
                    // code. With distinct types that is at most one toast.
                    for (fieldType in fieldTypeList) {
                        if (fieldType.type == activity.mEntity.subjectEntity.fieldCode)
                            ToastUtil.showToast(activity.mContext,activity.getString(R.string.title_no_field2, activity.getString(fieldType.desc)))
                    }

                    //如果没有地块就进到添加地块
                    if (activity.mEntity.droneEntity != null)
                        // With a drone chosen, this opens the field dotting page for it, using the
                        // subject's field code or the circle type when there is no subject.
                        // Without a drone, getMyUavList(3) fetches the drone list and opens the
                        // same page with its first drone.
                        FieldDotActivity2.toActivity(
                            activity,
                            activity.mEntity.droneEntity,
                            activity.mEntity.subjectEntity?.fieldCode
                                ?: EnumFieldType.CIRCLE.type,
                            true
                        )
                    else {
                        activity.getMyUavList(3)
                    }
                }

            } else {
                // Server error: only the message is shown, and the current selections stay
                // unchanged.
                ToastUtil.showToast(activity.mContext, result.msg ?: "")
            }
        }
    }

    /**
     * Set true in onResume and false in onPause. MAP_LOADED and MSG_EVALUATE_INFO stop early while
     * it is false.
     */
    private var mActivityVisible = false
    /**
     * The train record this screen is tied to, taken from the intent or replaced by the
     * recent-bring-fly events. When it is non-null with a non-blank id, auto zoom is skipped, only
     * that drone's state is requested and heartbeat handling changes.
     */
    private var mBringFlyEntity: TrainRecordDetailEntity? = null
    /**
     * Created in initData, which onCreate reaches through init. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mEntity: PracticeMonitorEntity

    /*通知后台去开始练习 标志*/
    private var mSendStartPractice = false

    /*当前操练终止了 netty 不再接收数据 标志*/
    private var mStopPractice = false
    /**
     * Recomputed on every state message of the selected drone: true while a drone practice message
     * is present. It decides whether back press, operateAction and stopPractice treat a practice
     * as running.
     */
    private var mPracticing = false //当前是否正在练习中

    /**
     * Filled from baseTenant() in initData. It selects student page type 14 instead of 0 and hides
     * the course and task buttons in the quick menu.
     */
    private var mBaseMode = false //是否 底层用户

    /**
     * Computed in onWindowFocusChanged as half of (uav panel left + uav panel width - right action
     * width). For example, (30 + 400 - 100) / 2 = 165. setField shifts the map by its negative,
     * and the finish popups are shown with it.
     */
    private var xDev = 0
    /**
     * Last result text spoken for a drone message; setDroneMsgData speaks only a result that
     * differs from it. The drone-offline handler resets it to empty, so the next result is spoken
     * even if it repeats.
     */
    private var mResult = ""

    /**
     * Created on first use and scoped to this activity, so every request below shares one
     * MonitorViewModel.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(MonitorViewModel::class.java)
    }

    /**
     * mapView.onCreate must run before the map is used; the other MapView lifecycle calls are
     * forwarded in onStart through onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mapView.onCreate(savedInstanceState)
        // Pushed here and popped in onDestroy, so the stack holds this screen for its whole life.
        StackManager.getStackManager().pushActivity(this)
        // Passes no title and true for both flags; onMessageEvent below relies on events being
        // delivered to this activity.
        init(null, true, true)
        // The connection is made after init, so mEntity already exists when the first connection
        // and heartbeat events arrive.
        connectNetty()
    }

    /**
     * Resets the visible state before any data arrives: uav and field actions hidden, telemetry
     * dashed, volume applied. Then the selections and the map controller are set up.
     */
    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)

        //默认不显示套行动
        showUavAction(false)
        showFieldAction(false)

        //重置机型号、uav编码
        resetUavInfo()

        //扬声器静音标志
        val muteFlag = MMKVUtils.decodeBoolean("key_monitor_mute_flag")
        // The stored flag means muted, so the volume is turned on when it is false. The non-null
        // assertion requires the decode to return a value.
        setParamVolume(!muteFlag!!)

        //初始化数据、地图
        initData()
        initMapBox()
    }

    private var mCurrentExamIndex = 0

    /**
     * Picks one of three sources: a full train record (non-blank id), a record carrying only a
     * student, or a subjectChapter extra. With none of them, mEntity keeps only the coach defaults
     * set below.
     */
    private fun initData() {
        // Both the user brief and its base-tenant result are asserted non-null here.
        mBaseMode = mUser?.basicUserBrief?.baseTenant()!!

        //最近操作:
        mBringFlyEntity =
            intent.getParcelableExtra(DATA)

        //保存操练数据
        mEntity = PracticeMonitorEntity()
        // Missing user data falls back to empty strings for tenant, coach name and coach id.
        mEntity.tenantId = mUser?.basicUserBrief?.currentTenantId ?: ""
        mEntity.coachName = mUser?.basicUserBrief?.realName ?: ""
        mEntity.coachId = mUser?.basicUserBrief?.mobileRole?.coachId ?: ""
        // Starts as direct coach flying; handleRecentBringFly and the student events may replace
        // it.
        mEntity.businessType = EnumStudentFlyMode.FLY_WITH_COACH_DIRECT.code
        mEntity.flyContentType = 0 //科目

        if (mBringFlyEntity != null) {

            //显示上次操作信息
            if (!mBringFlyEntity?.id.isNullOrBlank()) {
                handleRecentBringFly(mBringFlyEntity!!)
            } else {
                // The student must be non-null here; a record without a student would throw.
                binding.tvStudentName.text = mBringFlyEntity?.student!!.realName
                binding.ivAvatar.glidePortrait(
                    mContext, mBringFlyEntity?.student!!.avatar
                )
                binding.tvStudentLicense.text = mBringFlyEntity?.student?.selectLicense?.name
                mEntity.studentEntity = mBringFlyEntity?.student
                mEntity.licenseEntity = mBringFlyEntity?.student?.selectLicense

                // Opens the subject selection page with the student in the bundle. Its choice
                // comes back as an event.
                toSubjectPage()

                //获取我的飞机
                getMyUavList(0)
            }
        } else if (intent.getParcelableExtra<Parcelable>("subjectChapter") != null) {
            // Builds a fresh chapter entity marked as a course source. The incoming chapter's id
            // becomes courseItemId, because createTrainRecordId sends courseItemId for course
            // sources.
            val subjectChapterDetail =
                intent.getParcelableExtra<Parcelable>("subjectChapter") as SubjectChapterEntity?
            subjectChapterDetail?.let {
                binding.tvStartPractice.visible()
                binding.tvSubjectName.text = it.content.name

                mEntity.subjectEntity = it.content
                val newSubjectChapter = SubjectChapterEntity()
                newSubjectChapter.flyContentSourceType = EnumFlyContentSourceType.COURSE.code //课程
                newSubjectChapter.courseItemId = subjectChapterDetail.id
                newSubjectChapter.courseOrTaskName = subjectChapterDetail.courseName?:""
                newSubjectChapter.courseId = subjectChapterDetail.courseId
                mEntity.subjectChapterEntity = newSubjectChapter
                mEntity.flyContentSourceParentName =
                    subjectChapterDetail.courseName?:"" //课程名称
                // The license id is passed as "" and matchField is true. The standard response
                // therefore also selects or fetches a field for this subject.
                getStandardList(0, "", subjectChapterDetail.content, true)
            }
        }
    }

    private fun initMapBox() {
        // The controller is created after initData, and every map call goes through it. Map
        // drawing only happens once mMapLoaded is set by the MAP_LOADED event.
        mMapControl = MapBoxControl()
        mMapControl?.init(this, binding.mapView)
    }

    /**
     * Stays true until setUavStateData performs its one automatic zoom onto the drone. After that,
     * telemetry no longer moves the camera.
     */
    private var mEarthZoom = true // true 缩小   false 放大

    /**
     * Last circle center drawn by updateDronePosition. A new circle is drawn only when the
     * reported center latitude differs from this one and is non-zero.
     */
    private var mCenterLat = 0.0
    private var mCenterLon = 0.0
    private val TAG = "FieldMonitorActivity2"

    /**
     * Record id of the drone message whose finish window was last opened. It keeps the window from
     * reopening for the same result.
     */
    private var mCurrentFlyRecordId = ""

    /**
     * Latest evaluation info received while the screen was visible.
     */
    private var mUavEvaluateInfo: UavEvaluateInfo? = null


    /**
     * 最近飞行学员带飞
     */
    private fun handleRecentBringFly(student: TrainRecordDetailEntity, isTheory: Boolean = false) {
        // Restores a train record into mEntity. With isTheory the record's subject content is
        // used, and fields are refetched when the current field's code differs. Otherwise the last
        // subject wins over the subject content. Student, business type, record id, grade,
        // standard, chapter source and business id follow. If a flight record exists, the last
        // field and drone are rechecked against the current lists; otherwise a drone is
        // auto-picked and the default standards are loaded.
        binding.tvStudentName.text = student.student!!.realName
        binding.ivAvatar.glidePortrait(
            mContext,
            student.student!!.avatar
        )
        // Only event 65 passes isTheory as true.
        if (isTheory) {
            binding.tvSubjectName.text = student.subjectContent?.name
            mEntity.subjectEntity = student.subjectContent
            binding.tvStudentLicense.text = student.student?.selectLicense?.name
            mEntity.licenseEntity = student.student?.selectLicense
            // A refetch happens only when a field is already chosen and its code differs. With no
            // field chosen nothing is fetched here.
            if (mEntity.fieldEntity != null &&
                mEntity.fieldEntity.fieldCode != student.subjectContent!!.fieldCode
            ) {
                // The subject content must be non-null for this fetch; it is asserted twice.
                getFieldListByCode(student.subjectContent!!)
            }
        } else {
            // The last subject takes priority over the record's subject content, for both the
            // label and mEntity.
            binding.tvSubjectName.text = if (student.lastSubject != null) {
                student.lastSubject?.name
            } else {
                student.subjectContent?.name
            }
            mEntity.subjectEntity =
                if (student.lastSubject != null) student.lastSubject else student.subjectContent
            binding.tvStudentLicense.text = student.student?.selectLicense?.name
            // Unlike the isTheory branch, this one asserts the selected license is non-null.
            mEntity.licenseEntity = student.student?.selectLicense!!
        }

        mEntity.studentEntity = student.student
        mEntity.businessType = student.businessType
        mEntity.trainRecordId = student.id
        mEntity.gradeId = student.grade?.id
        //获取考试合格标准线
        student.lastStandard?.let {
            // A record without a last standard keeps whatever standard mEntity already holds.
            mEntity.standardEntity = it
        }

        //  记录上次飞行的课程/任务
        val subjectChapterEntity = SubjectChapterEntity()
        // A source type that is neither course nor task leaves every chapter id unset.
        subjectChapterEntity.flyContentSourceType = student.flyContentSourceType
        // For course sources, the last chapter's ids are preferred. Without it, the record's own
        // ids are used: a blank string for a missing courseItemId, while courseId is asserted
        // non-null.
        if (student.flyContentSourceType == EnumFlyContentSourceType.COURSE.code) {
            // Inside apply the unqualified ids are the last chapter's; the run block only executes
            // when lastChapter is null.
            student.lastChapter?.apply {
                subjectChapterEntity.courseItemId = courseItemId
                subjectChapterEntity.courseId = courseId
            } ?: kotlin.run {
                subjectChapterEntity.courseItemId = student.courseItemId ?: ""
                subjectChapterEntity.courseId = student.courseId!!
            }
            mEntity.flyContentSourceParentName = student.courseName ?: ""
            subjectChapterEntity.courseOrTaskName = student.courseName ?: ""
        } else if (student.flyContentSourceType == EnumFlyContentSourceType.TASK.code) {
            // Task sources copy answer, task record, course item and course ids the same way.
            // taskRecordId and courseId are asserted when falling back to the record.
            student.lastChapter?.apply {
                subjectChapterEntity.answerId = answerId
                subjectChapterEntity.taskRecordId = taskRecordId
                subjectChapterEntity.courseItemId = courseItemId
                subjectChapterEntity.courseId = courseId
            } ?: kotlin.run {
                subjectChapterEntity.answerId = student.answerId ?: ""
                subjectChapterEntity.taskRecordId = student.taskRecordId!!
                subjectChapterEntity.courseItemId = student.courseItemId ?: ""
                subjectChapterEntity.courseId = student.courseId!!
            }
            mEntity.flyContentSourceParentName = student.taskName ?: ""
            subjectChapterEntity.courseOrTaskName = student.taskName ?: ""
        }
        // The chapter entity is stored even when the source type matched neither branch. It then
        // carries only its source type.
        mEntity.subjectChapterEntity = subjectChapterEntity
        //适配带飞预约的来源业务id
        if (student.businessType == EnumStudentFlyMode.FLY_WITH_COACH_APPOINTMENT.code) {
            // Only appointment-type records carry a business id; every other type clears it to
            // empty.
            mEntity.businessId = student.appointmentId
        } else {
            mEntity.businessId = ""
        }
        // With an earlier flight, the last field and drone are checked against current lists
        // instead of being auto-picked.
        if (student.existFlyRecord) {//有飞行记录
            student.lastField?.let { lastField ->
                mEntity.fieldEntity = lastField.toFieldInfoEntity()
                binding.tvField.text = lastField.name
                //获取上一次飞行的作业区域
                getMyFieldList(lastField.toFieldInfoEntity())
            }
            // Mode 2 checks that this drone is still in the user's list and, if so, posts a drone
            // switch event for it.
            student.lastUav?.let { lastUav ->
                //获取上一次飞行的无人机
                getMyUavList(2, lastUav)
            }
        } else {//无飞行记录
            // Without a flight record, a drone is auto-selected, and standards are loaded with
            // matchField so a field follows.
            getMyUavList(0)
            //获取默认考试合格标准线
            getStandardList(0, mEntity.licenseEntity.id, mEntity.subjectEntity, true)
        }
        // Shown after restoring either kind of record.
        binding.tvStartPractice.visible()
    }
    /**
     * 连接netty
     */
    private fun connectNetty() {
        // Connects only when the singleton reports no connection; onDestroy disconnects it.
        if (!NettyClient.getInstance().connectStatus) {
            NettyClient.getInstance().connectServer()
        }
    }


    /**
     * Every clickable view is routed to the single onClick dispatcher below.
     */
    override fun initListener() {
        super.initListener()
        binding.imgBack.setOnClickListener(this)
        binding.imgResetCoord.setOnClickListener(this)
        binding.imgLocation.setOnClickListener(this)
        binding.imgReset.setOnClickListener(this)
        binding.imgAdjustAngle.setOnClickListener(this)
        binding.imgReboot.setOnClickListener(this)
        binding.tvField.setOnClickListener(this)
        binding.tvStudentName.setOnClickListener(this)
        binding.ivSwitchUav.setOnClickListener(this)
        binding.ivSwitchStandard.setOnClickListener(this)
        binding.tvSubjectName.setOnClickListener(this)

        binding.tvFlyGuidance.setOnClickListener(this)
        binding.tvQuickEnter.setOnClickListener(this)
        //卫星数
        binding.tvGpsNum.setOnClickListener(this)
        binding.ivShowRtkInfo.setOnClickListener(this)
        //场地校准
        binding.imgFieldCalibration.setOnClickListener(this)
        //开始训练
        binding.tvStartPractice.setOnClickListener(this)
        binding.tvRestart.setOnClickListener(this)
    }

    /**
     * Dispatches by view identity. Actions that can disturb a running practice go through
     * operateAction or confirmation dialogs.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.imgBack -> onBackPressed()
            // Type 0 resets coordinates, 1 edits the angle and 2 opens field calibration; see
            // operateAction.
            binding.imgResetCoord -> operateAction(0)
            binding.imgLocation -> {
                // Locating needs telemetry, which stays null until a state message for the
                // selected drone has arrived.
                mMsgUavState?.let {
                    mMapControl.setCameraPosition(LatLng(it.lat, it.lon))
                } ?: let {
                    ToastUtil.showToast(getString(R.string.title_uav_offline_can_not_locate))
                }
            }
            binding.imgReset -> {
                mMapControl.rotation()
            }
            binding.imgAdjustAngle -> {
                operateAction(1)
            }
            binding.imgReboot -> {
                // Uses the selected drone's serial number without a null check.
                showRebootDialog(mEntity.droneEntity.sn)
            }
            binding.tvField -> {
                toFieldPage()
            }
            binding.tvStudentName -> {
                toStudentPage()
            }
            binding.ivSwitchUav -> {
                toUavPage()
            }
            binding.ivSwitchStandard -> {
                // The standard page needs a subject; checkSubject opens the subject page instead
                // when none is set.
                if (checkSubject()) {
                    toStandardPage()
                }
            }
            binding.tvSubjectName -> {
                toSubjectPage()
            }
            binding.tvFlyGuidance -> {
                Routes.startActivity(mContext, "/module_fly/activity/MonitorRightContainerActivity", hashMapOf("pageType" to 10))
            }
            binding.tvQuickEnter -> {
                // The right action column is hidden while the quick menu is open and restored by
                // the dismiss listener.
                binding.layoutRightAction.invisible()
                val viewBinding = WindowMonitorFunctionMenuBinding.inflate(mInflater)
                val window =
                    MyPopupWindowManager(v, viewBinding.root, null).show()
                window.setOnDismissListener {
                    binding.layoutRightAction.visible()
                }
                // Taps on view1 and view2 only close the menu.
                viewBinding.view1.setOnClickListener {
                    window.dismiss()
                }
                viewBinding.view2.setOnClickListener {
                    window.dismiss()
                }
                viewBinding.btPracticeSetting.setOnClickListener {
                    window.dismiss()
                    Routes.startActivity(mContext, "/module_fly/activity/MonitorRightContainerActivity", hashMapOf("pageType" to 8))
                }
                viewBinding.btPracticeCourse.setOnClickListener {
                    Routes.startActivity(
                        mContext,
                        "/module_course/activity/CourseListActivity",
                        hashMapOf("type" to EnumCourseLisType.ALL_FOR_COACH.type)
                    )
                }
                viewBinding.btPracticeTask.setOnClickListener {
                    // 跳转到执行任务
                    window.dismiss()
                    Routes.startActivity(mContext, "/module_task/activity/AddTaskListActivity", hashMapOf("isOperation" to true))
                }
                viewBinding.btPracticeExam.setOnClickListener {
                    // 跳转到执行考试
                    window.dismiss()
                    Routes.startActivity(mContext, "/module_home/activity/InvigilateListActivity", hashMapOf("isOperation" to true))
                }
                viewBinding.btPracticeRecord.setOnClickListener {
                    // 跳转到带飞记录
                    window.dismiss()
                    BringFlyRecordActivity.toActivity(mContext)
                }
                // Base-mode users get neither the course nor the task entry.
                viewBinding.btPracticeCourse.visibleOrGone(!mBaseMode)
                viewBinding.btPracticeTask.visibleOrGone(!mBaseMode)
            }
            binding.tvGpsNum -> {
                // Tapping the satellite count opens the same device info popup.
                binding.ivShowRtkInfo.performClick()
            }
            binding.ivShowRtkInfo -> {
                // While the device info popup is open, the uav and standard panels are hidden;
                // dismissing it brings them back.
                val viewBinding = DeviceInfoViewBinding.inflate(mInflater)
                val window = MyPopupWindowManager(v, viewBinding.root, null).show()
                binding.layoutUav.gone()
                binding.layoutStandard.gone()
                window.setOnDismissListener {
                    binding.layoutUav.visible()
                    binding.layoutStandard.visible()
                }
                viewBinding.parentLinear.setOnClickListener {
                    window.dismiss()
                }
                // Consume clicks on the content so they don't reach the dismissing parent
                viewBinding.constraintLayout.setOnClickListener {}
                // Without telemetry, the popup shows its layout defaults.
                mMsgUavState?.let {
                    viewBinding.locStateTv.text = getString(R.string.title_locate_type, it.gpsFixTypeStr)
                    viewBinding.starNumTv.text = getString(R.string.star_num, it.gpsNumber)
                    // Heading source: 1 shows the magnetic label, 2 the RTK label, and any other
                    // value the none label.
                    when (it.state_HxType) {
                        1 -> {
                            viewBinding.headTypeTv.text =
                                getString(R.string.head_type, getString(R.string.title_MAG_ANGLE))
                        }
                        2 -> {
                            viewBinding.headTypeTv.text =
                                getString(R.string.head_type, getString(R.string.title_RTK_ANGLE))
                        }
                        else -> {
                            viewBinding.headTypeTv.text =
                                getString(R.string.head_type, getString(R.string.title_NONE))
                        }
                    }

                    // Base station details are loaded into the popup only when the telemetry names
                    // a receiving RTK station.
                    it.recvRtkId?.let { recvRtkId ->
                        getBaseStationInfo(recvRtkId, viewBinding)
                    }
                }
            }
            binding.imgFieldCalibration -> {
                operateAction(2)
            }
            binding.tvStartPractice -> {
                // The full checks run before anything is sent.
                clickStartPractice()
            }
            binding.tvRestart -> {
                // After confirmation, the current practice is stopped with the start button kept
                // hidden, and the checks and start chain run again at once.
                CommonDialog.show(
                    mContext,
                    getString(com.jalnevel.module.fly.R.string.title_sure_to_restart_practice),
                    false
                ) {
                    if (it) {
                        stopPractice(showStartButton = false)
                        clickStartPractice()
                    }
                }
            }
        }
    }

    /**
     * The checks short-circuit in this order, so only the first missing item is reported and its
     * page opened. For example, with neither drone nor student, only the drone toast and drone
     * page appear. checkStandardTip(0) may defer prepareStart to its popup; otherwise the drone's
     * use status is queried next.
     */
    override fun clickStartPractice() {
        if (checkUav() && checkStudent() && checkSubject()
            && checkField() && checkLicense() && checkStandard()
            && checkStandardTip(0)
        ) {
            getUavUseStatus(mEntity.droneEntity.sn)
        }
    }

    /**
     * Starting always goes through creating a train record id; the start command is sent once that
     * id returns.
     */
    private fun prepareStart() {
        createTrainRecordId()
    }

    /**
     * Returns true when the caller may go on. When the standard is a subject default and the tip
     * has not been hidden, it shows a popup that cannot be closed by an outside tap and returns
     * false. The popup's confirm button then runs prepareStart for type 0 or startNextPractice for
     * type 1.
     */
    private fun checkStandardTip(type: Int): Boolean {
        if (mEntity.standardEntity.subjectDefault == 1) {
            val notTipStandard =
                MMKVUtils.decodeBoolean("key_monitor_hide_standard_tip")!!
            if (!notTipStandard) {
                val viewBinding = ExerciseHintPopViewBinding.inflate(mInflater)
                // Ticking the box persists the hide flag right away, so later calls skip the
                // popup.
                viewBinding.showAnswerCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
                    MMKVUtils.encode("key_monitor_hide_standard_tip", isChecked)
                }
                val window =
                    MyPopupWindowManager(binding.parentView, viewBinding.root, null, isOutsideTouchable = false)
                        .show()

                viewBinding.sure.setOnClickListener {
                    window.dismiss()
                    when (type) {
                        0 -> {
                            prepareStart()
                        }
                        1 -> {
                            startNextPractice()
                        }
                    }
                }
                return false
            }
        }
        return true
    }

    /**
     * The stop flag is cleared so setSpeakText and the start button logic treat the practice as
     * live again.
     */
    private fun startNextPractice() {
        MobileClient.startNextPractice(mEntity)
        mStopPractice = false
    }

    /**
     * Opens selection page type 7. Subject, drone and field are added only when set, so the page
     * receives just the current selections.
     */
    fun toFieldPage() {
        val bundle = HashMap<String, Any>()
        bundle["pageType"] = 7
        if (null != mEntity.subjectEntity) {
            bundle["selectSubject"] = mEntity.subjectEntity
        }
        // 已选无人机
        if (null != mEntity.droneEntity) {
            bundle["selectUav"] = mEntity.droneEntity
        }
        // 已选场地
        if (null != mEntity.fieldEntity) {
            bundle["selectField"] = mEntity.fieldEntity
        }
        Routes.startActivity(mContext, "/module_fly/activity/MonitorRightContainerActivity", bundle)
    }

    /**
     * Opens selection page type 1 with the current drone and field when present.
     */
    fun toUavPage() {
        val bundle = HashMap<String, Any>()
        bundle["pageType"] = 1
        // 已选无人机
        if (null != mEntity.droneEntity) {
            bundle["selectUav"] = mEntity.droneEntity
        }
        // 已选场地
        if (null != mEntity.fieldEntity) {
            bundle["selectField"] = mEntity.fieldEntity
        }
        Routes.startActivity(mContext, "/module_fly/activity/MonitorRightContainerActivity", bundle)
    }

    private fun toStudentPage() {
        val bundle = HashMap<String, Any>()
        // Base-mode users get page type 14 instead of 0.
        bundle["pageType"] = if (mBaseMode) 14 else 0
        if (null != mEntity.subjectEntity) {
            bundle["selectSubject"] = mEntity.subjectEntity
        }
        // 已选可发起人员数据
        if (null != mEntity.studentEntity) {
            bundle["selectStudent"] = mEntity.studentEntity
        }
        // 已选驾驶员信息
        if (null != mEntity.licenseEntity) {
            bundle["selectLicense"] = mEntity.licenseEntity
        }
        Routes.startActivity(
            mContext, "/module_fly/activity/MonitorRightContainerActivity", bundle
        )
    }

    private fun toSubjectPage() {
        val bundle = HashMap<String, Any>()
        if (null != mEntity.studentEntity) {
            // 已选可发起人员数据
            bundle["selectStudent"] = mEntity.studentEntity
            // A temporary student switches the subject page to type 12; otherwise, and with no
            // student, type 2 is used.
            if (mEntity.studentEntity!!.temporaryStudent()) {
                bundle["pageType"] = 12
            } else {
                bundle["pageType"] = 2
            }
        } else {
            bundle["pageType"] = 2
        }
        if (null != mEntity.subjectEntity) {
            bundle["selectSubject"] = mEntity.subjectEntity
        }
        if (null != mEntity.fieldEntity) {
            bundle["selectField"] = mEntity.fieldEntity
        }
        Routes.startActivity(mContext, "/module_fly/activity/MonitorRightContainerActivity", bundle)
    }

    /**
     * Passes the student and subject as they are, even when null.
     */
    private fun toFlyChapterPage() {
        val bundle = HashMap<String, Any>()
        bundle["pageType"] = 11
        bundle["selectStudent"] = mEntity.studentEntity
        bundle["selectSubject"] = mEntity.subjectEntity
        Routes.startActivity(mContext, "/module_fly/activity/MonitorRightContainerActivity", bundle)
    }

    private fun toStandardPage() {
        val bundle = HashMap<String, Any>()
        bundle["pageType"] = 9
        bundle["selectSubject"] = mEntity.subjectEntity
        // Temporary students are not passed to the standard page.
        if (null != mEntity.studentEntity && !mEntity.studentEntity.temporaryStudent()) {
            bundle["selectStudent"] = mEntity.studentEntity
        }
        if (null != mEntity.standardEntity) {
            bundle["selectStandard"] = mEntity.standardEntity
        }
        if (null != mEntity.licenseEntity) {
            bundle["selectLicense"] = mEntity.licenseEntity
        }
        Routes.startActivity(mContext, "/module_fly/activity/MonitorRightContainerActivity", bundle)
    }

    private fun checkLicense(): Boolean {
        return if (null == mEntity.licenseEntity) {
            ToastUtil.showToast(getString(R.string.title_pls_select_license))
            // A missing license opens the standard page, which receives the current license
            // selection.
            toStandardPage()
            false
        } else true
    }

    private fun checkStandard(): Boolean {
        return if (null == mEntity.standardEntity) {
            ToastUtil.showToast(getString(R.string.title_pls_select_standard))
            toStandardPage()
            false
        } else true
    }

    // 检测无人机
    private fun checkUav(): Boolean {
        // A missing drone opens the drone page. An offline drone shows the offline dialog instead
        // and also blocks the start.
        if (null == mEntity.droneEntity) {
            ToastUtil.showToast(getString(R.string.title_pls_select_uav))
            toUavPage()
            return false
        } else if (!mEntity.droneEntity.isOnline) {
            showUavOfflineDialog(true)
            return false
        }
        return true
    }

    // 检测教学场地
    private fun checkField(): Boolean {
        // A missing field shows a toast and opens the field page; actionType also uses this as its
        // fallback.
        return if (null == mEntity.fieldEntity) {
            ToastUtil.showToast(getString(R.string.title_pls_select_field))
            toFieldPage()
            false
        } else true
    }


    // 检测科目内容
    private fun checkSubject(): Boolean {
        // Also guards the standard page button before it opens.
        return if (null == mEntity.subjectEntity) {
            ToastUtil.showToast(getString(R.string.title_pls_select_subject))
            toSubjectPage()
            false
        } else true
    }

    // 检测学员
    private fun checkStudent(): Boolean {
        // A missing student opens the student page; the choice returns as a SWITCH_MONITOR_STUDENT
        // or SWITCH_EXTERNAL_STUDENT event.
        return if (null == mEntity.studentEntity) {
            ToastUtil.showToast(getString(R.string.title_pls_select_student))
            toStudentPage()
            false
        } else true
    }
    /**
     * Single dispatcher for all bus events; only EventMsg values are handled. Most selection
     * events first call stopPractice, so a running practice is ended before mEntity changes.
     * Drone-specific messages return early when they concern a serial other than the selected
     * drone's.
     */
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is EventMsg<*>) {
            when (event.type) {
                EventMsg.MAP_LOADED -> {//地图已加载
                    // The flag is set before the visibility check. A load while the screen is
                    // hidden therefore still lets later setField calls draw.
                    mMapLoaded = true
                    if (!mActivityVisible) return
                    val location = mUser?.basicUserBrief?.tenantLocation?.toMapBoxLatLng()
                    // Zooms to level 15 at the tenant location, then applies the persisted
                    // background choice and draws the current field.
                    mMapControl.zoomMap(15.0, location)
                    if (MMKVUtils.decodeBoolean("key_monitor_bg_flag") == true) {
                        mMapControl.setBlackBackground(Color.BLACK)
                    } else {
                        mMapControl.setBlackBackground(0)
                    }
                    setField(mEntity.fieldEntity)
                }

                EventMsg.SWITCH_MONITOR_FIELD -> {//地图选择了场地
                    // The field switch stops the practice and copies the subject's second code
                    // into the new field before storing and drawing it. The fence is then
                    // requested for the new pair.
                    stopPractice()
                    val data = event.data as FieldInfoEntity
                    binding.layoutRightAction.visible()
                    binding.tvField.text = data.name
                    showFieldAction(true)
                    data.fieldSecondCode = mEntity.subjectEntity?.fieldSecondCode
                    mEntity.fieldEntity = data
                    setField(data)
                    getFenceInfo()
                }

                EventMsg.SWITCH_MONITOR_UAV -> {//无人机选择
                    stopPractice()
                    val entity = event.data as UavEntity
                    mEntity.droneEntity = entity
                    // The zoom refresh runs 200 ms later on the main thread and only for an online
                    // drone.
                    Observable.timer(200, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            if (entity.isOnline) {
                                //重置平面图码
                                mMapControl.refreshMapZoom()
                            }
                        }
                    binding.layoutRightAction.visible()
                    showUavAction(true)
                    // An offline drone gets the offline suffix on its name and the offline dialog,
                    // but stays selected.
                    if (entity.isOnline) {
                        binding.tvUavName.text = entity.name
                    } else {
                        binding.tvUavName.text =
                            entity.name + getString(com.jalnevel.module.common.R.string.title_offline2)
                        showUavOfflineDialog(true)
                    }
                    binding.ivUav.setImageResource(
                        if (entity.isModule) R.mipmap.icon_uav_module else R.mipmap.icon_uav_dot
                    )
                    // showUavAction(true) above makes the reset button visible first; this line
                    // then keeps it only for module drones.
                    binding.imgResetCoord.visibleOrGone(entity.isModule)
                    // Asks for this drone's state so telemetry starts arriving; the panel is reset
                    // to dashes until it does.
                    MobileClient.getUavState(entity.sn)
                    //重置飞行信息
                    resetUavInfo()

                    getFenceInfo()
                }

                EventMsg.SWITCH_MONITOR_STANDARD -> {//地图选择考核标准
                    stopPractice()
                    // A null standard clears the selection. A non-null one redraws the field,
                    // because setField copies the standard's deviation values onto the field.
                    val standardEntity = event.data as ExamStandardEntity?
                    if (standardEntity != null) {
                        mEntity.standardEntity = standardEntity
                        setField(mEntity.fieldEntity)
                    } else {
                        mEntity.standardEntity = null
                    }
                }

                EventMsg.SWITCH_MONITOR_LICENSE -> {//地图选择证照
                    stopPractice()
                    val licenseEntity = event.data as LicenseEntity
                    binding.tvStudentLicense.text = licenseEntity.name
                    mEntity.licenseEntity = licenseEntity
                }

                EventMsg.SWITCH_MONITOR_STUDENT -> {//练习选择学生
                    stopPractice()
                    val data = event.data as ClassStudentEntity
                    binding.tvStudentName.text = data.realName
                    binding.tvStudentLicense.text = data.selectLicense?.name ?: ""
                    binding.ivAvatar.glidePortrait(mContext, data.avatar)
                    mEntity.businessType = EnumStudentFlyMode.FLY_WITH_COACH_DIRECT.code
                    // Standards are refetched only when the license changes and a subject exists.
                    // The comparison runs before mEntity.licenseEntity is overwritten below, so
                    // the order matters.
                    if (mEntity.licenseEntity?.id != data.selectLicense?.id) {
                        if (mEntity.subjectEntity != null) {
                            getStandardList(
                                0, data.selectLicense?.id, mEntity.subjectEntity!!
                            )
                        }
                    }
                    mEntity.studentEntity = data
                    mEntity.licenseEntity = data.selectLicense
                    // Choosing a student starts a new record: the record id is cleared and the
                    // grade taken from the student.
                    mEntity.trainRecordId = null
                    mEntity.gradeId = data.gradeId
                    if (mEntity.subjectEntity != null) {
                        // With a subject but no chapter, the chapter page opens next.
                        if (mEntity.subjectChapterEntity == null) {
                            toFlyChapterPage()
                        }
                    }
                }

                EventMsg.SWITCH_MONITOR_SUBJECT_AND_CHAPTER -> {
                    // Unlike the other selection events, stopping here keeps the start button hidden.
                    stopPractice(showStartButton = false)
                    val data = event.data as SubjectChapterEntity
                    // The start button stays visible only when the chapter ended the practice and
                    // no automatic next practice was requested.
                    binding.tvStartPractice.visibleOrGone(data.endPractice && !data.autoNextPractice)
                    binding.tvSubjectName.text = data.content.name
                    mEntity.subjectEntity = data.content
                    mEntity.subjectChapterEntity = data
                    // The parent name is the course name for course sources and the task name for
                    // any other source.
                    mEntity.flyContentSourceParentName =
                        if (mEntity.subjectChapterEntity.flyContentSourceType == EnumFlyContentSourceType.COURSE.code) {
                            data.courseName
                        } else {
                            data.taskName
                        }
                    // matchField is true, and autoNext is passed on, so the standard response
                    // redraws or fetches the field and may start the next practice by itself.
                    getStandardList(
                        0, mEntity.licenseEntity.id, data.content, true, data.autoNextPractice
                    )
                }

                EventMsg.MONITOR_WHETHER_PLAY_VOICE -> {//音量
                    val open = event.data as Boolean
                    setParamVolume(open)
                }

                EventMsg.MONITOR_BG_TYPE -> {
                    val isDark = event.data as Boolean
                    if (isDark) {
                        mMapControl.setBlackBackground(Color.BLACK)
                    } else {
                        mMapControl.setBlackBackground(0)
                    }
                }

                // Event 59 sets the subject and chapter and clears the parent name. If no field is
                // chosen, or its code or second code differs from the subject's, the field and map
                // layers are cleared and fields are refetched for the subject. Standards are then
                // loaded without matchField.
                59 -> {//选择的课程发生改变
                    stopPractice()
                    val data = event.data as SubjectChapterEntity
                    binding.tvSubjectName.text = data.content.name
                    mEntity.subjectEntity = data.content
                    if (data.flyContentSourceType == EnumFlyContentSourceType.COURSE.code) {
                        mEntity.subjectChapterEntity = data
                        mEntity.flyContentSourceParentName = ""
                    } else if (data.flyContentSourceType == EnumFlyContentSourceType.TASK.code) {
                        mEntity.subjectChapterEntity = data
                        mEntity.flyContentSourceParentName = ""
                    }
                    mEntity.subjectChapterEntity = data
                    val fieldEntity = mEntity.fieldEntity
                    if (fieldEntity == null || fieldEntity.fieldCode != data.content.fieldCode
                        || fieldEntity.fieldSecondCode != data.content.fieldSecondCode
                    ) {
                        mEntity.fieldEntity = null
                        binding.tvField.text = getString(R.string.title_click_to_select_field)
                        mMapControl.removeAllLayers()
                        getFieldListByCode(data.content)
                    }
                    getStandardList(0, mEntity.licenseEntity.id, mEntity.subjectEntity!!)
                }

                EventMsg.FIELD_CALIBRATION_FINISH -> {
                    val data = event.data as FieldInfoEntity
                    // Only a calibration result for the current field replaces and redraws it.
                    if (mEntity.fieldEntity.id == data.id) {
                        mEntity.fieldEntity = data
                        setField(data)
                    }
                }

                EventMsg.RESET_SUBJECT_AND_FIELD -> {//删除了场地
                    // Clears both labels and both selections and removes every map layer, but
                    // leaves the drone, student and standard in place.
                    binding.tvField.text = getString(R.string.title_click_to_select_field)
                    binding.tvSubjectName.text = getString(R.string.title_click_to_select_subject)
                    mEntity.fieldEntity = null
                    mEntity.subjectEntity = null
                    mMapControl.removeAllLayers()
                }

                EventMsg.SHOW_MONITOR_RIGHT_ACTION -> {
                    val enable = event.data as Boolean
                    binding.layoutRightAction.visibleOrInvisible(enable)
                }

                EventMsg.FIELD_DELETE_FINISH -> {
                    val id = event.data as String
                    // Only the deletion of the current field clears the selection and the map.
                    if (mEntity.fieldEntity?.id == id) {
                        binding.tvField.text = getString(R.string.title_click_to_select_field)
                        mMapControl.removeAllLayers()
                        mEntity.fieldEntity = null
                    }
                }

                EventMsg.SWITCH_MONITOR_RECENT_BRING_FLY_STUDENT -> {
                    // Displays the chosen record's student and restores it through
                    // handleRecentBringFly. When the record's status is 1, the last drone's state
                    // is requested with the record id.
                    stopPractice()
                    mBringFlyEntity = (event.data as TrainRecordDetailEntity)
                    binding.layoutRightAction.visible()
                    binding.ivAvatar.glidePortrait(mContext, mBringFlyEntity!!.student!!.avatar)
                    binding.tvStudentName.text = mBringFlyEntity!!.student!!.realName
                    binding.tvStudentLicense.text = mBringFlyEntity!!.student?.selectLicense?.name
                    handleRecentBringFly(mBringFlyEntity!!)
                    if (mBringFlyEntity!!.status == 1) {
                        MobileClient.getUavState(mBringFlyEntity!!.lastUav!!.sn, mBringFlyEntity!!.id)
                    }
                }

                65 -> {//重新练习识别到学生
                    // Event 65 restores the record like the one above, but with isTheory true and
                    // without requesting a drone state.
                    stopPractice()
                    val record = event.data as TrainRecordDetailEntity
                    mBringFlyEntity = record
                    binding.layoutRightAction.visible()
                    binding.ivAvatar.glidePortrait(mContext, record.student!!.avatar)
                    binding.tvStudentName.text = record.student!!.realName
                    binding.tvStudentLicense.text = record.student?.selectLicense?.name

                    handleRecentBringFly(mBringFlyEntity!!, true)
                }

                EventMsg.SWITCH_MONITOR_SUBJECT -> {//自由练习选择的科目
                    stopPractice()
                    val subject = event.data as SubjectContentEntity
                    binding.tvSubjectName.text = subject.name
                    mEntity.subjectEntity = subject
                    // A free subject choice loads standards with matchField, so a matching field
                    // is drawn or fetched.
                    getStandardList(0, mEntity.licenseEntity?.id, subject, true)
                }

                EventMsg.RESET_STUDENT -> {
                    // Clears the student, license, record id and grade; subject, field and drone
                    // stay chosen.
                    binding.tvStudentName.text = getString(R.string.title_click_to_select_student)
                    binding.tvStudentLicense.text = getString(R.string.title_click_to_select_license)
                    binding.ivAvatar.glidePortrait(mContext, null)
                    mEntity.studentEntity = null
                    mEntity.licenseEntity = null
                    mEntity.trainRecordId = null
                    mEntity.gradeId = null
                }

                EventMsg.SWITCH_MONITOR_CHAPTER -> {
                    val selectChapterEntity = event.data as SubjectChapterEntity
                    // Only the chapter changes; no practice is stopped and nothing is fetched.
                    mEntity.subjectChapterEntity = selectChapterEntity
                }

                EventMsg.DRAW_FIELD_FENCE -> {
                    val data = event.data as UavFenceEntity
                    // Status 1 draws the fence unless the field is fixed wing, and status 0
                    // removes it. Any other status leaves the map unchanged.
                    if (data.openStatus == 1) {
                        if (mEntity.fieldEntity.fieldCode != EnumFieldType.FIX_WING.type) {
                            mMapControl.drawFence(data.fencePoints)
                        }
                    } else if (data.openStatus == 0) {
                        mMapControl.removeFence()
                    }
                }

                EventMsg.STOP_PRACTICE -> {//飞行科目已完成
                    stopPractice()
                }

                EventMsg.SWITCH_EXTERNAL_STUDENT -> {
                    stopPractice()
                    // The license label gets a fixed placeholder. Unlike SWITCH_MONITOR_STUDENT,
                    // the grade is cleared rather than copied.
                    val classStudent = event.data as ClassStudentEntity
                    binding.tvStudentName.text = classStudent.realName
                    binding.tvStudentLicense.text = "暂无"
                    binding.ivAvatar.glidePortrait(mContext, classStudent.avatar)
                    mEntity.businessType = EnumStudentFlyMode.FLY_WITH_COACH_DIRECT.code
                    if (mEntity.licenseEntity?.id != classStudent.selectLicense?.id) {
                        if (mEntity.subjectEntity != null) {
                            getStandardList(
                                0, classStudent.selectLicense?.id, mEntity.subjectEntity!!
                            )
                        }
                    }
                    mEntity.studentEntity = classStudent
                    mEntity.licenseEntity = classStudent.selectLicense
                    mEntity.trainRecordId = null
                    mEntity.gradeId = null
                    if (mEntity.subjectEntity != null) {
                        if (mEntity.subjectChapterEntity == null) {
                            toFlyChapterPage()
                        }
                    }
                }

                EventMsg.HANDLE_UAV_STATE_DATA -> {//无人机状态信息- 飞行器
                    // Telemetry for any drone but the selected one is ignored. The rest updates
                    // the panel, the practice flags, the drone message panel and the map.
                    val state = event.data as MsgUavState
                    if (state.uavSerial != mEntity.droneEntity?.sn) return
                    mReceiveUavState = true
                    mMsgUavState = state
                    setUavStateData(state)
                    val droneMsg = ExamUtils.getDroneMsg(state.addition)
                    // The start button's visibility follows whether a practice message from this
                    // coach is present and the practice was not stopped locally. The restart
                    // button is shown exactly when the start button is GONE.
                    binding.tvStartPractice.gone(
                        droneMsg != null && droneMsg.coachId == mUser?.basicUserBrief?.mobileRole?.coachId && !mStopPractice
                    )
                    binding.tvRestart.visibleOrGone(binding.tvStartPractice.visibility == View.GONE)
                    // Any practice message counts as practicing here, whichever coach it belongs
                    // to.
                    mPracticing = droneMsg != null
                    setDroneMsgData(droneMsg)

                    // The drone is moved on the map, then its track is drawn while a practice
                    // message is present.
                    Observable.just(state)
                        .map { updateDronePosition(this, it) }
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ drawDroneLineOnEvent(droneMsg, this, it) }, { printEventError(it) })
                }

                EventMsg.HEART_BEAT -> {//信令灯
                    // Without a record, the first heartbeat before any drone state fetches drones
                    // in mode 1, which selects the first online one. Setting the flag keeps this
                    // from repeating.
                    if (mBringFlyEntity == null && !mReceiveUavState) {
                        getMyUavList(1)
                        mReceiveUavState = true
                    }
                    // One-shot per screen: a loaded record with status 1 sets the flag. For
                    // self-flying task records, a start event is also posted.
                    if (!mSendStartPractice) {
                        if (mBringFlyEntity != null && !mBringFlyEntity!!.id.isBlank()) {
                            if (mBringFlyEntity!!.status == 1) {
                                mSendStartPractice = true
                                if (mEntity.businessType == EnumStudentFlyMode.FLY_ONESELF.code) {
                                    if (mEntity.subjectChapterEntity.flyContentSourceType == EnumFlyContentSourceType.TASK.code) {
                                        IEventBus.post(EventMsg<Any>(EventMsg.STUDENT_START_FLY_TASK_ONESELF))
                                    }
                                }
                            }
                        }
                    }
                    // Toggles the lamp on each heartbeat, so it blinks while heartbeats arrive.
                    binding.tvSignalLamp.visibility = if (binding.tvSignalLamp.visibility == View.INVISIBLE) View.VISIBLE else View.INVISIBLE
                }

                EventMsg.DRONE_CONNECT -> {//遥控器连接状态
                    val state = event.data as MsgConnectState
                    if (state.uavSerial != mEntity.droneEntity?.sn) return
                    // Offline: the spoken-result memory is cleared, a warning plays, the name
                    // shows a waiting text, network is set to 1 and the drone marker is removed.
                    if (state.state.equals(MsgConnectState.StateEnum.OFFLINE.name)) {
                        mResult = ""
                        playWarningSound(R.string.not_connect_drone)
                        binding.tvUavName.text = getString(com.jalnevel.module.common.R.string.drone_wait_connect)
                        if (mEntity.droneEntity != null) {
                            if (mEntity.droneEntity.sn == state.uavSerial) {
                                mEntity.droneEntity.network = 1
                            }
                        }

                        mMapControl.removePlaneMarker()
                    } else if (state.state.equals(MsgConnectState.StateEnum.ONLINE.name)) {
                        playWarningSound(R.string.drone_connect_success)
                        binding.tvUavName.text = mEntity.droneEntity.name
                        if (mEntity.droneEntity != null) {
                            if (mEntity.droneEntity.sn == state.uavSerial) {
                                mEntity.droneEntity.network = 0
                            }
                        }
                        // Online: the map zoom is refreshed 500 ms later on the main thread.
                        Observable.timer(500, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                //重置平面图码
                                mMapControl.refreshMapZoom()
                            }
                    }
                }

                EventMsg.CONNECT_SUCCESS -> {//无人机定时器
                    // Without a loaded record, all drone states are requested; with one, only the
                    // selected drone's state is requested, together with the record id.
                    if (mBringFlyEntity == null || mBringFlyEntity!!.id.isNullOrBlank()) {
                        MobileClient.getAllUavState()
                    } else {
                        if (mEntity.droneEntity != null)
                            MobileClient.getUavState(
                                mEntity.droneEntity.sn,
                                mEntity.trainRecordId
                            )
                    }
                }

                EventMsg.MSG_ONLINE_UAV_LIST -> {
                    event.data as MsgUavOnlineList
                }

                // Event type 310 carries a MsgCommonNotice, which handleCommonNotice acts on.
                310 -> {
                    val data = event.data as MsgCommonNotice
                    handleCommonNotice(data)
                }

                EventMsg.MSG_EVALUATE_INFO -> {
                    // Ignored while the screen is not in the foreground.
                    if (!mActivityVisible) return
                    val data = event.data as UavEvaluateInfo
                    mUavEvaluateInfo = data
                    // Without a record, the evaluation fills the drone name, falling back to the
                    // selected drone's name. With a record, only evaluations for its student are
                    // applied: status 0 also hides the start button, status 1 only applies the
                    // data. An evaluation for another student shows the start button.
                    if (mBringFlyEntity == null) {
                        binding.tvUavName.text = data.uavName ?: mEntity.droneEntity?.name
                        setEvaluateData(data)
                    } else {
                        if (mBringFlyEntity!!.student!!.id == data.studentId) {
                            if (mBringFlyEntity!!.status == 0) {
                                binding.tvStartPractice.gone()
                                setEvaluateData(data)
                            } else if (mBringFlyEntity!!.status == 1) {
                                setEvaluateData(data)
                            }
                        } else {
                            binding.tvStartPractice.visible()
                        }
                    }
                }
            }
        }
    }

    private fun refreshZoomOnEvent(
        activity: PracticeMonitorActivity2,
        l: Long?
    ) {
        activity.mMapControl.refreshMapZoom()
    }

    private fun removePlaneOnEvent(activity: PracticeMonitorActivity2, eventData: UavEntity, v: Long?) {
        activity.mMapControl.removePlaneMarker()
        if (eventData.autoLocate) {
            activity.binding.imgLocation.performClick()
        }
    }

    //更新无人机所在的点位
    private fun updateDronePosition(activity: PracticeMonitorActivity2, uavState: MsgUavState): Boolean {
        //移动无人机点位
        val addDronePoint =
            activity.mMapControl.addDronePoint(LatLng(uavState.lat, uavState.lon))

        //设置飞机朝向
        activity.mMapControl.setDroneRotation(uavState.heading.toFloat())

        //绘制圆
        if (uavState.centerLat != activity.mCenterLat && uavState.centerLat != 0.0) {
            // Only latitude is compared. A center at latitude 0.0 is ignored, and a change only in
            // longitude keeps the old circle.
            activity.mCenterLat = uavState.centerLat
            activity.mCenterLon = uavState.centerLon
            //删掉之前生成的圆
            activity.mMapControl.removeCircleAfterRotate15()
            activity.mMapControl.drawCircleAfterRotate15(activity.mCenterLat, activity.mCenterLon)
        }
        return addDronePoint
    }

    /**
     * Draws the track only after a successful point update and while a practice message exists.
     * isDrawLine picks the visible color or a transparent one, so the line call still runs when no
     * track should show.
     */
    private fun drawDroneLineOnEvent(
        droneMsg: OperatingDroneMsg?,
        activity: PracticeMonitorActivity2,
        addDpSuc: Boolean
    ) {
        if (addDpSuc && droneMsg != null) {
            Log.i(activity.TAG, "droneMsg.isDrawLine: ${droneMsg.isDrawLine()}")
            activity.mMapControl.drawDroneLine(
                if (droneMsg.isDrawLine()) com.jalnevel.module.common.R.color.color_00FFDC
                else com.jalnevel.module.common.R.color.transparent
            )
        }
    }

    /**
     * Errors from the map update chain are only printed.
     */
    private fun printEventError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    /**
     * 实时无人机状态
     */
    private fun setUavStateData(uavState: MsgUavState) {
        // Toggles the indicator on each state message, so it blinks while telemetry flows.
        binding.tvSignalMsgUavState.visibility =
            if (binding.tvSignalMsgUavState.visibility == View.INVISIBLE) View.VISIBLE else View.INVISIBLE

        //经纬度发生变化,带飞过程中不展示
        if (mBringFlyEntity?.id.isNullOrBlank()) {
            if (mEarthZoom) {
                if (mEntity.fieldEntity == null) {
                    mMapControl.setCameraPosition(LatLng(uavState.lat, uavState.lon))
                    mMapControl.zoomMap(18.0, LatLng(uavState.lat, uavState.lon))
                    mEarthZoom = false
                }
            }
        }
        //监控界面的uav无人机获取不到自己的网络状态，默认给个满格
        if (mEntity.droneEntity?.sn == uavState.uavSerial) {
            // The selected drone's network value is set to 0 on every state message for it.
            mEntity.droneEntity.network = 0
        }

        //飞行高度
        binding.tvUavHeight.text = DoubleUtil.retainDecimalPoint(uavState.height) + "m"
        //gps状态
        binding.tvGpsState.text = uavState.gpsFixTypeStr
        //gps数量
        binding.tvGpsNum.text = uavState.gpsNumber.toString()
        //飞行模式
        binding.tvUavMode.text = uavState.flightModeStr
        //飞行速度
        binding.tvUavSpeed.text = getString(
            R.string.title_speed3,
            DoubleUtil.retainDecimalPoint(uavState.groundSpeed)
        )
        //电池电压
        binding.tvUavVoltage.text = DoubleUtil.retainDecimalPoint(uavState.voltage) + "v"
        //无人机航向
        binding.tvUavHeading.text = uavState.heading.toInt().toString() + "°"
        binding.tvUavAngleSpeed.text =
            DoubleUtil.retainDecimalPoint(uavState.angleVelocity) + "°/s"
    }

    /**
     * Skips messages with usage 2 and messages for other coaches. It speaks a new result when a
     * student is set, clears the track when the exam index changes, and opens the finish window
     * for result codes 1, 2 and 3. It also fills the deviation and countdown fields.
     */
    private fun setDroneMsgData(droneMsg: OperatingDroneMsg?) {
        droneMsg?.let {
            if (droneMsg.getUavUsage() == 2) return //训练模式的消息不给出
            //教员APP只展示自己教员id下的消息
            if (droneMsg.getCoachId() != mUser?.basicUserBrief?.mobileRole?.coachId) {
                return
            }
            MLog.i(TAG, "droneMsg = $droneMsg")

            //播放语音
            if (mResult != droneMsg.getResult()) {
                // Without a student nothing is spoken and mResult keeps its old value.
                if (mEntity.studentEntity != null) {
                    playWarningSound(
                        droneMsg.getResult(), !droneMsg.isPlayVoiceComplete(),
                        droneMsg.isAgainBroadcast()
                    )
                    mResult = droneMsg.getResult() ?: ""
                }
            }

            //切换课程
            if (droneMsg.examTimes != mCurrentExamIndex) {
                // A new exam index clears the drawn track and is remembered, so the track restarts
                // for each attempt.
                mMapControl.clearDroneLine()
                mCurrentExamIndex = droneMsg.examTimes
            }
            // The exam message stays invisible while the continue countdown runs, because
            // showCountDown sets mNextStepDisposable until it is cleared.
            binding.tvExamMsg.visibleOrInvisible(
                mEntity.studentEntity != null
                        && mNextStepDisposable == null
            )

            when (droneMsg.resultCode) {
                // Result code 18 only clears the drawn track.
                18 ->
                    mMapControl.clearDroneLine()
                1, 2, 3 -> {
                    // The window opens once per record id, only when none is already showing and a
                    // student is set.
                    if (!mPracticeFinishWindow.isShowing && mCurrentFlyRecordId != droneMsg.getId()) {
                        if (mEntity.studentEntity != null) {
                            mCurrentFlyRecordId = droneMsg.getId()
                            //练习结束弹窗
                            showPracticeDoneWindow(droneMsg)
                        }
                    }
                }
            }

            // Heading deviation is truncated to whole degrees; the height and distance deviations
            // are shown as they arrive.
            binding.tvHeadingDev.text = droneMsg.headingDeviation.toInt().toString() + "°"
            binding.tvHeightDev.text = "${droneMsg.heightDeviation}"
            binding.tvHorizontalDev.text = "${droneMsg.distanceDeviation}"
            // A countdown of 0 leaves the previous countdown text and visibility as they were.
            if (droneMsg.countDown != 0) { //考试倒计时
                binding.tvCountdown.text = getString(R.string.title_second, droneMsg.countDown)
                binding.tvCountdown.visible()
            }
        }
    }

    override fun setSpeakText(s: String) {
        super.setSpeakText(s)
        //停止练习时显示空文字
        binding.tvExamMsg.text = if (mStopPractice) "" else s
    }


    /**
     * 处理通知
     */
    override fun handleCommonNotice(contentBean: MsgCommonNotice) {
        val msg = contentBean.msg
        val type = contentBean.type
        when (type) {
            MsgCommonNotice.NoticeType.GENERAL_ERROR.code -> {//一般错误
                // General errors are spoken only when the message is not empty; every other branch
                // speaks or shows msg as it is.
                if (!MyTextUtil.isEmpty(msg)) {
                    playWarningSound(msg)
                }
            }
            MsgCommonNotice.NoticeType.VOICE_PLUS_POPUP.code -> {//弹出消息提示框/提示消息 且 语音播报
                // The dialog's callback is empty, so closing it has no further effect.
                playWarningSound(msg)
                CommonDialog.show(
                    mContext,
                    getString(R.string.please_attention),
                    msg, "", getString(R.string.tip_i_know), true
                ) {

                }
            }
            MsgCommonNotice.NoticeType.TOKEN_EXPIRED.code -> {//token过期
                ToastUtil.showToast(msg)
                // The stored user is cleared before the login page is opened from the application
                // context. This screen then finishes.
                AccountUtil.clearUser()
                val bundle: MutableMap<String, Any> = HashMap()
                bundle["flag"] = 2
                Routes.startActivityFlag(BaseApplication.application, "/module_user/activity/PwdLoginActivity", bundle)
                finish()
            }

            MsgCommonNotice.NoticeType.UAV_USED.code -> {//无人机占用
                // Confirming sends a force-end for the selected drone and field, with empty
                // strings in place of missing selections.
                CommonDialog.show(
                    mContext, getString(R.string.please_attention),
                    msg + "\n" + getString(R.string.title_sure_to_force_end_practice),
                    getString(com.jalnevel.module.common.R.string.cancel), getString(R.string.title_force_end_practice)
                ) {
                    if (it) {
                        MobileClient.forceEndPractice(
                            mEntity.droneEntity?.sn ?: "", mEntity.fieldEntity?.id ?: ""
                        )
                    }
                }
            }
            MsgCommonNotice.NoticeType.UAV_HAS_BIND_OTHER.code -> {//该设备已被其他账号绑定
                // The practice is stopped and the drone cleared before the dialog; confirming
                // opens the drone page.
                stopPractice()
                mEntity.droneEntity = null
                binding.tvUavName.text = getString(R.string.title_click_to_select_uav)

                playWarningSound(msg)
                CommonDialog.show(
                    mContext, getString(R.string.please_attention),
                    msg + "\n" + getString(R.string.title_pls_bind_continue),
                    "", getString(R.string.tip_i_know), true
                ) {
                    if (it) {
                        toUavPage()
                    }
                }
            }
            else -> {
                // Any other notice type is only spoken.
                playWarningSound(msg)
            }
        }
    }

    /**
     * 设置场地
     */
    private fun setField(data: FieldInfoEntity?) {
        // Draws only when the map has loaded and a field is given. The standard's deviation values
        // and point range are first copied onto mEntity.fieldEntity and onto data, then the shape
        // is chosen by field code and the map shifted by -xDev.
        if (mMapLoaded && data != null) {
            //----------------处理标准数据----------------
            mEntity.standardEntity?.let {
                mEntity.fieldEntity?.deviDist = it.deviDist
                mEntity.fieldEntity?.deviDist1 = it.deviDist1
                mEntity.fieldEntity?.deviDist2 = it.deviDist2
                mEntity.fieldEntity?.pointRange = it.pointRange

                data.deviDist = it.deviDist
                data.deviDist1 = it.deviDist1
                data.deviDist2 = it.deviDist2
                data.pointRange = it.pointRange
            }
            //----------------end----------------
            val isCircle = data.fieldCode.equals(EnumFieldType.CIRCLE.type)
            if (isCircle) {
                // Circle fields are validated first; an invalid one draws nothing and is not
                // rotated.
                val ifAvailable = ExamUtils.isValidField(data.pointsForMap, this, true)
                if (ifAvailable) {
                    // Evaluation type null or 1 passes a point range only for one subject code and
                    // 0.0 otherwise. Type 2 passes the field's point range. Any other type draws
                    // no circle.
                    when (mEntity.subjectEntity?.evaluateType) {
                        null, 1 -> {
                            mMapControl.drawCircleField(
                                data.deviDist, data.deviDist1, data.deviDist2,
                                if (mEntity.subjectEntity?.code == "EIGHT_FLY_COMPETITION_NEW") {
                                    data.pointRange
                                } else {
                                    0.0
                                }, data.pointsForMap
                            )
                        }
                        2 -> {
                            mMapControl.drawCircleField(
                                data.deviDist, data.deviDist1, data.deviDist2,
                                data.pointRange, data.pointsForMap
                            )
                        }
                    }

                    data.fence
                    //旋转
                    mMapControl.rotation()
                }
            } else if (data.fieldCode.equals(EnumFieldType.POLYGON.type)) {//多边形
                mMapControl.drawPolygonField(data.pointsForMap, data.deviDist, data.pointRange)
            } else if (data.fieldCode.equals(EnumFieldType.FIX_WING.type)) {//固定翼
                mMapControl.drawFixWingField(data.pointsForMap, data.centerPoint, data.wideDistance)
            } else if (data.fieldCode.equals(EnumFieldType.POLICE.type)) {//公安航空
                // Police fields are drawn by second code: null and the circle type share the
                // police drawing plus rotation. The "7" case uses the three-argument circle
                // drawing. Codes matching no case draw nothing.
                when (data.fieldSecondCode) {
                    null,
                    EnumFieldSecondType.CIRCLE.type -> {
                        mMapControl.drawPoliceField(data.deviDist, data.pointsForMap)
                        //旋转
                        mMapControl.rotation()
                    }

                    EnumFieldSecondType.CROSS.type -> {//十字形
                        mMapControl.setPoliceFieldCross(
                            data.pointsForMap,
                            data.centerPoint,
                            data.c1,
                            data.c2,
                            data.deviDist,
                            data.pointRange
                        )
                    }

                    EnumFieldSecondType.RHOMBUS.type -> {//十字形(菱形)
                        mMapControl.setPoliceFieldRhombus(
                            data.pointsForMap,
                            data.centerPoint,
                            data.c1,
                            data.c2,
                            data.deviDist,
                            data.pointRange
                        )
                    }

                    EnumFieldSecondType.INVERTED_TRIANGLE.type -> {//倒三角形
                        mMapControl.setPoliceFieldInvertedTriangle(
                            data.pointsForMap,
                            data.centerPoint,
                            data.c1,
                            data.c2,
                            data.deviDist,
                            data.pointRange
                        )
                    }

                    EnumFieldSecondType.VERTICAL_RHOMBUS.type -> {//垂线形（十字形）(菱形)
                        mMapControl.setPoliceFieldVerticalRhombus(
                            data.pointsForMap,
                            data.centerPoint,
                            data.c1,
                            data.c2,
                            data.deviDist,
                            data.pointRange
                        )
                    }

                    EnumFieldSecondType.VERTICAL_RECTANGLE.type -> {//垂线形（十字形）(长方形)
                        mMapControl.setPoliceFieldVerticalRectangle(
                            data.pointsForMap,
                            data.centerPoint,
                            data.c1,
                            data.c2,
                            data.deviDist,
                            data.pointRange
                        )
                    }

                    "7" -> {
                        mMapControl.drawCircleField(
                            data.deviDist, data.pointRange, data.pointsForMap
                        )
                        //旋转
                        mMapControl.rotation()
                    }
                }
            }
            // Applied after any branch, including invalid circles and unknown codes, as long as
            // the map is loaded and data is non-null.
            mMapControl.moveToScreenXY(-xDev.toFloat(), 0.0f)
        }
    }

    /**
     * 返回键拦截
     */
    override fun onBackPressed() {
        // While a practice message is present, leaving needs confirmation; otherwise the screen
        // finishes at once.
        if (mPracticing) {
            showExitDialog()
        } else {
            finish()
        }
    }

    private fun showExitDialog() {
        val msg = getString(R.string.tip_praticing_sure_to_exit)
        // Confirming stops the practice before finishing, so the stop command goes out while
        // mEntity is still intact.
        CommonDialog.show(mContext, msg) {
            if (it) {
                stopPractice()
                finish()
            }
        }
    }

    /**
     * 停止练习
     */
    override fun stopPractice(clearLine: Boolean, showStartButton: Boolean) {
        // The stop command is sent only with telemetry, every selection set, and a running
        // practice. Calls without arguments use the defaults declared by the base method.
        // clearLine and showStartButton act even when nothing was sent.
        if (
            mMsgUavState != null
            && mEntity.subjectEntity != null
            && mEntity.studentEntity != null
            && mEntity.fieldEntity != null
            && mEntity.droneEntity != null
            && mEntity.subjectEntity != null
            && mEntity.licenseEntity != null
            && mEntity.standardEntity != null
            && mPracticing
        ) {
            MobileClient.stopPractice(mEntity)

            // Marks the stop locally, so the start button logic and setSpeakText treat later
            // messages as stopped.
            mStopPractice = true
            binding.tvExamMsg.text = ""
        }
        if (clearLine) {
            mMapControl.clearDroneLine()
        }
        if (showStartButton) binding.tvStartPractice.visible()
    }

    private fun showFieldAction(show: Boolean) {
        // Only the field calibration button depends on a field being chosen.
        binding.imgFieldCalibration.visibleOrGone(show)
    }

    private fun showUavAction(show: Boolean) {
        // Location, angle and coordinate reset buttons depend on a drone being chosen; a switch to
        // a non-module drone hides reset again.
        binding.imgAdjustAngle.visibleOrGone(show)
        binding.imgResetCoord.visibleOrGone(show)
        binding.imgLocation.visibleOrGone(show)
    }

    /**
     * Each call observes a fresh request. Mode 0 selects the last-selected or first drone. Mode 1
     * posts a switch for the first online drone, or does nothing if none is online. Mode 2 checks
     * that selUav is still bound. Mode 3 opens field dotting with the first drone. An empty list
     * in any mode opens the drone page.
     */
    private fun getMyUavList(type: Int, selUav: UavEntity? = null) {
        viewModel.getMyUavList().observe(this) {
            if (it.code == "0") {
                val list = it.data!!
                if (list.isNotEmpty()) {
                    if (type == 0) {// 自动选择
                        val entity = list.find { it.lastSelect } ?: list[0]
                        binding.tvStartPractice.visible()
                        binding.tvUavName.text = entity.name
                        mEntity.droneEntity = entity
                        showUavAction(true)
                    } else if (type == 1) {// 跳转至连接飞机页面
                        val entity = list.find { it.isOnline }
                        if (entity != null) IEventBus.post(EventMsg(EventMsg.SWITCH_MONITOR_UAV, entity))
                    } else if (type == 2) {// 检查飞机
                        val snList = list.map { it.sn }
                        // A null selUav gives a null serial, which a list of non-null serials does
                        // not contain, so the drone is cleared and the dialog shown.
                        if (snList.contains(selUav?.sn)) {// 切换到已绑定无人设备
                            val entity = list.find { it.sn == selUav?.sn }
                            IEventBus.post(EventMsg(EventMsg.SWITCH_MONITOR_UAV, entity))
                        } else {
                            mEntity.droneEntity = null
                            binding.tvUavName.text = getString(R.string.title_click_to_select_uav)
                            val msg = getString(R.string.title_uav_is_bind_by_other_pls_bind_continue, selUav?.name)
                            CommonDialog.show(mContext, msg, false) {
                                if (it) MyUavActivity.toActivity(this)
                            }
                        }
                    } else if (type == 3) {// 标定手势
                        val fieldCode = mEntity.subjectEntity?.fieldCode ?: EnumFieldType.CIRCLE.type
                        FieldDotActivity2.toActivity(
                            this, list[0], fieldCode, true
                        )
                    }
                } else {
                    ToastUtil.showToast(mContext, R.string.bind_drone_hint)
                    MyUavActivity.toActivity(this)
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     * A drone in use with type 1 is deselected and a dialog explains why. Any other use type, or
     * no use, proceeds to prepareStart.
     */
    private fun getUavUseStatus(sn: String) {
        viewModel.getUavUseStatus(sn).observe(this) {
            if (it.code == "0") {
                val entity = it.data!!
                if (entity.used) {
                    if (entity.type == 1) {
                        mEntity.droneEntity = null
                        val typeName = mContext.getString(com.jalnevel.module.common.R.string.mock_examination)
                        val msg = getString(R.string.title_uav_has_use_to, typeName)
                        CommonDialog.show(mContext, msg, true) { }
                    } else {
                        prepareStart()
                    }
                } else {
                    prepareStart()
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    private fun getFieldListByCode(subject: SubjectContentEntity, autoNext: Boolean = false) {
        // Fetches all fields for the subject's field code, passing null as the second argument,
        // and hands the result to the companion handler.
        viewModel.getFieldListByCode(subject.fieldCode, null).observe(this) {
            handleFieldListByCode(this, autoNext, it)
        }
    }


    //获取未删除的地块列表
    private fun getMyFieldList(fieldInfo: FieldInfoEntity) {
        // Checks that the last flown field still exists. If it does, mEntity.fieldEntity, already
        // set by the caller, is drawn. If not, the field is cleared with a dialog and zoom. An
        // empty list sends the user to add a field, as the companion does.
        viewModel.getMyFieldList().observe(this@PracticeMonitorActivity2) { result ->
            if (result.code == "0") {
                val dataList = result.data!!
                if (dataList.isNotEmpty()){
                    val idList = dataList.map { it.id }
                    //当前地块在列表中则选择原先的地块
                    if (idList.contains(fieldInfo.id)) {
                        // Draws mEntity.fieldEntity rather than the lookup entry, so the stored
                        // field's values are kept.
                        this@PracticeMonitorActivity2.setField(mEntity.fieldEntity)
                    } else {
                        //当前已删除或者修改了地块
                        mEntity.fieldEntity = null
                        binding.tvField.text = getString(R.string.title_click_to_select_field)
                        //重新选择地块绘制地块
                        mMapControl.removeAllLayers()
                        CommonDialog.show(
                            mContext,
                            getString(
                                R.string.title_field_is_delete_pls_select_other,
                                fieldInfo.name
                            ),
                            false
                        ) { isLeft ->
                            if (!isLeft) {
                                this.getFenceInfo()
                            }
                        }
                        // With telemetry, the camera zooms to the drone at level 18 so a new field
                        // can be picked near it.
                        mMsgUavState?.let {
                            mMapControl.zoomMap(18.0, LatLng(it.lat,it.lon))
                        }
                    }

                }else{
                    //当前已删除或者修改了地块
                    mEntity.fieldEntity = null

                    // Same toast and redirect as the empty-list case in the companion handler.
                    val fieldTypeList = EnumFieldType.values().toList()

                    for (fieldType in fieldTypeList) {
                        if (fieldType.type == mEntity.subjectEntity.fieldCode)
                            ToastUtil.showToast(mContext,getString(R.string.title_no_field2, getString(fieldType.desc)))
                    }

                    //如果没有地块就进到添加地块
                    if (mEntity.droneEntity != null)
                        FieldDotActivity2.toActivity(
                            this@PracticeMonitorActivity2,
                            mEntity.droneEntity,
                            mEntity.subjectEntity?.fieldCode ?: EnumFieldType.CIRCLE.type,
                            true
                        )
                    else {
                        getMyUavList(3)
                    }
                }

            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
            }
        }
    }

    // 获取当前地块的围栏信息
    private fun getFenceInfo() {
        // Without both a field and a drone no request is made, and any drawn fence stays.
        if (mEntity.fieldEntity != null && mEntity.droneEntity != null) {
            viewModel.getFenceInfo(
                mEntity.droneEntity.id,
                mEntity.fieldEntity.id
            ).observe(this@PracticeMonitorActivity2) { result ->
                if (result.code == "0") {

                    val fenceEntity = result.data

                    if (fenceEntity != null) {
                        // The fence is posted to the bus, and this activity's own DRAW_FIELD_FENCE
                        // handler draws or removes it.
                        IEventBus.post(EventMsg(EventMsg.DRAW_FIELD_FENCE, fenceEntity))
                        //开启了电子围栏多边形要提示该地块最大飞行高度
                        if (fenceEntity.openStatus == 1) {
                            // For enabled polygon fences, the toast gives the highest point
                            // height. For example, heights 30, 50 and 40 give 50.
                            if (mEntity.fieldEntity.fieldCode == EnumFieldType.POLYGON.type) {
                                ToastUtil.showToast(
                                    getString(
                                        R.string.tip_polygon_field_max_height,
                                        mEntity.fieldEntity!!.points.map { it.height }.max()
                                            .toString()
                                    )
                                )
                            }
                        }
                    } else {
                        //没有围栏 就停移除之前的
                        mMapControl.removeFence()
                    }
                } else {
                    // On a server error, the fence is removed as well as the message shown.
                    mMapControl.removeFence()
                    ToastUtil.showToast(this@PracticeMonitorActivity2, result.msg ?: "")
                }
            }
        }
    }

    //获取课目库列表
    private fun getStandardList(
        type: Int = 0,
        licenseId: String? = null,
        selectSubject: SubjectContentEntity,
        matchField: Boolean = false,
        autoNext: Boolean = false
    ) {
        // Standards are requested by license and subject id; matchField and autoNext only shape
        // what happens with the response.
        viewModel.getStandardList(
            licenseId = licenseId,
            subjectId = selectSubject.id
        ).observe(this@PracticeMonitorActivity2) { result ->
            handleStandardList(type, matchField, selectSubject, autoNext, result)
        }
    }


    /**
     * 处理标准列表数据响应
     */
    private fun handleStandardList(
        action: Int, switchField: Boolean,
        subjectContentEntity: SubjectContentEntity,
        autoNext: Boolean,
        it: HttpResult<List<ExamStandardEntity>>,
    ) {
        // For action SWITCH, the last-selected standard or the first is stored. With switchField,
        // a field matching the subject is redrawn and may auto-start the next practice; otherwise
        // fields are fetched. Without switchField, only the current field is redrawn with the new
        // thresholds. An empty list clears the standard.
        if (it.code == "0") {
            val list = it.data!!
            if (list.isNotEmpty()) {
                when (action) {
                    SWITCH -> {
                        mEntity.standardEntity =
                            list.firstOrNull { it.isLastSelect } ?: list.first()
                        if (switchField) {
                            //更新场地信息
                            var fieldInfoEntity = mEntity.fieldEntity
                            if (fieldInfoEntity != null
                                && fieldInfoEntity.fieldCode == subjectContentEntity.fieldCode
                            ) {
                                // Police fields take the subject's second code so setField draws
                                // the subject's sub-shape.
                                if (subjectContentEntity.fieldCode == EnumFieldType.POLICE.type
                                    && fieldInfoEntity.fieldSecondCode != subjectContentEntity.fieldSecondCode
                                ) {
                                    fieldInfoEntity.fieldSecondCode =
                                        subjectContentEntity.fieldSecondCode
                                }
                                setField(fieldInfoEntity)
                                // Auto-next only fires here when the field already matched;
                                // otherwise handleFieldListByCode decides after the fetch.
                                if (autoNext && checkStandardTip(1)) {
                                    startNextPractice()
                                }
                            } else {
                                getFieldListByCode(subjectContentEntity, autoNext)
                            }
                        } else {
                            val fieldInfoEntity = mEntity.fieldEntity
                            if (fieldInfoEntity != null) {
                                setField(fieldInfoEntity)
                            }
                        }
                    }
                }
            } else {
                mEntity.standardEntity = null
                ToastUtil.showToast(R.string.title_no_standard_pls_call_administrator_to_set)
            }
        } else {
            ToastUtil.showToast(mContext, it.msg ?: "")
        }
    }




    /**
     * 获取练习id
     */
    private fun createTrainRecordId() {
        // Builds the create request from mEntity. A put for an existing key replaces it. For
        // example, a temporary student's trainType 2 becomes the chapter's source type when a
        // chapter exists.
        val params: MutableMap<String, @JvmSuppressWildcards Any?> = mutableMapOf()
        params.put("coachId", mUser?.basicUserBrief?.mobileRole?.coachId ?: "")
        params.put("flyType", mEntity.businessType)
        params.put("licenseId", mEntity.licenseEntity.id)
        params.put("studentId", mEntity.studentEntity.id)
        params.put("uavSubjectId", mEntity.subjectEntity.id)
        // An existing record id is sent so the server can continue that record; a blank one is
        // left out.
        if (!mEntity.trainRecordId.isNullOrBlank()) {
            params.put("trainRecordId", mEntity.trainRecordId)
        }
        if (mEntity.studentEntity.temporaryStudent()) {
            params.put("studentType", 1)
            params.put("trainType", 2)
        } else {
            params.put("studentUserId", mEntity.studentEntity.userId)
            params.put("studentType", 0)
        }
        if (mEntity.subjectChapterEntity != null) {
            params.put("trainType", mEntity.subjectChapterEntity!!.flyContentSourceType)
            if (mEntity.subjectChapterEntity!!.flyContentSourceType == EnumFlyContentSourceType.COURSE.code) {
                //课程
                params.put("courseId", mEntity.subjectChapterEntity!!.courseId)
                // courseItemId falls back to the chapter's own id when blank, which covers
                // chapters built from course lists.
                params.put(
                    "courseItemId",
                    if (mEntity.subjectChapterEntity!!.courseItemId.isNullOrBlank()) mEntity.subjectChapterEntity!!.id else mEntity.subjectChapterEntity!!.courseItemId
                )
            } else if (mEntity.subjectChapterEntity!!.flyContentSourceType == EnumFlyContentSourceType.TASK.code) {
                //任务
                params.put("taskRecordId", mEntity.subjectChapterEntity!!.taskRecordId)
                // answerId likewise falls back to the chapter id when blank.
                params.put(
                    "answerId",
                    if (mEntity.subjectChapterEntity!!.answerId.isNullOrBlank()) mEntity.subjectChapterEntity!!.id else mEntity.subjectChapterEntity!!.answerId
                )
                params.put("courseId", mEntity.subjectChapterEntity!!.courseId)
                params.put("courseItemId", mEntity.subjectChapterEntity!!.courseItemId)
            }
        }
        // Only a successful response stores the new record id and sends the start command; errors
        // show the message and send nothing.
        viewModel!!.createTrainRecordId(params).observe(this) {
            if (it.code == "0") {
                mEntity.trainRecordId = it.data
                //开始练习发送指令
                MobileClient.startPractice(mEntity)
                mStopPractice = false
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }



    private fun getBaseStationInfo(id: String, binding: DeviceInfoViewBinding) {
        // The loading dialog is dismissed in the observer for both success and error.
        LoadDialog.show(this)
        viewModel!!.getBaseStationInfo(id).observe(this) {
            LoadDialog.dismiss(this)
            if (it.code == "0") {
                // Missing station values fall back to empty strings, except the name, which is
                // passed as it is.
                binding.nameTv.text = getString(
                    R.string.name2,
                    it.data?.name
                )
                binding.serialNumberTv.text = getString(
                    R.string.serial_number,
                    it.data?.rtkId ?: ""
                )
                binding.locTv.text = getString(
                    R.string.loc,
                    it.data?.lat ?: "",
                    it.data?.lng ?: ""
                )
                binding.altitudeHeightTv.text = getString(
                    R.string.altitude_height,
                    it.data?.alt ?: ""
                )
                binding.coverageAreaTv.text = getString(
                    R.string.coverage_area,
                    "${it.data?.radius ?: ""}"
                )
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }



    private fun getNextSubject(tv: TextView) {
        // Looks up what follows the current record. A next step shows a clickable label; no next
        // step shows a gray end label with no click handler set here.
        viewModel!!.getNextSubject(mEntity.trainRecordId).observe(this) {
            if (it.code == "0") {
                // No next step means there is no next subject, so the end label is shown in gray.
                val next = it.data?.nextStep
                if (next != null) {
                    tv.text = getString(R.string.title_next_practice, next.content.name)
                    // Focus is requested in a posted runnable, so it runs after the label has been
                    // laid out.
                    tv.post {
                        tv.requestFocus()
                    }
                    tv.visible()
                    tv.setOnClickListener {
                        onNextSubjectClick(next)
                    }
                } else {
                    tv.text = getString(R.string.title_the_end_subject)
                    tv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_999))
                    tv.background =
                        getDrawable(com.jalnevel.module.common.R.drawable.shape_rectangle_gray_radius2)
                    tv.visible()
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     * 点击下一科目
     * */
    private fun onNextSubjectClick(chapter: SubjectChapterEntity) {
        // An enabled chapter stops speech and the countdown, closes the finish window, and
        // inherits the current source type. It is marked for automatic start and posted as a
        // subject-and-chapter switch, which loads standards with autoNext. A disabled chapter only
        // shows a toast.
        if (chapter.enabled) {
            stopSpeech()
            stopContinuePracticeCountDown()
            mPracticeFinishWindow?.dismiss()
            chapter.flyContentSourceType = mEntity.subjectChapterEntity.flyContentSourceType
            chapter.endPractice = false
            chapter.autoNextPractice = true
            IEventBus.post(EventMsg(EventMsg.SWITCH_MONITOR_SUBJECT_AND_CHAPTER, chapter))
        } else {
            ToastUtil.showToast(this, getString(com.jalnevel.module.common.R.string.title_pls_finish_previous_stage))
        }
    }

    /**
     * 获取固定翼成绩
     * */
    override fun getFixedWingList(id : String , vBinding : PracticalOperationCompleteView2Binding) {
        // Dismisses the loading dialog from rejudging or the countdown. A non-empty list shows the
        // first entry's score and tip, starts the continue countdown, and loads the next subject
        // for non-temporary students. An empty list shows the failure image and the rejudge
        // button.
        viewModel.getFixedWingList(id).observe(this){
            LoadDialog.dismiss(this)
            if (it.code == "0") {
                val flyTrackEntity = it.data!!
                if (flyTrackEntity.isNotEmpty()) {
                    flyTrackEntity.let { data ->
                        vBinding.ivFail.gone()
                        vBinding.tvRejudge.gone()
                        vBinding.tvTip.gone()
                        vBinding.numProgress.visible()
                        vBinding.tvScore.visible()
                        vBinding.desTv1.visible()
                        vBinding.tvContinue.visible()
                        vBinding.tvFinish.visible()
                        vBinding.desTv1.text = data[0].scoreTip
                        vBinding.numProgress.setRoundProgressColor(
                            ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_34DB68)
                        )
                        // The progress ring takes the score truncated to an integer, while the
                        // label shows it unrounded.
                        vBinding.numProgress.progress = data[0].score.toInt()
                        vBinding.tvScore.text = data[0].score.toString()
                        vBinding.tvScore.setTextColor(
                            ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_34DB68)
                        )
                        showCountDown(vBinding.tvContinue,mPracticeFinishWindow)
                        if (!mEntity.studentEntity.temporaryStudent()) {
                            getNextSubject(vBinding.tvNext)
                        }
                    }
                } else {
                    vBinding.ivFail.visible()
                    vBinding.tvRejudge.visible()
                    vBinding.tvTip.text = getString(R.string.title_judge_fail)
                }
            }else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }



    /**
     * 练习结束回调
     * */
    private fun showPracticeDoneWindow(droneMsg: OperatingDroneMsg){
        // Result codes 1 and 2 show the score or exam window at once. Code 3 shows the fixed-wing
        // window, which waits out two countdowns before loading scores. Other codes open nothing.
        if(droneMsg.resultCode == 1 || droneMsg.resultCode == 2){
            val vBinding: PracticalOperationCompleteViewBinding = PracticalOperationCompleteViewBinding.inflate(mInflater)
            val lp = vBinding.containerView.layoutParams as LinearLayout.LayoutParams
            // Width is half the display width with integer division, for example 2401 / 2 = 1200.
            lp.width = DensityUtil.getDisplayWidth3(mContext)/2*1
            vBinding.containerView.layoutParams = lp
            // Evaluation type 1 shows the score ring and number; type 2 shows the pass or fail
            // image and text.
            vBinding.numProgress.visibleOrInvisible(droneMsg.evaluateType==1)
            vBinding.tvScore.visibleOrInvisible(droneMsg.evaluateType==1)
            vBinding.imgExamResult.visibleOrInvisible(droneMsg.evaluateType==2)
            vBinding.tvExamResult.visibleOrInvisible(droneMsg.evaluateType==2)
            if(droneMsg.evaluateType == 1){//非考试
                vBinding.desTv1.text = droneMsg.scoreTip

                vBinding.tvScore.text = droneMsg.score.toString()
                // In the score view, result 1 uses the red color and result 2 the green one.
                if(droneMsg.resultCode == 1 ){
                    vBinding.tvScore.setTextColor(ContextCompat.getColor(mContext,com.jalnevel.module.common.R.color.color_F31212))
                    vBinding.numProgress.setRoundProgressColor(ContextCompat.getColor(mContext,com.jalnevel.module.common.R.color.color_F31212))
                }else if(droneMsg.resultCode == 2 ){
                    vBinding.tvScore.setTextColor(ContextCompat.getColor(mContext,com.jalnevel.module.common.R.color.color_34DB68))
                    vBinding.numProgress.setRoundProgressColor(ContextCompat.getColor(mContext,com.jalnevel.module.common.R.color.color_34DB68))
                }
                // The score is truncated for the ring, for example 87.6 becomes 87.
                vBinding.numProgress.progress = droneMsg.score.toDouble().toInt()
            }else if(droneMsg.evaluateType == 2){//考试

                // The mistake log's comma-separated items are shown one per line.
                vBinding.desTv1.text = droneMsg.mistakeLog.replace(",","\n")
                // In the exam view, result 1 shows the pass image and text, and result 2 the fail
                // image with red text.
                if(droneMsg.resultCode == 1 ){
                    vBinding.imgExamResult.setImageResource(R.mipmap.img_exam_pass)
                    vBinding.tvExamResult.text =  getString(com.jalnevel.module.common.R.string.title_pass)
                }else if(droneMsg.resultCode == 2 ){
                    vBinding.imgExamResult.setImageResource(R.mipmap.img_exam_fail)
                    vBinding.tvExamResult.text =  getString(com.jalnevel.module.common.R.string.title_not_pass)
                    vBinding.tvExamResult.setTextColor(ContextCompat.getColor(mContext,com.jalnevel.module.common.R.color.color_F31212))
                }
            }

            mPracticeFinishWindow = MyPopupWindowManager(binding.parentView, vBinding.root, null).show(xDev)
            // Continue stops speech and the countdown, then runs the full checks again rather than
            // resending the last start.
            vBinding.tvContinue.setOnClickListener {
                stopSpeech()
                stopContinuePracticeCountDown()
                mPracticeFinishWindow?.dismiss()

                clickStartPractice()
            }
            // Finish stops the practice while keeping the drawn track, then shows the start button
            // directly.
            vBinding.tvFinish.setOnClickListener {
                stopSpeech()
                stopContinuePracticeCountDown()
                stopPractice(false,false)
                mPracticeFinishWindow?.dismiss()
                binding.tvStartPractice.visible()
            }
            // The next-subject label stays hidden until getNextSubject decides what it shows.
            vBinding.tvNext.gone()
            // The countdown starts with the window and restarts the practice when it runs out,
            // unless a button cancels it first.
            showCountDown(vBinding.tvContinue,mPracticeFinishWindow)
            if (!mEntity.studentEntity.temporaryStudent()) {
                getNextSubject(vBinding.tvNext)
            }
        }else if (droneMsg.resultCode == 3) {

            //固定翼完成训练展示
            val vBinding: PracticalOperationCompleteView2Binding = PracticalOperationCompleteView2Binding.inflate(mInflater)

            val lp = vBinding.containerView.layoutParams as LinearLayout.LayoutParams
            lp.width = DensityUtil.getDisplayWidth3(mContext)/2*1
            vBinding.containerView.layoutParams = lp

            mPracticeFinishWindow = MyPopupWindowManager(binding.parentView, vBinding.root, null).show(xDev)
            vBinding.tvContinue.setOnClickListener {
                stopSpeech()
                stopContinuePracticeCountDown()
                mPracticeFinishWindow?.dismiss()
                clickStartPractice()
            }
            vBinding.tvFinish.setOnClickListener {
                stopSpeech()
                stopContinuePracticeCountDown()
                stopPractice(false,false)
                mPracticeFinishWindow?.dismiss()
                binding.tvStartPractice.visible()
            }
            //重新评判
            vBinding.tvRejudge.setOnClickListener {
                // Rejudging reloads the fixed-wing scores of this flight record.
                vBinding.tvTip.text = ""
                // The loading dialog is dismissed by getFixedWingList's observer.
                LoadDialog.show(mContext)
                getFixedWingList(droneMsg.id, vBinding)
            }
            vBinding.tvNext.gone()
            vBinding.progressbar.invisible()
            // The first countdown shows 5, then ticks 1 to 5 at one-second steps, giving 4, 3, 2,
            // 1, 0. On completion, a second interval starts at once with mNum 6 and shows 5 down
            // to 1 on its first five ticks. The sixth tick, about five seconds later, stops it and
            // loads the scores.
            val countDownNum = 5
            vBinding.tvTip.text =
                "${countDownNum}\n${mContext.getString(R.string.title_count_fix_wing_score)}"
            var countDownDisposable: Disposable? = null
            Observable.intervalRange(1,5,1,1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        countDownDisposable =d
                    }

                    override fun onNext(t: Long) {
                        vBinding.tvTip.text =
                            "${countDownNum - t}\n${mContext.getString(R.string.title_count_fix_wing_score)}"
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                        var mNum = 6
                        vBinding.progressbar.visible()
                        var mDisposable: Disposable? = null
                        Observable.intervalRange(1,6,0,1,TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object :Observer<Long> {
                                override fun onSubscribe(d: Disposable) {
                                    mDisposable = d
                                }

                                override fun onNext(t: Long) {
                                    // Counts down while mNum is above 1; the tick after reaching 1
                                    // disposes this interval and fetches the scores.
                                    if (mNum>1) {
                                        mNum--
                                        vBinding.tvTip.text =
                                            "${mNum}"
                                    }else {
                                        mDisposable?.dispose()
                                        vBinding.progressbar.invisible()
                                        getFixedWingList(droneMsg.id, vBinding)
                                    }
                                }

                                override fun onError(e: Throwable) {
                                }

                                override fun onComplete() {
                                }
                            })
                        // Disposes the first countdown's subscription from its own completion.
                        countDownDisposable?.dispose()
                    }
                })
        }
    }

    /**
     * Counts down from the standard's timeToNextPractice seconds. With 5, it shows 5, then 4, 3,
     * 2, 1, 0, and then hides the label, clears the countdown, closes the window and starts again
     * through the full checks. The subscription is stored so the exam message stays hidden and the
     * countdown can be cancelled.
     */
    private fun showCountDown(tv: TextView, window: PopupWindow) {
        val countDown = mEntity.standardEntity.timeToNextPractice.toLong()
        val string = mContext.getString(R.string.title_continue_practice_second)
        tv.text = String.format(string, countDown)
        Observable.intervalRange(1, countDown, 1, 1, TimeUnit.SECONDS).observeOn(
                AndroidSchedulers.mainThread()).subscribe(object : Observer<Long> {
            override fun onSubscribe(d: Disposable) {
                mNextStepDisposable = d
                // Adding to the composite lets onDestroy dispose a countdown that is still
                // running.
                mCompositeDisposable.add(d)
            }

            override fun onNext(t: Long) {
                tv.text = String.format(mContext.getString(R.string.title_continue_practice_second),
                        countDown - t)
            }

            override fun onError(t: Throwable) {
            }

            override fun onComplete() {
                tv.gone()
                stopContinuePracticeCountDown()
                window.dismiss()
                clickStartPractice()
            }

        })
    }

    override fun stopContinuePracticeCountDown() {
        // Removing from the CompositeDisposable also disposes it, so this cancels the running
        // countdown and lets the exam message show again.
        mNextStepDisposable?.let {
            mCompositeDisposable.remove(it)
            mNextStepDisposable = null
        }
    }

    private fun disposable() {
        // Called from onDestroy; after dispose, the composite disposes anything added to it later.
        mCompositeDisposable.dispose()
    }

    private fun showPracticeDoneWindowClick(vBinding: Ref.ObjectRef<*>, droneMsg: OperatingDroneMsg, view: View) {
        (vBinding.element as PracticalOperationCompleteView2Binding).tvTip.text = ""
        LoadDialog.show(this)
        getFixedWingList(droneMsg.id, vBinding.element as PracticalOperationCompleteView2Binding)
    }

    /**
     * During a practice, each action first asks for confirmation with text for its type and stops
     * the practice when confirmed. A confirmed coordinate reset is sent directly, without the
     * reset dialog. With no practice running, the action runs at once.
     */
    private fun operateAction(type: Int) {
        if (mPracticing) {
            val content = when (type) {
                0 -> "${getString(R.string.title_this_action_will_stop_practice,
                        getString(R.string.title_reset_coordinate))}\n${getString(
                        R.string.warning_reset_coordinate2)}"
                1 -> getString(R.string.title_this_action_will_stop_practice,
                        getString(R.string.title_angle_edit))
                2 -> getString(R.string.title_this_action_will_stop_practice,
                        getString(R.string.title_field_calibration))
                else -> ""
            }
            CommonDialog.show(mContext, getString(R.string.please_attention), content, false) {
                if (it) {
                    stopPractice()
                    if (type == 0) {
                        MobileClient.resetCoord(mEntity.droneEntity.sn)
                    } else {
                        actionType(type)
                    }
                }
            }
        } else {
            actionType(type)
        }
    }

    /**
     * Type 0 and 1 open the reset and angle dialogs for the selected drone. Type 2 opens
     * calibration only with both a field and a drone; the return skips the fallback. If
     * calibration cannot open, checkField runs, which shows a toast and the field page when no
     * field is chosen.
     */
    private fun actionType(type: Int) {
        when (type) {
            0 -> showResetDialog(mEntity.droneEntity.sn)
            1 -> showEditAngleDialog(mEntity.droneEntity.sn)
            2 -> {
                mEntity.fieldEntity?.let { fieldEntity ->
                    mEntity.droneEntity?.let {
                        FieldCalibrationActivity.toActivity(mContext as Activity, fieldEntity,
                                it.sn, true)
                        return
                    }
                }
                checkField()
            }
        }
    }

    private fun resetUavInfo() {
        // Every telemetry and deviation label goes back to a dash until new state messages fill
        // it.
        binding.tvUavHeight.text = "-"
        binding.tvGpsState.text = "-"
        binding.tvGpsNum.text = "-"
        binding.tvUavMode.text = "-"
        binding.tvUavSpeed.text = "-"
        binding.tvUavVoltage.text = "-"
        binding.tvUavHeading.text = "-"
        binding.tvUavAngleSpeed.text = "-"
        binding.tvHeadingDev.text = "-"
        binding.tvHeightDev.text = "-"
        binding.tvHorizontalDev.text = "-"
        binding.tvDeduction.text = "-"
        binding.tvCountdown.text = "-"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A notch screen gets a left margin equal to the status bar height; otherwise the margin is 10
     * dp. xDev is recomputed on each focus change from the current panel positions.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val layoutParams = binding.layoutUav.layoutParams as ConstraintLayout.LayoutParams
        if (ImmersionBar.hasNotchScreen(this)) {
            layoutParams.leftMargin = ImmersionBar.getStatusBarHeight(this)
        } else {
            layoutParams.leftMargin = DensityUtil.dp2px(mContext, 10)
        }
        binding.layoutUav.layoutParams = layoutParams
        xDev = (binding.layoutUav.left + binding.layoutUav.width - binding.layoutRightAction.width) / 2
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Visibility is set after the map resumes, so events handled while the screen is visible
        // find the map running.
        binding.mapView.onResume()
        mActivityVisible = true
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
        // Events that check mActivityVisible are ignored from here until the next onResume.
        mActivityVisible = false
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    override fun onDestroy() {
        // Map, map controller, connection and subscriptions are all released here, and the screen
        // leaves the activity stack.
        super.onDestroy()
        binding.mapView.onDestroy()
        mMapControl.onDestroy()
        NettyClient.getInstance().disconnect()
        disposable()
        StackManager.getStackManager().popActivity(this)
    }

    private fun setEvaluateData(data: UavEvaluateInfo) {}
}

