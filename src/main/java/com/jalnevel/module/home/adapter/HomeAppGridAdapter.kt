/*
 * Fills each quick-link grid cell: convert loads the item's pic into menuImg through the glide
 * extension, shows its name, and passes clicks on the cell's linear container to the optional
 * callback. When name is null, the label is set to an empty string.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.home.bean.QuickLinkBean
import com.jalnevel.module.home.databinding.HomeAppGridItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

/**
 * Description: 首页快捷入口适配器
 *
 */
class HomeAppGridAdapter(
    private val mContext: Context,
    override val callback: ((model: QuickLinkBean, position: Int, view: View, type: Int) -> Unit)?,
) : BaseBindingQuickAdapter<QuickLinkBean, HomeAppGridItemBinding>(
    HomeAppGridItemBinding::inflate
) {

    override fun convert(holder: BaseBindingHolder<HomeAppGridItemBinding>, item: QuickLinkBean) {
        holder.binding.apply {
            this.menuImg.glide(mContext, item.pic)
            this.menuNameTv.text = item.name ?: ""
            this.linear.setOnClickListener {
                // adapterPosition is read when the click happens, so the callback gets the row's
                // position at that moment. The type argument is always 0.
                callback?.invoke(item, holder.adapterPosition, it, 0)
            }
        }

    }
}
