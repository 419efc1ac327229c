/*
 * Renders each group as an index label above a container that holds one child row per city,
 * tinting and ticking the selected city. Tapping a city row passes its area map, its name, the
 * group's adapter position and the city's index within the group to the optional callback.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.CityBeanV2
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.home.databinding.AddressSelectChildItemBinding
import com.jalnevel.module.home.databinding.AddressSelectItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class CitySelectAdapter(
    private val mContext: Context,
    private val myCallback: ((map:Map<String,List<String>>,name:String,position:Int,layoutPosition:Int) -> Unit)? = null
) : BaseBindingQuickAdapter<CityBeanV2, AddressSelectItemBinding>(
    AddressSelectItemBinding::inflate) {

    private val mInflater = LayoutInflater.from(mContext)
    override fun convert(
        holder: BaseBindingHolder<AddressSelectItemBinding>,
        item: CityBeanV2
    ) {
        val binding = holder.binding
        binding.indexTv.text = item.name
        // The container is cleared before rebuilding because a recycled holder still has the child
        // rows of the group it showed before. A null city list only clears it, since the let
        // result is Unit and never null.
        item.cityList?.let { cityBean ->
            binding.addressLayout.removeAllViews()
            cityBean.forEachIndexed { index, cityBean2 ->
                val childBinding = AddressSelectChildItemBinding.inflate(mInflater)
                childBinding.nameTv.text = cityBean2.name
                childBinding.nameTv.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        if (cityBean2.isSelect) R.color.theme_color2 else com.jalnevel.module.home.R.color.color_333333
                    )
                )
                childBinding.selectImg.visibleOrGone(cityBean2.isSelect)
                binding.addressLayout.addView(childBinding.root)
                // The area map is kept in the row's tag and read back on click, so the callback
                // gets the map the city held when the row was bound.
                childBinding.nameLayout.tag = cityBean2.areaList
                childBinding.nameLayout.setOnClickListener {
                    val areaList = it.tag as Map<String, MutableList<String>>
                    // bindingAdapterPosition is read when the tap happens, not when the row is
                    // bound.
                    myCallback?.invoke(areaList, cityBean2.name ?: "", holder.bindingAdapterPosition,index)
                }
            }
        } ?: binding.addressLayout.removeAllViews()
    }
}
