/*
 * Shows the user's collected courses as a paged list with pull-to-refresh and load-more, and opens
 * a course's home page when an item is tapped. Setup runs from onStateCreate through init, which
 * wires the refresh listener and adapter, reads the tenant id, shows the loading view and requests
 * page 0. Every request goes through getData, which asks CollectViewModel for the page in
 * mPageIndex and hands the result to showList. The flag isLoadMore tells showList whether to
 * append or replace. Refresh, retry, resume and school-switch events all reset to page 0, while
 * load-more advances one page.
 */
package com.jalnevel.module.home.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.bean.HomeModuleConfig
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.ktx.showList
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.home.activity.collect.MyCollectActivity
import com.jalnevel.module.home.adapter.CollectCourseAdapter
import com.jalnevel.module.home.databinding.FragmentCollectionCourseBinding
import com.jalnevel.module.home.databinding.ItemCollectCourseBinding
import com.jalnevel.module.home.viewmodel.CollectViewModel
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.Routes
import org.json.JSONException

class CollectionCourseFragment : BaseBindingFragment<FragmentCollectionCourseBinding>(),
    OnRefreshLoadMoreListener {

    private val viewModel: CollectViewModel by lazy {
        ViewModelProvider(this)[CollectViewModel::class.java]
    }

    /**
     * Zero-based index of the page being requested; it is advanced before a load-more request and
     * stepped back if that request fails.
     */
    private var mPageIndex = 0

    /**
     * Read inside the result callback, so it holds the value current when the result arrives, not
     * when the request was made.
     */
    private var isLoadMore = false

    private lateinit var mAdapter: CollectCourseAdapter

    private lateinit var mLoadingManager: LoadingAndRetryManager

    /**
     * Stays null when the host is not MyCollectActivity and is passed to the view model unchanged.
     */
    private var tenantId: String? = null

    companion object {
        private const val TYPE = "TYPE"

        /**
         * Stores the given type in the arguments under the TYPE key.
         */
        @JvmStatic
        fun newInstance(type: Int): CollectionCourseFragment {
            val fragment = CollectionCourseFragment()
            val bundle = Bundle()
            bundle.putInt(TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onStateCreate() {
        // Calls init with its default argument, so the views are set up only after the base state
        // is created.
        super.onStateCreate()
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        initAdapter()
        // The tenant id comes from a MyCollectActivity host (CollectionActivity has none), is read once
        // here and later replaced by tenant events.
        tenantId = (activity as? MyCollectActivity)?.tenantId

        // Wraps the recycler view so loading and retry views can cover it; tapping retry reloads
        // from page 0.
        mLoadingManager = LoadingAndRetryManager(
            binding.recyclerView,
            object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    retryView.setOnClickListener { onRefreshData() }
                }
            })
        mLoadingManager.showLoading()
        onRefreshData()
    }

    private fun initAdapter() {
        val context = requireContext()
        mAdapter = CollectCourseAdapter(context)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = mAdapter
        // The position indexes the adapter's data list, and that item is sent to the course screen
        // under the "courseData" key.
        mAdapter.setOnItemClickListener { adapter, _, i ->
            val courseEntity = adapter.data[i] as CourseEntity
            val map = HashMap<String, Any>()
            map["courseData"] = courseEntity
            Routes.startActivity(
                requireActivity(),
                "/module_course/activity/CourseHomeActivity",
                map
            )
        }
    }

    @Throws(JSONException::class)
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>) {
            // A school switch puts the event payload, which may be null, in place of the tenant id
            // and reloads from the first page.
            if (event.code == HomeModuleConfig.MINE_SCHOOL_SWITCH_FLAG) {
                tenantId = event.t as String?
                onRefreshData()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads page 0 on every resume, so the first display requests page 0 from both init and
        // here.
        onRefreshData()
    }

    private fun getData(tenantId: String?) {
        viewModel.getMyCollectedCourse(tenantId, mPageIndex).observe(this) { result ->
            (mAdapter as BaseBindingQuickAdapter<CourseEntity?, ItemCollectCourseBinding?>).showList(
                requireContext(),
                mLoadingManager,
                binding.refreshLayout,
                result,
                isLoadMore
            )
            // Undoes a failed load-more step: if page 3 fails, mPageIndex falls back to 2, so the
            // next load-more asks for page 3 again.
            if (isLoadMore && result.code != "0") mPageIndex--
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    private fun onRefreshData() {
        // Clearing isLoadMore makes showList replace the list rather than append to it.
        isLoadMore = false
        mPageIndex = 0
        getData(tenantId)
    }


    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The index is bumped before the request, so getData asks for the next page.
        isLoadMore = true
        ++mPageIndex
        getData(tenantId)
    }

}
