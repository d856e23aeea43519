package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.MyDraftArticleEntity;

import f.g_2;

public interface DraftArticleApi {
    /**
     * Looks up a single draft by a String type, not by id.
     */
    g_2<MyDraftArticleEntity> getDraftArticle(String type);
}
