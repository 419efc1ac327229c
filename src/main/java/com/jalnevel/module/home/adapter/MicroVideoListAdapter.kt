/*
 * Binds micro-course video rows: convert loads the cover image, formats length into a duration
 * label, and sets the title and a play-count label. Clicks on itemLayout are passed to the
 * optional callback with the course, position, view and type 0.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.MicroCourse
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.home.databinding.MicroVideoListItem2Binding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class MicroVideoListAdapter(
    private val mContext: Context,
    override val callback: ((model: MicroCourse?, position: Int, view: View, type: Int) -> Unit)?
) : BaseBindingQuickAdapter<MicroCourse, MicroVideoListItem2Binding>(
    MicroVideoListItem2Binding::inflate
) {
    override fun convert(
        holder: BaseBindingHolder<MicroVideoListItem2Binding>,
        item: MicroCourse
    ) {
        holder.binding.apply {
            this.videoImg.glide(mContext, item.cover ?: "")
            // length is multiplied by 1000 before TimeUtils.computingTimeNew formats it. A null
            // length counts as 0.
            this.timeLengthTv.text = TimeUtils.computingTimeNew(
                ((item.length ?: 0L) * 1000)
            )
            this.videoTitleTv.text = item.name ?: ""
            // Counts above 10000 are divided by 10000f and formatted with DoubleUtil.scoreFormat
            // into play_num2, so 25000 passes 2.5f. A count of exactly 10000 takes the else branch
            // and is shown raw with play_num.
            if ((item.studyCount ?: 0) > 10000) {
                this.playNumTv.text = mContext.getString(
                    R.string.play_num2, DoubleUtil.scoreFormat(
                        (item.studyCount ?: 0) / 10000f
                    )
                )
            } else {
                this.playNumTv.text = mContext.getString(R.string.play_num, item.studyCount ?: 0)
            }
            this.itemLayout.setOnClickListener {
                // Position is read at click time and type is always 0.
                callback?.invoke(item, holder.bindingAdapterPosition, it, 0)
            }
        }
    }

}
