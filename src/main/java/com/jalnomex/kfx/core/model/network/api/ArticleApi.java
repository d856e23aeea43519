/*
 * Retrofit declarations for the article endpoints, which list article catalogs, page through
 * articles in a catalog, read and save the user's own catalog choice, and fetch one article. Each
 * method returns an RxJava 1 Observable of HttpResult around its payload. All but
 * listTotalArticleCatalog are form-encoded and send a token field; that one posts with no
 * parameters and no form body.
 */
package com.jalnomex.kfx.core.model.network.api;

import com.jalnomex.kfx.core.model.entity.ClassificationEntity;
import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.SoftArticleEntity;
import com.jalnomex.kfx.core.model.network.result.HttpResult;

import java.util.List;

import rx.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ArticleApi {


    /**
     * 获取所有文章分类
     */
    @POST("articlesotck/listTotalArticalCatalog")
    Observable<HttpResult<List<ClassificationEntity>>> listTotalArticleCatalog();

    /**
     * 获取文章列表
     *
     * @param pageNumber 分页索引
     * @param pageSize   分页大小
     * @param catalogId  文章分类id
     * @param token      token
     */
    @POST("articlesotck/listArticle")
    @FormUrlEncoded
    Observable<HttpResult<CommonListEntity<SoftArticleEntity>>> listArticle(@Field("pageNumber") int pageNumber,
                                                                                 @Field("pageSize") int pageSize,
                                                                                 @Field("catalogId") int catalogId,
                                                                                 @Field("token") String token);


    /**
     * 查看用户收藏的文章分类
     *
     * @param token token
     */
    @POST("articlesotck/listUserArticalCatalog")
    @FormUrlEncoded
    Observable<HttpResult<List<ClassificationEntity>>> listUserArticleCatalog(@Field("token") String token);

    /**
     * 收藏文章类目
     *
     * @param idOrderList 分类id
     * @param token       token
     */
    @POST("articlesotck/orderUserArticalCatalog")
    @FormUrlEncoded
    Observable<HttpResult<String>> orderUserArticleCatalog(@Field("idOrderList") String idOrderList,
                                                                @Field("token") String token);

    /**
     * 获取文章详情
     *
     * @param articleId 文章id
     * @param token     token
     */
    @POST("articlesotck/getArticle")
    @FormUrlEncoded
    Observable<HttpResult<SoftArticleEntity>> getArticle(@Field("id") String articleId,
                                                               @Field("token") String token);
}
