/*
 * Shows collected questions grouped into entries, with a header giving the total count, paged in
 * groups of 20 through pull-to-refresh and load-more. init sets up the loading view, reads the
 * tenant id, zeroes the header and builds the adapter, and initListener wires the refresh and
 * header-click handlers. Every request goes through getCollectQuestionStatistics, which fills the
 * list through showList and takes the total from the response's extData. Tapping an entry opens
 * ExerciseActivity for its categoryId. Tapping the header opens it with an empty categoryId, but
 * only when the total is above zero. Resume, refresh, retry and school-switch events restart at
 * page 0, while load-more advances one page.
 */
package com.jalnevel.module.home.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.bean.HomeModuleConfig
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.EventType
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.ktx.showList
import com.jalnevel.module.common.utils.UDataUpManager
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.home.R
import com.jalnevel.module.home.activity.collect.MyCollectActivity
import com.jalnevel.module.home.bean.CollectQuestionStatisticsBean
import com.jalnevel.module.home.bean.ErrorBankListAdapter
import com.jalnevel.module.home.databinding.ErrorBankListItemBinding
import com.jalnevel.module.home.databinding.FragmentCollectionTopicBinding
import com.jalnevel.module.home.viewmodel.ErrorBankViewModel
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.network.bean.BaseChildResponseList
import org.json.JSONException

class CollectionTopicFragment : BaseBindingFragment<FragmentCollectionTopicBinding>(),
    OnRefreshLoadMoreListener {

    private val viewModel: ErrorBankViewModel by lazy {
        ViewModelProvider(this)[ErrorBankViewModel::class.java]
    }

    /**
     * Stays null when the host is not MyCollectActivity; toDetails sends an empty string in that
     * case.
     */
    private var tenantId: String? = null

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }


    override fun init(isRegister: Boolean) {
        super.init(isRegister)

        // Tapping the retry view reloads from the first page.
        mLoadingManager = LoadingAndRetryManager(
            binding.recyclerView,
            object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    retryView.setOnClickListener { onRefreshData() }
                }
            })
        mLoadingManager.showLoading()

        // The tenant id comes from a MyCollectActivity host (CollectionActivity has none).
        tenantId = (activity as? MyCollectActivity)?.tenantId

        // Shows a count of 0 until the first response sets the real total.
        binding.totalTopicTv.text = String.format(getString(R.string.total_topic_num), 0)
        initRecycler()
    }

    private lateinit var adapter: ErrorBankListAdapter

    private var mPageIndex = 0

    private var isLoadMore = false

    private lateinit var mLoadingManager: LoadingAndRetryManager

    /**
     * Last total read from the response; it gates the header click in onClick.
     */
    private var totalCollectNum = 0

    private fun initRecycler() {
        // The click callback uses only the tapped entry's categoryId and ignores the position,
        // view and level arguments.
        adapter = ErrorBankListAdapter(
            requireContext(),
            2,
            { t, position, view, mHasBuyLevel ->
                toDetails(t.categoryId)
            })
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }

    /**
     * Each resume posts the practice event and fetches again from the first page.
     */
    override fun onResume() {
        super.onResume()
        UDataUpManager.post(lifecycle, EventType.APP_PRACTICE.eventId)
        onRefreshData()
    }

    private fun toDetails(categoryId: String) {
        val map = HashMap<String, Any>()
        map["categoryId"] = categoryId
        map["type"] = 2
        // Type 2 goes with every launch, and a null tenant id becomes an empty string so the map
        // never holds null.
        map["tenantId"] = tenantId ?: ""
        Routes.startActivity(requireContext(), "/module_task/activity/ExerciseActivity", map)
    }

    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        // This fragment is the header's click listener, and its clicks are routed to onClick.
        binding.chapterTitleLinear.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.chapterTitleLinear -> {
                // A header tap with no collected questions does nothing; otherwise the empty
                // categoryId opens the exercise screen without a single category.
                if (totalCollectNum > 0) {
                    toDetails("")
                }
            }
        }
    }

    @Throws(JSONException::class)
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>) {
            // A school switch puts the event payload, which may be null, in place of the tenant id
            // and reloads from page 0.
            if (event.code == HomeModuleConfig.MINE_SCHOOL_SWITCH_FLAG) {
                tenantId = event.t as String?
                onRefreshData()
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    private fun onRefreshData() {
        // Resetting to page 0 with isLoadMore false makes showList replace the list.
        mPageIndex = 0
        isLoadMore = false
        getCollectQuestionStatistics()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The index is bumped before the request, so the next page of 20 is asked for.
        ++mPageIndex
        isLoadMore = true
        getCollectQuestionStatistics()
    }

    private fun getCollectQuestionStatistics() {
        // Asks for page mPageIndex with a page size of 20; isLoadMore is read when the result
        // arrives.
        viewModel.getCollectQuestionStatistics2(tenantId, mPageIndex, 20).observe(this) {
            (adapter as BaseBindingQuickAdapter<CollectQuestionStatisticsBean?, ErrorBankListItemBinding?>).showList(
                requireContext(),
                mLoadingManager,
                binding.refreshLayout,
                it,
                isLoadMore
            )
            // A failed load-more steps the page back: a failure on page 2 returns mPageIndex to 1,
            // so the next load-more asks for page 2 again.
            if (isLoadMore && it.code != "0") mPageIndex--
            totalCollectNum = (it.data as BaseChildResponseList<*, *>?)?.extData as Int? ?: 0
            binding.totalTopicTv.text =
                String.format(getString(R.string.total_topic_num), totalCollectNum)
        }
    }


}
