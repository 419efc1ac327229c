/*
 * Runs a flight practice screen that monitors one drone for the student, subject and drone carried
 * in the PracticeMonitorEntity launch extra. On create it connects the Netty long connection, then
 * asks MobileClient for the drone state once a second until the first state arrives. Each
 * MsgUavState is shown as telemetry text and as a drone marker with heading and track on a MapBox
 * map. The state's addition field may hold a JSON OperatingDroneMsg, which drives the evaluation
 * text, deviation readouts, result colour and a countdown that restarts practice through
 * MobileClient.startPractice. Events come in through the base class's onMessageEvent and the
 * EventBus subscriber receiveData, which share mReceiveUavState, mSendStartPractice, mPracticing
 * and two disposables that onDestroy cancels.
 */
package com.jalnevel.module.fly.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.mapbox.mapboxsdk.geometry.LatLng
import com.jalnevel.drone.protocol.msg.MsgCommonNotice
import com.jalnevel.drone.protocol.msg.MsgConnectState
import com.jalnevel.drone.protocol.msg.MsgUavState
import com.jalnevel.module.common.bean.EnumFlyContentSourceType
import com.jalnevel.module.common.bean.EnumStudentFlyMode
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.GsonUtils
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.StackManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.base.BaseMonitorActivity
import com.jalnevel.module.fly.bean.EnumFieldSecondType
import com.jalnevel.module.fly.bean.EnumFieldType
import com.jalnevel.module.fly.bean.FieldInfoEntity
import com.jalnevel.module.fly.bean.OperatingDroneMsg
import com.jalnevel.module.fly.bean.PracticeMonitorEntity
import com.jalnevel.module.fly.bean.UavEvaluateInfo
import com.jalnevel.module.fly.databinding.ActivityPracticeMonitorBinding
import com.jalnevel.module.fly.map.ExamUtils
import com.jalnevel.module.fly.map.MapBoxControl
import com.jalnevel.module.fly.netty.MobileClient
import com.jalnevel.module.fly.netty.NettyClient
import com.jalnevel.module.lib_base.app.BaseApplication
import com.jalnevel.module.lib_base.bean.BaseConfigs
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.MLog
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.jalnevel.module.common.R as CommonR

/**
 * 飞行练习监控
 */
class PracticeMonitorActivity : BaseMonitorActivity<ActivityPracticeMonitorBinding>() {

    private val TAG = "PracticeMonitorActivity"

    companion object{
        /**
         * DATA is the extra key that toActivity writes the entity under and mEntity reads back.
         * REQUEST_CODE is the code the launching activity receives with the result when this
         * screen finishes.
         */
        const val DATA="data"
        const val REQUEST_CODE=101
        /**
         * @param activity 当前页面
         * @param entity 数据
         */
        fun toActivity(activity: Activity,entity: PracticeMonitorEntity) {
            val intent = Intent(activity, PracticeMonitorActivity::class.java)
            intent.putExtra(DATA, entity)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }

    }
    /**
     * Read lazily and force-unwrapped, so the intent must carry a PracticeMonitorEntity under
     * DATA. Without one, the first access throws, and init() already makes that first access.
     */
    private val mEntity:PracticeMonitorEntity by lazy {
        intent.getParcelableExtra<PracticeMonitorEntity>(DATA)!!
    }

    /**
     * Scratch span objects reused by setUavStateData and setDroneMsgData. colorSpan is swapped per
     * heading type and then reset to grey, and setDroneMsgData styles its labels with whatever
     * colorSpan holds at that moment.
     */
    private lateinit var span: SpannableString
    private lateinit var colorSpan:ForegroundColorSpan
    private lateinit var sizeSpan: AbsoluteSizeSpan

    // 当前是否在飞行练习中
    private var mPracticing:Boolean=false

    // 当前教练练习设置是否已经发送
    private var mSendStartPractice:Boolean=false

    // 无人机状态信息
    private var mUavStateDisposable:Disposable?=null


    /**
     * Last map centre that had a rotated circle drawn around it. It starts at 0.0, so the first
     * non-zero centre latitude in receiveData triggers a draw.
     */
    private var mCenterLat: Double = 0.0

    /**
     * Updated together with mCenterLat, but the redraw check in receiveData compares latitude
     * alone.
     */
    private var mCenterLon: Double = 0.0

    /**
     * Last evaluation result text that played a sound. A warning sound plays only when an incoming
     * result differs from this value, so the first non-empty result is always announced.
     */
    private var mResult:String=""

    /**
     * When non-null, initMapData builds the field from this instead of mEntity.fieldEntity.
     */
    private var mUavEvaluateInfo:UavEvaluateInfo?=null

    /**
     * Last examTimes seen in an evaluateType 2 message. A different value means a new attempt, and
     * the drawn drone track is cleared.
     */
    private var mCurrentExamIndex: Int=0

    /**
     * The MapView must receive onCreate with the saved state before MapBoxControl uses it.
     * connectNetty runs last, so events caused by the connection find mMapControl already built in
     * init.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mapView.onCreate(savedInstanceState)
        // Registers the screen with StackManager. onDestroy pops it again.
        StackManager.getStackManager().pushActivity(this)
        init(null, true, true)
        connectNetty()
    }

    /**
     * Arguments are a null title, EventBus registration enabled and the full-status flag. The base
     * init runs first, and then the map controller and the fixed header texts are set up.
     */
    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        mMapControl = MapBoxControl()
        mMapControl.init(this, binding.mapView)
        colorSpan = ForegroundColorSpan(ContextCompat.getColor(mContext,CommonR.color.color_DCDCDC));
        // The true flag makes 11 a size in dip rather than pixels. This size is applied to the
        // label prefixes of the telemetry and deviation texts.
        sizeSpan= AbsoluteSizeSpan(11,true)
        binding.tvStudent.text=getString(CommonR.string.title_student2,mEntity.studentEntity.realName)
        // If selectLicense is null, the format argument is null, and the second line shows the
        // text null.
        binding.tvSubject.text=getString(CommonR.string.title_practice_subject3,mEntity.subjectEntity.name)
            .plus("\n")
            .plus(getString(CommonR.string.title_license_type3,mEntity.studentEntity.selectLicense?.name))
    }

    /**
     * 连接长链接
     */
    private fun connectNetty(){
        // Calls connectServer only while connectStatus reports not connected.
        if (!NettyClient.getInstance().connectStatus) NettyClient.getInstance().connectServer()
    }

    /**
     * All six image buttons share this activity as their click listener. onClick tells them apart
     * by reference.
     */
    override fun initListener() {
        super.initListener()
        binding.imgBack.setOnClickListener(this)
        binding.imgResetCoord.setOnClickListener(this)
        binding.imgLocation.setOnClickListener(this)
        binding.imgReset.setOnClickListener(this)
        binding.imgAdjustAngle.setOnClickListener(this)
        binding.imgReboot.setOnClickListener(this)
    }

    /**
     * super.onClick runs first, so any handling in the base class happens before the branches
     * below. Views are matched by identity with ===.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when {
            v === binding.imgBack -> {
                // 返回
                onBackPressed()
            }
            v===binding.imgResetCoord->{
                // 重置坐标系
                showResetDialog(mEntity.droneEntity.sn)
            }
            // Does nothing until setUavStateData has stored at least one state in mMsgUavState.
            v === binding.imgLocation -> {
                // 定位
                mMsgUavState?.let { mMapControl.setCameraPosition(LatLng(it.lat, it.lon)) }
            }
            v === binding.imgReset -> {
                //  重置小地图
                mMapControl.rotation()
            }
            v===binding.imgAdjustAngle->{
                // 调整机头方向
                showEditAngleDialog(mEntity.droneEntity.sn)
            }
            v===binding.imgReboot->{
                // 重启飞控
                showRebootDialog(mEntity.droneEntity.sn)
            }
        }
    }

    /**
     * Dispatches EventMsg by its type and treats a bare MsgUavState as fresh telemetry.
     * receiveData reposts each decoded state with IEventBus.post. States handled here refresh the
     * text panels and then the evaluation panel.
     */
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is EventMsg<*>) {
            val msg=event
            when (msg.type) {
                EventMsg.MAP_LOADED->{
                    // 开始飞行考核
                    initMapData()
                }
                EventMsg.MSG_EVALUATE_INFO->{
                    // 考核信息
                    val data=msg.data as UavEvaluateInfo
                }
                // The cast expects the type 310 payload to be a MsgCommonNotice. Any other payload
                // type throws ClassCastException.
                310->{
                    // 通用通知消息类型
                    handleCommonNotice(msg.data as MsgCommonNotice)
                }
                EventMsg.DRONE_CONNECT->{
                    // 长链接状态
                    val data=msg.data as MsgConnectState
                    // The state string is compared with the enum constant names. A value matching
                    // neither OFFLINE nor ONLINE changes nothing.
                    if (data.state == MsgConnectState.StateEnum.OFFLINE.name) {
                        playWarningSoundAndToast(R.string.not_connect_drone)
                        binding.tvDrone.text = getString(CommonR.string.drone_wait_connect)
                    } else if (data.state == MsgConnectState.StateEnum.ONLINE.name) {
                        ToastUtil.showToast(R.string.drone_connect_success)
                    }
                }
                // The first heartbeat sends the practice setup once for this screen, guarded by
                // mSendStartPractice. Later restarts come from countDownToRestart instead.
                EventMsg.HEART_BEAT->{
                    // 教练改变了 界面信号灯闪烁
                    if (!mSendStartPractice){
                        // 未开始练习时
                        MobileClient.startPractice(mEntity)
                        mSendStartPractice=true
                        // The extra task event is posted only for the FLY_ONESELF business type
                        // combined with the TASK content source.
                        if (
                            mEntity.businessType==EnumStudentFlyMode.FLY_ONESELF.code&&
                            mEntity.subjectChapterEntity.flyContentSourceType==EnumFlyContentSourceType.TASK.code){
                            // 投送试飞
                            IEventBus.post(EventMsg<Any>(EventMsg.STUDENT_START_FLY_TASK_ONESELF))
                        }
                    }
                    // Each 305 event flips the lamp between visible and invisible, so it blinks at
                    // the rate these events arrive.
                    binding.tvSignalLamp.visibility = if (binding.tvSignalLamp.visibility == View.INVISIBLE) View.VISIBLE else View.INVISIBLE
                }
                EventMsg.CONNECT_SUCCESS->{
                    //  未接收到无人机状态时 每秒请求一次无人机状态
                    if (!mReceiveUavState){
                        // Disposing the earlier timer first keeps repeated 302 events from
                        // stacking several one-second polls.
                        mUavStateDisposable?.dispose()
                        mUavStateDisposable=null
                        // Ticks on the io scheduler once a second. The inner check stops requests
                        // as soon as receiveData sets mReceiveUavState. The timer itself keeps
                        // running until onDestroy disposes it.
                        mUavStateDisposable=Observable.interval(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).subscribe {
                               if (!mReceiveUavState){
                                    MobileClient.getUavState(mEntity.droneEntity.sn)
                                }
                        }
                    }
                }
            }

        }
        else if (event is MsgUavState){
            // Refreshes the telemetry panels first; the evaluation panel follows only when
            // addition parses as an OperatingDroneMsg.
            setUavStateData(event)
            setDroneMsgData(getDroneMsg(event.addition))
        }

    }

    /**
     * Subscribed with ThreadMode.ASYNC, so this runs on a background thread. All view and map work
     * is therefore moved onto the main thread through the Observable chain below.
     */
    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun receiveData(event: EventMsg<*>){
        when (event.type) {
            EventMsg.HANDLE_UAV_STATE_DATA -> {
                val uavState=event.data as MsgUavState
                // Reposts the state so that onMessageEvent updates the text panels from it.
                IEventBus.post(uavState)
                // 设置已经收到 无人机状态
                mReceiveUavState=true
                val droneMsg=getDroneMsg(uavState.addition)
                // mPracticing is true exactly when addition parsed as an OperatingDroneMsg.
                // onBackPressed uses it to decide whether to ask for confirmation before leaving.
                mPracticing= droneMsg != null

                // subscribeOn(mainThread) runs this map block on the main thread. The loading
                // dialog is dismissed with every state, which covers the first one.
                Observable.just(uavState).map {
                    LoadDialog.dismiss(mContext)
                    // 添加无人机图标
                    val bool= mMapControl.addDronePoint(LatLng(uavState.lat, uavState.lon))
                    binding.tvDrone.text = mEntity.droneEntity.last8SerialNumber
                    mMapControl.setDroneRotation(uavState.heading.toFloat())
                    // Redraws the rotated circle only when a non-zero centre latitude differs from
                    // the last one. For example, centres 0.0, 30.1, 30.1 draw a circle once, on
                    // the second message.
                    if (uavState.centerLat != mCenterLat && uavState.centerLat != 0.0) {
                        mCenterLat = uavState.centerLat
                        mCenterLon=uavState.centerLon
                        mMapControl.removeCircleAfterRotate15()
                        mMapControl.drawCircleAfterRotate15(mCenterLat, mCenterLon)
                    }
                    bool
                }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                    if (it&&droneMsg!=null){
                        MLog.d(TAG,"droneMsg.isDrawLine() ${droneMsg.isDrawLine}")
                        // isDrawLine picks green for a visible track and transparent to hide it.
                        mMapControl.drawDroneLine(if (droneMsg.isDrawLine) CommonR.color.color_1AFA29 else CommonR.color.transparent)
                    }
                }){
                    // Errors in the chain are only printed, so the screen keeps running after a
                    // failed map update.
                    it.printStackTrace()
                }
            }

        }
    }

    /**
     * 设置无人机信息
     */
    @SuppressLint("SetTextI18n")
    private fun setUavStateData(uavState: MsgUavState){
        // Kept for the location button, which centres the camera on the last known drone position.
        mMsgUavState=uavState
        binding.tvXiangduigaodu.text = "${DoubleUtil.retainDecimalPoint(uavState.height)}m"
        binding.tvHaiba.text = "${DoubleUtil.retainDecimalPoint(uavState.altitude)}m"
        binding.tvGps.text = "${uavState.gpsNumber.toInt()}\n${uavState.gpsFixTypeStr}"
        // The tip is hidden for fix type 5 and shown for every other value.
        binding.tvTip.visibility = if (uavState.gpsFixType.toInt() == 5) View.GONE else View.VISIBLE
        binding.tvSudu.text=getString(R.string.title_speed3,DoubleUtil.retainDecimalPoint(uavState.groundSpeed))
        // 飞控电压值
        binding.tvDianya.text = "${DoubleUtil.retainDecimalPoint(uavState.voltage)}v"

        // state_HxType selects the heading label: 1 gets a red span, 2 gets a green span, and any
        // other value gets plain unstyled text.
        when (uavState.state_HxType) {
            1->{
                // 磁定向 title_MAG_ANGLE
                colorSpan=ForegroundColorSpan(ContextCompat.getColor(mContext,CommonR.color.color_FF0000))
                span = SpannableString(
                    uavState.heading.toInt().toString() + "°\n" + getString(R.string.title_MAG_ANGLE)
                )
                // Colours the last 9 characters of the heading text, so the text must be at least
                // 9 characters long or setSpan throws. For example, heading 123 gives "123°\n" (5
                // characters) plus the label; with a 4-character label the whole string is
                // coloured.
                span.setSpan(colorSpan,(span.length-9),span.length,Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                binding.tvHangxiangTop.text=span
            }
            2->{
                // RTK角度
                colorSpan=ForegroundColorSpan(ContextCompat.getColor(mContext,CommonR.color.color_1AFA29))
                span = SpannableString(
                    uavState.heading.toInt().toString() + "°\n" + getString(R.string.title_RTK_ANGLE)
                )
                span.setSpan(colorSpan,(span.length-9),span.length,Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                binding.tvHangxiangTop.text=span
            }
            else->{
                binding.tvHangxiangTop.text =
                    uavState.heading.toInt().toString() + "°\n" +
                            getString(R.string.title_NONE)
            }
        }
        // Resets colorSpan to grey for the label prefixes below. That grey span is also what
        // setDroneMsgData later applies.
        colorSpan=ForegroundColorSpan(ContextCompat.getColor(mContext,CommonR.color.color_DCDCDC))
        binding.imgStatus.setImageDrawable(ContextCompat.getDrawable(
            mContext,
            if (uavState.state_Init == 1) R.mipmap.state_init1 else R.mipmap.state_init0)
        )

        span = SpannableString(
            getString(R.string.title_angle_speed, DoubleUtil.retainDecimalPoint(uavState.angleVelocity))
        )
        // The prefix lengths 3, 4, 4 and 5 used here must match the label part of each string
        // resource. Otherwise the grey, smaller style covers the wrong characters.
        span.setSpan(colorSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        span.setSpan(sizeSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvJiaosudu.text = span
        span = SpannableString(getString(R.string.title_system_status, uavState.systemStateStr))
        span.setSpan(colorSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        span.setSpan(sizeSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvSystemStatus.text = span
        // 当前飞控模式
        span = SpannableString(getString(R.string.title_fly_mode, uavState.flightModeStr))
        span.setSpan(colorSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        span.setSpan(sizeSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvFlyMode.text = span

        span = SpannableString(getString(R.string.title_uav_type, uavState.uavTypeStr))
        span.setSpan(colorSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        span.setSpan(sizeSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvUavType.text = span
    }

    /**
     * 设置OperatingDroneMsg数据
     * @param droneMsg OperatingDroneMsg?
     */
    @SuppressLint("SetTextI18n")
    private fun setDroneMsgData(droneMsg: OperatingDroneMsg?){
        // A null message, meaning addition was not JSON, leaves the whole evaluation panel
        // unchanged.
        droneMsg?:return
        MLog.i(TAG,"droneMsg = $droneMsg")
        if (mResult != droneMsg.result) {
            playWarningSound(droneMsg.result, !droneMsg.isPlayVoiceComplete)
            // A null result is stored as an empty string, so the next comparison is made against
            // empty text.
            mResult = droneMsg.result ?: ""
        }

        // For evaluateType 2, a change in examTimes clears the track. For example, examTimes
        // moving from 1 to 2 clears it once, and repeated 2s leave the track alone.
        if (droneMsg.evaluateType==2){
            // 考试
            // 上一个动作完成
            if (droneMsg.examTimes!=mCurrentExamIndex){
                mMapControl.clearDroneLine()
                mCurrentExamIndex= droneMsg.examTimes
            }
        }
        // "操作失败-
        if (droneMsg.result.contains(getString(R.string.title_operation_fail))){
            // Shows the text after the first "-" as the reason. For "A-B-C" the reason is B. If
            // the failure text contains no "-", tvCause keeps whatever visibility it had before.
            val arr=droneMsg.result.split("-")
            if (arr.size>1){
                val str= MyTextUtil.getNotNullData(arr[1])
                binding.tvCause.text=getString(R.string.title_re_exam_reason,str)
                binding.tvCause.visible()
            }
        } else binding.tvCause.gone()
        // 考核信息
        binding.tvExamMsg.text=MyTextUtil.getNotNullData(droneMsg.result)

        // resultCode 考核结果 1:考核成功 2:考核失败
        when (droneMsg.resultCode) {
            // Results 1 and 2 both schedule countDownToRestart. An evaluateType other than 1 or 2
            // leaves the result text as it was.
            1 -> {
                // 1:考核成功
                if (droneMsg.evaluateType == 1) {
                    // 练习 因为飞行考核跳转到 结果详情页了 界面先关闭 视为练习
                    binding.tvResult.text=getString(R.string.title_practice_score_pass,droneMsg.score)
                    binding.tvResult.setTextColor(ContextCompat.getColor(mContext,CommonR.color.color_1AFA29))
                } else if (droneMsg.evaluateType == 2){
                    binding.tvResult.text=getString(R.string.title_exam_success)
                    binding.tvResult.setTextColor(ContextCompat.getColor(mContext,CommonR.color.color_1AFA29))
                }
                countDownToRestart()
            }
            2 -> {//  2:考核失败
                if (droneMsg.evaluateType == 1) {
                    // 练习 因为飞行考核跳转到 结果详情页了 界面先关闭 视为练习
                    binding.tvResult.text=getString(R.string.title_practice_score_un_pass,droneMsg.score)
                    binding.tvResult.setTextColor(ContextCompat.getColor(mContext,CommonR.color.color_FF0000))
                } else if (droneMsg.evaluateType == 2){
                    binding.tvResult.text=getString(R.string.title_exam_fail)
                    binding.tvResult.setTextColor(ContextCompat.getColor(mContext,CommonR.color.color_FF0000))
                }
                // 稍后重新开始练习
                countDownToRestart()
            }
            // These three result codes clear the result text and the drawn track without
            // scheduling a restart.
            18,45,58->{
                binding.tvResult.text=""
                mMapControl.clearDroneLine()
            }
        }

        // Deviation readouts style their first 4 characters with the colorSpan and sizeSpan left
        // by setUavStateData.
        span =
            SpannableString(getString(R.string.title_heading_angle_dev, droneMsg.headingDeviation.toString()))
        span.setSpan(colorSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        span.setSpan(sizeSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvHangxiang.text = span
        span = SpannableString(getString(R.string.title_height_dev, droneMsg.heightDeviation.toString()))
        span.setSpan(colorSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        span.setSpan(sizeSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvGaodu.text = span
        span =
            SpannableString(getString(R.string.title_location_dev, droneMsg.distanceDeviation.toString()))
        span.setSpan(colorSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        span.setSpan(sizeSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvWeizhi.text = span
        // A countDown of 0 hides the counter. Any other value, negative ones included, is shown as
        // given.
        if (droneMsg.countDown!=0) {
            binding.tvCountdown.text =droneMsg.countDown.toString()
            binding.tvCountdown.visible()
        } else {
            binding.tvCountdown.gone()
        }
    }

    /**
     * 倒计时结束后重新开始练习
     */
    private fun countDownToRestart(){
        // The station repeats the result with each state, so a restart already pending is kept.
        if (mNextStepDisposable!=null) return
        // Emits 1 to timeToNextPractice, one value per second starting after one second, then
        // completes. For example, a value of 5 completes about five seconds later. A negative
        // value makes intervalRange throw.
        Observable.intervalRange(
            1, mEntity.standardEntity.timeToNextPractice.toLong(),
            1, 1, TimeUnit.SECONDS
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Long> {
            override fun onSubscribe(d: Disposable) {
                // Keeping the disposable lets onDestroy cancel a pending restart.
                mNextStepDisposable=d
            }

            // Ticks are ignored; only completion matters.
            override fun onNext(t: Long) {
            }

            override fun onError(e: Throwable) {
            }

            // The field is cleared before restarting, so the next success or failure can schedule
            // a new countdown.
            override fun onComplete() {
                mNextStepDisposable=null
                binding.tvResult.text=""
                // 重新开始练习
                MobileClient.startPractice(mEntity)
            }

        })
    }

    /**
     * 处理通用通知类型
     */
    override fun handleCommonNotice(contentBean: MsgCommonNotice) {
        // Chooses the reaction from the notice type, and clears sticky events after any type.
        val msg=contentBean.msg
        val type=contentBean.type
        when {
            type== MsgCommonNotice.NoticeType.GENERAL_ERROR.code -> {
                // 一般性错误提示信息
                if (!MyTextUtil.isEmpty(msg))playWarningSoundAndToast(msg)
            }
            type==MsgCommonNotice.NoticeType.VOICE_PLUS_POPUP.code -> {
                // 语音和弹窗均需要进行展示
                playWarningSound(msg)
                CommonDialog.show(mContext, getString(R.string.please_attention),msg, "",
                    getString(R.string.tip_i_know), true){

                }
            }
            type == MsgCommonNotice.NoticeType.TOKEN_EXPIRED.code -> {
                // token 过期 被踢 需要重新登录
                ToastUtil.showToast(msg)
                // Clears the stored user, opens the password login route with flag 2, and closes
                // this screen.
                AccountUtil.clearUser()
                val map= hashMapOf<String,Any>()
                map["flag"]=2
                Routes.startActivityFlag(BaseApplication.getApplication(),"/module_user/activity/PwdLoginActivity",map)
                finish()
            }
            else -> {
                // 默认使用语音播报
                playWarningSoundAndToast(msg)
            }
        }
        // Removes every sticky event on the default EventBus, not just the ones related to this
        // notice.
        EventBus.getDefault().removeAllStickyEvents()
    }


    // 初始化地图场地数据
    private fun initMapData(){
        // Called on MAP_LOADED, so field drawing waits until the map is ready.
        if (mUavEvaluateInfo!=null){
            setField(mUavEvaluateInfo!!.createFieldEntity())
        }else{
            // 未初始化 使用mEntity
            setField(mEntity.fieldEntity)
        }
    }

    /**
     * Draws the practice field according to fieldCode. Police fields branch again on
     * fieldSecondCode. A code matching no branch draws nothing.
     */
    @SuppressLint("SetTextI18n")
    private fun setField(data: FieldInfoEntity){
        // 设置地图数据
        // 根据场地类型绘制 圆形 多边形 固定翼场景
        if (data.fieldCode == EnumFieldType.CIRCLE.type) {
            // An invalid point set draws no circle field and skips the rotation.
            if (ExamUtils.isValidField(data.pointsForMap,this,true)) {
                mMapControl.drawCircleField(
                    data.deviDist,
                    data.deviDist1,
                    data.deviDist2,
                    if (mEntity.subjectEntity.code=="EIGHT_FLY_COMPETITION_NEW")data.getPointRange() else 0.0,
                    data.pointsForMap
                )
                data.getFence()
                mMapControl.rotation()
            }

        } else if (data.fieldCode == EnumFieldType.POLYGON.type) {
            // 多边形
            mMapControl.drawPolygonField(data.pointsForMap,data.deviDist,data.getPointRange())
        }
        else if (data.fieldCode == EnumFieldType.FIX_WING.type) {
            // 固定翼
            mMapControl.drawFixWingField(data.pointsForMap,
                data.centerPoint,data.wideDistance)
        } else if (data.fieldCode==EnumFieldType.POLICE.type) {
            // 警用
            when {
                data.fieldSecondCode==EnumFieldSecondType.CIRCLE.type -> {
                    // 圆形
                    mMapControl.drawPoliceField(data.deviDist,data.pointsForMap)
                    mMapControl.rotation()
                }
                data.fieldSecondCode== EnumFieldSecondType.CROSS.type -> {
                    // 交叉线
                    mMapControl.setPoliceFieldCross(data.pointsForMap,
                        data.centerPoint,data.c1,data.c2,data.deviDist,data.getPointRange())
                }
                data.fieldSecondCode==EnumFieldSecondType.RHOMBUS.type -> {
                    // 菱形
                    mMapControl.setPoliceFieldRhombus(data.pointsForMap,
                        data.centerPoint,data.c1,data.c2,data.deviDist,data.getPointRange())
                }
                data.fieldSecondCode==EnumFieldSecondType.INVERTED_TRIANGLE.type -> {
                    // 倒三角
                    mMapControl.setPoliceFieldInvertedTriangle(
                        data.pointsForMap,
                        data.centerPoint, data.c1, data.c2, data.deviDist, data.getPointRange()
                    )
                }
                data.fieldSecondCode==EnumFieldSecondType.VERTICAL_RHOMBUS.type -> {
                    // 竖着的菱形
                    mMapControl.setPoliceFieldVerticalRhombus(data.pointsForMap,
                        data.centerPoint, data.c1, data.c2, data.deviDist, data.getPointRange())
                }
                data.fieldSecondCode==EnumFieldSecondType.VERTICAL_RECTANGLE.type -> {
                    // 竖着的长方形
                    mMapControl.setPoliceFieldVerticalRectangle(data.pointsForMap,
                        data.centerPoint, data.c1, data.c2, data.deviDist, data.getPointRange())
                }
                // This second code is compared as the literal string "7". It uses the shorter
                // drawCircleField overload with the point range and no separate deviation
                // distances.
                data.fieldSecondCode=="7" -> {
                    // 正方形或长方形 使用圆运算
                    mMapControl.drawCircleField(
                        data.deviDist,
                        data.getPointRange(),
                        data.pointsForMap
                    )
                    mMapControl.rotation()
                }
            }
        }
    }

    /**
     * 是否设置禁飞区
     */
    private fun showBlockRegionDialog(){
        // Yes sends setBlockRegion with 0 and No sends it with 1. Both use the field's c1 and c2
        // corners and the drone serial, and then update the local state.
        AlertDialog.Builder(this)
                .setTitle(R.string.please_attention)
                .setMessage(R.string.tip_sure_set_block_region)
                .setNegativeButton(CommonR.string.title_no) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    // 设置指定区域不可以飞行
                    MobileClient.setBlockRegion(
                        mEntity.fieldEntity.c1!!.longitude, mEntity.fieldEntity.c1.latitude,
                        mEntity.fieldEntity.c2.longitude, mEntity.fieldEntity.c2.latitude, 1, mEntity.droneEntity.sn
                    )
                    setBlockRegionOrNot(false)
                }
                .setPositiveButton(CommonR.string.title_yes) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    // 设置禁飞区
                    MobileClient.setBlockRegion(
                        mEntity.fieldEntity.c1.longitude, mEntity.fieldEntity.c1.latitude,
                        mEntity.fieldEntity.c2.longitude, mEntity.fieldEntity.c2.latitude, 0, mEntity.droneEntity.sn
                    )
                    setBlockRegionOrNot(true)
            }.create().show()
    }

    /**
     * 设置禁飞区状态
     */
    private fun setBlockRegionOrNot(set:Boolean) {
        // Only the set case for a police field does anything here.
        if (set) {
            if (mEntity.fieldEntity.fieldCode == EnumFieldType.POLICE.type) {
                mEntity.fieldEntity.getFence()
            }
        }
    }

    /**
     * Parses only text that is non-blank and starts with "{" and ends with "}". For example,
     * "{...}" goes to Gson, while plain text or null gives null.
     */
    override fun getDroneMsg(text: String?): OperatingDroneMsg? {
        return if (!text.isNullOrBlank() && text.startsWith("{") && text.endsWith("}")) GsonUtils.toObject(text, OperatingDroneMsg::class.java) else null
    }

    override fun onBackPressed() {
        // While practising, leaving requires confirmation; otherwise the screen closes
        // immediately.
        if (mPracticing) showExitDialog()
        else finish()
    }

    /**
     * 退出考核
     */
    private fun showExitDialog() {
        // Confirming stops the practice on the station before closing. Cancelling keeps the screen
        // open.
        CommonDialog.show(mContext, getString(R.string.tip_praticing_sure_to_exit)) { isYes: Boolean ->
            if (isYes) {
                MobileClient.stopPractice(mEntity)
                finish()
            }
        }
    }

    /**
     * The MapBox MapView needs every lifecycle call forwarded to it.
     */
    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    /**
     * Cancels the state poll and any pending restart, so neither fires after the screen is gone.
     * It then closes the long connection and pops the screen from StackManager.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
        mMapControl.onDestroy()
        mUavStateDisposable?.dispose()
        mUavStateDisposable=null
        mNextStepDisposable?.dispose()
        mNextStepDisposable=null
        NettyClient.getInstance().disconnect()
        StackManager.getStackManager().popActivity(this)
    }
}
