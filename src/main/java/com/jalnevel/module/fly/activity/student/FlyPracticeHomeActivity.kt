/*
 * Shows a student's practice home screen: a set of entry views that open other screens, and a
 * paged, pull-to-refresh list of recent flight records loaded through FlyViewModel. init builds
 * the list adapter and its click handlers, initListener routes the entry views and the refresh
 * gestures to this activity, and onResume starts each load. onRefresh and onLoadMore set
 * mPageIndex and isLoadMore, and getData's observer reads them to decide whether a page replaces
 * or extends the list. Flight entries pass through a READ_PHONE_STATE permission request, and
 * resuming a recorded flight first fetches its monitor info.
 */
package com.jalnevel.module.fly.activity.student

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.EnumStudentFlyMode
import com.jalnevel.module.common.bean.MonitorInfoEntity
import com.jalnevel.module.common.bean.StudentInfoEntity
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.FieldMonitorActivity
import com.jalnevel.module.fly.activity.FlyRecordActivity
import com.jalnevel.module.fly.activity.uav.FlyCheckActivity
import com.jalnevel.module.fly.activity.uav.MyUavActivity
import com.jalnevel.module.fly.adapter.RecentBringFlyAdapter
import com.jalnevel.module.fly.bean.TrainRecordEntity
import com.jalnevel.module.fly.databinding.ActivityFlyPracticeHomeBinding
import com.jalnevel.module.fly.viewmodel.FlyViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.network.bean.BaseResponseList

class FlyPracticeHomeActivity : BaseBindingActivity<ActivityFlyPracticeHomeBinding>(),
    OnRefreshLoadMoreListener {

    /**
     * Lazy, so the provider is only built on first use, once the activity exists;
     * ViewModelProvider(this) ties the FlyViewModel to this activity's store.
     */
    private val viewModel by lazy { ViewModelProvider(this)[FlyViewModel::class.java] }
    /**
     * Assigned in init, which onCreate calls; onResume and every click handler read it, so they
     * rely on onCreate having run init first.
     */
    lateinit var mAdapterRecentBringFly: RecentBringFlyAdapter
    /**
     * Zero-based page number sent with each list request. onRefresh resets it to 0, onLoadMore
     * raises it, and getData lowers it again when a load-more page fails.
     */
    private var mPageIndex = 0
    /**
     * Tells getData's observer whether the page it receives is appended (true) or replaces the
     * list (false).
     */
    private var isLoadMore = false
    private var mSelectOption = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The false fills isRegisterEventBus in the init override below.
        init(R.string.title_fly_practice, false)
    }

    override fun onResume() {
        super.onResume()
        // Both requests run on every return to this screen, so the list and the firmware badge
        // reflect changes made in the screens opened from here. The list reloads from page 0.
        onRefresh(binding.refreshLayout)
        getUavFirmwareUpdateNum()
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)

        // The check entry is hidden here, although initListener still gives it a click listener.
        binding.layoutCheck.gone()

        mAdapterRecentBringFly = RecentBringFlyAdapter(mContext, 0)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = mAdapterRecentBringFly
        // Child clicks fire only for ids registered here; this button resumes that row's flight
        // through getMonitorInfo.
        mAdapterRecentBringFly.addChildClickViewIds(R.id.item_to_bring_fly)
        mAdapterRecentBringFly.setOnItemChildClickListener { _, view, i ->
            val entity = mAdapterRecentBringFly.data[i]
            if (view.id == R.id.item_to_bring_fly)
                getMonitorInfo(entity)
        }
        mAdapterRecentBringFly.setOnItemClickListener { _, _, i ->
            val entity = mAdapterRecentBringFly.data[i]
            // Only rows with status 1 open the flight record screen; taps on rows with any other
            // status do nothing.
            if (entity.status == 1)
                FlyRecordActivity.toActivity(mContext, entity.id, 0)
        }
    }

    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        // Load-more starts disabled and is switched on only when a page response allows it, in
        // getData.
        binding.refreshLayout.setEnableLoadMore(false)
        // Each view gets this activity as its listener, so every tap lands in onClick, which tells
        // the views apart by identity.
        binding.layoutMonitor.setOnClickListener(this)
        binding.layoutApplyExam.setOnClickListener(this)
        binding.layoutUav.setOnClickListener(this)
        binding.layoutFlyField.setOnClickListener(this)
        binding.layoutToAppointmentRecord.setOnClickListener(this)
        binding.layoutToAppointment.setOnClickListener(this)
        binding.layoutCheck.setOnClickListener(this)
        binding.layoutTrainRecord.setOnClickListener(this)
        binding.layoutPracticeStatistics.setOnClickListener(this)
        binding.layoutFlyOneself.setOnClickListener(this)
        binding.layoutPracticeTask.setOnClickListener(this)
        binding.layoutPracticeExam.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Each branch compares v with one binding view, and a view that matches no branch is
        // ignored.
        when (v) {
            //练习统计
            binding.layoutPracticeStatistics -> PracticeStatisticsActivity.toActivity(mContext)
            //自主飞行
            binding.layoutFlyOneself -> getStudentInfo()
            //训练记录
            binding.layoutTrainRecord -> PracticeRecordActivity.toActivity(mContext)
            //现场监控
            binding.layoutMonitor -> {
                // The monitor screen opens from the callback given to requestPermissions, not
                // directly on the tap.
                requestPermissions(
                    arrayOf(Manifest.permission.READ_PHONE_STATE),
                    com.jalnevel.module.lib_base.R.string.get_phone_state_per_title,
                    com.jalnevel.module.lib_base.R.string.get_phone_state_per_des
                ) {
                    FieldMonitorActivity.toActivity(mContext)
                }
            }
            //申请考试
            binding.layoutApplyExam -> Routes.startActivity(mContext, "/module_home/activity/LicenseMineActivity")
            //我的无人机
            binding.layoutUav -> {
                MyUavActivity.toActivity(this)
            }
            //我的飞行场地
            binding.layoutFlyField -> Routes.startActivity(mContext, "/module_fly/activity/MyFieldListActivity")
            //预约记录
            binding.layoutToAppointmentRecord -> AppointmentRecordActivity.toActivity(mContext)
            //预约飞行
            binding.layoutToAppointment -> {
                AppointmentActivity.toActivity(mContext, "")
            }
            //电子证书
            binding.layoutCertificate -> {
                ToastUtil.showToast(mContext, "跳转")
            }
            //飞行场地申请
            binding.layoutFlyFieldApply -> {
                ToastUtil.showToast(mContext, "跳转")
            }
            //飞手检查
            binding.layoutCheck -> {
                FlyCheckActivity.toActivity(0, mContext, "mPlaneTypeId", "mPlaneNum", "mCoach", "", "", false)
            }
            //练习任务
            binding.layoutPracticeTask -> {
                // Both the task list and the exam list get the same isOperation flag, passed as
                // the extras map to Routes.startActivity.
                val map = HashMap<String, Any>()
                map["isOperation"] = true
                Routes.startActivity(mContext, "/module_task/activity/TaskListActivity", map)
            }
            //练习考试
            binding.layoutPracticeExam -> {
                val map = HashMap<String, Any>()
                map["isOperation"] = true
                Routes.startActivity(mContext, "/module_class/activity/ExamListActivity", map)
            }
        }
    }

    /**
     * 获取数据
     */
    fun getData() {
        // Requests the page at mPageIndex with a null first argument. Each call registers a new
        // observer bound to this activity's lifecycle.
        viewModel.getStudentRecentFlyList(null, mPageIndex)
            .observe(this) {
                // Both finish calls run on every response, success or failure, so whichever
                // gesture started the load stops its indicator.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                // Success is a string comparison of the response code with "0"; any other code
                // takes the error branch.
                if (it.code == "0") {
                    val data = it.data as BaseResponseList<TrainRecordEntity>
                    // Each page decides again whether load-more stays on, so the footer switches
                    // off once a page reports no more data.
                    binding.refreshLayout.setEnableLoadMore(data.loadMoreEnable())
                    data.records.apply {
                        if (isNotEmpty()) {
                            if (isLoadMore)
                                // Example: refresh loads page 0 with 10 rows; onLoadMore sets page
                                // 1 and isLoadMore, so the next 10 rows are appended for 20. A
                                // later onRefresh resets to page 0, and setNewInstance replaces
                                // all 20 rows.
                                mAdapterRecentBringFly.addData(this)
                            else
                                mAdapterRecentBringFly.setNewInstance(this)
                        } else {
                            // An empty page clears any rows still shown, so stale records never
                            // sit beside the empty view. An empty load-more page keeps the loaded rows.
                            if (!isLoadMore && mAdapterRecentBringFly.data.isNotEmpty())
                                mAdapterRecentBringFly.setList(ArrayList())
                            // The empty view is set again on every empty page, whether it came
                            // from a refresh or a load-more.
                            mAdapterRecentBringFly.setEmptyView(
                                ViewUtils.emptyDataView(com.jalnevel.module.common.R.string.no_data, mContext)
                            )
                        }
                    }
                } else {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                    // A failed load-more steps the page back, so the next load-more asks for the
                    // same page again. The retry view calls getData with the current mPageIndex.
                    if (isLoadMore) mPageIndex--
                    mAdapterRecentBringFly.setEmptyView(ViewUtils.serverErrorView(mContext) {
                        getData()
                    })
                }
            }
    }

    /**
     * 获取个人信息
     */
    private fun getStudentInfo() {
        // The loading dialog is dismissed first thing in the observer, on every response code.
        LoadDialog.show(this)
        viewModel.getStudentInfo()
            .observe(this) {
                LoadDialog.dismiss(this)
                if (it.code == "0") {
                    val data = it.data as StudentInfoEntity
                    // The student entity's enableFlyAlone decides access; when it is false, only a
                    // no-permission toast is shown.
                    if (data.enableFlyAlone()) {
                        // Only rows already loaded into the adapter are searched, so a solo-flight
                        // record on a page not yet loaded does not trigger the prompt.
                        val recentFlyList =
                            this.mAdapterRecentBringFly.data.filter { item -> item.businessType == EnumStudentFlyMode.FLY_ONESELF.code }
                        if (recentFlyList.isNotEmpty()) {
                            // The solo flight resumes only when the dialog callback receives true;
                            // any other answer leaves the screen as it is.
                            CommonDialog.show(
                                mContext,
                                "",
                                getString(R.string.title_exist_fly_alone_record),
                                getString(
                                    com.jalnevel.module.common.R.string.cancel
                                ),
                                getString(R.string.title_to_fly_continue), false
                            ) { isContinue ->
                                if (isContinue) {
                                    // Uses the same predicate as the filter above and takes the
                                    // first matching row in list order.
                                    val entity =
                                        mAdapterRecentBringFly.data.first { item -> item.businessType == EnumStudentFlyMode.FLY_ONESELF.code }
                                    getMonitorInfo(entity)
                                }
                            }
                        } else
                            requestPermissions(
                                arrayOf(Manifest.permission.READ_PHONE_STATE),
                                com.jalnevel.module.lib_base.R.string.get_phone_state_per_title,
                                com.jalnevel.module.lib_base.R.string.get_phone_state_per_des
                            ) {
                                // With no matching record, the solo-flight screen opens with no
                                // extras, starting a new flight.
                                Routes.startActivity(mContext, "/module_fly/activity/FlyAloneActivity")
                            }
                    } else {
                        ToastUtil.showToast(getString(R.string.tip_no_fly_alone_permission))
                    }
                } else {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                }
            }
    }

    /**
     * 获取飞行状态信息
     */
    fun getMonitorInfo(entity: TrainRecordEntity) {
        // Reached from the list row's button and from the continue dialog. The record id selects
        // the monitor info, and on success it is handed to the solo-flight screen under the key
        // "data", unlike the new-flight path, which passes no extras.
        viewModel.getMonitorInfo(entity.id)
            .observe(this) {
                if (it.code == "0") {
                    val data = it.data as MonitorInfoEntity
                    val map = HashMap<String, Any>()
                    map["data"] = data
                    requestPermissions(
                        arrayOf(Manifest.permission.READ_PHONE_STATE),
                        com.jalnevel.module.lib_base.R.string.get_phone_state_per_title,
                        com.jalnevel.module.lib_base.R.string.get_phone_state_per_des
                    ) {
                        Routes.startActivity(mContext, "/module_fly/activity/FlyAloneActivity", map)
                    }
                } else {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                }
            }
    }


    /**
     * 获取新固件包待更新数量
     */
    private fun getUavFirmwareUpdateNum() {
        // onResume calls this alongside the list refresh, so the dialog is shown on each return to
        // the screen and dismissed on any response.
        LoadDialog.show(this)
        viewModel.getUavFirmwareUpdateNum().observe(this) {
            LoadDialog.dismiss(this)
            if (it.code == "0") {
                val data = it.data as Int
                // A count above zero shows the badge and 0 hides it; the text is set either way. A
                // failed response leaves the badge as it was.
                binding.redNumTv.visibleOrGone(data > 0)
                binding.redNumTv.text = "$data"
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Both are reset before getData, so the observer replaces the list instead of appending to
        // it.
        isLoadMore = false
        mPageIndex = 0
        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isLoadMore = true
        // The page is raised before the request; getData lowers it again if the request fails.
        mPageIndex++
        getData()
    }

    companion object {
        /**
         * Opens the screen with no extras; it loads all of its content through its own requests.
         */
        fun toActivity(activity: Context) {
            val intent = Intent(activity, FlyPracticeHomeActivity::class.java)
            activity.startActivity(intent)
        }
    }

}
