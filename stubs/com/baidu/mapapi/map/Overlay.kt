// Stand-in for the Baidu map/location SDK (com.baidu.*), for the JVM/Robolectric build: keeps what it is given, draws nothing.
package com.baidu.mapapi.map

import android.os.Bundle
import com.baidu.mapapi.model.LatLng

open class Overlay

abstract class OverlayOptions {
    internal abstract fun create(): Overlay
}

class Marker(private val position: LatLng?, private var icon: BitmapDescriptor?, val extraInfo: Bundle) : Overlay() {

    fun setIcon(descriptor: BitmapDescriptor) {
        icon = descriptor
    }
}

class MarkerOptions : OverlayOptions() {
    private var position: LatLng? = null
    private var icon: BitmapDescriptor? = null
    private var extraInfo = Bundle()

    fun position(point: LatLng) = apply { position = point }
    /**
     * The draggable and anchor values are dropped here, while the Baidu SDK keeps them on the
     * marker.
     */
    fun draggable(draggable: Boolean) = this
    fun anchor(anchorX: Float, anchorY: Float) = this
    fun icon(descriptor: BitmapDescriptor) = apply { icon = descriptor }
    fun extraInfo(info: Bundle) = apply { extraInfo = info }

    override fun create() = Marker(position, icon, extraInfo)
}
