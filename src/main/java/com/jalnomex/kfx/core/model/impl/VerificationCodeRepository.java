/*
 * Runs a verify-code exchange through VerifyCodeApi. deleteLink asks for a code for an email,
 * createLink confirms a code with its codeToken and emits the codeToken read from the response,
 * and getLink calls sendEmail with a token.
 */
package com.jalnomex.kfx.core.model.impl;

import com.jalnomex.kfx.core.model.api.LinkApi;
import com.jalnomex.kfx.core.model.gen.AppDaoMaster;
import com.jalnomex.kfx.core.model.network.api.VerifyCodeApi;
import com.jalnomex.kfx.core.util.loading.RxTransformers;
import com.google.gson.JsonObject;

import retrofit2.Retrofit;
import rx.Observable;

public class VerificationCodeRepository extends BaseRepository implements LinkApi {
    private final VerifyCodeApi api;

    public VerificationCodeRepository(AppDaoMaster.UpgradeOpenHelper dbHelper, Retrofit retrofit) {
        super(dbHelper, retrofit);
        api = retrofit.create(VerifyCodeApi.class);
    }

    @Override
    public Observable<Void> deleteLink(String email) {
        return api.sendVerifyCode(email)
                .compose(RxTransformers.<Void>handleHttpResult());
    }

    @Override
    public Observable<String> createLink(String vcode, String codeToken) {
        // The response JSON passes handleHttpResult, then CodeTokenFunc reads its codeToken member
        // as a string. A missing member raises NullPointerException inside map.
        return api.confirmVerifyCode(vcode, codeToken)
                .compose(RxTransformers.<JsonObject>handleHttpResult())
                .map(CodeTokenFunc.instance());
    }

    @Override
    public Observable<String> getLink(String token) {
        return api.sendEmail(token)
                .compose(RxTransformers.<String>handleHttpResult());
    }
}
