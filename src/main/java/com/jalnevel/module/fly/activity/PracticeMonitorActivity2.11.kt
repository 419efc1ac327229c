package com.jalnevel.module.fly.activity

import android.app.Activity
import android.content.Intent
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.common.bean.TrainRecordDetailEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrInvisible
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.base.BaseMonitorActivity
import com.jalnevel.module.fly.bean.OperatingDroneMsg
import com.jalnevel.module.fly.bean.PracticeMonitorEntity
import com.jalnevel.module.fly.databinding.ActivityPracticeMonitor2Binding
import com.jalnevel.module.fly.databinding.PracticalOperationCompleteView2Binding
import com.jalnevel.module.fly.databinding.PracticalOperationCompleteViewBinding
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.view.LoadDialog
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class PracticeMonitorActivity2 : BaseMonitorActivity<ActivityPracticeMonitor2Binding>() {

    private lateinit var mMonitorEntity: PracticeMonitorEntity

    private var xDev = 0

    private var mPracticeFinishWindow: PopupWindow? = null

    companion object {
        fun toActivity(activity: Activity, entity: TrainRecordDetailEntity? = null) {
            val intent = Intent(activity, PracticeMonitorActivity2::class.java)
            intent.putExtra("data", entity)
            // The result comes back under request code 101. The entity may be null.
            activity.startActivityForResult(intent, 101)
        }
    }

    /**
     * 点击下一科目
     * */
    private fun onNextSubjectClick(chapter: SubjectChapterEntity) {
        // Disabled chapters only show a toast. The previous stage has to be finished first.
        if (chapter.enabled) {
            stopSpeech()
            stopContinuePracticeCountDown()
            mPracticeFinishWindow?.dismiss()
            // The next chapter inherits the current source type and is flagged for auto-start
            // before event 56 is posted.
            chapter.flyContentSourceType = mMonitorEntity.subjectChapterEntity.flyContentSourceType
            chapter.endPractice = false
            chapter.autoNextPractice = true
            IEventBus.post(EventMsg(56, chapter))
        } else {
            ToastUtil.showToast(this, getString(com.jalnevel.module.common.R.string.title_pls_finish_previous_stage))
        }
    }

    /**
     * 获取固定翼成绩
     * */
    private fun getFixedWingList(id : String , vBinding : PracticalOperationCompleteView2Binding) {
        viewModel.getFixedWingList(id).observe(this){
            // The dialog shown by rejudge is dismissed on every response. The automatic fetch
            // never shows it, so dismissing there has no visible effect.
            LoadDialog.dismiss(this)
            if (it.code == "0") {
                // A "0" response is expected to carry data; the !! throws if it is null.
                val flyTrackEntity = it.data!!
                if (flyTrackEntity.isNotEmpty()) {
                    flyTrackEntity.let { data ->
                        vBinding.ivFail.gone()
                        vBinding.tvRejudge.gone()
                        vBinding.tvTip.gone()
                        vBinding.numProgress.visible()
                        vBinding.tvScore.visible()
                        vBinding.desTv1.visible()
                        vBinding.tvContinue.visible()
                        vBinding.tvFinish.visible()
                        vBinding.desTv1.text = data[0].scoreTip
                        vBinding.numProgress.setRoundProgressColor(
                            ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_34DB68)
                        )
                        // Only the first score entry is displayed.
                        vBinding.numProgress.progress = data[0].score.toInt()
                        vBinding.tvScore.text = data[0].score.toString()
                        vBinding.tvScore.setTextColor(
                            ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_34DB68)
                        )
                        showCountDown(vBinding.tvContinue,mPracticeFinishWindow)
                        if (!mMonitorEntity.studentEntity.temporaryStudent()) {
                            getNextSubject(vBinding.tvNext)
                        }
                    }
                } else {
                    // An empty score list is treated as a failed judgement and offers rejudging.
                    vBinding.ivFail.visible()
                    vBinding.tvRejudge.visible()
                    vBinding.tvTip.text = getString(R.string.title_judge_fail)
                }
            }else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }



    /**
     * 练习结束回调
     * */
    private fun showPracticeDoneWindow(droneMsg: OperatingDroneMsg){
        // Codes 1 and 2 use the scored/exam result window, and 3 uses the fixed-wing window. Any
        // other code shows nothing.
        if(droneMsg.resultCode == 1 || droneMsg.resultCode == 2){
            val vBinding: PracticalOperationCompleteViewBinding = PracticalOperationCompleteViewBinding.inflate(mInflater)
            val lp = vBinding.containerView.layoutParams as LinearLayout.LayoutParams
            // Half the display width, using integer division: 1081 gives 540.
            lp.width = DensityUtil.getDisplayWidth3(mContext)/2*1
            vBinding.containerView.layoutParams = lp
            // evaluateType 1 shows the score ring, 2 shows the pass/fail image. Any other value
            // hides both.
            vBinding.numProgress.visibleOrInvisible(droneMsg.evaluateType==1)
            vBinding.tvScore.visibleOrInvisible(droneMsg.evaluateType==1)
            vBinding.imgExamResult.visibleOrInvisible(droneMsg.evaluateType==2)
            vBinding.tvExamResult.visibleOrInvisible(droneMsg.evaluateType==2)
            if(droneMsg.evaluateType == 1){//非考试
                vBinding.desTv1.text = droneMsg.scoreTip

                vBinding.tvScore.text = droneMsg.score.toString()
                // In practice mode, 1 colours the score red and 2 green. In exam mode below, 1
                // means pass and 2 means not passed.
                if(droneMsg.resultCode == 1 ){
                    vBinding.tvScore.setTextColor(ContextCompat.getColor(mContext,com.jalnevel.module.common.R.color.color_F31212))
                    vBinding.numProgress.setRoundProgressColor(ContextCompat.getColor(mContext,com.jalnevel.module.common.R.color.color_F31212))
                }else if(droneMsg.resultCode == 2 ){
                    vBinding.tvScore.setTextColor(ContextCompat.getColor(mContext,com.jalnevel.module.common.R.color.color_34DB68))
                    vBinding.numProgress.setRoundProgressColor(ContextCompat.getColor(mContext,com.jalnevel.module.common.R.color.color_34DB68))
                }
                // Any fractional part is truncated, e.g. 87.6 becomes progress 87.
                vBinding.numProgress.progress = droneMsg.score.toDouble().toInt()
            }else if(droneMsg.evaluateType == 2){//考试

                // Each comma-separated mistake gets its own line, e.g. "a,b" shows as two lines.
                vBinding.desTv1.text = droneMsg.mistakeLog.replace(",","\n")
                if(droneMsg.resultCode == 1 ){
                    vBinding.imgExamResult.setImageResource(R.mipmap.img_exam_pass)
                    vBinding.tvExamResult.text =  getString(R.string.title_pass)
                }else if(droneMsg.resultCode == 2 ){
                    vBinding.imgExamResult.setImageResource(R.mipmap.img_exam_fail)
                    vBinding.tvExamResult.text =  getString(R.string.title_not_pass)
                    vBinding.tvExamResult.setTextColor(ContextCompat.getColor(mContext,com.jalnevel.module.common.R.color.color_F31212))
                }
            }

            // Kept in a field so the button handlers and onNextSubjectClick can dismiss it. The
            // handlers read the field at click time.
            mPracticeFinishWindow = MyPopupWindowManager(binding.parentView, vBinding.root, null).show(xDev)
            vBinding.tvContinue.setOnClickListener {
                stopSpeech()
                stopContinuePracticeCountDown()
                // Speech and the continue countdown are stopped before the window closes, then
                // practice restarts.
                mPracticeFinishWindow?.dismiss()

                clickStartPractice()
            }
            vBinding.tvFinish.setOnClickListener {
                stopSpeech()
                stopContinuePracticeCountDown()
                // Finishing ends practice and brings back the start button.
                stopPractice(false,false)
                mPracticeFinishWindow?.dismiss()
                binding.tvStartPractice.visible()
            }
            // Stays hidden unless getNextSubject reveals it. Temporary students never reach that
            // call.
            vBinding.tvNext.gone()
            showCountDown(vBinding.tvContinue,mPracticeFinishWindow)
            if (!mMonitorEntity.studentEntity.temporaryStudent()) {
                getNextSubject(vBinding.tvNext)
            }
        }else if (droneMsg.resultCode == 3) {

            //固定翼完成训练展示
            val vBinding: PracticalOperationCompleteView2Binding = PracticalOperationCompleteView2Binding.inflate(mInflater)

            val lp = vBinding.containerView.layoutParams as LinearLayout.LayoutParams
            lp.width = DensityUtil.getDisplayWidth3(mContext)/2*1
            vBinding.containerView.layoutParams = lp

            mPracticeFinishWindow = MyPopupWindowManager(binding.parentView, vBinding.root, null).show(xDev)
            vBinding.tvContinue.setOnClickListener {
                stopSpeech()
                stopContinuePracticeCountDown()
                mPracticeFinishWindow?.dismiss()
                clickStartPractice()
            }
            vBinding.tvFinish.setOnClickListener {
                stopSpeech()
                stopContinuePracticeCountDown()
                stopPractice(false,false)
                mPracticeFinishWindow?.dismiss()
                binding.tvStartPractice.visible()
            }
            //重新评判
            vBinding.tvRejudge.setOnClickListener {
                // Rejudging uploads the track by flyingRecordId, then reloads scores by recoedId.
                // The !! calls throw if studentEntity or either id is null.
                val uploadEntity = viewModel.getFlyTrackEntity(
                    mMonitorEntity.studentEntity!!.flyingRecordId!!,
                )
                LoadDialog.show(mContext)
                viewModel.judgeFly(uploadEntity).observe(this) {
                    if (it.code == "0") {
                        getFixedWingList(mMonitorEntity.studentEntity!!.recoedId!!, vBinding)
                    }else {
                        ToastUtil.showToast(mContext, it.msg ?: "")
                    }
                }
            }
            vBinding.tvNext.gone()
            // The progress bar stays hidden during the first countdown and is shown in the second.
            vBinding.progressbar.invisible()
            val countDownNum = 5
            vBinding.tvTip.text =
                "${countDownNum}\n${mContext.getString(R.string.title_count_fix_wing_score)}"
            var countDownDisposable: Disposable? = null
            // First countdown phase: emits 1..5, the first after one second, then one per second.
            // With countDownNum 5 the tip reads 5 at once, then 4, 3, 2, 1, 0.
            Observable.intervalRange(1,5,1,1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        countDownDisposable =d
                    }

                    override fun onNext(t: Long) {
                        vBinding.tvTip.text =
                            "${countDownNum - t}\n${mContext.getString(R.string.title_count_fix_wing_score)}"
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                        var mNum = 6
                        vBinding.progressbar.visible()
                        var mDisposable: Disposable? = null
                        // Second phase: six ticks starting immediately. The first five lower mNum
                        // from 6 to 1 and show it. The sixth tick, about five seconds in, stops
                        // the timer and fetches the fixed-wing score.
                        Observable.intervalRange(1,6,0,1,TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object :Observer<Long> {
                                override fun onSubscribe(d: Disposable) {
                                    mDisposable = d
                                }

                                override fun onNext(t: Long) {
                                    if (mNum>1) {
                                        mNum--
                                        vBinding.tvTip.text =
                                            "${mNum}"
                                    }else {
                                        // Disposing here stops further ticks once the fetch has
                                        // been triggered.
                                        mDisposable?.dispose()
                                        vBinding.progressbar.invisible()
                                        // Without a recoedId no score can be fetched, so only a
                                        // toast is shown.
                                        if (mMonitorEntity.studentEntity.recoedId != null) {
                                            getFixedWingList(
                                                mMonitorEntity.studentEntity.recoedId!!,
                                                vBinding
                                            )
                                        }else {
                                            ToastUtil.showToast(
                                                mContext,
                                                "recoredId is null"
                                            )
                                        }
                                    }
                                }

                                override fun onError(e: Throwable) {
                                }

                                override fun onComplete() {
                                }
                            })
                        // This runs right after the second timer is subscribed.
                        countDownDisposable?.dispose()
                    }
                })
        }
    }

}
