/*
 * Runs a group announcement screen that reads, writes or edits one announcement, or pages through
 * a community's announcements, depending on the mode in the intent. onCreate injects the
 * presenter, reads the mode and community id, then either builds the list or takes the single
 * announcement, and schedules GroupAnnouncementDetailsRunnable after 500 ms. refreshView sets
 * focus, title, time bar and keyboard from the mode and editing fields, and onCreateOptionsMenu
 * reads the same two fields to pick the action items. The publish and update callbacks change mode
 * and editing afterwards and post bus code 2, which an open list of this class answers by
 * reloading page 1.
 */
package com.jalnomex.kfx.community.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.jalnomex.kfx.community.CommunityConstants;
import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.community.contract.AnnouncementContract;
import com.jalnomex.kfx.community.databinding.GroupAnnouncementDetailsBinding;
import com.jalnomex.kfx.community.component.DaggerGroupAnnouncementDetailsComponent;
import com.jalnomex.kfx.community.di.module.model.GroupAnnouncementModelModule;
import com.jalnomex.kfx.community.di.module.view.AnnouncementViewModule;
import com.jalnomex.kfx.community.presenter.GroupAnnouncementPresenter;
import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding;
import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.GroupAnnouncementEntity;
import com.jalnomex.kfx.core.model.entity.GroupEntity;
import com.jalnomex.kfx.core.util.DialogUtils;
import com.jalnomex.kfx.core.util.ToastUtils;
import com.jalnomex.kfx.core.util.UserSession;
import com.jalnomex.kfx.core.util.loading.OnProgressListener;
import com.jalnomex.kfx.core.util.loading.RxBus;
import com.jalnomex.kfx.core.view.activity.BaseActivity;
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter;
import com.jalnomex.kfx.core.view.fragment.BaseListFragment;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Shows one group announcement in one of three modes taken from the intent: view, create or edit;
 * in TYPE_LIST it lists a community's announcements instead. The editing flag only matters in
 * TYPE_EDIT, where it switches between reading and changing the text.
 */
public class GroupAnnouncementDetailsActivity extends BaseActivity implements AnnouncementContract.View2 {

    /**
     * Modes carried in EXTRA_TYPE_KEY; onCreate falls back to TYPE_VIEW when the extra is absent.
     */
    public static final int TYPE_VIEW = 0;
    public static final int TYPE_CREATE = 1;
    public static final int TYPE_EDIT = 2;
    public static final int TYPE_LIST = 3;
    /**
     * Page size sent with every list request, from both refreshData and loadMoreData.
     */
    private static final int PAGE_SIZE = 20;
    public static final String EXTRA_TYPE_KEY = "EXTRA_TYPE";
    public static final String EXTRA_COMMUNITY_ID_KEY = "EXTRA_COMMUNITY_ID";
    /**
     * This key holds one parcelable announcement for view and edit, but an ArrayList of them from
     * startList; onCreate reads it one way or the other by mode.
     */
    public static final String EXTRA_ANNOUNCEMENT_KEY = "EXTRA_ANNOUNCEMENT_DETAILS";
    @Inject
    GroupAnnouncementPresenter presenter;
    GroupAnnouncementDetailsBinding binding;
    /**
     * Only has an effect in TYPE_EDIT. editListener and a failed update set it; back, publish and
     * a successful update clear it.
     */
    boolean editing;
    /**
     * Non-null once onCreate ends: create and list modes get a new empty entity.
     */
    GroupAnnouncementEntity announcement;
    /**
     * Built once in onCreate and reused by every menu rebuild. They read announcement and
     * communityId when clicked, so a published entity that replaced the draft is the one later
     * updates send.
     */
    private MenuItem.OnMenuItemClickListener editListener;
    private MenuItem.OnMenuItemClickListener publishListener;
    private MenuItem.OnMenuItemClickListener updateListener;
    /**
     * After onCreate this changes only in the publish and update callbacks.
     */
    private int mode;
    /**
     * Community that publish, update and list requests go to. It comes from the extra, or else
     * from the announcement in onCreate.
     */
    private String communityId;
    /** Whether the viewer owns the listed community (TYPE_LIST): the owner posts and edits. */
    private boolean owner;
    /**
     * Used only in TYPE_LIST. listBinding is set only once the fragment's binding listener runs,
     * and reloadData needs it.
     */
    private BaseListFragment<GroupAnnouncementEntity> listFragment;
    private LayoutDefaultSwipeBinding listBinding;

    /**
     * Opens an existing announcement. requestEdit picks TYPE_EDIT, otherwise TYPE_VIEW. No
     * community id is put here; onCreate takes the announcement's own.
     */
    public static void start(Context context, GroupAnnouncementEntity entity, boolean requestEdit) {
        final Intent intent = new Intent(context, GroupAnnouncementDetailsActivity.class);
        intent.putExtra(EXTRA_ANNOUNCEMENT_KEY, entity);
        // requestEdit true opens TYPE_EDIT, which starts read-only until the edit item is pressed.
        intent.putExtra(EXTRA_TYPE_KEY, requestEdit ? TYPE_EDIT : TYPE_VIEW);
        context.startActivity(intent);
    }

    /**
     * Opens an empty announcement for writing (TYPE_CREATE). communityId is what the publish
     * listener sends it under.
     */
    public static void startForCommunity(Context context, String communityId) {
        final Intent intent = new Intent(context, GroupAnnouncementDetailsActivity.class);
        intent.putExtra(EXTRA_TYPE_KEY, TYPE_CREATE);
        intent.putExtra(EXTRA_COMMUNITY_ID_KEY, communityId);
        context.startActivity(intent);
    }

    /**
     * Lists the community's announcements, starting from the stored ones.
     */
    public static void startList(Context context, GroupEntity group, ArrayList<GroupAnnouncementEntity> stored) {
        final Intent intent = new Intent(context, GroupAnnouncementDetailsActivity.class);
        intent.putExtra(EXTRA_TYPE_KEY, TYPE_LIST);
        // The numeric community id goes as text. The group itself is passed so initList can check
        // ownership.
        intent.putExtra(EXTRA_COMMUNITY_ID_KEY, String.valueOf(group.getCommunityId()));
        intent.putExtra(GroupEntity.class.getName(), group);
        // The stored list uses the same key as a single announcement; only TYPE_LIST reads it as a
        // list.
        intent.putParcelableArrayListExtra(EXTRA_ANNOUNCEMENT_KEY, stored);
        context.startActivity(intent);
    }

    /** Page 1 again, as a pull to refresh or a published announcement asks. */
    static void refreshData(GroupAnnouncementDetailsActivity activity) {
        activity.presenter.loadAnnouncements(activity.communityId, 1, PAGE_SIZE);
    }

    /** The list from page 1 again behind the loading state, as the first load and a retry do. */
    static void reloadData(GroupAnnouncementDetailsActivity activity) {
        activity.listBinding.emptyLayout.showLoading();
        refreshData(activity);
    }

    /** The page after the last one shown. */
    static void loadMoreData(GroupAnnouncementDetailsActivity activity) {
        // getPage is the page last set by onAnnouncementsLoaded, so after page 3 has loaded this
        // asks for page 4.
        activity.presenter.loadAnnouncements(activity.communityId, activity.listFragment.getPage() + 1, PAGE_SIZE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is bound before initList runs, because initList hides a view of this binding.
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_group_announcement_details);
        DaggerGroupAnnouncementDetailsComponent.builder()
                .announcementViewModule(new AnnouncementViewModule(this))
                .groupAnnouncementModelModule(new GroupAnnouncementModelModule(this))
                .build()
                .inject(this);
        this.mode = getIntent().getIntExtra(EXTRA_TYPE_KEY, TYPE_VIEW);
        this.communityId = getIntent().getStringExtra(EXTRA_COMMUNITY_ID_KEY);
        // In list mode the announcement extra is a list, so it is not read as one entity.
        // announcement stays null and becomes an empty entity below.
        if (mode == TYPE_LIST) {
            initList();
        } else {
            this.announcement = getIntent().getParcelableExtra(EXTRA_ANNOUNCEMENT_KEY);
        }
        // An announcement opened from the list carries its community.
        if (communityId == null && announcement != null) {
            communityId = announcement.getCommunityId();
        }
        // Create and list modes start from an empty entity, so the binding and menu code never see
        // null.
        if (announcement == null) {
            this.announcement = new GroupAnnouncementEntity();
        }
        this.binding.setAnnouncement(this.announcement);
        // Publish sends the current announcement under communityId. The loading dialog gets the
        // committing text and the publish success text.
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
        // Edit only flips editing and redraws; nothing is sent until the ok item runs
        // updateListener.
        this.editListener = item -> {
            editing = true;
            refreshView();
            return true;
        };
        // GroupAnnouncementDetailsRunnable runs 500 ms after creation.
        runDelayed(GroupAnnouncementDetailsRunnable.create(this), 500L);
    }

    /**
     * The list replaces the announcement's text: a row opens its announcement, for the owner to
     * edit, and a published or changed announcement (bus code 2) refreshes the list.
     */
    private void initList() {
        GroupEntity group = getIntent().getParcelableExtra(GroupEntity.class.getName());
        // Only the user whose id matches the group's user id is owner. Without a group extra
        // nobody is, so no add item appears and rows open in TYPE_VIEW.
        owner = group != null && UserSession.getUserId().equals(group.getUserId());
        // The single-announcement text is hidden and the fragment container is shown, so the list
        // takes its place.
        binding.announcementContent.setVisibility(View.GONE);
        findViewById(R.id.fragment_container).setVisibility(View.VISIBLE);
        DataBindingAdapter<GroupAnnouncementEntity> adapter =
                new DataBindingAdapter<>(CommunityConstants.MY_GROUP_TYPE, R.layout.item_group_announcement);
        // A row reopens this activity for its entity: TYPE_EDIT for the owner, TYPE_VIEW for
        // anyone else.
        adapter.setItemClickListener((view, position, entity) -> start(this, entity, owner));
        listFragment = BaseListFragment.newInstance(getString(R.string.group_announcement), adapter);
        ArrayList<GroupAnnouncementEntity> stored = getIntent().getParcelableArrayListExtra(EXTRA_ANNOUNCEMENT_KEY);
        // Runs once the fragment's binding exists. Only then can listBinding be kept, the stored
        // rows shown and the first load started.
        listFragment.setBindingListener(listBinding -> {
            this.listBinding = listBinding;
            // Stored rows appear at once, and reloadData still fetches page 1 right after.
            if (stored != null && !stored.isEmpty()) {
                listFragment.setItems(stored);
            }
            listBinding.setRefreshEnabled(true);
            listBinding.setOnRefreshListener(AnnouncementRefreshTask.create(this)::run);
            listBinding.setOnLoadMoreListener(AnnouncementLoadMoreTask.create(this)::run);
            reloadData(this);
        });
        replaceFragment(listFragment);
        // Code 2 is what onAnnouncementPublished and onAnnouncementUpdated post, so publishing or
        // editing from a row's screen reloads this list. The subscription is tied to this activity
        // through bindLifecycle.
        RxBus.bindLifecycle(this).setEventCode(2)
                .setOnNext(event -> {
                    // Other code-2 payloads, such as the GroupEntity that GroupSettingActivity
                    // posts, are ignored.
                    if (event.getPayload() instanceof GroupAnnouncementEntity) {
                        refreshData(this);
                    }
                })
                .subscribe();
    }

    /**
     * Sets time bar, text focus, title and keyboard from mode and editing, then queues
     * AnnouncementMenuInvalidateTask on the main thread. Call it after any change to either field.
     */
    public void refreshView() {
        if (this.mode == TYPE_LIST) {
            this.binding.announcementTimeBar.setVisibility(View.GONE);
            this.showResTitle(R.string.group_announcement, true);
        } else if (this.mode == TYPE_CREATE) { //submit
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
        runOnMain(AnnouncementMenuInvalidateTask.create(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Cleared first, so each call rebuilds the menu from the current mode and editing.
        // TYPE_VIEW gets no action item, only the drop-down below.
        menu.clear();
        if (mode == TYPE_LIST) {
            if (owner) {
                menu.add(R.string.submit_announcement).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                        .setOnMenuItemClickListener(item -> {
                            // Opens a fresh TYPE_CREATE screen for this community. Publishing
                            // there posts code 2, which reloads this list.
                            startForCommunity(this, communityId);
                            return true;
                        });
            }
        } else if (mode == TYPE_CREATE) {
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
        // A shown announcement is copied or shared from the drop-down.
        String content = announcement == null ? null : announcement.getContent();
        // For example, a TYPE_EDIT announcement whose text is non-empty shows the drop-down while
        // editing is false; it disappears once editing starts. TYPE_CREATE and TYPE_LIST never get
        // it.
        if ((mode == TYPE_VIEW || mode == TYPE_EDIT) && !editing && content != null && !content.isEmpty()) {
            SubMenu more = menu.addSubMenu(R.string.more);
            // the drop-down's own item is the one just added
            menu.getItem(menu.size() - 1).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    .setOnMenuItemClickListener(GroupAnnouncementDetailsMenuListener.create(this));
            // The copy and share items keep the text as it was when the menu was built. A later
            // rebuild picks up any new content.
            more.add(R.string.copy).setOnMenuItemClickListener(GroupAnnouncementDetailsTextMenuListener.create(this, content));
            more.add(R.string.share_action_share)
                    .setOnMenuItemClickListener(GroupAnnouncementDetailsShareMenuListener.create(this, content));
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The drop-down's own item is not consumed, so its items open.
     */
    boolean onDropDownItemSelected(MenuItem item) {
        return false;
    }

    /**
     * Copies the text captured when the menu was built, then confirms with a toast. Returning true
     * consumes the click.
     */
    boolean onItemOptionsSelected(String text, MenuItem item) {
        ClipboardUtils.copyText(text);
        ToastUtils.showToast(this, getString(R.string.announcement_copied));
        return true;
    }

    /**
     * Offers the announcement's text to every app that takes text, through the system chooser.
     */
    boolean onItemShare(String shareText, MenuItem item) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, shareText);
        // The chooser is titled with the share item's own title.
        startActivity(Intent.createChooser(send, item.getTitle()));
        return true;
    }

    @Override
    public void onAnnouncementsLoaded(CommonListEntity<GroupAnnouncementEntity> data) {
        // Records the page number given in the response, which loadMoreData adds 1 to, then hands
        // the whole page to the fragment.
        listFragment.setPage(data.getPageInfo().getPageNumber());
        listFragment.setEntity(data);
    }

    @Override
    public void onLoadAnnouncementsFailed(int pageNumber, boolean isRefresh, boolean isLoadMore, Throwable th) {
        // The fragment shows the failure for a refresh or a load more. AnnouncementReloadTask is
        // given to it as the retry action.
        listFragment.setLoadStateWithRunnable(isRefresh, isLoadMore, th, AnnouncementReloadTask.create(this));
    }

    @Override
    public void onBackPressed() {
        // While editing, back only leaves edit mode and stays on the screen; nothing is sent.
        if (this.editing) {
            this.editing = false;
            refreshView();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onAnnouncementPublished(GroupAnnouncementEntity entity) {
        // The returned entity replaces the draft and the binding. The screen becomes a read-only
        // TYPE_EDIT, so the author can edit it next, and code 2 tells open lists to reload.
        this.announcement = entity;
        this.binding.setAnnouncement(entity);
        this.mode = TYPE_EDIT;
        this.editing = false;
        refreshView();
        RxBus.getInstance().postWithPayload(2, entity);
    }

    @Override
    public void onPublishAnnouncementFailed(Throwable e) {
        // Back to an editable create screen with announcement left as it was, then the error is
        // shown.
        this.mode = TYPE_CREATE;
        this.editing = false;
        refreshView();
        ToastUtils.showError(this, e);
    }

    @Override
    public void onAnnouncementUpdated(GroupAnnouncementEntity entity) {
        // Unlike publish, the returned entity does not replace announcement or the binding; it is
        // only posted with code 2.
        this.mode = TYPE_EDIT;
        this.editing = false;
        refreshView();
        RxBus.getInstance().postWithPayload(2, entity);
    }

    @Override
    public void onUpdateAnnouncementFailed(Throwable e) {
        // Stays in editing so the text can be corrected and sent again with the ok item.
        this.mode = TYPE_EDIT;
        this.editing = true;
        refreshView();
        ToastUtils.showError(this, e);
    }
}
