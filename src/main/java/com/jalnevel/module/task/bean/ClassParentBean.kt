/*
 * Wraps a nullable list of ClassBean entries, null until assigned.
 */
package com.jalnevel.module.task.bean

class ClassParentBean {
    var content: List<ClassBean>? = null
}
