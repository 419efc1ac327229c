/*
 * Coach-side screen for appointment configuration: it loads paged configuration dates for a given
 * openType and subject type from AppointmentViewModel, shows them both as a list and as marks on a
 * calendar, and manages the driving licenses assigned to the coach. The host activity must be
 * AppointmentDateConfigHomeActivity, whose mConfigSubjectType drives the requests and the layout.
 * onStateCreate runs init, then getData, then getAppointLicense. Results from getData feed
 * mAdapterDate and showCalendarData, which fills allCalendarList and the scheme map. Calendar
 * clicks then look up allCalendarList by date key. Refresh and load-more share mPageIndex and
 * isLoadMore, which are set before each getData call.
 */
package com.jalnevel.module.fly.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.calendarview.Calendar
import com.jalnevel.module.calendarview.CalendarView
import com.jalnevel.module.common.bean.AppointLicenseEntity
import com.jalnevel.module.common.bean.AppointmentDateEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.stringToTimestamp
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.ktx.visibleOrInvisible
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.MultiChooseDialog
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.coach.AppointmentDateConfigHomeActivity
import com.jalnevel.module.fly.adapter.AppointmentConfigAdapter
import com.jalnevel.module.fly.adapter.AppointmentDateForCoachAdapter
import com.jalnevel.module.fly.adapter.CoachConfigLicenseAdapter
import com.jalnevel.module.fly.databinding.FragmentAppointmentConfigHomeBinding
import com.jalnevel.module.fly.viewmodel.AppointmentViewModel
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.network.bean.BaseResponseList
import org.json.JSONException

/**
 * 描述：预约配置首页教练端
 */
class AppointmentConfigHomeFragment :
    BaseBindingFragment<FragmentAppointmentConfigHomeBinding>(), OnRefreshLoadMoreListener {
    /**
     * Scoped to this fragment through ViewModelProvider(this) and created on first access.
     */
    private val viewModel by lazy { ViewModelProvider(this)[AppointmentViewModel::class.java] }

    private var mLoadingManager: LoadingAndRetryManager? = null

    private lateinit var mAdapterDate: AppointmentDateForCoachAdapter
    private lateinit var mAdapterLicense: CoachConfigLicenseAdapter
    /**
     * Read from the "openType" argument, so it is 0 when no arguments are set; it is sent with
     * every config request and passed on to the configuration activity.
     */
    private var mOpenType = 0
    /**
     * Zero-based page index: onRefresh resets it to 0, onLoadMore increments it, and a failed
     * load-more decrements it again.
     */
    private var mPageIndex = 0
    private var mKeywords: String? = null
    private var mArrangementDate: String? = null
    /**
     * Decides whether the next getData result is appended to mAdapterDate or replaces its
     * contents.
     */
    private var isLoadMore = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments come from newInstance; without them getInt yields 0.
        arguments?.let {
            mOpenType = it.getInt("openType")
        }
    }

    override fun onStateCreate() {
        super.onStateCreate()
        // init must run before getData and getAppointLicense, because their observers use the
        // lateinit adapters that initRecycler creates.
        init()
        getData()
        getAppointLicense()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        // The cast throws ClassCastException if the fragment is hosted elsewhere. The license
        // title, edit button and list are shown or removed depending on mConfigSubjectType == 0,
        // while the appointment-time title uses the invisible variant and so keeps its space.
        binding.titleLicense.visibleOrGone((context as AppointmentDateConfigHomeActivity).mConfigSubjectType == 0)
        binding.tvEditLicense.visibleOrGone((context as AppointmentDateConfigHomeActivity).mConfigSubjectType == 0)
        binding.recyclerLicense.visibleOrGone((context as AppointmentDateConfigHomeActivity).mConfigSubjectType == 0)
        binding.titleMyAppointmentTime.visibleOrInvisible((context as AppointmentDateConfigHomeActivity).mConfigSubjectType == 0)
        binding.calendarView2.scrollToCurrent()
        initRecycler()
    }

    private fun initRecycler() {
        mAdapterDate = AppointmentDateForCoachAdapter(requireContext())
        binding.recyclerDate.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerDate.adapter = mAdapterDate


        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerViewAdapter = AppointmentConfigAdapter(requireContext())
        binding.recyclerView.adapter = recyclerViewAdapter

        // Fixed second argument; this adapter holds the licenses already assigned to the coach.
        mAdapterLicense = CoachConfigLicenseAdapter(requireContext(), false)
        binding.recyclerLicense.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerLicense.adapter = mAdapterLicense
        // Placeholder shown until getAppointLicense returns a non-empty list.
        mAdapterLicense.setEmptyView(
            ViewUtils.emptyDataWrapView(
                requireContext().getString(R.string.config_not_set),
                requireContext()
            )
        )
    }

    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        binding.changeTv.setOnClickListener(this)
        binding.tvModify.setOnClickListener(this)
        binding.dayTv.setOnClickListener(this)
        binding.tvEditLicense.setOnClickListener(this)
        // Zero-pads the month for the header, e.g. month 3 becomes "03" and month 11 stays "11";
        // currentDay is not touched here.
        binding.calendarView2.setOnMonthChangeListener { year, month ->
            val monthString = if (month < 10) "0$month" else month.toString()
            currentYear = year
            currentMonth = month
            binding.dayTv.text = String.format(
                getString(R.string.calendar_time), year.toString(), monthString
            )
        }
        binding.calendarView2.setOnCalendarSelectListener(object :
            CalendarView.OnCalendarSelectListener {
            // A null calendar falls back to 0 for year, month and day. Every selection updates the
            // current date and the header, but the task list is reloaded only for user clicks
            // (isClick).
            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {

                val month = calendar?.month ?: 0
                val monthString = if (month < 10) "0$month" else month.toString()
                val day = calendar?.day ?: 0
                val dayString = if (day < 10) "0${calendar?.day}" else "${calendar?.day}"
                currentYear = calendar?.year ?: 0
                currentMonth = month
                currentDay = day
                binding.dayTv.text = String.format(
                    getString(R.string.calendar_time), calendar?.year.toString(), monthString
                )
                if (isClick) {
                    // Builds a key such as year-03-05 for month 3, day 5, the same yyyy-MM-dd form
                    // that arrangementDate is compared against.
                    val key = "${calendar?.year}-${monthString}-$dayString"
                    showSelectTask(key)
                }
            }

            override fun onCalendarOutOfRange(calendar: Calendar?) {

            }
        })
        // When the callback reports true, the up arrow is shown and pull-to-refresh is enabled;
        // false shows the down arrow and disables refresh.
        binding.calendarLayout.setCalendarScrollToTopListener {
            if (it) {
                binding.dayTv.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, ContextCompat.getDrawable(
                        requireContext(),
                        com.jalnevel.module.common.R.mipmap.calendar_arrow_top_img
                    ), null
                )
            } else {
                binding.dayTv.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, ContextCompat.getDrawable(
                        requireContext(),
                        com.jalnevel.module.common.R.mipmap.calendar_arrow_img
                    ), null
                )
            }
            binding.refreshLayout.setEnableRefresh(it)
        }
    }

    // 日历的具体日期里面的任务
    private fun showSelectTask(date: String) {
        // Linear scan over everything loaded so far; if several entries share the date, the last
        // one wins, and no match leaves taskData null.
        var taskData: AppointmentDateEntity? = null
        if (MyTextUtil.isValidate(allCalendarList)) {
            for (index in 0 until allCalendarList.size) {
                if (allCalendarList[index].arrangementDate == date) {
                    taskData = allCalendarList[index]
                }
            }
        }
        // A missing entry or an empty arrangeRange both clear the list and show the empty view.
        if (MyTextUtil.isValidate(taskData?.arrangeRange)) {
            recyclerViewAdapter.setNewInstance(taskData?.arrangeRange!!.toMutableList())
        } else {
            showEmptyView()
        }

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.tvEditLicense -> {
                getAllLicense()
            }

            // 切换日期选择控件
            binding.changeTv -> {
                // recyclerDate being GONE means calendar mode is active, so this branch switches
                // to list mode. It enables refresh and load-more and reloads with the current page
                // state. The else branch returns to calendar mode, where refresh follows the
                // calendar's expanded state and load-more is off.
                if (binding.recyclerDate.visibility == View.GONE) {
                    binding.recyclerDate.visible()
                    binding.constraintLayout.gone()
                    binding.refreshLayout.setEnableRefresh(true)
                    binding.refreshLayout.setEnableLoadMore(true)
                    binding.changeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        com.jalnevel.module.common.R.mipmap.config_calendar_img, 0, 0, 0
                    )
                    binding.changeTv.text = getString(R.string.title_to_calendar)
                    getData()
                } else {
                    binding.recyclerDate.gone()
                    binding.constraintLayout.visible()
                    binding.refreshLayout.setEnableRefresh(binding.calendarLayout.isExpand)
                    binding.refreshLayout.setEnableLoadMore(false)
                    binding.changeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.config_all_img, 0, 0, 0
                    )
                    binding.changeTv.text = getString(R.string.all)
                }
            }
            // 预约时间配置
            binding.tvModify -> {
                // The routed activity receives the host's subject type and this fragment's
                // openType.
                val params = HashMap<String, Any?>()
                params["subjectType"] =
                    (context as AppointmentDateConfigHomeActivity).mConfigSubjectType
                params["openType"] = mOpenType
                Routes.startActivity(
                    requireContext(),
                    "/module_fly/activity/AppointmentDateConfigActivity",
                    params
                )
            }
            binding.dayTv -> {//展开、收起 日历
                // Toggles the calendar; the arrow icon is set to the opposite direction of the new
                // state before expanding or shrinking.
                if (!binding.calendarLayout.isExpand) {
                    binding.dayTv.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, ContextCompat.getDrawable(
                            requireContext(),
                            com.jalnevel.module.common.R.mipmap.calendar_arrow_img
                        ), null
                    )
                    binding.calendarLayout.expand()
                } else {
                    binding.dayTv.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, ContextCompat.getDrawable(
                            requireContext(),
                            com.jalnevel.module.common.R.mipmap.calendar_arrow_top_img
                        ), null
                    )
                    binding.calendarLayout.shrink()
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(openType: Int): AppointmentConfigHomeFragment {
            return AppointmentConfigHomeFragment().apply {
                arguments = Bundle().apply {
                    putInt("openType", openType)
                }
            }
        }
    }

    /** 获取配置列表数据 */
    private fun getData() {
        // Requests the page given by mPageIndex; the second argument is always null here.
        viewModel.getAppointmentConfigForCoach(
            mOpenType,
            null,
            (context as AppointmentDateConfigHomeActivity).mConfigSubjectType,
            mPageIndex
        )
            .observe(this) {
                // Both finish calls run so that whichever gesture started the request is ended, on
                // success and on failure.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                // "0" is the only code treated as success in this file.
                if (it.code == "0") {
                    val data = it.data as BaseResponseList<AppointmentDateEntity>
                    binding.refreshLayout.setEnableLoadMore(data.loadMoreEnable())
                    data.records.let { it1 ->
                        if (it1.isEmpty()) {
                            mAdapterDate.setEmptyView(
                                ViewUtils.emptyDataView(
                                    R.string.title_no_config,
                                    requireContext()
                                )
                            )
                        } else {

                            if (isLoadMore) {
                                mAdapterDate.addData(it1)
                            } else {
                                mAdapterDate.setNewInstance(it1)
                            }

                            // Non-empty pages are also merged into the calendar marks and
                            // allCalendarList.
                            showCalendarData(it1)
                        }
                    }

                } else {
                    ToastUtil.showToast(requireContext(), it.msg ?: "")
                    // Rolls back a failed load-more, e.g. page 2 fails and the index returns to 1,
                    // so the next load-more asks for page 2 again.
                    if (isLoadMore) mPageIndex--
                    mAdapterDate.setEmptyView(ViewUtils.serverErrorView(requireContext()) {
                        getData()
                    })
                }
            }
    }

    //获取所有驾照
    private fun getAllLicense() {
        viewModel.getAllLicense().observe(this) {
            if (it.code == "0") {
                // A successful response with null data throws here.
                val licenses = it.data!!
                if (licenses.isEmpty()) {
                    ToastUtil.showToast(com.jalnevel.module.common.R.string.no_data)
                } else {
                    //先获取已经选中的驾照
                    val selectedLicenseNames = mAdapterLicense.data.map {
                        it.licenseName
                    }
                    MultiChooseDialog.show(
                        requireActivity().supportFragmentManager,
                        "",
                        licenses.map { it.name } as ArrayList<String>,
                        selectedLicenseNames as ArrayList<String>
                    ) {
                        // The dialog returns the chosen names; they are mapped back to license ids
                        // by name match, so every license with a matching name is included.
                        postAppointLicense(licenses.filter { license ->
                            it.contains(license.name)
                        }.map { conFigLicenseEntity ->
                            conFigLicenseEntity.id
                        })
                    }
                }

            }

        }
    }

    /**
     * Sends the full chosen id list and, on success, replaces the adapter with the returned list.
     * It then posts event 109, which onMessageEvent answers by calling getAppointLicense.
     */
    fun postAppointLicense(licenseIds: List<String?>) {
        // The dialog is dismissed in the observer on both success and failure.
        LoadDialog.show(requireContext())
        val params = HashMap<String, Any?>()
        params["licenseIds"] = licenseIds
        viewModel.postAppointLicense(params).observe(this) {
            LoadDialog.dismiss(requireContext())
            if (it.code == "0") {
                ToastUtil.showToast(com.jalnevel.module.common.R.string.add_success)
                mAdapterLicense.setNewInstance(it.data as MutableList<AppointLicenseEntity>)
                IEventBus.post(EventMsg<Any>(109))
            } else {
                ToastUtil.showToast(it.msg)
            }
        }
    }

    private fun getAppointLicense() {
        LoadDialog.show(requireContext())
        viewModel.getAppointLicense().observe(this) {
            LoadDialog.dismiss(requireContext())
            if (it.code == "0") {

                // Null or empty data only sets the empty view and does not clear items already in
                // the adapter.
                if (it.data.isNullOrEmpty()) {
                    mAdapterLicense.setEmptyView(
                        ViewUtils.emptyDataWrapView(
                            requireContext().getString(
                                R.string.config_not_set
                            ), requireContext()
                        )
                    )
                } else {
                    mAdapterLicense.setNewInstance(it.data as MutableList<AppointLicenseEntity>)
                }
            } else {
                ToastUtil.showToast(it.msg)
            }
        }
    }


    /**
     * Scheme marks keyed by Calendar.toString(); entries accumulate across loads and the whole map
     * is pushed to the calendar each time.
     */
    val map: MutableMap<String, Calendar> = HashMap()
    private lateinit var recyclerViewAdapter: AppointmentConfigAdapter
    /**
     * Every record loaded so far, searched by showSelectTask when a day is clicked.
     */
    private var allCalendarList: MutableList<AppointmentDateEntity> = ArrayList()
    /**
     * Set by the calendar listeners; each stays 0 until the calendar reports a selection or a
     * month change.
     */
    private var currentMonth = 0
    private var currentYear = 0
    private var currentDay = 0

    // 展示日历控件的数据
    private fun showCalendarData(it: List<AppointmentDateEntity>) {
        // Records are appended, never replaced here.
        allCalendarList.addAll(it)
        it.forEach {
            // arrangementDate must have three numeric parts split on "-"; fewer parts cause an
            // index error, and non-numeric parts make toInt throw.
            val tempList = it.arrangementDate.split("-")
            val monthString = if (currentMonth < 10) "0$currentMonth" else "" + currentMonth
            val dayString = if (currentDay < 10) "0$currentDay" else "" + currentDay
            val dateString = "$currentYear-$monthString-$dayString"
            // Re-runs the lookup for the selected day on each record, so after the loop the task
            // list reflects the selected day across all data loaded so far.
            showSelectTask(dateString)
            // Dates before the selected day get the first color; the same day or later days get
            // the second. Both strings are parsed with the pattern yyyy-MM-dd before comparing.
            val bgInt =
                if (it.arrangementDate.stringToTimestamp("yyyy-MM-dd") < dateString.stringToTimestamp(
                        "yyyy-MM-dd"
                    )
                ) {
                    "#EBEBEB"
                } else {
                    "#4A6BF0"
                }
            // Days without ranges get no mark.
            if (it.arrangeRange.size > 0) {// 有数据的时候
                val year = tempList[0]
                val month = tempList[1]
                val day = tempList[2]
                // The scheme text is class_hour formatted with the number of ranges, e.g. 3 ranges
                // gives that string with 3.
                val cal = getSchemeCalendar(
                    year.toInt(), month.toInt(), day.toInt(),
                    Color.parseColor(bgInt), String.format(
                        getString(R.string.class_hour),
                        it.arrangeRange.size
                    )
                )
                // A later record for the same date overwrites the earlier mark.
                map[cal.toString()] = cal
            }
        }
        binding.calendarView2.setSchemeDate(map)
    }

    /**
     * 拿到markdate 数据
     * @param year year
     * @param month month
     * @param day day
     */
    private fun getSchemeCalendar(
        year: Int,
        month: Int,
        day: Int,
        color: Int,
        text: String?
    ): Calendar {
        // Fresh Calendar carrying only the date plus scheme color and text, used purely as a mark.
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color
        calendar.scheme = text
        return calendar
    }

    /**
     * Resets to the first page in replace mode.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        isLoadMore = false
        mPageIndex = 0
        getData()
    }

    /**
     * The page is advanced before the request; getData undoes this if the request fails.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isLoadMore = true
        mPageIndex++
        getData()
    }

    @Throws(JSONException::class)
    override fun <T : Any?> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        // Only EventMsg events are handled. The refresh type reloads from page 0, and type 109
        // reloads the assigned licenses.
        if (event is EventMsg<*>) {
            when (event.type) {
                EventMsg.REFRESH_APPOINTMENT_CONFIG_LIST -> {
                    onRefresh(binding.refreshLayout)
                }

                109 -> {
                    getAppointLicense()
                }
            }
        }
    }

    private fun showEmptyView() {
        // Clears the items first so that the empty view can show.
        recyclerViewAdapter.setNewInstance(ArrayList())
        recyclerViewAdapter.setEmptyView(
            ViewUtils.emptyDataView(
                com.jalnevel.module.common.R.string.no_data,
                com.jalnevel.module.common.R.mipmap.empty_img,
                requireContext()
            )
        )
    }
}
