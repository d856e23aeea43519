/*
 * Loads request info for a result callback. run() subscribes to
 * RequestInfoApi.getRequestInfoList() after passing the stream through
 * RxTransformers.withProgress(view). It then sends each emitted item to view.onSuccess and any
 * error to view.onError.
 */
package com.jalnomex.kfx.base.presenter;

import com.jalnomex.kfx.base.contract.Callbacks;
import com.jalnomex.kfx.core.config.AppConfig;
import com.jalnomex.kfx.core.model.api.RequestInfoApi;
import com.jalnomex.kfx.core.model.entity.UserRequestInfoEntity;
import com.jalnomex.kfx.core.util.loading.RxTransformers;

import rx.Subscriber;

import javax.inject.Inject;

public class UserInfoPresenter extends AppConfig implements Callbacks.VoidCallback {

    /**
     * This callback is used for the progress transformer, for success items and for errors, so it
     * must be set before run() is called.
     */
    private Callbacks.ResultCallback view;
    private RequestInfoApi userInfoUseCase;

    @Inject
    public UserInfoPresenter(Callbacks.ResultCallback view, RequestInfoApi userInfoUseCase) {
        this.view = view;
        this.userInfoUseCase = userInfoUseCase;
    }

    @Override
    public void run() {
        userInfoUseCase.getRequestInfoList()
                .compose(RxTransformers.withProgress(view))
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The cast expects every item to be a UserRequestInfoEntity; any other
                        // type throws ClassCastException here.
                        onUserInfo((UserRequestInfoEntity) o);
                    }

                    public void onUserInfo(UserRequestInfoEntity userRequestInfoEntity) {
                        view.onSuccess(userRequestInfoEntity);
                    }
                });
    }
}
