/*
 * Shows a coach's profile screen: name, description, flight count and time, score, labels,
 * distance to the user, contact phones, and a preview of at most five student comments with rating
 * statistics. init reads the coach id from the intent and calls onRefresh, which starts three
 * separate ViewModel requests (detail, first comment page, comment statistics); each LiveData
 * observer fills its own views, in whatever order the responses arrive. A sticky location event
 * stores the user's position, which setData turns into a distance, and a comment-success event
 * adds the user's new comment locally and re-fetches the statistics. Clicks lead to posting a
 * comment, dialing, the full comment list and a navigation chooser.
 */
package com.jalnevel.module.home.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.bean.CommonModuleConfig
import com.jalnevel.module.common.bean.MyLocation
import com.baidu.mapapi.model.LatLng
import com.google.gson.GsonBuilder
import com.hitomi.tilibrary.style.index.NumberIndexIndicator
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import com.hitomi.tilibrary.utils.GlideImageLoader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.adapter.CommentListAdapterV2
import com.jalnevel.module.common.bean.CoachDetailEntity
import com.jalnevel.module.common.bean.CommentContent
import com.jalnevel.module.common.bean.CommentEntity
import com.jalnevel.module.common.bean.CommentStatistic
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.PostCommentBody
import com.jalnevel.module.common.bean.TopicType
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.MapUtil
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.BottomDialog
import com.jalnevel.module.common.view.CommonChooseDialog2
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.ActivityCoachDetail2Binding
import com.jalnevel.module.home.utils.BdMapManager
import com.jalnevel.module.home.viewmodel.CoachDetailViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException

/**
 * Implementing OnRefreshListener lets pull-to-refresh call onRefresh, which is also the first
 * load.
 */
class CoachDetailActivity : BaseBindingActivity<ActivityCoachDetail2Binding>(false),
    OnRefreshListener {
    /**
     * Assigned in initRecycler, which init runs before onRefresh, so the request observers always
     * find it set.
     */
    private lateinit var mAdapter: CommentListAdapterV2
    private val viewModel: CoachDetailViewModel by lazy {
        ViewModelProvider(this).get(CoachDetailViewModel::class.java)
    }
    /**
     * Coach id from the DATA extra; when it is missing, every request and route sends "" instead.
     */
    private var mId: String? = null
    private var mDetailData: CoachDetailEntity? = null
    /**
     * Latest statistics from the server; null until the first successful response, and passed to
     * the full comment list only when present.
     */
    private var commentStatistic: CommentStatistic? = null

    /**
     * Starts from the server's total and is raised by one per locally added comment, so the title
     * updates without reloading the comment page.
     */
    private var commentCount = 0
    /**
     * Read once when the activity is created; supplies the avatar and name of a comment inserted
     * locally in onMessageEvent.
     */
    private val loginEntity = AccountUtil.getUser()
    /**
     * Sent as the page index of getCommentPage; nothing here changes it from 0.
     */
    private var mPageIndex = 0
    /**
     * Null until a location event with code 2002 arrives; while null, setData shows no distance.
     */
    private var mCurrentLocation: LatLng? = null
    /**
     * Lazy, so the image viewer is created on the first image tap or, at the latest, by the
     * destroy call in onDestroy.
     */
    private val transferee: Transferee by lazy {
        Transferee.getDefault(mContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are no title, register for events, full-screen status bar; the location and
        // comment events below rely on that registration.
        init(null, true, true)
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // The screen draws under the status bar, so this spacer view is given the status-bar
        // height to push the content down.
        val lp = binding.statusView.layoutParams as ViewGroup.LayoutParams
        lp.height = DensityUtil.getStatusHeighByDensity(mContext)
        binding.statusView.layoutParams = lp
        mId = intent.getStringExtra(DATA)
        initRecycler()
        // The first load goes through the same path as a pull-to-refresh.
        onRefresh(binding.refreshLayout)
        // Both views start hidden, and nothing in this class makes them visible again.
        binding.comentLayout.visibleOrGone(false)
        binding.layoutAppraise.visibleOrGone(false)
    }

    override fun initListener() {
        super.initListener()
        binding.imgBack.setOnClickListener(this)
        binding.comentLayout.setOnClickListener(this)
        binding.phoneConsultLayout.setOnClickListener(this)
        binding.moreCommentTv.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.tvDistance.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when {
            v == binding.imgBack -> {
                finish()
            }
            // The new comment reaches this screen through the COMMENT_SUCCESS_FLAG event in
            // onMessageEvent; the request code 1001 is not read in this class.
            v == binding.comentLayout -> {//提交评论
                Routes.startActivityForResult(
                    this,
                    "/module_common/activity/CommentActivity",
                    hashMapOf(
                        "topicId" to (mId ?: ""),
                        "topicType" to TopicType.COACH.code
                    ),
                    1001
                )
            }
            // No contacts shows a toast; one contact opens the dialer directly; several open a
            // chooser first. ACTION_DIAL only fills in the number and leaves placing the call to
            // the user.
            v == binding.phoneConsultLayout -> {
                val phoneList = mDetailData?.tenantContacts
                if (phoneList.isNullOrEmpty()) {
                    ToastUtil.showToast(getString(R.string.phone_is_not_set))
                    return
                }
                when {
                    phoneList.size == 1 -> {
                        startActivity(
                            Intent(
                                Intent.ACTION_DIAL,
                                Uri.parse("tel:${phoneList[0].mobilePhone}")
                            )
                        )
                    }
                    phoneList.size > 1 -> {
                        // The chooser list is built from phoneList in the same order, so the
                        // returned position indexes phoneList directly.
                        CommonChooseDialog2.show(
                            supportFragmentManager,
                            getString(R.string.title_mobile_phone),
                            phoneList.map { it.mobilePhone } as ArrayList<String>,
                            0
                        ) { position, data ->
                            startActivity(
                                Intent(
                                    Intent.ACTION_DIAL,
                                    Uri.parse("tel:${phoneList[position].mobilePhone}")
                                )
                            )
                        }
                    }
                }
            }
            // The cached statistics go along when they have loaded; otherwise the list screen is
            // opened with only the topic id and type.
            v == binding.moreCommentTv -> {
                commentStatistic?.let {
                    Routes.startActivity(
                        mContext, "/module_common/activity/CommentDetailsActivity", hashMapOf(
                            "topicId" to (mId ?: ""),
                            "topicType" to TopicType.COACH.code,
                            "commentStatistic" to it,
                        )
                    )
                } ?: kotlin.run {
                    Routes.startActivity(
                        mContext, "/module_common/activity/CommentDetailsActivity", hashMapOf(
                            "topicId" to (mId ?: ""),
                            "topicType" to TopicType.COACH.code
                        )
                    )
                }
            }
            v == binding.tvDistance -> {
                navigationDialog()
            }
        }
    }

    private fun initRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        // With no item animator, setNewInstance and addData(0, …) redraw the list at once, without
        // animation.
        binding.recyclerView.itemAnimator = null
        // An image tap opens the full-screen viewer at the tapped index; nowThumbnailIndex!!
        // throws if the adapter passes null.
        mAdapter = CommentListAdapterV2(mContext, { images, nowThumbnailIndex, view, model->
            val config = TransferConfig.build()
                .setProgressIndicator(ProgressBarIndicator())
                .setIndexIndicator(NumberIndexIndicator())
                .setNowThumbnailIndex(nowThumbnailIndex!!)
                .setSourceUrlList(images)
                .setImageLoader(GlideImageLoader.with(mContext))
                .enableJustLoadHitPage(false)
                .create()
            transferee.apply(config)
                .show()
        }, {isChecked, likeCount, view, statusBean ->

        })
        binding.recyclerView.adapter = mAdapter
    }

    /**
     * The three requests do not depend on each other; a failure in one leaves the views of the
     * others untouched.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        getCoachDetail()
        getCommentPage()
        getCommentStatistic()
    }

    /**
     * Only code "0" updates the views; any other response is ignored, and the previous values stay
     * on screen.
     */
    private fun getCommentStatistic() {
        viewModel.getCommentStatistic(mId ?: "", TopicType.COACH.code)
            .observe(this) {
                if (it.code == "0") {
                    commentStatistic = it.data
                    // goodRate is cut, not rounded, before formatting: 87.9 becomes "87". A null
                    // value shows as "0".
                    binding.commentTitle.tvRate.text = getString(
                        com.jalnevel.module.common.R.string.title_study_progress,
                        (commentStatistic?.goodRate ?: 0f).toInt().toString()
                    )

                    // avgStars feeds two text views and two rating bars; for example 4.5 shows as
                    // "4.5" and fills four and a half stars, and null shows as 0.
                    binding.commentTitle.scoreTv.text = (commentStatistic?.avgStars ?: 0f).toString()
                    binding.ratingbar.rating = commentStatistic?.avgStars ?: 0f
                    binding.ratingbarCount.text = getString(
                        com.jalnevel.module.common.R.string.score10,
                        (commentStatistic?.avgStars ?: 0f).toString()
                    )
                    binding.commentTitle.ratingbar.rating = commentStatistic?.avgStars ?: 0f
                }
            }
    }

    /**
     * The loading dialog opens on every call and closes in the observer together with the refresh
     * spinner, whether the request succeeded or failed. On success data!! requires a body. On
     * failure the retry in the error view repeats only this request.
     */
    fun getCoachDetail() {
        LoadDialog.show(mContext)
        viewModel.getCoachDetail(mId ?: "").observe(this) {
            binding.refreshLayout.finishRefresh()
            LoadDialog.dismiss(mContext)
            if (it.code == "0") {
                setData(it.data!!)
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
                mAdapter.setEmptyView(
                    ViewUtils.serverErrorView(mContext) { getCoachDetail() })
            }
        }
    }

    /**
     * Fetches one comment page and shows at most five items. The choice is made from the server's
     * total, not from the list size: total 12 shows the first 5 and the "more" link, while total 3
     * shows all 3 and hides the link.
     */
    fun getCommentPage() {
        viewModel.getCommentPage(mId ?: "", TopicType.COACH.code, mPageIndex).observe(this) {
            if (it.code == "0") {
                val list = modifyData(it.data!!.records) ?: ArrayList()
                if (list.isNotEmpty()) {
                    binding.moreCommentTv.visibleOrGone((it.data?.total ?: 0) > 5)
                    if ((it.data?.total ?: 0) > 5) {
                        mAdapter.setNewInstance(list.subList(0, 5).toMutableList())
                    } else {
                        mAdapter.setNewInstance(list.toMutableList())
                    }
                } else {
                    binding.moreCommentTv.gone()
                    mAdapter.setEmptyView(
                        ViewUtils.emptyDataView(mContext))
                }
                // The title count comes from total, not from how many items the preview shows.
                commentCount = it.data?.total ?: 0
                binding.titleAppraise.text =
                    getString(R.string.title_student_appraise2, commentCount)
            } else {
                mAdapter.setEmptyView(
                    ViewUtils.serverErrorView(mContext) { getCommentPage() })
            }
        }
    }

    /**
     * Handles a successful comment post. The event's msg must equal the coach topic-type code as
     * text, and t carries the posted body; a comment on any other topic type is ignored.
     */
    @Throws(JSONException::class)
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>) {
            when (event.code) {
                CommonModuleConfig.COMMENT_SUCCESS_FLAG -> {
                    val temp = event.t as PostCommentBody?
                    if (temp != null && event.msg == TopicType.COACH.code.toString()) {
                        // The posted content is a JSON string; it is parsed into CommentContent
                        // the same way modifyData parses server comments, so local and server
                        // items render alike.
                        val commentContent: CommentContent? = temp.content?.let {
                            GsonBuilder().create()
                                .fromJson(it, CommentContent::class.java)
                        }
                        val bean = CommentEntity().apply {
                            avatar = loginEntity?.basicUserBrief?.avatar
                            nickName = loginEntity?.basicUserBrief?.realName
                            // Stars arrive as text: "4" becomes 4.0, and both "" and null become
                            // 0.
                            stars = temp.stars?.let {
                                if (it.isNotEmpty()) it.toFloat()
                                else 0f
                            } ?: 0f
                            // The post time is taken from the device clock, because the event
                            // carries no server timestamp.
                            createTime = System.currentTimeMillis()
                            ipLocation = temp.ipLocation
                            this.commentContent = CommentContent()
                            this.commentContent?.content = commentContent?.content
                            this.commentContent?.files = ArrayList()
                            this.commentContent?.imgs = commentContent?.imgs ?: ArrayList()
                            commentContent?.imgs?.forEach {
                                val fileBean = FileTypeBean()
                                fileBean.path = it
                                fileBean.type = 0
                                this.commentContent?.files?.add(fileBean)
                            }
                        }
                        // The "more" check runs before the insert. With 4 items shown, the link
                        // stays hidden and the new comment becomes item 5; with 5 shown, the link
                        // appears and nothing is inserted, so the preview never passes five.
                        binding.moreCommentTv.visibleOrGone(mAdapter.data.size >= 5)
                        if (mAdapter.data.size < 5) {
                            mAdapter.addData(0, bean)
                        }
                        // The count is raised locally, but the averages are fetched again, because
                        // only the server can recompute them.
                        commentCount++
                        binding.titleAppraise.text = getString(R.string.title_student_appraise2, commentCount)
                        getCommentStatistic()
                    }
                }
            }
        }
    }

    /**
     * Keeps the entity for the phone and navigation clicks, then fills the profile views. A blank
     * or null description shows the empty placeholder instead of the intro text.
     */
    private fun setData(data: CoachDetailEntity) {
        mDetailData = data
        binding.tvAddress.text = data.tenantName
        binding.tvName.text = data.realName
        if (data.description.isNullOrBlank()) {
            //无简介
            binding.emptyDesc.emptyView.visible()
            binding.emptyDesc.emptyTv.text = getString(com.jalnevel.module.common.R.string.no_data3)
        } else {
            binding.emptyDesc.emptyView.gone()
            binding.tvIntro.text = data.description
        }
        binding.tvNum.text = getString(com.jalnevel.module.common.R.string.title_num_count, data.flyCount)
        binding.tvTime.text = TimeUtils.computingTime7(data.flyTime)
        binding.tvAvgScore.text = getString(com.jalnevel.module.common.R.string.score10, data.avgScore.toString())
        binding.ivAvatar.glide(mContext, com.jalnevel.module.common.R.mipmap.default_avatar, data.avatar)
        binding.commentLinear.visible()
        //教练评分
        binding.commentTitle.scoreTv.text = data.avgUserStars.toString()
        binding.commentTitle.ratingbar.rating = data.avgUserStars
        // Distance appears only if a location arrived before this response. Missing coach
        // coordinates fall back to 0.0, 0.0. The result is divided by 1000 before formatting, so
        // 2350 becomes 2.35.
        mCurrentLocation?.let {
            val distance = BdMapManager.getDistance(data.location?.latitude ?: 0.0, data.location?.longitude ?: 0.0, it.latitude, it.longitude)
            binding.tvDistance.text = getString(R.string.distance_to_you, DoubleUtil.scoreFormat(distance.toFloat() / 1000))
            binding.tvDistance.visible()
        }
        // Old chips are cleared first, so a refresh does not add the labels twice.
        binding.layoutLabel.removeAllViews()
        data.labels?.let {
            if (it.isNotEmpty()) {
                it.forEachIndexed { index, labelBean ->
                    val textView = TextView(mContext)
                    textView.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_stroke_white_radius4)
                    textView.text = labelBean.labelName
                    textView.setLines(1)
                    textView.setPadding(DensityUtil.dp2px(mContext, 5), DensityUtil.dp2px(mContext, 2), DensityUtil.dp2px(mContext, 5), DensityUtil.dp2px(mContext, 2))
                    textView.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.white))
                    textView.textSize = 10f
                    val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    layoutParams.setMargins(0, 0, DensityUtil.dp2px(mContext, 4), 0)
                    textView.layoutParams = layoutParams
                    binding.layoutLabel.addView(textView)
                }
            }
        }
    }

    companion object {
        const val DATA = "data"

        /**
         * Callers start the screen with the coach id stored under the DATA key, which init reads
         * back.
         */
        fun toActivity(activity: Context, id: String) {
            activity.startActivity(
                Intent(activity, CoachDetailActivity::class.java).apply {
                    putExtra(DATA, id)
                }
            )
        }
    }

    /**
     * 获取当前位置
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onLocationEvent(event: IMessageEvent<*>) {
        // Events with other codes are ignored. A location that arrives after setData has run is
        // shown only on the next refresh.
        when (event.code) {
            2002 -> {
                // Code 2002 is expected to carry a MyLocation. The event is sticky, so the last
                // location posted before this screen registered is delivered too.
                val location = event.t as MyLocation
                mCurrentLocation = LatLng(location.latitude, location.longitude)
            }
        }
    }

    /**
     * 选择导航弹窗
     */
    private fun navigationDialog() {
        // Each of the three buttons closes the dialog and then calls its MapUtil navigation helper
        // with the coach's longitude first and latitude second; a coach with no location is sent
        // as 0.0, 0.0.
        val dialog = BottomDialog(mContext, R.layout.navigation_choose_dialog)
        dialog.show()
        val btn1 = dialog.findViewById<View>(R.id.btn1)
        val btn2 = dialog.findViewById<View>(R.id.btn2)
        val btn3 = dialog.findViewById<View>(R.id.btn3)
        val cancelTv = dialog.findViewById<View>(R.id.cancelTv)
        btn1.setOnClickListener {
            dialog.dismiss()
            MapUtil.startNaviGao(mContext, mDetailData?.location?.longitude ?: 0.0, mDetailData?.location?.latitude ?: 0.0)
        }
        btn2.setOnClickListener {
            dialog.dismiss()
            MapUtil.startNaviBaidu(mContext, mDetailData?.location?.longitude ?: 0.0, mDetailData?.location?.latitude ?: 0.0)
        }
        btn3.setOnClickListener {
            dialog.dismiss()
            MapUtil.startNaviTencent(mContext, mDetailData?.location?.longitude ?: 0.0, mDetailData?.location?.latitude ?: 0.0)
        }
        cancelTv.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Changes the given entities in place and returns the same list: each JSON content string is
     * parsed, and its image paths become FileTypeBean entries of type 0. A null list stays null,
     * and the caller then falls back to an empty list.
     */
    private fun modifyData(list: List<CommentEntity>?): List<CommentEntity>? {
        list?.forEach { temp ->
            val commentContent: CommentContent? = temp.content?.let {
                GsonBuilder().create().fromJson(it, CommentContent::class.java)
            }
            temp.commentContent = CommentContent()
            temp.commentContent?.content = commentContent?.content
            temp.commentContent?.files = ArrayList()
            temp.commentContent?.imgs = commentContent?.imgs ?: ArrayList()
            commentContent?.imgs?.forEach {
                val fileBean = FileTypeBean()
                fileBean.path = it
                fileBean.type = 0
                temp.commentContent?.files?.add(fileBean)
            }
        }
        return list
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the image viewer along with the activity.
        transferee.destroy()
    }
}
