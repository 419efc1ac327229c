/*
 * Renders AllRepairTaskBean items as grid cells showing the subject type name and the fault name.
 * The cell's background and result icon are chosen from the item's isClick flag first and then
 * from operationStatus. Taps on the cell go to callback with the item, its adapter position and
 * the tapped view.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.R
import com.jalnevel.module.task.bean.AllRepairTaskBean
import com.jalnevel.module.task.databinding.StudentRepairGridItemBinding

class StudentRepairAdapter(
    private val type: Int,
    private val mContext: Context,
    override val callback: ((AllRepairTaskBean, Int, View, position: Int) -> Unit)?
) : BaseBindingQuickAdapter<AllRepairTaskBean, StudentRepairGridItemBinding>(StudentRepairGridItemBinding::inflate) {

    override fun convert(holder: BaseBindingHolder<StudentRepairGridItemBinding>, item: AllRepairTaskBean) {
        holder.binding.apply {
            moduleNameTv.text = item.subjectTypeName
            faultDesTv.text = item.name

            // A clicked item always gets the white stroke outline and no result icon, whatever its
            // operationStatus, so the selection look overrides any graded look.
            if(item.isClick) {
                resultImg.setImageResource(0)
                itemBg.setBackgroundResource(R.drawable.white_stoke_shape)
            }else {
                when {
                    // Status 0 or 1 and any unlisted value share the plain white background with
                    // no icon; only 2 (correct icon, green) and 3 (error icon, red) show a result.
                    item.operationStatus == 0 || item.operationStatus == 1 -> {
                        resultImg.setImageResource(0)
                        itemBg.setBackgroundResource(R.drawable.white_bg_shape8)
                    }
                    item.operationStatus == 2 -> {
                        resultImg.setImageResource(R.mipmap.repair_correct_img)
                        itemBg.setBackgroundResource(R.drawable.repair_green_bg_shape8)
                    }
                    item.operationStatus == 3 -> {
                        resultImg.setImageResource(R.mipmap.repair_error_img)
                        itemBg.setBackgroundResource(R.drawable.repair_red_bg_shape8)
                    }
                    else -> {
                        resultImg.setImageResource(0)
                        itemBg.setBackgroundResource(R.drawable.white_bg_shape8)
                    }
                }
            }

            itemBg.setOnClickListener {
                // The last argument is always 0 here; the real position travels in the second
                // argument.
                callback?.invoke(item, holder.adapterPosition, it, 0)
            }
        }
    }
}
