/*
 * Runs a phone-and-password sign-in screen that also offers WeChat sign-in, and makes users accept
 * the agreements first. init fills the fields, and initListener hooks up the text watchers and
 * routes every click to onClick. Both sign-in buttons go through login(), which needs the
 * agreement checkbox ticked or else shows the consent dialog. Password sign-in calls the view
 * model right away. WeChat sign-in only starts authorization: the code comes back later as event
 * 2003 in onMessageEvent, which then calls wxLogin. Both results pass through loginResult and then
 * loginSuccess, and the flag read from the intent decides where the user goes after sign-in and on
 * back.
 */
package com.jalnevel.module.user.activity

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.CommonModuleConfig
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
import com.jalnevel.module.user.databinding.ActivityPwdLoginBinding
import com.jalnevel.module.user.utils.WxAuthManager
import com.jalnevel.module.user.viewmodel.LoginViewModel

/**
 * @描述 密码登录
 */
class PwdLoginActivity : BaseBindingActivity<ActivityPwdLoginBinding>(false, true, false, false) {
    /**
     * @params flag:1:mainActivity打开
     * 2:其他打开(参数传值)
     * 为1或2时，登录后跳转首页并finish PwdLoginActivity
     */
    private var flag: Int = 0

    /**
     * Captured from the fields when requestLogin runs; loginSuccess reads mPhone and mPwd again to
     * save them in debug builds.
     */
    private var mPhone: String = ""
    private var mPwd = ""
    /**
     * Read from MMKV when the activity is built; if null or empty, it is filled from DeviceUtil on
     * the first sign-in attempt and kept for later ones.
     */
    private var deviceId: String? = MMKVUtils.decodeString("devices_id_flag")
    private var isShowPwd = false

    /**
     * Lazy, so the ViewModelProvider is only created on first use, once the activity is fully
     * constructed.
     */
    private val viewModel: LoginViewModel by lazy {
        ViewModelProvider(this)[LoginViewModel::class.java]
    }
    /**
     * Holds the data of the last response with code "0".
     */
    private var loginEntity: LoginEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The second argument turns on event-bus registration, which onMessageEvent needs to
        // receive events 1001, 2003 and 2004. The third parameter takes its default from the base
        // class.
        init(-1, true)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // A missing extra gives 0; only 1 and 2 change what happens after sign-in and on back.
        flag = intent?.getIntExtra("flag", 0) ?: 0
        binding.apply {
            val user = AccountUtil.getUser()
            // Debug builds prefill from the "phone,pwd" string that loginSuccess saves. It is only
            // split if it contains a comma and only used if it splits into exactly two parts. A
            // password that contains a comma gives three parts, so the built-in values are used
            // instead.
            if (BaseConfigs.isDebug) {
                val phoneStr = MMKVUtils.decodeString("user_phone_flag")
                var usernameAndPwd: List<String>? = null
                if (!phoneStr.isNullOrEmpty() && phoneStr.contains(",")) {
                    usernameAndPwd = phoneStr.split(",")
                }
                var phone = "13800000000"
                var pwd = "YOUR_PASSWORD"
                if (null != usernameAndPwd && usernameAndPwd.size == 2) {
                    phone = usernameAndPwd[0]
                    pwd = usernameAndPwd[1]
                }
                etPhone.setText(phone)
                etPhone.setSelection(phone.length)
                etPwd.setText(pwd)
                binding.tvLogin.isEnabled = true
                binding.checkBox.isChecked = true
            } else {
                etPhone.setText(user?.basicUserBrief?.mobilePhone)
                // With a saved phone number, focus moves straight to the password field; otherwise
                // the cursor goes to the end of the phone text (0 when empty).
                if (!MyTextUtil.isEmpty(etPhone.text.toString())) {
                    etPwd.isFocusableInTouchMode = true
                    etPwd.isFocusable = true
                    etPwd.requestFocus()
                } else {
                    etPhone.setSelection(etPhone.text?.length ?: 0)
                }
            }

            // Whether the back arrow and the WeChat button show depends on the build-config flags.
            imgBack.gone(BaseConfigs.isEnterpriseApp)
            wxLoginImg.visibleOrGone(!BaseConfigs.isGuideApp)
        }
    }

    override fun initListener() {
        super.initListener()
        // The watchers are attached before the click listeners; each click is handled by this
        // activity's onClick.
        addInputListener()
        binding.apply {
            imgBack.setOnClickListener(this@PwdLoginActivity)
            showImg1.setOnClickListener(this@PwdLoginActivity)
            tvLogin.setOnClickListener(this@PwdLoginActivity)
            tvLoginType.setOnClickListener(this@PwdLoginActivity)
            forgetPwdTv.setOnClickListener(this@PwdLoginActivity)
            wxLoginImg.setOnClickListener(this@PwdLoginActivity)
            userAgreeTv.setOnClickListener(this@PwdLoginActivity)
            privacyAgreeTv.setOnClickListener(this@PwdLoginActivity)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        binding.apply {
            when (v) {
                imgBack -> {
                    KeyboardUtils.hideSoftInput(this@PwdLoginActivity)
                    back()
                }

                showImg1 -> {//密码是否可见
                    // isShowPwd tracks the current mode. HideReturnsTransformationMethod shows the
                    // password as plain text, and PasswordTransformationMethod masks it again; the
                    // icon changes to match.
                    if (!(isShowPwd)) {//不可见->可见
                        isShowPwd = true
                        showImg1.setImageDrawable(
                            ContextCompat.getDrawable(
                                mContext,
                                R.mipmap.show_pwd_img
                            )
                        )
                        etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    } else {
                        isShowPwd = false
                        showImg1.setImageDrawable(
                            ContextCompat.getDrawable(
                                mContext,
                                R.mipmap.hide_pwd_img
                            )
                        )
                        etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                }

                tvLogin -> {//手机号密码登录
                    login()
                }

                wxLoginImg -> {//微信登录
                    login(true)
                }

                tvLoginType -> {//切换登录方式
                    // Passes flag on so the other login screen keeps the same behaviour after
                    // sign-in and on back.
                    Routes.startActivity(
                        mContext,
                        "/module_user/activity/LoginActivity",
                        hashMapOf("flag" to flag)
                    )
                }

                forgetPwdTv -> {//忘记密码
                    Routes.startActivity(mContext, "/module_user/activity/ForgetPwdActivity")
                }

                userAgreeTv -> {//用户协议
                    val title = getString(R.string.user_agree)
                    Routes.startActivity(
                        mContext,
                        "/module_common/activity/WebActivity",
                        hashMapOf("name" to title, "url" to "http://203.0.113.10:8088/user/service.html")
                    )
                }

                privacyAgreeTv -> {//隐私政策
                    val title = getString(R.string.privacy_policy)
                    Routes.startActivity(
                        mContext,
                        "/module_common/activity/WebActivity",
                        hashMapOf("name" to title, "url" to "http://203.0.113.10:8088/user/privacy.html")
                    )
                }
            }
        }
    }

    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>) {
            // 1001 closes this screen; loginSuccess posts this code too. 2003 carries the WeChat
            // authorization code in event.t. 2004 only hides the loading dialog that login()
            // showed.
            when (event.code) {
                1001 -> {
                    finish()
                }

                2003 -> {
                    wxLogin(event.t as String?)
                }

                2004 -> {
                    LoadDialog.dismiss(mContext)
                }
            }
        }
    }

    //登录，点击登录和微信登录时先判断是否同意协议，true：微信登录，false：登录
    private fun login(isWxLogin: Boolean = false) {
        binding.apply {
            // Both routes need the checkbox ticked; otherwise the consent dialog takes over and
            // continues the same route once the user agrees.
            if (checkBox.isChecked) {
                if (isWxLogin) {
                    //初始化微信API、获取微信授权码
                    if (WxAuthManager.requestWechatLogin(mContext)) {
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
    }

    //手机号登录
    private fun requestLogin() {
        binding.apply {
            // Removes the spaces the phone formatter adds, e.g. "139 1234 5678" becomes
            // "13912345678". The password is sent as typed, without trimming.
            mPhone = etPhone.text.toString().trim().replace(" ", "")
            mPwd = etPwd.text.toString()
            LoadDialog.show(mContext, R.string.loading)
            if (deviceId.isNullOrEmpty()) {
                deviceId = DeviceUtil.getDevicesId()
            }
            // Observes the view model's result; the loading dialog is dismissed before the result
            // is handled.
            viewModel.pwdLogin(mPhone, mPwd, deviceId ?: "").observe(this@PwdLoginActivity) {
                LoadDialog.dismiss(mContext)
                loginResult(it)
            }
        }
    }

    //微信登录
    private fun wxLogin(code: String?) {
        if (deviceId.isNullOrEmpty()) {
            deviceId = DeviceUtil.getDevicesId()
        }
        // A null code is sent as an empty string. The code is also passed to loginResult so that
        // code "408" can forward it.
        viewModel.wxLogin(code ?: "", deviceId ?: "").observe(this@PwdLoginActivity) {
            LoadDialog.dismiss(mContext)
            loginResult(it, code)
        }
    }

    /**
     * @param code 微信code，结果码为408时带到绑定手机号页面
     */
    private fun loginResult(result: HttpResult<LoginEntity>, code: String? = null) {
        // "0" means success. "408" opens phone binding with the WeChat code, which is an empty
        // string for password sign-in because code defaults to null. Any other code shows the
        // server message, or an empty toast if msg is null.
        when (result.code) {
            "0" -> {//登录成功
                loginEntity = result.data
                loginSuccess(loginEntity)
            }

            "408" -> {//跳转绑定手机号页面
                Routes.startActivity(
                    mContext,
                    "/module_user/activity/PhoneBindActivity",
                    hashMapOf("code" to (code ?: ""))
                )
            }

            else -> {
                ToastUtil.showToast(mContext, result.msg ?: "")
            }
        }
    }

    //登录成功
    private fun loginSuccess(entity: LoginEntity?) {
        // Flattens the role and function lists into strings with MyTextUtil.listToString before
        // saving; a null list becomes an empty one.
        entity?.roleSetString = MyTextUtil.listToString(entity?.roleSet ?: arrayListOf())
        entity?.uavFunctionString = MyTextUtil.listToString(entity?.uavFunctions ?: arrayListOf())
        if (BaseConfigs.isDebug) {
            // Writes the string that the debug branch of init reads back on the next launch.
            MMKVUtils.encode("user_phone_flag", "$mPhone,$mPwd")
        }
        // saveUser is called even when entity is null; navigation and events below only happen for
        // a non-null entity.
        AccountUtil.saveUser(entity)
        MLog.d("zzz", "登录成功")
        if (entity != null) {
            // For flag 1 or 2, MainActivity is opened with CLEAR_TOP and isLogin, event 1001 is
            // posted with the entity and current role (or ""), and this screen finishes. For other
            // flags, the same event is posted and a success toast is shown.
            if (flag == 1 || flag == 2) {
                Routes.startActivityFlag(
                    mContext,
                    "/module_home/activity/MainActivity",
                    hashMapOf("isLogin" to true),
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                )

                IEventBus.post(
                    IMessageEvent(
                        1001,
                        entity,
                        entity.basicUserBrief?.mobileRole?.currentRole ?: ""
                    )
                )
                finish()
            } else {
                IEventBus.post(
                    IMessageEvent(
                        1001,
                        entity,
                        entity.basicUserBrief?.mobileRole?.currentRole ?: ""
                    )
                )
                ToastUtil.showToast(mContext, com.jalnevel.module.user.R.string.login_success)
            }
        }
    }

    /**
     * 监听
     * 手机号和密码输入框 TextChange，控制登录按钮是否可用；
     * 手机号输入时按 3-4-4 格式插入空格
     */
    private fun addInputListener() {
        // Shared by both fields. The button is enabled only when the phone text, counting the
        // inserted spaces, is longer than 7 and the password has at least 6 characters. For
        // example, "138 0000" (8 characters) plus a 6-character password enables it. Clearing the
        // phone field also unticks the agreement box.
        val watcher1: TextWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                binding.apply {
                    if (etPhone.text.toString() == "") {
                        checkBox.isChecked = false
                    }
                    if ((etPhone.text?.length ?: 0) <= 7) {
                        tvLogin.isEnabled = false
                        return
                    }
                    tvLogin.isEnabled = (etPwd.text?.length ?: 0) > 5
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        }
        binding.etPhone.addTextChangedListener(watcher1)
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Rebuilds the number as 3-4-4 groups. Spaces are kept only at indices 3 and 8,
                // where the formatter puts them. When the builder reaches length 4 or 9 without a
                // trailing space, a space goes in before the last character. Example: typing
                // "1381" builds "1381" at length 4, which becomes "138 1".
                if (charSequence.isNullOrEmpty()) return
                // 去掉已经存在的空格
                val sb = StringBuilder()
                for (i in charSequence.indices) {
                    // 添加字符，跳过特定位置的空格
                    if (i == 3 || i == 8 || charSequence[i] != ' ') {
                        sb.append(charSequence[i])
                        // 插入空格
                        if ((sb.length == 4 || sb.length == 9) && sb[sb.length - 1] != ' ') {
                            //将分割的空格放在 最后一个字符的前一位
                            sb.insert(sb.length - 1, ' ')
                        }
                    }
                }
                // 避免无限制递归调用当前方法
                if (sb.toString() != charSequence.toString()) {
                    // 手动设置游标到新的位置
                    var index = start + 1//光标定位在加了空格后的位置
                    if (start < sb.length && sb[start] == ' ') {
                        if (before == 0) {//新增字符，光标跳过空格往后移一位
                            index++
                        } else {//删除字符，光标往前移一位
                            index--
                        }
                    } else {
                        if (before == 1) {//删除非空格字符，光标往前移一位
                            index--
                        }
                    }
                    // A multi-char insert such as a paste puts the cursor after the inserted text.
                    if (before == 0 && count > 1) {
                        index = sb.length - (charSequence.length - start - count)
                    }
                    binding.etPhone.setText(sb.toString())
                    // coerceIn keeps the selection within 0 and the new length, since the
                    // adjustments above can fall outside it.
                    binding.etPhone.setSelection(index.coerceIn(0, sb.length))
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        // The password field reuses watcher1, so editing either field re-checks both lengths.
        binding.etPwd.addTextChangedListener(watcher1)
    }

    /**
     * 弹出同意用户协议和隐私政策的对话框
     */
    private fun showAgreementDialog(isWxLogin: Boolean = false) {
        // The custom layout is put into the dialog window after show(). The transparent background
        // lets the layout's own shape show through. The dialog cannot be cancelled with back, only
        // with its buttons.
        val dialog = AlertDialog.Builder(mContext).create()
        dialog.show()
        dialog.setCancelable(false)
        dialog.window?.let { window ->
            window.setContentView(R.layout.dialog_agreement)
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))//去除window的时候的设置的背景black
            val tvContent: TextView = window.findViewById(R.id.tv_content)
            val tvCancel: TextView = window.findViewById(R.id.tv_cancel)
            val tvOk: TextView = window.findViewById(R.id.tv_agree)
            val hint = getString(R.string.agree_hint2)
            val style = SpannableStringBuilder().apply { append(hint) }
            // Both links search for the same string: its first match links to the privacy policy
            // and its last match to the user agreement. Each link covers 6 characters from the
            // match.
            hint.indexOf(getString(R.string.name_left)).let { start ->
                style.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val title = getString(R.string.privacy_policy)
                        Routes.startActivity(
                            mContext,
                            "/module_common/activity/WebActivity",
                            hashMapOf(
                                "name" to title,
                                "url" to "http://203.0.113.10:8088/user/privacy.html"
                            )
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ContextCompat.getColor(mContext, com.jalnevel.module.lib_base.R.color.theme_color2)//设置文字颜色
                        ds.isUnderlineText = false
                    }
                }, start, start + 6, 0)
            }
            hint.lastIndexOf(getString(R.string.name_left)).let { start ->
                style.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val title = getString(R.string.user_agree)
                        Routes.startActivity(
                            mContext,
                            "/module_common/activity/WebActivity",
                            hashMapOf(
                                "name" to title,
                                "url" to "http://203.0.113.10:8088/user/service.html"
                            )
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ContextCompat.getColor(mContext, com.jalnevel.module.lib_base.R.color.theme_color2)//设置文字颜色
                        ds.isUnderlineText = false
                    }
                }, start, start + 6, 0)
            }
            // LinkMovementMethod is needed for the ClickableSpans to receive taps.
            tvContent.movementMethod = LinkMovementMethod.getInstance()
            tvContent.setText(style, TextView.BufferType.SPANNABLE)
            tvCancel.text = getString(R.string.refuse)
            tvCancel.setOnClickListener { dialog.cancel() }
            // Agreeing ticks the checkbox and then continues the route the user first chose, just
            // as login() would with the box already ticked.
            tvOk.setOnClickListener {
                dialog.cancel()
                binding.checkBox.isChecked = true
                if (isWxLogin) {
                    //初始化微信API、获取授权码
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

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // The back key is handled by back() and consumed, so the default behaviour never runs
            // for it.
            KeyEvent.KEYCODE_BACK -> {//返回
                back()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    //返回
    private fun back() {
        // Flag 1 posts EXIT_APP_FLAG; flag 2 opens MainActivity with CLEAR_TOP. Any other flag
        // just finishes the screen.
        when (flag) {
            1 -> {//mainActivity打开
                IEventBus.post(
                    IMessageEvent(
                        CommonModuleConfig.EXIT_APP_FLAG,
                        ""
                    )
                )
            }

            2 -> {//其他打开(参数传值)
                //跳转首页
                Routes.startActivityFlag(
                    mContext,
                    "/module_home/activity/MainActivity",
                    hashMapOf("isLogin" to true),
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
            }
        }
        finish()
    }
}
