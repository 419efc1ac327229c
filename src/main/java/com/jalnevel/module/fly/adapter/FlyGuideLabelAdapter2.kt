/*
 * Binds each FlyGuideParentEntity to a row with its name as a title and one TextView per labelList
 * entry inside layoutProblemLabel. Unlike the check-driven label adapters, it draws every label in
 * the purple and white style whatever its check flag. No click handling is attached, so the row
 * only displays the labels.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.fly.bean.FlyGuideParentEntity
import com.jalnevel.module.fly.databinding.ItemFlyGuideLabelBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.lib_base.utils.DensityUtil

class FlyGuideLabelAdapter2(private val mContext: Context) :
    BaseBindingQuickAdapter<FlyGuideParentEntity, ItemFlyGuideLabelBinding>(
        ItemFlyGuideLabelBinding::inflate
    ) {

    override fun convert(
        holder: BaseBindingHolder<ItemFlyGuideLabelBinding>,
        item: FlyGuideParentEntity
    ) {
        holder.binding_2.apply {
            tvTitle.text = item.name

            // Clearing before the loop keeps repeated binds of one holder from piling up labels.
            // An empty labelList leaves just the title.
            layoutProblemLabel.removeAllViews()
            for (index in item.labelList.indices) {
                val textView = TextView(mContext)
                textView.setBackgroundResource(R.drawable.shape_rectangle_purple_radius4)
                textView.text = item.labelList[index].name
                textView.setLines(1)
                textView.setPadding(
                    DensityUtil.dp2px(mContext, 16),
                    DensityUtil.dp2px(mContext, 5),
                    DensityUtil.dp2px(mContext, 16),
                    DensityUtil.dp2px(mContext, 5)
                )
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                textView.textSize = 14f
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Only the right margin is set, so every label, the last one included, is followed
                // by the same gap.
                params.setMargins(0, 0, DensityUtil.dp2px(mContext, 6), 0)
                textView.layoutParams = params
                layoutProblemLabel.addView(textView)
            }
        }
    }
}
