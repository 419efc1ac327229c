/*
 * Shows the user's withdrawal records in pages, with pull-to-refresh and load-more, and opens a
 * record's detail when it is tapped. onRefresh and onLoadMore set mPageIndex and isLoadMore before
 * each getList call. getList's observer reads those two fields to decide whether rows are replaced
 * or appended. Loading starts at page 0 from onCreate. On failure, a load-more rolls its page
 * back, and an error view offers a retry of the same request.
 */
package com.jalnevel.module.pay.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.pay.R
import com.jalnevel.module.pay.adapter.WithdrawRecordAdapter
import com.jalnevel.module.pay.bean.WithdrawRecordEntity
import com.jalnevel.module.pay.databinding.ActivityWithdrawRecordBinding
import com.jalnevel.module.pay.viewmodel.WithdrawViewModel

class WithdrawRecordActivity : BaseBindingActivity<ActivityWithdrawRecordBinding>(),OnRefreshLoadMoreListener {
    companion object{
        const val PAY_TYPE = "pay_type"
        const val NAME = "name"
        const val PAY_CONTINUE = "payContinue"
        const val DATA = "data"
        const val AMOUNT = "amount"
        fun toActivity(activity: Activity){
            val intent = Intent(activity,WithdrawRecordActivity::class.java)
            activity.startActivity(intent)
        }
    }
    /**
     * Zero-based page number: refresh resets it to 0 and load-more adds 1. A failed load-more
     * subtracts 1 again, e.g. 2 → 3 fails → 2.
     */
    private var mPageIndex = 0
    /**
     * True only while the latest request came from onLoadMore.
     */
    private var isLoadMore = false
    private val mId by lazy { intent.getStringExtra("id") }
    private var mType = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(getString(R.string.withdraw_record))
        // Runs after init, so the lateinit mAdapter is assigned before the observer uses it.
        getList()
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        mAdapter = WithdrawRecordAdapter(this)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = mAdapter
        // i is the row's position in the adapter's data; that record's id must be non-null for the
        // !!.
        mAdapter.setOnItemClickListener { _, _, i ->
            val data = mAdapter.data[i]
            WithdrawRecordDetailActivity.toActivity(this, data.id!!)
        }
    }

    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
    }

    fun getList(){
        // Each call observes a new LiveData, and the observer reads isLoadMore and mPageIndex when
        // the response arrives.
        viewModel.getWithdrawRecord(mPageIndex).observe(this){
            // Both indicators are stopped on every response, whichever one started the request.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (it.code == "0"){
                val data = it.data as BaseResponseList<WithdrawRecordEntity>
                // The response's loadMoreEnable result decides whether another pull-up is allowed.
                binding.refreshLayout.setEnableLoadMore(data.loadMoreEnable())
                if (data.records.isNotEmpty()){
                    if (isLoadMore) {
                        mAdapter.addData(data.records)
                    } else {
                        mAdapter.setNewInstance(data.records)
                    }
                }else if (!isLoadMore){
                    // An empty first page clears all rows before showing the empty view; an empty
                    // load-more keeps them.
                    if (mAdapter.data.isNotEmpty()) {
                        mAdapter.setList(arrayListOf())
                    }
                    mAdapter.setEmptyView(ViewUtils.emptyDataView(com.jalnevel.module.common.R.string.no_data,mContext))
                }
            }else{
                ToastUtil.showToast(mContext,it.msg ?: "")
                // The rollback makes the next load-more ask for the same page again.
                if (isLoadMore) mPageIndex -= 1
                // The retry calls getList with the current page and mode unchanged.
                mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext) {
                    getList()
                })
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isLoadMore = false
        mPageIndex = 0
        getList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isLoadMore = true
        mPageIndex += 1
        getList()
    }

    /**
     * Assigned in init and used by getList's observer and the item click handler.
     */
    private lateinit var mAdapter: WithdrawRecordAdapter
    private val viewModel: WithdrawViewModel by lazy {
        ViewModelProvider(this).get(WithdrawViewModel::class.java)
    }
}
