package com.jalnomex.kfx.core.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * String maps to and from JSON objects.
 */
public class Gson2MapUtil {

    /**
     * Parses a JSON object whose values are strings; null or blank text gives an empty map.
     */
    public static Map<String, String> string2Map(String json) {
        Map<String, String> map = null;
        if (json != null && !json.trim().isEmpty()) {
            map = new Gson().fromJson(json, new TypeToken<HashMap<String, String>>() {
            }.getType());
        }
        return map == null ? new HashMap<String, String>() : map;
    }

    public static String map2String(Map<String, String> map) {
        return new Gson().toJson(map);
    }
}
