/*
 * Shows a pull-to-refresh list of the classes taking one exam and opens that class's member list
 * when a row is tapped. init reads examId and type from the launching intent, puts the recycler
 * view under a loading/retry manager, wires the adapter and sends the first request. The refresh
 * gesture and the retry view both call the same request again. Each response stops the refresh
 * animation and switches the manager to content, empty or retry.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.CoachGradeBean
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.CheckTaskClassListAdapter
import com.jalnevel.module.task.databinding.ActivityTeacherExamClassListBinding
import com.jalnevel.module.task.viewModel.TeacherExamClassListViewModel

/**
 * @description:老师端考试班级列表界面
 *
 */
class TeacherExamClassListActivity : BaseBindingActivity<ActivityTeacherExamClassListBinding>(),
    OnRefreshListener {
    private lateinit var adapter: CheckTaskClassListAdapter
    private lateinit var mLoadingManager: LoadingAndRetryManager
    /**
     * Stays empty when the intent has no "examId" extra, and the request is still sent with that
     * empty id.
     */
    private var examId = ""
    /**
     * Not used for loading here; it is passed unchanged to the member list screen.
     */
    private var type = 0
    private val viewModel by lazy {
        ViewModelProvider(this)[TeacherExamClassListViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.choose_class)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // The extras are read before the first request, because getClassList and the row clicks
        // both use these fields.
        examId = intent?.getStringExtra("examId") ?: ""
        type = intent?.getIntExtra("type", 0) ?: 0
        // 设置加载失败时点击重新加载的相应事件
        mLoadingManager = LoadingAndRetryManager(
            binding.recyclerView,
            object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    retryView.setOnClickListener { onRefreshData() }
                }
            })
        // 默认显示加载状态
        mLoadingManager.showLoading()
        // The adapter must exist before getClassList, since the observer calls
        // adapter.setNewInstance.
        initRecycler()
        getClassList(examId)

    }

    private fun initRecycler() {
        val manager = LinearLayoutManager(mContext)
        manager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.layoutManager = manager
        // With item animations off, setNewInstance swaps in the refreshed rows without animating
        // them.
        binding.recyclerView.itemAnimator = null
        adapter = CheckTaskClassListAdapter(mContext, 1)
        binding.recyclerView.adapter = adapter
        binding.smartRefreshLayout.setOnRefreshListener(this)
        adapter.setOnItemClickListener(object : CheckTaskClassListAdapter.OnItemClickListener {
            override fun onItemClick(type: Int, view: View, position: Int, bean: CoachGradeBean) {
                val map = HashMap<String, Any>()
                map["examId"] = examId
                map["type"] = this@TeacherExamClassListActivity.type
                // A class bean with a null id is routed with an empty classId.
                map["classId"] = bean.id ?: ""
                Routes.startActivity(mContext, "/module_task/activity/ExamMemberListActivity", map)
            }

        })
    }

    private fun onRefreshData() {
        getClassList(examId)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    private fun getClassList(examId: String) {
        // Each call observes the LiveData returned for this request, tied to this activity's
        // lifecycle.
        viewModel.mobileCivilAviationNoticePage(examId).observe(this) {
            // The refresh animation is finished before the branch, so it stops for success, empty
            // and error alike.
            binding.smartRefreshLayout.finishRefresh()
            when (it.code) {
                "0" -> {
                    // Only data that MyTextUtil.isValidate accepts replaces the list; otherwise
                    // the empty image and no_data text are shown.
                    if (MyTextUtil.isValidate(it.data)) {
                        adapter.setNewInstance((it.data as MutableList<CoachGradeBean>?))
                        mLoadingManager.showContent()
                    } else {
                        mLoadingManager.setEmpty(
                            mContext,
                            R.string.no_data,
                            com.jalnevel.module.common.R.mipmap.empty_img
                        )
                        mLoadingManager.showEmpty()
                    }

                }
                "-20" -> {
                    // Code "-20" shows the local server_error text instead of the server's
                    // message.
                    ToastUtil.showToast(mContext, resources.getString(R.string.server_error))
                    mLoadingManager.showRetry()
                }
                else -> {
                    // Any other code shows the server's msg, or an empty toast when msg is null,
                    // then offers retry.
                    ToastUtil.showToast(mContext, it.msg ?: "")
                    mLoadingManager.showRetry()
                }
            }
        }
    }
}
