/*
 * Shows the sales-order commission page inside the host CommissionActivityV4. It draws a pie chart
 * of amounts per sale business type with a total, and lists commission records page by page,
 * filtered by business type, time range, keyword and user id. Filters arrive through filter() and
 * appear as removable chips in a horizontal list; removing a chip clears that filter both here and
 * on the host, then reloads. onRefresh and onLoadMore share mPageIndex and isLoadMore, and getList
 * reads them to decide whether to replace or append rows. The code casts its activity to
 * CommissionActivityV4 throughout, so any other host throws ClassCastException.
 */
package com.jalnevel.module.pay.fragment

import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.jalnevel.module.common.R
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.pay.activity.CommissionActivityV4
import com.jalnevel.module.pay.activity.CommissionFilterActivity
import com.jalnevel.module.pay.activity.OrderDetailActivity
import com.jalnevel.module.pay.adapter.CommissionAdapter
import com.jalnevel.module.pay.adapter.FilterListAdapter
import com.jalnevel.module.pay.bean.CommissionCountEntity
import com.jalnevel.module.pay.bean.CommissionEntity
import com.jalnevel.module.pay.bean.EnumCommissionSaleType
import com.jalnevel.module.pay.bean.FilterBean
import com.jalnevel.module.pay.databinding.SaleOrderFragmentBinding
import com.jalnevel.module.pay.utils.PieChartUtil
import com.jalnevel.module.pay.viewmodel.CommissionViewModel

class SaleOrderFragment : BaseBindingFragment<SaleOrderFragmentBinding>() {

    /**
     * Scoped to this fragment and created lazily, on the first getList call.
     */
    private val viewModel: CommissionViewModel by lazy { ViewModelProvider(this)[CommissionViewModel::class.java] }

    private lateinit var mLoadingManager: LoadingAndRetryManager
    /**
     * Zero-based page sent with each list request. onRefresh resets it, onLoadMore increments it,
     * and a failed load-more steps it back.
     */
    private var mPageIndex = 0
    /**
     * Holds the latest response's loadMoreEnable() result, which is also forwarded to the host.
     */
    var enableLoadMore: Boolean = true

    private var commissionCountEntity: CommissionCountEntity? = null

    /**
     * Both null and -1 count as "no business-type filter" in setFilterStyle.
     */
    private var mSaleBusinessType: Int? = null

    private var mStartTime: String? = null
    private var mEndTime: String? = null
    private var mKeyword :String? = null
    private var mSearchUserId :String? = null
    /**
     * Remembered so that onHiddenChanged can re-apply the masking when the fragment is shown
     * again.
     */
    private var mHideData = false

    private lateinit var mAdapter: CommissionAdapter
    private lateinit var mFilterAdapter: FilterListAdapter
    /**
     * Backs the filter chips and is rebuilt from scratch on every filter() call.
     */
    private var saleOrderList:MutableList<FilterBean> = arrayListOf()

    /**
     * Tells getList whether the pending response is page 0 (replace rows) or a later page (append
     * rows).
     */
    private var isLoadMore = false

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        // Tapping the retry view runs a full refresh from page 0.
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener { onRefresh() }
            }
        })

        // The loading state stays until getList calls showContent or showRetry.
        mLoadingManager.showLoading()
        initRecycler()
        // No count data exists yet here, so this first chart pass shows the empty view.
        loadChart()
        onRefresh()
    }

    override fun initListener() {
        super.initListener()
        binding.tvFilter.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.tvFilter){
            toFilterPage()
        }
    }

    private fun initRecycler(){
        mAdapter = CommissionAdapter(requireContext(),0)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val commissionEntity = adapter.data[position] as CommissionEntity
            OrderDetailActivity.toActivity(requireActivity(),commissionEntity.orderNo ?: "",commissionEntity.businessId ?: "",commissionEntity.businessIdSourceType)
        }

        // Removing a filter chip clears the matching filter here and in the host activity
        mFilterAdapter = FilterListAdapter(requireContext()) { it, position, view, commission_checkbox ->
            when(it.key){
                "businessTypeName"->{
                    mSaleBusinessType = null
                    (activity as CommissionActivityV4).mSaleBusinessType = null
                }
                "name"->{
                    // The keyword and user id are cleared to "" rather than null; setFilterStyle
                    // treats both as empty.
                    mKeyword = ""
                    mSearchUserId = ""
                    (activity as CommissionActivityV4).mKeyword = ""
                    (activity as CommissionActivityV4).mSearchUserId = ""
                }
                "time"->{
                    mStartTime = null
                    mEndTime = null
                    (activity as CommissionActivityV4).mStartTime = null
                    (activity as CommissionActivityV4).mEndTime = null
                }
            }
            // Recolours the filter button from the remaining values before reloading the list.
            setFilterStyle(mSearchUserId,mKeyword,mStartTime,mEndTime,mSaleBusinessType)
            onRefresh()
        }
        binding.recyclerView2.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL,false)
        binding.recyclerView2.adapter = mFilterAdapter
    }

    /**
     * Also asks the host to reload the commission counts, passing false, before requesting page 0.
     */
    fun onRefresh(){
        (requireActivity() as CommissionActivityV4).getMyCommissionCount(false)
        mPageIndex = 0
        isLoadMore = false
        getList()
    }

    fun onLoadMore(){
        // The page is advanced before the request; getList undoes this if the response code is not
        // "0".
        mPageIndex++
        isLoadMore = true
        getList()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            showAccountStatus(mHideData)
        }
    }

    /**
     * Colours the filter text and its icon alike. SRC_IN replaces the icon's colours with the tint
     * while keeping its alpha shape; the !! throws if the drawable cannot be loaded.
     */
    private fun filterStatus(mColorRes: Int){

        val mColor = ContextCompat.getColor(requireContext(), mColorRes)
        binding.tvFilter.setTextColor(mColor)

        val mDrawable = ContextCompat.getDrawable(requireContext(), R.mipmap.icon_filter)
        val wrappedDrawable = DrawableCompat.wrap(mDrawable!!)
        DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN)
        DrawableCompat.setTint(wrappedDrawable, mColor)
        binding.tvFilter.setCompoundDrawablesWithIntrinsicBounds(wrappedDrawable, null, null, null)
    }

    fun setChartData(commissionCountEntity :CommissionCountEntity? = null){
        this.commissionCountEntity = commissionCountEntity
        loadChart()
    }

    private fun loadChart(){
        // setChartData may run while the fragment is detached, and getString and binding need it
        // attached, so the whole pass is skipped then.
        if (isAdded){

            // A first guess from the null check; the all-zero test below can show the empty view
            // again.
            if (commissionCountEntity == null){
                binding.emptyView.root.visible()
            } else {
                binding.emptyView.root.gone()
            }


            // A LinkedHashMap keeps insertion order, so slices follow business types 1 to 6 in
            // that order.
            val data: MutableMap<String, Float> = LinkedHashMap()
            // Takes the totalAmount of the first entry with the given type, or 0 if there is none.
            // For example, a list holding only type 2 with 1500 gives getAmount(1)=0 and
            // getAmount(2)=1500, before the DoubleUtil conversion.
            fun getAmount(businessType: Int): Int {
                return commissionCountEntity?.salesOrderList?.find { it.businessType == businessType }?.totalAmount ?: 0
            }
            val salesOrderList = commissionCountEntity?.salesOrderList
            if (salesOrderList.isNullOrEmpty()) {
                // The single zero placeholder makes the all-zero test below hide the chart.
                data[getString(R.string.title_not_available)] = 0f
            } else {
                data[getString(EnumCommissionSaleType.COMMISSION_COURSE_FEE.desc)] = DoubleUtil.getYuanPrice2(getAmount(1))
                data[getString(EnumCommissionSaleType.COMMISSION_COMBO_FEE.desc)] = DoubleUtil.getYuanPrice2(getAmount(2))
                data[getString(EnumCommissionSaleType.COMMISSION_RESERVATION_FEE.desc)] = DoubleUtil.getYuanPrice2(getAmount(3))
                data[getString(EnumCommissionSaleType.COMMISSION_EXAM_FEE.desc)] = DoubleUtil.getYuanPrice2(getAmount(4))
                data[getString(EnumCommissionSaleType.COMMISSION_APPLICATION_FEE.desc)] = DoubleUtil.getYuanPrice2(getAmount(5))
                data[getString(EnumCommissionSaleType.COMMISSION_MOCK_EXAM_FEE.desc)] = DoubleUtil.getYuanPrice2(getAmount(6))
            }


            // The chart is made invisible rather than gone, so it keeps its layout space. Only
            // non-zero slices are passed to PieChartUtil, so types with no amount get no slice.
            if (data.values.all { it == 0f }) {
                binding.emptyView.root.visible()
                binding.pieChart.invisible()
            } else {

                binding.pieChart.visible()
                binding.tvChartTotal.text = DoubleUtil.getYuanPrice(commissionCountEntity?.salesOrderCommission ?: 0)
                PieChartUtil.setPieChart(binding.pieChart,false)
                PieChartUtil.setPieChartData(requireContext(),binding.pieChart,data.filterValues { it != 0f })
                binding.pieChart.onChartValueSelectedListener = object : OnChartValueSelectedListener{
                    override fun onValueSelected(e: Entry, h: Highlight) {

                    }

                    override fun onNothingSelected() {

                    }

                }
            }

            // The host's user hide flag, defaulting to false, replaces any earlier mHideData
            // value.
            val userBean = (requireActivity() as CommissionActivityV4).userBean
            val hideAmount = userBean?.basicUserBrief?.isHideAmount ?: false
            showAccountStatus(hideAmount)
        }
    }

    private fun getList() {
        // Observed with the fragment as lifecycle owner. The host's refresh and load-more
        // indicators are finished first, whatever the result.
        viewModel.getMyCommissionList(0,mSaleBusinessType,mStartTime,mEndTime,mKeyword,mSearchUserId,null,mPageIndex).observe(this){
            (requireActivity() as CommissionActivityV4).refreshAndLoadMoreFinish()
            // "0" is the only code treated as success; success with null data changes nothing
            // further.
            if (it.code == "0"){
                if (it.data != null){
                    enableLoadMore = it.data!!.loadMoreEnable()
                    (requireActivity() as CommissionActivityV4).setEnableLoadMore(enableLoadMore)
                   if (MyTextUtil.isValidate(it.data?.records)){

                       // Page 0 replaces the adapter contents, while later pages append.
                       if (!isLoadMore){
                           mAdapter.setNewInstance(it.data?.records)
                       } else {
                           mAdapter.addData(it.data?.records ?: ArrayList())
                       }



                       mLoadingManager.showContent()
                   } else {
                       // An empty later page leaves the existing rows and loading state untouched.
                       if (!isLoadMore){
                           mAdapter.setNewInstance(ArrayList())
                           mLoadingManager.showContent()
                       }
                   }
                }
            } else {
                // Steps back the page that onLoadMore advanced, so the next attempt asks for the
                // same page; the retry view is shown even for a failed load-more.
                if (isLoadMore) mPageIndex--
                mLoadingManager.showRetry()
            }
        }
    }

    private fun toFilterPage(){
        // Hands the current filter values to the filter screen so they can be edited.
        CommissionFilterActivity.toActivity(requireActivity(),0,mSaleBusinessType,mKeyword,mStartTime,mEndTime,mSearchUserId,null,"")
    }

    fun filter(mStartTime: String?,mEndTime: String?,mKeyword:String?,mSearchUserId: String?,mSaleBusinessType:Int?,mSaleBusinessTypeName :String?){
        this.mStartTime = mStartTime
        this.mEndTime = mEndTime
        this.mKeyword = mKeyword
        this.mSearchUserId = mSearchUserId
        this.mSaleBusinessType = mSaleBusinessType
        saleOrderList = arrayListOf()

        val filter1 = FilterBean("name",mKeyword)
        // The time chip text uses both start and end, but the chip is added only when a start time
        // is valid.
        val filter2 = FilterBean("time",getString(R.string.test_time2,mStartTime,mEndTime))
        val filter3 = FilterBean("businessTypeName",mSaleBusinessTypeName)

        // Chips are added in the order name, business type, then time.
        if (MyTextUtil.isValidate(mKeyword)){
            saleOrderList.add(filter1)
        }

        if (MyTextUtil.isValidate(mSaleBusinessTypeName)){
            saleOrderList.add(filter3)
        }

        if (MyTextUtil.isValidate(mStartTime)){
            saleOrderList.add(filter2)
        }

        mFilterAdapter.setNewInstance(saleOrderList)
        setFilterStyle(mSearchUserId,mKeyword,mStartTime,mEndTime,mSaleBusinessType)

        (requireActivity() as CommissionActivityV4).autoRefresh()
    }

    /**
     * The neutral colour is used only when every filter is empty; a business type of -1 counts as
     * empty.
     */
    private fun setFilterStyle(mSearchUserId: String?,mKeyword: String?,mStartTime: String?,mEndTime: String?,mSaleBusinessType:Int?){
        if (mSearchUserId.isNullOrEmpty()
            && mKeyword.isNullOrEmpty()
            && mStartTime.isNullOrEmpty()
            && mEndTime.isNullOrEmpty()
            && (mSaleBusinessType == null || mSaleBusinessType == -1)) {
            filterStatus(R.color.color_333333)
        } else {
            filterStatus(R.color.theme_color2)
        }
    }

    /**
     * The flag is stored even when the fragment is detached, so a later onHiddenChanged can apply
     * it; the text is changed only while attached, with "****" masking the amount.
     */
    fun showAccountStatus(mHideData: Boolean) {
        this.mHideData = mHideData
        if (isAdded){
            if (!mHideData) {
                binding.saleOrderCommissionTv.text = DoubleUtil.getYuanPrice(commissionCountEntity?.salesOrderCommission ?: 0).toString()
            } else {
                binding.saleOrderCommissionTv.text = "****"
            }
        }
    }
}
