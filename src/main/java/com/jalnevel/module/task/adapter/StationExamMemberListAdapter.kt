/*
 * Turns each CoachExamStudentBean into a list row with an avatar, a name, a step or pass/fail
 * line, a status badge, an optional sign-in time and an action button. convert chooses the row's
 * look from item.status, and type and permanent change how status 2 and 3 rows look. A tap on the
 * action button goes to callback with one of the companion action codes. The code is picked by
 * matching the button's current text against string resources and, for the details label, by the
 * tag set while binding. setType swaps type only for rows bound after the call.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.CoachExamStudentBean
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.toPx
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.databinding.StationExamMemberListItemBinding

/**
 * type and permanent only affect convert: type 0 or nonzero decides the status 3 layout, and
 * permanent equal to 1 hides the sign-in time for status 2 and 3. callback may be null, in which
 * case taps do nothing.
 */
class StationExamMemberListAdapter(
    private val mContext: Context,
    private var type: Int,
    private var permanent: Int,
    override val callback: ((bean: CoachExamStudentBean, position: Int,view:View, action: Int) -> Unit)?
) :
    BaseBindingQuickAdapter<CoachExamStudentBean, StationExamMemberListItemBinding>(
        StationExamMemberListItemBinding::inflate
    ) {
    /**
     * Action codes passed as the last argument of callback, telling the receiver which button
     * meaning was tapped.
     */
    companion object {
        const val START_EXAM = 0
        const val SEE_REPLAY = 1
        const val GO_CHECK = 2
        const val SEE_DETAILS = 3
        const val SEE_MONITOR = 4
        const val DEL_STUDENT = 5
    }

    /**
     * Maps currentStep to its label for cardTv. Only steps 0, 1 and 2 have a label, and any other
     * step value looks up null.
     */
    val map = mapOf(
        Pair(0, mContext.getString(R.string.pre_plan)),
        Pair(1, mContext.getString(R.string.re_plan)),
        Pair(2, mContext.getString(R.string.emergency_return2))
    )

    /**
     * Holders are recycled, so the steps below set again any state that another branch may have
     * changed: cardTv colour, the button tag, visibility of the sign-in time and the button. This
     * keeps one row's look from showing up on another.
     */
    override fun convert(
        holder: BaseBindingHolder<StationExamMemberListItemBinding>,
        item: CoachExamStudentBean
    ) {
        val binding = holder.binding
        // Loads the avatar, with R.mipmap.default_avatar as the placeholder; a null head picture
        // is passed as an empty string.
        glide(
            binding.headImg,
            mContext,
            R.mipmap.default_avatar,
            item.studentHeadPic ?: ""
        )
        binding.nameTv.text = item.studentName ?: ""
        // A null step clears cardTv rather than leaving the text from a previously bound row.
        if (item.currentStep != null) {
            binding.cardTv.text =
                mContext.getString(
                    com.jalnevel.module.task.R.string.station_current_step,
                    map[item.currentStep]
                )
        } else {
            binding.cardTv.text = ""
        }
        // Resets the colour to grey every time because status 4 turns cardTv green or red, and a
        // recycled holder would keep that colour.
        binding.cardTv.setTextColor(
            ContextCompat.getColor(
                mContext,
                com.jalnevel.module.lib_base.R.color.color_999999
            )
        )

        // Only status 4 sets a tag. Clearing it here stops a recycled status 4 holder from sending
        // SEE_MONITOR for another status's details button.
        binding.startExamTv.tag = null
        when (item.status) {
            //未签到
            0 -> {
                binding.startExamTv.invisible()
                binding.stateTv.visible()
                binding.stateTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                binding.stateTv.setBackgroundResource(com.jalnevel.module.task.R.drawable.blue_fill_shape18_40a4_2)
                binding.stateTv.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        com.jalnevel.module.lib_base.R.color.theme_color2
                    )
                )
                // Badge padding is 8 horizontally and 2 vertically, each passed through toPx and
                // cut to an Int.
                binding.stateTv.setPadding(8.toPx().toInt(), 2.toPx().toInt(), 8.toPx().toInt(), 2.toPx().toInt())
                binding.stateTv.text = mContext.getString(R.string.no_sign_up)
                binding.signInTimeTv.gone()
            }
            //未开始
            1 -> {
                // Status 1 rows differ only in badge text: signIn 0 shows exam_wait_start3, and
                // signIn 1 shows exam_sign_in.
                if (item.signIn == 0) {
                    binding.startExamTv.invisible()
                    binding.stateTv.visible()
                    binding.stateTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                    binding.stateTv.setBackgroundResource(com.jalnevel.module.task.R.drawable.blue_fill_shape18_40a4_2)
                    binding.stateTv.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            com.jalnevel.module.lib_base.R.color.theme_color2
                        )
                    )
                    binding.stateTv.setPadding(8.toPx().toInt(), 2.toPx().toInt(), 8.toPx().toInt(), 2.toPx().toInt())
                    binding.stateTv.text = mContext.getString(R.string.exam_wait_start3)
                    binding.signInTimeTv.gone()
                } else if (item.signIn == 1) {
                    binding.startExamTv.invisible()
                    binding.stateTv.visible()
                    binding.stateTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                    binding.stateTv.setBackgroundResource(com.jalnevel.module.task.R.drawable.blue_fill_shape18_40a4_2)
                    binding.stateTv.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            com.jalnevel.module.lib_base.R.color.theme_color2
                        )
                    )
                    binding.stateTv.setPadding(8.toPx().toInt(), 2.toPx().toInt(), 8.toPx().toInt(), 2.toPx().toInt())
                    binding.stateTv.text = mContext.getString(R.string.exam_sign_in)
                    binding.signInTimeTv.gone()
                }
            }
            //待开始
            2 -> {
                binding.startExamTv.invisible()
                // Sign-in time shows only when signIn is 0 and permanent is not 1. For example,
                // signIn 0 with permanent 0 shows signInTime as HH:mm:ss inside sign_in_time2, but
                // permanent 1 hides it whatever signIn is.
                if (item.signIn == 0 && permanent != 1) {
                    binding.signInTimeTv.visible()
                    binding.signInTimeTv.text = String.format(
                        mContext.getString(com.jalnevel.module.task.R.string.sign_in_time2),
                        timestampToString(item.signInTime, "HH:mm:ss")
                    )
                } else {
                    binding.signInTimeTv.gone()
                }
                binding.stateTv.visible()
                binding.stateTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                binding.stateTv.setBackgroundResource(com.jalnevel.module.task.R.drawable.blue_fill_shape18_40a4_2)
                binding.stateTv.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        com.jalnevel.module.lib_base.R.color.theme_color2
                    )
                )
                binding.stateTv.setPadding(8.toPx().toInt(), 2.toPx().toInt(), 8.toPx().toInt(), 2.toPx().toInt())
                binding.stateTv.text = mContext.getString(R.string.exam_wait_start2)
            }
            // 考试中
            3 -> {
                // With a nonzero type, the button shows the details label only at step 1 or 2. Its
                // tag stays null, so a tap sends SEE_DETAILS. At other steps the button is
                // invisible and still keeps its space.
                if (type != 0) {
                    if (item.currentStep == 1 || item.currentStep == 2) {
                        binding.startExamTv.visible()
                        binding.startExamTv.text = mContext.getString(R.string.see_details)
                        binding.startExamTv.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                com.jalnevel.module.task.R.color.color_333333
                            )
                        )
                        binding.startExamTv.setBackgroundResource(R.drawable.gray_stroke_shape4)
                    } else {
                        binding.startExamTv.invisible()
                    }
                    binding.signInTimeTv.gone()
                } else {
                    // With type 0 the button is gone, so it takes no space, and the sign-in time
                    // follows the same rule as status 2.
                    binding.startExamTv.gone()
                    if (item.signIn == 0 && permanent != 1) {
                        binding.signInTimeTv.visible()
                        binding.signInTimeTv.text = String.format(
                            mContext.getString(com.jalnevel.module.task.R.string.sign_in_time2),
                            timestampToString(item.signInTime, "HH:mm:ss")
                        )
                    } else {
                        binding.signInTimeTv.gone()
                    }
                }
                binding.stateTv.visible()
                binding.stateTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                binding.stateTv.setBackgroundResource(com.jalnevel.module.task.R.drawable.blue_fill_shape18_40a4_2)
                binding.stateTv.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        com.jalnevel.module.lib_base.R.color.theme_color2
                    )
                )
                binding.stateTv.setPadding(8.toPx().toInt(), 2.toPx().toInt(), 8.toPx().toInt(), 2.toPx().toInt())
                binding.stateTv.text = mContext.getString(R.string.examing)
            }
            //考试结束
            4 -> {
                // Status 4 does not set the badge's size, background, colour or padding. It only
                // changes the badge text.
                binding.startExamTv.visible()
                binding.stateTv.visible()
                binding.stateTv.text = mContext.getString(com.jalnevel.module.task.R.string.exam_is_end)
                when {
                    //通过
                    item.pass == 0 -> {
                        binding.cardTv.text = mContext.getString(R.string.exam_title_pass)
                        binding.cardTv.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.color_62CB7B
                            )
                        )
                    }
                    //不通过
                    else -> {
                        binding.cardTv.text = mContext.getString(R.string.exam_title_not_pass)
                        binding.cardTv.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.color_FE4066
                            )
                        )
                    }
                }
                binding.signInTimeTv.gone()
                binding.startExamTv.text = mContext.getString(R.string.see_details)
                // Stores 4 in the tag so the click handler can tell this details button apart from
                // the one status 3 shows. Both have the same text, but this one sends SEE_MONITOR.
                binding.startExamTv.tag = item.status
                binding.startExamTv.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        com.jalnevel.module.task.R.color.color_333333
                    )
                )
                binding.startExamTv.setBackgroundResource(R.drawable.gray_stroke_shape4)
            }
            //缺考
            5 -> {
                // Status 5 shows the no_exam badge and hides both the button and the sign-in time.
                binding.startExamTv.invisible()
                binding.stateTv.visible()
                binding.stateTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                binding.stateTv.setBackgroundResource(com.jalnevel.module.task.R.drawable.blue_fill_shape18_40a4_2)
                binding.stateTv.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        com.jalnevel.module.lib_base.R.color.theme_color2
                    )
                )
                binding.stateTv.setPadding(8.toPx().toInt(), 2.toPx().toInt(), 8.toPx().toInt(), 2.toPx().toInt())
                binding.stateTv.text = mContext.getString(R.string.no_exam)
                binding.signInTimeTv.gone()
            }
            //还没给评分，待AI评分
            6 -> {
                // Status 6 has the same badge style as the others, with the wait_ai_check text,
                // and no button or sign-in time.
                binding.stateTv.visible()
                binding.stateTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                binding.stateTv.setBackgroundResource(com.jalnevel.module.task.R.drawable.blue_fill_shape18_40a4_2)
                binding.stateTv.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        com.jalnevel.module.lib_base.R.color.theme_color2
                    )
                )
                binding.stateTv.setPadding(8.toPx().toInt(), 2.toPx().toInt(), 8.toPx().toInt(), 2.toPx().toInt())
                binding.stateTv.text = mContext.getString(R.string.wait_ai_check)
                binding.signInTimeTv.gone()
                binding.startExamTv.invisible()
            }
            else -> {
                // Any other status hides only the time and the button. The badge keeps whatever it
                // was last given.
                binding.signInTimeTv.gone()
                binding.startExamTv.invisible()
            }
        }

        // The listener is set again on every bind, so it closes over the current item and holder.
        // The position is read from holder.adapterPosition when the tap happens, not when the row
        // was bound. If the button's text matches none of the branches, callback is not called.
        binding.startExamTv.setOnClickListener { v ->
            val tag = (v as TextView).tag as Int?
            when (val text = v.text) {
                // Two labels share START_EXAM, so the receiver cannot tell which of them was
                // tapped.
                mContext.getString(R.string.start_exam),
                mContext.getString(com.jalnevel.module.task.R.string.start_give_score) -> {
                    callback?.invoke(item, holder.adapterPosition, v, START_EXAM)
                }
                mContext.getString(R.string.fly_re_see) -> {
                    callback?.invoke(item, holder.adapterPosition, v, SEE_REPLAY)
                }
                mContext.getString(R.string.go_check) -> {
                    callback?.invoke(item, holder.adapterPosition, v, GO_CHECK)
                }
                mContext.getString(R.string.see_details) -> {
                    // Traced cases: a status 4 row has tag 4 and sends SEE_MONITOR. A status 3 row
                    // with nonzero type at step 1 has tag null and sends SEE_DETAILS.
                    if (tag != null && tag == 4) {
                        callback?.invoke(item, holder.adapterPosition, v, SEE_MONITOR)
                    } else {
                        callback?.invoke(item, holder.adapterPosition, v, SEE_DETAILS)
                    }
                }
                // Either label sends SEE_MONITOR, the same code the status 4 details button sends.
                mContext.getString(R.string.title_see_monitor),
                mContext.getString(com.jalnevel.module.task.R.string.continue_give_score) -> {
                    callback?.invoke(item, holder.adapterPosition, v, SEE_MONITOR)
                }
            }
        }
    }

    /**
     * Changes only later binds. Rows already on screen keep the look of the old type until they
     * are bound again.
     */
    fun setType(type: Int) {
        this.type = type
    }
}
