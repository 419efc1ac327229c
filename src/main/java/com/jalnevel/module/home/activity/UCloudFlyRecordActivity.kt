/*
 * Shows the signed-in user's fly records for a chosen date range in a pull-to-refresh list.
 * onCreate runs init first, which builds the loading manager, the refresh layout, the list and the
 * default range. Only after that does it fetch, because every fetch reads its range from the two
 * date text views. Fetches start on creation, on pull-to-refresh, from the retry view and after a
 * range is picked in the date dialog. Each fetch sends the user id and the current range to the
 * view model and feeds the observed result into the adapter and the loading states.
 */
package com.jalnevel.module.home.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.datepicker.DateConfigDialogFragment
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.UcloudFlyRecordAdapter
import com.jalnevel.module.home.bean.UcloudFlyRecordEntity
import com.jalnevel.module.home.databinding.ActivityUcloudFlyRecordBinding
import com.jalnevel.module.home.viewmodel.UCloudSyncViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.AccountUtil
import java.text.SimpleDateFormat
import java.util.Calendar

class UCloudFlyRecordActivity : BaseBindingActivity<ActivityUcloudFlyRecordBinding>(), OnRefreshListener {
    /**
     * 加载页面管理
     */
    private lateinit var mLoadingManager: LoadingAndRetryManager

    /**
     * Holds the rows of the last successful fetch; on failure getUcloudFlyRecord checks whether it
     * is empty to decide whether to show the retry view.
     */
    private lateinit var mAdapter: UcloudFlyRecordAdapter

    companion object {
        fun toActivity(activity: Activity) {
            activity.startActivity(Intent(activity, UCloudFlyRecordActivity::class.java))
        }
    }

    /**
     * Built on first use with this activity as owner, so the same view model is kept across
     * configuration changes of this screen.
     */
    private val viewModel: UCloudSyncViewModel by lazy {
        ViewModelProvider(this).get(UCloudSyncViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.fly_record)
        // Must follow init, because the request reads the range that initDateView writes into the
        // two text views.
        getUcloudFlyRecord()
    }

    /**
     * Sets the default range to today and the 29 days before it, 30 days counting both ends,
     * written as yyyy-MM-dd text into the end and start views.
     */
    private fun initDateView() {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        binding.endTimeTv.text = sdf.format(calendar.time)
        calendar.add(Calendar.DATE, -29)
        binding.startTimeTv.text = sdf.format(calendar.time)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        mLoadingManager = LoadingAndRetryManager(binding.refreshLayout, object : OnLoadingAndRetryListener {
            //点击重试重新请求数据
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener { getUcloudFlyRecord() }
            }
        })
        // showContent or showEmpty replace the loading view when the response code is "0".
        // Otherwise a toast is shown, and the retry view too while no rows are listed.
        mLoadingManager.showLoading()
        // Only pull-down refresh is used; each refresh reloads the whole range, so load-more
        // paging is switched off below.
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setEnableLoadMore(false)

        initRecycler()
        initDateView()
    }

    private fun initRecycler() {
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.layoutManager = layoutManager
        mAdapter = UcloudFlyRecordAdapter(mContext)
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position -> }
    }



    override fun initListener() {
        super.initListener()
        // The tap reaches onClick, which opens the range dialog for this view.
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
        // The dialog opens preset to the range currently shown in the two text views.
        DateConfigDialogFragment.newInstance(0, binding.startTimeTv.text.toString(),
                binding.endTimeTv.text.toString(), true, object : DateConfigDialogFragment.Companion.Callback {
            // Picking a range overwrites both text views and fetches again at once, so the list
            // matches the range on screen.
            override fun onSelectRangeDays(start: String, end: String) {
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

    private fun getUcloudFlyRecord() {
        // With no signed-in user the id falls back to an empty string and the request is still
        // sent.
        viewModel.getUcloudFlyRecord(AccountUtil.getUser()?.basicUserBrief?.id
                ?: "", binding.startTimeTv.text.toString(), binding.endTimeTv.text.toString())
                .observe(this) {
                    // Called before the code is checked so the pull indicator closes on success
                    // and failure alike.
                    binding.refreshLayout.finishRefresh()
                    if (it.code == "0") {
                        // Only a code of "0" counts as success; its data is then cast to a list of
                        // fly records.
                        val datas = it.data as MutableList<UcloudFlyRecordEntity>
                        if (datas.isNotEmpty()) {
                            mLoadingManager.showContent()
                            mAdapter.setNewInstance(datas)
                        } else {
                            // The adapter is cleared before the empty view appears, so a range
                            // with no records leaves no old rows behind.
                            mAdapter.setNewInstance(arrayListOf())
                            mLoadingManager.showEmpty()
                        }
                    } else {
                        ToastUtil.showToast(mContext, it.msg ?: "")
                        // Rows from an earlier successful load stay visible after a failed
                        // refresh; the retry view only replaces a list that is empty.
                        if (mAdapter.data.isEmpty()) mLoadingManager.showRetry()
                    }
                }
    }

    /**
     * Pull-to-refresh repeats the request for the range currently shown.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        getUcloudFlyRecord()
    }

}
