/*
 * Immutable subject record of string and integer fields; all sixteen are non-null without
 * defaults, so each must be passed to the constructor.
 */
package com.jalnevel.module.task.bean

data class ExamSubjectsBean(
    val answer: String,
    val code: String,
    val description: String,
    val errorMessage: String,
    val evaluationMode: Int,
    val fieldCode: String,
    val fieldSecondCode: String,
    val findStatus: Int,
    val id: String,
    val introduction: String,
    val level: Int,
    val logo: String,
    val name: String,
    val status: Int,
    val troubleCode: String,
    val type: Int
)
