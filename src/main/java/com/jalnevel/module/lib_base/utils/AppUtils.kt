/*
 * Groups static app helpers. They read the version code and name from PackageManager, detect a
 * display cutout on API 28+, and probe vendor notches through reflection. A properties file in the
 * app's files folder records whether the user accepted the agreement, and a shared timestamp
 * throttles clicks. The last helper lists declared activities. All members live in the companion
 * object, so startTime is shared by every caller of doubleClick. setUserAgreed creates the file
 * that is_user_agreed reads, so reading before any write throws.
 */
package com.jalnevel.module.lib_base.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import java.util.Properties

class AppUtils
{
    companion object {
        /**
         * 获取版本号
         */
        fun getVerCode(context: Context): Float {
            // Stays -1f when the package lookup fails; on success the Int versionCode is widened
            // to Float.
            var verCode = -1f
            val packageName = context.packageName
            try {
                verCode = context.packageManager
                    .getPackageInfo(packageName, 0).versionCode.toFloat()
            } catch (e: PackageManager.NameNotFoundException) {
            }

            return verCode
        }

        /**
         * 获取版本名
         */
        fun getVersionName(context: Context): String? {
            // Stays null when the lookup fails, so callers must handle a null result.
            var versionName: String? = null
            try {
                versionName = context.packageManager
                    .getPackageInfo(context.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            return versionName
        }

        /**
         * 全面屏判断
         */
        fun isSpecialScreen(activity: Activity): Boolean {
            // Display cutouts exist only from API 28 (P), so older versions return false here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val windowInsets = activity.window.decorView
                    .rootWindowInsets
                // A null cutout means the window reports no cutout region.
                val cutout = windowInsets.displayCutout
                if (cutout != null) {
                    // The result rests on MyTextUtil.isValidate accepting the list of cutout
                    // bounding rectangles.
                    if (MyTextUtil.isValidate(cutout.boundingRects)) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Flag passed to FtFeature.isFeatureSupport in hasNotchAtVivo.
         */
        val VIVO_NOTCH = 0x00000020 //是否有刘海
        const val VIVO_FILLET = 0x00000008 //是否有圆角

        /**
         * 是否为华为机型刘海屏
         *
         * @param context
         * @return
         */
        private fun hasNotchAtHuawei(context: Context): Boolean {
            var ret = false
            try {
                val classLoader = context.classLoader
                // Loaded by reflection; any failure, including the class being absent, is caught
                // and leaves ret false.
                val HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
                val get = HwNotchSizeUtil.getMethod("hasNotchInScreen")
                ret = get.invoke(HwNotchSizeUtil) as Boolean
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ret
        }


        /**
         * vivo机型刘海屏
         */
        private fun hasNotchAtVivo(context: Context): Boolean {
            var ret = false
            try {
                val classLoader = context.classLoader
                // Same pattern as the Huawei probe: a missing class or method is caught and the
                // result stays false.
                val FtFeature = classLoader.loadClass("android.util.FtFeature")
                val get = FtFeature.getMethod("isFeatureSupport", Int::class.javaPrimitiveType)
                ret = get.invoke(FtFeature, VIVO_NOTCH) as Boolean
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ret
        }


        private fun hasNotchAtOPPO(context: Context): Boolean {
            // Depends only on the device advertising this system feature string, so no reflection
            // is involved.
            return context.packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")
        }

        private fun isHuaWei(): Boolean {
            val brand = getPhoneBrand()
            return brand.contains("HUAWEI") || brand.contains("OCE") || brand.contains("huawei") || brand.contains("honor")
        }

        /**
         * Returns the manufacturer lowercased with the default locale, or "unknown" when it is
         * null or empty.
         */
        private fun getPhoneBrand(): String {
            return if (Build.MANUFACTURER != null && Build.MANUFACTURER.isNotEmpty()) {
                Build.MANUFACTURER.lowercase(Locale.getDefault())
            } else "unknown"
        }

        private fun hasNotchAtMiui(context: Context): Boolean {
            var ret = false
            try {
                //classLoader
                val classLoader = context.classLoader
                // Reads ro.miui.notch through the hidden SystemProperties.getInt with default 0;
                // only the value 1 counts as a notch.
                val SystemProperties = classLoader.loadClass("android.os.SystemProperties")
                val get = SystemProperties.getMethod("getInt", String::class.java, Int::class.javaPrimitiveType)
                val ifNotch = get.invoke(SystemProperties, "ro.miui.notch", 0) as Int
                ret = ifNotch == 1
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ret
        }

        /**
         * key and path are shared by setUserAgreed and is_user_agreed, so both use the same entry
         * in the same file.
         */
        const val key = "user_is_agreed"
        const val path = "/setting.properties"

        /**
         * 判断本地是否存储用户已经同意了使用协议
         */
        @Throws(IOException::class)
        fun is_user_agreed(mContext: Context): Int {
            // Reads the file at path in the app's files folder and parses the value stored under
            // key as an Int.
            val properties = Properties()
            FileInputStream(File(mContext.filesDir, path)).use { properties.load(it) }
            // A file without the key gives null here, and the conversion then throws; a value that
            // is not a whole number also throws.
            val property = properties.getProperty(key)
            return property.toInt()
        }

        /**
         * 首次同意完协议后，将同意的状态保存在本地文件中
         */
        @SuppressLint("NewApi")
        fun setUserAgreed(mContext: Context) {
            // Only "1" is ever written, so a read after a successful write returns 1.
            val properties = Properties()
            properties.setProperty(key, "1")
            /* =========保存配置========= */
            try {
                // The file is path in the app's files folder. false truncates any existing file,
                // and "2" is written as the header comment by Properties.store.
                FileOutputStream(
                        File(mContext.filesDir, path), false).use { properties.store(it, "2") }
                println("write success!")
            } catch (e: Exception) {
                e.printStackTrace()
                println("write error:+$e")
            }
        }

        /**
         * Time of the last accepted click in milliseconds; starting at 0 lets the first call pass.
         */
        var startTime = 0L

        /**
         * 防重复点击，600ms内只允许点击一次
         */
        fun doubleClick(): Boolean {
            val currentTime = System.currentTimeMillis()

            // With startTime 1000, a call at 1300 gives 300 < 600 and returns true without moving
            // startTime. A call at 1650 gives 650, so it returns false and sets startTime to 1650.
            return if (currentTime - startTime < 600){
                true
            } else {
                startTime = currentTime
                false
            }
        }

        fun getAllActivities(context: Context):List<String> {

            val activities: MutableList<String> = ArrayList()
            try {
                val packageName: String = context.getPackageName()
                val pm: PackageManager = context.getPackageManager()
                // GET_ACTIVITIES fills PackageInfo.activities with the manifest-declared
                // activities; the array can be null, which the check below handles.
                val packageInfo: PackageInfo = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
                val list = packageInfo.activities
                if (list!= null) {
                    for (activity in list){
                        activities.add(activity.name)
                    }
                }

                // Returns fully qualified class names; on lookup failure the list stays empty and
                // the return below is reached.
                return activities
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

        return activities
        }

    }

}
