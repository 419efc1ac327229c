/*
 * Error and collect counts for one knowledge point; either name may be null.
 */
package com.jalnevel.module.home.bean

data class ErrorQuestionStatisticsBean(
    val errorNumber: Int,
    val collectNumber: Int,
    val knowledgePointCategoryId: String,
    val knowledgePointCategoryName: String? = null,
    val knowledgePointId: String,
    val knowledgePointName: String?= null,
)
