/*
 * Binds a re-planned flight record to a card. The name line shows the student when mType is 1 and
 * the examiner otherwise. The card then shows the start and end times, a green pass or red fail
 * result, the flight duration and the joined class names. The duration and class lines are
 * formatted, read back from the view as text, and wrapped in a span that greys their first three
 * characters.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.fly.bean.RePlannedRecordEntity
import com.jalnevel.module.fly.databinding.ItemEmergencyReturnRecordBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class EmergencyReturnRecordAdapter(
    private val mContext: Context,
    private val mType: Int,
    private val mFreeFly: Boolean = false,
) : BaseBindingQuickAdapter<RePlannedRecordEntity, ItemEmergencyReturnRecordBinding>(ItemEmergencyReturnRecordBinding::inflate) {

    override fun convert(
        holder: BaseBindingHolder<ItemEmergencyReturnRecordBinding>,
        item: RePlannedRecordEntity,
    ) {
        val binding = holder.binding
        // Any mType other than 1 shows the examiner name, and a null name is shown as an empty
        // string.
        binding.tvStudentName.text = if (mType == 1)
            mContext.getString(R.string.title_student2, item.userName ?: "")
        else mContext.getString(R.string.title_coach2, item.examinerName ?: "")
        binding.tvTime.text =
            "${timestampToString(item.startTime, "yyyy-MM-dd HH:mm")} - ${timestampToString(item.endTime,
                "yyyy-MM-dd HH:mm")}"
        // Only pass == 1 counts as passed; any other value, such as 0, shows the fail text in red.
        binding.tvScore.text = if (item.pass == 1) mContext.getString(com.jalnevel.module.common.R.string.title_pass)
        else mContext.getString(R.string.title_not_pass4)
        binding.tvScore.setTextColor(
            ContextCompat.getColor(mContext, if (item.pass == 1) R.color.color_34DB68 else R.color.color_F31212)
        )
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_999))
        val message = SpannableString("")
        binding.tvDuration.text = mContext.getString(
            com.jalnevel.module.fly.R.string.title_fly_duration2,
            TimeUtils.computingTime2(item.duration)
        )
        val message2 = SpannableString(binding.tvDuration.text.toString())
        // The grey span covers characters 0 to 3 of the formatted text, so the label must be at
        // least three characters long for setSpan to accept it.
        message2.setSpan(colorSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        binding.tvDuration.text = message2
        binding.tvClassName.text = mContext.getString(R.string.title_class_name,
            item.gradeList?.joinToString(",") { it.name ?: "" } ?: "")
        val message3 = SpannableString(binding.tvClassName.text.toString())
        message3.setSpan(colorSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        binding.tvClassName.text = message3
    }
}
