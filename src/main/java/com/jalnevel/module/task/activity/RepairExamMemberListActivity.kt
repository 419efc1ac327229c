/*
 * Shows one exam's header details above a tabbed ViewPager2 of RepairExamMemberListFragment pages:
 * one leading "all" page plus one per class. Setup sizes the status-bar spacers, wires the toolbar
 * fade, builds an empty pager and then loads the exam details through the view model. Each
 * successful load updates the header in showData and then rebuilds the whole fragment list from
 * the returned gradeList. Pages are told apart by ids taken from fragment hash codes, cached in
 * pageIds. Reloads come from onRestart, bus events and pull-to-refresh; pull-to-refresh asks each
 * existing page to refresh itself.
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
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.activity.ScanCaptureActivity
import com.jalnevel.module.common.bean.CoachExamStudentBean
import com.jalnevel.module.common.bean.CoachGradeBean
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.adapter.BaseViewPagerAdapter
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.task.R
import com.jalnevel.module.task.bean.CoachExamDetailsBean
import com.jalnevel.module.task.databinding.ActivityRepairExamMemberListBinding
import com.jalnevel.module.task.databinding.ExamInfoHintBinding
import com.jalnevel.module.task.fragment.RepairExamMemberListFragment
import com.jalnevel.module.task.viewModel.ExamMemberListViewModel
import kotlin.math.abs

class RepairExamMemberListActivity : BaseBindingActivity<ActivityRepairExamMemberListBinding>(), OnRefreshListener {

    /**
     * Exam id from the "examId" intent extra, or "" when absent; it is sent with every details
     * request and route.
     */
    var examId = ""
    private val viewModel: ExamMemberListViewModel by lazy {
        ViewModelProvider(this).get(ExamMemberListViewModel::class.java)
    }

    /**
     * Copied from the loaded details' status in showData, with 0 when it is null.
     */
    var examStatus: Int = 0

    /**
     * Latest loaded exam details, or null until the first successful load; the exam-info popup
     * does nothing while it is null.
     */
    var coachExamDetailsBean: CoachExamDetailsBean? = null

    /**
     * Student and class id stored by toScan before the camera permission request starts the
     * scanner.
     */
    private var currentScanStudent: CoachExamStudentBean? = null

    private var currentScanClassId: String? = null

    /**
     * Index of the selected pager page, updated by the page-change callback.
     */
    private var currentPosition = 0

    /**
     * Exam content from the last load; the start-exam button does nothing while this is null.
     */
    var mSubjectContentData: SubjectContentEntity? = null

    private lateinit var adapter: BaseViewPagerAdapter

    /**
     * Classes shown as tabs; after each rebuild, index 0 is the added "all" entry with id "".
     */
    var classList: MutableList<CoachGradeBean> = ArrayList()

    /**
     * Exam type driving the labels, backgrounds and routes: 0 uses the theory resources, 2 the
     * repair resources, and 1 and 3 the practical ones. It stays 2 until details load, and a null
     * type becomes 0.
     */
    var type = 2


    /**
     * 当前租户类型
     */
    var currentTenantType = 0

    /**
     * Pages backing the pager adapter; the list is cleared and refilled on every details load.
     */
    val examMemberFragmentList: MutableList<Fragment> = mutableListOf()

    /**
     * The list is still empty when this runs, so pageIds starts empty. It is reassigned after each
     * rebuild and answers the adapter's containsItem.
     */
    var pageIds = examMemberFragmentList.map { it.hashCode().toLong() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.exam_details, true, true)
    }

    /**
     * Reads the extras and sizes three status-bar spacers to the device status-bar height. It then
     * attaches the pager adapter before the first load, because addRepairExamMemberListFragment
     * relies on adapter being initialised.
     */
    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        examId = intent?.getStringExtra("examId") ?: ""
        currentTenantType = intent?.getIntExtra("currentTenantType", 0)?:0
        binding.statusView.updateLayoutParams {
            height = DensityUtil.getStatusHeighByDensity(mContext)
        }
        binding.statusView2.updateLayoutParams {
            height = DensityUtil.getStatusHeighByDensity(mContext)
        }
        binding.statusView3.updateLayoutParams {
            height = DensityUtil.getStatusHeighByDensity(mContext)
        }

        // Toolbar alpha tracks how far the app bar has collapsed. Example: offset -150 with
        // totalScrollRange 300 gives 0.5, so it is fully opaque when fully collapsed and
        // transparent when expanded.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            var f = abs(verticalOffset * 1.0f) / appBarLayout.totalScrollRange
            binding.toolbar.alpha = ((f))
        })
        btnStatus()
        initViewPager()
        refreshCurrentPageData()
    }

    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.imgBack.setOnClickListener(this)
        binding.examInfoTv.setOnClickListener(this)
        binding.detailsTv.setOnClickListener(this)
        binding.goExamTv.setOnClickListener(this)
        binding.scanImg.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.imgBack -> {
                finish()
            }
            binding.examInfoTv -> {
                // The popup text depends on the loaded details, so no popup appears before a load
                // succeeds.
                if (coachExamDetailsBean == null) return
                val bindExamInfo = ExamInfoHintBinding.inflate(layoutInflater)
                bindExamInfo.apply {
                    examTypeTv.text = when (type) {
                        0 -> {
                            getString(R.string.exam_theory)
                        }
                        1, 3 -> {
                            getString(R.string.exam_practical)
                        }
                        else -> {
                            getString(R.string.device_repair)
                        }
                    }
                    // Types 0 and 2 show the duration and item-count standard; every other type
                    // shows the content name under the subject label.
                    standardTv.text = if (type != 0 && type != 2) {
                        getString(R.string.exam_subject)
                    } else {
                        getString(R.string.exam_standard)
                    }
                    examStandardTv.text = if (type != 0 && type != 2) {
                        coachExamDetailsBean?.content?.name ?: ""
                    } else {
                        // examDuration is in milliseconds and becomes minutes. Example: 5,400,000
                        // / 60 = 90,000, then / 1000 = 90.
                        String.format(
                            getString(com.jalnevel.module.common.R.string.exam_standard2), coachExamDetailsBean?.examDuration?.div(
                                60
                            )?.div(1000) ?: 0, coachExamDetailsBean?.itemCount ?: 0
                        )
                    }
                    qualifiedStandardTv.text = getString(R.string.repair_socre_config2)
                    introduceContentTv.text = String.format(
                        getString(R.string.test_instructions), if (MyTextUtil.isValidate(coachExamDetailsBean?.introduce)) {
                            coachExamDetailsBean?.introduce ?: ""
                        } else {
                            getString(com.jalnevel.module.common.R.string.line)
                        }
                    )
                }
                val pw = MyPopupWindowManager(
                    v,
                    bindExamInfo.root,
                    null
                ).show()
                // Closes the window returned by show(); the popup has no other close path set
                // here.
                bindExamInfo.closeImg.setOnClickListener {
                    pw.dismiss()
                }
            }
            binding.detailsTv -> {
                val param: MutableMap<String, Any> = HashMap()
                param["examId"] = examId
                param["isSeeDetails"] = true
                // Type 0 and type 2 each open their own details screen. Types 1, 3 and any other
                // value open the practical-operation details screen.
                when (type) {
                    0 -> {
                        Routes.startActivity(
                            mContext,
                            "/module_task/activity/TeacherTheoryTaskDetailsActivity",
                            param
                        )
                    }
                    2 -> {
                        Routes.startActivity(
                            mContext,
                            "/module_task/activity/TeacherRepairExamDetailsActivity",
                            param
                        )
                    }
                    else -> {
                        Routes.startActivity(
                            mContext,
                            "/module_task/activity/TeacherPracticalOperationTaskDetailsActivity",
                            param
                        )
                    }
                }
            }
            binding.goExamTv -> {
                if (mSubjectContentData == null) return
                val param: MutableMap<String, Any?> = HashMap()
                param["subjectContentData"] = mSubjectContentData
                param["examId"] = examId
                // Type 3 is passed to the exam monitor as the is1X flag.
                param["is1X"] = type == 3
                Routes.startActivity(
                    mContext, "/module_fly/activity/ExamMonitorActivity2",
                    param
                )
            }
            binding.scanImg -> {
                toScan(null, null)
            }
        }
    }

    /**
     * Saves the student and class id first, since the scanner only starts inside the
     * permission-granted callback. The scan button passes null for both.
     */
    fun toScan(student: CoachExamStudentBean?, classId: String?) {
        this.currentScanStudent = student
        this.currentScanClassId = classId
        requestPermissions(
            arrayOf(Manifest.permission.CAMERA),
            com.jalnevel.module.lib_base.R.string.get_camera_per_title,
            com.jalnevel.module.lib_base.R.string.get_camera_per_des
        ) {
            ScanCaptureActivity.toActivityForResult(
                this,
                false,
                type = ScanCaptureActivity.TYPE_UAV_REPAIR_STATION
            )
        }
    }


    override fun <T : Any?> onMessageEvent(obj: T) {
        super.onMessageEvent(obj)
        if (obj is IMessageEvent<*>) {
            when (obj.code) {
                // Event code 2006 refreshes only the last page in the list, and only when the list
                // is valid.
                2006 -> {
                    if (MyTextUtil.isValidate(examMemberFragmentList)) {
                        (examMemberFragmentList.get(examMemberFragmentList.size - 1) as RepairExamMemberListFragment).refreshData()
                    }
                }
                CommonModuleConfig.CHECK_EXAM_SUBMIT_SUCCESS_FLAG -> {
                    refreshCurrentPageData()
                }
            }
        } else if (obj is EventMsg<*>) {
            // Event-bus messages of type 45 or 23 reload the exam details and rebuild the pages.
            if (obj.type == 45 || obj.type == 23) {
                refreshCurrentPageData()
            }
        }

    }

    private val callback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            currentPosition = position
        }
    }

    private fun initViewPager() {
        // Fragments are replaced on every load, so hash-code ids change with each rebuild.
        // containsItem reports false for ids from the old list, which lets the adapter discard the
        // old fragments instead of reusing them.
        adapter = object : BaseViewPagerAdapter(
            this,
            examMemberFragmentList
        ) {
            override fun getItemId(position: Int): Long {
                return examMemberFragmentList[position].hashCode().toLong()
            }

            override fun containsItem(itemId: Long): Boolean {
                return pageIds.contains(itemId)
            }
        }
        binding.viewPager2.adapter = adapter
        // With autoRefresh on, the tab titles are recomputed after notifyDataSetChanged. Type 3
        // tabs, and any position past classList, keep no text.
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager2, true, true
        ) { tab, position ->
            if (position >= classList.size || type == 3) return@TabLayoutMediator
            tab.text = classList[position].name
        }.attach()
        binding.viewPager2.registerOnPageChangeCallback(callback)
    }

    /**
     * Page count is classList size after the "all" entry is added. Example: a gradeList of 3
     * classes gives 4 pages, and an empty one gives 1 page. Each page gets its index plus the
     * permanent and licenseAuth flags from the details, or 0 for each when they are null.
     */
    private fun addRepairExamMemberListFragment() {
        addAllClass()
        classList.forEachIndexed { index, coachGradeBean ->
            val repairExamMemberListFragment =
                RepairExamMemberListFragment.newInstance(
                    index,
                    coachExamDetailsBean?.permanent ?: 0,
                    coachExamDetailsBean?.licenseAuth ?: 0
                )
            examMemberFragmentList.add(repairExamMemberListFragment)
        }
        // pageIds must be recomputed before notifyDataSetChanged so containsItem matches the new
        // fragments.
        pageIds = examMemberFragmentList.map { it.hashCode().toLong() }
        if (examMemberFragmentList.size > 0) {
            // Sets the off-screen limit to the page count, keeping every page loaded instead of
            // recreating it on swipe.
            binding.viewPager2.offscreenPageLimit = examMemberFragmentList.size
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Inserts at index 0 so the "all" entry becomes the first tab and page 0. Callers start from a
     * fresh classList, so each rebuild adds only one such entry.
     */
    private fun addAllClass() {
        val gradeBean = CoachGradeBean()
        gradeBean.id = ""
        gradeBean.name = getString(R.string.all)
        classList.add(0, gradeBean)
    }

    /**
     * Removes the page callback registered in initViewPager.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.viewPager2.unregisterOnPageChangeCallback(callback)
    }

    /**
     * Public so code outside this class can end the pull-to-refresh spinner.
     */
    fun finishRefresh() {
        binding.refreshLayout.finishRefresh()
    }

    fun finishLoadMore() {
        binding.refreshLayout.finishLoadMore()
    }

    /**
     * Stores type and status before building the header, since the backgrounds, back icon and
     * labels below read type. btnStatus runs again here, so both action buttons stay hidden after
     * each load.
     */
    fun showData(data: CoachExamDetailsBean?) {
        type = data?.type ?: 0
        examStatus = data?.status ?: 0
        this.coachExamDetailsBean = data
        btnStatus()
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
        // Only the type 2 header swaps the back arrow for the white image.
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
        binding.nameTv.text = data?.name ?: ""
        // Example: 5,400,000 ms / 1000 / 60 = 90 minutes; a null duration shows 0.
        binding.subjectTv.text = getString(
            R.string.exam_standard5,
            ((data?.examDuration ?: 0L).div(1000).div(60)).toString()
        )
        binding.timeTv.text = getString(
            R.string.qualified_standard6,
            (data?.passScore?.toString() ?: "0")
        )
        // The make-up label and its time range show only when makeUpExam equals 0. A null value
        // hides both.
        binding.makeUpExamTv.visibility = if (data?.makeUpExam == 0) View.VISIBLE else View.GONE
        binding.makeUpExamTimeTv.visibility = if (data?.makeUpExam == 0) View.VISIBLE else View.GONE
        val strMakeUpStartTime = data?.makeUpStartTime?.timestampToString()
        val strMakeUpEndTime = data?.makeUpEndTime?.timestampToString()
        binding.makeUpExamTimeTv.text = String.format(
            getString(R.string.make_up_exam_time2),
            strMakeUpStartTime,
            strMakeUpEndTime
        )
        // Sets the badge text, fill and colour for statuses 1 to 5. Any other status, or null,
        // leaves the badge as it was.
        when (data?.status) {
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
            3 -> {
                binding.stateTv.text = getString(R.string.no_start)
                binding.stateTv.setBackgroundResource(com.jalnevel.module.common.R.drawable.yellow_fill_shape2)
                binding.stateTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FBC547))
            }
            2 -> {
                binding.stateTv.text = getString(com.jalnevel.module.common.R.string.sign_uping)
                binding.stateTv.setBackgroundResource(com.jalnevel.module.common.R.drawable.yellow_fill_shape2)
                binding.stateTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FBC547))
            }
            1 -> {
                binding.stateTv.text = getString(R.string.have_release)
                binding.stateTv.setBackgroundResource(com.jalnevel.module.common.R.drawable.gray_fill_shape2)
                binding.stateTv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_999999))
            }
        }
    }

    /**
     * Hides both the details and start-exam buttons, whatever the exam status.
     */
    private fun btnStatus() {
        binding.goExamTv.gone()
        binding.detailsTv.gone()
    }

    /**
     * With no pages yet, it reloads the exam details and ends the spinner right away. Otherwise it
     * asks every page to refresh; it casts each one to RepairExamMemberListFragment, which is the
     * only kind added here.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (examMemberFragmentList.isEmpty()) {
            refreshCurrentPageData()
            finishRefresh()
            return
        }
        for (item in examMemberFragmentList) {
            (item as RepairExamMemberListFragment).refreshData()
        }
    }

    /**
     * Reloads the details whenever the activity returns to the foreground after being stopped.
     */
    override fun onRestart() {
        super.onRestart()
        refreshCurrentPageData()
    }

    /**
     * 刷新当前页面数据
     */
    private fun refreshCurrentPageData() {
        coachExamDetails(examId)
    }

    /**
     * 考试基本信息详情
     */
    private fun coachExamDetails(examId: String) {
        // Each call observes a new LiveData from the view model. A code other than "0" ends the
        // spinner and shows the server message. A "0" response with null data changes nothing.
        viewModel.coachExamDetails(examId).observe(this) {
            if ("0" == it.code) {
                if (it.data != null) {
                    // Start-exam is enabled only for status 4.
                    binding.goExamTv.isEnabled = (it.data as CoachExamDetailsBean).status == 4
                    // showData must run before the rebuild, because the new fragments read
                    // permanent and licenseAuth from coachExamDetailsBean, which it sets.
                    showData(it.data as CoachExamDetailsBean)
                    mSubjectContentData = (it.data as CoachExamDetailsBean).content
                    if (MyTextUtil.isValidate((it.data as CoachExamDetailsBean).gradeList)) {
                        examMemberFragmentList.clear()
                        classList = (it.data as CoachExamDetailsBean).gradeList?.toMutableList() ?: ArrayList()
                        addRepairExamMemberListFragment()
                    } else {
                        examMemberFragmentList.clear()
                        classList = ArrayList()
                        addRepairExamMemberListFragment()
                    }
                }
            } else {
                binding.refreshLayout.finishRefresh()
                ToastUtil.showToast(mContext, it.msg)
            }
        }
    }

    companion object {
        /**
         * 临时考生班级标识
         */
        const val OTHER_CLASS_ID = "TEMPORARY_CANDIDATES"
    }
}
