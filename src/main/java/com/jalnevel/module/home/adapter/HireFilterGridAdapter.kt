/*
 * Shows filter options as chips whose background reflects isCheck, and reports chip clicks with
 * the item and its position to callback2. This adapter never changes isCheck itself.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import com.jalnevel.module.common.R
import com.jalnevel.module.home.bean.HireFilterBean
import com.jalnevel.module.home.databinding.ExperienceGridItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class HireFilterGridAdapter(
    private val mContext: Context,
    override val callback2: ((HireFilterBean, Int) -> Unit)? = null,
) :
    BaseBindingQuickAdapter<HireFilterBean, ExperienceGridItemBinding>(ExperienceGridItemBinding::inflate) {

    override fun convert(holder: BaseBindingHolder<ExperienceGridItemBinding>, item: HireFilterBean) {
        holder.binding.apply {
            tvName.text = item.name ?: ""
            tvName.setBackgroundResource(if (item.isCheck) R.drawable.blue_stroke_shape20 else R.drawable.shape_rectangle_gray_radius20)
            tvName.setOnClickListener {
                // The position is read when the click happens, not at bind time, so it stays
                // correct after items move. It can be RecyclerView.NO_POSITION if the row is no
                // longer bound.
                callback2?.invoke(item, holder.bindingAdapterPosition)
            }
        }
    }
}
