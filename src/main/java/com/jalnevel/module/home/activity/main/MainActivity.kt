/*
 * Shows a list of one or two pages in a ViewPager2 that the user cannot swipe: the splash page
 * when not returning from login, then the main page chosen by the app variant. One event switches
 * to the last page and another finishes the activity. Back presses are first offered to the main
 * page's filter panels.
 */
package com.jalnevel.module.home.activity.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jalnevel.module.common.bean.CommonModuleConfig
import com.jalnevel.module.common.bean.HomeModuleConfig
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.home.databinding.ActivityMainBinding
import com.jalnevel.module.home.fragment.LoadFragment
import com.jalnevel.module.lib_base.activity.AppStatusManager
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.bean.BaseConfigs

/**
 * 主页：第一页为启动页（隐私同意/接口配置），收到 9005 后切到当前版本的主页面。
 */
class MainActivity : BaseBindingActivity<ActivityMainBinding>(false) {

    private val pages = mutableListOf<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is the entry screen, so the base class must not send it back to itself.
        AppStatusManager.mAppStatus = 1
        super.onCreate(savedInstanceState)
        init(null, true, true)
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Coming back from login the splash page is skipped.
        if (!intent.getBooleanExtra("isLogin", false)) pages.add(LoadFragment())
        // The guide flag is checked first, so it wins if the enterprise flag is also set.
        pages.add(
            when {
                BaseConfigs.isGuideApp -> MainGuideFragment()
                BaseConfigs.isEnterpriseApp -> MainEnterpriseFragment()
                else -> MainVedFragment()
            }
        )
        // With swiping off, only setCurrentItem below changes the page.
        binding.viewPager2.isUserInputEnabled = false
        // The main page is built behind the splash so it gets event 9005 too.
        binding.viewPager2.offscreenPageLimit = 1
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size
            override fun createFragment(position: Int) = pages[position]
        }
    }

    override fun <T> onMessageEvent(messageEvent: T) {
        super.onMessageEvent(messageEvent)
        when ((messageEvent as? IMessageEvent<*>)?.code) {
            // The main page is always last, so when the splash was skipped this stays on page 0.
            HomeModuleConfig.LOAD_SWITCH_FLAG -> binding.viewPager2.setCurrentItem(pages.size - 1, false)
            CommonModuleConfig.EXIT_APP_FLAG -> finish()
        }
    }

    override fun onBackPressed() {
        // An open filter panel closes first.
        when (val main = supportFragmentManager.findFragmentByTag("f${pages.size - 1}") ?: pages.last()) {
            is MainVedFragment -> if (main.getFilterLayoutVisible()) return main.changeFilterHireView()
                else if (main.getFilterSchoolLayoutVisible()) return main.changeFilterSchoolView()
            is MainGuideFragment -> if (main.getFilterLayoutVisible()) return main.changeFilterHireView()
                else if (main.getFilterSchoolLayoutVisible()) return main.changeFilterSchoolView()
        }
        // Reached when no filter panel was open or the main page is of another type.
        super.onBackPressed()
    }
}
