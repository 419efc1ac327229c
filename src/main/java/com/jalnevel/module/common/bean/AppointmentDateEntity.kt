/*
 * Carries a coach's contact details and one day's appointment arrangement, and passes it between
 * Android components as a Parcelable. The parcel constructor reads fields in the same order
 * writeToParcel writes them, so the two must change together. arrangeRange and grade are not
 * parcelled and come back empty after a round-trip.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable
import com.jalnevel.module.common.utils.TimeUtils

class AppointmentDateEntity() : Parcelable {
    var coachId: String = ""
    var mobilePhone: String = ""
    var realName: String = ""
    var avatar: String = ""
    var label:List<String> = listOf()

    var arrangementDate: String = ""

    var arrangeRange: MutableList<AppointmentTimeEntity> = arrayListOf()

    var grade: List<GradeEntity> = arrayListOf()
    var selectAppointmentTimeEntity: AppointmentTimeEntity? = null


    constructor(parcel: Parcel) : this() {
        // A null string read here becomes the text "null" through toString(), not an empty string.
        coachId = parcel.readString().toString()
        mobilePhone = parcel.readString().toString()
        realName = parcel.readString().toString()
        avatar = parcel.readString().toString()
        // label is always written as a non-null list, so this read is expected to return a list.
        label = parcel.createStringArrayList()!!
        arrangementDate = parcel.readString().toString()
        selectAppointmentTimeEntity = parcel.readParcelable(AppointmentTimeEntity::class.java.classLoader)
    }

    //获取到arrangementDate long
    fun getArrangementDateLong(): Long {
        // A blank date short-circuits to 0 instead of being parsed by TimeUtils.
        return if (arrangementDate.isNotBlank()) {
            TimeUtils.stringToTimestamp(arrangementDate)
        } else {
            0
        }
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(coachId)
        parcel.writeString(mobilePhone)
        parcel.writeString(realName)
        parcel.writeString(avatar)
        parcel.writeStringList(label)
        parcel.writeString(arrangementDate)
        // A null selected slot is written as a null marker and read back as null by the
        // constructor.
        parcel.writeParcelable(selectAppointmentTimeEntity, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(arrangementDate: String) : this() {
        this.arrangementDate = arrangementDate
    }

    companion object CREATOR : Parcelable.Creator<AppointmentDateEntity> {
        override fun createFromParcel(parcel: Parcel): AppointmentDateEntity {
            return AppointmentDateEntity(parcel)
        }

        override fun newArray(size: Int): Array<AppointmentDateEntity?> {
            return arrayOfNulls(size)
        }
    }

}
