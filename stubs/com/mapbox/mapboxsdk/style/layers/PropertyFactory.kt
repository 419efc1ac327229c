// Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), for the JVM/Robolectric build (native renderer): keeps what it is given, draws nothing.
package com.mapbox.mapboxsdk.style.layers

object PropertyFactory {
    @JvmStatic fun backgroundColor(value: Int) = PropertyValue("background-color", value)
    @JvmStatic fun lineCap(value: String) = PropertyValue("line-cap", value)
    @JvmStatic fun lineJoin(value: String) = PropertyValue("line-join", value)
    @JvmStatic fun lineWidth(value: Float) = PropertyValue("line-width", value)
    @JvmStatic fun lineColor(value: Int) = PropertyValue("line-color", value)
    @JvmStatic fun lineOpacity(value: Float) = PropertyValue("line-opacity", value)
    @JvmStatic fun iconImage(value: String) = PropertyValue("icon-image", value)
    @JvmStatic fun iconRotate(value: Float) = PropertyValue("icon-rotate", value)
    @JvmStatic fun iconAnchor(value: String) = PropertyValue("icon-anchor", value)
    @JvmStatic fun iconAllowOverlap(value: Boolean) = PropertyValue("icon-allow-overlap", value)
    @JvmStatic fun textAllowOverlap(value: Boolean) = PropertyValue("text-allow-overlap", value)
}
