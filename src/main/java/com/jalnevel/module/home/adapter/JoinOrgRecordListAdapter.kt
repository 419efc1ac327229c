/*
 * Binds one application record per row: the applied tenant's name, its creation time and a status
 * label coloured by audit state. Tapping the row passes the whole JoinOrgBean to callback1.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.common.ktx.timestampToString2
import com.jalnevel.module.home.bean.JoinOrgBean
import com.jalnevel.module.home.databinding.JoinOrgRecordListItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class JoinOrgRecordListAdapter(
    private val mContext: Context,
    callback1: ((JoinOrgBean) -> Unit)? = null
) :
    BaseBindingQuickAdapter<JoinOrgBean, JoinOrgRecordListItemBinding>(JoinOrgRecordListItemBinding::inflate) {

    /**
     * Overrides the base adapter's callback1 with the constructor argument, which defaults to
     * null, so rows ignore taps unless a callback is given.
     */
    override val callback1: ((JoinOrgBean) -> Unit)? = callback1

    override fun convert(
        holder: BaseBindingHolder<JoinOrgRecordListItemBinding>,
        item: JoinOrgBean
    ) {
        val binding = holder.binding
        binding.nameTv.text = item.applyTenantName ?: ""
        // A null createTime becomes 0L before it is formatted, so the row still shows a time.
        binding.timeTv.text = (item.createTime ?: 0L).timestampToString2()
        // The plain R here is the common module's R, so the strings and theme_color2 come from
        // there, while the green and red colours are named through the home module's R.
        when (item.status) {
            //0审核中 1审核通过 2审核不通过
            0 -> {
                //审核中
                binding.statusTv.text = mContext.getString(R.string.wait_audit3)
                binding.statusTv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color2))
            }

            1 -> {
                //成功
                binding.statusTv.text = mContext.getString(R.string.audit_pass)
                binding.statusTv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.home.R.color.color_32DE82))
            }

            else -> {
                //失败
                binding.statusTv.text = mContext.getString(R.string.title_not_pass4)
                binding.statusTv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.home.R.color.color_EE4646))
            }
        }

        binding.itemLayout.setOnClickListener {
            callback1?.invoke(item)
        }

    }
}
