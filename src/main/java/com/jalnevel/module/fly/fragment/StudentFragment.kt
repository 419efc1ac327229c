/*
 * Shows two tab pages in a ViewPager2: recent guided flights and the class student list. The add
 * button also lets the user register a temporary student. The name from
 * InputTemporaryStudentDialog goes to MonitorViewModel. On success the reply becomes a
 * ClassStudentEntity, which is posted on the event bus, passed to setStudent and handed to
 * SubjectMenuFragment2 in frameContent. fragmentLists is the single source for pages, page ids
 * and, by index, tab titles.
 */
package com.jalnevel.module.fly.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.common.bean.TemporaryStudentEntity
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

class StudentFragment : BaseRightFragment<FragmentStudentBinding>() {


    /**
     * Order sets tab order, so index 0 pairs with tabList[0] and index 1 with tabList[1].
     */
    val fragmentLists: MutableList<Fragment> = mutableListOf()

    /**
     * Ids come from each fragment instance's hashCode. For example, a page whose fragment hashes
     * to 12345 has id 12345L while that instance stays in fragmentLists.
     */
    val pageIds: List<Long> get() = fragmentLists.map { it.hashCode().toLong() }

    private val viewModel: MonitorViewModel by lazy {
        ViewModelProvider(this)[MonitorViewModel::class.java]
    }
    private var adapter: BaseViewPagerAdapter? = null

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
        when (v) {
            binding.ivAdd -> {
                InputTemporaryStudentDialog.show(context as FragmentActivity, false) {
                    //添加临时学员
                    addTemporaryStudent(it)
                }
            }
        }
    }


    private fun initAdapter() {
        fragmentLists.add(RecentBringFlyFragment())
        fragmentLists.add(ClassStudentListFragment())

        adapter = object : BaseViewPagerAdapter(requireActivity(), fragmentLists) {
            // Pages are keyed by fragment instance rather than position, and containsItem checks
            // the same ids, so a page counts as present only while its fragment remains in
            // fragmentLists.
            override fun getItemId(position: Int): Long {
                return fragmentLists[position].hashCode().toLong()
            }

            override fun containsItem(itemId: Long): Boolean {
                return pageIds.contains(itemId)
            }
        }
        // With two pages, a limit of one keeps both pages created.
        binding.viewPager2.offscreenPageLimit = 1
        binding.viewPager2.adapter = adapter

        var tabList = arrayListOf(
            getString(R.string.title_recent_bring_fly),
            getString(R.string.class_student)
        )
        // The two true flags are auto-refresh and smooth scroll. Titles are looked up by position,
        // so tabList must be as long as fragmentLists.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager2,
            true,
            true
        ) { tab, position ->
            tab.text = tabList[position]
        }.attach()
    }


    /**
     * 添加临时学员
     */
    private fun addTemporaryStudent(names: String) {
        // Dismissed on any response, success or failure.
        LoadDialog.show(context)
        viewModel.addTemporaryStudent(names).observe(this) {
            LoadDialog.dismiss(context)
            if (it.code == "0") {
                // A success is assumed to carry data; a null payload throws here.
                val temporaryStudent: TemporaryStudentEntity = it.data!!
                val studentInfo: ClassStudentEntity = ClassStudentEntity()
                studentInfo.realName = temporaryStudent.name
                studentInfo.id = temporaryStudent.id
                studentInfo.studentType = temporaryStudent.studentType
                // Sends the new student out with event code 80 to any subscriber on the bus.
                IEventBus.post(
                    EventMsg<ClassStudentEntity>(
                        80,
                        studentInfo
                    )
                )
                setStudent(studentInfo)
                ToastUtil.showToast(context, getString(R.string.title_pls_select_subject2))
                val bundle = Bundle()
                // ClassStudentEntity is stored as a Parcelable under "studentData", the key the
                // next screen receives.
                bundle.putParcelable("studentData", studentInfo)
                FragmentController.navigate(
                    R.id.frameContent,
                    SubjectMenuFragment2::class.java,
                    bundle
                )
            } else {
                // Falls back to an empty toast text when the server gives no message.
                ToastUtil.showToast(context, it.msg ?: "")
            }
        }
    }

    companion object {
        const val DATA = "data"
    }
}
