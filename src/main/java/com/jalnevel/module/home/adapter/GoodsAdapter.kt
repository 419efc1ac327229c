/*
 * Binds one ComboItemVos into an ItemGoodsBinding row: cover image, name, quantity, a
 * validity-period label picked by cycleUnit, and a price formatted by DoubleUtil.getYuanPrice. The
 * constructor's type flag then decides the info block for every row. Type 0 hides it. Type 1 fills
 * in start/end dates and a remaining-days badge, but only for items whose productUsage is 1001,
 * 1002 or null.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import com.jalnevel.module.common.bean.ComboItemVos
import com.jalnevel.module.common.bean.EnumPackageType
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.ItemGoodsBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

/**
 * type is fixed for the adapter's lifetime, so all rows in one list share the same info-block
 * mode.
 */
class GoodsAdapter(private val mContext: Context, private val type: Int) :
    BaseBindingQuickAdapter<ComboItemVos, ItemGoodsBinding>(ItemGoodsBinding::inflate) {

    override fun convert(holder: BaseBindingHolder<ItemGoodsBinding>, item: ComboItemVos) {
        holder.binding.apply {
            imgSimulator.glide(mContext, item.coverUrl)

            simulatorName.text = item.name
            tipSimulator.text = context.getString(R.string.title_amount_num, item.quantity)
            // Units 0 and 1 format cycleQuantity into different strings, while unit 2 uses a fixed
            // string with no argument. A null unit clears the label so a reused row does not show
            // an old period.
            when (item.cycleUnit) {
                0 -> {
                    tvPrivilegedTime.text = context.getString(
                        R.string.privileged_time,
                        item.cycleQuantity
                    )
                }
                1 -> {
                    tvPrivilegedTime.text = context.getString(
                        R.string.privileged_time1,
                        item.cycleQuantity
                    )
                }
                2 -> {
                    tvPrivilegedTime.text = context.getString(R.string.privileged_time2)
                }
                null -> {
                    tvPrivilegedTime.text = ""
                }
            }

            simulatorPrice.text = DoubleUtil.getYuanPrice(item.price)
            when (type) {
                0 -> {
                    layoutGoodsInfo.gone()
                }
                1 -> {
                    // A missing productUsage is handled the same as 1001 or 1002; every other
                    // usage hides the info block.
                    if (item.productUsage == 1001 || item.productUsage == 1002 || item.productUsage == null) {
                        // Permanent items (permanent == 1) hide both the remaining-days view and
                        // the block, whatever their dates.
                        if (item.permanent == 1) {
                            tvLimitDate.text = mContext.getString(com.jalnevel.module.common.R.string.end_time2)
                            tvRemainDays.gone()
                            layoutGoodsInfo.gone()
                        } else {
                            tvRemainDays.visible()

                            // Date cases: neither date hides the block, and start only shows a
                            // single start line. With both dates the block shows start and end
                            // lines. The final else catches an end date without a start date and
                            // hides the block.
                            if (item.startTime == null && item.endTime == null) {
                                layoutGoodsInfo.gone()
                            } else if (item.startTime != null && item.endTime == null) {
                                tvLimitDate.text = mContext.getString(com.jalnevel.module.common.R.string.title_start_time,
                                    item.startTime?.timestampToString())
                                layoutGoodsInfo.visible()
                            } else if (item.startTime != null && item.endTime != null) {
                                // With both timestamps the label becomes two lines, the formatted
                                // start time, a newline, then the formatted end time.
                                tvLimitDate.text = buildString {
                                    append(mContext.getString(com.jalnevel.module.common.R.string.title_start_time,
                                        item.startTime?.timestampToString()))
                                    append("\n")
                                    append(mContext.getString(com.jalnevel.module.common.R.string.end_time,
                                        item.endTime?.timestampToString()))
                                }
                                layoutGoodsInfo.visible()
                            } else {
                                layoutGoodsInfo.gone()
                            }
                        }
                        // This runs for permanent and non-permanent items alike. intervalDays == 0
                        // gives the yellow background and the use_out text. Any other value gives
                        // the blue background with that number formatted into remain_days.
                        if (item.intervalDays == 0) {
                            layoutGoodsInfo.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_yellow_radius4)
                            tvRemainDays.text = context.getString(R.string.use_out)
                        } else {
                            layoutGoodsInfo.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_blue_radius4)
                            tvRemainDays.text = mContext.getString(R.string.remain_days, item.intervalDays)
                        }
                    } else {
                        layoutGoodsInfo.gone()
                    }
                }
            }
            if (item.type == EnumPackageType.BRING_FLY.code.toInt()) {
            } else if (item.type == EnumPackageType.CARGO.code.toInt()) {
            }
        }
    }
}
