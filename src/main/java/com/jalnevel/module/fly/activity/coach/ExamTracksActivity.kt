/*
 * Replays one recorded exam flight on a Mapbox map, with a step list, a seek bar and a
 * countdown-driven play/pause control. Nothing loads until the map posts EventMsg.MAP_LOADED. Then
 * the record detail is fetched and showRecordInfo draws the field and fills the header. For
 * fixed-wing records the track comes from a view-model call. For other records the track is
 * streamed and parsed in getTrackData, then passed to handleEvent and setSpinnerData. Playback
 * state is kept in mPlaying, mTimer, mRestOfCountDownTime and mTotalTime. mPointMap holds the
 * point lists that the map redraws for a selected step.
 */
package com.jalnevel.module.fly.activity.coach

import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.geometry.LatLng
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.GsonUtils
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.base.BaseBDSpeechActivity
import com.jalnevel.module.fly.adapter.TrackStepAdapter
import com.jalnevel.module.fly.bean.EnumFieldSecondType
import com.jalnevel.module.fly.bean.EnumFieldType
import com.jalnevel.module.fly.bean.ExamRecordEntity
import com.jalnevel.module.fly.bean.FlyTrackEntity
import com.jalnevel.module.fly.bean.OperatingDroneMsg
import com.jalnevel.module.fly.databinding.ActivityMapTracksBinding
import com.jalnevel.module.fly.map.MapBoxControl
import com.jalnevel.module.fly.viewmodel.FlyViewModel
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.network.bean.HttpResult
import java.util.LinkedHashMap
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ExamTracksActivity : BaseBDSpeechActivity<ActivityMapTracksBinding>() {
    /**
     * Read lazily from the "examRecordId" intent extra. getExamRecordDetail dereferences it with
     * !!, so the activity must be started with this extra.
     */
    private val mExamRecordId by lazy { intent.getStringExtra("examRecordId") }
    private val viewModel by lazy { ViewModelProvider(this).get(FlyViewModel::class.java) }
    private lateinit var mAdapter: TrackStepAdapter
    private var mExamRecordEntity: ExamRecordEntity? = null
    /**
     * Only one timer is live at a time: startCountDownPlayTracks cancels any previous one, and
     * stopCountDownPlayTracks and onDestroy cancel it and clear it.
     */
    private var mTimer: CountDownTimer? = null
    /**
     * 轨迹动画剩余的倒计时时间
     */
    internal var mRestOfCountDownTime: Long = 0

    /**
     * 当前选中的步骤Index
     */
    private var mSpinnerIndex = 0

    /**
     * 地图中心点纬度
     */
    internal var mCenterLat = 0.0

    /**
     * 地图中心点经度
     */
    internal var mCenterLon = 0.0

    //是否正在播放轨迹
    internal var mPlaying = false

    /**
     * 轨迹视频总时间
     */
    internal var mTotalTime: Long = 0

    /**
     * Every track point parsed from the streamed response. The step click handler reads its last
     * element with !!, so it must be set before any step item can be clicked. handleEvent fills
     * the adapter only after this is assigned.
     */
    private var mTrackBeanList: List<FlyTrackEntity.TracksBean>? = null

    /**
     * Seeded from uavField.deviDistValue when the record loads. showField passes it to the circle
     * and police-circle drawings.
     */
    private var mLastDeviDist = 0.0
    /**
     * Seeded from uavField.pointRangeValue when the record loads. Used only by the circle field
     * drawing.
     */
    private var mLastDeviDistPoint3 = 0.0
    /**
     * Number of error tags drawn the last time markers were added. showMistakeLogAndTag redraws
     * only when the current count differs from it, and clearLastErrorPoint resets it to 0.
     */
    private var mLastMistakeTagSize = 0

    /**
     * These three span fields are scratch objects. showRecordInfo, showDataInfo and
     * showMistakeData each overwrite them before use, so no value carries over between those
     * calls.
     */
    private var sizeSpan: AbsoluteSizeSpan? = null
    private var colorSpan: ForegroundColorSpan? = null
    private var span: SpannableString? = null

    internal lateinit var mMapControl: MapBoxControl
    private var mMapIsLoaded = false

    /**
     * Maps a step index to the points drawn for that step. It starts empty and is filled only by
     * setSpinnerData, and selectItem and setSpinnerData read it by index.
     */
    var mPointMap: MutableMap<Int, List<Point>> = LinkedHashMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(null, true, true)
        // The Mapbox MapView must receive onCreate before MapBoxControl.init works with it, so the
        // map is created first and init() runs after.
        binding.mapView.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        mMapControl = MapBoxControl()
        mMapControl.init(this, binding.mapView)
        // The judging-result panel stays hidden until showMistakeData is given a non-blank string.
        binding.tvExamMsg.gone()
        initRecycler()
    }

    private fun initRecycler() {
        mAdapter = TrackStepAdapter(mContext)
        binding.recyclerStep.run {
            layoutManager = LinearLayoutManager(this@ExamTracksActivity)
            addItemDecoration(DividerItemDecoration(this@ExamTracksActivity, DividerItemDecoration.VERTICAL))
            adapter = mAdapter
        }
        // Clicking a step jumps playback to that step's start. For example, with a last track
        // utcTime of 100000 and a step startTime of 40000, the remaining countdown becomes 60000.
        // The seek bar moves to the step's offset, and the timer restarts only if playback was
        // already running.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as FlyTrackEntity.TracksBean.EventBean
            mTimer?.cancel()
            mRestOfCountDownTime = mTrackBeanList!![mTrackBeanList!!.size - 1].utcTime - bean.startTime
            binding.actMapTracksSeekbar.progress = bean.seekBarStartTime.toInt()
            if (mPlaying) {
                continuePlay()
            }
            showMistakeData(bean.metaData)
            // Exactly one item is checked, the clicked one, and every other item is unchecked
            // before the list redraws.
            for ((i,x) in mAdapter.data.withIndex()) {
                //更新UI
                x.isChecked = position == i
            }
            adapter.notifyDataSetChanged()
            // The map zoom refresh is delayed by one second so that it runs after this click's
            // redraws.
            refreshMapDelay()
        }
    }

    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is EventMsg<*>) {
            // Loading the record waits for the map, because showRecordInfo draws fields and zooms
            // on mMapControl straight away.
            if (event.type == EventMsg.MAP_LOADED) {
                mMapIsLoaded = true
                getExamRecordDetail()
            }
        }
    }

    private fun getExamRecordDetail() {
        LoadDialog.show(mContext)
        // The observer runs on this activity's lifecycle. A non-"0" code only shows a toast, and
        // the map and header stay empty.
        viewModel.getExamRecordDetail(mExamRecordId!!).observe(this) { result ->
            LoadDialog.dismiss(mContext)
            if (result.code == "0") {
                result.data?.apply {
                    mExamRecordEntity = this
                    // The field's distance values are copied into fields before showRecordInfo,
                    // because showField reads the copies rather than uavField for the circle
                    // variants.
                    mLastDeviDist = uavField.deviDistValue
                    mLastDeviDistPoint3 = uavField.pointRangeValue
                    showRecordInfo(this)
                }
            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
            }
        }
    }

    private fun getTrackData(trackId: String) {
        // Retrofit delivers onResponse on the main thread on Android, so the view updates inside
        // the callback run on the UI thread.
        viewModel.getExamTrackData(trackId).enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        // The body is read once as a string and cut on the separator literal. Each
                        // non-blank chunk is a separate HttpResult JSON whose data list is
                        // appended in order, so the chunks together form one track in stream
                        // order.
                        val results = it.string().split("\t\n\r\n")
                        var list: MutableList<FlyTrackEntity.TracksBean>? = mutableListOf()
                        val fieldList = results.filter { x -> x.isNotBlank() }
                        fieldList.forEach { str ->
                            val httpResultType =
                                object : TypeToken<HttpResult<List<FlyTrackEntity.TracksBean>>>() {}.type
                            val httpResult = GsonUtils.toObject<HttpResult<List<FlyTrackEntity.TracksBean>>>(
                                str,
                                httpResultType
                            )
                            if (httpResult.code == "0") {
                                val temp = httpResult.data as List<FlyTrackEntity.TracksBean>
                                list?.addAll(temp)
                            } else {
                                // A chunk with a non-"0" code is skipped with a toast, and the
                                // other chunks are still collected.
                                ToastUtil.showToast(httpResult.msg)
                            }
                        }
                        // If no chunk produced points, nothing changes: the step list, seek bar
                        // layout and track drawing stay as they were.
                        if (list != null && list.isNotEmpty()) {
                            mTrackBeanList = list
                            // handleEvent must run first, because setSpinnerData builds mPointMap
                            // from the adapter items that handleEvent creates.
                            handleEvent(list)
                            setSpinnerData(list)
                            binding.actMapTracksSeekbarLayout.visible()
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

    /**
     * Builds the step list from event markers on the track points, then sets up the seek bar
     * anchors and the tap tooltip, and selects step 0. It needs a non-empty tracks list, because
     * tracks[0] and the last element are read unguarded.
     */
    private fun handleEvent(tracks: List<FlyTrackEntity.TracksBean>) {
        val tracksNotNull =
            tracks.filter { x -> x.eventList != null }
        // A point counts when any of its events has the given type. A single point carrying both
        // START and END appears in both lists.
        val startingEvents = tracksNotNull.filter { it.eventList.any { e -> e.eventType == "START" } }
        val endEvents = tracksNotNull.filter { it.eventList.any { e -> e.eventType == "END" } }
        val scoringEvents = tracksNotNull.filter { it.eventList.any { e -> e.eventType == "SCORING" } }

        // Only the first matching event of each point is used, so a second START on the same point
        // is ignored.
        val starts = startingEvents.map { bean ->
            bean.eventList.first {
                it.eventType == "START"
            }
        }
        val ends = endEvents.map { bean ->
            bean.eventList.first {
                it.eventType == "END"
            }
        }
        val sportList = scoringEvents.map { bean ->
            bean.eventList.first {
                it.eventType == "SCORING"
            }
        }
        val eventList = mutableListOf<FlyTrackEntity.TracksBean.EventBean>()
        if (ends.isNotEmpty() && starts.isNotEmpty()) {
            // START, END and SCORING events are paired by position: the nth END takes its start
            // time from the nth START and its result text from the nth SCORING. An END with no
            // matching START is skipped, and one with no matching SCORING keeps its result text.
            for (index in ends.indices) {
                // An END with a null tagName is skipped. Because the pairing goes by index,
                // skipping one does not shift the START or SCORING paired with later ENDs.
                if (ends[index].tagName != null && index < starts.size) {
                    ends[index].startTime = starts[index].utcTime
                    ends[index].endTime = ends[index].utcTime
                    // Seek-bar offsets are measured from the first track point. With
                    // tracks[0].utcTime = 1000, START at 6000 and END at 21000, the step spans
                    // seek-bar positions 5000 to 20000.
                    ends[index].seekBarStartTime = starts[index].utcTime - tracks[0].utcTime
                    ends[index].seekBarEndTime = ends[index].utcTime - tracks[0].utcTime
                    if (index < sportList.size) {
                        ends[index].metaData = sportList[index].metaData
                    }
                    eventList.add(ends[index])
                }
            }
            // The adapter is replaced only when at least one START and one END exist. Otherwise it
            // keeps its earlier items.
            mAdapter.setNewInstance(eventList)
        }

        //初始化seekbar锚点
        if(eventList.isNotEmpty()){
            // Same time units as the seek bar, whose max setSeekBarData sets to last minus first
            // utcTime, so anchors line up with seek positions.
            val totalLength = tracks[tracks.size - 1].utcTime - tracks[0].utcTime
            //初始化总长度并添加锚点
            binding.multiAnchorView.setTotalLength(totalLength.toInt())
            binding.multiAnchorView.setAnchorPoints(eventList.map { it.seekBarStartTime.toInt() })

            // The listener returns false, so the SeekBar still handles the touch and its normal
            // dragging is kept. This only adds a step tooltip on ACTION_DOWN.
            binding.actMapTracksSeekbar.setOnTouchListener(object : View.OnTouchListener {
                private val handler = android.os.Handler()
                private val runnable = Runnable {
                    binding.layoutSeekTip.visibility = View.INVISIBLE
                }

                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        val viewLocations = IntArray(2)
                        binding.actMapTracksSeekbar.getLocationOnScreen(viewLocations)
                        val touchX = event.rawX.toInt()
                        val touchY = viewLocations[1]

                        // 设置提示框文本
                        binding.tvSeekTip.text = ""
                        // Maps the touch to a progress value with the same scale as
                        // seekBarStartTime offsets, then snaps to any step that starts within 1500
                        // units of it. If several steps match, the last one in the list sets the
                        // text and the progress.
                        val progress = getProgressForTouchEvent(event)
                        for (bean in eventList) {
                            if (abs(progress - bean.seekBarStartTime) < 1500) {
                                binding.tvSeekTip.text = bean.tagName
                                binding.tvSeekTipTime.text =
                                    TimeUtils.computingTimeNew(bean.seekBarStartTime)
                                binding.actMapTracksSeekbar.progress = bean.seekBarStartTime.toInt()
                                showMistakeData(bean.metaData)
                            }
                        }

                        // 计算提示框位置
                        val seekTipLayoutParams = binding.layoutSeekTip.layoutParams as ConstraintLayout.LayoutParams
                        // Centres the tooltip horizontally on the touch's screen x and places its
                        // top at the seek bar's screen y.
                        seekTipLayoutParams.leftMargin = touchX - (binding.layoutSeekTip.width / 2)
                        seekTipLayoutParams.topMargin = touchY
                        binding.layoutSeekTip.layoutParams = seekTipLayoutParams

                        // 显示提示框
                        if (binding.tvSeekTip.text.isNotBlank()) {
                            binding.layoutSeekTip.visibility = View.VISIBLE
                        }

                        // 延迟隐藏提示框
                        handler.removeCallbacks(runnable)
                        handler.postDelayed(runnable, 1000)
                    }
                    return false
                }

                private fun getProgressForTouchEvent(event: MotionEvent): Int {
                    // Proportional mapping of the view-local x. For example, on a 1000 px wide bar
                    // with max 60000, a touch at x = 250 gives 15000.
                    return ((event.x / binding.actMapTracksSeekbar.width) * binding.actMapTracksSeekbar.max).toInt()
                }
            })
        }

        val metaDataList = mutableListOf<String>()
        // The step list is non-empty only when handleEvent produced events. Step 0 is then
        // selected with its metaData as the judging text. With no steps, the empty string hides
        // the result panel.
        if (mAdapter.data.isNotEmpty()) {
            for (index in mAdapter.data.indices)
                if (mExamRecordEntity!!.isFixedWing) {
                    metaDataList.add("")
                } else {
                    metaDataList.add(mAdapter.data[index].metaData ?: "")
                }
            val metaData = mAdapter.data[0].metaData
            selectItem(0, tracks, metaData)
        } else {
            selectItem(0, tracks, "")
        }
    }

    /**
     * Draws the field outline for the loaded record by uavField.fieldCode. Police fields branch
     * again on fieldSecondCode, and a null second code is drawn as the circle variant. Unmatched
     * codes draw nothing.
     */
    private fun showField() {
        //选定飞行场地后再绘制
        mExamRecordEntity?.run {
            when (uavField.fieldCode) {
                EnumFieldType.CIRCLE.type -> {
                    mMapControl.drawCircleField(
                        mLastDeviDist, mLastDeviDistPoint3, uavField.pointsForMap
                    )
                    mMapControl.rotation()
                }
                EnumFieldType.POLYGON.type -> {
                    mMapControl.drawPolygonField(
                        uavField.pointsForMap, uavField.deviDistValue, uavField.pointRangeValue
                    )
                }
                EnumFieldType.POLICE.type -> {
                    when (uavField.fieldSecondCode) {
                        EnumFieldSecondType.CIRCLE.type, null -> {
                            mMapControl.drawPoliceField(mLastDeviDist, uavField.pointsForMap)
                            mMapControl.rotation()
                        }
                        EnumFieldSecondType.CROSS.type -> {
                            // The cross, inverted-triangle and vertical-rectangle variants read
                            // pointsForMap[0] and [1], so they need at least two points.
                            mMapControl.setPoliceFieldCross(
                                uavField.pointsForMap,
                                uavField.centerPoint,
                                uavField.pointsForMap[0],
                                uavField.pointsForMap[1],
                                uavField.deviDistValue, uavField.pointRangeValue
                            )
                        }
                        EnumFieldSecondType.RHOMBUS.type -> {
                            // The rhombus and vertical-rhombus variants read pointsForMap[1] and
                            // [3], so they need at least four points.
                            mMapControl.setPoliceFieldRhombus(
                                uavField.pointsForMap,
                                uavField.centerPoint,
                                uavField.pointsForMap[1],
                                uavField.pointsForMap[3],
                                uavField.deviDistValue, uavField.pointRangeValue
                            )
                        }
                        EnumFieldSecondType.INVERTED_TRIANGLE.type -> {
                            mMapControl.setPoliceFieldInvertedTriangle(
                                uavField.pointsForMap,
                                uavField.centerPoint,
                                uavField.pointsForMap[0],
                                uavField.pointsForMap[1],
                                uavField.deviDistValue, uavField.pointRangeValue
                            )
                        }
                        EnumFieldSecondType.VERTICAL_RHOMBUS.type -> {
                            mMapControl.setPoliceFieldVerticalRhombus(
                                uavField.pointsForMap,
                                uavField.centerPoint,
                                uavField.pointsForMap[1],
                                uavField.pointsForMap[3],
                                uavField.deviDistValue,
                                uavField.pointRangeValue
                            )
                        }
                        EnumFieldSecondType.VERTICAL_RECTANGLE.type -> {
                            mMapControl.setPoliceFieldVerticalRectangle(
                                uavField.pointsForMap,
                                uavField.centerPoint,
                                uavField.pointsForMap[0],
                                uavField.pointsForMap[1],
                                uavField.deviDistValue,
                                uavField.pointRangeValue
                            )
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Fixed-wing tracks come from a single view-model call. On a non-"0" code the start-AI-scoring
     * button is shown and wired to this record.
     */
    private fun getExamTracksForFixWing(data: ExamRecordEntity) {
        LoadDialog.show(mContext)
        viewModel.getExamTracksForFixWing(data.id).observe(this) { result ->
            LoadDialog.dismiss(mContext)
            if (result.code == "0") {
                @Suppress("UNCHECKED_CAST")
                setSpinnerData(result.data as List<FlyTrackEntity.TracksBean>)
                binding.actMapTracksSeekbarLayout.visible()
            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
                binding.tvStartAiScore.visible()
                binding.tvStartAiScore.setOnClickListener {
                    startFixWingAIScore(data)
                }
            }
        }
    }

    /**
     * On success this hides the button, redraws the fixed-wing field, or zooms to the first field
     * point when there is no centre point, and loads the returned track through setSpinnerData.
     */
    private fun startFixWingAIScore(data: ExamRecordEntity) {
        viewModel.startFixWingAIScore(data.id).observe(this) { result ->
            if (result.code == "0") {
                binding.tvStartAiScore.gone()
                if (data.uavField.centerPoint != null) {
                    mMapControl.drawFixWingField(
                        data.uavField.pointsForMap,
                        data.uavField.centerPoint,
                        data.uavField.wideDistance
                    )
                } else {
                    mMapControl.zoomMap(18.0, data.uavField.pointsForMap[0])
                }
                @Suppress("UNCHECKED_CAST")
                setSpinnerData(result.data as List<FlyTrackEntity.TracksBean>)
            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
            }
        }
    }

    /**
     * Chooses the track source by isFixedWing and fills the header views. Fixed-wing records
     * without a centre point zoom to level 18 on pointsForMap[0], so that list must be non-empty.
     */
    private fun showRecordInfo(data: ExamRecordEntity?) {
        data ?: return
        if (data.isFixedWing) {
            if (data.uavField.centerPoint != null) {
                mMapControl.drawFixWingField(
                    data.uavField.pointsForMap,
                    data.uavField.centerPoint,
                    data.uavField.wideDistance
                )
            } else {
                mMapControl.zoomMap(18.0, data.uavField.pointsForMap[0])
            }
            getExamTracksForFixWing(data)
        } else {
            showField()
            getTrackData(data.id)
        }
        // Pass status drives the badge: pass == 1 shows the success image, and any other value
        // shows the failure image.
        binding.imgRight.setImageDrawable(
            ContextCompat.getDrawable(
                mContext,
                if (data.pass == 1) R.mipmap.exam_successful
                else R.mipmap.exam_failure
            )
        )
        sizeSpan = AbsoluteSizeSpan(10, true)
        colorSpan = ForegroundColorSpan(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_DBDBDB))
        binding.tvTypeJk.text = data.licenceName
        binding.tvStandard.text = data.standardName
        //场地
        binding.tvFieldName.text = data.uavField.name
        //飞机
        binding.tvDrone.text = data.device?.name ?: ""
        //学员
        binding.tvName.text = data.studentName
        //考官
        binding.tvCoach.text = data.examiner?.realName
        colorSpan = ForegroundColorSpan(
            ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_DBDBDB)
        )
        sizeSpan = AbsoluteSizeSpan(11, true)
        span =
            SpannableString(
                getString(
                    com.jalnevel.module.common.R.string.title_start_time,
                    data.flyStartTime.timestampToString(
                        "yyyy-MM-dd HH:mm:ss"
                    )
                )
            )
        // Grey and small styling is applied to the first four characters of the formatted
        // start-time string, and the rest keeps the TextView's default style.
        span!!.setSpan(colorSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        span!!.setSpan(sizeSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvStartTime.text = span

        span =
            SpannableString(
                getString(
                    com.jalnevel.module.common.R.string.title_end_time,
                    data.flyEndTime.timestampToString(
                        "yyyy-MM-dd HH:mm:ss"
                    )
                )
            )
        span!!.setSpan(colorSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        span!!.setSpan(sizeSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvEndTime.text = span

        span = SpannableString(getString(R.string.title_use_time) + TimeUtils.computingTime((data.flyEndTime - data.flyStartTime)))
        span!!.setSpan(colorSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        span!!.setSpan(sizeSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * 更新考试（轨迹）步骤选择视图
     * @param subjectTracks 步骤轨迹集合
     */
    private fun setSpinnerData(subjectTracks: List<FlyTrackEntity.TracksBean>?) {
        if (subjectTracks == null || subjectTracks.isEmpty()) return
        val subjectList = mutableListOf<String>()
        val stepResultList = mutableListOf<String>()
        val pointList = mutableListOf<Point>()
        // For every adapter item the same pointList object is filled again and stored under that
        // index. So with two steps and 100 points, both keys point at one list that holds 200
        // entries.
        for (index in mAdapter.data.indices) {
            val subject = mAdapter.data[index].tagName
            subjectList.add(subject)
            if (mExamRecordEntity!!.isFixedWing) {
                stepResultList.add("scoreTip")
            } else {
                stepResultList.add(
                    mAdapter.data[index].metaData ?: "metaData"
                )
            }
            if (subjectTracks.isNotEmpty()) {
                subjectTracks.forEach {
                    pointList.add(it.position)
                }
                mPointMap[index] = pointList
            }
        }
        // When there are no step items, as for fixed-wing records, the whole track is stored under
        // key 0 so that it still gets drawn.
        if (mAdapter.data.isEmpty()) {
            subjectTracks.forEach {
                pointList.add(it.position)
            }
            mPointMap[0] = pointList
        }
        // On the first streamed load this is the first time a track is drawn, because selectItem
        // ran from handleEvent while mPointMap was still empty.
        if (mPointMap.isNotEmpty()) {
            showDroneTrack(mPointMap[0])
        }
    }

    /**
     * 执行点击选定步骤操作
     * @param position 步骤轨迹选择界面的顺序
     * @param subjectTracks 步骤轨迹
     * @param mistakeString 步骤评判结果
     */
    private fun selectItem(
        position: Int,
        subjectTracks: List<FlyTrackEntity.TracksBean>,
        mistakeString: String
    ) {
        // Selecting a step resets playback state. The stopped countdown leaves
        // mRestOfCountDownTime at 0, so the next play starts over from the full duration.
        mCenterLat = 0.0
        mCenterLon = 0.0
        mMapControl.removeCircleAfterRotate15()
        showMistakeData(mistakeString)
        showDroneTrack(mPointMap[position])
        // 停止倒计时
        stopCountDownPlayTracks()
        mSpinnerIndex = position
        mPlaying = false
        binding.actMapTracksPrompt.text = ""
        // Sets the seek bar to the whole track, not to the selected step's range.
        setSeekBarData(subjectTracks, position)
    }

    /**
     * 开始根据选定区间数据进行回放轨迹动画
     * @param countDownTime 动画完整播放轨迹的经历时间
     */
    internal fun startCountDownPlayTracks(countDownTime: Long) {
        if (mTimer != null) {
            mTimer!!.cancel()
            mTimer = null
        }
        // Ticks every 1000 ms, writing the remaining time to the time label and to
        // mRestOfCountDownTime so that a pause can resume from it. onFinish clears the play state
        // and the button's selected flag.
        mTimer = object : CountDownTimer(countDownTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mRestOfCountDownTime = millisUntilFinished
                binding.actMapTracksSeekTime.text = TimeUtils.computingTimeNew(millisUntilFinished)
            }

            override fun onFinish() {
                mRestOfCountDownTime = 0
                mPlaying = false
                binding.actMapTracksStartOrStop.isSelected = false
            }
        }.start()
    }

    /**
     * 停止轨迹回放
     */
    private fun stopCountDownPlayTracks() {
        mTimer?.cancel()
        mTimer = null
        mRestOfCountDownTime = 0
    }

    /**
     * 维护SeekBar滚动条
     * @param tracksBeans 选定轨迹步骤的轨迹数据
     */
    private fun setSeekBarData(
        tracksBeans: List<FlyTrackEntity.TracksBean>,
        spinnerPosition: Int
    ) {
        // Needs a non-empty list. The total is last minus first utcTime, for example 5000 to 65000
        // gives 60000, which is shown in both labels and used as the max.
        val seekBarStartTime = tracksBeans[0].utcTime
        val seekBarEndTime = tracksBeans[tracksBeans.size - 1].utcTime
        val totalTime = seekBarEndTime - seekBarStartTime
        binding.actMapTracksSeekTime.text = TimeUtils.computingTimeNew(totalTime)
        binding.actMapTracksTotalTime.text = TimeUtils.computingTimeNew(totalTime)
        mTotalTime = totalTime
        // The no-op listener replaces any listener set earlier on this seek bar.
        binding.actMapTracksSeekbar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.actMapTracksSeekbar.max = totalTime.toInt()
        // Progress starts at the end of the bar, matching a countdown that has not started.
        binding.actMapTracksSeekbar.progress = totalTime.toInt()
        binding.actMapTracksStartOrStop.isSelected = false
    }

    /**
     * 更新（考试）步骤评判结果
     * @param tracksBeans 当前的考试轨迹
     */
    internal fun setStep(tracksBeans: FlyTrackEntity.TracksBean) {
        if (mAdapter.data.isNotEmpty()) {
            var chooseIndex: Int = -1
            for ((i, item) in mAdapter.data.withIndex()) {
                if (item.isChecked) {
                    chooseIndex = i
                    break
                }
            }
            for (item in mAdapter.data) {
                if (tracksBeans.utcTime >= item.startTime && tracksBeans.utcTime <= item.endTime) {
                    showMistakeData(item.metaData ?: "")
                    item.isChecked = true
                } else {
                    item.isChecked = false
                }
            }
            var newChooseIndex = -1
            for ((i, item) in mAdapter.data.withIndex()) {
                if (item.isChecked) {
                    newChooseIndex = i
                    break
                }
            }
            if (chooseIndex != newChooseIndex) {
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Same drawing as showDroneTrack, but the old line is cleared only when backDrawLine is true.
     * Otherwise the new segment is added on top of what is already drawn.
     */
    internal fun showDroneTrackNew(
        list: List<Point>?,
        backDrawLine: Boolean
    ) {
        if (list == null || list.isEmpty()) return
        if (backDrawLine) {
            mMapControl.clearDroneLine()
        }
        mMapControl.drawDroneLine(list, com.jalnevel.module.common.R.color.color_1AFA29, true)
    }

    /**
     * 更新（动作）详细数据信息（label+数据）
     * @param tracksBean 单组的考试轨迹数据
     * @param spinnerPosition 步骤轨迹选择界面的顺序
     */
    internal fun showDataInfo(tracksBean: FlyTrackEntity.TracksBean, spinnerPosition: Int) {
        val additionMsg = getAdditionMsg(tracksBean.addition) ?: return
        if (mPlaying) {
            // 点击考试项目播放轨迹时，播放对应的考试项目
            if (spinnerPosition == mSpinnerIndex) {
                val mistakeString = additionMsg.result
                val playVoice = !additionMsg.isPlayVoiceComplete
                playWarningSoundForTrack(mistakeString, playVoice)
                binding.actMapTracksPrompt.text = additionMsg.result
            }
        }
        sizeSpan = AbsoluteSizeSpan(11, true)
        colorSpan = ForegroundColorSpan(
            ContextCompat.getColor(
                mContext,
                com.jalnevel.module.common.R.color.color_DCDCDC
            )
        )
        span = SpannableString(getString(R.string.title_lon, tracksBean.lon.toString()))
        // Each label gets grey, smaller styling over a fixed count of leading characters, 2 to 5
        // depending on the string, matching each label's prefix length.
        span!!.setSpan(colorSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        span!!.setSpan(sizeSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvLon.text = span

        span = SpannableString(getString(R.string.title_lat, tracksBean.lat.toString()))
        span!!.setSpan(colorSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        span!!.setSpan(sizeSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvLat.text = span

        span = SpannableString(
            getString(
                R.string.title_height,
                DoubleUtil.retainDecimalPoint(tracksBean.height)
            )
        )
        span!!.setSpan(colorSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        span!!.setSpan(sizeSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvAlt.text = span

        span = SpannableString(
            getString(
                R.string.title_altitude_height,
                DoubleUtil.retainDecimalPoint(tracksBean.altitude)
            )
        )
        span!!.setSpan(colorSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        span!!.setSpan(sizeSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvHaiba.text = span
        span = SpannableString(
            getString(
                R.string.title_speed,
                DoubleUtil.retainDecimalPoint(tracksBean.groundSpeed)
            )
        )
        span!!.setSpan(colorSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        span!!.setSpan(sizeSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvGroundSpeed.text = span
        span = SpannableString(
            getString(
                R.string.title_speed5,
                DoubleUtil.retainDecimalPoint(tracksBean.tanSpeed)
            )
        )
        span!!.setSpan(colorSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        span!!.setSpan(sizeSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvTanSpeed.text = span
        span = SpannableString(
            getString(
                R.string.title_heading_angle_dev,
                additionMsg.headingDeviation.toString()
            )
        )
        span!!.setSpan(colorSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        span!!.setSpan(sizeSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvHangxiang.text = span

        span = SpannableString(
            getString(
                R.string.title_height_dev,
                additionMsg.heightDeviation.toString()
            )
        )
        span!!.setSpan(colorSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        span!!.setSpan(sizeSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvGaodu.text = span
        span = SpannableString(
            getString(
                R.string.title_location_dev,
                additionMsg.distanceDeviation.toString()
            )
        )
        span!!.setSpan(colorSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        span!!.setSpan(sizeSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvWeizhi.text = span

        span = SpannableString(
            getString(
                R.string.title_hangxiang,
                tracksBean.heading.toString()
            )
        )
        span!!.setSpan(colorSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        span!!.setSpan(sizeSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvHangxiangTopForPractice.text = span

        span = SpannableString(
            getString(
                R.string.title_dianya,
                DoubleUtil.retainDecimalPoint(tracksBean.voltage)
            )
        )
        span!!.setSpan(colorSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        span!!.setSpan(sizeSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvDianya.text = span
        span = SpannableString(
            getString(
                R.string.title_gps_star,
                tracksBean.gpsNumber.toString()
            )
        )
        span!!.setSpan(colorSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        span!!.setSpan(sizeSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvGpsStar.text = span
        span = SpannableString(
            getString(
                R.string.title_locate_type,
                tracksBean.gpsFixTypeStr
            )
        )
        span!!.setSpan(colorSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        span!!.setSpan(sizeSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvGpsType.text = span
        span = SpannableString(
            getString(
                R.string.title_angular_speed,
                DoubleUtil.retainDecimalPoint(tracksBean.angleVelocity)
            )
        )
        span!!.setSpan(colorSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        span!!.setSpan(sizeSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvAngularSpeed.text = span

        showMistakeLogAndTag(additionMsg)
    }

    /**
     * Error tags are those whose resultCode is not 1. Markers are added again only when their
     * count differs from mLastMistakeTagSize. The size is recorded whenever the map control
     * reports that a marker was added.
     */
    private fun showMistakeLogAndTag(droneMsg: OperatingDroneMsg) {
        droneMsg.mistakeTags ?: return
        val errorTagList =
            droneMsg.mistakeTags.filter { x -> x.resultCode != 1 }
        if (errorTagList.isNotEmpty()) {
            if (mLastMistakeTagSize != errorTagList.size) {
                for (index in errorTagList.indices) {
                    val refreshPoint = mMapControl.addDronePoint_ErrorPoint(
                        errorTagList[index].tag.toString(),
                        LatLng(
                            errorTagList[index].lat,
                            errorTagList[index].lng
                        )
                    )
                    if (refreshPoint) {
                        mLastMistakeTagSize = errorTagList.size
                    }
                }
            }
        }
    }

    /**
     * Unlike showDroneTrackNew, this always clears the previous line first, so only this list
     * stays drawn.
     */
    private fun showDroneTrack(list: List<Point>?) {
        if (list == null || list.isEmpty()) return
        mMapControl.clearDroneLine()
        mMapControl.drawDroneLine(list, com.jalnevel.module.common.R.color.color_1AFA29, true)
    }

    /**
     * 显示步骤评判结果
     * @param s 评判结果，非固定翼时以逗号分隔
     */
    private fun showMistakeData(s: String) {
        binding.tvExamMsg.text = ""
        if (s.isBlank()) {
            binding.tvExamMsg.gone()
        } else {
            if (mExamRecordEntity!!.isFixedWing) {
                // Fixed-wing results are shown whole, inside a fixed heading and footer, with the
                // first five characters styled.
                span = SpannableString("评判结果：\n" + s + "\n--总得分")
                sizeSpan = AbsoluteSizeSpan(13, true)
                colorSpan = ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_368DFB))
                span!!.setSpan(sizeSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                span!!.setSpan(colorSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                // Non-fixed-wing results are numbered per comma-separated part. For example,
                // "a,b,c" becomes "1. a", "2. b" and "3. c" on separate lines under the
                // step-result title.
                val ss = s.split(Regex(",")).toTypedArray()
                if (ss.isEmpty()) return
                val list = listOf(*ss)
                var s1 = ""
                if (list.isNotEmpty()) {
                    for (i in list.indices) {
                        s1 = if (i != list.size - 1) {
                            s1 + (i + 1) + ". " + list[i] + "\n"
                        } else {
                            s1 + (i + 1) + ". " + list[i]
                        }
                    }
                    span = SpannableString(getString(R.string.title_step_result) + "\n" + s1)
                    sizeSpan = AbsoluteSizeSpan(11, true)
                    colorSpan = ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_368DFB))
                    // The styled range depends on the item count's digit length plus 4. For
                    // example, 3 items style the first 5 characters and 12 items style the first
                    // 6.
                    span!!.setSpan(sizeSpan, 0, list.size.toString().length + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    span!!.setSpan(colorSpan, 0, list.size.toString().length + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            binding.tvExamMsg.text = span
            binding.tvExamMsg.visible()
        }
    }

    /**
     * An empty or null addition gives null. Otherwise the text is parsed with Gson as an
     * OperatingDroneMsg.
     */
    private fun getAdditionMsg(text: String): OperatingDroneMsg? {
        return if (TextUtils.isEmpty(text)) null else GsonUtils.toObject(
            text,
            OperatingDroneMsg::class.java
        ) as OperatingDroneMsg
    }


    /**
     * Mapbox MapView has to receive each activity lifecycle callback, so each override forwards to
     * it after calling super.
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
        // Cancelling here stops onTick and onFinish from touching views after the activity is
        // destroyed.
        mTimer?.cancel()
        mTimer = null
    }

    override fun initListener() {
        super.initListener()
        binding.imgBack.setOnClickListener(this)
        binding.actMapTracksStartOrStop.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v === binding.imgBack) {
            onBackPressed()
        } else if (v === binding.actMapTracksStartOrStop) {
            // The button's selected flag doubles as the playing indicator: not selected starts or
            // resumes playback, and selected pauses it. The flag is flipped after either branch.
            if (!binding.actMapTracksStartOrStop.isSelected) {
                continuePlay()
            } else {
                //如果正在播放轨迹，点击暂停时停止倒计时
                mPlaying = false
                // Pausing only cancels the timer, so mRestOfCountDownTime keeps the last tick's
                // value and the next play resumes from it.
                mTimer?.cancel()
            }
            binding.actMapTracksStartOrStop.isSelected = !binding.actMapTracksStartOrStop.isSelected
        }
    }

    private fun continuePlay() {
        mPlaying = true
        // A zero remainder means playback finished or was reset. Error markers are cleared so that
        // showMistakeLogAndTag redraws them from the start of the replay.
        if (mRestOfCountDownTime != 0L) {
            startCountDownPlayTracks(mRestOfCountDownTime)
        } else {
            // 如果SeekBar滚动到最后一位再播放，则SeekBar从头开始滚动
            //清除上次更新的错误信息
            clearLastErrorPoint()
            startCountDownPlayTracks(mTotalTime)
        }
    }

    internal fun clearLastErrorPoint() {
        mLastMistakeTagSize = 0
        mMapControl.removeMarker_ErrorPoint()
    }

    internal fun refreshMapDelay() {
        // Runs in lifecycleScope, so the delayed zoom refresh is dropped if the activity is
        // destroyed within the one-second wait.
        lifecycleScope.launch {
            delay(1000)
            mMapControl.refreshMapZoom()
        }
    }

    class SpinnerViewHolder {
        var tvSubject: TextView? = null
    }

    companion object {
        private const val TAG = "ExamTracksActivity"
    }
}
