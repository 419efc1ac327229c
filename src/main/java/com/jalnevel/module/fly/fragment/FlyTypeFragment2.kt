/*
 * Sets up the same three-tab pager as FlyTypeFragment, but with TaskListFragment2 as the middle
 * page. init() adds the pages, derives their ids from hash codes and attaches the adapter, then a
 * TabLayoutMediator titles each tab by index. The title and add views are hidden after the pager
 * is ready.
 */
package com.jalnevel.module.fly.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.databinding.FragmentFlyTypeBinding
import com.jalnevel.module.fly.viewmodel.MonitorViewModel
import com.jalnevel.module.lib_base.adapter.BaseViewPagerAdapter

class FlyTypeFragment2 : BaseRightFragment<FragmentFlyTypeBinding>() {
    companion object {
        const val DATA = "data"
    }

    private lateinit var adapter: BaseViewPagerAdapter
    /**
     * Holds pages in display order, and this order decides which title each tab receives. The list
     * is appended to each time initAdapter runs.
     */
    val fragmentLists: MutableList<Fragment> = mutableListOf()
    // 页面id，供adapter的containsItem判断页面是否仍存在
    var pageIds: List<Long> = fragmentLists.map { it.hashCode().toLong() }

    private val viewModel: MonitorViewModel by lazy {
        ViewModelProvider(this).get(MonitorViewModel::class.java)
    }

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)

        initAdapter()
        binding.titleTv.gone()
        binding.ivAdd.gone()
    }

    override fun initListener() {
        super.initListener()
        binding.ivAdd.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when {
            v == binding.ivAdd -> { }
        }
    }

    private fun initAdapter() {
        fragmentLists.add(SubjectCourseFragment())
        fragmentLists.add(TaskListFragment2())
        fragmentLists.add(SubjectMenuFragment2(false))
        // Must run after the adds. The field's own initializer saw no pages, so pageIds stays
        // empty until this line, and containsItem would return false for every page.
        pageIds = fragmentLists.map { it.hashCode().toLong() }

        adapter = object : BaseViewPagerAdapter(requireActivity(), fragmentLists) {
            // Because ids are custom, the adapter relies on containsItem agreeing with these
            // values when it decides whether saved fragment state still belongs to a page.
            override fun getItemId(position: Int): Long {
                return fragmentLists[position].hashCode().toLong()
            }

            override fun containsItem(itemId: Long): Boolean {
                return pageIds.contains(itemId)
            }
        }

        // Keeps the neighbouring page on each side created while the current page is shown.
        binding.viewPager2.offscreenPageLimit = 1
        binding.viewPager2.adapter = adapter

        val list = arrayListOf(
            getString(R.string.title_practice_course),
            getString(R.string.today_task),
            getString(R.string.title_all_subject)
        )
        // The first true re-syncs tabs when the adapter's data set changes, and the second
        // smooth-scrolls the pager when a tab is tapped.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager2,
            true,
            true
        ) { tab, position ->
            //标签文字
            tab.text = list[position]
        }.attach()
    }

}
