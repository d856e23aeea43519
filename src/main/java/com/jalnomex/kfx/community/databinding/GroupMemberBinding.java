/*
 * Holds the group member screen's toolbar and a ViewStub wrapped in a ViewStubProxy, with no
 * variables of its own. The constructor finds the root and toolbar by binding tag and the stub by
 * its id, links the proxy to this binding and requests a full rebind. Each pass only forwards to
 * the stub's own binding, and only once that binding exists, so the inner layout is bound after
 * the stub is inflated. The static inflate methods create the binding, with bind checking the root
 * view's tag.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.jalnomex.kfx.R;

/**
 * Binds activity_group_member: the toolbar and the stub that holds the member list (a
 * layout_default_swipe). The layout declares no variables; a pass only runs the stub's binding once
 * the stub has been inflated.
 */
public class GroupMemberBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the stub's view id to slot 2, so mapBindings finds the ViewStub by id rather than
        // by a binding tag.
        sViewsWithIds.put(R.id.stub, 2);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    public final ViewStubProxy stub;
    public final android.support.v7.widget.Toolbar toolbar;

    private long mDirtyFlags = -1L;

    public GroupMemberBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 the root, 1 the toolbar, 2 the stub.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.toolbar.setTag(null);
        this.stub = new ViewStubProxy((ViewStub) bindings[2]);
        // Links the proxy to this binding, so the binding made when the stub inflates is available
        // through getBinding and uses this binding's component.
        this.stub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only bit, since there are no variables; it keeps hasPendingBindings true until
            // the first pass.
            mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock; the stub step below runs the same way whatever bits were
            // set.
            mDirtyFlags = 0;
        }
        // The stub's layout is bound only once it has been inflated.
        if (this.stub.getBinding() != null) {
            // Runs the inner binding's pending work inside this pass, so both are up to date
            // together.
            executeBindingsOn(this.stub.getBinding());
        }
    }

    public static GroupMemberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static GroupMemberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching or not as asked, and returns the binding
        // for the layout.
        return DataBindingUtil.<GroupMemberBinding>inflate(inflater, R.layout.activity_group_member, root, attachToRoot, bindingComponent);
    }

    public static GroupMemberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static GroupMemberBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_group_member, null, false), bindingComponent);
    }

    public static GroupMemberBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GroupMemberBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a view not inflated from this layout's root, and for one already bound, whose
        // tag the constructor cleared.
        if (!"layout/activity_group_member_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GroupMemberBinding(bindingComponent, view);
    }
}
