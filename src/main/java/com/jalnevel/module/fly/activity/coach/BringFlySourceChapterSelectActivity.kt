/*
 * Lets a coach pick one chapter (course mode) or one topic (task mode) before starting a guided
 * flight for a student. onCreate reads the type extra, wires the matching adapter and loads its
 * list through AppointmentViewModel, with the first entry preselected. Tapping the start button
 * reads the checked entry and stamps it with the course or task record id. It then settles which
 * license the student uses and, inside the permission request, opens
 * PracticeUavAndFieldConfirmActivity. The extras are written by toActivity under the companion
 * keys and read lazily here.
 */
package com.jalnevel.module.fly.activity.coach

import com.jalnevel.module.common.bean.ImageTextContentBean
import com.jalnevel.module.common.utils.stringConvertToStaleList
import com.jalnevel.module.fly.utils.requestMapMonitorPhonePermission
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.common.bean.EnumBringFlyType
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.common.bean.TaskTitleBean
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.common.utils.StackManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.PracticeUavAndFieldConfirmActivity
import com.jalnevel.module.fly.adapter.FlyCourseChapterAdapter
import com.jalnevel.module.fly.adapter.FlyTaskTopicAdapter
import com.jalnevel.module.fly.databinding.ActivityBringFlySouceChapterSelectBinding
import com.jalnevel.module.fly.view.LicenseSelectDialog
import com.jalnevel.module.fly.viewmodel.AppointmentViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.view.LoadDialog

/**
 * 带飞查看题目及章节选择页面
 */
class BringFlySourceChapterSelectActivity :
    BaseBindingActivity<ActivityBringFlySouceChapterSelectBinding>() {

    /**
     * Only one of the two adapters is ever assigned, chosen by mType in onCreate, and each is read
     * only in the onClick branch of the same type.
     */
    private lateinit var mAdapterChapter: FlyCourseChapterAdapter
    private lateinit var mAdapterTopic: FlyTaskTopicAdapter
    /**
     * Set in onClick from the checked list entry and read with !! in toUavAndFieldPage, which is
     * reached only after onClick has assigned it.
     */
    private var selectSubject: SubjectChapterEntity? = null
    /**
     * Lazy reads take the extras on first access, after the intent is available; a missing int
     * extra gives -1, which matches neither the course nor the task branch.
     */
    private val mUavEntity by lazy { intent.getParcelableExtra<UavEntity>(UAV_DATA) }
    private val mType by lazy { intent.getIntExtra(TYPE, -1) }

    //课程id或任务id
    private val mCourseIdOrTaskRecordId by lazy { intent.getStringExtra(COURSE_OR_TASK_ID) }

    //学员信息
    private val mStudentInfo by lazy { intent.getParcelableExtra<ClassStudentEntity>(STUDENT_INFO) }

    //选择分给学生的license
    private var mLicenseSelectIndex = -1

    //飞行模式
    private val mFlyMode by lazy { intent.getIntExtra(FLY_MODE, -1) }
    /**
     * Scoped to this activity through ViewModelProvider, so both load methods share one
     * AppointmentViewModel instance.
     */
    private val viewModel by lazy { ViewModelProvider(this)[AppointmentViewModel::class.java] }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with StackManager here and removed again in onDestroy, so the two calls must
        // stay paired.
        StackManager.getStackManager().pushActivity(this)
        binding.recyclerChapter.layoutManager = LinearLayoutManager(this)
        when (mType) {
            EnumBringFlyType.COURSE.code.toInt() -> {
                //课程
                init(R.string.title_chapter_select, false)
                mAdapterChapter = FlyCourseChapterAdapter(mContext)
                binding.recyclerChapter.adapter = mAdapterChapter
                // Single selection: the clicked position is set to checked and every other entry
                // is cleared, then the whole list redraws. For example, tapping position 2 of four
                // entries leaves only entry 2 checked.
                mAdapterChapter.setOnItemClickListener { adapter, _, position ->
                    adapter.data.forEachIndexed { index, any ->
                        (any as SubjectChapterEntity).check = position == index
                    }
                    adapter.notifyDataSetChanged()
                }
                // Enabled before the data arrives; onClick guards against having nothing selected
                // by checking for a null selection.
                binding.tvStartBringFly.isEnabled = true
                getChapterHasSubject()
            }

            EnumBringFlyType.TASK.code.toInt() -> {
                //任务
                init(R.string.title_topic_select, false)
                mAdapterTopic = FlyTaskTopicAdapter(mContext)
                binding.recyclerChapter.adapter = mAdapterTopic
                mAdapterTopic.setOnItemClickListener { adapter, _, position ->
                    adapter.data.forEachIndexed { index, any ->
                        (any as SubjectChapterEntity).check = position == index
                    }
                    adapter.notifyDataSetChanged()
                }
                binding.tvStartBringFly.isEnabled = true
                getTaskTopicHasSubject()
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.tvStartBringFly.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.tvStartBringFly) {
            when (mType) {
                EnumBringFlyType.COURSE.code.toInt() -> {
                    //课程
                    selectSubject = mAdapterChapter.data.firstOrNull {
                        it.check
                    }
                    if (selectSubject == null) {
                        ToastUtil.showToast(getString(R.string.title_pls_select_subject_chapter))
                        return
                    }
                    // Copies the course id onto the chosen entity so that the next screen receives
                    // it together with the subject.
                    selectSubject?.courseId = mCourseIdOrTaskRecordId!!
                }

                EnumBringFlyType.TASK.code.toInt() -> {
                    //任务
                    selectSubject = mAdapterTopic.data.firstOrNull {
                        it.check
                    }
                    if (selectSubject == null) {
                        ToastUtil.showToast(getString(R.string.title_pls_select_subject_topic))
                        return
                    }
                    // In task mode the same extra is treated as the task record id and stored on
                    // the chosen topic.
                    selectSubject?.taskRecordId = mCourseIdOrTaskRecordId!!
                }
            }
            // License order: a license already set on the student wins, a single license is picked
            // automatically, and more than one opens the dialog. With an empty license list none
            // of the branches runs and the tap does nothing further.
            if (mStudentInfo!!.selectLicense != null) {
                //已经选择
                toUavAndFieldPage()
            } else if (mStudentInfo!!.license!!.size == 1) {
                //只有一个
                mStudentInfo!!.selectLicense = mStudentInfo!!.license!![0]
                toUavAndFieldPage()
            } else if (mStudentInfo!!.license!!.size > 1) {
                //选择license
                LicenseSelectDialog.show(
                    mContext as FragmentActivity,
                    mStudentInfo!!.license as ArrayList<LicenseEntity>, mLicenseSelectIndex,
                    object : LicenseSelectDialog.Companion.Callback {
                        override fun onSelect(index: Int) {
                            mLicenseSelectIndex = index
                            // The dialog index refers to the same license list that was passed to
                            // show.
                            mStudentInfo!!.selectLicense = mStudentInfo!!.license!![index]
                            toUavAndFieldPage()
                        }
                    })
            }
        }
    }

    /**
     * 进入飞机选择及场地信息页面
     */
    private fun toUavAndFieldPage() {
        // Navigation happens inside the lambda given to requestMapMonitorPhonePermission, not
        // directly in this method.
        requestMapMonitorPhonePermission {
            PracticeUavAndFieldConfirmActivity.toActivity(
                mContext as Activity, mFlyMode,
                mUavEntity, selectSubject!!,
                null, mStudentInfo, null
            )
        }
    }

    /**
     * 获取章节已有题库
     */
    private fun getChapterHasSubject() {
        LoadDialog.show(this)
        // The loading dialog is shown before the request and dismissed first thing in the
        // observer, on both success and failure.
        viewModel.getChapterHasSubject(
            mCourseIdOrTaskRecordId!!,
            mStudentInfo!!.userId
        ).observe(this) { result ->
            LoadDialog.dismiss(this)
            // A code of "0" means success. Any other code shows the message and a server error
            // view whose retry action calls this method again.
            if (result.code == "0") {
                val list = result.data!!
                if (list.isNotEmpty()) {
                    // The first chapter is preselected only if it is enabled; otherwise nothing is
                    // checked and the coach must tap an entry.
                    if (list[0].enabled) {
                        list[0].check = true
                    }
                    // setList replaces the adapter data, so a retry after an error shows the fresh
                    // list.
                    mAdapterChapter.setList(list)
                } else {
                    mAdapterChapter.setEmptyView(
                        ViewUtils.emptyDataView(
                            R.string.title_no_course_about_bring_fly,
                            mContext
                        )
                    )
                }
            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
                mAdapterChapter.setEmptyView(ViewUtils.serverErrorView(mContext) {
                    getChapterHasSubject()
                })
            }
        }
    }

    /**
     * 获取任务已有题库的单元
     */
    private fun getTaskTopicHasSubject() {
        LoadDialog.show(this)
        viewModel.getTaskTopicHasSubject(
            mCourseIdOrTaskRecordId!!
        ).observe(this) { result ->
            LoadDialog.dismiss(this)
            if (result.code == "0") {
                // On success the data is assumed non-null, and the !! throws if it is missing.
                val list = result.data!!
                if (list.isNotEmpty()) {
                    list.forEach {
                        // questionName holds the question's image-text JSON; it is parsed once here. The
                        // adapter shows the slate form built from the rich text (or that JSON), as the
                        // student's topic list builds it.
                        it.questionBean = GsonBuilder().create().fromJson(it.questionName, ImageTextContentBean::class.java)
                        it.questionSlateBean = it.richTextQuestionName.stringConvertToStaleList(it.questionName)
                    }
                    // Unlike chapters, the first topic is checked with no enabled test.
                    list[0].check = true
                    mAdapterTopic.setList(list)
                } else {
                    // An empty result shows the no-task message instead of a list; the start
                    // button stays enabled and onClick will ask the coach to select a topic.
                    mAdapterTopic.setEmptyView(
                        ViewUtils.emptyDataView(
                            R.string.title_no_task_about_bring_fly,
                            mContext
                        )
                    )
                }
            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
                mAdapterTopic.setEmptyView(ViewUtils.serverErrorView(mContext) {
                    getTaskTopicHasSubject()
                })
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        StackManager.getStackManager().popActivity(this)
    }

    /**
     * These keys are shared by toActivity, which writes the extras, and the lazy fields, which
     * read them back.
     */
    companion object {

        const val TYPE = "type"
        const val UAV_DATA = "uavData"
        const val COURSE_OR_TASK_ID = "courseOrTaskId"
        const val STUDENT_INFO = "studentInfo"
        const val FLY_MODE = "flyMode"

        /**
         * Student info is required here while the UAV may be null; both are passed as parcelable
         * extras and read back with getParcelableExtra.
         */
        fun toActivity(
            activity: Context,
            type: Int,
            courseOrTaskId: String,
            uavEntity: UavEntity?,
            studentInfo: ClassStudentEntity,
            flyMode: Int,
        ) {
            activity.startActivity(
                Intent(
                    activity,
                    BringFlySourceChapterSelectActivity::class.java
                ).apply {
                    putExtra(TYPE, type)
                    putExtra(UAV_DATA, uavEntity)
                    putExtra(COURSE_OR_TASK_ID, courseOrTaskId)
                    putExtra(STUDENT_INFO, studentInfo)
                    putExtra(FLY_MODE, flyMode)
                })
        }
    }
}
