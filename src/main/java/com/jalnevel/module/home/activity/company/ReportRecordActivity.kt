/*
 * Shows a paged list of reports: type 0 from the intent lists hire-info reports, and any other
 * value lists advice reports. Pull-to-refresh, load-more and onResume each set mPageIndex and
 * isLoadMore before calling getData. getData asks ReportViewModel for that page and observes the
 * result. The result then replaces or extends the adapter's rows, or shows an empty or error view.
 * Tapping a row opens the detail screen that matches the type.
 */
package com.jalnevel.module.home.activity.company

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.hitomi.tilibrary.transfer.Transferee
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.ReportJobRecordAdapter
import com.jalnevel.module.home.bean.ReportEntity
import com.jalnevel.module.home.databinding.ActivityReportJobRecordBinding
import com.jalnevel.module.home.viewmodel.ReportViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingFileActivity

/**
 * Implements OnRefreshLoadMoreListener so that init can register this activity as the refresh
 * layout's listener for onRefresh and onLoadMore.
 */
class ReportRecordActivity : BaseBindingFileActivity<ActivityReportJobRecordBinding>(), OnRefreshLoadMoreListener {

    /**
     * 创建一个recyclerView的Adapter
     */
    private lateinit var mAdapter: ReportJobRecordAdapter

    /**
     * 当前的第几页
     */
    private var mPageIndex: Int = 0
    /**
     * True only after onLoadMore until the next refresh or resume; it decides whether results are
     * appended or replace the list, and whether a failure steps the page index back.
     */
    private var isLoadMore = false
    /**
     * Read lazily from the "type" extra that toActivity writes, defaulting to 0. The value 0
     * selects hire-info reports and every other value selects advice reports.
     */
    private val mType: Int by lazy { intent.getIntExtra("type", 0) }
    private var mKeywords: String? = null
    private val mViewModel: ReportViewModel by viewModels()
    private val mTransfer: Transferee by lazy { Transferee.getDefault(mContext) }

    companion object {
        // 单个intent参数
        fun toActivity(activity: Context, type: Int) {
            // The extra key must stay "type" to match what mType reads.
            val intent = Intent(activity, ReportRecordActivity::class.java)
            intent.putExtra("type", type)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only two arguments are passed, so isFullStatus takes the base class default; true is
        // passed for isRegisterEventBus.
        init(if (mType == 0) R.string.report_record else R.string.advice_report_record, true)
        // Besides this auto refresh, onResume runs after onCreate and also requests page 0.
        binding.refreshLayout.autoRefresh()
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        mAdapter = ReportJobRecordAdapter(this,mType)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        // The item is looked up by position in the adapter's current data, so it reflects whatever
        // the last setNewInstance or addData left there.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as ReportEntity
            if (mType == 0) {
                ReportHireInfoDetailActivity.toActivity(this, mType, item.id)
            } else {
                ReportAdviceDetailActivity.toActivity(this, mType, item.id)
            }

        }
    }


    override fun onResume() {
        super.onResume()
        // Reloads each time the screen comes back to the foreground, for example after returning
        // from a detail or submit screen, starting again from the first page.
        isLoadMore = false
        mPageIndex = 0
        getData()
    }


    fun getData() {
        if (mType == 0) {
            // The page request uses the current mPageIndex, which onRefresh, onLoadMore or
            // onResume set before this call.
            mViewModel.getHireInfoReportPageList(type = mType, page = mPageIndex)
                .observe(this) { data ->
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    // Both loading indicators are stopped before the code is checked, so they end
                    // on success and on failure alike.
                    if (data.code == "0") {
                        data.data?.let { pageBean ->
                            // 是否还能加载更多由分页结果决定
                            val records = pageBean.records
                            // The page result decides whether the load-more footer stays active,
                            // for example turning it off once the last page has arrived.
                            binding.refreshLayout.setEnableLoadMore(pageBean.loadMoreEnable())
                            if (records.isNotEmpty()) {
                                if (isLoadMore) {
                                    // Load-more appends the new page after the rows already shown;
                                    // a refresh or resume replaces them with page 0.
                                    mAdapter.addData(records)
                                } else {
                                    mAdapter.setNewInstance(records)
                                }
                            } else {
                                // 假如当前数据为空，那么展示空布局
                                if (mAdapter.data.isNotEmpty()) {
                                    // Existing rows are cleared so that the empty view can appear
                                    // instead of stale data.
                                    mAdapter.setNewInstance(mutableListOf())
                                }
                                mAdapter.setEmptyView(
                                    ViewUtils.emptyDataView(
                                        mContext
                                    )
                                )
                            }
                        }
                    } else {
                        // Any code other than "0" is a failure; a null message becomes an empty
                        // toast. Retry repeats the request with the current isLoadMore setting.
                        // A failed load-more steps the page index back, so the next one asks
                        // for the same page again.
                        if (isLoadMore) mPageIndex--
                        ToastUtil.showToast(mContext, data.msg.orEmpty())
                        // The retry view calls getData again with the current mPageIndex, which a
                        // failed load-more has already stepped back.
                        mAdapter.setEmptyView(
                            ViewUtils.serverErrorView(mContext) {
                                getData()
                            })
                    }
                }
        } else {
            // Advice reports are requested by page only; no type is passed, unlike the hire-info
            // branch.
            mViewModel.getAdviceReportPageList(page = mPageIndex).observe(this) { data ->
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                if (data.code == "0") {
                    data.data?.let { pageBean ->
                        // 是否还能加载更多由分页结果决定
                        val records = pageBean.records
                        binding.refreshLayout.setEnableLoadMore(pageBean.loadMoreEnable())
                        if (records.isNotEmpty()) {
                            if (isLoadMore) {
                                mAdapter.addData(records)
                            } else {
                                mAdapter.setNewInstance(records)
                            }
                            // The title bar's submit-advice action is set only when the page has
                            // records; when the list is empty, the empty view below offers the
                            // same action.
                            mTitleBar.setRightText(getString(R.string.to_commit_advice)) {
                                //去提交意见界面
                                ReportActivity.toActivity(this, mType, "")
                            }
                        } else {
                            // 假如当前数据为空，那么展示空布局
                            if (mAdapter.data.isNotEmpty()) {
                                mAdapter.setNewInstance(mutableListOf())
                            }
                            // Inflated without a parent, then handed to the adapter as its empty
                            // view.
                            val commitView =
                                LayoutInflater.from(this).inflate(com.jalnevel.module.common.R.layout.base_empty_view4, null)
                            commitView?.let {
                                // The lookups are null-safe, so a layout without tvClick still
                                // shows as the empty view without a click action.
                                val tvClick = commitView.findViewById<TextView>(com.jalnevel.module.common.R.id.tvClick)
                                tvClick?.setText(R.string.advice_report)
                                tvClick?.setOnClickListener {
                                    //去提交意见界面
                                    ReportActivity.toActivity(this, mType, "")
                                }
                            }
                            mAdapter.setEmptyView(
                                commitView
                            )
                        }
                    }
                } else {
                    // Stepping back keeps the page index on the last page that loaded, for example
                    // 2 goes back to 1, so the next load-more asks for page 2 again.
                    if (isLoadMore) mPageIndex--
                    ToastUtil.showToast(mContext, data.msg.orEmpty())
                    mAdapter.setEmptyView(
                        ViewUtils.serverErrorView(mContext) {
                            getData()
                        })
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isLoadMore = false
        // A refresh always restarts from page 0 and replaces the list.
        mPageIndex = 0
        getData()
    }

    /**
     * isLoadMore is set before the request, so the observer appends the rows instead of replacing
     * them.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isLoadMore = true
        // Each load-more moves one page forward from the last one loaded.
        mPageIndex++
        getData()
    }


}
