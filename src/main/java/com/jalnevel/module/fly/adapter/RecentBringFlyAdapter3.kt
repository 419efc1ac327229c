/*
 * Binds each training record into a row of the recent bring-fly list. The row shows avatar, name,
 * license, an appointment marker, a cloud-sync icon and the status. It marks the row whose student
 * id equals the id given to the constructor. The base adapter inflates an
 * ItemRecentBringFly3Binding and calls convert for each item. The only state shared across rows is
 * that constructor id and the adapter's data list, which is read to find the last row.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.EnumStudentFlyMode
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.fly.bean.TrainRecordEntity
import com.jalnevel.module.fly.databinding.ItemRecentBringFly3Binding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

/**
 * @des 最近带飞列表适配器
 */
class RecentBringFlyAdapter3(private val mContext: Context, private val id: String) :
    BaseBindingQuickAdapter<TrainRecordEntity, ItemRecentBringFly3Binding>(ItemRecentBringFly3Binding::inflate) {
    override fun convert(
        holder: BaseBindingHolder<ItemRecentBringFly3Binding>,
        item: TrainRecordEntity
    ) {
        holder.binding.apply {
            // On the last item the divider is made invisible rather than gone, so the row keeps
            // its height. For example, with 5 items only position 4 hides it.
            if (holder.adapterPosition != data.size - 1) line.visible() else line.invisible()
            // 临时学员
            ivTemporary.visibleOrGone(item.student?.temporaryStudent() == true)
            // 头像
            itemAvatar.glide(mContext, R.mipmap.default_avatar, item.student?.avatar)
            // 名字
            itemName.text = item.student?.realName
            // 证照
            itemLicense.text = item.student?.selectLicense?.name
            // 预约图标
            when (item.businessType) {
                // Business types that match none of the three codes fall to the empty else. That
                // leaves itemType and ivAppointment as the reused holder last set them.
                EnumStudentFlyMode.FLY_WITH_COACH_APPOINTMENT.code -> {
                    itemType.text = mContext.getString(R.string.title_appointment)
                    ivAppointment.visible()
                }
                EnumStudentFlyMode.FLY_WITH_COACH_DIRECT.code -> {
                    itemType.text = ""
                    ivAppointment.gone()
                }
                EnumStudentFlyMode.FLY_ONESELF.code -> {
                    itemType.text = ""
                    ivAppointment.gone()
                    // Self-flown records replace the name set above. roleCode 1 shows the coach
                    // name; otherwise the row shows the student's real name, or an empty string
                    // when that is null.
                    itemName.text =
                        if (item.roleCode == 1) item.coachName else item.student?.realName ?: ""
                }
                else -> {}
            }
            // 云端同步图标
            ivSyncCloud.visibleOrGone(item.student?.sync2Ucloud == true)
            // Statuses 0 and 1 set both the label and isSelected, so the view's selected state
            // follows the status. Other values change neither.
            when (item.status) {
                0 -> {
                    itemStatus.text = mContext.getString(com.jalnevel.module.fly.R.string.title_not_start)
                    itemStatus.isSelected = false
                }
                1 -> {
                    itemStatus.text = mContext.getString(com.jalnevel.module.fly.R.string.title_under_way)
                    itemStatus.isSelected = true
                }
            }
            // 是否选中
            ivSelected.visibleOrGone(id == item.student?.id)
        }
    }
}
