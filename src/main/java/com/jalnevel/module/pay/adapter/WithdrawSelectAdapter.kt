/*
 * Binds each CommissionEntity to one withdrawal-selection row and can show a check icon that
 * reflects item.check. Rendering branches on item.type. Type 1 fills the student name, record
 * type, class, flight time, commission type, amount and date. Type 0 hides the student fields and
 * shows the order number, ratio, amount and date. Each labelled field goes through one shared
 * builder in a fixed order: clear it, append the formatted string, colour the value part with
 * colorSpan, then assign it to the view before the next field starts.
 */
package com.jalnevel.module.pay.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.pay.bean.CommissionEntity
import com.jalnevel.module.pay.databinding.ItemWithdrawSelectBinding

/**
 * 选择可提现佣金列表适配器
 */
class WithdrawSelectAdapter(private val mContext: Context, var showCheck: Boolean = true) :
    BaseBindingQuickAdapter<CommissionEntity, ItemWithdrawSelectBinding>(
        ItemWithdrawSelectBinding::inflate
    ) {

    /**
     * One span instance is reused for every field; setting it again on the builder moves it to the
     * new range rather than adding a second span.
     */
    private val colorSpan = ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_333))
    /**
     * Shared by all rows and fields, so each use clears it first, or the previous field's text
     * would stay in front of the new one.
     */
    private val builder = SpannableStringBuilder()


    override fun convert(
        holder: BaseBindingHolder<ItemWithdrawSelectBinding>,
        item: CommissionEntity
    ) {
        val binding = holder.binding

        // When hidden, the icon is made invisible rather than gone, so it keeps its space whether
        // or not selection is shown.
        if (showCheck) {
            binding.select.visible()
            binding.select.setImageResource(
                if (item.check)
                    R.mipmap.check_box_img_press4
                else
                    R.mipmap.check_box_img2
            )
        } else {
            binding.select.invisible()
        }

        // Only types 1 and 0 are handled; any other type leaves the row's text and visibility as
        // the last item bound to this holder set them.
        when (item.type) {

            // Re-show the views that the type 0 branch hides, since a holder can be reused for
            // rows of either type.
            1 -> {
                binding.nameTv.visible()
                binding.recordTypeTv.visible()
                binding.tvType.visible()
                binding.nameTv.text = item.studentName ?: ""
                // businessType 0 and 1 get their own labels; any other value falls to the generic
                // label.
                binding.recordTypeTv.text = when (item.businessType) {
                    0 -> {
                        mContext.getString(com.jalnevel.module.pay.R.string.appointment_flight)
                    }
                    1 -> {
                        mContext.getString(com.jalnevel.module.pay.R.string.course_order)
                    }
                    else -> {
                        mContext.getString(com.jalnevel.module.pay.R.string.other)
                    }
                }


                var str = mContext.getString(
                    com.jalnevel.module.pay.R.string.title_commission_class, (item.grade?.name
                        ?: mContext.getString(R.string.title_empty))
                )
                builder.clear()
                builder.append(str)
                // Colours from index 4 to the end, leaving the first four characters as the
                // uncoloured label; for a 10-character string, indices 4 to 10 are coloured. The
                // formatted string must be at least 4 characters long, or setSpan throws.
                builder.setSpan(colorSpan, 4, str.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                binding.tvClass.text = builder


                str = mContext.getString(
                    com.jalnevel.module.pay.R.string.title_commission_fly_time,
                    TimeUtils.computingTime2((item.flyTotalTime ?: 0L))
                )
                builder.clear()
                builder.append(str)
                // Same pattern with a five-character label, used by all the remaining fields; a
                // null flight time is shown as 0.
                builder.setSpan(colorSpan, 5, str.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                binding.tvFlyTime.text = builder


                str = mContext.getString(
                    com.jalnevel.module.pay.R.string.title_commission_type,
                    context.getString(com.jalnevel.module.pay.R.string.title_commission_type1)
                )
                builder.clear()
                builder.append(str)
                builder.setSpan(colorSpan, 5, str.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                binding.tvType.text = builder


                str = mContext.getString(
                    com.jalnevel.module.pay.R.string.title_amount, DoubleUtil.getYuanPrice((item.amount ?: 0))
                )
                builder.clear()
                builder.append(str)
                builder.setSpan(colorSpan, 5, str.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                binding.tvAmount.text = builder


                // A missing creation time falls back to 0 and is still formatted as a date.
                val time = item.createTime ?: 0L
                str = mContext.getString(com.jalnevel.module.pay.R.string.title_commission_date, time.timestampToString())
                builder.clear()
                builder.append(str)
                builder.setSpan(colorSpan, 5, str.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                binding.tvTime.text = builder

            }
            0 -> {
                binding.nameTv.gone()
                binding.recordTypeTv.gone()

                // The order number replaces the class line in tvClass, reusing that view for type
                // 0 rows.
                var str = mContext.getString(com.jalnevel.module.pay.R.string.title_order_num2, item.orderNo)
                builder.clear()
                builder.append(str)
                builder.setSpan(colorSpan, 5, str.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                binding.tvClass.text = builder


                // Integer division by 1000 drops the remainder, so 15000 shows as 15% and 15500
                // also as 15%; null shows 0%.
                str = mContext.getString(
                    com.jalnevel.module.pay.R.string.title_commission_radio,
                    "${((item.commissionRatio ?: 0) / 1000)}%"
                )
                builder.clear()
                builder.append(str)
                builder.setSpan(colorSpan, 5, str.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                binding.tvFlyTime.text = builder


                // Type 0 has no commission-type line; the type 1 branch makes it visible again.
                binding.tvType.gone()


                str = mContext.getString(
                    com.jalnevel.module.pay.R.string.title_amount, DoubleUtil.getYuanPrice((item.amount ?: 0))
                )
                builder.clear()
                builder.append(str)
                builder.setSpan(colorSpan, 5, str.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                binding.tvAmount.text = builder


                val time = item.createTime ?: 0L
                str = mContext.getString(com.jalnevel.module.pay.R.string.title_commission_date, time.timestampToString())
                builder.clear()
                builder.append(str)
                builder.setSpan(colorSpan, 5, str.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                binding.tvTime.text = builder
            }
        }
    }
}
