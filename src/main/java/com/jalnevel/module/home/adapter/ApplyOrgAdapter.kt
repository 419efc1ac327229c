/*
 * Binds one tenant row: its name, student and coach counts, cover image, star rating, comment
 * count, location with distance, a tier badge, a list of packages and a row of tags.
 * BaseBindingQuickAdapter inflates an ItemApplyOrgBinding for each holder and calls convert with
 * the item at that position. Holders are reused, so every child container is emptied and every
 * optional view is set to visible or gone on each bind. This leaves nothing from the previous
 * tenant on screen.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.bean.TenantBean
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.ItemApplyOrgBinding
import com.jalnevel.module.home.databinding.OrgPackageListItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.lib_base.utils.DensityUtil

class ApplyOrgAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<TenantBean, ItemApplyOrgBinding>(ItemApplyOrgBinding::inflate) {

    override fun convert(
        holder: BaseBindingHolder<ItemApplyOrgBinding>,
        item: TenantBean
    ) {
        with(holder.binding) {
            titleTv.text = item.name
            titleTv.requestLayout()
            chapterNumTv.text = context.getString(R.string.coach_num_and_student_num,item.studentCount,item.coachCount)
            // A null contentCover is passed as an empty string rather than null.
            angleImageView.glide(mContext,R.mipmap.join_org_default_img,item.contentCover?:"")
            ratingbarCount.text = item.avgStars.toString()
            ratingbar.rating = item.avgStars
            tvAppraiseCount.text =
                mContext.getString(com.jalnevel.module.common.R.string.appraise_num_count, item.commentCount)

            // Badge choice: type 0 shows the golden icon, and type 2 shows the silver icon only
            // when addMethod is 0. Every other combination hides the badge. Each branch sets
            // visibility, so a recycled badge never stays shown by mistake.
            if (item.type == 0)  {
                ivGoldenTenant.setImageResource(R.mipmap.icon_tenant_golden)
                ivGoldenTenant.visible()
            }else if (item.type == 2){
                if (item.addMethod == 0){
                    ivGoldenTenant.setImageResource(R.mipmap.icon_tenant_silver)
                    ivGoldenTenant.visible()
                }else {
                    ivGoldenTenant.gone()
                }
            }else {
                ivGoldenTenant.gone()
            }

            // Location uses the most specific non-blank part: county, else city, else province,
            // else empty. Distance is divided by 1000 before scoreFormat. For example, a blank
            // county, a city and a distance of 2500 give the city name, a space, then the
            // drone_distance2 text for 2.5.
            tvLocation.text = "${when{
                item.addressCounty.isNullOrBlank() -> {
                    if (item.addressCity.isNullOrBlank()) item.addressProvince?:"" else item.addressCity?:""
                }
                else -> item.addressCounty?:""
            }
            } ${mContext.getString(R.string.drone_distance2,DoubleUtil.scoreFormat(item.distance.toFloat().div(1000)))}"
            // Cleared before refilling because a reused holder may still hold the previous
            // tenant's package rows.
            packageLinear.removeAllViews()
            if (!item.comboList.isNullOrEmpty()) {
                repeat(item.comboList!!.size) { index ->
                    val data = item.comboList!![index]
                    val bind =
                        OrgPackageListItemBinding.inflate(LayoutInflater.from(mContext))
                    bind.nameTv.text = data.name
                    // Because && binds tighter than ||, the free label shows when platform is 1
                    // with price 0, or platform 0 with discountPrice 0. Otherwise platform 0 shows
                    // discountPrice and any other platform shows price, both formatted by
                    // getYuanPrice.
                    if (data.price == 0 && data.platform == 1 || data.discountPrice == 0 && data.platform == 0)
                        bind.priTv.text = mContext.getString(com.jalnevel.module.common.R.string.title_free)
                    else
                        bind.priTv.text = if  (data.platform == 0) DoubleUtil.getYuanPrice(data.discountPrice) else DoubleUtil.getYuanPrice(data.price)
                    packageLinear.addView(bind.root)
                }
            }
            // Tags start hidden, and the container is made visible only once a tag view is added.
            // A tenant with neither newTenant nor labels therefore shows no empty tag row.
            layoutLabel.removeAllViews()
            layoutLabel.gone()
            // The new-tenant tag is added before the labelList tags, so it comes first. It uses
            // the orange background and text colour, while list tags use gray.
            if (item.newTenant){
                TextView(mContext).apply {
                    this.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_orange_radius4)
                    this.text = this@ApplyOrgAdapter.context.getString(R.string.new_tenant)
                    setLines(1)
                    setPadding(
                        DensityUtil.dp2px(mContext, 5),
                        DensityUtil.dp2px(mContext, 2),
                        DensityUtil.dp2px(mContext, 5),
                        DensityUtil.dp2px(mContext, 2)
                    )
                    setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_E86339))
                    textSize = 10f
                    layoutParams =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // The 4dp right margin separates each tag from the next one in the
                            // row.
                            this.setMargins(0, 0, DensityUtil.dp2px(mContext, 4), 0)
                        }
                    layoutLabel.addView(this)
                    layoutLabel.visible()
                }
            }
            if (!item.labelList.isNullOrEmpty()){
                // One TextView is built per label, with the same padding, single line, 10sp size
                // and margin as the new-tenant tag.
                repeat(item.labelList!!.size) {index ->
                    TextView(mContext).apply {
                        this.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_gray_radius4_f4f6f6)
                        this.text = item.labelList!![index]
                        setLines(1)
                        setPadding(
                            DensityUtil.dp2px(mContext, 5),
                            DensityUtil.dp2px(mContext, 2),
                            DensityUtil.dp2px(mContext, 5),
                            DensityUtil.dp2px(mContext, 2)
                        )
                        setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_666666))
                        textSize = 10f
                        layoutParams =
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                setMargins(0, 0, DensityUtil.dp2px(mContext, 4), 0)
                            }
                        layoutLabel.addView(this)
                        layoutLabel.visible()
                    }
                }
            }
        }
    }

}
