/*
 * Drives an exam-oriented home screen made of a banner, a notice line, UCloud registration and
 * flight-time info, a coach list and a package list, and routes taps to other screens through
 * Routes paths with extras maps. Loading is a chain: onRefreshData fetches the license training
 * home page, keeps its brushCategoryId as knowledgePointCategoryId and only then calls
 * getHomeExam, which fills the banner and both lists from one map keyed t1 to t3. Every view-model
 * call returns something observed with this fragment as owner, and the callbacks store results in
 * fields that later clicks read. Event-bus messages and onResume re-run parts of the loading.
 */
package com.jalnevel.module.home.fragment

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.bean.HomeModuleConfig
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.AviationNoticeBean
import com.jalnevel.module.common.bean.ClassCoachEntity
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.EnumCourseLisType
import com.jalnevel.module.common.bean.EnumPackageType
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.MockExamInfoBean
import com.jalnevel.module.common.bean.MyLocation
import com.jalnevel.module.common.bean.PackageEntity
import com.jalnevel.module.common.bean.Param
import com.jalnevel.module.common.bean.RandomPreTestInfoBean
import com.jalnevel.module.common.bean.UCloudCheckBean2
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.ktx.visibleOrInvisible
import com.jalnevel.module.common.utils.LocationManager
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.stringConvertToStaleList
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.common.view.RandomTestOptionDialog
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.home.R
import com.jalnevel.module.home.activity.combo.PackageAllActivity
import com.jalnevel.module.home.activity.combo.PackageDetailActivityV2
import com.jalnevel.module.home.adapter.ImageAdapter2
import com.jalnevel.module.home.adapter.PackageAdapter2
import com.jalnevel.module.home.adapter.TrainCoachListAdapterV2
import com.jalnevel.module.home.bean.BannerBean
import com.jalnevel.module.home.bean.LicenseTrainTypeBean
import com.jalnevel.module.home.bean.TrainHomePageBean
import com.jalnevel.module.home.bean.UcloudFlyTimeEntity
import com.jalnevel.module.home.databinding.HomeExamFragmentBinding
import com.jalnevel.module.home.databinding.NoticePopHintBinding
import com.jalnevel.module.home.viewmodel.HomeExamViewModel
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
import org.json.JSONException

/**
 * Also acts as the pull-to-refresh listener; a pull reruns the same chain that init starts.
 */
class HomeExamFragment : BaseBindingFileFragment<HomeExamFragmentBinding>(), OnRefreshListener {

    /**
     * Scoped to this fragment by the viewModels delegate and created on first access.
     */
    private val viewModel by viewModels<HomeExamViewModel>()

    /**
     * Null until onRefreshData succeeds once; until then the knowledge-point and mock-exam taps
     * show data_error, while the random test and study report send "" instead.
     */
    var knowledgePointCategoryId: String? = null
    /**
     * Set by getLastRandomTest; a non-blank value marks an unfinished random test and enables the
     * continue branch of the option dialog.
     */
    var brushQuestionRecordId: String? = null
    /**
     * Last successful uCloudCheck result; while it is null, a logged-in tap on uCloudRegistTv
     * shows data_error instead of opening the sync page.
     */
    private var uCloudBean: UCloudCheckBean2? = null

    /**
     * Replaced only when a reload returns a non-empty list, so an empty reload leaves the old list
     * here for click lookup.
     */
    private var bannerList: List<BannerBean>? = null
    /**
     * Updated by onPageSelected; banner clicks reduce it modulo the list size, and a reload uses
     * it plus one as the start position.
     */
    private var currentBannerPagerIndex = 0
    private lateinit var bannerAdapter: ImageAdapter2
    /**
     * Tri-state: false at start, true after LOAD_SWITCH_FLAG, null after any onResume. onResume
     * fetches the notice only for true or null, so the first resume skips it and every later
     * resume fetches it.
     */
    private var isLoadComplete: Boolean? = false

    private var noticeBean: AviationNoticeBean? = null
    /**
     * Non-null while the notice popup is showing; noticePop returns early in that case, so only
     * one popup is up at a time.
     */
    private var noticePopWindow: PopupWindow? = null
    /**
     * Taken at init and replaced on the account-switch event; its accessToken forms part of the
     * key that remembers the notice id already acknowledged.
     */
    private var userBean: LoginEntity? = null

    private var licenseTrainTypeBean: LicenseTrainTypeBean? = null
    /**
     * Indexed by userLevel in setLicenseType, which only reads positions 0 and 1.
     */
    private var licenseLevel: List<String> = emptyList()
    /**
     * Indexed by userLicenseType in setLicenseType, which only reads positions 0 to 2.
     */
    private var licenseType: List<String> = emptyList()
    private lateinit var mAdapter: PackageAdapter2
    private lateinit var trainCoachListAdapter: TrainCoachListAdapterV2

    /**
     * Shows loading in init, the retry view when the home-page call fails, and content once
     * getHomeExam answers.
     */
    private lateinit var mLoadingManager: LoadingAndRetryManager
    /**
     * Created only in the location-permission grant callback and released after the first location
     * event arrives.
     */
    private var locationManager: LocationManager? = null
    /**
     * Its latitude and longitude go to getHomeExam; while it is null, both coordinates are passed
     * as null.
     */
    private var mCurrentLocation: MyLocation? = null

    /**
     * Calls init() with the base class's default argument after the base state setup.
     */
    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }


    /**
     * The loading manager is built before onRefreshData because the failure branch calls showRetry
     * on it. Both adapters are created first because getHomeExam's callback writes to these
     * lateinit fields.
     */
    override fun init(isRegister: Boolean) {
        super.init(isRegister)

        userBean = AccountUtil.getUser()
        val layoutParams = binding.statusView.layoutParams as ViewGroup.LayoutParams
        // Gives the spacer the status bar height so the content below starts under the status bar.
        layoutParams.height = DensityUtil.getStatusHeighByDensity(requireContext())
        binding.statusView.layoutParams = layoutParams
        licenseLevel = resources.getStringArray(R.array.license_level).toList()
        licenseType = resources.getStringArray(R.array.license_type).toList()
        mLoadingManager = LoadingAndRetryManager(binding.constraintLayout, object :
                OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                // Retry reruns the whole chain, starting with the license home-page request.
                retryView.setOnClickListener { onRefreshData() }
            }
        }).also { it.showLoading() }
        initBanner()
        initRecycler()
        getLicenseTrainType()
        onRefreshData()
    }

    private fun initRecycler() {
        mAdapter = PackageAdapter2(requireContext(), PackageAdapter2.TYPE_ALL, true)
        binding.packageRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.packageRecycler.adapter = mAdapter
        // Items whose status is 0 are ignored; any other status opens the package detail with the
        // item's id and clientType.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val data: PackageEntity = adapter.data[position] as PackageEntity
            if (data.status != 0) {
                PackageDetailActivityV2.toActivity(requireContext(), data.id, data.clientType, PackageDetailActivityV2.TYPE_ALL)
            }
        }

        binding.coachRecycler.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // With no item animator, replacing the list through setNewInstance does not animate the
        // change.
        binding.coachRecycler.itemAnimator = null
        // The callback gets the tapped coach and opens its detail with enterType 1.
        trainCoachListAdapter = TrainCoachListAdapterV2(requireContext()) { b ->
            Routes.startActivity(
                requireContext(), "/module_home/activity/CoachDetailActivity"
                , hashMapOf(
                    "data" to b.id,
                    "enterType" to 1,
                )
            )
        }
        binding.coachRecycler.adapter = trainCoachListAdapter
    }

    override fun onResume() {
        super.onResume()
        // Only logged-in users, meaning a non-empty access token, get the registration state and
        // flight time re-read on every resume.
        if (AccountUtil.getUser()?.accessToken?.isNotEmpty() == true) {
            uCloudCheck()
            getUcloudFlyTime()
        }
        if (isLoadComplete == true || isLoadComplete == null) {
            getNotice()
        }
        isLoadComplete = null
    }

    private fun initBanner() {
        bannerAdapter = ImageAdapter2(requireContext(), ArrayList())
        // Pages every 5000 ms; the lifecycle observer ties the banner to this fragment's
        // lifecycle.
        binding.banner.setLoopTime(5000)
            .addBannerLifecycleObserver(this)
            .setAdapter(bannerAdapter)
            .setIndicator(CircleIndicator(getActivity()))
        bannerAdapter.setOnItemClickListener(object : ImageAdapter2.OnItemClickListener {
            override fun onItemClick() {
                // Returning on an empty list also keeps the modulo below from dividing by zero.
                val size = bannerList?.size ?: 0
                if (size == 0) {
                    return
                }
                // Reduces the stored position to a list index, for example size 3 and stored
                // position 4 give index 1.
                val pageIndex = currentBannerPagerIndex % size
                val bean = bannerList?.get(pageIndex)
                val linkType = bean?.linkType

                // Link types: 1 and 6 open a page through goWebPager with type 2, 2 opens a
                // course, 3 a match, 4 a package, 5 a micro video. Any other type does nothing.
                if (linkType == 1 || linkType == 6) {//网页
                    goWebPager(
                        bean?.linkUrl ?: "",
                        getString(com.jalnevel.module.common.R.string.details),
                        2,
                        bean?.linkId ?: "",
                        bean?.linkType ?: 0,
                        bean?.content,
                        bean?.richTextContent
                    )
                } else if (linkType == 2) {//课程详情页
                    Routes.startActivity(
                        requireContext(),
                        "/module_course/activity/CourseHomeActivity",
                        hashMapOf(
                            "courseData" to CourseEntity().apply {
                                id = bean?.linkId ?: ""
                            }
                        )
                    )
                } else if (linkType == 3) {//赛事详情
                    Routes.startActivity(
                        requireContext(), "/module_match/activity/MatchInfoActivity"
                        , hashMapOf("id" to (bean?.linkId ?: ""))
                    )
                } else if (linkType == 4) {//套餐详情
                    // A blank linkId opens the full package list instead of a single package.
                    if (bean?.linkId.isNullOrBlank()) {
                        PackageAllActivity.toActivity(requireActivity(), 1)
                    } else {
                        PackageDetailActivityV2.toActivity(requireContext(), bean?.linkId ?: "", 1, PackageDetailActivityV2.TYPE_ALL)
                    }

                } else if (linkType == 5) {//微课详情
                    Routes.startActivity(
                        requireActivity(),
                        "/module_course/activity/MicroVideoDetailsActivity",
                        hashMapOf("id" to (bean?.linkId ?: ""))
                    )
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
                // Stored for mapping the next click and for the start position of the next reload.
                currentBannerPagerIndex = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * Every tappable view here is handled by this fragment's onClick, and refreshLayout reports
     * pulls to onRefresh.
     */
    override fun initListener() {
        super.initListener()
        binding.currentTypeTv.setOnClickListener(this)
        binding.switchTv.setOnClickListener(this)
        binding.noticeContentTv.setOnClickListener(this)
        binding.oneFlyLayout.setOnClickListener(this)
        binding.mockFlyLayout.setOnClickListener(this)
        binding.morePackageTv.setOnClickListener(this)
        binding.moreCoachTv.setOnClickListener(this)
        binding.uCloudRegistTv.setOnClickListener(this)
        binding.knowPointLayout.setOnClickListener(this)
        binding.randomTestLayout.setOnClickListener(this)
        binding.mockExamLayout.setOnClickListener(this)
        binding.errorCollectTv.setOnClickListener(this)
        binding.collectTopicTv.setOnClickListener(this)
        binding.studyResultTv.setOnClickListener(this)
        binding.microCourseTv.setOnClickListener(this)
        binding.bestCourseTv.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Both the type label and the switch button open the selector, passing the current bean
        // only once it has loaded.
        if (v == binding.currentTypeTv || v == binding.switchTv) {//切换专业
            Routes.startActivity(
                requireActivity(), "/module_home/activity/LicenseTrainTypeActivity"
                , hashMapOf<String, Any?>().apply {
                    licenseTrainTypeBean?.run {
                        put("LicenseTrainTypeBean", this)
                    }
                }
            )
        } else if (v == binding.knowPointLayout) {//知识点专项练习
            // Opening the exercise list requires the category id from the home-page load.
            if (MyTextUtil.isValidate(knowledgePointCategoryId)) {
                Routes.startActivity(
                    requireContext(),"/module_task/activity/KnowledgePointExerciseListActivity",
                    hashMapOf("knowledgePointCategoryId" to (knowledgePointCategoryId ?: "")))
            } else {
                ToastUtil.showToast(com.jalnevel.module.common.R.string.data_error)
            }
        } else if (v == binding.randomTestLayout) {
            // When AppUtils.doubleClick() reports true the tap is dropped, so a quick second tap
            // does not start a second request and dialog.
            if (AppUtils.doubleClick()) {
                return
            }
            getRandomPreTestInfo()

        } else if (v == binding.mockExamLayout) {
            if (MyTextUtil.isValidate(knowledgePointCategoryId)) {
                Routes.startActivity(
                    requireActivity(), "/module_task/activity/MockExamTypeSetActivity"
                    , hashMapOf("knowledgePointCategoryId" to (knowledgePointCategoryId ?: ""))
                )
            } else {
                ToastUtil.showToast(com.jalnevel.module.common.R.string.data_error)
            }
        } else if (v == binding.errorCollectTv) {//错题集
            Routes.startActivity(requireContext(), "/module_home/activity/ErrorBankActivity")
        } else if (v == binding.collectTopicTv) {//收藏题库
            Routes.startActivity(
                requireActivity(),
                "/module_home/activity/CollectTopicActivity",
            )
        } else if (v == binding.studyResultTv) {//学习成果
            Routes.startActivity(
                requireActivity(),
                "/module_task/activity/DataReportActivity",
                hashMapOf("knowledgePointCategoryId" to (knowledgePointCategoryId ?: ""))
            )
        } else if (v == binding.microCourseTv) {//微课程
            Routes.startActivity(
                requireContext(),
                "/module_course/activity/MicroVideoListActivity"
            )
        } else if (v == binding.bestCourseTv) {//精品课
            Routes.startActivity(
                requireActivity(), "/module_course/activity/CourseListActivity"
                , hashMapOf("type" to EnumCourseLisType.RECOMMEND.type)
            )
        } else if (v == binding.moreCoachTv) {//更多教练
            Routes.startActivity(requireActivity(), "/module_home/activity/CoachRankActivity"
                , hashMapOf("showRankAndBanner" to false))
        } else if (v == binding.morePackageTv) {//更多套餐
            PackageAllActivity.toActivity(requireActivity(), 1)
        } else if (v == binding.oneFlyLayout) {//免费体验飞一趟
            // Free flight is opened only from the grant callback of the READ_PHONE_STATE request.
            requestPermissions(
                arrayOf(Manifest.permission.READ_PHONE_STATE),
                com.jalnevel.module.lib_base.R.string.get_phone_state_per_title,
                com.jalnevel.module.lib_base.R.string.get_phone_state_per_des,
                {
                    Routes.startActivity(requireActivity(), "/module_fly/activity/FreeFlyActivity")
                }
            )

        } else if (v == binding.mockFlyLayout) {//模拟飞行
            // The simulator list is the package list filtered by the CARGO code parsed as an Int,
            // under the simulator title.
            PackageAllActivity.toActivity(
                requireActivity(),
                1,
                Integer.parseInt(EnumPackageType.CARGO.code),
                getString(com.jalnevel.module.common.R.string.title_simulator)
            )
        } else if (v == binding.noticeContentTv) {
            // Content types 0 and 1 go through goWebPager with type 1, type 2 opens the file
            // preview, and any other type or a missing notice does nothing.
            if (noticeBean != null) {
                if (noticeBean?.contentType == 0 || (noticeBean != null && noticeBean?.contentType == 1)) {//0：图片，1:网页URL
                    goWebPager(
                        noticeBean?.contentUrl ?: "",
                        noticeBean?.name ?: "",
                        1,
                        noticeBean?.id ?: "",
                        noticeBean?.contentType ?: 0,
                        noticeBean?.contentText,
                        noticeBean?.richTextContentText
                    )
                } else if (noticeBean?.contentType == 2) {//2:文件
                    goFilePager(noticeBean?.contentFile ?: "", noticeBean?.name ?: "")
                }
            }
        } else if (v == binding.uCloudRegistTv) {
            // Without an access token the login screen is opened and a please-login toast is
            // shown.
            if (AccountUtil.getUser()?.accessToken?.isNotEmpty() == true) {
                if (null != uCloudBean) {
                    // The first two values are opposites taken from register; hasSync is passed on
                    // as needAuth. A missing expiration time gives endTime 0 and status 0.
                    val isNeedSyncUCloud = !uCloudBean!!.register
                    val hasSync = uCloudBean!!.register
                    val isTeacher = uCloudBean!!.teacher
                    val param: Param? = uCloudBean!!.param
                    val endTime = uCloudBean!!.expirationTime?.endTime ?: 0L
                    val status = uCloudBean!!.expirationTime?.status ?: 0
                    toSyncUCloudPage(
                        isNeedSyncUCloud,
                        hasSync,
                        isTeacher,
                        param,
                        endTime,
                        status
                    )
                } else {
                    ToastUtil.showToast(com.jalnevel.module.common.R.string.data_error)
                }
            } else {
                Routes.startActivity(requireContext(), "/module_user/activity/PwdLoginActivity")
                ToastUtil.showToast(com.jalnevel.module.common.R.string.please_login)
            }
        }
    }

    /**
     * Dispatches on event.code and casts event.t to the type each code expects; a payload of
     * another type throws ClassCastException.
     */
    @Throws(JSONException::class)
    override fun <T : Any?> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>) {
            when (event.code) {
                HomeModuleConfig.SYNC_UCLOUD_FLAG -> {
                    // After a sync event, both the registration state and the flight time are read
                    // again.
                    uCloudCheck()
                    getUcloudFlyTime()
                }

                2002 -> {
                    // This code carries a MyLocation. The home data is reloaded with its
                    // coordinates, then the location manager is released.
                    mCurrentLocation = event.t as MyLocation
                    onRefreshData()
                    locationManager?.release()
                }

                1001 -> {//切换账号
                    // Replacing userBean before refreshing makes the notice-acknowledged key use
                    // the new account's token.
                    userBean = event.t as LoginEntity
                    onRefreshData()
                }

                HomeModuleConfig.LOAD_SWITCH_FLAG -> {
                    // The location request is skipped once request_permission_flag holds true.
                    // Only the second callback writes that flag, while the grant callback starts
                    // location updates that later arrive as code 2002.
                    isLoadComplete = true
                    if (MMKVUtils.decodeBoolean("request_permission_flag") != true) {
                        requestPermissions(
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                            com.jalnevel.module.lib_base.R.string.get_location_per_title,
                            com.jalnevel.module.lib_base.R.string.get_location_per_des1,
                            {
                                locationManager = LocationManager()
                                locationManager?.initClient(requireContext())
                                locationManager?.start()
                            },
                            {
                                MMKVUtils.encode("request_permission_flag", true)
                            }
                        )
                    }
                    // The notice is fetched here directly, which is why the first onResume, still
                    // seeing false, skips it.
                    getNotice()
                }

                HomeModuleConfig.SWITCH_LICENSE_TYPE_FLAG -> {//选择专业
                    // The nullable cast accepts a null payload, and setLicenseType then uses its
                    // fallbacks.
                    licenseTrainTypeBean = event.t as LicenseTrainTypeBean?
                    setLicenseType()
                }
            }
        }
    }

    /**
     * On success, stores the notice and shows its name, or a no-notice text when the name is
     * empty. The popup also needs rich text, popUpBox equal to 1, and a stored id for this token
     * that differs: stored n1 and new n2 pops, stored n2 and new n2 does not.
     */
    private fun getNotice() {
        viewModel.mobileHomePageCivilAviationNotice()
            .observe(this) { result ->
                if (result.code == "0") {
                    noticeBean = result.data

                    binding.noticeContentTv.text =
                        if (result.data?.name?.isNotEmpty() == true)
                            result.data?.name
                        else
                            getString(R.string.title_no_notice)

                    if (noticeBean?.richTextContentText?.isNotEmpty() == true) {
                        if (result.data?.popUpBox == 1 && MMKVUtils.decodeString(
                                "notice_hint_flag" + (userBean?.accessToken)
                            ) != result.data?.id
                        ) {
                            noticePop(
                                result.data?.id,
                                result.data?.name,
                                result.data?.richTextContentText
                            )
                        }
                    }
                }
            }
    }

    /**
     * Builds "level-UAV label-type". For example userLevel 1 and userLicenseType 2 give
     * licenseLevel[1], the dxy_uav string and licenseType[2]. A value out of range becomes an
     * empty part, so userLevel 5 starts the text with a dash.
     */
    private fun setLicenseType() {
        // a missing level or type falls back to index 0
        val level =
            if ((licenseTrainTypeBean?.userLevel ?: 0) >= 0
                && (licenseTrainTypeBean?.userLevel ?: 0) <= 1
            ) {
                licenseLevel[licenseTrainTypeBean?.userLevel ?: 0]
            } else {
                ""
            }
        val type = if ((licenseTrainTypeBean?.userLicenseType ?: 0) >= 0
            && (licenseTrainTypeBean?.userLicenseType ?: 0) <= 2
        ) {
            licenseType[licenseTrainTypeBean?.userLicenseType ?: 0]
        } else {
            ""
        }
        binding.currentTypeTv.text =
            level + "-" + getString(R.string.dxy_uav) + "-" + type
    }


    /**
     * Both outcomes of the chain call finishRefresh, so the refresh indicator stops on either.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    /**
     * linkType 1 always opens WebActivity. Otherwise a non-empty richTextContent picks
     * RichTextActivity, and everything else goes to WebActivity. richTextContent only chooses the
     * target and is not put in the extras.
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
        val hashMap = HashMap<String, Any>()
        hashMap["linkType"] = linkType
        hashMap["url"] = url
        hashMap["name"] = name
        hashMap["type"] = type
        hashMap["id"] = id
        if (linkType == 1) {
            // The content string is passed through BaseConfigs.content rather than the extras map,
            // and it is set before the screen starts.
            BaseConfigs.content = content
            Routes.startActivity(requireContext(), "/module_common/activity/WebActivity", hashMap)
        } else if (richTextContent?.isNotEmpty() == true) {
            Routes.startActivity(
                requireContext(),
                "/module_common/activity/RichTextActivity",
                hashMap
            )
        } else {
            BaseConfigs.content = content
            Routes.startActivity(requireContext(), "/module_common/activity/WebActivity", hashMap)
        }
    }

    /**
     * Opens the file preview with type fixed at 1 and no id or link type.
     */
    private fun goFilePager(url: String, name: String) {
        val hashMap = HashMap<String, Any>()
        hashMap["url"] = url
        hashMap["name"] = name
        hashMap["type"] = 1
        Routes.startActivity(
            requireContext(),
            "/module_common/activity/FilePreviewActivity",
            hashMap
        )
    }

    /**
     * needAuth receives the caller's hasSync value; Param is added only when it is non-null.
     */
    private fun toSyncUCloudPage(
        isNeedSyncUCloud: Boolean,
        needAuth: Boolean,
        isTeacher: Boolean,
        param: Param?,
        endTime: Long,
        status: Int
    ) {
        Routes.startActivity(
            requireActivity(),
            "/module_home/activity/UCloudSyncActivity",
            hashMapOf<String, Any?>(
                "isNeedSyncUCloud" to isNeedSyncUCloud,
                "isUcloudTeacher" to isTeacher,
                "needAuth" to needAuth,
                "endTime" to endTime,
                "status" to status,
            ).apply {
                param?.run {
                    put("Param", this)
                }
            }
        )
    }

    /**
     * First stage of loading: success stores the category id and moves on to getHomeExam, and
     * failure stops the refresh and shows retry.
     */
    private fun onRefreshData() {
        viewModel.getLicenseTrainHomePage()
            .observe(this) { result ->
                if (result.code == "0") {
                    knowledgePointCategoryId = result.data?.brushCategoryId
                    getHomeExam()
                } else {
                    binding.refreshLayout.finishRefresh()
                    mLoadingManager.showRetry()
                }
            }
    }

    private fun getHomeExam() {
        // Null coordinates are passed through as they are when no location has been received.
        viewModel.getHomeExam(mCurrentLocation?.latitude, mCurrentLocation?.longitude)
            .observe(this) { map ->
                binding.refreshLayout.finishRefresh()
                mLoadingManager.showContent()
                val result1 = map["t1"]
                if (result1?.code == "0") {
                    // Unchecked cast of the map value; the code relies on t1 holding banners.
                    val bannerList = result1.data as List<BannerBean>?
                    binding.ivBannerPlaceHolder.visibleOrGone(bannerList?.isEmpty() == true)
                    binding.banner.visibleOrInvisible(bannerList?.isNotEmpty() == true)
                    if (MyTextUtil.isValidate(bannerList)) {
                        // The start position is set before setDatas so it applies to the new data.
                        binding.banner.setStartPosition(currentBannerPagerIndex + 1)
                        this.bannerList = bannerList
                        binding.banner.setDatas(this.bannerList)
                    }
                }
                val result2 = map["t2"]
                if (result2?.code == "0") {
                    val list = result2.data as List<ClassCoachEntity>?
                    binding.moreCoachTv.visibleOrGone(!list.isNullOrEmpty())
                    binding.reservationTitleTv.visibleOrGone(!list.isNullOrEmpty())
                    binding.reservationLayout.visibleOrGone(!list.isNullOrEmpty())
                    // A null list becomes an empty one, which clears the coach list.
                    trainCoachListAdapter.setNewInstance(list?.toMutableList() ?: arrayListOf())
                }

                val result3 = map["t3"]
                if (result3?.code == "0") {
                    // The title, more link and package block show only when records is non-empty;
                    // a null data value also hides them.
                    binding.selectPackageTv.visibleOrGone(
                        !(result3.data as BaseResponseList<PackageEntity>?)?.records.isNullOrEmpty()
                    )
                    binding.morePackageTv.visibleOrGone(
                        !(result3.data as BaseResponseList<PackageEntity>?)?.records.isNullOrEmpty()
                    )
                    binding.packageLayout.visibleOrGone(
                        !(result3.data as BaseResponseList<PackageEntity>?)?.records.isNullOrEmpty()
                    )
                    // A null data value or null records clears the package list.
                    mAdapter.setNewInstance(
                        (result3.data as BaseResponseList<PackageEntity>?)?.records?.toMutableList()
                            ?: arrayListOf()
                    )
                }
            }
    }

    private fun getLicenseTrainType() {
        viewModel.getLicenseTrainType()
            .observe(this) { result ->
                if (result.code == "0") {
                    // Keeps the bean for the switch screen's extras and renders the label.
                    licenseTrainTypeBean = result.data
                    setLicenseType()
                }
            }
    }

    private fun uCloudCheck() {
        viewModel.uCloudCheck()
            .observe(this) { result ->
                if (result.code == "0") {
                    // A registered user sees the time layout, with "--" when endTime is 0 or
                    // missing; anyone else sees the register button.
                    uCloudBean = result.data as UCloudCheckBean2?
                    if ((result.data as UCloudCheckBean2?)?.register == true) {
                        binding.uCloudTimeLayout.visible()
                        binding.uCloudRegistTv.gone()

                        val endTime =
                            (result.data as UCloudCheckBean2?)?.expirationTime?.endTime ?: 0L
                        binding.uCloudEndTimeTv.text = if (endTime == 0L) "--" else {
                            endTime.timestampToString("yyyy-MM-dd HH:mm:ss")
                        }
                    } else {
                        binding.uCloudTimeLayout.gone()
                        binding.uCloudRegistTv.visible()
                    }
                }
            }
    }


    private fun getUcloudFlyTime() {
        // Sends "" as the id when no user is stored, and shows a missing total as 0 through
        // computingTime4.
        viewModel.getUcloudFlyTime(AccountUtil.getUser()?.basicUserBrief?.id ?: "")
            .observe(this, {
                if (it.code == "0") {
                    binding.uCloudTimeLengthTv.text =
                        TimeUtils.computingTime4(it.data?.total ?: 0L)
                }
            })
    }

    private fun getRandomPreTestInfo() {

        // The dialog is dismissed in the callback whatever the code; a success with null data then
        // does nothing more.
        LoadDialog.show(requireContext())

        viewModel.getRandomPreTestInfo(knowledgePointCategoryId ?: "")
            .observe(this) { result ->
                LoadDialog.dismiss(requireContext())
                if (result.code == "0") {
                    val data = result.data
                    if (data != null) {
                        getLastRandomTest(data)
                    }
                } else {
                    ToastUtil.showToast(requireContext(), result.msg ?: "")
                }
            }
    }

    /**
     * Stores the unfinished record id and tells the dialog whether one exists. When isSelect is
     * true, receive starts a new test with the chosen count and business type. Otherwise it
     * continues the unfinished test, or does nothing when the id is blank. It always returns
     * false.
     */
    private fun getLastRandomTest(data: RandomPreTestInfoBean) {
        viewModel.getLastRandomTest(knowledgePointCategoryId ?: "")
            .observe(this) { result ->
                if (result.code == "0") {
                    brushQuestionRecordId =
                        if (result.data != null) result.data?.brushQuestionRecordId else null


                    RandomTestOptionDialog(
                        requireActivity(),
                        receive = { isSelect, businessType, itemCount ->
                            if (isSelect) {
                                Routes.startActivity(
                                    requireActivity(),
                                    "/module_task/activity/RandomTestActivity",
                                    hashMapOf<String, Any?>(
                                        "knowledgePointCategoryId" to (knowledgePointCategoryId ?: ""),
                                        "itemCount" to itemCount,
                                        "businessType" to businessType
                                    )
                                )
                            } else if (MyTextUtil.isValidate(brushQuestionRecordId)) {
                                Routes.startActivity(
                                    requireActivity(),
                                    "/module_task/activity/RandomTestActivity",
                                    hashMapOf<String, Any?>(
                                        "brushQuestionRecordId" to (brushQuestionRecordId
                                                ?: ""),
                                        "isContinue" to true,
                                        "businessType" to businessType
                                    )
                                )
                            }
                            false
                        },
                        mExistUnfinished = brushQuestionRecordId.isNullOrBlank().not(),
                        mEnterprise = false,
                        mInputType = 0,
                        mRandomPreTestInfoBean = data,
                        endAnswerTime = result.data?.endAnswerTime ?: 0L
                    ).show()

                }
            }
    }


    /**
     * Posted to refreshLayout so the popup is built after the view is laid out, and the null check
     * runs at that time.
     */
    private fun noticePop(id: String?, name: String?, content: String?) {
        binding.refreshLayout.post {
            if (noticePopWindow != null) {
                return@post
            } else {
                val bind = NoticePopHintBinding.inflate(layoutInflater)
                bind.titleTv.text = name ?: ""
                bind.contentTv
                    .loadData(stringConvertToStaleList(content, ""))
                // Acknowledging stores the id under notice_hint_flag plus the token, so getNotice
                // does not pop the same notice again for that account; a null token adds the text
                // "null" to the key.
                bind.knowTv.setOnClickListener {
                    noticePopWindow?.dismiss()
                    noticePopWindow = null
                    MMKVUtils.encode("notice_hint_flag" + (userBean?.accessToken), id)
                }
                noticePopWindow = MyPopupWindowManager(
                    binding.refreshLayout,
                    bind.root,
                    null,
                ).show()
            }
        }
    }



}
