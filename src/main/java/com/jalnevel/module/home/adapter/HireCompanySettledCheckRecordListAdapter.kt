/*
 * Lists company audit history entries, showing the company name, a coloured status label, the
 * creation time, and a row click that hands the entry to callback1.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.home.bean.CompanyAuditHistoryBean
import com.jalnevel.module.home.databinding.HireCompanySettledCheckRecordListItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

/**
 * callback1 overrides a base-adapter property; with the null default, row clicks do nothing.
 */
class HireCompanySettledCheckRecordListAdapter(
    private val mContext: Context,
    override val callback1: ((CompanyAuditHistoryBean) -> Unit)? = null,
) :
    BaseBindingQuickAdapter<CompanyAuditHistoryBean, HireCompanySettledCheckRecordListItemBinding>(
        HireCompanySettledCheckRecordListItemBinding::inflate) {

    override fun convert(holder: BaseBindingHolder<HireCompanySettledCheckRecordListItemBinding>,
        item: CompanyAuditHistoryBean) {
        holder.binding.apply {
            titleTv.text = item.companyName ?: ""
            // Status 1 shows the red not-passed label and status 2 the green passed label.
            when (item.status) {
                1 -> {
                    statusTv.text = mContext.getString(R.string.title_not_pass4)
                    statusTv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.home.R.color.color_EE4646))
                }
                2 -> {
                    statusTv.text = mContext.getString(R.string.audit_pass)
                    statusTv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.home.R.color.color_20DB77))
                }
            }
            // A null createdTime falls back to 0L before being formatted with the full date-time
            // pattern.
            timeTv.text = (item.createdTime ?: 0L).timestampToString("yyyy-MM-dd HH:mm:ss")
            // The listener is set again on every bind, so it always captures the item currently
            // shown in the row.
            itemLayout.setOnClickListener {
                callback1?.invoke(item)
            }
        }
    }
}
