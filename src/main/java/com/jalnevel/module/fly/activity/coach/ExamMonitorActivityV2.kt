/*
 * Runs the exam monitoring screen. It gathers the exam's student, UAV, field, license and flight
 * standard into mMonitorEntity, shows the selected UAV's live telemetry on a Mapbox map, and lets
 * the coach start, watch and force-end an exam. Setup runs from onCreate through init (views,
 * intent data and server requests, then the map controller) and then connectNetty. Request answers
 * and live messages arrive as EventMsg objects in onMessageEvent, which filters them by the
 * selected UAV's sn and updates mMonitorEntity, the panels and the map. The exam flag mExamining
 * is recomputed from every UAV state message; while it is set, selection taps are ignored and
 * field or UAV actions first need a confirming dialog.
 */
package com.jalnevel.module.fly.activity.coach

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.mapbox.mapboxsdk.geometry.LatLng
import com.jalnevel.drone.protocol.msg.ErrorInfo
import com.jalnevel.drone.protocol.msg.ErrorInfoItem
import com.jalnevel.drone.protocol.msg.MsgCommonNotice
import com.jalnevel.drone.protocol.msg.MsgConnectState
import com.jalnevel.drone.protocol.msg.MsgUavOnlineList
import com.jalnevel.drone.protocol.msg.MsgUavState
import com.jalnevel.drone.protocol.msg.UavUpdateInfoMsg
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.common.bean.ExamStandardEntity
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.bean.TrainRecordDetailEntity
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.glidePortrait
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.ktx.visibleOrInvisible
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.StackManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.common.view.MyPopupWindow
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.base.BaseMonitorActivity
import com.jalnevel.module.fly.activity.field.FieldCalibrationActivity
import com.jalnevel.module.fly.activity.field.FieldDotActivityV2
import com.jalnevel.module.fly.activity.uav.FirmwareUpdateActivity
import com.jalnevel.module.fly.activity.uav.MyUavActivity
import com.jalnevel.module.fly.adapter.UavErrorAdapter
import com.jalnevel.module.fly.bean.EnumFieldSecondType
import com.jalnevel.module.fly.bean.EnumFieldType
import com.jalnevel.module.fly.bean.FieldInfoEntity
import com.jalnevel.module.fly.bean.MonitorEntity
import com.jalnevel.module.fly.bean.OperatingDroneMsg
import com.jalnevel.module.fly.bean.TaskAppointmentStudentEntity
import com.jalnevel.module.fly.bean.UavEvaluateInfo
import com.jalnevel.module.fly.bean.UavFenceEntity
import com.jalnevel.module.fly.databinding.ActivityBringFlyBinding
import com.jalnevel.module.fly.databinding.DeviceInfoViewBinding
import com.jalnevel.module.fly.databinding.PracticalOperationCompleteView2Binding
import com.jalnevel.module.fly.databinding.PracticalOperationCompleteViewBinding
import com.jalnevel.module.fly.map.ExamUtils
import com.jalnevel.module.fly.map.MapBoxControl
import com.jalnevel.module.fly.map.MapUtil
import com.jalnevel.module.fly.netty.MobileClient
import com.jalnevel.module.fly.netty.NettyClient
import com.jalnevel.module.fly.viewmodel.MonitorViewModel
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.MMKVUtils
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONException

import java.util.HashMap

/**
 *@description:考试监控大屏
 */
class ExamMonitorActivityV2 : BaseMonitorActivity<ActivityBringFlyBinding>() {
    /**
     * DATA is the extra key under which initData reads an optional TrainRecordDetailEntity. The
     * HEART_BEAT handler reloads the UAV list only when that extra was absent.
     */
    companion object {
        const val DATA = "data"
        private const val REQUEST_CODE = 101
    }

    /**
     * MapView lifecycle callbacks are forwarded by hand, here and in onStart through onDestroy.
     * onCreate hands the saved state to the map before anything else uses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mapView.onCreate(savedInstanceState)
        // Pushing onto StackManager lets popAllActivitys close this screen together with the rest
        // of the stack when leaving or force-ending. onDestroy pops it again.
        StackManager.getStackManager().pushActivity(this)
        // Passes no title, event bus registration on and full-screen status; the base class
        // registration is what routes EventMsg objects into onMessageEvent.
        init(null, true, true)
        // connectNetty runs after init, so the base class has already been asked to register for
        // events when connection and state messages start.
        connectNetty()
    }

    /**
     * Used only to tag the Log.i call in the UAV state handler.
     */
    private val TAG = "ExamMonitorActivity2"

    //带飞数据
    private var mBringFlyEntity: TrainRecordDetailEntity? = null

    /**
     * Created on first access, which is the first request in initData, and scoped to this
     * activity's ViewModelStore.
     */
    private val viewModel: MonitorViewModel by lazy {
        ViewModelProvider(this)[MonitorViewModel::class.java]
    }

    /**
     * xDev is computed in onWindowFocusChanged from the state panel and UAV panel widths and stays
     * 0 until the first focus change. It is passed to the result popups and used as the negative
     * camera shift in setField.
     */
    private var xDev = 0
    /**
     * mResult holds the last announced result text, so setDroneMsgData speaks a result only when
     * it changes. It is cleared to "" when the drone goes offline, so the same result is announced
     * again after reconnecting.
     */
    private var mResult = ""
    private var mEarthZoom = true

    //当前飞行记录id
    private var mCurrentFlyRecordId: String = ""

    //科目信息
    private lateinit var mSubjectContentEntity: SubjectContentEntity
    /**
     * Read from the "examId" extra; if missing it is an empty string and is still sent to
     * getExamMonitorInfo and the student page.
     */
    private var mExamId: String = ""

    //是否 1X考试
    private var m1XExam: Boolean = false

    //是否 考试中
    private var mExamining: Boolean = false

    //当前第几次考试
    private var mCurrentExamIndex = 0

    //当前警务场地二级代码
    private var mFieldSecondCode: String? = null

    //角度评估的中心点lat
    private var mCenterLat = 0.0

    //角度评估的中心点lng
    private var mCenterLon = 0.0

    //uav错误信息
    private var mErrorInfoWindow: MyPopupWindow? = null

    //固件升级
    private var mFirmwareUpdateWindow: MyPopupWindow? = null

    //错误信息列表
    private var mErrorListWindow: MyPopupWindow? = null

    //错误信息列表适配器
    private var mUavErrorAdapter: UavErrorAdapter? = null

    //屏幕是否处于可显示状态
    private var mActivityVisible = false

    //角度评估
    private var mUavEvaluateInfo: UavEvaluateInfo? = null

    //是否关闭错误信息弹窗
    private var mCloseErrorInfo = true

    /**
     * The order matters: initView resets the panels, initData reads the intent and starts the
     * server requests, and initMapBox assigns mMapControl. The requests answer through LiveData
     * observed on this activity, which delivers only once the activity is started, so callbacks
     * that draw on the map run after mMapControl exists.
     */
    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        initView()
        initData()
        initMapBox()
    }

    /**
     * Reuses the training-flight layout. The start button is relabelled for exams and the
     * practice-only controls are hidden, resetUavInfo fills the telemetry with "-" placeholders,
     * and shrinkUavInfo(true) starts with the UAV and field panels collapsed.
     */
    private fun initView() {
        binding.tvStartPractice.text = getString(com.jalnevel.module.common.R.string.start_exam)
        binding.tvSubjectName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        binding.tvQuickEnter.gone()
        binding.tvRestart.gone()
        binding.tvTypeSwitch.gone()
        binding.tvUcloudSyncTip.gone()
        binding.tvUcloudSyncTip2.gone()
        binding.layoutUcloudTime.gone()
        resetUavInfo()
        shrinkUavInfo(true)
    }

    private fun initData() {
        mExamId = intent.getStringExtra("examId") ?: ""
        m1XExam = intent.getBooleanExtra("is1X", false)
        // subjectContentData is required: the non-null assertion throws if the launching intent
        // lacks it. The lateinit mSubjectContentEntity is read later by getFieldListByCode and
        // getStandardList.
        mSubjectContentEntity =
            intent.getParcelableExtra<SubjectContentEntity>("subjectContentData")!!
        binding.tvSubjectName.text = mSubjectContentEntity.name
        mUser = AccountUtil.getUser()
        // mMonitorEntity starts with only coach, tenant and subject set. Selection events and
        // request answers fill in the rest, and the start checks refuse to start while student,
        // UAV, field or standard is null.
        mMonitorEntity = MonitorEntity().apply {
            coachId = mUser?.basicUserBrief?.mobileRole?.coachId ?: ""
            coachName = mUser?.basicUserBrief?.realName ?: ""
            tenantId = mUser?.basicUserBrief?.currentTenantId ?: ""
            subjectEntity = mSubjectContentEntity
        }
        mBringFlyEntity = intent.getParcelableExtra<TrainRecordDetailEntity>(DATA)
        // mCloseErrorInfo true means error tips are suppressed. The error list checkbox writes the
        // inverse of its checked state back under the same key.
        mCloseErrorInfo =
            MMKVUtils.decodeBoolean("key_close_error_info")!!
        // These three requests run independently. getExamMonitorInfo writes student, field, UAV,
        // license and standard directly; getMyUavList(1) posts the first online UAV as event 51;
        // getFieldListByCode posts SWITCH_MONITOR_FIELD. Each writes into mMonitorEntity when its
        // answer arrives, so the final selection depends on the order in which the answers come
        // back.
        getExamMonitorInfo()
        getMyUavList(1)
        getFieldListByCode()
    }

    /**
     * mMapControl must exist before any map call. The later MAP_LOADED event sets mMapLoaded,
     * which setField requires before it draws.
     */
    private fun initMapBox() {
        mMapControl = MapBoxControl()
        mMapControl.init(this, binding.mapView)
    }

    private fun connectNetty() {
        // Connects only when the singleton reports no connection, so reopening the screen while
        // connected does not start a second connect. onDestroy disconnects.
        if (!NettyClient.getInstance().connectStatus) {
            NettyClient.getInstance().connectServer()
        }
    }

    /**
     * Every listed view sends its clicks to onClick, which dispatches by comparing the clicked
     * view with the binding's views.
     */
    override fun initListener() {
        super.initListener()
        binding.imgBack.setOnClickListener(this)
        binding.imgResetCoord.setOnClickListener(this)
        binding.imgReset.setOnClickListener(this)
        binding.imgAdjustAngle.setOnClickListener(this)
        binding.imgReboot.setOnClickListener(this)
        binding.tvFieldName.setOnClickListener(this)
        binding.tvStudentName.setOnClickListener(this)
        binding.layoutUav.setOnClickListener(this)
        binding.layoutLicenseAndStandard.setOnClickListener(this)
        binding.tvFlyGuidance.setOnClickListener(this)
        binding.tvQuickEnter.setOnClickListener(this)
        binding.tvGpsNum.setOnClickListener(this)
        binding.ivShowRtkInfo.setOnClickListener(this)
        binding.imgFieldCalibration.setOnClickListener(this)
        binding.tvStartPractice.setOnClickListener(this)
        binding.imgEnd.setOnClickListener(this)
        binding.fieldAction.setOnClickListener(this)
        binding.fieldActionSwitch.setOnClickListener(this)
        binding.layoutShrinkUavAndField.setOnClickListener(this)
        binding.uavAction.setOnClickListener(this)
        binding.tvEmergencyShutDown.setOnClickListener(this)
        binding.ivErrorInfo.setOnClickListener(this)
        binding.ivLampInfo.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // The `when` compares the clicked view against each binding view. A view not listed here
        // gets only the base class handling.
        when (v) {
            binding.imgBack -> {
                onBackPressed()
            }

            binding.tvEmergencyShutDown -> showEmergencyShutDownDialog()//紧急断桨

            // Action codes are 0 for reset coordinate system, 1 for angle edit and 2 for field
            // calibration. The same codes choose the dialog text in operateAction and the action
            // in actionType.
            binding.imgResetCoord -> operateAction(0)//重置坐标系
            binding.uavAction -> locateUav()
            binding.imgReset -> mMapControl.rotation()

            binding.imgAdjustAngle -> operateAction(1)//角度编辑
            // Reboot needs a selected UAV because the dialog is keyed by its sn. Without one only
            // a toast is shown.
            binding.imgReboot -> if (mMonitorEntity.uavEntity != null) showRebootDialog(
                mMonitorEntity.uavEntity.sn
            ) else ToastUtil.showToast(getString(R.string.title_pls_select_uav))//重启模块
            // While an exam runs, taps on field, student, UAV and standard are ignored without any
            // message, so the exam's selections cannot change mid-exam.
            binding.tvFieldName, binding.fieldActionSwitch -> {//选择场地
                if (!mExamining) toFieldPage()
            }
            binding.fieldAction, binding.imgFieldCalibration -> {//场地校准
                operateAction(2)
            }


            binding.tvStudentName -> {
                if (!mExamining) toStudentPage()
            }
            binding.layoutUav -> {
                if (!mExamining) toUavPage()
            }
            binding.layoutLicenseAndStandard -> {
                if (!mExamining) toStandardPage()
            }
            binding.tvGpsNum -> {
                // The satellite count forwards its tap to the RTK info button, so both open the
                // same popup.
                binding.ivShowRtkInfo.performClick()
            }
            binding.ivShowRtkInfo -> {
                // A fresh device info popup is built on each tap. The telemetry panels are made
                // invisible while it shows and come back in the dismiss listener. A tap on the
                // outer layout dismisses the popup, while the empty listener on the inner card
                // consumes taps so they never reach the outer layout.
                val bind = DeviceInfoViewBinding.inflate(
                    mInflater
                )
                val popularWindow = MyPopupWindowManager(
                    v, bind.root, null
                ).show()
                binding.layoutUavState.invisible()
                binding.layoutUavState2.invisible()
                popularWindow.setOnDismissListener {
                    binding.layoutUavState.visible()
                    binding.layoutUavState2.visible()
                }
                bind.parentLinear.setOnClickListener {
                    popularWindow.dismiss()
                }
                bind.constraintLayout.setOnClickListener {
                }
                // The fields are filled only after a UAV state has been received; before that the
                // popup keeps its layout defaults.
                mMsgUavState?.let {
                    bind.locStateTv.text = getString(R.string.title_locate_type, it.gpsFixTypeStr)
                    bind.starNumTv.text = getString(R.string.star_num, it.gpsNumber)
                    // Heading source: 1 shows the magnetic label, 2 the RTK label, and any other
                    // value the none label.
                    when (it.state_HxType) {
                        1 -> {
                            bind.headTypeTv.text = getString(
                                R.string.head_type,
                                getString(R.string.title_MAG_ANGLE)
                            )
                        }

                        2 -> {
                            bind.headTypeTv.text = getString(
                                R.string.head_type,
                                getString(R.string.title_RTK_ANGLE)
                            )
                        }

                        else -> {
                            bind.headTypeTv.text = getString(
                                R.string.head_type,
                                getString(R.string.title_NONE)
                            )
                        }
                    }

                    //获取基站信息
                    it.recvRtkId?.let { it1 ->
                        getBaseStationInfo(it1, bind)
                    }
                }

            }

            binding.tvStartPractice -> {//开始考试
                clickStartExam()
            }

            binding.imgEnd -> {//强制结束考试
                // Force-ending is offered only during an exam. After confirmation the end request
                // is sent and the whole activity stack closes, including this screen.
                if (mExamining) {
                    CommonDialog.show(
                        mContext,
                        getString(R.string.please_attention),
                        getString(R.string.title_sure_to_force_end_exam),
                        false
                    ) {
                        if (it) {
                            forceEndExam()
                            StackManager.getStackManager().popAllActivitys()
                        }
                    }
                } else {
                    ToastUtil.showToast(getString(R.string.title_no_current_exam))
                }
            }

            binding.layoutShrinkUavAndField -> {
                // Expands the UAV and field panels, then collapses them after 5 seconds. The
                // coroutine belongs to lifecycleScope, so destroying the activity cancels it. Each
                // tap starts its own timer, so an earlier timer can collapse panels opened by a
                // later tap.
                shrinkUavInfo(false)
                lifecycleScope.launch {
                    delay(5000)
                    shrinkUavInfo(true)
                }
            }

            binding.ivErrorInfo -> {
                getErrorInfoList()
            }

            binding.ivLampInfo -> {
                toLampInfoPage()
            }
        }
    }

    private fun getErrorInfoList() {
        // With no UAV selected the request carries an empty sn. Only a "0" code opens the list,
        // with data asserted non-null; other answers are dropped without a message.
        viewModel.getErrorInfoList(mMonitorEntity.uavEntity?.sn ?: "")
            .observe(this) {
                if (it.code == "0") {
                    showErrorInfoList(it.data!!)
                }
            }
    }


    private fun showErrorInfoPopupWindow(errorData: ErrorInfo) {
        // Shows a small tip with the first error's message, so errorData.errors must be non-empty;
        // the 311 handler calls this only in that case. Tapping the message closes the tip and
        // fetches the full list.
        val contentView = LayoutInflater.from(mContext).inflate(
            R.layout.tip_error_msg,
            null
        )
        val tvMsg = contentView.findViewById<TextView>(R.id.tvMsg)
        tvMsg.text =
            errorData.errors[0].errorMsg
        tvMsg.setOnClickListener {
            mErrorInfoWindow?.dismiss()
            getErrorInfoList()
        }
        contentView.findViewById<ImageView>(R.id.close).setOnClickListener {
            mErrorInfoWindow?.dismiss()
        }
        // The window object is created once and reused; each call replaces only its content view.
        if (mErrorInfoWindow == null) {
            mErrorInfoWindow = MyPopupWindow(false).apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                isOutsideTouchable = false
                setBackgroundDrawable(
                    ColorDrawable(Color.TRANSPARENT)
                )
            }
        }
        mErrorInfoWindow?.contentView = contentView
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val measuredWidth = contentView.measuredWidth

        val location = IntArray(2)
        // The tip is placed by screen coordinates at the icon's left edge, one icon height above
        // its top. For example, an icon at (1800, 120) with height 48 puts the tip's corner at
        // (1800, 72).
        binding.ivErrorInfo.getLocationOnScreen(location)

        //错误列表未显示时才弹出提示
        if (mErrorInfoWindow?.isShowing == false) {
            // A new tip appears only when neither the tip nor the full error list is showing.
            // While the list is open the tip stays hidden, and the 311 handler updates the list
            // instead.
            if (mErrorListWindow?.isShowing != true) {
                mErrorInfoWindow?.showAtLocation(binding.ivErrorInfo, Gravity.NO_GRAVITY,
                    location[0], location[1] - binding.ivErrorInfo.height)
                return
            }
        }
        // An already visible tip keeps its position; only its message text is replaced, then
        // update() refreshes the window.
        if (mErrorInfoWindow?.isShowing == true) {
            mErrorInfoWindow?.contentView?.findViewById<TextView>(R.id.tvMsg)
                ?.text = errorData.errors[0].errorMsg
            mErrorInfoWindow?.update()
        }
    }


    private fun showErrorInfoList(data: List<ErrorInfoItem>) {
        // Each call builds a new list view and a new adapter but reuses the window object.
        // mUavErrorAdapter then points at this call's adapter, which the 311 handler refreshes
        // while the list is showing.
        val contentView = LayoutInflater.from(mContext).inflate(
            R.layout.list_error_msg,
            null
        )
        contentView.findViewById<ImageView>(R.id.close).setOnClickListener {
            mErrorListWindow?.dismiss()
        }
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.recyclerView)
        contentView.findViewById<CheckBox>(R.id.errorcheck).let {
            // A checked box means tips are wanted, the inverse of mCloseErrorInfo.
            it.isChecked = !mCloseErrorInfo
            it.setOnCheckedChangeListener { _, isChecked ->
                MMKVUtils.encode("key_close_error_info", !isChecked)
                // Unchecking sets mCloseErrorInfo to true. That closes the current tip and empties
                // the list, and later 311 events skip both the tip and the list refresh. Checking
                // again does not reload errors; the next 311 event or a new tap fills the list.
                mCloseErrorInfo = !isChecked
                mUavErrorAdapter?.setEmptyView(
                    ViewUtils.emptyDataView(
                        com.jalnevel.module.common.R.string.no_data,
                        this@ExamMonitorActivityV2
                    )
                )
                //关闭错误信息提示
                if (!isChecked) {
                    mErrorInfoWindow?.dismiss()
                    if (mUavErrorAdapter?.data?.isNotEmpty() == true) {
                        mUavErrorAdapter?.setNewInstance(arrayListOf())
                    }

                    mUavErrorAdapter?.setEmptyView(
                        ViewUtils.emptyDataView(
                            com.jalnevel.module.common.R.string.no_data,
                            this@ExamMonitorActivityV2
                        )
                    )
                }
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(this)
        mUavErrorAdapter = UavErrorAdapter(this)
        recyclerView.adapter = mUavErrorAdapter
        // There are three outcomes. Errors present with tips enabled fill the list; errors present
        // with tips disabled show the generic no-data view; no errors show the all-correct
        // message.
        if (data.isNotEmpty()) {
            if (!mCloseErrorInfo) mUavErrorAdapter?.setNewInstance(data.toMutableList())
            else {
                mUavErrorAdapter?.setEmptyView(
                    ViewUtils.emptyDataView(
                        com.jalnevel.module.common.R.string.no_data,
                        this@ExamMonitorActivityV2
                    )
                )
            }
        } else {
            mUavErrorAdapter?.setEmptyView(
                ViewUtils.emptyDataView(
                    R.string.uav_is_all_correct,
                    this@ExamMonitorActivityV2
                )
            )
        }

        // The list is one third of the full display width, anchored to the right edge just below
        // the top bar plus 5 dp. For a 2400 px display the popup is 800 px wide and starts at x =
        // 1600.
        val width = DensityUtil.getFullDisplayWidth(this)
        val widthPopup = width / 3
        if (mErrorListWindow == null) {
            mErrorListWindow = MyPopupWindow(false).apply {
                this.width = widthPopup
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Outside touch plus focus lets a tap elsewhere close the list. Clipping is off so
                // the window may sit flush against the screen edge.
                isOutsideTouchable = true
                this.isFocusable = true
                this.isClippingEnabled = false
                setBackgroundDrawable(
                    BitmapDrawable()
                )
            }
        }
        // The content view gets the same width as the window, so the list fills it.
        contentView.layoutParams = ViewGroup.LayoutParams(widthPopup, ViewGroup.LayoutParams.WRAP_CONTENT)

        mErrorListWindow?.contentView = contentView

        mErrorListWindow?.showAtLocation(binding.parentView,
            Gravity.NO_GRAVITY,
            width - widthPopup,
            binding.layoutTop.height + DensityUtil.dp2px(this@ExamMonitorActivityV2, 5))
    }


    //跳转灯光说明页面
    fun toLampInfoPage() {
        // The lamp info page opens only when a flight standard is selected. The standard goes
        // under selectStandard with pageType 23 to the shared container route.
        if (mMonitorEntity.standardEntity != null) {
            val data = hashMapOf<String, Any>()
            data["selectStandard"] = mMonitorEntity.standardEntity
            data["pageType"] = 23
            Routes.startActivity(
                mContext,
                "/module_fly/activity/MonitorRightContainerActivity",
                data
            )
        } else {
            ToastUtil.showToast(R.string.title_pls_select_fly_standard)
        }
    }

    private fun shrinkUavInfo(isShrink: Boolean) {
        // Collapsed state shows only the small handle. The panels use INVISIBLE rather than GONE,
        // so layoutUav keeps its measured width, which onWindowFocusChanged reads to compute xDev.
        if (isShrink) {
            binding.layoutShrinkUavAndField.visible()
            binding.layoutUav.invisible()
            binding.layoutField.invisible()
        } else {
            binding.layoutShrinkUavAndField.invisible()
            binding.layoutUav.visible()
            binding.layoutField.visible()
        }
    }

    private fun clickStartExam() {
        // The checks run left to right and && stops at the first failure. Each tap therefore gives
        // one prompt and opens at most one page, in the order UAV, student, field, standard.
        if (checkUav() && checkStudent() && checkField() && checkStandard() && checkStandardTip(0)
        ) {
            prepareStart()
        }
    }

    private fun prepareStart() {
        // mExamining is not set here. It turns on only when a later UAV state message reports
        // uavUsage 2.
        MobileClient.startEXAM(mMonitorEntity)
        clearLastErrorPoint()
    }

    private fun checkStudent(): Boolean {
        // A missing student gives a toast, opens the student page and returns false. checkField
        // and checkStandard below follow the same pattern.
        if (mMonitorEntity.studentEntity == null) {
            ToastUtil.showToast(getString(R.string.title_pls_select_student))
            toStudentPage()
            return false
        }
        return true
    }

    private fun checkField(): Boolean {
        if (mMonitorEntity.fieldEntity == null) {
            ToastUtil.showToast(getString(R.string.title_pls_select_field))
            toFieldPage()
            return false
        }
        return true
    }

    private fun checkUav(): Boolean {
        // Three cases: no UAV opens the UAV page, an offline UAV shows the offline dialog with its
        // name, and only an online UAV returns true.
        if (mMonitorEntity.uavEntity == null) {
            ToastUtil.showToast(getString(R.string.title_pls_select_uav))
            toUavPage()
        } else if (!mMonitorEntity.uavEntity.isOnline) {
            showUavOfflineDialog(true, mMonitorEntity.uavEntity.name)
        } else {
            return true
        }
        return false
    }

    private fun checkStandard(): Boolean {
        if (mMonitorEntity.standardEntity == null) {
            ToastUtil.showToast(getString(R.string.title_pls_select_standard))
            toStandardPage()
            return false
        }
        return true
    }

    override fun toStudentPageCallback() {
        toStudentPage()
    }

    private fun toStudentPage() {
        val data = hashMapOf<String, Any>()
        // Page type 15 is used for base tenants or 1X exams and 13 otherwise; the current user and
        // its brief are asserted non-null. Subject, examId and the 1X flag always go along; the
        // student only when one is chosen.
        if (AccountUtil.getUser()!!.basicUserBrief!!.baseTenant() || m1XExam) {
            data["pageType"] = 15
        } else {
            data["pageType"] = 13
        }
        data["selectSubject"] = mMonitorEntity.subjectEntity
        data["examId"] = mExamId
        data["1XExam"] = m1XExam
        mMonitorEntity.studentEntity?.let {
            data["selectStudent"] = mMonitorEntity.studentEntity
        }
        if (mMonitorEntity.licenseEntity != null) {
        }
        Routes.startActivity(
            mContext,
            "/module_fly/activity/MonitorRightContainerActivity",
            data
        )
    }

    private fun toFieldPage() {
        val data = hashMapOf<String, Any>()
        // Every selection page opens the same container route. pageType picks the page, and the
        // current subject, UAV and field are passed only when set.
        data["pageType"] = 7
        if (mMonitorEntity.subjectEntity != null) {
            data["selectSubject"] = mMonitorEntity.subjectEntity
        }
        if (mMonitorEntity.uavEntity != null) {
            data["selectUav"] = mMonitorEntity.uavEntity
        }
        if (mMonitorEntity.fieldEntity != null) {
            data["selectField"] = mMonitorEntity.fieldEntity
        }
        Routes.startActivity(
            mContext,
            "/module_fly/activity/MonitorRightContainerActivity",
            data
        )
    }

    fun toUavPage() {
        val data = hashMapOf<String, Any>()
        // The UAV page gets pageType 1 with the current UAV and field when present.
        data["pageType"] = 1
        if (mMonitorEntity.uavEntity != null) {
            data["selectUav"] = mMonitorEntity.uavEntity
        }
        if (mMonitorEntity.fieldEntity != null) {
            data["selectField"] = mMonitorEntity.fieldEntity
        }

        Routes.startActivity(
            mContext,
            "/module_fly/activity/MonitorRightContainerActivity",
            data
        )
    }

    private fun toStandardPage() {
        val data = hashMapOf<String, Any>()
        // The standard page always receives the subject; student, standard and license go along
        // only when set, so the page can start from the current choice.
        data["pageType"] = 17
        data["selectSubject"] = mMonitorEntity.subjectEntity
        mMonitorEntity.studentEntity?.let {
            data["selectStudent"] = mMonitorEntity.studentEntity
        }
        mMonitorEntity.standardEntity?.let {
            data["selectStandard"] = mMonitorEntity.standardEntity
        }
        mMonitorEntity.licenseEntity?.let {
            data["selectLicense"] = mMonitorEntity.licenseEntity
        }
        Routes.startActivity(
            mContext,
            "/module_fly/activity/MonitorRightContainerActivity",
            data
        )
    }

    @Throws(JSONException::class)
    override fun <T> onMessageEvent(event: T) {
        // The base class handles each event first; this override then reacts by EventMsg type.
        // Several branches use return, which leaves the whole handler early.
        super.onMessageEvent(event)
        if (event is EventMsg<*>) {
            when (event.type) {
                EventMsg.HANDLE_UAV_STATE_DATA -> {//无人机实时状态
                    val msgUavState = event.data as MsgUavState
                    // States for any UAV other than the selected one are ignored. A match sets
                    // mReceiveUavState, which stops the HEART_BEAT list reload. It also becomes
                    // mMsgUavState, which the distance check, locate and the RTK popup read.
                    if (msgUavState.uavSerial != mMonitorEntity.uavEntity?.sn) return
                    mReceiveUavState = true
                    mMsgUavState = msgUavState
                    setUavStateData(msgUavState)

                    // Exam details ride inside the state's addition field. When this is null the
                    // exam flag becomes false, since null never equals 2, and setDroneMsgData does
                    // nothing.
                    val droneMsg: OperatingDroneMsg? =
                        ExamUtils.getDroneMsg(msgUavState.addition)

                    //是否显示开始考试
                    binding.tvStartPractice.gone(
                        (droneMsg?.coachId == mUser?.basicUserBrief?.mobileRole?.coachId
                                && droneMsg?.uavUsage == 2) == true
                    )
                    //是否 考试中
                    mExamining = droneMsg?.uavUsage == 2
                    //考试中不可选择学员
                    examOptionAbleSelect(mExamining.not())

                    // The start button's gone() call above receives true only when the message
                    // names this coach and uavUsage is 2. mExamining follows uavUsage alone,
                    // whichever coach is named. Speech, track resets and result windows below are
                    // limited to this coach's messages.
                    setDroneMsgData(droneMsg)

                    // Map work runs through a single-item Observable that subscribes and observes
                    // on the main thread. Marker, heading and circle updates happen on the UI
                    // thread before the track colour is chosen; errors are only printed.
                    Observable.just(msgUavState)
                        .map {
                            //无人机定位
                            val addDronePoint = mMapControl.addDronePoint(
                                LatLng(
                                    it.lat,
                                    it.lon
                                )
                            )
                            //无人机朝向
                            mMapControl.setDroneRotation(it.heading.toFloat())
                            //角度评估
                            if (it.centerLat != mCenterLat && it.centerLat != 0.0) {
                                // The 15-degree circle is redrawn only when a non-zero centre
                                // latitude differs from the stored one; longitude is not compared.
                                // For example, stored 0.0 and incoming 30.12 draws once, and later
                                // messages with 30.12 skip the redraw.
                                mCenterLat = it.centerLat
                                mCenterLon = it.centerLon
                                mMapControl.removeCircleAfterRotate15()
                                mMapControl.drawCircleAfterRotate15(mCenterLat, mCenterLon)
                            }
                            addDronePoint
                        }
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                Log.i(
                                    TAG,
                                    "onMessageEvent: $it  droneMsg=${droneMsg != null}" +
                                            "  droneMsg.isDrawLine=${droneMsg?.isDrawLine}"
                                )
                                // isDrawLine picks the green colour, otherwise transparent, so the
                                // track is hidden rather than removed.
                                droneMsg?.run {
                                    //无人机轨迹
                                    mMapControl.drawDroneLine(
                                        if (isDrawLine) com.jalnevel.module.common.R.color.color_1AFA29 else com.jalnevel.module.common.R.color.transparent
                                    )
                                }
                            },
                            {
                                it.printStackTrace()
                            })
                }
                EventMsg.CONNECT_SUCCESS -> {//重新获取无人机状态
                    if (mMonitorEntity.uavEntity != null) {
                        // After a reconnect the selected UAV's state stream is requested again.
                        // With no UAV selected nothing is sent.
                        MobileClient.getUavState(mMonitorEntity.uavEntity.sn)
                    }
                }
                EventMsg.DRONE_CONNECT -> {//无人机连接状态
                    val msgConnectState = event.data as MsgConnectState
                    // Connection changes for other UAVs are ignored.
                    if (msgConnectState.uavSerial != mMonitorEntity.uavEntity?.sn) return
                    if (msgConnectState.state == MsgConnectState.StateEnum.OFFLINE.name) {
                        // Offline path: clearing mResult lets the last result be spoken again
                        // after reconnecting. It then plays the warning, shows the waiting label,
                        // sets network to 1, removes the plane marker and hides the distance tip.
                        mResult = ""
                        playWarningSound(
                            R.string.not_connect_drone,
                            false,
                            false
                        )
                        binding.tvUavName.text = getString(com.jalnevel.module.common.R.string.drone_wait_connect)
                        if (mMonitorEntity.uavEntity != null && mMonitorEntity.uavEntity.sn == msgConnectState.uavSerial) {
                            mMonitorEntity.uavEntity.network = 1
                        }
                        mMapControl.removePlaneMarker()
                        binding.tvDistanceTip.gone()
                    } else if (msgConnectState.state == MsgConnectState.StateEnum.ONLINE.name) {
                        playWarningSound(
                            R.string.drone_connect_success,
                            false,
                            false
                        )
                        // Online path restores the UAV name and sets network to 0. The map zoom
                        // refresh waits 500 ms in lifecycleScope.
                        binding.tvUavName.text = mMonitorEntity.uavEntity.name
                        if (mMonitorEntity.uavEntity != null && mMonitorEntity.uavEntity.sn == msgConnectState.uavSerial) {
                            mMonitorEntity.uavEntity.network = 0
                        }
                        lifecycleScope.launch {
                            delay(500)
                            mMapControl.refreshMapZoom()
                        }

                    }

                }
                EventMsg.DRAW_FIELD_FENCE -> {//电子围栏
                    val uavFenceEntity = event.data as UavFenceEntity
                    // openStatus 1 draws the fence unless the selected field is fixed-wing; 0
                    // removes it; any other value leaves the map unchanged.
                    if (uavFenceEntity.openStatus == 1) {
                        if (mMonitorEntity.fieldEntity?.fieldCode != EnumFieldType.FIX_WING.type) {
                            mMapControl.drawFence(uavFenceEntity.fencePoints)
                        }

                    } else if (uavFenceEntity.openStatus == 0) {
                        mMapControl.removeFence()
                    }
                }
                EventMsg.STOP_PRACTICE -> {//强制结束考试
                    forceEndExam()
                }
                EventMsg.FIELD_CALIBRATION_FINISH -> {//刷新场地信息
                    val url = event.data as FieldInfoEntity
                    // Only a calibration of the currently selected field replaces the entity and
                    // redraws it; calibrations of other fields are ignored.
                    if (mMonitorEntity.fieldEntity != null && mMonitorEntity.fieldEntity.id == url.id) {
                        mMonitorEntity.fieldEntity = url
                        setField(mMonitorEntity.fieldEntity)
                    }
                }
                EventMsg.FIELD_DELETE_FINISH -> {//场地被删除
                    val fieldId = event.data as String
                    // Deleting the selected field resets the label, removes every map layer and
                    // clears the selection. Deleting other fields is ignored.
                    if (mMonitorEntity.fieldEntity != null && mMonitorEntity.fieldEntity.id == fieldId) {
                        binding.tvFieldName.text = getString(R.string.title_click_to_select_field)
                        mMapControl.removeAllLayers()
                        mMonitorEntity.fieldEntity = null
                    }
                }
                EventMsg.MAP_LOADED -> {//地图加载完成
                    // mMapLoaded is set even while the screen is paused, but the field is drawn
                    // here only when visible. setField itself returns early until this flag is
                    // true.
                    mMapLoaded = true
                    if (!mActivityVisible) return
                    setField(
                        mMonitorEntity.fieldEntity,
                        mMonitorEntity.standardEntity
                    )
                }
                EventMsg.SHOW_MONITOR_RIGHT_ACTION -> {//控制无人机与场地信息栏的显示
                    // The Boolean controls the handle and the right action bar. The two panels are
                    // shown only when it is true and the handle is INVISIBLE at the moment they
                    // are evaluated, which is after the handle's own update.
                    val vertical = event.data as Boolean
                    binding.layoutShrinkUavAndField.visibleOrInvisible(vertical)
                    binding.layoutRightAction.visibleOrInvisible(vertical)
                    binding.layoutUav.visibleOrInvisible(vertical && binding.layoutShrinkUavAndField.visibility == View.INVISIBLE)
                    binding.layoutField.visibleOrInvisible(vertical && binding.layoutShrinkUavAndField.visibility == View.INVISIBLE)
                }
                EventMsg.HEART_BEAT -> {//无人机列表更新信息
                    // One-shot reload: without bring-fly data and before any UAV state, the first
                    // heartbeat reloads the list with sort type 1. Setting mReceiveUavState stops
                    // further reloads even though no state has arrived yet. Every heartbeat also
                    // flips the signal lamp between visible and invisible, so it blinks at the
                    // heartbeat rate.
                    if (mBringFlyEntity == null && !mReceiveUavState) {
                        getMyUavList(1)
                        mReceiveUavState = true
                    }
                    //信号灯闪烁
                    binding.tvSignalLamp.visibility =
                        if (binding.tvSignalLamp.visibility != View.INVISIBLE) View.INVISIBLE else View.VISIBLE
                }
                EventMsg.SWITCH_MONITOR_UAV -> {//更新uav
                    // The old UAV's state stream is stopped before the selection changes; the sn
                    // is empty when none was selected.
                    MobileClient.stopUavState(mMonitorEntity.uavEntity?.sn ?: "")
                    val uavEntity = event.data as UavEntity
                    mMonitorEntity.uavEntity = uavEntity
                    binding.ivUav.setImageResource(if (uavEntity.isModule) R.mipmap.icon_uav_module else R.mipmap.icon_uav_dot)
                    binding.imgResetCoord.visibleOrGone(uavEntity.isModule)
                    if (uavEntity.isOnline) {
                        binding.tvUavName.text = uavEntity.name
                    } else {
                        binding.tvUavName.text =
                            uavEntity.name + getString(com.jalnevel.module.common.R.string.title_offline2)
                        showUavOfflineDialog(true, uavEntity.name)
                    }
                    // mMsgUavState is cleared so distance checks and locate do not use the
                    // previous UAV's position until the new UAV reports.
                    mMsgUavState = null
                    MobileClient.getUavState(uavEntity.sn)
                    // After 500 ms the old plane marker is removed, the camera centres on the new
                    // UAV if autoLocate is set, and the distance check runs. Unless a state has
                    // already arrived by then, that check only hides the tip.
                    lifecycleScope.launch {
                        delay(500)
                        //清空坐标
                        mMapControl.removePlaneMarker()
                        if (uavEntity.autoLocate) {
                            locateUav()
                        }
                        calculateDistance()
                    }
                    resetUavInfo()
                    // hasUpdate 1 shows the firmware popup. Any other value dismisses it and drops
                    // the window object.
                    if (uavEntity.hasUpdate == 1) {
                        showFirmwareUpdatePopupWindow(uavEntity)
                    } else {
                        dismissFirmwareUpdatePopupWindow()
                    }
                    binding.tvWarningTip.gone()
                }
                EventMsg.SWITCH_MONITOR_STANDARD -> {
                    //飞行标准
                    val entity = event.data as ExamStandardEntity?
                    if (entity != null) {
                        // A standard becomes the selection and redraws the field with its
                        // deviation values. Null only clears the selection and leaves the current
                        // drawing.
                        mMonitorEntity.standardEntity = entity
                        setField(
                            mMonitorEntity.fieldEntity,
                            entity
                        )
                    } else {
                        mMonitorEntity.standardEntity = null
                    }
                }
                EventMsg.SWITCH_MONITOR_STUDENT -> {
                    //更新学生信息
                    val entity = event.data as ClassStudentEntity
                    binding.tvStudentName.text = entity.realName
                    binding.ivAvatar.glidePortrait(mContext, entity.avatar)
                    // A manually chosen student drops the appointment and training record ids, so
                    // ids from an earlier appointment selection do not travel with this student.
                    mMonitorEntity.studentEntity = entity
                    mMonitorEntity.appointmentId = null
                    mMonitorEntity.trainRecordId = null
                }
                EventMsg.SWITCH_MONITOR_LICENSE -> {//更新执照
                    val entity = event.data as LicenseEntity?
                    if (entity != null) {
                        binding.tvStudentLicense.text = entity.name
                        mMonitorEntity.licenseEntity = entity
                    } else {
                        binding.tvStudentLicense.text = getString(R.string.title_no_license)
                        mMonitorEntity.licenseEntity = null
                    }
                    // Standards are reloaded for the new license, with a null id when the license
                    // was cleared.
                    getStandardList(entity?.id)
                }
                EventMsg.SWITCH_MONITOR_FIELD -> {//选择场地
                    val entity = event.data as FieldInfoEntity
                    binding.tvFieldName.text = entity.name
                    // The subject's second code is copied onto the field before it is stored, so a
                    // police field draws the subject's sub-shape. The distance check that follows
                    // can reopen the field page when the UAV is more than 50 m from the field
                    // centre.
                    entity.fieldSecondCode =
                        mMonitorEntity.subjectEntity.fieldSecondCode
                    mMonitorEntity.fieldEntity = entity

                    setField(mMonitorEntity.fieldEntity)
                    calculateDistance()
                }
                EventMsg.SWITCH_MONITOR_TASK_APPOINTMENT_STUDENT -> {//预约学员信息
                    val studentMsg = event.data as TaskAppointmentStudentEntity
                    binding.tvStudentName.text = studentMsg.studentName
                    binding.tvStudentLicense.text = studentMsg.licenseName
                    binding.ivAvatar.glidePortrait(mContext, studentMsg.avatar)
                    //更新执照
                    val bringFlyUser =
                        LicenseEntity().apply {
                            this.id = studentMsg.licenseId
                            this.name = studentMsg.licenseName
                        }
                    // Appointment data builds both a license and a student entity from the
                    // message. The exam, appointment and training record ids also come from it,
                    // and standards are reloaded for its license id.
                    mMonitorEntity.licenseEntity = bringFlyUser
                    //更新学生
                    mMonitorEntity.studentEntity = ClassStudentEntity().apply {
                        this.id = studentMsg.studentId
                        this.userId = studentMsg.userId
                        this.selectLicense = bringFlyUser
                        this.realName = studentMsg.studentName
                        this.gradeId = studentMsg.gradeId
                    }
                    mMonitorEntity.studentEntity.examStudentId = studentMsg.examStudentId
                    mMonitorEntity.studentEntity.examRecordId = studentMsg.examRecordId
                    mMonitorEntity.appointmentId = studentMsg.appointmentId
                    mMonitorEntity.trainRecordId = studentMsg.trainRecordId
                    getStandardList(studentMsg.licenseId)
                }

                EventMsg.MSG_EVALUATE_INFO -> {//角度评估
                    //不在前台时不处理
                    if (!mActivityVisible) return
                    val uavEvaluateInfo = event.data as UavEvaluateInfo
                    // Evaluation data is kept only while the screen is in the foreground.
                    mUavEvaluateInfo = uavEvaluateInfo
                }
                EventMsg.UAV_FIRMWARE_UPDATE -> {//固件升级状态
                    val uavUpdateInfo = event.data as UavUpdateInfoMsg
                    if (uavUpdateInfo.uavSerial == mMonitorEntity.uavEntity?.sn) {
                        // State 3 for the selected UAV shows an inline warning and hides the
                        // update popup. Any other state, or a message about another UAV, hides the
                        // warning.
                        if (uavUpdateInfo.state == 3) {
                            val s = getString(R.string.current_uav_is_update_pls_try_later)
                            val spannableString = SpannableString(s)
                            val sBlue = getString(R.string.current_uav_is_update_pls_try_later1)
                            // The highlighted part is found by substring search. If it starts at
                            // index 12 and is 6 characters long, characters 12 to 17 are coloured,
                            // with end 18 exclusive. If not found, the text is shown uncoloured.
                            val index = s.indexOf(sBlue)
                            if (index >= 0) {
                                val spanSize = sBlue.length
                                spannableString.setSpan(
                                    ForegroundColorSpan(
                                        ContextCompat.getColor(
                                            this,
                                            com.jalnevel.module.common.R.color.color_FBC547
                                        )
                                    ),
                                    index,
                                    index + spanSize,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                            binding.tvWarningTip.text = spannableString
                            binding.tvWarningTip.visible()
                            dismissFirmwareUpdatePopupWindow()
                            return
                        }
                    }
                    binding.tvWarningTip.gone()
                }
                310 -> {
                    // Type 310 carries a MsgCommonNotice, handled by the override further down.
                    val commonNoticeError = event.data as MsgCommonNotice
                    handleCommonNotice(commonNoticeError)
                }
                EventMsg.MSG_ONLINE_UAV_LIST -> {
                    val msg = event.data as MsgUavOnlineList
                    //在线无人机列表
                }
                311 -> {
                    // Type 311 carries the UAV's current error list. An empty or null list closes
                    // the tip; otherwise the tip shows the first error unless tips are disabled.
                    val errorCount = event.data as ErrorInfo
                    val emptyErrors: Boolean = errorCount.errors.isNullOrEmpty()
                    if (emptyErrors) {
                        mErrorInfoWindow?.dismiss()
                    } else {
                        //更新实时状态信息
                        if (!mCloseErrorInfo) showErrorInfoPopupWindow(errorCount)
                    }
                    // An open list window is refreshed in place only when tips are enabled. No
                    // errors clears the adapter when it has rows and shows the all-correct view;
                    // otherwise the rows are replaced.
                    mErrorListWindow?.let {
                        if (it.isShowing && !mCloseErrorInfo) {
                            if (errorCount.errors.isNullOrEmpty()) {
                                var isNotify =
                                    mUavErrorAdapter?.data?.isNotEmpty() ?: false && mUavErrorAdapter != null
                                if (isNotify) {
                                    mUavErrorAdapter?.setNewInstance(arrayListOf())
                                }
                                mUavErrorAdapter?.setEmptyView(
                                    ViewUtils.emptyDataView(
                                        R.string.uav_is_all_correct,
                                        this@ExamMonitorActivityV2
                                    )
                                )
                            } else {
                                mUavErrorAdapter?.setList(errorCount.errors)
                            }
                        }
                    }

                }
            }
        }
    }

    private fun setUavStateData(msgUavState: MsgUavState) {
        // Visibility flips on every accepted state message, so the indicator blinks as states
        // arrive.
        binding.tvSignalMsgUavState.visibility =
            if (binding.tvSignalMsgUavState.visibility == View.INVISIBLE) View.VISIBLE else View.INVISIBLE
        // A matching state marks the UAV online with network 0, the reverse of the offline branch
        // in the connection handler.
        if (mMonitorEntity.uavEntity?.sn == msgUavState.uavSerial) {
            mMonitorEntity.uavEntity.network = 0
        }
        binding.tvUavHeight.text =
            DoubleUtil.retainDecimalPoint(msgUavState.height) + "m"//高度
        binding.tvGpsState.text = msgUavState.gpsFixTypeStr//卫星状态
        binding.tvGpsNum.text = msgUavState.gpsNumber.toString() //卫星个数
        binding.tvUavMode.text = msgUavState.flightModeStr//飞行模式
        binding.tvUavGroundSpeed.text =
            getString(
                R.string.title_speed3,
                DoubleUtil.retainDecimalPoint(msgUavState.groundSpeed)
            ) //地速
        binding.tvUavTanSpeed.text = getString(
            R.string.title_speed3,
            DoubleUtil.retainDecimalPoint(msgUavState.tanSpeed)
        )//空速
        binding.tvUavVoltage.text =
            DoubleUtil.retainDecimalPoint(msgUavState.voltage) + "v"//电压

        binding.tvAltitude.text =
            DoubleUtil.retainDecimalPoint(msgUavState.altitude) + "m"//海拔高度
        // The heading is truncated to whole degrees by toInt; 359.8 shows as 359°.
        binding.tvUavHeading.text = "${msgUavState.heading.toInt()}°"//偏航角
        binding.tvUavAngleSpeed.text =
            DoubleUtil.retainDecimalPoint(msgUavState.angleVelocity) + "°/s" //角速度
        // showFieldPage false stops telemetry updates from opening the field page; they only
        // refresh the distance tip.
        calculateDistance(showFieldPage = false)


        // voltageWarningType 0 compares voltage with voltageWarningValue. voltageDialogShowed
        // makes the dialog and sound fire once per drop below the threshold and re-arms when
        // voltage is back at or above it. With a threshold of 22.0, 21.8 turns red and warns, 21.7
        // stays red silently, and 22.1 turns cyan and re-arms.
        if (mMonitorEntity.uavEntity.voltageWarningType == 0) {//电压
            if (msgUavState.voltage >= mMonitorEntity.uavEntity.voltageWarningValue) {
                binding.tvUavVoltage.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        com.jalnevel.module.common.R.color.color_00F7FA
                    )
                )
                mMonitorEntity.uavEntity.voltageDialogShowed = false
            } else {//电压低提示
                binding.tvUavVoltage.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        com.jalnevel.module.common.R.color.color_E80909
                    )
                )
                if (!mMonitorEntity.uavEntity.voltageDialogShowed) {
                    mMonitorEntity.uavEntity.voltageDialogShowed = true
                    showVoltageWarningDialog(getString(R.string.the_voltage_is_low))
                    playWarningSound(
                        getString(R.string.the_voltage_is_low),
                        false,
                        true,
                        false,
                        true,
                        3
                    )
                }
            }
        } else {//电量
            // Type 1 compares batteryRemain against the same threshold field and is skipped while
            // batteryIndex is 0. The once-per-drop flag works as for voltage. Other warning types
            // show nothing.
            if (mMonitorEntity.uavEntity.voltageWarningType == 1 && msgUavState.batteryIndex != 0) {
                if (msgUavState.batteryRemain >= mMonitorEntity.uavEntity.voltageWarningValue) {
                    binding.tvBattery.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            com.jalnevel.module.common.R.color.white
                        )
                    )
                    mMonitorEntity.uavEntity.voltageDialogShowed = false
                } else {//电量低提示
                    binding.tvBattery.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            com.jalnevel.module.common.R.color.color_E80909
                        )
                    )
                    if (!mMonitorEntity.uavEntity.voltageDialogShowed) {
                        mMonitorEntity.uavEntity.voltageDialogShowed = true
                        showVoltageWarningDialog(getString(R.string.the_battery_is_low))
                        playWarningSound(
                            getString(R.string.the_battery_is_low),
                            false,
                            true,
                            false,
                            true,
                            3
                        )
                    }

                }
            }
        }

    }

    //监测数据和轨迹
    private fun setDroneMsgData(droneMsg: OperatingDroneMsg?) {
        // Acts only on a non-null message whose uavUsage is not 1 and whose coachId matches the
        // logged-in coach; anything else leaves the exam display untouched.
        if (droneMsg != null) {
            if (droneMsg.uavUsage != 1) {
                //当前教练操作的无人机
                if (droneMsg.coachId == mUser?.basicUserBrief?.mobileRole?.coachId) {
                    // A result is spoken only when its text differs from the last one, then
                    // stored, with null stored as "".
                    if (mResult != droneMsg.result) {
                        playWarningSound(
                            droneMsg.result,
                            !droneMsg.isPlayVoiceComplete,
                            droneMsg.isAgainBroadcast
                        )
                        mResult = droneMsg.result ?: ""
                    }
                    // A changed examTimes clears the drawn track and is remembered; the stored
                    // value starts at 0.
                    if (droneMsg.examTimes != mCurrentExamIndex) {
                        mMapControl.clearDroneLine()
                        mCurrentExamIndex = droneMsg.examTimes
                    }
                    // resultCode 0 and 18 clear the track; 1, 2 and 3 end the exam and may open
                    // the result window. Other codes change nothing here.
                    when (droneMsg.resultCode) {
                        0 -> {
                            mMapControl.clearDroneLine()
                        }
                        1 -> {
                            endExam()
                            // The result window opens once per flight record: not while the finish
                            // window is already showing, and not again for a droneMsg.id already
                            // stored in mCurrentFlyRecordId.
                            if (!mPracticeFinishWindow.isShowing && mCurrentFlyRecordId != droneMsg.id) {
                                mCurrentFlyRecordId = droneMsg.id
                                showExamDoneWindow(
                                    droneMsg, mMonitorEntity, binding.parentView,
                                    binding.tvStartPractice,
                                    binding.tvExamMsg,
                                    xDev
                                )
                            }
                        }
                        2 -> {
                            endExam()
                            if (!mPracticeFinishWindow.isShowing && mCurrentFlyRecordId != droneMsg.id) {
                                mCurrentFlyRecordId = droneMsg.id
                                showExamDoneWindow(
                                    droneMsg, mMonitorEntity, binding.parentView,
                                    binding.tvStartPractice,
                                    binding.tvExamMsg,
                                    xDev
                                )
                            }
                        }
                        3 -> {
                            endExam()
                            if (!mPracticeFinishWindow.isShowing && mCurrentFlyRecordId != droneMsg.id) {
                                mCurrentFlyRecordId = droneMsg.id
                                showExamDoneWindow(
                                    droneMsg, mMonitorEntity, binding.parentView,
                                    binding.tvStartPractice,
                                    binding.tvExamMsg,
                                    xDev
                                )
                            }
                        }
                        18 -> {
                            mMapControl.clearDroneLine()
                        }
                    }
                    binding.tvHeadingDev.text = "${droneMsg.headingDeviation.toInt()}°"
                    binding.tvHeightDev.text = "${droneMsg.heightDeviation}"
                    binding.tvHorizontalDev.text = "${droneMsg.distanceDeviation}"
                    // countDown 0 hides the countdown; any other value is shown.
                    if (droneMsg.countDown != 0) {
                        binding.tvCountdown.text = droneMsg.countDown.toString()
                        binding.tvCountdown.visible()
                    } else {
                        binding.tvCountdown.gone()
                    }
                    // Police field: when the message's second code differs from the last one
                    // drawn, the track is cleared and the sub-shape redrawn from the selected
                    // field's geometry. mFieldSecondCode starts null, so the first police message
                    // with a non-null code redraws.
                    if (droneMsg.fieldCode == EnumFieldType.POLICE.type
                        && mFieldSecondCode != droneMsg.fieldSecondCode
                    ) {
                        //切换场地时 清空路径 更新新场地的路线图
                        mMapControl.clearDroneLine()
                        initPoliceField(droneMsg.fieldSecondCode)
                        mFieldSecondCode = droneMsg.fieldSecondCode
                    }
                    showMistakeLogAndTag(droneMsg)
                }
            }
        }
    }

    //结束考试
    private fun endExam() {
        // Clears the local flag and shows the start button again, then posts event type 23 on the
        // bus. The next UAV state message recomputes mExamining from uavUsage.
        mExamining = false
        binding.tvStartPractice.visible()
        IEventBus.post(
            EventMsg<Any>(
                23
            )
        )
    }

    /**
     *@description:考试中 学员是否可以被选择
     */
    private fun examOptionAbleSelect(ableSelect: Boolean) {
        // Only the dropdown arrow changes here; the tap itself is blocked by the mExamining check
        // in onClick.
        if (ableSelect) {
            binding.tvStudentName.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(mContext, com.jalnevel.module.common.R.mipmap.select_down3),
                null
            )
        } else {
            binding.tvStudentName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }

    }

    override fun setSpeakText(s: String) {
        // Spoken text is mirrored into tvExamMsg.
        super.setSpeakText(s)
        binding.tvExamMsg.text = s
    }

    override fun handleCommonNotice(contentBean: MsgCommonNotice) {
        // After the base handling, two notice types get screen-specific handling and any other
        // type becomes a toast.
        super.handleCommonNotice(contentBean)
        val msg = contentBean.msg
        when (contentBean.type) {
            MsgCommonNotice.NoticeType.DRONE_OFFLINE_LONG_TIME.code -> {//考试时 ，飞控掉线检测时长
                playWarningSound(msg)
                binding.tvStartPractice.visible()
                val bind =
                    PracticalOperationCompleteViewBinding.inflate(mInflater)
                val params = bind.containerView.layoutParams as LinearLayout.LayoutParams
                // The width is half the value from getDisplayWidth3 using integer division; 2001
                // gives 1000.
                params.width = DensityUtil.getDisplayWidth3(mContext) / 2 * 1
                bind.containerView.layoutParams = params
                bind.run {
                    numProgress.invisible()
                    tvScore.invisible()
                    tvNext.gone()
                    tvContinue.gone()
                    tvFinish.gone()
                    tvToRecord.gone()
                    tvContinueExam.visible()
                    titleTv.text = getString(R.string.title_exam_result)
                    desTv1.text = getString(R.string.title_data_unusual_cause_offline_long_time)
                    imgExamResult.visible()
                    imgExamResult.setImageResource(R.mipmap.img_unusual_data)
                }
                mPracticeFinishWindow = MyPopupWindowManager(
                    binding.parentView,
                    bind.root,
                    null,
                    isOutsideTouchable = true
                ).show(xDev)
                // Continue stops speech, closes the window and opens the student page to pick the
                // next examinee.
                bind.tvContinueExam.setOnClickListener {
                    stopSpeech()
                    mPracticeFinishWindow.dismiss()
                    binding.tvStartPractice.visible()
                    toStudentPage()
                }
                bind.tvToRecord.setOnClickListener {
                    val map = HashMap<String, Any>()
                    map["examRecordId"] = mMonitorEntity.studentEntity?.examRecordId ?: ""
                    Routes.startActivity(mContext, "/module_fly/activity/ExamTracksActivity", map)
                }
            }

            MsgCommonNotice.NoticeType.RELEASE_UAV_OR_FIELD.code -> {//考试时，无人机或者场地被释放
                playWarningSound(msg)
                // Release notice: plays the sound, shows an acknowledge-only dialog with an empty
                // callback, and shows the start button again.
                CommonDialog.show(
                    mContext,
                    getString(R.string.please_attention),
                    msg, "", getString(R.string.tip_i_know), true
                ) {

                }
                binding.tvStartPractice.visible()
            }

            else -> {
                ToastUtil.showToast(msg)
            }
        }
    }

    private fun setField(
        fieldEntity: FieldInfoEntity?,
        standardEntity: ExamStandardEntity? = null
    ) {
        // Does nothing until the map has loaded and a field exists. A given standard's deviation
        // distances and point range are written into the field entity itself, so later redraws of
        // that same entity without a standard keep them.
        if (mMapLoaded && fieldEntity != null) {
            standardEntity?.let {
                fieldEntity.deviDist = it.deviDist
                fieldEntity.deviDist1 = it.deviDist1
                fieldEntity.deviDist2 = it.deviDist2
                fieldEntity.pointRange = it.pointRange
            }
            when (fieldEntity.fieldCode) {
                //圆形场地
                EnumFieldType.CIRCLE.type -> {
                    // A circle field is drawn when the subject is missing or its evaluateType is 1
                    // or 2; rotation runs in every case. With evaluateType 3 the outer condition
                    // holds and the inner check fails, so nothing is drawn.
                    if (mMonitorEntity.subjectEntity != null && mMonitorEntity.subjectEntity.evaluateType != 1) {
                        if (mMonitorEntity.subjectEntity.evaluateType == 2) {
                            mMapControl.drawCircleField(
                                fieldEntity.deviDist, fieldEntity.deviDist1,
                                fieldEntity.deviDist2, fieldEntity.pointRange, fieldEntity.pointsForMap
                            )
                        }
                    } else {
                        mMapControl.drawCircleField(
                            fieldEntity.deviDist, fieldEntity.deviDist1,
                            fieldEntity.deviDist2, fieldEntity.pointRange, fieldEntity.pointsForMap
                        )
                    }
                    mMapControl.rotation()
                }
                //多边形
                EnumFieldType.POLYGON.type -> {
                    mMapControl.drawPolygonField(
                        fieldEntity.pointsForMap,
                        fieldEntity.deviDist,
                        fieldEntity.pointRange
                    )
                }
                //固定翼
                EnumFieldType.FIX_WING.type -> {
                    mMapControl.drawFixWingField(
                        fieldEntity.pointsForMap,
                        fieldEntity.centerPoint,
                        fieldEntity.wideDistance
                    )
                }
                //警务
                EnumFieldType.POLICE.type -> {
                    // A police field delegates to initPoliceField with its own second code, which
                    // SWITCH_MONITOR_FIELD copied from the subject.
                    initPoliceField(fieldEntity.fieldSecondCode)
                }

            }
            // The camera is moved by -xDev pixels on x and 0 on y, using the panel offset from
            // onWindowFocusChanged.
            mMapControl.moveToScreenXY(-xDev.toFloat(), 0.0f)
        }
    }

    private fun initPoliceField(fieldSubCode: String?) {
        // Uses the selected field's geometry with the given sub code; with no field selected
        // nothing is drawn. A null code is treated as circle, and a code matching none of the
        // listed types draws nothing.
        mMonitorEntity.fieldEntity?.run {
            when (fieldSubCode) {
                null, EnumFieldSecondType.CIRCLE.type -> {//圆形
                    mMapControl.drawPoliceField(
                        deviDist,
                        pointRange,
                        pointsForMap
                    )
                    mMapControl.rotation()
                }
                EnumFieldSecondType.CROSS.type -> {//十字
                    mMapControl.setPoliceFieldCross(
                        pointsForMap,
                        centerPoint,
                        c1,
                        c2,
                        deviDist,
                        pointRange
                    )
                }
                EnumFieldSecondType.RHOMBUS.type -> {//菱形
                    mMapControl.setPoliceFieldRhombus(
                        pointsForMap,
                        centerPoint,
                        c1,
                        c2,
                        deviDist,
                        pointRange
                    )
                }
                EnumFieldSecondType.INVERTED_TRIANGLE.type -> {//倒立三角
                    mMapControl.setPoliceFieldInvertedTriangle(
                        pointsForMap,
                        centerPoint,
                        c1,
                        c2,
                        deviDist,
                        pointRange
                    )
                }
                EnumFieldSecondType.VERTICAL_RHOMBUS.type -> {//竖立菱形
                    mMapControl.setPoliceFieldVerticalRhombus(
                        pointsForMap,
                        centerPoint,
                        c1,
                        c2,
                        deviDist,
                        pointRange
                    )
                }
                EnumFieldSecondType.VERTICAL_RECTANGLE.type -> {//竖立长方形
                    mMapControl.setPoliceFieldVerticalRectangle(
                        pointsForMap,
                        centerPoint,
                        c1,
                        c2,
                        deviDist,
                        pointRange
                    )
                }
            }
        }
    }

    override fun onBackPressed() {
        // During an exam a two-choice dialog appears. A false callback value sends the force-end
        // first, and with either value every activity on the stack is then closed.
        if (mExamining) {
            CommonDialog.show(
                mContext,
                getString(R.string.please_attention),
                getString(R.string.title_examing_sure_to_leave),
                getString(R.string.title_force_end_practice),
                getString(R.string.title_exit_monitor),
                false,
            ) {
                if (!it) {
                    forceEndExam()
                }
                StackManager.getStackManager().popAllActivitys()
            }

        } else {
            StackManager.getStackManager().popAllActivitys()
        }
    }

    private fun forceEndExam() {
        // Missing student ids are sent as empty strings, but the UAV sn is read directly, so a UAV
        // must be selected before this runs.
        MobileClient.forceEndExam(
            mMonitorEntity.studentEntity?.examRecordId ?: "",
            mMonitorEntity.studentEntity?.examStudentId ?: "",
            mMonitorEntity.uavEntity.sn
        )
    }

    //考试监控信息
    private fun getExamMonitorInfo() {
        viewModel.getExamMonitorInfo(mExamId).observe(this) {
            // Code "0" with data fills every selection from the exam record; the create* helpers
            // supply field, UAV, license and standard. Null data changes nothing, and other codes
            // show the server message.
            if (it.code == "0") {
                val data = it.data
                data?.let { it1 ->
                    val student = ClassStudentEntity()
                    student.id = it1.studentId ?: ""
                    student.userId = it1.userId ?: ""
                    student.realName = it1.studentName ?: ""
                    student.examRecordId = it1.examRecordId
                    student.examStudentId = it1.examStudentId
                    mMonitorEntity.studentEntity = student
                    mMonitorEntity.fieldEntity =
                        it1.createFieldEntity()
                    mMonitorEntity.uavEntity =
                        it1.createUavEntity()
                    mMonitorEntity.licenseEntity = it1.createLicenseEntity()
                    mMonitorEntity.standardEntity =
                        it1.createStandardEntity()

                    binding.tvStudentName.text = mMonitorEntity.studentEntity.realName
                    binding.tvUavName.text = mMonitorEntity.uavEntity.name
                    binding.tvFieldName.text = mMonitorEntity.fieldEntity.name
                    // Without a license the label shows the no-license text.
                    binding.tvStudentLicense.text =
                        if (mMonitorEntity.licenseEntity != null) mMonitorEntity.licenseEntity?.name
                            ?: "" else getString(
                            R.string.title_no_license
                        )
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     *@description:无人机列表
     * @param uavSortType 0=最近使用 1=在线 2=校验选中的无人机 3=去场地打点
     */
    private fun getMyUavList(uavSortType: Int, uav: UavEntity? = null) {
        viewModel.getMyUavList().observe(this) {
            // Code "0" asserts a non-null list. An empty list means no bound UAV, so a toast
            // appears and the My UAV page opens for any sort type.
            if (it.code == "0") {
                val data = it.data!!
                if (data.isNotEmpty()) {
                    when (uavSortType) {
                        0 -> {
                            // Type 0 takes the last-selected UAV, or the first entry when none is
                            // flagged.
                            var uavEntity = data.firstOrNull { it.lastSelect }
                            if (uavEntity == null) uavEntity = data[0]
                            IEventBus.post(
                                EventMsg(
                                    51,
                                    uavEntity
                                )
                            )
                        }
                        1 -> {//选择在线无人机
                            // Type 1 posts only when some UAV is online; with none online the
                            // selection stays as it is.
                            val uavEntity = data.firstOrNull { it.isOnline }
                            uavEntity?.let {
                                IEventBus.post(
                                    EventMsg(
                                        51,
                                        it
                                    )
                                )
                            }
                        }
                        2 -> {//更新无人机列表，同时检查选中的无人机sn是否在数据列表 不在 提醒重新绑定
                            // Type 2 keeps the given UAV only if its sn is still in the list and
                            // then posts the fresh list entry. Otherwise the selection and label
                            // are cleared and a dialog offers the My UAV page.
                            if (listOf(*data.map { it.sn }.toTypedArray()).contains(uav?.sn)) {
                                val find = data.find { it.sn == uav?.sn }
                                IEventBus.post(
                                    EventMsg(EventMsg.SWITCH_MONITOR_UAV, find)
                                )
                            } else {
                                mMonitorEntity.uavEntity = null
                                binding.tvUavName.text =
                                    getString(R.string.title_click_to_select_uav)
                                CommonDialog.show(
                                    mContext,
                                    getString(
                                        R.string.title_uav_is_bind_by_other_pls_bind_continue,
                                        uav?.name
                                    ),
                                    false
                                ) { confirm ->
                                    if (confirm) {
                                        MyUavActivity.toActivity(this, false, true)
                                    }
                                }
                            }
                        }
                        3 -> {
                            // Type 3 opens field point recording with the first UAV and the
                            // subject's field code, defaulting to circle.
                            val uavEntity = data[0]
                            FieldDotActivityV2.toActivity(
                                this,
                                uavEntity,
                                mMonitorEntity.subjectEntity?.fieldCode
                                    ?: EnumFieldType.CIRCLE.type, true
                            )
                        }
                    }
                } else {
                    ToastUtil.showToast(mContext, R.string.bind_drone_hint)
                    MyUavActivity.toActivity(this, false, true)
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     *@description:场地列表
     */
    private fun getFieldListByCode() {
        viewModel.getFieldListByCode(
            mSubjectContentEntity.fieldCode, null
        ).observe(this) {
            if (it.code == "0") {
                val data = it.data!!
                if (data.isNotEmpty()) {
                    // The last-selected field, or else the first, is posted as
                    // SWITCH_MONITOR_FIELD, so it takes the same path as a manual choice.
                    var fieldEntity = data.firstOrNull { it.isLastSelect }
                    if (fieldEntity == null) fieldEntity = data[0]
                    IEventBus.post(
                        EventMsg(EventMsg.SWITCH_MONITOR_FIELD, fieldEntity)
                    )
                } else {
                    // No field: the selection is cleared and a toast names the field type matching
                    // the subject's code. Field point recording then opens with the selected UAV,
                    // or after fetching the UAV list with type 3 when none is selected.
                    mMonitorEntity.fieldEntity = null
                    EnumFieldType.values().toList().forEach { field ->
                        if (field.type == mMonitorEntity.subjectEntity.fieldCode)
                            ToastUtil.showToast(
                                mContext,
                                getString(
                                    R.string.title_no_field2,
                                    getString(field.desc)
                                )
                            )
                    }
                    if (mMonitorEntity.uavEntity != null) FieldDotActivityV2.toActivity(
                        this,
                        mMonitorEntity.uavEntity,
                        mMonitorEntity.subjectEntity?.fieldCode ?: EnumFieldType.CIRCLE.type,
                        true
                    ) else {
                        getMyUavList(3)
                    }
                }


            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     *@description:获取考试标准
     * @param licenseId 执照id
     */
    private fun getStandardList(licenseId: String? = null) {
        // Standards are requested for the license, which may be null, and the subject. The
        // last-selected or first standard becomes the selection and redraws the field with it; an
        // empty list clears the standard and shows the ask-an-administrator toast.
        viewModel.getStandardList(
            licenseId,
            mSubjectContentEntity.id
        ).observe(this) {
            if (it.code == "0") {
                val data = it.data!!
                if (data.isNotEmpty()) {
                    var standard = data.firstOrNull { it.isLastSelect }
                    if (standard == null) standard = data[0]
                    mMonitorEntity.standardEntity = standard
                    if (mMonitorEntity.fieldEntity != null) setField(
                        mMonitorEntity.fieldEntity, standard
                    )
                } else {
                    mMonitorEntity.standardEntity = null
                    ToastUtil.showToast(
                        R.string.title_no_standard_pls_call_administrator_to_set
                    )
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    //获取基站信息
    private fun getBaseStationInfo(stationId: String, bind: DeviceInfoViewBinding) {
        // The loading dialog closes on any answer. Texts go into the popup binding that was passed
        // in, even if that popup was closed while the request ran; missing coordinates, altitude
        // and radius print as empty strings.
        LoadDialog.show(this)
        viewModel.getBaseStationInfo(stationId).observe(this) {
            LoadDialog.dismiss(this)
            if (it.code == "0") {
                bind.nameTv.text = getString(R.string.name2, it.data?.name)
                bind.serialNumberTv.text = getString(R.string.serial_number, it.data?.rtkId ?: "")
                bind.locTv.text = getString(R.string.loc, it.data?.lat ?: "", it.data?.lng ?: "")
                bind.altitudeHeightTv.text =
                    getString(R.string.altitude_height, it.data?.alt ?: "")
                bind.coverageAreaTv.text = getString(R.string.coverage_area, it.data?.radius ?: "")
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    //固定翼AI评分
    override fun startFixWingAIScore(
        id: String,
        viewBinding: PracticalOperationCompleteView2Binding
    ) {
        // The loading dialog is dismissed whatever the answer. Non-empty data switches the result
        // view to its success state; an empty list shows the failure icon, the rejudge button and
        // the failure text.
        viewModel.startFixWingAIScore(id).observe(this) {
            LoadDialog.dismiss(this)
            if (it.code == "0") {
                if (it.data!!.isNotEmpty()) {
                    viewBinding.run {
                        //成功
                        ivFail.gone()
                        tvRejudge.gone()
                        tvTip.gone()
                        numProgress.visible()
                        tvScore.visible()
                        desTv1.visible()
                        tvFinish.visible()
                    }
                } else {
                    viewBinding.run {
                        ivFail.visible()
                        tvRejudge.visible()
                        tvTip.text = getString(R.string.title_judge_fail)
                    }
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }

    }

    //取消订阅
    private fun disposable() {
        // Called from onDestroy to dispose the base class's composite subscriptions.
        mCompositeDisposable?.dispose()
    }


    private fun operateAction(type: Int) {
        // During an exam each action first needs confirmation of a text naming it. Confirming
        // force-ends the exam; code 0 then sends the coordinate reset directly without the reset
        // dialog, while 1 and 2 go through actionType. Outside an exam actionType runs at once.
        if (mExamining) {
            val tip = when (type) {
                0 -> {
                    getString(
                        R.string.title_this_action_will_stop_practice2,
                        getString(R.string.title_reset_coordinate)
                    ) + "\n" +
                            getString(
                                R.string.warning_reset_coordinate2
                            )
                }
                1 -> {
                    getString(
                        R.string.title_this_action_will_stop_practice2,
                        getString(R.string.title_angle_edit)
                    )
                }
                2 -> {
                    getString(
                        R.string.title_this_action_will_stop_practice2,
                        getString(R.string.title_field_calibration)
                    )
                }
                else -> ""
            }
            CommonDialog.show(
                mContext,
                getString(R.string.please_attention), tip, false,
            ) {
                if (it) {//确认
                    forceEndExam()
                    if (type == 0) MobileClient
                        .resetCoord(mMonitorEntity.uavEntity.sn)
                    else actionType(type)
                }
            }
        } else {
            actionType(type)
        }
    }

    private fun actionType(type: Int) {
        when (type) {
            // Without a UAV, codes 0 and 1 fall back to checkUav, which shows a toast and opens
            // the UAV page.
            0 -> if (mMonitorEntity.uavEntity != null) showResetDialog(mMonitorEntity.uavEntity.sn) else checkUav()
            1 -> if (mMonitorEntity.uavEntity != null) showEditAngleDialog(mMonitorEntity.uavEntity.sn) else checkUav()
            2 -> {
                // Calibration needs both a field and a UAV; otherwise checkField runs, which
                // prompts only when the field is the missing part.
                if (mMonitorEntity.fieldEntity != null && mMonitorEntity.uavEntity != null) {
                    FieldCalibrationActivity.toActivity(
                        mContext as Activity,
                        mMonitorEntity.fieldEntity,
                        mMonitorEntity.uavEntity.sn, true
                    )
                } else {
                    checkField()
                }

            }
        }
    }

    //重启/重置等 清空界面数据
    private fun resetUavInfo() {
        // These placeholders are set at startup and after a UAV switch, until the next state
        // message fills the fields.
        binding.tvUavHeight.text = "-"
        binding.tvGpsState.text = "-"//卫星状态
        binding.tvGpsNum.text = "-" //卫星个数
        binding.tvUavMode.text = "-"//飞行模式
        binding.tvUavGroundSpeed.text = "-" //地速
        binding.tvUavVoltage.text = "-"//电压
        binding.tvUavHeading.text = "-"//偏航角
        binding.tvUavAngleSpeed.text = "-" //角速度
        binding.tvHeadingDev.text = "-" //偏航角度偏差
        binding.tvHeightDev.text = "-" //高度偏差
        binding.tvHorizontalDev.text = "-" //水平偏差
        binding.tvCountdown.text = "-" //倒计时
    }

    //计算无人机与场地的距离
    private fun calculateDistance(showFieldPage: Boolean = true) {
        // The tip is hidden first, so it stays hidden with no state, no field, or a distance of 50
        // m or less.
        binding.tvDistanceTip.gone()
        mMsgUavState?.let { msgUavState ->
            mMonitorEntity.fieldEntity?.let { fieldEntity ->
                val distance =
                    MapUtil.getDistance(
                        msgUavState.lat,
                        msgUavState.lon,
                        fieldEntity.centerPoint.latitude,
                        fieldEntity.centerPoint.longitude
                    )
                // The distance is treated as metres. 2650 shows "2km" because toInt truncates;
                // 120.5 shows the DoubleUtil-formatted value plus "m". Both cases open the field
                // page when showFieldPage is true.
                if (distance > 1000) {
                    binding.tvDistanceTip.text =
                        getString(
                            R.string.title_field_is_far_away_from_uav,
                            "${(distance / 1000).toInt()}km"
                        )
                    binding.tvDistanceTip.visible()
                    if (showFieldPage) toFieldPage()
                } else if (distance > 50) {
                    binding.tvDistanceTip.text =
                        getString(
                            R.string.title_field_is_far_away_from_uav,
                            DoubleUtil.retainDecimalPoint(distance) + "m"
                        )
                    binding.tvDistanceTip.visible()
                    if (showFieldPage) toFieldPage()
                }
            }
        }
    }

    //定位无人机
    private fun locateUav() {
        // Centres the camera on the last received state; without one a toast says the UAV is
        // offline and cannot be located.
        mMsgUavState?.let { uavState ->
            mMapControl.setCameraPosition(
                LatLng(
                    uavState.lat,
                    uavState.lon
                )
            )
        } ?: kotlin.run {
            ToastUtil.showToast(getString(R.string.title_uav_offline_can_not_locate))
        }
    }

    //固件升级
    private fun showFirmwareUpdatePopupWindow(uav: UavEntity) {
        // The update button closes the popup and opens FirmwareUpdateActivity with the sn, passing
        // the name or the sn when the name is null.
        val contentView = LayoutInflater.from(mContext).inflate(
            R.layout.pop_view_firmware_update,
            null
        )
        val tvMsg = contentView.findViewById<TextView>(R.id.tvTip)
        val tvToUpdate = contentView.findViewById<TextView>(R.id.tvToUpdate)
        tvToUpdate.setOnClickListener {
            mFirmwareUpdateWindow?.dismiss()
            FirmwareUpdateActivity.toActivity(
                this,
                true, uav.sn, uav.name ?: uav.sn
            )
        }
        contentView.findViewById<ImageView>(R.id.close).setOnClickListener {
            mFirmwareUpdateWindow?.dismiss()
        }
        // The window is created once and reused until dismissFirmwareUpdatePopupWindow drops it.
        if (mFirmwareUpdateWindow == null) {
            mFirmwareUpdateWindow = MyPopupWindow(false).apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                isOutsideTouchable = false
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

        }
        mFirmwareUpdateWindow?.contentView = contentView
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(
                0, View.MeasureSpec.UNSPECIFIED
            ),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val measuredWidth = contentView.measuredWidth

        val location = IntArray(2)
        binding.layoutTop.getLocationOnScreen(location)
        val width = binding.layoutTop.width
        val height = binding.layoutTop.height
        // Centred under the top bar: x = bar left + half bar width − half popup width, and y = bar
        // bottom + 8 dp. A bar at x 0 and 2000 px wide with a 600 px popup gives x = 700.
        val x = location[0] + width / 2 - measuredWidth / 2
        val y = location[1] + height + DensityUtil.dp2px(mContext, 8)
        mFirmwareUpdateWindow?.let {
            // Shown only when not already showing; a visible popup is left in place.
            if (!it.isShowing) {
                mFirmwareUpdateWindow?.showAtLocation(
                    binding.layoutTop, Gravity.NO_GRAVITY,
                    x,
                    y
                )//XOffset 基准是屏幕
            } else if (it.isShowing) {
                it.contentView?.findViewById<TextView>(R.id.tvMsg)
            }
        }

    }

    //取消固件升级弹窗
    private fun dismissFirmwareUpdatePopupWindow() {
        mFirmwareUpdateWindow?.dismiss()
        // Dropping the reference makes the next update notice build a new window.
        mFirmwareUpdateWindow = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


    private fun checkStandardTip(type: Int): Boolean {
        return true
    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs on every focus change. The left margin is the status bar height on notched screens
        // and 10 dp otherwise.
        val layoutParams =
            binding.layoutUavState.layoutParams as ConstraintLayout.LayoutParams
        val marginStart =
            if (ImmersionBar.hasNotchScreen(this)) ImmersionBar.getStatusBarHeight(this) else DensityUtil.dp2px(
                mContext,
                10
            )
        layoutParams.leftMargin = marginStart
        binding.layoutUavState.layoutParams = layoutParams
        // xDev is half of (state panel right edge − UAV panel width). The state panel's left still
        // comes from the last layout pass, because the new margin applies only at the next one.
        // Left 40, width 400 and UAV panel 300 give (40 + 400 − 300) / 2 = 70.
        xDev = (binding.layoutUavState.left + binding.layoutUavState.width - binding.layoutUav.width) / 2
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        // This flag gates the MAP_LOADED drawing and the evaluation events.
        mActivityVisible = true
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
        mActivityVisible = false
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each teardown step has its own try, so a failing map cleanup does not skip the
        // disconnect, the disposal or the stack removal.
        try {
            binding.mapView.onDestroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            mMapControl.onDestroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Disconnects the shared Netty client, pairing with connectNetty in onCreate.
        NettyClient.getInstance().disconnect()
        disposable()
        StackManager.getStackManager().popActivity(this)
    }

    private fun setEvaluateData(result: UavEvaluateInfo) {
    }
}
