/*
 * Runs the coach's live monitoring screen, in which one student flies one drone over one field in
 * practice, exam or task mode. Choices of student, license, standard, subject, field and drone are
 * gathered into the inherited mMonitorEntity. Most choices come back as EventMsg events from
 * MonitorRightContainerActivity, which the click handlers open with a numeric pageType. Drone
 * state and evaluation messages also arrive through onMessageEvent and drive the map track, the
 * start/restart/end buttons and mPracticing. Starting goes through a chain of checks, then either
 * createTrainRecordId followed by MobileClient.startPractice, or startEXAM. mMonitorModel decides
 * most branches, so any code that changes it must also update the mode label.
 */
package com.jalnevel.module.fly.activity.coach

import com.jalnevel.module.network.bean.HttpResult
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.jalnevel.module.common.bean.CoachExamBean
import com.jalnevel.module.common.bean.EnumFlyContentSourceType
import com.jalnevel.module.common.bean.EnumStudentFlyMode
import com.jalnevel.module.common.bean.MonitorInfoEntity
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.common.bean.TaskParentBean
import com.jalnevel.module.common.ktx.glidePortrait
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.base.BaseMonitorActivityV2
import com.jalnevel.module.fly.bean.MonitorEntity
import com.jalnevel.module.fly.databinding.ActivityBringFlyBinding
import com.jalnevel.module.fly.map.MapBoxControl
import com.jalnevel.module.lib_base.utils.MMKVUtils
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.fly.bean.EnumFieldType
import com.jalnevel.module.fly.map.MapUtil
import com.jalnevel.module.fly.utils.toFieldInfoEntity
import java.text.DecimalFormat
import android.view.View
import android.widget.PopupWindow
import androidx.core.view.isVisible
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.fly.databinding.PracticeTypeSwitchBinding
import java.util.HashMap
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.fly.bean.MonitorTaskAndQuestionEntity
import com.jalnevel.module.fly.databinding.ExerciseHintPopViewBinding
import com.jalnevel.module.fly.netty.MobileClient
import androidx.lifecycle.lifecycleScope
import com.jalnevel.drone.protocol.msg.MsgUavEvaluateInfo
import com.jalnevel.drone.protocol.msg.MsgUavState
import com.jalnevel.drone.protocol.msg.UcloudTimeMessage
import com.jalnevel.module.common.bean.AnswerEntity
import com.jalnevel.module.common.bean.ExamStandardEntity
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.common.ktx.visibleOrInvisible
import com.jalnevel.module.fly.bean.FieldInfoEntity
import com.jalnevel.module.fly.bean.TaskAppointmentStudentEntity
import com.jalnevel.module.fly.bean.UavEvaluateInfo
import com.jalnevel.module.fly.map.ExamUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import androidx.core.content.ContextCompat
import com.mapbox.mapboxsdk.geometry.LatLng
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.fly.bean.OperatingDroneMsg
import com.jalnevel.module.common.utils.StackManager
import android.widget.TextView

/**
 * Builds on BaseMonitorActivityV2, which supplies the shared state used here: binding, viewModel,
 * mUser, mMonitorEntity, mMonitorInfoEntity, mMapControl, the practice flags and the check
 * helpers. This class fills that state and decides which picker page or drone command follows each
 * user action.
 */
class BringFlyMonitorActivity : BaseMonitorActivityV2() {
    companion object {
        const val DATA = "data"
        private const val REQUEST_CODE = 101

        /**
         * Starts the monitor for a result with request code 101. A null entity sends initData into
         * its no-entity branch, which only reads the "subjectChapter" extra. This helper never
         * sets the "model" extra, so screens opened through it start in practice mode.
         */
        fun toActivity(activity: Activity, entity: MonitorInfoEntity? = null) {
            val intent = Intent(activity, BringFlyMonitorActivity::class.java)
            intent.putExtra(DATA, entity)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    private val TAG = "BringFlyMonitorActivity"

    // 监控模式
    private var MONITOR_PRACTICE = 0 // 本班练习模式
    private val MONITOR_EXAM = 1 // 考试模式
    private val MONITOR_TASK = 2 // 任务模式

    /**
     * Set once in initData from the tenant check. It only decides whether toStudentPage asks for
     * page type 14 or page type 0.
     */
    private var mBaseMode: Boolean = false
    /**
     * Changed by initData, checkIsPractice, checkFlyContentSourceType, setEvaluateData and the
     * SWITCH_TO_TASK_MODE event. Click routing, start checks, drone-state filtering and the
     * cloud-sync visibility all read it.
     */
    private var mMonitorModel: Int = MONITOR_PRACTICE


    /**
     * Null until an exam is picked through SWITCH_EXAM_MISSION or created from an exam evaluation
     * message. While it is null, exam-mode clicks open the exam list instead of the examinee list,
     * and toExamineePage sends an empty examId.
     */
    private var mCoachExamBean: CoachExamBean? = null


    /**
     * Null until a task is chosen, either restored in checkFlyContentSourceType or set by
     * SWITCH_EXAM_MISSION or SWITCH_TO_TASK_MODE. The task-mode branches of onClick and
     * checkStudent test it first.
     */
    private var mTaskParentBean: TaskParentBean? = null

    /**
     * Read once from MMKV in initData. When true, showUnsyncDialog returns without asking the
     * coach to remind the student to register.
     */
    private var mAvoidRemindSync: Boolean = false

    /**
     * Does nothing beyond the base call; views, map and data are set up in the init override.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The order matters. initView shrinks the panels, initMapBox creates mMapControl, and only
     * then does initData create mMonitorEntity and start the requests whose results may draw
     * fields on the map.
     */
    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        initView()
        initMapBox()
        initData()

    }


    /**
     * The one-key circle-fly button appears only when the user's comma-separated function list has
     * an exact "0" entry. For example, "2,0" splits to ["2","0"] and shows it, while "10" or a
     * null list hides it.
     */
    private fun initView() {
        resetUavInfo()
        shrinkUavInfo(true)
        binding.layoutUcloudSync.gone()
        binding.layoutBringFlyTime.gone()
        binding.ivOneKeyCircleFly.visibleOrGone(mUser?.uavFunctionString?.split(",")?.contains("0") == true)
    }

    /**
     * Works in three steps: read the launch mode, fill the coach-level fields of a fresh
     * MonitorEntity, then restore the student or course from the intent extras. mMonitorEntity is
     * replaced first because every later step and event handler writes into it.
     */
    private fun initData() {
        mMonitorEntity = MonitorEntity()

        // An absent "model" extra falls back to practice. The practice and exam branches need no
        // setup at launch.
        mMonitorModel = intent.getIntExtra("model", MONITOR_PRACTICE)
        if (mMonitorModel == MONITOR_PRACTICE) {
            // 什么都不用做

        } else if (mMonitorModel == MONITOR_EXAM) {
            // 什么都不用做

        } else if (mMonitorModel == MONITOR_TASK) {
            binding.tvTypeSwitch.text = getString(com.jalnevel.module.common.R.string.title_task)
            binding.tvTypeSwitch.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.icon_monitor_type_task, 0, 0, 0
            )

            // A missing task id becomes "". The task topic page is opened right away so the coach
            // can pick a topic before anything else.
            val taskName = intent.getStringExtra("taskName")
            binding.tvExamMissionName.text = getString(R.string.title_current_task_name, taskName)
            binding.tvExamMissionName.visible()
            val taskId = intent.getStringExtra("taskId") ?: ""
            toTaskTopicPage(taskId, taskName ?: "")

            // Storing the task id and name in a TASK-source chapter lets checkStudent and the
            // student-name click see a task without a question. Those paths then reopen the topic
            // page instead of the task list.
            val chapterEntity = SubjectChapterEntity()
            chapterEntity.flyContentSourceType = EnumFlyContentSourceType.TASK.code
            chapterEntity.taskId = taskId
            chapterEntity.taskName = taskName
            mMonitorEntity.subjectChapterEntity = chapterEntity
        }

        // basicUserBrief must be present at this point, otherwise the `!!` throws. The other reads
        // of mUser in this method fall back to "".
        mBaseMode = mUser?.basicUserBrief!!.baseTenant()
        // An absent preference counts as "keep reminding".
        mAvoidRemindSync = MMKVUtils.decodeBoolean("key_do_not_remind_student_to_register") ?: false
        mMonitorInfoEntity = intent.getParcelableExtra(DATA)

        mMonitorEntity.tenantId = mUser?.basicUserBrief?.currentTenantId ?: ""
        mMonitorEntity.coachName = mUser?.basicUserBrief?.realName ?: ""
        mMonitorEntity.coachId = mUser?.basicUserBrief?.mobileRole?.coachId ?: ""
        // Coach-direct is the starting business type. handleRecentBringFly, setEvaluateData and
        // the appointment event replace it later.
        mMonitorEntity.businessType = EnumStudentFlyMode.FLY_WITH_COACH_DIRECT.code
        mMonitorEntity.flyContentType = 0

        // The question appears only when cloud sync is off and the stored flag decodes to false.
        // The second button opens the sync page with isNeedSyncUCloud set. The "do not ask" button
        // stores true, so the question is never shown again.
        if (!mSyncUCloud) {
            if (MMKVUtils.decodeBoolean("key_do_not_ask_about_ucloud_coach") == false) {
                CommonDialog.show(
                    mContext, "", getString(R.string.title_do_not_sync_ucloud),
                    getString(com.jalnevel.module.common.R.string.title_do_not_ask),
                    getString(com.jalnevel.module.common.R.string.title_to_sync)
                ) {
                    if (it) {
                        val bundle = HashMap<String, Any>()
                        bundle["isNeedSyncUCloud"] = true
                        Routes.startActivity(mContext, "/module_home/activity/UCloudSyncActivity", bundle)
                    } else {
                        MMKVUtils.encode("key_do_not_ask_about_ucloud_coach", true)
                    }
                }
            }
        }
        // An entity with a blank id is a new session for a known student, so only student,
        // license, subject and drones are loaded. An entity with an id is an earlier record and is
        // restored by handleRecentBringFly. With no entity at all, a "subjectChapter" extra starts
        // a course session; without that extra nothing is preselected.
        mMonitorInfoEntity?.apply {
            if (this.id.isNullOrBlank()) {
                // The entity's student must be non-null on this path. The student's license is
                // then replaced with studentAllLicense, and the entity's own license becomes the
                // selected one.
                binding.tvStudentName.text = this.student!!.realName
                binding.ivAvatar.glidePortrait(mContext, this.student!!.avatar)
                binding.tvStudentLicense.text = this.license?.name ?: getString(R.string.title_no_license)
                mMonitorEntity.studentEntity = this.student
                mMonitorEntity.studentEntity.license = this.studentAllLicense
                mMonitorEntity.licenseEntity = this.license

                // 获取课程
                toSubjectPage()

                // 无人机信息
                getMyUavList(0)
            } else {
                // 请求最近一次携带数据
                var mIsAlone = intent.getBooleanExtra("showRegisterUCloudTip", false)
                // Called with tableSubject false and switchMode left at true. The unsync dialog
                // shows only when the launcher passed showRegisterUCloudTip as true; it defaults
                // to false.
                handleRecentBringFly(this, false, mIsAlone)
            }
        } ?: run {
            // The extra is read twice, and the second read relies on the null check above. The new
            // chapter is marked COURSE and uses the course item id (bean.id), so
            // createTrainRecordId later sends courseId and courseItemId.
            if (intent.getParcelableExtra<SubjectChapterEntity?>("subjectChapter") != null) {
                val bean = intent.getParcelableExtra<SubjectChapterEntity?>("subjectChapter")!!
                binding.tvStartPractice.visible()
                binding.tvSubjectName.text = bean.content.name
                mMonitorEntity.subjectEntity = bean.content

                val chapterEntity = SubjectChapterEntity()

                chapterEntity.flyContentSourceType = EnumFlyContentSourceType.COURSE.code
                chapterEntity.courseItemId = bean.id
                chapterEntity.courseOrTaskName = bean.courseName ?: ""
                chapterEntity.courseId = bean.courseId

                mMonitorEntity.subjectChapterEntity = chapterEntity
                mMonitorEntity.flyContentSourceParentName = bean.courseName ?: ""

                // Starts the license → standard → field chain. onSubjectLicenseResult calls
                // getStandardList with matchField true, which keeps or fetches a field that fits
                // this subject.
                getSubjectLicense()
            }
        }

    }

    /**
     * Must run before any code that draws on or clears the map, because mMapControl is used
     * throughout the event handlers.
     */
    private fun initMapBox() {
        mMapControl = MapBoxControl()
        mMapControl.init(this, binding.mapView)
    }


    /**
     * Every listener here is this activity. Its onClick runs the base handler first and then
     * matches only some of these views, so the rest, such as reset, reboot and the drone/field
     * actions, are handled in the base onClick.
     */
    override fun initListener() {
        super.initListener()

        binding.imgBack.setOnClickListener(this)
        binding.imgResetCoord.setOnClickListener(this)
        binding.imgReset.setOnClickListener(this)
        binding.imgAdjustAngle.setOnClickListener(this)
        binding.imgReboot.setOnClickListener(this)
        binding.tvStudentName.setOnClickListener(this)
        binding.layoutLicenseAndStandard.setOnClickListener(this)
        binding.tvSubjectName.setOnClickListener(this)
        binding.tvFlyGuidance.setOnClickListener(this)
        binding.tvQuickEnter.setOnClickListener(this)
        binding.tvGpsNum.setOnClickListener(this)
        binding.ivShowRtkInfo.setOnClickListener(this)
        binding.imgFieldCalibration.setOnClickListener(this)
        binding.tvRestart.setOnClickListener(this)
        binding.tvTypeSwitch.setOnClickListener(this)
        binding.tvExamMissionName.setOnClickListener(this)
        binding.uavAction.setOnClickListener(this)
        binding.uavActionSwitch.setOnClickListener(this)
        binding.tvUavName.setOnClickListener(this)
        binding.fieldAction.setOnClickListener(this)
        binding.fieldActionSwitch.setOnClickListener(this)
        binding.tvFieldName.setOnClickListener(this)
        binding.tvEmergencyShutDown.setOnClickListener(this)

        // 一键绕点飞行
        binding.ivOneKeyCircleFly.setOnClickListener(this)
        binding.imgToUavList.setOnClickListener(this)
        binding.imgToFieldList.setOnClickListener(this)
    }

    /**
     * Rebuilds the selection from an earlier flight record. tableSubject true also re-fetches
     * fields when the chosen field's code differs from the record's subject. showSyncDialog
     * controls the unsync reminder at the end. switchMode is passed to checkFlyContentSourceType
     * and lets a task record switch the screen into the record's mode.
     */
    private fun handleRecentBringFly(
        detail: MonitorInfoEntity,
        tableSubject: Boolean = false,
        showSyncDialog: Boolean = true,
        switchMode: Boolean = true
    ) {
        binding.tvStudentName.text = detail.student!!.realName
        binding.ivAvatar.glidePortrait(mContext, detail.student!!.avatar)
        if (tableSubject) {
            binding.tvSubjectName.text = detail.subject?.name
            binding.tvStudentLicense.text =
                detail.license?.name ?: getString(R.string.title_no_license)
            mMonitorEntity.subjectEntity = detail.subject
            mMonitorEntity.licenseEntity = detail.license
            // Reached only on the tableSubject path. If a field is already chosen, detail.subject
            // must be non-null because it is dereferenced with `!!`.
            if (mMonitorEntity.fieldEntity != null && mMonitorEntity.fieldEntity!!.fieldCode != detail.subject!!.fieldCode) {

                getFieldListByCode(detail.subject!!)
            }
        } else {
            binding.tvSubjectName.text =
                if (detail.subject != null) detail.subject?.name else getString(
                    com.jalnevel.module.common.R.string.title_subject
                )
            binding.tvStudentLicense.text =
                detail.license?.name ?: getString(R.string.title_no_license)
            mMonitorEntity.subjectEntity = detail.subject
            mMonitorEntity.licenseEntity = detail.license
        }
        // Both branches set the student. Only fly-oneself records also copy roleCode.
        if (detail.businessType == EnumStudentFlyMode.FLY_ONESELF.code) {
            mMonitorEntity.roleCode = detail.roleCode
            mMonitorEntity.studentEntity = detail.student
        } else {
            mMonitorEntity.studentEntity = detail.student
        }
        mMonitorEntity.businessType = detail.businessType
        // Keeping the record id means createTrainRecordId sends it back as "trainRecordId",
        // because that key is added only when the id is non-blank.
        mMonitorEntity.trainRecordId = detail.id
        detail.standard?.let {
            mMonitorEntity.standardEntity = it
        }
        mMonitorEntity.subjectChapterEntity = detail.createChapter()
        // Only appointment flights keep their appointment id; every other business type gets ""
        // here.
        if (detail.businessType == EnumStudentFlyMode.FLY_WITH_COACH_APPOINTMENT.code) {
            mMonitorEntity.appointmentId = detail.appointmentId
        } else {
            mMonitorEntity.appointmentId = ""
        }
        // With a previous flight, the field, drone and content source come from that flight.
        // Without one, a drone is fetched only if none is chosen yet, the standard list is loaded
        // with field matching, and the source type comes from the record itself.
        if (detail.lastFlyRecord != null) {
            if (detail.uavField != null) {
                // 最近飞行时使用飞行地点和飞行时讲解ID 最为当前使用字段
                mMonitorEntity.fieldEntity = detail.uavField!!.toFieldInfoEntity()
                // Shows half the distance between corners c1 and c2 with one decimal. For example,
                // a distance of 25.0 gives "12.5". If either corner is missing, the text is "".
                val fieldDistance = when {
                    detail.uavField!!.c1 != null && detail.uavField!!.c2 != null -> {
                        val df = DecimalFormat("0.0")
                        df.format(
                            MapUtil.getDistance(
                                detail.uavField!!.c1!!.latitude, detail.uavField!!.c1!!.longitude,
                                detail.uavField!!.c2!!.latitude, detail.uavField!!.c2!!.longitude
                            ) / 2
                        )
                    }
                    else -> ""
                }
                binding.tvFieldName.text = buildString {
                    append(detail.uavField!!.name)
                    append("\n")
                    append(
                        when {
                            // Only CIRCLE and POLICE fields show the radius line. Other fields get
                            // their name followed by an empty second line.
                            detail.uavField!!.fieldCode == EnumFieldType.CIRCLE.type ||
                                    detail.uavField!!.fieldCode == EnumFieldType.POLICE.type
                            -> getString(R.string.title_number_radius, fieldDistance)

                            else -> ""
                        }
                    )
                }

                getMyFieldList(detail.uavField!!.toFieldInfoEntity())
            }
            // A drone already chosen in this session is kept. Otherwise the device from the record
            // is looked up with mode 2.
            if (mMonitorEntity.uavEntity == null && detail.device != null) {
                getMyUavList(2, detail.device)
            }
            // If the last flight has no source type, 0 is passed, which matches none of the cases
            // handled in checkFlyContentSourceType.
            checkFlyContentSourceType(detail, detail.lastFlyRecord?.flyContentSourceType ?: 0, switchMode)
        } else {
            if (mMonitorEntity.uavEntity == null) {
                getMyUavList(0)
            }
            getStandardList(mMonitorEntity.licenseEntity?.id ?: "", true)
            checkFlyContentSourceType(detail, detail.flyContentSourceType, switchMode)
        }
        // The start button is shown for every restored record. The first drone-state message may
        // hide it again if the drone is already flying for this coach.
        binding.tvStartPractice.visible()
        if (showSyncDialog) {
            showUnsyncDialog(detail.student!!)
        }
    }

    /**
     * 检测随飞任务的飞行讲解类型
     * switchMode 是否切换模式，切换模式后，讲解需要切换成当前模式
     */
    private fun checkFlyContentSourceType(
        infoEntity: MonitorInfoEntity?,
        type: Int,
        switchMode: Boolean = true
    ) {
        if (type == EnumFlyContentSourceType.COURSE.code) {
            mMonitorModel = MONITOR_PRACTICE

        } else if (type == EnumFlyContentSourceType.TASK.code && switchMode) {
            // 切换模式后，讲解需要切换成当前模式
            mMonitorModel = infoEntity?.monitorModel ?: 0
            // Only task mode updates the mode label and the task title. For example, monitorModel
            // 2 shows the task icon and "current task: <name>", while monitorModel 0 leaves the
            // label unchanged.
            if (mMonitorModel == MONITOR_TASK) {
                binding.tvTypeSwitch.text = getString(com.jalnevel.module.common.R.string.title_task)
                binding.tvTypeSwitch.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.icon_monitor_type_task,
                    0,
                    0,
                    0
                )
                binding.tvExamMissionName.text =
                    getString(
                        R.string.title_current_task_name,
                        infoEntity?.taskInfo?.name ?: ""
                    )
                binding.tvExamMissionName.visible()
            }
            mTaskParentBean = TaskParentBean().apply {
                id = infoEntity?.taskInfo?.id ?: ""
                name = infoEntity?.taskInfo?.name
                    ?: ""
            }
        }
    }

    /**
     * 未同步ucloud时展示提示框
     */

    private fun showUnsyncDialog(student: ClassStudentEntity) {
        // Nothing is shown for temporary students, for students already synced to the cloud, or
        // when the coach chose not to be reminded. The dialog text names the student by real name
        // and mobile number.
        if (student.temporaryStudent() || student.sync2Ucloud || mAvoidRemindSync) return
        CommonDialog.show(
            this@BringFlyMonitorActivity,
            "",
            getString(
                R.string.title_do_not_register_ucloud2,
                student.realName,
                student.mobilePhone
            ),
            getString(com.jalnevel.module.common.R.string.title_do_not_ask),
            getString(R.string.title_confirm2),
            body = BringFlyMonitorActivityUnsyncCallback
        )
    }


    /**
     * The base handler always runs first. Views are matched by equality against the bound views,
     * so views not listed here do nothing more.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.tvTypeSwitch -> {
                // Opens a drop-down of the three modes. It is anchored to the task/exam title when
                // that is visible, otherwise to the mode label. Every option goes through
                // checkIsPractice, so a running flight is guarded against. The shrink panel is
                // hidden while the popup is open and shown again on any dismissal.
                val contentView = PracticeTypeSwitchBinding.inflate(layoutInflater)

                val v: View =
                    if (binding.tvExamMissionName.isVisible) binding.tvExamMissionName else binding.tvTypeSwitch

                val mPopupWindowManager = MyPopupWindowManager(
                    v,
                    contentView.root,
                    null,
                    viewFocus = false
                )
                val mPopupWindow = mPopupWindowManager.showDropDown2(v)
                contentView.tvPractice.setOnClickListener {
                    checkIsPractice(MONITOR_PRACTICE, mPopupWindow)
                }
                contentView.tvExam.setOnClickListener {
                    checkIsPractice(MONITOR_EXAM, mPopupWindow)
                }
                contentView.tvDoTask.setOnClickListener {
                    checkIsPractice(MONITOR_TASK, mPopupWindow)
                }
                contentView.contentView.setOnClickListener {
                    mPopupWindow.dismiss()
                }

                binding.layoutShrinkUavAndField.invisible()
                mPopupWindow.setOnDismissListener {
                    binding.layoutShrinkUavAndField.visible()
                }
            }

            // Routes to whatever is missing for the current mode. In exam mode that is the exam
            // list until an exam is chosen, then the examinee list. In task mode it is the task
            // list without a task or chapter, the topic page when no question is chosen yet, and
            // the task's student list once a question is set.
            binding.tvStudentName -> {
                if (mMonitorModel == MONITOR_PRACTICE) {
                    toStudentPage()
                } else if (mMonitorModel == MONITOR_EXAM) {
                    if (mCoachExamBean == null) {
                        toExamPage()
                    } else {
                        toExamineePage()
                    }
                } else if (mMonitorModel == MONITOR_TASK) {
                    //判断是否有任务
                    if (mTaskParentBean == null) {
                        ToastUtil.showToast(R.string.title_pls_select_task)
                        toTaskPage()
                    } else {
                        if (mMonitorEntity.subjectChapterEntity?.questionId.isNullOrBlank()
                            && mMonitorEntity.subjectChapterEntity?.taskId.isNullOrBlank()
                            && mMonitorEntity.subjectChapterEntity?.taskName.isNullOrBlank()
                        ) {
                            ToastUtil.showToast(R.string.title_pls_select_task)
                            toTaskPage()
                        } else if (mMonitorEntity.subjectChapterEntity?.questionId.isNullOrBlank()) {
                            toTaskTopicPage(
                                mMonitorEntity.subjectChapterEntity?.taskId ?: "",
                                mMonitorEntity.subjectChapterEntity?.taskName ?: ""
                            )
                        } else {
                            toTaskStudentPage()
                        }
                    }

                }
            }

            // Practice mode opens the standard page only after checkSubject passes. Exam and task
            // modes first make sure an exam or task, and then a student, are chosen, and open the
            // standard page once both are in place.
            binding.layoutLicenseAndStandard -> {
                if (mMonitorModel == MONITOR_PRACTICE) {
                    if (checkSubject()) {
                        toStandardPage()
                    }
                } else if (mMonitorModel == MONITOR_EXAM) {
                    if (mCoachExamBean == null) {
                        toExamPage()
                    } else if (mMonitorEntity.studentEntity == null) {
                        toExamineePage()
                    } else {
                        toStandardPage()
                    }
                } else if (mMonitorModel == MONITOR_TASK) {
                    //判断是否有任务
                    if (mTaskParentBean == null) {
                        toTaskPage()
                    } else {
                        //有任务，判断是否有学员
                        if (mMonitorEntity.studentEntity == null) {
                            toTaskStudentPage()
                        } else {
                            toStandardPage()
                        }
                    }
                }
            }

            // Practice mode opens the subject picker. Exam mode opens the examinee list only when
            // an exam is chosen but no student; otherwise it shows the exam list. Task mode opens
            // the task list in every case.
            binding.tvSubjectName -> {
                if (mMonitorModel == MONITOR_PRACTICE) {
                    toSubjectPage()
                } else if (mMonitorModel == MONITOR_EXAM) {
                    if (mCoachExamBean == null) {
                        toExamPage()
                    } else if (mMonitorEntity.studentEntity == null) {
                        toExamineePage()
                    } else {
                        toExamPage()
                    }
                } else if (mMonitorModel == MONITOR_TASK) {
                    //判断是否有任务
                    if (mTaskParentBean == null) {
                        toTaskPage()
                    } else {
                        if (mMonitorEntity.subjectChapterEntity?.questionId.isNullOrBlank()
                            && mMonitorEntity.subjectChapterEntity?.taskId.isNullOrBlank()
                            && mMonitorEntity.subjectChapterEntity?.taskName.isNullOrBlank()
                        ) {
                            toTaskPage()
                        } else {
                            toTaskPage()
                        }
                    }

                }
            }

            // Opens the container page with page type 8, which has no selection extras.
            binding.tvQuickEnter -> {
                val params = HashMap<String, Any>()
                params["pageType"] = 8
                Routes.startActivity(
                    mContext,
                    "/module_fly/activity/MonitorRightContainerActivity",
                    params
                )
            }


            // In practice mode the title is hidden, so a click here does nothing.
            binding.tvExamMissionName -> {
                if (mMonitorModel == MONITOR_EXAM) {
                    toExamPage()
                } else if (mMonitorModel == MONITOR_TASK) {
                    toTaskPage()
                }
            }
        }
    }

    /**
     * 切换云端时间、无人机和场地信息的显示和隐藏
     */
    private fun shrinkUavInfo(shrink: Boolean) {
        if (shrink) {
            binding.layoutUcloudTime.invisible()
            binding.layoutUav.invisible()
            binding.layoutField.invisible()
        } else {
            binding.layoutUcloudTime.visibleOrGone(mMonitorModel != MONITOR_EXAM)//考试模式下不显示云端时间
            binding.layoutUav.visible()
            binding.layoutField.visible()
        }
    }

    /**
     * Switching away from a running flight is blocked. If mPracticing is true and the chosen mode
     * differs, a dialog offers to force-end or continue, and mMonitorModel is left unchanged.
     * Otherwise the popup closes, the mode is set, and switchModel clears the student and subject,
     * so the coach has to choose them again.
     */
    private fun checkIsPractice(type: Int, popupWindowManager: PopupWindow) {
        if (mPracticing && mMonitorModel != type) {
            popupWindowManager.dismiss()
            // Names the current mode, not the chosen one. It fills both placeholders of the
            // warning and the "continue" button.
            val modelTypeStr =
                if (mMonitorModel == MONITOR_PRACTICE) getString(com.jalnevel.module.common.R.string.title_practice2)
                else if (mMonitorModel == MONITOR_EXAM) getString(com.jalnevel.module.common.R.string.mock_examination)
                else if (mMonitorModel == MONITOR_TASK) getString(com.jalnevel.module.common.R.string.title_task)
                else ""
            CommonDialog.show(
                mContext,
                getString(R.string.please_attention),
                getString(R.string.title_practicing_in_mode_pls_wait, modelTypeStr, modelTypeStr),
                getString(R.string.title_force_end_practice),
                getString(R.string.title_continue_practice_or_exam, modelTypeStr),
                single = false,
                canceledOnTouchOutside = false
            ) { confirm ->
                if (!confirm) {
                    // When the dialog reports false, an exam is force-ended through forceEndExam.
                    // Practice and task flights are stopped through the override with its default
                    // arguments.
                    if (mMonitorModel == MONITOR_EXAM) {
                        forceEndExam()
                    } else {
                        stopPractice()
                    }
                }
            }

        } else {
            popupWindowManager.dismiss()
            mMonitorModel = type
            val modelTypeStr =
                if (mMonitorModel == MONITOR_PRACTICE) getString(com.jalnevel.module.common.R.string.title_practice2)
                else if (mMonitorModel == MONITOR_EXAM) getString(com.jalnevel.module.common.R.string.mock_examination)
                else if (mMonitorModel == MONITOR_TASK) getString(com.jalnevel.module.common.R.string.title_task)
                else ""
            // Practice needs no picker page, so only the title is hidden before the mode is reset.
            if (type == MONITOR_PRACTICE) {
                binding.tvExamMissionName.gone()
                switchModel(true, modelTypeStr, R.mipmap.icon_monitor_type_practice, true)
            } else if (type == MONITOR_EXAM) {
                // Exam mode shows "current exam: no data" and opens page type 18, the same page as
                // toExamPage. Cloud sync status, cloud time and the shrunk bring-fly time are
                // hidden, since exam mode does not show them.
                binding.tvExamMissionName.text =
                    getString(
                        R.string.title_current_exam_name,
                        getString(com.jalnevel.module.common.R.string.no_data2)
                    )
                binding.tvExamMissionName.visible()

                val params = HashMap<String, Any>()
                params["pageType"] = 18
                Routes.startActivity(
                    mContext,
                    "/module_fly/activity/MonitorRightContainerActivity",
                    params
                )

                switchModel(false, modelTypeStr, R.mipmap.icon_monitor_type_exam, true)
                //考试模式，隐藏云端状态和云端时间。
                binding.tvUcloudSyncTip.gone()
                binding.tvUcloudSyncTip2.gone()
                binding.layoutUcloudTime.gone()
                binding.layoutBringFlyTimeShrink.gone()
            } else if (type == MONITOR_TASK) {
                // Task mode shows "current task: no data" and opens page type 19, the same page as
                // toTaskPage, so the coach picks a task right away.
                binding.tvExamMissionName.text =
                    getString(
                        R.string.title_current_task_name,
                        getString(com.jalnevel.module.common.R.string.no_data2)
                    )
                binding.tvExamMissionName.visible()
                val params = HashMap<String, Any>()
                params["pageType"] = 19
                Routes.startActivity(
                    mContext,
                    "/module_fly/activity/MonitorRightContainerActivity",
                    params
                )

                switchModel(false, modelTypeStr, R.mipmap.icon_monitor_type_task, true)
            }
        }
    }


    /**
     * The checks short-circuit in order: drone, student, subject, field, standard, then the tip.
     * When the tip popup is shown it returns false here, and its confirm button starts the flight
     * itself. Either way the exam or training start runs once.
     */
    override fun clickStartPractice() {
        if (checkUav() && checkStudent() && checkSubject() && checkField() && checkStandard() && checkStandardTip(0)) {
            if (mMonitorModel == MONITOR_EXAM)         //考试
                startEXAM()
            else
                createTrainRecordId()
        }
    }


    /**
     * Only a subject-default standard (subjectDefault 1) shows the tip, and only until the coach
     * ticks its checkbox; the box is saved on every change. When the popup is shown the method
     * returns false. Its confirm button then runs the delayed action: type 0 starts an exam or
     * training record, type 1 calls startNextPractice.
     */
    override fun checkStandardTip(type: Int): Boolean {
        if (mMonitorEntity.standardEntity.subjectDefault == 1) {
            val hide = MMKVUtils.decodeBoolean("key_monitor_hide_standard_tip")
            if (!hide!!) {
                val popViewBinding = ExerciseHintPopViewBinding.inflate(mInflater)
                popViewBinding.showAnswerCheckBox.setOnCheckedChangeListener { _, checked ->
                    MMKVUtils.encode("key_monitor_hide_standard_tip", checked)
                }
                val popupWindow = MyPopupWindowManager(
                    binding.parentView,
                    popViewBinding.root,
                    null,
                    isOutsideTouchable = false
                ).show()

                popViewBinding.sure.setOnClickListener {
                    popupWindow.dismiss()
                    when (type) {
                        0 -> {
                            if (mMonitorModel == MONITOR_EXAM)         //考试
                                startEXAM()
                            else
                                createTrainRecordId()
                        }
                        1 -> {
                            startNextPractice()
                        }
                    }
                }
                return false
            }
            return true
        }
        return true
    }

    /**
     * Requests the current drone's state again (an empty serial if no drone is chosen) and updates
     * the mode label and icon. The appointment id is always cleared. With clearInfo, the student,
     * subject and license texts are reset and the student and subject entities become null;
     * licenseEntity and trainRecordId keep their values.
     */
    private fun switchModel(tvEnable: Boolean, strResource: String, imgResource: Int, clearInfo: Boolean = false) {
        MobileClient.getUavState(mMonitorEntity.uavEntity?.sn ?: "")
        binding.tvTypeSwitch.text = strResource
        binding.tvTypeSwitch.setCompoundDrawablesWithIntrinsicBounds(imgResource, 0, 0, 0)
        mMonitorEntity.appointmentId = null
        if (clearInfo) {
            //学生信息清除
            binding.tvStudentName.text = getString(com.jalnevel.module.common.R.string.no_data2)
            binding.ivAvatar.glidePortrait(mContext, "")
            binding.tvSubjectName.text = getString(com.jalnevel.module.common.R.string.no_data2)
            binding.tvStudentLicense.text = getString(com.jalnevel.module.common.R.string.no_data2)
            mMonitorEntity.studentEntity = null
            mMonitorEntity.subjectEntity = null
        }
    }


    /**
     * 需要学生信息
     */
    private fun checkStudent(): Boolean {
        if (mMonitorEntity.studentEntity == null) {
            if (mMonitorModel == MONITOR_PRACTICE) {
                ToastUtil.showToast(getString(R.string.title_pls_select_student))
                toStudentPage()
                return false
            } else if (mMonitorModel == MONITOR_EXAM) {
                if (mCoachExamBean != null) {
                    toExamineePage()
                } else {
                    toExamPage()
                }
                return false
            } else if (mMonitorModel == MONITOR_TASK) {
                //判断任务信息
                if (mTaskParentBean == null) {
                    ToastUtil.showToast(getString(R.string.title_pls_select_task))
                    toTaskPage()
                    return false
                } else {
                    //判断任务题目
                    if (mMonitorEntity.subjectChapterEntity?.questionId.isNullOrBlank() && mMonitorEntity.subjectChapterEntity?.taskId.isNullOrBlank() && mMonitorEntity.subjectChapterEntity?.taskName.isNullOrBlank()) {
                        // A task chapter with neither question id nor task id/name means no task
                        // topic is in place, so the coach goes back to the task list.
                        toTaskPage()
                        return false
                    } else if (!mMonitorEntity.subjectChapterEntity?.questionId.isNullOrBlank()) {//判断子任务
                        // The question id is non-blank here, which also proves the chapter entity
                        // is non-null when toTaskStudentPage reads it.
                        toTaskStudentPage()
                        return false
                    } else {//判断主任务标准
                        // The chapter has a task id or name but no question id, so the topic page
                        // for that task is reopened.
                        toTaskTopicPage(
                            mMonitorEntity.subjectChapterEntity?.taskId ?: "",
                            mMonitorEntity.subjectChapterEntity?.taskName ?: ""
                        )
                        return false
                    }
                }
            }
            return false
        }
        return true
    }


    /**
     * 需要科目信息
     */
    override fun toSubjectPage() {
        val data = HashMap<String, Any>()
        if (mMonitorEntity.studentEntity != null) {
            data["selectStudent"] = mMonitorEntity.studentEntity

            if (mMonitorEntity.studentEntity!!.temporaryStudent() || mMonitorEntity.businessType == EnumStudentFlyMode.FLY_ONESELF.code) {
                data["pageType"] = 12
            } else {
                data["pageType"] = 2
            }
        } else {
            data["pageType"] = 12
        }
        if (mMonitorEntity.subjectEntity != null) {
            data["selectSubject"] = mMonitorEntity.subjectEntity
        }
        if (mMonitorEntity.fieldEntity != null) {
            data["selectField"] = mMonitorEntity.fieldEntity
        }
        Routes.startActivity(
            mContext,
            "/module_fly/activity/MonitorRightContainerActivity",
            data
        )
    }

    /**
     * 需要学生标准参数信息
     */
    override fun toStandardPage() {
        // Exam mode asks for page type 17 and every other mode for page type 9. The subject,
        // student, standard and license go along only when set.
        val data = HashMap<String, Any>()
        data["pageType"] =
            if (mMonitorModel == MONITOR_EXAM) 17 else 9
        if (mMonitorEntity.subjectEntity != null) {
            data["selectSubject"] = mMonitorEntity.subjectEntity
        }
        if (mMonitorEntity.studentEntity != null) {
            data["selectStudent"] = mMonitorEntity.studentEntity
        }
        if (mMonitorEntity.standardEntity != null) {
            data["selectStandard"] = mMonitorEntity.standardEntity
        }
        if (mMonitorEntity.licenseEntity != null) {
            data["selectLicense"] = mMonitorEntity.licenseEntity
        }
        Routes.startActivity(
            mContext,
            "/module_fly/activity/MonitorRightContainerActivity",
            data
        )
    }

    /**
     * When the base asks for the student page, this activity opens the examinee list instead.
     */
    override fun toStudentPageCallback() {
        toExamineePage()
    }

    /**
     * 需要学生信息
     */
    private fun toStudentPage() {
        // The subject, student and license are passed on only when set, so the picker can
        // preselect them.
        val data = HashMap<String, Any>()
        if (!mBaseMode) {//正常显示
            data["pageType"] = 0
        } else {
            //只显示训练
            data["pageType"] = 14
        }
        if (mMonitorEntity.subjectEntity != null) {
            data["selectSubject"] = mMonitorEntity.subjectEntity
        }
        if (mMonitorEntity.studentEntity != null) {
            data["selectStudent"] = mMonitorEntity.studentEntity
        }
        if (mMonitorEntity.licenseEntity != null) {
            data["selectLicense"] = mMonitorEntity.licenseEntity
        }
        Routes.startActivity(
            mContext,
            "/module_fly/activity/MonitorRightContainerActivity",
            data
        )
    }


    /**
     * 需要飞行章节进度信息
     */
    private fun toFlyChapterPage() {
        // Puts the student and subject in without null checks. Both callers call this only after a
        // subject is chosen and a student has just been assigned.
        val data = HashMap<String, Any>()
        data["pageType"] = 11
        data["selectStudent"] = mMonitorEntity.studentEntity
        data["selectSubject"] = mMonitorEntity.subjectEntity
        Routes.startActivity(
            mContext,
            "/module_fly/activity/MonitorRightContainerActivity",
            data
        )
    }


    /**
     * 需要考试计划信息
     */
    private fun toExamPage() {
        // Page type 18 carries no extras. The chosen exam comes back through SWITCH_EXAM_MISSION.
        val data = HashMap<String, Any>()
        data["pageType"] = 18
        Routes.startActivity(
            mContext,
            "/module_fly/activity/MonitorRightContainerActivity",
            data
        )
    }

    /**
     * 需要任务信息
     */
    private fun toTaskPage() {
        // Page type 19 carries no extras. The chosen task comes back through SWITCH_EXAM_MISSION
        // in task mode or through SWITCH_TO_TASK_MODE.
        val data = HashMap<String, Any>()
        data["pageType"] = 19
        Routes.startActivity(
            mContext,
            "/module_fly/activity/MonitorRightContainerActivity",
            data
        )
    }

    /**
     * 需要任务主科详情信息
     */
    private fun toTaskTopicPage(taskId: String, taskName: String) {
        // The task travels as a sticky event of type 84, posted before the page is started,
        // instead of as a route extra. The page type 21 map carries only the page type.
        val data = HashMap<String, Any>()
        data["pageType"] = 21
        val taskEntity = TaskParentBean()
        taskEntity.id = taskId
        taskEntity.name = taskName
        IEventBus.postSticky(
            EventMsg(
                84,
                taskEntity
            )
        )
        Routes.startActivity(
            mContext,
            "/module_fly/activity/MonitorRightContainerActivity",
            data
        )
    }

    /**
     * 需要考官学员信息
     */
    private fun toExamineePage() {
        // With no exam chosen the examId is "".
        val data = HashMap<String, Any>()
        data["pageType"] = 13
        data["examId"] = mCoachExamBean?.examId ?: ""
        Routes.startActivity(
            mContext,
            "/module_fly/activity/MonitorRightContainerActivity",
            data
        )
    }

    /**
     * 需要学生任务题目信息
     */
    private fun toTaskStudentPage() {
        // The task and question ids go out as a sticky event, with "" when there is no chapter.
        // The route itself carries only page type 20.
        val data = HashMap<String, Any>()
        data["pageType"] = 20
        val tid = mMonitorEntity.subjectChapterEntity?.taskId ?: ""
        val qid = mMonitorEntity.subjectChapterEntity?.questionId ?: ""
        val mqEntity = MonitorTaskAndQuestionEntity(tid, qid)
        IEventBus.postSticky(EventMsg(EventMsg.POST_TASK_ID_QUESTION_ID, mqEntity))
        Routes.startActivity(
            mContext,
            "/module_fly/activity/MonitorRightContainerActivity",
            data
        )
    }

    /**
     * Runs the base handler, then handles only EventMsg. Most selection events first call
     * stopPractice, so a running flight is ended before its student, drone, field, subject or
     * standard changes. Each branch casts event.data to the type its sender posts; a different
     * type throws ClassCastException.
     */
    @Throws(JSONException::class)
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is EventMsg<*>) {
            when (event.type) {
                // The field label uses the same half-of-corner-distance radius as
                // handleRecentBringFly. The subject's second code is copied onto the field before
                // setField, so police fields draw the sub-layout that fits the subject. The fence
                // and distance are then recomputed.
                EventMsg.SWITCH_MONITOR_FIELD -> {
                    stopPractice()
                    val fieldInfoEntity = event.data as FieldInfoEntity
                    val radius = if (fieldInfoEntity.c1 != null && fieldInfoEntity.c2 != null){
                        val df = DecimalFormat("0.0")
                        df.format(
                            MapUtil.getDistance(
                                fieldInfoEntity.c1!!.latitude,
                                fieldInfoEntity.c1!!.longitude,
                                fieldInfoEntity.c2!!.latitude,
                                fieldInfoEntity.c2!!.longitude
                            ) / 2
                        )
                    }else{
                        ""
                    }
                    binding.tvFieldName.text = "${fieldInfoEntity.name}\n${(if (fieldInfoEntity.fieldCode == EnumFieldType.CIRCLE.type || fieldInfoEntity.fieldCode == EnumFieldType.POLICE.type) getString(R.string.title_number_radius, radius) else "")}"
                    fieldInfoEntity.fieldSecondCode = mMonitorEntity.subjectEntity?.fieldSecondCode
                    mMonitorEntity.fieldEntity = fieldInfoEntity
                    setField(mMonitorEntity.fieldEntity)
                    getFenceInfo()
                    calculateDistance()
                }
                // The old drone's state stream is stopped before the entity is replaced, because
                // stopUavState reads the serial from mMonitorEntity. An offline drone gets the
                // offline label and dialog. The error window is closed one second later on
                // lifecycleScope, so the delay is cancelled with the activity.
                EventMsg.SWITCH_MONITOR_UAV -> {
                    stopPractice()
                    //先停止之前的无人机
                    MobileClient.stopUavState(mMonitorEntity.uavEntity?.sn ?: "")
                    val uavEntity = event.data as UavEntity
                    mMonitorEntity.uavEntity = uavEntity
                    binding.ivUav.setImageResource(if (uavEntity.isModule) R.mipmap.icon_uav_module else R.mipmap.icon_uav_dot)
                    if (uavEntity.isOnline) {
                        binding.tvUavName.text = "${uavEntity.name}\n${uavEntity.sn}"
                    } else {
                        binding.tvUavName.text =
                            "${uavEntity.name}${getString(com.jalnevel.module.common.R.string.title_offline2)}\n${uavEntity.sn}"
                        showUavOfflineDialog(true, uavEntity.name)
                    }
                    // Clearing the cached state means stopPractice sends no stop command for the
                    // new drone until its first state message arrives.
                    mMsgUavState = null
                    MobileClient.getUavState(uavEntity.sn)
                    lifecycleScope.launch {
                        onMessageEventRefresh(uavEntity)
                    }
                    lifecycleScope.launch {
                        delay(1000)
                        mErrorInfoWindow?.dismiss()
                    }
                    resetUavInfo()
                    getFenceInfo()
                    // The firmware popup follows hasUpdate exactly: 1 shows it, any other value
                    // dismisses one left over from the previous drone.
                    if (uavEntity.hasUpdate == 1) {
                        showFirmwareUpdatePopupWindow(uavEntity)
                    } else {
                        dismissFirmwareUpdatePopupWindow()
                    }
                    binding.tvWarningTip.gone()
                }
                // A null standard is accepted and clears the selection. setField is called only
                // for a non-null standard, so the map keeps its layers.
                EventMsg.SWITCH_MONITOR_STANDARD -> {
                    stopPractice()
                    val standardEntity = event.data as ExamStandardEntity?
                    if (standardEntity != null) {
                        mMonitorEntity.standardEntity = standardEntity
                        setField(mMonitorEntity.fieldEntity)
                    } else {
                        mMonitorEntity.standardEntity = null
                    }
                }
                EventMsg.SWITCH_MONITOR_LICENSE -> {
                    stopPractice()
                    val licenseEntity = event.data as LicenseEntity
                    binding.tvStudentLicense.text = licenseEntity.name
                    mMonitorEntity.licenseEntity = licenseEntity
                }
                // Clears the field, subject and chapter and removes all map layers without
                // stopping the flight.
                EventMsg.RESET_SUBJECT_AND_FIELD -> {
                    binding.tvFieldName.text = getString(R.string.title_click_to_select_field)
                    binding.tvSubjectName.text = getString(R.string.title_click_to_select_subject)
                    mMonitorEntity.fieldEntity = null
                    mMonitorEntity.subjectEntity = null
                    mMonitorEntity.subjectChapterEntity = null
                    mMapControl.removeAllLayers()
                }
                // The flag shows or hides the right-side overlays together. The cloud-sync box
                // stays hidden in exam mode, and the title is toggled only in exam and task modes,
                // where it is in use.
                EventMsg.SHOW_MONITOR_RIGHT_ACTION -> {
                    val isCamera = event.data as Boolean
                    binding.layoutShrinkUavAndField.visibleOrInvisible(isCamera)
                    binding.layoutUcloudSync.visibleOrGone(isCamera && mMonitorModel != MONITOR_EXAM)
                    if (mMonitorModel == MONITOR_EXAM || mMonitorModel == MONITOR_TASK) {
                        binding.tvExamMissionName.visibleOrInvisible(isCamera)
                    }
                }
                // Same restore as a recent-record switch, but with tableSubject true, so the
                // record's subject replaces the current one and the field list is re-fetched if
                // the field code no longer matches. The unsync dialog keeps its default. The
                // record's student must be non-null.
                65 -> {
                    stopPractice()
                    val monitorInfoEntity = event.data as MonitorInfoEntity
                    mMonitorInfoEntity = monitorInfoEntity
                    binding.ivAvatar.glidePortrait(
                        mContext,
                        monitorInfoEntity.student!!.avatar
                    )
                    binding.tvStudentName.text =
                        monitorInfoEntity.student!!.realName
                    binding.tvStudentLicense.text =
                        monitorInfoEntity.student?.selectLicense?.name
                            ?: getString(R.string.title_no_license)
                    handleRecentBringFly(monitorInfoEntity, true)
                }
                // Choosing a subject drops the chapter. The signal-lamp info is hidden for
                // fixed-wing subjects. The license → standard → field chain then runs for the new
                // subject.
                EventMsg.SWITCH_MONITOR_SUBJECT -> {
                    stopPractice()
                    val subjectContentEntity = event.data as SubjectContentEntity
                    binding.tvSubjectName.text = subjectContentEntity.name
                    mMonitorEntity.subjectEntity = subjectContentEntity
                    mMonitorEntity.subjectChapterEntity = null
                    binding.ivLampInfo.visibleOrGone(subjectContentEntity.fieldCode != EnumFieldType.FIX_WING.type)
                    getSubjectLicense()
                }
                // Clears the student, license and train record id without stopping the flight. The
                // avatar is loaded from null.
                EventMsg.RESET_STUDENT -> {
                    binding.tvStudentName.text = getString(R.string.title_click_to_select_student)
                    binding.tvStudentLicense.text = getString(R.string.title_click_to_select_license)
                    binding.ivAvatar.glidePortrait(mContext, null)
                    mMonitorEntity.studentEntity = null
                    mMonitorEntity.licenseEntity = null
                    mMonitorEntity.trainRecordId = null
                }
                // Only states from the chosen drone's serial are used. The start button's state is
                // passed to gone as one condition: an addition from this coach, whose usage fits
                // the mode (1 in practice and task, 2 in exam), while mStopPractice is false.
                // Restart and end then follow the start button's visibility; restart never shows
                // in exam mode.
                EventMsg.HANDLE_UAV_STATE_DATA -> {
                    val uavState = event.data as MsgUavState
                    val uavSerial = uavState.uavSerial
                    if (uavSerial == mMonitorEntity.uavEntity?.sn) {
                        mReceiveUavState = true
                        mMsgUavState = uavState
                        setUavStateData(uavState)
                        mMsgUavStateAddition = ExamUtils.getDroneMsg(uavState.addition)

                        binding.tvStartPractice.gone(
                            mMsgUavStateAddition != null
                                    && mMsgUavStateAddition?.coachId == mUser?.basicUserBrief?.mobileRole?.coachId
                                    && (
                                    if (mMonitorModel == MONITOR_PRACTICE || mMonitorModel == MONITOR_TASK) {
                                        //自由练习或者任务模式下，无人机是练习模式
                                        mMsgUavStateAddition?.uavUsage == 1
                                    } else {
                                        //考试模式下，无人机是考试模式
                                        mMsgUavStateAddition?.uavUsage == 2
                                    }
                                    ) && !mStopPractice
                        )

                        binding.tvRestart.visibleOrGone(binding.tvStartPractice.visibility == View.GONE && mMonitorModel != MONITOR_EXAM)

                        binding.imgEnd.visibleOrGone(binding.tvStartPractice.visibility == View.GONE)

                        // For example, in task mode with usage 1 this is true only when the
                        // addition's source is TASK. A COURSE source gives false, and a missing
                        // addition gives false in every mode.
                        mPracticing = if (mMsgUavStateAddition?.uavUsage == 1 && mMonitorModel == MONITOR_PRACTICE) {
                            true
                        } else if (mMsgUavStateAddition?.uavUsage == 1 && mMonitorModel == MONITOR_TASK && mMsgUavStateAddition!!.flyContentSourceType == EnumFlyContentSourceType.TASK.code) {
                            true
                        } else {
                            mMsgUavStateAddition?.uavUsage == 2 && mMonitorModel == MONITOR_EXAM
                        }
                        // Speech, track reset, finish windows and deviations are updated from the
                        // same addition before the map work below.
                        setDroneMsgData(mMsgUavStateAddition)
                        // The whole chain runs on the main thread, so map-view calls are allowed
                        // here: the drone is moved on the map, then its track is drawn.
                        Observable.just(uavState)
                            .map { handleUavState(it) }
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ handleMonitorRefresh(it) }, { handleMessageError(it) })
                    }
                }
                // The first heartbeat without a restored record and before any state has arrived
                // loads the drone list once, using the flag as a latch. mSendStartPractice makes
                // sure the fly-oneself task start event is posted only once, and only for a record
                // with an id and status 1. The signal lamp toggles on every beat.
                EventMsg.HEART_BEAT -> {
                    if (mMonitorInfoEntity == null && !mReceiveUavState) {
                        getMyUavList(1)
                        mReceiveUavState = true
                    }
                    if (!mSendStartPractice){
                        if (mMonitorInfoEntity != null && mMonitorInfoEntity!!.id.isNotBlank() && mMonitorInfoEntity!!.status == 1){
                            mSendStartPractice = true
                            if (mMonitorEntity.businessType == EnumStudentFlyMode.FLY_ONESELF.code && mMonitorEntity.subjectChapterEntity.flyContentSourceType == EnumFlyContentSourceType.TASK.code){
                                IEventBus.post(EventMsg<Any>(EventMsg.STUDENT_START_FLY_TASK_ONESELF))
                            }
                        }
                    }
                    binding.tvSignalLamp.visibility =
                        if (binding.tvSignalLamp.visibility == View.INVISIBLE) View.VISIBLE else View.INVISIBLE
                }
                // Without a restored record, the drone label uses the message's name and serial,
                // falling back to the chosen drone, and setEvaluateData may take over the whole
                // selection. With a record, only the start button changes: status 0 for the same
                // student hides it, and a different student shows it.
                EventMsg.MSG_EVALUATE_INFO -> {
                    val uavEvaluateInfo = event.data as UavEvaluateInfo
                    mUavEvaluateInfo = uavEvaluateInfo
                    if (mMonitorInfoEntity == null) {
                        binding.tvUavName.text =
                            uavEvaluateInfo.uavName?.let { "${uavEvaluateInfo.uavName}\n${uavEvaluateInfo.uavSerial}" }
                                ?: "${mMonitorEntity.uavEntity?.name}\n${mMonitorEntity.uavEntity?.sn}"
                        setEvaluateData(uavEvaluateInfo)
                    } else {
                        if (mMonitorInfoEntity!!.student!!.id == uavEvaluateInfo.studentId) {
                            mMonitorInfoEntity!!.status?.let {
                                if (it == 0) {
                                    binding.tvStartPractice.gone()
                                } else {
                                    it
                                }
                            }
                        } else {
                            binding.tvStartPractice.visible()
                        }
                    }
                }
                // Event 312 carries cloud timing data for setUcloudTip.
                312 -> {
                    event.let {
                        val ucloudTimeMessage = it.data as UcloudTimeMessage
                        setUcloudTip(ucloudTimeMessage)
                    }
                }
                EventMsg.STOP_PRACTICE -> {
                    stopPractice()
                }
                // The license ids are compared before the student is replaced, so the standard
                // list is fetched only when the newly selected license differs. getStandardList
                // needs a chosen subject. The chapter page opens only in practice mode with a
                // subject but no chapter, and only for studentType 0.
                EventMsg.SWITCH_EXTERNAL_STUDENT -> {
                    stopPractice()
                    val studentEntity = event.data as ClassStudentEntity
                    binding.tvStudentName.text = studentEntity.realName
                    binding.ivAvatar.glidePortrait(mContext, studentEntity.avatar)
                    mMonitorEntity.businessType = EnumStudentFlyMode.FLY_WITH_COACH_DIRECT.code
                    //获取飞行标准
                    if (mMonitorEntity.licenseEntity?.id != studentEntity.selectLicense?.id) {
                        getStandardList(studentEntity.selectLicense?.id)
                    }
                    mMonitorEntity.studentEntity = studentEntity
                    mMonitorEntity.trainRecordId = null
                    if (mMonitorEntity.subjectEntity != null && mMonitorEntity.subjectChapterEntity == null && mMonitorModel == MONITOR_PRACTICE) {
                        //没有选择技项才跳转
                        if (mMonitorEntity.studentEntity?.studentType == 0) {
                            toFlyChapterPage()
                        }
                    }
                }
                // Event 59 picks a chapter together with its subject. The field is kept only when
                // both the field code and second code still match. For example, a CIRCLE field
                // with a POLICE subject is cleared, the map layers are removed and the fields for
                // that code are fetched. Licenses are then reloaded.
                59 -> {
                    stopPractice()
                    val subjectChapterEntity = event.data as SubjectChapterEntity
                    binding.tvSubjectName.text = subjectChapterEntity.content.name
                    mMonitorEntity.subjectEntity = subjectChapterEntity.content
                    mMonitorEntity.subjectChapterEntity = subjectChapterEntity
                    if (mMonitorEntity.fieldEntity == null
                        || mMonitorEntity.fieldEntity.fieldCode != subjectChapterEntity.content.fieldCode
                        || mMonitorEntity.fieldEntity.fieldSecondCode != subjectChapterEntity.content.fieldSecondCode
                    ) {
                        mMonitorEntity.fieldEntity = null
                        binding.tvFieldName.text = getString(R.string.title_click_to_select_field)
                        mMapControl.removeAllLayers()
                        getFieldListByCode(subjectChapterEntity.content)
                    }
                    getSubjectLicense()
                }
                // Replaces the chapter only, without stopping or touching the map.
                EventMsg.SWITCH_MONITOR_CHAPTER -> {
                    val subjectChapterEntity = event.data as SubjectChapterEntity
                    mMonitorEntity.subjectChapterEntity = subjectChapterEntity
                }
                // As with an external student, the license ids are compared before the student is
                // replaced. Here the license and the cleared appointment are stored too, and the
                // new selection is pushed to the cloud with mode 0.
                EventMsg.SWITCH_MONITOR_STUDENT -> {
                    val studentEntity = event.data as ClassStudentEntity
                    stopPractice()
                    binding.tvStudentName.text = studentEntity.realName
                    binding.tvStudentLicense.text = studentEntity.selectLicense?.name
                        ?: getString(R.string.title_no_license)
                    binding.ivAvatar.glidePortrait(mContext, studentEntity.avatar)
                    mMonitorEntity.businessType = EnumStudentFlyMode.FLY_WITH_COACH_DIRECT.code
                    //获取飞行标准
                    if (mMonitorEntity.licenseEntity?.id != studentEntity.selectLicense?.id) {
                        getStandardList(studentEntity.selectLicense?.id)
                    }
                    mMonitorEntity.studentEntity = studentEntity
                    mMonitorEntity.licenseEntity = studentEntity.selectLicense
                    mMonitorEntity.trainRecordId = null
                    mMonitorEntity.appointmentId = null
                    if (mMonitorEntity.subjectEntity != null && mMonitorEntity.subjectChapterEntity == null && mMonitorModel == MONITOR_PRACTICE) {
                        toFlyChapterPage()
                    }
                    MobileClient.syncData2Ucloud(mMonitorEntity, 0)
                }
                // Restores the chosen earlier record without the unsync dialog. If the record's
                // status is 1, the record device's state is requested with the record id. The
                // restored selection is then pushed to the cloud.
                EventMsg.SWITCH_MONITOR_RECENT_BRING_FLY_STUDENT -> {
                    stopPractice()
                    val monitorInfoEntity = event.data as MonitorInfoEntity
                    mMonitorInfoEntity = monitorInfoEntity
                    binding.ivAvatar.glidePortrait(
                        mContext,
                        monitorInfoEntity.student?.avatar ?: ""
                    )
                    binding.tvStudentName.text =
                        monitorInfoEntity.student?.realName ?: ""
                    binding.tvStudentLicense.text =
                        monitorInfoEntity.student?.selectLicense?.name
                            ?: getString(R.string.title_no_license)
                    handleRecentBringFly(monitorInfoEntity, showSyncDialog = false)
                    if (monitorInfoEntity.status == 1) {
                        MobileClient.getUavState(
                            monitorInfoEntity.device?.sn ?: "",
                            monitorInfoEntity.id
                        )
                    }
                    MobileClient.syncData2Ucloud(mMonitorEntity, 0)
                }
                // getNextSubject posts this with endPractice false and autoNextPractice true,
                // which leaves the start button hidden. getSubjectLicense(true) passes autoNext
                // down to getStandardList, which calls startNextPractice once the field fits.
                EventMsg.SWITCH_MONITOR_SUBJECT_AND_CHAPTER -> {
                    // Practice is stopped without showing the start button.
                    stopPractice(showStartButton = false)
                    val subjectChapterEntity = event.data as SubjectChapterEntity
                    binding.tvStartPractice.visibleOrGone(subjectChapterEntity.endPractice && !subjectChapterEntity.autoNextPractice)
                    binding.tvSubjectName.text = subjectChapterEntity.content.name
                    mMonitorEntity.subjectEntity = subjectChapterEntity.content
                    mMonitorEntity.subjectChapterEntity = subjectChapterEntity
                    binding.ivLampInfo.visibleOrGone(subjectChapterEntity.content.fieldCode != EnumFieldType.FIX_WING.type)
                    getSubjectLicense(subjectChapterEntity.autoNextPractice)
                }
                EventMsg.SHOW_EXAM_MISSION -> {
                    binding.tvExamMissionName.visible()
                }
                // Only the course, item and question ids of the existing chapter are updated, so
                // the task id and name set when the task was chosen are kept. With no chapter,
                // nothing but the subject changes.
                EventMsg.SWITCH_MONITOR_TASK_MISSION_TOPIC -> {
                    val subjectChapterEntity = event.data as SubjectChapterEntity
                    mMonitorEntity.subjectChapterEntity?.flyContentSourceType =
                        EnumFlyContentSourceType.TASK.code
                    mMonitorEntity.subjectChapterEntity?.courseId = subjectChapterEntity.courseId
                    mMonitorEntity.subjectChapterEntity?.courseItemId =
                        subjectChapterEntity.courseItemId
                    mMonitorEntity.subjectChapterEntity?.questionId =
                        subjectChapterEntity.questionId ?: ""
                    mMonitorEntity.subjectEntity = subjectChapterEntity.content
                    binding.tvSubjectName.text = subjectChapterEntity.content.name
                    getSubjectLicense()
                }
                // switchModel is called without clearInfo, so the chosen student stays. The task
                // is copied into a new bean, with "" for a missing id or name.
                EventMsg.SWITCH_TO_TASK_MODE -> {
                    mMonitorModel = MONITOR_TASK
                    val taskParentBean = event.data as TaskParentBean
                    binding.tvExamMissionName.text = getString(R.string.title_current_task_name,taskParentBean.name)
                    binding.tvExamMissionName.visible()
                    mMonitorEntity.businessType = EnumStudentFlyMode.FLY_WITH_COACH_DIRECT.code
                    switchModel(
                        true,
                        getString(com.jalnevel.module.common.R.string.title_task),
                        R.mipmap.icon_monitor_type_task
                    )
                    mTaskParentBean = TaskParentBean().also { newBean ->
                        newBean.id = taskParentBean.id ?: ""
                    }
                    mTaskParentBean?.name = taskParentBean.name ?: ""
                }
                EventMsg.FORCE_END_UAV_MISSION -> {
                    val msgUavEvaluateInfo = event.data as MsgUavEvaluateInfo
                    forceEndMission(msgUavEvaluateInfo)
                }
                // Event 89 stores the answer and task record ids that createTrainRecordId sends
                // for TASK chapters. It does nothing when there is no chapter.
                89 -> {
                    val answerEntity = event.data as AnswerEntity
                    mMonitorEntity.subjectChapterEntity?.answerId = answerEntity.answerId
                    mMonitorEntity.subjectChapterEntity?.taskRecordId =
                        answerEntity.taskRecordId
                }
                // Like SWITCH_MONITOR_STUDENT, but the chapter is cleared and no standard list is
                // fetched.
                EventMsg.SWITCH_MONITOR_CLASS_STUDENT -> {
                    val studentEntity = event.data as ClassStudentEntity
                    stopPractice()
                    binding.tvStudentName.text = studentEntity.realName
                    binding.tvStudentLicense.text = studentEntity.selectLicense?.name
                        ?: getString(R.string.title_no_license)
                    binding.ivAvatar.glidePortrait(mContext, studentEntity.avatar)
                    mMonitorEntity.businessType = EnumStudentFlyMode.FLY_WITH_COACH_DIRECT.code
                    mMonitorEntity.studentEntity = studentEntity
                    mMonitorEntity.licenseEntity = studentEntity.selectLicense
                    mMonitorEntity.trainRecordId = null
                    mMonitorEntity.appointmentId = null
                    mMonitorEntity.subjectChapterEntity = null
                    MobileClient.syncData2Ucloud(mMonitorEntity, 0)
                }
                // The data type depends on the mode: CoachExamBean in exam mode, TaskParentBean in
                // task mode. In practice mode only the title is shown. Both handled modes stop the
                // flight and reset the student, because the examinee or task student has to be
                // chosen again for the new exam or task.
                EventMsg.SWITCH_EXAM_MISSION -> {
                    binding.tvExamMissionName.visible()
                    if (mMonitorModel == MONITOR_EXAM) {
                        stopPractice()
                        mCoachExamBean = event.data as CoachExamBean
                        binding.tvExamMissionName.text =
                            getString(R.string.title_current_exam_name, mCoachExamBean?.name ?: "")
                        resetStudentInfo()
                    } else if (mMonitorModel == MONITOR_TASK) {
                        stopPractice()
                        mTaskParentBean = event.data as TaskParentBean
                        binding.tvExamMissionName.text =
                            getString(R.string.title_current_task_name, mTaskParentBean?.name)

                        // A new TASK chapter with only the task id and name makes checkStudent
                        // reopen the topic page before a student can be chosen.
                        mMonitorEntity.subjectChapterEntity = SubjectChapterEntity().also { newBean ->
                            newBean.flyContentSourceType = EnumFlyContentSourceType.TASK.code
                            newBean.taskId = mTaskParentBean?.id
                            newBean.taskName = mTaskParentBean?.name
                        }

                        resetStudentInfo()
                    }
                }
                // Builds the license and student from the appointment's flat fields and switches
                // to appointment business type, carrying the appointment and train record ids. The
                // exam ids go onto the new student. The answer and task record ids are written
                // only when a chapter exists.
                EventMsg.SWITCH_MONITOR_TASK_APPOINTMENT_STUDENT -> {
                    stopPractice()
                    val taskAppointmentStudentEntity = event.data as TaskAppointmentStudentEntity
                    binding.tvStudentName.text = taskAppointmentStudentEntity.studentName
                    binding.tvStudentLicense.text =
                        taskAppointmentStudentEntity.licenseName ?: getString(R.string.title_no_license)
                    binding.ivAvatar.glidePortrait(mContext, taskAppointmentStudentEntity.avatar)
                    mMonitorEntity.businessType =
                        EnumStudentFlyMode.FLY_WITH_COACH_APPOINTMENT.code
                    mMonitorEntity.appointmentId = taskAppointmentStudentEntity.appointmentId
                    mMonitorEntity.trainRecordId = taskAppointmentStudentEntity.trainRecordId
                    val licenseEntity = LicenseEntity()
                    licenseEntity.id = taskAppointmentStudentEntity.licenseId
                    licenseEntity.name = taskAppointmentStudentEntity.licenseName
                    mMonitorEntity.licenseEntity = licenseEntity
                    val studentEntity = ClassStudentEntity()
                    studentEntity.id = taskAppointmentStudentEntity.studentId
                    studentEntity.userId = taskAppointmentStudentEntity.userId
                    studentEntity.selectLicense = licenseEntity
                    studentEntity.realName = taskAppointmentStudentEntity.studentName
                    studentEntity.gradeId = taskAppointmentStudentEntity.gradeId
                    mMonitorEntity.studentEntity = studentEntity
                    mMonitorEntity.studentEntity?.examRecordId = taskAppointmentStudentEntity.examRecordId
                    mMonitorEntity.studentEntity?.examStudentId =
                        taskAppointmentStudentEntity.examStudentId
                    mMonitorEntity.subjectChapterEntity?.answerId =
                        taskAppointmentStudentEntity.answerVo?.answerId ?: ""

                    mMonitorEntity.subjectChapterEntity?.taskRecordId = taskAppointmentStudentEntity.answerVo?.taskRecordId ?: ""
                    mMonitorEntity.subjectChapterEntity?.answerId = taskAppointmentStudentEntity.answerVo?.answerId ?: ""
                }
            }
        }
    }

    /**
     * Three cases: sync off, sync on for another flyer, sync on for this user (msg.flyUserId
     * equals the user id). Only the last shows "syncing", the alternate duration label and the
     * formatted cloud duration; the others show empty times.
     */
    private fun setUcloudTip(msg: UcloudTimeMessage) {
        binding.layoutUcloudSync.visibleOrGone(mMonitorModel != MONITOR_EXAM)
        binding.tvUcloudSyncTip.text = getString(
            if (mSyncUCloud)
                if (msg.flyUserId == mUser?.basicUserBrief?.id)
                    R.string.title_syncing
                else
                    R.string.title_not_syncing
            else
                R.string.title_not_syncing
        )

        binding.tvUcloudSyncTipTotalTime.text =
            if (mSyncUCloud) if (msg.flyUserId == mUser?.basicUserBrief?.id) TimeUtils.computingTime5(
                msg.ucloudDuration
            ) else "" else ""

        binding.tvUcouldTime.text = getString(
            if (mSyncUCloud)
                if (msg.flyUserId == mUser?.basicUserBrief?.id)
                    R.string.title_ucloud_fly_duration
                else R.string.title_ucloud_fly_duration2
            else R.string.title_ucloud_fly_duration2
        )

        // Both bring-fly time values are cleared; only the tip label keeps text.
        binding.tvBringFlyTime.text = ""//有效
        binding.tvBringFlyTimeTip.text = getString(R.string.valid_bring_fly_time2)
        binding.tvBringFlyTimeShrink.text = ""//非有效
        // Colours the last three characters of the duration label, so each label string must be at
        // least three characters long or setSpan throws.
        val span = SpannableString(binding.tvUcouldTime.text.toString())
        span.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_00FFDC)),
            span.length - 3,
            span.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.tvUcouldTime.text = span
        binding.tvUcouldTimeTotal.text =
            if (mSyncUCloud) if (msg.flyUserId == mUser?.basicUserBrief?.id) TimeUtils.computingTime5(
                msg.ucloudDuration
            ) else "" else ""
    }

    /**
     * Clears the chosen student, license and train record id, so checkStudent sends the coach back
     * to a picker before the next start.
     */
    private fun resetStudentInfo() {
        binding.tvStudentName.text = getString(com.jalnevel.module.common.R.string.no_data2)
        binding.tvStudentLicense.text = getString(com.jalnevel.module.common.R.string.no_data2)
        binding.ivAvatar.glidePortrait(mContext, "")
        mMonitorEntity.studentEntity = null
        mMonitorEntity.licenseEntity = null
        mMonitorEntity.trainRecordId = null
    }

    /**
     * 数据显示
     */
    private fun setDroneMsgData(droneMsg: OperatingDroneMsg?) {
        // Messages from another coach, or no message at all, only hide a visible countdown.
        // Nothing else on the screen changes.
        if (droneMsg == null || droneMsg.coachId != mUser?.basicUserBrief?.mobileRole?.coachId) {
            if (binding.tvCountdown.visibility == View.VISIBLE) binding.tvCountdown.gone()
            return
        }
        //播报提示词
        if (mResult != droneMsg.result && mMonitorEntity.studentEntity != null && !mStopPractice) {
            // Speaks only when the result text changes, a student is chosen and the flight was not
            // stopped. mResult keeps the last result spoken, and stopping resets it to "" so the
            // same result is spoken again next time.
            playWarningSound(
                droneMsg.result,
                droneMsg.isPlayVoiceComplete.not(),
                droneMsg.isAgainBroadcast
            )
            mResult = droneMsg.result ?: ""
        }
        //画线
        if (droneMsg.examTimes != mCurrentExamIndex) {
            mMapControl.clearDroneLine()
            mCurrentExamIndex = droneMsg.examTimes
        }

        // The exam message stays hidden while a next-step countdown (mNextStepDisposable) is
        // pending.
        binding.tvExamMsg.visibleOrInvisible(mMonitorEntity.studentEntity != null && mNextStepDisposable == null)

        // Codes 1, 2 and 3 open the finish window once per flight record id, and only when no
        // window is showing and a student is chosen. Codes 0 and 18 clear the track. Other codes
        // only update the figures below.
        when (droneMsg.resultCode) {
            0 -> {
                mMapControl.clearDroneLine()
            }
            1 -> {
                if (!mPracticeFinishWindow.isShowing &&
                    mCurrentFlyRecordId != droneMsg.id && mMonitorEntity.studentEntity != null
                ) {
                    mCurrentFlyRecordId = droneMsg.id
                    showDoneWindow(droneMsg)
                }
            }
            2 -> {
                if (!mPracticeFinishWindow.isShowing &&
                    mCurrentFlyRecordId != droneMsg.id && mMonitorEntity.studentEntity != null
                ) {
                    mCurrentFlyRecordId = droneMsg.id
                    showDoneWindow(droneMsg)
                }
            }
            3 -> {
                if (!mPracticeFinishWindow.isShowing &&
                    mCurrentFlyRecordId != droneMsg.id && mMonitorEntity.studentEntity != null
                ) {
                    mCurrentFlyRecordId = droneMsg.id
                    showDoneWindow(droneMsg)
                }
            }
            18 -> {
                mMapControl.clearDroneLine()
            }
        }
        // The heading deviation is cut to whole degrees, so 12.7 shows "12°". The height and
        // distance deviations are shown as is.
        binding.tvHeadingDev.text = "${droneMsg.headingDeviation.toInt()}°"
        binding.tvHeightDev.text = droneMsg.heightDeviation.toString()
        binding.tvHorizontalDev.text = droneMsg.distanceDeviation.toString()
        if (droneMsg.countDown != 0) {
            binding.tvCountdown.text = getString(R.string.title_second, droneMsg.countDown)
            binding.tvCountdown.visible()
        } else {
            binding.tvCountdown.gone()
        }

        // A police field whose second code changed in the message redraws its layout and clears
        // the track. mFieldSecondCode stores the last code drawn.
        if (droneMsg.fieldCode == EnumFieldType.POLICE.type
            && mFieldSecondCode != droneMsg.fieldSecondCode
        ) {
            mMapControl.clearDroneLine()
            initPoliceField(droneMsg.fieldSecondCode)
            mFieldSecondCode = droneMsg.fieldSecondCode
        }
        //考核奖惩信息
        if (mMonitorModel == MONITOR_EXAM || droneMsg.evaluateType == OperatingDroneMsg.EVA_EXAM) {
            showMistakeLogAndTag(droneMsg)
        }
    }

    /**
     * The exam and practice finish windows get the same entity, anchor views and xDev; only
     * mMonitorModel chooses between them.
     */
    private fun showDoneWindow(droneMsg: OperatingDroneMsg) {
        if (mMonitorModel == MONITOR_EXAM) {
            showExamDoneWindow(
                droneMsg,
                mMonitorEntity,
                binding.parentView,
                binding.tvStartPractice,
                binding.tvExamMsg,
                xDev
            )
        } else {
            showPracticeDoneWindow(
                droneMsg,
                mMonitorEntity,
                binding.parentView,
                binding.tvStartPractice,
                binding.tvExamMsg,
                xDev
            )
        }
    }

    /**
     * Moves the drone marker, rotates it to the heading and returns addDronePoint's result, which
     * handleMonitorRefresh only logs. The rotated circle is redrawn only when a non-zero center
     * latitude differs from the last one. A 0.0 latitude is treated as no center and keeps the old
     * circle.
     */
    private fun handleUavState(uavState: MsgUavState): Boolean {
        val latLng = LatLng(uavState.lat, uavState.lon)
        val b = mMapControl.addDronePoint(latLng)
        mMapControl.setDroneRotation(uavState.heading.toFloat())
        if (uavState.centerLat != mCenterLat&&uavState.centerLat!=0.0) {
            mCenterLat = uavState.centerLat
            mCenterLon = uavState.centerLon
            mMapControl.removeCircleAfterRotate15()
            mMapControl.drawCircleAfterRotate15(mCenterLat, mCenterLon)
        }
        return b
    }

    private fun handleMessageError(e: Throwable) {
        e.printStackTrace()
    }

    /**
     * The track is drawn only when an addition exists. Its colour is green when isDrawLine is set
     * and transparent otherwise.
     */
    private fun handleMonitorRefresh(b: Boolean) {
        Log.i(TAG, "onMessageEvent: $b  droneMsg=${mMsgUavStateAddition!=null}  droneMsg.isDrawLine=${mMsgUavStateAddition?.isDrawLine}")
        if (mMsgUavStateAddition!=null)
        mMapControl.drawDroneLine(
            if (mMsgUavStateAddition!!.isDrawLine) {
                com.jalnevel.module.common.R.color.color_1AFA29
            } else {
                com.jalnevel.module.common.R.color.transparent
            }
        )
    }

    /**
     * 设置推屏数据
     */
    private fun setEvaluateData(data: UavEvaluateInfo) {
        if (data.businessType == EnumStudentFlyMode.FLY_ONESELF.code || data.coachId != mUser?.basicUserBrief?.mobileRole?.coachId) {
            return
        }
        if (data.type == 0) {//练习或任务
            if (mMonitorModel == MONITOR_EXAM) {
                return
            } else if (mMonitorModel == MONITOR_PRACTICE) {
                //练习要根据页面来源判断是否接收
                if (data.flyContentSourceType == EnumFlyContentSourceType.TASK.code) {
                    return
                }
            } else if (mMonitorModel == MONITOR_TASK) {//任务要根据页面来源判断是否接收
                if (data.flyContentSourceType == EnumFlyContentSourceType.COURSE.code) {
                    return
                }
            }
        } else if (data.type == 1) {//考试
            //根据页面来源判断是否接收
            if (mMonitorModel == MONITOR_PRACTICE || mMonitorModel == MONITOR_TASK) {
                return
            }
        }
        mMonitorEntity.flyContentType = data.flyContentType
        mMonitorEntity.trainRecordId = data.trainRecordId
        mMonitorEntity.appointmentId = data.appointmentId
        mMonitorEntity.businessType = data.businessType
        mMonitorEntity.studentEntity = data.createStudentEntity()
        mMonitorEntity.uavEntity = data.createUavEntity()
        mMonitorEntity.fieldEntity = data.createFieldEntity()
        mMonitorEntity.standardEntity = data.createStandardEntity()
        mMonitorEntity.licenseEntity = data.createLicenseEntity()
        mMonitorEntity.subjectEntity = data.createSubjectEntity()
        mMonitorEntity.subjectChapterEntity = data.createSubjectChapterEntity()

        // The created entities are dereferenced directly, so every create* call must return a
        // value here.
        binding.tvStudentName.text = mMonitorEntity.studentEntity.realName
        binding.tvSubjectName.text = mMonitorEntity.subjectEntity.name
        binding.tvUavName.text = mMonitorEntity.uavEntity.name + "\n" + mMonitorEntity.uavEntity.sn
        binding.tvFieldName.text = mMonitorEntity.fieldEntity.name
        binding.tvStudentLicense.text = mMonitorEntity.licenseEntity.name
        setField(mMonitorEntity.fieldEntity)

        // switchModel is called without clearInfo, so the student just copied from the message
        // stays. A type 0 flight from any other source keeps the current mode.
        if (data.type == 0) {
            when (data.flyContentSourceType) {
                EnumFlyContentSourceType.COURSE.code -> {
                    mMonitorModel = MONITOR_PRACTICE
                    switchModel(true, getString(com.jalnevel.module.common.R.string.title_practice2), R.mipmap.icon_monitor_type_practice)
                }

                EnumFlyContentSourceType.TASK.code -> {
                    mMonitorModel = MONITOR_TASK
                    switchModel(true, getString(com.jalnevel.module.common.R.string.title_task), R.mipmap.icon_monitor_type_task)
                }
            }
        } else if (data.type == 1) {
            // The exam ids go onto the copied student, and the exam bean is created if needed, so
            // toExamineePage and forceEndExam can use them.
            mMonitorModel = MONITOR_EXAM
            mMonitorEntity.studentEntity?.examRecordId = data.examRecordId
            mMonitorEntity.studentEntity?.examStudentId = data.examStudentId
            if (mCoachExamBean == null) {
                mCoachExamBean = CoachExamBean()
            }
            mCoachExamBean?.examId = data.examId
            mCoachExamBean?.name = data.examName

            binding.tvExamMissionName.visible()
            binding.tvExamMissionName.text = getString(R.string.title_current_exam_name, data.examName)
            switchModel(true, getString(com.jalnevel.module.common.R.string.mock_examination), R.mipmap.icon_monitor_type_exam)
        }

    }

    /**
     * In exam mode, StackManager.popAllActivitys runs after either answer. Outside exams, only a
     * positive answer stops the flight and finishes this activity.
     */
    override fun showExitDialog() {
        if (mMonitorModel == MONITOR_EXAM) {
            // the callback also runs on cancel, which force-ends the exam
            CommonDialog.show(mContext, getString(R.string.please_attention), getString(R.string.title_examing_sure_to_leave), getString(R.string.title_force_end_practice), getString(R.string.title_exit_monitor), false, canceledOnTouchOutside = true) {
                if (!it) {
                    forceEndExam()
                }
                StackManager.getStackManager().popAllActivitys()
            }
        } else {
            CommonDialog.show(mContext, getString(R.string.tip_praticing_sure_to_exit)) {
                if (it) {
                    stopPractice()
                    finish()
                }
            }
        }
    }

    /**
     * Asks for confirmation only while mPracticing is true; otherwise only a "not flying" toast is
     * shown. Exams are force-ended and other modes are stopped with the default arguments.
     */
    override fun showForceEndDialog() {
        if (mPracticing) {
            if (mMonitorModel == MONITOR_EXAM) {
                CommonDialog.show(
                    mContext,
                    getString(R.string.please_attention),
                    getString(R.string.title_sure_to_force_end_exam),
                    false
                ) {
                    if (it) {
                        forceEndExam()
                    }
                }
            } else {
                CommonDialog.show(
                    mContext,
                    getString(R.string.please_attention),
                    getString(R.string.title_sure_to_force_end_practice2),
                    false
                ) {
                    if (it) {
                        stopPractice()
                    }
                }
            }
        } else {
            ToastUtil.showToast(getString(R.string.title_no_flying))
        }
    }

    /**
     * A stop command goes out only after a drone state has been received and all five selections
     * (subject, student, field, drone, standard) are set. Otherwise only the local track and start
     * button are touched. Note that forceEndExam shows the start button and clears the track by
     * itself.
     */
    override fun stopPractice(clearLine: Boolean, showStartButton: Boolean) {
        if (mMsgUavState != null && mMonitorEntity.subjectEntity != null
            && mMonitorEntity.studentEntity != null && mMonitorEntity.fieldEntity != null
            && mMonitorEntity.uavEntity != null && mMonitorEntity.standardEntity != null
        ) {
            if (mMonitorModel == MONITOR_PRACTICE || mMonitorModel == MONITOR_TASK) {
                stopPractice(mMonitorEntity)
            } else {
                forceEndExam()
            }
        }
        if (clearLine) {
            mMapControl.clearDroneLine()
        }
        if (showStartButton) {
            binding.tvStartPractice.visible()
        }
    }

    /**
     * Setting mStopPractice keeps the start button visible on the next state message and silences
     * speech in setDroneMsgData until createTrainRecordId or startEXAM reset it.
     */
    private fun stopPractice(monitorEntity: MonitorEntity) {
        MobileClient.stopPractice(monitorEntity)
        mStopPractice = true
        binding.tvExamMsg.text = ""
        stopSpeechAndRepeat()
        mResult = ""
    }

    /**
     * Missing exam ids or serial are sent as "". Unlike the practice stop, it always shows the
     * start button and clears the track.
     */
    private fun forceEndExam() {
        MobileClient.forceEndExam(mMonitorEntity.studentEntity?.examRecordId?:"", mMonitorEntity.studentEntity?.examStudentId?:"",mMonitorEntity.uavEntity?.sn?:"")
        mStopPractice = true
        binding.tvExamMsg.text = ""
        binding.tvStartPractice.visible()
        mMapControl.clearDroneLine()
        stopSpeechAndRepeat()
        mResult = ""
    }

    /**
     * Returns at once without a subject. The standard marked isLastSelect wins, otherwise the
     * first one; for example, with three standards and only the second marked, the second is used.
     * With matchField, a field of the subject's code is kept and redrawn, and otherwise fields are
     * fetched by code. An empty list clears the standard.
     */
    private fun getStandardList(licenseId: String? = null, matchField: Boolean = false, autoNext: Boolean = false) {
        mMonitorEntity.subjectEntity ?: return
        val selectSubject = mMonitorEntity.subjectEntity!!
        viewModel.getStandardList(licenseId, selectSubject.id).observe(this) {
            if (it.code == "0") {
                val data: List<ExamStandardEntity> = it.data!!
                if (data.isNotEmpty()) {
                    mMonitorEntity.standardEntity =
                        data.firstOrNull { entity -> entity.isLastSelect } ?: data[0]
                    if (matchField) {
                        val fieldEntity = mMonitorEntity.fieldEntity
                        if (fieldEntity != null && fieldEntity.fieldCode == selectSubject.fieldCode) {
                            // Police fields have sub-layouts, so a matching code with a different
                            // second code takes the subject's second code before being redrawn.
                            if (selectSubject.fieldCode == EnumFieldType.POLICE.type && fieldEntity.fieldSecondCode != selectSubject.fieldSecondCode) {
                                fieldEntity.fieldSecondCode = selectSubject.fieldSecondCode
                                setField(fieldEntity)
                                // Continues automatically only if the standard tip does not need
                                // to be shown. If it does, its confirm button calls
                                // startNextPractice instead.
                                if (autoNext && checkStandardTip(1)) {
                                    startNextPractice()
                                }
                            } else {
                                setField(fieldEntity)
                                if (autoNext && checkStandardTip(1)) {
                                    startNextPractice()
                                }
                            }
                        } else {
                            getFieldListByCode(selectSubject, autoNext)
                        }
                    } else {
                        if (mMonitorEntity.fieldEntity != null) {
                            setField(mMonitorEntity.fieldEntity)
                        }
                    }
                } else {
                    mMonitorEntity.standardEntity = null
                    ToastUtil.showToast(R.string.title_no_standard_pls_call_administrator_to_set)
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     * The chosen subject's id, or null, is sent with flag 0; the result is handled in
     * onSubjectLicenseResult.
     */
    private fun getSubjectLicense(autoNext: Boolean = false) {
        viewModel.getAllLicense(mMonitorEntity.subjectEntity?.id, 0).observe(this) {
            onSubjectLicenseResult(autoNext, it)
        }
    }

    /**
     * For example, if the current license id is "A" and the subject's licenses are "B" and "C",
     * "B" becomes current and its name is shown. An empty list clears the license. The standard
     * list is loaded in every successful case, with "" as the license id when there is none.
     */
    private fun onSubjectLicenseResult(autoNext: Boolean, it: HttpResult<List<LicenseEntity>>) {
        if (it.code == "0") {
            val list = it.data!!.toMutableList()
            if (list.isEmpty()) {
                mMonitorEntity.licenseEntity = null
                binding.tvStudentLicense.text = getString(R.string.title_no_license)
            } else {
                // Keep the current license if the list still contains it, otherwise use the first one
                if (mMonitorEntity.licenseEntity == null || !list.map { license -> license.id }
                        .contains(mMonitorEntity.licenseEntity!!.id)) {
                    mMonitorEntity.licenseEntity = list[0]
                    binding.tvStudentLicense.text = list[0].name
                }
            }
            getStandardList(mMonitorEntity.licenseEntity?.id ?: "", true, autoNext)
        } else {
            ToastUtil.showToast(mContext, it.msg ?: "")
        }
    }

    /**
     * 创建练习id
     */
    private fun createTrainRecordId() {
        val params = mapOf<String, Any?>(
            Pair("coachId", mUser?.basicUserBrief?.mobileRole?.coachId ?: ""),
            Pair("businessType", mMonitorEntity.businessType),
            Pair("licenseId", mMonitorEntity.licenseEntity?.id ?: ""),
            Pair("studentId", mMonitorEntity.studentEntity.id ?: ""),
            Pair("uavSubjectId", mMonitorEntity.subjectEntity.id),
            Pair("gradeId", mMonitorEntity.studentEntity.gradeId ?: ""),
            Pair("monitorModel", mMonitorModel),
        ).toMutableMap()
        if (!mMonitorEntity.trainRecordId.isNullOrBlank()) {
            params["trainRecordId"] = mMonitorEntity.trainRecordId
        }
        params.apply {
            this["studentType"] = mMonitorEntity.studentEntity.studentType
            if (!mMonitorEntity.studentEntity.temporaryStudent()) {
                this["studentUserId"] = mMonitorEntity.studentEntity.userId
            }
            mMonitorEntity.subjectChapterEntity?.let { subjectChapter ->
                //课时课程
                this["flyContentSourceType"] = subjectChapter.flyContentSourceType
                if (subjectChapter.flyContentSourceType == EnumFlyContentSourceType.COURSE.code) {
                    this["courseId"] = subjectChapter.courseId
                    this["courseItemId"] = if (subjectChapter.courseItemId.isNullOrBlank()) {
                        subjectChapter.id
                    } else {
                        subjectChapter.courseItemId
                    }
                } else if (subjectChapter.flyContentSourceType == EnumFlyContentSourceType.TASK.code) {
                    //任务记录
                    this["taskRecordId"] = subjectChapter.taskRecordId
                    this["answerId"] = if (subjectChapter.answerId.isNullOrBlank()) {
                        subjectChapter.id
                    } else {
                        subjectChapter.answerId
                    }
                    this["courseId"] = subjectChapter.courseId
                    this["courseItemId"] = subjectChapter.courseItemId
                }
            } ?: kotlin.run {
                // With no chapter at all, the source type sent is 2.
                this["flyContentSourceType"] = 2
            }
        }
        // The new id is stored before startPractice, so the entity passed to the drone already
        // carries it. The cloud sync here uses mode 1, where selection changes use 0. On failure
        // nothing is started and the server message is shown.
        viewModel.createTrainRecordId(params).observe(this) {
            if (it.code == "0") {
                mMonitorEntity.trainRecordId = it.data
                MobileClient.startPractice(mMonitorEntity)
                MobileClient.syncData2Ucloud(mMonitorEntity,1)
                mStopPractice = false
                clearLastErrorPoint()
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     * 开启考试
     */
    private fun startEXAM() {
        // Exams need no training record request; the entity goes to the drone as is, and
        // mStopPractice is reset.
        MobileClient.startEXAM(mMonitorEntity)
        mStopPractice = false
        clearLastErrorPoint()
    }

    /**
     * 获取下一课时
     */
    override fun getNextSubject(
        tv: TextView,
        tv2: TextView,
        updateEnableStatus: Boolean
    ) {
        // Only course-based practice has a next lesson. Other modes and TASK chapters return
        // without a request.
        if (mMonitorModel != MONITOR_PRACTICE) {
            return
        }
        mMonitorEntity.subjectChapterEntity?.let {
            if (it.flyContentSourceType == EnumFlyContentSourceType.TASK.code) {
                return
            }
        }
        viewModel.getNextSubject(mMonitorEntity.trainRecordId).observe(this) {
            if (it.code == "0") {
                val data = it.data
                // The focus request is posted so it runs after the text view has been laid out.
                // When updateEnableStatus is true and the step is enabled, speech, countdown and
                // finish window are closed. The step is then posted as
                // SWITCH_MONITOR_SUBJECT_AND_CHAPTER with autoNextPractice true, and that handler
                // starts the next practice by itself.
                data?.nextStep?.let {
                    tv.text =
                        getString(R.string.title_next_practice, it.content.name)
                    tv.post {
                        tv.requestFocus()
                    }
                    tv.visible()
                    if (updateEnableStatus) {
                        if (it.enabled) {
                            stopSpeech()
                            stopContinuePracticeCountDown()
                            mPracticeFinishWindow.dismiss()
                            it.flyContentSourceType =
                                mMonitorEntity.subjectChapterEntity.flyContentSourceType
                            it.endPractice = false
                            it.autoNextPractice = true
                            IEventBus.post(EventMsg(EventMsg.SWITCH_MONITOR_SUBJECT_AND_CHAPTER, it))
                        } else {
                            ToastUtil.showToast(
                                this,
                                getString(com.jalnevel.module.common.R.string.title_pls_finish_previous_stage)
                            )
                        }
                    }
                } ?: kotlin.run {
                    //课程最后一课时
                    tv.text = getString(R.string.title_the_end_subject)
                    tv.visible()
                    tv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_999))
                    tv.background =
                        getDrawable(com.jalnevel.module.common.R.drawable.shape_rectangle_gray_radius15)

                }
                // The sync text is set but the view is then hidden.
                tv2.text = if (data?.syncUcloud == true) {
                    getString(R.string.title_this_record_has_sync_ucloud)
                } else {
                    getString(R.string.title_this_record_has_not_sync_ucloud)
                }
                tv2.gone()
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }
}

