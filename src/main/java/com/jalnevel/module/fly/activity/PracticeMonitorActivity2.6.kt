package com.jalnevel.module.fly.activity

import android.util.Log
import android.view.View
import android.widget.PopupWindow
import com.mapbox.mapboxsdk.geometry.LatLng
import com.jalnevel.drone.protocol.msg.MsgUavState
import com.jalnevel.module.common.bean.TrainRecordDetailEntity
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrInvisible
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.base.BaseMonitorActivity
import com.jalnevel.module.fly.bean.OperatingDroneMsg
import com.jalnevel.module.fly.bean.PracticeMonitorEntity
import com.jalnevel.module.fly.databinding.ActivityPracticeMonitor2Binding
import com.jalnevel.module.fly.map.MapBoxControl
import com.jalnevel.module.lib_base.utils.MLog
import io.reactivex.disposables.Disposable

class PracticeMonitorActivity2 : BaseMonitorActivity<ActivityPracticeMonitor2Binding>() {
    private val TAG = ""
    private lateinit var mMonitorEntity: PracticeMonitorEntity //订阅的无人机实体
    private lateinit var mPracticeFinishWindow: PopupWindow //练习结束界面
    private var mBringFlyEntity: TrainRecordDetailEntity? =
        null //带飞实体
    private lateinit var mMapControl: MapBoxControl
    private var mEarthZoom = false //地图是否缩放至地球尺寸

    private var mNextStepDisposable: Disposable? = null //下一课程开始时间的计时器
    private var mCurrentExamIndex = 0 //当前课程编号
    private var mStopPractice = false //是否停止练习
    private var mCurrentFlyRecordId: String? = null
    private var mResult: String? = null//最后提示信息结果

    private var mCenterLat: Double = 0.0//现公转圆心
    private var mCenterLon: Double = 0.0

    private fun refreshZoomOnEvent(
        activity: PracticeMonitorActivity2,
        l: Long?
    ) {
        activity.mMapControl.refreshMapZoom()
    }

    private fun removePlaneOnEvent(activity: PracticeMonitorActivity2, eventData: UavEntity, v: Long?) {
        activity.mMapControl.removePlaneMarker()
        if (eventData.autoLocate) {
            activity.binding.imgLocation.performClick()
        }
    }

    //更新无人机所在的点位
    private fun updateDronePosition(activity: PracticeMonitorActivity2, uavState: MsgUavState): Boolean {
        //移动无人机点位
        val addDronePoint =
            activity.mMapControl.addDronePoint(LatLng(uavState.lat, uavState.lon))

        //设置飞机朝向
        activity.mMapControl.setDroneRotation(uavState.heading)

        //绘制圆
        if (uavState.centerLat != activity.mCenterLat && uavState.centerLat != 0.0) {
            activity.mCenterLat = uavState.centerLat
            activity.mCenterLon = uavState.centerLon
            //删掉之前生成的圆
            activity.mMapControl.removeCircleAfterRotate15()
            activity.mMapControl.drawCircleAfterRotate15(activity.mCenterLat, activity.mCenterLon)
        }
        // Callers pass this result to drawDroneLineOnEvent, which draws no line when the point was
        // not added.
        return addDronePoint
    }

    private fun drawDroneLineOnEvent(
        droneMsg: OperatingDroneMsg?,
        activity: PracticeMonitorActivity2,
        addDpSuc: Boolean
    ) {
        if (addDpSuc && droneMsg != null) {
            Log.i(activity.TAG, "droneMsg.isDrawLine: ${droneMsg.isDrawLine()}")
            activity.mMapControl.drawDroneLine(
                if (droneMsg.isDrawLine()) com.jalnevel.module.common.R.color.color_00FFDC
                else com.jalnevel.module.common.R.color.transparent
            )
        }
    }

    private fun printEventError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    /**
     * 实时无人机状态
     */
    private fun setUavStateData(uavState: MsgUavState) {
        // Every state message flips this view, so it blinks while messages keep arriving.
        binding.tvSignalMsgUavState.visibility =
            if (binding.tvSignalMsgUavState.visibility == View.INVISIBLE) View.VISIBLE else View.INVISIBLE

        //经纬度发生变化,带飞过程中不展示
        if (mBringFlyEntity?.id.isNullOrBlank()) {
            if (mEarthZoom) {
                if (mMonitorEntity.fieldEntity == null) {
                    mMapControl.setCameraPosition(LatLng(uavState.lat, uavState.lon))
                    mMapControl.zoomMap(18.0, LatLng(uavState.lat, uavState.lon))
                    mEarthZoom = false
                }
            }
        }
        //监控界面的uav无人机获取不到自己的网络状态，默认给个满格
        if (mMonitorEntity.droneEntity?.sn == uavState.uavSerial) {
            mMonitorEntity.droneEntity.network = 0
        }

        //飞行高度
        binding.tvUavHeight.text = DoubleUtil.retainDecimalPoint(uavState.height) + "m"
        //gps状态
        binding.tvGpsState.text = uavState.gpsFixTypeStr
        //gps数量
        binding.tvGpsNum.text = uavState.gpsNumber.toString()
        //飞行模式
        binding.tvUavMode.text = uavState.flightModeStr
        //飞行速度
        binding.tvUavSpeed.text = getString(
            R.string.title_speed3,
            DoubleUtil.retainDecimalPoint(uavState.groundSpeed)
        )
        //电池电压
        binding.tvUavVoltage.text = DoubleUtil.retainDecimalPoint(uavState.voltage) + "v"
        //无人机航向
        binding.tvUavHeading.text = uavState.heading.toInt().toString() + "°"
        binding.tvUavAngleSpeed.text =
            DoubleUtil.retainDecimalPoint(uavState.angleVelocity) + "°/s"
    }

    private fun setDroneMsgData(droneMsg: OperatingDroneMsg?) {
        droneMsg?.let {
            // Messages with usage 2 are dropped before any view changes.
            if (droneMsg.getUavUsage() == 2) return //训练模式的消息不给出
            //教员APP只展示自己教员id下的消息
            if (droneMsg.getCoachId() != getMUser()?.basicUserBrief?.mobileRole?.coachId) {
                return
            }
            MLog.i(TAG, "droneMsg = $droneMsg")

            //播放语音
            if (mResult != droneMsg.getResult()) {
                if (mMonitorEntity.studentEntity != null) {
                    playWarningSound(
                        droneMsg.getResult(), !droneMsg.isPlayVoiceComplete(),
                        droneMsg.isAgainBroadcast()
                    )
                    mResult = droneMsg.getResult() ?: ""
                }
            }

            //切换课程
            if (droneMsg.examTimes != mCurrentExamIndex) {
                mMapControl.clearDroneLine()
                mCurrentExamIndex = droneMsg.examTimes
            }
            // The exam text is hidden without a student and while the next-lesson timer is
            // pending.
            binding.tvExamMsg.visibleOrInvisible(
                mMonitorEntity.studentEntity != null
                        && mNextStepDisposable == null
            )

            when (droneMsg.resultCode) {
                18 ->
                    mMapControl.clearDroneLine()
                1, 2, 3 -> {
                    // Each record id opens the finish window at most once, and never while it is
                    // already showing.
                    if (!mPracticeFinishWindow.isShowing && mCurrentFlyRecordId != droneMsg.getId()) {
                        if (mMonitorEntity.studentEntity != null) {
                            mCurrentFlyRecordId = droneMsg.getId()
                            //练习结束弹窗
                            showPracticeDoneWindow(droneMsg)
                        }
                    }
                }
            }

            binding.tvHeadingDev.text = droneMsg.headingDeviation.toInt().toString() + "°"
            binding.tvHeightDev.text = "${droneMsg.heightDeviation}"
            binding.tvHorizontalDev.text = "${droneMsg.distanceDeviation}"
            // A zero countdown leaves the previous text and visibility unchanged.
            if (droneMsg.countDown != 0) { //考试倒计时
                binding.tvCountdown.text = getString(R.string.title_second, droneMsg.countDown)
                binding.tvCountdown.visible()
            }
        }
    }

    override fun setSpeakText(s: String) {
        super.setSpeakText(s)
        //停止练习时显示空文字
        binding.tvExamMsg.text = if (mStopPractice) "" else s
    }

}
