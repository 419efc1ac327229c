/*
 * Shows an exam's temporary candidates as a paged, searchable list and lets the user add new ones
 * or pick one to send back. Every load goes through getTemporaryStudentList, which reads the
 * shared state mKeywords, mPageIndex and isLoadMore. onRefresh, the search box and a successful
 * add all reset to page 0, while onLoadMore moves to the next page and appends. Adding splits the
 * text typed in a dialog into names, sends them through MonitorViewModel and then reloads. Picking
 * a row posts an EventMsg carrying a ClassStudentEntity and finishes the host activity.
 */
package com.jalnevel.module.fly.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.CandidateBean
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.common.bean.CoachExamStudentBean
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.WhiteItemDecoration
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.adapter.ExamTemporaryStudentAdapter
import com.jalnevel.module.fly.databinding.FragmentTemporaryStudentListBinding
import com.jalnevel.module.fly.view.InputTemporaryStudentDialog
import com.jalnevel.module.fly.viewmodel.MonitorViewModel
import com.jalnevel.module.lib_base.utils.FragmentController
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.network.bean.BaseResponseList

class ExamineeTemporaryFragment :
    BaseRightFragment<FragmentTemporaryStudentListBinding>(), OnRefreshLoadMoreListener {
    companion object {
        const val CLASS_ID = "classId"

        @JvmStatic
        fun newInstance(classId: String) = ExamineeTemporaryFragment().apply {
            val bundle = Bundle()
            bundle.putString(CLASS_ID, classId)
            arguments = bundle
        }
    }

    /**
     * True only while the pending request is a next-page load; it decides whether results are
     * appended or replace the list, and whether a failure rolls back mPageIndex.
     */
    private var isLoadMore: Boolean = false
    private var mClassId: String? = null
    private var mLoadingManager: LoadingAndRetryManager? = null
    /**
     * Page sent with each request: 0 for the first page, raised by one per load-more.
     */
    private var mPageIndex = 0
    /**
     * Search text from searchEt; null until the user first types, and passed unchanged to each
     * request.
     */
    private var mKeywords: String?=null

    private var mStudentList: MutableList<CoachExamStudentBean> = mutableListOf()
    private val viewModel by lazy { ViewModelProvider(this).get(MonitorViewModel::class.java) }
    private lateinit var mAdapterClassStudent: ExamTemporaryStudentAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            bundle.getString(CLASS_ID)?.let { mClassId = it }
        }
    }

    override fun onStateCreate() {
        super.onStateCreate()
        // init runs before the first load because the result callback uses the lateinit adapter.
        init()
        getTemporaryStudentList()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        initRecycler()
    }

    private fun initRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(WhiteItemDecoration(requireContext()))
        binding.recyclerView.itemAnimator = null
        binding.refreshLayout .setOnRefreshListener(this)
        // Load-more stays off until a response's loadMoreEnable() turns it on.
        binding.refreshLayout.setEnableLoadMore(false)
        mAdapterClassStudent = ExamTemporaryStudentAdapter(requireContext(), "")
        binding.recyclerView.adapter = mAdapterClassStudent
        mAdapterClassStudent.setOnItemClickListener { adapter, view, position ->
            val select = mAdapterClassStudent.data[position]
            // The student whose examStudentId matches getExaminee()'s id cannot be picked again.
            if (select.examStudentId == getExaminee()?.id) {
                ToastUtil.showToast(getString(R.string.title_bring_flying_student))
                return@setOnItemClickListener
            }
            // Only rows with status 2 can be picked; any other status shows a toast and keeps the
            // screen open.
            if (select.status != 2) {
                ToastUtil.showToast(getString(R.string.title_pls_select_un_exam_student))
                return@setOnItemClickListener
            }
            // A null student id, user id, name or avatar becomes an empty string and a null
            // studentType becomes 0; examStudentId and examRecordId are copied unchanged.
            val classStudent = ClassStudentEntity()
            classStudent.id = select.studentId ?: ""
            classStudent.userId = select.userId ?: ""
            classStudent.examStudentId = select.examStudentId
            classStudent.examRecordId = select.examRecordId
            classStudent.realName = select.studentName ?: ""
            classStudent.avatar = select.studentHeadPic ?: ""
            classStudent.studentType = select.studentType ?: 0
            // Only the first license is chosen; a null or empty list leaves selectLicense
            // untouched.
            select.studentLicenseList?.let {
                if (it.isNotEmpty()) {
                    classStudent.selectLicense =
                        select.studentLicenseList!![0]
                }
            }
            // Event 54 is posted before the host activity finishes, and it is the only way the
            // picked student leaves this screen.
            IEventBus.post(
                EventMsg(
                    54, classStudent
                )
            )
            (requireContext() as Activity).finish()
        }
    }

    override fun initListener() {
        super.initListener()
        // This replaces the refresh-only listener set in initRecycler, so both pull-down and
        // pull-up reach this fragment.
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        binding.ivAdd.setOnClickListener(this)
        binding.cancelTv.setOnClickListener(this)
        // Each edit stores the keyword and calls autoRefresh, which reaches onRefresh and reloads
        // from page 0 with the new filter.
        binding.searchEt.afterTextChange {
            mKeywords=it
            binding.refreshLayout.autoRefresh()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v === binding.cancelTv) {
            binding.ivAdd.visible()
            binding.searchLinear.gone()
            binding.cancelTv.gone()
            binding.searchEt.setText("")
        } else if (v === binding.ivAdd) {
            // The dialog hands back the raw typed text, which addTemporaryStudent splits into
            // names.
            InputTemporaryStudentDialog.show(context as FragmentActivity) {
                addTemporaryStudent(it)
            }
        }
    }
    private fun addTemporaryStudent(content:String){
        // Names may be separated by an ASCII or a full-width comma, so "A,B，C" gives three
        // candidates. Blank pieces are dropped, so "A," gives only "A".
        val list = content.split(",", "，").filter { it.isNotBlank() }
        val dataMap = HashMap<String, Any>()
        // With no non-blank names the loop never runs, so the map carries only examId and no
        // examStudentList key.
        dataMap.put("examId", getExamId())
        val examStudentList= mutableListOf<CandidateBean>()
        list.forEach {
            val candidateBean= CandidateBean()
            candidateBean.name=it
            // Every candidate added here gets studentType 2.
            candidateBean.studentType=2
            examStudentList.add(candidateBean)
            // The same list instance is stored on each pass, so the map ends up holding every
            // candidate.
            dataMap.put("examStudentList", examStudentList)
        }
        addExamStudent(dataMap)
    }

    private fun addExamStudent(map: HashMap<String, Any>) {
        LoadDialog.show(requireContext())
        // The observer is bound to this fragment's lifecycle, and the loading dialog is dismissed
        // on success and failure alike.
        viewModel.addExamStudent(map).observe(this) {
            LoadDialog.dismiss(requireContext())
            if (it.code == "0") {
                ToastUtil.showToast(com.jalnevel.module.common.R.string.add_success)
                // Event 88 announces the successful add to other listeners before this list
                // reloads.
                IEventBus.post(
                    EventMsg<Any>(
                        88
                    )
                )
                // The list is reloaded from the first page, replacing the rows shown.
                isLoadMore = false
                mPageIndex = 0
                getTemporaryStudentList()
            } else {
                // On failure the server message is shown, and the list and page stay as they were.
                ToastUtil.showToast(it.msg)
            }
        }
    }
    /**
     * 临时考生
     */
    private fun getTemporaryStudentList() {
        val group="TEMPORARY_CANDIDATES"//临时考生
        // Every call sends the current keyword and page; the group value selects the
        // temporary-candidate list.
        viewModel.examStudentList(getExamId(), group, mKeywords,mPageIndex).observe(this) {
            it.let { result ->
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                if (result.code == "0") {
                    val studentList = result.data as BaseResponseList<CoachExamStudentBean>
                    // Each response decides whether pull-up loading stays allowed.
                    binding.refreshLayout.setEnableLoadMore(studentList.loadMoreEnable())
                    val students = studentList.records
                    if (students.isNotEmpty()) {
                        if (isLoadMore) {
                            mAdapterClassStudent.addData(students)
                        } else {
                            mAdapterClassStudent.setNewInstance(students)
                        }
                    } else {
                        // An empty first page clears any rows already shown before the empty view
                        // is set.
                        if (!isLoadMore && mAdapterClassStudent.data.isNotEmpty()) {
                            mAdapterClassStudent.setList(mutableListOf())
                        }
                        mAdapterClassStudent.setEmptyView(
                            ViewUtils.emptyDataView(
                                getString(R.string.title_no_examinee), requireContext()
                            )
                        )
                    }
                } else {
                    // A failed next-page load undoes the increment from onLoadMore. For example,
                    // page 1 falls back to 0, so the next pull-up asks for page 1 again.
                    if (isLoadMore) {
                        mPageIndex--
                    }
                    // The retry button repeats the call with the same keyword, page and
                    // isLoadMore.
                    mAdapterClassStudent.setEmptyView(
                        ViewUtils.serverErrorView(requireContext()) {
                            getTemporaryStudentList()
                        }
                    )
                }
            }
        }
    }

    /**
     * Announces the student with SWITCH_EXTERNAL_STUDENT and stores it through setStudent. When
     * getSubject() returns a value the activity closes; otherwise SubjectMenuFragment2 opens in
     * frameContent with the student under "studentData".
     */
    private fun setLicense(classStudentEntity: ClassStudentEntity) {
        IEventBus.post(EventMsg(EventMsg.SWITCH_EXTERNAL_STUDENT, classStudentEntity))
        setStudent(classStudentEntity)
        getSubject()?.let {
            (requireContext() as Activity).finish()
        } ?: kotlin.run {
            val bundle = Bundle()
            bundle.putParcelable("studentData", classStudentEntity)
            (FragmentController.navigate(
                R.id.frameContent,
                SubjectMenuFragment2::class.java,
                bundle
            ))
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Returns to the first page so the results replace the list instead of being appended.
        isLoadMore = false
        mPageIndex = 0
        getTemporaryStudentList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page moves forward before the request, and getTemporaryStudentList rolls it back if
        // the request fails.
        isLoadMore = true
        mPageIndex++
        getTemporaryStudentList()
    }
}
