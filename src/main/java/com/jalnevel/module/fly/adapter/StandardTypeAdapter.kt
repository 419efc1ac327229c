/*
 * Binds each exam standard entity to a row that shows only its name, and routes taps on that name
 * to the optional callback passed into the constructor.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.bean.ExamStandardEntity
import com.jalnevel.module.fly.databinding.StandardTypeItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class StandardTypeAdapter(
    private val mContext: Context,
    override val callback: ((item: ExamStandardEntity, position: Int, view: View, type: Int) -> Unit)?
) :
    BaseBindingQuickAdapter<ExamStandardEntity, StandardTypeItemBinding>(
        StandardTypeItemBinding::inflate,
    ) {
    override fun convert(
        holder: BaseBindingHolder<StandardTypeItemBinding>,
        item: ExamStandardEntity
    ) {
        holder.binding.run {
            // A null name is shown as empty text rather than the word null.
            nameTv.text = item.name ?: ""
            nameTv.setOnClickListener {
                // The position is read when the tap happens, not when the row is bound, and the
                // type argument passed from this row is always 0.
                callback?.invoke(item, holder.adapterPosition, it, 0)
            }
        }
    }
}
