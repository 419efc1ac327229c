package com.jalnevel.module.fly.activity.field

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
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
import com.jalnevel.module.fly.databinding.ActivityFieldDot2Binding
import com.jalnevel.module.fly.map.ExamUtils
import com.jalnevel.module.fly.map.MapBoxControl
import com.jalnevel.module.fly.netty.MobileClient
import com.jalnevel.module.fly.netty.NettyClient
import com.jalnevel.module.fly.utils.toMapBoxLatLng
import com.jalnevel.module.fly.view.InputDotHeightDialog
import com.jalnevel.module.fly.viewmodel.FieldViewModel
import com.jalnevel.module.lib_base.bean.BaseConfigs
import com.jalnevel.module.lib_base.bean.LatLngExt
import com.jalnevel.module.lib_base.utils.MLog
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.concurrent.TimeUnit

class FieldDotActivity2 :
    BaseMonitorActivity<ActivityFieldDot2Binding>() {

    companion object {
        var BUNDLE_UAV_SERIAL: String = "droneSerialNumber"
        var BUNDLE_FIELD_TYPE: String = "fieldType"
        const val REQUEST_CODE = 11
        const val FROM_MONITOR = "fromMonitor"
        /**
         * Starts this screen for a result with REQUEST_CODE, so the caller receives the outcome in
         * its onActivityResult. uav is put as an extra and read back in init with
         * getParcelableExtra. A null fieldType leaves the extra null, and init then falls back to
         * CIRCLE.
         */
        fun toActivity(
            activity: Activity,
            uav: UavEntity?,
            fieldType: String? = null,
            fromMonitor: Boolean = false
        ) {
            Intent(activity, FieldDotActivity2::class.java).apply {
                putExtra(BUNDLE_UAV_SERIAL, uav)
                putExtra(BUNDLE_FIELD_TYPE, fieldType)
                putExtra(FROM_MONITOR, fromMonitor)
            }.also {
                activity.startActivityForResult(it, REQUEST_CODE)
            }
        }
    }

    private val TAG: String = "FieldDotActivity"
    private var mSelectedUav: UavEntity? = null/*选择的无人机信息*/
    private var mDoting: Boolean = false/*是否是在打点*/
    /**
     * Index 0 holds C1 (L1 for a three-point circle) and index 1 holds C2 (L2). Index 2, the
     * circle center, exists only after initFieldType resizes the array to 3 for a three-point
     * circle. Every other setup resets it to size 2.
     */
    private var mLatLngArray = arrayOfNulls<LatLng>(2)/*记录打点信息，便于原有函数的使用*/
    /**
     * Polygon points, each with the height typed into InputDotHeightDialog. This list and
     * mAdapterPolygon2 get the same point in the same order, and saveFieldInfo sends this list.
     */
    private var mPolygonLatLngList: MutableList<LatLngExt> = mutableListOf()/*记录多边形打点信息*/
    private var mFieldName: String = ""/*地块名*/
    private var mFieldType: String = EnumFieldType.CIRCLE.type/*地块类型*/
    private var mDotType: Int = EnumDotType.TWO_POINT.type/*打点个数类型*/
    /**
     * Set only in confirmDot, after the typed length has passed the numeric check and the
     * minimum-distance check. It is then sent as wideDistance.
     */
    private var mFixWingLength: Double = 0.0/*定翼字段类型长度*/
    /**
     * Becomes true after a successful save. It stops the heart-beat handler from redrawing the
     * two-point preview circle over the saved field. A new SELECT_FIELD_TYPE_AND_NAME that is not
     * mid-dotting sets it back to false.
     */
    private var mFinishCreate: Boolean = false/*是否完成打点*/
    private var map: MutableMap<String, Any?> = mutableMapOf()/*临时存放保存信息*/
    private var mAdapterPolygon2: PolygonDotHeightAdapter2? = null
    private var c1: LatLng? = null
    private var c2: LatLng? = null
    private var l1: LatLng? = null
    private var l2: LatLng? = null
    private var center3: LatLng? = null

    /**
     * 是否从监控的打点按钮点击的
     */
    private val mFromMonitor: Boolean by lazy {
        intent.getBooleanExtra(FROM_MONITOR, false)
    }
    /*fieldViewModel*/
    private val viewModel: FieldViewModel by lazy {
        ViewModelProvider(this).get(FieldViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init must run before connectNetty so that mMapControl and the hidden button state exist
        // before any connection or state event is handled.
        init(null, true, true)
        connectNetty()
    }

    // 当前的位置
    private var mCurrentPosition: LatLng? = null
    // 是否放大
    private var mZoomed = false

    /**
     * Reads the drone and field type from the intent, then hides the C1, C2 and polygon buttons.
     * They become visible only in initFieldType, once the dot-type page has reported a choice.
     */
    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        mSelectedUav = intent.getParcelableExtra(BUNDLE_UAV_SERIAL)
        mFieldType = intent.getStringExtra(BUNDLE_FIELD_TYPE) ?: EnumFieldType.CIRCLE.type
        binding.tvUavSerialNumber.text =
            getString(R.string.title_uav_seri, mSelectedUav?.sn ?: "")
        binding.tvC1Title.gone()
        binding.tvC2Title.gone()
        binding.tvDotPolygon.gone()
        initDotTip(mFieldType)
        // A new MapBoxControl is created for each init, and every event handler and click draws
        // through it, so no handler may run before this line.
        mMapControl = MapBoxControl()
        mMapControl.init(this as Activity, binding.mapView)
        // Waits 500 ms on an io timer, then opens the dot-type page on the main thread, after the
        // map control above has been set up.
        Observable.timer(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                toDotTypePage()
            }
    }

    /**
     * Applies the chosen field type and dot type to the buttons. It is called only from the
     * non-dotting branch of SELECT_FIELD_TYPE_AND_NAME, after mLatLngArray has been reset to size
     * 2. That order lets the three-point case below enlarge it to 3.
     */
    private fun initFieldType() {
        binding.tvName.text = mContext.getString(R.string.title_field_name, mFieldName)
        if (mFieldType == EnumFieldType.CIRCLE.type) {
            binding.tvDotPolygon.gone()
            binding.tvC1Title.visible()
            binding.tvC2Title.visible()
            if (mDotType == EnumDotType.TWO_POINT.type) {
                binding.tvCircleCenter.gone()
                binding.tvCircleCenterLocation.gone()
            } else if (mDotType == EnumDotType.THREE_POINT.type) {
                binding.tvCircleCenter.visible()
                binding.tvCircleCenterLocation.visible()
                // Only a three-point circle gets the third slot, which the tvCenter click writes.
                mLatLngArray = arrayOfNulls(3)
                binding.tvCenter.visible()
                binding.tvC1Title.text = getString(R.string.title_l1)
                binding.tvC2Title.text = getString(R.string.title_l2)
            }
        } else if (mFieldType == EnumFieldType.POLYGON.type) {
            binding.tvDotPolygon.visible()
            binding.tvC1Title.gone()
            binding.tvC2Title.gone()
            // A fresh adapter is created on every polygon setup, so rows from an earlier polygon
            // are dropped together with mPolygonLatLngList.
            mAdapterPolygon2 = PolygonDotHeightAdapter2(this)
            binding.recyclerPolygon.adapter = mAdapterPolygon2
            binding.recyclerPolygon.layoutManager = LinearLayoutManager(this)
        } else if (mFieldType == EnumFieldType.FIX_WING.type) {
            binding.tvC1Title.visible()
            binding.tvC2Title.visible()
            binding.tvC1Title.text = getString(R.string.title_C1)
            binding.tvC2Title.text = getString(R.string.title_C2)
            binding.tvDotPolygon.gone()
        } else if (mFieldType == EnumFieldType.POLICE.type) {
            binding.tvDotPolygon.gone()
            binding.tvC1Title.visible()/*外圈*/
            binding.tvC2Title.visible()
            binding.tvCenter.gone()/*对于的内圈*/
        }
    }

    private fun connectNetty() {
        // Connects only when NettyClient reports no connection, so an existing connection is
        // reused.
        if (!NettyClient.getInstance().getConnectStatus()) {
            NettyClient.getInstance()
                .connectServer();
        }
    }

    override fun <T : Any?> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        // Only EventMsg instances are handled here. Anything else is left to the base class call
        // above.
        event?.let { msg ->
            if (msg is EventMsg<*>) {
                when (msg.type) {
                    // 刷新飞机位置
                    EventMsg.HEART_BEAT -> {
                        // 是否断开链接
                        val isDisConnected =
                            (System.currentTimeMillis() - mFirstEnterTime > mUavOfflineThreshold)
                        if (mCurrentPosition == null && isDisConnected) {
                            showUavOfflineDialog()
                        }
                    }
                    // 处理飞机状态的
                    EventMsg.HANDLE_UAV_STATE_DATA -> {
                        val uavState = (msg.data) as MsgUavState
                        // State messages for every drone reach this screen. Only those whose
                        // serial matches the selected drone move the marker or the preview.
                        if (mSelectedUav?.sn != uavState.uavSerial) {
                            return
                        }
                        mCurrentPosition = LatLng(uavState.lat, uavState.lon) //更新位置信息
                        binding.tvLatlng.text =
                            getString(
                                R.string.title_uav_lat_lng2,
                                mCurrentPosition!!.latitude.toString(),
                                mCurrentPosition!!.longitude.toString()
                            )
                        //地图显示飞机
                        Observable.just(uavState).map {
                            mMapControl.addDronePoint(LatLng(it.lat, it.lon)) //地图中显示飞机位置
                        }.subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({}, { it.printStackTrace() })
                        // If the map has not finished loading, mZoomed stays false and the zoom is
                        // tried again on the next state message.
                        if (!mZoomed && mMapLoaded) {
                            mMapControl.zoomMapTo19(mCurrentPosition)
                            mZoomed = true
                        }
                        // 飞机重连成功了
                        dismissUavOfflineDialog()
                        //只打了一个点时，以该点和飞机当前位置绘制圆
                        if ((mFieldType == EnumFieldType.CIRCLE.type ||
                                    mFieldType == EnumFieldType.POLICE.type) && mDotType == EnumDotType.TWO_POINT.type
                        ) {
                            if (mLatLngArray.get(0) == null && mLatLngArray.get(1) != null) {
                                val mLatLngList: MutableList<LatLng> = mutableListOf()
                                mLatLngList.add(mLatLngArray[1]!!)
                                mLatLngList.add(mCurrentPosition!!)
                                // The two points are taken as the ends of a diameter, so the
                                // radius is half their distance. For points 30 m apart the radius
                                // is 15.0, formatted by "0.0" to one decimal place.
                                val radiusDouble = mLatLngList[1].distanceTo(mLatLngList[0])/2
                                var radius: String = java.text.DecimalFormat("0.0").format(radiusDouble)
                                binding.dotRadius.text = getString(
                                    R.string.title_number_radius, radius)
                                // The previous preview is removed first, so only one preview
                                // circle stays on the map as the drone moves.
                                mMapControl.removeCircleLayer()
                                mMapControl.drawDotCircle(
                                    mMapControl.mRangeWidth,
                                    mLatLngList,
                                    com.jalnevel.module.lib_base.R.color.color_E6E6E6
                                )
                                return
                            }
                        }
                        if ((mFieldType == EnumFieldType.CIRCLE.type ||
                                    mFieldType == EnumFieldType.POLICE.type) && mDotType == EnumDotType.TWO_POINT.type
                        ) {
                            if (mLatLngArray.get(0) != null && mLatLngArray.get(1) == null) {
                                val mLatLngList: MutableList<LatLng> = mutableListOf()
                                mLatLngList.add(mLatLngArray[0]!!)
                                mLatLngList.add(mCurrentPosition!!)
                                val radiusDouble = mLatLngList[1].distanceTo(mLatLngList[0])/2
                                var radius: String = java.text.DecimalFormat("0.0").format(radiusDouble)
                                binding.dotRadius.text = getString(
                                    R.string.title_number_radius, radius)
                                mMapControl.removeCircleLayer()
                                mMapControl.drawDotCircle(
                                    mMapControl.mRangeWidth,
                                    mLatLngList,
                                    com.jalnevel.module.lib_base.R.color.color_E6E6E6
                                )
                                return
                            }
                        }
                        if ((mFieldType == EnumFieldType.CIRCLE.type ||
                                    mFieldType == EnumFieldType.POLICE.type) && mDotType == EnumDotType.TWO_POINT.type
                        ) {
                            // Both points are fixed here, so the circle no longer follows the
                            // drone. It is drawn without the grey colour used for the moving
                            // previews.
                            if (mLatLngArray.get(0) != null &&
                                mLatLngArray.get(1) != null && !mFinishCreate
                            ) {
                                val mLatLngList: MutableList<LatLng> = mutableListOf()
                                mLatLngList.add(mLatLngArray[0]!!)
                                mLatLngList.add(mLatLngArray[1]!!)
                                val radiusDouble = mLatLngList[1].distanceTo(mLatLngList[0])/2
                                var radius: String = java.text.DecimalFormat("0.0").format(radiusDouble)
                                binding.dotRadius.text = getString(
                                    R.string.title_number_radius, radius)
                                //绘制圆形
                                mMapControl.removeCircleLayer()
                                mMapControl.drawDotCircle(
                                    mMapControl.mRangeWidth,
                                    mLatLngList
                                )
                                return
                            }
                        }
                    }
                    EventMsg.DRONE_CONNECT -> {
                        LoadDialog.dismiss(this)
                        // States are compared by enum name. OFFLINE shows the offline dialog and
                        // removes the plane marker after the delay. ONLINE clears mZoomed and
                        // refreshes the zoom after the same delay.
                        val connectState = (msg.data) as MsgConnectState
                        if (connectState.state == MsgConnectState.StateEnum.OFFLINE.name) {
                            showUavOfflineDialog(true)
                            MLog.e(TAG, getString(R.string.not_connect_drone))
                            // 延时刷新飞机位置
                            refreshUavMarkerDelay(false)
                        } else if (connectState.state == MsgConnectState.StateEnum.ONLINE.name) {
                            MLog.e(TAG, getString(R.string.drone_connect_success))
                            refreshUavMarkerDelay(true)
                        }
                    }
                    EventMsg.CONNECT_SUCCESS -> {
                        // Requests the state of the selected drone once the server connection
                        // succeeds. With no drone selected, an empty serial is sent.
                        val uavSerial = mSelectedUav?.sn ?: ""
                        MobileClient.getUavState(uavSerial)
                    }
                    EventMsg.SELECT_FIELD_TYPE -> {
                        val type = (msg.data) as String
                        // Changes only the tip text and which layouts are hidden. The stored field
                        // type and points stay as they are.
                        initDotTip(type)
                    }
                    EventMsg.SELECT_FIELD_TYPE_AND_NAME -> {
                        mDoting = true
                        // The keys doting, fieldName, fieldType and fieldDotType must be present
                        // with these types. A missing key or a wrong type makes the cast throw.
                        var map: HashMap<String, Any?> = (msg.data) as HashMap<String, Any?>
                        val doting = map.get("doting") as Boolean
                        mFieldName = map.get("fieldName") as String
                        // While dotting is in progress, only the field name changes. The type,
                        // points and map layers are kept. Otherwise dotting starts afresh, with
                        // no points.
                        if (doting) {      //如果是在打点则不需要刷新UI
                            binding.tvName.text =
                                mContext.getString(R.string.title_field_name, mFieldName)
                        } else {
                            mFieldType = map.get("fieldType") as String
                            mDotType = map.get("fieldDotType") as Int
                            // Reset to size 2 before initFieldType, which may enlarge it to 3 for
                            // a three-point circle.
                            mLatLngArray = arrayOfNulls(2)
                            mPolygonLatLngList.clear()
                            initFieldType()
                            mFinishCreate = false
                            val c1 = mLatLngArray[0]
                            val c2 = mLatLngArray[1]
                            if (mLatLngArray.size == 3) {
                                val center3 = mLatLngArray[2]
                            }
                            // Clears old markers and circles from the map. setDotType then clears
                            // the circle location texts and the radius label.
                            mMapControl.removeAllLayers()
                            setDotType(mFieldType, mDotType)
                        }
                    }
                    // 继续打点
                    EventMsg.SHOW_DOT_RIGHT_ACTION -> {
                        // The right panel is shown again only when at least one point has been
                        // dotted, whether circle, fix-wing or polygon.
                        if (mLatLngArray[0] != null || mLatLngArray[1] != null || !mPolygonLatLngList.isEmpty()) {
                            binding.layoutRight.visible()
                        }
                    }
                    // 切换飞机事件
                    EventMsg.SWITCH_DOT_UAV -> {
                        // Clearing mCurrentPosition blocks dotting until the new drone's first
                        // state message arrives. Until then the heart-beat check may show the
                        // offline dialog.
                        val currentUav = msg.data as UavEntity
                        this.mSelectedUav = currentUav
                        binding.tvUavSerialNumber.text =
                            getString(R.string.title_uav_seri, currentUav.sn)
                        // 清空当前飞机标记
                        mMapControl.removePlaneMarker()
                        mCurrentPosition = null
                        // 刷新当前无人机电量信息
                        MobileClient.getUavState(currentUav.sn)
                        // 延时刷新飞机位置
                        refreshUavMarkerDelay(true)
                    }
                    // 重新选择了点方式
                    EventMsg.SELECT_DOT_TYPE -> {
                        // Only the center views and the tip change here. mDotType and the size of
                        // mLatLngArray still follow the last SELECT_FIELD_TYPE_AND_NAME.
                        var type: Int = (msg.data) as Int/*重新输入的类型*/
                        if (type == EnumDotType.TWO_POINT.type) {
                            binding.tvCircleCenter.gone()
                            binding.tvCircleCenterLocation.gone()
                            binding.tvDotTip.text = getString(R.string.tip_dot_circle)
                        } else if (type == EnumDotType.THREE_POINT.type) {
                            binding.tvCircleCenter.visible()
                            binding.tvCircleCenterLocation.visible()
                            binding.tvDotTip.text = getString(R.string.tip_dot_circle_with_three_point)
                        }
                    }
                }
            }
        }
    }

    /**
     * Resets the circle labels for a new field. It acts only on CIRCLE, so the POLICE, POLYGON and
     * FIX_WING labels are left as they were.
     */
    private fun setDotType(fieldType: String, dotType: Int) {
        if (fieldType == EnumFieldType.CIRCLE.type) {
            if (dotType == EnumDotType.TWO_POINT.type) {
                binding.tvCircleC1.text = getString(R.string.title_C1)
                binding.tvCircleC2.text = getString(R.string.title_C2)
                binding.tvCircleC1Location.text = ""
                binding.tvCircleC2Location.text = ""
                binding.tvCircleCenter.gone()
                binding.tvCircleCenterLocation.gone()
                binding.dotRadius.text = ""
                binding.tvDotTip.text = getString(R.string.tip_dot_circle)
            } else if (dotType == EnumDotType.THREE_POINT.type) {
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
     * Each branch hides the layouts of the other shapes but never shows its own layout. The click
     * handlers make the matching layout visible once a point is dotted. POLICE shares the circle
     * tip and layout.
     */
    private fun initDotTip(fieldType: String) {
        if (fieldType == EnumFieldType.CIRCLE.type) {
            binding.tvDotTip.text = getString(R.string.tip_dot_circle)
            binding.recyclerPolygon.gone()
            binding.layoutFixWing.gone()
        } else if (fieldType == EnumFieldType.POLYGON.type) {
            binding.tvDotTip.text = getString(R.string.tip_dot_polygon)
            binding.layoutCircle.gone()
            binding.layoutFixWing.gone()
        } else if (fieldType == EnumFieldType.FIX_WING.type) {
            binding.tvDotTip.text = getString(R.string.tip_dot_fix_wing)
            binding.layoutCircle.gone()
            binding.recyclerPolygon.gone()
        } else if (fieldType == EnumFieldType.POLICE.type) {
            binding.tvDotTip.text = getString(R.string.tip_dot_circle)
            binding.recyclerPolygon.gone()
            binding.layoutFixWing.gone()
        }
    }

    override fun initListener() {
        super.initListener()
        // Every listener is this activity, so all the clicks below are routed through onClick.
        binding.imgBack.setOnClickListener(this)
        binding.tvC1Title.setOnClickListener(this)
        binding.tvC2Title.setOnClickListener(this)
        binding.tvCenter.setOnClickListener(this)
        binding.tvDotPolygon.setOnClickListener(this)
        binding.confirmDot.setOnClickListener(this)
        binding.add.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.imgBack) {
            finish()
        } else if (v == binding.add) {
            //重新打点
            binding.layoutRight.gone()
            toDotTypePage()
        } else if (v == binding.tvC1Title) {
            if (mCurrentPosition == null) {
                ToastUtil.showToast(R.string.dot_tip)
                return
            }
            //如果是双点，而且都存在
            if (mDotType == EnumDotType.TWO_POINT.type) {
                // One of two existing points is about to be replaced, so the old circle is
                // removed. While the field is unsaved, the next state message redraws it from the
                // updated pair.
                if (mLatLngArray[0] != null && mLatLngArray[1] != null) {
                    mMapControl.removeCircleLayer()
                }
            }
            // The point is the drone's last reported position, not a spot tapped on the map.
            mLatLngArray[0] = mCurrentPosition
            val latLngInfo = getString(
                R.string.latlng_info,
                mLatLngArray[0]!!.latitude.toString(),
                mLatLngArray[0]!!.longitude.toString()
            )
            checkLatlng()
            //对圆形，定翼的打点进行处理
            if (mFieldType == EnumFieldType.CIRCLE.type ||
                mFieldType == EnumFieldType.POLICE.type
            ) {
                if (mDotType == EnumDotType.TWO_POINT.type) {
                    mMapControl.drawPointsAndText(mLatLngArray.toList(), false)
                } else if (mDotType == EnumDotType.THREE_POINT.type) {
                    // The flag passed to drawPointsAndText is true only once L2 also exists. The
                    // two-point case always passes false.
                    mMapControl.drawPointsAndText(mLatLngArray.toList(), mLatLngArray[1] != null)
                }
                binding.layoutRight.visible()
                binding.layoutCircle.visible()
                binding.recyclerPolygon.gone()
                binding.layoutFixWing.gone()
                binding.tvCircleC1Location.text =
                    mLatLngArray[0]!!.latitude.toString() + "  " + mLatLngArray[0]!!.longitude
            } else if (mFieldType == EnumFieldType.FIX_WING.type) {
                mMapControl.drawPointsAndText(mLatLngArray.toList(), mLatLngArray[1] != null)
                binding.layoutRight.visible()
                binding.layoutFixWing.visible()
                binding.recyclerPolygon.gone()
                binding.tvFixWingC1Location.text =
                    mLatLngArray[0]!!.latitude.toString() + "  " + mLatLngArray[0]!!.longitude
                // Until C2 is set, the tip prompts for the next point. A later C2 click clears the
                // tip.
                if (mLatLngArray[1] == null) {
                    binding.tvDotTip.text = getString(R.string.title_put_fix_wing_center);
                }
            }
        } else if (v == binding.tvC2Title) {
            if (mCurrentPosition == null) {
                ToastUtil.showToast(R.string.dot_tip)
                return
            }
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
            //对圆形，定翼的坐标点进行处理
            if (mFieldType == EnumFieldType.CIRCLE.type ||
                mFieldType == EnumFieldType.POLICE.type
            ) {
                if (mDotType == EnumDotType.TWO_POINT.type) {
                    mMapControl.drawPointsAndText(mLatLngArray.toList(), false)
                } else if (mDotType == EnumDotType.THREE_POINT.type) {
                    mMapControl.drawPointsAndText(mLatLngArray.toList(), mLatLngArray[0] != null)
                }
                binding.layoutRight.visible()
                binding.layoutCircle.visible()
                binding.recyclerPolygon.gone()
                binding.layoutFixWing.gone()
                binding.tvCircleC2Location.text =
                    mLatLngArray[1]!!.latitude.toString() + "  " + mLatLngArray[1]!!.longitude
            } else if (mFieldType == EnumFieldType.FIX_WING.type) {
                mMapControl.drawPointsAndText(mLatLngArray.toList(), mLatLngArray[0] != null)
                binding.layoutRight.visible()
                binding.layoutFixWing.visible()
                binding.recyclerPolygon.gone()
                binding.tvFixWingC2Location.text =
                    mLatLngArray[1]!!.latitude.toString() + "  " + mLatLngArray[1]!!.longitude
                binding.tvDotTip.text = ""
            }
        } else if (v == binding.tvCenter) {//处理对应内环的事件
            if (mCurrentPosition == null) {
                ToastUtil.showToast(R.string.dot_tip)
                return
            }
            if (mLatLngArray[0] == null || mLatLngArray[1] == null) {
                ToastUtil.showToast(R.string.tip_pls_dot_l1_l2)
                return
            }
            mLatLngArray[2] = mCurrentPosition
            binding.tvCircleCenterLocation.text =
                mLatLngArray[2]!!.latitude.toString() + "  " + mLatLngArray[2]!!.longitude
            mMapControl.drawPointsAndText(mLatLngArray.toList(), false)
            val latLngInfo = getString(
                R.string.latlng_info,
                mLatLngArray[2]!!.latitude.toString(),
                mLatLngArray[2]!!.longitude.toString()
            )
            checkLatlng()
        } else if (v == binding.tvDotPolygon) {//打多边形点
            if (mCurrentPosition == null) {
                ToastUtil.showToast(R.string.dot_tip)
                return
            }
            // Asks for a height, with 1.0 as the default, before the drone's position is added as
            // a polygon point. The callback returns false to reject an entry and true after adding
            // it.
            InputDotHeightDialog.show(
                this as FragmentActivity,
                InputDotHeightDialog.INPUT_HEIGHT,
            1.0
            ) { height, _ ->
                //判断手动输入的高度和已经存在的是否相等即可
                if (mPolygonLatLngList.isNotEmpty()) {
                    // A point counts as a duplicate only if latitude, longitude and height all
                    // match. Heights 1.0 and 2.0 at the same spot are both accepted, but a second
                    // 1.0 there is rejected.
                    mPolygonLatLngList.forEach {
                        if (it.latitude == mCurrentPosition!!.latitude &&
                            it.longitude == mCurrentPosition!!.longitude &&
                            it.height == height
                        ) {
                            // 弹出提示，不继续走下面的流程了
                            ToastUtil.showToast(R.string.tip_pls_input_diff_height)
                            return@show false
                        }
                    }
                }
                val pointTemp = LatLngExt()
                pointTemp.height = height
                pointTemp.latitude = mCurrentPosition!!.latitude
                pointTemp.longitude = mCurrentPosition!!.longitude
                mPolygonLatLngList.add(pointTemp)
                // mAdapterPolygon2 is non-null here, because tvDotPolygon is made visible only in
                // the polygon branch of initFieldType, which also creates the adapter.
                mAdapterPolygon2!!.addData(pointTemp)
                //画点
                mMapControl.drawPointsAndText(
                    mPolygonLatLngList.toMapBoxLatLng(),
                    true,
                    com.jalnevel.module.lib_base.R.color.color_E6E6E6
                )
                binding.layoutRight.visible()
                binding.recyclerPolygon.visible()
                return@show true
            }
        } else if (v == binding.confirmDot) {
            //圆形
            val c1 = mLatLngArray.get(0)
            val c2 = mLatLngArray.get(1)
            // 非法判断
            when (mFieldType) {
                EnumFieldType.CIRCLE.type, EnumFieldType.POLICE.type -> {
                    // 非法判断
                    if (c1 == null || c2 == null) {
                        ToastUtil.showToast(getString(R.string.title_pls_dot_first))
                        return
                    }
                    // Both points come from drone positions, so equal LatLng values mean the drone
                    // did not move between the two clicks.
                    if (c1 == c2) {
                        ToastUtil.showToast(R.string.dot_tip2)
                        return
                    }
                }
                // 多边形
                EnumFieldType.POLYGON.type -> {
                    // A polygon needs at least three points, so two points are refused.
                    if (mPolygonLatLngList.size < 3) {
                        ToastUtil.showToast(R.string.tip_pls_dot_three_point)
                        return
                    }
                }
                // 定翼
                EnumFieldType.FIX_WING.type -> {
                    // 非法判断
                    if (c1 == null || c2 == null) {
                        ToastUtil.showToast(getString(R.string.title_pls_dot_first))
                        return
                    }
                    if (c1 == c2) {
                        ToastUtil.showToast(R.string.dot_tip2)
                        return
                    }
                    if (binding.etFixWingLength.text.toString().isBlank()) {
                        ToastUtil.showToast(getString(R.string.tip_pls_input_length))
                        return
                    }
                    var inputLength = binding.etFixWingLength.text.toString().toDoubleOrNull()
                    if (inputLength == null) {
                        ToastUtil.showToast(getString(R.string.tip_pls_input_length))
                        return
                    }
                    //如果输入长度小于C1、C2两点间距，提示
                    if (inputLength < c1.distanceTo(c2)) {
                        val distanceStr: String = java.text.DecimalFormat("0.0").format(c1.distanceTo(c2))
                        ToastUtil.showToast(getString(R.string.tip_no_match_min_length, distanceStr))
                        return
                    }
                    mFixWingLength = binding.etFixWingLength.text.toString().toDouble()
                }
            }
            // 地块保存
            saveFieldInfo()
        }
    }

    private fun drawTwoCircle() {
        if ((mFieldType == EnumFieldType.CIRCLE.type ||
                    mFieldType == EnumFieldType.POLICE.type) && mDotType == EnumDotType.TWO_POINT.type
        ) {
            if (mLatLngArray.get(0) != null && mLatLngArray.get(1) != null) {
                val radiusDouble =
                    mMapControl.drawDotCircle(mMapControl.mRangeWidth, mLatLngArray.toList())
                var radius: String = java.text.DecimalFormat("0.0").format(radiusDouble)
                binding.dotRadius.text = getString(R.string.title_number_radius, radius)
            }
        }
    }

    private fun checkLatlng() {
        if (mDotType == EnumDotType.TWO_POINT.type) {
            if (ExamUtils.isInvalidLatLng(mLatLngArray[0]) || ExamUtils.isInvalidLatLng(
                    mLatLngArray[1]
                )
            ) {
                return
            }
        } else {
            if (mDotType == EnumDotType.THREE_POINT.type) {
                if (ExamUtils.isInvalidLatLng(mLatLngArray[0]) || ExamUtils.isInvalidLatLng(
                        mLatLngArray[1]
                    ) || ExamUtils.isInvalidLatLng(mLatLngArray[2])
                ) {
                    return
                }
            }
        }
    }

    /**
     * Opens the dot-type page through Routes with pageType 1, the current field type, the drone
     * entity, the name and the doting flag. When no drone is selected, nothing opens.
     */
    private fun toDotTypePage() {
        mSelectedUav?.let {
            val data = HashMap<String, Any?>()
            data["pageType"] = 1
            data["fieldType"] = mFieldType
            data["uavSn"] = mSelectedUav
            data["fieldName"] = mFieldName
            data["doting"] = mDoting
            Routes.startActivity(
                mContext, "/module_fly/activity/DotRightContainerActivity", data
            )
        }
    }

    /**
     * 地块网络保存
     */
    private fun saveFieldInfo() {
        //圆形
        if (mFieldType == EnumFieldType.CIRCLE.type) {
            // Circle fields always send c1 and c2. A three-point circle also sends the same two
            // points as l1 and l2, plus the center from slot 2. method carries mDotType.
            map["c1"] = mLatLngArray[0]!!
            map["c2"] = mLatLngArray[1]!!
            if (mDotType == EnumDotType.THREE_POINT.type) {
                map["l1"] = mLatLngArray[0]!!
                map["l2"] = mLatLngArray[1]!!
                map["centerPoint"] = mLatLngArray[2]!!
            }
            map["method"] = mDotType
        } else if (mFieldType == EnumFieldType.POLYGON.type) {
            // Polygon points are sent with their heights, in the order they were dotted.
            map["points"] = mPolygonLatLngList
        } else if (mFieldType == EnumFieldType.FIX_WING.type) {
            map["c1"] = mLatLngArray[0]!!
            map["c2"] = mLatLngArray[1]!!
            // Fix-wing fields send a fixed mirrorImage of 1 and the length checked in confirmDot
            // as wideDistance.
            map["mirrorImage"] = 1//定翼镜像，固定为1
            map["wideDistance"] = mFixWingLength//镜像距离
        } else if (mFieldType == EnumFieldType.POLICE.type) {
            map["c1"] = mLatLngArray[0]!!
            map["c2"] = mLatLngArray[1]!!
        }
        // fieldCode and name are added for every type. The map is a field, so it stays filled
        // between calls.
        map["fieldCode"] = mFieldType
        if (!MyTextUtil.isEmpty("")) {
            map["id"] = ""
        }
        map["name"] = mFieldName
        // The loading dialog stays up until the observer below receives the save result.
        LoadDialog.show(this)
        viewModel.saveFieldInfo(map).observe(this, {
            LoadDialog.dismiss(this)
            // Only code "0" counts as success. Any other code shows the server message, or an
            // empty toast when the message is null, and keeps the points so the user can confirm
            // again.
            if (it.code == "0") {
                // Marks the field as finished and hides the re-dot and right-panel controls. Then
                // it posts FIELD_CREATE_FINISH with the saved data for other screens.
                mFinishCreate = true
                binding.add.gone()
                binding.layoutRight.gone()
                binding.tvDotTip.text = ""
                IEventBus.post(EventMsg(EventMsg.FIELD_CREATE_FINISH, it.data!!))
                if (mFieldType == EnumFieldType.CIRCLE.type) {
                    //隐藏特征点
                    binding.tvC1Title.gone()
                    binding.tvC2Title.gone()
                    binding.tvCenter.gone()
                    // The saved circle is drawn from the server's pointsForMap. rotation then
                    // reads entries 7 and 8, so that list needs at least nine entries.
                    mMapControl.drawCircleField(
                        mMapControl.mRangeWidth,
                        it.data!!.pointsForMap
                    )
                    // The L1–L2 line is drawn only for a three-point circle, and only when the
                    // response carries both points.
                    if (mDotType == EnumDotType.THREE_POINT.type && it.data!!.l1 != null && it.data!!.l2 != null) {
                        var mLatLngList = mutableListOf<LatLng>()
                        mLatLngList.add(it.data!!.l1!!)
                        mLatLngList.add(it.data!!.l2!!)
                        mMapControl.drawLine(mLatLngList)
                    }
                    mMapControl.rotation(
                        it.data!!.pointsForMap[7],
                        it.data!!.pointsForMap[8]
                    )
                } else if (mFieldType == EnumFieldType.POLYGON.type) {
                    // The polygon is drawn from the locally dotted points rather than from the
                    // response, and the heights are dropped.
                    val pointForMapList: MutableList<LatLng> = mutableListOf()
                    mPolygonLatLngList.forEach { ext ->
                        pointForMapList.add(LatLng(ext.latitude, ext.longitude))
                    }
                    mMapControl.drawPolygonField(
                        pointForMapList,
                        0.0,
                        0.0
                    )
                    binding.tvDotPolygon.gone()
                } else if (mFieldType == EnumFieldType.FIX_WING.type) {
                    // Fix-wing geometry, center and width all come from the server response.
                    mMapControl.drawFixWingField(
                        it.data!!.pointsForMap,
                        it.data!!.centerPoint,
                        it.data!!.wideDistance
                    )
                    binding.tvC1Title.gone()
                    binding.tvC2Title.gone()
                } else if (mFieldType == EnumFieldType.POLICE.type) {
                    //隐藏特征点
                    binding.tvC1Title.gone()
                    binding.tvC2Title.gone()
                    binding.tvCenter.gone()
                    // Police fields are drawn from the returned pointsForMap with the same range
                    // width as the circle.
                    mMapControl.drawPoliceField(
                        mMapControl.mRangeWidth,
                        it.data!!.pointsForMap
                    )
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        })
    }

    /**
     * 刷新飞机标记，有延时
     * @param show Boolean
     */
    private fun refreshUavMarkerDelay(show: Boolean) {
        // Waits 500 ms, then acts on the main thread. true clears mZoomed so the next state
        // message zooms in again, and refreshes the map zoom. false only removes the plane marker.
        Observable.timer(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (show) {
                    mZoomed = false
                    // 连接成功了
                    mMapControl.refreshMapZoom()
                } else {
                    mMapControl.removePlaneMarker()
                }
            }
    }

    override fun onStart() {
        super.onStart()
        // A Mapbox MapView needs each activity lifecycle call forwarded to it. This and the next
        // three overrides do that.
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
        // The Netty connection is closed only when the screen was not opened from the monitor.
        // Otherwise it is left open.
        if (!mFromMonitor) {
            NettyClient.getInstance().disconnect()
        }
        // The map control is destroyed before the MapView it draws on.
        mMapControl.onDestroy()
        binding.mapView.onDestroy()
    }
}
