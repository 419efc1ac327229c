/*
 * Shows a student's status for one exam and drives the main action button from that status. Launch
 * reads examStudentId and type from the intent, fills labels that depend only on type, and shows a
 * loading view. Each onResume, pull-to-refresh or retry fetches the details through the view
 * model; a successful result goes to showData, which fills the text views and calls setBtnStatus.
 * setBtnStatus maps the status to the state label and the button's text and enabled state, then
 * showReExam adjusts the record, make-up and details controls. onClick picks the detailsBtn action
 * by comparing its current text with string resources, so the labels written by setBtnStatus and
 * showCountDown decide what a tap does. Sign-in starts a location client whose fix arrives in
 * onMessageEvent, and the shared countdown disposable and location manager are released before
 * reuse and in onDestroy.
 */
package com.jalnevel.module.task.activity

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.mapbox.geojson.Point
import com.mapbox.turf.TurfMeasurement
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.bean.ExamStatusBean
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.MyLocation
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.listToString
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.LocationManager
import com.jalnevel.module.common.utils.MapUtil
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.BottomDialog
import com.jalnevel.module.common.view.CommonChooseDialog
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.task.R
import com.jalnevel.module.task.databinding.ActivityExamStatusBinding
import com.jalnevel.module.task.viewModel.ExamStatusViewModel
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import com.jalnevel.module.common.R as CommonR
import com.jalnevel.module.lib_base.R as BaseR

/**
 * Implements OnRefreshListener so pull-to-refresh on refreshLayout reloads the exam details
 * through onRefresh.
 */
class ExamStatusActivity : BaseBindingActivity<ActivityExamStatusBinding>(false),
        OnRefreshListener {
    /**
     * Exam kind read from the intent (0 when absent); it selects labels, background, button
     * branches and navigation targets, and showData labels 0, 1 and 4 with exam_theory,
     * exam_practical and ground_station, anything else with repair_exam.
     */
    private var type: Int = 0
    /**
     * Id read from the intent and sent unchanged to getStudentExamDetails; a missing extra becomes
     * an empty string and is still sent.
     */
    private var examStudentId: String = ""
    /**
     * Details from the last successful fetch, null until then; sign-up, sign-in and event 29
     * change its status locally without refetching, and the click handlers check it for null
     * before use.
     */
    private var examStatusBean: ExamStatusBean? = null
    /**
     * Copied from the bean in showData and sent to the teacher details page when detailsTv is
     * tapped.
     */
    private var examId: String = ""
    /**
     * Built in initView during onCreate, so it exists before onResume's fetch can call showContent
     * or showRetry on it.
     */
    private lateinit var mLoadingManager: LoadingAndRetryManager

    /**
     * Subscription of the running countdown; setBtnStatus, showCountDown and onDestroy dispose it
     * so at most one timer writes the button label.
     */
    private var disposable: Disposable? = null

    /**
     * Values compared with bean.status, but several are equal: HAVE_SIGN_IN and NO_SIGN_UP are 0,
     * NO_SIGN_IN and HAVE_SIGN_UP are 1, NO_NEED_SIGN_IN and WAIT_EXAM are 2, so a status of 1 set
     * after sign-up is handled by the NO_SIGN_IN branch of setBtnStatus.
     */
    companion object {
        const val EXAM = 3 //考试中
        const val WAIT_AI_CHECK = 6 //待批改
        const val HAVE_SIGN_IN = 0 //已签到
        const val NO_SIGN_IN = 1 //未签到
        const val NO_NEED_SIGN_IN = 2 //不需要签到
        const val NO_SIGN_UP = 0 //未报名
        const val HAVE_SIGN_UP = 1 //已报名
        const val EXAM_COMPLETE = 4 // 考试已完成
        /**
         * Set locally after sign-in succeeds, after sign-up when no sign-in is needed, and on
         * EventMsg type 29.
         */
        const val WAIT_EXAM = 2
        /**
         * Also compared with examStatus, not only status, in the NO_SIGN_UP branch of
         * setBtnStatus.
         */
        const val NO_EXAM = 5

    }

    /**
     * Passed as the initial selection to CommonChooseDialog in getClassList; nothing in this class
     * changes it.
     */
    var mChooseDialogIndex = 0
    /**
     * Created on first use, which is the first request made from onResume or a click.
     */
    private val viewModel by lazy { ViewModelProvider(this)[ExamStatusViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes true for isRegisterEventBus, which onMessageEvent relies on to receive location
        // results and type 29 messages.
        init(-1, true, true)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Extras are read before initView because initView's labels depend on type.
        examStudentId = intent?.getStringExtra("examStudentId") ?: ""
        type = intent?.getIntExtra("type", 0) ?: 0
        initView()
    }

    /**
     * Fills everything that does not depend on the fetched bean and leaves the loading view up
     * until getStudentExamDetails answers.
     */
    private fun initView() {
        initStatusView()
        // Types 0 and 2 get the standard label, matching showData, which writes duration and item
        // count for those types and subject or content text for the rest.
        binding.standardTv.text = getString(
                when (type) {
                    0, 2 -> R.string.exam_standard
                    else -> R.string.exam_subject
                }
        )
        binding.topBgImg.setBackgroundResource(
                when (type) {
                    0 -> R.mipmap.theory_exam_bg_img
                    2 -> R.mipmap.repair_exam_bg_img
                    else -> CommonR.mipmap.exam_bg_img
                }
        )
        // Only type 4 uses exam_info2 for the instructions heading.
        binding.testInstructionsTv.text =
                if (type == 4) {
                    getString(R.string.exam_info2)
                } else {
                    getString(R.string.test_info)
                }
        // The three fields start with the placeholder line; showData replaces the introduction,
        // while the sign-in time and address change only in showSignInInfo or the completed-status
        // branch.
        binding.introduceContentTv.text =
                String.format(getString(R.string.test_instructions), getString(CommonR.string.line))
        binding.signInTimeTv.text =
                String.format(getString(R.string.sign_in_time), getString(CommonR.string.line))
        binding.signInAddressTv.text =
                String.format(getString(R.string.sign_in_address), getString(CommonR.string.line))
        mLoadingManager =
                LoadingAndRetryManager(binding.constraintLayout, object : OnLoadingAndRetryListener {
                    override fun setRetryEvent(retryView: View) {
                        // The retry view repeats the same fetch used by onResume and refresh.
                        retryView.setOnClickListener { getStudentExamDetails() }
                    }
                })
        mLoadingManager.showLoading()
    }

    /**
     * Every clickable view shares onClick through this, and refresh goes to onRefresh.
     */
    override fun initListener() {
        super.initListener()
        binding.imgBack.setOnClickListener(this)
        binding.imgBack2.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.detailsBtn.setOnClickListener(this)
        binding.examRecordBtn.setOnClickListener(this)
        binding.reExamBtn.setOnClickListener(this)
        binding.detailsTv.setOnClickListener(this)
        binding.addressTv.setOnClickListener(this)
    }

    /**
     * Sets both spacer views to the status bar height from DensityUtil, because init asks for a
     * full-screen status bar.
     */
    private fun initStatusView() {
        val layoutParams1 = binding.statusView.layoutParams
        layoutParams1.height = DensityUtil.getStatusHeighByDensity(mContext)
        binding.statusView.layoutParams = layoutParams1

        val layoutParams2 = binding.statusView2.layoutParams
        layoutParams2.height = DensityUtil.getStatusHeighByDensity(mContext)
        binding.statusView2.layoutParams = layoutParams2
    }

    /**
     * Dispatches on which view was tapped; for detailsBtn the action further depends on its
     * current label.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.imgBack, binding.imgBack2 -> finish()
            binding.addressTv -> {
                // Copies whatever addressTv shows, which for type 4 is the exam URL set in
                // showData.
                val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cmb.setPrimaryClip(ClipData.newPlainText("addressUrl", binding.addressTv.text))
                ToastUtil.showToast(CommonR.string.already_copy)
            }
            binding.examRecordBtn -> {
                // A null bean shows data_error instead of navigating.
                examStatusBean?.apply {
                    // Inside apply, type and examStudentId resolve to the bean's own properties,
                    // not the activity fields, so this checks the bean's type.
                    if (type == 4) {
                        val map = hashMapOf<String, Any>(
                                "examRecordId" to (examRecordId ?: ""),
                                "examStudentId" to (examStudentId ?: "")
                        )
                        // Navigation to the station tracks page is given as the callback of the
                        // READ_PHONE_STATE permission request.
                        requestPermissions(
                                Array(1) { Manifest.permission.READ_PHONE_STATE },
                                BaseR.string.get_phone_state_per_title, BaseR.string.get_phone_state_per_des
                        ) { Routes.startActivity(mContext, "/module_fly/activity/StationExamTracksActivity", map) }
                    } else {
                        // Qualified with this@ExamStatusActivity to send the id from the intent
                        // rather than the bean's nullable examStudentId.
                        val map = hashMapOf("examStudentId" to this@ExamStatusActivity.examStudentId)
                        Routes.startActivity(mContext, "/module_task/activity/ExamRecordListActivity", map)
                    }
                } ?: ToastUtil.showToast(mContext, CommonR.string.data_error)
            }
            // Always starts ExamActivity, falling back to empty and zero values when the bean is
            // null.
            binding.reExamBtn -> {
                val bean = examStatusBean
                val map = hashMapOf<String, Any>(
                        "examRecordId" to (bean?.examRecordId ?: ""),
                        "status" to (bean?.status ?: 0),
                        "examStudentId" to (bean?.examStudentId ?: ""),
                        "examDuration" to (bean?.examDuration ?: 0L),
                        "antiCheat" to (bean?.antiCheatingMeasures == 1),
                        "antiCheatTimes" to (bean?.switchingBlockingTimes ?: 0)
                )
                // Same condition that makes reExamBtn visible in showReExam; when it holds, the
                // make-up window is sent. Example: makeUpExamLimit 2 and examTimes 2 give 2 - (2 -
                // 1) = 1 > 0, so make-up times; examTimes 3 gives 0, so the first-attempt times.
                if (bean != null && (bean.status == EXAM || (bean.status == EXAM_COMPLETE && bean.correctStatus == 0))
                        && bean.allowMakeUpExam == 1 && (bean.examTimes ?: 0) > 0
                        && (bean.makeUpExamLimit - ((bean.examTimes ?: 0) - 1)) > 0
                        && bean.pass != 0
                ) {
                    //补考
                    map["startTime"] = bean.makeUpStartTime ?: 0L
                    // A null make-up time is sent as 0 rather than left out.
                    map["endTime"] = bean.makeUpEndTime ?: 0L
                } else {
                    //正常考试
                    map["startTime"] = bean?.startTime ?: 0L
                    map["endTime"] = bean?.endTime ?: 0L
                }
                Routes.startActivity(mContext, "/module_task/activity/ExamActivity", map)
            }
            // Opens the teacher details page read-only for this exam.
            binding.detailsTv -> {
                val map = hashMapOf<String, Any>(
                        "examId" to examId,
                        "isSeeDetails" to true
                )
                Routes.startActivity(mContext, "/module_task/activity/TeacherTheoryTaskDetailsActivity", map)
            }
            binding.detailsBtn -> {
                // Labels not matched below, such as sign_in_no_start or the countdown text, make
                // the tap do nothing.
                when (binding.detailsBtn.text) {
                    getString(R.string.sign_in_join) -> {//报名
                        studentExamSignUp()
                    }
                    // This label is set for unpaid exams; the class check in getClassList precedes
                    // the payment page.
                    getString(R.string.sign_in_give_pri) -> {
                        getClassList()
                    }
                    getString(CommonR.string.exam_sign_in) -> { //签到
                        if (examStatusBean != null) {
                            // The location fix from this client arrives in onMessageEvent with
                            // code 2002, where the distance check decides whether to sign in.
                            requestPermissions(
                                    Array(1) { Manifest.permission.ACCESS_FINE_LOCATION },
                                    BaseR.string.get_location_per_title, BaseR.string.get_location_per_des3
                            ) {
                                // Releases any earlier client so only one is running after
                                // repeated taps.
                                locationManager?.release()
                                locationManager = LocationManager()
                                locationManager?.initClient(mContext)
                                locationManager?.start()
                            }
                        } else {
                            ToastUtil.showToast(mContext, CommonR.string.data_error)
                        }
                    }
                    // The three labels come from setBtnStatus and from the countdown's onComplete.
                    getString(CommonR.string.start_exam), getString(R.string.continue_exam), getString(R.string.go_exam) -> {
                        if (examStatusBean != null) {
                            // Bean type 2 opens RepairActivity in editing mode; the
                            // finished-record branch opens it with isExamDetails true.
                            if (examStatusBean!!.type == 2) {
                                //地勤考试
                                val map = hashMapOf<String, Any>(
                                        "examRecordId" to (examStatusBean!!.examRecordId ?: ""),
                                        "isExamDetails" to false,
                                        "pageType" to 2
                                )
                                Routes.startActivity(mContext, "/module_task/activity/RepairActivity", map)
                            } else {
                                val map = hashMapOf<String, Any>(
                                        "examRecordId" to (examStatusBean!!.examRecordId ?: ""),
                                        "status" to examStatusBean!!.status,
                                        "examStudentId" to (examStatusBean!!.examStudentId ?: ""),
                                        "examDuration" to examStatusBean!!.examDuration,
                                        "antiCheat" to (examStatusBean!!.antiCheatingMeasures == 1),
                                        "antiCheatTimes" to examStatusBean!!.switchingBlockingTimes
                                )
                                // makeUpRecord 0 marks a make-up attempt, the same flag that shows
                                // makeUpExamTv in showData.
                                if (examStatusBean!!.makeUpRecord == 0) {//补考
                                    map["startTime"] = examStatusBean!!.makeUpStartTime ?: 0L
                                    map["endTime"] = examStatusBean!!.makeUpEndTime ?: 0L
                                } else {
                                    //首考
                                    map["startTime"] = examStatusBean!!.startTime
                                    map["endTime"] = examStatusBean!!.endTime
                                }
                                Routes.startActivity(mContext, "/module_task/activity/ExamActivity", map)
                            }
                        } else {
                            ToastUtil.showToast(mContext, CommonR.string.data_error)
                        }

                    }
                    // Destination depends on the bean's type: 1 practical tracks, 0 theory answer
                    // details, 4 station tracks, anything else repair details.
                    getString(CommonR.string.see_my_record) -> {
                        if (examStatusBean != null) {
                            when (examStatusBean!!.type) {
                                1 -> {//实操考试
                                    val map = hashMapOf<String, Any>(
                                            "examRecordId" to (examStatusBean!!.examRecordId ?: "")
                                    )
                                    requestPermissions(
                                            Array(1) { Manifest.permission.READ_PHONE_STATE },
                                            BaseR.string.get_phone_state_per_title, BaseR.string.get_phone_state_per_des
                                    ) { Routes.startActivity(mContext, "/module_fly/activity/ExamTracksActivity", map) }
                                }
                                0 -> {//理论考试
                                    val map = hashMapOf<String, Any>(
                                            "examRecordId" to (examStatusBean!!.examRecordId ?: ""),
                                            "isStudentExamDetails" to true,
                                            "correctStatus" to (examStatusBean?.correctStatus ?: 1)
                                    )
                                    Routes.startActivity(mContext, "/module_task/activity/CheckedExamDetailsActivity", map)
                                }
                                4 -> {//基站考试
                                    val map = hashMapOf<String, Any>(
                                            "examRecordId" to (examStatusBean!!.examRecordId ?: ""),
                                            "examStudentId" to (examStatusBean!!.examStudentId ?: "")
                                    )
                                    requestPermissions(
                                            Array(1) { Manifest.permission.READ_PHONE_STATE },
                                            BaseR.string.get_phone_state_per_title, BaseR.string.get_phone_state_per_des
                                    ) {
                                        Routes.startActivity(
                                                mContext, "/module_fly/activity/StationExamTracksActivity",
                                                map
                                        )
                                    }
                                }
                                else -> {//地勤考试
                                    val map = hashMapOf<String, Any>(
                                            "examRecordId" to (examStatusBean!!.examRecordId ?: ""),
                                            "isExamDetails" to true,
                                            "pageType" to 2
                                    )
                                    Routes.startActivity(mContext, "/module_task/activity/RepairActivity", map)
                                }

                            }

                        } else {
                            ToastUtil.showToast(mContext, CommonR.string.data_error)
                        }
                    }
                }
            }

        }
    }

    override fun <T> onMessageEvent(messageEvent: T) {
        super.onMessageEvent(messageEvent)
        if (messageEvent is IMessageEvent<*>) {
            //定位结果
            if (messageEvent.code == 2002) {
                // Both points go through the same MapUtil conversion so they share one coordinate
                // system; each array holds latitude at 0 and longitude at 1, hence the swap for
                // Point.fromLngLat, which takes longitude first.
                val myLoc = messageEvent.t as MyLocation
                val location = MapUtil.gcj02_To_Gps84(myLoc.latitude, myLoc.longitude)
                val examLoc = MapUtil.gcj02_To_Gps84(
                        examStatusBean!!.examSignLatitude, examStatusBean!!.examSignLongitude
                )
                // Turf returns the great-circle distance in the requested unit, here metres.
                val distance = TurfMeasurement.distance(
                        Point.fromLngLat(
                                location[1],
                                location[0]
                        ), Point.fromLngLat(examLoc[1], examLoc[0]), "metres"
                )
                // Example: a fix 80 m from the sign point signs in; one 150 m away shows
                // sign_in_address_error and nothing is sent.
                if (distance < 100) {
                    studentExamSignIn()
                } else {
                    ToastUtil.showToast(mContext, R.string.sign_in_address_error)
                }
                // Released after every result, so each tap uses one fix; the next tap builds a new
                // client.
                locationManager?.release()
            }
        } else if (messageEvent is EventMsg<*>) {
            // Type 29 moves the local status to WAIT_EXAM and redraws the button without
            // refetching.
            if (messageEvent.type == 29) {
                examStatusBean?.status = WAIT_EXAM
                setBtnStatus(examStatusBean)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Refresh and retry share this fetch; each response calls finishRefresh.
        getStudentExamDetails()
    }

    /**
     * Created per sign-in tap; released after a fix, before a new one is built, and in onDestroy.
     */
    private var locationManager: LocationManager? = null
    /**
     * Registers for the sign-up result; a paid exam updates the local status, anything else ends
     * in the bottom dialog.
     */
    private fun studentExamSignUp() {

        viewModel.studentExamSignUp(examStatusBean?.examStudentId
                ?: "").observe(this) { result ->
            binding.refreshLayout.finishRefresh()
            // Code "-20" gets a fixed server_error text; other failures show the server's message
            // or an empty toast.
            when (result.code) {
                "0" ->
                    if (examStatusBean != null && examStatusBean!!.examPay == 1) {
                        ToastUtil.showToast(mContext, getString(R.string.sign_up_success))
                        // No sign-in needed gives WAIT_EXAM (2); otherwise HAVE_SIGN_UP (1), which
                        // setBtnStatus treats as NO_SIGN_IN and so offers the sign-in button.
                        examStatusBean?.status = if (examStatusBean?.signIn == NO_NEED_SIGN_IN) {
                            WAIT_EXAM //不需要签到
                        } else
                            HAVE_SIGN_UP //需要签到
                        setBtnStatus(examStatusBean)
                    } else {
                        //弹窗
                        showDialog()
                    }
                "-20" -> ToastUtil.showToast(mContext, getString(R.string.server_error))
                else -> ToastUtil.showToast(mContext, result.msg ?: "")
            }

        }
    }

    private fun showDialog() {
        // Every control in this dialog, including the outer layout, only dismisses it.
        val dialog = BottomDialog(mContext, R.layout.sign_in_type_dialog)
        dialog.show()
        dialog.findViewById<LinearLayout>(R.id.linearLayout).setOnClickListener {
            dialog.dismiss()
        }
        val btn1 = dialog.findViewById<Button>(R.id.btn1)
        val btn2 = dialog.findViewById<Button>(R.id.btn2)
        btn1.setOnClickListener {
            dialog.dismiss()
        }
        btn2.setOnClickListener {
            dialog.dismiss()
        }
        dialog.findViewById<Button>(R.id.back).setOnClickListener {
            dialog.dismiss()
        }
    }

    private fun studentExamSignIn() {
        // Called only from the location check in onMessageEvent after the 100 m test passes.
        viewModel.studentExamSignIn(examStatusBean?.examStudentId
                ?: "").observe(this) { result ->
            binding.refreshLayout.finishRefresh()
            when (result.code) {
                "0" -> {
                    ToastUtil.showToast(mContext, getString(R.string.sign_in_success))
                    // Success assumes the exam now waits to start, and setBtnStatus may start a
                    // countdown from startTime.
                    examStatusBean?.status = WAIT_EXAM
                    setBtnStatus(examStatusBean)
                }
                "-20" -> ToastUtil.showToast(mContext, getString(R.string.server_error))
                else -> ToastUtil.showToast(mContext, result.msg ?: "")
            }
        }
    }

    private fun getStudentExamDetails() {
        // Each response hides titleLinear; only a failure shows it again, together with the retry
        // view.
        viewModel.getStudentExamDetails(examStudentId).observe(this) { result ->
            binding.refreshLayout.finishRefresh()
            binding.titleLinear.gone()
            if (result.code == "0") {
                mLoadingManager.showContent()
                showData(result.data)
            } else {
                binding.titleLinear.visible()
                mLoadingManager.showRetry()
                ToastUtil.showToast(mContext, result.msg ?: "")
            }
        }
    }

    private fun showData(bean: ExamStatusBean?) {
        // The bean and examId are stored first because setBtnStatus and later clicks read them.
        examStatusBean = bean
        examId = bean?.examId ?: ""
        binding.detailsBtn.visibility = View.VISIBLE
        binding.nameTv.text = bean?.name ?: ""
        // The fee is hidden for paid exams and for type 4; otherwise examFee goes through
        // DoubleUtil.getYuanPrice, with 0 for a null bean.
        if ((bean != null && bean.examPay == 1) || type == 4) {
            binding.priceTv.visibility = View.GONE
        } else {
            binding.priceTv.visibility = View.VISIBLE
            binding.priceTv.text = DoubleUtil.getYuanPrice(bean?.examFee ?: 0)
        }
        setBtnStatus(bean)
        val startTime =
                if (bean != null) timestampToString(bean.startTime) else null
        val endTime =
                if (bean != null) timestampToString(bean.endTime) else null
        // permanent == 1 replaces the start-end range with the permanent label.
        binding.timeTv.text = if ((bean != null) && (bean.permanent == 1)) {
            getString(CommonR.string.permanent)
        } else {
            String.format(getString(CommonR.string.line2), startTime, endTime)
        }
        // 班级名称
        val classNameList = ArrayList<String>()
        // Null class names become empty strings, and listToString joins the list; if
        // MyTextUtil.isValidate rejects it, the placeholder line is shown.
        bean?.apply {
            if (gradeList != null) {
                for (item in gradeList!!) {
                    classNameList.add(item.name ?: "")
                }
            }
        }
        if (MyTextUtil.isValidate(classNameList)) {
            binding.classNameTv.text = listToString(classNameList)
        } else binding.classNameTv.text = getString(CommonR.string.line)
        // Only type 4 shows the exam type row and the copyable address.
        if (type == 4) { //基站考试
            binding.addressTv.text = bean?.examUrl ?: ""
            binding.examTypeLayout.visible()
        } else { //其他考试
            binding.examTypeLayout.gone()
        }
        binding.examTypeTv.text = when (type) {
            0 -> getString(R.string.exam_theory)
            1 -> getString(R.string.exam_practical)
            4 -> getString(R.string.ground_station)
            else -> getString(R.string.repair_exam)
        }
        // Types 0 and 2 show minutes and item count: examDuration 5,400,000 ms gives 5,400,000 /
        // 60 / 1000 = 90 minutes.
        binding.examStandardTv.text = when (type) {
            0, 2 ->
                String.format(
                        getString(CommonR.string.exam_standard2),
                        (bean?.examDuration ?: 0L) / 60 / 1000,
                        bean?.itemCount ?: 0
                )
            4 -> {
                // Maps the codes in examContent to labels; codes not in this map are dropped by
                // mapNotNull.
                val constValue = mapOf<String, String>(
                        "0" to getString(CommonR.string.pre_plan),
                        "1" to getString(CommonR.string.re_plan),
                        "2" to getString(CommonR.string.emergency_return2),
                )
                // Example: examContent "0,2,7" gives the pre_plan and emergency_return2 texts
                // joined by a comma, with 7 dropped; a null examContent gives null text.
                bean?.examContent?.split(",")?.mapNotNull { constValue[it] }?.joinToString(",")
            }
            else -> {
                bean?.subjectName
                        ?: ""
            }
        }
        // Type 0 shows pass and full score, type 1 a fixed 100, type 4 hides both views, other
        // types a fixed text.
        when (type) {
            0 ->
                binding.qualifiedStandardTv.text =
                        String.format(
                                getString(R.string.qualified_standard2),
                                DoubleUtil.scoreFormat(bean?.passScore ?: 0.0f),
                                DoubleUtil.scoreFormat(bean?.examScore ?: 0.0f)
                        )
            1 -> {
                binding.qualifiedStandardTv.text =
                        String.format(
                                getString(R.string.qualified_standard3),
                                DoubleUtil.scoreFormat(100F)
                        )
            }
            4 -> {
                binding.qualifiedTv.gone()
                binding.qualifiedStandardTv.gone()
            }

            else -> binding.qualifiedStandardTv.text =
                    getString(R.string.qualified_standard4)
        }
        // Uses the introduction when MyTextUtil.isValidate accepts it, else the placeholder line.
        binding.introduceContentTv.text =
                String.format(
                        getString(R.string.test_instructions),
                        if (MyTextUtil.isValidate(bean?.introduce)) {
                            bean?.introduce ?: ""
                        } else {
                            getString(CommonR.string.line)
                        }
                )
        // The make-up time row needs both times present and non-zero, not only makeUpRecord 0.
        binding.makeUpExamTv.visibility = if (bean != null && bean.makeUpRecord == 0) View.VISIBLE else View.GONE
        //补考时间
        binding.makeUpExamTimeTv.visibility =
                if (bean != null && bean.makeUpRecord == 0 && bean.makeUpStartTime != null && bean.makeUpEndTime != null &&
                        bean.makeUpStartTime != 0L && bean.makeUpEndTime != 0L) View.VISIBLE else View.GONE
        // Both strings stay null when a time is missing; the text is set regardless, and the row
        // stays hidden in that case.
        var makeUpStartTime: String? = null
        var makeUpEndTime: String? = null
        if (bean != null && bean.makeUpStartTime != null) {
            makeUpStartTime = timestampToString(bean.makeUpStartTime!!)
        }
        if (bean != null && bean.makeUpEndTime != null) {
            makeUpEndTime = timestampToString(bean.makeUpEndTime!!)
        }
        binding.makeUpExamTimeTv.text = String.format(getString(R.string.make_up_exam_time2), makeUpStartTime, makeUpEndTime)

        //补考信息
        if (bean != null && bean.allowMakeUpExam == 1) {
            // Shows the configured limit, not the attempts left; showReExam computes the remainder
            // for the button.
            binding.reExamNumTitleTv.visible()
            binding.reExamNumTv.visible()
            //补考次数
            binding.reExamNumTv.text = getString(R.string.make_up_num, bean.makeUpExamLimit)
        } else {
            binding.reExamNumTitleTv.gone()
            binding.reExamNumTv.gone()
        }

        //防作弊要求
        if (bean != null && bean.antiCheatingMeasures == 1) {
            // With anti-cheat on, only the hint is made visible; the title and count views keep
            // their layout state.
            binding.preventCheatHintTv.visible()
        } else {
            binding.preventCheatTitleTv.gone()
            binding.preventCheatNumTv.gone()
            binding.preventCheatHintTv.gone()
        }
    }

    private fun setBtnStatus(bean: ExamStatusBean?) {
        // Stops any running countdown first so a stale timer cannot overwrite the label set below.
        disposable?.dispose()
        bean?.apply {
            // No branch matches an unknown status, leaving button and state label as they were;
            // showReExam still runs afterwards.
            when (status) {
                // The button is enabled first, then examStatus decides: 1 not started, 2 open for
                // sign-up or payment, 3, 4 or 5 ended; other values keep the old label but
                // enabled.
                NO_SIGN_UP -> {
                    binding.detailsBtn.isEnabled = true
                    when (examStatus) {
                        1 -> {//未开始
                            binding.detailsBtn.text = getString(R.string.sign_in_no_start)
                            binding.detailsBtn.isEnabled = false
                        }
                        2 -> {
                            if (examPay == 1) {
                                binding.detailsBtn.text = getString(R.string.sign_in_join)
                            } else {
                                binding.detailsBtn.text = getString(R.string.sign_in_give_pri)
                            }
                        }
                        3, EXAM_COMPLETE, NO_EXAM -> {//已结束
                            binding.detailsBtn.text = getString(R.string.sign_in_have_end)
                            binding.detailsBtn.isEnabled = false
                        }
                    }
                    binding.stateTv.text = getString(CommonR.string.no_sign_up)
                    binding.stateTv.setBackgroundResource(CommonR.drawable.gray_fill_shape2)
                    binding.stateTv.setTextColor(ContextCompat.getColor(mContext, CommonR.color.color_999999))
                }
                // For activity type 0 the button starts the exam once startTime has passed,
                // otherwise a countdown to it runs.
                WAIT_EXAM -> {
                    when (this@ExamStatusActivity.type) {
                        0 -> {
                            if (TimeUtils.getCurrentTime() >= bean.startTime) {
                                binding.detailsBtn.text = getString(CommonR.string.start_exam)
                                binding.detailsBtn.isEnabled = true
                            } else {
                                showCountDown(bean.startTime)
                            }
                        }
                        1, 2 -> {
                            binding.detailsBtn.text = getString(R.string.exam_wait_teacher_start)
                            binding.detailsBtn.isEnabled = false
                        }
                        4 -> {
                            binding.detailsBtn.text = getString(CommonR.string.exam_wait_start3)
                            binding.detailsBtn.isEnabled = false
                        }
                    }
                    // A make-up attempt redoes the choice using makeUpStartTime, so its label
                    // replaces the one set above.
                    if (bean.makeUpRecord == 0) {
                        when (this@ExamStatusActivity.type) {//补考
                            0 -> {
                                if (TimeUtils.getCurrentTime() >= (bean.makeUpStartTime ?: 0L)) {
                                    binding.detailsBtn.text = getString(CommonR.string.start_exam)
                                    binding.detailsBtn.isEnabled = true
                                } else {
                                    showCountDown(bean.makeUpStartTime ?: 0L)
                                }
                            }
                            1, 2 -> {
                                binding.detailsBtn.text = getString(R.string.exam_wait_teacher_start)
                                binding.detailsBtn.isEnabled = false
                            }
                            4 -> {
                                binding.detailsBtn.text = getString(CommonR.string.exam_wait_start3)
                                binding.detailsBtn.isEnabled = false
                            }
                        }
                    } else if (bean.makeUpRecord == 1 && bean.examStatus == 5) {
                        // A first attempt whose examStatus is 5 shows the exam as ended, disabled.
                        binding.detailsBtn.text = getString(R.string.exam_have_end)
                        binding.detailsBtn.isEnabled = false
                    }
                    binding.stateTv.text = getString(CommonR.string.exam_wait_start2)
                    binding.stateTv.setBackgroundResource(CommonR.drawable.yellow_fill_shape2)
                    binding.stateTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FBC547))
                    showSignInInfo(bean)
                }
                // Also handles HAVE_SIGN_UP, which has the same value.
                NO_SIGN_IN -> {
                    binding.stateTv.text = getString(CommonR.string.exam_wait_start2)
                    binding.stateTv.setBackgroundResource(CommonR.drawable.yellow_fill_shape2)
                    binding.stateTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FBC547))
                    // With sign-in required, the time and address are shown; only signIn ==
                    // NO_SIGN_IN enables the sign-in button, otherwise the button keeps its
                    // previous label.
                    if (signIn != NO_NEED_SIGN_IN) {
                        //需要签到
                        showSignInInfo(bean)
                        if (signIn == NO_SIGN_IN) {
                            //未签到
                            binding.detailsBtn.text = getString(CommonR.string.exam_sign_in)
                            binding.detailsBtn.isEnabled = true
                        }
                    }
                }
                // Activity types 0 and 2 can resume the exam; others show a disabled in-progress
                // label.
                EXAM -> {
                    binding.stateTv.text = getString(CommonR.string.examing)
                    binding.stateTv.setBackgroundResource(CommonR.drawable.blue_fill_shape2)
                    binding.stateTv.setTextColor(ContextCompat.getColor(mContext, BaseR.color.theme_color2))
                    when (this@ExamStatusActivity.type) {
                        0 -> {
                            binding.detailsBtn.text = getString(R.string.continue_exam)
                            binding.detailsBtn.isEnabled = true
                        }
                        2 -> {
                            binding.detailsBtn.text = getString(R.string.go_exam)
                            binding.detailsBtn.isEnabled = true
                        }
                        else -> {
                            binding.detailsBtn.text = getString(R.string.flying)
                            binding.detailsBtn.isEnabled = false
                        }
                    }
                    showSignInInfo(bean)
                }
                // The record button is visible only for activity types 1 and 3, though showReExam
                // can make it visible again afterwards.
                EXAM_COMPLETE -> {
                    binding.detailsBtn.text = getString(CommonR.string.see_my_record)
                    binding.detailsBtn.isEnabled = true
                    if (this@ExamStatusActivity.type != 1 && this@ExamStatusActivity.type != 3) {
                        binding.detailsBtn.gone()
                    }
                    binding.stateTv.setBackgroundResource(CommonR.drawable.green_fill_shape2)
                    binding.stateTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_32DE82))
                    // When graded, signInTimeTv is reused to show the score for bean type 0 and is
                    // blanked for other types.
                    if (correctStatus == 0) {//已评判
                        binding.stateTv.text = getString(CommonR.string.have_complete)
                        binding.signInTimeTv.visible()
                        if (bean.type != 0) {
                            binding.signInTimeTv.text = ""
                        } else {
                            binding.signInTimeTv.text = String.format(
                                    getString(R.string.last_get_score),
                                    DoubleUtil.scoreFormat(bean.score)
                            )
                        }
                        binding.signInTimeTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                    } else {
                        binding.stateTv.text = getString(CommonR.string.wait_check2)
                        binding.signInTimeTv.gone()
                    }
                }
                NO_EXAM -> {
                    binding.detailsBtn.text = getString(CommonR.string.no_exam)
                    binding.detailsBtn.isEnabled = false
                    binding.stateTv.text = getString(CommonR.string.no_exam)
                }
                // Same look as an ungraded completed exam, with the record button subject to the
                // same type rule.
                WAIT_AI_CHECK -> {
                    binding.stateTv.text = getString(CommonR.string.wait_check2)
                    binding.stateTv.setBackgroundResource(CommonR.drawable.green_fill_shape2)
                    binding.stateTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_32DE82))
                    binding.signInTimeTv.gone()
                    //查看我的记录
                    binding.detailsBtn.text = getString(CommonR.string.see_my_record)
                    binding.detailsBtn.isEnabled = true
                    if (this@ExamStatusActivity.type != 1 && this@ExamStatusActivity.type != 3) {
                        binding.detailsBtn.gone()
                    }
                }
            }
        }
        // Outside apply, so type is the activity's field here.
        if (type != 1 && type != 3 && bean != null) {
            showReExam(bean)
        }
    }

    private fun showReExam(bean: ExamStatusBean) {
        bean.apply {
            // Runs after setBtnStatus, so this decision replaces any gone() set there: visible
            // when make-ups are not allowed, or allowed but examTimes is 0.
            binding.detailsBtn.visibleOrGone(
                    (allowMakeUpExam == 1 && examTimes != null && examTimes == 0)
                            || allowMakeUpExam != 1
            )
            // The record list becomes reachable once at least one attempt exists.
            binding.examRecordBtn.visibleOrGone(
                    (examTimes ?: 0) > 0
            )
            // Visible only while in progress or graded, with make-ups allowed and remaining, and
            // pass not 0.
            binding.reExamBtn.visibleOrGone(
                    (status == EXAM || (status == EXAM_COMPLETE && correctStatus == 0))
                            && allowMakeUpExam == 1 && (examTimes ?: 0) > 0 && (makeUpExamLimit - ((examTimes
                            ?: 0) - 1)) > 0
                            && pass != 0)
            // Remaining = makeUpExamLimit - usedMakeUpExamCount; limit 3 with 1 used offers
            // start_re_exam with 2, and an in-progress status always reads as continue.
            if (makeUpExamLimit - usedMakeUpExamCount > 0) {
                if (status == EXAM) {
                    //正常进行
                    binding.reExamBtn.text = getString(R.string.continue_re_exam2)
                } else {
                    binding.reExamBtn.text =
                            getString(R.string.start_re_exam, makeUpExamLimit - usedMakeUpExamCount)
                }
            } else {
                //补考次数已用完
                if (status == EXAM) {
                    //正常进行
                    binding.reExamBtn.text = getString(R.string.continue_re_exam2)
                } else {
                    binding.reExamBtn.text = getString(R.string.start_re_exam2)
                }
            }
            // For other types the details link appears once completed with no make-ups left, or
            // whenever pass is 0.
            when (this@ExamStatusActivity.type) {
                1, 3, 4 -> binding.detailsTv.gone()
                else -> binding.detailsTv.visibleOrGone(
                        (status == EXAM_COMPLETE
                                && makeUpExamLimit - usedMakeUpExamCount <= 0)  //补考次数用完
                                || pass == 0
                )
            }
        }
    }

    private fun showSignInInfo(bean: ExamStatusBean) {
        bean.apply {
            // Permanent exams or those without sign-in keep the placeholder lines set in initView.
            if (signIn != NO_NEED_SIGN_IN && permanent != 1) {
                binding.signInTimeTv.visibility = View.VISIBLE
                binding.signInAddressTv.visibility = View.VISIBLE
                binding.signInTimeTv.text =
                        String.format(
                                getString(R.string.sign_in_time),
                                timestampToString(bean.examSignStartTime)
                        )
                binding.signInAddressTv.text =
                        String.format(
                                getString(R.string.sign_in_address),
                                bean.examSignAddress
                        )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every return to the screen, so changes made on the exam pages are picked
        // up.
        getStudentExamDetails()
        // The fetch is asynchronous, so this check reads the previous bean; on the first resume it
        // is null and nothing starts.
        if (examStatusBean?.status == WAIT_EXAM && (type == 0 || type == 2)) {
            if (TimeUtils.getCurrentTime() < (examStatusBean?.startTime ?: 0L)) {
                showCountDown(examStatusBean!!.startTime)
            }
        }
    }


    private fun showCountDown(time: Long) {
        if (disposable != null && !disposable!!.isDisposed) {
            disposable?.dispose()
        }
        // Whole seconds left, truncated: 90,500 ms ahead gives 90; under one second gives 0, and
        // the range completes at once.
        val totalTime = (time - TimeUtils.getCurrentTime()) / 1000
        // Emits 0 to totalTime - 1 at one-second steps, the first immediately, on RxJava's
        // computation scheduler; observeOn moves the view updates to the main thread.
        Observable.intervalRange(
                0,
                totalTime,
                0,
                1,
                TimeUnit.SECONDS
        )
                .observeOn(
                        AndroidSchedulers.mainThread()
                )
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        // Kept so setBtnStatus, a later countdown or onDestroy can stop this one.
                        disposable = d
                    }

                    override fun onNext(aLong: Long) {
                        // Shows the seconds left: with totalTime 90, ticks 0 to 89 display 90 down
                        // to 1.
                        binding.detailsBtn.text = String.format(
                                getString(R.string.exam_wait_start),
                                TimeUtils.getTime(totalTime - aLong)
                        )
                        binding.detailsBtn.isEnabled = false
                    }

                    // Errors are dropped; the button keeps the last countdown text and stays
                    // disabled.
                    override fun onError(e: Throwable) {}
                    override fun onComplete() {
                        // When the range completes, the button becomes the start label, which
                        // onClick treats as a request to start the exam.
                        binding.detailsBtn.text = getString(CommonR.string.start_exam)
                        binding.detailsBtn.isEnabled = true
                    }
                })
    }

    private fun getClassList() {
        //获得个人班级列表（学生）
        viewModel.getMyClassForStudent().observe(this) {
            // Class ids are matched against the exam's gradeList; only classes with status 0 are
            // considered.
            if (it.code == "0") {
                val list = (it.data as MutableList<ClassEntity>).filter { item -> item.status == 0 }
                examStatusBean?.apply {
                    //获得当前考试的可报名班级列表（检查交集）
                    val ids = list.map { model -> model.id }
                            .intersect((this.gradeList ?: ArrayList()).map { a -> a.id }.toSet())
                    // Keeps the student's classes that belong to the exam, in the order the server
                    // returned them.
                    val mList = list.filter { model -> ids.contains(model.id) }
                    when (mList.size) {
                        // With no matching class, a CommonDialog with ExamStatusClassListAction is
                        // shown instead of navigating.
                        0 -> CommonDialog.show(this@ExamStatusActivity, getString(CommonR.string.tip_no_class_pls_join_first), false, ExamStatusClassListAction(this@ExamStatusActivity))
                        // A single match goes to payment without asking.
                        1 -> {
                            toPage(this, mList[0])
                        }
                        else -> {
                            // Several matches open a chooser with their names;
                            // ExamStatusClassChooseAction receives the bean and the same list to
                            // map the selection back.
                            CommonChooseDialog.show(supportFragmentManager, getString(CommonR.string.title_pls_select_class4), ArrayList(mList.map { a -> a.name })
                                    , mChooseDialogIndex, body = ExamStatusClassChooseAction(this@ExamStatusActivity, this, mList))
                        }
                    }
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     * Public so the class actions can reach it; examTime is the already formatted timeTv text, so
     * showData must have run before this is called.
     */
    fun toPage(bean: ExamStatusBean, e: ClassEntity) {
        val map = hashMapOf<String, Any>(
                "examName" to (bean.name ?: ""),
                "examType" to bean.type,
                "examFee" to bean.examFee,
                "examSubjectName" to (bean.subjectName ?: ""),
                "examTime" to binding.timeTv.text,
                "examStudentId" to (bean.examStudentId ?: ""),
                "classId" to e.id,
                "className" to e.name
        )
        Routes.startActivity(mContext, "/module_pay/activity/PayExamActivity", map)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it cannot write to views after the screen is gone.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable?.dispose()
        }
        // Releases a location client still waiting for a fix when the screen closes.
        locationManager?.release()
    }
}
