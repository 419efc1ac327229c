/*
 * Immutable value class pairing an Int img with a String des.
 */
package com.jalnevel.module.home.bean

data class GeneralPrepareEntity(val img: Int, val des: String)
