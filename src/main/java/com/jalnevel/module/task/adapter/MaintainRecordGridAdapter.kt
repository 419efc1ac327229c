/*
 * Shows a grid of image and video attachments, with an extra "add" tile at the end while the grid
 * is editable. getItemCount and getItemViewType work together so that, when editing, the one
 * position past the data becomes the add tile. Every tap goes to the single callback as (position,
 * action, view). The action is 0 for opening an item, 1 for its delete icon and 2 for the add
 * tile. Replacing data or calling setEditableV2 redraws the whole grid, which keeps the positions
 * captured in click listeners in step with the list.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.jalnevel.module.common.R
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.lib_base.bean.FileTypeBean

/**
 * editable is a public var, so assigning it directly triggers no redraw; setEditableV2 is the call
 * that also refreshes the grid.
 */
class MaintainRecordGridAdapter(
    val mContext: Context,
    var editable: Boolean = true,
    val callback: (Int, Int, View) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Only assigning a new list through this setter refreshes the grid; mutating the list in place
     * does not.
     */
    var data: MutableList<FileTypeBean> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun setEditableV2(enableEdit: Boolean) {
        editable = enableEdit
        notifyDataSetChanged()
    }

    companion object {
        private const val ITEM_ONE = 1
        private const val ITEM_TWO = 2
    }


    /**
     * Holder for a real attachment; it also carries the play badge used for videos.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.img)
        val videoImg: ImageView = itemView.findViewById(R.id.video_img)
        val delImg: ImageView = itemView.findViewById(R.id.del_img)

    }

    /**
     * Holder for the add tile; it reuses the same item layout but never shows the play badge.
     */
    inner class AnoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.img)
        val delImg: ImageView = itemView.findViewById(R.id.del_img)
    }

    /**
     * Both view types inflate the same layout and differ only in which views the holders look up
     * and use.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_TWO) {
            AnoViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.maintain_record_grid_item, parent, false
                )
            )
        } else {
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.maintain_record_grid_item, parent, false))
        }


    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The add tile hides its delete icon and uses a fixed background instead of a loaded
        // image.
        if (holder is AnoViewHolder) {
            holder.delImg.gone()
            holder.imageView.setBackgroundResource(R.mipmap.record_add_img)

            holder.imageView.setOnClickListener {
                // The position is fixed at bind time; action 2 tells the callback the add tile was
                // tapped.
                callback.invoke(position, 2, it)
            }
        } else if (holder is ViewHolder) {
            val bean = data[position]

            // Delete icons show only while editable; action 1 identifies a delete tap.
            holder.delImg.visibleOrGone(editable)
            holder.delImg.setOnClickListener {
                callback.invoke(position, 1, it)
            }
            // Type 2 is handled as a video: the play badge is shown and a thumbnail is loaded
            // instead of the file itself.
            if (bean.type == 2) {
                // Remote videos use a frame grab from the server as thumbnail
                val path = if ((bean.path ?: "").contains("http")) {
                    "${bean.path}?vframe/jpg/offset/1"
                } else {
                    // Any path without "http" is treated as local and uses thumbnailPath, falling
                    // back to an empty string when it is null.
                    bean.thumbnailPath ?: ""
                }
                holder.videoImg.visible()
                holder.imageView.glide(mContext, path)
            } else {
                holder.videoImg.gone()
                holder.imageView.glide(mContext, bean.path ?: "")
            }

            holder.imageView.setOnClickListener {
                callback.invoke(position, 0, it)
            }

        }
    }

    override fun getItemCount(): Int {
        // With three items the count is four while editable and three otherwise; with no items it
        // is one (the add tile only) or zero.
        return if (editable) {
            data.size + 1
        } else {
            data.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With three items, position 3 is past the last index of 2, so it gets ITEM_TWO. With no
        // items, position 0 is past -1, so the add tile is the only cell.
        return if (editable && (position > data.size - 1)) {
            ITEM_TWO
        } else {
            ITEM_ONE
        }
    }
}
