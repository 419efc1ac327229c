/*
 * Shows the user's commission: a summary (total, fly-referral and sales amounts), a pie chart and
 * a paged detail list, split between a coach tab (rb0) and a salesperson tab (rb1). onCreate sets
 * up the views, then requests the summary, the first list page and the class list. The summary is
 * cached in commissionDetailEntity, which the chart and the amount texts both read. The list uses
 * the shared filter fields plus mPageIndex/isLoadMore. The filter screen returns new criteria
 * through onActivityResult with request code 101, which re-runs the list and summary queries.
 */
package com.jalnevel.module.pay.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.pay.R
import com.jalnevel.module.pay.adapter.CommissionAdapter
import com.jalnevel.module.pay.bean.CommissionCountEntity
import com.jalnevel.module.pay.bean.CommissionEntity
import com.jalnevel.module.pay.bean.EnumCommissionSaleType
import com.jalnevel.module.pay.databinding.ActivityCommission3Binding
import com.jalnevel.module.pay.utils.PieChartUtil
import com.jalnevel.module.pay.viewmodel.CommissionViewModel
import kotlin.math.abs

/**
 * Implements OnRefreshLoadMoreListener itself, so pull-to-refresh and load-more land in
 * onRefresh/onLoadMore below.
 */
class CommissionActivity3 : BaseBindingActivity<ActivityCommission3Binding>(false), OnRefreshLoadMoreListener {
    /**
     * 提成类型 不传为获取整体提成数据
     */
    private var mType: Int? = null

    /**
     * 销售订单类型 为空时获取整体销售订单提成数据
     */
    private var mSaleBusinessType: Int? = null

    /**
     * 开始日期
     */
    private var mStartTime: String? = null

    /**
     * 结束日期
     */
    private var mEndTime: String? = null

    /**
     * 搜索关键字
     */
    private var mKeyword: String? = null

    /**
     * 教练id
     */
    private var mSearchUserId: String? = null
    /**
     * Class filter sent to both the summary and list queries; classList stays null until
     * getMyClassForCoach succeeds, and the filter button uses that null to decide whether to fetch
     * first.
     */
    private var classId: String? = null
    private var classList: List<ClassEntity>? = null

    /**
     * Last successful summary response; setChartData and showData read it, and while it is null
     * neither shows any amounts.
     */
    private var commissionDetailEntity: CommissionCountEntity? = null
    /**
     * True while the amounts are masked with "****"; flipped in onClick after hideData/showData
     * runs.
     */
    private var mHideData = false
    /**
     * Zero-based page sent to the list query; reset to 0 on refresh or tab switch, incremented on
     * load-more and decremented again if that load-more fails.
     */
    private var mPageIndex = 0
    /**
     * Selects whether the next list response is appended (true) or replaces the adapter contents
     * (false).
     */
    private var isLoadMore = false
    private lateinit var mAdapter: CommissionAdapter

    private val viewModel: CommissionViewModel by lazy { ViewModelProvider(this)[CommissionViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init must run first because it creates mAdapter, which getList uses; getClass(false)
        // prefetches classes without a dialog or navigation.
        init(null, true, true)
        getMyCommissionCount()
        getList()
        getClass(false)
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Each status spacer is sized to the status bar height, since the activity is set up with
        // isFullStatus = true.
        binding.statusView.layoutParams = binding.statusView.layoutParams.apply {
            height = DensityUtil.getStatusHeighByDensity(mContext)
        }

        binding.statusView2.layoutParams = binding.statusView2.layoutParams.apply {
            height = DensityUtil.getStatusHeighByDensity(mContext)
        }

        binding.statusView3.layoutParams = binding.statusView3.layoutParams.apply {
            height = DensityUtil.getStatusHeighByDensity(mContext)
        }

        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val alpha = (abs(verticalOffset * 1.0F) / appBarLayout.totalScrollRange)
            binding.toolbar.alpha = alpha
        })

        // Adapter type follows the tab checked at startup, using the same constants that the tab
        // listener assigns later.
        mAdapter = CommissionAdapter(mContext, if (binding.rb0.isChecked) TYPE_COACH else TYPE_SALESMAN)
        binding.recycler.layoutManager = LinearLayoutManager(mContext)
        binding.recycler.adapter = mAdapter
        // 设置列表项点击事件
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (binding.rb1.isChecked) {
                // Only rows in the salesperson tab open the order detail page; a null orderNo is
                // passed as an empty string.
                val data: CommissionEntity = adapter.data[position] as CommissionEntity
                // 跳转至订单详情页
                OrderDetailActivity.toActivity(mContext, data.orderNo ?: "")
            }
        }

        // 下拉刷新 上拉加载更多
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)

        // Switching tabs redraws the chart from the cached summary without a new summary request,
        // then restarts paging from page 0 and reloads the list; adapter type 1/0 equals
        // TYPE_COACH/TYPE_SALESMAN.
        binding.group.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == binding.rb0.id) {
                // 教练
                binding.rb0.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_white_radius20)
                binding.rb1.setBackgroundColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.transparent))
                setChartData(commissionDetailEntity)
                mAdapter.type = 1
                isLoadMore = false
                mPageIndex = 0
                getList()
            } else if (checkedId == binding.rb1.id) {
                // 销售员
                binding.rb1.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_white_radius20)
                binding.rb0.setBackgroundColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.transparent))
                setChartData(commissionDetailEntity)
                mAdapter.type = 0
                isLoadMore = false
                mPageIndex = 0
                getList()
            }
        }
    }

    /**
     * A null summary only shows the empty view and leaves the pie chart as it was. The coach tab
     * charts one slice, the fly-referral commission. The salesperson tab charts up to six slices,
     * one per sales businessType from 1 to 6.
     */
    private fun setChartData(data: CommissionCountEntity? = null) {
        if (data == null) {
            binding.emptyView.root.visible()
            return
        }

        binding.emptyView.root.gone()

        if (binding.rb0.isChecked) {
            // 教练
            if (binding.rb0.isChecked) {
                // 报飞提成
                val chartData = LinkedHashMap<String, Float>().apply {
                    put(getString(com.jalnevel.module.common.R.string.title_appointment_bring_lfy), DoubleUtil.getYuanPrice2(data.takeFlyCommission))
                }

                // The coach chart has only one value, so a zero fly-referral commission hides the
                // chart (invisible keeps its space) and shows the empty view.
                val isDataExist = chartData.values.any { it != 0F }

                if (!isDataExist) {
                    binding.emptyView.root.visible()
                    binding.pieChart.invisible()
                } else {
                    binding.pieChart.visible()
                    // The centre total text is formatted with getYuanPrice, while the slice values
                    // use getYuanPrice2.
                    binding.tvChartTotal.text = "¥${DoubleUtil.getYuanPrice(data.takeFlyCommission)}"
                    PieChartUtil.setPieChart(binding.pieChart, false)
                    PieChartUtil.setPieChartData(this, binding.pieChart, chartData)
                    binding.pieChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                        override fun onValueSelected(e: Entry?, h: Highlight?) {
                            val entry = e as PieEntry
                        }

                        override fun onNothingSelected() {
                        }
                    })
                }
            }
        } else {
            // 销售
            val chartData = LinkedHashMap<String, Float>()
            // Each category takes totalAmount from the first entry with that businessType; a
            // missing type counts as 0, so all six labels are always present in chartData.
            if (!data.salesOrderList.isNullOrEmpty()) {
                chartData.put(getString(EnumCommissionSaleType.COMMISSION_COURSE_FEE.desc), DoubleUtil.getYuanPrice2(
                    data.salesOrderList?.find { it.businessType == 1 }?.totalAmount ?: 0
                )
                )
                chartData.put(getString(EnumCommissionSaleType.COMMISSION_COMBO_FEE.desc), DoubleUtil.getYuanPrice2(
                    data.salesOrderList?.find { it.businessType == 2 }?.totalAmount ?: 0
                )
                )
                chartData.put(getString(EnumCommissionSaleType.COMMISSION_RESERVATION_FEE.desc), DoubleUtil.getYuanPrice2(
                    data.salesOrderList?.find { it.businessType == 3 }?.totalAmount ?: 0
                )
                )
                chartData.put(getString(EnumCommissionSaleType.COMMISSION_EXAM_FEE.desc), DoubleUtil.getYuanPrice2(
                    data.salesOrderList?.find { it.businessType == 4 }?.totalAmount ?: 0
                )
                )
                chartData.put(getString(EnumCommissionSaleType.COMMISSION_APPLICATION_FEE.desc), DoubleUtil.getYuanPrice2(
                    data.salesOrderList?.find { it.businessType == 5 }?.totalAmount ?: 0
                )
                )
                chartData.put(getString(EnumCommissionSaleType.COMMISSION_MOCK_EXAM_FEE.desc), DoubleUtil.getYuanPrice2(
                    data.salesOrderList?.find { it.businessType == 6 }?.totalAmount ?: 0
                )
                )
            } else {
                // The zero placeholder makes isDataExist false below, so an absent or empty
                // salesOrderList ends in the empty view.
                chartData.put(getString(com.jalnevel.module.common.R.string.title_not_available), 0F)
            }

            val isDataExist = chartData.values.any { it != 0F }

            if (!isDataExist) {
                binding.emptyView.root.visible()
                binding.pieChart.invisible()
            } else {
                binding.pieChart.visible()
                // The centre total comes from salesOrderCommission, not from summing the slices.
                binding.tvChartTotal.text = "¥${DoubleUtil.getYuanPrice(data.salesOrderCommission)}"
                PieChartUtil.setPieChart(binding.pieChart, false)
                // 数据为0时，不展示在饼状图上
                val chartDataTemp = LinkedHashMap<String, Float>()
                chartData.forEach {
                    if (it.value != 0F) {
                        chartDataTemp[it.key] = it.value
                    }
                }
                PieChartUtil.setPieChartData(this, binding.pieChart, chartDataTemp)
                binding.pieChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                    override fun onValueSelected(e: Entry?, h: Highlight?) {
                    }

                    override fun onNothingSelected() {
                    }
                })
            }
        }
    }

    /**
     * The activity itself handles clicks for the back, filter, hide-data and detail-list views.
     */
    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.imgBack.setOnClickListener(this)
        binding.tvFilter.setOnClickListener(this)
        binding.ivHideData.setOnClickListener(this)
        binding.commissionLinear.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.imgBack -> finish()
            // 筛选页
            binding.tvFilter -> if (classList == null) getClass(true) else toFilterPage()
            binding.ivHideData -> {
                // The icon is set for the new state before mHideData is flipped, so masked becomes
                // shown and shown becomes masked.
                if (mHideData) {
                    binding.ivHideData.setImageResource(R.mipmap.icon_show_data)
                    // 显示数据
                    showData()
                } else {
                    binding.ivHideData.setImageResource(R.mipmap.icon_hide_data)
                    // 隐藏数据
                    hideData()
                }
                mHideData = !mHideData
            }
            // The commission row opens the details list by route path, passing no filter values.
            binding.commissionLinear -> Routes.startActivity(mContext, "/module_pay/activity/CommissionDetailsListActivity")
        }
    }

    /**
     * 隐藏数据
     */
    private fun hideData() {
        binding.tvTotalCommission.text = "****"
        binding.tvBringFlyCommission.text = "****"
        binding.tvSaleCommission.text = "****"
    }

    /**
     * 显示数据
     */
    private fun showData() {
        // With no summary loaded yet, the texts keep whatever they already show.
        commissionDetailEntity?.let {
            binding.tvTotalCommission.text = "¥${DoubleUtil.getYuanPrice(it.totalCommission)}"
            binding.tvBringFlyCommission.text = "¥${DoubleUtil.getYuanPrice(it.takeFlyCommission)}"
            binding.tvSaleCommission.text = "¥${DoubleUtil.getYuanPrice(it.salesOrderCommission)}"
        }
    }

    /**
     * 获取我的提成详情
     */
    private fun getMyCommissionCount() {
        // The loading dialog is dismissed in the observer on both success and error.
        LoadDialog.show(this)

        viewModel.getMyCommissionCount(
            mType, mSaleBusinessType, mStartTime, mEndTime, mKeyword,
            mSearchUserId, classId
        ).observe(this) {
            LoadDialog.dismiss(this)
            // Code "0" is success; the summary is cached, shown unless masked, and charted for the
            // current tab.
            if (it.code == "0") {
                commissionDetailEntity = it.data as CommissionCountEntity
                if (!mHideData) showData()
                setChartData(commissionDetailEntity)
            } else {
                ToastUtil.showToast(this, it.msg ?: "")
            }
        }
    }

    /**
     * 获取列表
     */
    fun getList() {
        // 如果选择的页签与mType不一致，则不查询
        if (mType == TYPE_COACH && binding.rb1.isChecked || mType == TYPE_SALESMAN && binding.rb0.isChecked) {
            // 一定不查询
            mAdapter.setList(ArrayList())
            return
        }

        // The checked tab sets the request type, and the coach tab drops the sale business type.
        viewModel.getMyCommissionList(
            if (binding.rb0.isChecked) TYPE_COACH else TYPE_SALESMAN,
            if (binding.rb0.isChecked) null else mSaleBusinessType,
            mStartTime, mEndTime, mKeyword, mSearchUserId,
            classId, mPageIndex
        ).observe(this) {
            // Both refresh and load-more indicators are stopped on every response, whichever one
            // started it.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (it.code == "0") {
                val data = it.data as BaseResponseList<CommissionEntity>
                // Whether more pages exist comes from the response, which enables or disables
                // load-more.
                binding.refreshLayout.setEnableLoadMore(data.loadMoreEnable())
                val list = data.records
                // An empty page during load-more changes nothing, while an empty first page clears
                // any rows left from a previous query.
                if (list.isNotEmpty()) {
                    if (isLoadMore) {
                        mAdapter.addData(list)
                    } else {
                        mAdapter.setNewInstance(list)
                    }
                } else if (!isLoadMore) {
                    if (mAdapter.data.isNotEmpty()) {
                        mAdapter.setList(ArrayList())
                    }
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
                // Stepping back the page index lets the next load-more retry the same page; the
                // error view's retry button calls getList with the current state.
                if (isLoadMore) mPageIndex--
                mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext) { getList() })
            }
        }
    }

    /**
     * 获取班级
     */
    private fun getClass(isToPage: Boolean) {
        // The dialog is only shown for user-started fetches, not the silent prefetch in onCreate.
        if (isToPage) {
            LoadDialog.show(mContext)
        }
        viewModel.getMyClassForCoach().observe(this) {
            if (isToPage) {
                LoadDialog.dismiss(mContext)
            }

            if (it.code == "0") {
                // On success the classes are cached so later filter taps skip the request;
                // isToPage then opens the filter page.
                classList = it.data
                if (isToPage) {
                    toFilterPage()
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    private fun toFilterPage() {
        // 跳转至筛选页
        CommissionFilterActivity.toActivity(this, mType, mSaleBusinessType, mKeyword, mStartTime, mEndTime, mSearchUserId, classList as ArrayList<ClassEntity>?, classId)
    }

    /**
     * Refresh restarts from page 0 and replaces the list.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        isLoadMore = false
        mPageIndex = 0
        getList()
    }

    /**
     * The page index is advanced before the request; getList steps it back if the request fails.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isLoadMore = true
        mPageIndex++
        getList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the filter page's result (101, RESULT_OK) is handled; a result without extras
        // changes nothing.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            // 更新搜索条件，重新查询 筛选回调
            val bundle = data!!.extras ?: return
            mStartTime = bundle.getString("startTime")
            mEndTime = bundle.getString("endTime")
            mKeyword = bundle.getString("keyword")
            mSearchUserId = bundle.getString("searchUserId")
            classId = bundle.getString("classId")
            // -1 is the marker for a missing value and is turned back into null, meaning all sale
            // business types.
            mSaleBusinessType = bundle.getInt("saleBusinessType", -1).let { if (it == -1) null else it }
            // A commission type from the filter checks the matching tab; if that changes the
            // selection, the group listener above also runs.
            mType = bundle.getInt("commissionType", -1)
            if (mType != -1) {
                when (mType) {
                    TYPE_SALESMAN -> {
                        binding.rb1.isChecked = true
                    }
                    TYPE_COACH -> {
                        binding.rb0.isChecked = true
                    }
                }
            } else {
                // -1 here means no type was chosen, so both tabs may query.
                mType = null
            }

            // Reloads the list from page 0 with the new criteria, then refreshes the summary and
            // chart.
            onRefresh(binding.refreshLayout)
            getMyCommissionCount()
        }
    }

    /**
     * These values are sent as the commission type in requests and set as the adapter type.
     */
    companion object {
        /**
         * 销售
         */
        const val TYPE_SALESMAN = 0

        /**
         * 教练
         */
        const val TYPE_COACH = 1
    }
}
