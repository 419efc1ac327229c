/*
 * Holds an optional height, latitude and longitude and makes them Parcelable so they can pass
 * through an Intent or Bundle.
 */
package com.jalnevel.module.home.bean

import android.os.Parcel
import android.os.Parcelable

data class ApplyTenantLocation(
    val height: Double? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
) : Parcelable {
    /**
     * Reads the values in the same order writeToParcel writes them, height then latitude then
     * longitude; changing one order alone would swap the fields. writeValue and readValue keep
     * nulls, and as? turns anything that is not a Double into null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(height)
        parcel.writeValue(latitude)
        parcel.writeValue(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework uses CREATOR to rebuild instances through the Parcel constructor; newArray
     * gives an all-null array for it to fill.
     */
    companion object CREATOR : Parcelable.Creator<ApplyTenantLocation> {
        override fun createFromParcel(parcel: Parcel): ApplyTenantLocation {
            return ApplyTenantLocation(parcel)
        }

        override fun newArray(size: Int): Array<ApplyTenantLocation?> {
            return arrayOfNulls(size)
        }
    }
}
