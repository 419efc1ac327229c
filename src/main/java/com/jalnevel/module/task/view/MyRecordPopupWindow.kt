/*
 * Runs a full-screen audio recording popup. One button starts, pauses and resumes an AudioRecorder
 * while a one-second ticker counts the elapsed recording time, and the confirm and cancel buttons
 * report the outcome to a PopRecordListener. The class extends PopupWindow, but all showing and
 * dismissing goes through the inner popupWindow built in the constructor. The ticker thread only
 * increments time and posts message 1001, and MyHandler then writes the formatted value to
 * time_tv. Any dismissal runs destroy, which releases the recorder and shuts down the ticker.
 */
package com.jalnevel.module.task.view

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.task.R
import com.jalnevel.module.task.impl.IAudioCallback
import com.jalnevel.module.task.impl.PopRecordListener
import com.jalnevel.module.task.utils.AudioRecorder
import com.jalnevel.module.task.utils.AudioStatus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class MyRecordPopupWindow : PopupWindow {
    private var time_tv: TextView? = null
    private var popupWindow: PopupWindow? = null
    private val parentView: View
    private var record_cancel_img: ImageView? = null
    private var record_sure_img: ImageView? = null
    val context: Context?
    var time = 0
    private var audioRecorder: AudioRecorder? = null

    constructor(context: Context?,
                parentView: View,
                view: View,
                popRecordListener: PopRecordListener?) {
        this.context = context
        this.parentView = parentView
        val click_rl = view.findViewById<ConstraintLayout>(R.id.constraintLayout)
        time_tv = view.findViewById<TextView>(R.id.time_tv)
        val record_voice_img = view.findViewById<ImageView>(R.id.record_voice_img)
        record_cancel_img = view.findViewById<ImageView>(R.id.record_cancel_img)
        record_sure_img = view.findViewById<ImageView>(R.id.record_sure_img)

        popupWindow = PopupWindow(view,
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                true)
        popupWindow!!.contentView = view

        // Clipping is off so the window may extend past the screen edges, and the background
        // drawable lets an outside touch dismiss it.
        popupWindow!!.isClippingEnabled = false
        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.setBackgroundDrawable(BitmapDrawable())


        popupWindow!!.setFocusable(true)
        view.setFocusable(true)
        view.setFocusableInTouchMode(true)

        audioRecorder= context?.let { AudioRecorder.getInstance(it) }

        time=0
        // Ticks once per second; the counter only advances while recording
        scheduledThreadPool.scheduleWithFixedDelay({
            if (isKeepTime) {
                time++
                myHandler.sendEmptyMessage(1001)
            }
        }, 0, 1000, TimeUnit.MILLISECONDS)
        time_tv!!.setText("00:00:00")

        record_voice_img?.setOnClickListener {
            try {
                // The recorder status acts as a small state machine. When not ready, it creates a
                // file named by the current time to the second and starts recording; when started,
                // it pauses; any other status resumes. time is not reset on pause, so a resume
                // continues the count.
                if (audioRecorder!!.status == AudioStatus.STATUS_NO_READY) {
                    val format = SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA)
                    val path = format.format(Date())
                    audioRecorder!!.createDefaultAudio(path)
                    audioRecorder!!.startRecord()
                    record_voice_img.setImageResource(R.mipmap.record_pause_img)
                    isKeepTime = true
                } else {
                    if (audioRecorder!!.status == AudioStatus.STATUS_START) {
                        audioRecorder!!.pauseRecord()
                        record_voice_img.setImageResource(R.mipmap.record_start_img)
                        isKeepTime = false
                    } else {
                        audioRecorder!!.startRecord()
                        record_voice_img.setImageResource(R.mipmap.record_pause_img)
                        isKeepTime = true
                    }
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
            // Cancel and confirm become visible only after the first tap on the record button.
            record_cancel_img?.setVisibility(View.VISIBLE)
            record_sure_img?.setVisibility(View.VISIBLE)
        }


        record_cancel_img?.setOnClickListener {
            // Dismissing first runs destroy through the dismiss listener while audioRecorder is
            // still set. The listener then receives false and an empty path.
            popupWindow?.dismiss()
            myHandler.removeCallbacksAndMessages(null)
            audioRecorder = null //所有下面录音监听全都部不执行
            popRecordListener?.result(false, it, "")
        }
        record_sure_img?.setOnClickListener {
            isKeepTime = false
            audioRecorder?.stopRecord(object : IAudioCallback{
                override fun showPlay(filePath: String) {
                    val mediaPlayer = MediaPlayer.create(context, Uri.parse(filePath))
                    // The duration is in milliseconds and integer division truncates, so 4500 ms
                    // is reported as 4 seconds.
                    val duration = mediaPlayer.duration/1000
                    mediaPlayer.release()
                    popRecordListener?.result(true,it, filePath, duration)
                    time = 0
                }
            })
            record_voice_img!!.setImageResource(R.mipmap.record_start_img)
            popupWindow?.dismiss()
        }
        click_rl?.setOnClickListener { popupWindow?.dismiss() }
        popupWindow?.setOnDismissListener {
            destroy()
        }
    }

    private fun setClickable(b: Boolean) {

    }

    private val myHandler = MyHandler()
    private var isKeepTime = false
    private val scheduledThreadPool = Executors.newScheduledThreadPool(1)

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this popup, so text
     * updates run there rather than on the ticker thread.
     */
    inner class MyHandler : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // time holds elapsed seconds, and the constructor already set the text to 00:00:00
                // before the first tick.
                1001->time_tv?.setText(TimeUtils.formatLongToTimeStr(time))
            }
        }
    }

    private fun destroy() {
        audioRecorder!!.release() //释放资源
        audioRecorder!!.releaseAudioTrack()
        // After shutdown the ticker never runs again, even if the popup is shown once more.
        scheduledThreadPool.shutdown()
        myHandler.removeCallbacksAndMessages(null)
        audioRecorder = null
    }

    fun showAsDropDown() {
        popupWindow?.showAsDropDown(parentView)
    }

    /**
     * Places the popup at the top-left of the parent's window, unlike showAsDropDown, which
     * anchors it below parentView.
     */
    fun show(){
        popupWindow?.showAtLocation(parentView, Gravity.NO_GRAVITY,0,0)
    }
}
