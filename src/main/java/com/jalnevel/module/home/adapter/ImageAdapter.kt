/*
 * Turns a list of BannerBean into banner pages. onCreateHolder inflates one of two layouts chosen
 * by roundCornerImg, BannerViewHolder looks up image_view in it, and onBindView loads data.pic and
 * routes taps to the listener given to setOnItemClickListener.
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

class ImageAdapter(
    private val context: Context,
    mDatas: List<BannerBean>,
    private val roundCornerImg:Boolean=true
) : BannerAdapter<BannerBean, ImageAdapter.BannerViewHolder>(mDatas) {
    private val mInflater by lazy { LayoutInflater.from(context) }
    private var listener: OnItemClickListener? = null
    inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both banner_img_item and banner_img_item2 need a view with id image_view for this
         * lookup.
         */
        val imageView: ImageView = itemView.findViewById(R.id.image_view)
    }

    interface OnItemClickListener {
        fun onItemClick()
    }

    fun setOnItemClickListener(listener:OnItemClickListener?){
        this.listener=listener
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = if(roundCornerImg){
            mInflater.inflate(R.layout.banner_img_item, parent, false)
        }else{
            mInflater.inflate(R.layout.banner_img_item2, parent, false)
        }

        return BannerViewHolder(view)
    }

    override fun onBindView(
        holder: BannerViewHolder,
        data: BannerBean,
        position: Int,
        size: Int
    ) {
        holder.imageView.glide(context, data.pic)
        // onItemClick takes no arguments, so the page position is kept only as the image's tag.
        holder.imageView.setTag(position)
        holder.imageView.setOnClickListener {
            // The listener field is read at tap time, so a listener set or cleared after binding
            // still applies; while it is null, taps do nothing.
            listener?.onItemClick()
        }
    }
}
