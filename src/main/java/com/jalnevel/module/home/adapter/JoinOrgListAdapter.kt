/*
 * Binds each JoinOrgMyTenantBean to one row of an organisation list. The row shows the tenant logo
 * and name, then a status badge or a "go apply" prompt, a hint line and an optional account panel.
 * auditStatus is checked first and picks the badge; settledStatus decides the prompt, the hint and
 * whether the account panel shows. Tapping the row or the account panel reports back through
 * callback3, and its third argument tells the two taps apart.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.home.R
import com.jalnevel.module.home.bean.JoinOrgMyTenantBean
import com.jalnevel.module.home.databinding.JoinOrgListItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class JoinOrgListAdapter(
    private val mContext: Context, callback3: ((JoinOrgMyTenantBean, Int, Int) -> Unit)?
) : BaseBindingQuickAdapter<JoinOrgMyTenantBean, JoinOrgListItemBinding>(JoinOrgListItemBinding::inflate) {
    /**
     * Overrides the base adapter's callback3 with the constructor argument; both click listeners
     * below call it with ?. and so do nothing when it is null.
     */
    override val callback3: ((JoinOrgMyTenantBean, Int, Int) -> Unit)? = callback3

    override fun convert(
        holder: BaseBindingHolder<JoinOrgListItemBinding>, item: JoinOrgMyTenantBean
    ) {
        val binding = holder.binding
        glide(binding.img, mContext, R.mipmap.join_org_default_img, item.logo)
        binding.nameTv.text = item.tenantName ?: ""

        // auditStatus 0 (under review) and 2 (not passed) show a coloured badge and hide the
        // progress prompt; any other value falls through to settledStatus, e.g. auditStatus 1 with
        // settledStatus 0 hides the badge and shows the "go apply" prompt.
        when(item.auditStatus){
            0->{
                binding.statusTv.visible()
                binding.statusTv.text = mContext.getString(com.jalnevel.module.common.R.string.title_applied_under_review2)
                binding.statusTv.setBackgroundResource(R.drawable.shape_rectangle_blue_radius20_edf7ff)
                binding.statusTv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.lib_base.R.color.theme_color2))
                binding.progressTv.gone()
            }
            2->{
                binding.statusTv.visible()
                binding.statusTv.text = mContext.getString(com.jalnevel.module.common.R.string.title_not_pass)
                binding.statusTv.setBackgroundResource(R.drawable.red_fill_shape20)
                binding.statusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_EE4646))
                binding.progressTv.gone()
            }
            else->{
                when(item.settledStatus){
                    0,1->{
                        binding.statusTv.gone()
                        binding.progressTv.text = mContext.getString(R.string.go_apply)
                        binding.progressTv.visible()
                    }
                    2->{
                        binding.statusTv.gone()
                        binding.progressTv.gone()
                    }
                }
            }
        }

        // The hint depends only on settledStatus, so it is set even when an audit badge is
        // showing.
        when(item.settledStatus){
            0->{
                binding.hintTv.text = mContext.getString(R.string.no_join_org)
            }
            1->{
                binding.hintTv.text = mContext.getString(R.string.no_exposure)
            }
            2->{
                binding.hintTv.text = mContext.getString(R.string.is_exposure)
            }
        }

        binding.itemLayout.setOnClickListener {
            // bindingAdapterPosition is read when the tap happens rather than at bind time, so it
            // follows the row after inserts or moves; the code 0 marks a tap on the whole row.
            callback3?.invoke(item, holder.bindingAdapterPosition, 0)
        }

        // The panel needs both settledStatus 2 and a non-empty managerClientUrl, e.g.
        // settledStatus 2 with a null or "" URL keeps it hidden.
        val isVisible = item.settledStatus == 2 && item.managerClientUrl.isNullOrEmpty().not()
        binding.accountLayout.visibleOrGone(isVisible)
        // The text is formatted even when the panel is hidden; null fields become empty strings
        // and fill the format arguments in the order URL, account, password.
        binding.accountInfoTv.text = mContext.getString(
            R.string.back_account_info2
            , item.managerClientUrl ?: ""
            , item.applyTenantManagerAccount ?: ""
            , item.applyTenantManagerPwd ?: ""
        )
        binding.accountLayout.setOnClickListener {
            // The code 1 tells the callback that the account panel, not the row, was tapped.
            callback3?.invoke(item, holder.bindingAdapterPosition, 1)
        }
    }
}
