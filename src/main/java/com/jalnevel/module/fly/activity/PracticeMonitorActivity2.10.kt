package com.jalnevel.module.fly.activity

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.bean.EnumFlyContentSourceType
import com.jalnevel.module.common.bean.ExamStandardEntity
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.base.BaseMonitorActivity
import com.jalnevel.module.fly.bean.EnumFieldType
import com.jalnevel.module.fly.bean.PracticeMonitorEntity
import com.jalnevel.module.fly.databinding.ActivityPracticeMonitor2Binding
import com.jalnevel.module.fly.databinding.DeviceInfoViewBinding
import com.jalnevel.module.fly.netty.MobileClient
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.network.bean.HttpResult

class PracticeMonitorActivity2 : BaseMonitorActivity<ActivityPracticeMonitor2Binding>() {
    companion object {
        private const val SWITCH: Int = 0
    }

    /**
     * 是否结束实操练习
     */
    private var mStopPractice = false

    private lateinit var mMonitorEntity: PracticeMonitorEntity


    /**
     * 处理标准列表数据响应
     */
    private fun handleStandardList(
        action: Int, switchField: Boolean,
        subjectContentEntity: SubjectContentEntity,
        autoNext: Boolean,
        it: HttpResult<MutableList<ExamStandardEntity>>,
    ) {
        if (it.code == "0") {
            // A success code with null data throws here, because the code assumes data is present
            // whenever the code is "0".
            val list = it.data!!
            if (list.isNotEmpty()) {
                // Only SWITCH is handled, so any other action leaves the entity and the UI
                // untouched.
                when (action) {
                    SWITCH -> {
                        mMonitorEntity.standardEntity =
                            list.firstOrNull { it.isLastSelect } ?: list.first()
                        if (switchField) {
                            //更新场地信息
                            var fieldInfoEntity = mMonitorEntity.fieldEntity
                            // The cached field is reused only when its field code matches the
                            // subject's. Otherwise the field list is fetched again by code.
                            if (fieldInfoEntity != null
                                && fieldInfoEntity.fieldCode == subjectContentEntity.fieldCode
                            ) {
                                // For police fields the second code is overwritten in place on the
                                // cached entity, so every holder of this instance sees the change.
                                if (subjectContentEntity.fieldCode == EnumFieldType.POLICE.type
                                    && fieldInfoEntity.fieldSecondCode != subjectContentEntity.fieldSecondCode
                                ) {
                                    fieldInfoEntity.fieldSecondCode =
                                        subjectContentEntity.fieldSecondCode
                                }
                                setField(fieldInfoEntity)
                                // The next practice starts only if the standard tip check passes.
                                // In the refetch branch, autoNext is passed on to
                                // getFieldListByCode instead.
                                if (autoNext && checkStandardTip(1)) {
                                    startNextPractice()
                                }
                            } else {
                                getFieldListByCode(subjectContentEntity, autoNext)
                            }
                        } else {
                            val fieldInfoEntity = mMonitorEntity.fieldEntity
                            if (fieldInfoEntity != null) {
                                setField(fieldInfoEntity)
                            }
                        }
                    }
                }
            } else {
                mMonitorEntity.standardEntity = null
                ToastUtil.showToast(R.string.title_no_standard_pls_call_administrator_to_set)
            }
        } else {
            ToastUtil.showToast(mContext, it.msg ?: "")
        }
    }




    /**
     * 获取练习id
     */
    private fun createTrainRecordId() {
        val params: MutableMap<String, @JvmSuppressWildcards Any?> = mutableMapOf()
        // If the user or coach role is missing, an empty coachId is sent.
        params.put("coachId", mUser?.basicUserBrief?.mobileRole?.coachId ?: "")
        params.put("flyType", mMonitorEntity.businessType)
        params.put("licenseId", mMonitorEntity.licenseEntity.id)
        params.put("studentId", mMonitorEntity.studentEntity.id)
        params.put("uavSubjectId", mMonitorEntity.subjectEntity.id)
        // The existing record id is sent only when it is non-blank. Otherwise the key is left out
        // entirely.
        if (!mMonitorEntity.trainRecordId.isNullOrBlank()) {
            params.put("trainRecordId", mMonitorEntity.trainRecordId)
        }
        // Temporary students send trainType 2. When a chapter is present, the put below replaces
        // that value with the chapter's source type.
        if (mMonitorEntity.studentEntity.temporaryStudent()) {
            params.put("studentType", 1)
            params.put("trainType", 2)
        } else {
            params.put("studentUserId", mMonitorEntity.studentEntity.userId)
            params.put("studentType", 0)
        }
        if (mMonitorEntity.subjectChapterEntity != null) {
            params.put("trainType", mMonitorEntity.subjectChapterEntity!!.flyContentSourceType)
            if (mMonitorEntity.subjectChapterEntity!!.flyContentSourceType == EnumFlyContentSourceType.COURSE.code) {
                //课程
                params.put("courseId", mMonitorEntity.subjectChapterEntity!!.courseId)
                // Falls back to the chapter id when courseItemId is null or blank.
                params.put(
                    "courseItemId",
                    if (mMonitorEntity.subjectChapterEntity!!.courseItemId.isNullOrBlank()) mMonitorEntity.subjectChapterEntity!!.id else mMonitorEntity.subjectChapterEntity!!.courseItemId
                )
            } else if (mMonitorEntity.subjectChapterEntity!!.flyContentSourceType == EnumFlyContentSourceType.TASK.code) {
                //任务
                params.put("taskRecordId", mMonitorEntity.subjectChapterEntity!!.taskRecordId)
                // Falls back to the chapter id when answerId is null or blank.
                params.put(
                    "answerId",
                    if (mMonitorEntity.subjectChapterEntity!!.answerId.isNullOrBlank()) mMonitorEntity.subjectChapterEntity!!.id else mMonitorEntity.subjectChapterEntity!!.answerId
                )
                params.put("courseId", mMonitorEntity.subjectChapterEntity!!.courseId)
                params.put("courseItemId", mMonitorEntity.subjectChapterEntity!!.courseItemId)
            }
        }
        viewModel!!.createTrainRecordId(params).observe(this) {
            if (it.code == "0") {
                // The new record id is stored before the entity is passed to
                // MobileClient.startPractice. The stop flag is cleared only on success.
                mMonitorEntity.trainRecordId = it.data as String?
                //开始练习发送指令
                MobileClient.startPractice(mMonitorEntity)
                mStopPractice = false
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }



    private fun getBaseStationInfo(id: String, rflyIt: DeviceInfoViewBinding) {
        LoadDialog.show(this)
        viewModel!!.getBaseStationInfo(id).observe(this) {
            // The dialog is dismissed on every response, so a failed call does not leave it
            // showing.
            LoadDialog.dismiss(this)
            if (it.code == "0") {
                rflyIt.nameTv.text = getString(
                    R.string.name2,
                    it.data?.name
                )
                rflyIt.serialNumberTv.text = getString(
                    R.string.serial_number,
                    it.data?.rtkId ?: ""
                )
                rflyIt.locTv.text = getString(
                    R.string.loc,
                    it.data?.lat ?: "",
                    it.data?.lng ?: ""
                )
                rflyIt.altitudeHeightTv.text = getString(
                    R.string.altitude_height,
                    it.data?.alt ?: ""
                )
                // The template turns a null radius into an empty string.
                rflyIt.coverageAreaTv.text = getString(
                    R.string.coverage_area,
                    "${it.data?.radius ?: ""}"
                )
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }



    private fun getNextSubject(tv: TextView) {
        viewModel!!.getNextSubject(mMonitorEntity.trainRecordId).observe(this) {
            if (it.code == "0") {
                // Null data means there is no next subject, so the end label is shown in gray.
                if (it.data != null) {
                    tv.text = getString(R.string.title_next_practice, it.data!!.content.name)
                    // Focus is posted so it runs after the visibility change below has been
                    // applied.
                    tv.post {
                        tv.requestFocus()
                    }
                    tv.visible()
                    tv.setOnClickListener { view ->
                        onNextSubjectClick(it.data!!, view)
                    }
                } else {
                    tv.text = getString(R.string.title_the_end_subject)
                    tv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_999))
                    tv.background =
                        getDrawable(com.jalnevel.module.common.R.drawable.shape_rectangle_gray_radius2)
                    tv.visible()
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }



}
