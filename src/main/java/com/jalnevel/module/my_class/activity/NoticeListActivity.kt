/*
 * Shows a notice list in a refreshable RecyclerView filled with placeholder MockEntity rows: a
 * refresh replaces the rows with 17 entries, and each load-more appends 7. toActivity starts the
 * screen with the class id in its intent extras.
 */
package com.jalnevel.module.my_class.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.MockEntity
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.my_class.R
import com.jalnevel.module.my_class.adapter.NoticeAdapter
import com.jalnevel.module.my_class.databinding.ActivityNoticeListBinding
import com.jalnevel.module.my_class.viewmodel.ClassListViewModel

class NoticeListActivity : BaseBindingActivity<ActivityNoticeListBinding>(),
    OnRefreshLoadMoreListener {

    private val viewModel by lazy { ViewModelProvider(this)[ClassListViewModel::class.java] }
    private lateinit var mAdapter: NoticeAdapter
    private var mDataList: List<MockEntity> = arrayListOf()


    companion object {
        const val CLASS_ID: String = "classId"
        const val CLASS_NAME: String = "className"
        fun toActivity(activity: Activity, classId: String) {
            val intent = Intent(activity, NoticeListActivity::class.java)
            intent.putExtra(CLASS_ID, classId)
            intent.putExtra(CLASS_NAME, classId)
            activity.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.title_notice, false)
        getData()
        mockData()
    }


    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        mAdapter = NoticeAdapter(mContext)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, _ ->
        }
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        // autoRefresh triggers onRefresh through the listener registered just above, so the
        // listener must be set first.
        binding.refreshLayout.autoRefresh()
    }


    /**
     * 填充测试数据
     */
    private fun mockData() {
        val dataList = ArrayList<MockEntity>()
        // Seventeen identical entries, each carrying the same two strings.
        for (index in 0 until 17) {
            dataList.add(MockEntity("111", "测试一"))
        }
        mAdapter.addData(dataList)
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Empties the adapter's list in place and notifies before refilling, so a refresh ends
        // with 17 rows instead of adding to the old ones.
        mAdapter.data.clear()
        mAdapter.notifyDataSetChanged()
        mockData()
        // Ends the refresh animation; without this call the header keeps spinning.
        binding.refreshLayout.finishRefresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val dataList = ArrayList<MockEntity>()
        // There is no end condition: each load-more adds 7 rows, so the list goes from 17 to 24 to
        // 31.
        for (index in 0 until 7) {
            dataList.add(MockEntity("111", "测试一"))
        }
        mAdapter.addData(dataList)
        // Ends the load-more footer animation so that the next load-more can start.
        binding.refreshLayout.finishLoadMore()
    }


    private fun getData() {
    }

}
