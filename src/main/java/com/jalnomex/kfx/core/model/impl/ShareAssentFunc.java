package com.jalnomex.kfx.core.model.impl;

import com.jalnomex.kfx.core.model.entity.ShareAssentEntity;
import com.jalnomex.kfx.core.model.error.DataParseException;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import rx.functions.Func1;

/**
 * The function to get share assent object from given object
 */
final class ShareAssentFunc implements Func1<JsonObject, ShareAssentEntity> {
    /**
     * The function is stateless, so one shared instance is reused.
     */
    private static final ShareAssentFunc INSTANCE = new ShareAssentFunc();

    private ShareAssentFunc() {
    }

    public static Func1<JsonObject, ShareAssentEntity> instance() {
        return INSTANCE;
    }

    @Override
    public ShareAssentEntity call(JsonObject object) {
        // Any failure is turned into DataParseException, and the original cause is dropped. This
        // includes a missing field, a wrong shape, or a null entity from an absent "list".
        try {
            Gson gson = new Gson();
            // The entity is built from the nested "list" member. The three fields below sit at the
            // top level and are copied in afterwards; an explicit JSON null assets5gb becomes "".
            ShareAssentEntity shareAssentEntity = gson.fromJson(object.get("list"), ShareAssentEntity.class);
            String todayIncome = object.get("todayIncome").getAsString();
            String assets5gb = object.get("assets5gb").isJsonNull() ? "" : object.get("assets5gb").getAsString();
            shareAssentEntity.setNormAsset(object.get("normAsset").getAsString());
            shareAssentEntity.setTodayIncome(todayIncome);
            shareAssentEntity.setAssets5gb(assets5gb);
            return shareAssentEntity;
        } catch (Exception ignore) {
            throw new DataParseException();
        }
    }
}
