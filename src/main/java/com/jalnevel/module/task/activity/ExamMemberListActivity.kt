/*
 * Shows an exam's header details above a tabbed pager of candidate-list fragments, one page per
 * class entry. On start it reads type, examId and tenant type from the intent, sizes the
 * status-bar spacers, builds the pager and then requests the exam details through the view model.
 * Each successful response repaints the header through showData and rebuilds classList and the
 * fragment list together. The adapter's item ids and the tab titles both read that shared state.
 * Details are reloaded on pull-to-refresh when no pages exist, on onRestart and on certain
 * event-bus codes; goExamTv opens the monitoring screen only after subject content has loaded and
 * the phone-state permission is granted.
 */
package com.jalnevel.module.task.activity

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jalnevel.module.common.bean.CommonModuleConfig
import com.quaviren.popwindow.PopWindow
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.CoachGradeBean
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.listToString
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.toPx
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.adapter.BaseViewPagerAdapter
import com.jalnevel.module.lib_base.bean.BasicUserBrief
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.task.R
import com.jalnevel.module.task.bean.CoachExamDetailsBean
import com.jalnevel.module.task.databinding.ActivityExamMemberListBinding
import com.jalnevel.module.task.databinding.ExamInfoHintBinding
import com.jalnevel.module.task.fragment.ExamMemberListFragment
import com.jalnevel.module.task.viewModel.ExamMemberListViewModel
import kotlin.math.abs

/**
 * @Description:考试/任务 考生列表
 */
class ExamMemberListActivity : BaseBindingActivity<ActivityExamMemberListBinding>(false),
    OnRefreshListener {
    /**
     * Written by the page-change callback whenever ViewPager2 selects a page.
     */
    private var currentPosition: Int = 0

    /**
     * OTHER_CLASS_ID is the id given to the extra tab that addOtherClass appends, which sets it
     * apart from the real classes taken from the exam's gradeList.
     */
    companion object {
        //临时考生
        const val OTHER_CLASS_ID = "TEMPORARY_CANDIDATES"
    }

    //类型 0:理论 1：实操 2：器材检修 3：1X实操
    var type: Int = 0

    //考试id
    var examId: String = ""

    //当前租户类型
    var currentTenantType = 0

    //考试科目内容
    var mSubjectContentData: SubjectContentEntity? = null

    //考试状态：1:已发布 2：报名中 3：未开始 4：考试中 5：已结束
    var examStatus = 0

    //考试内容
    var coachExamDetailsBean: CoachExamDetailsBean? = null

    /**
     * Tab source: position i here matches fragment i and tab i. It is replaced on every successful
     * details response, and synthetic "all" and "other" entries may be added around the real
     * classes.
     */
    var classList: MutableList<CoachGradeBean> = ArrayList()

    /**
     * Lazy, so the account's user brief is read once on first access, and later account changes
     * are not picked up.
     */
    private val userBean: BasicUserBrief? by lazy {
        AccountUtil.user?.basicUserBrief
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes true for both flags, which base init takes as isRegisterEventBus and
        // isFullStatus.
        init(R.string.exam_details, true, true)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // A missing intent or extra falls back to type 0, an empty examId and tenant type 0. type
        // is later overwritten by showData once details arrive.
        type = intent?.getIntExtra("type", 0) ?: 0
        examId = intent?.getStringExtra("examId") ?: ""
        currentTenantType = intent?.getIntExtra("currentTenantType", 0) ?: 0

        // Each of the three spacers is set to the status-bar height, so the content below them
        // starts under the status bar.
        binding.statusView.updateLayoutParams {
            height = DensityUtil.getStatusHeighByDensity(mContext)
        }
        binding.statusView2.updateLayoutParams {
            height = DensityUtil.getStatusHeighByDensity(mContext)
        }
        binding.statusView3.updateLayoutParams {
            height = DensityUtil.getStatusHeighByDensity(mContext)
        }

        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout: AppBarLayout, verticalOffset: Int ->
            val maxOffset: Int = appBarLayout.totalScrollRange
            // verticalOffset runs from 0 when expanded to minus totalScrollRange when collapsed,
            // so the toolbar fades in as the header collapses. With a range of 300 and an offset
            // of -150, alpha is 0.5.
            val alpha: Float = abs(verticalOffset * 1.0f).div(maxOffset)
            binding.toolbar.alpha = alpha

        }
        // btnStatus first uses the type from the intent. initViewPager must run before the details
        // request, because the response handler calls notifyDataSetChanged on the lateinit
        // adapter.
        btnStatus()
        initViewPager()
        refreshCurrentPageData()

    }

    override fun initListener() {
        super.initListener()
        // The activity itself listens for these clicks, and onClick picks the target view.
        binding.refreshLayout.setOnRefreshListener(this)
        binding.imgBack.setOnClickListener(this)
        binding.examInfoTv.setOnClickListener(this)
        binding.detailsTv.setOnClickListener(this)
        binding.goExamTv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.imgBack -> {
                finish()
            }
            //考试信息
            binding.examInfoTv -> {
                // Does nothing until a details response has filled coachExamDetailsBean.
                if (coachExamDetailsBean != null) {
                    val examInfoBinding: ExamInfoHintBinding =
                        ExamInfoHintBinding.inflate(layoutInflater)
                    // Types 1 and 3 share the practical label; type 2 and any other value get the
                    // repair label.
                    examInfoBinding.examTypeTv.text = when (type) {
                        0 -> getString(com.jalnevel.module.task.R.string.exam_theory)
                        1, 3 -> getString(com.jalnevel.module.task.R.string.exam_practical)
                        else -> getString(com.jalnevel.module.task.R.string.device_repair)
                    }
                    examInfoBinding.standardTv.text = getString(
                        if (type != 0 && type != 2) {
                            R.string.exam_subject
                        } else {
                            R.string.exam_standard
                        }
                    )
                    // Types 0 and 2 show the duration and item count. The duration is divided by
                    // 60 and then by 1000, so 5,400,000 becomes 90; practical types show the
                    // subject name instead.
                    examInfoBinding.examStandardTv.text = if (type != 0 && type != 2)
                        coachExamDetailsBean?.content?.name ?: ""
                    else
                        String.format(
                            getString(com.jalnevel.module.common.R.string.exam_standard2),
                            (coachExamDetailsBean?.examDuration ?: 0) / 60 / 1000,
                            coachExamDetailsBean?.itemCount ?: 0
                        )
                    when (type) {
                        0 -> {
                            examInfoBinding.qualifiedStandardTv.text = String.format(
                                getString(com.jalnevel.module.task.R.string.qualified_standard2),
                                DoubleUtil.scoreFormat(coachExamDetailsBean?.passScore ?: 0f),
                                DoubleUtil.scoreFormat(coachExamDetailsBean?.examScore ?: 0f)
                            )
                        }

                        // Practical types format their pass standard with a fixed 100, not with
                        // passScore or examScore.
                        1, 3 -> {
                            examInfoBinding.qualifiedStandardTv.text = String.format(
                                getString(com.jalnevel.module.task.R.string.qualified_standard3), DoubleUtil.scoreFormat(
                                    100f
                                )
                            )
                        }

                        else -> {
                            examInfoBinding.qualifiedStandardTv.text =
                                getString(com.jalnevel.module.task.R.string.qualified_standard4)
                        }

                    }
                    // An introduce that fails isValidate is replaced with the common line string.
                    examInfoBinding.introduceContentTv.text = String.format(
                        getString(com.jalnevel.module.task.R.string.test_instructions),
                        if (MyTextUtil.isValidate(coachExamDetailsBean?.introduce)) coachExamDetailsBean?.introduce
                            ?: ""
                        else getString(com.jalnevel.module.common.R.string.line)
                    )
                    // Shows the popup as an alert with 30 dp horizontal margins; the close image
                    // keeps the handle to dismiss it.
                    val window = PopWindow.Builder(this)
                        .setStyle(PopWindow.PopWindowStyle.PopAlert)
                        .setHorizontalMargins(30.toPx().toInt())
                        .addContentView(examInfoBinding.root)
                        .show()
                    examInfoBinding.closeImg.setOnClickListener {
                        window.dismiss()
                    }
                }
            }

            //查看详情
            binding.detailsTv -> {
                // The details screen receives examId plus isSeeDetails. The route depends on type:
                // 0 opens the theory screen, 2 the repair screen, and any other value the
                // practical screen.
                val params = hashMapOf<String, Any>(
                    Pair("examId", examId)
                )
                params["isSeeDetails"] = true
                when (type) {
                    0 -> {
                        Routes.startActivity(mContext, "/module_task/activity/TeacherTheoryTaskDetailsActivity", params)
                    }
                    2 -> {
                        Routes.startActivity(mContext, "/module_task/activity/TeacherRepairExamDetailsActivity", params)
                    }
                    else -> {
                        Routes.startActivity(mContext, "/module_task/activity/TeacherPracticalOperationTaskDetailsActivity", params)
                    }
                }
            }

            //进入实操考试
            binding.goExamTv -> {
                // mSubjectContentData is set only from a details response, so taps before that do
                // nothing. The button is also enabled only while the exam status is 4.
                if (mSubjectContentData != null) {
                    requestPermissions(
                        arrayOf(Manifest.permission.READ_PHONE_STATE),
                        com.jalnevel.module.lib_base.R.string.get_phone_state_per_title,
                        com.jalnevel.module.lib_base.R.string.get_phone_state_per_des
                    ) {
                        // is1X is true only for type 3. The screen opens only inside the callback
                        // that requestPermissions runs.
                        val params = hashMapOf<String, Any>(
                            Pair("subjectContentData", mSubjectContentData!!),
                            Pair("examId", examId),
                            Pair("is1X", type == 3)
                        )
                        Routes.startActivity(
                            mContext,
                            "/module_fly/activity/ExamMonitorActivity2",
                            params
                        )
                    }
                }
            }
        }
    }

    /**
     * Two kinds of event are handled: IMessageEvent by its code and EventMsg by its type. Any
     * other code or type is ignored.
     */
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>) {
            when (event.code) {
                // A successful exam-submit event reloads the details, which rebuilds every page.
                CommonModuleConfig.CHECK_EXAM_SUBMIT_SUCCESS_FLAG -> {
                    refreshCurrentPageData()
                }

                //刷新最后一页的考生列表
                2006 -> {
                    // Refreshes only the last page. When type is 1 and there is more than one
                    // class, that page is the one added by addOtherClass.
                    if (MyTextUtil.isValidate(examMemberFragmentList)) {
                        (examMemberFragmentList[examMemberFragmentList.size - 1] as ExamMemberListFragment).refreshData()
                    }
                }
            }
        } else if (event is EventMsg<*>) {
            when (event.getType()) {
                // Types 45 and 23 both just reload the exam details.
                45,
                23 -> {
                    refreshCurrentPageData()
                }
            }
        }
    }

    private lateinit var adapter: BaseViewPagerAdapter
    private val examMemberFragmentList: MutableList<Fragment> = ArrayList()
    /**
     * A snapshot of the current fragments' hash codes that containsItem checks. It has to be
     * recomputed after every change to examMemberFragmentList, or ViewPager2 would not recognise
     * the current fragments as live items.
     */
    private var pageIds: List<Long> = examMemberFragmentList.map { it.hashCode().toLong() }

    /**
     * 初始化viewpager2
     */
    private fun initViewPager() {
        adapter =
            object : BaseViewPagerAdapter(this@ExamMemberListActivity, examMemberFragmentList) {
                // Uses the fragment's hashCode as its item id. New instances get new ids, so a
                // rebuilt list replaces the old fragments instead of reusing them.
                override fun getItemId(position: Int): Long {
                    return examMemberFragmentList[position].hashCode().toLong()
                }

                override fun containsItem(itemId: Long): Boolean {
                    return pageIds.contains(itemId)
                }
            }

        binding.viewPager2.adapter = adapter
        // With autoRefresh set, the mediator re-runs this strategy whenever the adapter notifies a
        // change. Tabs stay untitled for type 3 or for positions past the end of classList.
        TabLayoutMediator(binding.tabLayout, binding.viewPager2, true, true) { tab, position ->
            if (position < classList.size && type != 3)
                tab.text = classList[position].name
        }.attach()
        // The callback is unregistered in onDestroy.
        binding.viewPager2.registerOnPageChangeCallback(callback)
    }

    /**
     * Holds only the single fragment built for type 3 exams that have no classes.
     */
    private var examMemberFragment: ExamMemberListFragment? = null

    /**
     * 添加考生列表 Fragment
     */
    private fun addExamMemberListFragment() {
        //实操考试才有全部和临时考生
        if (type == 1) {
            //添加全部
            addAllClass()
            // "All" is inserted at index 0 first, so a size above 1 means at least one real class
            // exists. For example, classes A and B become All, A, B, Other, which gives four
            // pages; an empty class list gives only All.
            if (classList.size > 1) {
                //添加临时考生
                addOtherClass()
            }
        }
        // Each fragment gets its page index plus the permanent and licenseAuth flags, which
        // default to 0 when details are absent.
        classList.forEachIndexed { index, _ ->
            examMemberFragmentList.add(
                ExamMemberListFragment.newInstance(
                    index,
                    coachExamDetailsBean?.permanent ?: 0,
                    coachExamDetailsBean?.licenseAuth ?: 0
                )
            )
        }
        // Recomputed before notifyDataSetChanged so that containsItem already knows the new ids.
        pageIds = examMemberFragmentList.map { it.hashCode().toLong() }
        // Guarded because ViewPager2 rejects an offscreen limit of 0. A limit equal to the page
        // count keeps every page retained once it has been created.
        if (examMemberFragmentList.size > 0)
            binding.viewPager2.offscreenPageLimit = examMemberFragmentList.size

        adapter.notifyDataSetChanged()
    }

    /**
     * 全部
     */
    private fun addAllClass() {
        // The "all" entry has an empty id.
        val defaultAll = CoachGradeBean()
        defaultAll.apply {
            id = ""
            name = getString(com.jalnevel.module.task.R.string.all)
        }
        // Inserted at the front, so it becomes page 0 and the first tab.
        classList.add(0, defaultAll)
    }

    /**
     * 其他（临时考生）
     */
    private fun addOtherClass() {
        // The "other" entry uses OTHER_CLASS_ID as its id.
        val defaultOther: CoachGradeBean = CoachGradeBean()
        defaultOther.apply {
            id = OTHER_CLASS_ID
            name = getString(com.jalnevel.module.task.R.string.other_student)
        }
        // Appended after the real classes, so it is always the last tab.
        classList.add(defaultOther)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initViewPager.
        binding.viewPager2.unregisterOnPageChangeCallback(callback)
    }

    /**
     * Assigned when the activity is constructed, so it is ready before init registers it.
     */
    private val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            currentPosition = position
        }
    }

    /**
     * Public; the activity itself calls it from onRefresh when there are no pages.
     */
    fun finishRefresh() {
        binding.refreshLayout.finishRefresh()
    }

    fun finishLoadMore() {
        binding.refreshLayout.finishLoadMore()
    }

    /**
     * Server values replace type and examStatus. A null data gives type 0, status 0 and blank
     * text.
     */
    fun showData(data: CoachExamDetailsBean?) {
        type = data?.type ?: 0
        examStatus = data?.status ?: 0
        coachExamDetailsBean = data
        // Run again because the server type may differ from the intent type.
        btnStatus()
        binding.topBgImg.setBackgroundResource(
            when (type) {
                0 -> com.jalnevel.module.task.R.mipmap.theory_exam_bg_img
                2 -> com.jalnevel.module.task.R.mipmap.repair_exam_bg_img
                else -> com.jalnevel.module.common.R.mipmap.exam_bg_img
            }
        )
        // The white back icon is set only for type 2; other types keep whatever icon is already
        // shown.
        if (type == 2) {
            binding.imgBack.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    com.jalnevel.module.common.R.mipmap.white_back_img
                )
            )
        }
        binding.toolbar.setBackgroundResource(
            when (type) {
                0 -> com.jalnevel.module.task.R.mipmap.theory_tool_bar_bg
                2 -> com.jalnevel.module.task.R.mipmap.repair_tool_bar_bg
                else -> com.jalnevel.module.task.R.mipmap.exam_tool_bar_bg
            }
        )
        binding.nameTv.text = data?.name ?: ""
        val status = data?.status

        val startData = data?.startTime?.timestampToString()
        val endData = data?.endTime?.timestampToString()
        // The subject row appears only for practical types 1 and 3.
        binding.subjectTv.visibleOrGone(type == 1 || type == 3)
        binding.subjectTv.text = data?.content?.name ?: ""
        // permanent equal to 1 shows the permanent label instead of the start–end range.
        binding.timeTv.text = if (data?.permanent == 1) {
            getString(com.jalnevel.module.common.R.string.permanent)
        } else {
            String.format(getString(com.jalnevel.module.common.R.string.line2), startData, endData)
        }

        // Class names are joined with listToString, and a null name becomes an empty string.
        val list = ArrayList<String>()
        data?.gradeList?.forEach { gradeBean ->
            list.add(gradeBean.name ?: "")
        }
        binding.classNameTv.text = list.listToString()

        // Both make-up rows appear only when makeUpExam is exactly 0; null or any other value
        // hides them.
        binding.makeUpExamTv.visibility =
            if (data?.makeUpExam == 0) View.VISIBLE else View.GONE
        binding.makeUpExamTimeTv.visibility =
            if (data?.makeUpExam == 0) View.VISIBLE else View.GONE
        val makeUpExamStartData = data?.makeUpStartTime?.timestampToString()
        val makeUpExamEndData = data?.makeUpEndTime?.timestampToString()
        binding.makeUpExamTimeTv.text = String.format(
            getString(R.string.make_up_exam_time2),
            makeUpExamStartData,
            makeUpExamEndData
        )
        // Status 1 to 5 each pick a label, background and text colour. Any other value leaves
        // stateTv as it was.
        when (status) {
            1 -> {
                binding.stateTv.text = getString(com.jalnevel.module.task.R.string.have_release)
                binding.stateTv.setBackgroundResource(com.jalnevel.module.common.R.drawable.gray_fill_shape2)
                binding.stateTv.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        com.jalnevel.module.common.R.color.color_999999
                    )
                )
            }
            3 -> {
                binding.stateTv.text = getString(R.string.no_start)
                binding.stateTv.setBackgroundResource(com.jalnevel.module.common.R.drawable.yellow_fill_shape2)
                binding.stateTv.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_FBC547
                    )
                )
            }
            4 -> {
                binding.stateTv.text = getString(com.jalnevel.module.common.R.string.examing2)
                binding.stateTv.setBackgroundResource(com.jalnevel.module.common.R.drawable.blue_fill_shape2)
                binding.stateTv.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_4A6BF0
                    )
                )
            }
            2 -> {
                binding.stateTv.text = getString(com.jalnevel.module.common.R.string.sign_uping)
                binding.stateTv.setBackgroundResource(com.jalnevel.module.common.R.drawable.yellow_fill_shape2)
                binding.stateTv.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_FBC547
                    )
                )
            }
            5 -> {
                binding.stateTv.text = getString(R.string.have_end)
                binding.stateTv.setBackgroundResource(com.jalnevel.module.common.R.drawable.green_fill_shape2)
                binding.stateTv.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_32DE82
                    )
                )
            }
        }
    }

    /**
     * 实操考试显示进入考试按钮，其他类型显示查看详情按钮
     */
    private fun btnStatus() {
        // Types 1 and 3 show only the enter-exam button; every other type shows only the details
        // button.
        if (type == 1 || type == 3) {
            binding.goExamTv.visible()
            binding.detailsTv.gone()
        } else {
            binding.goExamTv.gone()
            binding.detailsTv.visible()

        }
    }


    /**
     * Pull-to-refresh reloads each candidate list, or the exam details when there is no list. The
     * cast holds because the list only ever receives ExamMemberListFragment instances.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // With no pages, the details are reloaded and the spinner stops at once. The loop below
        // then has nothing to iterate.
        if (examMemberFragmentList.isEmpty()) {
            refreshCurrentPageData()
            finishRefresh()
        }
        examMemberFragmentList.forEach {
            (it as ExamMemberListFragment).refreshData()
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Reloads the details each time the activity comes back from being stopped, for example
        // after returning from a screen opened in onClick.
        refreshCurrentPageData()
    }

    private fun refreshCurrentPageData() {
        // Every refresh path goes through here with the examId taken from the intent.
        coachExamDetails(id = examId)
    }

    /**
     * 考试详情
     *
     * @param id examId
     */
    private fun coachExamDetails(id: String) {
        // Code "0" counts as success. Any other code stops the refresh spinner and shows the
        // response message as a toast.
        viewModel.coachExamDetails(id).observe(this) {
            if (it.code == "0") {
                if (it.data != null) {
                    binding.goExamTv.isEnabled = (it.data as CoachExamDetailsBean).status == 4
                    // showData runs before the branches below, so they read the type from the
                    // server.
                    showData(it.data)
                    mSubjectContentData = it.data?.content
                    //有班级时按班级添加考生列表
                    if (MyTextUtil.isValidate(it.data?.gradeList)) {
                        // The old pages are cleared and classList is replaced with a copy of
                        // gradeList before the fragments are rebuilt.
                        examMemberFragmentList.clear()
                        classList =
                            (it.data?.gradeList ?: ArrayList()).toMutableList()
                        addExamMemberListFragment()
                    } else {
                        //1X 考试不显示班级，只有一个fragment
                        if (type == 3) {
                            binding.classLinear.gone()
                            binding.tabLayout.gone()
                            examMemberFragmentList.clear()
                            examMemberFragment = ExamMemberListFragment.newInstance(
                                0,
                                coachExamDetailsBean?.permanent ?: 0,
                                coachExamDetailsBean?.licenseAuth ?: 0
                            )
                            examMemberFragmentList.add(examMemberFragment!!)
                            pageIds = examMemberFragmentList.map { it.hashCode().toLong() }
                            adapter.notifyDataSetChanged()
                        } else {
                            // Other types with no classes start from an empty classList. Type 1
                            // then gets only "All", while types 0 and 2 end with no pages.
                            examMemberFragmentList.clear()
                            classList = ArrayList()
                            addExamMemberListFragment()
                        }
                    }
                }
            } else {
                binding.refreshLayout.finishRefresh()
                ToastUtil.showToast(mContext, it.msg)
            }
        }
    }

    /**
     * Created lazily on first use and scoped to this activity through ViewModelProvider.
     */
    private val viewModel: ExamMemberListViewModel by lazy {
        ViewModelProvider(this)[ExamMemberListViewModel::class.java]
    }
}
