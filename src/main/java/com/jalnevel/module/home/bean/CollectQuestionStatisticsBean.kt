/*
 * Carries question and error counts per category and knowledge point; the ids and counts are
 * required, and the names default to null.
 */
package com.jalnevel.module.home.bean

data class CollectQuestionStatisticsBean(
    val categoryId: String,
    val categoryNameList: List<String>? = null,
    val questionNumber: Int,
    val errorNumber: Int,
    val knowledgePointCategoryId: String,
    val knowledgePointCategoryName: String? = null,
    val knowledgePointId: String,
    val knowledgePointName: String? = null
)
