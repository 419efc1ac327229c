/*
 * Shows one organization's details for the tenantId passed in the intent: a picture, the name, the
 * address, a map, and three status rows for settlement, recruitment and student enrollment.
 * onCreate reads roles and then calls init, which builds the loading/retry manager, shows or hides
 * the admin-only rows and calls onRefreshData. onRefreshData observes MyOrgDetailsViewModel,
 * stores the loaded MyOrgDetailsBean in orgDetails and renders it. onClick reads that stored
 * orgDetails to choose a route and its parameters, so a click before the first successful load
 * only shows a toast. Certain event bus codes reload the data, and the lifecycle overrides forward
 * each callback to the MapView.
 */
package com.jalnevel.module.home.activity.org

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.bean.HomeModuleConfig
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.home.R
import com.jalnevel.module.home.bean.MyOrgDetailsBean
import com.jalnevel.module.home.databinding.ActivityMyOrgDetailsBinding
import com.jalnevel.module.home.utils.MapboxManager
import com.jalnevel.module.home.viewmodel.MyOrgDetailsViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes

/**
 * 我的机构详情
 */
class MyOrgDetailsActivity : BaseBindingActivity<ActivityMyOrgDetailsBinding>() {
    /**
     * Created in init and used by the observer in onRefreshData to switch between the loading,
     * content and retry views. It must exist before the first refresh, which init ensures by
     * building it before calling onRefreshData.
     */
    private lateinit var mLoadingManager: LoadingAndRetryManager
    /**
     * Read from the "tenantId" intent extra in init and passed unchanged to every details request.
     * It is null when the extra is absent.
     */
    private var tenantId: String ? = null
    /**
     * Raw "roles" extra. Admin features are enabled when it contains the str_admin2 string as a
     * substring, and null counts as having no admin role.
     */
    private var roles: String ? = null
    /**
     * Resolved through ViewModelProvider on first use, so every refresh goes through the same view
     * model instance.
     */
    private val viewModel: MyOrgDetailsViewModel by lazy {
        ViewModelProvider(this)[MyOrgDetailsViewModel::class.java]
    }
    /**
     * Map helper that onRefreshData initializes with the MapView after each successful load, and
     * that onDestroy releases.
     */
    val mMapControl: MapboxManager by lazy {
        MapboxManager()
    }
    /**
     * Holds the last successful load and stays null until a result with code "0" arrives;
     * result.data is stored as is, so it can also become null again. onClick shows data_error2
     * whenever it is null.
     */
    var orgDetails: MyOrgDetailsBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The saved state is forwarded to the MapView here, before any of the later lifecycle
        // calls reach it.
        binding.mapView.onCreate(savedInstanceState)
        // Read before init because init tests roles to decide which rows to show; reading it
        // afterwards would leave the admin rows hidden.
        roles = intent.getStringExtra("roles")
        init(R.string.org_details)

    }

    /**
     * Reads tenantId before the onRefreshData call at the end of this method, so the very first
     * request already carries it.
     */
    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        tenantId = intent.getStringExtra("tenantId")
        // The retry view's click handler calls onRefreshData again, so a failed load can be
        // repeated without leaving the screen.
        mLoadingManager = LoadingAndRetryManager(binding.layoutRoot, object :
            OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener{
                    onRefreshData()
                }
            }

        }).apply {
            // Loading stays visible until the observer in onRefreshData calls showContent or
            // showRetry.
            showLoading()
        }
        // All three rows share the same admin check, so a user without that role sees none of
        // them.
        binding.layout1.visibleOrGone(roles?.contains(getString(R.string.str_admin2))==true)
        binding.goGetLayout.visibleOrGone(roles?.contains(getString(R.string.str_admin2))==true)
        binding.layout3.visibleOrGone(roles?.contains(getString(R.string.str_admin2))==true)
        // First load. Later loads come only from retry clicks and from matching event bus
        // messages.
        onRefreshData()

    }

    override fun initListener() {
        super.initListener()
        // The activity itself is the click listener; onClick dispatches by comparing the clicked
        // view against these bound views.
        binding.layout1.setOnClickListener(this)
        binding.layout3.setOnClickListener(this)
        binding.goGetLayout.setOnClickListener(this)

        // Uses the same substring test as init, so the write-off action appears exactly when the
        // admin rows do.
        if (roles?.contains(getString(R.string.str_admin2))==true) {
            mTitleBar.setRightTextAndIcon(
                getString(com.jalnevel.module.common.R.string.orderWriteOff),
                com.jalnevel.module.lib_base.R.color.theme_color2,
                R.mipmap.write_off_img,
            ) {
                // Camera permission is requested on every tap, and the scan screen opens only
                // inside the grant callback, with an empty parameter map.
                requestPermissions(arrayOf(Manifest.permission.CAMERA),
                    com.jalnevel.module.lib_base.R.string.get_camera_per_title,
                    com.jalnevel.module.lib_base.R.string.get_camera_per_des
                ) {
                    // 核销扫码
                    Routes.startActivity(mContext, "/module_home/activity/ScanWriteOffActivity", HashMap<String, Any>())
                }
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // when(v) compares the clicked view against the bound views; a click on any other view
        // does nothing beyond super.onClick.
        when(v) {
            // The data_error2 toast after each let block runs only when orgDetails is null,
            // because otherwise the block either yields Unit or returns from onClick.
            binding.layout1 -> {
                //入驻状态

                orgDetails?.let { data ->
                    val merchantStatus = data.merchantStatus

                    // A pending (0) or rejected (2) audit takes priority over settledStatus. For
                    // example, auditStatus 2 with settledStatus 2 opens the progress screen, not
                    // the org detail screen. Because let is inline, the return exits onClick.
                    if (merchantStatus?.auditStatus == 0 || merchantStatus?.auditStatus == 2) {
                        var map = HashMap<String, Any>().apply {
                            // applyId falls back to an empty string and settledStatus to 0, so the
                            // target always receives both keys; applyTenantId is added only when
                            // it is non-empty.
                            put("applyId", merchantStatus?.applyId ?: "")
                            put("settledStatus", merchantStatus?.settledStatus ?: 0)
                            merchantStatus?.tenantId?.let {
                                if (it.isNotEmpty())
                                    put("applyTenantId", it)
                            }
                        }
                        Routes.startActivity(mContext, "/module_home/activity/JoinOrgProgressActivity", map)
                        return
                    }
                    // Reached only when auditStatus is neither 0 nor 2, including null. A
                    // settledStatus that is null or outside 0, 1 and 2 opens nothing.
                    when(merchantStatus?.settledStatus ) {
                        0,1 -> {
                            val map = HashMap<String, Any>().apply {
                                put("applyId", merchantStatus?.applyId ?: "")
                                // settledStatus cannot be null inside this branch because it
                                // matched 0 or 1.
                                merchantStatus?.settledStatus?.let {
                                    put("settledStatus",it)
                                }
                                merchantStatus?.tenantId?.let {
                                    if (it.isNotEmpty())
                                        put("applyTenantId", it)
                                }
                            }
                            Routes.startActivity(mContext, "/module_home/activity/JoinOrgManagerPrepareActivity", map)
                        }
                        2 -> {
                            var map = HashMap<String, Any>().apply {
                                // The org detail route takes the tenant id under the key "id", or
                                // an empty string when it is missing.
                                put("id", merchantStatus?.tenantId?: "")
                            }
                            Routes.startActivity(mContext, "/module_home/activity/OrgDetailActivity", map)
                        }
                    }
                }?: ToastUtil.showToast(com.jalnevel.module.common.R.string.data_error2)
            }
            // Opens the enrollment screen with the merchant tenant id under "id", or an empty
            // string when merchantStatus or its tenantId is null.
            binding.goGetLayout -> {
                // 我去领取
                orgDetails?.let { data ->
                    var map = HashMap<String, Any>().apply {
                        put("id", data.merchantStatus?.tenantId?: "")
                    }
                    Routes.startActivity(mContext, "/module_home/activity/EnrollmentLeadActivity", map)
                }?: ToastUtil.showToast(com.jalnevel.module.common.R.string.data_error2)
            }
            // Checks run in this order: paused recruitment (status 0) first, then a pending or
            // rejected audit, then an approved audit (1), then anything else, including null.
            binding.layout3 -> {
                //招聘入驻状态
                orgDetails?.let { data ->
                    val companyStatus = data.companyStatus
                    // status 0 wins over auditStatus, so a paused company with auditStatus 1 still
                    // opens the progress screen, with downDate and reason added when present.
                    if (0 == companyStatus?.status) {
                        //招聘暂停状态
                        var map = HashMap<String, Any>().apply {
                            put("applyId", companyStatus?.applyId ?: "")
                            companyStatus?.auditStatus?.let {
                                put("auditStatus", it)
                            }
                            companyStatus?.status?.let {
                                put("status", it)
                            }
                            companyStatus?.tenantId?.let {
                                if (it.isNotEmpty())
                                    put("applyTenantId", it)
                            }
                            put("companyId", companyStatus?.companyId ?: "")
                            companyStatus?.downDate?.let {
                                put("downDate", it)
                            }
                            companyStatus?.reason?.let {
                                put("reason", it)
                            }
                        }
                        Routes.startActivity(mContext, "/module_home/activity/HireSettleProgressActivity", map)
                        return
                    }
                    if (companyStatus?.auditStatus == 0 || companyStatus?.auditStatus == 2){
                        // For applyType 2, both a pending and a rejected audit open the company
                        // detail screen with pageType 1 instead of the progress screen.
                        if (companyStatus?.applyType == 2) {
                            var map = HashMap<String, Any>().apply {
                                put("id", companyStatus?.companyId ?: "")
                                companyStatus?.tenantId?.let {
                                    if (it.isNotEmpty())
                                        put("applyTenantId", it)
                                }
                                put("pageType", 1)
                            }
                            Routes.startActivity(mContext, "/module_home/activity/CompanyDetailsActivityV2", map)
                        }else {
                            var map = HashMap<String, Any>().apply {
                                put("applyId", companyStatus?.applyId ?: "")
                                companyStatus?.auditStatus?.let {
                                    put("auditStatus",it)
                                }
                                companyStatus?.tenantId?.let {
                                    if (it.isNotEmpty())
                                        put("applyTenantId", it)
                                }
                                put("companyId", companyStatus?.companyId ?: "")
                                companyStatus?.reason?.let {
                                    put("reason", it)
                                }
                            }
                            Routes.startActivity(mContext, "/module_home/activity/HireSettleProgressActivity", map)
                        }
                        // Ends onClick so that the auditStatus when below is not evaluated as
                        // well.
                        return
                    }
                    // At this point status is not 0 and auditStatus is neither 0 nor 2.
                    when(companyStatus?.auditStatus ) {

                        1 -> {
                            //入驻成功
                            val companyId = orgDetails?.companyStatus?.companyId
                            // An approved company without a companyId cannot open its detail
                            // screen, so data_error is shown instead.
                            if (companyId.isNullOrEmpty()) {
                                ToastUtil.showToast(com.jalnevel.module.common.R.string.data_error)
                                return
                            }
                            val map = HashMap<String, Any>().apply {
                                put("id", companyId)
                                companyStatus?.tenantId?.let {
                                    if (it.isNotEmpty())
                                        put("applyTenantId", it)
                                }
                                put("pageType", 1)
                            }
                            Routes.startActivity(mContext, "/module_home/activity/CompanyDetailsActivityV2", map)
                        }
                        else -> {
                            // Covers null and any auditStatus other than 0, 1 and 2. The settle
                            // screen opens only after both the location and phone state
                            // permissions are granted.
                            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.READ_PHONE_STATE),
                                com.jalnevel.module.lib_base.R.string.get_phone_state_per_title,
                                com.jalnevel.module.lib_base.R.string.get_phone_state_per_des
                            ) {
                                //入驻
                                val map = HashMap<String, Any>().apply {
                                    // Re-reads orgDetails when the permission callback runs, so
                                    // the parameters reflect the data loaded at that moment rather
                                    // than what was present at click time.
                                    val companyStatus = orgDetails?.companyStatus
                                    put("applyId", companyStatus?.applyId ?: "")
                                    companyStatus?.auditStatus?.let {
                                        put("auditStatus",it)
                                    }
                                    companyStatus?.tenantId?.let {
                                        if (it.isNotEmpty())
                                            put("applyTenantId", it)
                                    }
                                    put("companyId", companyStatus?.companyId ?: "")
                                }
                                Routes.startActivity(mContext, "/module_home/activity/HireCompanySettledActivity", map)
                            }
                        }
                    }

                }?: ToastUtil.showToast(com.jalnevel.module.common.R.string.data_error2)
            }

        }
    }

    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        // Events that are not IMessageEvent, or that carry any other code, are ignored.
        if (event is IMessageEvent<*>) {
            when (event.code) {
                // The three HomeModuleConfig flags and the literal 9018 each trigger a full reload
                // of the page.
                HomeModuleConfig.JOIN_ORG_FLAG, HomeModuleConfig.HIRE_SETTLED_COMPANY_FLAG, HomeModuleConfig.CANCEL_CHANGE_SETTLE_FLAG, 9018 -> {
                    onRefreshData()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun onRefreshData() {

        // Each call asks the view model for a LiveData and observes it with this activity as the
        // lifecycle owner. The observer renders the whole page from the result.
        viewModel.getMyOrgDetails(tenantId).observe(this) { result ->
            if (result.code == "0") {
                // result.data is stored even when it is null; the rendering below then falls back
                // to empty strings and missing statuses.
                orgDetails = result.data
                mLoadingManager.showContent()
                // hire_default_img is passed as the placeholder, together with picUrl, which
                // becomes an empty string when missing.
                glide(
                    binding.schoolImg,
                    mContext,
                    R.mipmap.hire_default_img,
                    orgDetails?.picUrl ?: ""
                )
                binding.companyTv.text = orgDetails?.name ?: ""
                binding.addrTv.text = orgDetails?.address ?: ""
                // The map helper is initialized again on every successful load, and its load
                // listener is given the activity and the whole result.
                mMapControl.init(mContext, binding.mapView)
                mMapControl.setOnLoadCompleteListener(MyOrgDetailsLoadCompleteListener(this, result))

                //入驻状态
                val merchantStatus = orgDetails?.merchantStatus
                // Merchant row: a pending (0) or rejected (2) audit shows the statusTv1 badge. Any
                // other auditStatus hides the badge and lets settledStatus decide the exposure
                // text.
                if (merchantStatus?.auditStatus == 0) {
                    binding.goApplyTv.gone()
                    binding.statusTv1.visible()
                    binding.joinStatusTv.text = mContext.getString(R.string.no_exposure)
                    binding.statusTv1.text = mContext.getString(com.jalnevel.module.common.R.string.title_applied_under_review2)
                    binding.statusTv1.setBackgroundResource(R.drawable.shape_rectangle_blue_radius20_edf7ff)
                    binding.statusTv1.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.lib_base.R.color.theme_color2))
                }else if (merchantStatus?.auditStatus == 2) {
                    // A rejected application gets the go-apply link back, while a pending one
                    // hides it.
                    binding.goApplyTv.visible()
                    binding.statusTv1.visible()
                    binding.joinStatusTv.text = mContext.getString(R.string.no_exposure)
                    binding.statusTv1.text = mContext.getString(com.jalnevel.module.common.R.string.title_not_pass)
                    binding.statusTv1.setBackgroundResource(R.drawable.red_fill_shape20)
                    binding.statusTv1.setTextColor(ContextCompat.getColor(mContext, R.color.color_EE4646))
                }else {
                    binding.statusTv1.gone()
                    // A settledStatus that is null or outside 0, 1 and 2 leaves joinStatusTv and
                    // goApplyTv as the layout or a previous load left them.
                    when(merchantStatus?.settledStatus) {
                        0,1 -> {
                            binding.goApplyTv.visible()
                            binding.joinStatusTv.text = mContext.getString(R.string.no_exposure)

                        }
                        2 -> {
                            binding.joinStatusTv.text = mContext.getString(R.string.is_exposure)
                            binding.goApplyTv.gone()
                        }
                    }
                }

                // Reset on every load because the paused-and-approved case below changes this text
                // to go_up_shelves.
                binding.goJoinTv.text = mContext.getString(R.string.go_join)

                val companyStatus = orgDetails?.companyStatus

                // Default badge visibility: shown for a pending or rejected audit and for paused
                // recruitment. The branches below may still hide it based on applyType.
                binding.statusTv3.visibleOrGone(companyStatus?.auditStatus == 0||
                        companyStatus?.auditStatus == 2 || companyStatus?.status==0
                )

                // Default go-join visibility. For example, status 1 with merchant auditStatus null
                // gives true, and status 0 with merchant auditStatus 0 gives false. Every branch
                // below for auditStatus 0, 1, 2 and null sets it again, so this value stands only
                // for other auditStatus values.
                binding.goJoinTv.visibleOrGone((companyStatus?.status == 1 &&
                        (merchantStatus?.auditStatus == 2 || merchantStatus?.auditStatus==null)) ||
                        (companyStatus?.status==0 && merchantStatus?.auditStatus!= 0)
                )


                // Paused recruitment (status 0): auditStatus picks the badge text, its colors and
                // the hire description.
                if (companyStatus?.status == 0) {
                    //招聘入驻状态
                    when(orgDetails?.companyStatus?.auditStatus) {
                        0 -> {
                            binding.goJoinTv.gone()
                            binding.statusTv3.text = mContext.getString(com.jalnevel.module.common.R.string.title_applied_under_review2)
                            binding.statusTv3.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.theme_color2))
                            binding.statusTv3.setBackgroundResource(R.drawable.shape_rectangle_blue_radius20_edf7ff)
                            binding.hireInStatusTv.text = mContext.getString(R.string.no_company_settled)
                        }
                        // Approved but paused: the badge reads removed from shelves, and the join
                        // link becomes a put-back-on-shelves link.
                        1 -> {
                            binding.goJoinTv.visible()
                            binding.goJoinTv.text = mContext.getString(R.string.go_up_shelves)
                            binding.statusTv3.text = mContext.getString(com.jalnevel.module.common.R.string.remove_from_shelves)
                            binding.statusTv3.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_EE4646))
                            binding.statusTv3.setBackgroundResource(R.drawable.red_fill_shape20)
                            binding.hireInStatusTv.text = mContext.getString(R.string.company_settled_remove_from_shelves)
                        }
                        2 -> {
                            binding.goJoinTv.visible()
                            binding.statusTv3.text = mContext.getString(com.jalnevel.module.common.R.string.title_not_pass)
                            binding.statusTv3.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_EE4646))
                            binding.statusTv3.setBackgroundResource(R.drawable.red_fill_shape20)
                            binding.hireInStatusTv.text = mContext.getString(R.string.no_company_settled)
                        }
                        null -> {
                            binding.goJoinTv.visible()
                            binding.hireInStatusTv.text = mContext.getString(R.string.no_company_settled)
                        }
                    }
                }else {
                    val auditStatus = orgDetails?.companyStatus?.auditStatus
                    val applyType = orgDetails?.companyStatus?.applyType
                    // Posted job count, 0 when missing, used as the argument of release_post_num.
                    val post = orgDetails?.companyStatus?.recruitmentCount?: 0
                    when(auditStatus) {
                        0 -> {
                            binding.goJoinTv.gone()
                            // For applyType 2 the under-review badge is hidden, and the post count
                            // replaces the not-settled text.
                            binding.statusTv3.visibleOrGone(applyType!=2)
                            binding.statusTv3.text = mContext.getString(com.jalnevel.module.common.R.string.title_applied_under_review2)
                            binding.statusTv3.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.theme_color2))
                            binding.statusTv3.setBackgroundResource(R.drawable.shape_rectangle_blue_radius20_edf7ff)
                            if (applyType == 2) {
                                binding.hireInStatusTv.text = mContext.getString(R.string.release_post_num, post)
                            }else {
                                binding.hireInStatusTv.text = mContext.getString(R.string.no_company_settled)
                            }
                        }
                        // Approved and not paused: the join link is hidden and the post count is
                        // shown. The badge stays hidden because the default above excludes
                        // auditStatus 1 when status is not 0.
                        1 -> {
                            binding.goJoinTv.gone()
                            binding.hireInStatusTv.text = mContext.getString(R.string.release_post_num, post)
                        }
                        2 -> {
                            // For applyType 2, a rejected audit hides both the badge and the join
                            // link and still shows the post count.
                            binding.statusTv3.visibleOrGone(applyType!=2)
                            binding.goJoinTv.visibleOrGone(applyType!=2)
                            binding.statusTv3.text = mContext.getString(com.jalnevel.module.common.R.string.title_not_pass)
                            binding.statusTv3.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_EE4646))
                            binding.statusTv3.setBackgroundResource(R.drawable.red_fill_shape20)
                            if (applyType == 2) {
                                binding.hireInStatusTv.text = mContext.getString(R.string.release_post_num, post)
                            }else {
                                binding.hireInStatusTv.text = mContext.getString(R.string.no_company_settled)
                            }
                        }
                        null -> {
                            // No audit yet: the join link is offered unless applyType is 2.
                            binding.goJoinTv.visibleOrGone(applyType!=2)
                            binding.hireInStatusTv.text = mContext.getString(R.string.no_company_settled)
                        }
                    }

                }

                // The go-get link shows only when no registrations are counted; a null
                // userRegistration counts as 0.
                binding.goGetTv.visibleOrGone((orgDetails?.userRegistration?.totalCount?:0) == 0)

                //招生入驻状态
                val studentCount = orgDetails?.userRegistration?.totalCount?:0
                // For example, totalCount 5 with publicCount 3 and privateCount 2 fills
                // had_get_hire_num with 3 and 2. A totalCount of 0 or missing shows the go-get
                // prompt instead.
                if (studentCount == 0) {
                    binding.hireStudentDesTv.text = mContext.getString(R.string.go_get_hire_num)
                }else {
                    val publicCount = orgDetails?.userRegistration?.publicCount?:0
                    val privateCount = orgDetails?.userRegistration?.privateCount?:0
                    binding.hireStudentDesTv.text = mContext.getString(R.string.had_get_hire_num, publicCount, privateCount)

                }

            } else {
                // Any code other than "0" switches to the retry view and shows result.msg, and
                // orgDetails keeps its previous value.
                mLoadingManager.showRetry()
                ToastUtil.showToast(result.msg)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Each activity lifecycle callback is forwarded one-to-one to the MapView, after the super
        // call.
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The MapView is destroyed first, then the map helper releases its own state.
        binding.mapView.onDestroy()
        mMapControl.onDestroy()
    }
}
