/*
 * Binds one cell of a post's image strip: it picks the picture source by media type, sets rounded
 * corners and a stroke by the cell's position, and overlays a "+N" count on the third cell. Corner
 * rules use the oldImgs size passed at construction, while cell height and the square ratio use
 * the adapter's own data list, so both should describe the same set. Taps go to callback with the
 * item, its position and the tapped view.
 */
package com.jalnevel.module.common.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.common.databinding.PostImgItemV2Binding
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.toPx
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.lib_base.bean.FileTypeBean

/**
 * otherNum is the number drawn on the third cell as "+N"; zero or less hides that overlay.
 */
class PostListImgAdapter(
    private val mContext: Context,
    private val oldImgs: List<FileTypeBean>? = null,
    private val otherNum: Int = 0,
    override val callback: ((FileTypeBean, Int, View?, Int?) -> Unit)? = null
) :
    BaseBindingQuickAdapter<FileTypeBean, PostImgItemV2Binding>(PostImgItemV2Binding::inflate) {

    override fun convert(holder: BaseBindingHolder<PostImgItemV2Binding>, item: FileTypeBean) {
        var strImg = ""
        // type 0: image, type 2: video
        when (item.type) {
            0 -> {
                strImg = item.path ?: ""
            }

            2 -> {
                // Remote video paths get a query suffix appended and are loaded as an image, while
                // a non-http path falls back to the stored thumbnailPath.
                strImg = if (item.path?.contains("http") == true) {
                    "${item.path}?vframe/jpg/offset/1"
                } else {
                    item.thumbnailPath ?: ""
                }
            }
        }

        holder.binding.run {
            videoImg.visibleOrGone(item.type == 2)
            // Branch order matters: a single image is checked first so it gets all four corners.
            // With 3 images, cell 0 gets left corners, cell 1 none, and cell 2 right corners
            // through the last-cell branch. With 5 images the last-cell branch is skipped, so cell
            // 2 takes right corners through the position-2 branch and cells 3 and 4 get none.
            when {
                oldImgs?.size == 1 -> {
                    strokeImg.setImageDrawable(
                        ContextCompat.getDrawable(
                            mContext,
                            R.drawable.gray_stroke_shape4_f3f3
                        )
                    )
                    imgView.setAllRadius(4.toPx().toInt())
                }

                holder.layoutPosition == 0 -> {
                    strokeImg.setImageDrawable(
                        ContextCompat.getDrawable(
                            mContext,
                            R.drawable.gray_stroke_shape4_f3f3_left
                        )
                    )
                    imgView.setLeftRadius(4.toPx().toInt())
                }

                // When oldImgs is null its size falls back to 0 and the target is -1, so this
                // branch never matches.
                holder.layoutPosition == (oldImgs?.size ?: 0) - 1 && (oldImgs?.size ?: 0) <= 3 -> {
                    strokeImg.setImageDrawable(
                        ContextCompat.getDrawable(
                            mContext,
                            R.drawable.gray_stroke_shape4_f3f3_right
                        )
                    )
                    imgView.setRightRadius(4.toPx().toInt())
                }

                holder.layoutPosition == 2 -> {
                    strokeImg.setImageDrawable(
                        ContextCompat.getDrawable(
                            mContext,
                            R.drawable.gray_stroke_shape4_f3f3_right
                        )
                    )
                    imgView.setRightRadius(4.toPx().toInt())
                }

                else -> {
                    strokeImg.setImageDrawable(null)
                    // Clears both the stroke and the radius because a recycled holder may keep the
                    // corners of another position.
                    imgView.setAllRadius(0)
                }
            }
            imgView.glide(mContext, strImg)
            itemLayout.layoutParams = itemLayout.layoutParams.apply {
                // A lone image fills its parent's height; with several images the cell wraps and
                // the 1:1 ratio set below makes it square.
                height = if (data.size == 1) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            }
            itemLayout2.layoutParams = itemLayout2.layoutParams.apply {
                height = if (data.size != 1) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
            }
            strokeImg.visibleOrGone(strImg.isNotEmpty())
            imgLayout.layoutParams = (imgLayout.layoutParams as ConstraintLayout.LayoutParams)
                .apply { dimensionRatio = if (data.size != 1) "1:1" else "" }

            // Only the cell at position 2 sets the overlay views' visibility and text.
            if (holder.layoutPosition == 2) {
                otherImgNumTv.visibleOrGone(otherNum > 0)
                otherNumBgImg.visibleOrGone(otherNum > 0)
                if (otherNum > 0) {
                    otherImgNumTv.text = "+${otherNum}"
                }
            }

            imgView.setOnClickListener {
                // The last argument is always passed as 0 here.
                callback?.invoke(item, holder.layoutPosition, it, 0)
            }
        }
    }
}
