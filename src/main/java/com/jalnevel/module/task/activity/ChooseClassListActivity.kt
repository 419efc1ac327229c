/*
 * Lets the user pick classes from a list fetched through the view model and returns the chosen
 * ones to the caller as an activity result. The caller's earlier choices arrive in a "gradeList"
 * parcelable extra. Any fetched item whose id matches one of those choices is marked checked
 * before the adapter shows the list. The loading manager switches between loading, content, empty
 * and retry views based on the result code, and both pull-to-refresh and the retry view start a
 * new fetch. Tapping the confirm view returns every checked item under the same "gradeList" key.
 */
package com.jalnevel.module.task.activity

import android.content.Intent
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
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.ChooseClassListAdapter
import com.jalnevel.module.task.databinding.ActivityChooseClassListBinding
import com.jalnevel.module.task.viewModel.ChooseClassListViewModel

class ChooseClassListActivity : BaseBindingActivity<ActivityChooseClassListBinding>(),
    OnRefreshListener {
    /**
     * Null when the caller passed no "gradeList" extra, in which case no item is pre-checked.
     */
    private var gradeList: MutableList<CoachGradeBean>? = null
    private val viewModel: ChooseClassListViewModel by lazy {
        ViewModelProvider(this).get(ChooseClassListViewModel::class.java)
    }
    private lateinit var mLoadingManager: LoadingAndRetryManager
    private lateinit var adapter: ChooseClassListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.choose_class)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Read before the first fetch starts, so setDefaultCheckGrade can use it when the first
        // result arrives.
        gradeList = intent?.getParcelableArrayListExtra<CoachGradeBean>("gradeList")?.toMutableList()
        mLoadingManager = LoadingAndRetryManager(binding?.recyclerView, object :
            OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener {
                    onRefreshData()
                }
            }
        })
        // The loading view stays up until onChanged switches to content, empty or retry.
        mLoadingManager.showLoading()
        initRecycler()
        onRefreshData()
    }

    override fun initListener() {
        super.initListener()
        binding?.let {
            it.sureTv.setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding?.sureTv -> {
                resultData()
            }
        }
    }

    /**
     * Only items whose isCheck is exactly true are returned, so a null isCheck counts as
     * unchecked. An empty selection still finishes with RESULT_OK and an empty list.
     */
    private fun resultData() {
        val mList = arrayListOf<CoachGradeBean>()
        adapter.data.forEach {
            if (it.isCheck == true) {
                mList.add(it)
            }
        }
        val intent = Intent()
        intent.putParcelableArrayListExtra("gradeList", mList)
        setResult(RESULT_OK, intent)
        this.finish()
    }

    private fun initRecycler() {
        val mLayoutManager = LinearLayoutManager(mContext)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding!!.recyclerView.layoutManager = mLayoutManager
        binding!!.recyclerView.itemAnimator = null
        adapter = ChooseClassListAdapter()
        binding!!.recyclerView.adapter = adapter
        // The activity itself receives pull-to-refresh callbacks through onRefresh.
        binding!!.smartRefreshLayout.setOnRefreshListener(this)
    }

    private fun onRefreshData() {
        getClassList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    //获取班级列表
    private fun getClassList() {
        // The cast assumes the observed value is a result carrying a list of CoachGradeBean, and
        // the observer is bound to this activity's lifecycle.
        viewModel.coachGrade().observe(this) { onChanged(it as HttpResult<MutableList<CoachGradeBean>>) }
    }

    private fun onChanged(result: HttpResult<MutableList<CoachGradeBean>>) {
        // Ends the refresh animation for every outcome, including fetches started from init or the
        // retry view.
        binding!!.smartRefreshLayout.finishRefresh()
        // Code "0" means success. Code "-20" shows a fixed server-error text. Any other code shows
        // the server's msg, or an empty string when msg is null. Every failure leaves the retry
        // view visible.
        when (result.code) {
            "0" -> {
                // When isValidate rejects the data, the empty view with the no-data image is shown
                // instead.
                if (MyTextUtil.isValidate(result.data)) {
                    mLoadingManager.showContent()
                    // Checks are set before setNewInstance, so the adapter receives items that are
                    // already marked.
                    setDefaultCheckGrade(result.data!!)
                    adapter.setNewInstance(result.data)
                } else {
                    mLoadingManager.setEmpty(
                        mContext,
                        com.jalnevel.module.common.R.string.no_data,
                        com.jalnevel.module.common.R.mipmap.empty_img
                    )
                    mLoadingManager.showEmpty()
                }
            }
            "-20" -> {
                ToastUtil.showToast(mContext, this.resources.getString(R.string.server_error))
                mLoadingManager.showRetry()
            }
            else -> {
                ToastUtil.showToast(mContext, result.msg ?: "")
                mLoadingManager.showRetry()
            }
        }
    }

    /**
     * For example, fetched ids 1, 2 and 3 with an earlier selection of id 2 mark only item 2 here.
     * Unmatched items keep whatever isCheck they arrived with, and break stops the inner scan at
     * the first match.
     */
    private fun setDefaultCheckGrade(data: MutableList<CoachGradeBean>) {
        if (this.gradeList != null) {
            for (bean in data) {
                for (selected in this.gradeList!!) {
                    if (bean.id == selected.id) {
                        bean.isCheck = true
                        break
                    }
                }
            }
        }
    }
}
