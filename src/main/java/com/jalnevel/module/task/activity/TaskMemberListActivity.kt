/*
 * Shows a coach task's header details and a tab pager with one member-list page per class of the
 * task. init reads taskId, type and status from the intent, sizes the status-bar spacers, ties the
 * toolbar's fade to the app bar's collapse, builds the pager, then calls coachTaskDetails. That
 * call observes two view-model requests; the details result fills the header and rebuilds the
 * fragment list, tab names and page ids. Pull-to-refresh repeats the requests, and an event with
 * code 1006 asks every page fragment to reload.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.CoachGradeBean
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.TaskDetailsBean
import com.jalnevel.module.common.ktx.listToString
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.adapter.BaseViewPagerAdapter
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.task.R
import com.jalnevel.module.task.databinding.ActivityTaskMemberListBinding
import com.jalnevel.module.task.fragment.TaskMemberListFragment
import com.jalnevel.module.task.viewModel.TaskMemberListViewModel
import kotlin.math.abs

/**
 * 任务成员界面
 */
class TaskMemberListActivity :
    BaseBindingActivity<ActivityTaskMemberListBinding>(false),
    OnRefreshListener {

    /**
     * Lazy, so the ViewModel is obtained on first use, after the activity exists, and is scoped to
     * this activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[TaskMemberListViewModel::class.java]
    }

    /**
     * Set only from a successful details response; until then the do-task click returns without
     * doing anything.
     */
    private var mTaskDetailsBean: TaskDetailsBean? = null

    private lateinit var adapter: BaseViewPagerAdapter

    /**
     * Kept in step with the selected page by callback.
     */
    private var currentPosition = 0
    /**
     * 任务状态
     */
    var taskStatus = 0
    /**
     * 任务类型 0理论任务 1实操任务
     */
    var type = 0

    /**
     * Empty string when the intent has no "taskId" extra.
     */
    var taskId = ""

    //教练任务班级fragment列表
    val taskMemberFragmentList = mutableListOf<Fragment>()

    //教练任务班级信息
    var classList: List<CoachGradeBean> = mutableListOf()

    //用于条目更新
    var pageIds = taskMemberFragmentList.map {
        // Evaluated at construction while the fragment list is still empty, so it starts empty;
        // coachTaskDetails replaces it after each rebuild, and the adapter's containsItem reads
        // it.
        it.hashCode().toLong()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置状态栏透明
        init(title = -1, isFullStatus = true)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)

        // Missing extras fall back to "" and 0.
        taskId = intent?.getStringExtra("taskId").orEmpty()
        type = intent?.getIntExtra("type", 0) ?: 0
        taskStatus = intent?.getIntExtra("status", 0) ?: 0

        // Each of the three spacers is given the status-bar height from DensityUtil, since the
        // status bar is transparent.
        val layoutParams1 = binding.statusView.layoutParams
        layoutParams1.height = DensityUtil.getStatusHeighByDensity(mContext)
        binding.statusView.layoutParams = layoutParams1

        val layoutParams2 = binding.statusView2.layoutParams
        layoutParams2.height = DensityUtil.getStatusHeighByDensity(mContext)
        binding.statusView2.layoutParams = layoutParams2

        val layoutParams3 = binding.statusView3.layoutParams
        layoutParams3.height = DensityUtil.getStatusHeighByDensity(mContext)
        binding.statusView3.layoutParams = layoutParams3

        // The fraction is |offset| / totalScrollRange, 0 when fully expanded and 1 when collapsed;
        // for example offset -150 with range 300 gives toolbar alpha 0.5.
        binding.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val f = abs(verticalOffset * 1f) / appBarLayout.totalScrollRange
                Log.d("透明值为", "$f")
                binding.toolbar.alpha = f
            }
        )

        // Uses the type from the intent; it is not re-evaluated when the details response later
        // overwrites type.
        binding.tvDoTask.visibleOrGone(type == 1)

        initViewPager()

        coachTaskDetails(taskId)
    }

    override fun initListener() {
        super.initListener()
        // This activity is the listener for all four views; onClick dispatches on view identity.
        binding.refreshLayout.setOnRefreshListener(this)
        binding.detailsTv.setOnClickListener(this)
        binding.imgBack.setOnClickListener(this)
        binding.tvDoTask.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.imgBack -> {
                finish()
            }
            binding.detailsTv -> {
                val map = HashMap<String, Any>().apply {
                    put("taskRecordId", taskId)
                    put("isSeeDetails", true)
                }
                // type may already have been replaced by the server's value, so the route follows
                // the loaded task: 0 opens the theory details, any other value the practical one.
                if (type == 0) {
                    //理论作业
                    Routes.startActivity(mContext, "/module_task/activity/TeacherTheoryTaskDetailsActivity", map)
                } else {
                    //教练任务-实操作业详情
                    Routes.startActivity(mContext, "/module_task/activity/TeacherPracticalOperationTaskDetailsActivity", map)
                }
            }
            binding.tvDoTask -> {
                // Returns silently until the details request has succeeded.
                mTaskDetailsBean ?: return
                val map = HashMap<String, Any>().apply {
                    put("model", 2)
                    put("taskId", mTaskDetailsBean?.id.orEmpty())
                    put("taskName", mTaskDetailsBean?.name.orEmpty())
                }
                Routes.startActivity(this, "/module_fly/activity/BringFlyMonitorActivity", map)
            }
            else -> {
            }
        }
    }

    private fun initViewPager() {
        // Page ids are fragment hash codes, and containsItem answers from pageIds, so once the
        // list is rebuilt with new fragment instances the old ids are no longer contained and the
        // pager replaces those pages.
        adapter = object : BaseViewPagerAdapter(this, taskMemberFragmentList) {
            override fun getItemId(position: Int): Long {
                return taskMemberFragmentList[position].hashCode().toLong()
            }

            override fun containsItem(itemId: Long): Boolean {
                return pageIds.contains(itemId)
            }
        }
        binding.viewPager2.adapter = adapter
        // The two true flags are autoRefresh and smoothScroll, so tabs are regenerated when the
        // adapter's data changes; tab text is looked up in classList by position.
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager2,
            true, true
        ) { tab: TabLayout.Tab, position: Int ->
            //防止数据丢失异常
            if (position < classList.size) {
                tab.text = classList[position].name
            }
        }.attach()
        // Registered here and removed in onDestroy.
        binding.viewPager2.registerOnPageChangeCallback(callback)
    }

    /**
     * A property initializer, so it is built at construction, before onCreate calls initViewPager
     * to register it.
     */
    private val callback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPosition = position
            }
        }

    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        // Code 1006 makes every page reload; the cast holds because coachTaskDetails adds only
        // TaskMemberListFragment instances.
        if (event is IMessageEvent<*> && event.code == 1006) {
            //通知刷新数据
            taskMemberFragmentList.forEach {
                (it as TaskMemberListFragment).refreshData()
            }
        }
    }

    /**
     * 教练任务详情
     * @param taskId
     */
    private fun coachTaskDetails(taskId: String) {
        viewModel.coachTaskDetails(taskId).observe(this, { result ->
            if (result?.code == "0") {
                if (result.data != null) {
                    val data = result.data
                    mTaskDetailsBean = data
                    // Overwrites the intent's type with the server's, defaulting to 0 when absent.
                    type = data?.type ?: 0
                    binding.nameTv.text = data?.name.orEmpty()
                    //班级名称
                    val list = mutableListOf<String>()
                    data?.gradeList?.forEach {
                        list.add(it.name.orEmpty())
                    }
                    binding.classNameTv.text = list.listToString()
                    // Status 1 is shown as ongoing in blue, 2 as ended in grey, and anything else,
                    // including null, as unreleased in grey.
                    when (data?.status) {
                        1 -> { //进行中
                            binding.stateTv.setBackgroundResource(com.jalnevel.module.common.R.drawable.blue_fill_shape2)
                            binding.stateTv.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.color_4A6BF0
                                )
                            )
                            binding.stateTv.text = getString(R.string.on_go)
                        }
                        2 -> { //已结束
                            binding.stateTv.setBackgroundResource(com.jalnevel.module.common.R.drawable.gray_fill_shape2)
                            binding.stateTv.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    com.jalnevel.module.common.R.color.color_999999
                                )
                            )
                            binding.stateTv.text = getString(R.string.have_end)
                        }
                        else -> {//未发布
                            binding.stateTv.setBackgroundResource(com.jalnevel.module.common.R.drawable.gray_fill_shape2)
                            binding.stateTv.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    com.jalnevel.module.common.R.color.color_999999
                                )
                            )
                            binding.stateTv.text = getString(R.string.no_release)
                        }
                    }
                    //时间
                    val startTime = data?.releaseTime?.timestampToString()
                    val endTime = data?.endTime?.timestampToString()
                    //把发布时间 - 结束时间显示在上面
                    binding.timeTv.text = String.format(
                        getString(com.jalnevel.module.common.R.string.line2),
                        startTime,
                        endTime
                    )
                    //班级列表,防止重复数据
                    if (MyTextUtil.isValidate(result.data?.gradeList)) {
                        // Cleared first so a repeated refresh does not stack duplicate pages.
                        taskMemberFragmentList.clear()
                        classList = (result.data?.gradeList ?: mutableListOf()).toMutableList()
                        // Each fragment is created with its index, which matches its class's
                        // position in classList.
                        classList.forEachIndexed { index, value ->
                            taskMemberFragmentList.add(TaskMemberListFragment.newInstance(index))
                        }
                        if (taskMemberFragmentList.size > 0) {
                            // The limit equals the page count, so every page stays created; with 3
                            // classes the limit is 3.
                            binding.viewPager2.offscreenPageLimit = taskMemberFragmentList.size
                        }
                        //用于条目更新
                        pageIds = taskMemberFragmentList.map {
                            it.hashCode().toLong()
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        })

        viewModel.correctTaskGradeList(taskId).observe(this, { result ->
            if (result?.code == "0") {
                MyTextUtil.isValidate(result.data)
            } else {
                // On failure the server message is toasted, or an empty string if there is none.
                ToastUtil.showToast(mContext, result?.msg ?: "")
            }
        })
    }

    fun finishRefresh() {
        // Ends the pull-to-refresh indicator; onRefresh does not call it itself.
        binding.refreshLayout.finishRefresh()
    }

    fun finishLoadMore() {
        binding.refreshLayout.finishLoadMore()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A refresh reruns both requests with the same taskId.
        coachTaskDetails(taskId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the page callback registered in initViewPager.
        binding.viewPager2.unregisterOnPageChangeCallback(callback)
    }

}
