/*
 * Binds the home page header layout to typed view references and styles its four menu entries and
 * their icons on a full rebind. The constructor resolves every view in one mapBindings pass,
 * clears the binding tags and calls invalidateAll. invalidateAll marks bit 0x1 dirty and schedules
 * a rebind, and executeBindings later consumes that bit to apply press-feedback colors and tinted
 * drawables. There are no variables, so only invalidateAll can make bindings pending again. Every
 * static inflate and bind entry point ends in the constructor, either through DataBindingUtil or
 * through the tag check in bind.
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

import com.jalnomex.kfx.base.R;
import com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter;
import com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout;
import com.youth.banner.Banner;

public class HomepageHeadBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag, each mapped to its slot in the
     * bindings array. Only the banner is found this way, at slot 9, so slots 0 to 8 come from
     * tagged views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.banner, 9);
    }
    // views
    public final Banner banner;
    public final AutoLinearLayout menuItemOne;
    public final AutoLinearLayout menuItemTwo;
    public final AutoLinearLayout menuItemThree;
    public final AutoLinearLayout menuItemFour;

    private final AutoLinearLayout rootLayout;
    private final ImageView neighbourhoodIcon;
    private final ImageView somethingIcon;
    private final ImageView activityIcon;
    private final ImageView shopIcon;
    /**
     * Starts with every bit set, so hasPendingBindings already reports true before the
     * constructor's invalidateAll runs.
     */
    private long dirtyFlags = -1L;
    public HomepageHeadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots, 0 to 9, matching the highest index used below. A cast to the wrong view type
        // fails here, at construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.banner =
                (Banner) bindings[9];
        this.menuItemOne =
                (AutoLinearLayout) bindings[1];
        // Clearing the tag after mapping removes the binding marker. The banner is not cleared
        // because it was found by id.
        menuItemOne.setTag(null);
        this.menuItemTwo =
                (AutoLinearLayout) bindings[3];
        menuItemTwo.setTag(null);
        this.menuItemThree =
                (AutoLinearLayout) bindings[5];
        menuItemThree.setTag(null);
        this.menuItemFour =
                (AutoLinearLayout) bindings[7];
        menuItemFour.setTag(null);
        this.rootLayout =
                (AutoLinearLayout) bindings[0];
        rootLayout.setTag(null);
        this.neighbourhoodIcon =
                (ImageView) bindings[2];
        neighbourhoodIcon.setTag(null);
        this.somethingIcon =
                (ImageView) bindings[4];
        somethingIcon.setTag(null);
        this.activityIcon =
                (ImageView) bindings[6];
        activityIcon.setTag(null);
        this.shopIcon =
                (ImageView) bindings[8];
        shopIcon.setTag(null);
        // Associates this binding with the root view so the binding can be looked up from that
        // view later.
        setRootTag(root);
        // Marks the initial state dirty so the styling in executeBindings runs on the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing is enough because 0x1 is the only flag this binding
            // uses. The lock pairs with the read-and-clear in executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and again after each
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No layout variables are declared, so every id is reported as not set.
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
            // Taking the flags and clearing them inside the lock means an invalidateAll that
            // arrives during styling sets the flag again. That triggers another pass instead of
            // being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Each menu item gets a white normal color and a pressed overlay color. The white
            // comes from the app-level R, while the overlay comes from this module's R.
            DrawableBindingAdapter.setFeedBackColors(this.menuItemOne, getColorFromResource(this.menuItemOne, com.jalnomex.kfx.R.color.white),
                    getColorFromResource(this.menuItemOne, R.color.pressed_background_cover_color));
            DrawableBindingAdapter.setFeedBackColors(this.menuItemTwo, getColorFromResource(this.menuItemTwo, com.jalnomex.kfx.R.color.white),
                    getColorFromResource(this.menuItemTwo, R.color.pressed_background_cover_color));
            DrawableBindingAdapter.setFeedBackColors(this.menuItemThree, getColorFromResource(this.menuItemThree, com.jalnomex.kfx.R.color.white),
                    getColorFromResource(this.menuItemThree, R.color.pressed_background_cover_color));
            DrawableBindingAdapter.setFeedBackColors(this.menuItemFour, getColorFromResource(this.menuItemFour, com.jalnomex.kfx.R.color.white),
                    getColorFromResource(this.menuItemFour, R.color.pressed_background_cover_color));
            // Each icon's drawable is resolved against that icon's own context and handed to the
            // tinting adapter. The icons are private, so this is the only place their images are
            // set.
            DrawableBindingAdapter.setTintImageDrawable(this.neighbourhoodIcon, getDrawableFromResource(this.neighbourhoodIcon, R.drawable.ic_neighbourhood_icon));
            DrawableBindingAdapter.setTintImageDrawable(this.somethingIcon, getDrawableFromResource(this.somethingIcon, R.drawable.ic_something_icon));
            DrawableBindingAdapter.setTintImageDrawable(this.activityIcon, getDrawableFromResource(this.activityIcon, R.drawable.ic_activity_icon));
            DrawableBindingAdapter.setTintImageDrawable(this.shopIcon, getDrawableFromResource(this.shopIcon, R.drawable.ic_sb_shop));
        }
    }

    /**
     * Inflates through DataBindingUtil with the default component. Passing attachToRoot as true
     * adds the inflated layout to root.
     */
    public static HomepageHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomepageHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HomepageHeadBinding) DataBindingUtil.inflate(inflater, R.layout.layout_homepage_head, root, attachToRoot, bindingComponent);
    }

    public static HomepageHeadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so no parent layout params apply, then goes through bind for the
     * tag check.
     */
    public static HomepageHeadBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_homepage_head, null, false), bindingComponent);
    }

    public static HomepageHeadBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomepageHeadBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's binding tag. Any other view, including one with a
        // null tag, fails with a RuntimeException that names the tag it found.
        if (!"layout/layout_homepage_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomepageHeadBinding(bindingComponent, view);
    }
}
