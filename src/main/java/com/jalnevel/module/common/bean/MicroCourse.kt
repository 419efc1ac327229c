/*
 * Holds one micro course record and lets Android pass it between components as a Parcelable.
 * writeToParcel flattens the fields in a fixed order, and the CREATOR companion rebuilds an
 * instance through the Parcel constructor, which reads them back in that same order. Nullable
 * numbers go through writeValue and readValue, so a null survives the round trip.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

data class MicroCourse(
    val avgStars: Float,
    val category: Category?,
    val categoryId: String?,
    val commentCount: Int,
    val content: String?,
    val contentUrl: String?,
    val cover: String?,
    val createBy: String?,
    val createTime: Long,
    val createUserName: String?,
    val id: String?,
    val length: Long?,
    val name: String?,
    val recommendSort: Int,
    val recommendStatus: Int,
    val status: Int,
    var studyCount: Int?,
    val tenantDto: TenantDto?,
    val type: Int,
    val currentTime: Long?
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on only one side shifts every later read. The safe casts turn a value of any other
     * type into null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readParcelable(Category::class.java.classLoader),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readParcelable(TenantDto::class.java.classLoader),
        parcel.readInt(),
        parcel.readValue(Long::class.java.classLoader) as? Long
    ) {
    }

    /**
     * category and tenantDto go through writeParcelable, so either may be null. Each is read back
     * with its own class loader.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(avgStars)
        parcel.writeParcelable(category, flags)
        parcel.writeString(categoryId)
        parcel.writeInt(commentCount)
        parcel.writeString(content)
        parcel.writeString(contentUrl)
        parcel.writeString(cover)
        parcel.writeString(createBy)
        parcel.writeLong(createTime)
        parcel.writeString(createUserName)
        parcel.writeString(id)
        // writeValue tags the entry with its type, so a null length comes back as null rather than
        // 0.
        parcel.writeValue(length)
        parcel.writeString(name)
        parcel.writeInt(recommendSort)
        parcel.writeInt(recommendStatus)
        parcel.writeInt(status)
        parcel.writeValue(studyCount)
        parcel.writeParcelable(tenantDto, flags)
        parcel.writeInt(type)
        parcel.writeValue(currentTime)
    }

    /**
     * Returns 0, reporting no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MicroCourse> {
        /**
         * The framework calls this when unparceling. It delegates to the Parcel constructor.
         */
        override fun createFromParcel(parcel: Parcel): MicroCourse {
            return MicroCourse(parcel)
        }

        /**
         * Supplies an array of the requested size with every slot null until filled.
         */
        override fun newArray(size: Int): Array<MicroCourse?> {
            return arrayOfNulls(size)
        }
    }
}
