/*
 * Lets the user pick students from several classes for an exam and submit them in one request. The
 * exam id comes from the arguments, and the view model then loads the class options. Each class
 * not already fully selected gets a row in the class list and a matching AddCandidateFragment page
 * in a ViewPager2 at the same index. Tapping a row switches pages, and the search box filters the
 * current page. The confirm button collects selections from every created page, merges them per
 * student and posts them through the view model, so fragmentList, pageIds and the class list
 * adapter must stay in the same order.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.GsonBuilder
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.CandidateBean
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.adapter.BaseViewPagerAdapter2
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.task.adapter.AddCandidateClassListAdapter
import com.jalnevel.module.task.bean.ClassBean
import com.jalnevel.module.task.databinding.AddCandidateLandscapeParentFragmentBinding
import com.jalnevel.module.task.fragment.AddCandidateFragment
import com.jalnevel.module.task.viewModel.AddCandidateViewModel

class AddCandidateLandscapeParentFragment :
    BaseBindingFragment<AddCandidateLandscapeParentFragmentBinding>() {
    private val viewModel by lazy {
        ViewModelProvider(this).get(
            AddCandidateViewModel::class.java
        )
    }

    var examId = ""
    private val fragmentList: MutableList<Fragment> = ArrayList()
    private lateinit var adapter: BaseViewPagerAdapter2
    /**
     * Starts empty because fragmentList is empty at this point. It is rebuilt after each load so
     * that containsItem recognizes exactly the ids of the current pages.
     */
    private var pageIds = fragmentList.map { it.hashCode().toLong() }
    private lateinit var mLoadingManager: LoadingAndRetryManager
    private lateinit var mAdapter: AddCandidateClassListAdapter
    /**
     * Index of the page shown in the ViewPager2, kept up to date by the page change callback;
     * search text is sent to this page.
     */
    private var currentPosition = 0

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        examId = arguments?.getString("examId") ?: ""
        mLoadingManager = LoadingAndRetryManager(
            binding.linear,
            object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    retryView.setOnClickListener {
                        onRefreshData()
                    }
                }
            }
        )
        // The loading state stays until the first response arrives. The retry view wired above
        // reruns the same request.
        mLoadingManager.showLoading()
        initViewPager()
        initRecycler()
        onRefreshData()
    }

    override fun initListener() {
        super.initListener()
        binding.searchEt.afterTextChange {
            // Guards against typing before any page exists: with an empty list the size is 0, so
            // position 0 fails the check and the text is dropped.
            if (currentPosition < fragmentList.size) {
                (fragmentList[currentPosition] as AddCandidateFragment).searchStudent(it)
            }
        }
        binding.cancelButton.setOnClickListener(this)
        binding.confirmButton.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.cancelButton -> {
                requireActivity().finish()
            }
            binding.confirmButton -> {
                addStudent(getAllSelectStudent())
            }
        }
    }

    private fun initRecycler() {
        // A tap on a class row shows the page at the same position without animation, which
        // depends on the rows and pages sharing their order; a null position falls back to the
        // first page.
        mAdapter = AddCandidateClassListAdapter(requireContext()) { _, position, _, _ ->
            binding.viewPager2.setCurrentItem(position ?: 0, false)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter
    }

    private fun onRefreshData() {
        gradeExamOptions()
    }

    private val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            currentPosition = position
            // Swiping is turned off, so pages change only through taps on the class list.
            binding.viewPager2.isUserInputEnabled = false
        }
    }

    private fun initViewPager() {
        adapter = object : BaseViewPagerAdapter2(this, fragmentList) {
            // Ids come from each fragment's hashCode, so a reload that creates new fragment
            // instances gives new ids, and the adapter creates fresh pages instead of reusing old
            // ones.
            override fun getItemId(position: Int): Long {
                return fragmentList[position].hashCode().toLong()
            }

            override fun containsItem(itemId: Long): Boolean {
                return pageIds.contains(itemId)
            }
        }
        binding.viewPager2.offscreenPageLimit = 1
        binding.viewPager2.adapter = adapter
        binding.viewPager2.registerOnPageChangeCallback(callback)
    }

    private fun gradeExamOptions() {
        viewModel.gradeExamOptions(examId).observe(this, {
            // A code of "0" means success; any other code shows the server message and the retry
            // view.
            if (it.code == "0") {
                if (MyTextUtil.isValidate(it.data)) {
                    mLoadingManager.showContent()
                    fragmentList.clear()
                    val list = mutableListOf<ClassBean>()
                    // Classes with selectAll set are left out, and the remaining classes have
                    // selectNum reset to 0.
                    it.data!!.forEach { classBean ->
                        if (!classBean.selectAll) {
                            classBean.selectNum = 0
                            list.add(classBean)
                        }
                    }
                    if (MyTextUtil.isValidate(list)) {
                        // The first remaining class is highlighted, matching the ViewPager2
                        // starting on page 0.
                        list[0].isClick = true
                        mAdapter.setNewInstance(list)
                        // Each page gets its position in list, which is the same index
                        // updateSelectNum later uses on the class list, along with the class id.
                        list.forEachIndexed { index, classBean ->
                            fragmentList.add(
                                AddCandidateFragment.newInstance(
                                    index,
                                    classBean.id ?: ""
                                )
                            )
                        }
                        // Refreshed before notifyDataSetChanged so that containsItem answers for
                        // the new fragments when the adapter rebinds.
                        pageIds = fragmentList.map { fragment ->
                            fragment.hashCode().toLong()
                        }
                        adapter.notifyDataSetChanged()
                    } else {
                        mLoadingManager.showEmpty()
                    }
                } else {
                    mLoadingManager.showEmpty()
                }
            } else {
                ToastUtil.showToast(requireContext(), it.msg ?: "")
                mLoadingManager.showRetry()
            }
        })
    }

    /**
     * 更新某个班级已选学生的数量
     * @param selectNum Int
     * @param index Int
     */
    fun updateSelectNum(selectNum: Int, index: Int) {
        // index is a row position and must fall within mAdapter.data, which holds the filtered
        // classes in page order.
        mAdapter.data[index].selectNum = selectNum
        mAdapter.notifyItemChanged(index)
    }

    /**
     * 获取所有选中的学生
     * @return MutableList<CandidateBean>
     */
    private fun getAllSelectStudent(): MutableList<CandidateBean> {
        val list = mutableListOf<CandidateBean>()
        fragmentList.forEach { fragment ->
            if ((fragment as AddCandidateFragment).isAdded) {
                val selectStudent = fragment.getSelectStudent()
                if (MyTextUtil.isValidate(selectStudent)) {
                    selectStudent?.let { list.addAll(it) }
                }
            }
        }
        return list
    }

    /**
     * 添加学生
     */
    private fun addStudent(l: MutableList<CandidateBean>) {
        // Groups by student id so that a student picked in two classes becomes one entry. For
        // example, picks of the same id in classes A and B give gradeIds [A, B].
        val map = l.groupBy { it.id }
        val list = mutableListOf<CandidateBean>()
        map.values.forEach {
            val gradeIds = it.map { classStudentBean -> classStudentBean.classId }
            // Personal fields come from the first pick in each group, and realName is copied into
            // name.
            val bean = it[0]
            val addExamStudent = CandidateBean().apply {
                this.gradeIds = gradeIds.toMutableList()
                this.mobilePhone = bean.mobilePhone
                this.name = bean.realName
                this.sex = bean.sex
                this.studentType = 0
                this.studentId = bean.id
                this.userId = bean.userId
            }
            list.add(addExamStudent)
        }
        val request = HashMap<String, Any>()
        request["examId"] = examId
        request["examStudentList"] = list
        // The JSON is built only for the debug log; the map itself is what goes into the request.
        val json = GsonBuilder().create().toJson(request)
        Log.d("添加学生的Json", json)
        addExamStudent(request)
    }

    private fun addExamStudent(map: HashMap<String, Any>) {
        // The dialog is dismissed as soon as any response arrives, whether it succeeded or not.
        LoadDialog.show(requireContext())
        viewModel.addExamStudent(map).observe(this, {
            LoadDialog.dismiss(requireContext())
            if (it.code == "0") {
                ToastUtil.showToast(R.string.add_success)
                // On success the host activity closes and an event with code 81 is posted.
                requireActivity().finish()
                IEventBus.post(EventMsg<Any>(81))
            } else {
                ToastUtil.showToast(it.msg)
            }
        })
    }

    companion object {
        @JvmStatic
        fun newInstance(examId: String) =
            AddCandidateLandscapeParentFragment().apply {
                arguments = Bundle().apply {
                    putString("examId", examId)
                }
            }
    }
}
