/*
 * Gives typed access to the views of the fragment_request_me layout, which has a NestedScrollView
 * root holding a request container, two images and two text views. No data is bound to any of
 * them. The class declares no variables, so setVariable rejects every id and executeBindings only
 * clears the dirty flags. Callers obtain an instance through inflate or bind and then work with
 * the public view fields directly.
 */
package com.jalnomex.kfx.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnomex.kfx.base.R;

public class RequestMeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps each view id to its slot, 1 to 5; slot 0, the root, is found by tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.jalnomex.kfx.base.R.id.main_request, 1);
        sViewsWithIds.put(com.jalnomex.kfx.base.R.id.none_image_more, 2);
        sViewsWithIds.put(com.jalnomex.kfx.base.R.id.none_text_wu, 3);
        sViewsWithIds.put(com.jalnomex.kfx.base.R.id.none_text_id, 4);
        sViewsWithIds.put(com.jalnomex.kfx.base.R.id.none_image, 5);
    }

    public final RelativeLayout mainRequest;
    public final ImageView noneImage;
    public final ImageView noneImageMore;
    public final TextView noneTextId;
    public final TextView noneTextWu;
    /**
     * Starts at -1 so a pass is pending from construction; invalidateAll later narrows it to the
     * single bit 0x1.
     */
    private long mDirtyFlags = -1L;
    private final NestedScrollView rootScrollView;

    public RequestMeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 slots, indexes 0 to 5, one per view of the layout that is mapped here.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, sViewsWithIds);
        this.mainRequest = (RelativeLayout) bindings[1];
        this.rootScrollView = (NestedScrollView) bindings[0];
        // The root's tag is cleared after mapping, since the tag was only needed to locate it.
        this.rootScrollView.setTag(null);
        this.noneImage = (ImageView) bindings[5];
        this.noneImageMore = (ImageView) bindings[2];
        this.noneTextId = (TextView) bindings[4];
        this.noneTextWu = (TextView) bindings[3];
        setRootTag(root);
        // The resulting pass has nothing to write, but it clears the flags so hasPendingBindings
        // turns false.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // No variable id is handled, so every call returns false and the binding ignores the
        // value.
        switch (variableId) {
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change report returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags under the lock is the whole pass, because no view here takes a bound
        // value.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static RequestMeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RequestMeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Unlike the register bindings, the layout id comes from the base module's R.
        return (RequestMeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_request_me, root, attachToRoot, bindingComponent);
    }

    public static RequestMeBinding inflate(LayoutInflater arg0) {
        return inflate(arg0, DataBindingUtil.getDefaultComponent());
    }

    public static RequestMeBinding inflate(LayoutInflater arg0, DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, and then validates the root tag through bind.
        return bind(arg0.inflate(R.layout.fragment_request_me, null, false), bindingComponent);
    }

    public static RequestMeBinding bind(View arg0) {
        return bind(arg0, DataBindingUtil.getDefaultComponent());
    }

    public static RequestMeBinding bind(View arg0, DataBindingComponent bindingComponent) {
        // Any root whose tag is not exactly this string, including a null tag, makes bind throw
        // with the tag it found.
        if (!"layout/fragment_request_me_0".equals(arg0.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + arg0.getTag());
        }
        return new RequestMeBinding(bindingComponent, arg0);
    }
}
