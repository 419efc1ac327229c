/*
 * Shows one detection's repair tasks in a RecyclerView and lets the user trigger a fault on a task
 * after confirming it in a popup. The list is loaded through RepairExerciseViewModel using the
 * host RepairActivityV2's snId and currentStatus, and the loading manager switches between
 * loading, content, empty and retry views. Event-bus messages with code 1022 and type
 * TRAINING_STATUS carry a comma-separated errorNumber list, which moves each task's
 * operationStatus between 0 and 1. The code assumes the activity is RepairActivityV2 and that init
 * has built mAdapter before any such message arrives.
 */
package com.jalnevel.module.task.fragment

import android.os.Bundle
import android.view.View
import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.common.databinding.HintPopViewBinding
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.task.activity.RepairActivityV2
import com.jalnevel.module.task.adapter.RepairAdapter
import com.jalnevel.module.task.bean.AllRepairTaskBean
import com.jalnevel.module.task.bean.FaultInfoBean
import com.jalnevel.module.task.databinding.FragmentRepairV2Binding
import com.jalnevel.module.task.viewModel.RepairExerciseViewModel
import androidx.lifecycle.ViewModelProvider
import org.json.JSONObject

class RepairFragmentV2: BaseBindingFragment<FragmentRepairV2Binding>() {

    /**
     * Created lazily on first use and scoped to this fragment.
     */
    private val viewModel: RepairExerciseViewModel by lazy { ViewModelProvider(this)[RepairExerciseViewModel::class.java] }
    private var code: String? = null//系统code
    private var gradeId: String? = null
    private var studentId: String? = null
    private var userId: String? = null
    /**
     * Assigned in initRecycler; reading it earlier throws because it is lateinit.
     */
    lateinit var mAdapter: RepairAdapter
    private lateinit var mLoadingManager: LoadingAndRetryManager
    /**
     * Holds the full result of the last non-empty load; search filters from it, and a blank
     * keyword restores it.
     */
    private var taskList: MutableList<AllRepairTaskBean> = mutableListOf()
    private var detectionId: String? = null

    /**
     * Error numbers from the previous TRAINING_STATUS message; comparing them with the new set
     * shows which faults were cleared.
     */
    private var oldErrorNumberArray:List<String>? = null//上一次保存的errorNumber

    companion object {
        @JvmStatic
        fun newInstance(code: String, gradeId: String, studentId: String, userId: String, detectionId: String?,pageIndex:Int) =
            RepairFragmentV2().apply {
                // These keys are read back in onCreate; detectionId may be stored as null.
                arguments = Bundle().apply {
                    putString("code", code)
                    putString("gradeId", gradeId)
                    putString("studentId", studentId)
                    putString("userId", userId)
                    putString("detectionId", detectionId)
                    putInt("pageIndex", pageIndex)
                }
            }
    }

    /**
     * Copied into the activity's currentPageIndex when a fault is triggered.
     */
    private var pageIndex: Int = 0//当前页的index

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, the string fields stay null and pageIndex stays 0.
        arguments?.let {
            code = it.getString("code")
            detectionId = it.getString("detectionId")
            gradeId = it.getString("gradeId")
            studentId = it.getString("studentId")
            userId = it.getString("userId")
            pageIndex = it.getInt("pageIndex")
        }
    }

    override fun onStateCreate() {
        super.onStateCreate()
        init(true)
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)

        // The retry view reloads using the activity's currentStatus at the time of the click, not
        // the status at setup.
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener{
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener {
                    getRepairExerciseTaskList((activity as RepairActivityV2).currentStatus)
                }
            }
        })
        // Loading is shown first so the list stays hidden until the observer picks content, empty
        // or retry.
        mLoadingManager.showLoading()
        initRecycler()
        getRepairExerciseTaskList((activity as RepairActivityV2).currentStatus)
    }

    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if(event is IMessageEvent<*>){
            when(event.code){
                1022 -> { //消息传递
                    // The payload is cast to String and parsed as JSON, so a non-string or
                    // malformed payload throws here.
                    val t = JSONObject(event.t as String)
                    if (t.has("type") && t.has("msgBody")) {
                        val type = t.getString("type")
                        // Status messages are ignored while the activity's snId is null or empty.
                        if(!(activity as RepairActivityV2).snId.isNullOrEmpty()){
                            when(type) {
                                "TRAINING_STATUS" -> {
                                    val msgBody = t.getString("msgBody")
                                    val body = GsonBuilder().create().fromJson(msgBody, FaultInfoBean::class.java)
                                    if(MyTextUtil.isValidate(mAdapter.data)){
                                        // A blank errorNumber gives an empty list, for example
                                        // "3,5" gives ["3","5"] and "" gives [].
                                        val newErrorNumberArray = if(MyTextUtil.isValidate(body.errorNumber)) body.errorNumber.split(",") else emptyList()
                                        val removeOldArray = mutableListOf<String>()//老数据集合
                                        // Collects the old numbers that are missing from the new
                                        // set; for old [3,5] and new [5,7] this gives [3].
                                        if(!oldErrorNumberArray.isNullOrEmpty()){//还原未排除的数据
                                            oldErrorNumberArray!!.forEach {
                                                if(!newErrorNumberArray.contains(it)){
                                                    removeOldArray.add(it)
                                                }
                                            }
                                        }
                                        oldErrorNumberArray = newErrorNumberArray//更新老类型

                                        // Tasks are matched by task.code.toString(). With old
                                        // [3,5] and new [5,7], task 7 goes from 0 to 1, task 3
                                        // goes from 1 to 0, and any task at status 2 or above is
                                        // left alone.
                                        for(i in 0 until  mAdapter.data.count()){
                                            val task = mAdapter.data[i]
                                            //故障触发后 按钮状态变为排除
                                            if(newErrorNumberArray.contains(task.code.toString())){
                                                if(task.operationStatus < 2){//若为已(锁定)完成，不考虑
                                                    if(task.operationStatus != 1){//防止重复更新
                                                        task.operationStatus = 1
                                                        mAdapter.notifyItemChanged(i)
                                                    }
                                                }
                                            }
                                            //故障排除后 按钮状态变为触发
                                            if(removeOldArray.contains(task.code.toString()) && task.operationStatus == 1){
                                                task.operationStatus = 0
                                                mAdapter.notifyItemChanged(i)
                                            }

                                            //无故障时 还原为触发状态
                                            if(newErrorNumberArray.isEmpty() && task.operationStatus == 1){
                                                task.operationStatus = 0
                                                mAdapter.notifyItemChanged(i)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun getRepairExerciseTaskList(status: String?){
        // Does nothing when the fragment is not attached; it is called at init and on retry.
        if(isAdded){
            viewModel.getRepairExerciseTaskList((activity as RepairActivityV2).snId, studentId, detectionId, status, code).observe(this){ result->
                if (result.code == "0"){
                    val retList: MutableList<AllRepairTaskBean>? = (result.data as MutableList<AllRepairTaskBean>?)
                    // A null or empty result shows the empty view and keeps the previous taskList.
                    if(!retList.isNullOrEmpty()){
                        taskList = retList

                        for(item in taskList){
                            // Items are disabled while the activity's currentSendStatus is 1 or 2.
                            item.enableV2 = (activity as RepairActivityV2).currentSendStatus != 1
                                    && (activity as RepairActivityV2).currentSendStatus != 2
                        }

                        // Sets the activity's total fault count only once, on the first non-empty
                        // load made with an empty code.
                        if(code == "" && (activity as RepairActivityV2).isFirstLoad){//获取总数
                            (activity as RepairActivityV2).isFirstLoad = false
                            (activity as RepairActivityV2).totalFaultNum = if(MyTextUtil.isValidate(taskList)) taskList.size else 1
                        }
                        mLoadingManager.showContent()
                        mAdapter.setNewInstance(taskList)
                    }else{
                        mLoadingManager.showEmpty()
                    }
                }else{
                    // Any result code other than "0" shows the message and switches to the retry
                    // view.
                    ToastUtil.showToast(requireContext(), result.msg ?: "")
                    mLoadingManager.showRetry()
                }
            }
        }
    }

    private fun initRecycler(){
        // Only tasks at operationStatus 0 open the confirm popup. Popup result 0 triggers the
        // fault, and other results are ignored; a null position becomes 0.
        mAdapter = RepairAdapter(6, requireContext()) { task, p1, v, p3 ->
            if(task.operationStatus == 0){
                val viewBinding = HintPopViewBinding.inflate(layoutInflater)
                MyPopupWindowManager(binding.recyclerView, viewBinding.root, object : PopClickListener{
                    override fun result(result: Int, view: View?) {
                        when (result) {
                            0 -> {
                                trigger(task, p1 ?: 0)//发送单点故障
                            }
                        }
                    }
                }, resources.getString(com.jalnevel.module.common.R.string.hint), getString(com.jalnevel.module.task.R.string.sure_trigger_fault, task.subjectTypeName, task.name)).show()

            }
        }
        // With no item animator, notifyItemChanged redraws rows without a change animation.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = mAdapter
    }

    //故障触发
    fun trigger(item: AllRepairTaskBean, p: Int){
        (activity as RepairActivityV2).currentPageIndex = pageIndex
        // The dialog is dismissed in the observer whatever the result code is.
        LoadDialog.show(requireContext())
        viewModel.trigger(gradeId?:"", (activity as RepairActivityV2).snId, detectionId ?: "", studentId, item.id ?: "", userId ).observe(this){
            LoadDialog.dismiss(requireContext())
            if(it.code == "0"){
                // Success only posts event 2008 with detectionId and does not change the item's
                // status here.
                IEventBus.post(IMessageEvent(2008, detectionId))

            }else if(it.code == "1035"){
                (activity as RepairActivityV2).showWarnDialog(1)
            }else{
                ToastUtil.showToast(requireContext(), it.msg ?: "")
            }
        }
    }

    fun search(keyword: String){
        if(isAdded){
            if(keyword.isNotBlank()){
                // Uses a case-sensitive substring match on name; tasks with a null name never
                // match. The filtered items are the same bean objects held in taskList.
                val searchList = taskList.filter { it.name?.contains(keyword) ?: false }.toMutableList()
                if(MyTextUtil.isValidate(searchList)){
                    mLoadingManager.showContent()
                    mAdapter.setNewInstance(searchList)
                }else{
                    mLoadingManager.showEmpty()
                }
            }else{
                mLoadingManager.showContent()
                mAdapter.setNewInstance(taskList)
            }
        }
    }
}
