package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.AdvertCatalogEntity;

import f.g_2;

import java.util.List;

public interface AdvertCatalogApi {
    /**
     * Catalogs are fetched for a given user id and come back as a list.
     */
    g_2<List<AdvertCatalogEntity>> getAdvertCatalogs(String userId);
}
