/*
 * Loads, accepts and ignores friend requests. Each method reads the current access token from
 * UserSession and issues one FriendModel call. It composes the result with RxTransformers.ioMain
 * and bindUntilDestroy(view), then reports success or failure through a
 * FriendRequestContract.View2 callback. Accept and ignore also wrap the call with withProgress and
 * a ProgressSubscriber built on the caller's OnProgressListener. Apart from the view and model
 * given to the constructor, the presenter keeps no state.
 */
package com.jalnomex.kfx.community.presenter;

import com.jalnomex.kfx.community.contract.FriendRequestContract;
import com.jalnomex.kfx.core.model.api.FriendModel;
import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.NewFriendRequestEntity;
import com.jalnomex.kfx.core.config.AppConfig;
import com.jalnomex.kfx.core.util.UserSession;
import com.jalnomex.kfx.core.util.loading.OnProgressListener;
import com.jalnomex.kfx.core.util.loading.ProgressSubscriber;
import com.jalnomex.kfx.core.util.loading.RxTransformers;

import javax.inject.Inject;

import rx.Observable;

public class FriendRequestPresenter extends AppConfig
    implements FriendRequestContract.Presenter{

    private FriendRequestContract.View2 view;
    private FriendModel friendModel;

    @Inject
    public FriendRequestPresenter (FriendRequestContract.View2 view, FriendModel friendModel){
        this.view = view;
        this.friendModel = friendModel;
    }

    @Override
    public void loadFriendRequests(boolean refresh, final int page, int pageSize) {
        // page and pageSize go straight to getRequests. The raw Observable and raw Subscriber mean
        // onNext below receives Object and has to cast it.
        Observable observableData = friendModel.getRequests(page, pageSize, UserSession.getAccessToken());
        observableData.compose(RxTransformers.ioMain()).compose(RxTransformers.bindUntilDestroy(view)).subscribe(new rx.Subscriber() {
            @Override
            public void onNext(Object o) {
                // Each emitted item is handed to the view unchanged through handleResult.
                handleResult((CommonListEntity<NewFriendRequestEntity>)o);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The flags are derived from page: page 1 reports (1, true, false, e) and page 3
                // reports (3, false, true, e).
                view.onLoadFriendRequestsFailed(page, page==1, page!=1, e);
            }

            public void handleResult(CommonListEntity<NewFriendRequestEntity> entity){
                view.onFriendRequestsLoaded(entity);
            }
        });
    }

    @Override
    public void acceptFriendRequest(final NewFriendRequestEntity request, OnProgressListener listener) {
        // request is final so the anonymous subscriber below can read it.
        Observable observable = friendModel.acceptRequest(request.getFriendId(), UserSession.getAccessToken());
        observable.compose(RxTransformers.<String>ioMain()).compose(RxTransformers.bindUntilDestroy(view))
                .compose(RxTransformers.<String>withProgress(listener))
                .subscribe(new ProgressSubscriber<String>(listener) {

                    @Override
                    public void onSuccess(String result) {
                        // Changes the caller's entity in place before notifying, so the view
                        // receives the same object already marked "1"; the result string itself is
                        // not read.
                        request.setStatus("1");
                        view.onFriendRequestAccepted(request);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onAcceptFriendRequestFailed(e);
                    }

                });
    }

    @Override
    public void ignoreFriendRequest(final NewFriendRequestEntity request, OnProgressListener listener) {
        Observable observable = friendModel.rejectRequest(request.getFriendId(), UserSession.getAccessToken());
        observable.compose(RxTransformers.<String>ioMain()).compose(RxTransformers.bindUntilDestroy(view))
                .compose(RxTransformers.<String>withProgress(listener))
                .subscribe(new ProgressSubscriber<String>(listener) {

                    @Override
                    public void onSuccess(String result) {
                        // Unlike accept, the entity is passed back with its status untouched.
                        view.onFriendRequestIgnored(request);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onIgnoreFriendRequestFailed(e);
                    }

                });
    }
}
