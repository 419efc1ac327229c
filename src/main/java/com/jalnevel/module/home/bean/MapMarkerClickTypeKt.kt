/*
 * Defines the Int codes that the MapMarkerClickType and MapType annotations accept.
 */
@file:JvmName("MapMarkerClickTypeKt")

package com.jalnevel.module.home.bean

const val MAP_DRONE_MARKER = 0
const val MAP_LIVE_MARKER = 1
const val MAP_INFO_WINDOW = 2

const val MAP_TYPE_SATELLITE = 0
const val MAP_TYPE_STREETS = 1
const val MAP_TYPE_BLANK = 2
const val MAP_TYPE_CLOCK = 3
