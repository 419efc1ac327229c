package com.jalnevel.module.fly.activity.coach

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.mapbox.mapboxsdk.geometry.LatLng
import com.jalnevel.drone.protocol.msg.MsgUavState
import com.jalnevel.drone.protocol.msg.UcloudTimeMessage
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.glidePortrait
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrInvisible
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.base.BaseMonitorActivityV2
import com.jalnevel.module.fly.bean.EnumFieldType
import com.jalnevel.module.fly.bean.OperatingDroneMsg
import com.jalnevel.module.fly.databinding.ActivityBringFlyBinding

class BringFlyMonitorActivity : BaseMonitorActivityV2<ActivityBringFlyBinding>() {

    private val MONITOR_EXAM: Int//带飞-考核监屏

    private var mMonitorModel = 0

    private val TAG: String

    private fun setUcloudTip(msg: UcloudTimeMessage) {
        // The cloud sync bar is hidden in exam monitoring mode but its texts are still refreshed.
        binding.layoutUcloudSync.visible(mMonitorModel != MONITOR_EXAM)
        // Shows "syncing" only when sync is on and the message's flying user is the logged-in
        // user; otherwise the not-syncing text and empty durations are shown.
        binding.tvUcloudSyncTip.text = getString(
            if (mSyncUCloud)
                if (msg.flyUserId == mUser?.basicUserBrief?.id)
                    R.string.title_syncing
                else
                    R.string.title_not_syncing
            else
                R.string.title_not_syncing
        )

        binding.tvUcloudSyncTipTotalTime.text =
            if (mSyncUCloud) if (msg.flyUserId == mUser?.basicUserBrief?.id) TimeUtils.computingTime5(
                msg.ucloudDuration
            ) else "" else ""

        binding.tvUcouldTime.text = getString(
            if (mSyncUCloud)
                if (msg.flyUserId == mUser?.basicUserBrief?.id)
                    R.string.title_ucloud_fly_duration
                else R.string.title_ucloud_fly_duration2
            else R.string.title_ucloud_fly_duration2
        )

        binding.tvBringFlyTime.text = ""//有效
        binding.tvBringFlyTimeTip.text = getString(R.string.valid_bring_fly_time2)
        binding.tvBringFlyTimeShrink.text = ""//非有效
        // Colours the last three characters of the duration title, so both title strings must be
        // at least three characters long, or setSpan gets a negative start and throws.
        val span = SpannableString(binding.tvUcouldTime.text.toString())
        span.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_00FFDC)),
            span.length - 3,
            span.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.tvUcouldTime.text = span
        binding.tvUcouldTimeTotal.text =
            if (mSyncUCloud) if (msg.flyUserId == mUser?.basicUserBrief?.id) TimeUtils.computingTime5(
                msg.ucloudDuration
            ) else "" else ""
    }

    /**
     * Clears the shown student and drops the student, license and train record from
     * mMonitorEntity, which disables voice prompts and finish windows below.
     */
    private fun resetStudentInfo() {
        binding.tvStudentName.text = getString(com.jalnevel.module.common.R.string.no_data2)
        binding.tvStudentLicense.text = getString(com.jalnevel.module.common.R.string.no_data2)
        binding.ivAvatar.glidePortrait(mContext, "")
        mMonitorEntity.studentEntity = null
        mMonitorEntity.licenseEntity = null
        mMonitorEntity.trainRecordId = null
    }

    /**
     * 数据显示
     */
    private fun setDroneMsgData(droneMsg: OperatingDroneMsg?) {
        // Messages for another coach, or null, are ignored apart from hiding a visible countdown.
        if (droneMsg == null || droneMsg.coachId != mUser?.basicUserBrief?.mobileRole?.coachId) {
            if (binding.tvCountdown.visibility == View.VISIBLE) binding.tvCountdown.gone()
            return
        }
        //播报提示词
        if (mResult != droneMsg.result && mMonitorEntity.studentEntity != null && !mStopPractice) {
            playWarningSound(
                droneMsg.result,
                droneMsg.isPlayVoiceComplete.not(),
                droneMsg.isAgainBroadcast
            )
            mResult = droneMsg.result ?: ""
        }
        //画线
        if (droneMsg.examTimes != mCurrentExamIndex) {
            mMapControl.clearDroneLine()
            mCurrentExamIndex = droneMsg.examTimes
        }

        binding.tvExamMsg.visibleOrInvisible(mMonitorEntity.studentEntity != null && mNextStepDisposable == null)

        when (droneMsg.resultCode) {
            // Codes 0 and 18 clear the track. Codes 1 to 3 open the finish window.
            0 -> {
                mMapControl.clearDroneLine()
            }
            1 -> {
                // The same record keeps arriving, so the window opens once per record id and not
                // over an open window.
                if (!mPracticeFinishWindow.isShowing &&
                    mCurrentFlyRecordId != droneMsg.id && mMonitorEntity.studentEntity != null
                ) {
                    mCurrentFlyRecordId = droneMsg.id
                    showDoneWindow(droneMsg)
                }
            }
            2 -> {
                if (!mPracticeFinishWindow.isShowing &&
                    mCurrentFlyRecordId != droneMsg.id && mMonitorEntity.studentEntity != null
                ) {
                    mCurrentFlyRecordId = droneMsg.id
                    showDoneWindow(droneMsg)
                }
            }
            3 -> {
                if (!mPracticeFinishWindow.isShowing &&
                    mCurrentFlyRecordId != droneMsg.id && mMonitorEntity.studentEntity != null
                ) {
                    mCurrentFlyRecordId = droneMsg.id
                    showDoneWindow(droneMsg)
                }
            }
            18 -> {
                mMapControl.clearDroneLine()
            }
        }
        binding.tvHeadingDev.text = "${droneMsg.headingDeviation.toInt()}°"
        binding.tvHeightDev.text = droneMsg.heightDeviation.toString()
        binding.tvHorizontalDev.text = droneMsg.distanceDeviation.toString()
        // A countdown of 0 hides the label.
        if (droneMsg.countDown != 0) {
            binding.tvCountdown.text = getString(R.string.title_second, droneMsg.countDown)
            binding.tvCountdown.visible()
        } else {
            binding.tvCountdown.gone()
        }

        // The police field layout is rebuilt, and the track cleared, only when its second code
        // changes.
        if (droneMsg.fieldCode == EnumFieldType.POLICE.type
            && mFieldSecondCode != droneMsg.fieldSecondCode
        ) {
            mMapControl.clearDroneLine()
            initPoliceField(droneMsg.fieldSecondCode)
            mFieldSecondCode = droneMsg.fieldSecondCode
        }
        //考核奖惩信息
        if (mMonitorModel == MONITOR_EXAM || droneMsg.evaluateType == OperatingDroneMsg.EVA_EXAM) {
            showMistakeLogAndTag(droneMsg)
        }
    }

    private fun showDoneWindow(droneMsg: OperatingDroneMsg) {
        if (mMonitorModel == MONITOR_EXAM) {
            showExamDoneWindow(
                droneMsg,
                mMonitorEntity,
                binding.parentView,
                binding.tvStartPractice,
                binding.tvExamMsg,
                xDev
            )
        } else {
            showPracticeDoneWindow(
                droneMsg,
                mMonitorEntity,
                binding.parentView,
                binding.tvStartPractice,
                binding.tvExamMsg,
                xDev
            )
        }
    }

    private fun handleUavState(uavState: MsgUavState): Boolean {
        val latLng = LatLng(uavState.lat, uavState.lon)
        val b = mMapControl.addDronePoint(latLng)
        mMapControl.setDroneRotation(uavState.heading)
        // A centerLat of 0.0 means no center. The rotated circle is redrawn only when the latitude
        // changes.
        if (uavState.centerLat != mCenterLat&&uavState.centerLat!=0.0) {
            mCenterLat = uavState.centerLat
            mCenterLon = uavState.centerLon
            mMapControl.removeCircleAfterRotate15()
            mMapControl.drawCircleAfterRotate15(mCenterLat, mCenterLon)
        }
        return b
    }

    private fun handleMessageError(e: Throwable) {
        e.printStackTrace()
    }

    private fun handleMonitorRefresh(b: Boolean) {
        Log.i(TAG, "onMessageEvent: $b  droneMsg=${mMsgUavStateAddition!=null}  droneMsg.isDrawLine=${mMsgUavStateAddition?.isDrawLine}")
        if (mMsgUavStateAddition!=null)
        // With isDrawLine false the line is still drawn, in transparent colour.
        mMapControl.drawDroneLine(
            if (mMsgUavStateAddition!!.isDrawLine) {
                com.jalnevel.module.common.R.color.color_1AFA29
            } else {
                com.jalnevel.module.common.R.color.transparent
            }
        )
    }

}
