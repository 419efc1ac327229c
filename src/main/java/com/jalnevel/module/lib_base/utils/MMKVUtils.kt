package com.jalnevel.module.lib_base.utils

import android.os.Parcelable
import com.tencent.mmkv.MMKV

/**
 * Settings store over the default MMKV file (initialised by the Application).
 */
object MMKVUtils {

    private val mmkv: MMKV get() = MMKV.defaultMMKV()

    /** Stores String, Boolean, Int, Long and Parcelable values; null is not stored. */
    fun encode(key: String, value: Any?) {
        when (value) {
            is String -> mmkv.encode(key, value)
            is Boolean -> mmkv.encode(key, value)
            is Int -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            is Parcelable -> mmkv.encode(key, value)
        }
    }

    fun decodeString(key: String): String? = mmkv.decodeString(key)

    /** False when nothing is stored. */
    fun decodeBoolean(key: String): Boolean? = mmkv.decodeBool(key, false)

    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>): T? = mmkv.decodeParcelable(key, tClass)

    fun removeKey(key: String) {
        mmkv.removeValueForKey(key)
    }
}
