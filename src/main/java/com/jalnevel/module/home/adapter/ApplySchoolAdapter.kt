/*
 * Fills one list row per school entry with its name, student and coach counts, cover image and
 * average stars, shown both as text and on the rating bar. It also builds a location line and a
 * row of label chips in code. The label chips are rebuilt on every bind because rows are recycled.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.bean.TenantBean
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.ItemApplySchoolBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.lib_base.utils.DensityUtil

class ApplySchoolAdapter(private val mContext: Context) : BaseBindingQuickAdapter<TenantBean, ItemApplySchoolBinding>(ItemApplySchoolBinding::inflate) {
    override fun convert(holder: BaseBindingHolder<ItemApplySchoolBinding>, item: TenantBean) {
        val binding = holder.binding
        binding.apply {
            titleTv.text = item.name
            chapterNumTv.text =
                context.getString(R.string.coach_num_and_student_num, item.studentCount, item.coachCount)
            angleImageView.glide(mContext, item.contentCover ?: "")
            ratingbarCount.text = mContext.getString(com.jalnevel.module.common.R.string.score10, item.avgStars.toString())
            ratingbar.rating = item.avgStars
            // Picks the most specific non-blank place: county, else city, else province; if all
            // three are missing the line starts with an empty place.
            val cityStr = if (!item.addressCounty.isNullOrBlank()) {
                item.addressCounty ?: ""
            } else if (!item.addressCity.isNullOrBlank()) {
                item.addressCity ?: ""
            } else {
                item.addressProvince ?: ""
            }
            tvLocation.text =
                "$cityStr ${mContext.getString(R.string.drone_distance2, DoubleUtil.scoreFormat(item.distance.toFloat() / 1000))}"

            // Clears the chips left from the item this row showed before; without it labels would
            // pile up on recycled rows.
            layoutLabel.removeAllViews()
            val labelList = item.labelList
            if (!labelList.isNullOrEmpty()) {
                // The loop variable is an index into labelList, giving one chip per label in list
                // order.
                for (it in labelList.indices) {
                    val labelTv = TextView(mContext)
                    labelTv.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_blue_radius2_edf7ff)
                    labelTv.text = labelList[it]
                    labelTv.setLines(1)
                    labelTv.setPadding(DensityUtil.dp2px(mContext, 5), DensityUtil.dp2px(mContext, 2),
                        DensityUtil.dp2px(mContext, 5), DensityUtil.dp2px(mContext, 2))
                    labelTv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_57A3E7))
                    // A plain float sets the size in sp, so the chips follow the user's font
                    // scale.
                    labelTv.textSize = 10f
                    val layoutParams =
                        LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT)
                    // A 4dp right margin keeps neighbouring chips apart.
                    layoutParams.setMargins(0, 0, DensityUtil.dp2px(mContext, 4), 0)
                    labelTv.layoutParams = layoutParams
                    layoutLabel.addView(labelTv)
                }
            }
        }
    }
}
