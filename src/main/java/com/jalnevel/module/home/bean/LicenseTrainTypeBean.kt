/*
 * Holds lists of licence types, level types and micro courses, plus four nullable Int settings,
 * and makes them Parcelable. writeToParcel writes the fields in one fixed order, and the Parcel
 * constructor reads them back in that same order. The two must change together, because a Parcel
 * carries no field names.
 */
package com.jalnevel.module.home.bean

import android.os.Parcel
import android.os.Parcelable
import com.jalnevel.module.common.bean.MicroCourse

class LicenseTrainTypeBean() : Parcelable {
    //执照类型
    var licenseType: List<Int>? = null
    // 操控等级
    var levelType: List<Int>? = null
    var microCourses: List<MicroCourse>? = null
    var uavType: Int? = null
    var userLevel: Int? = null
    var userLicenseType: Int? = null
    var userUavType: Int? = null

    constructor(parcel: Parcel) : this() {
        // Reads levelType before licenseType to mirror the write order. A null list is written as
        // a null array and comes back here as null.
        levelType = parcel.createIntArray()?.toList()
        licenseType = parcel.createIntArray()?.toList()
        microCourses = parcel.createTypedArrayList(MicroCourse)
        // readValue returns null where writeValue was given null, so the as? Int keeps an absent
        // value null instead of failing.
        uavType = parcel.readValue(Int::class.java.classLoader) as? Int
        userLevel = parcel.readValue(Int::class.java.classLoader) as? Int
        userLicenseType = parcel.readValue(Int::class.java.classLoader) as? Int
        userUavType = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeIntArray(levelType?.toIntArray())
        parcel.writeIntArray(licenseType?.toIntArray())
        parcel.writeTypedList(microCourses)
        parcel.writeValue(uavType)
        parcel.writeValue(userLevel)
        parcel.writeValue(userLicenseType)
        parcel.writeValue(userUavType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LicenseTrainTypeBean> {
        override fun createFromParcel(parcel: Parcel): LicenseTrainTypeBean {
            return LicenseTrainTypeBean(parcel)
        }

        override fun newArray(size: Int): Array<LicenseTrainTypeBean?> {
            return arrayOfNulls(size)
        }
    }


}
