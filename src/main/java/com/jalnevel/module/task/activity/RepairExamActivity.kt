/*
 * Runs the operator's screen for one practical repair exam. It loads the exam's user and device
 * info from RepairExamViewModel and handles WebSocket pushes that arrive as IMessageEvent code
 * 1022. From here the operator can trigger or clear faults, toggle the device LED and screen lock,
 * send faults to the student and force-end the exam. Shared state is written both by server
 * replies and by socket pushes: snId, currentSendStatus (0 to 3), trainingNum and each item's
 * operationStatus. The send button, fault counters and item clickability are redrawn from that
 * state. getExamUserInfo has to run first, because it fills snId, opens the socket and calls
 * startRepairExam.
 */
package com.jalnevel.module.task.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.gson.GsonBuilder
import com.jalnevel.drone.protocol.msg.MsgTrainBoxAction
import com.jalnevel.module.common.activity.ScanCaptureActivity
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.databinding.HintPopViewBinding
import com.jalnevel.module.common.databinding.RepairWarnDialogHintBinding
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.socket.WebSocketManager
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.lib_base.activity.BaseBindingFileActivity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.RepairAdapter
import com.jalnevel.module.task.bean.AllRepairTaskBean
import com.jalnevel.module.task.bean.BindDeviceBean
import com.jalnevel.module.task.bean.FaultInfoBean
import com.jalnevel.module.task.bean.HeartInfoBean
import com.jalnevel.module.task.bean.OnlineStateBean
import com.jalnevel.module.task.bean.RepairExamTopicBean
import com.jalnevel.module.task.bean.RepairExamUserInfo
import com.jalnevel.module.task.bean.SwitchBindDeviceBean
import com.jalnevel.module.task.databinding.ActivityRepairExamBinding
import com.jalnevel.module.task.databinding.RepairExamResultHintBinding
import com.jalnevel.module.task.utils.RepairWebSocketManager
import com.jalnevel.module.task.viewModel.RepairExamViewModel
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * States for currentHandleState. HANDING has the same value as send status 1, so
 * updateBotSend(HANDING) locks the send button and the fault items.
 */
private const val NO_HANDLE = 0
private const val HANDING = 1

class RepairExamActivity : BaseBindingFileActivity<ActivityRepairExamBinding>(false) {

    /**
     * Created in initRecycler before the first user-info request, because the reply path calls
     * startRepairExam, which writes to it.
     */
    private lateinit var mAdapter: RepairAdapter

    //倒计时订阅
    private var mDisposable: Disposable? = null

    /**
     * Exam data from the launching intent. Its examRecordId and subjectList are read throughout; a
     * null bean leaves the list empty and sends null record ids.
     */
    private var repairExamTopicBean: RepairExamTopicBean? = null

    //考试id
    private var examId: String? = null

    //学生id
    private var studentId: String? = null

    //设备id
    private var snId: String? = null
    /**
     * Assumed online until a DEVICE_ONLINE_STATE message reports online == false. Every device
     * command checks it before opening its dialog.
     */
    private var currentOnlineState = true//当前飞机状态

    //当前操作进度状态
    private var currentHandleState = NO_HANDLE

    //当前同步任务的进度状态 0:教练未同步故障列表  1:教练同步故障列表 2:学生开始排故  3:学生结束排故
    private var currentSendStatus = 0

    /**
     * Only read by onKeyDown, which swallows the back key while this popup is non-null and
     * showing.
     */
    private var myPopupWindow: PopupWindow? = null
    /**
     * Latest fault count from a TRAINING_STATUS message. It is shown as the sent count once faults
     * are synced, and updateSendFaultNum(0) resets it to 0.
     */
    private var trainingNum: Int = 0

    /**
     * Socket for this exam's device messages. It is connected in the first user-info load,
     * re-pointed with updateSn whenever snId changes, and stopped with timeDispose in onDestroy.
     */
    private val socketManager = RepairWebSocketManager()
    private var studentName: String? = null
    private var studentIdCard: String? = null
    /**
     * Fault codes from the previous TRAINING_STATUS message, kept so codes that have since
     * disappeared can be found. It stays null until the first such message.
     */
    private var oldErrorNumberArray: MutableList<String>? = null

    /**
     * ledStatus and lockScreen are 1 when on and any other value when off. They are set only from
     * TRAINING_HEART messages, and setDeviceOfflineStatus resets both to 0.
     */
    private var ledStatus = 0//指示灯状态
    private var lockScreen = 0//飞机锁屏状态
    /**
     * Remaining exam time from the last full user-info reply. showCountDown uses it as a count of
     * one-second ticks when the student starts.
     */
    private var examCountDown: Long = 0 //考试倒计时

    private val viewModule by lazy {
        ViewModelProvider(this).get(RepairExamViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(-1, true, true)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Both status spacers take the status bar height, so the content below them starts under
        // the status bar.
        binding.statusView.layoutParams = binding.statusView.layoutParams.apply {
            height = DensityUtil.getStatusHeighByDensity(mContext)
        }

        binding.statusView2.layoutParams = binding.statusView2.layoutParams.apply {
            height = DensityUtil.getStatusHeighByDensity(mContext)
        }

        // snId is not passed in. It stays null until the user-info reply arrives, so the device id
        // label below shows "-".
        repairExamTopicBean = intent?.getParcelableExtra("RepairExamTopicBean")
        examId = intent?.getStringExtra("examId")
        studentId = intent?.getStringExtra("studentId")
        binding.deviceIdTv.text = getString(R.string.device_id, snId ?: "-")
        binding.firmwareVersionTv.text = getString(R.string.firmware_version, "-")
        binding.ipTv.text = getString(R.string.ip, "-")
        binding.teachNameTv.text = getString(R.string.handle_user_name, "-")
        binding.studentNameTv.text = getString(R.string.exercise_student_name, "-")
        binding.studentCodeTv.text = "-"
        binding.faultNumTv1.text = getString(R.string.zero)
        initRecycler()

        //初始化考试时长
        binding.surplusTimeTv.text = TimeUtils.getTime(0)

        //获取考试角色信息
        LoadDialog.show(mContext)
        // First load. isFirst makes the reply open the socket, and the chain ends in
        // startRepairExam, which dismisses this loading dialog; an error reply dismisses it
        // directly.
        getExamUserInfo(true, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, including right after onCreate. The handlerCountDown
        // mode only resumes the timer or shows the result; it does not redraw device info.
        getExamUserInfo(false, true)
    }


    /**设备绑定状态*/
    private fun deviceBindState() {
        // With no bound device, the button offers binding and the offline overlay covers the send
        // bar. With a device bound, the button offers rebinding and the overlay is left as it is.
        if (snId.isNullOrEmpty()) {
            binding.switchDeviceImg.text = getString(R.string.device_bind)
            animateOfflineBg(true)
        } else {
            binding.switchDeviceImg.text = getString(R.string.re_device_bind)
        }
    }

    private fun initRecycler() {
        // Only items whose status is 0 react to a click. They ask for confirmation and then
        // trigger that single fault; the other click arguments are ignored.
        mAdapter = RepairAdapter(2, mContext) { item: AllRepairTaskBean, _: Int, _: View, _: Int ->
            if (item.status == 0) {
                val string = getString(
                    R.string.sure_trigger_fault,
                    item.subjectTypeName,
                    item.name
                )
                showHintDialog(string) {
                    triggerRepairExam(item)
                }
            }
        }
        // With the item animator off, the frequent notifyItemChanged calls from socket messages
        // redraw items without change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = mAdapter
        // A null bean or a null subject list leaves the adapter with an empty list.
        mAdapter.setNewInstance(repairExamTopicBean?.subjectList?.toMutableList() ?: mutableListOf())
    }

    override fun initListener() {
        super.initListener()
        binding.backImg.setOnClickListener(this)
        binding.switchDeviceImg.setOnClickListener(this)
        binding.oneKeyTriggerTv.setOnClickListener(this)
        binding.clearTv.setOnClickListener(this)
        binding.sendBtn.setOnClickListener(this)
        binding.forceEndImg.setOnClickListener(this)
        binding.cancelLockScreenImg.setOnClickListener(this)
        binding.oneKeyOpenImg.setOnClickListener(this)
    }

    /**
     * Device commands share one guard order: a non-empty snId first, then currentOnlineState. Each
     * failing case shows its own toast.
     */
    override fun onClick(v: View?) {
        super.onClick(v)

        when (v) {
            binding.backImg -> finish()

            // Type 0 is the force-end warning. Its listener calls forceEnd when confirmed, and
            // that popup cannot be closed by touching outside it.
            binding.forceEndImg -> showWarnDialog(0)

            binding.cancelLockScreenImg -> {//锁屏
                if (!snId.isNullOrEmpty()) {
                    if (currentOnlineState) {
                        showCancelLockScreenDialog()
                    } else {
                        ToastUtil.showToast(R.string.repair_device_offline2)
                    }
                } else {
                    ToastUtil.showToast(R.string.please_bind_device)
                }
            }

            binding.oneKeyOpenImg -> {//LED指示灯
                if (!snId.isNullOrEmpty()) {
                    if (currentOnlineState) {
                        showOneKeyOpenDialog()
                    } else {
                        ToastUtil.showToast(R.string.repair_device_offline2)
                    }
                } else {
                    ToastUtil.showToast(R.string.please_bind_device)
                }
            }

            binding.switchDeviceImg -> {
                // Once camera permission is granted, opens the scanner for this exam record,
                // passing the student's name and id card. The scanned serial comes back through
                // onActivityResult.
                requestPermissions(
                    arrayOf(Manifest.permission.CAMERA),
                    com.jalnevel.module.lib_base.R.string.get_camera_per_title,
                    com.jalnevel.module.lib_base.R.string.get_camera_per_des
                ) {
                    ScanCaptureActivity.toActivityForResult(
                        this,
                        false,
                        false,
                        ScanCaptureActivity.TYPE_UAV_REPAIR_STATION,
                        false,
                        repairExamTopicBean?.examRecordId,
                        2,
                        studentName,
                        studentIdCard
                    )
                }
            }
            binding.oneKeyTriggerTv -> {
                if (!snId.isNullOrEmpty()) {
                    if (currentOnlineState) {
                        // A null item means the trigger carries no subject id; single items come
                        // only from the list click.
                        triggerRepairExam(null)
                    } else {
                        ToastUtil.showToast(R.string.repair_device_offline2)
                    }
                } else {
                    ToastUtil.showToast(R.string.please_bind_device)
                }
            }

            binding.clearTv -> {
                if (!snId.isNullOrEmpty()) {
                    if (currentOnlineState) {
                        // Clearing is only allowed while currentSendStatus is 0, before the faults
                        // have been synced to the student.
                        if (currentSendStatus == 0) {
                            val string = getString(R.string.repair_device_clear_fault)
                            showHintDialog(string) {
                                clearFault()
                            }

                        } else {
                            ToastUtil.showToast(R.string.current_state_cannot_clear)
                        }
                    } else {
                        ToastUtil.showToast(R.string.repair_device_offline2)
                    }
                } else {
                    ToastUtil.showToast(R.string.please_bind_device)
                }

            }

            binding.sendBtn -> {
                // The action is chosen by comparing the button's current text with string
                // resources. So the text that updateBotSend sets is what selects the branch.
                when (binding.sendBtn.text) {
                    getString(R.string.send_to_student) -> {
                        var hasTrigger = false
                        // Sending needs at least one item with operationStatus 1 (triggered); the
                        // loop keeps scanning after a match, but the result is the same.
                        for (i in mAdapter.data.indices) {
                            /**遍历触发故障状态*/
                            if (mAdapter.data[i].operationStatus == 1) {
                                hasTrigger = true
                            }
                        }
                        if (hasTrigger) {
                            sendTrain()//同步故障
                        } else {
                            ToastUtil.showToast(R.string.first_trigger_fault)
                        }
                    }
                    getString(R.string.re_exercise) -> {

                    }
                }
            }
        }
    }

    /**
     * Confirmation popup anchored on the back button. Through RepairExamActivityShowHintListener,
     * okAction runs only when the popup reports result 0.
     */
    private fun showHintDialog(hintContent: String, okAction: () -> Unit) {

        var hintBinding = HintPopViewBinding.inflate(layoutInflater)
        MyPopupWindowManager(
            binding.backImg,
            hintBinding.root,
            RepairExamActivityShowHintListener(okAction),
            getString(com.jalnevel.module.common.R.string.hint),
            hintContent,
            false
        ).show()
    }

    private fun showOneKeyOpenDialog() {
        // The prompt offers the opposite of the current LED state: ledStatus 1 asks to turn it
        // off, and any other value asks to turn it on.
        val string = if (ledStatus == 1) {
            getString(R.string.repair_device_close_led_hint)
        } else {
            getString(R.string.repair_device_open_led_hint)
        }
        showHintDialog(string) {
            setLedStatus()
        }
    }

    private fun setLedStatus() {
        LoadDialog.show(mContext)
        // Sends the inverse of ledStatus: 1 becomes 0, and 0 or any other value becomes 1.
        // ledStatus itself is not changed here, so the switch only redraws when the next
        // TRAINING_HEART reports the new state.
        viewModule.setLedStatus(
            snId,
            if (ledStatus == 1) 0 else 1//现在的状态取反
        ).observe(this) {
            LoadDialog.dismiss(mContext)
            if (it.code == "0") {
                ToastUtil.showToast(R.string.handle_success)
            } else {
                ToastUtil.showToast(it.msg)
            }
        }
    }

    /**
     * Same pattern as the LED prompt: lockScreen 1 offers unlocking, and any other value offers
     * locking.
     */
    private fun showCancelLockScreenDialog() {
        val string = if (lockScreen == 1) {
            getString(R.string.repair_device_cancel_lock_screen_hint)
        } else {
            getString(R.string.repair_device_lock_screen_hint)
        }
        showHintDialog(string) {
            setLockScreenStatus()
        }
    }

    private fun setLockScreenStatus() {
        LoadDialog.show(mContext)
        // Sends the inverse of lockScreen. As with the LED, the local value waits for the next
        // heartbeat.
        viewModule.cancelLockScreen(
            snId,
            if (lockScreen == 1) 0 else 1
        ).observe(this) {
            LoadDialog.dismiss(mContext)
            if (it.code == "0") {
                ToastUtil.showToast(R.string.handle_success)
            } else {
                ToastUtil.showToast(it.msg)
            }
        }
    }

    private fun showWarnDialog(type: Int) {
        val warnBinding = RepairWarnDialogHintBinding.inflate(layoutInflater)
        // Types 0, 1, 2, 4 and 5 each set their own text; any other type keeps the layout's
        // default content.
        when (type) {
            0 -> {
                warnBinding.contentTv.text = getString(R.string.force_end_hint_content2)
            }

            1 -> {
                warnBinding.contentTv.text = getString(R.string.warn_hint_content1)
            }

            2 -> {
                warnBinding.contentTv.text = getString(R.string.warn_hint_content2)
            }

            4 -> {
                warnBinding.contentTv.text = getString(R.string.warn_hint_content4)
            }

            5 -> {
                warnBinding.contentTv.text = getString(R.string.warn_hint_content5)
            }
        }

        // Anchored on the force-end button. Only type 0 cannot be closed by an outside touch, and
        // only type 0 does anything when confirmed.
        MyPopupWindowManager(
            binding.forceEndImg,
            warnBinding.root,
            RepairExamActivityWarnListener(type, this),
            isOutsideTouchable = type != 0
        ).show()
    }

    /**强制结束*/
    internal fun forceEnd() {
        // Internal so that RepairExamActivityWarnListener can call it. On success every item
        // returns to untriggered and clickable; code 1035 shows warning type 4 instead of a toast.
        LoadDialog.show(mContext)
        viewModule.forceEnd(
            snId,
            repairExamTopicBean?.examRecordId
        ).observe(this) {
            LoadDialog.dismiss(mContext)
            when (it.code) {
                "0" -> {
                    initListStatus()
                    ToastUtil.showToast(R.string.handle_success)
                }

                "1035" -> showWarnDialog(4)

                else -> ToastUtil.showToast(it.msg)
            }
        }
    }

    private fun sendTrain() {
        LoadDialog.show(mContext)
        viewModule.sendTrain(
            examId,
            snId,
            studentId
        ).observe(this) {
            LoadDialog.dismiss(mContext)
            if (it.code == "0") {
                // HANDING equals send status 1. The button is therefore disabled, the items and
                // one-key trigger are locked, and the sent-fault counter shows trainingNum.
                currentHandleState = HANDING
                ToastUtil.showToast(R.string.handle_success)

                updateBotSend(currentHandleState)

                updateSendFaultNum(currentHandleState)
            } else {
                ToastUtil.showToast(it.msg)
            }
        }
    }

    /**获取考试角色信息*/
    private fun getExamUserInfo(
        isFirst: Boolean = false,
        handlerCountDown: Boolean = false
    ) {
        // Fetches user and device info for the exam record and works in one of two modes. With
        // handlerCountDown false, it copies every field into the UI, connects the socket (isFirst)
        // or updates its serial, then calls startRepairExam. With handlerCountDown true, it only
        // resumes the countdown while the student works (status 2) or shows the result when
        // finished (status 3).
        viewModule.getExamUserInfo(
            repairExamTopicBean?.examRecordId,
            studentId,
            snId
        ).observe(this) {
            if (it.code == "0") {
                val repairExamUserInfo = it.data
                // In both modes snId, the send status and the student details are overwritten from
                // the reply. A null data object therefore clears snId and sets currentSendStatus
                // to 0.
                snId = repairExamUserInfo?.snId
                currentSendStatus = repairExamUserInfo?.troubleshootingStatus ?: 0
                studentName = repairExamUserInfo?.studentName
                studentIdCard = repairExamUserInfo?.studentIdCard
                if (!handlerCountDown) {
                    if (isFirst) {
                        // The socket is opened once, with the first serial and the record id;
                        // later loads only point it at the new serial.
                        socketManager.connectSocket(snId, repairExamTopicBean?.examRecordId)
                    } else {
                        socketManager.updateSn(snId)
                    }
                    // With no device in the reply, placeholder device info is shown. Otherwise the
                    // device id, firmware version and the send state for its troubleshooting
                    // status are shown.
                    if (repairExamUserInfo?.snId.isNullOrEmpty()) {
                        //初始化机柜信息
                        initDeviceInfo()
                    } else {
                        binding.deviceIdTv.text = getString(R.string.device_id, snId ?: "-")
                        binding.firmwareVersionTv.text =
                            getString(R.string.firmware_version, repairExamUserInfo?.firmwareVersion ?: "")
                        //更新发送按钮状态及故障同步次数
                        updateBotSend(
                            repairExamUserInfo?.troubleshootingStatus ?: 0
                        )
                        updateSendFaultNum(
                            repairExamUserInfo?.troubleshootingStatus ?: 0
                        )
                    }
                    // The operator name falls back to the logged-in user's real name, and then to
                    // "-".
                    binding.teachNameTv.text = getString(
                        R.string.handle_user_name,
                        repairExamUserInfo?.coachName ?: (AccountUtil.user?.basicUserBrief?.realName ?: "-")
                    )

                    binding.studentNameTv.text = getString(
                        R.string.exercise_student_name,
                        repairExamUserInfo?.studentName ?: "-"
                    )
                    binding.studentCodeTv.text =
                        MyTextUtil.getReduceCard(
                            repairExamUserInfo?.studentIdCard ?: ""
                        )
                    binding.findFaultNum1Tv.text = (repairExamUserInfo?.findNum ?: 0).toString()
                    //教练未同步任务
                    if (repairExamUserInfo != null && repairExamUserInfo.troubleshootingStatus == 0) {
                        // Before the sync (troubleshootingStatus 0), only the to-trigger count is
                        // set and the sent count keeps its earlier text. After the sync, both
                        // counters show the reply's trainingNum.
                        binding.faultNumTv2.text = (repairExamUserInfo.trainingNum ?: 0).toString()
                    } else {//教练同步任务
                        binding.faultNumTv1.text = (repairExamUserInfo?.trainingNum ?: 0).toString()
                        binding.faultNumTv2.text = (repairExamUserInfo?.trainingNum ?: 0).toString()
                    }
                    binding.opportunityNum1Tv.text =
                        (repairExamUserInfo?.answerCount ?: 0).toString()
                    binding.opportunityNum2Tv.text = (repairExamUserInfo?.answerCountLimit
                        ?: 0).toString()
                    //初始化剩余时长
                    examCountDown = repairExamUserInfo?.countDown ?: 0
                    // The timer label starts from the full remaining time. Ticking only begins on
                    // STUDENT_START, or when onResume finds status 2.
                    binding.surplusTimeTv.text =
                        TimeUtils.getTime(
                            examCountDown
                        )
                    updateHintState(snId)
                    deviceBindState()

                    //开启考试
                    startRepairExam()
                } else {
                    if (currentSendStatus == 2 && repairExamUserInfo != null) {
                        // Remaining ticks are the end time minus now, divided by 1000. For
                        // example, 90000 left gives 90 ticks; a result of 0 or less leaves the
                        // timer stopped.
                        showCountDown((repairExamUserInfo.examEndTime - TimeUtils.getCurrentTime()) / 1000)
                    } else if (currentSendStatus == 3) {
                        // Finished exam: the timer is stopped and the result popup is built from
                        // the reply. Record status 7 is shown as a coach stop.
                        disposable()
                        val msgTrainBoxAction = MsgTrainBoxAction()
                        if (repairExamUserInfo?.status == 7) {
                            msgTrainBoxAction.action = MsgTrainBoxAction.Action.COACH_STOP
                        }
                        msgTrainBoxAction.answerCount = repairExamUserInfo?.answerCount
                        msgTrainBoxAction.answerCountLimit = repairExamUserInfo?.answerCountLimit
                        msgTrainBoxAction.pass = repairExamUserInfo?.pass
                        msgTrainBoxAction.score = repairExamUserInfo?.score
                        exerciseCompleteHint(msgTrainBoxAction)
                    }
                }
            } else {
                // Error replies only dismiss the loading dialog; the UI keeps its previous values.
                LoadDialog.dismiss(mContext)
            }
        }
    }

    /**清除故障*/
    private fun clearFault() {
        // Clears the faults for this exam, record and device, passing an empty string as the last
        // argument. On success the items are reset, and code 1035 shows warning type 5.
        LoadDialog.show(mContext)
        viewModule.clearFault(
            examId,
            repairExamTopicBean?.examRecordId,
            snId,
            ""
        ).observe(this) {
            LoadDialog.dismiss(mContext)
            when (it.code) {
                "0" -> {
                    initListStatus()
                    ToastUtil.showToast(R.string.handle_success)
                }

                "1035" -> showWarnDialog(5)

                else -> ToastUtil.showToast(it.msg)
            }
        }
    }

    /**
     * Puts every item back to operationStatus 0 and clickable, then redraws the whole list.
     */
    private fun initListStatus() {
        for (i in mAdapter.data.indices) {
            mAdapter.data[i].operationStatus = 0
            mAdapter.data[i].enableV2 = true
        }
        mAdapter.notifyDataSetChanged()
    }

    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        // Only code 1022 events are handled. Their payload is a JSON string with "type" and
        // "msgBody", and msgBody is itself JSON that Gson parses into a bean chosen by type.
        if (event is IMessageEvent<*>) {

            when (event.code) {
                1022 -> { //web Socket 接收到消息
                    val json = event.t as String
                    var jsonObject = JSONObject(json)
                    // Messages missing either key are ignored.
                    if (jsonObject.has("type") && jsonObject.has("msgBody")) {
                        var type: String = jsonObject.getString("type")

                        // Device messages are applied only while a device is bound.
                        // TRAIN_BOX_ACTION and TRAINING_SNID below are handled even without one.
                        if (!snId.isNullOrEmpty()) {
                            when (type) {
                                "TRAINING_STATUS" -> {//故障信息
                                    val msgBody: String = jsonObject.getString("msgBody")
                                    val faultInfoBean = GsonBuilder()
                                        .create().fromJson(msgBody, FaultInfoBean::class.java)

                                    // While online, the label shows maintenance in red when the
                                    // device reports any fault and normal in green when it reports
                                    // none; while offline it is blanked in grey. The online
                                    // branches only rewrite when the text differs.
                                    if (currentOnlineState) {
                                        if (faultInfoBean.trainingNum != 0) {
                                            if (binding.statusTv.text != getString(R.string.maintenance)) {
                                                binding.statusTv.text = getString(R.string.maintenance)
                                                binding.statusTv.setTextColor(
                                                    ContextCompat.getColor(
                                                        mContext,
                                                        com.jalnevel.module.common.R.color.color_FF0000
                                                    )
                                                )
                                            }
                                        } else {
                                            if (binding.statusTv.text != getString(R.string.normal)) {
                                                binding.statusTv.text = getString(R.string.normal)
                                                binding.statusTv.setTextColor(
                                                    ContextCompat.getColor(
                                                        mContext,
                                                        R.color.color_32DE82
                                                    )
                                                )
                                            }
                                        }
                                    } else {
                                        binding.statusTv.text = ""
                                        binding.statusTv.setTextColor(
                                            ContextCompat.getColor(
                                                mContext,
                                                com.jalnevel.module.common.R.color.color_666666
                                            )
                                        )
                                    }

                                    // Kept for COACH_START and updateSendFaultNum, which show it
                                    // as the sent count.
                                    trainingNum = faultInfoBean.trainingNum

                                    // Before the student starts (status 0 or 1), the counters
                                    // follow the device. The to-trigger count always does; the
                                    // sent count does only after the sync and is held at "0"
                                    // before it.
                                    if (currentSendStatus < 2) {
                                        if (binding.faultNumTv2.text != faultInfoBean.trainingNum.toString()) {
                                            binding.faultNumTv2.text = faultInfoBean.trainingNum.toString()
                                        }

                                        if (currentSendStatus != 0) {
                                            if (binding.faultNumTv1.text != faultInfoBean.trainingNum.toString()) {
                                                binding.faultNumTv1.text = faultInfoBean.trainingNum.toString()
                                            }
                                        } else {
                                            if (binding.faultNumTv1.text != "0") {
                                                binding.faultNumTv1.text = "0"
                                            }
                                        }
                                    }

                                    if (MyTextUtil.isValidate(mAdapter.data)) {
                                        // The device's current codes, split on commas without
                                        // trimming, so each part must equal item.code.toString()
                                        // exactly. A blank value gives an empty list.
                                        val errorNumberArray: MutableList<String> =
                                            if (MyTextUtil.isValidate(faultInfoBean.errorNumber)) {
                                                faultInfoBean.errorNumber.split(",")
                                                    .toMutableList()
                                            } else ArrayList<String>()

                                        val needRemoveNumberArray = ArrayList<String>()

                                        // Collects codes that were present last time but are
                                        // missing now. For example, previous 3,5 and current 5
                                        // give [3].
                                        oldErrorNumberArray?.let {
                                            if (it.isNotEmpty()) {
                                                for (item in it) {
                                                    if (!errorNumberArray.contains(item)) {
                                                        needRemoveNumberArray.add(item)
                                                    }
                                                }
                                            }
                                        }

                                        // Saved before the loop, so the next message compares
                                        // against this one.
                                        oldErrorNumberArray = errorNumberArray


                                        for (i in mAdapter.data.indices) {
                                            var item = mAdapter.data[i]
                                            // Codes on the device mark items at operationStatus 0
                                            // as triggered (1). Items already at 2 are left alone.
                                            if (errorNumberArray.contains(item.code.toString()) &&
                                                item.operationStatus < 2 && item.operationStatus != 1
                                            ) {
                                                item.operationStatus = 1
                                                mAdapter.notifyItemChanged(i)
                                            }
                                            /**已经触发过了的，但是两次协议没有对到，就认为设备主动清除了*/
                                            if (needRemoveNumberArray.contains(item.code.toString()) && item.operationStatus == 1) {
                                                // A triggered item whose code has vanished since the
                                                // last message goes back to 0.
                                                item.operationStatus = 0
                                                mAdapter.notifyItemChanged(i)
                                            }

                                            /**设备上所有故障被清除，并且页面还有故障没有清除时，置为初始状态*/
                                            if (errorNumberArray.isEmpty() && item.operationStatus == 1) {
                                                // With no codes left on the device, every item still
                                                // at 1 goes back to 0, while items at 2 stay.
                                                item.operationStatus = 0
                                                mAdapter.notifyItemChanged(i)
                                            }
                                        }
                                    }
                                }

                                "TRAINING_HEART" -> {//设备终端状态
                                    val msgBody: String = jsonObject.getString("msgBody")
                                    val heartInfoBean = GsonBuilder()
                                        .create().fromJson(msgBody, HeartInfoBean::class.java)
                                    // A null LED or lock value counts as 0, and the switch and
                                    // lock button are redrawn from the stored values.
                                    ledStatus = heartInfoBean.ledStatus ?: 0
                                    lockScreen = heartInfoBean.lockScreen ?: 0
                                    setLedStatusUI()
                                    setLockScreenUI()
                                    binding.deviceNameTv.text = heartInfoBean.deviceName ?: "-"
                                    binding.ipTv.text =
                                        getString(R.string.ip, heartInfoBean.deviceIp ?: "-")

                                    /**信号质量*/
                                    val singnalQuality: Int = heartInfoBean.singnalQuality
                                    // Signal at -60 or above hides the weak-signal label, and
                                    // anything lower shows it. Visibility only changes when it
                                    // differs from the current state.
                                    if (singnalQuality >= -60) {
                                        if (binding.signalQualityTv.visibility == View.VISIBLE) {
                                            binding.signalQualityTv.visibility = View.GONE
                                        }
                                    } else {
                                        if (binding.signalQualityTv.visibility == View.GONE) {
                                            binding.signalQualityTv.visibility = View.VISIBLE
                                        }
                                    }

                                    // Icons step every 20 from 0 down to -100. For example, -45
                                    // falls in the -40 to -60 band and gets singnal_img2; values
                                    // above 0 or below -100 keep the previous icon.
                                    if (singnalQuality <= 0 && singnalQuality >= -20) {
                                        binding.wifiImg.setBackgroundResource(R.mipmap.singnal_img4)
                                    } else if (singnalQuality < -20 && singnalQuality >= -40) {
                                        binding.wifiImg.setBackgroundResource(R.mipmap.singnal_img3)
                                    } else if (singnalQuality < -40 && singnalQuality >= -60) {
                                        binding.wifiImg.setBackgroundResource(R.mipmap.singnal_img2)
                                    } else if (singnalQuality < -60 && singnalQuality >= -80) {
                                        binding.wifiImg.setBackgroundResource(R.mipmap.singnal_img1)
                                    } else if (singnalQuality < -80 && singnalQuality >= -100) {
                                        binding.wifiImg.setBackgroundResource(R.mipmap.singnal_img0)
                                    }
                                }

                                /**终端在线状态推送*/
                                "DEVICE_ONLINE_STATE" -> {
                                    val msgBody: String = jsonObject.getString("msgBody")
                                    val onlineStateBean = GsonBuilder()
                                        .create().fromJson(msgBody, OnlineStateBean::class.java)
                                    // Only an explicit false counts as offline, so a null online
                                    // field is treated as online. The overlay's visibility acts as
                                    // the last known state, so repeated messages do nothing.
                                    if (onlineStateBean.online == false) {
                                        //不在线
                                        currentOnlineState = false
                                        if (binding.offlineBg.visibility == View.GONE) {
                                            // Going offline resets the device labels and the LED
                                            // and lock state, then covers the send bar.
                                            setDeviceOfflineStatus()
                                            animateOfflineBg(true)
                                        }

                                    } else {
                                        currentOnlineState = true
                                        // Coming back online removes the overlay and reloads user
                                        // info in full mode. That updates the socket serial and
                                        // calls startRepairExam again.
                                        if (binding.offlineBg.visibility == View.VISIBLE) {
                                            animateOfflineBg(false)
                                            getExamUserInfo(false, false)
                                        }
                                    }

                                }

                                /**切换绑定设备通知*/
                                "SERVER_NOTICE" -> {
                                    val msgBody: String = jsonObject.getString("msgBody")
                                    val switchBindDeviceBean = GsonBuilder()
                                        .create().fromJson(msgBody, SwitchBindDeviceBean::class.java)
                                    // The notice only applies when it names the bound serial. The
                                    // screen then returns to the unbound state, and the socket is
                                    // given the empty serial.
                                    if (switchBindDeviceBean.uavSerial == snId) {
                                        initDeviceInfo()//初始化页面默认数据
                                        ToastUtil.showToast(R.string.switch_bind_device)
                                        snId = ""
                                        socketManager.updateSn(snId)
                                        animateOfflineBg(true)
                                        updateHintState(snId)
                                        deviceBindState()
                                    }
                                }
                            }
                        }

                        when (type) {
                            "TRAIN_BOX_ACTION" -> {
                                val msgBody: String = jsonObject.getString("msgBody")
                                val msgTrainBoxAction = GsonBuilder()
                                    .create().fromJson(msgBody, MsgTrainBoxAction::class.java)
                                // Counters come straight from the message, with null shown as 0.
                                binding.findFaultNum1Tv.text = (msgTrainBoxAction.findNum ?: 0).toString()
                                binding.opportunityNum1Tv.text = (msgTrainBoxAction.answerCount
                                    ?: 0).toString()
                                binding.opportunityNum2Tv.text = (msgTrainBoxAction.answerCountLimit
                                    ?: 0).toString()

                                //操作关联故障项
                                if (MyTextUtil.isValidate(mAdapter.data) &&
                                    msgTrainBoxAction.checkedCodeList != null
                                ) {
                                    // Codes the student has checked mark the matching items as
                                    // resolved (2).
                                    val arrayList: MutableList<String> = msgTrainBoxAction.checkedCodeList
                                    for (i in mAdapter.data.indices) {
                                        if (arrayList.contains(mAdapter.data[i].code.toString())) {
                                            mAdapter.data[i].operationStatus = 2//故障排除完成
                                            mAdapter.notifyItemChanged(i)
                                        }
                                    }
                                }

                                // The action is compared by enum name; any other action leaves
                                // currentSendStatus unchanged.
                                when (msgTrainBoxAction.action.name) {
                                    /**教练同步*/
                                    MsgTrainBoxAction.Action.COACH_START.name -> {
                                        //教练发送之后已发送的故障数=待触发的故障数
                                        binding.faultNumTv1.text = trainingNum.toString()
                                        // After the sync, the sent count equals the latest device
                                        // fault count held in trainingNum.
                                        currentSendStatus = 1
                                    }
                                    /** 学生开始*/
                                    MsgTrainBoxAction.Action.STUDENT_START.name -> {
                                        currentSendStatus = 2
                                        // Starts the timer from the examCountDown loaded by the
                                        // last full user-info reply.
                                        showCountDown(examCountDown)
                                    }
                                    /**教练结束*/
                                    MsgTrainBoxAction.Action.COACH_STOP.name -> {
                                        // A coach stop hides the send bar, returns to status 0 and
                                        // opens the result popup.
                                        binding.sendBtnLinear.gone()
                                        currentSendStatus = 0
                                        exerciseCompleteHint(msgTrainBoxAction)
                                    }
                                }

                                // A completed answer also ends the exercise and opens the result
                                // popup. updateBotSend then redraws from currentSendStatus: 0
                                // unlocks the controls, and 1 or 2 locks them.
                                if (msgTrainBoxAction.isAnswerCompleted) {//学生回答完成
                                    binding.sendBtnLinear.gone()
                                    currentHandleState = NO_HANDLE//学生回答完成
                                    currentSendStatus = 0
                                    exerciseCompleteHint(msgTrainBoxAction)
                                }

                                //发送按钮状态管理
                                updateBotSend(currentSendStatus)
                            }

                            "TRAINING_SNID" -> {
                                val msgBody = jsonObject.getString("msgBody")
                                val bindDeviceBean = GsonBuilder()
                                    .create().fromJson(msgBody, BindDeviceBean::class.java)
                                // A serial pushed by the server replaces the bound one only when
                                // it differs; the full bind flow then runs.
                                if (bindDeviceBean.snId != snId) {//与当前绑定的id不一样则重新绑定
                                    snId = bindDeviceBean.snId
                                    bindDeviceComplete()
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Sets the pressed switch image when ledStatus is 1 and the plain one otherwise, writing it
     * only when the current background compares unequal.
     */
    private fun setLedStatusUI() {
        if (ledStatus == 1) {
            if (binding.oneKeyOpenImg.background !=
                ContextCompat.getDrawable(mContext, R.mipmap.switch_check_press)
            ) {
                binding.oneKeyOpenImg.background =
                    ContextCompat.getDrawable(mContext, R.mipmap.switch_check_press)
            }
        } else {
            if (binding.oneKeyOpenImg.background !=
                ContextCompat.getDrawable(mContext, R.mipmap.switch_check)
            ) {
                binding.oneKeyOpenImg.background =
                    ContextCompat.getDrawable(mContext, R.mipmap.switch_check)
            }
        }
    }

    /**
     * Lock 1 shows the unlock label and icon, and any other value the lock label and icon. The
     * text check skips redundant redraws.
     */
    private fun setLockScreenUI() {
        if (lockScreen == 1) {
            if (binding.cancelLockScreenImg.text != getString(R.string.cancel_lock_screen)) {
                binding.cancelLockScreenImg.text = getString(R.string.cancel_lock_screen)
                binding.cancelLockScreenImg.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.mipmap.cancel_lock_screen_img,
                    0,
                    0
                )
            }
        } else {
            if (binding.cancelLockScreenImg.text != getString(R.string.onekey_lock_screen)) {
                binding.cancelLockScreenImg.text = getString(R.string.onekey_lock_screen)
                binding.cancelLockScreenImg.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.mipmap.onekey_lock_screen_img,
                    0,
                    0
                )
            }
        }
    }

    private fun exerciseCompleteHint(
        result: MsgTrainBoxAction?
    ) {
        // Stops the timer first, so the time label stays at its last value behind the popup.
        disposable()
        val resultHintBinding = RepairExamResultHintBinding.inflate(layoutInflater)

        resultHintBinding.titleTv.text =
            getString(R.string.exam_end)
        // A coach stop shows a red forced-end message. Otherwise the popup shows answers used out
        // of the limit, with null counts shown as 0.
        if (result?.action?.name == MsgTrainBoxAction.Action.COACH_STOP.name) {//教练结束
            resultHintBinding.desTv.text =
                getString(R.string.teach_force_end_hint1)

            resultHintBinding.desTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF2323))
        } else {
            resultHintBinding.desTv.text = getString(
                R.string.exam_result_des1, (result?.answerCount ?: 0).toString(),
                (result?.answerCountLimit ?: 0).toString()
            )
            resultHintBinding.desTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
        }

        // A missing pass flag becomes -1 and a missing score 0f. Only pass == 1 shows
        // exam_result_des3 in red; every other value shows exam_result_des2 in grey.
        val pass = result?.pass ?: -1
        val score = result?.score?.toFloat() ?: 0f
        if (pass == 1) {
            resultHintBinding.desTv2.text = getString(
                R.string.exam_result_des3,
                DoubleUtil.scoreFormat(score)
            )
            resultHintBinding.desTv2.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF2323))

        } else {
            resultHintBinding.desTv2.text = getString(R.string.exam_result_des2, DoubleUtil.scoreFormat(score))
            resultHintBinding.desTv2.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
        }

        resultHintBinding.sure2.text = getString(com.jalnevel.module.common.R.string.see_details)
        // The details button resets the sent counter and the items and opens the record's user
        // details by route, with an empty examRecordId if none. It then closes this screen.
        resultHintBinding.sure2.setOnClickListener {
            binding.faultNumTv1.text = getString(R.string.zero)
            initListStatus()
            val bundle = HashMap<String, String>()
            bundle["examRecordId"] = repairExamTopicBean?.examRecordId ?: ""
            Routes.startActivity(mContext, "/module_task/activity/RepairExamRecordUserDetailsActivity", bundle)
            finish()
        }

        // RepairExamActivityExerciseCompleteHintListener ignores the popup's result, so only the
        // details button acts.
        MyPopupWindowManager(
            binding.backImg,
            resultHintBinding.root,
            RepairExamActivityExerciseCompleteHintListener()
        ).show()
    }

    /**发送到学生按钮*/
    private fun updateBotSend(currentState: Int) {
        // Status 0 unlocks the send button, the items and the one-key trigger. Status 1 or 2 locks
        // them and shows the waiting text; any other value leaves them unchanged.
        when (currentState) {
            0 -> {
                binding.sendBtn.isEnabled = true
                binding.sendBtn.text = getString(R.string.send_to_student)
                taskItemClickState(true)
                binding.oneKeyTriggerTv.isEnabled = true
            }

            1, 2 -> {
                //1=教练同步状态 2=学生开始操作状态
                binding.sendBtn.isEnabled = false
                binding.sendBtn.text = getString(R.string.student_find_fault)
                taskItemClickState(false)
                binding.oneKeyTriggerTv.isEnabled = false
            }
        }

    }

    /**已发送故障数*/
    private fun updateSendFaultNum(currentState: Int) {
        // Status 0 clears trainingNum and shows 0. Status 1 or 2 shows the stored trainingNum, and
        // other values change nothing.
        when (currentState) {
            0 -> {
                trainingNum = 0
                binding.faultNumTv1.text = trainingNum.toString()
            }
            1, 2 -> {
                binding.faultNumTv1.text = trainingNum.toString()
            }
        }
    }

    /**排故Item点击状态*/
    private fun taskItemClickState(isClick: Boolean) {
        // Sets enableV2 on every item and redraws the whole list.
        for (item in mAdapter.data) {
            item.enableV2 = isClick
        }
        mAdapter.notifyDataSetChanged()
    }

    /**初始化机柜信息*/
    private fun initDeviceInfo() {
        // Device name, id and firmware show the common placeholder, and setDeviceOfflineStatus
        // resets the rest.
        binding.deviceNameTv.text = getString(com.jalnevel.module.common.R.string.line)
        binding.deviceIdTv.text = getString(R.string.device_id, getString(com.jalnevel.module.common.R.string.line))
        binding.firmwareVersionTv.text =
            getString(R.string.firmware_version, getString(com.jalnevel.module.common.R.string.line))
        setDeviceOfflineStatus()
    }

    /**设置机柜离线状态图标*/
    private fun setDeviceOfflineStatus() {
        // Shows the weakest signal icon and clears the status and IP. It also resets LED and lock
        // to 0 along with their buttons, without waiting for a heartbeat.
        binding.wifiImg.setBackgroundResource(R.mipmap.singnal_img0)
        binding.statusTv.text = ""
        binding.ipTv.text = getString(R.string.ip, getString(com.jalnevel.module.common.R.string.line))
        lockScreen = 0
        ledStatus = 0
        binding.oneKeyOpenImg.background =
            ContextCompat.getDrawable(mContext, R.mipmap.switch_check)
        binding.cancelLockScreenImg.text = getString(R.string.onekey_lock_screen)
        binding.cancelLockScreenImg.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            R.mipmap.onekey_lock_screen_img,
            0,
            0
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a scanner result with RESULT_OK and non-null data binds; the serial is read from
        // "mSerialNumber".
        if (requestCode == ScanCaptureActivity.REQUESTCODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                snId = data.getStringExtra("mSerialNumber")
                bindDeviceComplete()
            }
        }
    }

    /**
     * Shared by the scanner result and TRAINING_SNID. It resets the device labels, shows the new
     * serial and hint, then reloads user info in full mode under a loading dialog that
     * startRepairExam or an error reply dismisses.
     */
    private fun bindDeviceComplete() {
        initDeviceInfo()
        binding.switchDeviceImg.text = getString(R.string.re_device_bind)
        binding.deviceIdTv.text = getString(R.string.device_id, snId ?: "-")
        updateHintState(snId)
        LoadDialog.show(mContext)
        getExamUserInfo(false, false)
    }

    private fun startRepairExam() {
        // Null ids are sent as empty strings. Every reply dismisses the loading dialog, and a
        // success hands the intent's subject list to the adapter again.
        viewModule.startRepairExam(
            examId ?: "",
            snId ?: "",
            studentId ?: ""
        ).observe(this) {
            LoadDialog.dismiss(mContext)
            if (it.code == "0") {
                mAdapter.setNewInstance(repairExamTopicBean?.subjectList?.toMutableList() ?: mutableListOf())
            }
        }
    }

    private fun updateHintState(sn: String?) {

        // With no serial, the overlay says no device is bound and shows its hint icon; with a
        // serial, it shows the offline text and icon. The send button follows the snId field,
        // which every caller also passes as sn.
        binding.offlineHintTv.text =
            getString(
                if (sn.isNullOrEmpty()) R.string.no_bind_device else
                    R.string.repair_device_offline3
            )
        binding.offlineHintTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (sn.isNullOrEmpty()) R.mipmap.device_offline_hint_img else R.mipmap.device_offline_img2,
            0,
            0,
            0
        )
        binding.sendBtn.visibleOrGone(!snId.isNullOrEmpty())
    }

    private fun animateOfflineBg(show:Boolean) {
        // Shows the offline overlay and hides the send bar together, or does the reverse.
        binding.sendBtnLinear.visibleOrGone(!show)
        binding.offlineBg.visibleOrGone(show)
    }

    /**触发故障*/
    internal fun triggerRepairExam(item: AllRepairTaskBean?) {
        // Internal so that TriggerRepairExamAction can call it. A success changes nothing here;
        // items turn triggered when the device reports their codes in TRAINING_STATUS. Code 1035
        // shows warning type 1, and other errors toast the message.
        LoadDialog.show(mContext)
        viewModule.triggerRepairExam(
            examId,
            repairExamTopicBean?.examRecordId,
            item?.id,
            snId
        ).observe(this) {
            LoadDialog.dismiss(mContext)
            if (it.code != "0") {
                if (it.code == "1035") {
                    showWarnDialog(1)
                } else {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                }
            }
        }
    }

    private fun showCountDown(countDown: Long) {
        // Cancels any running timer first, so only one countdown exists. A value of 0 or less
        // returns there and leaves the label as it is.
        disposable()
        if (countDown <= 0) {
            return
        }
        // Emits 0 up to countDown - 1, once a second with the first at once, delivered on the main
        // thread. For example, countDown 3 shows 3, 2, 1, then the end text on completion.
        Observable.intervalRange(
            0, countDown,
            0L,
            1L, TimeUnit.SECONDS
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {

                override fun onNext(doTime: Long) {
                    binding.surplusTimeTv.text = TimeUtils.getTime(countDown - doTime)
                }

                override fun onSubscribe(d: Disposable) {
                    // Stored so that disposable() can cancel it later.
                    mDisposable = d
                }

                override fun onComplete() {
                    binding.surplusTimeTv.text = getString(R.string.time_end)
                }

                override fun onError(e: Throwable) {
                }

            })
    }

    private fun disposable() {
        // Disposes the stored subscription only if it exists and is still running.
        if (mDisposable != null && !mDisposable!!.isDisposed) {
            mDisposable!!.dispose()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed while myPopupWindow is showing; otherwise normal handling
        // applies.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            myPopupWindow?.let {
                if (it.isShowing) return true
            }
            super.onKeyDown(keyCode, event)
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onDestroy() {
        // Closes the shared WebSocket manager, stops the repair socket's timer and cancels the
        // countdown.
        super.onDestroy()
        WebSocketManager.close()
        socketManager.timeDispose()
        disposable()
    }

}
