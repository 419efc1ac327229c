// Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), for the JVM/Robolectric build (native renderer): keeps what it is given, draws nothing.
package com.mapbox.mapboxsdk

import android.content.Context

class Mapbox private constructor(val accessToken: String) {
    companion object {
        private var instance: Mapbox? = null

        @JvmStatic
        fun getInstance(context: Context, accessToken: String): Mapbox =
            Mapbox(accessToken).also { instance = it }
    }
}
