/*
 * Builds the home screen: a looping banner, a grid of quick links, a horizontal public course list
 * and a vertical private course list, a notice line, and entry points to exercises, random tests
 * and mock exams. Init, pull-to-refresh, the retry view and a LOAD_SWITCH_FLAG event all pass
 * through the private onRefresh, which reloads the combined home data and, when an access token
 * exists, the knowledge point categories and then one exercise page. Each request is a LiveData
 * observed with this fragment as owner, and its result is written into fields such as bannerList,
 * quickList, noticeBean and mCategoryList, which the click handlers later read to pick routes and
 * extras. Random test and mock exam taps first ask the server for an in-progress record id and, if
 * one is present, show a continue-or-restart popup; restarting clears the record on the server
 * before the setup page opens.
 */
package com.jalnevel.module.home.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.CommonModuleConfig
import com.jalnevel.module.common.bean.HomeModuleConfig
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.AviationNoticeBean
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.EnumCourseLisType
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.KnowledgePointExerciseListBean
import com.jalnevel.module.common.bean.PointCategoryBean
import com.jalnevel.module.common.bean.SubmitRandomTestBean
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.toPx
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.manager.MyGridLayoutManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.HomeAppGridAdapter
import com.jalnevel.module.home.adapter.ImageAdapter
import com.jalnevel.module.home.adapter.PrivateCourseListAdapter
import com.jalnevel.module.home.adapter.PublicCourseListAdapter
import com.jalnevel.module.home.bean.BannerBean
import com.jalnevel.module.home.bean.QuickLinkBean
import com.jalnevel.module.home.databinding.ContinueHintDialogBinding
import com.jalnevel.module.home.databinding.FragmentHomeBinding
import com.jalnevel.module.home.viewmodel.HomeViewModel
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
import java.util.HashMap

/**
 * Implements OnRefreshListener so the pull gesture of refreshLayout goes into the same private
 * onRefresh used by init and the retry view.
 */
class HomeFragment : BaseBindingFragment<FragmentHomeBinding>(), OnRefreshListener {

    /**
     * Only a first snapshot; init, onRefresh, onResume and the random test and mock exam clicks
     * read the account again, so login checks see the current user.
     */
    private var userBean: LoginEntity? = AccountUtil.getUser()


    private lateinit var mLoadingManager: LoadingAndRetryManager
    /**
     * Starts true and is set back to true by every home data response; only a response with code
     * -20 makes it false, and while it is false the scroll listener stops fading the title bar, so
     * the opaque bar stays.
     */
    private var isHttpRequestSuccess = true


    /**
     * Last page position reported by the banner; the item click takes it modulo the banner list
     * size, and new banner data starts at this value plus one.
     */
    private var currentBannerPagerIndex = 0
    private lateinit var bannerAdapter: ImageAdapter
    /**
     * Kept alongside the adapter because the adapter's click callback carries no position, so the
     * clicked banner's link has to be looked up here.
     */
    private var bannerList: List<BannerBean>? = null
    /**
     * The list bound to appGridAdapter; getHomeData clears and refills it and then notifies the
     * adapter.
     */
    private val quickList = mutableListOf<QuickLinkBean>()
    private lateinit var appGridAdapter: HomeAppGridAdapter
    private lateinit var publicCourseAdapter: PublicCourseListAdapter
    private lateinit var privateCourseAdapter: PrivateCourseListAdapter
    private var noticeBean: AviationNoticeBean? = null
    /**
     * Created on first use and scoped to this fragment, so every request below goes through the
     * same HomeViewModel.
     */
    private val viewModel: HomeViewModel by lazy {
        ViewModelProvider(this).get(HomeViewModel::class.java)
    }
    /**
     * Together with categoryIndex this picks which category's exercise page is loaded;
     * knowledgePointExercisePageList stays null until that page loads, and ExercisesHomeActivity
     * learns this through isLoadSuccess.
     */
    private var mCategoryList: List<PointCategoryBean>? = null
    private var categoryIndex = 0
    private var knowledgePointExercisePageList: List<KnowledgePointExerciseListBean>? = null

    // 随机练习进行中的练习记录id，有则弹出继续答题提示
    private var randomTestBrushQuestionRecordId: String? = null

    // 模拟考试进行中的考试记录id，有则弹出继续答题提示
    private var mockExamBrushQuestionRecordId: String? = null

    private var isMockExamSuccess = false


    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }


    /**
     * Order matters: the loading manager must exist before onRefresh, whose callback calls
     * showContent or showRetry on it, and the adapters from initBanner and initRecycler must exist
     * before any response is bound.
     */
    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        userBean = AccountUtil.getUser()
        // Wraps constraintLayout with loading and retry views; tapping the retry view reruns the
        // full onRefresh.
        mLoadingManager = LoadingAndRetryManager(
            binding.constraintLayout,
            object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    retryView.setOnClickListener { onRefresh() }
                }
            })
        mLoadingManager.showLoading()
        initStatusView()
        initBanner()
        initRecycler()
        onRefresh()
    }

    /**
     * Both status placeholders take the status bar height from DensityUtil, so the content under
     * them starts below the status bar.
     */
    private fun initStatusView() {
        binding.statusView.apply {
            val params = layoutParams
            params.height = DensityUtil.getStatusHeighByDensity(requireContext())
            layoutParams = params
        }
        binding.statusView2.apply {
            val params = layoutParams
            params.height = DensityUtil.getStatusHeighByDensity(requireContext())
            layoutParams = params
        }
    }

    private fun initBanner() {
        bannerAdapter = ImageAdapter(requireContext(), mutableListOf())
        binding.apply {
            // Pages change every 5000 ms; autoplay is also started and stopped in onStart and
            // onStop, and the banner is destroyed in onDestroy.
            banner.setLoopTime(5000L)
            banner.addBannerLifecycleObserver(this@HomeFragment)//添加生命周期观察者
                .setAdapter(bannerAdapter)
                .setIndicator(
                    CircleIndicator(activity)
                )
        }
        bannerAdapter.setOnItemClickListener(object : ImageAdapter.OnItemClickListener {
            override fun onItemClick() {
                // The modulo keeps the index in range, e.g. index 5 with 3 banners picks item 2;
                // an empty or null list returns before any lookup.
                val size = bannerList?.size ?: 0
                if (size == 0) return
                val banner = bannerList?.get(currentBannerPagerIndex % size)
                // linkType 1 opens WebActivity with type 2, 2 opens the course home with a
                // CourseEntity that holds only the link id, 3 opens the match info page by id; any
                // other value, or a null banner, does nothing.
                when (banner?.linkType) {
                    // 1为h5页面
                    1 -> {
                        goWebPager(
                            banner.linkUrl ?: "",
                            getString(com.jalnevel.module.common.R.string.details), 2, banner.linkId ?: ""
                        )
                    }
                    // 2为课程详情页面
                    2 -> {
                        val map = HashMap<String, Any?>()
                        map["courseData"] = CourseEntity().apply {
                            id = banner.linkId ?: ""
                        }
                        Routes.startActivity(
                            requireContext(),
                            "/module_course/activity/CourseHomeActivity",
                            map
                        )
                    }
                    // 3为赛事详情页面
                    3 -> {
                        val map = HashMap<String, Any?>()
                        map["id"] = banner.linkId ?: ""
                        Routes.startActivity(
                            requireContext(),
                            "/module_match/activity/MatchInfoActivity",
                            map
                        )
                    }
                }
            }
        })
        // 记录banner当前选中的页面位置
        binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentBannerPagerIndex = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Packs url, name, type and id into the route extras for WebActivity; the banner passes type 2
     * and the notice passes type 1.
     */
    private fun goWebPager(url: String, name: String, type: Int, id: String) {
        val map = HashMap<String, Any?>()
        map["url"] = url
        map["name"] = name
        map["type"] = type
        map["id"] = id
        Routes.startActivity(requireContext(), "/module_common/activity/WebActivity", map)
    }

    /**
     * type : 文件预览查看类型 1.通知
     */
    private fun goFilePager(url: String, name: String, type: Int) {
        // The same extras as goWebPager without an id; only a notice with contentType 2 reaches
        // it.
        val map = HashMap<String, Any?>()
        map["url"] = url
        map["name"] = name
        map["type"] = type
        Routes.startActivity(requireContext(), "/module_common/activity/FilePreviewActivity", map)
    }


    private fun onRefresh() {
        userBean = AccountUtil.getUser()
        getHomeData()
        // Knowledge point data needs a login, so it is requested only when an access token is
        // present. The user is read again above so the check sees the current login.
        if (MyTextUtil.isValidate(userBean?.accessToken)) {
            getKnowledgePointCategory()
        }
    }

    /**
     * While logged in, categories are reloaded on every resume, so a login finished on another
     * screen takes effect without a pull; a logged-out user keeps whatever was cached before.
     */
    override fun onResume() {
        super.onResume()
        userBean = AccountUtil.getUser()
        if (MyTextUtil.isValidate(userBean?.accessToken)) {
            getKnowledgePointCategory()
        }
    }


    /**
     * Pull-to-refresh and the private onRefresh share one path; the spinner is stopped by
     * finishRefresh in the home data observer.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefresh()
    }

    private fun initRecycler() {
        // Five columns; the manager's own scrolling is switched off because the grid sits inside
        // scrollView.
        val layoutManager = MyGridLayoutManager(requireContext(), 5)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        layoutManager.setScrollEnabled(false)
        binding.appRecycler.layoutManager = layoutManager
        // A quick link opens the public course list filtered by its courseCategoryId and titled
        // with its name, or an empty title when the name is null.
        appGridAdapter = HomeAppGridAdapter(requireContext()) { item, _, _, _ ->
            val map = HashMap<String, Any?>()
            map["type"] = EnumCourseLisType.PUBLIC.type
            map["courseCategoryId"] = item.courseCategoryId
            map["pageTitle"] = item.name ?: ""
            Routes.startActivity(
                requireActivity(),
                "/module_course/activity/CourseListActivity",
                map
            )
        }
        binding.appRecycler.adapter = appGridAdapter
        // Binds quickList, which getHomeData later clears, refills and notifies.
        appGridAdapter.setNewInstance(quickList)
        binding.publicRecycler.layoutManager =
            LinearLayoutManager(requireContext()).apply { orientation = LinearLayoutManager.HORIZONTAL }
        // Without an item animator, setNewInstance on each refresh swaps rows without change
        // animations.
        binding.publicRecycler.itemAnimator = null
        publicCourseAdapter = PublicCourseListAdapter(requireContext())
        // Both course lists open the course home with the tapped item; the cast expects the
        // adapter data to hold CourseEntity items.
        publicCourseAdapter.setOnItemClickListener { adapter, _, position ->
            val courseEntity =
                adapter.data[position] as CourseEntity

            val map = HashMap<String, Any?>()
            map["courseData"] = courseEntity
            Routes.startActivity(
                requireActivity(),
                "/module_course/activity/CourseHomeActivity",
                map
            )
        }
        binding.publicRecycler.adapter = publicCourseAdapter

        binding.privateRecycler.layoutManager =
            LinearLayoutManager(requireContext()).apply { orientation = LinearLayoutManager.VERTICAL }
        binding.privateRecycler.itemAnimator = null
        privateCourseAdapter = PrivateCourseListAdapter(requireContext())
        binding.privateRecycler.adapter = privateCourseAdapter
        privateCourseAdapter.setOnItemClickListener { adapter, _, position ->
            val courseEntity =
                adapter.data[position] as CourseEntity

            val map = HashMap<String, Any?>()
            map["courseData"] = courseEntity
            Routes.startActivity(
                requireActivity(),
                "/module_course/activity/CourseHomeActivity",
                map
            )
        }
    }


    /**
     * The fragment itself is the click listener for every view registered here, and onClick tells
     * them apart by identity.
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

        binding.refreshLayout.setOnRefreshListener(this)

        // Fades the title bar in over the first 200.toPx() of scroll: at half that distance alpha
        // is 255 * 0.5 = 127.5, truncated to 127; at or above the full distance it is 255, and at
        // 0 or below it is 0.
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
            val scrollY = binding.scrollView.scrollY
            var alpha = if (scrollY <= 0) {
                0
            } else if (scrollY <= 200.toPx()) {
                (255 * (scrollY.toFloat() / 200.toPx())).toInt()
            } else {
                255
            }
            // 加载成功再设置顶部栏渐变
            if (isHttpRequestSuccess) {
                setTopViewAlpha(alpha)
            }
        }
    }

    /**
     * One alpha drives the white background, the dark title text and the light divider together,
     * so 0 hides all three and 255 shows them fully.
     */
    private fun setTopViewAlpha(alpha: Int) {
        binding.apply {
            titleLinear.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
            tvTitle.setTextColor(Color.argb(alpha, 51, 51, 51))
            botLine.setBackgroundColor(Color.argb(alpha, 243, 243, 243))
        }

    }


    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.noticeContentTv) {
            // Nothing happens before a notice has loaded; contentType 0 or 1 opens the web page, 2
            // the file preview, and any other value does nothing.
            if (noticeBean == null) return
            if (noticeBean?.contentType == 0 || noticeBean?.contentType == 1) {
                goWebPager(
                    noticeBean?.contentUrl ?: "",
                    noticeBean?.name ?: "",
                    1, noticeBean?.id ?: ""
                )
            } else if (noticeBean?.contentType == 2) {
                goFilePager(noticeBean?.contentFile ?: "", noticeBean?.name ?: "", 1)
            }
        } else if (v == binding.exerciseLogoImg) {
            // Passes the cached categories, the exercise page or an empty list, whether that page
            // loaded, and the current index, using request code 1001 so onActivityResult can pick
            // up a new index.
            val map = HashMap<String, Any?>()
            map["mCategoryList"] = mCategoryList ?: mutableListOf<PointCategoryBean>()
            map["knowledgePointExercisePageList"] =
                knowledgePointExercisePageList ?: mutableListOf<KnowledgePointExerciseListBean>()
            map["isLoadSuccess"] = knowledgePointExercisePageList != null
            map["categoryIndex"] = categoryIndex
            Routes.startActivityForResult(
                this,
                "/module_task/activity/ExercisesHomeActivity",
                map,
                1001
            )
        } else if (v == binding.chapterExerciseTv) {
            Routes.startActivity(requireContext(), "/module_task/activity/ExerciseTypeListActivity")
        } else if (v == binding.randomTestTv) {
            // A logged-in user gets a server check for an unfinished random test first; a
            // logged-out user goes straight to the setup page.
            userBean = AccountUtil.getUser()
            // 判断是否已登录
            if (MyTextUtil.isValidate(userBean?.accessToken)) {
                getMyRandomTest(true)
            } else {
                Routes.startActivity(
                    requireContext(),
                    "/module_task/activity/RandomTestTypeSetActivity"
                )
            }
        } else if (v == binding.mockExaminationTv) {
            // Same split as the random test: logged in means a server check for an unfinished mock
            // exam, logged out means the setup page.
            userBean = AccountUtil.getUser()
            // 判断是否已登录
            if (MyTextUtil.isValidate(userBean?.accessToken)) {
                userMockExamInfo(true)
            } else {
                Routes.startActivity(
                    requireContext(),
                    "/module_task/activity/MockExamTypeSetActivity"
                )
            }
        } else if (v == binding.errorCollectTv) {
            Routes.startActivity(requireContext(), "/module_home/activity/ErrorBankActivity")
        } else if (v == binding.tvMorePublicCourse) {
            val map = HashMap<String, Any?>()
            map["type"] = EnumCourseLisType.PUBLIC.type
            Routes.startActivity(
                requireActivity(),
                "/module_course/activity/CourseListActivity",
                map
            )
        } else if (v == binding.tvMoreRecommendCourse) {
            val map = HashMap<String, Any?>()
            map["type"] = EnumCourseLisType.RECOMMEND.type
            Routes.startActivity(
                requireActivity(),
                "/module_course/activity/CourseListActivity",
                map
            )
        }
    }


    /**
     * LOAD_SWITCH_FLAG reloads everything; NOTICE_UPDATE_FLAG starts the refresh layout's auto
     * refresh only when the payload is the Int 0 and msg is empty, and the cast expects t to be an
     * Int.
     */
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>) {
            when (event.code) {
                HomeModuleConfig.LOAD_SWITCH_FLAG -> {
                    onRefresh()
                }
                CommonModuleConfig.NOTICE_UPDATE_FLAG -> {
                    if (event.t as Int == 0 && event.msg == "") {
                        binding.refreshLayout.autoRefresh()
                    }
                }
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK with data for request 1001 counts, and a missing extra reads as index 0.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) {
            val index = data.getIntExtra("categoryIndex", 0)
            // An unchanged index keeps the cached page; a changed one clears it first, so
            // ExercisesHomeActivity gets isLoadSuccess false until the new page arrives, and an
            // index past the category list loads nothing.
            if (index != categoryIndex) {
                categoryIndex = index
                knowledgePointExercisePageList = null
                if (mCategoryList != null && categoryIndex < mCategoryList!!.size) {
                    getKnowledgePointExercisePage(mCategoryList!![categoryIndex].id ?: "")
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Banner autoplay runs only between onStart and onStop.
        binding.banner.start()
    }

    override fun onStop() {
        super.onStop()
        binding.banner.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.banner.destroy()
    }


    /**
     * isToPager true means a user tap: a loading dialog is shown and a success decides the
     * navigation; with false only the cached record id is updated, and failures show no toast.
     */
    private fun getMyRandomTest(isToPager: Boolean) {
        if (isToPager) LoadDialog.show(requireContext())
        viewModel.getMyRandomTest().observe(this) {
            if (isToPager) LoadDialog.dismiss(requireContext())
            // Code "0" marks success in every response handled by this fragment.
            if (it.code == "0") {
                randomTestBrushQuestionRecordId = it.data?.brushQuestionRecordId
                if (isToPager) {
                    toRandomTestPager(randomTestBrushQuestionRecordId)
                }
            } else if (isToPager) {
                ToastUtil.showToast(it.msg)
            }
        }
    }


    /**
     * On success the record id chooses between the continue popup and the setup page; a failure
     * shows the server message whether or not the call came from a tap.
     */
    private fun userMockExamInfo(isToPager: Boolean) {
        if (isToPager) LoadDialog.show(requireContext())
        viewModel.userMockExamInfo().observe(this) {
            if (it.code == "0") {
                isMockExamSuccess = true
                mockExamBrushQuestionRecordId = it.data?.brushQuestionRecordId
                if (isToPager) {
                    LoadDialog.dismiss(requireContext())
                    if (MyTextUtil.isValidate(mockExamBrushQuestionRecordId)) {
                        showDialog(3)
                    } else {
                        Routes.startActivity(
                            requireContext(),
                            "/module_task/activity/MockExamTypeSetActivity"
                        )
                    }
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
                    val map = HashMap<String, Any?>()
                    map["PaymentAmountConfigBean"] = it.data
                    Routes.startActivity(
                        requireContext(),
                        "/module_home/activity/MockExamBuyActivity",
                        map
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
     * A non-empty record id means a test is still in progress, so the continue popup is offered
     * instead of setup.
     */
    private fun toRandomTestPager(id: String?) {
        if (MyTextUtil.isValidate(id)) {
            showDialog(2)
        } else {
            Routes.startActivity(
                requireContext(),
                "/module_task/activity/RandomTestTypeSetActivity"
            )
        }
    }

    // type: 2 随机练习, 3 模拟考试
    private fun showDialog(type: Int) {
        // This local binding shadows the fragment's; this.binding below still refers to the
        // fragment layout, whose randomTestTv anchors the popup for both types.
        val binding = ContinueHintDialogBinding.inflate(layoutInflater)
        // Only types 2 and 3 set a title and background; any other type keeps the layout's
        // defaults.
        when (type) {
            2 -> {
                binding.titleTv.text = getString(R.string.random_test)
                binding.content.setBackgroundResource(R.mipmap.continue_test_img)
            }
            3 -> {
                binding.titleTv.text = getString(com.jalnevel.module.common.R.string.mock_examination2)
                binding.content.setBackgroundResource(R.mipmap.continue_mock_img)
            }
        }
        binding.cancel.text = getString(R.string.restart)
        binding.sure.text = getString(R.string.continute_answer)
        val popupWindowManager = MyPopupWindowManager(
            this.binding.randomTestTv,
            binding.root,
            object : PopClickListener {
                // Position 0 resumes the cached record in the matching activity, with an empty id
                // if it is null; position 1 clears the record through clearRandomTest or
                // clearMockExam, which then open setup.
                override fun result(position: Int, view: View?) {
                    if (position == 0) {
                        val map = HashMap<String, Any?>()
                        if (type == 2) {
                            map["brushQuestionRecordId"] = randomTestBrushQuestionRecordId ?: ""
                            Routes.startActivity(
                                requireContext(),
                                "/module_task/activity/RandomTestActivity",
                                map
                            )
                        } else if (type == 3) {
                            map["brushQuestionRecordId"] = mockExamBrushQuestionRecordId ?: ""
                            Routes.startActivity(
                                requireContext(),
                                "/module_task/activity/MockExamActivity",
                                map
                            )
                        }
                    } else if (position == 1) {
                        if (type == 2) {
                            clearRandomTest()
                        } else if (type == 3) {
                            clearMockExam(mockExamBrushQuestionRecordId ?: "")
                        }
                    }
                }
            })
        popupWindowManager.show()
    }


    /**
     * Drops the cached id and opens setup only after the server confirms; on failure the id stays,
     * so the popup can appear again on the next tap.
     */
    internal fun clearRandomTest() {
        LoadDialog.show(requireContext())
        viewModel.clearRandomTest().observe(this) {
            LoadDialog.dismiss(requireContext())
            if (it.code == "0") {
                randomTestBrushQuestionRecordId = null
                Routes.startActivity(
                    requireContext(),
                    "/module_task/activity/RandomTestTypeSetActivity"
                )
            } else {
                ToastUtil.showToast(it.msg)
            }
        }
    }


    /**
     * Ends the mock exam by submitting it, serialized with Gson, with an empty answer list for the
     * given record id; an empty string is sent when no id was cached, and success forgets the
     * cached id and opens setup.
     */
    internal fun clearMockExam(brushQuestionRecordId: String) {
        val mockExam = SubmitRandomTestBean()
        mockExam.answerList = mutableListOf()
        mockExam.brushQuestionRecordId = brushQuestionRecordId
        val gson = GsonBuilder().create()
        val request = gson.toJson(mockExam)
        LoadDialog.show(requireContext())
        viewModel.submitMockExam(request).observe(this) {
            LoadDialog.dismiss(requireContext())
            if (it.code == "0") {
                mockExamBrushQuestionRecordId = null
                Routes.startActivity(
                    requireContext(),
                    "/module_task/activity/MockExamTypeSetActivity"
                )
            } else {
                ToastUtil.showToast(it.msg)
            }
        }
    }




    /**
     * 加载页面
     */
    private fun getHomeData() {
        // One observer receives all five home responses keyed t1 to t5; the flag passed along is
        // whether an access token exists, and the spinner, the second title bar and the loading
        // view are reset first so the -20 check at the end can override them.
        viewModel.getHomeData(MyTextUtil.isValidate(userBean?.accessToken)).observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.titleLinear2.gone()
            mLoadingManager.showContent()
            isHttpRequestSuccess = true

            // Only the raw HttpResult type is checked at runtime by these casts; the element types
            // are assumed to be the declared ones.
            val bannerResponse = it["t1"] as HttpResult<MutableList<BannerBean>>
            if (bannerResponse.code == "0") {
                val list = bannerResponse.data
                // A null or empty list leaves both the old banners and bannerList unchanged, so
                // clicks keep matching what is shown.
                if (MyTextUtil.isValidate(list)) {
                    binding.banner.setStartPosition(currentBannerPagerIndex + 1)
                    bannerList = list
                    binding.banner.setDatas(list)
                }
            }
            val quickLinkResponse = it["t2"] as HttpResult<MutableList<QuickLinkBean>>
            if (quickLinkResponse.code == "0") {
                // 快速导航
                quickList.clear()
                val newList: MutableList<QuickLinkBean>? = quickLinkResponse.data
                if (MyTextUtil.isValidate(newList)) {
                    quickList.addAll(newList!!)
                }
                // The whole list is notified because its length may change.
                appGridAdapter.notifyDataSetChanged()
            }

            val publicCourseResponse = it["t3"] as HttpResult<BaseResponseList<CourseEntity>>
            if (publicCourseResponse.code == "0") {
                // On success, data is asserted to be non-null; an empty records list still
                // replaces the old rows and adds the empty view, while a failure shows the server
                // message, clears the rows and adds the server error view.
                val records: MutableList<CourseEntity> = publicCourseResponse.data!!.records
                if (records.isNotEmpty()) {
                    publicCourseAdapter.setNewInstance(records)
                } else {
                    publicCourseAdapter.setNewInstance(records)
                    publicCourseAdapter.setEmptyView(ViewUtils.emptyTextView(context))
                }
            } else {
                ToastUtil.showToast(context, publicCourseResponse.msg ?: "")
                publicCourseAdapter.setNewInstance(mutableListOf())
                publicCourseAdapter.setEmptyView(ViewUtils.serverErrorTextView(context))
            }

            val privateCourseResponse = it["t4"] as HttpResult<BaseResponseList<CourseEntity>>
            if (privateCourseResponse.code == "0") {
                // Same handling as the public list, applied to the private list and its adapter.
                val records: MutableList<CourseEntity> = privateCourseResponse.data!!.records
                if (records.isNotEmpty()) {
                    privateCourseAdapter.setNewInstance(records)
                } else {
                    privateCourseAdapter.setNewInstance(records)
                    privateCourseAdapter.setEmptyView(ViewUtils.emptyTextView(context))
                }
            } else {
                ToastUtil.showToast(context, privateCourseResponse.msg ?: "")
                privateCourseAdapter.setNewInstance(mutableListOf())
                privateCourseAdapter.setEmptyView(ViewUtils.serverErrorTextView(context))
            }


            val noticeResponse = it["t5"] as HttpResult<AviationNoticeBean>
            if (noticeResponse.code == "0") {
                // Even a null data replaces the cached notice, which makes later notice taps
                // return early; a failed response keeps the old notice and its text.
                noticeBean = noticeResponse.data
                // 通知显示
                binding.noticeContentTv.text = noticeBean?.name ?: ""
            }



            // 任一接口返回-20时显示顶部栏和重试页面
            if (bannerResponse.code == "-20" ||
                quickLinkResponse.code == "-20" || publicCourseResponse.code == "-20"
                || privateCourseResponse.code == "-20" || noticeResponse.code == "-20"
            ) {
                // Flags the failure so scrolling no longer fades the bar, then shows the second
                // title bar and the retry view; the next successful response resets all of this.
                isHttpRequestSuccess = false
                binding.titleLinear2.visible()
                mLoadingManager.showRetry()
                // 设置顶部不透明
                setTopViewAlpha(255)
            }


        }
    }


    /**
     * Caches the categories and loads the page for categoryIndex, falling back to the first
     * category when the list has fewer entries, e.g. index 3 with 2 categories loads category 0;
     * categoryIndex itself is left unchanged, and an empty or null list loads nothing.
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


    private fun getKnowledgePointExercisePage(categoryId: String) {
        // Requests with arguments 0 and 10; a failed response leaves the previous value, and a
        // success with null records stores an empty list, so the page still counts as loaded.
        viewModel.getKnowledgePointExercisePage(categoryId, 0, 10).observe(this) {
            if (it.code == "0") {
                val data = it.data
                val list: MutableList<KnowledgePointExerciseListBean> =
                    data?.records ?: mutableListOf()
                knowledgePointExercisePageList = list
            }
        }
    }


}
