/*
 * Holds one tenant record and lets Android pass it between components as a Parcelable. The
 * secondary constructor reads the fields back in exactly the order writeToParcel writes them, and
 * CREATOR is the entry point that calls that constructor. The two lists of steps must stay in
 * step: a field added, removed or reordered in one and not the other shifts every later read onto
 * the wrong bytes.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

data class TenantBean(
    val address: String?,
    val addressProvince: String?,
    val addressCity: String?,
    val addressCounty: String?,
    val amount: Int,
    val avgStars: Float,
    val beginTime: Long,
    val coachCount: Int?,
    val commentCount: Int?,
    val contactList: List<Contact>?,
    val createBy: String?,
    val createByName: String?,
    val createTime: Long,
    val description: String?,
    val distance: Double,
    val endTime: Long,
    val id: String?,
    val labelList: List<String>?,
    val location: ClassPositionEntity?,
    val logo: String?,
    val maxUser: Int,
    val mobileLogo: String?,
    val name: String?,
    val permanent: Int,
    val recommendStatus: Int,
    val status: Int,
    val studentCount: Int?,
    val type: Int,
    // 距我的地址距离
    var distanceToMyLocation: Double,
    // 封面图片url
    val contentCover: String?,
    val newTenant: Boolean = false,
    var addMethod: Int = 0,
    val comboList: List<Combo>?
) : Parcelable {
    /**
     * Each read here mirrors the write at the same position in writeToParcel; for example, the
     * eighth read is coachCount because writeValue(coachCount) is the eighth write.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readLong(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.createTypedArrayList(Contact.CREATOR),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readLong(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readParcelable(ClassPositionEntity::class.java.classLoader),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.createTypedArrayList(Combo.CREATOR)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(addressProvince)
        parcel.writeString(addressCity)
        parcel.writeString(addressCounty)
        parcel.writeInt(amount)
        parcel.writeFloat(avgStars)
        parcel.writeLong(beginTime)
        // writeValue is used for the nullable Int fields because it stores a type tag, so a null
        // count comes back as null through readValue and as? Int rather than as 0.
        parcel.writeValue(coachCount)
        parcel.writeValue(commentCount)
        // A null list is written as a -1 length, and createTypedArrayList turns that back into
        // null, so a missing contact list stays distinct from an empty one.
        parcel.writeTypedList(contactList)
        parcel.writeString(createBy)
        parcel.writeString(createByName)
        parcel.writeLong(createTime)
        parcel.writeString(description)
        parcel.writeDouble(distance)
        parcel.writeLong(endTime)
        parcel.writeString(id)
        parcel.writeStringList(labelList)
        // location is written with its class name, which is why the constructor passes
        // ClassPositionEntity's class loader to readParcelable.
        parcel.writeParcelable(location, flags)
        parcel.writeString(logo)
        parcel.writeInt(maxUser)
        parcel.writeString(mobileLogo)
        parcel.writeString(name)
        parcel.writeInt(permanent)
        parcel.writeInt(recommendStatus)
        parcel.writeInt(status)
        parcel.writeValue(studentCount)
        parcel.writeInt(type)
        parcel.writeDouble(distanceToMyLocation)
        parcel.writeString(contentCover)
        // The Boolean is stored as a single byte, 1 or 0, and the constructor treats any nonzero
        // byte as true.
        parcel.writeByte(if (newTenant) 1 else 0)
        parcel.writeInt(addMethod)
        parcel.writeTypedList(comboList)
    }

    /**
     * 0 declares that the flattened data carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TenantBean> {
        override fun createFromParcel(parcel: Parcel): TenantBean {
            return TenantBean(parcel)
        }

        /**
         * The framework fills the returned all-null array when it unparcels arrays of this type.
         */
        override fun newArray(size: Int): Array<TenantBean?> {
            return arrayOfNulls(size)
        }
    }
}
