/*
 * Shows a paged, searchable list of coaches in one of two modes chosen by the showRankAndBanner
 * intent extra: a ranking feed with a banner image, or a plain appointment list. init builds the
 * adapter and refresh listener; onRefresh, onLoadMore and the search box adjust page state and
 * call getData, which picks one of two view model calls and fills the adapter from the response. A
 * request counter discards responses from superseded requests. Location arrives through a sticky
 * EventBus event and is sent with later requests.
 */
package com.jalnevel.module.home.activity.coach

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.ClassCoachEntity
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.MyLocation
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.CoachRankAdapter
import com.jalnevel.module.home.databinding.ActivityCoachRankBinding
import com.jalnevel.module.home.viewmodel.OrgViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CoachRankActivity : BaseBindingActivity<ActivityCoachRankBinding>(),
    OnRefreshLoadMoreListener {

    private lateinit var mAdapter: CoachRankAdapter
    private var mPageIndex = 0
    private var mKeywords: String? = null
    private var isLoadMore = false
    /**
     * Bumped by every getData call; each observer keeps its own copy, so if two searches fire as
     * requests 1 and 2, a late reply to request 1 is dropped.
     */
    private var mRequestSeq = 0
    /**
     * Defaults to true, so launching through toActivity, which adds no extras, opens ranking mode
     * with the banner.
     */
    private val mRecommend by lazy { intent.getIntExtra("recommendStatus", -1) }

    private val mShowRankAndBanner by lazy { intent.getBooleanExtra("showRankAndBanner", true) }
    private val viewModel by lazy { ViewModelProvider(this).get(OrgViewModel::class.java) }

    companion object {
        /**
         * Starts the screen without extras, so it always opens in ranking mode.
         */
        fun toActivity(activity: Context) {
            activity.startActivity(
                Intent(
                    activity, CoachRankActivity::class.java
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(
            if (mShowRankAndBanner) R.string.coach_ranking else R.string.title_coach_list,
            true
        )
        // Runs after init because the observers in getData use the lateinit adapter and binding
        // views that init sets up.
        getData()
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        binding.img.visibleOrGone(mShowRankAndBanner)
        mAdapter = CoachRankAdapter(mContext, mShowRankAndBanner)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = mAdapter
        // Opens the detail page by route, passing the tapped coach's id and enterType 1.
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.data[position].let {
                val selectedCoach = it
                //跳转详情页
                val params = hashMapOf<String, Any>()
                params["data"] = selectedCoach.id
                params["enterType"] = 1
                Routes.startActivity(
                    this,
                    "/module_home/activity/CoachDetailActivity",
                    params
                )
            }
        }
        binding.refreshLayout.setOnRefreshLoadMoreListener(this@CoachRankActivity)
    }

    override fun initListener() {
        super.initListener()
        // Every text change resets to page 0 and reloads, so fast typing sends several requests,
        // and only the last one's reply is shown.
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

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isLoadMore = true
        // The page is advanced before the request; in ranking mode a failed load-more moves it
        // back, e.g. page 2 fails and returns to 1, so the next load-more asks for page 2 again.
        mPageIndex++
        getData()
    }

    fun getData() {
        val seq = ++mRequestSeq
        if (mShowRankAndBanner) {
            viewModel.getCoachRankList(
                mCurrentLocation?.latitude,
                mCurrentLocation?.longitude,
                mKeywords,
                mPageIndex
            ).observe(this@CoachRankActivity) {
                // Only the latest request's response is shown.
                if (seq != mRequestSeq) return@observe
                // One observer serves both gestures, so both spinners are stopped whichever one
                // started the request.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                if (it.code == "0") {
                    // The response decides whether more pages can be pulled; the non-null
                    // assertion means a success reply is expected to carry data.
                    binding.refreshLayout.setEnableLoadMore(it.data!!.loadMoreEnable())
                    val result = it.data!!.records
                    if (result.isNotEmpty()) {
                        if (isLoadMore) {
                            mAdapter.addData(result)
                        } else {
                            mAdapter.setNewInstance(result)
                        }
                    } else if (!isLoadMore) {
                        mAdapter.setNewInstance(arrayListOf())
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
        } else {
            viewModel.getAppointCoachList(
                mCurrentLocation?.latitude,
                mCurrentLocation?.longitude,
                mKeywords,
                mPageIndex
            ).observe(this@CoachRankActivity) {
                if (seq != mRequestSeq) return@observe
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                if (it.code == "0") {
                    // Load-more is turned off here, so this mode only ever shows the list from the
                    // first request.
                    binding.refreshLayout.setEnableLoadMore(false)
                    val result = it.data!!
                    if (result.isNotEmpty()) {
                        if (isLoadMore) {
                            mAdapter.addData(result)
                        } else {
                            mAdapter.setNewInstance(result)
                        }
                    } else {
                        mAdapter.setNewInstance(arrayListOf())
                        mAdapter.setEmptyView(ViewUtils.emptyDataView(mContext))
                    }
                } else {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                    mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext) {
                        getData()
                    })
                }
            }
        }

    }


    /**
     * Stays null until a location event arrives, and then null coordinates are sent; a new
     * location does not reload the list and only affects the next request.
     */
    private var mCurrentLocation: MyLocation? = null

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onLocationEvent(event: IMessageEvent<*>) {
        val code = event.code
        // Only code 2002 updates the location, and its payload is cast to MyLocation without a
        // check.
        if (code == 2002) {
            mCurrentLocation = event.t as MyLocation
        }
    }
}
