/*
 * Runs the sign-in screen, which logs in with a phone number plus SMS code or with a WeChat
 * authorization whose result comes back later as an event-bus message. Both paths first need the
 * agreement checkbox. When it is unchecked, a dialog offers to tick it and then repeats the chosen
 * action. Every LoginViewModel reply goes through loginResult: success saves the user and posts
 * event 1001, and code 408 opens the phone-binding screen. Text watchers format the phone field
 * into 3-4-4 groups and enable the buttons, while a 60 second countdown held in mTimer locks the
 * code button; mTimer being null is what marks the button as free again.
 */
package com.jalnevel.module.user.activity

import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.DeviceUtil
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.bean.BaseConfigs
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
import com.jalnevel.module.user.databinding.ActivityLoginBinding
import com.jalnevel.module.user.utils.WxAuthManager
import com.jalnevel.module.user.viewmodel.LoginViewModel

class LoginActivity : BaseBindingActivity<ActivityLoginBinding>(false, true, false, false) {
    /**
     * Non-null only while a countdown runs. addInputListener reads it to keep the code button
     * locked, and onFinish and onDestroy clear it.
     */
    private var mTimer: CountDownTimer? = null
    private val viewModel: LoginViewModel by lazy {
        ViewModelProvider(this)[LoginViewModel::class.java]
    }
    /**
     * Read once when the activity is constructed. wxLogin and requestLogin refill it from
     * DeviceUtil only when it is null or empty, and send an empty string if it is still null.
     */
    private var deviceId = MMKVUtils.decodeString("devices_id_flag")
    private var loginEntity: LoginEntity? = null
    /**
     * Taken from the launch intent's "flag" extra, default 0. The values 1 and 2 make loginSuccess
     * open MainActivity and finish, instead of only posting the event.
     */
    private var flag = 0

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes -1 as the title and true for event-bus registration, which onMessageEvent depends
        // on to receive codes 1001, 2003 and 2004.
        init(-1, true)
    }

    public override fun init(
        title: Int,
        isRegisterEventBus: Boolean,
        isFullStatus: Boolean
    ) {
        super.init(title, isRegisterEventBus, isFullStatus)
        flag = intent?.getIntExtra("flag", 0) ?: 0
        // This local shadows the field and is used only to prefill the phone field with the user
        // saved by an earlier login.
        val loginEntity: LoginEntity? =
            MMKVUtils.decodeParcelable("key_user_info_flag", LoginEntity::class.java)
        binding.etPhone.setText(loginEntity?.basicUserBrief?.mobilePhone)

        // 企业版本不需要返回按钮
        binding.imgBack.gone(BaseConfigs.isEnterpriseApp)
        binding.wxLoginImg.visibleOrGone(!BaseConfigs.isGuideApp)

        // The code button starts locked; the shared watcher unlocks it once the phone field holds
        // more than 7 characters and no countdown runs.
        setGetCodeEnable(false)

    }

    public override fun initListener() {
        super.initListener()
        addInputListener()
        binding.imgBack.setOnClickListener(this)
        binding.tvGetCode.setOnClickListener(this)
        binding.tvLogin.setOnClickListener(this)
        binding.wxLoginImg.setOnClickListener(this)
        binding.tvLoginType.setOnClickListener(this)
        binding.userAgreeTv.setOnClickListener(this)
        binding.privacyAgreeTv.setOnClickListener(this)
    }

    public override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.imgBack -> {
                KeyboardUtils.hideSoftInput(this)
                finish()
            }
            binding.tvGetCode -> {
                // The countdown starts before the request and keeps running even if the request
                // fails. Spaces from the formatter are stripped, so "138 1234 5678" is sent as
                // 13812345678.
                beginTimer()
                getSmsCode(binding.etPhone.text.toString().trim().replace(" ", ""))
            }
            binding.tvLogin -> {
                login()
            }
            binding.wxLoginImg -> {
                login(true)
            }
            binding.tvLoginType -> {
                // Only closes this screen; no login is attempted.
                finish()
            }
            binding.userAgreeTv -> {
                val map = HashMap<String, Any>()
                val agree = getString(com.jalnevel.module.common.R.string.user_agree)
                map["name"] = agree
                map["url"] = "http://203.0.113.10:8088/user/service.html"
                Routes.startActivity(mContext, "/module_common/activity/WebActivity", map)

            }
            binding.privacyAgreeTv -> {
                val map = HashMap<String, Any>()
                val agree = getString(com.jalnevel.module.common.R.string.privacy_policy)
                map["name"] = agree
                map["url"] = "http://203.0.113.10:8088/user/privacy.html"
                Routes.startActivity(mContext, "/module_common/activity/WebActivity", map)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    public override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>) {
            // The cast accepts any IMessageEvent. Code 2003 expects t to be a String or null, and
            // any other type throws ClassCastException.
            val messageEvent = event as IMessageEvent<Any>
            when (messageEvent.code) {
                1001 -> {
                    // loginSuccess posts this code, so a successful login also closes this screen
                    // through this branch.
                    finish()
                }
                2003 -> {
                    wxLogin(code = messageEvent.t as String?)
                }
                2004 -> {
                    // Closes the spinner that the WeChat branch opened when the authorization
                    // request was launched.
                    LoadDialog.dismiss(mContext)
                }
            }
        }
    }

    /**
     * Sets the enabled state and the colour together, so the button looks disabled exactly when it
     * cannot be tapped.
     */
    private fun setGetCodeEnable(enable: Boolean) {
        binding.tvGetCode.isEnabled = enable
        binding.tvGetCode.setTextColor(
            ContextCompat.getColor(
                mContext,
                if (enable) com.jalnevel.module.lib_base.R.color.theme_color2 else com.jalnevel.module.common.R.color.color_666666
            )
        )
    }

    /**
     * 登陆前检查条款是否勾选
     */
    private fun login(isWxLogin: Boolean = false) {
        // An unchecked box defers to showAgreementDialog, whose agree button repeats this same
        // branch. A change here must be mirrored there.
        if (binding.checkBox.isChecked) {
            if (isWxLogin) {
                // 启动微信登录
                if (WxAuthManager.requestWechatLogin(mContext)) {
                    // The spinner is shown only if the request was launched. It stays until event
                    // 2003 leads to wxLogin's result, or until event 2004 arrives.
                    LoadDialog.show(mContext)
                } else {
                    LoadDialog.dismiss(mContext)
                }

            } else {
                requestLogin()
            }

        } else {
            showAgreementDialog(isWxLogin)
        }
    }

    /**
     * 微信登录
     */
    private fun wxLogin(code: String?) {
        if (deviceId.isNullOrEmpty()) {
            deviceId = DeviceUtil.getDevicesId()
        }
        // A null code is sent as empty. The code is also passed to loginResult so that a 408 reply
        // can hand it to the phone-binding screen.
        viewModel.wxLogin(code ?: "", deviceId ?: "").observe(this) {
            LoadDialog.dismiss(mContext)
            loginResult(it, code)
        }
    }

    /**
     * 手机号登录
     */
    private fun requestLogin() {
        val phone = binding.etPhone.text.toString().trim().replace(" ", "")
        // The SMS code is sent untrimmed. The login button is enabled only when it is longer than
        // 3 characters.
        val code = binding.etCode.text.toString()

        LoadDialog.show(mContext, com.jalnevel.module.common.R.string.loading)
        if (deviceId.isNullOrEmpty()) {
            deviceId = DeviceUtil.getDevicesId()
        }
        viewModel.phoneLogin(phone, code, deviceId ?: "").observe(this) {
            LoadDialog.dismiss(mContext)
            loginResult(it)
        }
    }

    private fun loginResult(result: HttpResult<LoginEntity>, code: String? = null) {
        // Codes are compared as strings. "0" is success, "408" opens PhoneBindActivity with the
        // WeChat code (empty for phone login), and anything else toasts the server message or an
        // empty text.
        if (result.code == "0") {
            loginEntity = result.data
            loginSuccess(loginEntity)

        } else if (result.code == "408") {
            val params = HashMap<String, Any>()
            params["code"] = code ?: ""
            Routes.startActivity(mContext, "/module_user/activity/PhoneBindActivity", params)

        } else {
            ToastUtil.showToast(mContext, result.msg ?: "")
        }
    }

    /**
     * 登陆成功后，保存用户信息
     */
    private fun loginSuccess(loginEntity: LoginEntity?) {
        // The role and function lists are flattened into string fields before saving. A null list
        // is treated as empty, so both strings are set whenever the entity exists.
        loginEntity?.roleSetString =
            MyTextUtil.listToString(list = loginEntity?.roleSet ?: ArrayList())
        loginEntity?.uavFunctionString =
            MyTextUtil.listToString(list = loginEntity?.uavFunctions ?: ArrayList())

        // 保存到本地
        AccountUtil.saveUser(loginEntity)

        MLog.d("zzz", "登录成功")

        if (loginEntity != null) {
            // For flag 1 or 2, MainActivity is started with FLAG_ACTIVITY_CLEAR_TOP and isLogin
            // true, then the event is posted and the screen finishes. Otherwise only the event and
            // a toast follow, and this activity's own 1001 handler in onMessageEvent finishes it.
            if (flag == 1 || flag == 2) {
                val params = HashMap<String, Any>()
                params["isLogin"] = true
                Routes.startActivityFlag(
                    mContext,
                    "/module_home/activity/MainActivity",
                    params,
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
                // The event carries the entity and the current role, which is an empty string when
                // any link in that chain is null.
                IEventBus.post(
                    IMessageEvent(
                        1001,
                        loginEntity,
                        loginEntity.basicUserBrief?.mobileRole?.currentRole ?: ""
                    )
                )
                finish()
            } else {
                IEventBus.post(
                    IMessageEvent(
                        1001,
                        loginEntity,
                        loginEntity.basicUserBrief?.mobileRole?.currentRole ?: ""
                    )
                )
                ToastUtil.showToast(mContext, R.string.login_success)
            }
        }
    }

    private fun getSmsCode(mobile: String) {
        viewModel.getSmsCode(mobile).observe(this) {
            // "0" needs no action because the countdown is already running. "-20" shows a fixed
            // server-error text instead of the reply message.
            when (it.code) {
                "0" -> {
                }
                "-20" -> {
                    ToastUtil.showToast(mContext, com.jalnevel.module.common.R.string.server_error)
                }
                else -> {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                }
            }
        }
    }


    private fun beginTimer() {
        setGetCodeEnable(false)
        // Cancelling any earlier timer first keeps a single countdown writing to the button.
        mTimer?.cancel()
        mTimer = null
        mTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (!isFinishing) {
                    // Integer division truncates, so a tick at 59400 ms shows 59. The isFinishing
                    // check keeps ticks off a closing screen.
                    binding.tvGetCode.text = String.format(
                        getString(R.string.second),
                        (millisUntilFinished.toInt() / 1000).toString()
                    )
                }
            }

            override fun onFinish() {
                // Clearing mTimer is what lets the shared watcher unlock the button again on the
                // next edit.
                mTimer = null
                binding.tvGetCode.text = getString(R.string.get_auth_code)
                setGetCodeEnable(true)
            }
        }.start()
    }

    private fun addInputListener() {
        // This watcher is attached to both fields, so an edit in either one re-checks both
        // buttons.
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (binding.etPhone.text.toString() == "") {
                    // Clearing the phone number also unticks the agreement box, so the next login
                    // asks again.
                    binding.checkBox.isChecked = false
                }
                // The length counts inserted spaces, so "138 1234" (8 characters, 7 digits)
                // already passes.
                if (binding.etPhone.text?.length ?: 0 > 7) {
                    // The code button stays locked while a countdown is running.
                    setGetCodeEnable(mTimer == null)
                    binding.tvLogin.isEnabled = (binding.etCode.text?.length ?: 0) > 3
                } else {
                    binding.tvLogin.isEnabled = false
                    setGetCodeEnable(false)
                }
            }
        }
        binding.etPhone.addTextChangedListener(textWatcher)

        // Reformats the phone number as it is typed, with a space after the 3rd and the 7th digit.
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // 手机号格式：123 1111 1111  3，8，13
                if (charSequence == null || charSequence.isEmpty()) {
                    return
                }
                val str = StringBuilder()
                // Indices 3 and 8 keep whatever character is there. Elsewhere spaces are dropped,
                // and a space is inserted whenever str reaches length 4 or 9 with a non-space last
                // character. For example, 13812345678 becomes "138 1234 5678".
                for (i in charSequence.indices) {
                    // 第3、8位保留原字符，其余位置去除空格
                    if (i == 3 || i == 8 || charSequence[i] != ' ') {
                        str.append(charSequence[i])
                        // 在4，9位最后一位不是空格时，在最后一位的前一位加上一个空格
                        if ((str.length == 4 || str.length == 9) && str[str.length - 1] != ' ') {
                            str.insert(str.length - 1, ' ')
                        }
                    }
                }
                // This check ends recursion. setText below fires both watchers again, and text
                // that is already formatted comes out unchanged.
                if (str.toString() != charSequence.toString()) {
                    // Starts just after the edit position. If that position in the new text is a
                    // space, typing moves one further and deleting moves one back; otherwise a
                    // one-character deletion moves back one.
                    var index = start + 1
                    // 输入的时候（包括复制粘贴），光标的位置增加
                    if (start < str.length && str[start] == ' ') {
                        // 0代表输入，1代表删除
                        if (before == 0) index++ else index--
                    } else {
                        if (before == 1) {
                            index--
                        }
                    }
                    // A multi-char insert such as a paste puts the cursor after the inserted text.
                    if (before == 0 && count > 1) {
                        // Example: pasting 11 digits into an empty field gives start 0, count 11
                        // and str length 13, so index = 13 - (11 - 0 - 11) = 13, the end of the
                        // text.
                        index = str.length - (charSequence.length - start - count)
                    }
                    // 重新设置edit text文本
                    binding.etPhone.setText(str.toString())
                    // 重新设置光标位置
                    binding.etPhone.setSelection(index.coerceIn(0, str.length))
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })
        binding.etCode.addTextChangedListener(textWatcher)
    }

    private fun showAgreementDialog(isWxLogin: Boolean = false) {
        val dialog = AlertDialog.Builder(mContext).create()
        dialog.show()
        // Not cancelable, so the user must choose refuse or agree to close it.
        dialog.setCancelable(false)
        val window = dialog.window
        window?.let {
            it.setContentView(com.jalnevel.module.common.R.layout.dialog_agreement)
            it.setGravity(Gravity.CENTER)
            it.setBackgroundDrawable(ColorDrawable(0x00000000))
            val tvContent = it.findViewById<TextView>(com.jalnevel.module.common.R.id.tv_content)
            val tvCancel = it.findViewById<TextView>(com.jalnevel.module.common.R.id.tv_cancel)
            val tvAgree = it.findViewById<TextView>(com.jalnevel.module.common.R.id.tv_agree)

            val agreeHintContent = getString(com.jalnevel.module.common.R.string.agree_hint2)
            val style = SpannableStringBuilder()
            style.append(agreeHintContent)

            val privacy = getString(com.jalnevel.module.common.R.string.name_left)
            // Both spans look up the same string name_left, this one at its first occurrence and
            // the next at its last. Each span covers 6 characters from its start.
            val privacyStartIndex = agreeHintContent.indexOf(privacy)
            style.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val map = HashMap<String, Any>()
                    val agree = getString(com.jalnevel.module.common.R.string.privacy_policy)
                    map["name"] = agree
                    map["url"] = "http://203.0.113.10:8088/user/privacy.html"
                    Routes.startActivity(mContext, "/module_common/activity/WebActivity", map)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Draws the link in the theme colour without the default underline.
                    ds.color = ContextCompat.getColor(mContext, com.jalnevel.module.lib_base.R.color.theme_color2)
                    ds.isUnderlineText = false
                }
            }, privacyStartIndex, privacyStartIndex + 6, 0)

            val agree = getString(com.jalnevel.module.common.R.string.name_left)
            val agreeStartIndex = agreeHintContent.lastIndexOf(agree)
            style.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val map = HashMap<String, Any>()
                    val agree = getString(com.jalnevel.module.common.R.string.user_agree)
                    map["name"] = agree
                    map["url"] = "http://203.0.113.10:8088/user/service.html"
                    Routes.startActivity(mContext, "/module_common/activity/WebActivity", map)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(mContext, com.jalnevel.module.lib_base.R.color.theme_color2)
                    ds.isUnderlineText = false
                }
            }, agreeStartIndex, agreeStartIndex + 6, 0)
            // LinkMovementMethod is needed for the ClickableSpans to receive taps.
            tvContent.movementMethod = LinkMovementMethod.getInstance()
            tvContent.setText(style, TextView.BufferType.SPANNABLE)

            tvCancel.text = getString(com.jalnevel.module.common.R.string.refuse)
            tvCancel.setOnClickListener {
                dialog.cancel()
            }
            tvAgree.setOnClickListener {
                dialog.cancel()
                // Agreeing ticks the box and then runs the same branch as login, without calling
                // login again.
                binding.checkBox.isChecked = true
                // 登录操作
                if (isWxLogin) {
                    // 启动微信登录
                    if (WxAuthManager.requestWechatLogin(mContext)) {
                        LoadDialog.show(mContext)
                    } else {
                        LoadDialog.dismiss(mContext)
                    }

                } else {
                    requestLogin()
                }
            }
        }
    }

    override fun onDestroy() {
        // Cancelling the timer stops later ticks or onFinish from touching the binding after the
        // screen is destroyed.
        mTimer?.cancel()
        mTimer = null
        super.onDestroy()
    }
}
