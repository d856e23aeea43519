/*
 * A presenter that fetches one page of groups from the group store and passes either the page or
 * the failure to the view. loadGroups reads the session access token, calls searchGroups with null
 * for its first two arguments, and binds the stream to the view through bindUntilDestroy.
 */
package com.jalnomex.kfx.community.presenter;

import com.jalnomex.kfx.community.contract.GroupMembersContract;
import com.jalnomex.kfx.core.config.AppConfig;
import com.jalnomex.kfx.core.model.api.GroupStore;
import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.GroupEntity;
import com.jalnomex.kfx.core.util.UserSession;
import com.jalnomex.kfx.core.util.loading.RxTransformers;

import javax.inject.Inject;

import rx.Subscriber;

public class GroupCategoryListPresenter extends AppConfig implements GroupMembersContract.Presenter {

    private GroupMembersContract.View2 view;
    private final GroupStore categoryListModel;

    @Inject
    public GroupCategoryListPresenter(GroupStore categoryListModel, GroupMembersContract.View2 view) {
        this.view = view;
        this.categoryListModel = categoryListModel;
    }

    @Override
    public void loadGroups(int page, int pageSize) {
        String accessToken = UserSession.getAccessToken();
        // onCompleted is left empty, so every view update comes from onNext or onError.
        categoryListModel.searchGroups(null, null, page, pageSize, accessToken)
                .compose(RxTransformers.ioMain())
                .compose(RxTransformers.bindUntilDestroy(this.view))
                .subscribe(new Subscriber<CommonListEntity<GroupEntity>>() {

                    public void onNext(CommonListEntity<GroupEntity> response) {
                        showCategoryList(response);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The second flag is true only on page 1. The third is true whenever
                        // pageSize is not 20. So loadGroups(2, 10) reports (e, false, true) and
                        // loadGroups(1, 20) reports (e, true, false).
                        view.onLoadGroupsFailed(e, page == 1, pageSize != 20);
                    }

                    public void showCategoryList(CommonListEntity<GroupEntity> response) {
                        view.onGroupsLoaded(response);
                    }

                });
    }
}
