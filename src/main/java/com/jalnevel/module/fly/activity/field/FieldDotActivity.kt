/*
 * Lets the user pick airspace points from the live position of one drone, draw them on the map and
 * hand them back to the calling screen as the activity result. init sets up the rows for the field
 * type: circle or police, fixed-wing, or polygon. Each state report for the matching serial
 * updates mCurrentPosition. Each dot button copies that position into mLatLngArray or
 * mPolygonLatLngList and redraws the map. checkLatlng turns on the confirm button once every
 * required point is valid, and confirming packs the points into a Bundle and finishes. The shared
 * Netty connection is opened on create and closed on destroy, unless the screen was opened from
 * flight monitoring.
 */
package com.jalnevel.module.fly.activity.field

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.mapbox.mapboxsdk.geometry.LatLng
import com.jalnevel.drone.protocol.msg.MsgConnectState
import com.jalnevel.drone.protocol.msg.MsgUavState
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.base.BaseMonitorActivity
import com.jalnevel.module.fly.adapter.PolygonDotHeightAdapter
import com.jalnevel.module.fly.bean.EnumFieldType
import com.jalnevel.module.fly.databinding.ActivityFieldDotBinding
import com.jalnevel.module.fly.map.ExamUtils
import com.jalnevel.module.fly.map.MapBoxControl
import com.jalnevel.module.fly.netty.MobileClient
import com.jalnevel.module.fly.netty.NettyClient
import com.jalnevel.module.fly.utils.toMapBoxLatLng
import com.jalnevel.module.fly.view.InputDotHeightDialog
import com.jalnevel.module.lib_base.bean.LatLngExt
import com.jalnevel.module.lib_base.utils.MLog
import com.jalnevel.module.lib_base.view.LoadDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import org.json.JSONException

/**
 * 描点空域
 */
class FieldDotActivity : BaseMonitorActivity<ActivityFieldDotBinding>() {
    private val TAG = "FieldDotActivity"
    /**
     * Fixed point slots. Index 0 is C1 or L1, index 1 is C2 or L2, and index 2 is the centre. init
     * grows the array to three slots only for circle or police fields with mDotType 1, so the
     * centre slot exists only in that case.
     */
    private var mLatLngArray = arrayOfNulls<LatLng>(2)
    /**
     * Polygon vertices, each with its own height. The add dialog rejects an entry equal in
     * latitude, longitude and height to one already here. The list must hold at least three
     * entries before confirmPolygon returns it.
     */
    private val mPolygonLatLngList = mutableListOf<LatLngExt>()
    /**
     * Created only for the polygon field type. The polygon add path dereferences it with !!, so
     * that path relies on init having taken the polygon branch.
     */
    private var mAdapterPolygon2: PolygonDotHeightAdapter? = null
    /**
     * Latest position of the matching drone. It stays null until the first state report arrives.
     * Every dot button refuses to record a point while it is null, and the heartbeat check treats
     * null as "no report yet".
     */
    private var mCurrentPosition: LatLng? = null
    /**
     * Serial used to filter incoming state reports and to request state after connecting. A
     * missing extra becomes an empty string in that request.
     */
    private val mDroneSerialNumber:String? by lazy {
        intent.getStringExtra(
            BUNDLE_UAV_SERIAL)
    }
    private val mFieldName by lazy {
        intent.getStringExtra(BUNDLE_FIELD_NAME)
    }
    private val mFieldType: String? by lazy {
        intent.getStringExtra(BUNDLE_FIELD_TYPE)
    }
    /**
     * Defaults to 1, the three-point mode, when the caller passes no value.
     */
    private val mDotType: Int by lazy {
        intent.getIntExtra(BUNDLE_DOT_TYPE, 1)
    } //0两点定位，1三点定位

    /**
     * Only decides whether onDestroy disconnects the shared NettyClient. When it is true, the
     * connection is left open for the screen that launched this one.
     */
    private val mFromMonitor: Boolean by lazy { //是否来自飞行监控的传参
        intent.getBooleanExtra(FROM_MONITOR,false)
    }

    /**
     * Keeps the zoom to level 19 to a single time. It is set only once the map has loaded, so
     * reports that arrive earlier do not use up the zoom.
     */
    private var mZoomed = false

    companion object {
        /**
         * The request code toActivity starts this screen with. Callers match it in their activity
         * result to read the BUNDLE_* extras set on confirm.
         */
        const val REQUEST_CODE = 11
        const val FROM_MONITOR = "fromMonitor"
        var BUNDLE_UAV_SERIAL = "droneSerialNumber"
        var BUNDLE_FIELD_NAME = "fieldName"
        var BUNDLE_FIELD_TYPE = "fieldType"
        var BUNDLE_C1 = "c1_latlng"
        var BUNDLE_C2 = "c2_latlng"
        var BUNDLE_L1 = "l1_latlng"
        var BUNDLE_L2 = "l2_latlng"
        var BUNDLE_CENTER_3 = "center_3"
        var BUNDLE_POLYGON_LATLNG_LIST = "polygonLatlngList"
        var BUNDLE_DOT_TYPE = "dotType" //0两点定位，1三点定位
        var BUNDLE_FIX_WING_LENGTH = "fix_wing_length" //固定翼直线长度

        /**
         * Puts every launch value into the Intent. The lazy fields read them back on first use.
         */
        fun toActivity(activity: Activity, uavSn: String,fieldName: String,fieldType: String,dotType: Int,fromMonitor: Boolean = false) {
            val intent = Intent(activity, FieldDotActivity::class.java)
            intent.putExtra(BUNDLE_UAV_SERIAL,uavSn)
            intent.putExtra(BUNDLE_FIELD_NAME,fieldName)
            intent.putExtra(BUNDLE_FIELD_TYPE,fieldType)
            intent.putExtra(BUNDLE_DOT_TYPE,dotType)
            intent.putExtra(FROM_MONITOR, fromMonitor)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    /**
     * init must run before connectNetty, so the map control and views exist before any connection
     * event reaches onMessageEvent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(null, isRegisterEventBus = true, isFullStatus = true)
        connectNetty()
    }

    /**
     * Shows rows by field type. Circle and police hide the polygon row. In three-point mode they
     * also relabel the first two rows L1 and L2 and show the centre row. Polygon hides the C1 and
     * C2 rows and the standalone confirm, and lists points in a RecyclerView. Fixed-wing keeps the
     * C1 and C2 rows.
     */
    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)

        binding.tvUavSerialNumber.text = mDroneSerialNumber
        binding.tvName.text = mFieldName


        if(mFieldType == EnumFieldType.CIRCLE.type || mFieldType == EnumFieldType.POLICE.type){ //圆形、police空域
            binding.layoutDotPolygonPoint.gone()
            binding.dotVerticalLine2.gone()

            if(mDotType == 1){ //三点定位
                mLatLngArray = arrayOfNulls(3)
                binding.layoutCenter.visible()
                binding.tvC1Title.text = "L1"
                binding.tvC2Title.text = "L2"
            }
        }else{
            if(mFieldType == EnumFieldType.POLYGON.type){ //多边形
                binding.layoutC1.gone()
                binding.tvC1.gone()
                binding.dotVerticalLine1.gone()
                binding.layoutC2.gone()
                binding.tvC2.gone()
                binding.dotVerticalLine3.gone()
                binding.tvBottom.setTextColor(ContextCompat.getColor(applicationContext, com.jalnevel.module.common.R.color.white))
                binding.confirDot.gone()
                mAdapterPolygon2 = PolygonDotHeightAdapter(this)
                binding.recyclerPolygon.adapter = mAdapterPolygon2
                binding.recyclerPolygon.layoutManager = LinearLayoutManager(this)
            }else if(mFieldType == EnumFieldType.FIX_WING.type){ //固定翼
                binding.layoutDotPolygonPoint.gone()
                binding.dotVerticalLine2.gone()

            }
        }

        // Confirm stays disabled until checkLatlng finds all required points valid.
        binding.tvBottom.isEnabled = false
        //地图控制
        mMapControl = MapBoxControl()
        // The map control is created here, before any state event can call addDronePoint or
        // zoomMapTo19 on it.
        mMapControl.init(this,binding.mapView)

    }


    /**
     * Connects only when the shared client is not already connected, so an open connection is
     * reused rather than opened twice.
     */
    private fun connectNetty(){
        if(!NettyClient.getInstance().connectStatus){
            NettyClient.getInstance().connectServer()
        }
    }

    @Throws(JSONException::class)
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        // EventMsg types drive the screen. DRONE_CONNECT reports the drone's online state,
        // CONNECT_SUCCESS triggers the state request, and HANDLE_UAV_STATE_DATA updates the
        // position and map. HEART_BEAT checks whether the drone is offline.
        when (event) {
            is EventMsg<*> -> {
                when (event.type) {
                    EventMsg.DRONE_CONNECT -> { //apk连接到服务器的状态
                        // The loading dialog is dismissed for every connect state, not only for
                        // the online one.
                        LoadDialog.dismiss(this)
                        val connectState = event.data as MsgConnectState

                        if(connectState.state == MsgConnectState.StateEnum.OFFLINE.name){
                            showUavOfflineDialog(true)
                            MLog.e(TAG,getString(R.string.not_connect_drone))
                        }else if(connectState.state == MsgConnectState.StateEnum.ONLINE.name){
                            MLog.e(TAG,getString(R.string.drone_connect_success))
                        }

                    }
                    EventMsg.HANDLE_UAV_STATE_DATA -> {//apk接收上报的无人机状态
                        val uavState = event.data as MsgUavState
                        // Reports from other drones are ignored entirely, so they neither move the
                        // marker nor dismiss the offline dialog.
                        if(mDroneSerialNumber != uavState.uavSerial){
                            return
                        }
                        // This is the only place the position is set, so every dot button records
                        // the most recent report.
                        mCurrentPosition = LatLng(uavState.lat,uavState.lon)
                        binding.tvLatlng.text = "${mCurrentPosition!!.latitude}　|　${mCurrentPosition!!.longitude}"

                        //更新无人机位置
                        Observable.just(uavState)
                            .map { mMapControl.addDronePoint(LatLng(it.lat,it.lon)) }
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                {
                                },{
                                    it.printStackTrace()
                                }
                            )

                        if(!mZoomed && mMapLoaded){ //第一次放大到19级
                            mMapControl.zoomMapTo19(mCurrentPosition)
                            mZoomed = true
                        }

                        // Any matching report counts as the drone being back online.
                        dismissUavOfflineDialog()


                        // Live radius preview in two-point mode while exactly one point is set.
                        // The two points are treated as diameter ends, so the radius is half the
                        // distance from the set point to the current position. For example, a
                        // point 100 m away shows 50.0. The inner else-if repeats the outer test,
                        // so it runs whenever slot 0 is set or slot 1 is empty. Once both points
                        // are set, the C1 and C2 handlers write the radius instead.
                        if (((mFieldType == EnumFieldType.CIRCLE.type) || (mFieldType == EnumFieldType.POLICE.type)) && mDotType == 0){
                            if (mLatLngArray[0] == null && mLatLngArray[1] != null){
                                val pointList: MutableList<LatLng> = ArrayList()
                                pointList.add(mLatLngArray[1]!!)
                                pointList.add(mCurrentPosition!!)
                                val distance = pointList[1].distanceTo(pointList[0]) / 2
                                binding.dotRadius.text =
                                    getString(R.string.title_number_radius, DecimalFormat("0.0").format(distance))
                            } else if (((mFieldType == EnumFieldType.CIRCLE.type) || (mFieldType == EnumFieldType.POLICE.type)) && mDotType == 0){
                                if (mLatLngArray[0] != null && mLatLngArray[1] == null){
                                    val pointList: MutableList<LatLng> = ArrayList()
                                    pointList.add(mLatLngArray[0]!!)
                                    pointList.add(mCurrentPosition!!)
                                    val distance = pointList[1].distanceTo(pointList[0]) / 2
                                    binding.dotRadius.text =
                                        getString(R.string.title_number_radius, DecimalFormat("0.0").format(distance))
                                }
                            }
                        }

                    }
                    EventMsg.CONNECT_SUCCESS -> { //请求无人机状态
                        // Asks for the drone state as soon as the server connection succeeds, so
                        // the position can arrive without waiting for a pushed update.
                        MobileClient.getUavState(mDroneSerialNumber ?: "")
                    }
                    EventMsg.HEART_BEAT -> { //无人机是否离线
                        // Shows the offline dialog only if no report has ever arrived and the time
                        // since mFirstEnterTime exceeds mUavOfflineThreshold. The shown code never
                        // resets mCurrentPosition to null, so this check stops firing after the
                        // first report.
                        if(mCurrentPosition == null && System.currentTimeMillis() - mFirstEnterTime > mUavOfflineThreshold){
                            showUavOfflineDialog()
                        }
                    }
                }
            }
        }
    }




    override fun initListener() {
        super.initListener()
        // All clicks are routed to onClick, which matches the clicked view against the binding
        // views.
        binding.imgBack.setOnClickListener(this)
        binding.layoutC1.setOnClickListener(this)
        binding.layoutC2.setOnClickListener(this)
        binding.layoutCenter.setOnClickListener(this)
        binding.tvBottom.setOnClickListener(this)
        binding.tvDotPolygon.setOnClickListener(this)
        binding.confirmPolygon.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v){
            binding.imgBack -> {
                finish()
            }
            // Records C1 (or L1) from the current position, updates its label, then redraws the
            // points. In two-point mode with both points set, it also redraws the circle and
            // radius.
            binding.layoutC1 -> { //c1定点
                if (mCurrentPosition == null) {
                    ToastUtil.showToast(R.string.dot_tip)
                    return
                }
                if(mDotType == 0){
                    // Removing the old circle before slot 0 changes keeps two circles from
                    // overlapping on the map.
                    if(mLatLngArray[0] != null && mLatLngArray[1] != null){ //之前已经两点都有了，先移除之前画的圆，避免出现重叠的图形
                        mMapControl.removeCircleLayer()
                    }

                }

                mLatLngArray[0] = mCurrentPosition!!
                binding.tvC1.text = getString(R.string.latlng_info, mLatLngArray[0]!!.latitude.toString(),mLatLngArray[0]!!.longitude.toString())

                // Runs before drawing, so the confirm state always reflects the slot just written.
                checkLatlng()
                if ((mFieldType == EnumFieldType.CIRCLE.type) || (mFieldType == EnumFieldType.POLICE.type)){
                    if (mDotType == 0){
                        // Two-point mode passes false. Three-point and fixed-wing modes pass true
                        // only when the other point is already set.
                        mMapControl.drawPointsAndText(mLatLngArray.toList(), false)
                    } else if (mDotType == 1){
                        mMapControl.drawPointsAndText(mLatLngArray.toList(), mLatLngArray[1] != null)
                    }

                } else  if(mFieldType == EnumFieldType.FIX_WING.type){

                    mMapControl.drawPointsAndText(mLatLngArray.toList(), mLatLngArray[1] != null)
                }

                if (((mFieldType == EnumFieldType.CIRCLE.type) || (mFieldType == EnumFieldType.POLICE.type)) && mDotType == 0){
                    if (mLatLngArray[0] != null && mLatLngArray[1] != null){
                        // drawDotCircle draws the circle from both points and returns its radius,
                        // which is shown to one decimal place.
                        val radius = mMapControl.drawDotCircle(1.0,mLatLngArray.toList())
                        binding.dotRadius.text =
                            getString(R.string.title_number_radius, DecimalFormat("0.0").format(radius))
                    }
                }



            }
            // Mirrors the C1 handler but writes slot 1. The flag passed to drawPointsAndText
            // depends on slot 0 instead.
            binding.layoutC2 -> { //c2定点
                if (mCurrentPosition == null) {
                    ToastUtil.showToast(R.string.dot_tip)
                    return
                }

                if(mDotType == 0){
                    if(mLatLngArray[0] != null && mLatLngArray[1] != null){ //之前已经两点都有了，先移除之前画的圆，避免出现重叠的图形
                        mMapControl.removeCircleLayer()
                    }
                }


                mLatLngArray[1] = mCurrentPosition!!
                binding.tvC2.text = getString(R.string.latlng_info, mLatLngArray[1]!!.latitude.toString(),mLatLngArray[1]!!.longitude.toString())

                checkLatlng()
                if ((mFieldType == EnumFieldType.CIRCLE.type) || (mFieldType == EnumFieldType.POLICE.type)){
                    if (mDotType == 0){
                        mMapControl.drawPointsAndText(mLatLngArray.toList(), false)
                    } else if (mDotType == 1){
                        mMapControl.drawPointsAndText(mLatLngArray.toList(), mLatLngArray[0] != null)
                    }


                } else if(mFieldType == EnumFieldType.FIX_WING.type){
                    mMapControl.drawPointsAndText(mLatLngArray.toList(), mLatLngArray[0] != null)
                }

                if (((mFieldType == EnumFieldType.CIRCLE.type) || (mFieldType == EnumFieldType.POLICE.type)) && mDotType == 0){
                    if (mLatLngArray[0] != null && mLatLngArray[1] != null){
                        val radius = mMapControl.drawDotCircle(1.0,mLatLngArray.toList())
                        binding.dotRadius.text =
                            getString(R.string.title_number_radius, DecimalFormat("0.0").format(radius))
                    }
                }

            }
            // Centre point for three-point mode. L1 and L2 must both be set first, so slot 2 is
            // always filled last.
            binding.layoutCenter -> {
                if(mCurrentPosition == null){
                    ToastUtil.showToast(R.string.dot_tip)
                    return
                }

                if(mLatLngArray[0] == null || mLatLngArray[1] == null) { //L1、L2必须都已定点
                    ToastUtil.showToast(R.string.tip_pls_dot_l1_l2)
                    return
                }

                mLatLngArray[2] = mCurrentPosition!!
                mMapControl.drawPointsAndText(mLatLngArray.toList(), false)

                binding.tvCenter.text = getString(R.string.latlng_info, mLatLngArray[2]!!.latitude.toString(),mLatLngArray[2]!!.longitude.toString())

                checkLatlng()
            }
            binding.tvBottom -> { //确认
                // Two equal points, by LatLng equality, are refused before any result is built.
                if(mLatLngArray[0] == mLatLngArray[1]){
                    ToastUtil.showToast(R.string.dot_tip2)
                    return
                }
                if((mFieldType == EnumFieldType.CIRCLE.type) || (mFieldType == EnumFieldType.POLICE.type)){
                    val intent = Intent()
                    val bundle = Bundle()
                    // Two-point mode returns C1 and C2. Three-point mode returns L1, L2 and
                    // CENTER_3, reading the same three slots under different keys.
                    if (mDotType == 0){
                        bundle.putParcelable(BUNDLE_C1,mLatLngArray[0])
                        bundle.putParcelable(BUNDLE_C2,mLatLngArray[1])
                    } else{
                        if (mDotType == 1){
                            bundle.putParcelable(BUNDLE_L1,mLatLngArray[0])
                            bundle.putParcelable(BUNDLE_L2,mLatLngArray[1])
                            bundle.putParcelable(BUNDLE_CENTER_3,mLatLngArray[2])
                        }
                    }
                    intent.putExtras(bundle)
                    setResult(RESULT_OK, intent)
                    finish()
                }else if(mFieldType == EnumFieldType.FIX_WING.type){
                    val distance = DecimalFormat("0.0", DecimalFormatSymbols(Locale.US)).format(mLatLngArray[0]!!.distanceTo(mLatLngArray[1]!!)).toDouble()
                    InputDotHeightDialog.show(this@FieldDotActivity,InputDotHeightDialog.INPUT_LENGTH,distance){ text,height ->
                        val intent = Intent()
                        val bundle = Bundle()
                        bundle.putParcelable(BUNDLE_C1,mLatLngArray[0])
                        bundle.putParcelable(BUNDLE_C2,mLatLngArray[1])
                        bundle.putDouble(BUNDLE_FIX_WING_LENGTH,text)
                        intent.putExtras(bundle)
                        setResult(RESULT_OK, intent)
                        finish()
                        true
                    }
                }
            }
            // Asks for a height, starting at 1.0, then adds the current position with that height
            // as a polygon vertex. The list, adapter and map are all updated from the same entry.
            binding.tvDotPolygon -> { //添加多边形定点
                if (mCurrentPosition == null) {
                    ToastUtil.showToast(R.string.dot_tip)
                    return
                }

                InputDotHeightDialog.show(this, InputDotHeightDialog.INPUT_HEIGHT, 1.0) { height, _ ->
                    if(mPolygonLatLngList.isNotEmpty()){
                        mPolygonLatLngList.forEach {
                            if(it.latitude == mCurrentPosition!!.latitude &&
                                it.longitude == mCurrentPosition!!.longitude &&
                                it.height == height){
                                ToastUtil.showToast(R.string.tip_pls_input_diff_height)
                                // Returning false from the dialog callback leaves the list,
                                // adapter and map unchanged for a duplicate point at the same
                                // height.
                                return@show false
                            }
                        }
                    }


                    val ext = LatLngExt()
                    ext.height = height
                    ext.latitude = mCurrentPosition!!.latitude
                    ext.longitude = mCurrentPosition!!.longitude
                    mPolygonLatLngList.add(ext)

                    mAdapterPolygon2!!.addData(ext)
                    // The full list is redrawn on each add, not only the new point.
                    mMapControl.drawPointsAndText(mPolygonLatLngList.toMapBoxLatLng(), true)
                    binding.layoutPolygon.visible()
                    true
                }
            }
            binding.confirmPolygon -> { //确认多边形
                // Fewer than three vertices cannot form a polygon, so confirming is refused.
                if(mPolygonLatLngList.size < 3){
                    ToastUtil.showToast(R.string.tip_pls_dot_three_point)
                    return
                }

                val intent = Intent()
                val bundle = Bundle()
                // The cast works because Kotlin's mutableListOf creates a java.util.ArrayList on
                // the JVM.
                bundle.putParcelableArrayList(BUNDLE_POLYGON_LATLNG_LIST,mPolygonLatLngList as ArrayList<LatLngExt>)
                intent.putExtras(bundle)
                setResult(RESULT_OK, intent)
                finish()
            }
        }

    }

    /**
     * Enables confirm only when every slot the mode needs is valid. Two-point mode needs slots 0
     * and 1, and three-point mode needs slots 0, 1 and 2. The button colour switches to purple
     * when enabled and grey when disabled, matching its state.
     */
    private fun checkLatlng(){
        if((mDotType == 0 && !ExamUtils.isInvalidLatLng(mLatLngArray[0]) && !ExamUtils.isInvalidLatLng(mLatLngArray[1]))
            || (mDotType == 1 && !ExamUtils.isInvalidLatLng(mLatLngArray[0]) && !ExamUtils.isInvalidLatLng(mLatLngArray[1]) &&
                    !ExamUtils.isInvalidLatLng(mLatLngArray[2]))){
            binding.tvBottom.isEnabled = true
            binding.tvBottom.setTextColor(ContextCompat.getColor(this, com.jalnevel.module.common.R.color.purple))
        }else{
            binding.tvBottom.isEnabled = false
            binding.tvBottom.setTextColor(ContextCompat.getColor(this, com.jalnevel.module.common.R.color.color_666))
        }
    }

    override fun onStart() {
        super.onStart()
        // The MapView must get each lifecycle call from the activity to start, pause and release
        // map rendering.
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
        // Disconnects only when this screen was not opened from flight monitoring. The map control
        // is released before the MapView itself.
        if(!mFromMonitor) NettyClient.getInstance().disconnect()
        mMapControl.onDestroy()
        binding.mapView.onDestroy()
    }
}
