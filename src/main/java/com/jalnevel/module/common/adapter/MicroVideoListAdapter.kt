/*
 * Binds MicroCourse items into video list rows showing cover, duration, title and a play count.
 * Clicking a row reports the item, its adapter position, the clicked view and a trailing 0 through
 * the optional callback, which has the same shape as the one MultiImageAdapter uses.
 */
package com.jalnevel.module.common.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.MicroCourse
import com.jalnevel.module.common.databinding.MicroVideoListItem2Binding
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import java.util.concurrent.TimeUnit

class MicroVideoListAdapter(
    private val mContext: Context,
    override val callback: ((MicroCourse, Int, View, Int) -> Unit)?
) :
    BaseBindingQuickAdapter<MicroCourse, MicroVideoListItem2Binding>(
        MicroVideoListItem2Binding::inflate
    ) {
    override fun convert(
        holder: BaseBindingHolder<MicroVideoListItem2Binding>,
        item: MicroCourse
    ) {
        holder.binding.apply {
            videoImg.glide(mContext, item.cover ?: "")
            // length is in seconds, so 90 becomes 90000 ms before TimeUtils formats it; a null
            // length counts as zero.
            timeLengthTv.text =
                TimeUtils.computingTimeNew(
                    TimeUnit.SECONDS.toMillis(
                        item.length ?: 0L
                    )
                )
            videoTitleTv.text = item.name ?: ""
            // Above 10000 plays, the count is divided by ten thousand (15000 gives 1.5f);
            // otherwise the Int itself fills play_num.
            if ((item.studyCount ?: 0) > 10000) {
                playNumTv.text =
                    mContext.getString(
                        R.string.play_num2,
                        DoubleUtil.scoreFormat((item.studyCount ?: 0) / 10000f)
                    )
            } else {
                playNumTv.text =
                    mContext.getString(R.string.play_num, item.studyCount ?: 0)
            }
            itemLayout.setOnClickListener {
                callback?.invoke(
                    item,
                    holder.bindingAdapterPosition,
                    it,
                    0
                )
            }
        }
    }
}
