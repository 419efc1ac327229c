/*
 * Shows the history of organization join applications in a pull-to-refresh list and opens an
 * application's progress screen on tap. init wraps the recycler view in a loading/retry manager,
 * shows the loading state, builds the adapter and starts the first fetch. initRecycler runs before
 * onRefreshData, so mAdapter is set before any result arrives. The first load, pull-to-refresh and
 * the retry view all go through onRefreshData, which observes the view model's history data and
 * switches the list between its content and retry states.
 */
package com.jalnevel.module.home.activity.org

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.JoinOrgRecordListAdapter
import com.jalnevel.module.home.bean.JoinOrgBean
import com.jalnevel.module.home.databinding.ActivityJoinOrgRecordListBinding
import com.jalnevel.module.home.viewmodel.JoinOrgRecordListViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes

/**
 * 审核记录
 */
class JoinOrgRecordListActivity : BaseBindingActivity<ActivityJoinOrgRecordListBinding>(),
    OnRefreshListener {

    private val viewModel by lazy {
        ViewModelProvider(this)[JoinOrgRecordListViewModel::class.java]
    }

    private lateinit var mAdapter: JoinOrgRecordListAdapter

    private lateinit var mLoadingManager: LoadingAndRetryManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.audit_record)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Tapping the retry view reloads the history through the same path as pull-to-refresh.
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener { onRefreshData() }
            }
        })
        mLoadingManager.showLoading()
        initRecycler()
        onRefreshData()
    }

    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshListener(this)
    }

    private fun initRecycler() {
        mAdapter = JoinOrgRecordListAdapter(mContext) { item: JoinOrgBean ->
            val map = HashMap<String, Any?>()
            map["joinOrgBean"] = item
            map["isRecordList"] = true
            // applyId falls back to an empty string. applyTenantId and status are put into the
            // extras only when they are non-null, so the target screen sees them as absent rather
            // than null.
            map["applyId"] = item.id ?: ""
            item.applyTenantId?.let {
                map["applyTenantId"] = it
            }
            item.status?.let {
                map["status"] = it
            }
            Routes.startActivity(mContext, "/module_home/activity/JoinOrgProgressActivity", map)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    private fun onRefreshData() {
        viewModel.getApplyHistory().observe(this) { data ->
            binding.refreshLayout.finishRefresh()
            // Only a code of exactly "0" counts as success. Any other code shows the server
            // message and the retry view.
            if(data.code == "0"){
                // setNewInstance replaces the whole list instead of appending to it.
                mAdapter.setNewInstance(data.data?.toMutableList())
                mLoadingManager.showContent()
            } else{
                ToastUtil.showToast(data.msg)
                mLoadingManager.showRetry()
            }
        }
    }
}
