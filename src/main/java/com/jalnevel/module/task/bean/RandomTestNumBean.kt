/*
 * Mutable number option with checked and enabled flags, starting false, zero and false.
 */
package com.jalnevel.module.task.bean

class RandomTestNumBean {
    var isCheck:Boolean = false
    var num:Int = 0
    var isEnable = false
}
