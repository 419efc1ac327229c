/*
 * Runs a password-reset screen: the user enters a phone number, requests an SMS code, types a new
 * password twice and submits. onClick routes each tapped view. The get-code path starts a
 * 60-second countdown and asks the view model for an SMS. The submit path checks the fields in a
 * fixed order before calling pwdReset. mTimer is shared state: while it is non-null, the phone and
 * code watchers leave the get-code button alone. A second phone watcher groups the number as 3-4-4
 * digits with spaces, and every read of the field strips those spaces again.
 */
package com.jalnevel.module.user.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.utils.DeviceUtil
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.KeyboardUtils
import com.jalnevel.module.lib_base.utils.MMKVUtils
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.user.R
import com.jalnevel.module.user.databinding.ActivityForgetPwdBinding
import com.jalnevel.module.user.viewmodel.ForgetPwdViewModel

class ForgetPwdActivity : BaseBindingActivity<ActivityForgetPwdBinding>(false, true, false, false) {
    /**
     * Created on first use, so ViewModelProvider runs only once the activity exists. The instance
     * is scoped to this activity.
     */
    private val viewModel: ForgetPwdViewModel by lazy { ViewModelProvider(this).get(ForgetPwdViewModel::class.java) }

    /**
     * Read once when the activity is constructed. If it is null or empty, pwdReset replaces it
     * with DeviceUtil's id and keeps that value for later submits.
     */
    private var deviceId: String? = MMKVUtils.decodeString("devices_id_flag")
    /**
     * Each flag pairs with one password field (showImg1/etPwd, showImg2/etPwd2) and flips on every
     * tap of its icon.
     */
    private var isShowPwd: Boolean = false
    private var isShowPwd2 = false

    /**
     * Falls back to false when the intent, its extras or the "isLogin" key is missing.
     */
    private var mIsFromLoginActivity = false
    private var mTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(-1)
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so no later onTick or onFinish writes to binding views
        // after the screen is gone.
        mTimer?.cancel()
        mTimer = null
        super.onDestroy()
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        mIsFromLoginActivity = intent?.extras?.getBoolean("isLogin") ?: false
        // The button stays disabled until the phone watcher sees more than 7 characters.
        setGetCodeEnable(false)
    }

    override fun initListener() {
        super.initListener()
        addInputListener()
        binding.imgBack.setOnClickListener(this)
        binding.tvGetCode.setOnClickListener(this)
        binding.tvLogin.setOnClickListener(this)
        binding.showImg1.setOnClickListener(this)
        binding.showImg2.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.imgBack -> {
                KeyboardUtils.hideSoftInput(this)
                finish()
            }
            //获取验证码
            binding.tvGetCode -> {
                // The countdown starts before the request, so the button stays locked for the full
                // 60 seconds even if the request fails. Spaces are removed, so "138 1234 5678" is
                // sent as "13812345678".
                beginTimer()
                getSmsCode(binding.etPhone.text.toString().trim().replace(" ", ""))
            }
            //查看密码显示或者隐藏
            binding.showImg1 -> {
                isShowPwd = !isShowPwd
                if (isShowPwd) {
                    binding.showImg1.setImageDrawable(
                        ContextCompat.getDrawable(
                            mContext,
                            com.jalnevel.module.common.R.mipmap.show_pwd_img
                        )
                    )
                    // The icon and the transformation method change together, so the icon always
                    // matches what the field shows.
                    binding.etPwd.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()

                } else {
                    binding.showImg1.setImageDrawable(
                        ContextCompat.getDrawable(
                            mContext,
                            com.jalnevel.module.common.R.mipmap.hide_pwd_img
                        )
                    )
                    binding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
                }
            }
            binding.showImg2 -> {
                isShowPwd2 = !isShowPwd2
                if (isShowPwd2) {
                    binding.showImg2.setImageDrawable(
                        ContextCompat.getDrawable(
                            mContext,
                            com.jalnevel.module.common.R.mipmap.show_pwd_img
                        )
                    )
                    binding.etPwd2.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                } else {
                    binding.showImg2.setImageDrawable(
                        ContextCompat.getDrawable(
                            mContext,
                            com.jalnevel.module.common.R.mipmap.hide_pwd_img
                        )
                    )
                    binding.etPwd2.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                }
            }//重置密码
            binding.tvLogin -> {
                val phone = binding.etPhone.text.toString().trim().replace(" ", "")
                val code = binding.etCode.text.toString().trim()
                val pwd = binding.etPwd.text.toString().trim()
                val pwd2 = binding.etPwd2.text.toString().trim()
                // Only the first failing check shows a toast. For example, an empty code with
                // empty passwords reports only the missing code. The equality check runs only
                // after all four fields are non-empty.
                when {
                    MyTextUtil.isEmpty(phone) -> ToastUtil.showToast(R.string.input_phone)
                    MyTextUtil.isEmpty(code) -> ToastUtil.showToast(R.string.input_ver_code)
                    MyTextUtil.isEmpty(pwd) -> ToastUtil.showToast(R.string.input_pwd)
                    MyTextUtil.isEmpty(pwd2) -> ToastUtil.showToast(R.string.input_pwd2)
                    pwd != pwd2 -> ToastUtil.showToast(mContext, com.jalnevel.module.common.R.string.input_pwd_diff)
                    else -> {

                        // At this point pwd2 equals pwd, so either value carries the new password.
                        pwdReset(phone, code, pwd2)
                    }
                }
            }
        }
    }

    private fun pwdReset(phone: String, code: String, pwd2: String) {
        LoadDialog.show(mContext)
        if (deviceId.isNullOrEmpty()) deviceId = DeviceUtil.getDevicesId()
        // If DeviceUtil also yields null, an empty string is sent. Each submit attaches a new
        // observer tied to this activity's lifecycle.
        viewModel.pwdReset(phone, code, pwd2, deviceId ?: "").observe(this, {
            LoadDialog.dismiss(mContext)
            // "0" closes the screen after a success toast. "-20" shows a local server-error
            // string. Any other code shows the server's msg, or an empty toast when msg is null.
            when (it.code) {
                "0" -> {
                    ToastUtil.showToast(mContext, R.string.reset_pwd_success)
                    finish()
                }
                "-20" -> {
                    ToastUtil.showToast(mContext, getString(com.jalnevel.module.common.R.string.server_error))
                }
                else -> ToastUtil.showToast(mContext, it.msg ?: "")
            }
        })
    }

    //修改获取验证码的状态
    private fun beginTimer() {
        setGetCodeEnable(false)
        mTimer?.cancel()
        mTimer = null
        // 60,000 ms in total with 1,000 ms ticks. A tick at 59,980 ms shows 59, because the
        // integer division truncates. The value stays far below Int range, so toInt is exact.
        mTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (!isFinishing) binding.tvGetCode.text =
                    String.format(getString(R.string.second), (millisUntilFinished.toInt() / 1000).toString())
            }

            override fun onFinish() {
                // Cleared first so the watchers can manage the button again. The button is then
                // re-enabled whatever the phone field's current length.
                mTimer = null
                binding.tvGetCode.text = getString(R.string.get_auth_code)
                setGetCodeEnable(true)
            }
        }
        mTimer?.start()
    }

    private fun setGetCodeEnable(enable: Boolean) {
        binding.tvGetCode.isEnabled = enable
        binding.tvGetCode.setTextColor(
            ContextCompat.getColor(
                mContext,
                if (enable) com.jalnevel.module.lib_base.R.color.theme_color2 else com.jalnevel.module.common.R.color.color_666666
            )
        )
    }

    //添加手机号/验证码输入框的监听
    private fun addInputListener() {
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Length counts the separator spaces, so "138 1234" (8 characters) already enables
                // the code button. It stays locked while a countdown runs.
                if (mTimer != null) return
                if ((binding.etPhone.text?.length ?: 0) > 7) setGetCodeEnable(true)
                else setGetCodeEnable(false)
            }
        })
        // Runs alongside the length watcher above. This one only rewrites the text and moves the
        // cursor.
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                if (charSequence.isNullOrEmpty()) {
                    return
                } else {
                    val sb = java.lang.StringBuilder()
                    val length = charSequence.length //拿到输入框的文本字符串的长度
                    for (i in 0 until length) { //循环去掉原有的空格
                        // Spaces at index 3 and 8 are kept and all others are dropped. Typing
                        // "13812" builds "138", then appending '1' gives length 4, so a space goes
                        // in before it: "138 1", then "138 12".
                        if (charSequence[i] == ' ' && i != 3 && i != 8) continue
                        sb.append(charSequence[i]) //将非空格的字符添加到临时字符串中
                        if ((sb.length == 4 || sb.length == 9) && sb[sb.length - 1] != ' ') //在3，8位数位时添加空格
                            sb.insert(sb.length - 1, ' ') //将空格插入到第 sb.length - 1的位置
                    }
                    // setText fires both phone watchers again. On that pass the text is already
                    // formatted, so this comparison fails and the rewrite does not repeat.
                    if (sb.toString() != charSequence.toString()) {
                        // Typing the 4th digit gives "1381" with start 3 and before 0. That
                        // produces sb "138 1", where sb[3] is a space, so the index becomes 5,
                        // just after the new digit. Deleting the space in "138 1234" (start 3,
                        // before 1) rebuilds "138 1234" with the index at 3, so the space returns
                        // and the cursor sits before it.
                        var index = start + 1 //默认值为start + 1
                        if (start < sb.length && sb[start] == ' ') { //特殊情况处理,在3，8位时退格删除需要处理一下
                            if (before == 0) { //增加
                                index++
                            } else { //删除
                                index--
                            }
                        } else { //一般情况处理
                            if (before == 1) { //删除，当删除空格时，删除空格前一位
                                index--
                            }
                        }
                        // A multi-char insert such as a paste puts the cursor after the inserted
                        // text.
                        if (before == 0 && count > 1) {
                            // Pasting "13812345678" into an empty field gives start 0, count 11
                            // and sb "138 1234 5678". The index is 13 − (11 − 0 − 11) = 13, the
                            // end of the text.
                            index = sb.length - (charSequence.length - start - count)
                        }
                        binding.etPhone.setText(sb.toString())
                        // coerceIn keeps the adjusted index within 0..sb.length, so setSelection
                        // never gets a position outside the new text.
                        binding.etPhone.setSelection(index.coerceIn(0, sb.length))
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // A code edit re-checks only the phone length, so outside a countdown the button
                // follows the phone field whichever field changes.
                if (mTimer != null) return
                if ((binding.etPhone.text?.length ?: 0) > 7) setGetCodeEnable(true)
                else setGetCodeEnable(false)
            }
        })
    }

    /**
     * Only "-20" is handled separately. Every other code, including a successful one, shows the
     * server's msg. A new observer is added on each tap.
     */
    private fun getSmsCode(mobile: String) {
        viewModel.getSmsCode(mobile).observe(this, {
            when (it.code) {
                "-20" -> {
                    ToastUtil.showToast(mContext, com.jalnevel.module.common.R.string.server_error)
                }
                else -> ToastUtil.showToast(mContext, it.msg ?: "")
            }
        })
    }
}
