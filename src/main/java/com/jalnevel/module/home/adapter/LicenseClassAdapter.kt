/*
 * Binds each ClassEntity to a row that shows its name and a text label for its training mode.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.home.databinding.LicenseJoinClassItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class LicenseClassAdapter(
    private val mContext: Context
) : BaseBindingQuickAdapter<ClassEntity, LicenseJoinClassItemBinding>(LicenseJoinClassItemBinding::inflate) {

    override fun convert(
        holder: BaseBindingHolder<LicenseJoinClassItemBinding>, item: ClassEntity
    ) {
        holder.binding.apply {
            tvName.text = item.name

            // 0自由模式 1集训模式
            when (item.trainingMode) {
                0 -> tvMode.text = context.getString(R.string.title_free_mode)
                1 -> tvMode.text = context.getString(R.string.title_training_camp_mode)
            }
        }
    }
}
