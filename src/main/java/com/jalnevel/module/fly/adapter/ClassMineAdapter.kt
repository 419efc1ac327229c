/*
 * Fills a class-list row with the class name and its enrolled count, placed into the
 * title_student_num2 format string.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.fly.databinding.ItemClassListBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class ClassMineAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<ClassEntity, ItemClassListBinding>(ItemClassListBinding::inflate) {

    override fun convert(holder: BaseBindingHolder<ItemClassListBinding>, item: ClassEntity) {
        val binding = holder.binding_2
        binding.itemClassName.text = item.name
        // The count string is built through the adapter's own context property rather than the
        // constructor's mContext.
        binding.itemClassCount.text = context.getString(R.string.title_student_num2, item.enrolledNum)
    }
}
