/*
 * Drives the student study home screen: a school header, a horizontally scrolling grid of shortcut
 * menus, a week calendar of scheduled courses, a license list and a recommended course grid. init
 * builds the recyclers and the calendar, then onRefreshData fires two view model requests whose
 * LiveData results fill the lists and the tenant expiry banner. The same refresh runs again on
 * resume, when the fragment is shown again, on pull-to-refresh, on the retry view and on several
 * bus events. userBean holds the signed-in account; events can replace it, and the school header
 * is redrawn from it.
 */
package com.jalnevel.module.home.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalnevel.module.common.bean.CommonModuleConfig
import com.jalnevel.module.common.bean.HomeModuleConfig
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.AppointmentRecordEntity
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.CourseTableBean
import com.jalnevel.module.common.bean.CourseTableChildBean
import com.jalnevel.module.common.bean.EnumAppointmentStatus
import com.jalnevel.module.common.bean.EnumCourseLisType
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.bean.SwitchTenantsBean
import com.jalnevel.module.common.bean.TenantsBean
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.manager.MyGridLayoutManager
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.home.R
import com.jalnevel.module.home.activity.collect.CollectionActivity
import com.jalnevel.module.home.activity.combo.PackageMineActivity
import com.jalnevel.module.home.adapter.HomeLicenseAdapter
import com.jalnevel.module.home.adapter.MyCourseGridAdapter
import com.jalnevel.module.home.adapter.StudyMenuGridAdapter
import com.jalnevel.module.home.bean.StudyMenuBean
import com.jalnevel.module.home.databinding.FragmentStudyBinding
import com.jalnevel.module.home.view.CalendarView
import com.jalnevel.module.home.viewmodel.StudyViewModel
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
import org.json.JSONException

/**
 * Pull-to-refresh reaches onRefresh through the OnRefreshListener interface, and view clicks
 * registered in initListener reach onClick.
 */
class StudyFragment : BaseBindingFragment<FragmentStudyBinding>(), OnRefreshListener {
    /**
     * Created in init around binding.linear; it shows loading until the first getStudyData result
     * switches it to content or retry.
     */
    private lateinit var mLoadingManager: LoadingAndRetryManager
    private lateinit var mRecommendCourseAdapter: MyCourseGridAdapter

    //学校
    private var schoolList: List<TenantsBean> = ArrayList()

    /**
     * Icons of the first row of the shortcut menu, paired by index with names; initRecycler reads
     * indexes 0 to 4, so this array needs at least five entries.
     */
    private val imgs = arrayOf(
        R.mipmap.study_menu_img1,
        R.mipmap.icon_fly_practice,
        R.mipmap.icon_personal_file,
        R.mipmap.study_menu_img11,
        R.mipmap.study_menu_img12
    )

    /**
     * Icons of the second row of the shortcut menu, paired by index with names2.
     */
    private val imgs2 = arrayOf(
        R.mipmap.study_menu_img7,
        R.mipmap.study_menu_img4,
        R.mipmap.study_menu_img2,
        R.mipmap.repair_menu_img,
        R.mipmap.station_img
    )

    /**
     * Label ids of the first menu row; the same ids serve as keys in the menu click dispatch in
     * initRecycler, so a changed id here also needs a matching branch there.
     */
    private val names = arrayOf(
        R.string.class_s,
        R.string.title_fly_practice,
        com.jalnevel.module.common.R.string.title_personal_file,
        R.string.card,
        R.string.major
    )

    /**
     * Label ids of the second menu row; like names, each id is matched in the menu click dispatch.
     */
    private val names2 = arrayOf(
        com.jalnevel.module.common.R.string.set_meal,
        com.jalnevel.module.common.R.string.mock_examination,
        R.string.title_task,
        com.jalnevel.module.common.R.string.repair,
        R.string.ground_station
    )

    /**
     * Current account, read from AccountUtil in init and replaced by the 1001, SCHOOL_SWITCH_FLAG
     * and UPDATE_USER_INFO_SUCCESS_FLAG events; getMyTenants reads its currentTenantId.
     */
    private var userBean: LoginEntity? = null
    private lateinit var courseHorizontalListAdapter: HomeLicenseAdapter
    /**
     * Last schedule list from a successful t3 response; getStudyData's local calendarList is a
     * different list taken from the calendar view.
     */
    private var calendarList: List<CourseTableBean>? = null
    /**
     * Created on first use and scoped to this fragment, so every request in this class goes
     * through one StudyViewModel instance.
     */
    private val viewModel: StudyViewModel by lazy {
        ViewModelProvider(this).get(StudyViewModel::class.java)
    }

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    /**
     * The order matters: the calendar view is set up inside initRecycler, and getStudyData reads
     * that calendar's first and last dates, so onRefreshData has to run after the recyclers are
     * built.
     */
    override fun init(isRegister: Boolean) {
        super.init(isRegister)

        userBean = AccountUtil.getUser()
        mLoadingManager = LoadingAndRetryManager(
            binding.linear,
            object : OnLoadingAndRetryListener {
                // The retry view reruns the whole refresh, tenants and study data together.
                override fun setRetryEvent(retryView: View) {
                    retryView.setOnClickListener {
                        onRefreshData()
                    }
                }
            }
        )
        mLoadingManager.showLoading()
        initStatusView()
        initRecycler()
        initCourseRecycler()

        showSchoolInfo(userBean)
        initRecommendCourseRecycler()

        onRefreshData()
    }

    override fun onResume() {
        super.onResume()
        // isVisible keeps a hidden fragment from refreshing when its activity resumes; a refresh
        // also rechecks the tenant's expiry.
        if (isVisible) {
            //检验租户有效期
            onRefreshData()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Fragments switched by show and hide do not get onResume, so becoming visible again
        // triggers the refresh here instead.
        if (!hidden) {
            //检验租户有效期
            onRefreshData()
        }
    }

    private fun showSchoolInfo(userBean: LoginEntity?) {
        // A missing user or logo falls back to an empty path, and a missing tenant name to an
        // empty title.
        binding.schoolLogoImg.glide(
            requireContext(),
            userBean?.basicUserBrief?.tenantLogo ?: ""
        )
        binding.schoolNameTv.text = userBean?.basicUserBrief?.tenantName ?: ""
    }

    override fun initListener() {
        super.initListener()
        binding.apply {
            // Each of these views sends its clicks to onClick below; the refresh layout sends
            // pulls to onRefresh.
            schoolLinear.setOnClickListener(this@StudyFragment)
            tvMore.setOnClickListener(this@StudyFragment)
            allCalendarTv.setOnClickListener(this@StudyFragment)
            refreshLayout.setOnRefreshListener(this@StudyFragment)
            dayBgImg.setOnClickListener(this@StudyFragment)
            layoutLicenseApplyRoute.setOnClickListener(this@StudyFragment)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.tvMore -> {
                // Opens the course list with the ALL list type.
                val map = HashMap<String, Any?>()
                map["type"] = EnumCourseLisType.ALL.type
                Routes.startActivity(
                    requireActivity(),
                    "/module_course/activity/CourseListActivity",
                    map
                )
            }

            binding.allCalendarTv -> {
                // Hands the calendar's current day list and selected date to the course table
                // screen, so it opens on the same week.
                val map = HashMap<String, Any?>()
                map["isStudent"] = true
                map["calendarList"] = binding.calendarView.calendarList
                map["currentDate"] = binding.calendarView.getCurrentDate()
                Routes.startActivity(
                    requireActivity(),
                    "/module_home/activity/CourseTabActivity",
                    map
                )
            }

            binding.dayBgImg -> {
                // After jumping back to today, the seven entries of the current week are cut out
                // of the day list: with currentPage 2 the sublist covers indexes 14 to 20, and
                // that week is marked selected at currentPageIndex.
                binding.calendarView.switchToday()
                val list = binding.calendarView.calendarList.subList(
                    binding.calendarView.currentPage * 7,
                    binding.calendarView.currentPage * 7 + 7
                )
                binding.calendarView.setSelectDay(
                    list,
                    binding.calendarView.currentPage,
                    binding.calendarView.currentPageIndex
                )
            }
            binding.layoutLicenseApplyRoute -> {
                Routes.startActivity(requireActivity(), "/module_home/activity/LicenseAllActivity")
            }
        }
    }

    private fun initStatusView() {
        binding.schoolLinear.gone()
        // Sets the spacer view's height to the status bar height so the content starts below the
        // system bar.
        binding.statusView.layoutParams = binding.statusView.layoutParams.apply {
            this.height = DensityUtil.getStatusHeighByDensity(requireContext())
        }
    }

    private fun initRecycler() {
        //指标
        binding.menuRecyclerView.layoutManager =
            LinearLayoutManager(requireContext()).apply {
                orientation = RecyclerView.HORIZONTAL
            }
        // The menu scrolls sideways as columns; each column is a list holding one first-row and
        // one second-row item.
        val menuRecyclerAdapter = StudyMenuGridAdapter(requireContext(), 5)
        binding.menuRecyclerView.adapter = menuRecyclerAdapter
        val studyMenuBeanList = arrayListOf<List<StudyMenuBean>>()
        // Builds five columns; index 0 gives imgs[0] with names[0] on top and imgs2[0] with
        // names2[0] below. A column gets only a top item when imgs2 has no entry at that index.
        for (index in 0 until 5) {
            val bean = ArrayList<StudyMenuBean>()
            bean.add(StudyMenuBean(imgs[index], names[index]))
            if (index < imgs2.size) {
                bean.add(StudyMenuBean(imgs2[index], names2[index]))
            }
            studyMenuBeanList.add(bean)
        }
        menuRecyclerAdapter.setNewInstance(studyMenuBeanList)
        //滑动时 重新设置光标的位置
        binding.menuRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                setCursor()
            }
        })
        menuRecyclerAdapter.setOnItemClickListener(object :
            StudyMenuGridAdapter.OnItemClickListener {
            override fun onItemClick(nameId: Int, view: View) {
                // Dispatches on the label id of the tapped item, so each branch has to match an id
                // from names or names2.
                when (nameId) {
                    R.string.class_s -> {
                        val map = HashMap<String, Any?>()
                        map["type"] = 0
                        Routes.startActivity(
                            requireActivity(),
                            "/module_class/activity/ClassListMineActivity", map
                        )
                    }

                    R.string.title_task -> {
                        Routes.startActivity(requireActivity(), "/module_task/activity/TaskListActivity")
                    }

                    com.jalnevel.module.common.R.string.mock_examination -> {
                        Routes.startActivity(requireActivity(), "/module_class/activity/ExamListActivity")
                    }

                    R.string.card -> {
                        Routes.startActivity(requireActivity(), "/module_home/activity/LicenseMineActivity")
                    }

                    R.string.major -> {
                        Routes.startActivity(requireActivity(), "/module_home/activity/MyMajorAdapter")
                    }

                    com.jalnevel.module.common.R.string.title_course -> {
                    }

                    com.jalnevel.module.common.R.string.set_meal -> {
                        PackageMineActivity.toActivity(requireActivity())
                    }

                    R.string.collect_course -> {
                        CollectionActivity.toActivity(requireActivity())
                    }

                    R.string.title_fly_practice -> {
                        Routes.startActivity(
                            requireActivity(), "/module_fly/activity/FlyPracticeActivity"
                        )
                    }

                    com.jalnevel.module.common.R.string.repair -> {
                        //维修类别选择
                        Routes.startActivity(requireActivity(), "/module_task/activity/RepairTypeActivity")
                    }

                    com.jalnevel.module.common.R.string.title_personal_file -> {
                        val map = HashMap<String, Any?>()
                        // from = 0 is passed to the personal file screen as its caller marker.
                        map["from"] = 0
                        Routes.startActivity(requireActivity(), "/module_home/activity/PersonalFileActivity", map)
                    }

                    R.string.ground_station -> {
                        Routes.startActivity(
                            requireActivity(),
                            "/module_task/activity/StudentGroundStationActivity"
                        )
                    }
                }
            }
        })


        // The calendar is set up here rather than in its own method, and getStudyData depends on
        // this having run first.
        binding.calendarView.initAdapter(requireContext(), true)
        // Starts with today's day number and the current year and month in the header.
        binding.currentDayTv.text = binding.calendarView.today.toString()
        binding.dayTv.text = String.format(
            getString(R.string.calendar_time),
            binding.calendarView.toYear.toString(),
            binding.calendarView.toMonth.toString()
        )
        binding.calendarView.setOnItemClickListener(object : CalendarView.OnItemClickListener {
            override fun currentDate(year: Int, monday: Int, day: Int) {
                // The return-to-today button and the today label show only while the shown month
                // or day differs from today's.
                binding.dayBgImg.visibleOrGone(monday != binding.calendarView.toMonth || day != binding.calendarView.today)
                binding.currentDayTv.visibleOrGone(monday != binding.calendarView.toMonth || day != binding.calendarView.today)
                binding.dayTv.text = String.format(
                    getString(R.string.calendar_time),
                    year.toString(),
                    monday.toString()
                )
            }

            override fun onItemClick(
                item: CourseTableChildBean?,
                position: Int?,
                v: View?,
                type: Int?,
                businessType: Int?
            ) {
                // Only type 1 items whose status is not-paid act on a tap: the appointment is
                // loaded by sourceId and its order detail opened; item is asserted non-null on
                // that path.
                if (type == 1) {
                    if (item!!.statusCode == EnumAppointmentStatus.STATUS_NOT_PAY.code.toString()) {
                        //跳订单详情

                        item.sourceId?.let { getAppointmentDetail(it) }
                    }
                }
            }

        })
    }

    private fun initCourseRecycler() {
        //课程
        binding.courseRecyclerView.layoutManager =
            LinearLayoutManager(requireContext()).apply {
                orientation = RecyclerView.VERTICAL
            }
        // Tapping a license opens its detail screen with name, completion time, image, own status
        // and id as extras, an absent name sent as an empty string.
        courseHorizontalListAdapter = HomeLicenseAdapter(requireContext()).apply {
            setOnItemClickListener { adapter, _, position ->
                val data = adapter.data[position] as LicenseEntity
                val map = HashMap<String, Any?>()
                map["name"] = data.name ?: ""
                map["completeTime"] = data.completeTime
                map["headImgUrl"] = data.headImgUrl
                map["status"] = data.myStatus
                map["id"] = data.id
                Routes.startActivity(
                    requireActivity(),
                    "/module_home/activity/LicenseDetailsActivityV2",
                    map
                )
            }
        }
        binding.courseRecyclerView.adapter = courseHorizontalListAdapter
    }

    @Throws(JSONException::class)
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        when (event) {
            is EventMsg<*> -> {
                when (event.type) {
                    // Type 40 asks for a full refresh.
                    40 -> {
                        onRefreshData()
                    }

                    100 -> {
                        // Type 100 carries a TenantsBean; status 1 shows the expiry banner with
                        // the formatted end time, and any other status hides it.
                        val tenantsBean = event.data as TenantsBean
                        binding.includeExpireView.layoutExpire.visibleOrGone(tenantsBean.status == 1)
                        if (tenantsBean.status == 1) {
                            binding.includeExpireView.title.text = requireContext().getString(
                                R.string.tenant_is_expire_pls_connect_admin,
                                TimeUtils.getLSYYYYMMDD(tenantsBean.endTime)
                            )
                        }
                    }
                }
            }

            is IMessageEvent<*> -> {
                when (event.code) {
                    CommonModuleConfig.NOTICE_UPDATE_FLAG -> {
                        // Only a payload of 2 triggers the refresh, run through the refresh
                        // layout's animated auto refresh, which calls onRefresh.
                        if (event.t as Int == 2) {
                            binding.refreshLayout.autoRefresh()
                        }
                    }

                    CommonModuleConfig.NOTICE_STUDENT_UPDATE_FLAG -> {
                        val type = event.msg
                        // Refreshes only when the event carries a valid message, as judged by
                        // MyTextUtil.
                        if (MyTextUtil.isValidate(type)) {
                            onRefreshData()
                        }
                    }

                    1001 -> {
                        // Applies the new account only when the message names the student role,
                        // then redraws the header and refreshes.
                        if (event.msg == "STUDENT") {
                            userBean = event.t as LoginEntity?
                            showSchoolInfo(userBean)
                            onRefreshData()
                        }
                    }

                    HomeModuleConfig.SCHOOL_SWITCH_FLAG -> {
                        // Takes the switched account and redraws the header first; data reloads
                        // only when the new current role is STUDENT, directly for message "1" and
                        // through the animated auto refresh for message "2".
                        userBean = event.t as LoginEntity?
                        showSchoolInfo(event.t as LoginEntity?)
                        if (userBean?.basicUserBrief?.mobileRole?.currentRole == "STUDENT") {
                            if (event.msg == "1") {
                                onRefreshData()
                            } else if (event.msg == "2") {
                                binding.refreshLayout.autoRefresh()
                            }
                        }
                    }

                    HomeModuleConfig.UPDATE_USER_INFO_SUCCESS_FLAG -> {
                        // Replaces the account without redrawing, so the header stays as it is
                        // until another event or refresh redraws it.
                        userBean = event.t as LoginEntity
                    }
                }
            }
        }
    }

    private fun setCursor() {

        // Maps the menu's scroll position onto the indicator track: with range 1000, extent 400
        // and offset 300 the scrollable part is 600 and the ratio 0.5; with a track 200 wide and a
        // bar 50 wide the bar moves 0.5 × 150 = 75.
        val horizontalScrollRange: Int = binding.menuRecyclerView.computeHorizontalScrollRange()
        val scrollRange: Int = if (horizontalScrollRange <= 0) {
            0
        } else horizontalScrollRange
        val scrollOffset: Int = binding.menuRecyclerView.computeHorizontalScrollOffset()
        val scrollExtent: Int = binding.menuRecyclerView.computeHorizontalScrollExtent()
        val scrollable = scrollRange - scrollExtent

        // When content fits on screen, scrollable is zero or less and the bar stays at the left
        // instead of dividing by zero.
        val option1: Float = if (scrollable > 0) (scrollOffset * 1.0 / scrollable).toFloat() else 0f

        val maxTranslation =
            binding.rlIndicator.width - binding.mainLine.width * 1.0f
        binding.mainLine.translationX = option1 * maxTranslation
    }

    private fun initRecommendCourseRecycler() {
        //课程
        binding.myCourseRecycler.layoutManager =
            MyGridLayoutManager(requireContext(), 2).apply {
                orientation = RecyclerView.VERTICAL
            }

        mRecommendCourseAdapter = MyCourseGridAdapter(requireContext()).apply {
            // Passes the whole CourseEntity to the course home screen under courseData.
            setOnItemClickListener { adapter, _, position ->
                val courseEntity = adapter.data[position] as CourseEntity
                val map = HashMap<String, Any?>()
                map["courseData"] = courseEntity
                Routes.startActivity(requireActivity(), "/module_course/activity/CourseHomeActivity", map)
            }
        }
        binding.myCourseRecycler.adapter = mRecommendCourseAdapter

        //排课广告位隐藏
        binding.layoutRackingCourse.gone()
    }

    /**刷新主页数据 */
    private fun onRefreshData() {
        // Both requests run at once; the tenant check and the study data each update the screen
        // separately when their results arrive.
        getMyTenants()
        getStudyData()
    }

    private fun getStudyData() {
        // The request covers the date range shown by the calendar, from its first day to its last,
        // with missing dates sent as empty strings.
        val calendarList = binding.calendarView.calendarList
        viewModel.getStudyData(
            calendarList[0].date ?: "",
            calendarList[calendarList.size - 1].date ?: ""
        ).observe(
            this
        ) {
            // Every result ends the pull-to-refresh animation and swaps the loading view for
            // content, even before the codes are checked.
            binding.refreshLayout.finishRefresh()
            mLoadingManager.showContent()

            // The combined result holds three responses under t1, t2 and t3; code "0" marks
            // success for each, and a failed part leaves its list unchanged.
            val courseList = it["t1"] as HttpResult<BaseResponseList<CourseEntity>>
            if (courseList.code == "0") {
                val recordList = courseList.data?.records
                // An empty or missing record list clears the grid and shows the shared empty view.
                if (MyTextUtil.isValidate(recordList)) {
                    mRecommendCourseAdapter.setNewInstance(recordList)
                } else {
                    mRecommendCourseAdapter.setNewInstance(ArrayList())
                    mRecommendCourseAdapter.setEmptyView(ViewUtils.emptyDataView(requireContext()))
                }
            }

            val licenseList = it["t2"] as HttpResult<MutableList<LicenseEntity>>
            if (licenseList.code == "0") {
                val list = licenseList.data
                // With no licenses the whole section and its divider line are hidden instead of
                // showing an empty list.
                if (MyTextUtil.isValidate(list)) {
                    binding.line3.visible()
                    binding.courseLinear.visible()

                    if (MyTextUtil.isValidate(list)) {
                        courseHorizontalListAdapter.setNewInstance(list)
                    } else {
                        mRecommendCourseAdapter.setNewInstance(ArrayList())
                        courseHorizontalListAdapter.setEmptyView(
                            ViewUtils.emptyDataView(
                                requireContext()
                            )
                        )
                    }
                } else {
                    binding.line3.gone()
                    binding.courseLinear.gone()
                }

            }

            val tableList = it["t3"] as HttpResult<MutableList<CourseTableBean>>
            if (tableList.code == "0") {
                // The schedule is stored and handed to the calendar, which redraws its course
                // marks.
                this@StudyFragment.calendarList = tableList.data
                binding.calendarView.setData(tableList.data)
            }
            // Code "-20" from any of the three responses replaces the content with the retry view,
            // whose tap reruns onRefreshData.
            if (courseList.code == "-20" || licenseList.code == "-20" || tableList.code == "-20") {
                mLoadingManager.showRetry()
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    private fun getMyTenants() {
        // Observes with the fragment as lifecycle owner, so results after the fragment is
        // destroyed are not delivered.
        viewModel.myTenants().observe(this) {
            LoadDialog.dismiss(requireContext())
            if (it.code == "0") {
                // A null list becomes empty, and find then gives null, which takes the hide
                // branch; with duplicate ids the first match wins.
                schoolList = it.data ?: ArrayList()
                val tenantBean =
                    schoolList.find { it.id == userBean?.basicUserBrief?.currentTenantId }
                // Status 1 marks an expired tenant: the banner shows its end time as formatted by
                // TimeUtils.
                if (tenantBean?.status == 1) {
                    binding.includeExpireView.layoutExpire.visible()
                    binding.includeExpireView.title.text = requireContext().getString(
                        R.string.tenant_is_expire_pls_connect_admin,
                        TimeUtils.getLSYYYYMMDD(tenantBean.endTime)
                    )
                } else {
                    binding.includeExpireView.layoutExpire.gone()
                }
            }
        }
    }

    private fun updateUserInfo(switchTenantsBean: SwitchTenantsBean?): LoginEntity? {
        // Missing nested objects are created first so the copies below have somewhere to land;
        // when userBean itself is null every step is skipped and null is saved and returned.
        if (userBean?.basicUserBrief == null) {
            userBean?.basicUserBrief = BasicUserBrief()
        }
        if (userBean?.basicUserBrief?.mobileRole == null) {
            userBean?.basicUserBrief?.mobileRole = MobileRole()
        }
        userBean?.basicUserBrief?.mobileRole?.currentRole = switchTenantsBean?.currentRole
        userBean?.basicUserBrief?.currentTenantId = switchTenantsBean?.currentTenantId
        val optionVos = switchTenantsBean?.optionVos ?: arrayListOf()
        // Location comes from the first option whose id matches the new current tenant; with no
        // match the old location stays.
        for (optionVo in optionVos) {
            if (optionVo.id == switchTenantsBean?.currentTenantId) {
                userBean?.basicUserBrief?.tenantLocation = optionVo.location
                break
            }
        }
        userBean?.basicUserBrief?.tenantName = switchTenantsBean?.currentTenantName
        userBean?.basicUserBrief?.tenantLogo = switchTenantsBean?.currentTenantLogo
        // Absent values fall back to 0 for tenantType and to empty lists for the role set and its
        // string form.
        userBean?.basicUserBrief?.tenantType = switchTenantsBean?.currentTenantType ?: 0
        userBean?.basicUserBrief?.mobileRole?.coachId = switchTenantsBean?.coachId
        userBean?.roleSet = switchTenantsBean?.roleSet ?: arrayListOf()
        userBean?.roleSetString = MyTextUtil.listToString(switchTenantsBean?.roleSet ?: arrayListOf())

        // The updated account is written back through AccountUtil before it is returned.
        AccountUtil.saveUser(userBean)
        return userBean
    }

    /**
     * 跳订单详情
     */
    private fun getAppointmentDetail(id: String) {
        // The loading dialog stays up until the response arrives and is dismissed on success and
        // failure alike.
        LoadDialog.show(requireContext())
        viewModel.getAppointmentDetail(id).observe(this) {
            LoadDialog.dismiss(requireContext())
            if (it.code == "0") {
                // On code "0" the body is asserted non-null and only its orderNo is passed to the
                // order detail screen; other codes show the server message.
                val entity = it.data!!
                val map = HashMap<String, Any?>()
                map["orderNo"] = entity.orderNo

                Routes.startActivity(requireContext(), "/module_pay/activity/OrderDetailActivity", map)
            } else {
                ToastUtil.showToast(it.msg ?: "")
            }
        }
    }
}
