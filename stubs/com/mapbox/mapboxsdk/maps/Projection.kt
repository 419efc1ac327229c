// Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), for the JVM/Robolectric build (native renderer): keeps what it is given, draws nothing.
package com.mapbox.mapboxsdk.maps

import android.graphics.PointF
import com.mapbox.mapboxsdk.geometry.LatLng

/** Nothing is drawn, so screen points are plain longitude/latitude. */
class Projection {
    fun toScreenLocation(latLng: LatLng) = PointF(latLng.longitude.toFloat(), latLng.latitude.toFloat())
}
