/*
 * Renders check-in rows from MockEntity items. Only the row position changes what is shown. An
 * outside listener matching OnItemClickListener can be stored through setOnItemClickListener.
 */
package com.jalnevel.module.my_class.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.bean.MockEntity
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.my_class.R
import com.jalnevel.module.my_class.databinding.ItemCheckInBinding

class CheckInAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<MockEntity, ItemCheckInBinding>(ItemCheckInBinding::inflate) {
    private var listener: OnItemClickListener? = null


    interface OnItemClickListener {
        /**
         * @param view item view 将点击都放到外部使用
         * @param position item 下标
         * @param  bean  item 数据
         * @param type 点击类型
         */
        fun onItemClick(type: Int, view: View, position: Int, bean: MockEntity)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun convert(holder: BaseBindingHolder<ItemCheckInBinding>, item: MockEntity) {
        with(holder.binding) {

            // These three lines are fixed strings rather than item fields, so every row shows the
            // same course, teacher and time text.
            name.text = "组装调试-了解多轴无人机飞控"
            address.text = "教员：王小明"
            date.text = "签到时间：2022-03-08 10:00:00"

            //已签到
            if (holder.layoutPosition % 2 == 0) {
                // Even layout positions show the checked-in text on the red corner mark, and odd
                // positions show the not-checked-in text on the green mark. For example, positions
                // 0, 2 and 4 read checked in, while 1 and 3 read not checked in.
                itemStatus.text = mContext.getString(R.string.title_checked_in)
                itemStatus.setBackgroundResource(com.jalnevel.module.common.R.mipmap.icon_corner_mark_red)
            } else {
                //未签到
                itemStatus.text = mContext.getString(R.string.title_not_check_in)
                itemStatus.setBackgroundResource(com.jalnevel.module.common.R.mipmap.icon_corner_mark_green)

            }

        }
    }
}
