/*
 * Generic wrapper pairing a payload of any type T with a type string.
 */
package com.jalnevel.module.task.bean

data class RepairSocketMsg<T>(val msgBody: T, val type: String)
