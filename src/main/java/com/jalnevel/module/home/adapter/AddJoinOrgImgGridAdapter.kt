/*
 * Backs a grid of image URLs that can be viewed, deleted or extended with a trailing add cell.
 * Item count and view type are both derived from editable, data.size and maxNum, so the add cell
 * appears only while editing and below the limit. Every tap goes through the single callback with
 * the bound position, a type code and the tapped view. The host is expected to change data, which
 * redraws the whole grid.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.home.R

class AddJoinOrgImgGridAdapter(val mContext: Context, var editable: Boolean = true,
                               var maxNum: Int = 9, var mSurplusNum: Int = 9, val callback: (position: Int, type: Int, v: View) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list redraws every cell; changes made inside the current list are not
     * noticed by this setter.
     */
    var data : MutableList<String> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    companion object {
        private const val ITEM_ONE = 1  //正常的图片
        private const val ITEM_TWO = 2  //多一个加号的图片
    }

    /**
     * Toggling editing changes both the item count and the view types, so a full refresh is
     * needed.
     */
    fun setEditableV2(enableEdit: Boolean) {
        editable = enableEdit
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_TWO) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.add_join_img_grid_item, parent, false)
            AnoViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.add_join_img_grid_item, parent, false)
            ViewHolder(view)
        }

    }

    /**
     * Callback type codes are 0 for tapping a picture, 1 for its delete icon and 2 for the add
     * cell, whose delete icon stays hidden.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AnoViewHolder -> {
                holder.delImg.gone()
                holder.imageView.setOnClickListener {
                    callback(position, 2, it)
                }
            }
            is ViewHolder -> {
                val url = data[position]
                holder.delImg.visibleOrGone(editable)
                holder.delImg.setOnClickListener {
                    callback(position, 1, it)
                }
                glide(holder.imageView, mContext, url)
                holder.imageView.setOnClickListener {
                    callback(position, 0, it)
                }
            }
        }
    }

    /**
     * Example: with editing on, maxNum 9 and 3 URLs there are 4 cells; with 9 URLs, or with
     * editing off, the count equals data.size.
     */
    override fun getItemCount() = if (editable && data.size < maxNum) data.size + 1 else data.size

    /**
     * Only the index one past the last URL can exceed data.size - 1, so exactly that cell becomes
     * the add cell, and with editing off every cell is a picture.
     */
    override fun getItemViewType(position: Int) = if (editable && position > data.size - 1) ITEM_TWO else ITEM_ONE

    fun setSurplusNum(num: Int){
        mSurplusNum = num
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.img)
        val delImg: ImageView = itemView.findViewById(R.id.delImg)
    }

    inner class AnoViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.img)
        val delImg: ImageView = itemView.findViewById(R.id.delImg)
    }
}
