/*
 * Drives a remote-controller stick calibration screen over the Netty link to the aircraft. On
 * creation it reads the serial number and either connects or, if already connected, requests
 * device state. Link events arrive through two EventBus subscribers: one handles connection
 * status, the other handles calibration acknowledgements and progress messages. A type-0
 * acknowledgement sets active, which gates the start button. Pressing it sends state 3 and arms a
 * 15-second timeout; pressing again sends state 9 and locks the button during a countdown.
 * Progress messages are parsed as JSON to fill the bar and hint text while a run is in progress.
 */
package com.jalnevel.module.fly.activity.uav

import android.content.Intent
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
import com.jalnevel.module.fly.databinding.ActivityRockerCalibrationBinding
import com.jalnevel.module.fly.netty.MobileClient
import com.jalnevel.module.fly.netty.NettyClient
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RockerCalibrationActivity: BaseBindingActivity<ActivityRockerCalibrationBinding>() {

    /**
     * Armed when a run starts. Any event reaching onMessageEvent cancels it; otherwise, after 15
     * s, AckTimerTask resets the button.
     */
    private var ACK_TIMER: Timer? = null
    private var mAckTimerTask: AckTimerTask? = null
    /**
     * True while a run is in progress. The button toggles it, and the timeout task and the
     * completion message clear it. Progress is shown only while it is true.
     */
    private var isStart = false
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Copied from type-0 acknowledgements. It stays -1 until the first one arrives, and only the
     * value 1 lets the button start or cancel a run.
     */
    private var active = -1
    private val TAG = "RockerActivity"
    /**
     * When false, this screen closes the Netty connection on completion and in onDestroy.
     */
    private val mFromMonitor by lazy { intent.getBooleanExtra(UavCalibrationSelectActivity.FROM_MONITOR, false) }
    private var serialNumber = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.rocker_calibration, isRegisterEventBus = true)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // A missing extra becomes an empty string, so the state requests never receive a null
        // serial.
        serialNumber = intent?.getStringExtra("serialNumber")?:""
        initListener()
        connectNetty()
    }

    override fun initListener() {
        binding.startTv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.startTv) {
            if (active == 1) {
                val state : Int
                // Starting turns the button into cancel and arms the timeout. Cancelling clears
                // the progress UI and locks the button for the countdown.
                if (!isStart) {
                    state = 3
                    binding.startTv.text =
                        mContext.resources.getString(com.jalnevel.module.common.R.string.cancel)
                    ackTimer()
                } else {
                    state = 9
                    binding.horizontalProgressBar.progress = 0
                    binding.progressTv.text = "0%"
                    binding.hintStepTv.text = ""
                    countDownToRestart()
                }
                // The toggle and the send run in both branches; only the state code differs, 3 to
                // start and 9 to cancel.
                isStart = !isStart
                MobileClient.getUavState(0.toByte(), serialNumber, state)
            }else {
                ToastUtil.showToast(R.string.uav_offline)
            }
        }
    }

    private fun countDownToRestart() {
        mCountDownTimer =
            object : CountDownTimer(11000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Avoids touching views once the activity is finishing. onFinish has no such
                    // guard, so onDestroy cancels the timer instead.
                    if (!isFinishing) {
                        binding.startTv.text = getString(
                            R.string.title_second_to_continue,
                            (millisUntilFinished.toInt() / 1000).toString()
                        )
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
        // Cancels any earlier timer so only one timeout is pending. A cancelled Timer cannot be
        // rescheduled, so a new one is created.
        ACK_TIMER?.cancel()
        ACK_TIMER = Timer()
        mAckTimerTask = AckTimerTask()
        ACK_TIMER?.schedule(mAckTimerTask, 15000)
    }

    private fun connectNetty() {
        // When not connected, the state request is deferred: CONNECT_SUCCESS sends it in
        // receiveData, and CONNECT_FAIL calls back here to retry.
        if (!NettyClient.getInstance().connectStatus) {
            NettyClient.getInstance().connectServer()
        } else {
            MobileClient.getUavState(1.toByte(), serialNumber, null)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveData(event: EventMsg<*>) {
        when (event.type) {
            EventMsg.CONNECT_FAIL -> connectNetty()
            EventMsg.CONNECT_SUCCESS -> {
                MobileClient.getUavState(1.toByte(), serialNumber, null)
                // Heartbeats start only after a fresh connection, not on the already-connected
                // path.
                MobileClient.sendHeartBeatInterval()
            }
            EventMsg.NOT_CONNECT ->ToastUtil.showToast(R.string.title_can_not_connect)
            else -> {}
        }
    }

    /**
     * Being sticky, it also receives the last sticky EventMsg on registration. Because both
     * subscribers take EventMsg, every event reaches both methods.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(event: EventMsg<*>) {
        // An event of any type stops the 15 s timeout, not only calibration replies.
        if (ACK_TIMER != null) {
            ACK_TIMER!!.cancel()
            ACK_TIMER = null
        }
        if (event.type == EventMsg.MSGCALIBRATEACK_FLAG) {
            var ack = event.data as MsgCalibrateAck
            // Only type-0 acknowledgements update active. The button background then shows whether
            // a run may start.
            if (ack.getType() == 0) {
                active = ack.active
                if(active ==1){
                    binding.startTv.setBackgroundResource(R.drawable.uav_start_btn_shape)
                }else{
                    binding.startTv.setBackgroundResource(R.drawable.uav_gray_start_btn_shape)
                }
            }
        } else if (event.type == 33) {
            val mCalibrateMessage = event.data as MsgCalibrateMessage
            Log.e(TAG, mCalibrateMessage.calibrateMessageText ?: "")
            var calibrationDataBean:CalibrationDataBean? = null
            // Malformed JSON is ignored. The bean stays null, which yields empty text and 0
            // progress.
            try {
                calibrationDataBean = GsonBuilder().create()
                    .fromJson(
                        mCalibrateMessage.calibrateMessageText ?: "",
                        CalibrationDataBean::class.java
                    )
            }catch (e:Exception){
            }
            val strUav = calibrationDataBean?.caliMsg ?: ""
            // Periods are removed before display and before the marker-text checks below.
            val strMob = strUav.replace(".", "")
            var finishStepNum = 0
            calibrationDataBean?.caliState?.let {
                // Counts the entries in caliState that equal 2.
                for (i in it) {
                    if (i == 2) {
                        finishStepNum++
                    }
                }
            }
            // Each counted entry adds 100/6 percent: 3 give 50.0, shown as 50%; 4 give 66.67,
            // truncated to 66%; 6 give 100%.
            val progressValue = finishStepNum * (100 / 6.toFloat())
            // Progress views update only during a run, but the image and completion checks below
            // always run.
            if (isStart) {
                binding.hintStepTv.text = strMob
                binding.horizontalProgressBar.progress = progressValue.toInt()
                binding.progressTv.text = "${progressValue.toInt()}%"
            }
            if (strMob.contains("正在采样摇杆行程")) {
                binding.bgImg.setImageResource(R.mipmap.uav_rocker_cali_2)
            }else if (strMob.contains("正在采样摇杆中点")) {
                binding.bgImg.setImageResource(R.mipmap.uav_rocker_cali_2)
            } else if (strMob.contains("遥控器校准已完成")) {
                isStart = false
                binding.startTv.text = mContext.resources.getString(R.string.start)
                if (!mFromMonitor) NettyClient.getInstance().disconnect()
            }
        }
    }

    /**
     * Runs on the Timer's background thread, so the UI reset is posted to the main thread.
     */
    inner class AckTimerTask() : TimerTask() {
        override fun run() {
            runOnUiThread {
                binding.startTv.text = mContext.resources.getString(R.string.start)
                isStart = false
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        if (!mFromMonitor) NettyClient.getInstance().disconnect()
        // Both timers are cancelled so neither callback touches views after destruction.
        mCountDownTimer?.let { it.cancel() }
        ACK_TIMER?.cancel()
        ACK_TIMER = null
    }

}
