/*
 * Binds each StationTrainingListBean into a row showing the avatar, the user name and a
 * training-type label, and hands the item to callback1 when its details text is tapped. The label
 * comes from map, which turns item.type into a localized plan name before it is inserted into the
 * training_type string.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.StationTrainingListBean
import com.jalnevel.module.common.ktx.glidePortrait
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.databinding.StationExerciseListItemBinding

class GroundStationExerciseListAdapter(
    private val mContext : Context,
    override val callback1: ((data: StationTrainingListBean) -> Unit)? = null
) : BaseBindingQuickAdapter<StationTrainingListBean, StationExerciseListItemBinding>(
    StationExerciseListItemBinding::inflate
) {
    /**
     * Built once at construction from mContext, so the labels use the locale that context had
     * then.
     */
    val map = mapOf(
        0 to mContext.getString(R.string.pre_plan),
        1 to mContext.getString(R.string.re_plan),
        2 to mContext.getString(R.string.emergency_return2)
    )

    override fun convert(
        holder: BaseBindingHolder<StationExerciseListItemBinding>,
        item: StationTrainingListBean
    ) {
        holder.binding.run {
            headImg.glidePortrait(mContext, item.avatar)
            nameTv.text = item.userName ?: ""
            cardTv.text = mContext.getString(com.jalnevel.module.task.R.string.training_type, map[item.type])
            detailsTv.setOnClickListener {
                callback1?.invoke(item)
            }
        }
    }
}
