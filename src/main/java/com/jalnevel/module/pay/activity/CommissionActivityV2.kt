/*
 * Shows a paged commission list for one role, chosen from two counts in the launching intent, and
 * lets a month picker in the title bar filter it. Refresh, load-more and picking a month each set
 * mPageIndex and isLoadMore first and then call getList. getList's observer either replaces or
 * appends the adapter's rows based on isLoadMore. onCreate must set mType before init, because the
 * adapter and the click handler depend on it.
 */
package com.jalnevel.module.pay.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.ktx.monthLastDay
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.MyPicker
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.pay.R
import com.jalnevel.module.pay.adapter.CommissionAdapter
import com.jalnevel.module.pay.bean.CommissionEntity
import com.jalnevel.module.pay.databinding.ActivityCommission2Binding
import com.jalnevel.module.pay.viewmodel.CommissionViewModel
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * 新版 我的佣金
 */
class CommissionActivityV2 : BaseBindingActivity<ActivityCommission2Binding>(), OnRefreshLoadMoreListener {

    companion object{
        const val TYPE_SALESMAN = 0     //业务员
        const val TYPE_COACH = 1        //飞行教员
    }

    /**
     * Both counts are read from the intent once, on first use, and default to 0 when absent.
     */
    private val mOrderCount by lazy { intent.getIntExtra("orderCount", 0) }
    private val mTakeFlyCount by lazy { intent.getIntExtra("takeFlyCount", 0) }
    private lateinit var mAdapter: CommissionAdapter
    var isLoadMore = false
    var mPageIndex = 0
    private var mSelectDate: Date? = null
    var mCreateTimeStr:String? = null
    /**
     * Stays -1 when both counts are zero or both are non-zero.
     */
    private var mType = -1

    private val startCal = Calendar.getInstance()
    private val viewModel by lazy { ViewModelProvider(this).get(CommissionViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // For example, orderCount 3 and takeFlyCount 0 give TYPE_SALESMAN, while 0 and 5 give
        // TYPE_COACH.
        if (mOrderCount != 0 && mTakeFlyCount == 0){
            mType = TYPE_SALESMAN
        }else if (mOrderCount == 0 && mTakeFlyCount != 0){
            mType = TYPE_COACH
        }
        init(getString(com.jalnevel.module.common.R.string.my_push_money), false)
        getList()
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // A picked date is kept only as its yyyy-MM month, and the list restarts from page 0 with
        // that filter.
        mTitleBar.setRightTextAndIcon(getString(R.string.title_commission_date1),R.mipmap.icon_select_date) {
            MyPicker.showTime(mContext, startCal, object : MyPicker.PickerTimeListener {
                override fun onSelect(date: Date, v: View?) {
                    mCreateTimeStr = date.time.timestampToString("yyyy-MM")
                    isLoadMore = false
                    mPageIndex = 0
                    getList()
                }
            }, null, booleanArrayOf(true, true, false, false, false, false))
        }

        mAdapter = CommissionAdapter(mContext, mType)
        binding.recycler.layoutManager = LinearLayoutManager(mContext)
        binding.recycler.adapter = mAdapter
        // Only salesman rows open order details, and a row with no order number passes an empty
        // string.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (mType == TYPE_SALESMAN){
                val entity = adapter.data[position] as CommissionEntity
                OrderDetailActivity.toActivity(mContext, entity.orderNo ?: "")
            }
        }
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    fun getList() {
        // A picked month is sent as the range from its first to its last day, in the yyyy-MM-dd
        // form that the filter page sends.
        val monthEnd = mCreateTimeStr?.monthLastDay()
        // With no month picked, both date bounds are null, so the request carries no date range.
        viewModel.getMyCommissionList(mType, null, mCreateTimeStr?.let { "$it-01" }, monthEnd, null, null, null, mPageIndex).observe(this) {
            // Both indicators are stopped, so whichever gesture started the request ends its
            // animation.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (it.code == "0"){
                val records = (it.data as BaseResponseList<CommissionEntity>)
                // The response decides whether more pages can be pulled up.
                binding.refreshLayout.setEnableLoadMore(records.loadMoreEnable())
                if (records.records.isNotEmpty()){
                    if (isLoadMore){
                        mAdapter.addData(records.records)
                    }else{
                        mAdapter.setNewInstance(records.records)
                    }
                }else if (!isLoadMore){
                    if (mAdapter.data.isNotEmpty()){
                        mAdapter.setList(ArrayList())
                    }
                    mAdapter.setEmptyView(ViewUtils.emptyDataView(com.jalnevel.module.common.R.string.no_data,mContext))
                }
            }else{
                ToastUtil.showToast(mContext,it.msg ?: "")
                // Stepping back lets the next pull retry the same page: if page 2 fails, the index
                // returns to 1 and the next load-more asks for 2 again.
                if (isLoadMore) mPageIndex--
                mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext, onClickRetry = {
                    getList()
                }))
            }
        }
    }

    /**
     * Pull-to-refresh reloads from page 0 and replaces the rows, keeping any month filter.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        isLoadMore = false
        mPageIndex = 0
        getList()
    }

    /**
     * Advances to the next page and asks getList to append its rows.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isLoadMore = true
        mPageIndex++
        getList()
    }
}
