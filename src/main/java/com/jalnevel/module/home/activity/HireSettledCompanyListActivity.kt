/*
 * Shows a list of hire-settlement company entries and sends each tap to the page that matches that
 * entry's state. The list starts from a parcelable list passed in the launching intent. When that
 * list is missing or empty, it is loaded through the view model instead. Pull-to-refresh, the
 * retry view and two event-bus codes all reload it through onRefreshData, while the loading
 * manager wraps the recycler view and switches between loading, content, empty and retry states.
 * Taps at position 0 open progress, detail or application screens, and other taps on approved
 * entries show a popup with account details that can be copied.
 */
package com.jalnevel.module.home.activity

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.bean.HomeModuleConfig
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.databinding.HintPopViewBinding
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.HireSettledCompanyListAdapter
import com.jalnevel.module.home.bean.CompanySettleBean
import com.jalnevel.module.home.databinding.ActivityHireSettledCompanyListBinding
import com.jalnevel.module.home.viewmodel.HireSettledCompanyListViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes

/**
 * Implements OnRefreshListener itself, so pulling the refresh layout calls onRefresh on this
 * activity once initListener has registered it.
 */
class HireSettledCompanyListActivity :BaseBindingActivity<ActivityHireSettledCompanyListBinding>(),OnRefreshListener {

    private val viewModel:HireSettledCompanyListViewModel by viewModels()
    /**
     * Created in initRecycler, which init calls before any branch that fills the adapter.
     */
    private lateinit var mAdapter:HireSettledCompanyListAdapter
    private lateinit var mLoadingManager: LoadingAndRetryManager
    /**
     * Both paging fields are reset to false and 0 on every reload, and each result replaces the
     * whole adapter list.
     */
    private var isLoadMore = false
    private var mPageIndex = 0
    /**
     * Holds the list from the intent extra "HireCompanyList", and is null when that extra is
     * absent.
     */
    private var hireCompanyList: MutableList<CompanySettleBean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
            init(com.jalnevel.module.common.R.string.hire_settled)
    }

    /**
     * Shows the loading state first. It then either fills the adapter from the intent list at
     * once, or fetches from the server when that list is null or empty.
     */
    override fun init(title: Int, isRegisterEventBus: Boolean,isFullStatus:Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        hireCompanyList = intent?.getParcelableArrayListExtra<CompanySettleBean>("HireCompanyList")
        // Tapping the retry view reloads the list through onRefreshData.
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener {
                    onRefreshData()
                }
            }
        })
        mLoadingManager.showLoading()
        initRecycler()
        if (hireCompanyList.isNullOrEmpty()){
            onRefreshData()
        }else{
            // Copies the intent list into a new mutable list for the adapter, falling back to an
            // empty list.
            val date = hireCompanyList?.toMutableList() ?: arrayListOf()
            mAdapter.run {
                setNewInstance(date)
            }
            mLoadingManager.showContent()
        }
    }

    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshListener(this)
    }

    private fun initRecycler(){
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = layoutManager
        // The callback receives the tapped item t and a position. Position 0 drives navigation,
        // and any other position is handled only for entries whose auditStatus is 1.
        mAdapter = HireSettledCompanyListAdapter(mContext) { t, _, position ->
            if (position == 0){
                // Status 0 sends the full application state to the progress page, including
                // status, downDate and reason. A null applyId or companyId becomes an empty
                // string, and other null or empty optional values are left out of the map.
                when(t.status){
                    0 -> {
                        val map = hashMapOf<String,Any>()
                        map.put("applyId",t.applyId ?:"")
                        t.auditStatus?.let {
                            map.put("auditStatus",it)
                        }
                        t.status?.let {
                            map.put("status",it)
                        }
                        if (!t.tenantId.isNullOrEmpty()){
                            map.put("applyTenantId", t.tenantId!!)
                        }
                        map.put("companyId",t.companyId ?:"")
                        t.downDate?.let {
                            map.put("downDate",it)
                        }
                        t.reason?.let{
                            map.put("reason",it)
                        }
                        Routes.startActivity(
                            mContext,
                            "/module_home/activity/HireSettleProgressActivity",
                            map
                        )
                    }
                    else -> {
                        // Any non-zero or null status lands here and the choice moves to
                        // auditStatus; a null auditStatus falls to the final else branch.
                        when(t.auditStatus){
                            0, 2 -> { // 审核中，已驳回
                                // 1：首次提交,2：续签
                                if (t.applyType != 2){
                                    val map = hashMapOf<String,Any>()
                                    map.put("applyId",t.applyId ?:"")
                                    t.auditStatus?.let{
                                        map.put("auditStatus",it)
                                    }
                                    if (!t.tenantId.isNullOrEmpty()){
                                        map.put("applyTenantId", t.tenantId!!)
                                    }
                                    map.put("companyId",t.companyId ?:"")
                                    t.reason?.let{
                                        map.put("reason",it)
                                    }
                                    Routes.startActivity(
                                        mContext,
                                        "/module_home/activity/HireSettleProgressActivity",
                                        map
                                    )
                                }else{
                                    val map = hashMapOf<String,Any>()
                                    map.put("id", t.companyId ?:"")
                                    if (!t.tenantId.isNullOrEmpty()){
                                        map.put("applyTenantId", t.tenantId!!)
                                    }
                                    map.put("pageType", 1)
                                    Routes.startActivity(mContext, "/module_home/activity/CompanyDetailsActivityV2", map)
                                }
                            }
                            1 -> { // 已通过
                                // The detail page needs a company id; without one, only a data
                                // error toast is shown.
                                if (!t.companyId.isNullOrEmpty()){
                                    val map = hashMapOf<String,Any>()
                                    map.put("id", t.companyId!!)
                                    if (!t.tenantId.isNullOrEmpty()){
                                        map.put("applyTenantId", t.tenantId!!)
                                    }
                                    map.put("pageType", 1)
                                    Routes.startActivity(mContext, "/module_home/activity/CompanyDetailsActivityV2", map)
                                }else{
                                    ToastUtil.showToast(com.jalnevel.module.common.R.string.data_error)
                                }
                            }
                            else -> { // 未入驻
                                // Location and phone state permissions are requested first, and
                                // the settle application page opens from the callback passed to
                                // requestPermissions.
                                requestPermissions(
                                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE),
                                    com.jalnevel.module.lib_base.R.string.get_phone_state_per_title,
                                    com.jalnevel.module.lib_base.R.string.get_phone_state_per_des
                                ) {
                                    val map = hashMapOf<String,Any>()
                                    map.put("applyId",t.applyId ?:"")
                                    t.auditStatus?.let{
                                        map.put("auditStatus",it)
                                    }
                                    if (!t.tenantId.isNullOrEmpty()){
                                        map.put("applyTenantId", t.tenantId!!)
                                    }
                                    map.put("companyId",t.companyId ?:"")
                                    Routes.startActivity(mContext, "/module_home/activity/HireCompanySettledActivity", map)
                                }
                            }
                        }
                    }
                }
            }else if (t.auditStatus == 1){
                    // This local binding shadows the activity's binding, which is why the popup
                    // anchor below is reached through this@HireSettledCompanyListActivity.
                    val binding = HintPopViewBinding.inflate(layoutInflater)
                    binding.titleTv.text = getString(R.string.back_url2)
                    // The same formatted string is shown here and copied below. It is built from
                    // managerClientUrl, the account and the password, with empty strings for null
                    // values.
                    binding.content.text = getString(R.string.back_account_info, t.managerClientUrl ?:"",
                        t.applyTenantManagerAccount ?:"",t.applyTenantManagerPwd ?:"")
                    binding.cancel.text = getString(R.string.title_close2)
                    binding.sure.text = getString(R.string.title_copy)
                    MyPopupWindowManager(
                        this@HireSettledCompanyListActivity.binding.recyclerView,
                        binding.root,
                        object : PopClickListener {
                            override fun result(result: Int, view: View?) {
                                // Result 0 copies the account text to the clipboard and confirms
                                // with a toast; other results take no action here.
                                if (result == 0){
                                    val clipboard: ClipboardManager =
                                        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                    val clip: ClipData = ClipData.newPlainText("joinOrgInfo", getString(R.string.back_account_info, t.managerClientUrl ?:"",
                                        t.applyTenantManagerAccount ?:"",t.applyTenantManagerPwd ?:""))
                                    clipboard.setPrimaryClip(clip)
                                    ToastUtil.showToast(com.jalnevel.module.common.R.string.already_copy)
                                }
                            }
                        }
                    ).show()
                }
            }
        binding.recyclerView.adapter = mAdapter
    }

    /**
     * Resets the paging fields and reloads. A type of 1 makes an empty result close the screen.
     */
    private fun onRefreshData(type:Int? = null) {
        mPageIndex = 0
        isLoadMore = false
        getHireCompanyList(type)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    /**
     * HIRE_SETTLED_COMPANY_FLAG reloads the list. CANCEL_CHANGE_SETTLE_FLAG reloads with type 1,
     * so an empty result then finishes the activity.
     */
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>) {
            when (event.code) {
                HomeModuleConfig.HIRE_SETTLED_COMPANY_FLAG -> {
                    onRefreshData()
                }
                HomeModuleConfig.CANCEL_CHANGE_SETTLE_FLAG -> {
                    onRefreshData(1)
                }
            }
        }
    }

    // 获取招聘公司列表
    private fun getHireCompanyList(type:Int? = null) {
        // Each call observes the LiveData returned by the view model. The callback stops the
        // refresh spinner first, so it ends on success and failure alike.
        viewModel.getHireCompanyList().observe(this) {
            binding.refreshLayout.finishRefresh()
            // Code "0" means success. A non-empty list replaces the adapter data, and a null or
            // empty one shows the empty view.
            if (it.code == "0") {
                if (!it.data.isNullOrEmpty()) {
                    mAdapter.setNewInstance(it.data?.toMutableList())
                    mLoadingManager.showContent()
                } else {
                    mLoadingManager.showEmpty()
                    if (type == 1){
                        finish()
                    }
                }
            } else {
                // On failure the server message is shown as a toast and the retry view appears,
                // whose click calls onRefreshData again.
                ToastUtil.showToast(it.msg)
                mLoadingManager.showRetry()
            }
        }
    }

}
