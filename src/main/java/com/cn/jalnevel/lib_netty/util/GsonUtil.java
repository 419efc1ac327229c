/*
 * Turns JSON text into an object of a given class using one shared Gson instance.
 */
package com.cn.jalnevel.lib_netty.util;

import com.google.gson.Gson;

public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static <T> T toObject(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
