/*
 * Shows one tab page per class passed in the arguments, each page a student fragment built from
 * that class's id and each tab titled with the class name. The fragment list is shared by
 * reference with the adapter, which is created first and holds the list while it is still empty;
 * pages are added afterwards. Page ids come from each fragment's hashCode, and pageIds must be
 * rebuilt once the list is filled so that containsItem recognises them. A page-change callback
 * stores the selected index in currentPosition.
 */
package com.jalnevel.module.task.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.jalnevel.module.lib_base.adapter.BaseViewPagerAdapter2
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.task.bean.RepairClassBean
import com.jalnevel.module.task.databinding.FragmentAddRepairStudentTabBinding

class AddRepairStudentTabFragment : BaseBindingFragment<FragmentAddRepairStudentTabBinding>() {

    private var currentPosition = 0
    private lateinit var adapter: BaseViewPagerAdapter2

    private var classList: MutableList<RepairClassBean> = ArrayList()

    override fun onStateCreate() {
        super.onStateCreate()
        // The key must match the one written in newInstance; missing arguments give an empty list
        // and no pages.
        classList = arguments?.getParcelableArrayList<RepairClassBean>("classList")?.toMutableList() ?: ArrayList()
        initViewPager()
        classList.forEach {
            // A class with a null id still gets a page, built with an empty id string.
            classStudentFragmentList.add(RepairClassStudentFragment.newInstance(it.id?:""))
        }
        // The initializer of pageIds ran while the list was still empty, so without this refresh
        // containsItem would return false for every page.
        pageIds = classStudentFragmentList.map { it.hashCode().toLong() }
        adapter.notifyItemChanged(0, classStudentFragmentList.size)
    }

    val classStudentFragmentList = mutableListOf<Fragment>()

    private fun initViewPager() {
        // Page ids are derived from the fragment instances so the pager can tell pages apart
        adapter = object : BaseViewPagerAdapter2(
            this, classStudentFragmentList
        ) {

            override fun getItemId(position: Int): Long {
                // Returns the same value stored in pageIds for the same fragment instance, so
                // getItemId and containsItem agree.
                return classStudentFragmentList[position].hashCode().toLong()
            }

            override fun containsItem(id: Long): Boolean {
                return pageIds.contains(id)
            }

        }
        binding.viewPager2.adapter = adapter

        TabLayoutMediator(binding.tabLayout, binding.viewPager2, true, true) { tab, position ->
            if (position < classList.size) {
                tab.text = classList[position].name
            }
        }.attach()
        binding.viewPager2.registerOnPageChangeCallback(callback)
    }

    private val callback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            currentPosition = position
        }
    }

    var pageIds = classStudentFragmentList.map { it.hashCode().toLong() }

    companion object {

        @JvmStatic
        fun newInstance(classList: ArrayList<RepairClassBean>) =
            AddRepairStudentTabFragment().apply {
                val args = Bundle()
                // Stored under the key that onStateCreate reads back.
                args.putParcelableArrayList("classList", classList)
                arguments = args
            }
    }

}
