/*
 * Binds each company settlement record to a list row showing its logo, name, an optional status
 * label, a hint line and, when available, the back-office account details. Label visibility is
 * first decided from auditStatus and status together. Then status and auditStatus pick the text,
 * colours and hint, and applyType 2 can hide the label and switch the hint to the success message.
 * Taps go to callback3 with the item, its adapter position and a code telling whether the whole
 * row (0) or the account block (1) was pressed.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.home.R
import com.jalnevel.module.home.bean.CompanySettleBean
import com.jalnevel.module.home.databinding.HireSettledListItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

/**
 * 企业入驻列表
 */
class HireSettledCompanyListAdapter(
    private val mContext: Context,
    override val callback3: Function3<CompanySettleBean, Int, Int, Unit>?,
) : BaseBindingQuickAdapter<CompanySettleBean, HireSettledListItemBinding>(
    HireSettledListItemBinding::inflate
) {

    override fun convert(
        holder: BaseBindingHolder<HireSettledListItemBinding>,
        item: CompanySettleBean,
    ) {
        holder.binding.apply {
            //图标
            img.glide(mContext, R.mipmap.join_org_default_img, item.logo)
            //企业名
            nameTv.text = item.tenantName.orEmpty()
            //审核中、审核不通过或者下架时显示状态标签
            statusTv.visibleOrGone(
                (item.auditStatus == 0 || item.auditStatus == 2 || item.status == 0)
            )
            // The label condition just above is true for auditStatus 0 or 2, or for status 0.
            // Under status 0 it stands as set, while the other branch may override it for
            // auditStatus 0 and 2 using applyType.
            when (item.status) {
                //当前状态：0 下架，其它
                0 -> {
                    // Under status 0, only auditStatus 0, 1 and 2 set the label text and hint; 3
                    // or null leave statusTv and hintTv as they were on this bind.
                    when (item.auditStatus) {
                        0-> {//审核中
                            statusTv.text =
                                mContext.getString(com.jalnevel.module.common.R.string.title_applied_under_review2)
                            statusTv.setTextColor(
                                ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.theme_color2)
                            )
                            statusTv.setBackgroundResource(R.drawable.shape_rectangle_blue_radius20_edf7ff)
                            hintTv.text = mContext.getString(R.string.company_settled_check)
                        }
                        // auditStatus 1 under status 0 uses the remove-from-shelves text with the
                        // same red style as a failed review.
                        1 -> {//下架
                            statusTv.text = mContext.getString(com.jalnevel.module.common.R.string.remove_from_shelves)
                            statusTv.setTextColor(
                                ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_EE4646)
                            )
                            statusTv.setBackgroundResource(R.drawable.red_fill_shape20)
                            hintTv.text = mContext.getString(R.string.company_settled_remove_from_shelves)
                        }
                        2->{// 审核不通过
                            statusTv.text = mContext.getString(com.jalnevel.module.common.R.string.title_not_pass)
                            statusTv.setTextColor(
                                ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_EE4646)
                            )
                            statusTv.setBackgroundResource(R.drawable.red_fill_shape20)
                            hintTv.text = mContext.getString(R.string.company_settled_no_pass)
                        }
                    }

                }
                else -> {
                    //applyType 为 2 时不显示状态标签，提示入驻成功
                    when (item.auditStatus) {
                        0 -> {//审核中
                            // Example: status 1, auditStatus 0 and applyType 2 give false here, so
                            // the label the earlier condition showed is hidden, and the hint reads
                            // company_settled_success instead of company_settled_check.
                            statusTv.visibleOrGone(item.applyType != 2)
                            statusTv.text =
                                mContext.getString(com.jalnevel.module.common.R.string.title_applied_under_review2)
                            statusTv.setTextColor(
                                ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.theme_color2)
                            )
                            statusTv.setBackgroundResource(R.drawable.shape_rectangle_blue_radius20_edf7ff)
                            if (item.applyType != 2) {
                                hintTv.text = mContext.getString(R.string.company_settled_check)
                            } else {
                                hintTv.text = mContext.getString(R.string.company_settled_success)
                            }
                        }
                        // Neither 1 nor 3 touches statusTv, so its visibility comes only from the
                        // earlier condition, which is false for these values when status is not 0.
                        1, 3 -> {//通过
                            hintTv.text = mContext.getString(R.string.company_settled_success)
                        }
                        2 -> {//不通过
                            // As with auditStatus 0, applyType 2 hides the label and turns the
                            // failure hint into the success hint.
                            statusTv.visibleOrGone(item.applyType != 2)
                            statusTv.text = mContext.getString(com.jalnevel.module.common.R.string.title_not_pass)
                            statusTv.setTextColor(
                                ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_EE4646)
                            )
                            statusTv.setBackgroundResource(R.drawable.red_fill_shape20)
                            if (item.applyType != 2) {
                                hintTv.text = mContext.getString(R.string.company_settled_no_pass)
                            } else {
                                hintTv.text = mContext.getString(R.string.company_settled_success)
                            }
                        }
                        // A null auditStatus is the not-yet-submitted case, and it is also the
                        // only value that makes progressTv visible below.
                        null -> {//未提交
                            hintTv.text = mContext.getString(R.string.company_settled_no_submit)
                        }
                    }
                }
            }
            progressTv.visibleOrGone(item.auditStatus == null)
            // The account block needs all three conditions: auditStatus 1, a non-empty
            // managerClientUrl and status 1. auditStatus 3 keeps it hidden even when a URL is
            // present.
            accountLayout.visibleOrGone((item.auditStatus==1&&!item.managerClientUrl.isNullOrEmpty()&&item.status==1))
            // The text is formatted from the URL, account and password even when the block is
            // hidden, and null fields become empty strings.
            accountInfoTv.text = mContext.getString(
                R.string.back_account_info2,
                item.managerClientUrl.orEmpty(),
                item.applyTenantManagerAccount.orEmpty(),
                item.applyTenantManagerPwd.orEmpty()
            )

            // Listeners are replaced on every bind so that they capture the current item. The
            // position is read when the tap happens, and nothing is invoked when callback3 is
            // null.
            itemLayout.setOnClickListener { callback3?.invoke(item, holder.bindingAdapterPosition,0) }
            // Passing 1 as the last argument lets a single callback tell an account-block tap
            // apart from a row tap.
            accountLayout.setOnClickListener { callback3?.invoke(item, holder.bindingAdapterPosition,1) }

        }
    }


}
