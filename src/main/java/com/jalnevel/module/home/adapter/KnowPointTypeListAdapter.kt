/*
 * Binds each PointCategoryBean to a tab-style row that shows its name, with an underline shown
 * only while checked, and bold dark text when checked or normal grey text otherwise. A tap on the
 * text passes the item and its position to callback2. Nothing here changes checked, so the caller
 * has to update the beans and rebind for the highlight to move.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.PointCategoryBean
import com.jalnevel.module.common.ktx.visibleOrInvisible
import com.jalnevel.module.home.databinding.KnowPointTypeItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class KnowPointTypeListAdapter(private val mContext: Context, override val callback2: ((PointCategoryBean, Int) -> Unit)?) :
    BaseBindingQuickAdapter<PointCategoryBean, KnowPointTypeItemBinding>(KnowPointTypeItemBinding::inflate) {

    override fun convert(
        holder: BaseBindingHolder<KnowPointTypeItemBinding>, item: PointCategoryBean
    ) {

        holder.binding.apply {

            typeTv.text = item.name ?: ""

            line.visibleOrInvisible(item.checked)

            typeTv.setTypeface(null, if (item.checked) Typeface.BOLD else Typeface.NORMAL)
            // The checked colour comes from the common module's resources and the unchecked colour
            // from the home module's, so both modules must keep these colour names.
            typeTv.setTextColor(ContextCompat.getColor(mContext, if (item.checked) R.color.color_333333 else com.jalnevel.module.home.R.color.color_676767))

            // bindingAdapterPosition is read when the click happens, not at bind time, so it
            // follows moves made since binding; it is RecyclerView.NO_POSITION (-1) if the holder
            // is no longer bound.
            typeTv.setOnClickListener {

                if (callback2 != null) {
                    callback2!!.invoke(item, holder.bindingAdapterPosition)
                }
            }
        }

    }

}
