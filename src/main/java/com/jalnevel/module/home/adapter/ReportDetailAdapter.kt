/*
 * Binds each message of a report thread: its text, a title, colour and time line chosen by sender,
 * a divider, and a three-column grid of voucher images. For a message with vouchers, a new
 * CompanyPhotoAlbumAdapter is built on each bind and given the list. Tapping a thumbnail copies
 * that adapter's URLs into a Transferee viewer that opens at the tapped index and is bound to the
 * grid's R.id.img views.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.hitomi.tilibrary.style.index.NumberIndexIndicator
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import com.hitomi.tilibrary.utils.GlideImageLoader
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.home.R
import com.jalnevel.module.home.bean.ReportMsg
import com.jalnevel.module.home.databinding.ItemReportAdviceDetailBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class ReportDetailAdapter(
    private val mContext: Context,
) : BaseBindingQuickAdapter<ReportMsg, ItemReportAdviceDetailBinding>(ItemReportAdviceDetailBinding::inflate) {
    override fun convert(holder: BaseBindingHolder<ItemReportAdviceDetailBinding>, item: ReportMsg) {
        val binding = holder.binding
        binding.tvReply.text = item.content

        // The grid is shown only when voucher is non-null and non-empty, which is the same test
        // that guards building its adapter below.
        binding.recyclerView.visibleOrGone(!item.voucher.isNullOrEmpty())
        // The divider is hidden only on the last row; with three messages, for example, the row at
        // position 2 has no line under it.
        binding.line.visibleOrGone(holder.layoutPosition != data.size - 1)
        // senderType 0 is labelled as the user's advice in color_333 with the create-time string,
        // and 1 as the platform reply in color_499FFD with the reply-time string.
        if (item.senderType == 0) {
            binding.titleAppreciate.text = context.getString(R.string.your_advice)
            binding.titleAppreciate.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_333))
            binding.tvReplyTime.text =
                mContext.getString(R.string.create_report_time, item.createTime.timestampToString())
        } else if (item.senderType == 1) {
            binding.titleAppreciate.text = context.getString(R.string.platform_reply)
            binding.titleAppreciate.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    com.jalnevel.module.common.R.color.color_499FFD
                )
            )
            binding.tvReplyTime.text =
                mContext.getString(R.string.reply_report_time, item.createTime.timestampToString())

        }

        item.voucher?.also { voucherList ->
            if (voucherList.isNotEmpty()) {
                val adapter =
                    CompanyPhotoAlbumAdapter(mContext)
                binding.recyclerView.layoutManager =
                    GridLayoutManager(mContext, 3)
                binding.recyclerView.adapter = adapter

                // The URL list is copied from adapter.data when the tap happens, so it holds
                // whatever list setNewInstance last set.
                adapter.setOnItemClickListener { _, _, i ->
                    val sourceUrlList = ArrayList<String>()
                    for (url in adapter.data) {
                        sourceUrlList.add(url)
                    }

                    val config = TransferConfig.build()
                        .setProgressIndicator(ProgressBarIndicator())
                        .setIndexIndicator(NumberIndexIndicator())
                        .setImageLoader(GlideImageLoader.with(mContext))
                        .enableJustLoadHitPage(true)
                    // setNowThumbnailIndex(i) opens the viewer on the tapped image, so tapping the
                    // second thumbnail passes 1.
                    Transferee.getDefault(mContext)
                        ?.apply(
                            config
                                .setNowThumbnailIndex(i)
                                .setSourceUrlList(sourceUrlList)
                                .bindRecyclerView(binding.recyclerView, R.id.img)
                        )!!.show()
                }
                // toMutableList hands the adapter a new list rather than the item's own voucher
                // list.
                adapter.setNewInstance(voucherList.toMutableList())
            }
        }
    }
}
