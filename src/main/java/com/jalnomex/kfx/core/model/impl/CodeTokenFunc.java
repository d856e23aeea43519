package com.jalnomex.kfx.core.model.impl;

import com.google.gson.JsonObject;

import rx.functions.Func1;

/**
 * The function to get the code token string from Json object
 */
final class CodeTokenFunc implements Func1<JsonObject, String> {
    /**
     * The function is stateless, so one shared instance is reused.
     */
    private static final CodeTokenFunc INSTANCE = new CodeTokenFunc();

    private CodeTokenFunc() {
    }

    public static Func1<JsonObject, String> instance() {
        return INSTANCE;
    }

    @Override
    public String call(JsonObject object) {
        // If codeToken is missing or JSON null, getAsString throws, and the stream ends with that
        // error.
        return object.get("codeToken").getAsString();
    }
}
