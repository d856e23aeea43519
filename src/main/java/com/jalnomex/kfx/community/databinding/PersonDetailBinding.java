/*
 * Wraps an inflated activity_person_detail view tree so code can reach its views as fields. The
 * static inflate and bind methods all end in the constructor, which pulls six views out of the
 * tree by binding index and clears their tags. The layout has no data, so executeBindings writes
 * nothing to the views. mDirtyFlags only records whether a pass is still pending; invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it, each under the instance
 * lock.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.R;

/**
 * Binds activity_person_detail: toolbar, avatar, nick name, signature and the fragment container.
 * The layout declares no variables, so the class only exposes its views.
 */
public class PersonDetailBinding extends ViewDataBinding {

    /**
     * Both are null because nothing is included and no extra id table is used, so mapBindings
     * finds every view by the binding tag it carries in the layout.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final android.widget.ImageView avatarImage;
    public final android.widget.FrameLayout fragmentContainer;
    /**
     * The root LinearLayout is kept private; callers reach it through the binding's root view.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView nickNameText;
    public final android.widget.TextView signatureText;
    public final android.support.v7.widget.Toolbar toolbar;

    /**
     * Starting at -1 sets every bit, so a binding counts as pending from the moment it is built.
     */
    private long mDirtyFlags = -1L;

    public PersonDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 6 is the number of binding slots, 0 for the root through 5 for the fragment
        // container, and each cast below must match the view at its slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the layout's binding marker, leaving getTag free for the app's
        // own use.
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.toolbar.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[2];
        this.avatarImage.setTag(null);
        this.nickNameText = (android.widget.TextView) bindings[3];
        this.nickNameText.setTag(null);
        this.signatureText = (android.widget.TextView) bindings[4];
        this.signatureText.setTag(null);
        this.fragmentContainer = (android.widget.FrameLayout) bindings[5];
        this.fragmentContainer.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a pass, so the first frame runs executeBindings
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value means a pass is still due; here only bit 0x1 is ever set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observed fields, so there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock means a flag set after this point waits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static PersonDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PersonDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PersonDetailBinding>inflate(inflater, R.layout.activity_person_detail, root, attachToRoot, bindingComponent);
    }

    public static PersonDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PersonDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the new root through bind.
        return bind(inflater.inflate(R.layout.activity_person_detail, null, false), bindingComponent);
    }

    public static PersonDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PersonDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; a view from any other layout
        // fails here with its actual tag in the message.
        if (!"layout/activity_person_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonDetailBinding(bindingComponent, view);
    }
}
