/*
 * Shows a paged, pull-to-refresh list of notices, picking the enterprise or the general notice
 * query from the "isEnterprise" intent extra. init puts a loading/retry manager over the
 * RecyclerView, hands refresh and load-more events back to this activity and loads page 0. Refresh
 * and load-more both go through getData and differ only in the page and isLoad they set first.
 * Tapping an item routes it by contentType to a web, rich-text or file preview screen, passing its
 * data in a route map.
 */
package com.jalnevel.module.home.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.AviationNoticeBean
import com.jalnevel.module.common.ktx.showList
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.home.adapter.AllNoticeListAdapter
import com.jalnevel.module.home.databinding.ActivityAllNoticeListBinding
import com.jalnevel.module.home.viewmodel.AllNoticeListViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.bean.BaseConfigs
import com.jalnevel.module.lib_base.utils.Routes

class AllNoticeListActivity : BaseBindingActivity<ActivityAllNoticeListBinding>(), OnRefreshLoadMoreListener {
    //页码
    private var page = 0

    //加载、重试、没有数据
    private lateinit var mLoadingManager: LoadingAndRetryManager

    // 是否企业通知
    private val isEnterprise by lazy {
        // Read once, on first use; when the extra is absent the general (non-enterprise) query is
        // used.
        intent.getBooleanExtra("isEnterprise", false)
    }

    //是否上拉加载
    private var isLoad = false

    private val viewModel: AllNoticeListViewModel by lazy { ViewModelProvider(this)[AllNoticeListViewModel::class.java] }

    private lateinit var adapter: AllNoticeListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        init(R.string.all_notice)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)

        //默认显示加载中，请求数据成功时显示没有数据或正常数据，请求数据失败时显示重试
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    // Tapping the retry view restarts from page 0 rather than repeating only the
                    // page that failed.
                    retryView.setOnClickListener { refreshData() }
                }
            })
        // Set before the first request, so the first response is what replaces the loading view
        // through showList.
        mLoadingManager.showLoading()

        binding.refreshLayout.setOnRefreshLoadMoreListener(this)

        initRecycler()

        // Must come after initRecycler, because getData's observer passes the lateinit adapter to
        // showList.
        refreshData()
    }

    private fun initRecycler() {
        val manager = LinearLayoutManager(mContext)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = manager

        // The lambda's last three arguments are ignored; an item whose contentType is not 0, 1 or
        // 2 does nothing when tapped.
        adapter = AllNoticeListAdapter(mContext) { b: AviationNoticeBean, _, _, _ ->
            when (b.contentType) {
                //网页 通知内容跳转（0-网址，1-文本）
                0 -> goWebPager(0, b.contentUrl ?: "", b.name ?: "", b.id, b.contentText, b.richTextContentText)
                //文本
                1 -> goWebPager(1, b.contentUrl ?: "", b.name ?: "", b.id, b.contentText, b.richTextContentText)
                //文件
                2 -> goFilePager(b.contentFile ?: "", b.name ?: "")
            }
        }
        binding.recyclerView.adapter = adapter
    }

    /**
     * 进入WebActivity界面
     *
     * @param linkType 跳转内部（1）还是外部（0）
     */
    private fun goWebPager(linkType: Int, url: String, name: String, id: String?, content: String?, richTextContent: String? = null) {
        // Every web route sends type 1 and isHiddenAllNotice true; only this path also sends the
        // notice id.
        val map = hashMapOf<String, Any?>("url" to url, "name" to name, "type" to 1, "id" to id, "isHiddenAllNotice" to true)
        if (linkType == 1) {
            // Text content goes through the shared BaseConfigs.content field, not through the
            // route map.
            BaseConfigs.content = content
            Routes.startActivity(mContext, "/module_common/activity/WebActivity", map)
        } else {
            // For linkType 0, non-empty richTextContent opens the rich-text screen and leaves
            // BaseConfigs.content untouched; otherwise it falls back to the web screen with
            // content set, as for linkType 1.
            if (!richTextContent.isNullOrEmpty()) {
                Routes.startActivity(mContext, "/module_common/activity/RichTextActivity", map)
            } else {
                BaseConfigs.content = content
                Routes.startActivity(mContext, "/module_common/activity/WebActivity", map)
            }
        }
    }

    private fun goFilePager(url: String, name: String) {
        // The file reference travels under the "url" key, and no id is sent.
        val map = hashMapOf<String, Any?>("url" to url, "name" to name, "type" to 1, "isHiddenAllNotice" to true)
        Routes.startActivity(mContext, "/module_common/activity/FilePreviewActivity", map)
    }

    // 下拉刷新
    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }

    /**
     * Public so the retry view's click can call it; clearing isLoad makes showList treat the
     * result as a fresh list.
     */
    fun refreshData() {
        page = 0
        isLoad = false
        getData()
    }

    // 上拉加载
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // For example, after pages 0 and 1 are shown, page becomes 2 before the request.
        page++
        isLoad = true
        getData()
    }

    private fun getData() {
        if (isEnterprise) {
            // Both queries get the same fixed first argument and the current page; only
            // isEnterprise chooses between them.
            viewModel.enterpriseMobileCivilAviationNoticePage("\u201c", page)
        } else {
            viewModel.mobileCivilAviationNoticePage("\u201c", page)
        }.observe(this) { result ->
            showList(adapter, mContext, mLoadingManager, binding.refreshLayout, result, isLoad)
            // A failed load-more (code other than "0") steps page back, so in the example page
            // returns to 1 and the next pull-up asks for page 2 again; a failed refresh leaves
            // page at 0.
            if (isLoad && result.code != "0") page--
        }
    }
}
