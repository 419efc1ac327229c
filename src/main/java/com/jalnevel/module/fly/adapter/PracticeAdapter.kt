/*
 * Binds one training record row. Solo-flight records show the student, and every other mode shows
 * the examiner along with an appraisal button. The button's label and style depend on whether an
 * evaluation already exists, and its visibility follows the evaluation's open flag. Every record
 * then gets its license, time span, flight duration, class name and mode label.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.EnumStudentFlyMode
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.fly.bean.TrainRecordEntity
import com.jalnevel.module.fly.databinding.ItemPracticeBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class PracticeAdapter(
    private val mContext: Context
) : BaseBindingQuickAdapter<TrainRecordEntity, ItemPracticeBinding>
    (ItemPracticeBinding::inflate) {

    override fun convert(
        holder: BaseBindingHolder<ItemPracticeBinding>,
        item: TrainRecordEntity
    ) {
        val binding = holder.binding
        // Solo flights show the student's own name and avatar. Every other business type is shown
        // as a session run by a coach or a manager.
        if (item.businessType == EnumStudentFlyMode.FLY_ONESELF.code) {
            binding.itemName.text = item.student?.realName
            binding.itemAvatar.glide(
                mContext,
                R.mipmap.default_avatar,
                item.student?.avatar
            )
            // Solo records get no appraisal button. The other branch always sets visibility again,
            // so every bind leaves the button in a defined state.
            binding.itemToAppraise.gone()
        } else {
            // examinerType 0 picks coachName and any other value picks mangerName. The avatar
            // below is coachAvatar in both cases.
            val name = if (item.examinerType == 0) item.coachName else item.mangerName
            binding.itemName.text = mContext.getString(R.string.title_coach2, name)
            binding.itemAvatar.glide(
                mContext,
                R.mipmap.default_avatar,
                item.coachAvatar
            )

            // A missing evaluation id means the record has not been evaluated yet, so the button
            // shows a purple prompt to evaluate. Otherwise it shows a gray label for viewing the
            // existing appraisal.
            if (item.trainEvaluateDto.id == null) {
                binding.itemToAppraise.text = mContext.getString(com.jalnevel.module.fly.R.string.title_to_evaluate_fly)
                binding.itemToAppraise.setTextColor(ContextCompat.getColor(mContext, R.color.purple))
                binding.itemToAppraise.background =
                    context.getDrawable(R.drawable.shape_rectangle_stroke_blue_radius10)
            } else {
                binding.itemToAppraise.text = mContext.getString(com.jalnevel.module.fly.R.string.title_see_appraise)
                binding.itemToAppraise.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_666
                    )
                )
                binding.itemToAppraise.background =
                    context.getDrawable(R.drawable.shape_rectangle_stroke_gray_radius10)
            }

            // Visibility depends only on open, so a closed evaluation hides the button whichever
            // label was set above.
            binding.itemToAppraise.visibleOrGone(item.trainEvaluateDto.open)
        }
        binding.itemLicense.text = mContext.getString(
            R.string.title_license_type2,
            item.student?.selectLicense?.name
        )
        // Each end falls back to the not-available text on its own. For example, a record with
        // beginTime but no endTime shows the formatted begin time, " - ", and then the
        // not-available text.
        binding.itemTime.text =
            (item.beginTime?.timestampToString()
                ?: mContext.getString(R.string.title_not_available)) + " - " +
                    (item.endTime?.timestampToString()
                        ?: mContext.getString(R.string.title_not_available))

        binding.itemFlyDuration.text = mContext.getString(
            com.jalnevel.module.fly.R.string.title_fly_duration,
            TimeUtils.computingTime2(item.flyTotalTime)
        )
        binding.itemClassName.text = mContext.getString(
            R.string.title_class_name,
            item.grade?.name ?: mContext.getString(R.string.title_empty)
        )
        // Class text is filled in for every record but only shown in coach-appointment mode.
        binding.itemClassName.visibleOrGone(item.businessType == EnumStudentFlyMode.FLY_WITH_COACH_APPOINTMENT.code)

        // Scans every enum value and uses the desc of the one whose code matches businessType. If
        // no value matches, itemType is not set in this call.
        EnumStudentFlyMode.values().toList().forEach {
            if (item.businessType == it.code) {
                binding.itemType.text = mContext.getString(it.desc)
            }
        }

    }

}
