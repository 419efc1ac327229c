/*
 * Activity that only inflates its binding and sets the exam record title through the base class
 * init. It has no data loading, adapter or listeners of its own, so its screen content comes
 * entirely from the layout.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.task.R
import com.jalnevel.module.task.databinding.ActivityRepairExamRecordStudentListBinding

class RepairExamRecordStudentListActivity :
    BaseBindingActivity<ActivityRepairExamRecordStudentListBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.exam_record)
    }

    override fun init(
        title: Int,
        isRegisterEventBus: Boolean,
        isFullStatus: Boolean
    ) {
        super.init(title, isRegisterEventBus, isFullStatus)
    }

}
