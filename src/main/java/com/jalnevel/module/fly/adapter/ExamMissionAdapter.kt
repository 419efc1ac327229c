/*
 * Binds each CoachExamBean to one ItemExamMissionBinding row with the exam name, a subject line
 * and a date text, resolving every string through the context passed in.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.CoachExamBean
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.fly.databinding.ItemExamMissionBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

/**
 * 教员考试
 */
class ExamMissionAdapter(
    private val mContext: Context
) : BaseBindingQuickAdapter<CoachExamBean, ItemExamMissionBinding>(
    ItemExamMissionBinding::inflate
) {

    override fun convert(holder: BaseBindingHolder<ItemExamMissionBinding>, item: CoachExamBean) {
        holder.binding.apply {
            tvExamName.text = item.name
            tvSubjectName.text = mContext.getString(
                R.string.title_practice_subject3,
                item.subject?.name
            )
            val examStartTime = item.startTime.timestampToString()
            val examEndTime = item.endTime.timestampToString()
            // Both timestamps are formatted before this check, but a permanent value of 1 shows
            // only exam_time3. Any other value, such as 0, fills exam_time with the start string
            // first and the end string second.
            tvExamDate.text = if (item.permanent == 1) {
                mContext.getString(R.string.exam_time3)
            } else {
                String.format(mContext.getString(R.string.exam_time), examStartTime, examEndTime)
            }

        }
    }
}
