/*
 * Binds the home page top bar layout and styles three icons on a full rebind. It exposes the
 * status-bar spacer, the bar, the button area, the city text, the search bar and a top-bar icon.
 * Five views are found by id and four by binding tag, and the constructor clears those tags before
 * calling invalidateAll. executeBindings consumes the single dirty bit 0x1 to set the top-bar
 * icon's press feedback and the tinted images of the position and search icons. There are no
 * variables, so restyling only happens through invalidateAll.
 */
package com.jalnomex.kfx.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnomex.kfx.base.R;
import com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter;
import com.jalnomex.kfx.core.view.binding.ImageBindingAdapter;
import com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout;

public class HomepageTopbarBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.status_bar_stub, 4);
        sViewsWithIds.put(R.id.topbar, 5);
        sViewsWithIds.put(R.id.btn_area, 6);
        sViewsWithIds.put(R.id.tv_city, 7);
        sViewsWithIds.put(R.id.search_bar, 8);
    }
    // views
    public final LinearLayout btnArea;
    public final ImageView topbarIcon;
    public final LinearLayout searchBar;
    public final View statusBarStub;
    public final LinearLayout topbar;
    public final TextView cityText;

    private final AutoLinearLayout rootLayout;
    private final ImageView positionIcon;
    private final ImageView searchIcon;
    /**
     * All bits start set, so a rebind is pending from construction.
     */
    private long dirtyFlags = -1L;
    public HomepageTopbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots, 0 to 8. Each cast below expects the view type the layout places at that
        // slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnArea =
                (LinearLayout) bindings[6];
        this.topbarIcon =
                (ImageView) bindings[3];
        // Only the tagged views have their marker tags cleared. Views found by id keep the tags
        // the layout gives them.
        topbarIcon.setTag(null);
        this.rootLayout =
                (AutoLinearLayout) bindings[0];
        rootLayout.setTag(null);
        this.positionIcon =
                (ImageView) bindings[1];
        positionIcon.setTag(null);
        this.searchIcon =
                (ImageView) bindings[2];
        searchIcon.setTag(null);
        this.searchBar =
                (LinearLayout) bindings[8];
        this.statusBarStub =
                (View) bindings[4];
        this.topbar =
                (LinearLayout) bindings[5];
        this.cityText =
                (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 exists here. The lock pairs with the read-and-clear in executeBindings.
            dirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and clearing them under the lock means an invalidateAll during
            // styling schedules a further pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The top-bar icon gets this module's trans color as its normal color and the shared
            // pressed overlay color for touch feedback.
            DrawableBindingAdapter.setFeedBackColors(this.topbarIcon, getColorFromResource(this.topbarIcon, R.color.trans),
                    getColorFromResource(this.topbarIcon, R.color.pressed_background_cover_color));
            // The position icon is tinted with the app-level white. The search icon below receives
            // the literal -1 as its color argument instead of a resource lookup.
            ImageBindingAdapter.setImageSrcTinted(this.positionIcon, getDrawableFromResource(this.positionIcon, R.drawable.ic_position),
                    getColorFromResource(this.positionIcon, com.jalnomex.kfx.R.color.white));
            ImageBindingAdapter.setImageSrcTinted(this.searchIcon, getDrawableFromResource(this.searchIcon, R.drawable.ic_search), -1);
        }
    }

    public static HomepageTopbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomepageTopbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Attaches to root only when attachToRoot is true. The layout comes from this module's R.
        return (HomepageTopbarBinding) DataBindingUtil.inflate(inflater, R.layout.layout_homepage_topbar, root, attachToRoot, bindingComponent);
    }

    public static HomepageTopbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HomepageTopbarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with a null parent and not attached, then routed through bind so the layout tag
        // is checked.
        return bind(inflater.inflate(R.layout.layout_homepage_topbar, null, false), bindingComponent);
    }

    public static HomepageTopbarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomepageTopbarBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view without this layout's tag, or with a null tag, is rejected with a
        // RuntimeException before any mapping happens.
        if (!"layout/layout_homepage_topbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomepageTopbarBinding(bindingComponent, view);
    }
}
