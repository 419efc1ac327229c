/*
 * Pages through the enrollment applications for the class whose id comes in the intent and shows
 * them in a RecyclerView with pull-to-refresh and load-more. The refresh callbacks and getData
 * share isLoadMore and mPageIndex. Refresh resets to page 0 and replaces the rows. Load-more
 * advances the page and appends rows, and a failed load-more rolls the page back. Tapping a row
 * opens the detail screen for a result, and a RESULT_OK return reloads the list from page 0.
 */
package com.jalnevel.module.my_class.activity.coach

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.my_class.R
import com.jalnevel.module.my_class.adapter.AuditStudentAdapter
import com.jalnevel.module.my_class.bean.AuditStudentEntity
import com.jalnevel.module.my_class.databinding.ActivityAuditStudentListBinding
import com.jalnevel.module.my_class.viewmodel.ClassListViewModel

/**
 * 审核列表
 */
class AuditStudentListActivity : BaseBindingActivity<ActivityAuditStudentListBinding>(), OnRefreshLoadMoreListener {
    companion object {
        const val CLASS_ID = "classId"
        fun toActivity(activity: Activity, classId: String) {
            val intent = Intent(activity, AuditStudentListActivity::class.java)
            intent.putExtra(CLASS_ID, classId)
            activity.startActivity(intent)
        }
    }
    /**
     * Nullable, but getData asserts it with !!, so the screen must be started with CLASS_ID set.
     */
    private val mClassId: String? by lazy {
        intent.getStringExtra(CLASS_ID)
    }
    private val viewModel: ClassListViewModel by lazy {
        ViewModelProvider(this).get(ClassListViewModel::class.java)
    }
    /**
     * isLoadMore decides in getData whether rows are appended or replaced.
     */
    private var isLoadMore = false
    private var mPageIndex = 0
    private lateinit var mAdapter: AuditStudentAdapter
    private var mDataList: List<ClassEntity> = mutableListOf()
    private var mCoachId: String = ""//	教练用户ID
    private var mEnrollStatus: String = ""//审核状态
    private var mJoinType: String = ""//加入状态
    private var mKeywords: String = ""//参数搜索

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called with only a title, so the other flags keep base defaults; the first page is
        // requested only after the adapter exists.
        init(R.string.title_audit_student)
        getData()
    }
    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        mAdapter = AuditStudentAdapter(mContext)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = mAdapter
        // Launching with this activity routes the detail screen's result back to onActivityResult
        // here.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            AuditStudentDetailActivity.toActivity(this, adapter.data[position] as AuditStudentEntity)
        }
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Both fields are reset before the fetch so the response replaces the current rows.
        isLoadMore = false
        mPageIndex = 0
        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isLoadMore = true
        // For example, after pages 0 and 1 the index becomes 2 and the response is appended; if
        // that fails it drops back to 1, so the next attempt asks for page 2 again.
        mPageIndex++
        getData()
    }
    /**
     * 获取审核列表数据
     */
    fun getData(){
        viewModel.getCoachAuditList(mClassId!!, mPageIndex).observe(this) {
            // Both indicators are finished on every response, so whichever one started the request
            // stops.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (it.code == "0") {
                // The page data's loadMoreEnable result turns the load-more footer on or off after
                // each successful response.
                binding.refreshLayout.setEnableLoadMore(it.data!!.loadMoreEnable())
                val records = it.data!!.records
                if (records.isNotEmpty()) {
                    if (isLoadMore) {
                        mAdapter.addData(records)
                    } else {
                        mAdapter.setNewInstance(records)
                    }
                } else {
                    // An empty first page clears the rows already shown and installs the empty
                    // view.
                    if (!isLoadMore) {
                        mAdapter.setNewInstance(records)
                    }
                    mAdapter.setEmptyView(ViewUtils.emptyDataView(mContext))
                }
            } else {
                ToastUtil.showToast(mContext, it.msg?:"")
                // Undoes the increment from onLoadMore so the failed page is requested again.
                if (isLoadMore) mPageIndex--
                mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext) {
                    //重新拉取
                    getData()
                })
            }
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Needs both RESULT_OK and non-null data, and AuditStudentDetailActivity sends both after
        // a successful audit.
        if (requestCode == AuditStudentDetailActivity.REQUESTCODE && resultCode == Activity.RESULT_OK && data != null) {
            //学员申请列表刷新
            isLoadMore = false
            // The list reloads from the first page and replaces its rows, so the decided
            // application's updated status is shown.
            mPageIndex = 0
            getData()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
