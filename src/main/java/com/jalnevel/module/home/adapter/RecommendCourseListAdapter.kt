/*
 * Binds recommended-course cards with name, star rating, cover image and price or free label. Taps
 * are forwarded through the optional callback.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.home.databinding.RecommendCourseListItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

/**
 *  适配器 推荐课程列表
 */
class RecommendCourseListAdapter(private val mContext: Context,
                                 private val isLicenseTrain:Boolean = false,
                                 override val callback: ((CourseEntity, Int, View, Int) -> Unit)?)
    :BaseBindingQuickAdapter<CourseEntity,RecommendCourseListItemBinding>(RecommendCourseListItemBinding::inflate)
{
    override fun convert(
        holder: BaseBindingHolder<RecommendCourseListItemBinding>,
        item: CourseEntity
    ) {
        val binding=holder.binding
        binding.titleTv.text=item.name
        binding.itemRating.text=item.avgStars
        // A null avgStars shows zero stars instead of failing the bind.
        binding.ratingbar.rating=item.avgStars?.toFloat() ?:0f

        // TextView.textSize is in sp, so license-training lists get a 14sp title and all others
        // 16sp.
        if (isLicenseTrain) {
            binding.titleTv.textSize = 14f
        }else{
            binding.titleTv.textSize = 16f
        }

        glide(binding.angleImageView,mContext,item.cover)

        // chargingModel 0 means free; every other value formats price through
        // DoubleUtil.getYuanPrice.
        if (item.chargingModel==0){
            // 0免费
            binding.priceNumTv.text=mContext.getString(R.string.title_free)
        }else {
            binding.priceNumTv.text = DoubleUtil.getYuanPrice(item.price)
        }

        binding.itemLayout.setOnClickListener {
            // Position is read when the click happens, so it reflects the item's current adapter
            // position. The cover view and a constant 0 are passed as the last two arguments;
            // nothing is invoked when callback is null.
            callback?.invoke(item,holder.bindingAdapterPosition,binding.angleImageView,0)
        }
    }
}
