// Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), for the JVM/Robolectric build (native renderer): keeps what it is given, draws nothing.
package com.mapbox.mapboxsdk.camera

class CameraUpdate internal constructor(val position: CameraPosition, val scrollX: Float = 0f, val scrollY: Float = 0f)
