/*
 * Lets the user change the password: each of the two password fields has an eye icon that switches
 * it between plain and masked text, and the confirm button checks the inputs before sending the
 * second field's value through ChangePwdViewModel. A progress dialog covers the request. Code "0"
 * shows success and closes the screen, "-20" shows a local server-error text, and any other code
 * shows the server's message.
 */
package com.jalnevel.module.home.activity

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.content.ContextCompat
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.ActivityChangePwdBinding
import com.jalnevel.module.home.viewmodel.ChangePwdViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.view.LoadDialog

class ChangePwdActivity : BaseBindingActivity<ActivityChangePwdBinding>() {

    private val viewModel: ChangePwdViewModel by lazy { androidx.lifecycle.ViewModelProvider(this)[ChangePwdViewModel::class.java] }

    // 是否显示密码
    private var isShowPwd = false

    // 是否显示密码
    private var isShowPwd2 = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        init(R.string.change_pwd)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
    }

    override fun initListener() {
        super.initListener()

        // The activity itself is the listener; onClick tells the three views apart by reference
        // identity.
        binding.sureChangeBtn.setOnClickListener(this)
        binding.showImg1.setOnClickListener(this)
        binding.showImg2.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)

        if (v === binding.sureChangeBtn) {
            // Both values are trimmed, so surrounding spaces are neither checked nor sent.
            val oldStr = binding.pwdEt.text.toString().trim()
            val newStr = binding.newPwdEt.text.toString().trim()
            // The checks run in order, and the first that fails shows its toast and returns, so
            // each tap shows at most one message.
            when {
                MyTextUtil.isEmpty(oldStr) -> {
                    com.jalnevel.module.common.utils.ToastUtil.showToast(mContext, R.string.input_old_pwd)
                    return
                }
                MyTextUtil.isEmpty(newStr) -> {
                    com.jalnevel.module.common.utils.ToastUtil.showToast(mContext, R.string.input_new_pwd)
                    return
                }
                oldStr != newStr -> {
                    com.jalnevel.module.common.utils.ToastUtil.showToast(mContext, com.jalnevel.module.common.R.string.input_pwd_diff)
                    return
                }
                else -> {
                    // Only the new field's value goes into the request; the old field's text is
                    // not sent.
                    changePwd(newStr)
                }
            }
        }
        if (v === binding.showImg1) {
            // Each tap flips the flag, then sets the icon and transformation to match; the flag
            // starts false, so the first tap shows plain text and the show icon.
            isShowPwd = !isShowPwd
            if (isShowPwd) {
                binding.showImg1.setImageDrawable(ContextCompat.getDrawable(mContext!!, com.jalnevel.module.common.R.mipmap.show_pwd_img))
                binding.pwdEt.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.showImg1.setImageDrawable(ContextCompat.getDrawable(mContext!!, com.jalnevel.module.common.R.mipmap.hide_pwd_img))
                binding.pwdEt.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }
        if (v === binding.showImg2) {
            // Same toggle for the new-password field, with its own flag, so the two fields switch
            // independently.
            isShowPwd2 = !isShowPwd2
            if (isShowPwd2) {
                binding.showImg2.setImageDrawable(ContextCompat.getDrawable(mContext!!, com.jalnevel.module.common.R.mipmap.show_pwd_img))
                binding.newPwdEt.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.showImg2.setImageDrawable(ContextCompat.getDrawable(mContext!!, com.jalnevel.module.common.R.mipmap.hide_pwd_img))
                binding.newPwdEt.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }
    }

    private fun changePwd(newPwd: String) {
        // The dialog is dismissed first in the observer, whatever the result code, so it never
        // stays up after a response.
        LoadDialog.show(mContext)
        viewModel.changePwd(newPwd).observe(this) { b ->
            LoadDialog.dismiss(mContext)
            // Codes are compared as strings; a null msg in the else branch shows an empty toast.
            when (b.code) {
                "0" -> {
                    com.jalnevel.module.common.utils.ToastUtil.showToast(mContext, R.string.change_success)
                    // The screen closes only on success; after any failure the entered text stays
                    // for another try.
                    finish()
                }
                "-20" -> {
                    com.jalnevel.module.common.utils.ToastUtil.showToast(mContext, getString(R.string.server_error))
                }
                else -> {
                    com.jalnevel.module.common.utils.ToastUtil.showToast(mContext, b.msg ?: "")
                }
            }
        }
    }
}
