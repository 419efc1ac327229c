/*
 * Binds each class card: name, training mode, enrolment count, location, date range with interval,
 * a status badge or apply button, a horizontal coach list, and a row of textbook chips built at
 * bind time. The badge (itemStatus) and the button (itemClassButton) are first set by the capacity
 * check and then by join status, so the later join-status step can override the earlier one.
 * Clicks are described by OnItemClickListener, which is stored through setOnItemClickListener.
 */
package com.jalnevel.module.my_class.adapter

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
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.my_class.databinding.ItemClassListAllBinding

class ClassAllAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<ClassEntity, ItemClassListAllBinding>(ItemClassListAllBinding::inflate) {
    private var listener: OnItemClickListener? = null


    interface OnItemClickListener {
        /**
         * @param view item view 将点击都放到外部使用
         * @param position item 下标
         * @param  bean  item 数据
         * @param type 点击类型
         */
        fun onItemClick(type: Int, view: View, position: Int, bean: ClassEntity)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    /**
     * This is reassigned on every bind, so it only ever holds the coach adapter of the most
     * recently bound row.
     */
    private lateinit var mAdapter: ClassCoachAdapter2

    // 班级列表类型，0，自由模式；1，训练营
    // 加入状态  0 申请中   1， 已通过   2， 可申请加入

    override fun convert(holder: BaseBindingHolder<ItemClassListAllBinding>, item: ClassEntity) {

        with(holder.binding) {

            itemClassName.text = item.name


            // trainingMode 0 shows the free-mode label and 1 the training-camp label. Other values
            // leave the text unchanged.
            when (item.trainingMode) {
                0 -> {   // 自由模式
                    tvTrainingMode.text = context.getString(R.string.title_free_mode)
                }
                1 -> {  // 训练营模式
                    tvTrainingMode.text = context.getString(R.string.title_training_camp_mode)
                }
            }

            //  班级已报名人数 = 班级最大人数
            // 用于判断【申请加入】弹窗 状态
            if (item.enrolledYetNum == 0) {
                // An enrolledYetNum of 0 marks the class as full. The count uses the second format
                // string, the badge shows the full text on a gray mark, and the apply button is
                // made invisible.
                itemClassCount.text =
                    mContext.getString(R.string.title_enrolled_and_max_num2, item.enrolledNum, item.maxNum)
                itemStatus.text = mContext.getString(R.string.title_class_is_enough)
                itemStatus.background = mContext.getDrawable(R.mipmap.icon_corner_mark_gray)
                itemStatus.visible()
                itemClassButton.invisible()
            } else {
                // Both format strings take enrolledNum and then maxNum, for example 12 and 30.
                itemClassCount.text =
                    mContext.getString(R.string.title_enrolled_and_max_num, item.enrolledNum, item.maxNum)
            }

            itemClassLocation.text = context.getString(R.string.title_address2, item.location)
            // 开放时间
            val startTime = item.startTime.timestampToString("yyyy-MM-dd")
            // The interval is computed from the formatted yyyy-MM-dd strings, not from the raw
            // timestamps.
            val endTime = item.endTime.timestampToString("yyyy-MM-dd")

            itemClassDate.text = mContext.getString(
                R.string.title_date_start_to_end,
                startTime,
                endTime,
                TimeUtils.calculateInterval(startTime, endTime)
            )
            // joinStatus 1 shows the joined badge and 0 the under-review badge, and both hide the
            // button. Status 2 shows the green apply button only when the class is not full. For a
            // full class it keeps the gray full badge set above.
            when (item.joinStatus) {
                1 -> {
                    itemStatus.text = mContext.getString(R.string.title_have_join)
                    itemStatus.background = mContext.getDrawable(R.mipmap.icon_corner_mark_green)
                    itemStatus.visible()
                    itemClassButton.invisible()
                }
                2 -> {
                    if (item.enrolledYetNum != 0) {
                        itemClassButton.visible()
                        itemStatus.invisible()
                        itemClassButton.text = mContext.getString(R.string.title_apply_join)
                        itemClassButton.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                        itemClassButton.background =
                            mContext.getDrawable(R.drawable.shape_rectangle_green_radius4)
                    }

                }
                0 -> {
                    itemStatus.text = mContext.getString(R.string.title_applied_under_review2)
                    itemStatus.background = mContext.getDrawable(R.mipmap.icon_corner_mark_blue)
                    itemStatus.visible()
                    itemClassButton.invisible()

                }
            }

            // 班级教练
            recycler.visibleOrGone(item.coachList!!.isNotEmpty())
            // coachList must be non-null, because it is force-unwrapped above. An empty list only
            // hides the recycler, which still receives a new horizontal layout manager and adapter
            // on every bind.
            val manager = LinearLayoutManager(mContext)
            manager.orientation = LinearLayoutManager.HORIZONTAL
            recycler.layoutManager = manager
            mAdapter = ClassCoachAdapter2(mContext)
            recycler.adapter = mAdapter
            mAdapter.setNewInstance(item.coachList as MutableList<ClassCoachEntity>)

            // 该班级上课教材
            layoutRecourse.removeAllViews()
            // The old chips are removed just before this check, so a recycled row never keeps
            // chips from a previous class. A null or empty timetableList hides the container.
            if (item.timetableList.isNullOrEmpty()) {
                layoutRecourse.gone()
            } else {

                for (i in item.timetableList!!.indices) {
                    // Each timetable entry becomes one single-line chip with 8dp horizontal and
                    // 4dp vertical padding, 12sp text, and a 4dp right margin. Every dp value is
                    // converted through DensityUtil.dp2px.
                    val textView = TextView(mContext)
                    textView.setBackgroundResource(R.drawable.shape_rectangle_purple_radius2_edf3ff)
                    textView.text = item.timetableList!![i].name
                    textView.setLines(1)
                    textView.setPadding(
                        DensityUtil.dp2px(mContext, 8),
                        DensityUtil.dp2px(mContext, 4),
                        DensityUtil.dp2px(mContext, 8),
                        DensityUtil.dp2px(mContext, 4)
                    )
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_575353))
                    textView.textSize = 12f
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    params.setMargins(0, 0, DensityUtil.dp2px(mContext, 4), 0)
                    textView.layoutParams = params

                    layoutRecourse.addView(textView)
                    // The container is shown again for each chip added. This matters because the
                    // empty case above may have hidden it for a class previously bound to this
                    // row.
                    layoutRecourse.visible()
                }
            }
        }

    }

}
