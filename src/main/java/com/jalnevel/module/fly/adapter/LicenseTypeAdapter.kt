/*
 * Binds each LicenseEntity into a single name label and forwards clicks on that label to the
 * callback passed in. That callback overrides the base adapter's callback property.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.fly.databinding.StandardTypeItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

//无人机 执照类型
class LicenseTypeAdapter(
    private val mContext: Context,
    override val callback: ((data: LicenseEntity, position: Int, view: View, type: Int) -> Unit)?
) : BaseBindingQuickAdapter<LicenseEntity, StandardTypeItemBinding>(
    StandardTypeItemBinding::inflate
) {

    override fun convert(
        holder: BaseBindingHolder<StandardTypeItemBinding>,
        item: LicenseEntity
    ) {
        holder.binding.apply {
            // A null name shows as an empty label.
            nameTv.text = item.name ?: ""
            nameTv.setOnClickListener {
                // The position is read at click time rather than bind time, so it follows later
                // moves. The type argument is always 0 here.
                callback?.invoke(item, holder.adapterPosition, it, 0)
            }
        }

    }
}
