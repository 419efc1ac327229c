/*
 * Wraps a list of ImageTxtBean items and parcels it as a typed list. The encoding of each element
 * is left to ImageTxtBean's own writeToParcel and CREATOR.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

class ImageTextContentBean() : Parcelable {
    @Expose
    var imageTxtBeanList: List<ImageTxtBean>? = null
    constructor(parcel: Parcel) : this() {
        // createTypedArrayList is the reading side of writeTypedList, which writeToParcel uses. A
        // null list written there reads back as null, and an empty list reads back as empty.
        imageTxtBeanList = parcel.createTypedArrayList(ImageTxtBean)
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(imageTxtBeanList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageTextContentBean> {
        override fun createFromParcel(parcel: Parcel): ImageTextContentBean {
            return ImageTextContentBean(parcel)
        }

        override fun newArray(size: Int): Array<ImageTextContentBean?> {
            return arrayOfNulls(size)
        }
    }


}
