/*
 * Runs a horizontal calibration screen for a device reached over a Netty connection. On creation
 * it connects, or asks for state if already connected, and EventBus events drive the rest. Acks of
 * type 0 set `active`, which gates the start button. Each press toggles `isStart` and sends state
 * 4 to start or 10 to cancel. Starting arms a 15-second Timer that any event reaching
 * onMessageEvent cancels, while cancelling resets progress and locks the button for an 11-second
 * countdown. Events of type 33 carry JSON progress that moves the bar only while `isStart` is
 * true.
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
import com.jalnevel.module.fly.databinding.ActivityHorizontalCalibrationBinding
import com.jalnevel.module.fly.netty.MobileClient
import com.jalnevel.module.fly.netty.NettyClient
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HorizontalCalibrationActivity : BaseBindingActivity<ActivityHorizontalCalibrationBinding>() {

    /**
     * Stays -1 until an ack of type 0 arrives; the button only sends commands when this is 1, and
     * otherwise shows the offline toast.
     */
    private var active: Int = -1
    /**
     * True from a start press until a cancel, completion or ack timeout; progress messages are
     * shown only while it is true.
     */
    private var isStart: Boolean = false
    private var mAckTimerTask: AckTimerTask? = null
    private var ACK_TIMER: Timer? = null

    private val TAG = "HorizontalActivity"
    /**
     * Lazy, so the extra is read on first use; when true, the connection stays open on completion
     * and on destroy.
     */
    private val mFromMonitor: Boolean by lazy {
        intent.getBooleanExtra("fromMonitor", false)
    }
    private var serialNumber = ""
    private var mCountDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.sp_calibration, true)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Falls back to an empty string when the extra is missing; it is sent with every state
        // request.
        serialNumber = intent?.getStringExtra("serialNumber") ?: ""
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
                    // The state code is picked from the value before the toggle below: 4 when
                    // idle, 10 while running.
                    val state = if (!isStart) {
                        binding.startTv.text =
                            mContext.resources.getString(com.jalnevel.module.common.R.string.cancel)
                        ackTimer()
                        4
                    } else {
                        binding.horizontalProgressBar.progress = 0
                        binding.progressTv.text = "0%"
                        binding.hintStepTv.text = ""
                        // Cancelling clears the shown progress and disables the button for the
                        // countdown.
                        countDownToRestart()
                        10
                    }
                    isStart = !isStart
                    MobileClient.getUavState(0, serialNumber, state)
                } else {
                    ToastUtil.showToast(R.string.uav_offline)
                }

            }
        }
    }

    private fun countDownToRestart() {
        // Eleven seconds in one-second ticks. For example, with 10,980 ms left, integer division
        // shows 10. The button stays disabled until onFinish restores the start text.
        mCountDownTimer = object : CountDownTimer(11000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (!isFinishing) {
                    binding.startTv.text = getString(
                        R.string.title_second_to_continue,
                        (millisUntilFinished.toInt() / 1000).toString()
                    )
                    binding.startTv.isEnabled = false
                }
            }

            override fun onFinish() {
                binding.startTv.text =
                    mContext.resources.getString(R.string.start)
                binding.startTv.isEnabled = true
            }
        }
        mCountDownTimer?.start()
    }

    private fun ackTimer() {
        // Cancels any earlier timer so repeated starts leave only one pending task; a cancelled
        // Timer cannot be rescheduled, hence the new instance.
        ACK_TIMER?.cancel()
        ACK_TIMER = Timer()
        mAckTimerTask = AckTimerTask()
        // Resets the start button if no ack arrives within 15 seconds
        ACK_TIMER?.schedule(mAckTimerTask, 15000)
    }

    /**
     * When not connected, the state query waits for the CONNECT_SUCCESS event, and a CONNECT_FAIL
     * event calls this again to retry.
     */
    private fun connectNetty() {
        if (!NettyClient.getInstance().connectStatus) {
            NettyClient.getInstance().connectServer()
        } else {
            MobileClient.getUavState(1, serialNumber, null)
        }
    }

    /**
     * Both subscribers take every EventMsg, so this one and onMessageEvent see the same events;
     * this one ignores types other than the three connection results.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveData(event: EventMsg<*>) {
        when (event.type) {
            EventMsg.CONNECT_FAIL -> connectNetty()
            EventMsg.CONNECT_SUCCESS -> {
                MobileClient.getUavState(1, serialNumber, null)
                MobileClient.sendHeartBeatInterval()
            }
            EventMsg.NOT_CONNECT -> {
                ToastUtil.showToast(R.string.title_can_not_connect)
            }

        }
    }

    /**
     * Sticky, so on registration it also gets the last sticky EventMsg posted before the screen
     * opened. Any event cancels the ack timer first, whatever its type.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMsg<*>) {
        ACK_TIMER?.cancel()
        ACK_TIMER = null
        if (event.type == EventMsg.MSGCALIBRATEACK_FLAG) {
            val ack: MsgCalibrateAck = event.data as MsgCalibrateAck
            // Only type 0 acks update `active`, which also picks the enabled or gray button
            // background.
            if (ack.type == 0) {
                active = ack.active
                if (active == 1) {
                    binding.startTv.setBackgroundResource(R.drawable.uav_start_btn_shape)
                } else {
                    binding.startTv.setBackgroundResource(R.drawable.uav_gray_start_btn_shape)
                }
            }
        } else if (event.type == 33) {
            val message = event.data as MsgCalibrateMessage
            Log.e(TAG, message.calibrateMessageText ?: "")
            // A parse failure yields null, so caliMsg becomes empty and progress 0.
            val calibrationDataBean: CalibrationDataBean? = try {
                GsonBuilder().create().fromJson(
                    message.calibrateMessageText ?: "",
                    CalibrationDataBean::class.java
                )
            } catch (e: Exception) {
                null
            }
            val caliMsg: String = calibrationDataBean?.caliMsg ?: ""
            // Dots are stripped before the completion text is searched for, so periods anywhere in
            // the message do not block the match.
            val d = caliMsg.replace(".", "")
            println("当前校准的信息为 $d   ${d.contains("姿态水平校准已完成")}")

            // On completion isStart is cleared, so the progress block below is skipped and the
            // 100% shown here stays.
            if (d.contains("姿态水平校准已完成")) {
                calibrationDataBean?.caliProgress = 100
                binding.hintStepTv.text = d
                binding.horizontalProgressBar.progress = 100
                binding.progressTv.text = "100%"
                isStart = false
                binding.startTv.text = mContext.resources.getString(R.string.start)
                // After completion the connection is closed unless the screen was opened from the
                // monitor; onDestroy may call disconnect again.
                if (!mFromMonitor) NettyClient.getInstance().disconnect()
            }
            val progress = calibrationDataBean?.caliProgress ?: 0
            // Ignored while idle, so messages arriving after a cancel or timeout do not move the
            // bar.
            if (isStart) {
                binding.hintStepTv.text = d
                binding.horizontalProgressBar.progress = progress
                binding.progressTv.text = "$progress%"
            }

        }

    }

    inner class AckTimerTask : TimerTask() {
        override fun run() {
            // The task runs on the Timer's background thread, so view changes are posted to the UI
            // thread. Only the text and flag are reset; active is kept.
            runOnUiThread {
                binding.startTv.text =
                    mContext.resources.getString(R.string.start)
                isStart = false
            }
        }

    }

    /**
     * Stops both timers so neither touches views after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!mFromMonitor) {
            NettyClient.getInstance().disconnect()
        }
        mCountDownTimer?.cancel()
        ACK_TIMER?.cancel()
        ACK_TIMER = null
    }

}
