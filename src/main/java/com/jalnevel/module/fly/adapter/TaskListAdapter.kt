/*
 * Binds timetable rows with subject name, content and a status text, and passes taps on the row to
 * the callback given to the constructor. The status view's colour and background are picked by
 * comparing the status text with a string resource.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.fly.bean.TimeTableBean
import com.jalnevel.module.fly.databinding.TaskListItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class TaskListAdapter(
    private val mContext: Context,
    override val callback: ((T: TimeTableBean, position: Int, itemView: View?, status: Int) -> Unit)?
) : BaseBindingQuickAdapter<TimeTableBean, TaskListItemBinding>(
    TaskListItemBinding::inflate
) {
    override fun convert(
        holder: BaseBindingHolder<TaskListItemBinding>,
        item: TimeTableBean
    ) {
        holder.binding.run {
            // Only the last row hides its divider. With 4 rows, position 3 alone has none.
            line.visibleOrGone(holder.adapterPosition != data.size - 1)
            subjectTv.text = item.subjectContent?.name ?: ""
            nameTv.text = item.content ?: ""
            // The status is matched against the string resource for the current locale. Any other
            // wording, or a null status, falls to the grey branch.
            if (item.status == mContext.getString(R.string.have_complete)) {
                statusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_34DB68))
                statusTv.setBackgroundResource(R.drawable.green_fill_shape2)
            } else {
                statusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                statusTv.setBackgroundResource(R.drawable.gray_fill_shape2)
            }
            statusTv.text = item.status

            linear.setOnClickListener {
                // adapterPosition is read when the tap happens, not at bind time. The last
                // argument is always 0 here, and a null callback makes the tap do nothing.
                callback?.invoke(item, holder.adapterPosition, it, 0)
            }
        }
    }
}
