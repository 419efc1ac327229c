/*
 * Binds each MajorAndLicenseEntity to a card whose width depends on how many items the adapter
 * holds, and nests a vertical list of that item's courses inside the card. Each bind builds a new
 * CourseProgressListAdapter for the inner RecyclerView and gives it at most three courses, while
 * the count label shows the full total. Taps on the card and taps on any inner course row both
 * reach the same optional callback, with the outer item, its adapter position and type 0.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.MajorAndLicenseEntity
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.toPx
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.CourseHorizontalListItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.lib_base.utils.DensityUtil

class CourseHorizontalListAdapter(
    private val mContext: Context,
    override val callback:
    ((MajorAndLicenseEntity, position: Int, view: View, type: Int) -> Unit)? = null
) : BaseBindingQuickAdapter<MajorAndLicenseEntity, CourseHorizontalListItemBinding>(
    CourseHorizontalListItemBinding::inflate
) {
    /**
     * Screen width is read once, when the adapter is created, and reused for every card.
     */
    private val screenW = DensityUtil.getDisplayWidth2(mContext)

    override fun convert(
        holder: BaseBindingHolder<CourseHorizontalListItemBinding>,
        item: MajorAndLicenseEntity
    ) {
        with(holder.binding) {
            val layoutParams = constraintLayout.layoutParams as LinearLayout.LayoutParams
            // With several items each card takes 33/39 of the screen width, otherwise the full width minus a margin
            if (data.size > 1) {
                // For example, a 390 px wide screen gives 390 / 39 * 33 = 330 px.
                layoutParams.width = (1F * screenW / 39 * 33).toInt()
            } else {
                layoutParams.width = (1F * screenW - 20.toPx()).toInt()
            }
            constraintLayout.layoutParams = layoutParams
            courseNameTv.text = item.name ?: ""
            val layoutManager = LinearLayoutManager(mContext)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            recyclerView2.layoutManager = layoutManager
            // The inner callback ignores the clicked course and its row position, and forwards the
            // outer item instead.
            val adapter = CourseProgressListAdapter(mContext) { _: CourseEntity, position: Int, view: View, type: Int ->
                callback?.invoke(item, holder.adapterPosition, view, 0)
            }
            recyclerView2.adapter = adapter
            item.course?.let { courseList ->
                numTv.text = String.format(mContext.getString(R.string.total_course_num), courseList.size)
                // Only the first three courses are listed, and the subList view is copied into a
                // new mutable list.
                if (courseList.size > 3) {
                    adapter.setNewInstance(courseList.subList(0, 3).toMutableList())
                } else {
                    adapter.setNewInstance(courseList.toMutableList())
                }
            } ?: let {
                numTv.text = String.format(mContext.getString(R.string.total_course_num), 0)
            }
            constraintLayout.setOnClickListener {
                callback?.invoke(item, holder.adapterPosition, it, 0)
            }
            tvClassName.gone()
        }
    }
}
