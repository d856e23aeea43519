/*
 * Holds typed references to the views of a proof-upload form so the hosting screen can read and
 * wire them directly. The views are amount and bank texts, a message field, a sortable photo grid
 * and a submit button. The layout binds no variables or expressions: setVariable rejects every id
 * and executeBindings only clears the pending flag. The only state is the single dirty bit that
 * invalidateAll sets.
 */
package com.jalnomex.kfx.vipcenter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnomex.kfx.core.widget.imagepicker.widget.BGASortableNinePhotoLayout;
import com.jalnomex.kfx.vipcenter.R;

public class VipUpdataProofBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Every slot except the root is found by id. The root in slot 0 is located without an id
        // entry and has its tag cleared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_one, 1);
        sViewsWithIds.put(R.id.image_one, 2);
        sViewsWithIds.put(R.id.community_updata_money, 3);
        sViewsWithIds.put(R.id.text_make_money, 4);
        sViewsWithIds.put(R.id.text_yinhang_zhanghu, 5);
        sViewsWithIds.put(R.id.text_gs_yinhang, 6);
        sViewsWithIds.put(R.id.edittext_liuyan, 7);
        sViewsWithIds.put(R.id.ninePhoto, 8);
        sViewsWithIds.put(R.id.vip_get_recharge_sure, 9);
    }

    public final TextView bankAccountView;
    public final TextView gsBankView;
    public final ImageView imageOne;
    public final TextView makeMoneyView;
    public final EditText messageEditText;
    public final TextView moneyView;
    private long mDirtyFlags;
    public final BGASortableNinePhotoLayout photoLayout;
    public final LinearLayout rootLayout;
    public final Button submitButton;
    public final TextView textOneView;

    public VipUpdataProofBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All bits are set until invalidateAll narrows the value to 1.
        this.mDirtyFlags = -1;
        // Ten slots, indices 0 to 9.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.moneyView = (TextView) bindings[3];
        this.messageEditText = (EditText) bindings[7];
        this.imageOne = (ImageView) bindings[2];
        this.photoLayout = (BGASortableNinePhotoLayout) bindings[8];
        this.gsBankView = (TextView) bindings[6];
        this.makeMoneyView = (TextView) bindings[4];
        this.textOneView = (TextView) bindings[1];
        this.bankAccountView = (TextView) bindings[5];
        this.submitButton = (Button) bindings[9];
        // Records this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single bit, so hasPendingBindings stays true until the next pass runs.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
     * Returns false for every id, so callers learn that no variable of this layout took the value.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound, so a pass only clears the flag, and afterwards hasPendingBindings reports
     * false.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static VipUpdataProofBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static VipUpdataProofBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (VipUpdataProofBinding) DataBindingUtil.inflate(inflater, R.layout.activity_vip_updata_proof, root, attachToRoot, bindingComponent);
    }

    public static VipUpdataProofBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static VipUpdataProofBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_vip_updata_proof, null, false), bindingComponent);
    }

    public static VipUpdataProofBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static VipUpdataProofBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or mismatched root tag throws rather than binding a view from another layout.
        if ("layout/activity_vip_updata_proof_0".equals(view.getTag())) {
            return new VipUpdataProofBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
