/*
 * Shows one top-level comment with its paged list of replies, and lets the signed-in user reply to
 * that comment or to any reply, and like a reply. The comment arrives in the launching intent,
 * fills the header and seeds the reply count in the title. `init` builds the loading view and the
 * list, then starts the first fetch. Pull-to-refresh resets `page` and `isLoad` before
 * `getPostList` runs, and load-more advances them before it runs. A sent reply is added to the top
 * of the list and counted right away, and the `comment` response then stores the server id on the
 * bean held in `currentCommentBean`.
 */
package com.jalnevel.module.post.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.ApproveDTO
import com.jalnevel.module.common.bean.PostCommentBody
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.CommentInputDialog
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.bean.BasicUserBrief
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.KeyboardUtils
import com.jalnevel.module.lib_base.utils.MLog
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.post.R
import com.jalnevel.module.post.adapter.CommentDetailsListAdapter
import com.jalnevel.module.post.bean.MomentDetailVO
import com.jalnevel.module.post.bean.PostCommentBean
import com.jalnevel.module.post.databinding.CommentDetailsActivityBinding
import com.jalnevel.module.post.viewmodel.PostDetailsViewModel
import com.jalnevel.module.common.R as CommonR

class CommentDetailsActivity : BaseBindingActivity<CommentDetailsActivityBinding>(), OnRefreshLoadMoreListener {
    /**
     * Read from the intent extra "topicId" in `init` and sent as the topic of every new reply; it
     * is empty when the extra is absent.
     */
    internal var topicId = ""

    private val viewModel: PostDetailsViewModel by lazy {
        ViewModelProvider(this)[PostDetailsViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(-1)
    }

    /**
     * Zero-based page index for `getCommentDetailsList`; `refreshData` resets it to 0 and
     * `onLoadMore` increments it.
     */
    private var page = 0
    /**
     * Tells `getPostList` whether the response should replace the list (false, after a refresh) or
     * be appended to it (true, after a load-more).
     */
    private var isLoad = false

    /**
     * The parent comment from the intent extra "PostCommentBean"; its id selects which replies are
     * fetched, and its author is the default reply target.
     */
    private var commentBean: PostCommentBean? = null

    private var currentReplyBean: MomentDetailVO? = null

    private var timeTv: TextView? = null
    /**
     * Built once from the logged-in account, then reused as the sender when the user replies to
     * the head comment.
     */
    private val userBean: BasicUserBrief? by lazy { AccountUtil.user?.basicUserBrief }

    private lateinit var mLoadingManager: LoadingAndRetryManager

    /**
     * The reply that was built most recently; a successful `comment` response writes its server id
     * here.
     */
    internal var currentCommentBean: PostCommentBean? = null


    /**
     * Seeded from the parent's `subCommentCount` and raised by one on each local send, so the
     * title can be updated without fetching again.
     */
    internal var currentCommentCount = 0
    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Intent extras are read before anything that uses them, because the title, hint text and
        // header all depend on `commentBean`.
        topicId = intent.getStringExtra("topicId") ?: ""
        commentBean = intent.getParcelableExtra("PostCommentBean")
        currentCommentCount = commentBean?.subCommentCount ?: 0
        mTitleBar.setTitle(String.format(getString(R.string.reply_num), currentCommentCount))
        binding.addCommentTv.text = String.format(getString(R.string.reply5), commentBean?.srcNikeName ?: "")
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener { refreshData() }
            }
        }).apply {
            // The loading state shows until the first `getPostList` response replaces it with
            // content, an empty view or a retry view.
            showLoading()
        }
        // Must run last, because it assigns the lateinit `adapter` and starts the first fetch.
        initRecycler()
    }

    override fun initListener() {
        super.initListener()
        binding.addCommentTv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.addCommentTv -> {
                // Replying to the head comment uses its id as both the first-level id and the
                // parent id; the logged-in user is the sender and the comment's author is the
                // recipient, with position 0.
                showCommentDialog(1, 0,
                        getString(R.string.reply) + commentBean?.srcNikeName,
                        commentBean?.id ?: "", commentBean?.id
                        ?: "", userBean?.id ?: "", userBean?.realName
                        ?: "", userBean?.avatar ?: "", commentBean?.srcUserId
                        ?: "", commentBean?.srcNikeName ?: "", commentBean?.srcAvatar ?: "")
            }
        }
    }

    private fun initRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext).apply { orientation = RecyclerView.VERTICAL }
        binding.recyclerView.apply {
            // With the item animator removed, inserting at index 0 and replacing the whole list do
            // not animate.
            itemAnimator = null
            commentBean?.apply {
                glide(binding.head.headImg, mContext, CommonR.mipmap.default_avatar, srcAvatar)
                binding.head.nameTv.text = srcNikeName
                timeTv?.text = TimeUtils.getTimeString2(time)
                binding.head.contentTv.text = content
            }
            binding.head.goPostTv.setOnClickListener { finish() }
        }

        binding.swipeLayout.setOnRefreshLoadMoreListener(this)
        // `adapter` is assigned here, and every later `adapter` call depends on this line having
        // run.
        adapter = CommentDetailsListAdapter(mContext, commentBean)
        binding.recyclerView.adapter = adapter
        adapter.setOnReplyClickListener(object : CommentDetailsListAdapter.OnReplyClickListener {
            override fun onReply(position: Int, firstCommentId: String, parentId: String,
                                 srcUserId: String, srcNikeName: String, srcAvatar: String,
                                 dstUserId: String, dstNikeName: String, dstAvatar: String) {
                // A reply to a list item reuses the ids and user fields that the adapter passes
                // in; the hint names the person being replied to.
                showCommentDialog(1, position,
                        getString(R.string.reply) + dstNikeName,
                        firstCommentId, parentId,
                        srcUserId, srcNikeName, srcAvatar,
                        dstUserId, dstNikeName, dstAvatar)
            }

        })

        adapter.setOnControlListener(object : CommentDetailsListAdapter.OnControlListener {
            override fun onApprove(type: Int, topicId: String, commendId: String, userId: String, nickName: String, avatar: String) {
                // The like is always sent with type "5", whatever `type` value the adapter passes.
                approve("5", topicId, commendId, userId, nickName, avatar)
            }

        })
        // This route also ends in `refreshData`, the same as the `onRefresh` override.
        binding.swipeLayout.setOnRefreshListener {
            refreshData()
        }
        // Starts the first page load while the loading view shown in `init` is still visible.
        refreshData()
    }

    private fun approve(type: String, topicId: String, commendId: String, userId: String, nickName: String, avatar: String) {
        val dto = ApproveDTO()
        dto.topicId = topicId
        dto.commentId = commendId
        dto.topicType = type
        dto.userId = userId
        dto.nickName = nickName
        dto.avatar = avatar

        val gson = GsonBuilder().create()
        val str = gson.toJson(dto)
        MLog.d("CommentDetailsActivity", str ?: "")

        // The JSON built from the `ApproveDTO` is sent as a string, and the response is observed
        // for this activity's lifecycle.
        viewModel.approve(str ?: "").observe(this, Observer {
            when (it.code) {
                "0" -> {
                }
                "-20" -> {
                }
            }
        })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        //刷新的条目,清除上一页的条目
        refreshData()

    }

    private fun refreshData() {
        timeTv?.text = TimeUtils.getTimeString2(commentBean?.time ?: 0L)
        // A refresh always starts again at page 0 and clears `isLoad`, so the response replaces
        // the list instead of adding to it.
        page = 0
        isLoad = false
        getPostList()
    }


    override fun onLoadMore(refreshLayout: RefreshLayout) {
        //加载下一页条目
        page++
        isLoad = true
        getPostList()
    }

    /**
     * 显示底部的评论对话框
     */
    private fun showCommentDialog(type: Int, position: Int, hint: String, firstCommentId: String? = null,
                                  parentId: String? = null, srcUserId: String? = null,
                                  srcNikeName: String? = null, srcAvatar: String? = null, dstUserId: String? = null,
                                  dstNikeName: String? = null, dstAvatar: String? = null) {
        // `dstNikeName` goes to the dialog as well as the hint text.
        val dialog = CommentInputDialog(mContext, true, hint, dstNikeName)
        dialog.show()

        dialog.setOnDismissListener {
            // Hiding the keyboard is posted 200 ms after the dismiss, not done at once.
            Handler(Looper.getMainLooper()).postDelayed({
                KeyboardUtils.hideSoftInput(this@CommentDetailsActivity)
            }, 200)
        }
        // Key code 4 is Android's back key; returning false lets the event carry on to default
        // handling after the dismiss.
        dialog.setOnKeyListener { v, keyCode, event ->
            if (keyCode == 4) {
                dialog.dismiss()
            }
            false
        }

        // Opens the soft keyboard so the user can type into the dialog as soon as it appears.
        KeyboardUtils.toggleSoftInput(mContext)
        dialog.setOnSendListener(object : CommentInputDialog.OnSendListener {
            override fun onSend(content: String) {
                dialog.dismiss()
                // The bean is built locally from the dialog's arguments with zero counts and the
                // current time, so it can be shown before the server replies.
                val bean = PostCommentBean().apply {
                    // The newly built reply is remembered so a send can later receive its
                    // server id.
                    currentCommentBean = this
                    this.fistLevel = false
                    this.approved = false
                    this.dstNikeName = dstNikeName
                    this.dstAvatar = dstAvatar
                    this.dstUserId = dstUserId
                    this.srcNikeName = srcNikeName
                    this.srcAvatar = srcAvatar
                    this.srcUserId = srcUserId
                    this.content = content
                    this.approveCount = 0
                    this.subCommentCount = 0
                    this.subComment = null
                    this.parentId = parentId
                    this.time = System.currentTimeMillis()
                }
                //本地更新及时刷新adapter
                adapter.addData(0, bean)
                // The count and title go up by one at once; a failed send does not take them back
                // down.
                currentCommentCount++
                mTitleBar.setTitle(String.format(getString(R.string.reply_num), currentCommentCount))
                // `type` selects the request: 0 sends topicType "2" with "0" for both ids, and any
                // other value sends "3" with the first-level and parent ids, using "" in place of
                // nulls.
                if (type == 0) {
                    comment(type, "2", position, content,
                            topicId, "0", "0",
                            srcUserId, srcNikeName, srcAvatar, dstUserId,
                            dstNikeName, dstAvatar)
                } else {
                    comment(type, "3", position, content,
                            topicId, firstCommentId ?: "", parentId ?: "",
                            srcUserId, srcNikeName, srcAvatar, dstUserId,
                            dstNikeName, dstAvatar)
                }
            }
        })
    }

    /**
     * Serialises a `PostCommentBody` to JSON and posts it; it only updates `currentCommentBean` or
     * shows a toast, and leaves the list alone.
     */
    internal fun comment(type: Int, topicType: String, position: Int, content: String, topicId: String, firstCommentId: String,
                         parentId: String, srcUserId: String? = null, srcNikeName: String? = null, srcAvatar: String? = null,
                         dstUserId: String? = null, dstNikeName: String? = null, dstAvatar: String? = null) {
        val body = PostCommentBody(content, parentId, dstUserId, "0", topicId, topicType,
                firstCommentId)
        val gson = GsonBuilder().create()
        val str = gson.toJson(body)
        Log.v("CommentDetailsActivity", "评论的内容==》$str")

        viewModel.comments(str).observe(this, Observer {
            when (it.code) {
                "0" -> {
                    // Both branches store `it.data` as the id of the most recently built reply.
                    if (type == 0) {
                        currentCommentBean?.id = it.data
                    } else {
                        currentCommentBean?.id = it.data
                    }
                }
                "-20" -> ToastUtil.showToast(mContext, getString(CommonR.string.server_error))
                else -> {
                    // For any code other than "0" and "-20", the server's message is shown, or an
                    // empty toast when there is none.
                    ToastUtil.showToast(mContext, it.msg ?: "")
                }
            }
        })
    }

    private fun getPostList() {
        // Fetches 20 replies per page for the parent comment's id, or for "" when `commentBean` is
        // null.
        viewModel.getCommentDetailsList(commentBean?.id ?: "", page, 20).observe(this, Observer {
            // Both spinners are stopped whichever gesture started the request, so neither stays
            // spinning after a response.
            binding.swipeLayout.finishRefresh()
            binding.swipeLayout.finishLoadMore()
            when (it.code) {
                "0" -> {
                    val list = it.data?.records
                    if (MyTextUtil.isValidate(list)) {
                        // A full page means more may follow; for example, 20 records keep
                        // load-more on, while 7 records turn it off.
                        if (list!!.size >= 20) {
                            binding.swipeLayout.setEnableLoadMore(true)
                        } else {
                            binding.swipeLayout.setEnableLoadMore(false)
                        }
                        if (!isLoad) {
                            adapter.setNewInstance(list)
                        } else {
                            adapter.addData(list)
                        }
                        mLoadingManager.showContent()
                    } else {
                        // An empty or invalid page turns load-more off; after a load-more the rows
                        // already shown stay, and the empty view is only shown after a refresh.
                        binding.swipeLayout.setEnableLoadMore(false)
                        if (!isLoad) {
                            mLoadingManager.setEmpty(mContext, R.string.no_data, CommonR.mipmap.empty_img)
                            mLoadingManager.showEmpty()
                        }
                    }
                }
                "-20" -> {
                    ToastUtil.showToast(mContext, resources.getString(CommonR.string.server_error))
                    // Both failure branches show the retry view, whose click handler from `init`
                    // calls `refreshData`.
                    mLoadingManager.showRetry()
                }
                else -> {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                    mLoadingManager.showRetry()
                }
            }
        })

    }

    /**
     * Lateinit, and set only in `initRecycler`; touching it before `init` has run throws.
     */
    private lateinit var adapter: CommentDetailsListAdapter
}
