/*
 * Binds each student row of an appointment list from its entity: avatar, student name and licence
 * name, a divider between rows, and a status label that depends on the adapter's type. With type 0
 * the label text and colour come from the status code, and with type 1 the label is hidden. The
 * sync, temporary and selection icons are turned off on every bind, so a recycled holder never
 * shows them.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.fly.bean.TaskAppointmentStudentEntity
import com.jalnevel.module.fly.databinding.ItemRecentBringFly3Binding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

/**
 * type is fixed when the adapter is built, so every row takes the same branch of the when below. A
 * value other than 0 or 1 leaves itemStatus as the layout or the holder's last bind left it.
 */
class TaskAppointmentStudentAdapter(private val mContext: Context, private val type: Int = 0) :
    BaseBindingQuickAdapter<TaskAppointmentStudentEntity, ItemRecentBringFly3Binding>(
        ItemRecentBringFly3Binding::inflate
    ) {
    override fun convert(
        holder: BaseBindingHolder<ItemRecentBringFly3Binding>,
        item: TaskAppointmentStudentEntity
    ) {
        holder.binding.run {
            ivSyncCloud.gone()
            //行线
            if (holder.adapterPosition != data.size - 1)
                // Every row but the last gets the divider. With 3 items, positions 0 and 1 call
                // visible() and position 2 calls invisible(). Both branches set the state, so a
                // reused holder is always corrected.
                line.visible()
            else
                line.invisible()

            ivTemporary.gone()
            //头像
            glide(itemAvatar, mContext, R.mipmap.default_avatar, item.avatar)
            itemName.text = item.studentName
            itemLicense.text = item.licenseName

            when (type) {
                0 -> {
                    // Only status codes 0, 5, 2, 3 and 4 set a label and colour. Any other code
                    // clears the label.
                    when (item.status) {
                        0 -> {
                            itemStatus.text = mContext.getString(R.string.no_sign_up)
                            itemStatus.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                        }
                        5 -> {
                            itemStatus.text = mContext.getString(R.string.no_exam)
                            itemStatus.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                        }
                        2 -> {
                            itemStatus.text = mContext.getString(R.string.exam_wait_start3)
                            itemStatus.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                        }
                        3 -> {
                            itemStatus.text = mContext.getString(R.string.examing)
                            itemStatus.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                        }
                        // Finished (4) is the only status not drawn in white.
                        4 -> {
                            itemStatus.text = mContext.getString(R.string.title_finished)
                            itemStatus.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.color_62CB7B
                                )
                            )
                        }
                        else -> {
                            // The text colour is not set here, so it keeps whatever this holder
                            // last had. With empty text this has no visible effect.
                            itemStatus.text = ""
                        }
                    }
                }
                1 -> {
                    itemStatus.gone()
                }
            }
            ivSelected.gone()
        }
    }
}
