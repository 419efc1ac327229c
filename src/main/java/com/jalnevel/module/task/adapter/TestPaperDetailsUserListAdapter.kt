/*
 * Fills each ranking row from a Rank with the avatar, the name, the best score, the shortest
 * answer time and a rank marker. convert sets the text fields and then picks how the rank is
 * shown. After isShowSelf(true), the first row is styled as a pinned entry: it gets a divider line
 * and its rank as plain text. Every other row goes through showIndex, which shows a medal image
 * for ranks 1 to 3 and the number for any other rank. The flag is read at bind time, so rows
 * already bound keep their look until they are bound again.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.bean.Rank
import com.jalnevel.module.task.databinding.MockExamRankingListItemBinding

class TestPaperDetailsUserListAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<Rank, MockExamRankingListItemBinding>(
        MockExamRankingListItemBinding::inflate) {
    /**
     * Set only through isShowSelf. When true, row 0 gets the divider and text rank instead of a
     * medal.
     */
    private var isShowOneSelf = false

    override fun convert(
        holder: BaseBindingHolder<MockExamRankingListItemBinding>,
        item: Rank
    ) {
        holder.binding.apply {
            glide(headImg,mContext,R.mipmap.default_avatar,item.avatar)
            // The me2 format is used only when the first row is flagged oneself. A null name
            // becomes an empty string in both branches.
            if (holder.adapterPosition == 0 && item.oneself) {
                nameTv.text = mContext.getString(com.jalnevel.module.task.R.string.me2, item.name ?: "")
            } else {
                nameTv.text = item.name ?: ""
            }
            scoreTv.text = DoubleUtil.scoreFormat(item.maxScore)
            timeTv.text = TimeUtils.computingTime2(item.minAnswerTime)
            // Each path sets the visibility of line, indexImg and indexTv, so a recycled view
            // never keeps markers from its previous row.
            if (isShowOneSelf) {
                if (holder.adapterPosition == 0) {
                    line.visible()
                    indexImg.gone()
                    indexTv.visible()
                    indexTv.text = item.rank.toString()
                } else {
                    line.gone()
                    showIndex(this, item)
                }
            } else {
                line.gone()
                showIndex(this, item)
            }
        }
    }

    private fun showIndex(
        mockExamRankingListItemBinding: MockExamRankingListItemBinding,
        item: Rank
    ) {
        // Subtracting one maps ranks 1, 2 and 3 to cases 0, 1 and 2. For example, rank 2 gives 1
        // and shows index_2_img. Rank 7, or a rank of 0 or below, falls to else and shows the
        // number as text.
        when (item.rank - 1) {
            0 -> {
                mockExamRankingListItemBinding.indexImg.visible()
                mockExamRankingListItemBinding.indexTv.gone()
                mockExamRankingListItemBinding.indexImg.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext, com.jalnevel.module.task.R.mipmap.index_1_img))
            }
            1 -> {
                mockExamRankingListItemBinding.indexImg.visible()
                mockExamRankingListItemBinding.indexTv.gone()
                mockExamRankingListItemBinding.indexImg.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext, com.jalnevel.module.task.R.mipmap.index_2_img))
            }
            2 -> {
                mockExamRankingListItemBinding.indexImg.visible()
                mockExamRankingListItemBinding.indexTv.gone()
                mockExamRankingListItemBinding.indexImg.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext, com.jalnevel.module.task.R.mipmap.index_3_img))
            }
            else -> {
                mockExamRankingListItemBinding.indexImg.gone()
                mockExamRankingListItemBinding.indexTv.visible()
                mockExamRankingListItemBinding.indexTv.text = item.rank.toString()
            }
        }
    }

    /**
     * Only rows bound after this call reflect the new value.
     */
    fun isShowSelf(oneself: Boolean) {
        isShowOneSelf = oneself
    }
}
