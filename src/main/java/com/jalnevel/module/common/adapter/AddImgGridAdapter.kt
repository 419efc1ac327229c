/*
 * Shows a grid of picked images and videos, optionally followed by one trailing "add" cell, and
 * reports taps through a single callback. The item count and view type together decide whether
 * that extra cell exists: it is appended only while editing is on and fewer than maxNum files are
 * held. Both holder types inflate the same layout and show or hide different parts of it.
 * Replacing data or toggling editability refreshes the whole grid.
 */
package com.jalnevel.module.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.jalnevel.module.common.R
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.lib_base.bean.FileTypeBean

/**
 * The callback receives the adapter position, a type code and the tapped view: 0 is a tap on a
 * file's image, 1 on its delete button, 2 on the add cell. A styleType of 1 swaps the add cell's
 * center icon and hides its text.
 */
class AddImgGridAdapter(
    val mContext: Context,
    var editable: Boolean = true,
    var maxNum: Int = 9,
    var mSurplusNum: Int = 9,
    var styleType: Int = 0,
    val callback: (position: Int, type: Int, v: View) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list redraws the whole grid, but changing the current list in place does not
     * notify by itself.
     */
    var data: MutableList<FileTypeBean> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * 设置是否可编辑
     */
    fun setEditableV2(enableEdit: Boolean) {
        editable = enableEdit
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_TWO) {
            AnoViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.add_img_grid_item,
                    parent,
                    false
                ).apply {
                    // This runs only when a holder is created, so a later styleType change affects
                    // only holders created after it.
                    if (styleType == 1) {
                        findViewById<AppCompatImageView>(R.id.imgCenter).setImageResource(R.mipmap.join_org_add_img)
                        findViewById<View>(R.id.addText).gone()
                    }
                }
            )
        } else {
            ViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.add_img_grid_item,
                    parent,
                    false
                ).apply {
                    if (styleType == 1) {
                        findViewById<AppCompatImageView>(R.id.imgCenter).setImageResource(R.mipmap.join_org_add_img)
                        findViewById<View>(R.id.addText).gone()
                    }
                }
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AnoViewHolder) {
            holder.delImg.gone()
            holder.addLinear.visible()
            // With maxNum 9 and mSurplusNum 5, add_img2 is formatted with 5. With mSurplusNum 9 or
            // 0, the plain add_img text is used.
            if (mSurplusNum == maxNum || mSurplusNum == 0) {
                holder.addText.text = mContext.getString(R.string.add_img)
            } else {
                holder.addText.text = mContext.getString(R.string.add_img2, mSurplusNum)
            }
            holder.imageView.setOnClickListener {
                callback.invoke(position, 2, it)
            }
        } else if (holder is ViewHolder) {
            // Only positions below data.size reach this branch. While editing, getItemViewType
            // maps every position past the list to ITEM_TWO.
            val fileTypeBean = data[position]
            holder.addLinear.gone()
            holder.delImg.visibleOrGone(editable)
            holder.delImg.setOnClickListener {
                callback.invoke(position, 1, it)
            }
            // Entries of type 2 are treated as videos: they get the video overlay and a preview
            // image in place of the file itself.
            if (fileTypeBean.type == 2) {
                // For a path containing "http", a fixed query suffix is appended. Otherwise
                // thumbnailPath is used, or an empty string when it is null.
                val iconPath = if (fileTypeBean.path?.contains("http") == true) {
                    "${fileTypeBean.path}?vframe/jpg/offset/1"
                } else {
                    fileTypeBean.thumbnailPath ?: ""
                }
                holder.videoImg.visible()
                holder.imageView.glide(mContext, iconPath)
            } else {
                holder.videoImg.gone()
                holder.imageView.glide(mContext, fileTypeBean.path ?: "")
            }
            holder.imageView.setOnClickListener {
                callback.invoke(position, 0, it)
            }
        }
    }

    override fun getItemCount(): Int {
        // When editable with maxNum 9, 3 files give 4 items, and the last one is the add cell.
        // With 9 files, or when not editable, the count is just data.size.
        return if (editable && data.size < maxNum) {
            data.size + 1
        } else {
            data.size
        }
    }


    override fun getItemViewType(position: Int): Int {
        // Any position at or past data.size is the add cell. With 3 files, position 3 yields
        // ITEM_TWO.
        return if (editable && position > data.size - 1) ITEM_TWO else ITEM_ONE
    }

    /**
     * This only stores the number, so the label changes the next time the add cell is bound.
     */
    fun setSurplusNum(num: Int) {
        mSurplusNum = num
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.img)
        val videoImg: ImageView = view.findViewById(R.id.video_img)
        val delImg: ImageView = view.findViewById(R.id.del_img)
        val addLinear: LinearLayout = view.findViewById(R.id.addLinear)
    }

    inner class AnoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.img)
        val addLinear: LinearLayout = view.findViewById(R.id.addLinear)
        val addText: TextView = view.findViewById(R.id.addText)
        val delImg: ImageView = view.findViewById(R.id.del_img)
    }

    companion object {
        private const val ITEM_ONE = 1
        private const val ITEM_TWO = 2
    }

}
