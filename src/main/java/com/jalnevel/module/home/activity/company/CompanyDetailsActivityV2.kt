/*
 * Shows a company's detail page: a header with the company's name, labels, staff size, address and
 * logo, a three-page tab pager, and a right-side action whose label and target depend on the
 * company's application state. init puts up a loading overlay, builds the pager and calls getData,
 * which fetches the detail through CompanyViewModel, stores it in mDetailData and fills the
 * header. The click handlers and the navigation dialog read mDetailData, so before a successful
 * load they only show a toast. Event-bus messages either reload the data or close the page, and
 * cancelling a rejected application posts the same reload code that onMessageEvent handles.
 */
package com.jalnevel.module.home.activity.company

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.jalnevel.module.common.bean.HomeModuleConfig
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.databinding.HintPopViewBinding
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.statusDefaultHeight
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.MapUtil
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.BottomDialog
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.home.R
import com.jalnevel.module.home.bean.CompanyDetailEntity
import com.jalnevel.module.home.databinding.ActivityCompanyDetailsV2Binding
import com.jalnevel.module.home.fragment.BusinessInfoFragment
import com.jalnevel.module.home.fragment.HireCompanyInfoFragment
import com.jalnevel.module.home.fragment.HirePostFragment
import com.jalnevel.module.home.viewmodel.CompanyViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.adapter.BaseViewPagerAdapter
import com.jalnevel.module.lib_base.utils.Routes

class CompanyDetailsActivityV2 : BaseBindingActivity<ActivityCompanyDetailsV2Binding>() {

    /**
     * Assigned only in initViewPager, so it must not be read before init has run.
     */
    private lateinit var adapter: BaseViewPagerAdapter

    /**
     * Read lazily from the intent once, on first access, and null when the extra is absent; it is
     * used only as a route parameter for the settle-application page.
     */
    val applyTenantId: String? by lazy {
        intent.getStringExtra("applyTenantId")
    }
    /**
     * The company id sent to getCompanyDetail; a null id is passed on as an empty string.
     */
    val mId: String? by lazy {
        intent.getStringExtra("id")
    }

    val hireInfoFragmentList: MutableList<Fragment> = mutableListOf()

    /**
     * The fragment list is still empty at construction, so this starts empty; initViewPager
     * reassigns it once the three fragments are added.
     */
    var pageIds: List<Long> = hireInfoFragmentList.map { it.hashCode().toLong() }

    /**
     * Tab titles are looked up by pager position, so this order must match the order in which
     * initViewPager adds the fragments.
     */
    private val titleNames = arrayOf(R.string.hire_position, R.string.company_info, R.string.business_info)

    private val viewModel: CompanyViewModel by viewModels()

    /**
     * Stays null until a response with code "0" and non-null data arrives; the click handlers
     * check it before acting.
     */
    var mDetailData: CompanyDetailEntity? = null

    private var staffSizeList: MutableList<String> = mutableListOf()

    private lateinit var mLoadingManager: LoadingAndRetryManager

    /**
     * A value of 1 shows the right-side action; any other value hides it.
     */
    var pageType: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.hire_company_details, isFullStatus = true)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)

        // getIntExtra falls back to 0 when the extra is missing, and the elvis only applies when
        // intent itself is null.
        pageType = intent?.getIntExtra("pageType", 0) ?: 0

        // The retry view re-runs getData, so a failed load can be retried without leaving the
        // page.
        mLoadingManager = LoadingAndRetryManager(binding.root, object : OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener {
                    getData()
                }
            }
        })
        mLoadingManager.showLoading()

        binding.statusView.statusDefaultHeight()
        // Gone unless pageType is 1, although getData still sets the tvRight label in every case.
        binding.layoutTvRight.visibleOrGone(pageType == 1)

        initViewPager()

        //获取数据
        getData()
    }

    private fun initViewPager() {
        val hirePostFragment = HirePostFragment()
        val companyInfoFragment = HireCompanyInfoFragment()
        val businessInfoFragment = BusinessInfoFragment()
        hireInfoFragmentList.add(hirePostFragment)
        hireInfoFragmentList.add(companyInfoFragment)
        hireInfoFragmentList.add(businessInfoFragment)
        // Item ids come from each fragment instance's hashCode. getItemId and containsItem use the
        // same rule, but containsItem checks this snapshot, so any change to hireInfoFragmentList
        // must also reassign pageIds or the ids stop matching.
        pageIds = hireInfoFragmentList.map { it.hashCode().toLong() }
        adapter = object : BaseViewPagerAdapter(this, hireInfoFragmentList) {
            override fun getItemId(position: Int): Long {
                return hireInfoFragmentList[position].hashCode().toLong()
            }

            override fun containsItem(itemId: Long): Boolean {
                return pageIds.contains(itemId)
            }
        }
        binding.viewPager2.adapter = adapter
        // The two true flags are the mediator's autoRefresh and smoothScroll options; each tab's
        // text comes from titleNames at the same position.
        TabLayoutMediator(binding.tabLayout, binding.viewPager2, true, true) { tab, position ->
            tab.text = getString(titleNames[position])
        }.attach()
    }

    override fun initListener() {
        super.initListener()
        binding.apply {
            imgBack.setOnClickListener(this@CompanyDetailsActivityV2)
            layoutTvRight.setOnClickListener(this@CompanyDetailsActivityV2)
            tvToLocation.setOnClickListener(this@CompanyDetailsActivityV2)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.imgBack -> {
                finish()
            }
            binding.layoutTvRight -> {//入驻
                if (mDetailData != null) {
                    // The branch is chosen from the label that getData wrote, so it is
                    // check_record only when applyType is 2 and auditStatus is 0.
                    if (binding.tvRight.text == getString(R.string.check_record)) {
                        val params = HashMap<String, Any>()
                        // applyId and companyId fall back to empty strings, auditStatus and status
                        // are added only when non-null, and tenantId only when it is also
                        // non-empty.
                        params["applyId"] = mDetailData?.applyId ?: ""
                        mDetailData?.auditStatus?.let {
                            params["auditStatus"] = it
                        }
                        mDetailData?.status?.let {
                            params["status"] = it
                        }
                        mDetailData?.tenantId?.let {
                            if (it.isNotEmpty()) {
                                params["applyTenantId"] = it
                            }
                        }
                        params["companyId"] = mDetailData?.id ?: ""
                        Routes.startActivity(mContext, "/module_home/activity/HireSettleProgressActivity", params)
                    } else {
                        //跳转申请公司入驻页面
                        requestPermissions(
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,//精准定位
                                Manifest.permission.READ_PHONE_STATE,
                            ),
                            com.jalnevel.module.lib_base.R.string.get_phone_state_per_title,
                            com.jalnevel.module.lib_base.R.string.get_phone_state_per_des
                        ) {
                            // This callback goes to requestPermissions; unlike the record branch,
                            // applyTenantId and companyId here come from the intent extras rather
                            // than from the loaded detail.
                            val params = HashMap<String, Any>()
                            params["applyTenantId"] = applyTenantId ?: ""
                            params["companyId"] = mId ?: ""
                            params["applyId"] = mDetailData?.applyId ?: ""
                            Routes.startActivity(mContext, "/module_home/activity/HireCompanySettledActivity", params)
                        }
                    }
                } else {
                    // Reached when no detail has loaded yet.
                    ToastUtil.showToast(com.jalnevel.module.common.R.string.data_error2)
                }
            }
            binding.tvToLocation -> {//导航
                if (mDetailData != null) {
                    navigationDialog()
                } else {
                    ToastUtil.showToast(com.jalnevel.module.common.R.string.navigate_fail)
                }
            }
        }
    }

    /**
     * A cancel-change event reloads the detail, and a settled-company event closes the page.
     */
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>) {
            when (event.code) {
                HomeModuleConfig.CANCEL_CHANGE_SETTLE_FLAG -> {//重新获取数据
                    getData()
                }
                HomeModuleConfig.HIRE_SETTLED_COMPANY_FLAG -> {
                    finish()
                }
            }
        }
    }


    private fun getData() {
        // A result code of "0" counts as success; any other code shows the retry view and toasts
        // the server message, or an empty string when it is null.
        viewModel.getCompanyDetail(mId ?: "").observe(this) { result ->
            if (result.code == "0") {
                val data = result.data
                if (data != null) {
                    // The loading view stays up until a success code arrives with non-null data. A
                    // failure code or null data shows the retry view, and tapping the retry view
                    // calls getData again.
                    mLoadingManager.showContent()
                    mDetailData = data
                    // The review-pending hint shows only for applyType 2 with auditStatus 0.
                    binding.checkHintTv.visibleOrGone(mDetailData?.applyType == 2 && mDetailData?.auditStatus == 0)//审核中
                    binding.tvRight.visible()
                    // Label rules: applyType 2 with auditStatus 0 gives check_record, and every
                    // other combination gives change_info. For example, applyType 2 with
                    // auditStatus 2 gives change_info and also schedules the rejection popup
                    // below.
                    if (mDetailData?.applyType == 2) {//申请
                        if (mDetailData?.auditStatus == 0) {//审核中
                            binding.tvRight.text = getString(R.string.check_record)
                        } else {
                            binding.tvRight.text = getString(R.string.change_info)
                        }
                    } else {//正常入驻
                        binding.tvRight.text = getString(R.string.change_info)
                    }

                    if (mDetailData?.applyType == 2 && mDetailData?.auditStatus == 2) {//审核不通过
                        //弹框提示
                        binding.checkHintTv.postDelayed({
                            showNoPassHint()
                        }, 1000)
                    }
                    setData(data)
                } else {
                    mLoadingManager.showRetry()
                }
            } else {
                mLoadingManager.showRetry()
                ToastUtil.showToast(mContext, result.msg ?: "")
            }
        }
    }

    /**
     * Shows a popup anchored to checkHintTv, with the apply_no_pass title and the audit reason as
     * its body (empty when that reason is null); a result of 0 cancels the application.
     */
    private fun showNoPassHint() {
        val hintBinding = HintPopViewBinding.inflate(layoutInflater)
        MyPopupWindowManager(binding.checkHintTv, hintBinding.root, object : PopClickListener {
            override fun result(result: Int, view: View?) {
                if (result == 0) {//取消申请
                    cancelChangeCompany()
                }
            }
        }, getString(R.string.apply_no_pass), mDetailData?.auditReason ?: "", true).show()
    }

    private fun cancelChangeCompany() {
        viewModel.cancelChangeCompany(mDetailData?.applyId).observe(this) { result ->
            if (result.code == "0") {
                // Replaces applyId with the returned data, then posts the reload code so getData
                // runs again through onMessageEvent.
                mDetailData?.applyId = result.data
                IEventBus.post(IMessageEvent(HomeModuleConfig.CANCEL_CHANGE_SETTLE_FLAG, ""))//刷新数据
            }
        }
    }

    private fun setData(data: CompanyDetailEntity) {
        // The staff-size labels are reloaded from resources on every call; staffSize is used as an
        // index into this array.
        staffSizeList = resources.getStringArray(R.array.staff_size).toMutableList()

        binding.apply {
            companyNameTv.text = data.companyName
            // Names are joined with the default comma separator, and a null name becomes an empty
            // string.
            labelTv.text = if (data.industryLabels.isNullOrEmpty()) "" else data.industryLabels.joinToString { it.name ?: "" }
            // Out-of-range sizes leave sizeTv as it was. For example, with a five-entry array a
            // staffSize of 5 skips the update.
            if (data.staffSize < staffSizeList.size) {
                sizeTv.text = staffSizeList[data.staffSize]
            }
            tvLocation.text = data.companyAddress
            companyLogoImg.glide(this@CompanyDetailsActivityV2, data.companyLogo)
        }
    }

    private fun navigationDialog() {
        val dialog = BottomDialog(mContext, com.jalnevel.module.common.R.layout.navigation_choose_dialog)
        dialog.show()

        // The buttons are looked up on the dialog after show() has been called.
        val btn1 = dialog.findViewById<View>(com.jalnevel.module.common.R.id.btn1)
        val btn2 = dialog.findViewById<View>(com.jalnevel.module.common.R.id.btn2)
        val btn3 = dialog.findViewById<View>(com.jalnevel.module.common.R.id.btn3)
        val cancelTv = dialog.findViewById<View>(com.jalnevel.module.common.R.id.cancelTv)

        btn1.setOnClickListener {
            dialog.dismiss()
            // btn1, btn2 and btn3 open Gao, Baidu and Tencent navigation. A missing
            // companyLocation passes 0.0 for both longitude and latitude.
            MapUtil.startNaviGao(
                mContext,
                mDetailData?.companyLocation?.longitude ?: 0.0,
                mDetailData?.companyLocation?.latitude ?: 0.0
            )
        }
        btn2.setOnClickListener {
            dialog.dismiss()
            MapUtil.startNaviBaidu(
                mContext,
                mDetailData?.companyLocation?.longitude ?: 0.0,
                mDetailData?.companyLocation?.latitude ?: 0.0
            )
        }
        btn3.setOnClickListener {
            dialog.dismiss()
            MapUtil.startNaviTencent(
                mContext,
                mDetailData?.companyLocation?.longitude ?: 0.0,
                mDetailData?.companyLocation?.latitude ?: 0.0
            )
        }
        cancelTv.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * getTabAt returns null for a position with no tab, so an out-of-range position changes
     * nothing.
     */
    fun updateTabTitle(position: Int, newTitle: String) {
        binding.tabLayout.getTabAt(position)?.text = newTitle
    }
}
