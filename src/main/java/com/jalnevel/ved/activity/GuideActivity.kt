/*
 * Shows the guide screen as a ViewPager2 whose adapter gets one list item per entry in imgItems,
 * three pages here. onCreate calls init(-1). The overridden init runs the base setup before
 * initViewPager, so the adapter is attached only after that setup has finished.
 */
package com.jalnevel.ved.activity

import android.os.Bundle
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.ved.adapter.GuideViewPagerAdapter
import com.jalnevel.ved.databinding.ActivityGuideBinding

/**
 * 引导页
 */
class GuideActivity : BaseBindingActivity<ActivityGuideBinding>() {
    private val imgItems = intArrayOf(0, 0, 0)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(-1)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        initViewPager()
    }

    private fun initViewPager() {
        val guideVPAdapter = GuideViewPagerAdapter(mContext)
        // toList turns the IntArray into the List that setList expects.
        guideVPAdapter.setList(imgItems.toList())
        binding.viewPager2.apply {
            adapter = guideVPAdapter
        }
    }

}
