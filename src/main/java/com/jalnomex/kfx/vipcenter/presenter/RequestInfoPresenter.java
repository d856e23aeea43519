/*
 * Presenter that subscribes to RequestInfoPageApi.getRequestInfoPage() on each execute() call. It
 * forwards the loaded CommonListEntity, or the error, to its RequestListContract.ListCallback
 * view. The subscription is bound to that view's lifetime with RxTransformers.bindUntilDestroy.
 */
package com.jalnomex.kfx.vipcenter.presenter;

import com.jalnomex.kfx.core.config.AppConfig;
import com.jalnomex.kfx.core.model.api.RequestInfoPageApi;
import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.UserRequestInfoEntity;
import com.jalnomex.kfx.core.util.loading.RxTransformers;
import com.jalnomex.kfx.vipcenter.component.RequestListContract;

import javax.inject.Inject;

public class RequestInfoPresenter extends AppConfig implements RequestListContract.Callback {
    private RequestListContract.ListCallback view;
    private RequestInfoPageApi repository;
    @Inject
    public RequestInfoPresenter(RequestListContract.ListCallback view, RequestInfoPageApi repository) {
        this.view = view;
        this.repository = repository;
    }
    @Override
    public void execute() {
        // No ioMain or progress transform is composed here, so the callbacks run on whatever
        // scheduler the repository's Observable uses.
        repository.getRequestInfoPage()
                .compose(RxTransformers.bindUntilDestroy(view))
                .subscribe(new rx.Subscriber<CommonListEntity<UserRequestInfoEntity>>() {
                    @Override
                    public void onNext(CommonListEntity<UserRequestInfoEntity> rs) {
                        onLoaded(rs);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Each execute() call opens a new subscription, and this class does not
                        // cancel earlier ones.
                        view.onError(throwable);
                    }

                    public void onLoaded(CommonListEntity<UserRequestInfoEntity> result) {
                        view.onLoaded(result);
                    }
                });
    }
}
