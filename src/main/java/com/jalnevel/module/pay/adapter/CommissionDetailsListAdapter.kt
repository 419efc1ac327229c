/*
 * Binds each commission-detail record to one list row: the student's avatar and name, a
 * business-type label, grade and license labels, total flight time, take-off and landing times,
 * and a commission verdict. The verdict compares flyTotalTime with effectiveDuration, treating
 * null as 0 for both. Each branch sets the background, the result text, the reason text and both
 * colors together. Because a row's views are reused for other items, a branch that skipped any of
 * these would leave the previous item's styling on screen.
 */
package com.jalnevel.module.pay.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.pay.bean.UserCommissionDetailsBean
import com.jalnevel.module.pay.databinding.CommissionDetailsListItemBinding

/**
 * Description: 我的提成-提成明细列表
 */
class CommissionDetailsListAdapter(
    private val mContext: Context,
) : BaseBindingQuickAdapter<UserCommissionDetailsBean, CommissionDetailsListItemBinding>(CommissionDetailsListItemBinding::inflate) {

    /**
     * Nullable fields fall back to a placeholder (an empty string, the shared title_empty text,
     * the default avatar, or 0L), so every view gets a fresh value on each bind.
     */
    override fun convert(
        holder: BaseBindingHolder<CommissionDetailsListItemBinding>,
        item: UserCommissionDetailsBean
    ) {
        holder.binding.apply {
            headImg.glide(mContext, R.mipmap.default_avatar, item.avatar)
            nameTv.text = item.studentName.orEmpty()
            //业务类型 0预约飞行 1下单课程
            recordTypeTv.text = when (item.businessType) {
                // Codes other than 0 and 1, including a null businessType, fall through to the
                // else branch and show the "other" label.
                0 -> mContext.getString(com.jalnevel.module.pay.R.string.appointment_flight)
                1 -> mContext.getString(com.jalnevel.module.pay.R.string.course_order)
                else -> {
                    mContext.getString(com.jalnevel.module.pay.R.string.other)
                }
            }
            // A missing grade or grade name is shown as title_empty inside the class template
            // rather than left blank.
            classTv.text =
                mContext.getString(com.jalnevel.module.pay.R.string.title_commission_class, item.grade?.name ?: mContext.getString(R.string.title_empty))
            // A null licenseName is replaced by the same title_empty text, keeping the card-type
            // label format intact.
            cardTypeTv.text =
                mContext.getString(com.jalnevel.module.pay.R.string.title_card_type, item.licenseName ?: mContext.getString(R.string.title_empty))
            //飞行总时长
            flyTimeTv.text = mContext.getString(
                com.jalnevel.module.pay.R.string.title_commission_fly_time,
                TimeUtils.computingTime3(item.flyTotalTime ?: 0L)
            )
            //起飞时间 降落时间
            timeTv.text = mContext.getString(
                R.string.line2,
                (item.takeFlyStartTime ?: 0L).timestampToString(),
                (item.takeFlyEndTime ?: 0L).timestampToString()
            )
            //飞行总时长不低于有效时长才有提成
            if ((item.flyTotalTime ?: 0L) < (item.effectiveDuration ?: 0L)) {
                //无提成
                resultLinear.setBackgroundResource(com.jalnevel.module.pay.R.mipmap.no_commission_img)
                // Example: flyTotalTime 1800 with effectiveDuration 3600 lands here, while equal
                // values take the commission branch, so the threshold is inclusive. A null
                // effectiveDuration counts as 0, so any non-negative flight time earns commission.
                resultTv.text = mContext.getString(com.jalnevel.module.pay.R.string.no_commission)
                // Both branches format the same effectiveDuration through computingTime3; only the
                // string template and the colors differ.
                reasonTv.text = mContext.getString(
                    com.jalnevel.module.pay.R.string.no_commission_reason,
                    TimeUtils.computingTime3(item.effectiveDuration ?: 0L)
                )
                resultTv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.pay.R.color.color_FF1000))
                reasonTv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.pay.R.color.color_FF1000))
            } else {
                //有提成
                resultLinear.setBackgroundResource(com.jalnevel.module.pay.R.mipmap.commission_img)
                resultTv.text = mContext.getString(com.jalnevel.module.pay.R.string.have_commission)
                reasonTv.text = mContext.getString(
                    com.jalnevel.module.pay.R.string.have_commission_reason,
                    TimeUtils.computingTime3(item.effectiveDuration ?: 0L)
                )
                // The commission branch takes its blue from the common module's colors, while the
                // no-commission red comes from the pay module.
                resultTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_4A6BF0))
                reasonTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_4A6BF0))
            }
        }
    }


}
