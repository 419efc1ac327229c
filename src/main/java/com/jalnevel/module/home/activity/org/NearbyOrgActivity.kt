/*
 * Shows organizations near the user's position on a Mapbox map, with a detail card for the one
 * currently selected. Once the map reports it has loaded, a location client is started. Its fix
 * arrives as event 2002, which triggers a list request sorted by "distance"; every record becomes
 * a marker, and the first one starts highlighted and fills the card. Tapping a marker moves the
 * highlight and refreshes the card. The fields lastMarker and currentTenantBean hold the
 * highlighted marker and the card's tenant, and the card's buttons open a detail page, a second
 * route, or a navigation chooser.
 */
package com.jalnevel.module.home.activity.org

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.gson.GsonBuilder
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.geometry.LatLng
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.MyLocation
import com.jalnevel.module.common.bean.TenantBean
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.LocationManager
import com.jalnevel.module.common.utils.MapUtil
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.BottomDialog
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.ActivityNearbyOrgBinding
import com.jalnevel.module.home.databinding.ItemMapMarkerBinding
import com.jalnevel.module.home.utils.MapboxManager
import com.jalnevel.module.home.viewmodel.OrgViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.BitmapUtils
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.network.bean.BaseResponseList
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import com.jalnevel.module.common.R as CommonR

/**
 * Description:    附近学校列表
 */
class NearbyOrgActivity : BaseBindingActivity<ActivityNearbyOrgBinding>() {
    /**
     * Tenant whose marker is currently drawn in the pressed style; a later tap uses it to redraw
     * that marker in the normal style.
     */
    private var lastMarker: TenantBean? = null
    /**
     * Tenant shown in the card, set only by showData; while it is null the card buttons either do
     * nothing or show a toast.
     */
    private var currentTenantBean: TenantBean? = null
    private val viewModel: OrgViewModel by lazy { ViewModelProvider(this)[OrgViewModel::class.java] }
    private lateinit var mMapControl: MapboxManager
    /**
     * Created only after the map finishes loading, so it stays null until then and the release
     * calls before that point do nothing.
     */
    private var locationManager: LocationManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The MapView must get every lifecycle callback; the remaining ones are forwarded in
        // onStart, onResume, onPause, onStop and onDestroy below.
        binding.mapView.onCreate(savedInstanceState)
        init(R.string.nearby_school)
        mMapControl = MapboxManager()
        mMapControl.init(this, binding.mapView)
        // Location is requested only after the map reports load complete, so the fix that adds
        // markers and zooms arrives once the map is ready.
        mMapControl.setOnLoadCompleteListener(object : MapboxManager.OnLoadCompleteListener {
            override fun onComplete() {
                locationManager = LocationManager()
                locationManager?.initClient(mContext)
                locationManager?.start()
            }
        })
        mMapControl.setOnMarkerClickListener(object : MapboxManager.OnMarkerClickListener {
            override fun onMarkerClick(markerId: String?) {
                // The callback string is parsed as JSON into a TenantBean; a parse or drawing
                // failure is caught below, only printed, and the highlight is left unchanged.
                try {
                    val lastTenantBean = lastMarker
                    val asRunType: TenantBean? =
                        markerId?.let {
                            GsonBuilder().create().fromJson(markerId, TenantBean::class.java)
                        }
                    // The previous marker is redrawn in the normal style only when a different
                    // tenant was tapped; tapping the highlighted marker again skips this step, so
                    // it stays pressed.
                    if (lastTenantBean != null && lastTenantBean.id != asRunType?.id) {
                        val binding = ItemMapMarkerBinding.inflate(layoutInflater)
                        binding.markerTv.text = lastTenantBean?.name ?: ""
                        binding.markerBgLayout.setBackgroundResource(R.drawable.bd_marker_bg)
                        binding.markerArrowPressImg.setImageDrawable(
                            ContextCompat.getDrawable(
                                mContext,
                                R.mipmap.bd_marker_arrow
                            )
                        )
                        val bitmap = BitmapUtils.convertViewToBitmap(binding.root)
                        mMapControl.updateMarker(lastTenantBean?.id ?: "", bitmap)
                    }
                    // Each marker image is made by inflating the item layout, setting its text and
                    // background, and rendering it to a bitmap that replaces the image under that
                    // id.
                    val binding = ItemMapMarkerBinding.inflate(layoutInflater)
                    binding.markerTv.text = asRunType?.name ?: ""
                    binding.markerBgLayout.setBackgroundResource(R.drawable.bd_marker_bg_press)
                    binding.markerArrowPressImg.setImageDrawable(
                        ContextCompat.getDrawable(
                            mContext,
                            R.mipmap.bd_marker_arrow_press
                        )
                    )
                    val bitmap = BitmapUtils.convertViewToBitmap(binding.root)
                    mMapControl.updateMarker(asRunType?.id ?: "", bitmap)
                    asRunType?.let {
                        showData(it)
                    }
                    // Updated after both redraws so the next tap knows which marker to restore; a
                    // null markerId leaves this null.
                    lastMarker = asRunType
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * The card stays hidden until the first result list is shown.
     */
    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        binding.card.gone()
    }

    override fun initListener() {
        super.initListener()
        binding.tvPhoneCall.setOnClickListener(this)
        binding.tvToMap.setOnClickListener(this)
        binding.schoolLayout.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.schoolLayout -> {
                currentTenantBean?.let {
                    // Both ids fall back to an empty string when the tenant has none; type and
                    // clientType are both passed as 0.
                    Routes.startActivity(this, "/module_home/activity/OrgDetailActivity", hashMapOf("id" to (it.id ?: ""), "type" to 0, "clientType" to 0))
                }
            }
            binding.tvPhoneCall -> {
                currentTenantBean?.let {
                    Routes.startActivity(this, "/module_home/activity/FindOrgActivity", hashMapOf("tenantName" to (it.name ?: ""), "tenantId" to (it.id ?: ""), "sourceType" to 1))
                }
            }
            binding.tvToMap -> {
                if (currentTenantBean != null) {
                    navigationDialog(currentTenantBean!!)
                } else {
                    ToastUtil.showToast(R.string.select_school)
                }
            }
        }
    }

    //获取数据
    private fun getData(latlng: LatLng) {
        LoadDialog.show(this)
        val type = null
        viewModel.getRecommendTenantList(null,
            null,
            latlng.latitude,
            latlng.longitude,
            null,
            type,
            "distance",
            false,
            0,
            Int.MAX_VALUE)
            .observe(this) {
                // The loading dialog is dismissed on every emission, before the response code is
                // checked.
                LoadDialog.dismiss(this)
                // Only code "0" counts as success; any other code shows the server message
                // instead.
                if (it.code == "0") {
                    val listData = (it.data as BaseResponseList<TenantBean>).records

                    if (!listData.isNullOrEmpty()) {

                        // The first record is taken out of the list and added last, in the pressed
                        // style. For records A, B and C, markers B and C are plain, A is pressed,
                        // and the card shows A.
                        val marker = listData[0]
                        listData.removeAt(0)
                        // Each record's distance to the user is computed locally and stored on the
                        // bean, so showData can print it later.
                        listData.forEach { bean ->
                            bean.distanceToMyLocation = MapboxManager.getDistance(latlng.latitude,
                                latlng.longitude,
                                bean.location?.latitude ?: 0.0,
                                bean.location?.longitude ?: 0.0)

                            val binding = ItemMapMarkerBinding.inflate(layoutInflater)
                            binding.markerTv.text = bean.name ?: ""
                            val bitmap = BitmapUtils.convertViewToBitmap(binding.root)
                            // A record with no location falls back to coordinates 0.0, 0.0.
                            mMapControl.addMarkerV2(bean.id ?: "", Point.fromLngLat(bean.location?.longitude ?: 0.0, bean.location?.latitude ?: 0.0), bitmap, extraInfo = bean)
                        }

                        //添加第一个标点
                        marker.distanceToMyLocation = MapboxManager.getDistance(latlng.latitude,
                            latlng.longitude,
                            marker.location?.latitude ?: 0.0,
                            marker.location?.longitude ?: 0.0)

                        val binding = ItemMapMarkerBinding.inflate(layoutInflater)
                        binding.markerTv.text = marker.name ?: ""
                        binding.markerBgLayout.setBackgroundResource(R.drawable.bd_marker_bg_press)
                        binding.markerArrowPressImg.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.bd_marker_arrow_press))
                        val bitmap = BitmapUtils.convertViewToBitmap(binding.root)
                        mMapControl.addMarkerV2(marker.id ?: "", Point.fromLngLat(marker.location?.longitude ?: 0.0, marker.location?.latitude ?: 0.0), bitmap, extraInfo = marker)
                        // Marks the first record as the highlighted one, so the first tap on
                        // another marker restores it to the normal style.
                        lastMarker = marker
                        this@NearbyOrgActivity.binding.card.visible()
                        showData(marker)


                        //计算出10km内所有点
                        val findData = listData.filter { bean ->
                            bean.distance <= 10 * 1000
                        }
                        // If no other record is within the limit, the map zooms to level 13
                        // centered on the first record; otherwise zoom 13 is applied without
                        // passing a new center.
                        if (findData.isEmpty()) {
                            mMapControl.zoomMap(13.0,
                                LatLng(marker.location?.latitude ?: 0.0, marker.location?.longitude ?: 0.0))
                        } else {
                            mMapControl.zoomMap(13.0)
                        }

                    } else {
                        // An empty or null record list only shows a toast; markers and the card
                        // are left unchanged.
                        ToastUtil.showToast(getString(R.string.no_org))
                    }
                } else {
                    ToastUtil.showToast(this, it.msg ?: "")
                }
            }
    }

    /**
     * Fills the card from one tenant and makes it the target of the card's buttons; a missing
     * count shows 0 and missing text shows an empty string.
     */
    private fun showData(tenantBean: TenantBean) {
        currentTenantBean = tenantBean
        binding.titleTv.text = tenantBean.name ?: ""
        binding.chapterNumTv.text =
            getString(R.string.student_and_teacher_num, tenantBean.studentCount ?: 0, tenantBean.coachCount ?: 0)
        binding.angleImageView.glide(mContext, R.mipmap.join_org_default_img, tenantBean.contentCover)
        binding.ratingbarCount.text = DoubleUtil.scoreFormat(tenantBean.avgStars)
        binding.ratingbar.rating = tenantBean.avgStars
        // The distance is divided by 1000 before formatting, so a stored 2500 is shown through
        // scoreFormat as 2.5.
        binding.tvLocation.text = getString(R.string.school_address, tenantBean.address ?: "", DoubleUtil.scoreFormat(tenantBean.distanceToMyLocation.toFloat() / 1000))
    }

    /**
     * 地图导航选择
     */
    private fun navigationDialog(bean: TenantBean) {
        // Bottom sheet with three navigation choices and a cancel button.
        val dialog1 = BottomDialog(mContext, CommonR.layout.navigation_choose_dialog)
        dialog1.show()
        val btn1 = dialog1.findViewById<View>(CommonR.id.btn1)
        val btn2 = dialog1.findViewById<View>(CommonR.id.btn2)
        val btn3 = dialog1.findViewById<View>(CommonR.id.btn3)
        val cancelTv = dialog1.findViewById<View>(CommonR.id.cancelTv)

        // Each choice dismisses the dialog before launching navigation with longitude first, then
        // latitude, each defaulting to 0.0.
        btn1.setOnClickListener {
            dialog1.dismiss()
            MapUtil.startNaviGao(mContext, bean.location?.longitude ?: 0.0, bean.location?.latitude ?: 0.0)
        }
        btn2.setOnClickListener {
            dialog1.dismiss()
            MapUtil.startNaviBaidu(mContext, bean.location?.longitude ?: 0.0, bean.location?.latitude ?: 0.0)
        }
        btn3.setOnClickListener {
            dialog1.dismiss()
            MapUtil.startNaviTencent(mContext, bean.location?.longitude ?: 0.0, bean.location?.latitude ?: 0.0)
        }
        cancelTv.setOnClickListener { dialog1.dismiss() }
    }

    /**
     * EventBus监听事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(JSONException::class)
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        when (event) {
            is IMessageEvent<*> -> {
                when (event.code) {
                    // Event 2002 carries a MyLocation fix, which starts the list request for that
                    // position.
                    2002 -> {
                        val location = event.t as MyLocation
                        val lng = LatLng(location.latitude,
                            location.longitude)
                        getData(lng)
                        //定位
                        mMapControl.zoomMap(13.0, lng)
                        // The location manager is released right after handling this fix;
                        // onDestroy releases it again.
                        locationManager?.release()
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    /**
     * The map view and MapboxManager are destroyed before the location manager is released.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
        mMapControl.onDestroy()
        locationManager?.release()
    }
}
