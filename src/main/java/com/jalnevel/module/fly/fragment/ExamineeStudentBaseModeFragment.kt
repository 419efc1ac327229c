/*
 * Shows a paged, searchable list of the current exam's examinees, filtered by status chips.
 * Picking a row that is waiting to start posts that examinee on the event bus and closes the host
 * activity. The status chips and the search field set mStatus and mKeywords, and getAllExaminee
 * sends both to MonitorViewModel. isLoadMore decides whether the returned page replaces the
 * adapter's rows or is appended to them. Refresh paths reset mPageIndex to 0 and isLoadMore to
 * false before fetching, and load-more increments the page. Temporary students added through a
 * dialog are sent to the server, and then the first page is reloaded.
 */
package com.jalnevel.module.fly.fragment

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.CandidateBean
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.WhiteItemDecoration
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.adapter.ExamTemporaryStudentAdapter
import com.jalnevel.module.fly.bean.ExamineeStatusEntity
import com.jalnevel.module.fly.databinding.ClassNameItemBinding
import com.jalnevel.module.fly.databinding.FragmentExamineeStudentBaseModeBinding
import com.jalnevel.module.fly.view.InputTemporaryStudentDialog
import com.jalnevel.module.fly.viewmodel.MonitorViewModel
import com.jalnevel.module.lib_base.view.LoadDialog

class ExamineeStudentBaseModeFragment : BaseRightFragment<FragmentExamineeStudentBaseModeBinding>(),
    OnRefreshLoadMoreListener {

    /**
     * Zero-based page sent to examStudentList; onLoadMore increments it and a failed load-more
     * steps it back.
     */
    private var mPageIndex = 0

    /**
     *加载更多
     */
    private var isLoadMore = false

    /**
     * Null requests every status; otherwise it holds the code of the selected chip (2, 3 or 4).
     */
    private var mStatus: Int? = null
    private var mKeywords: String? = null

    /**
     * Created on first use and scoped to this fragment, so every request in this fragment goes
     * through one instance.
     */
    private val viewModel: MonitorViewModel by lazy {
        ViewModelProvider(this)[MonitorViewModel::class.java]
    }

    private lateinit var mAdapterClassStudent: ExamTemporaryStudentAdapter

    /**
     * init() runs before the fetch because the response observer writes to mAdapterClassStudent,
     * which initRecycler assigns.
     */
    override fun onStateCreate() {
        super.onStateCreate()
        init()
        getAllExaminee()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        initView()
        initRecycler()
    }

    private fun initView() {
        // The add button is hidden when examIs1X() is true, so temporary students can only be
        // added otherwise.
        binding.ivAdd.visibleOrGone(!examIs1X())
        binding.statusLinear.removeAllViews()
        // Chips are rebuilt from scratch each time, in this order; the first entry has a null code
        // and stands for all statuses.
        val list = mutableListOf<ExamineeStatusEntity>()
        list.add(ExamineeStatusEntity(null, getString(R.string.all)))
        list.add(
            ExamineeStatusEntity(
                2,
                getString(com.jalnevel.module.common.R.string.exam_wait_start2)
            )
        )
        list.add(
            ExamineeStatusEntity(
                3,
                getString(com.jalnevel.module.common.R.string.examing)
            )
        )
        list.add(
            ExamineeStatusEntity(
                4,
                getString(com.jalnevel.module.common.R.string.title_finished)
            )
        )
        list.forEachIndexed { index, examineeStatusEntity ->
            val inflate = ClassNameItemBinding.inflate(layoutInflater)
            inflate.classNameTv.text = examineeStatusEntity.name
            // The first chip starts highlighted and selected, so the default list is unfiltered.
            if (index == 0) {
                inflate.classNameTv.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_368DFB
                    )
                )
                mStatus = null
                getAllExaminee()
            } else {
                inflate.classNameTv.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        com.jalnevel.module.common.R.color.color_FFFFFF
                    )
                )
            }
            // The code is stored twice; the click handler reads only index 0.
            inflate.classNameTv.tag = arrayOf(examineeStatusEntity.code, examineeStatusEntity.code)
            inflate.classNameTv.setOnClickListener {
                // Every chip is reset to white and then the tapped one is highlighted, so only one
                // chip looks selected.
                for (i in 0 until binding.statusLinear.childCount) {
                    val childAt =
                        binding.statusLinear.getChildAt(i)
                            .findViewById<TextView>(R.id.class_name_tv)
                    childAt?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            com.jalnevel.module.common.R.color.color_FFFFFF
                        )
                    )
                }
                (it as TextView).setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_368DFB
                    )
                )
                val tag = it.tag as Array<Int?>
                mStatus = tag[0]
                // Resetting paging makes the response replace the list instead of appending to it.
                isLoadMore = false
                mPageIndex = 0
                getAllExaminee()
            }
            binding.statusLinear.addView(inflate.root)
        }
    }

    private fun initRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(WhiteItemDecoration(requireContext()))
        binding.recyclerView.itemAnimator = null
        binding.refreshLayout.setOnRefreshListener(this)
        // Load-more stays off until a response reports more pages through loadMoreEnable.
        binding.refreshLayout.setEnableLoadMore(false)
        mAdapterClassStudent =
            ExamTemporaryStudentAdapter(requireContext(), getStudent()?.id ?: "")
        binding.recyclerView.adapter = mAdapterClassStudent
        mAdapterClassStudent.setOnItemClickListener { _, _, position ->
            val bean = mAdapterClassStudent.data[position]
            // The examinee this screen was opened for cannot be picked again.
            if (bean.examStudentId == getExaminee()?.id) {
                ToastUtil.showToast(getString(R.string.title_bring_flying_student))
                return@setOnItemClickListener
            }
            // Only rows with status 2, the code of the waiting-to-start chip, can be chosen.
            if (bean.status != 2) {
                ToastUtil.showToast(getString(R.string.title_pls_select_un_exam_student))
                return@setOnItemClickListener
            }
            val classStudentEntity = ClassStudentEntity()
            classStudentEntity.examStudentId = bean.examStudentId
            classStudentEntity.examRecordId = bean.examRecordId
            classStudentEntity.realName = bean.studentName ?: ""
            // Sends the pick to whichever listener handles event 54, and then the host activity is
            // closed.
            IEventBus.post(
                EventMsg(
                    54,
                    classStudentEntity
                )
            )
            (requireContext() as Activity).finish()
        }
    }

    override fun initListener() {
        super.initListener()
        // This replaces the refresh-only listener set in initRecycler, so load-more callbacks now
        // reach onLoadMore.
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        binding.ivAdd.setOnClickListener(this)
        // Each text change triggers autoRefresh, which goes through onRefresh, so a new search
        // always starts again at page 0.
        binding.searchEt.afterTextChange {
            mKeywords = it
            binding.refreshLayout.autoRefresh()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.ivAdd) {
            // The dialog hands back the raw typed text, which addTemporaryStudent splits into
            // names.
            InputTemporaryStudentDialog.show(
                context as FragmentActivity
            ) {
                addTemporaryStudent(it)
            }
        }
    }

    private fun addTemporaryStudent(content: String) {
        // Splits on either an ASCII comma or a full-width comma, so "a,b，c" yields three names.
        // Blank pieces are dropped, so "a," yields only "a".
        val studentNames = content.split("[,，]".toRegex()).filter { it.isNotBlank() }
        // If the text had no non-blank names, the loop never runs and the map holds only examId.
        val requestMap = HashMap<String, Any>()
        requestMap["examId"] = getExamId()
        val examStudent = mutableListOf<CandidateBean>()
        for (name in studentNames) {
            val candidateBean = CandidateBean()
            candidateBean.name = name
            // Every added name is sent with studentType 2.
            candidateBean.studentType = 2
            examStudent.add(candidateBean)
            // The same list is stored again on each pass; the map ends up holding all the
            // candidates.
            requestMap["examStudentList"] = examStudent
        }
        addExamStudent(requestMap)
    }

    private fun addExamStudent(map: HashMap<String, Any>) {
        // The loading dialog stays up until the response arrives, on success or on failure.
        LoadDialog.show(requireContext())
        viewModel.addExamStudent(map).observe(this) { it ->
            LoadDialog.dismiss(requireContext())
            if (it.code == "0") {
                ToastUtil.showToast(com.jalnevel.module.common.R.string.add_success)
                isLoadMore = false
                mPageIndex = 0
                // The first page is reloaded so the new students appear.
                getAllExaminee()
            } else {
                ToastUtil.showToast(it.msg)
            }
        }
    }

    private fun getAllExaminee() {
        // The second argument is always null here; keywords, page and status come from the fields.
        viewModel.examStudentList(getExamId(), null, mKeywords, mPageIndex, status = mStatus)
            .observe(this) {
                // Both indicators are stopped on every response, since this method serves refresh
                // and load-more alike.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                if (it.code == "0") {
                    // A success code is taken to mean data is present.
                    val data = it.data!!
                    binding.refreshLayout.setEnableLoadMore(data.loadMoreEnable())
                    val classStudentList = data.records
                    if (classStudentList.isNotEmpty()) {
                        // Example: page 1 of a load-more is appended after page 0's rows, while a
                        // refresh replaces them.
                        if (isLoadMore) {
                            mAdapterClassStudent.addData(classStudentList)
                        } else {
                            mAdapterClassStudent.setNewInstance(classStudentList)
                        }
                    } else if (!isLoadMore) {
                        // An empty first page clears any rows already shown, and then the empty
                        // view is shown.
                        if (mAdapterClassStudent.data.isNotEmpty()) {
                            mAdapterClassStudent.setList(mutableListOf())
                        }
                        val noData = ViewUtils.emptyDataView(
                            getString(R.string.title_no_examinee),
                            requireContext()
                        )
                        mAdapterClassStudent.setEmptyView(noData)
                    }
                } else {
                    // Example: a failed request for page 2 puts mPageIndex back to 1, so the next
                    // load-more asks for page 2 again. The error view's retry calls this method
                    // with the current fields.
                    if (isLoadMore) mPageIndex--
                    val noData = ViewUtils.serverErrorView(
                        requireContext()
                    ) { getAllExaminee() }
                    mAdapterClassStudent.setEmptyView(noData)
                }
            }
    }

    /**
     * Pull-to-refresh resets paging so the first page replaces the list.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        isLoadMore = false
        mPageIndex = 0
        getAllExaminee()
    }

    /**
     * The flag is set before the fetch so the response appends rows instead of replacing them.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isLoadMore = true
        mPageIndex++
        getAllExaminee()
    }
}
