/*
 * Holds one subject record as immutable, non-null properties, with the value-based equals,
 * hashCode, copy and toString that Kotlin generates for data classes.
 */
package com.jalnevel.module.task.bean

/**
 * Equality compares all seventeen properties, so two beans sharing an id but differing in status
 * are unequal.
 */
data class SubjectBean(
    val answer: String,
    val answerId: String,
    val code: String,
    val description: String,
    val errorMessage: String,
    val evaluationMode: Int,
    val fieldCode: String,
    val fieldSecondCode: String,
    val id: String,
    val introduction: String,
    val level: Int,
    val logo: String,
    val name: String,
    val objectStatus: Int,
    val status: Int,
    val troubleCode: String,
    val type: Int
)
