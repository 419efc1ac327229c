/*
 * Loads a paged list from getMyCollect into a pull-to-refresh recycler and lets the user open
 * posts, toggle collect and approve, open related content and view attached images full screen.
 * init builds the loading manager and adapter, then refreshData resets paging and calls
 * getPostList, whose result passes through modifyData before showList gets it. Collect and approve
 * change the item and redraw it first, then send the request, and any reply code other than "0"
 * flips the change back. page, isLoad and tenantId are shared by the refresh, load-more and event
 * paths, and a school switch event swaps tenantId and reloads from page 0.
 */
package com.jalnevel.module.common.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.hitomi.tilibrary.style.index.NumberIndexIndicator
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import com.hitomi.tilibrary.utils.GlideImageLoader
import com.jalnevel.module.common.bean.CommonModuleConfig
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.R
import com.jalnevel.module.common.adapter.PostListAdapterV2
import com.jalnevel.module.common.bean.ApproveDTO
import com.jalnevel.module.common.bean.CollectionDTO
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.PostListBean
import com.jalnevel.module.common.databinding.PostListFragmentBinding
import com.jalnevel.module.common.ktx.showList
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.common.viewmodel.MyCollectListViewModel
import com.jalnevel.module.lib_base.bean.BasicUserBrief
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.MLog
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import org.json.JSONException

class CollectPostFragment : BaseBindingFragment<PostListFragmentBinding>(), OnRefreshLoadMoreListener {
    /**
     * Read from the "tenantId" argument in init, replaced by the school switch event, and passed
     * as is, possibly null, to getMyCollect.
     */
    private var tenantId: String? = null
    /**
     * Zero-based page index with a page size of 20; refreshData sets it to 0 and each load-more
     * adds one, so the second load-more asks for page 2.
     */
    private var page: Int = 0
    /**
     * Passed to showList to tell a load-more result (true) from a refresh from page 0 (false).
     */
    private var isLoad: Boolean = false
    private val viewModel: MyCollectListViewModel by lazy {
        ViewModelProvider(this).get(
            MyCollectListViewModel::class.java
        )
    }
    /**
     * Read again on every access, so approve sends whichever account is current at that moment, or
     * empty strings when there is none.
     */
    private val userBean: BasicUserBrief? get() = AccountUtil.getUser()?.basicUserBrief
    /**
     * Built from the fragment's context on first use; onDestroy calls destroy on it.
     */
    private val transferee: Transferee? by lazy { Transferee.getDefault(requireContext()) }
    private lateinit var mAdapter: PostListAdapterV2
    private lateinit var mLoadingManager: LoadingAndRetryManager

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    /**
     * The loading manager and adapter must exist before refreshData, because each result is handed
     * to showList with both of them; the retry view also reloads from page 0.
     */
    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        tenantId = arguments?.getString("tenantId")
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener { refreshData() }
            }
        })
        mLoadingManager.showLoading()
        initRecycler()
        refreshData()
    }

    private fun initRecycler() {
        val context = requireContext()
        val layoutManager = LinearLayoutManager(context)
        // With no item animator, the notifyItemChanged calls from the collect and approve toggles
        // redraw rows without a change animation.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = layoutManager
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        // Type codes: 0 opens the post detail, 1 opens it with isComment set, 2 toggles collect, 3
        // toggles approve, 4 opens the related content; any other type does nothing.
        val onItemClick = { b: PostListBean, position: Int?, _: View?, type: Int? ->
            if (type == 0 || type == 1) {
                val map = HashMap<String, Any>()
                map["postId"] = b.id ?: ""
                if (type == 1) {
                    map["isComment"] = true
                }
                Routes.startActivity(requireContext(), "/module_post/activity/PostDetailsActivity", map)
            } else if (type == 2) {
                val user = AccountUtil.getUser()
                // Without a valid access token the user is sent to the login page and shown a
                // toast, and the item is left unchanged.
                if (!MyTextUtil.isValidate(user?.accessToken)) {
                    Routes.startActivity(
                        requireContext(),
                        "/module_user/activity/PwdLoginActivity"
                    )
                    ToastUtil.showToast(R.string.please_login)
                } else {
                    // The count moves before the flag flips, so a collected post with
                    // collectionNum 5 becomes uncollected with 4; collect then sends the request
                    // and undoCollect reverses this on failure.
                    if (b.collected) {
                        b.collectionNum = b.collectionNum - 1
                    } else {
                        b.collectionNum = b.collectionNum + 1
                    }
                    b.collected = !b.collected
                    // A null position falls back to row 0.
                    mAdapter.notifyItemChanged(position ?: 0)
                    collect(b)
                }
            } else if (type == 3) {
                val user = AccountUtil.getUser()
                if (!MyTextUtil.isValidate(user?.accessToken)) {
                    Routes.startActivity(
                        requireContext(),
                        "/module_user/activity/PwdLoginActivity"
                    )
                    ToastUtil.showToast(R.string.please_login)
                } else {
                    // Same optimistic toggle as collect, but on approveNum and approved, reversed
                    // by undoApprove.
                    if (b.approved) {
                        b.approveNum = b.approveNum - 1
                    } else {
                        b.approveNum = b.approveNum + 1
                    }
                    b.approved = !b.approved
                    mAdapter.notifyItemChanged(position ?: 0)
                    approve(b)
                }
            } else if (type == 4) {
                // Types 0, 4, 5 and 6 each route to their own activity with relatedContentId, or
                // an empty string when it is null; type 0 wraps the id in a CourseEntity with
                // clientType 1, and type 6 passes it under "data" with enterType 1. Other types do
                // nothing.
                when (b.relatedContentType) {
                    0 -> {
                        val entity = CourseEntity()
                        entity.id = b.relatedContentId ?: ""
                        entity.clientType = 1
                        val map = HashMap<String, Any>()
                        map["courseData"] = entity
                        Routes.startActivity(requireContext(), "/module_course/activity/CourseHomeActivity", map)
                    }
                    4 -> {
                        val map = HashMap<String, Any>()
                        map["id"] = b.relatedContentId ?: ""
                        Routes.startActivity(requireContext(), "/module_course/activity/MicroVideoDetailsActivity", map)
                    }
                    5 -> {
                        val map = HashMap<String, Any>()
                        map["id"] = b.relatedContentId ?: ""
                        Routes.startActivity(requireContext(), "/module_home/activity/OrgDetailActivity", map)
                    }
                    6 -> {
                        val map = HashMap<String, Any>()
                        map["data"] = b.relatedContentId ?: ""
                        map["enterType"] = 1
                        Routes.startActivity(requireContext(), "/module_home/activity/CoachDetailActivity", map)
                    }
                }
            }
        }
        // Builds the URL list from the beans, turning a null path into an empty string, and opens
        // the viewer at the clicked index, bound to the recycler and the clicked view's id.
        val onImageClick = { it: RecyclerView?, v: ImageView?, position: Int?, bean: List<FileTypeBean>? ->
            val urlList = ArrayList<String>()
            bean?.forEach {
                urlList.add(it.path ?: "")
            }
            val builder = TransferConfig.build()
                .setProgressIndicator(ProgressBarIndicator()) //进度条样式
                .setIndexIndicator(NumberIndexIndicator()) //设置指示器
                .setImageLoader(GlideImageLoader.with(this@CollectPostFragment.context)) //Glide加载图片
                .enableJustLoadHitPage(true)
            transferee?.apply(
                builder.setNowThumbnailIndex(position ?: 0) //第几个开始
                    .setSourceUrlList(urlList) //加载图片url集合
                    .bindRecyclerView(it, v!!.id) //回显图片的集合
            )!!.show()
        }
        // The adapter calls back into both lambdas above for row actions and image taps.
        mAdapter = PostListAdapterV2(requireContext(), onItemClick, onImageClick)
        binding.recyclerView.adapter = mAdapter
        // Pull to refresh also goes through refreshData, the same as onRefresh.
        binding.refreshLayout.setOnRefreshListener { refreshData() }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The request carries topicType "2" and the post's own userId, nikeName and avatar, serialized
     * with Gson and logged before sending.
     */
    private fun collect(item: PostListBean) {
        val collectionDTO = CollectionDTO()
        collectionDTO.topicId = item.id
        collectionDTO.topicType = "2"
        collectionDTO.userId = item.userId
        collectionDTO.nickName = item.nikeName
        collectionDTO.avatar = item.avatar
        val json = GsonBuilder().create().toJson(collectionDTO)
        MLog.d("CollectPostFragment", json ?: "")
        // Any code other than "0" undoes the count and flag change made before the request.
        viewModel.collect(json ?: "").observe(this) { result ->
            when (result.code) {
                "0" -> {}
                else -> undoCollect(item)
            }
        }
    }

    /**
     * Reverses whatever the toggle did by reading the current flag: an uncollected post at 4
     * clicked to collected at 5 comes back to uncollected at 4. The whole list is redrawn because
     * the row position is not kept.
     */
    private fun undoCollect(item: PostListBean) {
        item.collectionNum = if (item.collected) item.collectionNum - 1 else item.collectionNum + 1
        item.collected = !item.collected
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Mirror of undoCollect for approveNum and approved.
     */
    private fun undoApprove(item: PostListBean) {
        item.approveNum = if (item.approved) item.approveNum - 1 else item.approveNum + 1
        item.approved = !item.approved
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Unlike collect, the user fields come from the signed-in account, and commentId "0" is sent
     * with topicType "2"; any code other than "0" calls undoApprove.
     */
    private fun approve(item: PostListBean) {
        val approveDTO = ApproveDTO()
        approveDTO.topicId = item.id
        approveDTO.commentId = "0"
        approveDTO.topicType = "2"
        approveDTO.userId = userBean?.id ?: ""
        approveDTO.nickName = userBean?.realName ?: ""
        approveDTO.avatar = userBean?.avatar ?: ""
        val json = GsonBuilder().create().toJson(approveDTO)
        MLog.d("CollectPostFragment", json ?: "")
        viewModel.approve(json ?: "").observe(this) { result ->
            when (result.code) {
                "0" -> {}
                else -> undoApprove(item)
            }
        }
    }

    @Throws(JSONException::class)
    override fun <T> onMessageEvent(e: T) {
        super.onMessageEvent(e)
        // Only an IMessageEvent with the school switch code is handled; its payload becomes the
        // new tenantId and the list reloads from page 0.
        if (e is IMessageEvent<*>) {
            if (e.code == CommonModuleConfig.MINE_SCHOOL_SWITCH_FLAG) {
                tenantId = e.t as String?
                refreshData()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(tenantId: String?) = CollectPostFragment().apply {
            arguments = Bundle().apply {
                putString("tenantId", tenantId)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }

    /**
     * Resets paging so the next result is treated as a fresh first page.
     */
    private fun refreshData() {
        page = 0
        isLoad = false
        getPostList()
    }

    /**
     * Moves to the next page and marks the request as a load-more before fetching.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        isLoad = true
        getPostList()
    }

    private fun getPostList() {
        // Each result goes to showList together with a transform that runs modifyData on the list
        // and returns that same list.
        viewModel.getMyCollect(tenantId, page, 20).observe(this) { result ->
            showList(mAdapter, requireContext(), mLoadingManager, binding.refreshLayout, result, isLoad){
                modifyData(it); it
            }
        }
    }

    /**
     * Changes each bean in place: mediaContent becomes FileTypeBean entries in imgs, and the title
     * is txtContent when it is valid, else a label chosen by getContentType. A null list is
     * returned as null.
     */
    fun modifyData(list: List<PostListBean>?): List<PostListBean>? {
        list?.forEach { l ->
            val fileList = ArrayList<FileTypeBean>()
            l.mediaContent?.forEach { it ->
                val bean = FileTypeBean()
                // Any media type other than 0 becomes 2, so getContentType here only ever sees
                // types 0 and 2.
                bean.type = if (it.type == 0) 0 else 2
                bean.path = it.url
                bean.width = it.width
                bean.height = it.height
                fileList.add(bean)
            }
            if (MyTextUtil.isValidate(l.txtContent)) {
                l.title = l.txtContent
            } else {
                // For example, two images and no text give the share_img title, while one image
                // plus one video give share_content.
                when (getContentType(fileList)) {
                    0 -> l.title = ""
                    1 -> l.title = getString(R.string.share_img)
                    2 -> l.title = getString(R.string.share_video)
                    3 -> l.title = getString(R.string.share_content)
                }
            }
            l.imgs = fileList
        }
        return list
    }

    private fun showEmpty() {
        // Sets the no_data text and empty image on the loading manager before showing the empty
        // state.
        mLoadingManager.setEmpty(requireContext(), R.string.no_data, R.mipmap.empty_img)
        mLoadingManager.showEmpty()
    }

    /**
     * Returns 0 for an empty list, 1 when all entries are type 0, 2 when all are type 2, 3 when
     * both occur, and 0 otherwise; for example [0, 0] gives 1 and [0, 2] gives 3.
     */
    private fun getContentType(list: List<FileTypeBean>): Int {
        if (list.size == 0) return 0
        var imageSize = 0
        var videoSize = 0
        for (imageBean in list) {
            if (imageBean.type == 0) {
                imageSize++
            }
            if (imageBean.type == 2) {
                videoSize++
            }
        }
        return if (imageSize == list.size) {
            1
        } else if (videoSize == list.size) {
            2
        } else if (imageSize != 0 && videoSize != 0) {
            3
        } else {
            0
        }
    }

    /**
     * Releases the image viewer together with the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        transferee?.destroy()
    }
}
