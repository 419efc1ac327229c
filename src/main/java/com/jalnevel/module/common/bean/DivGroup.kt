/*
 * Groups inputs under a code and name, with an integer sort value.
 */
package com.jalnevel.module.common.bean

data class DivGroup(
    val code: String,
    val inputList: List<Input>,
    val name: String,
    val sort: Int
)
