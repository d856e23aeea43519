package com.jalnomex.kfx.core.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns entities into the flat string maps the request forms take (@FieldMap), and back.
 */
public class JsonMapUtils {

    /**
     * One entry per non-null field, under its serialized name: strings as they are, numbers and
     * booleans in their text form, nested objects and arrays as JSON text. A null entity gives an
     * empty map.
     */
    public static Map<String, String> toMap(Object entity) {
        Map<String, String> map = new HashMap<>();
        if (entity == null) {
            return map;
        }
        JsonElement tree = new Gson().toJsonTree(entity);
        if (!tree.isJsonObject()) {
            return map;
        }
        JsonObject object = tree.getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            JsonElement value = entry.getValue();
            if (value == null || value.isJsonNull()) {
                continue;
            }
            map.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return map;
    }

    /**
     * Parses a JSON object of string values, as written by Gson from a Map.
     */
    public static Map<String, String> parseMap(String json) {
        return Gson2MapUtil.string2Map(json);
    }
}
