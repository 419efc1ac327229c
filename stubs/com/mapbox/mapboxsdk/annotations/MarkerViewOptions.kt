// Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), for the JVM/Robolectric build (native renderer): keeps what it is given, draws nothing.
package com.mapbox.mapboxsdk.annotations

import com.mapbox.mapboxsdk.geometry.LatLng

class MarkerViewOptions {
    internal val marker = MarkerView()
    fun position(position: LatLng) = apply { marker.position = position }
    fun icon(icon: Icon) = apply { marker.icon = icon }
    fun snippet(snippet: String) = apply { marker.snippet = snippet }
    fun title(title: String) = apply { marker.title = title }
    fun flat(flat: Boolean) = apply { marker.flat = flat }
    fun anchor(u: Float, v: Float) = apply { marker.anchorU = u; marker.anchorV = v }
}
