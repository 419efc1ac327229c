/*
 * Shows a screen of three task buttons: initListener makes the activity the click handler for
 * each, and onClick picks a branch by matching the clicked view against the binding's buttons,
 * with the teacher button opening AddTaskListActivity.
 */
package com.jalnevel.module.task.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.task.databinding.MainActivityBinding

class MainActivity : BaseBindingActivity<MainActivityBinding>(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes -1 as the title, and the other two arguments take the defaults declared by the
        // base init.
        init(-1)
    }

    override fun init(
        title: Int,
        isRegisterEventBus: Boolean,
        isFullStatus: Boolean
    ) {
        super.init(title, isRegisterEventBus, isFullStatus)
    }

    override fun initListener() {
        super.initListener()
        binding.teacherTaskBtn.setOnClickListener(this)
        binding.studentTaskBtn.setOnClickListener(this)
        binding.shareTaskDetail.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // A null view matches no branch.
        when (v) {
            binding.teacherTaskBtn -> {
                startActivity(Intent(mContext, AddTaskListActivity::class.java))
            }
            binding.studentTaskBtn -> {

            }
            binding.shareTaskDetail -> {

            }
        }
    }
}
