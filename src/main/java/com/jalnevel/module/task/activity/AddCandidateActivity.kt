/*
 * Hosts the add-candidate screen. It reads the exam id from the launching intent and adds an
 * AddCandidateParentFragment built from that id into the frame layout, and the fragment does the
 * screen's work.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.task.R
import com.jalnevel.module.task.databinding.ActivityAddCandidateBinding

class AddCandidateActivity : BaseBindingActivity<ActivityAddCandidateBinding>(false) {

    var examId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(null)
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // A missing extra becomes an empty string, so a non-null id is always passed to the
        // fragment.
        examId = intent?.getStringExtra("examId") ?: ""
        val addCandidateParentFragment = AddCandidateParentFragment.newInstance(examId)
        supportFragmentManager.beginTransaction()
            .add(R.id.frameLayout, addCandidateParentFragment)
            .show(addCandidateParentFragment)
            .commitAllowingStateLoss()
    }
}
