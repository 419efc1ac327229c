/*
 * Replays a recorded practice flight on a map so it can be reviewed. Once the map reports it has
 * loaded, the record details are fetched. From them the field is drawn, the result header is
 * filled and the track stream is requested. The stream is parsed into points, the full line is
 * drawn, and a DrawTrackTimer is built that replays the points against a seek bar. The play
 * button, the seek bar and the step list all drive replay through startCountDownPlayTracks. They
 * share mTrackBeanList, mTotalTime, mRestOfCountDownTime and mLastPointCount, so the detail load
 * must finish before the track load, and the track load must finish before any replay.
 */
package com.jalnevel.module.fly.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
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
import com.jalnevel.module.common.bean.EnumStudentFlyMode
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
import com.jalnevel.module.fly.bean.FlyTrackEntity
import com.jalnevel.module.fly.bean.OperatingDroneMsg
import com.jalnevel.module.fly.databinding.ActivityMapTracksBinding
import com.jalnevel.module.fly.map.DrawTrackTimer
import com.jalnevel.module.fly.map.MapBoxControl
import com.jalnevel.module.fly.utils.toMapBoxLatLng
import com.jalnevel.module.fly.viewmodel.FlyViewModel
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.common.bean.PracticeRecordEntity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.math.abs

/**
 *@Description 飞行轨迹回顾
 */
class PracticeTracksActivity : BaseBDSpeechActivity<ActivityMapTracksBinding>() {
    /**
     * The record id comes from the launch intent. Because it is lazy, it is first read when the
     * map-loaded event arrives, and the `!!` throws at that point if the extra is missing.
     */
    private val mRecordId: String by lazy { intent.getStringExtra(ID)!! }
    /**
     * When true, the device shows its sn instead of its name, and the student and coach rows are
     * hidden in showRecordInfo.
     */
    private val mFreeFly: Boolean by lazy { intent.getBooleanExtra(FREE_FLY, false) }

    /**
     * The view model is scoped to this activity through ViewModelProvider and is created on first
     * use.
     */
    private val viewModel: FlyViewModel by lazy {
        ViewModelProvider(this)[FlyViewModel::class.java]
    }

    /**
     * Created in init, so it must not be touched before init has run.
     */
    private lateinit var mMapControl: MapBoxControl
    /**
     * The last point count reported by a timer's progress callback. It is handed to every new
     * DrawTrackTimer so drawing resumes from that count after a seek.
     */
    private var mLastPointCount = 0
    /**
     * The size of the error-tag list last drawn on the map. showMistakeLogAndTag redraws only when
     * the size changes, and clearLastErrorPoint resets it to 0 so the next list is always drawn.
     */
    private var mLastMistakeTagSize = 0

    // Remaining playback time, used to resume the track after pausing or seeking
    private var mRestOfCountDownTime = 0L

    /**
     * The last point's utcTime minus the first point's, so it uses the same units as utcTime.
     * Seek-bar progress is compared against it in those units.
     */
    private var mTotalTime = 0L

    /**
     * At most one timer is kept. startCountDownPlayTracks cancels the current timer before it
     * builds a replacement.
     */
    private var mDrawTrackTimer: DrawTrackTimer? = null
    /**
     * The last announced result text, kept so that the same result on consecutive points is spoken
     * only once.
     */
    private var mResult = ""
    /**
     * Set in getFlyRecordDetail before getTrackData is called, so the track callbacks and
     * showDataInfo can read it safely.
     */
    private lateinit var mEntity: PracticeRecordEntity

    /**
     * The spinner position last selected by the user.
     */
    private var mSpinnerIndex = 0
    /**
     * The full parsed track, set in setTrackData2. It stays null until a non-empty stream has
     * arrived, and while it is null the play button does nothing.
     */
    private var mTrackBeanList: List<FlyTrackEntity.TracksBean>? = null
    /**
     * The police sub-field currently drawn. Replay redraws the field only when a point reports a
     * different value.
     */
    private var mFieldSecondCode: String? = null
    /**
     * Filled from the first point of the selected fixed wing track.
     */
    private var mFixWingCenter: LatLng? = null
    private lateinit var mAdapter: TrackStepAdapter

    /**
     * The map positions of all track points, in stream order. It is used to draw the complete line
     * once.
     */
    private var mTrackPointList: MutableList<Point>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // MapView needs its own onCreate forwarded with the saved state before any map call is
        // made.
        binding.mapView.onCreate(savedInstanceState)
        // No title is passed, and both flags are true. The event bus registration is needed to
        // receive MAP_LOADED in onMessageEvent.
        init(null, true, true)
    }

    /**
     * Builds the map control, hides the message panel until there is text for it, and wires the
     * step list. Clicking a step seeks the replay to that step's start.
     */
    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        mMapControl = MapBoxControl()
        mMapControl.init(this, binding.mapView)

        // The message panel stays hidden until showMistakeData has non-empty text to show.
        binding.layoutExamMsg.gone()
        binding.tvExamMsg.gone()
        mAdapter = TrackStepAdapter(mContext)
        binding.recyclerStep.layoutManager = LinearLayoutManager(this)
        binding.recyclerStep.addItemDecoration(
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        )
        binding.recyclerStep.adapter = mAdapter
        // The click handler clears the drawn line and the old error points, shows the mistake tags
        // stored on the step's first point, and then moves the replay to that step.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mMapControl.clearDroneLine()
            clearLastErrorPoint()
            val itemData = adapter.data[position] as FlyTrackEntity.TracksBean.EventBean
            // The track point is matched by exact utcTime equality with the step's startTime. If
            // no point has that exact time, no tags are shown.
            val first = mTrackBeanList!!.firstOrNull { it.utcTime == itemData.startTime }
            val addition = first?.addition
            if (!addition.isNullOrBlank()) {
                val droneMsg = getAdditionMsg(addition)
                if (null != droneMsg) {
                    showMistakeLogAndTag(droneMsg)
                }
            }

            // The running replay is stopped before the remaining time is reset.
            mDrawTrackTimer?.cancel()
            // The remaining time is counted from the step start to the last point. For example,
            // with a last utcTime of 61000 and a step start of 21000, replay resumes with 40000
            // left.
            mRestOfCountDownTime = mTrackBeanList!!.last().utcTime - itemData.startTime
            // The seek bar moves to the step's offset from the first point, for example 20000 when
            // the first point is at 1000.
            mDrawTrackTimer?.setSeekbarProgress(itemData.seekBarStartTime)
            // A selected button means the replay is playing, so playback only continues here if it
            // was already running. Otherwise the new position is just stored for the next press of
            // play.
            if (binding.actMapTracksStartOrStop.isSelected) {
                continuePlay()
            }
            showMistakeData(itemData.metaData, getString(R.string.title_step_result))
            // Exactly one step is marked checked: the clicked one.
            for ((i, step) in mAdapter.data.withIndex()) {
                step.isChecked = position == i
            }
            adapter.notifyDataSetChanged()
            refreshMapDelay()
        }
    }


    /**
     * Shows a loading dialog and observes the detail result. A code of "0" counts as success. The
     * dialog is dismissed on every result, including one whose data is null, and in that case
     * nothing else loads.
     */
    private fun getFlyRecordDetail(id: String) {
        LoadDialog.show(this)
        viewModel.getFlyRecordDetail(id).observe(this) {
            LoadDialog.dismiss(this)
            if (it.code == "0") {
                it.data?.let { data ->
                    mEntity = data
                    setField()
                    showRecordInfo(data)
                    // The track is requested with the id carried in the response, not with the
                    // intent's id.
                    getTrackData(data.id!!)
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     * Downloads the raw track stream and parses it by hand instead of through a typed response. It
     * then builds the step list or the overall result, and finally the replay.
     */
    private fun getTrackData(id: String) {
        val call =  viewModel.getTrackData(id)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (!response.isSuccessful) {
                    ToastUtil.showToast("stream response is error")
                    return
                }

                val body = response.body() ?: return
                // Reads the whole body into one string before splitting it.
                val byteStream = body.string()
                // The body holds several JSON HttpResult chunks separated by this exact delimiter.
                // Their lists are joined in stream order, so chunks of 100 and 50 points give 150
                // points.
                val split = byteStream.split("\t\n\r\n")
                val resultTrackList = ArrayList<FlyTrackEntity.TracksBean>()
                split.filter { it.isBlank().not() }.forEach {
                    val httpResultType =
                        object : TypeToken<HttpResult<List<FlyTrackEntity.TracksBean>>>() {}.type
                    val result: HttpResult<List<FlyTrackEntity.TracksBean>> =
                        GsonUtils.toObject(it, httpResultType)
                    // A chunk with a code other than "0" only shows its message. The points from
                    // the other chunks are still kept.
                    if (result.code == "0") {
                        val tracksBeanList =  result.data as List<FlyTrackEntity.TracksBean>
                        resultTrackList.addAll(tracksBeanList)
                    } else {
                        ToastUtil.showToast(result.msg)
                    }
                }

                // With no points, nothing is drawn and mTrackBeanList stays null, so the play
                // button has no effect.
                if (resultTrackList.isEmpty()) {
                    return
                }
                // A segmented record gets a per-step list. Any other record shows its single
                // scoreTip under the practice result title.
                if (mEntity.segmented) {
                    handleEvent(resultTrackList)
                } else {
                    showMistakeData(mEntity.scoreTip?:"", getString(R.string.title_practice_result))
                }

                // This must follow handleEvent, because handleEvent uses the same list and
                // rewrites its END events before the replay reads them.
                setTrackData2(resultTrackList)

            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // A transport failure only shows its message. No replay is built.
                ToastUtil.showToast(t.message)
            }
        })
    }

    // Builds the step list from the START / END / SCORING events of the track
    private fun handleEvent(tracks: List<FlyTrackEntity.TracksBean>) {
        // Only points that carry events take part. Each of the three lists keeps the matching
        // points in track order.
        val filterList = tracks.filter { it.eventList != null }
        val startList = filterList.filter {  tracksBean ->  tracksBean.eventList.any { it.eventType == "START" } }
        val endList = filterList.filter {  tracksBean ->  tracksBean.eventList.any { it.eventType == "END" } }
        val scoreList = filterList.filter {  tracksBean ->  tracksBean.eventList.any { it.eventType == "SCORING" } }
        // Only the first matching event is taken from each point, so a point holding two START
        // events contributes one.
        val startTimeList =  startList.map { startBean ->  startBean.eventList.first{bean -> bean.eventType == "START" }  }
        val endTimeList =  endList.map { endBean ->  endBean.eventList.first{bean -> bean.eventType == "END" }  }
        val scoreStateList =  scoreList.map { scoreBean ->  scoreBean.eventList.first{bean -> bean.eventType == "SCORING" }  }

        val stepList = mutableListOf<FlyTrackEntity.TracksBean.EventBean>()
        if (endTimeList.isNotEmpty() && startTimeList.isNotEmpty()) {
            // Pairs the i-th END with the i-th START and the i-th SCORING by position. The three
            // lists must therefore be in the same order; an END with no START at its position is
            // skipped.
            for (i in endTimeList.indices) {
                if (i >= startTimeList.size || endTimeList[i].tagName == null || startTimeList[i] == null) {
                    continue
                }
                // The END event object itself is changed to describe the step. For example, with
                // the first point at 1000, START at 21000 and END at 41000, the step gets
                // startTime 21000, endTime 41000, seekBarStartTime 20000 and seekBarEndTime 40000.
                endTimeList[i].startTime = startTimeList[i].utcTime
                endTimeList[i].endTime = endTimeList[i].utcTime
                endTimeList[i].seekBarStartTime = startTimeList[i].utcTime - tracks[0].utcTime
                endTimeList[i].seekBarEndTime =  endTimeList[i].utcTime - tracks[0].utcTime
                // The i-th SCORING event supplies the step's result text. If there is no SCORING
                // at that position, metaData keeps whatever the END event already had.
                if (i < scoreStateList.size && scoreStateList[i] != null) {
                    endTimeList[i].metaData = scoreStateList[i].metaData
                }
                stepList.add(endTimeList[i])
            }
            // The adapter data is replaced only when both START and END events exist. Otherwise
            // the list keeps its earlier contents.
            mAdapter.setNewInstance(stepList)
        }

        if (stepList.isNotEmpty()) {
            val startDataTime = tracks[0].utcTime
            val endDataTime = tracks[tracks.size - 1].utcTime
            val totalTime = endDataTime - startDataTime

            // The anchor view uses the same scale as the seek bar, with one anchor at each step
            // start offset.
            binding.multiAnchorView.setTotalLength(totalTime.toInt())
            binding.multiAnchorView.setAnchorPoints(stepList.map {
                it.seekBarStartTime.toInt()
            })

            // Shows the name of the nearest step when the seek bar is touched
            binding.actMapTracksSeekbar.setOnTouchListener(object : View.OnTouchListener {
                // The handler and runnable are created once per listener, so each touch can cancel
                // the pending hide before it posts a new one.
                private val handler = Handler()
                private val runnable = Runnable {
                    binding.layoutSeekTip.visibility = View.INVISIBLE
                }

                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    // Only the first touch is handled. Returning false lets the seek bar still
                    // receive the event and drag normally.
                    if (event.action != MotionEvent.ACTION_DOWN) {
                        return false
                    }

                    val location = IntArray(2)
                    binding.actMapTracksSeekbar.getLocationOnScreen(location)
                    val x: Int = event.rawX.toInt()
                    // The tip is placed at the touch's screen x and at the seek bar's screen y,
                    // both taken as layout margins.
                    val y: Int = location[1]
                    binding.tvSeekTip.text = ""
                    // Example: with max 60000 and a width of 600 px, a touch at x 210 maps to
                    // 21000. A step starting at 20000 is 1000 away, so it matches.
                    val progress = getProgressForTouchEvent(event).toLong()
                    stepList.forEach {
                        // Steps within 1500 units of the touch match. When several match, each one
                        // overwrites the text, progress and panel, so the last match in list order
                        // wins.
                        if (abs(progress - it.seekBarStartTime) < 1500) {
                            binding.tvSeekTip.text = it.tagName
                            binding.tvSeekTipTime.text = TimeUtils.computingTimeNew(it.seekBarStartTime)
                            // The seek bar snaps to the matched step's start.
                            binding.actMapTracksSeekbar.progress = it.seekBarStartTime.toInt()
                            showMistakeData(it.metaData, getString(R.string.title_step_result))
                        }
                    }

                    val params = binding.layoutSeekTip.layoutParams as ConstraintLayout.LayoutParams
                    params.leftMargin = x - binding.layoutSeekTip.width / 2
                    params.topMargin = y

                    binding.layoutSeekTip.layoutParams = params
                    // The tip becomes visible only if some step matched. Either way, it is hidden
                    // again by the posted runnable.
                    if (binding.tvSeekTip.text.isNotBlank()) {
                        binding.layoutSeekTip.visibility = View.VISIBLE
                    }

                    // Hide the tip again after one second
                    handler.removeCallbacks(runnable)
                    handler.postDelayed(runnable, 1000)
                    return false
                }

                private fun getProgressForTouchEvent(event: MotionEvent): Int {
                    // Maps the touch x within the view linearly onto 0..max.
                    return (event.x / binding.actMapTracksSeekbar.width * binding.actMapTracksSeekbar.max).toInt()
                }
            })
        }
    }

    /**
     * A success with a non-empty list swaps the result image for the spinner and labels the items
     * by subject. An empty list leaves the view unchanged.
     */
    private fun getFixedWingList() {
        viewModel.getFixedWingList(mEntity.id ?: "").observe(this) {
            if (it.code == "0") {
                // A success code with null data throws here.
                it.data!!.let { list ->
                    if (list.isNullOrEmpty()) {
                        return@observe
                    }
                    binding.imgRight.gone()
                    binding.actMapTracksSpinnerLayout.visible()
                    setSpinnerData(list, 0)
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }


    /**
     * Keeps the first point of the chosen fixed wing track. Reading tracks[0] requires the track
     * list to be non-empty.
     */
    private fun getTrackDataForFixWing(id: String) {
        viewModel.getFixedWingTracks(id).observe(this) {
            if (it.code == "0") {
                val resultTrackList = it.data!!
                mFixWingCenter =
                    LatLng(resultTrackList.tracks[0].lat, resultTrackList.tracks[0].lon)
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }


    /**
     * The caller guarantees that tracks is non-empty. The method stores the track and its
     * duration, draws the full line, and builds an initial timer with a seek-bar callback. It
     * leaves the button unselected, meaning paused.
     */
    private fun setTrackData2(tracks: List<FlyTrackEntity.TracksBean>) {
        val type = mEntity.uavField?.fieldCode == EnumFieldType.FIX_WING.type
        mTrackBeanList =  tracks.toMutableList()
        val startDataTime: Long = tracks[0].utcTime
        val endDataTime = tracks[tracks.size - 1].utcTime
        // Example: utcTimes from 1000 to 61000 give a total of 60000.
        val totalTime = endDataTime - startDataTime
        mTotalTime = totalTime
        tracks.let {
            if (it.isNotEmpty()) {
                mTrackPointList = ArrayList()
                for (i in it.indices) {
                    mTrackPointList?.add(it[i].position)
                }
                // The panel shows the final point's data. Sound and police field switching are
                // off, so opening the screen neither speaks nor redraws the field.
                showDataInfo(it[it.size - 1], playWarningSound = false, switchPoliceField = false)
                showDroneTrack(mTrackPointList)
                // This first timer gets the full duration and no countdown callback, and no
                // start() is called here. It is only needed to set up the seek bar until play or a
                // seek replaces it.
                mDrawTrackTimer = DrawTrackTimer(
                    mMapControl, it, binding.actMapTracksStartOrStop,
                    binding.actMapTracksSeekbar, binding.actMapTracksSeekTime,
                    binding.actMapTracksTotalTime, mTotalTime, null
                )
                mDrawTrackTimer!!.setSeekBarData(object : DrawTrackTimer.SeekBarCallBack {
                    // After a seek, the remaining time is the total minus the new progress. For
                    // example, a total of 60000 with progress 15000 replays the last 45000. Error
                    // points are kept only when the seek lands exactly at the start.
                    override fun onProgressChange(currentProgress: Long, lastPointNum: Int) {
                        // Hide the error points left over from the previous position
                        if (mTotalTime - currentProgress != 0L) {
                            clearLastErrorPoint()
                        }
                        startCountDownPlayTracks(mTotalTime - currentProgress)
                        refreshMapDelay()
                    }

                    override fun onProgressBack() {}
                }, true, mLastPointCount)
                binding.actMapTracksSeekbarLayout.visible()
                binding.actMapTracksStartOrStop.isSelected = false
                refreshMapDelay()
            }
        }
    }

    /**
     * These span fields are shared by every panel writer. Each writer assigns them again just
     * before use.
     */
    private lateinit var sizeSpan: AbsoluteSizeSpan
    private lateinit var colorSpan: ForegroundColorSpan
    private lateinit var span: SpannableString
    /**
     * Fills the result header and the record info rows. hasError takes priority over evaluateType.
     * Type 1 shows a colored score, and type 2 shows only a pass or fail image.
     */
    private fun showRecordInfo(data: PracticeRecordEntity?) {
        if (data == null) {
            return
        }
        if (data.hasError == 1) {
            binding.imgRight.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext, R.mipmap.img_unusual_data
                )
            )
            binding.tvUavOfflineUnusual.visible()
        } else if (data.evaluateType == 1) {
            binding.imgRight.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    if (data.pass == 1) R.mipmap.practice_successful_empty else R.mipmap.practice_failure_empty
                )
            )
            // The score is green when passed and red otherwise.
            binding.tvScore.text = data.score.toString()
            if (data.pass == 1) {
                binding.tvScore.setTextColor(
                    ContextCompat.getColor(
                        mContext, com.jalnevel.module.common.R.color.color_44BA57
                    )
                )
            } else {
                binding.tvScore.setTextColor(
                    ContextCompat.getColor(
                        mContext, com.jalnevel.module.common.R.color.color_D92121
                    )
                )
            }
        } else if (data.evaluateType == 2) {
            binding.imgRight.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    if (data.pass == 1) R.mipmap.practice_successful else R.mipmap.practice_failure
                )
            )
        }

        sizeSpan = AbsoluteSizeSpan(10, true)
        colorSpan = ForegroundColorSpan(
            ContextCompat.getColor(
                mContext, com.jalnevel.module.common.R.color.color_DBDBDB
            )
        )
        binding.tvTypeJk.text = data.licenceName
        binding.tvStandard.text = data.standardName
        binding.tvFieldName.text = data.uavField?.name
        // Free flights show the device sn. Other flights show the device name, and an empty text
        // when either value is missing.
        binding.tvDrone.text = if (mFreeFly) data.device?.sn ?: "" else data.device?.name ?: ""
        // When the business type is FLY_ONESELF and roleCode is 1, the student row shows "-" and
        // the student's name moves to the coach row.
        binding.tvName.text =
            if (data.businessType == EnumStudentFlyMode.FLY_ONESELF.code && data.roleCode == 1) {
                "-"
            } else {
                data.studentName
            }
        if (mFreeFly) {
            binding.layoutStudent.gone()
        }

        binding.tvCoach.text =
            if (data.businessType == EnumStudentFlyMode.FLY_ONESELF.code && data.roleCode == 1) {
                data.studentName
            } else {
                data.examiner?.realName
            }
        if (mFreeFly) {
            binding.layoutCoach.gone()
        }


        colorSpan = ForegroundColorSpan(
            ContextCompat.getColor(
                mContext, com.jalnevel.module.common.R.color.color_DBDBDB
            )
        )
        sizeSpan = AbsoluteSizeSpan(11, true)
        // The time is formatted into the resource string. The first four characters then get the
        // color and size. setSpan throws if the formatted text is shorter than the styled range.
        span = SpannableString(
            getString(
                com.jalnevel.module.common.R.string.title_start_time,
                data.flyStartTime.timestampToString("yyyy-MM-dd HH:mm:ss")
            )
        )
        // The color span is inclusive at its end, while the size span is exclusive at both ends.
        span.setSpan(colorSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        span.setSpan(sizeSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvStartTime.text = span
        // The end time reuses the same span objects with the same four-character range.
        span = SpannableString(
            getString(
                com.jalnevel.module.common.R.string.title_end_time,
                data.flyEndTime.timestampToString("yyyy-MM-dd HH:mm:ss")
            )
        )
        span.setSpan(colorSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        span.setSpan(sizeSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvEndTime.text = span
    }

    // Fills the spinner with the fixed wing track segments
    private fun setSpinnerData(
        subjectTracks: List<FlyTrackEntity>,
        type: Int = -1
    ) {
        // An empty list leaves the spinner untouched.
        if (subjectTracks.isEmpty()) {
            return
        }
        // Type 0 labels an item with its subject name and a 1-based index. Type 1 labels it with
        // the start and end index and a 1-based index. For any other type, ids are still collected
        // but no labels are added, so the count is 0 and the spinner is empty.
        val adapterSpinnerData: MutableList<String> = ArrayList()
        val idList = ArrayList<String>()
        subjectTracks.forEachIndexed { index, it ->
            idList.add(it.id)
            when (type) {
                0 -> {
                    adapterSpinnerData.add(getString(R.string.title_track_item_name, it.subjectName, index + 1)
                    )
                }
                1 -> {
                    adapterSpinnerData.add(
                        getString(
                            R.string.title_track_item_name2,
                            it.startIndex,
                            it.endIndex,
                            index + 1
                        )
                    )
                }
            }
        }
        // The ArrayAdapter is built without items, so getCount is overridden to report the label
        // list.
        val adapterSpinner = object : ArrayAdapter<String>(mContext, R.layout.default_fly_tracks_spinner) {
            override fun getCount(): Int = adapterSpinnerData.size

            // The view is built from the label list. Each recycled row reuses the TextView cached
            // in its tag.
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val itemView: View
                val holder: SpinnerViewHolder
                if (convertView == null) {
                    itemView = LayoutInflater.from(this@PracticeTracksActivity)
                        .inflate(R.layout.default_fly_tracks_spinner, parent, false)
                    holder = SpinnerViewHolder()
                    holder.tvSubject = itemView.findViewById(R.id.tv_subject)
                    itemView.tag = holder
                } else {
                    itemView = convertView
                    holder = itemView.tag as SpinnerViewHolder
                }
                holder.tvSubject?.text = adapterSpinnerData[position]
                return itemView
            }

            // The drop-down rows use the same layout as the closed spinner.
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                return getView(position, convertView, parent)
            }
        }
        binding.spinner.adapter = adapterSpinner
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                // Only type 0 loads a track for the selected id. Type 1 just records the position.
                mSpinnerIndex = position
                if (type == 0) {
                    getTrackDataForFixWing(idList[position])
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * An empty or null list is ignored. Otherwise the old line is removed before the new one is
     * drawn, so lines never stack.
     */
    private fun showDroneTrack(list: List<Point>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        mMapControl.clearDroneLine()
        mMapControl.drawDroneLine(list, com.jalnevel.module.common.R.color.color_1AFA29, true)
    }

    /**
     * The record is only loaded once the map has loaded, so that field drawing has a ready map.
     * Every MAP_LOADED event starts a new load.
     */
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is EventMsg<*> && event.type == EventMsg.MAP_LOADED) {
            getFlyRecordDetail(mRecordId)
        }
    }

    /**
     * Draws the field that matches the field code. Every branch except FIX_WING requires non-null
     * points.
     */
    private fun setField() {
        mEntity.uavField?.let {
            when (it.fieldCode) {
                EnumFieldType.CIRCLE.type -> {
                    mMapControl.drawCircleField(
                        it.deviDistValue, it.deviDist1Value, it.deviDist2Value,
                        it.pointRangeValue, it.points!!.toMapBoxLatLng()
                    )
                    mMapControl.rotation()
                }
                EnumFieldType.POLYGON.type -> {
                    mMapControl.drawPolygonField(
                        it.points!!.toMapBoxLatLng(),
                        it.deviDistValue, it.pointRangeValue
                    )
                }
                EnumFieldType.FIX_WING.type -> {
                    getFixedWingList()
                    // The view zooms to level 18 on the center point when there is one, and
                    // otherwise on the first point.
                    val center = if (it.centerPoint?.toMapBoxLatLng() == null) {
                        it.points!!.toMapBoxLatLng()[0]
                    } else {
                        it.centerPoint?.toMapBoxLatLng()
                    }
                    mMapControl.zoomMap(18.0, center)
                }
                EnumFieldType.POLICE.type -> {
                    // A missing sub-code is drawn the same way as the circle sub-field.
                    if (it.fieldSecondCode == null || it.fieldSecondCode == EnumFieldSecondType.CIRCLE.type) {
                        mMapControl.drawPoliceField(
                            it.deviDistValue, it.points!!.toMapBoxLatLng()
                        )
                        mMapControl.rotation()
                    } else if (it.fieldSecondCode == EnumFieldSecondType.CROSS.type) { // 十字形场地
                        // This first drawing takes c1 and c2 from points[0] and points[1].
                        // initPoliceField, which redraws during replay, uses the field's own c1
                        // and c2 instead.
                        val points = it.points!!.toMapBoxLatLng()
                        val center = it.centerPoint?.toMapBoxLatLng()
                        val c1 = it.points!!.toMapBoxLatLng()[0]
                        val c2 = it.points!!.toMapBoxLatLng()[1]
                        val distValue = it.deviDistValue
                        val range = it.pointRangeValue
                        mMapControl.setPoliceFieldCross(
                            points,
                            center,
                            c1,
                            c2,
                            distValue,
                            range
                        )
                    } else if (it.fieldSecondCode == EnumFieldSecondType.RHOMBUS.type) { // 菱形场地
                        val points = it.points!!.toMapBoxLatLng()
                        val center = it.centerPoint?.toMapBoxLatLng()
                        // The rhombus shapes take c1 and c2 from points[1] and points[3], so at
                        // least four points are needed.
                        val c1 = it.points!!.toMapBoxLatLng()[1]
                        val c2 = it.points!!.toMapBoxLatLng()[3]
                        val distValue = it.deviDistValue
                        val range = it.pointRangeValue
                        mMapControl.setPoliceFieldRhombus(
                            points,
                            center,
                            c1,
                            c2,
                            distValue,
                            range
                        )
                    } else if (it.fieldSecondCode == EnumFieldSecondType.INVERTED_TRIANGLE.type) { // 倒三角形场地
                        val points = it.points!!.toMapBoxLatLng()
                        val center = it.centerPoint?.toMapBoxLatLng()
                        val c1 = it.points!!.toMapBoxLatLng()[0]
                        val c2 = it.points!!.toMapBoxLatLng()[1]
                        val distValue = it.deviDistValue
                        val range = it.pointRangeValue
                        mMapControl.setPoliceFieldInvertedTriangle(
                            points,
                            center,
                            c1,
                            c2,
                            distValue,
                            range
                        )
                    } else if (it.fieldSecondCode == EnumFieldSecondType.VERTICAL_RHOMBUS.type) { // 竖菱形场地
                        val points = it.points!!.toMapBoxLatLng()
                        val center = it.centerPoint?.toMapBoxLatLng()
                        val c1 = it.points!!.toMapBoxLatLng()[1]
                        val c2 = it.points!!.toMapBoxLatLng()[3]
                        val distValue = it.deviDistValue
                        val range = it.pointRangeValue
                        mMapControl.setPoliceFieldVerticalRhombus(
                            points,
                            center,
                            c1,
                            c2,
                            distValue,
                            range
                        )
                    } else if (it.fieldSecondCode == EnumFieldSecondType.VERTICAL_RECTANGLE.type) { // 竖长方形场地
                        val points = it.points!!.toMapBoxLatLng()
                        val center = it.centerPoint?.toMapBoxLatLng()
                        val c1 = it.points!!.toMapBoxLatLng()[0]
                        val c2 = it.points!!.toMapBoxLatLng()[1]
                        val distValue = it.deviDistValue
                        val range = it.pointRangeValue
                        mMapControl.setPoliceFieldVerticalRectangle(
                            points,
                            center,
                            c1,
                            c2,
                            distValue,
                            range
                        )
                    }
                }
            }
        }
    }

    /**
     * Empty text leaves the panel as it was. Otherwise the panel shows the title, a newline and
     * the text, with only its last trailing newline removed. For example, "A\nB\n" is shown as the
     * title followed by A and B.
     */
    private fun showMistakeData(str: String, title: String) {
        if (!MyTextUtil.isEmpty(str)) {
            val buffer = StringBuffer(title + "\n")
            // Drop a trailing line break so no empty line is shown
            if (str.endsWith("\n")) {
                val newLog = str.substring(0, str.lastIndexOf("\n"))
                buffer.append(newLog)
            } else {
                buffer.append(str)
            }
            span = SpannableString(buffer)
            sizeSpan = AbsoluteSizeSpan(11, true)
            colorSpan = ForegroundColorSpan(
                ContextCompat.getColor(
                    mContext, R.color.color_368DFB
                )
            )
            // The first four characters, which start with the title, get the size and the blue
            // color.
            span.setSpan(sizeSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(colorSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvExamMsg.text = span
            binding.tvExamMsg.visible()
            binding.layoutExamMsg.visible()
        }
    }

    override fun initListener() {
        super.initListener()
        binding.imgBack.setOnClickListener(this)
        binding.actMapTracksStartOrStop.setOnClickListener(this)
    }

    /**
     * The back button leaves the screen. The play button toggles replay, but only once a track
     * exists.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.imgBack) {
            onBackPressed()
        } else if (v == binding.actMapTracksStartOrStop) {
            // Toggles between playing and pausing the track
            if (mTrackBeanList != null) {
                // An unselected button means paused, so pressing it resumes. Pressing a selected
                // button stops the timer, and its countdown callback has already recorded the
                // remaining time.
                if (binding.actMapTracksStartOrStop.isSelected.not()) {
                    continuePlay()
                } else {
                    if (mDrawTrackTimer != null) {
                        mDrawTrackTimer!!.cancel()
                    }
                }
                // The selected state is flipped after the action, so it always matches what the
                // timer is now doing.
                binding.actMapTracksStartOrStop.isSelected =
                    !binding.actMapTracksStartOrStop.isSelected
            }

        }
    }

    /**
     * A non-zero remaining time resumes from that point without resetting the seek bar's max.
     * Zero, whether before the first play or after the countdown has reached zero, replays the
     * whole track with a fresh max and no old error points.
     */
    private fun continuePlay() {
        if (mRestOfCountDownTime != 0L) {
            mMapControl.clearDroneLine()
            startCountDownPlayTracks(mRestOfCountDownTime, false)
        } else {
            clearLastErrorPoint()
            startCountDownPlayTracks(mTotalTime)
        }
    }

    /**
     * Plays the drone track points as a countdown.
     *
     * @param countDownTime remaining playback time
     */
    private fun startCountDownPlayTracks(
        countDownTime: Long,
        setMaxProgress: Boolean = true
    ) {
        // Only one timer runs at a time. The old one is cancelled and dropped before the new one
        // is built.
        if (mDrawTrackTimer != null) {
            mDrawTrackTimer!!.cancel()
            mDrawTrackTimer = null
        }
        // Each tick stores the remaining time, so that a later pause followed by continuePlay
        // starts where the replay stopped.
        val countDownCallback = DrawTrackTimer.CountDownCallback { restOfCountDownTime ->
            mRestOfCountDownTime = restOfCountDownTime
        }
        mDrawTrackTimer = DrawTrackTimer(
            mMapControl, mTrackBeanList,
            binding.actMapTracksStartOrStop, binding.actMapTracksSeekbar,
            binding.actMapTracksSeekTime, binding.actMapTracksTotalTime,
            countDownTime, countDownCallback
        )

        mDrawTrackTimer!!.setSeekBarData(object : DrawTrackTimer.SeekBarCallBack {
            // A seek during playback records the drawn point count and restarts replay recursively
            // with the new remaining time. The max is kept.
            override fun onProgressChange(currentProgress: Long, lastPointCount: Int) {
                mLastPointCount = lastPointCount
                // Hide the error points left over from the previous position
                if (mTotalTime - currentProgress != 0L) {
                    clearLastErrorPoint()
                }
                startCountDownPlayTracks(mTotalTime - currentProgress, false)
                refreshMapDelay()
            }

            override fun onProgressBack() {}
        }, setMaxProgress, mLastPointCount)

        // Shows the current point's data and highlights the step it belongs to
        mDrawTrackTimer?.setRecordDataCallback { tracksBean ->
            showDataInfo(tracksBean,
                playWarningSound = true,
                switchPoliceField = true
            )
            // The list is refreshed only when the first checked step changes, rather than on every
            // point. For example, a point at 30000 checks the step from 21000 to 41000, and a
            // point at 45000 unchecks it.
            if (mAdapter.data.isNotEmpty()) {
                val i1 = mAdapter.data.indexOfFirst { it.isChecked }
                mAdapter.data.forEach {
                    // The bounds are inclusive. If steps overlap, each containing step is checked
                    // and the last one's text is shown.
                    if (tracksBean.utcTime >= it.startTime && tracksBean.utcTime <= it.endTime) {
                        showMistakeData(it.metaData, getString(R.string.title_step_result))
                        it.isChecked = true
                    } else {
                        it.isChecked = false
                    }
                }
                val i2 = mAdapter.data.indexOfFirst { it.isChecked }
                if (i1 != i2) {
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
        mDrawTrackTimer?.start()
    }

    /**
     * @param tracksBean       轨迹数据
     * @param playWarningSound 是否播放警告声音（true:播放语音，false：不播放语音）
     */
    private fun showDataInfo(
        tracksBean: FlyTrackEntity.TracksBean,
        playWarningSound: Boolean,
        switchPoliceField: Boolean,
    ) {
        // A point without parsable extra data returns before any panel row is updated.
        val droneMsg = getAdditionMsg(tracksBean.addition) ?: return
        // A result is spoken only when it differs from the last one spoken. A sequence of A, A, B
        // is therefore announced twice.
        if (playWarningSound && droneMsg.result != null && mResult != droneMsg.result) {
            playWarningSound(droneMsg.result!!, !droneMsg.isPlayVoiceComplete)
            mResult = droneMsg.result ?: ""
        }
        // In each row below, the first 2, 3, 4 or 5 characters get the grey color and the size.
        // The length is fixed in code and is not taken from the string resource.
        sizeSpan = AbsoluteSizeSpan(11, true)
        colorSpan = ForegroundColorSpan(
            ContextCompat.getColor(
                mContext, com.jalnevel.module.common.R.color.color_DCDCDC
            )
        )

        span = SpannableString(getString(R.string.title_lon, tracksBean.lon.toString()))
        span.setSpan(colorSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        span.setSpan(sizeSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvLon.text = span

        span = SpannableString(getString(R.string.title_lat, tracksBean.lat.toString()))
        span.setSpan(colorSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        span.setSpan(sizeSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvLat.text = span

        span = SpannableString(
            getString(
                R.string.title_height,
                DoubleUtil.retainDecimalPoint(tracksBean.height)
            )
        )
        span.setSpan(colorSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        span.setSpan(sizeSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvAlt.text = span

        span = SpannableString(
            getString(
                R.string.title_altitude_height,
                DoubleUtil.retainDecimalPoint(tracksBean.altitude)
            )
        )
        span.setSpan(colorSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        span.setSpan(sizeSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvHaiba.text = span

        // Ground speed
        span = SpannableString(
            getString(
                R.string.title_speed,
                DoubleUtil.retainDecimalPoint(tracksBean.groundSpeed)
            )
        )
        span.setSpan(colorSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        span.setSpan(sizeSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvGroundSpeed.text = span

        // Tangential speed
        span = SpannableString(
            getString(
                R.string.title_speed5,
                DoubleUtil.retainDecimalPoint(tracksBean.tanSpeed)
            )
        )
        span.setSpan(colorSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        span.setSpan(sizeSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvTanSpeed.text = span

        // Heading deviation
        span = SpannableString(
            getString(R.string.title_heading_angle_dev, droneMsg.headingDeviation.toString())
        )
        span.setSpan(colorSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        span.setSpan(sizeSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvHangxiang.text = span

        // Height deviation
        span =
            SpannableString(getString(R.string.title_height_dev, droneMsg.heightDeviation.toString()))
        span.setSpan(colorSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        span.setSpan(sizeSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvGaodu.text = span

        // Position deviation
        span = SpannableString(
            getString(R.string.title_location_dev, droneMsg.distanceDeviation.toString())
        )
        span.setSpan(colorSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        span.setSpan(sizeSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvWeizhi.text = span

        // Current heading
        span = SpannableString(getString(R.string.title_hangxiang, tracksBean.heading.toString()))
        span.setSpan(colorSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        span.setSpan(sizeSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvHangxiangTopForPractice.text = span

        // Voltage
        span = SpannableString(
            getString(
                R.string.title_dianya,
                DoubleUtil.retainDecimalPoint(tracksBean.voltage)
            )
        )
        span.setSpan(colorSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        span.setSpan(sizeSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvDianya.text = span

        // Satellite count
        span = SpannableString(getString(R.string.title_gps_star, tracksBean.gpsNumber.toString()))
        span.setSpan(colorSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        span.setSpan(sizeSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvGpsStar.text = span

        // Fix type
        span = SpannableString(getString(R.string.title_locate_type, tracksBean.gpsFixTypeStr))
        span.setSpan(colorSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        span.setSpan(sizeSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvGpsType.text = span

        // Angular speed
        span = SpannableString(
            getString(
                R.string.title_angular_speed,
                DoubleUtil.retainDecimalPoint(tracksBean.angleVelocity)
            )
        )
        span.setSpan(colorSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        span.setSpan(sizeSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvAngularSpeed.text = span

        // When evaluateType is 2, the mistake tags are refreshed on every replayed point.
        if (mEntity.evaluateType == 2) {
            showMistakeLogAndTag(droneMsg)
        }

        // Redraw the police field when the track enters another sub field
        if (droneMsg.fieldCode == EnumFieldType.POLICE.type && switchPoliceField
            && mFieldSecondCode != droneMsg.fieldSecondCode
        ) {
            // The field is redrawn only during replay, and only when the sub-field changes between
            // points.
            initPoliceField(droneMsg.fieldSecondCode)
            mFieldSecondCode = droneMsg.fieldSecondCode
        }
    }

    /**
     * Redraws the police field for the given sub-code. A null sub-code falls back to the circle
     * form. c1 and c2 come from the field itself and may be null.
     */
    private fun initPoliceField(fieldSecondCode: String?) {
        mEntity.uavField?.let {
            if (fieldSecondCode == null || fieldSecondCode == EnumFieldSecondType.CIRCLE.type) {
                mMapControl.drawPoliceField(
                     it.deviDistValue,
                    it.pointRangeValue,
                    it.points?.toMapBoxLatLng()
                )
                mMapControl.rotation()
            } else if (fieldSecondCode == EnumFieldSecondType.CROSS.type) { // 十字形场地
                val points = it.points?.toMapBoxLatLng()
                val center =it.centerPoint?.toMapBoxLatLng()
                val c1 = it.c1?.toMapBoxLatLng()
                val c2 = it.c2?.toMapBoxLatLng()

                mMapControl.setPoliceFieldCross(points, center, c1, c2, it.deviDistValue, it.pointRangeValue)
            } else if (fieldSecondCode == EnumFieldSecondType.RHOMBUS.type) { // 菱形场地
                val points = it.points?.toMapBoxLatLng()
                val center = it.centerPoint?.toMapBoxLatLng()
                val c1 =  it.c1?.toMapBoxLatLng()
                val c2 = it.c2?.toMapBoxLatLng()
                mMapControl.setPoliceFieldRhombus(points, center, c1, c2, it.deviDistValue, it.pointRangeValue)
            } else if (fieldSecondCode == EnumFieldSecondType.INVERTED_TRIANGLE.type) { // 倒三角形场地
                val points = it.points?.toMapBoxLatLng()
                val center = it.centerPoint?.toMapBoxLatLng()
                val c1 =  it.c1?.toMapBoxLatLng()
                val c2 = it.c2?.toMapBoxLatLng()

                mMapControl.setPoliceFieldInvertedTriangle(points, center, c1, c2, it.deviDistValue, it.pointRangeValue)
            } else if (fieldSecondCode == EnumFieldSecondType.VERTICAL_RHOMBUS.type) { // 竖菱形场地
                val points = it.points?.toMapBoxLatLng()
                val center = it.centerPoint?.toMapBoxLatLng()
                val c1 =  it.c1?.toMapBoxLatLng()
                val c2 = it.c2?.toMapBoxLatLng()
                mMapControl.setPoliceFieldVerticalRhombus(points, center, c1, c2, it.deviDistValue, it.pointRangeValue)
            } else if (fieldSecondCode == EnumFieldSecondType.VERTICAL_RECTANGLE.type) { // 竖长方形场地
                val points = it.points?.toMapBoxLatLng()
                val center = it.centerPoint?.toMapBoxLatLng()
                val c1 =  it.c1?.toMapBoxLatLng()
                val c2 = it.c2?.toMapBoxLatLng()

                mMapControl.setPoliceFieldVerticalRectangle(points, center, c1, c2, it.deviDistValue, it.pointRangeValue)
            }
        }
    }

    /**
     * Draws one error marker for each tag whose resultCode is not 1. The markers are redrawn only
     * when that count differs from the last drawn count. For example, going from 2 to 3 re-adds
     * all 3, while staying at 2 with different tags draws nothing.
     */
    private fun showMistakeLogAndTag(droneMsg: OperatingDroneMsg) {
        val mistakeTags = droneMsg.mistakeTags
        if (mistakeTags != null) {
            val list = mistakeTags.filter {   it.resultCode != 1 }
            if (list.isNotEmpty() && mLastMistakeTagSize != list.size) {
                for (i in list.indices) {
                    val isAdded = mMapControl.addDronePoint_ErrorPoint(
                        list[i].tag.toString(), LatLng(list[i].lat, list[i].lng)
                    )
                    // The count is stored only if at least one marker was actually added.
                    // Otherwise the next call tries again.
                    if (isAdded) {
                        //要写在满足条件的代码块中
                        mLastMistakeTagSize = list.size
                    }
                }
            }
        }
    }

    /**
     * Resetting the count to 0 together with removing the markers makes the next tag list draw in
     * full.
     */
    private fun clearLastErrorPoint() {
        mLastMistakeTagSize = 0
        mMapControl.removeMarker_ErrorPoint()
    }

    /**
     * Waits 500 ms before refreshing the zoom. Because the coroutine runs in lifecycleScope, it is
     * dropped if the screen is destroyed first.
     */
    private fun refreshMapDelay() {
        lifecycleScope.launch {
            delay(500)
            mMapControl.refreshMapZoom()
        }
    }

    override fun setSpeakText(s: String) {
        super.setSpeakText(s)
        // The prompt shows the spoken text on a single line.
        binding.actMapTracksPrompt.text = s.replace("\n", " ")
    }

    /**
     * @return 获取轨迹的附加信息
     */
    private fun getAdditionMsg(addition: String): OperatingDroneMsg? {
        // An empty addition yields null. Any other text is parsed by Gson as an OperatingDroneMsg.
        return if (TextUtils.isEmpty(addition)) {
            null
        } else {
            GsonUtils.toObject(
                addition,
                OperatingDroneMsg::class.java
            ) as OperatingDroneMsg
        }
    }

    /**
     * Hides the top bar, the result image and the message text.
     */
    private fun hideOtherView() {
        binding.layoutTop.visibility = View.GONE
        binding.imgRight.visibility = View.GONE
        binding.tvExamMsg.visibility = View.GONE
    }

    /**
     * Caches the row's TextView so that recycled spinner rows skip findViewById.
     */
    class SpinnerViewHolder {
        var tvSubject: TextView? = null
    }

    override fun onStart() {
        super.onStart()
        // Mapbox's MapView must receive each lifecycle call, so this and the overrides below
        // forward them.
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
        // The timer is stopped before the map is destroyed, so that no replay tick touches a map
        // that has already been torn down.
        mDrawTrackTimer?.cancel()
        mDrawTrackTimer = null
        binding.mapView.onDestroy()
        // The map control is released after the map view, and super runs last.
        mMapControl.onDestroy()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "PracticeTracksActivity"
        /**
         * ID and FREE_FLY are the intent keys read by the lazy fields above.
         */
        const val ID = "id"
        const val FREE_FLY = "free_fly"

        /**
         * Starts this screen for a record id. The free-fly flag defaults to false.
         */
        fun toActivity(context: Context, id: String, freeFly: Boolean = false) {
            val intent = Intent(context, PracticeTracksActivity::class.java)
            intent.putExtra(ID, id)
            intent.putExtra(FREE_FLY, freeFly)
            context.startActivity(intent)
        }
    }
}
