/*
 * Shared converter that renders a MyCollectArticleEntity's id as a String, used by
 * ArticleRepositoryImpl when joining collection ids for the delete request.
 */
package com.jalnomex.kfx.core.model.impl;

import com.jalnomex.kfx.core.model.entity.MyCollectArticleEntity;
import com.jalnomex.kfx.core.util.StringUtils;

final class CollectIdFunc implements StringUtils.Converter2 {
    private static final CollectIdFunc INSTANCE;

    static {
        INSTANCE = new CollectIdFunc();
    }

    private CollectIdFunc() {
    }

    public static StringUtils.Converter2 getInstance() {
        return INSTANCE;
    }

    /**
     * Any input other than a MyCollectArticleEntity fails the cast.
     */
    @Override
    public String convert(final Object cost) {
        MyCollectArticleEntity entity = (MyCollectArticleEntity) cost;
        return String.valueOf(entity.getId());
    }
}
