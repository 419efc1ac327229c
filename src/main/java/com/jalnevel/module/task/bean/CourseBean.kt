/*
 * Holds one immutable course record of prices, counts, Int codes and text, compared by value.
 */
package com.jalnevel.module.task.bean

/**
 * Only id is nullable and optional, defaulting to null; every other property is required.
 */
data class CourseBean(
    val buyoutPrice: Int,
    val chapterNum: Int,
    val chargingModel: Int,
    val courseCategoryId: String,
    val courseCategoryName: String,
    val cover: String,
    val hasSubject: Int,
    val id: String? = null,
    val introduction: String,
    val itemNum: Int,
    val learningModel: Int,
    val name: String,
    val platform: Int,
    val price: Int
)
