/*
 * Holds the evaluation info of a flight as one flat set of nullable fields and turns it into
 * separate entities. Each create* method builds a fresh entity from a subset of the fields. Where
 * the target needs a value, missing strings become "" and missing numbers become 0 or 0.0. Ids
 * such as studentId, gradeId, fieldId and standardId pass through as nullable. The methods only
 * read this object, so they can be called repeatedly and in any order.
 */
package com.jalnevel.module.fly.bean

import com.jalnevel.drone.protocol.model.LocationDto
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.common.bean.ExamStandardEntity
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.lib_base.bean.LatLngExt
import com.mapbox.mapboxsdk.geometry.LatLng

/**
 * 飞行评估信息: the body of a MsgUavEvaluateInfo push (same field names), and the exam monitor
 * info the server returns; the create* methods rebuild the monitor's entities from it.
 */
class UavEvaluateInfo {
    var activePushEvaluate: Boolean = false
    var algorithmObjectType: Int? = null
    /** 0 练习或任务, 1 考试 */
    var type: Int? = null
    var uavId: String? = null
    var uavSerial: String? = null
    var uavName: String? = null
    var fieldId: String? = null
    var fieldName: String? = null
    var fieldCode: String? = null
    var fieldSecondCode: String? = null
    var c1: LocationDto? = null
    var c2: LocationDto? = null
    var centerPoint: LocationDto? = null
    var points: List<LocationDto>? = null
    var fencePoints: List<LocationDto>? = null
    var deviDistValue: Double? = null
    var pointRangeValue: Double? = null
    var deviDist1: Double? = null
    var deviDist2: Double? = null
    var userId: String? = null
    var studentType: Int? = null
    var roleCode: Int? = null
    var studentId: String? = null
    var avatar: String? = null
    var studentName: String? = null
    var gradeId: String? = null
    var coachId: String? = null
    var coachName: String? = null
    var licenceId: String? = null
    var licenceName: String? = null
    var uavSubjectId: String? = null
    var uavSubjectCode: String? = null
    var uavSubjectName: String? = null
    var flyContentType: Int = 0
    var flyContentSourceType: Int = 0
    var businessType: Int = 0
    var appointmentId: String? = null
    var taskRecordId: String? = null
    var answerId: String? = null
    var courseId: String? = null
    var courseItemId: String? = null
    var standardId: String? = null
    var standardName: String? = null
    var examId: String? = null
    var examName: String? = null
    var examRecordId: String? = null
    var examStudentId: String? = null
    var trainRecordId: String? = null
    var tenantId: String? = null
    var flyRecordId: String? = null

    fun createStudentEntity() = ClassStudentEntity().also {
        it.id = studentId
        // Missing user fields become "" and a missing studentType becomes 0. The id, grade id and
        // exam ids keep null.
        it.userId = userId ?: ""
        it.realName = studentName ?: ""
        it.avatar = avatar ?: ""
        it.studentType = studentType ?: 0
        it.gradeId = gradeId
        it.examRecordId = examRecordId
        it.examStudentId = examStudentId
    }

    fun createUavEntity() = UavEntity().also {
        it.id = uavId ?: ""
        // The entity's sn comes from uavSerial.
        it.sn = uavSerial ?: ""
        it.name = uavName ?: ""
    }

    fun createFieldEntity() = FieldInfoEntity().also {
        it.id = fieldId
        it.name = fieldName
        it.fieldCode = fieldCode
        it.fieldSecondCode = fieldSecondCode
        // c1, c2 and centerPoint are set only when present; otherwise they stay as a new
        // FieldInfoEntity holds them.
        c1?.let { p -> it.c1 = p.toLatLng() }
        c2?.let { p -> it.c2 = p.toLatLng() }
        centerPoint?.let { p -> it.centerPoint = p.toLatLng() }
        // Points keep their altitude, and any missing coordinate is set to 0.0. A null list stays
        // null rather than becoming empty.
        it.points = points?.map { p -> LatLngExt(p.latitude ?: 0.0, p.longitude ?: 0.0, p.altitude ?: 0.0, 0.0, 0.0) }
        // The fence keeps only latitude and longitude, and a null list stays null.
        it.fence = fencePoints?.map { p -> p.toLatLng() }
        // Missing deviation values become 0.0.
        it.deviDist1 = deviDist1 ?: 0.0
        it.deviDist2 = deviDist2 ?: 0.0
    }

    fun createStandardEntity() = ExamStandardEntity().also {
        it.id = standardId
        it.name = standardName
    }

    fun createLicenseEntity() = LicenseEntity().also {
        it.id = licenceId ?: ""
        it.name = licenceName ?: ""
    }

    fun createSubjectEntity() = SubjectContentEntity().also {
        it.id = uavSubjectId ?: ""
        it.code = uavSubjectCode ?: ""
        it.name = uavSubjectName ?: ""
        // The subject also carries the field codes: a missing fieldCode becomes "", while
        // fieldSecondCode stays nullable.
        it.fieldCode = fieldCode ?: ""
        it.fieldSecondCode = fieldSecondCode
    }

    fun createSubjectChapterEntity() = SubjectChapterEntity().also {
        // flyContentSourceType is never null here and is copied as is. The course and task ids
        // default to "".
        it.flyContentSourceType = flyContentSourceType
        it.courseId = courseId ?: ""
        it.courseItemId = courseItemId ?: ""
        it.taskRecordId = taskRecordId ?: ""
        it.answerId = answerId ?: ""
    }

    /**
     * A missing latitude or longitude becomes 0.0 and the altitude is dropped; for example,
     * latitude 30.5 with no longitude gives LatLng(30.5, 0.0).
     */
    private fun LocationDto.toLatLng() = LatLng(latitude ?: 0.0, longitude ?: 0.0)
}
