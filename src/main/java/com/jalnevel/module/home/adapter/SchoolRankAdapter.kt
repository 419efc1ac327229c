/*
 * Binds one TenantBean to a ranking row: name, student and coach counts, cover image, star score
 * and rating bar, county plus a formatted distance, a rank badge and a row of label chips. Rows
 * are recycled, so every call resets the rank views and rebuilds the chip row instead of adding to
 * it.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.jalnevel.module.common.bean.TenantBean
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.ItemSchoolRankBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.lib_base.utils.DensityUtil

class SchoolRankAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<TenantBean, ItemSchoolRankBinding>(ItemSchoolRankBinding::inflate) {

    override fun convert(holder: BaseBindingHolder<ItemSchoolRankBinding>, item: TenantBean) {
        with(holder.binding) {
            titleTv.text = item.name
            // The format string receives studentCount first and coachCount second, so its
            // placeholders must follow that order.
            chapterNumTv.text = context.getString(
                R.string.coach_num_and_student_num, item.studentCount, item.coachCount
            )
            // A null cover is passed as an empty string, so the image call still runs for every
            // row.
            angleImageView.glide(mContext, item.contentCover ?: "")
            ratingbarCount.text = mContext.getString(com.jalnevel.module.common.R.string.score10, "${item.avgStars}")
            ratingbar.rating = item.avgStars
            // The distance is divided by 1000 before formatting; for example 2500 becomes 2.5f and
            // goes into the drone_distance2 text after the county.
            tvLocation.text = "${item.addressCounty} ${
                mContext.getString(
                    R.string.drone_distance2,
                    DoubleUtil.scoreFormat(item.distance.toFloat() / 1000)
                )
            }"
            // The badge comes from the row's layout position, not from the item, so the list must
            // already be in rank order. Positions 0 to 2 clear the text and show the first, second
            // or third icon; position 3 shows the text 4 and makes the icon invisible, which keeps
            // its space.
            when (holder.layoutPosition) {
                0 -> {
                    tvCoachRank.text = ""
                    ivCoachRank.visible()
                    ivCoachRank.setImageResource(com.jalnevel.module.common.R.mipmap.icon_coach_rank_first)
                }
                1 -> {
                    tvCoachRank.text = ""
                    ivCoachRank.visible()
                    ivCoachRank.setImageResource(com.jalnevel.module.common.R.mipmap.icon_coach_rank_second)
                }
                2 -> {
                    tvCoachRank.text = ""
                    ivCoachRank.visible()
                    ivCoachRank.setImageResource(com.jalnevel.module.common.R.mipmap.icon_coach_rank_third)
                }
                else -> {
                    tvCoachRank.text = "${holder.layoutPosition + 1}"
                    ivCoachRank.invisible()
                }
            }
            // Clearing first stops chips from a recycled row piling up; a null or empty label list
            // leaves the row empty.
            layoutLabel.removeAllViews()
            item.labelList?.run {
                if (isNotEmpty()) {
                    for (element in this) {
                        val tv = TextView(mContext)
                        tv.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_blue_radius2_edf7ff)
                        tv.text = element
                        tv.setLines(1)
                        tv.setPadding(
                            DensityUtil.dp2px(mContext, 5),
                            DensityUtil.dp2px(mContext, 2),
                            DensityUtil.dp2px(mContext, 5),
                            DensityUtil.dp2px(mContext, 2)
                        )
                        tv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_57A3E7))
                        tv.textSize = 10f
                        val params = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        params.setMargins(0, 0, DensityUtil.dp2px(mContext, 4), 0)
                        tv.layoutParams = params
                        layoutLabel.addView(tv)
                    }
                }
            }
        }
    }
}
