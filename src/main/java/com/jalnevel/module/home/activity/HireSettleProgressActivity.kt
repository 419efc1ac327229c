/*
 * Shows the steps of a company settlement application as a vertical list built from one detail
 * request. It also turns a single bottom button into either a revoke action or a re-submit action,
 * depending on the audit status. init reads the launch extras, sets up the loading and retry view
 * and the list, then fetches the details; pull-to-refresh and the retry view call the same fetch.
 * The fetched bean is kept in companySettleBean, which both button paths need. The button's text
 * decides which path a click takes, so the text set after a fetch or a revoke also acts as state.
 * A matching event bus message closes the screen.
 */
package com.jalnevel.module.home.activity

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalnevel.module.common.bean.HomeModuleConfig
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.databinding.HintPopViewBinding
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.HireSettleProgressListAdapter
import com.jalnevel.module.home.bean.CompanySettleBean
import com.jalnevel.module.home.databinding.ActivityHireSettleProgressBinding
import com.jalnevel.module.home.viewmodel.HireSettleProgressViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog

class HireSettleProgressActivity : BaseBindingActivity<ActivityHireSettleProgressBinding>(),
    OnRefreshListener {
    private val viewModel: HireSettleProgressViewModel by lazy {
        ViewModelProvider(this)[HireSettleProgressViewModel::class.java]
    }
    /**
     * Sent with every detail request, and replaced by the data returned from a successful revoke,
     * so later refreshes ask for that value instead.
     */
    private var applyId: String? = null
    private var applyTenantId: String? = null
    private var companyId: String? = null
    private var reason: String? = null
    /**
     * Zero when the extra is missing; a nonzero value changes how the steps are built and when the
     * button shows.
     */
    private var downDate = 0L
    private var auditStatus = 0
    private var status: Int? = null
    /**
     * When true, the button stays hidden whatever the audit status.
     */
    private var isList = false
    /**
     * Null until the first successful fetch; while null, a button click only shows a data error
     * toast.
     */
    private var companySettleBean: CompanySettleBean? = null
    private lateinit var mAdapter: HireSettleProgressListAdapter
    /**
     * Replaced with a fresh list on each successful fetch, so steps from an earlier fetch never
     * pile up.
     */
    private var progressList = mutableListOf<CompanySettleBean>()
    private lateinit var mLoadingManager: LoadingAndRetryManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.company_check)

    }

    /**
     * Order matters here: the loading manager must exist before showLoading, and initRecycler must
     * run before the fetch because the fetch result calls the lateinit mAdapter.
     */
    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        applyId = intent?.getStringExtra("applyId")
        applyTenantId = intent?.getStringExtra("applyTenantId")
        companyId = intent?.getStringExtra("companyId")
        reason = intent?.getStringExtra("reason")
        downDate = intent?.getLongExtra("downDate", 0L) ?: 0L
        auditStatus = intent?.getIntExtra("auditStatus", 0) ?: 0
        // The -1 default stands for a missing extra and is stored as null.
        status =
            intent?.getIntExtra("status", -1)?.let { if (it == -1) null else it }
        isList = intent?.getBooleanExtra("isList", false) ?: false
        mLoadingManager =
            LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    // Retrying runs the same fetch as the first load and pull-to-refresh.
                    retryView.setOnClickListener { getJoinTenantDetails() }
                }
            })
        mLoadingManager.showLoading()
        initRecycler()
        getJoinTenantDetails()
    }

    override fun initListener() {
        super.initListener()
        // Button clicks reach onClick below through this activity.
        binding.reSubmit.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshListener(this)
    }

    private fun initRecycler() {
        val manager = LinearLayoutManager(mContext)
        manager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.layoutManager = manager
        mAdapter = HireSettleProgressListAdapter(mContext)
        binding.recyclerView.adapter = mAdapter
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Which action runs depends only on the button text matching cancel_revoke, which the
        // fetch or revoke code sets.
        if (v == binding.reSubmit) {
            if (companySettleBean != null) {
                if (binding.reSubmit.text == getString(R.string.cancel_revoke)) {//撤销
                    // This local binding is the popup's layout and shadows the activity binding
                    // inside this block.
                    val binding = HintPopViewBinding.inflate(layoutInflater)
                    MyPopupWindowManager(
                        v,
                        binding.root,
                        object : PopClickListener {
                            override fun result(result: Int, view: View?) {
                                // Only a result of 0 from the popup starts the revoke.
                                if (result == 0) {
                                    undoChangeCompany()
                                }
                            }
                        },
                        mContext.getString(com.jalnevel.module.common.R.string.hint),
                        getString(R.string.sure_post_revoke)
                    ).show()
                } else {
                    val p = arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE
                    )
                    // The navigation sits in the callback given to requestPermissions with the
                    // location and phone state permissions.
                    requestPermissions(
                        p,
                        com.jalnevel.module.lib_base.R.string.get_location_per_title,
                        com.jalnevel.module.lib_base.R.string.get_location_per_des4
                    ) {
                        // Missing ids are sent as empty strings; the bean is added only when
                        // present, and it carries any createTime change made while building the
                        // steps.
                        val map = HashMap<String, Any>()
                        companySettleBean?.let { map["companySettleBean"] = it }
                        map["applyId"] = applyId ?: ""
                        map["auditStatus"] = auditStatus
                        map["applyTenantId"] = applyTenantId ?: ""
                        map["companyId"] = companyId ?: ""
                        Routes.startActivity(
                            mContext,
                            "/module_home/activity/HireCompanySettledActivity",
                            map
                        )
                    }
                }
            } else {
                ToastUtil.showToast(com.jalnevel.module.common.R.string.data_error)
            }
        }
    }

    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>) {
            // Only the settled-company code closes this screen; other events pass through to the
            // base class.
            if (event.code == HomeModuleConfig.HIRE_SETTLED_COMPANY_FLAG) {
                finish()
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getJoinTenantDetails()
    }

    //企业入驻-撤销
    private fun undoChangeCompany() {
        // The dialog is dismissed in the observer whatever code comes back.
        LoadDialog.show(mContext)
        // Called only from onClick after companySettleBean was checked as non-null, so a real id
        // is passed.
        viewModel.undoChangeCompany(companySettleBean?.id).observe(this) {
            LoadDialog.dismiss(mContext)
            when (it.code) {
                "0" -> {
                    applyId = it.data
                    // Tells other screens that the settlement was revoked.
                    IEventBus.post(IMessageEvent(HomeModuleConfig.CANCEL_CHANGE_SETTLE_FLAG, ""))
                    // Only the bean and button change here; the list keeps its old steps until the
                    // next fetch rebuilds them.
                    companySettleBean?.auditStatus = 2
                    binding.reSubmit.text = getString(R.string.re_submit)
                    binding.reSubmit.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            com.jalnevel.module.lib_base.R.color.color_FFFFFF
                        )
                    )
                    binding.reSubmit.setBackgroundResource(com.jalnevel.module.common.R.drawable.selector_tv_blue2)
                    ToastUtil.showToast(R.string.revoke_success)
                }

                else -> ToastUtil.showToast(it.msg)
            }
        }
    }

    private fun getJoinTenantDetails() {
        viewModel.getExistCompanySettleDetails(applyId).observe(this) {
            // The refresh indicator stops on success and on failure alike.
            binding.refreshLayout.finishRefresh()
            if (it.code == "0") {
                companySettleBean = it.data
                mLoadingManager.showContent()
                progressList = mutableListOf()
                // Progress steps are assembled locally from the detail result
                if (downDate == 0L) {
                    // With no downDate, the first step is a bare bean holding only the creation
                    // time. The second step is the fetched bean itself, whose createTime becomes
                    // auditTime once auditStatus is not 0. For example, createTime 100, auditTime
                    // 200 and auditStatus 2 give steps dated 100 and 200.
                    progressList.add(CompanySettleBean(createTime = it.data?.createTime))
                    // This changes the same object stored in companySettleBean, not a copy.
                    it.data?.let { settleBean ->
                        if (it.data?.auditStatus != 0) settleBean.createTime =
                            settleBean.auditTime
                        progressList.add(settleBean)
                    }
                } else {
                    // With a downDate and auditStatus 1, the list holds just one step: the fetched
                    // bean with status 0, the reason from the intent, and downDate as its time.
                    if (it.data?.auditStatus == 1) {
                        it.data?.let { settleBean ->
                            settleBean.status = 0
                            settleBean.reason = reason
                            settleBean.createTime = downDate
                            progressList.add(settleBean)
                        }
                    } else {
                        // Any other status with a downDate builds the same two steps as the branch
                        // above.
                        progressList.add(
                            CompanySettleBean(
                                createTime = it.data?.createTime
                            )
                        )
                        it.data?.let { settleBean ->
                            if (settleBean.auditStatus != 0) settleBean.createTime =
                                settleBean.auditTime
                            progressList.add(settleBean)
                        }
                    }
                }
                // An approved application without a downDate gets a third step with status 3,
                // carrying the manager account, password and client URL for the adapter to show.
                if (downDate == 0L && it.data?.auditStatus == 1) {//处理成功的状态
                    progressList.add(
                        CompanySettleBean(
                            createTime = it.data?.auditTime,
                            status = 3,
                            applyTenantManagerAccount = it.data?.applyTenantManagerAccount,
                            applyTenantManagerPwd = it.data?.applyTenantManagerPwd,
                            managerClientUrl = it.data?.managerClientUrl
                        )
                    )
                }
                mAdapter.setNewInstance(progressList)
                // Shown for status 0 or 2, or whenever downDate is set, but never when isList is
                // true. For example, downDate 0 with status 1 hides it, while a nonzero downDate
                // with status 1 shows it as re-submit.
                binding.reSubmit.visibleOrGone(
                    (it.data?.auditStatus == 0 ||
                            it.data?.auditStatus == 2 ||
                            downDate != 0L) &&
                            !isList
                )
                if (downDate != 0L) {
                    // With a downDate, status 0 gets the outlined revoke style and statuses 1 and
                    // 2 get the filled re-submit style; any other value leaves the button as it
                    // was.
                    when (it.data?.auditStatus) {
                        0 -> {
                            binding.reSubmit.text = getString(R.string.cancel_revoke)
                            binding.reSubmit.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    com.jalnevel.module.lib_base.R.color.theme_color2
                                )
                            )
                            binding.reSubmit.setBackgroundResource(com.jalnevel.module.common.R.drawable.blue_stroke_shape20)
                        }
                        1, 2 -> {
                            binding.reSubmit.text = getString(R.string.re_submit)
                            binding.reSubmit.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    com.jalnevel.module.lib_base.R.color.color_FFFFFF
                                )
                            )
                            binding.reSubmit.setBackgroundResource(com.jalnevel.module.common.R.drawable.selector_tv_blue2)
                        }
                    }
                } else {
                    // Without a downDate, status 1 hides the button above, so only 0 and 2 need
                    // restyling.
                    if (it.data?.auditStatus == 0) {
                        binding.reSubmit.text = getString(R.string.cancel_revoke)
                        binding.reSubmit.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                com.jalnevel.module.lib_base.R.color.theme_color2
                            )
                        )
                        binding.reSubmit.setBackgroundResource(com.jalnevel.module.common.R.drawable.blue_stroke_shape20)
                    } else if (it.data?.auditStatus == 2) {
                        binding.reSubmit.text = getString(R.string.re_submit)
                        binding.reSubmit.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                com.jalnevel.module.lib_base.R.color.color_FFFFFF
                            )
                        )
                        binding.reSubmit.setBackgroundResource(com.jalnevel.module.common.R.drawable.selector_tv_blue2)
                    }
                }
            } else {
                // On failure the retry view replaces the list, and companySettleBean keeps
                // whatever an earlier fetch stored.
                mLoadingManager.showRetry()
                ToastUtil.showToast(it.msg)
            }
        }
    }

}
