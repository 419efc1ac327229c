/*
 * Shows a searchable, paged list of majors inside a pull-to-refresh layout. Pull-to-refresh,
 * load-more and typing in the search box each set the shared page index and load-more flag, then
 * call getData. getData asks the view model for that page and, depending on the flag, either
 * replaces or appends the adapter's rows. A failed load-more steps the page index back. An option
 * selector with two tabs is filled with generated subject and category entries and then hidden. An
 * event message of type MAJOR_APPLY_SUCC starts a fresh refresh.
 */
package com.jalnevel.module.home.activity.major

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.MajorEntity
import com.jalnevel.module.common.bean.SelectOptionChildEntity
import com.jalnevel.module.common.bean.SelectOptionParentEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.MultiOptionSelectLayout
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.MyMajorAdapter
import com.jalnevel.module.home.databinding.ActivityAllMajorBinding
import com.jalnevel.module.home.viewmodel.MajorViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.network.bean.BaseResponseList
import org.json.JSONException

/**
 * @Description:    专业
 */
class MajorAllActivity : BaseBindingActivity<ActivityAllMajorBinding>(),OnRefreshLoadMoreListener {
    private val viewModel by lazy { ViewModelProvider(this)[MajorViewModel::class.java] }
    /**
     * Page requested next. Refresh and search reset it to 0, load-more raises it before the
     * request, and a failed load-more lowers it again.
     */
    private var mPageIndex = 0
    /**
     * Read by getData to decide whether the returned records are appended or replace the current
     * list.
     */
    private var isLoadMore = false
    private var mSubjectId: String? = null
    private var mCategoryId: String? = null
    private var mKeywords: String? = null
    private var mLoadingManager: LoadingAndRetryManager? = null
    /**
     * Assigned in initRecycler. Any read before that throws, so the adapter must be created before
     * a load result is handled.
     */
    private lateinit var mAdapter: MyMajorAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.all_major)
    }

    override fun initListener() {
        super.initListener()
        // Every text change starts over at page 0 in replace mode, so search results replace the
        // list instead of adding to it.
        binding.search.afterTextChange { s ->
            //搜索
            mKeywords = s
            isLoadMore = false
            mPageIndex = 0
            getData()
        }
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        binding.refreshLayout.autoRefresh()
        initRecycler()
        //多选
        val itemData: MutableList<MutableList<SelectOptionChildEntity>> =
            ArrayList()
        val itemChildrenData1 = mutableListOf<SelectOptionChildEntity>()
        val itemChildrenData2 = mutableListOf<SelectOptionChildEntity>()
        // The range 0..10 gives 11 entries per tab. Entry 0 is the no-limit choice with an empty
        // id. Entries 1 to 10 have ids "1" to "10", and their label is the resource text followed
        // by the number; for example, i = 3 gives id "3".
        for (i in 0..10) {
            if (i == 0) {
                itemChildrenData1.add(
                    SelectOptionChildEntity("", getString(com.jalnevel.module.common.R.string.title_no_limit))
                )
                itemChildrenData2.add(
                    SelectOptionChildEntity("", getString(com.jalnevel.module.common.R.string.title_no_limit))
                )
            } else {
                itemChildrenData1.add(
                    SelectOptionChildEntity(
                        "" + i,
                        getString(R.string.subject) + i
                    )
                )
                itemChildrenData2.add(
                    SelectOptionChildEntity(
                        "" + i,
                        getString(R.string.category) + i
                    )
                )
            }

        }
        itemData.add(itemChildrenData1)
        itemData.add(itemChildrenData2)

        val tabList = mutableListOf(
            SelectOptionParentEntity(this.getString(R.string.subject), ""),
            SelectOptionParentEntity(this.getString(R.string.category), "")
        )

        // The order of itemData matches tabList, so parent index 0 is subject and 1 is category.
        // onSelectItem reads its entry as itemData[parent][item].
        binding.layoutOption.setData(tabList, itemData, false, null, null,
            object : MultiOptionSelectLayout.Callback {
                override fun onSelectItem(
                    optionParentIndex: Int,
                    optionItemIndex: Int,
                    optionItemId: String?,
                ) {
                    // The selection only shows a toast; the filter fields sent to the request are
                    // left as they are.
                    ToastUtil.showToast(mContext, "选中了第" + optionParentIndex + " 选项的 " +
                            itemData[optionParentIndex][optionItemIndex])

                }

                override fun onSelectDate(date: String?) {

                }
            })
        // The selector is set up fully and then hidden straight away.
        binding.layoutOption.gone()
    }
    private fun initRecycler() {
        mAdapter = MyMajorAdapter(this, true)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener(object : MyMajorAdapter.OnItemClickListener {
            override fun onItemClick(
                type: Int,
                view: View,
                position: Int,
                bean: MajorEntity
            ) {
                // Click types 1 and 2 both open the detail screen with the clicked entry's id. Any
                // other type does nothing.
                when (type) {
                    1 -> {
                        //跳转详情
                        Routes.startActivity(
                            mContext,
                            "/module_home/activity/MajorDetailsActivity",
                            hashMapOf("id"  to bean.id)
                        )
                    }
                    2 -> {
                        Routes.startActivity(
                            mContext,
                            "/module_home/activity/MajorDetailsActivity",
                            hashMapOf("id"  to bean.id)
                        )
                    }
                }
            }
        })
    }

    private fun getData() {
        // The current category, subject, keywords and page are sent. The result is observed with
        // this activity as the lifecycle owner.
        viewModel.getAllMajorList(mCategoryId, mSubjectId, mKeywords, mPageIndex)
            .observe(this) {
                // Both indicators are finished on every result, success or failure, so whichever
                // one is spinning stops.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                // Only code "0" is treated as success. Any other code goes to the error branch.
                if ("0" == it.code) {
                    val map = it.data as BaseResponseList<MajorEntity>
                    val data: MutableList<MajorEntity> =
                        map.records
                    // After each successful page, load-more stays enabled only if the response
                    // reports that more records exist.
                    binding.refreshLayout.setEnableLoadMore(map.loadMoreEnable())
                    if (data.isNotEmpty()) {
                        // Example: a refresh loads page 0 and replaces the list, then a load-more
                        // loads page 1 and appends to it. An empty load-more page changes nothing.
                        if (isLoadMore) {
                            mAdapter.addData(data)
                        } else {
                            mAdapter.setNewInstance(data)
                        }
                    } else if (!isLoadMore) {
                        // An empty first page leaves the list empty and shows the empty-data view.
                        mAdapter.setNewInstance(ArrayList())
                        mAdapter.setEmptyView(ViewUtils.emptyDataView(mContext))
                    }
                } else {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                    // Only a failed load-more is rolled back. For example, if page 2 fails the
                    // index returns to 1, so the next load-more asks for page 2 again.
                    if (isLoadMore) mPageIndex--
                    mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext){
                        getData()
                    })
                }
            }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        //下拉刷新
        isLoadMore = false
        mPageIndex = 0
        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        //加载更多
        isLoadMore = true
        // The index is raised before the request, so getData asks for the next page.
        mPageIndex++
        getData()
    }

    @Throws(JSONException::class)
    override fun <T> onEventBusMessage(event: T,) {
        super.onEventBusMessage(event)
        if (event is EventMsg<*>) {
            when (event.type) {
                // The refresh triggered here goes through onRefresh, which reloads from page 0 and
                // replaces the list.
                EventMsg.MAJOR_APPLY_SUCC -> {
                    //重新加载数据
                    binding.refreshLayout.autoRefresh()
                }
            }
        }
    }
}
