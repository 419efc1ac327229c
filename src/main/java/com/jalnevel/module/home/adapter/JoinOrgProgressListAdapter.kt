/*
 * Draws one step of a vertical progress timeline for an organisation application, one JoinOrgBean
 * per row. The row at adapter position 0 always shows the fixed submit step. Every later row picks
 * its icon, title and detail area from status: a reason line for pending or failed steps, and a
 * result panel with URL, account and password for status 3. Each row also shows updateTime as
 * formatted text.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.timestampToString2
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.home.R
import com.jalnevel.module.home.bean.JoinOrgBean
import com.jalnevel.module.home.databinding.JoinOrgProgressItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class JoinOrgProgressListAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<JoinOrgBean, JoinOrgProgressItemBinding>(JoinOrgProgressItemBinding::inflate) {

    override fun convert(
        holder: BaseBindingHolder<JoinOrgProgressItemBinding>,
        item: JoinOrgBean
    ) {
        val binding = holder.binding
        // The first row is always the submit step, whatever its status. Its top connector is
        // hidden, reasonTv and resultLayout are hidden, and the title is grey.
        if (holder.bindingAdapterPosition == 0) {
            binding.line1.gone()
            binding.line2.visible()
            binding.reasonTv.gone()
            binding.resultLayout.gone()
            binding.titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))
            binding.img.setBackgroundResource(R.mipmap.step1_img)
            binding.titleTv.text = mContext.getString(R.string.one_step_submit_success)
        } else {
            // Later rows show line1 and hide line2, the reverse of the first row, so only the
            // first row leaves line1 out.
            binding.line1.visible()
            binding.line2.gone()
            // Status 2 and any unknown value fall to the else branch, which shows the fail title
            // and the server's reason.
            when (item.status) {
                //0审核中 1审核通过 2审核不通过 3签约审核通过（已开通平台）
                0 -> {
                    //审核中
                    binding.img.setBackgroundResource(R.mipmap.step2_img)
                    binding.titleTv.text = mContext.getString(R.string.two_step_audit_img)
                    // For a pending step reasonTv holds a fixed hint about audit time instead of a
                    // server reason.
                    binding.reasonTv.text = mContext.getString(R.string.audit_time_hint)
                }

                1 -> {
                    //成功
                    binding.img.setBackgroundResource(R.mipmap.step2_img)
                    binding.titleTv.text = mContext.getString(R.string.two_step_audit_success)
                }
                3->{
                    binding.img.setBackgroundResource(R.mipmap.step3_img)
                    binding.titleTv.text = mContext.getString(R.string.pla_open_success)
                    // Null fields show as empty text, so the result panel still appears with
                    // blanks when status is 3.
                    binding.urlTv.text = item.managerClientUrl ?: ""
                    binding.accountTv.text = item.applyTenantManagerAccount ?: ""
                    binding.pwdTv.text = item.applyTenantManagerPwd ?: ""
                }

                else -> {
                    //失败
                    binding.img.setBackgroundResource(R.mipmap.step2_img)
                    binding.titleTv.text = mContext.getString(R.string.two_step_audit_fail)
                    binding.reasonTv.text = item.reason ?: ""
                }
            }


            // The reason line shows for every status except 1 and 3, e.g. status 0 shows the
            // audit-time hint and status 2 shows item.reason, while status 1 hides it. Visibility
            // is set on every bind, so a recycled view does not keep a panel from its last item.
            val isVisible = item.status != 1 && item.status != 3
            binding.reasonTv.visibleOrGone(isVisible)
            val isVisible2 = item.status == 3
            binding.resultLayout.visibleOrGone(isVisible2)

            // Only status 2 turns the title red; an unknown status such as 5 gets the fail title
            // and reason but stays grey.
            binding.titleTv.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    if (item.status == 2) R.color.color_EE4646 else R.color.color_666666
                )
            )
        }
        // This runs for every row, including the first; a null updateTime becomes 0L before it is
        // formatted.
        binding.timeTv.text = (item.updateTime ?: 0L).timestampToString2()
    }
}
