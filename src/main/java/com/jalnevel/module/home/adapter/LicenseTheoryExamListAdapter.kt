/*
 * Fills each exam row with the paper's name, exam count and highest score, and picks a completed
 * or not-completed icon from finishStatus. The icon shows only while the status passed to
 * setStatus equals 1, so call setStatus before rows are bound for them to use it.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.ktx.visibleOrInvisible
import com.jalnevel.module.home.R
import com.jalnevel.module.home.bean.PaperAppViewVo
import com.jalnevel.module.home.databinding.LicenseTheoryExamListItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class LicenseTheoryExamListAdapter(private val mContext: Context)
    : BaseBindingQuickAdapter<PaperAppViewVo, LicenseTheoryExamListItemBinding>(LicenseTheoryExamListItemBinding::inflate){
    private var mApplyStatus = 0
    override fun convert(
        holder: BaseBindingHolder<LicenseTheoryExamListItemBinding>,
        item: PaperAppViewVo
    ) {

        holder.binding.let {
            it.courseNameTv.text = item.name
            it.examNumTv.text = mContext.getString(R.string.license_exam_num,item.examCount)
            it.heightScoreTv.text = mContext.getString(R.string.license_height_score,item.maxScore)
            // Only finishStatus 2 selects the completed image; any other value, such as 0 or 1,
            // selects the not-completed one.
            it.statusImg.setImageDrawable(ContextCompat.getDrawable(mContext,if (item.finishStatus==2) R.mipmap.license_task_complete else R.mipmap.license_task_no_complete))
            it.statusImg.visibleOrInvisible(mApplyStatus == 1)
        }
    }

    fun setStatus(status: Int) {
        mApplyStatus = status;
    }
}
