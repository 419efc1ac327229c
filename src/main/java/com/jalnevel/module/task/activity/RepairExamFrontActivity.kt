/*
 * Shows one student's repair-exam entry screen. It loads the exam record for the examStudentId
 * extra, fills the header texts, and drives a single action button whose label decides what a
 * click does. Each onResume fetches details through RepairExamViewModel; showData stores the bean,
 * and setBtnStatus maps its status, payment, sign-in and make-up fields to a label and an enabled
 * state. onClick dispatches by comparing the button's current text with string resources, so the
 * labels set in setBtnStatus and the branches in onClick must stay in step. Sign-in asks for
 * location permission and starts a LocationManager, then finishes in onMessageEvent once a
 * location event arrives within 100 metres of the exam's sign-in point.
 */
package com.jalnevel.module.task.activity

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.mapbox.geojson.Point
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfMeasurement
import com.jalnevel.module.common.bean.ExamStatusBean
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.MyLocation
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.listToString
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.LocationManager
import com.jalnevel.module.common.utils.MapUtil
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.BottomDialog
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.task.R
import com.jalnevel.module.task.databinding.ActivityRepairExamFrontBinding
import com.jalnevel.module.task.viewModel.RepairExamViewModel
import io.reactivex.disposables.Disposable
import org.json.JSONException

class RepairExamFrontActivity : BaseBindingActivity<ActivityRepairExamFrontBinding>(false) {
    private val viewModel by lazy {
        ViewModelProvider(this)[RepairExamViewModel::class.java]
    }

    /**
     * Read once from the intent in init and passed to every details request; it falls back to an
     * empty string when the extra is absent.
     */
    private var examStudentId: String = ""
    private lateinit var mLoadingManager: LoadingAndRetryManager
    private var disposable: Disposable? = null
    /**
     * The last bean delivered by the details request. Sign-up, sign-in, the event handlers and the
     * navigation extras all read or change it in place, so a local status change shows up only
     * after setBtnStatus is called again.
     */
    private var examStatusBean: ExamStatusBean? = null
    /**
     * Created anew for each sign-in attempt and released after the first location event or in
     * onDestroy, so at most one client is running at a time.
     */
    private var locationManager: LocationManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(-1, isFullStatus = true)
    }

    /**
     * Runs from onCreate before the first onResume. The loading overlay is shown here and replaced
     * by content or a retry view when getStudentExamDetails returns.
     */
    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        examStudentId = intent?.getStringExtra("examStudentId") ?: ""
        initStatusView()
        mLoadingManager = LoadingAndRetryManager(
            binding.rela,
            object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    // Tapping the retry view repeats the same details request, which swaps the
                    // overlay again on success or failure.
                    retryView.setOnClickListener {
                        getStudentExamDetails()
                    }
                }
            },
        )
        mLoadingManager.showLoading()
    }

    override fun onResume() {
        super.onResume()
        // Refetching on every resume means that returning from the exam or record screens redraws
        // the button from server state rather than from the locally changed bean.
        getStudentExamDetails()
    }

    /**
     * 设置状态栏
     */
    private fun initStatusView() {
        val statusView = binding.statusView
        val layoutParams = statusView.layoutParams
        layoutParams.height = DensityUtil.getStatusHeighByDensity(mContext)
        statusView.layoutParams = layoutParams
    }

    override fun initListener() {
        super.initListener()
        binding.imgBack.setOnClickListener(this)
        binding.detailsBtn.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.imgBack -> {
                finish()
            }

            binding.detailsBtn -> {
                // The button's label is the only state consulted here. For example, after
                // setBtnStatus sets exam_sign_in, a tap takes the location branch; a disabled
                // label such as sign_in_no_start never produces a click.
                if (binding.detailsBtn.text == getString(R.string.sign_in_join)) {
                    studentExamSignUp()
                } else if (binding.detailsBtn.text == getString(R.string.sign_in_give_pri)) {
                    // 无操作
                } else if (binding.detailsBtn.text == getString(com.jalnevel.module.common.R.string.exam_sign_in)) {
                    // The bean is needed later, when the location event arrives, to read the
                    // sign-in coordinates.
                    if (examStatusBean != null) {
                        requestPermissions(
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                            com.jalnevel.module.lib_base.R.string.get_location_per_title,
                            com.jalnevel.module.lib_base.R.string.get_location_per_des3,
                        ) {
                            // Any earlier client is released before a fresh one is started, so
                            // repeated taps do not leave several clients delivering locations.
                            locationManager?.release()
                            locationManager = LocationManager()
                            locationManager?.initClient(mContext)
                            locationManager?.start()
                        }
                    } else {
                        ToastUtil.showToast(mContext, com.jalnevel.module.common.R.string.data_error)
                    }
                } else if ((binding.detailsBtn.text == getString(com.jalnevel.module.common.R.string.start_exam) || binding.detailsBtn.text == getString(
                        R.string.continue_exam,
                    )) || binding.detailsBtn.text == getString(
                        R.string.go_exam,
                    )
                ) {
                    // The same extras are sent for start, continue and go-to-exam labels; a
                    // missing bean turns the ids into empty strings, and pageType is always 2 on
                    // this screen.
                    val maps = HashMap<String, Any>()
                    maps["examRecordId"] = examStatusBean?.examRecordId ?: ""
                    maps["studentId"] = examStatusBean?.studentId ?: ""
                    maps["examId"] = examStatusBean?.id ?: ""
                    maps["snId"] = examStatusBean?.snId ?: ""
                    maps["pageType"] = 2
                    Routes.startActivity(mContext, "/module_task/activity/StudentRepairActivity", maps)
                } else if (binding.detailsBtn.text == getString(com.jalnevel.module.common.R.string.see_details)) {
                    if (examStatusBean != null
                    ) {
                        val maps = HashMap<String, Any>()
                        // Only the record id is needed by the record-details screen.
                        maps["examRecordId"] = examStatusBean?.examRecordId ?: ""
                        Routes.startActivity(mContext, "/module_task/activity/RepairExamRecordUserDetailsActivity", maps)
                    } else {
                        ToastUtil.showToast(mContext, com.jalnevel.module.common.R.string.data_error)
                    }
                }
            }
        }
    }

    @Throws(JSONException::class)
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>) {
            when (event.code) {
                2002 -> {
                    // Events with code 2002 carry a MyLocation, which is cast directly.
                    val locations = event.t as MyLocation

                    // 将高德坐标转换为Gps 84坐标系统
                    val latLngOld1 = MapUtil.gcj02_To_Gps84(
                        locations.latitude, locations.longitude,
                    )
                    // The exam's sign-in point goes through the same conversion as the device fix,
                    // so both points are in one coordinate system before the distance is measured.
                    val examLoc =
                        MapUtil.gcj02_To_Gps84(
                            examStatusBean!!.examSignLatitude,
                            examStatusBean!!.examSignLongitude,
                        )

                    // Each converted array holds latitude at index 0 and longitude at index 1, so
                    // they are swapped into Point.fromLngLat's longitude-then-latitude order. The
                    // distance comes back in metres.
                    val distance =
                        TurfMeasurement
                            .distance(
                                Point.fromLngLat(latLngOld1[1], latLngOld1[0]),
                                Point.fromLngLat(examLoc[1], examLoc[0]),
                                TurfConstants.UNIT_METRES,
                            )
                    // The threshold is strict: a fix 80 m away triggers the sign-in request, while
                    // one at exactly 100 m or at 150 m shows the address-error toast.
                    if (distance < 100) {
                        studentExamSignIn()
                    } else {
                        ToastUtil.showToast(mContext, R.string.sign_in_address_error)
                    }
                    // Releasing after the first fix means each tap of the sign-in button makes a
                    // single attempt.
                    locationManager?.release()
                }

                1013 -> {
                    // Events with code 1013 trigger the same refresh as onResume.
                    getStudentExamDetails()
                }
            }
        } else if (event is EventMsg<*>) {
            if (event.type == 29) {
                // An EventMsg of type 29 changes the local bean to status 2 and redraws the button
                // without asking the server.
                examStatusBean?.status = 2
                setBtnStatus(examStatusBean)
            }
        }
    }

    /**
     * 学生报名考试
     */
    private fun studentExamSignUp() {
        // A code of "0" means success. Only a paid exam (examPay 1) moves the local status on its
        // own; any other value opens the bottom dialog instead.
        viewModel.studentExamSignUp(examStatusBean?.examStudentId ?: "").observe(this, { result ->
            if (result.code == "0") {
                if (examStatusBean?.examPay == 1) {
                    ToastUtil.showToast(mContext, getString(R.string.sign_up_success))
                    // When signIn is 2 the exam skips the sign-in step, so status goes straight to
                    // 2 (go to exam); otherwise it becomes 1, which shows the sign-in button.
                    if (examStatusBean?.signIn == 2) {
                        examStatusBean?.status = 2
                    } else {
                        examStatusBean?.status = 1
                    }
                    setBtnStatus(examStatusBean)
                } else {
                    showDialog()
                }
            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
            }
        })
    }

    private fun showDialog() {
        // Every control in the dialog, including its outer layout, only dismisses it.
        val dialog = BottomDialog(mContext, R.layout.sign_in_type_dialog)
        dialog.show()
        dialog.findViewById<LinearLayout>(R.id.linearLayout).setOnClickListener { dialog.dismiss() }
        val btn1 = dialog.findViewById<Button>(R.id.btn1)
        val btn2 = dialog.findViewById<Button>(R.id.btn2)
        btn1.setOnClickListener {
            dialog.dismiss()
        }
        btn2.setOnClickListener {
            dialog.dismiss()
        }
        dialog.findViewById<Button>(R.id.back).setOnClickListener { dialog.dismiss() }
    }

    private fun studentExamSignIn() {
        // Reached only from the location handler once the distance check passes. Success sets
        // status 2, so the button changes to go_exam.
        viewModel.studentExamSignIn(examStatusBean?.examStudentId ?: "").observe(this, { result ->
            if (result.code == "0") {
                ToastUtil.showToast(mContext, getString(R.string.sign_in_success))
                examStatusBean?.status = 2
                setBtnStatus(examStatusBean)
            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
            }
        })
    }

    /**
     * 获取考试详情
     */
    private fun getStudentExamDetails() {
        // Each call registers a new observer for the LiveData it returns, all bound to this
        // activity's lifecycle.
        viewModel.getStudentRepairExamDetails(examStudentId).observe(this, { result ->
            if (result.code == "0") {
                mLoadingManager.showContent()
                showData(result.data)
            } else {
                mLoadingManager.showRetry()
                ToastUtil.showToast(mContext, result.msg ?: "")
            }
        })
    }

    /**
     * 显示内容
     */
    private fun showData(data: ExamStatusBean?) {
        // The bean is stored before rendering, because the click and event handlers read this
        // field and not the views.
        examStatusBean = data
        binding.detailsBtn.visibility = View.VISIBLE
        binding.nameTv.text = data?.name ?: ""
        setBtnStatus(data)
        val startTime = data?.startTime?.let { timestampToString(it) }
        val endTime = data?.endTime?.let { timestampToString(it) }
        // A permanent exam (permanent 1) shows one fixed text instead of a start–end range.
        val timeStr = if (data?.permanent == 1) {
            getString(com.jalnevel.module.common.R.string.permanent)
        } else {
            String.format(
                getString(com.jalnevel.module.common.R.string.line2),
                startTime.toString(),
                endTime.toString(),
            )
        }
        binding.timeTv.text = timeStr
        val list = mutableListOf<String>()
        // A grade with a null name adds an empty entry, so a list of such grades still counts as
        // non-empty when MyTextUtil checks it.
        data?.gradeList?.forEach { list.add(it.name ?: "") }
        binding.classNameTv.text =
            if (MyTextUtil.isValidate(list)) list.listToString() else getString(com.jalnevel.module.common.R.string.line)
        // examDuration is in milliseconds and truncated to whole minutes by integer division:
        // 5,400,000 gives 90 and 5,430,000 also gives 90; a null duration shows 0.
        binding.examStandardTv.text =
            getString(R.string.exam_standard5, ((data?.examDuration ?: 0L) / 1000 / 60).toString())
        binding.qualifiedStandardTv.text = String.format(
            getString(R.string.qualified_standard5),
            DoubleUtil.scoreFormat(data?.passScore ?: 0f),
            DoubleUtil.scoreFormat(data?.examScore ?: 0f),
        )
        binding.topicTypeTv.text =
            String.format(getString(R.string.topic_type), getString(R.string.device_repair2))
        // The make-up label is shown only when makeUpRecord is 0; a null bean or any other value
        // hides it.
        binding.makeUpExamTv.visibility =
            if (data?.makeUpRecord == 0) View.VISIBLE else View.GONE
        // The make-up time row needs both bounds present and non-zero as well. The text is still
        // formatted below even when the row is hidden.
        binding.makeUpExamTimeTv.visibility = if (data?.makeUpRecord == 0 &&
            data.makeUpStartTime != null &&
            data.makeUpEndTime != null &&
            data.makeUpStartTime != 0L &&
            data.makeUpEndTime != 0L
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.makeUpExamTimeTv.text =
            String.format(
                getString(R.string.make_up_exam_time2),
                data?.makeUpStartTime?.let { timestampToString(it) },
                data?.makeUpEndTime?.let { timestampToString(it) },
            )
    }

    /**
     * 设置按钮状态
     */
    private fun setBtnStatus(data: ExamStatusBean?) {
        // Returning on a null bean keeps the previous label and enabled state.
        if (data == null) {
            return
        }
        when (data.status) {
            //待报名
            0 -> {
                // The label first reflects payment, and examStatus may then overwrite it: with
                // status 0, examPay 1 and examStatus 4 the button ends up as sign_in_have_end and
                // disabled.
                if (data.examPay == 1) {
                    binding.detailsBtn.text = getString(R.string.sign_in_join)
                } else {
                    binding.detailsBtn.text = getString(R.string.sign_in_give_pri)
                }
                binding.detailsBtn.isEnabled = true
                when (data.examStatus) {
                    //考试未开始
                    1 -> {
                        binding.detailsBtn.text = getString(R.string.sign_in_no_start)
                        binding.detailsBtn.isEnabled = false
                    }

                    3, 4, 5 -> {
                        binding.detailsBtn.text = getString(R.string.sign_in_have_end)
                        binding.detailsBtn.isEnabled = false
                    }
                }

                binding.stateTv.text = getString(com.jalnevel.module.common.R.string.no_sign_up)
                binding.stateTv.setBackgroundResource(com.jalnevel.module.common.R.drawable.gray_fill_shape2)
                binding.stateTv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_999999))
            }

            //待考试
            1 -> {
                // Sign-in details are shown only when sign-in is required (signIn not 2), and the
                // sign-in action is offered only when signIn is 1.
                if (data.signIn != 2) {
                    showSignInInfo(data)
                    //未签到时显示“立即签到”，点击后获取位置，成功后调用签到接口
                    if (data.signIn == 1) {
                        binding.detailsBtn.text = getString(com.jalnevel.module.common.R.string.exam_sign_in)
                        binding.detailsBtn.isEnabled = true
                    }
                }
                binding.stateTv.text = getString(com.jalnevel.module.common.R.string.exam_wait_start2)
                binding.stateTv.setBackgroundResource(com.jalnevel.module.common.R.drawable.yellow_fill_shape2)
                binding.stateTv.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_FBC547,
                    ),
                )
            }

            //可考试
            2 -> {
                // Go to exam is the default here; only makeUpRecord 1 together with examStatus 5
                // overrides it with a disabled exam_have_end.
                binding.detailsBtn.text = getString(R.string.go_exam)
                binding.detailsBtn.isEnabled = true

                if (data.makeUpRecord == 0) {
                    binding.detailsBtn.text = getString(R.string.go_exam)
                    binding.detailsBtn.isEnabled = true
                } else if (data.makeUpRecord == 1 && data.examStatus == 5) {
                    binding.detailsBtn.text = getString(R.string.exam_have_end)
                    binding.detailsBtn.isEnabled = false
                }

                binding.stateTv.text = getString(com.jalnevel.module.common.R.string.exam_wait_start2)
                binding.stateTv.setBackgroundResource(com.jalnevel.module.common.R.drawable.yellow_fill_shape2)
                binding.stateTv.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_FBC547,
                    ),
                )
                showSignInInfo(data)
            }

            //进行中
            3 -> {
                binding.detailsBtn.text = getString(R.string.go_exam)
                binding.detailsBtn.isEnabled = true

                binding.stateTv.text = getString(com.jalnevel.module.common.R.string.examing)
                binding.stateTv.setBackgroundResource(com.jalnevel.module.common.R.drawable.blue_fill_shape2)
                binding.stateTv.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_4A6BF0,
                    ),
                )
                showSignInInfo(data)
            }

            //已考
            4, 7 -> {
                // Statuses 4 and 7 share this branch; correctStatus 0 shows the completed text,
                // and any other value shows the waiting-for-marking text.
                binding.detailsBtn.text = getString(com.jalnevel.module.common.R.string.see_details)
                binding.detailsBtn.isEnabled = true
                binding.stateTv.setBackgroundResource(com.jalnevel.module.common.R.drawable.green_fill_shape2)
                binding.stateTv.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_32DE82,
                    ),
                )
                if (data.correctStatus == 0) {
                    binding.stateTv.text = getString(com.jalnevel.module.common.R.string.have_complete)
                } else {
                    binding.stateTv.text = mContext.getString(com.jalnevel.module.common.R.string.wait_check2)
                }
            }

            //缺考
            5 -> {
                // Only the text changes here; the badge keeps whatever background and colour were
                // set before.
                binding.detailsBtn.text = getString(com.jalnevel.module.common.R.string.no_exam)
                binding.detailsBtn.isEnabled = false
                binding.stateTv.text = getString(com.jalnevel.module.common.R.string.no_exam)
            }

            //已考待批
            6 -> {
                binding.stateTv.text = mContext.getString(com.jalnevel.module.common.R.string.wait_check2)
                binding.stateTv.setBackgroundResource(com.jalnevel.module.common.R.drawable.green_fill_shape2)
                binding.stateTv.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_32DE82,
                    ),
                )
                binding.detailsBtn.text = getString(com.jalnevel.module.common.R.string.see_details)
                binding.detailsBtn.isEnabled = true
            }
        }
    }

    /**
     * 显示签到信息
     */
    private fun showSignInInfo(data: ExamStatusBean) {
        // Both rows stay in their previous visibility when sign-in is not required or the exam is
        // permanent, because this method only ever makes them visible.
        if (data.signIn != 2 && data.permanent != 1) {
            binding.signInTimeTv.visibility = View.VISIBLE
            binding.signInAddressTv.visibility = View.VISIBLE
            binding.signInTimeTv.text =
                String.format(
                    getString(R.string.sign_in_time),
                    timestampToString(data.examSignStartTime),
                )
            binding.signInAddressTv.text =
                String.format(
                    getString(R.string.sign_in_address),
                    data.examSignAddress,
                )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The disposable is disposed only if it exists and is not already disposed.
        if (disposable != null) {
            if (!disposable!!.isDisposed) {
                disposable!!.dispose()
            }
        }
        // Stops any location client still waiting for a fix when the screen closes, so no late
        // location event is handled after it is gone.
        locationManager?.release()
    }
}
