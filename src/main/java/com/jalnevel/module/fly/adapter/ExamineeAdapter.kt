/*
 * Fills the same ItemTemporaryStudentBinding layout as ExamTemporaryStudentAdapter from
 * CoachExamStudentBean rows, using the same status-to-text and colour mapping. It differs in two
 * ways: it loads each student's studentHeadPic with default_avatar as the fallback resource, and
 * it never changes the visibility of itemLicenseType, ivTemporary or itemAvatar.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.CoachExamStudentBean
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.fly.databinding.ItemTemporaryStudentBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class ExamineeAdapter(
    private val mContext: Context,
    private val flyingStudentId: String
) : BaseBindingQuickAdapter<CoachExamStudentBean, ItemTemporaryStudentBinding>(
    ItemTemporaryStudentBinding::inflate
) {
    override fun convert(
        holder: BaseBindingHolder<ItemTemporaryStudentBinding>,
        item: CoachExamStudentBean
    ) {
        holder.binding.apply {
            itemName.text = item.studentName
            // A null list yields an empty string, and an empty list also joins to an empty string.
            // Unlike ExamTemporaryStudentAdapter, this adapter does not hide the view when the
            // text is empty.
            itemLicenseType.text = item.studentLicenseList?.joinToString { it.name } ?: ""
            // Only the row whose studentId equals the flyingStudentId given at construction shows
            // ivSelected. For example, with "s1" only the "s1" row is marked.
            ivSelected.visibleOrGone(flyingStudentId == item.studentId)
            itemAvatar.glide(mContext, R.mipmap.default_avatar, item.studentHeadPic)
            // Codes 0, 1, 2, 3 and 5 each set a fixed label in white. Any status outside 0 to 5
            // sets nothing.
            when (item.status) {
                0 -> {
                    itemStatus.text = mContext.getString(R.string.no_sign_up)
                    itemStatus.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                }
                1 -> {
                    itemStatus.text = mContext.getString(R.string.exam_wait_start3)
                    itemStatus.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                }
                2 -> {
                    itemStatus.text = mContext.getString(R.string.exam_wait_start2)
                    itemStatus.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                }
                3 -> {
                    itemStatus.text = mContext.getString(R.string.examing)
                    itemStatus.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                }
                4 -> {
                    // Within status 4, pass 0 gives title_pass in color_62CB7B, and every other
                    // pass value gives title_not_pass4 in color_FE4066.
                    if (item.pass == 0) {
                        itemStatus.text = mContext.getString(com.jalnevel.module.common.R.string.title_pass)
                        itemStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_62CB7B))
                    } else {
                        itemStatus.text = mContext.getString(R.string.title_not_pass4)
                        itemStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_FE4066))
                    }
                }
                5 -> {
                    itemStatus.text = mContext.getString(R.string.no_exam)
                    itemStatus.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                }
            }
        }
    }
}
