/*
 * Binds an IconParam to a home-page action item, putting its drawable into iconView with tinting
 * and its text into iconTextView. The IconParam is registered as observed field 0, so both a new
 * value passed to setIconParam and a property change on the current one set bit 0x1 in dirtyFlags
 * and lead to a rebind; invalidateAll sets 0x2. executeBindings snapshots and clears those bits
 * under the lock and rewrites both views when either bit is set. Static factories inflate or bind
 * the item_home_page_action layout, checking the root's tag first.
 */
package com.jalnomex.kfx.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnomex.kfx.core.model.entity.param.IconParam;
import com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout;

public class HomePageActionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final AutoLinearLayout rootLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    private final TextView iconTextView;
    // variables
    @Nullable
    private IconParam iconParam;
    // status bits
    private long dirtyFlags = -1L;
    public HomePageActionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Three slots come from the layout's binding tags: the root is 0, the icon is 1 and the
        // text is 2. No views are looked up by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (AutoLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.iconTextView = (TextView) bindings[2];
        this.iconTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 12 goes to setIconParam; any other id returns false.
        switch (variableId) {
            case 12 :
                setIconParam((IconParam) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setIconParam(@Nullable IconParam iconParam) {
        // Moves the property listener from the old param to the new one before storing it, so
        // later property changes on the new object reach onFieldChange. A null param only removes
        // the old listener.
        updateRegistration(0, iconParam);
        this.iconParam = iconParam;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Nullable
    public IconParam getIconParam() {
        return this.iconParam;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIconParamChanged((IconParam) object, fieldId);
        }
        return false;
    }
    private boolean onIconParamChanged(IconParam ObservableObject, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the all-properties id; any other property id returns false and
            // schedules no rebind.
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
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so a change that arrives mid-bind sets a
        // new bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Drawable iconParamIconImg = null;
        java.lang.String iconParamIconText = null;
        IconParam iconParam = this.iconParam;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null param leaves both the image and the text null, and both nulls are still
            // passed to the views below.
            if (iconParam != null) {
                iconParamIconImg = iconParam.getIconImg();
                iconParamIconText = iconParam.getIconText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image goes through setTintImageDrawable and the text through the standard
            // TextViewBindingAdapter.
            com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter.setTintImageDrawable(this.iconView, iconParamIconImg);
            TextViewBindingAdapter.setText(this.iconTextView, iconParamIconText);
        }
    }
    @NonNull
    public static HomePageActionBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomePageActionBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HomePageActionBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.jalnomex.kfx.R.layout.item_home_page_action, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomePageActionBinding inflateBinding(@NonNull LayoutInflater inflater) {
        return inflateBinding(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomePageActionBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.item_home_page_action, null, false), bindingComponent);
    }
    @NonNull
    public static HomePageActionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomePageActionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root that isn't tagged for item_home_page_action with a RuntimeException
        // carrying the tag it found.
        if (!"layout/item_home_page_action_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomePageActionBinding(bindingComponent, view);
    }
}
