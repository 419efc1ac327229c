/*
 * Shows the coach's recent training records, puts the record of the student currently being flown
 * at the top, and lets the coach pick a record to switch to. onStateCreate runs init before the
 * first load because the load callback writes into the adapter that initRecycler creates.
 * Pull-to-refresh and the retry on the server-error view both reload the list. Picking a record
 * asks for confirmation, fetches that record's monitor info, posts it on the event bus and
 * finishes the host activity.
 */
package com.jalnevel.module.fly.fragment

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.common.bean.EnumStudentFlyMode
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.adapter.RecentBringFlyAdapter3
import com.jalnevel.module.fly.bean.TrainRecordEntity
import com.jalnevel.module.fly.databinding.FragmentRecentBringFlyBinding
import com.jalnevel.module.fly.viewmodel.MonitorViewModel

/**
 * 教练近期教过的学员和自己 教的学员 列表
 */
class RecentBringFlyFragment : BaseRightFragment<FragmentRecentBringFlyBinding>(),
    OnRefreshListener {

    //教学ListAdpater
    private lateinit var mAdapterRecentBringFly: RecentBringFlyAdapter3

    /**
     * Created on first access and scoped to this fragment.
     */
    private val viewModel: MonitorViewModel by lazy {
        ViewModelProvider(this).get(MonitorViewModel::class.java)
    }

    override fun onStateCreate() {
        super.onStateCreate()
        // Order matters: the list observer uses mAdapterRecentBringFly, a lateinit field that is
        // only assigned in initRecycler.
        init()
        getCoachRecentFlyTeachList()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        initRecycler()
    }

    private fun initRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.itemAnimator = null
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setEnableLoadMore(false)
        mAdapterRecentBringFly = RecentBringFlyAdapter3(requireContext(), getStudent()?.id ?: "")
        binding.recyclerView.adapter = mAdapterRecentBringFly
        // Picking the current student only shows a toast. FLY_ONESELF records and other records
        // show different confirmation texts. Both paths call getMonitorInfo only when the dialog
        // returns true.
        mAdapterRecentBringFly.setOnItemClickListener { _, _, position ->
            val trainRecord = mAdapterRecentBringFly.data[position]
            //所选记录的学员就是当前正在带飞的学员时，只提示不切换
            if (trainRecord.student?.id != null && trainRecord.student?.id == getStudent()?.id) {
                ToastUtil.showToast(getString(R.string.title_bring_flying_student))
                return@setOnItemClickListener
            }
            if (trainRecord.businessType == EnumStudentFlyMode.FLY_ONESELF.code) {
                CommonDialog.show(
                    requireContext(),
                    getString(R.string.title_sure_to_fly_oneself),
                    false
                ) {
                    if (it) {
                        getMonitorInfo(trainRecord)
                    }
                }
            } else {
                CommonDialog.show(
                    requireContext(),
                    getString(R.string.title_sure_to_switch_student_to_practice),
                    false
                ) {
                    if (it) {
                        getMonitorInfo(trainRecord)
                    }
                }
            }
        }
    }

    /**
     * 获取教练近期带飞的学员列表
     */
    fun getCoachRecentFlyTeachList() {
        // finishRefresh runs before the result code is checked, so the pull indicator stops on
        // both success and failure.
        viewModel.getCoachRecentFlyTeachList().observe(this) { result ->
            binding.refreshLayout.finishRefresh()
            if (result.code == "0") {
                // The cast assumes data is a mutable list of TrainRecordEntity, because the list
                // is sorted in place and then handed to the adapter.
                val list = result.data as MutableList<TrainRecordEntity>
                if (list.isNotEmpty()) {
                    // compareValues(bMatch, aMatch) orders true before false. For [X, current],
                    // comparing X with current gives compareValues(true, false), which is
                    // positive, so current moves ahead of X. sortWith is stable, so the other
                    // records keep the server's order.
                    if (list.size > 1) {
                        //当前学员的记录排在最上面
                        list.sortWith { a, b ->
                            compareValues(b.student?.id != null && b.student?.id == getStudent()?.id,
                                a.student?.id != null && a.student?.id == getStudent()?.id)
                        }
                    }
                    mAdapterRecentBringFly.setNewInstance(list)
                } else {
                    // An empty list still replaces the data so that old rows are cleared before
                    // the empty view appears.
                    mAdapterRecentBringFly.setNewInstance(list)
                    mAdapterRecentBringFly.setEmptyView(
                        ViewUtils.emptyDataView(
                            com.jalnevel.module.common.R.string.no_data,
                            requireContext()
                        )
                    )
                }
            } else {
                // On failure the current rows are kept. The error view's retry calls this same
                // method again.
                ToastUtil.showToast(requireContext(), result.msg ?: "")
                mAdapterRecentBringFly.setEmptyView(
                    ViewUtils.serverErrorView(requireContext()) {
                        getCoachRecentFlyTeachList()
                    })
            }
        }
    }

    /***
     * 获取训练记录对应的监控信息，通过事件发送后关闭页面
     */
    fun getMonitorInfo(trainRecord: TrainRecordEntity) {
        // Runs once the user has confirmed in either dialog. The record's id is passed to the
        // monitor-info request.
        viewModel.getMonitorInfo(trainRecord.id).observe(this) { result ->
            if (result.code == "0") {
                val infoEntity = result.data
                //业务类型为飞自己且角色为1时，用教练信息作为学员
                if (infoEntity != null && trainRecord.businessType == EnumStudentFlyMode.FLY_ONESELF.code && trainRecord.roleCode == 1) {
                    // Only realName, selectLicense and avatar are filled. The coach's name and
                    // avatar fall back to empty strings when they are null.
                    val stu= ClassStudentEntity()
                    stu.realName=infoEntity.coach?.realName ?:""
                    stu.selectLicense=infoEntity.license
                    stu.avatar=infoEntity.coach?.avatar ?:""
                    infoEntity.student=stu
                }
                // infoEntity may be null and is posted anyway. The cast assumes the fragment's
                // context is an Activity, which is then finished.
                IEventBus.post(EventMsg(EventMsg.SWITCH_MONITOR_RECENT_BRING_FLY_STUDENT, infoEntity))
                (requireContext() as Activity).finish()
            } else {
                ToastUtil.showToast(requireContext(), result.msg ?: "")
            }
        }
    }

    /**
     * Reruns the same load. Load-more is disabled in initRecycler, so this is the only refresh
     * path besides the error retry.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        getCoachRecentFlyTeachList()
    }
}
