/*
 * Fills each LicenseEntity card with name, cover, overall progress text and an auth icon chosen by
 * myStatus. It also fills three progress bars with finished/total labels for courses, papers and
 * mock exams. Each bar section is switched by whether its total is nonzero.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.databinding.ItemHomeLicenseBinding
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.ktx.visibleOrInvisible
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class LicenseMineAdapter(private val mContext: Context,val isAllLicense:Boolean = false) :
    BaseBindingQuickAdapter<LicenseEntity, ItemHomeLicenseBinding>(ItemHomeLicenseBinding::inflate) {

    /**
     * 写数据
     */
    override fun convert(
        holder: BaseBindingHolder<ItemHomeLicenseBinding>,
        item: LicenseEntity
    ) {
        holder.binding.run {
            // The background is set on every bind, so every recycled view gets the white rounded
            // shape.
            layoutContent.setBackgroundResource(R.drawable.shape_rectangle_white_radius4)
            itemName.text = item.name
            angleImageView.glide(mContext, item.cover)

            //认证中
            itemProgress.text = mContext.getString(R.string.title_certification_progress,item.progress.toString())

            //课程、试卷、模拟考试项总数目
            progress1.max = if (item.courseNum == 0) 1 else item.courseNum
            // Each max is set before its progress. A zero total becomes a max of 1, so courseNum 0
            // with 0 done gives an empty 0-of-1 bar.
            progress1.progress = item.courseCompleteNum
            progress2.max = if (item.paperNum == 0) 1 else item.paperNum
            progress2.progress = item.paperCompleteNum
            progress3.max = if (item.mockExamNum == 0) 1 else item.mockExamNum
            progress3.progress = item.mockExamCompleteNum

            // When done equals total, title_finished_ratio is used, and otherwise
            // title_finished_ratio2. Both receive done and then total as strings, so 3 of 3 picks
            // the first and 2 of 3 the second.
            tvProgress1.text =
                mContext.getString(
                    if (item.courseNum == item.courseCompleteNum) R.string.title_finished_ratio else R.string.title_finished_ratio2,
                    item.courseCompleteNum.toString(),item.courseNum.toString())

            tvProgress2.text =
                mContext.getString(
                    if (item.paperNum == item.paperCompleteNum) R.string.title_finished_ratio else R.string.title_finished_ratio2,
                    item.paperCompleteNum.toString(),item.paperNum.toString())
            tvProgress3.text =
                mContext.getString(
                    if (item.mockExamNum == item.mockExamCompleteNum) R.string.title_finished_ratio else R.string.title_finished_ratio2,
                    item.mockExamCompleteNum.toString(),item.mockExamNum.toString())
            // Only 0 and 1 set an icon. Any other myStatus keeps the image that the recycled view
            // last had.
            when (item.myStatus) {
                0 -> {
                    ivAuthStatus.setImageResource(R.mipmap.icon_license_platform_unauth)
                }
                1 -> {
                    ivAuthStatus.setImageResource(R.mipmap.icon_license_platform_auth)
                }
            }

            layoutProgress1.visibleOrGone(item.courseNum != 0)
            layoutProgress2.visibleOrGone(item.paperNum != 0)
            // The mock exam row goes through visibleOrInvisible, while the course and paper rows
            // use visibleOrGone.
            layoutProgress3.visibleOrInvisible(item.mockExamNum != 0)
            // The condition is false only when courseNum is 0 and at least one of paperNum or
            // mockExamNum is 0. For example, the counts 0, 2, 0 give false, and 0, 2, 3 give true.
            itemProgress.visibleOrInvisible(!(item.courseNum == 0 && (item.paperNum == 0 || item.mockExamNum == 0)))
        }
    }



    /**
     * 设置事件
     */
    interface OnItemClickListener {
        fun onItemClick(
            type: Int, view: View, position: Int,
            bean: LicenseEntity
        )
    }
}
