/*
 * Shows a paged list of station topics, lets the user check some, and returns the checked ones to
 * the caller as RESULT_OK. The intent supplies the earlier selection ("selectList") and paperType:
 * 0 means single choice, and any other value lets each item toggle on its own. Refresh and
 * load-more both fetch through getStationTopicList, which passes each page through modifyData so
 * earlier selections show as checked. The selection is then read back from the adapter data when
 * the confirm view is clicked.
 */
package com.jalnevel.module.task.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.ktx.showList
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.ChooseStationTopicListAdapter
import com.jalnevel.module.task.bean.StationTopicBean
import com.jalnevel.module.task.databinding.ActivityChooseStationTopicBinding
import com.jalnevel.module.task.viewModel.ChooseStationTopicViewModel

class ChooseStationTopicActivity : BaseBindingActivity<ActivityChooseStationTopicBinding>(),
    OnRefreshLoadMoreListener {
    private val viewModel: ChooseStationTopicViewModel by lazy {
        ViewModelProvider(this)[ChooseStationTopicViewModel::class.java]
    }

    private lateinit var mAdapter: ChooseStationTopicListAdapter
    private lateinit var mLoadingManager: LoadingAndRetryManager
    /**
     * Zero-based page number sent with a page size of 20.
     */
    private var mPageIndex = 0
    private var isLoadMore: Boolean = false
    private var mSelectedTopicList: MutableList<StationTopicBean>? = null
    private var paperType: Int = 0
    /**
     * Adapter position of the item checked in single-choice mode, or -1 when none is tracked.
     */
    private var oldIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mSelectedTopicList =
            intent?.getParcelableArrayListExtra<StationTopicBean>("selectList")?.toMutableList()
        paperType = intent?.getIntExtra("paperType", 0) ?: 0
        // paperType only picks the title here, but it also sets the adapter's choice mode and is
        // sent back in the result.
        if (paperType == 0) {
            init(R.string.fixed_choose_topic)
        } else {
            init(R.string.random_choose_topic)
        }
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        mLoadingManager =
            LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    retryView.setOnClickListener { onRefreshData() }
                }

            })
        // The retry view runs a full refresh, so a failed first load starts again from page 0.
        mLoadingManager.showLoading()
        initRecycler()
        onRefreshData()
    }

    override fun initListener() {
        super.initListener()
        binding.sureAddTv.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    private fun initRecycler() {
        val manager = LinearLayoutManager(mContext)
        manager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = manager
        mAdapter = ChooseStationTopicListAdapter(mContext, paperType) { item, index ->
            if (paperType == 0) {
                // Single choice: clear the previously checked item
                if (oldIndex != -1) {
                    // For example, with oldIndex 2 and a tap on 5, item 2 is cleared, item 5
                    // toggles on and oldIndex becomes 5. A second tap on 5 skips the clearing and
                    // toggles it off.
                    if (index == null || oldIndex != index) {
                        mAdapter.data[oldIndex].isCheck = false
                        mAdapter.notifyItemChanged(oldIndex)
                    }
                }
                item.isCheck = !(item.isCheck)
                // A null index falls back to position 0.
                oldIndex = index ?: 0
                mAdapter.notifyItemChanged(oldIndex)
            } else {
                item.isCheck = !(item.isCheck)
                mAdapter.notifyItemChanged(index ?: 0)
            }
        }
        binding.recyclerView.adapter = mAdapter
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.sureAddTv) {
            // Only items in pages already loaded can appear in the result.
            val list = mAdapter.data.filter { it.isCheck }
            val intent = Intent()
            intent.putParcelableArrayListExtra("selectList", ArrayList(list))
            intent.putExtra("paperType", paperType)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun onRefreshData() {
        mPageIndex = 0
        isLoadMore = false
        // The list is replaced from page 0, so the old position no longer applies.
        oldIndex = -1
        getStationTopicList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPageIndex++
        isLoadMore = true
        getStationTopicList()
    }

    private fun getStationTopicList() {
        viewModel.getStationTopicList("0", "3", mPageIndex, 20).observe(this) { result ->
            mAdapter.showList(mContext, mLoadingManager, binding.refreshLayout, result, isLoadMore) {
                // Null records become an empty list.
                modifyData(result.data?.records) ?: mutableListOf()
            }
            // A failed load-more rolls the page back, so the next load-more asks for the same page
            // again.
            if (isLoadMore && result.code != "0") mPageIndex--
        }
    }

    fun modifyData(list: MutableList<StationTopicBean>?): MutableList<StationTopicBean>? {
        // Matching is by id, since the page objects are new instances and not the ones passed in.
        val set = mSelectedTopicList?.map { it.id }?.toSet()
        // On load-more, positions continue after the current data. With 20 items loaded, page
        // index 3 maps to adapter position 23.
        val offset = if (isLoadMore) mAdapter.data.size else 0
        list?.forEachIndexed { index, item ->
            if (set?.contains(item.id) == true) {
                item.isCheck = true
                // Holds the adapter position of the last match in this page, which single-choice
                // mode clears on the next tap.
                oldIndex = offset + index
            }
        }
        return list
    }

}
