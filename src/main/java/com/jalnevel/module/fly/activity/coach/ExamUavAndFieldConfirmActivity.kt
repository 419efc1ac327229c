/*
 * A screen where a coach confirms the drone, exam field, flight standard and license before an
 * exam is monitored. onCreate reads the subject and license list from the intent, then starts
 * three view-model requests (standards, fields, the coach's drones). Their LiveData observers fill
 * the selection state and labels, each preselecting the item flagged as last selected or else the
 * first. Pickers on the labels change a selection; the next-step button checks the selections,
 * asks the server whether the drone is in use, and only when it is free builds an
 * ExamMonitorEntity and opens ExamMonitorActivity. Fields are drawn on the map only after a
 * map-loaded event, and each activity lifecycle callback is passed on to the MapView.
 */
package com.jalnevel.module.fly.activity.coach

import com.jalnevel.module.fly.utils.requestMapMonitorPhonePermission
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.mapbox.mapboxsdk.geometry.LatLng
import com.jalnevel.drone.protocol.msg.MsgConnectState
import com.jalnevel.module.common.activity.ScanCaptureActivity
import com.jalnevel.module.common.bean.ExamStandardEntity
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visibleOrInvisible
import com.jalnevel.module.common.utils.StackManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.base.BaseMapActivity
import com.jalnevel.module.fly.activity.field.FieldCalibrationActivity
import com.jalnevel.module.fly.activity.field.FieldDotActivity2
import com.jalnevel.module.fly.activity.uav.MyUavActivity
import com.jalnevel.module.fly.bean.EnumFieldType
import com.jalnevel.module.fly.bean.ExamMonitorEntity
import com.jalnevel.module.fly.bean.FieldInfoEntity
import com.jalnevel.module.fly.bean.UavUseStatusEntity
import com.jalnevel.module.fly.databinding.ActivityUavAndFieldConfirmForExamBinding
import com.jalnevel.module.fly.map.MapBoxControl
import com.jalnevel.module.fly.view.ChooseFlyCkeckDialog
import com.jalnevel.module.fly.viewmodel.FieldViewModel
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.MyPicker

/**
 * The map binding comes from BaseMapActivity; the init override below creates the map control, so
 * it exists before any request result tries to draw a field.
 */
class ExamUavAndFieldConfirmActivity :
    BaseMapActivity<ActivityUavAndFieldConfirmForExamBinding>() {

    companion object

    /**
     * The three current choices; the next-step handler requires all of them to be non-null before
     * it starts the in-use check.
     */
    private var mSelectField: FieldInfoEntity? = null
    private var mSelectUav: UavEntity? = null
    private var mSelectStandard: ExamStandardEntity? = null
    /**
     * Picker positions, kept equal to the index of the matching selected item in its list so each
     * picker opens on the current choice.
     */
    private var mSelectFieldIndex = 0
    private var mSelectUavIndex = 0
    private var mSelectStandardIndex = 0
    private var mSelectLicenseIndex = 0
    private var mSubjectEntity: SubjectContentEntity? = null//当前考试选择的科目
    private var mLicense: LicenseEntity? = null//当前选中的执照
    /**
     * The lists are replaced only by non-empty server results, so an empty response keeps the
     * previous list and selection.
     */
    private var mFieldList: List<FieldInfoEntity> = arrayListOf()
    private var mUavList: MutableList<UavEntity> = arrayListOf()
    private var mStandardList: List<ExamStandardEntity> = arrayListOf()
    /**
     * Assigned in init, which onCreate calls before any request is started; used by setFieldData
     * and onDestroy.
     */
    private lateinit var mMapControl: MapBoxControl
    /**
     * Stays false until the map-loaded event arrives; until then, field results only store the
     * selection and drawing is deferred to that event.
     */
    private var mMapLoaded = false
    /**
     * The field type code taken from the subject; it filters the field request and chooses the
     * text shown when no field exists.
     */
    private var mBindFieldCode: String = ""
    private var mLicenseList: List<LicenseEntity> = arrayListOf()
    private var mLicenseSelectIndex = -1

    /**
     * Created on first use and scoped to this activity, so every request below goes through the
     * same FieldViewModel.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(FieldViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Matched by popActivity in onDestroy.
        StackManager.getStackManager().pushActivity(this)
        // The second argument registers the event bus, which is how map-loaded, field-created and
        // connection messages reach onMessageEvent.
        init(getString(com.jalnevel.module.common.R.string.title_uav_and_field_confirm), true)
        binding.titleSubject.gone()
        binding.layoutFlyDetail.gone()
        mSubjectEntity = intent.getParcelableExtra("subjectContentData")
        // The list extra is required; a missing extra throws here.
        mLicenseList = intent.getParcelableArrayListExtra("licenseList")!!
        // The first license is the default; with an empty list mLicense stays null and
        // getStandardList sends an empty license id.
        if (mLicenseList.isNotEmpty()) {
            mLicense = mLicenseList[0]
            binding.tvLicenseSelect.text = mLicenseList[0].name
        }
        // The subject extra is required; the non-null assertion throws if it is missing.
        mBindFieldCode = mSubjectEntity!!.fieldCode
        // All three requests run independently and may finish in any order; the standard request
        // needs mLicense, which is set above.
        getStandardList()
        getFieldListByCode()
        getMyUavList()
    }

    override fun onResume() {
        super.onResume()
        // A MapView must receive the activity lifecycle; the other overrides below forward the
        // remaining callbacks the same way.
        binding.mapView.onResume()
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Created here rather than lazily so that setFieldData always has a control to draw on.
        mMapControl = MapBoxControl()
        mMapControl.init(this, binding.mapView)
        // The button is always enabled; missing selections are reported by onClick instead.
        binding.tvNextStep.isEnabled = true
    }

    /**
     * A null drone leaves the previous labels unchanged.
     */
    private fun setUavData(uavEntity: UavEntity?) {
        if (null != uavEntity) {
            binding.tvUavName.text = uavEntity.name
            binding.tvSerialNum.text =
                getString(com.jalnevel.module.common.R.string.title_serial_number, uavEntity.sn)
            binding.tvUavType.text = getString(R.string.uav_type, uavEntity.model)
            // Online state comes from the entity here; the connection message handled in
            // onMessageEvent later overwrites this label and its color.
            binding.tvOnline.text =
                if (uavEntity.isOnline) mContext.getString(com.jalnevel.module.common.R.string.online) else mContext.getString(
                    com.jalnevel.module.common.R.string.title_offline
                )
            binding.tvOnline.setTextColor(
                if (uavEntity.isOnline) ContextCompat.getColor(
                    mContext,
                    com.jalnevel.module.common.R.color.color_32DE82
                ) else ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_707070)
            )
        }
    }

    override fun initListener() {
        super.initListener()
        // Every listed view routes to the single onClick below, which tells them apart by
        // identity.
        binding.tvNextStep.setOnClickListener(this)
        binding.tvTodayCheckStatus.setOnClickListener(this)
        binding.tvNewField.setOnClickListener(this)
        binding.tvUavName.setOnClickListener(this)
        binding.tvLocationCalibration.setOnClickListener(this)
        binding.tvSubject.setOnClickListener(this)
        binding.tvField.setOnClickListener(this)
        binding.tvStandardSelect.setOnClickListener(this)
        binding.tvToSeeFull.setOnClickListener(this)
        binding.tvSwitchLicense.setOnClickListener(this)
        binding.tvBindNewUav.setOnClickListener(this)
        binding.tvLicenseSelect.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.tvSwitchLicense) {
            showLicenseSelectDialog()
        } else if (v == binding.tvNextStep) {
            // Checks run in order drone, field, standard; only the first missing one is reported.
            if (null == mSelectUav) {
                ToastUtil.showToast(getString(R.string.title_pls_select_uav_first))
                return
            }
            if (null == mSelectField) {
                ToastUtil.showToast(getString(R.string.title_pls_select_field_first))
                return
            }
            // The subject's second code is written onto the selected field object itself, so the
            // entity built later carries it.
            mSelectField!!.fieldSecondCode = mSubjectEntity!!.fieldSecondCode
            if (null == mSelectStandard) {
                ToastUtil.showToast(getString(R.string.title_pls_select_fly_standard))
                return
            }
            // The exam is not started here; it starts from the result of the in-use request.
            getUavUseStatus()
        } else if (v == binding.tvTodayCheckStatus) {
            ChooseFlyCkeckDialog.newInstance(
                "学员UserId",
                "教员名字",
                "学员名字",
                mSelectUav!!.typeId,
                "无人机编号",
                false
            )
                .show(supportFragmentManager, "ChooseFlyCkeckDialog")
        } else if (v == binding.tvNewField) {
            // Creating a field needs a drone, since the drone is passed to the field-dotting
            // screen.
            if (null == mSelectUav) {
                ToastUtil.showToast(getString(R.string.title_pls_select_uav_first))
                return
            }
            // Runs only after the permission request grants; without a subject the circle field
            // type is used.
            requestMapMonitorPhonePermission {
                FieldDotActivity2.toActivity(
                    this,
                    mSelectUav,
                    mSubjectEntity?.fieldCode ?: EnumFieldType.CIRCLE.type,
                    true
                )
            }
        } else if (v == binding.tvUavName) {
            // With no drones loaded the tap does nothing; each option text is built from status,
            // name and serial number.
            if (mUavList.isNotEmpty()) {
                MyPicker.showOptions(
                    mContext,
                    mUavList.map {
                        getString(
                            R.string.title_uav_choose, getString(it.statusStrSource),
                            it.name,
                            it.sn
                        )
                    },
                    mSelectUavIndex,
                    object : MyPicker.PickerOptionsListener {
                        override fun onSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                            // options1 indexes mUavList directly, because the option texts were
                            // mapped from it in the same order.
                            val uav = mUavList[options1]
                            mSelectUavIndex = options1
                            mSelectUav = uav
                            setUavData(uav)
                        }

                    }, getString(R.string.title_pls_select_uav)
                )

            }
        } else if (v == binding.tvLocationCalibration) {
            if (null == mSelectUav) {
                ToastUtil.showToast(getString(R.string.title_pls_select_uav_first))
                return
            }
            // With no field selected the tap does nothing.
            mSelectField?.let {
                requestMapMonitorPhonePermission {
                    FieldCalibrationActivity.toActivity(
                        mContext as Activity,
                        it, mSelectUav!!.sn
                    )
                }
            }
        } else if (v == binding.tvField) {
            if (mFieldList.isNotEmpty()) {
                MyPicker.showOptions(
                    mContext,
                    mFieldList.map { it.name },
                    mSelectFieldIndex,
                    object : MyPicker.PickerOptionsListener {
                        // Drawing runs at once here, replacing whatever the map control drew for
                        // the previous choice.
                        override fun onSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                            val field = mFieldList[options1]
                            mSelectField = field
                            mSelectFieldIndex = options1
                            binding.tvField.text = field.name
                            setFieldData(field)
                        }

                    }, getString(R.string.title_pls_select_field)
                )
            }
        } else if (v == binding.tvStandardSelect) {
            // False means picking a standard only updates the selection and does not open the
            // monitor.
            showStandardPickerView(false)
        } else if (v == binding.tvLicenseSelect) {
            if (mLicenseList.isNotEmpty()) {
                MyPicker.showOptions(
                    mContext,
                    mLicenseList.map { it.name },
                    mSelectLicenseIndex,
                    object : MyPicker.PickerOptionsListener {
                        override fun onSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                            val license = mLicenseList[options1]
                            mSelectLicenseIndex = options1
                            mLicense = license
                            binding.tvLicenseSelect.text = license.name
                            // Standards depend on the license, so they are reloaded; the observer
                            // resets the choice to the flagged or first standard.
                            getStandardList()
                        }

                    }, getString(R.string.title_pls_select_license)
                )
            }
        } else if (v == binding.tvBindNewUav) {
            toScan()
        }
    }


    /**
     * With toMonitor true, a pick goes on straight to buildExamData.
     */
    private fun showStandardPickerView(toMonitor: Boolean) {
        if (mStandardList.isNotEmpty()) {
            MyPicker.showOptions(
                mContext,
                mStandardList.map { it.name },
                mSelectStandardIndex,
                object : MyPicker.PickerOptionsListener {
                    override fun onSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                        val standard = mStandardList[options1]
                        mSelectStandard = standard
                        mSelectStandardIndex = options1
                        binding.tvStandardSelect.text = standard.name
                        if (toMonitor) {
                            buildExamData()
                        }
                    }

                }, getString(R.string.title_pls_select_standard)
            )
        }
    }

    private fun showLicenseSelectDialog() {
    }

    /**
     * Copies deviDist and pointRange from the standard onto the field, using 0.0 when no standard
     * is chosen, then joins intent extras for the student and exam record with the signed-in
     * account's coach id, real name and tenant. The field and the account's user and brief must be
     * non-null or the assertions throw.
     */
    private fun buildExamData() {
        mSelectField!!.deviDist = mSelectStandard?.deviDist ?: 0.0
        mSelectField!!.pointRange = mSelectStandard?.pointRange ?: 0.0
        val entity = ExamMonitorEntity(
            intent.getStringExtra("examRecordId"), "",
            intent.getStringExtra("studentUserId"),
            intent.getStringExtra("studentId"),
            intent.getStringExtra("studentName"),
            "",
            AccountUtil.user!!.basicUserBrief!!.mobileRole?.coachId,
            AccountUtil.user!!.basicUserBrief!!.realName,
            AccountUtil.user!!.basicUserBrief!!.currentTenantId,
            mSelectStandard,
            mLicense,
            mSubjectEntity,
            mSelectField!!,
            mSelectUav
        )
        // The type constant tells ExamMonitorActivity that it was opened from this selection
        // screen.
        ExamMonitorActivity.toActivity(
            mContext,
            ExamMonitorActivity.TYPE_SELECT_UAV_AND_FIELD,
            entity
        )
    }

    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        // Only EventMsg instances are handled; other events are left to the base class.
        if (event is EventMsg<*>) {
            when (event.type) {
                /**
                 * map加载完毕的回调（消息）
                 */
                EventMsg.MAP_LOADED -> {
                    // The flag is set first, so later field results draw directly; a field chosen
                    // while the map was loading is drawn now.
                    mMapLoaded = true
                    mSelectField?.let {
                        setFieldData(it)
                    }
                }
                // Another screen created a field, so the list is fetched again and the selection
                // may move to the newly flagged field.
                EventMsg.FIELD_CREATE_FINISH -> {
                    getFieldListByCode()
                }
                104 -> {
                    // Assumes this message type always carries a MsgConnectState; the state string
                    // is compared with the ONLINE enum name, and any other value shows offline.
                    val data = event.data as MsgConnectState
                    binding.tvOnline.text = if (data.state == MsgConnectState.StateEnum.ONLINE.name)
                        mContext.getString(com.jalnevel.module.common.R.string.online)
                    else
                        mContext.getString(com.jalnevel.module.common.R.string.title_offline)

                    binding.tvOnline.setTextColor(
                        if (data.state == MsgConnectState.StateEnum.ONLINE.name) ContextCompat.getColor(
                            mContext,
                            com.jalnevel.module.common.R.color.color_32DE82
                        ) else ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_707070)
                    )
                }
            }
        }
    }

    /**
     * Chooses a drawing per field type code; a code matching none of the four types draws nothing.
     */
    private fun setFieldData(fieldEntity: FieldInfoEntity) {
        when (fieldEntity.fieldCode) {
            EnumFieldType.CIRCLE.type -> {
                // Each call fetches the point list again through getPointsForMap.
                mMapControl.drawCircleField(fieldEntity.getPointsForMap())
                val l1 = fieldEntity.l1
                val l2 = fieldEntity.l2
                // The extra line is drawn only when both l1 and l2 exist.
                if (l1 != null && l2 != null) {
                    val list2 = arrayListOf<LatLng>()
                    list2.add(l1)
                    list2.add(l2)
                    mMapControl.drawLine(list2)
                }
                // Rotation uses the points at indices 7 and 8, so a circle field needs at least
                // nine map points or this throws.
                mMapControl.rotation(
                    fieldEntity.getPointsForMap()[7],
                    fieldEntity.getPointsForMap()[8]
                )
            }
            EnumFieldType.POLYGON.type -> {
                // deviDist is passed as both of the last two arguments.
                mMapControl.drawPolygonField(
                    fieldEntity.getPointsForMap(),
                    fieldEntity.deviDist,
                    fieldEntity.deviDist
                )
            }
            EnumFieldType.FIX_WING.type -> {
                mMapControl.drawFixWingField(
                    fieldEntity.getPointsForMap(),
                    fieldEntity.centerPoint,
                    fieldEntity.wideDistance
                )
            }
            EnumFieldType.POLICE.type -> {
                mMapControl.drawPoliceField(fieldEntity.getPointsForMap())
            }
        }
    }

    private fun getFieldListByCode() {
        viewModel.getFieldListByCode(mBindFieldCode, null).observe(this) { result ->
            if (result.code == "0") {
                val list = result.data as List<FieldInfoEntity>
                if (list.isNotEmpty()) {
                    mFieldList = list
                    // For example, with three fields where only the second is flagged, the index
                    // becomes 1 and that field is selected; with none flagged, index 0.
                    val lastSelectField = list.firstOrNull { it.isLastSelect }
                    if (null == lastSelectField) {
                        mSelectFieldIndex = 0
                        binding.tvField.text = list[mSelectFieldIndex].name
                        mSelectField = list[mSelectFieldIndex]
                    } else {
                        mSelectFieldIndex = list.indexOf(lastSelectField)
                        binding.tvField.text = lastSelectField.name
                        mSelectField = lastSelectField
                    }
                    // Before the map has loaded, drawing waits for the map-loaded event, which
                    // uses the mSelectField set here.
                    if (mMapLoaded) {
                        setFieldData(mSelectField!!)
                    }
                } else {
                    // An empty list keeps the old mFieldList and mSelectField and only changes the
                    // label to a no-field message naming the type that matches mBindFieldCode.
                    EnumFieldType.values().toList().forEach { field ->
                        if (field.type == mBindFieldCode) {
                            binding.tvField.text =
                                getString(R.string.title_no_field2, getString(field.desc))
                        }
                    }
                }
            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
            }
        }
    }

    private fun getMyUavList() {
        // Same success check and preselection as the field list; an empty list shows a hint and
        // opens MyUavActivity so a drone can be bound.
        viewModel.getMyUavList().observe(this) { result ->
            if (result.code == "0") {
                val list = result.data as MutableList<UavEntity>
                if (list.isNotEmpty()) {
                    mUavList = list
                    val lastSelectUav = list.firstOrNull { it.lastSelect }
                    if (null == lastSelectUav) {//接口返回任何一条数据都是非最后选中
                        mSelectUavIndex = 0
                        mSelectUav = list[mSelectUavIndex]
                    } else {
                        mSelectUavIndex = list.indexOf(lastSelectUav)
                        mSelectUav = list[mSelectUavIndex]
                    }
                    setUavData(mSelectUav)
                } else {
                    ToastUtil.showToast(mContext, R.string.bind_drone_hint)
                    MyUavActivity.toActivity(this)
                }
            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
            }
        }
    }

    /**
     * 校验当前无人机今日是否已点检
     */
    private fun getFlyCheckList(id: String) {
        // The observer runs for each value the returned LiveData emits.
        viewModel.getFlyCheckListBefore(id).observe(this) { result ->
            if (result.code == "0") {
                (result.data as MutableList<*>).isEmpty()
            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
            }
        }
    }

    /**
     * 校验用当前无人机今日是否已点检
     */
    private fun getFlyCheckState(id: String) {
        // Shows the check-status view when the server returns true; otherwise it is made
        // invisible.
        viewModel.getFlyCheckState(id).observe(this) { result ->
            if (result.code == "0") {
                binding.tvTodayCheckStatus.visibleOrInvisible(result.data as Boolean)
            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
            }
        }
    }

    /**
     * 检查当前无人机是否被使用
     */
    private fun getUavUseStatus() {
        // Queried by serial number; the next-step handler has already made sure a drone is
        // selected.
        viewModel.getUavUseStatus(mSelectUav!!.sn).observe(this) { result ->
            if (result.code == "0") {
                val isUsedData = result.data as UavUseStatusEntity
                // Only a drone that is not in use leads to buildExamData.
                if (!isUsedData.used) {
                    buildExamData()
                } else {//提示
                    // Type 1 names the mock examination; every other type is described as
                    // practice.
                    val hintStr = when (isUsedData.type) {
                        1 -> {
                            mContext.getString(com.jalnevel.module.common.R.string.mock_examination)
                        }
                        else -> {
                            mContext.getString(com.jalnevel.module.common.R.string.title_practice)
                        }
                    }
                    val content: String = getString(R.string.title_uav_has_use_to, hintStr)
                    // The dialog only tells the coach; the exam is not started.
                    CommonDialog.show(mContext, content, true) {

                    }
                }
            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
            }
        }
    }

    /**
     * 获取当前选中执照下指定科目的规范列表
     */
    private fun getStandardList() {
        // The standard list is fetched for the chosen license, sending an empty id when no license
        // is set, together with the subject id.
        viewModel.getStandardList(mLicense?.id ?: "", mSubjectEntity!!.id).observe(this) { result ->
            if (result.code == "0") {
                val data = result.data as MutableList<ExamStandardEntity>
                // An empty result keeps the previous list and label.
                if (data.isNotEmpty()) {
                    mStandardList = data
                    val lastSelectStandard = mStandardList.firstOrNull { it.isLastSelect }
                    if (lastSelectStandard == null) {
                        mSelectStandardIndex = 0
                        mSelectStandard = mStandardList[0]
                    } else {
                        mSelectStandardIndex = mStandardList.indexOf(lastSelectStandard)
                        mSelectStandard = lastSelectStandard
                    }
                    binding.tvStandardSelect.text = mSelectStandard!!.name
                }
            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 11 reloads fields only on RESULT_OK with data; the scan request reloads
        // drones whenever data is present, whatever the result code.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            if (null != data) {
                getFieldListByCode()
            }
        } else if (requestCode == ScanCaptureActivity.REQUESTCODE) {
            if (null != data) {
                getMyUavList()
            }
        }
    }

    private fun toScan() {
        // From API 23 the camera permission is requested at runtime first; older versions grant it
        // at install, so the scanner opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), com.jalnevel.module.lib_base.R.string.get_camera_per_title, com.jalnevel.module.lib_base.R.string.get_camera_per_des) {
                ScanCaptureActivity.toActivityForResult(this)
            }
        } else {
            ScanCaptureActivity.toActivityForResult(this)
        }
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the map state into the same bundle so it can be restored.
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // The persistable overload also writes map state into the regular bundle only.
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The MapView is destroyed before the map control and before the activity leaves the
        // stack.
        binding.mapView.onDestroy()
        mMapControl.onDestroy()
        StackManager.getStackManager().popActivity(this)
    }
}
