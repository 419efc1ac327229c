/*
 * Renders FileTypeBean entries as tiles, where type 0 is a picture and type 2 is a video shown as
 * a still frame with a video marker. Each bind picks a load path by type, resets the recycled
 * holder's visibility, loads the path with glide, and may overlay the extra-count badge. Taps go
 * to the optional callback with the item, position, view and 0.
 */
package com.jalnevel.module.common.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.jalnevel.module.common.databinding.ImgItem2Binding
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.lib_base.bean.FileTypeBean

/**
 * 多图片显示
 */
class MultiImageAdapter(
    private val mContext: Context,
    val num: Int,
    override val callback: ((FileTypeBean, Int, View, Int) -> Unit)?
) :
    BaseBindingQuickAdapter<FileTypeBean, ImgItem2Binding>(
        ImgItem2Binding::inflate
    ) {
    override fun convert(holder: BaseBindingHolder<ImgItem2Binding>, item: FileTypeBean) {
        holder.binding.apply {
            imgView.setOnClickListener {
                callback?.invoke(item, holder.bindingAdapterPosition, it, 0)
            }
            // Remote video paths (those containing "http") get a frame query appended, local
            // videos fall back to thumbnailPath, and unknown types load an empty path.
            val path = when (item.type) {
                0 -> {
                    item.path ?: ""
                }
                2 -> {
                    val p = item.path ?: ""
                    if (p.contains("http")) {
                        "${p}?vframe/jpg/offset/1"
                    } else {
                        item.thumbnailPath ?: ""
                    }
                }
                else -> {
                    ""
                }
            }
            imgView.visibility = View.VISIBLE
            mJzVideo.visibility = View.GONE
            when (item.type) {
                0 -> {
                    videoImg.visibility = View.GONE
                }
                2 -> {
                    videoImg.visibility = View.VISIBLE
                }
            }
            imgView.scaleType = ImageView.ScaleType.CENTER_CROP
            imgView.glide(context, path)

            // Only the third tile (position 2) carries the badge: num 4 shows "+4", while num 0
            // hides it.
            if (holder.bindingAdapterPosition == 2 && num > 0) {
                otherImgNumTv.visibility = View.VISIBLE
                otherImgNumTv.text = "+$num"
            } else {
                otherImgNumTv.visibility = View.GONE
            }
        }
    }
}
