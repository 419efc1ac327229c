/*
 * Binds an exception entity to a row: a summary built from a string resource, plus the error time
 * and level shown exactly as given.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.bean.UavExceptionEntity
import com.jalnevel.module.fly.databinding.ItemUavExceptionBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class UavExceptionAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<UavExceptionEntity, ItemUavExceptionBinding>(ItemUavExceptionBinding::inflate) {

    override fun convert(
        holder: BaseBindingHolder<ItemUavExceptionBinding>,
        item: UavExceptionEntity
    ) {
        holder.binding.let {
            // The resource template gets the error number converted to a string and the message as
            // its two arguments.
            it.itemInfo.text =
                context.getString(R.string.title_uav_exception_info, item.errorNum.toString(), item.errorMsg)
            it.itemDate.text = item.errorTime
            it.itemLevel.text = item.errorLevel
        }
    }
}
