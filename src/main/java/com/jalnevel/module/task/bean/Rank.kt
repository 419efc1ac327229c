/*
 * Read-only ranking entry; avatar, id and name default to null.
 */
package com.jalnevel.module.task.bean

data class Rank(
    val avatar: String? = null,
    val id: String? = null,
    val maxScore: Float,
    val minAnswerTime: Long,
    val name: String? = null,
    val rank: Int,
    val oneself: Boolean
)
