/*
 * Shows a paged list of flight records for one appointment, whose id and type come from the
 * launching Intent and whose data comes from FlyViewModel. onCreate runs init, which builds the
 * adapter and wires the click listeners, and then fetches page 0. Pull-to-refresh resets to page 0
 * and load-more moves on one page. Both share mPageIndex and isLoadMore, and getData reads these
 * when its result arrives to decide whether to append or replace. Failed requests show a toast,
 * undo a load-more page step and show a retry view.
 */
package com.jalnevel.module.fly.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.coach.SeeFlyGuideActivity
import com.jalnevel.module.fly.activity.coach.WriteFlyGuideActivity
import com.jalnevel.module.fly.adapter.FlyRecordAdapter
import com.jalnevel.module.fly.bean.FlyRecordEntity
import com.jalnevel.module.fly.databinding.ActivityFlyRecordBinding
import com.jalnevel.module.fly.viewmodel.FlyViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.network.bean.BaseResponseList

class FlyRecordForAppointmentActivity : BaseBindingActivity<ActivityFlyRecordBinding>(),
    OnRefreshLoadMoreListener {

    companion object {
        const val ID = "id"
        const val TYPE = "type"
        /**
         * Type 1 lets a missing guide be written, 0 only views it, and any other value makes the
         * guide tap do nothing.
         */
        fun toActivity(activity: Context, id: String, type: Int) {
            val bundle = Intent(activity, FlyRecordForAppointmentActivity::class.java)
                .putExtra(ID, id)
                .putExtra(TYPE, type)
            activity.startActivity(bundle)
        }
    }

    /**
     * Read once, on first access; getData asserts it is non-null, so the screen must be started
     * with the id extra, as toActivity does.
     */
    private val mId: String? by lazy {
        intent.getStringExtra(ID)
    }

    /**
     * Falls back to -1 when the extra is absent, a value that matches neither guide branch.
     */
    private val mType: Int by lazy {
        intent.getIntExtra(TYPE, -1)
    }

    private lateinit var mAdapter: FlyRecordAdapter
    /**
     * Zero-based page sent with each request: onRefresh sets it to 0, onLoadMore adds 1 and a
     * failed load-more subtracts it again.
     */
    private var mPageIndex = 0
    /**
     * Set before each request and read when its result arrives, so it picks append or replace for
     * that response.
     */
    private var isLoadMore = false

    private val viewModel: FlyViewModel by lazy {
        ViewModelProvider(this)[FlyViewModel::class.java]
    }
    private var mKeywords: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This calls the override below, so the adapter and listeners exist before getData's first
        // request lands.
        init(com.jalnevel.module.common.R.string.title_fly_record, isRegisterEventBus = false)
        getData()
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // First use of mType here reads the lazy extra, and the adapter is given that type.
        mAdapter = FlyRecordAdapter(mContext, mType)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val entity = adapter.data[position] as FlyRecordEntity
            // The track screen is opened only from the callback passed to requestPermissions, with
            // an empty id when the record has none.
            requestPermissions(
                arrayOf(Manifest.permission.READ_PHONE_STATE),
                com.jalnevel.module.lib_base.R.string.get_phone_state_per_title,
                com.jalnevel.module.lib_base.R.string.get_phone_state_per_des
            ) {
                PracticeTracksActivity.toActivity(
                    mContext,
                    entity.id ?: ""
                )
            }
        }
        // Child clicks reach the listener below only for view ids registered here.
        mAdapter.addChildClickViewIds(R.id.item_guide)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val entity = mAdapter.data[position]
            when (view.id) {
                R.id.item_guide -> {
                    if (mType == 1) {
                        // For type 1, a null guide id means no guide exists yet, so the write
                        // screen opens; otherwise the existing guide is shown.
                        if (entity.trainGuideDto.id == null) {
                            WriteFlyGuideActivity.toActivity(mContext as Activity, entity)
                        } else {
                            SeeFlyGuideActivity.toActivity(
                                mContext,
                                entity,
                                mType,
                                entity.trainGuideDto.id!!
                            )
                        }
                    } else if (mType == 0) {
                        // Type 0 always opens the view screen, passing an empty string when there
                        // is no guide id.
                        SeeFlyGuideActivity.toActivity(
                            mContext,
                            entity,
                            mType,
                            entity.trainGuideDto.id ?: ""
                        )
                    }
                }
            }
        }
        // The activity itself is the listener, so pulls and load-more go to onRefresh and
        // onLoadMore.
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isLoadMore = false
        mPageIndex = 0
        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isLoadMore = true
        mPageIndex += 1
        getData()
    }

    private fun getData() {
        // Each call observes a fresh result, and every emission ends both the refresh and
        // load-more indicators, whichever one started it.
        viewModel.getTrainRecordListForAppointment(mId!!, mPageIndex).observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // Only "0" counts as success; any other code takes the error branch.
            if (it.code == "0") {
                val list: BaseResponseList<FlyRecordEntity> =
                    it.data as BaseResponseList<FlyRecordEntity>
                // The server-side paging info decides whether further pages are offered.
                binding.refreshLayout.setEnableLoadMore(list.loadMoreEnable())
                val records = list.records
                if (records.isNotEmpty()) {
                    // A load-more for page 2 appends its rows, while a refresh that returns rows
                    // replaces the whole list.
                    if (isLoadMore) {
                        mAdapter.addData(records)
                    } else {
                        mAdapter.setNewInstance(records)
                    }
                } else {
                    // A refreshed first page with no records clears any rows already shown, then the
                    // empty view is set.
                    if (!isLoadMore && mAdapter.data.isNotEmpty()) {
                        mAdapter.setList(arrayListOf())
                    }
                    mAdapter.setEmptyView(
                        ViewUtils.emptyDataView(
                            com.jalnevel.module.common.R.string.no_data,
                            mContext
                        )
                    )
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
                if (isLoadMore) {
                    // For example, a load-more from page 1 steps to 2, fails and returns to 1, so
                    // the next load-more asks for page 2 again.
                    mPageIndex -= 1
                }
                // The retry view re-runs getData with the current page and load-more flag
                // unchanged.
                mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext) { getData() })
            }
        }
    }
}
