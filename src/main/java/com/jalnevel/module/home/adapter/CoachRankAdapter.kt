/*
 * Fills one row per coach in a ranked coach list. Each row gets the avatar, name, tenant, county
 * with a formatted distance, average stars, comment count and a row of label chips. When showRank
 * is on, the row's position picks either a medal image for the first three rows or a plain number.
 * Rows are recycled, so convert resets every view it touches, including the label container, on
 * each bind.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.ClassCoachEntity
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.home.databinding.ItemCoachRankBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.lib_base.utils.DensityUtil

class CoachRankAdapter(
    private val mContext: Context,
    private val showRank: Boolean = true
) : BaseBindingQuickAdapter<ClassCoachEntity, ItemCoachRankBinding>(ItemCoachRankBinding::inflate) {
    override fun convert(holder: BaseBindingHolder<ItemCoachRankBinding>, item: ClassCoachEntity) {
        with(holder.binding){
            classCoachAvatar.glide(mContext, R.mipmap.default_avatar, item.avatar)
            itemCoachName.text = item.realName
            tvTenantName.text = item.tenantName
            // distance is divided by 1000 before formatting, so 2500 becomes 2.5, which is passed
            // to DoubleUtil.scoreFormat and inserted into drone_distance2 after the county and a
            // space.
            tvLocation.text = "${item.addressCounty} ${mContext.getString(com.jalnevel.module.home.R.string.drone_distance2,DoubleUtil.scoreFormat((item.distance.toFloat() / 1000)))}"
            ratingbarCount.text = item.avgUserStars.toString()
            ratingbar.rating = item.avgUserStars
            tvAppraiseCount.text = mContext.getString(R.string.appraise_num_count, item.commentCount)
            tvAppraiseCount.visibleOrGone(true)
            tvCoachRank.visibleOrGone(showRank)
            ivCoachRank.visibleOrGone(showRank)
            if (showRank) {
                // layoutPosition is zero-based, so positions 0, 1 and 2 show the first, second and
                // third medal images, and position 4 shows the text "5".
                when (holder.layoutPosition) {
                    0 -> {
                        // Clears any number left from a recycled row, because the medal image
                        // replaces the text here.
                        tvCoachRank.text = ""
                        ivCoachRank.visible()
                        ivCoachRank.setImageResource(R.mipmap.icon_coach_rank_first)
                    }
                    1 -> {
                        tvCoachRank.text = ""
                        ivCoachRank.visible()
                        ivCoachRank.setImageResource(R.mipmap.icon_coach_rank_second)
                    }
                    2 -> {
                        tvCoachRank.text = ""
                        ivCoachRank.visible()
                        ivCoachRank.setImageResource(R.mipmap.icon_coach_rank_third)
                    }
                    else -> {
                        tvCoachRank.text = "${holder.layoutPosition + 1}"
                        // invisible rather than gone keeps the image's layout space.
                        ivCoachRank.invisible()
                    }
                }
            }

            // Recycled rows still hold the labels of their last item, and without this call the
            // chips would pile up across binds.
            layoutLabel.removeAllViews()
            item.labels?.let {  labelList ->
                if (labelList.isNotEmpty()){
                    for (i in labelList.indices){
                        val tv = TextView(mContext).apply {
                            setBackgroundResource(R.drawable.shape_rectangle_gray_radius4_f4f6f6)
                            text = labelList[i].labelName
                            setLines(1)
                            setPadding(
                                DensityUtil.dp2px(mContext, 5),
                                DensityUtil.dp2px(mContext, 2),
                                DensityUtil.dp2px(mContext, 5),
                                DensityUtil.dp2px(mContext, 2)
                            )

                            setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))
                            // The plain setTextSize(float) overload reads the value as sp.
                            setTextSize(10f)
                            // -2 is LayoutParams.WRAP_CONTENT for both width and height, and the
                            // 4dp right margin spaces neighbouring chips.
                            layoutParams = LinearLayout.LayoutParams(-2, -2).apply {
                                setMargins(0,0, DensityUtil.dp2px(mContext, 4), 0)
                            }
                        }
                        layoutLabel.addView(tv)
                    }
                }
            }
        }
    }
}
