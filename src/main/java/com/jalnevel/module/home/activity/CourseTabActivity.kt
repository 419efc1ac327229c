/*
 * Shows a calendar for either a student or a teacher, with a list of the selected day's items
 * below it. initView builds a three-month window (previous, current and next month) into monthList
 * and monthMap, and refreshData fetches that date range. Each successful fetch appends to
 * allCalendarList, colours day markers through showTaskList and refills the list through
 * showSelectTask. When the calendar scrolls onto the first or last month of the window, the month
 * listener adds three more months and preloadCalendarData fetches only that span. Taps on list
 * items are routed by layout type and status code to other screens, some of them after one more
 * request.
 */
package com.jalnevel.module.home.activity

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.calendarview.Calendar
import com.jalnevel.module.calendarview.CalendarView
import com.jalnevel.module.common.activity.ScanCaptureActivity
import com.jalnevel.module.common.bean.CourseTableBean
import com.jalnevel.module.common.bean.EnumAppointmentStatus
import com.jalnevel.module.common.bean.MonitorInfoEntity
import com.jalnevel.module.common.bean.RepairTaskBean
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.CalendarTaskAdapter
import com.jalnevel.module.home.bean.CalendarBean
import com.jalnevel.module.home.databinding.ActivityCourseTabBinding
import com.jalnevel.module.home.databinding.CalendarHeadViewBinding
import com.jalnevel.module.home.viewmodel.StudyViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.network.bean.HttpResult
import java.text.SimpleDateFormat
import java.util.Locale

class CourseTabActivity : BaseBindingActivity<ActivityCourseTabBinding>(), OnRefreshListener {
    /**
     * Read from the "currentDate" extra as [year, 1-based month, day]. It is only used when it has
     * exactly three entries.
     */
    private var currentDateArray: IntArray? = null
    private lateinit var recyclerViewAdapter: CalendarTaskAdapter
    private var isStudent = false
    private var isRefresh = true
    /**
     * Filled from the intent, but nothing in this class reads it afterwards.
     */
    private var calendarList = mutableListOf<CalendarBean>()
    /**
     * The inclusive "yyyy-MM-dd" range for the next fetch. refreshData and preloadCalendarData
     * both overwrite it, and getCourseTableData reads whichever ran last.
     */
    private var startDate = ""
    private var endDate = ""

    /**
     * Holds the selected or displayed date with a 1-based month, the same convention the calendar
     * widget uses. The listeners update it, and refreshData centres its range on it.
     */
    private var currentYear = 0
    private var currentMonth = 0
    private var currentDay = 0

    /**
     * Set just before the jump to today, so that the selection callback which follows loads the
     * day's list even though it was not a click.
     */
    private var isSwitchToday = false

    /**
     * Accumulates every day returned by every fetch. It is not cleared, so the same date can
     * appear more than once.
     */
    private var allCalendarList: MutableList<CourseTableBean> = mutableListOf()

    /**
     * Keys are the year and month concatenated, for example "20245" for May 2024. A non-null value
     * marks a month added to the window since the last successful fetch. setMapValueNull clears
     * all values after a fetch succeeds.
     */
    private val monthMap = LinkedHashMap<String, Int?>()
    /**
     * The months of the window in order, as 1-based DateBean entries. The month listener compares
     * the first and last entries with the shown month to decide whether to extend the window
     * backwards or forwards.
     */
    private val monthList = mutableListOf<DateBean>()

    private val viewModel by lazy {
        ViewModelProvider(this)[StudyViewModel::class.java]
    }

    private lateinit var hintHeadViewBinding: CalendarHeadViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.course_tab_details)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        // This must be read before initRecycler, because the adapter is built with isStudent and
        // takes the value at construction.
        isStudent = intent?.getBooleanExtra("isStudent", false) ?: false
        initRecycler()
        super.init(title, isRegisterEventBus, isFullStatus)
        currentDateArray = intent?.getIntArrayExtra("currentDate")
        calendarList =
            intent?.getParcelableArrayListExtra<CalendarBean>("calendarList")?.toMutableList()
                ?: mutableListOf<CalendarBean>()
        initView()
    }

    /**
     * Day markers keyed by Calendar.toString(). Each fetch adds to it, and the whole map is handed
     * to setSchemeDate.
     */
    val map: MutableMap<String, Calendar> = HashMap()

    private fun initView() {
        // Both branches seed the window with the month before, the month of and the month after
        // the target date. Example: currentMonth 5 gives a 0-based index of 2 (March);
        // getCurrentShowMonth steps forward first, so it yields April, May and June.
        if (currentDateArray?.size == 3) {
            currentYear = currentDateArray!![0]
            currentMonth = currentDateArray!![1]
            currentDay = currentDateArray!![2]

            val cal = java.util.Calendar.getInstance()
            cal.set(currentYear, currentMonth - 3, 1)
            getCurrentShowMonth(cal.get(java.util.Calendar.YEAR), cal.get(java.util.Calendar.MONTH), false)
            binding.calendarView2.scrollToCalendar(currentYear, currentMonth, currentDay)
        } else {
            val cal = java.util.Calendar.getInstance()
            val month = cal.get(java.util.Calendar.MONTH)
            currentYear = cal.get(java.util.Calendar.YEAR)
            currentMonth = month + 1
            currentDay = cal.get(java.util.Calendar.DATE)
            // The day is set to 1 before the month is moved, so that a day of 31 cannot roll the
            // date into a later month. A negative month such as -2 in January is handled by the
            // lenient Calendar, which turns it into November of the previous year.
            cal.set(java.util.Calendar.DATE, 1)
            cal.set(java.util.Calendar.MONTH, month - 2)
            getCurrentShowMonth(cal.get(java.util.Calendar.YEAR), cal.get(java.util.Calendar.MONTH), false)
            binding.calendarView2.scrollToCurrent()
        }
        binding.currentDayTv.text = binding.calendarView2.curDay.toString()
        // The loading dialog is dismissed by whichever observer in getStudentCourseTableData or
        // getTeacherCourseTableData handles the result.
        LoadDialog.show(mContext)
        refreshData()
    }

    /**
     * Marks every month in the window as fetched. It is called after each successful response.
     */
    private fun setMapValueNull() {
        val keys = monthMap.keys
        for (key in keys) {
            monthMap[key] = null
        }
    }

    /**
     * Builds a range from the first day of the month before currentMonth to the last day of the
     * month after it. currentMonth is 1-based, so currentMonth - 2 is the previous month's 0-based
     * index and currentMonth is the next month's. Example: May 2024 gives 2024-04-01 to
     * 2024-06-30.
     */
    private fun refreshData() {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        val cal = java.util.Calendar.getInstance()
        cal.set(java.util.Calendar.YEAR, currentYear)
        cal.set(java.util.Calendar.MONTH, currentMonth - 2)
        cal.set(java.util.Calendar.DATE, cal.getActualMinimum(java.util.Calendar.DATE))
        startDate = format.format(cal.time)

        cal.set(java.util.Calendar.MONTH, currentMonth)
        val lastDay = cal.getActualMaximum(java.util.Calendar.DATE)
        cal.set(java.util.Calendar.DATE, lastDay)
        endDate = format.format(cal.time)

        getCourseTableData()
    }

    /**
     * The student and teacher requests share startDate and endDate and are handled the same way.
     */
    private fun getCourseTableData() {
        if (isStudent) {
            getStudentCourseTableData(startDate, endDate)
        } else {
            getTeacherCourseTableData(startDate, endDate)
        }
    }

    private fun initRecycler() {
        val manager = LinearLayoutManager(mContext)
        binding.recyclerView.layoutManager = manager
        // The callback only acts when clickType is 1. Layout type 1 is routed for both roles,
        // while layout type 2 is routed only for teachers; any other layout type is ignored.
        recyclerViewAdapter = CalendarTaskAdapter(mContext, isStudent) { item, type, _, clickType, layoutType ->
            if (clickType == 1) {
                when (layoutType) {
                    1 -> when {
                        // The wait-practice and underway statuses both open the monitor screen
                        // through getMonitorInfo. Nothing happens when trainRecordId is null.
                        item!!.statusCode == EnumAppointmentStatus.STATUS_WAIT_PRACTICE.code.toString() -> item.trainRecordId?.let {
                            getMonitorInfo(
                                it
                            )
                        }
                        item.statusCode == EnumAppointmentStatus.STATUS_UNDERWAY.code.toString() -> {
                            // 跳转监控页面
                            item.trainRecordId?.let {
                                getMonitorInfo(
                                    it
                                )
                            }
                        }
                        item.statusCode == EnumAppointmentStatus.STATUS_FINISHED.code.toString() -> {
                            // 跳转飞行记录明细
                            item.trainRecordId?.let {
                                val params = hashMapOf<String, Any>().apply {
                                    put("id", it)
                                    put("type", 1)
                                }
                                Routes.startActivity(
                                    mContext,
                                    "/module_fly/activity/coach/FlyRecordActivity",
                                    params
                                )
                            }
                        }
                        item.statusCode == EnumAppointmentStatus.STATUS_NOT_PAY.code.toString() -> {
                            // 跳转待付款详情
                            val sourceId = if (isStudent) item.sourceId else null//学生课程
                            sourceId?.let { getAppointmentDetail(it) }
                        }
                        else -> {
                            // 跳转预约详情
                            val params = hashMapOf<String, Any>().apply {
                                // sourceId is asserted non-null here and throws if the item lacks
                                // it.
                                put("id", item.sourceId!!)
                            }
                            Routes.startActivity(
                                mContext,
                                "/module_fly/activity/coach/AppointmentRecordActivity",
                                params
                            )
                        }
                    }
                    2 -> {
                        if (!isStudent) {
                            when {
                                item!!.statusCode == EnumAppointmentStatus.STATUS_UNDERWAY.code.toString() -> {
                                    // For an underway item, the flow goes through
                                    // getRepairTaskInfo, which stores the first record in
                                    // currentTask before opening the repair screen.
                                    getRepairTaskInfo(item.trainRecordId)
                                }
                                item.statusCode == EnumAppointmentStatus.STATUS_FINISHED.code.toString() -> {
                                    // 跳转练习记录明细
                                    val params = hashMapOf<String, Any>().apply {
                                        if (item.trainRecordId != null) {
                                            put("id", item.trainRecordId ?: "")
                                            // The text of the student3 resource is stripped from
                                            // the title, and what remains is passed as
                                            // studentName. Both extras are only added when
                                            // trainRecordId is present.
                                            val title = (item.title ?: "").replace(getString(R.string.student3), "")
                                            put("studentName", title)
                                        }
                                    }
                                    Routes.startActivity(
                                        mContext,
                                        "/module_task/activity/RepairExerciseRecordDetailsActivity",
                                        params
                                    )
                                }
                                else -> {
                                    // 跳转预约记录明细
                                    val params = hashMapOf<String, Any>().apply {
                                        put("id", item.sourceId!!)
                                        put("appointmentSubjectType", 1)
                                    }
                                    Routes.startActivity(
                                        mContext,
                                        "/module_fly/activity/coach/AppointmentRecordActivity",
                                        params
                                    )
                                }
                            }
                        }
                    }
                    else -> {

                    }
                }
            }
        }

        // The header is added before the adapter is attached. showSelectTask later toggles its
        // hint text and divider.
        hintHeadViewBinding = CalendarHeadViewBinding.inflate(layoutInflater)
        recyclerViewAdapter.addHeaderView(hintHeadViewBinding.root)
        binding.recyclerView.adapter = recyclerViewAdapter
    }

    /**
     * Re-fetches the window around currentYear and currentMonth. These may have moved since the
     * first load through the calendar listeners.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        refreshData()
    }

    /**
     * Only the first record in the result is used. If the list is empty, nothing opens and the
     * dialog is still dismissed.
     */
    private fun getRepairTaskInfo(trainRecordId: String?) {
        LoadDialog.show(mContext)
        viewModel.getRepairTaskInfo(trainRecordId)
            .observe(this@CourseTabActivity) { result ->
                if ("0" == result.code) {
                    LoadDialog.dismiss(mContext)
                    result.data?.let {
                        if (it.records.isNotEmpty()) {
                            currentTask = it.records[0]
                            toRepairPage(null)
                        }
                    }
                } else {
                    LoadDialog.dismiss(mContext)
                    ToastUtil.showToast(mContext, result.msg ?: "")
                }
            }
    }

    private fun queryBindDevice() {
        viewModel.getMyUavList(1).observe(this@CourseTabActivity) { result ->
            LoadDialog.dismiss(mContext)
            if ("0" == result.code) {
                // The serial number of the first device in the list is passed to toRepairPage. The
                // dialog is dismissed whether or not the request succeeds.
                toRepairPage(result.data?.get(0)?.sn)
            } else {
                ToastUtil.showToast(result.msg)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles the result of the scan screen. The scanned "mSerialNumber" is combined with the
        // task held in currentTask.
        if (requestCode == ScanCaptureActivity.REQUESTCODE && resultCode == RESULT_OK) {
            if (data != null) {
                val snStr = data.getStringExtra("mSerialNumber")
                toRepairPage(snStr ?: "")
            }
        }
    }

    /**
     * Set by getRepairTaskInfo and read by toRepairPage. Each of its fields falls back to an empty
     * string when it is null.
     */
    private var currentTask: RepairTaskBean? = null

    private fun toRepairPage(snStr: String?) {
        val params = hashMapOf<String, Any>().apply {
            put("snId", snStr ?: "")
            put("gradeId", currentTask?.gradeId ?: "")
            put("studentId", currentTask?.studentId ?: "")
            put("studentName", currentTask?.studentName ?: "")
            put("userId", currentTask?.userId ?: "")
            put("detectionId", currentTask?.id ?: "")
        }
        // All values are non-null strings, because the params map holds Any and a null cannot be
        // put into it.
        Routes.startActivity(mContext, "/module_task/activity/RepairActivityV2", params)
    }

    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshListener(this)
        // month here is 1-based, as used by the calendar widget.
        binding.calendarView2.setOnMonthChangeListener { year, month ->
            val monthStr = if (month < 10) "0$month" else month.toString()
            currentYear = year
            currentMonth = month
            binding.dayTv.text =
                String.format(getString(R.string.calendar_time), year.toString(), monthStr)

            // The value is true when the shown month and day are not today's, and in that case
            // showToday displays the back-to-today views.
            val isCurrentTime =
                !(month == binding.calendarView2.curMonth && currentDay == binding.calendarView2.curDay)
            showToday(isCurrentTime)

            val firstMonth = monthList[0] // 当前显示的月份的第一个月份
            val lastMonthList: MutableList<DateBean> = mutableListOf()
            val lastMonth = monthList[monthList.size - 1] // 当前显示的月份的最后一个月份
            val nextMonthList: MutableList<DateBean> = mutableListOf()

            // Passing the 1-based month as a 0-based index puts cal on the following month. The
            // add(-1) in either branch brings it back to the shown month's 0-based index.
            val cal = java.util.Calendar.getInstance()
            cal.set(java.util.Calendar.DATE, 1)
            cal.set(java.util.Calendar.YEAR, year)
            cal.set(java.util.Calendar.MONTH, month)

            // Example: with a window of April to June 2024, scrolling to April (month 4) steps
            // back from index 3. getCurrentShowMonth(2024, 3, true) then prepends January,
            // February and March, and monthList becomes January to June.
            if (firstMonth.year == year && firstMonth.month == month) {
                cal.add(java.util.Calendar.MONTH, -1)
                lastMonthList.addAll(
                    getCurrentShowMonth(
                        cal.get(java.util.Calendar.YEAR),
                        cal.get(java.util.Calendar.MONTH),
                        true
                    )
                )

                Log.v("获取的年月1--->", lastMonthList.toString())
                // The monthMap entry for the new span's first month decides whether that span is
                // fetched.
                if (monthMap["" + lastMonthList[0].year + lastMonthList[0].month] != null) { //当前月份课程尚未获取
                    preloadCalendarData(lastMonthList, cal)
                }
            } else if (lastMonth.year == year && lastMonth.month == month) {
                cal.add(java.util.Calendar.MONTH, -1)
                nextMonthList.addAll(
                    getCurrentShowMonth(
                        cal.get(java.util.Calendar.YEAR),
                        cal.get(java.util.Calendar.MONTH),
                        false
                    )
                )
                Log.v("获取的年月2--->", nextMonthList.toString())
                if (monthMap["" + nextMonthList[0].year + nextMonthList[0].month] != null) { //当前月份课程尚未获取
                    preloadCalendarData(nextMonthList, cal)
                }
            }
        }

        // The back-to-today views are shown unless the displayed week contains today's date.
        binding.calendarView2.setOnWeekChangeListener {
            var isToday = false
            for (calendar in it) {
                if (calendar.year == binding.calendarView2.curYear
                    && calendar.month == binding.calendarView2.curMonth
                    && calendar.day == binding.calendarView2.curDay
                ) {
                    isToday = true
                }
            }
            showToday(!isToday)
        }

        binding.calendarView2.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {

            }

            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {

                val monthStr = if ((calendar?.month ?: 0) < 10) "0${calendar?.month ?: 0}" else calendar?.month.toString()
                val dayStr = if ((calendar?.day ?: 0) < 10) "0${calendar?.day}" else calendar?.day.toString()

                // A null calendar resets the current date fields to 0.
                currentYear = calendar?.year ?: 0
                currentMonth = calendar?.month ?: 0
                currentDay = calendar?.day ?: 0

                // The value is true when the selected day is not today, which shows the
                // back-to-today views.
                val isToday = calendar == null || calendar.year != binding.calendarView2.curYear
                        || calendar.month != binding.calendarView2.curMonth
                        || calendar.day != binding.calendarView2.curDay

                showToday(isToday)

                binding.dayTv.text =
                    String.format(getString(R.string.calendar_time), calendar?.year.toString(), monthStr)
                // A swipe that only changes the selection does not reload the list. Only a click,
                // or the jump started from bgImg, reloads it.
                if (isClick || isSwitchToday) {
                    isSwitchToday = false
                    // This string must match CourseTableBean.date exactly, because showSelectTask
                    // compares the two with ==.
                    val day = "${calendar?.year}-${monthStr}-$dayStr"
                    showSelectTask(day)
                }
            }
        })
        // Toggles the calendar between its expanded and shrunk states, and swaps the arrow icon to
        // match.
        binding.dayTv.setOnClickListener {
            if (!binding.calendarLayout.isExpand) {
                binding.dayTv.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(mContext, com.jalnevel.module.common.R.mipmap.calendar_arrow_img),
                    null
                )
                binding.calendarLayout.expand()
            } else {
                binding.dayTv.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(mContext, com.jalnevel.module.common.R.mipmap.calendar_arrow_top_img),
                    null
                )
                binding.calendarLayout.shrink()
            }
        }

        binding.calendarLayout.setCalendarScrollToTopListener { isScrollToTop ->
            if (isScrollToTop) {
                binding.dayTv.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(mContext, com.jalnevel.module.common.R.mipmap.calendar_arrow_top_img),
                    null
                )
            } else {
                binding.dayTv.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(mContext, com.jalnevel.module.common.R.mipmap.calendar_arrow_img),
                    null
                )
            }
            // Pull-to-refresh is only allowed while the calendar layout is scrolled to the top.
            binding.refreshLayout.setEnableRefresh(isScrollToTop)
        }

        binding.bgImg.setOnClickListener {
            isSwitchToday = true
            binding.calendarView2.scrollToCurrent()
        }
    }

    /**
     * Fetches from the first day of the first month in the list to the last day of its last month.
     * list holds 1-based months, hence the -1 offsets. Example: January to March 2024 gives
     * 2024-01-01 to 2024-03-31. The range replaces startDate and endDate.
     */
    private fun preloadCalendarData(list: MutableList<DateBean>, cal: java.util.Calendar) {
        val startCal = java.util.Calendar.getInstance()
        startCal.set(java.util.Calendar.YEAR, list[0].year)
        startCal.set(java.util.Calendar.MONTH, list[0].month - 1)
        startCal.set(java.util.Calendar.DATE, startCal.getActualMinimum(java.util.Calendar.DATE))

        val endCal = java.util.Calendar.getInstance()
        endCal.set(java.util.Calendar.YEAR, list[list.size - 1].year)
        // The day is set to 1 before the month, so that today's day cannot roll over a shorter
        // target month before getActualMaximum reads it.
        endCal.set(java.util.Calendar.DATE, 1)
        endCal.set(java.util.Calendar.MONTH, list[list.size - 1].month - 1)
        endCal.set(java.util.Calendar.DATE, endCal.getActualMaximum(java.util.Calendar.DATE))

        val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

        startDate = format.format(startCal.time)
        endDate = format.format(endCal.time)
        // isRefresh is cleared while preloading; onRefresh sets it again.
        isRefresh = false
        getCourseTableData()
    }

    /**
     * Adds three consecutive months next to firstMonth, a 0-based index. Each step moves the
     * calendar first, so firstMonth itself is never included. With isInset false the months go
     * forward and are appended; with isInset true they go backward and are inserted at the front,
     * so both monthList and the result stay in ascending order. Each month is also recorded as not
     * yet fetched in monthMap.
     */
    private fun getCurrentShowMonth(year: Int, firstMonth: Int, isInset: Boolean = false): MutableList<DateBean> {
        val result = mutableListOf<DateBean>()
        val cal = java.util.Calendar.getInstance()
        cal.set(java.util.Calendar.YEAR, year)
        cal.set(java.util.Calendar.DATE, 1)
        cal.set(java.util.Calendar.MONTH, firstMonth)
        for (i in 0..2) {
            if (!isInset) {
                cal.add(java.util.Calendar.MONTH, 1)
            } else {
                cal.add(java.util.Calendar.MONTH, -1)
            }
            val getYear = cal.get(java.util.Calendar.YEAR)
            val getMonth = cal.get(java.util.Calendar.MONTH) + 1
            monthMap[getYear.toString() + "" + getMonth] = getMonth
            if (!isInset) {
                monthList.add(DateBean(getYear, getMonth))
                result.add(DateBean(getYear, getMonth))
            } else {
                monthList.add(0, DateBean(getYear, getMonth))
                result.add(0, DateBean(getYear, getMonth))
            }
        }

        return result
    }

    /**
     * A true value shows the back-to-today views.
     */
    private fun showToday(isToday: Boolean) {
        visibleOrGone(binding.bgImg, isToday)
        visibleOrGone(binding.dayBgImg, isToday)
        visibleOrGone(binding.currentDayTv, isToday)
    }


    /**
     * The scan does not stop at the first match, so the last entry for the day wins. That entry is
     * the most recently appended one.
     */
    private fun showSelectTask(day: String) {
        var selectTask: CourseTableBean? = null
        if (MyTextUtil.isValidate(allCalendarList)) {
            for (task in allCalendarList) {
                if (task.date == day) {
                    selectTask = task
                }
            }
        }

        // The delay hint and the divider are mutually exclusive.
        visibleOrGone(hintHeadViewBinding.studyProgressHintTv, selectTask?.isDelay ?: false)
        visibleOrGone(hintHeadViewBinding.line, !(selectTask?.isDelay ?: false))

        if (MyTextUtil.isValidate(selectTask?.list)) {
            selectTask?.list?.forEach {
                // Copies each entry's type into itemType, which chooses the row layout in the
                // adapter.
                it.itemType = it.type
            }
            recyclerViewAdapter.setNewInstance(selectTask!!.list!!.toMutableList())
        } else {
            showEmptyView()
        }
    }

    private fun getSchemeCalendar(year: Int, month: Int, day: Int, color: Int, text: String): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        // The text of the scheme is always empty here; only the colour marks the day.
        calendar.schemeColor = color //如果单独标记颜色、则会使用这个颜色
        calendar.scheme = text
        return calendar
    }

    private fun getStudentCourseTableData(stateDate: String, endDate: String) {
        viewModel.getStudentCourseTableData(stateDate, endDate)
            .observe(this@CourseTabActivity) { result ->
                LoadDialog.dismiss(mContext)
                binding.refreshLayout.finishRefresh()
                if ("0" == result.code) {
                    // All months are marked as fetched before the new data is merged in.
                    setMapValueNull()
                    showTaskList(result)
                } else {
                    ToastUtil.showToast(mContext, result.msg ?: "")
                    showEmptyView()
                }
            }
    }

    /**
     * The new days are appended first. changeLocCalendarData then copies each bean's list, colour
     * and delay flag onto the first entry with the same date, so copies from earlier fetches are
     * updated as well.
     */
    private fun showTaskList(result: HttpResult<List<CourseTableBean>>) {
        allCalendarList.addAll(result.data ?: arrayListOf())

        if (MyTextUtil.isValidate(result.data)) {
            for (bean in result.data!!) {
                // The date is expected in year-month-day form with hyphens, because the three
                // parts are parsed as Int below.
                val dateEntities = (bean.date ?: "").split("-")
                changeLocCalendarData(bean)
                val monthTmp: Any =
                    if (currentMonth < 10) "0$currentMonth" else currentMonth
                val dayTmp: Any =
                    if (currentDay < 10) "0$currentDay" else currentDay
                // This runs once for every bean, and each run reloads the list for the current
                // date from the updated allCalendarList.
                showSelectTask("$currentYear-$monthTmp-$dayTmp")
                // Only colour codes 0, 1 and 2 get a marker, and each code maps to one fixed
                // colour. Days with any other code are left unmarked.
                if (bean.color == 0 || bean.color == 1 || bean.color == 2) {
                    val color = when (bean.color) {
                        0 -> {
                            Color.parseColor("#CCCCCC")
                        }
                        1 -> {
                            Color.parseColor("#32DE82")
                        }
                        else -> {
                            Color.parseColor("#E83F3F")
                        }
                    }
                    val calendar = getSchemeCalendar(
                        dateEntities[0].toInt(),
                        dateEntities[1].toInt(),
                        dateEntities[2].toInt(), color, ""
                    )
                    // The same day fetched again replaces its marker, since the key is built from
                    // the calendar.
                    map[calendar.toString()] = calendar
                }
            }

            binding.calendarView2.setSchemeDate(map)
        }
    }

    /**
     * Only the first entry with a matching date is updated.
     */
    private fun changeLocCalendarData(b: CourseTableBean) {
        for (i in allCalendarList.indices) {
            val bean = allCalendarList[i]
            if (bean.date == b.date) {
                bean.list = b.list
                bean.color = b.color
                bean.isDelay = b.isDelay
                break
            }
        }
    }

    private fun getTeacherCourseTableData(stateDate: String, endDate: String) {
        viewModel.getTeacherCourseTableData(stateDate, endDate)
            .observe(this@CourseTabActivity) { result ->
                LoadDialog.dismiss(mContext)
                binding.refreshLayout.finishRefresh()
                if ("0" == result.code) {
                    setMapValueNull()
                    showTaskList(result)
                } else {
                    ToastUtil.showToast(mContext, result.msg ?: "")
                    showEmptyView()
                }
            }
    }

    /**
     * Clears the list and shows the empty placeholder under the header.
     */
    private fun showEmptyView() {
        recyclerViewAdapter.setNewInstance(mutableListOf())
        recyclerViewAdapter.setEmptyView(
            ViewUtils.emptyDataView(
                R.string.no_cakendar_data,
                com.jalnevel.module.common.R.mipmap.empty_img,
                mContext
            )
        )
    }

    /**
     * On success, the monitor screen opens only after the phone-state permission request calls
     * back. The response data is asserted non-null. No loading dialog is shown for this request.
     */
    private fun getMonitorInfo(id: String) {
        viewModel.getMonitorInfo(id).observe(this@CourseTabActivity) { result ->
            if ("0" == result.code) {
                val data = result.data
                requestPermissions(
                    arrayOf(Manifest.permission.READ_PHONE_STATE),
                    com.jalnevel.module.lib_base.R.string.get_phone_state_per_title,
                    com.jalnevel.module.lib_base.R.string.get_phone_state_per_des
                ) {
                    val params = hashMapOf<String, Any>().apply {
                        put("data", data!!)
                    }
                    Routes.startActivity(mContext, "/module_fly/activity/BringFlyMonitorActivity", params)
                }
            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
            }
        }
    }

    /**
     * On success, the order detail screen opens with the order number, or with an empty string
     * when the number is null.
     */
    private fun getAppointmentDetail(id: String) {
        LoadDialog.show(mContext)
        viewModel.getAppointmentDetail(id).observe(this@CourseTabActivity) { result ->
            LoadDialog.dismiss(mContext)
            if ("0" == result.code) {
                val data = result.data!!
                val params: HashMap<String, Any> = hashMapOf<String, Any>().apply {
                    put("orderNo", data.orderNo.orEmpty())
                }
                Routes.startActivity(
                    mContext,
                    "/module_pay/activity/OrderDetailActivity",
                    params
                )
            } else {
                ToastUtil.showToast(result.msg ?: "")
            }
        }
    }

    /**
     * A window month: year and 1-based month.
     */
    data class DateBean(val year: Int, val month: Int)
}
