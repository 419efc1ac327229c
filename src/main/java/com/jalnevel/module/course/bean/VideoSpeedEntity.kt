/*
 * A playback-speed option whose speed is fixed but whose selection flag can change.
 */
package com.jalnevel.module.course.bean

data class VideoSpeedEntity(
        val speed:Float=0.0f,
        var select:Boolean=false
)
