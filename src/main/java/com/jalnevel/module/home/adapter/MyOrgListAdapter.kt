/*
 * Binds MyOrgBean items to MyOrgListItemBinding rows that show an image, a name and a roles line.
 * A tap on a row is reported through the optional callback3 passed to the constructor.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.home.R
import com.jalnevel.module.home.bean.MyOrgBean
import com.jalnevel.module.home.databinding.MyOrgListItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class MyOrgListAdapter(
    private val mContext: Context,
    override val callback3: ((MyOrgBean, Int, Int) -> Unit)?,  //选择后的回调
) : BaseBindingQuickAdapter<MyOrgBean, MyOrgListItemBinding>(MyOrgListItemBinding::inflate) {

    override fun convert(holder: BaseBindingHolder<MyOrgListItemBinding>, item: MyOrgBean) {
        holder.binding.apply {
            img.glide(mContext, R.mipmap.join_org_default_img, item.picUrl)
            nameTv.text = item.name ?: ""
            // Roles are joined with plus signs, so ["A","B"] shows as "A+B". A null list shows an
            // empty string.
            hintTv.text = item.roles?.joinToString(separator = "+") ?: ""

            itemLayout.setOnClickListener {
                // The position is read when the tap happens, not when the row is bound, so it
                // follows later moves. The third argument is always 0 here.
                callback3?.invoke(item, holder.bindingAdapterPosition, 0)
            }
        }
    }
}
