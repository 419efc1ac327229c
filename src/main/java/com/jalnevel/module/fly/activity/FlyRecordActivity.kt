/*
 * Shows a paged, pull-to-refresh list of flight records. The FREE_FLY extra decides whether rows
 * come from getFlyRecord for the passed ID or from getFreeFlyRecord. onRefresh resets to page 0
 * and replaces the rows, while onLoadMore moves to the next page and appends. Both go through
 * getData, which observes the view model's result and updates the adapter or shows an empty or
 * error view. Tapping a row opens its tracks, and tapping the guide view opens a write or view
 * guide screen depending on TYPE. toActivity sets the three extras that the lazy fields read.
 */
package com.jalnevel.module.fly.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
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

/**
 * 飞行记录列表
 */
class FlyRecordActivity: BaseBindingActivity<ActivityFlyRecordBinding>(), OnRefreshLoadMoreListener {

    /**
     * Because this is lazy, it is read only on non-free-fly fetches. If the ID extra is missing,
     * the first such fetch throws.
     */
    private val mRecordId: String by lazy {
        intent.getStringExtra(ID)!!
    }
    private val mType: Int by lazy {
        // Defaults to -1 when absent, and then guide taps do nothing, since only 0 and 1 are
        // handled.
        intent.getIntExtra(TYPE, -1)
    }
    private val mFreeFly: Boolean by lazy {
        intent.getBooleanExtra(FREE_FLY, false)
    }

    private var mKeywords: String? = null

    private var mBusinessType: String? = null
    private var mFlyContentSourceType: String? = null
    private var mAppointmentStatus: String? = null

    /**
     * Zero-based page. It is reset by refresh, raised by load more, and lowered again if a load
     * more fails.
     */
    private var mPageIndex = 0
    private var mSelectOption = -1

    /**
     * Tells getData whether to append the page or replace the list.
     */
    private var isLoadMore = false

    private lateinit var mAdapter: FlyRecordAdapter

    private val viewModel: FlyViewModel by lazy {
        ViewModelProvider(this)[FlyViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(com.jalnevel.module.common.R.string.title_fly_record, false)
        // This runs after init has registered the refresh listener, so the automatic refresh
        // reaches onRefresh and loads page 0.
        binding.refreshLayout.autoRefresh()
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        mAdapter = FlyRecordAdapter(mContext, mType, mFreeFly)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val entity = adapter.data[position] as FlyRecordEntity
            // The tracks screen is opened from the callback of this READ_PHONE_STATE request. A
            // null record id is passed as an empty string.
            requestPermissions(arrayOf(android.Manifest.permission.READ_PHONE_STATE),
                com.jalnevel.module.lib_base.R.string.get_phone_state_per_title,
                com.jalnevel.module.lib_base.R.string.get_phone_state_per_des) {
                PracticeTracksActivity.toActivity(mContext, entity.id ?: "", mFreeFly)
            }
        }
        mAdapter.addChildClickViewIds(R.id.item_guide)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val entity = mAdapter.data[position]
            if (view.id == R.id.item_guide) {
                // In type 1, a guide without an id leads to the write screen. This casts mContext
                // to Activity, so it must be one. An existing guide opens the view screen.
                if (mType == 1) {
                    if (entity.trainGuideDto.id == null) {
                        WriteFlyGuideActivity.toActivity(mContext as Activity, entity)
                    } else {
                        SeeFlyGuideActivity.toActivity(mContext, entity, mType, entity.trainGuideDto.id!!)
                    }
                } else if (mType == 0) {
                    // Type 0 always opens the view screen, with an empty id when no guide exists.
                    SeeFlyGuideActivity.toActivity(mContext, entity, mType, entity.trainGuideDto.id ?: "")
                }
            }
        }
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun initListener() {
        super.initListener()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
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
        (if (!mFreeFly) {
            viewModel.getFlyRecord(mRecordId, null, null, null, mKeywords, mPageIndex)
        } else {
            viewModel.getFreeFlyRecord(null, null, mPageIndex)
        })?.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // Only code "0" counts as success.
            if (it.code == "0") {
                val list = it.data as BaseResponseList<FlyRecordEntity>
                binding.refreshLayout.setEnableLoadMore(list.loadMoreEnable())
                list.records.apply {
                    if (isNotEmpty()) {
                        if (isLoadMore) mAdapter.addData(this) else mAdapter.setNewInstance(this)
                    } else {
                        // An empty first page clears stale rows so the empty view can show. An
                        // empty later page keeps the rows already loaded.
                        if (!isLoadMore && mAdapter.data.isNotEmpty()) mAdapter.setList(ArrayList())
                        mAdapter.setEmptyView(ViewUtils.emptyDataView(com.jalnevel.module.common.R.string.no_data, mContext))
                    }
                }
            } else {
                // Steps the page back so the next load more asks for the same page again. For
                // example, page 2 fails, the index returns to 1, and the next load more requests
                // 2.
                if (isLoadMore) mPageIndex -= 1
                ToastUtil.showToast(mContext, it.msg ?: "")
                mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext) {
                    // Retries with the current page index and mode.
                    getData()
                })
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Reloads from page 0 only for request 201 with RESULT_OK and a non-null result Intent.
        if (requestCode == 201 && resultCode == Activity.RESULT_OK) {
            data?.apply {
                onRefresh(binding.refreshLayout)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {

        const val ID = "id"
        const val TYPE = "type"
        const val FREE_FLY = "free_fly"

        /**
         * freeFly defaults to false, which selects the record-id based list.
         */
        fun toActivity(activity: Context, id: String, type: Int, freeFly: Boolean = false){
            val intent = Intent(activity, FlyRecordActivity::class.java)
            intent.putExtra(ID, id)
            intent.putExtra(TYPE, type)
            intent.putExtra(FREE_FLY, freeFly)
            activity.startActivity(intent)
        }
    }

}
