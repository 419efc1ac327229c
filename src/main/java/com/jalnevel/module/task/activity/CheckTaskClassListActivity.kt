/*
 * Shows a pull-to-refresh list of the classes for one task record and opens the student list
 * screen for the class that is tapped. init reads the task id, status and type from the intent. It
 * then covers the recycler view with a loading overlay, sets up the list and makes the first
 * request. Pull-to-refresh and the retry view both go through onRefreshData into getClassList.
 * That method's observer stops the refresh spinner and then shows the content, the empty state or
 * the retry view, depending on the result code.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.CoachGradeBean
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.CheckTaskClassListAdapter
import com.jalnevel.module.task.databinding.ActivityCheckTaskClassListBinding
import com.jalnevel.module.task.viewModel.CheckTaskClassListViewModel

class CheckTaskClassListActivity : BaseBindingActivity<ActivityCheckTaskClassListBinding>(), OnRefreshListener {

    private lateinit var adapter: CheckTaskClassListAdapter
    /**
     * status and type are not used on this screen; they are only passed on to the next one, and
     * each is 0 when the extra is missing.
     */
    private var status = 0
    private var type = 0
    /**
     * Read from the "taskId" extra but passed on under the key "taskRecordId"; it is empty when
     * the extra is absent.
     */
    private var taskRecordId = ""
    private val viewModel: CheckTaskClassListViewModel by lazy {
        ViewModelProvider(this)[CheckTaskClassListViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.choose_class)
    }

    private lateinit var mLoadingManager: LoadingAndRetryManager

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        taskRecordId = intent?.getStringExtra("taskId") ?: ""
        status = intent?.getIntExtra("status", 0) ?: 0
        type = intent?.getIntExtra("type", 0) ?: 0

        // The loading manager wraps the recycler view, so the loading, empty and retry states take
        // the list's place, and a tap on the retry view requests the list again.
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener { onRefreshData() }
            }
        })
        mLoadingManager.showLoading()
        initRecycler()
        getClassList()
    }

    private fun initRecycler() {
        val linearLayoutManager = LinearLayoutManager(mContext).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.recyclerView.layoutManager = linearLayoutManager
        // With no item animator, replacing the whole data set redraws the rows without change
        // animations.
        binding.recyclerView.itemAnimator = null
        adapter = CheckTaskClassListAdapter(mContext, 0)
        binding.recyclerView.adapter = adapter
        binding.smartRefreshLayout.setOnRefreshListener(this)
        adapter.setOnItemClickListener(object : CheckTaskClassListAdapter.OnItemClickListener {
            override fun onItemClick(flag: Int, view: View, position: Int, bean: CoachGradeBean) {
                // These keys must match the extras that CheckTaskStudentListActivity reads; a
                // class with a null id is sent as an empty gradeId.
                val map: HashMap<String, Any> = HashMap()
                map["gradeId"] = bean.id ?: ""
                map["taskRecordId"] = taskRecordId
                map["status"] = status
                map["type"] = type
                Routes.startActivity(mContext, "/module_task/activity/CheckTaskStudentListActivity", map)
            }
        })
    }

    private fun onRefreshData() {
        getClassList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    private fun getClassList() {
        // The observer is bound to this activity's lifecycle, so results stop arriving once it is
        // destroyed.
        viewModel.studentTasksDetails(taskRecordId).observe(this) { result: HttpResult<List<CoachGradeBean>> ->
            binding.smartRefreshLayout.finishRefresh()
            // "0" means success, "-20" shows the local server error text, and any other code shows
            // the server's own message; both failure branches offer retry.
            when (result.code) {
                "0" -> {
                    // When MyTextUtil.isValidate rejects the data, the empty image and the no-data
                    // text replace the list instead.
                    if (MyTextUtil.isValidate(result.data)) {
                        adapter.setNewInstance((result.data as MutableList<CoachGradeBean>?))
                        mLoadingManager.showContent()
                    } else {
                        mLoadingManager.setEmpty(mContext, R.string.no_data, com.jalnevel.module.common.R.mipmap.empty_img)
                        mLoadingManager.showEmpty()
                    }
                }
                "-20" -> {
                    ToastUtil.showToast(mContext, resources.getString(R.string.server_error))
                    mLoadingManager.showRetry()
                }
                else -> {
                    ToastUtil.showToast(mContext, result.msg ?: "")
                    mLoadingManager.showRetry()
                }
            }
        }
    }
}
