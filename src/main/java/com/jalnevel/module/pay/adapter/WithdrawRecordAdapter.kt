/*
 * Binds each withdrawal record into a row. Amounts are converted with DoubleUtil.getYuanPrice, the
 * apply time is formatted, and the status, transfer status and reject reason are shown. The
 * transfer and reason views are hidden when they have nothing to show. The status text color is
 * chosen by matching item.status against the EnumWithdraw codes.
 */
package com.jalnevel.module.pay.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.pay.bean.EnumWithdraw
import com.jalnevel.module.pay.bean.WithdrawRecordEntity
import com.jalnevel.module.pay.databinding.ItemWithdrawRecordBinding

class WithdrawRecordAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<WithdrawRecordEntity, ItemWithdrawRecordBinding>(ItemWithdrawRecordBinding::inflate) {

    override fun convert(
        holder: BaseBindingQuickAdapter.BaseBindingHolder<ItemWithdrawRecordBinding>,
        item: WithdrawRecordEntity
    ) {
        holder.binding.apply {
            // The large amount view shows actualAmount, while the requested amount only appears
            // inside the withdraw money string.
            tvAmount.text = DoubleUtil.getYuanPrice(item.actualAmount)
            val money = DoubleUtil.getYuanPrice(item.amount)
            tvWithdrawMoney.text = mContext.getString(R.string.withdraw_money3, money)
            tvDate.text = mContext.getString(
                com.jalnevel.module.pay.R.string.apply_time2,
                item.createTime.timestampToString()
            )

            tvExpressStatus.text = item.statusStr
            tvReason.text = mContext.getString(R.string.title_reason, item.rejectReason)

            // The transfer label is shown in parentheses only when a transfer record exists and
            // its status text is not blank; with no record its text is cleared.
            val transferStatusStr = item.transferRecord?.statusStr
            tvTransferStr.text = item.transferRecord?.let { "(${it.statusStr})" } ?: ""
            tvTransferStr.visibleOrGone(!(item.transferRecord == null || transferStatusStr.isNullOrBlank()))
            // The reason text is always formatted above, but the view stays visible only when
            // rejectReason is non-null and non-blank.
            tvReason.visibleOrGone(!item.rejectReason.isNullOrBlank())

            // A status matching none of the three codes sets no color, so the view keeps whatever
            // color it already had.
            when (item.status) {
                EnumWithdraw.WAIT_AUDIT.code -> {
                    tvExpressStatus.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.color_499FFD
                        )
                    )
                }

                EnumWithdraw.REJECT.code -> {
                    tvExpressStatus.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.color_EE4646
                        )
                    )
                }

                EnumWithdraw.PASS.code -> {
                    tvExpressStatus.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.color_333
                        )
                    )
                }
            }
        }
    }
}
