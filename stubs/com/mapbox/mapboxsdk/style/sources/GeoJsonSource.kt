// Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), for the JVM/Robolectric build (native renderer): keeps what it is given, draws nothing.
package com.mapbox.mapboxsdk.style.sources

import com.mapbox.geojson.FeatureCollection

class GeoJsonSource @JvmOverloads constructor(id: String, var featureCollection: FeatureCollection? = null) : Source(id) {
    fun setGeoJson(featureCollection: FeatureCollection) {
        this.featureCollection = featureCollection
    }
}
