/*
 * Presenter for person lists. It loads either a page of a group's members or the user's friend
 * list, and removes a member from a group, reporting results to PersonInfoContract.View2. Both
 * loaders send the session token, apply RxTransformers.ioMain and bind to the view's lifetime,
 * then deliver to the same onPersonsLoaded and onLoadPersonsFailed callbacks. The view therefore
 * cannot tell from the callback which source a page came from.
 */
package com.jalnomex.kfx.community.presenter;

import com.jalnomex.kfx.community.contract.PersonInfoContract;
import com.jalnomex.kfx.core.config.AppConfig;
import com.jalnomex.kfx.core.model.api.FriendModel;
import com.jalnomex.kfx.core.model.api.GroupMemberStore;
import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.PersonInfoEntity;
import com.jalnomex.kfx.core.util.UserSession;
import com.jalnomex.kfx.core.util.loading.OnProgressListener;
import com.jalnomex.kfx.core.util.loading.ProgressSubscriber;
import com.jalnomex.kfx.core.util.loading.RxTransformers;

import javax.inject.Inject;

public class PersonInfoPresenter extends AppConfig implements PersonInfoContract.Presenter {

    @Inject
    public PersonInfoPresenter(PersonInfoContract.View2 view, GroupMemberStore model, FriendModel api) {
        this.view = view;
        this.model = model;
        this.api = api;
    }

    @Override
    public void loadPersonsByCellCode(boolean pullRefresh, String groupId, int offset, int limit) {
        // Member pages come from GroupMemberStore keyed by groupId, while loadPersons below uses
        // FriendModel. Both use the same offset and limit paging.
        String token = UserSession.getAccessToken();
        model.getMemberPage(groupId, offset, limit, token)
                .compose(RxTransformers.<CommonListEntity<PersonInfoEntity>>ioMain())
                .compose(RxTransformers.<CommonListEntity<PersonInfoEntity>>bindUntilDestroy(view))
                .subscribe(new rx.Subscriber<CommonListEntity<PersonInfoEntity>>() {
                    @Override
                    public void onNext(CommonListEntity<PersonInfoEntity> data) {
                        showList(data);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Offset 1 is treated as the first page, giving (1, true, false,
                        // throwable); offset 21 gives (21, false, true, throwable).
                        view.onLoadPersonsFailed(offset, offset == 1, offset != 1, throwable);
                    }

                    public void showList(CommonListEntity<PersonInfoEntity> list) {
                        view.onPersonsLoaded(list);
                    }
                });
    }

    @Override
    public void loadPersons(boolean pullRefresh, int offset, int limit) {
        String token = UserSession.getAccessToken();
        // The friend list is not tied to a group, so only offset, limit and token are sent.
        api.getFriendList(offset, limit, token)
                .compose(RxTransformers.<CommonListEntity<PersonInfoEntity>>ioMain())
                .compose(RxTransformers.<CommonListEntity<PersonInfoEntity>>bindUntilDestroy(view))
                .subscribe(new rx.Subscriber<CommonListEntity<PersonInfoEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Same first-page rule as the member loader: the flags come from whether
                        // offset equals 1.
                        view.onLoadPersonsFailed(offset, offset == 1, offset != 1, throwable);
                    }

                    @Override
                    public void onNext(CommonListEntity<PersonInfoEntity> itemList) {

                        showList(itemList);
                    }

                    public void showList(CommonListEntity<PersonInfoEntity> list) {
                        view.onPersonsLoaded(list);
                    }
                });
    }

    @Override
    public void removeMember(String groupId, PersonInfoEntity person, OnProgressListener listener) {
        String token = UserSession.getAccessToken();
        // The store's quitGroup posts community/deleteMember for the given user; here that user is
        // the member the owner takes out, not the session's user.
        model.quitGroup(groupId, person.getUserId(), token)
                .compose(RxTransformers.<Void>ioMain())
                .compose(RxTransformers.<Void>bindUntilDestroy(view))
                .compose(RxTransformers.<Void>withProgress(listener))
                .subscribe(new ProgressSubscriber<Void>(listener) {
                    // Only onSuccess is overridden, so failures are handled by
                    // ProgressSubscriber's own onError. The view is told only of success, and it
                    // receives the removed person.
                    @Override
                    public void onSuccess(Void data) {
                        view.onMemberRemoved(person);
                    }
                });
    }

    /**
     * Set once by the constructor and kept private, unlike GroupPresenter's package-visible
     * fields.
     */
    private PersonInfoContract.View2 view;
    private GroupMemberStore model;
    private FriendModel api;
}
