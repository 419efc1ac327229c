// Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), for the JVM/Robolectric build (native renderer): keeps what it is given, draws nothing.
package com.mapbox.mapboxsdk.maps

import android.graphics.drawable.Drawable

class UiSettings {
    var isRotateGesturesEnabled = true
    var isTiltGesturesEnabled = true
    var isLogoEnabled = true
    var isAttributionEnabled = true
    var compassGravity = 0
    private var compassEnabled = true
    private var compassFadeFacingNorth = true
    private var compassImage: Drawable? = null
    private var compassMargins = IntArray(4)

    fun setCompassEnabled(enabled: Boolean) { compassEnabled = enabled }
    fun setCompassFadeFacingNorth(fade: Boolean) { compassFadeFacingNorth = fade }
    fun setCompassImage(image: Drawable) { compassImage = image }
    fun setCompassMargins(left: Int, top: Int, right: Int, bottom: Int) {
        compassMargins = intArrayOf(left, top, right, bottom)
    }
}
