/*
 * Collects a company's business registration details for the second step of a settlement flow
 * hosted by HireCompanySettledActivity: legal person, founding date, registered capital, unified
 * code, registered address and a license image. Starting values come from the activity's
 * companySettleBean through loadDataToUi, either when the state is created or later through
 * loadData. All clicks go through one onClick. The date picker sets createTime, and the image
 * button requests a read permission whose file result returns through callback into
 * orgLicensePath. Submit checks the fields in order before passing them to
 * activity.setTwoStepData, and the public getters let the host read the current input.
 */
package com.jalnevel.module.home.fragment

import android.Manifest
import android.os.Build
import android.view.View
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.home.R
import com.jalnevel.module.home.activity.HireCompanySettledActivity
import com.jalnevel.module.home.bean.CompanySettleBean
import com.jalnevel.module.home.databinding.HireSettleBusinessInfoFragmentBinding
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.fragment.BaseBindingFileFragment
import com.jalnevel.module.lib_base.impl.FileSelectCallback
import com.jalnevel.module.lib_base.utils.MyPicker
import com.jalnevel.module.lib_base.utils.MyTextUtil
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date

class HireSettleBusinessInfoFragment:BaseBindingFileFragment<HireSettleBusinessInfoFragmentBinding>() {

    private var legalPersons = ""
    private var createTime = 0L
    private var registMoney = ""
    private var unifiedCode = ""
    private var registAddr = ""
    private var orgLicensePath:String? = null
    private var companySettleBean:CompanySettleBean? = null

    /**
     * Only fileType 0 is handled, matching the 0 passed to myRequestPermissions. The first
     * selected file becomes the license and shows the delete button. If MyTextUtil.isValidate
     * rejects the list, the previous image and path stay as they were.
     */
    private val callback = object : FileSelectCallback {
        override fun onSelectResult(fileType: Int, list: List<FileTypeBean>?) {
            when(fileType){
                0->{
                    if(MyTextUtil.isValidate(list)){
                        val path = list!![0].path
                        binding.delLicenseImg.visible()
                        orgLicensePath = path
                        binding.addJoinLicenseImg.glide(requireContext(),R.mipmap.add_org_license_img,path)
                    }
                }
            }
        }
    }

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        // The cast requires HireCompanySettledActivity as host; any other activity throws
        // ClassCastException.
        val activity = requireActivity() as HireCompanySettledActivity
        loadDataToUi(activity.companySettleBean)
    }

    override fun initListener() {
        super.initListener()
        binding.timeLinear.setOnClickListener(this)
        binding.delLicenseImg.setOnClickListener(this)
        binding.addJoinLicenseImg.setOnClickListener(this)
        binding.lastTv.setOnClickListener(this)
        binding.submitTv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if(v == binding.timeLinear){
            val cal = Calendar.getInstance()
            // When no date has been chosen yet (createTime 0), the picker opens on the current
            // time rather than on the epoch.
            cal.timeInMillis = createTime
            MyPicker.showTime(
                requireContext(),
                if(createTime == 0L){Calendar.getInstance()}else{cal},
                object : MyPicker.PickerTimeListener{
                    override fun onSelect(date: Date, v: View?) {
                        // The full millisecond value is kept for validation and submit, while the
                        // label shows only the day.
                        createTime = date.time
                        binding.createTimeTv.text = date.time.timestampToString("yyyy-MM-dd")
                    }
                },
                null,
                booleanArrayOf(true,true,true,false,false,false)
            )
        }else if(v == binding.lastTv){
            // 点击切换到上一页
            val activity = requireActivity() as HireCompanySettledActivity
            activity.setCurrentItem(0)
        }else if(v == binding.addJoinLicenseImg){
            // On API 33 and above, READ_MEDIA_IMAGES replaces READ_EXTERNAL_STORAGE for reading
            // images. Apart from the permission, both branches pass identical arguments.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                myRequestPermissions("temp",
                    0,
                    callback,
                    arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                    1,
                    com.jalnevel.module.lib_base.R.string.get_storage_camera_per_title,
                    com.jalnevel.module.lib_base.R.string.get_storage_camera_per_des)
            }else{
                myRequestPermissions("temp",
                    0,
                    callback,
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    1,
                    com.jalnevel.module.lib_base.R.string.get_storage_camera_per_title,
                    com.jalnevel.module.lib_base.R.string.get_storage_camera_per_des)
            }
        }else if(v == binding.delLicenseImg){
            // Clearing the path reverts to the placeholder, so submit fails with org_license_empty
            // until another image is picked.
            binding.delLicenseImg.gone()
            orgLicensePath = null
            binding.addJoinLicenseImg.glide(requireContext(),R.mipmap.add_org_license_img)
        }else if(v == binding.submitTv){
            // 判断,姓名、创建时间、注册资本、组织编码、注册地址、营业执照，都不能为空
            legalPersons = binding.legalPersonNameEt.text.toString().trim()
            registMoney = binding.registMoneyEt.text.toString().trim()
            unifiedCode = binding.unifiedCodeEt.text.toString().trim()
            registAddr = binding.registAddrEt.text.toString().trim()
            // Midnight at the start of tomorrow: a founding date anywhere in today passes, and
            // tomorrow or later is rejected. At 15:30 on the 10th, the limit is 00:00 on the 11th.
            val createTimeBySystem = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_YEAR, 1)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis
            // The checks run in order, and only the first failing one shows a toast.
            // setTwoStepData is reached only when all of them pass.
            if(legalPersons.isEmpty()){
                ToastUtil.showToast(R.string.please_input_legal_person)
            }else if(createTime <= 0){
                ToastUtil.showToast(R.string.please_choose_company_create_time)
            }else if(createTime > createTimeBySystem){
                ToastUtil.showToast(R.string.please_choose_company_create_time_error)
            }else if(registMoney.isEmpty()){
                ToastUtil.showToast(R.string.please_input_regist_money2)
            }else if(registMoney.toBigDecimalOrNull() == null){
                ToastUtil.showToast(R.string.please_input_regist_money2)
            }else if(registMoney.toBigDecimal() > BigDecimal.valueOf(10000000000)){
                ToastUtil.showToast(R.string.regist_money_too_large)
            }else if(unifiedCode.isEmpty()){
                ToastUtil.showToast(R.string.please_input_unified_code)
            }else if(registAddr.isEmpty()){
                ToastUtil.showToast(R.string.please_input_company_regist_addr)
            }else if(orgLicensePath.isNullOrEmpty()){
                ToastUtil.showToast(R.string.org_license_empty)
            }else{
                val activity = requireActivity() as HireCompanySettledActivity
                activity.setTwoStepData(legalPersons,createTime,registMoney,unifiedCode,registAddr,orgLicensePath?:"")
            }
        }
    }

    /**
     * A null bean changes nothing. A founded value that is null or 0 leaves createTime at 0 and
     * the label blank, so a date must be picked before submit. licenseUrl becomes orgLicensePath,
     * so a server image counts as an already chosen license, and the delete button shows only when
     * that URL is non-empty.
     */
    private fun loadDataToUi(companySettleBean:CompanySettleBean?){
        this.companySettleBean = companySettleBean
        companySettleBean?.let {
            binding.legalPersonNameEt.setText(it.contentData?.legalPersons?:"")
            createTime = it.contentData?.founded ?: 0
            binding.createTimeTv.text = if(it.contentData?.founded != null){
                if(it.contentData?.founded == 0L){"" }else{it.contentData?.founded?.timestampToString("yyyy-MM-dd")}
            }else{""}
            binding.registMoneyEt.setText(it.contentData?.registeredCapital?.toString()?:"")
            binding.unifiedCodeEt.setText(it.contentData?.code?:"")
            binding.registAddrEt.setText(it.contentData?.registeredAddress?:"")
            binding.addJoinLicenseImg.glide(requireContext(),R.mipmap.add_org_license_img,it.contentData?.licenseUrl)
            binding.delLicenseImg.visibleOrGone(!it.contentData?.licenseUrl.isNullOrEmpty())
            orgLicensePath = it.contentData?.licenseUrl
        }
    }

    /**
     * Returns "" when the fragment is not added, so binding is not touched then; otherwise it
     * returns the live trimmed text, which may differ from the values stored at the last submit.
     */
    fun getLegalPersons():String{
        return if(!isAdded){
            ""
        }else{
            binding.legalPersonNameEt.text.toString().trim()
        }
    }

    /**
     * Unlike the text getters, this does not check isAdded. It returns 0 until a date is picked or
     * loaded.
     */
    fun getFounded():Long = createTime


    fun getRegisteredCapital():String{
        return if(!isAdded){
            ""
        }else{
            binding.registMoneyEt.text.toString().trim()
        }
    }

    fun getCode():String{
        return if(!isAdded){
            ""
        }else{
            binding.unifiedCodeEt.text.toString().trim()
        }
    }

    fun getRegisteredAddress():String{
        return if(!isAdded){
            ""
        }else{
            binding.registAddrEt.text.toString().trim()
        }
    }

    /**
     * Holds either a picked file path or a loaded licenseUrl, and is null after delete or when
     * nothing has been loaded.
     */
    fun getLicenseUrl():String?{
        return orgLicensePath
    }

    /**
     * @param companySettleBean 后台获取到的公司数据
     */
    fun loadData(companySettleBean:CompanySettleBean){
        // Data passed while the fragment is not attached is dropped. On creation, init reads the
        // activity's companySettleBean instead.
        if(!isAdded){return}
        loadDataToUi(companySettleBean)
    }
}
