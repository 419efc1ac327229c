/*
 * Shows one device's paged flight records under a header with the flight count and total time, all
 * three passed as extras by toActivity. Opening calls autoRefresh, which runs onRefresh as a pull
 * would. Refresh and load-more set the page index and isLoadMore flag. getData then fetches that
 * page through UavViewModel and replaces or extends the adapter's rows, enables or disables
 * load-more, or shows an empty or server-error view.
 */
package com.jalnevel.module.fly.activity.uav

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.R
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.fly.adapter.UavFlyRecordAdapter
import com.jalnevel.module.fly.bean.UavFlyRecordEntity
import com.jalnevel.module.fly.databinding.ActivityUavFlyRecordListBinding
import com.jalnevel.module.fly.viewmodel.UavViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.network.bean.BaseResponseList

class UavFlyRecordListActivity : BaseBindingActivity<ActivityUavFlyRecordListBinding>(),
    OnRefreshLoadMoreListener {

    /**
     * Zero-based page: refresh sets it to 0, load-more adds one, and a failed load-more subtracts
     * it back.
     */
    private var mPageIndex = 0
    /**
     * Decides between appending and replacing the adapter's rows when the response arrives.
     */
    private var isLoadMore = false
    private val mSn: String? by lazy { intent.getStringExtra(SN) }
    /**
     * Both header values are shown as the strings passed in, and a missing extra is rendered as
     * the text null by the string templates in init.
     */
    private val mNum: String? by lazy { intent.getStringExtra(NUM) }
    private val mTime: String? by lazy { intent.getStringExtra(TIME) }
    private var mKeywords: String? = null

    private lateinit var mAdapter: UavFlyRecordAdapter
    private val viewModel: UavViewModel by lazy {
        ViewModelProvider(this)[UavViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.title_fly_record, false)
        // autoRefresh goes through the listener registered in init, so onRefresh loads page 0
        // while the refresh header shows.
        binding.refreshLayout.autoRefresh()
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)

        binding.tvFlyNum.text = "${mNum}次"
        binding.tvFlyTotalTime.text = "$mTime"

        // init runs before autoRefresh, so the adapter and listener exist when the first response
        // arrives.
        mAdapter = UavFlyRecordAdapter(mContext)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, _, i ->
            val entity = adapter.data[i] as UavFlyRecordEntity
        }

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

    fun getData() {
        // Requires the SN extra, and each call observes a new LiveData bound to this activity's
        // lifecycle.
        viewModel.getUavFlyRecordList(mSn!!, mPageIndex).observe(this){
            // Stopping both indicators on every response ends whichever one is active, on success
            // or on error.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()

            if (it.code == "0") {
                @Suppress("UNCHECKED_CAST")
                val list = it.data as BaseResponseList<UavFlyRecordEntity>
                // The response's loadMoreEnable decides whether the footer may request another
                // page.
                binding.refreshLayout.setEnableLoadMore(list.loadMoreEnable())
                val records = list.records
                // A non-empty page is appended or replaces the list; an empty refresh clears it
                // and shows the no-data view, an empty load-more keeps the list.
                if (records.isNotEmpty()) {
                    if (isLoadMore) {
                        mAdapter.addData(records)
                    } else {
                        mAdapter.setNewInstance(records)
                    }
                } else if (!isLoadMore) {
                    // Emptying existing rows first is what lets the no-data view appear after
                    // earlier results.
                    if (mAdapter.data.isNotEmpty()) mAdapter.setList(ArrayList())
                    mAdapter.setEmptyView(ViewUtils.emptyDataView(R.string.no_data, mContext))
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
                // For example, if a load-more of page 4 fails, the index drops back to 3, so the
                // next pull up requests page 4 again.
                if (isLoadMore) mPageIndex -= 1
                // Retry from the error view reruns getData with the same page index and isLoadMore
                // value.
                mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext) { getData() })
            }
        }
    }

    companion object {

        const val SN = "sn"
        const val NUM = "num"
        const val TIME = "time"

        /**
         * All three values travel as string extras under the keys above, and sn must be present
         * for getData.
         */
        fun toActivity(activity: Activity, sn: String, flyNum: String, flyTime: String) {
            val intent = Intent(activity, UavFlyRecordListActivity::class.java)
            intent.putExtra(SN, sn)
            intent.putExtra(NUM, flyNum)
            intent.putExtra(TIME, flyTime)
            activity.startActivity(intent)
        }
    }
}
