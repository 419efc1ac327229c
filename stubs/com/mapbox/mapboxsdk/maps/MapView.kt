// Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), for the JVM/Robolectric build (native renderer): keeps what it is given, draws nothing.
package com.mapbox.mapboxsdk.maps

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val map = MapboxMap()
    private var destroyed = false

    /** Like the real map, the callback comes later on the main thread, never inside this call. */
    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { if (!destroyed) callback.onMapReady(map) }
    }

    fun onCreate(savedInstanceState: Bundle?) {}
    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onStop() {}
    fun onDestroy() {
        destroyed = true
    }
    fun onLowMemory() {}
    fun onSaveInstanceState(outState: Bundle) {}

    private val mapChangedListeners = ArrayList<OnMapChangedListener>()
    fun addOnMapChangedListener(listener: OnMapChangedListener) { mapChangedListeners.add(listener) }

    companion object {
        const val DID_FAIL_LOADING_MAP = 7
        const val DID_FINISH_LOADING_MAP = 6
        const val REGION_DID_CHANGE = 3
    }

    fun interface OnMapChangedListener {
        fun onMapChanged(change: Int)
    }
}
