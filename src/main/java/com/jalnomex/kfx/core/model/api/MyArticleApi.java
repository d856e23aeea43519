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
     * Input is a list the caller supplies plus a keyword; the result is a list of the same element
     * type.
     */
    Observable<List<MyCollectArticleEntity>> searchCollectedArticles(List<MyCollectArticleEntity> articles, String keyword);

    void saveCollectedArticles(List<MyCollectArticleEntity> articles);

    /**
     * Takes the list as an argument, unlike clearComplainTasks(), which takes none.
     */
    void clearCollectedArticles(List<MyCollectArticleEntity> articles);

    Observable<List<MyArticleEntity>> getMyArticles();

    //分页获取我的章节
    Observable<CommonListEntity<MyArticleEntity>> getMyArticlePage(int type, int page, String sort);

    Observable<List<MyArticleEntity>> searchMyArticles(List<MyArticleEntity> articles, String keyword);

    Observable<List<MyDraftArticleEntity>> getDraftArticles();

    void saveMyArticles(List<MyArticleEntity> articles);

    void clearMyArticles(List<MyArticleEntity> articles);

    /**
     * Unlike the other searches in this interface, this one takes no keyword, only the list.
     */
    Observable<List<MyDraftArticleEntity>> searchDraftArticles(List<MyDraftArticleEntity> articles);
}
