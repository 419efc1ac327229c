// Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), for the JVM/Robolectric build (native renderer): keeps what it is given, draws nothing.
package com.mapbox.mapboxsdk.camera

import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds

object CameraUpdateFactory {
    @JvmStatic
    fun newCameraPosition(position: CameraPosition) = CameraUpdate(position)

    /** Centres on the box; the padding (pixels) only matters to a renderer. */
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate(CameraPosition(bounds.center, null, null))

    @JvmStatic
    fun newLatLng(latLng: LatLng) = CameraUpdate(CameraPosition(latLng, null, null))

    /** Moves by screen pixels; with nothing drawn a pixel is taken as one degree of the stand-in projection. */
    @JvmStatic
    fun scrollBy(x: Float, y: Float) = CameraUpdate(CameraPosition(null, null, null), x, y)
}
