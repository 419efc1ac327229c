package com.jalnevel.module.common.utils

import java.security.MessageDigest

object Md5Tool {

    /** Lower-case hex MD5 of [key], used as a file name for a download url. */
    @JvmStatic
    fun hashKey(key: String): String =
        MessageDigest.getInstance("MD5").digest(key.toByteArray()).joinToString("") { "%02x".format(it) }
}
