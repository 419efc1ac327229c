/*
 * Holds one subject record, including a nested ReturnPoint; every property is a non-null val with
 * no default, so all must be supplied.
 */
package com.jalnevel.module.task.bean

/**
 * Being a data class, its equals, hashCode, copy and toString use all thirty constructor
 * properties.
 */
data class SubjectResponse(
    val answer: String,
    val code: String,
    val createBy: String,
    val createTime: Long,
    val description: String,
    val evaluateType: Int,
    val fieldCode: String,
    val fieldSecondCode: String,
    val fileName: String,
    val fileUrl: String,
    val headingFunction: Int,
    val heightFunction: Int,
    val id: String,
    val initOrientation: Int,
    val introduction: String,
    val isDelete: Int,
    val logo: String,
    val name: String,
    val platform: Int,
    val returnPoint: ReturnPoint,
    val schematicDiagram: String,
    val spaceFunction: Int,
    val status: Int,
    val subjectType: Int,
    val subjectTypeName: String,
    val teachingVideoUrl: String,
    val tenantId: String,
    val type: Int,
    val updateBy: String,
    val updateTime: Long
)
