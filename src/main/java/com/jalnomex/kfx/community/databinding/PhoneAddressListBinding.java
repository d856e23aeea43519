/*
 * Binds four booleans (edit mode, header visibility, input enabled and check-all enabled) to the
 * views of the activity_phone_address_list layout. Each setter stores its value, sets one low bit
 * of mDirtyFlags under the instance lock and requests a rebind. executeBindings later takes and
 * clears the bits, recomputes only the visibility and enabled values whose inputs are dirty, and
 * writes them to five view properties. The invalidate-all bit 0x10 belongs to every mask, so the
 * first pass writes all five, and with no included layouts or observed fields onFieldChange never
 * asks for a rebind.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.core.widget.CustomToolbar;
import com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout;

public class PhoneAddressListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;
    
    private boolean editMode;
    
    private boolean showHeader;
    
    private boolean inputEnabled;
    
    private boolean checkAllEnabled;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces that with 0x10 alone.
     */
    private long mDirtyFlags = -1L;
    public final LinearLayout btnAllCheck;
    public final TextView allCheckText;
    public final CheckBox checkbox;
    public final EditText editText;
    public final TextView tvEdit;
    public final FrameLayout fragmentContainer;
    private final AutoLinearLayout rootLayout;
    private final LinearLayout headerLayout;
    public final AutoLinearLayout optionsLayout;
    public final CustomToolbar toolbar;
    
    static {
        includes = null;
        // Views found by id only fill slots 6 to 9. fragment_container is looked up in
        // com.jalnomex.kfx.R and the others in the community module's R.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(com.jalnomex.kfx.R.id.fragment_container, 7);
        sViewsWithIds.put(R.id.btn_all_check, 8);
        sViewsWithIds.put(R.id.checkbox, 9);
    }
    
    public PhoneAddressListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The final 0 means no observable fields are tracked, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0);
        // Tagged views take slots 0 to 5 and have their binding tags cleared below; the views
        // found by id are kept as they are.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, sViewsWithIds);
        this.btnAllCheck = ((LinearLayout) bindings[8]);
        this.allCheckText = ((TextView) bindings[5]);
        this.allCheckText.setTag(null);
        this.checkbox = ((CheckBox) bindings[9]);
        this.editText = ((EditText) bindings[3]);
        this.editText.setTag(null);
        this.tvEdit = ((TextView) bindings[2]);
        this.tvEdit.setTag(null);
        this.fragmentContainer = ((FrameLayout) bindings[7]);
        rootLayout = ((AutoLinearLayout) bindings[0]);
        rootLayout.setTag(null);
        headerLayout = ((LinearLayout) bindings[4]);
        headerLayout.setTag(null);
        this.optionsLayout = ((AutoLinearLayout) bindings[1]);
        this.optionsLayout.setTag(null);
        this.toolbar = ((CustomToolbar) bindings[6]);
        setRootTag(root);
        // With every field false the first pass shows tvEdit and hides editText, hides the header,
        // hides the options layout because input is disabled, and disables the check-all text.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // An unknown id returns false and changes nothing; each case unboxes to boolean, so a null
        // value throws NullPointerException.
        boolean variableSet = true;
        switch (variableId) {
            case 8 :
                setCheckAllEnabled((boolean) variable);
                break;
            case 47 :
                setEditMode((boolean) variable);
                break;
            case 21 :
                setInputEnabled((boolean) variable);
                break;
            case 41 :
                setShowHeader((boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    
    /**
     * The setters each set one bit (editMode 0x1, showHeader 0x2, inputEnabled 0x4,
     * checkAllEnabled 0x8) and change no view themselves; views follow in the next
     * executeBindings.
     */
    public void setEditMode(boolean EditMode) {
        this.editMode= EditMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public boolean getEditMode() {
        return this.editMode;
    }
    public void setShowHeader(boolean ShowHeader) {
        this.showHeader= ShowHeader;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public boolean getShowHeader() {
        return this.showHeader;
    }
    public void setInputEnabled(boolean InputEnabled) {
        this.inputEnabled= InputEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public boolean getInputEnabled() {
        return this.inputEnabled;
    }
    public void setCheckAllEnabled(boolean CheckAllEnabled) {
        this.checkAllEnabled= CheckAllEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public boolean getCheckAllEnabled() {
        return this.checkAllEnabled;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so change notices never request a rebind.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits together keeps a setter that runs mid-pass from being lost;
        // its bit waits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean editMode = this.editMode;
        boolean showHeader = this.showHeader;
        boolean inputEnabled = this.inputEnabled;
        boolean checkAllEnabled = this.checkAllEnabled;
        int tvEditVisibility = 0;
        int editTextVisibility = 0;
        int headerVisibility = 0;
        boolean inputEnabledNot = false;
        int optionsVisibility = 0;
    
        // Mask 0x11 is editMode or invalidate-all; the two views swap, so editMode true shows
        // editText and hides tvEdit, and false does the reverse.
        if ((dirtyFlags & 0x11L) != 0) {
                    if ((dirtyFlags & 0x11L) != 0) {
                        if(editMode) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        } else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                        }
                    }
            // read editMode ? View.GONE : View.VISIBLE
            tvEditVisibility = (editMode) ? View.GONE : View.VISIBLE;
            // read editMode ? View.VISIBLE : View.GONE
            editTextVisibility = (editMode) ? View.VISIBLE : View.GONE;
        }
        // Mask 0x12 is showHeader or invalidate-all; true shows the header layout, false makes it
        // GONE.
        if ((dirtyFlags & 0x12L) != 0) {
                    if ((dirtyFlags & 0x12L) != 0) {
                        if(showHeader) {
                                dirtyFlags |= 0x4000L;
                        } else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
            // read showHeader ? View.VISIBLE : View.GONE
            headerVisibility = (showHeader) ? View.VISIBLE : View.GONE;
        }
        // Mask 0x16 takes in showHeader as well as inputEnabled and invalidate-all, because the
        // options layout depends on both; a showHeader change alone therefore recomputes
        // inputEnabledNot too.
        if ((dirtyFlags & 0x16L) != 0) {
        
                    // read !inputEnabled
                    inputEnabledNot = !inputEnabled;
                    if ((dirtyFlags & 0x16L) != 0) {
                        if(inputEnabledNot) {
                                dirtyFlags |= 0x100L;
                        } else {
                                dirtyFlags |= 0x80L;
                        }
                    }
        }// read !inputEnabled ? true : showHeader
        // Evaluated on every pass, but the result reaches a view only under mask 0x16;
        // inputEnabled true with showHeader false gives false and a VISIBLE options layout, and
        // each other combination gives true and GONE.
        boolean inputDisabledOrShowHeader = (inputEnabledNot) ? true : showHeader;
        // Bit 0x80 is set above only when input is enabled, the case where the expression read
        // showHeader; this branch only records the showHeader branch bits in the local flags.
        if ((dirtyFlags & 0x80L) != 0) {
                    if ((dirtyFlags & 0x12L) != 0) {
                        if(showHeader) {
                                dirtyFlags |= 0x4000L;
                        } else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
        }if ((dirtyFlags & 0x16L) != 0) {
                    if ((dirtyFlags & 0x16L) != 0) {
                        if(inputDisabledOrShowHeader) {
                                dirtyFlags |= 0x40L;
                        } else {
                                dirtyFlags |= 0x20L;
                        }
                    }
            // read (!inputEnabled ? true : showHeader) ? View.GONE : View.VISIBLE
            optionsVisibility = (inputDisabledOrShowHeader) ? View.GONE : View.VISIBLE;
        }
        // Mask 0x18 is checkAllEnabled or invalidate-all; only allCheckText is enabled or
        // disabled, not btnAllCheck or the checkbox.
        if ((dirtyFlags & 0x18L) != 0) {
                    this.allCheckText.setEnabled(checkAllEnabled);
        }
        // Views are written only after every value for this pass is computed, each under the same
        // mask that computed it.
        if ((dirtyFlags & 0x11L) != 0) {
                    this.editText.setVisibility(editTextVisibility);
                    this.tvEdit.setVisibility(tvEditVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                    this.headerLayout.setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0x16L) != 0) {
                    this.optionsLayout.setVisibility(optionsVisibility);
        }
    }
        
    public static PhoneAddressListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PhoneAddressListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The layout id comes from com.jalnomex.kfx.R here too.
        return android.databinding.DataBindingUtil.<PhoneAddressListBinding>inflate(inflater, com.jalnomex.kfx.R.layout.activity_phone_address_list, root, attachToRoot, bindingComponent);
    }
    public static PhoneAddressListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PhoneAddressListBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then checks the root tag through bind.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.activity_phone_address_list, null, false), bindingComponent);
    }
    public static PhoneAddressListBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PhoneAddressListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the tag layout/activity_phone_address_list_0 is accepted; any other tag, null
        // included, throws RuntimeException naming it.
        if (!"layout/activity_phone_address_list_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new PhoneAddressListBinding(bindingComponent, view);
    }
    /* flag mapping
            flag 0 (0x1L): editMode
            flag 1 (0x2L): showHeader
            flag 2 (0x4L): inputEnabled
            flag 3 (0x8L): checkAllEnabled
            flag 4 (0x10L): invalidate all
            higher flags record branch results inside executeBindings
        flag mapping end*/
}
