/*
 * Binds class entities to rows of the user's class list: name, training mode label, student and
 * coach counts, location, date range with a computed interval, and a status badge. Start and end
 * timestamps are first turned into yyyy-MM-dd strings. Those same strings are shown and passed to
 * TimeUtils.calculateInterval, so the interval is computed from day-level text, not raw
 * timestamps. A click listener can be stored through setOnItemClickListener.
 */
package com.jalnevel.module.my_class.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.my_class.databinding.ItemClassListMineBinding

class ClassMineAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<ClassEntity, ItemClassListMineBinding>(ItemClassListMineBinding::inflate) {
    private var listener: OnItemClickListener? = null
    override fun convert(
        holder: BaseBindingHolder<ItemClassListMineBinding>,
        item: ClassEntity
    ) {
        holder.binding_2.apply {
            itemClassName.text = item.name
            // Only modes 0 and 1 set a label; any other mode leaves the view text untouched.
            if (item.trainingMode == 0) {
                tvTrainingMode.text = context.getString(R.string.title_free_mode)
            } else if (item.trainingMode == 1) {
                tvTrainingMode.text = context.getString(R.string.title_training_camp_mode)
            }
            // The format string takes the enrolled count first and the coach count second, so the
            // argument order must match it.
            itemClassCount.text =
                context.getString(R.string.title_student_num, item.enrolledNum, item.coachCount)
            itemClassLocation.text = context.getString(R.string.title_address2, item.location)
            var startDate = item.startTime.timestampToString("yyyy-MM-dd")
            var endDate = item.endTime.timestampToString("yyyy-MM-dd")
            // The date template takes three arguments in order: the start date, the end date and
            // the interval between them.
            itemClassDate.text =
                mContext.getString(
                    R.string.title_date_start_to_end,
                    startDate,
                    endDate,
                    TimeUtils.calculateInterval(startDate,endDate)
                )

            //0:进行中,1:已完结
            when (item.status) {
                // The in-progress label comes from this module's resources, while the finished
                // label and both badges come from the common module.
                0 -> {
                    itemClassStatus.setBackgroundResource(R.mipmap.icon_corner_mark_green)
                    itemClassStatus.text =
                        mContext.getString(com.jalnevel.module.my_class.R.string.title_under_way)
                }

                1 -> {
                    itemClassStatus.setBackgroundResource(R.mipmap.icon_corner_mark_gray)
                    itemClassStatus.text = mContext.getString(R.string.title_finished2)
                }
            }
        }
    }

    /**
     * The callback carries a type code, the clicked view, its adapter position and that row's
     * entity.
     */
    interface OnItemClickListener {
        fun onItemClick(type: Int, view: View, position: Int, bean: ClassEntity)
    }

    /**
     * Replaces any stored listener; passing null clears it.
     */
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }
}
