/*
 * Holds one coach or pilot profile and lets Android pass it between components as a Parcelable.
 * writeToParcel flattens the fields in a fixed sequence. The Parcel constructor, reached through
 * CREATOR.createFromParcel, reads them back in that same sequence. Adding, removing or reordering
 * a field means changing both lists together, or later reads pick up the wrong bytes.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Numeric fields have no defaults, so every caller must supply them. String, list and location
 * fields default to null.
 */
data class CoachDetailEntity(
    val absentCount: Int,// 请假次数
    val avatar: String? = null,// 头像
    val avgScore: Float,// 平均分
    val avgStars: Float,// 平均星级
    val avgUserStars: Float,// 用户评价
    val createBy: String? = null,// 创建者id
    val description: String? = null, // 个人介绍
    val enableUcloudFlyTime: Long,// 显示的飞手时长，单位毫秒
    val fieldId: String? = null,// 业务员所属的区域id
    val fieldName: String? = null,// 区域name
    val flyCount: Int,// 执飞无人机数量
    val flyTime: Long,// 飞手执飞时长 单位毫秒
    val id: String? = null,// 飞手id
    val identity: String? = null,// 身份证号
    val labels: List<Label>? = null, // 专长数据
    val mobilePhone: String? = null,// 手机号
    val offDay: Int,// 休息天数
    val permission: Int,// 权限 0 教练 1 飞手
    val teachingExperience: Int?,// 教龄(月)
    val realName: String? = null,// 真实姓名
    val recommendSort: Int,// 飞手推荐排序
    val recommendStatus: Int,// 飞手推荐: 0:未推荐 1:已推荐
    val sex: Int,// 男：0 女：1
    val status: Int,// 飞手状态: 0:启用 1:禁用
    val trainTypes: String? = null,// 教练培训类型
    val uavId: String? = null,// uavId
    val uavName: String? = null,// uavName
    val uavNumber: String? = null,// uavNumber
    val ucloudId: String? = null,// ucloudId
    val updateBy: String? = null,// 修改者id
    val userId: String? = null,// 这个userId有啥用？
    val workingHours: Int,// 累计带训时长(min 分钟)
    val tenantName: String? = null, // 所属机构名称
    val location: ClassPositionEntity? = null,// 飞手坐标
    val tenantContacts: List<TenantContact>? = null,// 紧急联系人
    val tenantId: String? = null,// 机构id（不参与序列化）
) : Parcelable {
    // Rebuilds an instance positionally, so each read must line up with the matching write in
    // writeToParcel. tenantId has no read here, so it takes its default and comes back null after
    // a round trip.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(Label),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readParcelable(ClassPositionEntity::class.java.classLoader),
        parcel.createTypedArrayList(TenantContact)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(absentCount)
        parcel.writeString(avatar)
        parcel.writeFloat(avgScore)
        parcel.writeFloat(avgStars)
        parcel.writeFloat(avgUserStars)
        parcel.writeString(createBy)
        parcel.writeString(description)
        parcel.writeLong(enableUcloudFlyTime)
        parcel.writeString(fieldId)
        parcel.writeString(fieldName)
        parcel.writeInt(flyCount)
        // flyTime is in milliseconds, so 5,400,000 means 90 minutes. workingHours further down
        // already counts minutes, so 90 there means the same span.
        parcel.writeLong(flyTime)
        parcel.writeString(id)
        parcel.writeString(identity)
        // writeTypedList records a null list as a length of -1. createTypedArrayList turns that
        // back into null, not an empty list, and tenantContacts behaves the same way.
        parcel.writeTypedList(labels)
        parcel.writeString(mobilePhone)
        parcel.writeInt(offDay)
        parcel.writeInt(permission)
        // writeValue stores a type tag before the value, so a null teaching experience survives.
        // readValue then yields null, and the as? Int cast keeps it.
        parcel.writeValue(teachingExperience)
        parcel.writeString(realName)
        parcel.writeInt(recommendSort)
        parcel.writeInt(recommendStatus)
        parcel.writeInt(sex)
        parcel.writeInt(status)
        parcel.writeString(trainTypes)
        parcel.writeString(uavId)
        parcel.writeString(uavName)
        parcel.writeString(uavNumber)
        parcel.writeString(ucloudId)
        parcel.writeString(updateBy)
        parcel.writeString(userId)
        parcel.writeInt(workingHours)
        parcel.writeString(tenantName)
        // A null location is written as a null marker and read back as null by readParcelable.
        parcel.writeParcelable(location, flags)
        // This is the last write. tenantId follows it in the field list but is never written.
        parcel.writeTypedList(tenantContacts)
    }

    // Returning 0 means the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The companion is named CREATOR so the platform finds the static creator field that every
    // Parcelable needs.
    companion object CREATOR : Parcelable.Creator<CoachDetailEntity> {
        override fun createFromParcel(parcel: Parcel): CoachDetailEntity {
            return CoachDetailEntity(parcel)
        }

        override fun newArray(size: Int): Array<CoachDetailEntity?> {
            // Slots start null, and the caller fills them.
            return arrayOfNulls(size)
        }
    }

}
