/*
 * doOnNext hook for the collected-article page stream that keeps the local collection cache in
 * step through clearCollects and saveCollectedArticles on the repository.
 */
package com.jalnomex.kfx.core.model.impl;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.MyCollectArticleEntity;

final class CollectPageAction implements rx.functions.Action1 {
    private final ArticleRepositoryImpl repository;

    private CollectPageAction(ArticleRepositoryImpl repository) {
        this.repository = repository;
    }

    public static rx.functions.Action1 create(ArticleRepositoryImpl repository) {
        return new CollectPageAction(repository);
    }

    // The first page replaces the cached collection; later pages are appended.
    @Override
    public void call(Object collectId) {
        CommonListEntity<MyCollectArticleEntity> result = (CommonListEntity<MyCollectArticleEntity>) collectId;
        if (result != null) {
            // Example: fetching pages 1, 2 and 3 in turn leaves rows from all three; fetching page
            // 1 again wipes them and keeps only its rows. The page number is read from the server
            // response, and a null result is skipped entirely.
            if (result.getPageInfo().getPageNumber() == 1) {
                repository.clearCollects();
            }
            repository.saveCollectedArticles(result.getList());
        }
    }
}
