/*
 * Check-in list screen. It shows mock check-in rows in a RecyclerView with pull-to-refresh and
 * load-more, and a three-column filter bar above them. init wires the adapter, the item click
 * leading to the detail screen, the filter data and the refresh listener. onRefresh and onLoadMore
 * rebuild or extend the adapter's data. The call order in onCreate matters: mockData uses
 * mAdapter, which is only assigned in init.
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
import com.jalnevel.module.common.bean.SelectOptionChildEntity
import com.jalnevel.module.common.bean.SelectOptionParentEntity
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.MultiOptionSelectLayout
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.my_class.R
import com.jalnevel.module.my_class.adapter.CheckInAdapter
import com.jalnevel.module.my_class.databinding.ActivityClassCheckInListBinding
import com.jalnevel.module.my_class.viewmodel.ClassListViewModel

/**
 * 签到列表 Activity
 * **/
class ClassCheckInListActivity : BaseBindingActivity<ActivityClassCheckInListBinding>(),
    OnRefreshLoadMoreListener {

    /**
     * adapter
     * **/
    private lateinit var mAdapter: CheckInAdapter

    /**
     * mock data
     * **/
    private var mDataList: MutableList<MockEntity> = ArrayList<MockEntity>()


    private val viewModel: ClassListViewModel by lazy {
        ViewModelProvider(this).get(ClassListViewModel::class.java)
    }

    /**
     * init must run before mockData, because reading the lateinit mAdapter earlier would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.title_check_in_page, false)


        getData()
        mockData()
    }


    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)

        // The adapter is created here and not at declaration, because it needs mContext from the
        // base class.
        mAdapter = CheckInAdapter(mContext)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = mAdapter


        // Every row opens the detail screen with the same fixed id, whatever row was tapped.
        mAdapter.setOnItemClickListener { _, _, _ ->
            ClassCheckInDetailActivity.toActivity(this,"111")
        }


        /***---------------mock data--------------**/

        val optionsItem0 = mutableListOf<SelectOptionChildEntity>()
        val optionsItem1 = mutableListOf<SelectOptionChildEntity>()
        val optionsItem2 = mutableListOf<SelectOptionChildEntity>()

        // 0..10 gives 11 entries per filter column. Index 0 is the "no limit" choice with an empty
        // id. Indexes 1 to 10 get ids "1" to "10" and labels made of the column name plus the
        // index, for example the class label followed by 3 for index 3.
        for (index in 0..10) {
            if (index == 0) {
                optionsItem0.add(
                    SelectOptionChildEntity(
                        "",
                        getString(com.jalnevel.module.common.R.string.title_no_limit)
                    )
                )
                optionsItem1.add(
                    SelectOptionChildEntity(
                        "",
                        getString(com.jalnevel.module.common.R.string.title_no_limit)
                    )
                )
                optionsItem2.add(
                    SelectOptionChildEntity(
                        "",
                        getString(com.jalnevel.module.common.R.string.title_no_limit)
                    )
                )
            } else {
                optionsItem0.add(
                    SelectOptionChildEntity(
                        index.toString(),getString(R.string.class_s)+index
                    )
                )
                optionsItem1.add(
                    SelectOptionChildEntity(
                        index.toString(),getString(R.string.title_check_in_type)+index
                    )
                )
                optionsItem2.add(
                    SelectOptionChildEntity(
                        index.toString(),getString(com.jalnevel.module.common.R.string.title_coach)+index
                    )
                )
            }
        }
        // The parent headers are in the same order as optionItems. Parent index 0 (class) uses
        // optionsItem0, 1 (check-in type) uses optionsItem1 and 2 (coach) uses optionsItem2.
        val dataList = mutableListOf(
            SelectOptionParentEntity(
                getString(R.string.class_s),
                ""
            ),
            SelectOptionParentEntity(
                getString(R.string.title_check_in_type),
                ""
            ),
            SelectOptionParentEntity(
                getString(com.jalnevel.module.common.R.string.title_coach),
                ""
            ),
        )
        val optionItems = mutableListOf(optionsItem0, optionsItem1, optionsItem2)
        binding.layoutOption.also {
            it.setData(dataList, optionItems, false,
                null,
                null,
                object : MultiOptionSelectLayout.Callback {
                    override fun onSelectItem(
                        optionParentIndex: Int,
                        optionItemIndex: Int,
                        optionItemId: String?
                    ) {
                        // The indexes from the callback are used to look up optionItems directly,
                        // so they must stay within the lists built above.
                        ToastUtil.showToast(
                            mContext,
                            "选中了第" + optionParentIndex + " 选项的 " + optionItems[optionParentIndex][optionItemIndex]
                        )
                    }

                    // No date option is in use here, so date callbacks are ignored.
                    override fun onSelectDate(date: String?) {}
                })
        }


        // The activity itself handles both refresh and load-more events.
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    private fun getData() {
    }

    private fun mockData() {
        val list = ArrayList<MockEntity>()
        // The range 0..16 adds 17 identical rows per call.
        for (i in 0..16) {
            list.add(MockEntity("111", "测试一"))
        }
        mAdapter.addData(list)
    }

    /**
     * Clearing the adapter's data and notifying it before mockData means a refresh always leaves
     * exactly 17 rows.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mAdapter.data.clear()
        mAdapter.notifyDataSetChanged()
        mockData()
        // The refresh and load-more animations must be finished explicitly, or the indicators keep
        // spinning.
        binding.refreshLayout.finishRefresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Load-more appends another 17 rows to the existing ones, so the list grows by 17 each
        // time.
        mockData()
        binding.refreshLayout.finishLoadMore()
    }


    companion object {

        const val CLASS_NAME = "className"
        const val CLASS_ID = "classId"


        /**
         * 跳转签到列表 {@link ClassCheckInListActivity}
         */
        fun toActivity(
            activity: Activity,
            classId: String,
        ) {
            activity.apply {
                val intent = Intent(this, ClassCheckInListActivity::class.java)
                intent.putExtra(CLASS_ID, classId)
                intent.putExtra(CLASS_NAME, classId)
                startActivity(intent)
            }
        }
    }
}
