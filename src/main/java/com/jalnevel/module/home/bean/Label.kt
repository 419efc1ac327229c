/*
 * Makes a nullable name and uid Parcelable: writeToParcel writes both strings, and the companion
 * CREATOR rebuilds a Label by reading them back through the Parcel constructor.
 */
package com.jalnevel.module.home.bean

import android.os.Parcel
import android.os.Parcelable

data class Label(val name: String?, val uid: String?) : Parcelable {

    companion object CREATOR: Parcelable.Creator<Label> {
        override fun createFromParcel(parcel: Parcel): Label {
            return Label(parcel)
        }

        override fun newArray(size: Int): Array<Label?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads in the same order that writeToParcel writes, name then uid. Changing the order on
     * either side alone would swap the two fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(uid)
    }

    override fun describeContents(): Int {
        return 0
    }

}
