/*
 * Describes one subject with its codes, texts, level, logo and numeric type fields; all sixteen
 * are non-null with no defaults, so every value must be given.
 */
package com.jalnevel.module.task.bean

data class Subject(
    val answer: String,
    val code: String,
    val description: String,
    val errorMessage: String,
    val evaluationMode: Int,
    val fieldCode: String,
    val fieldSecondCode: String,
    val id: String,
    val introduction: String,
    val subjectTypeName: String,
    val name: String,
    val level: Int,
    val logo: String,
    val status: Int,
    val troubleCode: String,
    val type: Int
)
