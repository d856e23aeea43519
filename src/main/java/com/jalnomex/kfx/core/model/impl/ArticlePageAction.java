/*
 * doOnNext hook for the article page stream: each emitted page's list is written to the local
 * article cache through the repository, while the page itself passes on unchanged.
 */
package com.jalnomex.kfx.core.model.impl;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.MyArticleEntity;

final class ArticlePageAction implements rx.functions.Action1 {
    private final ArticleRepositoryImpl repository;

    private ArticlePageAction(ArticleRepositoryImpl repository) {
        this.repository = repository;
    }

    public static rx.functions.Action1 create(ArticleRepositoryImpl repository) {
        return new ArticlePageAction(repository);
    }

    /**
     * Only inserts or replaces rows; unlike CollectPageAction, it never clears the cache when page
     * 1 arrives.
     */
    @Override
    public void call(Object createMessage) {
        CommonListEntity<MyArticleEntity> result = (CommonListEntity<MyArticleEntity>) createMessage;
        if (result != null) {
            repository.saveMyArticles(result.getList());
        }
    }
}
