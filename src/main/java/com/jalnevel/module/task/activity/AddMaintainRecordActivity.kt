/*
 * Shows the add-maintenance-record screen: onCreate passes the maintain_record title to the base
 * init, and this class's init override calls initRecycler once the base setup has run.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.MaintainRecordGridAdapter
import com.jalnevel.module.task.databinding.ActivityAddMaintainRecordBinding

/*
* 添加维护记录
* */
class AddMaintainRecordActivity : BaseBindingActivity<ActivityAddMaintainRecordBinding>(){
    private var mAdapter: MaintainRecordGridAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.maintain_record)
    }

    override fun init(
        title: Int,
        isRegisterEventBus: Boolean,
        isFullStatus: Boolean
    ) {
        super.init(title, isRegisterEventBus, isFullStatus)
        initRecycler()
    }

    private fun initRecycler() {

    }
}
