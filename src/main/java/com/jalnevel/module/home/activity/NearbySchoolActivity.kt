/*
 * Shows driving schools around the user's position on a Baidu map and keeps a card in sync with
 * whichever school marker is selected. onCreate starts LocationManager, and the position arrives
 * through onMessageEvent with code 2002. That handler centres the map and calls getData, which
 * fetches all schools ordered by distance, draws one marker per school and highlights the nearest.
 * The marker click listener, showData and onClick share lastMarker and currentTenantBean.
 * lastMarker decides which icon to restore on the next click. currentTenantBean decides what the
 * card's buttons open.
 */
package com.jalnevel.module.home.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.bean.MyLocation
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.model.LatLng
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.TenantBean
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.LocationManager
import com.jalnevel.module.common.utils.MapUtil
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.BottomDialog
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.ActivityNearbySchoolBinding
import com.jalnevel.module.home.databinding.ItemMapMarkerBinding
import com.jalnevel.module.home.utils.BdMapManager
import com.jalnevel.module.home.viewmodel.SchoolViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.network.bean.BaseResponseList
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 描述：附近驾校
 */
class NearbySchoolActivity : BaseBindingActivity<ActivityNearbySchoolBinding>() {

    private var mPageIndex: Int = 0
    private var mKeyword = ""//关键字搜索
    private var mAddressCity = ""//市
    private var mLabelList = ""//标签
    private var mOrderType = ""

    private val viewModel: SchoolViewModel by lazy {
        ViewModelProvider(this).get(SchoolViewModel::class.java)
    }

    private var locationManager: LocationManager? = null
    /**
     * The marker currently drawn in the pressed style, so the next click can restore its normal
     * icon.
     */
    private var lastMarker: Marker? = null
    /**
     * The school shown on the card. The card's buttons do nothing, or show a toast, while it is
     * null.
     */
    private var currentTenantBean: TenantBean? = null
    /**
     * Collects every marker overlay that getData adds, including the highlighted nearest one.
     */
    private val markerList: MutableList<Overlay> = mutableListOf()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view gets the activity's onCreate before init runs, matching the onResume,
        // onPause and onDestroy forwarding further down.
        binding.bmapView.onCreate(this, savedInstanceState)
        init(R.string.nearby_school)
        // Locating starts right away. The school list is not requested until the position comes
        // back as a 2002 event.
        locationManager = LocationManager().apply {
            initClient(this@NearbySchoolActivity)
        }
        locationManager?.start()
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        binding.bmapView.showZoomControls(false) // 隐藏缩放控件
        // The card stays hidden until getData has a nearest school to show.
        binding.card.gone()
    }

    override fun initListener() {
        super.initListener()
        binding.tvPhoneCall.setOnClickListener(this)
        binding.tvToMap.setOnClickListener(this)
        binding.schoolLayout.setOnClickListener(this)
        // Two markers count as the same when their TenantBean ids match. A repeated click on the
        // selected marker therefore skips the restore step and only redraws it as pressed.
        binding.bmapView.map.setOnMarkerClickListener { marker ->
            //上一个还原
            val isClickLast =
                if (lastMarker == null) false else lastMarker?.extraInfo?.getParcelable<TenantBean>("TenantBean")?.id == marker.extraInfo.getParcelable<TenantBean>(
                        "TenantBean"
                )?.id
            // A marker's look is a bitmap taken from an inflated view, so restoring the old marker
            // means inflating a fresh layout with the normal background and arrow and setting it
            // as a new icon.
            if (lastMarker != null && !isClickLast) {
                ItemMapMarkerBinding.inflate(layoutInflater).apply {
                    markerTv.text =
                        lastMarker?.extraInfo?.getParcelable<TenantBean>("TenantBean")?.name ?: ""
                    markerBgLayout.setBackgroundResource(R.drawable.bd_marker_bg)
                    markerArrowPressImg.setImageDrawable(
                        ContextCompat.getDrawable(
                            mContext, R.mipmap.bd_marker_arrow
                        )
                    )
                }.run {
                    lastMarker?.setIcon(BitmapDescriptorFactory.fromView(root))
                }
            }
            //刷新选中
            ItemMapMarkerBinding.inflate(layoutInflater).apply {
                markerTv.text =
                    marker.extraInfo.getParcelable<TenantBean>("TenantBean")?.name ?: ""
                markerBgLayout.setBackgroundResource(R.drawable.bd_marker_bg_press)
                markerArrowPressImg.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext, R.mipmap.bd_marker_arrow_press
                    )
                )
            }.run {
                marker.setIcon(BitmapDescriptorFactory.fromView(root))
            }
            val extraInfo = marker.extraInfo
            val tenantBean = extraInfo.getParcelable<TenantBean>("TenantBean")
            // The card changes only when the marker carries a TenantBean.
            if (tenantBean != null) {
                showData(tenantBean)
            }
            lastMarker = marker
            // Returning true marks the click as handled by this listener.
            true
        }
    }


    override fun onClick(v: View?) {
        super.onClick(v)
        // Each branch reads currentTenantBean. The school layout and phone entries silently do
        // nothing when no school is selected.
        when (v) {
            binding.schoolLayout -> {
                currentTenantBean?.apply {
                    val params: HashMap<String, Any> = HashMap()
                    params["id"] = id ?: ""
                    // The detail screen gets the school id, with an empty string when id is null,
                    // and the fixed values 0 for type and clientType.
                    params["type"] = 0
                    params["clientType"] = 0
                    Routes.startActivity(
                        this@NearbySchoolActivity, "/module_home/activity/SchoolDetailActivity", params
                    )
                }
            }
            binding.tvPhoneCall -> {
                currentTenantBean?.apply {
                    val params: HashMap<String, Any> = HashMap()
                    params["tenantName"] = name ?: ""
                    params["tenantId"] = id ?: ""
                    Routes.startActivity(
                        this@NearbySchoolActivity, "/module_home/activity/FindOrgActivity", params
                    )
                }
            }
            binding.tvToMap -> {
                currentTenantBean?.apply {
                    // apply returns the bean itself, so the toast runs only when no school is
                    // selected.
                    navigationDialog(this)
                } ?: ToastUtil.showToast(R.string.select_school)
            }
        }
    }

    private fun getData(latlng: LatLng) {
        LoadDialog.show(this)
        // An Integer.MAX_VALUE page size asks for every record in one page. Distance ordering is
        // what lets the first record stand in as the nearest school.
        viewModel.getRecommendTenantList(
            latitude = latlng.latitude,
            longitude = latlng.longitude,
            order = "distance",
            pageSize = Integer.MAX_VALUE
        ).observe(this, { t ->
            LoadDialog.dismiss(this)
            if (t.code == "0") {
                // The payload is cast without a check to a list of TenantBean records.
                val baseResponseList = t.data as BaseResponseList<TenantBean>
                val list = baseResponseList.records
                // 添加覆盖物
                if (list.isNotEmpty()) {
                    // The nearest school is taken out of the list so the loop draws only the
                    // others in the normal style. It is then added last and drawn pressed.
                    val nearest = list.removeAt(0)
                    for (bean in list) {
                        // distanceToMyLocation is worked out locally from the user's position. A
                        // school without a location falls back to 0.0 for both coordinates.
                        bean.distanceToMyLocation = BdMapManager.getDistance(
                            latlng.latitude,
                            latlng.longitude,
                            bean.location?.latitude ?: 0.0,
                            bean.location?.longitude ?: 0.0
                        )
                        ItemMapMarkerBinding.inflate(layoutInflater).apply {
                            markerTv.text = bean.name ?: ""
                        }.run {
                            // Only markers that addMarker actually returns are kept in markerList.
                            BdMapManager.addMarker(
                                binding.bmapView.map,
                                LatLng(bean.location?.latitude ?: 0.0, bean.location?.longitude ?: 0.0),
                                root,
                                bean
                            )?.let { markerList.add(it) }
                        }
                    }
                    nearest.distanceToMyLocation = BdMapManager.getDistance(
                        latlng.latitude,
                        latlng.longitude,
                        nearest.location?.latitude ?: 0.0,
                        nearest.location?.longitude ?: 0.0
                    )
                    ItemMapMarkerBinding.inflate(layoutInflater).apply {
                        markerTv.text = nearest.name ?: ""
                        markerBgLayout.setBackgroundResource(R.drawable.bd_marker_bg_press)
                        markerArrowPressImg.setImageDrawable(
                            ContextCompat.getDrawable(
                                mContext, R.mipmap.bd_marker_arrow_press
                            )
                        )
                    }.run {
                        (BdMapManager.addMarker(
                            binding.bmapView.map,
                            LatLng(nearest.location?.latitude ?: 0.0, nearest.location?.longitude ?: 0.0),
                            root,
                            nearest
                        ) as Marker?).apply {
                            lastMarker = this
                            lastMarker?.let { markerList.add(it) }
                        }
                    }
                    binding.card.visible()
                    // The nearest school is preselected, so the card's buttons work before any
                    // tap.
                    showData(nearest)

                    //10 公里内的数据
                    val within = list.filter { it.distance <= 10000 }
                    if (within.isEmpty()) {
                        setMapStatus(
                            LatLng(
                                nearest.location?.latitude ?: 0.0,
                                nearest.location?.longitude ?: 0.0
                            ), 7f
                        )
                    } else {
                        // Otherwise only the zoom is set to 13, with no new target, while the 2002
                        // handler has already centred the map on the user.
                        setMapZoom(13f)
                    }
                } else {
                    ToastUtil.showToast(getString(R.string.no_org))
                }


            } else {
                // A non-"0" code shows the server message, or an empty string when there is none.
                ToastUtil.showToast(this, t.msg ?: "")
            }
        })
    }

    private fun showData(tenantBean: TenantBean) {
        currentTenantBean = tenantBean
        binding.titleTv.text = tenantBean.name ?: ""
        // A null student or coach count is shown as 0.
        binding.chapterNumTv.text = getString(
            R.string.student_and_teacher_num,
            tenantBean.studentCount ?: 0,
            tenantBean.coachCount ?: 0
        )
        binding.angleImageView.glide(mContext, tenantBean.logo)
        binding.ratingbarCount.text = getString(
            com.jalnevel.module.common.R.string.score10, DoubleUtil.scoreFormat(tenantBean.avgStars)
        )
        binding.ratingbar.rating = tenantBean.avgStars
        // The distance is divided by 1000 before formatting. For example, a distanceToMyLocation
        // of 2350 becomes 2.35 before DoubleUtil.scoreFormat turns it into text.
        binding.tvLocation.text = getString(
            R.string.school_address,
            tenantBean.address ?: "",
            DoubleUtil.scoreFormat(tenantBean.distanceToMyLocation.toFloat() / 1000)
        )
    }


    private fun navigationDialog(bean: TenantBean) {
        val bottomDialog =
            BottomDialog(mContext, R.layout.navigation_choose_dialog)
        // The dialog is shown before its views are looked up, and the listeners are attached
        // afterwards.
        bottomDialog.show()

        val btn1 = bottomDialog.findViewById<View>(R.id.btn1)
        val btn2 = bottomDialog.findViewById<View>(R.id.btn2)
        val btn3 = bottomDialog.findViewById<View>(R.id.btn3)
        val cancelTv = bottomDialog.findViewById<View>(R.id.cancelTv)

        // Every button closes the dialog first, then passes longitude before latitude to its
        // MapUtil call. A missing location becomes 0.0.
        btn1.setOnClickListener {
            bottomDialog.dismiss()
            MapUtil.startNaviGao(
                mContext,
                bean.location?.longitude ?: 0.0,
                bean.location?.latitude ?: 0.0
            )
        }
        btn2.setOnClickListener {
            bottomDialog.dismiss()
            MapUtil.startNaviBaidu(
                mContext,
                bean.location?.longitude ?: 0.0,
                bean.location?.latitude ?: 0.0
            )
        }
        btn3.setOnClickListener {
            bottomDialog.dismiss()
            MapUtil.startNaviTencent(
                mContext,
                bean.location?.longitude ?: 0.0,
                bean.location?.latitude ?: 0.0
            )
        }
        cancelTv.setOnClickListener { bottomDialog.dismiss() }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>) {
            when (event.code) {
                2002 -> {
                    //定位：回调
                    val bdLocation = event.t as MyLocation
                    val latlng = LatLng(bdLocation.latitude, bdLocation.longitude)//中心点
                    getData(latlng)
                    val mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(MapStatus.Builder().target(latlng).zoom(13f).build())//缩放
                    // 设置地图中心点以及缩放级别
                    binding.bmapView.map.setMapStatus(mapStatusUpdate)
                    // 设置是否显示定位图层
                    binding.bmapView.map.isMyLocationEnabled = true
                    val locData: MyLocationData = MyLocationData.Builder()//定义定位数据
                        .latitude(bdLocation.latitude)
                        .longitude(bdLocation.longitude)
                        .build()
                    // 设置定位数据
                    binding.bmapView.map.setMyLocationData(locData)
                }

            }
        }
    }

    private fun setMapZoom(zoom: Float) {
        // The status holds only a zoom level, so this call is meant to change how close the view
        // is, not where it is centred.
        val mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(MapStatus.Builder().zoom(zoom).build())//缩放
        // 设置缩放级别
        binding.bmapView.map.setMapStatus(mapStatusUpdate)
    }

    private fun setMapStatus(latLng: LatLng, zoom: Float) {
        // Sets the centre and the zoom together as one status update.
        val mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(MapStatus.Builder().target(latLng).zoom(zoom).build())//缩放
        // 设置地图中心点以及缩放级别
        binding.bmapView.map.setMapStatus(mapStatusUpdate)
    }

    override fun onResume() {
        super.onResume()
        //在activity执行onResume时必须调用mMapView.onResume ()
        binding.bmapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        //在activity执行onPause时必须调用mMapView. onPause ()
        binding.bmapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        //在activity执行onDestroy时必须调用mMapView.onDestroy()
        binding.bmapView.onDestroy()
        // LocationManager is released after the map view is destroyed, which ends location updates
        // for this screen.
        locationManager?.release()
    }


}
