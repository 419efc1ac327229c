/*
 * Lets a coach pick a student, then one of that student's courses, then a chapter of that course,
 * and opens a make-up marking screen for that choice. Tapping each of the three fields opens
 * RepairCourseMarkFragment, with a "type" argument that sets what it lists. onMessageEvent
 * receives the picks, matched by the REPAIR_* codes. A student can also arrive through
 * onActivityResult. Picking an item clears every pick after it in the chain, and checkContent
 * enables the bottom button only when all three are set. The radio group sets the subjectType sent
 * to the fragment and also picks which routed screen the bottom button opens.
 */
package com.jalnevel.module.my_class.activity.coach

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.my_class.R
import com.jalnevel.module.my_class.databinding.ActivityRepairCourseMarkBinding
import com.jalnevel.module.my_class.fragment.RepairCourseMarkFragment
import com.jalnevel.module.my_class.viewmodel.ClassListViewModel

class RepairCourseMarkActivity : BaseBindingActivity<ActivityRepairCourseMarkBinding>() {

    /**
     * Read from the intent on first access. toActivity always puts this extra, and it is forwarded
     * to the student picker as "gradeId".
     */
    private val mClassId by lazy {
        intent.getStringExtra(CLASS_ID)
    }

    private val mClassName by lazy {
        intent.getStringExtra(CLASS_NAME)
    }


    /**
     * Scoped to this activity by ViewModelProvider and created the first time it is used.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(ClassListViewModel::class.java)
    }

    /**
     * Only the latest picker is kept; each tap creates a new fragment and replaces this reference.
     */
    private var repairCourseMarkFragment : RepairCourseMarkFragment? = null
    /**
     * The three picks form a chain: changing the student clears the course and chapter, and
     * changing the course clears the chapter.
     */
    private var mSelectStudentEntity : ClassStudentEntity? = null
    private var mSelectCourse : CourseEntity? = null
    private var mSelectChapter : SubjectChapterEntity? = null

    companion object {
        private const val TAG = "RepairCourseMarkActivity"
        const val CLASS_ID = "classId"
        const val CLASS_NAME = "className"
        /**
         * These values are matched against IMessageEvent.code in onMessageEvent to tell which pick
         * a payload carries.
         */
        const val REPAIR_STUDENT3 = 100001
        const val REPAIR_COURSE3 = 100002
        const val REPAIR_CHAPTER3 = 100003
        /**
         * Puts only CLASS_ID into the intent and starts the screen from the given activity.
         */
        fun toActivity(activity: Activity, classId: String) {
            val intent = Intent(activity, RepairCourseMarkActivity::class.java)
            intent.putExtra(CLASS_ID, classId)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The second argument, true, is passed as isRegisterEventBus, so the picker results can
        // reach onMessageEvent.
        init(getString(R.string.title_handle_mark), true, false)
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
    }

    override fun initListener() {
        super.initListener()
        binding.tvStudent.setOnClickListener(this)
        binding.tvCourse.setOnClickListener(this)
        binding.tvChapter.setOnClickListener(this)
        binding.tvBottom.setOnClickListener(this)

        // Courses depend on the subject type, so switching radios drops the course and chapter but
        // keeps the student. Both branches do the same thing, and checkContent then disables the
        // button because the course is null.
        binding.radioGroup.setOnCheckedChangeListener { radioGroup, checkedId ->

            if (checkedId == binding.radio1.id) {
                mSelectCourse = null
                mSelectChapter = null
                binding.tvCourse.text = ""
                binding.tvChapter.text = ""
            } else if (checkedId == binding.radio2.id) {
                mSelectCourse = null
                mSelectChapter = null
                binding.tvCourse.text = ""
                binding.tvChapter.text = ""
            }
            checkContent()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.tvStudent) {
            repairCourseMarkFragment = RepairCourseMarkFragment()
            val bundle = Bundle()

            // Type 0 asks the picker for students and passes the class id as "gradeId".
            bundle.putInt("type", 0)
            bundle.putString("gradeId", mClassId)

            repairCourseMarkFragment!!.arguments = bundle
            repairCourseMarkFragment?.show(supportFragmentManager,"RepairCourseMarkFragment")
        } else if (v == binding.tvCourse) {

            // The course list needs a student id. With no student picked, only a toast is shown
            // and no picker opens.
            mSelectStudentEntity?.let {
                repairCourseMarkFragment = RepairCourseMarkFragment()
                val bundle = Bundle()

                bundle.putInt("type", 1)
                // With radio1 checked, subjectType is 2; otherwise it is 1. For example, if radio2
                // is checked, the picker gets 1.
                bundle.putInt("subjectType", if (binding.radio1.isChecked) 2 else 1)
                bundle.putString("studentId", it.id)

                repairCourseMarkFragment!!.arguments = bundle
                repairCourseMarkFragment?.show(supportFragmentManager,"RepairCourseMarkFragment")
            } ?: kotlin.run { ToastUtil.showToast(getString(R.string.title_pls_select_student)) }

        } else if (v == binding.tvChapter) {

            // The chapter list is keyed by the picked course's id, so a course must be picked
            // first.
            mSelectCourse?.let {
                repairCourseMarkFragment = RepairCourseMarkFragment()
                val bundle = Bundle()

                bundle.putInt("type", 2)
                bundle.putInt("subjectType", if (binding.radio1.isChecked) 2 else 1)
                bundle.putString("courseId", it.id)

                repairCourseMarkFragment!!.arguments = bundle
                repairCourseMarkFragment?.show(supportFragmentManager,"RepairCourseMarkFragment")
            } ?: kotlin.run { ToastUtil.showToast(getString(R.string.title_pls_select_course_first)) }

        } else if (v == binding.tvBottom) {
            // The !! accesses rely on checkContent having enabled this button only when the
            // student, course and chapter are all non-null. radio1 routes to the custom subject
            // remark screen. Otherwise the repair screen opens with pageType 4. Both get the
            // chapter id as "courseItemId" and the student entity.
            if (binding.radio1.isChecked) {
                val hashMap = HashMap<String,Any>()
                hashMap["courseItemId"] = mSelectChapter!!.id
                hashMap["ClassStudentEntity"] = mSelectStudentEntity!!
                Routes.startActivity(mContext, "/module_course/activity/CustomSubjectRemarkActivity",hashMap)
            } else {
                val hashMap = HashMap<String,Any>()
                hashMap["pageType"] = 4
                hashMap["courseItemId"] = mSelectChapter!!.id
                hashMap["ClassStudentEntity"] = mSelectStudentEntity!!
                Routes.startActivity(mContext,"/module_task/activity/RepairActivity",hashMap)
            }
        }


    }

    /**
     * The payload in event.t is cast to a nullable type, so a null payload clears that pick and
     * blanks its label instead of throwing.
     */
    override fun <T : Any?> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>) {
            when(event.code) {

                // A new student invalidates both the course and the chapter, so they and their
                // labels are reset before the button state is recomputed.
                REPAIR_STUDENT3 -> {
                    mSelectStudentEntity = event.t as ClassStudentEntity?
                    binding.tvStudent.text = mSelectStudentEntity?.realName
                    binding.tvCourse.text = ""
                    binding.tvChapter.text = ""
                    mSelectCourse  = null
                    mSelectChapter = null
                    checkContent()
                }

                // A new course invalidates only the chapter. The student pick is kept.
                REPAIR_COURSE3 -> {
                    mSelectCourse = event.t as CourseEntity?
                    binding.tvCourse.text = mSelectCourse?.name
                    binding.tvChapter.text = ""
                    mSelectChapter = null
                    checkContent()
                }

                // A chapter is the last link in the chain, so nothing after it needs to be
                // cleared.
                REPAIR_CHAPTER3 -> {
                    mSelectChapter = event.t as SubjectChapterEntity?
                    binding.tvChapter.text = mSelectChapter?.courseItemName
                    checkContent()
                }
            }
        }
    }

    private fun showChooseDialog(type: Int, dataList: List<Any>) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(mContext)
        var ss = arrayOfNulls<String>(dataList.size)
        when (type) {
            1 -> {
                builder.setTitle(getString(R.string.title_select_course2))
                ss = (dataList as List<CourseEntity>).map { it.name }.toTypedArray()
            }

            2 -> {
                builder.setTitle(getString(R.string.title_select_chapter))
                ss = (dataList as List<SubjectChapterEntity>).map { it.courseItemName }.toTypedArray()
            }
        }

        builder.setItems(ss) { dialog, which ->

            when(type) {
                1 -> {

                    mSelectCourse = dataList[which] as CourseEntity
                    binding.tvCourse.text = mSelectCourse?.name
                    mSelectChapter = null
                    checkContent()
                }

                2 -> {

                    mSelectChapter = dataList[which] as SubjectChapterEntity
                    binding.tvChapter.text = mSelectChapter?.courseItemName
                    checkContent()
                }
            }
            checkContent()
            dialog.dismiss()
        }

        val alertDialog = builder.create()
        alertDialog.show()
    }

    private fun getRepairSubjectCourseList() {
        LoadDialog.show(mContext)
        viewModel.getRepairSubjectCourseList(mSelectStudentEntity!!.id)
            .observe(this) {
                LoadDialog.dismiss(mContext)
                if (it.code == "0") {
                    val data = it.data as MutableList<CourseEntity>
                    if (data.isNotEmpty()) {
                        showChooseDialog(1,data)
                    } else {
                        ToastUtil.showToast(R.string.no_data)
                    }
                } else {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                }
            }
    }

    private fun getRepairSubjectChapterList() {
        LoadDialog.show(mContext)
        viewModel.getRepairSubjectChapterList(mSelectCourse!!.id,AccountUtil.user!!.basicUserBrief!!.id)
                .observe(this) {
                    LoadDialog.dismiss(mContext)
                    if (it.code == "0") {
                        val data = it.data!!
                        if (data.isNotEmpty()) {
                            showChooseDialog(2,data)
                        } else {
                            ToastUtil.showToast(R.string.no_data)
                        }
                    } else {
                        ToastUtil.showToast(mContext, it.msg ?: "")
                    }
                }
    }

    /**
     * A student can also come back as the "student" parcelable under request code 201 with
     * RESULT_OK. It is handled the same way as a REPAIR_STUDENT3 event and resets the course and
     * chapter. A cancelled result or null data changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 201 && resultCode == RESULT_OK && data != null) {
            mSelectStudentEntity = data.getParcelableExtra<ClassStudentEntity>("student")
            binding.tvStudent.text = mSelectStudentEntity?.realName
            binding.tvCourse.text = ""
            binding.tvChapter.text = ""
            mSelectCourse  = null
            mSelectChapter = null
            checkContent()
        }
    }

    private fun checkContent() {
        // The button is enabled only when all three picks are non-null. For example, with a
        // student and a course but no chapter, the expression gives false and the button stays
        // disabled.
        binding.tvBottom.isEnabled = !(mSelectStudentEntity == null || mSelectChapter == null || mSelectCourse == null)
    }
}
