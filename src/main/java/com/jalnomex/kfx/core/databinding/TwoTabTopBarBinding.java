/*
 * Binds a two-tab top bar: an AppBarLayout holding a toolbar, a RadioGroup and two RadioButton
 * tabs. Two string setters raise bits 0x1 and 0x2 and request a rebind. executeBindings writes
 * each text into its tab and gives both tabs one width computed from the longer text, so changing
 * either text resizes both tabs. The toolbar and radio group are only looked up for callers and
 * are never bound. Instances come from the inflate and bind methods.
 */
package com.jalnomex.kfx.core.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalnomex.kfx.R;
import com.jalnomex.kfx.core.view.binding.ViewBindings;
import com.jalnomex.kfx.core.widget.CustomToolbar;

public class TwoTabTopBarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(com.jalnomex.kfx.core.R.id.rb_group, 4);
    }

    /**
     * 0x1 means the first text changed, 0x2 the second text, and 0x4 a full refresh. Bits 0x8 and
     * 0x10 are never stored here; they are set only on the local copy in executeBindings.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final AppBarLayout mAppBar;
    public final RadioGroup mRadioGroup;
    public final RadioButton mFirstTab;
    public final RadioButton mSecondTab;
    public final CustomToolbar mToolbar;
    @Nullable
    private String mFirstTabText;
    @Nullable
    private String mSecondTabText;

    public TwoTabTopBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mAppBar = (AppBarLayout) bindings[0];
        this.mAppBar.setTag(null);
        this.mRadioGroup = (RadioGroup) bindings[4];
        this.mFirstTab = (RadioButton) bindings[1];
        this.mFirstTab.setTag(null);
        this.mSecondTab = (RadioButton) bindings[2];
        this.mSecondTab.setTag(null);
        this.mToolbar = (CustomToolbar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
     * Id 59 sets the first tab's text and id 75 the second's. Any other id stores nothing and
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 59 :
                setFirstTabText((String) variable);
                break;
            case 75 :
                setSecondTabText((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the text, raises bit 0x1 under the lock and notifies with id 59 before requesting a
     * rebind. setSecondTabText does the same with 0x2 and id 75.
     */
    public void setFirstTabText(@Nullable String FirstTabText) {
        this.mFirstTabText = FirstTabText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Nullable
    public String getFirstTabText() {
        return mFirstTabText;
    }
    public void setSecondTabText(@Nullable String SecondTabText) {
        this.mSecondTabText = SecondTabText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Nullable
    public String getSecondTabText() {
        return mSecondTabText;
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
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a text set during this pass raises a new
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String firstTabText = mFirstTabText;
        java.lang.String secondTabText = mSecondTabText;
        // Lengths default to 0, so a null text counts as empty.
        int firstTabTextLength = 0;
        int secondTabTextLength = 0;
        boolean firstTabLonger = false;
        int tabWidth = 0;
        int secondTabWidth = 0;

        if((dirtyFlags & 0x7L) != 0) {
            if (firstTabText != null) {
                firstTabTextLength = firstTabText.length();
            }
            if (secondTabText != null) {
                secondTabTextLength = secondTabText.length();
            }
            // Ties go to the second tab, because equal lengths leave firstTabLonger false.
            firstTabLonger = firstTabTextLength > secondTabTextLength;
            if((dirtyFlags & 0x7L) != 0) {
                if(firstTabLonger) {
                    // These local-only bits choose which width to compute: 0x10 for the first
                    // tab's length, 0x8 for the second's.
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        if((dirtyFlags & 0x10L) != 0) {
            // The width is 34 per character. Example: "Favorites" (9) against "All" (3) takes this
            // branch and gives 9 * 34 = 306 for both tabs.
            tabWidth = firstTabTextLength * 34;
        }
        if((dirtyFlags & 0x8L) != 0) {
            // Example: "Orders" (6) against "History" (7) sets 0x8 and gives 7 * 34 = 238. Two
            // null texts give 0.
            secondTabWidth = secondTabTextLength * 34;
        }
        // both tabs take the width of the longer text
        if((dirtyFlags & 0x7L) != 0) {
            if(!firstTabLonger) {
                tabWidth = secondTabWidth;
            }
        }
        else {
            // Reached only when none of 0x1, 0x2 or 0x4 is set, and in that case nothing below is
            // applied either.
            tabWidth = 0;
        }

        // Each text mask holds only that tab's own bit plus 0x4, so changing the second text
        // leaves the first tab's text alone. The width block uses 0x7 and reruns on any change.
        if((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mFirstTab, firstTabText);
        }
        if((dirtyFlags & 0x7L) != 0) {
            ViewBindings.setLayoutWidth(this.mFirstTab, tabWidth);
            ViewBindings.setLayoutWidth(this.mSecondTab, tabWidth);
        }
        if((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mSecondTab, secondTabText);
        }
    }

    @Nullable
    public static TwoTabTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static TwoTabTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<TwoTabTopBarBinding>inflate(inflater, com.jalnomex.kfx.core.R.layout.layout_two_tab_top_bar, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static TwoTabTopBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static TwoTabTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.jalnomex.kfx.core.R.layout.layout_two_tab_top_bar, null, false), bindingComponent);
    }
    @Nullable
    public static TwoTabTopBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static TwoTabTopBarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects, with a RuntimeException, any view whose tag is not this layout's marker string,
        // including a null tag.
        if (!"layout/layout_two_tab_top_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TwoTabTopBarBinding(bindingComponent, view);
    }
}
