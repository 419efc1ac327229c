/*
 * Shows a paged list of approvals the user has received, with pull-to-refresh and load-more on one
 * RecyclerView. init builds the loading/retry overlay before initRecycler runs the first
 * refreshData, so the overlay exists when the first result arrives. Both gestures go through
 * getPostList, which reads the shared page and isLoad fields, observes the ViewModel result and
 * passes it to showList together with modifyData's rewritten records. modifyData gives each record
 * a media list and a title, and uses a label from getContentType when the record has no text.
 */
package com.jalnevel.module.post.activity

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.ImageTxtBean
import com.jalnevel.module.common.ktx.showList
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.post.R
import com.jalnevel.module.post.adapter.LikeListAdapter
import com.jalnevel.module.post.bean.ApprovesListBean
import com.jalnevel.module.post.databinding.ActivityAcceptPraiseBinding
import com.jalnevel.module.post.viewmodel.AcceptPraiseViewModel

class AcceptPraiseActivity : BaseBindingActivity<ActivityAcceptPraiseBinding>(), OnRefreshLoadMoreListener {
    private val viewModel by lazy {
        ViewModelProvider(this).get(AcceptPraiseViewModel::class.java)
    }

    private lateinit var adapter: LikeListAdapter

    private lateinit var mLoadingManager: LoadingAndRetryManager

    /**
     * Zero-based page index sent to getApprovesList; refresh resets it to 0 and load-more advances
     * it by one.
     */
    private var page = 0
    /**
     * Passed to showList so it can tell a load-more result from a refresh result.
     */
    private var isLoad = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.accept_praise)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)

        mLoadingManager = LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                // A retry tap restarts from page 0 rather than repeating the failed page.
                retryView.setOnClickListener { refreshData() }
            }
        })
        mLoadingManager.showLoading()

        initRecycler()
    }

    private fun initRecycler() {
        val layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = layoutManager
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        adapter = LikeListAdapter(mContext)
        binding.recyclerView.adapter = adapter

        refreshData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }

    private fun refreshData() {
        page = 0
        isLoad = false
        getPostList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        isLoad = true
        getPostList()
    }

    private fun getPostList() {
        // Asks for 20 records per page; each call adds a new observer bound to this activity's
        // lifecycle.
        viewModel.getApprovesList(page, 20).observe(this, Observer { it1 ->
            showList(adapter, mContext, mLoadingManager, binding.refreshLayout, it1, isLoad) {
                modifyData(it1.data?.records)!!
            }
            // A failed load-more rolls the counter back, so the next load-more asks for the same
            // page again: failing on page 2 leaves page at 1, and the next swipe requests 2 again.
            if (isLoad && it1.code != "0") page--
        })
    }

    /**
     * Rewrites each record in place and returns the same list; null input gives null.
     */
    fun modifyData(list: MutableList<ApprovesListBean>?): MutableList<ApprovesListBean>? {
        list?.forEach {
            val fileList = mutableListOf<FileTypeBean>()
            it.mediaContent?.takeIf { list -> list.isNotEmpty() }?.let { list ->
                list.forEach { type ->
                    val bean = FileTypeBean()
                    // Media type 0 stays 0 and every other type becomes 2, so fileList holds only
                    // types 0 and 2.
                    bean.type = if (type.type == 0) 0 else 2
                    bean.path = type.url
                    bean.width = type.width
                    bean.height = type.height
                    fileList.add(bean)
                }
            }
            // Non-empty text wins as the title; only records without text get a label derived from
            // their media.
            if (MyTextUtil.isValidate(it.txtContent)) {
                it.title = it.txtContent
            } else {
                val type = getContentType(fileList)
                when (type) {
                    0 -> {
                        it.title = ""
                    }
                    1 -> it.title = getString(com.jalnevel.module.common.R.string.share_img)
                    2 -> it.title = getString(com.jalnevel.module.common.R.string.share_video)
                    3 -> {
                        it.title = getString(com.jalnevel.module.common.R.string.share_content)
                    }
                }
            }
            // Assigned even when empty, so every record leaves with a non-null imgs list.
            it.imgs = fileList
        }

        return list
    }

    /**
     * 获取内容类型
     * 0 无文件或其他情况
     * 1 全部为图片
     * 2 全部为视频
     * 3 图片与视频混合
     */
    private fun getContentType(list: MutableList<FileTypeBean>): Int {
        // Counts type 0 and type 2 items; for types [0, 2, 0] photo is 2 and video is 1, neither
        // equals the size 3 and neither is zero, so the result is 3.
        if (list.size == 0) return 0

        var photo = 0
        var video = 0
        for (bean in list) {
            if (bean.type == 0) {
                photo++
            }
            if (bean.type == 2) {
                video++
            }
        }

        return when {
            photo == list.size -> {
                1
            }
            video == list.size -> {
                2
            }
            // Reached only when some items are of neither type and the two kinds are not both
            // present.
            photo == 0 || video == 0 -> {
                0
            }
            else -> 3
        }
    }

    /**
     * Returns the first valid txt among the entries, or "" for a null list or one without text,
     * and appends the first file of each entry that has files to fileList.
     */
    private fun getTitle(fileList: MutableList<FileTypeBean>, list: MutableList<ImageTxtBean>?): String {
        var title = ""
        if (list == null) return title
        var result = 0
        for (bean in list) {
            if (MyTextUtil.isValidate(bean.txt) && result == 0) {
                result = 1
                title = bean.txt!!
            }
            if (MyTextUtil.isValidate(bean.files)) {
                fileList.add(bean.files!![0])
            }
        }

        return title
    }
}
