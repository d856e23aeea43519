/*
 * Share advert source: fetches whole, by type, paged or searched; server calls to update, remove
 * or make share links return Observables, while flag and local save or remove calls are void.
 */
package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.ShareAdvEntity;
import com.jalnomex.kfx.core.model.entity.ShareLinkEntity;

import rx.Observable;

import java.util.List;

public interface ShareAdvertApi {
    Observable<List<ShareAdvEntity>> getShareAdverts();

    Observable<ShareAdvEntity> updateShareAdvert(ShareAdvEntity advert, String id);

    Observable<ShareLinkEntity> createShareLink(ShareAdvEntity advert, String id, String s);

    Observable<List<ShareAdvEntity>> getShareAdvertsByType(String type);

    Observable<CommonListEntity<ShareAdvEntity>> getShareAdvertPage(String accountCode, int isOrder, int page, String sort);

    Observable<CommonListEntity<ShareAdvEntity>> searchShareAdverts(String sessionId, String accountCode, int isOrder, int page, String sort);

    /**
     * Two independent booleans, loaded and needReload, are passed together; no result is returned.
     */
    void setShareFlags(boolean loaded, boolean needReload);

    /**
     * Varargs also accept zero adverts.
     */
    void saveShareAdverts(ShareAdvEntity... adverts);

    Observable<ShareAdvEntity> removeShareAdvert(ShareAdvEntity advert, String id);

    void removeShareAdverts(ShareAdvEntity... adverts);
}
