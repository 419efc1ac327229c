/*
 * Carries one training flight record (times, coach, drone, evaluation, student and class) and
 * moves it through a Parcel. writeToParcel and the Parcel constructor must stay in step, because
 * each field is read in exactly the order it was written. Adding or moving a field therefore means
 * editing both at the same position. The nested evaluation, student and class objects are written
 * and read by their own Parcelable code.
 */
package com.jalnevel.module.fly.bean

import android.os.Parcel
import android.os.Parcelable
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.bean.ClassStudentEntity

class TrainRecordEntity() : Parcelable {
    var examinerType: Int = 0
    // 当前角色的roleCode
    var roleCode: Int = 0
    var beginTime: Long? = 0   //开始飞行时间戳  可能为null
    var endTime: Long? = 0   //结束飞行时间戳 可能为null
    var coachAvatar: String = ""    //教员头像
    var coachId: String = ""   //教员id
    var coachName: String = ""   //教员name
    //	业务类型
    var businessType: Int = -1
    var id: String = ""
    var status: Int = -1  //训练记录状态
    var uavSn: String = ""
    var uavName: String = ""
    var trainEvaluateDto: TrainEvaluateEntity = TrainEvaluateEntity()
    var mangerId: String? = ""
    var mangerName: String? = ""
    var beEvaluated: Boolean = false
    var flyCount: Int = 0      //飞行架次
    var student: ClassStudentEntity? = null
    var flyTotalTime: Long = 0
    var grade: ClassEntity? = null

    /**
     * Starts from the no-arg defaults and then overwrites each field it reads. Fields it does not
     * read keep those defaults.
     */
    constructor(parcel: Parcel) : this() {
        beEvaluated = parcel.readByte() != 0.toByte()
        // The timestamps go through readValue so a null written by writeValue comes back as null.
        // The safe cast also gives null if the stored value is not a Long.
        beginTime = parcel.readValue(Long::class.java.classLoader) as? Long
        endTime = parcel.readValue(Long::class.java.classLoader) as? Long
        coachAvatar = parcel.readString().toString()
        coachId = parcel.readString().toString()
        coachName = parcel.readString().toString()
        businessType = parcel.readInt()
        id = parcel.readString().toString()
        status = parcel.readInt()
        uavSn = parcel.readString().toString()
        uavName = parcel.readString().toString()
        flyCount = parcel.readInt()
        // trainEvaluateDto is non-null, so the !! throws if the parcel holds null at this spot.
        // student and grade stay nullable and accept null.
        trainEvaluateDto = parcel.readParcelable(TrainEvaluateEntity::class.java.classLoader)!!
        student = parcel.readParcelable(ClassStudentEntity::class.java.classLoader)
        flyTotalTime = parcel.readLong()
        grade = parcel.readParcelable(ClassEntity::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (beEvaluated) 1 else 0)
        // writeValue stores a type tag with the value, so a null beginTime is kept apart from 0.
        parcel.writeValue(beginTime)
        parcel.writeValue(endTime)
        parcel.writeString(coachAvatar)
        parcel.writeString(coachId)
        parcel.writeString(coachName)
        parcel.writeInt(businessType)
        parcel.writeString(id)
        parcel.writeInt(status)
        parcel.writeString(uavSn)
        parcel.writeString(uavName)
        parcel.writeInt(flyCount)
        parcel.writeParcelable(trainEvaluateDto, flags)
        parcel.writeParcelable(student, flags)
        parcel.writeLong(flyTotalTime)
        parcel.writeParcelable(grade, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<TrainRecordEntity> {
        override fun createFromParcel(parcel: Parcel): TrainRecordEntity {
            return TrainRecordEntity(parcel)
        }

        override fun newArray(size: Int): Array<TrainRecordEntity?> {
            return arrayOfNulls(size)
        }
    }
}
