/*
 * Shows one post's detail screen: author header, topic labels, rich content, a card for related
 * content, approve/collect/comment counters, and a paged comment list. init reads the post id from
 * the intent, shows the loading state, builds the list and calls refreshData, which fetches the
 * details and the first comment page in one request through getDetailsData. loadData then fills
 * the header from postListBean. Load-more raises page and fetches further comment pages through
 * getData, and isLoad decides whether results replace or extend the list. Approve and collect
 * change postListBean and the views before their request is sent. A successful action posts an
 * IEventBus event carrying postId.
 */
package com.jalnevel.module.post.activity

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.CommonModuleConfig
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.ApproveDTO
import com.jalnevel.module.common.bean.CollectionDTO
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.EventType
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.PostCommentBody
import com.jalnevel.module.common.bean.PostListBean
import com.jalnevel.module.common.databinding.TopicLabelItemBinding
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.glidePortrait
import com.jalnevel.module.common.ktx.toPx
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.UDataUpManager
import com.jalnevel.module.common.utils.stringConvertToStaleList
import com.jalnevel.module.common.view.CommentInputDialog
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.bean.BasicUserBrief
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.KeyboardUtils
import com.jalnevel.module.lib_base.utils.MLog
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.post.R
import com.jalnevel.module.post.adapter.CommentListAdapter
import com.jalnevel.module.post.bean.MomentDetailVO
import com.jalnevel.module.post.bean.PostCommentBean
import com.jalnevel.module.post.databinding.PostDetailsActivityBinding
import com.jalnevel.module.post.viewmodel.PostDetailsViewModel
import java.util.HashMap
import com.jalnevel.module.common.R as CommonR

/**
 * Implements OnRefreshLoadMoreListener, so the swipe layout's pull-down calls onRefresh and
 * pull-up calls onLoadMore once initRecycler registers this activity.
 */
class PostDetailsActivity :
    BaseBindingActivity<PostDetailsActivityBinding>(true, true, false, false), OnRefreshLoadMoreListener {
    /**
     * Each view-model call returns an observable that is observed with this activity as owner, so
     * results arrive only while the activity's lifecycle is active.
     */
    private val viewModel: PostDetailsViewModel by viewModels()
    /**
     * Wraps the recycler view and switches it between loading, content, empty and retry states. It
     * is assigned in init before any request starts, because every response callback calls it.
     */
    lateinit var mLoadingManager: LoadingAndRetryManager
    /**
     * Zero-based comment page index. It is reset to 0 on refresh, raised by onLoadMore, and
     * lowered again by getData when a load-more request fails.
     */
    private var page = 0
    /**
     * Stays null until the first successful details response. Readers use null-safe calls, so
     * approve and collect clicks do nothing before then, and a comment dialog gets empty author
     * fields.
     */
    var postListBean: PostListBean? = null
    private var postId = ""
    /**
     * When the intent sets this extra, init collapses the app bar before the content loads.
     */
    private var isComment = false
    /**
     * Tells the comment callbacks what to do with the records: false replaces the adapter's list
     * (refresh), true appends to it (load more).
     */
    private var isLoad = false
    /**
     * Assigned in initRecycler, which init runs before refreshData. getDetailsData calls
     * adapter.setTopicId, so that order is required.
     */
    lateinit var adapter: CommentListAdapter
    /**
     * The lazy delegate reads the user brief once, on first access. A login that happens later in
     * this screen's life does not update the value.
     */
    private val userBean: BasicUserBrief? by lazy { AccountUtil.getUserBrief() }
    /**
     * Holds the last offset reported by the app bar listener. It is 0 when fully expanded and
     * grows more negative as the bar collapses.
     */
    private var currentVerticalOffset = 0 // 当前垂直偏移量
    /**
     * comment() writes the id returned by the server into this bean for a top-level comment, and
     * into currentReplyBean for a reply. If the target bean is null, the id is dropped.
     */
    var currentCommentBean: PostCommentBean? = null
    var currentReplyBean: MomentDetailVO? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.post_details)
    }

    /**
     * The steps run in a fixed order. Read the extras, report the view event, build the loading
     * manager and show loading, optionally collapse the header, create the adapter, then request
     * the data.
     */
    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // A missing extra leaves postId empty, and that empty id is still sent with the event and
        // the details request.
        postId = intent?.getStringExtra("postId") ?: ""
        isComment = intent?.getBooleanExtra("isComment", false) ?: false
        // Reports a POST_DETAILS event tagged with postId, tied to this activity's lifecycle.
        UDataUpManager.post(lifecycle, EventType.POST_DETAILS.eventId, postId)

        mLoadingManager =
            LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    // The retry view runs a full refresh, so page restarts at 0 and the details
                    // are fetched again with the comments.
                    retryView.setOnClickListener { refreshData() }
                }
            })
        mLoadingManager.showLoading()

        if (isComment) {
            scrollToTop()
        }
        initRecycler()
        refreshData()
    }

    /**
     * Routes the six interactive views to onClick below. Each branch there compares the clicked
     * view by identity.
     */
    override fun initListener() {
        super.initListener()
        binding.addCommentTv.setOnClickListener(this)
        binding.dzNumTv.setOnClickListener(this)
        binding.collectNumTv.setOnClickListener(this)
        binding.commentNumTv.setOnClickListener(this)
        binding.courseAndMicroLayout.setOnClickListener(this)
        binding.schoolAndCoachLayout.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Both the comment bar and the comment counter open a top-level comment dialog. It uses
        // type 0, firstCommentId and parentId "0", the current user as source and the post author
        // as target. The position is the last adapter index: 5 comments give 4, and an empty list
        // gives -1.
        if (v == binding.addCommentTv || v == binding.commentNumTv) {
            scrollToTop()
            showCommentDialog(
                0,
                adapter.data.size - 1,
                resources.getString(R.string.write_comment),
                "0",
                "0",
                userBean?.id ?: "",
                userBean?.realName ?: "",
                userBean?.avatar ?: "",
                postListBean?.userId ?: "",
                postListBean?.nikeName ?: "",
                postListBean?.avatar ?: ""
            )
        } else if (v == binding.courseAndMicroLayout || v == binding.schoolAndCoachLayout) {
            // The related-content type picks the route. 0 opens the course home with a
            // CourseEntity, 4 opens a micro video by "id", 5 opens an organisation by "id", and 6
            // opens a coach with the id under "data" and enterType 1. Any other value, including
            // null, does nothing.
            val type = postListBean?.relatedContentType
            val id = postListBean?.relatedContentId ?: ""
            when (type) {
                0 -> {
                    val bean = CourseEntity()
                    bean.id = id
                    bean.clientType = 1
                    val map = HashMap<String, Any?>()
                    map["courseData"] = bean
                    Routes.startActivity(mContext, "/module_course/activity/CourseHomeActivity", map)
                }
                4 -> {
                    val map = HashMap<String, Any>()
                    map["id"] = id
                    Routes.startActivity(
                        mContext,
                        "/module_course/activity/MicroVideoDetailsActivity",
                        map
                    )
                }
                5 -> {
                    val map = HashMap<String, Any>()
                    map["id"] = id
                    Routes.startActivity(
                        mContext,
                        "/module_home/activity/OrgDetailActivity", map
                    )
                }
                6 -> {
                    val map = HashMap<String, Any>()
                    map["data"] = id
                    map["enterType"] = 1
                    Routes.startActivity(
                        mContext,
                        "/module_home/activity/CoachDetailActivity",
                        map
                    )
                }
            }
        } else if (v == binding.dzNumTv) {
            // Login guard. Without a valid access token, the click opens the password login
            // screen, shows a toast and changes nothing.
            val user = AccountUtil.getUser()
            if(!MyTextUtil.isValidate(user?.accessToken)){
                Routes.startActivity(mContext, "/module_user/activity/PwdLoginActivity")
                ToastUtil.showToast(CommonR.string.please_login)
                return
            }
            // The count is adjusted from the old approved flag, then the flag is flipped. For
            // example, 3 not approved becomes 4 approved with the pressed icon, and 1 approved
            // becomes 0, which shows the post_dz label instead of a number.
            postListBean?.run {
                if (approved){
                    approveNum -= 1
                }else{
                    approveNum += 1
                }
                binding.dzNumTv.text = if (approveNum == 0) {
                    mContext.getString(CommonR.string.post_dz)
                } else {
                    approveNum.toString()
                }
                approved = !approved
                binding.dzNumTv.setCompoundDrawablesWithIntrinsicBounds(
                    null, ContextCompat.getDrawable(
                        mContext,
                        if (approved) CommonR.mipmap.dz_img_press else CommonR.mipmap.dz_img
                    ), null, null
                )
                // Type "2" marks a post approval, so commentId is "0", and the target user is the
                // post author. The request body carries no approved state.
                approve("2", this.id?:"", "0", this.userId?:"", this.nikeName?:"", this.avatar?:"")
            }
        } else if (v == binding.collectNumTv) {
            val user = AccountUtil.getUser()
            // Same login guard as the approve branch.
            if(!MyTextUtil.isValidate(user?.accessToken)){
                Routes.startActivity(mContext, "/module_user/activity/PwdLoginActivity")
                ToastUtil.showToast(CommonR.string.please_login)
                return
            }
            // Mirrors the approve branch: collectionNum moves by one according to the old
            // collected flag, a zero count shows the title_collect label, and then the flag and
            // icon flip.
            postListBean?.run {
                if(collected){
                    collectionNum -= 1
                }else{
                    collectionNum += 1
                }
                binding.collectNumTv.text = if (collectionNum == 0) {
                    mContext.getString(CommonR.string.title_collect)
                } else {
                    collectionNum.toString()
                }
                collected = !collected
                binding.collectNumTv.setCompoundDrawablesWithIntrinsicBounds(
                    null, ContextCompat.getDrawable(
                        mContext,
                        if (collected) CommonR.mipmap.collect_img_press2 else CommonR.mipmap.collect_img2
                    ), null, null
                )
                // Receives the bean after its collected flag and count have already been changed.
                collect(this)
            }
        }
    }

    /**
     * 折叠顶部的 AppBarLayout
     */
    private fun scrollToTop() {
        // Collapses the app bar so the content area below it gets more of the screen.
        binding.appBarLayout.setExpanded(false)
    }

    /**
     * 收藏
     */
    private fun collect(item: PostListBean) {
        // The body identifies the post and its author with topicType "2". The same body is sent
        // whether the click collects or uncollects.
        val body = CollectionDTO()
        body.topicId = item.id
        body.topicType = "2"
        body.userId = item.userId
        body.nickName = item.nikeName
        body.avatar = item.avatar
        // A new Gson instance serialises the DTO on each call, and the JSON string is what the
        // view model receives.
        val json = GsonBuilder().create().toJson(body)
        MLog.d("PostDetailsActivity", json)
        // Every click adds one more observer bound to this activity. On code "0" it broadcasts
        // POST_COLLECT_SUCCESS_FLAG with the response data and postId.
        viewModel.collect(json).observe(this) {
            if (it.code == "0") {
                IEventBus.post(IMessageEvent(CommonModuleConfig.POST_COLLECT_SUCCESS_FLAG, it.data, postId))
            }
        }
    }

    /**
     * 点赞
     *
     * @param type "2" 点赞帖子，"3" 点赞评论
     */
    private fun approve(
        type: String,
        topicId: String,
        commentId: String,
        userId: String,
        nikeName: String,
        avatar: String
    ) {
        // The same DTO carries both kinds of approval. For a comment, topicId is the post and
        // commentId is the comment.
        val body = ApproveDTO()
        body.topicId = topicId
        body.commentId = commentId
        body.topicType = type
        body.userId = userId
        body.nickName = nikeName
        body.avatar = avatar
        val json = GsonBuilder().create().toJson(body)
        MLog.d("PostDetailsActivity", json)
        viewModel.approve(json).observe(this) {
            if (it.code == "0") {
                // Only post approvals (type "2") broadcast POST_APPROVE_SUCCESS_FLAG. A successful
                // comment approval (type "3") has no follow-up here.
                if (type == "2"){
                    IEventBus.post(IMessageEvent(CommonModuleConfig.POST_APPROVE_SUCCESS_FLAG, it.data, postId))
                }
            }
        }
    }

    private fun showCommentDialog(
        type: Int,
        position: Int,
        hint: String,
        firstCommentId: String? = null,
        parentId: String? = null,
        srcUserId: String? = null,
        srcNikeName: String? = null,
        srcAvatar: String? = null,
        dstUserId: String? = null,
        dstNikeName: String? = null,
        dstAvatar: String? = null
    ){
        // The dialog gets the hint and the target nickname. Its send callback passes everything
        // gathered here to comment() with topicType "2" and this post's id, then dismisses the
        // dialog.
        val dialog = CommentInputDialog(mContext, true, hint, dstNikeName)
        dialog.show()
        // Whatever way the dialog closes, the soft keyboard is hidden 200 ms later on the main
        // thread.
        dialog.setOnDismissListener {
            Handler(Looper.getMainLooper()).postDelayed({ KeyboardUtils.hideSoftInput(this) }, 200)
        }
        // Back dismisses the dialog but returns false, so the key event is not consumed and
        // default handling still runs.
        dialog.setOnKeyListener { dialog2: DialogInterface?, keyCode: Int, event: KeyEvent? ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss()
            }
            false
        }
        // Toggles the soft keyboard right after the dialog is shown, so typing can start without a
        // tap.
        KeyboardUtils.toggleSoftInput(mContext)
        dialog.setOnSendListener(object : CommentInputDialog.OnSendListener { override fun onSend(s: String) {
            comment(
                type,
                "2",
                position,
                s,
                postId,
                firstCommentId,
                parentId,
                srcUserId,
                srcNikeName,
                srcAvatar,
                dstUserId,
                dstNikeName,
                dstAvatar
            )
            dialog.dismiss()
        } })
    }

    /**
     * 发表评论
     *
     * @param type         评论类型，0 评论帖子，1 回复评论
     * @param topicType    评论目标的类型
     * @param position     评论所在的位置
     */
    fun comment(
        type: Int,
        topicType: String,
        position: Int,
        content: String?,
        topicId:String?,
        firstCommentId:String?,
        parentId:String?,
        srcUserId: String? = null,
        srcNikeName: String? = null,
        srcAvatar: String? = null,
        dstUserId: String? = null,
        dstNikeName: String? = null,
        dstAvatar: String? = null
    ) {
        // PostCommentBody takes its arguments by position: content, parentId, dstUserId, a fixed
        // "0", topicId, topicType and firstCommentId. Reordering them would send the wrong fields.
        val body = PostCommentBody(content, parentId, dstUserId, "0", topicId, topicType, firstCommentId)
        val json = GsonBuilder().create().toJson(body)
        // Logs the full request JSON, including the comment text, at verbose level.
        Log.v("PostDetailsActivity", "评论的内容==》$json")
        // On code "0" it reports a POST_COMMENT event, stores the returned id, and broadcasts
        // POST_COMMENT_SUCCESS_FLAG with postId. Any other code shows the server message as a
        // toast, or an empty toast when the message is null.
        viewModel.comments(json).observe(this) {
            if (it.code == "0") {
                UDataUpManager.post(lifecycle, EventType.POST_COMMENT.eventId)
                // Type 0 is a comment on the post and goes to currentCommentBean. Every other type
                // is treated as a reply.
                if (type == 0){
                    currentCommentBean?.id = it.data
                }else{
                    currentReplyBean?.id = it.data
                }
                val messageEvent = IMessageEvent(CommonModuleConfig.POST_COMMENT_SUCCESS_FLAG, postId)
                IEventBus.post(messageEvent)
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     * Fills every header view from postListBean. It runs after each successful details response,
     * so it must rebuild, not add to, anything it creates.
     */
    private fun loadData() {
        glide(binding.headImg, mContext, CommonR.mipmap.default_avatar, postListBean?.avatar ?: "")
        binding.nameTv.text = postListBean?.nikeName ?: ""
        binding.timeTv.text = TimeUtils.getTimeString2(postListBean?.pushTime ?: 0)
        // The topic row is shown only when topicVos is non-null and non-empty.
        visibleOrGone(
            binding.topicLayout,
            postListBean?.topicVos != null && postListBean?.topicVos!!.isNotEmpty()
        )
        // Clearing first stops a pull-to-refresh from stacking a second set of topic labels.
        binding.topicLayout.removeAllViews()
        postListBean?.topicVos?.forEach {
            val view = TopicLabelItemBinding.inflate(mInflater)
            view.nameTv.text = it.name
            view.nameTv.textSize = 14f
            // Each label opens that topic's detail page, passing the topic object under
            // "TopicListBean".
            view.nameTv.setOnClickListener { v: View? ->
                Routes.startActivity(mContext,
                    "/module_post/activity/TopicDetailsActivity",
                    hashMapOf("TopicListBean" to it)
                )
            }
            binding.topicLayout.addView(view.root)
        }
        // Rewrites title and imgs on the shared postListBean from its media and text before the
        // content is rendered.
        modifyData()
        binding.contentSlateEditor.loadData(stringConvertToStaleList(postListBean?.richTextContent, postListBean?.content))
        // Elvis binds tighter than &&, so a null relatedContentIsExist counts as false. The
        // course/micro card shows for types 0 and 4, and the school/coach card for types 5 and 6,
        // each only when the related content exists.
        visibleOrGone(
            binding.courseAndMicroLayout,
            (postListBean?.type == 0 || postListBean?.type == 4) && postListBean?.relatedContentIsExist ?: false
        )
        visibleOrGone(
            binding.schoolAndCoachLayout,
            (postListBean?.type == 5 || postListBean?.type == 6) && postListBean?.relatedContentIsExist ?: false
        )
        if (postListBean?.type == 0 || postListBean?.type == 4) {
            val params = binding.courseAndMicroImg.layoutParams as ConstraintLayout.LayoutParams
            // The cover is 72 dp wide for a course and 42 dp for a micro video, converted to
            // pixels.
            params.width = if (postListBean?.type == 0) 72.toPx().toInt() else 42.toPx().toInt()
            binding.courseAndMicroImg.layoutParams = params
            if (postListBean?.type == 0) {
                glide(binding.courseAndMicroImg, mContext, CommonR.mipmap.default_course_img, postListBean?.relatedContentCover ?: "")
            } else {
                glide(binding.courseAndMicroImg, mContext, CommonR.mipmap.default_mirco_img, postListBean?.relatedContentCover ?: "")
            }
            binding.courseAndMicroNameTv.text = postListBean?.relatedContentName ?: ""
            binding.courseAndMicroStudyNumTv.text = if (postListBean?.type == 0) {
                // Counts above 10000 are shown in units of ten thousand. For example, 25000 gives
                // 2.5, which is formatted into title_course_study_num2. Exactly 10000 still uses
                // the plain string. The play count branch below follows the same rule.
                if ((postListBean?.studyCount ?: 0) > 10000) {
                    mContext.getString(CommonR.string.title_course_study_num2,
                        DoubleUtil.scoreFormat((postListBean?.studyCount ?: 0) / 10000f)
                    )
                } else {
                    mContext.getString(CommonR.string.title_course_study_num, postListBean?.studyCount ?: 0)
                }
            } else {
                if ((postListBean?.playCount ?: 0) > 10000) {
                    mContext.getString(CommonR.string.play_num2,
                        DoubleUtil.scoreFormat((postListBean?.playCount ?: 0) / 10000f)
                    )
                } else {
                    mContext.getString(CommonR.string.play_num, postListBean?.playCount ?: 0)
                }
            }
        }
        if (postListBean?.type == 5 || postListBean?.type == 6) {
            // A coach (type 6) uses the portrait loader. A school (type 5) uses the default school
            // placeholder.
            if (postListBean?.type == 6) {
                glidePortrait(binding.schoolAndCoachImg, mContext, postListBean?.relatedContentCover ?: "")
            } else {
                glide(binding.schoolAndCoachImg, mContext, CommonR.mipmap.default_school_img, postListBean?.relatedContentCover ?: "")
            }
            binding.schoolAndCoachNameTv.text = postListBean?.relatedContentName ?: ""
            // A coach's subtitle is shown only when coachLabel is non-empty. A school's subtitle
            // is always visible.
            if (postListBean?.type == 6) {
                visibleOrGone(
                    binding.schoolAndCoachStudyNumTv,
                    postListBean?.coachLabel != null && postListBean?.coachLabel!!.isNotEmpty()
                )
            } else {
                visible(binding.schoolAndCoachStudyNumTv)
            }
            // Type 5 shows tenantAddress. Type 6 shows coachLabel joined by commas, so ["a", "b"]
            // becomes "a,b". A null value gives an empty string.
            binding.schoolAndCoachStudyNumTv.text =
                if (postListBean?.type == 5) postListBean?.tenantAddress
                    ?: "" else postListBean?.coachLabel?.joinToString(",") ?: ""
        }
        // Each counter shows its label text at zero and the number otherwise. The icon follows
        // approved or collected, and null counts as false.
        binding.dzNumTv.text =
            if ((postListBean?.approveNum
                    ?: 0) == 0
            ) mContext.getString(CommonR.string.post_dz) else (postListBean?.approveNum
                ?: 0).toString()
        binding.dzNumTv.setCompoundDrawablesWithIntrinsicBounds(
            null, ContextCompat.getDrawable(
                mContext,
                if (postListBean?.approved ?: false) CommonR.mipmap.dz_img_press else CommonR.mipmap.dz_img
            ), null, null
        )
        binding.commentNumTv.text =
            if ((postListBean?.commentNum
                    ?: 0) == 0
            ) mContext.getString(CommonR.string.post_comment) else (postListBean?.commentNum ?: 0).toString()
        binding.collectNumTv.text =
            if ((postListBean?.collectionNum ?: 0) == 0) mContext.getString(CommonR.string.title_collect) else (postListBean?.collectionNum ?: 0).toString()
        binding.collectNumTv.setCompoundDrawablesWithIntrinsicBounds(
            null, ContextCompat.getDrawable(
                mContext, if (postListBean?.collected ?: false) CommonR.mipmap.collect_img_press2 else CommonR.mipmap.collect_img2
            ), null, null
        )
        // This second comment count always shows a number, falling back to "0" when commentNum is
        // null.
        binding.commentNumTv2.text = postListBean?.commentNum?.toString() ?: "0"
    }

    /**
     * Turns mediaContent into FileTypeBean entries and stores them in imgs. An item of type 0
     * keeps type 0, and every other type becomes 2.
     */
    private fun modifyData() {
        val list: MutableList<FileTypeBean> = arrayListOf()
        if (!postListBean?.mediaContent.isNullOrEmpty()) {
            postListBean?.mediaContent?.forEach {
                val bean = FileTypeBean()
                bean.type = if (it.type == 0) 0 else 2
                bean.path = it.url
                bean.width = it.width
                bean.height = it.height
                list.add(bean)
            }
        }
        // A valid txtContent becomes the title. Otherwise the title is picked from the media mix:
        // 0 gives empty, 1 share_img, 2 share_video, 3 share_content.
        val txtContent = postListBean?.txtContent
        if (MyTextUtil.isValidate(txtContent)) {
            postListBean?.title = txtContent
        } else {
            when (getContentType(list)) {
                0 -> { postListBean?.title = "" }
                1 -> { postListBean?.title = getString(CommonR.string.share_img) }
                2 -> { postListBean?.title = getString(CommonR.string.share_video) }
                3 -> { postListBean?.title = getString(CommonR.string.share_content) }
            }
        }
        postListBean?.imgs = list
    }

    /**
     * Classifies the media list. Empty returns 0, all type 0 returns 1, all type 2 returns 2, and
     * a mix containing both returns 3. For example, [0, 0, 2] gives picNum 2 and videoNum 1, so 3.
     */
    private fun getContentType(list: List<FileTypeBean?>): Int {
        if (list.isEmpty()) {
            return 0
        }
        var picNum = 0
        var videoNum = 0
        list.forEach {
            if (it?.type == 0) picNum++
            if (it?.type == 2) videoNum++
        }
        if (picNum == list.size) {
            return 1
        }
        if (videoNum == list.size) {
            return 2
        }
        // Reached only when the list is not uniform. If one of the counts is zero, the remaining
        // entries are null or of another type, and the result is 0.
        return if (picNum == 0 || videoNum == 0) {
            0
        } else 3
    }

    /**
     * Sets up a vertical list, registers this activity for refresh and load-more, and wires the
     * adapter's callbacks to the dialog and approve helpers.
     */
    private fun initRecycler() {
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = layoutManager
        binding.swipeLayout.setOnRefreshLoadMoreListener(this)
        // With no item animator, replacing or appending records updates rows without change
        // animations.
        binding.recyclerView.itemAnimator = null
        adapter = CommentListAdapter(mContext)
        binding.recyclerView.adapter = adapter
        adapter.setOnReplyClickListener(object : CommentListAdapter.OnReplyClickListener {
            override fun onReply(
                position: Int,
                firstCommentId: String,
                parentId: String,
                srcUserId: String,
                srcNikeName: String,
                srcAvatar: String,
                dstUserId: String,
                dstNikeName: String,
                dstAvatar: String
            ) {
                // A reply opens the dialog as type 1, with a hint made of the reply string plus
                // the target nickname, and passes the adapter's comment ids and users through
                // unchanged.
                showCommentDialog(1, position, getString(R.string.reply) + dstNikeName, firstCommentId, parentId, srcUserId, srcNikeName, srcAvatar, dstUserId, dstNikeName, dstAvatar)
            }
        })
        adapter.setOnControlListener(object : CommentListAdapter.OnControlListener {
            override fun onApprove(
                type: Int,
                topicId: String,
                commentId: String,
                userId: String,
                nikeName: String,
                avatar: String
            ) {
                // Comment approvals are sent as type "3". The adapter's own type argument is not
                // passed on.
                approve("3", topicId, commentId, userId, nikeName, avatar)
            }
        })

        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            currentVerticalOffset = verticalOffset
        })
    }

    /**
     * 刷新
     */
    private fun refreshData() {
        // Same steps as onRefresh: page returns to 0 and isLoad to false, so the next comment
        // records replace the list.
        page = 0
        isLoad = false
        getDetailsData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 0
        isLoad = false
        getDetailsData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // page rises before the request. If it fails, getData lowers it again, so the next pull
        // asks for the same page.
        page++
        isLoad = true
        getData()
    }

    /**
     * 获取帖子详情和评论
     */
    private fun getDetailsData() {
        // The result is a pair: first holds the post details, second the first comment page. The
        // comment section and divider are revealed on any response. Both branches set the loading
        // state, and the comment branch runs last. So details that succeed with no comments end in
        // the empty state, and failed details with valid comments end showing content.
        viewModel.getDetailsData(postId).observe(this) {
            binding.swipeLayout.finishRefresh()
            if (binding.commentLinear.visibility == View.GONE) {
                binding.commentLinear.visibility = View.VISIBLE
            }
            if (binding.line.visibility == View.GONE) {
                binding.line.visibility = View.VISIBLE
            }
            if (it.first.code == "0") {
                postListBean = it.first.data
                val id = postListBean?.id ?: ""
                adapter.setTopicId(id)
                loadData()
                mLoadingManager.showContent()
            } else {
                mLoadingManager.showRetry()
            }
            if (it.second.code == "0") {
                val records = it.second.data?.records
                // Load-more is enabled only when the page reports loadMoreEnable as true. A null
                // page counts as false.
                binding.swipeLayout.setEnableLoadMore(it.second.data?.loadMoreEnable() == true)
                if (MyTextUtil.isValidate(records)) {
                    mLoadingManager.showContent()
                    // Both refresh paths set isLoad to false before this request, so in practice
                    // this branch replaces the adapter's list.
                    if (!isLoad) {
                        adapter.setNewInstance(records!!)
                    } else {
                        adapter.addData(records!!)
                    }
                } else {
                    mLoadingManager.showEmpty()
                }
            } else {
                mLoadingManager.showRetry()
            }
        }
    }

    /**
     * 请求网络获取数据
     */
    private fun getData() {
        // Uses the id from the loaded details, or an empty string if none arrived, and requests 20
        // comments per page.
        val id = postListBean?.id ?: ""
        viewModel.getCommentLists(id, page, 20)
            .observe(this) {
                // Both indicators are stopped, because this request serves only load-more after
                // the initial refresh.
                binding.swipeLayout.finishRefresh()
                binding.swipeLayout.finishLoadMore()
                if (it.code == "0") {
                    val records = it.data?.records
                    binding.swipeLayout.setEnableLoadMore(it.data?.loadMoreEnable() == true)
                    // Empty records while loading more leave the current list and state as they
                    // are. Empty records on a non-load request show the empty state.
                    if (MyTextUtil.isValidate(records)) {
                        mLoadingManager.showContent()
                        if (!isLoad) {
                            adapter.setNewInstance(records!!)
                        } else {
                            adapter.addData(records!!)
                        }
                    } else if (!isLoad) {
                        mLoadingManager.showEmpty()
                    }
                } else {
                    // When loading more fails, page is rolled back. For example, page 2 rose to 3,
                    // the request failed, and page returns to 2. Then the retry state and the
                    // server message are shown.
                    if (isLoad) page--
                    mLoadingManager.showRetry()
                    ToastUtil.showToast(mContext, it.msg ?: "")
                }
            }
    }
}
