/*
 * Binds each Label to a grid cell whose background shows selection: a blue stroke when isCheck is
 * true, a grey rounded shape otherwise. Clicks pass the label and its position to callback2.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.Label
import com.jalnevel.module.home.databinding.ExperienceGridItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class LabelFilterGridAdapter(private val mContext: Context, override val callback2: ((Label, Int) -> Unit)? =null) :
    BaseBindingQuickAdapter<Label, ExperienceGridItemBinding>(ExperienceGridItemBinding::inflate) {

    override fun convert(
        holder: BaseBindingHolder<ExperienceGridItemBinding>, item: Label
    ) {

        holder.binding.apply {

            tvName.text = item.labelName ?: ""

            tvName.setBackgroundResource(if (item.isCheck) R.drawable.blue_stroke_shape20 else R.drawable.shape_rectangle_gray_radius20)

            tvName.setOnClickListener {
                // callback2 defaults to null, and then a click does nothing.
                callback2?.invoke(item, holder.bindingAdapterPosition)
            }
        }

    }
}
