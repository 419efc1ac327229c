/*
 * Binds each FlyGuideParentEntity to a row that shows its name as a title and builds one tappable
 * TextView per labelList entry inside layoutProblemLabel. Each label's look comes from its check
 * flag at bind time. Tapping a label flips that flag on the entity itself, so a later rebind of
 * the same entity draws the same selection.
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

class FlyGuideLabelAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<FlyGuideParentEntity, ItemFlyGuideLabelBinding>(
        ItemFlyGuideLabelBinding::inflate
    ) {

    override fun convert(holder: BaseBindingHolder<ItemFlyGuideLabelBinding>, item: FlyGuideParentEntity) {
        holder.binding_2.apply {
            tvTitle.text = item.name
            // Each bind adds views, so clearing first stops a reused holder from keeping labels
            // from an earlier bind ahead of this item's. With an empty labelList the row ends up
            // with only the title.
            layoutProblemLabel.removeAllViews()
            for (index in item.labelList.indices) {
                val textView = TextView(mContext)
                // Checked labels get the purple background with white text, and unchecked ones get
                // gray with color_787878 text. The click listener below must keep this same
                // pairing.
                textView.setBackgroundResource(if (item.labelList[index].check) R.drawable.shape_rectangle_purple_radius4 else R.drawable.shape_rectangle_gray_radius4)
                textView.text = item.labelList[index].name
                textView.setLines(1)
                textView.setPadding(
                    DensityUtil.dp2px(
                        mContext,
                        16
                    ),
                    DensityUtil.dp2px(
                        mContext,
                        5
                    ),
                    DensityUtil.dp2px(
                        mContext,
                        16
                    ),
                    DensityUtil.dp2px(
                        mContext,
                        5
                    )
                )
                textView.setTextColor(ContextCompat.getColor(mContext, if (item.labelList[index].check) R.color.white else R.color.color_787878))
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
                // Toggles the label's checked state and its look
                textView.setOnClickListener {
                    // The look is switched from the current flag before the flag is flipped. A
                    // checked label (true) turns gray with color_787878 and its flag becomes
                    // false, and an unchecked one turns purple and white and becomes true. The
                    // lambda captures item and index, so it writes to the entity this view was
                    // built for.
                    if (item.labelList[index].check) {
                        textView.setBackgroundResource(R.drawable.shape_rectangle_gray_radius4)
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_787878))
                    } else {
                        textView.setBackgroundResource(R.drawable.shape_rectangle_purple_radius4)
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    }
                    item.labelList[index].check = !item.labelList[index].check

                }
            }
        }
    }
}
