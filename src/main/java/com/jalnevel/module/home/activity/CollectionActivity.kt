/*
 * Shows the user's collections in two swipeable tabs, courses and topics, each backed by its own
 * fragment. initViewPager builds a title list and a fragment list whose indexes must match, then
 * puts the fragments in a ViewPager through BaseViewPagerAdapter. TabLayoutMediator links the tabs
 * to the pages and labels each tab from the title list. A separate tab listener also moves the
 * pager and sets the tab label again when a tab is selected.
 */
package com.jalnevel.module.home.activity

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

class CollectionActivity : BaseBindingActivity<ActivityCollectionBinding>() {
    private val viewModel by lazy {

    }
    private var mDataList = ArrayList<PackageEntity>()
    private var mSelectOption = -1

    companion object {
        fun toActivity(activity: Activity) {
            activity.startActivity(Intent(activity, CollectionActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title string comes from the common module's resources, and false is passed for the
        // EventBus registration flag.
        init(com.jalnevel.module.common.R.string.my_collections, false)

        getData()
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        initViewPager()
    }

    private fun initViewPager() {
        val listTitles = arrayListOf<String>()
        listTitles.add(getString(com.jalnevel.module.common.R.string.title_course))
        listTitles.add(getString(R.string.title_topic))

        // The order must follow listTitles: index 0 is the course fragment and index 1 is the
        // topic fragment.
        val list = ArrayList<Fragment>()
        list.add(CollectionCourseFragment.newInstance(0))
        list.add(CollectionTopicFragment())
        val adapter = BaseViewPagerAdapter(this, list)
        binding.viewPager.adapter = adapter
        // The two true arguments turn on tab refresh when the adapter changes and smooth scrolling
        // between pages.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, true, true) { tab, position ->
            tab.text = listTitles[position]
        }.attach()
        // Selecting a tab sets the pager to the same position and puts the label back from
        // listTitles.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewPager.currentItem = tab.position
                tab.text = listTitles[tab.position]
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun initListener() {
        super.initListener()
    }

    override fun onClick(v: View?) {
        super.onClick(v)

    }

    private fun getData() {

    }
}
