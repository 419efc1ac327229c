/*
 * Shows a paged feed of posts in a pull-to-refresh list, with collect and approve toggles on each
 * post and a full-screen image viewer. init builds the loading and retry overlay first, then
 * initRecycler wires the adapter, the refresh listener and the item callbacks, and starts the
 * first load through refreshData. Every load goes through getPostList, which reads the shared page
 * and isLoad fields, asks the view model for 20 posts and passes them through modifyData to derive
 * each title and image list from the post's JSON content. Event-bus messages patch matching posts
 * in the adapter's data in place and redraw only their rows.
 */
package com.jalnevel.module.common.fragment

import android.view.View
import android.widget.ImageView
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
import com.jalnevel.module.common.R
import com.jalnevel.module.common.adapter.PostListAdapter
import com.jalnevel.module.common.bean.ApproveDTO
import com.jalnevel.module.common.bean.CollectionDTO
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.ImageTextContentBean
import com.jalnevel.module.common.bean.ImageTxtBean
import com.jalnevel.module.common.bean.PostListBean
import com.jalnevel.module.common.databinding.PostListFragmentBinding
import com.jalnevel.module.common.ktx.showList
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

class PostListFragment : BaseBindingFragment<PostListFragmentBinding>(), OnRefreshLoadMoreListener {
    /**
     * Tells showList whether the new page is appended (true, after onLoadMore) or replaces the
     * list (false, after refreshData).
     */
    private var isLoad: Boolean = false
    /**
     * Zero-based page index; refreshData resets it to 0 and onLoadMore raises it before each
     * request.
     */
    private var page = 0

    /**
     * Read at construction and again in init; approve uses it for the sender fields of its
     * request.
     */
    private var userBean = AccountUtil.getUser()?.basicUserBrief
    private val viewModel:PostListViewModel by lazy {
        ViewModelProvider(this)[PostListViewModel::class.java]
    }
    private lateinit var mAdapter: PostListAdapter
    private lateinit var mLoadingManager: LoadingAndRetryManager

    override fun onStateCreate() {
        super.onStateCreate()
        init(true)
    }

    /**
     * The user is re-read so that a login after construction is picked up. The loading manager
     * must exist before initRecycler, because that method calls refreshData, which leads to
     * getPostList handing mLoadingManager to showList.
     */
    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        userBean = AccountUtil.getUser()?.basicUserBrief
        mLoadingManager = LoadingAndRetryManager(
            binding.recyclerView,
            object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    // Retry restarts from page 0 instead of repeating the failed page.
                    retryView.setOnClickListener {
                        refreshData()
                    }
                }
            })
        mLoadingManager.showLoading()
        initRecycler()
    }

    private fun initRecycler() {
        mAdapter = PostListAdapter(requireContext())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter
        // With no item animator, notifyItemChanged redraws a row in place without a change
        // animation.
        binding.recyclerView.itemAnimator = null
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        mAdapter.setOnControlListener(object : PostListAdapter.OnControlListener {
            override fun onCollect(position: Int, item: PostListBean) {
                // A missing or invalid access token sends the user to the password login screen
                // and leaves the post unchanged.
                if (!MyTextUtil.isValidate(AccountUtil.getUser()?.accessToken)) {
                    Routes.startActivity(
                        requireContext(),
                        "/module_user/activity/PwdLoginActivity"
                    )
                    ToastUtil.showToast(R.string.please_login)
                } else {
                    // The flag and count change locally before the request is sent. The observer
                    // in collect reverts them if the result code is not a success code.
                    if (item.collected) {
                        item.collectionNum -= 1
                    } else {
                        item.collectionNum += 1
                    }
                    item.collected = !item.collected
                    mAdapter.notifyItemChanged(position)
                    collect(item)
                }
            }

            override fun onApprove(position: Int, item: PostListBean) {
                if (!MyTextUtil.isValidate(AccountUtil.getUser()?.accessToken)) {
                    Routes.startActivity(
                        requireContext(),
                        "/module_user/activity/PwdLoginActivity"
                    )
                    ToastUtil.showToast(R.string.please_login)
                } else {
                    // This works like onCollect: the change is local first, and approve's observer
                    // reverts it if the result code is not a success code.
                    if (item.approved) {
                        item.approveNum -= 1
                    } else {
                        item.approveNum += 1
                    }
                    item.approved = !item.approved
                    mAdapter.notifyItemChanged(position)
                    approve(item)
                }
            }

            override fun onItemClick(
                view: View?,
                position: Int,
                list: List<FileTypeBean>?
            ) {
                // Null paths become empty strings, so uriList keeps the same indexes as the file
                // list and position still points at the tapped image.
                val uriList = ArrayList<String>()
                list?.forEach {
                    uriList.add(it.path?:"")
                }
                val config = TransferConfig.build()
                    .setProgressIndicator(ProgressBarIndicator())
                    .setIndexIndicator(NumberIndexIndicator())
                    .setImageLoader(GlideImageLoader.with(context))
                    .enableJustLoadHitPage(true)
                // The tapped view is cast to ImageView and bound as the viewer's source; position
                // picks which entry of uriList opens first.
                transferee?.apply(
                    config.setNowThumbnailIndex(
                        position
                    ).setSourceUrlList(uriList).bindImageView(view as ImageView)
                )!!.show()
            }

        })
        refreshData()
    }

    private fun collect(item: PostListBean) {
        val collection = CollectionDTO().apply {
            topicId = item.id
            topicType = "2"
            userId = item.userId
            nickName = item.nikeName
            avatar = item.avatar
        }
        // The DTO is sent to the view model as a JSON string, with a new Gson instance built for
        // each request.
        val json = GsonBuilder().create().toJson(collection)
        MLog.d("PostListFragment", json ?: "")
        // Result code "0" keeps the local change. Any other code flips the flag and count back.
        // The row is found by identity, not by the original position, because a refresh may
        // replace the list before the result arrives; if the item is gone, no row is redrawn.
        viewModel.collect(json?:"").observe(this) {
            when (it.code) {
                "0" -> {
                }
                else -> {
                    if (item.collected) item.collectionNum -= 1 else item.collectionNum += 1
                    item.collected = !item.collected
                    val pos = mAdapter.data.indexOfFirst { bean -> bean === item }
                    if (pos != -1) mAdapter.notifyItemChanged(pos)
                }
            }
        }
    }

    private fun approve(item: PostListBean) {
        val approve = ApproveDTO().apply {
            topicId = item.id
            topicType = "2"
            commentId = "0"
            // Unlike collect, the sender fields come from the signed-in user, with empty strings
            // when no user is cached.
            userId = userBean?.id ?: ""
            nickName = userBean?.realName ?: ""
            avatar = userBean?.avatar ?: ""
        }
        val json = GsonBuilder().create().toJson(approve)
        MLog.d("PostListFragment", json ?: "")
        viewModel.approve(json?:"").observe(this) {
            when (it.code) {
                "0" -> {
                }
                else -> {
                    if (item.approved) item.approveNum -= 1 else item.approveNum += 1
                    item.approved = !item.approved
                    val pos = mAdapter.data.indexOfFirst { bean -> bean === item }
                    if (pos != -1) mAdapter.notifyItemChanged(pos)
                }
            }
        }
    }

    override fun <E : Any?> onMessageEvent(event: E) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>) {
            when (event.code) {
                CommonModuleConfig.NOTICE_UPDATE_FLAG -> {
                    // Only a payload of 3 with an empty message acts: the list jumps to the top
                    // and autoRefresh plays the pull animation, which calls onRefresh and so
                    // refreshData.
                    if ((event.t as Int) == 3) {
                        if (event.msg == "") {
                            binding.recyclerView.scrollToPosition(0)
                            binding.refreshLayout.autoRefresh()
                        }
                    }
                }

                CommonModuleConfig.RELEASE_POST_SUCCESS_FLAG -> {
                    refreshData()
                }

                CommonModuleConfig.POST_COMMENT_SUCCESS_FLAG -> {
                    // The payload is the post id. The first post with that id gets its comment
                    // count raised by one, and the labelled return stops the search there.
                    val id = event.t as String?
                    var pos = -1
                    run end@{
                        for (i in 0 until mAdapter.data.size) {
                            val bean = mAdapter.data[i]
                            if (id == bean.id) {
                                bean.commentNum += 1
                                pos = i
                                return@end
                            }
                        }
                    }
                    if (pos != -1) {
                        mAdapter.notifyItemChanged(pos)
                    }
                }

                CommonModuleConfig.POST_COLLECT_SUCCESS_FLAG -> {
                    // Here the id comes in msg and the new collected state in t; the count moves
                    // by one in the direction of that state. Example: a flag of true on a post
                    // with 4 collections marks it collected and makes the count 5.
                    val id = event.msg
                    val flag = event.t as Boolean
                    var pos = -1
                    run end@{
                        for (i in 0 until mAdapter.data.size) {
                            val bean = mAdapter.data[i]
                            if (id == bean.id) {
                                bean.collected = flag
                                if (flag)
                                    bean.collectionNum += 1
                                else
                                    bean.collectionNum -= 1
                                pos = i
                                return@end
                            }
                        }
                    }
                    if (pos != -1) {
                        mAdapter.notifyItemChanged(pos)
                    }
                }

                CommonModuleConfig.POST_APPROVE_SUCCESS_FLAG -> {
                    // This mirrors the collect case for approvals: the id is in msg, the new state
                    // in t, and the count moves by one in the direction of that state.
                    val id = event.msg
                    val flag = event.t as Boolean

                    var pos = -1
                    run breaking@{
                        mAdapter.data.forEachIndexed { index, item ->
                            if (id == item.id) {
                                item.approved = flag
                                if (flag)
                                    item.approveNum += 1
                                else
                                    item.approveNum -= 1
                                pos = index
                                return@breaking
                            }
                        }
                    }
                    if (pos != -1) {
                        mAdapter.notifyItemChanged(pos)
                    }
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }

    fun refreshData() {
        // Resetting isLoad makes showList replace the list rather than append to it.
        page = 0
        isLoad = false
        getPostList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Example: after two load-more calls, page is 2, and the request asks for the third page
        // of 20.
        page++
        isLoad = true
        getPostList()
    }

    private fun getPostList(){
        // Observed with viewLifecycleOwner, so results that arrive after the view is destroyed are
        // not delivered. The lambda passed to showList rewrites each bean before display and
        // returns the same list.
        viewModel.getPostList(page,20).observe(viewLifecycleOwner) { it1 ->
            mAdapter.showList(requireContext(),mLoadingManager,binding.refreshLayout,it1,isLoad){
                modifyData(it); it
            }
        }
    }

    /**
     * Content that fails to parse gets a null bean, so the title is empty and fileList stays
     * empty, which leads to the no_content title. Every bean's imgs is replaced with the list that
     * getTitle fills.
     */
    private fun modifyData(list: MutableList<PostListBean>?): MutableList<PostListBean>? {
        list?.forEach { bean ->
            var imageTextContentBean: ImageTextContentBean?
            try{
                imageTextContentBean = GsonBuilder().create().fromJson(
                    bean.content,
                    ImageTextContentBean::class.java
                )
            }catch (e:Exception){
                imageTextContentBean = null
            }
            val fileList = ArrayList<FileTypeBean>()
            val title = getTitle(fileList,imageTextContentBean?.imageTxtBeanList)
            if(MyTextUtil.isValidate(title)){
                bean.title = title
            }else{
                // A text title takes priority; otherwise the title follows the file mix. For
                // example, three files of type 0 give share_img.
                when(getContentType(fileList)){
                    0 -> {
                        bean.title = getString(R.string.no_content)
                    }

                    1 -> {
                        bean.title = getString(R.string.share_img)
                    }
                    2 -> {
                        bean.title = getString(R.string.share_video)
                    }
                    3 -> {
                        bean.title = getString(R.string.share_content)
                    }
                }
            }
            bean.imgs = fileList
        }
        return list
    }

    /**
     * Type 0 counts as an image and type 2 as a video; other types count toward neither. Examples:
     * [0, 2] returns 3, [0, 0] returns 1, [2] returns 2, and [0, 5] returns 0 because it is
     * neither uniform nor a mix of both kinds.
     */
    private fun getContentType(list:List<FileTypeBean>):Int{
        var textList =0
        var videoList =0
        if(list.size==0){//未知
            return 0
        }
        list.forEach {
            if(it.type == 0){
                textList ++
            }
            if(it.type == 2){
                videoList ++
            }
        }
        if(textList == list.size){//全是图片
            return 1
        }
        if(videoList == list.size){//全是视频
            return 2
        }
        if(textList == 0 || videoList ==0){//未知
            return 0
        }
        return 3//视频和图片混合
    }

    /**
     * The title is the txt of the first entry that passes isValidate, and later texts are ignored.
     * As a side effect, fileList gets only the first file of each entry whose files pass
     * isValidate, so an entry with three images adds one.
     */
    private fun getTitle(fileList:ArrayList<FileTypeBean>,list: List<ImageTxtBean>?):String {
        if(list == null){
            return ""
        }
        var isText = false
        var title = ""
        list.forEach {
            if(MyTextUtil.isValidate(it.txt) && !isText){
                isText = true
                title = it.txt!!
            }
            if(MyTextUtil.isValidate(it.files)){
                fileList.add(it.files!![0])
            }
        }
        return title
    }

    fun stopRefresh(){

    }
    /**
     * Built from requireContext the first time it is read; onDestroyView destroys it.
     */
    private val transferee: Transferee? by lazy {
        Transferee.getDefault(requireContext())
    }
    companion object{
        fun newInstance()=
            PostListFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        transferee?.destroy()
    }
}
