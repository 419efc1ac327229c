/*
 * Plays one chapter video of a course with the course catalogue listed below it, and reports how
 * long the user watched. The launch extras give the course and chapter ids. Each onResume loads
 * the course detail, which fills the catalogue tree and counts, and the chapter detail, which sets
 * up and starts the player. Sticky player events open and close timing spans, and postData sends
 * the total and resets the counters. A catalogue tap arrives as a switch event that changes
 * mChapterId and reloads the chapter, and the speed popup changes playback rate until the next
 * chapter load or restart puts it back to 1.0X.
 */
package com.jalnevel.module.course.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import com.chad.library.adapter.base.entity.node.BaseNode
import com.jalnevel.module.common.bean.CourseChildrenEntityItem
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.CourseParentEntityItem
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.JZMediaExo
import com.jalnevel.module.common.utils.StackManager
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.common.view.MJzVideo
import com.jalnevel.module.common.view.MyPopupWindow
import com.jalnevel.module.course.R
import com.jalnevel.module.course.adapter.CourseNodeTreeAdapter
import com.jalnevel.module.course.adapter.VideoChapterAdapter
import com.jalnevel.module.course.adapter.VideoSpeedAdapter
import com.jalnevel.module.course.bean.CourseDetailEntity_Item
import com.jalnevel.module.course.bean.VideoSpeedEntity
import com.jalnevel.module.course.databinding.ActivityVideoViewBinding
import com.jalnevel.module.course.viewmodel.CourseViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.jalnevel.module.common.R as MR

/**
 * onCreate passes true as isRegisterEventBus to init, which is the setting onPlayEvent relies on
 * to get player and catalogue events.
 */
class VideoViewActivity : BaseBindingActivity<ActivityVideoViewBinding>() {
    companion object {
        /**
         * Extra keys; the lazy fields below read each one back with the same key.
         */
        const val CLIENT_TYPE: String = "clientType"
        const val TENANT_ID: String = "tenantId"
        const val COMBO_ID: String = "comboId"
        const val COURSE_NAME: String = "courseName"
        const val COURSE_ID: String = "courseId"
        const val CHAPTER_ID: String = "chapterId"
        /**
         * toActivity never puts this key, so mFromCollect reads its default of false unless
         * another caller adds it.
         */
        const val FROM_COLLECT: String = "fromCollect"

        /**
         * tenantId and comboId default to empty strings; if a caller passes null, getStringExtra
         * later returns null and that null goes to getCourseDetail.
         */
        fun toActivity(
            activity: Context,
            courseName: String,
            courseId: String,
            chapterId: String,
            clientType: Int,
            tenantId: String? = "",
            comboId: String? = ""
                      ) {
            val intent = Intent(activity, VideoViewActivity::class.java)
            intent.putExtra(COURSE_NAME, courseName)
            intent.putExtra(COURSE_ID, courseId)
            intent.putExtra(CHAPTER_ID, chapterId)
            intent.putExtra(CLIENT_TYPE, clientType)
            intent.putExtra(TENANT_ID, tenantId)
            intent.putExtra(COMBO_ID, comboId)
            activity.startActivity(intent)
        }
    }

    /**
     * These lazy values always read the launch intent, because onNewIntent does not replace it; a
     * new intent changes only mChapterId.
     */
    private val mCourseName: String? by lazy { intent.getStringExtra(COURSE_NAME) }
    private val mCourseId: String? by lazy { intent.getStringExtra(COURSE_ID) }
    /**
     * Stays null until the first successful chapter-detail response, so the title-bar tip icon
     * does nothing before then.
     */
    private var mChapterDetail: CourseDetailEntity_Item? = null
    /**
     * Set from getStringExtra(...).toString(), so a missing extra becomes the text "null", not a
     * Kotlin null.
     */
    private lateinit var mChapterId: String
    private var mVideoEnity: CourseDetailEntity_Item.ContentBean? = null
    /**
     * Set only in onBackPressed; any successful progress post handled after that also posts
     * UPDATE_COURSE_STUDY_PROGRESS.
     */
    private var mOnBack: Boolean = false
    private val mClientType by lazy { intent.getIntExtra(CLIENT_TYPE, 0) }
    private val mTenantId by lazy { intent.getStringExtra(TENANT_ID) }
    private val mComboId by lazy { intent.getStringExtra(COMBO_ID) }
    private val mFromCollect by lazy { intent.getBooleanExtra(FROM_COLLECT, false) }
    private lateinit var mCourseEntity: CourseEntity
    /**
     * The catalogue tree is built once, on the first course-detail load; later loads change these
     * same node objects in place.
     */
    private var mListNode: List<BaseNode>? = null
    private lateinit var mAdapter: VideoChapterAdapter
    private lateinit var mAdapterCourse: CourseNodeTreeAdapter
    private var mDialog: AlertDialog? = null

    private lateinit var mAdapterVideoSpeed: VideoSpeedAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StackManager.getStackManager().pushActivity(this)
        init(R.string.title_course_detail, true)
        // init runs first and initAdapter comes last, so mAdapterCourse exists before onResume
        // calls getCourseDetail.
        mChapterId = intent.getStringExtra(CHAPTER_ID).toString()
        initAdapter()
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // The third format value is playTime taken as a percent of the total duration in the
        // player's text. For example, if str2Time_Sec gives 600 for that text and playTime is 80,
        // the value is 80 / 100 * 600 = 480.
        mTitleBar.setRightIcon(R.mipmap.icon_chapter_tip) {
            mChapterDetail?.let {
                CommonDialog.show(
                    mContext,
                    getString(R.string.title_chapter_pass_tip),
                    getString(
                        R.string.title_chapter_pass_tip_video,
                        it.playProgressBar,
                        it.playTime,
                        (it.playTime.toFloat() / 100 * TimeUtils.str2Time_Sec(
                            binding.video.totalTimeTextView.text.toString()
                                                                              )).toInt()
                             ),
                    "",
                    getString(MR.string.tip_i_know),
                    true,
                    Gravity.LEFT
                                 ) {}
            }
        }
    }

    private fun initAdapter() {
        binding.recyView.layoutManager = LinearLayoutManager(this)
        mAdapterCourse = CourseNodeTreeAdapter()
        binding.recyView.adapter = mAdapterCourse
    }

    override fun initListener() {
        super.initListener()
        binding.layoutCollect.setOnClickListener(this)
        // Restart sets the speed back to 1.0 and replays the current URL from a new setUp. It does
        // nothing when there is no current player or the player has no URL.
        binding.video.findViewById<ImageView>(MR.id.restart)
            .setOnClickListener {
                val jzvd = Jzvd.CURRENT_JZVD
                if (jzvd != null) {
                    mVideoPlaySpeed = 1.0f
                    binding.video.findViewById<TextView>(MR.id.videoSpeed).text = "1.0X"
                    jzvd.jzDataSource?.currentUrl?.toString()?.let { url ->
                        val chapterFullScreen = (jzvd.screen == Jzvd.SCREEN_FULLSCREEN)
                        Jzvd.releaseAllVideos()
                        jzvd.setUp(url, "", 0, JZMediaExo::class.java)
                        jzvd.startVideo()
                        // Set again after releaseAllVideos so that later code finds this player as
                        // the current one.
                        Jzvd.CURRENT_JZVD = jzvd
                        if (chapterFullScreen) {
                            jzvd.fullscreenButton.setImageResource(cn.jzvd.R.drawable.jz_shrink)
                            jzvd.screen = Jzvd.SCREEN_FULLSCREEN
                        } else {
                            jzvd.fullscreenButton.setImageResource(cn.jzvd.R.drawable.jz_enlarge)
                        }
                    }
                }
            }
        binding.video.findViewById<TextView>(MR.id.videoSpeed).setOnClickListener {
            showSpeedPopupWindow()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.layoutCollect -> {
                collect()
            }
        }
    }

    /**
     * Returns early until a chapter has given mVideoEnity.
     */
    private fun setVideo() {
        if (mVideoEnity == null) return
        binding.video.setUp(mVideoEnity?.srcUrl, "", Jzvd.SCREEN_NORMAL, JZMediaExo::class.java)
        binding.video.startVideo()
    }

    /**
     * A null entity and a null isCollect both show the not-collected state, since only an exact
     * true matches.
     */
    private fun updateCollectView() {
        if (mVideoEnity?.isCollect == true) {
            binding.tvStatus.setText(MR.string.already_collect)
            binding.tvStatus.setTextColor(ContextCompat.getColor(mContext, MR.color.color_4A6BEF))
            binding.imgStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_collect_yes))
        } else {
            binding.tvStatus.setText(MR.string.title_collect)
            binding.tvStatus.setTextColor(ContextCompat.getColor(mContext, MR.color.color_333))
            binding.imgStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_collect_no))
        }
    }

    private fun collect() {
    }

    private fun getItemFilePath(filepath: String) {
    }

    private val viewModel by lazy { ViewModelProvider(this).get(CourseViewModel::class.java) }

    /**
     * A start time of 0 means no span is open. Pause and complete then add nothing, and postData
     * sets it back to 0.
     */
    private var mStartTime: Long = 0
    private var mEndTime: Long = 0
    /**
     * Adds up seconds across spans until postData sends the total and clears it.
     */
    private var mNewStudyTime: Long = 0  //更新总时长
    private var mVideoPlaySpeed = 1.0f //默认倍数为 1倍

    /**
     * The popup is a quarter of the player's width and 3dp shorter than the player, placed at the
     * player's top-right corner on screen. For example, a player at x 0 and 1080 wide gives a
     * popup 270 wide at x = 1080 - 270 = 810.
     */
    private fun showSpeedPopupWindow() {
        var pop = MyPopupWindow(false)
        pop.isOutsideTouchable = true
        pop.width = binding.video.width / 4
        pop.height = binding.video.height - DensityUtil.dp2px(this, 3)
        var view = LayoutInflater.from(mContext).inflate(R.layout.layout_video_speed, null)
        var listSpeed = mutableListOf<VideoSpeedEntity>()
        // The list runs from fastest to slowest. The selected flag uses exact float equality,
        // which works because mVideoPlaySpeed is only ever set from these literals or 1.0f.
        listSpeed.add(VideoSpeedEntity(2.0f, mVideoPlaySpeed == 2.0f))
        listSpeed.add(VideoSpeedEntity(1.5f, mVideoPlaySpeed == 1.5f))
        listSpeed.add(VideoSpeedEntity(1.25f, mVideoPlaySpeed == 1.25f))
        listSpeed.add(VideoSpeedEntity(1.0f, mVideoPlaySpeed == 1.0f))
        listSpeed.add(VideoSpeedEntity(0.75f, mVideoPlaySpeed == 0.75f))
        listSpeed.add(VideoSpeedEntity(0.5f, mVideoPlaySpeed == 0.5f))

        val recySpeed = view.findViewById<RecyclerView>(R.id.recyViewSpeed)
        recySpeed.layoutManager = LinearLayoutManager(this)
        mAdapterVideoSpeed = VideoSpeedAdapter(this, listSpeed.size)
        recySpeed.adapter = mAdapterVideoSpeed
        // The label always changes, but the new rate reaches the player only when its media
        // interface is JZMediaExo. Selection flags are recomputed over the whole list so exactly
        // one row matching the speed is marked.
        mAdapterVideoSpeed.setOnItemClickListener { adapter, view, position ->
            var pos = adapter.data[position] as VideoSpeedEntity
            mVideoPlaySpeed = pos.speed
            mAdapterVideoSpeed.data.forEach {
                it.select = mVideoPlaySpeed == it.speed
            }
            mAdapterVideoSpeed.notifyDataSetChanged()
            pop.dismiss()
            binding.video.findViewById<TextView>(MR.id.videoSpeed)
                .setText("${pos.speed}X")
            var mediaInterface = binding.video.mediaInterface
            if (mediaInterface is JZMediaExo) {
                mediaInterface.setSpeed(mVideoPlaySpeed)
            }
            showSpeedToast()
        }
        mAdapterVideoSpeed.setNewInstance(listSpeed)
        pop.contentView = view
        val location = IntArray(2)
        binding.video.getLocationOnScreen(location)
        val x = location[0] + binding.video.width - pop.width
        val y = location[1]
        pop.showAtLocation(binding.video, Gravity.NO_GRAVITY, x, y)
        // Runs after the popup is shown and sets the list to the popup's height, player height
        // minus 3dp.
        recySpeed.post {
            var layoutParams = recySpeed.layoutParams
            layoutParams.height = binding.video.height - DensityUtil.dp2px(this, 3)
            recySpeed.layoutParams = layoutParams
        }

    }

    /**
     * Shows a short hint that is centred near the top of the player. The view is measured first,
     * capped at the player width with height unbounded, so its size is known before it is placed.
     */
    private fun showSpeedToast() {
        val pop = MyPopupWindow(false)
        pop.width = ViewGroup.LayoutParams.WRAP_CONTENT
        pop.height = ViewGroup.LayoutParams.WRAP_CONTENT
        pop.isOutsideTouchable = false

        val view = LayoutInflater.from(mContext).inflate(R.layout.popwindow_video_speed_toast, null)
        val tvContent = view.findViewById<TextView>(R.id.name)
        tvContent.text = getString(R.string.switch_to_speed_video, mVideoPlaySpeed.toString())
        pop.contentView = view

        val anchor = binding.video
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val anchorX = location[0]
        val anchorY = location[1]
        val anchorWidth = anchor.width
        view.measure(
            View.MeasureSpec.makeMeasureSpec(anchorWidth, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val popupWidth = view.measuredWidth
        val popupHeight = view.measuredHeight

        // For example, a player at x 0 and 1080 wide with a 400-wide hint gives x = 0 + (1080 -
        // 400) / 2 = 340.
        val x = anchorX + (anchorWidth - popupWidth) / 2
        val y = anchorY + DensityUtil.dp2px(this, 10)

        val screenHeight = resources.displayMetrics.heightPixels
        val finalX = x.coerceAtLeast(0)
        // Clamped so the whole hint fits within the screen height and never starts above the top
        // edge.
        val finalY = y.coerceAtMost(screenHeight - popupHeight).coerceAtLeast(0)

        pop.showAtLocation(anchor.rootView, Gravity.NO_GRAVITY, finalX, finalY)

        // Hide the speed hint after a short delay
        lifecycleScope.launch {
            // The coroutine belongs to lifecycleScope, so it is cancelled if the activity is
            // destroyed before the delay ends.
            delay(1500)
            if (pop.isShowing) {
                pop.dismiss()
            }
        }
    }


    /**
     * The events are sticky and delivered on the main thread. The three play cases call
     * removeAllStickyEvents, which clears sticky events of every type, so a later registration
     * does not replay them; the switch case does not clear them.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onPlayEvent(eventMsg: EventMsg<*>) {
        when (eventMsg.type) {
            // Closes the current timing span, adds it to the study time and posts it with a
            // catalogue refresh. Like type 13, it adds nothing when no start time was recorded.
            EventMsg.VIDEO_PLAY_COMPLETE -> {
                // The event data must be a Long timestamp, or the cast throws.
                mEndTime = eventMsg.data as Long
                if (mStartTime != 0L) mNewStudyTime += TimeUtils.time2_Sec(mEndTime - mStartTime)
                Log.e("zzz", "mNewStudyTime(单位 秒)：$mNewStudyTime")
                EventBus.getDefault().removeAllStickyEvents()
                postData(mNewStudyTime, true)
            }
            EventMsg.VIDEO_PLAY_START -> {
                // Opens a span; a second start before any pause overwrites the earlier start time.
                mStartTime = eventMsg.data as Long
                EventBus.getDefault().removeAllStickyEvents()
            }
            // Closes the open span and posts without refreshing the catalogue. For example, start
            // 1000 and pause 61000 pass a difference of 60000 to time2_Sec.
            EventMsg.VIDEO_PLAY_PAUSE -> {
                if (mStartTime != 0L) {
                    mEndTime = eventMsg.data as Long
                    mNewStudyTime += TimeUtils.time2_Sec(mEndTime - mStartTime)
                    Log.e("zzz", "mNewStudyTime(单位 秒)：$mNewStudyTime")
                    postData(mNewStudyTime, false)
                }
                EventBus.getDefault().removeAllStickyEvents()
            }
            // A tapped catalogue node selects that chapter. Parent and child nodes are both
            // re-marked, then the chapter detail is reloaded.
            EventMsg.SWITCH_COURSE_VIDEO -> {
                // The parent branch casts every top-level node with as, so it expects all of them
                // to be CourseParentEntityItem. The child branch expects every child to be
                // CourseChildrenEntityItem. In both branches only the node whose id equals the new
                // chapter id ends up chosen.
                when (val data = eventMsg.data) {
                    is CourseParentEntityItem -> {
                        mChapterId = data.id
                        mListNode?.forEach { iten ->
                            (iten as CourseParentEntityItem).let {
                                it.choose = it.id == mChapterId
                                it.childNode?.forEach { child ->
                                    (child as? CourseChildrenEntityItem)?.let { chapter ->
                                        chapter.choose = chapter.id == mChapterId
                                    }
                                }
                            }
                        }
                    }
                    is CourseChildrenEntityItem -> {
                        mChapterId = data.id
                        mListNode?.forEach { parent ->
                            (parent as? CourseParentEntityItem)?.let { it.choose = it.id == mChapterId }
                            parent.childNode?.forEach {
                                (it as CourseChildrenEntityItem).let { chapter ->
                                    chapter.choose = chapter.id == mChapterId
                                }
                            }
                        }
                    }
                }
                // The whole list is redrawn, then the chapter detail is reloaded, which sets up
                // and starts the new video.
                mAdapterCourse.notifyDataSetChanged()
                getCourseItemDetail()
            }
        }
    }

    /**
     * The counters are cleared before the checks, so a span is dropped, not kept for later, when
     * there is no video or no chapter id. The parameter already holds the value to send.
     */
    private fun postData(newStudyTime: Long, isRefreshList: Boolean) {
        mNewStudyTime = 0
        mStartTime = 0
        mEndTime = 0
        if (newStudyTime == 0L || mVideoEnity == null) return
        if (!MyTextUtil.isEmpty(mChapterId)) {
            val map = hashMapOf<String, Any>()
            map["courseItemId"] = mChapterId
            // Playback position and total length are read from the player's time text views and
            // converted with str2Time_Sec.
            map["currentTime"] = TimeUtils.str2Time_Sec(binding.video.currentTimeTextView.text.toString())
            map["newStudyTime"] = newStudyTime
            map["mediaLength"] = TimeUtils.str2Time_Sec(binding.video.totalTimeTextView.text.toString())
            viewModel.postVideoProgress(map).observe(this) {
                // The code "0" means success. A catalogue reload happens only for completion, when
                // isRefreshList is true.
                if (it.code == "0") {
                    if (isRefreshList) {
                        getCourseDetail()//更新目录进度
                    }
                    if (mOnBack) {
                        IEventBus.post(EventMsg<Any>(EventMsg.UPDATE_COURSE_STUDY_PROGRESS))
                    }
                } else {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                }
            }
        }

    }

    /**
     * On success it stores the detail and sets the title. A missing or blank source URL shows a
     * toast and returns before the player is touched.
     */
    private fun getCourseItemDetail() {
        viewModel.getCourseItemDetail(mChapterId).observe(this) {
            if (it.code == "0") {
                mChapterDetail = it.data as CourseDetailEntity_Item
                mVideoEnity = mChapterDetail?.content
                mTitleBar.setTitle(mChapterDetail?.name)
                if (mVideoEnity == null || mVideoEnity!!.srcUrl.isBlank()) {
                    ToastUtil.showToast(
                        mContext,
                        getString(R.string.title_invalid_play_url),
                    )
                    return@observe
                }
                // Resumes from the stored position, converted to milliseconds: currentTime 90 with
                // length 600 starts at 90000. When currentTime is not less than length, no start
                // position is set here.
                if (mChapterDetail!!.content.currentTime < mChapterDetail!!.content.length) {
                    binding.video.setStartPosition(mChapterDetail!!.content.currentTime * 1000)
                }
                mVideoPlaySpeed = 1.0f
                binding.video.findViewById<TextView>(MR.id.videoSpeed).text = "1.0X"
                // A screen of -1 becomes 0, and any other value is kept, so the player stays
                // fullscreen when the chapter changes.
                binding.video.setUp(
                    mVideoEnity?.srcUrl, "", if (binding.video.screen == -1) 0
                    else binding.video.screen, JZMediaExo::class.java
                                   )
                glide(binding.video.posterImageView, mContext, mVideoEnity?.cover)
                updateCollectView()

                binding.video.startVideo()
            } else {
                ToastUtil.showToast(
                    mContext,
                    it.msg ?: ""
                )
            }
        }
    }

    private fun getCourseDetail() {
        // Needs the course id extra, because the !! throws when it is missing.
        viewModel.getCourseDetail(mCourseId!!, mClientType, mTenantId, mComboId).observe(this) {
            if (it.code == "0") {
                mCourseEntity = it.data as CourseEntity
                binding.tvCourseName.text = mCourseEntity.name
                binding.tvCourseChapterNum.text = getString(
                    MR.string.chapter_num2,
                    mCourseEntity.chapterNum,
                    mCourseEntity.itemNum
                                                           )
                // The first load builds the tree with the current chapter marked. Later loads go
                // through the existing nodes and copy choose, checked and enabled from the new
                // response.
                if (mListNode == null) {
                    mListNode = mCourseEntity.getNodeTreeEntity(mChapterId)
                    mAdapterCourse.setList(mListNode)
                } else {
                    mListNode!!.forEach { node ->
                        if (node !is CourseParentEntityItem) {
                            return@forEach
                        }
                        node.let {
                            it.choose = it.id == mChapterId
                            // A parent with no children is matched by id against the top-level
                            // items. A parent with children has each child matched against the
                            // children of every top-level item.
                            if (node.childNode.isNullOrEmpty()) {
                                //没有子节点
                                mCourseEntity.courseItemTreeNodeVos.forEach { item ->
                                    if (it.id == item.id) {
                                        it.checked = item.checked
                                        it.enabled = item.enabled
                                    }

                                }

                            } else {
                                node.childNode?.forEach { childNode ->
                                    if (childNode !is CourseChildrenEntityItem) {
                                        return@forEach
                                    }
                                    childNode.let { chapter ->
                                        chapter.choose = chapter.id == mChapterId
                                        mCourseEntity.courseItemTreeNodeVos.forEach { item ->
                                            item.children.forEach {
                                                if (chapter.id == it.id) {
                                                    chapter.checked = it.checked
                                                    chapter.enabled = it.enabled
                                                }
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }
                    mAdapterCourse.notifyDataSetChanged()
                }
            } else {
                ToastUtil.showToast(
                    mContext,
                    it.msg ?: ""
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        MJzVideo.goOnPlayOnPause()
    }

    override fun onResume() {
        super.onResume()
        // Both details are reloaded on every resume, so returning to the screen sets up the
        // chapter again from the server's stored position.
        getCourseDetail()
        getCourseItemDetail()
        MJzVideo.goOnPlayOnResume()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only the chapter id changes here; the onResume that follows a new intent loads that
        // chapter.
        mChapterId = intent.getStringExtra(CHAPTER_ID).toString()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the players and pops the entry pushed in onCreate.
        MJzVideo.releaseAllVideos()
        StackManager.getStackManager().popActivity(this)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The flag is set after super, so the back handling itself does not see it; only progress
        // responses handled afterwards do.
        mOnBack = true
    }

}
