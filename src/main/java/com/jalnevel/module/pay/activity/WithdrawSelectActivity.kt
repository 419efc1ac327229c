/*
 * Shows a paged list of commission records that the user can tick, then asks the server for a
 * withdrawal amount for the ticked ids and opens the withdraw screen with the result.
 * Pull-to-refresh and load-more both call getList, and the shared isLoadMore and mPageIndex fields
 * tell its observer whether to replace or append adapter data. The title bar's right text checks
 * or unchecks every item through mAllCheck. init must run before getList, because init creates the
 * mAdapter that the observer writes to.
 */
package com.jalnevel.module.pay.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.pay.R
import com.jalnevel.module.pay.adapter.WithdrawSelectAdapter
import com.jalnevel.module.pay.bean.CommissionEntity
import com.jalnevel.module.pay.databinding.ActivityWithdrawSelectBinding
import com.jalnevel.module.pay.viewmodel.WithdrawViewModel

class WithdrawSelectActivity : BaseBindingActivity<ActivityWithdrawSelectBinding>(),
    OnRefreshLoadMoreListener {

    private val mId: String? by lazy { intent.getStringExtra("id") }
    private var mType = -1
    private lateinit var mAdapter: WithdrawSelectAdapter
    private var isLoadMore = false
    /**
     * Zero-based page number; onRefresh resets it to 0 and onLoadMore raises it before each
     * request.
     */
    private var mPageIndex = 0
    private val viewModel: WithdrawViewModel by lazy {
        ViewModelProvider(this).get(WithdrawViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(getString(R.string.withdraw_select))
        getList()
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        mTitleBar.setRightText(getString(com.jalnevel.module.common.R.string.title_select_all)) {
            if (mAllCheck) {
                mTitleBar.setRightText2(com.jalnevel.module.common.R.string.title_select_all)
            } else {
                mTitleBar.setRightText2(com.jalnevel.module.common.R.string.title_select_none)
            }
            mAllCheck = !mAllCheck
            for (item in mAdapter.data) {
                item.check = mAllCheck
            }
            mAdapter.notifyDataSetChanged()
        }
        mAdapter = WithdrawSelectAdapter(this)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = mAdapter
        // Flips only the tapped item and leaves mAllCheck unchanged, so the title label can
        // disagree with the rows after single taps.
        mAdapter.setOnItemClickListener { _, _, position ->
            val get = mAdapter.data[position]
            get.check = !mAdapter.data[position].check
            mAdapter.notifyDataSetChanged()
        }
        // Stays hidden until a load returns a non-empty list.
        binding.tvConfirm.gone()
    }

    /**
     * Property initializers run at construction, before onCreate, so this is false when init first
     * uses it even though it is declared later.
     */
    private var mAllCheck = false

    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        binding.tvConfirm.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.tvConfirm -> {
                // Keeps checked items with a non-blank id, so the !! below cannot throw; for
                // example, checked "1", checked null and unchecked "3" give ["1"].
                val ids =
                    mAdapter.data.filter { it.check && it.id.isNullOrBlank().not() }.map {
                        it.id!!
                    }
                // With nothing checked, the tap does nothing and shows no message.
                if (ids.isNotEmpty()) {
                    calculateWithdrawAmount(ids)
                }
            }
        }
    }

    fun getList() {
        viewModel.getMyCommissionList(
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            mPageIndex,
            0
        ).observe(
            this
        ) {
            // Both indicators are stopped whatever the outcome, so neither spinner is left running
            // after a failure.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (it.code == "0") {
                // The data is cast without a check on the assumption that a "0" response carries a
                // paged record list.
                val data = it.data as BaseResponseList<CommissionEntity>
                // loadMoreEnable on the response decides whether another page may be requested.
                binding.refreshLayout.setEnableLoadMore(data.loadMoreEnable())
                val dealList = data.records
                if (dealList.isNotEmpty()) {
                    if (isLoadMore) {
                        mAdapter.addData(dealList)
                    } else {
                        // A refresh replaces the whole list, dropping items and check states from
                        // earlier pages.
                        mAdapter.setNewInstance(dealList)
                    }
                } else if (!isLoadMore) {
                    if (mAdapter.data.isNotEmpty()) {
                        mAdapter.setList(arrayListOf())
                    }
                    mAdapter.setEmptyView(
                        ViewUtils.emptyDataView(
                            com.jalnevel.module.common.R.string.no_data,
                            mContext
                        )
                    )
                }
                // Confirm and the select-all text are shown only while the list holds items.
                binding.tvConfirm.visibleOrGone(mAdapter.data.isNotEmpty())
                mTitleBar.tvRight.visibleOrGone(mAdapter.data.isNotEmpty())
            } else {
                binding.tvConfirm.gone()
                ToastUtil.showToast(mContext, it.msg ?: "")
                // A failed load-more rolls mPageIndex back, so the next load-more requests the same
                // page again.
                if (isLoadMore) mPageIndex--
                mAdapter.setEmptyView(
                    ViewUtils.serverErrorView(
                        mContext,
                        onClickRetry = {
                            getList()
                        })
                )
            }
        }
    }

    private fun calculateWithdrawAmount(ids: List<String>) {
        // Each call registers a new observer on the returned data; a successful response with null
        // data shows a server-error toast instead of navigating.
        viewModel.calculateWithdrawAmount(ids).observe(this) {
            if (it.code == "0") {
                val data = it.data
                if (data != null) {
                    // Passes both the server's computed amount and the selected ids to the
                    // withdraw screen.
                    Routes.startActivity(
                        this,
                        "/module_pay/activity/WithdrawActivity",
                        hashMapOf<String, Any?>("data" to data, "ids" to ids)
                    )
                } else {
                    ToastUtil.showToast(this, getString(com.jalnevel.module.common.R.string.server_error))
                }
            } else {
                ToastUtil.showToast(this, it.msg ?: "")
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
        mPageIndex++
        getList()
    }
}
