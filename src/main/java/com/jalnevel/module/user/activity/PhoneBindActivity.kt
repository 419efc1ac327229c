/*
 * Binds a phone number to a login that began with a code passed in the intent's "code" extra, then
 * finishes that login. The user types a phone number, requests an SMS code (which starts a
 * 60-second countdown on the button), types the code, and taps bind. Bind sends the intent code,
 * device id, phone and auth code through the view model, and loginResult decides the next step
 * from the reply. Text watchers enable or disable both buttons and format the phone number with
 * spaces. mTimer is shared by the countdown and the watcher: the watcher re-enables the get-code
 * button only while it is null.
 */
package com.jalnevel.module.user.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.utils.DeviceUtil
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.KeyboardUtils
import com.jalnevel.module.lib_base.utils.MLog
import com.jalnevel.module.lib_base.utils.MMKVUtils
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.user.R
import com.jalnevel.module.user.databinding.ActivityPhoneBindBinding
import com.jalnevel.module.user.viewmodel.PhoneBindViewModel

class PhoneBindActivity: BaseBindingActivity<ActivityPhoneBindBinding>(false, true, false, false), View.OnClickListener {

    /**
     * Holds the code from the intent; it is sent as "" when absent and is forwarded again if the
     * server answers 408.
     */
    private var mCode: String? = null
    /**
     * Non-null only while a countdown runs.
     */
    private var mTimer: CountDownTimer? = null

    private val viewModel by lazy { ViewModelProvider(this)[PhoneBindViewModel::class.java] }
    /**
     * Read once when the activity is constructed; if it is null or empty,
     * DeviceUtil.getDevicesId() replaces it at bind time.
     */
    private var deviceId: String? = MMKVUtils.decodeString("devices_id_flag")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(-1, isRegisterEventBus = true)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        mCode = intent?.getStringExtra("code")
        // Get-code starts disabled until the phone watcher sees more than 7 characters.
        setGetCodeEnable(false)
    }


    override fun initListener() {
        super.initListener()

        addInputListener()

        binding.imgBack.setOnClickListener(this)
        binding.tvGetCode.setOnClickListener(this)
        binding.tvBind.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v){
            binding.imgBack -> {
                KeyboardUtils.hideSoftInput(this)
                finish()
            }
            binding.tvGetCode -> {
                // The countdown starts before the request is sent and does not depend on its
                // result.
                beginTimer()
                // Removes the spaces added by the formatter, so "138 1234 5678" is sent as
                // "13812345678".
                val phone: String = binding.etPhone.text.toString().trim().replace(" ","")
                getSmsCode(phone)
            }
            binding.tvBind -> {
                val phone: String = binding.etPhone.text.toString().trim().replace(" ", "")
                val authCode: String = binding.etCode.text.toString()
                LoadDialog.show(mContext, com.jalnevel.module.common.R.string.loading)
                if(deviceId.isNullOrEmpty()) deviceId = DeviceUtil.getDevicesId()
                viewModel.wxLogin(mCode ?: "", deviceId ?: "",phone,authCode).observe(this){
                    // The dialog shown above is dismissed only here, when the observer delivers a
                    // result.
                    LoadDialog.dismiss(mContext)
                    loginResult(it, mCode)
                }
            }
        }
    }

    /**
     * 开始计时
     * */
    private fun beginTimer() {
        setGetCodeEnable(false)
        // Cancels any earlier timer so that two timers never write the button text at once.
        mTimer?.cancel()
        mTimer = null

        mTimer = object : CountDownTimer(60 * 1000.toLong(), 1000.toLong()) {
            override fun onTick(millisUntilFinished: Long) {
                if (!isFinishing){
                    // Integer division truncates, so 59500 ms remaining shows 59.
                    binding.tvGetCode.text = String.format(getString(R.string.second), (millisUntilFinished.toInt() / 1000).toString())
                }
            }
            override fun onFinish() {
                // Clearing the field lets the input watcher enable the button again.
                mTimer = null
                binding.tvGetCode.text = getString(R.string.get_auth_code)
                setGetCodeEnable(true)
            }

        }.start()
    }

    private fun setGetCodeEnable(enable: Boolean){
        binding.tvGetCode.isEnabled = enable
        binding.tvGetCode.setTextColor(ContextCompat.getColor(mContext, if (enable) com.jalnevel.module.lib_base.R.color.theme_color2 else com.jalnevel.module.common.R.color.color_666666))
    }

    private fun getSmsCode(mobile: String) {
        viewModel.getSmsCode(mobile).observe(this) {
            // A reply with code "0" shows nothing; any other code shows its message.
            if(it.code != "0"){
                ToastUtil.showToast(mContext,it.msg ?: "")
            }
        }
    }

    private fun addInputListener() {
        val watcher = object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                val phone = binding.etPhone.text ?: ""
                // The length counts the formatting spaces: "138 123" (7) keeps the buttons
                // disabled, while "138 1234" (8) passes.
                if(phone.length <= 7){
                    binding.tvBind.isEnabled = false
                    setGetCodeEnable(false)
                } else {
                    setGetCodeEnable(mTimer == null)
                    val code = binding.etCode.text ?: ""
                    // Bind needs at least 4 characters of auth code as well as a long enough phone
                    // number.
                    binding.tvBind.isEnabled = code.length > 3
                }
            }
        }
        // 手机号输入框
        binding.etPhone.addTextChangedListener(watcher)
        // Reformats the phone number into groups of 3, 4 and 4 separated by spaces, and keeps the
        // cursor in a sensible place.
        binding.etPhone.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                if (charSequence != null && !charSequence.isNullOrEmpty()){
                    val sb = StringBuilder()
                    for (i in charSequence.indices) {
                        // A space is kept only at index 3 or 8; spaces typed anywhere else are
                        // dropped.
                        if (i != 3 && i != 8 && charSequence[i] == ' ') {
                            continue
                        } else {
                            sb.append(charSequence[i])
                            // When the builder reaches length 4 or 9 without a space, one is
                            // inserted before the last character, so "1381" becomes "138 1".
                            if ((sb.length == 4 || sb.length == 9) && sb[sb.length - 1] != ' ') {
                                sb.insert(sb.length - 1, ' ')
                            }
                        }
                    }
                    // setText fires this watcher again, but on that pass the text already matches
                    // the builder, so the rewriting stops.
                    if (sb.toString() != charSequence.toString()) {
                        // For a single typed character the cursor goes after it; if it lands on a
                        // space, it skips past the space on insert or steps back on delete.
                        var index = start + 1
                        if (start < sb.length && sb[start] == ' ') {
                            if (before == 0) {
                                index++
                            } else {
                                index--
                            }
                        } else {
                            // Deleting a character that is not a space moves the cursor back to
                            // start.
                            if (before == 1) {
                                index--
                            }
                        }
                        // A multi-char insert such as a paste puts the cursor after the inserted
                        // text.
                        if (before == 0 && count > 1) {
                            // Example: pasting "13812345678" into an empty field gives start 0,
                            // count 11 and builder "138 1234 5678", so index = 13 - (11 - 0 - 11)
                            // = 13, the end.
                            index = sb.length - (charSequence.length - start - count)
                        }
                        binding.etPhone.setText(sb.toString())
                        // Clamping keeps the cursor inside the new text.
                        binding.etPhone.setSelection(index.coerceIn(0, sb.length))
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // 验证码输入框
        binding.etCode.addTextChangedListener(watcher)
    }

    override fun onDestroy() {
        // Cancelling stops onTick and onFinish from touching the binding after the activity is
        // destroyed.
        mTimer?.cancel()
        mTimer = null
        super.onDestroy()
    }

    // ------------------------------------------------------------ 数据处理

    /**
     * 登录结果
     * code:
     * 408: 跳转绑定手机号页面
     * 0: 登录成功
     * 其他: 登录失败
     * */
    private fun loginResult(result: HttpResult<LoginEntity> ,code: String? = null){

        // "0" logs in, "408" opens this screen again with the same code, and any other code shows
        // the server message.
        if(result.code == "0"){
            loginSuccess(result.data)
        } else if(result.code == "408"){
            Routes.startActivity(mContext, "/module_user/activity/PhoneBindActivity",
                hashMapOf("code" to (code ?: "")))
        } else {
            ToastUtil.showToast(mContext, result.msg ?: "")
        }
    }

    /**
     * 登录成功
     * */
    private fun loginSuccess(entity: LoginEntity?) {
        // The role and function lists are flattened to strings before the user is saved.
        entity?.roleSetString = MyTextUtil.listToString(entity?.roleSet ?: arrayListOf())
        entity?.uavFunctionString = MyTextUtil.listToString(entity?.uavFunctions ?: arrayListOf())
        AccountUtil.saveUser(entity)
        MLog.d("zzz","登录成功")

        // Navigation, the event and finish run only when the entity is non-null; with null data,
        // saveUser still receives null and the screen stays open.
        entity?.let {
            Routes.startActivityFlag(mContext, "/module_home/activity/MainActivity", hashMapOf("isLogin" to true),  Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Event 1001 carries the entity and the current role, or "" when the role is missing.
            IEventBus.post(IMessageEvent(1001,it,entity.basicUserBrief?.mobileRole?.currentRole ?: ""))
            finish()
        }
    }
}
