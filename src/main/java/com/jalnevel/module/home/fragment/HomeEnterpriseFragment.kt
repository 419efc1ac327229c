/*
 * Drives an enterprise home screen. Start-up shows a loading state, fills the school header from
 * the saved login, sets up the banner and three recycler lists, then refreshes. A refresh starts
 * three view-model requests: one combined home-data call whose result map is keyed t1 to t8, the
 * question-bank category call (only when there is an access token) and the tenant list. Each
 * LiveData observer writes into views and into fields such as bannerList, mLicenseList and the
 * exercise data, which click handlers later read to route to other screens. Switching school
 * rewrites and saves the cached LoginEntity, then posts an event that this fragment also receives
 * to redraw its header and refresh again.
 */
package com.jalnevel.module.home.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.bean.CommonModuleConfig
import com.jalnevel.module.common.bean.HomeModuleConfig
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.AviationNoticeBean
import com.jalnevel.module.common.bean.ClassCoachEntity
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.EnumCourseLisType
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.KnowledgePointCountDownBean
import com.jalnevel.module.common.bean.KnowledgePointExerciseListBean
import com.jalnevel.module.common.bean.KnowledgePointExtendBean
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.bean.PackageEntity
import com.jalnevel.module.common.bean.PointCategoryBean
import com.jalnevel.module.common.bean.SwitchTenantsBean
import com.jalnevel.module.common.bean.TenantsBean
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.toPx
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.ktx.visibleOrInvisible
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.home.R
import com.jalnevel.module.home.activity.combo.PackageAllActivity
import com.jalnevel.module.home.activity.combo.PackageDetailActivityV2
import com.jalnevel.module.home.adapter.ImageAdapter
import com.jalnevel.module.home.adapter.PackageAdapter2
import com.jalnevel.module.home.adapter.RecommendCourseListAdapter
import com.jalnevel.module.home.adapter.SchoolSelectAdapter
import com.jalnevel.module.home.adapter.TenantCoachAdapter2
import com.jalnevel.module.home.bean.BannerBean
import com.jalnevel.module.home.bean.EnterpriseHomeConfig
import com.jalnevel.module.home.databinding.FragmentEnterpriseHomeBinding
import com.jalnevel.module.home.databinding.SchoolListPopViewBinding
import com.jalnevel.module.home.viewmodel.HomeEnterpriseViewModel
import com.jalnevel.module.lib_base.bean.BaseConfigs
import com.jalnevel.module.lib_base.bean.BasicUserBrief
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.bean.MobileRole
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Implements OnRefreshListener so that pull-to-refresh runs the same private onRefresh() path used
 * at start-up and by the retry view.
 */
class HomeEnterpriseFragment : BaseBindingFragment<FragmentEnterpriseHomeBinding>(), OnRefreshListener {

    /**
     * Cached login. It is replaced by event-bus messages and by switchSchool, and its access token
     * decides whether the question-bank requests run at all.
     */
    private var userBean: LoginEntity? = null //用户信息

    /**
     * Last position reported by the banner's onPageSelected. Readers take it modulo the banner
     * list size before indexing, and it also seeds the start position when new banner data
     * arrives.
     */
    private var currentBannerPagerIndex = 0 //轮播图当前index

    private lateinit var mLoadingManager: LoadingAndRetryManager

    /**
     * Set back to true on every home-data result, and to false when t1, t3 or t4 comes back with
     * code "-20".
     */
    private var isHttpRequestSuccess = true

    private lateinit var bannerAdapter: ImageAdapter

    /**
     * Replaced only when a non-empty banner list arrives, so banner clicks look up items in the
     * last list that was actually shown.
     */
    private var bannerList: List<BannerBean>? = null

    /**
     * Index into mCategoryList. It changes only through the exercise screen's result and is sent
     * back to that screen when it opens.
     */
    private var categoryIndex: Int = 0 //选中的分类

    private var mCategoryList: List<PointCategoryBean>? = null //题库分类

    private lateinit var mAdapterCourse: RecommendCourseListAdapter

    private lateinit var mAdapterCoach: TenantCoachAdapter2

    private lateinit var mAdapterPackage: PackageAdapter2

    private var noticeBean: AviationNoticeBean? = null

    /**
     * Null means nothing has loaded yet for the current category. onActivityResult resets it to
     * null when the category changes, and the exercise screen then receives isLoadSuccess = false.
     */
    private var knowledgePointExercisePageList: List<KnowledgePointExerciseListBean>? = null

    private var knowledgePointExercisePageExtend: KnowledgePointExtendBean? = null

    /**
     * Filled from the tenant list request, and replaced by the option list returned after a school
     * switch. The selector popup shows its contents.
     */
    private var schoolList: List<TenantsBean> = arrayListOf()

    /**
     * License records from result t2. The three license cards index into it by position, and each
     * click checks the size first.
     */
    private var mLicenseList: List<LicenseEntity> = arrayListOf()

    /**
     * Read from the saved login at start and overwritten by updateUserInfo after a switch. A value
     * of 2 is passed to isBasic as true.
     */
    private var currentTenantType: Int = 0

    /**
     * Created lazily with this fragment as the ViewModelProvider owner, so every request in this
     * class goes through the same view-model instance.
     */
    private val viewModel: HomeEnterpriseViewModel by lazy {
        ViewModelProvider(this)[HomeEnterpriseViewModel::class.java]
    }

    /**
     * Base-class hook that runs the whole setup through init().
     */
    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    /**
     * Order matters here. userBean must be loaded before showSchoolInfo and onRefresh read its
     * token. mLoadingManager and the adapters must exist before onRefresh, because the result
     * observers call showContent and setNewInstance on them. The retry view's click runs onRefresh
     * again.
     */
    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        userBean = AccountUtil.getUser()
        mLoadingManager =
            LoadingAndRetryManager(binding.constraintLayout, object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    retryView.setOnClickListener {
                        onRefresh()
                    }
                }
            })
        // The loading view stays up until the first home-data result calls showContent, or
        // showRetry for a "-20" code.
        mLoadingManager.showLoading()
        showSchoolInfo(userBean)
        initStatusView()
        initBanner()
        initRecycler()
        onRefresh()
    }

    private fun showSchoolInfo(userBean: LoginEntity?) {
        // The header is filled only when both the access token and currentTenantId are valid.
        // Otherwise the whole title bar is hidden.
        if (MyTextUtil.isValidate(userBean?.accessToken) && MyTextUtil.isValidate(userBean?.basicUserBrief?.currentTenantId)) {
            binding.schoolLogoImg.glide(
                requireContext(),
                userBean?.basicUserBrief?.tenantLogo.orEmpty()
            )
            binding.schoolNameTv.text = userBean?.basicUserBrief?.tenantName.orEmpty()
            currentTenantType = userBean?.basicUserBrief?.tenantType ?: 0
            isBasic(currentTenantType == 2)
        } else {
            binding.titleLinear.gone()
        }
    }

    //顶部状态栏
    private fun initStatusView() {
        // Both placeholder views are sized to the status bar height. The layout params are
        // assigned back so that each view lays itself out again at the new height.
        var params: ViewGroup.LayoutParams = binding.statusView.layoutParams
        params.height = DensityUtil.getStatusHeighByDensity(requireContext())
        binding.statusView.layoutParams = params

        params = binding.statusView2.layoutParams
        params.height = DensityUtil.getStatusHeighByDensity(requireContext())
        binding.statusView2.layoutParams = params
    }

    //轮播图
    private fun initBanner() {
        bannerAdapter =
            ImageAdapter(requireContext(), mutableListOf())
        // Pages advance automatically every 5000 ms.
        binding.banner.setLoopTime(5000)
        // The lifecycle observer ties the banner to the fragment's lifecycle. onStart, onStop and
        // onDestroy below also call start, stop and destroy directly.
        binding.banner.addBannerLifecycleObserver(this)
            .setAdapter(bannerAdapter)
            .setIndicator(CircleIndicator(activity))
        bannerAdapter.setOnItemClickListener(object : ImageAdapter.OnItemClickListener {
            override fun onItemClick() {
                // Before the first data arrives the list can be null or empty. Returning here also
                // avoids a modulo by zero on the next line.
                val bannerListSize = bannerList?.size ?: 0
                if (bannerListSize == 0) {
                    return
                }
                // For example, with 3 banners and a reported position of 4, the item at index 1 is
                // opened.
                val index = currentBannerPagerIndex % bannerListSize
                val model: BannerBean? = bannerList?.get(index)
                // linkType routes the click. Values 1 and 6 go through goWebPager with type 2.
                // Value 2 opens course home with a new CourseEntity that carries only linkId as
                // its id. Value 3 opens match info with linkId. Any other value, or a null model,
                // does nothing.
                when (model?.linkType) {
                    1, 6 -> {
                        goWebPager(
                            model.linkUrl.orEmpty(),
                            "${getString(com.jalnevel.module.common.R.string.details)}",
                            2,
                            id = model.id.orEmpty(),
                            linkType = model.linkType ?: 0,
                            content = model.content,
                            richTextContent = model.richTextContent
                        )
                    }

                    2 -> {
                        val arguments = HashMap<String, Any?>()
                        val data = CourseEntity()
                        data.id = model.linkId.orEmpty()
                        arguments["courseData"] = data
                        Routes.startActivity(requireContext(), "/module_course/activity/CourseHomeActivity", arguments)
                    }

                    3 -> {
                        val arguments = HashMap<String, Any?>()
                        arguments["id"] = model.linkId.orEmpty()
                        Routes.startActivity(requireContext(), "/module_match/activity/MatchInfoActivity", arguments)
                    }
                }
            }
        })

        binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Records the position so that the click handler and the next setStartPosition can use
            // it.
            override fun onPageSelected(position: Int) {
                currentBannerPagerIndex = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    //进入下一页
    private fun goWebPager(
        url: String,
        name: String,
        type: Int,
        id: String,
        linkType: Int = 0,
        content: String? = null,
        richTextContent: String? = null
    ) {
        // Builds the route arguments, with isEnterprise always set to true. For linkType 1 the
        // page is always WebActivity, and the content travels through BaseConfigs.content rather
        // than the map, so it is set before starting the activity. For other types, a null or
        // empty richTextContent also goes to WebActivity. A non-empty one goes to
        // RichTextActivity, which gets id, url and linkType but neither content nor the rich text
        // itself. Example: linkType 6 with rich text opens RichTextActivity, and linkType 6
        // without it opens WebActivity.
        val arguments = HashMap<String, Any?>()
        arguments["linkType"] = linkType
        arguments["url"] = url
        arguments["name"] = name
        arguments["type"] = type
        arguments["id"] = id
        arguments["isEnterprise"] = true
        if (linkType == 1) {
            BaseConfigs.content = content //富文件内容
            Routes.startActivity(requireContext(), "/module_common/activity/WebActivity", arguments)
        } else {
            if (richTextContent.isNullOrEmpty()) {
                BaseConfigs.content = content //富文件内容
                Routes.startActivity(requireContext(), "/module_common/activity/WebActivity", arguments)
            } else {
                Routes.startActivity(requireContext(), "/module_common/activity/RichTextActivity", arguments)
            }
        }
    }

    /**
     * Opens the file preview screen. The notice uses it when its contentType is 2.
     */
    private fun goFilePager(url: String, name: String, type: Int) {
        val arguments = HashMap<String, Any?>()
        arguments["url"] = url
        arguments["name"] = name
        arguments["type"] = type
        Routes.startActivity(requireContext(), "/module_common/activity/FilePreviewActivity", arguments)
    }

    /**
     * Starts three independent requests, each observed with this fragment as lifecycle owner, so
     * they can finish in any order. Home data and tenants always load. Categories load only when
     * the user has an access token.
     */
    private fun onRefresh() {
        getHomeData()
        if (MyTextUtil.isValidate(userBean?.accessToken)) {
            getKnowledgePointCategory()
        }
        getMyTenants()
    }

    /**
     * Reloads categories, and through them the exercise list, on every resume while logged in. On
     * the first start this runs alongside the call made from init.
     */
    override fun onResume() {
        super.onResume()
        if (MyTextUtil.isValidate(userBean?.accessToken)) {
            getKnowledgePointCategory()
        }
    }

    /**
     * Callback from the refresh layout. The spinner is stopped by finishRefresh once home data
     * arrives.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefresh()
    }

    private fun initRecycler() {
        binding.privateRecycler.layoutManager = LinearLayoutManager(requireContext())
        // A course click passes the whole entity to course home as courseData.
        mAdapterCourse = RecommendCourseListAdapter(requireContext()) { data, _, _, _ ->
            val arguments = HashMap<String, Any?>()
            arguments["courseData"] = data
            Routes.startActivity(
                requireActivity(), "/module_course/activity/CourseHomeActivity", arguments
            )
        }
        binding.privateRecycler.adapter = mAdapterCourse//推荐课程

        // Coaches scroll horizontally in a single row.
        binding.recyclerViewCoach.layoutManager =
            LinearLayoutManager(requireContext()).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        mAdapterCoach = TenantCoachAdapter2(requireContext())
        binding.recyclerViewCoach.adapter = mAdapterCoach //推荐教练

        // A coach click passes only the coach id, under the key "data", with enterType 0.
        mAdapterCoach.setOnItemClickListener { _, _, position ->
            val item = mAdapterCoach.data[position]
            val arguments = HashMap<String, Any?>()
            arguments["data"] = item.id
            arguments["enterType"] = 0
            Routes.startActivity(requireContext(), "/module_home/activity/CoachDetailActivity", arguments)
        }

        // Package items are cast to PackageEntity on click, and their id and clientType open the
        // detail screen in TYPE_ALL mode.
        mAdapterPackage = PackageAdapter2(requireContext(), PackageAdapter2.TYPE_ALL, true)
        binding.recyclerViewPackage.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewPackage.adapter = mAdapterPackage//推荐套餐
        mAdapterPackage.setOnItemClickListener { adapter, _, position ->
            val model = adapter.data[position] as PackageEntity
            PackageDetailActivityV2.toActivity(
                requireContext(), model.id, model.clientType, PackageDetailActivityV2.TYPE_ALL
            )
        }
    }

    /**
     * Registers this fragment as the click listener on each tappable view. onClick then dispatches
     * by view identity. The refresh layout also reports back here.
     */
    override fun initListener() {
        super.initListener()
        binding.noticeContentTv.setOnClickListener(this)
        binding.tvMoreRecommendCourse.setOnClickListener(this)
        binding.tvMoreRecommendLicense.setOnClickListener(this)
        binding.tvMoreRecommendCoach.setOnClickListener(this)
        binding.tvMoreRecommendPackage.setOnClickListener(this)
        binding.layoutFirstLicense.setOnClickListener(this)
        binding.layoutSecondLicense.setOnClickListener(this)
        binding.layoutThirdLicense.setOnClickListener(this)
        binding.exerciseLogoImg.setOnClickListener(this)
        binding.schoolLinear.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
            val scrollY: Int = binding.scrollView.scrollY ?: 0
            if (scrollY > 0) {
                if (scrollY <= 200.toPx()) {
                    val alpha: Float = scrollY.toFloat() / 200.toPx()
                }
            }
        }
    }

    /**
     * Dispatches each click by comparing the view with the bound views.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.schoolLinear -> {
                // Reloads the tenant list with a loading dialog. The selector popup opens only
                // after the list arrives.
                getMyTenants(true)
            }

            binding.noticeContentTv -> {
                // contentType 0 or 1 goes through goWebPager with type 1 and that contentType as
                // linkType, so 1 always reaches WebActivity and 0 may reach RichTextActivity.
                // contentType 2 opens file preview. A null notice or any other type does nothing.
                noticeBean?.let {
                    if (it.contentType == 0 || it.contentType == 1) {
                        goWebPager(
                            noticeBean?.contentUrl.orEmpty(),
                            noticeBean?.name.orEmpty(),
                            1,
                            id = noticeBean?.id.orEmpty(),
                            linkType = noticeBean?.contentType ?: 0,
                            content = noticeBean?.contentText,
                            richTextContent = noticeBean?.richTextContentText
                        )
                    } else if (it.contentType == 2) {
                        goFilePager(noticeBean?.contentFile.orEmpty(), noticeBean?.name.orEmpty(), 1)
                    }
                }
            }

            binding.exerciseLogoImg -> {
                // Null lists are replaced by empty ones, and isLoadSuccess tells the target
                // whether the exercise page loaded for the current category. The extend data is
                // added only when present. Request code 1001 is matched in onActivityResult.
                val arguments = HashMap<String, Any?>()
                arguments["mCategoryList"] = mCategoryList ?: arrayListOf<PointCategoryBean>()
                arguments["knowledgePointExercisePageList"] =
                    knowledgePointExercisePageList ?: arrayListOf<KnowledgePointExerciseListBean>()
                arguments["isLoadSuccess"] = knowledgePointExercisePageList != null
                arguments["categoryIndex"] = categoryIndex
                arguments["isEnterprise"] = true
                val extend = knowledgePointExercisePageExtend
                if (extend != null) {
                    arguments["knowledgePointExercisePageExtend"] = extend
                }
                Routes.startActivityForResult(
                    this,
                    "/module_task/activity/ExercisesHomeActivityV2",
                    arguments,
                    1001
                )
            }

            binding.tvMoreRecommendCourse -> {
                val arguments = HashMap<String, Any?>()
                // Opens the full course list of type ALL in enterprise mode.
                arguments["type"] = EnumCourseLisType.ALL.type
                arguments["isEnterprise"] = true
                Routes.startActivity(requireActivity(), "/module_course/activity/CourseListActivity", arguments)
            }

            binding.tvMoreRecommendLicense -> {
                Routes.startActivity(requireActivity(), "/module_home/activity/LicenseAllActivity")
            }

            // Opens the coach list with recommendStatus 1, type 0 and enterType 0.
            binding.tvMoreRecommendCoach -> {
                val arguments = HashMap<String, Any?>()
                arguments["recommendStatus"] = 1
                arguments["type"] = 0
                arguments["enterType"] = 0
                Routes.startActivity(requireActivity(), "/module_fly/activity/AllCoachActivity", arguments)
            }

            binding.tvMoreRecommendPackage -> {
                PackageAllActivity.toActivity(requireActivity(), 0)
            }

            // The three cards map to positions 0, 1 and 2. The size checks keep a tap from
            // indexing past the list, for example before licenses load.
            binding.layoutFirstLicense -> {
                if (mLicenseList.isNotEmpty()) {
                    toLicenseDetailPage(mLicenseList[0])
                }
            }
            binding.layoutSecondLicense -> {
                if (mLicenseList.size >= 2) {
                    toLicenseDetailPage(mLicenseList[1])
                }
            }
            binding.layoutThirdLicense -> {
                if (mLicenseList.size >= 3) {
                    toLicenseDetailPage(mLicenseList[2])
                }
            }
        }
    }

    /**
     * A null name becomes an empty string. The other fields are passed as they are, with myStatus
     * under the key "status".
     */
    private fun toLicenseDetailPage(model: LicenseEntity) {
        val args = HashMap<String, Any?>()
        args["name"] = model.name ?: ""
        args["completeTime"] = model.completeTime
        args["headImgUrl"] = model.headImgUrl
        args["status"] = model.myStatus
        args["id"] = model.id
        Routes.startActivity(requireActivity(), "/module_home/activity/LicenseDetailsActivityV2", args)
    }

    /**
     * Handles two event families. IMessageEvent is matched on code, and EventMsg on type.
     */
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>) {
            when (event.code) {
                HomeModuleConfig.UPDATE_USER_INFO_SUCCESS_FLAG -> {
                    // Only swaps the cached user. No view is redrawn.
                    userBean = event.t as LoginEntity
                }

                // switchSchool posts this event too, so after a switch this branch redraws the
                // logo and name and reloads everything.
                HomeModuleConfig.SCHOOL_SWITCH_FLAG -> {
                    userBean = event.t as LoginEntity?
                    binding.schoolLogoImg.glide(
                        requireContext(),
                        userBean?.basicUserBrief?.tenantLogo.orEmpty()
                    )
                    binding.schoolNameTv.text = userBean?.basicUserBrief?.tenantName.orEmpty()
                    onRefresh()
                }

                HomeModuleConfig.LOAD_SWITCH_FLAG -> {
                    onRefresh()
                }

                CommonModuleConfig.NOTICE_UPDATE_FLAG -> {
                    val type = event.t as Int
                    // Only type 0 with an empty message triggers autoRefresh, which reaches
                    // onRefresh through the refresh-layout listener.
                    if (type == 0 && event.msg == "") {
                        binding.refreshLayout.autoRefresh()
                    }
                }
            }
        } else if (event is EventMsg<*>) {
            when (event.type) {
                EventMsg.LICENSE_APPLY_SUCC -> {
                    onRefresh()
                }

                EventMsg.ADD_ENTERPRISE_EXAM_COUNT_DOWN_SUCC -> {
                    // A null payload becomes 0L. As with t7, a negative result from
                    // calculateInterval is shown as "0".
                    val data = event.data as Long?
                    val exam = TimeUtils.calculateInterval(data ?: 0L)
                    if (exam < 0) {
                        binding.tvCountDownDay.text = "0"
                    } else {
                        binding.tvCountDownDay.text = "$exam"
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on a successful result from the exercise screen that carries data.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) {
            val index = data.getIntExtra("categoryIndex", 0)
            // Nothing happens if the category is unchanged. Otherwise the old exercise data is
            // cleared, so a reopened screen sees isLoadSuccess = false until the new page arrives.
            // The fetch runs only when the index is in range. Example: 3 categories, index changed
            // from 0 to 2, so the id of item 2 is requested.
            if (index != categoryIndex) {
                categoryIndex = index
                knowledgePointExercisePageList = null
                knowledgePointExercisePageExtend = null
                mCategoryList?.let {
                    if (categoryIndex < it.size) {
                        val id = it[categoryIndex].id.orEmpty()
                        getKnowledgePointExercisePage(id)
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Automatic paging runs only while the fragment is started.
        binding.banner.start()
    }

    override fun onStop() {
        super.onStop()
        binding.banner.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner when the fragment is destroyed.
        binding.banner.destroy()
    }

    /**
     * banner、服务套餐、推荐牌照、推荐教练、推荐课程、倒计时
     */
    private fun getHomeData() {
        // Each entry of the result map is cast to its HttpResult type, and code "0" counts as
        // success for every section. The refresh spinner stops and content shows before parsing.
        // The "-20" check at the end can switch the view to retry afterwards.
        viewModel.getHomeData().observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.titleLinear2.gone()
            mLoadingManager.showContent()
            isHttpRequestSuccess = true

            val t1 = it["t1"] as HttpResult<List<BannerBean>>
            if (t1.code == "0") {
                val list = t1.data
                // An empty list shows the placeholder and hides the banner. A non-empty list does
                // the reverse. A null list leaves the placeholder gone and the banner invisible.
                binding.ivBannerPlaceHolder.visibleOrGone(list?.isEmpty() == true)
                binding.banner.visibleOrInvisible(list?.isNotEmpty() == true)
                if (MyTextUtil.isValidate(list)) {
                    bannerList = list
                    // The start position is set before setDatas, from the last selected position
                    // plus one.
                    binding.banner.setStartPosition(currentBannerPagerIndex + 1)
                    binding.banner.setDatas(list)
                }
            }

            // 推荐牌照
            val t2 = it["t2"] as HttpResult<BaseResponseList<LicenseEntity>>
            if (t2.code == "0") {
                // The records are stored first, because setLicenseData and the card clicks both
                // read mLicenseList. A failed request leaves the old list in place.
                mLicenseList = t2.data!!.records
                setLicenseData()
            } else {
                ToastUtil.showToast(context, t2.msg.orEmpty())
            }

            val t3 = it["t3"] as HttpResult<BaseResponseList<CourseEntity>?>
            // On success the section is shown. An empty list clears the adapter only if it held
            // items, then sets the empty view. On failure a toast is shown and the server-error
            // view is set, while items already listed stay.
            if (t3.code == "0") {
                binding.layoutRecommedCourse.visible()
                val list = t3.data!!.records
                if (list.isNotEmpty()) {
                    mAdapterCourse.setNewInstance(list)
                } else {
                    if (mAdapterCourse.data.isNotEmpty()) {
                        mAdapterCourse.setList(ArrayList())
                    }
                    mAdapterCourse.setEmptyView(
                        ViewUtils.emptyDataView(com.jalnevel.module.common.R.string.no_data2, R.mipmap.img_home_empty_course, requireContext())
                    )
                }
            } else {
                ToastUtil.showToast(context, t3.msg.orEmpty())
                mAdapterCourse.setEmptyView(ViewUtils.serverErrorTextView(context))
            }

            val t4 = it["t4"] as HttpResult<AviationNoticeBean?>
            if (t4.code == "0") {
                noticeBean = t4.data
                // A null notice or a blank name shows the no-notice text. Any notice data is kept
                // for the click handler.
                binding.noticeContentTv.text = if (noticeBean?.name.isNullOrBlank()) {
                    getString(R.string.title_no_notice)
                } else {
                    noticeBean?.name
                }
            }

            val t5 = it["t5"] as HttpResult<BaseResponseList<ClassCoachEntity>?>
            // Same pattern as courses: show the section, then fill it, or clear it and show the
            // empty view.
            if (t5.code == "0") {
                binding.layoutCoach.visible()
                val list = t5.data!!.records
                if (list.isNotEmpty()) {
                    mAdapterCoach.setNewInstance(list)
                } else {
                    if (mAdapterCoach.data.isNotEmpty()) {
                        mAdapterCoach.setList(ArrayList())
                    }
                    mAdapterCoach.setEmptyView(
                        ViewUtils.emptyDataView(com.jalnevel.module.common.R.string.no_data2, R.mipmap.img_home_empty_coach, requireContext())
                    )
                }
            } else {
                ToastUtil.showToast(context, t5.msg.orEmpty())
                mAdapterCoach.setEmptyView(ViewUtils.serverErrorTextView(context))
            }

            val t6 = it["t6"] as HttpResult<BaseResponseList<PackageEntity>?>
            // Same pattern as courses, using the package adapter and its own empty image.
            if (t6.code == "0") {
                binding.layoutPackge.visible()
                val list = t6.data!!.records
                if (list.isNotEmpty()) {
                    mAdapterPackage.setNewInstance(list)
                } else {
                    if (mAdapterPackage.data.isNotEmpty()) {
                        mAdapterPackage.setList(ArrayList())
                    }
                    mAdapterPackage.setEmptyView(
                        ViewUtils.emptyDataView(com.jalnevel.module.common.R.string.no_data2, R.mipmap.img_home_empty_package, requireContext())
                    )
                }
            } else {
                ToastUtil.showToast(context, t6.msg.orEmpty())
                mAdapterPackage.setEmptyView(ViewUtils.serverErrorTextView(context))
            }

            val t7 = it["t7"] as HttpResult<KnowledgePointCountDownBean?>
            if (t7.code == "0") {
                // Null data shows "--". Otherwise the interval to endTime is shown, clamped at 0.
                // For example, a result of -3 is displayed as "0".
                if (t7.data == null) {
                    binding.tvCountDownDay.text = "--"
                } else {
                    val exam = TimeUtils.calculateInterval(t7.data?.endTime ?: 0L)
                    if (exam < 0) {
                        binding.tvCountDownDay.text = "0"
                    } else {
                        binding.tvCountDownDay.text = "$exam"
                    }
                }
            }

            val t8 = it["t8"] as HttpResult<List<EnterpriseHomeConfig>?>
            if (t8.code == "0") {
                // Each section's visibility comes from the first config entry with the matching
                // code and status 1. Codes 0 (notice icon, line and text), 1 license, 2 coach, 3
                // course and 4 package are handled. This runs after the sections above were made
                // visible, so it overrides them, and a missing code hides its section. A null or
                // empty config leaves visibility as already set.
                if (!t8.data.isNullOrEmpty()) {
                    val list = t8.data!!
                    binding.ivNotice.visibleOrGone(list.firstOrNull { it.code == 0 }?.status == 1)
                    binding.line1.visibleOrGone(list.firstOrNull { it.code == 0 }?.status == 1)
                    binding.noticeContentTv.visibleOrGone(list.firstOrNull { it.code == 0 }?.status == 1)
                    binding.layoutLicense.visibleOrGone(list.firstOrNull { it.code == 1 }?.status == 1)
                    binding.layoutCoach.visibleOrGone(list.firstOrNull { it.code == 2 }?.status == 1)
                    binding.layoutRecommedCourse.visibleOrGone(list.firstOrNull { it.code == 3 }?.status == 1)
                    binding.layoutPackge.visibleOrGone(list.firstOrNull { it.code == 4 }?.status == 1)
                }
            }

            // Only t1, t3 and t4 are checked. Any of them with code "-20" shows the second title
            // bar and replaces the content with the retry view.
            if (t1.code == "-20" || t3.code == "-20" || t4.code == "-20") {
                isHttpRequestSuccess = false
                binding.titleLinear2.visible()
                mLoadingManager.showRetry()
            }
        }
    }

    /**
     * Lays out up to three license cards according to how many records there are. The empty view
     * is hidden first and shown again only for zero records.
     */
    private fun setLicenseData() {
        // 设置数据
        binding.layoutLicense.visible()
        binding.layoutFirstLicense.visible()
        binding.layoutSecondLicense.visible()
        binding.layoutThirdLicense.visible()
        binding.layoutEmptyLicense.emptyView.gone()

        // With three or more records, the first card is 0 wide (match constraints) between the
        // parent start and the second card, 160 dp tall. The second card hides its description,
        // and the third shows a title only. Records past the third are not shown.
        if (mLicenseList.size >= 3) {
            val params = ConstraintLayout.LayoutParams(
                0, DensityUtil.dp2px(requireContext(), 160)
            )
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            params.endToStart = binding.layoutSecondLicense.id
            params.topToBottom = binding.titleLicenseRecommend.id
            params.setMargins(0, DensityUtil.dp2px(requireContext(), 8), 0, 0)
            binding.layoutFirstLicense.layoutParams = params

            binding.tvFirstLicenseTitle.text = mLicenseList[0].name
            binding.tvFirstLicenseDesc.maxLines = 4
            binding.tvFirstLicenseDesc.text = mLicenseList[0].introduction
            binding.tvSecondLicenseTitle.text = mLicenseList[1].name
            binding.tvSecondLicenseDesc.gone()
            binding.tvThirdLicenseTitle.text = mLicenseList[2].name

            binding.imgSecondLicense.setImageResource(com.jalnevel.module.common.R.mipmap.icon_second_license)
            // A registrationRequired value of 1 selects the already-signed-in text. Any other
            // value shows the start-to-apply text.
            if (mLicenseList[0].registrationRequired == 1) {
                binding.tvFirstLicenseButton.text = getString(com.jalnevel.module.common.R.string.title_already_sign_in)
            } else {
                binding.tvFirstLicenseButton.text = getString(R.string.title_start_to_apply)
            }
            if (mLicenseList[1].registrationRequired == 1) {
                binding.tvSecondLicenseButton.text = getString(com.jalnevel.module.common.R.string.title_already_sign_in)
            } else {
                binding.tvSecondLicenseButton.text = getString(R.string.title_start_to_apply)
            }
            if (mLicenseList[2].registrationRequired == 1) {
                binding.tvThirdLicenseButton.text = getString(com.jalnevel.module.common.R.string.title_already_sign_in)
            } else {
                binding.tvThirdLicenseButton.text = getString(R.string.title_start_to_apply)
            }
        } else if (mLicenseList.size == 2) {
            // With two records, the second card shows its own description with up to 4 lines, uses
            // the alternate icon and hides the third card.
            val params = ConstraintLayout.LayoutParams(
                0, DensityUtil.dp2px(requireContext(), 160)
            )
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            params.endToStart = binding.layoutSecondLicense.id
            params.topToBottom = binding.titleLicenseRecommend.id
            params.setMargins(0, DensityUtil.dp2px(requireContext(), 8), 0, 0)
            binding.layoutFirstLicense.layoutParams = params
            binding.imgSecondLicense.setImageResource(com.jalnevel.module.common.R.mipmap.icon_second_license2)
            binding.tvFirstLicenseTitle.text = mLicenseList[0].name
            binding.tvFirstLicenseDesc.maxLines = 4
            binding.tvFirstLicenseDesc.text = mLicenseList[0].introduction
            binding.tvSecondLicenseTitle.text = mLicenseList[1].name
            binding.tvSecondLicenseDesc.maxLines = 4
            binding.tvSecondLicenseDesc.text = mLicenseList[1].introduction
            binding.tvSecondLicenseDesc.visible()
            binding.layoutThirdLicense.gone()
            if (mLicenseList[0].registrationRequired == 1) {
                binding.tvFirstLicenseButton.text = getString(com.jalnevel.module.common.R.string.title_already_sign_in)
            } else {
                binding.tvFirstLicenseButton.text = getString(R.string.title_start_to_apply)
            }
            if (mLicenseList[1].registrationRequired == 1) {
                binding.tvSecondLicenseButton.text = getString(com.jalnevel.module.common.R.string.title_already_sign_in)
            } else {
                binding.tvSecondLicenseButton.text = getString(R.string.title_start_to_apply)
            }
        } else if (mLicenseList.size == 1) {
            // With one record, the first card spans the full width at 110 dp tall, and its
            // description is cut to 2 lines.
            val params = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(requireContext(), 110)
            )
            params.topToBottom = binding.titleLicenseRecommend.id
            params.setMargins(0, DensityUtil.dp2px(requireContext(), 8), 0, 0)
            binding.layoutFirstLicense.layoutParams = params
            binding.tvFirstLicenseTitle.text = mLicenseList[0].name
            binding.tvFirstLicenseDesc.maxLines = 2
            binding.tvFirstLicenseDesc.text = mLicenseList[0].introduction
            binding.layoutSecondLicense.gone()
            binding.layoutThirdLicense.gone()
            if (mLicenseList[0].registrationRequired == 1) {
                binding.tvFirstLicenseButton.text = getString(com.jalnevel.module.common.R.string.title_already_sign_in)
            } else {
                binding.tvFirstLicenseButton.text = getString(R.string.title_start_to_apply)
            }
        } else {
            // With no records, all cards are hidden and the shared empty view appears.
            binding.layoutFirstLicense.gone()
            binding.layoutSecondLicense.gone()
            binding.layoutThirdLicense.gone()
            binding.layoutEmptyLicense.emptyView.visible()
            binding.layoutEmptyLicense.emptyImg.setImageResource(R.mipmap.img_home_empty_coach)
            binding.layoutEmptyLicense.emptyTv.text = getString(com.jalnevel.module.common.R.string.no_data2)
        }
        // Reads the saved user from AccountUtil instead of userBean. The COACH role overrides all
        // three button texts, including those on hidden cards.
        val model = AccountUtil.getUser()
        if (model?.basicUserBrief?.mobileRole?.currentRole == "COACH") {
            binding.tvFirstLicenseButton.text = getString(R.string.title_to_check)
            binding.tvSecondLicenseButton.text = getString(R.string.title_to_check)
            binding.tvThirdLicenseButton.text = getString(R.string.title_to_check)
        }
    }

    //================================题库============================================

    //企业题库类型
    private fun getKnowledgePointCategory() {
        // On a valid list, the exercise page for categoryIndex is requested when that index is in
        // range, and the first category is requested otherwise. categoryIndex itself is not reset.
        // Example: with index 3 and 2 categories, item 0 is fetched while the index stays 3.
        viewModel.getEnterpriseKnowledgePointCategory().observe(this) {
            if (it.code == "0") {
                mCategoryList = it.data
                if (MyTextUtil.isValidate(mCategoryList)) {
                    when {
                        mCategoryList!!.size > categoryIndex -> {
                            val id = mCategoryList!![categoryIndex].id.orEmpty()
                            getKnowledgePointExercisePage(id)
                        }

                        else -> {
                            val id = mCategoryList!![0].id.orEmpty()
                            getKnowledgePointExercisePage(id)
                        }
                    }
                }
            }
        }
    }

    //企业题库列表
    private fun getKnowledgePointExercisePage(id: String) {
        // Called with the fixed arguments 0 and 20. A success with null data still stores an empty
        // list, so the exercise screen reports isLoadSuccess as true.
        viewModel.getEnterpriseKnowledgePointExercisePage(id, 0, 20).observe(this) {
            if (it.code == "0") {
                knowledgePointExercisePageList = it.data?.records ?: arrayListOf()
                knowledgePointExercisePageExtend = it.data?.extend
            }
        }
    }

    //企业租户列表
    private fun getMyTenants(isShowDialog: Boolean = false) {
        // The dialog shows only for the user-started call, but dismiss runs on every result.
        if (isShowDialog) {
            LoadDialog.show(requireContext())
        }
        viewModel.myTenants().observe(this) {
            LoadDialog.dismiss(requireContext())
            if (it.code == "0") {
                schoolList = it.data ?: arrayListOf()
                // The selector opens only when the user asked for it and the list is valid.
                if (isShowDialog && MyTextUtil.isValidate(schoolList)) {
                    showSchoolListDialog()
                }
                // The current tenant is found by id. Status 1 shows the expiry bar with the
                // formatted end time. A missing tenant or any other status hides the bar.
                val model =
                    schoolList.firstOrNull { it.id == userBean?.basicUserBrief?.currentTenantId }

                if (model?.status == 1) {
                    binding.includeExpireView.layoutExpire.visible()
                    binding.includeExpireView.title.text = requireContext().getString(
                        R.string.tenant_is_expire_pls_connect_admin,
                        TimeUtils.getLSYYYYMMDD(model.endTime)
                    )
                } else {
                    binding.includeExpireView.layoutExpire.gone()
                }
            }
        }
    }

    /**
     * Shows a drop-down anchored under the school header. Picking a school closes the popup, then
     * switches to that school. The adapter receives a mutable copy of schoolList.
     */
    private fun showSchoolListDialog() {
        val dialogBinding = SchoolListPopViewBinding.inflate(layoutInflater)
        val popManager = MyPopupWindowManager(
            binding.schoolLinear,
            dialogBinding.root,
            null
        )
        val dialog = popManager.showDropDown(binding.schoolLinear)

        val manager = LinearLayoutManager(requireContext())
        manager.orientation = RecyclerView.VERTICAL
        dialogBinding.recyclerView.layoutManager = manager
        // 选中学校后关闭弹窗并切换
        val adapter = SchoolSelectAdapter(requireContext()) { data, _, _, _ ->
            dialog.dismiss()
            switchSchool(data.id.orEmpty())
        }
        dialogBinding.recyclerView.adapter = adapter
        adapter.setNewInstance(schoolList.toMutableList())
    }

    //切换商户学校
    fun switchSchool(id: String) {
        viewModel.switchTenant(id).observe(this) {
            if (it.code == "0") {
                userBean = updateUserInfo(it.data)
                IEventBus.post(IMessageEvent(HomeModuleConfig.SCHOOL_SWITCH_FLAG, userBean, "2"))

                isBasic(currentTenantType == 2)
                schoolList = it.data?.optionVos ?: arrayListOf()
            }
        }
    }

    /**
     * Mutates the cached userBean in place, creating a missing basicUserBrief or mobileRole first.
     * The location comes from the option whose id matches the new current tenant, and stays
     * unchanged if none matches. roleSet is stored both as a list and in string form, and the
     * updated user is saved before it is returned.
     */
    private fun updateUserInfo(model: SwitchTenantsBean?): LoginEntity? {
        if (userBean?.basicUserBrief == null) {
            userBean?.basicUserBrief = BasicUserBrief()
        }
        if (userBean?.basicUserBrief?.mobileRole == null) {
            userBean?.basicUserBrief?.mobileRole = MobileRole()
        }
        userBean?.basicUserBrief?.mobileRole?.currentRole = model?.currentRole
        userBean?.basicUserBrief?.currentTenantId = model?.currentTenantId
        for (i in model?.optionVos ?: arrayListOf()) {
            if (i.id == model?.currentTenantId) {
                userBean?.basicUserBrief?.tenantLocation = i.location
                break
            }
        }
        userBean?.basicUserBrief?.tenantName = model?.currentTenantName
        userBean?.basicUserBrief?.tenantLogo = model?.currentTenantLogo
        currentTenantType = model?.currentTenantType ?: 0
        userBean?.basicUserBrief?.tenantType = currentTenantType
        userBean?.basicUserBrief?.mobileRole?.coachId = model?.coachId
        userBean?.roleSet = model?.roleSet ?: arrayListOf()
        userBean?.roleSetString = MyTextUtil.listToString(model?.roleSet ?: arrayListOf())
        AccountUtil.saveUser(userBean)
        return userBean
    }

    private fun isBasic(hasBasic: Boolean) {
    }
}
