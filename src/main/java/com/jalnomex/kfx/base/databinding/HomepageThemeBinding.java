/*
 * Shows one ad image in the item_homepage_theme_activity layout. setAdEntity stores the entity and
 * sets bit 0x1, and invalidateAll sets 0x2. executeBindings takes and clears these bits under the
 * lock and, when either is set, loads the entity's image URL into imageView as a rounded image.
 * The entity isn't observed, so a change inside it appears only after setAdEntity or invalidateAll
 * is called again. Instances come from the static inflateBinding and bind factories.
 */
package com.jalnomex.kfx.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalnomex.kfx.base.R;
import com.jalnomex.kfx.core.model.entity.CommonAdListEntity;
import com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout;

public class HomepageThemeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final AutoLinearLayout rootLayout;
    @NonNull
    private final ImageView imageView;
    // variables
    @Nullable
    private CommonAdListEntity.AdEntity adEntity;
    // status bits
    private long dirtyFlags = -1L;
    public HomepageThemeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed-field slots, which is why onFieldChange has nothing to route and always
        // returns false.
        super(bindingComponent, root, 0);
        // Two slots come from binding tags: the root layout is 0 and the image is 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (AutoLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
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
        // Only variable id 12 is accepted; any other id returns false.
        switch (variableId) {
            case 12 :
                setAdEntity((CommonAdListEntity.AdEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setAdEntity(@Nullable CommonAdListEntity.AdEntity adEntity) {
        this.adEntity = adEntity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Nullable
    public CommonAdListEntity.AdEntity getAdEntity() {
        return this.adEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String adEntityImageUrl = null;
        CommonAdListEntity.AdEntity adEntity = this.adEntity;
        if ((dirtyFlags & 0x3L) != 0) {
            // True when an entity is present; with no entity, the URL stays null.
            boolean adEntityJavaLangObjectNull = (adEntity) != (null);
            if (adEntityJavaLangObjectNull) {
                adEntityImageUrl = adEntity.getImageUrl();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // ic_default_image is passed for all three placeholder drawables, whatever the URL is.
            com.jalnomex.kfx.core.view.binding.ImageBindingAdapter.setRoundedImageWithPlaceholders(this.imageView, adEntityImageUrl, getDrawableFromResource(this.imageView, R.drawable.ic_default_image), getDrawableFromResource(this.imageView, R.drawable.ic_default_image), getDrawableFromResource(this.imageView, R.drawable.ic_default_image));
        }
    }
    @NonNull
    public static HomepageThemeBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomepageThemeBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil.inflate builds the binding for
        // item_homepage_theme_activity.
        return (HomepageThemeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.jalnomex.kfx.R.layout.item_homepage_theme_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomepageThemeBinding inflateBinding(@NonNull LayoutInflater inflater) {
        return inflateBinding(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomepageThemeBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.item_homepage_theme_activity, null, false), bindingComponent);
    }
    @NonNull
    public static HomepageThemeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomepageThemeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root with any other tag, or none, raises a RuntimeException that includes the tag it
        // found.
        if (!"layout/item_homepage_theme_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomepageThemeBinding(bindingComponent, view);
    }
}
