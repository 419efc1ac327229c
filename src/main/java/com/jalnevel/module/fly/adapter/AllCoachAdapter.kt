/*
 * Binds coach ranking rows: avatar with a default placeholder, name, teaching years, star rating
 * and comment count. The rank comes from the row's layout position, so list order decides each
 * coach's rank. The first three positions show medal images and the rest show a number. Label
 * chips are rebuilt as TextViews on every bind.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.ClassCoachEntity
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.fly.databinding.ItemCoachBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.lib_base.utils.DensityUtil

class AllCoachAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<ClassCoachEntity, ItemCoachBinding>(ItemCoachBinding::inflate) {

    override fun convert(holder: BaseBindingHolder<ItemCoachBinding>, item: ClassCoachEntity) {
        with(holder.binding) {
            classCoachAvatar.glide(mContext, R.mipmap.default_avatar, item.avatar)
            itemCoachName.text = item.realName
            itemCoachIntro.text = mContext.getString(R.string.teach_year, item.teachingExperience)

            // The same average feeds both the numeric text and the rating bar.
            ratingbarCount.text = item.avgUserStars.toString()
            ratingbar.rating = item.avgUserStars
            commentNum.text =
                mContext.getString(R.string.appraise_num_count, item.commentCount)

            // Position 0 gets the first medal and position 2 the third; position 5 shows the text
            // "6".
            when (holder.layoutPosition) {
                0 -> {
                    // The text is cleared because a recycled row may still show a number from an
                    // earlier bind.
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
                    tvCoachRank.text = (holder.layoutPosition + 1).toString()
                    // invisible rather than gone, so the layout keeps the space of the medal
                    // image.
                    ivCoachRank.invisible()
                }
            }

            // Old chips are removed first, otherwise a recycled holder would keep adding labels to
            // the previous ones.
            layoutLabel.removeAllViews()
            // Null labels leave the container empty.
            item.labels?.let { labels ->
                labels.indices.forEach { index ->
                    val textView = TextView(mContext)
                    textView.setBackgroundResource(R.drawable.shape_rectangle_blue_radius2_edf7ff)
                    textView.text = labels[index].labelName
                    textView.setLines(1)
                    // 5 dp horizontal and 2 dp vertical padding, converted to pixels for this
                    // context.
                    textView.setPadding(
                        DensityUtil.dp2px(mContext, 5),
                        DensityUtil.dp2px(mContext, 2),
                        DensityUtil.dp2px(mContext, 5),
                        DensityUtil.dp2px(mContext, 2)
                    )
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_57A3E7))
                    // A bare float here sets the size in sp.
                    textView.textSize = 10F
                    val lp = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // A 4 dp right margin spaces adjacent chips; the last chip keeps it as well.
                    lp.setMargins(0, 0, DensityUtil.dp2px(mContext, 4), 0)
                    textView.layoutParams = lp
                    layoutLabel.addView(textView)
                }
            }
        }
    }
}
