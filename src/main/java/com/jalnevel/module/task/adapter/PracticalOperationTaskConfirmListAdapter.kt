/*
 * Binds each TaskBean into a confirmation row with a type label, the title editor's content and a
 * container of child rows, one per flight record, or a single no-record view when there are none.
 * Two view tags remember what was last bound, so rebinding the same item neither reloads the title
 * nor inflates the child rows again. Tapping a child row's track link asks the hosting activity
 * for phone-state permission, and the lambda passed with that request routes to the track screen
 * with the record's id.
 */
package com.jalnevel.module.task.adapter

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.task.R
import com.jalnevel.module.task.databinding.NoRecordTvBinding
import com.jalnevel.module.task.databinding.OperationTaskConfirmChildListItemBinding
import com.jalnevel.module.task.databinding.OperationTaskConfirmListItemBinding

/**
 * mContext must be the hosting BaseBindingActivity, because the track link casts it to one and any
 * other context throws ClassCastException on tap.
 */
class PracticalOperationTaskConfirmListAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<TaskBean, OperationTaskConfirmListItemBinding>(
        OperationTaskConfirmListItemBinding::inflate) {
    /**
     * Built from the same context and used for the child rows and the no-record view, which are
     * inflated without a parent and then added to linear.
     */
    val mInflater: LayoutInflater = LayoutInflater.from(mContext)

    @SuppressLint("ResourceType")
    override fun convert(holder: BaseBindingHolder<OperationTaskConfirmListItemBinding>, item:
    TaskBean) {
        holder.binding.apply {

            // Only type 4 gets the subject exercise label; every other value, including null or
            // unknown numbers, falls through to free flight.
            typeTv.text = if (item.type == 4) {
                mContext.getString(R.string.subject_exercise)
            } else {
                mContext.getString(R.string.free_flight)
            }
            // The tag caches the item this editor last loaded, so rebinding the same item skips
            // reloading the title content.
            if (topicTitleEditor.tag !== item) {
                // topicIndex is the adapter position at bind time, so the editor receives the
                // row's current index.
                topicTitleEditor.loadData(item.titleSlateBean,
                    topicIndex = holder.adapterPosition)
                topicTitleEditor.tag = item
            }

            // The tag holds [item, record count]. The child rows are rebuilt only when either
            // value differs from the last build, so rebinding the same item does not inflate them
            // again.
            if (linear.tag == null || (linear.tag as Array<*>)[0] !== item
                || (linear.tag as Array<*>)[1] != (item.uavFlyRecordResponses?.size ?: 0)
            ) {
                // Child rows are appended, so clearing first is required; without it rows from a
                // previously bound item or an older record list would stay in the container.
                linear.removeAllViews()
                //判断 是否有飞行记录，有就遍历 无 显示无记录
                if (MyTextUtil.isValidate(item.uavFlyRecordResponses)) {
                    // Each record yields one freshly inflated child row, added to linear in list
                    // order.
                    item.uavFlyRecordResponses?.forEach {
                        val flyDetailBinding =
                            OperationTaskConfirmChildListItemBinding.inflate(mInflater)

                        // Both timestamps are formatted before being placed into line2, which
                        // takes the start time first and the end time second.
                        val startTime = it.flyStartTime.timestampToString()
                        val endTime = it.flyEndTime.timestampToString()

                        flyDetailBinding.apply {
                            timeTv.text = String.format(
                                mContext.getString(com.jalnevel.module.common.R.string.line2),
                                startTime, endTime)
                            // The coach line is shown only when businessType is nonzero, and a
                            // null coach name is shown as an empty string.
                            teacherNameTv.visibleOrGone(it.businessType != 0)
                            teacherNameTv.text =
                                String.format(mContext.getString(com.jalnevel.module.common.R.string.title_coach2), it.coachName ?: "")


                            uavNameTv.text = String.format(mContext.getString(com.jalnevel.module.common.R.string.title_uav_name2), it.uavSerial ?: "")

                            //判断飞行轨迹 显示和隐藏分数
                            if (it.flyContentType == 0) {
                                scoreNumTv.visible()
                                scoreNumTv.text = it.score.toString()
                            } else {
                                scoreNumTv.gone()
                            }

                            // The listener captures this record through it and ignores the clicked
                            // view; the id is read with !!, so the record's id must be non-null
                            // when the link is tapped.
                            seeFlyLineTv.setOnClickListener { _ ->
                                //电话状态

                                val hashMap = hashMapOf<String, Any>()
                                hashMap["id"] = it.id!!
                                // READ_PHONE_STATE is requested with lib_base title and
                                // description strings, and navigation happens only inside the
                                // lambda handed to requestPermissions.
                                val per = Manifest.permission.READ_PHONE_STATE
                                (mContext as BaseBindingActivity<*>)
                                    .requestPermissions(arrayOf(per),
                                        com.jalnevel.module.lib_base.R.string.get_phone_state_per_title,
                                        com.jalnevel.module.lib_base.R.string.get_phone_state_per_des) {
                                        // The route path is built by concatenation, and the map
                                        // carries only the record id under the key "id".
                                        Routes.startActivity(mContext, "/module_fly" + "/activity" +
                                                "/PracticeTracksActivity", hashMap)
                                    }
                            }
                        }
                        linear.addView(flyDetailBinding.root)
                    }
                } else {
                    // When MyTextUtil.isValidate rejects the list, the container holds exactly one
                    // no-record view.
                    linear.addView(NoRecordTvBinding.inflate(mInflater).root)
                }

                // Stored after the rebuild so the next bind with the same item and count is
                // skipped.
                linear.tag = arrayOf(item, item.uavFlyRecordResponses?.count() ?:
                0)
            }
        }
    }
}
