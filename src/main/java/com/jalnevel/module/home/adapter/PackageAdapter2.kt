/*
 * Binds each PackageEntity into one ItemPackage2Binding list row, with the constructor fixing
 * which parts appear. type selects either a price display (TYPE_ALL) or an owned-package display
 * (TYPE_MINE), and the three flags turn the label line, tenant line and remaining-usage line on or
 * off. The base adapter calls convert for each row, and every flag branch sets its view's
 * visibility either way, so a recycled row does not keep another item's visibility. The only state
 * kept across rows is defaultAmountColors.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.bean.EnumPackageType
import com.jalnevel.module.common.bean.PackageEntity
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.ItemPackage2Binding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class PackageAdapter2(
    private val mContext: Context,
    private val type: Int,
    private val showLabels: Boolean = false,
    private val showTenant: Boolean = false,
    private val showRemainCount: Boolean = false
) :
    BaseBindingQuickAdapter<PackageEntity, ItemPackage2Binding>({ layoutInflater, parent, attachToParent ->
        ItemPackage2Binding.inflate(layoutInflater, parent, attachToParent)
    }) {

    companion object {
        const val TYPE_ALL = 0
        const val TYPE_MINE = 1
    }

    // Original text colors of tvAmount, captured on the first TYPE_ALL bind before any red price
    // color is applied. Later binds reset to these colors because a recycled row may still carry
    // the red of a paid item.
    private var defaultAmountColors: ColorStateList? = null

    override fun convert(
        holder: BaseBindingHolder<ItemPackage2Binding>,
        item: PackageEntity
    ) {
        val binding = holder.binding

        binding.apply {
            tvName.text = item.name
            imgHead.glide(mContext, item.coverUrl)
            if (type == TYPE_ALL) {
                val amountColors = defaultAmountColors ?: tvAmount.textColors.also { defaultAmountColors = it }
                tvAmount.setTextColor(amountColors)
                // Free is judged per platform: platform 1 checks price and platform 0 checks
                // discountPrice. E.g. platform 0 with discountPrice 0 shows the free title even if
                // price is 500, while platform 0 with discountPrice null falls to the else branch
                // and is priced as 0. Any other platform value always reaches the else branch.
                when {
                    item.price == 0 && item.platform == 1 -> {
                        tvAmount.text = mContext.getString(com.jalnevel.module.common.R.string.title_free)
                    }

                    item.discountPrice == 0 && item.platform == 0 -> {
                        tvAmount.text = mContext.getString(com.jalnevel.module.common.R.string.title_free)
                    }

                    else -> {
                        // Platform 0 shows discountPrice (null treated as 0) and every other
                        // platform shows price, both formatted by DoubleUtil.getYuanPrice.
                        tvAmount.text =
                            DoubleUtil.getYuanPrice(if (item.platform == 0) item.discountPrice ?: 0 else item.price)
                        tvAmount.setTextColor(ContextCompat.getColor(mContext, R.color.color_EE4646))
                        // Shrinks only the first character (range 0 until 1) of the formatted
                        // price to 12, and the true flag makes that size dp; the rest keeps the
                        // view's own size.
                        val spannable = SpannableString(tvAmount.text)
                        spannable.setSpan(
                            AbsoluteSizeSpan(12, true),
                            0,
                            1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        tvAmount.text = spannable
                    }
                }
            } else if (type == TYPE_MINE) {
                // Owned packages show no price. tvToGet appears only for status 0, and when
                // isGroup is 1 the name gains a full-width-bracketed group suffix, replacing the
                // plain name set above.
                tvAmount.gone()
                tvToGet.visibleOrGone(item.status == 0)
                tvName.text = "${item.name}${if (item.isGroup == 1) "（${mContext.getString(R.string.title_group_package)}）" else ""}"
            }

            if (showLabels) {
                val labels = mutableListOf<String>()
                // Null or blank content skips the lookup and clears the text through the run
                // branch. The let block ends in an assignment, so it yields Unit and run never
                // follows non-blank content.
                item.content?.takeIf { !it.isBlank() }?.let { content ->
                    content.split(",").forEach {
                        // Each comma-separated piece is compared with every EnumPackageType code.
                        // Pieces with no matching code add nothing, and a code repeated in content
                        // yields a repeated label; e.g. two pieces that each match one type give
                        // "descA+descB".
                        EnumPackageType.values().toList().forEach { packageType ->
                            if (it == packageType.code) {
                                labels.add(mContext.getString(packageType.desc))
                            }
                        }
                    }
                    tvDesc.text = labels.joinToString("+")
                } ?: run {
                    tvDesc.text = ""
                }
                // Labels stay hidden whenever a tenant name is present, even though their text was
                // set above.
                tvDesc.visibleOrGone(labels.isNotEmpty() && item.tenantName.isNullOrEmpty())
            } else {
                tvDesc.gone()
            }

            // When the flag is on, the tenant line is shown with whatever tenantName holds,
            // including null.
            if (showTenant) {
                tvTenantName.text = item.tenantName
                tvTenantName.visible()
            } else {
                tvTenantName.gone()
            }

            if (showRemainCount) {
                // Builds one line per usable service entry, joined by newlines. The isBlank check
                // on remainStr decides whether a separator is needed, so the first line gets none.
                var remainStr = ""
                val list = item.comboItemServiceVos
                // A null or empty list hides the row without touching its text.
                if (list.isNullOrEmpty()) {
                    tvRemain.gone()
                } else {
                    // Entries whose type is none of BRING_FLY, MOCK_EXAM or CARGO are skipped.
                    list.forEach {
                        // Remaining counts are quantity minus usedQuantity, e.g. 10 and 3 give 7
                        // in the formatted string.
                        if (it.type == EnumPackageType.BRING_FLY.code.toInt()) {
                            if (remainStr.isBlank()) {
                                remainStr =
                                    context.getString(
                                        R.string.bring_fly_remain_count,
                                        it.quantity - it.usedQuantity
                                    )
                            } else {
                                remainStr = remainStr + "\n" + context.getString(
                                    R.string.bring_fly_remain_count,
                                    it.quantity - it.usedQuantity
                                )
                            }
                        } else if (it.type == EnumPackageType.MOCK_EXAM.code.toInt()) {
                            if (remainStr.isBlank()) {
                                remainStr =
                                    context.getString(
                                        R.string.exam_remain_count,
                                        it.quantity - it.usedQuantity
                                    )
                            } else {
                                remainStr = remainStr + "\n" + context.getString(
                                    R.string.exam_remain_count,
                                    it.quantity - it.usedQuantity
                                )
                            }
                        } else if (it.type == EnumPackageType.CARGO.code.toInt()) {
                            // product usage: 1001 simulator, 1002 cloud
                            when (it.productUsage) {
                                // These CARGO entries add a line only when endTime is set, and the
                                // date is formatted as yyyy-MM-dd.
                                1001 -> {
                                    if (it.endTime != null) {
                                        val endTime = it.endTime!!.timestampToString("yyyy-MM-dd")
                                        if (remainStr.isBlank())
                                            remainStr =
                                                context.getString(R.string.simulator_end_time, endTime)
                                        else {
                                            remainStr = remainStr + "\n" + context.getString(
                                                R.string.simulator_end_time,
                                                endTime
                                            )
                                        }
                                    }
                                }

                                1002 -> {
                                    if (it.endTime != null) {
                                        val endTime = it.endTime!!.timestampToString("yyyy-MM-dd")
                                        if (remainStr.isBlank())
                                            remainStr =
                                                context.getString(R.string.ucloud_end_time, endTime)
                                        else {
                                            remainStr = remainStr + "\n" + context.getString(
                                                R.string.ucloud_end_time,
                                                endTime
                                            )
                                        }
                                    }
                                }

                                else -> {
                                    // Any productUsage other than 1001 or 1002 adds nothing. Only
                                    // a null productUsage with an endTime adds a line, labelled
                                    // with the service entry's own name.
                                    if (it.productUsage == null && it.endTime != null) {
                                        val endTime = it.endTime!!.timestampToString("yyyy-MM-dd")
                                        if (remainStr.isBlank())
                                            remainStr =
                                                context.getString(com.jalnevel.module.common.R.string.end_time3, it.name, endTime)
                                        else {
                                            remainStr = remainStr + "\n" + context.getString(
                                                com.jalnevel.module.common.R.string.end_time3,
                                                it.name,
                                                endTime
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }

                    tvRemain.text = remainStr
                    // The row hides when no entry produced a line, e.g. a list holding only
                    // unhandled types, or CARGO entries without endTime.
                    tvRemain.visibleOrGone(remainStr.isNotBlank())
                }
            } else {
                tvRemain.gone()
            }
        }
    }
}
