// Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), for the JVM/Robolectric build (native renderer): keeps what it is given, draws nothing.
package com.mapbox.mapboxsdk.maps

import android.graphics.Bitmap
import android.graphics.PointF
import android.view.View
import com.mapbox.geojson.Feature
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.annotations.MarkerView
import com.mapbox.mapboxsdk.annotations.MarkerViewManager
import com.mapbox.mapboxsdk.annotations.MarkerViewOptions
import com.mapbox.mapboxsdk.annotations.PolylineOptions
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdate
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.sources.Source

class MapboxMap internal constructor() {
    val uiSettings = UiSettings()
    val projection = Projection()
    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 0.0, 0.0)
        private set
    var styleUrl: String? = null
        private set
    val layers = ArrayList<Layer>()
    val markers = ArrayList<Marker>()
    private val sources = LinkedHashMap<String, Source>()
    private val images = HashMap<String, Bitmap>()
    private var cameraIdleListener: OnCameraIdleListener? = null
    private val mapClickListeners = ArrayList<OnMapClickListener>()

    fun setStyle(url: String) { styleUrl = url }
    fun setOnCameraIdleListener(listener: OnCameraIdleListener) { cameraIdleListener = listener }
    fun addOnMapClickListener(listener: OnMapClickListener) { mapClickListeners.add(listener) }

    /** Moves at once (nothing to animate), then reports the camera idle as the real map does. */
    fun moveCamera(update: CameraUpdate) {
        val p = update.position
        val target = (p.target ?: cameraPosition.target)?.let {
            if (update.scrollX == 0f && update.scrollY == 0f) it
            else LatLng(it.latitude - update.scrollY, it.longitude + update.scrollX)
        }
        cameraPosition = CameraPosition(target, p.zoom ?: cameraPosition.zoom, p.bearing ?: cameraPosition.bearing)
        cameraIdleListener?.onCameraIdle()
    }

    fun addSource(source: Source) { sources[source.id] = source }
    fun getSource(id: String): Source? = sources[id]
    fun addLayer(layer: Layer) { layers.add(layer) }
    fun getLayer(id: String): Layer? = layers.firstOrNull { it.id == id }
    fun addImage(name: String, bitmap: Bitmap) { images[name] = bitmap }
    fun removeImage(name: String) { images.remove(name) }

    /** Nothing is rendered, so no feature is ever hit. */
    fun queryRenderedFeatures(point: PointF, vararg layerIds: String): List<Feature> = emptyList()

    fun addMarker(options: MarkerViewOptions): MarkerView = options.marker.also { markers.add(it) }
    fun addMarker(options: MarkerOptions): Marker = options.marker.also { markers.add(it) }
    val polylines = ArrayList<PolylineOptions>()
    fun addPolyline(options: PolylineOptions) { polylines.add(options) }
    val markerViewManager = MarkerViewManager()
    fun removeLayer(id: String) { layers.removeAll { it.id == id } }
    fun removeSource(id: String) { sources.remove(id) }
    fun setCameraPosition(position: CameraPosition) = moveCamera(CameraUpdate(position))
    fun removeMarker(marker: Marker) { markers.remove(marker) }
    /**
     * Only markers are removed here, whereas the real clear() drops every annotation, so polylines
     * added through addPolyline stay in the list.
     */
    fun clear() { markers.clear() }

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    /** Nothing is rendered: the snapshot is an empty bitmap of the map's nominal size. */
    fun snapshot(callback: SnapshotReadyCallback) {
        // The snapshot here is always 1 by 1 pixel, whatever the view's size, while the real map
        // delivers a picture of the rendered view.
        callback.onSnapshotReady(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
    }

    fun interface SnapshotReadyCallback {
        fun onSnapshotReady(snapshot: Bitmap)
    }

    fun interface OnMarkerViewClickListener {
        fun onMarkerClick(marker: Marker, view: View, adapter: MarkerViewAdapter): Boolean
    }

    open class MarkerViewAdapter

    fun interface OnMapClickListener {
        fun onMapClick(point: LatLng)
    }
}
