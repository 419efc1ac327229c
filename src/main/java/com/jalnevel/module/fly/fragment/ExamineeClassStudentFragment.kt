/*
 * Shows the current exam's classes as a row of tappable names, with a paged, searchable list of
 * exam students for the selected class, and hands a chosen student back to the caller through
 * events. onStateCreate loads the classes with getMyClass, which selects the first class and calls
 * getClassStudentList directly. Class taps, search text and pull-to-refresh go through
 * SmartRefreshLayout's refresh callback, which resets to page 0, while load-more advances the page
 * and appends. isLoadMore, mPageIndex, mClassId and mKeywords are shared between those listeners
 * and the result observer, so each must be set before a request starts. Picking an eligible
 * student posts a license event and a student event, then finishes the host activity.
 */
package com.jalnevel.module.fly.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.common.bean.CoachExamStudentBean
import com.jalnevel.module.common.bean.CoachGradeBean
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.WhiteItemDecoration
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.adapter.ExamineeAdapter
import com.jalnevel.module.fly.databinding.ClassNameItemBinding
import com.jalnevel.module.fly.databinding.ClassQrImgPopViewBinding
import com.jalnevel.module.fly.databinding.FragmentClassStudentListBinding
import com.jalnevel.module.fly.view.LicenseSelectDialog
import com.jalnevel.module.fly.viewmodel.MonitorViewModel
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult

class ExamineeClassStudentFragment : BaseRightFragment<FragmentClassStudentListBinding>(),
    OnRefreshLoadMoreListener {

    /**
     * Tells the list observer whether to append records (true) or replace them and update the
     * loading state (false); set just before each request.
     */
    private var isLoadMore: Boolean = false
    private lateinit var mLoadingManager: LoadingAndRetryManager
    private lateinit var mAdapterClassStudent: ExamineeAdapter
    /**
     * Starts as the CLASS_ID argument but is overwritten by the first class from getMyClass and by
     * class taps; while it is blank, getClassStudentList only stops the refresh spinner.
     */
    private var mClassId: String? = null
    private var mClassName: String? = null
    private var qrPopBinding: ClassQrImgPopViewBinding? = null
    private var myPopupWindowManager: PopupWindow? = null
    private var mStudentList: List<CoachExamStudentBean>? = null
    /**
     * Latest search text, sent as the keyword filter of examStudentList; it is null until the
     * search box first changes.
     */
    private var mKeywords: String? = null
    /**
     * Zero-based page sent to examStudentList; for example, a refresh followed by two load-mores
     * requests pages 0, 1 and 2.
     */
    private var mPageIndex = 0
    /**
     * -1 means no license has been picked yet; the value is passed to the dialog as the
     * preselected index and is kept across students.
     */
    private var mLicenseSelectIndex = -1 //证照选择索引值

    private val viewModel: MonitorViewModel by lazy {
        ViewModelProvider(this).get(MonitorViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The class id placed in the arguments by newInstance.
        arguments?.let {
            mClassId = it.getString(CLASS_ID)
        }
    }

    override fun onStateCreate() {
        super.onStateCreate()
        init()
        // The retry view only re-requests the student list with the current page and flags, not
        // the class list.
        mLoadingManager = LoadingAndRetryManager(
            binding.recyclerView,
            object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    retryView.setOnClickListener(View.OnClickListener {
                        onRefreshData()
                    })
                }
            })
        // Loading stays visible until a result arrives: first-page records show content, an empty
        // result or empty class list shows the empty view, and an error shows retry or empty.
        mLoadingManager.showLoading()
        getMyClass()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        binding.qrImg.setImageResource(com.jalnevel.module.common.R.mipmap.icon_add_white)
        initRecycler()
    }

    private fun initRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(WhiteItemDecoration(requireContext()))
        // With no item animator, replacing or appending whole pages redraws without item
        // animations.
        binding.recyclerView.itemAnimator = null
        binding.refreshLayout.setOnRefreshListener(this)
        // Load-more stays off until a page result reports loadMoreEnable().
        binding.refreshLayout.setEnableLoadMore(false)
        mAdapterClassStudent = ExamineeAdapter(requireContext(), "")
        binding.recyclerView.adapter = mAdapterClassStudent

        mAdapterClassStudent.setOnItemClickListener { adapter, view, position ->
            val classStudent: CoachExamStudentBean =
                mAdapterClassStudent.data[position]
            // A student whose examStudentId matches getExaminee()'s id is rejected with a toast
            // instead of being selected.
            if (classStudent.examStudentId == getExaminee()?.id) {
                ToastUtil.showToast(getString(R.string.title_bring_flying_student))
            } else {
                // only students who have not taken the exam yet can be selected
                if (classStudent.status != 2) {
                    ToastUtil.showToast(getString(R.string.title_pls_select_un_exam_student))
                } else {
                    // The license count picks the path: none passes a null license, one passes
                    // that license, and more than one opens a picker. For example, with 3
                    // licenses, choosing index 2 stores 2 and sends licenseList[2].
                    val licenseList = classStudent.studentLicenseList
                    when {
                        licenseList.isNullOrEmpty() -> {
                            postStudent(classStudent, null)
                        }
                        licenseList.size > 1 -> {
                            // The picker is given the list cast to ArrayList and the last chosen
                            // index; postStudent only runs if onSelect is called.
                            LicenseSelectDialog.show(requireContext() as FragmentActivity, licenseList as ArrayList<LicenseEntity>, mLicenseSelectIndex, object : LicenseSelectDialog.Companion.Callback{
                                override fun onSelect(index: Int) {
                                    mLicenseSelectIndex = index
                                    postStudent(classStudent, licenseList[index])
                                }

                            })
                        }
                        else -> {
                            postStudent(classStudent, licenseList[0])
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies the exam student into a ClassStudentEntity, turning null id, userId, name and avatar
     * into "", and tags it with the selected class id.
     */
    fun postStudent(examStudentEntity: CoachExamStudentBean, licenseEntity: LicenseEntity?) {
        val entity = ClassStudentEntity()
        entity.id = examStudentEntity.studentId ?: ""
        entity.userId = examStudentEntity.userId ?: ""
        entity.examStudentId = examStudentEntity.examStudentId
        entity.examRecordId = examStudentEntity.examRecordId
        entity.realName = examStudentEntity.studentName ?: ""
        entity.selectLicense = licenseEntity
        entity.avatar = examStudentEntity.studentHeadPic ?: ""
        entity.gradeId = mClassId
        // The license event is posted before the student event, even when the license is null, and
        // the host activity is finished afterwards.
        IEventBus.post(EventMsg<LicenseEntity>(EventMsg.SWITCH_MONITOR_LICENSE, licenseEntity))
        IEventBus.post(EventMsg<ClassStudentEntity>(EventMsg.SWITCH_MONITOR_STUDENT, entity))
        (requireContext() as Activity).finish()
    }

    override fun initListener() {
        super.initListener()
        binding.qrImg.setOnClickListener(this)
        // This replaces the refresh-only listener set in initRecycler, so both refresh and
        // load-more reach this fragment.
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        binding.searchImg.setOnClickListener(this)
        binding.cancelTv.setOnClickListener(this)

        // Each text change stores the keywords and triggers a refresh, so a search always reloads
        // from page 0 of the selected class.
        binding.searchEt.afterTextChange {
            mKeywords = it
            binding.refreshLayout.autoRefresh()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.qrImg) {
            val map = HashMap<String, Any?>()
            // The add-candidate screen gets this exam's id; an ADD_CLASS_STUDENT event later
            // reloads the class row in onMessageEvent.
            map["examId"] = getExamId()
            Routes.startActivity(requireActivity(), "/module_task/activity/AddCandidateLandscapeActivity", map)
            requireActivity()
                .overridePendingTransition(
                    com.jalnevel.module.common.R.anim.left_anim_enter,
                    com.jalnevel.module.common.R.anim.left_anim_exit
                )
        } else if (v == binding.searchImg) {
            // Search mode hides the class row and the add and search buttons, and shows the search
            // box and cancel button.
            binding.qrImg.invisible()
            binding.searchImg.gone()
            binding.horizontalScrollView.gone()
            binding.searchLinear.visible()
            binding.cancelTv.visible()
        } else if (v == binding.cancelTv) {
            binding.qrImg.visible()
            binding.searchImg.visible()
            binding.horizontalScrollView.visible()
            binding.searchLinear.gone()
            binding.cancelTv.gone()
            // Leaving search mode clears the box, and that text change triggers a refresh.
            binding.searchEt.setText("")
        }
    }

    private fun getMyClass() {
        viewModel.coachExamGradeList(getExamId())
            .observe(this, { result: HttpResult<Any?> ->
                binding.refreshLayout.finishRefresh()
                // Only code "0" is treated as success; any other code shows the empty view and the
                // server message.
                if (result.code == "0") {
                    val classList: List<CoachGradeBean> =
                        result.data as List<CoachGradeBean>
                    if (!classList.isNullOrEmpty()) {
                        binding.qrImg.visible()
                        binding.searchImg.visible()
                        // The row is rebuilt on every reload, so a reload after ADD_CLASS_STUDENT
                        // does not duplicate class names.
                        binding.classLinear.removeAllViews()
                        for (index in 0 until classList.size) {
                            val gradeEntity = classList[index]

                            val inflate = ClassNameItemBinding.inflate(layoutInflater)

                            inflate.classNameTv.text = gradeEntity.name
                            // The first class is highlighted and loaded directly, not through
                            // autoRefresh, after resetting the page state. Because of this, every
                            // reload selects the first class again.
                            if (index == 0) {
                                inflate.classNameTv.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.color_368DFB
                                    )
                                )
                                mClassName = gradeEntity.name
                                mClassId = gradeEntity.id
                                isLoadMore = false
                                mPageIndex = 0
                                getClassStudentList()
                            } else {
                                inflate.classNameTv.setTextColor(
                                    ContextCompat.getColor(
                                    requireContext(),
                                    com.jalnevel.module.common.R.color.color_FFFFFF))
                            }

                            // The class id and name are stored on the view so the tap handler can
                            // read them back as split[0] and split[1].
                            inflate.classNameTv.tag = arrayOf(gradeEntity.id, gradeEntity.name)

                            inflate.classNameTv.setOnClickListener { view ->
                                val childCount = binding.classLinear.childCount
                                // Every class name is reset to white before the tapped one is
                                // highlighted, so exactly one class is marked.
                                for (i in 0 until childCount) {
                                    binding.classLinear.getChildAt(i)
                                        .findViewById<TextView?>(R.id.class_name_tv)
                                        ?.setTextColor(
                                            ContextCompat.getColor(
                                                requireContext(),
                                                com.jalnevel.module.common.R.color.color_FFFFFF
                                            )
                                        )
                                }
                                val tv = view as TextView
                                tv.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.color_368DFB
                                    )
                                )
                                val split: Array<String> = tv.tag as Array<String>
                                mClassId = split[0]
                                mClassName = split[1]
                                // This refresh resets isLoadMore and mPageIndex in onRefresh
                                // before loading the new class.
                                binding.refreshLayout.autoRefresh()
                            }

                            binding.classLinear.addView(inflate.root)
                        }

                    } else {
                        // With no classes, the empty view is shown and no student request is made.
                        mLoadingManager.showEmpty()
                    }
                } else {
                    mLoadingManager.showEmpty()
                    ToastUtil.showToast(requireContext(), result.msg?:"")
                }

            })
    }

    private fun getClassStudentList() {
        if (mClassId.isNullOrBlank()) {
            binding.refreshLayout.finishRefresh()
        } else {
            // A null keyword is passed through unchanged; the class id is known to be non-blank
            // here.
            viewModel.examStudentList(getExamId(), mClassId ?: "", mKeywords, mPageIndex)
                .observe(this, { result: HttpResult<Any?> ->
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    if (result.code == "0") {
                        val pageList: BaseResponseList<CoachExamStudentBean> =
                            result.data as BaseResponseList<CoachExamStudentBean>

                        //设置是否可以加载更多
                        binding.refreshLayout.setEnableLoadMore(pageList.loadMoreEnable())

                        val recordList = pageList.records
                        // An empty page during load-more leaves the list as it is; an empty first
                        // page shows the empty view but does not clear the adapter.
                        if (!recordList.isNullOrEmpty()) {

                            if (isLoadMore) {
                                mAdapterClassStudent.addData(recordList)
                            } else {
                                // Content is shown only for a first page; load-more pages are
                                // appended to a list that is already visible.
                                mLoadingManager.showContent()
                                mAdapterClassStudent.setNewInstance(recordList)
                            }

                        } else if (!isLoadMore) {
                            mLoadingManager.showEmpty()
                        }
                    } else {
                        // Any failure shows the retry view, including a failed load-more, and the
                        // retry repeats the same page.
                        mLoadingManager.showRetry()
                        ToastUtil.showToast(requireContext(), result.msg?:"")
                    }

                })
        }
    }

    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is EventMsg<*>) {
            // A new student was added to a class, so the class row and the first class's students
            // are reloaded.
            if (event.type == EventMsg.ADD_CLASS_STUDENT) {
                getMyClass()
            }
        }
    }

    /**
     * A refresh always restarts from page 0 and replaces the list.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        isLoadMore = false
        mPageIndex = 0
        onRefreshData()
    }

    /**
     * The page is advanced before the request, so the observer appends the next page.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isLoadMore = true
        mPageIndex++
        onRefreshData()
    }

    private fun onRefreshData() {
        getClassStudentList()
    }

    /**
     * CLASS_ID is the argument key shared by newInstance and onCreate.
     */
    companion object {
        const val CLASS_ID = "classId"

        @JvmStatic
        fun newInstance(classId: String) = ExamineeClassStudentFragment().apply {
            arguments = Bundle().apply {
                putString(CLASS_ID, classId)
            }
        }
    }

}
