/*
 * Shows coach-led flight commissions inside CommissionActivityV4: a pie chart and two totals, a
 * paged commission list and a horizontal strip of removable filter chips. The count data reaches
 * the fragment through setChartData. The list comes from CommissionViewModel. The filter state
 * (time range, keyword, student ID, class ID) lives in this fragment's fields and is sent with
 * every list request. The activity calls filter, setChartData and showAccountStatus, and the
 * fragment calls back into the activity to request the count, finish the refresh and load-more
 * indicators, and enable load-more. For coaches, the class list is fetched before the filter
 * screen can open.
 */
package com.jalnevel.module.pay.fragment

import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.pay.activity.CommissionActivityV4
import com.jalnevel.module.pay.activity.CommissionFilterActivity
import com.jalnevel.module.pay.adapter.CommissionAdapter
import com.jalnevel.module.pay.adapter.FilterListAdapter
import com.jalnevel.module.pay.bean.CommissionCountEntity
import com.jalnevel.module.pay.bean.FilterBean
import com.jalnevel.module.pay.databinding.CoachLedFlyFragmentBinding
import com.jalnevel.module.pay.utils.PieChartUtil
import com.jalnevel.module.pay.viewmodel.CommissionViewModel

class CoachLedFlyFragment : BaseBindingFragment<CoachLedFlyFragmentBinding>() {
    private lateinit var mAdapter: CommissionAdapter
    private lateinit var mLoadingManager: LoadingAndRetryManager
    /**
     * The last count set through setChartData; while it is null, the empty view shows and every
     * amount reads as 0.
     */
    private var commissionCountEntity: CommissionCountEntity? = null
    /**
     * Zero-based page index; onLoadMore raises it before the request, and getList lowers it again
     * if that page fails.
     */
    private var mPageIndex = 0
    private var mStartTime: String? = null//开始时间
    private var mEndTime: String? = null//结束时间
    private var mKeyword: String? = null//学生姓名
    private var mSearchUserId: String? = null//学生ID
    private var mClassId: String? = null//班级ID
    private var userBean: LoginEntity? = null
    /**
     * The last hide flag passed to showAccountStatus, kept even while detached so onHiddenChanged
     * can apply it again.
     */
    private var mHideData = false
    /**
     * Stays null until getClass succeeds; onClick uses null to decide whether classes must be
     * fetched before the filter screen opens.
     */
    private var classList: List<ClassEntity>? = null
    private var coachLedFlyList = mutableListOf<FilterBean>()
    private lateinit var mFilterAdapter: FilterListAdapter
    private var isLoadMore = false
    /**
     * Copied from the last successful page and forwarded to the activity's load-more switch.
     */
    var enableLoadMore = true    //是否还有下一页数据

    private val viewModel: CommissionViewModel by lazy {
        ViewModelProvider(this).get(CommissionViewModel::class.java)
    }

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)

        // The cast throws unless the host is CommissionActivityV4; every activity callback in this
        // fragment depends on that host.
        userBean = (activity as CommissionActivityV4).userBean

        // The retry view calls onRefresh, so a retry reloads page 0 with the current filters.
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener { onRefresh() }
            }
        })
        mLoadingManager.showLoading()
        initRecycler()
        // No count has arrived yet, so this first pass shows the empty view until setChartData
        // supplies data.
        loadChart()
        onRefresh()


        // A missing role falls back to "STUDENT", so only an explicit "COACH" preloads classes;
        // false means no dialog and no navigation.
        val role = userBean?.basicUserBrief?.mobileRole?.currentRole ?: "STUDENT"
        if (role == "COACH") {
            getClass(false)
        }
    }

    private fun initRecycler() {
        mAdapter = CommissionAdapter(requireContext(), 1)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter

        // Runs when a chip is removed: it clears the matching filter in both this fragment and the
        // activity, restyles the filter button and reloads from page 0. The "name" chip clears
        // both the keyword and the student ID. IDs and the keyword are reset to "" while the times
        // are reset to null, and setFilterStyle treats both as unset.
        mFilterAdapter = FilterListAdapter(requireContext()) { it, position, view, scope ->
            when (it.key) {
                "name" -> {
                    mKeyword = ""
                    mSearchUserId = ""
                    (activity as CommissionActivityV4).mKeyword = ""
                    (activity as CommissionActivityV4).mSearchUserId = ""
                }
                "time" -> {
                    mStartTime = null
                    mEndTime = null
                    (activity as CommissionActivityV4).mStartTime = null
                    (activity as CommissionActivityV4).mEndTime = null
                }
                "className" -> {
                    mClassId = ""
                    (activity as CommissionActivityV4).mClassId = ""
                }
            }
            setFilterStyle(mSearchUserId, mKeyword, mClassId, mStartTime, mEndTime)
            onRefresh()
        }
        binding.recyclerView2.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.recyclerView2.adapter = mFilterAdapter
    }

    override fun initListener() {
        super.initListener()
        binding.commissionLinear.setOnClickListener(this)
        binding.tvFilter.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)

        if (v == binding.commissionLinear) {
            // Sends the current filters to the detail list page; null filters are sent as empty
            // strings.
            val map = HashMap<String, String>()
            map["mSearchUserId"] = mSearchUserId.orEmpty()
            map["gradeId"] = mClassId.orEmpty()
            map["startTime"] = mStartTime.orEmpty()
            map["endTime"] = mEndTime.orEmpty()
            Routes.startActivity(requireActivity(), "/module_pay/activity/CommissionDetailsListActivity", map)
        } else if (v == binding.tvFilter) {
            // A coach with no class list yet fetches it first, and getClass(true) opens the filter
            // screen once that succeeds. Other roles open the screen with a null class list.
            if (classList == null) {
                val role = userBean?.basicUserBrief?.mobileRole?.currentRole ?: "STUDENT"
                if (role == "COACH") {
                    getClass(true)
                    return
                }
            }
            toFilterPage()
        }
    }

    /**
     * Re-requests the count from the activity and restarts paging, so getList replaces the list
     * instead of appending.
     */
    fun onRefresh() {
        (requireActivity() as CommissionActivityV4).getMyCommissionCount(false)
        mPageIndex = 0
        isLoadMore = false
        getList()
    }

    /**
     * If this page fails, getList decrements the index so the next load-more asks for the same
     * page again.
     */
    fun onLoadMore() {
        mPageIndex++
        isLoadMore = true
        getList()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Applies the stored hide flag again when the fragment becomes visible.
            showAccountStatus(mHideData)
        }
    }

    /**
     * r is a color resource; it colors both the label text and the filter icon. SRC_IN keeps the
     * icon's shape and replaces its color.
     */
    private fun filterStatus(r: Int) {
        val color = ContextCompat.getColor(requireContext(), r)
        binding.tvFilter.setTextColor(color)

        val drawable = ContextCompat.getDrawable(requireContext(), R.mipmap.icon_filter)
        val img = DrawableCompat.wrap(drawable!!)
        DrawableCompat.setTintMode(img, PorterDuff.Mode.SRC_IN)
        DrawableCompat.setTint(img, color)
        binding.tvFilter.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null)
    }

    fun setChartData(commissionCountEntity: CommissionCountEntity? = null) {
        this.commissionCountEntity = commissionCountEntity
        loadChart()
    }

    private fun loadChart() {
        // binding and getString need an attached fragment; setChartData can arrive while detached,
        // and the data is then drawn by the later call from init.
        if (!isAdded) {
            return
        }
        if (commissionCountEntity == null) {
            binding.emptyView.root.visible()
        } else {
            binding.emptyView.root.gone()
        }
        //饼状图数据源
        val dataMap: MutableMap<String, Float> = LinkedHashMap()
        // A single slice: a null commission becomes 0, and the amount is converted with
        // getYuanPrice2.
        dataMap[getString(R.string.title_appointment_bring_fly)] = DoubleUtil.getYuanPrice2(commissionCountEntity?.takeFlyCommission ?: 0)

        // isEmpty ends up true only when every value is 0f; with one slice, a zero commission
        // hides the chart and shows the empty view even if the entity is present.
        var isEmpty = dataMap.isEmpty()
        if (!isEmpty) {
            for (mutableEntry in dataMap) {
                if (mutableEntry.value != 0f) {
                    isEmpty = false
                    break
                }
                isEmpty = true
            }
        }
        if (isEmpty) {
            binding.emptyView.root.visible()
            binding.pieChart.invisible()
        } else {
            binding.pieChart.visible()
            // The total label uses getYuanPrice, while the chart slice uses getYuanPrice2.
            binding.tvChartTotal.text=DoubleUtil.getYuanPrice(commissionCountEntity?.takeFlyCommission ?: 0)
            PieChartUtil.setPieChart(binding.pieChart, false)
            PieChartUtil.setPieChartData(requireContext(), binding.pieChart, dataMap)
            binding.pieChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry, h: Highlight) {
                    val entry = e as PieEntry
                }

                override fun onNothingSelected() {}
            })
        }

        // The hide flag comes from the activity's current user; a missing user or flag shows the
        // amounts, and the result replaces mHideData.
        var isHideAmount = false
        (requireActivity() as CommissionActivityV4).userBean?.apply {
            isHideAmount = basicUserBrief?.isHideAmount ?: false
        }

        showAccountStatus(isHideAmount)
    }

    private fun getList() {
        // Each call adds a new observer tied to this fragment's lifecycle. Refresh and load-more
        // indicators are finished whatever the result, and code "0" means success.
        viewModel.getMyCommissionList(1, null, mStartTime, mEndTime, mKeyword, mSearchUserId, mClassId, mPageIndex).observe(this) { result ->
            (requireActivity() as CommissionActivityV4).refreshAndLoadMoreFinish()
            if (isLoadMore && result.code != "0") mPageIndex--
            if (result.code == "0") {
                if (result.data != null) {
                    enableLoadMore = result.data!!.loadMoreEnable()
                    (requireActivity() as CommissionActivityV4).setEnableLoadMore(enableLoadMore)
                    // Non-empty records replace the list on refresh or are appended on load-more.
                    // An empty refresh clears the list, while an empty load-more leaves the list
                    // unchanged. A success with null data changes nothing.
                    if (MyTextUtil.isValidate(result.data?.records)) {
                        if (!isLoadMore) {
                            mAdapter.setNewInstance(result.data?.records)
                        } else {
                            mAdapter.addData(result.data?.records ?: ArrayList())
                        }
                        mLoadingManager.showContent()
                    } else if (!isLoadMore) {
                        mAdapter.setNewInstance(ArrayList())
                        mLoadingManager.showContent()
                    }
                }
            } else mLoadingManager.showRetry()
        }
    }

    /**
     * With isToPage true, a loading dialog wraps the request and the filter screen opens on
     * success. On failure the server message is toasted and classList stays null, so the next tap
     * tries again.
     */
    private fun getClass(isToPage: Boolean) {
        if (isToPage) {
            LoadDialog.show(requireContext())
        }
        viewModel.getMyClassForCoach().observe(this) { result ->
            if (isToPage) {
                LoadDialog.dismiss(requireContext())
            }
            if (result.code == "0") {
                classList = result.data
                if (isToPage) {
                    toFilterPage()
                }
            } else {
                ToastUtil.showToast(requireContext(), result.msg.orEmpty())
            }
        }
    }

    private fun toFilterPage() {
        // classList must be null or an actual ArrayList for this cast to succeed.
        CommissionFilterActivity.toActivity(requireActivity(), 1, null, mKeyword, mStartTime, mEndTime, mSearchUserId, classList as ArrayList<ClassEntity>?, mClassId)
    }

    /**
     * Called with the filter screen's result; it overwrites all five filter fields, then rebuilds
     * the chips, restyles the button and asks the activity to refresh.
     */
    fun filter(startTime: String?, endTime: String?, keyword: String?, searchUserId: String?, classId: String?, className: String?) {
        mStartTime = startTime
        mEndTime = endTime
        mKeyword = keyword
        mSearchUserId = searchUserId
        mClassId = classId

        // Chips are added only for a non-empty keyword, class name and start time, in that order;
        // the student ID never gets a chip. For example, start "2020-01-01" with a null end still
        // adds a time chip formatted by test_time2.
        coachLedFlyList = mutableListOf()
        val filterBean1 = FilterBean("userName", mSearchUserId)
        val filterBean2 = FilterBean("name", mKeyword)
        val filterBean3 = FilterBean("time", getString(R.string.test_time2, startTime, endTime))
        val filterBean4 = FilterBean("className", className)

        if (MyTextUtil.isValidate(mKeyword)) {
            coachLedFlyList.add(filterBean2)
        }
        if (MyTextUtil.isValidate(className)) {
            coachLedFlyList.add(filterBean4)
        }
        if (MyTextUtil.isValidate(startTime)) {
            coachLedFlyList.add(filterBean3)
        }
        mFilterAdapter.setNewInstance(coachLedFlyList)

        setFilterStyle(mSearchUserId, mKeyword, mClassId, mStartTime, mEndTime)
        (requireActivity() as CommissionActivityV4).autoRefresh()
    }

    /**
     * 筛选图标状态
     */
    private fun setFilterStyle(searchUserId: String?, keyword: String?, classId: String?, startTime: String?, endTime: String?) {
        // Any non-empty filter turns the button to theme_color2; all empty or null gives
        // color_333333.
        if (searchUserId.isNullOrEmpty() && keyword.isNullOrEmpty() && classId.isNullOrEmpty() && startTime.isNullOrEmpty() && endTime.isNullOrEmpty()) {
            filterStatus(R.color.color_333333)
        } else {
            filterStatus(R.color.theme_color2)
        }
    }

    fun showAccountStatus(isHide: Boolean) {
        // Stored before the attachment check, so a flag received while detached still takes effect
        // later.
        mHideData = isHide
        if (!isAdded) {
            return
        }

        if (!isHide) {
            // The total shows taleFlyCommissionSnapshot and the real amount shows
            // takeFlyCommission; a null entity shows 0 for both.
            binding.totalCommissionNumTv.text = DoubleUtil.getYuanPrice(commissionCountEntity?.taleFlyCommissionSnapshot ?: 0).toString()
            binding.realCommissionNumTv.text = DoubleUtil.getYuanPrice(commissionCountEntity?.takeFlyCommission ?: 0).toString()
        } else {
            binding.totalCommissionNumTv.text = "****"
            binding.realCommissionNumTv.text = "****"
        }
    }

}
