/*
 * Adapter that shows each DataBean as a step in a vertical progress list: a round progress bar, a
 * course name and connector lines above and below. The first row hides its top line and the last
 * row hides its bottom line. The bar and name are colored by completion: full, partial, or not
 * started.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import android.graphics.Color
import android.view.View

import androidx.core.content.ContextCompat

import com.jalnevel.module.common.bean.DataBean
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.StudyProgressListItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class StudyProgressAdapter(private val mContext: Context) : BaseBindingQuickAdapter<DataBean, StudyProgressListItemBinding>(StudyProgressListItemBinding::inflate) {

    override fun convert(holder: BaseBindingHolder<StudyProgressListItemBinding>, item: DataBean) {
        val binding = holder.binding
        // Both lines are reset to visible first because a recycled holder may carry a hidden line
        // from an earlier position.
        binding.line1.visibility = View.VISIBLE
        binding.line2.visibility = View.VISIBLE
        // The branches are exclusive, so with a single row only line1 is hidden, since position 0
        // matches first.
        when {
            holder.adapterPosition == 0 -> {
                binding.line1.visibility = View.GONE
            }
            holder.adapterPosition == data.size - 1 -> {
                binding.line2.visibility = View.GONE
            }
        }

        binding.roundProgressBar.progress = item.progress

        // The color is chosen from the bar's progress after assignment: exactly 100, 1 to 99, or 0
        // and below. A value above 100 matches no branch and leaves the previous colors.
        if (binding.roundProgressBar.progress == 100) {
            binding.roundProgressBar.setRoundProgressColor(Color.parseColor("#20DB77"))
            binding.couresNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_20DB77))
        } else if (binding.roundProgressBar.progress in 1..99) {
            binding.roundProgressBar.setRoundProgressColor(Color.parseColor("#676CF9"))
            binding.couresNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_676CF9))
        } else if (binding.roundProgressBar.progress <= 0) {
            binding.couresNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
        }

        binding.couresNameTv.text = item.name
    }

}
