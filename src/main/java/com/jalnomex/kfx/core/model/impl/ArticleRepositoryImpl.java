/*
 * Repository for the user's own articles, collected articles and drafts. Page requests go to two
 * Retrofit services and pass through handleHttpResult, and a doOnNext hook writes each emitted
 * page into the greenDAO cache. Cached reads of articles and collections replace any query error
 * with an empty list. Server deletes send the ids joined into one string, then emit the same list
 * the caller passed; local removal is left to the separate clear methods. Drafts are handled only
 * through the local DAO.
 */
package com.jalnomex.kfx.core.model.impl;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.MyArticleEntity;
import com.jalnomex.kfx.core.model.entity.MyCollectArticleEntity;
import com.jalnomex.kfx.core.model.entity.MyDraftArticleEntity;
import com.jalnomex.kfx.core.model.gen.AppDaoMaster;
import com.jalnomex.kfx.core.model.network.api.CollectionApi;
import com.jalnomex.kfx.core.model.network.api.MyArticleApi;
import com.jalnomex.kfx.core.util.LogUtils;
import com.jalnomex.kfx.core.util.StringUtils;
import com.jalnomex.kfx.core.util.loading.RxTransformers;

import java.util.List;

import retrofit2.Retrofit;

/**
 * Every call opens a new session on the repository's readable or writable database; local writes
 * log exceptions instead of throwing them.
 */
public class ArticleRepositoryImpl extends BaseRepository implements com.jalnomex.kfx.core.model.api.MyArticleApi {
    /**
     * Both services are created from the Retrofit instance once in the constructor and reused for
     * every network call.
     */
    private MyArticleApi articleApi;
    private CollectionApi collectApi;

    public ArticleRepositoryImpl(AppDaoMaster.UpgradeOpenHelper helper, Retrofit retrofit) {
        super(helper, retrofit);
        collectApi = retrofit.create(CollectionApi.class);
        articleApi = retrofit.create(MyArticleApi.class);
    }

    @Override
    public rx.Observable<CommonListEntity<MyCollectArticleEntity>> getCollectedArticlePage(int pageNum, int pageSize, String token) {
        // Caching happens inside the stream, so nothing reaches the cache unless something
        // subscribes.
        return collectApi.listCollections(pageNum, pageSize, token)
                .compose(RxTransformers.<CommonListEntity<MyCollectArticleEntity>>handleHttpResult())
                .doOnNext(CollectPageAction.create(this));
    }

    /**
     * Package-private so CollectPageAction can empty the table before storing a first page;
     * failures are logged and swallowed.
     */
    final void clearCollects() {
        try {
            newSession(true).getMyCollectArticleEntityDao().deleteAll();
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    @Override
    public void saveCollectedArticles(List<MyCollectArticleEntity> list) {
        try {
            // insertOrReplaceInTx writes the whole list in one transaction and replaces rows with
            // the same key, so fetching a page again does not duplicate entries.
            newSession(true).getMyCollectArticleEntityDao().insertOrReplaceInTx(list);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    @Override
    public rx.Observable<List<MyCollectArticleEntity>> getCollectedArticles() {
        // Emits the full table once; onErrorReturn turns any query failure into an empty list, so
        // subscribers cannot tell an error from an empty cache.
        return newSession(false).getMyCollectArticleEntityDao()
                .queryBuilder()
                .rx()
                .list()
                .onErrorReturn(EmptyCollectListFunc.getInstance());
    }

    @Override
    public rx.Observable<CommonListEntity<MyArticleEntity>> getMyArticlePage(int pageNum, int pageSize, String token) {
        // ArticlePageAction inserts or replaces each emitted page and keeps rows saved earlier.
        return articleApi.listArticles(pageNum, pageSize, token)
                .compose(RxTransformers.<CommonListEntity<MyArticleEntity>>handleHttpResult())
                .doOnNext(ArticlePageAction.create(this));
    }

    @Override
    public void saveMyArticles(List<MyArticleEntity> list) {
        try {
            newSession(true).getMyArticleEntityDao().insertOrReplaceInTx(list);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    @Override
    public rx.Observable<List<MyArticleEntity>> getMyArticles() {
        // Same empty-list fallback as getCollectedArticles, here through EmptyArticleListFunc.
        return newSession(false).getMyArticleEntityDao()
                .queryBuilder()
                .rx()
                .list()
                .onErrorReturn(EmptyArticleListFunc.getInstance());
    }

    @Override
    public rx.Observable<List<MyDraftArticleEntity>> getDraftArticles() {
        // Unlike the other cached reads, this has no onErrorReturn, so a query error reaches the
        // subscriber.
        return newSession(false).getMyDraftArticleEntityDao()
                .queryBuilder()
                .rx().list();
    }

    @Override
    public rx.Observable<List<MyCollectArticleEntity>> deleteCollectedArticles(List<MyCollectArticleEntity> collects, String token) {
        // StringUtils.joinList builds the id string with CollectIdFunc. The Void result is then
        // mapped to the original collects list, which the caller can pass to
        // clearCollectedArticles to drop the same rows locally.
        return collectApi.deleteCollection(StringUtils.joinList(collects, CollectIdFunc.getInstance()), token)
                .compose(RxTransformers.<Void>handleHttpResult())
                .map(ReturnListFunc.create(collects));
    }

    @Override
    public void clearCollectedArticles(List<MyCollectArticleEntity> collects) {
        try {
            // deleteInTx removes the given entities by key in one transaction without contacting
            // the server.
            newSession(true).getMyCollectArticleEntityDao().deleteInTx(collects);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    @Override
    public rx.Observable<List<MyArticleEntity>> deleteMyArticles(List<MyArticleEntity> articles, String token) {
        // Same pattern as deleteCollectedArticles, with ArticleIdFunc producing the ids and
        // ReturnArticleListFunc emitting the articles again.
        return articleApi.deleteArticle(StringUtils.joinList(articles, ArticleIdFunc.getInstance()), token)
                .compose(RxTransformers.<Void>handleHttpResult())
                .map(ReturnArticleListFunc.create(articles));
    }

    @Override
    public void clearMyArticles(List<MyArticleEntity> removed) {
        try {
            // Local counterpart of deleteMyArticles; errors are logged, not rethrown.
            newSession(true).getMyArticleEntityDao().deleteInTx(removed);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    @Override
    public rx.Observable<List<MyDraftArticleEntity>> deleteDraftArticles(List<MyDraftArticleEntity> drafts) {
        // Runs through greenDAO's rx wrapper and emits the drafts list once the delete completes,
        // so unlike the void clear methods a failure reaches the subscriber.
        return newSession(true).getMyDraftArticleEntityDao()
                .rx().deleteInTx(drafts).map(ReturnDraftListFunc.create(drafts));
    }
}
