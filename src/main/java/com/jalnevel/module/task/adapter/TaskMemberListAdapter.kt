/*
 * Binds each TaskStateStudentChildBean to a member row, choosing the row's look and its click
 * target from the bean's status code. Clicks go back through the optional callback with four
 * values: the bean, the holder's adapter position, the clicked view and an action code. The action
 * code is 0 from the details text of status 1, 1 from the details text of status 2, and 2 from the
 * whole row of status 0 or 3.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat

import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.TaskStateStudentChildBean
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.toPx
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.databinding.TaskMemberListItemBinding

/**
 *  任务成员列表适配器
 *  callback 最后一个参数：0 去批阅，1 查看详情，2 点击未提交的条目
 */
class TaskMemberListAdapter(
    private val mContext: Context,
    val type: Int,
    override val callback: ((TaskStateStudentChildBean, Int, View, Int) -> Unit)?
) : BaseBindingQuickAdapter<TaskStateStudentChildBean, TaskMemberListItemBinding>(
    TaskMemberListItemBinding::inflate
) {

    /**
     * Row views are reused, so each status branch sets the visibility, text and listeners it
     * depends on instead of keeping what an earlier item left. A status other than 0 to 3 matches
     * no branch, so none of these views change for that row.
     */
    override fun convert(
        holder: BaseBindingHolder<TaskMemberListItemBinding>,
        item: TaskStateStudentChildBean
    ) {
        holder.binding.apply {
            headImg.glide(mContext, R.mipmap.default_avatar, item.studentHeadPic)
            nameTv.text = item.studentName
            when (item.status) {
                // Status 0 shows a gray pill with the no_submit text, hides the time and details
                // views, and reports action 2 when any part of the row is tapped. The padding is 8
                // on the sides and 2 on the top and bottom, each converted with toPx and truncated
                // to whole pixels.
                0 -> {
                    stateTv.setBackgroundResource(com.jalnevel.module.task.R.drawable.gray_fill_shape18_cccc)
                    stateTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                    stateTv.setPadding(
                        8.toPx().toInt(), 2.toPx().toInt(),
                        8.toPx().toInt(), 2.toPx().toInt()
                    )
                    stateTv.text =
                        mContext.getString(com.jalnevel.module.task.R.string.no_submit)
                    // The re_do tag shows only when redoTask is 0, and any other value hides it.
                    // Its text and style are still set either way.
                    tagText.visibleOrGone(item.redoTask == 0)
                    tagText.setBackgroundResource(com.jalnevel.module.task.R.drawable.red_fill_shape)
                    tagText.text = mContext.getString(com.jalnevel.module.task.R.string.re_do)
                    tagText.setTextColor(ContextCompat.getColor(mContext, R.color.color_EE4646))
                    tagText.setPadding(
                        8.toPx().toInt(), 2.toPx().toInt(),
                        8.toPx().toInt(), 2.toPx().toInt()
                    )
                    timeTv.gone()
                    detailsTv.gone()
                    stateTv.visible()
                    // Statuses 1 and 2 set this listener to null, so a reused row doesn't keep
                    // reporting action 2.
                    constraint.setOnClickListener {
                        callback?.invoke(
                            item, holder.adapterPosition, it, 2
                        )
                    }
                }

                // Status 1 shows a blue pill with the wait_check2 text, the submit time, and a
                // go_check link that reports action 0.
                1 -> {
                    // When redoTask is 0, the tag becomes a plain go_submit label with its
                    // background removed. Otherwise the tag is hidden.
                    if (item.redoTask == 0) {
                        tagText.setBackgroundResource(0)
                        tagText.text =
                            mContext.getString(com.jalnevel.module.task.R.string.go_submit)
                        tagText.visibility = View.VISIBLE
                    } else {
                        tagText.visibility = View.GONE
                    }
                    stateTv.setBackgroundResource(com.jalnevel.module.task.R.drawable.blue_fill_shape18_40a4)
                    stateTv.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            com.jalnevel.module.task.R.color.color_4A6BF0
                        )
                    )
                    stateTv.setPadding(
                        8.toPx().toInt(), 2.toPx().toInt(), 8.toPx().toInt(), 2.toPx()
                            .toInt()
                    )
                    stateTv.text =
                        mContext.getString(com.jalnevel.module.task.R.string.wait_check2)
                    stateTv.visible()
                    // Only the details text is clickable in this state, so any row-wide listener
                    // left from status 0 or 3 is removed.
                    constraint.setOnClickListener(null)
                    if (item.redoTask == 0) {
                        tagText.visibility = View.VISIBLE
                        tagText.setBackgroundResource(0)
                        tagText.text =
                            mContext.getString(com.jalnevel.module.task.R.string.go_submit)
                        tagText.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                com.jalnevel.module.task.R.color.orange_FC7B25
                            )
                        )
                    } else {
                        tagText.visibility = View.GONE
                    }
                    timeTv.visible()
                    timeTv.text = TimeUtils.getTimeString(item.submitTime)
                    detailsTv.visible()
                    detailsTv.text = mContext.getString(R.string.go_check)
                    detailsTv.setOnClickListener {
                        // adapterPosition is read when the click happens, not at bind time, so it
                        // follows any later moves in the list.
                        callback?.invoke(
                            item, holder.adapterPosition, it, 0
                        )
                    }
                }

                // Status 2 shows a scored row with no tag and no row click. Its details link
                // reports action 1.
                2 -> {
                    tagText.gone()
                    constraint.setOnClickListener(null)
                    // The score label shows only when the adapter was built with type 0. With any
                    // other type the label is gone, while the time and details views stay visible.
                    stateTv.visibleOrGone(type == 0)
                    stateTv.setBackgroundResource(0)
                    stateTv.setPadding(0, 0, 0, 0)
                    stateTv.text = String.format(
                        context.getString(R.string.score6),
                        DoubleUtil.scoreFormat(item.score)
                    )
                    // Scores below 60 are shown in red and scores of 60 or more in blue: 59.5
                    // gives red and 60.0 gives blue.
                    if (item.score < 60f) {
                        stateTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_EE4646))
                    } else {
                        stateTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_4A6BF0))
                    }
                    timeTv.visible()
                    timeTv.text = TimeUtils.getTimeString(item.submitTime)
                    detailsTv.visible()
                    detailsTv.text = mContext.getString(R.string.see_details)
                    detailsTv.setOnClickListener {
                        callback?.invoke(
                            item, holder.adapterPosition, it, 1
                        )
                    }
                }

                // Status 3 looks the same as status 0: a gray no_submit pill, a re_do tag only
                // when redoTask is 0, no time or details, and a row tap that reports action 2.
                3 -> {
                    stateTv.setBackgroundResource(com.jalnevel.module.task.R.drawable.gray_fill_shape18_cccc)
                    stateTv.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.color_999999
                        )
                    )
                    stateTv.setPadding(
                        8.toPx().toInt(), 2.toPx().toInt(), 8.toPx().toInt(), 2.toPx()
                            .toInt()
                    )
                    stateTv.text =
                        mContext.getString(com.jalnevel.module.task.R.string.no_submit)
                    tagText.visibleOrGone(item.redoTask == 0)
                    tagText.setBackgroundResource(com.jalnevel.module.task.R.drawable.red_fill_shape)
                    tagText.text =
                        mContext.getString(com.jalnevel.module.task.R.string.re_do)
                    tagText.setTextColor(ContextCompat.getColor(mContext, R.color.color_EE4646))
                    tagText.setPadding(
                        8.toPx().toInt(), 2.toPx().toInt(), 8.toPx().toInt(), 2.toPx()
                            .toInt()
                    )
                    timeTv.gone()
                    detailsTv.gone()
                    stateTv.visible()
                    constraint.setOnClickListener {
                        callback?.invoke(
                            item, holder.adapterPosition, it, 2
                        )
                    }
                }
            }
        }
    }
}
