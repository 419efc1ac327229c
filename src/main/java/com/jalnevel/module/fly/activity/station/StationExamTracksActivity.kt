/*
 * Replays one student's route exam. A MAP_LOADED event starts the step list request, and the first
 * step is then selected automatically. Each selected step loads its answer detail, and that detail
 * decides which panels show and what is drawn on the map. Steps that have a track fetch raw track
 * data. That data drives a SeekBar whose progress is milliseconds since the first track point. A
 * CountDownTimer advances that progress during playback. Each progress change redraws the drone
 * line, the drone marker and the telemetry. mPlaying, mTotalTime, mRestOfCountDownTime and mTimer
 * are shared by the timer, the SeekBar listener and the play button.
 */
package com.jalnevel.module.fly.activity.station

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
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.jalnevel.module.fly.bean.StationAnswerDetailEntity
import com.jalnevel.module.fly.bean.StationExamStepEntity
import com.jalnevel.module.fly.databinding.ActivityStationExamTracksBinding
import com.jalnevel.module.fly.map.MapBoxControl
import com.jalnevel.module.fly.map.MapUtil
import com.jalnevel.module.fly.viewmodel.StationViewModel
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.network.bean.HttpResult
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 航线考试回放
 */
class StationExamTracksActivity : BaseBDSpeechActivity<ActivityStationExamTracksBinding>() {
    /**
     * Created on first use and scoped to this activity. It returns LiveData for the step list and
     * answer details, and a Retrofit Call for the raw track stream.
     */
    private val viewModel: StationViewModel by lazy { ViewModelProvider(this)[StationViewModel::class.java] }

    companion object {
        private const val TAG = "ExamTracksActivity"
    }

    /**
     * A missing extra reaches the step request as an empty string, because getStationExamStep
     * substitutes "" for null.
     */
    private val mExamStudentId by lazy { intent.getStringExtra("examStudentId") }
    private val mExamStudentName by lazy { intent.getStringExtra("examStudentName") }

    /**
     * The key is the position passed to setSeekBarData, which handleEvent always passes as 0. The
     * value is the track points up to the current progress, rewritten on every progress change.
     */
    val mPointMap: MutableMap<Int, List<Point>> = mutableMapOf()

    private var mMapIsLoaded = false
    /**
     * Serial of the drone in the last loaded answer detail, or empty when the detail has none.
     */
    private var mUavSn: String = ""

    private var sizeSpan: AbsoluteSizeSpan? = null
    private var colorSpan: ForegroundColorSpan? = null
    private var span: SpannableString? = null

    internal lateinit var mMapControl: MapBoxControl
    private lateinit var mAdapter: StationStepAdapter

    internal var mPlaying: Boolean = false//是否正在播放数据点
    /**
     * Merged track list from the last fetch that returned at least one point.
     */
    private var mTrackBeanList: List<FlyTrackEntity.TracksBean>? = null
    /**
     * Reset to 0 whenever the error markers are cleared.
     */
    private var mLastMistakeTagSize: Int = 0

    private var mTimer: CountDownTimer? = null
    /**
     * Span in ms from the first to the last track point; it is also the SeekBar max.
     */
    internal var mTotalTime: Long = 0
    /**
     * Playback time still left, in ms. 0 means the next play starts from the beginning instead of
     * resuming.
     */
    internal var mRestOfCountDownTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(null, true, true)
        // The MapView gets onCreate before init() hands it to MapBoxControl.
        binding.mapView.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        binding.tvCoach.text = AccountUtil.getUser()?.basicUserBrief?.realName
        binding.tvStudentName.text = mExamStudentName
        mMapControl = MapBoxControl()
        mMapControl.init(this, binding.mapView)

        mAdapter = StationStepAdapter(mContext)
        binding.recyclerStep.layoutManager = LinearLayoutManager(this@StationExamTracksActivity)
        binding.recyclerStep.addItemDecoration(DividerItemDecoration(this@StationExamTracksActivity, DividerItemDecoration.VERTICAL))
        binding.recyclerStep.adapter = mAdapter
        // Only steps whose status is neither 0 nor 1 react to clicks. The clicked row becomes the
        // single checked row, then the panels switch and the step's detail is requested.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val detail = adapter.data[position] as StationExamStepEntity
            if (detail.status != 0 && detail.status != 1) {
                mAdapter.data.forEachIndexed { index, stationExamStepEntity ->
                    stationExamStepEntity.check = index == position
                }
                mAdapter.notifyDataSetChanged()
                showRightInfoView(detail)
                getStationExamAnswerDetail(detail.id)
            }
        }
    }

    @Throws(JSONException::class)
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is EventMsg<*>) {
            when (event.type) {
                // The step list is requested only after the map reports loaded, so the first
                // step's fence or track is drawn on a ready map.
                EventMsg.MAP_LOADED -> {
                    mMapIsLoaded = true
                    getStationExamStep()
                }
            }
        }
    }

    private fun showRightInfoView(detail: StationExamStepEntity) {
        // Types other than 0, 1 and 2 leave every panel as it was. Only type 1 shows the SeekBar
        // layout here, though getTrackData also makes it visible once a type 2 track arrives.
        when (detail.type) {
            0 -> {
                binding.layoutUavState.gone()
                binding.layoutTaskInfo.visible()
                binding.actMapTracksSeekbarLayout.gone()
                binding.layoutRealLoc.gone()
            }
            1 -> {
                binding.layoutUavState.visible()
                binding.layoutTaskInfo.gone()
                binding.actMapTracksSeekbarLayout.visible()
                binding.layoutRealLoc.visible()
            }
            2 -> {
                binding.layoutUavState.visible()
                binding.layoutTaskInfo.gone()
                binding.actMapTracksSeekbarLayout.gone()
                binding.layoutRealLoc.visible()
            }
        }
    }

    /***
     * 获取航线考试回放标题
     */
    private fun getStationExamStep() {
        // A code of "0" means success. An empty list leaves the adapter unchanged; otherwise the
        // first step is checked, loaded and shown.
        viewModel.getStationExamStep(mExamStudentId ?: "").observe(this) { result ->
            if (result.code == "0") {
                val data = result.data ?: mutableListOf()
                if (data.isNotEmpty()) {
                    data[0].check = true
                    mAdapter.setNewInstance(data)
                    getStationExamAnswerDetail(data[0].id)
                    showRightInfoView(data[0])
                }
            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
            }
        }
    }

    /***
     * 获取航线考试回放考试结果详情
     */
    private fun getStationExamAnswerDetail(answerId: String) {
        viewModel.getStationExamAnswerDetail(answerId).observe(this) { result ->
            if (result.code == "0") {
                result.data?.apply {
                    binding.tvDroneSe.text = uavSerial
                    binding.tvDroneName.text = uavName
                    mUavSn = uavSerial ?: ""

                    // Status 2 shows pass and 3 shows not passed. Any other status leaves the text
                    // from the previously shown step.
                    when (status) {
                        2 -> {
                            binding.tvExamResult.text = getString(com.jalnevel.module.common.R.string.title_pass)
                        }
                        3 -> {
                            binding.tvExamResult.text = getString(com.jalnevel.module.common.R.string.title_not_pass4)
                        }
                    }
                    setStepDetail(this)
                }
            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
            }
        }
    }

    private fun setStepDetail(detail: StationAnswerDetailEntity) {
        // The lost-score panel appears only for status 3.
        binding.layoutMistakeInfo.visibleOrGone(detail.status == 3)
        binding.tvMistakeInfo.text = detail.lostScoreDescription
        binding.tvStartTime.text = timestampToString(detail.startAnswerTime, "yyyy-MM-dd HH:mm:ss")
        binding.tvEndTime.text = timestampToString(detail.endAnswerTime, "yyyy-MM-dd HH:mm:ss")
        when (detail.type) {
            0 -> {
                // A type 0 step has no track, so playback is stopped and the button is set back to
                // paused before the map is cleared.
                stopCountDownPlayTracks()
                mPlaying = false
                binding.actMapTracksStartOrStop.isSelected = false
                binding.titleTaskInfo.text = getString(R.string.station_fly_line_name, detail.subject.name)
                binding.imgTask.glide(this, detail.subject.schematicDiagram)
                binding.tvTaskInfo.text = detail.subject.description
                mMapControl.removeAllLayers()
                mMapControl.clearDroneLine()
                mMapControl.removeFence()
                mMapControl.removeParallelLine()
                mMapControl.removePlaneMarker()
                // Every fence vertex gets the same icon. The return point, when present, is
                // appended last with its own icon, so both lists stay the same length pair by
                // pair. Example: 4 vertices plus a return point give 5 markers.
                if (!detail.points.isNullOrEmpty()) {
                    mMapControl.drawFence(detail.points, com.jalnevel.module.common.R.color.color_1AFA29, 2f)
                    mMapControl.zoomMap(18.0, MapUtil.getCenterPointFromListOfLatlng(detail.points))
                    val imgList = arrayListOf<LatLng>()
                    val drawableList = arrayListOf<Int>()
                    imgList.addAll(detail.points)
                    imgList.forEach { _ ->
                        drawableList.add(R.mipmap.icon_station_point2)
                    }
                    if (detail.returnPoint != null) {
                        imgList.add(detail.returnPoint)
                        drawableList.add(R.mipmap.emergency_end_point)
                    }
                    mMapControl.drawPointsAndImg(imgList, drawableList)
                }
            }
            // Overlays are cleared first, then the track loads asynchronously and drawing happens
            // in its callback.
            1 -> {
                mMapControl.removeAllLayers()
                mMapControl.clearDroneLine()
                mMapControl.removeFence()
                mMapControl.removeParallelLine()
                getTrackData(detail.id)
            }
            2 -> {
                mMapControl.removeAllLayers()
                mMapControl.clearDroneLine()
                mMapControl.removeFence()
                mMapControl.removeParallelLine()
                // With both points, two markers are drawn plus parallel lines between them, based
                // on deviationCountMax. With only the start point, one marker is drawn. With only
                // the return point, no marker is drawn.
                if (detail.startReturnPoint != null && detail.returnPoint != null) {
                    val imgList = mutableListOf(detail.startReturnPoint, detail.returnPoint)
                    val drawableList = mutableListOf(R.mipmap.emergency_start_point, R.mipmap.emergency_end_point)
                    mMapControl.drawPointsAndImg(imgList, drawableList)
                    mMapControl.drawParallelLines(detail.startReturnPoint, detail.returnPoint, detail.deviationCountMax)
                } else if (detail.startReturnPoint != null) {
                    val imgList = mutableListOf(detail.startReturnPoint)
                    val drawableList = mutableListOf(R.mipmap.emergency_start_point)
                    mMapControl.drawPointsAndImg(imgList, drawableList)
                }
                getTrackData(detail.id)
            }
        }
    }

    private fun getTrackData(answerId: String) {
        // The response is read whole as text and split on the "\t\n\r\n" separator. Each chunk is
        // a separate HttpResult envelope of track points. Chunks with a non-"0" code show their
        // msg and are skipped, and successful chunks are concatenated in order.
        viewModel.getStationExamTrackData(answerId).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>,
            ) {
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    responseBody?.let {
                        val traceJsonStr = it.string()
                        // Example: "A\t\n\r\nB\t\n\r\n" splits into "A", "B" and "", and the blank
                        // third piece is dropped by the filter below.
                        val traceJsonStrArray = traceJsonStr.split("\t\n\r\n")
                        val tempTrackList = ArrayList<FlyTrackEntity.TracksBean>() //临时存放单次轨迹数据列表
                        traceJsonStrArray.filter { !it.isBlank() }.forEach {
                            val trackResult: HttpResult<List<FlyTrackEntity.TracksBean>> = GsonUtils.toObject(it, object : TypeToken<HttpResult<List<FlyTrackEntity.TracksBean>>>() {}.type)
                            if (trackResult.code == "0") {
                                tempTrackList.addAll(trackResult.data ?: emptyList())
                            } else {
                                ToastUtil.showToast(trackResult.msg)
                            }
                        }
                        // If no chunk yields points, the previous SeekBar listener and drawing
                        // stay as they were. Otherwise the map zooms to the last point.
                        if (tempTrackList.isNotEmpty()) {
                            mTrackBeanList = tempTrackList
                            handleEvent(tempTrackList)
                            setSpinnerData(tempTrackList)
                            binding.actMapTracksSeekbarLayout.visible()
                            mMapControl.zoomMap(17.0, tempTrackList[tempTrackList.size - 1].latLng)
                        }
                    }
                } else {
                    ToastUtil.showToast("stream response is error")
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                ToastUtil.showToast(t.message)
            }
        })
    }

    /**
     * Turns START, END and SCORING events into seek steps by pairing them by index: the i-th END
     * takes the i-th START's time and the i-th SCORING's metaData. Times are stored both as
     * absolute UTC and as offsets from the first track point. Example: first point at 1000, START
     * at 6000 and END at 9000 give seekBarStartTime 5000 and seekBarEndTime 8000.
     */
    private fun handleEvent(subjectTracks: List<FlyTrackEntity.TracksBean>) {
        val addEventList = subjectTracks.filter { it.eventList != null }
        val startList = addEventList.filter { it.eventList.any { e -> e.eventType == "START" } }
        val endList = addEventList.filter { it.eventList.any { e -> e.eventType == "END" } }
        val scoringList = addEventList.filter { it.eventList.any { e -> e.eventType == "SCORING" } }
        // The non-null assertion holds because each bean was filtered to contain that event type.
        // Only the first such event in each bean is used.
        val startEventList = startList.map { bean -> bean.eventList.firstOrNull { event -> event.eventType == "START" }!! } //所有execute开始项目轨迹
        val endEventList = endList.map { bean -> bean.eventList.firstOrNull { event -> event.eventType == "END" }!! } //所有execute结束项目轨迹
        val scoringEventList = scoringList.map { bean -> bean.eventList.firstOrNull { event -> event.eventType == "SCORING" }!! } //所有execute评分项目轨迹
        val stepList = arrayListOf<FlyTrackEntity.TracksBean.EventBean>() //有效的轨迹集合
        if (endEventList.isNotEmpty() && startEventList.isNotEmpty()) {
            for (i in 0 until endEventList.size) {
                // An END without a tagName, or without a START at the same index, is left out of
                // the steps.
                if (i >= startEventList.size || endEventList[i].tagName == null || startEventList[i] == null) {
                    continue
                }
                endEventList[i].startTime = startEventList[i].utcTime
                endEventList[i].endTime = endEventList[i].utcTime
                endEventList[i].seekBarStartTime = startEventList[i].utcTime - subjectTracks[0].utcTime
                endEventList[i].seekBarEndTime = endEventList[i].utcTime - subjectTracks[0].utcTime
                if (i < scoringEventList.size && scoringEventList[i] != null) {
                    endEventList[i].metaData = scoringEventList[i].metaData
                }
                stepList.add(endEventList[i])
            }
        }
        if (stepList.isNotEmpty()) {
            // This local value scales the anchor view in ms, on the same scale as the SeekBar max.
            // Each anchor sits at a step's start offset.
            val mTotalTime = subjectTracks[subjectTracks.size - 1].utcTime - subjectTracks[0].utcTime
            binding.multiAnchorView.setTotalLength(mTotalTime.toInt())
            binding.multiAnchorView.setAnchorPoints(stepList.map { it.seekBarStartTime.toInt() })
            // On press, the touch x is converted to a progress value. The bar jumps to any step
            // start within 1500 ms of it and shows that step's tag above the bar. The tip hides
            // one second later. Returning false lets the SeekBar handle the touch as usual.
            binding.actMapTracksSeekbar.setOnTouchListener(object : View.OnTouchListener {
                private val handler = Handler()
                private val runnable = Runnable {
                    binding.layoutSeekTip.visibility = View.INVISIBLE
                }

                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        val location = IntArray(2)
                        binding.actMapTracksSeekbar.getLocationOnScreen(location)
                        val x = event.rawX.toInt()
                        val y = location[1]
                        binding.tvSeekTip.text = ""
                        val progress = getProgressForTouchEvent(event)
                        for (i in stepList.indices) {
                            val bean = stepList[i]
                            // Example: a touch at 5900 against a step at 5000 differs by 900, so
                            // the bar jumps to 5000. If several steps qualify, the last one in the
                            // list wins.
                            if (abs(progress - bean.seekBarStartTime) < 1500) {
                                binding.tvSeekTip.text = bean.tagName
                                binding.tvSeekTipTime.text = TimeUtils.computingTimeNew(bean.seekBarStartTime)
                                binding.actMapTracksSeekbar.progress = bean.seekBarStartTime.toInt()
                            }
                        }
                        val layoutParams = binding.layoutSeekTip.layoutParams as ConstraintLayout.LayoutParams
                        // The tip is centred on the finger's screen x, with its top at the bar's
                        // screen y.
                        layoutParams.leftMargin = x - binding.layoutSeekTip.width / 2
                        layoutParams.topMargin = y
                        binding.layoutSeekTip.layoutParams = layoutParams
                        val content = binding.tvSeekTip.text
                        if (!content.isBlank()) {
                            binding.layoutSeekTip.visibility = View.VISIBLE
                        }
                        // Removing the pending hide first means each new press restarts the full
                        // one-second display.
                        handler.removeCallbacks(runnable)
                        handler.postDelayed(runnable, 1000)
                    }

                    return false
                }

                private fun getProgressForTouchEvent(event: MotionEvent): Int {
                    // Maps the touch position linearly onto the progress range. Example: x 300 on
                    // a 600 px bar with max 120000 gives 60000.
                    return (event.x / binding.actMapTracksSeekbar.width * binding.actMapTracksSeekbar.max).toInt()
                }
            })
        }

        val trackList = ArrayList<FlyTrackEntity.TracksBean>()
        // Position 0 is the only track key in use. Selecting it resets playback and installs the
        // SeekBar listener for the new data.
        selectItem(0, subjectTracks, "")
    }

    private fun setSpinnerData(subjectTracks: List<FlyTrackEntity.TracksBean>) {
        if (subjectTracks.isNullOrEmpty()) {
            return
        }
        // Redraws the stored points for key 0, if progress has already filled any.
        if (mPointMap.isNotEmpty()) showDroneTrack(mPointMap.get(0))
    }

    private fun selectItem(position: Int, subjectTracks: List<FlyTrackEntity.TracksBean>, mistakeString: String) {
        showDroneTrack(mPointMap.get(position))
        // The old timer must stop before the SeekBar is rebuilt, or its ticks would keep writing
        // progress from the previous range.
        stopCountDownPlayTracks() //播放之前先暂停之前的播放
        mPlaying = false //标识不自动播放
        binding.actMapTracksPrompt.text = ""
        setSeekBarData(subjectTracks, position) //设置进度条数据，播放数据都放在这里了
    }

    /**
     * countDownTime is the playback time left in ms, and ticks come every 100 ms. Progress is the
     * time elapsed in this run plus the part already played before it. Example: total 60000 and
     * countDownTime 20000 start at 40000; after 5000 ms, millisUntilFinished is 15000 and progress
     * is 5000 + 40000 = 45000.
     */
    internal fun startCountDownPlayTracks(countDownTime: Long) {
        // Any earlier timer is cancelled so only one timer drives the bar.
        mTimer?.cancel()
        mTimer = null
        mTimer = object : CountDownTimer(countDownTime, 100) {
            override fun onTick(millisUntilFinished: Long) {
                binding.actMapTracksStartOrStop.isSelected = true //播放中，按钮设为选中状态
                mRestOfCountDownTime = millisUntilFinished //剩余回放时间
                binding.actMapTracksSeekbar.progress = (countDownTime - millisUntilFinished).toInt() + (mTotalTime - countDownTime).toInt()
            }

            override fun onFinish() {
                // Resetting the remaining time to 0 makes the next press of play start over from
                // the beginning.
                mRestOfCountDownTime = 0
                binding.actMapTracksSeekbar.progress = mTotalTime.toInt()
                binding.actMapTracksStartOrStop.isSelected = false
                mPlaying = false
            }
        }
        mTimer?.start()
    }


    private fun stopCountDownPlayTracks() {
        mTimer?.cancel()
        mTimer = null
        // Zeroing the remainder means continuePlay restarts from the beginning instead of
        // resuming.
        mRestOfCountDownTime = 0
    }

    /**
     * SeekBar units are ms after the first track point, captured here as utcTime. Each change
     * rebuilds the drawn line from every point whose time is at or before the current position.
     */
    private fun setSeekBarData(tracksBeans: List<FlyTrackEntity.TracksBean>, spinnerPosition: Int) {
        val activity = this
        val utcTime: Long = tracksBeans[0].utcTime
        val totalTime: Long = tracksBeans[tracksBeans.size - 1].utcTime - utcTime
        binding.actMapTracksSeekTime.text = TimeUtils.computingTimeNew(totalTime)
        binding.actMapTracksTotalTime.text = TimeUtils.computingTimeNew(totalTime)
        mTotalTime = totalTime
        binding.actMapTracksSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            var lastPointCount = 0
            var currentDronePoint = 0
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, b: Boolean) {
                val time = utcTime + progress
                val date: String = TimeUtils.computingTimeNew(progress.toLong())
                activity.binding.actMapTracksSeekTime.text = if (date.isEmpty()) "00:00" else date
                val dronePointList: MutableList<Point> = ArrayList()
                val size: Int = tracksBeans.size
                // After the scan, currentDronePoint is the last index at or before the position.
                // The field lives in the listener, so if no point qualifies it keeps its previous
                // value, which starts at 0.
                for (i in 0 until size) {
                    if (tracksBeans[i].utcTime <= time) {
                        dronePointList.add(tracksBeans[i].position)
                        currentDronePoint = i
                    }
                }
                mPointMap[spinnerPosition] = dronePointList
                // Fewer points than last time means the bar moved backward. In that case the error
                // markers are cleared, the line is redrawn from scratch and speech stops.
                // Otherwise the line is drawn again and the zoom refreshed.
                if (lastPointCount > dronePointList.size) { //判断拖动进度条向前还是向后
                    activity.clearLastErrorPoint()
                    activity.showDroneTrackNew(mPointMap[spinnerPosition], true)
                    activity.stopSpeech()
                } else {
                    activity.showDroneTrackNew(mPointMap[spinnerPosition], false)
                    activity.mMapControl.refreshMapZoom()
                }
                lastPointCount = dronePointList.size
                val currentDrone = tracksBeans[currentDronePoint] //当前飞机位置
                activity.mMapControl.addDronePoint(LatLng(currentDrone.lat, currentDrone.lon))
                activity.mMapControl.setDroneRotation(currentDrone.heading.toFloat())
                activity.showDataInfo(currentDrone, spinnerPosition)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Releasing the bar starts playback over the remaining span and refreshes the zoom
                // after a short delay.
                mPlaying = true //拖动进度条后，自动播放
                activity.startCountDownPlayTracks(mTotalTime - seekBar.progress)
                refreshMapDelay()
            }
        })
        // Max is set after the listener is installed, then progress jumps to the end. When this
        // changes the value, the callback draws the whole track and the last position at once.
        binding.actMapTracksSeekbar.max = totalTime.toInt()
        binding.actMapTracksSeekbar.progress = totalTime.toInt()
        binding.actMapTracksStartOrStop.isSelected = false
    }

    /**
     * Null or empty lists are ignored. The line is cleared before drawing only when moving
     * backward.
     */
    internal fun showDroneTrackNew(list: List<Point>?, backDrawLine: Boolean) {
        if (list == null || list.isEmpty()) {
            return
        }
        if (backDrawLine) { // 向后拖动时要全部重画
            mMapControl.clearDroneLine()
        }
        mMapControl.drawDroneLine(list, com.jalnevel.module.common.R.color.color_1AFA29, true)
    }

    internal fun showDataInfo(tracksBean: FlyTrackEntity.TracksBean, spinnerPosition: Int) {
        // An empty addition returns before the telemetry labels update, so those labels keep the
        // previous point's values. Voice and the prompt text are used only while playing.
        val additionMsg = getAdditionMsg(tracksBean.addition) ?: return
        if (mPlaying) {
            playWarningSoundForTrack(additionMsg.result, !additionMsg.isPlayVoiceComplete)
            binding.actMapTracksPrompt.text = additionMsg.result
        }
        // Each reading is formatted by DoubleUtil and given its unit suffix; heading is truncated
        // to whole degrees.
        binding.tvUavHeight.text = DoubleUtil.retainDecimalPoint(tracksBean.height) + "m"
        binding.tvUavGroundSpeed.text = getString(R.string.title_speed3, DoubleUtil.retainDecimalPoint(tracksBean.groundSpeed))
        binding.tvUavVoltage.text = DoubleUtil.retainDecimalPoint(tracksBean.voltage) + "v"
        binding.tvAltitude.text = DoubleUtil.retainDecimalPoint(tracksBean.altitude) + "m"
        binding.tvUavHeading.text = tracksBean.heading.toInt().toString() + "°"
        binding.tvUavAngleSpeed.text = DoubleUtil.retainDecimalPoint(tracksBean.angleVelocity) + "°/s"
        binding.tvLngLat.text = ("${tracksBean.latLng.latitude}, ${tracksBean.latLng.longitude}")
    }

    /***
     * 绘制飞行轨迹
     */
    private fun showDroneTrack(list: List<Point>?) {
        // Unlike showDroneTrackNew, this always clears the line before drawing.
        if (list == null || list.isEmpty()) {
            return
        }
        mMapControl.clearDroneLine()
        mMapControl.drawDroneLine(list, com.jalnevel.module.common.R.color.color_1AFA29, true)
    }

    /**
     * This and the following lifecycle overrides forward each callback to the MapView, as the
     * Mapbox MapView requires.
     */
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

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
        mMapControl.onDestroy()
        // The timer is cancelled so no further ticks write to the views after destroy.
        mTimer?.cancel()
        mTimer = null
    }

    override fun initListener() {
        super.initListener()
        binding.imgBack.setOnClickListener(this)
        binding.actMapTracksStartOrStop.setOnClickListener(this)
    }

    /**
     * The button's selected state means playing. Pausing cancels the timer but keeps
     * mRestOfCountDownTime, so the next play resumes from there. The final toggle flips the state
     * after either branch.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.imgBack) {
            onBackPressed()
        } else if (v == binding.actMapTracksStartOrStop) {
            if (!binding.actMapTracksStartOrStop.isSelected) {
                continuePlay() //继续播放按钮
            } else {
                mPlaying = false
                mTimer?.cancel()
            }
            binding.actMapTracksStartOrStop.isSelected = !binding.actMapTracksStartOrStop.isSelected
        }
    }

    private fun continuePlay() {
        mPlaying = true
        // A non-zero remainder resumes from the paused point. Zero clears the error markers and
        // replays the full span.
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

    private fun getAdditionMsg(text: String): OperatingDroneMsg? {
        // Null or empty text gives null, which makes showDataInfo return early. Otherwise the JSON
        // is parsed with Gson into OperatingDroneMsg.
        return if (TextUtils.isEmpty(text)) null else GsonUtils.toObject(text, OperatingDroneMsg::class.java) as OperatingDroneMsg
    }

    internal fun refreshMapDelay() {
        // The zoom refresh runs one second later in lifecycleScope, so it is cancelled if the
        // activity is destroyed first.
        lifecycleScope.launch {
            delay(1000)
            mMapControl.refreshMapZoom()
        }
    }
}
