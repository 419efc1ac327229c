// Stand-in for the Baidu map/location SDK (com.baidu.*), for the JVM/Robolectric build: keeps what it is given, draws nothing.
package com.baidu.mapapi.map

import android.view.View

class BitmapDescriptor(private val view: View)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromView(view: View) = BitmapDescriptor(view)
}
