/*
 * Shows a sign-up screen with two vertical lists, one in theoryRecycler and one in
 * operationRecycler, each driven by its own SignUpListAdapter. onCreate passes the title to init,
 * and the overridden init runs the base setup first, so binding and mContext are ready before
 * initRecycler wires the lists.
 */
package com.jalnevel.module.home.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.bean.DataBean
import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.SignUpListAdapter
import com.jalnevel.module.home.databinding.ActivitySignUpBinding
import com.jalnevel.module.lib_base.activity.BaseBindingActivity

class SignUpActivity : BaseBindingActivity<ActivitySignUpBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.sign_up)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        initRecycler()
    }

    private fun initRecycler() {
        // Each RecyclerView gets its own LinearLayoutManager because a layout manager can be
        // attached to only one RecyclerView at a time.
        binding.theoryRecycler.layoutManager = LinearLayoutManager(this)
        val theoryAdapter = SignUpListAdapter(mContext)
        binding.theoryRecycler.adapter = theoryAdapter
        binding.operationRecycler.layoutManager = LinearLayoutManager(this)
        val operationAdapter = SignUpListAdapter(mContext)
        binding.operationRecycler.adapter = operationAdapter
        // Both lists share the same placeholder entries
        val list = mutableListOf(DataBean(), DataBean())
        theoryAdapter.setNewInstance(list)
        operationAdapter.setNewInstance(list)
    }
}
