/*
 * Runs a vertical attitude calibration screen for a drone over a Netty connection. On init it
 * connects, or, if already connected, sends a state query with byte 1. EventBus callbacks on the
 * main thread then bring back connection results, calibration acks and progress messages. The
 * start button only sends commands after a type-0 ack has set active to 1: it toggles isStart,
 * sends stop type 5 to begin or 11 to cancel, and arms a 15 s timer that resets the button unless
 * onMessageEvent cancels it first. Progress messages of type 33 are parsed from JSON and shown
 * only while a run is in progress.
 */
package com.jalnevel.module.fly.activity.uav

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import com.google.gson.GsonBuilder
import com.jalnevel.drone.protocol.msg.MsgCalibrateAck
import com.jalnevel.drone.protocol.msg.MsgCalibrateMessage
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.bean.CalibrationDataBean
import com.jalnevel.module.fly.databinding.ActivityVerticalCalibrationBinding
import com.jalnevel.module.fly.netty.MobileClient
import com.jalnevel.module.fly.netty.NettyClient
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @describe 垂直校准
 */
class VerticalCalibrationActivity : BaseBindingActivity<ActivityVerticalCalibrationBinding>() {
    /**
     * True from a start command until a cancel, the completion message or the ack timeout; it
     * picks between stop type 5 and 11 and gates the progress display.
     */
    private var isStart = false
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Stays -1 until a type-0 ack arrives; any value other than 1 makes the button only show the
     * offline toast.
     */
    private var active: Int = -1
    /**
     * Recreated on every start so at most one AckTimerTask is pending; its task runs on the
     * Timer's own thread, not the UI thread.
     */
    private var ACK_TIMER: Timer? = null
    private var mAckTimerTask: AckTimerTask? = null
    private val TAG = "VerticalActivity"
    /**
     * When true, neither the completion message nor onDestroy disconnects the Netty client.
     */
    private val mFromMonitor by lazy { intent.getBooleanExtra("fromMonitor", false) }
    /**
     * Falls back to an empty string when the extra is missing; it is sent with every getUavState
     * call.
     */
    private var serialNumber: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.cz_calibration, true)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        serialNumber = intent?.getStringExtra("serialNumber") ?: ""
        // serialNumber must be read first, because connectNetty may send the state query straight
        // away.
        connectNetty()
    }

    override fun initListener() {
        binding.startTv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.startTv -> {
                if (active == 1) {
                    val stopType: Int
                    if (!isStart) {
                        binding.startTv.text = mContext.resources.getString(com.jalnevel.module.common.R.string.cancel)
                        stopType = 5
                        // The ack timeout is armed before the start command is sent.
                        ackTimer()
                    } else {
                        // Cancelling clears the progress UI and locks the button for 11 s through
                        // countDownToRestart.
                        stopType = 11
                        binding.horizontalProgressBar.progress = 0
                        binding.progressTv.text = "0%"
                        binding.hintStepTv.text = ""
                        countDownToRestart()
                    }
                    isStart = !isStart
                    // Byte 0 carries the chosen stop type, while the plain state query elsewhere
                    // sends byte 1 with a null type.
                    MobileClient.getUavState(0.toByte(), serialNumber, stopType)
                }else{
                    ToastUtil.showToast(R.string.uav_offline)
                }
            }
        }
    }

    private fun countDownToRestart() {
        // 11000 ms in total with 1 s ticks; the label shows whole seconds left, e.g. 7500 ms shows
        // "7".
        mCountDownTimer = object : CountDownTimer((1000 * 11).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Skips UI updates while finishing; onFinish has no such guard.
                if (!isFinishing) {
                    binding.startTv.text = getString(R.string.title_second_to_continue, (millisUntilFinished.toInt() / 1000).toLong().toString())
                    binding.startTv.isEnabled = false
                }
            }

            override fun onFinish() {
                binding.startTv.text = mContext.resources.getString(R.string.start)
                binding.startTv.isEnabled = true
            }
        }
        mCountDownTimer!!.start()
    }

    private fun ackTimer() {
        // Cancels any earlier timer so that repeated starts don't leave several timeouts pending.
        ACK_TIMER?.cancel()
        ACK_TIMER = Timer()
        val task = AckTimerTask()
        mAckTimerTask = task
        // Fires once after 15000 ms unless onMessageEvent cancels ACK_TIMER before then.
        ACK_TIMER?.schedule(task, 15000L)
    }

    private fun connectNetty() {
        // When not connected, the answer comes later as a CONNECT_SUCCESS event (which sends the
        // query) or a CONNECT_FAIL event (which calls this again).
        if (!NettyClient.getInstance().getConnectStatus()) {
            NettyClient.getInstance().connectServer()
        } else {
            MobileClient.getUavState(1.toByte(), serialNumber, null)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveData(event: EventMsg<*>) {
        when (event.type) {
            // Every failure event starts another connect attempt right away.
            EventMsg.CONNECT_FAIL -> connectNetty()
            EventMsg.CONNECT_SUCCESS -> {
                MobileClient.getUavState(1.toByte(), serialNumber, null)
                // The state query is sent first, then the heartbeat is scheduled.
                MobileClient.sendHeartBeatInterval()
            }
            EventMsg.NOT_CONNECT -> ToastUtil.showToast(R.string.title_can_not_connect)
        }
    }

    /**
     * Sticky, so it also receives the last sticky EventMsg posted before registration; it takes
     * every EventMsg, including connection events.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMsg<*>) {
        // Any event delivered here cancels the pending ack timeout, whatever its type.
        if (ACK_TIMER != null) {
            ACK_TIMER!!.cancel()
            ACK_TIMER = null
        }
        if (event.type == EventMsg.MSGCALIBRATEACK_FLAG) { //接收无人机垂直校准状态回复
            val msg: MsgCalibrateAck = event.data as MsgCalibrateAck
            // A type-0 ack reports whether calibration can run; the button background shows the
            // result.
            if (msg.type == 0) { //检测校准是否可运行
                this.active = msg.active
                if (active == 1) {
                    binding.startTv.setBackgroundResource(R.drawable.uav_start_btn_shape)
                } else {
                    binding.startTv.setBackgroundResource(R.drawable.uav_gray_start_btn_shape)
                }
            }
        } else if (event.type == 33) {
            var calibrationDataBean: CalibrationDataBean?
            val msg: MsgCalibrateMessage = event.data as MsgCalibrateMessage
            Log.e(TAG, msg.calibrateMessageText ?: "")
            calibrationDataBean = null
            try {
                // If parsing fails, the bean stays null, so caliMsg becomes "" and progress
                // becomes 0.
                calibrationDataBean = GsonBuilder().create().fromJson(msg.calibrateMessageText ?: "", CalibrationDataBean::class.java)
            } catch (e: Exception) { }
            val caliMsg = calibrationDataBean?.caliMsg ?: ""
            // Strips every dot from the message before it is matched and shown.
            val stepText = caliMsg.replace(".", "")
            // isStart is captured before the completion branch clears it, so the final 100% is
            // still shown.
            val showProgress = isStart
            // Completion forces progress to 100, resets the button and disconnects unless the
            // screen was opened from the monitor.
            if (stepText.contains("姿态垂直校准已完成")) { //校准完成直接赋值成100
                calibrationDataBean?.caliProgress = 100
                isStart = false
                binding.startTv.text = mContext.resources.getString(R.string.start)
                if (!mFromMonitor) NettyClient.getInstance().disconnect()
            }
            val progress = calibrationDataBean?.caliProgress ?: 0
            if (showProgress) {
                binding.hintStepTv.text = stepText
                binding.horizontalProgressBar.progress = progress
                binding.progressTv.text = "$progress%"
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timers are cancelled so their callbacks don't touch the views after destroy.
        if (!mFromMonitor)
            NettyClient.getInstance().disconnect()
        if (mCountDownTimer != null) {
            mCountDownTimer!!.cancel()
        }
        ACK_TIMER?.cancel()
        ACK_TIMER = null
    }

    /**
     * Runs on the Timer thread and posts to the UI thread; it only resets the label and isStart
     * and sends no cancel command.
     */
    inner class AckTimerTask : TimerTask() {
        override fun run() {
            runOnUiThread {
                binding.startTv.text = mContext.resources.getString(R.string.start)
                isStart = false
            }
        }
    }
}
