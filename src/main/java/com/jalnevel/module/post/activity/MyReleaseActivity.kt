/*
 * Shows the signed-in user's own posts in a paged list that can be pulled to refresh and loaded
 * further. It lets the user collect, approve, edit, delete, open or view the images of each post.
 * Pages come from the view model twenty at a time and go to showList; modifyData first fills each
 * post's title and image list. The page and isLoad fields are shared by refresh, load-more and the
 * failure rollback. Collect and approve change the row before the request is sent, and a failed
 * reply undoes the change. init must create mLoadingManager before initRecycler starts the first
 * load.
 */
package com.jalnevel.module.post.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.GsonBuilder
import com.hitomi.tilibrary.style.index.NumberIndexIndicator
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import com.hitomi.tilibrary.utils.GlideImageLoader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.ApproveDTO
import com.jalnevel.module.common.bean.CollectionDTO
import com.jalnevel.module.common.bean.ImageTxtBean
import com.jalnevel.module.common.bean.PostListBean
import com.jalnevel.module.common.databinding.HintPopViewBinding
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.ktx.showList
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.MLog
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.post.R
import com.jalnevel.module.post.adapter.MyReleaseListAdapter
import com.jalnevel.module.post.databinding.MyReleaseActivityBinding
import com.jalnevel.module.post.viewmodel.MyReleaseViewModel

/**
 * Registers itself for the refresh and load-more callbacks of the swipe layout, so onRefresh and
 * onLoadMore drive paging.
 */
class MyReleaseActivity : BaseBindingActivity<MyReleaseActivityBinding>(),
    OnRefreshLoadMoreListener {

    private lateinit var mAdapter: MyReleaseListAdapter
    /**
     * Must be assigned before any getPostList observer fires, because each page result is handed
     * to it through showList.
     */
    private lateinit var mLoadingManager: LoadingAndRetryManager

    /**
     * Zero-based page index sent with a page size of 20. refreshData sets it to 0, onLoadMore
     * raises it, and a failed load-more lowers it again.
     */
    private var page = 0
    /**
     * Passed to showList to tell a load-more page from a refresh. It also decides whether a failed
     * result rolls page back.
     */
    private var isLoad = false


    private var mLayoutManager: LinearLayoutManager? = null
    private val viewModel by lazy {
        ViewModelProvider(this).get(MyReleaseViewModel::class.java)
    }
    /**
     * Read once on first use, by approve. A missing user or field becomes an empty string in the
     * request.
     */
    private val userBean by lazy {
        AccountUtil.getUser()?.basicUserBrief
    }

    /**
     * Image viewer created on first access, used by the image-tap callback and released in
     * onDestroy.
     */
    private val transferee by lazy { Transferee.getDefault(mContext) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passes only the title resource, so the other init parameters keep the defaults declared
        // by the base activity.
        init(R.string.my_study_circel)
    }


    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)

        // Wraps the recycler view in loading and retry states, and a tap on the retry view reloads
        // from the first page.
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener {
                    refreshData()
                }
            }
        })
        mLoadingManager.showLoading()

        // Runs after mLoadingManager is assigned, because initRecycler ends by calling
        // refreshData, whose result goes to the loading manager.
        initRecycler()
    }


    private fun initRecycler() {
        binding!!.recyclerView!!.layoutManager = LinearLayoutManager(mContext)
        val recyclerView = binding!!.recyclerView
        // With no item animator, the notifyItemChanged calls made by the toggles redraw the row
        // without a change animation.
        recyclerView.itemAnimator = null
        binding!!.swipeRefreshLayout.setOnRefreshLoadMoreListener(this)
        // The first callback receives the tapped post, its position and an action type. Types 0
        // and 1 open the post, and types 2 to 6 are handled in the inner when.
        mAdapter = MyReleaseListAdapter(mContext, { item, position, view, type ->
            when {
                // 0：详情，1：评论
                (type != 1 && type != 0) -> {
                    when (type) {
                        // 收藏
                        2 -> {
                            // Without a valid access token, the user is sent to the login screen
                            // and shown a toast, and the post is left unchanged.
                            val user = AccountUtil.getUser()
                            if (!MyTextUtil.isValidate(user?.accessToken)) {
                                Routes.startActivity(mContext!!, "/module_user/activity/PwdLoginActivity")
                                ToastUtil.showToast(com.jalnevel.module.common.R.string.please_login)
                            } else {
                                // The count is adjusted from the old flag before the flag is
                                // flipped, so these two steps must stay in this order. For
                                // example, collected=true with 5 gives 4 and then collected=false.
                                // The row is redrawn before the request is sent, and a failed
                                // response changes it back.
                                if (item.collected!!) {
                                    item.collectionNum = item.collectionNum!! - 1
                                } else {
                                    item.collectionNum = item.collectionNum!! + 1
                                }
                                item.collected = !item.collected!!
                                mAdapter!!.notifyItemChanged(position ?: 0)
                                collect(item!!)
                            }
                        }
                        // 点赞
                        3 -> {
                            // Same login check as collect.
                            val user = AccountUtil.getUser()
                            if (!MyTextUtil.isValidate(user?.accessToken)) {
                                Routes.startActivity(mContext!!, "/module_user/activity/PwdLoginActivity")
                                ToastUtil.showToast(com.jalnevel.module.common.R.string.please_login)
                            } else {
                                // Same order as collect: the count follows the old flag, then the
                                // flag flips. For example, approved=false with 0 gives 1, then
                                // approved=true.
                                if (item.approved!!) {
                                    item.approveNum = item.approveNum!! - 1
                                } else {
                                    item.approveNum = item.approveNum!! + 1
                                }
                                item.approved = !item.approved!!
                                mAdapter!!.notifyItemChanged(position ?: 0)
                                approve(item!!)
                            }
                        }
                        4 -> {
                            // Chooses the target screen by relatedContentType, and any value other
                            // than 0, 4, 5 or 6 does nothing. Types 4 and 5 pass the related id
                            // under "id", type 6 passes it under "data", and a null id becomes "".
                            when (item!!.relatedContentType) {
                                0 -> {
                                    val map = HashMap<String, Any>()
                                    Routes.startActivity(mContext!!, "/module_course/activity/CourseHomeActivity", map)
                                }
                                4 -> {
                                    val map = HashMap<String, Any>()
                                    map["id"] = item.relatedContentId ?: ""
                                    Routes.startActivity(mContext!!, "/module_course/activity/MicroVideoDetailsActivity", map)
                                }
                                5 -> {
                                    val map = HashMap<String, Any>()
                                    map["id"] = item.relatedContentId ?: ""
                                    Routes.startActivity(mContext!!, "/module_home/activity/OrgDetailActivity", map)
                                }
                                6 -> {
                                    val map = HashMap<String, Any>()
                                    map["data"] = item.relatedContentId ?: ""
                                    Routes.startActivity(mContext!!, "/module_home/activity/CoachDetailActivity", map)
                                }
                            }
                            // 点击跳转标签
                        }
                        // 编辑
                        6 -> {
                            val map = HashMap<String, Any>()
                            // The whole bean goes to the edit screen, so it opens with the post's
                            // current fields.
                            map["PostListBean"] = item!!
                            Routes.startActivity(mContext!!, "/module_post/activity/ReleasePostActivity", map)
                        }
                        // 删除
                        5 -> {
                            // Deletion waits for the confirmation popup, and a null position
                            // becomes 0.
                            showConfirmHint(position ?: 0, item!!)
                        }
                    }
                }
                else -> {
                    // Type 1 sets both flags and type 0 sets only isDetail, so the detail screen
                    // opens in both cases. Only type 1 adds isComment=true.
                    var isComment = false
                    var isDetail = false

                    if (type == 1) {
                        isComment = true
                        isDetail = true
                    } else {
                        isDetail = true
                    }
                    if (isDetail) {
                        val map = HashMap<String, Any>()
                        // A null post id is sent as an empty string.
                        map["postId"] = item!!.id ?: ""
                        if (isComment) {
                            map["isComment"] = true
                        }
                        Routes.startActivity(mContext!!, "/module_post/activity/PostDetailsActivity", map)
                    }
                }
            }
        }, { view, otherView, position, item ->
            val list = ArrayList<String>()
            // The second callback handles image taps. A null file list gives an empty URL list,
            // and a null path becomes "" so indexes still match the tapped position.
            item?.let {
                for (bean in item!!) {
                    list.add(bean.path ?: "")
                }
            }
            // Opens the viewer at the tapped index, or 0 when the position is null. It loads only
            // the page being viewed and binds to the list view and otherView's id.
            transferee!!.apply(
                TransferConfig.build()
                    .setProgressIndicator(ProgressBarIndicator())
                    .setIndexIndicator(NumberIndexIndicator())
                    .setImageLoader(GlideImageLoader.with(mContext!!))
                    .enableJustLoadHitPage(true)
                    .setNowThumbnailIndex(position ?: 0)
                    .setSourceUrlList(list)
                    .bindRecyclerView(view, otherView!!.id)
            ).show()
        }
        )
        binding!!.recyclerView!!.adapter = mAdapter
        mLayoutManager = binding!!.recyclerView!!.layoutManager as LinearLayoutManager?
        binding!!.swipeRefreshLayout.setOnRefreshListener { refreshData() }
        // Loads the first page as soon as the list is set up.
        refreshData()
    }

    /**
     * Builds a CollectionDTO for the post, with topicType "2" and the post's author fields, and
     * sends it to the view model as JSON.
     */
    private fun collect(item: PostListBean) {
        val dto = CollectionDTO()
        dto.topicId = item.id
        dto.topicType = "2"
        dto.userId = item.userId
        dto.nickName = item.nikeName
        dto.avatar = item.avatar
        val gson = GsonBuilder().create()
        val dtoStr = gson.toJson(dto)
        MLog.d(MyReleaseActivity::class.java.simpleName, dtoStr)

        // The observer follows the activity's lifecycle. Code "0" keeps the change already made on
        // screen.
        viewModel.collect(dtoStr).observe(this, Observer { result ->
            when (result.code) {
                "0" -> {

                }
                else -> {
                    // Any other code undoes the local change made before the request.
                    if (item.collected) item.collectionNum -= 1 else item.collectionNum += 1
                    item.collected = !item.collected
                    // Finds the row by identity, because a refresh or deletion may have moved it
                    // since the tap. If the list was replaced and the bean is gone, pos is -1 and
                    // nothing is redrawn.
                    val pos = mAdapter.data.indexOfFirst { bean -> bean === item }
                    if (pos != -1) mAdapter.notifyItemChanged(pos)
                }
            }
        })
    }

    /**
     * Builds an ApproveDTO with commentId "0" and topicType "2". The user fields come from the
     * signed-in user, not from the post.
     */
    private fun approve(item: PostListBean) {
        val dto = ApproveDTO()
        dto.topicId = item.id
        dto.commentId = "0"
        dto.topicType = "2"
        dto.userId = userBean?.id?:""
        dto.nickName = userBean?.realName?:""
        dto.avatar = userBean?.avatar?:""
        val gson = GsonBuilder().create()
        val dtoStr = gson.toJson(dto)
        MLog.d(MyReleaseActivity::class.java.simpleName, dtoStr)

        // Same handling as collect: "0" keeps the change, and any other code reverts it and
        // redraws the row if it is still listed.
        viewModel.approve(dtoStr).observe(this, Observer { result ->
            when (result.code) {
                "0" -> {
                }
                else -> {
                    // Any other code undoes the local change made before the request.
                    if (item.approved) item.approveNum -= 1 else item.approveNum += 1
                    item.approved = !item.approved
                    val pos = mAdapter.data.indexOfFirst { bean -> bean === item }
                    if (pos != -1) mAdapter.notifyItemChanged(pos)
                }
            }
        })
    }


    /**
     * Shows a hint popup. Result 0 removes the row at once and then asks the server to delete it,
     * and any other result leaves the list as it was.
     */
    private fun showConfirmHint(position: Int, item: PostListBean) {
        val base = HintPopViewBinding.inflate(layoutInflater)
        MyPopupWindowManager(binding.recyclerView, base.root, object : PopClickListener {
            override fun result(result: Int, data: View?) {
                when (result) {
                    // 确认删除
                    0 -> {
                        mAdapter!!.remove(item)
                        // A null id is sent as an empty string.
                        delPost(item.id ?: "")
                    }
                }
            }
        }, resources.getString(com.jalnevel.module.common.R.string.hint), resources.getString(R.string.sure_del_post)).show()
    }

    private fun delPost(id: String) {
        // Only code "0" keeps the local removal. "-20" and every other code reload from page 0,
        // which brings the row back if the server still has it.
        viewModel.delPost(id).observe(this, Observer { result ->
            when (result.code) {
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
     * Pull-to-refresh always restarts from the first page.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }

    private fun refreshData() {
        // Resetting both fields makes the next result count as a first page.
        page = 0
        isLoad = false
        getPostList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is raised before the request. For example, after pages 0 and 1 have loaded,
        // this asks for page 2.
        page++
        isLoad = true
        getPostList()
    }

    private fun getPostList() {
        viewModel.getMyReleaseList(page, 20).observe(this, Observer { result ->
            showList(mAdapter, mContext, mLoadingManager, binding.swipeRefreshLayout, result, isLoad, {
                modifyData(result!!.data?.records)!!
            })
            // Rolls back a failed load-more. For example, a failure for page 2 sets page back to
            // 1, so the next load-more asks for page 2 again. A failed refresh keeps page at 0.
            if (isLoad && result.code != "0") page--
        })
    }

    /**
     * Changes each bean in place and returns the same list. A null list gives null.
     */
    fun modifyData(list: MutableList<PostListBean>?): MutableList<PostListBean>? {
        list?.let {
            for (bean in list) {
                val fileList = ArrayList<FileTypeBean>()
                val content = bean.mediaContent
                // 把媒体内容转换为文件列表
                if (content != null && content.isNotEmpty()) {
                    for (fileBean in content) {
                        val fileTypeBean = FileTypeBean()
                        // Media type 0 stays 0 (image), and any other type becomes 2 (video), the
                        // two kinds getContentType counts.
                        fileTypeBean.type = if (fileBean.type == 0)
                            0 else 2
                        fileTypeBean.path = fileBean.url
                        fileTypeBean.width = fileBean.width
                        fileTypeBean.height = fileBean.height
                        fileList.add(fileTypeBean)
                    }
                }
                // Non-empty text becomes the title. Otherwise the mix of media picks a
                // placeholder: two images give 1 (share_img), an image and a video give 3
                // (share_content), and no media gives 0 (empty title).
                if (MyTextUtil.isValidate(bean.txtContent)) {
                    bean.title = bean.txtContent
                } else {
                    when (getContentType(fileList)) {
                        0 -> {
                            bean.title = ""
                        }
                        1 -> {
                            bean.title = getString(com.jalnevel.module.common.R.string.share_img)
                        }
                        2 -> {
                            bean.title = getString(com.jalnevel.module.common.R.string.share_video)
                        }
                        3 -> {
                            bean.title = getString(com.jalnevel.module.common.R.string.share_content)
                        }
                    }
                }
                // Set even when the list is empty, so every bean has a non-null image list after
                // this pass.
                bean.imgs = fileList
            }
            return list
        }
        return null
    }

    private fun getTitle(fileList: MutableList<FileTypeBean>, list: MutableList<ImageTxtBean>?): String? {
        var isTitle = false
        var title = ""

        if (list == null) {
            return ""
        }

        for (bean in list) {
            if (MyTextUtil.isValidate(bean.txt) && !isTitle) {
                isTitle = true
                title = bean.txt!!
            }
            if (MyTextUtil.isValidate(bean.files)) {
                fileList.add(bean.files!![0])
            }
        }
        return title
    }

    /**
     * Counts images (type 0) and videos (type 2), and an empty list returns 0 at once. For
     * example, [0, 2, 2] has 1 image and 2 videos, neither equals the size of 3, and both are
     * non-zero, so it returns 3.
     */
    private fun getContentType(list: MutableList<FileTypeBean>): Int {
        var imgNum = 0
        var videoNum = 0
        if (list.size == 0) {
            return 0
        }
        for (bean in list) {
            if (bean.type == 0){
                imgNum++
            }
            if (bean.type == 2){
                videoNum++
            }
        }
        return when {
            imgNum == list.size -> { // 都是图片
                1
            }
            videoNum == list.size -> { // 都是视频
                2
            }
            imgNum != 0 && videoNum != 0 -> { // 图片和视频混搭
                3
            }
            else -> {
                0
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases the image viewer together with the activity.
        transferee?.destroy()
    }
}
