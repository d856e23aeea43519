package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.CommonAdListEntity;

import f.g_2;

public interface AdApi {
    /**
     * Both arguments are Strings, in the order sort then type.
     */
    g_2<CommonAdListEntity> getCommonAds(String sort, String type);
}
