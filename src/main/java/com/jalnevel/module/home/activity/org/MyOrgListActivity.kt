/*
 * Shows the user's organizations in a vertical list and reloads it when the screen opens, on
 * pull-to-refresh and when the retry view is tapped. Every load goes through getMyOrgList, which
 * observes the view model's result, ends the refresh animation and switches the loading manager
 * between content, empty and retry states. Tapping an item first asks for phone-state permission,
 * then routes to the detail screen with that item's id and roles.
 */
package com.jalnevel.module.home.activity.org

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.home.adapter.MyOrgListAdapter
import com.jalnevel.module.home.databinding.ActivityMyOrgListBinding
import com.jalnevel.module.home.viewmodel.MyOrgListViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes

class MyOrgListActivity : BaseBindingActivity<ActivityMyOrgListBinding>(),
    OnRefreshListener {

    /**
     * Lazy, so the provider is only built on first use, when the activity already exists.
     */
    private val viewModel by lazy { ViewModelProvider(this)[MyOrgListViewModel::class.java] }
    private lateinit var mLoadingManager: LoadingAndRetryManager
    private lateinit var mAdapter: MyOrgListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(com.jalnevel.module.home.R.string.my_org)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // The manager wraps the recycler view, and tapping its retry view runs the same load as a
        // pull-to-refresh.
        mLoadingManager =
            LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    retryView.setOnClickListener {
                        onRefreshData()
                    }
                }
            })
        //首次进来显示loading
        mLoadingManager.showLoading()
        // The adapter must be set up before the first load, because the result observer writes
        // into the lateinit mAdapter.
        initRecycler()
        onRefreshData()
    }

    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshListener(this)
    }


    private fun initRecycler() {
        val manager = LinearLayoutManager(mContext)
        manager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.layoutManager = manager
        // Only the item is used. A null id becomes an empty tenantId, and roles are comma-joined,
        // for example [a, b] becomes "a,b" and null becomes "".
        mAdapter = MyOrgListAdapter(mContext) { myOrgBean, _, _ ->
            requestPermissions(
                arrayOf(Manifest.permission.READ_PHONE_STATE),
                com.jalnevel.module.lib_base.R.string.get_phone_state_per_title,
                com.jalnevel.module.lib_base.R.string.get_phone_state_per_des
            ) {
                Routes.startActivity(
                    mContext,
                    "/module_home/activity/MyOrgDetailsActivity",
                    hashMapOf(
                        Pair("tenantId", myOrgBean.id ?: ""),
                        Pair("roles", myOrgBean.roles?.joinToString(",") ?: "")
                    )
                )
            }

        }
        binding.recyclerView.adapter = mAdapter
    }

    private fun onRefreshData() {
        getMyOrgList()
    }

    /**
     * 上下拉刷新
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }


    /**
     * 获取我的机构/班级
     */
    private fun getMyOrgList() {
        // Each call registers a new observer tied to this activity's lifecycle, and the refresh
        // header is closed on every result, whether it succeeded or failed.
        viewModel.getMyOrgList().observe(this) {
            binding.refreshLayout.finishRefresh()
            // Code "0" with data fills the list. Code "0" with null or empty data shows the empty
            // view. Any other code shows the server message and the retry view.
            if (it.code == "0") {
                if (!it.data.isNullOrEmpty()) {
                    mAdapter.setNewInstance(it.data?.toMutableList())
                    mLoadingManager.showContent()
                } else {
                    mLoadingManager.showEmpty()
                }
            } else {
                ToastUtil.showToast(it.msg)
                mLoadingManager.showRetry()
            }
        }
    }


}
