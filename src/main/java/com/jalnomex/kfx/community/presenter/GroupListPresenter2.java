/*
 * A presenter that requests one page of groups from the group API and passes the result or the
 * failure to the view. Unlike the store-based loaders, it sends no access token. Its stream is
 * tied to the view through bindUntilDestroy.
 */
package com.jalnomex.kfx.community.presenter;

import com.jalnomex.kfx.community.contract.GroupMembersListContract;
import com.jalnomex.kfx.core.config.AppConfig;
import com.jalnomex.kfx.core.model.api.GroupApi;
import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.GroupEntity;
import com.jalnomex.kfx.core.util.loading.RxTransformers;

import javax.inject.Inject;

import rx.Subscriber;

public class GroupListPresenter2 extends AppConfig implements GroupMembersListContract.Presenter {

    private GroupMembersListContract.View2 view;
    private GroupApi groupListModel;

    @Inject
    public GroupListPresenter2(GroupMembersListContract.View2 view, GroupApi groupListModel) {
        this.view = view;
        this.groupListModel = groupListModel;
    }

    @Override
    public void loadGroups(int page, int pageSize) {
        // Only the destroy binding is composed, so onNext and onError run on whichever scheduler
        // getGroupPage emits on.
        groupListModel.getGroupPage(page, pageSize)
                .compose(RxTransformers.bindUntilDestroy(view))
                .subscribe(new Subscriber<CommonListEntity<GroupEntity>>() {

                    public void onNext(CommonListEntity<GroupEntity> response) {
                        showGroupList(response);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Page 1 sets the second flag, and any pageSize other than 20 sets the
                        // third. For example, loadGroups(1, 15) reports (e, true, true).
                        view.onLoadGroupsFailed(e, page == 1, pageSize != 20);
                    }

                    public void showGroupList(CommonListEntity<GroupEntity> response) {
                        view.onGroupsLoaded(response);
                    }

                });
    }
}
