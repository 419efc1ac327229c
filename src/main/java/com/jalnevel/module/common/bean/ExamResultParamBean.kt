/*
 * Carries a text answer and a list of FileTypeBean images between Android components as a
 * Parcelable, and marks both fields with Gson's @Expose so they are kept when Gson serializes only
 * exposed fields.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.jalnevel.module.lib_base.bean.FileTypeBean

class ExamResultParamBean() : Parcelable {
    @Expose
    var txt: String? = null

    @Expose
    var imgs: MutableList<FileTypeBean>? = null

    /**
     * Reads must mirror writeToParcel: the string first, then the typed list, and a list written
     * as null comes back null.
     */
    constructor(parcel: Parcel) : this() {
        txt = parcel.readString()
        imgs = parcel.createTypedArrayList(FileTypeBean.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(txt)
        parcel.writeTypedList(imgs)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExamResultParamBean> {
        override fun createFromParcel(parcel: Parcel): ExamResultParamBean {
            return ExamResultParamBean(parcel)
        }

        override fun newArray(size: Int): Array<ExamResultParamBean?> {
            return arrayOfNulls(size)
        }
    }

}
