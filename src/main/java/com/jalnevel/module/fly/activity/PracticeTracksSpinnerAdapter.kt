/*
 * Feeds a spinner's drop-down rows from a list of names and colors the row that matches the
 * spinner's current selection. It reaches back into the owning PracticeTracksActivity for the
 * context used to inflate and color rows, and for the spinner whose selection decides the
 * highlight.
 */
package com.jalnevel.module.fly.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jalnevel.module.fly.R

/**
 * 轨迹科目下拉框适配器,选中项高亮显示
 */
class PracticeTracksSpinnerAdapter : ArrayAdapter<String> {
    /**
     * The same list is handed to ArrayAdapter, so row text and the adapter's item count come from
     * one source.
     */
    private val itemNameList: List<String>
    private val activity: PracticeTracksActivity

    constructor(
        itemNameList: List<String>,
        activity: PracticeTracksActivity,
        context: Context,
        textViewResourceId: Int
    ) : super(context, textViewResourceId, itemNameList) {
        this.itemNameList = itemNameList
        this.activity = activity
    }

    override fun getDropDownView(
            position: Int, convertView: View?,
            parent: ViewGroup
        ): View {
            var convertView = convertView
            val holder: PracticeTracksActivity.SpinnerViewHolder
            // New rows are inflated once and their holder is stored in the tag; recycled rows
            // reuse that holder instead of calling findViewById again.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity.mContext)
                    .inflate(R.layout.item_fly_tracks_spinner, null)
                holder = PracticeTracksActivity.SpinnerViewHolder()
                holder.tvSubject = convertView.findViewById<TextView>(R.id.tv_subject)
                val tag: Any = holder
                convertView.tag = tag
            } else {
                holder = convertView.tag as PracticeTracksActivity.SpinnerViewHolder
            }
            holder.tvSubject!!.text = itemNameList[position]
            // Both branches set a color because a recycled row may still carry the highlight from
            // another position. For example, with position 2 selected only row 2 turns blue and
            // every other row is white.
            if (activity.binding.spinner.selectedItemPosition == position) {
                holder.tvSubject!!.setTextColor(
                        ContextCompat.getColor(
                                activity.mContext,
                                com.jalnevel.module.common.R.color.color_009BFF
                        )
                )
            } else {
                holder.tvSubject!!.setTextColor(
                        ContextCompat.getColor(
                                activity.mContext,
                                android.R.color.white
                        )
                )
            }
            return convertView!!
        }
}
