/*
 * Turns each user address into a list row with the name, phone, the full address and a label and
 * check icon that show whether it is the default. Clicks on delete, edit or set-default are passed
 * through the optional callback.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import com.jalnevel.module.common.bean.UserAddressEntity
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.AddressListItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class UserAddressListAdapter(private val mContext: Context, override val callback3: ((data: UserAddressEntity, index: Int, operate: Int) -> Unit)?) :
    BaseBindingQuickAdapter<UserAddressEntity, AddressListItemBinding>(
        AddressListItemBinding::inflate) {

    override fun convert(
        holder: BaseBindingHolder<AddressListItemBinding>, item: UserAddressEntity
    ) {
        holder.binding.apply {
            tvName.text = item.recipientName ?: ""
            tvPhone.text = item.mobilePhone ?: ""
            // Null parts become empty strings and are joined with no separator, so a missing city
            // puts the province directly before the district.
            tvAddress.text = (item.province ?: "") + (item.city ?: "") + (item.district ?: "") + (item.detailedAddress ?: "")
            val default = item.isDefault
            // Only an isDefault of exactly 1 counts as default; null or any other value shows the
            // set-default text and the unchecked icon.
            tvSetDefault.text =
                mContext.getString(if (default == 1) R.string.is_default else R.string.set_default)
            tvSetDefault.setCompoundDrawablesRelativeWithIntrinsicBounds(if (default == 1) R.mipmap.default_check_press_img else R.mipmap.default_check_img,
                0,
                0,
                0)
            // operate: 0 = delete, 1 = edit, 2 = set default
            tvDelete.setOnClickListener {
                // The position is read when the click happens, not when the row is bound, so it
                // follows later moves; it can be RecyclerView.NO_POSITION while the row is being
                // removed.
                callback3?.invoke(item, holder.bindingAdapterPosition, 0)
            }
            tvEdit.setOnClickListener {
                callback3?.invoke(item, holder.bindingAdapterPosition, 1)
            }
            tvSetDefault.setOnClickListener {
                callback3?.invoke(item, holder.bindingAdapterPosition, 2)
            }
        }
    }
}
