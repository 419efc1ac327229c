/*
 * Shows the logged-in student's repair exercise records as a paged list that can be filtered by
 * status and searched by keyword. The list reloads from page 0 when the screen resumes, the search
 * text changes, a status filter is picked, the retry view is tapped or the user pulls to refresh,
 * and loads the next page when the user loads more. mPageIndex, isLoadMore, status and keywords
 * are shared state that every request reads through repairAllTask. Each result goes to showList
 * together with the adapter, loading manager and refresh layout. Tapping a record opens one of two
 * screens, chosen by the record's status.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.showList
import com.jalnevel.module.common.ktx.toPx
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.RepairExerciseRecordAdapter
import com.jalnevel.module.task.databinding.ActivityStudentRepairExerciseListBinding
import com.jalnevel.module.task.databinding.ExamStatusPopViewBinding
import com.jalnevel.module.task.fragment.RepairExerciseRecordFragment
import com.jalnevel.module.task.viewModel.RepairExerciseViewModel

/**
 * 学生专项提升记录页
 */
class StudentRepairExerciseListActivity : BaseBindingActivity<ActivityStudentRepairExerciseListBinding>(),
    OnRefreshLoadMoreListener {
    private val viewModel: RepairExerciseViewModel by lazy {
        ViewModelProvider(this)[RepairExerciseViewModel::class.java]
    }

    /**
     * 当前登录的学生
     */
    private val loginEntity: LoginEntity? by lazy { AccountUtil.user }

    private lateinit var mAdapter: RepairExerciseRecordAdapter

    private lateinit var mLoadingManager: LoadingAndRetryManager

    /**
     * 当前页数
     */
    private var mPageIndex = 0

    /**
     * 是加载还是刷新
     */
    private var isLoadMore = false

    /**
     * Index of the highlighted popup option: 0 is all, and 1 to 3 are the three statuses. It is
     * kept between popup openings so the last choice is shown again.
     */
    private var currentStatusType = 0

    /**
     * Status filter sent with each request. It is null after choosing "all", otherwise "0", "1" or
     * "2".
     */
    private var status: String? = null

    private var keywords = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.exercise_list2)
    }

    /**
     * initRecycler runs before the loading manager is built, so the adapter and refresh listener
     * exist before any data arrives. The loading view is shown until the first result comes back.
     */
    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        initRecycler()

        // The loading manager wraps the recycler view, and its retry view starts a fresh page-0
        // reload.
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener {
                    onRefreshData()
                }
            }
        })
        mLoadingManager.showLoading()
    }

    /**
     * Runs after creation and again on each return to this screen, so the list is first loaded
     * here and is refreshed after coming back from the screens that item taps open.
     */
    override fun onResume() {
        super.onResume()
        onRefreshData()
    }


    override fun initListener() {
        super.initListener()
        binding.screenTv.setOnClickListener(this)
        binding.appointmentImg.setOnClickListener(this)
        // Each text change stores the text and reloads from page 0 right away.
        binding.searchEt.afterTextChange {
            keywords = it
            onRefreshData()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.appointmentImg -> {
                // Opens the appointment screen with appointmentSubjectType set to 1.
                val map = HashMap<String, Any>()
                map["appointmentSubjectType"] = 1
                Routes.startActivity(mContext, "/module_fly/activity/student/AppointmentActivity", map)
            }

            binding.screenTv -> {
                val view = ExamStatusPopViewBinding.inflate(layoutInflater)

                val layoutParams =
                    view.linear.layoutParams as LinearLayout.LayoutParams
                layoutParams.marginEnd = 13.toPx().toInt()

                view.linear.layoutParams = layoutParams
                view.singleChooseTv.text = getString(com.jalnevel.module.common.R.string.exam_wait_start2)
                view.singleChooseTv2.visible()
                view.singleChooseTv2.text = getString(com.jalnevel.module.common.R.string.examing2)
                view.multipleChooseTv.text = getString(com.jalnevel.module.common.R.string.have_end)

                // The array order must match the indices 0 to 3 passed to changeChooseType and
                // stored in currentStatusType.
                val tvList = arrayOf(view.allTv, view.singleChooseTv, view.singleChooseTv2, view.multipleChooseTv)

                val pw = MyPopupWindowManager(v, view.root, null).showDropDown2(v)

                // Re-highlights the option picked last time, before the user taps anything.
                changeChooseType(currentStatusType, tvList)

                // Each option handler dismisses the popup, updates the filter label, highlights
                // itself, sets status and reloads from page 0.
                view.allTv.setOnClickListener {
                    pw.dismiss()
                    binding.screenTv.text = getString(R.string.all)
                    changeChooseType(0, tvList)
                    status = null
                    onRefreshData()
                }

                view.singleChooseTv.setOnClickListener {
                    pw.dismiss()
                    binding.screenTv.text = getString(com.jalnevel.module.common.R.string.exam_wait_start2)
                    changeChooseType(1, tvList)
                    status = "0"
                    onRefreshData()
                }
                view.singleChooseTv2.setOnClickListener {
                    pw.dismiss()
                    binding.screenTv.text = getString(com.jalnevel.module.common.R.string.examing2)
                    changeChooseType(2, tvList)
                    status = "1"
                    onRefreshData()
                }
                view.multipleChooseTv.setOnClickListener {
                    pw.dismiss()
                    binding.screenTv.text = getString(com.jalnevel.module.common.R.string.have_end)
                    changeChooseType(3, tvList)
                    status = "2"
                    onRefreshData()
                }
            }
        }
    }

    private fun initRecycler() {
        // Records with status 0 or 1 open StudentRepairActivity with the record's ids and pageType
        // 6. Any other status opens the record list for the item's id.
        mAdapter = RepairExerciseRecordAdapter(1, mContext) { item, _, _, _ ->
            //            Status 状态 0:未开始 1:进行中 2：已结束,
            if (item.status == 0 || item.status == 1) {
                val map = HashMap<String, Any>()
                // Null snId and studentName are replaced with "" so that no null value is put into
                // the map.
                map["snId"] = item.snId ?: ""
                map["gradeId"] = item.gradeId
                map["studentId"] = item.studentId
                map["studentName"] = item.studentName ?: ""
                map["userId"] = item.userId
                map["detectionId"] = item.id//检测Id
                map["pageType"] = 6
                Routes.startActivity(mContext, "/module_task/activity/StudentRepairActivity", map)
            } else {
                val map = HashMap<String, Any>()
                map["id"] = item.id
                Routes.startActivity(mContext, "/module_task/activity/StudentRepairExerciseRecordListActivity", map)
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = mAdapter
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    /**
     * Resets all options to grey and colours option p, which must be 0 to 3. It then saves p for
     * the next time the popup opens.
     */
    private fun changeChooseType(p: Int, tvList: Array<TextView>) {
        for (textView in tvList) {
            textView.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_999999))
        }
        tvList[p].setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF))
        currentStatusType = p
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    /**
     * 刷新数据
     */
    private fun onRefreshData() {
        // Resets to the first page in replace mode, so the results replace the current list
        // instead of being added to it.
        mPageIndex = 0
        isLoadMore = false
        repairAllTask()
    }

    /**
     * The page number is advanced before the request is sent. It is undoed if that request fails.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPageIndex++
        isLoadMore = true
        repairAllTask()
    }


    private fun repairAllTask() {
        // The first two arguments are null, and the student id comes from the logged-in user. The
        // id is null when there is no user or role.
        viewModel.repairAllTask(
            null,
            null,
            loginEntity?.basicUserBrief?.mobileRole?.studentId,
            keywords,
            status,
            mPageIndex
        ).observe(this) {
            mAdapter.showList(
                mContext,
                mLoadingManager,
                binding.refreshLayout,
                it,
                isLoadMore,
            )
            // A failed load-more rolls the page back. For example, if page 2 fails, mPageIndex
            // returns to 1, so the next load-more asks for page 2 again. A failed refresh stays at
            // page 0.
            if (isLoadMore && it.code != "0") mPageIndex--
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = RepairExerciseRecordFragment()
    }
}
