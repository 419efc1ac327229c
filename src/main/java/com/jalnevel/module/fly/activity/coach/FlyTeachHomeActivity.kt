/*
 * Coach home screen for flight teaching. On every resume it reloads the list of recent
 * brought-flight training records and the UAV firmware update count shown on a badge, while
 * pull-to-refresh reloads only the list. Menu taps open other screens, and several of them first
 * go through a READ_PHONE_STATE permission request whose callback performs the navigation. A
 * record's child button fetches monitor info and routes to the solo-flight screen or the
 * brought-flight monitor, depending on the record's businessType, and tapping the record itself
 * opens its flight record. Touch events with more than one pointer are swallowed.
 */
package com.jalnevel.module.fly.activity.coach

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.EnumStudentFlyMode
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.FieldMonitorActivity
import com.jalnevel.module.fly.activity.FlyRecordActivity
import com.jalnevel.module.fly.activity.uav.MyUavActivity
import com.jalnevel.module.fly.adapter.RecentBringFlyAdapter
import com.jalnevel.module.fly.bean.TrainRecordEntity
import com.jalnevel.module.fly.databinding.ActivityFlyTeachHomeBinding
import com.jalnevel.module.fly.viewmodel.FlyTeachViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog

/**
 * @Description:    教员飞行教学首页
 */
class FlyTeachHomeActivity : BaseBindingActivity<ActivityFlyTeachHomeBinding>(), OnRefreshListener {

    /**
     * Created on first access and scoped to this activity through ViewModelProvider, so the same
     * instance is returned across configuration changes.
     */
    private val viewModel: FlyTeachViewModel by lazy {
        ViewModelProvider(this)[FlyTeachViewModel::class.java]
    }

    /**
     * Assigned in init, which onCreate calls; getData from onResume depends on that, since
     * onResume always runs after onCreate.
     */
    private lateinit var mAdapterRecentBringFly: RecentBringFlyAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes false for isRegisterEventBus, so this screen does not ask the base class to
        // register for events.
        init(R.string.title_fly_practice, false)
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on first display and on every return from the screens opened below, so the
        // list and badge are refetched each time.
        getData()
        getUavFirmwareUpdateNum()
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        mAdapterRecentBringFly = RecentBringFlyAdapter(mContext, 1)
        binding.recyclerRecentBringFly.layoutManager = LinearLayoutManager(this)
        binding.recyclerRecentBringFly.adapter = mAdapterRecentBringFly
        // The adapter reports child clicks only for registered ids, so this registration is what
        // lets the listener below receive item_to_bring_fly taps.
        mAdapterRecentBringFly.addChildClickViewIds(R.id.item_to_bring_fly)
        mAdapterRecentBringFly.setOnItemChildClickListener { adapter, view, position ->
            val bean = mAdapterRecentBringFly.data[position]
            when (view.id) {
                R.id.item_to_bring_fly -> {
                    getMonitorInfo(bean)
                }
            }
        }
        mAdapterRecentBringFly.setOnItemClickListener { _, _, position ->
            val bean = mAdapterRecentBringFly.data[position]
            // Opens the flight record for the tapped record's id, passing 1 as the second
            // argument.
            FlyRecordActivity.toActivity(mContext, bean.id, 1) //进入飞行记录
        }
    }

    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshListener(this)
        // Only pull-to-refresh is used, because getData always replaces the full list.
        binding.refreshLayout.setEnableLoadMore(false)
        // Every listener set here is this activity, so all taps reach onClick, which picks the
        // action by view identity.
        binding.tvFieldApply.setOnClickListener(this)
        binding.layoutBringFly.setOnClickListener(this)
        binding.layoutFlyAlone.setOnClickListener(this)
        binding.layoutAppointConfig.setOnClickListener(this)
        binding.layoutUav.setOnClickListener(this)
        binding.layoutFlyField.setOnClickListener(this)
        binding.layoutRealTimeMonitor.setOnClickListener(this)
        binding.layoutPracticeTask.setOnClickListener(this)
        binding.layoutPracticeExam.setOnClickListener(this)
        binding.layoutQuickPracticeMonitor.setOnClickListener(this)
        binding.layoutPracticeStatistics.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // The base handler runs first, then the when compares v against each bound view by
        // reference; unmatched views do nothing here.
        super.onClick(v)
        when (v) {
            binding.layoutQuickPracticeMonitor -> {
                //学员监控
                requestPermissions(
                    arrayOf("android.permission.READ_PHONE_STATE"),
                    com.jalnevel.module.lib_base.R.string.get_phone_state_per_title,
                    com.jalnevel.module.lib_base.R.string.get_phone_state_per_des
                ) {
                    // 快速监控（教员监控带飞），他是以自己的身份去监控，model传模式0
                    val bundle = HashMap<String, Any>()
                    bundle["model"] = 0
                    Routes.startActivity(
                        this@FlyTeachHomeActivity,
                        "/module_fly/activity/BringFlyMonitorActivity",
                        bundle
                    )
                }
            }
            binding.layoutRealTimeMonitor -> {
                //实时监控
                requestPermissions(
                    arrayOf("android.permission.READ_PHONE_STATE"),
                    com.jalnevel.module.lib_base.R.string.get_phone_state_per_title,
                    com.jalnevel.module.lib_base.R.string.get_phone_state_per_des
                ) {
                    FieldMonitorActivity.toActivity(mContext)
                }
            }
            // The field application entry only shows a toast with the view's own text and opens
            // nothing.
            binding.tvFieldApply -> {
                //场界申请
                ToastUtil.showToast(mContext, binding.tvFieldApply.text.toString())
            }
            binding.layoutBringFly -> {
                //带飞记录
                BringFlyRecordActivity.toActivity(mContext)
            }
            binding.layoutFlyAlone -> {
                //独飞
                requestPermissions(
                    arrayOf("android.permission.READ_PHONE_STATE"),
                    com.jalnevel.module.lib_base.R.string.get_phone_state_per_title,
                    com.jalnevel.module.lib_base.R.string.get_phone_state_per_des
                ) {
                    Routes.startActivity(
                        mContext,
                        "/module_fly/activity/FlyAloneActivity"
                    )
                }
            }

            binding.layoutAppointConfig -> {
                //预约配置
                AppointmentDateConfigHomeActivity.toActivity(mContext)
            }
            binding.layoutUav -> {
                //无人机
                MyUavActivity.toActivity(this)
            }
            binding.layoutFlyField -> {
                //飞行场地
                Routes.startActivity(
                    mContext,
                    "/module_fly/activity/MyFieldListActivity"
                )
            }
            binding.layoutPracticeTask -> {
                //飞行任务
                Routes.startActivity(
                    mContext, "/module_task/activity/AddTaskListActivity",
                    HashMap<String, Any>().apply {
                        // isOperation is passed as a route extra to the task list screen, and the
                        // exam list below gets the same extra.
                        put("isOperation", true)
                    }
                )
            }
            binding.layoutPracticeExam -> {
                //考场
                Routes.startActivity(
                    mContext, "/module_home/activity/InvigilateListActivity",
                    HashMap<String, Any>().apply {
                        put("isOperation", true)
                    }
                )
            }
            binding.layoutPracticeStatistics -> {
                //训练统计
                PracticeStatisticsActivity.toActivity(mContext)
            }
        }
    }

    /**
     * 获取监控信息
     */
    private fun getMonitorInfo(entity: TrainRecordEntity) {
        LoadDialog.show(this)
        // Observed with this activity as lifecycle owner; the dialog is dismissed on the first
        // result, before success is checked.
        viewModel.getMonitorInfo(entity.id).observe(this) { result ->
            LoadDialog.dismiss(this)
            // The result code is compared as the string "0"; any other code shows the server
            // message, or an empty toast when msg is null.
            if (result.code == "0") {
                val data = result.data
                // Example: a record whose businessType equals FLY_ONESELF.code goes to
                // FlyAloneActivity with the monitor data under "data"; any other type goes to
                // BringFlyMonitorActivity.
                if (entity.businessType == EnumStudentFlyMode.FLY_ONESELF.code) {
                    //独飞
                    val bean = HashMap<String, Any>()
                    bean["data"] = data!!
                    requestPermissions(
                        arrayOf("android.permission.READ_PHONE_STATE"),
                        com.jalnevel.module.lib_base.R.string.get_phone_state_per_title,
                        com.jalnevel.module.lib_base.R.string.get_phone_state_per_des
                    ) {
                        // 独飞要跳转到独飞页面
                        Routes.startActivity(
                            mContext,
                            "/module_fly/activity/FlyAloneActivity",
                            bean
                        )
                    }
                } else {
                    requestPermissions(
                        arrayOf("android.permission.READ_PHONE_STATE"),
                        com.jalnevel.module.lib_base.R.string.get_phone_state_per_title,
                        com.jalnevel.module.lib_base.R.string.get_phone_state_per_des
                    ) {
                        val bundle = HashMap<String, Any>()
                        bundle["data"] = data!!
                        // Unlike the quick monitor path, which sends only model 0, this path
                        // passes the fetched data and asks the monitor screen to show the register
                        // tip.
                        bundle["showRegisterUCloudTip"] = true
                        Routes.startActivity(
                            mContext,
                            "/module_fly/activity/BringFlyMonitorActivity",
                            bundle
                        )
                    }
                }
            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
            }
        }
    }

    fun getData() {
        viewModel.getCoachRecentFlyTeachList().observe(this) { result ->
            binding.refreshLayout.finishRefresh()
            if (result.code == "0") {
                // The payload is cast to a MutableList of TrainRecordEntity so it can be handed to
                // the adapter.
                val data = result.data as MutableList<TrainRecordEntity>
                if (data.isNotEmpty()) {
                    // setNewInstance replaces the adapter's backing list with this one rather than
                    // appending to it.
                    mAdapterRecentBringFly.setNewInstance(data)
                } else {
                    // Old rows are cleared only when present, so an empty response both wipes
                    // stale records and lets the no-data view show.
                    if (mAdapterRecentBringFly.data.isNotEmpty()) {
                        mAdapterRecentBringFly.setList(arrayListOf())
                    }
                    mAdapterRecentBringFly.setEmptyView(
                        ViewUtils.emptyDataView(
                            com.jalnevel.module.common.R.string.no_data,
                            mContext
                        )
                    )
                }
            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
                // On failure the list area shows a server error view whose retry action calls
                // getData again.
                mAdapterRecentBringFly.setEmptyView(
                    ViewUtils.serverErrorView(mContext) { getData() })
            }
        }
    }

    /**
     * 获取教练是否有无人机固件升级
     */
    private fun getUavFirmwareUpdateNum() {
        LoadDialog.show(this)
        viewModel.getUavFirmwareUpdateNum().observe(this) { result ->
            LoadDialog.dismiss(this)
            if (result.code == "0") {
                // The count is cast to Int. Example: 3 shows the badge with "3", and 0 hides it
                // while still setting its text.
                val number = result.data as Int
                binding.redNumTv.visibleOrGone(number > 0)
                binding.redNumTv.text = number.toString()
            }
        }
    }

    /**
     * Refresh reloads only the list. finishRefresh in getData's observer stops the spinner whether
     * the call succeeds or fails.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        getData()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // With two or more pointers, for example during a pinch, the event is consumed and not
        // passed to child views; single-pointer events take the normal path.
        return if (ev.pointerCount > 1) {
            //屏蔽双指触碰方案（缩放手势）
            return true
        } else super.dispatchTouchEvent(ev)
    }

    companion object {
        /**
         * Starts this screen with an explicit intent that carries no extras.
         */
        fun toActivity(activity: Context){
            activity.startActivity(Intent(activity,FlyTeachHomeActivity::class.java))
        }
    }

}
