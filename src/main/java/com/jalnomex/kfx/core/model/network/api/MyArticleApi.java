/*
 * Retrofit form posts for the user's own articles: a paged listing, loading one article, adding,
 * updating and deleting, and pulling a draft out of a web page by its URL. Every call except
 * fetchArticleFromUrl sends the session token. Results arrive in the HttpResult envelope;
 * addArticle returns untyped JSON, while update and delete return no data.
 */
package com.jalnomex.kfx.core.model.network.api;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.MyArticleEntity;
import com.jalnomex.kfx.core.model.entity.MyDraftArticleEntity;
import com.jalnomex.kfx.core.model.network.result.HttpResult;
import com.google.gson.JsonObject;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MyArticleApi {

    @FormUrlEncoded
    @POST("myarticle/listArticle")
    rx.Observable<HttpResult<CommonListEntity<MyArticleEntity>>> listArticles(
        @Field("pageNumber") int page,
        @Field("pageSize") int rows,
        @Field("token") String token
    );

    /**
     * Sends only the page URL, with no token field, and the reply is parsed as a
     * MyDraftArticleEntity.
     */
    @FormUrlEncoded
    @POST("myarticle/getUrlContent")
    rx.Observable<HttpResult<MyDraftArticleEntity>> fetchArticleFromUrl(
        @Field("url") String url
    );

    @FormUrlEncoded
    @POST("myarticle/deleteArticle")
    rx.Observable<HttpResult<Void>> deleteArticle(
        @Field("id") String articleId,
        @Field("token") String token
    );

    @FormUrlEncoded
    @POST("myarticle/addArticle")
    rx.Observable<HttpResult<JsonObject>> addArticle(
            @Field("title") String title,
            @Field("content") String content,
            @Field("description") String description,
            @Field("keywords") String keywords,
            @Field("token") String token
    );

    /**
     * The int flags and counters are primitives, so every update sends them whatever changed. A
     * null String argument is left out of the form by Retrofit.
     */
    @FormUrlEncoded
    @POST("myarticle/updateAttribute")
    rx.Observable<HttpResult<Void>> updateArticle(
            @Field("id") String articleId,
            @Field("title") String title,
            @Field("content") String content,
            @Field("catalogId") String catalogId,
            @Field("description") String description,
            @Field("keywords") String keywords,
            @Field("articleIcon") String articleIcon,
            @Field("isPromote") int isPromote,
            @Field("isIssue") int isIssue,
            @Field("thumbUpCount") int thumbUpCount,
            @Field("forwardCount") int forwardCount,
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("myarticle/getArticle")
    rx.Observable<HttpResult<MyArticleEntity>> getArticle(
            @Field("id") String articleId,
            @Field("token") String token
    );

}
