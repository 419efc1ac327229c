/*
 * Hosts two tabs in a ViewPager2 for one task and question: booked students and class students. A
 * placeholder on the screen pops the back stack. The ids are read from the arguments in onCreate
 * and passed to both child fragments when init builds the pager. Adding a temporary student goes
 * through the view model. On success, the fragment posts SWITCH_EXTERNAL_STUDENT, makes the new
 * student current and opens the subject menu with that student.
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
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.databinding.FragmentStudentBinding
import com.jalnevel.module.fly.view.InputTemporaryStudentDialog
import com.jalnevel.module.fly.viewmodel.MonitorViewModel
import com.jalnevel.module.lib_base.adapter.BaseViewPagerAdapter
import com.jalnevel.module.lib_base.utils.FragmentController
import com.jalnevel.module.lib_base.view.LoadDialog

class TaskStudentContainerFragment : BaseRightFragment<FragmentStudentBinding>() {

    companion object {
        const val DATA = "data"
    }

    private var adapter: BaseViewPagerAdapter? = null
    val fragmentLists: MutableList<Fragment> = mutableListOf()


    /**
     * Maps the still-empty list, so this is empty until initAdapter rebuilds it after adding the
     * pages. Each id is the hash code of its fragment instance.
     */
    var pageIds: List<Long> = fragmentLists.map { fragment ->
        fragment.hashCode().toLong()
    }

    private var mQuestionId = ""
    private var mTaskId = ""

    private val viewModel: MonitorViewModel by lazy {
        ViewModelProvider(this)[MonitorViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            mQuestionId = getString("questionId").orEmpty()
            mTaskId = getString("taskId").orEmpty()
        }

    }

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }


    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        initAdapter()
        // The title and add button are hidden, and the placeholder is shown so that tapping it
        // goes back.
        binding.titleTv.gone()
        binding.placeHolder.visible()
        binding.ivAdd.gone()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initListener() {
        super.initListener()
        binding.ivAdd.setOnClickListener(this)
        binding.placeHolder.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.ivAdd -> {
                InputTemporaryStudentDialog.show(context as FragmentActivity, false) { value ->
                    addTemporaryStudent(value)
                }
            }
            binding.placeHolder -> {
                FragmentController.popBackStack()
            }
            else -> {
            }
        }
    }

    private fun initAdapter() {
        // Page order matters: position 0 is the booked list and position 1 the class list,
        // matching tabTxts by index.
        fragmentLists.add(TaskStudentAppointmentFragment.newInstance(mTaskId,mQuestionId))
        fragmentLists.add(TaskClassStudentListFragment.newInstance(mTaskId,mQuestionId))
        pageIds = fragmentLists.map { fragment ->
            fragment.hashCode().toLong()
        }
        // Each page is keyed by its fragment's hash code. containsItem reads pageIds, so pageIds
        // must be rebuilt whenever fragmentLists changes or the pages will not be recognised.
        adapter = object : BaseViewPagerAdapter(requireActivity(), fragmentLists) {
            override fun getItemId(position: Int): Long {
                return fragmentLists[position].hashCode().toLong()
            }

            override fun containsItem(itemId: Long): Boolean {
                return pageIds.contains(itemId)
            }
        }
        // With only two pages, a limit of 1 keeps the neighbouring page alive as well.
        binding.viewPager2.offscreenPageLimit = 1
        binding.viewPager2.adapter = adapter
        val tabTxts = arrayListOf(
            getString(R.string.title_already_appointment2),
            getString(R.string.class_student),
        )
        // The two true flags are TabLayoutMediator's autoRefresh and smoothScroll; tab titles come
        // from tabTxts by position.
        TabLayoutMediator(binding.tabLayout, binding.viewPager2,
            true,
            true) { tab, position -> tab.text = tabTxts[position] }.attach()
    }

    /*
    添加临时学生
     */
    private fun addTemporaryStudent(name: String) {
        // The loading dialog is dismissed when the result arrives, on success and on failure
        // alike.
        LoadDialog.show(context)
        viewModel.addTemporaryStudent(name).observe(
            this) {
            LoadDialog.dismiss(context)
            if (it.code == "0") {
                // A success result is expected to carry data; a null here throws.
                val temporaryStudentEntity = it.data!!
                // Copies only the name, id and type of the temporary student into a
                // ClassStudentEntity.
                val classStudent = ClassStudentEntity().apply {
                    this.realName = temporaryStudentEntity.name
                    this.id = temporaryStudentEntity.id
                    this.studentType = temporaryStudentEntity.studentType
                }
                // The event is posted and the student made current before navigating, so the
                // subject menu opens with this student already selected. The student is also
                // passed to it as "studentData".
                IEventBus.post(EventMsg(EventMsg.SWITCH_EXTERNAL_STUDENT, classStudent))
                setStudent(classStudent)
                ToastUtil.showToast(context, getString(R.string.title_pls_select_subject2))
                val bundle = Bundle().apply {
                    putParcelable("studentData", classStudent)
                }
                FragmentController.navigate(id = R.id.frameContent,
                    fragment = SubjectMenuFragment2::class.java,
                    bundle = bundle)
            } else {
                ToastUtil.showToast(context, it.msg.orEmpty())
            }
        }
    }
}
