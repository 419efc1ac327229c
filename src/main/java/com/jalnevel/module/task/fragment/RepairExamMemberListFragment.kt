/*
 * Shows the students of one class in a make-up exam, pages them in from the view model 20 at a
 * time, and lets the user filter, start, check, inspect or delete a student. init reads the
 * fragment arguments and the host activity's exam state, builds the loading manager and the
 * recycler, then requests page 0. Each response goes into studentList, which the search box
 * filters, and through showList, which sets enableStart and card on each row before the adapter
 * replaces or appends its data. The isLoad and pageIndex pair is shared state: onLoadMore advances
 * it, refreshData resets it, and a failed load-more rolls it back. Start and check actions go to
 * startRepairExam, and deletion goes to delStudent.
 */
package com.jalnevel.module.task.fragment

import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.jalnevel.module.common.bean.CoachExamStudentBean
import com.jalnevel.module.common.bean.CoachGradeBean
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.databinding.HintPopViewBinding
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.R
import com.jalnevel.module.task.activity.RepairExamMemberListActivity
import com.jalnevel.module.task.adapter.RepairExamMemberListAdapter
import com.jalnevel.module.task.bean.CoachExamDetailsBean
import com.jalnevel.module.task.databinding.FragmentRepairExamMemberListBinding
import com.jalnevel.module.task.viewModel.ExamMemberListViewModel

/**
 * The fragment is its own load-more listener, and it handles the search buttons through the
 * inherited onClick.
 */
class RepairExamMemberListFragment : BaseBindingFragment<FragmentRepairExamMemberListBinding>(),
    OnLoadMoreListener {

    /**
     * Copied from the host activity and passed to the adapter constructor. showList later calls
     * setType on the adapter with the exam's own type when the details bean is present.
     */
    private var type = 0

    private var examStatus: Int = 0
    private var permanent = 0
    private var licenseAuth  = 0
    private var coachExamDetailsBean: CoachExamDetailsBean? = null
    private var mSubjectContentData: SubjectContentEntity? = null

    /**
     * True while the current request is a load-more. It decides whether results append or replace,
     * and whether a failure rolls pageIndex back.
     */
    var isLoad = false

    private var currentTenantType = 0

    /**
     * Stays empty when position is past the end of the host's classList. "TEMPORARY_CANDIDATES" is
     * a special value that changes the search hint.
     */
    private var classId = ""
    private var examId = ""
    lateinit var mLoadingManager: LoadingAndRetryManager
    /**
     * Zero-based page sent to examStudentPage.
     */
    var pageIndex = 0
    lateinit var adapter: RepairExamMemberListAdapter
    private val viewModel: ExamMemberListViewModel by lazy {
        ViewModelProvider(this).get(ExamMemberListViewModel::class.java)
    }
    private var position: Int = 0
    /**
     * Holds every record loaded since page 0. It is replaced rather than mutated: load-more
     * concatenates, refresh reassigns and delete subtracts.
     */
    private var studentList: List<CoachExamStudentBean> = mutableListOf()
    private var myPopupWindow: PopupWindow? = null
    private var classList: List<CoachGradeBean> = arrayListOf()
    companion object {
        @JvmStatic
        fun newInstance(p: Int, permanent: Int, licenseAuth: Int): RepairExamMemberListFragment {
            val fragment = RepairExamMemberListFragment()
            val args = Bundle()
            args.putInt("position", p)
            args.putInt("permanent", permanent)
            args.putInt("licenseAuth", licenseAuth)
            fragment.arguments = args
            return fragment
        }
    }
    override fun onStateCreate() {
        super.onStateCreate()
        // All setup in init runs from here, once the state is created.
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        // Each value defaults to 0 when the fragment has no arguments.
        position = arguments?.getInt("position") ?: 0
        permanent = arguments?.getInt("permanent") ?: 0
        licenseAuth = arguments?.getInt("licenseAuth") ?: 0
        // The host must be RepairExamMemberListActivity, because each of these casts throws
        // otherwise.
        type = (activity as RepairExamMemberListActivity).type
        coachExamDetailsBean = (activity as RepairExamMemberListActivity).coachExamDetailsBean
        mSubjectContentData = (activity as RepairExamMemberListActivity).mSubjectContentData
        currentTenantType = (activity as RepairExamMemberListActivity).currentTenantType
        examStatus = (activity as RepairExamMemberListActivity).examStatus
        examId = (activity as RepairExamMemberListActivity).examId
        classList = (activity as RepairExamMemberListActivity).classList
        // For example, position 2 with two classes keeps classId empty, so the request is sent
        // with an empty class.
        if (position < classList.size) {
            classId = classList[position].id ?: ""
        }
        mLoadingManager = LoadingAndRetryManager(
            binding.recyclerView,
            object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    // Retry reloads from page 0.
                    retryView.setOnClickListener { refreshData() }
                }
            }
        )
        mLoadingManager!!.showLoading()
        // The search entry is hidden while examStatus is 5.
        binding.searchTv.visibleOrGone(examStatus != 5)
        // Example: a single class whose id is null gives classId "", so the candidate-name hint is
        // used.
        if ((classList.size == 1 && classId == "") || classId == "TEMPORARY_CANDIDATES") {
            binding.searchEt.hint = getString(R.string.input_candidate_name)
        } else {
            binding.searchEt.hint = getString(R.string.member_search_hint)
        }
        // The adapter must exist before the first response reaches showList.
        initRecycler()
        getCoachExamStudentPage()
    }

    override fun initListener() {
        super.initListener()
        binding.searchTv.setOnClickListener(this)
        binding.searchCancelTv.setOnClickListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
        // Runs on every text change. A non-blank keyword does a case-sensitive substring match
        // over studentList, so "138" keeps any student whose phone contains 138. A blank keyword
        // restores the full cached list.
        binding.searchEt.afterTextChange {
            if (!it.isBlank()) {
                // Match the keyword against name, phone number or identity
                val filter = studentList.filter { it1 ->
                    it1.studentName?.contains(it) == true ||
                            it1.studentMobilePhone?.contains(it) == true ||
                            it1.identity?.contains(it) == true
                }.toMutableList()
                // When nothing matches, only the empty view is shown and the adapter keeps its
                // previous rows.
                if (MyTextUtil.isValidate(filter)) {
                    mLoadingManager.showContent()
                    adapter.setNewInstance(filter)
                } else {
                    mLoadingManager.showEmpty()
                }
            } else {
                mLoadingManager.showContent()
                adapter.setNewInstance((studentList as MutableList<CoachExamStudentBean>?))
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.searchTv -> {
                binding.searchTv.gone()
                binding.searchLinear.visible()
            }
            binding.searchCancelTv -> {
                // Clearing the text fires afterTextChange with a blank value, which puts the full
                // list back before the search bar hides.
                binding.searchEt.setText("")
                binding.searchTv.visible()
                binding.searchLinear.gone()
            }
            else -> {
            }
        }
    }

    fun refreshData() {
        // Does nothing once the fragment is detached. Resetting pageIndex and isLoad makes the
        // next response replace the list instead of appending.
        if (isAdded) {
            pageIndex = 0
            isLoad = false
            getCoachExamStudentPage()
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The isAdded check happens inside getCoachExamStudentPage.
        pageIndex++
        isLoad = true
        getCoachExamStudentPage()
    }

    private fun showList(list: List<CoachExamStudentBean>) {
        // An empty page changes nothing on load-more, but on the first page it shows the empty
        // state.
        if (MyTextUtil.isValidate(list)) {
            coachExamDetailsBean?.let {
                // Example: startTime 100, endTime 200, current time 150, status 4 and type 1
                // enable start on every row. A type of 0 enables none.
                if ((it.startTime <= TimeUtils.getCurrentTime() && it.endTime > TimeUtils.getCurrentTime() && it.status == 4)
                    && it.type != 0
                ) {
                    for (coachExamStudentBean in list) {
                        coachExamStudentBean.enableStart = true
                    }
                } else if ((it.makeUpStartTime <= TimeUtils.getCurrentTime() && it.makeUpEndTime > TimeUtils.getCurrentTime() && it.status == 5)
                    && it.makeUpExam == 0 && it.type != 0
                ) {
                    for (coachExamStudentBean in list) {
                        coachExamStudentBean.enableStart = true
                    }
                }
                adapter.setType(it.type)
            }
            // A single builder is cleared for each student. License names are joined with ';' and
            // the trailing one is dropped, so ["C1","C2"] becomes "C1;C2". Students with no
            // licenses keep their existing card.
            val sb = StringBuilder()
            for (coachExamStudentBean in list) {
                sb.clear()
                if (MyTextUtil.isValidate(coachExamStudentBean.studentLicenseList)) {
                    coachExamStudentBean.studentLicenseList?.forEach {
                        sb.append(it.name).append(";")
                    }
                    coachExamStudentBean.card = sb.substring(0, sb.length - 1)
                }
            }
            // Page 0 replaces the adapter data, and later pages are appended.
            if (!isLoad) {
                adapter?.setNewInstance((list as MutableList<CoachExamStudentBean>?))
            } else {
                adapter?.addData(list)
            }
            mLoadingManager!!.showContent()
        } else {
            if (!isLoad) {
                mLoadingManager!!.setEmpty(
                    requireContext(),
                    R.string.no_data,
                    com.jalnevel.module.common.R.mipmap.empty_img
                )
                mLoadingManager!!.showEmpty()
            }
        }
    }

    private fun initRecycler() {
        binding!!.recyclerView.layoutManager =
            LinearLayoutManager(requireContext()).apply { orientation = LinearLayoutManager.VERTICAL }
        binding.recyclerView.itemAnimator = null
        // The callback receives the student b and an action code in integer. START_EXAM,
        // SEE_MONITOR and GO_CHECK all lead to startRepairExam.
        adapter = RepairExamMemberListAdapter(
            requireContext(),
            type,
            permanent,
            licenseAuth
        )
        { b, _, _, integer ->
            when (integer) {
                RepairExamMemberListAdapter.START_EXAM, RepairExamMemberListAdapter.SEE_MONITOR -> startRepairExam(b.studentId)
                RepairExamMemberListAdapter.GO_CHECK -> {
                    startRepairExam(b.studentId)
                }
                RepairExamMemberListAdapter.SEE_DETAILS -> {
                    val map = hashMapOf<String, Any>()
                    // A null id is sent as an empty string.
                    map["examRecordId"] = b.examRecordId ?: ""
                    map["studentId"] = b.studentId ?: ""
                    Routes.startActivity(
                        requireActivity(),
                        "/module_task/activity/RepairExamRecordUserDetailsActivity",
                        map
                    )
                }
                RepairExamMemberListAdapter.DEL_STUDENT -> {
                    // The deletion waits for confirmation in a hint popup.
                    val popBinding = HintPopViewBinding.inflate(layoutInflater)
                    MyPopupWindowManager(
                        binding.recyclerView,
                        popBinding.root,
                        object : PopClickListener {
                            override fun result(result: Int, v: View?) {
                                // Result 0 confirms the deletion. The row leaves the adapter right
                                // away, without waiting for the server reply; a failed delete
                                // reloads the list.
                                if (result == 0) {
                                    adapter.remove(b)
                                    // Subtracting b from studentList removes its first equal
                                    // element, so clearing a search does not bring the row back.
                                    studentList = studentList - b
                                    delStudent(b)
                                    if (adapter.data.size == 0) {
                                        mLoadingManager.showEmpty()
                                    }
                                }
                            }
                        },
                        getString(com.jalnevel.module.common.R.string.hint),
                        getString(R.string.del_student_hint)
                    ).show()
                }
            }
        }
        binding.recyclerView.adapter = adapter
    }

    fun delStudent(b: CoachExamStudentBean) {
        // Only a failure is handled: a code other than "0" shows the message and reloads from page
        // 0, which restores the removed row.
        viewModel.delExamStudent(
            b.examStudentId ?: ""
        ).observe(this) {
            if (it.code != "0") {
                ToastUtil.showToast(it.msg)
                refreshData()
            }
        }
    }

    private fun startRepairExam(studentId: String?) {
        // The loading dialog is dismissed as soon as any response arrives.
        LoadDialog.show(requireContext())
        viewModel.startRepairExam(
            examId,
            studentId ?: ""
        ).observe(this) {
            LoadDialog.dismiss(requireContext())
            it.apply {
                if (code == "0") {
                    // The exam screen opens only when the topic data has a non-empty subjectList.
                    // An empty one shows the topic error toast instead.
                    if (MyTextUtil.isValidate(it.data?.subjectList)) {
                        val map = hashMapOf<String, Any>()
                        map["examId"] = examId
                        map["studentId"] = studentId ?: ""
                        map["RepairExamTopicBean"] = it.data!!
                        Routes.startActivity(
                            requireActivity(),
                            "/module_task/activity/RepairExamActivity",
                            map
                        )
                    } else {
                        ToastUtil.showToast(R.string.repair_topic_error)

                    }
                } else {
                    ToastUtil.showToast(requireContext(), msg ?: "")
                }
            }
        }
    }

    private fun getCoachExamStudentPage() {
        if (isAdded) {
            // The request is observed with this fragment as the lifecycle owner.
            viewModel.examStudentPage(
                examId,
                classId,
                page = pageIndex,
                pageSize = 20
            )
                .observe(this) { repairExamTopicBeanHttpResult: HttpResult<BaseResponseList<CoachExamStudentBean>>? ->
                    binding.progressbar.gone()
                    (activity as RepairExamMemberListActivity).finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    // When the response or its data is null, load-more stays enabled.
                    binding.refreshLayout.setEnableLoadMore(
                        repairExamTopicBeanHttpResult?.data?.loadMoreEnable() ?: true
                    )
                    if (repairExamTopicBeanHttpResult?.code == "0") {
                        // studentList holds the records of every page loaded since the first,
                        // and the search filter runs over this list.
                        val records = repairExamTopicBeanHttpResult.data?.records ?: arrayListOf()
                        // A load-more appends to studentList and otherwise replaces it, while
                        // showList receives only the new page.
                        studentList = if (isLoad) studentList + records else records
                        showList(records)
                    } else {
                        // Rolling pageIndex back makes the next load-more request the same page
                        // again.
                        if (isLoad) pageIndex--
                        mLoadingManager.showRetry()
                    }
                }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter's disposeV2 runs when the view is torn down.
        adapter?.disposeV2()
    }

}
