/*
 * Lists the signed-in user's UCloud flight records for a date range chosen on screen. init wires a
 * loading/retry manager around the refresh layout, pull-to-refresh without load-more, the list and
 * a default range, and onCreate then makes the first request. Every request reads its range from
 * the start and end text views, which the date dialog rewrites, so those views hold the state
 * shared by the first load, retry, refresh and date change. A reply with code "0" fills the list
 * or shows the empty view.
 */
package com.jalnevel.module.home.activity.ucloud

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.R
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.datepicker.DateConfigDialogFragment
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.home.adapter.UcloudFlyRecordAdapter
import com.jalnevel.module.home.bean.UcloudFlyRecordEntity
import com.jalnevel.module.home.databinding.ActivityUcloudFlyRecordBinding
import com.jalnevel.module.home.viewmodel.UCloudSyncViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.AccountUtil
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * UCloud飞行记录
 */
class UCloudFlyRecordActivity : BaseBindingActivity<ActivityUcloudFlyRecordBinding>(),
    OnRefreshListener{

    /**
     * Both are set in init, which onCreate runs before the first request, so the result observer
     * can use them.
     */
    private lateinit var mAdapter : UcloudFlyRecordAdapter
    private lateinit var mLoadingManager: LoadingAndRetryManager

    private val viewModel: UCloudSyncViewModel by lazy {
        ViewModelProvider(this).get(UCloudSyncViewModel::class.java)
    }

    companion object {
        /**
         * 跳转进来
         */
        fun toActivity(activity: Activity) {
            activity.let {
                activity.startActivity(Intent(activity, UCloudFlyRecordActivity::class.java))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.title_fly_record)
        getUcloudFlyRecord()
    }

    private fun initDateView() {
        // Dates travel as yyyy-MM-dd strings to the dialog and the request alike.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        //当前时间作为查询最后一天
        val current = Calendar.getInstance()
        val currentYear = current[Calendar.YEAR]
        val currentMonth = current[Calendar.MONTH]
        val currentDay = current[Calendar.DAY_OF_MONTH]
        binding.endTimeTv.text = sdf.format(current.time)
        //前一个月作为查询开始时间
        current.add(Calendar.DAY_OF_MONTH, -29)
        binding.startTimeTv.text = sdf.format(current.time)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        mLoadingManager = LoadingAndRetryManager(
            binding.refreshLayout,
            object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    // Tapping the retry view repeats the request with the range currently on
                    // screen.
                    retryView.setOnClickListener { getUcloudFlyRecord() }
                }
            })
        // The loading view stays until the first result swaps it for content, empty or retry.
        mLoadingManager.showLoading()
        binding.refreshLayout.setOnRefreshListener(this)
        // The whole range comes back in one request, so there is no next page to load.
        binding.refreshLayout.setEnableLoadMore(false)
        initRecycler()
        initDateView()
    }

    private fun initRecycler() {
        //垂直布局
        val manager = LinearLayoutManager(mContext)
        //方向--垂直
        manager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = manager
        mAdapter = UcloudFlyRecordAdapter(mContext)
        binding.recyclerView.adapter=mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
        }
    }

    override fun initListener() {
        super.initListener()
        binding.slotSetLinear.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.slotSetLinear -> {
                showCalenderDialog()
            }
        }
    }

    private fun showCalenderDialog() {
        DateConfigDialogFragment.newInstance(
            0,
            binding.startTimeTv.text.toString(),
            binding.endTimeTv.text.toString(),
            true,
            object : DateConfigDialogFragment.Companion.Callback {
                override fun onSelectRangeDays(start: String, end: String) {
                    // Both text views are written before the request, since getUcloudFlyRecord
                    // reads the range from them.
                    binding.startTimeTv.text = start
                    binding.endTimeTv.text = end
                    getUcloudFlyRecord()
                }

                override fun onSelectSpecificDays(dateList: List<String>) {

                }

            }).show(supportFragmentManager, "DateConfigDialogFragment")

    }

    override fun <T> onEventBusMessage(event: T) {
        super.onEventBusMessage(event)
        if (event is EventMsg<*>) {

        }
    }

    private fun getUcloudFlyRecord(){
        viewModel.getUcloudFlyRecord(AccountUtil.user?.basicUserBrief?.id ?: "", binding.startTimeTv.text.toString(), binding.endTimeTv.text.toString()).observe(this){
            // Called for every result, so the pull-to-refresh indicator stops on success and
            // failure alike.
            binding.refreshLayout.finishRefresh()
            when(it.code){
                "0" ->{
                    val recordList = it.data as MutableList<UcloudFlyRecordEntity>
                    if (recordList.isNotEmpty()){
                        mLoadingManager.showContent()
                        mAdapter.setNewInstance(recordList)

                    }else{
                        // An empty list replaces the rows of the previous range before the empty
                        // view appears.
                        mAdapter.setNewInstance(mutableListOf<UcloudFlyRecordEntity>())
                        mLoadingManager.showEmpty()
                    }
                }
                else ->{
                    // Any code other than "0" shows the message, or an empty toast when msg
                    // is null, and the current list is kept; with no rows yet the retry view is shown.
                    ToastUtil.showToast(mContext, it.msg ?: "")
                    if (mAdapter.data.isEmpty()) {
                        mLoadingManager.showRetry()
                    }
                }
            }
        }
    }
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A pull repeats the request for the range already shown.
        getUcloudFlyRecord()
    }
}
