/*
 * Lists playback speeds as labels such as 1.5X and colours the selected one differently from the
 * rest. It resizes every row so that listSize rows, margins included, fill the RecyclerView's
 * inner height.
 */
package com.jalnevel.module.course.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalnevel.module.common.R
import com.jalnevel.module.course.bean.VideoSpeedEntity
import com.jalnevel.module.course.databinding.ItemVideoSpeedBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class VideoSpeedAdapter(private val mContext: Context,private val listSize:Int) : BaseBindingQuickAdapter<VideoSpeedEntity, ItemVideoSpeedBinding>(ItemVideoSpeedBinding::inflate) {

    override fun convert(
        holder: BaseBindingHolder<ItemVideoSpeedBinding>,
        item: VideoSpeedEntity
    ) {

        holder.binding_2.name.text=item.speed.toString()+"X"
        // Both branches set a colour, so a recycled row drops the previous item's selection
        // colour.
        if(item.select){
            holder.binding_2.name.setTextColor(ContextCompat.getColor(mContext,R.color.color_499FFD))
        }else{
            holder.binding_2.name.setTextColor(ContextCompat.getColor(mContext,R.color.white))
        }

        // Posting defers the sizing until after layout, when the parent RecyclerView has its
        // measured height.
        holder.itemView.post {
            //list recyclerView的总高度
            val recyclerHeight =(holder.itemView.parent as RecyclerView).let {
               it.height-(it.paddingTop+it.paddingBottom);
            }
            //计算出除去margin剩余的空间高度,平均分配给每个item
            val freeHeight = recyclerHeight - listSize * (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).let {
                it.topMargin + it.bottomMargin
            }
            holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
                // Continuing the example, each row gets 500 / 4 = 125px, and integer division
                // drops any remainder.
                height = freeHeight / listSize
            }
        }
    }
}
