/*
 * Collects a person's name, ID number, phone, sex and agreement consent, pre-fills them from the
 * user profile, and submits them to one of four requests chosen by the "from" and "contentType"
 * intent extras. onCreate reads the class data, runs init and then getUserInfo; the text watchers
 * and checkbox listener keep the confirm button's enabled state in step with the form through
 * checkContent. A confirm click routes to joinClass, joinClassForNormalUser or joinLicenseOrMajor.
 * Each request shows LoadDialog first and dismisses it when its LiveData emits; on code "0" it
 * posts event-bus messages, then navigates, shows a popup or finishes.
 */
package com.jalnevel.module.home.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.bean.HomeModuleConfig
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.PostLicensePersonalFile
import com.jalnevel.module.common.bean.SwitchTenantsBean
import com.jalnevel.module.common.bean.UserInfoEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.ActivityFillInSignInfoBinding
import com.jalnevel.module.home.viewmodel.LicenseViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.network.bean.HttpResult
import java.util.HashMap

class FillInSignInfoActivity : BaseBindingActivity<ActivityFillInSignInfoBinding>() {

    /**
     * Set in onCreate from the "classData" parcelable; joinClass and joinClassForNormalUser
     * dereference it with !!, so those entry paths need it present.
     */
    private var mClassData : ClassEntity? = null
    /**
     * Used as the license id (empty string when absent) or as the major id (with !!, so content
     * type 1 needs it present).
     */
    private val mId by lazy { intent.getStringExtra("id") }

    private val mClassId by lazy { intent.getStringExtra("classId") }
    /**
     * Defaults to -1 when absent, which matches neither the 0 nor the 1 branch in
     * joinLicenseOrMajor.
     */
    private val mContentRecourseType by lazy { intent.getIntExtra("contentType", -1) }
    /**
     * Defaults to FROM_ALL_CLASS; onClick picks the request from this value.
     */
    private val mFromType by lazy { intent.getIntExtra("from", FROM_ALL_CLASS) }
    private val viewModel by lazy { ViewModelProvider(this).get(LicenseViewModel::class.java) }

    /**
     * Values of the "from" extra: 0 and 1 have their own class-join requests, while 2, 3 and 4 all
     * go to joinLicenseOrMajor, where 4 also finishes right after success.
     */
    companion object {
        //全部班级
        const val FROM_ALL_CLASS = 0

        //扫码进入班级
        const val FROM_SCAN_CLASS_QR_CODE = 1

        //证书详情
        const val FROM_LICENSE_DETAIL = 2

        //专业详情
        const val FROM_MAJOR_DETAIL = 3

        /**
         * 班级详情
         */
        const val FROM_CLASS_DETAIL = 4
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here because the join methods use it later; the other extras are lazy and read on
        // first use.
        mClassData = intent.getParcelableExtra("classData")
        init(R.string.fill_in_sign_info)
        getUserInfo()
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
    }

    override fun initListener() {
        super.initListener()
        // One watcher is shared by all three text fields; only afterTextChanged acts, re-checking
        // the form after each edit.
        val textWatcher1 = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                checkContent()
            }
        }
        binding.cardEt.addTextChangedListener(textWatcher1)
        binding.phoneEt.addTextChangedListener(textWatcher1)
        binding.nameEt.addTextChangedListener(textWatcher1)
        // Toggling the agreement also re-evaluates the button, since consent is one of the
        // enabling conditions.
        binding.checkboxAgree.setOnCheckedChangeListener { _, _ ->
            checkContent()
        }
        // The activity itself is the listener, so clicks arrive in onClick below.
        binding.confirmSignBtn.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.confirmSignBtn -> {
                // The toast asking the user to read and check the agreement shows only when the
                // box is unchecked at click time.
                if (binding.checkboxAgree.isChecked) {
                    // For example, from = 3 (major detail) falls to the else branch and calls
                    // joinLicenseOrMajor.
                    when (mFromType) {
                        FROM_ALL_CLASS -> {
                            joinClass()
                        }

                        FROM_SCAN_CLASS_QR_CODE -> {
                            joinClassForNormalUser()
                        }

                        else -> {
                            joinLicenseOrMajor(v)
                        }
                    }
                } else {
                    ToastUtil.showToast(
                        mContext,
                        getString(com.jalnevel.module.common.R.string.title_pls_read_and_check_agreement)
                    )
                }
            }
        }
    }


    /**
     * 检查是否符合条件
     */
    private fun checkContent() {
        // Enabled only when name, ID and phone are all non-blank and the agreement is checked;
        // whitespace-only text such as "  " counts as blank and disables the button.
        binding.confirmSignBtn.isEnabled =
            !(binding.nameEt.text.isBlank()
                    || binding.cardEt.text.isBlank()
                    || binding.phoneEt.text.isBlank()
                    || !binding.checkboxAgree.isChecked)
    }

    /**
     * 申请加入证或者专业
     */
    private fun joinLicenseOrMajor(v: View) {
        // Dismissed inside the observer below once the result arrives.
        LoadDialog.show(mContext)
        val mapUserMsg = HashMap<String, Any>()
        mapUserMsg["identity"] = binding.cardEt.text.toString()
        mapUserMsg["mobilePhone"] = binding.phoneEt.text.toString()
        mapUserMsg["realName"] = binding.nameEt.text.toString()
        // 1 when male is checked, otherwise 0.
        mapUserMsg["sex"] = if (binding.radioMale.isChecked) 1 else 0
        val map = HashMap<String, Any>()
        map["userMsg"] = mapUserMsg
        // gradeId is added only when the "classId" extra exists; this map is sent only for majors,
        // while the license request carries just the license id.
        if (mClassId != null) {
            map["gradeId"] = mClassId!!
        }
        // 内容类型：0 证书，1 专业
        val liveData: LiveData<HttpResult<Any?>>? = when (mContentRecourseType) {
            0 -> {
                val p = PostLicensePersonalFile()
                p.licenseId = mId ?: ""
                viewModel.applyLicense(p)
            }

            1 -> {
                map["majorId"] = mId!!
                viewModel.joinMajor(map)
            }
            else -> null
        }
        liveData?.observe(this) { result ->
            LoadDialog.dismiss(mContext)
            // Code "0" means success; any other code shows the server message, or an empty string
            // when it is null.
            if (result.code == "0") {
                ToastUtil.showToast(result.msg)
                if (mContentRecourseType == 0) {
                    IEventBus.post(EventMsg<Any>(EventMsg.LICENSE_APPLY_SUCC))
                } else if (mContentRecourseType == 1) {
                    IEventBus.post(EventMsg<Any>(EventMsg.MAJOR_APPLY_SUCC))
                }
                // Coming from class detail the screen closes at once; otherwise the button is
                // disabled so the form cannot be sent again while the hint popup is shown.
                if (mFromType == FROM_CLASS_DETAIL) {
                    finish()
                } else {
                    binding.confirmSignBtn.isEnabled = false
                    val pView =
                        mInflater.inflate(R.layout.sign_success_hint, null)
                    val hintContentTv = pView.findViewById<TextView>(R.id.hint_content_tv)
                    val sure = pView.findViewById<TextView>(R.id.sure)
                    // Because singleButton is true, both popup results end in finish().
                    val singleButton = true
                    hintContentTv.setText(getString(R.string.sign_success_hint2))
                    sure.setText(getString(com.jalnevel.module.common.R.string.title_confirm))
                    val listener = object : PopClickListener {
                        override fun result(result: Int, view: View?) {
                            when (result) {
                                0 -> {
                                    if (singleButton) {
                                        finish()
                                    } else {
                                        Routes.startActivity(mContext, "/module_class/activity/ClassListMineActivity")
                                    }
                                }
                                else -> {
                                    finish()
                                }
                            }
                        }
                    }
                    // The popup is anchored to the clicked confirm button passed in as v.
                    MyPopupWindowManager(v, pView, listener, isOnlySure = singleButton, viewFocus = false).show()
                }
            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
            }
        }
    }

    /**
     * 加入班级
     */
    private fun joinClass() {
        LoadDialog.show(mContext)
        val mapUserMsg = HashMap<String, Any>()
        mapUserMsg["identity"] = binding.cardEt.text.toString()
        mapUserMsg["mobilePhone"] = binding.phoneEt.text.toString()
        mapUserMsg["realName"] = binding.nameEt.text.toString()
        mapUserMsg["sex"] = if (binding.radioMale.isChecked) 1 else 0
        val map = HashMap<String, Any>()
        map["userMsg"] = mapUserMsg
        // The class to join comes from mClassData.
        map["gradeId"] = mClassData!!.id

        viewModel.joinClass(map).observe(this) {
            LoadDialog.dismiss(mContext)
            if (it.code == "0") {
                ToastUtil.showToast(mContext, it.msg)
                IEventBus.post(EventMsg<Any>(EventMsg.CLASS_APPLY_SUCC))
                // On success the user's class list is opened and this screen closes.
                Routes.startActivity(mContext, "/module_class/activity/ClassListMineActivity")
                finish()
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     * 扫码加入班级，加入课堂后，若课堂不属于当前租户则切换租户
     */
    private fun joinClassForNormalUser() {
        LoadDialog.show(mContext)
        val mapUserMsg = HashMap<String, Any>()
        mapUserMsg["identity"] = binding.cardEt.text.toString()
        mapUserMsg["mobilePhone"] = binding.phoneEt.text.toString()
        mapUserMsg["realName"] = binding.nameEt.text.toString()
        mapUserMsg["sex"] = if (binding.radioMale.isChecked) 1 else 0
        val map = HashMap<String, Any>()
        map["userMsg"] = mapUserMsg
        map["gradeId"] = mClassData!!.id
        // The class's tenant id is sent along with the form and class id.
        map["tenantId"] = mClassData!!.tenantId

        viewModel.joinClassForNormalUser(map).observe(this) {
            LoadDialog.dismiss(mContext)
            if (it.code == "0") {
                IEventBus.post(EventMsg<Any>(EventMsg.CLASS_APPLY_SUCC))

                //申请加入成功，当前租户不是申请加入课堂所属企业，则切换企业
                if (mClassData!!.tenantId != AccountUtil.getUser()!!.basicUserBrief?.currentTenantId) {

                    val user = AccountUtil.getUser()
                    // Role and current tenant are copied from the response into the saved user
                    // object.
                    user?.basicUserBrief?.mobileRole?.currentRole = it.data?.currentRole
                    user?.basicUserBrief?.currentTenantId = it.data?.currentTenantId

                    //同时更新切换后的租户信息
                    val optionVos = it.data?.optionVos ?: mutableListOf()
                    // Finds the option whose id equals the new tenant id to copy its name and
                    // logo; if none matches, the old name and logo stay.
                    for (i in optionVos.indices) {
                        if (optionVos[i].id == it.data?.currentTenantId) {
                            user?.basicUserBrief?.tenantName = optionVos[i].name
                            user?.basicUserBrief?.tenantLogo = optionVos[i].logo
                            break
                        }
                    }
                    //更新切换后用户的新的权限标记
                    user?.roleSet = it.data?.roleSet ?: mutableListOf()
                    // roleSetString holds the same role list in string form.
                    user?.roleSetString = MyTextUtil.listToString(it.data?.roleSet ?: mutableListOf())

                    // The user is saved first, and both events then carry that same updated user
                    // object.
                    AccountUtil.saveUser(user)
                    IEventBus.post(IMessageEvent(HomeModuleConfig.SCHOOL_SWITCH_FLAG, user, "1"))
                    IEventBus.post(IMessageEvent(HomeModuleConfig.UPDATE_USER_INFO_SUCCESS_FLAG, user))

                    // Both branches open class detail with the same parameters; only the tenant
                    // update above differs between them.
                    val pMap = HashMap<String, Any?>()
                    pMap["classId"] = mClassData!!.id
                    pMap["className"] = mClassData!!.name
                    pMap["fromScan"] = true
                    pMap["fromScanStatus"] = 2
                    Routes.startActivity(mContext, "/module_class/activity/student/ClassDetailActivity", pMap)
                } else {
                    val pMap = HashMap<String, Any?>()
                    pMap["classId"] = mClassData!!.id
                    pMap["className"] = mClassData!!.name
                    pMap["fromScan"] = true
                    pMap["fromScanStatus"] = 2
                    Routes.startActivity(mContext, "/module_class/activity/student/ClassDetailActivity", pMap)
                }

                // Runs after either navigation, so this screen never stays open after a successful
                // scan join.
                finish()
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    private fun getUserInfo() {
        LoadDialog.show(mContext)
        // On a non-zero code nothing is shown and the fields stay as they are.
        viewModel.getUserInfo().observe(this) {
            LoadDialog.dismiss(mContext)
            if (it.code == "0") {
                // The cast assumes the response data is a UserInfoEntity.
                val data = (it.data as UserInfoEntity)
                if (!data.realName.isNullOrBlank()) {
                    // setText fires the text watcher, so checkContent runs for each pre-filled
                    // field.
                    binding.nameEt.setText(data.realName)
                }
                if (!data.mobilePhone.isNullOrBlank()) {
                    binding.phoneEt.setText(data.mobilePhone)
                    // A phone number from the profile is locked, while name and ID stay editable.
                    binding.phoneEt.isEnabled = false
                }
                if (!data.identity.isNullOrBlank()) {
                    binding.cardEt.setText(data.identity)
                }
                // Only sex 0 selects female; any other value selects male.
                if (data.sex == 0) {
                    binding.radioFemale.isChecked = true
                } else {
                    binding.radioMale.isChecked = true
                }
            }
        }
    }
}
