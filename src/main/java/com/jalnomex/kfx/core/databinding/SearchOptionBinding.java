/*
 * Binds a search option row: an icon ImageView and a title TextView inside a RelativeLayout, plus
 * a border view that is only looked up. setSearchResult stores the result and raises bit 0x1.
 * executeBindings then copies the icon drawable and title from the result into the two views. Bit
 * 0x2, set by invalidateAll, forces the same copy. Instances come from the inflate and bind
 * methods, which check the view's tag before calling the constructor.
 */
package com.jalnomex.kfx.core.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnomex.kfx.R;
import com.jalnomex.kfx.core.model.entity.param.SearchResult;

public class SearchOptionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.border, 3);
    }
    @NonNull
    private final RelativeLayout mRootLayout;
    @Nullable
    private SearchResult mSearchResult;

    /**
     * 0x1 means the search result changed and 0x2 means a full refresh. The -1 start value is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;
    public final View mBorderView;
    @NonNull
    public final ImageView mIconView;

    public final TextView mTitleView;

    public SearchOptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // The border view keeps its tag and executeBindings never touches it.
        this.mBorderView = (View) bindings[3];
        this.mIconView = (ImageView) bindings[1];
        this.mIconView.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);

        this.mTitleView = (TextView) bindings[2];
        this.mTitleView.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to write both views, clearing them while no result has
        // been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    /**
     * Only id 12 is accepted, and its value is cast to SearchResult. Any other id stores nothing
     * and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 12 :
                setSearchResult((SearchResult) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the result, raises bit 0x1 under the lock and notifies with id 12 before requesting a
     * rebind.
     */
    public void setSearchResult(@Nullable SearchResult SearchResult) {
        this.mSearchResult = SearchResult;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Nullable
    public SearchResult getSearchResult() {
        return mSearchResult;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        Drawable drawable = null;
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter running during this pass raises
        // a new bit instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        com.jalnomex.kfx.core.model.entity.param.SearchResult searchResult = mSearchResult;
        java.lang.String title;
        // Both values are read only when a pass is due and the result is non-null. Otherwise title
        // is null and drawable keeps its initial null. Example: setSearchResult(null) sets 0x1,
        // both values stay null, and the block below clears the icon and the text.
        if((dirtyFlags & 0x3L) != 0 && searchResult != null) {
            title = searchResult.getTitle();
            // The icon is read straight from the field, while the title goes through getTitle().
            drawable = searchResult.icon;
        }
        else {
            title = null;
        }

        // Uses the same 0x3 mask as the read above, so the views are written only in passes that
        // also read the result.
        if((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mIconView, drawable);
            TextViewBindingAdapter.setText(this.mTitleView, title);
        }
    }

    @Nullable
    public static SearchOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static SearchOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SearchOptionBinding>inflate(inflater, R.layout.search_option, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static SearchOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static SearchOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.search_option, null, false), bindingComponent);
    }
    @Nullable
    public static SearchOptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static SearchOptionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's marker string, including a null tag, throws
        // RuntimeException instead of being bound.
        if (!"layout/search_option_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchOptionBinding(bindingComponent, view);
    }
}
