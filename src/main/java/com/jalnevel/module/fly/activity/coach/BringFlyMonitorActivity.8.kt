package com.jalnevel.module.fly.activity.coach

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.bean.EnumFlyContentSourceType
import com.jalnevel.module.common.bean.MonitorInfoEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.base.BaseMonitorActivityV2
import com.jalnevel.module.fly.bean.NextStepEntity
import com.jalnevel.module.fly.netty.MobileClient

class BringFlyMonitorActivity : BaseMonitorActivityV2() {
    //带飞练习模式
    private var MONITOR_PRACTICE = 1
    private var mMonitorModel = MONITOR_PRACTICE  //默认练习模式

    companion object {

        fun toActivity(activity: Activity, entity: MonitorInfoEntity? = null) {
            val intent = Intent(activity, BringFlyMonitorActivity::class.java)
            intent.putExtra("data", entity)
            // The caller receives the result under request code 101.
            activity.startActivityForResult(intent, 101)
        }

    }

    private fun getSubjectLicense(autoNext: Boolean) {
        //显示证件
        viewModel.getSubjectLicense(
            mUser?.basicUserBrief?.mobileRole?.coachId,
            mMonitorEntity.studentEntity
        ).observe(this) {
            if (it.code == "0") {
                val list = it.data!!.toMutableList()
                if (list.isEmpty()) {
                    mMonitorEntity.licenseEntity = null
                    binding.tvStudentLicense.text = getString(R.string.title_no_license)
                } else {
                    // Keep the current license if the list still contains it, otherwise use the first one
                    if (mMonitorEntity.licenseEntity == null || !list.map { license -> license.id }
                            .contains(mMonitorEntity.licenseEntity!!.id)) {
                        // The stored license and its label change together only when the current
                        // one is missing from the new list.
                        mMonitorEntity.licenseEntity = list[0]
                        binding.tvStudentLicense.text = list[0].name
                    }
                }
                // Runs even when no license is left, so the standard list is requested with an
                // empty id in that case; autoNext is only passed through here.
                getStandardList(mMonitorEntity.licenseEntity?.id ?: "", true, autoNext)
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     * 创建练习id
     */
    private fun createTrainRecordId() {
        val params = mapOf<String, Any?>(
            Pair("coachId", mUser?.basicUserBrief?.mobileRole?.coachId ?: ""),
            Pair("businessType", mMonitorEntity.businessType),
            Pair("licenseId", mMonitorEntity.licenseEntity?.id ?: ""),
            Pair("studentId", mMonitorEntity.studentEntity.id ?: ""),
            Pair("uavSubjectId", mMonitorEntity.subjectEntity.id),
            Pair("gradeId", mMonitorEntity.studentEntity.gradeId ?: ""),
            Pair("monitorModel", mMonitorModel),
        ).toMutableMap()
        // A trainRecordId is sent only if one already exists, so the request reuses that record;
        // otherwise the reply supplies a new one.
        if (!mMonitorEntity.trainRecordId.isNullOrBlank()) {
            params["trainRecordId"] = mMonitorEntity.trainRecordId
        }
        params.apply {
            this["studentType"] = mMonitorEntity.studentEntity.studentType
            // Temporary students get no studentUserId entry, only studentType.
            if (!mMonitorEntity.studentEntity.temporaryStudent()) {
                this["studentUserId"] = mMonitorEntity.studentEntity.userId
            }
            mMonitorEntity.subjectChapterEntity?.let { subjectChapter ->
                //课时课程
                this["flyContentSourceType"] = subjectChapter.flyContentSourceType
                if (subjectChapter.flyContentSourceType == EnumFlyContentSourceType.COURSE.code) {
                    this["courseId"] = subjectChapter.courseId
                    // A blank courseItemId falls back to the chapter's own id.
                    this["courseItemId"] = if (subjectChapter.courseItemId.isNullOrBlank()) {
                        subjectChapter.id
                    } else {
                        subjectChapter.courseItemId
                    }
                } else if (subjectChapter.flyContentSourceType == EnumFlyContentSourceType.TASK.code) {
                    //任务记录
                    this["taskRecordId"] = subjectChapter.taskRecordId
                    // A blank answerId falls back to the chapter's own id, like courseItemId for
                    // courses.
                    this["answerId"] = if (subjectChapter.answerId.isNullOrBlank()) {
                        subjectChapter.id
                    } else {
                        subjectChapter.answerId
                    }
                    this["courseId"] = subjectChapter.courseId
                    this["courseItemId"] = subjectChapter.courseItemId
                }
            } ?: kotlin.run {
                // With no chapter selected, the source type is sent as 2.
                this["flyContentSourceType"] = 2
            }
        }
        viewModel.createTrainRecordId(params).observe(this) {
            if (it.code == "0") {
                // The new record id must be stored before startPractice and the sync call, which
                // both receive mMonitorEntity.
                mMonitorEntity.trainRecordId = it.data as String?
                MobileClient.startPractice(mMonitorEntity)
                MobileClient.syncData2Ucloud(mMonitorEntity,1)
                // Practice counts as running only after the server accepts the record; on failure
                // only a toast is shown.
                mStopPractice = false
                clearLastErrorPoint()
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     * 开启考试
     */
    private fun startEXAM() {
        MobileClient.startEXAM(mMonitorEntity)
        mStopPractice = false
        clearLastErrorPoint()
    }

    /**
     * 获取下一课时
     */
    override fun getNextSubject(
        tv: TextView,
        tv2: TextView,
        updateEnableStatus: Boolean
    ) {
        // Next-step lookup runs only in practice mode.
        if (mMonitorModel != MONITOR_PRACTICE) {
            return
        }
        mMonitorEntity.subjectChapterEntity?.let {
            // Task-sourced chapters never look up a next step.
            if (it.flyContentSourceType == EnumFlyContentSourceType.TASK.code) {
                return
            }
        }
        viewModel.getNextSubject(mMonitorEntity.trainRecordId).observe(this) {
            if (it.code == "0") {
                val data = it.data as NextStepEntity?
                data?.nextStep?.let {
                    tv.text =
                        getString(R.string.title_next_practice, it.content.name)
                    // Focus is requested in a posted call, so it runs after the text and
                    // visibility changes above.
                    tv.post {
                        tv.requestFocus()
                    }
                    tv.visible()
                    if (updateEnableStatus) {
                        if (it.enabled) {
                            // Speech, the continue countdown and the finish window are cleared
                            // before posting the auto-advance event.
                            stopSpeech()
                            stopContinuePracticeCountDown()
                            mPracticeFinishWindow.dismiss()
                            // The next step inherits the current chapter's source type and is
                            // marked to continue, not to end practice.
                            it.flyContentSourceType =
                                mMonitorEntity.subjectChapterEntity.flyContentSourceType
                            it.endPractice = false
                            it.autoNextPractice = true
                            IEventBus.post(EventMsg(56, it))
                        } else {
                            ToastUtil.showToast(
                                this,
                                getString(com.jalnevel.module.common.R.string.title_pls_finish_previous_stage)
                            )
                        }
                    }
                } ?: kotlin.run {
                    //课程最后一课时
                    tv.text = getString(R.string.title_the_end_subject)
                    tv.visible()
                    tv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_999))
                    tv.background =
                        getDrawable(com.jalnevel.module.common.R.drawable.shape_rectangle_gray_radius15)

                }
                tv2.text = if (data?.syncUcloud == true) {
                    getString(R.string.title_this_record_has_sync_ucloud)
                } else {
                    getString(R.string.title_this_record_has_not_sync_ucloud)
                }
                tv2.gone()
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

}
