/*
 * Lets a post's picture or video travel in a Parcel: writeToParcel stores type, url, width and
 * height in that order, and the Parcel constructor reads them back in the same order.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

/** A picture (type 0) or video of a post. */
class MediaContentBean() : Parcelable {
    var type: Int = 0
    var url: String? = null
    var width: Int = 0
    var height: Int = 0

    /**
     * Any type other than 0 is a video by the class rule; a null url is kept as null.
     */
    constructor(parcel: Parcel) : this() {
        type = parcel.readInt()
        url = parcel.readString()
        width = parcel.readInt()
        height = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(url)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MediaContentBean> {
        override fun createFromParcel(parcel: Parcel) = MediaContentBean(parcel)
        override fun newArray(size: Int): Array<MediaContentBean?> = arrayOfNulls(size)
    }
}
