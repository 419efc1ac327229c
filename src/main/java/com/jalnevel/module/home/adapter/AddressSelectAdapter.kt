/*
 * Lists address groups, each showing its name above a column of province rows built by hand inside
 * the item. Tapping a province row reports its city map, or its area map when it has no city list.
 * The report also carries the province name, the group's adapter position and the row index.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.AddressBean
import com.jalnevel.module.common.bean.CityBean2
import com.jalnevel.module.common.bean.ProvinceBean
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.home.databinding.AddressSelectChildItemBinding
import com.jalnevel.module.home.databinding.AddressSelectItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import java.util.LinkedHashMap

class AddressSelectAdapter(private val mContext: Context, private val myCallback:((Map<String,List<CityBean2>>, String, Int, Int) ->Unit)? = null,private val myCallback2:((Map<String,List<String>>, String, Int, Int) ->Unit)? = null
): BaseBindingQuickAdapter<AddressBean, AddressSelectItemBinding>(AddressSelectItemBinding::inflate) {
    private val mInflater = LayoutInflater.from(mContext)

    override fun convert(
        holder: BaseBindingHolder<AddressSelectItemBinding>,
        item: AddressBean
    ) {
        // Province rows are rebuilt on every bind because a recycled holder still contains the
        // child views of the item it showed before.
        holder.binding.run {
            indexTv.text = item.name
            item.addressList?.let { list ->
                addressLayout.removeAllViews()
                list.forEachIndexed { index, bean: ProvinceBean ->
                    AddressSelectChildItemBinding.inflate(mInflater).run {
                        nameTv.text = bean.name
                        // A selected province is drawn in the theme colour with its check mark
                        // visible, while the others use the plain text colour with the mark gone.
                        nameTv.setTextColor(ContextCompat.getColor(mContext, if(bean.isSelect) R.color.theme_color2 else com.jalnevel.module.home.R.color.color_333333))
                        selectImg.visibleOrGone(bean.isSelect)
                        addressLayout.addView(root)
                        nameLayout.setOnClickListener {
                            // A null area map is passed on as an empty LinkedHashMap and a null
                            // name as an empty string, so the callbacks never receive null; the
                            // group position is read at tap time.
                            if(bean.cityList == null) {
                                myCallback2?.invoke(bean.areaList ?: LinkedHashMap(), bean.name ?: "", holder.bindingAdapterPosition, index)
                            } else {
                                myCallback?.invoke(bean.cityList ?: LinkedHashMap(), bean.name ?: "", holder.bindingAdapterPosition, index)
                            }
                        }
                    }
                }
            } ?: addressLayout.removeAllViews()
        }
    }
}
