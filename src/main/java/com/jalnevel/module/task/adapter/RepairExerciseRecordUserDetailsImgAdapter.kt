/*
 * Binds each FileTypeBean to an image cell: type 2 items get the marker icon and a preview frame,
 * and everything else loads its path directly. Tapping the picture sends the item, its current
 * position, the view and operation 0 to the optional callback.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.task.databinding.RepairRecordFileItemBinding

class RepairExerciseRecordUserDetailsImgAdapter(private val mContext: Context, override val callback: ((FileTypeBean, position: Int, view: View, operation: Int) -> Unit)?
) : BaseBindingQuickAdapter<FileTypeBean, RepairRecordFileItemBinding>(RepairRecordFileItemBinding::inflate){

    override fun convert(holder: BaseBindingHolder<RepairRecordFileItemBinding>, item: FileTypeBean) {
        holder.binding.apply {
            this.typeImg.visibleOrGone(item.type == 2)
            // type 2 is a video: load a frame of it as the preview
            if (item.type == 2){
                // The frame-request suffix is appended to item.path as-is, so the request is built
                // from whatever path the bean carries.
                img.glide(mContext, item.path + "?vframe/jpg/offset/1")
            }else{
                img.glide(mContext, item.path)
            }
            img.setOnClickListener {
                // bindingAdapterPosition is read when the tap happens, not at bind time, so moves
                // after binding are reflected.
                callback?.invoke(item, holder.bindingAdapterPosition, it, 0)
            }
        }

    }
}
