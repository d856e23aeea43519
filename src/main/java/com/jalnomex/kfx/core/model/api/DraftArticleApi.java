/*
 * Fetches draft articles of one type as a single entity Observable.
 */
package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.MyDraftArticleEntity;

import rx.Observable;

public interface DraftArticleApi {
    Observable<MyDraftArticleEntity> getDraftArticle(String type);
}
