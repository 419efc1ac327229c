/*
 * Shows one organization's detail screen: its header, banner, labels, packages, courses, coaches
 * and a preview of up to five comments, with actions for calling, consulting, navigating and
 * commenting. onCreate builds the views, then requests the detail and the comment data from
 * OrgViewModel; each LiveData result is observed on this activity and written into the binding and
 * adapters. The detail and the device location are also pushed into two StateFlows, which are
 * combined so that a collector runs only once both are known. New comments arrive as EventBus
 * messages and are inserted locally instead of reloading the list. Banner playback follows
 * onStart, onStop and onDestroy.
 */
package com.jalnevel.module.home.activity.org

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
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.GsonBuilder
import com.hitomi.tilibrary.style.index.NumberIndexIndicator
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import com.hitomi.tilibrary.utils.GlideImageLoader
import com.jalnevel.module.common.bean.CommonModuleConfig
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.adapter.CommentListAdapterV2
import com.jalnevel.module.common.bean.CommentContent
import com.jalnevel.module.common.bean.CommentEntity
import com.jalnevel.module.common.bean.CommentStatistic
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.MyLocation
import com.jalnevel.module.common.bean.PackageEntity
import com.jalnevel.module.common.bean.PostCommentBody
import com.jalnevel.module.common.bean.TenantDetailBean
import com.jalnevel.module.common.bean.TopicType
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.ktx.visibleOrInvisible
import com.jalnevel.module.common.utils.LocationManager
import com.jalnevel.module.common.utils.MapUtil
import com.jalnevel.module.common.utils.StackManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.BottomDialog
import com.jalnevel.module.common.view.CommonChooseDialog2
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.home.R
import com.jalnevel.module.home.activity.combo.PackageDetailActivityV2
import com.jalnevel.module.home.adapter.ImageAdapter
import com.jalnevel.module.home.adapter.LicenseCourseAdapter
import com.jalnevel.module.home.adapter.PackageAdapter2
import com.jalnevel.module.home.adapter.TenantCoachAdapter2
import com.jalnevel.module.home.bean.BannerBean
import com.jalnevel.module.home.databinding.ActivityOrgDetailBinding
import com.jalnevel.module.home.view.LinearItemDecoration
import com.jalnevel.module.home.viewmodel.OrgViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs

/**
 * 机构详情
 */
class OrgDetailActivity :
    BaseBindingActivity<ActivityOrgDetailBinding>(false), OnRefreshListener {


    /**
     * Image viewer for full-screen comment pictures, created on first use and destroyed in
     * onDestroy.
     */
    private val transferee: Transferee? by lazy { Transferee.getDefault(mContext) }
    private var mDetailData: TenantDetailBean? = null
    /**
     * Read once when the activity instance is created and used only as the author of locally
     * inserted comments; the login checks in onClick call AccountUtil.getUser() again instead.
     */
    private val loginEntity = AccountUtil.getUser()

    /**
     * Total comment count shown in two labels: set from the server total on each page load and
     * raised by one for each comment posted from here.
     */
    private var commentCount = 0
    /**
     * Stays 0 in this class, so every refresh requests the first comment page.
     */
    private var mPageIndex = 0

    private lateinit var mAdapter: CommentListAdapterV2
    private lateinit var mAdapterCoach: TenantCoachAdapter2
    private lateinit var mPackageAdapter: PackageAdapter2
    private lateinit var mCourseAdapter: LicenseCourseAdapter
    private lateinit var bannerAdapter: ImageAdapter

    /**
     * Last page reported by onPageSelected, used by setData to restart the banner at the same page
     * when the detail is bound again.
     */
    private var currentBannerPagerIndex = 0
    private var bannerList: List<BannerBean>? = null
    /**
     * Null when the extra is missing; every request and route below passes "" in that case.
     */
    private val mId: String? by lazy {
        intent.getStringExtra(ID)
    }
    /**
     * Falls back to TYPE_ALL when the caller did not put a TYPE extra.
     */
    private val mType: Int by lazy {
        intent.getIntExtra(TYPE, TYPE_ALL)
    }
    private var mCurrentLocation: MyLocation? = null
    /**
     * Both start as null; the combined flow in init only lets values through once each of them
     * holds a non-null value.
     */
    internal val schoolDetailFlow = MutableStateFlow<TenantDetailBean?>(null)
    internal val locationFlow = MutableStateFlow<MyLocation?>(null)

    //评论统计
    private var commentStatistic: CommentStatistic? = null

    /**
     * Scoped to this activity through ViewModelProvider, so it outlives configuration changes of
     * the activity.
     */
    private val viewModel: OrgViewModel by lazy {
        ViewModelProvider(this)[OrgViewModel::class.java]
    }

    private var locationManager: LocationManager? = null


    /**
     * init must run before the requests: the detail observer calls setData, which uses the banner
     * and coach adapters that only initBanner and initRecycler create, and touching an unset
     * lateinit adapter would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StackManager.getStackManager().pushActivity(this)

        init(null, true, true)
        getSchoolDetail()
        onRefreshData()
    }

    override fun init(
        title: String?,
        isRegisterEventBus: Boolean,
        isFullStatus: Boolean,
    ) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // A location passed by the caller skips the location client and is written to locationFlow
        // directly.
        mCurrentLocation = intent.getParcelableExtra("location")
        if (mCurrentLocation == null) {
            // Without a passed location, locationFlow stays null until onLocationEvent sets it, so
            // the combined flow below cannot pass its filter before then.
            locationManager = LocationManager()
            locationManager?.initClient(mContext)
            locationManager?.start()
        } else {
            locationFlow.value = mCurrentLocation
        }
        // waits until both the school detail and the current location are known
        lifecycleScope.launch {
            // combine emits each time either flow changes once both have a value, so the collector
            // gets true again for a later location or a reloaded detail, not only for the first
            // pair.
            combine(
                schoolDetailFlow,
                locationFlow
            ) { detail, location ->
                detail != null && location != null
            }.filter { it }
                .collect(OrgDetailActivityInitCollector(this@OrgDetailActivity))
        }

        initStatusView()
        initBanner()
        initRecycler()

        //隐藏教练
        binding.layoutCoach.gone()

        // Comment entry, comment block and comment count label are forced visible here;
        // getCommentPage may hide the comment block again when the list is empty.
        binding.comentLayout.visibleOrGone(true)
        binding.layoutAppraise.visibleOrGone(true)
        binding.tvAppraise.visibleOrGone(true)
    }

    /**
     * Sizes both status-bar spacer views to the status bar height from DensityUtil, then links
     * toolbar opacity to how far the app bar has collapsed.
     */
    private fun initStatusView() {
        var layoutParams = binding.statusView.layoutParams
        layoutParams.height = DensityUtil.getStatusHeighByDensity(mContext)
        binding.statusView.layoutParams = layoutParams

        layoutParams = binding.statusView2.layoutParams
        layoutParams.height = DensityUtil.getStatusHeighByDensity(mContext)
        binding.statusView2.layoutParams = layoutParams

        // Alpha is the collapsed fraction of the scroll range: with a total range of 300 px and an
        // offset of -150, abs(-150) / 300 gives 0.5; fully collapsed gives 1.0 and fully expanded
        // gives 0.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val alpha = abs(verticalOffset * 1F) / appBarLayout.totalScrollRange
            binding.toolbar.alpha = alpha
        })


    }

    private fun initRecycler() {
        // The 5 dp item spacing uses the same dp2px helper as the label padding in setData.
        mPackageAdapter = PackageAdapter2(mContext, PackageAdapter2.TYPE_ALL, true)
        binding.packageRecyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.packageRecyclerView.adapter = mPackageAdapter
        binding.packageRecyclerView.addItemDecoration(
            LinearItemDecoration(
                DensityUtil.dp2px(
                    this,
                    5
                )
            )
        )
        // clientType was copied onto each package in getSchoolDetail, and the organization id
        // falls back to "" if the detail has not loaded yet.
        mPackageAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as PackageEntity
            PackageDetailActivityV2.toActivity(
                mContext,
                bean.id,
                bean.clientType,
                PackageDetailActivityV2.TYPE_ALL,
                mDetailData?.id ?: ""
            )
        }

        mCourseAdapter = LicenseCourseAdapter(mContext)
        binding.courseRecyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.courseRecyclerView.adapter = mCourseAdapter
        // A course tap does not open the course at once; getData first checks its stock state on
        // the server.
        mCourseAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as CourseEntity
            getData(item)
        }


        //教练员
        val linearLayoutManager = LinearLayoutManager(this)
        // Coaches scroll in a single horizontal row.
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerViewCoach.layoutManager = linearLayoutManager
        mAdapterCoach = TenantCoachAdapter2(this)
        binding.recyclerViewCoach.adapter = mAdapterCoach
        // Passes the coach id, enterType 1 and the organization id (or "") to the coach detail
        // route.
        mAdapterCoach.setOnItemClickListener { _, _, position ->
            val bean = mAdapterCoach.data[position]
            val hashMap = HashMap<String, Any>()
            hashMap["data"] = bean.id
            hashMap["enterType"] = 1
            hashMap["tenantId"] = mDetailData?.id ?: ""
            Routes.startActivity(
                this,
                "/module_home/activity/CoachDetailActivity",
                hashMap
            )
        }

        //评论列表
        binding.recyclerAppraise.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerAppraise.itemAnimator = null
        // The first callback opens the tapped comment picture in the full-screen viewer with all
        // pictures of that comment and a number indicator starting at the tapped index; the second
        // callback ignores its arguments.
        mAdapter = CommentListAdapterV2(mContext,
            { images, position, recyclerView, _ ->
                val transConfig: TransferConfig? = TransferConfig.build()
                    .setProgressIndicator(ProgressBarIndicator())
                    .setIndexIndicator(NumberIndexIndicator())
                    .setNowThumbnailIndex(position!!)
                    .setSourceUrlList(images)
                    .setImageLoader(GlideImageLoader.with(mContext))
                    .enableJustLoadHitPage(false)
                    .create()
                transferee?.apply(transConfig)!!.show()
            }, { _, _, _, _ -> }
        )
        binding.recyclerAppraise.adapter = mAdapter
    }


    /**
     * Every listed view sends its clicks to onClick, which tells them apart by comparing the view
     * with the binding fields.
     */
    override fun initListener() {
        super.initListener()
        binding.back.setOnClickListener(this)
        binding.comentLayout.setOnClickListener(this)
        binding.phoneConsultLayout.setOnClickListener(this)
        binding.moreCommentTv.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.tvToLocation.setOnClickListener(this)
        binding.tvMoreRecommendCoach.setOnClickListener(this)
        binding.tvAppraise.setOnClickListener(this)
        binding.phone.setOnClickListener(this)
    }


    /**
     * The adapter starts with an empty list; setData fills it once the detail arrives. Pages
     * rotate every 5000 ms, and the banner is also registered as a lifecycle observer of this
     * activity.
     */
    private fun initBanner() {
        bannerAdapter = ImageAdapter(this, ArrayList(), false)
        binding.banner.setLoopTime(5000L)
        binding.banner.addBannerLifecycleObserver(this)
            .setAdapter(bannerAdapter)
            .setIndicator(CircleIndicator(this))
        binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Only selection is tracked; the scroll callbacks are left empty.
            override fun onPageSelected(position: Int) {
                currentBannerPagerIndex = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    /**
     * Branches on the clicked view; the branches do not share state except mDetailData and
     * commentStatistic, which can still be null if their requests have not returned.
     */
    override fun onClick(v: View?) {
        if (v == binding.back) {
            finish()
        } else if (v == binding.comentLayout) {
            val hashMap = hashMapOf(
                "topicId" to (mId ?: ""),
                "topicType" to TopicType.ORG.code
            )
            Routes.startActivityForResult(
                this,
                "/module_common/activity/CommentActivity",
                hashMap,
                1001
            )
        } else if (v == binding.phoneConsultLayout) {
            // Treats the user as logged in only when a non-empty access token exists; otherwise it
            // opens password login and shows a toast. Nothing happens while mDetailData is still
            // null.
            if (AccountUtil.getUser()?.accessToken?.isNotEmpty() == true) {
                mDetailData?.let {
                    val hashMap = HashMap<String, Any>()
                    hashMap["tenantName"] = it.name ?: ""
                    hashMap["tenantId"] = it.id ?: ""
                    hashMap["sourceType"] = 1
                    Routes.startActivity(
                        this,
                        "/module_home/activity/FindOrgActivity",
                        hashMap
                    )
                }
            } else {
                Routes.startActivity(mContext, "/module_user/activity/PwdLoginActivity")
                ToastUtil.showToast(com.jalnevel.module.common.R.string.please_login)
            }
        } else if (v == binding.phone) { //拨打电话
            if (AccountUtil.getUser()?.accessToken?.isNotEmpty() == true) {
                val phoneList = mDetailData?.tenantContacts
                // A null or empty contact list shows a toast and ends the click here.
                if (phoneList.isNullOrEmpty()) {
                    ToastUtil.showToast(getString(R.string.phone_is_not_set))
                    return
                }
                // One contact dials at once; ACTION_DIAL fills in the dialer without placing the
                // call.
                if (phoneList.size == 1) {
                    val num = phoneList[0]
                    val uri = Uri.parse("tel:" + num.mobilePhone)
                    startActivity(Intent(Intent.ACTION_DIAL, uri))
                } else {
                    // With two or more contacts the user picks one; the chosen position indexes
                    // phoneList, which is in the same order as the shown numbers.
                    val list = phoneList.map { it.mobilePhone } as ArrayList<String>
                    CommonChooseDialog2.show(supportFragmentManager, getString(R.string.title_mobile_phone), list, 0) { pos, _ ->
                        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneList[pos].mobilePhone)))
                    }
                }



            } else {
                Routes.startActivity(mContext, "/module_user/activity/PwdLoginActivity")
                ToastUtil.showToast(com.jalnevel.module.common.R.string.please_login)
            }
        } else if (v == binding.moreCommentTv) {
            // Passes the loaded statistic along when there is one; otherwise the comment details
            // screen gets only the topic id and type.
            if (commentStatistic != null) {
                val hashMap = hashMapOf(
                    "topicId" to (mId ?: ""),
                    "topicType" to TopicType.ORG.code,
                    "commentStatistic" to commentStatistic!!
                )
                Routes.startActivity(
                    mContext,
                    "/module_common/activity/CommentDetailsActivity",
                    hashMap
                )
            } else {
                val hashMap = hashMapOf(
                    "topicId" to (mId ?: ""),
                    "topicType" to TopicType.ORG.code
                )
                Routes.startActivity(
                    mContext,
                    "/module_common/activity/CommentDetailsActivity",
                    hashMap
                )
            }
        } else if (v == binding.tvToLocation) {
            // Navigation needs the loaded detail for the coordinates; before it arrives a toast is
            // shown instead.
            if (mDetailData != null) {
                navigationDialog()
            } else {
                ToastUtil.showToast(com.jalnevel.module.common.R.string.navigate_fail)
            }

        } else if (v == binding.tvMoreRecommendCoach) {
            val hashMap = HashMap<String, Any>()
            hashMap["type"] = 1
            hashMap["tenantId"] = mDetailData?.id ?: ""
            hashMap["enterType"] = 1
            Routes.startActivity(
                this,
                "/module_fly/activity/AllCoachActivity",
                hashMap
            )
        } else if (v == binding.tvAppraise) {
            // The count label opens the same comment details screen as the more-comments link.
            binding.moreCommentTv.performClick()
        }
    }

    //地址 经纬度
    private fun getSchoolDetail() {
        // Only a result whose code is the string "0" counts as success; any other code shows its
        // message as a toast. On success the detail is stored, published to schoolDetailFlow for
        // the combined flow, and bound to the views.
        viewModel.getRecommendTenantDetail(mId ?: "").observe(this) {
            if (it.code == "0") {
                val data = it.data
                mDetailData = data
                schoolDetailFlow.value = data
                data?.apply {
                    setData(this)
                }

                // Copies the organization's clientType onto each package and course, because the
                // click handlers pass the entity's own clientType on.
                val listPackage = data?.comboList?.onEach { entity ->
                    entity.clientType = data.clientType
                }

                val listCourse = data?.courseList?.onEach { entity ->
                    entity.clientType = data.clientType
                }

                // Each section is hidden when its list is null or empty, and its adapter is only
                // refilled when the list has items.
                binding.packageLayout.visibleOrGone(!listPackage.isNullOrEmpty())
                binding.courseLayout.visibleOrGone(!listCourse.isNullOrEmpty())
                if (!listPackage.isNullOrEmpty()) {
                    mPackageAdapter.setNewInstance(listPackage.toMutableList())
                }

                if (!listCourse.isNullOrEmpty()) {
                    mCourseAdapter.setNewInstance(listCourse.toMutableList())
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     * Binds the detail to the header, description, labels, banner and coach row. An empty or blank
     * introduction shows the empty-state view instead of the text.
     */
    private fun setData(data: TenantDetailBean) {
        binding.tvName.text = data.name
        binding.tvPrice.text = getString(R.string.best_school)
        if (data.introduction.isNullOrBlank()) {
            binding.emptyDesc.emptyView.visible()
            binding.emptyDesc.emptyTv.text = getString(com.jalnevel.module.common.R.string.no_data3)
        } else {
            binding.emptyDesc.emptyView.gone()
            binding.tvDesc.text = data.introduction
        }

        binding.tvLocation.text = data.address
        binding.tvStudentCount.text = getString(com.jalnevel.module.common.R.string.title_student_num3, data.studentCount)
        // Type 0 gets the gold tag; type 2 gets the silver tag only when addMethod is 0; any other
        // combination adds no tag.
        if (data.type == 0) {
            binding.tvName.setTextTag(
                intArrayOf(
                    R.mipmap.icon_tenant_golden_max
                )
            )
        } else if (data.type == 2 && data.addMethod == 0) {
            binding.tvName.setTextTag(
                intArrayOf(
                    R.mipmap.icon_tenant_silver_max
                )
            )
        }
        binding.ivBannerPlaceHolder.glide(mContext, data.logo)
        val labels = data.labelList
        // One TextView per label is built in code with 5 dp horizontal and 2 dp vertical padding
        // and a 4 dp right margin, then added to layoutLabel.
        if (!labels.isNullOrEmpty()) {
            for (i in 0 until labels.size) {
                val textView = TextView(mContext)
                textView.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_blue_radius2_edf7ff)
                textView.text = labels[i].name
                textView.setLines(1)
                textView.setPadding(
                    DensityUtil.dp2px(
                        mContext,
                        5
                    ), DensityUtil.dp2px(mContext, 2),
                    DensityUtil.dp2px(
                        mContext,
                        5
                    ), DensityUtil.dp2px(mContext, 2)
                )
                textView.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        com.jalnevel.module.common.R.color.color_57A3E7
                    )
                )
                textView.textSize = 10f
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(
                    0,
                    0,
                    DensityUtil.dp2px(mContext, 4),
                    0
                )
                textView.layoutParams = params
                binding.layoutLabel.addView(textView)
            }
        }
        //轮播图
        val bannerList = data.coverList
        // The logo placeholder and the banner are shown in turn: with no covers the placeholder is
        // visible and the banner invisible, and with covers the reverse.
        binding.ivBannerPlaceHolder.visibleOrInvisible(bannerList.isNullOrEmpty())
        binding.banner.visibleOrInvisible(!data.coverList.isNullOrEmpty())

        if (!data.coverList.isNullOrEmpty() == true) {
            // Each cover becomes a BannerBean with linkType 0 and its url as the picture, then
            // replaces the banner data.
            val list = data.coverList?.map {
                BannerBean(it.uid, linkType = 0, pic = it.url)
            }?.toMutableList()
            this.bannerList = list
            // The start position is the last selected index plus one, so a rebind continues from
            // the page the user was on rather than the first.
            binding.banner.setStartPosition(currentBannerPagerIndex + 1)
            binding.banner.setDatas(this.bannerList)
        }


        //教练
        if (data.coachList.isNullOrEmpty()) {
            // With no coaches the adapter gets an empty view and the whole coach section stays
            // hidden.
            mAdapterCoach.setEmptyView(ViewUtils.emptyDataView(this@OrgDetailActivity))
            binding.layoutCoach.gone()
        } else {
            mAdapterCoach.setNewInstance(data.coachList?.toMutableList())
            binding.layoutCoach.visible()
        }
    }

    /**
     * A pull-to-refresh reloads only the comments and their statistics; the organization detail is
     * not requested again.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    private fun onRefreshData() {
        getCommentPage()
        getCommentStatistic()
    }

    /**
     * Opens a bottom sheet with three navigation choices and a cancel button; each choice closes
     * the sheet before handing the organization's coordinates to MapUtil.
     */
    private fun navigationDialog() {
        val bottomDialog = BottomDialog(mContext, com.jalnevel.module.common.R.layout.navigation_choose_dialog)
        bottomDialog.show()
        val navigationGao = bottomDialog.findViewById<View>(com.jalnevel.module.common.R.id.btn1)
        val navigationBaidu = bottomDialog.findViewById<View>(com.jalnevel.module.common.R.id.btn2)
        val navigationTencent = bottomDialog.findViewById<View>(com.jalnevel.module.common.R.id.btn3)
        val navigationCancel = bottomDialog.findViewById<View>(com.jalnevel.module.common.R.id.cancelTv)
        //高德导航
        navigationGao.setOnClickListener {
            bottomDialog.dismiss()
            // Missing location data falls back to 0.0 for both longitude and latitude.
            val longitude = mDetailData?.location?.longitude ?: 0.0
            val latitude = mDetailData?.location?.latitude ?: 0.0
            MapUtil.startNaviGao(mContext, longitude, latitude)
        }
        //百度导航
        navigationBaidu.setOnClickListener {
            bottomDialog.dismiss()
            val longitude = mDetailData?.location?.longitude ?: 0.0
            val latitude = mDetailData?.location?.latitude ?: 0.0
            MapUtil.startNaviBaidu(mContext, longitude, latitude)
        }
        //腾讯导航
        navigationTencent.setOnClickListener {
            bottomDialog.dismiss()
            val longitude = mDetailData?.location?.longitude ?: 0.0
            val latitude = mDetailData?.location?.latitude ?: 0.0
            MapUtil.startNaviTencent(mContext, longitude, latitude)
        }

        //取消
        navigationCancel.setOnClickListener {
            bottomDialog.dismiss()
        }

    }

    //评论统计
    private fun getCommentStatistic() {
        // On success stores the statistic for the more-comments route and fills the rating, score
        // and rating bar; a failed result leaves the views unchanged.
        viewModel.getCommentStatistic(mId ?: "", TopicType.ORG.code).observe(this) {
            if (it.code == "0") {
                commentStatistic = it.data
                // avgStars is a Float shown with toString, so 4.5 appears as "4.5" and a missing
                // value as "0.0".
                binding.tvRate.text = (commentStatistic?.avgStars ?: 0f).toString()
                binding.commentLinear.visible()
                // goodRate is cut to an integer before formatting: 87.6 becomes "87".
                binding.commentTitle.tvRate.text =
                    getString(com.jalnevel.module.common.R.string.title_study_progress, (commentStatistic?.goodRate ?: 0f).toInt().toString())
                binding.commentTitle.scoreTv.text = (commentStatistic?.avgStars ?: 0f).toString()
                binding.commentTitle.ratingbar.rating = commentStatistic?.avgStars ?: 0f
            }
        }
    }

    //评论列表
    fun getCommentPage() {
        // Requests comment page mPageIndex for this organization; the refresh indicator is stopped
        // on every result, success or not.
        viewModel.getCommentPage(mId ?: "", TopicType.ORG.code, mPageIndex).observe(this) {
            binding.refreshLayout.finishRefresh()
            if (it.code == "0") {
                val list = modifyData(it.data!!.records) ?: arrayListOf()
                if (list.isNotEmpty()) {
                    binding.commentLinear.visible()
                    // The preview never shows more than five items. With total 12, the link is
                    // shown and only items 0 to 4 are set; with total 3, the link is hidden and
                    // all three are set.
                    binding.moreCommentTv.visibleOrGone(it.data?.total ?: 0 > 5)
                    if ((it.data?.total ?: 0) > 5) {
                        mAdapter.setNewInstance(list.subList(0, 5))
                    } else {
                        mAdapter.setNewInstance(list)
                    }
                } else {
                    binding.commentLinear.gone()
                    binding.moreCommentTv.gone()
                    mAdapter.setEmptyView(ViewUtils.emptyDataView(mContext))
                }

                // The count labels use the server total, not the size of the shown list.
                commentCount =  it.data?.total ?:0
                binding.tvAppraise.text = getString(com.jalnevel.module.common.R.string.appraise_num_count,commentCount)
                binding.titleAppraise.text = getString(R.string.title_student_appraise2, commentCount)

            } else {
                // On failure the list shows a server error view whose action calls getCommentPage
                // again.
                mAdapter.setEmptyView(
                    ViewUtils.serverErrorView(
                        mContext
                    ) {
                        getCommentPage()
                    }
                )
            }
        }
    }

    //课程详情
    private fun getData(item: CourseEntity) {
        // Fetches the course detail before opening it, sending the course id, its clientType and
        // the organization id (or "").
        viewModel.getCourseDetail(
            item.id,
            item.clientType,
            mDetailData?.id ?: ""
        )
            .observe(this) {
                if (it.code == "0") {
                    val data = it.data as CourseEntity
                    // A course with operateStatus 1 and status 0 or 2 only shows the out-of-stock
                    // dialog and does not open.
                    if (data.operateStatus == 1 && (data.status == 0 || data.status == 2)) {
                        //断货中
                        CommonDialog.show(
                            mContext,
                            getString(com.jalnevel.module.common.R.string.course_is_out_of_stock),
                            true
                        ) { }
                        return@observe
                    }

                    val hashMap = HashMap<String, Any?>()
                    // The clicked list item, not the fetched detail, is stamped with the
                    // organization id and passed to the course route.
                    item.tenantId = mDetailData?.id ?: ""
                    hashMap["courseData"] = item
                    Routes.startActivity(
                        mContext,
                        "/module_course/activity/CourseHomeActivity",
                        hashMap
                    )
                } else {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                }
            }
    }

    /**
     * Parses the JSON content of each comment into its commentContent.
     */
    private fun modifyData(records: MutableList<CommentEntity>?): MutableList<CommentEntity>? {
        // Each record's content string is parsed as CommentContent JSON; a null content leaves the
        // text null and both lists empty. The records are changed in place and the same list is
        // returned.
        records?.forEach {
            val content = it.content
            val commentContent = if (content != null) {
                val gson = GsonBuilder().create()
                gson.fromJson(
                    content,
                    CommentContent::class.java
                )
            } else {
                null
            }
            // A fresh CommentContent replaces whatever was there, keeping only the text and the
            // image list from the parsed JSON.
            it.commentContent = CommentContent()
            it.commentContent?.content = commentContent?.content
            it.commentContent?.files = ArrayList()
            it.commentContent?.imgs = commentContent?.imgs ?: ArrayList()
            // Every image url also becomes a FileTypeBean with type 0, so files holds one entry
            // per entry of imgs.
            for (img in commentContent?.imgs ?: arrayListOf()) {
                it.commentContent?.files?.add(FileTypeBean().apply {
                    path = img
                    type = 0
                })
            }
        }
        return records
    }

    /**
     * Handles a successful comment post by building the new comment locally from the posted body
     * and the stored user, instead of reloading the page.
     */
    override fun <T> onMessageEvent(messageEvent: T) {
        super.onMessageEvent(messageEvent)
        if (messageEvent is IMessageEvent<*>) {
            if (messageEvent.code == CommonModuleConfig.COMMENT_SUCCESS_FLAG) { //评论成功
                val content = messageEvent.t as PostCommentBody?
                if (content != null && messageEvent.msg == TopicType.ORG.code.toString()) {
                    // The event msg must equal the organization topic code as a string, so
                    // comments posted for other topic types are ignored.
                    val body = content.content
                    val commentContent =
                        if (body != null) {
                            val gson = GsonBuilder().create()
                            gson.fromJson(body, CommentContent::class.java)
                        } else {
                            null
                        }

                    val entity = CommentEntity()
                    entity.avatar = loginEntity?.basicUserBrief?.avatar
                    entity.userName = loginEntity?.basicUserBrief?.realName
                    // stars arrives as a string: "4.5" becomes 4.5f, while null or empty becomes
                    // 0f.
                    entity.stars = if (!content.stars.isNullOrEmpty()) {
                        (content.stars ?: "0").toFloat()
                    } else {
                        0f
                    }
                    // The creation time is the device clock at the moment the event is handled.
                    entity.createTime = System.currentTimeMillis()
                    entity.ipLocation = content.ipLocation

                    entity.commentContent = CommentContent()
                    entity.commentContent?.content = commentContent?.content
                    entity.commentContent?.files = ArrayList()
                    entity.commentContent?.imgs = commentContent?.imgs ?: ArrayList()
                    for (img in commentContent?.imgs ?: arrayListOf()) {
                        entity.commentContent?.files?.add(FileTypeBean().apply {
                            path = img
                            type = 0
                        })
                    }


                    // Checked before the insert, so the link only appears when the preview already
                    // held five or more items.
                    binding.moreCommentTv.visibleOrGone(mAdapter.data.size >= 5)
                    //添加数据
                    if (mAdapter.data.size < 5) {
                        // The new comment is put at the top only while fewer than five are shown:
                        // with 3 items it becomes the fourth, with 5 the list stays as it is.
                        mAdapter.addData(0, entity)
                    }
                    // The count rises by one locally, then the statistics are fetched again to
                    // refresh the rating.
                    commentCount++
                    binding.tvAppraise.text = getString(com.jalnevel.module.common.R.string.appraise_num_count,commentCount)
                    binding.titleAppraise.text = getString(R.string.title_student_appraise2, commentCount)
                    getCommentStatistic()
                }
            }
        }
    }

    /**
     * Sticky delivery means an event posted before this subscriber registers is still handed to it
     * on registration; code 2002 carries a MyLocation that feeds locationFlow.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onLocationEvent(messageEvent: IMessageEvent<*>) {
        if (messageEvent.code == 2002) {
            mCurrentLocation = messageEvent.t as MyLocation
            locationFlow.value = mCurrentLocation
        }
    }

    /**
     * The banner autoplays only while the activity is started.
     */
    override fun onStart() {
        super.onStart()
        binding.banner.start()
    }

    override fun onStop() {
        super.onStop()
        binding.banner.stop()
    }

    /**
     * Releases the banner and, if created, the image viewer.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.banner.destroy()
        transferee?.destroy()

    }


    /**
     * ID and TYPE are the intent extra keys read by mId and mType.
     */
    companion object {
        const val TYPE_ALL = 0
        const val ID = "id"
        const val TYPE_MINE = 1
        const val TYPE = "type"

        /**
         * Starts the screen with the given organization id and type; the caller supplies no
         * location extra here, so init starts the location client.
         */
        fun toActivity(context: Context, id: String, type: Int) {
            val intent = Intent(context, OrgDetailActivity::class.java)
            intent.putExtra(ID, id)
            intent.putExtra(TYPE, type)
            context.startActivity(intent)
        }
    }
}
