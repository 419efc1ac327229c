/*
 * Binds CourseEntity rows to a topic layout, but convert never reads the item. Every row shows the
 * same fixed name and count text, whatever the item holds.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.home.databinding.ItemCollectionTopicBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class CollectionTopicAdapter(
    private val mContext: Context
) : BaseBindingQuickAdapter<CourseEntity, ItemCollectionTopicBinding>(ItemCollectionTopicBinding::inflate) {
    override fun convert(holder: BaseBindingHolder<ItemCollectionTopicBinding>, item: CourseEntity) {
        with(holder.binding){
            itemName.text = "警航2—判断题—气象2"
            itemCount.text = "118"
        }
    }
}
