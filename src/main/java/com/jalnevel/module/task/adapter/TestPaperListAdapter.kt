/*
 * Fills each mock-paper row with the title, the item count, the pass score, the participant count
 * and one of three type images. The image is picked from a number built from the first five
 * characters of the paper id. A tap on the row container calls callback with the item, the
 * position stored at bind time, the tapped view and viewId 0.
 */
package com.jalnevel.module.task.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.R
import com.jalnevel.module.task.bean.MockExamPaperListBean
import com.jalnevel.module.task.databinding.TestPaperListItemBinding

/**
 * 功能描述：模拟试卷列表适配器
 */
class TestPaperListAdapter(
    private val mContext: Context,
    override val callback: ((T: MockExamPaperListBean, position: Int, view: View, viewId: Int) -> Unit)
) :
    BaseBindingQuickAdapter<MockExamPaperListBean, TestPaperListItemBinding>(
        TestPaperListItemBinding::inflate) {

    @SuppressLint("StringFormatMatches")
    override fun convert(
        holder: BaseBindingHolder<TestPaperListItemBinding>,
        item: MockExamPaperListBean
    ) {
        holder.binding.apply {
            titleTv.text = item.name ?: ""
            // The listener reads the position from the tag when tapped, so index is the adapter
            // position as of the last bind.
            constraintLayout.tag = holder.adapterPosition
            constraintLayout.setOnClickListener {
                val index = it.tag as Int
                callback?.invoke(item, index, it, 0)
            }
            topicNumTv.text = String.format(mContext.getString(R.string.topic_num), item.itemCount)
            scoreNumTv.text = String.format(
                mContext.getString(R.string.pass_score_num), DoubleUtil.scoreFormat(item.passScore))
            doNumTv.text = mContext.getString(R.string.do_num, item.participantCount)
            // paperId must have at least five characters, or substring throws. Example: "abcde"
            // becomes 979899100101, whose digit sum is 54, so the remainder is 0 and
            // mock_type_img1 is shown.
            when ((stringToNumberByUnicode(item.paperId.substring(0, 5)) % 3L).toInt()) {
                0 -> {
                    typeImg.setImageResource(R.mipmap.mock_type_img1)
                }
                1 -> {
                    typeImg.setImageResource(R.mipmap.mock_type_img2)
                }
                2 -> {
                    typeImg.setImageResource(R.mipmap.mock_type_img3)
                }
                else -> {
                    typeImg.setImageResource(R.mipmap.mock_type_img1)
                }
            }
        }
    }

    /**
     * Joins each character's decimal code into one digit string and parses it. Five characters
     * with long codes can exceed the Long range; toLongOrNull then gives null and the result is 0.
     */
    private fun stringToNumberByUnicode(text: String): Long {
        val sb = StringBuilder()
        for (element in text) {
            sb.append(element.code)
        }
        return sb.toString().toLongOrNull() ?: 0
    }
}
