/*
 * Binds each TopicListBean into a hot-topic list row showing the topic name, an exposure count,
 * and an optional hot post preview with its author's avatar. Null fields fall back to empty text
 * or zero, and tapping the row passes the item to callback1 when one was supplied.
 */
package com.jalnevel.module.common.adapter

import android.content.Context
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.TopicListBean
import com.jalnevel.module.common.databinding.HotTopicListItemBinding
import com.jalnevel.module.common.ktx.glidePortrait
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class HotTopicListAdapter(
    private val mContext: Context,
    override val callback1: ((TopicListBean) -> Unit)? = null
) :
    BaseBindingQuickAdapter<TopicListBean, HotTopicListItemBinding>(
        HotTopicListItemBinding::inflate
    ) {
    override fun convert(
        holder: BaseBindingHolder<HotTopicListItemBinding>,
        item: TopicListBean
    ) {
        holder.binding.apply {
            hotTopicTitleTv.text = item.name ?: ""
            // Counts above 10000 are shown in units of ten thousand, so 25000 becomes 2.5f before
            // scoreFormat; exactly 10000 takes the raw branch instead.
            if ((item.exposureNum ?: 0) > 10000) {
                pageViewsNumTv.text =
                    mContext.getString(
                        R.string.page_views_num2,
                        DoubleUtil.scoreFormat((item.exposureNum ?: 0) / 10000f)
                    )
            } else {
                pageViewsNumTv.text =
                    mContext.getString(R.string.page_views_num, "${item.exposureNum ?: 0}")
            }
            // Avatar and preview visibility both depend on whether hotText is non-empty, so the
            // two appear or disappear together.
            headImg.visibleOrGone((item.hotText?.length ?: 0) > 0)
            postContentTv.visibleOrGone((item.hotText?.length ?: 0) > 0)
            headImg.glidePortrait(mContext, item.hotMomentUserAvatar ?: "")
            postContentTv.text = item.hotText ?: ""
            itemLayout.setOnClickListener {
                callback1?.invoke(item)
            }
        }
    }
}
