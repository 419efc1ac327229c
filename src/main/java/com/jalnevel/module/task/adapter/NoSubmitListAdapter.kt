/*
 * Shows each student as a row with an avatar and a name. The glide call gets default_avatar along
 * with the student's picture. Taps anywhere on the row are passed to the callback given in the
 * constructor, and nothing happens if that callback is null.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.TaskStateStudentChildBean
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.databinding.NoSubmitListItemBinding

class NoSubmitListAdapter(
    private val mContext: Context, override val callback: ((TaskStateStudentChildBean, position: Int, view: View, type: Int) -> Unit)?
) : BaseBindingQuickAdapter<TaskStateStudentChildBean, NoSubmitListItemBinding>(NoSubmitListItemBinding::inflate) {

    override fun convert(holder: BaseBindingHolder<NoSubmitListItemBinding>, item: TaskStateStudentChildBean) {
        holder.binding.apply {
            headImg.glide(mContext, R.mipmap.default_avatar, item.studentHeadPic)
            nameTv.text = item.studentName
            // The tag and the arrow are shown together only when redoTask is 0, and any other
            // value hides both.
            tagText.visibleOrGone(item.redoTask == 0 )
            arrowImg.visibleOrGone(item.redoTask == 0 )
            constraint.setOnClickListener {
                // The type argument is always 0, and the position is read at tap time.
                callback?.invoke(item, holder.adapterPosition, it, 0)
            }
        }

    }

}
