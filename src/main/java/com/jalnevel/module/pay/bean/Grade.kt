package com.jalnevel.module.pay.bean

/**
 * The class (grade) a commission belongs to.
 */
data class Grade(
    val id: String? = null,
    val name: String? = null
)
