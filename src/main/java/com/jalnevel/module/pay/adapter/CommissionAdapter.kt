/*
 * Formats commission records into ItemCommissionBinding rows in one of two layouts, picked by the
 * adapter-wide type. Layout 1 shows student name, business type, grade, fly time, a fixed
 * commission type, amount and date. Layout 0 shows order number, ratio, amount and date, plus the
 * detail link. Every labelled line takes the same steps: format a string resource, clear and
 * refill the shared builder, color everything after a fixed prefix with the shared colorSpan, then
 * assign it to the view. Both branches set visibility themselves, so a holder last bound in the
 * other layout is reset.
 */
package com.jalnevel.module.pay.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.pay.R
import com.jalnevel.module.pay.bean.CommissionEntity
import com.jalnevel.module.pay.databinding.ItemCommissionBinding

class CommissionAdapter(
    private val mContext: Context,
    var type: Int
) : BaseBindingQuickAdapter<CommissionEntity, ItemCommissionBinding>(ItemCommissionBinding::inflate) {

    /**
     * Created once at construction from color_333 and attached to every highlighted line.
     */
    private val colorSpan = ForegroundColorSpan(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_333))
    /**
     * Shared by all lines and rows; clear() before each line drops the previous text and its span.
     */
    private var builder = SpannableStringBuilder()

    override fun convert(holder: BaseBindingHolder<ItemCommissionBinding>, item: CommissionEntity) {
        holder.binding.run {
            when (type) {
                1 -> {
                    nameTv.visible()
                    recordTypeTv.visible()
                    nameTv.text = item.studentName ?: ""
                    // businessType 0 maps to appointment flight, 1 to course order, and any other
                    // value or null to other.
                    recordTypeTv.text = when (item.businessType) {
                        0 -> mContext.getString(R.string.appointment_flight)
                        1 -> mContext.getString(R.string.course_order)
                        else -> mContext.getString(R.string.other)
                    }
                    // A missing grade or grade name falls back to the common title_empty string.
                    val name = item.grade?.name ?: mContext.getString(com.jalnevel.module.common.R.string.title_empty)
                    val string = mContext.getString(R.string.title_commission_class, name)
                    builder.clear()
                    builder.append(string)
                    // Highlight the value that follows the label prefix
                    builder.setSpan(colorSpan, 4, string.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    tvClass.text = builder

                    val s1 = mContext.getString(
                        R.string.title_commission_fly_time, TimeUtils.computingTime2(
                            item.flyTotalTime ?: 0L
                        )
                    )
                    builder.clear()
                    builder.append(s1)
                    builder.setSpan(colorSpan, 5, s1.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    tvFlyTime.text = builder
                    // In this layout the commission type line always shows title_commission_type1,
                    // not a value from the item.
                    val s2 = mContext.getString(R.string.title_commission_type, context.getString(R.string.title_commission_type1))
                    builder.clear()
                    builder.append(s2)
                    builder.setSpan(colorSpan, 5, s2.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    tvType.text = builder
                    tvType.visible()

                    val s3 =
                        mContext.getString(R.string.title_amount, DoubleUtil.getYuanPrice((item.amount ?: 0)))
                    builder.clear()
                    builder.append(s3)
                    builder.setSpan(colorSpan, 5, s3.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    tvAmount.text = builder

                    val s4 = mContext.getString(R.string.title_commission_date, (item.createTime ?: 0L).timestampToString())
                    builder.clear()
                    builder.append(s4)
                    builder.setSpan(colorSpan, 5, s4.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    tvTime.text = builder
                    tvToDetail.gone()
                }
                // Layout 0 reuses tvClass and tvFlyTime for the order number and the commission
                // ratio.
                0 -> {
                    nameTv.gone()
                    recordTypeTv.gone()
                    val s1 =
                        mContext.getString(R.string.title_order_num2, item.orderNo)
                    builder.clear()
                    builder.append(s1)
                    builder.setSpan(colorSpan, 5, s1.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    tvClass.text = builder

                    // The ratio is integral, so dividing by 1000 truncates: 12500 gives 12%, and
                    // 999 gives 0%.
                    val s2 = mContext.getString(R.string.title_commission_radio, "${(item.commissionRatio ?:0) /1000}%")
                    builder.clear()
                    builder.append(s2)
                    builder.setSpan(colorSpan, 5, s2.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    tvFlyTime.text = builder

                    tvType.gone()

                    val s3 =
                        mContext.getString(R.string.title_amount, DoubleUtil.getYuanPrice((item.amount ?: 0)))
                    builder.clear()
                    builder.append(s3)
                    builder.setSpan(colorSpan, 5, s3.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    tvAmount.text = builder

                    val s4 = mContext.getString(
                        R.string.title_commission_date, (item.createTime ?: 0L).timestampToString())
                    builder.clear()
                    builder.append(s4)
                    builder.setSpan(colorSpan, 5, s4.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    tvTime.text = builder
                    // The detail link is shown only in this layout; layout 1 hides it.
                    tvToDetail.visible()
                }
            }



        }
    }

}
