/*
 * Runs a countdown in the completion view of PracticeMonitorActivity2. Each Long tick rewrites the
 * tip text. On completion it hides the progress bar, drops its subscription from the activity's
 * composite and has the activity load the fixed-wing list for the drone's id. The subscription is
 * shared through the disposable ref, and the binding through vBinding, whose element must be a
 * PracticalOperationCompleteView2Binding.
 */
package com.jalnevel.module.fly.activity

import androidx.viewbinding.ViewBinding

import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.bean.OperatingDroneMsg
import com.jalnevel.module.fly.databinding.PracticalOperationCompleteView2Binding

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import kotlin.jvm.internal.Ref

/**
 * Shows a countdown in the completion view, then hides the progress bar and loads the fixed-wing list.
 */
class PracticeMonitorActivityDoneObserver (
    private val disposable: Ref.ObjectRef<Disposable>,
    private val activity: PracticeMonitorActivity2,
    private val vBinding: Ref.ObjectRef<ViewBinding>,
    private val totalCount: Int,
    private val droneMsg: OperatingDroneMsg
): Observer<Long> {
    override fun onSubscribe(d: Disposable) {
        // Kept so onComplete can remove this subscription, and added to the activity's composite
        // so it is disposed along with the others.
        disposable.element = d
        activity.mCompositeDisposable.add(d)
    }

    /**
     * The remaining count is totalCount minus the tick value: totalCount 10 and tick 3 show 7
     * above the score title.
     */
    override fun onNext(t: Long) {
        (vBinding.element as PracticalOperationCompleteView2Binding).tvTip.text = "${totalCount - t}\n${activity.mContext.getString(R.string.title_count_fix_wing_score)}"
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
        (vBinding.element as PracticalOperationCompleteView2Binding).progressbar.gone()
        // Skipped when onSubscribe never stored a subscription.
        disposable.element?.run {
            activity.mCompositeDisposable.remove(this)
        }
        val id: String = droneMsg.id
        activity.getFixedWingList(id, vBinding.element as PracticalOperationCompleteView2Binding)
    }
}
