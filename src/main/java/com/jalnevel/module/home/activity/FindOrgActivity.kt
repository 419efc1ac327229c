/*
 * Collects a person's name, phone, region and street address and submits them through
 * OrgViewModel. Tapping the region field loads the bundled province.json into three parallel
 * option lists and shows a three-column picker. The picker's selection is stored in the mAddress
 * fields, which postOrgWantInfo reads later. When a tenant id arrives in the intent, the header
 * shows that tenant and the id is added to the request. A successful response replaces the form
 * with a summary of what was sent.
 */
package com.jalnevel.module.home.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jalnevel.module.common.bean.CoachDetailEntity
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.GsonUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.ActivityFindOrgBinding
import com.jalnevel.module.home.viewmodel.OrgViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.bean.ProvinceJsonBean
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.MyPicker
import com.jalnevel.module.lib_base.view.LoadDialog
import kotlinx.coroutines.launch

/**
 * 能否找机构
 */
class FindOrgActivity : BaseBindingActivity<ActivityFindOrgBinding>() {

    /**
     * Intent extra keys that callers use to pass the tenant and source type to this screen.
     */
    companion object {
        const val TENANT_ID = "tenantId"
        const val TENANT_NAME = "tenantName"
        const val SOURCE_TYPE = "sourceType"
    }

    private var isLoadMore = false
    private var mPageIndex = 0
    private var mKeywords: String? = null
    /**
     * Read lazily from the launching intent. The two strings are null when the caller omitted
     * them, and the source type falls back to 0.
     */
    private val mTenantId by lazy { intent.getStringExtra(TENANT_ID) }
    private val mTenantName by lazy { intent.getStringExtra(TENANT_NAME) }
    private val mSourceType by lazy { intent.getIntExtra(SOURCE_TYPE, 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(null, true, true)
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Both spacer views are set to the status bar height so the content starts below it.
        val layoutParams = binding.statusView.layoutParams
        layoutParams.height = DensityUtil.getStatusHeighByDensity(mContext)
        binding.statusView.layoutParams = layoutParams
        val layoutParams2 = binding.statusView2.layoutParams
        layoutParams2.height = DensityUtil.getStatusHeighByDensity(mContext)
        binding.statusView2.layoutParams = layoutParams2
        // A non-blank tenant id switches the header to the tenant variant and shows the tenant
        // name.
        if (!mTenantId.isNullOrBlank()) {
            binding.topBgImg.setImageResource(R.mipmap.bg_help_me_select_org2)
            binding.pageTitle.text = getString(com.jalnevel.module.common.R.string.free_call)
            binding.titleTenantName.text = mTenantName
            binding.titleTenantName.visible()
        }

    }

    override fun initListener() {
        super.initListener()
        binding.imgBack.setOnClickListener(this)
        binding.tvToPay.setOnClickListener(this)
        binding.tvProvince.setOnClickListener(this)
    }

    private val viewModel by lazy {
        ViewModelProvider(this)[OrgViewModel::class.java]
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.imgBack) {
            finish()
        } else if (v == binding.tvProvince) {
            // initJsonData runs again before every display of the picker.
            lifecycleScope.launch {
                initJsonData()
                // oldSchoolPosition sets the initially selected first-column (province) entry.
                MyPicker.showOptions(mContext, options1Items, options2Items, options3Items, oldSchoolPosition,
                    object : MyPicker.PickerOptionsListener {
                        override fun onSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                            // Each level falls back to an empty string when its list is empty. For
                            // example, options1=2 and options2=0 give city2 = options2Items[2][0].
                            val city1 = if (options1Items.isNotEmpty()) options1Items[options1].pickerViewText else ""
                            val city2 = if (options2Items.isNotEmpty() && options2Items[options1].isNotEmpty()) options2Items[options1][options2] else ""
                            // Without an area list for the chosen city, the county is an empty
                            // string.
                            val city3 = if (options2Items.isNotEmpty() && options3Items[options1].isNotEmpty() && options3Items[options1][options2].isNotEmpty()) options3Items[options1][options2][
                                    options3
                            ] else ""
                            // The parts are joined with no separator for display, so "A", "B" and
                            // "C" show as "ABC".
                            val city = city1 + city2 + city3
                            binding.tvProvince.text = city
                            oldSchoolPosition = options1
                            mAddressProvince = city1
                            mAddressCity = city2
                            mAddressCounty = city3
                        }
                    })
            }
        } else if (v == binding.tvToPay) {
            postOrgWantInfo()
        }
    }

    /**
     * Index of the last chosen province, reused as the picker's starting position.
     */
    var oldSchoolPosition: Int = 0
    var options1Items = listOf<ProvinceJsonBean>()
    /**
     * Indexed first by province and then by city, in step with options1Items. initJsonData fills
     * them with one entry per province.
     */
    var options2Items: MutableList<List<String>> = ArrayList()
    var options3Items: MutableList<List<List<String>>> = ArrayList()

    /**
     * Parses province.json into options1Items. For each province it appends its city names to
     * options2Items and its per-city area lists to options3Items, in the same order. A null
     * cityList makes the !! throw.
     */
    private fun initJsonData() {//解析数据
        val list: MutableList<ProvinceJsonBean> = GsonUtils.toList(MyPicker.getJson(this, "province.json"),
            object : TypeToken<List<ProvinceJsonBean>>() {}).toMutableList()
        // The first parsed entry is dropped, so options1Items[0] is the file's second entry. An
        // empty list makes removeFirst throw.
        list.removeFirst()
        options1Items = list
        for (i in 0 until list.size) {
            //遍历省份
            val cityList = ArrayList<String>() //该省的城市列表（第二级）
            val provinceAreaList: MutableList<List<String>> = ArrayList() //该省的所有地区列表（第三极）
            for (c in 0 until list[i].cityList?.size!!) {//遍历该省份的所有城市
                val cityName = list[i].cityList[c].name
                cityList.add(cityName) //添加城市
                val cityAreaList = ArrayList<String>() //该城市的所有地区列表
                cityAreaList.addAll(list[i].cityList[c].area)
                provinceAreaList.add(cityAreaList) //添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(cityList)
            /**
             * 添加地区数据
             */
            options3Items.add(provinceAreaList)
        }
    }

    /**
     * These stay empty until the picker reports a selection; the province is what postOrgWantInfo
     * checks before sending.
     */
    var mAddressProvince = ""
    var mAddressCity = ""
    var mAddressCounty = ""


    private fun postOrgWantInfo() {
        if (mAddressProvince.isNullOrBlank()) {
            ToastUtil.showToast(getString(R.string.pls_select_province))
            return
        }
        LoadDialog.show(this)
        // The request body is this map serialized to JSON. userId becomes an empty string when no
        // logged-in user or id is available.
        val reqMap = HashMap<String, Any>()
        reqMap["address"] = binding.etAddress.text.toString()
        reqMap["addressCity"] = mAddressCity
        reqMap["addressCounty"] = mAddressCounty
        reqMap["addressProvince"] = mAddressProvince
        reqMap["mobilePhone"] = binding.etPhone.text.toString()
        reqMap["userName"] = binding.etName.text.toString()
        reqMap["userId"] = AccountUtil.user?.basicUserBrief?.id ?: ""
        reqMap["sourceType"] = mSourceType
        // tenantId is sent only on the tenant variant of the screen.
        if (!mTenantId.isNullOrBlank()) reqMap["tenantId"] = mTenantId ?: ""
        val gson = GsonBuilder().create()
        val data = gson.toJson(reqMap)
        // The loading dialog is dismissed on every response. Only code "0" counts as success.
        viewModel.postOrgWantInfo(data).observe(this) { res ->
            LoadDialog.dismiss(this)
            if (res.code == "0") {
                ToastUtil.showToast(res.msg)
                // On success the form is hidden and a summary is filled in from the same field
                // values that were sent.
                binding.linear.gone()
                binding.submitInfo.visible()
                binding.titleTenantName2.text = mTenantName
                binding.tvNameAndPhone.text = "${binding.etName.text}  ${binding.etPhone.text}"
                binding.tvAddress.text = "$mAddressProvince${mAddressCity}${mAddressCounty}${binding.etAddress.text}"
            } else {
                ToastUtil.showToast(res.msg)
            }
        }
    }

    private fun setData(data: CoachDetailEntity) {

    }
}
