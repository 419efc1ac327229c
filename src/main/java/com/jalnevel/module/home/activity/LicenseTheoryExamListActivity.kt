/*
 * Shows a list of theory exam papers for one id taken from the launching intent, and opens a
 * paper's detail screen when a row is tapped. onCreate calls init, which reads the intent extras,
 * wraps the RecyclerView in a loading/retry manager that starts in its loading state, and builds
 * the adapter. onResume then requests the list through the view model. The reply either fills the
 * adapter and shows the content, or shows the retry view and a toast, and tapping the retry view
 * repeats the same request.
 */
package com.jalnevel.module.home.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.LicenseTheoryExamListAdapter
import com.jalnevel.module.home.bean.PaperAppViewVo
import com.jalnevel.module.home.databinding.ActivityLicenseTheoryExamListBinding
import com.jalnevel.module.home.viewmodel.LicenseCourseListViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.Routes

class LicenseTheoryExamListActivity : BaseBindingActivity<ActivityLicenseTheoryExamListBinding>() {
    private lateinit var mLoadingManager: LoadingAndRetryManager
    private val loginEntity: LoginEntity? = AccountUtil.getUser()

    private val viewModel by lazy {
        ViewModelProvider(this@LicenseTheoryExamListActivity).get(LicenseCourseListViewModel::class.java)
    }

    private var id: String = ""
    private var applyStatus: Int = 0
    private lateinit var mAdapter: LicenseTheoryExamListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(getString(R.string.exam_theory))
    }

    /**
     * Runs from onCreate, so mLoadingManager and mAdapter are both set before onResume calls
     * onRefreshData, which needs both lateinit fields.
     */
    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // A missing extra leaves id as an empty string, and that empty id is still sent with the
        // request.
        id = intent?.getStringExtra("id") ?: ""
        applyStatus = intent?.getIntExtra("applyStatus", 0) ?: 0

        mLoadingManager = LoadingAndRetryManager(binding.recyclerView,
            object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    retryView.setOnClickListener {
                        onRefreshData()
                    }
                }
            })
        mLoadingManager.showLoading()

        initRecycler()
    }

    override fun onResume() {
        super.onResume()
        onRefreshData()
    }

    private fun initRecycler() {
        mAdapter = LicenseTheoryExamListAdapter(mContext)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        // The apply status reaches the adapter once, here, before any rows are loaded.
        mAdapter.setStatus(applyStatus)
        // The row at the tapped position is cast to PaperAppViewVo, and its id is passed to the
        // detail route as the paperId parameter.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as PaperAppViewVo
            val map = HashMap<String, Any?>()
            map["paperId"] = data.id
            Routes.startActivity(
                mContext,
                "/module_task/activity/LicensePaperDetailsActivity",
                map
            )
        }
    }

    /**
     * Called on every onResume and on each retry tap, so the list reloads whenever the screen
     * comes back into view. A code of "0" counts as success, and any other code shows the retry
     * view.
     */
    private fun onRefreshData() {
        viewModel.getLicenseTaskList(id, "1").observe(this, {
            if (it.code == "0") {
                val data = it.data
                // A null data or a null paper list is passed straight to setNewInstance.
                mAdapter.setNewInstance(data?.paperAppListViewVo?.toMutableList())
                mLoadingManager.showContent()
            } else {
                mLoadingManager.showRetry()
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        })
    }
}
