/*
 * Shows the options of a choice question and, in answering mode, lets the user pick them. Two
 * flags steer each bind: isDo turns on selection backgrounds and taps, and isCheckResult colours
 * each option as correct, wrong, selected or unselected instead of only selected or not. A tap
 * changes isClick on the data itself, either clearing the others when chooseType is 0 or toggling
 * the tapped option when it is 1. It then rebinds every row with notifyDataSetChanged and passes
 * the tapped option's label to OnResultListener. Tags on contentTv and indexTv remember what a
 * recycled row last showed, so content that has not changed is not loaded again.
 */
package com.jalnevel.module.common.adapter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.ChooseChildBean
import com.jalnevel.module.common.databinding.DoChooseTaskListItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

/**
 * chooseType 0 means single choice and 1 means multiple choice; with any other value a tap changes
 * nothing.
 */
class DoChooseTaskListAdapter(
    private val mContext: Context,
    val chooseType: Int,
    private var isDo: Boolean,
    private var isCheckResult: Boolean, // 是否显示结果
    var textSize: Float = 18f,  // 字体大小
    override val callback: ((data: ChooseChildBean, type: Int, view: View, position: Int) -> Unit)? // 点击事件回调
) :
    BaseBindingQuickAdapter<ChooseChildBean, DoChooseTaskListItemBinding>(
        DoChooseTaskListItemBinding::inflate
    ) {

    /**
     * Stays null until setOnResultListener is called; taps still change the selection but report
     * nothing.
     */
    private var listener : OnResultListener? = null

    override fun convert(
        holder: BaseBindingHolder<DoChooseTaskListItemBinding>,
        item: ChooseChildBean
    ) {
        holder.binding_2.run {
            indexTv.text = item.label ?: ""

            // The click handler reads the position from this tag, which holds the adapter position
            // at the last bind.
            parentLinear.tag = holder.adapterPosition // 设置位置标志，方便点击时候使用

            if (isDo) { // do模式
                indexTv.setBackgroundResource(if (item.isClick) R.drawable.green_oval_shape2 else R.drawable.white_oval_shape)
                parentLinear.setBackgroundResource(if (item.isClick) 0 else R.drawable.selector_tv_gray2)
            } else {
                parentLinear.setBackgroundResource(0)
            }

            // Correct and error take priority over selection, so a selected wrong option is shown
            // red, not green.
            if (isCheckResult) { // 是否显示结果
                if (item.isCorrect) {
                    // 正确
                    if (item.valueSlateBean != contentTv.tag) {
                        // contentTv.tag holds the value loaded last, so loadData runs only when
                        // this row now shows a different option.
                        contentTv.loadData(
                            item.valueSlateBean,
                            ContextCompat.getColor(mContext,
                                R.color.color_32DE82
                            )
                        )
                    }
                    constraintLayout.setBackgroundResource(R.drawable.green_fill_shape)
                } else if (item.isError) {
                    // 错误
                    if (item.valueSlateBean != contentTv.tag) {
                        contentTv.loadData(
                            item.valueSlateBean,
                            ContextCompat.getColor(mContext,
                                R.color.color_EE4646
                            )
                        )
                    }
                    constraintLayout.setBackgroundResource(R.drawable.red_fill_shape)
                } else {
                    if (item.isClick) {
                        // 选中
                        if (item.valueSlateBean != contentTv.tag) {
                            contentTv.loadData(
                                item.valueSlateBean,
                                ContextCompat.getColor(mContext,
                                    R.color.color_32DE82
                                )
                            )
                        }
                        constraintLayout.setBackgroundResource(R.drawable.green_fill_shape)
                    } else {
                        // 没选中
                        if (item.valueSlateBean != contentTv.tag) {
                            contentTv.loadData(
                                item.valueSlateBean,
                                ContextCompat.getColor(mContext,
                                    R.color.color_666666
                                )
                            )
                        }
                        constraintLayout.setBackgroundResource(R.drawable.d_blue_fill_shape)
                    }
                }
                // The badge follows the same priority: d_img for correct, c_img for error,
                // otherwise the green or white oval by selection.
                indexTv.setBackgroundResource(if (item.isCorrect) {
                    // 正确
                    R.mipmap.d_img
                } else if (item.isError) {
                    // 错误
                    R.mipmap.c_img
                } else {
                    if (item.isClick) {
                        // 选中
                        R.drawable.green_oval_shape2
                    } else {
                        // 没选中
                        R.drawable.white_oval_shape
                    }
                })

                // For correct or wrong options the label is cleared so only the badge image shows;
                // other states keep the label set at the top.
                if (item.isCorrect) {
                    indexTv.text = ""
                } else if (item.isError) {
                    indexTv.text = ""
                }

            } else {
                // 设置不同状态颜色
                if (item.valueSlateBean != contentTv.tag || item.isClick != indexTv.tag) {
                    // Here the colour also depends on isClick, so the reload runs when only the
                    // selection changed, with indexTv.tag as the selection last shown.
                    contentTv.loadData(
                        item.valueSlateBean,
                        if (item.isClick) ContextCompat.getColor(mContext,
                            R.color.color_32DE82
                        ) else ContextCompat.getColor(mContext,
                            R.color.color_666666
                        )
                    )
                }

                constraintLayout.setBackgroundResource(if (item.isClick) R.drawable.green_fill_shape else R.drawable.d_blue_fill_shape)

            }

            // Both tags are refreshed after every bind so the next bind of this row can compare
            // against them.
            contentTv.tag = item.valueSlateBean
            indexTv.tag = item.isClick
            // White text on the filled oval when selected, grey otherwise.
            indexTv.setTextColor(if (item.isClick) ContextCompat.getColor(mContext,
                R.color.color_FFFFFF
            ) else ContextCompat.getColor(mContext,
                R.color.color_666666
            ))

            // 事件监听
            parentLinear.setOnClickListener {
                val position  = it.tag as Int
                // Taps are ignored outside do mode.
                if (isDo) {
                    when (chooseType) {
                        // 单选
                        0 -> {
                            // Every option is cleared before the tapped one is set, so exactly one
                            // stays selected; tapping B after A leaves only B.
                            data.forEach { it.isClick = false }

                            data[position].isClick = true
                            // A full refresh is needed because rows other than the tapped one
                            // changed too.
                            notifyDataSetChanged()
                            listener?.onItemResult(data[position].label ?: "")
                        }
                        // 多选
                        1 -> {
                            // 当前item 状态取反
                            item.isClick = !item.isClick
                            notifyDataSetChanged()
                            // The label is reported whether the tap selected or deselected the
                            // option.
                            listener?.onItemResult(data[position].label ?: "")
                        }
                    }
                }
            }
        }
    }

    /**
     * Only stores the flag; rows change at their next bind, so the caller must refresh the adapter
     * to see it.
     */
    fun setIsDo(isDo: Boolean) {
        this.isDo = isDo
    }

    /**
     * Like setIsDo, this takes effect only when rows are bound again.
     */
    fun setIsCheckResult(isCheckResult: Boolean) {
        this.isCheckResult = isCheckResult
    }

    fun setOnResultListener(listener: OnResultListener) {
        this.listener = listener
    }

    /**
     * Receives the tapped option's label, or an empty string when it has none.
     */
    interface OnResultListener {
        /**
         * 回调选择结果
         */
        fun onItemResult(userAnswer:String)
    }

}
