/*
 * Binds a credit-score screen from two String variables, a credit score and a rank. Each value
 * comes in through its setter or setVariable, and the setter marks a dirty bit and asks for a
 * rebind. executeBindings later turns the pending bits into text for two TextViews. The app bar,
 * collapsing toolbar, dial plate, toolbar, header layout and view stub are only exposed as fields
 * for the hosting screen. Dirty bits are read and written under the instance lock, so a setter on
 * another thread and a running rebind each see one consistent value.
 */
package com.jalnomex.kfx.vipcenter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnomex.kfx.core.util.StringUtils;
import com.jalnomex.kfx.core.widget.CustomToolbar;
import com.jalnomex.kfx.vipcenter.R;

public class VipCreditAssetBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the bindings array. Slots 0 to 2 have no entry here; those
        // views fill their slots without an id entry and have their tags cleared in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.collapsing_toolbar, 4);
        sViewsWithIds.put(R.id.iv_dial_plate, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.view_stub, 7);
        sViewsWithIds.put(R.id.header_layout, 8);
    }

    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ImageView dialPlate;
    public final android.widget.LinearLayout headerLayout;
    /**
     * Bit 1 marks the rank, bit 2 the credit score and bit 4 a full invalidation. executeBindings
     * adds bits 8 to 64 only to its local copy.
     */
    private long mDirtyFlags;
    private final CoordinatorLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private String mCreditScore;
    private String mRank;
    public final CustomToolbar toolbar;
    public final ViewStubProxy viewStub;

    public VipCreditAssetBinding(DataBindingComponent bindingComponent, View root) {
        // Registers no observable fields, which matches onFieldChange returning false.
        super(bindingComponent, root, 0);
        // All bits are set until invalidateAll below narrows the value to 4.
        this.mDirtyFlags = -1;
        // Nine slots, indices 0–8 as read below. The size must grow with any new slot.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[3];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[4];
        this.dialPlate = (ImageView) bindings[5];
        this.headerLayout = (android.widget.LinearLayout) bindings[8];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the tag the bound view carried once mapBindings has placed it in its slot.
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.toolbar = (CustomToolbar) bindings[6];
        this.viewStub = new ViewStubProxy((ViewStub) bindings[7]);
        // Ties the stub's own binding, once inflated, to this one, and executeBindings runs that
        // binding too.
        this.viewStub.setContainingBinding(this);
        // Records this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first rebind, so both TextViews get placeholder text before any variable
        // is set.
        invalidateAll();
    }

    /**
     * Sets only bit 4, which both the rank mask 5 and the credit mask 6 include. The next pass
     * therefore recomputes both texts even if neither variable changed.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, including right after construction.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns false for ids this layout does not declare, so callers can tell the value was
     * ignored. A value of the wrong type for 11 or 72 fails with ClassCastException in the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 11:
                setCreditScore((String) variable);
                break;
            case 72:
                setRank((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the value outside the lock, then marks bit 1, notifies listeners of property 72 and
     * requests a rebind. The TextView changes only when executeBindings runs.
     */
    public void setRank(String Rank) {
        this.mRank = Rank;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    public String getRank() {
        return this.mRank;
    }

    /**
     * Follows the same sequence as setRank, using bit 2 and property 11.
     */
    public void setCreditScore(String CreditScore) {
        this.mCreditScore = CreditScore;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public String getCreditScore() {
        return this.mCreditScore;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock, so a setter called during this pass marks a
     * fresh rebind instead of being lost. On the first pass after construction the flags are 4:
     * rank is null, so bit 64 gives an empty rank text, and the score is null, so bit 16 gives
     * "-".
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String rank = this.mRank;
        String creditScoreText = null;
        String creditScoreFormatted = null;
        String rankHint = null;
        String creditScore = this.mCreditScore;
        boolean creditScoreNull = false;
        boolean rankNull = false;
        // bit 1 = rank, bit 2 = credit score; the higher bits pick the null or non-null branch
        if ((5 & dirtyFlags) != 0) {
            rankNull = rank == null;
            if ((5 & dirtyFlags) != 0) {
                if (rankNull) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
        }
        if ((6 & dirtyFlags) != 0) {
            creditScoreNull = creditScore == null;
            if ((6 & dirtyFlags) != 0) {
                if (creditScoreNull) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
        }
        if ((8 & dirtyFlags) != 0) {
            // Formatting runs only when bit 8 says the score is non-null, so formatNumber never
            // receives null here.
            creditScoreFormatted = StringUtils.formatNumber(creditScore, false);
        }
        if ((32 & dirtyFlags) != 0) {
            // A rank of "12" becomes "12%" and is substituted into the credit_score_rank_hint
            // string, read from the second TextView's resources.
            String rankPercent = rank + "%";
            rankHint = String.format(this.mboundView2.getResources().getString(R.string.credit_score_rank_hint), rankPercent);
        }
        if ((6 & dirtyFlags) != 0) {
            // A null score shows "-", while a null rank shows an empty string.
            creditScoreText = creditScoreNull ? "-" : creditScoreFormatted;
        }
        String rankText = (5 & dirtyFlags) != 0 ? rankNull ? "" : rankHint : null;
        if ((6 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, creditScoreText);
        }
        if ((5 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, rankText);
        }
        // Before the stub is inflated, getBinding returns null and nothing more runs.
        if (this.viewStub.getBinding() != null) {
            executeBindingsOn(this.viewStub.getBinding());
        }
    }

    /**
     * Uses the default component. The four-argument form inflates through DataBindingUtil into the
     * given parent.
     */
    public static VipCreditAssetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static VipCreditAssetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (VipCreditAssetBinding) DataBindingUtil.inflate(inflater, com.jalnomex.kfx.R.layout.activity_vip_credit_asset, root, attachToRoot, bindingComponent);
    }

    public static VipCreditAssetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static VipCreditAssetBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and detached, then validates the root's tag through bind.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.activity_vip_credit_asset, null, false), bindingComponent);
    }

    public static VipCreditAssetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static VipCreditAssetBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must match this layout's tag exactly. A null or different tag throws, so
        // binding a view from another layout fails at once.
        if ("layout/activity_vip_credit_asset_0".equals(view.getTag())) {
            return new VipCreditAssetBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
