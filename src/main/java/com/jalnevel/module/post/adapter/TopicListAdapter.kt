/*
 * Binds topic records into rows that show the name, a view count and the description, and hands
 * the tapped record to callback1.
 */
package com.jalnevel.module.post.adapter

import android.content.Context
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.TopicListBean
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.post.databinding.TopicListItemBinding

class TopicListAdapter(private val mContext: Context, override val callback1: ((TopicListBean) -> Unit)? = null) : BaseBindingQuickAdapter<TopicListBean, TopicListItemBinding>(TopicListItemBinding::inflate) {
    override fun convert(holder: BaseBindingHolder<TopicListItemBinding>, item: TopicListBean) {
        holder.binding.run {
            hotTopicTitleTv.text = item.name ?: ""
            // Counts above 10000 are shown in units of ten thousand through page_views_num2; for
            // example, 25000 passes 2.5f to DoubleUtil.scoreFormat. A count of exactly 10000, or
            // anything below it, uses the plain number, and null counts as 0.
            if ((item.exposureNum ?: 0) > 10000) {
                pageViewsNumTv.text = mContext.getString(R.string.page_views_num2, DoubleUtil.scoreFormat((item.exposureNum ?: 0) / 10000f))
            } else {
                pageViewsNumTv.text = mContext.getString(R.string.page_views_num, (item.exposureNum ?: 0).toString())
            }
            postContentTv.text = item.description ?: ""
            // With no callback1, tapping the row does nothing.
            itemLayout.setOnClickListener {
                callback1?.invoke(item)
            }
        }
    }
}
