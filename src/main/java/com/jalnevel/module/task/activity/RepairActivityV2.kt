/*
 * Runs a teacher-side fault-repair exercise screen for one training device. It loads module names,
 * then the exercise's user info, and after the first successful load builds an "all" tab plus one
 * list fragment per module and opens a socket keyed by the device serial and detection id. Socket
 * messages arrive through onMessageEvent and update device status, LED and lock-screen state,
 * fault counts and currentSendStatus, and that status decides whether random trigger and clear may
 * run. Click handlers check that a serial is bound and the device is online before calling
 * view-model requests, whose LiveData results are observed on this activity. snId,
 * currentOnlineState and fragmentList are shared by all these paths.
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
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import biz.laenger.android.vpbs.BottomSheetUtils
import biz.laenger.android.vpbs.ViewPagerBottomSheetBehavior
import com.google.gson.GsonBuilder
import com.jalnevel.drone.protocol.msg.MsgTrainBoxAction
import com.jalnevel.module.common.activity.ScanCaptureActivity
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.databinding.HintPopViewBinding
import com.jalnevel.module.common.databinding.RepairWarnDialogHintBinding
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.socket.WebSocketManager
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.lib_base.activity.BaseBindingFileActivity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.MyPicker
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
import com.jalnevel.module.task.databinding.ActivityRepairV2Binding
import com.jalnevel.module.task.databinding.RandomTriggerPopViewBinding
import com.jalnevel.module.task.databinding.RepairExamResultHintBinding
import com.jalnevel.module.task.fragment.RepairFragmentV2
import com.jalnevel.module.task.utils.EditUtils
import com.jalnevel.module.task.utils.RepairWebSocketManager
import com.jalnevel.module.task.viewModel.RepairExerciseViewModel
import org.json.JSONObject
import java.util.HashMap

/**
 * Reads gradeId, detectionId, studentId, studentName and userId from the launching intent. snId
 * starts null and is filled from the user-info response, from a scan result or from a
 * TRAINING_SNID socket message.
 */
class RepairActivityV2 : BaseBindingFileActivity<ActivityRepairV2Binding>(false) {

    /**
     * tabNameList and fragmentList are parallel: the title at index i belongs to the fragment at
     * index i, and index 0 is always the "all" tab built by updateViewPager.
     */
    private val tabNameList: MutableList<String> = ArrayList() //tab列表
    private val fragmentList: MutableList<Fragment> = mutableListOf() //fragment列表
    /**
     * Assigned only in initViewPager, which runs after the first successful user-info load.
     */
    private lateinit var adapter: FragmentPagerAdapter
    /**
     * Set by onPageSelected; the search box uses it to send text only to the visible fragment.
     */
    var currentPageIndex = 0 //从0 开始
    private var studentName: String? = null
    private var studentIdCard: String? = null
    private var gradeId: String? = null
    private var studentId: String? = null
    private var userId: String? = null
    private var detectionId: String? = null
    /**
     * null means no filter; otherwise it holds the picker position minus one, so "0" or "1". It is
     * passed to every fragment's getRepairExerciseTaskList on each list reload.
     */
    var currentStatus: String? = null
    /**
     * Starts true and is changed only by DEVICE_ONLINE_STATE messages, so a freshly bound device
     * counts as online until the socket reports otherwise.
     */
    private var currentOnlineState = true //设备是否在线
    /**
     * Holds the exercise-result popup so that a later COACH_START message or the popup's own
     * buttons can dismiss it.
     */
    private var exercisePopupWindow: PopupWindow? = null
    /**
     * Index into statusList, used to preselect the picker and to derive currentStatus.
     */
    private var oldStatusPosition = 0
    private var statusList: MutableList<String> = mutableListOf()
    /**
     * Taken from the server's troubleshootingStatus and from TRAIN_BOX_ACTION messages; random
     * trigger and clear are only allowed while it is 0.
     */
    var currentSendStatus = 0 //0 学生未练习1 老师发题2 学生答题
    /**
     * The latest fault count from TRAINING_STATUS; it is copied into faultNumTv1 on COACH_START
     * and by updateSendFaultNum.
     */
    private var trainingNum = 0
    /**
     * Upper bound for the random-trigger input and its plus button; it is public, and this class
     * only reads it.
     */
    var totalFaultNum = 1 //总故障数
    private var trainNum = 0
    /**
     * ledStatus and lockScreen come from heartbeat messages, with 1 read as on or locked; the
     * toggle requests send the opposite value, and setDeviceOfflineStatus resets both to 0.
     */
    private var ledStatus = 0
    private var lockScreen = 0
    var isFirstLoad = true
    var snId: String? = null
    /**
     * Connected once on the first user-info load, given the new serial on later loads and on
     * unbinding, and disposed in onDestroy.
     */
    private val socketManager = RepairWebSocketManager()
    /**
     * Filled by getModuleNames; each entry becomes a tab after the "all" tab.
     */
    private var moduleList: List<ModuleEntity>? = null

    /**
     * Scoped to this activity, so every request in this class goes through the same view-model
     * instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[RepairExerciseViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes true for isRegisterEventBus; onMessageEvent reads the socket messages from that
        // bus.
        init(-1, true, true)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Both spacer views take the status-bar height so the content below them clears the bar in
        // full-screen mode.
        binding.statusView.layoutParams.run {
            height = DensityUtil.getStatusHeighByDensity(mContext)
            binding.statusView.layoutParams = this
        }
        binding.statusView2.layoutParams.run {
            height = DensityUtil.getStatusHeighByDensity(mContext)
            binding.statusView2.layoutParams = this
        }
        // Missing extras stay null; when the fragments are built they fall back to "".
        gradeId = intent?.getStringExtra("gradeId")
        detectionId = intent?.getStringExtra("detectionId")
        studentId = intent?.getStringExtra("studentId")
        studentName = intent?.getStringExtra("studentName")
        userId = intent?.getStringExtra("userId")

        // The order matters: picker position 0 clears the filter, and positions 1 and 2 map to
        // status "0" and "1".
        statusList = mutableListOf(getString(R.string.all), getString(R.string.no_trigger), getString(R.string.under_investigation))
        // snId is still null here, so the device id shows "-" until the user info arrives.
        binding.deviceIdTv.text = getString(R.string.device_id, snId ?: "-")
        binding.firmwareVersionTv.text = getString(R.string.firmware_version, getString(com.jalnevel.module.common.R.string.line))
        binding.ipTv.text = getString(R.string.ip, getString(com.jalnevel.module.common.R.string.line))
        binding.teachNameTv.text = getString(R.string.handle_user_name, getString(com.jalnevel.module.common.R.string.line))
        binding.studentNameTv.text = getString(R.string.exercise_student_name, studentName ?: "")
        binding.studentCodeTv.text = "-"
        binding.faultNumTv1.text = getString(com.jalnevel.module.common.R.string.zero)

        // getModuleNames starts the load chain: module names, then user info with isFirst true,
        // then fragments and socket.
        initRecycler()
        getModuleNames()
    }

    /**
     * With no serial, the button is relabelled to bind and the offline overlay replaces the send
     * bar. With a serial only the label changes, and the overlay is left to the online-state
     * messages.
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
        binding.repairRandomTv.setOnClickListener(this)
        binding.switchDeviceImg.setOnClickListener(this)
        binding.statusFilterTv.setOnClickListener(this)
        binding.backImg.setOnClickListener(this)
        binding.clearTv.setOnClickListener(this)
        binding.sendBtn.setOnClickListener(this)
        binding.forceEndImg.setOnClickListener(this)
        binding.cancelLockScreenImg.setOnClickListener(this)
        binding.oneKeyOpenImg.setOnClickListener(this)
        // The size check covers the time before the first user-info load, when fragmentList is
        // still empty.
        binding.searchEt.afterTextChange {
            if (currentPageIndex < fragmentList.size) {
                (fragmentList[currentPageIndex] as RepairFragmentV2).search(it)
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.backImg -> {
                finish()
            }

            binding.forceEndImg -> {
                // Type 0 is the force-end confirmation; it is the only warn dialog that outside
                // touches cannot close.
                showWarnDialog(0)
            }

            //取消锁屏，一件锁屏
            binding.cancelLockScreenImg -> {
                // Lock-screen, LED, random trigger and clear all use the same guards: a bound
                // serial first, then online state, with a separate toast for each failure.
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

            //一键开灯，关灯
            binding.oneKeyOpenImg -> {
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

            //随机触发
            binding.repairRandomTv -> {
                // Random trigger also needs currentSendStatus 0, meaning no exercise has been sent
                // or is being answered.
                if (!snId.isNullOrEmpty()) {
                    if (currentOnlineState) {
                        if (currentSendStatus == 0) {
                            val randomTriggerPopViewBinding =
                                RandomTriggerPopViewBinding.inflate(layoutInflater)
                            EditUtils.setRegion(0, totalFaultNum, randomTriggerPopViewBinding.numEt)
                            // The minus button only steps down while the value is above 1, and the
                            // plus button only steps up while it is below totalFaultNum. With
                            // totalFaultNum 3, a value of 3 ignores plus and a value of 1 ignores
                            // minus; an empty field ignores both.
                            randomTriggerPopViewBinding.delImg.setOnClickListener {
                                val triggerNum = randomTriggerPopViewBinding.numEt.text.toString().trim()
                                if (triggerNum.isNotEmpty() && triggerNum.toInt() > 1) {
                                    randomTriggerPopViewBinding.numEt.setText((triggerNum.toInt() - 1).toString())
                                }
                            }
                            randomTriggerPopViewBinding.addImg.setOnClickListener {
                                val triggerNum = randomTriggerPopViewBinding.numEt.text.toString().trim()
                                if (triggerNum.isNotEmpty() && triggerNum.toInt() < totalFaultNum) {
                                    randomTriggerPopViewBinding.numEt.setText((triggerNum.toInt() + 1).toString())
                                }
                            }
                            // The window returned by show() is kept so that the confirm button can
                            // close it before sending.
                            val window = MyPopupWindowManager(
                                binding.backImg,
                                randomTriggerPopViewBinding.root,
                                RepairActivityV2PopupClickListener(),
                                isRequestFocus = true
                            ).show()
                            // Empty input is ignored and the popup stays open; otherwise the
                            // number is sent as text.
                            randomTriggerPopViewBinding.sure2.setOnClickListener {
                                val triggerNum = randomTriggerPopViewBinding.numEt.text.toString().trim()
                                if (triggerNum.isNotEmpty()) {
                                    window.dismiss()
                                    randomTrigger(triggerNum)
                                }
                            }
                        } else {
                            ToastUtil.showToast(R.string.current_state_cannot_random_trigger)
                        }
                    } else {
                        ToastUtil.showToast(R.string.repair_device_offline2)
                    }
                } else {
                    ToastUtil.showToast(R.string.please_bind_device)
                }
            }

            //状态筛选
            binding.statusFilterTv -> {
                MyPicker.showOptions(
                    mContext,
                    statusList,
                    oldStatusPosition,
                    object : MyPicker.PickerOptionsListener {
                        override fun onSelect(
                            options1: Int,
                            options2: Int,
                            options3: Int,
                            v: View?
                        ) {
                            // The label and currentStatus depend only on the chosen position, so
                            // every fragment reloads with the same filter. For example, position 0
                            // restores the default label and sets null, and position 2 shows the
                            // third entry and sets "1".
                            oldStatusPosition = options1
                            for (fragment in fragmentList) {
                                if (oldStatusPosition - 1 == -1) {
                                    binding.statusFilterTv.text =
                                        getString(R.string.status_filter)
                                    currentStatus = null
                                } else {
                                    binding.statusFilterTv.text =
                                        statusList[oldStatusPosition]
                                    currentStatus = (oldStatusPosition - 1).toString()
                                }

                                (fragment as RepairFragmentV2).getRepairExerciseTaskList(
                                    currentStatus
                                )
                            }
                        }
                    })
            }

            //切换设备
            binding.switchDeviceImg -> {
                // The scanner needs the camera permission. Its result returns through
                // onActivityResult with ScanCaptureActivity.REQUESTCODE.
                requestPermissions(
                    arrayOf(Manifest.permission.CAMERA),
                    com.jalnevel.module.lib_base.R.string.get_camera_per_title,
                    com.jalnevel.module.lib_base.R.string.get_camera_per_des
                ) {
                    ScanCaptureActivity.toActivityForResult(
                        this@RepairActivityV2,
                        type = ScanCaptureActivity.TYPE_UAV_REPAIR_STATION,
                        taskId = detectionId,
                        repairType = 6,
                        studentName = studentName,
                        studentIdCard = studentIdCard
                    )
                }
            }

            //清空故障
            binding.clearTv -> {
                // Clearing needs the same guards as random trigger and a confirmation; clearFault
                // is called with its default, so a success toast is shown.
                if (!snId.isNullOrEmpty()) {
                    if (currentOnlineState) {
                        if (currentSendStatus == 0) {
                            showHintDialog(getString(R.string.repair_device_clear_fault)) {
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

            //发送给学生
            binding.sendBtn -> {
                // The branch is chosen by comparing the button label, which updateBotSend sets.
                if (binding.sendBtn.text == getString(R.string.send_to_student)) {
                    if (fragmentList.size > 0) {
                        // Only the first fragment is checked: the "all" tab, created with an empty
                        // code.
                        val repairFragmentV2 = fragmentList[0] as RepairFragmentV2
                        val list = repairFragmentV2.mAdapter.data
                        // Sending is allowed once any item in that list has operationStatus 1.
                        // With no fragments yet, the same toast is shown.
                        var isFirst = false
                        for (i in list.indices) {
                            if (list[i].operationStatus == 1) {
                                isFirst = true
                                break
                            }
                        }
                        if (isFirst) {
                            sendTrain()
                        } else {
                            ToastUtil.showToast(R.string.first_trigger_fault)
                        }
                    } else {
                        ToastUtil.showToast(R.string.first_trigger_fault)
                    }
                } else if (binding.sendBtn.text == getString(R.string.re_exercise)) {
                    //重新练习
                }
            }
        }
    }

    /**
     * okAction is handed to RepairActivityV2ShowHintListener, which decides when it runs. The
     * popup is anchored to backImg, with the shared hint title and the given text.
     */
    private fun showHintDialog(hintContent: String, okAction: () -> Unit) {
        val hintPopViewBinding = HintPopViewBinding.inflate(layoutInflater)
        MyPopupWindowManager(
            binding.backImg, hintPopViewBinding.root,
            RepairActivityV2ShowHintListener(okAction),
            getString(com.jalnevel.module.common.R.string.hint), hintContent
        ).show()
    }

    /**
     * 一键开灯，关灯
     */
    private fun showOneKeyOpenDialog() {
        // The prompt offers the opposite of the current state: with ledStatus 1 it asks to turn
        // the light off, and otherwise to turn it on.
        val hintContent =
            if (ledStatus == 1) R.string.repair_device_close_led_hint else R.string.repair_device_open_led_hint
        showHintDialog(getString(hintContent)) {
            setLedStatus()
        }
    }

    private fun setLedStatus() {
        LoadDialog.show(mContext)
        // Requests the opposite state, so 1 becomes 0 and anything else becomes 1. ledStatus
        // itself is not changed here; the next TRAINING_HEART message updates it and redraws the
        // switch.
        viewModel.setLedStatus(snId, if (ledStatus == 1) 0 else 1)
            .observe(this) {
                LoadDialog.dismiss(mContext)
                // Code "0" is success; any other code shows the server's message.
                if (it.code == "0") {
                    ToastUtil.showToast(R.string.handle_success)
                } else {
                    ToastUtil.showToast(it.msg)
                }
            }
    }

    /**
     * 取消锁屏一键锁屏
     */
    private fun showCancelLockScreenDialog() {
        // Same pattern as the LED toggle: with lockScreen 1 it asks to unlock, and otherwise to
        // lock.
        val hintContent =
            if (lockScreen == 1) R.string.repair_device_cancel_lock_screen_hint else R.string.repair_device_lock_screen_hint
        showHintDialog(getString(hintContent)) {
            setLockScreenStatus()
        }
    }

    private fun setLockScreenStatus() {
        LoadDialog.show(mContext)
        // Sends the opposite of lockScreen; the shown state changes only when a heartbeat reports
        // it.
        viewModel.cancelLockScreen(snId, if (lockScreen == 1) 0 else 1)
            .observe(this) {
                LoadDialog.dismiss(mContext)
                if (it.code == "0") {
                    ToastUtil.showToast(R.string.handle_success)
                } else {
                    ToastUtil.showToast(it.msg)
                }
            }
    }

    //type 0 强制结束 1 随机触发返回1035 4 强制结束返回1035 5 清空故障返回1035
    fun showWarnDialog(type: Int) {
        val repairWarnDialogHintBinding =
            RepairWarnDialogHintBinding.inflate(layoutInflater)
        when (type) {
            0 -> repairWarnDialogHintBinding.contentTv.text =
                getString(R.string.force_end_hint_content)

            1 -> repairWarnDialogHintBinding.contentTv.text =
                getString(R.string.warn_hint_content1)

            2 -> repairWarnDialogHintBinding.contentTv.text = getString(R.string.warn_hint_content2)
            4 -> repairWarnDialogHintBinding.contentTv.text = getString(R.string.warn_hint_content4)
            5 -> repairWarnDialogHintBinding.contentTv.text = getString(R.string.warn_hint_content5)
        }
        MyPopupWindowManager(
            parentView = binding.forceEndImg,
            view = repairWarnDialogHintBinding.root,
            popClickListener = RepairActivityV2WarnListener(type, this),
            isOutsideTouchable = type != 0
        ).show()
    }

    //强制结束
    internal fun forceEnd() {
        // Success resets every list item locally, and code "1035" opens warn dialog type 4.
        LoadDialog.show(mContext)
        viewModel.forceEnd(
            snId, detectionId
        ).observe(this) {
            LoadDialog.dismiss(mContext)
            if (it.code == "0") {
                initListStatus()
                ToastUtil.showToast(R.string.handle_success)
            } else if (it.code == "1035") {
                showWarnDialog(4)
            } else {
                ToastUtil.showToast(it.msg)
            }
        }
    }

    /**
     * isShowToast is false when clearing comes from the result popup's details button, where a
     * toast would not fit the flow.
     */
    private fun clearFault(isShowToast: Boolean = true) {
        LoadDialog.show(mContext)
        viewModel.clearFault(snId, detectionId, studentId)
            .observe(this) {
                LoadDialog.dismiss(mContext)
                if (it.code == "0") {
                    initListStatus()
                    if (isShowToast) {
                        ToastUtil.showToast(R.string.handle_success)
                    }
                } else if (it.code == "1035") {
                    // Code "1035" from clearing opens warn dialog type 5.
                    showWarnDialog(5)
                } else {
                    ToastUtil.showToast(it.msg)
                }
            }
    }

    /*
     * 初始化列表状态
     */
    private fun initListStatus() {
        // Sets every item in every fragment back to operationStatus 0 and enableV2 true, then
        // redraws each full list. Only local data changes; the next list load brings the server's
        // state.
        for (fragment in fragmentList) {
            val repairFragmentV2 = fragment as RepairFragmentV2
            repairFragmentV2.mAdapter.data.forEach {
                it.operationStatus = 0
                it.enableV2 = true
            }
            repairFragmentV2.mAdapter.notifyDataSetChanged()
        }
    }

    //发送给学生
    private fun sendTrain() {
        // On success, updateBotSend(1) disables the send button and item clicks, and
        // updateSendFaultNum(1) copies trainingNum into faultNumTv1. Other codes only close the
        // loading dialog.
        LoadDialog.show(mContext)
        viewModel.sendTrain(detectionId)
            .observe(this) {
                LoadDialog.dismiss(mContext)
                if (it.code == "0") {
                    ToastUtil.showToast(R.string.handle_success)
                    updateBotSend(1)
                    updateSendFaultNum(1)
                }
            }
    }

    /**
     * Sets the enableV2 flag read by the fragments' adapters on every item, then redraws each
     * list.
     */
    private fun taskItemClickState(enableV2: Boolean) {
        for (fragment in fragmentList) {
            val repairFragmentV2 = fragment as RepairFragmentV2
            repairFragmentV2.mAdapter.data.forEach {
                it.enableV2 = enableV2
            }
            repairFragmentV2.mAdapter.notifyDataSetChanged()
        }
    }

    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>) {
            // Only code 1022 events are handled; their payload is a JSON string that must have
            // both "type" and "msgBody" keys.
            if (event.code == 1022) {
                val jsonObject = JSONObject(event.t as String)
                if (jsonObject.has("type") && jsonObject.has("msgBody")) {
                    val type = jsonObject.getString("type")
                    // The four types below are acted on only while a serial is bound.
                    // TRAIN_BOX_ACTION and TRAINING_SNID further down are handled either way.
                    if (!snId.isNullOrEmpty() && type != null) {
                        when (type) {
                            //掉线或者重新绑定设备
                            "SERVER_NOTICE" -> {
                                val switchBindDeviceBean =
                                    GsonBuilder().create().fromJson(
                                        jsonObject.getString("msgBody"), SwitchBindDeviceBean::class.java
                                    )
                                // Acts only when the notice names the current serial and carries
                                // type 7. snId is cleared before updateHintState and
                                // deviceBindState, so both show the unbound hint, hide the send
                                // button and relabel the bind button.
                                if (switchBindDeviceBean.uavSerial == snId && switchBindDeviceBean.type == 7) {
                                    initDeviceInfo()
                                    ToastUtil.showToast(R.string.switch_bind_device)
                                    snId = ""
                                    socketManager.updateSn(snId)
                                    animateOfflineBg(true)
                                    updateHintState(snId)
                                    deviceBindState()
                                }
                            }
                            //心跳相关
                            "TRAINING_HEART" -> {
                                val heartInfoBean =
                                    GsonBuilder().create().fromJson(
                                        jsonObject.getString("msgBody"), HeartInfoBean::class.java
                                    )
                                // Missing heartbeat fields count as 0, which means off and
                                // unlocked.
                                ledStatus = heartInfoBean.ledStatus ?: 0
                                lockScreen = heartInfoBean.lockScreen?: 0
                                setLedStatusUI()
                                setLockScreenUI()
                                binding.deviceNameTv.text = heartInfoBean.deviceName ?: "-"
                                binding.ipTv.text =
                                    getString(R.string.ip, heartInfoBean.deviceIp ?: "-")
                                // wifi信号
                                if (heartInfoBean.singnalQuality >= -60) {
                                    if (binding.signalQualityTv.visibility == View.VISIBLE) {
                                        binding.signalQualityTv.visibility = View.GONE
                                    }
                                } else {
                                    if (binding.signalQualityTv.visibility == View.GONE) {
                                        binding.signalQualityTv.visibility = View.VISIBLE
                                    }
                                }

                                // Icon bands: [-20, 0] gives img4, [-40, -20) gives img3, [-60,
                                // -40) gives img2, [-80, -60) gives img1, [-100, -80) gives img0.
                                // A value outside every band leaves the previous icon in place.
                                if (heartInfoBean.singnalQuality <= 0
                                    && heartInfoBean.singnalQuality >= -20
                                ) {
                                    binding.wifiImg.setBackgroundResource(R.mipmap.singnal_img4)
                                } else if (heartInfoBean.singnalQuality < -20
                                    && heartInfoBean.singnalQuality >= -40
                                ) {
                                    binding.wifiImg.setBackgroundResource(R.mipmap.singnal_img3)
                                } else if (heartInfoBean.singnalQuality < -40
                                    && heartInfoBean.singnalQuality >= -60
                                ) {
                                    binding.wifiImg.setBackgroundResource(R.mipmap.singnal_img2)
                                } else if (heartInfoBean.singnalQuality < -60
                                    && heartInfoBean.singnalQuality >= -80
                                ) {
                                    binding.wifiImg.setBackgroundResource(R.mipmap.singnal_img1)
                                } else if (heartInfoBean.singnalQuality < -80
                                    && heartInfoBean.singnalQuality >= -100
                                ) {
                                    binding.wifiImg.setBackgroundResource(R.mipmap.singnal_img0)
                                }
                            }
                            //训练相关
                            "TRAINING_STATUS" -> {
                                val faultInfoBean =
                                    GsonBuilder().create().fromJson(
                                        jsonObject.getString("msgBody"),
                                        FaultInfoBean::class.java
                                    )
                                // The status text is shown only while online: a non-zero
                                // trainingNum gives red maintenance text and 0 gives green normal
                                // text. Offline, the text is cleared and greyed.
                                if (currentOnlineState) {
                                    if (faultInfoBean.trainingNum != 0) {  //故障状态 0 正常 非0 检修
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

                                // trainingNum is stored on every message, but the counters change
                                // only before the student starts answering. With status 0 and a
                                // count of 3, faultNumTv2 shows 3 and faultNumTv1 stays 0. With
                                // status 1 both show 3, and with status 2 neither changes.
                                trainingNum = faultInfoBean.trainingNum
                                if (currentSendStatus < 2) {
                                    if (binding.faultNumTv2.text != faultInfoBean.trainingNum.toString()) {
                                        binding.faultNumTv2.text = faultInfoBean.trainingNum.toString()
                                    }
                                    if (currentSendStatus != 0) {
                                        if (binding.faultNumTv1.text != faultInfoBean.trainingNum.toString()) {
                                            binding.faultNumTv1.text =
                                                faultInfoBean.trainingNum.toString()
                                        }
                                    } else {
                                        if (binding.faultNumTv1.text != "0") {
                                            binding.faultNumTv1.text = "0"
                                        }
                                    }
                                }
                            }

                            //设备上线下线
                            "DEVICE_ONLINE_STATE" -> {
                                val isOnline =
                                    GsonBuilder().create().fromJson(
                                        jsonObject.getString("msgBody"), OnlineStateBean::class.java
                                    ).online
                                // A null online flag falls into the else branch and counts as
                                // online.
                                if (isOnline == false) {
                                    currentOnlineState = false
                                    // Offline handling runs only when the overlay is hidden, so
                                    // repeated offline messages do not reset the fields again.
                                    if (binding.offlineBg.visibility == View.GONE) {
                                        setDeviceOfflineStatus()
                                        animateOfflineBg(true)
                                    }
                                } else {
                                    currentOnlineState = true
                                    // User info is reloaded only on a transition from the overlay
                                    // being visible, not on every online message.
                                    if (binding.offlineBg.visibility == View.VISIBLE) {
                                        animateOfflineBg(false)
                                        getExerciseUserInfo()
                                    }
                                }
                            }
                        }
                    }
                    // Shows the found count, then marks every listed item whose code appears in
                    // checkedCodeList with operationStatus 2, updating rows one by one.
                    if (type == "TRAIN_BOX_ACTION") {
                        val action =
                            GsonBuilder().create().fromJson(
                                jsonObject.getString("msgBody"),
                                MsgTrainBoxAction::class.java
                            )
                        binding.findFaultNum1Tv.text = (action.findNum ?: 0).toString()
                        if (fragmentList.size > 0) {
                            for (i in 0 until fragmentList.size) {
                                val fragment = fragmentList[i] as RepairFragmentV2
                                val adapter = fragment.mAdapter
                                val list = fragment.mAdapter.data
                                // A fragment with an empty list is skipped, and a null
                                // checkedCodeList skips every fragment.
                                if (!MyTextUtil.isValidate(list) || action.checkedCodeList == null) {
                                    continue
                                }
                                val checkedCodeList = action.checkedCodeList
                                for (j in list.indices) {
                                    val item = list[j]
                                    if (checkedCodeList.contains(item.code.toString())) {
                                        item.operationStatus = 2
                                        adapter.notifyItemChanged(j)
                                    }
                                }
                            }
                        }
                        // COACH_START shows the stored count, moves to state 1 and closes any
                        // result popup. STUDENT_START moves to 2, and COACH_STOP returns to 0 and
                        // shows the result.
                        if (action.action.name == MsgTrainBoxAction.Action.COACH_START.name) {
                            binding.faultNumTv1.text = trainingNum.toString()
                            currentSendStatus = 1
                            exercisePopupWindow?.run {
                                if (isShowing) {
                                    this.dismiss()
                                }
                            }
                        } else if (action.action.name == MsgTrainBoxAction.Action.STUDENT_START.name) {
                            currentSendStatus = 2
                        } else if (action.action.name == MsgTrainBoxAction.Action.COACH_STOP.name) {
                            currentSendStatus = 0
                            exerciseCompleteHint(action)
                        }
                        // A completed answer also returns to state 0 and shows the result popup.
                        if (action.isAnswerCompleted) {
                            currentSendStatus = 0
                            exerciseCompleteHint(action)
                        }
                        // The send button and item clicks follow whichever state the branches
                        // above left.
                        updateBotSend(currentSendStatus)
                    } else if (type == "TRAINING_SNID") {
                        //设备绑定，重新绑定设备
                        val bindDeviceBean =
                            GsonBuilder().create().fromJson(
                                jsonObject.getString("msgBody"), BindDeviceBean::class.java
                            )
                        // Rebinds only when the serial differs, so a repeated message for the same
                        // device does not reload.
                        if (bindDeviceBean.snId != snId) {
                            snId = bindDeviceBean.snId
                            bindDeviceComplete()
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the pressed switch image when ledStatus is 1 and the normal image otherwise.
     */
    private fun setLedStatusUI() {
        if (ledStatus == 1) {
            if (binding.oneKeyOpenImg.background != ContextCompat.getDrawable(
                    mContext, R.mipmap.switch_check_press
                )
            ) {
                binding.oneKeyOpenImg.background = ContextCompat.getDrawable(
                    mContext, R.mipmap.switch_check_press
                )
            }
        } else {
            if (binding.oneKeyOpenImg.background != ContextCompat.getDrawable(
                    mContext, R.mipmap.switch_check
                )
            ) {
                binding.oneKeyOpenImg.background = ContextCompat.getDrawable(
                    mContext, R.mipmap.switch_check
                )
            }
        }
    }

    /**
     * The button text serves as the shown state, so the label and icon are reset only when the
     * state actually changes.
     */
    private fun setLockScreenUI() {
        if (lockScreen == 1) {
            if (binding.cancelLockScreenImg.text != getString(R.string.cancel_lock_screen)) {
                binding.cancelLockScreenImg.text = getString(R.string.cancel_lock_screen)
                binding.cancelLockScreenImg.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, R.mipmap.cancel_lock_screen_img, 0, 0
                )
            }
        } else {
            if (binding.cancelLockScreenImg.text != getString(R.string.onekey_lock_screen)) {
                binding.cancelLockScreenImg.text = getString(R.string.onekey_lock_screen)
                binding.cancelLockScreenImg.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, R.mipmap.onekey_lock_screen_img, 0, 0
                )
            }
        }
    }

    /**
     * For COACH_STOP the popup shows the teacher-ended text in red and hides the sent count;
     * otherwise it shows the found count and the sent count. Missing counts show as 0.
     */
    private fun exerciseCompleteHint(result: MsgTrainBoxAction) {
        val repairExamResultHintBinding =
            RepairExamResultHintBinding.inflate(layoutInflater)
        repairExamResultHintBinding.seeDetailsTv.visible()
        repairExamResultHintBinding.titleTv.text = getString(R.string.sutdent_have_submit_fault)
        if (result.action?.name == MsgTrainBoxAction.Action.COACH_STOP.name) {
            repairExamResultHintBinding.desTv.text = getString(R.string.teach_force_end_exercise_hint1)
            repairExamResultHintBinding.desTv.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_FF2323
                )
            )
        } else {
            repairExamResultHintBinding.desTv.text =
                getString(R.string.student_find_fault_num2, result.findNum ?: 0)
            repairExamResultHintBinding.desTv.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_333333
                )
            )
        }

        if (result.action?.name ?: "" == MsgTrainBoxAction.Action.COACH_STOP.name) {
            repairExamResultHintBinding.desTv2.gone()
        } else {
            repairExamResultHintBinding.desTv2.text =
                getString(R.string.exercise_send_fault_num, result.trainingNum ?: 0)
        }

        // Closing resets the found counter and reloads user info, which brings back the server's
        // send state and counts.
        repairExamResultHintBinding.sure2.setOnClickListener {
            binding.findFaultNum1Tv.text = getString(R.string.zero)
            exercisePopupWindow?.run {
                if (isShowing) {
                    dismiss()
                }
            }
            getExerciseUserInfo()
        }
        // Viewing details also clears faults without a toast, returns the send button and count to
        // state 0, and opens the record screen. The message's taskId is passed under "id" when
        // present.
        repairExamResultHintBinding.seeDetailsTv.setOnClickListener {
            binding.findFaultNum1Tv.text = getString(R.string.zero)
            exercisePopupWindow?.run {
                if (isShowing) {
                    dismiss()
                }
            }
            clearFault(false)
            updateBotSend(0)
            updateSendFaultNum(0)
            val data = HashMap<String, String>()
            result.taskId?.let {
                data["id"] = it
            }
            Routes.startActivity(
                mContext, "/module_task/activity/RepairExerciseRecordUserDetailsActivity", data
            )
        }

        // Keeps the popup so that COACH_START or its own buttons can dismiss it later.
        exercisePopupWindow = MyPopupWindowManager(
            binding.backImg, repairExamResultHintBinding.root,
            RepairActivityV2ExerciseCompleteHintListener()
        ).show()
    }

    //底部发送效果
    private fun updateBotSend(type: Int) {
        // 0 enables the button with the send label, and 1 or 2 disable it with the finding label.
        // Any other value leaves it unchanged. The labels set here are the ones onClick compares
        // against.
        when (type) {
            0 -> {
                binding.sendBtn.isEnabled = true
                binding.sendBtn.text = getString(R.string.send_to_student)
                taskItemClickState(true)
            }

            1, 2 -> {
                binding.sendBtn.isEnabled = false
                binding.sendBtn.text = getString(R.string.student_find_fault)
                taskItemClickState(false)
            }
        }
    }

    /**
     * 0 resets trainingNum to 0 before showing it; 1 or 2 show the stored value.
     */
    private fun updateSendFaultNum(type: Int) {
        when (type) {
            0 -> {
                trainingNum = 0
                binding.faultNumTv1.text = trainingNum.toString()
            }

            1, 2 -> {
                binding.faultNumTv1.text = trainingNum.toString()
            }
        }
    }

    /**
     * Puts placeholders in the device name, id and firmware fields, then applies the offline
     * defaults.
     */
    private fun initDeviceInfo() {
        binding.deviceNameTv.text = getString(com.jalnevel.module.common.R.string.line)
        binding.deviceIdTv.text = getString(R.string.device_id, getString(com.jalnevel.module.common.R.string.line))
        binding.firmwareVersionTv.text =
            getString(R.string.firmware_version, getString(com.jalnevel.module.common.R.string.line))
        setDeviceOfflineStatus()
    }

    /**
     * Also resets ledStatus and lockScreen to 0, so the next toggle prompt offers turning on or
     * locking until a heartbeat arrives.
     */
    private fun setDeviceOfflineStatus() {
        binding.wifiImg.setBackgroundResource(R.mipmap.singnal_img0)
        binding.statusTv.text = ""
        binding.ipTv.text = getString(R.string.ip, getString(com.jalnevel.module.common.R.string.line))
        ledStatus = 0
        lockScreen = 0
        binding.oneKeyOpenImg.background = ContextCompat.getDrawable(
            mContext, R.mipmap.switch_check
        )
        binding.cancelLockScreenImg.text = getString(R.string.onekey_lock_screen)
        binding.cancelLockScreenImg.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, R.mipmap.onekey_lock_screen_img, 0, 0
        )
    }

    /**
     * Only a successful scan with data is used; the serial comes from the "mSerialNumber" extra.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ScanCaptureActivity.REQUESTCODE
            && resultCode == Activity.RESULT_OK
            && data != null
        ) {
            snId = data.getStringExtra("mSerialNumber")
            bindDeviceComplete()
        }
    }

    /**
     * The loading dialog opened here is closed by getExerciseUserInfo's result. Called with
     * isFirst false, that method only updates the socket's serial instead of reconnecting.
     */
    private fun bindDeviceComplete() {
        initDeviceInfo()
        binding.switchDeviceImg.text = getString(R.string.re_device_bind)
        updateHintState(snId)
        LoadDialog.show(mContext)
        getExerciseUserInfo()
    }

    /**
     * The send bar and the offline overlay are always opposite: one visible, the other gone.
     */
    private fun animateOfflineBg(show: Boolean) {
        binding.sendBtnLinear.visibleOrGone(!show)
        binding.offlineBg.visibleOrGone(show)
    }

    /**
     * On success the loading dialog stays open until the user-info result closes it. On failure no
     * fragments or socket are set up.
     */
    private fun getModuleNames() {
        LoadDialog.show(mContext)
        viewModel.getModuleNames().observe(this) {
            if (it.code == "0") {
                moduleList = it.data
                getExerciseUserInfo(true)
            } else {
                LoadDialog.dismiss(mContext)
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     * The server's snId replaces the local one, even when it is null. Only the first call builds
     * the fragments, the pager and the socket; later calls pass the serial to the socket, and
     * every call reloads all lists with currentStatus.
     */
    private fun getExerciseUserInfo(isFirst: Boolean = false) {
        viewModel.getExerciseUserInfo(
            detectionId, studentId, snId
        ).observe(this) {
            LoadDialog.dismiss(mContext)
            if (it.code == "0") {
                trainNum = it.data?.trainingNum ?: 0
                snId = it.data?.snId
                studentName = it.data?.studentName
                studentIdCard = it.data?.studentIdCard
                currentSendStatus = it.data?.troubleshootingStatus ?: 0
                if (isFirst) {
                    updateViewPager()
                    initViewPager()
                    socketManager.connectSocket(snId, detectionId)
                } else {
                    socketManager.updateSn(snId)
                }

                for (fragment in fragmentList) {
                    (fragment as RepairFragmentV2).getRepairExerciseTaskList(currentStatus)
                }

                // Without a serial the device fields show placeholders, and the send state is left
                // as it was.
                if (it.data?.snId.isNullOrEmpty()) {
                    initDeviceInfo()
                } else {
                    binding.deviceIdTv.text = getString(R.string.device_id, snId ?: "-")
                    binding.firmwareVersionTv.text = getString(
                        R.string.firmware_version, it.data?.firmwareVersion ?: ""
                    )
                    updateBotSend(it.data?.troubleshootingStatus ?: 0)
                    updateSendFaultNum(it.data?.troubleshootingStatus ?: 0)
                }
                binding.findFaultNum1Tv.text = (it.data?.findNum ?: 0).toString()
                // Before sending, only the total fault count is shown; after sending, both
                // counters show the server's trainingNum.
                if (it.data?.troubleshootingStatus == 0) {
                    binding.faultNumTv2.text = (it.data?.trainingNum ?: 0).toString()
                } else {
                    binding.faultNumTv1.text = (it.data?.trainingNum ?: 0).toString()
                    binding.faultNumTv2.text = (it.data?.trainingNum ?: 0).toString()
                }
                // Falls back to the logged-in user's real name, then to "-".
                binding.teachNameTv.text = getString(
                    R.string.handle_user_name, it.data?.coachName ?: AccountUtil.getUser()?.basicUserBrief?.realName
                        ?: "-"
                )
                binding.studentNameTv.text = getString(
                    R.string.exercise_student_name, it.data?.studentName ?: "-"
                )
                binding.studentCodeTv.text = MyTextUtil.getReduceCard(it.data?.studentIdCard ?: "")
                // Runs after snId is set from the response, so the hint, send button and bind
                // label match the server's serial.
                updateHintState(snId)
                deviceBindState()
            }
        }
    }

    // 初始化fragment
    private fun updateViewPager() {
        // Clearing both lists first keeps them parallel. For two modules this gives three tabs:
        // "all" with code "" at index 0, then the modules with pageIndex 1 and 2.
        tabNameList.clear()
        fragmentList.clear()
        tabNameList.add(getString(R.string.all))
        fragmentList.add(
            RepairFragmentV2.newInstance(
                code = "",
                gradeId = gradeId ?: "",
                studentId = studentId ?: "",
                userId = userId ?: "",
                detectionId = detectionId,
                pageIndex = 0
            )
        )
        if (MyTextUtil.isValidate(moduleList)) {
            for ((index, item) in moduleList!!.withIndex()) {
                tabNameList.add(item.name)
                fragmentList.add(
                    RepairFragmentV2.newInstance(
                        code = item.code,
                        gradeId = gradeId ?: "",
                        studentId = studentId ?: "",
                        userId = userId ?: "",
                        detectionId = detectionId,
                        pageIndex = index + 1
                    )
                )
            }
        }
    }

    /**
     * The hint text and icon follow sn, while the send button's visibility reads the snId field;
     * every caller here passes snId as sn.
     */
    private fun updateHintState(sn: String?) {
        binding.offlineHintTv.text = getString(
            if (sn.isNullOrEmpty()) {
                R.string.no_bind_device
            } else {
                R.string.repair_device_offline3
            }
        )
        binding.offlineHintTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (sn.isNullOrEmpty()) {
                R.mipmap.device_offline_hint_img
            } else {
                R.mipmap.device_offline_img2
            }, 0, 0, 0
        )
        binding.sendBtn.visibleOrGone(!snId.isNullOrEmpty())
    }

    private fun initRecycler() {
        // collapseView is shown while the sheet is expanded or dragging and hidden when collapsed;
        // other states leave it unchanged.
        ViewPagerBottomSheetBehavior.from(binding.bottomSheet).setBottomSheetCallback(object : ViewPagerBottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    ViewPagerBottomSheetBehavior.STATE_COLLAPSED -> {
                        binding.collapseView.gone()
                    }

                    ViewPagerBottomSheetBehavior.STATE_EXPANDED -> {
                        binding.collapseView.visible()
                    }

                    ViewPagerBottomSheetBehavior.STATE_DRAGGING -> {
                        binding.collapseView.visible()
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })
    }

    private fun randomTrigger(num: String) {
        LoadDialog.show(mContext)
        // Missing ids and serial are sent as "", and the count goes as the text from the popup.
        viewModel.randomTrigger(detectionId ?: "", gradeId ?: "", studentId ?: "", studentId ?: "", snId ?: "", num)
                .observe(this) {
                    LoadDialog.dismiss(mContext)
                    when (it.code) {
                        "0" -> {
                            // Success with data posts a bus event with code 2008, carrying
                            // detectionId and the first result's taskId, then reloads every list.
                            // Success with empty data does nothing.
                            if (it.data?.isNotEmpty() == true) {
                                IEventBus.post(IMessageEvent(2008, detectionId, it.data?.get(0)?.taskId ?: ""))
                                for (fragment in fragmentList) {
                                    (fragment as RepairFragmentV2).getRepairExerciseTaskList(currentStatus)
                                }
                            }
                        }
                        "1035" -> {
                            // Code "1035" opens warn dialog type 1.
                            showWarnDialog(1)
                        }
                        else -> {
                            ToastUtil.showToast(mContext, it.msg ?: "")
                        }
                    }
                }
    }

    private fun initViewPager() {
        // The adapter reads fragmentList and tabNameList directly, so the lists must stay parallel
        // and unchanged once set.
        adapter = object : FragmentPagerAdapter(supportFragmentManager) {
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

        // A limit equal to the tab count keeps every page loaded instead of only the neighbours of
        // the current one.
        binding.viewPager.offscreenPageLimit = fragmentList.size
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Lets the bottom-sheet behaviour follow the pager's current page for scrolling.
        BottomSheetUtils.setupViewPager(binding.viewPager)
        binding.viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentPageIndex = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the shared WebSocketManager and disposes this screen's socket manager.
        WebSocketManager.close()
        socketManager.timeDispose()
    }
}
