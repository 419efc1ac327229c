/*
 * Shows the current user's licences in a pull-to-refresh list. LicenseViewModel supplies the data
 * through getData, which runs on every resume, on each pull-to-refresh, and when a
 * LICENSE_APPLY_SUCC event bus message arrives. Tapping a row opens the details screen with that
 * entity's fields. An empty result shows a prompt that links to the all-licences screen, and a
 * failed request shows a toast plus a retry view.
 */
package com.jalnevel.module.home.activity.license

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.WhiteItemDecoration
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.home.adapter.LicenseMineAdapter
import com.jalnevel.module.home.databinding.ActivityMyLicenseBinding
import com.jalnevel.module.home.viewmodel.LicenseViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes

/**
 * 我的证书
 */
class LicenseMineActivity :
    BaseBindingActivity<ActivityMyLicenseBinding>(), OnRefreshListener {
    private var mLoadingManager: LoadingAndRetryManager? = null
    /**
     * Created lazily on first use and scoped to this activity through ViewModelProvider.
     */
    private val viewModel: LicenseViewModel by lazy {
        ViewModelProvider(this).get(LicenseViewModel::class.java)
    }

    /**
     * Assigned in initRecycler, which runs from init during onCreate, so it is set before onResume
     * first calls getData.
     */
    private lateinit var mAdapter: LicenseMineAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The other two init arguments take the defaults declared on the base method.
        init(com.jalnevel.module.home.R.string.my_card)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean,isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus,isFullStatus)
        mTitleBar.setRightText(getString(com.jalnevel.module.home.R.string.all_card)) {
            Routes.startActivity(
                mContext, "/module_home/activity/LicenseAllActivity"
            )
        }
        binding.refreshLayout.setOnRefreshListener(this)
        // getData loads the whole list in one request with no paging, so only pull-to-refresh is
        // enabled.
        binding.refreshLayout.setEnableLoadMore(false)
        initRecycler()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume shows changes made on the details or all-licences screens once
        // the user comes back.
        getData()
    }

    private fun initRecycler() {
        val manager = LinearLayoutManager(mContext)
        manager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.layoutManager = manager
        mAdapter = LicenseMineAdapter(mContext)
        binding.recyclerView.adapter = mAdapter
        val itemDecoration = WhiteItemDecoration(this)
        itemDecoration.setDividerHeight(15F)
        //间隔设置
        binding.recyclerView.addItemDecoration(itemDecoration)
        // The row's fields go to the details screen as route params, with a null name replaced by
        // an empty string.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val entity = adapter.data[position] as LicenseEntity
            val params = HashMap<String, Any>()
            params["name"] = entity.name ?: ""
            params["completeTime"] = entity.completeTime
            params["headImgUrl"] = entity.headImgUrl
            params["status"] = entity.myStatus
            params["id"] = entity.id
            Routes.startActivity(mContext, "/module_home/activity/LicenseDetailsActivityV2", params)
        }
    }

    override fun <T> onEventBusMessage(event: T) {
        super.onEventBusMessage(event)
        // Other event types are ignored here and left to the base handler.
        if (event is EventMsg<*> && event.type == EventMsg.LICENSE_APPLY_SUCC) {
            getData()
        }
    }

    /**
     * 获取证书
     */
    fun getData() {
        // Each call observes the LiveData returned by the view model, and finishRefresh runs on
        // success and failure alike so the refresh spinner always stops.
        viewModel.getMyLicenseList().observe(this, { result ->
            binding.refreshLayout.finishRefresh()
            // Only the code "0" counts as success, and every other code goes to the error branch.
            if (result.code == "0") {
                val data = result.data as MutableList<LicenseEntity>
                if (data.isNotEmpty()) {
                    //显示
                    mAdapter.setNewInstance(data)
                } else {
                    // Clearing the list first lets the empty view show in place of stale rows from
                    // an earlier load.
                    mAdapter.setNewInstance(arrayListOf())
                    mAdapter.setEmptyView(
                        ViewUtils.emptyTextView(
                            mContext,
                            com.jalnevel.module.home.R.string.title_apply_license,
                            com.jalnevel.module.common.R.color.purple,
                            com.jalnevel.module.common.R.mipmap.blue_right_arrow_img2,
                        ) {
                            Routes.startActivity(
                                mContext, "/module_home/activity/LicenseAllActivity"
                            )
                        }
                    )
                }
            } else {
                // A null message produces an empty toast.
                ToastUtil.showToast(mContext, result.msg?:"")
                // The retry view calls getData again, and rows already shown are left in place.
                mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext) {
                    getData()
                })
            }
        })
    }

    /**
     * Pull-to-refresh reuses the same load path as onResume.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        getData()
    }
}
