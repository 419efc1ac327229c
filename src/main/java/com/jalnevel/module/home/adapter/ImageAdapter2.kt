/*
 * Turns a list of BannerBean into banner pages, each inflated from banner_img_item3, with the
 * image's pic loaded in onBindView. A tap on the image calls the listener registered through
 * setOnItemClickListener without saying which page was tapped.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.home.R
import com.jalnevel.module.home.bean.BannerBean
import com.youth.banner.adapter.BannerAdapter

class ImageAdapter2(
    private val context: Context,
    mDatas: List<BannerBean>,
    private val roundCornerImg: Boolean = true
) : BannerAdapter<BannerBean, ImageAdapter2.BannerViewHolder>(mDatas) {
    private val mInflater by lazy { LayoutInflater.from(context) }
    private var listener: OnItemClickListener? = null

    inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * banner_img_item3 must contain a view with id image_view for this lookup to find the
         * image.
         */
        val imageView: ImageView = itemView.findViewById(R.id.image_view)
    }

    interface OnItemClickListener {
        fun onItemClick()
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = mInflater.inflate(R.layout.banner_img_item3, parent, false)

        return BannerViewHolder(view)
    }

    override fun onBindView(
        holder: BannerViewHolder,
        data: BannerBean,
        position: Int,
        size: Int
    ) {
        holder.imageView?.glide(context, data.pic)
        // The position goes only into the view tag, because onItemClick receives nothing.
        holder.imageView?.setTag(position)
        holder.imageView?.setOnClickListener {
            // The field is read on each tap, so a null listener at that moment makes the tap do
            // nothing.
            listener?.onItemClick()
        }
    }
}
