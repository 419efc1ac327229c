/*
 * Draws a numbered circle for each TaskBean on a mock-exam result sheet, coloured by its outcome.
 * A status of 1 always gives the grey style. Otherwise, correct 0 gives red, 1 gives green, and
 * any other value gives grey. No click handling is set here.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.R
import com.jalnevel.module.task.databinding.MockExamResultGridItemBinding

/**
 * des:模拟考试成绩展示adapter
 */

class MockExamResultGridAdapter(val mContext: Context) :
    BaseBindingQuickAdapter<TaskBean, MockExamResultGridItemBinding>(
        MockExamResultGridItemBinding::inflate
    ) {

    override fun convert(holder: BaseBindingHolder<MockExamResultGridItemBinding>, item: TaskBean) {
        holder.binding.run {
            // Numbers are one-based and taken from adapterPosition at bind time, so the first cell
            // shows 1.
            indexTv.text = (holder.adapterPosition+1).toString()

            // Status 1 takes priority, so such a cell is grey even when correct is 0 or 1.
            if (item.status == 1){
                bgLinear.setBackgroundResource(R.drawable.gray_fill_oval_shape2)
                indexTv.setTextColor(ContextCompat.getColor(mContext,com.jalnevel.module.common.R.color.color_666666))
            }else{
                when (item.correct) {
                    0 -> {
                        bgLinear.setBackgroundResource(R.drawable.red_fill_oval_shape2)
                        indexTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_FF5D5D))
                    }
                    1 -> {
                        bgLinear.setBackgroundResource(R.drawable.green_fill_oval_shape2)
                        indexTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_00C725))
                    }
                    else -> {
                        bgLinear.setBackgroundResource(R.drawable.gray_fill_oval_shape2)
                        indexTv.setTextColor(ContextCompat.getColor(mContext,com.jalnevel.module.common.R.color.color_666666))
                    }
                }
            }

        }
    }
}
