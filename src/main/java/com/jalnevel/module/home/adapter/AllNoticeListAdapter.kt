/*
 * Binds notice entries to list rows showing a title, an optional cover image and a formatted
 * creation time. Pinned notices carry a coloured tag on the title. A tap on the row is passed to
 * the callback with type 0.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.bean.AviationNoticeBean
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.AllNoticeListItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.lib_base.utils.MyTextUtil

/**
 * 通告列表适配器
 */
class AllNoticeListAdapter(private val mContext: Context, override val callback:((AviationNoticeBean, Int, View, type: Int) ->Unit)?
): BaseBindingQuickAdapter<AviationNoticeBean, AllNoticeListItemBinding>(AllNoticeListItemBinding::inflate) {
    override fun convert(
        holder: BaseBindingHolder<AllNoticeListItemBinding>,
        item: AviationNoticeBean
    ) {
        holder.binding.run {
            titleTv.text = item.name ?: ""
            // A top value of 1 marks a pinned notice; any other value makes the tag background
            // transparent.
            if(item.top == 1) {
                titleTv.tagBackgroundColor = ContextCompat.getColor(mContext, R.color.color_4A6BF0)
                titleTv.setTextTag(mContext.getString(R.string.is_top))
            } else {
                titleTv.tagBackgroundColor = ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.transparent)
            }
            // The image view is hidden unless headPic passes MyTextUtil.isValidate, so rows
            // without a cover collapse.
            if(MyTextUtil.isValidate(item.headPic)) {
                img.visible()
                glide(img, mContext, item.headPic)
            } else {
                img.gone()
            }
            timeTv.text = TimeUtils.getTimeString2(item.createTime)
            constraintLayout.setOnClickListener {
                // The position is read when the row is tapped rather than captured at bind time.
                callback?.invoke(item, holder.adapterPosition, it, 0)
            }
        }
    }
}
