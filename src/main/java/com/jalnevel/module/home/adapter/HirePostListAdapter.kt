/*
 * Binds each hire posting to a list row, filling name, salary and description the same way as the
 * hire info list and adding a colored status badge. convert, called by the base adapter per shown
 * position, builds the badge from three fields. disable decides whether disableTv is shown and
 * whether statusTv is forced visible. status 1 means published, and any other status falls through
 * to auditStatus values 0 to 3. Tapping the row passes the bound item to callback1 when one was
 * supplied.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.home.R
import com.jalnevel.module.home.bean.HireInfoDetailsBean
import com.jalnevel.module.home.databinding.HirePostListItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

/**
 * callback1 defaults to null, in which case row taps have no effect.
 */
public class HirePostListAdapter(
    private val mContext: Context,
    override val callback1: ((HireInfoDetailsBean) -> Unit)? = null
) : BaseBindingQuickAdapter<HireInfoDetailsBean, HirePostListItemBinding>(HirePostListItemBinding::inflate) {
    override  fun convert(holder: BaseBindingQuickAdapter.BaseBindingHolder<HirePostListItemBinding>, item: HireInfoDetailsBean) {
       holder.binding.let { binding->
           binding.nameTv.text = item.name?:""
           // Unequal min and max (nulls read as 0) pick salary2; equal values pick salary3, e.g.
           // 2000/2000 shows a single figure.
           if ((item.minSalary?:0) != (item.maxSalary?:0)){
               binding.priTv.text = mContext.getString(R.string.salary2, (item.minSalary?:0).toString(), (item.maxSalary?:0).toString())
           }else{
               binding.priTv.text = mContext.getString(R.string.salary3, (item.minSalary?:0).toString())
           }
           binding.desTv.text = item.descriptions?:""
           // disableTv appears only when disable is exactly 0; null or any other value hides it.
           binding.disableTv.visibleOrGone(item.disable == 0)
          // Only this branch calls visible() on statusTv. When disable is not 1 the badge is
          // styled the same way, but its visibility stays as the layout or an earlier binding left
          // it.
          if (item.disable == 1){
              binding.statusTv.visible()
              // status 1 takes precedence over auditStatus, so a published posting shows the green
              // badge whatever its audit state.
              when(item.status){
                  1->{
                      binding.statusTv.text = mContext.getString(com.jalnevel.module.common.R.string.already_published)
                      binding.statusTv.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_green_radius20_1a34c759)
                      binding.statusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_34C759))
                  }
                  else->{
                      // For a posting that is not published the badge follows auditStatus. A value
                      // outside 0 to 3, including null, matches no branch, so this call assigns no
                      // text, background or color.
                      when(item.auditStatus){
                          0->{//审核中
                              binding.statusTv.text = mContext.getString(com.jalnevel.module.common.R.string.title_applied_under_review2)
                              binding.statusTv.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_blue_radius20_1a499ffd)
                              binding.statusTv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_499FFD))
                          }
                          1->{//审核未通过
                              binding.statusTv.text = mContext.getString(com.jalnevel.module.common.R.string.title_not_pass)
                              binding.statusTv.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_red_radius20_fffdebeb)
                              binding.statusTv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_EE4646))
                          }
                          2->{//已下架
                              binding.statusTv.text = mContext.getString(com.jalnevel.module.common.R.string.remove_from_shelves)
                              binding.statusTv.setBackgroundResource(com.jalnevel.module.common.R.drawable.gray_fill_shape20_2)
                              binding.statusTv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_999999))
                          }
                          // This reuses the blue background and color of the under-review case and
                          // differs only in its text.
                          3->{//待提交状态
                              binding.statusTv.text = mContext.getString(com.jalnevel.module.common.R.string.wait_submit)
                              binding.statusTv.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_blue_radius20_1a499ffd)
                              binding.statusTv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_499FFD))
                          }
                      }

                  }
              }
          }else{
              // The mapping is the same as in the disable == 1 branch; the two branches differ
              // only in the visible() call there.
              when(item.status){
                  1->{
                      binding.statusTv.text = mContext.getString(com.jalnevel.module.common.R.string.already_published)
                      binding.statusTv.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_green_radius20_1a34c759)
                      binding.statusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_34C759))
                  }
                  else->{
                      when(item.auditStatus){
                          0->{//审核中
                              binding.statusTv.text = mContext.getString(com.jalnevel.module.common.R.string.title_applied_under_review2)
                              binding.statusTv.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_blue_radius20_1a499ffd)
                              binding.statusTv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_499FFD))
                          }
                          1->{//审核未通过
                              binding.statusTv.text = mContext.getString(com.jalnevel.module.common.R.string.title_not_pass)
                              binding.statusTv.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_red_radius20_fffdebeb)
                              binding.statusTv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_EE4646))
                          }
                          2->{//已下架
                              binding.statusTv.text = mContext.getString(com.jalnevel.module.common.R.string.remove_from_shelves)
                              binding.statusTv.setBackgroundResource(com.jalnevel.module.common.R.drawable.gray_fill_shape20_2)
                              binding.statusTv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_999999))
                          }
                          3->{//待提交状态
                              binding.statusTv.text = mContext.getString(com.jalnevel.module.common.R.string.wait_submit)
                              binding.statusTv.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_blue_radius20_1a499ffd)
                              binding.statusTv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_499FFD))
                          }
                      }
                  }
              }
          }
           // The listener is reset on every bind so a recycled row reports the item it now shows,
           // not an earlier one.
           binding.itemLayout.setOnClickListener {
               callback1?.invoke(item)
           }
        }
    }

}
