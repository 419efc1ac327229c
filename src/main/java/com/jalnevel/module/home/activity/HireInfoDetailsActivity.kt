/*
 * Shows one job posting: it reads the post id, tenant id and status flags from the launching
 * Intent, loads the details through the view model, fills the layout and pins the company on an
 * embedded Mapbox map. A pageType of 1 switches the screen from viewer mode (report icon, dial
 * button) to owner mode (delete, edit, list/delist, review record). The fields status and
 * auditStatus decide which bottom-button state is drawn. showStatusInfo and upStatusUi redraw the
 * buttons from those fields after a status change or a release event. Every lifecycle callback is
 * forwarded to the MapView after the base class call.
 */
package com.jalnevel.module.home.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.jalnevel.module.common.bean.HomeModuleConfig
import com.mapbox.mapboxsdk.geometry.LatLng
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.databinding.HintPopViewBinding
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.toPx
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.home.R
import com.jalnevel.module.home.activity.company.ReportActivity
import com.jalnevel.module.home.bean.HireInfoDetailsBean
import com.jalnevel.module.home.databinding.ActivityHireInfoDetailsBinding
import com.jalnevel.module.home.databinding.HireMapMarkerBinding
import com.jalnevel.module.home.utils.MapboxManager
import com.jalnevel.module.home.viewmodel.HireInfoDetailsViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog

/**
 * 职位详情
 */
class HireInfoDetailsActivity : BaseBindingActivity<ActivityHireInfoDetailsBinding>() {
    private var mPostId: String? = null//职位id
    private var companyId: String? = null
    private var applyId: String? = null//申请id
    private var applyTenantId: String? = null//商户id
    /**
     * Created on first access. init is called on it after every successful load, and onDestroy
     * releases it.
     */
    private val mMapControl: MapboxManager by lazy { MapboxManager() }
    /**
     * Comes from the Intent with -1 when absent. upStatusUi and changeHireStatus treat any value
     * other than 1 as delisted. It is set to null when a release-success event arrives.
     */
    private var status: Int? = null//状态： 1-上架中；0-已下架 招聘上下架的状态
    /**
     * Comes from the Intent with -1 when absent. Only 0 and 2 change the owner-mode buttons in
     * showStatusInfo, and only 2 lets the bottom button toggle listing.
     */
    private var auditStatus: Int? = null//审核状态： 0-审核中
    /**
     * Stays null until the first successful load, so the dial and company clicks check it first.
     */
    private var hireInfo: HireInfoDetailsBean? = null
    /**
     * Filled from a resource array in init and indexed by companyVo.staffSize once details arrive.
     */
    private var staffSizeList: MutableList<String> = mutableListOf()
    private var pageType: Int? = null//1-我的职位
    private val viewModel: HireInfoDetailsViewModel by viewModels()
    /**
     * Assigned in init before the first load, because the retry view and the load callback both
     * use it.
     */
    private lateinit var mLoadingManager: LoadingAndRetryManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The MapView has to receive onCreate with the saved state before init starts the load
        // that later initialises the map.
        binding.mapview.onCreate(savedInstanceState)
        init(R.string.position_details)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)

        // All ids are optional. A missing post id is passed as null to the details request and as
        // an empty string to the report, delete and status calls.
        mPostId = intent?.getStringExtra("id")
        companyId = intent?.getStringExtra("companyId")
        applyId = intent?.getStringExtra("applyId")
        applyTenantId = intent?.getStringExtra("applyTenantId")
        // Defaults to 0, so any launch without pageType 1 runs in viewer mode.
        pageType = intent?.getIntExtra("pageType", 0) ?: 0
        status = intent.getIntExtra("status", -1)//-1 表示小于匹配的值
        auditStatus = intent.getIntExtra("auditStatus", -1)//-1 表示小于匹配的值
        // Tapping the retry view simply repeats getHireInfoDetails.
        mLoadingManager = LoadingAndRetryManager(
            binding.mainLayout,
            object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    retryView.setOnClickListener { getHireInfoDetails() }
                }
            })
        // The loading view stays up until the details callback switches to content or to retry.
        mLoadingManager.showLoading()
        binding.mapContainer.setScrollView(binding.nestedScrollView)
        binding.connectLayout.visibleOrGone(pageType == 1)//1-我的职位 true：显示
        binding.deleteTv.visibleOrGone(pageType == 1)
        // In owner mode the phone icon is removed by passing 0 for every drawable.
        binding.phoneConsultTv.setCompoundDrawablesWithIntrinsicBounds(
            if (pageType != 1) {//1-我的职位
                R.mipmap.hire_phone_img
            } else 0, 0, 0, 0
        )
        // Runs before the fetch because it depends only on the Intent values, not on the loaded
        // details.
        showStatusInfo()
        staffSizeList = resources.getStringArray(R.array.staff_size).toMutableList()
        getHireInfoDetails()
    }

    /**
     * In viewer mode the title bar gets a report icon that opens ReportActivity with type 0 and
     * the post id, or an empty string if it is missing. In owner mode the branch follows
     * auditStatus: 0 shows a review-record link, hides edit and shows a gray under-review label; 2
     * hands off to upStatusUi; any other value leaves the inflated layout unchanged.
     */
    private fun showStatusInfo() {
        if (pageType != 1) {//1-我的职位
            mTitleBar.setRightIcon(R.mipmap.icon_report_job) {
                ReportActivity.toActivity(this, 0, mPostId ?: "")
            }
            binding.phoneConsultLayout.setBackgroundResource(com.jalnevel.module.common.R.drawable.blue_fill_shape30)
        } else {
            when (auditStatus) {
                0 -> {//0-审核中
                    mTitleBar.setRightText(R.string.check_record) {
                        // Only non-null ids go into the route map, so the progress screen may
                        // receive an empty map.
                        val map = HashMap<String, Any>()
                        mPostId?.let { map["id"] = it }
                        applyTenantId?.let { map["applyTenantId"] = it }
                        Routes.startActivity(
                            mContext,
                            "/module_home/activity/ReleasePostProgressActivity",
                            map
                        )
                    }
                    binding.editTv.gone()
                    binding.phoneConsultTv.text =
                        getString(com.jalnevel.module.common.R.string.title_applied_under_review2)
                    binding.phoneConsultLayout.setBackgroundResource(com.jalnevel.module.common.R.drawable.gray_fill_shape20_3)
                }

                2 -> {
                    upStatusUi()
                }
            }
        }
    }

    /**
     * The bottom button offers the opposite action. With status 1 it reads "remove", hides edit
     * and is blue. With 0, -1 or null it reads "up", shows edit and is green, so a launch without
     * a status extra appears delisted.
     */
    private fun upStatusUi() {
        if (status != 1) {//已下架
            binding.phoneConsultTv.text =
                getString(R.string.post_up)
            binding.editTv.visible()
            binding.phoneConsultLayout.setBackgroundResource(com.jalnevel.module.common.R.drawable.green_fill_shape20)
        } else {//1-上架中
            binding.phoneConsultTv.text =
                getString(R.string.post_remove)
            binding.editTv.gone()
            binding.phoneConsultLayout.setBackgroundResource(com.jalnevel.module.common.R.drawable.blue_fill_shape30)
        }
    }

    override fun initListener() {
        super.initListener()
        // All four views route to this activity's onClick, which tells them apart by identity.
        binding.phoneConsultLayout.setOnClickListener(this)
        binding.deleteTv.setOnClickListener(this)
        binding.layoutCompany.setOnClickListener(this)
        binding.editTv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            // Deletion asks for confirmation first. Only popup result 0 calls deleteHire, and
            // every other result is ignored.
            binding.deleteTv -> {
                val binding = HintPopViewBinding.inflate(layoutInflater)
                val listener: PopClickListener = object : PopClickListener {
                    override fun result(result: Int, view: View?) {
                        when (result) {
                            0 -> {
                                deleteHire()//删除职位
                            }
                        }
                    }
                }
                MyPopupWindowManager(
                    v,
                    binding.root,
                    listener,
                    mContext.getString(com.jalnevel.module.common.R.string.hint),
                    getString(R.string.sure_post_delete)
                )
                    .show()
            }

            // Editing first requests fine location and phone-state permissions. The trailing
            // lambda opens the release editor with whichever of id and applyTenantId are non-null.
            binding.editTv -> {//编辑
                requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE
                    ),
                    com.jalnevel.module.lib_base.R.string.get_location_per_title,
                    com.jalnevel.module.lib_base.R.string.get_location_per_des4
                ) { ->
                    val map = HashMap<String, Any>()
                    mPostId?.let { map["id"] = it }
                    applyTenantId?.let { map["applyTenantId"] = it }
                    Routes.startActivity(
                        mContext,
                        "/module_home/activity/ReleaseHirePostActivity",
                        map
                    )
                }
            }

            // In viewer mode a user counts as logged in when the access token is non-empty.
            // ACTION_DIAL only fills the dialer with the posting's phone number and does not place
            // the call. A guest is sent to the password login page with a toast.
            binding.phoneConsultLayout -> {
                if (pageType != 1) {//1-我的职位
                    //已登录则拨号，未登录弹出登录界面
                    if ((AccountUtil.user?.accessToken?.length ?: 0) > 0) {
                        if (null != hireInfo) {
                            startActivity(
                                Intent("android.intent.action.DIAL", Uri.parse("tel:" + hireInfo?.phone))
                            )
                        } else {
                            ToastUtil.showToast(com.jalnevel.module.common.R.string.data_error)//数据错误
                        }
                    } else {
                        Routes.startActivity(
                            mContext,
                            "/module_user/activity/PwdLoginActivity"
                        )
                        ToastUtil.showToast(com.jalnevel.module.common.R.string.please_login)
                    }
                } else {
                    // In owner mode only an approved posting (auditStatus 2) can be toggled, so
                    // taps during review do nothing. The confirmation text follows status:
                    // anything but 1 asks to list, 1 asks to delist.
                    if (auditStatus == 2) {
                        val binding = HintPopViewBinding.inflate(layoutInflater)
                        val listener: PopClickListener = object : PopClickListener {
                            override fun result(result: Int, view: View?) {
                                when (result) {
                                    0 -> {
                                        changeHireStatus()//修改职位状态
                                    }
                                }
                            }
                        }
                        MyPopupWindowManager(
                            v,
                            binding.root,
                            listener,
                            mContext.getString(com.jalnevel.module.common.R.string.hint),
                            mContext.getString(if (status != 1) R.string.sure_post_up else R.string.sure_post_remove)
                        )
                            .show()
                    }
                }
            }

            binding.layoutCompany -> {
                // Does nothing until details have loaded. It passes an empty id when companyVo is
                // missing and forwards pageType, defaulting to 0.
                if (null != hireInfo) {
                    val map = HashMap<String, Any>()
                    map["id"] = hireInfo?.companyVo?.id ?: ""
                    map["pageType"] = pageType ?: 0
                    Routes.startActivity(
                        mContext,
                        "/module_home/activity/CompanyDetailsActivityV2",
                        map
                    )//公司详情
                }
            }
        }
    }

    /**
     * A successful re-release puts the screen into the under-review state. Clearing status and
     * setting auditStatus to 0 makes showStatusInfo take the review branch. A revoke event closes
     * the screen.
     */
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>) {
            when (event.code) {
                HomeModuleConfig.RELEASE_POST_SUCCESS_FLAG -> {
                    status = null
                    auditStatus = 0//0-审核中
                    showStatusInfo()
                }

                HomeModuleConfig.REVOKE_HIRE_POST_FLAG -> {
                    finish()
                }
            }
        }
    }

    /**
     * 修改职位状态 上/下架
     */
    private fun changeHireStatus() {
        LoadDialog.show(mContext)
        viewModel.changeHireStatus(mPostId ?: "", if (status == 1) 0 else 1)
            .observe(this, Observer { result ->
                LoadDialog.dismiss(mContext)
                if (result.code == "0") {
                    ToastUtil.showToast(if (status != 1) R.string.post_up_success else R.string.post_remove_success)
                    status = if (status == 1) 0 else 1
                    upStatusUi()
                } else {
                    ToastUtil.showToast(result.msg)
                }
            })
    }

    /**
     * 删除职位
     */
    private fun deleteHire() {
        // On success it broadcasts DELETE_HIRE_INFO_FLAG with the post id before closing, so any
        // subscriber receives the deleted id. On failure the screen stays open and the server
        // message is shown.
        LoadDialog.show(mContext)
        viewModel.deleteHire(mPostId ?: "").observe(this, Observer { result ->
            LoadDialog.dismiss(mContext)
            if (result.code == "0") {
                IEventBus.post(IMessageEvent(HomeModuleConfig.DELETE_HIRE_INFO_FLAG, mPostId))//职位删除
                ToastUtil.showToast(R.string.delete_address_success)
                finish()
            } else {
                ToastUtil.showToast(result.msg)
            }
        })
    }

    /**
     * 职位详情
     */
    private fun getHireInfoDetails() {
        // A result code of "0" means success. Any other code shows the retry view and the server
        // message instead of content.
        viewModel.getHireInfoDetails(mPostId).observe(this, Observer { result ->
            if (result.code == "0") {
                mLoadingManager.showContent()
                hireInfo = result.data
                binding.nameTv.text = result.data?.name ?: ""
                //职位薪资
                val minSalary = result.data?.minSalary ?: 0
                val maxSalary = result.data?.maxSalary ?: 0
                if (minSalary != maxSalary) {
                    binding.priTv.text = mContext.getString(
                        R.string.salary2,
                        minSalary.toString(),
                        maxSalary.toString()
                    )
                } else {
                    binding.priTv.text = mContext.getString(
                        R.string.salary3,
                        minSalary.toString()
                    )
                }

                // An empty or null city falls back to the province. For example, city "" with
                // province "A" and area "B" gives "A·B", and with nothing set the text is just
                // "·".
                val city = if (!result.data?.city.isNullOrEmpty()) {
                    result.data?.city
                } else {
                    result.data?.province
                }
                val locationAddress = (city ?: "") + "·" +
                        (result.data?.area ?: "")
                binding.hireLocTv.text = locationAddress
                val workExperienceList = resources.getStringArray(R.array.work_experience).toMutableList()
                val experience = result.data?.experience ?: 0//工作经历
                // Only experience codes below 6 index the array. Larger codes leave the text as it
                // was.
                if (experience < 6) {
                    binding.hireExperienceTv.text = workExperienceList[experience]
                }
                val educationList = resources.getStringArray(R.array.educational_requirements).toMutableList()
                val edu = result.data?.qualifications ?: 0//学历要求
                // Only education codes below 8 index the array. Larger codes leave the text as it
                // was.
                if (edu < 8) {
                    binding.hireEduTv.text = educationList[edu]
                }
                binding.schoolImg.glide(
                    mContext,
                    R.mipmap.hire_default_img,
                    result.data?.companyVo?.companyLogo
                )//公司logo
                binding.companyTv.text = result.data?.companyVo?.companyName ?: ""

                if (null != result.data?.label && result.data?.label?.isNotEmpty() == true) {//标签
                    binding.tagLayout.visible()
                    // Old tags are cleared first so that a retry or reload does not duplicate
                    // them.
                    binding.tagLayout.removeAllViews()
                    for (hire in result.data?.label!!) {
                        val textView = TextView(mContext)
                        textView.text = hire.name
                        textView.textSize = 12f
                        textView.setBackgroundResource(R.drawable.gray_fill_shape3_2)
                        textView.setPadding(
                            7.toPx().toInt(),
                            4.toPx().toInt(),
                            7.toPx().toInt(),
                            4.toPx().toInt()
                        )
                        val params = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        params.setMargins(
                            7.toPx().toInt(),
                            2.toPx().toInt(),
                            7.toPx().toInt(),
                            2.toPx().toInt()
                        )
                        // Each tag is wrapped in its own LinearLayout so its margins of 7 by 2 dp,
                        // converted to pixels with toPx, take effect inside the tag container.
                        val layout = LinearLayout(mContext)
                        layout.addView(textView, params)
                        binding.tagLayout.addView(layout)
                    }
                } else {
                    binding.tagLayout.gone()
                }
                binding.desTv.text = result.data?.descriptions ?: ""//职位描述
                binding.welfareTv.text = result.data?.benefits ?: ""//职位福利
                binding.connectPhoneTv.text = result.data?.phone ?: ""//电话
                val staffSize = result.data?.companyVo?.staffSize ?: 0//公司规模
                // This check guards the index against the resource array size. An out-of-range
                // scale leaves the text unchanged.
                if (staffSize < staffSizeList.size) {
                    binding.personNumTv.text = staffSizeList[staffSize]
                }
                // Industry names are joined with a full-width comma. Without labels the text is
                // set to null, which clears it.
                var industryLabels: String? = null
                if (null != result.data?.companyVo?.industryLabels) {
                    industryLabels = result.data?.companyVo?.industryLabels?.map {
                        (it.name)
                    }?.joinToString("，")
                }
                binding.industryTv.text = industryLabels //行业标签

                //是否vip公司
                binding.vipImg.visibleOrGone(result.data?.tenantId?.isNotEmpty() == true)

                // The marker is added in the load-complete callback because the map must finish
                // loading before markers and zoom apply. Missing coordinates fall back to 0.0. The
                // map is zoomed to level 13 around the location.
                mMapControl.init(mContext, binding.mapview)
                mMapControl.setOnLoadCompleteListener(object : MapboxManager.OnLoadCompleteListener {
                    override fun onComplete() {
                        val hireBinding: HireMapMarkerBinding =
                            HireMapMarkerBinding.inflate(layoutInflater)
                        hireBinding.markerTv.text = result.data?.companyVo?.companyName ?: ""
                        val location = LatLng(
                            result.data?.addressLocation?.latitude ?: 0.0,
                            result.data?.addressLocation?.longitude ?: 0.0
                        )
                        mMapControl.addMarker(hireBinding.root, location, null, anchorV = 1.0f)
                        mMapControl.zoomMap(13.0, location)
                    }
                })
            } else {
                mLoadingManager.showRetry()
                ToastUtil.showToast(result.msg)
            }
        })
    }

    /**
     * Each lifecycle override forwards to the MapView after the base call so that the map follows
     * the activity's state.
     */
    override fun onResume() {
        super.onResume()
        binding.mapview.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapview.onPause()
    }

    override fun onStart() {
        super.onStart()
        binding.mapview.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.mapview.onStop()
    }

    /**
     * The MapView is destroyed first, and then the manager releases its own resources.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.mapview.onDestroy()
        mMapControl.onDestroy()
    }
}
