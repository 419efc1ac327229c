/*
 * Shows a menu with entries for repair exercises, repair exams and repair configuration, and opens
 * a different screen for each depending on the signed-in user's role. The user is read once into a
 * field, and both the configuration entry's visibility and the choice of exercise and exam list
 * screens depend on whether its current role is "COACH". `onCreate` calls `init`, which sizes the
 * status spacer and sets the title, while `initListener` sends every entry's clicks to the single
 * `onClick`, which matches the tapped view and starts a route.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import android.view.View
import androidx.core.view.updateLayoutParams
import com.jalnevel.module.common.R
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.task.databinding.ActivityRepairTypeBinding

/**
 * @desc 补习页面
 */
class RepairTypeActivity : BaseBindingActivity<ActivityRepairTypeBinding>(false) {

    /**
     * Read once when the activity is constructed, so every role check in this class uses the same
     * snapshot. A null user, or any missing link in the chain, fails the "COACH" comparison and is
     * treated as a non-coach.
     */
    private val loginEntity = AccountUtil.getUser()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes -1 as the title resource, and `init` then sets `tvTitle` directly from
        // `R.string.repair`.
        init(-1, isFullStatus = true)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        binding.run {
            statusView.run {
                updateLayoutParams {
                    // Gives the spacer view the status-bar height so the content below it is not
                    // covered by the bar.
                    height = DensityUtil.getStatusHeighByDensity(mContext)
                }
            }
            tvTitle.text = getString(R.string.repair)
            //补习配置入口只限教练端显示
            repairConfigLayout.visibleOrGone(loginEntity?.basicUserBrief?.mobileRole?.currentRole == "COACH")
        }
    }

    override fun initListener() {
        super.initListener()
        binding.run {
            // All four views report to this activity's `onClick`, which tells them apart by
            // identity.
            imgBack.setOnClickListener(this@RepairTypeActivity)
            repairExerciseLayout.setOnClickListener(this@RepairTypeActivity)
            repairExamLayout.setOnClickListener(this@RepairTypeActivity)
            repairConfigLayout.setOnClickListener(this@RepairTypeActivity)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        binding.run {
            // Compares against the binding's view instances, so only these four registered views
            // lead to a route.
            when (v) {
                imgBack -> {
                    finish()
                }
                repairExerciseLayout -> {//补习习题
                    // Coaches get the coach list screen, and everyone else, including a null user,
                    // gets the student list screen.
                    if (loginEntity?.basicUserBrief?.mobileRole?.currentRole == "COACH") {
                        Routes.startActivity(mContext, "/module_task/activity/RepairExerciseListActivity")
                    } else {
                        Routes.startActivity(mContext, "/module_task/activity/StudentRepairExerciseListActivity")
                    }
                }
                repairExamLayout -> {//补习考试
                    if (loginEntity?.basicUserBrief?.mobileRole?.currentRole == "COACH") {
                        Routes.startActivity(mContext, "/module_task/activity/RepairExamListActivity")
                    } else {
                        Routes.startActivity(mContext, "/module_task/activity/StudentRepairExamListActivity")
                    }
                }
                repairConfigLayout -> {//补习配置
                    val map = HashMap<String, Any>()
                    // The same `subjectType` value of 1 is always sent as a route extra to the
                    // configuration home screen.
                    map["subjectType"] = 1
                    Routes.startActivity(mContext, "/module_fly/activity/AppointmentDateConfigHomeActivity", map)
                }
            }
        }
    }
}
