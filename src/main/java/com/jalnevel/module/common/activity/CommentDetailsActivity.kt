/*
 * Shows a topic's comment list under a rating summary header, with paging and inline image
 * preview. `init` reads the topic id, type and optional statistics from the intent, then sets up
 * the loading overlay and the list with its header, and loads page 0 plus the statistics.
 * Pull-to-refresh and load-more set `mPageIndex` and `isLoadMore` before `getTaskPage`, and that
 * shared state decides how results and failures are applied. A comment-success event for the same
 * topic type puts a locally built entry at the top and reloads the statistics. Both the server
 * path and the event path parse the JSON `content` string into a `CommentContent` and copy each
 * image path into `files` as a type-0 `FileTypeBean`.
 */
package com.jalnevel.module.common.activity

import android.os.Bundle
import android.view.View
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
import com.jalnevel.module.common.adapter.CommentListAdapterV2
import com.jalnevel.module.common.bean.CommentContent
import com.jalnevel.module.common.bean.CommentEntity
import com.jalnevel.module.common.bean.CommentStatistic
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.PostCommentBody
import com.jalnevel.module.common.bean.TopicType
import com.jalnevel.module.common.databinding.ActivityCommentDetailsBinding
import com.jalnevel.module.common.databinding.CommentHeadViewBinding
import com.jalnevel.module.common.ktx.showList
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.common.viewmodel.CommentDetailsViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.Routes
import org.json.JSONException

class CommentDetailsActivity :
    BaseBindingActivity<ActivityCommentDetailsBinding>(),
    OnRefreshLoadMoreListener {

    /**
     * Read once when the activity is constructed; it only supplies the avatar and name of a
     * comment inserted locally in `onMessageEvent`.
     */
    private val loginEntity: LoginEntity? = AccountUtil.getUser()
    private var topicId: String? = null
    /**
     * Falls back to the COURSE code whenever the intent has no `topicType` extra.
     */
    private var topicType: Int = TopicType.COURSE.code

    //当前页
    private var mPageIndex: Int = 0

    //是否加载更多
    private var isLoadMore: Boolean = false   //是否进行加载更多的操作 false 否 true 是

    /**
     * Both lateinit fields are assigned during `init`, so `onMessageEvent` and the request
     * callbacks depend on `init` having run first.
     */
    private lateinit var mAdapter: CommentListAdapterV2
    private lateinit var mLoadingManager: LoadingAndRetryManager

    private val transferee by lazy {
        Transferee.getDefault(mContext)
    }

    /**
     * Seeded from the intent, so the header can show values before the statistics request returns.
     */
    private var commentStatistic: CommentStatistic? = null

    //引入view
    private var statisticHead: CommentHeadViewBinding? = null

    private val viewModel: CommentDetailsViewModel by lazy {
        ViewModelProvider(this).get(CommentDetailsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(title = R.string.appraise)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        topicId = intent?.getStringExtra("topicId")
        topicType = intent?.getIntExtra("topicType", TopicType.COURSE.code) ?: TopicType.COURSE.code
        commentStatistic = intent?.getParcelableExtra("commentStatistic")
        mLoadingManager =
            LoadingAndRetryManager(
                binding.recyclerView,
                object : OnLoadingAndRetryListener {
                    override fun setRetryEvent(retryView: View) {
                        retryView.setOnClickListener {
                            onRefresh()
                        }
                    }
                }
            )
        // The retry view calls `onRefresh`, which always restarts from page 0 no matter which page
        // failed.
        mLoadingManager.showLoading()
        initRecycler()
        onRefresh()
        // The entry button is shown as soon as `init` runs, whether or not any comments have
        // loaded.
        binding.commentTv.visibleOrGone(true)
    }

    override fun initListener() {
        super.initListener()
        binding.commentTv.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.commentTv -> {
                // Opens the comment editor for this topic and passes an empty id when `topicId` is
                // null; the new comment comes back through `onMessageEvent`, not as an activity
                // result.
                Routes.startActivity(
                    mContext,
                    "/module_common/activity/CommentActivity",
                    hashMapOf<String, Any>(
                        "topicId" to (topicId ?: ""),
                        "topicType" to topicType
                    )
                )
            }
        }
    }

    private fun initRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        // Item animations are turned off, so rows inserted at the top or replaced by a refresh
        // appear immediately.
        binding.recyclerView.itemAnimator = null

        mAdapter = CommentListAdapterV2(
            mContext,
            { imgs: List<String>, integer: Int?, view: RecyclerView?, img: View ->
                //预览图片
                val config = TransferConfig.build()
                    .setProgressIndicator(ProgressBarIndicator())
                    .setIndexIndicator(NumberIndexIndicator())
                    .setNowThumbnailIndex(integer!!)
                    .setSourceUrlList(imgs)
                    .setImageLoader(GlideImageLoader.with(mContext))
                    .enableJustLoadHitPage(false)
                    .create()

                // `transferee` is created lazily here, on the first preview.
                transferee?.apply(config)!!.show()
            },
            { taskInfo: CommentEntity, position: Int?, view: View?, state: Int? ->
            }
        )
        binding.recyclerView.adapter = mAdapter

        // The header is inflated once, and `statisticHead` must be set before `showStatustic`
        // reads it.
        statisticHead = CommentHeadViewBinding.inflate(
            layoutInflater
        )

        //添加header
        mAdapter.addHeaderView(statisticHead!!.root)

        //显示评分星级
        showStatustic()
    }

    @Throws(
        JSONException::class
    )
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>) {
            // The event is accepted only when its code matches the success flag and `msg` equals
            // the topic type as text, so a `topicType` of 2 requires a `msg` of "2".
            if (event.code == CommonModuleConfig.COMMENT_SUCCESS_FLAG) {
                val tChange: PostCommentBody? = event.t as PostCommentBody?
                if (tChange != null && event.msg == topicType.toString()) {
                    val content: String? = tChange.content
                    val commentContent: CommentContent? =
                        if (content != null)
                            GsonBuilder().create()
                                .fromJson(content, CommentContent::class.java)
                        else
                            null

                    val entity = CommentEntity()
                    entity.avatar = loginEntity?.basicUserBrief?.avatar
                    entity.userName = loginEntity?.basicUserBrief?.realName
                    // A star string such as "4.5" becomes 4.5f, while an empty or null value
                    // becomes 0f.
                    entity.stars = tChange.stars?.let {if (it.isNotEmpty()) it.toFloat() else 0f} ?: 0f
                    // The timestamp comes from the device clock because this entry is built
                    // locally and is not reloaded from the server.
                    entity.createTime = System.currentTimeMillis()
                    entity.ipLocation = tChange.ipLocation
                    entity.commentContent =
                        CommentContent()
                    entity.commentContent?.content = commentContent?.content
                    entity.commentContent?.files = arrayListOf()
                    entity.commentContent?.imgs = commentContent?.imgs ?: arrayListOf()
                    commentContent?.imgs?.forEach {
                        val f = FileTypeBean()
                        f.path = it
                        f.type = 0
                        entity.commentContent?.files?.add(f)
                    }

                    // The entry goes in at data index 0, below the header. No page is reloaded, so
                    // `mPageIndex` stays the same.
                    mAdapter.addData(0, entity)
                    // Switches away from any empty or retry overlay, since the list now holds at
                    // least one item.
                    mLoadingManager.showContent()
                    getCommentStatistic()
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.onRefresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page number is advanced before the request. If the request fails, `getTaskPage`
        // decrements it again so the same page is asked for on the next load-more.
        mPageIndex++
        isLoadMore = true
        this.getTaskPage()
    }

    private fun onRefresh() {
        mPageIndex = 0
        // With `isLoadMore` false, `showList` treats the result as a full replacement, not an
        // append.
        isLoadMore = false
        getTaskPage()
        getCommentStatistic()
    }

    /**
     * 获取评价统计信息
     */
    private fun getCommentStatistic() {
        // Only code "0" updates the header. Any other code is ignored silently, and the previous
        // statistics stay on screen.
        viewModel.getCommentStatistic(topicId ?: "", topicType).observe(
            this
        ) { result ->
            if (result.code == "0") {
                commentStatistic = result.data
                showStatustic()
            }
        }
    }

    /**
     * 填充评价数据
     */
    private fun showStatustic() {
        // The good rate is truncated, not rounded, so 87.9 is shown as "87".
        statisticHead?.tvRate?.text =
            getString(R.string.title_study_progress, (commentStatistic?.goodRate ?: 0f).toInt().toString())

        statisticHead?.scoreTv?.text = DoubleUtil.scoreFormat(commentStatistic?.avgStars ?: 0f)

        // The rating bar and the score text both use `avgStars`, and both fall back to 0f when no
        // statistics are available.
        statisticHead?.ratingbar?.rating = commentStatistic?.avgStars?: 0f
    }

    /**
     * 获取留言列表
     */
    private fun getTaskPage() {
        viewModel.getCommentPage(topicId ?: "", topicType, mPageIndex).observe(
            this
        ) { result ->
            if (result.code == "0") {
                // `modifyData` runs on the page's list before `showList` displays it. The lambda
                // returns `it`, which is the same list object, now mutated.
                mAdapter.showList(mContext, mLoadingManager, binding.refreshLayout, result, isLoadMore){
                    modifyData(it); it
                }
            } else {
                ToastUtil.showToast(result.msg)
                // On a failed load-more, the page index is rolled back and only the footer is
                // closed. On a failed first page or refresh, the retry overlay is shown.
                if (isLoadMore) {
                    mPageIndex--
                    binding.refreshLayout.finishLoadMore(false)
                } else {
                    binding.refreshLayout.finishRefresh(false)
                    mLoadingManager.showRetry()
                }
            }
        }
    }

    /**
     * 处理api数据
     */
    private fun modifyData(list: List<CommentEntity>?): List<CommentEntity>? {
        // Each entity is changed in place and the same list is returned, so a null list stays null
        // and an empty list passes through unchanged.
        list?.forEach { e ->
            val content: String? = e.content
            val commentContent: CommentContent? =
                if (content != null)
                    GsonBuilder().create()
                        .fromJson(content, CommentContent::class.java)
                else
                    null

            // A fresh `CommentContent` replaces the parsed one, and only the text and images are
            // copied across. For example, imgs ["a","b"] produce two `files` entries with paths
            // "a" and "b", in the same order, both of type 0.
            e.commentContent =
                CommentContent()
            e.commentContent?.content = commentContent?.content
            e.commentContent?.files = arrayListOf()
            e.commentContent?.imgs = commentContent?.imgs ?: arrayListOf()
            commentContent?.imgs?.forEach {
                val f = FileTypeBean()
                f.path = it
                f.type = 0
                e.commentContent?.files?.add(f)
            }
        }
        return list
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the image viewer together with the activity.
        transferee?.destroy()
    }

}
