/*
 * Carries tokens, a user brief, role and function data and a location through an Android Parcel.
 * The parcel constructor reads back exactly what writeToParcel writes, in the same order, and
 * CREATOR hands that constructor to the platform.
 */
package com.jalnevel.module.lib_base.bean

import android.os.Parcel
import android.os.Parcelable

data class LoginEntity(
    var accessToken: String? = null,
    var basicUserBrief: BasicUserBrief? = null,
    val refreshToken: String? = null,
    var roleSetString: String? = null,
    var roleSet: List<String> = mutableListOf(),
    var uavFunctionString: String? = null,
    var uavFunctions: List<String> = mutableListOf(),
    var location: IpLocation? = null
) : Parcelable {
    /**
     * Reads the five parcelled values in writeToParcel's order. roleSet, uavFunctionString and
     * uavFunctions are neither written nor read, so after a round trip they hold their defaults:
     * empty list, null, empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(BasicUserBrief::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        location = parcel.readParcelable(IpLocation::class.java.classLoader)
    ) {
    }

    /**
     * A field added here needs a read at the same position in the parcel constructor, or every
     * later read shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeParcelable(basicUserBrief, flags)
        parcel.writeString(refreshToken)
        parcel.writeString(roleSetString)
        parcel.writeParcelable(location, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginEntity> {
        override fun createFromParcel(parcel: Parcel): LoginEntity {
            return LoginEntity(parcel)
        }

        override fun newArray(size: Int): Array<LoginEntity?> {
            return arrayOfNulls(size)
        }
    }
}

const val COACH = "COACH"
const val STUDENT = "STUDENT"
