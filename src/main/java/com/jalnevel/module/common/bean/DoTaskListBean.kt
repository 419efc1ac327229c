/*
 * Wraps a mutable, nullable list of child task entries, null until assigned.
 */
package com.jalnevel.module.common.bean

class DoTaskListBean {

    var content: MutableList<DoTaskListChildBean>? = null
}
