/*
 * Binds each free trial package row: the institution name, an action button, a reason line below
 * it and a remaining-lesson count. The button's label, colour and background follow the item's
 * status. A quota comparison then sets the remaining text and, when the quota is exactly used up,
 * hides the button for statuses 0 and 7.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.home.bean.FreePackageEntity
import com.jalnevel.module.home.databinding.ItemFreePackageBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

/**
 * 公益试听课Adapter
 */
class FreePackageAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<FreePackageEntity, ItemFreePackageBinding>(
        inflateMethod = { inflater, parent, attach ->
            ItemFreePackageBinding.inflate(
                inflater,
                parent,
                attach
            )
        }
    ) {


    // Runs on each row bind with a possibly reused holder, so every view it touches must be set
    // explicitly or it keeps the previous row's state.
    override fun convert(
        holder: BaseBindingHolder<ItemFreePackageBinding>, item: FreePackageEntity
    ) {
        with(holder.binding) {
            name.text = item.tenantName
            // Restores visibility first, because the quota branch below may have made the button
            // invisible for an earlier item bound to this holder.
            tvGet.visible()
            // Status 0 shows the green confirm-apply button, 6 shows a grey in-review button with
            // grey reason text, and 7 shows a green re-apply button with purple reason text; any
            // other value leaves the button text, background and reason as they were.
            when (item.status) {
                0 -> {
                    tvGet.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    tvGet.text = mContext.getString(R.string.title_confirm_apply)
                    tvGet.setBackgroundResource(R.drawable.shape_rectangle_green_radius12)
                    // Clears any reason text left over from a status 6 or 7 row bound earlier to
                    // this holder.
                    tvReason.text = ""
                }
                6 -> {
                    tvGet.setTextColor(ContextCompat.getColor(mContext, R.color.color_666))
                    tvGet.text = mContext.getString(R.string.title_applying)
                    tvGet.setBackgroundResource(R.drawable.shape_rectangle_gray_radius12)
                    tvReason.text = mContext.getString(R.string.title_applied_under_review3)
                    tvReason.setTextColor(ContextCompat.getColor(mContext, R.color.color_999))
                }
                7 -> {
                    tvGet.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    tvGet.text = mContext.getString(R.string.title_re_apply)
                    tvGet.setBackgroundResource(R.drawable.shape_rectangle_green_radius12)
                    tvReason.text = mContext.getString(com.jalnevel.module.home.R.string.title_apply_failed_to_see_reason)
                    tvReason.setTextColor(ContextCompat.getColor(mContext, R.color.purple))
                }
            }
            // Example: quantity 5 and usedQuantity 3 give a remaining count of 2, which is passed
            // as a string into the remaining-lessons format resource.
            if (item.quantity > item.usedQuantity) {
                itemRemain.text =
                    mContext.getString(R.string.title_remain_num_of_course,
                        "${(item.quantity - item.usedQuantity)}")
                // For statuses 0 and 7, sets the same label and green background again that the
                // first block chose.
                when (item.status) {
                    0 -> {
                        tvGet.text = mContext.getString(R.string.title_confirm_apply)
                        tvGet.setBackgroundResource(R.drawable.shape_rectangle_green_radius12)
                    }
                    7 -> {
                        tvGet.text = mContext.getString(R.string.title_re_apply)
                        tvGet.setBackgroundResource(R.drawable.shape_rectangle_green_radius12)
                    }
                }
            } else {
                // Reached when usedQuantity equals or exceeds quantity; the button below is hidden
                // only in the equal case.
                itemRemain.text = mContext.getString(R.string.title_remain_num_of_course2)
                // Only the apply / re-apply states hide the button once the quota is used up
                if (item.quantity == item.usedQuantity && (item.status == 0 || item.status == 7)) tvGet.invisible()
            }
        }
    }
}
