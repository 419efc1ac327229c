/*
 * Shows the progress timeline of a request to join an organization. The timeline is built either
 * from a JoinOrgBean passed in the intent or from a detail request made through the view model.
 * onCreate reads the intent extras and calls init with a title chosen by the status extra. init
 * then sets up the loading manager and the list, and either renders the passed bean directly or
 * fetches details. Retry and pull-to-refresh fetch again, and each successful response rebuilds
 * the list, title and resubmit button. Resubmit asks for location and phone-state permissions,
 * then routes to the join form with the current ids, and a message event with the join flag closes
 * the screen.
 */
package com.jalnevel.module.home.activity.org

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalnevel.module.common.bean.HomeModuleConfig
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.home.adapter.JoinOrgProgressListAdapter
import com.jalnevel.module.home.bean.JoinOrgBean
import com.jalnevel.module.home.databinding.ActivityJoinOrgProgressBinding
import com.jalnevel.module.home.viewmodel.JoinOrgProgressViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes

class JoinOrgProgressActivity : BaseBindingActivity<ActivityJoinOrgProgressBinding>(), OnRefreshListener {

    private lateinit var mLoadingManager: LoadingAndRetryManager
    private val viewModel by viewModels<JoinOrgProgressViewModel>()
    private lateinit var mAdapter: JoinOrgProgressListAdapter
    /**
     * Replaced with a new list on every render instead of being mutated, so the adapter always
     * gets a fresh instance.
     */
    private var progressList: MutableList<JoinOrgBean> = mutableListOf()
    /**
     * Bean currently shown; resubmit needs it to be non-null, and each successful fetch replaces
     * it.
     */
    private var joinOrgBean: JoinOrgBean? = null
    private var applyId: String? = null
    private var applyTenantId :String? = null
    private var settledStatus: Int? = null
    /**
     * Picks only the initial title; later titles follow the bean's own status.
     */
    private var status = 0
    private var isRecordList = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyId = intent?.getStringExtra("applyId")
        applyTenantId = intent?.getStringExtra("applyTenantId")
        settledStatus = intent?.getIntExtra("settledStatus", 0) ?: 0
        status = intent?.getIntExtra("status", 0) ?: 0
        isRecordList = intent?.getBooleanExtra("isRecordList", false) ?: false
        // A status outside 0..2 leaves init uncalled, so the loading manager and adapter are never
        // set up.
        when (status) {
            0 -> init(R.string.wait_audit2)
            1 -> init(R.string.audit_pass)
            2 -> init(R.string.title_not_pass)
        }
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // A bean passed here skips the network request entirely.
        joinOrgBean = intent?.getParcelableExtra<JoinOrgBean>("joinOrgBean")
        mLoadingManager =
            LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    retryView.setOnClickListener {
                        getJoinTenantDetails()
                    }
                }
            })
        // Loading shows first; the passed-bean branch replaces it with content right away.
        mLoadingManager.showLoading()
        initRecycler()
        if (joinOrgBean == null) {
            getJoinTenantDetails()
        } else {
            mLoadingManager.showContent()
            progressList = mutableListOf()

            // The first row is a synthetic entry holding only the submission time, so a passed
            // bean yields two rows: submitted, then its current status.
            progressList.add(JoinOrgBean(createTime = joinOrgBean?.createTime))

            progressList.add(joinOrgBean!!)
            mAdapter.setNewInstance(progressList)
            // The resubmit button appears only for a rejected request (status 2), and not when the
            // screen is opened from the record list.
            binding.reSubmit.visibleOrGone(joinOrgBean?.status == 2 && !isRecordList)
            when (joinOrgBean?.status) {
                0 -> {
                    mTitleBar.setTitle(R.string.wait_audit2)
                }
                1 -> {
                    mTitleBar.setTitle(R.string.audit_pass)
                }
                2 -> {
                    mTitleBar.setTitle(R.string.title_not_pass)
                }
            }
        }

    }

    override fun initListener() {
        super.initListener()
        // Both click handling and refresh go to this activity, through onClick and onRefresh.
        binding.reSubmit.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshListener(this)
    }

    private fun initRecycler() {
        val mLayoutManager = LinearLayoutManager(mContext)
        mLayoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.layoutManager = mLayoutManager
        mAdapter = JoinOrgProgressListAdapter(mContext)
        binding.recyclerView.adapter = mAdapter

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.reSubmit -> {
                if (joinOrgBean != null) {

                    // The route to the join form runs inside the callback given to
                    // requestPermissions, not directly.
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.READ_PHONE_STATE
                        ),
                        com.jalnevel.module.lib_base.R.string.get_location_per_title,
                        com.jalnevel.module.lib_base.R.string.get_location_per_des4
                    ) {

                        val params = hashMapOf<String, Any>()
                        joinOrgBean?.let { params["joinOrgBean"] = it }
                        // Missing ids become empty strings and a missing settledStatus becomes 0,
                        // so the map never holds null.
                        params["applyId"] = applyId ?: ""
                        params["settledStatus"] = settledStatus ?: 0
                        params["applyTenantId"] = applyTenantId ?: ""
                        Routes.startActivity(
                            mContext,
                            "/module_home/activity/JoinOrgActivity",
                            params
                        )
                    }
                }else{
                    ToastUtil.showToast(R.string.data_error)
                }
            }
        }
    }

    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        // Any IMessageEvent whose code equals JOIN_ORG_FLAG finishes this screen.
        if (event is IMessageEvent<*> && event.code == HomeModuleConfig.JOIN_ORG_FLAG) {
            finish()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getJoinTenantDetails()
    }

    private fun getJoinTenantDetails() {

        // A non-empty applyId selects the join-detail request; a null or empty one falls back to
        // the existing-tenant request by applyTenantId.
        val liveData = if (applyId?.isNotEmpty() == true) {
            viewModel.getJoinTenantDetails(applyId)
        } else {
            viewModel.getExistTenantDetails(applyTenantId)
        }
        // Each call observes a new LiveData with this activity as owner, so retries and refreshes
        // add observers.
        liveData.observe(this) {
            // Stops the refresh indicator on both success and failure.
            binding.refreshLayout.finishRefresh()
            // A code of "0" means success; any other code goes to the retry branch.
            if (it.code == "0") {
                joinOrgBean = it.data
                mLoadingManager.showContent()
                progressList = mutableListOf()

                progressList.add(JoinOrgBean(createTime = it.data?.createTime))
                it.data?.let { data ->
                    if (data.status != 0) {
                        data.updateTime = it.data?.auditTime
                    }
                    progressList.add(data)
                }
                // A passed request gets a third row with status 3, stamped with the audit time and
                // carrying the manager client URL and account details. Status 1 therefore yields
                // three rows: submitted, passed, account.
                if (it.data?.status == 1) {
                    progressList.add(
                        JoinOrgBean(
                            status = 3,
                            createTime = it.data?.auditTime,
                            managerClientUrl = it.data?.managerClientUrl,
                            applyTenantManagerAccount = it.data?.applyTenantManagerAccount,
                            applyTenantManagerPwd = it.data?.applyTenantManagerPwd
                        )
                    )
                }
                mAdapter.setNewInstance(progressList)
                binding.reSubmit.visibleOrGone(joinOrgBean?.status == 2 && !isRecordList)
                when (it.data?.status) {
                    0 -> {
                        mTitleBar.setTitle(R.string.wait_audit2)
                    }
                    1 -> {
                        mTitleBar.setTitle(R.string.audit_pass)
                    }
                    2 -> {
                        mTitleBar.setTitle(R.string.title_not_pass)
                    }
                }
            } else {
                // On failure the retry view replaces the list, and the server message is toasted.
                mLoadingManager.showRetry()
                ToastUtil.showToast(it.msg)
            }
        }
    }
}
