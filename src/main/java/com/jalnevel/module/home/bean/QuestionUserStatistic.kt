/*
 * Question statistics for a user; every field is nullable and defaults to null.
 */
package com.jalnevel.module.home.bean

data class QuestionUserStatistic(
    val answerCount: Int ?=null,
    val avgScore: Float ?=null,
    val itemCount: Int ?=null,
    val randomTestCount: Int ?=null
)
