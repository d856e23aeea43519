/*
 * A presenter that publishes and updates group announcements and loads a community's announcements
 * page by page, reporting every outcome to the view. Publish and update follow one path. Content
 * that is null or empty is rejected at once through the matching failure callback. Otherwise the
 * entity goes to the store's saveAnnouncement with the session access token, the returned entity
 * is written back to the store by a doOnNext action, and it is then delivered to the view. Every
 * stream is composed with bindUntilDestroy on the view.
 */
package com.jalnomex.kfx.community.presenter;

import android.text.TextUtils;

import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.community.contract.AnnouncementContract;
import com.jalnomex.kfx.core.config.AppConfig;
import com.jalnomex.kfx.core.model.api.GroupAnnouncementStore;
import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.GroupAnnouncementEntity;
import com.jalnomex.kfx.core.model.error.DataParseException;
import com.jalnomex.kfx.core.util.UserSession;
import com.jalnomex.kfx.core.util.loading.OnProgressListener;
import com.jalnomex.kfx.core.util.loading.ProgressSubscriber;
import com.jalnomex.kfx.core.util.loading.RxTransformers;

import javax.inject.Inject;

public class GroupAnnouncementPresenter extends AppConfig implements AnnouncementContract.Presenter {

    private AnnouncementContract.View2 view;
    /**
     * Package-private rather than private so that AnnouncementCreateAction and
     * AnnouncementUpdateAction, in the same package, can call saveAnnouncements on it.
     */
    GroupAnnouncementStore announcementModel;

    @Inject
    public GroupAnnouncementPresenter(AnnouncementContract.View2 view, GroupAnnouncementStore announcementModel) {
        this.view = view;
        this.announcementModel = announcementModel;
    }

    @Override
    public void publishAnnouncement(String groupId, GroupAnnouncementEntity entity, OnProgressListener listener) {
        // TextUtils.isEmpty is true for null or zero-length content, so such an announcement never
        // reaches the store. The entity itself must be non-null because getContent() is called on
        // it.
        if (TextUtils.isEmpty(entity.getContent())) {
            view.onPublishAnnouncementFailed(new DataParseException(R.string.group_announcement_cannot_be_null));
        } else {
            String accessToken = UserSession.getAccessToken();
            // The doOnNext is placed before the ioMain transformer, so the local store write runs
            // ahead of any scheduler switch that transformer adds and before onSuccess reaches the
            // view. A failure in that write arrives in onError as onPublishAnnouncementFailed.
            announcementModel.saveAnnouncement(groupId, entity, accessToken)
                    .doOnNext(AnnouncementCreateAction.create(this, groupId))
                    .compose(RxTransformers.ioMain())
                    .compose(RxTransformers.withProgress(listener))
                    .compose(RxTransformers.bindUntilDestroy(this.view))
                    .subscribe(new ProgressSubscriber<GroupAnnouncementEntity>(listener) {
                        @Override
                        public void onSuccess(GroupAnnouncementEntity groupAnnouncementEntity) {
                            view.onAnnouncementPublished(groupAnnouncementEntity);
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.onPublishAnnouncementFailed(e);
                        }
                    });
        }
    }

    @Override
    public void updateAnnouncement(String groupId, GroupAnnouncementEntity entity, OnProgressListener listener) {
        // Same empty-content rule as publishing, but the rejection is reported through
        // onUpdateAnnouncementFailed instead.
        if (TextUtils.isEmpty(entity.getContent())) {
            view.onUpdateAnnouncementFailed(new DataParseException(R.string.group_announcement_cannot_be_null));
        } else {
            String accessToken = UserSession.getAccessToken();

            // Uses the same saveAnnouncement call as publishing. Only the doOnNext action and the
            // two view callbacks differ.
            announcementModel.saveAnnouncement(groupId, entity, accessToken)
                    .doOnNext(AnnouncementUpdateAction.create(this, groupId))
                    .compose(RxTransformers.ioMain())
                    .compose(RxTransformers.withProgress(listener))
                    .compose(RxTransformers.bindUntilDestroy(view))
                    .subscribe(new ProgressSubscriber<GroupAnnouncementEntity>(listener) {
                        @Override
                        public void onSuccess(GroupAnnouncementEntity groupAnnouncementEntity) {
                            view.onAnnouncementUpdated(groupAnnouncementEntity);
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.onUpdateAnnouncementFailed(e);
                        }
                    });
        }
    }

    @Override
    public void loadAnnouncements(String communityId, int pageNumber, int pageSize) {
        String accessToken = UserSession.getAccessToken();
        // Pages go straight to the view with no local store write. On failure, page 3 calls
        // onLoadAnnouncementsFailed(3, false, true) and page 1 calls it with (1, true, false).
        announcementModel.getAnnouncementPage(communityId, pageNumber, pageSize, accessToken)
                .compose(RxTransformers.<CommonListEntity<GroupAnnouncementEntity>>ioMain())
                .compose(RxTransformers.<CommonListEntity<GroupAnnouncementEntity>>bindUntilDestroy(view))
                // Page 1 counts as a refresh, any later page as a load-more.
                .subscribe(view::onAnnouncementsLoaded,
                        e -> view.onLoadAnnouncementsFailed(pageNumber, pageNumber == 1, pageNumber != 1, e));
    }
}
