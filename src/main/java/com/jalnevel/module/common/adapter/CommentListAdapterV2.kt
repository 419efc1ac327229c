/*
 * Binds one comment to a list row: avatar, user name, star count and rating, formatted time,
 * location, text and an optional three-column grid of attachments. Every field is reassigned on
 * each bind, and the grid gets a new layout manager and adapter each time, so a recycled row shows
 * only the current comment. A tap on a grid cell goes to clickListener with the comment's image
 * list, the tapped position, the inner RecyclerView and the tapped view.
 */
package com.jalnevel.module.common.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.CommentEntity
import com.jalnevel.module.common.databinding.CommentListItemV2Binding
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.toPx
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.view.GridSpaceItemDecorationV2
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.lib_base.bean.FileTypeBean

/**
 * clickListener may be null, in which case taps on grid cells do nothing.
 */
class CommentListAdapterV2(
    private val mContext: Context,
    val clickListener: ((List<String>, Int, RecyclerView, View) -> Unit)?,
    override val callback: ((data: CommentEntity, type: Int, view: View, position: Int) -> Unit)?
) :
    BaseBindingQuickAdapter<CommentEntity, CommentListItemV2Binding>(
        CommentListItemV2Binding::inflate
    ) {

    override fun convert(
        holder: BaseBindingHolder<CommentListItemV2Binding>,
        item: CommentEntity
    ) {
        holder.binding_2.run {
            headImg.glide(
                mContext,
                R.mipmap.default_avatar,
                item.avatar ?: ""
            )
            userNameTv.text = item.userName ?: ""
            // stars feeds both the text and the rating bar, e.g. 4.5 shows "4.5" and four and a
            // half stars.
            starTv.text = item.stars.toString()
            ratingbar.rating = item.stars
            timeTv.text = TimeUtils.getTimeString2(item.createTime)
            run {
                // Only the text before the first comma is shown, e.g. "A,B" shows "A"; a first
                // part that reads "null" is replaced by the unknown string.
                val list = (item.ipLocation ?: "").split(",")
                if (list.isNotEmpty()) {
                    addressTv.text = if (list[0] == "null") {
                        mContext.getString(R.string.unknown2)
                    } else {
                        list[0]
                    }
                } else {
                    addressTv.text = mContext.getString(R.string.unknown2)
                }
            }
            // The text is assigned even when hidden, so a recycled row never keeps the previous
            // comment's text.
            contentTv.visibleOrGone(item.commentContent?.content?.isNotEmpty() == true)
            contentTv.text = item.commentContent?.content ?: ""
            val size = item.commentContent?.imgs?.size ?: 0
            // Whether the grid shows depends on the imgs count, while the cells below are filled
            // from files.
            if (size > 0) {
                recyclerView.visible()
                // 创建一个GridLayoutManager，设置为3列
                val layoutManager = GridLayoutManager(context, 3)
                //设置垂直滚动方向
                layoutManager.orientation = GridLayoutManager.VERTICAL
                //给RecyclerView添加ItemDecoration，间距为4；复用的条目已添加过则不再重复添加
                if (recyclerView.itemDecorationCount == 0) {
                    recyclerView.addItemDecoration(GridSpaceItemDecorationV2(3, 4.toPx(), false))
                }
                // With nested scrolling off, the inner grid does not scroll on its own inside the
                // outer list.
                recyclerView.isNestedScrollingEnabled = false
                recyclerView.layoutManager = layoutManager
                // The tap handler reports the position within the grid together with the comment's
                // full imgs list, or an empty list when that is null.
                val myAdapter =
                    MultiImageAdapter(mContext, size - 3) { _, position, view, _ ->
                        clickListener?.invoke(
                            item.commentContent?.imgs ?: arrayListOf<String>(),
                            position,
                            recyclerView,
                            view!!
                        )
                    }

                // At most three files are shown: with 5 files, subList(0, 3) keeps the first
                // three, and toMutableList works on a copy, so the item's own list is left as it
                // is.
                val filesSize = item.commentContent?.files?.size ?: 0
                val files = item.commentContent?.files ?: arrayListOf<FileTypeBean>()
                myAdapter.setNewInstance(
                    if (filesSize > 3) {
                        files.toMutableList().subList(0, 3)
                    } else {
                        files.toMutableList()
                    }
                )
                recyclerView.adapter = myAdapter
            } else {
                recyclerView.gone()
            }
        }
    }

}
