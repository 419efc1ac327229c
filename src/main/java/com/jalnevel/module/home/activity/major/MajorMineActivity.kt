/*
 * Lists the majors the user has signed up for, and reloads that list on launch, on pull-to-refresh
 * and whenever a MAJOR_APPLY_SUCC event arrives. init wires the title bar's right text to the
 * all-majors screen, enables refresh but not load-more, and sets up the recycler. Item taps of
 * type 1 in that recycler open the details screen for the tapped entity's id. getData shows a
 * loading dialog, observes the view model's list request, stops the refresh animation, and then
 * either fills the adapter or shows an empty or server-error view.
 */
package com.jalnevel.module.home.activity.major

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.MajorEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.MyMajorAdapter
import com.jalnevel.module.home.databinding.ActivityMyMajorBinding
import com.jalnevel.module.home.viewmodel.MajorViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog

/**
 * 我报名的专业
 */
class MajorMineActivity :
    BaseBindingActivity<ActivityMyMajorBinding>(),
    OnRefreshListener {
    /**
     * Assigned in initRecycler during init, so getData must not run before init, which is the
     * order onCreate follows.
     */
    private lateinit var mAdapter: MyMajorAdapter
    private var mLoadingManager: LoadingAndRetryManager? = null
    private val viewModel by lazy { ViewModelProvider(this)[MajorViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.my_major)
        getData()
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        mTitleBar.setRightText(getString(R.string.all_major)) {
            Routes.startActivity(mContext, "/module_home/activity/AllMajorActivity")
        }
        binding.refreshLayout.setOnRefreshListener(this)
        // getMyMajorList takes no page argument, so only pull-down refresh is enabled.
        binding.refreshLayout.setEnableLoadMore(false)
        //recycler
        initRecycler()
    }

    private fun initRecycler() {
        mAdapter = MyMajorAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener(object : MyMajorAdapter.OnItemClickListener {
            override fun onItemClick(
                type: Int,
                view: View,
                position: Int,
                bean: MajorEntity
            ) {
                // Only type 1 clicks navigate; any other type reported by the adapter is ignored
                // here.
                if (type == 1) {//进入详情
                    val map = HashMap<String, Any>()
                    map["id"] = bean.id
                    Routes.startActivity(mContext, "/module_home/activity/MajorDetailsActivity", map)
                }
            }
        })
    }

    override fun <T : Any?> onEventBusMessage(message: T) {
        super.onEventBusMessage(message)
        val event = message as? EventMsg<*>
        if (event?.type == EventMsg.MAJOR_APPLY_SUCC) {
            // The details screen posts this event after a successful sign-up, so this list
            // refetches it.
            getData()
        }
    }

    fun getData() {
        //请求数据
        LoadDialog.show(mContext)
        viewModel.getMyMajorList().observe(this) {
            // Called on every response, so the pull-to-refresh spinner also stops on error.
            binding.refreshLayout.finishRefresh()
            LoadDialog.dismiss(mContext)
            if (it.code == "0") {
                // Cast to a mutable list for setNewInstance; an empty list still replaces the old
                // items before the empty view is set.
                val dataList = it.data as MutableList<MajorEntity>
                if (MyTextUtil.isValidate(dataList)) {
                    mAdapter.setNewInstance(dataList)
                } else {
                    mAdapter.setNewInstance(dataList)
                    mAdapter.setEmptyView(ViewUtils.emptyDataView(mContext))
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
                // The error view's retry callback calls getData again, repeating the whole load
                // with its loading dialog.
                mAdapter.setEmptyView(
                    ViewUtils.serverErrorView(mContext) {
                        getData()
                    }
                )
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getData()
    }
}
