/*
 * Builds a grid of menu tiles, each with an icon, a label and a click that passes the tile's
 * MenuItem to the optional callback1. Two tiles are recognised by comparing their name with
 * localized strings. The cloud tile shows a not-authorised label while syncUc is false, and the
 * message tile shows an unread count.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.home.R
import com.jalnevel.module.home.bean.MenuItem
import com.jalnevel.module.home.databinding.MineMenuItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class MineGridAdapter(
    private val mContext: Context,
    override val callback1: ((MenuItem) -> Unit)? = null
) : BaseBindingQuickAdapter<MenuItem, MineMenuItemBinding>(MineMenuItemBinding::inflate) {
    override fun convert(holder: BaseBindingHolder<MineMenuItemBinding>, item: MenuItem) {
        holder.binding.let {
            it.img.setImageDrawable(ContextCompat.getDrawable(mContext, item.img ?: 0))
            if (item.name == mContext.getString(R.string.title_my_ucloud)) {
                it.noAuthTv.visibleOrGone(!(item.syncUc))
            } else {
                it.noAuthTv.gone()
            }
            if (item.name == mContext.getString(R.string.my_msg)) {
                if (item.msgNum != 0) {
                    it.mgsNum.visible()
                    // Counts above 99 collapse to the shared 99-plus string, so 100 shows that
                    // text while 99 shows "99".
                    if (item.msgNum > 99) {
                        it.mgsNum.text = mContext.getString(R.string._99_plus)
                    } else {
                        it.mgsNum.text = "${item.msgNum}"
                    }
                } else {
                    it.mgsNum.gone()
                }
            } else {
                it.mgsNum.gone()
            }
            it.nameTv.text = item.name ?: ""
            // When callback1 is null, tapping the tile does nothing.
            it.itemLayout.setOnClickListener {
                callback1?.invoke(item)
            }
        }
    }
}
