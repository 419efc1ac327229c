/*
 * Shows a paged, pull-to-refresh list of commission records for the user, grade and time range
 * passed in through the intent, with a title-bar picker that filters records by whether they have
 * commission. Retry, refresh, load-more and picker selection all lead to one request method. That
 * method reads the shared page index, load-more flag and filter at call time and hands each result
 * to showList. A failed load-more steps the page index back, so the next attempt asks for the same
 * page again.
 */
package com.jalnevel.module.pay.activity

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.ktx.showList
import com.jalnevel.module.common.ktx.toPx
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.MyPicker
import com.jalnevel.module.pay.R
import com.jalnevel.module.pay.adapter.CommissionDetailsListAdapter
import com.jalnevel.module.pay.databinding.ActivityCommissionDetailsListBinding
import com.jalnevel.module.pay.viewmodel.CommissionDetailsListViewModel

class CommissionDetailsListActivity : BaseBindingActivity<ActivityCommissionDetailsListBinding>(),
    OnRefreshLoadMoreListener {
    private lateinit var mLoadingManager: LoadingAndRetryManager
    private val viewModel: CommissionDetailsListViewModel by lazy {
        ViewModelProvider(this)[CommissionDetailsListViewModel::class.java]
    }

    /**
     * Passed to showList with every result, and decides whether a failed response rolls mPageIndex
     * back.
     */
    private var isLoadMore: Boolean = false
    private var mPageIndex = 0

    private var mSearchUserId: String? = null
    private var gradeId: String? = null

    private var startTime: String? = null
    private var endTime: String? = null

    /**
     * Null means no filter; otherwise it holds the picker index minus one, as set in onClick.
     */
    private var allData: String? = null//全部 0有提成 1没提成

    private lateinit var typeList: MutableList<String>
    /**
     * Preselects the last chosen picker row when the picker is opened again.
     */
    private var oldTypePosition = 0
    private lateinit var mAdapter: CommissionDetailsListAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.commission_details)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        mSearchUserId = intent?.getStringExtra("mSearchUserId")
        gradeId = intent?.getStringExtra("gradeId")
        startTime = intent?.getStringExtra("startTime")
        endTime = intent?.getStringExtra("endTime")
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                // A retry always reloads from the first page.
                retryView.setOnClickListener { onRefreshData() }
            }

        })
        // The loading state is shown before the first request, which init sends last, after the
        // intent values are read and the adapter is attached.
        mLoadingManager.showLoading()
        titleBarRight()
        initTypeList()
        initRecycler()
        onRefreshData()
    }

    private fun titleBarRight() {
        mTitleBar.tvRight.text = getString(R.string.all)
        mTitleBar.tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
        mTitleBar.tvRight.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            com.jalnevel.module.common.R.mipmap.collect_bot_arrow_img,
            0
        )
        mTitleBar.tvRight.compoundDrawablePadding = 3.toPx().toInt()
        // The cast assumes the right title view sits in a RelativeLayout; any other parent throws
        // ClassCastException.
        val layoutParam = mTitleBar.tvRight.layoutParams as RelativeLayout.LayoutParams
        layoutParam.rightMargin = 8.toPx().toInt()
        mTitleBar.tvRight.layoutParams = layoutParam
    }

    private fun initTypeList() {
        typeList = mutableListOf()
        typeList.add(getString(R.string.all))
        typeList.add(getString(R.string.have_commission))
        typeList.add(getString(R.string.no_commission))
    }

    private fun initRecycler() {
        mAdapter = CommissionDetailsListAdapter(mContext)
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = mAdapter
    }

    override fun initListener() {
        super.initListener()
        mTitleBar.tvRight.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Only the right title view opens the picker; all clicks still go through super first.
        if (v == mTitleBar.tvRight) {
            MyPicker.showOptions(mContext, typeList, oldTypePosition, object : MyPicker.PickerOptionsListener {
                override fun onSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                    mTitleBar.tvRight.text = typeList[options1]
                    // Example: row 2 ("no commission") gives "1", row 1 gives "0", and row 0
                    // clears the filter to null.
                    allData = if (options1 == 0) {
                        null
                    } else {
                        "${options1 - 1}"
                    }
                    oldTypePosition = options1
                    // A new filter always restarts from page 0 instead of appending.
                    onRefreshData()
                }

            })
        }
    }

    private fun onRefreshData() {
        // Resets paging so the result replaces the list rather than being appended.
        mPageIndex = 0
        isLoadMore = false
        userCommissionPage()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request and undone if the response fails.
        mPageIndex++
        isLoadMore = true
        userCommissionPage()
    }

    private fun userCommissionPage() {
        // The other fixed arguments are passed as they are; the arguments read from fields use
        // their values at call time, so callers must set paging state first.
        viewModel.userCommissionPage(
            allData, "0", gradeId, mSearchUserId, startTime, endTime, "1", mPageIndex
        ).observe(this) {
            showList(
                mAdapter,
                mContext,
                mLoadingManager,
                binding.refreshLayout,
                it,
                isLoadMore
            )
            // Only code "0" counts as success; example: loading page 2 fails, the index returns to
            // 1, and the next load-more asks for page 2 again.
            if (isLoadMore && it.code != "0") mPageIndex--
        }
    }
}
