/*
 * Runs a live camera barcode scanner (CameraX preview feeding ML Kit) and a decoder for an image
 * picked from the album, then routes each decoded string by its shape. JSON text is parsed as a
 * QrCodeEntity and dispatched by its type to device binding, class joining, course opening or
 * order write-off; text starting with "690" is resolved by the server; anything else is bound as a
 * device serial number. Launch options arrive as intent extras, written by the companion launchers
 * and read lazily by the fields. Server calls go through ScanCodeViewModel LiveData observed on
 * this activity, and their results end the page by returning RESULT_OK, opening another screen,
 * showing a dialog or posting an event. A serial typed into etNumber follows the same bind path as
 * a scanned one.
 */
package com.jalnevel.module.common.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import com.jalnevel.module.common.bean.HomeModuleConfig
import com.king.zxing.CameraScan
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.OrderCodeEntity
import com.jalnevel.module.common.bean.QrCodeEntity
import com.jalnevel.module.common.bean.UavBindResultEntity
import com.jalnevel.module.common.databinding.ActivityScanCaptureBinding
import com.jalnevel.module.common.databinding.RepairWarnDialogHintBinding
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.utils.GsonUtils
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.common.viewmodel.ScanCodeViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingFileActivity
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.impl.FileSelectCallback
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import java.io.File
import java.lang.reflect.Type
import java.util.HashMap

/**
 * desc   : 二维码扫描页面
 */
class ScanCaptureActivity :
    BaseBindingFileActivity<ActivityScanCaptureBinding>() {
    /**
     * When true, init hides the manual entry field, the tip and the bottom button; it does not
     * change how decoded results are routed.
     */
    private val mScanAll by lazy {
        intent.getBooleanExtra(
            SCAN_ALL,
            false
        )
    }
    /**
     * Only read after a successful bind with mType TYPE_UAV: true closes this page, false opens
     * the UAV list screen instead.
     */
    private val mFromMonitor by lazy {
        intent.getBooleanExtra(
            FROM_MONITOR,
            false
        )
    }
    /**
     * Missing extra defaults to 0, which equals TYPE_UAV. Chooses the tip text, the confirm button
     * label, the device flag sent to bindUav (0 for TYPE_UAV, 1 for any other value) and what
     * happens after a successful bind.
     */
    private val mType by lazy {
        intent.getIntExtra(
            TYPE,
            0
        )
    }
    /**
     * Sent to bindUav as 1 or 0. toActivityForResultV2 never puts this extra, so pages opened that
     * way read false.
     */
    private val mPlatform by lazy {
        intent.getBooleanExtra(
            PLATFORM,
            false
        )
    }
    /**
     * Nullable and passed unchanged to bindUav.
     */
    private val mTaskId by lazy {
        intent.getStringExtra(
            TASK_ID
        )
    }
    /**
     * Only the value 2 becomes flag 1 in bindUav; the launchers' default of -1 and the
     * missing-extra default of 0 both become 0.
     */
    private val mRepairType by lazy { intent.getIntExtra(REPAIR_TYPE, 0) }
    /**
     * Passed unchanged to bindUav; null when the launcher was given no name.
     */
    private val mStudentName by lazy {
        intent.getStringExtra(
            STUDENT_NAME
        )
    }
    private val mStudentIdCard by lazy {
        intent.getStringExtra(
            STUDENT_ID_CARD
        )
    }
    /**
     * Compared with the tenantId inside an order-code payload. toActivityForResultV2 does not put
     * this extra, so it is null on that path.
     */
    private val mTenantId by lazy {
        intent.getStringExtra(
            TENANT_ID
        )
    }


    /**
     * The screen is kept on for the whole scan; init is then called with no title, event bus
     * registration and the full status flag.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        init(null, true, true)
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        // The base init runs first so binding is usable for the visibility changes and the camera
        // start below.
        super.init(title, isRegisterEventBus, isFullStatus)

        if (mScanAll) {
            binding.etNumber.gone()
            binding.tvUavTip.gone()
            binding.tvBottom.gone()
        } else {
            // The repair-station tip text is only swapped when the manual entry UI is kept, i.e.
            // not in scan-all mode.
            if (mType == TYPE_UAV_REPAIR_STATION) {
                binding.tvUavTip.text = getString(R.string.error_scan2)
            }
        }
        // Camera start is asynchronous: camera and imageAnalyzer are only assigned later, inside
        // the provider callback.
        startCameraScan()
    }

    override fun initListener() {
        super.initListener()
        binding.tvBottom.setOnClickListener(this@ScanCaptureActivity)
        binding.imgBack.setOnClickListener(this@ScanCaptureActivity)
        binding.ivScanSpotlight.setOnClickListener(this)
        binding.ivScanPicture.setOnClickListener(this)
        // The keyboard Done action submits the same way as the bottom button; returning true
        // consumes it, while any other action is left to the default handling.
        binding.etNumber.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                setResultBack()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // Keeps the bottom button enabled only while the field has text; an empty field therefore
        // cannot trigger a bind from the button.
        binding.etNumber.afterTextChange {
            binding.tvBottom.isEnabled = !TextUtils.isEmpty(binding.etNumber.text.toString())
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.imgBack) {
            onBackPressed()
        } else if (v == binding.tvBottom) {
            setResultBack()
        } else if (v == binding.ivScanSpotlight) {
            // Torch taps before the provider callback has bound the camera are ignored, because
            // camera is lateinit.
            if (!::camera.isInitialized) return
            // A null torch state is read as 0, so the tap turns the torch on; a state of 1 turns
            // it off. The button selection is set at once and is also kept in sync by the observer
            // in startCameraScan.
            val standby: Int = camera.cameraInfo.torchState.value ?: 0
            camera.cameraControl.enableTorch(!(standby == 1))
            binding.ivScanSpotlight.isSelected = !(standby == 1)
        } else if (v == binding.ivScanPicture) {
            // From Android 13 the image read permission is READ_MEDIA_IMAGES, before that
            // READ_EXTERNAL_STORAGE; every other argument, including the callback, is the same in
            // both branches.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                myRequestPermissions(
                    0,
                    callback,
                    arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                    com.jalnevel.module.lib_base.R.string.get_storage_per_title,
                    com.jalnevel.module.lib_base.R.string.get_storage_per_des,
                    1
                )
            } else {
                myRequestPermissions(
                    0,
                    callback,
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    com.jalnevel.module.lib_base.R.string.get_storage_per_title,
                    com.jalnevel.module.lib_base.R.string.get_storage_per_des,
                    1
                )
            }
        }
    }

    /**
     * Receives the picked files after the permission request. Only a fileType of 0 with a list
     * that passes isValidate is handled, and only its first path is decoded.
     */
    private val callback = object : FileSelectCallback {
        override fun onSelectResult(fileType: Int, list: List<FileTypeBean>?) {
            if (fileType == 0 && MyTextUtil.isValidate(list)) {
                val path = list!![0].path
                // This loading dialog is dismissed by parsePhoto on its failure paths, or by the
                // dialog callback in showDialog when routing fails.
                LoadDialog.show(mContext, getString(R.string.title_qr_code_scaning))
                parsePhoto(Uri.fromFile(File(path)))
            }
        }
    }

    /**
     * Hides the keyboard, then binds the typed text as a serial number without forcing; text that
     * fails isValidate just leaves the page.
     */
    private fun setResultBack() {
        hideKeyboard(this@ScanCaptureActivity, binding.etNumber)
        val code = binding.etNumber.text.toString()
        if (MyTextUtil.isValidate(code)) {
            bindDrone(code, false)
        } else {
            onBackPressed()
        }
    }

    /**
     * Does nothing when the field is null; the flags value 0 asks for no special hide behaviour.
     */
    private fun hideKeyboard(context: Context, editText: EditText?) {
        val imm = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        editText?.let {
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    /**
     * Assigned only in the camera provider callback; onDestroy checks isInitialized before
     * clearing it.
     */
    private lateinit var imageAnalyzer: ImageAnalysis
    private var cameraScan: CameraScan? = null
    private var isContinuousScan: Boolean = false
    /**
     * Bound in the provider callback; the torch button and onDestroy both guard against it not
     * being assigned yet.
     */
    private lateinit var camera: Camera
    @SuppressLint("UnsafeOptInUsageError")
    private fun startCameraScan() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder()
                .build()
            val previewView = binding.previewView
            preview.setSurfaceProvider(previewView.surfaceProvider)
            val barcodeScanner = BarcodeScanning.getClient()
            lifecycle.addObserver(barcodeScanner)

            // KEEP_ONLY_LATEST drops frames that arrive while one is still being analyzed, so slow
            // decoding never builds up a queue.
            imageAnalyzer = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()

            // Frames are analyzed on the main executor, so the result handling below can touch
            // views and start activities directly.
            imageAnalyzer.setAnalyzer(
                ContextCompat.getMainExecutor(this)
            ) { imageProxy ->
                processImageProxy(barcodeScanner, imageProxy)
            }


            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            cameraProvider.unbindAll()

            camera = cameraProvider.bindToLifecycle(
                this, cameraSelector, preview, imageAnalyzer
            )

            // Keeps the torch button selected while the torch state is 1, including changes made
            // by the button itself.
            camera.cameraInfo.torchState.observe(this) {
                //监听手电筒状态，更新手电筒按钮的选中状态
                binding.ivScanSpotlight.isSelected = it == 1
            }
        }, ContextCompat.getMainExecutor(this))
    }

    /**
     * Converts a camera frame to an ML Kit image and routes the first barcode found.
     */
    private fun processImageProxy(
        barcodeScanner: BarcodeScanner,
        imageProxy: ImageProxy
    ) {
        val mediaImage = imageProxy.image ?: return
        // The frame's rotation is passed along so the scanner sees the image upright regardless of
        // device orientation.
        val image =
            InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)

        barcodeScanner.process(image)
            .addOnSuccessListener { barcodes ->
                // Task completed successfully
                if (barcodes.isNotEmpty()) {
                    // Only the first barcode is used when a frame holds several.
                    val barcode = barcodes[0]
                    val rawValue = barcode.rawValue
                    if (rawValue != null) {
                        // The analyzer is removed on the first barcode with a raw value, so each
                        // page routes at most one camera result; the preview keeps running but no
                        // later frames are decoded.
                        imageAnalyzer.clearAnalyzer()
                        isJsonString(rawValue)
                    }
                }
            }
            .addOnFailureListener {
                // Task failed with an exception
                it.printStackTrace()
            }.addOnCompleteListener {
                // Closing the proxy on every outcome releases the frame so the analysis pipeline
                // can deliver the next one.
                imageProxy.close()
            }
    }

    // 判断是否是JSON字符串
    private fun isJsonString(content: String?) {
        // Routes by shape, e.g. {"type":3,...} goes to handleDecodeType, 690123 to checkScanCode
        // and ABC123 to bindDrone. A null value, which can only arrive from parsePhoto, shows the
        // scan failure dialog.
        if (content != null) {
            Log.i(TAG, "isJsonString: $content")
            //判断字符串是否是json格式，如果是json格式，转换成bean
            if (content.startsWith("{") && content.endsWith("}")) {
                // Only the first and last characters are checked here; malformed JSON is caught
                // inside handleDecodeType.
                handleDecodeType(content)
            } else if (content.startsWith("690")) {
                checkScanCode(content)
            } else {
                bindDrone(content, false)
            }
        } else {
            showDialog(getString(R.string.title_scan_qr_code_fail))
        }
    }

    //根据二维码的type进行路由跳转
    private fun handleDecodeType(result: String) {
        // The payload is first parsed untyped to read type; the course and order branches parse it
        // again with a TypeToken so that data gets its concrete class. Any exception, including
        // bad JSON, shows the use-correct-code dialog, as do types without a branch here such as
        // TYPE_BASE_STATION and TYPE_METEOROLOGICAL_STATION.
        try {
            val qrCodeEntity: QrCodeEntity<*> = GsonUtils.toObject(result, QrCodeEntity::class.java)
            // Both device types bind by uavSn without forcing, whatever mType this page was opened
            // with.
            if (qrCodeEntity.type == TYPE_UAV || qrCodeEntity.type == TYPE_UAV_REPAIR_STATION) {
                if (!qrCodeEntity.uavSn.isBlank()) {
                    bindDrone(qrCodeEntity.uavSn, false)
                } else {
                    showDialog(getString(R.string.title_scan_qr_code_fail))
                }
            } else if (qrCodeEntity.type == TYPE_CLASS) {
                //校验时间
                if (System.currentTimeMillis() < qrCodeEntity.expirationTime) {
                    getClassDetail(qrCodeEntity.gradeId)
                } else {
                    showDialog(getString(R.string.title_qr_code_expire))
                }
            } else if (qrCodeEntity.type == TYPE_COURSE) {
                val type: Type = object : TypeToken<QrCodeEntity<CourseEntity>?>() {}.type
                val qrCodeEntity1 = Gson().fromJson<QrCodeEntity<CourseEntity>>(result, type)
                // A payload without data does nothing: no dialog and no navigation.
                qrCodeEntity1?.data?.let {
                    getCourseData(it)
                }
            } else if (qrCodeEntity.type == TYPE_ORDER_CODE) {
                val type: Type = object : TypeToken<QrCodeEntity<OrderCodeEntity>?>() {}.type
                val qrCodeEntity1 =
                    Gson().fromJson<QrCodeEntity<OrderCodeEntity>>(result, type)
                // The order is only opened when its tenant equals mTenantId; the map falls back to
                // empty strings for missing fields.
                if (qrCodeEntity1.data?.tenantId == mTenantId) {
                    val map = HashMap<String, Any>()
                    map["orderId"] = qrCodeEntity1.data?.orderId ?: ""
                    map["orderNo"] = qrCodeEntity1.data?.orderNo ?: ""
                    map["tenantId"] = qrCodeEntity1.data?.tenantId ?: ""
                    Routes.startActivity(
                        mContext,
                        "/module_pay/activity/OrderWriteOffActivity",
                        map
                    )
                    finish()
                } else {
                    ToastUtil.showToast("非该机构的订单")
                }
            } else {
                showDialog(getString(R.string.title_pls_use_correct_qr_code))
            }
        } catch (e: Exception) {
            showDialog(getString(R.string.title_pls_use_correct_qr_code))
        }


    }

    /**
     * Asks the server for the course before opening it. Code "0" opens the course home with the
     * scanned entity; any other code shows the server message. Both outcomes close this page, and
     * a null id is sent as an empty string.
     */
    private fun getCourseData(it: CourseEntity) {
        mViewModel.getCourseDetail(it.id ?: "", it.clientType).observe(this) { result ->
            if (result.code == "0") {
                val map = HashMap<String, Any>()
                map["courseData"] = it
                Routes.startActivity(
                    this,
                    "/module_course/activity/CourseHomeActivity",
                    map
                )
                finish()
            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
                finish()
            }
        }
    }

    private fun toCourseHome(it: CourseEntity) {
        if (it.status == 1) {
            //课程上架
            val map = HashMap<String, Any>()
            map["courseData"] = it
            Routes.startActivity(
                this,
                "/module_course/activity/CourseHomeActivity",
                map
            )
            finish()
        } else {
            //课程下架
            CommonDialog.show(this, getString(R.string.course_is_out_of_stock), true) { confirmed ->
                if (confirmed) {
                    finish()
                }
            }
        }
    }

    /**
     * The dialog currently or last shown by showDialog, kept so a second failure does not stack
     * another one on top.
     */
    private var mCommonDialog: CommonDialog? = null
    /**
     * Returns early while an earlier dialog is still showing. The dialog callback also dismisses
     * the album loading dialog, so the photo path always ends with it closed.
     */
    private fun showDialog(msg: String) {
        mCommonDialog?.let {
            if (it.isShowing) {
                return
            }
        }
        mCommonDialog = CommonDialog.show(mContext, msg, true) {
            LoadDialog.dismiss(mContext)
        }
    }


    /**
     * The analyzer is only cleared when the camera callback has already run; otherwise the
     * lateinit field was never assigned.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::imageAnalyzer.isInitialized) imageAnalyzer.clearAnalyzer()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * If the device is already bound to the current user, the only button goes back. Otherwise the
     * button, labelled by mType, rebinds mSerialNumber with force set to true, and Cancel just
     * closes the dialog. Neither dialog can be cancelled by tapping outside or pressing back.
     */
    private fun showConfirmDialog(des: String, boundUserId: String?) {
        if (boundUserId == AccountUtil.getUser()!!.basicUserBrief!!.id) {
            AlertDialog.Builder(this)
                .setTitle(R.string.tip)
                .setMessage(des)
                .setPositiveButton(
                    getString(R.string.title_confirm)
                ) { dialog: DialogInterface?, which: Int ->
                    onBackPressed()
                }.setCancelable(false)
                .create().show()
        } else {
            AlertDialog.Builder(this)
                .setTitle(R.string.tip)
                .setMessage(des)
                .setPositiveButton(
                    getString(if (mType == TYPE_UAV) R.string.bind_drone else R.string.bind_device2)
                ) { dialog: DialogInterface?, which: Int ->
                    bindDrone(mSerialNumber, true)
                }
                .setNegativeButton(
                    getString(R.string.cancel)
                ) { dialog, which -> dialog.dismiss() }
                .setCancelable(false)
                .create().show()
        }
    }

    /**
     * Created on first use and scoped to this activity.
     */
    private val mViewModel by lazy { ViewModelProvider(this).get(ScanCodeViewModel::class.java) }

    /**
     * The last serial sent to bindDrone; reused by the forced rebind and returned to the caller as
     * the "mSerialNumber" extra.
     */
    private var mSerialNumber: String? = null

    //绑定无人机
    private fun bindDrone(serialNumber: String?, isForce: Boolean) {
        if (MyTextUtil.isEmpty(serialNumber))
            return
        mSerialNumber = serialNumber
        mViewModel.bindUav(
            mTaskId,
            serialNumber!!,
            isForce,
            if (mType == TYPE_UAV) 0 else 1,
            if (mPlatform) 1 else 0,
            if (mRepairType == 2) 1 else 0,
            mStudentName,
            mStudentIdCard,
        ).observe(this) {
            // Code "0" with beBound asks for confirmation. Code "0" without it posts the event,
            // then a TYPE_UAV page closes or opens the UAV list and a repair-station page returns
            // the serial with RESULT_OK; other types stay open. Code "1035" shows the closing
            // warning popup; any other code shows the server message.
            if (it.code == "0") {
                if ((it.data as UavBindResultEntity).beBound) {
                    showConfirmDialog(
                        (it.data as UavBindResultEntity).msg ?: "",
                        (it.data as UavBindResultEntity).boundUserId ?: ""
                    )
                } else {
                    ToastUtil.showToast(baseContext, it.msg)
                    // This event carries the newly bound serial number.
                    IEventBus.post(EventMsg(EventMsg.BIND_DRONE_NUMER_SUCCESS, serialNumber))
                    if (mType == TYPE_UAV) {
                        if (mFromMonitor) finish() else Routes.startActivity(
                            mContext,
                            "/module_fly/activity/MyUavActivity"
                        )
                    } else if (mType == TYPE_UAV_REPAIR_STATION) {
                        val intent = Intent()
                        intent.putExtra("mSerialNumber", mSerialNumber)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
            } else if (it.code == "1035") {
                showWarnDialog(3)
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     * Lets the server resolve a non-JSON code. Only a course result is accepted; its data is
     * re-serialised through Gson to obtain a CourseEntity, then handled as a scanned course. A
     * missing result or another type shows the use-correct-code dialog, and a non-zero code closes
     * the page before showing the message.
     */
    private fun checkScanCode(code: String) {
        mViewModel.checkScanCode(code).observe(this) { it ->
            if (it.code == "0") {
                if (it.data != null) {
                    if (it.data!!.type == TYPE_COURSE) {
                        val courseEntity =
                            Gson().fromJson(Gson().toJson(it.data!!.data), CourseEntity::class.java)
                        getCourseData(courseEntity)
                    } else {
                        showDialog(getString(R.string.title_pls_use_correct_qr_code))
                    }
                } else {
                    showDialog(getString(R.string.title_pls_use_correct_qr_code))
                }
            } else {
                finish()
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    //显示警告弹窗，点击后关闭页面
    private fun showWarnDialog(type: Int) {
        val view = RepairWarnDialogHintBinding.inflate(layoutInflater)
        when (type) {
            3 -> view.contentTv.text = getString(R.string.warn_hint_content3)
        }
        MyPopupWindowManager(
            binding.tvBottom,
            view.root,
            object : PopClickListener {
                override fun result(result: Int, v: View?) {
                    finish()
                }
            },
            null,
            null,
            true
        ).show()
    }

    /**
     * Code "0" routes by joinStatus: 0 or 2 opens the class preview, 1 opens the class detail when
     * the class belongs to the user's current tenant and otherwise switches tenant first. Any
     * other status leaves the page open with no feedback, and the page closes through
     * onBackPressed after each route.
     */
    private fun getClassDetail(classId: String) {
        mViewModel.getClassDetail(classId).observe(this) {
            if (it.code == "0") {
                it.data!!.let { data ->
                    when (data.joinStatus) {
                        0, 2 -> {
                            val params = HashMap<String, Any?>()
                            params["data"] = data
                            Routes.startActivity(
                                mContext,
                                "/module_class/activity/CLassPreviewActivity",
                                params,
                                0
                            )
                            onBackPressed()
                        }

                        1 -> {
                            if (data.tenantId == AccountUtil.getUser()!!.basicUserBrief?.currentTenantId) {
                                val params = HashMap<String, Any?>()
                                params["classId"] = data.id
                                params["className"] = data.name
                                params["fromScan"] = true
                                params["fromScanStatus"] = 1
                                Routes.startActivity(
                                    mContext,
                                    "/module_class/activity/student/ClassDetailActivity",
                                    params,
                                    0
                                )
                                onBackPressed()
                            } else {
                                switchRoleAndTenant(data)
                            }
                        }
                    }
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     * Switches the account to the class's tenant, then opens the class detail with the same
     * parameters as the direct path in getClassDetail.
     */
    private fun switchRoleAndTenant(classEntity: ClassEntity) {
        mViewModel.switchRoleAndTenant(classEntity.tenantId).observe(this) {
            if (it.code == "0") {
                val user = AccountUtil.getUser()
                // The cached user is updated in place: role, tenant id, the name and logo of the
                // option whose id matches the new tenant, and the role set with its string form.
                user?.basicUserBrief?.mobileRole?.currentRole = it.data?.currentRole
                user?.basicUserBrief?.currentTenantId = it.data?.currentTenantId
                for (bean in it.data?.optionVos.orEmpty()) {
                    if (bean.id == it.data?.currentTenantId) {
                        user?.basicUserBrief?.tenantName = bean.name
                        user?.basicUserBrief?.tenantLogo = bean.logo
                        break
                    }
                }
                user?.roleSet = it.data?.roleSet.orEmpty()
                user?.roleSetString = MyTextUtil.listToString(it.data?.roleSet.orEmpty())
                // The user is saved before the two events are posted, and both events carry the
                // same updated user object.
                AccountUtil.saveUser(user)

                IEventBus.post(IMessageEvent(HomeModuleConfig.SCHOOL_SWITCH_FLAG, user, "1"))
                IEventBus.post(IMessageEvent(HomeModuleConfig.UPDATE_USER_INFO_SUCCESS_FLAG, user))

                val params = HashMap<String, Any?>()
                params["classId"] = classEntity.id
                params["className"] = classEntity.name
                params["fromScan"] = true
                params["fromScanStatus"] = 1
                Routes.startActivity(
                    mContext,
                    "/module_class/activity/student/ClassDetailActivity",
                    params,
                    0
                )
                onBackPressed()
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     * Decodes a picked image file with a fresh scanner that is closed when the task completes. An
     * empty result or a failed task dismisses the loading dialog and shows a toast; loading the
     * file can throw, which the catch handles the same way.
     */
    private fun parsePhoto(uri: Uri) {
        try {
            val image = InputImage.fromFilePath(this, uri)
            val scanner = BarcodeScanning.getClient()
            scanner.process(image).addOnSuccessListener { barcodes ->
                if (barcodes.isNotEmpty()) {
                    val resultText = barcodes.first().rawValue
                    Log.i(TAG, "parsePhoto: 识别成功 " + resultText)
                    runOnUiThread {
                        // The first barcode's raw value may be null, which isJsonString turns into
                        // the failure dialog.
                        isJsonString(resultText)
                    }
                } else {
                    LoadDialog.dismiss(mContext)
                    ToastUtil.showToast(getString(R.string.can_not_recognize_code))
                }
            }.addOnFailureListener { e ->
                e.printStackTrace()
                LoadDialog.dismiss(mContext)
                ToastUtil.showToast("识别失败：" + e.message)
            }.addOnCompleteListener {
                scanner.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LoadDialog.dismiss(mContext)
            ToastUtil.showToast("解析图片出错：" + e.message)
        }
    }

    companion object {
        // 初始化的key
        const val SCAN_ALL = "scanAll"
        const val FROM_MONITOR = "fromMonitor"
        const val TYPE = "type"
        const val PLATFORM = "platform"
        const val TASK_ID = "taskId"
        const val REPAIR_TYPE = "repairType"
        const val STUDENT_NAME = "studentName"
        const val STUDENT_ID_CARD = "studentIdCard"
        const val TENANT_ID = "tenantId"
        private const val TAG = "ScanCaptureActivity"
        /**
         * Shared by both launchers, so callers match this code in onActivityResult; a result is
         * only set after a repair-station bind.
         */
        var REQUESTCODE = 202

        /**
         * Compared both with mType and with the type field of scanned JSON payloads.
         */
        var TYPE_UAV = 0
        var TYPE_BASE_STATION = 1
        var TYPE_METEOROLOGICAL_STATION = 2
        var TYPE_CLASS = 3
        var TYPE_UAV_REPAIR_STATION = 4
        var TYPE_COURSE = 5
        var TYPE_ORDER_CODE = 7

        /**
         * Writes every launch extra, including PLATFORM and TENANT_ID, and starts the page from an
         * Activity for a result.
         */
        fun toActivityForResult(
            context: Activity,
            scanAll: Boolean = false,
            fromMonitor: Boolean = false,
            type: Int = TYPE_UAV,
            platform: Boolean = false,
            taskId: String? = null,
            repairType: Int = -1,
            studentName: String? = null,
            studentIdCard: String? = null,
            tenantId: String = "",
        ) {
            val intent = Intent(context, ScanCaptureActivity::class.java)
            intent.putExtra(SCAN_ALL, scanAll)
            intent.putExtra(FROM_MONITOR, fromMonitor)
            intent.putExtra(TYPE, type)
            intent.putExtra(PLATFORM, platform)
            intent.putExtra(TASK_ID, taskId)
            intent.putExtra(REPAIR_TYPE, repairType)
            intent.putExtra(STUDENT_NAME, studentName)
            intent.putExtra(STUDENT_ID_CARD, studentIdCard)
            intent.putExtra(TENANT_ID, tenantId)
            context.startActivityForResult(
                intent,
                REQUESTCODE
            )
        }

        /**
         * Starts the page from a Fragment, so the result is delivered to that fragment. PLATFORM
         * and TENANT_ID are not written, so the page reads false and null for them.
         */
        fun toActivityForResultV2(
            context: Fragment,
            scanAll: Boolean = false,
            fromMonitor: Boolean = false,
            type: Int = TYPE_UAV,
            taskId: String? = null,
            repairType: Int = -1,
            studentName: String? = null,
            studentIdCard: String? = null
        ) {
            val intent = Intent(context.activity, ScanCaptureActivity::class.java)
            intent.putExtra(SCAN_ALL, scanAll)
            intent.putExtra(FROM_MONITOR, fromMonitor)
            intent.putExtra(TYPE, type)
            intent.putExtra(TASK_ID, taskId)
            intent.putExtra(REPAIR_TYPE, repairType)
            intent.putExtra(STUDENT_NAME, studentName)
            intent.putExtra(STUDENT_ID_CARD, studentIdCard)
            context.startActivityForResult(
                intent,
                REQUESTCODE
            )
        }
    }
}
