// Stand-in for the Baidu map/location SDK (com.baidu.*), for the JVM/Robolectric build: keeps what it is given, draws nothing.
package com.baidu.mapapi

object SDKInitializer {
    /** The stand-in map SDK is never agreed to, so screens make no map view. */
    @JvmStatic
    fun getAgreePrivacy(): Boolean = false
}
