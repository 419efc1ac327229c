/*
 * Binds one repair task into a grid card: module name, fault name, and formatted description and
 * troubleshooting text. The handle button is shown only when the adapter's type is 6.
 * operationStatus then sets the button label and the button and card backgrounds, and enableV2
 * dims and disables the button. A tap on the button calls the callback with the item, its
 * position, the view and 0.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.R
import com.jalnevel.module.task.bean.AllRepairTaskBean
import com.jalnevel.module.task.databinding.RepairGridItemBinding

class RepairAdapter (private val type:Int,private val mContext: Context,override val callback: ((AllRepairTaskBean, Int, view: View,temp:Int) -> Unit)?):
    BaseBindingQuickAdapter<AllRepairTaskBean, RepairGridItemBinding>(RepairGridItemBinding::inflate) {
    override fun convert(holder: BaseBindingHolder<RepairGridItemBinding>, item: AllRepairTaskBean) {
        holder.binding.run {
            moduleNameTv.text=item.subjectTypeName
            faultNameTv.text=item.name
            faultDesTv.text=mContext.getString(R.string.fault_des,item.description)
            troubleshootingMethodsTv.text=mContext.getString(R.string.troubleshooting_methods,item.answer)
            // This runs before the status branches, so status 2 can still hide the button
            // afterwards even when type is 6.
            handleTv.visibleOrGone(type==6)
            // A status outside 0 to 3 matches no branch, and the view keeps whatever label and
            // backgrounds the item bound before left on it.
            when(item.operationStatus){
                //维修任务状态: 0-开启故障 1-正在排查 2-已排查 3-开启故障
                0->{
                   handleTv.text=mContext.getString(R.string.open_fault)
                    handleTv.setBackgroundResource(R.drawable.blue_fill_shape12)
                    itemBg.setBackgroundResource(R.drawable.white_bg_shape8)
                }
                1->{
                    handleTv.text=mContext.getString(R.string.under_investigation)
                    handleTv.setBackgroundResource(R.drawable.red_fill_shape12_2)
                    itemBg.setBackgroundResource(R.drawable.red_bg_shape8)

                }
                // A status of 2 leaves the label untouched and hides the button, and the
                // found-fault image below is shown in its place.
                2->{
                    handleTv.setBackgroundResource(R.drawable.gray_fill_shape12)

                    handleTv.gone()
                    itemBg.setBackgroundResource(R.drawable.white_bg_shape8)
                }
                3->{
                    handleTv.text=mContext.getString(R.string.open_fault)
                    handleTv.setBackgroundResource(R.drawable.blue_fill_shape12)
                    // Status 3 gets the same button as status 0, and its card is red only when the
                    // type is not 6.
                    if (type==6){
                        itemBg.setBackgroundResource(R.drawable.white_bg_shape8)
                    }else{
                        itemBg.setBackgroundResource(R.drawable.red_bg_shape8)
                    }

                }
            }
            hadFindFaultImg.visibleOrGone(item.operationStatus==2)
            if (!item.enableV2){
                // For example, 255 * 0.5 is 127.5, which toInt truncates to 127, about half
                // opacity.
                handleTv.background.alpha=(255 * 0.5).toInt()
            }else{
                handleTv.background.alpha=(255* 1)
            }
            // When enableV2 is false the button is dimmed and also takes no taps, so the callback
            // below cannot fire.
            handleTv.isEnabled=item.enableV2

            handleTv.setOnClickListener {
                callback?.invoke(item,holder.adapterPosition,it,0)
            }
        }
    }
}
