/*
 * Binds each CollectQuestionStatisticsBean to a numbered list row and reports row clicks through
 * the callback passed to the constructor, while type picks which count the row shows.
 */
package com.jalnevel.module.home.bean

import android.content.Context
import android.view.View
import com.jalnevel.module.common.ktx.listToStringV2
import com.jalnevel.module.home.databinding.ErrorBankListItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class ErrorBankListAdapter(private val mContext: Context,val type:Int,override val callback: ((CollectQuestionStatisticsBean, Int, View, Int) -> Unit)?): BaseBindingQuickAdapter<CollectQuestionStatisticsBean, ErrorBankListItemBinding>(ErrorBankListItemBinding::inflate) {


    override fun convert(holder: BaseBindingHolder<ErrorBankListItemBinding>, item: CollectQuestionStatisticsBean) {
        val binding = holder.binding
        // Adapter positions start at zero, so the first row shows 1.
        val index = holder.bindingAdapterPosition + 1
        binding.indexTv.text=index.toString()
        // A null category list leaves the name label empty.
        binding.nameTv.text=item.categoryNameList?.listToStringV2()?:""
        // type 2 shows the question count, any other type the error count
        binding.numTv.text=if (type==2){
            item.questionNumber
        }else{
            item.errorNumber
        }.toString()
        binding.constraintLayout.setOnClickListener {
            // Passes the item, its position, the clicked view and a constant 0 as the last
            // argument.
            callback?.invoke(item,holder.adapterPosition,it,0)
        }
    }

}
