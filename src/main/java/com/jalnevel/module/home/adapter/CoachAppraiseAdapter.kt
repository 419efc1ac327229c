/*
 * Fills one list row per student comment, copying a CommentEntity's avatar, name, text, formatted
 * creation time and star rating into the row's bound views.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.CommentEntity
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.home.databinding.ItemCoachAppraiseBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class CoachAppraiseAdapter(
    private val mContext: Context
) : BaseBindingQuickAdapter<CommentEntity, ItemCoachAppraiseBinding>(ItemCoachAppraiseBinding::inflate) {
    override fun convert(holder: BaseBindingHolder<ItemCoachAppraiseBinding>, item: CommentEntity) {

        with(holder.binding){
            avatar.glide(mContext, R.mipmap.default_avatar, item.avatar)
            // A null studentName is shown as empty text, so a recycled row never keeps the
            // previous student's name.
            name.text = item.studentName.orEmpty()
            appraiseDetail.text = item.content
            date.text = item.createTime.timestampToString()
            ratingbar.rating = item.stars
        }
    }
}
