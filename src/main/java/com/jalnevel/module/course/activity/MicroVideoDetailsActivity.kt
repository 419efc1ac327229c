/*
 * Plays a micro-course video and shows its details and a paged comment list. The flow starts in
 * init, which requests the course details. On success it sets up the player, fills the header and
 * calls refreshData, which loads comment page 0, and each load-more asks for the next page.
 * mPageIndex and isLoadMore decide whether a page replaces or extends the list. mVideoUrl tells
 * retry which request to repeat, and mVideoPlaySpeed is shared by the speed popup, the restart
 * button and the speed toast. EventBus events put a newly posted comment at the top of the list
 * and trigger progress uploads.
 */
package com.jalnevel.module.course.activity

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.jzvd.Jzvd

import com.google.gson.GsonBuilder
import com.hitomi.tilibrary.style.index.NumberIndexIndicator
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import com.hitomi.tilibrary.utils.GlideImageLoader
import com.jalnevel.module.common.bean.CommonModuleConfig
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.adapter.CommentListAdapterV2
import com.jalnevel.module.common.bean.CommentContent
import com.jalnevel.module.common.bean.CommentEntity
import com.jalnevel.module.common.bean.EventType
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.PostCommentBody
import com.jalnevel.module.common.bean.TopicType
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.ktx.visibleOrInvisible
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.JZMediaExo
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.UDataUpManager
import com.jalnevel.module.common.view.MJzVideo
import com.jalnevel.module.common.view.MyPopupWindow
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.course.R
import com.jalnevel.module.course.adapter.VideoSpeedAdapter
import com.jalnevel.module.course.bean.VideoSpeedEntity
import com.jalnevel.module.course.databinding.ActivityMicroVideoDetailsBinding
import com.jalnevel.module.course.viewmodel.MicroVideoListViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import com.jalnevel.module.common.R as CommonR

/**
 * Serves as its own refresh and load-more listener for the comment list. Clicks on the back and
 * comment-entry views are registered in initListener and handled in onClick.
 */
class MicroVideoDetailsActivity: BaseBindingActivity<ActivityMicroVideoDetailsBinding>()
    , OnRefreshLoadMoreListener{
    /* * * 课程、微课、论坛 ID * * * / */
    private var mId :String?=null
    /* * * 微课评论列表 Adapter * * * / */
    private lateinit var mAdapter: CommentListAdapterV2
    /* * * 没有加载更多 * * * / */
    private var isLoadMore = false
    /* * * 控制页面状态的管理类（retry，empty，showContent）* * * / */
    private var mLoadingManager: LoadingAndRetryManager? = null
    /**
     * Zero-based comment page sent to the view model. refreshData resets it to 0 and each
     * load-more adds one, so two load-mores after a refresh request page 2.
     */
    private var mPageIndex = 0

    /**
     * Read once when the activity is constructed. It supplies the avatar and name of locally
     * inserted comments, and both stay null if no user is returned.
     */
    private val loginEntity = AccountUtil.getUser()
    /**
     * Lazy, so the ViewModelProvider is only created on first use, after the activity is attached.
     */
    private val viewModel: MicroVideoListViewModel by lazy {
        ViewModelProvider(this)[MicroVideoListViewModel::class.java]
    }

    /* 视频播放速度 * */
    private var mVideoPlaySpeed = 1f
    /**
     * Replaced by a new adapter each time the speed popup opens.
     */
    private lateinit var mAdapterVideoSpeed: VideoSpeedAdapter

    /* 视频播放地址 */
    private var mVideoUrl = ""

    /*起始时间*/
    private var mStartTime = 0L
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes the details title to init, which reads the intent and starts the detail request.
        init(CommonR.string.details)
    }

    /**
     * The loading manager must wrap recyclerView before the first request so loading, empty and
     * retry states can be shown. The id comes from the "id" extra: a null id goes as null to the
     * detail request but as "" to the comment and route calls.
     */
    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        mId = intent?.getStringExtra("id")
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                // Retry repeats the details request while no video is set up, and otherwise
                // reloads only the comment page.
                retryView.setOnClickListener { if (mVideoUrl.isEmpty()) getMicroCourseDetail() else refreshData() }
            }
        })
        // Stays in the loading state until the detail response calls showContent or showRetry.
        mLoadingManager?.showLoading()
        initRecycler()
        getMicroCourseDetail()
        binding.commentLinear.visibleOrGone(true)
        binding.commentLayout.visibleOrGone(true)
        binding.refreshLayout.visibleOrInvisible(true)

    }

    override fun initListener() {
        super.initListener()
        binding.backLayout.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        binding.commentLinear.setOnClickListener(this)
        // Rebuilds the player with its current URL on JZMediaExo and starts it again. The speed is
        // reset to 1 and the label set to match, since the new player starts at normal speed.
        // Returns early if there is no current player, data source or URL.
        binding.mJzVideo.findViewById<ImageView>(CommonR.id.restart).setOnClickListener {//重试
            val jzVideo = Jzvd.CURRENT_JZVD ?: return@setOnClickListener
            mVideoPlaySpeed = 1f
            binding.mJzVideo.findViewById<TextView>(CommonR.id.videoSpeed).text = "1.0X"
            val jzDataSource = jzVideo.jzDataSource?: return@setOnClickListener
            val currentUrl = jzDataSource.currentUrl?: return@setOnClickListener
            val url = currentUrl.toString()
            //切换为ExoMediaPlayer
            var fullscreen = false
            //保存页面状态（全屏还是小屏）
            if (jzVideo.screen == 1) {
                fullscreen = true
            }
            // The screen value is read before release and setUp because setUp is passed
            // SCREEN_NORMAL. When it was 1, the shrink icon and SCREEN_FULLSCREEN are applied
            // again afterwards.
            Jzvd.releaseAllVideos()
            jzVideo.setUp(url, "", Jzvd.SCREEN_NORMAL, JZMediaExo::class.java)
            jzVideo.startVideo()
            // Points CURRENT_JZVD back at this player after releaseAllVideos.
            Jzvd.CURRENT_JZVD = jzVideo
            if (fullscreen) {
                //记录当前播放模式为全屏
                jzVideo.fullscreenButton.setImageResource(cn.jzvd.R.drawable.jz_shrink)
                jzVideo.screen = Jzvd.SCREEN_FULLSCREEN
            } else {
                jzVideo.fullscreenButton.setImageResource(cn.jzvd.R.drawable.jz_enlarge)
            }
        }
        binding.mJzVideo.findViewById<TextView>(CommonR.id.videoSpeed).setOnClickListener {
            showSpeedPopupWindow()
        }
    }

    /**
     * The comment entry opens the comment screen by route with the topic id and the MICRO topic
     * type, using request code 1001. The posted comment reaches the list through the
     * COMMENT_SUCCESS_FLAG branch of onMessageEvent.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.backLayout -> onBackPressed()
            binding.commentLinear -> {
                Routes.startActivityForResult(this, "/module_common/activity/CommentActivity", HashMap<String, Any>().apply {
                    put("topicId", mId ?:"")
                    put("topicType", TopicType.MICRO.code)
                }, 1001)
            }
        }
    }

    /**
     * The first adapter callback opens the image viewer on the tapped comment's image list at the
     * tapped index, and the second does nothing. With the item animator removed, top insertions
     * redraw without animation. The empty starting list lets addData from onMessageEvent work
     * before any page has arrived.
     */
    private fun initRecycler(){
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.itemAnimator = null
        // curPos is force-unwrapped, so a null position from the adapter throws here.
        mAdapter = CommentListAdapterV2(mContext, { imgs, curPos, _, _ ->
            val config: TransferConfig = TransferConfig.build()
                .setProgressIndicator(ProgressBarIndicator())
                .setIndexIndicator(NumberIndexIndicator())
                .setNowThumbnailIndex(curPos!!)
                .setSourceUrlList(imgs)
                .setImageLoader(GlideImageLoader.with(mContext))
                .enableJustLoadHitPage(false)
                .create()
            transferee?.apply(config)!!.show()
        }, { _, _, _, _ ->

        })
        binding.recyclerView.adapter = mAdapter
        mAdapter.setNewInstance(ArrayList())
    }

    /**速度选择窗口*/
    private fun showSpeedPopupWindow() {
        // Sizes the popup to a quarter of the player's width and to the player's height minus 3dp.
        // For example, a 1080-pixel-wide player gives a 270-pixel-wide popup.
        val popupWindow = MyPopupWindow(false).apply {
            isOutsideTouchable = true
            width = binding.mJzVideo.width/4
            height = binding.mJzVideo.height - DensityUtil.dp2px(this@MicroVideoDetailsActivity, 3)
        }
        val contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_video_speed, null)
        val datas = ArrayList<VideoSpeedEntity>()
        // Speeds are listed from fastest to slowest, and only the entry equal to mVideoPlaySpeed
        // is flagged as selected. Exact float comparison matches because the speed is only ever
        // assigned these same literals or 1f.
        datas.add(VideoSpeedEntity(2f, mVideoPlaySpeed == 2f))
        datas.add(VideoSpeedEntity(1.5f, mVideoPlaySpeed == 1.5f))
        datas.add(VideoSpeedEntity(1.25f, mVideoPlaySpeed == 1.25f))
        datas.add(VideoSpeedEntity(1f, mVideoPlaySpeed == 1f))
        datas.add(VideoSpeedEntity(0.75f, mVideoPlaySpeed == 0.75f))
        datas.add(VideoSpeedEntity(0.5f, mVideoPlaySpeed == 0.5f))
        val recy = contentView.findViewById<RecyclerView>(R.id.recyViewSpeed)
        recy.layoutManager = LinearLayoutManager(this)

        mAdapterVideoSpeed = VideoSpeedAdapter(this, datas.size)
        recy.adapter = mAdapterVideoSpeed
        // Moves the selection to the tapped entry, closes the popup and updates the label. The
        // speed is applied only when the player's media interface is JZMediaExo, and then the
        // confirmation toast is shown.
        mAdapterVideoSpeed.setOnItemClickListener { baseQuickAdapter, _, i ->
            val item = baseQuickAdapter.data[i] as VideoSpeedEntity
            mVideoPlaySpeed = item.speed
            for (entity in mAdapterVideoSpeed.data) {
                entity.select = (mVideoPlaySpeed == entity.speed)
            }
            mAdapterVideoSpeed.notifyDataSetChanged()
            popupWindow.dismiss()
            binding.mJzVideo.findViewById<TextView>(CommonR.id.videoSpeed).text = "${item.speed}X"
            (binding.mJzVideo.mediaInterface as? JZMediaExo)?.setSpeed(mVideoPlaySpeed)
            showSpeedToast()
        }
        mAdapterVideoSpeed.setNewInstance(datas)
        popupWindow.contentView = contentView
        val location = IntArray(2)
        binding.mJzVideo.getLocationOnScreen(location)
        // Aligns the popup's right edge with the player's right edge: a player at x 0 that is 1080
        // wide with a 270-wide popup gives x 810. The top is aligned with the player's top.
        val x = location[0]+(binding.mJzVideo.width - popupWindow.width)
        val y = location[1]
        popupWindow.showAtLocation(binding.mJzVideo, Gravity.NO_GRAVITY, x, y)
        //对View进行测量计算
        recy.post {
            val layoutParams = recy.layoutParams
            layoutParams.height = binding.mJzVideo.height - DensityUtil.dp2px(this, 3)
            recy.layoutParams = layoutParams
        }
    }

    /**
     * Shows a short notice with the new speed, centred horizontally over the player 10dp below its
     * top, and closes it after 1500 ms.
     */
    private fun showSpeedToast() {
        // 1. 创建PopupWindow
        val popupWindow = MyPopupWindow(false).apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            isOutsideTouchable = false
        }
        // 2. 加载并配置布局
        val contentView = LayoutInflater.from(mContext)
            .inflate(R.layout.popwindow_video_speed_toast, null).apply {
                val label = findViewById<TextView>(R.id.name)
                label.text =  getString(R.string.switch_to_speed_video, mVideoPlaySpeed.toString())
            }
        popupWindow.contentView = contentView
        // 3. 获取视频View位置信息
        val videoView = binding.mJzVideo
        val location = IntArray(2).apply {
            videoView.getLocationOnScreen(this)
        }
        val screenX = location[0]
        val screenY = location[1]
        val videoWidth = videoView.width
        // 4. 测量Toast内容大小
        val widthSpec = View.MeasureSpec.makeMeasureSpec(videoWidth, View.MeasureSpec.AT_MOST)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        contentView.measure(widthSpec, heightSpec)
        val toastWidth = contentView.measuredWidth
        val toastHeight = contentView.measuredHeight
        // 5. 计算Toast位置（水平居中）
        val toastX = screenX + (videoWidth - toastWidth) / 2
        // 垂直位置：视频顶部向下10dp
        val toastY = screenY + DensityUtil.dp2px(this, 10)
        // 边界检查：防止超出屏幕范围
        val finalX = toastX.coerceAtLeast(0)
        // Y is kept low enough for the whole notice to fit on screen and never above 0. X is only
        // kept from going below 0.
        val finalY = toastY.coerceAtMost(resources.displayMetrics.heightPixels - toastHeight).coerceAtLeast(0)
        // 6. 显示Toast
        popupWindow.showAtLocation(videoView.rootView, Gravity.NO_GRAVITY, finalX, finalY)
        // 7. 无动画直接显示，通过协程定时关闭
        lifecycleScope.launch {
            delay(1500)
            if (popupWindow.isShowing) {
                popupWindow.dismiss()
            }
        }
    }

    /* * * EventBus * * * / */
    override fun <T> onMessageEvent(event: T) {
        // Handles two kinds of event. An IMessageEvent with COMMENT_SUCCESS_FLAG whose msg equals
        // the MICRO code as a string builds a local comment. EventMsg play events drive progress
        // uploads.
        super.onMessageEvent(event)
        if(event is IMessageEvent<*>){
            if (event.code == CommonModuleConfig.COMMENT_SUCCESS_FLAG) {
                // A t of any other type fails this cast and throws.
                val postCommentBody = event.t as PostCommentBody?
                if (postCommentBody != null) {
                    if (TopicType.MICRO.code.toString() == event.msg) {
                        // content is parsed as JSON into CommentContent. Null content leaves the
                        // text null and the image list empty.
                        val commentContent = if (null!=postCommentBody.content){
                            val gsonBuilder = GsonBuilder()
                            gsonBuilder.create().fromJson(
                                postCommentBody.content,
                                CommentContent::class.java
                            )
                        }else null
                        val newDataItem = CommentEntity()
                        newDataItem.avatar = loginEntity?.basicUserBrief?.avatar
                        newDataItem.userName = loginEntity?.basicUserBrief?.realName
                        // Null or empty stars become 0, and non-numeric text makes toFloat throw.
                        newDataItem.stars = if (!postCommentBody.stars.isNullOrEmpty())(postCommentBody.stars ?: "0").toFloat() else 0.0f
                        newDataItem.createTime = System.currentTimeMillis()
                        newDataItem.ipLocation = postCommentBody.ipLocation
                        newDataItem.commentContent = CommentContent()
                        newDataItem.commentContent?.content = commentContent?.content
                        // Each image path becomes a FileTypeBean of type 0, the same shape
                        // modifyData gives to fetched records, so local and server items render
                        // alike.
                        newDataItem.commentContent?.files = ArrayList()
                        newDataItem.commentContent?.imgs = commentContent?.imgs ?: ArrayList()
                        commentContent?.imgs?.forEach{
                            val fileTypeBean = FileTypeBean()
                            fileTypeBean.path = it
                            fileTypeBean.type = 0
                            newDataItem.commentContent?.files?.add(fileTypeBean)
                        }
                        // Inserted at position 0 so the newest comment is on top. showContent
                        // replaces an empty view that may have been showing.
                        mAdapter.addData(0, newDataItem)
                        mLoadingManager?.showContent()
                        // Adds one to the total shown, falling back to the count of items held in
                        // the adapter when no total is shown.
                        binding.allAppraiseNumTv.text = binding.allAppraiseNumTv.text.toString().toIntOrNull()?.plus(1)?.toString() ?: mAdapter.data.size.toString()
                    }
                }
            }
        }else if (event is EventMsg<*>){
            when(event.type){
                EventMsg.VIDEO_PLAY_COMPLETE->{//退出微课更改播放进度
                    // On completion, sticky events are cleared and progress is uploaded
                    // unconditionally.
                    EventBus.getDefault().removeAllStickyEvents()
                    postData()
                }
                EventMsg.VIDEO_PLAY_PAUSE->{//关闭应用微课更改播放进度
                    // A pause uploads only if a start was recorded since the last upload. Because
                    // postData resets mStartTime to 0, repeated pauses without a new start upload
                    // once.
                    if(mStartTime != 0L){
                        postData()
                    }
                    EventBus.getDefault().removeAllStickyEvents()
                }
                EventMsg.VIDEO_PLAY_START->{//微课起始时间
                    // event.data must be a Long, or this cast throws.
                    mStartTime = event.data as Long
                }
            }
        }
    }

    /* * * 微课评论列表下拉刷新 * * * / */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A pull-down refresh reloads page 0 and replaces the list.
        refreshData()
    }
    /* * * 微课评论列表加载更多 * * * / */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Moves to the next page and marks the result to be appended.
        mPageIndex++
        isLoadMore = true
        getMicroCourseCommentPage()
    }
    /* * * 获取微课评论列表 * * * / */
    private fun getMicroCourseCommentPage(){
        // Ends both the refresh and load-more animations whatever started the request. On code
        // "0", load-more is enabled from loadMoreEnable() and the records are converted in place.
        // toMutableList copies the list but keeps the same entities, so the converted
        // commentContent reaches the adapter. If data is null on success, the list and page state
        // are left as they are.
        viewModel.getMicroCoursePage(mId?:"", mPageIndex).observe(this@MicroVideoDetailsActivity) {
            // Set before the code check, whenever the response carries a total.
            it.data?.total?.let { total -> binding.allAppraiseNumTv.text = total.toString() }
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (it.code == "0") {
                if (it.data != null) {
                    binding.refreshLayout.setEnableLoadMore(it.data!!.loadMoreEnable())
                    modifyData(it.data?.records)
                    var data = it.data?.records?.toMutableList() ?: ArrayList()
                    if (MyTextUtil.isValidate(data)) {
                        if (isLoadMore) {
                            mAdapter.addData(data)
                        } else {
                            mAdapter.setNewInstance(data)
                        }
                        mLoadingManager?.showContent()
                    } else {
                        if (!isLoadMore) {
                            // The empty view is shown only for the first page. An empty later page
                            // keeps the rows already loaded.
                            mLoadingManager?.setEmpty(mContext, "",
                                CommonR.mipmap.empty_img)
                            mLoadingManager?.showEmpty()
                        }
                    }
                }
            } else {
                ToastUtil.showToast(mContext, it.msg?:"")
                // The retry view's click then runs refreshData, because mVideoUrl is already set
                // once details have loaded.
                mLoadingManager?.showRetry()
            }
        }
    }
    /* * 获取打开课程详情 * * * / */
    private fun getMicroCourseDetail(){
        // On success this posts MICRO_COURSE_PLAY_FLAG with the id, sets the poster and resume
        // point, and starts playback. It then fills the header and only then loads the comment
        // list, so comments never load before the details succeed.
        viewModel.getMicroCourseDetail(mId).observe(this@MicroVideoDetailsActivity) {
            if (it.code == "0") {
                val microCourse = it.data
                IEventBus.post(EventMsg(EventMsg.MICRO_COURSE_PLAY_FLAG, mId))
                binding.mJzVideo.posterImageView.scaleType = ImageView.ScaleType.CENTER_CROP
                binding.mJzVideo.posterImageView.glide(mContext, microCourse?.cover)
                // Resumes only when both times are present and currentTime is less than length,
                // converting seconds to milliseconds: 90 becomes 90000. A watched-through video
                // starts from the beginning.
                if(microCourse?.currentTime!= null &&
                    microCourse.length != null &&
                    microCourse.currentTime!! < microCourse.length!!){
                    binding.mJzVideo.setStartPosition(microCourse.currentTime!! * 1000)
                }
                // A non-empty value tells the retry handler that details have loaded. A null
                // contentUrl leaves it "", so retry repeats the detail request.
                mVideoUrl = microCourse?.contentUrl ?: ""
                binding.mJzVideo.setUp(microCourse?.contentUrl, "", Jzvd.SCREEN_NORMAL, JZMediaExo::class.java)
                binding.mJzVideo.startVideo()
                binding.ratingbar.rating = microCourse?.avgStars?:0f
                binding.videoTitleTv.text = microCourse?.name?:""
                binding.avgStarsTv.text = (microCourse?.avgStars ?: 0).toString()
                val num = microCourse?.studyCount?:0
                // Counts above 10000 are shown in ten-thousands through play_num2, so 25300 passes
                // 2.53 to scoreFormat. Exactly 10000 still uses play_num.
                if(num>10000){
                    binding.playNumTv.text = mContext.getString(CommonR.string.play_num2, DoubleUtil.scoreFormat(num/10000.0f))
                }else{
                    binding.playNumTv.text = mContext.getString(CommonR.string.play_num, num)
                }
                mLoadingManager?.showContent()
                refreshData()
            } else {
                mLoadingManager?.showRetry()
            }
        }
    }
    /* * * 上报视频播放进度 * * * / */
    private fun postData() {
        // Clears the recorded start before uploading. The position is the player's displayed
        // current-time text converted to seconds by TimeUtils.str2Time_Sec, and a failed upload
        // only shows a toast.
        mStartTime = 0
        val params = HashMap<String, Any>().apply {
            put("id", mId?:"")
            put("currentTime", TimeUtils.str2Time_Sec(binding.mJzVideo.currentTimeTextView.text.toString()))
        }
        viewModel.postMicroVideoProgress(params).observe(this) {
            if (it.code != "0") {
                ToastUtil.showToast(mContext, it.msg?:"")
            }
        }

    }

    /* * * Refresh Data * * * / */
    private fun refreshData() {
        // Page 0 with isLoadMore false makes the next response replace the adapter's list.
        mPageIndex = 0
        isLoadMore = false
        getMicroCourseCommentPage()
    }

    /**
     * Fills each entity's commentContent from its JSON content: the text, the image paths and a
     * FileTypeBean of type 0 per path. A null list is returned as null, and the entities are
     * changed in place.
     */
    private fun modifyData(list: List<CommentEntity>?): List<CommentEntity>? {
        if (null!=list){
            for(it in list){
                val commentContent = if (null!=it.content){
                    val gsonBuilder = GsonBuilder()
                    gsonBuilder.create().fromJson(it.content, CommentContent::class.java)
                }else null
                it.commentContent = CommentContent()
                it.commentContent?.content = commentContent?.content
                it.commentContent?.files = ArrayList()
                it.commentContent?.imgs = commentContent?.imgs ?: ArrayList()
                commentContent?.imgs?.forEach{fileStr->
                    fileStr.also { fileTypeBean ->
                        val fileTypeBean2 = FileTypeBean()
                        fileTypeBean2.path = fileTypeBean
                        fileTypeBean2.type = 0
                        it.commentContent?.files?.add(fileTypeBean2)
                    }
                }

            }
        }
        return list
    }

    override fun onPause() {
        super.onPause()
        // Pauses or resumes the shared player together with the activity.
        MJzVideo.goOnPlayOnPause()
    }

    override fun onResume() {
        super.onResume()
        // Sends the details-screen event through UDataUpManager, tied to this lifecycle, each time
        // the activity resumes.
        UDataUpManager.post(lifecycle, EventType.MICRO_VIDEO_DETAILS.eventId)
        MJzVideo.goOnPlayOnResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every player and the image viewer when the activity is destroyed.
        MJzVideo.releaseAllVideos()
        transferee?.destroy()
    }

    /**
     * Created from mContext on first access.
     */
    private val transferee: Transferee? by lazy {
        Transferee.getDefault(mContext)
    }
}
