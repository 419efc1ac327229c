/*
 * Shows each option of a choice question as a row: a letter from its position, a rich-text editor,
 * and check and delete icons shown only while the option is editable. Clicks change isAnswer on
 * beans in data or remove a bean, then redraw the whole list, because a change in one row alters
 * other rows' icons or letters. chooseType is read by convert and by the click handlers, and
 * setIsSingle can change it later.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.bean.ChooseChildBean
import com.jalnevel.module.common.bean.LETTER
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.view.SlateEditor
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.R
import com.jalnevel.module.task.databinding.AddChooseTaskListItemBinding
import com.jalnevel.module.common.R as CommonR

/**
 * Options of a choice question being written: chooseType 0 is single choice (one answer), 1 is
 * multiple choice. The check icon marks an option as answer, the delete icon removes it; a file
 * type tapped in an option's editor is reported through callback with type 0.
 */
class AddChooseTaskListAdapter(
    private val mContext: Context,
    private var chooseType: Int,
    override val callback: ((ChooseChildBean, Int, View, Int) -> Unit)? = null
) : BaseBindingQuickAdapter<ChooseChildBean, AddChooseTaskListItemBinding>(AddChooseTaskListItemBinding::inflate) {

    fun setIsSingle(isSingle: Boolean) {
        chooseType = if (isSingle) 0 else 1
        // Switching to single choice keeps only the first answer in list order. With answers at
        // positions 1 and 3, drop(1) clears position 3. Switching to multiple choice leaves the
        // answers as they are.
        if (isSingle) data.filter { it.isAnswer }.drop(1).forEach { it.isAnswer = false }
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseBindingHolder<AddChooseTaskListItemBinding>, item: ChooseChildBean) {
        val binding = holder.binding
        val position = holder.bindingAdapterPosition
        // Position 0 shows LETTER[0]. A position at or past LETTER's size shows "#" instead of
        // indexing out of range.
        binding.answerPositionTv.text =
            mContext.getString(R.string.letter_position, if (position < LETTER.size) LETTER[position] else "#")
        binding.checkImg.visibleOrGone(item.enEdit)
        binding.delImg.visibleOrGone(item.enEdit)
        binding.selectItemEditor.isEnabled = item.enEdit
        binding.checkImg.setImageResource(
            if (chooseType == 0) {
                if (item.isAnswer) CommonR.mipmap.icon_choose_yes else CommonR.mipmap.icon_not_check2
            } else {
                if (item.isAnswer) CommonR.mipmap.icon_choose_yes5 else CommonR.mipmap.icon_not_check5
            }
        )
        binding.checkImg.setOnClickListener {
            // The position is read again at click time because rows above may have been removed
            // since binding. A negative value means the holder is no longer bound, and the click
            // is ignored.
            val p = holder.bindingAdapterPosition
            if (p < 0) return@setOnClickListener
            if (chooseType == 0) {
                // Every bean's isAnswer is set to whether it is the clicked one, so clicking the
                // current answer keeps it set.
                data.forEachIndexed { i, bean -> bean.isAnswer = i == p }
            } else {
                data[p].isAnswer = !data[p].isAnswer
            }
            notifyDataSetChanged()
        }
        binding.delImg.setOnClickListener {
            val p = holder.bindingAdapterPosition
            if (p < 0) return@setOnClickListener
            removeAt(p)
            // The full redraw moves the letter labels of later rows up, so the third option's C
            // becomes B after the second is removed.
            notifyDataSetChanged()
        }
        binding.selectItemEditor.setOnFileTypeClickListener(object : SlateEditor.OnFileTypeClickListener {
            override fun onTypeClick(v: View, type: Int) {
                // The position is read when the type is tapped and passed on as is, so it can be
                // negative if the row is no longer bound.
                callback?.invoke(item, holder.bindingAdapterPosition, v, type)
            }
        })
        binding.selectItemEditor.loadData(item.valueSlateBean)
    }
}
