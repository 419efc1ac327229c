/*
 * Replays a recorded station practice flight on a map. The intent's type decides which panels show
 * and, once the map reports loaded, which detail request runs; types 1 and 2 also fetch the flight
 * track. The detail fills the info panel and draws the answer fence and points, or the emergency
 * start and landing points. The track stream is split into JSON chunks and merged into one list,
 * and its START/END/SCORING events become anchors on the seek bar. The seek bar then drives the
 * replay, redrawing the line, drone marker and readouts, while a CountDownTimer advances it and
 * mRestOfCountDownTime and mPlaying carry pause and resume state between clicks and timer ticks.
 */
package com.jalnevel.module.fly.activity.station

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.gson.reflect.TypeToken
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.geometry.LatLng
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.GsonUtils
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.base.BaseBDSpeechActivity
import com.jalnevel.module.fly.adapter.StationStepAdapter
import com.jalnevel.module.fly.bean.FlyTrackEntity
import com.jalnevel.module.fly.bean.OperatingDroneMsg
import com.jalnevel.module.fly.bean.StationPracticeDetailEntity
import com.jalnevel.module.fly.databinding.ActivityStationExamTracksBinding
import com.jalnevel.module.fly.map.MapBoxControl
import com.jalnevel.module.fly.map.MapUtil
import com.jalnevel.module.fly.viewmodel.StationViewModel
import com.jalnevel.module.network.bean.HttpResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.math.abs

/**
 * 实训轨迹地图
 *
 */
class StationPracticeTrackActivity : BaseBDSpeechActivity<ActivityStationExamTracksBinding>() {

    companion object {
        private const val TAG = "ExamTracksActivity"
    }

    /**
     * Length of the track: the last point's utcTime minus the first one's. It is set in
     * setSeekBarData and becomes the seek bar max. The countdown timer treats it as milliseconds,
     * so it is the base for computing progress during playback.
     */
    var mTotalTime: Long = 0
    /**
     * Created in initView during onCreate; any map call before that throws because the property is
     * lateinit.
     */
    lateinit var mMapControl: MapBoxControl
    /**
     * True while a replay runs (set by continuePlay and by releasing the seek bar). showDataInfo
     * only speaks and shows the prompt text when this is true.
     */
    var mPlaying = false

    //倒计时的剩余时间
    var mRestOfCountDownTime: Long = 0
    /**
     * Record id for the detail requests; when the extra is missing, an empty string is sent.
     */
    private val mId: String? by lazy { intent.getStringExtra("id") }
    /**
     * Id sent to the track request; an empty string when the extra is missing.
     */
    private val mFlyRecordId: String? by lazy { intent.getStringExtra("flyRecordId") }
    /**
     * The default -1 matches no branch in setRightInfoView, onMessageEvent or setStepDetail, so
     * nothing is requested or drawn.
     */
    private val mType: Int by lazy { intent.getIntExtra("type", -1) } //查看轨迹类型：0=预检，1=实训改航，2=应急返航

    private var mTimer: CountDownTimer? = null
    private var mMapIsLoaded = false
    private var sizeSpan: AbsoluteSizeSpan? = null
    private var colorSpan: ForegroundColorSpan? = null
    private var span: SpannableString? = null
    private var mAdapter: StationStepAdapter? = null
    /**
     * The merged track list from every chunk of the stream; it is only assigned when that list is
     * non-empty.
     */
    private var mTrackBeanList: MutableList<FlyTrackEntity.TracksBean>? =
        null

    //总的轨迹点
    var mPointMap: MutableMap<Int, List<Point>> = mutableMapOf()
    /**
     * Reset to 0 whenever error markers are cleared.
     */
    private var mLastMistakeTagSize = 0
    private val viewModel: StationViewModel by lazy {
        ViewModelProvider(this).get(
            StationViewModel::class.java
        )
    }

    /**
     * The map view must receive the saved state before any map work. Data loading waits for the
     * MAP_LOADED event rather than starting here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //初始化语音合成
        init(null, true, true)
        binding.mapView.onCreate(savedInstanceState)
        initView()
    }

    /**
     * The mistake box starts hidden; setStepDetail shows it later only for a failed record.
     */
    private fun initView() {
        binding.tvStudentName.text = ""
        mMapControl = MapBoxControl()
        mMapControl.init(this, binding.mapView)
        binding.recyclerStep.gone()
        binding.layoutMistakeInfo.gone()
        setRightInfoView()
    }

    private fun setRightInfoView() {
        // Any type other than 0, 1 or 2 leaves every panel as inflated.
        when (mType) {
            0 -> {  //预检
                //隐藏无人机状态、轨迹播放控制条
                binding.layoutUavState.gone()
                binding.layoutTaskInfo.visible()
                binding.actMapTracksSeekbarLayout.gone()
                binding.layoutRealLoc.gone()

                //预检没有无人机SN，无人机名称，教官名称
                binding.layoutUavSe.gone()
                binding.layoutUavName.gone()
                binding.layoutCoach.gone()
            }

            1 -> { //实训改航显示无人机状态和播放控制条
                binding.layoutUavState.visible()
                binding.layoutTaskInfo.gone()
                binding.actMapTracksSeekbarLayout.visible()
                binding.layoutRealLoc.visible()
            }

            2 -> { //应急返航：显示无人机状态 ，隐藏 轨迹播放控制条、实时定位
                binding.layoutUavState.visible()
                binding.layoutTaskInfo.gone()
                binding.actMapTracksSeekbarLayout.gone()
                binding.layoutRealLoc.visible()
            }
        }
    }


    /**
     * Requests start only after MAP_LOADED, so drawing happens on a ready map. For types 1 and 2,
     * the detail and track requests run in parallel and may complete in either order.
     */
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is EventMsg<*>) {
            when (event.type) {
                EventMsg.MAP_LOADED -> {
                    mMapIsLoaded = true
                    when (mType) {
                        0 -> {
                            getPrePlanRecordDetail()  //预检
                        }

                        1 -> {
                            getStationPracticeReplannedDetail() //实训改航
                            getTrackData()
                        }

                        2 -> {
                            getEmergencyReturnRecordDetail() //应急返航
                            getTrackData()
                        }
                    }

                }
            }
        }
    }

    //输入规划预检记录id，获取详情信息
    private fun getPrePlanRecordDetail() {
        // Code "0" with non-null data draws the detail. Any other code shows the server message,
        // or an empty toast when the message is null.
        viewModel.getPrePlanRecordDetail(mId ?: "").observe(this) {

            if (it.code == "0") {
                val data = it.data
                data?.let { bean ->
                    setStepDetail(bean)
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    //实训改航记录
    private fun getStationPracticeReplannedDetail() {

        viewModel.getStationPracticeReplannedDetail(mId ?: "").observe(this) {
            if (it.code == "0") {
                val data = it.data
                data?.let { bean ->
                    setStepDetail(bean)
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    //应急返航记录
    private fun getEmergencyReturnRecordDetail() {
        viewModel.getEmergencyReturnRecordDetail(mId ?: "").observe(this) {
            if (it.code == "0") {
                val data = it.data
                data?.let { bean ->
                    setStepDetail(bean)
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     * Fills the info panel, then clears and redraws map overlays according to mType. A pass value
     * of 1 shows the pass label and any other value shows not passed. The mistake box appears only
     * when pass is exactly 0.
     */
    private fun setStepDetail(detailEntity: StationPracticeDetailEntity) {
        //无人机SN
        binding.tvDroneSe.text = detailEntity.uavSerial
        //无人机名称
        binding.tvDroneName.text = detailEntity.uavName
        binding.tvExamResult.text =
            getString(if (detailEntity.pass == 1) com.jalnevel.module.common.R.string.title_pass else com.jalnevel.module.common.R.string.title_not_pass4)
        //学生名称
        binding.tvStudentName.text = detailEntity.userName
        //教官名称
        binding.tvCoach.text = detailEntity.examinerName
        //失分信息
        binding.layoutMistakeInfo.visibleOrGone(detailEntity.pass == 0)  //未通过显示
        binding.tvMistakeInfo.text = detailEntity.lostScoreDescription   //失分信息
        binding.tvStartTime.text = timestampToString(detailEntity.startTime, "yyyy-MM-dd HH:mm:ss")
        binding.tvEndTime.text = timestampToString(detailEntity.endTime, "yyyy-MM-dd HH:mm:ss")

        //画航线
        when (mType) {
            0 -> { //预检

                binding.titleTaskInfo.text =
                    getString(R.string.station_fly_line_name, detailEntity.subjectName)
                glide(binding.imgTask, this, detailEntity.schematicDiagram)
                binding.tvTaskInfo.text = detailEntity.description

                //根据答题规划地图航线
                mMapControl.removeAllLayers()
                mMapControl.clearDroneLine()   //清除无人机飞行轨迹
                mMapControl.removeFence()
                mMapControl.removeParallelLine() //清除平行线

                detailEntity.answerPoints?.let {
                    // An empty answer list draws nothing, not even the return point.
                    if (it.isNotEmpty()) {
                        //画答题航点范围
                        mMapControl.drawFence(
                            it,
                            com.jalnevel.module.common.R.color.color_1AFA29,
                            2f
                        )
                        // Zooms to level 18, centred on the middle of the answer points.
                        mMapControl.zoomMap(18.0, MapUtil.getCenterPointFromListOfLatlng(it))

                        //地图上画点
                        val pointsList = mutableListOf<LatLng>()
                        val pointTypesList = mutableListOf<Int>()
                        pointsList.addAll(it)

                        // Adds one icon per point so the two lists stay index-aligned. For
                        // example, 3 answer points plus a return point give 4 points and 4 icons.
                        pointsList.forEach { _ ->
                            pointTypesList.add(R.mipmap.icon_station_point2) //航点
                        }
                        detailEntity.answerReturnPoint?.let { bean ->
                            pointsList.add(bean)
                            pointTypesList.add(R.mipmap.emergency_end_point) //降落点
                        }
                        //显示航点
                        mMapControl.drawPointsAndImg(pointsList, pointTypesList)
                    }
                }
            }

            1 -> { //实训改航
                mMapControl.removeAllLayers()
                mMapControl.clearDroneLine()   //清除无人机飞行轨迹
                mMapControl.removeFence()
                mMapControl.removeParallelLine() //清除平行线
            }

            2 -> { //应急返航
                mMapControl.removeAllLayers()
                mMapControl.clearDroneLine()   //清除无人机飞行轨迹
                mMapControl.removeFence()
                mMapControl.removeParallelLine() //清除平行线

                //应急返航使用起飞点、降落点
                if (detailEntity.startReturnPoint == null || detailEntity.returnPoint == null) {
                    if (detailEntity.startReturnPoint != null) { //只有起飞点
                        val pointsList = arrayListOf(detailEntity.startReturnPoint)
                        val pointTypesList = arrayListOf(R.mipmap.emergency_start_point)
                        mMapControl.drawPointsAndImg(pointsList, pointTypesList)
                    }
                } else {
                    val pointsList =
                        arrayListOf(detailEntity.startReturnPoint, detailEntity.returnPoint)
                    val pointTypesList =
                        arrayListOf(R.mipmap.emergency_start_point, R.mipmap.emergency_end_point)
                    //应急地图上画起飞点、降落点
                    mMapControl.drawPointsAndImg(pointsList, pointTypesList)
                    //画左右两条平行线
                    mMapControl.drawParallelLines(
                        detailEntity.startReturnPoint,
                        detailEntity.returnPoint,
                        detailEntity.runwayWidth
                    )
                }
            }
        }
    }

    /**
     * 获取操作无人机的时候的轨迹
     */
    private fun getTrackData() {
        // Reads the whole body as one string and splits it on tab, newline, CRLF. Blank pieces are
        // dropped, and each remaining piece is parsed as an HttpResult holding a list of points. A
        // piece with a non-"0" code shows its message and is skipped, while the others are still
        // merged. For example, chunks of 100 points, an error, and 50 points give 150 points.
        viewModel.getStationPracticeTrackData(mFlyRecordId ?: "").enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                    if (response.isSuccessful) {
                        response.body()?.let { body ->
                            val jsonString: String = body.string()
                            val split = jsonString.split("\t\n\r\n")
                            val filter = split.filter { jsonDataStr -> jsonDataStr.isNotBlank() }
                            val entity: MutableList<FlyTrackEntity.TracksBean> = mutableListOf()
                            filter.forEach { jsonDataStr ->
                                val result: HttpResult<List<FlyTrackEntity.TracksBean>> =
                                    GsonUtils.toObject(jsonDataStr, object :
                                        TypeToken<HttpResult<List<FlyTrackEntity.TracksBean>>>() {}.type)
                                if (result.code == "0") {
                                    entity.addAll(result.data as List<FlyTrackEntity.TracksBean>)
                                } else {
                                    ToastUtil.showToast(result.msg)
                                }
                            }

                            // With no points at all, the seek bar keeps the visibility set by
                            // setRightInfoView and no replay is set up.
                            if (entity.isNotEmpty()) {
                                mTrackBeanList = entity
                                //整理数据，获取关键事件数据
                                handleEvent(entity)
                                // Runs after handleEvent. Through selectItem and setSeekBarData,
                                // handleEvent has already moved the progress to the end, which
                                // fills mPointMap[0] with every point; this call then draws that
                                // full line.
                                setSpinnerData(mTrackBeanList)
                                //显示轨迹播放控制条
                                binding.actMapTracksSeekbarLayout.visible()
                                //地图显示到无人机所在位置
                                mMapControl.zoomMap(17.0, entity[entity.size - 1].latLng)
                            }
                        }
                    } else {
                        ToastUtil.showToast("stream response is error")
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    ToastUtil.showToast(t.message)
                }
            })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun handleEvent(tracks: List<FlyTrackEntity.TracksBean>) {
        // Collects START, END and SCORING events in track order. find takes only the first
        // matching event on each point, and its result is never null here because the filter kept
        // only points that have one.
        val start = tracks.filter { bean ->
            bean.eventList != null
        }.filter { tracksBean ->
            tracksBean.eventList.any { bean -> bean.eventType == "START" }
        }
        val end = tracks.filter { bean ->
            bean.eventList != null
        }.filter { tracksBean ->
            tracksBean.eventList.any { bean -> bean.eventType == "END" }
        }
        val scoring = tracks.filter { bean -> bean.eventList != null }
            .filter { tracksBean -> tracksBean.eventList.any { bean -> bean.eventType == "SCORING" } }
        val startTime = start.map { bean ->
            bean.eventList.find { it.eventType == "START" }!!
        }
        val endTime = end.map { bean ->
            bean.eventList.find { it.eventType == "END" }!!
        }
        val scoringTime = scoring.map { bean ->
            bean.eventList.find { it.eventType == "SCORING" }!!
        }
        val eventList = mutableListOf<FlyTrackEntity.TracksBean.EventBean>()
        // Pairs the i-th END with the i-th START by position. For example, if the first point's
        // utcTime is T, START is at T+5000 and END at T+20000, the pair gets seekBarStartTime 5000
        // and seekBarEndTime 20000.
        if (endTime.isNotEmpty() && startTime.isNotEmpty()) {
            // The i-th END event is paired with the i-th START and the i-th SCORING event by
            // position. An END with no matching START is skipped.
            for (i in endTime.indices) {
                // An END without a tagName, or with no START at the same index, is left out of the
                // anchors.
                if (endTime[i]?.tagName == null || startTime.getOrNull(i) == null) {
                    continue
                }
                endTime[i].startTime = startTime[i]!!.utcTime
                endTime[i].endTime = endTime[i].utcTime
                endTime[i].seekBarStartTime = startTime[i]!!.utcTime - tracks[0].utcTime
                endTime[i].seekBarEndTime = endTime[i].utcTime - tracks[0].utcTime
                // Scoring metadata is copied only when a SCORING event exists at the same index.
                if (scoringTime.isNotEmpty() && scoringTime.getOrNull(i) != null) {
                    endTime[i].metaData = scoringTime[i]!!.metaData
                }
                eventList.add(endTime[i])
            }
        }

        // Anchors and the tap tip are set up only when at least one START/END pair was built.
        if (eventList.isNotEmpty()) {
            val l = tracks.last().utcTime - tracks[0].utcTime
            binding.multiAnchorView.setTotalLength(l.toInt())
            // Each anchor sits at its event's start offset within a total length of last minus
            // first utcTime.
            binding.multiAnchorView.setAnchorPoints(eventList.map { it.seekBarStartTime.toInt() })
            // On a press, looks for event starts within 1500 of the touched progress. When one is
            // found, it shows its tag name and time and jumps the progress there. If several are
            // in range, the last one in the list wins. It returns false, so the seek bar still
            // handles the touch itself.
            binding.actMapTracksSeekbar.setOnTouchListener(object : View.OnTouchListener {
                // The no-argument Handler binds to the current thread's looper; here that is the
                // main thread.
                private val handler = Handler()
                private val runnable = Runnable {
                    binding.layoutSeekTip.visibility = View.INVISIBLE
                }

                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        val array = IntArray(2)
                        binding.actMapTracksSeekbar.getLocationOnScreen(array)

                        val x: Int = event.rawX.toInt()
                        // The tip is placed at the seek bar's top edge on screen and at the
                        // finger's raw x.
                        val y: Int = array[1]

                        binding.tvSeekTip.text = ""
                        val progress = getProgressForTouchEvent(event)
                        eventList.forEach { bean ->
                            val abs = abs(progress - bean.seekBarStartTime)
                            if (abs < 1500) {
                                binding.tvSeekTip.text = bean.tagName
                                binding.tvSeekTipTime.text =
                                    TimeUtils.computingTimeNew(bean.seekBarStartTime)
                                binding.actMapTracksSeekbar.progress = bean.seekBarStartTime.toInt()
                            }
                        }

                        val layoutParams =
                            binding.layoutSeekTip.layoutParams as ConstraintLayout.LayoutParams
                        // Centres the tip on the finger; before its first layout its width is 0,
                        // so the left edge sits on the finger.
                        layoutParams.leftMargin = x - binding.layoutSeekTip.width / 2
                        layoutParams.topMargin = y
                        binding.layoutSeekTip.layoutParams = layoutParams

                        val isNotBlank = binding.tvSeekTip.text.isNotBlank()
                        if (isNotBlank) {
                            binding.layoutSeekTip.visibility = View.VISIBLE
                        }

                        // Removing the pending hide first restarts the one-second delay on every
                        // press.
                        handler.removeCallbacks(runnable)
                        handler.postDelayed(runnable, 1000)
                    }
                    return false
                }

                private fun getProgressForTouchEvent(event: MotionEvent): Int {
                    val width = binding.actMapTracksSeekbar.width
                    val maxProgress = binding.actMapTracksSeekbar.max
                    // Maps touch x linearly over the full view width, ignoring padding. For
                    // example, width 1000 px, max 60000 and x 250 give 15000.
                    return (event.x / width * maxProgress).toInt()
                }
            })
        }
        // Always binds the seek bar to the whole track, even when no event pairs were found.
        selectItem(0, tracks, "")
    }


    /**
     * 显示第一段轨迹数据
     *
     * @param taskTracks 航线数据
     */
    private fun setSpinnerData(taskTracks: List<FlyTrackEntity.TracksBean>?) {
        // Does nothing with an empty list, or while mPointMap has no entries.
        if (taskTracks.isNullOrEmpty())
            return

        if (mPointMap.isNotEmpty()) {
            showDroneTrack(mPointMap[0])
        }
    }

    /**
     * Stops any replay, clears the prompt and rebinds the seek bar. On the first call mPointMap
     * has no entry yet, so showDroneTrack returns without drawing.
     */
    private fun selectItem(
        position: Int,
        taskTracks: List<FlyTrackEntity.TracksBean>,
        mistakeString: String?
    ) {
        showDroneTrack(mPointMap[position])
        stopCountDownPlayTracks()
        mPlaying = false
        binding.actMapTracksPrompt.text = ""
        setSeekBarData(taskTracks, position)
    }

    /**
     * countDownTime is the time left to play, so the playback offset is mTotalTime minus it. For
     * example, with a total of 60000 and 20000 left, the offset is 40000, and after 5000 ms the
     * progress is 45000. Setting the progress fires onProgressChanged, which redraws the map.
     */
    internal fun startCountDownPlayTracks(countDownTime: Long) {
        mTimer?.cancel()
        mTimer = null
        // Ticks every 100 ms; any earlier timer is cancelled first, so only one drives the seek
        // bar.
        mTimer = object : CountDownTimer(countDownTime, 100) {
            override fun onTick(millisUntilFinished: Long) {
                binding.actMapTracksStartOrStop.isSelected = true
                mRestOfCountDownTime = millisUntilFinished
                val restProgress = (countDownTime - millisUntilFinished).toInt()
                val lastRunStartValue = (mTotalTime - countDownTime).toInt()
                val currentProgress = restProgress + lastRunStartValue
                binding.actMapTracksSeekbar.progress = currentProgress
            }

            // Pins the progress to the end and marks playback stopped. mRestOfCountDownTime of 0
            // makes the next play start over.
            override fun onFinish() {
                mRestOfCountDownTime = 0
                binding.actMapTracksSeekbar.progress = mTotalTime.toInt()
                binding.actMapTracksStartOrStop.isSelected = false
                mPlaying = false
            }
        }
        mTimer!!.start()
    }

    /**
     * Resetting the remaining time to 0 means the next play starts from the beginning.
     */
    private fun stopCountDownPlayTracks() {
        if (mTimer != null) {
            mTimer!!.cancel()
            mTimer = null
        }
        mRestOfCountDownTime = 0
    }

    /**
     * Assumes a non-empty list, because index 0 is read directly. The listener's currentDronePoint
     * and lastPointCount persist across progress changes of this binding.
     */
    private fun setSeekBarData(
        tracksBeans: List<FlyTrackEntity.TracksBean>,
        spinnerPosition: Int
    ) {
        val startUtcTime = tracksBeans[0].utcTime
        val lastUtcTime = tracksBeans.last().utcTime
        //运行时长
        val durationSeconds = lastUtcTime - startUtcTime
        val computingTime = TimeUtils.computingTimeNew(durationSeconds)
        binding.actMapTracksSeekTime.text = computingTime
        binding.actMapTracksTotalTime.text = computingTime
        mTotalTime = durationSeconds
        binding.actMapTracksSeekbar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {

            var currentDronePoint = 0
            var lastPointCount = 0

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, b: Boolean) {
                // Progress is an offset from the first point's utcTime.
                val currentTime = startUtcTime + progress
                val seekTagTime = TimeUtils.computingTimeNew(progress.toLong())

                binding.actMapTracksSeekTime.text = if (seekTagTime.isEmpty()) {
                    "00:00"
                } else seekTagTime

                // 当前进度之前的所有轨迹点
                val pointList: MutableList<Point> = ArrayList()
                val tracksCount = tracksBeans.size
                // Scans every point on each change. It keeps those not later than currentTime, and
                // currentDronePoint ends at the last such index in list order.
                for (i in 0 until tracksCount) {
                    val time = tracksBeans[i].utcTime
                    if (time <= currentTime) {
                        val point = tracksBeans[i].position
                        pointList.add(point)
                        currentDronePoint = i
                    }
                }

                mPointMap[spinnerPosition] = pointList
                val newSize = pointList.size
                //进度后退时重画轨迹
                val currentOperation = lastPointCount > newSize
                if (currentOperation) {
                    clearLastErrorPoint()

                    showDroneTrackNew(mPointMap[spinnerPosition], true)
                    //停止语音播报
                    stopSpeech()
                } else {
                    showDroneTrackNew(mPointMap[spinnerPosition], false)
                    mMapControl.refreshMapZoom()
                }

                lastPointCount = pointList.size

                // When no point qualifies, currentDronePoint keeps its previous value, which
                // starts at 0.
                val currentDrone: FlyTrackEntity.TracksBean = tracksBeans[currentDronePoint]

                val currentLoc = LatLng(
                    currentDrone.lat,
                    currentDrone.lon
                )

                mMapControl.addDronePoint(currentLoc)
                mMapControl.setDroneRotation(currentDrone.heading.toFloat())
                showDataInfo(currentDrone, spinnerPosition)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            // Releasing the thumb always starts playback from there, even if playback was paused
            // before.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                mPlaying = true
                startCountDownPlayTracks(mTotalTime - seekBar.progress)
                refreshMapDelay()
            }
        })
        // The max is set before the progress so that moving to the end is not clamped. Because the
        // listener is already attached, this fires onProgressChanged and draws the whole track.
        binding.actMapTracksSeekbar.max = durationSeconds.toInt()
        binding.actMapTracksSeekbar.progress = mTotalTime.toInt()
        binding.actMapTracksStartOrStop.isSelected = false
    }

    /**
     * With backDrawLine true, the old line is cleared first; otherwise the new line is drawn over
     * it.
     */
    internal fun showDroneTrackNew(
        point: List<Point>?,
        backDrawLine: Boolean
    ) {
        if (point == null || point.isEmpty()) {
            return
        }

        if (backDrawLine) {
            mMapControl.clearDroneLine()
        }

        mMapControl.drawDroneLine(
            point,
            com.jalnevel.module.common.R.color.color_1AFA29,
            true
        )
    }

    /**
     * An empty addition returns before the readouts change, so they keep the previous point's
     * values.
     */
    internal fun showDataInfo(
        bean: FlyTrackEntity.TracksBean,
        spinnerPosition: Int
    ) {
        val addition = bean.addition
        val additionMsg = getAdditionMsg(addition) ?: return  //如果addition没数据，直接return

        if (mPlaying) {
            // Speaks the result only while playing; the negated isPlayVoiceComplete is passed as
            // the second argument.
            playWarningSoundForTrack(additionMsg.result, !additionMsg.isPlayVoiceComplete)
            //本次运行的提示
            binding.actMapTracksPrompt.text = additionMsg.result
        }
        // 指标项
        binding.tvUavHeight.text = "${DoubleUtil.retainDecimalPoint(bean.height)}m"
        binding.tvUavGroundSpeed.text = "${
            getString(
                R.string.title_speed3,
                DoubleUtil.retainDecimalPoint(bean.groundSpeed)
            )
        }"
        binding.tvUavVoltage.text = "${DoubleUtil.retainDecimalPoint(bean.voltage)}v"
        binding.tvAltitude.text = "${DoubleUtil.retainDecimalPoint(bean.altitude)}m"
        binding.tvUavHeading.text = "${bean.heading.toInt()}°"
        binding.tvUavAngleSpeed.text = "${DoubleUtil.retainDecimalPoint(bean.angleVelocity)}°/s"
        // Shown as latitude first, then longitude.
        binding.tvLngLat.text = "${bean.latLng.latitude}, ${bean.latLng.longitude}"
    }

    /**
     * @param point
     */
    private fun showDroneTrack(point: List<Point>?) {
        if (point == null || point.isEmpty()) {
            return
        }

        mMapControl.clearDroneLine()
        mMapControl.drawDroneLine(
            point,
            com.jalnevel.module.common.R.color.color_1AFA29,
            true
        )
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    /**
     * Cancelling the timer stops ticks from touching views after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy() //必须保留
        mMapControl.onDestroy()
        if (mTimer != null) {
            mTimer!!.cancel()
            mTimer = null
        }
    }

    override fun initListener() {
        super.initListener()
        binding.imgBack.setOnClickListener(this)
        binding.actMapTracksStartOrStop.setOnClickListener(this)
    }

    /**
     * isSelected on the play button marks playing. The button state is flipped after acting, and
     * timer ticks also set it to true. Pausing cancels the timer but keeps mRestOfCountDownTime,
     * so the next press resumes from the same point.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.imgBack) {
            onBackPressed()
        } else if (v == binding.actMapTracksStartOrStop) {
            if (!binding.actMapTracksStartOrStop.isSelected) {
                //继续播放
                continuePlay()
            } else {
                //暂停播放
                mPlaying = false
                mTimer?.cancel()
            }
            binding.actMapTracksStartOrStop.isSelected =
                !binding.actMapTracksStartOrStop.isSelected
        }
    }

    /**
     * 继续播放
     */
    private fun continuePlay() {
        // With remaining time 0, error markers are cleared and the whole track plays. The offset
        // is then 0, so progress runs from 0 to mTotalTime.
        mPlaying = true
        if (mRestOfCountDownTime != 0L) {
            startCountDownPlayTracks(mRestOfCountDownTime)
        } else {
            clearLastErrorPoint()
            startCountDownPlayTracks(mTotalTime)
        }
    }

    internal fun clearLastErrorPoint() {
        mLastMistakeTagSize = 0
        mMapControl.removeMarker_ErrorPoint()
    }

    /**
     * An empty or null addition gives null; otherwise the string is parsed with Gson into
     * OperatingDroneMsg.
     */
    private fun getAdditionMsg(addition: String): OperatingDroneMsg? {
        return if (TextUtils.isEmpty(addition)) null else GsonUtils.toObject(
            addition,
            OperatingDroneMsg::class.java
        ) as OperatingDroneMsg
    }

    /**
     * 延时一秒后刷新地图缩放
     */
    internal fun refreshMapDelay() {
        // Runs in lifecycleScope, so the delayed refresh is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch {
            delay(1000)
            mMapControl.refreshMapZoom()
        }
    }
}
