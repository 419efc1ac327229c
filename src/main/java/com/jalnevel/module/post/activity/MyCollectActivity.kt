/*
 * Shows the list returned by getMyCollect in a paged, pull-to-refresh RecyclerView, twenty records
 * per request, after modifyData fills each post's title and images. Every fetch goes through
 * getPostList, which reads the shared page and isLoad fields: refreshData sets them to replace the
 * list from page 0, and onLoadMore sets them to append the next page. A failed append steps page
 * back. Collect and approve taps change the item on screen first and then send a JSON body. A
 * failed approve reverts its change, and any collect reply other than "0" reloads from page 0.
 * Image taps open a Transferee viewer, which onDestroy releases.
 */
package com.jalnevel.module.post.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.GsonBuilder
import com.hitomi.tilibrary.style.index.NumberIndexIndicator
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import com.hitomi.tilibrary.utils.GlideImageLoader
import com.jalnevel.module.common.bean.CommonModuleConfig
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.adapter.PostListAdapter
import com.jalnevel.module.common.bean.ApproveDTO
import com.jalnevel.module.common.bean.CollectionDTO
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.ImageTextContentBean
import com.jalnevel.module.common.bean.ImageTxtBean
import com.jalnevel.module.common.bean.PostListBean
import com.jalnevel.module.common.ktx.showList
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.common.viewmodel.MyCollectListViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.MLog
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.post.databinding.MyCollectActivityBinding

class MyCollectActivity : BaseBindingActivity<MyCollectActivityBinding>(), OnRefreshLoadMoreListener {
    private val viewModel by lazy { ViewModelProvider(this)[MyCollectListViewModel::class.java] }
    private lateinit var adapter : PostListAdapter
    private lateinit var mLoadingManager: LoadingAndRetryManager
    /**
     * True while the current request appends a page rather than replacing the list; showList and
     * the page rollback in getPostList both read it.
     */
    private var isLoad = false
    /**
     * Zero-based page index sent with each request; refreshData resets it to 0 and onLoadMore
     * advances it.
     */
    private var page: Int = 0
    /**
     * Null when AccountUtil has no user; approve then sends empty strings for id, name and avatar.
     */
    private val userBean by lazy { AccountUtil.getUser()?.basicUserBrief }
    private val transferee by lazy { Transferee.getDefault(mContext) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(com.jalnevel.module.common.R.string.my_collections)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)

        // Must be assigned before initRecycler, because initRecycler starts the first fetch and
        // getPostList hands this manager to showList.
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView, object :
            OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                // Retry reloads from page 0 instead of repeating the failed page.
                retryView.setOnClickListener { refreshData() }
            }
        })
        mLoadingManager.showLoading()
        initRecycler()
    }

    private fun initRecycler() {
        val manager = LinearLayoutManager(mContext)
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = manager
        binding.swipeRefreshLayout.setOnRefreshLoadMoreListener(this)

        adapter = PostListAdapter(mContext)
        binding.recyclerView.adapter = adapter

        adapter.setOnControlListener(object : PostListAdapter.OnControlListener {
            // The item is removed from the list whichever way the flag flips. If that leaves the
            // adapter empty, the empty view shows before the server replies.
            override fun onCollect(position: Int, item: PostListBean) {
                if (item.collected) {
                    item.collectionNum = item.collectionNum - 1
                } else {
                    item.collectionNum = item.collectionNum + 1
                }
                item.collected = !item.collected
                adapter.remove(item)
                if(adapter.data.size == 0) showEmpty()

                collect(item)
            }

            override fun onApprove(position: Int, item: PostListBean) {
                // Flips the flag and moves the count one step the other way, e.g. approved with
                // approveNum 5 becomes not approved with 4, and the row is redrawn at once.
                if (item.approved) {
                    item.approveNum = item.approveNum - 1
                } else {
                    item.approveNum = item.approveNum + 1
                }
                item.approved = !item.approved
                adapter.notifyItemChanged(position)

                approve(item)
            }

            override fun onItemClick(view: View?, position: Int, list: List<FileTypeBean>?) {
                val sourceUrlList = arrayListOf<String>()
                list?.run {
                    this.forEach {
                        // Null paths become empty strings so each index still matches its file,
                        // and position picks the first image shown.
                        sourceUrlList.add(it.path ?: "")
                    }
                }
                val config = TransferConfig.build().setProgressIndicator(ProgressBarIndicator())
                        .setIndexIndicator(NumberIndexIndicator())
                        .setImageLoader(GlideImageLoader.with(mContext))
                        .enableJustLoadHitPage(true)

                transferee?.apply(config.setNowThumbnailIndex(position)
                        .setSourceUrlList(sourceUrlList)
                        .bindImageView(view as ImageView))!!
                        .show()

            }
        })

        // Both this lambda and the combined listener set above call refreshData, so a pull always
        // reloads from page 0.
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshData()
        }

        // First load, shown under the loading view started in init.
        refreshData()
    }

    /**
     * Sends the post author's id, name and avatar from the item, while approve sends the current
     * user's.
     */
    private fun collect(item: PostListBean) {
        val collectionDTO = CollectionDTO()
        collectionDTO.topicId = item.id
        collectionDTO.topicType = "2"
        collectionDTO.userId = item.userId
        collectionDTO.nickName = item.nikeName
        collectionDTO.avatar = item.avatar
        val dtoJson = GsonBuilder().create().toJson(collectionDTO)
        MLog.d("MyCollectActivity", dtoJson)
        viewModel.collect(dtoJson).observe(this, Observer {
            // "0" keeps the local removal. "-20" and every other code reload page 0, so the
            // server's list replaces the optimistic one.
            when (it.code) {
                "0" -> {
                }
                "-20" -> {
                    refreshData()
                }
                else -> {
                    refreshData()
                }
            }
        })
    }

    /**
     * Builds the body from the current user with commentId "0", then observes the reply to keep or
     * undo the toggle made in onApprove.
     */
    private fun approve(item: PostListBean) {
        val approveDTO = ApproveDTO()
        approveDTO.topicId = item.id
        approveDTO.commentId = "0"
        approveDTO.topicType = "2"
        approveDTO.userId = userBean?.id ?: ""
        approveDTO.nickName = userBean?.realName ?: ""
        approveDTO.avatar = userBean?.avatar ?: ""
        val dtoJson = GsonBuilder().create().toJson(approveDTO)
        MLog.d("MyCollectActivity", dtoJson)
        viewModel.approve(dtoJson).observe(this, Observer {
            when (it.code) {
                "0" -> {
                }
                else -> {
                    // Any other code undoes the local change made before the request.
                    if (item.approved) item.approveNum -= 1 else item.approveNum += 1
                    item.approved = !item.approved
                    // Looks the item up by identity because a reload or removal may have moved it
                    // since the tap; if it is gone, nothing is redrawn.
                    val pos = adapter.data.indexOfFirst { bean -> bean === item }
                    if (pos != -1) adapter.notifyItemChanged(pos)
                }
            }
        })
    }

    /**
     * A matching event code reloads the list from page 0; other events only reach the base class.
     */
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        when (event) {
            is IMessageEvent<*> -> {
                when (event.code) {
                    CommonModuleConfig.RELEASE_POST_SUCCESS_FLAG -> {
                        refreshData()
                    }
                }
            }
        }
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
        // Advances before the request; getPostList steps it back if the append fails.
        page++
        isLoad = true
        getPostList()
    }

    private fun getPostList() {
        viewModel.getMyCollect("4", page, 20).observe(this, Observer { d ->
            showList(adapter, mContext, mLoadingManager, binding.swipeRefreshLayout, d, isLoad) {
                modifyData(d.data?.records).orEmpty().toMutableList()
            }
            // Rollback keeps pages contiguous: if loading page 2 fails, page returns to 1, so the
            // next load-more asks for 2 again.
            if (isLoad && d.code != "0") page--
        })
    }

    /**
     * Rewrites each post in place and returns the same list, or null for null input. The content
     * JSON is parsed into blocks, the first file of each block goes to imgs, and the title is the
     * first non-empty text or, failing that, a label chosen by getContentType.
     */
    fun modifyData(list: List<PostListBean>?): List<PostListBean>? {
        list?.forEach {
            // A null content leaves contentBean null, so getTitle returns "" and adds no files,
            // and the title becomes the no-content label.
            val contentBean = it.content?.let { it1 -> GsonBuilder().create().fromJson(it1, ImageTextContentBean::class.java) }
            val fileList = arrayListOf<FileTypeBean>()
            val title = getTitle(fileList, contentBean?.imageTxtBeanList)

            if (MyTextUtil.isValidate(title)) {
                it.title = title
            } else {
                when (getContentType(fileList)) {
                    0 -> {
                        it.title = getString(com.jalnevel.module.common.R.string.no_content)
                    }
                    1 -> {
                        it.title = getString(com.jalnevel.module.common.R.string.share_img)
                    }
                    2 -> {
                        it.title = getString(com.jalnevel.module.common.R.string.share_video)
                    }
                    3 -> {
                        it.title = getString(com.jalnevel.module.common.R.string.share_content)
                    }
                }
            }

            // Always replaced, with an empty list when no block had files.
            it.imgs = fileList
        }
        return list
    }

    private fun showEmpty() {
        mLoadingManager.setEmpty(mContext, com.jalnevel.module.post.R.string.no_data, com.jalnevel.module.common.R.mipmap.empty_img)
        mLoadingManager.showEmpty()
    }

    /**
     * 动态内容类型
     * 0: no content, 1: images only, 2: videos only, 3: images and videos
     */
    private fun getContentType(list: List<FileTypeBean>): Int {
        // Type 0 counts as image and type 2 as video. For example, [0,0] gives 1, [2] gives 2 and
        // [0,2] gives 3, while [0,1] gives 0 because one kind is missing and the other does not
        // cover the list.
        var imgCount = 0
        var videoCount = 0
        if (list.size == 0) return 0
        list.forEach {
            if (it.type == 0) {
                imgCount++
            }
            if (it.type == 2) {
                videoCount++
            }
        }
        return if (imgCount == list.size) {
            1
        } else if (videoCount == list.size) {
            2
        } else if (imgCount == 0 || videoCount == 0) {
            0
        } else {
            3
        }
    }

    /**
     * 获取文本内容
     */
    private fun getTitle(fileList: MutableList<FileTypeBean>, list: List<ImageTxtBean>?): String {
        // Only the first entry with valid text sets the result; files from every entry are still
        // gathered. For example, blocks ("", [a,b]), ("hi", [c]) and ("yo", none) give "hi" and
        // fileList [a, c].
        var reqType = false
        var txt = ""
        // A null block list returns "" and leaves fileList untouched.
        if (list == null) return txt
        list.forEach {
            if (MyTextUtil.isValidate(it.txt) && !reqType) {
                reqType = true
                txt = it.txt!!
            }
            // Entries with a null or empty files list add nothing.
            it.files?.firstOrNull()?.let { file -> fileList.add(file) }
        }
        return txt
    }

    override fun onDestroy() {
        super.onDestroy()
        // Referencing the lazy property here creates the viewer if no image was ever opened.
        transferee?.destroy()
    }
}
