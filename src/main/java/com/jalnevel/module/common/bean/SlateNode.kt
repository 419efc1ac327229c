package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A node of Slate rich text: an element (type "paragraph", "link", "image", "audio", "video",
 * "file" with its children) or a text leaf (text with its marks). Media sizes are pixels, size is
 * bytes, timeLength and duration seconds.
 */
data class SlateNode(
    var type: String? = null,
    var text: String? = null,
    var url: String? = null,
    var name: String? = null,
    var width: Int? = null,
    var height: Int? = null,
    var size: Long? = null,
    var timeLength: Long? = null,
    var children: MutableList<SlateNode>? = null,
    var duration: Long? = null,
    var thumbnail: String? = null,
    var align: String? = null,
    var bold: Boolean? = null,
    var italic: Boolean? = null,
    var underline: Boolean? = null,
    var time: Long? = null,
    var thumbnailUrl: String? = null,
    /** Local key of a media file while it uploads; null once it has its remote url. */
    var uuid: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.createTypedArrayList(CREATOR),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(text)
        parcel.writeString(url)
        parcel.writeString(name)
        parcel.writeValue(width)
        parcel.writeValue(height)
        parcel.writeValue(size)
        parcel.writeValue(timeLength)
        parcel.writeTypedList(children)
        parcel.writeValue(duration)
        parcel.writeString(thumbnail)
        parcel.writeString(align)
        parcel.writeValue(bold)
        parcel.writeValue(italic)
        parcel.writeValue(underline)
        parcel.writeValue(time)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(uuid)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SlateNode> {
        override fun createFromParcel(parcel: Parcel) = SlateNode(parcel)
        override fun newArray(size: Int): Array<SlateNode?> = arrayOfNulls(size)
    }
}
