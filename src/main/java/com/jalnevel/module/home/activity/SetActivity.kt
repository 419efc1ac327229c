/*
 * Settings screen that routes four rows to their own screens through path strings and handles
 * logout. Logout shows a confirmation pop-up; confirming clears the stored user, opens the
 * password login screen with a flag of 1 and finishes this activity. getAppVersion sends the
 * installed version code to the view model and either reports that the app is current or hands the
 * result to downLoadAndOpenFile, which shows the update dialog.
 */
package com.jalnevel.module.home.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.databinding.HintPopViewBinding
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.utils.ApkUpdateManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.home.R
import com.jalnevel.module.home.bean.VersionUpdateEntity
import com.jalnevel.module.home.databinding.ActivitySetBinding
import com.jalnevel.module.home.viewmodel.MainViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingFileActivity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.AppUtils
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes

class SetActivity : BaseBindingFileActivity<ActivitySetBinding>() {

    private val viewModel: MainViewModel by lazy {
        ViewModelProvider(this)[MainViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        init(com.jalnevel.module.common.R.string.setting)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)


    }

    override fun initListener() {
        super.initListener()

        binding.changePwdLinear.setOnClickListener(this)
        binding.editInfoLinear.setOnClickListener(this)
        binding.logoutAccountLinear.setOnClickListener(this)
        binding.aboutLinear.setOnClickListener(this)
        binding.logoutBtn.setOnClickListener(this)
    }

    /**
     * Dispatch compares the tapped view against each binding field; the first match wins.
     */
    override fun onClick(v: View?) {
        super.onClick(v)

        if (v == binding.changePwdLinear) {
            Routes.startActivity(mContext, "/module_home/activity/ChangePwdActivity")
        } else if (v == binding.editInfoLinear) {
            Routes.startActivity(mContext, "/module_home/activity/EditInfoActivity")
        } else if (v == binding.logoutAccountLinear) {
            Routes.startActivity(mContext, "/module_home/activity/AccountLogoutActivity")
        } else if (v == binding.aboutLinear) {
            Routes.startActivity(mContext, "/module_home/activity/AboutActivity")
        } else if (v == binding.logoutBtn) {

            val popViewBinding = HintPopViewBinding.inflate(layoutInflater)

            val myPopupWindowManager = MyPopupWindowManager(v,
                popViewBinding.root,
                object : PopClickListener {
                    override fun result(result: Int, view: View?) {
                        when (result) {
                            // Result 0 is the confirm choice; other results leave the user signed
                            // in.
                            0 -> {
                                // 退出

                                AccountUtil.clearUser()

                                val map = HashMap<String, Any>()
                                map["flag"] = 1

                                Routes.startActivityFlag(
                                    mContext, "/module_user/activity/PwdLoginActivity", map
                                )

                                finish()

                            }
                        }
                    }

                }, getString(com.jalnevel.module.common.R.string.hint), getString(R.string.logout_hint))

            myPopupWindowManager.show()

        }
    }

    /**
     * A result code other than "0" is ignored silently. isNewestTips only decides whether the
     * up-to-date case shows a toast.
     */
    private fun getAppVersion(isNewestTips: Boolean) {
        val versionCode = AppUtils.getVerCode(mContext)
        viewModel.appVersion(versionCode.toInt()).observe(this) { result ->

            if (result.code == "0") {

                // A null updateAble does not count as false, so updateAble = null with a non-empty
                // apkUrl still leads to the update dialog.
                if (result.data?.updateAble == false || MyTextUtil.isEmpty(result.data?.apkUrl)) {
                    if (isNewestTips) {
                        ToastUtil.showToast(R.string.current_version_latest)
                    }
                } else {
                    downLoadAndOpenFile(result.data)
                }
            }
        }
    }

    /**
     * Null fields become empty strings, and forceUpdate counts as forced only when it is exactly
     * 1; null, 0 or 2 give a non-forced dialog.
     */
    private fun downLoadAndOpenFile(data: VersionUpdateEntity?) {
        ApkUpdateManager.showUpdateTipDialog(
            this,
            data?.apkUrl ?: "",
            data?.versionName ?: "",
            data?.description ?: "",
            data?.forceUpdate == 1
        )
    }
}
