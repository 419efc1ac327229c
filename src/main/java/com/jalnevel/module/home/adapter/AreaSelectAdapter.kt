/*
 * Binds each area group: its name, then one child row for every entry in areaList. The selected
 * entry is tinted theme_color2 and shows selectImg. Tapping a child row reports the child's name,
 * the group's position and the child's index through myCallback.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.AreaBeanV2
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.home.databinding.AddressSelectChildItemBinding
import com.jalnevel.module.home.databinding.AddressSelectItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class AreaSelectAdapter(private val mContext: Context, val myCallback: ((name:String,index:Int,index2:Int)->Unit)? = null) :
    BaseBindingQuickAdapter<AreaBeanV2, AddressSelectItemBinding>(AddressSelectItemBinding::inflate) {
    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)

    override fun convert(holder: BaseBindingQuickAdapter.BaseBindingHolder<AddressSelectItemBinding>, item: AreaBeanV2) {
        val binding = holder.binding
        binding.indexTv.text = item.name
        // Child rows are cleared in both branches, so a recycled holder never keeps another
        // group's areas. A null areaList leaves only the group name.
        if (item.areaList != null){
            binding.addressLayout.removeAllViews()
            repeat(item.areaList!!.size){ index ->
                val v = item.areaList!![index]
                val subBinding = AddressSelectChildItemBinding.inflate(mInflater)
                subBinding.nameTv.text = v.name
                subBinding.nameTv.setTextColor(ContextCompat.getColor(
                    mContext, if (v.isSelect ) R.color.theme_color2 else com.jalnevel.module.home.R.color.color_333333))

                subBinding.selectImg.visibleOrGone(v.isSelect)
                binding.addressLayout.addView(subBinding.root)
                subBinding.nameLayout.setOnClickListener {
                    // The position is read at click time, so it follows any later moves of the
                    // group. A null child name is sent as an empty string. For example, tapping
                    // the third child of group 4 sends (name, 4, 2).
                    myCallback?.invoke(v.name ?: "", holder.bindingAdapterPosition, index)
                }
            }

        }else{
            binding.addressLayout.removeAllViews()

        }
    }
}
