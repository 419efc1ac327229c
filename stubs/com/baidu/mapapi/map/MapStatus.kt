// Stand-in for the Baidu map/location SDK (com.baidu.*), for the JVM/Robolectric build: keeps what it is given, draws nothing.
package com.baidu.mapapi.map

import com.baidu.mapapi.model.LatLng

class MapStatus(private val target: LatLng?, private val zoom: Float) {
    class Builder {
        private var target: LatLng? = null
        private var zoom = 0f
        fun target(point: LatLng?) = apply { target = point }
        fun zoom(level: Float) = apply { zoom = level }
        fun build() = MapStatus(target, zoom)
    }
}

class MapStatusUpdate(internal val mapStatus: MapStatus)

object MapStatusUpdateFactory {
    @JvmStatic
    fun newMapStatus(status: MapStatus) = MapStatusUpdate(status)
}
