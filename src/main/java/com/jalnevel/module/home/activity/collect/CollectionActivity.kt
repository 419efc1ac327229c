/*
 * Hosts the favorites screen as two swipeable pages, course favorites and question favorites, with
 * a tab strip kept in step with the pager. Other screens open it through the companion's
 * toActivity.
 */
package com.jalnevel.module.home.activity.collect

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jalnevel.module.common.bean.PackageEntity
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.ActivityCollectionBinding
import com.jalnevel.module.home.fragment.CollectionCourseFragment
import com.jalnevel.module.home.fragment.CollectionTopicFragment
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.adapter.BaseViewPagerAdapter

/**
 * 文件描述：收藏模块
 */
class CollectionActivity : BaseBindingActivity<ActivityCollectionBinding>() {

    //viewModel
    private val viewModel by lazy { }

    //套餐列表
    private var mDataList: List<PackageEntity> = ArrayList()

    //当前课程选择
    private var mSelectOption = -1

    /**
     * create
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the my-collections title and does not register for the event bus.
        init(com.jalnevel.module.common.R.string.my_collections, false)
        getData()
    }

    /**
     * init
     */
    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // The pager is built inside init, so it is ready before getData runs.
        initViewPager()
    }


    /**
     * initListener
     */
    override fun initListener() {
        super.initListener()

    }

    /**
     * 装载碎片
     */
    private fun initViewPager() {
        // The titles are index-aligned with the fragments below: position 0 is courses and
        // position 1 is questions. Both tab callbacks index this list by position, so the two
        // lists must keep the same length and order.
        val listTitles = ArrayList<String>()
        val name = getString(com.jalnevel.module.common.R.string.title_course)
        listTitles.add(name)
        listTitles.add(getString(R.string.title_topic))

        val fragments = ArrayList<Fragment>()
        fragments.add(CollectionCourseFragment.newInstance(0))
        fragments.add(CollectionTopicFragment())

        // BaseViewPagerAdapter is given this activity and the two fragments to page through.
        val viewAdapter = BaseViewPagerAdapter(this, fragments)
        binding.viewPager.adapter = viewAdapter

        // The two true flags enable auto-refresh and smooth scrolling, in that order. attach must
        // run after the pager adapter is set, or TabLayoutMediator throws.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, true, true) { tab, position ->
            tab.text = listTitles[position]
        }.attach()
        //选中时同步页面并重新设置标题
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // On selection, moves the pager to the tab's position and reapplies the tab's
                // title.
                binding.viewPager.currentItem = tab.position
                tab.text = listTitles[tab.position]
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

    /**
     * onClick
     */
    override fun onClick(v: View?) {
        super.onClick(v)
    }


    private fun getData() {
    }


    companion object {
        /**
         *  跳转收藏界面
         */
        fun toActivity(activity: Activity) {
            // A plain explicit intent with no extras.
            activity.startActivity(Intent(activity, CollectionActivity::class.java))
        }
    }
}
