/*
 * Binds FileTypeBean items to thumbnail cells, each with an optional delete button and a video
 * marker. Items of type 2 are videos: a path containing "http" loads that path with a fixed frame
 * query appended, and any other video loads its thumbnailPath. Every other item loads its own
 * path. Each cell stores its bind-time position in the view tags. Delete removes that item and
 * reports the new size to the listener, while a thumbnail click posts event 2001. getPaths
 * collects only type-0 paths.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.task.databinding.ImgItemBinding

class ImageGridAdapter(private val mContext: Context, val isDelete: Boolean) :
    BaseBindingQuickAdapter<FileTypeBean, ImgItemBinding>(ImgItemBinding::inflate) {

    override fun convert(holder: BaseBindingHolder<ImgItemBinding>, item: FileTypeBean) {
        val binding = holder.binding
        // Type 2 is the only value treated as a video here.
        if (item.type == 2) {
            val videoPath = item.path ?: ""
            // Remote videos use the first frame as thumbnail, local ones their stored thumbnail
            val path = if (videoPath.contains("http")) {
                "$videoPath?vframe/jpg/offset/1"
            } else {
                item.thumbnailPath ?: ""
            }
            binding.imgView.glide(context!!, path)
        } else {
            val path = item.path ?: ""
            binding.imgView.glide(context!!, path)
        }
        // Both branches set the visibility because recycled holders keep the previous item's
        // state.
        if (isDelete) {
            binding.delImg.visibility = View.VISIBLE
        } else {
            binding.delImg.visibility = View.GONE
        }
        binding.videoImg.visibility = if (item.type == 2) {
            android.view.View.VISIBLE
        } else {
            android.view.View.GONE
        }
        // The click handler reads this tag back rather than capturing the position when the
        // listener is created.
        binding.delImg.tag = holder.bindingAdapterPosition
        binding.delImg.setOnClickListener {
            removeAt((it.tag!! as Int))
            // The listener gets the size after the removal, so with 3 items one delete reports 2.
            listener?.onDelete(data.size)

        }
        binding.imgView.tag = holder.bindingAdapterPosition
        binding.imgView.setOnClickListener {

            //2001 预览视频和相片
            val index = (it.tag!! as Int)
            val pathList = mutableListOf<String>()
            // Every item is listed, videos included, and null paths become empty strings, so the
            // posted index lines up with the list.
            data?.forEach {
                pathList.add(it.path ?: "")
            }

            IEventBus.post(IMessageEvent(2001, arrayOf(it, index, pathList)))
        }

    }

    fun getPaths(): MutableList<String> {
        val filePaths = mutableListOf<String>()
        if (MyTextUtil.isValidate(data)) {
            data.forEach {
                // Only type 0 is collected, so videos (type 2) and any other type are left out.
                if (it.type == 0) {
                    filePaths.add(it.path ?: "")
                }
            }
        }
        return filePaths
    }

    interface OnDeleteListener {
        fun onDelete(size: Int)
    }

    /**
     * It stays null until setOnDeleteListener is called, and the safe call then skips the
     * notification.
     */
    var listener: OnDeleteListener? = null

    fun setOnDeleteListener(listener: OnDeleteListener?) {
        this.listener = listener
    }

}
