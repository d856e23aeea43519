package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.MyArticleEntity;
import com.jalnomex.kfx.core.model.entity.MyCollectArticleEntity;
import com.jalnomex.kfx.core.model.entity.MyDraftArticleEntity;

import rx.Observable;

import java.util.List;

/**
 * Mixes Observable-returning lookups with void save and clear methods that take the list to act on.
 */
public interface MyArticleApi {
    Observable<List<MyCollectArticleEntity>> getCollectedArticles();

    //分页获取档案收藏章节
    Observable<CommonListEntity<MyCollectArticleEntity>> getCollectedArticlePage(int page, int pageSize, String sort);

    /**
     * Deletes the given collections on the server; the result is the same list.
     */
    Observable<List<MyCollectArticleEntity>> deleteCollectedArticles(List<MyCollectArticleEntity> articles, String token);

    void saveCollectedArticles(List<MyCollectArticleEntity> articles);

    /**
     * Takes the list as an argument, unlike clearComplainTasks(), which takes none.
     */
    void clearCollectedArticles(List<MyCollectArticleEntity> articles);

    Observable<List<MyArticleEntity>> getMyArticles();

    //分页获取我的章节
    Observable<CommonListEntity<MyArticleEntity>> getMyArticlePage(int page, int pageSize, String token);

    Observable<List<MyArticleEntity>> deleteMyArticles(List<MyArticleEntity> articles, String token);

    Observable<List<MyDraftArticleEntity>> getDraftArticles();

    void saveMyArticles(List<MyArticleEntity> articles);

    void clearMyArticles(List<MyArticleEntity> articles);

    /**
     * Drafts exist only locally, so unlike the other deletes this one takes no token, only the list.
     */
    Observable<List<MyDraftArticleEntity>> deleteDraftArticles(List<MyDraftArticleEntity> articles);
}
