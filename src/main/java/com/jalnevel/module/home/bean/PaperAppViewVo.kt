/*
 * Immutable holder for one paper's item counts, per-type scores, pass score and statuses, with
 * value equality and copy generated by the data class.
 */
package com.jalnevel.module.home.bean

/**
 * Every property is a non-null val with no default, so all twenty-three must be supplied on
 * construction; maxScore alone is a String among the score fields.
 */
data class PaperAppViewVo(
    val examCount: Int,
    val id: String,
    val itemAllCount: Int,
    val itemCount: Int,
    val manualEvaluation: Int,
    val maxScore: String,
    val multipleChoiceAllCount: Int,
    val multipleChoiceCount: Int,
    val multipleChoiceScore: Int,
    val name: String,
    val paperCategoryId: String,
    val paperScore: Int,
    val passScore: Int,
    val publicStatus: Int,
    val singleChoiceAllCount: Int,
    val singleChoiceCount: Int,
    val singleChoiceScore: Int,
    val status: Int,
    val subjectiveAllCount: Int,
    val subjectiveCount: Int,
    val subjectiveScore: Int,
    val finishStatus:Int,
    val type:Int
)
