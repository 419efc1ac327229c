/*
 * Binds report records with their description and formatted creation time, and chooses the reply
 * line from the type given at construction.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.home.R
import com.jalnevel.module.home.bean.ReportEntity
import com.jalnevel.module.home.databinding.ItemReportJobRecordBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class ReportJobRecordAdapter(
    private val mContext: Context,
    private val type: Int
) :
    BaseBindingQuickAdapter<ReportEntity, ItemReportJobRecordBinding>(ItemReportJobRecordBinding::inflate) {
    override fun convert(
        holder: BaseBindingHolder<ItemReportJobRecordBinding>,
        item: ReportEntity
    ) {
        val binding = holder.binding
        binding.tvDesc.text = item.content
        binding.tvTime.text = item.createTime.timestampToString()
        // Type 0 reads replyContent and shows the line only when it is non-blank. Type 1 reads
        // lastServerReply and shows the line whenever that object is non-null, even if its content
        // is null. Any other type leaves tvReply as it was.
        when (type) {
            0 -> {
                binding.tvReply.text = context.getString(R.string.report_reply, item.replyContent)
                binding.tvReply.visibleOrGone(!item.replyContent.isNullOrBlank())
            }

            1 -> {
                binding.tvReply.text =
                    context.getString(R.string.report_reply, item.lastServerReply?.content)
                binding.tvReply.visibleOrGone(item.lastServerReply != null)
            }
        }

    }
}
