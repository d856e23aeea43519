/*
 * Maps a credit-log response object to a page of CreditLogEntity using
 * CommonListEntity.parseFromJson. It then copies the optional top-level creditAsset and percentage
 * values into the page's JSON map as strings. One shared instance is handed out because the
 * function keeps no state.
 */
package com.jalnomex.kfx.core.model.impl;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.CreditLogEntity;
import com.jalnomex.kfx.core.model.error.DataParseException;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import rx.functions.Func1;

/**
 * The function to get credit log page from given object
 */
final class CreditLogFunc implements Func1<JsonObject, CommonListEntity<CreditLogEntity>> {
    private static final CreditLogFunc INSTANCE = new CreditLogFunc();

    private CreditLogFunc() {
    }

    public static Func1<JsonObject, CommonListEntity<CreditLogEntity>> instance() {
        return INSTANCE;
    }

    @Override
    public CommonListEntity<CreditLogEntity> call(JsonObject object) {
        try {
            Gson gson = new Gson();
            CommonListEntity<CreditLogEntity> logList = CommonListEntity.parseFromJson(gson, object, CreditLogEntity[].class);
            // Both extra members are optional. An absent key makes get return null and is skipped,
            // so the map holds only the keys the server sent.
            JsonElement creditAsset = object.get("creditAsset");
            if (null != creditAsset) {
                logList.getJsonMap().put("creditAsset", creditAsset.getAsString());
            }
            JsonElement percentage = object.get("percentage");
            if (null != percentage) {
                logList.getJsonMap().put("percentage", percentage.getAsString());
            }

            return logList;
        } catch (Exception ignore) {
            throw new DataParseException();
        }
    }
}
