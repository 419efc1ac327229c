/*
 * Builds make-up training records from a flight monitoring sheet. One overload only flags an
 * existing detail as having a flight record and returns that same object. The other builds a new
 * detail from the sheet's ids, in-flight record, student, course content, device, standard and
 * field.
 */
@file:JvmName("MonitorInfoEntityKt")

package com.jalnevel.module.common.bean

/**
 * 将[detail]标记为存在飞行记录
 *
 * @param record 飞行监控信息
 * @param detail 补录记录
 * @return [TrainRecordDetailEntity]补录记录
 */
fun createTrainRecordDetail(record: MonitorInfoEntity, detail: TrainRecordDetailEntity): TrainRecordDetailEntity {
    // Changes the passed detail in place and returns it, without making a copy.
    detail.existFlyRecord = true
    return detail
}

/**
 * 根据[record]生成补录记录，可能没有在飞记录
 *
 * @param record 飞行监控单
 * @return [TrainRecordDetailEntity]补录记录
 */
fun createTrainRecordDetail(record: MonitorInfoEntity): TrainRecordDetailEntity {
    val trainRecordDetailEntity = TrainRecordDetailEntity()
    val lastRecord = record.lastFlyRecord
    trainRecordDetailEntity.id = record.id
    trainRecordDetailEntity.businessType = record.businessType
    // A null appointment id is stored as an empty string.
    trainRecordDetailEntity.appointmentId = record.appointmentId ?: ""

    // With no in-flight record, lastChapter, flyContentSourceType and existFlyRecord keep whatever
    // defaults TrainRecordDetailEntity gives them.
    if (lastRecord != null) {
        trainRecordDetailEntity.lastChapter = SubjectChapterEntity().apply {
            courseId = lastRecord.courseId ?: ""
            courseItemId = lastRecord.courseItemId ?: ""
            taskRecordId = lastRecord.taskRecordId ?: ""
            answerId = lastRecord.answerId ?: ""
            flyContentSourceType = lastRecord.flyContentSourceType
        }
        trainRecordDetailEntity.flyContentSourceType = lastRecord.flyContentSourceType

        // 有在飞记录
        trainRecordDetailEntity.existFlyRecord = true
    }
    trainRecordDetailEntity.student = record.student
    // The safe call skips attaching the license when the sheet has no student.
    trainRecordDetailEntity.student?.selectLicense = record.license
    trainRecordDetailEntity.lastSubject = record.subject
    trainRecordDetailEntity.lastUav = record.device
    trainRecordDetailEntity.lastStandard = record.standard
    trainRecordDetailEntity.lastField = record.uavField

    return trainRecordDetailEntity
}
