/*
 * Mutable label item defaulting to empty strings, zero count and unchecked.
 */
package com.jalnevel.module.fly.bean

class FlyGuideChildEntity {
    var id = ""
    var name = ""
    var check = false
    var count = 0
}
