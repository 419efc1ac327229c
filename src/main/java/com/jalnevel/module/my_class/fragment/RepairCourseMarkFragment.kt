/*
 * Bottom-anchored picker dialog that lists students, courses or chapters, chosen by the "type"
 * argument, and sends the tapped item over IEventBus before closing. onCreateDialog reads the
 * arguments and builds the dialog, initData sets up the one adapter and search box for that type,
 * and onRefreshData loads the list through the view model. Each loader keeps the full result in
 * studentList, courseList or chapterList, and the search box filters from that list into the
 * adapter. Loading, content, empty and retry views are all switched through mLoadingManager.
 */
package com.jalnevel.module.my_class.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.my_class.R
import com.jalnevel.module.my_class.activity.coach.RepairCourseMarkActivity
import com.jalnevel.module.my_class.adapter.ChapterChooseListAdapter
import com.jalnevel.module.my_class.adapter.ClassStudentAdapter2
import com.jalnevel.module.my_class.adapter.CourseChooseListAdapter
import com.jalnevel.module.my_class.databinding.RepairCourseMarkFragmentBinding
import com.jalnevel.module.my_class.viewmodel.RepairCourseMarkViewModel

/**
 * Implements OnRefreshListener so a pull on refreshLayout reruns the same load as the first open.
 */
class RepairCourseMarkFragment : DialogFragment(), OnRefreshListener {

    private var _binding: RepairCourseMarkFragmentBinding? = null
    /**
     * Set in onCreateDialog; callers use it with ?. or !!, so views are only touched while it is
     * non-null.
     */
    private val binding get() = _binding
    /**
     * Only the adapter matching type is ever created; reaching one of the other two would throw
     * UninitializedPropertyAccessException, which onRefreshData avoids by dispatching on the same
     * type.
     */
    private lateinit var courseChooseListAdapter: CourseChooseListAdapter
    private lateinit var chapterChooseListAdapter: ChapterChooseListAdapter
    private lateinit var classStudentAdapter2: ClassStudentAdapter2

    /**
     * Reset to 0 at the start of every refresh.
     */
    private var mPageIndex: Int = 0 //列表页

    private var gradeId: String? = null
    private var studentId: String? = null
    private var courseId: String? = null
    /**
     * 0 = student, 1 = course, 2 = chapter; any other value shows the chapter title but sets no
     * adapter and starts no load.
     */
    private var type: Int = 0 // 标识学生-课程-章节选择
    /**
     * Reset to false at the start of every refresh.
     */
    private var isLoadMore = false
    private lateinit var mLoadingManager: LoadingAndRetryManager
    /**
     * These three hold the last full server result; searches filter from them and a blank search
     * puts them back.
     */
    private var courseList = mutableListOf<CourseEntity>()
    private var chapterList = mutableListOf<SubjectChapterEntity>()
    private var studentList = mutableListOf<ClassStudentEntity>()
    /**
     * Sent as the query type for course and chapter requests.
     */
    private var subjectType: Int = 2
    private var keyWord: String = ""
    /**
     * Scoped to this fragment, so it is shared by every load made while the dialog lives.
     */
    private val viewModel: RepairCourseMarkViewModel by lazy {
        ViewModelProvider(this).get(RepairCourseMarkViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = RepairCourseMarkFragmentBinding.inflate(this.layoutInflater)
        // Bundle.getInt returns 0 for a missing key, so the ?: fallback only applies when there
        // are no arguments at all; a bundle without "subjectType" gives 0, not 2.
        type = arguments?.getInt("type") ?: 0
        subjectType = arguments?.getInt("subjectType") ?: 2
        gradeId = arguments?.getString("gradeId")
        studentId = arguments?.getString("studentId")
        courseId = arguments?.getString("courseId")

        // Needs the fragment attached to an activity; otherwise dialog is null and the return
        // below throws.
        val dialog = activity?.let { Dialog(it, com.jalnevel.module.common.R.style.dialog_fragment_style) }
        dialog?.window?.attributes?.windowAnimations = com.jalnevel.module.common.R.style.DialogAnimation
        dialog?.setContentView(binding!!.root)
        isCancelable = true
        // Runs after the content view is set, since initData reads the bound views and
        // requireContext.
        initData()
        initListener()
        return dialog!!
    }

    /**
     * Window size and position are set here, when the dialog window exists, to make it full width
     * and anchored at the bottom.
     */
    override fun onStart() {
        super.onStart()
        val window: Window = this.dialog!!.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm) // 获取屏幕宽、高用
        val params: WindowManager.LayoutParams = window.attributes
        params.gravity = Gravity.BOTTOM

        params.width = WindowManager.LayoutParams.MATCH_PARENT //设置宽度
        params.height = WindowManager.LayoutParams.WRAP_CONTENT // 设置高度
        window.attributes = params
    }

    private fun initData() {

        binding?.run {
            titleTv.text =
                getString(if (type == 0) R.string.student_choose else if (type == 1) R.string.course_choose else R.string.chapter_choose)

            refreshLayout.setOnRefreshListener(this@RepairCourseMarkFragment)

            // The list container gets four fifths of the display height, e.g. 2000 px gives (2000
            // / 5 * 4) = 1600 px.
            val tmpHeight =
                (DensityUtil.getDisplayHeight2(requireContext()) * 1.0F / 5 * 4).toInt()

            linear.layoutParams = linear.layoutParams.apply { height = tmpHeight }

            // The manager wraps recyclerView; tapping its retry view reloads the current type from
            // page 0.
            recyclerView.let { view ->
                mLoadingManager =
                    LoadingAndRetryManager(view, object : OnLoadingAndRetryListener {
                        override fun setRetryEvent(retryView: View) {
                            retryView.setOnClickListener {
                                onRefreshData()
                            }
                        }
                    })
            }

            // Loading stays visible until the first response calls showContent, showEmpty or
            // showRetry.
            mLoadingManager.showLoading()

            when (type) {
                0 -> {
                    recyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
                        orientation = LinearLayoutManager.VERTICAL
                    }
                    recyclerView.itemAnimator = null
                    classStudentAdapter2 = ClassStudentAdapter2(requireContext(), 2).apply {
                        // A tap posts the chosen student under REPAIR_STUDENT3 and closes the
                        // dialog, so one tap ends the picker.
                        setOnItemClickListener { _, _, position ->
                            val classStudentEntity = data[position]
                            IEventBus.post(IMessageEvent(RepairCourseMarkActivity.REPAIR_STUDENT3, classStudentEntity))
                            this@RepairCourseMarkFragment.dismiss()
                        }
                    }
                    recyclerView.adapter = classStudentAdapter2
                    onRefreshData()
                    // Non-blank text keeps entries whose realName contains it, case-sensitive:
                    // "an" matches "Zhang" but not "AN". No match shows the empty view while the
                    // adapter keeps its old rows; blank text restores the full studentList.
                    searchEt.afterTextChange {
                        if (it.isNotBlank()) {
                            val tmpList =
                                studentList.filter { studentEntity -> studentEntity.realName.contains(it) }
                            if (MyTextUtil.isValidate(tmpList)) {
                                mLoadingManager.showContent()
                                classStudentAdapter2.setNewInstance(tmpList as MutableList<ClassStudentEntity>)
                            } else {
                                mLoadingManager.showEmpty()
                            }
                        }else{
                            mLoadingManager.showContent()
                            classStudentAdapter2.setNewInstance(studentList)
                        }
                    }
                }
                1 -> {
                    recyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
                        orientation = LinearLayoutManager.VERTICAL
                    }
                    recyclerView.itemAnimator = null
                    // Same pattern for courses: the tapped entity is posted under REPAIR_COURSE3,
                    // then the dialog closes.
                    courseChooseListAdapter = CourseChooseListAdapter(requireContext()) {
                        courseEntity, _, _, _ ->
                        IEventBus.post(IMessageEvent(RepairCourseMarkActivity.REPAIR_COURSE3, courseEntity))
                        this@RepairCourseMarkFragment.dismiss()
                    }
                    recyclerView.adapter = courseChooseListAdapter
                    onRefreshData()
                    // A null course name is treated as "" and so never matches non-blank text.
                    searchEt.afterTextChange {
                        if (it.isNotBlank()) {
                            val tmpList =
                                courseList.filter { courseEntity -> (courseEntity.name ?: "").contains(it) }
                            if (MyTextUtil.isValidate(tmpList)) {
                                mLoadingManager.showContent()
                                courseChooseListAdapter.setNewInstance(tmpList as MutableList<CourseEntity>)
                            } else {
                                mLoadingManager.showEmpty()
                            }
                        }else{
                            mLoadingManager.showContent()
                            courseChooseListAdapter.setNewInstance(courseList)
                        }
                    }
                }
                2 -> {
                    recyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
                        orientation = LinearLayoutManager.VERTICAL
                    }
                    recyclerView.itemAnimator = null
                    // Chapter picks are posted under REPAIR_CHAPTER3.
                    chapterChooseListAdapter = ChapterChooseListAdapter(requireContext()) {
                        subjectChapterEntity, _, _, _ ->
                        IEventBus.post(IMessageEvent(RepairCourseMarkActivity.REPAIR_CHAPTER3, subjectChapterEntity))
                        this@RepairCourseMarkFragment.dismiss()
                    }
                    recyclerView.adapter = chapterChooseListAdapter
                    onRefreshData()
                    searchEt.afterTextChange {
                        // Unlike the other two branches, this one gates on MyTextUtil.isValidate
                        // rather than isNotBlank and matches on courseItemName.
                        if (MyTextUtil.isValidate(it)) {
                            val tmpList =
                                chapterList.filter { chapter -> chapter.courseItemName.contains(it) }
                            if (MyTextUtil.isValidate(tmpList)) {
                                mLoadingManager.showContent()
                                chapterChooseListAdapter.setNewInstance(tmpList as MutableList<SubjectChapterEntity>)
                            } else {
                                mLoadingManager.showEmpty()
                            }
                        }else{
                            mLoadingManager.showContent()
                            chapterChooseListAdapter.setNewInstance(chapterList)
                        }
                    }
                }
            }

            // Closing with this button posts nothing.
            closeImg.setOnClickListener {
                this@RepairCourseMarkFragment.dismiss()
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    /**
     * Every load goes through here, from the first open, pull-to-refresh or retry; a null id is
     * sent as "".
     */
    private fun onRefreshData() {
        isLoadMore = false
        mPageIndex = 0
        when (type) {
            0 -> getStudentData(gradeId ?: "")
            1 -> getRepairSubjectCourseList(studentId ?: "")
            2 -> getRepairSubjectChapterList(courseId ?: "")
        }
    }

    /**
     * finishRefresh runs first so the pull spinner stops on both success and failure. Code "0"
     * means success: null data becomes an empty list and shows the empty view; any other code
     * shows the server message as a toast and switches to the retry view. The observer is tied to
     * this fragment's lifecycle.
     */
    private fun getStudentData(gradeId: String) {
        viewModel.getClassStudentList(gradeId).observe(this, {
            binding?.refreshLayout?.finishRefresh()
            if (it.code == "0") {
                studentList = (it.data as MutableList<ClassStudentEntity>?) ?: mutableListOf()
                if (MyTextUtil.isValidate(studentList)) {
                    classStudentAdapter2.setNewInstance(studentList)
                    mLoadingManager.showContent()
                } else {
                    mLoadingManager.showEmpty()
                }
            } else {
                ToastUtil.showToast(requireContext(), it.msg ?: "")
                mLoadingManager.showRetry()
            }
        })
    }

    /**
     * Same flow as getStudentData, but it fills courseList and courseChooseListAdapter and passes
     * subjectType.
     */
    private fun getRepairSubjectCourseList(studentId: String) {
        viewModel.getRepairSubjectCourseList(studentId, subjectType).observe(this, {
            binding?.refreshLayout?.finishRefresh()
            if (it.code == "0") {
                courseList = (it.data as MutableList<CourseEntity>?) ?: mutableListOf()
                if (MyTextUtil.isValidate(courseList)) {
                    courseChooseListAdapter.setNewInstance(courseList)
                    mLoadingManager.showContent()
                } else {
                    mLoadingManager.showEmpty()
                }
            } else {
                ToastUtil.showToast(requireContext(), it.msg ?: "")
                mLoadingManager.showRetry()
            }
        })
    }

    /**
     * Same flow again for chapters, sending subjectType as queryType and filling chapterList.
     */
    private fun getRepairSubjectChapterList(courseId: String) {
        viewModel.getRepairSubjectChapterList(
            courseId = courseId,
            queryType = subjectType
        ).observe(this, {
            binding?.refreshLayout?.finishRefresh()
            if (it.code == "0") {
                chapterList = (it.data as MutableList<SubjectChapterEntity>?) ?: mutableListOf()
                if (MyTextUtil.isValidate(chapterList)) {
                    chapterChooseListAdapter.setNewInstance(chapterList)
                    mLoadingManager.showContent()
                } else {
                    mLoadingManager.showEmpty()
                }
            } else {
                ToastUtil.showToast(requireContext(), it.msg ?: "")
                mLoadingManager.showRetry()
            }
        })
    }

    private fun initListener() {
    }

}
