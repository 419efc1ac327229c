// Stand-in for the Baidu map/location SDK (com.baidu.*), for the JVM/Robolectric build: keeps what it is given, draws nothing.
package com.baidu.mapapi.map

class MyLocationData(private val latitude: Double, private val longitude: Double) {
    class Builder {
        private var latitude = 0.0
        private var longitude = 0.0
        fun latitude(value: Double) = apply { latitude = value }
        fun longitude(value: Double) = apply { longitude = value }
        fun build() = MyLocationData(latitude, longitude)
    }
}
