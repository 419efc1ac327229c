/*
 * Draws a vertical progress timeline for a job-posting review. The first row is always the
 * "submitted successfully" step. Later rows show the audit outcome from item.status: 0 pending, 2
 * success, and any other value the fail title. Connector lines are toggled so the first step has
 * only its lower line and later steps only their upper one. Each row also shows its update time.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.timestampToString2
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.home.R
import com.jalnevel.module.home.bean.PostProgressBean
import com.jalnevel.module.home.databinding.JoinOrgProgressItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

/**
 * 发布岗位进度列表适配器
 */
class ReleasePostProgressListAdapter (private val mContext: Context)
    :BaseBindingQuickAdapter<PostProgressBean,JoinOrgProgressItemBinding>(JoinOrgProgressItemBinding::inflate)
{
    override fun convert(
        holder: BaseBindingHolder<JoinOrgProgressItemBinding>,
        item: PostProgressBean
    ) {
        holder.binding.apply {
            // The first row ignores item.status entirely and is always rendered as the submit
            // step.
            if (holder.bindingAdapterPosition==0) {
                line1.gone()
                line2.visible()
                img.setBackgroundResource(R.mipmap.step1_img)
                titleTv.text = mContext.getString(R.string.one_step_submit_success)
            }else{
                line1.visible()
                line2.gone()
                when(item.status){
                    0->{//待审核
                        img.setBackgroundResource(R.mipmap.step2_img)
                        titleTv.text = mContext.getString(R.string.two_step_audit_img)
                        reasonTv.text = mContext.getString(R.string.audit_time_hint)
                    }
                    2 ->{//成功
                        img.setBackgroundResource(R.mipmap.step2_img)
                        titleTv.text = mContext.getString(R.string.two_step_audit_success)
                    }else->{//失败
                    img.setBackgroundResource(R.mipmap.step2_img)
                    titleTv.text = mContext.getString(R.string.two_step_audit_fail)
                    // A null reason is shown as empty text.
                    reasonTv.text = item.reason?:""
                }
                }
                // Only status exactly 1 reveals reasonTv and turns the title red; every other
                // status keeps the gray title and hides the reason.
                val isFail = item.status != null && item.status == 1
                reasonTv.visibleOrGone(isFail)
                titleTv.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        if (item.status==null || item.status != 1) R.color.color_666666 else R.color.color_EE4646
                    )
                )
            }
            // A null updateTime is formatted as timestamp 0 rather than left blank.
            timeTv.text=(item.updateTime?:0L).timestampToString2()
        }

    }

}
