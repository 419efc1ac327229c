/*
 * Lets the user pick an address by panning a Mapbox map, then returns the chosen map centre and
 * its resolved address text to the caller. An optional starting latitude and longitude come in
 * through the intent. Once the map has loaded, it zooms to that point and starts a one-shot
 * location request. The device fix arrives later through onMessageEvent, which marks it on the
 * map. Each time the map centre moves, it is reverse-geocoded through the view model into the
 * address label that the confirm button sends back.
 */
package com.jalnevel.module.home.activity.org

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.mapbox.mapboxsdk.geometry.LatLng
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.MyLocation
import com.jalnevel.module.common.ktx.statusDefaultHeight
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.LocationManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.ActivityJoinOrgAddressSelectBinding
import com.jalnevel.module.home.utils.MapboxManager
import com.jalnevel.module.home.viewmodel.JoinOrgAddressSelectViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class JoinOrgAddressSelectActivity :
    BaseBindingActivity<ActivityJoinOrgAddressSelectBinding>(false) {
    private val viewModel by viewModels<JoinOrgAddressSelectViewModel>()
    private lateinit var mMapControl: MapboxManager
    private lateinit var locationManager: LocationManager
    /**
     * A value of 0.0 means no starting point was given. For example, an intent with no extras
     * leaves both at 0.0, so neither zoom to the passed point runs.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    private var mAddress: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Mapbox MapView needs each lifecycle callback forwarded, so onCreate, onStart, onResume,
        // onPause, onStop and onDestroy all pass through to it.
        binding.mapView.onCreate(savedInstanceState)
        init(R.string.org_address, isFullStatus = true)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        latitude = intent?.getDoubleExtra("latitude", 0.0) ?: 0.0
        longitude = intent?.getDoubleExtra("longitude", 0.0) ?: 0.0
        mAddress = intent?.getStringExtra("mAddress")
        binding.statusView.statusDefaultHeight()
        mMapControl = MapboxManager()
        mMapControl.init(this, binding.mapView)
        mMapControl.setOnLoadCompleteListener(object :MapboxManager.OnLoadCompleteListener {
            override fun onComplete() {
                // If either coordinate is exactly 0.0, the point counts as absent, even if the
                // other coordinate is valid.
                if (latitude != 0.0 && longitude != 0.0) {
                    mMapControl.zoomMap(
                        13.0,
                        LatLng(
                            latitude,
                            longitude
                        )
                    )
                }
                // locationManager is first assigned here, after the map loads. onDestroy therefore
                // checks isInitialized before releasing it.
                locationManager = LocationManager()
                locationManager.initClient(mContext)
                locationManager.start()
            }

        })
        mMapControl.setMapCenterListener(object :MapboxManager.MapCenterListener{
            override fun onCenter(point: LatLng) {
                // Keeps the latest centre so that confirm returns the point the shown address was
                // resolved for.
                mPoint = point
                viewModel.getAddress(point.latitude, point.longitude)
                    .observe(this@JoinOrgAddressSelectActivity) { t ->
                        if (t.code == "0") {
                            val mAddress = t.data?.formatted_address
                            binding.itemLayout.visibleOrGone(!mAddress.isNullOrEmpty())
                            binding.addrTv.text = mAddress ?: ""
                        } else {
                            ToastUtil.showToast(t.msg)
                        }
                    }
            }
        })
    }

    override fun initListener() {
        super.initListener()
        binding.cancelTv.setOnClickListener(this)
        binding.currentTv.setOnClickListener(this)
        binding.confirmTv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v === binding.cancelTv) {
            finish()
        } else if (v === binding.currentTv) {
            // Recentres on the last device fix. latLng stays null until a 2002 location event has
            // arrived.
            mMapControl.zoomMap(null, latLng, 0.0)
        } else if (v === binding.confirmTv) {
            val data = Intent()
            data.putExtra("mPoint", mPoint)
            // The returned address is the label text, trimmed, so it is empty if no address has
            // been resolved yet.
            data.putExtra("address", binding.addrTv.text.toString().trim())
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    private var latLng: LatLng? = null
    private var mPoint: LatLng? = null
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>) {
            // location result
            if (event.code == 2002) {
                // A null location falls back to LatLng(0.0, 0.0).
                val lb = event.t as MyLocation?
                latLng = LatLng(lb?.latitude ?: 0.0, lb?.longitude ?: 0.0)
                mMapControl.addMarker(
                    com.jalnevel.module.common.R.mipmap.icon_current_loc_img,
                    latLng
                )
                // The zoom refresh runs 500 ms later in lifecycleScope, so it is cancelled if the
                // activity is destroyed first.
                lifecycleScope.launch {
                    delay(500)
                    mMapControl.refreshMapZoom()// 初始化缩放
                }
                // A point passed in the intent takes priority over the device fix. With both at
                // 0.0, the map zooms to the fix at level 13.
                if (latitude != 0.0 && longitude != 0.0) {
                    mMapControl.zoomMap(
                        13.0,
                        LatLng(
                            latitude,
                            longitude
                        )
                    )
                } else {
                    mMapControl.zoomMap(13.0, latLng)
                }
                // The location client is released after the first fix, so only one location is
                // used per screen.
                locationManager.release()
            }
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

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
        mMapControl.onDestroy()
        if (::locationManager.isInitialized) locationManager.release()
    }
}
