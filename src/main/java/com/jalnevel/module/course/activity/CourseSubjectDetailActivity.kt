/*
 * Shows one subject chapter of a course and sends the user on to record, appointment or flight
 * screens from it. The screen is started through toActivity with course id, chapter id and chapter
 * name extras. onCreate reads the extras, sets the title and requests the chapter detail. The
 * fetched entity is kept in mChapterDetail, and the title-bar icon and both buttons read it, so
 * taps before a successful response do nothing. The appointment button branches by the current
 * user's role: coaches go to a monitor screen after a phone-state permission, while students first
 * load their student info and then pick, in a bottom dialog, between booking a follow flight and
 * flying solo.
 */
package com.jalnevel.module.course.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.jalnevel.module.common.bean.EnumAppointmentType
import com.jalnevel.module.common.bean.EnumFlyContentSourceType
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.BottomDialog
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.course.R
import com.jalnevel.module.course.databinding.ActivityCourseSubjectDetailBinding
import com.jalnevel.module.course.viewmodel.CourseViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.Routes
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.R as CommonRes
import com.jalnevel.module.lib_base.R as BaseRes

class CourseSubjectDetailActivity : BaseBindingActivity<ActivityCourseSubjectDetailBinding>() {

    /**
     * Created on first use and scoped to this activity, so the same view model serves the detail
     * and student-info requests.
     */
    private val viewModel by lazy { ViewModelProvider(this)[CourseViewModel::class.java] }

    /**
     * Read on first access and null when the extra is absent; the solo-flight and appointment
     * paths force it with !!, so they need the course id to have been passed.
     */
    private val mCourseId by lazy {
        intent.getStringExtra(COURSE_ID)
    }
    /**
     * Filled in onCreate before any use; the string template turns a missing extra into the text
     * "null" rather than leaving the property unset.
     */
    private lateinit var mChapterId: String
    private lateinit var mChapterName: String

    private var mLoadingManager: LoadingAndRetryManager? = null

    /**
     * Null until getCourseItemDetail gets a response with code "0"; every handler checks it first.
     */
    private var mChapterDetail: SubjectChapterEntity? = null

    companion object {

        /**
         * Keys shared by toActivity, which writes them, and onCreate or mCourseId, which read them
         * back.
         */
        const val COURSE_ID = "courseId"
        const val CHAPTER_ID = "chapterId"
        const val CHAPTER_NAME = "chapterName"

        fun toActivity(
            activity: Context,
            courseId: String,
            chapterId: String,
            chapterName: String
        ) {
            val intent = Intent(
                activity,
                CourseSubjectDetailActivity::class.java
            )
            intent.putExtra(COURSE_ID, courseId)
            intent.putExtra(CHAPTER_ID, chapterId)
            intent.putExtra(CHAPTER_NAME, chapterName)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before init and getCourseItemDetail, since the title and the request both read
        // these values.
        mChapterId = "${intent.getStringExtra(CHAPTER_ID)}"
        mChapterName = "${intent.getStringExtra(CHAPTER_NAME)}"

        init(mChapterName, false)

        getCourseItemDetail()
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)

        // The tip text depends on content.evaluateType: for 1 it shows practice count, a max-score
        // label when passScoreType is 0 (otherwise an average label) and passScore; for 2 it shows
        // practice count and passNum; any other value or null content keeps the no-info text.
        mTitleBar.setRightIcon(R.mipmap.icon_chapter_tip) {
            mChapterDetail?.let {
                var passTip = getString(CommonRes.string.title_no_info)
                if (it.content != null) {
                    if (it.content!!.evaluateType == 1) {
                        val score =
                            if (it.passScoreType == 0) getString(CommonRes.string.title_max_score) else getString(
                                CommonRes.string.title_average_score2
                            )
                        passTip = getString(
                            R.string.title_chapter_pass_tip_practice_subject,
                            it.practiceNum,
                            score,
                            it.passScore
                        )
                    } else if (it.content!!.evaluateType == 2) {
                        passTip = getString(
                            R.string.title_chapter_pass_tip_practice_subject2,
                            it.practiceNum,
                            it.passNum
                        )
                    }
                }
                CommonDialog.show(
                    mContext,
                    getString(R.string.title_chapter_pass_tip),
                    passTip,
                    "",
                    getString(CommonRes.string.tip_i_know),
                    true,
                    3
                ) {

                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.apply {
            // The activity itself is the listener, and onClick tells the two views apart by
            // identity.
            tvRecord.setOnClickListener(this@CourseSubjectDetailActivity)
            tvToAppointment.setOnClickListener(this@CourseSubjectDetailActivity)
        }
    }


    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.tvRecord -> {
                mChapterDetail?.let {
                    // Online-simulation chapters open the simulation record list; all others go to
                    // the course flight records filtered by this chapter id.
                    if (it.onLineSimulation) {
                        SimulationRecordActivity.toActivity(
                            mContext,
                            it.id,
                            it.courseItemName,
                            it.courseName
                        )
                    } else {

                        val map = hashMapOf<String, Any>()
                        map["type"] = EnumFlyContentSourceType.COURSE.code
                        map["courseItemId"] = mChapterId
                        Routes.startActivity(
                            mContext,
                            "/module_fly/activity/student/FlyRecordForCourseActivity",
                            map
                        )
                    }
                }
            }

            binding.tvToAppointment -> {
                mChapterDetail?.let {
                    val content = it.content
//                    预约跟飞
                    if (content != null) {
                        // Only the roles "COACH" and "STUDENT" lead anywhere; any other role, or
                        // no logged-in user, makes the tap do nothing.
                        if (AccountUtil.getUser()?.basicUserBrief?.mobileRole?.currentRole == "COACH") {
                            //教官跟飞
                            requestPermissions(
                                arrayOf(Manifest.permission.READ_PHONE_STATE),
                                BaseRes.string.get_phone_state_per_title,
                                BaseRes.string.get_phone_state_per_des
                            ) {
                                // Built inside the permission callback, so the screen opens only
                                // once requestPermissions invokes it.
                                val map = hashMapOf<String, Any>()
                                map["subjectChapter"] = it
                                Routes.startActivity(
                                    mContext,
                                    "/module_fly/activity/BringFlyMonitorActivity",
                                    map
                                )
                            }
                        } else if (AccountUtil.getUser()?.basicUserBrief?.mobileRole?.currentRole == "STUDENT") {
                            getStudentInfo()
                        }
                    } else {
                        // A chapter whose content is null cannot be flown, so the user is told the
                        // subject may have been deleted.
                        ToastUtil.showToast(getString(R.string.title_fly_subject_may_be_delete))
                    }
                }
            }
        }
    }

    // 获取课目详情
    private fun getCourseItemDetail() {
        // A result code of "0" marks success; any other code only shows its message, leaving
        // mChapterDetail null.
        viewModel.getCourseItemDetailForSubject(mChapterId).observe(this) {
            if (it.code == "0") {
                mChapterDetail = it.data as SubjectChapterEntity
                binding.tvIntroduce.text =
                    mChapterDetail!!.content?.introduction
                        ?: getString(R.string.title_subject_info_exception)
                // Simulation chapters retitle the screen, relabel the record button and hide the
                // appointment button; other chapters show it.
                if (it.data!!.onLineSimulation) {
                    mTitleBar.setTitle(CommonRes.string.title_train_record)
                    binding.tvRecord.text = getString(CommonRes.string.title_to_record)
                    binding.tvToAppointment.gone()
                } else {
                    binding.tvToAppointment.visible()
                }
            } else {
                // A null message falls back to an empty toast text.
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     * 获取学员信息
     */
    private fun getStudentInfo() {
        viewModel.getStudentInfo().observe(this) { result ->
            if (result.code == "0") {
                // On success data is forced non-null, and enableFlyAlone decides whether the
                // solo-flight option is offered.
                showDialog(result.data!!.enableFlyAlone())
            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
            }
        }
    }


    private fun showDialog(canFlyAlone: Boolean) {
        val dialog = BottomDialog(mContext, R.layout.dialog_select_fly_type_for_chapter)
        dialog.show()
        // Tapping the outer layout closes the dialog, as does the back button further down.
        dialog.findViewById<LinearLayout>(R.id.linearLayout).setOnClickListener {
            dialog.dismiss()
        }

        val button: Button = dialog.findViewById(R.id.btn1)
        val button1: Button = dialog.findViewById(R.id.btn2)
        button.text = getString(R.string.subscribe_lead_fly)
        button1.text = getString(CommonRes.string.title_fly_oneself)

        // 预约跟飞
        button.setOnClickListener {
            dialog.dismiss()
            subscribeTeacher()
        }
        // 自主飞行
        button1.visibleOrGone(canFlyAlone)
        button1.setOnClickListener {
            dialog.dismiss()
            // Writes the source type and course id into the shared chapter entity itself, so the
            // object handed to the solo-flight screen carries them.
            mChapterDetail!!.flyContentSourceType = EnumFlyContentSourceType.COURSE.code
            mChapterDetail!!.courseId = mCourseId!!
            val map = HashMap<String, Any>()
            map["subjectChapter"] = mChapterDetail!!
            // The map is filled before the permission prompt; the screen opens only in the
            // callback.
            requestPermissions(
                arrayOf(Manifest.permission.READ_PHONE_STATE),
                BaseRes.string.get_phone_state_per_title,
                BaseRes.string.get_phone_state_per_des
            ) {
                Routes.startActivity(
                    mContext,
                    "/module_fly/activity/FlyAloneActivity",
                    map
                )
            }
        }

        dialog.findViewById<Button>(R.id.back).setOnClickListener {
            dialog.dismiss()
        }
    }

    // 预约跟飞
    private fun subscribeTeacher() {
        // The course and chapter are fixed here, so names are sent empty and needToSelectSubject
        // is false.
        val map = hashMapOf<String, Any>()
        map["appointType"] = EnumAppointmentType.COURSE.code
        map["courseId"] = mCourseId!!
        map["courseItemId"] = mChapterId
        map["courseName"] = ""
        map["subjectName"] = ""
        map["needToSelectSubject"] = false
        Routes.startActivity(
            mContext,
            "/module_fly/activity/student/AppointmentActivity",
            map
        )
    }
}
