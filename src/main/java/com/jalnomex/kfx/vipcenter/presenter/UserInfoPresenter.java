/*
 * Backs a profile screen with three independent requests, each mapping success and failure to its
 * own pair of view callbacks. load fetches the signed-in user's UserEntity through UserApi, submit
 * sends an id and status to OrderStatusApi.getOrderStatusByType, and loadById fetches order status
 * for an id. The separate pairs (onUser/onFinishError, onResponse/onError,
 * onBindResponse/onBindError) let the view tell which request produced a result. None of the three
 * shares state beyond the injected view and repositories.
 */
package com.jalnomex.kfx.vipcenter.presenter;

import com.jalnomex.kfx.core.config.AppConfig;
import com.jalnomex.kfx.core.model.api.UserApi;
import com.jalnomex.kfx.core.model.entity.UserEntity;
import com.jalnomex.kfx.core.model.network.result.HttpResult;
import com.jalnomex.kfx.core.util.UserSession;
import com.jalnomex.kfx.core.util.loading.OnProgressListener;
import com.jalnomex.kfx.core.util.loading.RxTransformers;
import com.jalnomex.kfx.vipcenter.component.ProfileContract;
import com.jalnomex.kfx.vipcenter.api.OrderStatusApi;

import javax.inject.Inject;

public class UserInfoPresenter extends AppConfig implements ProfileContract.ProfilePresenter {

    private ProfileContract.ProfileCallback view;

    private OrderStatusApi repository;

    private UserApi userRepository;

    @Inject
    public UserInfoPresenter(
            ProfileContract.ProfileCallback view,
            OrderStatusApi repository,
            UserApi userRepository) {
        this.view = view;
        this.repository = repository;
        this.userRepository = userRepository;
    }

    @Override
    public void load(OnProgressListener progress){

        // The user id is read from UserSession at call time; the chain composes ioMain then
        // withProgress(progress) before subscribing.
        userRepository.getUserDetail(UserSession.getUserId())
                .compose(RxTransformers.ioMain())
                .compose(RxTransformers.withProgress(progress))
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // Values arrive as Object through the raw Subscriber; an emission that is
                        // not a UserEntity throws ClassCastException at this cast.
                        onUser((UserEntity) o);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onFinishError(e);
                    }

                    public void onUser(UserEntity userEntity) {
                        view.onUser(userEntity);
                    }
                });
    }

    @Override
    public void submit(String id, String status, OnProgressListener progress) {
        // Composes withProgress(progress) and then bindUntilDestroy(view), each wrapping the
        // Observable from the step before.
        repository.getOrderStatusByType(id, status)
                .compose(RxTransformers.withProgress(progress))
                .compose(RxTransformers.bindUntilDestroy(view))
                .subscribe(new rx.Subscriber() {

                    @Override
                    public void onNext(Object o) {
                        // The HttpResult is forwarded unchanged, so reading its payload or status
                        // is left to the view.
                        onResponse((HttpResult) o);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e);
                    }

                    public void onResponse(HttpResult result) {
                        view.onResponse(result);
                    }
                });
    }
    @Override
    public void loadById(String id) {
        // Takes no progress listener and composes only bindUntilDestroy(view).
        repository.getOrderStatus(id)
                .compose(RxTransformers.bindUntilDestroy(view))
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        onBindResponse((HttpResult) o);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures go to onBindError, kept apart from submit's onError, so the
                        // view can route the two order-status requests separately.
                        view.onBindError(e);
                    }

                    public void onBindResponse(HttpResult result) {
                        view.onBindResponse(result);
                    }
                });
    }
}
