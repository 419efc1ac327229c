/*
 * Binds one hire listing per row, filling name, salary, description, company, area, a badge,
 * distance, tag chips, logo and publish time from a HireInfoDetailsBean. The base adapter calls
 * convert for each shown position, with a binding made by HireInfoListItemBinding::inflate. Null
 * fields fall back to empty text or zero before formatting.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.toPx
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.home.R
import com.jalnevel.module.home.bean.HireInfoDetailsBean
import com.jalnevel.module.home.databinding.HireInfoListItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

/**
 * showDistance only shows or hides the distance label, whose text is still computed; a null
 * callback1 makes row taps do nothing.
 */
public class HireInfoListAdapter(
    private val mContext: Context,
    private val showDistance: Boolean = true, override val callback1: ((HireInfoDetailsBean) -> Unit)? = null
) : BaseBindingQuickAdapter<HireInfoDetailsBean, HireInfoListItemBinding>(HireInfoListItemBinding::inflate) {
    override  fun convert(holder: BaseBindingQuickAdapter.BaseBindingHolder<HireInfoListItemBinding>, item: HireInfoDetailsBean) {
       holder.binding.let { binding->
           binding.nameTv.text = item.name?:""
           // Null salaries count as 0, so 3000/5000 picks the two-value salary2 string, while
           // 4000/4000 or both null (0/0) pick the single-value salary3.
           if ((item.minSalary?:0) != (item.maxSalary?:0)){
               binding.priTv.text = mContext.getString(R.string.salary2, (item.minSalary?:0).toString(), (item.maxSalary?:0).toString())
           }else{
               binding.priTv.text = mContext.getString(R.string.salary3, (item.minSalary?:0).toString())
           }
           binding.desTv.text = item.descriptions?:""
           binding.companyTv.text = item.companyVo?.companyName?:""
           binding.areaTv.text = item.area?:""
           binding.vipImg.visibleOrGone((item.tenantId!=null && item.tenantId!!.isNotEmpty()))

           // Under 1000 the raw value goes to distance_m (850 → "850"); from 1000 up it is divided
           // by 1000.0 and passed through DoubleUtil.retainDecimalPoint for distance_km (2350 →
           // 2.35 before rounding).
           if ((item.distance?:0) < 1000){
               binding.distanceTv.text = mContext.getString(R.string.distance_m, (item.distance?:0).toString())
           }else{
               binding.distanceTv.text = mContext.getString(R.string.distance_km, DoubleUtil.retainDecimalPoint((item.distance?:0)/1000.0).toString())
           }

           binding.distanceTv.visibleOrGone(showDistance)
           if (item.label.isNullOrEmpty()){
               binding.tagLayout.gone()
           }else {
               binding.tagLayout.visible()
               // Rows are reused, so earlier chips must be cleared or tags from a previously bound
               // item would stay.
               binding.tagLayout.removeAllViews()
               for (data in item.label!!) {

                   val textView = TextView(mContext)
                   textView.text = data.name
                   textView.textSize = 12f
                   textView.setBackgroundResource(R.drawable.gray_fill_shape3_2)
                   textView.setPadding(7.toPx().toInt(), 4.toPx().toInt(), 7.toPx().toInt(), 4.toPx().toInt())
                   val layoutParams = LinearLayout.LayoutParams(
                       LinearLayout.LayoutParams.WRAP_CONTENT,
                       LinearLayout.LayoutParams.WRAP_CONTENT
                   )
                   layoutParams.setMargins(3.toPx().toInt(), 2.toPx().toInt(), 3.toPx().toInt(), 2.toPx().toInt())
                   // Each chip sits in its own LinearLayout so the margins above apply through
                   // LinearLayout.LayoutParams.
                   LinearLayout(mContext).apply {
                       addView(textView, layoutParams)
                       binding.tagLayout.addView(this)
                   }


               }
           }
           binding.schoolImg.glide(mContext,R.mipmap.hire_default_img, item.companyVo?.companyLogo)
           binding.timeTv.text = TimeUtils.formatPublishTime(mContext, item.createTime?:0L)
           // Reset on every bind so a recycled row reports the item now bound.
           binding.itemLayout.setOnClickListener {
               callback1?.invoke(item)
           }
        }
    }

}
