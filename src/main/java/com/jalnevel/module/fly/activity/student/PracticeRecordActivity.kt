/*
 * Shows a student's practice records in a paged pull-to-refresh list that can be filtered by mode,
 * time and class. onCreate sets up the adapter and refresh listener, loads the first page, and
 * fetches the student's classes to build the filter bar. Each filter callback stores its choice in
 * mFlyMode, mFlyTime or mClassId and calls autoRefresh, which reaches onRefresh and reloads from
 * page 0. getData reads mPageIndex and isLoadMore, so onRefresh and onLoadMore set both of them
 * before every request.
 */
package com.jalnevel.module.fly.activity.student

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.bean.EnumStudentFlyMode2
import com.jalnevel.module.common.bean.SelectOptionChildEntity
import com.jalnevel.module.common.bean.SelectOptionParentEntity
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.MultiOptionSelectLayout
import com.jalnevel.module.fly.activity.FlyRecordActivity
import com.jalnevel.module.fly.adapter.PracticeAdapter
import com.jalnevel.module.fly.bean.TrainRecordEntity
import com.jalnevel.module.fly.databinding.ActivityPracticeRecordBinding
import com.jalnevel.module.fly.viewmodel.FlyViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.common.R
import com.jalnevel.module.fly.R as FlyR

class PracticeRecordActivity : BaseBindingActivity<ActivityPracticeRecordBinding>(),
    OnRefreshLoadMoreListener {
    /**
     * Filter values sent with every request; they stay null until the filter bar reports a choice.
     */
    var mFlyMode: String? = null
    var mFlyTime: String? = null
    var mClassId: String? = null
    private val viewModel: FlyViewModel by lazy { ViewModelProvider(this).get(FlyViewModel::class.java) }
    /**
     * Zero-based page number: reset to 0 on refresh, raised by one on load more, and lowered again
     * when a load-more request fails.
     */
    private var mPageIndex = 0
    /**
     * Tells getData whether a successful page is appended to the list or replaces it.
     */
    private var isLoadMore = false
    private lateinit var mAdapter: PracticeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The third init argument is left out, so it takes the default declared by the base
        // method.
        init(R.string.title_train_record, false)
        // The first page is requested before the filter bar exists, so it is sent with all filters
        // null.
        getData()
        getMyClass()
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Inside apply, this is the new adapter, so the list is wired to it before any listeners
        // are added.
        mAdapter = PracticeAdapter(mContext).apply {
            binding.recycler.layoutManager = LinearLayoutManager(this@PracticeRecordActivity)
            binding.recycler.adapter = this
        }
        // Tapping a row opens the detail screen for that record's id.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val entity = adapter.data[position] as TrainRecordEntity
            FlyRecordActivity.toActivity(mContext,entity.id,0)
        }
        // The child click listener below only fires for views whose ids are registered here.
        mAdapter.addChildClickViewIds(FlyR.id.item_to_appraise)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val entity = mAdapter.data[position]
            when (view.id) {
                FlyR.id.item_to_appraise -> {
                    // A null evaluation id means no appraisal exists yet, so the write screen
                    // opens; otherwise the view screen opens with that id. The write path casts
                    // mContext to Activity, so it relies on mContext being this activity.
                    if (entity.trainEvaluateDto.id == null) {
                        WriteBringFlyAppraiseActivity.toActivity(mContext as Activity,entity)
                    } else {
                        SeeBringFlyAppraiseActivity.toActivity(
                            mContext, entity, 0,
                            entity.trainEvaluateDto.id ?: ""
                        )
                    }
                }
            }
        }
        // This activity receives both pull-down refresh and scroll-up load-more events.
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun initListener() {
        super.initListener()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Clearing isLoadMore makes the next result replace the list, for example after a filter
        // changes.
        isLoadMore = false
        mPageIndex = 0
        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Example: with pages 0 and 1 shown, mPageIndex becomes 2 and that page is appended if it
        // succeeds.
        isLoadMore = true
        mPageIndex++
        getData()
    }

    fun getData() {
        viewModel.getPracticeRecord(mFlyMode, mFlyTime, mClassId, mPageIndex)
            .observe(this) {
                // Both indicators are stopped whatever the result, because the same method serves
                // refresh and load more.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                // Only the code "0" is treated as success.
                if (it.code == "0") {
                    (it.data as BaseResponseList<TrainRecordEntity>).let { data ->
                        binding.refreshLayout.setEnableLoadMore(data.loadMoreEnable())
                        val listData = data.records
                        if (listData.isNotEmpty()) {
                            if (isLoadMore) {
                                mAdapter.addData(listData)
                            } else {
                                mAdapter.setNewInstance(listData)
                            }
                        } else {
                            // On a refresh that returns no rows, old rows are cleared so they do
                            // not stay on screen under the new filters; an empty load-more page
                            // keeps the rows already shown.
                            if (!isLoadMore && mAdapter.data.isNotEmpty()) {
                                mAdapter.setList(arrayListOf())
                            }
                            mAdapter.setEmptyView(ViewUtils.emptyDataView(R.string.no_data, mContext))
                        }
                    }
                } else {
                    ToastUtil.showToast(mContext,it.msg ?: "")
                    if (isLoadMore) {
                        // Rolling back makes the next load more ask for the same page again.
                        // Example: page 2 fails, mPageIndex returns to 1, and the next scroll asks
                        // for 2 again.
                        mPageIndex--
                    }
                    // The retry view calls getData with the current page and mode, so it repeats
                    // the request that failed.
                    mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext){ getData()})
                }
            }
    }

    /**
     * Builds the filter groups from the student's classes. With at least one class there are two
     * groups, mode then class; with none there is only the mode group.
     */
    private fun getMyClass() {
        viewModel.getMyClassForStudent().observe(this) {
            if (it.code == "0") {
                val data = it.data as MutableList<ClassEntity>
                if (data.isNotEmpty()) {
                    val titleList = arrayOf(
                        SelectOptionParentEntity(getString(FlyR.string.title_practice_mode), ""),
                        SelectOptionParentEntity(getString(R.string.class_s), "")
                    ).toMutableList()
                    val list1 = ArrayList<SelectOptionChildEntity>().apply {
                        for (item in EnumStudentFlyMode2.values()) {
                            add(SelectOptionChildEntity(item.code, getString(item.desc)))
                        }
                    }
                    val list2 = ArrayList<SelectOptionChildEntity>().apply {
                        // The first class entry has an empty id and stands for no class limit, so
                        // picking it sets mClassId to an empty string, not null.
                        add(SelectOptionChildEntity("", getString(R.string.title_no_limit)))
                        for (item in data) {
                            add(SelectOptionChildEntity(item.id, item.name))
                        }
                    }
                    val contentList = arrayOf(
                        list1, list2
                    ).toMutableList()
                    // A title for the practice time choice is passed as well; the chosen date
                    // comes back through onSelectDate.
                    binding.layoutOption.setData(titleList, contentList,
                        true, getString(FlyR.string.title_practice_time), callback = object :
                            MultiOptionSelectLayout.Callback {
                            override fun onSelectDate(date: String?) {
                                mFlyTime = date
                                binding.refreshLayout.autoRefresh()
                            }

                            override fun onSelectItem(
                                optionParentIndex: Int,
                                optionItemIndex: Int,
                                optionItemId: String?
                            ) {
                                // The parent index follows the order of titleList: 0 is mode and 1
                                // is class.
                                when (optionParentIndex) {
                                    0 -> {
                                        mFlyMode = optionItemId
                                    }
                                    1 -> {
                                        mClassId = optionItemId
                                    }
                                }
                                // autoRefresh leads to onRefresh, so every filter change reloads
                                // from page 0.
                                binding.refreshLayout.autoRefresh()
                            }
                        })
                } else {
                    // Without classes, only the mode group is offered, so mClassId stays as it
                    // was.
                    val titleList = arrayOf(
                        SelectOptionParentEntity(getString(FlyR.string.title_practice_mode), "")
                    ).toMutableList()
                    val list1 = ArrayList<SelectOptionChildEntity>().apply {
                        for (item in EnumStudentFlyMode2.values()) {
                            add(SelectOptionChildEntity(item.code, getString(item.desc)))
                        }
                    }
                    val contentList = arrayOf(
                        list1
                    ).toMutableList()
                    binding.layoutOption.setData(titleList, contentList,
                        true, getString(FlyR.string.title_practice_time), callback = object :
                            MultiOptionSelectLayout.Callback {
                            override fun onSelectDate(date: String?) {
                                mFlyTime = date
                                binding.refreshLayout.autoRefresh()
                            }

                            override fun onSelectItem(
                                optionParentIndex: Int,
                                optionItemIndex: Int,
                                optionItemId: String?
                            ) {
                                when (optionParentIndex) {
                                    0 -> {
                                        mFlyMode = optionItemId
                                    }
                                }
                                binding.refreshLayout.autoRefresh()
                            }
                        })
                }
            } else {
                // On failure only a toast is shown and the filter bar gets no data.
                ToastUtil.showToast(mContext,it.msg ?: "")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // A result for request 201 that is RESULT_OK and carries data reloads the list from
            // the first page.
            201 -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        onRefresh(binding.refreshLayout)
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        const val TYPE = "type"
        /**
         * Starts the screen with no extras, so every filter begins null.
         */
        fun toActivity(
            activity: Context
        ) {
            val intent = Intent(activity, PracticeRecordActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
