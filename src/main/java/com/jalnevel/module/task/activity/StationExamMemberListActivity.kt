/*
 * Shows one exam's details in a collapsing header and a ViewPager2 with one
 * StationExamMemberListFragment page per class, each with its own tab. Every load goes through
 * refreshCurrentPageData, which fetches the details from ExamMemberListViewModel. On success,
 * showData fills the header and updates type and examStatus. After that, the page list is rebuilt
 * from the class list. The pages are rebuilt by clearing examMemberFragmentList, recomputing
 * pageIds and notifying the adapter. Reloads are triggered by pull-to-refresh, onRestart and
 * certain event-bus messages.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.jalnevel.module.common.bean.CommonModuleConfig
import com.quaviren.popwindow.PopWindow
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.CoachGradeBean
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.listToString
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.toPx
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.adapter.BaseViewPagerAdapter
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.task.R
import com.jalnevel.module.task.bean.CoachExamDetailsBean
import com.jalnevel.module.task.databinding.ActivityStationExamMemberListBinding
import com.jalnevel.module.task.databinding.StationExamInfoHintBinding
import com.jalnevel.module.task.fragment.StationExamMemberListFragment
import com.jalnevel.module.task.viewModel.ExamMemberListViewModel
import kotlin.math.abs

/**
 * @description:考试详情界面
 */
class StationExamMemberListActivity : BaseBindingActivity<ActivityStationExamMemberListBinding>(),
    OnRefreshListener {
    /**
     * Id of the trailing extra class entry that addOtherClass appends. It is added only for type 1
     * when there is more than one class entry.
     */
    companion object{
        const val OTHER_CLASS_ID="TEMPORARY_CANDIDATES"
    }
    /**
     * 考试类型
     * */
    var type = 0

    /**
     * 考试id
     * */
    var examId = ""

    /**
     * 当前租户类型
     * */
    var currentTenantType = 0

    /**
     * 考试详情
     * */
    var coachExamDetailsBean: CoachExamDetailsBean? = null

    /**
     * 当前考试的状态
     * 1，已发布 /全部
     * 2，进行中
     * 3，未开始
     * 4,考试中
     * 5，已结束
     * */
    var examStatus = 0


    /**
     * 考试科目
     * */
    var mSubjectContentData: SubjectContentEntity? = null


    /**
     * Index of the page last selected in the ViewPager2, written by callback on every page change.
     */
    private var currentPosition = 0


    /**
     * 班级列表
     * */
    var classList = mutableListOf<CoachGradeBean>()

    /**
     * 每个班级对应的考生列表页面
     * */
    private val examMemberFragmentList = mutableListOf<Fragment>()

    /**
     * Item ids the adapter's containsItem accepts. It starts empty because the list is empty at
     * construction. It must be recomputed after every change to examMemberFragmentList and before
     * notifyDataSetChanged, or the adapter treats the current pages as absent.
     */
    private var pageIds = examMemberFragmentList.map { it.hashCode().toLong() }

    /**
     * Created in initViewPager, which init runs before the first refreshCurrentPageData. So it is
     * set before any load callback calls notifyDataSetChanged on it.
     */
    private lateinit var adapter: BaseViewPagerAdapter

    /**
     * Holds the single page created for a type 3 exam whose details carry no classes.
     */
    private var examMemberFragment: StationExamMemberListFragment? = null

    /**
     * Scoped to this activity, so every coachExamDetails call uses the same view-model instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this@StationExamMemberListActivity).get(
            ExamMemberListViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        init(R.string.exam_details, true, true)
    }

    /**
     * Reads the intent extras, falling back to 0 or "" when they are missing. The view pager must
     * be set up before the first data request, because the request's callback uses the adapter.
     */
    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)

        // This value is only the starting type; showData replaces it with the type from the loaded
        // details.
        type = intent?.getIntExtra("type", 0) ?: 0
        examId = intent?.getStringExtra("examId") ?: ""
        currentTenantType = intent?.getIntExtra("currentTenantType", 0) ?: 0

        // All three status-bar spacer views get the status bar height, so the header content
        // starts below the system bar.
        binding.statusView.apply {
            val layoutParams = this.layoutParams
            layoutParams.height = DensityUtil.getStatusHeighByDensity(mContext)
            this.layoutParams = layoutParams
        }
        binding.statusView2.apply {
            val layoutParams = this.layoutParams
            layoutParams.height = DensityUtil.getStatusHeighByDensity(mContext)
            this.layoutParams = layoutParams
        }

        binding.statusView3.apply {
            val layoutParams = this.layoutParams
            layoutParams.height = DensityUtil.getStatusHeighByDensity(mContext)
            this.layoutParams = layoutParams
        }

        // The offset runs from 0 (fully expanded) to minus totalScrollRange (fully collapsed), so
        // the toolbar fades in as the header collapses. For example, with a range of 300 and an
        // offset of -150, the fraction is 0.5, so the toolbar is half opaque.
        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, i ->

            //滚动的比率
            val fraction = abs(i * 1f / appBarLayout.totalScrollRange)
            binding.toolbar.alpha = fraction
        }

        initViewPager()

        refreshCurrentPageData()

    }

    override fun initListener() {
        super.initListener()

        binding.refreshLayout.setOnRefreshListener(this)

        binding.apply {
            imgBack.setOnClickListener(this@StationExamMemberListActivity)
            examInfoTv.setOnClickListener(this@StationExamMemberListActivity)
            topicNumLayout.setOnClickListener(this@StationExamMemberListActivity)
        }
    }

    /**
     * Routes taps on the back button, the exam-info text and the topic-count row.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.imgBack -> {
                finish()
            }
            // Does nothing until the details have loaded at least once.
            binding.examInfoTv -> {
                if (coachExamDetailsBean != null) {
                    val stationExamInfoHintBinding = StationExamInfoHintBinding.inflate(layoutInflater)
                    stationExamInfoHintBinding.examTypeTv.text = getString(R.string.ground_station_exam)
                    // For types 0 and 2, the hint shows duration and question count. The duration
                    // is treated as milliseconds: 5,400,000 / 60 / 1000 gives 90 minutes. Other
                    // types show the subject content name instead.
                    stationExamInfoHintBinding.examStandardTv.text = if (type == 0 || type == 2) {
                        getString(com.jalnevel.module.common.R.string.exam_standard2, coachExamDetailsBean?.examDuration?.div(60)
                            ?.div(1000)?.toInt() ?: 0, coachExamDetailsBean?.itemCount ?: 0)
                    } else {
                        coachExamDetailsBean?.content?.name
                    } ?: ""
                    val map = mapOf(
                        "0" to getString(com.jalnevel.module.common.R.string.pre_plan),
                        "1" to getString(com.jalnevel.module.common.R.string.re_plan),
                        "2" to getString(com.jalnevel.module.common.R.string.emergency_return2)
                    )
                    // For type 4, the comma-separated examContent codes are mapped to labels. For
                    // example, "0,2" becomes the pre_plan and emergency_return2 strings joined by
                    // a comma. Codes missing from the map are dropped by mapNotNull.
                    if (type == 4) {
                        stationExamInfoHintBinding.examStandardTv.text = coachExamDetailsBean?.examContent?.split(",")?.mapNotNull { map[it] }?.joinToString(",")
                    }
                    // An introduce value that fails MyTextUtil.isValidate is replaced by the
                    // R.string.line text.
                    stationExamInfoHintBinding.introduceContentTv.text = String.format(getString(R.string.test_instructions), if (MyTextUtil.isValidate(coachExamDetailsBean?.introduce)) coachExamDetailsBean?.introduce ?: ""
                    else getString(com.jalnevel.module.common.R.string.line))
                    // The hint layout is shown as an alert-style pop window with 30 horizontal
                    // margin converted to px. Its close image dismisses the window.
                    val window = PopWindow.Builder(this)
                        .setStyle(PopWindow.PopWindowStyle.PopAlert)
                        .setHorizontalMargins(30.toPx().toInt())
                        .addContentView(stationExamInfoHintBinding.root).show()
                    stationExamInfoHintBinding.closeImg.setOnClickListener {
                        window.dismiss()
                    }
                }
            }
            // Opens the topic details screen for this exam. paperType is sent as -1 when the
            // details have not loaded yet.
            binding.topicNumLayout -> {
                val params = hashMapOf<String, Any?>()
                params["examId"] = examId
                params["paperType"] = coachExamDetailsBean?.paperType ?: -1
                Routes.startActivity(mContext, "/module_task/activity/StationTopicDetailsActivity", params)
            }
        }
    }

    /**
     * Handles two event shapes: IMessageEvent by code, and EventMsg by type.
     */
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>) {
            when (event.code) {
                CommonModuleConfig.CHECK_EXAM_SUBMIT_SUCCESS_FLAG -> {
                    refreshCurrentPageData()
                }
                // Refreshes only the last page in the list. For type 1 with several classes, that
                // is the page built from the OTHER_CLASS_ID entry. The cast holds because only
                // StationExamMemberListFragment instances are ever added.
                2006 -> {
                    if (MyTextUtil.isValidate(examMemberFragmentList)){
                        (examMemberFragmentList[examMemberFragmentList.size - 1] as StationExamMemberListFragment)
                            .refreshData()
                    }
                }
            }

        } else if (event is EventMsg<*>) {
            // EventMsg types 45 and 23 reload the whole exam detail.
            if (event.type == 45 || event.type == 23)
                refreshCurrentPageData()
        }
    }

    /**
     * Item ids come from each fragment's hashCode. After a rebuild, the new instances get new ids,
     * so ViewPager2 replaces the old pages instead of keeping them.
     */
    private fun initViewPager() {
        adapter = object : BaseViewPagerAdapter(this@StationExamMemberListActivity, examMemberFragmentList) {
            override fun getItemId(position: Int): Long {
                return examMemberFragmentList[position].hashCode().toLong()
            }

            override fun containsItem(itemId: Long): Boolean {
                return pageIds.contains(itemId)
            }

        }
        binding.viewPager2.adapter = adapter
        // Starts at 1. addStationExamMemberListFragment raises it to the page count once pages
        // exist.
        binding.viewPager2.offscreenPageLimit = 1
        // With autoRefresh set to true, the mediator re-creates the tabs whenever the adapter is
        // notified. Tab text is set only when the position has a class entry and the type is not
        // 3.
        TabLayoutMediator(binding.tabLayout, binding.viewPager2, true, true)
        { tab, position ->
            if (position < classList.size && type != 3) {
                tab.text = classList[position].name
            }
        }.attach()

        binding.viewPager2.registerOnPageChangeCallback(callback)
    }

    /**
     * For type 1, an "all" entry with an empty id is put first. If the list then has more than one
     * entry, an "other" entry is added last. For example, classes [A, B] become [all, A, B,
     * other], giving four pages with indexes 0 to 3. No classes gives just [all], with one page.
     * Callers clear examMemberFragmentList before calling this.
     */
    private fun addStationExamMemberListFragment() {
        if (type == 1) {
            addAllClass()
            if (classList.size > 1) {
                addOtherClass()
            }
        }
        classList.forEachIndexed { index, _ ->
            examMemberFragmentList.add(StationExamMemberListFragment.newInstance(index, coachExamDetailsBean?.permanent ?: 0, coachExamDetailsBean?.licenseAuth ?: 0))
        }
        pageIds = examMemberFragmentList.map { it.hashCode().toLong() }
        // Keeping every page alive means switching tabs never re-creates a page. The size guard
        // matters because ViewPager2 rejects a limit of 0.
        if (examMemberFragmentList.size > 0) {
            binding.viewPager2.offscreenPageLimit = examMemberFragmentList.size
        }

        adapter.notifyDataSetChanged()
    }

    /**
     * Always inserted at index 0, so the "all" page is the first tab.
     */
    private fun addAllClass() {
        val coachGradeBean = CoachGradeBean()
        coachGradeBean.id = ""
        coachGradeBean.name = "${getString(R.string.all)}"
        classList.add(0, coachGradeBean)
    }

    private fun addOtherClass() {
        val coachGradeBean = CoachGradeBean()
        coachGradeBean.id= OTHER_CLASS_ID
        coachGradeBean.name = "${getString(R.string.other_student)}"
        classList.add(coachGradeBean)
    }
    /**
     * Only records the selected position; it is unregistered in onDestroy.
     */
    private val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            currentPosition = position
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.viewPager2.unregisterOnPageChangeCallback(callback)
    }

    /**
     * Public wrappers that end the refresh layout's pull-down and load-more animations.
     */
    fun finishRefresh() {
        binding.refreshLayout.finishRefresh()
    }

    fun finishLoadMore() {
        binding.refreshLayout.finishLoadMore()
    }

    /**
     * Stores type, status and details before anything else. coachExamDetails then relies on the
     * updated type when it builds the pages.
     */
    fun showData(data: CoachExamDetailsBean?) {
        type = data?.type ?: 0
        examStatus = data?.status ?: 0
        coachExamDetailsBean = data
        binding.topBgImg.setBackgroundResource(
            when (type) {
                0 -> {
                    R.mipmap.theory_exam_bg_img
                }
                2 -> {
                    R.mipmap.repair_exam_bg_img
                }
                else -> {
                    com.jalnevel.module.common.R.mipmap.exam_bg_img
                }
            }
        )
        // Only type 2 gets the white back icon. No branch here sets another icon.
        if (type == 2) {
            binding.imgBack.setImageDrawable(ContextCompat.getDrawable(mContext, com.jalnevel.module.common.R.mipmap.white_back_img))
        }
        binding.toolbar.setBackgroundResource(
            when (type) {
                0 -> {
                    R.mipmap.theory_tool_bar_bg
                }
                2 -> {
                    R.mipmap.repair_tool_bar_bg
                }
                else -> {
                    R.mipmap.exam_tool_bar_bg
                }
            }
        )
        binding.nameTv.text = "${data?.name ?: ""}"
        val strStartTime = data?.startTime?.timestampToString()
        val strEndTime = data?.endTime?.timestampToString()
        // The subject line is visible only for types 1, 3 and 4. Type 4 shows the mapped
        // examContent labels; the others show the content name.
        binding.subjectTv.visibleOrGone(type == 1 || type == 3 || type == 4)
        val map = mapOf(
            "0" to getString(com.jalnevel.module.common.R.string.pre_plan),
            "1" to getString(com.jalnevel.module.common.R.string.re_plan),
            "2" to getString(com.jalnevel.module.common.R.string.emergency_return2)
        )
        if (type == 4) {
            binding.subjectTv.text = data?.examContent?.split(",")?.mapNotNull { map[it] }?.joinToString(",")
        } else {
            binding.subjectTv.text = "${data?.content?.name ?: ""}"
        }
        // A permanent value of 1 shows the permanent label. Any other value, including null,
        // formats the start and end times through R.string.line2.
        binding.timeTv.text = if (data?.permanent == 1) getString(com.jalnevel.module.common.R.string.permanent) else String.format(
            getString(com.jalnevel.module.common.R.string.line2),
            strStartTime,
            strEndTime
        )
        val list = mutableListOf<String>()
        data?.gradeList?.forEach {
            list.add(it.name ?: "")
        }

        // The topic-count row is shown only when examContent contains the character "0"; a null
        // examContent hides it.
        binding.topicNumLayout.visibleOrGone((data?.examContent?.contains("0") == true))

        // paperType 0 or null shows the fixed-topic text. Any other value shows the random-topic
        // text with itemAllCount, defaulting to 0.
        binding.topicNumTv.text = if ((data?.paperType ?: 0) == 0) {
            getString(R.string.fixed_topic_num)
        } else {
            getString(R.string.random_topic_num, data?.itemAllCount ?: 0)
        }
        binding.classNameTv.text = list.listToString()
        // Both make-up rows are visible only when makeUpExam is exactly 0; null hides them.
        binding.makeUpExamTv.visibility = if (data?.makeUpExam == 0) View.VISIBLE else View.GONE
        binding.makeUpExamTimeTv.visibility = if (data?.makeUpExam == 0) View.VISIBLE else View.GONE
        val strMakeUpStartTime = data?.makeUpStartTime?.timestampToString()
        val strMakeUpEndTime = data?.makeUpEndTime?.timestampToString()
        binding.makeUpExamTimeTv.text = String.format(
            getString(R.string.make_up_exam_time2),
            strMakeUpStartTime,
            strMakeUpEndTime
        )
        // Each status picks its own label, background and text colour. A null status, or one
        // outside 1 to 5, leaves stateTv as it was.
        when (data?.status) {
            //已发布
            1 -> {
                binding.stateTv.text = getString(R.string.have_release)
                binding.stateTv.setBackgroundResource(com.jalnevel.module.common.R.drawable.gray_fill_shape2)
                binding.stateTv.setTextColor(
                    ContextCompat.getColor(
                        mContext, com.jalnevel.module.common.R.color.color_999999
                    )
                )
            }
            //进行中
            2 -> {
                binding.stateTv.text = getString(com.jalnevel.module.common.R.string.sign_uping)
                binding.stateTv.setBackgroundResource(com.jalnevel.module.common.R.drawable.yellow_fill_shape2)
                binding.stateTv.setTextColor(
                    ContextCompat.getColor(
                        mContext, R.color.color_FBC547
                    )
                )
            }
            //未开始
            3 -> {
                binding.stateTv.text = getString(R.string.no_start)
                binding.stateTv.setBackgroundResource(com.jalnevel.module.common.R.drawable.yellow_fill_shape2)
                binding.stateTv.setTextColor(
                    ContextCompat.getColor(
                        mContext, R.color.color_FBC547
                    )
                )
            }
            //考试中
            4 -> {
                binding.stateTv.text = getString(com.jalnevel.module.common.R.string.examing2)
                binding.stateTv.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_blue_radius2_29499ffd)
                binding.stateTv.setTextColor(
                    ContextCompat.getColor(
                        mContext, com.jalnevel.module.lib_base.R.color.theme_color2
                    )
                )
            }
            //已结束
            5 -> {
                binding.stateTv.text = getString(R.string.have_end)
                binding.stateTv.setBackgroundResource(com.jalnevel.module.common.R.drawable.green_fill_shape2)
                binding.stateTv.setTextColor(
                    ContextCompat.getColor(
                        mContext, R.color.color_32DE82
                    )
                )
            }
        }
    }

    /**
     * With no pages yet, this reloads the details and ends the refresh animation at once.
     * Otherwise each page runs its own refreshData, and this method does not end the animation.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (examMemberFragmentList.isEmpty()) {
            refreshCurrentPageData()
            finishRefresh()
            return
        }
        for (fragment in examMemberFragmentList){
            (fragment as StationExamMemberListFragment).refreshData()
        }
    }

    /**
     * Reloads whenever the activity comes back from the stopped state.
     */
    override fun onRestart() {
        super.onRestart()
        refreshCurrentPageData()
    }

    /**
     * 刷新当前界面数据
     * */
    private fun refreshCurrentPageData() {
        coachExamDetails(examId)
    }

    /**
     * Each call observes a newly returned LiveData. A code of "0" is success; any other code ends
     * the refresh and shows the server message.
     */
    private fun coachExamDetails(examId: String) {
        viewModel.coachExamDetails(examId).observe(this@StationExamMemberListActivity, {
            if (it.code == "0") {
                if (it.data != null) {
                    showData(it.data)

                    mSubjectContentData = it.data?.content
                    val hasGrades = it.data?.gradeList?.isNotEmpty() == true

                    // When the details carry classes, the pages are rebuilt from them. For type 1,
                    // the extra "all" and "other" entries are added too.
                    if (hasGrades) {
                        examMemberFragmentList.clear()
                        classList = it.data?.gradeList?.toMutableList() ?: mutableListOf()
                        addStationExamMemberListFragment()
                    } else {
                        // Type 3 without classes hides the class row and the tabs, and shows one
                        // page with index 0. pageIds is recomputed before the adapter is notified.
                        if (type == 3) {
                            binding.classLinear.gone()
                            binding.tabLayout.gone()
                            examMemberFragmentList.clear()
                            examMemberFragment = StationExamMemberListFragment.newInstance(0, coachExamDetailsBean?.permanent
                                ?: 0, coachExamDetailsBean?.licenseAuth ?: 0)
                            examMemberFragmentList.add(examMemberFragment!!)
                            pageIds = examMemberFragmentList.map { it.hashCode().toLong() }
                            adapter.notifyDataSetChanged()
                        } else {
                            examMemberFragmentList.clear()
                            classList = mutableListOf()
                            addStationExamMemberListFragment()
                        }
                    }
                }
            } else {
                // Ends the pull-to-refresh so the indicator does not stay visible after a failed
                // load.
                binding.refreshLayout.finishRefresh()
                ToastUtil.showToast(mContext, it.msg)
            }
        })
    }


}
