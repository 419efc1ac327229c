/*
 * Wraps a warning's type string and its list of WarnBean entries; both start null and are
 * read-only from outside.
 */
package com.jalnevel.module.common.bean

/**
 * 最为外部的一个JSON对象的封装
 */
class WarnParentBean{

    var type:String? = null
        private set

    var body:List<WarnBean>? = null
        private set

}
