/*
 * Binds an item layout to an ActivityEntity, showing its nickname, a grade label built as "Lv"
 * plus the grade, its type name and its title. setActivity registers the entity as observable slot
 * 0, so a whole-object change notification marks it dirty in the same way as assigning a new
 * entity. executeBindings then reads the getters and writes the texts, and passes the shape_label
 * drawable with a grade-dependent color to DrawableBindingAdapter. The avatar and distance views
 * have no expressions and are only exposed for callers.
 */
package com.jalnomex.kfx.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.jalnomex.kfx.base.R;
import com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter;

public class ItemActivityResultBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @SuppressWarnings("unused")
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // These two views have no expression and are found by id into slots 5 and 6; slots 0 to 4
        // come from the tags on the bound views.
        viewIdMap.put(R.id.iv_avatar, 5);
        viewIdMap.put(R.id.tv_distance, 6);
    }
    // views
    public final android.widget.ImageView avatarImage;
    private final com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout containerLayout;
    private final android.widget.TextView nicknameText;
    private final android.widget.TextView gradeText;
    private final android.widget.TextView activityTypeText;
    private final android.widget.TextView activityTitleText;
    public final android.widget.TextView distanceText;
    // variables
    private com.jalnomex.kfx.core.model.entity.ActivityEntity activity;

    private long dirtyFlags = -1;
    public ItemActivityResultBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 passed to super reserves one observable slot, which matches the
        // updateRegistration(0, ...) call in setActivity.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewIdMap);
        this.avatarImage = (android.widget.ImageView) bindings[5];
        this.containerLayout = (com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.nicknameText = (android.widget.TextView) bindings[1];
        this.nicknameText.setTag(null);
        this.gradeText = (android.widget.TextView) bindings[2];
        this.gradeText.setTag(null);
        this.activityTypeText = (android.widget.TextView) bindings[3];
        this.activityTypeText.setTag(null);
        this.activityTitleText = (android.widget.TextView) bindings[4];
        this.activityTitleText.setTag(null);
        this.distanceText = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit; bit 0x1 marks a new or changed activity. Either
                // one passes the 0x3 mask in executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only variable id 12 is accepted. The cast lets null through, which clears the texts
            // on the next pass.
            case 12:
                setActivity((com.jalnomex.kfx.core.model.entity.ActivityEntity) variable);
                return true;
            default:
                return false;
        }
    }

    public void setActivity(com.jalnomex.kfx.core.model.entity.ActivityEntity activity) {
        // updateRegistration comes before the assignment: it stops observing the previous entity
        // and starts observing the new one. A null activity observes nothing.
        updateRegistration(0, activity);
        this.activity = activity;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public com.jalnomex.kfx.core.model.entity.ActivityEntity getActivity() {
        return this.activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so every other slot returns false and requests
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onActivityStateChanged((com.jalnomex.kfx.core.model.entity.ActivityEntity) object, fieldId);
        }
        return false;
    }
    private boolean onActivityStateChanged(com.jalnomex.kfx.core.model.entity.ActivityEntity activity, int fieldId) {
        // Field id 0 is what the data-binding library sends when the whole object reports a
        // change. Notifications for single properties return false here, so they do not refresh
        // the item.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock, so a change that arrives mid-pass sets a
        // new bit and triggers another rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int gradeLevel = 0;
        java.lang.String nickname = null;
        int gradeInt0 = 0;
        boolean gradeBoolean0 = false;
        java.lang.String gradeLevelPlusLv = null;
        java.lang.String activityTypeName = null;
        java.lang.String activityTitle = null;
        com.jalnomex.kfx.core.model.entity.ActivityEntity activity = this.activity;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null activity, nickname, type name and title stay null and the texts are
                // cleared, while gradeLevel stays 0, so the label reads "Lv0".
                if (activity != null) {
                    // read activity.nickName
                    nickname = activity.getNickName();
                    // read activity.activityTitle
                    activityTitle = activity.getActivityTitle();
                    // read activity.grade
                    gradeLevel = activity.getGrade();
                    // read activity.activityTypeName
                    activityTypeName = activity.getActivityTypeName();
                }


                // read "Lv" + activity.getGrade()
                gradeLevelPlusLv = "Lv" + gradeLevel;


                // read activity.getGrade() > 0
                gradeBoolean0 = (gradeLevel) > (0);
            // Worked example: grade 3 gives the text "Lv3" and gradeBoolean0 true, so the first
            // color is chosen. A grade of 0 or below gives the second color.
            if((dirtyFlags & 0x3L) != 0) {
                if(gradeBoolean0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // ARGB label color, depending on whether a grade is set
                gradeInt0 = ((gradeBoolean0) ? (-22480) : (-4670276));
        }
        // All five writes share one mask, so any change to the activity rewrites every text and
        // the grade background together.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, nickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.gradeText, gradeLevelPlusLv);
            // The drawable is resolved through gradeText so that it comes from that view's
            // resources, and it is passed to the adapter with the color chosen above.
            DrawableBindingAdapter.setBaseBackground(this.gradeText, getDrawableFromResource(gradeText, R.drawable.shape_label), gradeInt0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.activityTypeText, activityTypeName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.activityTitleText, activityTitle);
        }
    }
    public static ItemActivityResultBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemActivityResultBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout resource comes from com.jalnomex.kfx.R, while the view ids in viewIdMap come
        // from the base package's R.
        return DataBindingUtil.<ItemActivityResultBinding>inflate(inflater, com.jalnomex.kfx.R.layout.item_activity_result, root, attachToRoot, bindingComponent);
    }
    public static ItemActivityResultBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemActivityResultBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.item_activity_result, null, false), bindingComponent);
    }
    public static ItemActivityResultBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemActivityResultBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag, or a RuntimeException is thrown instead of
        // producing a binding mapped onto the wrong views.
        if (!"layout/item_activity_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemActivityResultBinding(bindingComponent, view);
    }
}
