/*
 * Holds one label attached to a coach, linked through the coach and label ids.
 */
package com.jalnevel.module.common.bean

data class CoachLabel(val coachId: String,
                      val id: String,
                      val labelId: String,
                      val labelName:String
)
