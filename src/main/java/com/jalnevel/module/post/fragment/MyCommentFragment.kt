/*
 * Shows the user's comments as a paged list with pull-to-refresh and load-more. Setup wraps the
 * RecyclerView in a loading/retry manager, attaches the adapter and fetches the first page.
 * Refresh, retry and load-more each set the shared page and isLoad fields before calling
 * getPostList, which observes the view model's result and passes it to showList. Before display,
 * modifyData turns each record's media into FileTypeBean entries and chooses a title.
 */
package com.jalnevel.module.post.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.ImageTxtBean
import com.jalnevel.module.common.bean.MyCommentListBean
import com.jalnevel.module.common.ktx.showList
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.post.adapter.MyCommentListAdapter
import com.jalnevel.module.post.databinding.MyCommentFragmentBinding
import com.jalnevel.module.post.viewmodel.MyCommentViewModel

class MyCommentFragment : BaseBindingFragment<MyCommentFragmentBinding>(),
    OnRefreshLoadMoreListener {

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    /**
     * Zero-based page index, requested 20 items at a time; stepped back when a load-more request
     * fails.
     */
    private var page: Int = 0
    /**
     * True when the current request appends a page rather than replacing the list; passed to
     * showList.
     */
    private var isLoad: Boolean = false
    private lateinit var mLoadingManager: LoadingAndRetryManager
    private lateinit var adapter: MyCommentListAdapter

    private val viewModel: MyCommentViewModel by lazy {
        ViewModelProvider(this)[MyCommentViewModel::class.java]
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        mLoadingManager =
            LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    // Retry starts over from page 0, just like pull-to-refresh.
                    retryView.setOnClickListener { v -> refreshData() }
                }

            })
        mLoadingManager.showLoading()
        initRecycler()
    }

    private fun initRecycler() {
        val manager = LinearLayoutManager(requireContext())
        // With no item animator, list updates redraw without change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = manager
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        adapter = MyCommentListAdapter(requireContext(), 1)
        binding.recyclerView.adapter = adapter
        refreshData()
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }

    private fun refreshData() {
        // Resetting page and isLoad first makes the next result replace the whole list.
        page = 0
        isLoad = false
        getPostList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page advances before the request; getPostList undoes this on failure.
        page++
        isLoad = true
        getPostList()
    }

    private fun getPostList() {
        // Each call gets a fresh result from getMyComments and observes it for the lifetime of the
        // fragment's view.
        viewModel.getMyComments("1", page, 20).observe(viewLifecycleOwner) { result ->
            adapter.showList(
                requireContext(), mLoadingManager, binding.refreshLayout, result,
                isLoad
            ) {
                modifyData(result.data?.records)!!
            }
            // A failed load-more rolls the page back: if the request for page 2 returns a code
            // other than "0", page returns to 1, so the next load-more asks for page 2 again.
            if (isLoad && result.code != "0") page--
        }

    }

    /**
     * Changes each bean in place and returns the same list, or null when given null.
     */
    private fun modifyData(mutableList: MutableList<MyCommentListBean>?): MutableList<MyCommentListBean>? {
        if (mutableList != null) {
            for (bean in mutableList) {

                val titleList = mutableListOf<FileTypeBean>()
                bean.mediaContent?.let {
                    for (imgTxtBean in it) {
                        val fileTypeBean = FileTypeBean()
                        // Media type 0 stays 0, and every other type becomes 2.
                        fileTypeBean.type = if (imgTxtBean.type == 0) 0 else 2
                        fileTypeBean.path = imgTxtBean.url
                        fileTypeBean.width = imgTxtBean.width
                        fileTypeBean.height = imgTxtBean.height
                        titleList.add(fileTypeBean)
                    }
                }

                // Valid text always becomes the title; only when it is absent does the mix of
                // media choose a title string.
                if (MyTextUtil.isValidate(bean.txtContent)) {
                    bean.title = bean.txtContent
                } else {
                    when (getContentType(titleList)) {
                        0 -> {//纯文本
                            bean.title = ""
                        }
                        1 -> {//一图
                            bean.title = getString(R.string.share_img)
                        }
                        2 -> {//一视频
                            bean.title = getString(R.string.share_video)

                        }
                        3 -> {
                            bean.title = getString(R.string.share_content)
                        }
                    }
                }
                // imgs is replaced even when mediaContent is null, leaving an empty list.
                bean.imgs = titleList
            }
        }
        return mutableList
    }

    /**
     * Classifies by counting type 0 and type 2 entries. For example, [0, 0] gives 1, [2] gives 2,
     * [0, 2, 0] gives 3 and an empty list gives 0.
     */
    private fun getContentType(imgList: List<FileTypeBean>): Int {
        if (imgList.isEmpty()) return 0
        var txtSize = 0
        var videoSize = 0
        for (bean in imgList) {
            if (bean.type == 0) txtSize++
            if (bean.type == 2) videoSize++
        }
        return if (txtSize == imgList.size) { //一图
            1
        } else if (videoSize == imgList.size) { //一视频
            2
        } else if (txtSize == 0 || videoSize == 0) {
            0
        } else {
            3
        }//纯文本

    }


    /**
     * Returns the first valid txt in the list and adds files to fileList along the way. A null
     * list returns an empty string and adds nothing.
     */
    private fun getTitle(
        fileList: MutableList<FileTypeBean>,
        list: MutableList<ImageTxtBean>?
    ): String {
        var title = ""
        var isTitle = false
        if (list == null) return ""
        for (imageTxtBean in list) {
            if (MyTextUtil.isValidate(imageTxtBean.txt)) {
                if (!isTitle) {
                    isTitle = true
                    title = imageTxtBean.txt!!
                }
            }
            if (MyTextUtil.isValidate(imageTxtBean.files)) {
                // Only the first file of each entry is added.
                fileList.add(imageTxtBean.files!![0])
            }
        }
        return title
    }

}
