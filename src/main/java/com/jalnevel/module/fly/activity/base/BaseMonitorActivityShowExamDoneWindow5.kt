/*
 * RxJava observer that drives a countdown on the exam-completion view. Each tick rewrites the tip
 * text with the remaining count. On completion it hides the progress bar, removes its own
 * subscription from the activity's composite and calls startFixWingAIScore. The disposable and the
 * binding are shared through Ref holders, so the subscription can be stored once onSubscribe
 * fires.
 */
package com.jalnevel.module.fly.activity.base

import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.bean.OperatingDroneMsg
import com.jalnevel.module.fly.databinding.PracticalOperationCompleteView2Binding
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

class BaseMonitorActivityShowExamDoneWindow5(
        val disposable: Ref.ObjectRef<Disposable?>,
        val activity: BaseMonitorActivity<*>,
        val vBinding: Ref.ObjectRef<Any?>,
        val totalCount: Int,
        val droneMsg: OperatingDroneMsg,
) : Observer<Any> {
    /**
     * Ticks arrive untyped and each Number is narrowed to Long, so a non-numeric item throws
     * ClassCastException.
     */
    override fun onNext(t: Any) {
        this.onNext((t as Number).toLong())
    }

    /**
     * An error ends the stream without hiding the progress bar or removing the disposable from the
     * composite.
     */
    override fun onError(t: Throwable) {
    }

    override fun onComplete() {
        this.vBinding.element
            .run { this as PracticalOperationCompleteView2Binding }
            .progressbar.gone()
        this.disposable.element?.run {
            activity.mCompositeDisposable.remove(this)
        }
        activity.startFixWingAIScore(
            droneMsg.id,
            this.vBinding.element
                .run { this as PracticalOperationCompleteView2Binding })


    }

    /**
     * Keeping d in the shared Ref lets onComplete remove exactly this subscription.
     */
    override fun onSubscribe(d: Disposable) {
        this.disposable.element = d
        activity.mCompositeDisposable.add(d)
    }

    /**
     * With totalCount 10 and tick 3, the tip shows 7 above the localized label.
     */
    fun onNext(t: Long) {
        this.vBinding.element
            .run { this as PracticalOperationCompleteView2Binding }
            .tvTip
            .text = "${totalCount-t}\n${
            activity.mContext.getString(
                R.string.title_count_fix_wing_score
            )
        }"
    }
}
