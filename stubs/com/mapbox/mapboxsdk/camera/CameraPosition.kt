// Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), for the JVM/Robolectric build (native renderer): keeps what it is given, draws nothing.
package com.mapbox.mapboxsdk.camera

import com.mapbox.mapboxsdk.geometry.LatLng

/** A null field means "keep the map's current value" when moved to. */
class CameraPosition(@JvmField val target: LatLng?, @JvmField val zoom: Double?, @JvmField val bearing: Double?) {
    class Builder {
        private var target: LatLng? = null
        private var zoom: Double? = null
        private var bearing: Double? = null
        fun target(target: LatLng) = apply { this.target = target }
        fun zoom(zoom: Double) = apply { this.zoom = zoom }
        fun bearing(bearing: Double) = apply { this.bearing = bearing }
        fun build() = CameraPosition(target, zoom, bearing)
    }
}
