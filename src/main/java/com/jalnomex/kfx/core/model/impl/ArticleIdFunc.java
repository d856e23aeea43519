/*
 * Shared converter that turns a MyArticleEntity into its id as text, used by ArticleRepositoryImpl
 * when joining article ids for a delete request.
 */
package com.jalnomex.kfx.core.model.impl;

import com.jalnomex.kfx.core.model.entity.MyArticleEntity;
import com.jalnomex.kfx.core.util.StringUtils;

final class ArticleIdFunc implements StringUtils.Converter2 {
    private static final ArticleIdFunc INSTANCE;

    static {
        INSTANCE = new ArticleIdFunc();
    }

    private ArticleIdFunc() {
    }

    public static StringUtils.Converter2 getInstance() {
        return INSTANCE;
    }

    /**
     * Any input other than a MyArticleEntity fails the cast.
     */
    @Override
    public String convert(final Object article) {
        MyArticleEntity entity = (MyArticleEntity) article;
        return String.valueOf(entity.getId());
    }
}
