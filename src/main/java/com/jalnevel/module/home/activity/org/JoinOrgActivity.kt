/*
 * Hosts a two-page form for applying to join as an organisation, with page 0 for basic details and
 * page 1 for recommendation details, each in its own fragment. On start it reads ids and an
 * optional prefilled bean from the intent, then fills both fragments from that bean, from an
 * existing tenant's details or from a cached draft. setOneStepData stores the first step's values
 * and moves to page 1, and setTwoStepData combines them with the second step and submits both
 * through the view model. For a new application, back and the title's left button offer to save a
 * draft, which cacheJoinOrgInfo reads directly from both fragments.
 */
package com.jalnevel.module.home.activity.org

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
import com.jalnevel.module.home.bean.JoinOrgBean
import com.jalnevel.module.home.fragment.JoinOrgBaseInfoFragment
import com.jalnevel.module.home.fragment.JoinOrgRecommendInfoFragment
import com.jalnevel.module.home.viewmodel.JoinOrgViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingFileActivity
import com.jalnevel.module.lib_base.adapter.BaseViewPagerAdapter
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.home.databinding.ActivityJoinOrgBinding

/**
 * 入驻机构
 */
class JoinOrgActivity : BaseBindingFileActivity<ActivityJoinOrgBinding>() {

    /**
     * Resolved on first use; its basicUserBrief id is sent with both submit and draft save, and is
     * passed as null when no user is stored.
     */
    private val loginEntity: LoginEntity? by lazy { AccountUtil.getUser() }
    private val viewModel: JoinOrgViewModel by lazy { ViewModelProvider(this)[JoinOrgViewModel::class.java] }
    private val joinOrgFragmentList: MutableList<Fragment> = ArrayList()
    /**
     * Starts as an empty list because no fragments exist yet; initViewPager rebuilds it after both
     * pages are added.
     */
    private var pageIds = joinOrgFragmentList.map { it.hashCode().toLong() }
    private var baseInfoFragment:JoinOrgBaseInfoFragment? = null
    private var recommendInfoFragment:JoinOrgRecommendInfoFragment? = null
    private lateinit var adapter:BaseViewPagerAdapter
    /**
     * Only checked against null: when both this and applyTenantId are null the screen counts as a
     * new application and offers a draft save on exit.
     */
    private var applyId:String? = null
    /**
     * A non-empty value loads that tenant's existing details instead of the draft and is sent with
     * submit and save; when null, a successful submit also opens the application list.
     */
    var applyTenantId:String? = null
    private var settledStatus:Int? = null
    var joinOrgBean:JoinOrgBean? = null

    //第一步填写的数据
    private var applyTenantName:String? = null
    private var poiInfo:LatLng? = null
    private var mAddress:String? = null
    private var orgLogoPath:String? = null
    private var orgLicensePath:String? = null
    private var orgQualPath:String? = null
    private var applyTenantLeaderName:String? = null
    private var applyTenantLeaderPhone:String? = null

    //第二步填写的数据
    private var coverPath:String? = null
    private var detailsImgs:List<String>? = null
    private var introduction:String? = null
    private var labelList:List<String>? = null

    /**
     * Kept so the back key can tell whether the draft prompt is already showing and not open a
     * second one.
     */
    private var myPopupWindow: PopupWindow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.join_org)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        applyId = intent?.getStringExtra("applyId")
        applyTenantId = intent?.getStringExtra("applyTenantId")
        settledStatus = intent?.getIntExtra("settledStatus",0) ?: 0
        joinOrgBean = intent?.getParcelableExtra("joinOrgBean")
        initViewPager()
    }

    override fun initListener() {
        super.initListener()
        // A new application asks about saving a draft first; when an applyId or applyTenantId was
        // supplied the screen closes directly.
        mTitleBar.setLeftClickListener {
            if (applyId == null && applyTenantId == null){
                showCacheHint()
            }else{
                finish()
            }
        }
        mTitleBar.setRightText(R.string.audit_record) {
            Routes.startActivity(
                mContext,
                "/module_home/activity/JoinOrgRecordListActivity"
            )
        }
    }

    private val callback = object : ViewPager2.OnPageChangeCallback() {
        // Highlights the indicator for the selected step and greys the other; positions other than
        // 0 and 1 leave both indicators unchanged.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            when(position){
                0 -> {
                    binding.indexTv1.setBackgroundResource(R.drawable.blue_oval_shape3)
                    binding.indexTitleTv1.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333))
                    binding.indexTv2.setBackgroundResource(R.drawable.gray_oval_shape3)
                    binding.indexTitleTv2.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))
                }
                1 -> {
                    binding.indexTv1.setBackgroundResource(R.drawable.gray_oval_shape3)
                    binding.indexTitleTv1.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))
                    binding.indexTv2.setBackgroundResource(R.drawable.blue_oval_shape3)
                    binding.indexTitleTv2.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333))
                }
            }
        }
    }

    private fun initViewPager(){
        baseInfoFragment = JoinOrgBaseInfoFragment()
        recommendInfoFragment = JoinOrgRecommendInfoFragment()
        joinOrgFragmentList.add(baseInfoFragment!!)
        joinOrgFragmentList.add(recommendInfoFragment!!)
        // Snapshot of the fragments' hash codes used by containsItem, so it must be rebuilt
        // whenever joinOrgFragmentList changes.
        pageIds = joinOrgFragmentList.map { it.hashCode().toLong() }
        adapter = object : BaseViewPagerAdapter(this, joinOrgFragmentList){
            // Each page's id is its fragment instance's hash code, so an id stays with its
            // fragment rather than with a position.
            override fun getItemId(position: Int): Long {
                return joinOrgFragmentList[position].hashCode().toLong()
            }

            override fun containsItem(itemId: Long): Boolean {
                return pageIds.contains(itemId)
            }

        }
        // Swiping is disabled; pages change only through setCurrentItem, which keeps step one from
        // being skipped.
        binding.viewPager2.isUserInputEnabled = false
        // With a limit of 2 both fragments are created up front, so loadData and cacheJoinOrgInfo
        // can reach the second page before it is shown.
        binding.viewPager2.offscreenPageLimit = joinOrgFragmentList.size
        binding.viewPager2.adapter = adapter
        binding.viewPager2.registerOnPageChangeCallback(callback)
        // A bean passed in the intent fills both pages straight away with no loading dialog or
        // request.
        if (joinOrgBean != null){
            baseInfoFragment?.loadData(joinOrgBean!!)
            recommendInfoFragment?.loadData(joinOrgBean!!)
        }else{
            LoadDialog.show(mContext)
            // For example, applyTenantId "" or null reads the cached draft, while "12" loads that
            // tenant's details.
            val liveData = if (applyTenantId != null && applyTenantId!!.isNotEmpty()){
                viewModel.getExistTenantDetails(applyTenantId!!)
            }else{
                viewModel.getJoinOrgCache()
            }
            liveData.observe(this) { result ->
                LoadDialog.dismiss(mContext)
                // Only code "0" counts as success; a successful result with null data leaves both
                // pages empty without any message.
                if (result.code == "0") {
                    joinOrgBean = result.data
                    joinOrgBean?.let {
                        baseInfoFragment?.loadData(it)
                        recommendInfoFragment?.loadData(it)
                    }
                } else {
                    ToastUtil.showToast(result.msg)
                }
            }
        }
    }

    // 跳转页面,0:基础信息，1:推荐信息
    fun setCurrentItem(index:Int){
        binding.viewPager2.currentItem = index
    }

    //第一步数据
    fun setOneStepData(orgName:String,poiInfo:LatLng?,mAddress:String?,orgLogoPath:String,orgLicensePath:String,orgQualPath:String,connectName:String,connectPhone:String){
        // Values are only stored here; nothing is sent until setTwoStepData runs, so this must be
        // called first or the submit carries null step-one fields.
        this.applyTenantName = orgName
        this.poiInfo = poiInfo
        this.mAddress = mAddress
        this.orgLogoPath = orgLogoPath
        this.orgLicensePath = orgLicensePath
        this.orgQualPath = orgQualPath
        this.applyTenantLeaderName = connectName
        this.applyTenantLeaderPhone = connectPhone
        setCurrentItem(1)
    }

    //第二步数据
    fun setTwoStepData(coverPath:String,detailsImgs:List<String>,introduction:String,labelList:List<String>){
        // Submission starts as soon as step two arrives, using the step-one values already stored
        // by setOneStepData.
        this.coverPath = coverPath
        this.detailsImgs = detailsImgs
        this.introduction = introduction
        this.labelList = labelList
        LoadDialog.show(mContext)
        viewModel.joinOrg(
            mAddress,
            applyTenantId,
            this@JoinOrgActivity.applyTenantLeaderName,
            this@JoinOrgActivity.applyTenantLeaderPhone,
            poiInfo?.latitude,
            poiInfo?.longitude,
            this@JoinOrgActivity.applyTenantName,
            loginEntity?.basicUserBrief?.id,
            "",
            "",
            introduction,
            labelList,
            "",
            orgLogoPath ?: "",
            orgLicensePath ?: "",
            orgQualPath ?: "",
            coverPath,
            detailsImgs,
        ).observe(this) { result ->
            LoadDialog.dismiss(mContext)
            // On success, posts the JOIN_ORG_FLAG event and shows a toast before leaving. A new
            // application then opens the application list with FLAG_ACTIVITY_CLEAR_TOP, and every
            // success closes this screen; failures show the message and stay open.
            if (result?.code == "0") {
                IEventBus.post(IMessageEvent(HomeModuleConfig.JOIN_ORG_FLAG, ""))
                ToastUtil.showToast(com.jalnevel.module.common.R.string.submit_join_org_success)
                if (applyTenantId == null){
                    Routes.startActivityFlag(
                        mContext,
                        "/module_home/activity/JoinOrgListActivity",
                        null,
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                }
                finish()
            } else {
                ToastUtil.showToast(result?.msg ?: "")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initViewPager.
        binding.viewPager2.unregisterOnPageChangeCallback(callback)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes back only for a new application, returning true so the activity is not closed
        // while the draft prompt decides; any other case falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && applyId == null && applyTenantId == null){
            if (myPopupWindow?.isShowing != true){
                showCacheHint()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Only choice 0 saves a draft; any other choice closes the screen without saving.
     */
    private fun showCacheHint(){
        // This local binding is the popup's own layout; the activity's binding is reached as
        // this.binding below.
        val binding: HintPopViewBinding = HintPopViewBinding.inflate(layoutInflater)
        binding.titleTv.text = getString(R.string.hint)
        binding.content.text =
            getString(R.string.cache_join_org_info)
        // The popup is anchored to the view pager and its reference is stored so onKeyDown can
        // check whether it is showing.
        myPopupWindow = MyPopupWindowManager(
            this.binding.viewPager2,
            binding.root,
            object: PopClickListener {
                override fun result(result: Int, view: View?) {
                    when (result) {
                        0 ->  {
                            cacheJoinOrgInfo()
                        }
                        else -> {
                            finish()
                        }
                    }
                }
            })
            .show()
    }

    private fun cacheJoinOrgInfo(){
        // Reads whatever each fragment currently holds instead of relying on setOneStepData, so a
        // half-filled form on either page is still captured.
        applyTenantName = baseInfoFragment?.getApplyTenantName()
        poiInfo = baseInfoFragment?.poiInfo
        mAddress = baseInfoFragment?.address
        orgLogoPath = baseInfoFragment?.orgLogoPath
        orgLicensePath = baseInfoFragment?.orgLicensePath
        orgQualPath = baseInfoFragment?.orgQualPath
        applyTenantLeaderName = baseInfoFragment?.getApplyTenantLeaderName()
        applyTenantLeaderPhone = baseInfoFragment?.getApplyTenantLeaderPhone()
        coverPath = recommendInfoFragment?.coverPath
        detailsImgs = recommendInfoFragment?.getDetailsImgs()
        introduction = recommendInfoFragment?.getIntroduction()
        labelList = recommendInfoFragment?.labelList
        LoadDialog.show(mContext)
        // Null image paths are sent as empty strings and a missing image list as an empty list,
        // while introduction and labelList may still be sent as null.
        viewModel.cacheJoinOrgInfo(
            mAddress,
            applyTenantId,
            this@JoinOrgActivity.applyTenantLeaderName,
            this@JoinOrgActivity.applyTenantLeaderPhone,
            poiInfo?.latitude,
            poiInfo?.longitude,
            this@JoinOrgActivity.applyTenantName,
            loginEntity?.basicUserBrief?.id,
            "",
            "",
            introduction,
            labelList,
            "",
            orgLogoPath ?: "",
            orgLicensePath ?: "",
            orgQualPath ?: "",
            coverPath ?: "",
            detailsImgs ?: ArrayList(),
        ).observe(this) { result ->
            LoadDialog.dismiss(mContext)
            // The screen closes whether or not the save succeeds; a failure only shows its message
            // first.
            if (result?.code == "0") {
                ToastUtil.showToast(R.string.save_join_org_draft_success)
                finish()
            } else {
                ToastUtil.showToast(result?.msg ?: "")
                finish()
            }
        }
    }

}
