/*
 * Shows one class's position on a Mapbox map. The ClassEntity arrives as the "data" intent extra.
 * onCreate starts the map view and then runs init, which sets the title and builds the map
 * controller. When the MAP_LOADED event arrives, a marker is placed and the map zooms in. Each
 * lifecycle callback is forwarded to the map view.
 */
package com.jalnevel.module.fly.activity

import android.os.Bundle
import com.mapbox.mapboxsdk.geometry.LatLng
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.base.BaseMapActivity
import com.jalnevel.module.fly.databinding.ActivityClassLocationBinding
import com.jalnevel.module.fly.map.MapBoxControl

class ClassLocationActivity : BaseMapActivity<ActivityClassLocationBinding>() {

    private val mData: ClassEntity by lazy {
        // Read on first access in onCreate; a missing extra throws here.
        intent.getParcelableExtra("data")!!
    }
    private lateinit var mMapControl: MapBoxControl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view must receive onCreate before init hands it to the controller.
        binding.mapview.onCreate(savedInstanceState)
        init(mData.name, true, true)
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Must be set here, before any MAP_LOADED event, because the handler uses this lateinit
        // field.
        mMapControl = MapBoxControl()
        mMapControl.init(this, binding.mapview)
    }

    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is EventMsg<*>) {
            when (event.type) {
                // refresh of the class data: show the class location
                EventMsg.MAP_LOADED -> {
                    // A class without a position throws at this point.
                    val loc = LatLng(mData.position!!.latitude, mData.position!!.longitude)
                    mMapControl.addMarker(R.mipmap.icon_locate2, loc)
                    mMapControl.zoomMap(14.0, loc)
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
        binding.mapview.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapview.onPause()
    }

    override fun onStart() {
        super.onStart()
        binding.mapview.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.mapview.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapview.onDestroy()
        // The controller is released after the map view it was given.
        mMapControl.onDestroy()
    }
}
