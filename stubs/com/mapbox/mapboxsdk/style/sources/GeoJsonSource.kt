// Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), for the JVM/Robolectric build (native renderer): keeps what it is given, draws nothing.
package com.mapbox.mapboxsdk.style.sources

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Geometry

class GeoJsonSource @JvmOverloads constructor(id: String, var featureCollection: FeatureCollection? = null) : Source(id) {
    constructor(id: String, feature: Feature) : this(id, FeatureCollection.fromFeature(feature))
    constructor(id: String, geometry: Geometry) : this(id, FeatureCollection.fromFeature(Feature.fromGeometry(geometry)))

    fun setGeoJson(featureCollection: FeatureCollection) {
        this.featureCollection = featureCollection
    }

    fun setGeoJson(feature: Feature) = setGeoJson(FeatureCollection.fromFeature(feature))
    fun setGeoJson(geometry: Geometry) = setGeoJson(Feature.fromGeometry(geometry))
}
