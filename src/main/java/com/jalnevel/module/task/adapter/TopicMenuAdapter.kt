/*
 * Fills one grid cell per TaskBean in a question menu, showing the item's 1-based list position
 * and choosing the number's background drawable and the result icon from the item's type, status,
 * correct, isSelect and isCheck fields. convert sets a background from type first, then either the
 * status-1 branch or showCorrectStatus sets it again, so the later branch decides the final look.
 * Tapping the number forwards the item, its current position, the tapped view and action code 0 to
 * the optional callback.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.R
import com.jalnevel.module.task.databinding.TopicMenuGridItemBinding

/**
 * @Name  题目页面题目菜单适配器
 */
class TopicMenuAdapter(
    private val mContext: Context,
    private val isShowResult: Boolean,
    private val isShowNoAnswer: Boolean = false,
    override val callback: ((item: TaskBean, position: Int, view: View, type: Int) -> Unit)?
) :
    BaseBindingQuickAdapter<TaskBean, TopicMenuGridItemBinding>(TopicMenuGridItemBinding::inflate) {
    override fun convert(holder: BaseBindingHolder<TopicMenuGridItemBinding>, item: TaskBean) {
        holder.binding.apply {
            // typeTv is visible only when type is exactly 2 and gone for every other value.
            typeTv.visibleOrGone(item.type == 2)
            // The label comes from the holder's position, not from the bean, so the first cell
            // reads "1" and labels follow list order.
            numTv.text = (holder.adapterPosition + 1).toString()

            // This type-based background is a starting value that both later branches replace.
            if (item.type == 2) {
                numTv.setBackgroundResource(R.drawable.gray_stroke_oval_shape_99)
            } else {
                numTv.setBackgroundResource(R.drawable.blue_oval_shape_33)
            }

            // With status 1 the correctness result is ignored: the icon is hidden and only
            // isSelect picks between the two filled shapes.
            if (item.status == 1) {
                resultImg.gone()
                if (item.isSelect) {
                    numTv.setBackgroundResource(R.drawable.blue_gray_fill_oval_shape)
                } else {
                    numTv.setBackgroundResource(R.drawable.gray_fill_oval_shape2)
                }
            } else {
                showCorrectStatus(this, item)
            }

            // adapterPosition is read when the tap happens, so the callback gets the holder's
            // current position rather than the one it had at bind time.
            numTv.setOnClickListener {
                callback?.invoke(item, holder.adapterPosition, it, 0)
            }
        }

    }

    /**
     * Chooses the result icon and number background for items whose status is not 1: correct 0
     * shows the error image, correct 1 shows the correct image, and any other value hides the icon
     * and lets isCheck decide.
     */
    private fun showCorrectStatus(
        binding: TopicMenuGridItemBinding,
        item: TaskBean
    ) {
        binding.apply {
            when (item.correct) {
                0 -> {
                    resultImg.visible()
                    // The icon is set as the view's background, not its image source.
                    resultImg.setBackgroundResource(R.mipmap.r_error_img1)

                    if (item.isSelect) {
                        numTv.setBackgroundResource(R.drawable.blue_oval_shape1_33)
                    } else {
                        numTv.setBackgroundResource(R.drawable.blue_oval_shape_33)
                    }
                }
                1 -> {
                    resultImg.visible()
                    resultImg.setBackgroundResource(R.mipmap.r_correct_img)

                    if (item.isSelect) {
                        numTv.setBackgroundResource(R.drawable.blue_oval_shape1_33)
                    } else {
                        numTv.setBackgroundResource(R.drawable.blue_oval_shape_33)
                    }
                }
                else -> {
                    resultImg.gone()
                    // A checked item gets the same selected and unselected shapes as correct 0 or
                    // 1; an unchecked one gets outline shapes instead.
                    if (item.isCheck) {
                        if (item.isSelect) {
                            numTv.setBackgroundResource(R.drawable.blue_oval_shape1_33)
                        } else {
                            numTv.setBackgroundResource(R.drawable.blue_oval_shape_33)
                        }
                    } else {
                        if (item.isSelect) {
                            numTv.setBackgroundResource(R.drawable.blue_stroke_oval_shape)
                        } else {
                            numTv.setBackgroundResource(R.drawable.gray_stroke_oval_shape_99)
                        }
                    }
                }
            }
        }

    }
}
