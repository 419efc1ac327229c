// Stand-in for the Baidu map/location SDK (com.baidu.*), for the JVM/Robolectric build: keeps what it is given, draws nothing.
package com.baidu.mapapi.map

class BaiduMap {
    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    var isMyLocationEnabled = false
    private var status: MapStatus? = null
    private var locationData: MyLocationData? = null
    private val overlays = mutableListOf<Overlay>()
    private var markerClickListener: OnMarkerClickListener? = null

    fun setOnMarkerClickListener(listener: OnMarkerClickListener) {
        markerClickListener = listener
    }

    fun setMapStatus(update: MapStatusUpdate) {
        status = update.mapStatus
    }

    fun setMyLocationData(data: MyLocationData) {
        locationData = data
    }

    fun addOverlay(options: OverlayOptions): Overlay = options.create().also { overlays.add(it) }
}
