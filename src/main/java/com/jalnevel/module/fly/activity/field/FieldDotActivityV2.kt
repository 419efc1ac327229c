/*
 * Lets the user mark the points of a work field from a drone's live position and save the field.
 * The activity takes drone events from the event bus and keeps the drone's latest coordinate. When
 * the user taps a point button, that coordinate goes into the slot array (for circle, police and
 * fixed-wing fields), or into the height-tagged vertex list (for polygons). While points are being
 * marked, state updates redraw a preview circle and its radius. On confirm, the input is checked
 * and posted through FieldViewModel, and the saved field is drawn. Setup happens in order: the
 * dot-type page opens shortly after init, and its SELECT_FIELD_TYPE_AND_NAME reply resets the
 * slots and UI before any point is taken.
 */
package com.jalnevel.module.fly.activity.field

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mapbox.mapboxsdk.geometry.LatLng
import com.jalnevel.drone.protocol.msg.MsgConnectState
import com.jalnevel.drone.protocol.msg.MsgUavState
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.base.BaseMonitorActivity
import com.jalnevel.module.fly.adapter.PolygonDotHeightAdapter2
import com.jalnevel.module.fly.bean.EnumDotType
import com.jalnevel.module.fly.bean.EnumFieldType
import com.jalnevel.module.fly.bean.FieldInfoEntity
import com.jalnevel.module.fly.databinding.ActivityFieldDot2Binding
import com.jalnevel.module.fly.map.ExamUtils
import com.jalnevel.module.fly.map.MapBoxControl
import com.jalnevel.module.fly.netty.MobileClient
import com.jalnevel.module.fly.netty.NettyClient
import com.jalnevel.module.fly.utils.toMapBoxLatLng
import com.jalnevel.module.fly.view.InputDotHeightDialog
import com.jalnevel.module.fly.viewmodel.FieldViewModel
import com.jalnevel.module.lib_base.bean.LatLngExt
import com.jalnevel.module.lib_base.utils.MLog
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

/**
 * 作业点选页
 */
class FieldDotActivityV2 : BaseMonitorActivity<ActivityFieldDot2Binding>() {

    /**
     * Log tag passed to MLog in the connection-state branch of onMessageEvent.
     */
    private val TAG = "FieldDotActivity"

    private var mDoting = false //是否正在描点
    /**
     * Latest position of the selected drone, taken from HANDLE_UAV_STATE_DATA. Every point button
     * refuses to act while it is null, and heartbeats use null to decide on the offline dialog.
     */
    private var mCurrentPosition: LatLng? = null //当前无人机位置
    private var c1: LatLng? = null
    private var c2: LatLng? = null
    private var l1: LatLng? = null
    private var l2: LatLng? = null
    private var center3: LatLng? = null
    /**
     * Point slots: index 0 holds C1 or L1, index 1 holds C2 or L2, and index 2 holds the circle
     * center. Index 2 exists only after initFieldType runs in three-point mode. Both the event
     * handler and the buttons read and write the slots by index.
     */
    private var mLatLngArray: Array<LatLng?> = arrayOfNulls(2)
    private var mSelectedUav: UavEntity? = null
    /**
     * Polygon vertices in the order they were added, each with the height entered in the dialog;
     * save requires at least three.
     */
    private val mPolygonLatLngList = mutableListOf<LatLngExt>() //多边型点集合
    private var mFieldName = ""
    private var mFieldType = EnumFieldType.CIRCLE.type
    private var mAdapterPolygon2: PolygonDotHeightAdapter2? = null //多边型内adapter
    /**
     * Holds an EnumDotType value; it is set only from the SELECT_FIELD_TYPE_AND_NAME payload, so
     * the SELECT_DOT_TYPE event leaves it unchanged.
     */
    private var mDotType = EnumDotType.TWO_POINT.type //圆形描点方式（两点/三点）
    /**
     * When false, the next drone position received after the map has loaded zooms the map to level
     * 19; refreshUavMarkerDelay(true) clears it so a switched drone is zoomed to as well.
     */
    private var mZoomed = false //地图是否已聚焦
    /**
     * Set only after a successful save; it stops the state handler from redrawing the two-point
     * circle over the saved field.
     */
    private var mFinishCreate = false //是否完成创建
    /**
     * Fixed-wing width, copied from the input box only after the confirm checks pass, then sent as
     * "wideDistance".
     */
    private var mFixWingLength: Double = 0.0
    /**
     * When true, onDestroy leaves the Netty connection open instead of disconnecting.
     */
    private val mFromMonitor by lazy {
        intent.getBooleanExtra(FROM_MONITOR, false)
    }
    private val mFreeFly by lazy {
        intent.getBooleanExtra(FREE_FLY, false)
    }
    /**
     * Request body reused by every saveFieldInfo call; entries are added or overwritten there and
     * never removed.
     */
    private var map = mutableMapOf<String, Any>()
    private val viewModel: FieldViewModel by lazy {
        ViewModelProvider(this)[FieldViewModel::class.java]
    }

    /**
     * Intent keys and the launcher; the extra stored under BUNDLE_UAV_SERIAL is a parcelable
     * UavEntity, not a serial string.
     */
    companion object {
        const val REQUEST_CODE = 11
        var BUNDLE_UAV_SERIAL = "droneSerialNumber"
        var BUNDLE_FIELD_TYPE = "fieldType"
        const val FROM_MONITOR = "fromMonitor"
        const val FREE_FLY = "freeFly"
        /**
         * Starts the activity for a result with REQUEST_CODE. A null fieldType is stored as a null
         * extra, which init turns into the circle type.
         */
        fun toActivity(
            activity: Activity,
            uav: UavEntity?,
            fieldType: String? = null,
            fromMonitor: Boolean = false,
            freeFly: Boolean = false
        ) {
            val intent = Intent(activity, FieldDotActivityV2::class.java)
            intent.putExtra(BUNDLE_UAV_SERIAL, uav)
            intent.putExtra(BUNDLE_FIELD_TYPE, fieldType)
            intent.putExtra(FROM_MONITOR, fromMonitor)
            intent.putExtra(FREE_FLY, freeFly)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    /**
     * init must run before connectNetty so that the event bus is registered when connection events
     * arrive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(null, true, true)
        connectNetty()
    }

    /**
     * Reads the drone and field type from the intent, hides the point buttons until a dot type is
     * chosen, and creates the map controller.
     */
    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        mSelectedUav = intent.getParcelableExtra(BUNDLE_UAV_SERIAL)
        mFieldType = intent.getStringExtra(BUNDLE_FIELD_TYPE) ?: EnumFieldType.CIRCLE.type
        binding.tvUavSerialNumber.text = getString(R.string.title_uav_seri, mSelectedUav?.sn ?: "")
        binding.apply {
            tvC1Title.gone()
            tvC2Title.gone()
            tvDotPolygon.gone()
        }
        initDotTip(mFieldType)
        mMapControl = MapBoxControl()
        mMapControl.init(this, binding.mapView)
        // Waits 500 ms, then opens the dot-type page on the main thread, but only if the activity
        // is not finishing.
        Observable.timer(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (!isFinishing) toDotTypePage()//弹方式选择
            }
    }

    /**
     * Sets the point-button labels and visibility for the current field and dot type. In
     * three-point mode it replaces the slot array with three empty slots, so it must run after the
     * slots are reset to two.
     */
    private fun initFieldType() {
        binding.tvName.text = mContext.getString(R.string.title_field_name, mFieldName)
        if (mFieldType == EnumFieldType.CIRCLE.type) {
            binding.apply {
                tvDotPolygon.gone()
                tvC1Title.visible()
                tvC2Title.visible()
            }
            if (mDotType == EnumDotType.TWO_POINT.type) { //两点
                binding.apply {
                    tvCircleCenter.gone()
                    tvCircleCenterLocation.gone()
                }
            } else if (mDotType == EnumDotType.THREE_POINT.type) { //三点
                binding.apply {
                    tvCircleCenter.visible()
                    tvCircleCenterLocation.visible()
                }
                // Three slots are needed because tvCenter later writes index 2.
                mLatLngArray = arrayOfNulls(3)
                binding.tvCenter.visible()
                binding.tvC1Title.text = getString(R.string.title_l1)
                binding.tvC2Title.text = getString(R.string.title_l2)
            }
        } else if (mFieldType == EnumFieldType.POLYGON.type) {
            binding.tvDotPolygon.visible()
            binding.tvC1Title.gone()
            binding.tvC2Title.gone()
            //adapter
            val context = this
            // A new adapter is created every time polygon mode is entered, which drops the
            // vertices shown by the previous one.
            mAdapterPolygon2 = PolygonDotHeightAdapter2(context)
            binding.recyclerPolygon.adapter = mAdapterPolygon2
            binding.recyclerPolygon.layoutManager = LinearLayoutManager(context)
        } else if (mFieldType == EnumFieldType.FIX_WING.type) { //固定翼
            binding.apply {
                tvC1Title.visible()
                tvC2Title.visible()
                tvC1Title.text = getString(R.string.title_C1)
                tvC2Title.text = getString(R.string.title_C2)
                tvDotPolygon.gone()
            }
        } else if (mFieldType == EnumFieldType.POLICE.type) { //防暴
            binding.apply {
                tvDotPolygon.gone()
                tvC1Title.visible()
                tvC2Title.visible()
                tvCenter.gone()
            }
        }
    }

    /**
     * 连接netty
     */
    private fun connectNetty() {
        // Connects only when the client reports no live connection, so an existing connection is
        // reused.
        if (!NettyClient.getInstance().getConnectStatus()) {
            NettyClient.getInstance().connectServer() //建立连接
        }
    }

    /**
     * Dispatches bus messages by type; each branch casts msg.data to the type that message
     * carries.
     */
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is EventMsg<*>) {
            val msg: EventMsg<*> = event
            when (msg.type) {
                // The offline dialog is shown only while no drone position has arrived and the
                // time since mFirstEnterTime exceeds mUavOfflineThreshold.
                EventMsg.HEART_BEAT -> {
                    //超过提示阈值
                    if (mCurrentPosition == null
                        && System.currentTimeMillis() - mFirstEnterTime > mUavOfflineThreshold
                    ) {
                        showUavOfflineDialog()
                    }
                }
                // Once the server connection is up, asks for the selected drone's state; an empty
                // serial is sent if no drone is selected.
                EventMsg.CONNECT_SUCCESS -> {
                    MobileClient.getUavState(
                        mSelectedUav?.sn ?: ""
                    ) //确认无人机是否在线
                }
                //无人机连接状态实时推送
                EventMsg.DRONE_CONNECT -> {
                    // Dismisses the load dialog whatever the state. Offline forces the offline
                    // dialog and removes the plane marker after 500 ms; online re-zooms after 500
                    // ms.
                    LoadDialog.dismiss(this)
                    val connectState: MsgConnectState = msg.data as MsgConnectState
                    if (connectState.state == MsgConnectState.StateEnum.OFFLINE.name) {
                        showUavOfflineDialog(forceShow = true)
                        MLog.e(TAG, getString(R.string.not_connect_drone))
                        refreshUavMarkerDelay(false)
                    } else if (connectState.state == MsgConnectState.StateEnum.ONLINE.name) {
                        MLog.e(TAG, getString(R.string.drone_connect_success))
                        refreshUavMarkerDelay(true)
                    }
                }
                //无人机状态
                EventMsg.HANDLE_UAV_STATE_DATA -> {
                    val uavState = msg.data as MsgUavState
                    // Messages for any other drone are dropped, so a late message from the
                    // previous drone cannot move the marker.
                    if (mSelectedUav?.sn != uavState.uavSerial) { //过滤
                        return
                    }
                    mCurrentPosition = LatLng(uavState.lat, uavState.lon)
                    binding.tvLatlng.text = getString(
                        R.string.title_uav_lat_lng2,
                        mCurrentPosition!!.latitude.toString(),
                        mCurrentPosition!!.longitude.toString()
                    )
                    // The marker update runs inside an Rx chain so that an error from
                    // addDronePoint is printed instead of thrown.
                    Observable.just(uavState).map {
                        mMapControl.addDronePoint(LatLng(it.lat, it.lon))
                    }.subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe({},
                            { it.printStackTrace() })
                    if (!mZoomed && mMapLoaded) { //地图聚焦
                        mMapControl.zoomMapTo19(mCurrentPosition)
                        mZoomed = true
                    }
                    dismissUavOfflineDialog()
                    // Two-point circle or police, with only C2 set: previews a grey circle whose
                    // diameter runs from C2 to the drone. For example, points 40 m apart show
                    // radius "20.0". The return skips the blocks below.
                    if ((mFieldType == EnumFieldType.CIRCLE.type || mFieldType == EnumFieldType.POLICE.type) && mDotType == EnumDotType.TWO_POINT.type) {
                        if (mLatLngArray[0] == null && mLatLngArray[1] != null) {
                            val latList = mutableListOf<LatLng>()
                            latList.add(mLatLngArray[1]!!)
                            latList.add(mCurrentPosition!!)
                            val createFr = latList[1].distanceTo(latList[0]) / 2
                            binding.dotRadius.text = getString(
                                R.string.title_number_radius,
                                DecimalFormat("0.0").format(createFr)
                            )
                            mMapControl.removeCircleLayer()
                            mMapControl.drawDotCircle(
                                mMapControl.mRangeWidth, latList, com.jalnevel.module.lib_base.R.color.color_E6E6E6
                            )
                            return
                        }
                    }
                    // Same preview with only C1 set, measured from C1 to the drone's current
                    // position.
                    if ((mFieldType == EnumFieldType.CIRCLE.type || mFieldType == EnumFieldType.POLICE.type) && mDotType == EnumDotType.TWO_POINT.type) {
                        if (mLatLngArray[0] != null && mLatLngArray[1] == null) {
                            val latList = mutableListOf<LatLng>()
                            latList.add(mLatLngArray[0]!!)
                            latList.add(mCurrentPosition!!)
                            val createFr = latList[1].distanceTo(latList[0]) / 2
                            binding.dotRadius.text = getString(R.string.title_number_radius,
                                DecimalFormat("0.0").format(createFr))
                            mMapControl.removeCircleLayer()
                            mMapControl.drawDotCircle(
                                mMapControl.mRangeWidth, latList, com.jalnevel.module.lib_base.R.color.color_E6E6E6
                            )
                            return
                        }
                    }
                    //点完C1点C2
                    if ((mFieldType == EnumFieldType.CIRCLE.type || mFieldType == EnumFieldType.POLICE.type) && mDotType == EnumDotType.TWO_POINT.type) {
                        if (mLatLngArray[0] != null
                            && mLatLngArray[1] != null
                        ) {
                            if (!mFinishCreate) {
                                val latList = mutableListOf<LatLng>()
                                latList.add(mLatLngArray[0]!!)
                                latList.add(mLatLngArray[1]!!)
                                val createFr = latList[1].distanceTo(latList[0]) / 2
                                binding.dotRadius.text = getString(
                                    R.string.title_number_radius,
                                    DecimalFormat("0.0").format(createFr)
                                )
                                mMapControl.removeCircleLayer()
                                mMapControl.drawDotCircle(mMapControl.mRangeWidth, latList)
                            }
                        }
                    }
                }
                //待描点
                EventMsg.SELECT_FIELD_TYPE -> {
                    // Updates only the tip text and the panels for the chosen field type; the
                    // slots are not touched.
                    val type = msg.data as String
                    initDotTip(type)
                }
                //开始描点，隐藏相应UI
                EventMsg.SELECT_FIELD_TYPE_AND_NAME -> {
                    // When the payload's "doting" entry is true, only the name label changes.
                    // Otherwise the type and mode are replaced, all points are cleared, the UI is
                    // rebuilt and every map layer is removed.
                    mDoting = true
                    val hashMap = msg.data as HashMap<String, Any>
                    val isChange = hashMap["doting"] as Boolean
                    mFieldName = hashMap["fieldName"] as String
                    if (isChange) {
                        binding.tvName.text = mContext.getString(R.string.title_field_name, mFieldName)
                    } else {
                        mFieldType = hashMap["fieldType"] as String
                        mDotType = hashMap["fieldDotType"] as Int
                        // The reset comes before initFieldType, which may enlarge the array to
                        // three slots for three-point mode.
                        mLatLngArray = arrayOfNulls(2)
                        mPolygonLatLngList.clear()
                        initFieldType()
                        mFinishCreate = false
                        val latLng = mLatLngArray[0]
                        val latLng1 = mLatLngArray[1]
                        if (mLatLngArray.size == 3) {
                            val latLng2 = mLatLngArray[2]
                        }
                        mMapControl.removeAllLayers()
                        setDotType(mFieldType, mDotType)
                    }
                }
                //描点第一个，显示相应UI
                EventMsg.SHOW_DOT_RIGHT_ACTION -> {
                    // Reopens the right panel only if at least one slot or polygon vertex has
                    // already been marked.
                    if (!(mLatLngArray[0] == null && mLatLngArray[1] == null && mPolygonLatLngList.isEmpty())) { //已点过
                        binding.layoutRight.visible()
                    }
                }
                //切换无人机
                EventMsg.SWITCH_DOT_UAV -> {
                    // Switches to another drone and clears the position. Taps are then refused,
                    // and the heartbeat can show the offline dialog again, until this drone's
                    // state arrives.
                    val newUav = msg.data as UavEntity
                    mSelectedUav = newUav
                    binding.tvUavSerialNumber.text = getString(R.string.title_uav_seri, newUav.sn)
                    mMapControl.removePlaneMarker()
                    mCurrentPosition = null
                    MobileClient.getUavState(newUav.sn)
                    refreshUavMarkerDelay(true)
                }
                //方式变更
                EventMsg.SELECT_DOT_TYPE -> {
                    // Changes only the center-row visibility and the tip for two-point or
                    // three-point mode.
                    val type = msg.data as Int
                    if (type == EnumDotType.TWO_POINT.type) { //两点
                        binding.apply {
                            tvCircleCenter.gone()
                            tvCircleCenterLocation.gone()
                            tvDotTip.text = getString(R.string.tip_dot_circle)
                        }
                    }
                    if (type == EnumDotType.THREE_POINT.type) { //三点
                        binding.apply {
                            tvCircleCenter.visible()
                            tvCircleCenterLocation.visible()
                            tvDotTip.text = getString(R.string.tip_dot_circle_with_three_point)
                        }
                    }
                }
            }
        }
    }

    /**
     * Resets the circle panel's labels, coordinates and radius for the chosen mode; field types
     * other than circle are left unchanged.
     */
    private fun setDotType(fieldType: String, dotType: Int) {
        if (fieldType == EnumFieldType.CIRCLE.type) {
            if (dotType == EnumDotType.TWO_POINT.type) { //两点
                binding.tvCircleC1.text = getString(R.string.title_C1)
                binding.tvCircleC2.text = getString(R.string.title_C2)
                binding.tvCircleC1Location.text = ""
                binding.tvCircleC2Location.text = ""
                binding.tvCircleCenter.gone()
                binding.tvCircleCenterLocation.gone()
                binding.dotRadius.text = ""
                binding.tvDotTip.text = getString(R.string.tip_dot_circle)
            } else if (dotType == EnumDotType.THREE_POINT.type) { //三点
                binding.tvCircleC1.text = getString(R.string.title_l1)
                binding.tvCircleC2.text = getString(R.string.title_l2)
                binding.tvCircleC1Location.text = ""
                binding.tvCircleC2Location.text = ""
                binding.tvCircleCenter.visible()
                binding.tvCircleCenterLocation.visible()
                binding.dotRadius.text = ""
                binding.tvDotTip.text = getString(R.string.tip_dot_circle_with_three_point)
            }
        }
    }

    /**
     * 更新操作提示信息
     */
    private fun initDotTip(fieldType: String) {
        if (fieldType == EnumFieldType.CIRCLE.type) { //圆形
            binding.tvDotTip.text = getString(R.string.tip_dot_circle)
            binding.recyclerPolygon.gone()
            binding.layoutFixWing.gone()
        } else if (fieldType == EnumFieldType.POLYGON.type) { //多边型
            binding.tvDotTip.text = getString(R.string.tip_dot_polygon)
            binding.layoutCircle.gone()
            binding.layoutFixWing.gone()
        } else if (fieldType == EnumFieldType.FIX_WING.type) { //固定翼
            binding.tvDotTip.text = getString(R.string.tip_dot_fix_wing)
            binding.layoutCircle.gone()
            binding.recyclerPolygon.gone()
        } else if (fieldType == EnumFieldType.POLICE.type) { //防暴
            // Police fields use the same tip and panels as circle fields.
            binding.tvDotTip.text = getString(R.string.tip_dot_circle)
            binding.recyclerPolygon.gone()
            binding.layoutFixWing.gone()
        }
    }

    /**
     * Routes every button tap to onClick, which tells them apart by comparing views.
     */
    override fun initListener() {
        super.initListener()
        binding.apply {
            imgBack.setOnClickListener(this@FieldDotActivityV2)
            tvC1Title.setOnClickListener(this@FieldDotActivityV2)
            tvC2Title.setOnClickListener(this@FieldDotActivityV2)
            tvCenter.setOnClickListener(this@FieldDotActivityV2)
            tvDotPolygon.setOnClickListener(this@FieldDotActivityV2)
            confirmDot.setOnClickListener(this@FieldDotActivityV2)
            add.setOnClickListener(this@FieldDotActivityV2)
        }
    }

    /**
     * Each point button copies mCurrentPosition into a slot, so a point is where the drone was at
     * the moment of the tap.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.imgBack) {
            finish()
        } else if (v == binding.add) {
            //重新开始（重新选择）
            binding.layoutRight.gone()
            // Hides the right panel and reopens the dot-type page; the page's reply decides
            // whether points are kept.
            toDotTypePage()
        } else if (v == binding.tvC1Title) { //C1
            if (mCurrentPosition == null) {
                ToastUtil.showToast(R.string.dot_tip)
                return
            }
            //点过C1、C2再点C1
            if (mDotType == EnumDotType.TWO_POINT.type) {
                if (mLatLngArray[0] != null && mLatLngArray[1] != null) {
                    mMapControl.removeCircleLayer()
                }
            }
            mLatLngArray[0] = mCurrentPosition
            val latLngInfo = getString(
                R.string.latlng_info,
                mLatLngArray[0]!!.latitude.toString(),
                mLatLngArray[0]!!.longitude.toString()
            )
            checkLatlng()
            // The second argument to drawPointsAndText is false in two-point mode; in three-point
            // and fixed-wing mode it becomes true once the other slot is filled.
            if (mFieldType == EnumFieldType.CIRCLE.type || mFieldType == EnumFieldType.POLICE.type) {
                if (mDotType == EnumDotType.TWO_POINT.type) {
                    mMapControl.drawPointsAndText(mLatLngArray.toList(), false)
                } else if (mDotType == EnumDotType.THREE_POINT.type) {
                    mMapControl.drawPointsAndText(mLatLngArray.toList(), mLatLngArray[1] != null)
                }
                binding.layoutRight.visible()
                binding.layoutCircle.visible()
                binding.recyclerPolygon.gone()
                binding.layoutFixWing.gone()
                binding.tvCircleC1Location.text = "${mLatLngArray[0]!!.latitude}  ${mLatLngArray[0]!!.longitude}"
            } else if (mFieldType == EnumFieldType.FIX_WING.type) {
                mMapControl.drawPointsAndText(mLatLngArray.toList(), mLatLngArray[1] != null)
                binding.layoutRight.visible()
                binding.layoutFixWing.visible()
                binding.recyclerPolygon.gone()
                binding.tvFixWingC1Location.text = "${mLatLngArray[0]!!.latitude}  ${mLatLngArray[0]!!.longitude}"
                // Prompts for the fixed-wing C2 point until it has been marked.
                if (mLatLngArray[1] == null) {
                    binding.tvDotTip.text = getString(R.string.title_put_fix_wing_center)
                }
            }
        } else if (v == binding.tvC2Title) { //C2
            if (mCurrentPosition == null) {
                ToastUtil.showToast(R.string.dot_tip)
                return
            }
            //点过C1、C2再点C2
            if (mDotType == EnumDotType.TWO_POINT.type) {
                if (mLatLngArray[0] != null && mLatLngArray[1] != null) {
                    mMapControl.removeCircleLayer()
                }
            }
            mLatLngArray[1] = mCurrentPosition
            val latLngInfo = getString(
                R.string.latlng_info,
                mLatLngArray[1]!!.latitude.toString(),
                mLatLngArray[1]!!.longitude.toString()
            )
            checkLatlng()
            if (mFieldType == EnumFieldType.CIRCLE.type || mFieldType == EnumFieldType.POLICE.type) {
                if (mDotType == EnumDotType.TWO_POINT.type) {
                    mMapControl.drawPointsAndText(mLatLngArray.toList(), false)
                } else if (mDotType == EnumDotType.THREE_POINT.type) {
                    mMapControl.drawPointsAndText(mLatLngArray.toList(), mLatLngArray[0] != null)
                }
                binding.layoutRight.visible()
                binding.layoutCircle.visible()
                binding.recyclerPolygon.gone()
                binding.layoutFixWing.gone()
                binding.tvCircleC2Location.text = "${mLatLngArray[1]!!.latitude}  ${mLatLngArray[1]!!.longitude}"
            } else if (mFieldType == EnumFieldType.FIX_WING.type) {
                mMapControl.drawPointsAndText(mLatLngArray.toList(), mLatLngArray[0] != null)
                binding.layoutRight.visible()
                binding.layoutFixWing.visible()
                binding.recyclerPolygon.gone()
                binding.tvFixWingC2Location.text = "${mLatLngArray[1]!!.latitude}  ${mLatLngArray[1]!!.longitude}"
                // Clears the tip once the fixed-wing C2 is marked.
                binding.tvDotTip.text = ""
            }
        } else if (v == binding.tvCenter) { //圆心
            if (mCurrentPosition == null) {
                ToastUtil.showToast(R.string.dot_tip)
                return
            }
            // The center can only be marked after both L1 and L2 exist; it is written to index 2
            // of the three-slot array.
            if (mLatLngArray[0] == null || mLatLngArray[1] == null) {
                ToastUtil.showToast(R.string.tip_pls_dot_l1_l2)
                return
            }
            mLatLngArray[2] = mCurrentPosition
            binding.tvCircleCenterLocation.text =
                "${mLatLngArray[2]!!.latitude}  ${mLatLngArray[2]!!.longitude}"
            mMapControl.drawPointsAndText(mLatLngArray.toList(), false)
            val latLngInfo = getString(
                R.string.latlng_info,
                mLatLngArray[2]!!.latitude.toString(),
                mLatLngArray[2]!!.longitude.toString()
            )
            checkLatlng()
        } else if (v == binding.tvDotPolygon) { //多边型添加点
            if (mCurrentPosition == null) {
                ToastUtil.showToast(R.string.dot_tip)
                return
            }
            // Asks for a height, default 1.0, before adding a vertex at the drone position. The
            // callback returns false when it rejects the input and true after adding.
            InputDotHeightDialog.show(this, InputDotHeightDialog.INPUT_HEIGHT, 1.0) { height, ifFly ->
                if (mPolygonLatLngList.isNotEmpty()) {
                    // A vertex with the same latitude, longitude and height as an existing one is
                    // rejected. The same spot with a different height is accepted, so stacked
                    // points at one place need distinct heights.
                    for (item in mPolygonLatLngList) {
                        if (item.latitude == mCurrentPosition!!.latitude
                            && item.longitude == mCurrentPosition!!.longitude
                            && item.height == height
                        ) {
                            ToastUtil.showToast(R.string.tip_pls_input_diff_height)
                            return@show false
                        }
                    }
                }
                //添加进集合
                val mLatLngWithHeight = LatLngExt()
                mLatLngWithHeight.height = height
                mLatLngWithHeight.latitude = mCurrentPosition!!.latitude
                mLatLngWithHeight.longitude = mCurrentPosition!!.longitude
                mPolygonLatLngList.add(mLatLngWithHeight)
                //adapter
                mAdapterPolygon2!!.addData(mLatLngWithHeight)
                // Redraws every vertex from the full list each time, not just the new one.
                mMapControl.drawPointsAndText(
                    mPolygonLatLngList.toMapBoxLatLng(),
                    true,
                    com.jalnevel.module.lib_base.R.color.color_E6E6E6
                )
                binding.layoutRight.visible()
                binding.recyclerPolygon.visible()
                return@show true
            }
        } else if (v == binding.confirmDot) { //保存
            // Circle and police fields need both points, and they must not be equal; equality
            // happens, for example, when both are tapped before any new position arrives.
            if (mFieldType == EnumFieldType.CIRCLE.type || mFieldType == EnumFieldType.POLICE.type) {
                if (mLatLngArray[0] == null || mLatLngArray[1] == null) {
                    ToastUtil.showToast(getString(R.string.title_pls_dot_first))
                    return
                }
                if (mLatLngArray[0] == mLatLngArray[1]) { //圆形C1、C2一致
                    ToastUtil.showToast(R.string.dot_tip2)
                    return
                }
            } else if (mFieldType == EnumFieldType.POLYGON.type) {
                // A polygon needs at least three vertices.
                if (mPolygonLatLngList.size < 3) {
                    ToastUtil.showToast(R.string.tip_pls_dot_three_point)
                    return
                }
            } else if (mFieldType == EnumFieldType.FIX_WING.type) {
                if (mLatLngArray[0] == null || mLatLngArray[1] == null) {
                    ToastUtil.showToast(getString(R.string.title_pls_dot_first))
                    return
                }
                if (mLatLngArray[0] == mLatLngArray[1]) { //固定翼c1、c2一致
                    ToastUtil.showToast(R.string.dot_tip2)
                    return
                }
                // The fixed-wing width must parse as a number and be at least the C1–C2 distance.
                // With points 30 m apart, an input of 25 is rejected and the toast shows "30.0".
                if (binding.etFixWingLength.text.toString().toDoubleOrNull() == null) {
                    ToastUtil.showToast(getString(R.string.tip_pls_input_length))
                    return
                }
                if (binding.etFixWingLength.text.toString()
                        .toDouble() < mLatLngArray[0]!!.distanceTo(mLatLngArray[1]!!)
                ) { //不符合最小宽距
                    ToastUtil.showToast(getString(R.string.tip_no_match_min_length,
                        DecimalFormat("0.0").format(mLatLngArray[0]!!.distanceTo(mLatLngArray[1]!!))))
                    return
                }
                mFixWingLength = binding.etFixWingLength.text.toString().toDouble()
            }
            //保存作业域信息
            saveFieldInfo()
        }
    }

    /**
     * 绘制C1、C2半径圆
     */
    private fun drawTwoCircle() {
        // Draws the two-point circle from both slots and shows the radius returned by
        // drawDotCircle, one decimal.
        if ((mFieldType == EnumFieldType.CIRCLE.type || mFieldType == EnumFieldType.POLICE.type) && mDotType == EnumDotType.TWO_POINT.type) {
            if (mLatLngArray[0] != null && mLatLngArray[1] != null) {
                val createFr = mMapControl.drawDotCircle(mMapControl.mRangeWidth, mLatLngArray.toList())
                binding.dotRadius.text = getString(
                    R.string.title_number_radius,
                    DecimalFormat("0.0").format(createFr)
                )
            }
        }
    }

    /**
     * 校验点数据
     */
    private fun checkLatlng() {
        //两点
        if (mDotType == EnumDotType.TWO_POINT.type) {
            // Checks the slots with ExamUtils.isInvalidLatLng for the current mode: slots 0 and 1
            // in two-point mode, plus slot 2 in three-point mode.
            if (ExamUtils.isInvalidLatLng(mLatLngArray[0]) || ExamUtils.isInvalidLatLng(mLatLngArray[1])) {
                return
            }
        } else if (mDotType == EnumDotType.THREE_POINT.type) {  //三点
            if (ExamUtils.isInvalidLatLng(mLatLngArray[0]) || ExamUtils.isInvalidLatLng(mLatLngArray[1])) {
                return
            }
            if (ExamUtils.isInvalidLatLng(mLatLngArray[2])) {
                return
            }
        }
    }

    /**
     * 前往描点方式页面
     */
    private fun toDotTypePage() {
        // Does nothing without a selected drone, so no type page opens when the intent carried
        // none.
        if (mSelectedUav == null) {
            return
        }
        val map = hashMapOf<String, Any>()
        // The entries tell the type page the current state. Its reply returns through
        // SELECT_FIELD_TYPE_AND_NAME.
        map["pageType"] = 1 //右半页面切换
        map["fieldType"] = mFieldType
        map["uavSn"] = mSelectedUav!!
        map["fieldName"] = mFieldName
        map["doting"] = mDoting
        map["freeFly"] = mFreeFly //自由飞行/作业
        Routes.startActivity(mContext, "/module_fly/activity/DotRightContainerActivity", map)
    }

    /**
     * 保存/新增作业域信息
     */
    private fun saveFieldInfo() {
        // Circle fields send C1 and C2 in both modes. Three-point mode repeats them as l1 and l2,
        // and adds the center only if it was marked. Callers reach this only after the confirm
        // checks, so the forced slots are set.
        if (mFieldType == EnumFieldType.CIRCLE.type) {
            map["c1"] = mLatLngArray[0]!!
            map["c2"] = mLatLngArray[1]!!
            if (mDotType == EnumDotType.THREE_POINT.type) {
                map["l1"] = mLatLngArray[0]!!
                map["l2"] = mLatLngArray[1]!!
                mLatLngArray[2]?.let {
                    map["centerPoint"] = it
                }
            }
            map["method"] = mDotType
        } else if (mFieldType == EnumFieldType.POLYGON.type) {
            map["points"] = mPolygonLatLngList
        } else if (mFieldType == EnumFieldType.FIX_WING.type) {
            map["c1"] = mLatLngArray[0]!!
            map["c2"] = mLatLngArray[1]!!
            // The fixed-wing request always sends mirrorImage as 1, together with the checked
            // width.
            map["mirrorImage"] = 1 //固定翼镜像飞行
            map["wideDistance"] = mFixWingLength
        } else if (mFieldType == EnumFieldType.POLICE.type) {
            map["c1"] = mLatLngArray[0]!!
            map["c2"] = mLatLngArray[1]!!
        }
        map["fieldCode"] = mFieldType
        map["name"] = mFieldName
        // Platform is 1 for free flight and 0 otherwise.
        map["platform"] = if (mFreeFly) 1 else 0
        LoadDialog.show(this)
        // Response code "0" is success. Any other code shows the server message and keeps all
        // points, so the user can confirm again.
        viewModel.saveFieldInfo(map).observe(this, Observer {
            LoadDialog.dismiss(this)
            if (it.code == "0") {
                // The save is finished: the add button and right panel hide, and other screens
                // receive FIELD_CREATE_FINISH with the saved field.
                mFinishCreate = true
                binding.add.gone()
                binding.layoutRight.gone()
                val saveFieldItem = it.data!!
                binding.tvDotTip.text = ""
                IEventBus.post(EventMsg(EventMsg.FIELD_CREATE_FINISH, it.data!!))
                //绘制作业域
                if (mFieldType == EnumFieldType.CIRCLE.type) { //圆形
                    binding.apply {
                        tvC1Title.gone()
                        tvC2Title.gone()
                        tvCenter.gone()
                    }
                    // The circle is drawn from the server's pointsForMap, not from the local
                    // slots.
                    mMapControl.drawCircleField(mMapControl.mRangeWidth, saveFieldItem.pointsForMap)
                    //辅助定位线
                    if (mDotType == EnumDotType.THREE_POINT.type && saveFieldItem.l1 != null && saveFieldItem.l2 != null) {
                        val mutableList = mutableListOf<LatLng>()
                        mutableList.add(saveFieldItem.l1)
                        val mLatLng = saveFieldItem.l2
                        mutableList.add(mLatLng)
                        mMapControl.drawLine(mutableList)
                    }
                    //绘制方向
                    mMapControl.rotation(saveFieldItem.pointsForMap[7], saveFieldItem.pointsForMap[8])
                } else if (mFieldType == EnumFieldType.POLYGON.type) { //多边型
                    //将兼容后的点转换成LatLng
                    val mutableList = mutableListOf<LatLng>()
                    // The polygon is drawn from the local vertex list; heights are dropped in the
                    // conversion to LatLng.
                    mPolygonLatLngList.forEach {
                        mutableList.add(LatLng(it.latitude, it.longitude))
                    }
                    mMapControl.drawPolygonField(mutableList, 0.0, 0.0)
                    binding.tvDotPolygon.gone()
                } else if (mFieldType == EnumFieldType.FIX_WING.type) { //固定翼
                    // The fixed-wing field is drawn with the server's points, center and width.
                    mMapControl.drawFixWingField(
                        saveFieldItem.pointsForMap, saveFieldItem.centerPoint, saveFieldItem.wideDistance
                    )
                    binding.apply {
                        tvC1Title.gone()
                        tvC2Title.gone()
                    }
                } else if (mFieldType == EnumFieldType.POLICE.type) { //防暴
                    binding.apply {
                        tvC1Title.gone()
                        tvC2Title.gone()
                        tvCenter.gone()
                    }
                    mMapControl.drawPoliceField(
                        mMapControl.mRangeWidth, saveFieldItem.pointsForMap
                    )
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        })
    }

    /**
     * 刷新无人机marker
     */
    private fun refreshUavMarkerDelay(refresh: Boolean) {
        Observable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                if (refresh) {
                    mZoomed = false //新无人机的第一个点需聚焦
                    mMapControl.refreshMapZoom()
                } else {
                    mMapControl.removePlaneMarker()
                }
            }
    }

    /**
     * The map view must receive each lifecycle call from the activity; these overrides forward
     * them after the base class.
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

    override fun onDestroy() {
        super.onDestroy()
        // Opened on its own, this activity owns the Netty connection and closes it. Opened from
        // the monitor, it leaves the connection to that screen.
        if (!mFromMonitor) {
            NettyClient.getInstance().disconnect() //断开netty
        }
        // The map controller is destroyed before the map view it was attached to in init.
        mMapControl.onDestroy()
        binding.mapView.onDestroy()
    }
}
