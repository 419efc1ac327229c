/*
 * Provides a base activity for screens built on a generic ViewBinding, including title bar, system
 * bar styling, EventBus, runtime permissions and Rx cleanup. onCreate inflates the binding and
 * checks AppStatusManager.mAppStatus; it then either sends the user to the main route or builds
 * the optional title bar and sets the content. Subclasses then call one of the init overloads,
 * which registers EventBus, runs the initListener hook and applies ImmersionBar settings.
 * requestPermissions shows an explanation popup, requests through RxPermissions, and on denial
 * offers a dialog that opens the app settings page. onDestroy unregisters EventBus and disposes
 * any undisposed entries in disposableList.
 */
package com.jalnevel.module.lib_base.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.transition.Transition
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.hasNavigationBar
import com.tbruyelle.rxpermissions2.RxPermissions
import com.jalnevel.module.lib_base.R
import com.jalnevel.module.lib_base.databinding.HintPopView3Binding
import com.jalnevel.module.lib_base.ktx.ViewBindingUtil
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.KeyboardUtils
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.TitleBarBuilder
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import com.jalnevel.module.lib_base.view.MyPopupWindowManagerV2

/**
 * The constructor flags are fixed per subclass: titleBar decides whether mTitleBar is built and
 * wrapped around the binding root, fullScreen hides the system title and status bar, and the other
 * three only matter when init is called with isImmersionBar true.
 */
abstract class BaseBindingActivity<VB : ViewBinding>(var titleBar: Boolean = true,
                                                     private val isImmersionBar: Boolean = true,
                                                     private val fullScreen: Boolean = false,
                                                     private val keyboardEnable: Boolean = true,
                                                     private val navigationBarColor: Int = R.color.background) : FragmentActivity(), View.OnClickListener {

    lateinit var binding: VB

    /**
     * Assigned in onCreate, so mInflater, dialogHeight and openAppSetting must not be used before
     * onCreate, or the lateinit read throws.
     */
    open lateinit var mContext: Context
    private var isRegister = false
    /**
     * Only initialized when titleBar is true; every access here is guarded by titleBar for that
     * reason.
     */
    open lateinit var mTitleBar: TitleBarBuilder
    var mFrameLayout: LinearLayout? = null
    private var mContent: View? = null
    /**
     * Holds the permission explanation popup so applyPermissions can dismiss it once the request
     * result arrives.
     */
    open var managerV2: PopupWindow? = null
    var mPermissionDialog: AlertDialog? = null
    open val mInflater: LayoutInflater by lazy {
        LayoutInflater.from(mContext)
    }
    /**
     * Subclasses add their subscriptions here; onDestroy disposes each one that is not yet
     * disposed.
     */
    open var disposableList = mutableListOf<Disposable>()
    open val dialogHeight: Int by lazy {
        DensityUtil.getDisplayHeight2(mContext)
    }

    /**
     * Values other than -1 and 1 match neither branch, so neither the title bar nor the content
     * view is set.
     */
    private fun validateAppStatus() {
        // -1：应用被回收后重建，回到主页；1：正常启动
        when (AppStatusManager.mAppStatus) {
            -1 -> {
                protectApp()
            }
            1 -> {
                initTitle()
            }
        }
    }

    private fun initTitle() {
        if (titleBar) {
            mTitleBar = TitleBarBuilder(this).setLeftClickListener {
                KeyboardUtils.hideSoftInput(this@BaseBindingActivity)
                onBackPressed()
            }
        }
        if (fullScreen) {
            isFullScreen()
        }
        // Runs after isFullScreen because requestWindowFeature must be called before any content
        // is added to the window.
        setContentView(binding.root)
    }

    /**
     * 保护APP,退出到主页,杀掉该App的activity
     */
    private fun protectApp() {
        // 内存重启的时候，直接退回到主页
        Routes.startActivityFlag(mContext, "/module_home/activity/MainActivity", null, Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // 关掉所以的页面
        finish()
    }

    /**
     * Set the view of the xml
     *
     * @param view
     */
    override fun setContentView(view: View) {
        // With a title bar, the view is placed under mTitleBar in a vertical LinearLayout: the bar
        // takes its wrapped height and the content fills the rest.
        if (titleBar) {
            mContent = view
            mFrameLayout = LinearLayout(this)
            mFrameLayout?.orientation = LinearLayout.VERTICAL
            mFrameLayout?.addView(mTitleBar as View, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            mFrameLayout?.addView(mContent!!, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            super.setContentView(mFrameLayout)
        } else {
            super.setContentView(view)
        }
    }

    /**
     * 全屏显示
     */
    private fun isFullScreen() {
        // 隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // 隐藏状态栏
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }


    /**
     * As the start point,after executed of the onCreate(),execute the init(),you can add a TitleBar defaultly
     * The widge initialization also was  here!
     *
     * @param isRegisterEventBus Is or not you need the Message subscription
     */
    open fun init(@StringRes title: Int = -1, isRegisterEventBus: Boolean = true, isFullStatus: Boolean = false) {
        // -1 is the default meaning no title; the titleBar check avoids touching the uninitialized
        // mTitleBar.
        if (title > -1 && titleBar) mTitleBar.setTitle(title)
        initChild(isRegisterEventBus, isFullStatus)
    }

    /**
     * [title] 标题文字
     */
    open fun init(title: String? = null, isRegisterEventBus: Boolean = true, isFullStatus: Boolean = false) {
        // Same as the resource overload, but null means no title.
        if (title != null && titleBar) mTitleBar.setTitle(title)
        initChild(isRegisterEventBus, isFullStatus)
    }

    /**
     * Shared by both init overloads, so EventBus registration, the initListener hook and the bar
     * styling happen in the same order whichever one is used.
     */
    private fun initChild(isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        registerEventBus(isRegisterEventBus)
        initListener()
        if (isImmersionBar) {
            ImmersionBar.with(this, false)
                    .transparentBar()
                    .also {
                        // Not full status: a white status bar with fitsSystemWindows keeps the
                        // content below it. Full status: the bars stay transparent, and
                        // fullScreen(false) is applied only when the device has a navigation bar.
                        if (!isFullStatus) {
                            it.statusBarColor(R.color.white).fitsSystemWindows(true).fullScreen(false)
                        } else {
                            if (this.hasNavigationBar) {
                                it.fullScreen(false)
                            }
                        }
                    }.statusBarDarkFont(true)
                    .keyboardEnable(keyboardEnable) // 解决软键盘与底部输入框冲突问题
                    .navigationBarColor(navigationBarColor) // 导航栏颜色
                    .init()
        }
    }

    /**
     * Declare the View.OnClickListener, will you override the onClick() in the activity
     *
     * @param view The View that receive event
     */
    override fun onClick(view: View?) {
        // Subclasses that override onClick can call super to keep this keyboard hiding.
        KeyboardUtils.hideSoftInput(this)
    }

    /**
     * Register the event bus, if necessary
     *
     * @param isRegist true is or false not
     */
    private fun registerEventBus(isRegist: Boolean) {
        // Remembers the caller's choice so onDestroy only unregisters when this class asked to
        // register.
        isRegister = isRegist
        if (isRegist) {
            // The isRegistered check keeps a repeated init call from registering the same activity
            // twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        }
    }

    /**
     * Override the EventBus Method,Please note override the onMessageEvent() in the side of the accepter
     *
     * @param messageEvent The MessageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(JSONException::class)
    open fun <T> onEventBusMessage(messageEvent: T) {
        // Forwards every delivered event to the onMessageEvent hook, which subclasses override to
        // handle the events they care about.
        onMessageEvent(messageEvent)
    }

    /**
     * implement vals.In the condition of accpet the messageEvent,execute the onMessageEvent,
     * and the just defined the several Events that neet to be accepted
     *
     * @param <T> The Params
     */
    @Throws(JSONException::class)
    open fun <T> onMessageEvent(messageEvent: T) {}

    open fun initListener() {}

    /**
     * 申请权限
     * @param p 权限
     * @param perTitleId 对权限进行申请前提示的标题
     * @param perDesId 对权限进行申请前提示的详情
     * @param callback 权限申请成功后的回调
     */
    fun requestPermissions(p: Array<String>, perTitleId: Int, perDesId: Int, callback: () -> Unit) {
        // all() is true for an empty array, so an empty request runs the callback at once without
        // any popup.
        val nowPermissionAllow = p.all {
            hasPermission(it)
        }
        if (nowPermissionAllow) {
            callback()
        } else {
            // 首次使用请求该权限提示框
            val bindingPop = HintPopView3Binding.inflate(layoutInflater)
            // The popup is shown before the system request so the explanation stays visible until
            // applyPermissions dismisses it.
            managerV2 = MyPopupWindowManagerV2(window.decorView, bindingPop.root, getString(perTitleId),
                    getString(perDesId), false) {
            }.show()
            applyPermissions(p, callback)
        }
    }

    /**
     * 开始申请权限
     * @param p 权限
     * @param callback 权限申请成功后的回调
     */
    private fun applyPermissions(p: Array<String>, callback: () -> Unit) {
        // Below API 23 permissions are granted at install time, so the popup is closed and the
        // callback runs directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val rxPermission = RxPermissions(this)
            // RxPermissions emits true only when every requested permission is granted; any denial
            // leads to the settings dialog instead of the callback.
            rxPermission.request(*p).subscribe {
                managerV2?.dismiss()
                if (it) {
                    callback()
                } else {
                    // 提示去应用设置页开启权限
                    requestPermissionDialog(p)
                }
            }
        } else {
            managerV2?.dismiss()
            callback()
        }
    }

    /** 判断当前是否已经获取相关的权限 */
    open fun hasPermission(permission: String): Boolean {
        // Checked per permission by requestPermissions; open so subclasses can change how a grant
        // is detected.
        return (ActivityCompat.checkSelfPermission(this, permission)
                == PackageManager.PERMISSION_GRANTED)
    }

    open fun requestPermissionDialog(p: Array<String>) {
        val permission = StringBuilder()
        // Each known permission adds its label followed by "、"; unknown permissions add nothing,
        // and READ_MEDIA_IMAGES reuses the read-storage label.
        p.forEach {
            when (it) {
                Manifest.permission.ACCESS_FINE_LOCATION -> {
                    permission.append(getString(R.string.location_permission)).append("、")
                }
                Manifest.permission.CAMERA -> {
                    permission.append(getString(R.string.camera_permission)).append("、")
                }
                Manifest.permission.RECORD_AUDIO -> {
                    permission.append(getString(R.string.record_audio)).append("、")
                }
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                    permission.append(getString(R.string.write_external_storage)).append("、")
                }
                Manifest.permission.READ_EXTERNAL_STORAGE -> {
                    permission.append(getString(R.string.read_external_storage)).append("、")
                }
                Manifest.permission.READ_MEDIA_IMAGES -> {
                    permission.append(getString(R.string.read_external_storage)).append("、")
                }
            }
        }
        // Ensures there is at least one character to drop. For example, CAMERA plus RECORD_AUDIO
        // builds "camera、audio、" and the substring below yields "camera、audio". With no known
        // permission it yields an empty string.
        if (permission.isEmpty()) {
            permission.append("、")
        }
        val per = permission.substring(0, permission.length - 1)
        // Built with mContext, so this must run after onCreate. The positive button leads to
        // openAppSetting, where the user can grant the permission by hand.
        mPermissionDialog = AlertDialog.Builder(mContext)
                .setTitle(R.string.tip_permission)
                .setCancelable(true)
                .setMessage(getString(R.string.title_permission_error_can_not_check2) + per + "。").setPositiveButton(R.string.setting) { _, _ -> openAppSetting() }.create()
        mPermissionDialog?.show()
    }

    /**
     *  给个方法，监听activity跳转动画执行完毕
     */
    fun addTransitionListener(onTransitionEnd: (() -> Unit)? = null): Boolean {
        // Returns false when the window has no shared element enter transition, so the caller
        // knows onTransitionEnd will never fire.
        window.sharedElementEnterTransition?.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {
            }

            override fun onTransitionEnd(transition: Transition) {
                onTransitionEnd?.invoke()
                // The listener removes itself on end or cancel, so the callback runs at most once
                // per transition.
                transition.removeListener(this)
            }

            override fun onTransitionCancel(transition: Transition) {
                transition.removeListener(this)
            }

            override fun onTransitionPause(transition: Transition) {
            }

            override fun onTransitionResume(transition: Transition) {
            }
        }) ?: return false
        return true
    }

    fun openAppSetting() {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // A "package" scheme URI with this app's package name opens the system details page for
        // this app.
        intent.data = Uri.fromParts("package", mContext.packageName, null)
        mContext.startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before validateAppStatus, because initTitle hands binding.root
        // to setContentView.
        binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
        // Set before validateAppStatus because protectApp routes with mContext.
        mContext = this
        validateAppStatus()
        pointStatistics()
    }


    /**
     * 埋点收集
     */
    private fun pointStatistics() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only if this activity registered itself and EventBus still lists it as
        // registered.
        if (isRegister && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Disposes the remaining subscriptions so none outlive the activity; already disposed
        // entries are skipped.
        if (disposableList.size > 0) {
            for (d in disposableList) {
                if (!d.isDisposed) {
                    d.dispose()
                }
            }
        }
    }
}
