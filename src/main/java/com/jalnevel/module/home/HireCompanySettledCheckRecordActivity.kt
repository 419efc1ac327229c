/*
 * Shows the audit history for one tenant id taken from the "applyTenantId" intent extra.
 * Pull-to-refresh, a tap on the retry view and an IMessageEvent with HIRE_SETTLED_COMPANY_FLAG all
 * call onRefreshData. That method asks the view model for the history and observes the returned
 * LiveData for the activity's lifetime. The result switches the loading manager between empty,
 * content and retry, and tapping a row routes to the settle-progress screen with that row's ids.
 */
package com.jalnevel.module.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalnevel.module.common.bean.HomeModuleConfig
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.home.adapter.HireCompanySettledCheckRecordListAdapter
import com.jalnevel.module.home.bean.CompanyAuditHistoryBean
import com.jalnevel.module.home.databinding.ActivityHireCompanySettledCheckRecordBinding
import com.jalnevel.module.home.viewmodel.HireCompanySettledCheckRecordViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes
import org.json.JSONException

/**
 * @desc 企业入驻审批记录
 */
class HireCompanySettledCheckRecordActivity :
    BaseBindingActivity<ActivityHireCompanySettledCheckRecordBinding>(), OnRefreshListener {
    /**
     * Created in init before the first request, and used by every result branch of
     * getHireCompanyList.
     */
    private lateinit var mLoadingManager: LoadingAndRetryManager
    private val viewModel by lazy { ViewModelProvider(this).get(HireCompanySettledCheckRecordViewModel::class.java) }
    private lateinit var mAdapter: HireCompanySettledCheckRecordListAdapter
    private var applyTenantId: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.check_record)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // This may be null when the extra is absent; it is passed to the view model unchanged.
        applyTenantId = intent?.getStringExtra("applyTenantId")
        // The retry view reloads through the same path as pull-to-refresh.
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener { onRefreshData() }
            }
        })
        mLoadingManager.showLoading()
        // The adapter and the loading manager are lateinit, so both must be set up before
        // onRefreshData, whose observer uses them.
        initRecycler()
        onRefreshData()
    }

    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshListener(this)
    }

    private fun initRecycler() {
        val layoutManager = LinearLayoutManager(mContext).apply {
            orientation = RecyclerView.VERTICAL
        }
        binding.recyclerView.layoutManager = layoutManager
        mAdapter = HireCompanySettledCheckRecordListAdapter(mContext) {
            Routes.startActivity(
                mContext, "/module_home/activity/HireSettleProgressActivity",
                hashMapOf<String, Any>().apply {
                    // Only a non-null applyId and status go into the route map, and isList is
                    // always true; for example, a row with applyId "9" and no status sends only
                    // applyId and isList.
                    it.applyId?.let { put("applyId", it) }
                    it.status?.let { put("status", it) }
                    put("isList", true)
                }
            )
        }
        binding.recyclerView.adapter = mAdapter
    }

    private fun onRefreshData() {
        getHireCompanyList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    @Throws(JSONException::class)
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        // Events of other types, and events with other codes, are ignored.
        if (event is IMessageEvent<*>) {
            when (event.code) {
                // 收到该事件时重新加载列表
                HomeModuleConfig.HIRE_SETTLED_COMPANY_FLAG -> {
                    onRefreshData()
                }
            }
        }
    }

    private fun getHireCompanyList() {
        viewModel.getCompanyAuditHistory(applyTenantId).observe(this) {
            // Stops the pull-to-refresh indicator for every result, whether it succeeds or fails.
            binding.refreshLayout.finishRefresh()
            // Only code "0" counts as success; a null or empty list then shows the empty view.
            if (it.code == "0") {
                if (it.data.isNullOrEmpty()) {
                    mLoadingManager.showEmpty()
                } else {
                    //如果数据为空，则获取到的是一个null；不为空，则获取到的是一个指定的真实集合
                    val data: List<CompanyAuditHistoryBean> = it.data ?: ArrayList()
                    // Replaces the whole list with a mutable copy rather than appending to it.
                    mAdapter.setNewInstance(data.toMutableList())
                    mLoadingManager.showContent()
                }
            } else {
                // Any other code shows the server message and the retry view, whose click reloads
                // the list.
                ToastUtil.showToast(it.msg)
                mLoadingManager.showRetry()
            }
        }
    }
}
