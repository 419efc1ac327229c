/*
 * Holds a tenant's course allotment with quantity counts and ownership; every field is mutable and
 * must be supplied.
 */
package com.jalnevel.module.course.bean

data class FreeCourseEntity (
        var price: Int,
        var courseQuantity: Int,
        var id: String,
        var remainingQuantity: Int,//课程剩余量
        var tenantId : String,
        var tenantName: String,
        var usedQuantity: Int,//已使用量
        var buyOut: Int,//归属权 0租赁 1买断
        var check:Boolean
)
