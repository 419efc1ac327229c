/*
 * Describes an exam standard whose tolerance values are looked up by code in its standard item
 * list, falling back to locally stored values or fixed defaults. It moves between Android
 * components as a Parcelable, and the parcel constructor must read fields in the same order
 * writeToParcel writes them. Only id, name, type, status, subjectDefault and the item list are
 * parcelled, so on the other side deviDist, deviDist1, deviDist2 and pointRange come from the list
 * or fall back to 0.0.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

class ExamStandardEntity() : Parcelable {
    var status = 0

    var subjectDefault = 1

    /**
     * Starts empty, so the getters below return their stored fields until items are added; a null
     * list behaves the same way.
     */
    var standardItemDtoList: MutableList<StandardItemDto>? = ArrayList()

    var id: String? = null

    /** 标准名称 */
    var name: String? = null

    var type = 0

    // With no standard items the stored value is used, otherwise the matching item's value
    var deviDist: Double = 0.0
        get() {
            return if (standardItemDtoList.isNullOrEmpty()) {
                field
            } else {
                standardItemDtoList?.find { it.code == "deviDist" }?.value ?: 0.0
            }
        }
    var deviDist1: Double = 0.0
        get() {
            return if (standardItemDtoList.isNullOrEmpty()) {
                field
            } else {
                standardItemDtoList?.find { it.code == "deviDist1" }?.value ?: 0.0
            }
        }
    var deviDist2: Double = 0.0
        get() {
            return if (standardItemDtoList.isNullOrEmpty()) {
                field
            } else {
                standardItemDtoList?.find { it.code == "deviDist2" }?.value ?: 0.0
            }
        }
    /**
     * Unlike the deviDist getters, a non-empty list with no pointRange item yields 3.0, not 0.0;
     * for example, a list holding only a deviDist item gives 3.0 even after pointRange was set to
     * 5.0.
     */
    var pointRange: Double = 0.0
        get() {
            return if (standardItemDtoList.isNullOrEmpty()) {
                field
            } else {
                standardItemDtoList?.find { it.code == "pointRange" }?.value ?: 3.0
            }
        }
    val isLastSelect = false
    /**
     * Has no backing field and is recomputed on each read, giving 15.0 when the list is null,
     * empty or lacks the code.
     */
    val timeToNextPractice: Double
        get() = standardItemDtoList?.find { it.code == "timeToNextPractice" }?.value ?: 15.0

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        name = parcel.readString()
        type = parcel.readInt()
        status = parcel.readInt()
        subjectDefault = parcel.readInt()
        standardItemDtoList = parcel.createTypedArrayList(StandardItemDto)
    }

    constructor(id: String) : this() {
        this.id = id
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(type)
        parcel.writeInt(status)
        parcel.writeInt(subjectDefault)
        parcel.writeTypedList(standardItemDtoList)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExamStandardEntity> {
        override fun createFromParcel(parcel: Parcel): ExamStandardEntity {
            return ExamStandardEntity(parcel)
        }

        override fun newArray(size: Int): Array<ExamStandardEntity?> {
            return arrayOfNulls(size)
        }
    }

}
