// Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), for the JVM/Robolectric build (native renderer): keeps what it is given, draws nothing.
package com.mapbox.mapboxsdk.annotations

import com.mapbox.mapboxsdk.maps.MapboxMap

class MarkerViewManager internal constructor() {
    var onMarkerViewClickListener: MapboxMap.OnMarkerViewClickListener? = null
        private set

    fun setOnMarkerViewClickListener(listener: MapboxMap.OnMarkerViewClickListener?) {
        onMarkerViewClickListener = listener
    }
}
