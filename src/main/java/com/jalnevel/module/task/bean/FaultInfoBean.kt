/*
 * Holds an error name, number, training count and id; only errorNumber can be reassigned.
 */
package com.jalnevel.module.task.bean

data class FaultInfoBean(
    val errorName: String,
    var errorNumber: String,
    val trainingNum: Int,
    val id: String,
)
