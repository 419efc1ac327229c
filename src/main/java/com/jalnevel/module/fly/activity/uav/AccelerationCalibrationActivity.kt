/*
 * Runs an accelerometer calibration screen that sends commands to a drone over the Netty link and
 * updates its UI from EventBus messages. On open it either queries the drone state or starts
 * connecting, and receiveData handles the connection events that follow. onMessageEvent takes the
 * drone's acks, which set active and so decide whether the button works, and its progress text,
 * which is parsed from JSON into CalibrationDataBean. The isStart flag, a 15-second ack timeout
 * and an 11-second restart countdown together set the button's text and whether it is enabled. On
 * completion and in onDestroy the link is dropped unless the screen was opened with fromMonitor.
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
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.bean.CalibrationDataBean
import com.jalnevel.module.fly.netty.MobileClient
import com.jalnevel.module.fly.netty.NettyClient
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.fly.databinding.ActivityAccelerationCalibrationBinding
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AccelerationCalibrationActivity : BaseBindingActivity<ActivityAccelerationCalibrationBinding>() {
    private var mCountDownTimer: CountDownTimer? = null
    private var ACK_TIMER: Timer? = null
    private var mAckTimerTask: AckTimerTask? = null
    /**
     * Comes from the latest ack whose type is 0. It starts at -1, so the button does nothing but
     * show a toast until an ack reports 1.
     */
    private var active = -1
    /**
     * Read lazily from the launching intent. When true, neither completion nor onDestroy
     * disconnects the shared NettyClient.
     */
    private val mFromMonitor by lazy { intent.getBooleanExtra("fromMonitor", false) }
    private var serialNumber = ""
    /**
     * Set by a start press and cleared by a cancel press, the completion text or the ack timeout.
     * It decides whether the next press sends start or cancel.
     */
    private var isStart = false
    private val TAG = "AccelerationActivity"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.jsd_calibration, true)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // A missing extra falls back to an empty string.
        serialNumber = intent?.getStringExtra("serialNumber")?: ""
        // Runs after serialNumber is set, because a live connection sends it at once.
        connectNetty()
    }

    override fun initListener() {
        binding.startTv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.startTv -> {
                // Blocks cancel as well as start until an ack has reported the drone active.
                if (active != 1) {
                    ToastUtil.showToast(R.string.uav_offline)
                    return
                }
                // On the first press isStart is false, so state stays 1, the button shows the
                // cancel text and the ack timeout starts. On a press during a run state becomes 7
                // and the button is locked for the countdown.
                var state = 1
                if (isStart) {
                    state = 7
                    countDownToRestart()
                } else {
                    binding.startTv.text = mContext.resources.getString(com.jalnevel.module.common.R.string.cancel)
                    ackTimer()
                }
                isStart = !isStart
                // Sent after isStart is toggled. Commands use 0 as the first argument, while state
                // queries use 1 with no state.
                MobileClient.getUavState(0, serialNumber, state)
            }
        }
    }

    private fun countDownToRestart() {
        // Counts down 11 s in 1 s ticks, and the label shows whole seconds, for example 10999 ms
        // shows 10. The button stays disabled until onFinish re-enables it.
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
        // Cancels any earlier timer, so only one timeout is pending.
        ACK_TIMER?.cancel()
        ACK_TIMER = Timer()
        val task = AckTimerTask()
        mAckTimerTask = task
        // If no EventBus message reaches onMessageEvent within 15 s, AckTimerTask puts the button
        // back to start.
        ACK_TIMER?.schedule(task, 15000)
    }

    private fun connectNetty() {
        // When connected it queries the state directly. Otherwise it only starts connecting, and
        // the query is sent from receiveData on CONNECT_SUCCESS.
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
     * Sticky, so the last sticky EventMsg is also delivered when the activity registers. Both
     * subscribers take EventMsg<*>, so each receives every such event and filters it by type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(event: EventMsg<*>) {
        // Any message cancels the pending ack timeout, including one of a type that neither branch
        // below handles.
        if (null != ACK_TIMER) {
            ACK_TIMER?.cancel()
            ACK_TIMER = null
        }
        // 32: calibration ack, 33: calibration progress message
        if (event.type == EventMsg.MSGCALIBRATEACK_FLAG) {
            val msg = event.data as MsgCalibrateAck
            // Only type 0 acks update active, and the button background turns normal or gray to
            // match.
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
                // Malformed text leaves dataBean null, so the hint becomes empty and no branch
                // below matches.
                dataBean = GsonBuilder().create().fromJson(stateMsg.calibrateMessageText ?: "", CalibrationDataBean::class.java)
            } catch (ignored: Exception) {
            }
            // Dots are removed before matching, so texts with periods still match the fixed
            // strings below.
            val hint = (dataBean?.caliMsg ?: "").replace(".", "")
            binding.hintStepTv.text = hint
            // Only the first matching branch runs. The start text hides every tick, and each text
            // that reports a finished face shows its own one of the six result images.
            when {
                hint.contains("正常开始") -> {
                    setResultShow(false)
                }

                hint.contains("前面校验完成") -> {
                    binding.resultImg5.visible()
                }

                hint.contains("左面校验完成") -> {
                    binding.resultImg4.visible()
                }

                hint.contains("右面校验完成") -> {
                    binding.resultImg3.visible()
                }

                hint.contains("正面校验完成") -> {
                    binding.resultImg1.visible()
                }

                hint.contains("后面校验完成") -> {
                    binding.resultImg6.visible()
                }

                hint.contains("反面校验完成") -> {
                    binding.resultImg2.visible()
                }

                // Completion shows all six ticks, resets the button and drops the connection
                // unless the screen was opened from the monitor.
                hint.contains("加速度计较准已完成") -> {
                    setResultShow(true)
                    isStart = false
                    binding.startTv.text = mContext.resources.getString(R.string.start)
                    if (!mFromMonitor) NettyClient.getInstance().disconnect()
                }
            }


        }
    }

    /**
     * Sets all six ticks together. It clears them when calibration starts and shows them all on
     * completion.
     */
    private fun setResultShow(isShow: Boolean) {
        binding.resultImg1.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.resultImg2.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.resultImg3.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.resultImg4.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.resultImg5.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.resultImg6.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Drops the link unless fromMonitor, then stops both timers.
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
            // Timer runs its task on a background thread, so the reset is posted to the UI thread.
            // Clearing isStart makes the next press send start again.
            runOnUiThread {
                binding.startTv.text = mContext.resources.getString(R.string.start)
                isStart = false
            }
        }
    }
}
