/*
 * Converts between objects and JSON through one lazily created Gson shared by every helper, and
 * reads text files from the app's assets. toString and toJson do the same thing; the fromJson
 * wrappers differ only in how the target type is given.
 */
package com.jalnevel.module.common.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

public class GsonUtils {

    private static Gson gson;

    public static Gson newInstance() {

        if (null == gson) {
            gson = new Gson();
        }
        return gson;
    }

    public static String toString(Object object) {
        return newInstance().toJson(object);
    }

    public static <T> T toObject(String result, Class<T> clazz) {
        // Malformed JSON throws JsonSyntaxException; a null string returns null.
        return newInstance().fromJson(result, clazz);

    }

    public static <T> T[] toArray(String result, Class<T[]> clazz) {
        return newInstance().fromJson(result, clazz);
    }


    public static <T> T toList(String result, TypeToken<T> typeToken) {
        // The TypeToken keeps generic arguments, so new TypeToken<List<Foo>>(){} yields a List of
        // Foo rather than a list of maps; despite the method's name, any generic type works.
        Type type = typeToken.getType();
        return newInstance().fromJson(result, type);
    }

    public static <T> T toObject(String result, Type type) {
        return newInstance().fromJson(result, type);
    }

    public static String toJson(Object object) {
        return newInstance().toJson(object);
    }

    /**
     * 读取assets资源目录下json文件的内容
     *
     * @param context  上下文
     * @param fileName json文件名,
     * @return 文件内容(各行直接拼接)
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        //获取assets资源管理器
        AssetManager assetManager = context.getAssets();
        //通过管理器打开文件并读取
        // Uses the platform default charset. On an IOException, whatever was read before the
        // error is returned instead of an exception.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                // Lines are joined with nothing between them. This is harmless between JSON tokens
                // but merges text that was split across lines.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


}
