/*
 * Hosts the community main page: a status-bar spacer, a hot-topic list and a three-page ViewPager2
 * of PostChildListFragment instances with types 0, 1 and 2. The page-change callback keeps
 * mCurrentIndex and the tab images in step with the shown page, and search text and
 * pull-to-refresh are passed only to the page at that index. Hot topics come from
 * PostListViewModel.hotTopic, observed into HotTopicListAdapter. The refresh spinner keeps running
 * until a message event with POST_REFRESH_COMPLETE_FLAG arrives and finishRefresh stops it.
 */
package com.jalnevel.module.common.fragment

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.jalnevel.module.common.bean.CommonModuleConfig
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.R
import com.jalnevel.module.common.adapter.HotTopicListAdapter
import com.jalnevel.module.common.bean.EventType
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.TopicListBean
import com.jalnevel.module.common.databinding.FragmentPostListV2Binding
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.UDataUpManager
import com.jalnevel.module.common.viewmodel.PostListViewModel
import com.jalnevel.module.lib_base.adapter.BaseViewPagerAdapter2
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.Routes
import org.json.JSONException

/**
 * 社区主页面
 */
class PostListFragmentV2 : BaseBindingFragment<FragmentPostListV2Binding>(),
    OnRefreshListener{

    private val viewModel: PostListViewModel by viewModels()

    private lateinit var mHotTopicAdapter: HotTopicListAdapter

    val postChildFragmentList = mutableListOf<Fragment>()
    /**
     * This is computed while the fragment is constructed, when postChildFragmentList is still
     * empty, so it starts empty. initViewPager reassigns it once the pages exist, and containsItem
     * depends on it.
     */
    var pageIds:List<Long> = postChildFragmentList.map { it.hashCode().toLong() }
    private lateinit var adapter : BaseViewPagerAdapter2

    /**
     * Only the page-change callback writes this. It starts at 0, which matches the first page
     * ViewPager2 shows.
     */
    private var mCurrentIndex = 0

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    /**
     * initHotTopicRecycler must run before getHotTopic, because the observer uses the lateinit
     * mHotTopicAdapter.
     */
    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        val statusView = binding.statusView
        val layoutParams = statusView.layoutParams as ViewGroup.LayoutParams
        // The spacer view is set to the status bar's height, so the content below starts under the
        // status bar.
        layoutParams.height = DensityUtil.getStatusHeighByDensity(requireContext())
        statusView.layoutParams = layoutParams
        UDataUpManager.post(lifecycle, EventType.POST_LIST.eventId)
        binding.searchLayout.editText.hint = getString(R.string.post_search_hint)
        initHotTopicRecycler()
        initViewPager()
        getHotTopic()
    }

    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshListener(this)
        binding. newTabImg.setOnClickListener(this)
        binding.selectTabImg.setOnClickListener(this)
        binding. hotTabImg.setOnClickListener(this)
        binding. releaseImg.setOnClickListener(this)
        binding.hotTopicLayout.moreTv.setOnClickListener(this)
        binding.searchLayout.editText.afterTextChange {

            // The bounds check keeps the lookup from failing before the pages are added. The cast
            // holds because initViewPager adds only PostChildListFragment instances.
            if (mCurrentIndex < postChildFragmentList.size) {
                (postChildFragmentList[mCurrentIndex] as PostChildListFragment).search(it)
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Each position follows the order in initViewPager: new is 0 (type 0), hot is 1 (type 1)
        // and select is 2 (type 2). setCurrentItem fires the page callback, and that callback
        // updates the tab images.
        when (v) {
            binding.newTabImg -> {
                binding.viewPager2.setCurrentItem(0)
            }
            binding.hotTabImg -> {
                binding.viewPager2.setCurrentItem(1)
            }
            binding.selectTabImg -> {
                binding.viewPager2.setCurrentItem(2)
            }
            binding.hotTopicLayout.moreTv -> {
                Routes.startActivity(requireContext(), "/module_post/activity/TopicListActivity")
            }
            binding.releaseImg -> {
                Routes.startActivity(requireContext(), "/module_post/activity/ReleasePostActivity")
            }
        }
    }

    private fun initHotTopicRecycler() {
        binding.hotTopicLayout.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.hotTopicLayout.recyclerView.itemAnimator = null
        mHotTopicAdapter = HotTopicListAdapter(requireContext()){ b: TopicListBean ->
            Routes.startActivity(requireContext(), "/module_post/activity/TopicDetailsActivity", hashMapOf(
                "TopicListBean" to b
            ))
        }
        binding.hotTopicLayout.recyclerView.adapter = mHotTopicAdapter
    }

    private fun initViewPager() {
        // The order of these adds fixes each page's position, which onClick and setTabBg both rely
        // on.
        postChildFragmentList.add(PostChildListFragment.getInstance(type = 0))
        postChildFragmentList.add(PostChildListFragment.getInstance(type = 1))
        postChildFragmentList.add(PostChildListFragment.getInstance(type = 2))
        pageIds = postChildFragmentList.map { it.hashCode().toLong() }
        adapter = object : BaseViewPagerAdapter2(this, postChildFragmentList) {
            // getItemId and containsItem both use the hashCode of the same fragment objects. As
            // long as pageIds is rebuilt after every change to the list, each id that getItemId
            // returns is found by containsItem.
            override fun getItemId(position: Int): Long {
                return postChildFragmentList[position].hashCode().toLong()
            }
            override fun containsItem(itemId: Long): Boolean {
                return pageIds.contains(itemId)
            }
        }
        binding.viewPager2.adapter = adapter
        try {
            // This assumes the pager's first child is its inner RecyclerView. Any exception is
            // swallowed, so a failed cast only skips the overscroll setting.
            val recyclerView = binding.viewPager2.getChildAt(0) as RecyclerView
            recyclerView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        } catch (e: Exception) {
        }
        binding.viewPager2.registerOnPageChangeCallback(callback)
    }

    @Throws(JSONException::class)
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>){
            // Only this event code ends the pull-to-refresh animation; all other events are
            // ignored here.
            if (event.code == CommonModuleConfig.POST_REFRESH_COMPLETE_FLAG){
                finishRefresh()
            }
        }
    }

    /**
     * This reloads hot topics and only the visible page. The spinner keeps running until the
     * completion event reaches onMessageEvent.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        getHotTopic()
        if (mCurrentIndex < postChildFragmentList.size) {
            val f = postChildFragmentList[mCurrentIndex]
            if (f is PostChildListFragment) {
                f.refreshData()
            }
        }
    }

    /**
     * This is a property initializer, so it already exists when initViewPager registers it, even
     * though it is declared later.
     */
    private val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            mCurrentIndex = position
            setTabBg(position)
        }
    }

    private fun getHotTopic() {
        // A code of "0" counts as success; other codes change nothing. On an empty or null list
        // the section is hidden, but the adapter keeps its previous items.
        viewModel.hotTopic.observe(this) {
            if (it.code == "0") {
                binding.hotTopicLayout.parentLayout.visibleOrGone(!it.data.isNullOrEmpty())
                if (!it.data.isNullOrEmpty()) {
                    mHotTopicAdapter.setNewInstance(it.data?.toMutableList())
                }
            }
        }
    }
    private fun finishRefresh(){
        binding.refreshLayout.finishRefresh()
    }

    /**
     * A position outside 0 to 2 leaves the background and tab images as they are.
     */
    private fun setTabBg(position:Int){
        when(position){
            0 -> {
                binding.tabBgImg.setBackgroundResource(R.mipmap.new_post_tab_bg_img)
                binding.newTabImg.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.mipmap.post_new_tab_img_press))
                binding.selectTabImg.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.mipmap.post_select_tab_img))
                binding.hotTabImg.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.mipmap.post_hot_tab_img))
            }
            1 -> {
                binding.tabBgImg.setBackgroundResource(R.mipmap.hot_post_tab_bg_img)
                binding.newTabImg.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.mipmap.post_new_tab_img))
                binding.selectTabImg.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.mipmap.post_select_tab_img))
                binding.hotTabImg.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.mipmap.post_hot_tab_img_press))
            }
            2 -> {
                binding.tabBgImg.setBackgroundResource(R.mipmap.select_post_tab_bg_img)
                binding.newTabImg.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.mipmap.post_new_tab_img))
                binding.selectTabImg.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.mipmap.post_select_tab_img_press))
                binding.hotTabImg.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.mipmap.post_hot_tab_img))
            }
        }
    }
    companion object {
        /**
         * This creates a fragment with no arguments; all of its setup happens later, in init.
         */
        fun newInstance(): PostListFragmentV2 {
            return PostListFragmentV2()
        }
    }
}
