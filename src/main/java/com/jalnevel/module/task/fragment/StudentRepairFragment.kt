/*
 * Shows a student's repair tasks in a RecyclerView, lets the user pick a fault, confirms the
 * choice in a popup and submits it. Arguments from newInstance are read in onCreate. onStateCreate
 * then calls init, which builds the loading manager and the adapter before the first fetch, so
 * both exist before any observer touches them. The fetched list is kept in taskList, and search
 * filters it locally without refetching. Status messages with event code 1022 rebind rows whose
 * fault codes appeared or vanished, using oldErrorNumberArray as the previous snapshot; the host
 * activity must be StudentRepairActivity because several paths cast to it.
 */
package com.jalnevel.module.task.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.databinding.HintPopViewBinding
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.task.R
import com.jalnevel.module.task.activity.StudentRepairActivity
import com.jalnevel.module.task.adapter.StudentRepairAdapter
import com.jalnevel.module.task.bean.AllRepairTaskBean
import com.jalnevel.module.task.bean.FaultInfoBean
import com.jalnevel.module.task.databinding.FragmentRepairV2Binding
import com.jalnevel.module.task.viewModel.StudentRepairViewModel
import org.json.JSONObject

class StudentRepairFragment : BaseBindingFragment<FragmentRepairV2Binding>() {
    private var pageIndex = 0

    private var code: String? = null

    private var studentId: String? = null
    private var userId: String? = null
    private var detectionId: String? = null
    private var gradeId: String? = null
    /**
     * Picks the data source and submit path: 2 uses the exam calls, any other value uses the
     * training task list and the activity's saveTrainAnswer. onCreate replaces the default 6 with
     * the argument, and getInt yields 0 if the key is absent.
     */
    private var pageType: Int = 6

    private lateinit var mLoadingManager: LoadingAndRetryManager

    //当前页部分数据源
    private var taskList: MutableList<AllRepairTaskBean> = mutableListOf()

    /**
     * Lazily created on the first fetch and scoped to this fragment.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[StudentRepairViewModel::class.java]
    }
    lateinit var mAdapter: StudentRepairAdapter

    /**
     * Fault numbers from the previous TRAINING_STATUS message; null until one arrives, so the
     * first message cannot mark any fault as dropped.
     */
    private var oldErrorNumberArray: List<String>? = null //旧故障故障编号列表

    companion object {
        @JvmStatic
        fun newInstance(
            code: String,
            gradeId: String,
            studentId: String,
            userId: String,
            detectionId: String?,
            pageIndex: Int,
            pageType: Int
        ) =
            StudentRepairFragment().apply {
                // These keys must match the ones read back in onCreate.
                arguments = Bundle().apply {
                    putString("code", code)
                    putString("gradeId", gradeId)
                    putString("studentId", studentId)
                    putString("userId", userId)
                    putString("detectionId", detectionId)
                    putInt("pageIndex", pageIndex)
                    putInt("pageType", pageType)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            code = it.getString("code")
            detectionId = it.getString("detectionId")
            gradeId = it.getString("gradeId")
            studentId = it.getString("studentId")
            userId = it.getString("userId")
            pageIndex = it.getInt("pageIndex")
            pageType = it.getInt("pageType")
        }
    }

    override fun onStateCreate() {
        super.onStateCreate()
        init(true)
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        // The retry view simply reruns the same fetch.
        mLoadingManager =
            LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    retryView.setOnClickListener {
                        getRepairExerciseOperationList()
                    }
                }
            })
        // Loading is shown and the adapter is created before fetching because the fetch observers
        // call mAdapter.setNewInstance.
        mLoadingManager.showLoading()
        initRecycler()
        getRepairExerciseOperationList()
    }

    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*> && event.code == 1022) {
            // The payload is expected to be a JSON string; the type and msgBody keys must both be
            // present before anything is parsed.
            val msgObj: JSONObject = JSONObject(event.t as String)
            if (msgObj.has("type") && msgObj.has("msgBody")) {
                val type: String = msgObj.getString("type")
                if (type == "TRAINING_STATUS") {
                    val msgBody: String = msgObj.getString("msgBody")
                    val gson: Gson = GsonBuilder().create()
                    val faultInfoBean: FaultInfoBean = gson.fromJson(
                        msgBody,
                        FaultInfoBean::class.java
                    )
                    // Rows are only refreshed when the adapter holds data and the activity is in
                    // its normal trigger mode.
                    if (MyTextUtil.isValidate(mAdapter.data)) {
                        val triggerMode: Int = (activity as StudentRepairActivity).currentTriggerMode
                        //触发模式正常
                        if (triggerMode == (activity as StudentRepairActivity).NORMAL_TRIGGER) {
                            val errorNumber: String =
                                faultInfoBean.errorNumber
                            val errorNumberArray:List<String> =
                                errorNumber.split(",")
                            val newRepairFaultList:MutableList<String> = mutableListOf()
                            // Example: the previous message has "A1,A2,A3" and the current one has
                            // "A2", so newRepairFaultList becomes [A1, A3], and rows coded A1, A2
                            // and A3 are all rebound.
                            if(!oldErrorNumberArray.isNullOrEmpty()) {
                                oldErrorNumberArray!!.forEach {
                                    if(!errorNumberArray.contains(it)){
                                        newRepairFaultList.add(it)
                                    }
                                }
                            }
                            // The snapshot is replaced only after the diff against it has been
                            // computed.
                            oldErrorNumberArray = errorNumberArray

                            // Rebinds the rows whose code appears in the current message or has
                            // dropped out since the previous one.
                            for (i in 0 until mAdapter.data.size) {
                                if (errorNumberArray.contains(mAdapter.data[i].code) ||
                                    newRepairFaultList.contains(mAdapter.data[i].code)) {
                                    mAdapter.notifyItemChanged(i)
                                }

                            }
                        }
                    }
                }
            }
        }
    }

    fun getRepairExerciseOperationList() {
        // Skipped when detached, since the observers use the fragment as lifecycle owner and call
        // requireContext.
        if (isAdded) {
            if (pageType == 2) {
                viewModel.examSubjects(
                    (activity as StudentRepairActivity).examRecordId,
                    code
                ).observe(this) { t ->
                    if (t.code == "0") {
                        // A null or empty result shows the empty state and leaves the previous
                        // taskList in place.
                        if (t.data.isNullOrEmpty()) {
                            mLoadingManager.showEmpty()
                        } else {
                            // The cast keeps the same list object, so taskList and the adapter
                            // start out sharing it, and search later filters this list.
                            taskList = t.data as MutableList<AllRepairTaskBean>
                            mLoadingManager.showContent()
                            mAdapter.setNewInstance(taskList)
                        }
                    } else {
                        // Any code other than "0" shows the server message, or an empty toast when
                        // it is null, and switches to the retry view.
                        ToastUtil.showToast(requireContext(), t.msg ?: "")
                        mLoadingManager.showRetry()
                    }
                }
            } else {
                // The training query passes null for its first and fourth parameters and filters
                // by studentId, detectionId and code.
                viewModel.getRepairExerciseTaskList(
                    null,
                    studentId,
                    detectionId,
                    null,
                    code
                ).observe(this) { t ->
                    if (t.code == "0") {
                        if (t.data.isNullOrEmpty()) {
                            mLoadingManager.showEmpty()
                        } else {
                            taskList = t.data as MutableList<AllRepairTaskBean>
                            mLoadingManager.showContent()
                            mAdapter.setNewInstance(taskList)
                        }
                    } else {
                        ToastUtil.showToast(requireContext(), t.msg ?: "")
                        mLoadingManager.showRetry()
                    }
                }
            }
        }
    }

    /**
     * 初始化适配器
     */
    private fun initRecycler() {
        mAdapter = StudentRepairAdapter(
            1,
            requireContext()
        ) { item: AllRepairTaskBean, position: Int?, view: View?, type: Int? ->
            if (item.operationStatus == 0 || item.operationStatus == 1) {
                item.isClick = true
                mAdapter.notifyItemChanged(position!!)
                showConfirmDialog(item, position)
            }
        }
        // With the item animator removed, the frequent notifyItemChanged calls rebind rows without
        // change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = mAdapter
    }

    /**
     * 显示选择故障确认弹窗
     */
    private fun showConfirmDialog(
        item: AllRepairTaskBean,
        position: Int
    ) {
        val mBinding: HintPopViewBinding = HintPopViewBinding.inflate(layoutInflater)
        // Registering an empty listener makes bgLinear clickable, so taps on it are consumed
        // there.
        mBinding.bgLinear.setOnClickListener {

        }
        val popClickListener: PopClickListener = object : PopClickListener {
            override fun result(type: Int, view: View?) {
                // Any popup result clears the highlight, but only type 0 (confirm) submits. A
                // missing record or item id is sent as an empty string.
                item.isClick = false
                mAdapter.notifyItemChanged(position)
                if (type == 0)//点击确认则提交答案
                    submitAnswer((activity as StudentRepairActivity).examRecordId?:"", item.id?:"")
            }
        }
        MyPopupWindowManager(
            binding.recyclerView,
            mBinding.root,
            popClickListener,
            getString(com.jalnevel.module.common.R.string.hint),
            getString(R.string.confirm_select_fault_tip),
            isOutsideTouchable = false
        ).show()

    }

    fun submitAnswer(id: String, subjectId: String) {
        LoadDialog.show(requireContext())
        if (pageType == 2) {
            viewModel.submitExamScore(id, subjectId)
                .observe(this) { t ->
                    LoadDialog.dismiss(requireContext())
                    // Code 1035 opens the activity's warning dialog with argument 2; other non-"0"
                    // codes show the message, and "0" needs no further action here.
                    if(t.code == "1035"){
                        (activity as StudentRepairActivity).showWarnDialog(2)
                    }else if (t.code != "0") {
                        ToastUtil.showToast(requireContext(), t.msg ?: "")
                    }
                }
        } else {
            (activity as StudentRepairActivity).saveTrainAnswer(
                false,
                subjectId
            )
        }
    }

    /**
     * 搜索故障
     */
    fun search(keyword: String) {
        if (isAdded) {
            // A blank keyword restores the full fetched list and clears any empty state left by an
            // earlier search.
            if (keyword.isBlank()) {
                mLoadingManager.showContent()
                mAdapter.setNewInstance(taskList)
            } else {
                // Case-sensitive substring match on the task name; a null name is treated as
                // empty, so it matches no non-blank keyword.
                val searchList = taskList.filter {
                    (it.name ?: "").contains(keyword)
                }.toMutableList()
                if (MyTextUtil.isValidate(searchList)) {
                    mLoadingManager.showContent()
                    mAdapter.setNewInstance(searchList)
                } else {
                    mLoadingManager.showEmpty()
                }
            }
        }
    }

}
