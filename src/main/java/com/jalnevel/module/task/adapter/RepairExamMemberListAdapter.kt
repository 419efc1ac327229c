/*
 * Binds each exam-student row in a list. It fills in the avatar, name, card and serial texts, then
 * sets the action button and the status label from the item's status and sign-in flag and from the
 * adapter's type, permanent and licenseAuth settings. While a student is in the exam and
 * troubleshootingStatus is not 1, a one-second RxJava interval counts down on the status label.
 * Its Disposable is kept both as the label's tag and in a map keyed by the label's identity hash,
 * so rebinding a reused row stops the old countdown and disposeV2 can stop all of them. Clicks on
 * the button reach the callback through a comparison of the button's current text with string
 * resources, so the text set while binding decides which action code is sent.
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
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.toPx
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.task.databinding.RepairExamMemeberListItemBinding
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * type is the only constructor setting that can change later, through setType. Branches compare it
 * with 0, 1 and 3, licenseAuth with 1 and permanent with 1, so no other values of these settings
 * change the layout.
 */
class RepairExamMemberListAdapter(
    val mContext: Context,
    private var type: Int,
    private var permanent: Int,
    private var licenseAuth: Int,
    override val callback: ((data: CoachExamStudentBean, position: Int, view: View, type: Int) -> Unit)?
) :
    BaseBindingQuickAdapter<CoachExamStudentBean, RepairExamMemeberListItemBinding>(
        RepairExamMemeberListItemBinding::inflate
    ) {

    /**
     * Action codes passed as the last argument of callback. They tell the caller which button was
     * tapped and which text it showed.
     */
    companion object {
        const val START_EXAM = 0//开始考试
        const val SEE_REPLAY = 1//查看回放
        const val GO_CHECK = 2//打分
        const val SEE_DETAILS = 3//查看详情
        const val SEE_MONITOR = 4//查看监控
        const val DEL_STUDENT = 5//删除学生
    }

    /**
     * Keys are System.identityHashCode of a status TextView, as a string, so there is one entry
     * per label view. A new countdown on the same view overwrites the entry, and entries are
     * removed only by disposeV2.
     */
    private val mDisposableHashMap = HashMap<String, Disposable>()

    /**
     * Rows are recycled, so every status branch also stops any countdown left in stateTv.tag by an
     * earlier binding. Status 3 without troubleshooting is the exception: showCountDown stops the
     * old countdown itself before it starts a new one.
     */
    override fun convert(
        holder: BaseBindingHolder<RepairExamMemeberListItemBinding>,
        item: CoachExamStudentBean
    ) {
        holder.binding.run {
            headImg.glide(mContext, R.mipmap.default_avatar, item.studentHeadPic ?: "")
            nameTv.text = item.studentName ?: ""
            // The card row is shown only when MyTextUtil.isValidate accepts item.card. The text
            // still falls back to an empty string when card is null.
            cardTv.visibleOrGone(MyTextUtil.isValidate(item.card))
            cardTv.text = item.card ?: ""
            snTv.text = item.snId ?: ""
            // The delete button is shown only when type is 1 and licenseAuth is not 1. For
            // example, type 1 with licenseAuth 0 shows it, and type 2 hides it whatever
            // licenseAuth is.
            delTv.visibleOrGone(type == 1 && licenseAuth != 1)
            when (item.status) {
                0 -> {//未考试
                    startExamTv.invisible()
                    stateTv.apply { visible()
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                        setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.task.R.color.color_4A6BF0))
                    }.text = mContext.getString(R.string.no_sign_up)
                    signInTimeTv.gone()
                    //暂停计时
                    if (stateTv.tag != null) {
                        // The cast relies on stateTv.tag only ever holding the Disposable stored
                        // by showCountDown. dispose is skipped when the countdown has already
                        // finished or been stopped.
                        if ((stateTv.tag as Disposable).isDisposed.not()) {
                            (stateTv.tag as Disposable).dispose()
                        }
                    }
                }

                1 -> {//已预约
                    // For a booked student, signIn 0 may offer a blue start button when
                    // enableStart is true. signIn 1 only shows the signed-in label, and any other
                    // value leaves the views as the recycled row had them.
                    when (item.signIn) {
                        0 -> {//未签到
                            if (item.enableStart) {
                                startExamTv.apply { visible()
                                    setTextColor(
                                        ContextCompat.getColor(mContext, com.jalnevel.module.task.R.color.color_4A6BF0)
                                    )
                                    text = mContext.getString(R.string.start_exam)
                                    setBackgroundResource(R.drawable.blue_stroke_shape4)
                                }
                            } else {
                                startExamTv.invisible()
                            }
                            stateTv.apply { visible()
                                setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                                setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.task.R.color.color_4A6BF0))
                                // Each padding value is passed through toPx and truncated to Int
                                // before it is applied to the label.
                                setPadding(8.toPx().toInt(), 2.toPx().toInt(), 8.toPx().toInt(), 2.toPx().toInt())
                            }.text = mContext.getString(R.string.exam_wait_start3)
                            signInTimeTv.gone()
                            //暂停计时
                            if (stateTv.tag != null) {
                                if ((stateTv.tag as Disposable).isDisposed.not()) {
                                    (stateTv.tag as Disposable).dispose()
                                }
                            }
                        }

                        1 -> {//已签到
                            startExamTv.invisible()
                            stateTv.apply { visible()
                                setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                                setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.task.R.color.color_4A6BF0))
                                setPadding(8.toPx().toInt(), 2.toPx().toInt(), 8.toPx().toInt(), 2.toPx().toInt())
                            }.text = mContext.getString(R.string.exam_sign_in)
                            //暂停计时
                            if (stateTv.tag != null) {
                                if ((stateTv.tag as Disposable).isDisposed.not()) {
                                    (stateTv.tag as Disposable).dispose()
                                }
                            }
                        }

                        else -> {
                        }
                    }
                }

                2 -> {//准备考试中
                    if (item.enableStart) {
                        // Even with enableStart, the button is visible only when type is not 0, 1
                        // or 3. For example, type 2 shows it and type 1 makes it gone rather than
                        // invisible.
                        startExamTv.apply { visibleOrGone(type != 0 && type != 1 && type != 3)
                            text = mContext.getString(R.string.start_exam)
                            setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.task.R.color.color_4A6BF0))
                            setBackgroundResource(R.drawable.gray_stroke_shape4)
                        }
                    } else {
                        startExamTv.invisible()
                    }
                    //没有签到且没给永久签到
                    if (item.signIn == 0 && permanent != 1) {
                        signInTimeTv.apply { visible() }
                            .text =
                            String.format(
                                mContext.getString(com.jalnevel.module.task.R.string.sign_in_time2),
                                timestampToString(item.signInTime, "HH:mm:ss")
                            )
                    } else {
                        signInTimeTv.gone()
                    }
                    stateTv.apply { visible()
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                        setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.task.R.color.color_4A6BF0))
                    }.text = mContext.getString(R.string.exam_wait_start2)
                    //暂停计时
                    if (stateTv.tag != null) {
                        if ((stateTv.tag as Disposable).isDisposed.not()) {
                            (stateTv.tag as Disposable).dispose()
                        }
                    }
                }

                3 -> {//考试中
                    // While the exam runs, type 0 hides the button and may show the sign-in time.
                    // Types 1 and 3 hide both. Any other type shows the continue text, which the
                    // click handler maps to SEE_MONITOR.
                    when (type) {
                        0 -> {
                            startExamTv.gone()
                            //没有签到且没给永久签到
                            if (item.signIn == 0 && permanent != 1) {
                                signInTimeTv.apply { visible() }
                                    .text =
                                    String.format(
                                        mContext.getString(com.jalnevel.module.task.R.string.sign_in_time2),
                                        timestampToString(item.signInTime, "HH:mm:ss")
                                    )
                            } else {
                                signInTimeTv.gone()
                            }
                        }

                        1, 3 -> {
                            startExamTv.gone()
                            signInTimeTv.gone()
                            startExamTv.setTextColor(
                                ContextCompat.getColor(mContext, com.jalnevel.module.task.R.color.color_32DE82)
                            )
                            startExamTv.setBackgroundResource(R.drawable.gray_stroke_shape4)
                        }

                        else -> {
                            signInTimeTv.gone()
                            startExamTv.apply { visible() }
                                .text =
                                mContext.getString(com.jalnevel.module.task.R.string.continue_exam)
                            startExamTv.setTextColor(
                                ContextCompat.getColor(mContext, com.jalnevel.module.task.R.color.color_32DE82)
                            )
                            startExamTv.setBackgroundResource(R.drawable.gray_stroke_shape4)
                        }
                    }
                    stateTv.apply { visible()
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                        setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.task.R.color.color_32DE82))
                    }
                    // With troubleshootingStatus 1 the label shows fixed in-exam text and any
                    // countdown is stopped. Otherwise it counts down item.countDown seconds.
                    if (item.troubleshootingStatus == 1) {
                        stateTv.text = mContext.getString(R.string.examing)
                        //暂停计时
                        if (stateTv.tag != null) {
                            if ((stateTv.tag as Disposable).isDisposed.not()) {
                                (stateTv.tag as Disposable).dispose()
                            }
                        }
                    } else {
                        // bindingAdapterPosition is captured now and used later by onComplete to
                        // refresh the row. It is not read again when the timer ends.
                        showCountDown(
                            item,
                            holder.bindingAdapterPosition,
                            item.examRecordId ?: "",
                            item.countDown,
                            stateTv
                        )
                    }
                }

                // Status 7 is also the value showCountDown writes when a countdown ends, so a
                // timed-out exam is drawn here as finished.
                4, 7 -> {//考试结束
                    startExamTv.visible()
                    stateTv.apply { visible()
                        setPadding(0, 0, 0, 0)
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    }
                    // Only pass == 0 counts as passed. Any other value shows the not-passed text
                    // with the same formatted score.
                    if (item.pass == 0) {
                        stateTv.text =
                            mContext.getString(R.string.title_pass3, DoubleUtil.scoreFormat(item.score))
                        stateTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_62CB7B))
                    } else {
                        stateTv.text = mContext.getString(
                            R.string.title_not_pass3, DoubleUtil.scoreFormat(
                                item.score
                            )
                        )
                        stateTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FE4066))
                    }
                    // The click handler matches this text and sends SEE_DETAILS.
                    startExamTv.text = mContext.getString(R.string.see_details)
                    startExamTv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.task.R.color.color_333333))
                    startExamTv.setBackgroundResource(R.drawable.gray_stroke_shape4)
                    signInTimeTv.gone()
                    //暂停计时
                    if (stateTv.tag != null) {
                        if ((stateTv.tag as Disposable).isDisposed.not()) {
                            (stateTv.tag as Disposable).dispose()
                        }
                    }
                }

                5 -> {//考试终止
                    startExamTv.invisible()
                    stateTv.apply { visible()
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                        setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.task.R.color.color_4A6BF0))
                    }.text = mContext.getString(R.string.no_exam)
                    signInTimeTv.gone()
                    //暂停计时
                    if (stateTv.tag != null) {
                        if ((stateTv.tag as Disposable).isDisposed.not()) {
                            (stateTv.tag as Disposable).dispose()
                        }
                    }
                }

                6 -> {//等待ai核对
                    stateTv.apply { visible()
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                        setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.task.R.color.color_4A6BF0))
                    }.text = mContext.getString(R.string.wait_ai_check)
                    signInTimeTv.gone()
                    startExamTv.invisible()
                    //暂停计时
                    if (stateTv.tag != null) {
                        if ((stateTv.tag as Disposable).isDisposed.not()) {
                            (stateTv.tag as Disposable).dispose()
                        }
                    }
                }

                else -> {
                    signInTimeTv.gone()
                    startExamTv.invisible()
                    //暂停计时
                    if (stateTv.tag != null) {
                        if ((stateTv.tag as Disposable).isDisposed.not()) {
                            if (stateTv.tag != null) {
                                if ((stateTv.tag as Disposable).isDisposed.not()) {
                                    (stateTv.tag as Disposable).dispose()
                                }
                            }
                        }
                    }
                }
            }
            // The handler reads the button text at click time. Text that matches none of the
            // compared strings sends nothing, and the same happens when callback is null.
            startExamTv.setOnClickListener {
                it as TextView
                if (it.text == mContext.getString(R.string.start_exam) ||
                    it.text == mContext.getString(com.jalnevel.module.task.R.string.start_give_score)
                ) {
                    // holder.adapterPosition is read when the click happens, so the position
                    // matches the row's place at that moment, not at bind time.
                    callback?.invoke(item, holder.adapterPosition, it, START_EXAM)
                } else if (it.text == mContext.getString(R.string.fly_re_see)) {
                    callback?.invoke(item, holder.adapterPosition, it, SEE_REPLAY)
                } else if (it.text == mContext.getString(com.jalnevel.module.task.R.string.go_check2)) {
                    callback?.invoke(item, holder.adapterPosition, it, GO_CHECK)
                } else if (it.text == mContext.getString(R.string.see_details)) {
                    callback?.invoke(item, holder.adapterPosition, it, SEE_DETAILS)
                } else if (it.text == mContext.getString(R.string.title_see_monitor) ||
                    it.text == mContext.getString(com.jalnevel.module.task.R.string.continue_exam)
                ) {
                    callback?.invoke(item, holder.adapterPosition, it, SEE_MONITOR)
                }
            }
            // Delete always sends DEL_STUDENT with the item bound to this row and its current
            // position.
            delTv.setOnClickListener { v ->
                callback?.invoke(item, holder.adapterPosition, v, DEL_STUDENT)
            }
        }
    }

    /**
     * 显示考试倒计时
     */
    private fun showCountDown(
        item: CoachExamStudentBean,
        p: Int,
        id: String,
        resetSecond: Long,
        stateText: TextView
    ) {
        //停止当前倒计时
        if (stateText.tag != null) {
            // Stopping the label's previous timer first keeps two intervals from writing into the
            // same reused view.
            if ((stateText.tag as Disposable).isDisposed.not()) {
                (stateText.tag as Disposable).dispose()
            }
        }
        // When the time left is zero or negative, no timer starts. The label keeps the text it
        // already had, because this branch never set new text.
        if (resetSecond <= 0L) return
        // intervalRange(0, resetSecond, 0, 1 s) emits 0 at once and then one value per second up
        // to resetSecond - 1. Values are delivered on the main thread before they touch views.
        Observable.intervalRange(0L, resetSecond, 0L, 1L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // The Disposable is stored on the view, so later binds can stop it, and in the
                    // map, so disposeV2 can stop it.
                    stateText.tag = d
                    add(System.identityHashCode(stateText).toString(), d)
                }

                // The label shows the seconds left. For example, with resetSecond 90 it shows 90
                // first and 1 last, each formatted by TimeUtils.getTime.
                override fun onNext(t: Long) {
                    stateText.text =
                        mContext.getString(R.string.examing3, TimeUtils.getTime(resetSecond - t))
                }

                // Errors are swallowed, so the label keeps its last countdown text.
                override fun onError(e: Throwable) {
                }

                // onComplete runs only if the interval was not disposed, so a reused row's stopped
                // timer never changes its item. The status changes only if it is still 3, and the
                // row is then redrawn at the captured position.
                override fun onComplete() {
                    //修改状态
                    if (item.status == 3) {
                        item.status = 7
                        notifyItemChanged(p)
                    }
                }
            })

    }

    /**
     * The key is overwritten without disposing the previous value. That is safe here because
     * showCountDown stops the view's old timer through its tag first.
     */
    private fun add(key: String, disposable: Disposable) {
        mDisposableHashMap[key] = disposable
    }

    /**
     * The Disposable is removed from the map and then disposed, unless it is already disposed. A
     * missing key does nothing.
     */
    private fun dispose(key: String) {
        mDisposableHashMap.remove(key)?.run {
            if (this.isDisposed.not()) {
                this.dispose()
            }
        }
    }

    /**
     * The keys are copied to a list first because dispose removes entries from the map while the
     * loop runs. Iterating the live key set would fail.
     */
    fun disposeV2() {
        mDisposableHashMap.keys.toList().forEach { dispose(it) }
    }

    /**
     * The new type affects only rows bound after this call. Nothing here asks the list to redraw.
     */
    fun setType(type: Int) {
        this.type = type
    }
}
