package com.jalnevel.module.fly.activity.coach

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.jalnevel.module.common.bean.CoachExamBean
import com.jalnevel.module.common.bean.EnumFlyContentSourceType
import com.jalnevel.module.common.bean.EnumStudentFlyMode
import com.jalnevel.module.common.bean.MonitorInfoEntity
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.common.bean.TaskParentBean
import com.jalnevel.module.common.ktx.glidePortrait
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.base.BaseMonitorActivityV2
import com.jalnevel.module.fly.bean.MonitorEntity
import com.jalnevel.module.fly.databinding.ActivityBringFlyBinding
import com.jalnevel.module.fly.map.MapBoxControl
import com.jalnevel.module.lib_base.utils.MMKVUtils
import com.jalnevel.module.lib_base.utils.Routes

class BringFlyMonitorActivity : BaseMonitorActivityV2() {
    companion object {
        const val DATA = "data"
        private const val REQUEST_CODE = 101

        fun toActivity(activity: Activity, entity: MonitorInfoEntity? = null) {
            val intent = Intent(activity, BringFlyMonitorActivity::class.java)
            intent.putExtra(DATA, entity)
            // The caller gets the result in onActivityResult with request code 101.
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    private val TAG = "BringFlyMonitorActivity"

    // 监控模式
    private var MONITOR_PRACTICE = 0 // 本班练习模式
    private val MONITOR_EXAM = 1 // 考试模式
    private val MONITOR_TASK = 2 // 任务模式

    private var mBaseMode: Boolean = false
    private var mMonitorModel: Int = MONITOR_PRACTICE


    private var mCoachExamBean: CoachExamBean? = null


    private var mTaskParentBean: TaskParentBean? = null

    private var mAvoidRemindSync: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun init(title: String, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        initView()
        initMapBox()
        initData()

    }


    private fun initView() {
        resetUavInfo()
        shrinkUavInfo(true)
        binding.layoutUcloudSync.gone()
        binding.layoutBringFlyTime.gone()
        // The button shows only when the comma-separated list has an exact "0" entry. For example,
        // "1,0,3" shows it, but "10" or "" does not.
        binding.ivOneKeyCircleFly.visibleOrGone(mUser?.uavFunctionString?.split(",")?.contains("0") == true)
    }

    private fun initData() {
        // This must be created before the task branch and the fields below write into it.
        mMonitorEntity = MonitorEntity()

        // A value other than 0, 1 or 2 matches no branch and keeps the practice defaults.
        mMonitorModel = intent.getIntExtra("model", MONITOR_PRACTICE)
        if (mMonitorModel == MONITOR_PRACTICE) {
            // 什么都不用做

        } else if (mMonitorModel == MONITOR_EXAM) {
            // 什么都不用做

        } else if (mMonitorModel == MONITOR_TASK) {
            binding.tvTypeSwitch.text = getString(com.jalnevel.module.common.R.string.title_task)
            binding.tvTypeSwitch.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.icon_monitor_type_task, 0, 0, 0
            )

            val taskName = intent.getStringExtra("taskName")
            binding.tvExamMissionName.text = getString(R.string.title_current_task_name, taskName)
            binding.tvExamMissionName.visible()
            // A missing taskId becomes "", which is passed on and stored in the chapter entity.
            val taskId = intent.getStringExtra("taskId") ?: ""
            toTaskTopicPage(taskId, taskName ?: "")

            val chapterEntity = SubjectChapterEntity()
            chapterEntity.flyContentSourceType = EnumFlyContentSourceType.TASK.code
            chapterEntity.taskId = taskId
            chapterEntity.taskName = taskName
            mMonitorEntity.subjectChapterEntity = chapterEntity
        }

        // Throws if mUser or its basicUserBrief is null; everything below assumes a logged-in
        // user.
        mBaseMode = mUser?.basicUserBrief!!.baseTenant()
        mAvoidRemindSync = MMKVUtils.decodeBoolean("key_do_not_remind_student_to_register") ?: false
        mMonitorInfoEntity = intent.getParcelableExtra(DATA)

        mMonitorEntity.tenantId = mUser?.basicUserBrief?.currentTenantId ?: ""
        mMonitorEntity.coachName = mUser?.basicUserBrief?.realName ?: ""
        mMonitorEntity.coachId = mUser?.basicUserBrief?.mobileRole?.coachId ?: ""
        // The business type is the same coach-direct value in every monitor mode.
        mMonitorEntity.businessType = EnumStudentFlyMode.FLY_WITH_COACH_DIRECT.code
        mMonitorEntity.flyContentType = 0

        if (!mSyncUCloud) {
            if (MMKVUtils.decodeBoolean("key_do_not_ask_about_ucloud_coach") == false) {
                CommonDialog.show(
                    mContext, "", getString(R.string.title_do_not_sync_ucloud),
                    getString(com.jalnevel.module.common.R.string.title_do_not_ask),
                    getString(com.jalnevel.module.common.R.string.title_to_sync)
                ) {
                    if (it) {
                        val bundle = HashMap<String, Any>()
                        bundle["isNeedSyncUCloud"] = true
                        Routes.startActivity(mContext, "/module_home/activity/UCloudSyncActivity", bundle)
                    } else {
                        // Storing true here makes the check above fail, so this prompt is never
                        // shown again.
                        MMKVUtils.encode("key_do_not_ask_about_ucloud_coach", true)
                    }
                }
            }
        }
        mMonitorInfoEntity?.apply {
            // A blank id means a new session built from the student passed in. Here student must
            // be non-null, or the !! throws. Otherwise the most recent session is restored.
            if (this.id.isNullOrBlank()) {
                binding.tvStudentName.text = this.student!!.realName
                binding.ivAvatar.glidePortrait(mContext, this.student!!.avatar)
                binding.tvStudentLicense.text = this.license?.name ?: getString(R.string.title_no_license)
                mMonitorEntity.studentEntity = this.student
                mMonitorEntity.studentEntity.license = this.studentAllLicense
                mMonitorEntity.licenseEntity = this.license

                // 获取课程
                toSubjectPage()

                // 无人机信息
                getMyUavList(0)
            } else {
                // 请求最近一次携带数据
                var mIsAlone = intent.getBooleanExtra("showRegisterUCloudTip", false)
                handleRecentBringFly(this, false, mIsAlone)
            }
        } ?: run {
            if (intent.getParcelableExtra<SubjectChapterEntity?>("subjectChapter") != null) {
                val bean = intent.getParcelableExtra<SubjectChapterEntity?>("subjectChapter")!!
                binding.tvStartPractice.visible()
                binding.tvSubjectName.text = bean.content.name
                mMonitorEntity.subjectEntity = bean.content

                val chapterEntity = SubjectChapterEntity()

                chapterEntity.flyContentSourceType = EnumFlyContentSourceType.COURSE.code
                chapterEntity.courseItemId = bean.id
                chapterEntity.courseOrTaskName = bean.courseName ?: ""
                chapterEntity.courseId = bean.courseId

                mMonitorEntity.subjectChapterEntity = chapterEntity
                mMonitorEntity.flyContentSourceParentName = bean.courseName ?: ""

                getSubjectLicense()
            }
        }

    }

    private fun initMapBox() {
        mMapControl = MapBoxControl()
        mMapControl.init(this, binding.mapView)
    }

}
