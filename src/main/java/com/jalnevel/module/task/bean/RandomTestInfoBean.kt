/*
 * Holds one random test's results as read-only values: answer counts, start and end times, record
 * id, names, correct and error counts, item count and score.
 */
package com.jalnevel.module.task.bean

data class RandomTestInfoBean(val answerCount:Int,
                              val answerTime: Long,
                              val endAnswerTime:Long,
                              val brushQuestionRecordId: String,
                              val paperName:String,
                              val knowledgePointCategoryName:String,
                              val correctCount:Int,
                              val errorCount:Int,

                              val itemCount:Int,
                              val score:Float
)
