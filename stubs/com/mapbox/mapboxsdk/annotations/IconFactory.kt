// Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), for the JVM/Robolectric build (native renderer): keeps what it is given, draws nothing.
package com.mapbox.mapboxsdk.annotations

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

class IconFactory private constructor(private val context: Context) {
    fun fromBitmap(bitmap: Bitmap) = Icon(bitmap)

    fun fromResource(resourceId: Int): Icon =
        Icon(BitmapFactory.decodeResource(context.resources, resourceId) ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = IconFactory(context.applicationContext)
    }
}
