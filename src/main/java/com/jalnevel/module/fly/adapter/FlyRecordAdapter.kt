/*
 * Fills one flight record row. mType decides whose name tvName shows (1 gives the student, 0 the
 * examiner) and when the training guide link appears, and mFreeFly is applied to the name
 * afterwards. The rest of convert fills subject, duration, field, drone, time range, license,
 * class, source icon, flight mode, score and upload marker. Several labels are first formatted
 * from string resources and then rewrapped in a SpannableString that greys their leading
 * characters, so each label's text must be set before its span is applied.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.bean.EnumBringBusinessType
import com.jalnevel.module.common.bean.EnumStudentFlyMode
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.bean.FlyRecordEntity
import com.jalnevel.module.fly.databinding.ItemFlyRecordBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class FlyRecordAdapter : BaseBindingQuickAdapter<FlyRecordEntity, ItemFlyRecordBinding> {

    private val mContext: Context
    /**
     * Passed to tvName.gone after both mType branches, so it acts last on the name view's
     * visibility and can override what those branches chose.
     */
    private val mFreeFly: Boolean
    /**
     * Selects the branch in convert: 1 and 0 each have their own name and guide logic, and any
     * other value sets neither the name text nor the guide.
     */
    private val mType: Int

    constructor(mContext: Context, mType: Int, mFreeFly: Boolean = false) : super(ItemFlyRecordBinding::inflate) {
        this.mContext = mContext
        this.mType = mType
        this.mFreeFly = mFreeFly
    }

    override fun convert(holder: BaseBindingHolder<ItemFlyRecordBinding>, item: FlyRecordEntity) {
        holder.binding?.apply {

            if (mType == 1) {
                // A null guide id selects title_train_guide in colour 499FFD, while a present id
                // selects title_see_train_guide in colour 333.
                if (item.trainGuideDto.id == null) {
                    itemGuide.text = mContext.getString(R.string.title_train_guide)
                    itemGuide.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_499FFD))
                } else {
                    itemGuide.text = mContext.getString(R.string.title_see_train_guide)
                    itemGuide.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_333))
                }
                // The guide link shows only for an open guide, studentType 0 and a business type
                // other than FLY_ONESELF; for example, studentType 2 hides it and shows
                // tvTemporaryStudent instead.
                itemGuide.visibleOrGone(item.trainGuideDto.open && item.studentType == 0 && item.businessType != EnumStudentFlyMode.FLY_ONESELF.code)
                tvTemporaryStudent.visibleOrGone(item.studentType == 2)
                if (item.businessType == EnumStudentFlyMode.FLY_ONESELF.code) {
                    // For FLY_ONESELF records with roleCode 1, the student name is replaced by a
                    // dash; every other case prints studentName.
                    if (item.roleCode == 1) {
                        tvName.text = mContext.getString(com.jalnevel.module.common.R.string.title_student2, "-")
                    } else {
                        tvName.text = mContext.getString(com.jalnevel.module.common.R.string.title_student2, item.studentName)
                    }
                } else {
                    tvName.text = mContext.getString(com.jalnevel.module.common.R.string.title_student2, item.studentName)
                }
            } else if (mType == 0) {
                // A missing examiner yields an empty name after the label. FLY_ONESELF then hides
                // both the name and the guide, while other modes show the name and a view-guide
                // link only when a guide id exists.
                tvName.text = mContext.getString(com.jalnevel.module.common.R.string.title_coach2, item.examiner?.realName ?: "")
                if (item.businessType == EnumStudentFlyMode.FLY_ONESELF.code) {
                    //自主飞行
                    tvName.gone()
                    itemGuide.gone()
                } else {
                    tvName.visible()
                    //培训规划指导
                    itemGuide.visibleOrGone(item.trainGuideDto.id != null)
                    itemGuide.text = mContext.getString(R.string.title_see_train_guide)
                    itemGuide.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_333))
                }
            }
            // Runs after both mType branches, so its effect on tvName comes last.
            tvName.gone(mFreeFly)

            //课目名称
            tvSubjectName.text = item.uavSubjectName
            val foreColor = ForegroundColorSpan(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_999))
            var spannableString: SpannableString
            spannableString = SpannableString("")

            //飞行教员
            spannableString = SpannableString(tvName.text.toString())
            // Colours characters 0 to 3 of the finished label grey, which is the prefix that comes
            // from the format string. The label must be at least three characters long for setSpan
            // to accept this range, and the same span object is reused for each label below.
            spannableString.setSpan(foreColor, 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            tvName.text = spannableString

            //飞行时长
            tvDuration.text =
                mContext.getString(R.string.title_fly_duration2, TimeUtils.computingTime2(item.flyDuration))
            spannableString = SpannableString(tvDuration.text.toString())
            spannableString.setSpan(foreColor, 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            tvDuration.text = spannableString

            //飞行场地
            tvField.text = mContext.getString(R.string.title_field2, item.fieldName ?: mContext.getString(com.jalnevel.module.common.R.string.no_data))
            spannableString = SpannableString(tvField.text.toString())
            spannableString.setSpan(foreColor, 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            tvField.text = spannableString

            //无人机名称+序列号
            tvDrone.text =
                mContext.getString(com.jalnevel.module.common.R.string.title_uav_name2, item.uavSerial)
            spannableString = SpannableString(tvDrone.text.toString())
            // The drone label greys four leading characters instead of three.
            spannableString.setSpan(foreColor, 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            tvDrone.text = spannableString

            //起始时间
            tvTime.text = buildString {
                // A null end time leaves the range open, for example the start text followed by "
                // - " and nothing after it.
                append(item.flyStartTime.timestampToString())
                append(" - ")
                append(item.flyEndTime?.timestampToString() ?: "")
            }

            //申请机型
            itemLicenseType.text =
                mContext.getString(
                    com.jalnevel.module.common.R.string.title_license_type3,
                    item.licenseName ?: mContext.getString(com.jalnevel.module.common.R.string.title_empty)
                )
            spannableString = SpannableString(itemLicenseType.text.toString())
            spannableString.setSpan(foreColor, 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            itemLicenseType.text = spannableString

            //班次名称
            tvClassName.visibleOrGone(item.businessType == EnumStudentFlyMode.FLY_WITH_COACH_APPOINTMENT.code)
            tvClassName.text = mContext.getString(
                com.jalnevel.module.common.R.string.title_class_name,
                item.grade?.name ?: mContext.getString(com.jalnevel.module.common.R.string.title_empty)
            )
            spannableString = SpannableString(tvClassName.text.toString())
            spannableString.setSpan(foreColor, 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            tvClassName.text = spannableString

            //来源
            ivFlyRecordCourse.visible()
            // flyContentSourceType is turned into a string before the comparison because the enum
            // codes are compared as strings.
            if (item.flyContentSourceType.toString() == EnumBringBusinessType.COURSE.code) {
                ivFlyRecordCourse.setBackgroundResource(R.mipmap.icon_fly_record_course)
            } else if (item.flyContentSourceType.toString() == EnumBringBusinessType.TASK.code) {
                ivFlyRecordCourse.setBackgroundResource(R.mipmap.icon_fly_record_task)
            } else {
                ivFlyRecordCourse.invisible()
            }

            //飞行类型
            EnumStudentFlyMode.values().toList().forEach {
                if (item.businessType == it.code) {
                    tvType.text = mContext.getString(it.desc)
                }
            }

            //类型
            if (item.evaluateType == 1) ivType.setImageResource(R.mipmap.icon_record_practice)
            else if (item.evaluateType == 2) ivType.setImageResource(R.mipmap.icon_record_exam)

            //考核分数
            if (item.hasError == 1) {
                // hasError 1 wins over evaluateType and shows the unusual-data text in red.
                // Otherwise evaluateType 1 shows the numeric score, and 2 shows pass in green or
                // not pass in red for pass 1 or 0; any other pass or evaluateType value leaves the
                // text as it was.
                tvScore.text = context.getString(com.jalnevel.module.common.R.string.title_unusual_data)
                tvScore.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_F31212))
            } else if (item.evaluateType == 1) {
                tvScore.text = item.score.toString()
                tvScore.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_333))
            } else if (item.evaluateType == 2) {
                if (item.pass == 0) {
                    tvScore.text = mContext.getString(com.jalnevel.module.common.R.string.title_not_pass4)
                    tvScore.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_F31212))
                } else if (item.pass == 1) {
                    tvScore.text = mContext.getString(com.jalnevel.module.common.R.string.title_pass)
                    tvScore.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_34DB68))
                }
            }

            //已上传标识
            if (item.syncSn != null) {
                // A non-null syncSn gives a tinted background and a visible upload icon, while
                // null resets the background to white and hides the icon, so both branches set
                // both views.
                layoutBottom.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        com.jalnevel.module.common.R.color.color_BDCAFB_opacity18
                    )
                )
                ivHasUploadUcloud.visible()
            } else {
                layoutBottom.setBackgroundColor(
                    ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_FFFFFF)
                )
                ivHasUploadUcloud.gone()
            }
        }
    }
}
