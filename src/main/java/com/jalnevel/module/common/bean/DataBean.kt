/*
 * Holds mutable img, progress and name, defaulting to empty strings and zero.
 */
package com.jalnevel.module.common.bean

data class DataBean(var img: String = "", var progress: Int = 0, var name: String = "")
