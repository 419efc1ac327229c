/*
 * Loads the classes of an exam, shows them as a list beside a ViewPager2 with one
 * AddCandidateFragment page per class, and submits the students picked across those pages. init
 * reads examId, shows loading, wires the pager and the list, then requests the class options. The
 * response observer filters the classes, rebuilds fragmentList and pageIds, and refreshes both
 * adapters. Tapping a class row moves the pager, and search text goes to the current page. The
 * right button gathers selections from the added pages, merges rows that share an id, and posts
 * them with examId; on success it finishes the activity and posts an event.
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
import com.jalnevel.module.task.databinding.AddCandidateParentFrammentBinding
import com.jalnevel.module.task.fragment.AddCandidateFragment
import com.jalnevel.module.task.viewModel.AddCandidateViewModel

class AddCandidateParentFragment : BaseBindingFragment<AddCandidateParentFrammentBinding>() {

    var examId = ""
    val fragmentList: MutableList<Fragment> = mutableListOf()
    /**
     * This is evaluated once while fragmentList is still empty, so it starts empty and must be
     * reassigned after every rebuild, because containsItem reads it.
     */
    var pageIds = fragmentList.map { (it as Fragment?).hashCode().toLong() }
    private lateinit var adapter: BaseViewPagerAdapter2
    private lateinit var mLoadingManager: LoadingAndRetryManager
    private lateinit var mAdapter: AddCandidateClassListAdapter
    private val viewModel: AddCandidateViewModel by lazy {
        ViewModelProvider(this)[AddCandidateViewModel::class.java]
    }

    /**
     * Index of the selected page; the search listener uses it to find its target page.
     */
    private var currentPosition = 0

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        examId = arguments?.getString("examId") ?: ""
        // The retry view reruns the same request, which rebuilds every page from the response.
        mLoadingManager = LoadingAndRetryManager(binding.linear, object : OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener {
                    onRefreshData()
                }
            }
        })

        mLoadingManager.showLoading()
        initViewPager()
        initRecycler()
        onRefreshData()

    }

    override fun initListener() {
        super.initListener()
        binding.searchEt.afterTextChange {
            // The text listener can fire before any page exists; with an empty fragmentList the
            // search is simply dropped.
            if (currentPosition < fragmentList.size) {
                // The cast holds because gradeExamOptions is the only code that fills
                // fragmentList, and it adds only AddCandidateFragment pages.
                val page = fragmentList[currentPosition] as AddCandidateFragment
                page.searchStudent(it)
            }


        }
        binding.imgBack.setOnClickListener(this)
        binding.layoutTvRight.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.imgBack -> {
                requireActivity().finish()
            }
            binding.layoutTvRight -> {
                addStudent(getAllSelectStudent())
            }
        }
    }

    private val callback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPosition = position
                // Once a page is selected, swiping is turned off, so later page changes come from
                // taps on the class list.
                binding.viewPager2.isUserInputEnabled = false

            }
        }

    private fun initRecycler() {
        // The row callback's second argument is used as the page index, with null falling back to
        // page 0, and the jump is not animated.
        mAdapter =
            AddCandidateClassListAdapter(requireContext()) { _: ClassBean, i: Int?, _: View?, _: Int? ->
                binding.viewPager2.setCurrentItem(i ?: 0, false)
            }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter
    }

    private fun onRefreshData() {
        gradeExamOptions()
    }

    private fun initViewPager() {

        adapter = object : BaseViewPagerAdapter2(this, fragmentList) {
            // Ids are the fragments' hash codes, so a rebuilt list of new instances gets new ids
            // and the old pages are not reused.
            override fun getItemId(position: Int): Long {
                return fragmentList[position].hashCode().toLong()
            }

            override fun containsItem(itemId: Long): Boolean {
                return pageIds.contains(itemId)
            }
        }
        // Only pages near the current one are created, and getAllSelectStudent reads only pages
        // that are added.
        binding.viewPager2.offscreenPageLimit = 1
        //设置适配器
        binding.viewPager2.adapter = adapter
        //设置页面滚动监听器
        binding.viewPager2.registerOnPageChangeCallback(callback)
    }

    /**
     * 获取初始化数据
     */
    private fun gradeExamOptions() {
        viewModel.gradeExamOptions(examId).observe(this) {
            if (it.code == "0") {
                if (MyTextUtil.isValidate(it.data)) {
                    mLoadingManager.showContent()
                    // The list is cleared first so that a refresh or retry does not stack a second
                    // set of pages.
                    fragmentList.clear()
                    val list: MutableList<ClassBean> = mutableListOf()
                    // Classes with selectAll set are left out, and each kept class has selectNum
                    // reset. For example, with three classes where the second has selectAll, two
                    // rows and pages 0 and 1 are made.
                    it.data!!.forEach { classBean: ClassBean ->
                        if (!classBean.selectAll) {
                            classBean.selectNum = 0
                            list.add(classBean)
                        }
                    }
                    if (MyTextUtil.isValidate(list)) {
                        // The first row is marked as clicked to match page 0, which the pager
                        // shows after the reset.
                        list.first().isClick = true
                        mAdapter.setNewInstance(list)
                        list.forEachIndexed { index, classBean ->
                            fragmentList.add(AddCandidateFragment.newInstance(index, classBean.id ?: ""))
                        }
                        // pageIds is refreshed before notifyDataSetChanged so that containsItem
                        // agrees with getItemId.
                        pageIds = fragmentList.map { it.hashCode().toLong() }
                        adapter.notifyDataSetChanged()
                    } else {
                        mLoadingManager.showEmpty()
                    }
                } else {
                    mLoadingManager.showEmpty()
                }

            } else {
                // Any code other than "0" counts as a failure. It shows a toast and the retry view.
                ToastUtil.showToast(requireContext(), it.msg ?: "")
                mLoadingManager.showRetry()
            }
        }
    }

    fun updateSelectNum(selectNum: Int, index: Int) {
        // index is a position in the filtered class list, the same one each page got from
        // newInstance; an index past the end throws.
        mAdapter.data[index].selectNum = selectNum
        mAdapter.notifyItemChanged(index)
    }

    private fun getAllSelectStudent(): MutableList<CandidateBean> {
        val list: MutableList<CandidateBean> = ArrayList()
        fragmentList.forEach {
            val fragment = it as AddCandidateFragment
            // A page that was never attached is skipped, so any selection it would hold is not
            // sent.
            if (fragment.isAdded) {
                val selectStudent = fragment.getSelectStudent()
                if (MyTextUtil.isValidate(selectStudent)) {
                    list.addAll(selectStudent)
                }

            }

        }
        return list
    }

    private fun addStudent(data: MutableList<CandidateBean>) {
        // LinkedHashMap keeps the first-seen order; students with a null id all share the key "".
        val listHashMap = LinkedHashMap<String, MutableList<CandidateBean>>()
        data.forEach {
            listHashMap.getOrPut(it.id ?: "") {
                mutableListOf<CandidateBean>()
            }.add(it)
        }
        // Each group becomes one entry: a student picked in classes 1 and 3 yields gradeIds [1,
        // 3], with name, phone, sex and ids taken from the first row.
        val list = listHashMap.values.map { candidateBeanList ->
            val classIds = candidateBeanList.map { it.classId }
            val candidate = candidateBeanList.first();
            CandidateBean().apply {
                gradeIds = classIds.toMutableList()
                this.mobilePhone = candidate.mobilePhone
                name = candidate.realName
                sex = candidate.sex
                studentType = 0
                studentId = candidate.id
                userId = candidate.userId
            }

        }
        val params = HashMap<String, Any>()
        params["examId"] = examId
        params["examStudentList"] = list
        // The JSON string is built only for the debug log; the map itself is what gets sent.
        val s = GsonBuilder().create().toJson(params)
        Log.d("添加学生的Json", s)
        addExamStudent(params)
    }

    private fun addExamStudent(params: HashMap<String, Any>) {
        // The dialog is dismissed when the response arrives, whatever its code.
        LoadDialog.show(requireContext())
        viewModel.addExamStudent(params).observe(this) {
            LoadDialog.dismiss(requireContext())
            if (it.code == "0") {

                ToastUtil.showToast(com.jalnevel.module.common.R.string.add_success)
                // The activity is finished first, then the event is posted for other listeners.
                requireActivity().finish()
                IEventBus.post(EventMsg<Any>(81))
            } else {
                ToastUtil.showToast(it.msg)
            }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(examId: String) = AddCandidateParentFragment().apply {
            arguments = Bundle().apply {
                putString("examId", examId)
            }
        }
    }
}
