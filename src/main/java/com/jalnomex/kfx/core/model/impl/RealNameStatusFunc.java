/*
 * Reads the isRealName member of a response object as a string. If the member is missing, get
 * returns null and the call throws NullPointerException.
 */
package com.jalnomex.kfx.core.model.impl;

import com.google.gson.JsonObject;

import rx.functions.Func1;

final class RealNameStatusFunc implements Func1<JsonObject, String> {
    private static final RealNameStatusFunc INSTANCE = new RealNameStatusFunc();

    private RealNameStatusFunc() {
    }

    public static Func1<JsonObject, String> instance() {
        return INSTANCE;
    }

    @Override
    public String call(JsonObject obj) {
        return obj.get("isRealName").getAsString();
    }
}
