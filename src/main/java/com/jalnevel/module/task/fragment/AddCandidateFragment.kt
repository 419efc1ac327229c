/*
 * Shows the students of one class who are not yet in an exam, lets the user tick them one by one
 * or all at once, and reports the ticked count to whichever of the two parent fragments hosts it.
 * The exam id comes from the parent, while the tab position and class id come from the arguments
 * set by newInstance. Loaded rows are kept in tempStudentList, which search filters and the
 * adapter shows. A reload keeps earlier ticks by matching ids, and the parent reads the final
 * choice through getSelectStudent.
 */
package com.jalnevel.module.task.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.CandidateBean
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.task.R
import com.jalnevel.module.task.activity.AddCandidateLandscapeParentFragment
import com.jalnevel.module.task.activity.AddCandidateParentFragment
import com.jalnevel.module.task.adapter.AddCandidateStudentListAdapter
import com.jalnevel.module.task.databinding.AddCandidateFragmentBinding
import com.jalnevel.module.task.viewModel.AddCandidateViewModel

class AddCandidateFragment: BaseBindingFragment<AddCandidateFragmentBinding>(), OnRefreshListener {
    private lateinit var mLoadingManager: LoadingAndRetryManager

    /**
     * Holds the header checkbox state; setAllCheckImg must be called after each change so the icon
     * matches.
     */
    private var isAllCheck = false //全选按钮的状态
    /**
     * Tab position, passed back with every updateSelectNum call so the parent knows which tab's
     * count changed.
     */
    private var p = 0
    /**
     * Only getAllCheckStatus sets this, as a side effect, so it is read right after that call.
     */
    private var selectNum = 0
    private var classId = ""
    private var examId = ""
    /**
     * Search filters from this full list, not from the adapter data, so a blank keyword brings
     * every row back.
     */
    private var tempStudentList: MutableList<CandidateBean> = ArrayList()//筛选复制的数据集合

    private lateinit var mAdapter: AddCandidateStudentListAdapter

    private val viewModel by lazy {
        ViewModelProvider(this)[AddCandidateViewModel::class.java]
    }
    companion object{
        @JvmStatic
        fun newInstance(p: Int, classId: String) =
                AddCandidateFragment().apply {
                    arguments = Bundle().apply {
                        putInt("position", p)
                        putString("classId", classId)
                    }
                }
    }

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        p = arguments?.getInt("position") ?: 0
        classId = arguments?.getString("classId") ?: ""
        // Any parent other than the landscape one is cast to AddCandidateParentFragment, so one of
        // the two must host this fragment.
        examId = if(parentFragment is AddCandidateLandscapeParentFragment){
            (parentFragment as AddCandidateLandscapeParentFragment).examId
        }else{
            (parentFragment as AddCandidateParentFragment).examId
        }
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView, object :
            OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener {
                    refreshData()
                }
            }
        })
        mLoadingManager.showLoading()
        initRecycler()
        refreshData()
    }

    override fun initListener() {
        super.initListener()
        binding.allCheckImg.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v){
            binding.allCheckImg -> {//全选
                // Each row is set to the opposite of the old state; the flag itself flips only
                // after the count is reported.
                for(item in mAdapter.data){
                    item.examSelected = !isAllCheck
                }
                mAdapter.notifyItemRangeChanged(0, mAdapter.data.size)
                // Uses the old isAllCheck: if it was true, everything is now unticked and 0 is
                // sent, otherwise the full row count is sent.
                if(parentFragment is AddCandidateLandscapeParentFragment){
                    (parentFragment as AddCandidateLandscapeParentFragment).updateSelectNum(if (isAllCheck) 0 else mAdapter.data.size, p)
                }else{
                    (parentFragment as AddCandidateParentFragment).updateSelectNum(if (isAllCheck) 0 else mAdapter.data.size, p)
                }

                isAllCheck = !isAllCheck
                setAllCheckImg()
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }

    private fun initRecycler(){
        // On each row click, selectNum and the all-check result are computed again over the whole
        // adapter list. Example: 5 rows with 3 ticked gives result false and selectNum 3, and 3 is
        // reported.
        mAdapter = AddCandidateStudentListAdapter(requireContext(), { _: CandidateBean, _: Int, _: View, _: Int? ->
            val result = getAllCheckStatus(mAdapter.data)
            if(parentFragment is AddCandidateLandscapeParentFragment){
                (parentFragment as AddCandidateLandscapeParentFragment).updateSelectNum(selectNum, p)
            }else{
                (parentFragment as AddCandidateParentFragment).updateSelectNum(selectNum, p)
            }
            // The icon is redrawn only when the all-check state really changes.
            if(result != isAllCheck){
                isAllCheck = result
                setAllCheckImg()
            }
        })

        // With no item animator, notifyItemRangeChanged redraws rows without change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter
    }

    private fun refreshData(){
        getStudentExamGradeList()
    }

    /**
     * 搜索克隆数据
     */
    fun searchStudent(keyword: String){
        // The match is a substring of realName or mobilePhone, with null read as empty. The
        // filtered list holds the same bean objects, so ticks made while filtered also show up in
        // tempStudentList.
        if(keyword.isNotBlank()){
            val list = tempStudentList.filter {
                (it.realName?:"").contains(keyword)
                        || (it.mobilePhone?:"").contains(keyword)
            }.toMutableList()
            if(MyTextUtil.isValidate(list)){
                mLoadingManager.showContent()

                mAdapter.setNewInstance(list)
            }else{
                mLoadingManager.showEmpty()
            }
        }else{
            mLoadingManager.showContent()
            mAdapter.setNewInstance(tempStudentList)
        }
    }

    /**
     * 获取未加入到当前考试的学员列表
     */
    private fun getStudentExamGradeList(){
        viewModel.getStudentExamGradeList(examId, classId).observe(this){
            binding.refreshLayout.finishRefresh()
            // A code of "0" counts as success; any other code shows the message instead.
            if(it.code.equals("0")){
                if(MyTextUtil.isValidate(it.data)){
                    //筛选掉已经加入到当前考试的学员
                    tempStudentList = it.data!!.filter { bean -> bean.examSelected == false }.toMutableList()

                    //克隆之前选中的状态
                    if(mAdapter.data.size > 0){
                        // Ticks from the list shown before are copied onto new beans with the same
                        // id. For example, if id 7 was ticked before the refresh, it stays ticked.
                        for(item in tempStudentList){
                            for (b in mAdapter.data) {
                                if(item.id.equals(b.id)){
                                    item.examSelected = b.examSelected
                                }
                            }
                        }
                    }

                    // The all-check state and count are computed before the list is shown, so the
                    // header icon matches the new data.
                    isAllCheck = getAllCheckStatus(tempStudentList)
                    setAllCheckImg()
                    mAdapter.setNewInstance(tempStudentList)
                    mLoadingManager.showContent()
                }else{
                    mLoadingManager.setEmpty(requireContext(), com.jalnevel.module.common.R.string.no_data, com.jalnevel.module.common.R.mipmap.empty_img)
                    mLoadingManager.showEmpty()
                }
            }else{
                ToastUtil.showToast(requireContext(), it.msg ?: "")
                // The retry view appears only when nothing is on screen; otherwise the old rows
                // stay and only the toast appears.
                if(mAdapter.data.isEmpty()){
                    mLoadingManager.showRetry()
                }
            }
        }
    }

    private fun setAllCheckImg(){
        binding.allCheckImg.setImageResource(if(isAllCheck) R.mipmap.check_img4_press else R.mipmap.check_img4)
    }

    /**
     * 获取全选的状态
     */
    private fun getAllCheckStatus(list: MutableList<CandidateBean>): Boolean {
        // An empty list returns true with selectNum 0, because no row breaks the all-ticked rule.
        var result = true
        selectNum = 0
        for (bean in list) {
            if (bean.examSelected == false) {
                result = false
            }else{
                selectNum++
            }
        }
        return result
    }

    /**
     * 获取选择的学员列表
     */
    fun getSelectStudent(): MutableList<CandidateBean>{
        // Reads the adapter data, so while a search is active only the visible filtered rows are
        // returned.
        val list: MutableList<CandidateBean> = ArrayList()
        for(bean in mAdapter.data){
            if(bean.examSelected == true){
                // Sets classId on the shared bean objects themselves, so the same beans also carry
                // it in tempStudentList.
                bean.classId = classId
                list.add(bean)
            }
        }
        return list
    }
}
