/*
 * Shows each score entry of a simulation record as a row with a position label, the score followed
 * by 分, and a bar whose width is weighted by the score.
 */
package com.jalnevel.module.course.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import com.jalnevel.module.course.bean.SimulationRecordEntity
import com.jalnevel.module.course.databinding.ItemFlyRecordForSimulationBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class SimulationRecordAdapter(private val mContext: Context)
    : BaseBindingQuickAdapter<SimulationRecordEntity.ScoreListBean, ItemFlyRecordForSimulationBinding>(ItemFlyRecordForSimulationBinding::inflate) {

    override fun convert(
        holder: BaseBindingHolder<ItemFlyRecordForSimulationBinding>,
        item: SimulationRecordEntity.ScoreListBean
    ) {
        var tvTitle = holder.binding_2.tvTitle
        // The label is the holder's layoutPosition, so the first row shows 0.
        tvTitle.text="" + holder.layoutPosition
        holder.binding_2.tvScore.text="" + item.score + "分"
        // A width of 0 with a weight lets the parent LinearLayout share its width by weight; a
        // score of 60 gives weight 60.0, so the bar's share also depends on its siblings' weights.
        val layoutParams = LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT,  item.score.toFloat())
        holder.binding_2.progress.layoutParams=layoutParams
    }
}
