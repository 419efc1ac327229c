/*
 * Counts the remaining playback time down in 100 ms ticks, mirroring the elapsed time on the
 * activity's seek bar and keeping its remaining-time and playing flags current.
 */
package com.jalnevel.module.fly.activity.coach

import android.os.CountDownTimer

class TrackCountDownTimer(private val countDownTime:Long,private val activity: ExamTracksActivity):CountDownTimer(countDownTime, 100) {
    override fun onTick(millisUntilFinished: Long) {
        activity.binding.actMapTracksStartOrStop.isSelected = true
        activity.mRestOfCountDownTime = millisUntilFinished
        // Reduces to mTotalTime minus time left: total 60000, countdown 40000 and 30000 left gives
        // 10000 + 20000 = 30000.
        activity.binding.actMapTracksSeekbar.progress =
            (countDownTime - millisUntilFinished).toInt() + (activity.mTotalTime - countDownTime).toInt()
    }

    override fun onFinish() {
        activity.mRestOfCountDownTime = 0
        activity.binding.actMapTracksSeekbar.progress = activity.mTotalTime.toInt()
        activity.binding.actMapTracksStartOrStop.isSelected = false
        activity.mPlaying = false
    }
}
