/*
 * Shows one of two lists of training records, chosen by the "type" intent extra: in mode 0, the
 * signed-in coach's records, fetched page by page; in any other mode, the coach's recent teaching
 * list, fetched in one call. onCreate sets the title and wires up the list, then calls getData
 * once. Refresh and load-more only change the page state before calling getData again, and the
 * response handler uses isLoadMore to decide whether to replace or append rows. Tapping a row
 * opens its record, the appraisal button opens the appraisal, and the bring-fly button fetches
 * monitor info and asks for phone-state permission before opening the monitor screen.
 */
package com.jalnevel.module.fly.activity.coach

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.R
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.fly.R as FlyR
import com.jalnevel.module.fly.activity.FlyRecordActivity
import com.jalnevel.module.fly.activity.student.SeeBringFlyAppraiseActivity
import com.jalnevel.module.fly.adapter.BringFlyRecordAdapter2
import com.jalnevel.module.fly.bean.TrainRecordEntity
import com.jalnevel.module.fly.databinding.ActivityBringFlyRecordBinding
import com.jalnevel.module.fly.viewmodel.FlyTeachViewModel
import com.jalnevel.module.lib_base.R as LibBaseR
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.network.bean.BaseResponseList

class BringFlyRecordActivityV2 : BaseBindingActivity<ActivityBringFlyRecordBinding>(),
    OnRefreshLoadMoreListener
{
    // Read lazily from the "type" extra, defaulting to 0; toActivity adds no extras, so an
    // activity it starts always runs in mode 0.
    private val mType: Int by lazy {
        intent.getIntExtra(
            "type",
            0
        )
    }
    // These three values are passed as the mode-0 query filters; this class never assigns them, so
    // they stay null.
    private var mKeywords: String? = null
    private var mBringFlyMode: String? = null
    private var mFlyTime: String? = null
    // Set before every mode-0 fetch so the response handler knows whether to append the page or
    // replace the list.
    private var isLoadMore = false
    // Zero-based page number, used only in mode 0. For example, with pages 0 and 1 shown,
    // load-more asks for page 2; if that fails, the index drops back to 1 so the next load-more
    // asks for page 2 again.
    private var mPageIndex = 0
    private val viewModel: FlyTeachViewModel by lazy {
        ViewModelProvider(this)[FlyTeachViewModel::class.java]
    }
    private lateinit var mAdapter: BringFlyRecordAdapter2

    companion object {
        const val CLASS_ID = "classId"
        const val CLASS_NAME = "className"

        fun toActivity(
            activity: Context
        ) {
            val intent = Intent(activity, BringFlyRecordActivityV2::class.java)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(if (mType == 0) R.string.title_bring_fly_record else FlyR.string.title_recent_bring_fly,
            false)
        getData()
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        binding.layoutOption.gone()
        // The adapter's second argument is true only in mode 1.
        mAdapter = BringFlyRecordAdapter2(mContext, mType == 1)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val entity = adapter.data[position] as TrainRecordEntity
            FlyRecordActivity.toActivity(mContext, entity.id, 1)
        }
        // Child views must be registered here or the child-click listener below never fires for
        // them.
        mAdapter.addChildClickViewIds(
            FlyR.id.item_guide,
            FlyR.id.item_see_appraise,
            FlyR.id.item_to_bring_fly)
        mAdapter.setOnItemChildClickListener {
                adapter, view, position ->
            val entity = mAdapter.data[position]
            if (view.id == FlyR.id.item_see_appraise)
                // A missing evaluation id is sent as an empty string.
                SeeBringFlyAppraiseActivity.toActivity(mContext, entity, 1, entity.trainEvaluateDto.id ?: "")
            else if (view.id == FlyR.id.item_to_bring_fly) {
                getMonitorInfo(entity.id)
            }
        }
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    // Runs only on success code "0" with non-null data; other codes show the server message in a
    // toast. The monitor screen opens only from the permission callback, after READ_PHONE_STATE
    // has been requested.
    private fun getMonitorInfo(s: String) {
        viewModel.getMonitorInfo(s).observe(this) {
            if (it.code == "0") {
                val data = it.data ?: return@observe
                requestPermissions(
                    arrayOf("android.permission.READ_PHONE_STATE"),
                    LibBaseR.string.get_phone_state_per_title, LibBaseR.string.get_phone_state_per_des) {
                    BringFlyMonitorActivity.toActivity(mContext as Activity, data)
                }
            }
            else ToastUtil.showToast(mContext, it.msg ?: "")
        }
    }

    override fun initListener() {
        super.initListener()

    }

    override fun onClick(v: View?) {
        super.onClick(v)

    }

    // Going back to page 0 with isLoadMore false makes the response replace the list rather than
    // append to it.
    override fun onRefresh(refreshLayout: RefreshLayout) {
        isLoadMore = false
        mPageIndex = 0
        getData()

    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isLoadMore = true
        ++mPageIndex
        getData()
    }

    private fun getData() {
        if (mType == 0) {
            viewModel.getBringFlyRecord(
                AccountUtil.getUser()!!.basicUserBrief!!.mobileRole?.coachId ?: "",
                mBringFlyMode,
                mFlyTime,
                mKeywords,
                null,
                mPageIndex).observe(this) {
                    // Both indicators are finished because the same handler serves refresh and
                    // load-more.
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    if (it.code == "0") {
                        val list = it.data as BaseResponseList<TrainRecordEntity>
                        // The response's loadMoreEnable result decides whether further pages can
                        // be requested.
                        binding.refreshLayout.setEnableLoadMore(list.loadMoreEnable())
                        val records = list.records
                        // An empty page during load-more leaves the current rows alone; only an
                        // empty first page clears the rows and shows the empty view.
                        if (records.isNotEmpty()) {
                            if (isLoadMore) mAdapter.addData(records)
                            else mAdapter.setNewInstance(records)
                        }
                        else if (!isLoadMore) {
                            // Old rows are cleared so the empty view can show instead of stale
                            // data.
                            if (mAdapter.data.isNotEmpty()) mAdapter.setList(ArrayList())
                            mAdapter.setEmptyView(ViewUtils.emptyDataView(R.string.no_data, mContext))
                        }
                    } else {
                        ToastUtil.showToast(mContext, it.msg ?: "")
                        // The page step is undone so a retry asks for the same page.
                        if (isLoadMore) --mPageIndex
                        // The error view's retry calls getData again with the current page state.
                        mAdapter.setEmptyView(
                            ViewUtils.serverErrorView(mContext) { getData() }
                        )
                    }
                }
        } else {
            // Mode 1 is not paged: only the refresh indicator is finished, and each response
            // replaces the whole list.
            viewModel.getCoachRecentFlyTeachList().observe(this) {
                binding.refreshLayout.finishRefresh()
                if (it.code == "0") {
                    val list = it.data as MutableList<TrainRecordEntity>
                    if (list.isNotEmpty()) {
                        mAdapter.setNewInstance(list)
                    }
                    else {
                        if (mAdapter.data.isNotEmpty()) mAdapter.setList(ArrayList())
                        mAdapter.setEmptyView(ViewUtils.emptyDataView(R.string.no_data, mContext))
                    }
                } else {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                    mAdapter.setEmptyView(
                        ViewUtils.serverErrorView(mContext) { getData() }
                    )
                }
            }
        }
    }
}
