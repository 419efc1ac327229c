/*
 * Builds a screen of three ranking tabs, each an OrgRankFragment made with index 0, 1 or 2 and
 * paged in a ViewPager whose tab titles come from a list in the same order. onCreate calls the
 * overridden init, which runs the base setup and then builds the pager, and only after that calls
 * getData. Typing in the search field stores the text, resets paging to the first page and calls
 * getData again. Recommend status and location are read lazily from intent extras on first use.
 */
package com.jalnevel.module.home.activity.org

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jalnevel.module.common.bean.MyLocation
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.ActivityOrgRankBinding
import com.jalnevel.module.home.fragment.OrgRankFragment
import com.jalnevel.module.home.viewmodel.OrgViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.adapter.BaseViewPagerAdapter

open class OrgRankActivity : BaseBindingActivity<ActivityOrgRankBinding>() {

    companion object {

        /**
         * 跳转进来
         */
        fun toActivity(activity: Context) {
            // The Intent carries no extras, so a screen opened this way reads -1 as recommend
            // status and null as location.
            activity.startActivity(Intent(activity, OrgRankActivity::class.java))
        }
    }

    private val viewModel: OrgViewModel by lazy {
        ViewModelProvider(this).get(OrgViewModel::class.java)
    }

    /**
     * 分页号
     */
    private var mPageIndex = 0

    private var mType = 0

    private var mKeywords: String? = null
    private val mRecommend: Int by lazy  {
        intent.getIntExtra("recommendStatus", -1)
    }
    private var mKeyword = ""
    private var mLabelList = ""

    /**
     * Open so a subclass can supply its location another way.
     */
    open val mCurrentLocation: MyLocation? by lazy {
        intent.getParcelableExtra<MyLocation>("location")
    }

    /**
     * 是否是加载分页
     */
    private var isLoadMore = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The third argument is left out, so the default declared on the base init applies.
        init(R.string.org_ranking, false)
        getData()
    }

    override fun init(
        @StringRes title: Int,
        isRegisterEventBus: Boolean,
        isFullStatus: Boolean
    ) {
        super.init(title, isRegisterEventBus, isFullStatus)
        initViewPager()
    }

    private fun initViewPager() {
        val listTitles: MutableList<String> = ArrayList()
        listTitles.add(getString(R.string.apprarise_rank))
        listTitles.add(getString(R.string.distance_rank))
        listTitles.add(getString(R.string.whole_country_rank))
        val list: MutableList<Fragment> = ArrayList()
        // The index passed to each fragment must match the title at the same position in
        // listTitles.
        list.add(OrgRankFragment.newInstance(0))
        list.add(OrgRankFragment.newInstance(1))
        list.add(OrgRankFragment.newInstance(2))
        //viewPager
        val adapter = BaseViewPagerAdapter(this, list)
        binding.viewPager.adapter = adapter
        //tabLayout
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager, true,
            true
        ) { tab: TabLayout.Tab, position: Int -> tab.text = listTitles[position] }
            .attach()
        binding.tabLayout.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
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
        binding.search.apply {
            afterTextChange {
                mKeywords = it
                isLoadMore=false
                // Each edit restarts from page 0, so a new keyword never continues an earlier
                // result's paging.
                mPageIndex = 0
                    getData()
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
    }

    private fun getData() {}
}
