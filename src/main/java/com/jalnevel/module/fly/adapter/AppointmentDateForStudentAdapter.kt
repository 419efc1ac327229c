/*
 * Binds each appointment date to a row showing the coach's avatar, name, labels and date, plus a
 * nested three-column grid of time slots. Each bind creates a new
 * AppointmentTimeForStudentAdapter, attaches a tap handler and passes it the date's arrangeRange.
 * A tap records the chosen slot on the date entity. If the slot is open, the entity is then
 * forwarded to the listener registered through setOnAppointmentTimeItemClickListener.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.jalnevel.module.common.R
import com.jalnevel.module.common.adapter.AppointmentTimeForStudentAdapter
import com.jalnevel.module.common.bean.AppointmentDateEntity
import com.jalnevel.module.common.bean.AppointmentTimeEntity
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.manager.MyGridLayoutManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.GridSpaceItemDecoration
import com.jalnevel.module.fly.databinding.ItemAppointmentDateForStudentBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.lib_base.utils.DensityUtil

class AppointmentDateForStudentAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<AppointmentDateEntity, ItemAppointmentDateForStudentBinding>(
        ItemAppointmentDateForStudentBinding::inflate
    ) {

    private lateinit var mAdapter: AppointmentTimeForStudentAdapter
    /**
     * Optional; when it is null, taps on valid slots are ignored.
     */
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onAppointmentTimeItemClick(bean: AppointmentDateEntity)
    }

    override fun convert(
        holder: BaseBindingHolder<ItemAppointmentDateForStudentBinding>,
        item: AppointmentDateEntity
    ) {
        holder.binding.apply {
            ivAvatar.glide(mContext, R.mipmap.default_avatar, item.avatar)
            itemAppointmentCoachName.text = item.realName
            // Joined with the default comma-and-space separator, so labels A and B show as A, B.
            itemAppointmentCoachLicense.text = item.label.joinToString()
            itemDate.text = item.arrangementDate
            //预约时间
            mAdapter = AppointmentTimeForStudentAdapter(mContext)
            val myGridLayoutManager = MyGridLayoutManager(mContext, 3)
            myGridLayoutManager.orientation = GridLayoutManager.VERTICAL
            myGridLayoutManager.setScrollEnabled(false)
            recycler.layoutManager = myGridLayoutManager
            // Added only on the first bind of this holder, since a recycled row keeps its
            // decorations.
            if (recycler.itemDecorationCount == 0) {
                recycler.addItemDecoration(
                    GridSpaceItemDecoration(
                        3,
                        DensityUtil.dp2px(mContext, 10),
                        DensityUtil.dp2px(mContext, 8)
                    )
                )
            }
            recycler.adapter = mAdapter
            mAdapter.setOnItemClickListener { adapter, _, position ->
                val bean = adapter.data[position] as AppointmentTimeEntity
                // Stored before any checks, so even a tap on a full or non-bookable slot replaces
                // the date's selection.
                item.selectAppointmentTimeEntity = bean
                item.selectAppointmentTimeEntity!!.let {
                    // Only a slot that is bookable and has at least one remaining place reacts. If
                    // the user has already booked that slot, a toast is shown instead of calling
                    // the listener.
                    if (it.remainNum > 0 && bean.bookable) {
                        if (bean.alreadyAppoint) {
                            ToastUtil.showToast(R.string.title_already_appoint_pls_select_other)
                        } else {
                            listener?.onAppointmentTimeItemClick(item)
                        }
                    }
                }
            }
            mAdapter.setNewInstance(item.arrangeRange)
        }
    }

    fun setOnAppointmentTimeItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }
}
