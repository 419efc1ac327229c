/*
 * Launch screen that goes fullscreen, keeps the screen on and applies the app theme before
 * super.onCreate. It finishes at once when the launcher starts it while it is not the root of its
 * task. Otherwise it shows ApiConfigFragment when BaseConfigs.isDebug is set, or else calls
 * startPager. startPager sets the app status to 1, routes to the main activity without a
 * transition and finishes.
 */
package com.jalnevel.ved.activity

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.jalnevel.module.home.fragment.ApiConfigFragment
import com.jalnevel.module.lib_base.activity.AppStatusManager
import com.jalnevel.module.lib_base.bean.BaseConfigs
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.ved.R

/**
 * 启动页
 */
class LoadActivity : FragmentActivity() {
    private var mApiConfigFragment: ApiConfigFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The theme is set before super.onCreate and setContentView, so the layout is inflated
        // with it.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.load_activity)
        //如果不是任务栈根 Activity 且由桌面启动，直接关闭
        if (!isTaskRoot) {
            val action = intent.action
            // The launcher check needs both CATEGORY_LAUNCHER and ACTION_MAIN. A non-root start
            // from any other intent still goes on to init.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action == Intent.ACTION_MAIN) {
                finish()
                return
            }
        }
        init()
    }

    private fun init() {
        postStartPager()
    }

    /**
     * 调试模式下显示接口配置弹窗，否则直接进入
     */
    private fun postStartPager() {
        if (BaseConfigs.isDebug) {
            // Reusing the field means later calls show the same fragment instance instead of
            // building a new one.
            if (mApiConfigFragment == null) {
                mApiConfigFragment = ApiConfigFragment()
            }
            mApiConfigFragment?.show(supportFragmentManager, "ApiConfigFragment")
        } else {
            startPager()
        }
    }

    /**
     * 更新应用状态，进入主页并关闭启动页
     */
    private fun startPager() {
        AppStatusManager.mAppStatus = 1
        Routes.startActivity(this, Routes.MAIN_ACTIVITY_PATH)
        // Zero animation ids remove the transition between the launch screen and the main screen.
        overridePendingTransition(0, 0)
        finish()
    }
}
