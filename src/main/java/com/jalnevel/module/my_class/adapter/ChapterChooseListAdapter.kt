/*
 * Lists chapters as numbered rows and forwards each name tap to the optional callback given to the
 * constructor, which overrides the base adapter's callback property.
 */
package com.jalnevel.module.my_class.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.my_class.databinding.ChapterChooseListItemBinding

class ChapterChooseListAdapter(
    private val mContext: Context,
    override val callback: ((bean: SubjectChapterEntity, position: Int, view: View, type: Int) -> Unit)?
) : BaseBindingQuickAdapter<SubjectChapterEntity, ChapterChooseListItemBinding>(
    ChapterChooseListItemBinding::inflate
) {


    override fun convert(holder: BaseBindingQuickAdapter.BaseBindingHolder<ChapterChooseListItemBinding>, item: SubjectChapterEntity) {
        with(holder.binding) {
            // Numbering is one-based from the adapter position, so position 2 reads "(3) "
            // followed by the chapter name.
            tvName.text = "(${holder.adapterPosition + 1})" + " " + item.courseItemName
            // 分割线
            line.visibleOrGone(holder.adapterPosition < data.size - 1)

            // The position is read when the tap happens, not at bind time. The type argument from
            // this tap is always 0.
            tvName.setOnClickListener {
                callback?.invoke(item, holder.adapterPosition, it, 0)
            }
        }
    }

}
