/*
 * Once the map has loaded, draws a marker labeled with the organization's name at its location and
 * centers the map there at zoom 13. A missing location falls back to latitude and longitude 0.0,
 * and a missing name gives an empty label.
 */
package com.jalnevel.module.home.activity.org

import androidx.lifecycle.lifecycleScope
import com.mapbox.mapboxsdk.geometry.LatLng
import com.jalnevel.module.home.bean.MyOrgDetailsBean
import com.jalnevel.module.home.databinding.HireMapMarkerBinding
import com.jalnevel.module.home.utils.MapboxManager
import com.jalnevel.module.network.bean.HttpResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MyOrgDetailsLoadCompleteListener(
    private val activity: MyOrgDetailsActivity,
    private val result: HttpResult<MyOrgDetailsBean>,
) : MapboxManager.OnLoadCompleteListener {

    override fun onComplete() {
        val binding = HireMapMarkerBinding.inflate(activity.layoutInflater)
        binding.markerTv.text = result.data?.name ?: ""
        val latitude = result.data?.location?.latitude ?: 0.0
        val longitude = result.data?.location?.longitude ?: 0.0
        val latLng = LatLng(latitude, longitude)
        activity.mMapControl.addMarker(binding.root, latLng, null, anchorV = 1.0f)
        activity.mMapControl.zoomMap(13.00, latLng, 0.0)
        // The zoom is refreshed again after 500 ms in the activity's lifecycle scope, so this step
        // is cancelled if the activity is destroyed first.
        activity.lifecycleScope.launch {
            delay(500)
            activity.mMapControl.refreshMapZoom()
        }
    }
}
