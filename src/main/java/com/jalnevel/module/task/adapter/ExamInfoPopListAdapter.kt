/*
 * Lists tenants by name, coloring the one with isCheck set in the highlight color and the rest in
 * the other color, and passes taps on the name to callback with the tenant, its adapter position,
 * the tapped view and a fixed 0.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.R
import com.jalnevel.module.task.bean.Tenant
import com.jalnevel.module.task.databinding.ExamInfoPopListItemBinding

class ExamInfoPopListAdapter(private val mContext: Context, override val callback: ((Tenant, Int, View, Int) -> Unit)?) : BaseBindingQuickAdapter<Tenant, ExamInfoPopListItemBinding>(ExamInfoPopListItemBinding::inflate) {

    override fun convert(holder: BaseBindingHolder<ExamInfoPopListItemBinding>, item: Tenant) {
        holder.binding.run {
            nameTv.text = item.name
            nameTv.setTextColor(ContextCompat.getColor(mContext, if (item.isCheck) R.color.color_4A6BF0 else R.color.color_555555))
            nameTv.setOnClickListener {
                callback?.invoke(item, holder.adapterPosition, it, 0)
            }
        }
    }
}
