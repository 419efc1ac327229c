/*
 * Binds each appointment date to a row that shows the date text and a nested three-column grid of
 * that date's time slots. On every bind, convert builds a fresh AppointmentTimeForCoachAdapter,
 * gives the row's inner recycler a grid layout with scrolling turned off, adds spacing once, and
 * hands the date's arrangeRange to the new adapter. No click handling is attached to the slots.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.jalnevel.module.common.bean.AppointmentDateEntity
import com.jalnevel.module.common.manager.MyGridLayoutManager
import com.jalnevel.module.common.view.GridSpaceItemDecoration
import com.jalnevel.module.fly.databinding.ItemAppointmentDateForCoachBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.lib_base.utils.DensityUtil

class AppointmentDateForCoachAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<AppointmentDateEntity, ItemAppointmentDateForCoachBinding>(ItemAppointmentDateForCoachBinding::inflate) {

    /**
     * Reassigned on every bind, so it only refers to the adapter of the most recently bound row.
     */
    private lateinit var mAdapter: AppointmentTimeForCoachAdapter

    override fun convert(
        holder: BaseBindingHolder<ItemAppointmentDateForCoachBinding>,
        item: AppointmentDateEntity
    ) {
        holder.binding.apply {
            itemDate.text = item.arrangementDate
            //预约时间
            mAdapter = AppointmentTimeForCoachAdapter(mContext)
            val myGridLayoutManager = MyGridLayoutManager(mContext, 3)
            myGridLayoutManager.orientation = GridLayoutManager.VERTICAL
            myGridLayoutManager.setScrollEnabled(false)
            recycler.layoutManager = myGridLayoutManager
            // Recycled holders keep their RecyclerView and its decorations, so the spacing is
            // added only the first time; without this check each rebind would stack another
            // spacing.
            if (recycler.itemDecorationCount == 0) {
                recycler.addItemDecoration(
                    GridSpaceItemDecoration(
                        3,
                        0f,
                        DensityUtil.dp2px(mContext, 8)
                    )
                )
            }
            recycler.adapter = mAdapter
            mAdapter.setList(item.arrangeRange)
        }
    }

}
