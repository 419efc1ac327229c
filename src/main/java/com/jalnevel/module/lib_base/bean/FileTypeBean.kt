/*
 * Carries one picked or shown file through a Parcel field by field. writeToParcel and the Parcel
 * constructor keep the same order, and CREATOR routes createFromParcel to that constructor.
 */
package com.jalnevel.module.lib_base.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A picked or shown file. type: 0 image, 1 voice/other file, 2 video (-1 marks a placeholder);
 * videos carry a thumbnailPath, and pathId is a local drawable shown instead of a path.
 */
class FileTypeBean(var type: Int = 0) : Parcelable {
    var path: String? = null
    var thumbnailPath: String? = null
    var fileName: String? = null
    var width: Int = 0
    var height: Int = 0
    var fileSize: Long? = null
    var timeLength: Long = 0
    var pathId: Int? = null
    var uuid: String? = null

    /**
     * type is read first because the primary constructor takes it; the rest must follow the exact
     * write order below.
     */
    constructor(parcel: Parcel) : this(parcel.readInt()) {
        path = parcel.readString()
        thumbnailPath = parcel.readString()
        fileName = parcel.readString()
        width = parcel.readInt()
        height = parcel.readInt()
        // writeValue tags each value with its type, so a null fileSize or pathId comes back as
        // null; as? also yields null if anything else was read.
        fileSize = parcel.readValue(Long::class.java.classLoader) as? Long
        timeLength = parcel.readLong()
        pathId = parcel.readValue(Int::class.java.classLoader) as? Int
        uuid = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(path)
        parcel.writeString(thumbnailPath)
        parcel.writeString(fileName)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeValue(fileSize)
        // timeLength is non-null, so a plain long suffices.
        parcel.writeLong(timeLength)
        parcel.writeValue(pathId)
        parcel.writeString(uuid)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FileTypeBean> {
        override fun createFromParcel(parcel: Parcel): FileTypeBean = FileTypeBean(parcel)

        override fun newArray(size: Int): Array<FileTypeBean?> = arrayOfNulls(size)
    }
}
