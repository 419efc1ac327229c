/*
 * Lists a student's exam records with pull-to-refresh. init reads examStudentId from the intent,
 * wraps the RecyclerView in a loading manager that starts in the loading state, builds the adapter
 * and then loads. The first load, pull-to-refresh and the retry view all go through onRefreshData.
 * Each result stops the refresh animation and switches the manager to empty, content or retry.
 * Tapping a record routes to the checked exam details screen.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.ExamRecordListAdapter
import com.jalnevel.module.task.databinding.ActivityExamRecordListBinding
import com.jalnevel.module.task.viewModel.ExamRecordListViewModel

/**
 * 考试记录列表
 */
class ExamRecordListActivity :
    BaseBindingActivity<ActivityExamRecordListBinding>(),
    OnRefreshListener {
    /**
     * May be null and is passed unchanged to the view model.
     */
    private var examStudentId: String? = null
    private lateinit var mAdapter: ExamRecordListAdapter
    private lateinit var mLoadingManager: LoadingAndRetryManager

    private val viewModel: ExamRecordListViewModel by lazy {
        ViewModelProvider(this)[ExamRecordListViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.exam_record)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        examStudentId = intent?.getStringExtra("examStudentId")
        // The retry view reloads through the same path as pull-to-refresh.
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener {
                    onRefreshData()
                }
            }
        })
        mLoadingManager.showLoading()

        // The adapter must exist before the first load, because the result observer calls
        // setNewInstance on the lateinit mAdapter.
        initRecycler()
        onRefreshData()
    }

    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshListener(this)
    }

    private fun initRecycler() {
        mAdapter = ExamRecordListAdapter(mContext) {
            // For example, an item with a null id and a null correctStatus sends examRecordId ""
            // and correctStatus 1; isStudentExamDetails is always true from this screen.
            val map = HashMap<String, Any?>().apply {
                put("examRecordId", it.id ?: "")
                put("isStudentExamDetails", true)
                put("correctStatus", it.correctStatus ?: 1)
            }
            Routes.startActivity(
                mContext,
                "/module_task/activity/CheckedExamDetailsActivity",
                map
            )
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    private fun onRefreshData() {
        // Every refresh asks the view model again and observes the new result with this activity
        // as lifecycle owner.
        viewModel.getExamRecordList(examStudentId)
            .observe(this) {
                binding.refreshLayout.finishRefresh()
                if (it.code == "0") {
                    val list = it.data
                    // A null or empty list shows the empty state and leaves the adapter's previous
                    // items in place.
                    if (list.isNullOrEmpty()) {
                        mLoadingManager.showEmpty()
                    } else {
                        mLoadingManager.showContent()
                        // The list is copied into a mutable list before the adapter takes it.
                        mAdapter.setNewInstance(list.toMutableList())
                    }
                } else {
                    // On failure the server message is shown and the manager switches to the retry
                    // view.
                    ToastUtil.showToast(it.msg)
                    mLoadingManager.showRetry()
                }
            }
    }
}
