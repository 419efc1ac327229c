/*
 * Hosts a single NoReleaseTaskListFragment in the frame layout, passing it the class id and
 * operation flag taken from the launching intent.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.task.R
import com.jalnevel.module.task.databinding.ActivityTaskDraftBinding
import com.jalnevel.module.task.fragment.NoReleaseTaskListFragment

class TaskDraftActivity : BaseBindingActivity<ActivityTaskDraftBinding>() {
    private lateinit var noReleaseTaskListFragment: NoReleaseTaskListFragment
    private var classId = ""
    private var isOperation = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.task_draft)

    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Missing extras fall back to an empty class id and false, so the fragment receives
        // non-null values.
        classId = intent?.getStringExtra("classId") ?: ""
        isOperation = intent?.getBooleanExtra("isOperation", false) ?: false
        noReleaseTaskListFragment = NoReleaseTaskListFragment.newInstance(0, classId,isOperation)
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.frameLayout, noReleaseTaskListFragment)
        // commitAllowingStateLoss does not throw if the activity state is already saved, but in
        // that case the add may be lost when the state is restored.
        fragmentTransaction.show(noReleaseTaskListFragment).commitAllowingStateLoss()

    }
}
