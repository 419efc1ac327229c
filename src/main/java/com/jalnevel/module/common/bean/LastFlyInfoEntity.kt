/*
 * Bundles the identifiers, device, subject, field, exam standard and user details of one practice
 * record into a mutable object that Android can pass between components as a Parcelable. Every
 * property starts from the default set in the no-argument constructor. The Parcel constructor then
 * overwrites each one, reading values in the same sequence that writeToParcel writes them. Nested
 * objects are written with writeParcelable and read back using their own class loader.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

class LastFlyInfoEntity() : Parcelable {

    /*答案id*/
    var answerId: String? = ""

    /*约飞ID*/
    var appointmentId: String? = ""

    var businessType = 0

    /*课程ID*/
    var courseId: String? = ""

    /*课程项目id*/
    var courseItemId: String? = ""

    /*飞行器设备信息*/
    var deviceDto: UavEntity? = null

    /*主题来源*/
    var flyContentSourceType = 0

    /*主题类型*/
    var flyContentType = 0

    /*理论练习id*/
    var id: String = ""

    /*当前练习执照 licenseList->id*/
    var licenceId: String = ""

    /**
     *当前练习执照名称
     */
    var licenseName: String = ""

    /*自定义考卷的标准*/
    var standard: ExamStandardEntity? = null
    var status = 0

    /**
     *  用户ID
     */
    var studentId: String = ""

    /*主题*/
    var subject: SubjectContentEntity? = null

    /*任务记录id*/
    var taskRecordId: String? = ""

    /*训练题记录id*/
    var trainRecordId: String = ""

    /*练习场地内容*/
    var uavField: UavFieldEntity? = null

    /*设备拥有者id*/
    var userId: String = ""

    /**
     * @name: 答案提交用户userName
     *
     */
    var userName: String = ""

    /*业务类型权限*/
    var studentType: Int = 0

    /**
     * Chains to the no-argument constructor so defaults are set first, then reads in write order.
     * A mismatch in order would shift every later read onto the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        answerId = parcel.readString()
        appointmentId = parcel.readString()
        businessType = parcel.readInt()
        courseId = parcel.readString()
        courseItemId = parcel.readString()
        // The nested type's class loader is passed so its CREATOR can be found. A null written by
        // writeParcelable reads back as null.
        deviceDto = parcel.readParcelable(UavEntity::class.java.classLoader)
        flyContentSourceType = parcel.readInt()
        flyContentType = parcel.readInt()
        // The string template turns a null read into the text "null", so the non-null property
        // still gets a value. The other non-null String fields below are read the same way.
        id = "${parcel.readString()}"
        licenceId = "${parcel.readString()}"
        licenseName = "${parcel.readString()}"
        standard = parcel.readParcelable(ExamStandardEntity::class.java.classLoader)
        status = parcel.readInt()
        studentId = "${parcel.readString()}"
        subject = parcel.readParcelable(SubjectContentEntity::class.java.classLoader)
        taskRecordId = parcel.readString()
        trainRecordId = "${parcel.readString()}"
        uavField = parcel.readParcelable(UavFieldEntity::class.java.classLoader)
        userId = "${parcel.readString()}"
        userName = "${parcel.readString()}"
        studentType = parcel.readInt()
    }

    /**
     * This order defines the parcel layout, ending with studentType. Any new property must be
     * appended here and at the same point in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(answerId)
        parcel.writeString(appointmentId)
        parcel.writeInt(businessType)
        parcel.writeString(courseId)
        parcel.writeString(courseItemId)
        parcel.writeParcelable(deviceDto, flags)
        parcel.writeInt(flyContentSourceType)
        parcel.writeInt(flyContentType)
        parcel.writeString(id)
        parcel.writeString(licenceId)
        parcel.writeString(licenseName)
        parcel.writeParcelable(standard, flags)
        parcel.writeInt(status)
        parcel.writeString(studentId)
        parcel.writeParcelable(subject, flags)
        parcel.writeString(taskRecordId)
        parcel.writeString(trainRecordId)
        parcel.writeParcelable(uavField, flags)
        parcel.writeString(userId)
        parcel.writeString(userName)
        parcel.writeInt(studentType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LastFlyInfoEntity> {
        override fun createFromParcel(parcel: Parcel): LastFlyInfoEntity {
            return LastFlyInfoEntity(parcel)
        }

        override fun newArray(size: Int): Array<LastFlyInfoEntity?> {
            return arrayOfNulls(size)
        }
    }
}
