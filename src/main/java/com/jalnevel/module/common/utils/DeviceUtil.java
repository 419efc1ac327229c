/*
 * Reads device identity and hardware details from Build, the Android ID setting and /proc/cpuinfo,
 * and names the vendor ROM with its version. getRomVersion tries vendor checks in a fixed order
 * and returns the first match. Every check reads hidden system properties through
 * getSystemProperty, which turns any failure or empty value into null, so each check treats null
 * as "not this ROM". When nothing matches, it falls back to the stock Android release string.
 */
package com.jalnevel.module.common.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.jalnevel.module.common.app.App;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;

/**
 * @Description: 设备工具类
 */
public class DeviceUtil {

    /**
     * 获取设备Id(以android:开始)
     */
    public static String getDevicesId() {
        // If the setting comes back null, string concatenation yields the text "android:null"
        // rather than throwing.
        return "android:" + android.provider.Settings.Secure.getString(
                App.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
    }

    /**
     * 获取手机品牌
     */
    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * 获取手机型号
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 获取制造商
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * 获取Android系统版本
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取SDK版本号
     */
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 获取硬件信息
     */
    public static String getHardware() {
        return Build.HARDWARE;
    }

    /**
     * 获取主板型号
     */
    public static String getBoard() {
        return Build.BOARD;
    }

    /**
     * 获取设备名称
     */
    public static String getDevice() {
        return Build.DEVICE;
    }

    /**
     * 获取产品名称
     */
    public static String getProduct() {
        return Build.PRODUCT;
    }

    /**
     * 获取CPU信息(/proc/cpuinfo)
     */
    public static String getCpuInfo() {
        StringBuilder info = new StringBuilder();
        // The reader is closed by try-with-resources; each line gets its newline back, and trim
        // then removes the final one.
        try (BufferedReader br = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = br.readLine()) != null) {
                info.append(line).append("\n");
            }
        } catch (IOException e) {
            // A read error discards whatever was collected and returns this fixed text instead.
            return "Unavailable";
        }
        return info.toString().trim();
    }

    /**
     * 获取完整的硬件信息字符串
     */
    public static String getAllInfo(Context context) {
        // The result starts with a newline, and its last line, the Android ID, has no newline
        // after it.
        return "\n品牌: " + getBrand() + "\n" +
                "型号: " + getModel() + "\n" +
                "制造商: " + getManufacturer() + "\n" +
                "Android版本: " + getSystemVersion() + "\n" +
                "SDK版本: " + getSdkVersion() + "\n" +
                "硬件: " + getHardware() + "\n" +
                "主板: " + getBoard() + "\n" +
                "设备: " + getDevice() + "\n" +
                "产品: " + getProduct() + "\n"+
                "Android ID: " + getDevicesId();
    }


    /**
     * 反射获取系统属性值（核心方法）
     */
    private static String getSystemProperty(String key) {
        // Reads a hidden platform class by reflection. Any failure, including a missing class or
        // method, and an unset (empty) value yield null, so callers treat null as "property not readable".
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            String value = (String) get.invoke(null, key);
            return (value == null || value.isEmpty()) ? null : value;
        } catch (Exception e) {
            return null;
        }
    }



// ==================== 系统识别与版本获取 ====================

    /**
     * 检测是否为鸿蒙系统
     */
    private static boolean isHarmonyOS() {
        // The property is tried first, then Build.DISPLAY; both are case-insensitive substring
        // matches on "harmony".
        String hwVersion = getSystemProperty("hw_os_version");
        if (hwVersion != null && hwVersion.toLowerCase().contains("harmony")) {
            return true;
        }

        String buildDisplay = Build.DISPLAY;
        return buildDisplay != null && buildDisplay.toLowerCase().contains("harmony");
    }

    /**
     * 检测是否为荣耀MagicOS
     */
    private static boolean isMagicOS() {
        String magicVersion = getSystemProperty("ro.build.version.magic");
        String honorVersion = getSystemProperty("ro.honor.version.display");
        // Either property alone is enough, so a device with only the second one set still counts.
        return (magicVersion != null && magicVersion.toLowerCase().contains("magic")) ||
                (honorVersion != null && honorVersion.toLowerCase().contains("magic"));
    }

    /**
     * 检测是否为小米HyperOS
     */
    private static boolean isHyperOSOnXiaomi() {
        String miVersion = getSystemProperty("ro.miui.ui.version.name");
        // matches needs the whole string to fit: "V8" followed by exactly two digits, so "V816"
        // passes while "V14" and "V8161" do not.
        return miVersion != null && miVersion.matches("V8\\d{2}");
    }

    /**
     * 检测是否为三星设备
     */
    private static boolean isSamsung() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * 获取ROM版本号（核心方法）
     */
    public static String getRomVersion() {
        // 1. 鸿蒙系统
        if (isHarmonyOS()) {
            // Order decides the result: a device that also carries EMUI or other vendor properties
            // is reported by the first branch that matches. The property is read again here and
            // can be null when detection came from Build.DISPLAY, hence "unknown".
            String version = getSystemProperty("hw_os_version");
            return "HarmonyOS_" + (version != null ? version : "unknown");
        }

        // 2. 荣耀MagicOS
        if (isMagicOS()) {
            String version = getSystemProperty("ro.build.version.magic");
            // isMagicOS may have matched on the second property alone, so that property is the
            // fallback when the first is unset.
            if (version == null) {
                version = getSystemProperty("ro.honor.version.display");
            }
            return "MagicOS_" + (version != null ? version : "unknown");
        }

        // 3. 小米系统（包括HyperOS）
        String miVersion = getSystemProperty("ro.miui.ui.version.name");
        // Any non-empty value takes this branch, and the value only picks the label: "V816" gives
        // "HyperOS_V816" and "V14" gives "MIUI_V14".
        if (miVersion != null) {
            String osType = isHyperOSOnXiaomi() ? "HyperOS" : "MIUI";
            return osType + "_" + miVersion;
        }

        // 4. 华为EMUI
        String emuiVersion = getSystemProperty("ro.build.version.emui");
        if (emuiVersion != null) {
            return "EMUI_" + emuiVersion;
        }

        // 5. OPPO ColorOS
        String coloros = getSystemProperty("ro.build.version.opporom");
        if (coloros != null) {
            return "ColorOS_" + coloros;
        }

        // 6. vivo OriginOS
        String vivoVersion = getSystemProperty("ro.vivo.os.version");
        if (vivoVersion != null) {
            return "OriginOS_" + vivoVersion;
        }

        // 7. 魅族Flyme
        String flyme = getSystemProperty("ro.build.display.id");
        // The whole display id follows the prefix, not just a version number.
        if (flyme != null && flyme.toLowerCase().contains("flyme")) {
            return "Flyme_" + flyme;
        }

        // 8. 三星OneUI
        if (isSamsung()) {
            // Samsung is detected from Build.MANUFACTURER rather than from a property, so this
            // branch always returns, with "unknown" when neither property is set.
            String samsungVer = getSystemProperty("ro.build.version.sem");
            if (samsungVer == null) {
                samsungVer = getSystemProperty("ro.build.version.sesdk");
            }
            return "OneUI_" + (samsungVer != null ? samsungVer : "unknown");
        }

        // 9. 原生Android系统
        return "Android_" + Build.VERSION.RELEASE;
    }


}
