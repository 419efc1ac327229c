/*
 * Binds each TrainingRecordBean to a list row showing the coach name, the creation time formatted
 * by timestampToString, and a pass or no-pass image. A tap on the row's constraint layout forwards
 * the item, its current position, the view and action code 0 to the optional callback.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.R
import com.jalnevel.module.task.bean.TrainingRecordBean
import com.jalnevel.module.task.databinding.TrainingRecordListItemBinding

class TrainingRecordListAdapter(private val mContext: Context,
                                override val callback: ((item: TrainingRecordBean, position: Int, view: View, type: Int) -> Unit)?) :
    BaseBindingQuickAdapter<TrainingRecordBean, TrainingRecordListItemBinding>(TrainingRecordListItemBinding::inflate) {
    override fun convert(
        holder: BaseBindingHolder<TrainingRecordListItemBinding>,
        item: TrainingRecordBean
    ) {
        holder.binding.apply {
            // A null coach name becomes an empty string.
            teacherNameTv.text = item.coachName ?: ""
            timeTv.text = item.createTime.timestampToString()
            // Only pass equal to 1 shows the pass image; 0 or any other value shows the no-pass
            // image.
            stateImg.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    if (item.pass == 1) R.mipmap.train_pass_img else R.mipmap.train_no_pass_img
                )
            )

            constraintLayout.setOnClickListener {
                callback?.invoke(item,holder.adapterPosition,it,0)
            }
        }
    }

}
