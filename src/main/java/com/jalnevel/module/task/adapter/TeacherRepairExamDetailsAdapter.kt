/*
 * Binds each SubjectContentEntity to a list row: a numbered title, a type badge and description
 * chosen by evaluationMode, and an error-code block tied to mode 2. The when branch sets the badge
 * text, text color, left icon, background and description for modes 0 to 3. The last row gets a
 * bottom margin of 30 converted by toPx on topicTitleEditor. defaultBottomMargin keeps the
 * layout's original margin so that other rows can have it restored after their views are recycled.
 */
package com.jalnevel.module.task.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.ktx.toPx
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.R
import com.jalnevel.module.task.databinding.TeacherRepairExamDetailsListItemBinding

class TeacherRepairExamDetailsAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<SubjectContentEntity, TeacherRepairExamDetailsListItemBinding>(
        TeacherRepairExamDetailsListItemBinding::inflate
    ) {

    /**
     * Null until the first convert call, which reads it before any margin has been changed, so it
     * holds the layout's original bottom margin.
     */
    private var defaultBottomMargin: Int? = null

    @SuppressLint("DefaultLocale")
    override fun convert(holder: BaseBindingHolder<TeacherRepairExamDetailsListItemBinding>, item: SubjectContentEntity) {
        // Title reads "N、name" with N = adapterPosition + 1, so position 0 shows "1、"; a null name
        // leaves only the number and separator.
        holder.binding.titleTv.text = String.format(
            "%d、%s",
            holder.adapterPosition + 1,
            item.name ?: ""
        )
        // The error row is linked to mode 2, the only branch that fills errorCodeTv and
        // errorNameTv.
        holder.binding.errorLinear.visibleOrGone(item.evaluationMode == 2)
         // Any other mode value sets nothing here, so a recycled row keeps the badge and
         // description of the item it showed before.
         when(item.evaluationMode){
            0->{
                holder.binding.typeTv.text = mContext.getString(R.string.oral_test)
                holder.binding.typeTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_00C725))
                holder.binding.typeTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.oral_test_img,0,0,0)
                holder.binding.typeTv.setBackgroundResource(R.drawable.green_fill_shape4_2)
                holder.binding.desTv.text = mContext.getString(R.string.oral_test_des)
            }
            1->{
                holder.binding.typeTv.text = mContext.getString(R.string.spot_operation)
                holder.binding.typeTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_368DFB))
                holder.binding.typeTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.spot_operation_img,0,0,0)
                holder.binding.typeTv.setBackgroundResource(R.drawable.blue_fill_shape4_2)
                holder.binding.desTv.text = mContext.getString(R.string.spot_operation_des)
            }
            2->{
                holder.binding.typeTv.text = mContext.getString(R.string.fault_code)
                holder.binding.typeTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF5D5D))
                holder.binding.typeTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.fault_code_img,0,0,0)
                holder.binding.typeTv.setBackgroundResource(R.drawable.red_fill_shape4_2)
                holder.binding.desTv.text = mContext.getString(R.string.fault_code_des)
                // Null codes or messages become empty text, clearing values left from a previously
                // bound item.
                holder.binding.errorCodeTv.text = item.troubleCode?:""
                holder.binding.errorNameTv.text = item.errorMessage?:""
            }
            3->{
                holder.binding.typeTv.text = mContext.getString(R.string.trouble_light)
                holder.binding.typeTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ED985E))
                holder.binding.typeTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.trouble_light_img,0,0,0)
                holder.binding.typeTv.setBackgroundResource(R.drawable.yellow_fill_shape4_2)
                holder.binding.desTv.text = mContext.getString(R.string.trouble_light_des)
            }
        }
        val params: LinearLayout.LayoutParams =
            holder.binding.topicTitleEditor.layoutParams as LinearLayout.LayoutParams
        // Read once, before the margin is changed below.
        if (defaultBottomMargin == null) defaultBottomMargin = params.bottomMargin
        // With 5 items, only position 4 matches and gets the larger margin.
        if (holder.adapterPosition == data.size - 1){
            //注意使用的父容器类型，也可以是ScrollView、RelativeLayout等。
            params.bottomMargin = 30.toPx().toInt()
        } else {
            // Non-last rows get the stored default back, undoing a 30 margin that a recycled
            // former last-row view would still carry.
            params.bottomMargin = defaultBottomMargin ?: params.bottomMargin
        }
        // Assigning layoutParams again makes the view lay out with the changed margin.
        holder.binding.topicTitleEditor.layoutParams = params
    }
}
