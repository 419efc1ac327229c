/*
 * Carries a shipping address through a Parcel: writeToParcel writes seven strings and then the
 * isDefault flag. The Parcel constructor reads them back in the same order, so adding a field
 * means adding it at the same position in both.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

/** A shipping address; isDefault 1 marks the default one. */
class UserAddressEntity() : Parcelable {
    var id: String? = null
    var recipientName: String? = null
    var mobilePhone: String? = null
    var province: String? = null
    var city: String? = null
    var district: String? = null
    var detailedAddress: String? = null
    var isDefault: Int = 0

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        recipientName = parcel.readString()
        mobilePhone = parcel.readString()
        province = parcel.readString()
        city = parcel.readString()
        district = parcel.readString()
        detailedAddress = parcel.readString()
        // isDefault is a plain Int written with writeInt, so it is never null. A record that never
        // set it keeps and sends 0, which is not the default mark.
        isDefault = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(recipientName)
        parcel.writeString(mobilePhone)
        parcel.writeString(province)
        parcel.writeString(city)
        parcel.writeString(district)
        parcel.writeString(detailedAddress)
        parcel.writeInt(isDefault)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserAddressEntity> {
        override fun createFromParcel(parcel: Parcel) = UserAddressEntity(parcel)
        override fun newArray(size: Int): Array<UserAddressEntity?> = arrayOfNulls(size)
    }
}
