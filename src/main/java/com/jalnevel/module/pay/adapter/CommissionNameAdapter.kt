/*
 * Binds each StudentInfoEntity to a filter-list row that shows only its realName, with no
 * selection styling drawn here.
 */
package com.jalnevel.module.pay.adapter

import android.content.Context
import com.jalnevel.module.common.bean.StudentInfoEntity
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.pay.databinding.ItemFilterNameBinding

class CommissionNameAdapter(private val mContext: Context) : BaseBindingQuickAdapter<StudentInfoEntity, ItemFilterNameBinding>(ItemFilterNameBinding::inflate) {

    override fun convert(holder: BaseBindingHolder<ItemFilterNameBinding>, item: StudentInfoEntity) {
        holder.binding.apply {
            tvName.text = item.realName
        }
    }
}
