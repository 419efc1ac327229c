/*
 * Shows a paged list of one class's unreleased tasks, with server records below and locally stored
 * drafts at the top. onStateCreate reads classId and isOperation from the arguments that
 * newInstance sets, then init shows the loading view, sets up the list and fetches page 0. Each
 * getTasksList result either appends a page or replaces the list; after a replacement,
 * loadLocationData puts the drafts back in front, using lastList to drop the ones it added before.
 * Message events 1003 and 1019 set the search keywords and reload from page 0. Tapping a row opens
 * a bottom dialog that routes to the edit screen or asks to confirm a delete.
 */
package com.jalnevel.module.task.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.GsonBuilder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.TaskParentBean
import com.jalnevel.module.common.databinding.HintPopViewBinding
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.BottomDialog
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.bean.BasicUserBrief
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.NoReleaseTaskListAdapter
import com.jalnevel.module.task.databinding.NoReleaseTaskListFragmentBinding
import com.jalnevel.module.task.viewModel.AddTaskListViewModel

class NoReleaseTaskListFragment : BaseBindingFragment<NoReleaseTaskListFragmentBinding>(),
    OnRefreshLoadMoreListener {

    private lateinit var adapter: NoReleaseTaskListAdapter
    /**
     * Zero-based page index. Refresh sets it to 0 and load-more raises it before the request; a
     * failed load-more lowers it again.
     */
    private var mPageIndex = 0
    /**
     * True while an appending request is in flight. This chooses addData or setNewInstance and
     * decides whether drafts reload.
     */
    private var isLoadMore = false
    /**
     * Search text from message events. Every request sends it, and it stays until another event
     * replaces it.
     */
    private var keywords = ""
    private var classId = ""
    /**
     * Sent as "1" or "" to both the server query and the local draft query.
     */
    private var isOperation = false
    private lateinit var mLoadingManager: LoadingAndRetryManager
    private var locDataNum = 0

    /**
     * Read on first use. Its id keys the local draft query and local deletion, with "" when there
     * is no user.
     */
    private val userBean: BasicUserBrief? by lazy {
        AccountUtil.getUser()?.basicUserBrief
    }

    private val viewModel: AddTaskListViewModel by lazy {
        ViewModelProvider(this)[AddTaskListViewModel::class.java]
    }

    /**
     * The drafts most recently put at the top of the adapter. The next first-page load removes
     * them before adding fresh copies, so drafts are not listed twice.
     */
    var lastList = mutableListOf<TaskParentBean>()

    companion object {
        @JvmStatic
        fun newInstance(p: Int,classId: String, isOperation: Boolean): NoReleaseTaskListFragment {
            val fragment = NoReleaseTaskListFragment()
            val bundle = Bundle()
            bundle.putInt("position", p)
            bundle.putString("classId", classId)
            bundle.putBoolean("isOperation", isOperation)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onStateCreate() {
        super.onStateCreate()
        // Missing arguments become "" and false.
        classId = arguments?.getString("classId").orEmpty()
        isOperation = arguments?.getBoolean("isOperation", false) ?: false
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView,
            object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    // Retry starts again from page 0.
                    retryView.setOnClickListener { onRefreshData() }
                }
            })
        // The loading view stays until a response shows the content, retry or empty view.
        mLoadingManager.showLoading()
        initRecycler()
        getTasksList()
    }

    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>) {
            // Both codes do the same thing. The event payload becomes the keyword, null becomes
            // "", and the list reloads from page 0.
            when (event.code) {
                1003 -> {
                    keywords = event.t as String? ?: ""
                    onRefreshData()
                }
                1019 -> {
                    keywords = event.t as String? ?: ""
                    onRefreshData()
                }
                else -> {

                }
            }
        }
    }

    private fun initRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // Rows are added, removed and replaced without item animations.
        binding.recyclerView.itemAnimator = null
        adapter = NoReleaseTaskListAdapter(requireContext())
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        // Every click type on a row opens the operations dialog for that row's bean.
        adapter.setOnItemClickListener(object : NoReleaseTaskListAdapter.OnItemClickListener{
            override fun onItemClick(type: Int, view: View, position: Int, bean: TaskParentBean) {
                showDialog(bean)
            }
        })
    }

    private fun showDialog(bean: TaskParentBean){
        val dialog = BottomDialog(requireContext(), R.layout.task_operate_dialog)
        dialog.show()
        // Tapping the dialog's outer linearLayout closes it without acting.
        dialog.findViewById<LinearLayout>(R.id.linearLayout).setOnClickListener {
            dialog.dismiss()
        }
        val btn1: Button = dialog.findViewById(R.id.btn1)
        val btn2: Button = dialog.findViewById(R.id.btn2)
        btn1.setOnClickListener {
            dialog.dismiss()
            // Null name, gradeJson and id are sent as "", and the other fields are passed as they
            // are. A local draft has no id, so it goes with taskId "".
            val bundle: HashMap<String, Any?> = hashMapOf(
                Pair("taskTitle", bean.name ?: ""),
                Pair("mId", bean.mId),
                Pair("taskParentType", bean.type),
                Pair("scoreType", bean.scoreType),
                Pair("endTime", bean.endTime),
                Pair("submitViewAnswer", bean.submitViewAnswer),
                Pair("gradeJson", bean.gradeJson ?: ""),
                Pair("taskId", bean.id ?: ""))
            Routes.startActivity(requireContext(), "/module_task/activity/AddTaskActivity", bundle)
        }
        btn2.setOnClickListener {
            dialog.dismiss()
            showDelHint(bean)
        }
        dialog.findViewById<Button>(R.id.back).setOnClickListener {
            dialog.dismiss()
        }
    }


    private fun showDelHint(bean: TaskParentBean){
        val contentView = HintPopViewBinding.inflate(layoutInflater)
        val myPopupWindowManager = MyPopupWindowManager(binding.recyclerView, contentView.root, object : PopClickListener {
            override fun result(result: Int, view: View?) {
                if (result == 0) {//确定
                    delTask(bean)
                }
            }
        }, getString(com.jalnevel.module.common.R.string.hint), getString(R.string.del_task_hint2))
        myPopupWindowManager.show()
    }

    private fun onRefreshData() {
        // Going back to page 0 in replace mode also makes the response reload the drafts.
        mPageIndex = 0
        isLoadMore = false
        getTasksList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // If the response code is not "0", getTasksList lowers the index back.
        mPageIndex++
        isLoadMore = true
        getTasksList()
    }

    fun getTasksList() {
        // Asks for 20 records per page for classId and keywords. The other arguments are fixed
        // apart from the isOperation flag.
        viewModel.getTasksList(classId, keywords, mPageIndex, 20,0,"", if (isOperation) "1" else "","")
            .observe(this){
                // Both spinners stop, so whichever gesture started the request ends.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                // For example, a load-more of index 2 that returns "-20" sets the index back to 1,
                // so the next load-more asks for 2 again.
                if (isLoadMore && it.code != "0") mPageIndex--
                when (it.code) {
                    "0" -> {
                        val data = it.data as BaseResponseList<TaskParentBean>
                        val records = data.records
                        // The server's page data decides whether load-more stays on.
                        binding.refreshLayout.setEnableLoadMore(data.loadMoreEnable())
                        if (MyTextUtil.isValidate(records)) {
                            // Each record's gradeList is turned into JSON in gradeJson. Drafts
                            // carry that same field, and the edit route passes it on.
                            records.forEach { bean ->
                                val gradeJson = GsonBuilder().create().toJson(bean.gradeList)
                                bean.gradeJson = gradeJson
                            }
                            if (isLoadMore) {
                                adapter.addData(records)
                            } else {
                                // The first page replaces every row, and then the drafts are
                                // fetched to go above it.
                                adapter.setNewInstance(records)
                                loadLocationData()
                            }
                            mLoadingManager.showContent()
                        } else {
                            // An empty load-more page leaves the rows alone. An empty first page
                            // clears them and still loads drafts, which then decide whether the
                            // empty view shows.
                            if (!isLoadMore) {
                                adapter.setNewInstance(mutableListOf())
                                loadLocationData()
                            }
                        }
                    }
                    "-20" -> { //服务器异常
                        ToastUtil.showToast(requireContext(), resources.getString(R.string.server_error))
                        // On errors the existing rows stay and the retry view is shown.
                        mLoadingManager.showRetry()
                    }
                    else -> {
                        ToastUtil.showToast(requireContext(), it.msg ?: "")
                        mLoadingManager.showRetry()
                    }
                }
            }
    }

    private fun loadLocationData(){
        locDataNum = 0
        viewModel.getLocTasksList(userBean?.id ?: "", if (isOperation) "1" else "")
            .observe(this){
                val locList = mutableListOf<TaskParentBean>()
                it.forEach { bean ->
                    val taskParentBean = TaskParentBean()
                    taskParentBean.name = bean.name
                    taskParentBean.scoreType = bean.scoreType
                    taskParentBean.type = bean.type
                    taskParentBean.endTime = bean.endTime
                    taskParentBean.createTime = bean.createTime
                    taskParentBean.submitViewAnswer = bean.submitViewAnswer
                    taskParentBean.gradeJson = bean.gradeJson
                    taskParentBean.mId = bean.mId
                    locList.add(taskParentBean)
                }
                if (MyTextUtil.isValidate(lastList)) {
                    // Drafts added by the last first-page load are removed before fresh ones are
                    // added.
                    adapter.data.removeAll(lastList)
                }
                lastList.clear()


                // Drafts go at index 0, above the server rows.
                adapter.addData(0, locList)
                if (MyTextUtil.isValidate(adapter.data)) {
                    mLoadingManager.showContent()
                } else {
                    // The empty view shows only when neither the server nor local storage gave
                    // rows on a non-appending load.
                    if (!isLoadMore) {
                        mLoadingManager.setEmpty(requireContext(), R.string.no_data, com.jalnevel.module.common.R.mipmap.empty_img)
                        mLoadingManager.showEmpty()
                    }
                }
                // Remembered so the next first-page load can take them out.
                lastList.addAll(locList)
            }
    }

    /**
     * 删除任务
     */
    private fun delTask(bean: TaskParentBean) {
        // Items with an id came from the server and are deleted remotely; their row is removed
        // once the server confirms. Items without one are local drafts and are removed at once.
        if (MyTextUtil.isValidate(bean.id)) {
            // The row stays until the server returns "0". Any other code shows the server message.
            viewModel.delTask(bean.id ?: "").observe(this){
                if (it.code == "0") {
                    adapter.remove(bean)
                } else {
                    ToastUtil.showToast(requireContext(), it.msg ?: "")
                }
            }
        } else {
            adapter.remove(bean)
            // The local copy is deleted by user id and mId. For drafts bean.id is null, so "" is
            // passed here.
            viewModel.delLocTaskData(userBean?.id ?: "", bean.mId, bean.id ?: "", false)
        }
    }

}
