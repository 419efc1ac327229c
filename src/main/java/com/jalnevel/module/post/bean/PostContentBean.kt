/*
 * Parcels a list of ImageTxtBean. It writes the list as a typed list and rebuilds it through
 * ImageTxtBean's creator.
 */
package com.jalnevel.module.post.bean

import android.os.Parcel
import android.os.Parcelable
import com.jalnevel.module.common.bean.ImageTxtBean

class PostContentBean() : Parcelable {
    var imageTxtBeanList: List<ImageTxtBean>? = null

    constructor(parcel: Parcel) : this() {
        // createTypedArrayList returns null when a null list was written, so a null
        // imageTxtBeanList comes back as null.
        imageTxtBeanList = parcel.createTypedArrayList(ImageTxtBean)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(imageTxtBeanList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostContentBean> {
        override fun createFromParcel(parcel: Parcel): PostContentBean {
            return PostContentBean(parcel)
        }

        override fun newArray(size: Int): Array<PostContentBean?> {
            return arrayOfNulls(size)
        }
    }
}
