/*
 * Parses JSON into the given class with one shared Gson instance and turns any parse exception
 * into null, so callers can't tell malformed input from a null argument.
 */
package com.zenvetia.liuliangjia.utils;

import com.google.gson.Gson;

public class JsonUtil {
    private static final Gson gson = new Gson();

    /**
     * 解析失败或json为null时返回null
     */
    public static <T> T parseJsonToBean(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
