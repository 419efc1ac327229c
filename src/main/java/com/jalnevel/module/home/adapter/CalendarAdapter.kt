/*
 * Each item is a list of CalendarBean, shown in a nested RecyclerView as a vertical grid of 7
 * columns.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalnevel.module.home.bean.CalendarBean
import com.jalnevel.module.home.databinding.CalendarItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class CalendarAdapter(private val mContext: Context, override val callback: ((List<CalendarBean> ,Int, View,Int) -> Unit)?) : BaseBindingQuickAdapter<List<CalendarBean>, CalendarItemBinding>(CalendarItemBinding::inflate) {


    override fun convert(holder: BaseBindingQuickAdapter.BaseBindingHolder<CalendarItemBinding>, item: List<CalendarBean>) {
        val binding = holder.binding
        val manager = GridLayoutManager(mContext, 7)
        manager.orientation = RecyclerView.VERTICAL
        binding.calendarRecycler.layoutManager = manager
        // A new inner adapter is made on each bind. Its click lambda forwards the whole outer item
        // list, this holder's position, the clicked view and the inner callback's second argument,
        // and ignores the first and fourth arguments.
        val flowerAdapter = CalendarGridAdapter(mContext){_, integer, view, _ ->
            callback?.invoke(item,holder.adapterPosition,view,integer)
        }
        binding.calendarRecycler.adapter = flowerAdapter
        flowerAdapter.setNewInstance(item as MutableList<CalendarBean>)

    }
}
