/*
 * Shows two pages, RecentBringFlyFragment and ClassStudentListFragment, in a ViewPager2 tied to a
 * TabLayout, and lets the user add a temporary student. Tapping the add icon opens
 * InputTemporaryStudentDialog, whose entered names go to MonitorViewModel. When the response code
 * is "0", the returned student is posted on the event bus and stored with setStudent. The screen
 * then either finishes the host activity or moves on to subject selection.
 */
package com.jalnevel.module.fly.fragment

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.databinding.FragmentStudentBinding
import com.jalnevel.module.fly.view.InputTemporaryStudentDialog
import com.jalnevel.module.fly.viewmodel.MonitorViewModel
import com.jalnevel.module.lib_base.adapter.BaseViewPagerAdapter
import com.jalnevel.module.lib_base.utils.FragmentController
import com.jalnevel.module.lib_base.view.LoadDialog
import android.view.View

class StudentContainerFragment : BaseRightFragment<FragmentStudentBinding>() {
    private var adapter: BaseViewPagerAdapter? = null
    val fragmentLists: MutableList<Fragment> = ArrayList()

    /**
     * Built while fragmentLists is still empty, so it stays empty until initAdapter recomputes it.
     */
    var pageIds: List<Long> = fragmentLists.map { it.hashCode().toLong() }
    companion object {
        const val DATA = "data"
    }

    private val viewModel: MonitorViewModel by lazy { ViewModelProvider(this)[MonitorViewModel::class.java] }

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        initAdapter()
        binding.titleTv.gone()
    }

    override fun initListener() {
        super.initListener()
        binding.ivAdd.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.ivAdd){
            InputTemporaryStudentDialog.show(context as FragmentActivity,false){
                addTemporaryStudent(it)
            }
        }
    }

    private fun initAdapter() {
        // The order of these adds fixes the page order and must match the title list below.
        fragmentLists.add(RecentBringFlyFragment())
        fragmentLists.add(ClassStudentListFragment())
        // Uses the same hashCode-to-Long mapping as getItemId, so containsItem finds an id for
        // each current fragment.
        pageIds = fragmentLists.map { it.hashCode().toLong() }
        adapter = object : BaseViewPagerAdapter(
            requireActivity(),
            fragmentLists
        ) {
            // 提供每个Item的唯一ID
            override fun getItemId(position: Int): Long {
                return fragmentLists[position].hashCode().toLong()
            }

            // 判断某个ID的Item是否还存在
            override fun containsItem(itemId: Long): Boolean {
                return pageIds.contains(itemId)
            }
        }

        // With only two pages, a limit of 1 keeps both pages created.
        binding.viewPager2.offscreenPageLimit = 1
        binding.viewPager2.adapter = adapter
        val list = arrayListOf(
            getString(R.string.title_recent_bring_fly),
            getString(R.string.class_student)
        )
        // Titles are looked up by position, so a third page without a third title would throw an
        // index error.
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager2, true, true
        ) { tab: TabLayout.Tab, position: Int -> tab.text = list[position] }.attach()
    }

    private fun addTemporaryStudent(names:String){
        LoadDialog.show(context)
        viewModel.addTemporaryStudent(names).observe(this){
            // Dismissed before the branch, so both the success path and the error path close the
            // dialog.
            LoadDialog.dismiss(context)
            if (it.code == "0"){
                // A "0" code is taken to always carry data, and a null here would throw.
                val data = it.data!!
                val student = ClassStudentEntity().apply {
                    realName = data.name
                    id = data.id
                    studentType = data.studentType
                }
                IEventBus.post(EventMsg(EventMsg.SWITCH_EXTERNAL_STUDENT,student))
                setStudent(student)
                // If a subject is already set, the activity closes. Otherwise the user goes to
                // SubjectMenuFragment2 with the student passed under "studentData".
                if (getSubject()!=null){
                    (requireContext() as Activity).finish()
                }else{
                    ToastUtil.showToast(context,getString(R.string.title_pls_select_subject2))
                    val args = Bundle()
                    args.putParcelable("studentData" , student)
                    FragmentController.navigate(R.id.frameContent,SubjectMenuFragment2::class.java,args)
                }

            }else{
                // A null message shows an empty toast.
                ToastUtil.showToast(context,it.msg?:"")
            }
        }
    }
}
