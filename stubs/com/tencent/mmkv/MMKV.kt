// Stand-in for the MMKV library (com.tencent.mmkv), for the JVM/Robolectric build: its native store
// does not load there, so values are kept in the app's SharedPreferences. Called members only.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import java.util.Base64

class MMKV private constructor(private val prefs: SharedPreferences) {

    companion object {
        private var instance: MMKV? = null

        @JvmStatic
        fun initialize(context: Context): String {
            instance = MMKV(context.applicationContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE))
            return context.filesDir.absolutePath + "/mmkv"
        }

        @JvmStatic
        fun defaultMMKV(): MMKV = instance ?: throw IllegalStateException("You should Call MMKV.initialize() first.")
    }

    fun encode(key: String, value: String?): Boolean = prefs.edit().putString(key, value).commit()

    fun encode(key: String, value: Boolean): Boolean = prefs.edit().putBoolean(key, value).commit()

    fun encode(key: String, value: Int): Boolean = prefs.edit().putInt(key, value).commit()

    fun encode(key: String, value: Long): Boolean = prefs.edit().putLong(key, value).commit()

    /** Kept as the Base64 text of the object's parcel. */
    fun encode(key: String, value: Parcelable?): Boolean {
        if (value == null) return prefs.edit().remove(key).commit()
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            return prefs.edit().putString(key, Base64.getEncoder().encodeToString(parcel.marshall())).commit()
        } finally {
            parcel.recycle()
        }
    }

    /** A value stored with another type reads as not there, as in MMKV. */
    fun decodeString(key: String): String? = prefs.all[key] as? String

    fun decodeBool(key: String, defaultValue: Boolean): Boolean = prefs.all[key] as? Boolean ?: defaultValue

    @Suppress("UNCHECKED_CAST")
    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>): T? {
        val text = prefs.all[key] as? String ?: return null
        val bytes = try {
            Base64.getDecoder().decode(text)
        } catch (e: IllegalArgumentException) {
            return null
        }
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            // A missing CREATOR field or a parcel read failure throws out of this stub, where MMKV
            // logs the failure and returns null.
            val creator = tClass.getField("CREATOR").get(null) as Parcelable.Creator<T>
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    fun removeValueForKey(key: String) {
        prefs.edit().remove(key).commit()
    }
}
