/*
 * Binds three layout variables (an alpha value, a title visibility switch and a user entity) to
 * the views of the activity_person_home_page_v2 layout, and drives an included head layout through
 * its own binding. Each setter stores its value, sets one bit in mDirtyFlags under the instance
 * lock and requests a rebind. executeBindings later takes and clears those bits in one locked step
 * and writes only the views whose inputs changed. The invalidate-all bit 0x10 is in every mask, so
 * the first pass after construction writes every bound view, and change notices from the included
 * binding arrive through onFieldChange as bit 0x1.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.core.view.binding.ImageBindingAdapter;
import com.jalnomex.kfx.core.widget.CustomToolbar;
import com.jalnomex.kfx.core.widget.EmptyLayout;
import com.jalnomex.kfx.core.widget.autolayout.AutoRelativeLayout;

public class PersonHomePageBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;
    private float alpha;
    
    private boolean showTitle;
    
    private com.jalnomex.kfx.core.model.entity.UserEntity user;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor
     * finishes; invalidateAll in the constructor then narrows it to the invalidate-all bit 0x10.
     */
    private long mDirtyFlags = -1L;
    public final AppBarLayout appBar;
    public final TextView title;
    public final ViewPager contentPager;
    public final CoordinatorLayout coordinatorLayout;
    public final PersonHomePageHeadBinding headBinding;
    private final ImageView avatarImage;
    private final TextView nickNameText;
    public final EmptyLayout root;
    public final TabLayout tabLayout;
    public final CustomToolbar toolbar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final AutoRelativeLayout headerContainer;
    
    static {
        // Slot 1, the collapsing toolbar, holds the included layout_person_home_page_head, whose
        // binding fills slot 6; the slot count of 12 must match the 12 passed to mapBindings in
        // the constructor.
        includes = new IncludedLayouts(12);
        includes.setIncludes(1, 
            new String[] {"layout_person_home_page_head"},
            new int[] {6},
            new int[] {R.layout.layout_person_home_page_head});
        // Views located by resource id take slots 7 to 11; slots 0 to 5 are views found by binding
        // tags, which the constructor clears with setTag(null) once they are mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinator_layout, 7);
        sViewsWithIds.put(R.id.app_bar, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.tablayout, 10);
        sViewsWithIds.put(R.id.content_pager, 11);
    }
    
    public PersonHomePageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed field, local field id 0, which onFieldChange routes to the
        // included head binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includes, sViewsWithIds);
        this.appBar = ((AppBarLayout) bindings[8]);
        this.title = ((TextView) bindings[5]);
        this.title.setTag(null);
        this.contentPager = ((ViewPager) bindings[11]);
        this.coordinatorLayout = ((CoordinatorLayout) bindings[7]);
        this.headBinding = (PersonHomePageHeadBinding) bindings[6];
        // Links the included head binding to this one as its container, so its notices come back
        // through onFieldChange.
        setContainedBinding(this.headBinding);
        avatarImage = ((ImageView) bindings[3]);
        avatarImage.setTag(null);
        nickNameText = ((TextView) bindings[4]);
        nickNameText.setTag(null);
        this.root = ((EmptyLayout) bindings[0]);
        this.root.setTag(null);
        this.tabLayout = ((TabLayout) bindings[10]);
        this.toolbar = ((CustomToolbar) bindings[9]);
        this.collapsingToolbar = ((CollapsingToolbarLayout) bindings[1]);
        this.collapsingToolbar.setTag(null);
        this.headerContainer = ((AutoRelativeLayout) bindings[2]);
        this.headerContainer.setTag(null);
        setRootTag(root);
        // Until setAlpha is called the first pass applies alpha 0.0 to the avatar, nick name and
        // header container, which draws them fully transparent, and passes a null user.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The included binding keeps its own dirty flags, so it must be invalidated separately or
        // it would skip its own first pass.
        headBinding.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding's bits or the included binding's bits are non-zero.
        if (headBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Each id matches the one the corresponding setter passes to notifyPropertyChanged, and an
        // unknown id returns false without changing anything; a null value for the float or
        // boolean cases fails on the unboxing cast with NullPointerException.
        boolean variableSet = true;
        switch (variableId) {
            case 91 :
                setAlpha((float) variable);
                break;
            case 12 :
                setUser((com.jalnomex.kfx.core.model.entity.UserEntity) variable);
                break;
            case 49 :
                setShowTitle((boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    
    /**
     * Sets bit 0x2 only; the views take the new value in the next executeBindings, not here.
     */
    public void setAlpha(float Alpha) {
        this.alpha= Alpha;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    public float getAlpha() {
        return this.alpha;
    }
    public void setShowTitle(boolean ShowTitle) {
        this.showTitle= ShowTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public boolean getShowTitle() {
        return this.showTitle;
    }
    /**
     * Null is accepted; executeBindings then passes null for both the image and the nick name.
     */
    public void setUser(com.jalnomex.kfx.core.model.entity.UserEntity User) {
        this.user= User;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public com.jalnomex.kfx.core.model.entity.UserEntity getUser() {
        return this.user;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHeadBindingChange((PersonHomePageHeadBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts as a change and marks bit 0x1; any other id returns false, so no
     * rebind is requested for it.
     */
    private boolean onHeadBindingChange(PersonHomePageHeadBinding object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // Copying and zeroing the bits in one locked step means a setter that runs during this
        // pass sets bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so one pass works from a single snapshot even if a
        // setter changes a field meanwhile.
        float alpha = this.alpha;
        boolean showTitle = this.showTitle;
        com.jalnomex.kfx.core.model.entity.UserEntity user = this.user;
        java.lang.String userImage = null;
        java.lang.String userNickName = null;
        int titleVisibility = 0;
    
        // Mask 0x14 is showTitle (0x4) or invalidate-all (0x10); showTitle true gives
        // View.VISIBLE, false gives View.GONE, which also removes the title from layout.
        if ((dirtyFlags & 0x14L) != 0) {
                    if ((dirtyFlags & 0x14L) != 0) {
                        if(showTitle) {
                                dirtyFlags |= 0x40L;
                        } else {
                                dirtyFlags |= 0x20L;
                        }
                    }
            // read showTitle ? View.VISIBLE : View.GONE
            titleVisibility = (showTitle) ? View.VISIBLE : View.GONE;
        }
        // Mask 0x18 is user (0x8) or invalidate-all; with a null user both strings stay null.
        if ((dirtyFlags & 0x18L) != 0) {
    
                    if (user != null) {
                        // read User.nickName
                        userNickName = user.getNickName();
                        // read User.userImage
                        userImage = user.getUserImage();
                    }
        }
    
        if ((dirtyFlags & 0x14L) != 0) {
                this.title.setVisibility(titleVisibility);
        }
        // Mask 0x12 is alpha (0x2) or invalidate-all; the one value goes to all three views, so
        // 0.5 draws the avatar, nick name and header container half transparent.
        if ((dirtyFlags & 0x12L) != 0) {
            // View.setAlpha needs API 11
            if (getBuildSdkInt() >= 11) {
        
                this.avatarImage.setAlpha(alpha);
                this.nickNameText.setAlpha(alpha);
                this.headerContainer.setAlpha(alpha);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The same default avatar drawable is passed for all three drawable arguments.
            ImageBindingAdapter.setCircleImageWithPlaceholders(this.avatarImage, userImage, 
                getDrawableFromResource(avatarImage, R.drawable.ic_default_avatar), getDrawableFromResource(avatarImage, R.drawable.ic_default_avatar), getDrawableFromResource(avatarImage, R.drawable.ic_default_avatar));
            TextViewBindingAdapter.setText(this.nickNameText, userNickName);
        }
        // Runs after this binding's own views are written and on every pass, whatever bits were
        // dirty.
        executeBindingsOn(headBinding);
    }
        
    /**
     * Overloads without a component use the default binding component.
     */
    public static PersonHomePageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PersonHomePageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The layout id comes from com.jalnomex.kfx.R, not from the community module's R.
        return android.databinding.DataBindingUtil.<PersonHomePageBinding>inflate(inflater, com.jalnomex.kfx.R.layout.activity_person_home_page_v2, root, attachToRoot, bindingComponent);
    }
    public static PersonHomePageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PersonHomePageBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.activity_person_home_page_v2, null, false), bindingComponent);
    }
    public static PersonHomePageBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PersonHomePageBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view whose tag is exactly layout/activity_person_home_page_v2_0 is accepted; any
        // other tag, including null, throws RuntimeException naming the tag.
        if (!"layout/activity_person_home_page_v2_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new PersonHomePageBinding(bindingComponent, view);
    }
    /* flag mapping
            flag 0 (0x1L): headBinding
            flag 1 (0x2L): alpha
            flag 2 (0x4L): showTitle
            flag 3 (0x8L): user
            flag 4 (0x10L): invalidate all
            flag 5 (0x20L): showTitle is false
            flag 6 (0x40L): showTitle is true
        flag mapping end*/
}
