/*
 * Binds each SubjectContentEntity to a numbered circle in a question menu grid. The number comes
 * from the row position, and type 2 items show an extra type label. The item's correct value then
 * decides the final circle background and the result icon. Because later setBackgroundResource and
 * visibility calls replace earlier ones, the order of steps in convert decides what the cell
 * finally shows. Taps on the number send the item, its position and operation 0 to the callback.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.R
import com.jalnevel.module.task.databinding.TopicMenuGridItemBinding

class RepairMenuAdapter(
    private val mContext: Context,
    private val isShowResult: Boolean,
    private val isShowNoAnswer: Boolean = false,
    override val callback: ((SubjectContentEntity?, position: Int, view: View, operation: Int) -> Unit)?
) : BaseBindingQuickAdapter<SubjectContentEntity,TopicMenuGridItemBinding>(TopicMenuGridItemBinding::inflate) {
    override fun convert(
        holder: BaseBindingHolder<TopicMenuGridItemBinding>,
        item: SubjectContentEntity
    ) {
        holder.binding.apply {
            this.resultImg.visibleOrGone(isShowResult)
            this.typeTv.visibleOrGone(item.type==2)
            // Labels are 1-based from the adapter position read at bind, e.g. the third row shows
            // "3"; the label is not taken from any field of the item.
            this.numTv.text = (holder.adapterPosition+1).toString()
            if (item.type==2) numTv.setBackgroundResource(R.drawable.gray_stroke_oval_shape_99) else
                this.numTv.setBackgroundResource(R.drawable.blue_oval_shape_33)
            // Only correct values 1 and 0 reach showCorrectStatus; any other value hides the
            // result icon and leaves the gray filled circle.
            if (item.correct==1 || item.correct ==0){
                showCorrectStatus( item)
            }else{
                resultImg.gone()
                this.numTv.setBackgroundResource(R.drawable.gray_fill_oval_shape2)
                this.numTv.setBackgroundResource(R.drawable.gray_fill_oval_shape2)
            }
            this.numTv.setOnClickListener{
                // The position is read at click time, so it matches the row's place when tapped.
                callback?.invoke(item,holder.adapterPosition,it,0)
            }
        }
    }

    /**
     * An extension on the binding so the helper can reach resultImg and numTv directly. For both 1
     * and 0 the icon is shown with a matching mipmap, and isSelect picks the alternate blue circle
     * for the selected item and the plain one otherwise.
     */
    private fun TopicMenuGridItemBinding.showCorrectStatus(item: SubjectContentEntity) {
        when (item.correct) {
            1 -> {
                resultImg.visible()
                resultImg.setBackgroundResource(R.mipmap.r_correct_img)
                if (item.isSelect)
                    numTv.setBackgroundResource(R.drawable.blue_oval_shape1_33) else
                    numTv.setBackgroundResource(R.drawable.blue_oval_shape_33)
            }
            0 -> {
                    resultImg.visible()
                    resultImg.setBackgroundResource(R.mipmap.r_error_img1)
                    if (item.isSelect)
                        numTv.setBackgroundResource(R.drawable.blue_oval_shape1_33) else
                        numTv.setBackgroundResource(R.drawable.blue_oval_shape_33)
            }
        }
    }
}
