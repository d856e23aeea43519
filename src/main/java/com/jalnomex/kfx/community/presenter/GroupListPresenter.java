/*
 * Loads the group list and filters it by name for a GroupListContract.View2. loadGroups fetches
 * groups with the session token and reports through onGroupsLoaded or onLoadGroupsFailed.
 * updateGroups runs GroupNameFilter over an in-memory list and delivers the result through
 * GroupFilterResultHandler, which reads the package-private view field.
 */
package com.jalnomex.kfx.community.presenter;

import android.text.TextUtils;

import com.jalnomex.kfx.community.contract.GroupListContract;
import com.jalnomex.kfx.core.model.api.GroupStore;
import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.GroupEntity;
import com.jalnomex.kfx.core.config.AppConfig;
import com.jalnomex.kfx.core.util.UserSession;
import com.jalnomex.kfx.core.util.loading.OnProgressListener;
import com.jalnomex.kfx.core.util.loading.ProgressSubscriber;
import com.jalnomex.kfx.core.util.loading.RxTransformers;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GroupListPresenter extends AppConfig
    implements GroupListContract.Presenter {

    GroupListContract.View2 view;
    private GroupStore groupModel;

    @Inject
    public GroupListPresenter(GroupListContract.View2 view, GroupStore groupModel){
        this.view = view;
        this.groupModel = groupModel;
    }

    @Override
    public void loadGroups(boolean refresh, OnProgressListener listener){
        String token = UserSession.getAccessToken();
        Observable<CommonListEntity<GroupEntity>> observableGroups = groupModel.getGroupList(token);
        observableGroups.compose(RxTransformers.< CommonListEntity<GroupEntity> >ioMain())
                .compose(RxTransformers.<CommonListEntity<GroupEntity>>bindUntilDestroy(view))
                .compose(RxTransformers.<CommonListEntity<GroupEntity>>withProgress(listener))
                .subscribe(new ProgressSubscriber<CommonListEntity<GroupEntity>>(listener) {

                    @Override
                    public void onSuccess(CommonListEntity<GroupEntity> entity) {
                        // The second argument is always null here.
                        view.onGroupsLoaded(entity,  null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures always report the fixed flags true and false.
                        view.onLoadGroupsFailed(true, false,  e);
                    }

                });
    }

    @Override
    public void updateGroups(String keyword, List<GroupEntity> list) {
        // A null or empty keyword, or a null or empty list, skips filtering and tells the view at
        // once with a null list; for example, keyword "" gives onGroupsUpdated("", null).
        if(TextUtils.isEmpty(keyword) || list==null || list.size()==0){
            view.onGroupsUpdated(keyword, null);
            return;
        }

        Observable<List<GroupEntity>> observable = Observable.just(list);
        // Example: keyword "ab" over names "abc", "xab" and "AB" yields the first two, in their
        // original order.
        observable.map(GroupNameFilter.create(keyword))
                .compose(RxTransformers.< List<GroupEntity> >ioMain())
                .subscribe(GroupFilterResultHandler.create(this, keyword));
    }
}
