/*
 * Shows a pull-to-refresh list of re-planned training rows, keeping only rows whose type is 1,
 * with a search box that filters them locally by user name. getData loads rows through
 * StationViewModel, stores them in mDataList and hands the visible subset to the adapter.
 * Pull-to-refresh, the error view's retry and a JUDGE_STATION_REPLAN_FLY event all call getData
 * again. Tapping a row asks for phone-state permission before opening the monitor screen with that
 * row.
 */
package com.jalnevel.module.fly.activity.station

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.StationTrainingListBean
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.adapter.ReplanTrainStatusAdapter
import com.jalnevel.module.fly.databinding.ActivityReplanTrainStatusBinding
import com.jalnevel.module.fly.viewmodel.StationViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes

/**
 * 驾驶站航线重规划-飞行状态
 */
class ReplanTrainStatusActivity : BaseBindingActivity<ActivityReplanTrainStatusBinding>(),
    OnRefreshListener {
    /**
     * Lazy, so the ViewModel is only resolved on first use, once the activity exists.
     */
    private val viewModel: StationViewModel by lazy { ViewModelProvider(this)[StationViewModel::class.java] }

    private var mKeywords: String? = null
    private var mUserId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.init(R.string.replan_train_status)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // The right-hand title text opens the training record screen with roleType set to 1.
        mTitleBar.setRightTextAndColor(
            com.jalnevel.module.common.R.string.title_train_record,
            com.jalnevel.module.common.R.color.color_499FFD
        ) {
            val map = HashMap<String, Any>()
            map["roleType"] = 1
            Routes.startActivity(this, "/module_fly/activity/ReplanTrainRecordActivity", map)
        }
        // initRecycler must run before getData, because the getData observer writes to the
        // lateinit mAdapter, which would throw if it were not yet assigned.
        initRecycler()

        getData()
    }

    private lateinit var mAdapter: ReplanTrainStatusAdapter

    private fun initRecycler() {
        mAdapter = ReplanTrainStatusAdapter(mContext)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = mAdapter

        // The position indexes the adapter's current data, which may be a search-filtered list, so
        // the row passed on matches the one the user tapped.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val student = adapter.data[position] as StationTrainingListBean
            val map = HashMap<String, Any>()
            map["data"] = student
            requestPermissions(
                arrayOf(Manifest.permission.READ_PHONE_STATE),
                com.jalnevel.module.lib_base.R.string.get_phone_state_per_title,
                com.jalnevel.module.lib_base.R.string.get_phone_state_per_des
            ) {
                // Navigation happens only inside the permission callback, so the monitor screen
                // opens only after the permission request is handled.
                Routes.startActivity(this, "/module_fly/activity/StationPracticeMonitorActivity", map)
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshListener(this)

        // If the keyword is blank, the full list is restored. Otherwise matching is used, and an
        // empty result shows the no-data view. For example, with rows "Li Ming" and "Wang", typing
        // "Li" leaves one row.
        binding.search.afterTextChange {
            if (it.isNotBlank()) {
                val list = matching(it)
                if (MyTextUtil.isValidate(list)) {
                    mAdapter.setNewInstance(list)
                } else {
                    mAdapter.setNewInstance(mutableListOf())
                    mAdapter.setEmptyView(
                        ViewUtils.emptyDataView(
                            com.jalnevel.module.common.R.string.no_data, mContext
                        )
                    )
                }
            } else {
                mAdapter.setNewInstance(mDataList)
            }
        }
    }

    override fun onClick(view: View?) {
        super.onClick(view)
    }

    /**
     * Holds the type-1 rows from the last successful fetch and is replaced on each success. It
     * starts empty, so searching before data arrives shows no rows.
     */
    private var mDataList: MutableList<StationTrainingListBean> = ArrayList()

    /** The rows of mDataList whose userName contains the keyword. */
    private fun matching(keyword: String) =
        mDataList.filter { bean -> (bean.userName ?: "").contains(keyword) }.toMutableList()
    override fun onRefresh(refreshLayout: RefreshLayout) {
        getData()
    }

    companion object {
        const val TYPE = "type"
    }

    private fun getData() {
        viewModel.rePlannedTrainingList().observe(this) { result ->
            binding.refreshLayout.finishRefresh()
            // Only the result code "0" is treated as success.
            if (result.code == "0") {
                val list = result.data?.filter { bean ->
                    bean.type == 1
                }
                // Null data falls back to an empty list rather than keeping old rows.
                mDataList = list?.toMutableList() ?: ArrayList()
                val keyword = binding.search.text.toString()
                // Reapplies any keyword already typed, so a refresh does not drop the active
                // search.
                val shown = if (keyword.isNotBlank()) matching(keyword) else mDataList
                if (shown.isNotEmpty()) {
                    mAdapter.setNewInstance(shown)
                } else {
                    mAdapter.setNewInstance(mutableListOf())
                    mAdapter.setEmptyView(
                        ViewUtils.emptyDataView(
                            com.jalnevel.module.common.R.string.no_data, mContext
                        )
                    )
                }
            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
                // On failure the current rows stay in place. The error view's retry calls getData
                // again.
                mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext) {
                    getData()
                })
            }
        }
    }

    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        // Only this event type triggers a reload; other events go to the base class alone.
        if (event is EventMsg<*> && event.type == EventMsg.JUDGE_STATION_REPLAN_FLY) {
            getData()
        }
    }

}
