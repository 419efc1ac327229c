/*
 * Carries one paper's full detail: its questions as TaskBean entries, plus counts and scores for
 * single choice, multiple choice and subjective items, and the paper and pass scores.
 */
package com.jalnevel.module.task.bean

import com.jalnevel.module.common.bean.TaskBean

/**
 * Every field is read-only, and none has a default, so each value must be supplied.
 */
data class PaperPageDetailsBean(
    val id: String,
    val itemAllCount: Int,
    val itemCount: Int,
    val multipleChoiceAllCount: Int,
    val multipleChoiceCount: Int,
    val multipleChoiceScore: Float,
    val name: String,
    val paperCategoryId: String,
    val paperCategoryName: String,
    val paperCategoryRoute: String,
    val paperScore: Float,
    val passScore: Float,
    val publicStatus: Int,
    val questionList: List<TaskBean>,
    val singleChoiceAllCount: Int,
    val singleChoiceCount: Int,
    val singleChoiceScore: Float,
    val subjectiveAllCount: Int,
    val subjectiveCount: Int,
    val subjectiveScore: Float,
    val type: Int
)
