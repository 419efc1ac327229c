/*
 * Fills an error-message row from an ErrorInfoItem: the message with its code appended when one
 * exists, an optional solution line, and a formatted timestamp.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import com.jalnevel.drone.protocol.msg.ErrorInfoItem
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.fly.databinding.ItemErrorMsgBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class UavErrorAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<ErrorInfoItem, ItemErrorMsgBinding>(ItemErrorMsgBinding::inflate) {

    override fun convert(
        holder: BaseBindingHolder<ItemErrorMsgBinding>,
        item: ErrorInfoItem
    ) {
        holder.binding.run {
            tvMsg.text = item.errorMsg.toString()
            // A null or blank code leaves the message as it is; message M with code E1 becomes
            // M（E1）, with full-width parentheses.
            if (item.errorCode.isNullOrBlank().not()) {
                tvMsg.text = tvMsg.text.toString() + "（" + item.errorCode + "）"
            }
            tvDesc.text = item.solution
            tvDesc.visibleOrGone(item.solution.isNullOrBlank().not())
            // The timestamp must be non-null at this point, because the !! throws on null.
            tvTime.text = (item.timestamp!!).timestampToString("yyyy-MM-dd HH:mm:ss")
        }

    }
}
