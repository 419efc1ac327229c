/*
 * Binds one exam-roster row per CoachExamStudentBean and turns the row's taps into action codes
 * for the caller. convert fills the avatar, name and card, then switches on item.status to style
 * three views together: stateTv as a badge or score label, startExamTv as the action button, and
 * signInTimeTv as an optional sign-in time. The adapter's type, permanent and licenseAuth values
 * feed into that choice. Each bind replaces both click listeners. The start button's listener
 * picks an action by matching the button's current text against string resources, so the label set
 * during binding also decides what a tap reports.
 */
package com.jalnevel.module.task.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.CoachExamStudentBean
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.toPx
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.task.databinding.ExamMemberListItemBinding

/**
 * Adapter for the roster rows. type is a public var, so a new value only shows in rows that are
 * bound after the change. permanent is read only when deciding whether to show the sign-in time,
 * and licenseAuth only when deciding whether to show the delete button. callback overrides the
 * base adapter's property and may be null; in that case taps do nothing. The callback's own type
 * parameter carries one of the action codes below, not the adapter's type.
 */
class ExamMemberListAdapter(
    private val mContext: Context,
    var type: Int,
    private var permanent: Int,
    private var licenseAuth: Int,
    override val callback: ((bean: CoachExamStudentBean, position: Int, view: View, type: Int) -> Unit)?
    ) : BaseBindingQuickAdapter<CoachExamStudentBean, ExamMemberListItemBinding>(
    ExamMemberListItemBinding::inflate
) {

    /**
     * Action codes passed as the last callback argument. START_EXAM covers two different button
     * labels, and SEE_TRACK also covers two.
     */
    companion object{
        //开始考试
        const val START_EXAM = 0
        //回放
        const val SEE_REPLAY = 1
        //去批改
        const val GO_CHECK = 2
        //查看详情
        const val SEE_DETAILS = 3
        //实时监控
        const val SEE_TRACK = 4
        /**
         * Sent only by the delete button's listener, never by the start button.
         */
        const val DEL_STUDENT = 5
    }
    /**
     * Rows are recycled, so each status branch resets the visibility, text, colour, background,
     * padding and text size it depends on. Otherwise values from a previously bound item would
     * stay on screen.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseBindingHolder<ExamMemberListItemBinding>,
        item: CoachExamStudentBean
    ) {
        with(holder.binding) {
            headImg.glide(mContext, R.mipmap.default_avatar, item.studentHeadPic ?: "")
            nameTv.text = item.studentName ?: ""
            // The card label is hidden unless MyTextUtil.isValidate accepts item.card. A null card
            // still sets the text to an empty string.
            cardTv.visibleOrGone(MyTextUtil.isValidate(item.card))
            cardTv.text = item.card ?: ""
            // Delete is offered only when type is 1 and licenseAuth is anything other than 1. For
            // example, type 1 with licenseAuth 0 shows it, and type 2 with licenseAuth 0 hides it.
            delTv.visibleOrGone(type == 1 && licenseAuth != 1)

                // Every known status makes startExamTv either visible, invisible or gone, and also
                // sets signInTimeTv. Statuses outside 0 to 6 only hide those two and leave stateTv
                // as the recycled view had it.
                when (item.status) {
                    4 -> {
                        startExamTv.visible()
                        // When correctStatus is 1 the score badge is hidden and the button becomes
                        // the go_check label, which the click listener maps to GO_CHECK.
                        if (item.correctStatus == 1) {
                            stateTv.invisible()
                            startExamTv.setText(R.string.go_check)
                            startExamTv.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    com.jalnevel.module.task.R.color.color_4A6BF0
                                )
                            )
                            startExamTv.setBackgroundResource(R.drawable.blue_stroke_shape4)
                        } else {
                            stateTv.visible()
                            // Clears the pill background that the other statuses put on stateTv,
                            // so the score shows as plain text.
                            stateTv.setBackgroundResource(0)
                            // Scores below passScore are drawn red, and scores at or above it
                            // blue. In the type != 0 branch below, the pass flag overwrites this
                            // colour. For example, score 55 with passScore 60 and pass 0 still
                            // ends up green.
                            if (item.score < item.passScore) {
                                stateTv.setTextColor(
                                    ContextCompat.getColor(
                                        mContext,
                                        com.jalnevel.module.task.R.color.color_F23B34
                                    )
                                )
                            } else {
                                stateTv.setTextColor(
                                    ContextCompat.getColor(
                                        mContext,
                                        com.jalnevel.module.task.R.color.color_4A6BF0
                                    )
                                )
                            }
                            // Padding and a 12sp size replace the badge's padding and 10sp size,
                            // because this same view may have been styled as a badge in an earlier
                            // bind.
                            stateTv.setPadding(0, 0, 0, 0)
                            stateTv.setTextSize(
                                TypedValue.COMPLEX_UNIT_SP,
                                12f
                            )
                            // With type 0 the label is the formatted score, and the button reads
                            // see_details, which maps to SEE_DETAILS.
                            if (type == 0) {//教练端
                                stateTv.text = String.format(
                                    mContext.getString(R.string.score10),
                                    DoubleUtil.scoreFormat(item.score)
                                )
                                startExamTv.setText(R.string.see_details)
                                startExamTv.setTextColor(
                                    ContextCompat.getColor(
                                        mContext,
                                        com.jalnevel.module.task.R.color.color_333333
                                    )
                                )
                                startExamTv.setBackgroundResource(R.drawable.gray_stroke_shape4)
                            } else {//飞手端
                                // The text and colour come only from item.pass: 0 shows title_pass
                                // in green, and any other value shows title_not_pass4 in red.
                                if (item.pass == 0) {
                                    //0通过，1不通过；
                                    stateTv.text = mContext.getString(R.string.title_pass)
                                    stateTv.setTextColor(
                                        ContextCompat.getColor(
                                            mContext,
                                            com.jalnevel.module.common.R.color.color_62CB7B
                                        )
                                    )
                                } else {
                                    stateTv.text = mContext.getString(R.string.title_not_pass4)
                                    stateTv.setTextColor(
                                        ContextCompat.getColor(
                                            mContext,
                                            com.jalnevel.module.common.R.color.color_FE4066
                                        )
                                    )
                                }
                                //0正常练习  1考试练习  2重考练习 3抢考练习 无考试
                                if (type == 1 || type == 3) {
                                    //回放
                                    startExamTv.setText(R.string.fly_re_see)
                                    startExamTv.setTextColor(
                                        ContextCompat.getColor(
                                            mContext,
                                            com.jalnevel.module.task.R.color.color_333333
                                        )
                                    )
                                    startExamTv.setBackgroundResource(R.drawable.gray_stroke_shape4)
                                } else {
                                    startExamTv.setText(R.string.see_details)
                                    startExamTv.setTextColor(
                                        ContextCompat.getColor(
                                            mContext,
                                            com.jalnevel.module.task.R.color.color_333333
                                        )
                                    )
                                    startExamTv.setBackgroundResource(R.drawable.gray_stroke_shape4)
                                }
                            }
                        }
                        // A finished row never shows the sign-in time, whatever signIn holds.
                        signInTimeTv.gone()
                    }

                    // Statuses 5, 6 and 0 differ only in the badge text. Each hides the button and
                    // applies the same blue pill styling: 10sp, blue fill, blue text, and padding
                    // of 8 and 2 converted with toPx.
                    5 -> {//未考试
                        startExamTv.invisible()
                        stateTv.visible()


                        stateTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                        stateTv.setBackgroundResource(com.jalnevel.module.task.R.drawable.blue_fill_shape18_40a4)
                        stateTv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.task.R.color.color_4A6BF0))
                        // Horizontal padding uses 8 and vertical padding uses 2, each passed
                        // through toPx and then truncated to Int.
                        stateTv.setPadding(
                            8.toPx().toInt(), 2.toPx().toInt(),
                            8.toPx().toInt(), 2.toPx().toInt()
                        )
                        stateTv.text = mContext.getString(R.string.no_exam)

                        signInTimeTv.gone()
                    }

                    6 -> {
                        stateTv.visible()
                        stateTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                        stateTv.setBackgroundResource(com.jalnevel.module.task.R.drawable.blue_fill_shape18_40a4)
                        stateTv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.task.R.color.color_4A6BF0))
                        stateTv.setPadding(
                            8.toPx().toInt(), 2.toPx().toInt(),
                            8.toPx().toInt(), 2.toPx().toInt()
                        )
                        stateTv.text = mContext.getString(R.string.wait_ai_check)
                        signInTimeTv.gone()
                        // The button is hidden last here, but the order has no effect because each
                        // call sets a separate property.
                        startExamTv.invisible()
                    }

                    0 -> {
                        startExamTv.invisible()
                        stateTv.visible()

                        stateTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                        stateTv.setBackgroundResource(com.jalnevel.module.task.R.drawable.blue_fill_shape18_40a4)
                        stateTv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.task.R.color.color_4A6BF0))
                        stateTv.setPadding(
                            8.toPx().toInt(), 2.toPx().toInt(),
                            8.toPx().toInt(), 2.toPx().toInt()
                        )
                        stateTv.text = mContext.getString(R.string.no_sign_up)

                        signInTimeTv.gone()
                    }

                    // Status 1 branches on signIn. Only the values 1 and 0 are handled; any other
                    // signIn value leaves the row's views as they were.
                    1 -> {//1未开始
                        when (item.signIn) {
                            1 -> {
                                // With signIn 1 no action is offered, and the badge shows the
                                // sign-in label.
                                startExamTv.invisible()
                                stateTv.visible()
                                stateTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                                stateTv.setBackgroundResource(com.jalnevel.module.task.R.drawable.blue_fill_shape18_40a4)
                                stateTv.setTextColor(
                                    ContextCompat.getColor(
                                        mContext,
                                        com.jalnevel.module.task.R.color.color_4A6BF0
                                    )
                                )
                                stateTv.setPadding(
                                    8.toPx().toInt(), 2.toPx().toInt(),
                                    8.toPx().toInt(), 2.toPx().toInt()
                                )
                                stateTv.text = mContext.getString(R.string.exam_sign_in)
                                signInTimeTv.gone()
                            }

                            // With signIn 0 the start button depends on enableStart. Its
                            // start_exam label is what makes a tap report START_EXAM.
                            0 -> {
                                // The start label, colour and background are all set here.
                                if (item.enableStart) {
                                    startExamTv.visible()
                                    startExamTv.setText(R.string.start_exam)
                                    startExamTv.setTextColor(
                                        ContextCompat.getColor(
                                            mContext,
                                            com.jalnevel.module.task.R.color.color_4A6BF0
                                        )
                                    )
                                    startExamTv.setBackgroundResource(R.drawable.blue_stroke_shape4)
                                } else {
                                    // Invisible rather than gone, so the button's space stays
                                    // reserved and the row layout does not shift between items.
                                    startExamTv.invisible()
                                }

                                stateTv.visible()
                                stateTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                                stateTv.setBackgroundResource(com.jalnevel.module.task.R.drawable.blue_fill_shape18_40a4)
                                stateTv.setTextColor(
                                    ContextCompat.getColor(
                                        mContext,
                                        com.jalnevel.module.task.R.color.color_4A6BF0
                                    )
                                )
                                stateTv.setPadding(
                                    8.toPx().toInt(), 2.toPx().toInt(),
                                    8.toPx().toInt(), 2.toPx().toInt()
                                )
                                stateTv.text = mContext.getString(R.string.exam_wait_start3)
                                signInTimeTv.gone()
                            }
                        }
                    }

                    // Once an exam has started, the scoring button needs enableStart. Even then it
                    // is shown only when type is neither 0, 1 nor 3; for example type 2 shows it
                    // and type 3 hides it.
                    2 -> {//考试已开始
                        //0正常练习  1考试练习  2重考练习 3抢考练习 无考试
                        if (item.enableStart) {
                            // The label and colours below are set even when the button is gone. A
                            // tap on start_give_score reports START_EXAM.
                            startExamTv.visibleOrGone(type != 0 && type != 1 && type != 3)
                            startExamTv.setText(com.jalnevel.module.task.R.string.start_give_score)
                            startExamTv.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    com.jalnevel.module.task.R.color.color_4A6BF0
                                )
                            )
                            startExamTv.setBackgroundResource(R.drawable.blue_stroke_shape4)
                        } else {
                            startExamTv.invisible()
                        }

                        // The sign-in time appears only when signIn is 0 and permanent is not 1.
                        // It is formatted as hours, minutes and seconds into the sign_in_time2
                        // template.
                        if (item.signIn == 0 && permanent != 1) {
                            signInTimeTv.visible()
                            signInTimeTv.text = String.format(
                                mContext.getString(com.jalnevel.module.task.R.string.sign_in_time2),
                                item.signInTime.timestampToString("HH:mm:ss")
                            )
                        } else {
                            signInTimeTv.gone()
                        }

                        stateTv.visible()
                        stateTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                        stateTv.setBackgroundResource(com.jalnevel.module.task.R.drawable.blue_fill_shape18_40a4)
                        stateTv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.task.R.color.color_4A6BF0))
                        stateTv.setPadding(
                            8.toPx().toInt(), 2.toPx().toInt(),
                            8.toPx().toInt(), 2.toPx().toInt()
                        )
                        // The state badge is restyled the same way regardless of the button and
                        // sign-in branches above.
                        stateTv.text = mContext.getString(R.string.exam_wait_start2)
                    }

                    // While an exam is running, type 0 never shows the button but may show the
                    // sign-in time under the same signIn and permanent rule as status 2. Every
                    // other type hides the sign-in time.
                    3 -> {//考试中
                        //0正常练习  1考试练习  2重考练习 3抢考练习 无考试

                        //教练端不显示（继续评分）
                        if (type == 0) {
                            // Hidden with gone here, whereas other statuses use invisible, so this
                            // row can lay out differently.
                            startExamTv.gone()
                            if (item.signIn == 0 && permanent != 1) {
                                signInTimeTv.visible()
                                signInTimeTv.text = String.format(
                                    mContext.getString(com.jalnevel.module.task.R.string.sign_in_time2),
                                    item.signInTime.timestampToString("HH:mm:ss")
                                )
                            } else {
                                signInTimeTv.gone()
                            }
                        } else {
                            //回放抢考不显示（继续评分）
                            if ((type == 1 || type == 3)) {
                                startExamTv.gone()
                            } else {
                                startExamTv.visible()
                                startExamTv.text =
                                    mContext.getString(com.jalnevel.module.task.R.string.continue_give_score)
                            }
                            signInTimeTv.gone()

                            // Colours apply even when the button was just set to gone, so a later
                            // visible state starts from blue styling.
                            startExamTv.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    com.jalnevel.module.task.R.color.color_4A6BF0
                                )
                            )
                            startExamTv.setBackgroundResource(R.drawable.blue_stroke_shape4)
                        }

                        stateTv.visible()
                        stateTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                        stateTv.setBackgroundResource(com.jalnevel.module.task.R.drawable.blue_fill_shape18_40a4)
                        stateTv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.task.R.color.color_4A6BF0))
                        stateTv.setPadding(
                            8.toPx().toInt(), 2.toPx().toInt(),
                            8.toPx().toInt(), 2.toPx().toInt()
                        )
                        stateTv.text = mContext.getString(R.string.examing)
                    }

                    else -> {
                        // An unknown status keeps the button's space but hides it, and the sign-in
                        // time is removed from the layout.
                        signInTimeTv.gone()
                        startExamTv.invisible()
                    }
                }


            // The action is chosen by the button's current text
            startExamTv.setOnClickListener {
                // The listener is attached only to startExamTv, so the cast always targets that
                // TextView. It is needed to read the current label.
                it as TextView
                // Branches compare the label with freshly resolved strings. If two of these
                // resources share the same text, the first matching branch wins. A label matching
                // none of them does nothing on tap.
                when (it.text) {
                    mContext.getString(R.string.start_exam) -> {
                        // adapterPosition is read when the tap happens, not when the row is bound.
                        // It therefore reflects moves since binding, and it can be
                        // RecyclerView.NO_POSITION for a row that is being removed.
                        callback?.invoke(item, holder.adapterPosition, it, START_EXAM)
                    }

                    mContext.getString(com.jalnevel.module.task.R.string.start_give_score) -> {
                        callback?.invoke(item, holder.adapterPosition, it, START_EXAM)
                    }

                    mContext.getString(R.string.fly_re_see) -> {
                        callback?.invoke(item, holder.adapterPosition, it, SEE_REPLAY)
                    }

                    mContext.getString(R.string.go_check) -> {
                        callback?.invoke(item, holder.adapterPosition, it, GO_CHECK)
                    }

                    mContext.getString(R.string.see_details) -> {
                        callback?.invoke(item, holder.adapterPosition, it, SEE_DETAILS)
                    }

                    // No binding branch in convert sets title_see_monitor, so from this adapter
                    // only continue_give_score reaches SEE_TRACK.
                    mContext.getString(R.string.title_see_monitor), mContext.getString(com.jalnevel.module.task.R.string.continue_give_score) -> {
                        callback?.invoke(item, holder.adapterPosition, it, SEE_TRACK)
                    }
                }
            }

            // The listener is set on every bind whether or not delTv is visible. It reports the
            // item bound most recently to this holder.
            delTv.setOnClickListener {
                callback?.invoke(item, holder.adapterPosition, it, DEL_STUDENT)
            }
        }
    }
}
