/*
 * Holds an examinee status; code is nullable and defaults to 0.
 */
package com.jalnevel.module.fly.bean

data class ExamineeStatusEntity(
    var code: Int? = 0,
    var name: String = ""
)
