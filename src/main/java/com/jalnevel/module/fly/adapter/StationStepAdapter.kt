/*
 * Renders each exam station step as a row with a 1-based index, a step name picked by the type
 * code, a result label whose text and colour follow the status code, and a background that marks
 * the checked step. The name and result are set only for the codes handled in the two when blocks.
 * Any other type or status leaves that view as it was from the row's previous binding. The
 * background is set on both branches, so it is always refreshed.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.fly.bean.StationExamStepEntity
import com.jalnevel.module.fly.databinding.ItemStationStepBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

/**考试站步骤*/
class StationStepAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<StationExamStepEntity, ItemStationStepBinding>(
        ItemStationStepBinding::inflate
    ) {
    override fun convert(
        holder: BaseBindingHolder<ItemStationStepBinding>,
        item: StationExamStepEntity
    ) {
        holder.binding.run {
            // layoutPosition counts from 0, so the first row shows 1, the second 2, and so on.
            tvIndex.text = (holder.layoutPosition + 1).toString()


            //步骤的类型。0.飞行前准备，1.重新计划，2.紧急复航
            when (item.type) {
                0 -> {
                    tvName.text = mContext.getString(R.string.pre_plan)
                }

                1 -> {
                    tvName.text = mContext.getString(R.string.re_plan)
                }

                2 -> {
                    tvName.text = mContext.getString(R.string.emergency_return2)
                }
            }


            //步骤执行状态：0.未开始，1.考试中，2.通过，3.未通过
            when (item.status) {
                0 -> {
                    // This string comes from the fly module's own resources. The other labels come
                    // from the imported common R.
                    tvResult.text = mContext.getString(com.jalnevel.module.fly.R.string.title_not_start)
                    tvResult.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                }

                1 -> {
                    // Statuses 0 and 1 both use the white text colour; only pass and fail get
                    // their own colours.
                    tvResult.text = mContext.getString(R.string.examing2)
                    tvResult.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                }

                2 -> {
                    tvResult.text = mContext.getString(com.jalnevel.module.common.R.string.title_pass)
                    tvResult.setTextColor(ContextCompat.getColor(mContext, R.color.color_34DB68))
                }

                3 -> {
                    tvResult.text = mContext.getString(R.string.title_not_pass4)
                    tvResult.setTextColor(ContextCompat.getColor(mContext, R.color.color_D92121))
                }
            }

            // A checked step gets the color_4A79C7 background and every other step gets
            // black_alpha30. Setting both cases keeps a recycled row from keeping an old
            // highlight.
            if (item.check) {
                layoutContent.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_4A79C7
                    )
                )
            } else {
                layoutContent.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.black_alpha30
                    )
                )
            }

        }
    }
}
