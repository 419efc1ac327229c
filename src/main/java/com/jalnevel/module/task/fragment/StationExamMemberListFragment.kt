/*
 * Shows one class's students for a station exam as a paged list, filtered by keyword, by exam
 * status and, for type 4 only, by exam phase. init reads settings from the fragment arguments and
 * from the hosting StationExamMemberListActivity, sets up the loading view and the adapter, and
 * then requests page 0. Every filter change and every retry goes through refreshData, which goes
 * back to page 0 and bumps a generation counter, while load-more moves to the next page instead.
 * getCoachExamStudentPage sends the query and drops answers from an older generation. showList
 * then replaces or appends the adapter data, and marks students as startable while the exam or
 * make-up window is open.
 */
package com.jalnevel.module.task.fragment

import android.Manifest
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.jalnevel.module.common.bean.CandidateBean
import com.jalnevel.module.common.bean.CoachExamStudentBean
import com.jalnevel.module.common.bean.CoachGradeBean
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.fragment.BaseBindingFileFragment
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.task.R
import com.jalnevel.module.common.R as CommonR
import com.jalnevel.module.lib_base.R as BaseR
import com.jalnevel.module.task.activity.StationExamMemberListActivity
import com.jalnevel.module.task.adapter.StationExamMemberListAdapter
import com.jalnevel.module.task.bean.CoachExamDetailsBean
import com.jalnevel.module.task.databinding.AddStudentDialogBinding
import com.jalnevel.module.task.databinding.FragmentStationExamMemberListBinding
import com.jalnevel.module.task.databinding.StationExamStatusPopViewBinding
import com.jalnevel.module.task.viewModel.ExamMemberListViewModel

class StationExamMemberListFragment:BaseBindingFileFragment<FragmentStationExamMemberListBinding>() , OnLoadMoreListener {
    /**
     * Index of this fragment's class in the activity's classList, taken from the "position"
     * argument; it picks classId in init.
     */
    private var p: Int = 0
    private var permanent = 0
    private var licenseAuth = 0
    /**
     * Zero-based page sent with each request; refreshData sets it to 0, onLoadMore increments it,
     * and a failed load-more steps it back.
     */
    var pageIndex: Int = 0
    /**
     * True while the pending request appends a further page rather than replacing the list;
     * showList uses it to choose between setNewInstance and addData.
     */
    var isLoad = false
    private var type = 0
    private var coachExamDetailsBean: CoachExamDetailsBean? = null
    private lateinit var mLoadingManager: LoadingAndRetryManager
    private var mSubjectContentData: SubjectContentEntity? = null
    private lateinit var adapter: StationExamMemberListAdapter
    /**
     * Records from the latest accepted page only, not the accumulated list shown by the adapter.
     */
    private var studentList: List<CoachExamStudentBean> = ArrayList()
    private var classId = ""
    private var examId = ""
    private var examStatus: Int = 0
    private var classList: List<CoachGradeBean> = ArrayList()
    private var currentTenantType = 0
    private var myPopupWindow: PopupWindow? = null
    private var mKeywords: String? = null
    /**
     * Status filter sent to the server: null means all, otherwise 2, 3 or 4, set from the status
     * popup.
     */
    private var mStatus: Int? = null
    /**
     * Last highlighted popup index (0 to 3), written by changeChooseType.
     */
    private var currentStatusType = 0
    /**
     * Phase filter sent to the server: null means all, otherwise 0, 1 or 2, set from the phase
     * popup.
     */
    private var mCurrentStep: Int? = null
    /**
     * Generation counter bumped by refreshData; a response whose captured value differs is
     * ignored, so only the newest query can update the list.
     */
    private var queryGen = 0

    companion object {
        /**
         * The three values go into the arguments bundle so that init can read them back after the
         * fragment is recreated.
         */
        @JvmStatic
        fun newInstance(p: Int, permanent: Int, licenseAuth: Int) =
                StationExamMemberListFragment().apply {
                    arguments = Bundle().apply {
                        putInt("position", p)
                        putInt("permanent", permanent)
                        putInt("licenseAuth", licenseAuth)
                    }
                }

    }

    /**
     * Created on first use and scoped to this fragment, so the same ViewModel serves every page
     * request.
     */
    private val viewModel: ExamMemberListViewModel by lazy {
        ViewModelProvider(this)[ExamMemberListViewModel::class.java]
    }

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        p = arguments?.getInt("position") ?: 0
        permanent = arguments?.getInt("permanent") ?: 0
        licenseAuth = arguments?.getInt("licenseAuth") ?: 0
        // Every value below is read from the host activity by casting, so this fragment must be
        // hosted by StationExamMemberListActivity or init throws.
        type = (activity as StationExamMemberListActivity).type
        coachExamDetailsBean = (activity as StationExamMemberListActivity).coachExamDetailsBean
        mSubjectContentData = (activity as StationExamMemberListActivity).mSubjectContentData
        currentTenantType = (activity as StationExamMemberListActivity).currentTenantType
        examStatus = (activity as StationExamMemberListActivity).examStatus
        examId = (activity as StationExamMemberListActivity).examId
        classList = (activity as StationExamMemberListActivity).classList
        // If the position is beyond the class list, classId stays empty and the query is sent with
        // an empty class id.
        if (p < classList.size) {
            classId = classList[p].id ?: ""
        }
        // The loading manager wraps the recycler view; tapping its retry view restarts from page 0
        // through refreshData.
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener { refreshData() }
            }
        })
        mLoadingManager.showLoading()

        // The exam phase filter is only shown for type 4
        binding.searchTv.visibleOrGone(type == 4)
        // The adapter must exist before the first request, because showList uses the lateinit
        // adapter when the answer arrives.
        initRecycler()
        getCoachExamStudentPage()
    }


    override fun initListener() {
        super.initListener()
        binding.screenTv.setOnClickListener(this)
        binding.searchTv.setOnClickListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
        // Every text change stores the keyword and refreshes; the generation check in
        // getCoachExamStudentPage keeps an earlier keystroke's answer from overwriting a later
        // one.
        binding.searchEt.afterTextChange{
            mKeywords = it
            refreshData()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.screenTv -> {
                val statusPopViewBinding =
                    StationExamStatusPopViewBinding.inflate(layoutInflater)
                val views = arrayOf(
                    statusPopViewBinding.allTv,
                    statusPopViewBinding.singleChooseTv,
                    statusPopViewBinding.singleChooseTv2,
                    statusPopViewBinding.multipleChooseTv,
                )
                val myPopupWindow =
                    MyPopupWindowManager(v, statusPopViewBinding.root, null).showDropDown2(v!!)
                // The highlight follows the active status filter.
                changeChooseType(mStatus?.minus(1) ?: 0, *views)

                statusPopViewBinding.apply {
                    // Each option closes the popup, relabels the button, moves the highlight and
                    // then refreshes; the index-to-status mapping is 0 to null, 1 to 2, 2 to 3 and
                    // 3 to 4.
                    allTv.setOnClickListener {
                        myPopupWindow.dismiss()
                        binding.screenTv.text = getString(CommonR.string.title_exam_status)
                        changeChooseType(0, *views)
                        mStatus = null
                        refreshData()
                    }
                    singleChooseTv.setOnClickListener {
                        myPopupWindow.dismiss()
                        binding.screenTv.text = getString(CommonR.string.exam_wait_start2)
                        changeChooseType(1, *views)
                        mStatus = 2
                        refreshData()
                    }
                    singleChooseTv2.setOnClickListener {
                        myPopupWindow.dismiss()
                        binding.screenTv.text = getString(CommonR.string.examing2)
                        changeChooseType(2, *views)
                        mStatus = 3
                        refreshData()
                    }
                    multipleChooseTv.setOnClickListener {
                        myPopupWindow.dismiss()
                        binding.screenTv.text = getString(CommonR.string.have_end)
                        changeChooseType(3, *views)
                        mStatus = 4
                        refreshData()
                    }
                }
            }
            binding.searchTv -> {
                val statusPopViewBinding =
                    StationExamStatusPopViewBinding.inflate(layoutInflater)
                statusPopViewBinding.apply {
                    // The same popup layout is reused for the phase filter, so three of its labels
                    // are replaced with phase names.
                    singleChooseTv.text = getString(CommonR.string.pre_plan)
                    singleChooseTv2.text = getString(CommonR.string.re_plan)
                    multipleChooseTv.text = getString(CommonR.string.emergency_return2)
                }
                val views = arrayOf(
                    statusPopViewBinding.allTv,
                    statusPopViewBinding.singleChooseTv,
                    statusPopViewBinding.singleChooseTv2,
                    statusPopViewBinding.multipleChooseTv,
                )
                val myPopupWindow =
                    MyPopupWindowManager(v, statusPopViewBinding.root, null).showDropDown2(v!!)
                // Popup index is step plus one: for example, step 1 highlights index 2, and a null
                // step highlights index 0.
                changeChooseType(mCurrentStep?.plus(1) ?: 0, *views)

                statusPopViewBinding.apply {
                    // The index-to-step mapping here is 0 to null, 1 to 0, 2 to 1 and 3 to 2,
                    // which is the reverse of the plus one used for the highlight.
                    allTv.setOnClickListener {
                        myPopupWindow.dismiss()
                        binding.searchTv.text = getString(R.string.exam_phase)
                        changeChooseType(0, *views)
                        mCurrentStep = null
                        refreshData()
                    }
                    singleChooseTv.setOnClickListener {
                        myPopupWindow.dismiss()
                        binding.searchTv.text = getString(CommonR.string.pre_plan)
                        changeChooseType(1, *views)
                        mCurrentStep = 0
                        refreshData()
                    }
                    singleChooseTv2.setOnClickListener {
                        myPopupWindow.dismiss()
                        binding.searchTv.text = getString(CommonR.string.re_plan)
                        changeChooseType(2, *views)
                        mCurrentStep = 1
                        refreshData()
                    }
                    multipleChooseTv.setOnClickListener {
                        myPopupWindow.dismiss()
                        binding.searchTv.text = getString(CommonR.string.emergency_return2)
                        changeChooseType(3, *views)
                        mCurrentStep = 2
                        refreshData()
                    }
                }
            }
        }
    }

    /**
     * Greys every option and then whites the one at index p, so p must lie within the views array
     * (0 to 3 here) or the call throws.
     */
    private fun changeChooseType(p: Int, vararg views: TextView) {
        views.forEach {
            it.setTextColor(ContextCompat.getColor(requireContext(), CommonR.color.color_999999))
        }
        views[p].setTextColor(ContextCompat.getColor(requireContext(), R.color.color_FFFFFF))
        currentStatusType = p
    }

    private fun showAddStudentDialog() {
        val addStudentDialogBinding = AddStudentDialogBinding.inflate(layoutInflater)
        myPopupWindow = MyPopupWindowManager(
            binding.searchTv, addStudentDialogBinding.root, null
        ).show()
        addStudentDialogBinding.sure.setOnClickListener {
            val userName = addStudentDialogBinding.content.text.toString().trim()
            if (MyTextUtil.isValidate(userName)) {
                addStudent(userName)
            } else {
                ToastUtil.showToast(R.string.input_candidate_name)
            }
        }
    }

    /**
     * Skipped while the fragment is detached. Otherwise it starts a new generation, returns to
     * page 0 and clears the append flag, so the next answer replaces the list.
     */
    fun refreshData() {
        if (isAdded) {
            queryGen++
            pageIndex = 0
            isLoad = false
            getCoachExamStudentPage()
        }
    }

    /**
     * Only advances the page; the request itself checks isAdded, and a failed response undoes this
     * increment.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageIndex++
        isLoad = true
        getCoachExamStudentPage()
    }

    private fun showList(list: List<CoachExamStudentBean>) {
        // On an empty or invalid page, the empty view is shown only for a first page; an empty
        // load-more page leaves the current list as it is.
        if (MyTextUtil.isValidate(list)) {
            // Students become startable in two cases: inside the exam window (start time <= now <
            // end time) with status 4, or inside the make-up window with status 5 and makeUpExam
            // 0, with type != 0 in both. For example, start 100, end 200, now 150, status 4 and
            // type 1 enables start.
            coachExamDetailsBean?.let { bean ->
                if (bean.startTime <= TimeUtils.getCurrentTime() && bean.endTime > TimeUtils.getCurrentTime() && bean.status == 4 && bean.type != 0 || bean.makeUpStartTime <= TimeUtils.getCurrentTime() && bean.makeUpEndTime > TimeUtils.getCurrentTime() && bean.status == 5 && bean.makeUpExam == 0 && bean.type != 0)
                    list.forEach {
                        it.enableStart = true
                    }
                adapter.setType(bean.type)
            }
            // One builder is reused and cleared for each student; the license names are joined
            // with ";" and the last separator is cut off, so names A and B give "A;B;" and then
            // "A;B".
            val builder = StringBuilder()
            for (coachExamStudentBean in list) {
                builder.clear()
                // Students without licenses keep whatever card value they already had.
                if (MyTextUtil.isValidate(coachExamStudentBean.studentLicenseList)) {
                    coachExamStudentBean.studentLicenseList?.forEach {
                        builder.append(it.name)
                        builder.append(";")
                    }
                    coachExamStudentBean.card =
                            builder.substring(0, builder.length - 1)
                }
            }

            if (!isLoad) {
                // The first page replaces the adapter's data, and later pages are appended to it.
                adapter.setNewInstance((list as MutableList<CoachExamStudentBean>?))
            } else {
                adapter.addData(list)
            }
            mLoadingManager.showContent()
        } else {
            if (isLoad == false) {
                mLoadingManager.setEmpty(requireContext(), R.string.no_data,
                        CommonR.mipmap.empty_img
                )
                mLoadingManager.showEmpty()
            }
        }
    }

    private fun initRecycler() {
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.layoutManager = layoutManager
        // No item animator, so replacing or appending pages does not animate the rows.
        binding.recyclerView.itemAnimator = null
        // The callback's fourth argument picks the row action; both actions run only once
        // READ_PHONE_STATE is granted, and the denial callback is empty, so a refusal does
        // nothing.
        adapter = StationExamMemberListAdapter(requireContext(), type, permanent)  { bean,_, _, posType ->
            when (posType) {
                StationExamMemberListAdapter.SEE_DETAILS -> {
                    val hashMap = hashMapOf<String, Any>()
                    // Null ids and names are sent as empty strings, and a null currentStep is sent
                    // as 0, because the route map holds non-null values.
                    hashMap["examStudentId"] = bean.examStudentId ?: ""
                    hashMap["examStudentName"] = bean.studentName ?: ""
                    hashMap["currentStep"] = bean.currentStep ?: 0
                    requestPermissions(
                            arrayOf(Manifest.permission.READ_PHONE_STATE),
                            BaseR.string.get_phone_state_per_title,
                            BaseR.string.get_phone_state_per_des,{
                        Routes.startActivity(requireContext(), "/module_fly/activity/StationExamMonitorActivity", hashMap)
                    }, {})
                }

                StationExamMemberListAdapter.SEE_MONITOR -> {
                    val hashMap = hashMapOf<String, Any>()
                    hashMap["examStudentId"] = bean.examStudentId ?: ""
                    hashMap["examStudentName"] = bean.studentName ?: ""
                    requestPermissions(
                            arrayOf(Manifest.permission.READ_PHONE_STATE),
                            BaseR.string.get_phone_state_per_title,
                            BaseR.string.get_phone_state_per_des,{
                        Routes.startActivity(requireContext(), "/module_fly/activity/StationExamTracksActivity", hashMap)
                    }, {})
                }

            }
        }
        binding.recyclerView.adapter = adapter
    }

    private fun delStudent(b: CoachExamStudentBean) {
        viewModel.delExamStudent(b.examStudentId ?: "").observe(this) {}
    }

    private fun addStudent(userName: String) {
        // Names are split on both the ASCII comma and the full-width comma. Pieces are not
        // trimmed; blank pieces, such as the one from input like "a,,b", are dropped, and each
        // other piece becomes a candidate with studentType 2.
        val candidateList = userName.split(",", "，").filter { it.isNotBlank() }
        val map = hashMapOf<String, Any>()
        map["examId"] = examId
        val list = ArrayList<CandidateBean>()
        candidateList.forEach {
            val candidateBean = CandidateBean()
            candidateBean.name = it
            candidateBean.studentType = 2
            list.add(candidateBean)
            map["examStudentList"] = list
        }
        val toJson = GsonBuilder().create().toJson(map)
        Log.d("添加学生的Json", toJson)
        addExamStudent(map)
    }

    private fun addExamStudent(map: HashMap<String, Any>) {
        LoadDialog.show(requireContext())
        viewModel.addExamStudent(map).observe(this) {
            LoadDialog.dismiss(requireContext())
            // A code of "0" counts as success: the dialog closes and event 2006 is posted. Any
            // other code shows the server message and leaves the dialog open.
            if (it.code == "0") {
                ToastUtil.showToast(CommonR.string.add_success)
                myPopupWindow?.dismiss()
                IEventBus.post(IMessageEvent(2006, ""))
            } else {
                ToastUtil.showToast(it.msg)
            }
        }
    }

    private fun toRepairPage(b: CoachExamStudentBean, isResultDetails: Boolean) {
        val map = hashMapOf<String, Any>()
        map["examRecordId"] = b.examRecordId ?: ""
        Routes.startActivity(requireActivity(), "/module_task/activity/RepairExamRecordUserDetailsActivity", map)
    }

    private fun getCoachExamStudentPage() {
        if (isAdded) {
            // The generation and the append flag are captured before sending, so the answer is
            // judged against the state at request time and not against later taps.
            val gen = queryGen
            val load = isLoad
            viewModel.examStudentPage(
                examId,
                classId,
                mKeywords,
                pageIndex,
                20,
                status = mStatus,
                currentStep = mCurrentStep
            ).observe(this) {
                // A stale answer returns before touching any view, so it does not stop the refresh
                // or load-more indicators of the newer request.
                if (gen != queryGen) return@observe
                binding.progressbar.gone()
                (activity as StationExamMemberListActivity).finishRefresh()
                binding.refreshLayout.finishLoadMore()
                // Load-more stays enabled when the response has no data, so the user can try the
                // next page again.
                binding.refreshLayout.setEnableLoadMore(it.data?.loadMoreEnable() ?: true)
                if (it.code == "0") {
                    studentList = it.data?.records ?: ArrayList()
                    // The append flag is restored from the captured value before showList reads
                    // it, in case another load-more changed it while this request was pending.
                    isLoad = load
                    showList(studentList)
                } else {
                    // A failed load-more steps the page back, so the next attempt asks for the
                    // same page again; a failed first page shows the retry view.
                    if (load) pageIndex--
                    mLoadingManager.showRetry()
                }

            }
        }
    }
}
