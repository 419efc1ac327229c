/*
 * Replays a flight track from the seek bar, where progress is milliseconds after subjectTimeStart.
 * Each change gathers the points reached by then, stores them in mPointMap under spinnerPosition,
 * redraws the track, moves and rotates the drone marker, updates the rally circle and shows that
 * point's data. Releasing the bar starts a countdown for the remaining time, whose ticks move the
 * bar again.
 */
package com.jalnevel.module.fly.activity.coach

import android.widget.SeekBar
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.geometry.LatLng
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.fly.bean.FlyTrackEntity

class TrackSeekBarListener(
    private val subjectTimeStart: Long,
    private val activity: ExamTracksActivity,
    private val tracksBeans: List<FlyTrackEntity.TracksBean>,
    private val spinnerPosition: Int
) : SeekBar.OnSeekBarChangeListener {
    var lastPointCount = 0
    var currentDronePoint = 0
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        //当前时间
        val nowTime = subjectTimeStart + progress.toLong()
        activity.binding.actMapTracksSeekTime.text =
            TimeUtils.computingTimeNew(progress.toLong()).ifEmpty { "00:00" }
        val currentDronePointList = mutableListOf<Point>()
        // Keeps every point whose utcTime is at or before nowTime, in list order;
        // currentDronePoint ends on the last such index, or keeps its previous value when none
        // qualifies.
        for (i in 0 until tracksBeans.size) {
            if (tracksBeans[i].utcTime <= nowTime) {
                currentDronePointList.add(tracksBeans[i].position)
                currentDronePoint = i
            }
        }
        activity.mPointMap!!.put(spinnerPosition, currentDronePointList)
        // A shorter list than last time means the position moved backwards, so old markers are
        // cleared, the track is redrawn with the true flag and speech stops.
        if (lastPointCount > currentDronePointList.size) {
            activity.clearLastErrorPoint()
            activity.showDroneTrackNew(activity.mPointMap!![spinnerPosition], true)
            activity.stopSpeech()
        } else {
            activity.showDroneTrackNew(activity.mPointMap!![spinnerPosition], false)
            activity.mMapControl.refreshMapZoom()
        }
        lastPointCount = currentDronePointList.size
        //加无人机的红点,并实时跟踪无人机
        val track = tracksBeans[currentDronePoint]
        activity.mMapControl.addDronePoint(LatLng(track.lat, track.lon))
        //添加无人机的旋转角度
        activity.mMapControl.setDroneRotation(track.heading.toFloat())
        //添加集结点,如果不为0说明改变了。我们要重新加集结点
        if (activity.mCenterLat != track.centerLat) {
            // The circle is redrawn only when centerLat changes; 0.0 there means no rally point,
            // so the old circle is just removed.
            activity.mCenterLat = track.centerLat
            activity.mCenterLon = track.centerLon
            if (activity.mCenterLat == 0.0) {
                activity.mMapControl.removeCircleAfterRotate15()
            } else {
                activity.mMapControl.removeCircleAfterRotate15()
                activity.mMapControl.drawCircleAfterRotate15(
                    activity.mCenterLat,
                    activity.mCenterLon
                )
                activity.mMapControl.refreshMapZoom()
            }
        }
        //显示当前点高时速等信息
        activity.showDataInfo(track, spinnerPosition)
        activity.setStep(track)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        activity.mPlaying = true
        // The countdown runs for total minus released position: 60000 - 25000 gives 35000 ms.
        activity.startCountDownPlayTracks(activity.mTotalTime - seekBar.progress)
        activity.refreshMapDelay()
    }
}
