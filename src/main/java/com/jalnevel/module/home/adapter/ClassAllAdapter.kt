/*
 * Binds each class to a card that shows its name, a status label, enrollment counts, location, a
 * date range with its interval, a horizontal list of coaches and a row of timetable tags. The
 * class id given to setBindClassId decides the status text and whether the join or change button
 * shows. The setter does not refresh the list, so only cards bound after the call reflect a new
 * id. Each bind creates a fresh coach adapter and fresh tag views for that card.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.ClassCoachEntity
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.home.databinding.ItemClassForLicenseBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.lib_base.utils.DensityUtil

class ClassAllAdapter(
    private val mContext: Context
) : BaseBindingQuickAdapter<ClassEntity, ItemClassForLicenseBinding>(ItemClassForLicenseBinding::inflate) {

    private var listener: OnItemClickListener? = null
    /**
     * This is reassigned on every bind, so it only points to the coach adapter of the card bound
     * most recently.
     */
    private lateinit var mAdapter: ClassCoachAdapter2
    /**
     * An empty value means no class is bound. The blank or non-blank test below chooses between
     * the join and change buttons.
     */
    private var mBindClassId = ""
    fun setBindClassId(classId:String){
        mBindClassId = classId
    }
    override fun convert(holder: BaseBindingHolder<ItemClassForLicenseBinding>, item: ClassEntity) {
        val binding = holder.binding
        binding.itemClassName.text = item.name
        // The bound class shows the studying text. For any other class, a joinStatus of 0 shows
        // the under-review text and every other status hides the label.
        if (mBindClassId == item.id){
            binding.itemStatus.visible()
            binding.itemStatus.text = mContext.getString(R.string.title_study_ing)
        }else{
            if (item.joinStatus == 0){
                binding.itemStatus.visible()
                binding.itemStatus.text = mContext.getString(R.string.title_applied_under_review)
            }else{
                binding.itemStatus.gone()
            }
        }
        // Join shows only while no class is bound. Once a class is bound, change shows only on the
        // other classes, so the bound class's card shows neither button.
        binding.tvJoin.visibleOrGone(mBindClassId.isBlank())
        binding.tvChange.visibleOrGone(mBindClassId.isNotBlank() && mBindClassId != item.id)
        // The string resource depends on whether enrolledYetNum is zero. Both resources are filled
        // with enrolledNum and maxNum.
        if (item.enrolledYetNum == 0){
            binding.itemClassCount.text = mContext.getString(R.string.title_enrolled_and_max_num2, item.enrolledNum, item.maxNum)
        }else{
            binding.itemClassCount.text = mContext.getString(R.string.title_enrolled_and_max_num, item.enrolledNum, item.maxNum)
        }
        binding.itemClassLocation.text = context.getString(R.string.title_address2, item.location)
        // Both dates are formatted as yyyy-MM-dd, and the same two strings go to calculateInterval
        // to fill the third placeholder.
        val classStart = timestampToString(item.startTime, "yyyy-MM-dd")
        val classEnd = timestampToString(item.endTime, "yyyy-MM-dd")
        binding.itemClassDate.text = mContext.getString(
            R.string.title_date_start_to_end,
            classStart,
            classEnd,
            TimeUtils.calculateInterval(classStart, classEnd)
        )
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recycler.layoutManager = linearLayoutManager
        mAdapter = ClassCoachAdapter2(mContext)
        binding.recycler.adapter = mAdapter
        mAdapter.setNewInstance(item.coachList as MutableList<ClassCoachEntity>)

        // 课表标签
        binding.layoutRecourse.removeAllViews()
        if (!item.timetableList.isNullOrEmpty()) {
            var tv: TextView
            item.timetableList?.indices?.forEachIndexed { index, _ ->
                tv = TextView(mContext)
                tv.setBackgroundResource(R.drawable.shape_rectangle_purple_radius4_dce3ff)
                tv.text = item.timetableList?.get(index)?.name
                tv.setLines(1)
                tv.setPadding(
                    DensityUtil.dp2px(mContext, 8),
                    DensityUtil.dp2px(mContext, 4),
                    DensityUtil.dp2px(mContext, 8),
                    DensityUtil.dp2px(mContext, 4)
                )
                tv.setTextColor(ContextCompat.getColor(mContext, R.color.purple))
                tv.textSize = 12f
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(0, 0, DensityUtil.dp2px(mContext, 4), 0)
                tv.layoutParams = params
                binding.layoutRecourse.addView(tv)
                binding.layoutRecourse.visible()
            }
        } else {
            binding.layoutRecourse.gone()
        }
    }

    interface OnItemClickListener {
        fun onItemClick(type: Int, view: View, position: Int, bean: ClassEntity)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

}
