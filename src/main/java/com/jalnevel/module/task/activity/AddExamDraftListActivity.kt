/*
 * Shows a paged list of exam drafts with pull-to-refresh and load-more, and opens an action sheet
 * for each draft to edit it on another screen or delete it after a confirmation popup. Refresh,
 * load-more and the event handler all change the paging state (mPageIndex, isLoadMore) and then
 * call getTasksList. getTasksList observes the view model's page request and passes each result to
 * showList. A delete removes the row from the adapter first and reloads the list only if the
 * server reports failure. init must run before any list call, because it creates the lateinit
 * loading manager and adapter that the result callbacks use.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.ExamDraftBean
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.databinding.HintPopViewBinding
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.ktx.showList
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.BottomDialog
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.AddExamDraftListAdapter
import com.jalnevel.module.task.databinding.ActivityAddExamDraftListBinding
import com.jalnevel.module.task.viewModel.AddExamDraftListViewModel

class AddExamDraftListActivity : BaseBindingActivity<ActivityAddExamDraftListBinding>(), OnRefreshLoadMoreListener{

    /**
     * Created on first use and scoped to this activity through ViewModelProvider.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(AddExamDraftListViewModel::class.java)
    }
    private var keywords: String = ""
    /**
     * Requests start at page 0; load-more raises this before requesting and lowers it again if
     * that request fails.
     */
    private var mPageIndex: Int = 0
    /**
     * Passed to showList so it can tell a next-page result from a fresh first-page result.
     */
    private var isLoadMore = false

    private lateinit var mLoadingManager : LoadingAndRetryManager
    private lateinit var adapter : AddExamDraftListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.task_draft)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // The loading manager and the recycler are set up before the first request, because the
        // request's callback uses both lateinit fields.
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener { }
            }
        })
        mLoadingManager.showLoading()
        initRecycler()
        getTasksList()
    }

    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if(event is IMessageEvent<*>){
            when(event.code){
                // Code 2010 reloads from page 0; every other event code is ignored here.
                2010 -> {
                    onRefreshData()
                }
            }
        }
    }

    private fun initRecycler(){
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext).also {
            it.orientation = LinearLayoutManager.VERTICAL
        }
        // With no item animator, adapter changes show up without the default animations.
        binding.recyclerView.itemAnimator = null
        adapter = AddExamDraftListAdapter(mContext){ bean, _ ->
            showDialog(bean)
        }
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.run {
            setOnRefreshLoadMoreListener(this@AddExamDraftListActivity)
        }
    }

    private fun showDialog(bean: ExamDraftBean){
        BottomDialog(mContext, R.layout.task_operate_dialog).run {
            show()
            findViewById<LinearLayout>(R.id.linearLayout).setOnClickListener {
                dismiss()
            }
            val btn1 = findViewById<Button>(R.id.btn1)
            btn1.setText(R.string.edit_exam)
            val btn2 = findViewById<Button>(R.id.btn2)
            btn2.setText(R.string.delete_exam)
            val back = findViewById<Button>(R.id.back)
            btn1.setOnClickListener {
                dismiss()
                // The draft id goes to the create screen under the key "id", with an empty string
                // when the bean has none.
                Routes.startActivity(mContext, "/module_task/activity/CreateGroundStationActivity", hashMapOf("id" to (bean.id ?: "")))
            }
            btn2.setOnClickListener {
                dismiss()
                showDelHint(bean)
            }
            back.setOnClickListener {
                dismiss()
            }
        }
    }

    private fun showDelHint(bean: ExamDraftBean){
        val hintPopBinding = HintPopViewBinding.inflate(layoutInflater)
        MyPopupWindowManager(
            binding.recyclerView, hintPopBinding.root,
            object : PopClickListener {
                override fun result(result: Int, view: View?) {
                    // Only result 0 starts the delete; any other result leaves the draft alone.
                    if (result == 0) {
                        delStationDraft(bean)
                    }
                }
            }, getString(com.jalnevel.module.common.R.string.hint), getString(R.string.del_exam_hint2)
        ).show()
    }

    private fun delStationDraft(bean: ExamDraftBean){
        // The row disappears before the server answers, so the list changes at once.
        adapter.remove(bean)
        viewModel.delStationDraft(bean.id ?: "").observe(this){
            // A failed delete shows the reason and reloads the list, which brings the draft back.
            if (it.code != "0") {
                ToastUtil.showToast(mContext, it.msg ?: "")
                onRefreshData()
            }
        }
    }

    private fun onRefreshData(){
        // Resetting both fields makes the next result load as a fresh first page.
        mPageIndex = 0
        isLoadMore = false
        getTasksList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // For example, after pages 0 and 1 the index becomes 2; if that request fails,
        // getTasksList sets it back to 1 so the next load-more asks for page 2 again.
        mPageIndex++
        isLoadMore = true
        getTasksList()
    }

    private fun getTasksList(){
        viewModel.run {
            // Pages hold 20 items and are filtered by keywords, which is never changed from empty
            // here.
            getExamDraftPage(keywords, mPageIndex, 20).observe(this@AddExamDraftListActivity){
                adapter.showList(mContext, mLoadingManager, binding.refreshLayout, it, isLoadMore)
                // Only a failed load-more rolls the index back; a refresh already sits at page 0.
                if (isLoadMore && it.code != "0") mPageIndex--
            }
        }
    }
}
