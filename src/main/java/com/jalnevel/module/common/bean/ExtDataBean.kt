/*
 * Four Int status counters, held as a plain immutable data class.
 */
package com.jalnevel.module.common.bean

data class ExtDataBean(
    val waitCorrectNum:Int,
    val finishedNum:Int,
    val notFinishedNum:Int,
    val unCommitNum:Int
)
