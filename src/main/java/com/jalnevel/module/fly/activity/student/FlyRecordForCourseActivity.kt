/*
 * Shows a paged list of flight records for the course item or answer named in the launching
 * intent. onCreate builds the list through init and then loads page 0. Pull-to-refresh resets the
 * page to 0 and replaces the rows, while load-more moves to the next page and appends. Each fetch
 * goes through getData, and the shared isLoadMore and mPageIndex fields decide how its result
 * lands in the adapter. A row tap opens the track screen, and a tap on a row's guide view opens
 * the guide screen.
 */
package com.jalnevel.module.fly.activity.student

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.EnumAppointmentType
import com.jalnevel.module.common.bean.EnumFlyContentSourceType
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.fly.activity.PracticeTracksActivity
import com.jalnevel.module.fly.activity.coach.SeeFlyGuideActivity
import com.jalnevel.module.fly.adapter.FlyRecordAdapter
import com.jalnevel.module.fly.bean.FlyRecordEntity
import com.jalnevel.module.fly.databinding.ActivityFlyRecordBinding
import com.jalnevel.module.fly.viewmodel.FlyViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.network.bean.BaseResponseList

class FlyRecordForCourseActivity : BaseBindingActivity<ActivityFlyRecordBinding>(),
    OnRefreshLoadMoreListener {
    private lateinit var mAdapter: FlyRecordAdapter
    /**
     * Set by onRefresh or onLoadMore just before getData runs; the result handler reads it to
     * choose between appending and replacing rows.
     */
    private var isLoadMore: Boolean = false
    private var mKeywords: String? = null
    /**
     * Zero-based page sent to the view model; after a refresh, two load-mores ask for page 2.
     */
    private var mPageIndex: Int = 0
    private var mCourseChapterId: String = ""
    private var mTaskTopicId: String = ""

    /**
     * Falls back to the course code when the intent has no "type" extra; the same value goes to
     * the fetch and to the guide screen.
     */
    private val mType: Int by lazy {
        intent.getIntExtra("type", EnumAppointmentType.COURSE.code)
    }
    private val mAnswerId: String? by lazy {
        intent.getStringExtra("answerId")
    }
    private val mCourseItemId: String? by lazy {
        intent.getStringExtra("courseItemId")
    }

    private val viewModel: FlyViewModel by lazy {
        ViewModelProvider(this).get(FlyViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (mType == EnumFlyContentSourceType.COURSE.code) {
        } else if (mType == EnumFlyContentSourceType.TASK.code) {
        }
        // Must run before getData, because the result handler uses mAdapter, which is lateinit and
        // assigned only in init.
        init(com.jalnevel.module.common.R.string.title_fly_record, false)
        getData()
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)

        mAdapter = FlyRecordAdapter(mContext, 0)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = mAdapter
        // Opening the track screen needs the phone state permission
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val entity = adapter.data[position] as FlyRecordEntity
            requestPermissions(
                arrayOf(Manifest.permission.READ_PHONE_STATE),
                com.jalnevel.module.lib_base.R.string.get_phone_state_per_title,
                com.jalnevel.module.lib_base.R.string.get_phone_state_per_des
            ) {
                // A record without an id opens the track screen with an empty string.
                PracticeTracksActivity.toActivity(mContext, entity.id ?: "")
            }
        }

        // Only the guide view is registered for child clicks, so the when below has just that one
        // branch.
        mAdapter.addChildClickViewIds(com.jalnevel.module.fly.R.id.item_guide)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val entity = mAdapter.data[position]
            when (view.id) {
                com.jalnevel.module.fly.R.id.item_guide -> {
                    // A guide with a null id is passed on as an empty string.
                    SeeFlyGuideActivity.toActivity(
                        mContext,
                        entity,
                        mType,
                        entity.trainGuideDto.id ?: ""
                    )
                }
            }
        }
        // Both refresh and load-more come back through this activity's callbacks.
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

    fun getData() {
        // Each call attaches a new observer to the LiveData returned for the current type, ids and
        // page.
        viewModel.getTrainRecordListForCourse(
            mType,
            mCourseItemId,
            mAnswerId,
            mPageIndex
        ).observe(this) { t ->
            binding.refreshLayout.finishRefresh()
            // Both finish calls run whatever started the fetch, so the refresh or load-more
            // spinner always stops.
            binding.refreshLayout.finishLoadMore()
            // Only the code "0" is treated as success; anything else takes the error branch.
            if (t.code == "0") {
                val data = t.data as BaseResponseList<FlyRecordEntity>
                // Further paging stays possible only while the response's loadMoreEnable reports
                // more pages.
                binding.refreshLayout.setEnableLoadMore(data.loadMoreEnable())
                val list = data.records
                if (list.isNotEmpty()) {
                    if (isLoadMore) {
                        mAdapter.addData(list)
                    } else {
                        mAdapter.setNewInstance(list)
                    }
                } else {
                    // When a refresh brings no records back, any shown rows are dropped first so
                    // the empty view can appear.
                    if (!isLoadMore && mAdapter.data.isNotEmpty()) {
                        mAdapter.setList(mutableListOf())
                    }
                    mAdapter.setEmptyView(
                        ViewUtils.emptyDataView(com.jalnevel.module.common.R.string.no_data, mContext)
                    )
                }
            } else {
                ToastUtil.showToast(mContext, t.msg ?: "")
                // Undoes the page step of a failed load-more, so if page 3 fails the index drops
                // back to 2 and the next load-more asks for 3 again; the guard keeps the index
                // from going below 0.
                if (isLoadMore && mPageIndex > 0) {
                    mPageIndex -= 1
                }
                // The error view's retry calls getData again with the current page and mode.
                mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext) { getData() })
            }
        }
    }
}
