/*
 * Fills each micro-video row with its cover, formatted duration, title and play count from a
 * MicroCourse. A tap on the row reports the item, its current adapter position, the view and
 * action 0 through the optional callback. Nothing is reported when the callback is null.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.MicroCourse
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.databinding.MicroVideoListItemBinding

/**
 * des:微视频列表adapter
 */
class MicroVideoListAdapter(
    private val mContext: Context, override val callback: ((MicroCourse, Int, View, Int) -> Unit)?
) :
    BaseBindingQuickAdapter<MicroCourse, MicroVideoListItemBinding>(MicroVideoListItemBinding::inflate) {

    override fun convert(holder: BaseBindingHolder<MicroVideoListItemBinding>, item: MicroCourse) {
        holder.binding.run {

            videoImg.glide(mContext, item.cover ?: "")

            // A null length is treated as zero and scaled by 1000 before TimeUtils formats it.
            timeLengthTv.text = TimeUtils.computingTimeNew((item.length ?: 0L) * 1000)
            videoTitleTv.text = item.name ?: ""

            // Counts strictly above 10000 are shown in units of ten thousand: 25000 becomes 2.5
            // for play_num2. A count of exactly 10000 still uses play_num.
            if ((item.studyCount ?: 0) > 10000) {
                playNumTv.text = mContext.getString(
                    R.string.play_num2, DoubleUtil.scoreFormat((item.studyCount ?: 0) / 10000f)
                )
            } else {
                playNumTv.text = mContext.getString(R.string.play_num, item.studyCount ?: 0)
            }
            itemLayout.setOnClickListener {
                // bindingAdapterPosition is read at click time rather than bind time.
                callback?.invoke(item, holder.bindingAdapterPosition, it, 0)
            }

        }
    }
}
