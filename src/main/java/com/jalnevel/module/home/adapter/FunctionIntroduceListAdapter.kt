/*
 * Shows one row per app version with a formatted version label and its creation date. Taps on a
 * row are forwarded to the optional callback.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.home.R
import com.jalnevel.module.home.bean.AppVersionPageBean
import com.jalnevel.module.home.databinding.FunctionIntroduceItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class FunctionIntroduceListAdapter(
    private val mContext: Context, override val callback: ((AppVersionPageBean, Int, View, Int) -> Unit)?
) : BaseBindingQuickAdapter<AppVersionPageBean, FunctionIntroduceItemBinding>(
        inflateMethod = { inflater, parent, attach ->
            FunctionIntroduceItemBinding.inflate(inflater, parent, attach)
        }
    ) {
    override fun convert(holder: BaseBindingHolder<FunctionIntroduceItemBinding>, item: AppVersionPageBean) {
        with(holder.binding) {
            // Inserts the item's version name into the version_name2 format string.
            val versionName = String.format(mContext.getString(R.string.version_name2), item.versionName)
            versionNameTv.text = versionName
            // Converts the createTime timestamp to a year-month-day string through the
            // timestampToString extension.
            timeTv.text = item.createTime.timestampToString("yyyy-MM-dd")
            linear.setOnClickListener {
                // Passes the item, the holder position read at tap time, the clicked view and a
                // fixed 0 as the last argument; nothing happens when callback is null.
                callback?.invoke(item, holder.adapterPosition, it, 0)
            }
        }
    }


}
