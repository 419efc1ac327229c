/*
 * Shows a paged list of the user's commission records, optionally narrowed to one month. onCreate
 * picks the role from the two intent counts, then init sets up the title-bar month picker, the
 * adapter and the refresh listener, and getList fetches page 0. Picking a month, pulling to
 * refresh and loading more each set mPageIndex and isLoadMore before calling getList. getList's
 * observer then either replaces or appends the rows. The role is read by the adapter and by the
 * row click handler.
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
import java.util.Calendar
import java.util.Date

/**
 * 个人中心-我的提成
 */
@Suppress("DEPRECATION")
class CommissionActivity2 :
    BaseBindingActivity<ActivityCommission2Binding>(),
    OnRefreshLoadMoreListener {

    /**
     * Role codes for the values mType takes, though the code below compares against the literals 0
     * and 1.
     */
    companion object {
        const val TYPE_SALESMAN = 0  //业务员
        const val TYPE_COACH = 1   //教练
    }

    //已完成订单数
    private val mOrderCount by lazy { intent.getIntExtra("orderCount",0) }
    //已起飞的飞行小时
    private val mTakeFlyCount by lazy { intent.getIntExtra("takeFlyCount",0) }

    /**
     * Stays -1 when both counts are zero or both are nonzero, e.g. orderCount 3 with takeFlyCount
     * 2; in that case no row opens order details.
     */
    private var mType = -1 //0:业务员 1:教练
    /**
     * Zero-based page sent by getList; only refresh, a month pick, load more and a failed load
     * more change it.
     */
    private var mPageIndex = 0
    /**
     * Tells getList's observer to append the page instead of replacing the list.
     */
    private var isLoadMore = false
    /**
     * Starting date handed to the month picker each time it opens.
     */
    private val startCal = Calendar.getInstance()

    private var mSelectDate: Date? = null
    /**
     * Picked month as yyyy-MM; while null, no date range is sent.
     */
    private var mCreateTimeStr: String? = null

    private lateinit var mAdapter: CommissionAdapter

    private val viewModel: CommissionViewModel by lazy {
        ViewModelProvider(this)[CommissionViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This role detection has to run before init, because init passes mType to the adapter
        // constructor.
        if(mOrderCount != 0 && mTakeFlyCount == 0) {
            mType = 0
        } else if(mOrderCount == 0 && mTakeFlyCount != 0) {
            mType = 1
        }
        init(getString(com.jalnevel.module.common.R.string.my_push_money), false)
        getList()
    }

    override fun init(
        title: String?,
        isRegisterEventBus: Boolean,
        isFullStatus: Boolean
    ) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // The right title button opens a picker, and a chosen date restarts from page 0, filtered
        // to that date's month.
        mTitleBar.setRightTextAndIcon(getString(R.string.title_commission_date1),
            R.mipmap.icon_select_date) {
            MyPicker.showTime(mContext, startCal, object : MyPicker.PickerTimeListener {
                override fun onSelect(date: Date, v: View?) {
                    mCreateTimeStr = date.time.timestampToString("yyyy-MM")
                    isLoadMore = false
                    mPageIndex = 0
                    getList()
                }
            }, null, booleanArrayOf(true,true,false,false,false,false))
        }

        mAdapter = CommissionAdapter(mContext, mType)
        binding.recycler.layoutManager = LinearLayoutManager(mContext)
        binding.recycler.adapter = mAdapter
        // Only salesman rows (mType 0) open order detail, and a missing orderNo is passed as an
        // empty string.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if(mType == 0) {
                val item = adapter.data[position] as CommissionEntity
                OrderDetailActivity.toActivity(mContext, item.orderNo ?: "")
            }
        }

        // This activity serves as both the pull-to-refresh listener and the load-more listener.
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    private fun getList() {
        // A picked month is sent as the range from its first to its last day, in the yyyy-MM-dd
        // form that the filter page sends.
        val monthEnd = mCreateTimeStr?.monthLastDay()
        // Only the month bounds and the page index vary here, while the other filters are always
        // sent as null.
        viewModel.getMyCommissionList(mType, null, mCreateTimeStr?.let { "$it-01" }, monthEnd, null, null, null, mPageIndex).observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if(it.code == "0") {
                val data = it.data as BaseResponseList<CommissionEntity>
                // Every successful response turns load more on or off according to the page's own
                // flag.
                binding.refreshLayout.setEnableLoadMore(data.loadMoreEnable())
                if(data.records.isNotEmpty()) {
                    // A load-more page with no records leaves the existing rows unchanged.
                    if (isLoadMore) {
                        mAdapter.addData(data.records)
                    } else mAdapter.setNewInstance(data.records)
                } else if (!isLoadMore) {
                    // An empty first page replaces any shown rows with the empty-data view.
                    if(mAdapter.data.isNotEmpty()) {
                        mAdapter.setList(arrayListOf())
                    }
                    mAdapter.setEmptyView(ViewUtils.emptyDataView(com.jalnevel.module.common.R.string.no_data, mContext))
                }
            } else {
                // On failure, the message is toasted and the empty view becomes a server error
                // view whose retry repeats getList with the current page and month.
                ToastUtil.showToast(mContext, it.msg ?: "")
                // Undoes the increment from onLoadMore so the next load more asks for the same
                // page again, e.g. page 2 fails, the index returns to 1, and the next pull
                // requests page 2.
                if (isLoadMore) mPageIndex--
                mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext) { getList() })
            }

        }
    }

    /**
     * Reloads page 0 under the current month filter and replaces the rows.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        isLoadMore = false
        mPageIndex = 0
        getList()
    }

    /**
     * Advances to the next page and appends it, and the error branch rolls the index back if the
     * request fails.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isLoadMore = true
        mPageIndex++
        getList()
    }
}
