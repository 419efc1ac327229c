/*
 * Holds a record summary whose seven fields are all required and non-null; passTimes is a String,
 * unlike the Int examTimes.
 */
package com.jalnevel.module.home.bean

data class QuestionRecordBean(val avgScore: Float,
                              val brushQuestionRecordId: String,
                              val examTimes: Int,
                              val passTimes: String,
                              val surplusExamTimes: Int,
                              val userHeadPic: String,
                              val userName: String)
