/*
 * Binds each CourseEntity to a license course list row with cover, name, chapter count, study
 * progress and a completion badge. Whether the badge is visible depends on mApplyStatus, which
 * setStatus changes. Rows read it only when they are bound, so a new status reaches rows already
 * on screen once they are rebound.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.visibleOrInvisible
import com.jalnevel.module.home.databinding.LicenseCourseListItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class LicenseCourseListAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<CourseEntity, LicenseCourseListItemBinding>(LicenseCourseListItemBinding::inflate) {

    /**
     * Applied status. Only the value 1 makes the badge visible, and the default 0 keeps it out of
     * view.
     */
    private var mApplyStatus = 0

    override fun convert(
        holder: BaseBindingHolder<LicenseCourseListItemBinding>,
        item: CourseEntity
    ) {
        holder.binding.run {
            img.glide(mContext,item.cover)
            courseNameTv.text = item.name
            // With itemNum 0, only the chapter count is formatted. Otherwise chapter_num2 receives
            // both the chapter and item counts.
            if (item.itemNum == 0){
                chapterTv.text = mContext.getString(R.string.chapter_num,item.chapterNum)
            }else{
                chapterTv.text = mContext.getString(R.string.chapter_num2,item.chapterNum,item.itemNum)
            }

            courseProgressTv.text = mContext.getString(R.string.title_study_progress,item.progress.toString())
            statusImg.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                   if (item.finishStatus != null){
                       if (item.finishStatus != 2){
                           com.jalnevel.module.home.R.mipmap.license_task_no_complete
                       }else{
                           com.jalnevel.module.home.R.mipmap.license_task_complete
                       }
                   }else{
                       com.jalnevel.module.home.R.mipmap.license_task_no_complete
                   }
                )
            )

            statusImg.visibleOrInvisible(mApplyStatus == 1)
        }
    }

    fun setStatus(status:Int){
        mApplyStatus = status
    }
}
