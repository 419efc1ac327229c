/*
 * Shows a coach's flight-training records in a pull-to-refresh list, in one of two modes chosen by
 * the "type" intent extra: a paged record list (0) or a recent list (1). onCreate sets the title
 * and builds the adapter through init, then calls getData. The refresh and load-more callbacks
 * reset or advance mPageIndex and set isLoadMore, which decides whether a response appends to the
 * list or replaces it. Tapping a row opens that record. The to-bring-fly button loads the record's
 * detail, then its monitor info, and opens the monitor screen after a permission request.
 */
package com.jalnevel.module.fly.activity.coach

import com.jalnevel.module.fly.utils.requestMapMonitorPhonePermission
import com.jalnevel.module.common.bean.createTrainRecordDetail
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.TrainRecordDetailEntity
import com.jalnevel.module.common.bean.createTrainRecordDetail
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.fly.activity.FlyRecordActivity
import com.jalnevel.module.fly.activity.PracticeMonitorActivity2
import com.jalnevel.module.fly.activity.student.SeeBringFlyAppraiseActivity
import com.jalnevel.module.fly.adapter.BringFlyRecordAdapter2
import com.jalnevel.module.fly.bean.TrainRecordEntity
import com.jalnevel.module.fly.databinding.ActivityBringFlyRecordBinding
import com.jalnevel.module.fly.viewmodel.FlyTeachViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.network.bean.BaseResponseList

class BringFlyRecordActivity2 : BaseBindingActivity<ActivityBringFlyRecordBinding>(),
    OnRefreshLoadMoreListener {

    companion object {
        const val CLASS_ID = "classId"
        const val CLASS_NAME = "className"

        /**
         * This starts the screen without a "type" extra, so mType falls back to 0 and the paged
         * record list is shown.
         */
        fun toActivity(activity: Context) {
            activity.startActivity(Intent(activity, BringFlyRecordActivity2::class.java))
        }
    }

    private lateinit var mAdapter: BringFlyRecordAdapter2
    /**
     * Read once on first access; a missing extra gives 0.
     */
    private val mType by lazy {//1:最近带飞  0：带飞记录
        intent.getIntExtra("type", 0)
    }
    /**
     * These filters are forwarded unchanged, nulls included, to getBringFlyRecord for the type 0
     * list.
     */
    private var mBringFlyMode: String ? = null
    private var mFlyTime: String ? = null
    private var mKeywords: String ? = null

    private val viewModel: FlyTeachViewModel by lazy {
        ViewModelProvider(this).get(FlyTeachViewModel::class.java)
    }
    /**
     * Zero-based page number sent with the type 0 request. onRefresh resets it, onLoadMore
     * increments it before requesting, and a failed load-more steps it back.
     */
    private var mPageIndex = 0
    /**
     * Tells the type 0 response handler whether to append rows (true) or replace them (false).
     */
    private var isLoadMore = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Type 0 gets the record-list title and any other value gets the recent title; the event
        // bus is not registered.
        init(
            if (mType == 0) com.jalnevel.module.common.R.string.title_bring_fly_record else com.jalnevel.module.fly.R.string.title_recent_bring_fly,
            false
        )
        // Runs after init, because init creates mAdapter, which getData's callbacks write into.
        getData()
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        binding.layoutOption.gone()

        // The second argument is true only in recent mode (type 1).
        mAdapter = BringFlyRecordAdapter2(mContext, mType == 1)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as TrainRecordEntity
            // A row tap opens the record by its id, with mode 1.
            FlyRecordActivity.toActivity(mContext, data.id, 1)
        }
        // Only views registered here reach the child click listener below.
        mAdapter.addChildClickViewIds(
            com.jalnevel.module.fly.R.id.item_guide,
            com.jalnevel.module.fly.R.id.item_see_appraise,
            com.jalnevel.module.fly.R.id.item_to_bring_fly
        )
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data = mAdapter.data[position]
            when (view.id) {

                com.jalnevel.module.fly.R.id.item_see_appraise -> {
                    // Passes the record, 1 and the evaluation id, or an empty string when that id
                    // is null.
                    SeeBringFlyAppraiseActivity.toActivity(
                        mContext, data,
                        1, data.trainEvaluateDto.id ?: ""
                    )
                }

                com.jalnevel.module.fly.R.id.item_to_bring_fly -> {
                    getRecentFlyDetail(data)
                }
            }
        }
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    /**
     * Shows a loading dialog and fetches the record's detail. The dialog is dismissed on each
     * response before the branch. On code "0" the detail is handed to getMonitorInfo; any other
     * code shows the server message.
     */
    private fun getRecentFlyDetail(data: TrainRecordEntity) {

        LoadDialog.show(mContext)
        viewModel.getRecentFlyDetail(data.id).observe(this) {
            LoadDialog.dismiss(mContext)
            if (it.code == "0") {
                val detailData = it.data as TrainRecordDetailEntity
                getMonitorInfo(data.id, detailData)
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }

    }

    /**
     * Fetches monitor info for the same record id. When data is present it is merged with the
     * detail through createTrainRecordDetail; when it is null the plain detail is used. In both
     * cases PracticeMonitorActivity2 opens only inside the permission request's callback.
     */
    private fun getMonitorInfo(id: String, detail: TrainRecordDetailEntity) {
        viewModel.getMonitorInfo(id).observe(this) {
            if (it.code == "0") {
                val data = it.data
                data?.let { monitorInfo ->
                    val detailData = createTrainRecordDetail(monitorInfo, detail)
                    requestMapMonitorPhonePermission {
                        PracticeMonitorActivity2.toActivity(mContext as Activity,
                            detailData
                        )
                    }
                } ?: apply {
                    requestMapMonitorPhonePermission {
                        PracticeMonitorActivity2.toActivity(mContext as Activity, detail)
                    }
                }

            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    override fun initListener() {
        super.initListener()
    }

    override fun onClick(view: View?) {
        super.onClick(view)
    }

    /**
     * Pull-to-refresh restarts from page 0 and marks the next response as replacing the list.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        isLoadMore = false
        mPageIndex = 0
        getData()
    }

    /**
     * The page is advanced before the request, so after page 2 the request asks for page 3.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isLoadMore = true
        mPageIndex++
        getData()
    }

    /**
     * Type 0 requests one page of records, filtered by coach id and the filter fields. Any other
     * type requests the recent list with no paging.
     */
    fun getData() {
        if (mType == 0) {//带飞记录列表
            // The coach id comes from the logged-in user. The !! operators throw if the user or
            // its brief is null, and a missing role or coach id sends "".
            viewModel.getBringFlyRecord(
                AccountUtil.getUser()!!.basicUserBrief!!.mobileRole?.coachId ?: "",
                mBringFlyMode,  mFlyTime,mKeywords,null,mPageIndex
            ).observe(this) {
                // Both indicators are finished on every response, so neither spinner stays up
                // whatever the outcome.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                if (it.code == "0") {
                    val records = it.data as BaseResponseList<TrainRecordEntity>
                    // Load-more stays enabled only while records.loadMoreEnable() reports that
                    // more pages remain.
                    binding.refreshLayout.setEnableLoadMore(records.loadMoreEnable())
                    val data = records.records
                    if (data.isNotEmpty()) {
                        // Example: after page 0 shows 10 rows, a load-more returning 10 appends
                        // them for 20 rows, while a refresh returning 10 replaces them.
                        if (isLoadMore) {
                            mAdapter.addData(data)
                        } else {
                            mAdapter.setNewInstance(data)
                        }
                    } else {
                        // On a refresh, rows already shown are cleared so the empty view is not left
                        // behind old results.
                        if (!isLoadMore && mAdapter.data.isNotEmpty())
                            mAdapter.setList(ArrayList())
                        mAdapter.setEmptyView(ViewUtils.emptyDataView(com.jalnevel.module.common.R.string.no_data, mContext))
                    }

                } else {
                    // Shows the server message, then an error view whose retry reruns getData with
                    // the current page and mode.
                    ToastUtil.showToast(mContext, it.msg ?: "")
                    // Example: a load-more moved mPageIndex from 2 to 3 and failed, so it returns
                    // to 2 and the next load-more asks for 3 again. The > 0 check stops it from
                    // going below 0.
                    if (isLoadMore && mPageIndex > 0)
                        mPageIndex--
                    mAdapter.setEmptyView(
                        ViewUtils.serverErrorView(
                            mContext,
                            onClickRetry = {
                                getData()
                            })
                    )
                }
            }
        } else {
            // The recent list arrives whole, so only finishRefresh is called, and each success
            // replaces the adapter contents.
            viewModel.getCoachRecentFlyTeachList().observe(this) {
                binding.refreshLayout.finishRefresh()
                if (it.code == "0") {
                    val data = it.data as MutableList<TrainRecordEntity>
                    if (data.isNotEmpty())
                        mAdapter.setNewInstance(data)
                    else {
                        // As in the paged branch, an empty result clears any shown rows before the
                        // empty view is set.
                        if (mAdapter.data.isNotEmpty())
                            mAdapter.setList(ArrayList())
                        mAdapter.setEmptyView(ViewUtils.emptyDataView(com.jalnevel.module.common.R.string.no_data, mContext))
                    }

                } else {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                    mAdapter.setEmptyView(
                        ViewUtils.serverErrorView(
                            mContext,
                            onClickRetry = {
                                getData()
                            })
                    )
                }
            }
        }

    }

}
