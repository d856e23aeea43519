package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.ShareAdvEntity;
import com.jalnomex.kfx.core.model.entity.ShareLinkEntity;

import f.g_2;

import java.util.List;

public interface ShareAdvertApi {
    g_2<List<ShareAdvEntity>> getShareAdverts();

    g_2<ShareAdvEntity> updateShareAdvert(ShareAdvEntity advert, String id);

    g_2<ShareLinkEntity> createShareLink(ShareAdvEntity advert, String id, String s);

    g_2<List<ShareAdvEntity>> getShareAdvertsByType(String type);

    g_2<CommonListEntity<ShareAdvEntity>> getShareAdvertPage(String accountCode, int isOrder, int page, String sort);

    g_2<CommonListEntity<ShareAdvEntity>> searchShareAdverts(String sessionId, String accountCode, int isOrder, int page, String sort);

    /**
     * Two independent flags, and both must be supplied on every call.
     */
    void setShareFlags(boolean loaded, boolean needReload);

    /**
     * Varargs: a call with no arguments passes an empty array, not null.
     */
    void saveShareAdverts(ShareAdvEntity... adverts);

    g_2<ShareAdvEntity> removeShareAdvert(ShareAdvEntity advert, String id);

    /**
     * Varargs like saveShareAdverts; an empty call passes a zero-length array.
     */
    void removeShareAdverts(ShareAdvEntity... adverts);
}
