/*
 * Lets the user pick one chapter of a course for a make-up test, then opens the task module's
 * repair screen for it. toActivity passes the course and the student as parcelable extras.
 * onCreate sets up a single-choice list, and getRepairSubjectChapterList fetches the chapters
 * through CourseViewModel into the adapter. The selection lives in each entity's check flag: the
 * fetch pre-checks the first chapter, a tap moves the mark, and the confirm click reads it back.
 */
package com.jalnevel.module.course.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.common.utils.StackManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.course.R
import com.jalnevel.module.course.adapter.RepairSubjectAdapter
import com.jalnevel.module.course.databinding.ActivityRepairSubjectListBinding
import com.jalnevel.module.course.viewmodel.CourseViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog

class RepairSubjectListActivity : BaseBindingActivity<ActivityRepairSubjectListBinding>() {

    /**
     * Read from the extra stored under COURSE_DATA. The fetch force-unwraps it and uses its id as
     * the course key.
     */
    private val mData: CourseEntity? by lazy {
        intent.getParcelableExtra<CourseEntity>(COURSE_DATA)
    }

    private val mStudentInfo: ClassStudentEntity? by lazy {
        intent.getParcelableExtra<ClassStudentEntity>(STUDENT_DATA)
    }
    private lateinit var mAdapter: RepairSubjectAdapter
    private val viewModel: CourseViewModel by lazy {
        ViewModelProvider(this).get(CourseViewModel::class.java)
    }

    private var mSelectChapter: SubjectChapterEntity? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StackManager.getStackManager().pushActivity(this)
        binding.recyclerChapter.layoutManager = LinearLayoutManager(this)
        init(getString(R.string.title_subject_select), false)
        mAdapter = RepairSubjectAdapter(mContext)
        binding.recyclerChapter.adapter = mAdapter
        // Keeps a single choice. With three items, tapping position 2 sets check to false, false,
        // true, and then the whole list is redrawn.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val list = adapter.data as List<SubjectChapterEntity>
            list.forEachIndexed { index, subjectChapterEntity ->
                subjectChapterEntity.check = position == index
            }
            adapter.notifyDataSetChanged()
        }
        binding.tvConfirm.isEnabled = true
        // Runs only after mAdapter is assigned, because the response callback writes to it.
        getRepairSubjectChapterList()
        binding.tvConfirm.text = getString(com.jalnevel.module.common.R.string.title_confirm)
    }

    override fun initListener() {
        super.initListener()
        binding.tvConfirm.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.tvConfirm) {
            // Takes the first entity whose check is true. The item click and the fetch each leave
            // at most one flag set.
            mSelectChapter = mAdapter.data.firstOrNull {
                it.check == true
            }
            if (mSelectChapter == null) {
                ToastUtil.showToast(getString(R.string.title_subject_select))
                return
            }
            val map = HashMap<String, Any>()
            // Route arguments for the repair screen are page type 4, the chosen chapter's id and
            // the student passed in by toActivity, which is force-unwrapped here.
            map["pageType"] = 4
            map["courseItemId"] = mSelectChapter!!.id
            map["ClassStudentEntity"] = mStudentInfo!!
            Routes.startActivity(mContext, "/module_task/activity/RepairActivity", map)
        }
    }

    /**
     * 补测科目列表
     */
    fun getRepairSubjectChapterList() {
        // The dialog is dismissed inside the observer, so it closes on both success and error.
        LoadDialog.show(mContext)
        viewModel.getRepairSubjectChapterList(
            mData!!.id, AccountUtil.user!!.basicUserBrief!!.id
        ).observe(this) {
            LoadDialog.dismiss(mContext)
            // "0" marks success. The first chapter is pre-checked so that confirm works without a
            // tap, and an empty list shows the empty-data view instead.
            if (it.code == "0") {
                val list = it.data!!
                if (list.isNotEmpty()) {
                    list[0].check = true
                    mAdapter.setList(list)
                } else {
                    mAdapter.setEmptyView(ViewUtils.emptyDataView(mContext))
                }
            } else {
                // On failure the server message is toasted, and the error view's retry action
                // calls this method again.
                ToastUtil.showToast(mContext, it.msg ?: "")
                mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext) {
                    getRepairSubjectChapterList()
                })
            }
        }
    }

    companion object {

        const val COURSE_DATA = "courseData"
        const val STUDENT_DATA = "studentInfo"

        const val TYPE = "type"
        /**
         * Fills both extras that the lazy fields read back by key.
         */
        fun toActivity(activity: Context, data: CourseEntity, student: ClassStudentEntity) {
            val intent =
                Intent(activity, RepairSubjectListActivity::class.java)
            intent.putExtra(COURSE_DATA, data)
            intent.putExtra(STUDENT_DATA, student)
            activity.startActivity(intent)
        }
    }
}
