package com.jalnomex.kfx.community.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.community.contract.AnnouncementContract;
import com.jalnomex.kfx.community.databinding.GroupAnnouncementDetailsBinding;
import com.jalnomex.kfx.community.component.DaggerGroupAnnouncementDetailsComponent;
import com.jalnomex.kfx.community.di.module.model.GroupAnnouncementModelModule;
import com.jalnomex.kfx.community.di.module.view.AnnouncementViewModule;
import com.jalnomex.kfx.community.presenter.GroupAnnouncementPresenter;
import com.jalnomex.kfx.core.model.entity.GroupAnnouncementEntity;
import com.jalnomex.kfx.core.util.DialogUtils;
import com.jalnomex.kfx.core.util.ToastUtils;
import com.jalnomex.kfx.core.util.loading.OnProgressListener;
import com.jalnomex.kfx.core.util.loading.RxBus;
import com.jalnomex.kfx.core.view.activity.BaseActivity;

import javax.inject.Inject;

/**
 * Shows one group announcement in one of three modes taken from the intent: view, create or edit.
 * The editing flag only matters in TYPE_EDIT, where it switches between reading and changing the
 * text.
 */
public class GroupAnnouncementDetailsActivity extends BaseActivity implements AnnouncementContract.View2 {

    public static final int TYPE_VIEW = 0;
    public static final int TYPE_CREATE = 1;
    public static final int TYPE_EDIT = 2;
    public static final String EXTRA_TYPE_KEY = "EXTRA_TYPE";
    public static final String EXTRA_COMMUNITY_ID_KEY = "EXTRA_COMMUNITY_ID";
    public static final String EXTRA_ANNOUNCEMENT_KEY = "EXTRA_ANNOUNCEMENT_DETAILS";
    @Inject
    GroupAnnouncementPresenter presenter;
    GroupAnnouncementDetailsBinding binding;
    boolean editing;
    GroupAnnouncementEntity announcement;
    private MenuItem.OnMenuItemClickListener editListener;
    private MenuItem.OnMenuItemClickListener publishListener;
    private MenuItem.OnMenuItemClickListener updateListener;
    private int mode;

    /**
     * Opens an existing announcement. requestEdit picks TYPE_EDIT, otherwise TYPE_VIEW. No
     * community id is put here, so the id read in onCreate is null on this path.
     */
    public static void start(Context context, GroupAnnouncementEntity entity, boolean requestEdit) {
        final Intent intent = new Intent(context, GroupAnnouncementDetailsActivity.class);
        intent.putExtra(EXTRA_ANNOUNCEMENT_KEY, entity);
        intent.putExtra(EXTRA_TYPE_KEY, requestEdit ? TYPE_EDIT : TYPE_VIEW);
        context.startActivity(intent);
    }

    /**
     * Create mode puts no announcement extra, so onCreate starts from an empty entity.
     */
    public static void startForCommunity(Context context, String communityId) {
        final Intent intent = new Intent(context, GroupAnnouncementDetailsActivity.class);
        intent.putExtra(EXTRA_TYPE_KEY, TYPE_CREATE);
        intent.putExtra(EXTRA_COMMUNITY_ID_KEY, communityId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_group_announcement_details);
        DaggerGroupAnnouncementDetailsComponent.builder()
                .announcementViewModule(new AnnouncementViewModule(this))
                .groupAnnouncementModelModule(new GroupAnnouncementModelModule(this))
                .build()
                .inject(this);
        this.announcement = getIntent().getParcelableExtra(EXTRA_ANNOUNCEMENT_KEY);
        String communityId = getIntent().getStringExtra(EXTRA_COMMUNITY_ID_KEY);
        // A missing extra is replaced by an empty entity, so the binding and the presenter calls
        // never receive null.
        if (announcement == null) {
            this.announcement = new GroupAnnouncementEntity();
        }
        this.binding.setAnnouncement(this.announcement);
        // A missing or unknown type falls through to the read-only branch in refreshView and gets
        // no menu item.
        this.mode = getIntent().getIntExtra(EXTRA_TYPE_KEY, TYPE_VIEW);
        // The three listeners are built once here. Only onCreateOptionsMenu attaches them, picking
        // one by mode and editing state.
        this.publishListener = item -> {
            OnProgressListener dialog = DialogUtils.createLoadingDialog(this, R.string.commiting,
                    R.string.publish_success);
            presenter.publishAnnouncement(communityId, announcement, dialog);
            return true;
        };
        this.updateListener = item -> {
            OnProgressListener dialog = DialogUtils.createLoadingDialog(this, R.string.commiting,
                    R.string.update_success);
            presenter.updateAnnouncement(communityId, announcement, dialog);
            return true;
        };
        // Edit changes only local state. Nothing is sent until the OK item runs the update
        // listener.
        this.editListener = item -> {
            editing = true;
            refreshView();
            return true;
        };
        // The first view setup runs 500 ms after creation rather than inline.
        runDelayed(this::refreshView, 500L);
    }

    /**
     * Applies mode and editing to the time bar, text focus, title and soft keyboard, then rebuilds
     * the menu. In TYPE_CREATE the editing flag is ignored.
     */
    public void refreshView() {
        if (this.mode == TYPE_CREATE) { //submit
            this.binding.announcementTimeBar.setVisibility(View.GONE);
            this.binding.announcementContent.setFocusableInTouchMode(true);
            this.showResTitle(R.string.submit_announcement, true);
            runOnMain(() -> KeyboardUtils.showSoftInput(binding.announcementContent));
        } else if (this.mode == TYPE_EDIT) { //edit, update
            this.binding.announcementTimeBar.setVisibility(editing ? View.GONE : View.VISIBLE);
            this.binding.announcementContent.setFocusableInTouchMode(editing);
            this.binding.announcementContent.setFocusable(editing);
            if (editing) {
                this.showResTitle(R.string.edit_announcement, true);
                runOnMain(() -> KeyboardUtils.showSoftInput(binding.announcementContent));
            } else {
                this.showResTitle(R.string.announcement_details, true);
                runOnMain(() -> KeyboardUtils.hideSoftInput(this));
            }
        } else { //submitted
            this.showResTitle(R.string.announcement_details, true);
            this.binding.announcementTimeBar.setVisibility(View.VISIBLE);
            this.binding.announcementContent.setFocusableInTouchMode(false);
            this.binding.announcementContent.setFocusable(false);
        }
        // The menu depends on mode and editing, so it has to be rebuilt after every change to
        // either.
        runOnMain(this::invalidateOptionsMenu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Cleared first so only the item for the current state is shown. TYPE_VIEW gets no item.
        menu.clear();
        if (mode == TYPE_CREATE) {
            menu.add(R.string.submit).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    .setOnMenuItemClickListener(this.publishListener);
        } else if (mode == TYPE_EDIT) {
            if (editing) {
                menu.add(R.string.ok).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                        .setOnMenuItemClickListener(this.updateListener);
            } else {
                menu.add(R.string.edit).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                        .setOnMenuItemClickListener(this.editListener);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // Back while editing leaves the edit state instead of closing the screen.
        if (this.editing) {
            this.editing = false;
            refreshView();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * After a save the screen returns to non-editing TYPE_EDIT, and the saved entity is posted on
     * the bus with code 2.
     */
    @Override
    public void onAnnouncementPublished(GroupAnnouncementEntity entity) {
        this.binding.setAnnouncement(entity);
        this.mode = TYPE_EDIT;
        this.editing = false;
        refreshView();
        RxBus.getInstance().postWithPayload(2, entity);
    }

    /**
     * A failed save goes back to the create state, which keeps the Submit item.
     */
    @Override
    public void onPublishAnnouncementFailed(Throwable e) {
        this.mode = TYPE_CREATE;
        this.editing = true;
        refreshView();
        ToastUtils.showError(this, e);
    }

    /**
     * After publishing, the Edit item replaces Submit, and the entity is posted with code 2.
     */
    @Override
    public void onAnnouncementUpdated(GroupAnnouncementEntity entity) {
        this.mode = TYPE_EDIT;
        this.editing = false;
        refreshView();
        RxBus.getInstance().postWithPayload(2, entity);
    }

    /**
     * A failed publish leaves the screen editable in TYPE_EDIT, showing the OK item.
     */
    @Override
    public void onUpdateAnnouncementFailed(Throwable e) {
        this.mode = TYPE_EDIT;
        this.editing = true;
        refreshView();
        ToastUtils.showError(this, e);
    }
}
