/*
 * Shows one coach's detail page: profile header, bookable time slots for a chosen date, and up to
 * five comments with rating statistics. Each section is loaded through CoachDetailViewModel
 * LiveData observed on this activity. init reads the coach id, builds both adapters, then calls
 * onRefresh, which fires the detail, slot, comment-page and statistic requests; pull-to-refresh
 * repeats the same four. The coach id, loaded detail, selected date and current location are
 * fields shared by click handlers and event callbacks. EventBus events reload slots after a
 * booking and insert a newly posted comment locally without refetching the page.
 */
package com.jalnevel.module.home.activity.coach

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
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
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.adapter.AppointmentTimeForStudentAdapter
import com.jalnevel.module.common.adapter.CommentListAdapterV2
import com.jalnevel.module.common.bean.AppointmentDateEntity
import com.jalnevel.module.common.bean.AppointmentTimeEntity
import com.jalnevel.module.common.bean.CoachDetailEntity
import com.jalnevel.module.common.bean.CommentContent
import com.jalnevel.module.common.bean.CommentEntity
import com.jalnevel.module.common.bean.CommentStatistic
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.MyLocation
import com.jalnevel.module.common.bean.PostCommentBody
import com.jalnevel.module.common.bean.TopicType
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.manager.MyGridLayoutManager
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.MapUtil
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.AppointmentSuccessDialog
import com.jalnevel.module.common.view.BottomDialog
import com.jalnevel.module.common.view.CommonChooseDialog2
import com.jalnevel.module.common.view.GridSpaceItemDecoration
import com.jalnevel.module.common.view.WeekDatePickerView
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.ActivityCoachDetail2Binding
import com.jalnevel.module.home.utils.MapboxManager
import com.jalnevel.module.home.viewmodel.CoachDetailViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.network.bean.BaseResponseList
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Implements OnRefreshListener so the refresh layout calls onRefresh directly, and init also calls
 * it for the first load.
 */
class CoachDetailActivity : BaseBindingActivity<ActivityCoachDetail2Binding>(false), OnRefreshListener {
    companion object {
        const val TENANT_ID = "tenantId"
        /**
         * Intent extra key for the coach id, read once in init into mId.
         */
        const val DATA = "data"
    }

    /**
     * Read once when the activity is constructed; supplies the avatar and name of locally inserted
     * comments, which stay null when no user is stored.
     */
    private val loginEntity: LoginEntity? = AccountUtil.getUser()

    /**
     * Read lazily from the intent with default 0. Only the value 1 shows the try-practice views;
     * the raw value is also passed to the slot request, the confirm screen and the success dialog.
     */
    private val mEnterType by lazy {
        intent.getIntExtra("enterType", 0)
    }
    /**
     * Coach id; every request replaces null with an empty string instead of skipping the call.
     */
    private var mId: String? = null
    /**
     * Starts from the server total in getCommentPage and is incremented locally after a comment is
     * posted, so the title updates without a reload.
     */
    private var commentCount = 0
    /**
     * Stays null until the statistic request succeeds; the "more comments" click forwards it only
     * when it has loaded.
     */
    private var commentStatistic: CommentStatistic? = null
    private val viewModel: CoachDetailViewModel by viewModels()

    /**
     * 加载图片3
     */
    private val transferee by lazy { Transferee.getDefault(mContext) }


    /**
     * Null until the detail request succeeds; phone, navigation and booking read it with
     * empty-string or 0.0 fallbacks.
     */
    private var mDetailData: CoachDetailEntity? = null


    /**
     * Never reassigned in this class, so requests and the success dialog always receive 0.
     */
    private var mAppointSubjectType = 0
    /**
     * Filled by the sticky location event; setData shows the distance only when this is already
     * known.
     */
    private var mCurrentLocation: MyLocation? = null

    /**
     * Passes isRegisterEventBus = true, which onMessageEvent and onLocationEvent depend on to
     * receive anything.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(title = null, isRegisterEventBus = true, isFullStatus = true)
    }

    /**
     * Fills the header from a successful detail response and stores it for later clicks; it runs
     * again on every refresh.
     */
    private fun setData(data: CoachDetailEntity) {
        mDetailData = data
        binding.tvAddress.text = data.tenantName
        binding.tvName.text = data.realName
        // A null or blank description shows the empty placeholder, and the intro text is left
        // unchanged.
        if (data.description.isNullOrBlank()) {
            binding.emptyDesc.emptyView.visible()
            binding.emptyDesc.emptyTv.text = getString(com.jalnevel.module.common.R.string.no_data3)
        } else {
            binding.emptyDesc.emptyView.gone()
            binding.tvIntro.text = data.description
        }
        binding.tvNum.text = getString(com.jalnevel.module.common.R.string.title_num_count, data.flyCount)
        binding.tvTime.text = TimeUtils.computingTime7(data.flyTime)
        binding.tvAvgScore.text =
            getString(com.jalnevel.module.common.R.string.score10, data.avgScore.toString())
        binding.ivAvatar.glide(mContext, com.jalnevel.module.common.R.mipmap.default_avatar, data.avatar)
        binding.commentLinear.visible()
        binding.commentTitle.scoreTv.text = data.avgUserStars.toString()
        binding.commentTitle.ratingbar.rating = data.avgUserStars
        // When the coach has no location, 0.0/0.0 is used. The result is divided by 1000 before
        // formatting, so 2500 becomes 2.5 passed to DoubleUtil.scoreFormat.
        mCurrentLocation?.let {
            val distance = MapboxManager.getDistance(
                data.location?.latitude ?: 0.0,
                data.location?.longitude ?: 0.0,
                it.latitude,
                it.longitude
            )
            binding.tvDistance.text = getString(R.string.distance_to_you, DoubleUtil.scoreFormat(distance.toFloat() / 1000))
            binding.tvDistance.visible()
        }

        // Cleared first so that repeated refreshes do not stack duplicate label chips.
        binding.layoutLabel.removeAllViews()
        val flyCoachLabels = data.labels
        if (!flyCoachLabels.isNullOrEmpty()) {
            // Builds one chip per label: single line, 5dp/2dp padding, 10sp white text, and a 4dp
            // right margin between chips.
            for (i in flyCoachLabels.indices) {
                val textView = TextView(mContext)
                textView.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_stroke_white_radius4)
                textView.text = flyCoachLabels[i].labelName
                textView.setLines(1)
                textView.setPadding(
                    DensityUtil.dp2px(mContext, 5),
                    DensityUtil.dp2px(mContext, 2),
                    DensityUtil.dp2px(mContext, 5),
                    DensityUtil.dp2px(mContext, 2)
                )
                textView.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.white))
                textView.textSize = 10f
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.setMargins(0, 0, DensityUtil.dp2px(mContext, 4), 0)
                textView.layoutParams = layoutParams
                binding.layoutLabel.addView(textView)
            }
        }
    }

    /**
     * Order matters: mId must be set before onRefresh fires requests, and initRecycler must create
     * the lateinit adapters before any observer touches them.
     */
    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // In full-status mode the placeholder view is sized to the status bar height so content
        // starts below it.
        val statusLayoutParams = binding.statusView.layoutParams as ViewGroup.LayoutParams
        statusLayoutParams.height = DensityUtil.getStatusHeighByDensity(mContext)
        binding.statusView.layoutParams = statusLayoutParams
        mId = intent.getStringExtra(DATA)
        initRecycler()
        onRefresh(binding.refreshLayout)
        binding.titleTryPractice.visibleOrGone(mEnterType == 1)
        binding.layoutTryPractice.visibleOrGone(mEnterType == 1)
        // Comment entry and appraisal section are always shown, whatever the enter type.
        binding.comentLayout.visibleOrGone(true)
        binding.layoutAppraise.visibleOrGone(true)
    }

    /**
     * Routes all clicks to this activity's onClick, where the source view picks the action.
     */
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

            // Opens the comment editor for result with request code 1001; the posted comment
            // returns through the COMMENT_SUCCESS_FLAG event handled in onMessageEvent.
            v == binding.comentLayout -> {
                val map = hashMapOf<String, Any>(
                    "topicId" to (mId ?: ""), "topicType" to TopicType.COACH.code
                )
                Routes.startActivityForResult(this, "/module_common/activity/CommentActivity", map, 1001)
            }

            // One contact dials straight away. Several contacts open a chooser of their numbers,
            // and the chosen index picks the contact. None, or no detail loaded yet, shows a
            // toast. ACTION_DIAL only opens the dialer with the number filled in.
            v == binding.phoneConsultLayout -> {
                val tenantContacts = mDetailData?.tenantContacts
                if (!tenantContacts.isNullOrEmpty()) {
                    if (tenantContacts.size == 1) {
                        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${tenantContacts[0].mobilePhone}"))
                        startActivity(intent)
                    } else if (tenantContacts.size > 1) {
                        val typeNames = arrayListOf<String>()
                        tenantContacts.forEach {
                            typeNames.add(it.mobilePhone)
                        }
                        CommonChooseDialog2.show(supportFragmentManager, getString(R.string.title_mobile_phone), typeNames, 0) { position, _ ->
                            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${tenantContacts[position].mobilePhone}"))
                            startActivity(intent)
                        }
                    }
                } else {
                    ToastUtil.showToast(getString(R.string.phone_is_not_set))
                }

            }

            // Both branches open the same details screen; the statistic is added to the extras
            // only when it has loaded.
            v == binding.moreCommentTv -> {
                commentStatistic?.let {
                    val map = hashMapOf<String, Any>(
                        "topicId" to (mId ?: ""),
                        "topicType" to TopicType.COACH.code,
                        "commentStatistic" to it
                    )
                    Routes.startActivity(mContext, "/module_common/activity/CommentDetailsActivity", map)
                } ?: run {
                    val map = hashMapOf<String, Any>(
                        "topicId" to (mId ?: ""), "topicType" to TopicType.COACH.code
                    )
                    Routes.startActivity(mContext, "/module_common/activity/CommentDetailsActivity", map)
                }
            }

            v == binding.tvDistance -> {
                navigationDialog()
            }
        }
    }

    /**
     * The slot date falls back to today, formatted yyyy-MM-dd, when none is selected.
     * mSelectAppointDate starts as "", so the first load always asks for today.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        getCoachDetail()
        getAppointmentList(
            if (mSelectAppointDate.isNullOrBlank()) SimpleDateFormat(
                "yyyy-MM-dd", Locale.getDefault()
            ).format(Date()) else mSelectAppointDate
        )
        getCommentPage()
        getCommentStatistic()
    }

    /**
     * A code of "0" is treated as success, and other codes leave the views unchanged. goodRate is
     * truncated, so 87.9 shows as "87". Missing values show 0.
     */
    private fun getCommentStatistic() {
        viewModel.getCommentStatistic(mId ?: "", TopicType.COACH.code).observe(this) {
            if (it.code == "0") {
                commentStatistic = it.data
                binding.commentTitle.tvRate.text = getString(com.jalnevel.module.common.R.string.title_study_progress, (commentStatistic?.goodRate
                    ?: 0f).toInt().toString())
                binding.commentTitle.scoreTv.text = (commentStatistic?.avgStars ?: 0f).toString()
                binding.ratingbar.rating = commentStatistic?.avgStars ?: 0f
                binding.ratingbarCount.text = (commentStatistic?.avgStars ?: 0f).toString()
                binding.commentTitle.ratingbar.rating = commentStatistic?.avgStars ?: 0f
            }
        }
    }


    /**
     * 通过教练id从数据接口中获取教练详情
     */
    fun getCoachDetail() {
        // The loading dialog and the refresh spinner are dismissed on any response, successful or
        // not.
        LoadDialog.show(mContext)
        viewModel.getCoachDetail(mId ?: "").observe(this) {
            binding.refreshLayout.finishRefresh()
            LoadDialog.dismiss(mContext)
            if (it.code == "0") {
                setData((it.data as CoachDetailEntity))
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
                // On failure a retry view is installed that calls this method again.
                mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext) {
                    getCoachDetail()
                })
            }
        }
    }

    /**
     * Never changed in the shown code, so both the comment and slot requests always ask for page
     * 0.
     */
    private var mPageIndex = 0


    /**
     * 评论
     */
    fun getCommentPage() {
        // Keeps the page to at most five comments. With a total of 12 the first five records show
        // and the more link appears; with a total of 3 all of them show and the link is hidden.
        viewModel.getCommentPage(
            mId ?: "", TopicType.COACH.code, mPageIndex
        ).observe(this) {
            if (it.code == "0") {
                val pageData = it.data as BaseResponseList<CommentEntity>
                val list = modifyData(pageData.records) ?: arrayListOf()
                if (list.isNotEmpty()) {
                    binding.moreCommentTv.visibleOrGone(pageData.total > 5)
                    if (pageData.total > 5) {
                        mAdapter.setNewInstance(list.subList(0, 5).toMutableList())
                    } else {
                        mAdapter.setNewInstance(list.toMutableList())
                    }
                } else {
                    binding.moreCommentTv.gone()
                    mAdapter.setEmptyView(ViewUtils.emptyDataView(mContext))
                }
                // Server total, not list size, feeds both the counter and the title.
                commentCount = pageData.total
                binding.titleAppraise.text =
                    getString(R.string.title_student_appraise2, commentCount)
            } else {
                mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext) {
                    getCommentPage()
                })
            }
        }
    }

    /**
     * Each item's content field is a JSON string parsed into CommentContent. The item gets a fresh
     * commentContent holding the text, the image URLs, and one FileTypeBean of type 0 per image.
     * Items are changed in place and the same list is returned, so null in gives null out.
     */
    private fun modifyData(list: List<CommentEntity>?): List<CommentEntity>? {
        list?.forEach { item ->
            val data = GsonBuilder().create().fromJson(item.content, CommentContent::class.java)
            item.commentContent = CommentContent()
            item.commentContent?.content = data?.content
            item.commentContent?.files = arrayListOf()
            item.commentContent?.imgs = data?.imgs ?: arrayListOf()
            data?.imgs?.forEach {
                val fileType = FileTypeBean()
                fileType.path = it
                fileType.type = 0
                item.commentContent?.files?.add(fileType)
            }
        }
        return list
    }

    /**
     * Comment adapter; it is lateinit and created in initRecycler, which must run before any
     * comment response or event uses it.
     */
    private lateinit var mAdapter: CommentListAdapterV2

    /**
     * 预约的recycler
     */
    private lateinit var mAdapterAppointment: AppointmentTimeForStudentAdapter

    private fun initRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.itemAnimator = null
        // Tapping a comment image opens the Transferee viewer over all of that comment's URLs,
        // starting at the tapped index with a progress and number indicator. The second callback
        // does nothing.
        mAdapter = CommentListAdapterV2(mContext, { urls: List<String>, position: Int?, _: RecyclerView?, _: View ->
            val config = TransferConfig.build().setProgressIndicator(ProgressBarIndicator()).setIndexIndicator(NumberIndexIndicator()).setNowThumbnailIndex(position!!).setSourceUrlList(urls).setImageLoader(GlideImageLoader.with(mContext)).enableJustLoadHitPage(false).create()
            transferee.apply(config).show()
        }) { _, _, _, _ ->
        }
        binding.recyclerView.adapter = mAdapter

        mAdapterAppointment = AppointmentTimeForStudentAdapter(mContext)
        // Three fixed columns with scrolling disabled, so the slot grid sizes to its content
        // inside the page.
        val gridLayoutManager = MyGridLayoutManager(mContext, 3)
        gridLayoutManager.orientation = RecyclerView.VERTICAL
        gridLayoutManager.setScrollEnabled(false)
        binding.recyclerAppointment.layoutManager = gridLayoutManager
        // Guarded so that a second initRecycler call would not stack another spacing decoration.
        if (binding.recyclerAppointment.itemDecorationCount == 0) {
            binding.recyclerAppointment.addItemDecoration(
                GridSpaceItemDecoration(
                    3,
                    DensityUtil.dp2px(mContext, 10),
                    DensityUtil.dp2px(mContext, 8)
                )
            )
        }
        binding.recyclerAppointment.adapter = mAdapterAppointment

        // Slots that are not bookable or have remainNum at or below 0 do nothing. Already booked
        // slots show a toast. Otherwise the coach data and mSelectAppointDate are packed with the
        // slot and sent to the confirm screen.
        mAdapterAppointment.setOnItemClickListener { adapter, _, position ->
            val entity = adapter.data[position] as AppointmentTimeEntity
            if (!entity.bookable || entity.remainNum <= 0) {
            } else if (entity.alreadyAppoint) {
                ToastUtil.showToast(com.jalnevel.module.common.R.string.title_already_appoint_pls_select_other)
            } else {
                val entityAppoint = AppointmentDateEntity()
                entityAppoint.coachId = mDetailData?.id ?: ""
                entityAppoint.realName = mDetailData?.realName ?: ""
                entityAppoint.arrangementDate = mSelectAppointDate ?: ""
                entityAppoint.avatar = mDetailData?.avatar ?: ""
                entityAppoint.selectAppointmentTimeEntity = entity
                Routes.startActivity(
                    mContext,
                    "/module_fly/activity/student/AppointmentConfirmActivity",
                    hashMapOf(
                        "dataAppointment" to entityAppoint,
                        "openType" to mEnterType,
                        "tenantId" to (mDetailData?.tenantId ?: "")
                    )
                )
            }
        }

        // Each picked day is formatted yyyy-MM-dd and reloads the slots; getAppointmentList also
        // stores it as the selected date.
        binding.weekPicker.setOnDateSelectedListener(object : WeekDatePickerView.OnDateSelectedListener {
            override fun onDateSelected(date: Calendar) {
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                getAppointmentList(simpleDateFormat.format(date.time))
            }
        })

    }

    /**
     * Starts as an empty string so that onRefresh substitutes today's date.
     */
    private var mSelectAppointDate: String? = ""
    /**
     * Stores the date before requesting, so booking, retries and events reuse it. Only the first
     * record's arrangeRange is shown, meaning the first returned day's slots.
     */
    fun getAppointmentList(date: String? = null, ) {
        mSelectAppointDate = date
        viewModel.getAppointmentList(
            mAppointSubjectType, mId ?: "", date, null,
            null, null, mPageIndex, mEnterType
        ).observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (it.code == "0") {
                val pageData = it.data as BaseResponseList<AppointmentDateEntity>
                // Load-more is toggled from the page data, while the requested page index stays 0.
                binding.refreshLayout.setEnableLoadMore(pageData.loadMoreEnable())
                if (pageData.records.isNotEmpty()) {
                    mAdapterAppointment.setNewInstance(pageData.records[0].arrangeRange?.toMutableList())
                } else {
                    mAdapterAppointment.setNewInstance(arrayListOf())
                    mAdapterAppointment.setEmptyView(ViewUtils.emptyDataView(com.jalnevel.module.common.R.string.no_data2, mContext))
                }
            } else {
                // On failure the list is cleared and the retry view repeats the request for the
                // same date.
                ToastUtil.showToast(mContext, it.msg ?: "")
                mAdapterAppointment.setNewInstance(arrayListOf())
                mAdapterAppointment.setEmptyView(ViewUtils.serverErrorView(mContext) {
                    getAppointmentList(date)
                })
            }
        }
    }


    /**
     * EventMsg types 29 and 34 reload the current date's slots and show the success dialog; its
     * last argument is 1 when enterType is 1, else 0. Types 106 and 110 only reload slots. A
     * posted comment is accepted only when the event's msg equals the coach topic code as text.
     */
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is EventMsg<*>) {
            when (event.type) {
                29, 34 -> {
                    getAppointmentList(mSelectAppointDate)
                    AppointmentSuccessDialog.show(
                        mContext as FragmentActivity, mAppointSubjectType, mEnterType, if (mEnterType == 1) 1 else 0
                    )
                }

                106, 110 -> {
                    getAppointmentList(mSelectAppointDate)
                }
            }
        } else if (event is IMessageEvent<*>) {
            when (event.code) {
                CommonModuleConfig.COMMENT_SUCCESS_FLAG -> {
                    val postCommentBody = event.t as PostCommentBody?
                    if (postCommentBody != null && event.msg == TopicType.COACH.code.toString()) {
                        //本地添加评论
                        val map = GsonBuilder().create().fromJson(
                            postCommentBody.content, CommentContent::class.java
                        )
                        val comment = CommentEntity()
                        comment.avatar = loginEntity?.basicUserBrief?.avatar
                        comment.userName = loginEntity?.basicUserBrief?.realName
                        // A null or empty star string gives 0f; otherwise it is parsed, so "4.5"
                        // gives 4.5f.
                        comment.stars = if (postCommentBody.stars?.isEmpty() != false) 0f else postCommentBody.stars?.toFloat()!!
                        comment.createTime = System.currentTimeMillis()
                        comment.ipLocation = postCommentBody.ipLocation
                        comment.commentContent = CommentContent()
                        comment.commentContent?.content = map?.content
                        comment.commentContent?.files = arrayListOf()
                        comment.commentContent?.imgs = map?.imgs ?: arrayListOf()
                        map?.imgs?.forEach {
                            val fileType = FileTypeBean()
                            fileType.path = it
                            fileType.type = 0
                            comment.commentContent?.files?.add(fileType)
                        }
                        // Keeps the five-item cap. With 3 shown, the new comment goes first and
                        // makes 4; with 5 shown it is not inserted and the more link is shown
                        // instead.
                        binding.moreCommentTv.visibleOrGone(mAdapter.data.size >= 5)
                        if (mAdapter.data.size < 5) {
                            mAdapter.addData(0, comment)
                        }
                        commentCount++
                        binding.titleAppraise.text =
                            getString(R.string.title_student_appraise2, commentCount)
                        // Rating averages are refetched from the server rather than recomputed
                        // locally.
                        getCommentStatistic()
                    }
                }
            }
        }
    }

    /**
     * Sticky, so the last posted location is delivered when this activity registers and can be
     * used by the first setData. Only code 2002 is handled, and its payload is cast to MyLocation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLocationEvent(event: IMessageEvent<*>) {
        when (event.code) {
            2002 -> {
                mCurrentLocation = event.t as MyLocation
            }

            else -> {}
        }
    }

    /**
     * Each of the three buttons dismisses the dialog and passes the coach's longitude, then
     * latitude (0.0 when unknown), to a different MapUtil navigation launcher; cancel only
     * dismisses.
     */
    private fun navigationDialog() {
        val dialog = BottomDialog(mContext, com.jalnevel.module.common.R.layout.navigation_choose_dialog)
        dialog.show()
        val btn1: View = dialog.findViewById(com.jalnevel.module.common.R.id.btn1)
        val btn2: View = dialog.findViewById(com.jalnevel.module.common.R.id.btn2)
        val btn3: View = dialog.findViewById(com.jalnevel.module.common.R.id.btn3)
        val cancelTv: View = dialog.findViewById(com.jalnevel.module.common.R.id.cancelTv)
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
        cancelTv.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Releases the image viewer; because it is lazy, it is created here if it was never opened.
     */
    override fun onDestroy() {
        super.onDestroy()
        transferee.destroy()
    }
}
