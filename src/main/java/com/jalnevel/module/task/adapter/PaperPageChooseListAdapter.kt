/*
 * Single-choice list of paper pages in which the check mark follows each item's isCheck flag. The
 * selection is stored in the data items themselves, not in the adapter. A tap clears every flag,
 * sets the flag on the tapped item and redraws the list.
 */
package com.jalnevel.module.task.adapter

import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.bean.PaperPageBean
import com.jalnevel.module.task.databinding.PaperpageChooseListItemBinding

/**页码选择列表适配器*/
class PaperPageChooseListAdapter : BaseBindingQuickAdapter<PaperPageBean, PaperpageChooseListItemBinding>(PaperpageChooseListItemBinding::inflate) {

    override fun convert(holder: BaseBindingHolder<PaperpageChooseListItemBinding>, item: PaperPageBean) {
        holder.binding.apply {
            paperNameTv.text = item.name ?: ""
            // The bind-time position is stored in the tag so the click handler can index the data
            // with it.
            linear.tag = holder.adapterPosition
            sureImg.visibleOrGone(item.isCheck)
            linear.setOnClickListener {
                val position = it.tag as Int
                data.forEach {
                    it.isCheck = false
                }
                data[position].isCheck = true
                // The whole list is refreshed because the row that was checked before may be
                // anywhere and must lose its mark.
                notifyDataSetChanged()
            }
        }
    }
}
