/*
 * Binds each student audit row. It shows the student's name and loads the avatar through the glide
 * extension, passing a default avatar resource. It then styles the status label by the numeric
 * status: 0 gets white text on a purple rounded background, and 2 and 1 get green and red text on
 * plain white.
 */
package com.jalnevel.module.my_class.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.my_class.bean.AuditStudentEntity
import com.jalnevel.module.my_class.databinding.ItemAuditStudentBinding

class AuditStudentAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<AuditStudentEntity, ItemAuditStudentBinding>(ItemAuditStudentBinding::inflate) {


    override fun convert(holder: BaseBindingHolder<ItemAuditStudentBinding>, item: AuditStudentEntity) {
        with(holder.binding) {


            classMemberName.text = item.studentName
            classMemberAvatar.glide(mContext, R.mipmap.default_avatar, item.avatar)

            // The branches run 0, 2, 1. Status 2 maps to the passed text and 1 to the not-passed
            // text, so the numbers do not follow display order. Any other status sets nothing on
            // the label.
            when (item.status) {
                0 -> {
                    tvStatus.text = mContext.getString(R.string.title_wait_audit)  // 待审核
                    // The text colour is resolved through the binding's context, while the
                    // background colour in the other branches comes from mContext.
                    tvStatus.setTextColor(ContextCompat.getColor(context, R.color.white))
                    tvStatus.setBackgroundResource(R.drawable.shape_rectangle_purple_radius4)
                }
                2 -> {
                    tvStatus.text = mContext.getString(R.string.title_pass)  // 已通过
                    tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_32DE82))
                    tvStatus.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
                }
                1 -> {
                    tvStatus.text = mContext.getString(R.string.title_not_pass4) // 未通过
                    tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_EE4646))
                    tvStatus.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
                }
            }
        }
    }

}
