/*
 * Describes a drone's fence: boundary points, height and speed limits, optional size values and an
 * open status. It passes part of this through a Parcel. The Parcel constructor reads the points,
 * height limit, multiplier, status, field id and drone id in the order writeToParcel writes them.
 * Fields outside that list keep their defaults after unparceling.
 */
package com.jalnevel.module.fly.bean

import android.os.Parcel
import android.os.Parcelable
import com.mapbox.mapboxsdk.geometry.LatLng

class UavFenceEntity() : Parcelable {
    var method: Int = 0
    var speedLimit: Double = 0.0
    var fencePoints: List<LatLng>? = ArrayList()
    var uavFieldId: String = ""
    var uavId: String = ""
    var warningStrategy: Any? = ""
    /**
     * These three values are optional, so they may be null. Each defaults to 0.0.
     */
    var fenceWide: Double? = 0.0 //选填
    var fenceSide: Double? = 0.0 //选填
    var fenceRadius: Double? = 0.0 //选填
    var heightLimit: Double = 0.0
    var multiplier: Double = 0.0
    var openStatus: Int = 0

    constructor(parcel: Parcel) : this() {
        // Rebuilds each point with LatLng.CREATOR to match writeTypedList. If a null list was
        // written, this reads back null.
        fencePoints = parcel.createTypedArrayList(LatLng.CREATOR)
        heightLimit = parcel.readDouble()
        multiplier = parcel.readDouble()
        openStatus = parcel.readInt()
        uavFieldId = parcel.readString().toString()
        uavId = parcel.readString().toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(fencePoints)
        parcel.writeDouble(heightLimit)
        parcel.writeDouble(multiplier)
        parcel.writeInt(openStatus)
        parcel.writeString(uavFieldId)
        parcel.writeString(uavId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UavFenceEntity> {
        override fun createFromParcel(parcel: Parcel): UavFenceEntity {
            return UavFenceEntity(parcel)
        }

        override fun newArray(size: Int): Array<UavFenceEntity?> {
            return arrayOfNulls(size)
        }
    }
}
