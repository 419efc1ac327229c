/*
 * Binds each LicenseContentEntity task to a row with a name, a total count, a done/total progress
 * line and a completion icon. businessType picks both the name and the wording of the total.
 * Tapping a row forwards the item, its position, the view and the constant 0 to callback.
 * setStatus decides whether the progress line and icon are shown.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.LicenseContentEntity
import com.jalnevel.module.common.ktx.visibleOrInvisible
import com.jalnevel.module.home.databinding.LicenseDetailsTaskListItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class LicenseDetailsTaskListAdapter(
    private val mContext: Context,
    override val callback: ((LicenseContentEntity, Int, View, Int) -> Unit)?
) :
    BaseBindingQuickAdapter<LicenseContentEntity, LicenseDetailsTaskListItemBinding>(
        LicenseDetailsTaskListItemBinding::inflate
    ) {

    private var mApplyStatus = 0

    /**
     * Indexed by businessType: 0 is title_course_learning, 1 is exam_theory and 2 is
     * license_pra_exam.
     */
    private var taskNameArray: ArrayList<String> = arrayListOf(
        mContext.getString(R.string.title_course_learning),
        mContext.getString(com.jalnevel.module.home.R.string.exam_theory),
        mContext.getString(com.jalnevel.module.home.R.string.license_pra_exam)
    )

    override fun convert(holder: BaseBindingHolder<LicenseDetailsTaskListItemBinding>, item: LicenseContentEntity) {
        holder.binding.run {
            // The guard keeps the index within the three names. A type of 3 or more leaves the
            // text from the recycled view's last binding.
            if (item.businessType < 3){
                taskNameTv.text = taskNameArray[item.businessType]
            }
            when(item.businessType){
                0 -> {
                    totalNumTv.text = mContext.getString(com.jalnevel.module.home.R.string.total_num_courese,item.businessNum)
                }
                1 ->{
                    totalNumTv.text = mContext.getString(com.jalnevel.module.home.R.string.total_num_peper,item.businessNum)
                }
                else -> {
                    totalNumTv.text = mContext.getString(com.jalnevel.module.home.R.string.total_num_subject,item.businessNum)
                }
            }

            completeProgressTv.text = mContext.getString(com.jalnevel.module.home.R.string.complete_progress,item.businessCompleteNum,item.businessNum)
            statusImg.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    if (item.businessCompleteNum == item.businessNum){
                        com.jalnevel.module.home.R.mipmap.license_task_complete
                    }else{
                        com.jalnevel.module.home.R.mipmap.license_task_no_complete
                    }
                )
            )
            statusImg.visibleOrInvisible(mApplyStatus == 1)
            completeProgressTv.visibleOrInvisible(mApplyStatus == 1)
            constraintLayout.setOnClickListener {
                // The position is read when the click happens, not when the row is bound.
                callback?.invoke(item, holder.bindingAdapterPosition, it, 0)
            }
        }
    }

    fun setStatus(status:Int){
        mApplyStatus = status
    }
}
