/*
 * Describes one bookable time slot with its capacity and current bookings. Only id, the two times,
 * maxNum and reservationNum are parcelled, in matching order. alreadyAppoint, bookable and
 * openStatus return to their defaults after a round-trip.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

class AppointmentTimeEntity() :Parcelable{

    var alreadyAppoint: Boolean = false
    var id: String = ""
    var beginTime: String = ""
    var endTime: String = ""
    var maxNum: Int = 0
    var reservationNum: Int = 0
    var bookable: Boolean = false
    var openStatus: Int = 0
    constructor(parcel: Parcel) : this() {
        id = parcel.readString().toString()
        beginTime = parcel.readString().toString()
        endTime = parcel.readString().toString()
        maxNum = parcel.readInt()
        reservationNum = parcel.readInt()
    }

    /**
     * Joins the two times with a dash, so "09:00" and "10:00" give "09:00 - 10:00".
     */
    val beingAndEndTime: String get() {
        return "$beginTime - $endTime"
    }

    /**
     * Free places: maxNum 10 with reservationNum 7 gives 3. The result goes negative if
     * reservationNum exceeds maxNum.
     */
    val remainNum: Int get() {
        return  maxNum - reservationNum
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(beginTime)
        parcel.writeString(endTime)
        parcel.writeInt(maxNum)
        parcel.writeInt(reservationNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppointmentTimeEntity> {
        override fun createFromParcel(parcel: Parcel): AppointmentTimeEntity {
            return AppointmentTimeEntity(parcel)
        }

        override fun newArray(size: Int): Array<AppointmentTimeEntity?> {
            return arrayOfNulls(size)
        }
    }

}
