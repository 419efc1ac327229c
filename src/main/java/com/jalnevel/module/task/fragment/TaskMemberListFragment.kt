/*
 * Shows the students' records for one task and one class as a list that can be filtered by status
 * and searched by keyword, and opens the matching checking or detail screen when a record is
 * tapped. init reads its settings from the host TaskMemberListActivity and the class position from
 * its arguments, then makes the first request. getCoachExamDetails observes the view model's
 * result, tells the host to stop its refresh and load-more animations, and then fills the adapter
 * or shows the empty or retry state. The status popup and the search box both change the filter
 * fields and reload the list through refreshData or getCoachExamDetails.
 */
package com.jalnevel.module.task.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.common.bean.CoachExamStudentBean
import com.jalnevel.module.common.bean.CoachGradeBean
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.task.activity.TaskMemberListActivity
import com.jalnevel.module.task.adapter.TaskMemberListAdapter
import com.jalnevel.module.task.databinding.TaskMemberListFragment2Binding
import com.jalnevel.module.task.databinding.TaskStatusPopViewBinding
import com.jalnevel.module.task.viewModel.TaskMemberListViewModel

class TaskMemberListFragment : BaseBindingFragment<TaskMemberListFragment2Binding>() {
    private lateinit var mLoadingManager: LoadingAndRetryManager
    private var pageIndex = 0
    private var isLoad = false
    private var type = 0 //0 理论任务  1 实操任务
    /**
     * Index of the chosen popup option, from 0 to 3, kept so the same option is highlighted when
     * the popup is opened again.
     */
    private var currentStatusType = 0
    private var keywords = ""
    private var classId = ""
    /**
     * Status filter sent with each request: "" for all, "1", "2", or "3"/"0" for the last option.
     */
    private var status = ""
    private var taskId: String = ""
    private var position = 0
    private lateinit var adapter: TaskMemberListAdapter
    private var classList = mutableListOf<CoachGradeBean>()
    /**
     * Read from the host; decides whether the last filter option sends "3" or "0".
     */
    private var taskStatus: Int = 0
    /**
     * Created on first access and scoped to this fragment.
     */
    private val viewModel: TaskMemberListViewModel by lazy {
        ViewModelProvider(this).get(TaskMemberListViewModel::class.java)
    }

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        // Falls back to 0 when no arguments were set, which selects the first class.
        position = arguments?.getInt("position") ?: 0
        // These casts throw if the fragment is placed in any other activity.
        type = (activity as TaskMemberListActivity).type
        taskId = (activity as TaskMemberListActivity).taskId
        classList = ((activity as TaskMemberListActivity).classList as MutableList<CoachGradeBean>)
        taskStatus = (activity as TaskMemberListActivity).taskStatus
        // If the position is past the end of the list, classId stays "" and the request is sent
        // with an empty class id.
        if (position < classList.size) {
            classId = classList[position].id ?: ""
        }
        // Tapping the retry view resets the paging state and requests again with the current
        // filters.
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
        // The first load uses no keyword, and status is still "", so records of all statuses are
        // requested.
        getCoachExamDetails("")
    }

    override fun initListener() {
        super.initListener()
        binding.apply {
            screenTv.setOnClickListener(this@TaskMemberListFragment)
            searchTv.setOnClickListener(this@TaskMemberListFragment)
            searchCancelTv.setOnClickListener(this@TaskMemberListFragment)
            // Each text change sends a new request at once, so several can be in flight; the
            // observer drops the replies for keywords that are no longer current.
            searchEt.afterTextChange {
                keywords = it
                getCoachExamDetails(keywords)
            }
        }


    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.screenTv -> {
                // This local binding shadows the fragment's own, which is why the handlers below
                // write this.binding for the filter label.
                val binding = TaskStatusPopViewBinding.inflate(layoutInflater)
                val array = arrayOf(
                    binding.allTv,
                    binding.singleChooseTv,
                    binding.multipleChooseTv,
                    binding.multipleChooseTv2
                )
                val popUtil = MyPopupWindowManager(v, binding.root, null).showDropDown2(v)
                // Highlights the option chosen last time before any new choice is made.
                changeChooseType(currentStatusType, array)
                binding.allTv.setOnClickListener {
                    popUtil.dismiss()
                    this.binding.screenTv.text = getString(com.jalnevel.module.task.R.string.all)
                    changeChooseType(0, array)
                    status = ""
                    refreshData()
                }
                binding.singleChooseTv.setOnClickListener {
                    popUtil.dismiss()
                    this.binding.screenTv.text = getString(com.jalnevel.module.task.R.string.wait_check2)
                    changeChooseType(1, array)
                    status = "1"
                    refreshData()
                }
                binding.multipleChooseTv.setOnClickListener {
                    popUtil.dismiss()
                    this.binding.screenTv.text = getString(com.jalnevel.module.task.R.string.have_check2)
                    changeChooseType(2, array)
                    status = "2"
                    refreshData()
                }
                binding.multipleChooseTv2.setOnClickListener {
                    popUtil.dismiss()
                    this.binding.screenTv.text = getString(com.jalnevel.module.task.R.string.no_complete2)
                    changeChooseType(3, array)
                    // For example, taskStatus 2 or 3 sends "3", and taskStatus 0 sends "0".
                    status = if (taskStatus == 2 || taskStatus == 3) {
                        "3"
                    } else {
                        "0"
                    }
                    refreshData()
                }
            }
            binding.searchTv -> {
                binding.screenTv.gone()
                binding.searchTv.gone()
                binding.searchLinear.visible()
            }
            binding.searchCancelTv -> {
                // Clears the search text before the filter button and search button come back.
                binding.searchEt.setText("")
                binding.screenTv.visible()
                binding.searchTv.visible()
                binding.searchLinear.gone()
            }
        }
    }

    /**
     * Greys every option and then turns the chosen one white; statusType must be a valid index of
     * array (0 to 3 here), or the lookup throws.
     */
    private fun changeChooseType(
        statusType: Int,
        array: Array<TextView>
    ) {
        array.forEach {
            it.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_999999
                )
            )
        }
        array[statusType].setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.color_FFFFFF
            )
        )
        // Stored so the next popup can restore this highlight.
        currentStatusType = statusType
    }

    /**
     * Returns to the first page and replace mode, then reloads with the current keyword, class and
     * status.
     */
    fun refreshData() {
        if (isAdded) {
            pageIndex = 0
            isLoad = false
            getCoachExamDetails(keywords)
        }
    }


    /**
     * 获取详情
     */
    private fun getCoachExamDetails(keywords: String) {
        // Skipped when the fragment is not attached, because the observer needs the host activity
        // and requireContext.
        if (isAdded) {
            // The host's refresh and load-more indicators are stopped for every reply, even one
            // that is discarded below.
            viewModel.getCorrectStudentTaskPage(taskId, classId, status, keywords).observe(this) {
                (activity as TaskMemberListActivity).finishRefresh()
                (activity as TaskMemberListActivity).finishLoadMore()
                // Compares the keyword of this request with the current field; for example, if "a"
                // returns after the user has typed "ab", its list is ignored.
                if (keywords != this@TaskMemberListFragment.keywords) return@observe
                // "0" marks success; any other code shows the retry view.
                if (it.code == "0") {
                    val list = it.data?.records
                    if (MyTextUtil.isValidate(list)) {
                        // When isLoad is false the list replaces the adapter's data; when it is
                        // true the list is appended.
                        if (!isLoad) {
                            adapter.setNewInstance(list)
                        } else {
                            adapter.addData(list!!)
                        }
                        mLoadingManager.showContent()
                    } else {
                        // An empty reply only shows the empty view on a first-page load; during
                        // load-more the existing rows stay.
                        if (!isLoad) {
                            mLoadingManager.setEmpty(requireContext(), R.string.no_data, R.mipmap.empty_img)
                            mLoadingManager.showEmpty()
                        }
                    }
                } else if (it.code == "-20") {
                    mLoadingManager.showRetry()
                } else {
                    mLoadingManager.showRetry()
                }
            }
        }
    }

    /**
     * 初始化列表
     */
    private fun initRecycler() {
        val linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.layoutManager = linearLayoutManager
        // The click handler picks the target screen from the record's status and from type (0
        // theory, otherwise practical).
        adapter = TaskMemberListAdapter(requireContext(), type) { item, _, _, _ ->
            when(item.status){
                // Status 0 or 3 opens the read-only details only when redoTask is 0, with
                // isHiddenRedo set so that screen hides its redo action; otherwise the tap does
                // nothing.
                0,3 -> {
                    if (item.redoTask == 0) {
                        val map: MutableMap<String, Any> = mutableMapOf()
                        map["studentName"] = item.studentName
                        map["taskRecordId"] = item.id
                        map["isHiddenRedo"] = true
                        if (type == 0) {
                            Routes.startActivity(requireContext(), "/module_task/activity/CheckedTheoryTaskDetailsActivity", map)
                        } else {
                            Routes.startActivity(requireContext(), "/module_task/activity/CheckPracticalOperationTaskDetailsActivity", map)
                        }
                    }
                }
                // Status 1 opens the checking screen for the record with taskRecordStatus 1.
                1 -> {
                    val map: MutableMap<String, Any> = mutableMapOf()
                    map["studentName"] = item.studentName
                    map["taskRecordId"] = item.id
                    map["taskRecordStatus"] = 1
                    if (type == 0){
                        Routes.startActivity(requireContext(), "/module_task/activity/CheckTheoryTaskActivity", map)
                    }else{
                        Routes.startActivity(requireContext(), "/module_task/activity/CheckPracticalOperationTaskActivity", map)
                    }
                }
                // Status 2 opens the checked-details screen with taskRecordStatus 2.
                2 -> {
                    val map: MutableMap<String, Any> = mutableMapOf()
                    map["studentName"] = item.studentName
                    map["taskRecordId"] = item.id
                    map["taskRecordStatus"] = 2
                    if (type == 0){
                        Routes.startActivity(requireContext(), "/module_task/activity/CheckedTheoryTaskDetailsActivity", map)
                    }else{
                        Routes.startActivity(requireContext(), "/module_task/activity/CheckPracticalOperationTaskDetailsActivity", map)
                    }
                }
            }
        }
        binding.recyclerView.adapter = adapter
    }

    private fun toRepairPage(item:CoachExamStudentBean,isResultDetails:Boolean) {
        val classStudentEntity = ClassStudentEntity()
        val hashMap = HashMap<String, Any>()
        classStudentEntity.avatar = item.studentHeadPic ?: ""
        classStudentEntity.realName = item.studentName ?: ""
        classStudentEntity.userId = item.userId ?: ""
        classStudentEntity.id = item.studentId ?: ""
        classStudentEntity.id = item.examRecordId ?: ""
        hashMap["ClassStudentEntity"] = classStudentEntity
        hashMap["examRecordId"] = item.examRecordId ?: ""
        hashMap["pageType"] = 2
        hashMap["isResultDetails"] = isResultDetails
        Routes.startActivity(requireContext(), "/module_task/activity/RepairActivity", hashMap)
    }

    companion object {
        @JvmStatic
        fun newInstance(position: Int): TaskMemberListFragment {
            return TaskMemberListFragment().apply {
                arguments = Bundle().apply {
                    putInt("position", position)
                }
            }
        }
    }
}
