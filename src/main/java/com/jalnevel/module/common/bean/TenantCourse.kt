/*
 * Holds one course record as an immutable data class, with nested TenantCategory and
 * TenantPurchasedCourseResponse values; the generated equals, hashCode and copy cover every
 * constructor property.
 */
package com.jalnevel.module.common.bean

/**
 * No property has a default or is nullable, so every one must be supplied to build an instance;
 * the Int fields are stored as given, without range checks.
 */
data class TenantCourse(
    val boughtCount: Int,
    val buyoutPrice: Int,
    val category: TenantCategory,
    val chapterNum: Int,
    val chargingModel: Int,
    val cover: String,
    val expandStr: String,
    val hasImport: Boolean,
    val hasSubject: Int,
    val id: String,
    val introduction: String,
    val itemNum: Int,
    val learningModel: Int,
    val name: String,
    val payWay: Int,
    val platform: Int,
    val price: Int,
    val publicWay: Int,
    val recommendSort: Int,
    val recommendStatus: Int,
    val status: Int,
    val tenantId: String,
    val tenantPurchasedCourseResponse: TenantPurchasedCourseResponse,
    val top: Int
)
