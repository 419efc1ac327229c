/*
 * Shows a paged list of posts for one topic and type, optionally filtered by a keyword, behind a
 * loading, empty and retry overlay. init reads the arguments, builds the overlay and the adapter,
 * then loads page zero. onLoadMore moves pageIndex forward and sets isLoad, so getPostList appends
 * the next page rather than replacing the list. Every page passes through modifyData, which fills
 * each post's imgs and title. Collect and approve clicks change the bean at once and undo it when
 * the server code is not "0", while event-bus messages from other screens adjust counts in place
 * or trigger a reload.
 */
package com.jalnevel.module.common.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.GsonBuilder
import com.hitomi.tilibrary.style.index.NumberIndexIndicator
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import com.hitomi.tilibrary.utils.GlideImageLoader
import com.jalnevel.module.common.bean.CommonModuleConfig
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.jalnevel.module.common.R
import com.jalnevel.module.common.adapter.PostListAdapterV2
import com.jalnevel.module.common.bean.ApproveDTO
import com.jalnevel.module.common.bean.CollectionDTO
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.PostListBean
import com.jalnevel.module.common.databinding.FragmentPostChildListBinding
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.common.viewmodel.PostListViewModel
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.MLog
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes

/**
 * Registers itself as the load-more listener of refreshLayout in initRecycler, so reaching the
 * list end calls onLoadMore.
 */
class PostChildListFragment : BaseBindingFragment<FragmentPostChildListBinding>(),
    OnLoadMoreListener {

    private val viewModel by viewModels<PostListViewModel>()

    /**
     * Null until search is called; after that every request carries this keyword until search is
     * called again.
     */
    private var mKeyword: String? = null

    /**
     * Taken from the "type" argument and sent with every request; it is 0 when the argument was
     * never put.
     */
    private var mType = 0

    private var topicId: String? = null

    /**
     * Assigned only in initRecycler; onMessageEvent reads mAdapter.data, so an event handled
     * before that would throw UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: PostListAdapterV2

    private var mLoadingManager: LoadingAndRetryManager? = null
    /**
     * False when a result should replace the list, true when it should be appended; it also
     * decides whether an empty page shows the empty view.
     */
    var isLoad = false
    /**
     * Zero-based page number sent to the view model, which is asked for 20 posts per page.
     */
    var pageIndex = 0

    companion object {

        /**
         * topicId is always put, even when null, but type is put only when non-null, so init then
         * falls back to its default of 0.
         */
        fun getInstance(topicId: String? = null, type: Int? = null) =
            PostChildListFragment().apply {

                val bundle = Bundle()
                bundle.putString("topicId", topicId)
                type?.let {
                    bundle.putInt("type", type)
                }
                arguments = bundle
            }
    }

    /**
     * Read on each access, so an approve uses the brief of the account signed in at that moment.
     */
    private val userBean
        get() = AccountUtil.user?.basicUserBrief

    /**
     * Lazy so that requireContext runs only on the first image click, once the fragment is
     * attached.
     */
    private val transferee by lazy {
        Transferee.getDefault(requireContext())
    }

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        topicId = arguments?.getString("topicId")
        // The elvis covers a fragment created without arguments.
        mType = arguments?.getInt("type", 0) ?: 0
        // The retry view reloads page zero, and showLoading covers the list until the first
        // response arrives.
        mLoadingManager =
            LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    retryView.setOnClickListener {
                        refreshData()
                    }
                }
            })
        mLoadingManager?.showLoading()
        initRecycler()
        refreshData()
    }

    /**
     * Only IMessageEvent values are handled. Each count branch scans for the first post whose id
     * matches, changes only that bean and redraws only that row; no match leaves the list
     * untouched.
     */
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>) {
            when (event.code) {
                CommonModuleConfig.RELEASE_POST_SUCCESS_FLAG -> {
                    refreshData()
                }
                CommonModuleConfig.POST_COMMENT_SUCCESS_FLAG -> {
                    // The comment event carries the post id in t and raises commentNum by exactly
                    // one.
                    val postId = event.t as String?
                    var position = -1
                    for (index in mAdapter.data.indices) {
                        if (mAdapter.data[index].id == postId) {
                            mAdapter.data[index].commentNum++
                            position = index
                            break
                        }
                    }
                    if (position != -1) {
                        mAdapter.notifyItemChanged(position)
                    }
                }
                CommonModuleConfig.POST_COLLECT_SUCCESS_FLAG -> {
                    // Here the id is in msg and the new state in t, and the cast throws if t is
                    // not a Boolean. Example: t true with collectionNum 5 gives collected true and
                    // 6.
                    val id = event.msg
                    val isCollected = event.t as Boolean
                    var position = -1
                    for (index in mAdapter.data.indices) {
                        if (mAdapter.data[index].id == id) {
                            mAdapter.data[index].collected = isCollected
                            if (isCollected) {
                                mAdapter.data[index].collectionNum++
                            } else {
                                mAdapter.data[index].collectionNum--
                            }

                            position = index
                            break
                        }
                    }
                    if (position != -1) {
                        mAdapter.notifyItemChanged(position)
                    }
                }
                CommonModuleConfig.POST_APPROVE_SUCCESS_FLAG -> {
                    val id = event.msg
                    // Same rule as the collect branch: t carries the new approved state and
                    // approveNum moves by one in that direction.
                    val isApproved = event.t as Boolean
                    var position = -1
                    for (index in mAdapter.data.indices) {
                        if (mAdapter.data[index].id == id) {
                            mAdapter.data[index].approved = isApproved
                            if (isApproved) {
                                mAdapter.data[index].approveNum++
                            } else {
                                mAdapter.data[index].approveNum--
                            }
                            position = index
                            break
                        }
                    }
                    if (position != -1) {
                        mAdapter.notifyItemChanged(position)
                    }
                }
                CommonModuleConfig.NOTICE_UPDATE_FLAG -> {
                    // t must be an Int. Only when it is 3 and msg is empty does the list jump to
                    // the top, run the refresh animation and reload page zero.
                    val position = event.t as Int
                    if (position == 3) {
                        if (event.msg == "") {
                            binding.recyclerView.scrollToPosition(0)
                            binding.refreshLayout.autoRefresh()
                            refreshData()
                        }
                    }
                }
            }
        }
    }

    /**
     * The isAdded guard makes calls after detach do nothing; resetting pageIndex and isLoad makes
     * the result replace the list.
     */
    fun refreshData() {
        if (isAdded) {
            pageIndex = 0
            isLoad = false
            getPostList()
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request: after page 0 has loaded, the first load-more asks for
        // page 1 and appends it.
        pageIndex++
        isLoad = true
        getPostList()
    }

    private fun initRecycler() {
        // The first lambda handles taps on parts of a row, chosen by childId; the second opens the
        // image viewer for a row's media.
        mAdapter = PostListAdapterV2(requireContext(), { bean, position, view, childId ->
            when (childId) {
                // Both ids open the same details screen with the post id, or "" when it is null;
                // only 1 adds isComment.
                0, 1 -> {
                    val param = HashMap<String, Any>()
                    param["postId"] = bean.id ?: ""
                    if (childId == 1) {
                        param["isComment"] = true
                    }
                    Routes.startActivity(
                        requireContext(),
                        "/module_post/activity/PostDetailsActivity",
                        param
                    )
                }

                2 -> {//收藏
                    // Without a valid access token the user is sent to the login screen with a
                    // toast, and the bean is left unchanged.
                    if (!MyTextUtil.isValidate(AccountUtil.user?.accessToken)) {
                        Routes.startActivity(requireContext(), "/module_user/activity/PwdLoginActivity")
                        ToastUtil.showToast(R.string.please_login)
                    } else {
                        // The count and flag change before the request; collect undoes both if the
                        // server rejects it. Example: not collected with 3 becomes collected with
                        // 4.
                        if (bean.collected) {
                            bean.collectionNum--
                        } else {
                            bean.collectionNum++
                        }
                        bean.collected = !bean.collected
                        mAdapter.notifyItemChanged(position ?: 0)
                        collect(bean)
                    }
                }

                3 -> {//点赞
                    if (!MyTextUtil.isValidate(AccountUtil.user?.accessToken)) {
                        Routes.startActivity(requireContext(), "/module_user/activity/PwdLoginActivity")
                        ToastUtil.showToast(R.string.please_login)
                    } else {
                        // Same optimistic toggle as collecting, with approve doing the undo.
                        if (bean.approved) {
                            bean.approveNum--
                        } else {
                            bean.approveNum++
                        }
                        bean.approved = !bean.approved
                        mAdapter.notifyItemChanged(position ?: 0)
                        approve(bean)
                    }
                }

                4 -> {//跳转关联页

                    // Any relatedContentType other than 0, 4, 5 or 6 does nothing. Type 0 passes a
                    // CourseEntity, while the others pass relatedContentId under "id" or "data".
                    when (bean.relatedContentType) {
                        0 -> {
                            val course =
                                CourseEntity()
                            course.id = bean.relatedContentId ?: ""
                            course.clientType = 1

                            val param = HashMap<String, Any>()
                            param["courseData"] = course

                            Routes.startActivity(
                                requireContext(),
                                "/module_course/activity/CourseHomeActivity",
                                param
                            )
                        }

                        4 -> {
                            val param = HashMap<String, Any>()
                            param["id"] = bean.relatedContentId ?: ""

                            Routes.startActivity(
                                requireContext(),"/module_course/activity/MicroVideoDetailsActivity",
                                param
                            )
                        }

                        5 -> {
                            val param = HashMap<String, Any>()
                            param["id"] = bean.relatedContentId ?: ""

                            Routes.startActivity(
                                requireContext(),
                                "/module_home/activity/OrgDetailActivity",
                                param
                            )
                        }

                        6 -> {
                            val param = HashMap<String, Any>()
                            param["data"] = bean.relatedContentId ?: ""
                            param["enterType"] = 1

                            Routes.startActivity(
                                requireContext(),
                                "/module_home/activity/CoachDetailActivity",
                                param
                            )
                        }
                    }
                }
            }
        }, { view, parentContainer, position, sourceList ->
            val pathList = ArrayList<String>()
            // A null sourceList gives an empty path list, and a null path is stored as "".
            sourceList?.forEach {
                pathList.add(it.path ?: "")
            }
            val config = TransferConfig.build()
                .setProgressIndicator(ProgressBarIndicator())
                .setIndexIndicator(NumberIndexIndicator())
                .setImageLoader(GlideImageLoader.with(context))
                .enableJustLoadHitPage(true)
            // Opens the viewer at the tapped index, falling back to 0, over the given paths, bound
            // to the RecyclerView and the container id so it can locate the tapped item.
            transferee?.apply(
                config.setNowThumbnailIndex(position ?: 0)
                    .setSourceUrlList(pathList)
                    .bindRecyclerView(view, parentContainer?.id!!)
            )!!.show()


        })

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter
        // With no item animator, the notifyItemChanged calls after toggles redraw rows without a
        // change animation.
        binding.recyclerView.itemAnimator = null
        binding.refreshLayout.setOnLoadMoreListener(this)
        refreshData()
    }

    private fun getPostList() {
        if (isAdded) {
            // Observed with viewLifecycleOwner, so the observer is removed when the view is
            // destroyed. Each response is first broadcast as POST_REFRESH_COMPLETE_FLAG, then ends
            // the load-more spinner, then sets load-more from loadMoreEnable, which stays on when
            // data is null.
            viewModel.getPostList(pageIndex, 20, topicId, mType, mKeyword).observe(viewLifecycleOwner) {
                IEventBus.post(IMessageEvent(CommonModuleConfig.POST_REFRESH_COMPLETE_FLAG, it))
                binding.refreshLayout.finishLoadMore()
                binding.refreshLayout.setEnableLoadMore(it.data?.loadMoreEnable() ?: true)
                // Only code "0" counts as success. An empty page shows the empty view only for a
                // first-page load; while appending, the list keeps what it has.
                if (it.code == "0") {
                    val postList = it.data?.records ?: ArrayList()
                    if (MyTextUtil.isValidate(postList)) {
                        if (!isLoad) {
                            // setNewInstance replaces the whole list, and addData appends the
                            // converted page after the existing rows.
                            mAdapter.setNewInstance(modifyData(postList)?.toMutableList())
                        } else {
                            mAdapter.addData(modifyData(postList) ?: ArrayList())
                        }
                        mLoadingManager?.showContent()
                    } else {
                        if (!isLoad) {
                            mLoadingManager?.showEmpty()
                        }
                    }
                } else {
                    // Any other code shows the retry view, whether the request was a reload or an
                    // append.
                    mLoadingManager?.showRetry()
                }
            }
        }
    }


    /**
     * 收藏
     */
    private fun collect(item: PostListBean) {
        // The DTO takes its user fields from the post itself (userId, nikeName, avatar), not from
        // the signed-in account as approve does. It is serialized with Gson and logged before
        // sending.
        val collectDTO = CollectionDTO()
        collectDTO.topicId = item.id
        collectDTO.topicType = "2"
        collectDTO.userId = item.userId
        collectDTO.nickName = item.nikeName
        collectDTO.avatar = item.avatar

        val json = GsonBuilder().create().toJson(collectDTO)
        MLog.d("PostChildListFragment",json)
        // Observed with the fragment as owner. Code 0 keeps the local toggle as the click handler
        // set it; any other code, -20 included, reverts it.
        viewModel.collect(json).observe(this) {
            when (it.code) {
                "0" -> {
                }
                else -> {
                    // Reverses the click's toggle. indexOf compares with equals, so a row no
                    // longer in the list is not redrawn, though the bean is still reverted.
                    if (item.collected) {
                        item.collectionNum--
                    } else {
                        item.collectionNum++
                    }
                    item.collected = !item.collected
                    val index = mAdapter.data.indexOf(item)
                    if (index != -1) {
                        mAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * 点赞
     */
    private fun approve(item: PostListBean) {
        // User fields come from userBean, read at this moment, and each falls back to "" when no
        // brief exists.
        val approveDTO = ApproveDTO()
        approveDTO.topicId = item.id
        approveDTO.topicType = "2"
        approveDTO.commentId = "0"
        approveDTO.userId = userBean?.id ?: ""
        approveDTO.nickName = userBean?.realName ?: ""
        approveDTO.avatar = userBean?.avatar ?: ""

        val json = GsonBuilder().create().toJson(approveDTO)
        MLog.d("PostChildListFragment",json)
        // Observed with the fragment as owner; a code other than "0" reverses the click's toggle
        // exactly as in collect.
        viewModel.approve(json).observe(this) {
            when (it.code) {
                "0" -> {
                }
                else -> {
                    if (item.approved) {
                        item.approveNum--
                    } else {
                        item.approveNum++
                    }
                    item.approved = !item.approved
                    val index = mAdapter.data.indexOf(item)
                    if (index != -1) {
                        mAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * Changes each bean in place and returns the same list, so a null list comes back null. Media
     * of type 0 stays 0, and every other type becomes 2.
     */
    private fun modifyData(list: List<PostListBean>?): List<PostListBean>? {
        list?.forEach {
            val fileList = ArrayList<FileTypeBean>()
            it.mediaContent?.let { mediaList ->
                for (item in mediaList) {
                    val fileTypeBean = FileTypeBean()
                    fileTypeBean.type = if (item.type == 0) {
                        0
                    } else {
                        2
                    }
                    fileTypeBean.path = item.url
                    fileTypeBean.width = item.width
                    fileTypeBean.height = item.height
                    fileList.add(fileTypeBean)
                }
            }
            // A valid txtContent becomes the title; otherwise the title is picked from the media
            // mix.
            if (MyTextUtil.isValidate(it.txtContent)) {
                it.title = it.txtContent
            } else {
                // Example: two images give 1 and the shared-image string; an image plus a video
                // give 3; no media gives an empty title.
                when (getContentType(fileList)) {
                    0 -> {
                        it.title = ""
                    }
                    1 -> {
                        it.title = getString(R.string.share_img)
                    }
                    2 -> {
                        it.title = getString(R.string.share_video)
                    }
                    3 -> {
                        it.title = getString(R.string.share_content)
                    }
                }
            }
            it.imgs = fileList
        }
        return list
    }

    /**
     * Returns 1 when all items are type 0, 2 when all are type 2, 3 when both appear, and 0 for an
     * empty list. Since modifyData produces only types 0 and 2, a non-empty list always yields 1,
     * 2 or 3.
     */
    private fun getContentType(list: List<FileTypeBean>): Int {
        if (list.isNullOrEmpty()) return 0
        var imgCount = 0
        var videoCount = 0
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
        } else if (imgCount != 0 && videoCount != 0) {
            3
        } else {
            0
        }
    }

    /**
     * 搜索帖子内容
     */
    fun search(it: String) {
        // Stores the keyword, then reloads from page zero, so the filtered result replaces the
        // list.
        mKeyword = it
        refreshData()
    }
}
