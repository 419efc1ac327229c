/*
 * Binds TenantBean items to ranking rows showing name, student and coach counts, cover image, star
 * rating, county plus distance, comment count, a new-tenant badge, a tier badge and a row of label
 * chips. Every badge and the chip container is set again on each bind, shown or hidden, because
 * holders are reused and a stale badge or chip from an earlier item would otherwise remain. Label
 * chips are built in code, one TextView per entry of labelList, inside layoutLabel.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.bean.TenantBean
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.ItemOrgRankBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.lib_base.utils.DensityUtil

class OrgRankAdapter(
    private val mContext: Context
) : BaseBindingQuickAdapter<TenantBean, ItemOrgRankBinding>(ItemOrgRankBinding::inflate) {

    override fun convert(holder: BaseBindingHolder<ItemOrgRankBinding>, item: TenantBean) {
        holder.binding.apply {
            titleTv.text = item.name
            chapterNumTv.text = context.getString(
                R.string.coach_num_and_student_num,
                item.studentCount, item.coachCount
            )
            angleImageView.glide(
                mContext, R.drawable.gray_fill_shape8, item.contentCover ?: ""
            )
            // One avgStars value drives both the number and the bar, so 4.5 shows as "4.5" beside
            // a bar rated 4.5.
            ratingbarCount.text = item.avgStars.toString()
            ratingbar.rating = item.avgStars//评分

            // The distance is divided by 1000 before formatting, so 1500 becomes 1.5. It is
            // appended after the county name and a space.
            tvLocation.text = "${item.addressCounty} ${
                mContext.getString(
                    R.string.drone_distance2,
                    DoubleUtil.scoreFormat(item.distance.toFloat() / 1000)
                )
            }"

            tvAppraiseCount.text =
                mContext.getString(com.jalnevel.module.common.R.string.appraise_num_count,
                    item.commentCount)
            // Shown on every bind, even when commentCount is zero.
            tvAppraiseCount.visibleOrGone(true)

            ivNewTenant.visibleOrGone(item.newTenant)
            // Type 0 gets the golden icon. Type 2 gets the silver icon only when addMethod is 0.
            // Every other case hides the view, so a recycled row keeps no old badge.
            if (item.type == 0) {
                ivGoldenTenant.setImageResource(R.mipmap.icon_tenant_golden)
                ivGoldenTenant.visible()
            } else if (item.type == 2) {
                if (item.addMethod == 0) {
                    ivGoldenTenant.setImageResource(R.mipmap.icon_tenant_silver)
                    ivGoldenTenant.visible()
                } else {
                    ivGoldenTenant.gone()
                }
            } else {
                ivGoldenTenant.gone()
            }

            // Cleared first because the container is reused across items; without this, chips from
            // earlier binds would pile up.
            layoutLabel.removeAllViews()
            if (!item.labelList.isNullOrEmpty()) {
                // Each label becomes one single-line chip with 10sp text, 5dp horizontal and 2dp
                // vertical padding, and a 4dp gap on its right.
                for (i in 0 until item.labelList!!.size) {
                    val textView = TextView(mContext)
                    textView.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_blue_radius2_edf7ff)
                    textView.text = item.labelList!![i]
                    textView.setLines(1)
                    textView.setPadding(
                        DensityUtil.dp2px(mContext, 5),
                        DensityUtil.dp2px(mContext, 2),
                        DensityUtil.dp2px(mContext, 5),
                        DensityUtil.dp2px(mContext, 2)
                    )
                    textView.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            com.jalnevel.module.common.R.color.color_57A3E7
                        )
                    )
                    textView.textSize = 10F
                    val lp = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    lp.setMargins(0, 0, DensityUtil.dp2px(mContext, 4), 0)
                    textView.layoutParams = lp
                    layoutLabel.addView(textView)
                }
            }
        }

    }
}
