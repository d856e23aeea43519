/*
 * Binds an announcement detail view: a notification icon, a release-date text and an editable
 * RichEdittext for the content, filled from an observable GroupAnnouncementEntity. Data moves both
 * ways: setAnnouncement, or a change the entity reports, marks bit 0x1 and executeBindings copies
 * content and release date into the views, while contentListener copies edits from the text box
 * back into the entity through setContent. The text watcher and the icon are set up only on a full
 * rebind (bit 0x2). A null announcement clears both texts and makes edits go nowhere.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.core.model.entity.GroupAnnouncementEntity;
import com.jalnomex.kfx.core.view.binding.ImageBindingAdapter;
import com.jalnomex.kfx.core.widget.richedittext.RichEdittext;

public class GroupAnnouncementDetailsBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Read by both executeBindings and contentListener; null is allowed in both.
     */
    private GroupAnnouncementEntity mAnnouncement;
    public final RichEdittext announcementContent;
    public final LinearLayout announcementTimeBar;
    private final LinearLayout rootLayout;
    private final ImageView notificationIcon;
    private final TextView releaseDateView;
    // writes edited text back into the announcement
    private InverseBindingListener contentListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the box's current text each time the watcher attached in executeBindings
            // reports a change.
            String text = TextViewBindingAdapter.getTextString(announcementContent);
            GroupAnnouncementEntity announcement = mAnnouncement;
            // With no announcement set, the edited text is dropped rather than stored.
            if (announcement != null) {
                announcement.setContent(text);
            }
        }
    };

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupAnnouncementEntity announcement = mAnnouncement;
        String announcementGetContent;
        String announcementGetReleaseDate;

        // Both strings come from the entity only when it is non-null and bit 0x1 or 0x2 is set; a
        // null entity yields null for both, which empties the two views below.
        if ((dirtyFlags & 0x3L) != 0 && announcement != null) {
            announcementGetContent = announcement.getContent();
            announcementGetReleaseDate = announcement.getReleaseDate();
        } else {
            announcementGetReleaseDate = null;
            announcementGetContent = null;
        }
        if ((0x3L & dirtyFlags) != 0) {
            // The content is set before the watcher is attached in the next block, so on the first
            // pass, which always carries bit 0x2, filling the box does not call contentListener.
            TextViewBindingAdapter.setText(this.announcementContent, announcementGetContent);
            TextViewBindingAdapter.setText(this.releaseDateView, announcementGetReleaseDate);
        }
        if ((0x2L & dirtyFlags) != 0) {
            // Null is passed for all three text callbacks, leaving contentListener as the only
            // thing the adapter notifies when the text changes.
            TextViewBindingAdapter.setTextWatcher(this.announcementContent, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, contentListener);
            // Loads ic_notification through the icon's context and passes it, with the fixed
            // integer argument, to the custom image adapter.
            ImageBindingAdapter.setUnPressableImageSrc(this.notificationIcon, getDrawableFromResource(notificationIcon, R.drawable.ic_notification), -7829368);
        }
    }

    public GroupAnnouncementEntity getAnnouncement() {
        return mAnnouncement;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // id of the announcement variable
            case 12:
                // The cast throws ClassCastException for a value of another type; null is accepted
                // and clears both texts.
                setAnnouncement((GroupAnnouncementEntity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public static GroupAnnouncementDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static GroupAnnouncementDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout comes from com.jalnomex.kfx.R, while the id map uses the community module's R.
        return (GroupAnnouncementDetailsBinding) DataBindingUtil.inflate(inflater, com.jalnomex.kfx.R.layout.activity_group_announcement_details, root, attachToRoot, bindingComponent);
    }

    public static GroupAnnouncementDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static GroupAnnouncementDetailsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.activity_group_announcement_details, null, false), bindingComponent);
    }

    public static GroupAnnouncementDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GroupAnnouncementDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_group_announcement_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GroupAnnouncementDetailsBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the single observable slot, holding the announcement.
        switch (localFieldId) {
            case 0:
                return onAnnouncementChanged((GroupAnnouncementEntity) object, fieldId);
        }
        return false;
    }

    private boolean onAnnouncementChanged(GroupAnnouncementEntity Announcement, int fieldId) {
        // Only fieldId 0 marks bit 0x1; any other id returns false and schedules nothing.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public GroupAnnouncementDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved, for the announcement registered in setAnnouncement.
        super(bindingComponent, root, 1);
        // Five slots: 0 the root, 1 the icon, 2 the release date and 3 the content, whose tags are
        // cleared below, and 4 the time bar from the id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.announcementContent = (RichEdittext) bindings[3];
        this.announcementContent.setTag(null);
        this.announcementTimeBar = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.notificationIcon = (ImageView) bindings[1];
        this.notificationIcon.setTag(null);
        this.releaseDateView = (TextView) bindings[2];
        this.releaseDateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with the initial-binding bit, which still matches the
            // 0x3 mask, so texts, watcher and icon are all redone.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): announcement
        flag 1 (0x2L): initial binding
    flag mapping end*/

    public void setAnnouncement(GroupAnnouncementEntity Announcement) {
        // Registers the new entity in slot 0 before storing it, so changes it reports later reach
        // onFieldChange.
        updateRegistration(0, Announcement);
        this.mAnnouncement = Announcement;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property 12 to listeners of this binding, then schedules executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the time bar is looked up by id; the other four views are found by their binding
        // tags.
        sViewsWithIds.put(R.id.announcement_time_bar, 4);
    }
}
