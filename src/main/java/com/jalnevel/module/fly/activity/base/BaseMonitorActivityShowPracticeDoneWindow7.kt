/*
 * RxJava observer for the practice-completion countdown. Each tick shows how many counts remain in
 * the tip. On completion it hides the progress bar, removes its subscription from
 * mCompositeDisposable and calls getFixedWingList with the drone id and the binding. The
 * subscription and the binding travel through shared Ref holders.
 */
package com.jalnevel.module.fly.activity.base

import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.bean.OperatingDroneMsg
import com.jalnevel.module.fly.databinding.PracticalOperationCompleteView2Binding
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

class BaseMonitorActivityShowPracticeDoneWindow7(
    private val disposable: Ref.ObjectRef<Disposable?>,
    private val activity: BaseMonitorActivity<*>,
    private val vBinding: Ref.ObjectRef<Any?>,
    private val totalCount: Int,
    private val droneMsg: OperatingDroneMsg,
) : Observer<Any> {
    /**
     * A non-Number item fails the cast here. A Number is truncated to Long.
     */
    override fun onNext(t: Any) {
        this.onNext((t as Number).toLong())
    }

    /**
     * Errors are dropped, so neither the progress bar nor the composite changes.
     */
    override fun onError(t: Throwable) {
    }

    override fun onComplete() {
        vBinding.element
            .run { this as PracticalOperationCompleteView2Binding }
            .progressbar.gone()
        // This is a null-safe removal, because the Ref is empty until onSubscribe runs.
        disposable.element?.run { activity.mCompositeDisposable.remove(this) }
        activity.getFixedWingList(
            droneMsg.id, vBinding.element
                .run { this as PracticalOperationCompleteView2Binding })

    }

    /**
     * The Ref keeps d for the later removal in onComplete.
     */
    override fun onSubscribe(d: Disposable) {
        this.disposable.element = d
        activity.mCompositeDisposable.add(d)
    }

    /**
     * With totalCount 5 and tick 2, the text reads 3 and then the label.
     */
    fun onNext(t: Long) {
        vBinding.element
            .run { this as PracticalOperationCompleteView2Binding }
            .tvTip
            .text = "${totalCount-t}\n${activity.mContext.getString(R.string.title_count_fix_wing_score)}"
    }
}
