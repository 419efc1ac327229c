/*
 * Binds free-course rows: the tenant name, a get button and a remaining-quantity line. With buyOut
 * 1 the remaining line always reads "9999+" and the button shows. With buyOut 0 the real remaining
 * count shows, and the button is hidden at zero. A price above zero puts the price on purple,
 * otherwise a receive label on green.
 */
package com.jalnevel.module.course.adapter

import android.content.Context
import com.jalnevel.module.common.R
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.course.bean.FreeCourseEntity
import com.jalnevel.module.course.databinding.ItemFreeCourseBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class FreeCourseAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<FreeCourseEntity, ItemFreeCourseBinding>(ItemFreeCourseBinding::inflate) {
    override fun convert(
        holder: BaseBindingHolder<ItemFreeCourseBinding>,
        item: FreeCourseEntity
    ) {
        holder.binding.apply {
            name.text = item.tenantName
            // The button is made visible on every bind, because a reused row may have been hidden
            // by the zero-remaining branch.
            tvGet.visible()
            if (item.buyOut == 1) {
                if (item.price > 0) {
                    tvGet.text = DoubleUtil.getYuanPrice(item.price)
                    tvGet.setBackgroundResource(R.drawable.shape_rectangle_purple_radius12)
                } else {
                    tvGet.text = mContext.getString(com.jalnevel.module.course.R.string.title_receive_course)
                    tvGet.setBackgroundResource(R.drawable.shape_rectangle_green_radius12)
                }
                itemRemain.text =
                    mContext.getString(R.string.title_remain_num_of_course, "9999+")
            } else if (item.buyOut == 0) {
                // For example, a remaining count of 0 shows the sold-out text with no button, and
                // 5 shows the remaining text with "5" plus the button.
                if (item.remainingQuantity == 0) {
                    itemRemain.text = mContext.getString(
                        R.string.title_remain_num_of_course2
                    )
                    tvGet.gone()
                } else if (item.remainingQuantity > 0) {
                    itemRemain.text = mContext.getString(
                        R.string.title_remain_num_of_course, item.remainingQuantity.toString()
                    )
                    // This is the same choice as in the buyOut 1 branch: a price of 0 shows the
                    // green receive label, and any positive price shows the formatted price on
                    // purple.
                    if (item.price > 0) {
                        tvGet.text = DoubleUtil.getYuanPrice(item.price)
                        tvGet.setBackgroundResource(R.drawable.shape_rectangle_purple_radius12)
                    } else {
                        tvGet.text = mContext.getString(com.jalnevel.module.course.R.string.title_receive_course)
                        tvGet.setBackgroundResource(R.drawable.shape_rectangle_green_radius12)
                    }
                }
            }
        }
    }
}
