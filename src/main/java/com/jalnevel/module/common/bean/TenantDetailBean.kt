/*
 * Holds one tenant's full detail record, combining contacts, courses, packages, coaches, covers
 * and labels with counts, epoch-style times and integer status codes.
 */
package com.jalnevel.module.common.bean

/**
 * coachList and coverList default to null, and introduction, labelList and location may be null,
 * so readers must handle their absence; introduction, labelList and addMethod are var and can
 * change after construction, with addMethod starting at 0.
 */
data class TenantDetailBean(
    val address: String,
    val amount: Int,
    //平均星级
    val avgStars: Float,
    val beginTime: Long,
    val coachList:List<ClassCoachEntity>?=null,
    val comboList: List<PackageEntity>,
    //点评量
    val commentCount: Int,
    //课程列表
    val courseList: List<CourseEntity>,
    val coverList: List<CoverBean>?=null,
    val createBy: String,
    val createByName: String,
    val createTime: Long,
    val description: String,
    val endTime: Long,
    val filedList: List<Filed>,
    val id: String,
    var introduction: String? = null,
    var labelList: List<TenantLabel>? = null,
    val location: ClassPositionEntity?,
    val logo: String,
    val maxUser: Int,
    val mobileLogo: String,
    val name: String,
    val permanent: Int,
    val recommendStatus: Int,
    val status: Int,
    val tenantContacts: List<TenantContact>,
    val type: Int,
    val userNum: Int,
    val clientType: Int,
    val studentCount: Int,
    val coachCount: Int,
    //学生添加方式
    var addMethod: Int = 0,
)
