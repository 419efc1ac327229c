/*
 * Shows three ranking pages, each a SchoolRankFragment created with index 0, 1 or 2, under tabs
 * titled appraisal, distance and nationwide ranking. Tabs and pager are linked by a
 * TabLayoutMediator, and a separate tab listener also moves the pager to the chosen tab. Each
 * change to the search text stores the keyword, resets the load-more flag and page index, and
 * calls getData.
 */
package com.jalnevel.module.home.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.baidu.mapapi.model.LatLng
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.ActivitySchoolRankBinding
import com.jalnevel.module.home.fragment.SchoolRankFragment
import com.jalnevel.module.home.viewmodel.SchoolViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.adapter.BaseViewPagerAdapter

class SchoolRankActivity : BaseBindingActivity<ActivitySchoolRankBinding>() {
    /**
     * Read lazily on first access; without a "recommendStatus" extra it is -1, which is the case
     * when started through toActivity.
     */
    private val mRecommend by lazy { intent.getIntExtra("recommendStatus", -1) }
    private var mType: Int = 0
    private var mLabelList = ""
    private var mKeyword = ""
    private var mKeywords: String? = null
    private var mPageIndex = 0
    private var isLoadMore = false

    private val viewModel: SchoolViewModel by lazy {
        ViewModelProvider(this).get(SchoolViewModel::class.java)
    }

    /**
     * Null when the intent has no "location" extra, as with toActivity.
     */
    val mCurrentLocation: LatLng? by lazy { intent.getParcelableExtra<LatLng>("location") }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The false argument is isRegisterEventBus.
        init(R.string.org_ranking, false)
        getData()
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        initViewPager()
    }

    private fun initViewPager() {
        val listTitles = ArrayList<String>()
        listTitles.add(getString(R.string.apprarise_rank))
        listTitles.add(getString(R.string.distance_rank))
        listTitles.add(getString(R.string.whole_country_rank))
        val list: MutableList<Fragment> = ArrayList()
        // The index passed to newInstance must follow the order of listTitles, since tabs take
        // their titles by position.
        list.add(SchoolRankFragment.newInstance(0))
        list.add(SchoolRankFragment.newInstance(1))
        list.add(SchoolRankFragment.newInstance(2))
        val adapter = BaseViewPagerAdapter(this, list)
        binding.viewPager.adapter = adapter

        TabLayoutMediator(
            binding.tabLayout, binding.viewPager, true, true
        ) { tab, position -> tab.text = listTitles[position] }
            .attach()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Besides the mediator's own syncing, the pager is moved to the selected tab and
                // that tab's title is set again from listTitles.
                binding.viewPager.currentItem = tab.position
                tab.text = listTitles[tab.position]
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

    }

    override fun initListener() {
        super.initListener()
        binding.search.afterTextChange {
            mKeywords = it
            // A new keyword starts a fresh listing from page 0 rather than appending to earlier
            // results.
            isLoadMore = false
            mPageIndex = 0
            getData()
        }

    }

    override fun onClick(v: View?) {
        super.onClick(v)
    }


    private fun getData() {
    }


    companion object {
        /**
         * Starts the screen without extras, so the recommendation status and location take their
         * defaults.
         */
        fun toActivity(activity: Context) {
            activity.startActivity(
                Intent(
                    activity,
                    SchoolRankActivity::class.java,
                )
            )
        }
    }
}
