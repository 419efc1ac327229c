// Stand-in for the Baidu map/location SDK (com.baidu.*), for the JVM/Robolectric build: keeps what it is given, draws nothing.
package com.baidu.mapapi.map

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val map = BaiduMap()
    private var zoomControlsShown = true

    fun showZoomControls(show: Boolean) {
        zoomControlsShown = show
    }

    fun onCreate(context: Context, savedInstanceState: Bundle?) {}
    fun onResume() {}
    fun onPause() {}
    fun onDestroy() {}
}
