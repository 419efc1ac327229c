/*
 * Student identity with a required id and name; the head picture defaults to null.
 */
package com.jalnevel.module.task.bean

data class SubmitStudent(
    val id: String,
    val name: String,
    val studentHeadPic: String? = null
)
