/*
 * Builds the home tab: a looping banner, a quick-link grid, public and recommended course lists,
 * recommended packages, a notice line, an exam countdown and entries into the practice features.
 * Setup runs once from onStateCreate, through init, and ends in onRefresh. onRefresh asks
 * HomeViewModel for one combined result map for the whole page, and for knowledge-point data only
 * when the stored user has a valid access token. Each result is watched as LiveData with the
 * fragment as lifecycle owner, and the callbacks write back into fields that the click handlers
 * read later. Those fields are the notice, the banner list, the category list and index, and the
 * random-test and mock-exam record ids.
 */
package com.jalnevel.module.home.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.CommonModuleConfig
import com.jalnevel.module.common.bean.HomeModuleConfig
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.AviationNoticeBean
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.EnumCourseLisType
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.KnowledgePointCountDownBean
import com.jalnevel.module.common.bean.KnowledgePointExerciseListBean
import com.jalnevel.module.common.bean.PackageEntity
import com.jalnevel.module.common.bean.PointCategoryBean
import com.jalnevel.module.common.bean.SubmitRandomTestBean
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.toPx
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.ktx.visibleOrInvisible
import com.jalnevel.module.common.manager.MyGridLayoutManager
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.home.R
import com.jalnevel.module.home.activity.combo.PackageAllActivity
import com.jalnevel.module.home.activity.combo.PackageDetailActivityV2
import com.jalnevel.module.home.adapter.HomeAppGridAdapter
import com.jalnevel.module.home.adapter.ImageAdapter
import com.jalnevel.module.home.adapter.PackageAdapter2
import com.jalnevel.module.home.adapter.PublicCourseListAdapter
import com.jalnevel.module.home.adapter.RecommendCourseListAdapter
import com.jalnevel.module.home.bean.BannerBean
import com.jalnevel.module.home.bean.QuickLinkBean
import com.jalnevel.module.home.databinding.ContinueHintDialogBinding
import com.jalnevel.module.home.databinding.FragmentPublicHomeBinding
import com.jalnevel.module.home.viewmodel.HomeViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.app.BaseApplication
import com.jalnevel.module.lib_base.bean.LoginEntity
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

/**
 * 首页：轮播图、快捷入口、公开课程、推荐课程、推荐套餐及题库练习入口
 */
class HomePublicFragment : BaseBindingFragment<FragmentPublicHomeBinding>(), OnRefreshListener {

    /**
     * Created lazily on first use and scoped to this fragment through ViewModelProvider, so
     * repeated access returns the same HomeViewModel.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[HomeViewModel::class.java]
    }
    /**
     * Wraps binding.constraintLayout; it is assigned in init and must exist before onRefresh,
     * because the getHomeData callback calls showContent or showRetry on it.
     */
    private lateinit var mLoadingManager: LoadingAndRetryManager

    /**
     * Cached login state; a valid accessToken here decides whether knowledge-point data is loaded
     * and whether the practice entries open directly or go to login or setup pages. It is
     * refreshed from AccountUtil on some clicks and from login events.
     */
    private var userBean: LoginEntity? = null
    /**
     * Set from the t5 home result; onClick chooses a web page or a file preview from its
     * contentType.
     */
    private var noticeBean: AviationNoticeBean? = null

    /**
     * Last non-empty banner list; the click handler looks up the tapped item here by the current
     * page index.
     */
    private var bannerList: List<BannerBean>? = null
    /**
     * Updated by onPageSelected; used both to pick the tapped banner item and to restore the start
     * position after a reload.
     */
    private var currentBannerPagerIndex = 0

    /**
     * While true, scrolling fades the title bar in; getHomeData sets it to false when any of t1 to
     * t5 returns code "-20", which freezes the bar fully opaque.
     */
    private var isHttpRequestSuccess = true
    /**
     * Categories from getKnowledgePointCategory; categoryIndex selects which category's exercise
     * page is fetched.
     */
    private var mCategoryList: List<PointCategoryBean>? = null
    /**
     * Null means the page for the current category has not arrived yet; the exercise entry passes
     * isLoadSuccess as false in that case.
     */
    private var knowledgePointExercisePageList: List<KnowledgePointExerciseListBean>? = null
    /**
     * Selected category position, sent to the exercise screen and replaced by the value that
     * screen returns in onActivityResult.
     */
    private var categoryIndex = 0
    /**
     * Filled by getMyRandomTest and cleared by clearRandomTest; a valid id makes the random-test
     * entry offer a continue-or-restart dialog. mockExamBrushQuestionRecordId below plays the same
     * role for the mock exam.
     */
    var randomTestBrushQuestionRecordId: String? = null
    var mockExamBrushQuestionRecordId: String? = null

    private var isMockExamSuccess: Boolean = false

    /**
     * Single list instance given to appGridAdapter in initRecycler and later cleared and refilled
     * in place by getHomeData.
     */
    private val quickList: MutableList<QuickLinkBean> = mutableListOf()

    private lateinit var bannerAdapter: ImageAdapter
    private lateinit var appGridAdapter: HomeAppGridAdapter
    private lateinit var publicCourseAdapter: PublicCourseListAdapter
    private lateinit var recommendCourseListAdapter: RecommendCourseListAdapter
    private lateinit var mAdapterPackage: PackageAdapter2

    /**
     * Entry point of the setup chain; init is called with its default argument.
     */
    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    /**
     * Order matters: the loading manager and user must be set before onRefresh, and the banner and
     * recyclers must have adapters before any result callback fills them.
     */
    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        userBean = AccountUtil.getUser()
        mLoadingManager = LoadingAndRetryManager(
            binding.constraintLayout,
            object : OnLoadingAndRetryListener {
                // The retry view reloads the whole page through the same onRefresh used by
                // pull-to-refresh.
                override fun setRetryEvent(retryView: View) = retryView.setOnClickListener { onRefresh() }
            }
        )
        // Loading is shown until the first home result arrives, where showContent or showRetry
        // replaces it.
        mLoadingManager.showLoading()
        initStatusView()
        initBanner()
        initRecycler()
        onRefresh()
    }

    /**
     * Sets both status spacer views to the height given by DensityUtil, so both title bars sit
     * below the system status bar.
     */
    private fun initStatusView() {
        val lp1 = binding.statusView.layoutParams.apply {
            height = DensityUtil.getStatusHeighByDensity(requireContext())
        }
        binding.statusView.layoutParams = lp1

        val lp2 = binding.statusView2.layoutParams.apply {
            height = DensityUtil.getStatusHeighByDensity(requireContext())
        }
        binding.statusView2.layoutParams = lp2
    }

    /**
     * Configures the banner once with an empty adapter; data is supplied later by getHomeData via
     * setDatas.
     */
    private fun initBanner() {
        bannerAdapter = ImageAdapter(requireContext(), ArrayList())
        binding.banner.apply {
            // Pages advance every 5000 ms; the lifecycle observer ties the banner to this fragment
            // in addition to the explicit start, stop and destroy calls.
            setLoopTime(5000L)
            addBannerLifecycleObserver(this@HomePublicFragment)
            setAdapter(bannerAdapter)
            setIndicator(CircleIndicator(activity))
            bannerAdapter.setOnItemClickListener(object : ImageAdapter.OnItemClickListener {
                override fun onItemClick() {
                    // An empty or missing list makes the tap a no-op, which also avoids a modulo
                    // by zero below.
                    val count = bannerList?.size ?: 0
                    if (count == 0) return
                    // The index is reduced modulo the list size, e.g. 3 banners and index 4 give
                    // item 1; getOrNull guards any remaining out-of-range value.
                    val itemBean = bannerList?.getOrNull(currentBannerPagerIndex % count)
                    when (itemBean?.linkType) {
                        // linkType 1 opens the URL in the web page with type 2; types 2 and 3 open
                        // a course or a match by linkId, and any other type does nothing.
                        1 -> goWebPager(
                            itemBean?.linkUrl ?: "",
                            getString(com.jalnevel.module.common.R.string.details),
                            2,
                            itemBean?.linkId ?: ""
                        )
                        // Only the id is filled in the CourseEntity handed to the course home
                        // page.
                        2 -> {
                            val map = hashMapOf<String, Any>()
                            val courseEntity = CourseEntity()
                            courseEntity.id = itemBean?.linkId ?: ""
                            map["courseData"] = courseEntity
                            Routes.startActivity(requireContext(), "/module_course/activity/CourseHomeActivity", map)
                        }
                        3 -> Routes.startActivity(
                            requireContext(),
                            "/module_match/activity/MatchInfoActivity",
                            hashMapOf("id" to (itemBean?.linkId ?: ""))
                        )
                    }
                }
            })
            addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {}
                // The other two callbacks are empty; only the selected index is recorded.
                override fun onPageSelected(p0: Int) { currentBannerPagerIndex = p0 }
                override fun onPageScrollStateChanged(p0: Int) {}
            })
        }
    }

    /**
     * Opens the shared web page route; every argument goes into the route map as-is.
     */
    private fun goWebPager(url: String, name: String, type: Int, id: String) {
        Routes.startActivity(
            requireContext(),
            "/module_common/activity/WebActivity",
            hashMapOf("url" to url, "name" to name, "type" to type, "id" to id)
        )
    }

    /**
     * Same as goWebPager but for the file preview route, with no id.
     */
    private fun goFilePager(url: String, name: String, type: Int) {
        Routes.startActivity(
            requireContext(),
            "/module_common/activity/FilePreviewActivity",
            hashMapOf("url" to url, "name" to name, "type" to type)
        )
    }

    /**
     * Home data is always requested; knowledge-point categories, and through them the exercise
     * page, only with a valid token.
     */
    private fun onRefresh() {
        getHomeData()
        if (MyTextUtil.isValidate(userBean?.accessToken)) getKnowledgePointCategory()
    }

    /**
     * Reloads categories on every resume, so after init both onRefresh and onResume request them.
     */
    override fun onResume() {
        super.onResume()
        if (MyTextUtil.isValidate(userBean?.accessToken)) getKnowledgePointCategory()
    }

    /**
     * Pull-to-refresh callback from the refresh layout; it delegates to the private onRefresh.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) = onRefresh()

    /**
     * Sets up four lists: the quick-link grid, the horizontal public courses, the vertical
     * recommended courses and the packages.
     */
    private fun initRecycler() {
        // Five columns with scrolling turned off, so the grid lays out fully inside the outer
        // scroll view.
        val gridLayoutManager = MyGridLayoutManager(requireContext(), 5).apply {
            orientation = RecyclerView.VERTICAL
            setScrollEnabled(false)
        }
        binding.appRecycler.layoutManager = gridLayoutManager
        // A quick link opens the public course list filtered by its courseCategoryId, titled with
        // its name or an empty string.
        appGridAdapter = HomeAppGridAdapter(requireContext()) { itemBean, _, _, _ ->
            val map = hashMapOf<String, Any>()
            map["type"] = EnumCourseLisType.PUBLIC.type
            map["courseCategoryId"] = itemBean.courseCategoryId
            map["pageTitle"] = itemBean.name ?: ""
            Routes.startActivity(requireActivity(), "/module_course/activity/CourseListActivity", map)
        }
        binding.appRecycler.adapter = appGridAdapter
        // Hands over quickList itself; getHomeData then mutates it and calls notifyDataSetChanged
        // instead of passing a new list.
        appGridAdapter.setNewInstance(quickList)

        val layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.publicRecycler.layoutManager = layoutManager
        // Item animations are turned off here and on the recommended list.
        binding.publicRecycler.itemAnimator = null
        publicCourseAdapter = PublicCourseListAdapter(requireContext())
        // The clicked item is cast to CourseEntity and passed whole to the course home page.
        publicCourseAdapter.setOnItemClickListener { adapter, _, position ->
            val itemBean = adapter.data[position] as CourseEntity
            Routes.startActivity(
                requireActivity(),
                "/module_course/activity/CourseHomeActivity",
                hashMapOf("courseData" to itemBean)
            )
        }
        binding.publicRecycler.adapter = publicCourseAdapter

        val linearLayoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.privateRecycler.apply {
            this.layoutManager = linearLayoutManager
            itemAnimator = null
        }
        recommendCourseListAdapter = RecommendCourseListAdapter(requireContext()) { itemBean, _, _, _ ->
            Routes.startActivity(
                requireActivity(),
                "/module_course/activity/CourseHomeActivity",
                hashMapOf("courseData" to itemBean)
            )
        }
        binding.privateRecycler.adapter = recommendCourseListAdapter

        // The packages adapter is built with TYPE_ALL; a click opens the package detail with the
        // item's id and clientType.
        mAdapterPackage = PackageAdapter2(requireContext(), PackageAdapter2.TYPE_ALL, true)
        binding.recyclerPackage.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerPackage.adapter = mAdapterPackage
        mAdapterPackage.setOnItemClickListener { adapter, _, i ->
            val packageEntity = adapter.data[i] as PackageEntity
            PackageDetailActivityV2.toActivity(requireContext(), packageEntity.id, packageEntity.clientType, PackageDetailActivityV2.TYPE_ALL)
        }
    }

    /**
     * Routes most views to this fragment's onClick and registers the fragment for pull-to-refresh.
     */
    override fun initListener() {
        super.initListener()
        binding.noticeContentTv.setOnClickListener(this)
        binding.chapterExerciseTv.setOnClickListener(this)
        binding.randomTestTv.setOnClickListener(this)
        binding.mockExaminationTv.setOnClickListener(this)
        binding.errorCollectTv.setOnClickListener(this)
        binding.tvMorePublicCourse.setOnClickListener(this)
        binding.tvMoreRecommendCourse.setOnClickListener(this)
        binding.exerciseLogoImg.setOnClickListener(this)
        binding.ivFreePractice.setOnClickListener(this)
        binding.tvMoreRecommendPackage.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshListener(this)

        // 标题栏透明度随滚动距离（0~200dp）渐变
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
            // Alpha grows linearly over the first 200 units converted by toPx. For example, if
            // 200.toPx() is 600 and scrollY is 300, alpha is 300/600*255 = 127.5, truncated to
            // 127; beyond 600 it stays 255.
            val y = binding.scrollView.scrollY
            val alpha = when {
                y <= 0 -> 0
                y > 0 && y.toFloat() <= 200.toPx() -> (y.toFloat() / 200.toPx() * 255).toInt()
                else -> 255
            }
            // After a "-20" failure the bar stays at 255 set by getHomeData and scrolling no
            // longer changes it.
            if (isHttpRequestSuccess) setTopViewAlpha(alpha)
        }
    }

    /**
     * One alpha drives the bar background, title text and bottom line, each over its own fixed
     * RGB.
     */
    private fun setTopViewAlpha(alpha: Int) {
        binding.titleLinear.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
        binding.tvTitle.setTextColor(Color.argb(alpha, 51, 51, 51))
        binding.botLine.setBackgroundColor(Color.argb(alpha, 243, 243, 243))
    }

    /**
     * Dispatches by view identity; every branch either navigates or starts a request that
     * navigates when it completes.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.noticeContentTv -> {
                // contentType 0 or 1 opens the web page and 2 opens the file preview, both with
                // type 1; other values or a null notice do nothing.
                if (noticeBean?.contentType == 0 || noticeBean?.contentType == 1) {
                    goWebPager(
                        noticeBean?.contentUrl ?: "",
                        noticeBean?.name ?: "",
                        1,
                        noticeBean?.id ?: ""
                    )
                } else if (noticeBean?.contentType == 2) {
                    goFilePager(
                        noticeBean?.contentFile ?: "",
                        noticeBean?.name ?: "",
                        1
                    )
                }
            }
            // Uses the cached userBean; with a token it opens the exercise home with the current
            // category data and request code 1001, otherwise the login page with flag 2 through
            // the application context.
            binding.exerciseLogoImg -> {
                if (MyTextUtil.isValidate(userBean?.accessToken)) {
                    val map = hashMapOf<String, Any>()
                    map["mCategoryList"] = (mCategoryList ?: ArrayList<PointCategoryBean>())
                    map["knowledgePointExercisePageList"] =
                        (knowledgePointExercisePageList ?: ArrayList<KnowledgePointExerciseListBean>())
                    // False while the page list is null, for example right after onActivityResult
                    // changes the category.
                    map["isLoadSuccess"] = knowledgePointExercisePageList != null
                    map["categoryIndex"] = categoryIndex
                    map["isEnterprise"] = false
                    Routes.startActivityForResult(this, "/module_task/activity/ExercisesHomeActivityV2", map, 1001)
                } else {
                    Routes.startActivityFlag(
                        BaseApplication.application,
                        "/module_user/activity/PwdLoginActivity",
                        hashMapOf("flag" to 2)
                    )
                }
            }
            binding.chapterExerciseTv -> {
                Routes.startActivity(requireContext(), "/module_task/activity/ExerciseTypeListActivity")
            }
            binding.randomTestTv -> {
                // The user is re-read before each random-test and mock-exam check, so a login made
                // elsewhere is seen without a refresh event.
                userBean = AccountUtil.getUser()
                if (MyTextUtil.isValidate(userBean?.accessToken)) {
                    getMyRandomTest(true)
                } else {
                    Routes.startActivity(requireContext(), "/module_task/activity/RandomTestTypeSetActivity")
                }
            }
            binding.mockExaminationTv -> {
                userBean = AccountUtil.getUser()
                if (MyTextUtil.isValidate(userBean?.accessToken)) {
                    userMockExamInfo(true)
                } else {
                    Routes.startActivity(requireContext(), "/module_task/activity/MockExamTypeSetActivity")
                }
            }
            binding.errorCollectTv -> {
                Routes.startActivity(requireContext(), "/module_home/activity/ErrorBankActivity")
            }
            binding.tvMorePublicCourse -> {
                val map = hashMapOf<String, Any>()
                map["type"] = EnumCourseLisType.PUBLIC.type
                Routes.startActivity(requireActivity(), "/module_course/activity/CourseListActivity", map)
            }
            binding.tvMoreRecommendCourse -> {
                val map = hashMapOf<String, Any>()
                map["type"] = EnumCourseLisType.RECOMMEND.type
                Routes.startActivity(requireActivity(), "/module_course/activity/CourseListActivity", map)
            }
            // Casts the host context to BaseBindingActivity and navigates only inside the callback
            // given to requestPermissions for READ_PHONE_STATE.
            binding.ivFreePractice -> {
                (context as BaseBindingActivity<*>).requestPermissions(
                    arrayOf("android.permission.READ_PHONE_STATE"),
                    com.jalnevel.module.lib_base.R.string.get_phone_state_per_title,
                    com.jalnevel.module.lib_base.R.string.get_phone_state_per_des
                ) {
                    Routes.startActivity(requireActivity(), "/module_fly/activity/FreeFlyActivity")
                }
            }
            // Opens the full package list with argument 1.
            binding.tvMoreRecommendPackage -> PackageAllActivity.toActivity(requireActivity(), 1)
        }
    }

    /**
     * Handles bus events after the base class: login changes, notice updates, switch reloads and a
     * new exam countdown.
     */
    override fun <T> onMessageEvent(t: T) {
        super.onMessageEvent(t)
        when (t) {
            is IMessageEvent<*> -> {
                when (t.code) {
                    1001 -> {
                        // Code 1001 carries the new LoginEntity, or null, and reloads the page for
                        // that user.
                        userBean = t.t as LoginEntity?
                        onRefresh()
                    }
                    CommonModuleConfig.NOTICE_UPDATE_FLAG -> {
                        val payType = t.t as Int
                        // The payload is cast to Int; autoRefresh runs only when it is 0 and msg
                        // equals "", and it returns through the refresh listener to onRefresh.
                        if (payType == 0 && t.msg == "") binding.refreshLayout.autoRefresh()
                    }
                    HomeModuleConfig.LOAD_SWITCH_FLAG -> onRefresh()
                }
            }
            is EventMsg<*> -> {
                // A newly added countdown end time, or 0 when null, goes through
                // TimeUtils.calculateInterval; a negative interval shows "0".
                if (t.type == EventMsg.ADD_EXAM_COUNT_DOWN_SUCC) {
                    val interval = TimeUtils.calculateInterval((t.data as Long?) ?: 0L)
                    binding.tvCountDownDay.text =
                        if (interval < 0) "0" else interval.toString()
                }
            }
        }
    }

    /**
     * Handles the exercise screen opened with request code 1001; a missing intent or a result
     * other than RESULT_OK is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) {
            val index = data.getIntExtra("categoryIndex", 0)
            // Only a changed index triggers work; the page list is cleared so a reopen sees
            // isLoadSuccess false until the new page loads. An index beyond the category list
            // stores the index but fetches nothing.
            if (index != categoryIndex) {
                categoryIndex = index
                knowledgePointExercisePageList = null
                mCategoryList?.let {
                    if (categoryIndex < it.size) {
                        getKnowledgePointExercisePage(it[categoryIndex].id ?: "")
                    }
                }
            }
        }
    }

    /**
     * Banner auto-play follows the fragment's visible lifecycle and is released on destroy.
     */
    override fun onStart() { super.onStart(); binding.banner.start() }
    override fun onStop() { super.onStop(); binding.banner.stop() }
    override fun onDestroy() { super.onDestroy(); binding.banner.destroy() }

    /**
     * Every call observes a newly requested LiveData. With isToPager true it shows and dismisses
     * the loading dialog and, on code "0", routes through toRandomTestPager; other codes only
     * dismiss the dialog.
     */
    private fun getMyRandomTest(isToPager: Boolean) {
        if (isToPager) LoadDialog.show(requireContext())
        viewModel.getMyRandomTest().observe(this) {
            if (isToPager) LoadDialog.dismiss(requireContext())
            if (it.code == "0") {
                randomTestBrushQuestionRecordId = it.data?.brushQuestionRecordId
                if (isToPager) toRandomTestPager(randomTestBrushQuestionRecordId)
            }
        }
    }

    /**
     * On code "0" it stores the record id and, when navigating, shows the continue dialog for a
     * valid id or the setup page otherwise. Any other code dismisses the dialog when shown and
     * toasts the message.
     */
    private fun userMockExamInfo(isToPager: Boolean) {
        if (isToPager) LoadDialog.show(requireContext())
        viewModel.userMockExamInfo().observe(this) {
            if (it.code == "0") {
                isMockExamSuccess = true
                mockExamBrushQuestionRecordId = it.data?.brushQuestionRecordId
                if (isToPager) {
                    LoadDialog.dismiss(requireContext())
                    if (MyTextUtil.isValidate(mockExamBrushQuestionRecordId)) showDialog(3)
                    else Routes.startActivity(requireContext(), "/module_task/activity/MockExamTypeSetActivity")
                }
            } else {
                if (isToPager) LoadDialog.dismiss(requireContext())
                ToastUtil.showToast(it.msg)
            }
        }
    }

    private fun getPaymentAmountConfig() {
        viewModel.paymentAmountConfig().observe(this) {
            LoadDialog.dismiss(requireContext())
            if (it.code == "0") {
                if (it.data != null) {
                    Routes.startActivity(
                        requireContext(),
                        "/module_home/activity/MockExamBuyActivity",
                        hashMapOf("PaymentAmountConfigBean" to it.data!!)
                    )
                } else {
                    ToastUtil.showToast(com.jalnevel.module.common.R.string.data_error)
                }
            } else {
                ToastUtil.showToast(it.msg)
            }
        }
    }

    /**
     * A valid record id means a test is in progress, so the continue-or-restart dialog (type 2) is
     * shown; otherwise the setup page opens directly.
     */
    private fun toRandomTestPager(brushId: String?) {
        if (MyTextUtil.isValidate(brushId)) showDialog(2)
        else Routes.startActivity(requireContext(), "/module_task/activity/RandomTestTypeSetActivity")
    }

    /**
     * Type 2 is the random test and type 3 the mock exam; the type sets the title and background
     * image and decides what each result does.
     */
    private fun showDialog(type: Int) {
        val dialogView = ContinueHintDialogBinding.inflate(layoutInflater)
        when (type) {
            2 -> {
                dialogView.titleTv.text = getString(R.string.random_test)
                dialogView.content.setBackgroundResource(R.mipmap.continue_test_img)
            }
            3 -> {
                dialogView.titleTv.text = getString(com.jalnevel.module.common.R.string.mock_examination2)
                dialogView.content.setBackgroundResource(R.mipmap.continue_mock_img)
            }
        }
        // The cancel button is labelled restart and the sure button continue answering.
        dialogView.cancel.text = getString(R.string.restart)
        dialogView.sure.text = getString(R.string.continute_answer)
        // The popup is anchored to randomTestTv for both types.
        MyPopupWindowManager(binding.randomTestTv, dialogView.root, object : PopClickListener {
            override fun result(result: Int, view: View?) {
                when (result) {
                    // Result 0 opens the test screen with the stored record id, or an empty string
                    // if it was cleared.
                    0 -> {
                        val map = hashMapOf<String, Any>()
                        when (type) {
                            2 -> {
                                map["brushQuestionRecordId"] = randomTestBrushQuestionRecordId ?: ""
                                Routes.startActivity(requireContext(), "/module_task/activity/RandomTestActivity", map)
                            }
                            3 -> {
                                map["brushQuestionRecordId"] = mockExamBrushQuestionRecordId ?: ""
                                Routes.startActivity(requireContext(), "/module_task/activity/MockExamActivity", map)
                            }
                        }
                    }
                    // Result 1 discards the current record through the matching clear call, which
                    // opens the setup page on success.
                    1 -> {
                        when (type) {
                            2 -> clearRandomTest()
                            3 -> clearMockExam(mockExamBrushQuestionRecordId ?: "")
                        }
                    }
                }
            }
        }).show()
    }

    /**
     * Asks the server to clear the random test; on code "0" the local id is dropped before opening
     * the setup page, and on failure the message is toasted.
     */
    fun clearRandomTest() {
        LoadDialog.show(requireContext())
        viewModel.clearRandomTest().observe(this) {
            LoadDialog.dismiss(requireContext())
            if (it.code == "0") {
                randomTestBrushQuestionRecordId = null
                Routes.startActivity(requireContext(), "/module_task/activity/RandomTestTypeSetActivity")
            } else {
                ToastUtil.showToast(it.msg)
            }
        }
    }

    /**
     * Clears a mock exam by submitting it with an empty answer list for the given record id.
     */
    fun clearMockExam(brushId: String) {
        val submitRandomTestBean = SubmitRandomTestBean().apply {
            answerList = arrayListOf()
            brushQuestionRecordId = brushId
        }
        // The bean is serialized with a default Gson instance and sent as a JSON string to
        // submitMockExam.
        val json = GsonBuilder().create().toJson(submitRandomTestBean)
        LoadDialog.show(requireContext())
        viewModel.submitMockExam(json).observe(this) {
            LoadDialog.dismiss(requireContext())
            if (it.code == "0") {
                mockExamBrushQuestionRecordId = null
                Routes.startActivity(requireContext(), "/module_task/activity/MockExamTypeSetActivity")
            } else {
                ToastUtil.showToast(it.msg)
            }
        }
    }

    /**
     * Sends one request whose result map holds keys t1 to t7. The token flag is passed as well,
     * and t7 is read only when that flag is true.
     */
    private fun getHomeData() {
        viewModel.getHomeData(MyTextUtil.isValidate(userBean?.accessToken)).observe(this) {
            // Any result, success or not, ends the pull-to-refresh, hides the error title bar and
            // shows content; a "-20" check further down can switch back to retry.
            binding.refreshLayout.finishRefresh()
            binding.titleLinear2.gone()
            mLoadingManager.showContent()
            isHttpRequestSuccess = true

            // A banner list that is present but empty shows the placeholder; a null list hides
            // both the placeholder and the banner.
            val result1 = it["t1"] as HttpResult<List<BannerBean>>
            if (result1.code == "0") {
                val list = result1.data
                binding.ivBannerPlaceHolder.visibleOrGone(list != null && list.isEmpty())
                binding.banner.visibleOrInvisible(list != null && list.isNotEmpty())
                if (MyTextUtil.isValidate(list)) {
                    // Restarts at the last selected index plus one before the new data is set.
                    binding.banner.setStartPosition(currentBannerPagerIndex + 1)
                    bannerList = list
                    binding.banner.setDatas(list!!)
                }
            }

            val result2 = it["t2"] as HttpResult<List<QuickLinkBean>>
            if (result2.code == "0") {
                // The list is cleared before the validity check, so an empty or missing result
                // hides the section and shows an empty grid.
                quickList.clear()
                val quickLinks = result2.data
                if (MyTextUtil.isValidate(quickLinks)) {
                    quickList.addAll(quickLinks!!)
                    binding.industryApplicationTv.visible()
                    binding.appRecycler.visible()
                } else {
                    binding.industryApplicationTv.gone()
                    binding.appRecycler.gone()
                }
                appGridAdapter.notifyDataSetChanged()
            }

            val result3 = it["t3"] as HttpResult<BaseResponseList<CourseEntity>>
            if (result3.code == "0") {
                // The returned records are used directly; an empty list shows the empty view
                // instead of replacing the data, and an error code shows the server-error view.
                val list = result3.data!!.records
                if (list.isNotEmpty()) publicCourseAdapter.setNewInstance(list)
                else publicCourseAdapter.setEmptyView(ViewUtils.emptyTextView(context))
            } else {
                ToastUtil.showToast(context, result3.msg ?: "")
                publicCourseAdapter.setEmptyView(ViewUtils.serverErrorTextView(context))
            }

            val result4 = it["t4"] as HttpResult<BaseResponseList<CourseEntity>>
            if (result4.code == "0") {
                // Unlike the public list, an empty recommended list also hides the whole
                // recommended section.
                val list = result4.data!!.records
                if (list.isNotEmpty()) {
                    recommendCourseListAdapter.setNewInstance(list)
                    binding.layoutRecommendCourse.visible()
                } else {
                    recommendCourseListAdapter.setEmptyView(ViewUtils.emptyTextView(context))
                    binding.layoutRecommendCourse.gone()
                }
            } else {
                ToastUtil.showToast(context, result4.msg ?: "")
                recommendCourseListAdapter.setEmptyView(ViewUtils.serverErrorTextView(context))
            }

            val result5 = it["t5"] as HttpResult<AviationNoticeBean>
            if (result5.code == "0") {
                // A missing or blank notice name shows the no-notice text.
                noticeBean = result5.data
                binding.noticeContentTv.text =
                    if (noticeBean?.name.isNullOrBlank()) getString(R.string.title_no_notice)
                    else noticeBean?.name
            }

            // Code "-20" in any of the first five results marks the request failed: it shows the
            // second title bar and the retry view and fixes the top bar at full alpha. The
            // packages and countdown below are still processed.
            if (result1.code == "-20" || result2.code == "-20" || result3.code == "-20"
                || result4.code == "-20" || result5.code == "-20") {
                isHttpRequestSuccess = false
                binding.titleLinear2.visible()
                mLoadingManager.showRetry()
                setTopViewAlpha(255)
            }

            // On code "0" the section is made visible first and hidden again if the list is empty.
            val result6 = it["t6"] as HttpResult<BaseResponseList<PackageEntity>>
            if (result6.code == "0") {
                binding.layoutRecommendPackage.visible()
                val list = result6.data!!.records
                if (list.isNotEmpty()) mAdapterPackage.setNewInstance(list)
                else {
                    // The old packages are cleared only when some are shown, before the empty view
                    // is set.
                    if (mAdapterPackage.data.isNotEmpty()) mAdapterPackage.setList(arrayListOf())
                    mAdapterPackage.setEmptyView(ViewUtils.emptyTextView(context))
                    binding.layoutRecommendPackage.gone()
                }
            } else {
                ToastUtil.showToast(context, result6.msg ?: "")
                mAdapterPackage.setEmptyView(ViewUtils.serverErrorTextView(context))
            }

            // The countdown shows "--" when the result has no data, "0" for a negative interval
            // and the interval otherwise; an error code leaves the text unchanged.
            if (MyTextUtil.isValidate(userBean?.accessToken)) {
                val result7 = it["t7"] as HttpResult<KnowledgePointCountDownBean>
                if (result7.code == "0") {
                    if (result7.data == null) binding.tvCountDownDay.text = "--"
                    else {
                        val interval = TimeUtils.calculateInterval(result7.data?.endTime ?: 0L)
                        binding.tvCountDownDay.text =
                            if (interval < 0) "0" else interval.toString()
                    }
                }
            }
        }
    }

    /**
     * Stores the categories and fetches the exercise page for categoryIndex. If the index is past
     * the end, category 0 is fetched without changing categoryIndex, e.g. 2 categories and index 3
     * load category 0.
     */
    private fun getKnowledgePointCategory() {
        viewModel.getKnowledgePointCategory().observe(this) {
            if (it.code == "0") {
                mCategoryList = it.data
                if (MyTextUtil.isValidate(mCategoryList)) {
                    if (mCategoryList!!.size > categoryIndex) {
                        getKnowledgePointExercisePage(mCategoryList!![categoryIndex].id ?: "")
                    } else {
                        getKnowledgePointExercisePage(mCategoryList!![0].id ?: "")
                    }
                }
            }
        }
    }

    /**
     * Requests the first page with a page size of 20; on code "0" a missing page becomes an empty
     * list, so the field is non-null and later counts as loaded.
     */
    private fun getKnowledgePointExercisePage(categoryId: String) {
        viewModel.getKnowledgePointExercisePage(categoryId, 0, 20).observe(this) {
            if (it.code == "0") {
                knowledgePointExercisePageList = it.data?.records ?: ArrayList()
            }
        }
    }
}
