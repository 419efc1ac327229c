/*
 * Shows a paged, searchable coach ranking list. Refresh, load-more and search edits all go through
 * getData, which asks SchoolViewModel for the page in mPageIndex using mKeywords and the last
 * known location. A shared request counter drops every response except the newest, so fast typing
 * or overlapping refreshes cannot show an older page. isLoadMore chooses whether a result replaces
 * the adapter's data or is appended to it. Location comes from a sticky EventBus event and only
 * changes the next request; it does not start a reload by itself.
 */
package com.jalnevel.module.home.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.bean.MyLocation
import com.baidu.mapapi.model.LatLng
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.CoachRankAdapter
import com.jalnevel.module.home.databinding.ActivityCoachRankBinding
import com.jalnevel.module.home.viewmodel.SchoolViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CoachRankActivity : BaseBindingActivity<ActivityCoachRankBinding>(), OnRefreshLoadMoreListener {
    private val viewModel by lazy { ViewModelProvider(this)[SchoolViewModel::class.java] }
    private lateinit var mAdapter: CoachRankAdapter
    private var mPageIndex = 0
    private var mKeywords: String? = null
    private var mCurrentLocation: LatLng? = null
    /**
     * Read once on first access; it is -1 when the launching intent has no such extra.
     */
    private val mRecommend by lazy { intent.getIntExtra("recommendStatus", -1) }
    private var isLoadMore = false
    /**
     * Increased by each getData call; a response counts only if it still matches the latest value.
     */
    private var mRequestSeq = 0

    companion object {
        fun toActivity(activity: Context) {
            activity.startActivity(Intent(activity, CoachRankActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.coach_ranking, true)
        getData()
    }

    /**
     * Sets up the list and paging callbacks; it must run before getData because the response
     * handler uses mAdapter and refreshLayout.
     */
    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        mAdapter = CoachRankAdapter(mContext)
        binding.recycler.run {
            LinearLayoutManager(this@CoachRankActivity).apply {
                layoutManager = this
            }
            adapter = mAdapter
        }
        // Opens the coach detail screen, passing the tapped entry's id under the key "data".
        mAdapter.setOnItemClickListener { _, _, position ->
            val entity = mAdapter.data[position]
            val map = HashMap<String, Any?>()
            map["data"] = entity.id
            Routes.startActivity(this@CoachRankActivity, "/module_home/activity/CoachDetailActivity", map)
        }
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun initListener() {
        super.initListener()
        // Every text change restarts from page 0 with the new keywords; the request counter makes
        // sure only the last keystroke's result is shown.
        binding.search.afterTextChange {
            mKeywords = it
            onRefresh(binding.refreshLayout)
        }

    }

    override fun onClick(v: View?) {
        super.onClick(v)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isLoadMore = false
        mPageIndex = 0
        getData()
    }

    /**
     * The page is advanced before the request, and a failed response steps it back. For example,
     * page 1 becomes 2, the request fails, and it returns to 1, so the next load-more asks for
     * page 2 again.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isLoadMore = true
        mPageIndex++
        getData()
    }

    private fun getData() {
        val seq = ++mRequestSeq
        viewModel.getCoachRankList(
            mCurrentLocation?.latitude,
            mCurrentLocation?.longitude,
            mKeywords,
            mPageIndex
        ).observe(this) {
            // Only the latest request's response is shown.
            if (seq != mRequestSeq) return@observe
            // Both calls are made because the same handler serves refresh and load-more, and only
            // one of them is in progress.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (it.code == "0") {
                // Success code "0" is taken to mean data is present; the response decides whether
                // more pages can be loaded.
                binding.refreshLayout.setEnableLoadMore(it.data!!.loadMoreEnable())
                val list = it.data!!.records
                if (list.isNotEmpty()) {
                    if (isLoadMore) {
                        mAdapter.addData(list)
                    } else {
                        mAdapter.setNewInstance(list)
                    }
                } else if (!isLoadMore) {
                    // An empty first page clears the list and shows the empty view; an empty
                    // load-more keeps it.
                    mAdapter.setNewInstance(ArrayList())
                    mAdapter.setEmptyView(ViewUtils.emptyDataView(mContext))
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
                if (isLoadMore) mPageIndex--
                mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext) {
                    getData()
                })
            }
        }
    }

    /**
     * Sticky delivery means a location posted before this screen registered is still received, on
     * the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onLocationEvent(event: IMessageEvent<*>) {
        // Only code 2002 carries a MyLocation; any other payload would fail this cast.
        if (event.code == 2002) {
            val location = event.t as MyLocation
            mCurrentLocation = LatLng(location.latitude, location.longitude)
        }
    }
}
