/*
 * Holds one combo entry as a data class whose properties can all be reassigned.
 */
package com.jalnevel.module.pay.bean

/**
 * check defaults to false and counts in equals and hashCode, so toggling it changes equality.
 */
data class PayComboEntity(var comboName:String,
                     var businessId:String,
                     var businessName:String,
                     var businessType:Int,
                     var comboId:String,
                     var isGroup:Int,
                     var remainingTimes:Int,
                     var studentComboItemId:String,
                     var check:Boolean=false)
