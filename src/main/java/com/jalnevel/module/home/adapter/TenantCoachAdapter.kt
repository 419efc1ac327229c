package com.jalnevel.module.home.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.ClassCoachEntity
import com.jalnevel.module.common.databinding.ItemTenantCoachBinding
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.lib_base.utils.DensityUtil

/**
 * Adapter that binds ClassCoachEntity items to coach cards: it loads the avatar with the glide
 * extension and shows the real name. It fills a label container with styled TextViews built in
 * code. The container is cleared on every bind, so recycled rows never keep chips from another
 * coach.
 */
class TenantCoachAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<ClassCoachEntity, ItemTenantCoachBinding>(ItemTenantCoachBinding::inflate) {

    override fun convert(holder: BaseBindingHolder<ItemTenantCoachBinding>, item: ClassCoachEntity) {
        val binding = holder.binding
        binding.classCoachAvatar.glide(mContext, R.mipmap.default_avatar, item.avatar)
        binding.classCoachName.text = item.realName

        binding.layoutLabel.removeAllViews()
        // Null or empty labels leave the container empty.
        if (!item.labels.isNullOrEmpty()) {
            // The range 0 until 1 runs once, so only labels[0] is shown, however many labels the
            // coach has.
            for (i in 0 until 1) {
                val textView = TextView(mContext)
                textView.setBackgroundResource(R.drawable.shape_rectangle_stroke_blue_radius10)
                textView.text = item.labels!![i].labelName
                textView.setLines(1)
                // Padding is 5 dp left and right and 2 dp top and bottom, converted to pixels by
                // DensityUtil.dp2px.
                textView.setPadding(
                    DensityUtil.dp2px(mContext, 5),
                    DensityUtil.dp2px(mContext, 2),
                    DensityUtil.dp2px(mContext, 5),
                    DensityUtil.dp2px(mContext, 2)
                )
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_499FFD))
                // setTextSize with a float uses scaled pixels, so this is 10 sp.
                textView.textSize = 10f
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Only a 4 dp right margin, which spaces chips apart if more are added to the row.
                layoutParams.setMargins(0, 0, DensityUtil.dp2px(mContext, 4), 0)
                textView.layoutParams = layoutParams
                binding.layoutLabel.addView(textView)
            }
        }
    }
}
