/*
 * Lists the students of one grade in a pull-to-refresh list, filters them by name as the user
 * types, and on a tap registers the tapped student and opens a repair screen. newInstance stores
 * gradeId in the arguments, onStateCreate reads it back, and init builds the loading manager and
 * adapter before the first fetch. The fetched studentList stays the unfiltered source that every
 * search filters from. A tap runs addExerciseStudent, which stores detectionId and posts an event
 * before toRepairPage hands that id on, so the add must succeed before navigation happens.
 */
package com.jalnevel.module.task.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.fragment.BaseBindingFileFragment
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.RepairClassStudentListAdapter
import com.jalnevel.module.task.bean.RepairStudentBean
import com.jalnevel.module.task.databinding.RepairClassStudentFragmentBinding
import com.jalnevel.module.task.viewModel.AddRepairStudentTabViewModel

/**
 * Handles its own pull-to-refresh callbacks; initRecycler registers this fragment as the refresh
 * listener.
 */
class RepairClassStudentFragment:
    BaseBindingFileFragment<RepairClassStudentFragmentBinding>(),
    OnRefreshListener {

    companion object {
        @JvmStatic
        fun newInstance(gradeId: String) =
            RepairClassStudentFragment().apply {
                arguments = Bundle().apply {
                    // The key must match the one read in onStateCreate.
                    putString("gradeId", gradeId)
                }
            }
    }

    private val viewModel by lazy {
        ViewModelProvider(this)[AddRepairStudentTabViewModel::class.java]
    }

    /**
     * Null until onStateCreate; requests send an empty string in its place.
     */
    private var gradeId: String? = null

    /**
     * Full result of the last successful fetch; search builds filtered copies from it and each
     * refresh replaces it.
     */
    private var studentList: MutableList<RepairStudentBean> = mutableListOf()
    /**
     * Set from the add response, so it is null if that response carried no data.
     */
    private var detectionId:String? = null
    private lateinit var mLoadingManager: LoadingAndRetryManager

    //适配器
    private lateinit var mAdapter: RepairClassStudentListAdapter


    override fun onStateCreate() {
        super.onStateCreate()
        // Must be read before init, because init starts the first fetch that uses gradeId.
        gradeId = arguments?.getString("gradeId")
        init(true)
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        // Wraps the recycler so it can swap in loading, empty, retry or content views; the retry
        // view re-runs the fetch.
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                // 失败重试按钮点击事件
                retryView.setOnClickListener {
                    onRefreshData()
                }
            }
        })
        mLoadingManager.showLoading()
        initRecycler()
        onRefreshData()
    }

    override fun initListener() {
        super.initListener()
        // Non-blank text keeps students whose realName contains it, case-sensitive, so "an" keeps
        // "Hannah" but not "ANNA"; no match shows the empty view, and blank text restores the full
        // list.
        binding.searchEt.afterTextChange { s ->
            if (s.isNotBlank()) {
                val list = studentList.filter {
                    (it.realName ?: "").contains(s)
                }.toMutableList()
                if (MyTextUtil.isValidate(list)) {
                    mLoadingManager.showContent()
                    mAdapter.setNewInstance(list)
                } else {
                    mLoadingManager.showEmpty()
                }
            }else{
                mLoadingManager.showContent()
                mAdapter.setNewInstance(studentList)
            }
        }
    }

    private fun onRefreshData() {
        getClassStudentList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    private fun getClassStudentList() {
        viewModel.getRepairStudentList(gradeId ?: "").observe(this) {
            // Stops the refresh spinner first so it ends on success and on failure alike.
            binding.smartRefreshLayout.finishRefresh()
            // Only a code of "0" counts as success.
            if (it.code == "0") {
                studentList = it.data as MutableList<RepairStudentBean>
                if (studentList.isNotEmpty()) {
                    mLoadingManager.showContent()
                    // The whole list is shown here even if the search box still holds text.
                    mAdapter.setNewInstance(studentList)
                } else {
                    mLoadingManager.showEmpty()
                }
            } else {
                ToastUtil.showToast(requireContext(), it.msg ?: "")
                // A failure shows the message and then the retry view.
                mLoadingManager.showRetry()
            }
        }
    }

    private fun initRecycler() {
        // Only the tapped item is used; the other three click arguments are ignored.
        mAdapter = RepairClassStudentListAdapter(mContext = requireContext()) { studentItem, _, _, _ ->
            addExerciseStudent(studentItem)
        }
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter
        binding.smartRefreshLayout.setOnRefreshListener(this)
    }

    private fun addExerciseStudent(item: RepairStudentBean) {
        // The dialog covers the request and is dismissed on any response.
        LoadDialog.show(requireContext(), R.string.loading)
        viewModel.addExerciseStudent(gradeId = gradeId ?: "",
            name = item.realName ?: "", studentId = item.id ?: "", userId = item.userId ?: "").observe(this) {
                LoadDialog.dismiss(requireContext())
            if (it.code == "0") {
                val data = it.data
                detectionId = data?.id
                // Event 2007 is posted before navigating, once the add has succeeded.
                IEventBus.post(IMessageEvent(2007, ""))

                toRepairPage(item)
            } else {
                ToastUtil.showToast(requireContext(), msg = it.msg ?: "")
            }
        }
    }

    private fun toRepairPage(item: RepairStudentBean) {
        // Extras for the route; snId is always empty and absent values become empty strings.
        val mMap: HashMap<String, Any> = HashMap()
        mMap["snId"] = ""
        mMap["gradeId"] = gradeId ?: ""
        mMap["studentName"] = item.realName ?: ""
        mMap["studentId"] = item.id ?: ""
        mMap["userId"] = item.userId ?: ""
        mMap["detectionId"] = detectionId ?: ""
        Routes.startActivity(requireContext(), "/module_task/activity/RepairActivityV2", mMap)
        IEventBus.post(IMessageEvent(2009, ""))
    }
}
