/*
 * A custom LinearLayout that shows a horizontal, week-by-week calendar in a ViewPager2, with a
 * RecyclerView below it listing the entries of the selected day. initAdapter creates both adapters
 * and then builds every day of the previous, current and next month, splits them into pages of
 * seven, jumps to today's page and selects today. Each selection, whether from a click in the
 * calendar adapter or a direct call to setSelectDay, clears all selection flags and marks one day.
 * It then reports that date through the listener's currentDate and fills the list with that day's
 * entries. setData later merges course data into the already-built day beans by date string, and
 * the page-change callback reports a date whenever the user swipes.
 */
package com.jalnevel.module.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.jalnevel.module.common.bean.CourseTableBean
import com.jalnevel.module.common.bean.CourseTableChildBean
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.CalendarAdapter
import com.jalnevel.module.home.adapter.CalendarTaskAdapter
import com.jalnevel.module.home.bean.CalendarBean
import com.jalnevel.module.home.databinding.CalendarGridItemBinding
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CalendarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(
    context, attrs, defStyleAttr
) {

    private var listener: OnItemClickListener? = null

    /**
     * 日历适配器
     */
    private var adapter: CalendarAdapter? = null

    /**
     * 日程列表适配器
     */
    private var recyclerViewAdapter: CalendarTaskAdapter? = null

    /**
     * Set only by initAdapter; in setData it limits the home list of a day to its first three
     * entries.
     */
    private var isStudent = false

    private var viewPager2: ViewPager2? = null
    private var recyclerView: RecyclerView? = null

    /**
     * Page (week) of today and today's position in that week, derived from today's index d in
     * calendarList as d / 7 and d % 7; for example d = 39 gives page 5, position 4.
     */
    var currentPage = 0
    var currentPageIndex = 0

    /**
     * Date of the selected day; the month is 1-based because it comes from bean.monday, which is
     * built from Calendar.MONTH + 1.
     */
    private var currentYear: Int = 0
    private var currentMonth: Int = 0
    private var currentDay: Int = 0

    /**
     * 主页日历
     */
    private var isHome = false

    /**
     * 当前日期对象
     */
    var toMonth: Int = -1
    /**
     * These stay -1 until initData2 meets today's date; toMonth is stored 1-based.
     */
    var toYear: Int = -1
    var today: Int = -1

    /**
     * Weeks of calendarList; each inner list is a subList view of calendarList, so changes setData
     * makes to day beans show up on the pages too.
     */
    val list: MutableList<MutableList<CalendarBean>> = ArrayList()
    val calendarList: MutableList<CalendarBean> = ArrayList()

    private var view: View? = null

    init {
        initView(context, attrs)
    }

    private fun initView(mContext: Context, attrs: AttributeSet?) {
        val type = mContext.obtainStyledAttributes(
            attrs, R.styleable.CalendarType
        )
        // With no isHome attribute the view acts as the home calendar, which shows the possibly
        // trimmed home entry list instead of the full one.
        isHome = type.getBoolean(R.styleable.CalendarType_isHome, true)
        type.recycle()

        this.view = LayoutInflater.from(mContext).inflate(
            R.layout.calendar_view, this
        )

        this.viewPager2 = view!!.findViewById(R.id.calendar_viewpager2)
        // Inflates one grid item off-screen and measures it, so the pager's height is set to wh[1]
        // and it is exactly one item tall.
        val binding = CalendarGridItemBinding.inflate(LayoutInflater.from(mContext))
        val wh = DensityUtil.getViewWH(binding.root)
        viewPager2?.let {
            val layoutParams = (it.layoutParams)
            layoutParams.height = wh[1]
            it.layoutParams = layoutParams
        }
        this.recyclerView = this.view!!.findViewById(R.id.calendar_recycler)
        recyclerView?.isNestedScrollingEnabled = false
    }

    fun initAdapter(
        mContext: Context,
        isStudent : Boolean,
    ) {
        this.isStudent = isStudent
        // The calendar adapter's click callback passes the clicked week, the page and the position
        // in that week; its third argument is ignored.
        adapter = CalendarAdapter(mContext) { l, p, _, cp ->
            setSelectDay(l as MutableList<CalendarBean>, p, cp)
        }
        viewPager2?.adapter = adapter
        val linearLayoutManager = LinearLayoutManager(mContext)
        recyclerView?.layoutManager = linearLayoutManager
        // Clicks on a schedule entry go unchanged to the listener, if one is set.
        recyclerViewAdapter = CalendarTaskAdapter(
            mContext,isStudent
        ) { item, p, v, cp, type ->
            listener?.onItemClick(item, p, v, cp, type)
        }
        recyclerView?.adapter = recyclerViewAdapter
        // Runs last, because it hands pages to the calendar adapter and selects today through
        // setSelectDay, which needs both adapters.
        initData2()
    }

    /**
     * p indexes the adapter's pages and cp a day in that week, and both must be non-null. The
     * marked bean comes from adapter data, but the listed entries come from l[cp], so l should be
     * page p.
     */
    fun setSelectDay(l: MutableList<CalendarBean>, p: Int?, cp: Int?) {
        adapter?.data?.let {
            it.forEach { p ->
                p.forEach { view ->
                    view.isSelect = false
                }
            }
        }
        val bean = adapter?.data?.get(p!!)?.get(cp!!)
        bean?.isSelect = true
        currentYear = bean?.year ?: 0
        currentMonth = bean?.monday ?: 0
        currentDay = bean?.day2 ?: 0
        listener?.currentDate(currentYear, currentMonth, currentDay)
        adapter?.notifyDataSetChanged()

        val currentBean = l[cp!!]
        if (isHome) {
            showAdapterData(isHome, currentBean.courseTableHomeChildList?.toMutableList() ?: ArrayList())
        } else {
            showAdapterData(isHome, currentBean.courseTableChildList?.toMutableList() ?: ArrayList())
        }
    }

    private fun initData2() {
        calendarList.clear()
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // 当前日期
        val calendar = Calendar.getInstance()
        val day = calendar.get(Calendar.DATE)
        val month = calendar.get(Calendar.MONTH)
        val year = calendar.get(Calendar.YEAR)
        // 获得上月，这月，下月的数据
        var d = 0
        // j = 0, 1, 2 give the previous, current and next month. In January, month - 1 + j is -1
        // for j = 0, which the default lenient Calendar turns into December of the previous year.
        for (j in 0 until 3) {
            val calendar1 = Calendar.getInstance()
            // 先置为1号，避免切换月份时因日期溢出跳到下一个月
            calendar1[Calendar.DAY_OF_MONTH] = 1
            calendar1[Calendar.MONTH] = month - 1 + j
            // 获得一个月中最小和最大天数
            val monthFirst = calendar1.getActualMinimum(Calendar.DAY_OF_MONTH)
            // Used as the number of days to build, so February gives 28 or 29 beans.
            val monthLast = calendar1.getActualMaximum(Calendar.DAY_OF_MONTH)
            // 本月
            for (k in 0 until monthLast) {
                // 从本月第一天开始逐日设置
                calendar1[Calendar.DAY_OF_MONTH] = monthFirst + k
                //星期对象
                val date: String = formatter.format(calendar1.time)
                val dateDay: String =
                    SimpleDateFormat("dd", Locale.CHINA).format(calendar1.time)
                // This weekday label is replaced by the "today" string for the current date below.
                val weekTime2 = TimeUtils.dateToWeek(date)
                val bean = CalendarBean(
                    calendar1[Calendar.YEAR],
                    calendar1[Calendar.MONTH] + 1,
                    calendar1[Calendar.DAY_OF_MONTH],
                    weekTime2,
                    date, dateDay
                )
                // 判断是否为今天
                if (calendar1[Calendar.YEAR] == year && calendar1[Calendar.MONTH] == month && calendar1[Calendar.DAY_OF_MONTH] == day) {
                    toYear = year
                    toMonth = month + 1
                    today = day
                    currentYear = year
                    currentMonth = month + 1
                    currentDay = day
                    bean.isSelect = true
                    bean.week = context.getString(R.string.today)
                    // d is today's index among all built days, counted from the first day of the
                    // previous month.
                    currentPage = d / 7
                    currentPageIndex = d % 7
                }
                d++
                calendarList.add(bean)
            }
        }

        // Pages are runs of seven days from the first of the previous month, not aligned to a
        // weekday. For example, 31 + 28 + 31 = 90 days gives 12 full weeks and a last page of 90 %
        // 7 = 6 days.
        if (calendarList.size % 7 == 0) {
            for (h in 0 until calendarList.size / 7) {
                list.add(calendarList.subList(h * 7, h * 7 + 7))
            }
        } else {
            for (j in 0 until calendarList.size / 7 + 1) {
                if (j < calendarList.size / 7) {
                    list.add(calendarList.subList(j * 7, j * 7 + 7))
                } else {
                    list.add(
                        calendarList.subList(
                            j * 7,
                            j * 7 + calendarList.size % 7
                        )
                    )
                }
            }

        }

        adapter?.setNewInstance(list as MutableList<List<CalendarBean>>)
        // The pager moves before the callback is registered, so this first jump fires no
        // onPageSelected; setSelectDay then reports the date itself.
        switchToday()
        viewPager2?.registerOnPageChangeCallback(callback)
        setSelectDay(list[currentPage], currentPage, currentPageIndex)
    }

    fun switchToday() {
        // Jumps without animation; currentPage is only set in initData2, so before that this goes
        // to page 0.
        viewPager2?.setCurrentItem(currentPage, false)
    }

    private val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // If the page holds the selected day, that day is reported. Otherwise the first day of
            // the page is reported, and the selection and currentYear/Month/Day stay unchanged.
            if (list[position].any { it.isSelect }) {
                listener?.currentDate(currentYear, currentMonth, currentDay)
            } else {
                val calendarBean: CalendarBean = list[position][0]
                listener?.currentDate(
                    calendarBean.year,
                    calendarBean.monday,
                    calendarBean.day2
                )
            }
        }
    }

    /**
     * 获取当前日期
     */
    fun getCurrentDate(): IntArray {
        // Returns year, 1-based month and day of the selected date, or zeros before any selection.
        return intArrayOf(currentYear, currentMonth, currentDay)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The callback is registered only in initData2, so re-attaching the view does not register
        // it again.
        viewPager2?.unregisterOnPageChangeCallback(callback)
    }

    /**
     * For each course day, every built day is scanned and matched on the yyyy-MM-dd date string,
     * so days missing from data keep their earlier color and entries. If the matched day is
     * selected, the list below refreshes at once.
     */
    fun setData(data: List<CourseTableBean>?) {
        if (MyTextUtil.isValidate(data)) {
            data?.forEachIndexed { _, calendarBean ->
                calendarList.forEach {
                    if (calendarBean.date == it.date) {
                        it.color = calendarBean.color
                        if (MyTextUtil.isValidate(calendarBean.list)) {
                            if (isHome) {
                                // The home list is cut to three entries only when isHome,
                                // isStudent and more than three entries all hold; the full list
                                // always keeps every entry.
                                if(calendarBean.list!!.size > 3 && isStudent){
                                    it.courseTableHomeChildList = calendarBean.list?.toMutableList()?.subList(0,3)
                                }else{
                                    it.courseTableHomeChildList = calendarBean.list?.toMutableList()
                                }
                            } else {
                                it.courseTableHomeChildList = calendarBean.list!!.toMutableList()
                            }
                            it.courseTableChildList = calendarBean.list?.toMutableList()
                        } else {
                            it.courseTableHomeChildList = mutableListOf()
                            it.courseTableChildList = mutableListOf()
                        }
                        // Each entry's itemType is copied from its type in both lists before they
                        // reach the task adapter.
                        it.courseTableHomeChildList?.forEachIndexed { _, child ->
                            child.itemType = child.type
                        }
                        it.courseTableChildList?.forEachIndexed { _, child ->
                            child.itemType = child.type
                        }
                        if (it.isSelect) {
                            if (isHome) {
                                showAdapterData(
                                    isHome, it.courseTableHomeChildList?.toMutableList() ?: ArrayList()
                                )
                            } else {
                                showAdapterData(
                                    isHome, it.courseTableChildList?.toMutableList() ?: ArrayList()
                                )
                            }

                        }
                    }
                }
            }
        } else {
            // With no valid data, every day gets color 3 and empty lists, and the selected day's
            // list is shown empty through the home path.
            calendarList.forEachIndexed { _, bean ->
                bean.color = 3
                bean.courseTableHomeChildList = mutableListOf()
                bean.courseTableChildList = mutableListOf()
                if (bean.isSelect) {
                    showAdapterData(
                        true, bean.courseTableHomeChildList?.toMutableList() ?: ArrayList()
                    )
                }
            }
        }
        adapter?.notifyDataSetChanged()
    }


    /**
     * Only replaces the pager content. this.list and calendarList stay as built, so the page
     * callback and setData still use them. If several beans are selected, the list shows the last
     * one's entries.
     */
    fun setAdapterData(list: MutableList<MutableList<CalendarBean>>) {
        adapter?.setNewInstance(list as MutableList<List<CalendarBean>>)
        list.forEachIndexed { _, l ->
            l.forEachIndexed { _, bean ->
                if (bean.isSelect) {
                    if (isHome) {
                        showAdapterData(
                            isHome, bean.courseTableHomeChildList?.toMutableList() ?: ArrayList()
                        )
                    } else {
                        showAdapterData(
                            isHome, bean.courseTableChildList?.toMutableList() ?: ArrayList()
                        )
                    }
                }
            }
        }
    }

    private fun showAdapterData(isHome: Boolean, beanList: MutableList<CourseTableChildBean>) {
        // The entry list is replaced in every case; an empty-data view is set only when
        // MyTextUtil.isValidate rejects the list.
        recyclerViewAdapter?.setNewInstance(beanList)
        if (!MyTextUtil.isValidate(beanList)) {
            if (isHome) {
                recyclerViewAdapter?.setEmptyView(
                    ViewUtils.emptyDataView(
                        R.string.no_cakendar_data, com.jalnevel.module.common.R.mipmap.empty_img, context
                    )
                )
            } else {
                recyclerViewAdapter?.setEmptyView(
                    ViewUtils.emptyDataView(
                        R.string.no_cakendar_data, com.jalnevel.module.common.R.mipmap.empty_img, context
                    )
                )
            }
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.listener = onItemClickListener
    }

    /**
     * Implemented by the host. onItemClick relays schedule-entry clicks; currentDate receives the
     * year, 1-based month and day of the selected or visible date.
     */
    interface OnItemClickListener {
        fun onItemClick(
            item: CourseTableChildBean?,
            p: Int?,
            v: View?,
            cp: Int?,
            type: Int?
        )

        fun currentDate(year: Int, month: Int, day: Int)
    }
}
