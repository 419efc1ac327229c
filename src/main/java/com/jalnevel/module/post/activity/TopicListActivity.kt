/*
 * Shows the topic list in a RecyclerView, wrapped by a loading manager with loading, content,
 * empty and retry states. The first load, pull-to-refresh and the retry view all go through
 * refreshData, which fetches from TopicListViewModel. The observer stops the refresh spinner,
 * picks a state from the response code and data, and replaces the adapter contents. Tapping a
 * topic opens TopicDetailsActivity with that topic under the key the details screen reads.
 */
package com.jalnevel.module.post.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.post.R
import com.jalnevel.module.post.adapter.TopicListAdapter
import com.jalnevel.module.post.databinding.ActivityTopicListBinding
import com.jalnevel.module.post.viewmodel.TopicListViewModel

/**
 * 话题列表
 * */
class TopicListActivity : BaseBindingActivity<ActivityTopicListBinding>(), OnRefreshListener {
    private lateinit var mLoadingManager: LoadingAndRetryManager

    // ViewModel
    private val viewModel by lazy { ViewModelProvider(this)[TopicListViewModel::class.java] }

    // 适配器
    private lateinit var mAdapter: TopicListAdapter

    // 是否是加载更多
    private var isLoad = false

    // 当前读取数据位置
    private var page = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.topic_list)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // The manager wraps the RecyclerView. Its retry view is wired to refreshData, so tapping
        // it repeats a first-page load.
        mLoadingManager = LoadingAndRetryManager(
            binding.recyclerView,
            object : OnLoadingAndRetryListener {

                override fun setRetryEvent(retryView: View) {
                    retryView.run {
                        setOnClickListener { refreshData() }
                    }
                }
            })
        // Loading is shown before the first fetch and remains until the observer picks content,
        // empty or retry.
        mLoadingManager.showLoading()
        initRecycler()
        refreshData()
    }

    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshListener(this)
    }

    private fun initRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        // Removing the item animator stops change animations when the whole list is replaced.
        binding.recyclerView.itemAnimator = null
        binding.refreshLayout.setOnRefreshListener(this)
        mAdapter =
            TopicListAdapter(mContext) {
                val params = HashMap<String, Any>()
                // The key "TopicListBean" must match the one TopicDetailsActivity passes to
                // getParcelableExtra.
                params["TopicListBean"] = it
                Routes.startActivity(
                    mContext,
                    "/module_post/activity/TopicDetailsActivity",
                    params
                )
            }
        binding.recyclerView.adapter = mAdapter


    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }

    /**
     * 刷新数据
     * */
    private fun refreshData() {
        // Resets paging state to the first page before every fetch, whether it comes from
        // pull-to-refresh, retry or the first load.
        page = 0
        isLoad = false
        getTopicList()
    }

    /**
     * 获取话题列表
     * */
    private fun getTopicList() {
        // Each call observes the LiveData returned by the view model, tied to this activity's
        // lifecycle.
        viewModel.getTopicList().observe(this) {
            binding.refreshLayout.finishRefresh()
            val res = it
            // A code of "0" counts as success. Any other code shows the retry view and toasts msg,
            // leaving the current rows untouched.
            if (res.code == "0") {
                if (!res.data.isNullOrEmpty())
                    mLoadingManager.showContent()
                else
                    mLoadingManager.showEmpty()

                // A null data list becomes an empty list, so an empty result also clears rows from
                // an earlier load.
                mAdapter.setNewInstance(res.data?.toMutableList() ?: ArrayList())
            } else {
                mLoadingManager.showRetry()
                ToastUtil.showToast(res.msg)
            }
        }
    }
}
