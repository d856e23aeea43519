/*
 * Binds the activity_client_main layout, which holds a root RelativeLayout, an included bottom tab
 * with its own BottomTabBinding, and a FrameLayout fragment container. The layout declares no
 * variables, so the only dirty sources are invalidateAll and changes reported by the bottom tab.
 * Each rebind just forwards to that nested binding. The static inflate and bind methods are the
 * entry points, and bind rejects a root whose tag marks another layout.
 */
package com.jalnomex.kfx.base.databinding;

public class ActivityClientMainBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    public final android.widget.RelativeLayout rootLayout;
    public final com.jalnomex.kfx.core.databinding.BottomTabBinding bottomTab;
    public final android.widget.FrameLayout fragmentContainer;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        // The include under the root (index 0) is bound as a BottomTabBinding into slot 1, and
        // fragment_container is found by view id into slot 2.
        sIncludes.setIncludes(0, new String[]{"layout_bottom_tab"}, new int[]{1}, new int[]{com.jalnomex.kfx.base.R.layout.layout_bottom_tab});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalnomex.kfx.R.id.fragment_container, 2);
    }

    public ActivityClientMainBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Reserves one observed local field, slot 0, for the contained bottom tab binding that
        // onFieldChange handles.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomTab = (com.jalnomex.kfx.core.databinding.BottomTabBinding) bindings[1];
        // Makes the bottom tab a child binding, so its changes reach onFieldChange and
        // executeBindingsOn can rebind it.
        setContainedBinding(this.bottomTab);
        this.fragmentContainer = (android.widget.FrameLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 means a full refresh, and only onChangeBottomTab sets 0x1. The nested binding is
            // invalidated as well, or it would keep stale values.
            mDirtyFlags = 0x2L;
        }
        bottomTab.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomTab.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBottomTab((com.jalnomex.kfx.core.databinding.BottomTabBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBottomTab(com.jalnomex.kfx.core.databinding.BottomTabBinding BottomTab, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Only fieldId 0 marks this binding dirty; other field ids return false and
                    // schedule no rebind.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default: {
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the same lock the other methods use, so a change
        // that arrives during this pass marks the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // No view here takes a bound value, so the pass only runs the bottom tab's pending
        // bindings.
        executeBindingsOn(bottomTab);
    }

    public static ActivityClientMainBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityClientMainBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityClientMainBinding>inflate(inflater, com.jalnomex.kfx.R.layout.activity_client_main, root, attachToRoot, bindingComponent);
    }

    public static ActivityClientMainBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityClientMainBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.activity_client_main, null, false), bindingComponent);
    }

    public static ActivityClientMainBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityClientMainBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag isn't layout/activity_client_main_0 fails with a RuntimeException that
        // shows the tag it found.
        if (!"layout/activity_client_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityClientMainBinding(bindingComponent, view);
    }
}
