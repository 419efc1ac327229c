/*
 * Shows four examinee list pages in a ViewPager2 with matching tab titles, plus an optional
 * placeholder view that pops the back stack when tapped. onCreate reads the placeholder flag from
 * the arguments, and onStateCreate then calls init, which builds the pages and adapter and sets
 * the placeholder's visibility. initListener makes this fragment the placeholder's click listener,
 * and onClick routes that click.
 */
package com.jalnevel.module.fly.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.databinding.FragmentStudentBinding
import com.jalnevel.module.lib_base.adapter.BaseViewPagerAdapter
import com.jalnevel.module.lib_base.utils.FragmentController

class ExamineeStudentFragment : BaseRightFragment<FragmentStudentBinding>() {
    companion object{
        const val DATA = "data"
    }

    private var adapter: BaseViewPagerAdapter? = null

    val fragmentLists: MutableList<Fragment> = mutableListOf()

    private var mShowPlaceHolder: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing "showPlaceHolder" key reads as false, so the placeholder stays hidden.
            mShowPlaceHolder = it.getBoolean("showPlaceHolder")
        }
    }

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        initAdapter()
        binding.titleTv.text = getString(R.string.title_examinee_list)
        binding.titleTv.gone()
        binding.ivAdd.gone()
        // This relies on onCreate having already read mShowPlaceHolder from the arguments.
        binding.placeHolder.visibleOrGone(mShowPlaceHolder)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


    override fun initListener() {
        super.initListener()
        binding.placeHolder.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v){
            binding.placeHolder->{
                FragmentController.popBackStack()
            }
        }
    }

    // Stable ids of the pages, used by the pager adapter to track fragments
    var pageIds: List<Long> = fragmentLists.map { it.hashCode().toLong() }
    private fun initAdapter(){
        fragmentLists.add(ExamineeStudentAppointmentFragment())
        fragmentLists.add(ExamineeAllFragment())
        fragmentLists.add(ExamineeClassStudentFragment())
        fragmentLists.add(ExamineeTemporaryFragment())
        // containsItem checks ids against pageIds, so it is rebuilt after the pages are added; the
        // field's initializer ran while fragmentLists was still empty.
        pageIds = fragmentLists.map { it.hashCode().toLong() }
        adapter = object:BaseViewPagerAdapter(requireActivity(), fragmentLists){
            // Each page's id is its fragment's hash code, so an id stays tied to the same fragment
            // instance.
            override fun getItemId(position: Int): Long {
                return fragmentLists[position].hashCode().toLong()
            }

            override fun containsItem(itemId: Long): Boolean {
                return pageIds.contains(itemId)
            }
        }
        binding.viewPager2.offscreenPageLimit = 1
        binding.viewPager2.adapter = adapter

        // Titles are looked up by page position, so their order must match the order of
        // fragmentLists.
        var titleList = arrayListOf(getString(R.string.title_already_appointment3),
            getString(R.string.title_all_examinee),getString(R.string.title_class_examinee),getString(R.string.title_external_examinee))
        // The two true flags turn on auto refresh of the tabs and smooth scrolling when a tab is
        // selected.
        TabLayoutMediator(binding.tabLayout, binding.viewPager2, true,
            true
        ) { tab, position ->
            tab.text = titleList[position]
        }.attach()
}
}
