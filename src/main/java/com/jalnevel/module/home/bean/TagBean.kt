/*
 * Mutable tag holder: name starts null, and bgDrawable and txtColor start at zero.
 */
package com.jalnevel.module.home.bean

/**
 * @describe: 标签
 */
class TagBean {
    var name: String? = null
    var bgDrawable = 0
    var txtColor = 0
}
