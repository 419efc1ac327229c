/*
 * Runs a two-step company settlement form on a ViewPager2 whose two fragments hand their values
 * back to this activity, which then submits or saves them. At start the fragments are filled from
 * a bean passed in the intent, else from a saved draft, else from existing details found by
 * applyId. setOneStepData stores the first step and moves to page 1, and setTwoStepData stores the
 * second step and submits every stored field in one request. The back key and the title's left
 * button both offer to save a draft, which reads the current values straight from both fragments.
 */
package com.jalnevel.module.home.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.jalnevel.module.common.bean.HomeModuleConfig
import com.mapbox.mapboxsdk.geometry.LatLng
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.databinding.HintPopViewBinding
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.home.R
import com.jalnevel.module.home.bean.CompanySettleBean
import com.jalnevel.module.home.databinding.ActivityHireCompanySettledBinding
import com.jalnevel.module.home.fragment.HireSettleBaseInfoFragment
import com.jalnevel.module.home.fragment.HireSettleBusinessInfoFragment
import com.jalnevel.module.home.viewmodel.HireCompanySettledViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.adapter.BaseViewPagerAdapter
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog

class HireCompanySettledActivity :
    BaseBindingActivity<ActivityHireCompanySettledBinding>() {

    /**
     * The fields from applyTenantLeaderName down to licenseUrl hold the form values shared between
     * the two steps; they are filled by setOneStepData, setTwoStepData or cacheJoinOrgInfo and
     * sent by companySettle or cacheCompanySettleInfo.
     */
    private var applyId: String? = null
    var applyTenantId: String? = null
    var companyId: String? = null
    private var applyTenantLeaderName: String? = null
    private var applyTenantLeaderPhone: String? = null
    private var companyName: String? = null
    private var poiInfo: LatLng? = null
    private var mAddress: String? = null
    private var introduction: String? = null
    private var companyLogo: String? = null
    private var industryLabelList: MutableList<String>? = null
    private var picUrl: MutableList<String>? = null
    private var staffSize: Int? = null
    private var legalPersons: String? = null
    private var founded: Long? = null
    private var registeredCapital: String? = null
    private var code: String? = null
    private var registeredAddress: String? = null
    private var licenseUrl: String? = null
    private var baseInfoFragment: HireSettleBaseInfoFragment? = null
    private var businessInfoFragment: HireSettleBusinessInfoFragment? = null
    private lateinit var adapter: BaseViewPagerAdapter
    val hireSettleFragmentList = mutableListOf<Fragment>()
    private var myPopupWindow: PopupWindow? = null
    private val viewModel by lazy { ViewModelProvider(this).get(HireCompanySettledViewModel::class.java) }
    /**
     * Read once, on first use; its basicUserBrief id becomes the proposer, or "" when no user or
     * id is present.
     */
    private val loginEntity by lazy { AccountUtil.getUser() }
    private var auditStatus = -1
    var companySettleBean: CompanySettleBean? = null
    /**
     * Built from the list while it is still empty, so it stays empty until initViewPager rebuilds
     * it after both fragments are added; containsItem relies on it.
     */
    var pageIds: MutableList<Long> =
        hireSettleFragmentList.map { it.hashCode().toLong() }.toMutableList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.hire_settle)
    }

    /**
     * Extras must be read before initViewPager, because that method chooses its data source from
     * companySettleBean, applyTenantId and applyId.
     */
    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title,isRegisterEventBus,isFullStatus)
        applyId = intent?.getStringExtra("applyId")
        applyTenantId = intent?.getStringExtra("applyTenantId")
        companyId = intent?.getStringExtra("companyId")
        // A missing extra or a null intent both give -1.
        auditStatus = intent?.getIntExtra("auditStatus", -1) ?: -1
        companySettleBean = intent?.getParcelableExtra("companySettleBean")
        initViewPager()
    }

    override fun initListener() {
        super.initListener()
        // The title's back button asks about saving a draft, the same as the hardware back key.
        mTitleBar.setLeftClickListener { showCacheHint() }
        mTitleBar.setRightText(R.string.check_record) {
            val map = hashMapOf<String,String>()
            // A null applyTenantId is passed as an empty string.
            map["applyTenantId"] = applyTenantId ?: ""
            Routes.startActivity(mContext, "/module_home/activity/HireCompanySettledCheckRecordActivity", map)
        }
    }

    private fun initViewPager() {
        baseInfoFragment = HireSettleBaseInfoFragment()
        businessInfoFragment = HireSettleBusinessInfoFragment()
        hireSettleFragmentList.add(baseInfoFragment!!)
        hireSettleFragmentList.add(businessInfoFragment!!)
        pageIds = hireSettleFragmentList.map { it.hashCode().toLong() }.toMutableList()
        // The adapter uses each fragment's hashCode as its item id, and containsItem checks the
        // same ids through pageIds, so the two overrides must agree.
        adapter = object : BaseViewPagerAdapter(this, hireSettleFragmentList) {
            override fun getItemId(position: Int): Long {
                return hireSettleFragmentList[position].hashCode().toLong()
            }

            override fun containsItem(itemId: Long): Boolean {
                return pageIds.contains(itemId)
            }
        }
        // Swiping is off, so the page changes only through setOneStepData or setCurrentItem.
        binding.viewPager2.isUserInputEnabled = false
        // With a limit of 2 and two pages, both fragments are created and kept, not only the
        // visible one.
        binding.viewPager2.offscreenPageLimit = hireSettleFragmentList.size
        binding.viewPager2.adapter = adapter
        binding.viewPager2.registerOnPageChangeCallback(callback)
        // A bean passed in the intent takes priority and skips both network lookups.
        if (companySettleBean != null) {
            baseInfoFragment?.loadData(companySettleBean!!)
            businessInfoFragment?.loadData(companySettleBean!!)
        } else {
            LoadDialog.show(mContext)
            // A code of "0" means success; with no draft (data null), existing details are fetched
            // when applyId is set, otherwise the form is left blank.
            viewModel.getCompanySettleCache(applyTenantId).observe(this) {
                if (it.code == "0") {
                    companySettleBean = it.data
                    if (companySettleBean == null) {
                        // The loading dialog stays open here; getExistCompanySettleDetails closes
                        // it when its reply arrives.
                        if (applyId != null) getExistCompanySettleDetails()
                        else LoadDialog.dismiss(mContext)
                    } else {
                        LoadDialog.dismiss(mContext)
                        companySettleBean?.let {
                            baseInfoFragment?.loadData(it)
                            businessInfoFragment?.loadData(it)
                        }
                    }
                } else {
                    LoadDialog.dismiss(mContext)
                    ToastUtil.showToast(it.msg)
                }
            }
        }
    }

    /**
     * Highlights the step that matches the page: position 0 marks step one blue with dark text and
     * step two gray, and position 1 does the reverse.
     */
    private val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            //高亮当前步骤的序号和标题
            when (position) {
                0 -> {
                    binding.indexTv1.setBackgroundResource(R.drawable.blue_oval_shape3)
                    binding.indexTitleTv1.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.color_333333
                        )
                    )
                    binding.indexTv2.setBackgroundResource(R.drawable.gray_oval_shape3)
                    binding.indexTitleTv2.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.color_999999
                        )
                    )
                }
                1 -> {
                    binding.indexTv1.setBackgroundResource(R.drawable.gray_oval_shape3)
                    binding.indexTitleTv1.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.color_999999
                        )
                    )
                    binding.indexTv2.setBackgroundResource(R.drawable.blue_oval_shape3)
                    binding.indexTitleTv2.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.color_333333
                        )
                    )
                }
            }
        }
    }

    // 根据applyId查询已存在的企业入驻详情
    private fun getExistCompanySettleDetails() {
        // The dialog is closed first, so it closes on both success and failure; on success both
        // fragments get the same bean.
        viewModel.getExistCompanySettleDetails(applyId).observe(this) {
            LoadDialog.dismiss(mContext)
            if (it.code == "0") {
                companySettleBean = it.data
                companySettleBean?.let {
                    baseInfoFragment?.loadData(it)
                    businessInfoFragment?.loadData(it)
                }
            } else {
                ToastUtil.showToast(it.msg)
            }
        }
    }

    /**
     * Stores the first step's values, then advances to the second page, so setTwoStepData can
     * later send them together with the second step.
     */
    fun setOneStepData(
        companyName: String, poiInfo: LatLng?, mAddress: String?,
        companyLogoPath: String, connectName: String, connectPhone: String, staffSize: Int?,
        companyDes: String, labelList: MutableList<String>, comPanyAlbum: MutableList<String>,
    ) {
        this.companyName = companyName
        this.poiInfo = poiInfo
        this.mAddress = mAddress
        this.companyLogo = companyLogoPath
        this.applyTenantLeaderName = connectName
        this.applyTenantLeaderPhone = connectPhone
        this.industryLabelList = labelList
        this.introduction = companyDes
        this.picUrl = comPanyAlbum
        this.staffSize = staffSize
        binding.viewPager2.currentItem = 1
    }

    /**
     * Stores the second step and submits everything; first-step fields are null unless
     * setOneStepData or cacheJoinOrgInfo ran earlier in this activity.
     */
    fun setTwoStepData(
        legalPersons: String, createTime: Long, registMoney: String,
        unifiedCode: String, registAddr: String, orgLicensePath: String
    ) {
        this.legalPersons = legalPersons
        this.code = unifiedCode
        this.registeredAddress = registAddr
        this.founded = createTime
        this.licenseUrl = orgLicensePath
        this.registeredCapital = registMoney
        LoadDialog.show(mContext)
        // A null logo or license becomes "" and a null album becomes an empty list; uuid comes
        // from whichever bean was loaded, and type is 1 when companyId is null or empty, else 2.
        viewModel.companySettle(
            applyTenantLeaderName = applyTenantLeaderName,
            applyTenantLeaderPhone = applyTenantLeaderPhone,
            code = code,
            companyAddress = mAddress,
            latitude = poiInfo?.latitude,
            longitude = poiInfo?.longitude,
            companyLogo = companyLogo ?: "",
            companyName = companyName,
            founded = founded,
            companyId = companyId,
            labelList = industryLabelList,
            introduction = introduction,
            legalPersons = legalPersons,
            licenseUrl = licenseUrl ?: "",
            picUrl = picUrl ?: mutableListOf(),
            registeredAddress = registeredAddress,
            registeredCapital = registeredCapital,
            staffSize = staffSize,
            tenantId = applyTenantId,
            applyId = applyId,
            proposer = loginEntity?.basicUserBrief?.id ?: "",
            area = null,
            city = null,
            province = null,
            uuid = companySettleBean?.uuid,
            type = if (companyId.isNullOrEmpty()) 1 else 2
        ).observe(this) {
            LoadDialog.dismiss(mContext)
            if (it?.code == "0") {
                // Broadcasts HIRE_SETTLED_COMPANY_FLAG with an empty payload before this screen
                // closes.
                IEventBus.post(IMessageEvent(HomeModuleConfig.HIRE_SETTLED_COMPANY_FLAG, ""))
                ToastUtil.showToast(com.jalnevel.module.common.R.string.submit_join_org_success)
                // Only a null companyId opens the company list, so an empty companyId gets type 1
                // but no navigation; for example, companyId "" submits as type 1 and just
                // finishes.
                if (companyId == null) {
                    // CLEAR_TOP brings an existing list screen to the front and removes the
                    // screens above it.
                    Routes.startActivityFlag(
                        mContext,
                        "/module_home/activity/HireSettledCompanyListActivity",
                        null,
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                }
                // On success the screen closes in every case; on failure it stays open and shows
                // the server message.
                finish()
            } else {
                ToastUtil.showToast(it?.msg ?: "")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the callback registered in initViewPager.
        binding.viewPager2.unregisterOnPageChangeCallback(callback)
    }

    /**
     * Because user input is disabled, this is how callers outside setOneStepData change the page,
     * for example to go back to step one.
     */
    fun setCurrentItem(index: Int) {
        binding.viewPager2.setCurrentItem(index)
    }

    /**
     * The back key is always consumed, so the activity never closes here directly; a popup that is
     * already showing is not shown a second time.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (myPopupWindow?.isShowing != true) {
                    showCacheHint()
                }
                return true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    private fun showCacheHint() {
        // Builds a new popup on each call and stores it in myPopupWindow, so onKeyDown can check
        // whether it is showing.
        val hintView = HintPopViewBinding.inflate(layoutInflater)
        hintView.titleTv.text = getString(R.string.hint)
        hintView.content.text = getString(R.string.cache_join_org_info)
        myPopupWindow = MyPopupWindowManager(binding.viewPager2,hintView.root,object : PopClickListener {
            override fun result(result: Int, view: View?) {
                // Only result 0 saves a draft; any other result does nothing here.
                if (result == 0){
                    cacheJoinOrgInfo()
                }
            }
        }).show()
    }

    /**
     * Reads the values straight from the fragments instead of using what was stored on step
     * changes, so the draft holds what is on screen even for a step that was never confirmed;
     * values from setOneStepData or setTwoStepData are overwritten.
     */
    private fun cacheJoinOrgInfo() {
        applyTenantLeaderName = baseInfoFragment?.getApplyTenantLeaderName()
        applyTenantLeaderPhone = baseInfoFragment?.getApplyTenantLeaderPhone()
        poiInfo = baseInfoFragment?.poiInfo
        mAddress = baseInfoFragment?.getAddress()
        companyLogo = baseInfoFragment?.companyLogoPath
        companyName = baseInfoFragment?.getCompanyName()
        staffSize = baseInfoFragment?.getStaffSize()
        introduction = baseInfoFragment?.getIntroduction()
        industryLabelList = baseInfoFragment?.labelList
        picUrl = baseInfoFragment?.getCompanyAlbum()
        legalPersons = businessInfoFragment?.getLegalPersons()
        founded = businessInfoFragment?.getFounded()
        registeredCapital = businessInfoFragment?.getRegisteredCapital()
        code = businessInfoFragment?.getCode()
        registeredAddress = businessInfoFragment?.getRegisteredAddress()
        licenseUrl = businessInfoFragment?.getLicenseUrl()
        LoadDialog.show(mContext)
        // Sends the same payload as companySettle, with the same defaults for null logo, license
        // and album and the same type rule, to the draft endpoint instead.
        viewModel.cacheCompanySettleInfo(
            applyTenantLeaderName = applyTenantLeaderName,
            applyTenantLeaderPhone = applyTenantLeaderPhone,
            code = code,
            companyAddress = mAddress,
            latitude = poiInfo?.latitude,
            longitude = poiInfo?.longitude,
            companyLogo = companyLogo ?: "",
            companyName = companyName,
            founded = founded,
            companyId = companyId,
            labelList = industryLabelList,
            introduction = introduction,
            legalPersons = legalPersons,
            licenseUrl = licenseUrl ?: "",
            picUrl = picUrl ?: mutableListOf(),
            registeredAddress = registeredAddress,
            registeredCapital = registeredCapital,
            staffSize = staffSize,
            tenantId = applyTenantId,
            applyId = applyId,
            proposer = loginEntity?.basicUserBrief?.id ?: "",
            area = null,
            city = null,
            province = null,
            uuid = companySettleBean?.uuid,
            type = if (companyId.isNullOrEmpty()) 1 else 2
        ).observe(this) {
            // The screen closes whether the save succeeded or not; on failure the server message
            // is shown first.
            LoadDialog.dismiss(mContext)
            if (it?.code == "0") {
                ToastUtil.showToast(R.string.save_join_org_draft_success)
                finish()
            } else {
                ToastUtil.showToast(it?.msg ?: "")
                finish()
            }
        }
    }
}
