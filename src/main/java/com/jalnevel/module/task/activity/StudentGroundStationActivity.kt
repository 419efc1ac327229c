/*
 * Hub screen for ground-station drills: it runs full-screen with its own status-bar spacer and
 * title, plus four tiles that each open another screen by route path. init sizes the spacer to the
 * status-bar height and sets the title text. initListener sends every click to onClick, which
 * matches the clicked view against the binding's views. The exam tile passes type as the string
 * "4", while the three training-record tiles pass roleType as the integer 0.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import android.view.View
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.task.R
import com.jalnevel.module.task.databinding.ActivityStudentGroundStationBinding

/**
 * Description: 地面站演练
 */
class StudentGroundStationActivity : BaseBindingActivity<ActivityStudentGroundStationBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title is written to tvTitle in init, not passed through this argument.
        init(-1, isFullStatus = true)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        binding.statusView.apply {
            layoutParams.height = DensityUtil.getStatusHeighByDensity(mContext)
            // Assigning layoutParams back to the view makes it apply the changed height; changing
            // the height field alone does not request a new layout.
            layoutParams = layoutParams
        }
        binding.tvTitle.text = getString(R.string.ground_station)
    }

    override fun initListener() {
        super.initListener()
        binding.imgBack.setOnClickListener(this)
        binding.prePlanLayout.setOnClickListener(this)
        binding.returnLayout.setOnClickListener(this)
        binding.rePlanLayout.setOnClickListener(this)
        binding.stationExamLayout.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // A null view or any other view matches no branch and does nothing.
        when (v) {
            binding.imgBack -> {
                finish()
            }
            binding.stationExamLayout -> {
                val params = hashMapOf("type" to "4")
                Routes.startActivity(this, "/module_class/activity/ExamListActivity", params)
            }
            binding.prePlanLayout -> {
                // The same roleType 0 map is sent to all three training-record routes.
                val params = hashMapOf("roleType" to 0)
                Routes.startActivity(
                    this,
                    "/module_fly/activity/PreplannedTrainRecordActivity", params
                )
            }
            binding.rePlanLayout -> {
                val params = hashMapOf("roleType" to 0)
                Routes.startActivity(this, "/module_fly/activity/ReplanTrainRecordActivity", params)
            }
            binding.returnLayout -> {
                val params = hashMapOf("roleType" to 0)
                Routes.startActivity(
                    this,
                    "/module_fly/activity/EmergencyReturnTrainRecordActivity", params
                )
            }
        }
    }
}
