/*
 * Holds a field area record made of corner, locator, center, fence and boundary points, and makes
 * it Parcelable so it can be passed between Android components. writeToParcel and the parcel
 * constructor must handle the fourteen properties in the same order with matching calls, and
 * CREATOR routes unparceling to that constructor.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable
import com.jalnevel.module.lib_base.bean.LatLngExt

class UavFieldEntity() : Parcelable {
    var c1: LatLngExt? = null // 设置区域-方式一对角线坐标点1
    var c2: LatLngExt? = null // 设置区域-方式一对角线坐标点2
    var centerPoint: LatLngExt? = null
    var fencePoints: List<LatLngExt>? = arrayListOf()
    var fieldCode: String? = null
    var fieldSecondCode: String? = null
    var id: String? = null
    var l1: LatLngExt? = null // 设置区域-方式二 定位点一
    var l2: LatLngExt? = null // 设置区域-方式二 定位点二
    var lastSelect = false
    var method = 0
    var name = ""
    var points: List<LatLngExt>? = arrayListOf()
    var wideDistance = 0.0

    /**
     * Each readParcelable or createTypedArrayList pairs with the writeParcelable or writeTypedList
     * at the same position in writeToParcel. A null point or null list is written as null and
     * comes back null, while an empty list comes back empty.
     */
    constructor(parcel: Parcel) : this() {
        c1 = parcel.readParcelable(LatLngExt::class.java.classLoader)
        c2 = parcel.readParcelable(LatLngExt::class.java.classLoader)
        centerPoint = parcel.readParcelable(LatLngExt::class.java.classLoader)
        fencePoints = parcel.createTypedArrayList(LatLngExt.CREATOR)
        fieldCode = parcel.readString()
        fieldSecondCode = parcel.readString()
        id = parcel.readString()
        l1 = parcel.readParcelable(LatLngExt::class.java.classLoader)
        l2 = parcel.readParcelable(LatLngExt::class.java.classLoader)
        lastSelect = parcel.readByte().toInt()!=0
        method = parcel.readInt()
        name = parcel.readString().toString()
        points = parcel.createTypedArrayList(LatLngExt.CREATOR)
        wideDistance = parcel.readDouble()
    }

    /**
     * flags is passed on to each nested LatLngExt, so those points are written under the same
     * Parcelable flags as this object.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(c1, flags)
        parcel.writeParcelable(c2, flags)
        parcel.writeParcelable(centerPoint, flags)
        parcel.writeTypedList(fencePoints)
        parcel.writeString(fieldCode)
        parcel.writeString(fieldSecondCode)
        parcel.writeString(id)
        parcel.writeParcelable(l1, flags)
        parcel.writeParcelable(l2, flags)
        parcel.writeByte((if (lastSelect) 1 else 0).toByte())
        parcel.writeInt(method)
        parcel.writeString(name)
        parcel.writeTypedList(points)
        parcel.writeDouble(wideDistance)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Declaring CREATOR as the companion lets Android find the static CREATOR field it requires
     * when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<UavFieldEntity> {
        override fun createFromParcel(parcel: Parcel): UavFieldEntity {
            return UavFieldEntity(parcel)
        }

        override fun newArray(size: Int): Array<UavFieldEntity?> {
            return arrayOfNulls(size)
        }
    }
}
