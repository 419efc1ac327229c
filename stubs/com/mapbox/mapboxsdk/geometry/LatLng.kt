// Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), for the JVM/Robolectric build (native renderer): keeps what it is given, draws nothing.
package com.mapbox.mapboxsdk.geometry

import android.os.Parcel
import android.os.Parcelable

data class LatLng @JvmOverloads constructor(val latitude: Double, val longitude: Double, val altitude: Double = 0.0) : Parcelable {
    /** Great-circle distance in metres, on the sphere the SDK uses (radius 6378137 m). */
    fun distanceTo(other: LatLng): Double {
        if (latitude == other.latitude && longitude == other.longitude) return 0.0
        val a1 = Math.toRadians(latitude)
        val a2 = Math.toRadians(longitude)
        val b1 = Math.toRadians(other.latitude)
        val b2 = Math.toRadians(other.longitude)
        val t1 = Math.cos(a1) * Math.cos(a2) * Math.cos(b1) * Math.cos(b2)
        val t2 = Math.cos(a1) * Math.sin(a2) * Math.cos(b1) * Math.sin(b2)
        val t3 = Math.sin(a1) * Math.sin(b1)
        return 6378137.0 * Math.acos(t1 + t2 + t3)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeDouble(altitude)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LatLng> {
        override fun createFromParcel(parcel: Parcel) = LatLng(parcel.readDouble(), parcel.readDouble(), parcel.readDouble())
        override fun newArray(size: Int) = arrayOfNulls<LatLng>(size)
    }
}
