/*
 * Carries one practice flight record, with scores, people, flight timing and upload-error state,
 * and lets Android pass it between components as a Parcel. The secondary constructor and
 * writeToParcel form a pair: writeToParcel emits 22 fields in a fixed order and the constructor
 * reads them back in that same order, so the two lists must change together. Fields outside that
 * list, including examiner, device, uavField and every private-set field, are not parcelled and
 * come back at their initial values. CREATOR is the entry point Android uses to rebuild instances.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

class PracticeRecordEntity() : Parcelable {
    var id: String? = null
    var pass:Int = 0
    var score:Float = 0F
    var lostScoreDescription:String? = null
    var coachScore:Float = 0F
    var systemOrCoach:Float = 0F
    var appointmentId:String? = null
    var courseItemId:String? = null
    var classId:String? = null
    var studentId:String? = null
    var studentName:String? = null
    var userId:String? = null
    var coachId:String? = null
    var coachName:String? = null
    var trackId:String = ""
    var flyEndTime:Long = 0L
    var flyStartTime:Long = 0L
    var flyDuration:Int = 0
    var evaluateType:Int = 1
    var taskRecordId:String? = null
        /**
         * Callers can read but not assign this and the later private-set fields.
         */
        private set
    var uavId:String? = null
        private set

    var courseId:String? = null
        private set
    var answerId:String? = null
        private set
    var standardId:String? = null
        private set
    var standardName:String? = null
        private set
    var licenceId:String? = null
        private set
    var licenceName:String? = null
        private set
    var uavName:String? = null
        private set
    var uavSubjectId:String? = null
        private set
    var uavSubjectName:String? = null
        private set
    var uavSubjectCode:String? = null
        private set
    var flyContentSourceType:Int = 0
        private set
    /** 记录上传失败原因 */
    var errorMsg: String? = null
    /** 是否有错误 0无错误 1有错误 */
    var hasError: Int = 0

    var mangerName:String? = null
    var status: Int = 0
    var uavField: FieldEntity? = null
    var scoreTip:String? = null
    /** 是否分段 true 是 */
    var segmented:Boolean = false
    /** 考官 */
    var examiner:ExaminerEntity? = null
    var examinerType:Int = 0
    var device: UavEntity? = null
    /**
     * Fixed at 1 for every instance and never parcelled.
     */
    val businessType:Int = 1
    var arcSubject:Boolean = false
        private set
    var roleCode: Int = 0

    /**
     * Reads in exactly the order writeToParcel writes; status, hasError and errorMsg come after
     * evaluateType, not in declaration order.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        pass = parcel.readInt()
        score = parcel.readFloat()
        lostScoreDescription = parcel.readString()
        coachScore = parcel.readFloat()
        systemOrCoach = parcel.readFloat()
        appointmentId = parcel.readString()
        courseItemId = parcel.readString()
        classId = parcel.readString()
        studentId = parcel.readString()
        studentName = parcel.readString()
        userId = parcel.readString()
        coachId = parcel.readString()
        coachName = parcel.readString()
        // trackId is non-null, so toString() converts the nullable read; a null in the parcel
        // would become the text "null".
        trackId = parcel.readString().toString()
        flyEndTime = parcel.readLong()
        flyStartTime = parcel.readLong()
        flyDuration = parcel.readInt()
        evaluateType = parcel.readInt()
        status = parcel.readInt()
        hasError = parcel.readInt()
        errorMsg = parcel.readString()
    }

    /**
     * Writes only the 22 parcelled fields and ignores flags; any added field needs a matching read
     * at the same position in the constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(pass)
        parcel.writeFloat(score)
        parcel.writeString(lostScoreDescription)
        parcel.writeFloat(coachScore)
        parcel.writeFloat(systemOrCoach)
        parcel.writeString(appointmentId)
        parcel.writeString(courseItemId)
        parcel.writeString(classId)
        parcel.writeString(studentId)
        parcel.writeString(studentName)
        parcel.writeString(userId)
        parcel.writeString(coachId)
        parcel.writeString(coachName)
        parcel.writeString(trackId)
        parcel.writeLong(flyEndTime)
        parcel.writeLong(flyStartTime)
        parcel.writeInt(flyDuration)
        parcel.writeInt(evaluateType)
        parcel.writeInt(status)
        parcel.writeInt(hasError)
        parcel.writeString(errorMsg)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PracticeRecordEntity> {
        override fun createFromParcel(parcel: Parcel): PracticeRecordEntity {
            return PracticeRecordEntity(parcel)
        }

        /**
         * Arrays start filled with null, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int): Array<PracticeRecordEntity?> {
            return arrayOfNulls(size)
        }
    }
}
