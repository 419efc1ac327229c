/*
 * Shows a commission summary screen with header totals, a pie chart and a paged list, switching
 * between two tabs: rb0 maps to commission type 1 and rb1 to type 0. On creation it requests the
 * totals, the first list page and the class list. The totals feed both the header figures and the
 * chart. The tab, page index and filter fields are shared state that every list request reads.
 * Pull-to-refresh resets to page 0 and load-more advances it, while the filter screen returns new
 * filter values through onActivityResult.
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

class CommissionActivityV3 : BaseBindingActivity<ActivityCommission3Binding>(false),
    OnRefreshLoadMoreListener {

    private lateinit var mAdapter: CommissionAdapter
    /**
     * Commission-type filter from the filter screen; null means no filter. getList blanks the list
     * when it disagrees with the selected tab.
     */
    private var mType: Int? = null
    /**
     * Sale business type filter, null when unset; list requests drop it while rb0 is selected.
     */
    private var mSaleBusinessType: Int? = null
    private var mStartTime: String? = null
    private var mEndTime: String? = null
    private var mKeyword: String? = null
    private var mSearchUserId: String? = null
    private val viewModel: CommissionViewModel by lazy {
        ViewModelProvider(this).get(
            CommissionViewModel::class.java
        )
    }
    /**
     * Zero-based page sent with each list request; reset to 0 on refresh or tab switch,
     * incremented on load-more and stepped back if that page fails.
     */
    private var mPageIndex = 0
    /**
     * Tells the list callback whether to append the page or replace the adapter contents.
     */
    private var isLoadMore = false

    /**
     * 佣金统计数据
     */
    private var commissionDetailEntity: CommissionCountEntity? = null

    /**
     * 班级列表
     */
    private var classList: List<ClassEntity>? = null
    /**
     * Selected class filter, sent with both the totals and list requests.
     */
    private var classId: String? = null

    /**
     * 隐藏数据
     */
    private var mHideData = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the requests below because it creates mAdapter, which getList uses.
        init(null, isRegisterEventBus = true, isFullStatus = true)
        getMyCommissionCount()
        getList()
        // Prefetches classes without a dialog or navigation, so the filter button can usually open
        // the filter page at once.
        getClass(false)
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Each of the three status spacer views gets the status bar height.
        binding.statusView.layoutParams = binding.statusView.layoutParams.apply {
            height = DensityUtil.getStatusHeighByDensity(mContext)
        }
        binding.statusView2.layoutParams = binding.statusView2.layoutParams.apply {
            height = DensityUtil.getStatusHeighByDensity(mContext)
        }
        binding.statusView3.layoutParams = binding.statusView3.layoutParams.apply {
            height = DensityUtil.getStatusHeighByDensity(mContext)
        }

        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            binding.toolbar.run {
                // Fades the toolbar in as the app bar collapses: verticalOffset runs from 0 down
                // to minus the total scroll range, so with a range of 400 px an offset of -200
                // gives alpha 0.5, and full collapse gives 1.
                alpha = Math.abs(verticalOffset * 1.0f) / appBarLayout.totalScrollRange
            }
        }

        // Adapter type follows the tab, 1 for rb0 and 0 for rb1, and the tab listener below keeps
        // it in step.
        mAdapter = CommissionAdapter(mContext, if (binding.rb0.isChecked) 1 else 0)
        binding.recycler.layoutManager = LinearLayoutManager(mContext)
        binding.recycler.adapter = mAdapter
        // Only rows on the rb1 tab open the order detail page, passing an empty string when the
        // row has no order number.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            if (binding.rb1.isChecked) {
                val bean = adapter.data[position] as CommissionEntity
                OrderDetailActivity.toActivity(mContext, bean.orderNo ?: "")
            }
        }

        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        // Switching tabs restyles both buttons and redraws the chart from the cached totals
        // without a new request. It then reloads the list from page 0 as a fresh load.
        binding.group.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                binding.rb0.id -> {
                    binding.rb0.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_white_radius20)
                    binding.rb1.setBackgroundColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.transparent))
                    setChartData(commissionDetailEntity)
                    mAdapter.type = 1
                    isLoadMore = false
                    mPageIndex = 0
                    getList()
                }
                binding.rb1.id -> {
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
    }

    /**
     * 设置饼图
     */
    private fun setChartData(data: CommissionCountEntity? = null) {
        // With no totals loaded yet, the empty view is shown and nothing else changes.
        if (data == null) {
            binding.emptyView.root.visible()
            return
        } else {
            binding.emptyView.root.gone()
        }
        if (binding.rb0.isChecked) {
            val resultMap = LinkedHashMap<String, Float>()
            var isAllZero = true
            if (resultMap.isNotEmpty()) {
                isAllZero = resultMap.entries.all { it.value == 0f }
            }
            if (isAllZero) {
                binding.emptyView.root.visible()
                binding.pieChart.invisible()
            } else {
                binding.pieChart.visible()
                binding.tvChartTotal.text = DoubleUtil.getYuanPrice(data.takeFlyCommission)

                // 设置初始化内容,不可滑动,无偏移量触摸效果更加
                PieChartUtil.setPieChart(binding.pieChart, false)
                // 数据初始化
                PieChartUtil.setPieChartData(this, binding.pieChart, resultMap)
                // 设置点击回调
                binding.pieChart.setOnChartValueSelectedListener(object :
                    OnChartValueSelectedListener {
                    override fun onValueSelected(p0: Entry?, p1: Highlight?) {
                        val entry = p0 as PieEntry
                    }

                    override fun onNothingSelected() {
                    }
                })
            }
        } else {
            // 销售
            val resultMap = LinkedHashMap<String, Float>()
            // Builds one entry per business type 1 to 6 in a fixed order, using the first matching
            // order's total amount, or 0 when that type is absent. For example, a list holding
            // only type 2 gives five zero entries and one non-zero combo entry.
            val salesOrderList = data.salesOrderList
            if (!salesOrderList.isNullOrEmpty()) {
                resultMap[getString(EnumCommissionSaleType.COMMISSION_COURSE_FEE.desc)] =
                    DoubleUtil.getYuanPrice2(salesOrderList.find { it.businessType == 1 }?.totalAmount ?: 0)
                resultMap[getString(EnumCommissionSaleType.COMMISSION_COMBO_FEE.desc)] =
                    DoubleUtil.getYuanPrice2(salesOrderList.find { it.businessType == 2 }?.totalAmount ?: 0)
                resultMap[getString(EnumCommissionSaleType.COMMISSION_RESERVATION_FEE.desc)] =
                    DoubleUtil.getYuanPrice2(salesOrderList.find { it.businessType == 3 }?.totalAmount ?: 0)
                resultMap[getString(EnumCommissionSaleType.COMMISSION_EXAM_FEE.desc)] =
                    DoubleUtil.getYuanPrice2(salesOrderList.find { it.businessType == 4 }?.totalAmount ?: 0)
                resultMap[getString(EnumCommissionSaleType.COMMISSION_APPLICATION_FEE.desc)] =
                    DoubleUtil.getYuanPrice2(salesOrderList.find { it.businessType == 5 }?.totalAmount ?: 0)
                resultMap[getString(EnumCommissionSaleType.COMMISSION_MOCK_EXAM_FEE.desc)] =
                    DoubleUtil.getYuanPrice2(salesOrderList.find { it.businessType == 6 }?.totalAmount ?: 0)
            } else {
                // With no sales orders a single zero entry is stored, which the all-zero check
                // below turns into the empty view.
                resultMap.put(getString(com.jalnevel.module.common.R.string.title_not_available), 0f)
            }
            // When every value is zero the chart is made invisible rather than gone, so it keeps
            // its layout space, and the empty view is shown instead.
            val isAllZero = resultMap.values.all { it == 0f }
            if (isAllZero) {
                binding.emptyView.root.visible()
                binding.pieChart.invisible()
            } else {
                binding.pieChart.visible()
                // The centre total is the sales commission from the totals, not a sum of the
                // slices.
                binding.tvChartTotal.text = DoubleUtil.getYuanPrice(data.salesOrderCommission)

                // 设置初始化内容,不可滑动,无偏移量触摸效果更加
                PieChartUtil.setPieChart(binding.pieChart, false)
                // 数据初始化
                val resultMapForPieChart = LinkedHashMap<String, Float>()
                // Zero entries are dropped before charting so absent business types get no slice
                // or label; the all-zero test above ran on the full map.
                resultMap.forEach {
                    if (it.value != 0f) {
                        resultMapForPieChart[it.key] = it.value
                    }
                }
                PieChartUtil.setPieChartData(this, binding.pieChart, resultMapForPieChart)
                // 设置点击回调
                binding.pieChart.setOnChartValueSelectedListener(object :
                    OnChartValueSelectedListener {
                    override fun onValueSelected(p0: Entry?, p1: Highlight?) {
                    }

                    override fun onNothingSelected() {

                    }
                })
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshListener(this)
        // These views route taps to onClick below.
        binding.imgBack.setOnClickListener(this)
        binding.tvFilter.setOnClickListener(this)
        binding.ivHideData.setOnClickListener(this)
        binding.commissionLinear.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.imgBack -> {
                finish()
            }
            binding.tvFilter -> {
                // If the prefetch from onCreate has not filled classList yet, or it failed, the
                // classes are fetched with a dialog, and the filter page opens once they arrive.
                if (classList == null) {
                    getClass(true)
                } else toFilterPage()
            }
            binding.ivHideData -> {
                // This reads the state before the tap, because mHideData is flipped only
                // afterwards: true means currently masked, so this tap reveals.
                if (mHideData) {
                    binding.ivHideData.setImageResource(R.mipmap.icon_show_data)
                    showData()
                } else {
                    binding.ivHideData.setImageResource(R.mipmap.icon_hide_data)
                    hideData()
                }
                mHideData = !mHideData
            }
            binding.commissionLinear -> {
                Routes.startActivity(mContext, "/module_pay/activity/CommissionDetailsListActivity")
            }
        }
    }

    private fun hideData() {
        // Masks only the three header totals; the chart centre total and list amounts stay as they
        // are.
        binding.tvTotalCommission.text = "****"
        binding.tvBringFlyCommission.text = "****"
        binding.tvSaleCommission.text = "****"
    }

    private fun showData() {
        // Does nothing until the totals have loaded, so an early reveal leaves the masked text in
        // place.
        commissionDetailEntity?.run {
            binding.tvTotalCommission.text = DoubleUtil.getYuanPrice(this.totalCommission)
            binding.tvBringFlyCommission.text = DoubleUtil.getYuanPrice(this.takeFlyCommission)
            binding.tvSaleCommission.text = DoubleUtil.getYuanPrice(this.salesOrderCommission)
        }
    }

    private fun getMyCommissionCount() {
        LoadDialog.show(this)
        // Every filter field is passed, including mType, so the totals reflect the current filter
        // rather than the selected tab.
        viewModel.getMyCommissionCount(
            mType,
            mSaleBusinessType,
            mStartTime,
            mEndTime,
            mKeyword,
            mSearchUserId,
            classId
        ).observe(this) {
            LoadDialog.dismiss(this)
            if (it.code == "0") {
                // The totals are cached for later tab switches and reveals, and the header text is
                // refreshed only while the data is not masked.
                commissionDetailEntity = it.data as CommissionCountEntity
                if (!mHideData) showData()
                setChartData(commissionDetailEntity)
            } else {
                ToastUtil.showToast(this, it.msg ?: "")
            }
        }
    }

    fun getList() {
        // When the filter has fixed a commission type that doesn't match the selected tab (type 1
        // with rb1, or type 0 with rb0), the list is cleared without a request. A null type never
        // matches, so the request goes ahead.
        if ((mType == 1 && binding.rb1.isChecked) || (mType == 0 && binding.rb0.isChecked)) {
            mAdapter.setList(arrayListOf())
            return
        }
        // The tab decides the type argument (1 for rb0, 0 for rb1), and business type is sent only
        // on the rb1 tab.
        viewModel.getMyCommissionList(
            if (binding.rb0.isChecked) 1 else 0,
            if (binding.rb0.isChecked) null else mSaleBusinessType,
            mStartTime,
            mEndTime,
            mKeyword,
            mSearchUserId,
            classId,
            mPageIndex
        ).observe(this) {
            // Both indicators are ended because this one callback serves refresh and load-more
            // alike.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (it.code == "0") {
                val data = it.data as BaseResponseList<CommissionEntity>
                // Load-more availability follows the response's loadMoreEnable result for this
                // page.
                binding.refreshLayout.setEnableLoadMore(data.loadMoreEnable())
                val list = data.records
                if (list.isNotEmpty()) {
                    if (isLoadMore) {
                        mAdapter.addData(list)
                    } else mAdapter.setNewInstance(list)
                } else if (!isLoadMore) {
                    if (mAdapter.data.isNotEmpty()) {
                        mAdapter.setList(arrayListOf())
                    }
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
                // Steps the page back so a retry or the next load-more asks for the same page
                // again.
                if (isLoadMore) mPageIndex--
                mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext) {
                    getList()
                })
            }
        }
    }

    private fun getClass(isToPage: Boolean) {
        // isToPage is true only on the filter button path, which shows a dialog and navigates once
        // the classes load.
        if (isToPage) LoadDialog.show(mContext)
        viewModel.getMyClassForCoach().observe(this) {
            if (isToPage) LoadDialog.dismiss(mContext)
            if (it.code == "0") {
                classList = it.data
                if (isToPage) toFilterPage()
            } else ToastUtil.showToast(mContext, it.msg ?: "")
        }
    }

    /**
     * 跳转到筛选页面
     */
    private fun toFilterPage() {
        // Passes the current filters so the filter page starts from them; its results come back
        // through onActivityResult.
        CommissionFilterActivity.toActivity(
            this,
            mType,
            mSaleBusinessType,
            mKeyword,
            mStartTime,
            mEndTime,
            mSearchUserId,
            classList as ArrayList<ClassEntity>?,
            classId
        )
    }

    /**
     * Pull-to-refresh reloads only the list; the totals are requested only at start and after
     * filtering.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        isLoadMore = false
        mPageIndex = 0
        getList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isLoadMore = true
        // Advances the page before the request; getList steps it back if the request fails.
        mPageIndex++
        getList()
    }

    companion object {
        /**
         * 销售人员
         */
        const val TYPE_SALESMAN = 0

        /**
         * 教练
         */
        const val TYPE_COACH = 1
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 101 with RESULT_OK applies new filters; any other result leaves the
        // screen unchanged.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            data!!.extras?.apply {
                mStartTime = this.getString("startTime")
                mEndTime = this.getString("endTime")
                mKeyword = this.getString("keyword")
                mSearchUserId = this.getString("searchUserId")
                classId = this.getString("classId")
                // -1 is the missing-key default and is stored as null, so an absent value means no
                // business-type filter.
                mSaleBusinessType = this.getInt("saleBusinessType", -1)
                if (mSaleBusinessType == -1) mSaleBusinessType = null
                mType = this.getInt("commissionType", -1)
                if (mType == -1) mType = null
                else {
                    // A chosen commission type also selects the matching tab, which runs the tab
                    // listener whenever the selection actually changes.
                    if (mType == 1) {
                        // 带飞
                        binding.rb0.isChecked = true
                    } else if (mType == 0) {
                        // 销售
                        binding.rb1.isChecked = true

                    }
                }
            } ?: return
            // Reached only when extras exist. It reloads the list from page 0, then the totals,
            // with the new filters.
            onRefresh(binding.refreshLayout)
            getMyCommissionCount()
        }
    }
}
