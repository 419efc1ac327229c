package com.jalnevel.module.fly.bean

/**
 * Equality, hashCode and copy() cover every field, with returnPoint compared by its own equals. No
 * field has a default or accepts null, so every value must be supplied.
 */
data class Subject(
    val answer: String,  //方案及航线规划
    val code: String,  //课程编码
    val description: String,  //课程描述
    val evaluateType: Int,  //考试方式
    val fieldCode: String,  //课程所属领域code
    val fieldSecondCode: String,  //课程所属领域二级code
    val fileName: String,  //微课名称
    val fileUrl: String,  //微课地址
    val headingFunction: Int,  //航向功能
    val heightFunction: Int,  //飞行高度
   val id: String,  //课程id
    val initOrientation: Int,  //机头朝向
    val introduction: String,  //介绍
    val logo: String,  //封面
    val name: String,  //项目名称
    val platform: Int,  //所属领域
    val returnPoint: ReturnPoint,  //返航点
   val schematicDiagram: String,  //飞行示意图
   val  spaceFunction: Int,  //空域功能
   val  status: Int,  //状态
   val  subjectType: Int,  //课程类型
   val  subjectTypeName: String,//课程类型名称
   val  teachingVideoUrl: String,
   val  tenantId: String,
   val  type: Int
)
