/*
 * Wraps logging: tagged d, i and e calls go to XLog under that tag, while untagged d and i print
 * to standard output; @JvmStatic lets Java call them statically.
 */
package com.jalnevel.module.lib_base.utils

import com.elvishew.xlog.XLog

class MLog {

    companion object {

        @JvmStatic
        fun d(tag: String, msg: String) {
            XLog.tag(tag).d(msg)
        }

        @JvmStatic
        fun d(msg: String) {
            println(msg)
        }

        @JvmStatic
        fun i(tag: String, msg: String) {
            XLog.tag(tag).i(msg)
        }

        @JvmStatic
        fun i(msg: String) {
            println(msg)
        }

        @JvmStatic
        fun e(tag: String, msg: String) {
            XLog.tag(tag).e(msg)
        }

    }
}
