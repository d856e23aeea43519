/*
 * Fetches member asset and credit-log data through MemberApi, passing each JSON response through
 * handleHttpResult and then a parser. ShareAssentFunc builds the asset entity and CreditLogFunc
 * builds the paged log list. A parse failure in either parser reaches subscribers as
 * DataParseException.
 */
package com.jalnomex.kfx.core.model.impl;

import com.jalnomex.kfx.core.model.api.CreditApi;
import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.CreditLogEntity;
import com.jalnomex.kfx.core.model.entity.ShareAssentEntity;
import com.jalnomex.kfx.core.model.gen.AppDaoMaster;
import com.jalnomex.kfx.core.model.network.api.MemberApi;
import com.jalnomex.kfx.core.util.UserSession;
import com.jalnomex.kfx.core.util.loading.RxTransformers;
import com.google.gson.JsonObject;

import retrofit2.Retrofit;
import rx.Observable;

public class ShareAssentRepository extends BaseRepository implements CreditApi {
    private MemberApi api;

    public ShareAssentRepository(AppDaoMaster.UpgradeOpenHelper dbHelper, Retrofit retrofit) {
        super(dbHelper, retrofit);
        api = retrofit.create(MemberApi.class);
    }

    @Override
    public Observable<ShareAssentEntity> getShareAssent(String token) {
        return api.listMemberAssets(UserSession.getAccessToken())
                .compose(RxTransformers.<JsonObject>handleHttpResult())
                .map(ShareAssentFunc.instance());
    }

    @Override
    public Observable<CommonListEntity<CreditLogEntity>> getCreditLogPage(int pageNum, int pageSize, String token) {
        // This request sends the caller's token, while getShareAssent reads
        // UserSession.getAccessToken() instead.
        return api.listCredits(pageNum, pageSize, token)
                .compose(RxTransformers.<JsonObject>handleHttpResult())
                .map(CreditLogFunc.instance());
    }
}
