/*
 * Binds package-statistics rows, choosing the title, the remaining-amount text and the icon from
 * item.type matched against the EnumPackageType codes for coach flying, mock exams and cargo. The
 * two count-based types show quantity minus usedQuantity. Cargo rows show either a permanent label
 * or a day count, with the icon picked by productUsage. Only the coach-flying branch can reveal
 * the license name. A type matching none of the three codes only hides licenseName and sets
 * nothing else on the row.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.EnumPackageType
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrInvisible
import com.jalnevel.module.home.bean.PackageStatisticsEntity
import com.jalnevel.module.home.databinding.ItemMyPackageRemainBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class PackageRemainAdapter(private val mContext: Context)
    : BaseBindingQuickAdapter<PackageStatisticsEntity,ItemMyPackageRemainBinding>(ItemMyPackageRemainBinding::inflate)
{


    companion object {
        const val TYPE_ALL = 0
        const val TYPE_MINE = 1
    }

    override fun convert(
        holder: BaseBindingHolder<ItemMyPackageRemainBinding>,
        item: PackageStatisticsEntity
    ) {
        val binding = holder.binding
        // Hidden first because holders are recycled: a row last bound as coach flying would
        // otherwise keep showing its license text under a different package type.
        binding.licenseName.invisible()
        when(item.type){
            EnumPackageType.BRING_FLY.code.toInt() -> {
                binding.tvName.text = mContext.getString(R.string.title_coach_fly)
                // Remaining count is derived, not stored: quantity 10 with usedQuantity 3 formats
                // remain_count with 7.
                binding.tvRemain.text = context.getString(com.jalnevel.module.home.R.string.remain_count, item.quantity - item.usedQuantity)
                binding.licenseName.visible()
                binding.licenseName.text = item.licenseName
                // The final visibility depends on content: a null or blank licenseName leaves the
                // view invisible, so only a real name is displayed.
                binding.licenseName.visibleOrInvisible(!item.licenseName.isNullOrBlank())

                binding.img.setImageResource(com.jalnevel.module.home.R.mipmap.package_remain_bring_fly)
            }
            EnumPackageType.MOCK_EXAM.code.toInt() -> {
                binding.tvName.text = mContext.getString(R.string.mock_examination2)
                binding.tvRemain.text = context.getString(com.jalnevel.module.home.R.string.remain_count, item.quantity - item.usedQuantity)
                binding.img.setImageResource(com.jalnevel.module.home.R.mipmap.package_remain_exam)
            }
            EnumPackageType.CARGO.code.toInt() -> {
                binding.tvName.text = item.name
                binding.tvRemain.text = context.getString(com.jalnevel.module.home.R.string.remain_days,item.intervalDays)
                // Only permanent == 1 selects the permanent label; any other value, including 0 or
                // null, falls back to the intervalDays text.
                if (item.permanent == 1) {
                    binding.tvRemain.text = context.getString(com.jalnevel.module.home.R.string.permanent_limit)
                }else{
                    binding.tvRemain.text = context.getString(com.jalnevel.module.home.R.string.remain_days,item.intervalDays)
                }
                // productUsage only chooses the icon; any code other than the two listed gets the
                // generic other-goods image.
                when(item.productUsage) {
                    /**
                     * UCloud
                     */
                    1002 -> {
                        binding.img.setImageResource(com.jalnevel.module.home.R.mipmap.package_remain_ucloud)
                    }

                    /**
                     * 模拟机
                     */
                    1001 -> {
                        binding.img.setImageResource(com.jalnevel.module.home.R.mipmap.package_remain_simulator)
                    }

                    /**
                     * 其他
                     */
                    else -> {
                        binding.img.setImageResource(com.jalnevel.module.home.R.mipmap.package_remain_other_goods)
                    }
                }

            }
        }

    }

}
