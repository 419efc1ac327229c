/*
 * Binds one LicenseEntity per row into ItemHomeLicenseBinding: name, cover, an overall progress
 * line, three count bars with ratio texts for courses, papers and mock exams, and an auth-status
 * icon. Each section follows the same steps: set the bar max, set the bar progress, set the ratio
 * text, then set a visibility flag based on whether its total is non-zero.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.databinding.ItemHomeLicenseBinding
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.ktx.visibleOrInvisible
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class HomeLicenseAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<LicenseEntity, ItemHomeLicenseBinding>(ItemHomeLicenseBinding::inflate) {

    override fun convert(
        holder: BaseBindingHolder<ItemHomeLicenseBinding>,
        item: LicenseEntity
    ) {
        val b = holder.binding
        b.itemName.text = item.name ?: ""
        b.angleImageView.glide(mContext, item.cover)
        //进度条文本
        b.itemProgress.text = mContext.getString(
            R.string.title_certification_progress,
            item.progress.toString()
        )
        //设置进度
        b.progress1.max = if (item.courseNum == 0) 1 else item.courseNum
        b.progress1.progress = item.courseCompleteNum

        b.progress2.max = if (item.paperNum == 0) 1 else item.paperNum
        b.progress2.progress = item.paperCompleteNum

        b.progress3.max = if (item.mockExamNum == 0) 1 else item.mockExamNum
        b.progress3.progress = item.mockExamCompleteNum

        //完成进度文本
        b.tvProgress1.text = mContext.getString(
            if (item.courseNum == item.courseCompleteNum) R.string.title_finished_ratio else R.string.title_finished_ratio2,
            item.courseCompleteNum.toString(),
            item.courseNum.toString()
        )

        b.tvProgress2.text = mContext.getString(
            if (item.paperNum == item.paperCompleteNum) R.string.title_finished_ratio else R.string.title_finished_ratio2,
            item.paperCompleteNum.toString(),
            item.paperNum.toString()
        )

        b.tvProgress3.text = mContext.getString(
            if (item.mockExamNum == item.mockExamCompleteNum) R.string.title_finished_ratio else R.string.title_finished_ratio2,
            item.mockExamCompleteNum.toString(),
            item.mockExamNum.toString()
        )

        //认证状态
        when (item.myStatus) {
            0 -> {
                //未认证
                b.ivAuthStatus.setImageResource(R.mipmap.icon_license_platform_unauth)
            }
            1 -> {
                //已认证
                b.ivAuthStatus.setImageResource(R.mipmap.icon_license_platform_auth)
            }
        }

        //课程
        b.layoutProgress1.visibleOrGone(item.courseNum!=0)
        //试卷
        b.layoutProgress2.visibleOrGone(item.paperNum!=0)
        //模拟考试
        b.layoutProgress3.visibleOrInvisible(item.mockExamNum!=0)
        // The flag is false only when courseNum is 0 and paperNum or mockExamNum is also 0. For
        // course/paper/mock counts, 0/3/0 gives false, 0/3/2 gives true, and any non-zero
        // courseNum gives true.
        b.itemProgress.visibleOrInvisible(!(item.courseNum==0&&(item.paperNum==0||item.mockExamNum==0)))
    }

}
