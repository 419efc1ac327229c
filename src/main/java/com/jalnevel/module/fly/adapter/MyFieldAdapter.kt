/*
 * Binds each field record into one list row showing its name, type label, dot method and creation
 * time, all formatted through string resources. The type label comes from scanning the
 * EnumFieldType values for one whose type equals the record's fieldCode. The dot-method line is
 * shown only for circle fields. The adapter also keeps an optional click listener, which
 * setOnItemClickListener replaces.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.bean.EnumFieldType
import com.jalnevel.module.fly.bean.FieldInfoEntity
import com.jalnevel.module.fly.databinding.ItemMyFieldBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class MyFieldAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<FieldInfoEntity, ItemMyFieldBinding>(ItemMyFieldBinding::inflate) {
    override fun convert(
        holder: BaseBindingHolder<ItemMyFieldBinding>,
        item: FieldInfoEntity,
    ) {
        val binding = holder.binding_2

        // 设置 TextView 的文本
        binding.nameTv.text = mContext.getString(R.string.title_field_name, item.name)
        // 设置 TextView 的文本
        val fieldTypeStr = EnumFieldType.values().toList()
        // Every enum value is checked, and the text is written only on a match. If no value
        // matches, tvFieldType keeps whatever text the view already had.
        fieldTypeStr.forEachIndexed { index, enumFieldType ->
            if (item.fieldCode == enumFieldType.type) {
                binding.tvFieldType.text = mContext.getString(
                    R.string.title_field_type, mContext.getString(
                        enumFieldType.desc
                    )
                )
            }
        }
        // Only the visibility depends on the field type; the dot text below is written for every
        // row, including the ones where it stays hidden.
        binding.tvDotType.visibility =
            if (item.fieldCode == EnumFieldType.CIRCLE.type) View.VISIBLE else View.GONE
        // Exactly "0" selects the two-point label; any other value falls to the three-point label.
        val dotTypeStr = if (item.method == "0") {
            mContext.getString(R.string.title_dot_type_two_point)
        } else {
            mContext.getString(R.string.title_dot_type_three_point)
        }
        binding.tvDotType.text = mContext.getString(R.string.title_dot_type, dotTypeStr)

        // createTime is turned into readable text by the timestampToString extension before it is
        // inserted into the date template.
        binding.timeTv.text =
            mContext.getString(R.string.title_create_date, item.createTime.timestampToString())
    }

    interface OnItemClickListener {
        /**
         * The callback receives a type code, the clicked view, the row position and the bound
         * record.
         */
        fun onItemClick(type: Int, view: View, position: Int, bean: FieldInfoEntity)
    }

    private var listener: OnItemClickListener? = null
    /**
     * Passing null clears the stored listener.
     */
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }
}
