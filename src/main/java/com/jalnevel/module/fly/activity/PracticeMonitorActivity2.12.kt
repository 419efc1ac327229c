package com.jalnevel.module.fly.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gyf.immersionbar.ImmersionBar
import com.jalnevel.module.common.bean.TrainRecordDetailEntity
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.utils.StackManager
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.base.BaseMonitorActivity
import com.jalnevel.module.fly.activity.field.FieldCalibrationActivity
import com.jalnevel.module.fly.bean.OperatingDroneMsg
import com.jalnevel.module.fly.bean.PracticeMonitorEntity
import com.jalnevel.module.fly.bean.UavEvaluateInfo
import com.jalnevel.module.fly.databinding.ActivityPracticeMonitor2Binding
import com.jalnevel.module.fly.databinding.PracticalOperationCompleteView2Binding
import com.jalnevel.module.fly.map.MapBoxControl
import com.jalnevel.module.fly.netty.MobileClient
import com.jalnevel.module.fly.netty.NettyClient
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.view.LoadDialog
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class PracticeMonitorActivity2 : BaseMonitorActivity<ActivityPracticeMonitor2Binding>() {
    private var xDev: Int = 0
    private var mPracticing: Boolean = false
    private var mActivityVisible: Boolean = false
    private lateinit var mMapControl: MapBoxControl
    private lateinit var mMonitorEntity: PracticeMonitorEntity
    lateinit var mCompositeDisposable: CompositeDisposable
    private var mNextStepDisposable: Disposable? = null

    private fun showCountDown(tv: TextView, window: PopupWindow) {
        val countDown = mMonitorEntity.standardEntity.timeToNextPractice.toLong()
        val string = mContext.getString(R.string.title_continue_practice_second)
        tv.text = String.format(string, countDown)
        // Emits 1..countDown once per second with the first tick after one second, so the label
        // shows countDown - t. For countDown = 5 it reads 5, then 4, 3, 2, 1, 0, then completes.
        Observable.intervalRange(1, countDown, 1, 1, TimeUnit.SECONDS).observeOn(
                AndroidSchedulers.mainThread()).subscribe(object : Observer<Long> {
            override fun onSubscribe(d: Disposable) {
                mNextStepDisposable = d
                // Registered in the composite so that disposable() in onDestroy also cancels a
                // running countdown.
                mCompositeDisposable.add(d)
            }

            override fun onNext(t: Long) {
                tv.text = String.format(mContext.getString(R.string.title_continue_practice_second),
                        countDown - t)
            }

            override fun onError(t: Throwable) {
            }

            // Runs only after the full count. The timer handle is released before the window
            // closes and practice restarts automatically.
            override fun onComplete() {
                tv.gone()
                stopContinuePracticeCountDown()
                window.dismiss()
                clickStartPractice()
            }

        })
    }

    /**
     * CompositeDisposable.remove also disposes the handle, so this cancels the countdown as well
     * as forgetting it. It does nothing when no countdown is running.
     */
    private fun stopContinuePracticeCountDown() {
        mNextStepDisposable?.let {
            mCompositeDisposable.remove(it)
            mNextStepDisposable = null
        }
    }

    private fun disposable() {
        // mCompositeDisposable is lateinit, so it may not be set if the activity is destroyed
        // early.
        if (::mCompositeDisposable.isInitialized) {
            mCompositeDisposable.dispose()
        }
    }

    private fun showPracticeDoneWindowClick(vBinding: Ref.ObjectRef<*>, droneMsg: OperatingDroneMsg, view: View) {
        (vBinding.element as PracticalOperationCompleteView2Binding).tvTip.text = ""
        LoadDialog.show(this)
        getFixedWingList(droneMsg.id, vBinding.element as PracticalOperationCompleteView2Binding)
    }

    /**
     * Type 0 resets coordinates, 1 edits the angle and 2 opens field calibration. While
     * practicing, each of these first needs confirmation because it stops practice.
     */
    private fun operateAction(type: Int) {
        if (mPracticing) {
            val content = when (type) {
                0 -> "${getString(R.string.title_this_action_will_stop_practice,
                        getString(R.string.title_reset_coordinate))}\n${getString(
                        R.string.warning_reset_coordinate2)}"
                1 -> getString(R.string.title_this_action_will_stop_practice,
                        getString(R.string.title_angle_edit))
                2 -> getString(R.string.title_this_action_will_stop_practice,
                        getString(R.string.title_field_calibration))
                else -> ""
            }
            CommonDialog.show(mContext, getString(R.string.please_attention), content, false) {
                if (it) {
                    stopPractice()
                    // Once confirmed, the reset is sent directly without showing the reset dialog,
                    // because the warning has already been shown.
                    if (type == 0) {
                        MobileClient.resetCoord(mMonitorEntity.droneEntity.sn)
                    } else {
                        actionType(type)
                    }
                }
            }
        } else {
            actionType(type)
        }
    }

    private fun actionType(type: Int) {
        when (type) {
            0 -> showResetDialog(mMonitorEntity.droneEntity.sn)
            1 -> showEditAngleDialog(mMonitorEntity.droneEntity.sn)
            2 -> {
                // Calibration opens only when both field and drone are present. Otherwise the code
                // falls through to checkField().
                mMonitorEntity.fieldEntity?.let { fieldEntity ->
                    mMonitorEntity.droneEntity?.let {
                        FieldCalibrationActivity.toActivity(mContext as Activity, fieldEntity,
                                it.sn, true)
                        return
                    }
                }
                checkField()
            }
        }
    }

    private fun resetUavInfo() {
        binding.tvUavHeight.text = "-"
        binding.tvGpsState.text = "-"
        binding.tvGpsNum.text = "-"
        binding.tvUavMode.text = "-"
        binding.tvUavSpeed.text = "-"
        binding.tvUavVoltage.text = "-"
        binding.tvUavHeading.text = "-"
        binding.tvUavAngleSpeed.text = "-"
        binding.tvHeadingDev.text = "-"
        binding.tvHeightDev.text = "-"
        binding.tvHorizontalDev.text = "-"
        binding.tvDeduction.text = "-"
        binding.tvCountdown.text = "-"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val layoutParams = binding.layoutUav.layoutParams as ConstraintLayout.LayoutParams
        if (ImmersionBar.hasNotchScreen(this)) {
            layoutParams.leftMargin = ImmersionBar.getStatusBarHeight(this)
        } else {
            layoutParams.leftMargin = DensityUtil.dp2px(mContext, 10)
        }
        binding.layoutUav.layoutParams = layoutParams
        // Places xDev halfway between the right edge of layoutUav and the width of the right
        // action panel. For example, left 30, width 300 and panel 100 give 115. It is recomputed
        // on every focus change.
        xDev = (binding.layoutUav.left + binding.layoutUav.width - binding.layoutRightAction.width) / 2
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        // mActivityVisible is true only between onResume and onPause.
        mActivityVisible = true
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
        mActivityVisible = false
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
        mMapControl.onDestroy()
        // The Netty connection is closed and pending Rx work is disposed after the map is torn
        // down.
        NettyClient.getInstance().disconnect()
        disposable()
        StackManager.getStackManager().popActivity(this)
    }

    private fun setEvaluateData(data: UavEvaluateInfo) {}

    companion object {
        fun toActivity(activity: Activity, entity: TrainRecordDetailEntity? = null) {
            // The caller receives the result under request code 101. The entity goes under the
            // "data" key and may be null.
            activity.startActivityForResult(Intent(activity,
                    PracticeMonitorActivity2::class.java).apply {
                putExtra("data", entity)
            }, 101)
        }
    }

}
