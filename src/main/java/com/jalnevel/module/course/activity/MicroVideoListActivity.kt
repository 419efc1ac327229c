/*
 * Shows a two-column grid of micro videos that can be filtered by a two-level category strip and
 * by a search keyword. Every filter change, search, retry or pull-to-refresh goes through
 * refreshData, which resets paging and asks the view model for page 0. Load-more asks for the next
 * page instead. Category selection state lives in the adapter entities and in two remembered
 * indexes. Play events sent over the event bus update the study count of the matching row in
 * place.
 */
package com.jalnevel.module.course.activity

import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.adapter.MicroVideoListAdapter
import com.jalnevel.module.common.adapter.TypeAdapter1
import com.jalnevel.module.common.adapter.TypeAdapter2
import com.jalnevel.module.common.bean.CourseCategoryEntity
import com.jalnevel.module.common.bean.EventType
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.showList
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.UDataUpManager
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.course.R
import com.jalnevel.module.course.databinding.ActivityMicroVideoListBinding
import com.jalnevel.module.course.viewmodel.MicroVideoListViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes

class MicroVideoListActivity : BaseBindingActivity<ActivityMicroVideoListBinding>(),
    OnRefreshLoadMoreListener {
    /**
     * Zero-based page number; refreshData sets it back to 0 and each load-more raises it by one,
     * so after a refresh and two load-mores it is 2.
     */
    private var mPageIndex = 0
    /**
     * Position of the checked first-row category, or -1 when none is checked. It becomes 0 once
     * categories load, because the prepended "all" entry starts out checked.
     */
    private var oldType1Index: Int = -1
    /**
     * Position of the checked second-row category, or -1. It is reset whenever a first-row item is
     * tapped, because the second row is then refilled.
     */
    private var oldType2Index: Int = -1
    /**
     * Category id sent with every page request, taken from whichever row was tapped last.
     */
    private var mCourseCategoryId: String? = null
    /**
     * Tells showList whether the current request came from load-more or from a refresh.
     */
    private var isLoadMore = false
    private lateinit var mAdapter: MicroVideoListAdapter
    private lateinit var mLoadingManager: LoadingAndRetryManager
    private lateinit var mTypeAdapter1: TypeAdapter1
    private lateinit var mTypeAdapter2: TypeAdapter2
    private var mCourseCategory: MutableList<CourseCategoryEntity> = mutableListOf()
    private val viewModel: MicroVideoListViewModel by lazy {
        ViewModelProvider(this)[MicroVideoListViewModel::class.java]
    }
    private var keywords: String? = null

    /**
     * The transition feature is requested before super.onCreate, because window features must be
     * requested before content is added.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        //共享元素退出动画
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        setExitSharedElementCallback(MaterialContainerTransformSharedElementCallback())
        window.setSharedElementsUseOverlay(false)
        super.onCreate(savedInstanceState)
        init(R.string.micro_video)
    }

    override fun init(
        title: Int,
        isRegisterEventBus: Boolean,
        isFullStatus: Boolean
    ) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // The loading and retry views wrap the video grid; retry reloads the first page.
        mLoadingManager = LoadingAndRetryManager(
            binding.recyclerView,
            object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    retryView.setOnClickListener { refreshData() }
                }
            })
        mLoadingManager.showLoading()
        binding.includeSearchLayout.editText.hint = getString(R.string.input_micro_video_name)
        initRecycler()
        // Only the first-row categories load here. The second row is filled when a first-row item
        // is tapped.
        getCourseCategory(true)
        refreshData()
    }

    override fun initListener() {
        super.initListener()
        binding.includeSearchLayout.searchTv.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.includeSearchLayout.searchTv) {
            // The trimmed text becomes the keyword for this and all later page requests until the
            // next search.
            keywords = binding.includeSearchLayout.editText.text.toString().trim()
            refreshData()
        }
    }

    private fun initRecycler() {
        binding.recyclerView.layoutManager = GridLayoutManager(mContext, 2)
        binding.recyclerView.itemAnimator = null
        // Tapping a video opens its detail screen, passing an empty id when the bean has none.
        mAdapter = MicroVideoListAdapter(mContext) { bean, _, _, _ ->
            Routes.startActivity(
                this,
                "/module_course/activity/MicroVideoDetailsActivity",
                hashMapOf("id" to (bean.id ?: ""))
            )
        }
        binding.recyclerView.adapter = mAdapter
        mTypeAdapter1 = TypeAdapter1(mContext)
        binding.typeRecycler1.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.typeRecycler1.adapter = mTypeAdapter1
        // Tapping the already checked item changes no check marks, but it still clears the child
        // checks, refills the second row and reloads.
        mTypeAdapter1.setOnItemClickListener { adapter, _, position ->
            val entity = (adapter.data[position] as CourseCategoryEntity)
            //标记选中状态
            if (position < mTypeAdapter1.data.size && oldType1Index != position) {
                entity.checked = true
                mTypeAdapter1.notifyItemChanged(position)
                //取消前一次的选中状态
                if (oldType1Index != -1) {
                    mTypeAdapter1.data[oldType1Index].checked = false
                    mTypeAdapter1.notifyItemChanged(oldType1Index)
                }
                oldType1Index = position
            }
            oldType2Index = -1
            // Child check flags are cleared so the refilled second row starts with nothing
            // selected.
            entity.children.forEach {
                it.checked = false
            }
            mCourseCategoryId = entity.id
            refreshData()
            mTypeAdapter2.setNewInstance(entity.children.toMutableList())
            // The second row is hidden when the chosen category has no children, for example the
            // "all" entry.
            binding.typeRecycler2.visibleOrGone(entity.children.isNotEmpty())
        }
        mTypeAdapter2 = TypeAdapter2(mContext)
        binding.typeRecycler2.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.typeRecycler2.adapter = mTypeAdapter2
        // Filtering on a child replaces the parent id in mCourseCategoryId; the first-row
        // selection is left as it is.
        mTypeAdapter2.setOnItemClickListener { adapter, _, position ->
            val entity = (adapter.data[position] as CourseCategoryEntity)
            //标记选中状态
            if (position < mTypeAdapter2.data.size && oldType2Index != position) {
                entity.checked = true
                mTypeAdapter2.notifyItemChanged(position)
                //取消前一次的选中状态
                if (oldType2Index != -1) {
                    mTypeAdapter2.data[oldType2Index].checked = false
                    mTypeAdapter2.notifyItemChanged(oldType2Index)
                }
                oldType2Index = position
            }
            mCourseCategoryId = entity.id
            refreshData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Posts the micro course list event id each time the screen resumes, tied to this
        // lifecycle.
        UDataUpManager.post(lifecycle, EventType.MICRO_COURSE_LIST.eventId)
    }

    override fun <T : Any?> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        when (event) {
            is EventMsg<*> -> {
                // The event data is the id of the played video. Only the first row with that id is
                // changed, and only that row is redrawn.
                if (event.type == EventMsg.MICRO_COURSE_PLAY_FLAG) {
                    (event.data as String?).apply {
                        for (index in 0 until mAdapter.data.size) {
                            val entity = mAdapter.data[index]
                            if (entity.id == this) {
                                // A null count counts as 0, so the first play shows 1.
                                entity.studyCount = (entity.studyCount ?: 0) + 1
                                mAdapter.notifyItemChanged(index)
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }

    /**
     * Resetting the page and flag first means the response is handled as a fresh first page.
     */
    private fun refreshData() {
        mPageIndex = 0
        isLoadMore = false
        getMicroCoursePage()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPageIndex++
        isLoadMore = true
        getMicroCoursePage()
    }

    /**
     * The category request always sends platform and 4 to the view model.
     */
    private fun getCourseCategory(platform: Boolean, businessType: Int? = null) {
        viewModel.getCourseCategory(platform, 4).observe(this) {
            // Only a "0" code is handled, and an empty list leaves the first row unfilled.
            if (it.code == "0") {
                mCourseCategory = it.data as MutableList<CourseCategoryEntity>
                if (mCourseCategory.isNotEmpty()) {
                    //添加全部到第一位
                    val list = mCourseCategory.toMutableList()
                    list.add(
                        0,
                        CourseCategoryEntity().also {
                            // With its empty id, tapping "all" sets mCourseCategoryId to that
                            // empty string.
                            it.id = ""
                            it.name = getString(com.jalnevel.module.common.R.string.title_all)
                            it.checked = true
                        }
                    )
                    oldType1Index = 0
                    mTypeAdapter1.setNewInstance(list)
                }
            }
        }
    }

    private fun getMicroCoursePage() {
        // Each call observes a new LiveData. showList receives the response, the adapter, the
        // loading views and the refresh layout, together with the isLoadMore flag, so it can tell
        // a first page from a later one.
        viewModel.getMicroCoursePage(mPageIndex, mCourseCategoryId, keywords).observe(this) {
            showList(
                mAdapter, mContext, mLoadingManager, binding.refreshLayout, it, isLoadMore
            )
        }
    }
}
