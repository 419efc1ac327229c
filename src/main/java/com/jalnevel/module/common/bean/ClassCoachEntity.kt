package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A coach as listed for a class, a school or the coach ranking; distance is in metres. isCheck
 * marks a coach picked in a selection list. labels are not parcelled.
 */
class ClassCoachEntity() : Parcelable {
    var id: String = ""
    var userId: String? = null
    var realName: String = ""
    var avatar: String? = null
    var labels: List<CoachLabel>? = null
    var teachingExperience: Int = 0
    var avgStars: Double = 0.0
    var avgUserStars: Float = 0f
    var commentCount: Int = 0
    var distance: Double = 0.0
    var addressCounty: String? = null
    var tenantName: String? = null
    var appointmentAble: Boolean = false
    var isCheck: Boolean = false

    constructor(parcel: Parcel) : this() {
        id = parcel.readString() ?: ""
        userId = parcel.readString()
        realName = parcel.readString() ?: ""
        avatar = parcel.readString()
        isCheck = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(userId)
        parcel.writeString(realName)
        parcel.writeString(avatar)
        parcel.writeByte(if (isCheck) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ClassCoachEntity> {
        override fun createFromParcel(parcel: Parcel) = ClassCoachEntity(parcel)
        override fun newArray(size: Int): Array<ClassCoachEntity?> = arrayOfNulls(size)
    }
}
