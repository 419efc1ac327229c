/*
 * Wraps a nullable url as a Parcelable so it can pass between Android components inside a Parcel.
 */
package com.jalnevel.module.home.bean

import android.os.Parcel
import android.os.Parcelable

data class PicUrl (val url: String?) : Parcelable {

    /**
     * Reads back the single string writeToParcel wrote; any new field must be written and read in
     * matching order.
     */
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PicUrl> {
        override fun createFromParcel(parcel: Parcel): PicUrl {
            return PicUrl(parcel)
        }

        override fun newArray(size: Int): Array<PicUrl?> {
            return arrayOfNulls(size)
        }
    }
}
