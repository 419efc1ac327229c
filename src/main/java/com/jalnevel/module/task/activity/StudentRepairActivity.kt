/*
 * Runs the screen where a student works on a repair station, either in practice or in an exam, as
 * chosen by pageType from the launching intent. On start it sizes the status-bar spacers and fills
 * placeholder labels. It then loads the module list that becomes the StudentRepairFragment tabs,
 * and fetches the session's user info, which also sets snId and connects or updates the
 * RepairWebSocketManager. Socket pushes arrive in onMessageEvent and update the device panel,
 * fault counters and per-fragment fault marks, while currentSendStatus holds the session phase
 * that showWaitStateV2 uses to choose the overlay. A QR scan or a TRAINING_SNID push rebinds the
 * device, and a finished session ends in the exerciseCompleteHint popup.
 */
package com.jalnevel.module.task.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import biz.laenger.android.vpbs.BottomSheetUtils
import com.google.gson.GsonBuilder
import com.jalnevel.drone.protocol.msg.MsgTrainBoxAction
import com.jalnevel.module.common.activity.ScanCaptureActivity
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.databinding.HintPopViewBinding
import com.jalnevel.module.common.databinding.RepairWarnDialogHintBinding
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.socket.WebSocketManager
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.task.R
import com.jalnevel.module.task.bean.BindDeviceBean
import com.jalnevel.module.task.bean.FaultInfoBean
import com.jalnevel.module.task.bean.HeartInfoBean
import com.jalnevel.module.task.bean.ModuleEntity
import com.jalnevel.module.task.bean.OnlineStateBean
import com.jalnevel.module.task.bean.SwitchBindDeviceBean
import com.jalnevel.module.task.databinding.ActivityStudentRepairBinding
import com.jalnevel.module.task.databinding.RepairExamResultHintBinding
import com.jalnevel.module.task.fragment.StudentRepairFragment
import com.jalnevel.module.task.utils.RepairWebSocketManager
import com.jalnevel.module.task.viewModel.StudentRepairViewModel
import org.json.JSONException
import org.json.JSONObject

/**
 * Session state lives in plain fields that REST callbacks, socket pushes and clicks all overwrite,
 * so whichever of them runs last decides what is shown.
 */
class StudentRepairActivity : BaseBindingActivity<ActivityStudentRepairBinding>(false) {
    /**
     * Read from the intent only in practice mode and passed to every fragment, as an empty string
     * when null.
     */
    private var gradeId: String? = null
    //6：练习，2：考试
    private var pageType = 6
    /**
     * Practice session id: used for the record-list route, starting practice, saving answers, the
     * scan request and the practice socket connection.
     */
    private var detectionId: String? = null
    private var studentId: String? = null
    /**
     * Set from the intent in practice mode, then overwritten by every successful user-info
     * response; it is forwarded to the scan page.
     */
    private var studentName: String? = null
    /**
     * Filled only from user-info responses; it is forwarded to the scan page and shown masked
     * through MyTextUtil.getReduceCard.
     */
    private var studentIdCard: String? = null
    private var userId: String? = null
    /**
     * Assigned from trainingNum on each successful user-info response.
     */
    private var trainNum = 0
    /**
     * Session phase. It is 1 after COACH_START, 2 after STUDENT_START, 0 after the result popup,
     * and otherwise whatever troubleshootingStatus the server returns (getExamUserInfo also
     * handles 3). A value above 0 allows the forced submit, and 2 or more lets pushed counts
     * overwrite both fault counters.
     */
    private var currentSendStatus = 0
    /**
     * Last online flag from DEVICE_ONLINE_STATE. It starts true so status text can show before any
     * push; when false, TRAINING_STATUS blanks the status label and showWaitStateV2 ignores every
     * phase except null and 1.
     */
    var currentOnlineState: Boolean = true
    /**
     * Becomes true once the server accepts the student's start. After that, online pushes and exam
     * info refreshes no longer re-show the wait overlay.
     */
    private var waitHintIsHandClose = false
    /**
     * Updated by the pager's onPageSelected; the search box uses it to pick the fragment that
     * filters its list.
     */
    private var currentPageIndex = 0
    /**
     * Exam-mode id used for exam info, the exam socket connection, the scan request and the exam
     * details route.
     */
    var examRecordId: String? = null
    /**
     * Serial of the bound device; null or empty means no device is bound. It is set by user-info
     * responses, the scan result and TRAINING_SNID pushes, and cleared to empty by a matching
     * SERVER_NOTICE.
     */
    var snId: String? = null
    /**
     * Handle to the result popup from exerciseCompleteHint. It is kept so a later COACH_START or
     * the details button can dismiss it and reset the counters.
     */
    private var completePopupWindow: PopupWindow? = null
    /**
     * Holds the module list from the last successful getModuleNames response.
     */
    private var moduleList: List<ModuleEntity>? = null

    val NORMAL_TRIGGER = 1
    var currentTriggerMode = NORMAL_TRIGGER

    /**
     * Read from the intent in exam mode; used only for the start-exam request.
     */
    private var examId: String? = null

    /**
     * Stored by the label-refreshing path of getExamUserInfo. It seeds showCountDown when the exam
     * starts and, through TimeUtils.msToTime, fills the hour, minute and second fields on the
     * start overlay.
     */
    private var examCountDown: Long = 0//考试倒计时

    /**
     * Kept in step with fragmentList: index 0 is the All tab and index i+1 is module i.
     */
    private val tabNameList = mutableListOf<String>()//顶部名称集合

    /**
     * Every entry is created as a StudentRepairFragment, and the casts throughout this class
     * depend on that.
     */
    private val fragmentList = mutableListOf<Fragment>()//碎片集合

    /**
     * Connected once from the first user-info response, then only given new serials through
     * updateSn; onDestroy calls timeDispose on it.
     */
    private val socketManager = RepairWebSocketManager()

    /**
     * Lazy, so the activity-scoped ViewModel is obtained on first use and survives configuration
     * changes through ViewModelProvider.
     */
    private val viewModel: StudentRepairViewModel by lazy {
        ViewModelProvider(this).get(StudentRepairViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(-1, true, true)
    }

    /**
     * Runs the base init before touching binding. It then sets up the views from the intent extras
     * and starts the module and user-info loads.
     */
    override fun init(
        title: Int,
        isRegisterEventBus: Boolean,
        isFullStatus: Boolean
    ) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Both spacer views get the status-bar height from DensityUtil, so content sits below the
        // status bar in the full-status layout.
        var layoutParams = binding.statusView.layoutParams
        layoutParams.height = DensityUtil.getStatusHeighByDensity(mContext)
        binding.statusView.layoutParams = layoutParams

        layoutParams = binding.statusView2.layoutParams
        layoutParams.height = DensityUtil.getStatusHeighByDensity(mContext)
        binding.statusView2.layoutParams = layoutParams

        val intent = intent
        // A null intent or a missing extra both fall back to 6. Any value other than 6 takes the
        // exam branch below, not only 2.
        pageType = intent?.getIntExtra("pageType", 6) ?: 6
        // Practice shows the record link and hides the timer, the submit button and the four
        // answer-opportunity views.
        if (pageType == 6) {
            gradeId = intent?.getStringExtra("gradeId")
            detectionId = intent?.getStringExtra("detectionId")
            studentId = intent?.getStringExtra("studentId")
            studentName = intent?.getStringExtra("studentName")
            userId = intent?.getStringExtra("userId")
            binding.surplusTimeTv.gone()
            binding.findFaultRecordTv.visible()
            binding.submitTv.gone()
            //考试信息
            binding.opportunityTv.gone()
            binding.opportunityNum1Tv.gone()
            binding.opportunityLineTv.gone()
            binding.opportunityNum2Tv.gone()
        } else {
            // Exam mode reads its own ids and shows the remaining-time label; submit stays hidden
            // because only a practice STUDENT_START or phase 2 in practice info shows it.
            examRecordId = intent?.getStringExtra("examRecordId")
            studentId = intent?.getStringExtra("studentId")
            examId = intent?.getStringExtra("examId")
            binding.surplusTimeTv.visible()
            binding.findFaultRecordTv.gone()
            binding.submitTv.gone()
        }


        // In a fresh activity snId is still null here, so this shows "-" until user info arrives.
        binding.deviceIdTv.text = getString(R.string.device_id, snId ?: "-")
        binding.firmwareVersionTv.text =
            getString(R.string.firmware_version, getString(com.jalnevel.module.common.R.string.line))
        binding.ipTv.text = getString(R.string.ip, getString(com.jalnevel.module.common.R.string.line))
        binding.studentNameTv.text = getString(R.string.exercise_student_name,
            getString(com.jalnevel.module.common.R.string.line))
        binding.studentCodeTv.text = "-"
        // The user-info responses later replace this with the coach name via handle_user_name.
        binding.teachNameTv.text = getString(R.string.exercise_student_name, studentName ?: "")
        binding.faultNumTv2.text = getString(com.jalnevel.module.common.R.string.zero)

        // The two loads run independently. isFirst=true makes the user-info callback connect the
        // socket rather than just update its serial.
        getModuleNames()
        if (pageType == 6) {
            getExerciseUserInfo(true)
        } else {
            getExamUserInfo(true)
        }
    }

    /**
     * 设备绑定状态
     */
    private fun deviceBindState() {
        if (snId.isNullOrEmpty()) {
            binding.switchDeviceImg.text = getString(R.string.device_bind)
            animateOfflineBg(true)
        } else {
            binding.switchDeviceImg.text = getString(R.string.re_device_bind)
        }
    }

    override fun initListener() {
        super.initListener()
        binding.switchDeviceImg.setOnClickListener(this)
        binding.findFaultRecordTv.setOnClickListener(this)
        binding.backImg.setOnClickListener(this)
        binding.startExerciseTv.setOnClickListener(this)
        binding.refreshTv.setOnClickListener(this)
        binding.submitTv.setOnClickListener(this)

        // Sends each text change to the fragment on the current tab. The size check covers the
        // time before getModuleNames fills fragmentList, when index 0 has no entry.
        binding.searchEt.afterTextChange {
            if (currentPageIndex < fragmentList.size) {
                (fragmentList[currentPageIndex] as StudentRepairFragment).search(it)
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.backImg) {
            finish()
        } else if (v == binding.findFaultRecordTv) {
            // Opens the practice record list for detectionId, which is sent as an empty string
            // when unset.
            val map = HashMap<String, String>()
            map["id"] = detectionId ?: ""
            Routes.startActivity(mContext,
                "/module_task/activity/StudentRepairExerciseRecordListActivity",
                map = map)
        } else if (v == binding.switchDeviceImg) {
            // The scanner is launched from the callback passed to requestPermissions for the
            // camera. Its result is handled in onActivityResult when the request code is
            // ScanCaptureActivity.REQUESTCODE.
            requestPermissions(arrayOf(Manifest.permission.CAMERA),
                com.jalnevel.module.lib_base.R.string.get_camera_per_title,
                com.jalnevel.module.lib_base.R.string.get_camera_per_des) {
                // The scan page receives the exam record id when pageType is 2 and the practice id
                // otherwise, plus the student's name and id card from the last info response.
                ScanCaptureActivity.toActivityForResult(this,
                    false,
                    false,
                    ScanCaptureActivity.TYPE_UAV_REPAIR_STATION,
                    false,
                    if (pageType == 2) examRecordId else detectionId,
                    pageType,
                    studentName,
                    studentIdCard)
            }
        } else if (v == binding.startExerciseTv) {
            startFindFault()
        } else if (v == binding.submitTv) {
            // A forced end is offered only while a phase is active (currentSendStatus above 0).
            // Result 0 from the confirmation popup submits with force=true.
            if (currentSendStatus > 0) {
                val bind = HintPopViewBinding.inflate(layoutInflater)
                MyPopupWindowManager(binding.backImg,
                    bind.root,
                    object : PopClickListener {
                        override fun result(result: Int, view: View?) {
                            if (result == 0) {
                                saveTrainAnswer(true)
                            }
                        }
                    },
                    getString(com.jalnevel.module.common.R.string.hint),
                    getString(R.string.student_exercise_force_end_hint)).show()
            } else {
                ToastUtil.showToast(R.string.current_status_enable_end)
            }
        } else if (v == binding.refreshTv) {
            // Refresh re-fetches user info without isFirst, so the socket only gets updateSn with
            // the returned serial.
            if (pageType == 6) {
                getExerciseUserInfo()
            } else {
                getExamUserInfo()
            }
        }
    }

    /**
     * 开始维修
     */
    private fun startFindFault() {
        //用户开始答题
        if (pageType == 2) {
            LoadDialog.show(mContext)
            // Each click observes a fresh LiveData from the view model. The loading dialog closes
            // whatever code comes back.
            viewModel.studentStartExam(examId, snId, studentId).observe(this) {
                LoadDialog.dismiss(mContext)
                if (it.code == "0") {
                    waitHintIsHandClose = true
                    binding.startBgLinear.gone()
                    binding.offlineBg.gone()
                    // The countdown starts from examCountDown as stored by the last
                    // label-refreshing exam info, not from a fresh server time.
                    showCountDown(examCountDown)
                } else {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                }
            }
        } else {
            LoadDialog.show(mContext)
            viewModel.studentStartExercise(detectionId).observe(this) {
                LoadDialog.dismiss(mContext)
                if (it.code == "0") {
                    waitHintIsHandClose = true
                    binding.startBgLinear.gone()
                    binding.offlineBg.gone()
                } else {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                }
            }
        }
    }

    /**
     * In exam mode every resume, including the one right after creation, re-fetches exam info with
     * handlerCountDown=true. That path restarts the countdown in phase 2 or shows the result in
     * phase 3, and never refreshes labels.
     */
    override fun onResume() {
        super.onResume()
        if (pageType == 2) {
            getExamUserInfo(handlerCountDown = true)
        }
    }

    /**
     * Only events with code 1022 are handled. Their t must be a JSON string with both type and
     * msgBody, and each msgBody is parsed by Gson into the bean for its type. Malformed text makes
     * JSONObject throw JSONException, which this method declares instead of catching.
     */
    @Throws(JSONException::class)
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>) {
            if (event.code == 1022) {
                val jsonObject = JSONObject(event.t as String)
                if (jsonObject.has("type") && jsonObject.has("msgBody")) {
                    //推送消息的类型
                    val messageType = jsonObject.getString("type")
                    // This first group of types is skipped while no device is bound; the second
                    // when-block below runs whatever snId is.
                    if (!snId.isNullOrEmpty() && messageType != null) {
                        when (messageType) {
                            "SERVER_NOTICE" -> {
                                val msgBody = jsonObject.getString("msgBody")
                                val switchDeviceBean = GsonBuilder()
                                    .create()
                                    .fromJson(msgBody, SwitchBindDeviceBean::class.java)
                                // Acts only when the notice names the bound serial. It resets the
                                // device panel, empties snId here and in the socket manager, shows
                                // the mask and no-device hint, and relabels the bind button.
                                if (switchDeviceBean.uavSerial == snId) {
                                    initDeviceInfo()
                                    ToastUtil.showToast(R.string.switch_bind_device)
                                    snId = ""
                                    socketManager.updateSn("")
                                    animateOfflineBg(true)
                                    updateHintState(snId)
                                    deviceBindState()
                                }
                            }
                            "TRAINING_STATUS" -> {
                                val msgBody = jsonObject.getString("msgBody")
                                val bean1 = GsonBuilder()
                                    .create()
                                    .fromJson(msgBody, FaultInfoBean::class.java)
                                // While online, trainingNum above 0 shows the maintenance label in
                                // red and 0 or less shows normal in green. The text comparison
                                // skips re-setting an unchanged label. Offline blanks the label in
                                // grey.
                                if (currentOnlineState) {
                                    if (bean1.trainingNum > 0) {
                                        if (binding.statusTv.text != getString(R.string.maintenance)) {
                                            binding.statusTv.text =
                                                getString(R.string.maintenance)
                                            binding.statusTv.setTextColor(ContextCompat.getColor(mContext,
                                                com.jalnevel.module.common.R.color.color_FF0000))
                                        }
                                    } else {
                                        if (binding.statusTv.text != getString(R.string.normal)) {
                                            binding.statusTv.text = getString(R.string.normal)
                                            binding.statusTv.setTextColor(ContextCompat.getColor(mContext,
                                                R.color.color_32DE82))
                                        }
                                    }
                                } else {
                                    binding.statusTv.text = ""
                                    binding.statusTv.setTextColor(ContextCompat.getColor(mContext,
                                        com.jalnevel.module.common.R.color.color_666666))
                                }
                                // The total fault count follows these pushes only in phase 0.
                                // During a session, TRAIN_BOX_ACTION sets it instead.
                                if (currentSendStatus == 0 && binding.faultNumTv2.text != bean1.trainingNum.toString()) {
                                    binding.faultNumTv2.text = bean1.trainingNum.toString()
                                }
                            }
                            "TRAINING_HEART" -> {
                                val msgBody = jsonObject.getString("msgBody")
                                val heartInfoBean = GsonBuilder()
                                    .create()
                                    .fromJson(msgBody, HeartInfoBean::class.java)
                                binding.deviceNameTv.text = heartInfoBean.deviceName ?: "-"
                                binding.ipTv.text = getString(R.string.ip,
                                    heartInfoBean.deviceIp ?: "-")
                                // Lower values mean weaker signal here: below -60 shows the
                                // weak-signal text. The icon bands run from 0 down to -100 in
                                // steps of 20; for example -45 is below -40 and at least -60, so
                                // it picks singnal_img2. Values above 0 or below -100 leave the
                                // icon unchanged.
                                if (heartInfoBean.singnalQuality < -60) {
                                    if (binding.signalQualityTv.visibility == View.GONE) {
                                        binding.signalQualityTv.visibility = View.VISIBLE
                                    }
                                } else {
                                    if (binding.signalQualityTv.visibility == View.VISIBLE) {
                                        binding.signalQualityTv.visibility = View.GONE
                                    }
                                }
                                if (heartInfoBean.singnalQuality <= 0 && heartInfoBean.singnalQuality >= -20) {
                                    binding.wifiImg.setBackgroundResource(R.mipmap.singnal_img4)
                                } else if (heartInfoBean.singnalQuality < -20 && heartInfoBean.singnalQuality >= -40) {
                                    binding.wifiImg.setBackgroundResource(R.mipmap.singnal_img3)
                                } else if (heartInfoBean.singnalQuality < -40 && heartInfoBean.singnalQuality >= -60) {
                                    binding.wifiImg.setBackgroundResource(R.mipmap.singnal_img2)
                                } else if (heartInfoBean.singnalQuality < -60 && heartInfoBean.singnalQuality >= -80) {
                                    binding.wifiImg.setBackgroundResource(R.mipmap.singnal_img1)
                                } else if (heartInfoBean.singnalQuality < -80 && heartInfoBean.singnalQuality >= -100) {
                                    binding.wifiImg.setBackgroundResource(R.mipmap.singnal_img0)
                                }

                            }
                            "DEVICE_ONLINE_STATE" -> {
                                val msgBody = jsonObject.getString("msgBody")
                                val bean = GsonBuilder()
                                    .create()
                                    .fromJson(msgBody, OnlineStateBean::class.java)
                                // Only an explicit false counts as offline; any other value takes
                                // the online branch.
                                if (bean.online == false) {
                                    //设备离线
                                    currentOnlineState = false
                                    // Going offline always hides the start overlay. Status, name
                                    // and IP are blanked and the mask shown only when the mask is
                                    // not already visible, so repeated offline pushes do nothing
                                    // more.
                                    if (binding.startBgLinear.visibility != View.GONE) {
                                        binding.startBgLinear.gone()
                                    }
                                    if (binding.offlineBg.visibility == View.GONE) {
                                        binding.statusTv.text = ""
                                        binding.deviceNameTv.text = getString(com.jalnevel.module.common.R.string.line)
                                        binding.ipTv.text =
                                            getString(R.string.ip, getString(com.jalnevel.module.common.R.string.line))
                                        animateOfflineBg(true)
                                    }
                                } else {
                                    //设备在线
                                    currentOnlineState = true
                                    // Coming online removes a visible mask. Unless the student has
                                    // already started, it re-shows the overlay for the current
                                    // phase.
                                    if (binding.offlineBg.visibility == View.VISIBLE) {
                                        animateOfflineBg(false)
                                    }
                                    if (!waitHintIsHandClose) {
                                        showWaitStateV2(currentSendStatus)
                                    }
                                }
                            }
                        }
                    }
                    when (messageType) {
                        "TRAIN_BOX_ACTION" -> {
                            val msgBody = jsonObject.getString("msgBody")
                            val train = GsonBuilder()
                                .create()
                                .fromJson(msgBody, MsgTrainBoxAction::class.java)
                            // The found count first becomes the number of correct codes. In phase
                            // 2 or later, the block further down overwrites it with findNum.
                            if (train.checkedCodeList != null) {
                                binding.faultNumTv1.text =
                                    train.checkedCodeList.size.toString()
                            }
                            binding.opportunityNum1Tv.text =
                                (train.answerCount ?: 0).toString()
                            binding.opportunityNum2Tv.text =
                                (train.answerCountLimit ?: 0).toString()

                            // Marks correct and wrong faults in every attached fragment before the
                            // action-specific handling.
                            updateAnswerResult(train)

                            // Actions are compared by enum name.
                            if (train.action.name == MsgTrainBoxAction.Action.COACH_START.name) {
                                // COACH_START begins a new round in phase 1. If the previous
                                // result popup is still open, it is closed and the found count and
                                // fault marks are reset before the start overlay appears.
                                currentSendStatus = 1
                                if (completePopupWindow != null && completePopupWindow?.isShowing == true) {
                                    completePopupWindow?.dismiss()
                                    binding.faultNumTv1.text = getString(com.jalnevel.module.common.R.string.zero)
                                    resetAdapterStatus()
                                }
                                showWaitStateV2(currentSendStatus)
                            } else if (train.action.name == MsgTrainBoxAction.Action.STUDENT_START.name) {
                                // STUDENT_START moves to phase 2; only practice shows the
                                // forced-submit button.
                                currentSendStatus = 2
                                if (pageType == 6) {
                                    binding.submitTv.visible()
                                }
                            } else if (train.action.name == MsgTrainBoxAction.Action.COACH_STOP.name) {
                                // Sets pass to 1 on the parsed copy before showing the result, so
                                // in exam mode the popup uses the exam_result_des3 line in red
                                // alongside the coach-stop text.
                                train.pass = 1
                                binding.startBgLinear.gone()
                                exerciseCompleteHint(train)
                            } else if (train.action.name == MsgTrainBoxAction.Action.STUDENT_FINDING.name) {
                            }
                            // After COACH_STOP the popup has already reset currentSendStatus to 0,
                            // so this block is skipped and the counters keep their earlier values.
                            if (currentSendStatus >= 2) {
                                binding.faultNumTv1.text = (train.findNum ?: 0).toString()
                                binding.faultNumTv2.text =
                                    (train.trainingNum ?: 0).toString()
                            }
                            // isAnswerCompleted shows the same result popup, whatever the action
                            // was.
                            if (train.isAnswerCompleted) {
                                exerciseCompleteHint(train)
                            }
                        }
                        "TRAINING_SNID" -> {
                            val msgBody = jsonObject.getString("msgBody")
                            val bean = GsonBuilder()
                                .create()
                                .fromJson(msgBody, BindDeviceBean::class.java)
                            // A pushed serial that differs from the current one is handled like a
                            // scan result; the same serial is ignored.
                            if (bean.snId != snId) {
                                this.snId = bean.snId
                                bindDeviceComplete()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 重置故障状态
     */
    private fun resetAdapterStatus() {
        fragmentList.forEach { fragment ->
            if (fragment.isAdded) {
                val faultList = (fragment as StudentRepairFragment).mAdapter.data
                if (MyTextUtil.isValidate(faultList)) {
                    faultList.forEachIndexed { index, repairExerciseInfo ->
                        repairExerciseInfo.operationStatus = 0
                        repairExerciseInfo.isClick = false
                        fragment.mAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * 更新答题状态
     * @param action MsgTrainBoxAction
     */
    private fun updateAnswerResult(action: MsgTrainBoxAction) {
        fragmentList.forEach { fragment ->
            if (fragment.isAdded) {
                val faultList = (fragment as StudentRepairFragment).mAdapter.data
                if (MyTextUtil.isValidate(faultList)) {
                    val answerList = action.checkedCodeList//答对的故障code集合
                    val errorList = action.findErrorCodeList//答错的故障code集合
                    faultList.forEachIndexed { index, repairExerciseInfo ->
                        if (answerList != null && answerList.contains("${repairExerciseInfo.code}")) {
                            //答对的故障
                            repairExerciseInfo.operationStatus = 2
                            //更新列表
                            fragment.mAdapter.notifyItemChanged(index)
                        }
                        if (errorList != null && errorList.contains("${repairExerciseInfo.code}")) {
                            //答错的故障
                            repairExerciseInfo.operationStatus = 3
                            //更新列表
                            fragment.mAdapter.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }

    /**
     * 弹出完成提示
     */
    private fun exerciseCompleteHint(result: MsgTrainBoxAction?) {
        viewModel.disposable()
        currentSendStatus = 0
        binding.submitTv.gone()
        val completeBind = RepairExamResultHintBinding.inflate(layoutInflater)
        // Only pageType 2 gets exam wording; every other value is treated as practice in this
        // popup.
        completeBind.titleTv.text = if (pageType == 2) getString(R.string.exam_end) else getString(
            R.string.exercise_end)
        if (pageType == 2) {
            if (result?.action?.name == MsgTrainBoxAction.Action.COACH_STOP.name) {
                completeBind.desTv.text = getString(R.string.teach_force_end_hint1)
                completeBind.desTv.setTextColor(ContextCompat.getColor(mContext,
                    R.color.color_FF2323))
            } else {
                completeBind.desTv.text = getString(R.string.exam_result_des1,
                    (result?.answerCount ?: 0).toString(),
                    (result?.answerCountLimit ?: 0).toString())
                completeBind.desTv.setTextColor(ContextCompat.getColor(mContext,
                    R.color.color_333333))
            }
        } else {
            if (result?.action?.name == MsgTrainBoxAction.Action.COACH_STOP.name) {
                completeBind.desTv.text = getString(R.string.teach_force_end_exercise_hint1)
                completeBind.desTv.setTextColor(ContextCompat.getColor(mContext,
                    R.color.color_FF2323))
            } else {
                completeBind.desTv.text =
                    getString(R.string.student_find_fault_num2, (result?.findNum ?: 0))
                completeBind.desTv.setTextColor(ContextCompat.getColor(mContext,
                    R.color.color_333333))
            }
        }


        // Pass 1 picks exam_result_des3 in red and any other value exam_result_des2. The score
        // goes through DoubleUtil.scoreFormat, and a null score becomes 0f.
        if (pageType == 2) {
            val pass = result?.pass ?: -1
            val score = result?.score?.toFloat() ?: 0f
            if (pass == 1) {
                completeBind.desTv2.text =
                    getString(R.string.exam_result_des3, DoubleUtil.scoreFormat(score))
                completeBind.desTv2.setTextColor(ContextCompat.getColor(mContext,
                    R.color.color_FF2323))
            } else {
                completeBind.desTv2.text =
                    getString(R.string.exam_result_des2, DoubleUtil.scoreFormat(score))
                completeBind.desTv2.setTextColor(ContextCompat.getColor(mContext,
                    R.color.color_333333))
            }
        } else {
            // After a coach stop, practice hides the second line; otherwise it shows how many
            // faults were sent.
            if (result?.action?.name == MsgTrainBoxAction.Action.COACH_STOP.name) {
                completeBind.desTv2.gone()
            } else {
                completeBind.desTv2.text =
                    getString(R.string.exercise_send_fault_num, result?.trainingNum ?: 0)
            }
        }
        completeBind.sure2.text = getString(com.jalnevel.module.common.R.string.see_details)
        // In exam mode the details button zeroes the found count, opens the exam details for
        // examRecordId and closes this screen. In practice mode it closes an open popup and resets
        // to phase 0 so the student can wait for the next round, then opens the record details; id
        // is left out of the map when taskId is null.
        completeBind.sure2.setOnClickListener {
            if (pageType == 2) {
                binding.faultNumTv1.text =
                    getString(R.string.zero)
                val map = HashMap<String, String>()
                map["examRecordId"] = examRecordId ?: ""
                Routes.startActivity(mContext,
                    "/module_task/activity/RepairExamRecordUserDetailsActivity",
                    map = map)
                finish()
            } else {
                if (completePopupWindow != null && completePopupWindow?.isShowing == true) {
                    completePopupWindow?.dismiss()
                    binding.faultNumTv1.text = getString(com.jalnevel.module.common.R.string.zero)
                    binding.faultNumTv2.text = getString(com.jalnevel.module.common.R.string.zero)
                    resetAdapterStatus()
                    currentSendStatus = 0
                    binding.submitTv.gone()
                    showWaitStateV2(currentSendStatus)
                }
                val map = HashMap<String, String>()
                result?.taskId?.let {
                    map["id"] = it
                }
                Routes.startActivity(mContext,
                    "/module_task/activity/RepairExerciseRecordUserDetailsActivity",
                    map = map)
            }
        }
        // The returned popup is kept in completePopupWindow; its PopClickListener does nothing, so
        // it closes only through the code paths above.
        completePopupWindow = MyPopupWindowManager(binding.backImg,
            completeBind.root,
            object : PopClickListener {
                override fun result(result: Int, view: View?) {
                }
            }).show()
    }

    /**
     * 进入考试页面 显示考试倒计时
     * @param countDown Long
     */
    private fun showCountDown(countDown: Long) {
        viewModel.showCountDown(countDown, {
            binding.surplusTimeTv.text = TimeUtils.getTime(it)
        }, {
            binding.surplusTimeTv.text = getString(R.string.time_end)
        })
    }


    /**
     * 初始化设备信息
     */
    private fun initDeviceInfo() {
        binding.deviceNameTv.text = getString(com.jalnevel.module.common.R.string.line)
        binding.wifiImg.setBackgroundResource(R.mipmap.singnal_img0)
        binding.statusTv.text = ""
        binding.deviceIdTv.text = getString(R.string.device_id, getString(com.jalnevel.module.common.R.string.line))
        binding.firmwareVersionTv.text =
            getString(R.string.firmware_version, getString(com.jalnevel.module.common.R.string.line))
        binding.ipTv.text = getString(R.string.ip, getString(com.jalnevel.module.common.R.string.line))
        binding.faultNumTv1.text = getString(com.jalnevel.module.common.R.string.zero)
        binding.faultNumTv2.text = getString(com.jalnevel.module.common.R.string.zero)
    }

    /**
     * Only an OK scanner result with data is used. The serial comes from the mSerialNumber extra
     * and is null if that extra is absent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //进入扫码页回调
        if (requestCode == ScanCaptureActivity.REQUESTCODE && resultCode == Activity.RESULT_OK && null != data) {
            snId = data.getStringExtra("mSerialNumber")
            bindDeviceComplete()
        }
    }

    /**
     * 绑定设备完成
     */
    private fun bindDeviceComplete() {
        binding.switchDeviceImg.text = getString(R.string.re_device_bind)
        updateHintState(snId)
        if (pageType == 6) {
            getExerciseUserInfo()
        } else {
            getExamUserInfo()
        }
        fragmentList.forEach { fragment ->
            (fragment as StudentRepairFragment).getRepairExerciseOperationList()
        }
    }

    /**
     * 设备离线蒙版
     */
    private fun animateOfflineBg(show: Boolean) {
        // Shows or hides the offline mask immediately.
        binding.offlineBg.visibleOrGone(show)
    }

    /**
     * 获取故障类型
     */
    private fun getModuleNames() {
        viewModel.getModuleNames().observe(this) {
            if (it.code == "0") {
                tabNameList.clear()
                fragmentList.clear()
                tabNameList.add(getString(R.string.all))
                fragmentList.add(StudentRepairFragment.newInstance("",
                    gradeId ?: "",
                    studentId ?: "",
                    userId ?: "",
                    detectionId,
                    0,
                    pageType))
                moduleList = it.data
                if (MyTextUtil.isValidate(it.data)) {
                    it.data?.forEachIndexed { index, module ->
                        tabNameList.add(module.name)
                        fragmentList.add(StudentRepairFragment.newInstance(module.code,
                            gradeId ?: "",
                            studentId ?: "",
                            userId ?: "",
                            detectionId,
                            index + 1,
                            pageType))
                    }
                }
                initViewPager()
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     * 获取练习信息
     */
    private fun getExerciseUserInfo(isFirst: Boolean = false) {
        LoadDialog.show(mContext)
        viewModel.getExerciseUserInfo(detectionId, studentId, snId)
            .observe(this) { it1 ->
                LoadDialog.dismiss(mContext)
                if (it1.code == "0") {
                    trainNum = it1.data?.trainingNum ?: 0
                    snId = it1.data?.snId
                    studentName = it1.data?.studentName
                    studentIdCard = it1.data?.studentIdCard
                    if (isFirst) {
                        socketManager.connectSocket(snId, detectionId)
                    } else {
                        socketManager.updateSn(snId)
                    }
                    currentSendStatus = it1.data?.troubleshootingStatus ?: 0
                    // Phase 2 or more shows the submit button; lower phases do not hide it here.
                    if (currentSendStatus >= 2) {
                        binding.submitTv.visible()
                    }
                    // Checks the serial in the response itself. A bound device gets its id and
                    // firmware shown, and the overlay for the phase is shown even after the
                    // student has started.
                    if (it1.data?.snId.isNullOrEmpty()) {
                        initDeviceInfo()
                    } else {
                        binding.deviceIdTv.text =
                            getString(R.string.device_id, snId ?: "-")
                        binding.firmwareVersionTv.text =
                            getString(R.string.firmware_version,
                                it1.data?.firmwareVersion ?: "")
                        showWaitStateV2(currentSendStatus)
                    }
                    binding.faultNumTv1.text =
                        (it1.data?.findNum ?: 0).toString()
                    binding.faultNumTv2.text =
                        (it1.data?.trainingNum ?: 0).toString()

                    binding.opportunityNum1Tv.text =
                        (it1.data?.answerCount ?: 0).toString()
                    binding.opportunityNum2Tv.text =
                        (it1.data?.answerCountLimit ?: 0).toString()

                    binding.teachNameTv.text =
                        getString(R.string.handle_user_name, it1.data?.coachName ?: "-")
                    binding.studentNameTv.text =
                        getString(R.string.exercise_student_name, it1.data?.studentName ?: "-")
                    binding.studentCodeTv.text =
                        MyTextUtil.getReduceCard(it1.data?.studentIdCard ?: "")
                    updateHintState(snId)
                    deviceBindState()
                }
            }
    }

    /**
     * 获取考试信息
     */
    private fun getExamUserInfo(isFirst: Boolean = false, handlerCountDown: Boolean = false) {
        viewModel.getExamUserInfo(examRecordId, studentId, snId)
            .observe(this) {
                if (it.code == "0") {
                    trainNum = it.data?.trainingNum ?: 0
                    snId = it.data?.snId
                    studentName = it.data?.studentName
                    studentIdCard = it.data?.studentIdCard
                    currentSendStatus = it.data?.troubleshootingStatus ?: 0
                    if (!handlerCountDown) {
                        if (isFirst) {
                            socketManager.connectSocket(snId, examRecordId)
                        } else {
                            socketManager.updateSn(snId)
                        }
                        if (it.data?.snId.isNullOrEmpty()) {
                            initDeviceInfo()
                        } else {
                            binding.deviceIdTv.text =
                                getString(R.string.device_id, snId ?: "-")
                            binding.firmwareVersionTv.text =
                                getString(R.string.firmware_version,
                                    it.data?.firmwareVersion ?: "")
                            if (!waitHintIsHandClose) {
                                showWaitStateV2(currentSendStatus)
                            }
                        }

                        binding.faultNumTv1.text =
                            (it.data?.findNum ?: 0).toString()
                        // The total count is shown only once a phase is active; in phase 0 the
                        // TRAINING_STATUS pushes fill it.
                        if (currentSendStatus != 0) {
                            binding.faultNumTv2.text =
                                (it.data?.trainingNum ?: 0).toString()
                        }
                        binding.opportunityNum1Tv.text =
                            (it.data?.answerCount ?: 0).toString()
                        binding.opportunityNum2Tv.text =
                            (it.data?.answerCountLimit ?: 0).toString()

                        binding.teachNameTv.text =
                            getString(R.string.handle_user_name, it.data?.coachName ?: "-")
                        binding.studentNameTv.text =
                            getString(R.string.exercise_student_name, it.data?.studentName ?: "-")
                        binding.studentCodeTv.text =
                            MyTextUtil.getReduceCard(it.data?.studentIdCard ?: "")
                        binding.surplusTimeTv.text = TimeUtils.getTime(it.data?.countDown ?: 0L)
                        examCountDown = it.data?.countDown ?: 0L
                        updateHintState(snId)
                        deviceBindState()
                    } else {
                        if (currentSendStatus == 2 && it.data != null) {
                            // Remaining time is examEndTime minus TimeUtils.getCurrentTime,
                            // divided by 1000. A difference of 90000 passes 90, and a missing end
                            // time passes a negative value.
                            showCountDown(((it.data?.examEndTime ?: 0L) - TimeUtils.getCurrentTime()) / 1000)
                        } else if (currentSendStatus == 3) {
                            // Phase 3 builds a local action from the stored result so the same
                            // popup can be reused. A record status of 7 is mapped to COACH_STOP,
                            // which switches the popup to the coach-stop wording.
                            viewModel.disposable()
                            val action = MsgTrainBoxAction()
                            if (it.data != null && it.data?.status == 7) {
                                action.action = MsgTrainBoxAction.Action.COACH_STOP
                            }
                            action.answerCount = it.data?.answerCount
                            action.answerCountLimit = it.data?.answerCountLimit
                            action.pass = it.data?.pass
                            action.score = it.data?.score
                            exerciseCompleteHint(action)
                        }
                    }
                }
            }
    }

    /**
     * 等待状态
     */
    private fun showWaitStateV2(status: Int?) {
        if (!snId.isNullOrEmpty()) {
            if (status == null) {
                binding.startBgLinear.gone()
            } else if (status == 1) {
                binding.startBgLinear.visible()
                binding.startExerciseTv.visible()
                binding.hintTv.visible()
                binding.timeoutHintTv.gone()
                binding.refreshTv.gone()
                if (pageType == 6) {
                    binding.titleTv.text = getString(R.string.fault_open)
                    binding.timeLengthTv.gone()
                } else {
                    binding.startBgLinear.visible()
                    binding.titleTv.text =
                        getString(com.jalnevel.module.common.R.string.start_exam)
                    binding.timeLengthTv.visible()
                    val timeData = TimeUtils.msToTime(examCountDown).split(":")
                    if (timeData.size == 3) {
                        binding.hourTv.text = timeData[0]
                        binding.minuteTv.text = timeData[1]
                        binding.secondTv.text = timeData[2]
                    }
                }
            } else if (currentOnlineState) {
                when (status) {
                    0 -> {
                        binding.startBgLinear.visible()
                    }
                    2 -> {
                        binding.startBgLinear.gone()
                    }
                    3 -> {
                        if (pageType == 6) {
                            binding.startBgLinear.visible()
                        }
                    }
                }
                binding.titleTv.text =
                    getString(R.string.exam_wait_teacher_start_fault)
                binding.hintTv.gone()
                binding.timeLengthTv.gone()
                binding.startExerciseTv.gone()
                binding.timeoutHintTv.visible()
                binding.refreshTv.visible()
            }
        }
    }

    /**
     * 更新设备状态
     */
    private fun updateHintState(sn: String?) {
        binding.offlineHintTv.text =
            getString(if (sn.isNullOrEmpty()) R.string.no_bind_device else R.string.repair_device_offline3)
        binding.offlineHintTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (sn.isNullOrEmpty()) R.mipmap.device_offline_hint_img else R.mipmap.device_offline_img2,
            0,
            0,
            0)
        if (sn.isNullOrEmpty()) {
            binding.startBgLinear.gone()
        }
    }

    /**
     * 添加碎片
     */
    private fun initViewPager(): Unit {
        val fragmentManager: FragmentManager = supportFragmentManager
        val adapter: FragmentPagerAdapter = object : FragmentPagerAdapter(fragmentManager) {
            override fun getCount(): Int {
                return fragmentList.size
            }

            override fun getItem(position: Int): Fragment {
                return fragmentList[position]
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return tabNameList[position]
            }
        }
        // With the page limit equal to the tab count, every fragment stays created once the pager
        // lays out, so socket updates reach all lists and not just the visible one.
        binding.viewPager.offscreenPageLimit = fragmentList.size
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Lets the bottom-sheet behaviour from the vpbs library follow the pager's current page.
        BottomSheetUtils.setupViewPager(binding.viewPager)
        // Only onPageSelected is used, to keep currentPageIndex for the search box.
        binding.viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentPageIndex = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * 提交训练答案
     * @param force Boolean
     */
    @JvmOverloads
    fun saveTrainAnswer(force: Boolean, faultType: String? = null) {
        LoadDialog.show(mContext)
        viewModel.saveTrainAnswer(detectionId, force, faultType)
            .observe(this) {
                LoadDialog.dismiss(mContext)
                if (it.code == "0") {

                } else if (it.code == "1035") {
                    showWarnDialog(6)
                } else {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                }
            }

    }

    /**
     * Types 6 and 2 set their own text; any other type keeps the layout's default. The popup
     * closes on an outside touch unless type is 0.
     */
    fun showWarnDialog(type: Int) {
        val warnDialogBind = RepairWarnDialogHintBinding.inflate(layoutInflater)
        //设置文本信息
        when (type) {
            6 -> {
                warnDialogBind.contentTv.text = getString(R.string.warn_hint_content6)
            }
            2 -> {
                warnDialogBind.contentTv.text = getString(R.string.warn_hint_content2)
            }
            else -> {
            }
        }
        //设置popup
        MyPopupWindowManager(binding.backImg,
            warnDialogBind.root,
            object : PopClickListener {
                override fun result(result: Int, view: View?) {
                }
            },
            isOutsideTouchable = type != 0).show()
    }

    /**
     * Closes the shared WebSocketManager and calls timeDispose on this screen's repair socket
     * manager after the base teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        WebSocketManager.close()
        socketManager.timeDispose()
    }

}
