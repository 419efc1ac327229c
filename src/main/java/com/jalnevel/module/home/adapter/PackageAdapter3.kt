/*
 * Binds package entries in one of two modes fixed at construction. TYPE_ALL shows either a free
 * label or a red price. TYPE_MINE hides the price, shows tvToGet for status 0 and marks group
 * packages in the name. Both modes then turn the comma-separated content codes into one
 * description line.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.PackageEntity
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.home.bean.EnumPackageType
import com.jalnevel.module.home.databinding.ItemPackage3Binding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class PackageAdapter3(private val mContext: Context, private val type: Int) :
    BaseBindingQuickAdapter<PackageEntity, ItemPackage3Binding>(ItemPackage3Binding::inflate) {

    companion object {
        const val TYPE_ALL = 0
        const val TYPE_MINE = 1
    }

    /**
     * Original text colors of tvAmount, taken once on the first TYPE_ALL bind before any row is
     * painted red, so free rows on recycled views can get them back.
     */
    private var defaultAmountColors: ColorStateList? = null

    override fun convert(holder: BaseBindingHolder<ItemPackage3Binding>, item: PackageEntity) {
        val binding = holder.binding
        binding.tvName.text = item.name
        binding.imgHead.glide(mContext, item.coverUrl)
        // A type other than the two constants skips both branches, and only the name, image and
        // description are bound.
        when (type) {
            TYPE_ALL -> {
                if (defaultAmountColors == null) defaultAmountColors = binding.tvAmount.textColors
                // Only a price of exactly 0 shows the free text; any other value, negative
                // included, goes through getYuanPrice.
                if (item.price == 0) {
                    binding.tvAmount.text = mContext.getString(R.string.title_free)
                    defaultAmountColors?.let { binding.tvAmount.setTextColor(it) }
                } else {
                    binding.tvAmount.text = DoubleUtil.getYuanPrice(item.price)
                    binding.tvAmount.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.home.R.color.color_EE4646))
                    val ss = SpannableString(binding.tvAmount.text)
                    // Shrinks only the first character of the formatted price to 12dp and leaves
                    // the rest at the layout's size.
                    ss.setSpan(AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.tvAmount.text = ss
                }
            }
            TYPE_MINE -> {
                binding.tvAmount.gone()
                // Visible only when status is 0 and gone for every other status.
                binding.tvToGet.visibleOrGone(item.status == 0)
                val suffix = if (item.isGroup == 1) {
                    "（${mContext.getString(com.jalnevel.module.home.R.string.title_group_package)}）"
                } else {
                    ""
                }
                // Replaces the name set at the top of convert, adding the group title in
                // full-width brackets when isGroup is 1.
                binding.tvName.text = "${item.name}$suffix"
            }
        }
        val list = ArrayList<String>()
        if (!item.content.isNullOrBlank()) {
            // Codes keep their content order; a code matching no EnumPackageType is dropped, and a
            // repeated code adds its description again.
            item.content!!.split(",").forEach { itemCode ->
                EnumPackageType.values().toList().forEach {
                    if (itemCode == it.code) {
                        val desc = mContext.getString(it.desc)
                        list.add(desc)
                    }
                }
            }
            // Two matching codes give their two descriptions joined as "first+second".
            binding.tvDesc.text = list.joinToString("+")
        } else {
            binding.tvDesc.text = ""
        }
        // Hidden when no code matched, even if content was not blank.
        binding.tvDesc.visibleOrGone(list.isNotEmpty())
    }
}
