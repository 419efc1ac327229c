/*
 * Landscape, full-screen version of the add-candidate screen. It passes the intent's exam id to an
 * AddCandidateLandscapeParentFragment placed in the frame layout, and it closes when the empty
 * area around that content is tapped. The fragment handles loading, selection and submission, and
 * finishes this activity itself on cancel or successful submission.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import android.view.View
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.task.R
import com.jalnevel.module.task.databinding.ActivityAddCandidateLandscapeBinding

class AddCandidateLandscapeActivity :
    BaseBindingActivity<ActivityAddCandidateLandscapeBinding>(false, fullScreen = true) {

    var examId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(null, isFullStatus = true)
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        examId = intent?.getStringExtra("examId") ?: ""
        val addCandidateLandscapeParentFragment =
            AddCandidateLandscapeParentFragment.newInstance(examId)
        supportFragmentManager.beginTransaction()
            .add(R.id.frameLayout, addCandidateLandscapeParentFragment)
            .show(addCandidateLandscapeParentFragment)
            .commitAllowingStateLoss()
    }

    override fun initListener() {
        super.initListener()
        // Taps on the empty view reach onClick below, which ends the activity.
        binding.emptyView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.emptyView -> {
                finish()
            }
            else -> {}
        }
    }
}
