/*
 * Binds an asset summary screen to one ShareAssentEntity. setEntity stores the entity and marks
 * bit 1, and executeBindings reads nine String values from it, formats each non-null one and
 * writes it into a TextView. A null value, or a null entity, shows "-". Six FrameLayouts also get
 * feedback colors, but only on a full invalidation, not on each entity change. The status layout
 * and the outer layout are only exposed as fields. Dirty bits are read and cleared under the
 * instance lock, so an entity set during a rebind schedules another pass.
 */
package com.jalnomex.kfx.vipcenter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnomex.kfx.core.model.entity.ShareAssentEntity;
import com.jalnomex.kfx.core.util.StringUtils;
import com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter;
import com.jalnomex.kfx.core.widget.EmptyLayout;
import com.jalnomex.kfx.vipcenter.R;

public class VipShareAssetBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only these two views are looked up by id. Every other slot from 0 to 15 is filled
        // without an id entry and has its tag cleared in the constructor.
        sViewsWithIds.put(R.id.status_layout, 16);
        sViewsWithIds.put(R.id.activity_vip_share_asset, 17);
    }

    public final LinearLayout activityVipShareAsset;
    /**
     * Receives the build asset text in executeBindings.
     */
    public final TextView buildAssentTv;
    public final FrameLayout cashFrame;
    public final FrameLayout cashTextFrame;
    private final TextView consumableAssetTv;
    private final TextView creditAssetTv;
    /**
     * Bit 1 marks a new entity and bit 2 a full invalidation. Bits 4 through 524288 are set only
     * on executeBindings' local copy, one pair per value: the lower bit of each pair means
     * non-null and the higher means null.
     */
    private long mDirtyFlags;
    private ShareAssentEntity mEntity;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final FrameLayout mboundView10;
    private final TextView mboundView11;
    private final FrameLayout mboundView12;
    private final FrameLayout mboundView14;
    private final TextView mboundView15;
    private final TextView mboundView2;
    private final TextView mboundView7;
    private final FrameLayout mboundView8;
    public final EmptyLayout statusLayout;
    /**
     * Receives the sociology asset text in executeBindings.
     */
    public final TextView taskAssentTv;

    public VipShareAssetBinding(DataBindingComponent bindingComponent, View root) {
        // Registers no observable fields, so the binding does not listen to the entity. Changes
        // made inside it after setEntity appear only after another setEntity or invalidateAll.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Eighteen slots, 0 to 17, matching the highest index read below.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.activityVipShareAsset = (LinearLayout) bindings[17];
        this.cashTextFrame = (FrameLayout) bindings[6];
        this.cashTextFrame.setTag((Object) null);
        this.cashFrame = (FrameLayout) bindings[4];
        this.cashFrame.setTag((Object) null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView10 = (FrameLayout) bindings[10];
        this.mboundView10.setTag((Object) null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag((Object) null);
        this.mboundView12 = (FrameLayout) bindings[12];
        this.mboundView12.setTag((Object) null);
        this.mboundView14 = (FrameLayout) bindings[14];
        this.mboundView14.setTag((Object) null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.consumableAssetTv = (TextView) bindings[3];
        this.consumableAssetTv.setTag((Object) null);
        this.creditAssetTv = (TextView) bindings[5];
        this.creditAssetTv.setTag((Object) null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag((Object) null);
        this.mboundView8 = (FrameLayout) bindings[8];
        this.mboundView8.setTag((Object) null);
        this.statusLayout = (EmptyLayout) bindings[16];
        this.taskAssentTv = (TextView) bindings[13];
        this.taskAssentTv.setTag((Object) null);
        this.buildAssentTv = (TextView) bindings[9];
        this.buildAssentTv.setTag((Object) null);
        // Records this binding on the root view.
        setRootTag(root);
        // Schedules the first pass, which applies the feedback colors and fills every text with
        // "-" since no entity is set yet.
        invalidateAll();
    }

    /**
     * Bit 2 is part of the text mask 3 and is the only bit that triggers the feedback colors, so
     * the colors are reapplied only through this method.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only id 12 is accepted and others return false. A value for 12 that is not a
     * ShareAssentEntity fails in the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 12:
                setEntity((ShareAssentEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the entity before marking bit 1, then notifies property 12 and requests a rebind.
     * Null is accepted and shows every value as "-".
     */
    public void setEntity(ShareAssentEntity Entity) {
        this.mEntity = Entity;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public ShareAssentEntity getEntity() {
        return this.mEntity;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the pending bits under the lock first, so a setEntity during the pass schedules a new
     * pass rather than being dropped.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String educationalAsset = null;
        boolean cashAssetNull = false;
        String sociologyAsset = null;
        String creditAsset = null;
        String dataAssetFormatted = null;
        String creditAssetFormatted = null;
        String taskAssetsFormatted = null;
        String consumableAsset = null;
        boolean todayIncomeNull = false;
        String taskAssets = null;
        String buildAssetFormatted = null;
        String dataAsset = null;
        String educationalAssetFormatted = null;
        boolean buildAssetNull = false;
        ShareAssentEntity shareAssentEntity = this.mEntity;
        boolean consumableAssetNull = false;
        String cashAsset = null;
        boolean educationalAssetNull = false;
        boolean sociologyAssetNull = false;
        boolean taskAssetsNull = false;
        String cashAssetFormatted = null;
        String todayIncomeText = null;
        boolean creditAssetNull = false;
        String consumableAssetFormatted = null;
        String todayIncome = null;
        String buildAsset = null;
        String sociologyAssetFormatted = null;
        boolean dataAssetNull = false;
        // bit 1 = entity, bit 2 = initial binding; the higher bits pick the null or non-null branch of each value
        if ((3 & dirtyFlags) != 0) {
            // With a null entity every getter is skipped, so all nine values stay null and each
            // text becomes "-".
            if (shareAssentEntity != null) {
                educationalAsset = shareAssentEntity.getEducationalAsset();
                sociologyAsset = shareAssentEntity.getSociologyAsset();
                creditAsset = shareAssentEntity.getCreditAsset();
                consumableAsset = shareAssentEntity.getConsumableAsset();
                taskAssets = shareAssentEntity.getTaskAssets();
                dataAsset = shareAssentEntity.getDataAsset();
                cashAsset = shareAssentEntity.getCashAsset();
                todayIncome = shareAssentEntity.getTodayIncome();
                buildAsset = shareAssentEntity.getBuildAsset();
            }
            educationalAssetNull = educationalAsset == null;
            sociologyAssetNull = sociologyAsset == null;
            creditAssetNull = creditAsset == null;
            consumableAssetNull = consumableAsset == null;
            taskAssetsNull = taskAssets == null;
            dataAssetNull = dataAsset == null;
            cashAssetNull = cashAsset == null;
            todayIncomeNull = todayIncome == null;
            buildAssetNull = buildAsset == null;
            // Each null check picks one bit of its pair, which tells the formatting steps below
            // which values may be formatted.
            if ((3 & dirtyFlags) != 0) {
                if (educationalAssetNull) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (sociologyAssetNull) {
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4096;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (creditAssetNull) {
                    dirtyFlags |= 131072;
                } else {
                    dirtyFlags |= 65536;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (consumableAssetNull) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (taskAssetsNull) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (dataAssetNull) {
                    dirtyFlags |= 32768;
                } else {
                    dirtyFlags |= 16384;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (cashAssetNull) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (todayIncomeNull) {
                    dirtyFlags |= 524288;
                } else {
                    dirtyFlags |= 262144;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (buildAssetNull) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
        }
        // Each formatter runs only when its non-null bit is set, so neither formatNumber nor
        // formatMoney is given null. Data, credit, build, educational and sociology go through
        // formatNumber with false; task, cash, today's income and consumable go through
        // formatMoney. For example, dataAsset "1200" sets bit 16384 and reaches formatNumber,
        // while a null cashAsset sets bit 128 and skips formatMoney.
        if ((16384 & dirtyFlags) != 0) {
            dataAssetFormatted = StringUtils.formatNumber(dataAsset, false);
        }
        if ((65536 & dirtyFlags) != 0) {
            creditAssetFormatted = StringUtils.formatNumber(creditAsset, false);
        }
        if ((256 & dirtyFlags) != 0) {
            taskAssetsFormatted = StringUtils.formatMoney(taskAssets);
        }
        if ((4 & dirtyFlags) != 0) {
            buildAssetFormatted = StringUtils.formatNumber(buildAsset, false);
        }
        if ((1024 & dirtyFlags) != 0) {
            educationalAssetFormatted = StringUtils.formatNumber(educationalAsset, false);
        }
        if ((64 & dirtyFlags) != 0) {
            cashAssetFormatted = StringUtils.formatMoney(cashAsset);
        }
        if ((262144 & dirtyFlags) != 0) {
            // Today's income is written straight into its display variable, so its null case is
            // patched afterwards rather than chosen in a ternary.
            todayIncomeText = StringUtils.formatMoney(todayIncome);
        }
        if ((16 & dirtyFlags) != 0) {
            consumableAssetFormatted = StringUtils.formatMoney(consumableAsset);
        }
        if ((4096 & dirtyFlags) != 0) {
            sociologyAssetFormatted = StringUtils.formatNumber(sociologyAsset, false);
        }
        String buildAssetText;
        String consumableAssetText;
        String cashAssetText;
        String taskAssetsText;
        String educationalAssetText;
        String sociologyAssetText;
        String dataAssetText;
        String creditAssetText;
        // Picks "-" for each null value and the formatted string otherwise.
        if ((3 & dirtyFlags) != 0) {
            buildAssetText = buildAssetNull ? "-" : buildAssetFormatted;
            consumableAssetText = consumableAssetNull ? "-" : consumableAssetFormatted;
            cashAssetText = cashAssetNull ? "-" : cashAssetFormatted;
            taskAssetsText = taskAssetsNull ? "-" : taskAssetsFormatted;
            educationalAssetText = educationalAssetNull ? "-" : educationalAssetFormatted;
            sociologyAssetText = sociologyAssetNull ? "-" : sociologyAssetFormatted;
            dataAssetText = dataAssetNull ? "-" : dataAssetFormatted;
            creditAssetText = creditAssetNull ? "-" : creditAssetFormatted;
            // Replaces the null left by the skipped formatMoney call with "-".
            if (todayIncomeNull) {
                todayIncomeText = "-";
            }
        } else {
            // These nulls are never shown, since the setText calls below use the same mask.
            todayIncomeText = null;
            creditAssetText = null;
            dataAssetText = null;
            sociologyAssetText = null;
            educationalAssetText = null;
            taskAssetsText = null;
            cashAssetText = null;
            consumableAssetText = null;
            buildAssetText = null;
        }
        // Only the full-invalidation bit applies the colors, so setEntity alone leaves them as
        // they are. Each frame gets the white and pressed_background_cover_color values read from
        // its own resources.
        if ((2 & dirtyFlags) != 0) {
            DrawableBindingAdapter.setFeedBackColors(this.cashTextFrame, getColorFromResource(this.cashTextFrame, R.color.white),
                    getColorFromResource(this.cashTextFrame, R.color.pressed_background_cover_color));
            DrawableBindingAdapter.setFeedBackColors(this.cashFrame, getColorFromResource(this.cashFrame, R.color.white),
                    getColorFromResource(this.cashFrame, R.color.pressed_background_cover_color));
            DrawableBindingAdapter.setFeedBackColors(this.mboundView10, getColorFromResource(this.mboundView10, R.color.white),
                    getColorFromResource(this.mboundView10, R.color.pressed_background_cover_color));
            DrawableBindingAdapter.setFeedBackColors(this.mboundView12, getColorFromResource(this.mboundView12, R.color.white),
                    getColorFromResource(this.mboundView12, R.color.pressed_background_cover_color));
            DrawableBindingAdapter.setFeedBackColors(this.mboundView14, getColorFromResource(this.mboundView14, R.color.white),
                    getColorFromResource(this.mboundView14, R.color.pressed_background_cover_color));
            DrawableBindingAdapter.setFeedBackColors(this.mboundView8, getColorFromResource(this.mboundView8, R.color.white),
                    getColorFromResource(this.mboundView8, R.color.pressed_background_cover_color));
        }
        // Today's income goes into the first view and cash into the second. Consumable and credit
        // go into their named views, task assets into the seventh and build into buildAssentTv.
        // Data goes into the eleventh, sociology into taskAssentTv and educational into the
        // fifteenth.
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, todayIncomeText);
            TextViewBindingAdapter.setText(this.mboundView11, dataAssetText);
            TextViewBindingAdapter.setText(this.mboundView15, educationalAssetText);
            TextViewBindingAdapter.setText(this.mboundView2, cashAssetText);
            TextViewBindingAdapter.setText(this.consumableAssetTv, consumableAssetText);
            TextViewBindingAdapter.setText(this.creditAssetTv, creditAssetText);
            TextViewBindingAdapter.setText(this.mboundView7, taskAssetsText);
            TextViewBindingAdapter.setText(this.taskAssentTv, sociologyAssetText);
            TextViewBindingAdapter.setText(this.buildAssentTv, buildAssetText);
        }
    }

    /**
     * Uses the default component and inflates through DataBindingUtil into the given parent.
     */
    public static VipShareAssetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static VipShareAssetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (VipShareAssetBinding) DataBindingUtil.inflate(inflater, R.layout.activity_vip_share_asset, root, attachToRoot, bindingComponent);
    }

    public static VipShareAssetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static VipShareAssetBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_vip_share_asset, null, false), bindingComponent);
    }

    public static VipShareAssetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static VipShareAssetBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is null or belongs to another layout throws instead of being bound.
        if ("layout/activity_vip_share_asset_0".equals(view.getTag())) {
            return new VipShareAssetBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
