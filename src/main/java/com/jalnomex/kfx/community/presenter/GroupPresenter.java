/*
 * Presenter for a group's announcement and member screens. It reads the session's token and user
 * id, calls the group, announcement and contract stores, and reports outcomes to the injected
 * View2. Each request passes through RxTransformers.ioMain and, except the smooth local read,
 * through bindUntilDestroy on the view; the methods that take a listener also add withProgress.
 * Results go to matching view callbacks, except in updateGroupSetting, which returns its chain to
 * the caller. Announcement deletion and member loading also write results into local stores
 * through small Action1 helpers that reach this presenter's package-private fields.
 */
package com.jalnomex.kfx.community.presenter;

import com.jalnomex.kfx.community.contract.GroupAnnouncementContract;
import com.jalnomex.kfx.core.config.AppConfig;
import com.jalnomex.kfx.core.model.api.GroupAnnouncementStore;
import com.jalnomex.kfx.core.model.api.GroupMemberStore;
import com.jalnomex.kfx.core.model.api.UserContractStore;
import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.GroupAnnouncementEntity;
import com.jalnomex.kfx.core.model.entity.GroupEntity;
import com.jalnomex.kfx.core.model.entity.UserContractEntity;
import com.jalnomex.kfx.core.util.StringUtils;
import com.jalnomex.kfx.core.util.UserSession;
import com.jalnomex.kfx.core.util.loading.OnProgressListener;
import com.jalnomex.kfx.core.util.loading.ProgressSubscriber;
import com.jalnomex.kfx.core.util.loading.RxTransformers;

import java.util.List;

import javax.inject.Inject;

public class GroupPresenter extends AppConfig implements
        GroupAnnouncementContract.Presenter {

    @Inject
    public GroupPresenter(GroupAnnouncementContract.View2 view, UserContractStore model, GroupMemberStore groupApi, GroupAnnouncementStore announcementModel) {
        this.view = view;
        this.model = model;
        this.groupApi = groupApi;
        this.announcementModel = announcementModel;
    }

    @Override
    public void removeMember(String groupId, long announcementId, OnProgressListener listener) {
        // Chooses between removeMember and dismissGroup by comparing the session user id with
        // groupId, so the session user id must be non-null because equals is called on it.
        // announcementId is sent as its decimal string, so 42 becomes "42".
        String token = UserSession.getAccessToken();
        rx.Observable<Void> dismiss;
        if (UserSession.getUserId().equals(groupId))
            dismiss = groupApi.removeMember(String.valueOf(announcementId), groupId, null, token);
        else
            dismiss = groupApi.dismissGroup(String.valueOf(announcementId), groupId, token);
        dismiss.compose(RxTransformers.<Void>ioMain())
                .compose(RxTransformers.<Void>bindUntilDestroy(view))
                .compose(RxTransformers.<Void>withProgress(listener))
                .subscribe(new ProgressSubscriber<Void>(listener) {
                    @Override
                    public void onSuccess(Void data) {
                        view.onMemberRemoved();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onRemoveMemberFailed(throwable);
                    }
                });
    }

    @Override
    public rx.Observable<Boolean> updateGroupSetting(String groupId, boolean enable, OnProgressListener listener) {
        String token = UserSession.getAccessToken();
        // Nothing here subscribes, so the caller must subscribe to receive the result. The map
        // replaces the store's response with the requested flag: a call with enable = true emits
        // true each time the request emits, whatever the response held.
        return groupApi.setNotifyEnabled(groupId, enable, token)
                .map(BooleanResultMapper.create(enable))
                .compose(RxTransformers.<Boolean>ioMain())
                .compose(RxTransformers.<Boolean>bindUntilDestroy(view))
                .compose(RxTransformers.<Boolean>withProgress(listener));
    }

    @Override
    public void loadGroup(long announcementId, OnProgressListener listener) {
        String token = UserSession.getAccessToken();
        // Fetches the group by announcementId as a string. The transformer order is the same as in
        // removeMember, and the GroupEntity goes to onGroupLoaded or the error to
        // onLoadGroupFailed.
        groupApi.getGroup(String.valueOf(announcementId), token)
                .compose(RxTransformers.<GroupEntity>ioMain())
                .compose(RxTransformers.<GroupEntity>bindUntilDestroy(view))
                .compose(RxTransformers.<GroupEntity>withProgress(listener))
                .subscribe(new ProgressSubscriber<GroupEntity>(listener) {
                    @Override
                    public void onSuccess(GroupEntity data) {
                        view.onGroupLoaded(data);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onLoadGroupFailed(throwable);
                    }
                });
    }

    @Override
    public void quitGroup(long announcementId, OnProgressListener listener) {
        // Passes the session's own user id, so the current user is the one leaving.
        // PersonInfoPresenter.removeMember uses the same store's quitGroup with another member's
        // id.
        String userId = UserSession.getUserId();
        String token = UserSession.getAccessToken();
        groupApi.quitGroup(String.valueOf(announcementId), userId, token)
                .compose(RxTransformers.<Void>ioMain())
                .compose(RxTransformers.<Void>bindUntilDestroy(view))
                .compose(RxTransformers.<Void>withProgress(listener))
                .subscribe(new ProgressSubscriber<Void>(listener) {
                    @Override
                    public void onSuccess(Void data) {
                        view.onGroupQuit();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onQuitGroupFailed(throwable);
                    }
                });
    }

    @Override
    public void deleteAnnouncements(List<GroupAnnouncementEntity> announcementList, OnProgressListener listener) {
        // NoticeIdExtractor turns each entity into its notice id, and joinList combines them into
        // one string, so all selected announcements go to the server in a single
        // submitAnnouncement call.
        String noticeIds = StringUtils.joinList(announcementList, NoticeIdExtractor.getInstance());
        String token = UserSession.getAccessToken();
        // doOnNext sits ahead of the transformers and the subscriber, so the list is written to
        // the announcement store when the submission emits and before the subscriber sees the
        // result. If the submission fails, nothing is saved and onDeleteAnnouncementsFailed runs.
        announcementModel.submitAnnouncement(noticeIds, token)
                .doOnNext(AnnouncementDeleteAction.create(this, announcementList))
                .compose(RxTransformers.<String>ioMain())
                .compose(RxTransformers.<String>bindUntilDestroy(view))
                .compose(RxTransformers.<String>withProgress(listener))
                .subscribe(new ProgressSubscriber<String>(listener) {
                    @Override
                    public void onSuccess(String data) {
                        view.onAnnouncementsDeleted(announcementList);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onDeleteAnnouncementsFailed(throwable);
                    }
                });
    }

    /**
     * view, model and announcementModel are package-private so that AnnouncementListAction,
     * AnnouncementDeleteAction and RefreshListAction can reach them; groupApi is used only inside
     * this class.
     */
    GroupAnnouncementContract.View2 view;
    UserContractStore model;
    private GroupMemberStore groupApi;
    GroupAnnouncementStore announcementModel;

    @Override
    public void loadAnnouncements(boolean smooth, String groupId, int page, int pageSize) {
        // With smooth set, the locally stored announcements are read and shown through
        // AnnouncementListAction. The server page below is requested either way.
        if (smooth)
            announcementModel.getAllAnnouncements(groupId)
                    .compose(RxTransformers.<List<GroupAnnouncementEntity>>ioMain())
                    .subscribe(AnnouncementListAction.create(this));
        String token = UserSession.getAccessToken();
        announcementModel.getAnnouncementPage(groupId, page, pageSize, token)
                .compose(RxTransformers.<CommonListEntity<GroupAnnouncementEntity>>ioMain())
                .compose(RxTransformers.<CommonListEntity<GroupAnnouncementEntity>>bindUntilDestroy(view))
                .subscribe(new rx.Subscriber<CommonListEntity<GroupAnnouncementEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The flags are derived from page: page 1 gives (1, true, false,
                        // throwable) and page 3 gives (3, false, true, throwable), so only page 1
                        // counts as the first-page case.
                        view.onLoadAnnouncementsFailed(page, page == 1, page != 1, throwable);
                    }

                    @Override
                    public void onNext(CommonListEntity<GroupAnnouncementEntity> data) {
                        showAnnouncements(data);
                    }

                    public void showAnnouncements(CommonListEntity<GroupAnnouncementEntity> list) {
                        view.onAnnouncementsLoaded(list);
                    }
                });
    }

    @Override
    public void loadMembers(boolean pullRefresh, String groupId, int offset, int limit) {
        String token = UserSession.getAccessToken();
        // Searches the group's contracts with a null second argument, passing offset and limit
        // through. RefreshListAction then updates the local contract store before the subscriber
        // sees the page.
        model.searchContracts(groupId, null, offset, limit, token)
                .doOnNext(RefreshListAction.create(this))
                .compose(RxTransformers.<CommonListEntity<UserContractEntity>>ioMain())
                .compose(RxTransformers.<CommonListEntity<UserContractEntity>>bindUntilDestroy(view))
                .subscribe(new rx.Subscriber<CommonListEntity<UserContractEntity>>() {
                    @Override
                    public void onNext(CommonListEntity<UserContractEntity> data) {
                        showContracts(data);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Here the first-page flag compares offset with 1: offset 1 yields (1,
                        // true, false, throwable), and any other offset yields false, then true.
                        view.onLoadMembersFailed(offset, offset == 1, offset != 1, throwable);
                    }

                    public void showContracts(CommonListEntity<UserContractEntity> list) {
                        view.onMembersLoaded(list);
                    }
                });
    }

}
