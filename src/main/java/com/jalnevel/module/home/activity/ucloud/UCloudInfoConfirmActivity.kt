/*
 * Collects phone, name, ID number and sex on a confirmation form, prefilled from a Param in the
 * launching intent or, failing that, from the stored account user. Text watchers keep the submit
 * button enabled only while all three text fields pass MyTextUtil.isValidate, and a fully valid ID
 * number sets the sex selector from the number itself. Submitting calls uCloudRegister, and only
 * when that returns code "0" does it call coachUCloudCheck. The entered fields and a needAuth flag
 * then go back to the caller with RESULT_OK. The sex field is written only through showSex, so the
 * returned value is the last one passed there, or 1 if none was.
 */
package com.jalnevel.module.home.activity.ucloud

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.jalnevel.module.common.bean.Param
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.ActivityUcloudInfoConfirmBinding
import com.jalnevel.module.home.viewmodel.UCloudActivityInfoConfirmViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.view.LoadDialog

class UCloudInfoConfirmActivity : BaseBindingActivity<ActivityUcloudInfoConfirmBinding>() {

    private val viewModel by lazy { ViewModelProvider(this)[UCloudActivityInfoConfirmViewModel::class.java] }
    private val userBean by lazy { AccountUtil.getUser() }
    private var param: Param? = null
    private var isIdCard = false
    /**
     * phone, name and identity are filled only on submit, trimmed, and finishPage reads them back
     * into the result intent.
     */
    private var phone = ""
    private var name = ""
    private var identity = ""
    private var sex = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.info_confirm)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Null when launched without the "Param" extra, which makes initView fall back to the
        // account values.
        param = intent?.getParcelableExtra<Param>("Param")
        initView()
    }

    private fun initView() {
        // Param wins whenever it is present. Account values are used only without it, with an
        // empty string when the user or brief is missing.
        binding.phoneEt.setText(if (param != null) param!!.phone else userBean?.basicUserBrief?.mobilePhone ?: "")
        binding.nameEt.setText(if (param != null) param!!.name else userBean?.basicUserBrief?.realName ?: "")
        binding.cardEt.setText(if (param != null) param!!.identity else userBean?.basicUserBrief?.identity ?: "")

        // 性别：数字1代表男，数字0代表女；
        if (param == null) {
            // Without a param, sex is derived from the prefilled ID and the button state is
            // computed here. With a param, the sex comes from param.sex instead.
            checkInputState()
        } else {
            showSex(param!!.sex)
        }

        // Listeners are attached after the setText calls, so prefilling does not trigger
        // checkInputState. In the param branch the button keeps its layout state until an edit or
        // a sex tap.
        addInputListener()
    }

    private fun addInputListener() {

        val watcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                checkInputState()
            }
        }
        binding.phoneEt.addTextChangedListener(watcher)
        binding.nameEt.addTextChangedListener(watcher)
        binding.cardEt.addTextChangedListener(watcher)

        binding.manTv.setOnClickListener(this)
        binding.womanTv.setOnClickListener(this)
        binding.confirmSignBtn.setOnClickListener(this)
    }

    /**
     * Runs after every edit of any of the three fields. An ID that fails isValidatedAllIdcard,
     * such as a partly typed one, leaves the current sex unchanged.
     */
    private fun checkInputState() {
        enableSubmit()

        val idStr = binding.cardEt.text.toString()
        if (MyTextUtil.isValidate(idStr)) {
            isIdCard = MyTextUtil.isValidatedAllIdcard(idStr)
            if (isIdCard) {
                // A valid ID overrides a manual sex tap. For example, choosing woman and then
                // finishing an ID that decodes to 1 switches back to man.
                showSex(MyTextUtil.getGenderFromIDCard(idStr))
            }
        }
    }

    private fun enableSubmit() {
        // Sex is not part of this check, only the three text fields.
        binding.confirmSignBtn.isEnabled =
            MyTextUtil.isValidate(binding.phoneEt.text.toString()) && MyTextUtil.isValidate(binding.nameEt.text.toString()) && MyTextUtil.isValidate(
                binding.cardEt.text.toString()
            )
    }

    override fun onClick(v: View?) {
        super.onClick(v)

        if (v == binding.manTv) {
            showSex(1)
            // Re-evaluates the button, which matters in the param branch where nothing has
            // computed it yet.
            enableSubmit()
        } else if (v == binding.womanTv) {
            showSex(0)
            enableSubmit()
        } else if (v == binding.confirmSignBtn) {

            // Validation looked at untrimmed text, but the trimmed values are what gets sent and
            // returned.
            phone = binding.phoneEt.text.toString().trim()
            name = binding.nameEt.text.toString().trim()
            identity = binding.cardEt.text.toString().trim()
            LoadDialog.show(mContext)
            // On success the dialog stays up while coachUCloudCheck runs and is dismissed there. On
            // failure it is dismissed so the user can edit and retry.
            viewModel.uCloudRegister(phone, name, identity, sex).observe(this) {

                if (it.code == "0") {
                    coachUCloudCheck()
                } else {
                    LoadDialog.dismiss(mContext)
                    ToastUtil.showToast(mContext, it.msg ?: "")
                }
            }
        }
    }

    private fun coachUCloudCheck() {
        viewModel.coachUCloudCheck().observe(this) {
            // Dismissed for both outcomes, closing the dialog left open after a successful
            // registration.
            LoadDialog.dismiss(mContext)
            if (it.code == "0") {
                finishPage(it.data?.needAuth ?: false) //是否跳转UCloud完成认证
            } else {
                // The registration went through, so a failed check still returns the user fields.
                finishPage(false)
            }
        }
    }

    private fun finishPage(needAuth: Boolean) {
        val intent = Intent()
        // The caller reads these keys: needAuth, phone, name, identity and sex.
        intent.putExtra("needAuth", needAuth)
        intent.putExtra("phone", phone)
        intent.putExtra("name", name)
        intent.putExtra("identity", identity)
        intent.putExtra("sex", sex)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun showSex(sex0: Int) {
        sex = sex0
        // Values other than 1 or 0 still update sex but leave both options' highlighting
        // unchanged.
        when (sex0) {
            1 -> {
                binding.manTv.setBackgroundResource(R.drawable.blue_stroke_shape13)
                binding.manTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_4A6BF0))
                binding.womanTv.setBackgroundResource(R.drawable.gray_stroke_shape13)
                binding.womanTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
            }

            0 -> {
                binding.womanTv.setBackgroundResource(R.drawable.blue_stroke_shape13)
                binding.womanTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_4A6BF0))
                binding.manTv.setBackgroundResource(R.drawable.gray_stroke_shape13)
                binding.manTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
            }
        }
    }
}
