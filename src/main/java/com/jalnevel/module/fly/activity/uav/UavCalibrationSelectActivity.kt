/*
 * Menu screen that launches one of five calibration screens. toActivity packs the serial number
 * and the fromMonitor flag into the launching intent. onClick picks the target screen from the
 * tapped view and forwards both values. The serial goes under the key serialNumber, which
 * RockerCalibrationActivity reads.
 */
package com.jalnevel.module.fly.activity.uav

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.databinding.ActivityUavCalibrationSelectBinding
import com.jalnevel.module.lib_base.activity.BaseBindingActivity

/**
 * 设备校准
 */
class UavCalibrationSelectActivity:BaseBindingActivity<ActivityUavCalibrationSelectBinding>() {

    /**
     * These keys are shared with the calibration screens; RockerCalibrationActivity reads
     * FROM_MONITOR through this constant.
     */
    companion object{
        const val SN = "sn"
        const val FROM_MONITOR = "fromMonitor"

        /**
         * fromMonitor defaults to false, which makes the rocker screen close the Netty link when
         * it finishes.
         */
        fun toActivity(activity: Activity, sn: String,fromMonitor:Boolean = false) {
            val intent = Intent(activity, UavCalibrationSelectActivity::class.java)
            intent.putExtra(SN, sn)
            intent.putExtra(FROM_MONITOR,fromMonitor)
            activity.startActivity(intent)
        }
    }

    private val mSn by lazy {
        // Null when the extra is absent. It is forwarded unchanged, and the rocker screen turns
        // null into an empty string.
        intent.getStringExtra(SN)
    }

    private val mFromMonitor by lazy { intent.getBooleanExtra(FROM_MONITOR,false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.title_device_calibration)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
    }

    override fun initListener() {
        super.initListener()

        binding.jsdCalibrationTv.setOnClickListener(this)
        binding.czCalibrationTv.setOnClickListener(this)
        binding.spCalibrationTv.setOnClickListener(this)
        binding.zlzCalibrationTv.setOnClickListener(this)
        binding.tvRockerCali.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Any other view returns early, so no screen starts and nothing is forwarded.
        val intent: Intent = when {
            v == binding.jsdCalibrationTv -> {
                Intent(mContext, AccelerationCalibrationActivity::class.java)
            }
            v == binding.czCalibrationTv -> {
                Intent(mContext, VerticalCalibrationActivity::class.java)
            }
            v == binding.spCalibrationTv -> {
                Intent(mContext, HorizontalCalibrationActivity::class.java)
            }
            v == binding.zlzCalibrationTv -> {
                Intent(mContext, CompassCalibrationActivity::class.java)
            }
            v == binding.tvRockerCali -> {
                Intent(mContext, RockerCalibrationActivity::class.java)
            }
            else -> {
                return
            }
        }
        // The key here is serialNumber, not SN; RockerCalibrationActivity reads serialNumber.
        intent.putExtra("serialNumber", mSn)
        intent.putExtra(FROM_MONITOR,mFromMonitor)
        startActivity(intent)
    }

}
