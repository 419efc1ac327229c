/*
 * Passes a topic through a Parcel: writeToParcel writes three strings, then three counters, then
 * two strings. The Parcel constructor reads them back in that same order onto a default instance,
 * so a new field must take the same position on both sides.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

/** A community topic with its counters and the text of its hottest post. */
class TopicListBean() : Parcelable {
    var id: String? = null
    var name: String? = null
    var description: String? = null
    var exposureNum: Int? = null
    var joinNum: Int? = null
    var momentCount: Int? = null
    var hotText: String? = null
    var hotMomentUserAvatar: String? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        name = parcel.readString()
        description = parcel.readString()
        // The counters are nullable, so they use readValue and writeValue, which tag each value
        // with its type. An unknown count stays null instead of turning into 0, and as? leaves
        // null if the tag is not an Int.
        exposureNum = parcel.readValue(Int::class.java.classLoader) as? Int
        joinNum = parcel.readValue(Int::class.java.classLoader) as? Int
        momentCount = parcel.readValue(Int::class.java.classLoader) as? Int
        hotText = parcel.readString()
        hotMomentUserAvatar = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeValue(exposureNum)
        parcel.writeValue(joinNum)
        parcel.writeValue(momentCount)
        parcel.writeString(hotText)
        parcel.writeString(hotMomentUserAvatar)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TopicListBean> {
        override fun createFromParcel(parcel: Parcel) = TopicListBean(parcel)
        override fun newArray(size: Int): Array<TopicListBean?> = arrayOfNulls(size)
    }
}
