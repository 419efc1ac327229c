/*
 * Fills each row of a settlement-progress timeline from a CompanySettleBean by choosing the image,
 * title, colour and which extra views appear. A row with status 0 is drawn as a standalone
 * takedown notice. For any other status, the row's adapter position picks the step: position 0 is
 * the submission step, and every later position is the review step, which branches further on
 * auditStatus. Each branch sets the visibility of the connector lines, reason text and result
 * block itself, so a reused row never keeps these from its previous item.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.timestampToString2
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.home.R
import com.jalnevel.module.home.bean.CompanySettleBean
import com.jalnevel.module.home.databinding.HireSettleProgressItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

/**
 * 雇主入驻状态进度
 */
class HireSettleProgressListAdapter(
    private val mContext: Context
) :
    BaseBindingQuickAdapter<CompanySettleBean, HireSettleProgressItemBinding>(
        HireSettleProgressItemBinding::inflate
    ) {


    /**
     * The outer when on status decides whether adapter position matters at all, so a status-0 item
     * looks the same at any position.
     */
    override fun convert(
        holder: BaseBindingHolder<HireSettleProgressItemBinding>,
        item: CompanySettleBean
    ) {
        holder.binding.apply {
            when (item.status) {
                0 -> {//下架，直接选图二
                    img.setBackgroundResource(R.mipmap.step2_img)
                    titleTv.text = mContext.getString(R.string.company_down)
                    titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_EE4646))
                    reasonTv.visible()
                    line1.gone()
                    line2.gone()
                    resultLayout.gone()
                    // A null createTime falls back to 0L, so timeTv is still overwritten on this
                    // path.
                    timeTv.text = (item.createTime ?: 0L).timestampToString2()
                    reasonTv.text = mContext.getString(R.string.down_reason, item.reason.orEmpty())
                }
                else -> {
                    // The step comes from the position, not from a field of the item: the first
                    // row shows the submission step with only line2 visible, and every later row
                    // shows the review step with only line1 visible.
                    when (holder.bindingAdapterPosition) {
                        0 -> {//第一步
                            line1.gone()
                            line2.visible()
                            img.setBackgroundResource(R.mipmap.step1_img)
                            titleTv.text = mContext.getString(R.string.one_step_submit_success)
                            titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))
                            reasonTv.gone()
                            resultLayout.gone()
                        }
                        else -> {//第二部
                            line1.visible()
                            line2.gone()
                            // Only the image, title and text fields differ per auditStatus here;
                            // reason visibility, the result block and title colour are settled
                            // once after this when.
                            when (item.auditStatus) {
                                0 -> {//审核中
                                    img.setBackgroundResource(R.mipmap.step2_img)
                                    titleTv.text = mContext.getString(R.string.two_step_audit_img)
                                    reasonTv.text = mContext.getString(R.string.audit_time_hint)
                                }
                                1 -> {//审核通过
                                    img.setBackgroundResource(R.mipmap.step2_img)
                                    titleTv.text = mContext.getString(R.string.two_step_audit_success)
                                }
                                3 -> {//开通成功
                                    img.setBackgroundResource(R.mipmap.step3_img)
                                    titleTv.text = mContext.getString(R.string.pla_open_success)
                                    urlTv.text = item.managerClientUrl.orEmpty()
                                    accountTv.text = item.applyTenantManagerAccount.orEmpty()
                                    pwdTv.text = item.applyTenantManagerPwd.orEmpty()
                                }
                                else -> {//审核失败
                                    img.setBackgroundResource(R.mipmap.step2_img)
                                    titleTv.text = mContext.getString(R.string.two_step_audit_fail)
                                    reasonTv.text = item.reason.orEmpty()
                                }
                            }
                            // reasonTv is shown for auditStatus 0 (the review-time hint) and for 2
                            // or any other value outside 1 and 3 (the item's reason). For example,
                            // auditStatus 2 gives the fail title, the reason text and a red title
                            // below.
                            reasonTv.visibleOrGone(
                                item.auditStatus != 3 && item.auditStatus != 1
                            )
                            // The result block is shown only for auditStatus 3, the one branch
                            // that fills urlTv, accountTv and pwdTv.
                            resultLayout.visibleOrGone( item.auditStatus == 3)
                            // Only auditStatus 2 is coloured red; every other value uses
                            // color_666666.
                            titleTv.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    if (item.auditStatus == 2) R.color.color_EE4646 else R.color.color_666666
                                )
                            )
                        }
                    }
                    timeTv.text = (item.createTime ?: 0L).timestampToString2()
                }
            }
        }
    }

}
