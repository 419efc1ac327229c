/*
 * Binds each FlyGuideParentEntity to a row built from ItemFlyGuideLabel2Binding: the name goes
 * into the title, and each labelList entry becomes a single-line TextView in layoutProblemLabel. A
 * label's look follows its check flag when bound. A tap flips that flag on the entity while
 * restyling the view, so a later rebind draws the same selection. Apart from the binding class, it
 * differs from FlyGuideLabelAdapter only in its 12sp label text.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.fly.bean.FlyGuideParentEntity
import com.jalnevel.module.fly.databinding.ItemFlyGuideLabel2Binding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.lib_base.utils.DensityUtil

class FlyGuideLabelAdapter3(private val mContext: Context) :
    BaseBindingQuickAdapter<FlyGuideParentEntity, ItemFlyGuideLabel2Binding>(
        ItemFlyGuideLabel2Binding::inflate
    ) {

    override fun convert(
        holder: BaseBindingHolder<ItemFlyGuideLabel2Binding>, item: FlyGuideParentEntity
    ) {
        holder.binding_2.apply {
            tvTitle.text = item.name

            // Clearing first stops a reused holder from keeping labels from an earlier bind. An
            // empty labelList leaves only the title.
            layoutProblemLabel.removeAllViews()
            for (index in item.labelList.indices) {
                val textView = TextView(mContext)
                textView.setBackgroundResource(
                    if (item.labelList[index].check) R.drawable.shape_rectangle_purple_radius4
                    else R.drawable.shape_rectangle_gray_radius4
                )
                textView.text = item.labelList[index].name
                textView.setLines(1)
                textView.setPadding(
                    DensityUtil.dp2px(mContext, 16),
                    DensityUtil.dp2px(mContext, 5),
                    DensityUtil.dp2px(mContext, 16),
                    DensityUtil.dp2px(mContext, 5)
                )
                textView.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        if (item.labelList[index].check) R.color.white else R.color.color_787878
                    )
                )
                // A float assigned to textSize is read in sp, so labels here are 12sp against 14sp
                // in the other label adapters.
                textView.textSize = 12f
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(0, 0, DensityUtil.dp2px(mContext, 6), 0)
                textView.layoutParams = params
                layoutProblemLabel.addView(textView)
                // Toggles the label's checked state and its look
                textView.setOnClickListener {
                    // Restyling reads the flag before flipping it. A label bound as checked turns
                    // gray with color_787878 and is stored as false, and a second tap turns it
                    // purple and white and stores true.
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
