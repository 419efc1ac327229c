/*
 * Holds one text block and its attached files, parcelled as a string followed by a generic list of
 * FileTypeBean.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.jalnevel.module.lib_base.bean.FileTypeBean

class ImageTxtBean() : Parcelable {
    @Expose
    var txt: String? = null

    @Expose
    var files: MutableList<FileTypeBean>? = null

    constructor(parcel: Parcel) : this() {
        txt = parcel.readString()
        @Suppress("UNCHECKED_CAST")
        files = parcel.readArrayList(FileTypeBean::class.java.classLoader) as MutableList<FileTypeBean>?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(txt)
        parcel.writeList(files)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageTxtBean> {
        override fun createFromParcel(parcel: Parcel): ImageTxtBean {
            return ImageTxtBean(parcel)
        }

        override fun newArray(size: Int): Array<ImageTxtBean?> {
            return arrayOfNulls(size)
        }
    }


}
