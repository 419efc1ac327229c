/*
 * Immutable point with an integer height and double latitude and longitude.
 */
package com.jalnevel.module.fly.bean

data class ReturnPoint(val height: Int, val latitude: Double, val longitude: Double)
