/*
 * Binds package rows in a list: each row shows a name, cover image and a summary of included
 * service types, then either a price or a usage summary depending on the mode passed at
 * construction. Only the mode value is fixed for the adapter's life; everything else is rebuilt
 * from the item on each bind. In the price mode, the row's original amount colours are cached on
 * the first bind and restored on later binds before any price colouring is applied. The
 * service-type line and the tenant line are shown in turn, never both: the tenant name hides the
 * type list whenever it is present.
 */
package com.jalnevel.module.home.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.bean.EnumPackageType
import com.jalnevel.module.common.bean.PackageEntity
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.ItemPackageBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

/**
 * The type argument selects the layout logic in convert and is expected to be TYPE_ALL or
 * TYPE_MINE; any other value skips both branches, leaving tvAmount and tvRemain as a recycled view
 * last had them.
 */
class PackageAdapter(
    private val mContext: Context,
    private val type: Int
) :
    BaseBindingQuickAdapter<PackageEntity, ItemPackageBinding>({ layoutInflater, parent, attach ->
        ItemPackageBinding.inflate(layoutInflater, parent, attach)
    }) {

    // Mode values matched against the constructor's type in convert.
    companion object {
        const val TYPE_ALL = 0
        const val TYPE_MINE = 1
    }

    // Holds the amount view's colours as first inflated, so a recycled row that was turned red for
    // a paid price can be reset for a free one.
    private var defaultAmountColors: ColorStateList? = null

    // Hides views with gone() rather than leaving them, so each branch must set every view it
    // uses, because holders are reused across items.
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseBindingHolder<ItemPackageBinding>, item: PackageEntity) {
        holder.binding.run {
            tvName.text = item.name
            imgHead.glide(mContext, item.coverUrl)
            when (type) {
                TYPE_ALL -> {
                    tvRemain.gone()
                    // Captured lazily from the first bound row and reset before the price checks,
                    // so the red set further down never leaks into a later free item.
                    val amountColors = defaultAmountColors ?: tvAmount.textColors.also { defaultAmountColors = it }
                    tvAmount.setTextColor(amountColors)
                    // Platform 1 items are judged by price and platform 0 items by discountPrice;
                    // for example platform 1 with price 0 shows the free title, while platform 0
                    // with price 0 but discountPrice 500 goes on to the formatted price.
                    if (item.price == 0 && item.platform == 1) {
                        tvAmount.text = mContext.getString(com.jalnevel.module.common.R.string.title_free)
                    } else {
                        if (item.discountPrice == 0 && item.platform == 0) {
                            tvAmount.text = mContext.getString(com.jalnevel.module.common.R.string.title_free)
                        } else {
                            // Any platform other than 0 uses item.price here, and a null
                            // discountPrice on platform 0 is formatted as 0.
                            tvAmount.text = DoubleUtil.getYuanPrice(
                                if (item.platform == 0) {
                                    item.discountPrice ?: 0
                                } else {
                                    item.price
                                }
                            )
                            tvAmount.setTextColor(ContextCompat.getColor(mContext, R.color.color_EE4646))
                            // Shrinks only the first character of the formatted price to 12 dp
                            // (the true flag makes the size density-independent), leaving the rest
                            // at the view's own size.
                            val spannableString = SpannableString(tvAmount.text)
                            spannableString.setSpan(
                                AbsoluteSizeSpan(12, true),
                                0,
                                1,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            tvAmount.text = spannableString
                        }
                    }
                }

                TYPE_MINE -> {//数量
                    tvAmount.gone()
                    // The group label is wrapped in full-width brackets and appended to the name
                    // only when isGroup is exactly 1.
                    val isGroupStr = if (item.isGroup == 1) {
                        "（" + mContext.getString(R.string.title_group_package) + "）"
                    } else {
                        ""
                    }
                    tvName.text = "${item.name}$isGroupStr"

                    val list = item.comboItemServiceVos

                    // With no service entries the remaining-usage line is hidden and nothing below
                    // in this branch runs.
                    if (list.isNullOrEmpty()) {
                        tvRemain.gone()
                    } else {
                        // Builds one line per matching service entry, joined with newlines; the
                        // blank check avoids a leading newline on the first line.
                        var str = ""
                        list.forEach {
                            when (it.type) {
                                // Remaining count is quantity minus usedQuantity, e.g. 5 bought
                                // and 2 used shows 3.
                                EnumPackageType.BRING_FLY.code.toInt() -> {
                                    if (str.isBlank()) {
                                        str = context.getString(
                                            R.string.bring_fly_remain_count,
                                            it.quantity - it.usedQuantity
                                        )
                                    } else {
                                        str += "\n" + context.getString(
                                            R.string.bring_fly_remain_count,
                                            it.quantity - it.usedQuantity
                                        )
                                    }
                                }

                                EnumPackageType.MOCK_EXAM.code.toInt() -> {
                                    if (str.isBlank()) {
                                        str = context.getString(
                                            R.string.exam_remain_count,
                                            it.quantity - it.usedQuantity
                                        )
                                    } else {
                                        str += "\n" + context.getString(
                                            R.string.exam_remain_count,
                                            it.quantity - it.usedQuantity
                                        )
                                    }
                                }

                                // For this type, productUsage picks the message: 1001 and 1002
                                // each have their own end-date string, and null uses a generic one
                                // that also includes the entry's name. Any other productUsage adds
                                // nothing, and so does any entry without an endTime.
                                EnumPackageType.CARGO.code.toInt() -> {
                                    when (it.productUsage) {
                                        1001 -> {
                                            it.endTime?.let { endTime ->
                                                if (str.isBlank()) {
                                                    str = context.getString(
                                                        R.string.simulator_end_time,
                                                        endTime.timestampToString("yyyy-MM-dd")
                                                    )
                                                } else {
                                                    str += "\n" + context.getString(
                                                        R.string.simulator_end_time,
                                                        endTime.timestampToString("yyyy-MM-dd")
                                                    )
                                                }
                                            }
                                        }

                                        1002 -> {
                                            it.endTime?.let { endTime ->
                                                if (str.isBlank()) {
                                                    str = context.getString(
                                                        R.string.ucloud_end_time,
                                                        endTime.timestampToString("yyyy-MM-dd")
                                                    )
                                                } else {
                                                    str += "\n" + context.getString(
                                                        R.string.ucloud_end_time,
                                                        endTime.timestampToString("yyyy-MM-dd")
                                                    )
                                                }
                                            }
                                        }

                                        null -> {
                                            it.endTime?.let { endTime ->
                                                if (str.isBlank()) {
                                                    str = context.getString(
                                                        com.jalnevel.module.common.R.string.end_time3,
                                                        it.name,
                                                        endTime.timestampToString("yyyy-MM-dd")
                                                    )
                                                } else {
                                                    str += "\n" + context.getString(
                                                        com.jalnevel.module.common.R.string.end_time3,
                                                        it.name,
                                                        endTime.timestampToString("yyyy-MM-dd")
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Entries of unmatched types add no text, so str can stay blank even for a
                        // non-empty list, which hides the view.
                        tvRemain.text = str
                        tvRemain.visibleOrGone(str.isNotBlank())
                    }
                }
            }
            // Splits content on commas and checks each token against every EnumPackageType code,
            // adding that type's description string for each match; for example tokens matching
            // two codes produce the two descriptions joined as "A+B". Tokens matching no code are
            // dropped and repeated tokens repeat their description.
            val typeList = mutableListOf<String>()
            val content = item.content
            if (!content.isNullOrBlank()) {
                content.split(",").forEach { tmp ->
                    listOf(EnumPackageType.values()).forEach {
                        // listOf wraps the values array as a single element, so the outer loop
                        // runs once and this inner loop does the actual matching.
                        it.forEach { value ->
                            if (tmp == value.code) {
                                typeList.add(mContext.getString(value.desc))
                            }
                        }
                    }
                }
                tvTypeList.text = typeList.joinToString("+")
            } else {
                tvTypeList.text = ""
            }
            // The type list shows only when at least one token matched and there is no tenant
            // name, so a tenant name always takes its place.
            tvTypeList.visibleOrGone(typeList.isNotEmpty() && item.tenantName.isNullOrEmpty())
            tenantNameTv.visibleOrGone(!item.tenantName.isNullOrEmpty())
            tenantNameTv.text = item.tenantName ?: ""
        }
    }
}
