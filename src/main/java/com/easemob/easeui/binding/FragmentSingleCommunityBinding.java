/*
 * Binds the fragment_single_community layout. It formats one String variable, friendName, into a
 * string resource and shows the result as HTML text, and on a full invalidation it applies fixed
 * feedback colors and a gradient background. The list container ViewStub is wrapped in a
 * ViewStubProxy; once a binding exists behind it, that binding is executed in the same pass as
 * this one. Bit 0x1 of mDirtyFlags tracks friendName and bit 0x2 means invalidate all. The setter,
 * invalidateAll and executeBindings share the flags under the instance lock.
 */
package com.easemob.easeui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter;
import com.jalnomex.kfx.core.view.binding.TextViewBindingAdapters;
import com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout;
import com.jalnomex.kfx.core.widget.autolayout.AutoRelativeLayout;
import com.easemob.easeui.R;

public class FragmentSingleCommunityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 12 hold views found by id alone; slots 0 to 4 are views located by their
        // binding tags.
        sViewsWithIds.put(R.id.status_bar_stub, 5);
        sViewsWithIds.put(R.id.community_topbar, 6);
        sViewsWithIds.put(R.id.rb_group, 7);
        sViewsWithIds.put(R.id.new_friend_point, 8);
        sViewsWithIds.put(R.id.new_friend, 9);
        sViewsWithIds.put(R.id.new_friend_text, 10);
        sViewsWithIds.put(R.id.delete_new_friend_message, 11);
        sViewsWithIds.put(R.id.list_container, 12);
    }

    // views
    public final AutoRelativeLayout communityTopbar;
    public final ImageView deleteNewFriendMessage;
    /**
     * This field is the proxy, not the stub; the layout inside it exists only after the stub
     * inflates.
     */
    public final ViewStubProxy listContainer;
    private final AutoLinearLayout newFriendLayout;
    private final TextView newFriendMessage;
    public final FrameLayout rbGroup;
    public final RelativeLayout newFriendBar;
    public final ImageView newFriendPoint;
    public final View newFriendPointView;
    public final AutoLinearLayout newFriendTextLayout;
    public final TextView communityTitle;
    public final LinearLayout communityTabLayout;
    public final View statusBarStub;
    // variables
    private String mFriendName;
    // status bit flags

    private long mDirtyFlags = -1L;

    public FragmentSingleCommunityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots are filled: the eight id-mapped views plus five tagged views, with slot 0
        // as the root.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.communityTopbar = (AutoRelativeLayout) bindings[6];
        this.deleteNewFriendMessage = (ImageView) bindings[11];
        this.listContainer = new ViewStubProxy((ViewStub) bindings[12]);
        // Links the proxy to this binding so that a binding made when the stub inflates can be
        // reached through getBinding.
        this.listContainer.setContainingBinding(this);
        this.newFriendLayout = (AutoLinearLayout) bindings[0];
        // Tags on the tagged views are cleared after mapping, which frees them for other use;
        // views mapped by id alone keep their tags.
        this.newFriendLayout.setTag(null);
        this.newFriendMessage = (TextView) bindings[3];
        this.newFriendMessage.setTag(null);
        this.rbGroup = (FrameLayout) bindings[2];
        this.rbGroup.setTag(null);
        this.newFriendBar = (RelativeLayout) bindings[1];
        this.newFriendBar.setTag(null);
        this.newFriendPoint = (ImageView) bindings[9];
        this.newFriendPointView = (View) bindings[8];
        this.newFriendTextLayout = (AutoLinearLayout) bindings[10];
        this.communityTitle = (TextView) bindings[7];
        this.communityTabLayout = (LinearLayout) bindings[4];
        this.communityTabLayout.setTag(null);
        this.statusBarStub = (View) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is bit 0x2. It satisfies both the 0x3 text mask and the 0x2 styling mask, so
            // a full pass formats the text and restyles the views.
            mDirtyFlags = 2;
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
        switch (variableId) {
            // Id 24 is friendName; a value that is not a String throws ClassCastException at the
            // cast.
            case 24:
                setFriendName((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setFriendName(String friendName) {
        mFriendName = friendName;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public String getFriendName() {
        return mFriendName;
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
            mDirtyFlags = 0;
        }
        String friendName = mFriendName;
        String newFriendMessageAndroidStringResourcesMessageNewFriendFormatResolvedFriendNameStr = null;
        // Mask 0x3 means friendName changed or everything was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {

            // The format string is read from newFriendMessage's resources on each pass, so it
            // follows the current configuration.
            newFriendMessageAndroidStringResourcesMessageNewFriendFormatResolvedFriendNameStr = String.format(newFriendMessage.getResources().getString(R.string.message_new_friend), friendName);

            if ((dirtyFlags & 0x3L) != 0) {
                // The formatted string goes through the HTML setter, so markup in the resource or
                // in the name is interpreted.
                TextViewBindingAdapters.setHtmlText(this.newFriendMessage, newFriendMessageAndroidStringResourcesMessageNewFriendFormatResolvedFriendNameStr);
            }
        }
        // Bit 0x2 is set only by invalidateAll, so setFriendName alone does not restyle these
        // views.
        if ((dirtyFlags & 0x2l) != 0) {

            DrawableBindingAdapter.setFeedBackColors(this.rbGroup, 0xFFFFFF, 0x88333333);
            DrawableBindingAdapter.setFeedBackColors(this.newFriendBar, 0xFFFFFF, 0x88333333);
            // The rounded red shape drawable and the color 0xffffffff are handed to the gradient
            // adapter.
            DrawableBindingAdapter.setGradientBackground(this.communityTabLayout, getDrawableFromResource(this.communityTabLayout, R.drawable.shape_rounded_rectangle_red), 0xffffffff);
        }
        // getBinding returns null until the stub has inflated with a binding; after that, the
        // child's pending bindings run in this pass.
        if (listContainer.getBinding() != null) {
            executeBindingsOn(listContainer.getBinding());
        }
    }

    public static FragmentSingleCommunityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSingleCommunityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout id is taken from the com.jalnomex.kfx R class, not from the imported R.
        return (FragmentSingleCommunityBinding) DataBindingUtil.inflate(inflater, com.jalnomex.kfx.R.layout.fragment_single_community, root, attachToRoot, bindingComponent);
    }

    public static FragmentSingleCommunityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSingleCommunityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.fragment_single_community, null, false), bindingComponent);
    }

    public static FragmentSingleCommunityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSingleCommunityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view tagged "layout/fragment_single_community_0" is accepted; any other
        // throws.
        if (!"layout/fragment_single_community_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSingleCommunityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): friendName
        flag 1 (0x2L): null
    flag mapping end*/
}
