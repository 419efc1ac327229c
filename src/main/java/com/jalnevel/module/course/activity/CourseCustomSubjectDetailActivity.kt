/*
 * Shows one course chapter's detail and sends the user on to training records, a coach monitoring
 * screen or a student fly booking. onCreate reads the chapter id and name from the intent, sets up
 * the title bar and requests the chapter. The loaded SubjectChapterEntity is kept in
 * mChapterDetail, and the tip icon, the coach path and the fly-alone button all read it later. The
 * current role is read from AccountUtil at each point it matters. For a student, a tap on
 * tvToAppointment first fetches their info, which decides whether the fly-alone option shows in a
 * bottom dialog.
 */
package com.jalnevel.module.course.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.bean.EnumAppointmentType
import com.jalnevel.module.common.bean.EnumFlyContentSourceType
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.stringConvertToStaleList
import com.jalnevel.module.common.view.BottomDialog
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.course.R
import com.jalnevel.module.course.databinding.ActivityCourseCustomSubjectDetailBinding
import com.jalnevel.module.course.viewmodel.CourseViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.Routes

class CourseCustomSubjectDetailActivity : BaseBindingActivity<ActivityCourseCustomSubjectDetailBinding>() {

    companion object {
        const val CHAPTER_ID = "chapterId"
        const val CHAPTER_NAME = "chapterName"
        const val COURSE_ID = "courseId"

        /**
         * Puts the course id, chapter id and chapter name under the three keys above, which this
         * screen reads back in mCourseId and onCreate.
         */
        fun toActivity(activity: Context, courseId: String, chapterId: String, chapterName: String) {
            val intent = Intent(activity, CourseCustomSubjectDetailActivity::class.java)
            intent.putExtra(COURSE_ID, courseId)
            intent.putExtra(CHAPTER_ID, chapterId)
            intent.putExtra(CHAPTER_NAME, chapterName)
            activity.startActivity(intent)
        }
    }

    /**
     * Resolved on first use, which only the fly-alone and follow-fly paths do; it is null when the
     * extra was not supplied.
     */
    private val mCourseId by lazy { intent.getStringExtra(COURSE_ID) }
    private lateinit var mChapterId: String
    private lateinit var mChapterName: String
    private val viewModel by lazy { ViewModelProvider(this).get(CourseViewModel::class.java) }
    private var mLoadingManager: LoadingAndRetryManager? = null
    /**
     * Stays null until the detail request succeeds; the tip icon and the coach path check it with
     * ?.let, so a tap before then does nothing.
     */
    private var mChapterDetail: SubjectChapterEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // toString on a missing extra yields the text "null" rather than a null reference, so
        // these lateinit fields are always set before init runs.
        mChapterId = intent.getStringExtra(CHAPTER_ID).toString()
        mChapterName = intent.getStringExtra(CHAPTER_NAME).toString()

        init(mChapterName, false)
        getCourseItemDetail()

    }

    override fun init(
        title: String?,
        isRegisterEventBus: Boolean,
        isFullStatus: Boolean
    ) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // The dialog text is built from the loaded chapter: with practiceNum 5, passScoreType 0
        // and passScore 80, the template gets 5, the max-score label and 80; any other
        // passScoreType picks the average-score label.
        mTitleBar.setRightIcon(R.mipmap.icon_chapter_tip) {
            mChapterDetail?.let {
                val title = getString(R.string.title_chapter_pass_tip)
                val content = getString(
                    R.string.title_chapter_pass_tip_practice_subject,
                    it.practiceNum,
                    getString(
                        if (it.passScoreType == 0) com.jalnevel.module.common.R.string.title_max_score
                        else com.jalnevel.module.common.R.string.title_average_score2
                    ),
                    it.passScore
                )
                CommonDialog.show(
                    mContext,
                    title = title,
                    contentStr = content,
                    leftStr = "",
                    rightStr = getString(com.jalnevel.module.common.R.string.tip_i_know),
                    single = true,
                    contentGravity = Gravity.LEFT
                ) {
                }
            }
        }

        // Coaches do not get the training record entry; for other roles it stays visible.
        val role = AccountUtil.getUser()?.basicUserBrief?.mobileRole?.currentRole
        if (role == "COACH") {
            binding.tvRecord.gone()
        }
    }

    override fun initListener() {
        super.initListener()
        binding.tvRecord.setOnClickListener(this)
        binding.tvToAppointment.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        when (view) {
            // Opens the record screen filtered by this chapter, passed as courseItemId.
            binding.tvRecord -> {
                val map = HashMap<String, Any>()
                map["courseItemId"] = mChapterId
                Routes.startActivity(mContext, "/module_course/activity/TrainingRecordActivity", map)
            }
            binding.tvToAppointment -> {
                val role = AccountUtil.getUser()?.basicUserBrief?.mobileRole?.currentRole
                //飞授课
                if (role == "COACH") {
                    mChapterDetail?.let {
                        requestPermissions(
                            arrayOf(Manifest.permission.READ_PHONE_STATE),
                            com.jalnevel.module.lib_base.R.string.get_phone_state_per_title,
                            com.jalnevel.module.lib_base.R.string.get_phone_state_per_des
                        ) {
                            val map = HashMap<String, Any>()
                            map["subjectChapter"] = it
                            Routes.startActivity(mContext, "/module_fly/activity/BringFlyMonitorActivity", map)
                        }
                    }
                    return
                }
                // The role is read again here; only STUDENT opens the booking flow, and any other
                // role makes the tap do nothing.
                val tempRole = AccountUtil.getUser()?.basicUserBrief?.mobileRole?.currentRole
                if (tempRole == "STUDENT") {
                    getStudentInfo()
                }
            }
        }
    }

    private fun getCourseItemDetail() {
        // Success is code "0"; the response data replaces mChapterDetail, and the rich-text and
        // plain descriptions are merged for the editor only when content is present.
        viewModel.getCourseItemDetailForSubject(mChapterId).observe(this) {
            if (it.code == "0") {
                mChapterDetail = it.data as SubjectChapterEntity
                if (it.data?.content != null) {
                    val descriptionBean = it.data?.content
                    binding.topicTitleEditor.loadData(
                        stringConvertToStaleList(
                            descriptionBean?.richTextDescription, descriptionBean?.description
                        )
                    )
                }
                //仿真远程课程跳过提单
                if (it.data!!.onLineSimulation) {
                    // For a simulated remote course, the screen is retitled, the record button is
                    // relabelled and the booking button is hidden, so the booking flow is not
                    // offered.
                    mTitleBar.setTitle(com.jalnevel.module.common.R.string.title_train_record)
                    binding.tvRecord.text = getString(com.jalnevel.module.common.R.string.title_to_record)
                    binding.tvToAppointment.gone()
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    //获取学员信息
    private fun getStudentInfo() {
        viewModel.getStudentInfo().observe(this) {
            if (it.code == "0") {
                // The fetched student record's enableFlyAlone result only controls whether the
                // fly-alone button is shown.
                showDialog(it.data!!.enableFlyAlone())
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    private fun showDialog(canFlyAlone: Boolean) {
        val dialog = BottomDialog(mContext, R.layout.dialog_select_fly_type_for_chapter)
        dialog.show()
        val linearLayout = dialog.findViewById<LinearLayout>(R.id.linearLayout)
        // Tapping the dialog's outer layout closes it, as the back button does.
        linearLayout.setOnClickListener {
            dialog.dismiss()
        }

        val btn1 = dialog.findViewById<Button>(R.id.btn1)
        val btn2 = dialog.findViewById<Button>(R.id.btn2)
        btn1.text = getString(R.string.subscribe_lead_fly)
        btn2.text = getString(com.jalnevel.module.common.R.string.title_fly_oneself)

        //跟飞
        btn1.setOnClickListener {
            dialog.dismiss()
            subscribeTeacher()
        }

        //单飞
        btn2.visibleOrGone(canFlyAlone)
        btn2.setOnClickListener {
            dialog.dismiss()
            // Before routing, the shared chapter entity is marked as course-sourced and given this
            // course id, so the fly-alone screen receives it with both fields set. This needs the
            // detail loaded and the courseId extra present, because the !! operators throw
            // otherwise.
            mChapterDetail!!.flyContentSourceType = EnumFlyContentSourceType.COURSE.code
            mChapterDetail!!.courseId = mCourseId!!
            // The map is built before the permission request, so the block only starts the route.
            val map = HashMap<String, Any>()
            map["subjectChapter"] = mChapterDetail!!
            requestPermissions(
                arrayOf(Manifest.permission.READ_PHONE_STATE),
                com.jalnevel.module.lib_base.R.string.get_phone_state_per_title,
                com.jalnevel.module.lib_base.R.string.get_phone_state_per_des
            ) {
                Routes.startActivity(mContext, "/module_fly/activity/FlyAloneActivity", map)
            }
        }

        //取消
        val backBtn = dialog.findViewById<Button>(R.id.back)
        backBtn.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     *  预约跟飞
     */
    private fun subscribeTeacher() {
        // Booking type is COURSE with this course and chapter ids. The names are left empty, and
        // needToSelectSubject false tells the appointment screen the subject is already fixed by
        // courseItemId.
        val bundle = HashMap<String, Any>()
        bundle["appointType"] = EnumAppointmentType.COURSE.code
        bundle["courseId"] = mCourseId!!
        bundle["courseItemId"] = mChapterId
        bundle["courseName"] = ""
        bundle["subjectName"] = ""
        //不需要选择科目
        bundle["needToSelectSubject"] = false

        Routes.startActivity(mContext, "/module_fly/activity/student/AppointmentActivity", bundle)
    }

}
