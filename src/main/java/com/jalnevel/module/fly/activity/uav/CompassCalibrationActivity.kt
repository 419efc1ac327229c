/*
 * Runs a compass calibration screen over the Netty drone link, with the same button, ack-timeout
 * and restart-countdown flow as the accelerometer screen but with commands 2 and 8. Progress
 * messages are parsed from JSON into CalibrationDataBean. While a run is active, the hint and a
 * percentage bar are filled from the count of finished steps. Acks of type 0 set active, which
 * gates the button, and every message cancels the ack timeout. The completion text resets the
 * button and, unless the screen was opened with fromMonitor, drops the connection, as onDestroy
 * also does.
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
import com.jalnevel.module.fly.netty.MobileClient
import com.jalnevel.module.fly.netty.NettyClient
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.fly.databinding.ActivityCompassCalibrationBinding
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CompassCalibrationActivity : BaseBindingActivity<ActivityCompassCalibrationBinding>() {

    private var mCountDownTimer: CountDownTimer? = null
    private var ACK_TIMER: Timer? = null
    private var mAckTimerTask: AckTimerTask? = null
    /**
     * Starts at -1 and is set only by type 0 acks, so the button refuses to act until one reports
     * 1.
     */
    private var active = -1
    /**
     * When true, the shared NettyClient stays connected on completion and in onDestroy.
     */
    private val mFromMonitor by lazy { intent.getBooleanExtra("fromMonitor", false) }
    private var serialNumber = ""
    /**
     * Decides whether a press sends start or cancel, and whether progress messages update the
     * screen.
     */
    private var isStart = false
    private val TAG = "CompassActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.zlz_calibration, true)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        serialNumber = intent?.getStringExtra("serialNumber")?: ""
        // Attaches the click listener here, before connectNetty starts any traffic.
        initListener()
        connectNetty()
    }

    override fun initListener() {
        binding.startTv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.startTv -> {
                // Cancel is blocked too while the drone is not reported active.
                if (active != 1) {
                    ToastUtil.showToast(R.string.uav_offline)
                    return
                }
                // The first press sends 2 and arms the ack timeout. A press during a run sends 8,
                // clears the bar, the percentage and the hint, and starts the 11 s lockout.
                var state = 2
                if (isStart) {
                    state = 8
                    binding.horizontalProgressBar.progress = 0
                    binding.progressTv.text = "0%"
                    binding.hintStepTv.text = ""
                    countDownToRestart()
                } else {
                    binding.startTv.text = mContext.resources.getString(com.jalnevel.module.common.R.string.cancel)
                    ackTimer()
                }
                isStart = !isStart
                MobileClient.getUavState(0, serialNumber, state)
            }
        }
    }

    private fun countDownToRestart() {
        // Counts down 11 s in 1 s ticks, shows the seconds left on the disabled button, then
        // restores the start text and enables it.
        mCountDownTimer = object : CountDownTimer(11 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (!isFinishing) {
                    binding.startTv.text =
                        getString(R.string.title_second_to_continue, (millisUntilFinished.toInt() / 1000).toString())
                    binding.startTv.isEnabled = false
                }
            }

            override fun onFinish() {
                binding.startTv.text = mContext.resources.getString(R.string.start)
                binding.startTv.isEnabled = true
            }
        }.start()
    }

    private fun ackTimer() {
        // Only one 15 s timeout is pending at a time, and AckTimerTask fires only if no message
        // arrives first.
        ACK_TIMER?.cancel()
        ACK_TIMER = Timer()
        val task = AckTimerTask()
        mAckTimerTask = task
        ACK_TIMER?.schedule(task, 15000)
    }

    private fun connectNetty() {
        // Queries the state at once when connected. Otherwise the query waits for CONNECT_SUCCESS
        // in receiveData.
        if (NettyClient.getInstance().connectStatus) MobileClient.getUavState(1, serialNumber, null) else NettyClient.getInstance().connectServer()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveData(event: EventMsg<*>) {
        when (event.type) {
            // connection failed: try again
            EventMsg.CONNECT_FAIL -> {
                connectNetty()
            }

            // connected: query the drone state and keep the link alive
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
     * Sticky, so the last sticky EventMsg is delivered again when the activity registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(event: EventMsg<*>) {
        // Any incoming message counts as a reply and stops the ack timeout.
        if (null != ACK_TIMER) {
            ACK_TIMER?.cancel()
            ACK_TIMER = null
        }
        // 32: calibration ack, 33: calibration progress message
        if (event.type == EventMsg.MSGCALIBRATEACK_FLAG) {
            val msg = event.data as MsgCalibrateAck
            if (msg.type == 0) {
                active = msg.active
                if (active == 1) {
                    binding.startTv.setBackgroundResource(R.drawable.uav_start_btn_shape)
                } else {
                    binding.startTv.setBackgroundResource(R.drawable.uav_gray_start_btn_shape)
                }
            }
        } else if (event.type == 33) {
            val stateMsg = event.data as MsgCalibrateMessage
            Log.e(TAG, stateMsg.calibrateMessageText ?: "")
            var dataBean: CalibrationDataBean? = null
            try {
                // A parse failure leaves dataBean null, which gives an empty hint and 0 progress.
                dataBean = GsonBuilder().create().fromJson(stateMsg.calibrateMessageText ?: "", CalibrationDataBean::class.java)
            } catch (ignored: Exception) {
            }
            val hint = (dataBean?.caliMsg ?: "").replace(".", "")
            // each of the six finished steps (state 2) adds a sixth of the progress
            val progress = (dataBean?.caliState?.count { it == 2 } ?: 0) * (100f / 6f)
            // Outside a run, progress messages leave the bar and hint as they are, so a bar
            // cleared by cancel stays at 0.
            if (isStart) {
                binding.hintStepTv.text = hint
                // toInt truncates, so one finished step gives 16.67 shown as 16%, and four give
                // 66.67 shown as 66%.
                binding.horizontalProgressBar.progress = progress.toInt()
                binding.progressTv.text = "${progress.toInt()}%"
            }
            // Checked regardless of isStart, so completion always resets the button. The
            // connection is kept when the screen was opened from the monitor.
            if (hint.contains("罗盘较准已完成")) {
                isStart = false
                binding.startTv.text = mContext.resources.getString(R.string.start)
                if (!mFromMonitor) NettyClient.getInstance().disconnect()
            }
        }
    }

    /**
     * Disconnects unless fromMonitor, then cancels the countdown and the ack timer.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!mFromMonitor) NettyClient.getInstance().disconnect()
        mCountDownTimer?.cancel()
        ACK_TIMER?.cancel()
        ACK_TIMER = null
    }

    inner class AckTimerTask : TimerTask() {
        override fun run() {
            // Posts to the UI thread because Timer runs off it. It restores the start text and
            // clears isStart.
            runOnUiThread {
                binding.startTv.text = mContext.resources.getString(R.string.start)
                isStart = false
            }
        }
    }
}
