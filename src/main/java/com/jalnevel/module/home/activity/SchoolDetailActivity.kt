/*
 * Shows the detail screen for one tenant, identified by the id extra: header, cover banner,
 * labels, coaches, course and package tabs, comments, and a distance to the user. onCreate builds
 * the views and adapters first, then asks SchoolViewModel for the detail, the first comment page
 * and the comment statistics, and the LiveData callbacks fill the views. The loaded detail is kept
 * in mDetailData and pushed into schoolDetailFlow, while a sticky location event fills
 * locationFlow; a coroutine combines the two and shows the distance once both are present.
 * Pull-to-refresh and a posted-comment event reload only the comment parts, and most clicks open
 * other screens by route.
 */
package com.jalnevel.module.home.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.bean.CommonModuleConfig
import com.jalnevel.module.common.bean.MyLocation
import com.baidu.mapapi.model.LatLng
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.GsonBuilder
import com.hitomi.tilibrary.style.index.NumberIndexIndicator
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import com.hitomi.tilibrary.utils.GlideImageLoader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.adapter.CommentListAdapterV2
import com.jalnevel.module.common.bean.ClassCoachEntity
import com.jalnevel.module.common.bean.CommentContent
import com.jalnevel.module.common.bean.CommentEntity
import com.jalnevel.module.common.bean.CommentStatistic
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.PackageEntity
import com.jalnevel.module.common.bean.PostCommentBody
import com.jalnevel.module.common.bean.TenantDetailBean
import com.jalnevel.module.common.bean.TopicType
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.ktx.visibleOrInvisible
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.MapUtil
import com.jalnevel.module.common.utils.StackManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.BottomDialog
import com.jalnevel.module.common.view.CommonChooseDialog2
import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.ImageAdapter
import com.jalnevel.module.home.adapter.TenantCoachAdapter2
import com.jalnevel.module.home.bean.BannerBean
import com.jalnevel.module.home.databinding.ActivitySchoolDetailBinding
import com.jalnevel.module.home.fragment.CourseListFragment
import com.jalnevel.module.home.fragment.PackageListFragment
import com.jalnevel.module.home.utils.BdMapManager
import com.jalnevel.module.home.viewmodel.SchoolViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.adapter.BaseViewPagerAdapter
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.network.bean.BaseResponseList
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException

/**
 * 驾校或教练详情
 */
class SchoolDetailActivity :
    BaseBindingActivity<ActivitySchoolDetailBinding>(false),
    OnRefreshListener {

    /**
     * Assigned only when the detail request succeeds. onClick and navigationDialog read it, so the
     * clicks that need it are dropped until then instead of touching an uninitialized lateinit.
     */
    private lateinit var mDetailData: TenantDetailBean
    /**
     * Last banner page reported by onPageSelected, reused as the start position whenever setData
     * hands the banner new data.
     */
    private var currentBannerPagerIndex: Int = 0
    private lateinit var bannerAdapter: ImageAdapter
    private var bannerList: MutableList<BannerBean>? = null
    private lateinit var mAdapter: CommentListAdapterV2
    private lateinit var mAdapterCoach: TenantCoachAdapter2
    /**
     * Lazy, so it is created on the first image preview, or in onDestroy when destroy is called on
     * it.
     */
    private val transferee: Transferee? by lazy { Transferee.getDefault(mContext) }
    /**
     * Read once, when the activity object is built. The posted-comment handler takes the avatar
     * and name of the locally inserted comment from this snapshot.
     */
    private val loginEntity = AccountUtil.getUser()
    /**
     * Filled by getCommentStatistic and passed to the comment detail screen when present.
     */
    private var commentStatistic: CommentStatistic? = null
    /**
     * Total comment count from the last page response. It is raised by one locally after a posted
     * comment so the counters change without a reload.
     */
    private var commentCount = 0

    /**
     * Null when the extra is missing, in which case every request and route sends an empty id.
     */
    private val mId: String? by lazy { intent.getStringExtra(ID) }
    private val mType: Int by lazy { intent.getIntExtra(TYPE, TYPE_ALL) }
    private var mCurrentLocation: LatLng? = null
    /**
     * Holds the loaded detail. Together with locationFlow it drives the distance text built in
     * init.
     */
    internal val schoolDetailFlow = MutableStateFlow<TenantDetailBean?>(null)
    /**
     * Written by onLocationEvent.
     */
    internal val locationFlow = MutableStateFlow<LatLng?>(null)

    companion object {
        const val ID = "id"
        const val TYPE = "type" // 0 全部, 1 我的
        const val TYPE_ALL = 0
        const val TYPE_MINE = 1

        // The id and type passed here are the extras that mId and mType read lazily.
        fun toActivity(context: Context, id: String, type: Int) {
            val intent = Intent(context, SchoolDetailActivity::class.java)
            intent.putExtra(ID, id)
            intent.putExtra(TYPE, type)
            context.startActivity(intent)
        }
    }

    private val viewModel: SchoolViewModel by lazy {
        ViewModelProvider(this).get(
            SchoolViewModel::class.java
        )
    }

    /**
     * Page index sent with the comment request. Nothing here changes it, so only the first page is
     * ever asked for.
     */
    private var mPageIndex = 0

    /**
     * init must run before the two requests: it creates the lateinit adapters (mAdapter,
     * mAdapterCoach) that their callbacks write into.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this screen with the shared activity stack.
        StackManager.getStackManager().pushActivity(this)
        init(null, isRegisterEventBus = true, isFullStatus = true)
        getSchoolDetail()
        onRefreshData()
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Optional location extra. The distance text does not read this field; it is driven by
        // locationFlow.
        mCurrentLocation = intent.getParcelableExtra("location")
        // Launched in lifecycleScope, so the collection stops when the activity is destroyed.
        lifecycleScope.launch {
            // combine re-runs whenever either flow emits, and filter lets the event through only
            // when both values are non-null. The distance is therefore shown once both have
            // arrived and recomputed on each later location or detail.
            schoolDetailFlow.combine(locationFlow) { detail, location ->
                detail != null && location != null
            }.filter { it }.collect {
                    // The coordinates are read again from the flows' current values, with 0.0 as
                    // the fallback. The distance is divided by 1000 before it is formatted, so a
                    // result of 2500 is passed on as 2.5.
                    binding.tvLocation2.text =
                        getString(
                            R.string.distance_to_you,
                            DoubleUtil.scoreFormat(BdMapManager.getDistance(
                                schoolDetailFlow.value?.location?.latitude ?: 0.0,
                                schoolDetailFlow.value?.location?.longitude ?: 0.0,
                                locationFlow.value?.latitude ?: 0.0,
                                locationFlow.value?.longitude ?: 0.0
                            ).toFloat() / 1000)
                        )

                }
        }
        // Builds the views in a fixed order: status bar, banner, empty tabs, then the recycler
        // lists. The comment entry and the appraise section start hidden.
        initStatusView()
        initBanner()
        // Called with no data, so both tabs start with empty lists and an empty id.
        // getSchoolDetail calls it again with the loaded detail.
        initViewPager()
        initRecycler()
        binding.comentLayout.visibleOrGone(false)
        binding.layoutAppraise.visibleOrGone(false)
    }

    /**
     * Sets the spacer view's height to the status bar height, because init is called with
     * isFullStatus = true.
     */
    private fun initStatusView() {
        val layoutParams = binding.statusView.layoutParams
        layoutParams.height = DensityUtil.getStatusHeighByDensity(this)
        binding.statusView.layoutParams = layoutParams
    }

    private fun initRecycler() {
        val linearLayoutManager = LinearLayoutManager(this)
        // Coaches scroll horizontally in one row.
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerViewCoach.layoutManager = linearLayoutManager
        mAdapterCoach = TenantCoachAdapter2(this)
        binding.recyclerViewCoach.adapter = mAdapterCoach
        // Opens the coach detail screen, passing the tapped coach's id under the key "data".
        mAdapterCoach.setOnItemClickListener { _, _, position ->
            val entity = mAdapterCoach.data[position]
            Routes.startActivity(
                this,
                "/module_home/activity/CoachDetailActivity",
                hashMapOf("data" to entity.id)
            )
        }

        /**
         * 评价
         */

        binding.recyclerAppraise.layoutManager = LinearLayoutManager(mContext)
        // The comment list has no item animator, so setNewInstance and addData(0, …) change it
        // without animation.
        binding.recyclerAppraise.itemAnimator = null
        // The first callback opens a full-screen preview of the comment's image URLs at the tapped
        // index, with progress and number indicators. The second callback does nothing.
        mAdapter =
            CommentListAdapterV2(mContext, { imgs, integer, recyclerView, view ->
                val config = TransferConfig.build()
                    .setProgressIndicator(ProgressBarIndicator())
                    .setIndexIndicator(NumberIndexIndicator())
                    .setNowThumbnailIndex(integer!!)
                    .setSourceUrlList(imgs)
                    .setImageLoader(GlideImageLoader.with(mContext))
                    .enableJustLoadHitPage(false)
                    .create()
                // Applies the config to the shared Transferee instance and shows it.
                transferee?.apply(config)!!.show()
            }, { entity, i, view, i2 -> })
        binding.recyclerAppraise.adapter = mAdapter
    }

    private fun initBanner() {
        bannerAdapter = ImageAdapter(this, mutableListOf(), false)
        // Pages turn every 5000 ms.
        binding.banner.setLoopTime(5000)
        // The banner also follows this activity's lifecycle through the observer, besides the
        // explicit start, stop and destroy calls in onStart, onStop and onDestroy.
        binding.banner.addBannerLifecycleObserver(this) //添加生命周期观察者
            .setAdapter(bannerAdapter)
            .setIndicator(CircleIndicator(this))

        binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Remembered so a later setData starts from this page.
            override fun onPageSelected(position: Int) {
                currentBannerPagerIndex = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * Every listed view reports to onClick on this activity, and pull-to-refresh reports to
     * onRefresh.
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

    override fun onClick(v: View?) {
        // These four branches dereference mDetailData. Before the detail loads they are ignored,
        // while back, comment and more-comment clicks still work.
        if (!::mDetailData.isInitialized && (v == binding.tvToLocation || v == binding.phone ||
                v == binding.phoneConsultLayout || v == binding.tvMoreRecommendCoach)) return
        when (v) {
            binding.back -> {
                finish()
            }
            // Opens the comment editor for this tenant as an ORG topic with request code 1001. A
            // successful post comes back through onMessageEvent.
            binding.comentLayout -> {
                Routes.startActivityForResult(
                    this, "/module_common/activity/CommentActivity",
                    hashMapOf(
                        "topicId" to (mId ?: ""),
                        "topicType" to TopicType.ORG.code
                    ), 1001
                )
            }
            // Opens FindOrgActivity with this tenant's name and id.
            binding.phoneConsultLayout -> {
                Routes.startActivity(
                    this,
                    "/module_home/activity/FindOrgActivity",
                    hashMapOf(
                        "tenantName" to mDetailData.name,
                        "tenantId" to mDetailData.id
                    )
                )
            }
            // No contacts: show a toast. One contact: open the dialer with that number. Several
            // contacts: show a chooser with the first item preselected and dial the picked one.
            // ACTION_DIAL only fills in the dialer; it does not place the call.
            binding.phone -> {
                val phones = mDetailData.tenantContacts
                if (phones.isNullOrEmpty()) {
                    ToastUtil.showToast(getString(R.string.phone_is_not_set))
                } else if (phones.size == 1) {
                    val intent = Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:" + phones[0].mobilePhone)
                    )
                    startActivity(intent)
                } else if (phones.size > 1) {
                    val title = getString(R.string.title_mobile_phone)
                    val items = ArrayList<String>()
                    phones.forEach {
                        items.add(it.mobilePhone)
                    }
                    CommonChooseDialog2.show(
                        supportFragmentManager,
                        title = title,
                        items,
                        0
                    ) { index, s2 ->
                        val intent = Intent(
                            Intent.ACTION_DIAL,
                            Uri.parse("tel:" + phones[index].mobilePhone)
                        )
                        startActivity(intent)
                    }
                }
            }
            binding.moreCommentTv -> {
                // Passes the loaded statistics along when they exist. Otherwise the detail screen
                // gets only the topic type and id.
                if (commentStatistic != null) {
                    Routes.startActivity(
                        mContext, "/module_common/activity/CommentDetailsActivity",
                        hashMapOf(
                            "topicType" to TopicType.ORG.code,
                            "commentStatistic" to commentStatistic!!,
                            "topicId" to (mId ?: "")
                        )
                    )
                } else {
                    Routes.startActivity(
                        mContext, "/module_common/activity/CommentDetailsActivity",
                        hashMapOf(
                            "topicType" to TopicType.ORG.code,
                            "topicId" to (mId ?: "")
                        )
                    )
                }
            }

            // Opens the bottom sheet for picking a navigation app.
            binding.tvToLocation -> {
                mDetailData.let { navigationDialog() }
            }

            // Opens the coach list with type 1 and this tenant's id.
            binding.tvMoreRecommendCoach -> {
                Routes.startActivity(
                    this,
                    "/module_fly/activity/AllCoachActivity",
                    hashMapOf(
                        "type" to 1,
                        "id" to mDetailData.id
                    )
                )
            }

            binding.tvAppraise -> {
                // Same result as tapping the "more comments" link.
                binding.moreCommentTv.performClick()
            }
        }
    }

    /**
     * Requests the tenant detail for mId. On code "0" it stores it, publishes it to
     * schoolDetailFlow for the distance text, fills the views and rebuilds the tabs with the real
     * lists.
     */
    private fun getSchoolDetail() {
        viewModel.getRecommendTenantDetail(mId ?: "").observe(this) {
            if (it.code == "0") {
                // Assumes the response data is a TenantDetailBean. A cast failure would throw
                // here.
                mDetailData = it.data as TenantDetailBean
                schoolDetailFlow.value = mDetailData
                setData(it.data as TenantDetailBean)
                // Replaces the empty tabs built in init with the loaded courses and packages.
                initViewPager(it.data)
                if (mDetailData.type == 1) {
                } else if (mDetailData.type == 2) {
                }
            } else {
                // On a non-"0" code only the server message is shown as a toast, or an empty toast
                // text when msg is null.
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     * Fills the header from the detail. A blank introduction shows the shared empty view instead
     * of the text.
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
        binding.tvStudentCount.text =
            getString(com.jalnevel.module.common.R.string.title_student_num3, data.studentCount)
        // The logo is loaded into the placeholder image that stands in for the banner when there
        // are no covers.
        binding.ivBannerPlaceHolder.glide(mContext, data.logo)
        // Each label becomes a small styled TextView with a 4 dp right margin, appended to
        // layoutLabel. The container is not cleared first, so each call adds to what is already
        // there.
        if (!data.labelList.isNullOrEmpty()) {
            for (index in data.labelList!!.indices) {
                val view = TextView(mContext)
                view.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_blue_radius2_edf7ff)
                view.text = data.labelList!![index].name
                view.setLines(1)
                view.setPadding(
                    DensityUtil.dp2px(mContext, 5),
                    DensityUtil.dp2px(mContext, 2),
                    DensityUtil.dp2px(mContext, 5),
                    DensityUtil.dp2px(mContext, 2)
                )
                view.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_57A3E7))
                view.textSize = 10f
                val layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                layoutParams.setMargins(0, 0, DensityUtil.dp2px(mContext, 4), 0)

                view.layoutParams = layoutParams
                binding.layoutLabel.addView(view)
            }
        }

        // Shows either the placeholder or the banner. Invisible rather than gone keeps the
        // header's space either way.
        binding.ivBannerPlaceHolder.visibleOrInvisible(data.coverList.isNullOrEmpty())
        binding.banner.visibleOrInvisible(!data.coverList.isNullOrEmpty())
        if (!data.coverList.isNullOrEmpty()) {
            // Each cover becomes a BannerBean that carries only its uid and url.
            bannerList = data.coverList!!.map { cover ->
                BannerBean(cover.uid, null, 0, null, cover.url)
            }.toMutableList()
            // Restarts at the page last reported by onPageSelected, passed with an offset of one.
            binding.banner.setStartPosition(currentBannerPagerIndex + 1)
            binding.banner.setDatas(bannerList)
        }

        // No coaches: show an empty-data view. Otherwise the coach list is replaced.
        if (data.coachList.isNullOrEmpty()) {
            mAdapterCoach.setEmptyView(ViewUtils.emptyDataView(this))
        } else {
            mAdapterCoach.setNewInstance(data.coachList.toMutableList())
        }
    }


    /**
     * Builds two tabs, courses and packages, each a fragment created from a list and the tenant
     * id. With null data both lists are empty and the id is "".
     */
    private fun initViewPager(data: TenantDetailBean? = null) {
        val tabTitles = ArrayList<String>()
        tabTitles.add(getString(com.jalnevel.module.common.R.string.title_course))
        tabTitles.add(getString(com.jalnevel.module.common.R.string.set_meal))

        //ViewPager界面
        val fragments = ArrayList<Fragment>()
        // map returns the same entity objects after setting each one's clientType to the tenant's,
        // so the course fragment sees the tenant's clientType on every item.
        val courseList = if (data == null || data.courseList == null) {
            ArrayList<CourseEntity>()
        } else {
            data.courseList.map {
                it.clientType = data.clientType
                it
            }
        }
        fragments.add(CourseListFragment.newInstance(courseList, data?.id ?: ""))
        val packageList = if (data == null || data.comboList == null) {
            ArrayList<PackageEntity>()
        } else {
            data.comboList.map {
                it.clientType = data.clientType
                it
            }
        }
        fragments.add(PackageListFragment.newInstance(packageList, data?.id ?: ""))

        // Each call installs a new adapter with new fragments on the ViewPager.
        val adapter = BaseViewPagerAdapter(this, fragments)
        binding.viewPager.setAdapter(adapter)

        // Links the tabs to the pages, with auto-refresh and smooth scrolling on, and takes each
        // tab's text from tabTitles by position.
        val mediator =
            TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager,
                true,
                true
            ) { tab, position ->
                tab.text = tabTitles[position]
            }
        mediator.attach()
        // On selection the pager moves to the tab's page and the title is set again from
        // tabTitles.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewPager.currentItem = tab.position
                tab.text = tabTitles[tab.position]
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    /**
     * Pull-to-refresh reloads only the comments and statistics, not the tenant detail.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    private fun onRefreshData() {
        getCommentPage()
        getCommentStatistic()
    }

    /**
     * 导航提示界面
     */
    private fun navigationDialog() {
        // Bottom sheet with three navigation buttons and a cancel button. Each button closes the
        // dialog first and then hands the tenant's coordinates to its MapUtil helper.
        val dialog = BottomDialog(
            mContext,
            R.layout.navigation_choose_dialog
        )
        dialog.show()
        val btn1 = dialog.findViewById<View>(R.id.btn1)
        val btn2 = dialog.findViewById<View>(R.id.btn2)
        val btn3 = dialog.findViewById<View>(R.id.btn3)
        val cancel = dialog.findViewById<View>(R.id.cancelTv)
        btn1.setOnClickListener {
            dialog.dismiss()
            // The helpers take longitude before latitude. A tenant without a location sends 0.0
            // for both.
            MapUtil.startNaviGao(
                mContext,
                mDetailData.location?.longitude ?: 0.0,
                mDetailData.location?.latitude ?: 0.0
            )
        }
        btn2.setOnClickListener {
            dialog.dismiss()
            MapUtil.startNaviBaidu(
                mContext,
                mDetailData.location?.longitude ?: 0.0,
                mDetailData.location?.latitude ?: 0.0
            )
        }
        btn3.setOnClickListener {
            dialog.dismiss()
            MapUtil.startNaviTencent(
                mContext,
                mDetailData.location?.longitude ?: 0.0,
                mDetailData.location?.latitude ?: 0.0
            )
        }
        cancel.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * 获取数量详情
     */
    private fun getCommentStatistic() {
        // Loads the rating figures for this ORG topic and writes them to the header and the
        // comment title. A non-"0" code leaves the previous values in place.
        viewModel.getCommentStatistic(mId ?: "", TopicType.ORG.code).observe(
            this
        ) { commentStatisticResponse ->
            if (commentStatisticResponse.code == "0") {
                commentStatistic = commentStatisticResponse.data
                binding.tvRate.text = getString(
                    com.jalnevel.module.common.R.string.score10,
                    (commentStatistic?.avgStars ?: 0f).toString()
                )
                binding.commentLinear.visible()
                // The good rate is cut to an integer, so 87.6 is shown as "87".
                binding.commentTitle.tvRate.text = getString(
                    com.jalnevel.module.common.R.string.title_study_progress,
                    (commentStatistic?.goodRate ?: 0f).toInt().toString()
                )
                binding.commentTitle.scoreTv.text = (commentStatistic?.avgStars ?: 0f).toString()
                // A missing statistic shows 0 stars.
                binding.commentTitle.ratingbar.rating = (commentStatistic?.avgStars ?: 0f)
            }
        }
    }

    /**
     * 获取评论列表
     */
    internal fun getCommentPage() {
        // Loads the first comment page. The list shows at most five entries, and the "more" link
        // appears only when the server total is above five.
        viewModel.getCommentPage(mId ?: "", TopicType.ORG.code, mPageIndex).observe(this) {
            // Ends the refresh animation whatever the result, so pull-to-refresh never stays
            // spinning.
            binding.refreshLayout.finishRefresh()
            if (it.code == "0") {
                val data = it.data as BaseResponseList<CommentEntity>

                // Null records become an empty list, which takes the empty-state branch.
                val list = modifyData(data.records) ?: ArrayList<CommentEntity>()
                if (list.isNotEmpty()) {
                    binding.commentLinear.visible()
                    // With a total of 12 the link shows and the first five records are displayed.
                    // With a total of 3 the link hides and all three are displayed.
                    binding.moreCommentTv.visibleOrGone(data.total > 5)
                    if (data.total > 5) {
                        mAdapter.setNewInstance(list.subList(0, 5))
                    } else {
                        mAdapter.setNewInstance(list)
                    }
                } else {
                    binding.commentLinear.gone()
                    binding.moreCommentTv.gone()
                    mAdapter.setEmptyView(ViewUtils.emptyDataView(mContext))
                }
                // The counters show the server total, not the number of rows displayed.
                commentCount = data.total
                binding.tvAppraise.text =
                    getString(com.jalnevel.module.common.R.string.appraise_num_count, commentCount)
                binding.titleAppraise.text =
                    getString(R.string.title_student_appraise2, commentCount)
            } else {
                // On failure the list shows a server-error view whose retry calls this method
                // again.
                mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext) {
                    getCommentPage()
                })
            }
        }
    }

    /**
     * Parses each record's JSON content string into text and image URLs. It then sets a new
     * commentContent holding the text, the image URLs and one FileTypeBean of type 0 per image.
     */
    private fun modifyData(records: MutableList<CommentEntity>?): MutableList<CommentEntity>? {
        records?.forEach { entity ->
            val contentData = if (entity.content != null) {
                GsonBuilder().create().fromJson(
                    entity.content,
                    CommentContent::class.java
                )
            } else null
            entity.commentContent = CommentContent().apply {
                content = contentData?.content
                files = mutableListOf()
                imgs = contentData?.imgs ?: ArrayList()

                contentData?.imgs?.forEach {
                    val fileTypeBean = FileTypeBean()
                    fileTypeBean.path = it
                    fileTypeBean.type = 0
                    files?.add(fileTypeBean)
                }
            }
        }
        // The same list is returned, with its entities changed in place. A null input gives null.
        return records
    }

    @Throws(JSONException::class)
    override fun <T : Any?> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>) {
            if (event.code == CommonModuleConfig.COMMENT_SUCCESS_FLAG) {
                val commentBody = event.t as PostCommentBody?
                if (commentBody != null && event.msg == TopicType.ORG.code.toString()) {
                    val contentData = if (commentBody.content != null) {
                        GsonBuilder().create().fromJson(
                            commentBody.content,
                            CommentContent::class.java
                        )
                    } else null
                    val entityData = CommentEntity().apply {
                        avatar = loginEntity?.basicUserBrief?.avatar
                        nickName = loginEntity?.basicUserBrief?.realName
                        // Stars come from the posted string, and a null or empty value counts as
                        // 0.
                        stars =
                            if (!commentBody.stars.isNullOrEmpty()) commentBody.stars!!.toFloat() else 0f
                        // The timestamp is the device's current time, not a server value.
                        createTime = System.currentTimeMillis()
                        ipLocation = commentBody.ipLocation
                        // Builds the same content shape as modifyData: text, image URLs, and a
                        // type 0 file entry for each image.
                        commentContent = CommentContent().apply {
                            content = contentData?.content
                            files = mutableListOf()
                            imgs = contentData?.imgs ?: ArrayList()
                            contentData?.imgs?.forEach {
                                val fileTypeBean = FileTypeBean()
                                fileTypeBean.path = it
                                fileTypeBean.type = 0
                                files?.add(fileTypeBean)
                            }
                        }
                    }
                    // The link visibility is decided from the row count before the insert. With
                    // four rows the link stays hidden and the new comment goes to the top, giving
                    // five rows. With five or more rows the link shows and nothing is inserted.
                    binding.moreCommentTv.visibleOrGone(mAdapter.data.size >= 5)
                    if (mAdapter.data.size < 5) {
                        mAdapter.addData(0, entityData)
                    }
                    // The counters grow by one even when the comment is not inserted into the
                    // list.
                    commentCount++
                    binding.tvAppraise.text =
                        getString(com.jalnevel.module.common.R.string.appraise_num_count, commentCount)
                    binding.titleAppraise.text =
                        getString(R.string.title_student_appraise2, commentCount)
                    // Reloads the statistics so the average and good rate include the new comment.
                    getCommentStatistic()
                }
            }
        }
    }

    /**
     * Sticky, so on registration this receives the last location event already posted. The
     * distance text can then appear even if the location arrived before this screen opened. Code
     * 2002 is expected to carry a MyLocation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLocationEvent(event: IMessageEvent<*>) {
        if (event.code == 2002) {
            // The cast assumes the payload is a MyLocation. Setting locationFlow wakes the
            // collector in init, which recomputes the distance.
            val location = event.t as MyLocation
            val curLatLng = LatLng(location.latitude, location.longitude)
            mCurrentLocation = curLatLng
            locationFlow.value = curLatLng
        }
    }

    /**
     * The banner plays only while the screen is visible: it starts in onStart and stops in onStop.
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
     * Releases the banner and the image preview when the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.banner.destroy()
        transferee?.destroy()
    }
}
