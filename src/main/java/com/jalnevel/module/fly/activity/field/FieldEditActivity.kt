/*
 * Lets the user either outline a new field on a Mapbox map or view, rename and delete a saved one,
 * depending on the type extra given to toActivity. For a new field the user picks a field type and
 * a dot method in two spinners, then one of their drones, and the point-collecting screen returns
 * coordinates through onActivityResult. Those coordinates are stored in the point fields, sent
 * through getReckonPoints for a computed outline, drawn by MapBoxControl, and finally posted with
 * the name by saveFieldInfo. The shared map field collects request parameters across these calls,
 * so values set from a reckon response are reused at save time. For a saved field, the outline is
 * drawn once the map-loaded event arrives, and only the name can be changed.
 */
package com.jalnevel.module.fly.activity.field

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.mapbox.mapboxsdk.geometry.LatLng
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.base.BaseMapActivity
import com.jalnevel.module.fly.activity.uav.MyUavActivity
import com.jalnevel.module.fly.bean.EnumDotType
import com.jalnevel.module.fly.bean.EnumFieldType
import com.jalnevel.module.fly.bean.FieldInfoEntity
import com.jalnevel.module.fly.databinding.ActivityFieldEditBinding
import com.jalnevel.module.fly.map.MapBoxControl
import com.jalnevel.module.fly.viewmodel.FieldViewModel
import com.jalnevel.module.lib_base.bean.LatLngExt
import com.jalnevel.module.lib_base.utils.KeyboardUtils
import com.jalnevel.module.lib_base.utils.MyPicker
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.view.LoadDialog

import org.greenrobot.eventbus.EventBus

class FieldEditActivity :
    BaseMapActivity<ActivityFieldEditBinding>() {

    /**
     * TYPE_NEW and TYPE_SEE are the two values of the TYPE extra; REQUEST_CODE is the only request
     * code onActivityResult reacts to.
     */
    companion object {
        const val TYPE = "type"
        const val FIELD_DATA = "fieldData"
        const val FIELD_CODE = "fieldCode"
        const val FROM_MONITOR = "fromMonitor"
        const val REQUEST_CODE = 11
        const val TYPE_NEW = 0
        const val TYPE_SEE = 1

        /**
         * Starts the screen for a result with REQUEST_CODE, so the caller's onActivityResult can
         * tell this screen finished. When type is TYPE_SEE, fieldEntity must be non-null, because
         * onCreate, setFieldData and the name listener dereference it with !!.
         */
        fun toActivity(
            activity: Activity,
            type: Int,
            fieldEntity: FieldInfoEntity?,
            fromMonitor: Boolean = false
        ) {
            val intent = Intent(activity, FieldEditActivity::class.java)
            intent.putExtra(TYPE, type)
            intent.putExtra(FIELD_DATA, fieldEntity)
            intent.putExtra(FROM_MONITOR, fromMonitor)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    /**
     * Assigned only in init, which onCreate calls only for TYPE_NEW or TYPE_SEE; setFieldData,
     * getReckonPoints, onActivityResult and onDestroy all read it.
     */
    private lateinit var mMapControl: MapBoxControl
    /**
     * Read lazily so the intent is available at first use; a missing extra behaves as TYPE_NEW.
     */
    private val mType: Int by lazy { intent.getIntExtra(TYPE, TYPE_NEW) }
    private val mFieldEntity: FieldInfoEntity? by lazy {
        intent.getParcelableExtra<FieldInfoEntity>(FIELD_DATA)
    }
    private val mFromMonitor: Boolean by lazy { intent.getBooleanExtra(FROM_MONITOR, false) }
    private val mFieldCode: String? by lazy { intent.getStringExtra(FIELD_CODE) }
    private val viewModel: FieldViewModel by lazy {
        ViewModelProvider(this)[FieldViewModel::class.java]
    }
    /**
     * Holds the field-type spinner position as a string (the third entry gives "2") and is
     * compared with EnumFieldType type values, so those branches match only when the enum's type
     * strings equal spinner positions. It is also sent as "fieldCode".
     */
    var mFieldType: String = ""
    /**
     * Compared with EnumDotType type values and sent as "method"; the field-type listener resets
     * it to TWO_POINT for every position except 0.
     */
    var mDotType: Int = EnumDotType.TWO_POINT.type

    //两点确定方式下，channel1:A~B点数据
    private var c1: LatLng? = null

    //两点确定方式下，channel2:B~A点数据
    private var c2: LatLng? = null

    //三点确定能下 L1（第一个角度）
    private var l1: LatLng? = null

    //三点确定方式下 L2（第二个角度）
    private var l2: LatLng? = null

    //三点确定方式下，中心点
    private var center3: LatLng? = null

    //固定翼施药区域，农田宽度
    private var mFixWingLength: Double = 0.0
    /**
     * Sent as "mirrorImage"; reset to 1 for each new fixed-wing dotting result, then replaced by
     * the mirrorImage of the reckon response.
     */
    private var mFixWingMirror: Int = 1

    /**
     * Added to the save request as "id" only when it is not empty.
     */
    private var mSiteId: String = ""
    private val mFieldPoints = arrayListOf<LatLng>()
    /**
     * Request parameters shared by getReckonPoints and saveFieldInfo. Entries are overwritten but
     * never removed, so keys a reckon response stores (for a circle, "points" and "centerPoint")
     * stay in the map and are sent on save.
     */
    private val map: MutableMap<String, Any?> = mutableMapOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (mType == TYPE_NEW) {
            init(
                R.string.add_field,
                true
            )
        } else if (mType == TYPE_SEE) {
            init(
                R.string.title_field_info,
                true
            )
            // In view mode no new points can be dotted; delete is offered, and the field type and
            // dot method are shown as plain text in place of the spinners.
            binding.addPointTv.invisible()
            binding.tvDelete.visible()
            binding.nameEt.setText(mFieldEntity!!.name)
            binding.nameEt.setSelection(mFieldEntity!!.name.length)
            binding.spinnerFieldType.invisible()
            binding.tvFieldType.visible()
            // Picks the label of the enum entry whose type equals the saved fieldCode; if none
            // matches, the text view keeps its layout text.
            EnumFieldType.values().forEach { type ->
                if (mFieldEntity!!.fieldCode == type.type) {
                    binding.tvFieldType.text = getString(type.desc)
                }
            }
            // A method of "0" shows the two-point label; any other value shows the three-point
            // label.
            if (mFieldEntity!!.fieldCode == EnumFieldType.CIRCLE.type) {
                binding.spinnerDotType.invisible()
                binding.tvDotType.visible()
                binding.tvDotType.text =
                    if (mFieldEntity!!.method == "0") mContext.getString(R.string.title_dot_type_two_point) else mContext.getString(
                        R.string.title_dot_type_three_point
                    )
            } else {
                // GONE rather than invisible, so the dot-type row takes no space for non-circle
                // fields.
                binding.spinnerDotType.visibility = View.GONE
                binding.titleDotType.visibility = View.GONE
                binding.starTv3.visibility = View.GONE
            }
            KeyboardUtils.hideSoftInput(this)
        }
    }

    /**
     * The map control is created before the spinners are set up. Because initSpinner runs in both
     * modes, the spinner listeners still set mFieldType and mDotType in view mode.
     */
    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        mMapControl = MapBoxControl().apply { init(this@FieldEditActivity, binding.mapView) }
        initSpinner()
    }

    private fun initSpinner() {
        val fieldTypes = resources.getStringArray(R.array.field_type).toList()
        val adapter = object : ArrayAdapter<String>(
            this, com.jalnevel.module.common.R.layout.layout_spinner,
            fieldTypes
        ) {
            // Reuses a recycled row through the holder kept in its tag and inflates a new row only
            // when convertView is null. The colour is chosen again on every call, so the currently
            // selected entry is drawn in the accent colour and all others in black.
            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val convertViewHolder: View?
                val titleHolder: SpinnerViewHolder
                if (convertView == null) {
                    convertViewHolder = LayoutInflater.from(context).inflate(
                        com.jalnevel.module.common.R.layout.item_spinner, null
                    )
                    titleHolder = SpinnerViewHolder()
                    titleHolder.tv =
                        convertViewHolder.findViewById<View>(com.jalnevel.module.common.R.id.tv_type) as TextView
                    convertViewHolder.tag = titleHolder
                } else {
                    convertViewHolder = convertView
                    titleHolder = convertViewHolder.tag as SpinnerViewHolder
                }
                titleHolder.tv?.text = fieldTypes[position]

                titleHolder.tv?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (binding.spinnerFieldType.selectedItemPosition == position) com.jalnevel.module.common.R.color.color_4A6BF0 else com.jalnevel.module.common.R.color.black
                    )
                )

                return convertViewHolder!!
            }
        }
        binding.spinnerFieldType.adapter = adapter
        binding.spinnerFieldType.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

                // Position 0 is the only field type that keeps the dot spinner's current choice;
                // every other position forces TWO_POINT. For example, choosing position 2 gives
                // mFieldType "2" and mDotType TWO_POINT.type. Visibility is changed only in new
                // mode, so view mode keeps the layout set in onCreate.
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View,
                    position: Int,
                    id: Long
                ) {
                    mFieldType = "${position}"
                    mDotType =
                        if (position == 0) binding.spinnerDotType.selectedItemPosition else EnumDotType.TWO_POINT.type
                    if (mType == TYPE_NEW) {
                        binding.spinnerDotType.visibility =
                            if (position == 0) View.VISIBLE else View.GONE
                        binding.titleDotType.visibility =
                            if (position == 0) View.VISIBLE else View.GONE
                        binding.starTv3.visibility =
                            if (position == 0) View.VISIBLE else View.GONE
                    }
                }
            }
        val dotTypes = resources.getStringArray(R.array.field_dot_type).toList()
        val adapter2 = object : ArrayAdapter<String>(
            this, com.jalnevel.module.common.R.layout.layout_spinner,
            dotTypes
        ) {
            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val convertViewHolder: View?
                val titleHolder: SpinnerViewHolder
                if (convertView == null) {
                    convertViewHolder = LayoutInflater.from(context).inflate(
                        com.jalnevel.module.common.R.layout.item_spinner, null
                    )
                    titleHolder = SpinnerViewHolder()
                    titleHolder.tv =
                        convertViewHolder!!.findViewById<View>(com.jalnevel.module.common.R.id.tv_type) as TextView
                    convertViewHolder.tag = titleHolder
                } else {
                    convertViewHolder = convertView
                    titleHolder = convertViewHolder.tag as SpinnerViewHolder
                }
                titleHolder.tv?.text = dotTypes[position]

                titleHolder.tv?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (binding.spinnerDotType.selectedItemPosition == position) com.jalnevel.module.common.R.color.color_4A6BF0 else com.jalnevel.module.common.R.color.black
                    )
                )

                return convertViewHolder
            }
        }
        binding.spinnerDotType.adapter = adapter2
        binding.spinnerDotType.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View,
                    position: Int,
                    id: Long
                ) {
                    // The dot spinner position is used directly as the dot type value.
                    mDotType = position
                }

            }
    }

    /**
     * In new mode, save is enabled whenever the name is non-empty. In view mode it is enabled only
     * while the name differs from the saved one, which matches the early return in
     * updateFieldInfo.
     */
    override fun initListener() {
        super.initListener()
        binding.saveFieldBtn.setOnClickListener(this)
        binding.addPointTv.setOnClickListener(this)
        binding.tvDelete.setOnClickListener(this)
        binding.nameEt.afterTextChange {
            if (mType == TYPE_NEW) {
                checkContent()
            } else if (mType == TYPE_SEE) {
                binding.saveFieldBtn.isEnabled = mFieldEntity!!.name != binding.nameEt.text.toString()
            }
        }
    }

    /**
     * Save creates the field in new mode and only renames it in view mode. Delete asks for
     * confirmation before calling deleteField.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.saveFieldBtn -> {
                if (mType == TYPE_NEW)
                    saveFieldInfo()
                else if (mType == TYPE_SEE)
                    updateFieldInfo()
            }
            binding.addPointTv -> {
                // After this, the activity stops receiving events from the default EventBus,
                // including MAP_LOADED.
                if (EventBus.getDefault().isRegistered(this))
                    EventBus.getDefault().unregister(this)
                getMyUavList()
            }
            binding.tvDelete -> {
                CommonDialog.show(
                    mContext,
                    getString(R.string.title_sure_to_delete_field),
                    false
                ) { isOk ->
                    if (isOk) deleteField()
                }
            }
        }
    }

    /**
     * Drawing a saved field waits for MAP_LOADED, so the map is ready before MapBoxControl draws
     * on it. In new mode the event is ignored.
     */
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is EventMsg<*>) {
            when (event.type) {
                // 重新绘制已保存的农田
                EventMsg.MAP_LOADED -> {
                    if (mType == TYPE_SEE)
                        setFieldData(mFieldEntity!!)
                }
            }
        }
    }

    /**
     * Draws a saved field according to its fieldCode; any code not listed draws nothing. A polygon
     * passes deviDist as both offset arguments.
     */
    private fun setFieldData(
        fieldEntity: FieldInfoEntity
    ) {
        // 设置农场信息
        when (fieldEntity.fieldCode) {
            //圆形农田
            EnumFieldType.CIRCLE.type -> {
                // For a circle, pointsForMap must hold at least nine entries, because entries 7
                // and 8 are passed to rotation and a shorter list throws.
                mMapControl.drawCircleField(
                    fieldEntity.pointsForMap
                )
                // The line between l1 and l2 is drawn only when the saved field has both points.
                if (fieldEntity.l1 != null && fieldEntity.l2 != null) {
                    val list = ArrayList<LatLng>()
                    list.add(fieldEntity.l1!!)
                    list.add(fieldEntity.l2!!)
                    mMapControl.drawLine(list)
                }
                mMapControl.rotation(fieldEntity.pointsForMap[7], fieldEntity.pointsForMap[8])
            }
            //不规则四边形
            EnumFieldType.POLYGON.type -> {
                mMapControl.drawPolygonField(
                    fieldEntity.pointsForMap,
                    fieldEntity.deviDist,
                    fieldEntity.deviDist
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
            //警务圈
            EnumFieldType.POLICE.type -> {
                mMapControl.drawPoliceField(fieldEntity.pointsForMap)
            }
        }
    }

    /**
     * On code "0", an empty drone list shows a hint and opens the drone screen. Otherwise a picker
     * lists each drone by status, name and sn. Once READ_PHONE_STATE is granted, the chosen
     * drone's sn is passed to the dotting screen together with the current name, field type, dot
     * type and the from-monitor flag. Any other code shows the server message.
     */
    private fun getMyUavList() {
        viewModel.getMyUavList().observe(this) { result ->
            if (result.code == "0") {
                val list = result.data!!
                if (list.isNotEmpty()) {
                    MyPicker.showOptions(
                        mContext,
                        list.map {
                            getString(
                                R.string.title_uav_choose,
                                getString(it.statusStrSource),
                                it.name,
                                it.sn
                            )
                        },
                        0,
                        object : MyPicker.PickerOptionsListener {
                            override fun onSelect(
                                options1: Int,
                                option2: Int,
                                options3: Int,
                                v: View?
                            ) {
                                val entity = list[options1]
                                val permissions =
                                    arrayOf(Manifest.permission.READ_PHONE_STATE)
                                requestPermissions(
                                    permissions,
                                    com.jalnevel.module.lib_base.R.string.get_phone_state_per_title,
                                    com.jalnevel.module.lib_base.R.string.get_phone_state_per_des
                                ) {
                                    FieldDotActivity.toActivity(
                                        mContext as Activity,
                                        entity.sn,
                                        binding.nameEt.text.toString(),
                                        mFieldType,
                                        mDotType,
                                        mFromMonitor
                                    )
                                }
                            }
                        },
                        getString(R.string.title_pls_select_uav)
                    )
                } else {
                    //没有无人机，提示绑定
                    ToastUtil.showToast(mContext, R.string.bind_drone_hint)
                    MyUavActivity.toActivity(this)
                }
            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
            }
        }
    }

    /**
     * Preconditions: c1 and c2 must be set in two-point mode, and center3, l1 and l2 in
     * three-point mode, or !! throws. Width and mirror are added only for a fixed-wing field
     * dotted in two-point mode. The polygon type is never sent here, because onActivityResult
     * draws polygons directly.
     */
    private fun getReckonPoints() {
        map["method"] = mDotType
        map["fieldCode"] = mFieldType
        if (mDotType == EnumDotType.TWO_POINT.type) {
            map["c1"] = c1!!
            map["c2"] = c2!!
            // 固定翼
            if (mFieldType == EnumFieldType.FIX_WING.type) {
                map["wideDistance"] = mFixWingLength
                map["mirrorImage"] = mFixWingMirror
            }
        } else if (mDotType == EnumDotType.THREE_POINT.type) {
            map["centerPoint"] = center3!!
            map["l1"] = l1!!
            map["l2"] = l2!!
        }
        viewModel.getReckonPoints(map).observe(this) { result ->
            if (result.code == "0") {
                val fieldInfoEntity = result.data!!
                when (mFieldType) {
                    EnumFieldType.CIRCLE.type -> {
                        mMapControl.drawCircleField(fieldInfoEntity.pointsForMap)
                        // The l1–l2 line is drawn only for three-point circles, and only when the
                        // response carries both points.
                        if (mDotType == EnumDotType.THREE_POINT.type && fieldInfoEntity.l1 != null && fieldInfoEntity.l2 != null) {
                            val list = ArrayList<LatLng>()
                            list.add(fieldInfoEntity.l1!!)
                            list.add(fieldInfoEntity.l2!!)
                            mMapControl.drawLine(list)
                        }
                        mMapControl.rotation(
                            fieldInfoEntity.pointsForMap[7],
                            fieldInfoEntity.pointsForMap[8]
                        )
                        // Copying c1 and c2 back lets saveFieldInfo pass its c1 check for a
                        // three-point circle, whose dotting result sets only l1, l2 and center3.
                        // Until this response arrives, c1 stays null and save shows the dot-first
                        // toast.
                        c1 = fieldInfoEntity.c1
                        c2 = fieldInfoEntity.c2
                        // Stored in the shared map so the computed outline and centre are sent
                        // again by saveFieldInfo.
                        map["points"] = fieldInfoEntity.points
                        map["centerPoint"] = fieldInfoEntity.centerPoint
                    }
                    EnumFieldType.FIX_WING.type -> {
                        c1 = fieldInfoEntity.c1
                        c2 = fieldInfoEntity.c2
                        // Keeps the server's mirror value so that saveFieldInfo sends it instead
                        // of the reset value 1.
                        mFixWingMirror = fieldInfoEntity.mirrorImage
                        mMapControl.drawFixWingField(
                            fieldInfoEntity.pointsForMap,
                            fieldInfoEntity.centerPoint,
                            fieldInfoEntity.wideDistance
                        )
                    }
                    EnumFieldType.POLICE.type -> {
                        mMapControl.drawPoliceField(fieldInfoEntity.pointsForMap)
                    }
                }
            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
            }
        }
    }

    /**
     * Checks per field type that dotting has produced data, and otherwise shows a toast and
     * returns without a request. Circles, fixed-wing and police fields need c1 set, and c2 is then
     * read with !!. A three-point circle also needs l1, l2 and center3. A polygon needs the
     * "points" entry put in the map by onActivityResult.
     */
    private fun saveFieldInfo() {
        if (mFieldType == EnumFieldType.CIRCLE.type) {
            if (c1 == null) {
                ToastUtil.showToast(getString(R.string.title_pls_dot_first))
                return
            }
            map["c1"] = c1!!
            map["c2"] = c2!!
            // 三点圈地模式
            if (mDotType == EnumDotType.THREE_POINT.type) {
                map["l1"] = l1!!
                map["l2"] = l2!!
                map["centerPoint"] = center3!!
            }
            map["method"] = mDotType
        } else if (mFieldType == EnumFieldType.POLYGON.type) {
            if (map["points"] == null) {
                ToastUtil.showToast(getString(R.string.title_pls_dot_first))
                return
            }
        } else if (mFieldType == EnumFieldType.FIX_WING.type) {
            if (c1 == null) {
                ToastUtil.showToast(getString(R.string.title_pls_dot_first))
                return
            }
            map["c1"] = c1!!
            map["c2"] = c2!!
            map["mirrorImage"] = mFixWingMirror
            map["wideDistance"] = mFixWingLength
        } else if (mFieldType == EnumFieldType.POLICE.type) {
            if (c1 == null) {
                ToastUtil.showToast(getString(R.string.title_pls_dot_first))
                return
            }
            map["c1"] = c1!!
            map["c2"] = c2!!
        }

        // Fields common to every type are added after the type-specific ones.
        map["fieldCode"] = mFieldType
        if (!MyTextUtil.isEmpty(mSiteId)) {
            map["id"] = mSiteId
        }
        map["name"] = binding.nameEt.text.toString()

        // The loading dialog is dismissed on every response. On success, the saved entity is
        // broadcast as FIELD_CREATE_FINISH, RESULT_OK is returned to the caller and the screen
        // closes. On failure, the server message is shown.
        LoadDialog.show(this)
        viewModel.saveFieldInfo(map).observe(this) { result ->
            LoadDialog.dismiss(this)
            if (result.code == "0") {
                val fieldInfoEntity = result.data!!
                IEventBus.post(EventMsg(EventMsg.FIELD_CREATE_FINISH, result.data!!))
                setResult(Activity.RESULT_OK, Intent())
                finish()
            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
            }
        }
    }

    /**
     * Reached only after the user confirms the delete dialog; returns at once if no saved field
     * was passed in.
     */
    private fun deleteField() {
        if (mFieldEntity == null) return
        LoadDialog.show(this)
        viewModel.deleteField(mFieldEntity!!.id).observe(this, { result ->
            LoadDialog.dismiss(this)
            if (result.code == "0") {
                ToastUtil.showToast(result.msg)
                setResult(Activity.RESULT_OK, Intent())
                finish()
            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
            }
        })
    }

    /**
     * Sends nothing when no field was passed in or the name is unchanged. A fresh local map is
     * used, so the shared map's point keys are never part of a rename, which carries only id, name
     * and type 0.
     */
    private fun updateFieldInfo() {
        if (mFieldEntity == null) return
        if (mFieldEntity!!.name == binding.nameEt.text.toString()) return
        val map: MutableMap<String, Any?> = mutableMapOf()
        map["id"] = mFieldEntity!!.id
        map["name"] = binding.nameEt.text.toString()
        map["type"] = 0
        LoadDialog.show(this)
        viewModel.updateFieldInfo(map).observe(this, { result ->
            LoadDialog.dismiss(this)
            if (result.code == "0") {
                ToastUtil.showToast(result.msg)
                IEventBus.post(EventMsg<String>(EventMsg.FIELD_EDIT_FINISH))
                setResult(Activity.RESULT_OK, Intent())
                finish()
            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
            }
        })
    }

    /**
     * Save is enabled only for a non-empty name.
     */
    private fun checkContent() {
        binding.saveFieldBtn.isEnabled = !(MyTextUtil.isEmpty(binding.nameEt.text.toString()))
    }

    /**
     * Reacts only to REQUEST_CODE with RESULT_OK; data must then be non-null, and missing extras
     * return silently. Circle and police fields read two-point or three-point extras according to
     * mDotType before calling getReckonPoints. Fixed-wing fields always read c1, c2 and the width.
     * The final checkContent overrides the earlier enable, so save ends up enabled only if the
     * name is non-empty.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val bundle = data!!.extras ?: return
            binding.saveFieldBtn.isEnabled = true
            if (mFieldType == EnumFieldType.CIRCLE.type || mFieldType == EnumFieldType.POLICE.type) {
                if (mDotType == EnumDotType.TWO_POINT.type) {
                    c1 = bundle.getParcelable(FieldDotActivity.BUNDLE_C1)
                    c2 = bundle.getParcelable(FieldDotActivity.BUNDLE_C2)
                    getReckonPoints()
                } else if (mDotType == EnumDotType.THREE_POINT.type) {
                    l1 = bundle.getParcelable(FieldDotActivity.BUNDLE_L1)
                    l2 = bundle.getParcelable(FieldDotActivity.BUNDLE_L2)
                    center3 = bundle.getParcelable(FieldDotActivity.BUNDLE_CENTER_3)
                    getReckonPoints()
                }
            } else if (mFieldType == EnumFieldType.POLYGON.type) {
                // The list must be present, since !! throws otherwise. It is kept as LatLngExt in
                // the map for saving and converted to LatLng only for drawing, with zero offsets
                // and no reckon request.
                val listPoints =
                    bundle.getParcelableArrayList<LatLngExt>(FieldDotActivity.BUNDLE_POLYGON_LATLNG_LIST)!!
                map["points"] = listPoints

                val polygonPoints = ArrayList<LatLng>().apply {
                    listPoints.forEach {
                        add(LatLng(it.latitude, it.longitude))
                    }
                }
                mMapControl.drawPolygonField(polygonPoints, 0.0, 0.0)
                binding.saveFieldBtn.isEnabled = true
            } else if (mFieldType == EnumFieldType.FIX_WING.type) {
                c1 = bundle.getParcelable(FieldDotActivity.BUNDLE_C1)
                c2 = bundle.getParcelable(FieldDotActivity.BUNDLE_C2)

                mFixWingLength = bundle.getDouble(FieldDotActivity.BUNDLE_FIX_WING_LENGTH)
                mFixWingMirror = 1

                getReckonPoints()
            }
            checkContent()
        }
    }

    /**
     * Caches a spinner row's TextView in the row's tag, so reused rows skip findViewById.
     */
    class SpinnerViewHolder {
        var tv: TextView? = null
    }

    /**
     * The Mapbox MapView must receive the activity's lifecycle calls, so each one is forwarded to
     * it.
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
     * Releases the map view and then the map control; this needs init to have run, since
     * mMapControl is assigned only there.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
        mMapControl.onDestroy()
    }

}
