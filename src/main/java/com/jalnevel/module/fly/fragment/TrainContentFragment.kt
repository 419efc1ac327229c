/*
 * Shows one subject's training content as two swipeable pages, courses then tasks, under a tab
 * strip and a back button. onCreate reads the subject from the arguments. onStateCreate then calls
 * init, which builds both page fragments from that subject, wraps them in a ViewPager2 adapter and
 * links the tabs to it. fragmentLists and pageIds are shared with the adapter's overrides and must
 * stay in step.
 */
package com.jalnevel.module.fly.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.fly.databinding.FragmentTrainContentBinding
import com.jalnevel.module.lib_base.adapter.BaseViewPagerAdapter
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.FragmentController

/**
 * 飞行训练>>训练内容
 *
 */
class TrainContentFragment: BaseBindingFragment<FragmentTrainContentBinding>() {

    private var adapter: BaseViewPagerAdapter? = null
    val fragmentLists: MutableList<Fragment> = mutableListOf()//用来存放Fragment
    /**
     * Computed at construction while fragmentLists is still empty, so it stays empty until
     * initAdapter recomputes it after the pages are added.
     */
    var pageIds: List<Long> = fragmentLists.map { it.hashCode().toLong() }

    private var mSubjectData: SubjectContentEntity? = null

    private var mSubjectId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // The arguments must carry SUBJECT_DATA, because both pages are built from
            // mSubjectData and initAdapter dereferences it with !!.
            mSubjectData = getParcelable(SUBJECT_DATA)!!
        }
    }

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        initAdapter()
    }

    override fun initListener() {
        super.initListener()
        binding.backTv.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        when(view){
            binding.backTv -> {
                FragmentController.popBackStack()
            }
        }
    }

    private fun initAdapter(){
        fragmentLists.add(TrainCourseListFragment(mSubjectData!!))
        fragmentLists.add(TrainTaskListFragment(mSubjectData!!))
        // getItemId and containsItem must agree, so the ids are rebuilt right after the list is
        // filled; with the empty list from construction, no page id would be recognised.
        pageIds = fragmentLists.map { it.hashCode().toLong() }

        adapter = object: BaseViewPagerAdapter(this.requireActivity(), fragmentLists){
            override fun getItemId(position: Int): Long {
                return fragmentLists[position].hashCode().toLong()
            }
            override fun containsItem(itemId: Long): Boolean {
                return pageIds.contains(itemId)
            }
        }

        binding.viewPager2.setOffscreenPageLimit(1)  //设置缓存预加载
        // The adapter has to be set before TabLayoutMediator.attach below, which needs the
        // ViewPager2 to already have one; tab titles follow fragmentLists order, course first.
        binding.viewPager2.setAdapter(adapter) // 设置适配器
        //初始化TabLayout和Fragment
        val tabStr = arrayListOf(getString(R.string.title_course), getString(R.string.title_task))

        //给下面的tabLayout创建TabLayoutMediator
        TabLayoutMediator(binding.tabLayout,binding.viewPager2, true, true,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text=tabStr[position]
            }).attach()
    }

    companion object {
        const val SUBJECT_DATA = "subjectData"
        const val SUBJECT_ID = "subjectId"
    }

}
