// Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), for the JVM/Robolectric build (native renderer): keeps what it is given, draws nothing.
package com.mapbox.mapboxsdk.annotations

import com.mapbox.mapboxsdk.geometry.LatLng

class MarkerOptions {
    internal val marker = Marker()
    fun position(position: LatLng) = apply { marker.position = position }
    fun icon(icon: Icon) = apply { marker.icon = icon }
    fun title(title: String) = apply { marker.title = title }
    fun snippet(snippet: String) = apply { marker.snippet = snippet }
}
