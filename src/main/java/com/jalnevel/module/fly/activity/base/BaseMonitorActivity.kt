/*
 * Drives the shared monitoring screen for live drone practice and exams. Server events arrive
 * through onMessageEvent and handleCommonNotice, which reconnect the socket, show toasts, open
 * force-end dialogs or clear the login, and result messages open end-of-session popups through
 * showPracticeDoneWindow, showExamDoneWindow or showUavOfflineLongTimeDialog. Countdowns in those
 * popups are RxJava interval timers held in mCompositeDisposable, and the timers run into
 * overridable hooks such as clickStartPractice, getNextSubject and getFixedWingList, which are
 * empty here. Device commands go out through MobileClient after a confirmation dialog. Subclasses
 * must set mMonitorEntity and mMapControl before calling the methods that read them.
 */
package com.jalnevel.module.fly.activity.base

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.gson.GsonBuilder
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.hasNavigationBar
import com.mapbox.mapboxsdk.geometry.LatLng
import com.jalnevel.drone.protocol.msg.MsgAppAck
import com.jalnevel.drone.protocol.msg.MsgCommonNotice
import com.jalnevel.drone.protocol.msg.MsgUavEvaluateInfo
import com.jalnevel.drone.protocol.msg.MsgUavState
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrInvisible
import com.jalnevel.module.common.utils.GsonUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.common.view.PopupWindowUtil
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.bean.MonitorEntity
import com.jalnevel.module.fly.bean.OperatingDroneMsg
import com.jalnevel.module.fly.databinding.PracticalOperationCompleteView2Binding
import com.jalnevel.module.fly.databinding.PracticalOperationCompleteViewBinding
import com.jalnevel.module.fly.map.MapBoxControl
import com.jalnevel.module.fly.netty.MobileClient
import com.jalnevel.module.fly.netty.NettyClient
import com.jalnevel.module.fly.view.EmergencyShutDownDialog
import com.jalnevel.module.fly.view.InputAngleDialog
import com.jalnevel.module.fly.view.OneKeyCircleFlyDialog
import com.jalnevel.module.fly.viewmodel.BaseMonitorViewModel
import com.jalnevel.module.lib_base.app.BaseApplication
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException
import java.util.concurrent.TimeUnit

/**
 * 监控页面的基类
 */
open class BaseMonitorActivity<vb : ViewBinding>(override val isImmersionBar: Boolean = true, override val fullScreen: Boolean = true)
    : BaseBDSpeechActivity<vb>(isImmersionBar = isImmersionBar, fullScreen = fullScreen) {

    private val TAG = BaseMonitorActivity::class.java.simpleName

    /**
     * Cached so that repeated offline notices reuse one dialog instead of stacking new ones; see
     * showUavOfflineDialog.
     */
    private var mUavOfflineDialog: CommonDialog? = null
    /**
     * Created on the first low-voltage warning and reused afterwards; setDialogCountdown shows and
     * hides it in cycles.
     */
    private var mVoltageDialog: CommonDialog? = null
    /**
     * The running voltage-warning loop. It is cancelled before a new loop starts and when
     * SET_VOLTAGE_SUCC arrives, so only one loop drives mVoltageDialog at a time.
     */
    private var voltageDialogJob:Job? = null

    /**
     * lateinit: showEmergencyShutDownDialog and showOneKeyCircleFlyDialog read it without a check
     * and throw UninitializedPropertyAccessException if it is not set yet. The SET_VOLTAGE_SUCC
     * handler checks isInitialized first.
     */
    lateinit var mMonitorEntity: MonitorEntity

    //地图控制器
    lateinit var mMapControl: MapBoxControl
    /**
     * Filled in onCreate from AccountUtil; null when no user is stored.
     */
    var mUser: LoginEntity? = null
    /**
     * The access token of mUser, or an empty string when there is no user or no token.
     */
    var mToken: String = ""
    /**
     * Becomes true once the MAP_LOADED event arrives and is never reset in this class.
     */
    var mMapLoaded = false

    //开始时间
    var mFirstEnterTime: Long = System.currentTimeMillis()
    /**
     * Cleared when the socket drops (CONNECT_FAIL), so state has to be received again after
     * reconnecting.
     */
    var mReceiveUavState = false
    /**
     * Stored value of 2000; this class never reads it.
     */
    var mUavOfflineThreshold = 2000    // 飞机掉线阈值
    var mMsgUavState: MsgUavState? = null
    /**
     * Extra display data for the current drone state, kept separately from the protocol message
     * mMsgUavState.
     */
    var mMsgUavStateAddition: OperatingDroneMsg? = null     // 飞机状态的附加显示内容

    //上一次添加错误点的个数
    var mLastMistakeTagSize = 0

    /**
     * Created on first access with this activity as the owner, so it lives as long as the
     * activity; only showOneKeyCircleFlyDialog uses it here.
     */
    private val viewModel: BaseMonitorViewModel by lazy {
        ViewModelProvider(this).get(BaseMonitorViewModel::class.java)
    }
    /**
     * Each result popup replaces this reference, and button handlers and countdowns dismiss
     * whichever window is current.
     */
    var mPracticeFinishWindow = PopupWindow()
    /**
     * Owns every countdown timer started here, so onDestroy can dispose them all at once and no
     * late tick touches views of a destroyed activity.
     */
    var mCompositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * The pending auto-continue countdown; stopContinuePracticeCountDown cancels it.
     */
    var mNextStepDisposable: Disposable? = null //继续练习倒计时的disposable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mUser = AccountUtil.getUser()
        // Empty string instead of null, so callers can use mToken without null checks.
        mToken = if (mUser?.accessToken == null) {
            ""
        } else {
            mUser?.accessToken!!
        }
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Hides the system navigation bar only when the screen is immersive and the device has
        // one; other devices keep the setup from the parent init.
        if (isImmersionBar&&hasNavigationBar){
            ImmersionBar.with(this, false).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()
        }
    }

    /**
     * Handles only EventMsg events; any other event type passes through to the superclass only.
     * Each branch casts data without a check, so a message type must carry the matching payload
     * class, or the cast throws.
     */
    @Throws(JSONException::class)
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        (event as? EventMsg<*>)?.apply {
            when (this.type) {
                EventMsg.MAP_LOADED -> {
                    //mapBox加载完成callback
                    mMapLoaded = true
                }
                EventMsg.CONNECT_SUCCESS -> {
                    //socket状态连接成功，开始发心跳
                    LoadDialog.dismiss(this@BaseMonitorActivity)
                    // The heartbeat starts only after a successful connect, so it is never sent
                    // over a socket that is not open.
                    MobileClient.sendHeartBeatInterval()
                }
                EventMsg.NOT_CONNECT->{
                    //socket连接失败，弹出提示！
                    LoadDialog.dismiss(this@BaseMonitorActivity)
                    ToastUtil.showToast(R.string.title_can_not_connect)
                }
                //socket断开，重连
                EventMsg.CONNECT_FAIL -> {
                    // Marks drone state as stale before reconnecting; the reconnect result comes
                    // back later as CONNECT_SUCCESS or another event.
                    mReceiveUavState = false
                    NettyClient.getInstance().connectServer()
                }

                EventMsg.RESPONSE_ACK_FROM_SERVER -> {
                    ToastUtil.showToast((data as MsgAppAck).ackMsg)
                }
                EventMsg.SET_VOLTAGE_SUCC -> {
                    val uavEntity = data as UavEntity
                    // A successful voltage setting stops the repeating warning loop at once, even
                    // while a round is in progress.
                    voltageDialogJob?.cancel()
                    voltageDialogJob = null
                    // Needed because mMonitorEntity is lateinit and this event can arrive before a
                    // subclass sets it.
                    if (::mMonitorEntity.isInitialized){
                        // Applies the new thresholds only when the event is for the drone being
                        // monitored; updates for other drones are ignored.
                        if (mMonitorEntity.uavEntity?.id==uavEntity.id){
                            mMonitorEntity.uavEntity?.voltageWarningValue = uavEntity.voltageWarningValue
                            mMonitorEntity.uavEntity?.voltageWarningType = uavEntity.voltageWarningType
                            // Clearing this flag lets a warning for the new threshold be shown
                            // again.
                            mMonitorEntity.uavEntity?.voltageDialogShowed = false
                        }
                    }
                }
            }
        }
    }

    /**
     * Empty in this class; the finish buttons call it with (false, false) and then show the start
     * button and clear the message themselves.
     */
    open fun stopPractice(clearLine: Boolean = true, showStartButton: Boolean = true) {
    }
    /**
     * destroy的时候释放
     */
    private fun disposable() {
        // After dispose the container refuses new timers: any later add disposes the new one at
        // once.
        mCompositeDisposable.dispose()
    }

    /**
     * 处理监听到的通用通知，按type做全局的处理
     */
    open fun handleCommonNotice(contentBean: MsgCommonNotice) {
        // Dispatches on the notice type; a type that matches none of the five branches is ignored.
        val msg = contentBean.msg
        val type = contentBean.type
        if (type == MsgCommonNotice.NoticeType.GENERAL_ERROR.code) {
            playWarningSound(msg)
        } else if (type == MsgCommonNotice.NoticeType.VOICE_PLUS_POPUP.code) {
            playWarningSound(msg)
            CommonDialog.show(mContext, getString(R.string.please_attention), msg,
                    "", getString(R.string.tip_i_know),true) {
            }
        } else if (type == MsgCommonNotice.NoticeType.TOKEN_EXPIRED.code) {
            // Token expiry clears the stored user, opens the password login page with flag 2
            // through the application context, and closes this screen.
            ToastUtil.showToast(msg)
            //去登录界面
            AccountUtil.clearUser()
            val args = HashMap<String, Any>()
            args["flag"] = 2
            Routes.startActivityFlag(BaseApplication.application, "/module_user/activity/PwdLoginActivity", args)
            finish()
        } else if (type == MsgCommonNotice.NoticeType.UAV_USED.code) {
            //飞机被占用
            showForceEndUavUsedDialog(contentBean)
        } else if (type == MsgCommonNotice.NoticeType.FIELD_USED.code) {
            //飞行场被占用
            showForceEndFieldUsedDialog(contentBean)
        }
    }

    /**
     * 展示练习/考试结束弹窗
     */
    protected fun showPracticeDoneWindow(
            droneMsg: OperatingDroneMsg,
            monitorEntity: MonitorEntity,
            parentView: View,
            tvStartPractice: View,
            tvExamMsg: TextView,
            xDev: Int
    ) {
        // resultCode 1 or 2 shows the scored result view, and 3 shows the fixed-wing scoring view
        // with a five-second countdown. Any other code, including Int.MIN_VALUE set by the
        // countdown below, shows nothing.
        if (droneMsg.resultCode == 1 || droneMsg.resultCode == 2) {
            val v = PracticalOperationCompleteViewBinding.inflate(mInflater)
            val linearParams = v.containerView.layoutParams as LinearLayout.LayoutParams
            // Half the display width, rounded down: a width of 2401 gives 1200.
            linearParams.width = DensityUtil.getDisplayWidth3(mContext) / 2 * 1
            v.containerView.layoutParams = linearParams
            // Practice results show the score ring and number, and exam results show the pass or
            // fail image and text; the other pair is invisible but keeps its space.
            v.numProgress.visibleOrInvisible(droneMsg.evaluateType == OperatingDroneMsg.EVA_PRACTICE)
            v.tvScore.visibleOrInvisible(droneMsg.evaluateType == OperatingDroneMsg.EVA_PRACTICE)
            v.imgExamResult.visibleOrInvisible(droneMsg.evaluateType == OperatingDroneMsg.EVA_EXAM)
            v.tvExamResult.visibleOrInvisible(droneMsg.evaluateType == OperatingDroneMsg.EVA_EXAM)
            if (droneMsg.evaluateType == OperatingDroneMsg.EVA_PRACTICE) {
                v.desTv1.text = droneMsg.scoreTip
                v.tvScore.text = droneMsg.score.toString()
                // In practice mode, resultCode 1 colours the score with color_F31212 and
                // resultCode 2 with color_34DB68.
                if (droneMsg.resultCode == 1) {
                    v.tvScore.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_F31212))
                    v.numProgress.setRoundProgressColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_F31212))
                } else if (droneMsg.resultCode == 2) {
                    v.tvScore.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_34DB68))
                    v.numProgress.setRoundProgressColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_34DB68))
                }
                // Truncated to a whole number for the ring: a score of 87.9 gives progress 87.
                v.numProgress.progress = droneMsg.score.toDouble().toInt()
            } else if (droneMsg.evaluateType == OperatingDroneMsg.EVA_EXAM) {
                // Each comma-separated entry of the mistake log is shown on its own line.
                v.desTv1.text = droneMsg.mistakeLog.replace(",", "\n")
                if (droneMsg.resultCode == 1) {
                    v.imgExamResult.setImageResource(R.mipmap.img_exam_pass)
                    v.tvExamResult.text = getString(com.jalnevel.module.common.R.string.title_pass)
                } else if (droneMsg.resultCode == 2) {
                    v.imgExamResult.setImageResource(R.mipmap.img_exam_fail)
                    v.tvExamResult.text = getString(com.jalnevel.module.common.R.string.title_not_pass4)
                    v.tvExamResult.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_F31212))
                }
            }
            mPracticeFinishWindow = MyPopupWindowManager(
                    parentView, v.root, null, null, null, false,"","", false
            ).show(xDev)
            // The countdown is cancelled before the window is dismissed. Otherwise its onComplete
            // would later dismiss again and call clickStartPractice a second time.
            v.tvContinue.setOnClickListener {
                stopSpeech()
                //继续练习
                stopContinuePracticeCountDown()
                mPracticeFinishWindow.dismiss()
                clickStartPractice()
            }
            v.tvFinish.setOnClickListener {
                stopSpeech()
                //结束本场
                stopContinuePracticeCountDown()
                // Both flags false, so clearing the line and showing the start button are left to
                // this handler, which shows tvStartPractice and clears tvExamMsg itself.
                stopPractice(false, false)
                mPracticeFinishWindow.dismiss()
                tvStartPractice.visible()
                tvExamMsg.text = ""
            }

            // Hidden by default; getNextSubject receives this view and decides its state.
            v.tvNext.gone()
            // Starts the auto-continue countdown on the Continue button; when it ends, the window
            // closes and clickStartPractice runs as if the button were pressed.
            showCountDown(v.tvContinue, mPracticeFinishWindow, monitorEntity)

            val studentEntity = monitorEntity.studentEntity
            // The lookup for a next subject runs only for a student who is not temporary, and
            // first with updateEnableStatus false. A click runs it again with true.
            if (studentEntity != null && !studentEntity.temporaryStudent()) {
                //检查是否有下一个科目
                getNextSubject(v.tvNext, v.tvWhetherSyncUcloud, false)
            }
            //进入下一个subjectIndex
            v.tvNext.setOnClickListener {
                getNextSubject(v.tvNext, v.tvWhetherSyncUcloud, true)
            }
        } else if (droneMsg.resultCode == 3) {
            val v = PracticalOperationCompleteView2Binding.inflate(mInflater)
            val linearParams = v.containerView.layoutParams as LinearLayout.LayoutParams
            linearParams.width = DensityUtil.getDisplayWidth3(mContext) / 2 * 1
            v.containerView.layoutParams = linearParams
            mPracticeFinishWindow = MyPopupWindowManager(
                    parentView, v.root, null, null, null, false,"","", false
            ).show(xDev)
            v.tvContinue.setOnClickListener {
                stopSpeech()
                //继续练习
                stopContinuePracticeCountDown()
                mPracticeFinishWindow.dismiss()
                clickStartPractice()
            }
            v.tvFinish.setOnClickListener {
                stopSpeech()
                //结束本场
                stopContinuePracticeCountDown()
                stopPractice(false, false)
                mPracticeFinishWindow.dismiss()
                tvStartPractice.visible()
                tvExamMsg.text = ""
            }
            v.tvNext.gone()
            // Re-scoring clears the countdown text and shows the loading dialog before asking
            // getFixedWingList for the result again.
            v.tvRejudge.setOnClickListener {
                //点击重新评比
                v.tvTip.text = ""
                LoadDialog.show(this)
                getFixedWingList(droneMsg.id,v)
            }
            v.progressbar.invisible()
            var tipDisposable: Disposable? = null
            val receivingWorks = "5"
            val workScoreText = mContext.getString(R.string.title_count_fix_wing_score)
            val printText = "$receivingWorks\n$workScoreText"
            // Shows 5 before the first tick; the interval below then counts down from there.
            v.tvTip.text = printText
            //倒计时，开始弹窗
            Observable.intervalRange(1, 5, 1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        tipDisposable = d
                        // Added to the shared container so onDestroy cancels the countdown if the
                        // activity closes first.
                        mCompositeDisposable.add(d)
                    }
                    override fun onNext(t: Long) {
                        //倒计时
                        val receivingTime = 5 - t
                        if (receivingTime>0){
                            val receivingWorks = "$receivingTime"
                            val workScoreText2 = mContext.getString(R.string.title_count_fix_wing_score)
                            val printText = "$receivingWorks\n$workScoreText2"
                            v.tvTip.text = printText
                        }
                    }

                    override fun onError(e: Throwable) {

                    }

                    override fun onComplete() {
                        tipDisposable?.dispose()
                        // Closes any loading dialog that a Rejudge click opened while the
                        // countdown was running.
                        LoadDialog.dismiss(this@BaseMonitorActivity)
                        //到此停止计时
                        if (droneMsg.resultCode == 3) {
                            // Overwritten so that this message no longer counts as resultCode 3;
                            // any later check on it falls outside every handled branch.
                            droneMsg.resultCode = Int.MIN_VALUE
                            //展示完成页
                            getFixedWingList(droneMsg.id,v)
                        }
                    }
                })
        }
    }

    /**
     * 展示考试结束弹窗
     */
    protected fun showExamDoneWindow(
            droneMsg: OperatingDroneMsg,
            monitorEntity: MonitorEntity,
            parentView: View,
            tvStartPractice: View,
            tvExamMsg: TextView,
            xDev: Int
    ) {
        // Same branching on resultCode as showPracticeDoneWindow, but the exam view has no
        // auto-continue countdown and no practice buttons.
        if (droneMsg.resultCode == 1 || droneMsg.resultCode == 2) {
            val v = PracticalOperationCompleteViewBinding.inflate(mInflater)
            val linearParams = v.containerView.layoutParams as LinearLayout.LayoutParams
            linearParams.width = DensityUtil.getDisplayWidth3(mContext) / 2 * 1
            v.containerView.layoutParams = linearParams
            v.numProgress.invisible()
            v.tvScore.invisible()
            v.imgExamResult.visible()
            v.tvExamResult.visible()
            v.tvNext.gone()
            v.tvContinue.gone()
            v.tvFinish.gone()
            // Exam results offer View Record and Continue Exam in place of Continue, Finish and
            // Next.
            v.tvToRecord.visible()
            v.tvContinueExam.visible()
            v.titleTv.text = getString(R.string.title_exam_result)
            v.desTv1.text = droneMsg.mistakeLog.replace(",", "\n")
            if (droneMsg.resultCode == 1) {
                v.imgExamResult.setImageResource(R.mipmap.img_exam_pass)
                v.tvExamResult.text = getString(com.jalnevel.module.common.R.string.title_pass)
            } else if (droneMsg.resultCode == 2) {
                v.imgExamResult.setImageResource(R.mipmap.img_exam_fail)
                v.tvExamResult.text = getString(com.jalnevel.module.common.R.string.title_not_pass4)
                v.tvExamResult.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_F31212))
            }

            // The last argument is true here, while the practice popups pass false.
            mPracticeFinishWindow = MyPopupWindowManager(
                    parentView, v.root, null, null, null, false,"","", true
            ).show(xDev)
            v.tvContinueExam.setOnClickListener {
                stopSpeech()
                //继续考试
                mPracticeFinishWindow.dismiss()
                tvStartPractice.visible()
                // Hands control back to the subclass, which is empty here, to return to the
                // student page.
                toStudentPageCallback()
            }
            v.tvToRecord.setOnClickListener {
                //查看记录
                val bundle = HashMap<String, Any>()
                // Falls back to an empty record id when no student entity is set.
                bundle["examRecordId"] = monitorEntity.studentEntity?.examRecordId ?: ""
                Routes.startActivity(mContext, "/module_fly/activity/ExamTracksActivity", bundle)
            }
        } else if (droneMsg.resultCode == 3) {
            val v = PracticalOperationCompleteView2Binding.inflate(mInflater)
            val linearParams = v.containerView.layoutParams as LinearLayout.LayoutParams
            linearParams.width = DensityUtil.getDisplayWidth3(mContext) / 2 * 1
            v.containerView.layoutParams = linearParams
            mPracticeFinishWindow = MyPopupWindowManager(
                    parentView, v.root, null, null, null, false,"","", true
            ).show(xDev)
            v.tvFinish.setOnClickListener {
                stopSpeech()
                //结束本场
                mPracticeFinishWindow.dismiss()
                tvStartPractice.visible()
            }
            v.tvNext.gone()
            v.tvRejudge.setOnClickListener {
                //点击重新评比
                v.tvTip.text = ""
                LoadDialog.show(this)
                // In exam mode, Rejudge calls startFixWingAIScore, while the countdown end below
                // still calls getFixedWingList.
                startFixWingAIScore(droneMsg.id,v)
            }
            v.progressbar.invisible()
            var tipDisposable: Disposable? = null
            val receivingWorks = "5"
            val workScoreText = mContext.getString(R.string.title_count_fix_wing_score)
            val printText = "$receivingWorks\n$workScoreText"
            v.tvTip.text = printText
            //倒计时，开始弹窗
            Observable.intervalRange(1, 5, 1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        tipDisposable = d
                        mCompositeDisposable.add(d)
                    }
                    override fun onNext(t: Long) {
                        //倒计时
                        val receivingTime = 5 - t
                        if (receivingTime>0){
                            val receivingWorks = "$receivingTime"
                            val workScoreText2 = mContext.getString(R.string.title_count_fix_wing_score)
                            val printText = "$receivingWorks\n$workScoreText2"
                            v.tvTip.text = printText
                        }
                    }

                    override fun onError(e: Throwable) {

                    }

                    override fun onComplete() {
                        tipDisposable?.dispose()
                        LoadDialog.dismiss(this@BaseMonitorActivity)
                        //到此停止计时
                        if (droneMsg.resultCode == 3) {
                            droneMsg.resultCode = Int.MIN_VALUE
                            //展示完成页
                            getFixedWingList(droneMsg.id,v)
                        }
                    }
                })
        }
    }

    /**
     * Empty hook: overriding classes load the fixed-wing scoring result into the given view.
     */
    open fun getFixedWingList(id: String,viewBinding: PracticalOperationCompleteView2Binding){

    }

    open fun startFixWingAIScore(id: String,viewBinding: PracticalOperationCompleteView2Binding){

    }

    open fun toStudentPageCallback(){

    }

    /**
     * Empty hook: tv is the Next button and tv2 the cloud-sync text. updateEnableStatus is false
     * for the first check and true when Next is clicked.
     */
    open fun getNextSubject(tv: TextView, tv2: TextView, updateEnableStatus: Boolean){

    }
    open fun clickStartPractice(){

    }
    /**
     * CompositeDisposable.remove also disposes the timer, so no more ticks and no onComplete
     * arrive. Calling it with no countdown pending does nothing.
     */
    open fun stopContinuePracticeCountDown() {
        if (mNextStepDisposable != null) {
            mCompositeDisposable.remove(mNextStepDisposable!!)
            mNextStepDisposable = null
        }
    }

    open fun showCountDown(tv: TextView, window: PopupWindow, monitorEntity: MonitorEntity) {
        // The total number of seconds comes from the standard settings; showing it before the
        // first tick fills the gap of the one-second initial delay.
        val second = monitorEntity.standardEntity.timeToNextPractice.toLong()
        val localText = mContext.getString(R.string.title_continue_practice_second)
        val printText = String.format(localText, second)
        tv.text = printText
        // With second = 10, the label reads 10, then ticks 1 to 10 show 9 down to 0, one per
        // second. After the tick that shows 0, onComplete starts the next practice.
        Observable.intervalRange(1, second, 1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        // Stored so that the Continue and Finish handlers can cancel this
                        // countdown through stopContinuePracticeCountDown.
                        mNextStepDisposable = d
                        mCompositeDisposable.add(d)
                    }

                    override fun onNext(t: Long) {
                        val localText = mContext.getString(R.string.title_continue_practice_second)
                        val printText = String.format(localText, second - t)
                        tv.text = printText
                    }

                    override fun onError(e: Throwable) {

                    }

                    override fun onComplete() {
                        // Hides the countdown label, drops the stored handle, closes the window,
                        // then starts the next practice. This is the same outcome as clicking
                        // Continue.
                        tv.gone()
                        stopContinuePracticeCountDown()
                        window.dismiss()
                        clickStartPractice()
                    }
                })
    }

    /**
     * 展示飞机离线超时结果的时候弹窗
     */
    protected fun showUavOfflineLongTimeDialog(
            monitorEntity: MonitorEntity,
            parentView: View,
            tvStartPractice: View,
            tvExamMsg: TextView,
            xDev: Int
    ) {
        // The start button is shown at once, before the popup; the Finish handler shows it again.
        tvStartPractice.visible()
        val v = PracticalOperationCompleteViewBinding.inflate(mInflater)
        val linearParams = v.containerView.layoutParams as LinearLayout.LayoutParams
        linearParams.width = DensityUtil.getDisplayWidth3(mContext) / 2 * 1
        v.containerView.layoutParams = linearParams
        v.desTv1.text = getString(R.string.title_data_unusual_cause_offline_long_time)
        v.numProgress.invisible()
        v.tvScore.invisible()
        v.imgExamResult.visible()
        v.imgExamResult.setImageResource(R.mipmap.img_unusual_data)
        mPracticeFinishWindow = MyPopupWindowManager(
            parentView, v.root, null, null, null, false,"","", false
        ).show(xDev)
        v.tvContinue.setOnClickListener {
            stopSpeech()
            //继续练习
            stopContinuePracticeCountDown()
            mPracticeFinishWindow.dismiss()
            clickStartPractice()
        }
        v.tvFinish.setOnClickListener {
            stopSpeech()
            //结束本场
            stopContinuePracticeCountDown()
            stopPractice(false, false)
            mPracticeFinishWindow.dismiss()
            tvStartPractice.visible()
            tvExamMsg.text = ""
        }

        v.tvNext.gone()
        // Even after an abnormal offline end, the countdown auto-continues into the next practice
        // unless the user chooses Finish.
        showCountDown(v.tvContinue, mPracticeFinishWindow, monitorEntity)
    }

    /**
     * 展示强制结束当前用户的练习/考试弹窗,用于对非本人操作
     * @param contentBean 返回的通知
     */
    private fun showForceEndUavUsedDialog(contentBean: MsgCommonNotice) {
        val title = getString(R.string.please_attention)
        // Appends the confirmation question to the server's message so one dialog carries both.
        val content = contentBean.msg + "\n" + getString(R.string.title_sure_to_force_end_practice)
        val cancel = getString(com.jalnevel.module.common.R.string.cancel)
        val forceEnd = getString(R.string.title_force_end_practice)
        CommonDialog.show(mContext, title, content, cancel, forceEnd) { isOk ->
            if (isOk) {
                //强制结束
                val data = contentBean.data
                // The notice payload is not typed. Writing it to JSON and reading it back with
                // Gson turns it into MsgUavEvaluateInfo, which happens only after the user
                // confirms.
                val json = GsonBuilder().create().toJson(data)
                val msgUavEvaluateInfo = GsonBuilder().create().fromJson(json, MsgUavEvaluateInfo::class.java)
                forceEndMission(msgUavEvaluateInfo)
            }
        }
    }


    /**
     * 展示强制结束场地弹窗,用于对非本人操作
     * @param contentBean 返回的通知
     */
    private fun showForceEndFieldUsedDialog(contentBean: MsgCommonNotice) {
        // Converted before the dialog opens, because the text needs the name and drone serial from
        // the payload.
        val data = contentBean.data
        val json = GsonBuilder().create().toJson(data)
        val msgUavEvaluateInfo = GsonBuilder().create().fromJson(json, MsgUavEvaluateInfo::class.java)

        val title = getString(R.string.please_attention)
        // Chooses whose name to show: businessType 0 uses the student. Otherwise examinerType 0
        // uses the coach and any other value the manager. A missing name becomes an empty string.
        val tag = if (msgUavEvaluateInfo.businessType == 0) {
            msgUavEvaluateInfo.studentName ?: ""
        } else {
            if (msgUavEvaluateInfo.examinerType == 0) {
                msgUavEvaluateInfo.coachName ?: ""
            } else {
                msgUavEvaluateInfo.mangerName ?: ""
            }
        }
        val used = getString(R.string.title_field_used_by, tag, msgUavEvaluateInfo.uavSerial)
        val content = contentBean.msg + "\n" + used + "\n" + getString(R.string.title_sure_to_force_end_practice)
        val cancel = getString(com.jalnevel.module.common.R.string.cancel)
        val forceEnd = getString(R.string.title_force_end_practice)
        CommonDialog.show(mContext, title, content, cancel, forceEnd) { isOk ->
            if (isOk) {
                //强制结束
                forceEndMission(msgUavEvaluateInfo)
            }
        }
    }

    fun forceEndMission(data: MsgUavEvaluateInfo){
        // type 0 ends a practice by drone serial and field, and type 1 ends an exam by record and
        // student ids. Any other type sends nothing; null serials and field ids are sent as empty
        // strings.
        when (data.type) {
            0 -> {
                MobileClient.forceEndPractice(data.uavSerial ?: "", data.fieldId ?: "")
            }
            1 -> {
                MobileClient.forceEndExam(data.examRecordId, data.examStudentId, data.uavSerial ?: "")
            }
        }
    }

    /**
     * 显示修改工程机的坐标的弹框
     */
    fun showEditAngleDialog(sn:String){
        InputAngleDialog.show(this,{
            // Input that does not parse as a number is sent as -1f, not rejected.
            MobileClient.adjustAngle(it.toFloatOrNull() ?: -1f, sn)
        })
    }

    /**
     * 重置并修改对应机型的弹框
     */
    fun showResetDialog(sn:String){
        CommonDialog.show(mContext,getString(R.string.please_attention),getString(R.string.warning_reset_coordinate),false){
            if (it){
                MobileClient.resetCoord(sn)
            }
        }
    }

    /**
     * 切换飞机类型的弹窗
     */
    fun showModifyUavTypeDialog(sn:String,msgUavState:MsgUavState){
        val title = getString(R.string.please_attention)
        val content = getString(R.string.tip_sure_to_modify_uav_type,msgUavState.uavTypeStr,msgUavState.modifyUavTypeStr)
        CommonDialog.show(this,title, content,false){
            if(it){
                // Nothing is sent when the state carries no target type, even after the user
                // confirms.
                msgUavState.modifyUavType?.let { uavType ->
                    MobileClient.modifyUavType(sn,uavType)
                }
            }
        }
    }

    /**
     * 远程重启模块
     */
    fun showRebootDialog(sn:String){
        val title = getString(R.string.please_attention)
        val content = getString(R.string.tip_sure_to_reboot_module)
        CommonDialog.show(mContext,title,content,false){
            if (it){
                //确定重启模块
                MobileClient.reboot(sn)
            }
        }
    }

    //起降点  发送模拟点
    fun showSendPoliceMockPointDialog(){
        val title = getString(R.string.please_attention)
        val content = getString(R.string.tip_sure_to_open_standard_point)
        CommonDialog.show(mContext,title,content,false){
            // Both answers send a command: the dialog's boolean result is passed to openStdPoint
            // as false or true.
            if (!it){
                //不开启标准点
                MobileClient.openStdPoint(false)
            } else {
                //开启标准点
                MobileClient.openStdPoint(true)
            }
        }
    }

    /**
     * 显示飞机离线弹框，如果存在，则显示上次的，如果不存在，则新建一个
     */
    fun showUavOfflineDialog(forceShow: Boolean = false, uavName: String? = "") {
        // forceShow re-shows a dismissed dialog. Without it an existing dialog is never shown
        // again, and a new one is built only when none exists. The uavName is used only when the
        // dialog is first built.
        if (forceShow) {
            //如果弹窗存在,则显示
            mUavOfflineDialog = if (mUavOfflineDialog == null) {
                CommonDialog.show(this, getString(R.string.tip_pls_online_uav, uavName.orEmpty()),
                        true) { onRight ->
                    if (!onRight) {
                        //点击确定按钮
                        ToastUtil.showToast(com.jalnevel.module.common.R.string.title_has_connect_server)
                    }
                }
            } else {
                // The cached dialog keeps the text from the call that built it, so a later call
                // with a different uavName still shows the first name.
                mUavOfflineDialog!!.show()
                mUavOfflineDialog
            }
        } else {
            //如果弹窗存在，则不显示，如果弹窗不存在，则新建一个！
            if (mUavOfflineDialog == null) {
                mUavOfflineDialog = CommonDialog.show(this, getString(R.string.tip_pls_online_uav, uavName.orEmpty()),
                        true) { onRight ->
                    if (!onRight) {
                        //点击确定按钮
                        ToastUtil.showToast(com.jalnevel.module.common.R.string.title_has_connect_server)
                    }
                }
            }
        }
    }

    /**
     * dismiss掉飞机离线弹框
     */
    fun dismissUavOfflineDialog() {
        // The dialog is only hidden and the reference kept, so showUavOfflineDialog(true) can
        // bring the same one back.
        if (mUavOfflineDialog != null && mUavOfflineDialog!!.isShowing)
            mUavOfflineDialog!!.dismiss()
    }

    /**
     * 显示紧急停机弹框
     */
    fun showEmergencyShutDownDialog() {
        // A missing drone and a drone with network equal to 1 get the same retry toast, and no
        // shutdown dialog opens.
        if (mMonitorEntity.uavEntity == null || mMonitorEntity.uavEntity?.network == 1) {
            ToastUtil.showToast(getString(R.string.title_no_uav_so_pls_retry))
        } else {
            EmergencyShutDownDialog.show(this) {
                //紧急制动
                MobileClient.emergencyCmd(mMonitorEntity.uavEntity?.sn ?: "")
            }
        }
    }

    /**
     * 显示一键绕飞弹框
     */
    fun showOneKeyCircleFlyDialog() {
        // Needs a usable drone and a selected field. Each missing condition gets its own toast,
        // checked in that order.
        if (mMonitorEntity.uavEntity == null || mMonitorEntity.uavEntity?.network == 1) {
            ToastUtil.showToast(getString(R.string.title_no_uav_so_pls_retry))
        } else if (mMonitorEntity.fieldEntity == null) {
            ToastUtil.showToast(getString(R.string.title_pls_select_field))
        } else {
            OneKeyCircleFlyDialog.show(this) {
                val fieldsId = mMonitorEntity.fieldEntity?.id ?: ""
                // An empty string is sent for a missing serial or field id. Each confirmation
                // makes a new request and a new observer tied to this activity's lifecycle.
                val statusLiveData = viewModel.oneKeyCircleFly(mMonitorEntity.uavEntity?.sn ?:"",fieldsId)
                statusLiveData.observe(this, {
                    // Any code other than "0" shows the server message, or an empty toast when msg
                    // is null. Success shows nothing.
                    if (it.code != "0") {
                        ToastUtil.showToast(mContext, it.msg ?: "")
                    }
                })
            }
        }
    }

    /**
     * 收到低电量警告，弹框3s后自动关闭，间隔7s，循环3次并播放语音
     */
    fun showVoltageWarningDialog(res: String){
        // The first warning builds the dialog with a "(5s)" label, which setDialogCountdown at
        // once replaces with its own count. Later warnings restart the loop only while the dialog
        // is hidden, including the seven-second gaps between rounds.
        if (mVoltageDialog == null){
            mVoltageDialog = CommonDialog.show(mContext,title = getString(R.string.please_attention),
                content = res,single = true,
                rightStr = getString(R.string.title_close)+" (${5}s)"){
            }
            setDialogCountdown(res)
        }else{
            if (!mVoltageDialog?.isShowing!!){
                mVoltageDialog?.show()
                setDialogCountdown(res)
            }
        }
    }

    /**
     * 弹框倒计时  禁止删除！
     */
    private fun setDialogCountdown(res: String){
        // Cancelling first keeps two loops from showing and hiding the same dialog. The job runs
        // in lifecycleScope, so it also stops when the activity is destroyed.
        voltageDialogJob?.cancel()
        voltageDialogJob = lifecycleScope.launch{
            var countdown = 3
            // Post-decrement gives three rounds: 3, 2 and 1 pass the test, and 0 ends the loop.
            while (countdown-- > 0){
                mVoltageDialog?.show()
                playWarningSound(res, isJump = false, needRepeat = false, skipSameTextCheck = true)
                var btnCountdown = 3
                // The label reads 3 s, 2 s and 1 s, one second apart, because btnCountdown has
                // already been decremented when the label adds 1 back. Each round is 3 s shown
                // plus 7 s hidden, so about 30 s in all.
                while (btnCountdown-- > 0){
                    mVoltageDialog?.setRightText(getString(R.string.title_close)+" ("+(btnCountdown+1)+" s)")
                    delay(1000)
                }
                mVoltageDialog?.dismiss()
                delay(7000)
            }
        }
    }

    /**
     * 显示自检中窗口
     */
    fun showSelfCheckDialog(msg:String,anchorView: View){
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        val width = anchorView.width
        val height = anchorView.height
        val pop = PopupWindowUtil.simplePop(
            mContext, com.jalnevel.module.common.R.layout.view_personal_popup, anchorView,msg
        )
        val measuredWidth = pop.contentView.measuredWidth
        val measuredHeight = pop.contentView.measuredHeight
        // Centres the popup under the anchor: an anchor 200 px wide and content 120 px wide give
        // an x offset of 40. y puts it 10 dp below the anchor's bottom edge.
        val privateX = (width - measuredWidth) /2
        val privateY =  height + DensityUtil.dp2px(mContext,10)

        // Polls every 100 ms until the popup is showing, leaves it up for 3 s, then dismisses it
        // and shows it again as a drop-down at the computed offsets. The loop then ends and does
        // not hide it again.
        lifecycleScope.launch {
            while (true){
                if (pop.isShowing){
                    delay(3000)
                    pop.dismiss()
                    //在锚点下方显示
                    pop.showAsDropDown(anchorView,privateX, privateY)
                    break
                }
                delay(100)
            }
        }

    }

    /**
     * 获取droneMsg,并将其解析为对象
     * @param text json
     * @return OperatingDroneMsg?
     */
    protected open fun getDroneMsg(text: String?): OperatingDroneMsg? {
        var droneMsg: OperatingDroneMsg? = null
        // Only text that starts with { and ends with } is passed to the parser. Blank text or a
        // string such as "[1]" returns null without parsing.
        if (!text.isNullOrBlank() && text.startsWith("{") && text.endsWith("}")) {
            droneMsg = GsonUtils.toObject(text, OperatingDroneMsg::class.java)
        }
        return droneMsg
    }

    /**
     * 显示飞行过程中的错误点并用气泡展示错误信息
     */
    fun showMistakeLogAndTag(droneMsg: OperatingDroneMsg) {
        //筛选出resultCode不为1的错误点，数量有变化时才重新添加
        val filterNotNullResultCodes = droneMsg.mistakeTags?.filter {
            // Tags with resultCode 1 are left out; every other tag counts as a mistake to draw.
            it.resultCode != 1
        }
        // Draws only when the mistake count changes. With the last count 2 and a new list of 3,
        // all three tags are passed again, not only the new one. A null or fully filtered list
        // changes nothing.
        if (!filterNotNullResultCodes.isNullOrEmpty() && this.mLastMistakeTagSize != filterNotNullResultCodes.size) {
            for (i in filterNotNullResultCodes.indices) {
                if (mMapControl.addDronePoint_ErrorPoint(filterNotNullResultCodes[i].tag.toString(),
                                LatLng(filterNotNullResultCodes[i].lat, filterNotNullResultCodes[i].lng))){
                    // The count is recorded only when an add reports success; if none succeeds,
                    // the next message with the same list tries again.
                    this.mLastMistakeTagSize = filterNotNullResultCodes.size
                }
            }
        }
    }

    /**
     * 清除上一次飞机飞行中的错误点
     */
    fun clearLastErrorPoint() {
        // Resetting to 0 makes the next non-empty mistake list differ from the stored count, so
        // its points are drawn.
        mLastMistakeTagSize = 0
        mMapControl.removeMarker_ErrorPoint()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy and cancels every pending countdown, so no tick or onComplete
        // reaches the views afterwards.
        disposable()
    }

    /**
     * Catches any Exception from block, prints the stack trace and returns normally. Errors that
     * are not Exceptions still propagate.
     */
    fun safeRun(block:()->Unit){
        try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
