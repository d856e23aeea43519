/*
 * Requests an SMS code for the current user. submit reads the user id from UserSession, calls
 * UserApi.getCaptcha with it and both phone numbers, and hands the returned String to the view's
 * onSuccess or the failure to onError. The progress listener passed to submit is composed into the
 * chain, so each request reports its own progress.
 */
package com.jalnomex.kfx.vipcenter.presenter;

import com.jalnomex.kfx.core.config.AppConfig;
import com.jalnomex.kfx.core.model.api.UserApi;
import com.jalnomex.kfx.core.util.UserSession;
import com.jalnomex.kfx.core.util.loading.OnProgressListener;
import com.jalnomex.kfx.core.util.loading.RxTransformers;
import com.jalnomex.kfx.vipcenter.component.SubmitContract;
import com.jalnomex.kfx.vipcenter.api.ShareInfoApi;

import javax.inject.Inject;

public class SmsCodePresenter extends AppConfig implements SubmitContract.SubmitPresenter {

    private SubmitContract.SubmitCallback view;

    private ShareInfoApi repository;

    private UserApi userRepository;

    @Inject
    public SmsCodePresenter(
            SubmitContract.SubmitCallback view,
            ShareInfoApi repository,
            UserApi userRepository) {
        this.view = view;
        this.repository = repository;
        this.userRepository = userRepository;
    }

    @Override
    public void submit(String phone,final String oldPhone, OnProgressListener progress) {
        // Looked up on each submit rather than stored, so a change of signed-in user is picked up
        // by the next request.
        String userId = UserSession.getUserId();
        userRepository.getCaptcha(userId, phone, oldPhone)
                .compose(RxTransformers.ioMain())
                .compose(RxTransformers.withProgress(progress))
                .compose(RxTransformers.bindUntilDestroy(view))
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber yields Object; the captcha call must emit a String,
                        // and any other type throws ClassCastException here.
                        onSuccess((String) o);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e);
                    }

                    public void onSuccess(String smsCode) {
                        view.onSuccess(smsCode);
                    }
                });

    }
}
