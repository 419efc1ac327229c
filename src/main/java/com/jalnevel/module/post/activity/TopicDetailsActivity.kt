/*
 * Shows one topic's header (name, description and three counts) from the TopicListBean passed in
 * the launching intent, above two tabs of post lists. As the AppBarLayout collapses, the title bar
 * fades in and the header fades out. Pull-to-refresh is passed to the fragment on the currently
 * selected tab, which the page-change callback tracks in mCurrentIndex. The refresh spinner stops
 * only when onMessageEvent receives the refresh-complete code. The join button opens the
 * release-post route, passing the same bean.
 */
package com.jalnevel.module.post.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.jalnevel.module.common.bean.CommonModuleConfig
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.TopicListBean
import com.jalnevel.module.common.fragment.PostChildListFragment
import com.jalnevel.module.common.ktx.statusDefaultHeight
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.adapter.BaseViewPagerAdapter
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.post.R
import com.jalnevel.module.post.databinding.ActivityTopicDetailsBinding

/**
 * 话题详情
 * */
class TopicDetailsActivity : BaseBindingActivity<ActivityTopicDetailsBinding>(false), OnRefreshListener {
    /**
     * Holds the two tab pages in tab order, so an index here matches both a ViewPager2 position
     * and a tab title index.
     */
    val postChildFragmentList = mutableListOf<Fragment>()
    private lateinit var adapter: BaseViewPagerAdapter
    private var topicListBean: TopicListBean? = null
    /**
     * Starts empty because it maps the list before any fragment is added. It is recomputed once
     * the pages exist, and containsItem depends on it matching the current list.
     */
    var pageIds = postChildFragmentList.map { it.hashCode().toLong() }

    /**
     * Written only by the page-change callback and read by onRefresh. It stays 0 until a page is
     * selected, which matches the first tab.
     */
    private var mCurrentIndex = 0//当前页面的selectIndex
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(-1, isFullStatus = true)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Read with the key "TopicListBean", the same key TopicListActivity uses when opening this
        // screen. If it is absent, the bean stays null and every header field shows an empty
        // string.
        topicListBean = intent.getParcelableExtra("TopicListBean")
        binding.statusView.statusDefaultHeight()
        binding.statusView2.statusDefaultHeight()
        binding.statusView3.statusDefaultHeight()
        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            // 按折叠比例切换标题栏与头部的透明度
            val fraction: Float = (Math.abs(verticalOffset * 1.0f) / appBarLayout.totalScrollRange)

            // Given totalScrollRange 300 and offset -150, fraction is 0.5, so both views are half
            // visible. At offset -300, the title is fully shown and the header is hidden.
            binding.titleTv.alpha = fraction
            binding.topicDetailsTitle.headLayout.alpha = 1 - fraction
        }
        binding.titleTv.text = topicListBean?.name ?: ""
        binding.topicDetailsTitle.topicTitleTv.text = topicListBean?.name ?: ""
        binding.topicDetailsTitle.topicDesTv.text = topicListBean?.description ?: ""
        binding.topicDetailsTitle.joinNumTv.text = topicListBean?.joinNum?.toString() ?: ""
        binding.topicDetailsTitle.postNumTv.text = topicListBean?.momentCount?.toString() ?: ""
        binding.topicDetailsTitle.viewNumTv.text = topicListBean?.exposureNum?.toString() ?: ""
        initViewPager()
    }

    override fun initListener() {
        super.initListener()
        binding.imgBack.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.joinTopicImg.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.imgBack -> finish()
            binding.joinTopicImg -> {
                val params = HashMap<String, Any>()
                // Without a bean the params map stays empty, but the release-post route is still
                // started.
                topicListBean?.let {
                    params["topicListBean"] = it
                }
                Routes.startActivity(this, "/module_post/activity/ReleasePostActivity", params)
            }
        }
    }

    override fun <T : Any?> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>) {
            when (event.code) {
                // The activity never stops the refresh indicator by itself after onRefresh. This
                // event is what ends it.
                CommonModuleConfig.POST_REFRESH_COMPLETE_FLAG -> {
                    finishRefresh()
                }
            }
        }
    }

    /**
     * 完成刷新
     * */
    private fun finishRefresh() {
        binding.refreshLayout.finishRefresh()
    }

    private fun initViewPager() {
        val list = mutableListOf<String>()
        list.add(getString(R.string.best_hot))
        list.add(getString(R.string.best_new_release))

        // The first page is built with 1 and labelled with the first title, best_hot. The second
        // is built with 0 and labelled best_new_release.
        postChildFragmentList.add(PostChildListFragment.getInstance(topicListBean?.id, 1))
        postChildFragmentList.add(PostChildListFragment.getInstance(topicListBean?.id, 0))
        pageIds = postChildFragmentList.map { it.hashCode().toLong() }
        adapter = object : BaseViewPagerAdapter(this, postChildFragmentList) {
            // Item ids come from each fragment's hashCode. containsItem answers from pageIds, so
            // ids and pageIds must be derived from the same list.
            override fun getItemId(position: Int): Long =
                postChildFragmentList[position].hashCode().toLong()

            override fun containsItem(itemId: Long): Boolean = pageIds.contains(itemId)
        }
        binding.viewPager2.adapter = adapter
        // The two flags are TabLayoutMediator's autoRefresh and smoothScroll, so tabs are rebuilt
        // when the adapter's data changes and tab clicks scroll smoothly.
        val mediator = TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager2,
            true,
            true
        ) { tab, position ->
            if (position < list.size) {
                tab.text = list[position]
            }
        }
        mediator.attach()
        // The callback is a property initialiser, so it already exists when init runs after
        // construction.
        binding.viewPager2.registerOnPageChangeCallback(callback)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The bounds check and type check mean a refresh for an unknown or non-post page does
        // nothing.
        if (mCurrentIndex < postChildFragmentList.size) {
            val mFragment = postChildFragmentList[mCurrentIndex]
            if (mFragment is PostChildListFragment) {
                mFragment.refreshData()
            }
        }
    }


    private val callback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mCurrentIndex = position
            }
        }
}
