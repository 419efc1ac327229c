/*
 * Drives a study home screen. On creation it reads the login state, sets up a banner carousel and
 * three lists, and then loads home content, knowledge-point categories and an exam countdown from
 * TheoryStudyViewModel as LiveData observed with the fragment as owner. The selected category is
 * shared state: its index (oldTypeIndex) and id (knowledgePointCategoryId) are set by the
 * horizontal category list, by the category picker's result and by the category load. Each change
 * reloads the practice summary that fills the top card. Clicks open other screens through Routes
 * path strings, and isEnterprise switches each request to its enterprise variant.
 */
package com.jalnevel.module.home.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.PopupWindow
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.jalnevel.module.common.bean.CommonModuleConfig
import com.jalnevel.module.common.bean.HomeModuleConfig
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.AviationNoticeBean
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.EnumCourseLisType
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.KnowledgePointExerciseListBean
import com.jalnevel.module.common.bean.KnowledgePointExtendBean
import com.jalnevel.module.common.bean.MicroCourse
import com.jalnevel.module.common.bean.PackageEntity
import com.jalnevel.module.common.bean.PointCategoryBean
import com.jalnevel.module.common.bean.RandomPreTestInfoBean
import com.jalnevel.module.common.databinding.HintPopViewBinding
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.showPop
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.ktx.visibleOrInvisible
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.stringConvertToStaleList
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.KnowledgePointOptionDialog
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.common.view.RandomTestOptionDialog
import com.jalnevel.module.home.activity.combo.PackageAllActivity
import com.jalnevel.module.home.activity.combo.PackageDetailActivityV2
import com.jalnevel.module.home.adapter.ImageAdapter
import com.jalnevel.module.home.adapter.KnowPointTypeListAdapter
import com.jalnevel.module.home.adapter.PackageAdapter2
import com.jalnevel.module.home.adapter.RecommendCourseListAdapter
import com.jalnevel.module.home.bean.BannerBean
import com.jalnevel.module.home.databinding.FragmentTheoryStudyBinding
import com.jalnevel.module.home.databinding.NoticePopHintBinding
import com.jalnevel.module.home.viewmodel.TheoryStudyViewModel
import com.jalnevel.module.lib_base.bean.BaseConfigs
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.fragment.BaseBindingFileFragment
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.AppUtils
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.MMKVUtils
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.network.bean.BaseResponseList
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import java.util.Calendar
import java.util.Date

/**
 * Implements OnRefreshListener so the refresh layout can call onRefresh(RefreshLayout) directly,
 * and overrides onClick so the views registered in initListener all dispatch to this fragment.
 */
class TheoryStudyFragment : BaseBindingFileFragment<FragmentTheoryStudyBinding>(),
    OnRefreshListener {

    /**
     * 选择的知识点分类id
     */
    var knowledgePointCategoryId: String? = null

    /**
     * 上次随机测试做题记录id
     */
    var brushQuestionRecordId: String? = null

    /**
     * Extend block from the last successful practice-summary load. It stays null until that load
     * succeeds. The Continue practice click reads its lastRecord to choose between resuming and
     * the option dialog.
     */
    private var knowledgePointExercisePageExtend: KnowledgePointExtendBean? = null

    /**
     * Captured in init before setTopData can replace the label with the start-brushing string, so
     * the original label can be put back once a last record appears.
     */
    private var continuePracticeText: CharSequence? = null

    /**
     * 倒计时
     */
    private var mStartCal: Calendar = Calendar.getInstance()
    /**
     * Upper bound of the exam-date picker, reset on each tap. mStartCal keeps the time at which
     * the fragment was created and is the lower bound.
     */
    private var mEndCal: Calendar = Calendar.getInstance()
    /**
     * Exam end time in milliseconds from the last countdown load. The value 0 means none has been
     * loaded, and the picker then opens on today.
     */
    private var mSelectDay: Long = 0L

    /**
     * Categories from the last successful load. The adapter receives this same list instance, so
     * the isChecked flags set here are the ones the adapter shows.
     */
    private var mCategoryList: MutableList<PointCategoryBean>? = null
    /**
     * Kept as a field so onActivityResult can scroll the category row to the picked position.
     */
    private var knowLayoutManager: LinearLayoutManager? = null

    /**
     * Index of the checked category. It starts at 0, so the first category is selected after the
     * first load. It is replaced by the position returned from the category picker and compared
     * against on every category click.
     */
    private var oldTypeIndex = 0

    private val viewModel: TheoryStudyViewModel by viewModels()
    /**
     * False unless set from outside this class. It picks the enterprise variant of every
     * view-model call that has one and is forwarded to the screens that take an isEnterprise
     * extra.
     */
    var isEnterprise: Boolean = false
    /**
     * Captured at construction and re-read in onRefresh and on the login event. Its accessToken
     * decides the login UI and forms part of the key that remembers which notice pop-up was
     * dismissed.
     */
    private var userBean: LoginEntity? = AccountUtil.user
    /**
     * Last notice loaded by getNotice. A notice click does nothing while this is null.
     */
    private var noticeBean: AviationNoticeBean? = null

    private lateinit var recommendCourseListAdapter: RecommendCourseListAdapter
    private lateinit var mAdapterPackage: PackageAdapter2
    private lateinit var knowPointTypeListAdapter: KnowPointTypeListAdapter

    private lateinit var bannerAdapter: ImageAdapter
    /**
     * Last page reported by onPageSelected. Banner clicks use it modulo the list size, and reloads
     * start from it.
     */
    private var currentBannerPagerIndex = 0
    /**
     * List backing the carousel, stored only when a non-empty banner response arrives, so clicks
     * resolve against the data actually shown.
     */
    private var bannerList: List<BannerBean>? = null

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    /**
     * Order matters here: the label is captured before any summary load can change it, and both
     * setup methods assign the lateinit adapters before onRefresh starts requests whose observers
     * use them.
     */
    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        // Logged in only when the token is non-null and non-empty. A missing user or an empty
        // token both count as logged out.
        val isLogin = userBean?.accessToken?.isNotEmpty() ?: false
        continuePracticeText = binding.tvContinuePractice.text
        showLoginUi(isLogin)
        initBanner()
        initRecycler()
        onRefresh()
    }

    private fun showLoginUi(isLogin: Boolean) {
        binding.tvContinuePractice.visibleOrGone(isLogin)
    }

    private fun initRecycler() {
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.privateRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Each item gets half a gap above and below, so neighbours sit one full gap apart,
                // and the first item gets a full gap above. Example at density 3: space is 30 px,
                // so the first item's top is 30, later tops are 15 and every bottom is 15.
                val space = DensityUtil.dp2px(requireContext(), 10)
                outRect.top = if (parent.getChildAdapterPosition(view) == 0) space else space / 2
                outRect.bottom = space / 2
            }
        })
        binding.privateRecycler.layoutManager = layoutManager
        // With no item animator, the notifyItemChanged calls redraw rows immediately without a
        // change animation.
        binding.privateRecycler.itemAnimator = null
        // The click callback sends the clicked course object itself as the courseData extra to the
        // course home screen.
        recommendCourseListAdapter =
            RecommendCourseListAdapter(requireContext(), true) { b, _, _, _ ->
                Routes.startActivity(
                    requireActivity(),
                    "/module_course/activity/CourseHomeActivity",
                    hashMapOf("courseData" to b)
                )
            }
        binding.privateRecycler.adapter = recommendCourseListAdapter

        mAdapterPackage = PackageAdapter2(requireContext(), PackageAdapter2.TYPE_ALL, false, true)
        binding.packageRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val space = DensityUtil.dp2px(requireContext(), 10)
                outRect.top = if (parent.getChildAdapterPosition(view) == 0) space else space / 2
                outRect.bottom = space / 2
            }
        })
        binding.packageRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.packageRecycler.adapter = mAdapterPackage
        mAdapterPackage.setOnItemClickListener { adapter, _, position ->
            (adapter.data[position] as PackageEntity).let {
                // Packages with status 0 ignore clicks. Any other status opens the detail screen
                // with the package's id and clientType.
                if (it.status != 0) {
                    PackageDetailActivityV2.toActivity(requireContext(), it.id, it.clientType, PackageDetailActivityV2.TYPE_ALL)
                }
            }
        }

        knowLayoutManager = LinearLayoutManager(requireContext())
        knowLayoutManager?.orientation = RecyclerView.HORIZONTAL
        binding.knowPointRecycler.layoutManager = knowLayoutManager
        binding.knowPointRecycler.itemAnimator = null

        knowPointTypeListAdapter = KnowPointTypeListAdapter(
            requireContext()
        ) { b, integer ->
            if ((integer ?: 0) < knowPointTypeListAdapter.data.size) {
                // A null position is treated as index 0 and always proceeds. Positions at or past
                // the data size are ignored, and tapping the already-selected index does nothing.
                // Example: with oldTypeIndex 2, tapping item 4 checks item 4, unchecks item 2,
                // stores 4 and the new id, then reloads the practice summary.
                if (integer == null || oldTypeIndex != integer) {
                    b.isChecked = true
                    knowPointTypeListAdapter.notifyItemChanged(integer ?: 0)
                    // The -1 guard skips clearing a previous selection when no index is recorded.
                    if (oldTypeIndex != -1) {
                        knowPointTypeListAdapter.data[oldTypeIndex].isChecked = false
                        knowPointTypeListAdapter.notifyItemChanged(oldTypeIndex)
                    }
                    oldTypeIndex = integer ?: 0
                    knowledgePointCategoryId = b.id
                    getKnowledgePointExercisePage(b.id.orEmpty())
                }
            }
        }
        binding.knowPointRecycler.adapter = knowPointTypeListAdapter
    }

    private fun initBanner() {
        // The adapter starts empty. Banner data arrives later through setDatas in getHomeData.
        bannerAdapter = ImageAdapter(requireContext(), mutableListOf())
        // The carousel advances every 5000 ms.
        binding.banner.setLoopTime(5000)
        // Registers the fragment as a lifecycle observer of the banner, and also sets the adapter
        // and a circle indicator. onStart, onStop and onDestroy drive the banner explicitly as
        // well.
        binding.banner.addBannerLifecycleObserver(this)
            .setAdapter(bannerAdapter)
            .setIndicator(CircleIndicator(activity))
        bannerAdapter.setOnItemClickListener(object : ImageAdapter.OnItemClickListener {
            override fun onItemClick() {
                // Resolves the clicked banner as currentBannerPagerIndex modulo the list size. The
                // empty check returns first, so the modulo never divides by zero. Example: with 3
                // banners and index 4, item 1 is opened.
                val listSize = bannerList?.size ?: 0
                if (listSize == 0) return
                val b = bannerList?.get(currentBannerPagerIndex % listSize) ?: return
                // linkType 1 and 6 go through goWebPager with type 2. Type 2 opens course home
                // with a CourseEntity that carries only linkId. Type 5 opens micro-video details,
                // 3 opens match info, and 4 opens a package screen. Any other value, including
                // null, does nothing.
                when (b.linkType) {
                    1, 6 -> goWebPager(
                        b.linkUrl.orEmpty(),
                        getString(R.string.details),
                        2,
                        b.id.orEmpty(),
                        b.linkType ?: 0,
                        b.content,
                        b.richTextContent
                    )

                    2 -> {
                        val entity = CourseEntity().apply {
                            id = b.linkId.orEmpty()
                        }
                        Routes.startActivity(
                            requireContext(),
                            "/module_course/activity/CourseHomeActivity",
                            hashMapOf("courseData" to entity)
                        )
                    }

                    5 -> Routes.startActivity(
                        requireActivity(),
                        "/module_course/activity/MicroVideoDetailsActivity",
                        hashMapOf("id" to b.linkId.orEmpty())
                    )

                    3 -> Routes.startActivity(
                        requireContext(),
                        "/module_match/activity/MatchInfoActivity",
                        hashMapOf("id" to b.linkId.orEmpty())
                    )
                    // A blank or null linkId opens the full package list. Otherwise the linkId is
                    // the package id passed to the detail screen.
                    4 -> if (b.linkId.isNullOrBlank()) {
                        PackageAllActivity.toActivity(
                            requireActivity(),
                            1
                        )
                    } else {
                        PackageDetailActivityV2.toActivity(requireContext(), b.linkId, 1, PackageDetailActivityV2.TYPE_ALL)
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

            override fun onPageSelected(position: Int) {
                currentBannerPagerIndex = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    /**
     * linkType 1 always opens the web page. Any other linkType opens the web page only when
     * richTextContent is null or empty, and otherwise opens the rich-text page.
     * BaseConfigs.content is assigned only on the two web-page routes. Example: linkType 6 with
     * rich text goes to RichTextActivity.
     */
    private fun goWebPager(
        url: String,
        name: String,
        type: Int,
        id: String,
        linkType: Int = 0,
        content: String? = null,
        richTextContent: String? = null
    ) {
        val map = hashMapOf<String, Any>(
            "linkType" to linkType,
            "url" to url,
            "name" to name,
            "type" to type,
            "id" to id
        )
        if (linkType == 1) {
            // The page text travels through the shared BaseConfigs.content field rather than the
            // route map, so it must be set before the activity starts.
            BaseConfigs.content = content
            Routes.startActivity(requireContext(), "/module_common/activity/WebActivity", map)
        } else {
            if (richTextContent.isNullOrEmpty()) {
                BaseConfigs.content = content
                Routes.startActivity(requireContext(), "/module_common/activity/WebActivity", map)
            } else {
                Routes.startActivity(requireContext(), "/module_common/activity/RichTextActivity", map)
            }
        }
    }

    /**
     * Opens the file preview screen with type fixed at 1, passing the file URL and the title.
     */
    private fun goFilePager(
        url: String,
        name: String
    ) {
        val map = hashMapOf<String, Any>(
            "url" to url,
            "name" to name,
            "type" to 1
        )
        Routes.startActivity(requireContext(), "/module_common/activity/FilePreviewActivity", map)
    }

    /**
     * Re-reads the current user first, so the home request and any later notice key use the latest
     * token. The three requests are independent and their observers may fire in any order. Only
     * the home-data observer ends the pull-to-refresh animation.
     */
    private fun onRefresh() {
        userBean = AccountUtil.user
        getHomeData()
        getKnowledgePointCategory()
        getCountDown()
    }

    /**
     * Runs on every return to the screen. The practice summary reloads only when a category id is
     * set, while the notice always reloads.
     */
    override fun onResume() {
        super.onResume()
        if (MyTextUtil.isValidate(knowledgePointCategoryId)) {
            getKnowledgePointExercisePage(knowledgePointCategoryId.orEmpty())
        }
        getNotice()
    }

    /**
     * Callback from the refresh layout, delegating to the private overload so a pull gives the
     * same reload as login and load-switch events.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {

        onRefresh()
    }

    /**
     * Every view registered here sends its clicks to this fragment's onClick, which tells them
     * apart by identity. The refresh layout gets this fragment as its refresh listener.
     */
    override fun initListener() {
        super.initListener()
        binding.noticeContentTv.setOnClickListener(this)
        binding.randomTestTv.setOnClickListener(this)
        binding.mockExaminationTv.setOnClickListener(this)
        binding.errorCollectTv.setOnClickListener(this)
        binding.knowPointTv.setOnClickListener(this)
        binding.layoutDataReport.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.layoutDateConfig.setOnClickListener(this)
        binding.tvContinuePractice.setOnClickListener(this)
        binding.microVideoLayout1.setOnClickListener(this)
        binding.moreCourseTv.setOnClickListener(this)
        binding.moreJhCourseTv.setOnClickListener(this)
        binding.morePackageTv.setOnClickListener(this)
        binding.exerciseImg.setOnClickListener(this)
        binding.typeContentTv.setOnClickListener(this)
        binding.videoLayout.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            // Content types 0 and 1 open through goWebPager with type 1, so type 1 forces the web
            // page and type 0 may take the rich-text page. Type 2 opens the attached file, and
            // other types do nothing.
            binding.noticeContentTv -> {
                if (noticeBean != null) {
                    when (noticeBean?.contentType) {
                        0, 1 -> {
                            goWebPager(
                                noticeBean?.contentUrl.orEmpty(),
                                noticeBean?.name.orEmpty(),
                                1,
                                noticeBean?.id.orEmpty(),
                                noticeBean?.contentType ?: 0,
                                noticeBean?.contentText,
                                noticeBean?.richTextContentText
                            )
                        }

                        2 -> {
                            goFilePager(noticeBean?.contentFile.orEmpty(), noticeBean?.name.orEmpty())
                        }
                    }
                }
            }

            binding.errorCollectTv -> {
                Routes.startActivity(requireContext(), "/module_home/activity/ErrorBankActivity")
            }

            binding.randomTestTv -> {
                // A repeated tap caught by the double-click guard returns before the loading
                // dialog or the request starts.
                if (AppUtils.doubleClick()) return
                getRandomPreTestInfo()
            }

            // Sends a copy of the current categories and the selected index with request code
            // 1001. The reply is handled in onActivityResult.
            binding.typeContentTv -> Routes.startActivityForResult(
                this@TheoryStudyFragment,
                "/module_home/activity/TopicTypeActivity",
                hashMapOf(
                    "CategoryList" to knowPointTypeListAdapter.data.toList(),
                    "position" to oldTypeIndex
                ), 1001
            )

            binding.mockExaminationTv -> {
                // The mock exam, knowledge-point list and continue-practice actions all need a
                // selected category id. Without one they show the same toast instead of
                // navigating.
                if (MyTextUtil.isValidate(knowledgePointCategoryId)) {
                    Routes.startActivity(
                        requireActivity(),
                        "/module_task/activity/MockExamTypeSetActivity",
                        hashMapOf(
                            "knowledgePointCategoryId" to knowledgePointCategoryId.orEmpty(),
                            "isEnterprise" to isEnterprise
                        ))
                } else {
                    ToastUtil.showToast(R.string.choose_knowledge_point_category)
                }
            }

            binding.exerciseImg -> {
                // Asks for fine location with the given title and description strings. The lambda
                // that opens the license-training screen is the action handed to the base
                // permission helper.
                requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                    ),
                    com.jalnevel.module.lib_base.R.string.get_location_per_title,
                    com.jalnevel.module.lib_base.R.string.get_location_per_des4,
                    {
                        Routes.startActivity(
                            requireActivity(),
                            "/module_home/activity/LicenseTrainActivity",
                            hashMapOf()
                        )
                    },
                )

            }
            binding.knowPointTv -> {
                if (MyTextUtil.isValidate(knowledgePointCategoryId)) {
                    Routes.startActivity(
                        requireContext(),
                        "/module_task/activity/KnowledgePointExerciseListActivity",
                        hashMapOf(
                            "knowledgePointCategoryId" to knowledgePointCategoryId.orEmpty(),
                            "isEnterprise" to isEnterprise
                        )
                    )
                } else {
                    ToastUtil.showToast(R.string.choose_knowledge_point_category)
                }
            }

            binding.layoutDateConfig -> {
                // 可选日期截止到次年年底
                mEndCal[mStartCal[Calendar.YEAR] + 1, 11] = 31
                // The picker shows year, month and day only, limited to the range mStartCal to
                // mEndCal. It opens on the saved exam date or, when none is saved, today. The
                // picked date's milliseconds are sent to addEnterpriseCountDown.
                val pvTime: TimePickerView = TimePickerBuilder(
                    requireContext()
                ) { date: Date, _: View? ->
                    addEnterpriseCountDown(date.time)
                }
                    .setType(booleanArrayOf(true, true, true, false, false, false))
                    .setRangDate(mStartCal, mEndCal)
                    .setDate(if (mSelectDay == 0L) Calendar.getInstance() else Calendar.getInstance().apply {
                        timeInMillis = mSelectDay
                    })
                    .setOutSideCancelable(true)
                    .build()
                pvTime.show(true)
            }

            binding.layoutDataReport -> {
                Routes.startActivity(
                    requireActivity(),
                    "/module_task/activity/DataReportActivity",
                    hashMapOf(
                        "isEnterprise" to isEnterprise,
                        "knowledgePointCategoryId" to knowledgePointCategoryId.orEmpty()
                    )
                )
            }

            binding.moreCourseTv -> {
                Routes.startActivity(requireContext(), "/module_course/activity/MicroVideoListActivity")
            }

            binding.microVideoLayout1 -> {
                // The tag is the first micro course stored by getHomeData. Before any micro course
                // loads the tag is absent, and the click returns.
                val data = v.tag as MicroCourse? ?: return
                Routes.startActivity(
                    requireActivity(),
                    "/module_course/activity/MicroVideoDetailsActivity",
                    hashMapOf("id" to data.id.orEmpty())
                )
            }

            binding.tvContinuePractice -> {
                if (MyTextUtil.isValidate(knowledgePointCategoryId)) {
                    // Nothing happens when there is no last record. An unfinished record (item
                    // count differs from answer count) resumes directly, and a finished one shows
                    // the restart options. Example: 20 items with 12 answered resumes, while 20
                    // with 20 answered opens the dialog.
                    if (knowledgePointExercisePageExtend?.lastRecord != null) {
                        knowledgePointExercisePageExtend?.let {
                            it.lastRecord?.let { b ->
                                if (b.itemCount != b.answerCount) {
                                    toContinueExercisePage(b)
                                } else {
                                    showKnowledgeOptionDialog(b)
                                }
                            }
                        }
                    }
                } else {
                    ToastUtil.showToast(R.string.choose_knowledge_point_category)
                }
            }

            binding.moreJhCourseTv -> {
                Routes.startActivity(
                    requireActivity(),
                    "/module_course/activity/CourseListActivity",
                    hashMapOf("type" to EnumCourseLisType.RECOMMEND.type)
                )
            }

            binding.videoLayout -> {
                Routes.startActivity(requireActivity(), "/module_course/activity/MicroVideoListActivity")

            }

            binding.morePackageTv -> {
                PackageAllActivity.toActivity(
                    requireActivity(),
                    1
                )
            }
        }
    }

    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        when (event) {
            is IMessageEvent<*> -> {
                when (event.code) {
                    // 登录信息变化
                    1001 -> {
                        // The payload is cast to a nullable LoginEntity, so a null payload leaves
                        // the user unset and shows the logged-out UI before reloading.
                        userBean = event.t as LoginEntity?
                        showLoginUi(userBean?.accessToken?.isNotEmpty() ?: false)
                        onRefresh()
                    }

                    CommonModuleConfig.NOTICE_UPDATE_FLAG -> {
                        // Only type 0 with an empty message triggers autoRefresh. That goes
                        // through the refresh layout, which calls back into onRefresh.
                        val type = event.t as Int
                        if (type == 0 && event.msg == "") {
                            binding.refreshLayout.autoRefresh()
                        }
                    }

                    HomeModuleConfig.LOAD_SWITCH_FLAG -> {
                        onRefresh()
                    }
                }
            }

            is EventMsg<*> -> {
                // A countdown-saved event updates the day count from the event's end time. A
                // missing time is treated as 0.
                if (event.type == EventMsg.ADD_EXAM_COUNT_DOWN_SUCC) {
                    // 倒计时
                    val calculateInterval =
                        TimeUtils.calculateInterval(event.data as Long? ?: 0L)
                    // A negative interval, meaning the date has passed, is shown as 0 rather than
                    // a negative count.
                    if (calculateInterval < 0) {
                        binding.tvCountDownDay.text = "0"
                    } else {
                        binding.tvCountDownDay.text = calculateInterval.toString()
                    }
                }
            }
        }
    }

    /**
     * 继续刷题
     */
    internal fun toContinueExercisePage(b: KnowledgePointExerciseListBean) {
        // Resumes an existing attempt by passing its brushQuestionRecordId and its original sort
        // type with shuffling off. startExercise, by contrast, sends no record id.
        Routes.startActivity(
            requireActivity(),
            "/module_task/activity/ExerciseActivity",
            hashMapOf(
                "knowledgePointId" to b.knowledgePointId.orEmpty(),//知识点ID
                "brushQuestionRecordId" to b.brushQuestionRecordId.orEmpty(),
                "questionSortType" to b.questionSortType,
                "questionShuffle" to false,
                "isEnterprise" to isEnterprise
            ))
    }

    /**
     * 是否重新刷题弹窗
     */
    private fun showKnowledgeOptionDialog(b: KnowledgePointExerciseListBean) {
        // The only caller reaches this with item and answer counts equal, so mShowRecord is false
        // from here. The handler receives both the record and this fragment, and the internal
        // methods of this class are visible to it.
        KnowledgePointOptionDialog(
            requireActivity(),
            mShowRecord = b.answerCount != b.itemCount,
            endAnswerTime = b.lastAnswerTime,
            mTitle = b.knowledgePointName.orEmpty(),
            receive = ShowKnowledgeOptionHandler(b, this)
        ).show()
    }

    /**
     * 重新刷题提示
     */
    internal fun showRestartHint(questionSortType: Int, knowledgePointId: String) {
        // This local binding shadows the fragment's binding. That is why the pop-up anchor below
        // is written as this.binding.
        val binding = HintPopViewBinding.inflate(layoutInflater)
        // Sort type 0 uses the sequential-practice title and 1 the random-practice title. Any
        // other value gives an empty title, which is also inserted into the hint text.
        val title: String = when (questionSortType) {
            0 -> getString(R.string.sequence_do_question)
            1 -> getString(R.string.random_do_question)
            else -> ""
        }
        binding.titleTv.text = title
        binding.content.text = getString(R.string.restart_do_question_hint, title)
        binding.root.showPop(
            this.binding.knowPointTv,
            object : PopClickListener {
                override fun result(result: Int, view: View?) {
                    // Only result 0 starts a new exercise. Any other result just leaves the
                    // pop-up.
                    if (result == 0) {
                        startExercise(questionSortType, knowledgePointId)
                    }
                }

            }
        )
    }

    /**
     * 开始刷题
     */
    internal fun startExercise(questionSortType: Int, knowledgePointId: String) {
        // Starts a fresh attempt: no record id is passed, only the knowledge point, sort type and
        // enterprise flag.
        Routes.startActivity(
            requireActivity(),
            "/module_task/activity/ExerciseActivity",
            hashMapOf(
                "knowledgePointId" to knowledgePointId,//知识点ID
                "questionSortType" to questionSortType,
                "isEnterprise" to isEnterprise
            ))
    }

    /**
     * 更新考试日期设置
     */
    private fun addEnterpriseCountDown(endTime: Long) {
        (if (isEnterprise) viewModel.addEnterpriseCountDown(endTime) else viewModel.addCountDown(
            endTime
        )).observe(this, {
            // Each call adds a new observer on the LiveData the view model returns. On code "0" it
            // posts the enterprise or plain countdown event with the new end time, then reloads
            // the countdown. Other codes show the server message.
            if (it.code == "0") {
                if (isEnterprise)
                    IEventBus.post(EventMsg(EventMsg.ADD_ENTERPRISE_EXAM_COUNT_DOWN_SUCC, it.data?.endTime))
                else IEventBus.post(EventMsg(EventMsg.ADD_EXAM_COUNT_DOWN_SUCC, it.data?.endTime))
                getCountDown()
            } else ToastUtil.showToast(requireContext(), it.msg ?: "")
        })
    }

    /**
     * 倒计时
     */
    private fun getCountDown() {
        (if (isEnterprise) viewModel.getEnterpriseCountDown() else viewModel.getCountDown()).observe(
            this,
            {
                // No countdown data shows a placeholder and keeps the previous mSelectDay.
                // Otherwise the end time is stored so the date picker opens on it next time.
                if (it.data == null) {
                    binding.tvCountDownDay.text = "--"
                } else {
                    mSelectDay = it.data?.endTime ?: 0L
                    // Same display rule as the countdown event: a negative interval shows 0.
                    // Example: an interval of -3 shows 0, and 12 shows 12.
                    val calculateInterval = TimeUtils.calculateInterval(mSelectDay)
                    if (calculateInterval < 0) {
                        binding.tvCountDownDay.text = "0"
                    } else {
                        binding.tvCountDownDay.text = calculateInterval.toString()
                    }
                }
            })
    }

    /**
     * 获取随机测试信息
     */
    private fun getRandomPreTestInfo() {
        // The loading dialog opens before the request and is dismissed on the first emission,
        // whether that emission is a success or an error.
        LoadDialog.show(requireContext())
        (if (isEnterprise) viewModel.getEnterpriseRandomPreTestInfo(knowledgePointCategoryId.orEmpty()) else viewModel.getRandomPreTestInfo(
            knowledgePointCategoryId.orEmpty()
        ))
            .observe(this) {
                LoadDialog.dismiss(requireContext())
                if (it.code == "0") {
                    if (it.data != null) {
                        // A successful response with null data ends here silently. Otherwise the
                        // pre-test info is carried into the second request and then into the
                        // dialog.
                        getLastRandomTest(it.data!!)
                    }
                } else ToastUtil.showToast(requireContext(), it.msg ?: "")
            }
    }

    /**
     * 获取上次随机测试信息
     */
    private fun getLastRandomTest(data: RandomPreTestInfoBean) {
        (if (isEnterprise) viewModel.getEnterpriseLastRandomTest(knowledgePointCategoryId.orEmpty()) else viewModel.getLastRandomTest(
            knowledgePointCategoryId.orEmpty()
        ))
            .observe(this) {
                if (it.code == "0") {
                    // A non-blank record id tells the dialog that an unfinished random test
                    // exists. Non-zero codes show nothing at all.
                    brushQuestionRecordId = it.data?.brushQuestionRecordId
                    RandomTestOptionDialog(
                        requireActivity(),
                        mExistUnfinished = !brushQuestionRecordId.isNullOrBlank(),
                        mEnterprise = isEnterprise,
                        endAnswerTime = (it.data?.endAnswerTime ?: 0L),
                        mInputType = 0,
                        mRandomPreTestInfoBean = data,
                        receive = GetLastRandomTestHandler(this@TheoryStudyFragment)
                    ).show()
                }
            }
    }

    //region 轮播图

    override fun onStart() {
        // Lifecycle hooks pair start with stop and destroy, so the carousel runs only while the
        // fragment is started.
        super.onStart()
        //开始轮播
        binding.banner.start()
    }

    override fun onStop() {
        super.onStop()
        //结束轮播
        binding.banner.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        //销毁轮播
        binding.banner.destroy()
    }
    //endregion

    // 首页数据
    private fun getHomeData() {
        // The result is a map whose keys t1, t2, t4 and t6 each hold a response with a code and
        // data. A missing key leaves that section as it was. The refresh animation ends before any
        // section is parsed.
        viewModel.getHomeData(userBean?.accessToken?.isNotEmpty() ?: false)
            .observe(this, {
                binding.refreshLayout.finishRefresh()
                if (it["t1"] != null) {
                    if (it["t1"]?.code == "0") {
                        val data = it["t1"]?.data as List<BannerBean>?
                        //控制轮播图
                        binding.ivBannerPlaceHolder.visibleOrGone(data != null && data.isEmpty())
                        binding.banner.visibleOrInvisible(data != null && data.isNotEmpty())

                        if (MyTextUtil.isValidate(data)) {
                            //设置轮播图
                            binding.banner.setStartPosition(currentBannerPagerIndex + 1)
                            bannerList = data
                            binding.banner.setDatas(data)
                        }
                    }
                }

                //推荐课程
                if (it["t2"] != null) {
                    if (it["t2"]?.code == "0") {
                        // An empty course list hides the title, the more link and the list. A
                        // non-zero code keeps the previous state and shows the message.
                        val data = (it["t2"]?.data as BaseResponseList<CourseEntity>).records
                        if (data.isNotEmpty()) {
                            recommendCourseListAdapter.setNewInstance(data)
                            binding.courseTitle.visible()
                            binding.moreJhCourseTv.visible()
                            binding.privateRecycler.visible()
                        } else {
                            recommendCourseListAdapter.setEmptyView(ViewUtils.emptyTextView(context))
                            binding.courseTitle.gone()
                            binding.moreJhCourseTv.gone()
                            binding.privateRecycler.gone()
                        }
                    } else it["t2"]?.run { ToastUtil.showToast(context, msg ?: "") }
                }

                //套餐
                if (it["t4"] != null) {
                    if (it["t4"]?.code == "0") {
                        binding.constraintLayout4.visible()
                        // All three package views follow the same check, so they show only when
                        // the records list is non-null and non-empty. The adapter always gets a
                        // mutable list, empty when there are no records.
                        binding.selectPackageTv.visibleOrGone(!(it["t4"]?.data as BaseResponseList<*>?)?.records.isNullOrEmpty())
                        binding.morePackageTv.visibleOrGone(!(it["t4"]?.data as BaseResponseList<*>?)?.records.isNullOrEmpty())
                        binding.packageLayout.visibleOrGone(!(it["t4"]?.data as BaseResponseList<*>?)?.records.isNullOrEmpty())
                        val data = (it["t4"]?.data as BaseResponseList<PackageEntity>?)?.records
                        val list = data?.toMutableList() ?: ArrayList()
                        mAdapterPackage.setNewInstance(list)
                    } else {
                        // A failed package request hides the whole package block, unlike the
                        // course section, which keeps its state.
                        binding.constraintLayout4.gone()
                    }
                }

                // 微课
                if (it["t6"] != null) {
                    if (it["t6"]?.code == "0") {
                        // Only the first micro course is displayed. Its object is also stored as
                        // the layout's tag for the click handler.
                        val data = (it["t6"]?.data as BaseResponseList<MicroCourse>?)?.records ?: listOf()
                        if (data.isNotEmpty()) {
                            isHideMicro(false)
                            binding.microVideoImg1.glide(
                                requireContext(),
                                data[0]?.cover.orEmpty()
                            )
                            binding.microVideoNameTv1.text = data[0]?.name.orEmpty()
                            // The length is multiplied by 1000 before formatting, so it is treated
                            // as seconds.
                            binding.timeLengthTv.text = TimeUtils.computingTimeNew(
                                (data[0]?.length ?: 0L) * 1000
                            )
                            val studyCount = data[0]?.studyCount ?: 0
                            // Counts above 10000 are shown in units of ten thousand. Example:
                            // 25300 gives 2.53, formatted by DoubleUtil.scoreFormat into the
                            // play_num2 string. Exactly 10000 still uses play_num.
                            if (studyCount > 10000) {
                                binding.playNumTv.text =
                                    getString(
                                        R.string.play_num2,
                                        DoubleUtil.scoreFormat(studyCount / 10000f)
                                    )
                            } else {
                                binding.playNumTv.text =
                                    getString(
                                        R.string.play_num,
                                        studyCount
                                    )
                            }
                            binding.microVideoLayout1.tag = data[0]
                        } else {
                            isHideMicro(true)
                        }
                    } else isHideMicro(true)
                }
            })
    }

    private fun isHideMicro(b: Boolean) {
    }

    /**
     * 获取知识点分类
     */
    private fun getKnowledgePointCategory() {
        // Non-zero codes are ignored. On success, the saved index is checked only when it falls
        // inside the list, and the same index then supplies the category id and triggers the
        // summary load. Example: with 3 categories and index 1, item 1 is checked and loaded. With
        // index 5, nothing is checked and the id is unchanged.
        viewModel.getKnowledgePointCategory().observe(this) {
            if (it.code == "0") {
                mCategoryList = it.data
                if (oldTypeIndex >= 0 && oldTypeIndex < (mCategoryList?.size ?: 0))
                    mCategoryList?.get(oldTypeIndex)?.isChecked = true
                knowPointTypeListAdapter.setNewInstance(mCategoryList ?: ArrayList())

                if (MyTextUtil.isValidate(mCategoryList)) {
                    if ((mCategoryList?.size ?: 0) > oldTypeIndex) {
                        val id = mCategoryList!![oldTypeIndex].id
                        knowledgePointCategoryId = id
                        getKnowledgePointExercisePage(id.orEmpty())
                    }
                }
            }
        }
    }

    /**
     * 获取知识点练习分页信息
     */
    private fun getKnowledgePointExercisePage(id: String) {
        (if (isEnterprise) viewModel.getEnterpriseKnowledgePointExercisePage(
            id,
            0,
            20
        ) else viewModel.getKnowledgePointExercisePage(id, 0, 20))
            .observe(this) {
                // Requests page 0 with size 20, but only the extend block is used. A failed
                // request leaves the previous top card and stored extend in place.
                if (it.code == "0") {
                    setTopData(it.data?.extend)
                    knowledgePointExercisePageExtend = it.data?.extend
                } else ToastUtil.showToast(requireContext(), it.msg ?: "")
            }
    }

    /**
     * 顶部设置
     */
    private fun setTopData(data: KnowledgePointExtendBean?) {
        // Handles three states: a last record present, an extend without a record, or no extend at
        // all. The last-result layout is shown only in the first.
        binding.lastResultLayout.visibleOrGone(data?.lastRecord != null)
        if (data != null) {
            if (data.lastRecord != null) {
                binding.apply {
                    titleTv2.text = data.lastRecord?.knowledgePointName
                    tvDegreeProficiency2.text = getString(
                        com.jalnevel.module.home.R.string.percentage2,
                        data.lastRecord?.accuracy
                    )
                    // A last answer time of 0 shows the line placeholder instead of a formatted
                    // date.
                    if (data.lastRecord?.lastAnswerTime?.toInt() != 0) {
                        tvLastTestDate.text = getString(
                            R.string.title_last_answer_time,
                            data.lastRecord?.lastAnswerTime?.timestampToString()
                        )
                    } else {
                        tvLastTestDate.text = getString(
                            R.string.title_last_answer_time, getString(R.string.line)
                        )
                    }
                }
                binding.tvContinuePractice.visible()
                // Restores the label captured in init, because the null-extend branch may have
                // replaced it with the start-brushing text.
                continuePracticeText?.let { binding.tvContinuePractice.text = it }
            } else {
                binding.apply {
                    titleTv2.text = getString(R.string.line)
                    tvDegreeProficiency2.text = getString(R.string.line)
                    tvLastTestDate.text = getString(
                        R.string.title_last_answer_time, getString(R.string.line)
                    )
                }
                // Invisible rather than gone, so the button keeps its space while no record
                // exists.
                binding.tvContinuePractice.invisible()
            }
        } else {
            binding.apply {
                titleTv2.text = getString(R.string.line)
                tvDegreeProficiency2.text = getString(com.jalnevel.module.home.R.string.percentage_zero)
                tvLastTestDate.text = getString(
                    R.string.title_last_answer_time, getString(R.string.line)
                )
            }
            // With no extend at all, the button stays visible but invites starting, and the
            // accuracy shows the zero-percent string.
            binding.tvContinuePractice.visible()
            binding.tvContinuePractice.text = getString(R.string.title_start_brush_topic)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 知识点分类类型返回
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // A cancelled pick or a non-1001 request changes nothing. A successful result with no
            // Intent also returns early.
            data ?: return
            // The index defaults to 0 when the extra is absent. The returned list then replaces
            // the adapter's data, so its isChecked flags come from the picker.
            oldTypeIndex = data.getIntExtra("position", 0)
            val parcelableArrayList =
                data.getParcelableArrayListExtra<PointCategoryBean>("CategoryList")
            val bean = parcelableArrayList?.get(oldTypeIndex)
            knowledgePointCategoryId = bean?.id
            knowPointTypeListAdapter.setNewInstance(parcelableArrayList)
            // Scrolls so the item before the selection is at the left edge, leaving the choice in
            // view. Example: index 3 scrolls to 2, and index 0 scrolls to 0.
            if (oldTypeIndex > 0) knowLayoutManager?.scrollToPositionWithOffset(oldTypeIndex - 1, 0)
            else knowLayoutManager?.scrollToPositionWithOffset(oldTypeIndex, 0)
            getKnowledgePointExercisePage(knowledgePointCategoryId.orEmpty())
        }
    }

    //region 首页公告获取
    private fun getNotice() {
        viewModel.mobileHomePageCivilAviationNotice().observe(this) {
            if (it.code == "0") {
                noticeBean = it.data
                // An empty or missing notice name falls back to the no-notice string.
                binding.noticeContentTv.text =
                    it.data?.name.let { it1 -> if (it1?.isNotEmpty() == true) it1 else getString(com.jalnevel.module.home.R.string.title_no_notice) }

                //弹框公告显示
                if (!noticeBean?.richTextContentText.isNullOrEmpty()) {
                    //只做一次性弹框
                    if (it.data?.popUpBox == 1) {
                        // The seen-key combines a fixed prefix with the current access token. The
                        // pop-up appears only when the notice has rich text, popUpBox is 1 and the
                        // stored id differs from this notice's id.
                        if (MMKVUtils.decodeString("notice_hint_flag" + userBean?.accessToken) != it.data?.id)
                            noticePop(it.data?.id, it.data?.name, it.data?.richTextContentText)
                    }
                }
            }
        }
    }

    /**
     * Holds the open notice pop-up. It is non-null only while one is showing, which stops repeated
     * resumes from stacking pop-ups.
     */
    private var noticePopWindow: PopupWindow? = null

    private fun noticePop(id: String?, name: String?, content: String?) {
        // Posting to the banner defers the pop-up until the view's queue runs, so the anchor view
        // is attached when MyPopupWindowManager shows it.
        binding.banner.post {
            if (noticePopWindow == null) {
                val contentBinding = NoticePopHintBinding.inflate(layoutInflater)
                contentBinding.titleTv.text = name.orEmpty()
                contentBinding.contentTv.loadData(stringConvertToStaleList(content, ""))
                // Dismissing clears the reference so a later notice can pop again. It also stores
                // this notice's id under the token's key, so the same notice does not pop again
                // for the same token.
                contentBinding.knowTv.setOnClickListener {
                    noticePopWindow?.dismiss()
                    noticePopWindow = null
                    MMKVUtils.encode("notice_hint_flag" + userBean?.accessToken, id)
                }
                noticePopWindow = MyPopupWindowManager(
                    binding.banner,
                    contentBinding.root,
                    null
                ).show()
            }
        }
    }
    //endregion
}
