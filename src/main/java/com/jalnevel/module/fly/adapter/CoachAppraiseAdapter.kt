/*
 * Renders one CommentEntity as a coach-appraisal row with the avatar, student name, comment text,
 * creation date and star rating.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.CommentEntity
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.fly.databinding.ItemCoachAppraiseBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class CoachAppraiseAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<CommentEntity, ItemCoachAppraiseBinding>(ItemCoachAppraiseBinding::inflate) {

    override fun convert(holder: BaseBindingHolder<ItemCoachAppraiseBinding>, item: CommentEntity) {
        val binding = holder.binding_2
        // The glide extension receives the default_avatar resource together with item.avatar.
        binding.avatar.glide(mContext, R.mipmap.default_avatar, item.avatar)
        // A null student name is replaced by an empty string.
        binding.name.text = item.studentName ?: ""
        binding.appraiseDetail.text = item.content
        binding.date.text = item.createTime.timestampToString()
        // The stars value goes to the rating bar unchanged, with no rounding or clamping here.
        binding.ratingbar.rating = item.stars
    }
}
