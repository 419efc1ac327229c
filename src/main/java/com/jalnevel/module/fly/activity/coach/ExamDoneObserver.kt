/*
 * Drives the countdown shown after an exam finishes: each tick writes the remaining count, and
 * completion hides the progress bar and requests fixed-wing results. The disposable and the
 * binding arrive in Ref holders shared with the caller. onSubscribe stores the subscription there
 * and adds it to the activity's composite, and onComplete removes it again. The binding must hold
 * a PracticalOperationCompleteView2Binding, or the casts throw.
 */
package com.jalnevel.module.fly.activity.coach

import androidx.viewbinding.ViewBinding
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.bean.OperatingDroneMsg
import com.jalnevel.module.fly.databinding.PracticalOperationCompleteView2Binding
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

//考试完成后的倒计时
class ExamDoneObserver(
    private val disposable: Ref.ObjectRef<Disposable?>,
    private val activity: ExamMonitorActivity2,
    private val vBinding: Ref.ObjectRef<ViewBinding>,
    private val totalCount: Int,
    private val droneMsg: OperatingDroneMsg
) : Observer<Long> {
    override fun onComplete() {
        // 倒计时完再刷新下飞行成绩
        (vBinding.element as PracticalOperationCompleteView2Binding).progressbar.gone()
        disposable.element?.let {
            activity.mCompositeDisposable.remove(it)
        }
        activity.getFixedWingList(droneMsg.id, vBinding.element as PracticalOperationCompleteView2Binding)
    }

    override fun onSubscribe(d: Disposable) {
        disposable.element = d
        activity.mCompositeDisposable.add(disposable.element!!)
    }

    /**
     * The remaining count is totalCount minus the tick value; for totalCount 5 and t 2, "3"
     * appears on its own line above the tip text.
     */
    override fun onNext(t: Long) {
        (vBinding.element as PracticalOperationCompleteView2Binding).tvTip.text =
            "${totalCount - t}\n" + activity.mContext.getString(R.string.title_count_fix_wing_score)
    }

    /**
     * Errors are swallowed, so on failure the result fetch in onComplete never runs and the
     * disposable stays in the composite.
     */
    override fun onError(e: Throwable) {
    }
}
