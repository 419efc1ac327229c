/*
 * Screen for writing a rich-text post, editing an existing one, or sharing a local image as a
 * post, with a slide-up panel for choosing topics. onCreate reads the intent extras and calls
 * init, which fills the editor and topic labels, sizes the panel and runs the first topic query.
 * The topic list is reloaded on pull-to-refresh, on retry and on every search edit. The right
 * title action opens a confirm popup; uploadPostData then uploads the editor's media through the
 * view model, and when the progress payload reports 1001, submitPost builds the JSON request and
 * either creates or updates the post. Topic labels carry their TopicListBean in the view tag, and
 * submitPost reads topic ids only from those tags; the panel's open state is held in
 * isBotWidgetHidden and is flipped only when an animation ends.
 */
package com.jalnevel.module.post.activity

import android.Manifest
import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.GsonBuilder
import com.hitomi.tilibrary.utils.FileUtils
import com.jalnevel.module.common.bean.CommonModuleConfig
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.EventType
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.PostListBean
import com.jalnevel.module.common.bean.SlateNode
import com.jalnevel.module.common.bean.TopicListBean
import com.jalnevel.module.common.databinding.HintPopViewBinding
import com.jalnevel.module.common.databinding.TopicLabelItem2Binding
import com.jalnevel.module.common.impl.DialogCancelListener
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.statusDefaultHeight
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.UDataUpManager
import com.jalnevel.module.common.utils.stringConvertToStaleList
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.common.view.ProgressDialog
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingFileActivity
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.impl.FileSelectCallback
import com.jalnevel.module.lib_base.utils.BitmapUtils
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.FileUtil
import com.jalnevel.module.lib_base.utils.KeyboardUtils
import com.jalnevel.module.lib_base.utils.MLog
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.post.R
import com.jalnevel.module.post.adapter.TopicListAdapter
import com.jalnevel.module.post.databinding.ReleasePostActivityBinding
import com.jalnevel.module.post.viewmodel.ReleasePostViewModel
import java.io.File

/**
 * Handles its own view clicks through the base class onClick, and reloads the topic list through
 * OnRefreshListener when the user pulls to refresh.
 */
class ReleasePostActivity : BaseBindingFileActivity<ReleasePostActivityBinding>(false),
    OnRefreshListener {

    companion object {
        /**
         * Log tag passed to MLog when the submit request JSON is printed.
         */
        const val TAG = "ReleasePostActivity"
    }

    /**
     * Height of the topic panel in pixels. It is also the translationY that moves the panel fully
     * off screen, so it is both the closed offset and the divisor for the mask alpha.
     */
    var botWidgetHeight = 0f
    /**
     * Starts true because the panel begins off screen. It changes only in the end callbacks passed
     * to animateBotWidget, so a tap made during the 200 ms animation still sees the old state.
     */
    private var isBotWidgetHidden = true
    /**
     * Non-null only when an existing post was passed in; this makes init preload its content and
     * topics and makes submitPost call update instead of submit.
     */
    private var postListBean: PostListBean? = null
    /**
     * Topic passed in by the caller, added as a label after any labels taken from postListBean.
     */
    private var topicListBean: TopicListBean? = null
    /**
     * When set, the screen runs in share mode: share titles, a preset image body, and a hidden
     * bottom toolbar.
     */
    private var licensePath: String? = null //分享文件路径
    /**
     * Editor content captured by uploadPostData and read again by submitPost, so the upload and
     * the request use the same node list.
     */
    private var postContentBean: MutableList<SlateNode>? = null

    /**
     * Lazy, so the ViewModel is fetched from this activity's store on first use, after the
     * activity exists.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(ReleasePostViewModel::class.java) }

    private lateinit var mLoadingManager: LoadingAndRetryManager
    private lateinit var mAdapter: TopicListAdapter
    /**
     * Search filter for getTopicList; null until the user types in the search box.
     */
    private var mTopicName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the editor and bottom
        // toolbar stay above the keyboard.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        UDataUpManager.post(lifecycle, EventType.POST_RELEASE.eventId)
        // Both extras are read before init, because init and the title choice below depend on
        // licensePath.
        topicListBean = intent?.getParcelableExtra("topicListBean")
        licensePath = intent?.getStringExtra("licensePath")
        // The title resource depends on share mode; false and true are passed through as
        // isRegisterEventBus and isFullStatus.
        init(
            if (licensePath == null) {
                com.jalnevel.module.common.R.string.release_post3
            } else {
                com.jalnevel.module.common.R.string.title_share2
            }, false, true
        )
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)

        binding.statusView.statusDefaultHeight()

        // Read here and not in onCreate; every use of it comes after this line.
        postListBean = intent?.getParcelableExtra("PostListBean")

        //话题面板高度为屏幕高度的 754 / 852
        with(binding.topicLinear) {
            val params = layoutParams
            // For example, a display height sh of 1704 px gives 1704 × 754 / 852 = 1508 px for the
            // panel.
            params.height = (sh * 754f / 852).toInt()
            layoutParams = params
        }
        // Same ratio as the panel height but kept as a Float, so it can be compared exactly with
        // the animation targets in animateBotWidget.
        botWidgetHeight = sh * 754f / 852

        binding.tvTitle.text =
            getString(if (licensePath == null) com.jalnevel.module.common.R.string.release_post else com.jalnevel.module.common.R.string.title_share2)
        binding.tvRight.text =
            getString(if (licensePath == null) com.jalnevel.module.common.R.string.release else com.jalnevel.module.common.R.string.title_share)

        with(binding.topicLayout) {
            // Labels are cleared first so that running init again does not duplicate the topics of
            // the edited post.
            removeAllViews()
            postListBean?.topicVos?.forEach {
                addTopicLabel(it)
            }
        }

        //搜索话题
        with(binding.searchLayout.editText) {
            hint = getString(R.string.search_topic_hint)
        }

        topicListBean?.let {
            addTopicLabel(it)
        }

        with(binding.postEt) {
            // Loads the edited post's content into the editor, built from richTextContent and
            // content by stringConvertToStaleList.
            loadData(
                slateList = stringConvertToStaleList(
                    postListBean?.richTextContent,
                    postListBean?.content
                )
            )
        }
        // The 200 ms delay lets the editor be laid out before it takes focus, has its share
        // content replaced and the keyboard is toggled.
        binding.postEt.postDelayed({
                binding.postEt.requestFocus()

                // In share mode the content loaded above is replaced by two paragraphs: the
                // default share text and one media node for the image at licensePath.
                licensePath?.let { path ->
                    val mSize = BitmapUtils.calculateLocalImageSizeThroughBitmapOptions2(path)

                    // type 0 picks the image branch below, so the node gets width and height, and
                    // its size, time and thumbnail stay null.
                    val fileInfo = FileTypeBean().apply {
                        this.path = path
                        type = 0
                        width = mSize[0]
                        height = mSize[1]
                        fileSize = File(path).length()
                    }

                    val defaultViewList = mutableListOf(
                        SlateNode(
                            text = getString(R.string.share_default_content)
                        )
                    )
                    val node1 = SlateNode(type = "paragraph", children = defaultViewList)

                    val urlMedia = mutableListOf(
                        SlateNode(
                            text = ""
                        )
                    )
                    val mediaNode = SlateNode(
                        type = when (fileInfo.type) {
                            0 -> "image"
                            2 -> "video"
                            1 -> "audio"
                            3 -> "file"
                            else -> "file"
                        },//0 图片类型 1 音频类型 2 视频类型 3 文件类型
                        url = fileInfo?.path,
                        name = fileInfo?.fileName,
                        size = if (fileInfo?.type == 3) fileInfo?.fileSize else null,
                        time = if (fileInfo?.type == 1) (fileInfo?.timeLength!! / 1000f).toLong() else null,
                        width = if (fileInfo?.type == 0 || fileInfo?.type == 2) fileInfo?.width else null,
                        height = if (fileInfo?.type == 0 || fileInfo?.type == 2) fileInfo?.height else null,
                        thumbnailUrl = if (fileInfo?.type == 2) fileInfo?.thumbnailPath else null,
                        children = urlMedia
                    )
                    val node2 = SlateNode(type = "paragraph", children = mutableListOf(mediaNode))

                    // loadData is called here with the two new paragraphs, after the earlier call
                    // in init, so share mode shows this content and not the post's content.
                    binding.postEt.loadData(slateList = mutableListOf(node1, node2))
                }
            KeyboardUtils.toggleSoftInput(this)
        }, 200)

        // Media buttons are shown only when not in share mode.
        binding.botLinear.visibleOrGone(licensePath == null)

        mLoadingManager = LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    // The retry view reruns the same query, using the current mTopicName.
                    retryView.setOnClickListener { refreshData() }
                }
            })
        // The loading state is shown before the first query so the list never appears empty while
        // the request is running.
        mLoadingManager.showLoading()
        initRecycler()
        refreshData()
    }

    private fun initRecycler() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(mContext)
            // A null itemAnimator turns off change animations, so setNewInstance swaps the list at
            // once on each search edit.
            itemAnimator = null
        }
        binding.refreshLayout.setOnRefreshListener(this)
        mAdapter = TopicListAdapter(mContext) {
            //判断已添加的话题数量
            if (binding.topicLayout.childCount < 6) {
                addTopicLabel(it)
                // Toggles the panel after each added topic; when the panel is open this closes it.
                chageTopicListDialog()
            } else {
                ToastUtil.showToast(mContext, getString(R.string.topic_limit_tips))
            }
        }
        binding.recyclerView.adapter = mAdapter
    }

    @SuppressLint("SetTextI18n")
    private fun addTopicLabel(bean: TopicListBean) {
        // The label row is shown when the first label arrives and hidden again when the last one
        // is removed.
        if (binding.topicLayout.visibility == View.GONE) {
            binding.topicLayout.visible()
        }
        val itemTopicBinding = TopicLabelItem2Binding.inflate(layoutInflater)
        itemTopicBinding.nameTv.text = bean.name ?: ""
        // The tag is how submitPost later gets the topic back; a label without a TopicListBean tag
        // is skipped there.
        itemTopicBinding.root.tag = bean
        itemTopicBinding.delImg.setOnClickListener {
            // Removes the delete icon's grandparent from the row. No duplicate check is made
            // anywhere, so the same topic can appear as several labels.
            binding.topicLayout.removeView(it.parent.parent as? View)
            if (binding.topicLayout.childCount == 0) {
                binding.topicLayout.gone()
            }
        }
        binding.topicLayout.addView(itemTopicBinding.root)
    }

    override fun initListener() {
        super.initListener()
        with(binding) {
            addImg.setOnClickListener(this@ReleasePostActivity)
            addVideo.setOnClickListener(this@ReleasePostActivity)
            postEt.setOnClickListener(this@ReleasePostActivity)
            layoutTvRight.setOnClickListener(this@ReleasePostActivity)
            addTopic.setOnClickListener(this@ReleasePostActivity)
            closeImg.setOnClickListener(this@ReleasePostActivity)
            maskView.setOnClickListener(this@ReleasePostActivity)
            imgBack.setOnClickListener(this@ReleasePostActivity)
            // Each text change stores the new name and queries again at once, so every keystroke
            // sends a topic request.
            searchLayout.editText.afterTextChange {
                //按话题名称重新搜索
                mTopicName = it
                refreshData()
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.imgBack -> {
                finish()
            }

            binding.layoutTvRight -> {
                showConfirmHint()
            }

            binding.maskView -> {
                // Alpha is exactly 1 only when the panel is fully open (animated value 0), so taps
                // on the mask during an animation or while it is closed do nothing.
                if (binding.maskView.alpha == 1F) {
                    // Passing botWidgetHeight animates the panel closed.
                    animateBotWidget(botWidgetHeight) { isBotWidgetHidden = !isBotWidgetHidden }
                }
            }

            binding.addTopic, binding.closeImg -> {
                // The panel opens only when the loaded topic list passes MyTextUtil.isValidate;
                // closing is always allowed.
                if (!isBotWidgetHidden || MyTextUtil.isValidate(mAdapter.data)) {
                    chageTopicListDialog()
                } else {
                    ToastUtil.showToast(R.string.no_topic)
                }
            }

            binding.addImg -> { //添加图片
                // From Android 13 (TIRAMISU) image access needs READ_MEDIA_IMAGES, asked together
                // with CAMERA; older versions ask for READ_EXTERNAL_STORAGE. Request code 0 is the
                // image branch in callback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    myRequestPermissions(
                        0, callback, arrayOf(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.CAMERA
                        ), com.jalnevel.module.lib_base.R.string.get_storage_camera_per_title,
                        com.jalnevel.module.lib_base.R.string.get_storage_camera_per_des
                    )
                } else {
                    myRequestPermissions(
                        0, callback, arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                        ), com.jalnevel.module.lib_base.R.string.get_storage_per_title,
                        com.jalnevel.module.lib_base.R.string.get_storage_per_des
                    )
                }
            }

            binding.addVideo -> { //添加视频
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Request code 2 is the video branch in callback; on Android 13 and later only
                    // READ_MEDIA_VIDEO is requested.
                    myRequestPermissions(
                        2, callback, arrayOf(
                            Manifest.permission.READ_MEDIA_VIDEO,
                        ), com.jalnevel.module.lib_base.R.string.get_storage_camera_per_title,
                        com.jalnevel.module.lib_base.R.string.get_storage_camera_per_des
                    )
                } else {
                    myRequestPermissions(
                        2, callback, arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                        ), com.jalnevel.module.lib_base.R.string.get_storage_per_title,
                        com.jalnevel.module.lib_base.R.string.get_storage_per_des
                    )
                }
            }

            binding.postEt -> {
                KeyboardUtils.toggleSoftInput(this@ReleasePostActivity)
            }
        }
    }

    /**
     * 处理话题展开和收起
     */
    private fun chageTopicListDialog() {
        // A target of 0 opens the panel and botWidgetHeight closes it; the flag flips after the
        // animation ends.
        if (isBotWidgetHidden) {
            animateBotWidget(0f) { isBotWidgetHidden = !isBotWidgetHidden }
        } else {
            animateBotWidget(botWidgetHeight) { isBotWidgetHidden = !isBotWidgetHidden }
        }
    }

    /**
     * 话题面板展开/收起动画，遮罩透明度随位移变化
     */
    private fun animateBotWidget(translationY: Float, onAnimationEnd: () -> Unit) {
        // Opening runs translationY from botWidgetHeight to 0 and closing runs it from 0 to
        // botWidgetHeight; for any target other than 0 the closing range is used.
        val animation = ObjectAnimator.ofFloat(
            binding.topicLinear,
            "translationY",
            if (translationY == 0f) botWidgetHeight else 0f,
            if (translationY == 0f) 0f else botWidgetHeight
        )
        animation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Views are shown before an opening animation starts, so the panel is visible
                // while it slides in.
                if (translationY == 0f) {
                    binding.maskView.visible()
                    binding.topicLinear.visible()
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                // Views are hidden only after a closing animation ends. The panel becomes
                // invisible rather than gone, so its laid-out height stays the same for the next
                // opening.
                if (translationY == botWidgetHeight) {
                    binding.maskView.gone()
                    binding.topicLinear.invisible()
                }
                // The caller's callback runs after the view changes, so the flag is flipped once
                // the panel has reached its final state.
                onAnimationEnd()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animation.addUpdateListener {
            // For example, with a height of 1508 px and a value of 754 the ratio is 0.5 and the
            // mask alpha is 0.5; a value of 0 gives alpha 1 and 1508 gives alpha 0.
            val mAnimatorValue = (it.animatedValue as Float) / botWidgetHeight
            binding.maskView.alpha = 1 - mAnimatorValue
        }
        animation.interpolator = AccelerateInterpolator()
        animation.duration = 200
        animation.start()
    }

    /**
     * 发布
     */
    private fun showConfirmHint() {
        // The keyboard is hidden before the popup is anchored to the editor.
        KeyboardUtils.hideSoftInput(this@ReleasePostActivity)

        val hintPop = HintPopViewBinding.inflate(layoutInflater)
        val mListener = object : PopClickListener {
            override fun result(result: Int, view: View?) {
                // Only result 0 starts the upload; any other result leaves the screen unchanged.
                if (result == 0) { //正常发布或更新
                    uploadPostData()
                }
            }
        }
        MyPopupWindowManager(
            binding.postEt,
            hintPop.root, mListener, resources.getString(com.jalnevel.module.common.R.string.hint),
            getString(if (licensePath == null) R.string.sure_submit_post else R.string.sure_share_content)
        ).show()
    }

    private fun hasNoValidNodesRecursive(nodes: List<SlateNode>): Boolean {
        // An empty list counts as having no content.
        if (nodes.isEmpty()) return true
        // A node is empty only if its text and url are both null or empty and, when it has
        // children, all of them are empty too. For example, a paragraph whose only child is an
        // image node with a url counts as content.
        return nodes.all { node ->
            // 1. 当前节点必须满足 "空条件"
            node.text.isNullOrEmpty() && node.url.isNullOrEmpty() && // 递归检查子节点（如果存在）
                    (node.children?.let { hasNoValidNodesRecursive(it) } ?: true)
        }
    }

    /**
     * 上传文件
     */
    private fun uploadPostData() {
        postContentBean = binding.postEt.generateSlateData()?.toMutableList()
        // Stops before any dialog or upload when the editor returns null or only empty nodes.
        if (postContentBean == null || hasNoValidNodesRecursive(postContentBean!!)) {
            ToastUtil.showToast(R.string.post_content_is_empty)
            return
        }

        // Cancelling the dialog also cancels the view model's file upload, so no submit follows a
        // cancel.
        ProgressDialog.show(mContext, object : DialogCancelListener {
            override fun cancel() {
                ProgressDialog.dismiss(mContext)
                viewModel.cancelFileUpload()
            }
        })

        // The payload t holds an Int in slot 0 (the marker 1001, or a value used here as a
        // percent) and a Long total in slot 1, used as a byte count.
        viewModel.uploadTaskData(postContentBean).observe(this) {
            when (it.code) {
                0 -> {
                    // 1001 表示上传完成
                    val uploadFileCount = it.t!![0] as Int
                    // For example, t = [40, 2097152] gives 2097152 × 0.40 = 838860.8 bytes, shown
                    // as 0.80 of 2.00 MB with the bar at 40; t = [1001, 2097152] gives the full
                    // total and 100.
                    val currentProgress = if (uploadFileCount == 1001) {
                        (it.t!![1] as Long).toFloat()
                    } else {
                        (it.t!![1] as Long) * (((it.t!![0] as Int?) ?: 0) * 1.0f / 100)
                    }
                    val realProgress = if (uploadFileCount == 1001) {
                        100
                    } else {
                        it.t!![0] as Int
                    }
                    MLog.d("上传文件进度 " + it.t!![0] + " " + it.t!![1] as Long + " " + currentProgress.toInt())
                    ProgressDialog.setTipMsg(
                        realProgress,
                        String.format(resources.getString(R.string.upload_size), currentProgress * 1.0f / 1048576f, (it.t!![1] as Long) * 1.0f / 1048576f
                        )
                    )
                    if (uploadFileCount == 1001) {
                        MLog.d("上传文件成功")
                        // Submitting only after the completion marker means the post is sent only
                        // after the upload reports completion.
                        submitPost()
                    }
                }

                // Closes the progress dialog and shows the message.
                ReleasePostViewModel.QINIU_UP_ERROR -> {
                    ProgressDialog.dismiss(mContext)
                    // The error text comes from slot 0 of the payload; if that is missing, an
                    // empty toast is shown.
                    ToastUtil.showToast(mContext, it.t?.get(0) as String? ?: "")
                }

                ReleasePostViewModel.CONTENT_NULL -> {
                    ProgressDialog.dismiss(mContext)
                    ToastUtil.showToast(mContext, getString(R.string.post_content_null))
                }
            }
        }
    }

    private fun submitPost() {
        //获取话题列表
        val topicList = mutableListOf<TopicListBean>()
        // Topics are collected in label order from the view tags, so the ids sent match the labels
        // on screen, including labels removed or added after init.
        for (i in 0 until binding.topicLayout.childCount) {
            (binding.topicLayout.getChildAt(i).tag as? TopicListBean)?.let {
                topicList.add(it)
            }
        }

        // The node list is turned into a JSON string first, so in the outer request
        // richTextContent is a string of JSON inside the JSON object.
        val reqeustBean = hashMapOf(
            "richTextContent" to postContentBean?.let { content ->
                val mGsonBuilder = GsonBuilder()
                val mGson = mGsonBuilder.create()
                mGson.toJson(content)
            },
            "type" to 2,
            "topicIds" to topicList.map { it.id },
        )

        val requestJson = GsonBuilder().create().toJson(reqeustBean)
        MLog.d(TAG, requestJson)
        // A null postListBean means a new post is created. Otherwise the same map gets the post's
        // id and is sent as an update.
        if (postListBean == null) {
            viewModel.submitPost(requestJson).observe(this) { baseBean ->
                ProgressDialog.dismiss(mContext)
                if (baseBean.code == "0") {
                    // On success the cache is cleared, the release event is posted on IEventBus,
                    // and the screen closes; on failure the server message is shown and the screen
                    // stays open so the user can retry.
                    delFiles(mContext)
                    if (licensePath != null) {
                        ToastUtil.showToast(mContext, R.string.share_success)
                    } else {
                        ToastUtil.showToast(mContext, R.string.release_success)
                    }
                    IEventBus.post(
                        IMessageEvent(
                            CommonModuleConfig.RELEASE_POST_SUCCESS_FLAG, ""
                        )
                    )
                    finish()
                } else {
                    ToastUtil.showToast(mContext, baseBean.msg ?: "")
                }
            }
        } else {
            // The id is added to the map after requestJson was built, so only updateJson carries
            // it.
            reqeustBean["id"] = postListBean?.id ?: ""

            // Rebuilt after adding the id, so the update body contains every field of the create
            // body plus id.
            val updateJson = GsonBuilder().create().toJson(reqeustBean)
            viewModel.updatePost(updateJson).observe(this) { baseBean ->
                ProgressDialog.dismiss(mContext)
                if (baseBean.code == "0") {
                    delFiles(mContext)
                    ToastUtil.showToast(mContext, R.string.update_success)
                    IEventBus.post(IMessageEvent(CommonModuleConfig.RELEASE_POST_SUCCESS_FLAG, ""))
                    finish()
                } else {
                    ToastUtil.showToast(mContext, baseBean.msg ?: "")
                }
            }
        }
    }

    /** 在后台线程删除本地缓存的 press 目录 */
    private fun delFiles(context: Context) {
        // Deletion runs on its own thread so file I/O stays off the main thread; nothing waits for
        // it, so it may still be running after finish.
        Thread {
            // The path is the external cache dir, then the package name, then the press folder.
            val fileUrl = FileUtil.getExternalCacheDir(context) + context.getPackageName() + "/press/"
            FileUtils.deleteDir(File(fileUrl))
        }.start()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }

    /**
     * 刷新数据
     */
    private fun refreshData() {
        // All reload triggers (init, pull-to-refresh, retry and search) go through here.
        getTopicList()
    }

    /**
     * 获取话题
     */
    private fun getTopicList() {
        // Each call observes a new LiveData, and the refresh spinner is stopped whatever the
        // result.
        viewModel.getTopicList(mTopicName).observe(this) { result ->
            binding.refreshLayout.finishRefresh()
            if (result.code == "0") {
                if (result.data?.isNotEmpty() == true) {
                    mLoadingManager.showContent()
                } else {
                    mLoadingManager.showEmpty()
                }
                // setNewInstance replaces the whole list, so a search result never mixes with
                // earlier rows; a null list gives an empty adapter.
                mAdapter.setNewInstance(result.data?.toMutableList() ?: arrayListOf())
            } else {
                // A failed query shows the retry view, whose click runs refreshData again.
                mLoadingManager.showRetry()
                ToastUtil.showToast(result.msg)
            }
        }
    }

    /**
     * Lazy, so the display height is read on first use in init, after mContext is set.
     */
    private val sh: Int by lazy { DensityUtil.getDisplayHeight2(mContext) }

    /**
     * Shared by the image and video requests; the request code passed to myRequestPermissions
     * picks the branch here.
     */
    private val callback = object : FileSelectCallback {
        override fun onSelectResult(
            request: Int, selectList: List<FileTypeBean>?
        ) {
            when (request) {
                //图片
                0 -> {
                    // Edits to the editor are posted to the UI thread, whatever thread delivers
                    // the result; a null selection inserts an empty list.
                    runOnUiThread {
                        binding.postEt.insertMediaList(selectList ?: arrayListOf())
                    }
                }
                //视频
                2 -> {
                    runOnUiThread {
                        // Video selections go through the same insertMediaList call as images.
                        binding.postEt.insertMediaList(selectList ?: arrayListOf())
                    }
                }
            }
        }
    }
}
